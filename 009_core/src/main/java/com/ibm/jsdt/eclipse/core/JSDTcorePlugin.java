package com.ibm.jsdt.eclipse.core;

import com.ibm.jsdt.eclipse.main.MainPlugin;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * the plugin class for the package com.ibm.jsdt.eclipse.core
 *
 */
public class JSDTcorePlugin extends AbstractUIPlugin {

   private static final String copyright = "(C) Copyright IBM Corporation 2003, 2006.";

	/**
	 * the constructor
	 * 
	 */
	public JSDTcorePlugin() {
		super();
		// Only the first instance becomes the shared plugin and loads the bundle; any later
		// instance returns here with no bundle.
		if (plugin != null)
			return;
		plugin = this;
		try {
			resourceBundle = ResourceBundle
					.getBundle("com.ibm.jsdt.eclipse.core.JSDTcorePluginResources");
		} catch (MissingResourceException x) {
			resourceBundle = null;
			MainPlugin.logException(x, null, null, getPluginId());
		}

	}

	public static JSDTcorePlugin getDefault() {
		if (plugin == null)
			return null;
		return plugin;

	}

	public String getResourceString(String key) {
		ResourceBundle bundle = getResourceBundle();
		try {
			return bundle.getString(key);
		} catch (MissingResourceException e) {
			MainPlugin.logException(e, null, null, getPluginId());
			// A missing key is returned unchanged, so the key itself appears as the text.
			return key;
		}
	}

	public ResourceBundle getResourceBundle() {
		return resourceBundle;
	}

	private static JSDTcorePlugin plugin;

	private ResourceBundle resourceBundle;

	public String getPluginId() {
		return getDefault().getBundle().getSymbolicName();
	}
	
	 /**
   * Format a string with the provided arguments
   *
   * @param key String The key to lookup in the resource bundle file.
   * @param args Object[] The objects used to perform the string formatting.
   */
   public String format(String key, Object[] args) {
      // Apostrophes are first collapsed and then all doubled, so MessageFormat prints them
      // literally: "it''s {0}" becomes "it's {0}", then "it''s {0}", then "it's X".
      String string = getResourceString(key).replaceAll("''", "\'").replaceAll("'", "''");

      return MessageFormat.format(string, args);
   }
}
