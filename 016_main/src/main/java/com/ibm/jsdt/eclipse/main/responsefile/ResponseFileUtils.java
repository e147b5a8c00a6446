package com.ibm.jsdt.eclipse.main.responsefile;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.eclipse.main.MainPlugin;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.regex.Pattern;

/**
 * Static utility methods for use in the Variable association GUI.
 * 
 */
public class ResponseFileUtils
{
	// copyright
	/** Copyright notice */
	@SuppressWarnings("unused")
	public static final String copyright = "(C) Copyright Example Vendor 2008.";
	
	public static final String RESPONSEFILE_PLUGIN_ID = "com.ibm.jsdt.eclipse.responsefile";

	/**
	 * Platform line separator, used by logProperties to break lines.
	 */
	public static final String NEW_LINE = new String(System.getProperty("line.separator"));

	public static final Pattern VARIABLE_PATTERN = Pattern.compile("[a-zA-Z].*?");

	/**
	 * Logs an exception.
	 * @param ex
	 */
	public static void logException(Exception ex)
	{
		MainPlugin.getDefault().logException(ex, MainPlugin.getDefault().getPluginId());
	}

	/**
	 * Logs info messages.
	 * @param msg
	 */
	public static void logInfoMessage(String msg)
	{
		MainPlugin.getDefault().logInfoMessage(msg, MainPlugin.getDefault().getPluginId());
	}

	/**
	 * Logs error messages.
	 * @param nlsKey the key of the localized message
	 * @param tokens the arguments for formatting the message
	 */
	public static void logErrorMessageFromKey(String nlsKey, String[] tokens)
	{
		MainPlugin.getDefault().logErrorMessage(getResourceString(nlsKey, tokens), MainPlugin.getDefault().getPluginId());
	}

	/**
	 * Logs error messages.
	 * @param msg
	 */
	public static void logErrorMessage(String msg)
	{
		MainPlugin.getDefault().logErrorMessage(msg, MainPlugin.getDefault().getPluginId());
	}

	/**
	 * 
	 * @param props
	 */
	public static void logProperties(Properties props)
	{
		StringBuilder sb = new StringBuilder();

		int ctr = 0;
		for(Iterator<Map.Entry<Object, Object>> it = props.entrySet().iterator(); it.hasNext(); )
		{
			Map.Entry<Object, Object> me = it.next();
			sb.append(me.getKey()).append("=").append(me.getValue()).append(" ");

			// Breaks the line after every fifth entry unless it is the last: 7 entries give 5 on
			// one line and 2 on the next, and 5 entries give one line with no trailing break.
			if((++ctr % 5 == 0) && it.hasNext())
			{
				sb.append(NEW_LINE);
			}
		}

		logInfoMessage(sb.toString());
	}

	/**
	 * Read a file into a string
	 * @param filePath
	 * @return the contents of the file
	 */
	public static StringBuilder readFile(String filePath)
	{
		StringBuilder sb = new StringBuilder();

		try
		{
			// The exception is thrown before anything is appended, so a failure returns an empty
			// builder.
			sb.append(BeanUtils.convertFileContentsToEncodedString(filePath));
		}
		catch(Exception ex)
		{
			ResponseFileUtils.logException(ex);
		}

		return sb;
	}

	/**
	 * Writes data to a file
	 * @param filePath
	 * @param data
	 * @param append
	 * 
	 * @return true or false
	 */
	public static boolean writeFile(String filePath, String data, boolean append)
	{
		boolean ok = true;
		BufferedWriter bw = null;
		try
		{
			// FileWriter uses the platform default encoding. With append false the file is
			// overwritten.
			bw = new BufferedWriter(new FileWriter(filePath, append));
			bw.write(data);
			bw.close();
		}
		catch(Exception ex)
		{
			ResponseFileUtils.logException(ex);
			ok = false;
		}
		finally
		{
			if(bw != null)
			{
				try
				{
					bw.close();
				}
				catch(Exception ex)
				{
					// already reported or closed
				}
			}
		}

		return ok;
	}

	/** 
	 * cache of ResourceBundles by Locale
	 */
	private static Map<Locale, ResourceBundle> resourceBundles = new HashMap<Locale, ResourceBundle>()
	{
		// Loads a locale's bundle on first lookup and caches it. A missing bundle is logged,
		// returns null and is not cached, so it is retried on the next lookup.
		@Override
		public ResourceBundle get(Object key)
		{
			ResourceBundle retval = super.get(key);

			if(retval == null)
			{
				try
				{
					put((Locale) key, retval = ResourceBundle.getBundle("com.ibm.jsdt.eclipse.main.MainPluginResources", (Locale) key));
				}
				catch(MissingResourceException e)
				{
					logException(e);
				}
			}

			return retval;
		}
	};

	/**
	 * Returns the localized message for a particular key.  This method will not do any formatting of the string, as opposed
	 * to the various flavors of {@link #format(String, Object[])}.
	 * @param key the key of the localized message to return.
	 * @return the message for the key, or the key itself if there is no associated value.
	 */
	public static String getResourceString(String key)
	{
		return getResourceString(key, Locale.getDefault());
	}

	/**
	 * Returns the localized message for a particular key in a particular locale.  This method will not do any formatting of the string, as opposed
	 * to the various flavors of {@link #format(String, Object[])}.
	 * @param key the key of the localized message to return.
	 * @param locale the locale of the message.
	 * @return the message for the key, or the key itself if there is no associated value.
	 */
	public static String getResourceString(String key, Locale locale)
	{
		String retval = key;

		if(locale == null)
		{
			locale = Locale.getDefault();
		}

		ResourceBundle bundle = resourceBundles.get(locale);

		try
		{
			retval = bundle.getString(key);
		}
		catch(java.util.MissingResourceException e)
		{
			// A missing key in another locale is retried once in the default locale. In the
			// default locale it is logged and the key itself is returned, which ends the
			// recursion.
			if(locale.equals(Locale.getDefault()))
			{
				logException(e);
				retval = key;
			}
			else
			{
				retval = getResourceString(key, Locale.getDefault());
			}
		}

		return retval;
	}

	/**
	 * Returns the localized message for a particular key, formatted with the specified arguments.
	 * @param key the key for the message to be formatted.
	 * @param args the parameters for the formatting of the message
	 * @return the formatted message.
	 */
	public static String getResourceString(String key, Object[] args)
	{
		String msg = null;

		// Without arguments MessageFormat is skipped, so apostrophes in the bundle text are
		// returned as written.
		if((args == null) || (args.length == 0))
		{
			msg = getResourceString(key);
		}
		else
		{
			msg = format(key, Locale.getDefault(), args);
		}

		return msg;
	}

	/**
	 * Returns the localized message for a particular key, formatted with the specified arguments and in the default locale.
	 * @param key the key for the message to be formatted.
	 * @param args the parameters for the formatting of the message
	 * @return the formatted message.
	 */
	public static String format(String key, Object[] args)
	{
		return format(key, Locale.getDefault(), args);
	}

	/**
	 * Returns the localized message for a particular key, formatted with the specified arguments from the given locale.
	 * @param key the key for the message to be formatted.
	 * @param locale the locale for the message.
	 * @param args the parameters for the formatting of the message
	 * @return the formatted message.
	 */
	public static String format(String key, Locale locale, Object[] args)
	{
		// Collapses '' to ' and then doubles every apostrophe, so MessageFormat prints them
		// literally. "don''t {0}" and "don't {0}" both give "don't X". Apostrophes therefore
		// cannot quote braces.
		return MessageFormat.format(getResourceString(key, locale).replaceAll("\'\'", "\'").replaceAll("\'", "\'\'"), args);
	}

	/**
	 * Converts an arbitrary string to a suitable variable name
	 * @param initialName the starting string
	 * @return the finished property name
	 */
	public static String getSuggestedVariableName(String initialName)
	{
		// Example: "1.http-port" becomes "1_http-port", then "1_httpport", then "a1_httpport". An
		// empty or all-stripped name becomes "a".
		String name = initialName;

		// replace all periods with underscores     
		name = name.replaceAll("\\.", "_");

		// Remove all characters that are not letters, digits or underscores
		name = name.replaceAll("[^0-9_A-Za-z]", "");

		// Ensure the name starts with a letter
		if(!VARIABLE_PATTERN.matcher(name).matches())
		{
			name = new StringBuilder("a").append(name).toString();
		}

		return name;
	}
}
