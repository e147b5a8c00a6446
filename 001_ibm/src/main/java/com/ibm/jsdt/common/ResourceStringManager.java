package com.ibm.jsdt.common;

import java.io.File;
import java.io.FileInputStream;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * <P>
 * A central location for installing and retrieving ResourceBundles.
 * </P>
 * <P>
 * Bundles are installed on first use. If a String cannot be found, this class will return an empty String, and the message
 * will not be logged to the log file.
 * </P>
 *
 */
public class ResourceStringManager {

  /** The copyright notice. */
  private static final String copyright = "(C) Copyright IBM Corporation 2000, 2005. "; //$NON-NLS-1$

  /** Our list of resource bundles, key on base name plus locale name. */
  private static HashMap bundles = new HashMap();

  /**
   * Returns a single string from an installed ResourceBundle using the current locale.
   *
   * @param key The key that points to the String to return.
   * @param baseName The base name of the ResourceBundle to retrieve the String from.
   *
   * @return The String, or an empty String if the value could not be found.
   *
   * @throws java.util.MissingResourceException if the Resource bundle could not be found.
   */
  public static String getResourceString(String key, String baseName) throws MissingResourceException {
    return getResourceString(key, baseName, BeanUtils.getServerLocale());
  }

  /**
   * Returns a single string from an installed ResourceBundle using <code>locale</code>.
   *
   * @param key The key that points to the String to return.
   * @param baseName The base name of the ResourceBundle to retrieve the String from.
   * @param locale Locale.
   *
   * @return The String, or an empty String if the value could not be found.
   *
   * @throws java.util.MissingResourceException if the Resource bundle could not be found.
   */
  public static String getResourceString(String key, String baseName, Locale locale) throws MissingResourceException {
    String resourceString = "";

    if (validKeyAndBundleName(key, baseName, locale)) {
      // A bundle stored under the plain base name by reloadResources is used first. Otherwise the
      // bundle is read from the cache under the base-plus-locale key, the key
      // canAddResourceBundle stores it under.
      ResourceBundle bundle;
      synchronized (bundles) {
        bundle = (ResourceBundle) bundles.get(baseName);
        if (bundle == null) {
          bundle = (ResourceBundle) bundles.get(keyForBaseAndLocale(baseName, locale));
        }
      }
      try {
        resourceString = bundle.getString(key);
      }
      catch (MissingResourceException mre) {
        // A missing key gives "". A missing bundle also ends as "", because canInstallBundle
        // catches the exception.
        resourceString = "";
      }
    }
    return resourceString;
  }

  /**
   * Returns the text of a key of the main manager bundle as it stands, without formatting its parameters.
   *
   * @param key The key that points to the String to return.
   *
   * @return The String, or an empty String if the value could not be found.
   */
  public static String getUnformattedResourceString(String key) {
    return getResourceString(key, mainManagerNLS());
  }

  /**
   * Returns a localized String for a given key, which is found in the resource bundle with the given <code>baseName</code>.
   * <p>
   * This is a convenience wrapper around {@link #getResourceString(String, String, Locale, String)} using the current
   * locale.
   * </p>
   *
   * @param key The key to retrieve.
   * @param baseName The base name of the resource bundle to look in.
   * @param parm A comma separated string of parameters; may not be <code>null</code>.
   *
   * @return Formatted localized string.
   *
   * @see #getResourceString(String, String, String[])
   */
  public static String getResourceString(String key, String baseName, String parm) {
    return getResourceString(key, baseName, BeanUtils.getServerLocale(), parm);
  }

  /**
   * Returns a localized String for a given key, which is found in the resource bundle with the given <code>baseName</code>.
   * <p>
   * <code>getString(key)</code> will be passed through {@link #getFormattedString(String, String[])}.
   * </p>
   * <p>
   * The current locale, <code>BeanUtils.getServerLocale()</code>, will be used to look up the string.
   * </p>
   *
   * @param key The key to retrieve.
   * @param baseName The base name of the resource bundle to look in.
   * @param parms The parameters that will replace the <code>{i}</code> tokens, beginning as 0 and counting up.
   *
   * @return Formatted localized string.
   *
   * @see MessageFormat
   */
  public static String getResourceString(String key, String baseName, String[] parms) {
    return getResourceString(key, baseName, BeanUtils.getServerLocale(), parms);
  }

  /**
   * Adds support for passing in a locale Extend getResourceString(String,String,String[] ) to support the use of a locale.
   *
   * @param key the key into the properties file
   * @param baseName the base name of the properties
   * @param locale the desired locale for the property
   * @param parms the array of properties
   *
   * @return localized string
   */
  public static String getResourceString(String key, String baseName, Locale locale, String[] parms) {
    String resourceString = ResourceStringManager.getResourceString(key, baseName, locale);
    return getFormattedString(resourceString, parms);
  }

  /**
   * Adds support for passing in a locale See getResourceString(String,String,String[])
   *
   * @param key the key into the properties file
   * @param baseName the base name of the properties
   * @param locale the desired locale for the property
   * @param parms a comma separated string of parameter.
   *
   * @return localized string
   */
  public static String getResourceString(String key, String baseName, Locale locale, String parms) {
    // StringTokenizer skips empty tokens and keeps spaces, so "a,,b" gives {"a", "b"} and "a, b"
    // gives {"a", " b"}. A null parms throws.
    StringTokenizer st = new StringTokenizer(parms, ","); //$NON-NLS-1$
    String[] parmsArray = new String[st.countTokens()];
    int i = 0;
    while (st.hasMoreTokens()) {
      parmsArray[i++] = st.nextToken();
    }
    return getResourceString(key, baseName, locale, parmsArray);
  }

  /**
   * Returns a List with Strings from an installed ResourceBundle based on the key. The key is used to build the literal keys
   * key0, key1, etc. using the current locale.
   *
   * @param baseKey The key that points to the String to return.
   * @param baseName The base name of the ResourceBundle to retrieve the String from.
   *
   * @return The List of strings. If there are no items for the key the list will be empty.
   *
   * @throws java.util.MissingResourceException if the Resource bundle could not be found.
   */
  public static List getResourceStringArray(String baseKey, String baseName) throws MissingResourceException {
    return getResourceStringArray(baseKey, baseName, BeanUtils.getServerLocale());
  }

  /**
   * Returns a List with Strings from an installed ResourceBundle based on the key. The key is used to build the literal keys
   * key0, key1, etc. using <code>locale</code>.
   *
   * @param baseKey The key that points to the String to return.
   * @param baseName The base name of the ResourceBundle to retrieve the String from.
   * @param locale Locale.
   *
   * @return The List of strings. If there are no items for the key the list will be empty.
   *
   * @throws java.util.MissingResourceException if the Resource bundle could not be found.
   */
  public static List getResourceStringArray(String baseKey, String baseName, Locale locale) throws MissingResourceException {
    List resourceStringArray = new ArrayList();

    boolean done = false;
    int i = 0;
    while (!done) {
      // Keys are built as baseKey0, baseKey1 and so on. The first missing or empty value ends the
      // list, so with key0, key1 and key3 present only two strings are returned.
      String name = new String(baseKey + i);
      String resourceString = getResourceString(name, baseName, locale);
      if (resourceString.compareTo("") != 0) {
        resourceStringArray.add(resourceString);
        i++;
      }
      else {
        done = true;
      }
    }

    return resourceStringArray;
  }

  /**
   * This method will return a Map of resource bundle files that match baseName and are on disk as .class files or
   * .properties files, based on the locales in localeNames. The key is the name of the file and the value is the file.
   *
   * @param baseName The base name of the locales.
   * @param localeNames The locales that will be checked.
   *
   * @return The Map of File objects.
   */
  public static Map getResourceFiles(String baseName, Set localeNames) {
    // Paths are relative to the working directory. For example, "com.x.Msgs" becomes "com/x/Msgs".
    String base = baseName.replace('.', '/');
    Map resourceFiles = new HashMap();

    Iterator it = localeNames.iterator();

    // Lookup order for each locale, from base name:
    // baseFileName_language_country.class
    // baseFileName_language.class
    // baseFileName_language_country.properties
    // baseFileName_language.properties
    // Then for the base name itself:
    // baseFileName.class
    // baseFileName.properties
    //

    while (it.hasNext()) {
      File bundle = null;

      Locale locale = (Locale) it.next();

      // Only the first file found for each locale is added. A locale with no country yields a name
      // such as "com/x/Msgs_en_.class", so its first and third candidates rarely exist.
      bundle = new File(base + "_" + locale.getLanguage() + "_" + locale.getCountry() + ".class"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
      if (bundle.exists()) {
        resourceFiles.put(bundle.toString(), bundle);
      }
      else {
        bundle = new File(base + "_" + locale.getLanguage() + ".class"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        if (bundle.exists()) {
          resourceFiles.put(bundle.toString(), bundle);
        }
        else {
          bundle = new File(base + "_" + locale.getLanguage() + "_" + locale.getCountry() + ".properties"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
          if (bundle.exists()) {
            resourceFiles.put(bundle.toString(), bundle);
          }
          else {
            bundle = new File(base + "_" + locale.getLanguage() + ".properties"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            if (bundle.exists()) {
              resourceFiles.put(bundle.toString(), bundle);
            }
          }
        }
      }
    }

    // The plain base file is checked once, after all locales, and is added even when localeNames
    // is empty. A .class file wins over a .properties file.
    File bundle = new File(base + ".class"); //$NON-NLS-1$
    if (bundle.exists()) {
      resourceFiles.put(bundle.toString(), bundle);
    }
    else {
      bundle = new File(base + ".properties"); //$NON-NLS-1$
      if (bundle.exists()) {
        resourceFiles.put(bundle.toString(), bundle);
      }
    }

    return resourceFiles;
  }

  /**
   * Checks to see if the specified key exists in the resource bundle found by {@link ResourceBundle#getBundle(String, Locale)}.
   *
   * @param key The key you wish to check for.
   * @param baseName The basename of the resource using standard resource syntax.
   * @param locale The locale of the resource you wish to check against.
   *
   * @return true, if the specified key exists in the resource bundle.
   *
   */
  public static boolean keyExists(String key, String baseName, Locale locale) {
    boolean keyExists;
    try {
      // getBundle throws for a missing bundle and getObject throws for a missing key. Both end as
      // false.
      keyExists = ResourceBundle.getBundle(baseName, locale).getObject(key) != null;
    }
    catch (Exception e) {
      //Some exception, so it doesn't exist.
      keyExists = false;
    }
    return keyExists;
  }

  /**
   * Checks that the key is non-null and that the baseName is recognized.
   *
   * @param key The key of the resource you are trying to get.
   * @param baseName The base of the resource you are trying to get.
   *
   * @return True, if the key isn't null and the baseName is found.
   */
  private static boolean validKeyAndBundleName(String key, String baseName, Locale locale) {
    // Null or empty names fail before any bundle lookup, so no bundle is installed for them.
    return !(key == null || key.length() == 0 || baseName == null || baseName.length() == 0)
        && canInstallBundle(baseName, locale);
  }

  /**
   * Can we install the bundle <code>baseName</code>? This method will let you know if you will be able to install the
   * requested resource bundle.
   *
   * @param baseName the full package name to the particular resource bundle.
   * @param locale Locale.
   *
   * @return true, if the resource can be found and installed.
   */
  private static boolean canInstallBundle(String baseName, Locale locale) {
    // The plain base name is a key only after reloadResources. Otherwise the bundle is fetched
    // through ResourceBundle.getBundle and stored again on every call.
    boolean canLoad;
    synchronized (bundles) {
      canLoad = bundles.containsKey(baseName);
    }
    if (!canLoad) {
      try {
        canLoad = canAddResourceBundle(baseName, locale);
      }
      catch (MissingResourceException mre) {
        canLoad = false;
      }
    }
    return canLoad;
  }

  /**
   * Checks to see if the resource bundle with the baseName exists as either a properties file or a class file.
   * "getBundle" throws an exception when it cannot find the file, so instead we wrapped it in a try statement to catch the
   * exception.
   *
   * @param baseName the full package name to the particular resource bundle.
   * @param locale Locale.
   *
   * @return Whether the requested resource bundle exists.
   *
   */
  public static boolean bundleExists(String baseName, Locale locale) {
    boolean bundleExists = true;
    try {
      ResourceBundle.getBundle(baseName, locale);
    }
    catch (MissingResourceException mre) {
      //Got to exception, so the bundle doesn't exist.
      bundleExists = false;
    }
    return bundleExists;
  }

  /**
   * Can we install the bundle <code>baseName</code>? This method will let you know if you will be able to install the
   * requested resource bundle, and installs it if so.
   *
   * @param baseName the full package name to the particular resource bundle.
   * @param locale Locale.
   *
   * @return true, if the resource can be found and installed.
   *
   * @throws java.util.MissingResourceException when the bundle cannot be found.
   */
  public static boolean canAddResourceBundle(String baseName, Locale locale) throws MissingResourceException {
    boolean canLoad = true;
    ResourceBundle bundle = null;
    try {
      bundle = ResourceBundle.getBundle(baseName, locale);
      // getBundle throws rather than returning null, so canLoad is true whenever this line is
      // reached.
      canLoad = bundle != null;
    }
    catch (MissingResourceException mre) {
      throw mre;
    }

    if (canLoad) {
      // Stored under base name plus locale, e.g. "com.x.Msgs_en_US". This cache is shared by every
      // caller in the JVM.
      synchronized (bundles) {
        bundles.put(keyForBaseAndLocale(baseName, locale), bundle);
      }
    }
    return canLoad;
  }

  /**
   * This method will load the bundle's properties file from disk and store it under <code>baseName</code>.
   *
   * @param baseName the full package name to the particular resource bundle.
   *
   */
  public static void reloadResources(String baseName) {
    try {

      // The file is read relative to the working directory, e.g. "com.x.Msgs" reads
      // "com/x/Msgs.properties". Errors go only to standard output.
      File propertyFile = new File(baseName.replace('.', '/') + ".properties"); //$NON-NLS-1$

      //Put the PropertyResourceBundle in the bundles Hash Map
      FileInputStream fis = new FileInputStream(new File(propertyFile.toString()));
      try {
        PropertyResourceBundle prb = new PropertyResourceBundle(fis);
        // Stored under the plain baseName, not keyForBaseAndLocale, so it is the entry
        // canInstallBundle finds by name.
        synchronized (bundles) {
          bundles.put(baseName, prb);
        }
      }
      finally {
        fis.close();
      }
    }
    catch (Exception e) {
      System.out.println(e.getMessage());
    }
  } //reloadResources

  /**
   * This loads a property file from disk.
   *
   * @param baseName This can be of the format <baseName>_<locale>.properties (note the properties extension) or without a
   *            locale <baseName>.properties (note the properties extension). The baseName can be a fully qualified path, with
   *            dots (.) instead of slashes (/).
   * @param locale This will only be used if the baseName does not contain the locale.
   *
   * @return The first property resource bundle found, or an empty one if none could be loaded.
   */
  public static ResourceBundle getPropertyResourceBundle(String baseName, Locale locale) {
    PropertyResourceBundle prb = null;

    try {
      // Example: "com.x.Msgs.properties" and "com.x.Msgs" both become "com/x/Msgs" after the next
      // step.
      baseName = baseName.endsWith(".properties") ? baseName.substring(0, baseName.indexOf(".properties")) : baseName; //$NON-NLS-1$ //$NON-NLS-2$

      //Replace all the dots with slashes
      baseName = baseName.replace('.', '/');

      //Check for the locale
      if (locale != null) {
        // The language_country file is preferred over the language-only file, the order
        // getResourceFiles uses.
        if ((new File(baseName + "_" + locale.getLanguage() + "_" + locale.getCountry() + ".properties")).exists()) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
        {
          baseName = baseName + "_" + locale.getLanguage() + "_" + locale.getCountry(); //$NON-NLS-1$ //$NON-NLS-2$
        }
        else if ((new File(baseName + "_" + locale.getLanguage() + ".properties")).exists()) //$NON-NLS-1$ //$NON-NLS-2$
        {
          baseName = baseName + "_" + locale.getLanguage(); //$NON-NLS-1$
        }
      }

      baseName = baseName + ".properties"; //$NON-NLS-1$
      FileInputStream fis = new FileInputStream(new File(baseName));

      try {
        prb = new PropertyResourceBundle(fis);
      }
      finally {
        fis.close();
      }
    }
    catch (Exception e) {
      // baseName is logged as it stood when the failure happened, possibly already converted to a
      // path.
      JSDTMessageLogger.logMessage(baseName, e);

      // Fall back to an empty bundle read from a temporary file
      try {
        // An empty file gives a bundle with no keys, so callers get a non-null bundle. If this
        // also fails, null is returned.
        File f = File.createTempFile("iruBundle", ".properties"); //$NON-NLS-1$ //$NON-NLS-2$
        FileInputStream fis = new FileInputStream(f);
        prb = new PropertyResourceBundle(fis);
        fis.close();
        f.delete();
      }
      catch (Exception e2) {
        JSDTMessageLogger.logMessage(baseName, e2);
      }
    }
    return prb;

  } //getPropertyResourceBundle

  /**
   * This method will return the name of the main resourcebundle.<br>
   * It should be used for nearly ALL getResourceString calls.
   *
   * @return Resource bundle base name.
   */
  public static String mainManagerNLS() {
    return "com.ibm.jsdt.main.MainManagerNLS"; //$NON-NLS-1$
  }

  /**
   * Returns the new line character(s) from the main resource bundle.
   *
   * @return New line character(s).
   */
  public static String newLine() {
    return getResourceString("new_line", mainManagerNLS()); //$NON-NLS-1$
  }

  /**
   * Returns the key for the bundleName and locale.
   *
   * @param bundleName The base name of the ResourceBundle.
   * @param locale Locale.
   *
   * @return The key.
   */
  public static String keyForBaseAndLocale(String bundleName, Locale locale) {
    // Example: "com.ibm.jsdt.main.MainManagerNLS" with en_US gives
    // "com.ibm.jsdt.main.MainManagerNLS_en_US". A null locale throws.
    return new StringBuffer().append(bundleName).append("_").append(locale.toString()).toString(); //$NON-NLS-1$
  }

  /**
   * Gets a formatted string based on <code>format</code> and token values <code>parms</code>.
   * <p>
   * The parameter, formatString, is the String you want to do substitutions on. This String contains 0 or more substitution
   * strings in the form of '{n}'. For example:
   *
   * <pre>
   * String[] arguments = { &quot;0&quot;, &quot;6&quot; };
   * String formatString = &quot;User {0} has {1} files&quot;;
   *
   * resultString = getFormattedString(formatString, arguments);
   *
   * resultString is : &quot;User 0 has 6 files&quot;
   * </pre>
   *
   * </p>
   * <p>
   * When non-substitutable characters are passed in as replacement values the pattern is not reapplied to the replacement
   * values. Therefore, when the argument values for this method contain substitution patterns they are not filled.
   * </p>
   *
   * @param format string with substitution strings
   * @param parms string array of strings that correspond one for one with the substitution strings
   *
   * @return formatted string
   *
   */
  public static String getFormattedString(String format, String[] parms) {
    // single quote causes MessageFormat.format to choke
    String formatString = BeanUtils.replaceSubStr(format, "'", "''"); //$NON-NLS-1$
    // After doubling, "Don't use {0}" becomes "Don''t use {0}", so MessageFormat prints one
    // apostrophe and still fills {0}. Quotes can therefore no longer escape braces in bundle text.
    return MessageFormat.format(formatString, parms);
  }

  /**
   * Builds array of message replacement parameters.
   *
   * @param parm0 Parameter.
   * @param parm1 Parameter.
   *
   * @return String[]
   *
   */
  public static String[] buildParmsArray(String parm0, String parm1) {
    return buildParmsArray(parm0, parm1, null);
  }

  /**
   * Builds array of message replacement parameters.
   *
   * @param parm0 Parameter.
   * @param parm1 Parameter.
   * @param parm2 Parameter.
   *
   * @return String[]
   *
   */
  public static String[] buildParmsArray(String parm0, String parm1, String parm2) {
    // A null third parameter gives a two-element array, so a {2} placeholder is left unfilled.
    if (parm2 == null) {
      return new String[] { parm0, parm1 };
    }
    return new String[] { parm0, parm1, parm2 };
  }
}
