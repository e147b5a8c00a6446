package com.ibm.jsdt.eclipse.main.responsefile;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Loads a response file once and serves its keys through a java.util.Properties; non-ASCII
 * characters are escaped first so Properties.load reads them intact.
 */
public class NativeProperties
{
	/** Copyright notice. */
	@SuppressWarnings("unused")
	public static final String copyright = "(C) Copyright Example Vendor 2009.";

	private String propertiesFilePath;
	private Properties properties;

	/**
	 * Constructs a new <code>NativeProperties</code> instance.
	 * <br><br>
	 * If the file with filePath is not compatible with java's native properties file utils, this class will convert the file to be properties 
	 * compatible and load it into a java <code>Properties</code> object.
	 * 
	 * @param filePath the path to the file to load into memory as a set of key-value pairs.
	 */
	public NativeProperties(String filePath)
	{
		setPropertiesFilePath(filePath);
	}

	/**
	 * Returns a key-value pair <code>Map</code> representing the contents of the properties file this class was constructed with.
	 * @return a key-value pair <code>Map</code>.
	 * @throws IOException if an error occurs reading the file.
	 */
	public Map<String,String> getPropertyPairs() throws IOException
	{
		// Order follows the Properties (Hashtable) iteration, not necessarily the order of the
		// file.
		Map<String,String> keyValuePairs = new LinkedHashMap<String,String>();
		for(Iterator<Map.Entry<Object,Object>> it = getProperties().entrySet().iterator(); it.hasNext(); )
		{
			Map.Entry<Object,Object> tmpEntry = it.next();
			// The casts hold because this class only ever puts String keys and values.
			keyValuePairs.put((String) tmpEntry.getKey(), (String) tmpEntry.getValue());
		}
		
		return keyValuePairs;
	}

	/**
	 * Returns a java <code>Properties</code> object containing a loaded set of key-value pairs read from the file this class was constructed with.
	 * 
	 * @return a java <code>Properties</code> object.
	 */
	public Properties getProperties() throws IOException
	{
		// The file is read only once; later changes on disk are not seen, and setProperty edits
		// only this cached copy.
		if(properties == null)
		{
			properties = new Properties();
			try
			{
				// After native2Ascii every char is below 127, so ISO-8859-1 bytes match what
				// Properties.load expects. A missing or unreadable file gives empty properties,
				// because readFile logs the error and returns "".
				ByteArrayInputStream bais = new ByteArrayInputStream(native2Ascii(readFile(getPropertiesFilePath())).getBytes("ISO-8859-1"));
				properties.load(bais);
				bais.close();
			}
			catch(UnsupportedEncodingException e)
			{
				// Falls back to the platform default encoding, which gives the same bytes for
				// ASCII-compatible encodings.
				ByteArrayInputStream bais = new ByteArrayInputStream(native2Ascii(readFile(getPropertiesFilePath())).getBytes());
				properties.load(bais);
				bais.close();
			}
		}
		
		return properties;
	}

	/**
	 * Store the properties to a file.
	 * 
	 * @param destFilePath path to destination file.
	 * 
	 * @throws IOException 
	 */
	public void store(String destFilePath) throws IOException
	{
		BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(destFilePath));
		try
		{
			getProperties().store(bos, "");
			bos.flush();
		}
		finally
		{
			bos.close();
		}
	}

	/**
	 * Converts a native string to ascii string
	 * @param nativeString string containing UTF-16 characters
	 * @return an ascii string
	 */
	public String native2Ascii(String nativeString)
	{
		StringBuilder asciiBuffer = new StringBuilder();
		for(int i = 0; i < nativeString.length(); i++)
		{
			char c = nativeString.charAt(i);

			if(c >= 127)
			{
				String tmpHex = Integer.toHexString(c);
				int zeroPadding = 4 - tmpHex.length();
				asciiBuffer.append("\\");
				asciiBuffer.append("u");
				for(int j = 0; j < zeroPadding; j++)
				{
					asciiBuffer.append(0);
				}
				asciiBuffer.append(tmpHex);
			}
			else
			{
				asciiBuffer.append(c);
			}
		}

		return asciiBuffer.toString();
	}

	/**
	 * Read a file into a string
	 * @param filePath
	 * @return
	 */
	public String readFile(String filePath)
	{
		StringBuilder sb = new StringBuilder();

		try
		{
			String newLine = System.getProperty("line.separator");
			String line = null;

			BufferedReader bufferedReader = new BufferedReader(new FileReader(filePath));

			// Lines are rejoined with the platform separator, and a separator always ends the
			// result; Properties.load accepts any line ending.
			try
			{
				while((line = bufferedReader.readLine()) != null)
				{
					sb.append(line).append(newLine);
				}
			}
			finally
			{
				bufferedReader.close();
			}
		}
		catch(Exception ex)
		{
			// On any failure, whatever was read so far is returned instead of an exception.
			ResponseFileUtils.logException(ex);
		}

		return sb.toString();
	}

	/**
	 * 
	 * @param key
	 * @return the string value of the key, or null
	 */
	public String getProperty(String key)
	{
		String value = null;
		try
		{
			value = getProperties().getProperty(key);
		}
		catch(Exception ex)
		{
			// Lookup failures are logged and give null, the same as a missing key.
			ResponseFileUtils.logException(ex);
		}

		return value;
	}

	/**
	 * Set the value of the key to value
	 * @param key
	 * @param value
	 */
	public void setProperty(String key, String value)
	{
		try
		{
			getProperties().setProperty(key, value);
		}
		catch(Exception ex)
		{
			ResponseFileUtils.logException(ex);
		}
	}

	/**
	 * @return the propertiesFilePath that this property reader will read 
	 */
	public String getPropertiesFilePath()
	{
		return propertiesFilePath;
	}

	/**
	 * @param propertiesFilePath the propertiesFilePath to set
	 */
	private void setPropertiesFilePath(String propertiesFilePath)
	{
		this.propertiesFilePath = propertiesFilePath;
	}
}
