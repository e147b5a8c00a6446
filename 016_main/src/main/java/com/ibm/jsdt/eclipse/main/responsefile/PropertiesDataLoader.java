package com.ibm.jsdt.eclipse.main.responsefile;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * @see IDataLoader
 */
public class PropertiesDataLoader implements IDataLoader
{
	/** Copyright notice. */
	@SuppressWarnings("unused")
	private static final String copyright = "(C) Copyright Example Vendor 2007, 2008.";

	private String responseFilePath;
	private List<String> configuredKeys;
	private List<PropertiesKey> keyList;

	/**
	 * Constructs a new <code>PropertiesDataLoader</code> instance.
	 * 
	 * @param rspFilePath the described response file property file to read data from.
	 * @param _configuredKeys a <code>List</code> of existing key-value pairs in the ARF for the current response file, if available.
	 */
	public PropertiesDataLoader(String rspFilePath, List<String> _configuredKeys)
	{
		setResponseFilePath(rspFilePath);
		setConfiguredKeys(_configuredKeys);
	}

	/**
	 * Returns whether the response file yields no viewable keys.
	 * @return true if there is no viewable data
	 */
	public boolean isEmpty()
	{
		return getViewableData().isEmpty();
	}

	/**
	 * @see com.ibm.jsdt.eclipse.main.responsefile.IDataLoader#getViewableData()
	 */
	public List<PropertiesKey> getViewableData()
	{
		// The parsed list is cached; after a parse failure it stays empty or partial and is not
		// retried.
		if(keyList == null)
		{
			keyList = new ArrayList<PropertiesKey>();

			try
			{
				String fileName = new File(getResponseFilePath()).getName();
				NativeProperties nativeProps = new NativeProperties(getResponseFilePath());
				
				for(Map.Entry<String, String> entry : nativeProps.getPropertyPairs().entrySet())
				{
					keyList.add(new PropertiesKey(entry.getKey(), entry.getValue(), fileName));
				}
			}
			catch(Exception ex)
			{
				// The first token is the file name and the second the localized response file
				// type.
				ResponseFileUtils.logErrorMessageFromKey("rspview_failed_to_parse_response_file", new String[] { new File(getResponseFilePath()).getName(), ResponseFileUtils.getResourceString("rspview_properties_rsp_type") });
				ResponseFileUtils.logException(ex);
			}
		}

		// Filtering runs on every call and replaces the cached list. Repeating it with the same
		// configured keys changes nothing.
		keyList = filterInputData(keyList);
		return keyList; 
	}

	/**
	 * Filters out properties keys that should <strong>not</strong> be persisted during the view task's execution.
	 * Returns the list of properties keys that go into the ARF
	 * as they are not <strong>already</strong> in the ARF.
	 * 
	 * @param tmpPropertiesKeyList <code>List</code> of <code>PropertiesKey</code> objects representing the full set of property keys from the response file.
	 * 
	 * @return a filtered <code>List</code> of the keys of the in memory response file.
	 */
	private List<PropertiesKey> filterInputData(List<PropertiesKey> tmpPropertiesKeyList)
	{
		// Configured keys must not be null; they are dereferenced below.
		List<String> configuredKeys = getConfiguredKeys();

		List<PropertiesKey> filteredInputData = new ArrayList<PropertiesKey>();

		if(!configuredKeys.isEmpty())
		{
			for(Iterator<PropertiesKey> it = tmpPropertiesKeyList.iterator(); it.hasNext(); )
			{
				PropertiesKey key = it.next();

				// A key is dropped when its qualified key is already configured. The value is not
				// compared.
				if(!configuredKeys.contains(key.getQualifiedKey()))
				{
					// add the key to the filtered list
					filteredInputData.add(key);
				}
			}
		}
		else
		{
			// With nothing configured, the same list instance is returned unfiltered.
			filteredInputData = tmpPropertiesKeyList;
		}

		return filteredInputData;
	}

	/**
	 * @return the responseFilePath
	 */
	private String getResponseFilePath()
	{
		return responseFilePath;
	}

	/**
	 * @param responseFilePath the responseFilePath to set
	 */
	private void setResponseFilePath(String responseFilePath)
	{
		this.responseFilePath = responseFilePath;
	}

	/**
	 * @return the configuredKeys
	 */
	private List<String> getConfiguredKeys()
	{
		return configuredKeys;
	}

	/**
	 * @param configuredKeys the configuredKeys to set
	 */
	private void setConfiguredKeys(List<String> configuredKeys)
	{
		this.configuredKeys = configuredKeys;
	}
}
