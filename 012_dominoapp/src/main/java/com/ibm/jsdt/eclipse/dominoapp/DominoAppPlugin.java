package com.ibm.jsdt.eclipse.dominoapp;

import java.io.File;
import java.net.URL;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.URIUtil;
import org.osgi.framework.BundleContext;

public class DominoAppPlugin extends Plugin {
	
	private static final String copyright = "(C) Copyright Example Vendor 2007.";
	
	public static String SLASH = System.getProperty("file.separator");
	public static String CURRENT_USER = System.getProperty("user.name");
	public static final String ROOT_USER = "root";
	
	public static final String PLUGIN_ID = "com.ibm.jsdt.eclipse.dominoapp";
	public static final String DOMINO_API_SUPPORT_JAR = "DJT_domino.jar";
	
	private static DominoAppPlugin plugin;
	public static boolean DEBUG = false;

	/**
	 * Constructor for DominoAppPlugin.
	 */
	public DominoAppPlugin() {
		plugin = this;
		// A missing debug option parses as false. When DEBUG is true, missing resources are
		// printed and rethrown instead of falling back.
		DEBUG = Boolean.parseBoolean(Platform.getDebugOption(PLUGIN_ID+"/debug"));
	}

	/**
	 * This method is called upon plug-in activation
	 */
	public void start(BundleContext context) throws Exception {
		super.start(context);
	}

	/**
	 * This method is called when the plug-in is stopped
	 */
	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the singleton instance of the Eclipse plugin.
	 * @return the singleton instance.
	 */
	public static DominoAppPlugin getDefault() {
		return plugin;
	}
	
	/**
	 * Loads each locale's bundle on first get and caches it. With DEBUG off, a missing bundle
	 * returns null and stores nothing, so the load is tried again on the next call.
	 */
	private static Map<Locale, ResourceBundle> resourceBundles = new HashMap<Locale, ResourceBundle>(){
		public ResourceBundle get(Object key) {
			ResourceBundle retval = super.get(key);
			if (retval == null) {
				try {
					this.put((Locale)key, retval = ResourceBundle.getBundle("com.ibm.jsdt.eclipse.dominoapp.DominoAppPluginResources", (Locale)key));
				} catch (MissingResourceException e) {
					if (DEBUG) {
						e.printStackTrace();
						throw e;
					}
				}
			}
			return retval;
		}
	};

	/**
	 * Returns the string from the plugin's resource bundle,
	 * or 'key' if not found.
	 * @param key String
	 * @return String
	 */
	public static String getResourceString(String key) {
		return getResourceString(key, Locale.getDefault());
	}

	/**
	 * Returns the string from the plugin's resource bundle,
	 * or 'key' if not found.
	 * @param key String
	 * @return String
	 */
	public static String getResourceString(String key, Locale locale) {
		// Lookup order is the given locale, then the default locale, then the key itself.
		String retval = key;
		if (locale == null) {
			locale = Locale.getDefault();
		}
		ResourceBundle bundle = resourceBundles.get(locale);
		try {
			if (bundle == null) {
				throw new MissingResourceException(key, DominoAppPlugin.class.getName(), key);
			}
			retval = bundle.getString(key);
		} catch (MissingResourceException e) {
			if (locale.equals(Locale.getDefault())) {
				if (DEBUG) {
					e.printStackTrace();
					throw e;
				} else {
					retval = key;
				}
			} else {
				// The recursion ends because the next call uses the default locale.
				retval = getResourceString(key, Locale.getDefault());
			}
		}
		return retval;
	}

	/**
	 * Format helper.
	 * @param key
	 * @param arguments
	 * @return Formatted string.
	 */
	public static String format(String key, Object[] arguments) {
		return format(key, Locale.getDefault(), arguments);
	}

	/**
	 * Format helper.
	 * @param key
	 * @param locale
	 * @param arguments
	 * @return Formatted string.
	 */
	public static String format(String key, Locale locale, Object[] arguments) {
		// Collapses '' to ' and then doubles every quote, so all apostrophes print literally. For
		// example, both "don't" and "don''t" become "don''t" and display as "don't". As a result,
		// quotes cannot escape braces in these patterns.
		return MessageFormat.format(getResourceString(key, locale).replaceAll("''","'").replaceAll("'","''"), arguments);
	}
	
	/**
	 * Gets a java.io.File based on the path of the plugin.
	 *
	 * @param bundlePath File or directory relative to bundle location.
	 * @return File
	 */
	public File getFile(String bundlePath) {
		File file = null;
		try {
			// Returns a File only for an existing regular file; directories, unresolvable paths
			// and any exception give null.
			URL bundleURL = FileLocator.find(getBundle(), new Path(bundlePath), null);
			if (bundleURL != null) {
				URL fileURL = FileLocator.toFileURL(bundleURL);
				if (fileURL != null) {
					try {
						// Decodes escapes such as %20 in the URL path; if decoding fails, the raw
						// path is used.
						file = new File(URIUtil.toURI(fileURL));
					} catch (Exception e) {
						file = new File(fileURL.getFile());
					}
					if (file == null || !file.isFile()) {
						file = null;
					}
				}
			}
		} catch (Exception e) {
			// Null will be returned.
		}
		return file;
	}
}
