package com.ibm.jsdt.productdef;

import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.common.ResourceStringManager;
import com.ibm.jsdt.factory.base.LanguageTagMap;
import com.ibm.jsdt.osaccess.OSDescription;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.text.Collator;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.ImageIcon;

/**
* This class contains the description of a product that may be installed.
*
 **/

public class ProductDescription implements Serializable,Comparable,Cannable {
    private static final String copyright="(C) Copyright Example Vendor 1999, 2005. ";

    private static final long serialVersionUID = -7998305838530264429L;

    public static final int DEFAULT_INSTALL_TIME = 15; // install time per product used as a default
                                                       // if not specified

    private VersionModel version;
    private VersionModel versionMinimum;
    private VersionModel versionMaximum;

    private long installedSizeKBytes;
    /**
     * Zero means unset, and getInstallTime then reports the default.
     */
    private int installTime=0;
    private OSDescription os;

    /** The schema names of all operating systems of the product, when it is for several. */
    private HashSet<String> operatingSystemNames;
    /**
     * Zero means unset.
     */
    private long identifier = 0;
    private Set locales = new HashSet();
    private String license = null;
    private String rbname;
    /**
     * The transient bundles are null after deserialization and are reloaded on first lookup.
     */
    private transient ResourceBundle resources;
    private transient ResourceBundle errorResources;
    private ProductModel owningProductModel;
    /**
     * Cache for getVariableString; null means it is recomputed on the next use.
     */
    private String variableString = null;
    // cached class object for the instance check in equals
    static Class productDescriptionClass;

    /**
     * Creates a product description
     * @param resourceName the resource bundle name that contains the resource keys
     * @param version the version information for this product description (null for no version information
     * @param os the operating system for this product
     * @throws IllegalArgumentException
     * @throws MissingResourceException
     **/
    public ProductDescription(String resourceName, VersionModel version, com.ibm.jsdt.osaccess.OSDescription os) throws IllegalArgumentException {
        if (resourceName == null || os == null)
            throw new IllegalArgumentException();
        this.rbname = resourceName;

        // getName also loads errorResources, so it is non-null on the next line. rbname must
        // already be set at this point. An empty name, meaning the key and its numbered parts are
        // all missing, is rejected.
        if (getName().compareTo("") == 0)
            throw new MissingResourceException(errorResources.getString("NoResource"), errorResources.getString("NoneString"), "product_name");

        // With no version passed in, product_version is parsed. If it cannot be used, the version
        // stays null.
        if (version == null) {
            String versionString;
            versionString = getResourceString("product_version");
            try {
                VersionModel vm = new VersionModel(versionString);
                setVersion(vm);
            } catch (Exception ex) {}
                // ignored if the version string cannot be used
        } else {
            setVersion(version);
        }

        String installedSizeString;
        installedSizeString = getResourceString("product_installed_size");
        // The value must fit Integer.parseInt. For example, "2048" gives 2048 KB, while text or
        // out-of-range numbers leave the size at 0.
        if (installedSizeString.compareTo("") != 0) {
            try {
                setInstalledSizeKBytes(Integer.parseInt(installedSizeString));
            } catch (Exception ex) {}
                // ignored if the value is not a number
        }

	// Get install time from resource bundle if it exists
        String installTimeString = getResourceString("product_install_time");

	// set installTime if a value exists
        if (installTimeString.compareTo("")!=0){
          try{
            // A non-numeric value leaves installTime at 0, so getInstallTime returns
            // DEFAULT_INSTALL_TIME.
            setInstallTime(Integer.parseInt(installTimeString));
          } catch (Exception ex){}
            // ignored if the value is not a number
        }

        this.os = os;
    }

    /**
    * Return a deep clone of this object.
    **/
    public Object clone()
    {
        // The copy is made by serializing and deserializing, so every non-transient object
        // reached, including the owning ProductModel, is copied too. Any failure is logged and
        // null is returned. The transient bundles are reloaded on first use.
        Object cloneObject = null;
        try
        {
            //marshall into input stream and unmarshall
            //This ensures we do not capture unwanted references
            ByteArrayOutputStream bytesOut = new ByteArrayOutputStream();
            ObjectOutput objectOut = new ObjectOutputStream(bytesOut);
            objectOut.writeObject(this);
            objectOut.flush();
            ByteArrayInputStream bytesIn = new ByteArrayInputStream(bytesOut.toByteArray());
            ObjectInputStream objectIn = new ObjectInputStream(bytesIn);
            cloneObject = (ProductDescription) objectIn.readObject();
        } catch (java.lang.Exception e) {
            JSDTMessageLogger.logMessage("", e);
        }
        return(cloneObject);
    }

    /**
    * Used to manually uniquely identify a product.
    * @param ID the identifier for this product
    **/
    public void setProductID(long ID) {
        this.identifier = ID;
    }

    /**
    * @param desc a product description
    * @return true if this and desc represent the same product, but different versions
    **/
    public boolean sameProductDifferentVersion(ProductDescription desc) {
        // Zero means no identifier has been set, so such descriptions never match. Only
        // identifiers are compared here, not versions.
        if (identifier == 0 || desc.identifier == 0)
            return false;
        return (identifier == desc.identifier);
    }

    /**
     * @return a summary description of this product
     **/
    public String toString() {
        // A space is added only between non-empty parts, so vendor "V", name "N" and version 1.0
        // give "V N 1.0". The version appears only when an exact one is set.
        String returnValue = this.getVendor();
        if (returnValue.length() > 0 && this.getName().length() > 0)
            returnValue += " ";
        returnValue += this.getName();
        if (returnValue.length() > 0 && version != null)
            returnValue += " " + version;
        return returnValue;
    }

    /**
     * @return a summary description of this product for the specified locale
     * @param loc the locale being used
     **/
    public String toString(Locale loc) {
        String returnValue = this.getVendor(loc);
        if (returnValue.length() > 0 && this.getName(loc).length() > 0)
            returnValue += " ";
        returnValue += this.getName(loc);
        if (returnValue.length() > 0 && version != null)
            returnValue += " " + version;
        return returnValue;
    }

    /**
     * Returns true if o and this are the same
     * @param o the object to compare
     * @returns true if o is the same as this, o is a ProductDescription and they are the same.  Compares the hash strings to determine sameness.
     **/
    public boolean equals(Object o)
    {
        boolean isSame = false;

        // The Class object is looked up once and cached, and isInstance also accepts subclasses.
        // Equal hash strings come first. Then, if both sides have an exact version, those versions
        // must compare equal; otherwise equality falls to the range check.
        if (o != null && (productDescriptionClass == null ? (productDescriptionClass=classForName("com.ibm.jsdt.productdef.ProductDescription")) : productDescriptionClass).isInstance(o)) {
            if (hashString().equals(((ProductDescription) o).hashString()))
                if ((version != null) && (((ProductDescription) o).version != null))
                    isSame = version.compareTo(((ProductDescription) o).version) == 0;
                else
                    isSame = matchesInRange((ProductDescription) o);
        }

        return isSame;
    }

     /**
     * @return the hash code for this object
     **/
    public int hashCode() {
        // The hash is built from mutable state: locales, os and the owning model's variable names.
        // If any of these change while the object sits in a hashed set, such as a category's
        // product set, it can no longer be found there.
        return hashString().hashCode();
    }

    /**
     * @return a String uniquely identifying this object.
     **/
    protected String hashString() {
        // For example, bundle "a.Res", os key "w", locales {fr, en} and variables {b, a} give
        // "a.Reswenfrab". Locale strings take their toString form, such as "en_US".
        String ret = rbname;
        if(os != null)
        {
            ret += os.getNameKey();
        }
        Iterator i = locales.iterator();
        String[] locs = new String[locales.size()];
        int count = 0;
        while(i.hasNext()) locs[count++] = i.next().toString();
        // we sort the locales to ensure that we get the same hash string
        // in all calls to this method, irrespective of the order the locales are stored in
        java.util.Arrays.sort(locs);
        for(int h = 0;h < locs.length;h++) ret += locs[h];
        ret += getVariableString();
        return ret;
    }

    /**
     * Our cached hashCode may change if the ProductModel variables we depend on change.
     *
     */
    public void resetHashCode(){
      // Call this after the owning model's variables change. Remove the object from any hashed
      // collection before the change and add it back after.
      variableString = null; // regenerate at next call to hashCode()
      hashCode();
    }

    /**
     * @return -1, 0 or 1 depending on where this object exists in a sort order
     * @param o the object to compare this to
     * @throws ClassCastException
     **/
    public int compareTo(Object o) throws ClassCastException {
        if (o == null || !(o instanceof ProductDescription))
            throw new ClassCastException();

        int comparator = 0;
        // Ties on display text are broken by hashString. Without this, a TreeSet such as the one
        // from ProductCategory.getProducts would keep only one of two distinct descriptions that
        // show the same vendor, name and version.
        if (o != this && !this.equals(o)) {
            comparator = Collator.getInstance().compare(this.toString(), o.toString());
            if (comparator == 0 )
              comparator = this.hashString().compareTo(((ProductDescription)o).hashString());
        }
        return comparator;
    }

    /**
     * Populates a product description with version information
     * @param minimum the minimum acceptable version for this product
     * @param max the maximum acceptable version for this product.
     **/
    public void setVersionRange(VersionModel minimum, VersionModel max) {
        this.versionMinimum = minimum;
        this.versionMaximum = max;
        // An exact version and a range never coexist. Setting either bound clears the version, and
        // setVersion with a non-null value clears both bounds. Passing two nulls leaves the
        // version as it was.
        if (this.versionMinimum != null || this.versionMaximum != null)
            this.version = null;
    }

    /**
     * Populates a product description with version information
     * @param aVersion the version of this description
     **/
    public void setVersion(VersionModel aVersion) {
        this.version = aVersion;
        if (this.version != null) {
            this.versionMaximum = null;
            this.versionMinimum = null;
        }
    }

    /**
     * Sets the operating system of this product description
     * @param os a operating system
     **/
    public void setOs(OSDescription os) {
        this.os = os;
    }

    /**
     * Adds a supported locale to this product description
     * @param loc a locale for which this product is available.
     **/
    public void addLocale(Locale loc) {
        locales.add(loc);
    }

    /**
     * Removes the specified locale from the set of supported locales.  No exception is thrown if the locale is not in the set.
     * @param loc the locale to remove
     **/
    public void removeLocale(Locale loc) {
        locales.remove(loc);
    }

    /**
     * @param KBytes the approximate size on disk of this product when installed.
     **/
    public void setInstalledSizeKBytes(long KBytes) {
        this.installedSizeKBytes = KBytes;
    }

    /**
     * @param MBytes the approximate size on disk of this product when installed.
     **/
    public void setInstalledSizeMBytes(long MBytes){
    	// For example, 3 MB is stored as 3072 KB.
    	this.installedSizeKBytes = MBytes*1024;
    }

    /**
     * Sets the estimated installation time.
     * @param time the estimated installation time for this product
     **/
    public void setInstallTime(int time){
      installTime = time;
    }

    /**
     * @return true if the specified Locale is supported by this product description */
    public boolean isSupportedLocale(Locale loc) {
          // the default locale also matches when only one locale is supported
          Locale defaultLocale = LanguageTagMap.getLocale("default");

          // "en" in the set also matches en_US. The default-tag locale matches any description
          // that lists exactly one locale, whichever that locale is.
          return(locales.contains(loc) || locales.contains(new Locale(loc.getLanguage(), "")) || (defaultLocale.equals(loc) && (locales.size()==1)));
    }

    /**
     * @return true if the specified operating system is supported by this product description */
    public boolean isSupportedOs(OSDescription os) {
        return this.os.equals(os);
    }

    /**
     * @return the operating system of this product
     **/
    public OSDescription getOs() {
        return (os);
    }

    /**
     * @param name the schema name of an operating system this product is for, besides the one of getOs()
     */
    public void addOperatingSystemName(String name) {
        if (operatingSystemNames == null) {
            operatingSystemNames = new HashSet<String>();
        }
        operatingSystemNames.add(name);
    }

    /**
     * @return the schema names ("Windows", "Linux", ...) of the operating systems this product is for
     */
    public Set<String> getOperatingSystemNames() {
        Set<String> names = new HashSet<String>();
        if (operatingSystemNames != null && !operatingSystemNames.isEmpty()) {
            names.addAll(operatingSystemNames);
        } else if (os != null) {
            String name = os.getName();
            if (name != null) {
                names.add(name);
            }
        }
        return names;
    }

    /**
     * @return the vendor of the specified product
     **/
    public String getVendor() throws MissingResourceException {
        return (getResourceString("product_vendor"));
    }

    /**
     * @param loc the locale of interest
     * @return the vendor of the specified product in the given locale
     **/
    public String getVendor(Locale loc) throws MissingResourceException {
        return (getResourceString("product_vendor", loc));
    }

    /**
     * @return the name of the specified product
     **/
    public String getName() throws MissingResourceException {
        return (getResourceString("product_name"));
    }

    /**
     * @param loc the locale of interest
     * @return the name of the specified product for the locale
     **/
    public String getName(Locale loc) throws MissingResourceException {
        return (getResourceString("product_name", loc));
    }

    /**
     * @return the version of this technology
     **/
    public VersionModel getVersion() {
        // A description with only a range, or with nothing set, returns a new default VersionModel
        // instead of null.
        if(this.version == null){
            return new VersionModel();
        }
        return this.version;
    }

    /**
     * @return The help string for the product
     **/
    public String getHelpText() throws MissingResourceException {
        return (getResourceString("product_description"));
    }

    /**
     * @return the name of the icon file for this product
     **/
    public String getIcon() throws MissingResourceException {
        return (getResourceString("product_icon"));
    }

    /**
     * @return the name of the overture file for this product
     **/
    public String getOverture() throws MissingResourceException {
        return (getResourceString("product_overture"));
    }

    /**
     * @return the name of the bitmap file for this product
     **/
    public String getBitmap() throws MissingResourceException {
        return (getResourceString("product_bitmap"));
    }

    /**
     * @return the approximate size on disk of this product when installed.
     **/
    public long getInstalledSizeKBytes() {
        return (installedSizeKBytes);
    }

    /**
     * @return the approximate size on disk of this product when installed.
     **/
    public long getInstalledSizeMBytes() {
        // Rounds up: 1025 KB gives 2 MB and 0 KB gives 0.
        return (long)Math.ceil((double)installedSizeKBytes/1024.0);
    }

    /**
     * @return the installation time for this product
     **/
    public int getInstallTime(){
        if (installTime == 0){
          // if installTime is not specified (i.e. == 0)
          // start with default value
          return(DEFAULT_INSTALL_TIME);
        }

        // otherwise use descriptor's value
        return(installTime);
    }

    /**
     * @return the license information or key for the default locale
     **/
    public String getLicense()
    {
        // Each call re-reads product_license and overwrites any value given to setLicense.
        license = getResourceString("product_license");
        return license;
    }

    public void setLicense(String description)
    {
        license=description;
    }

    /**
     * @return the copyright information or key for the default locale
     **/
    public String getCopyright() {
        return (getResourceString("product_copyright"));
    }

    /**
     * @return the resource bundle name
     **/
    public String getResourceName() {
        return rbname;
    }

    public String getPropertiesHeader() {
        return (getResourceString("properties_header"));
    }

    /**
     * @return a Map containing all the resource files needed for this product
     * in the specified locales.  Keys are names of the files (files that don't exist will not exist in the returned Map)
     * and values are File objects for that file.
     * @param locales a Set containing the Locales supported.
     **/
    public Map getResourceFiles(java.util.Set locales) {
        // format rb for this prod description
        String product = rbname.replace('.', '/');
        Map files = new HashMap();
        Iterator locI = locales.iterator();
        Locale loc;
        File file;

        while(locI.hasNext()) {
            loc = (Locale)locI.next();

            file = new File(product + "_" + loc.getLanguage() + "_" + loc.getCountry() + ".class");
            if (file.exists()) {
                files.put(file.toString(), file);
            } else {
                file = new File(product + "_" + loc.getLanguage() + ".class");
                if (file.exists()) {
                    files.put(file.toString(), file);
                } else {
                    file = new File(product + "_" + loc.getLanguage() + "_" + loc.getCountry() + ".properties");
                    if (file.exists()) {
                        files.put(file.toString(), file);
                    } else {
                        file = new File(product + "_" + loc.getLanguage() + ".properties");
                        if (file.exists()) {
                            files.put(file.toString(), file);
                        }
                    }
                }
            }

            // The localized lookups return "" for missing keys instead of throwing.
            file = new File(getBitmap(loc));
            if (file.exists()) files.put(file.toString(), file);
            file = new File(getIcon(loc));
            if (file.exists()) files.put(file.toString(), file);
            file = new File(getOverture(loc));
            if (file.exists()) files.put(file.toString(), file);
        }

        // After the locale loop, the base bundle and the default-locale image files are added
        // once, even when the locale set is empty. A class file is preferred over a properties
        // file.
        file = new File(product + ".class");
        if (file.exists()) {
            files.put(file.toString(), file);
        } else {
            file = new File(product + ".properties");
            if (file.exists())
                files.put(file.toString(), file);
            }

        file = new File(getBitmap());
        if (file.exists()) files.put(file.toString(), file);
        file = new File(getIcon());
        if (file.exists()) files.put(file.toString(), file);
        file = new File(getOverture());
        if (file.exists()) files.put(file.toString(), file);

        return files;
    }

    /**
     * @param name the name for the icon (for accessibility)
     * @param desc the description (for accessibility)
     * @return a ImageIcon containing the bitmap file for this product
     **/
    ImageIcon getBitmapImageIcon(String name, String desc) {
		// Returns null when there is no bitmap entry or when loading fails. The path is used as
		// given.
		ImageIcon icon = null;
		try {

			String bitmapPath = getBitmap();
			if (bitmapPath.length() > 0) {
				icon = new ImageIcon(bitmapPath);

				if (name != null) {
					icon.getAccessibleContext().setAccessibleName(name);
				}
				if (desc != null) {
					icon.getAccessibleContext().setAccessibleDescription(desc);
					icon.setDescription(desc);
				}
			}
		} catch (Exception e) {
		}
		return (icon);
    }

    /**
     * Replaces the reference to this product's resource bundle with one loaded from the properties file.
     **/
    void reloadResources() {
        try
        {
            // The path is the bundle name relative to the working directory, for example a.b.Res
            // becomes a/b/Res.properties. Only the cached default-locale bundle is replaced,
            // because locale-specific lookups load their bundle on every call. On failure the old
            // bundle stays and the error is logged.
            String propertiesFileName = rbname.replace('.', '/') + ".properties";
            File file = new File(propertiesFileName);
            FileInputStream inputStream = new FileInputStream(new File(file.toString()));
            try {
                resources = new PropertyResourceBundle(inputStream);
            } finally {
                inputStream.close();
            }
        } catch (Exception e) {
            JSDTMessageLogger.logMessage("", e);
        }
    }

    /**
     * @return the locales supported by this description
     **/
    public Set getLocales()
    {
        // This is the live set, so changes made through it alter the hash code.
        return locales;
    }

    /**
     * Looks up the string for the key in the default locale.  If the key is missing,
     * the values of the numbered keys key0, key1, ... are concatenated until one is missing.
     *
     * @parm key
     *
     */
    public String getResourceString(String key) throws MissingResourceException
  {
    if (errorResources == null)
    {
      errorResources = ResourceBundle.getBundle("com.ibm.jsdt.main.MainManagerNLS", Locale.getDefault());
    }
    if (key == null || key.length() == 0) return("");
    if (rbname == null)
    {
      throw new MissingResourceException(errorResources.getString("NoResource"), errorResources.getString("NoneString"), key);
    }
    if (resources == null)
    {
      try
      {
        resources = ResourceBundle.getBundle(rbname, Locale.getDefault());
      }
      catch (Exception e)
      {
        // Used only when the standard lookup throws.
        resources = ResourceStringManager.getPropertyResourceBundle(rbname, Locale.getDefault());
      }
    }
    String resString = null;
    try
    {
      resString = resources.getString(key);
    }
    catch (MissingResourceException mre)
    {
      int i = 0;
      String subString = null;
      String tmpString = null;
      // Numbered parts are joined up to the first gap. For example, if "d" is missing and d0="Hi
      // ", d1="there" and d2 is absent, the result is "Hi there". If d0 is absent the result is
      // "".
      while (true)
      {
	try
	{
          tmpString = new String(key + i);
          i++;
          subString = resources.getString(tmpString);
          if (resString == null) resString = new String(subString);
          else resString = resString + subString;
	}
	catch (MissingResourceException mre2)
	{
	  subString = null;
        }
	if (subString == null) break;
      }
    }
    if (resString == null) resString = "";
    return (resString);
  }

    /*
     ** getResourceString
     *
     * @param key                  the String value contained within the resource bundle
     * @param locale               the Locale to be used to load the resource bundle (in order
     *                             to localize the returned String value
     *
     * @throws MissingResourceException
     *
     */
    public String getResourceString(String key, Locale locale) throws MissingResourceException {
        if (errorResources == null) {
            // errorResources is loaded in this locale only if no earlier call has loaded it
            // already.
            errorResources = ResourceBundle.getBundle("com.ibm.jsdt.main.MainManagerNLS", locale);
        }

        if (key == null || key.length() == 0)
            return("");

        if (rbname == null) {
            throw new MissingResourceException(errorResources.getString("NoResource"), errorResources.getString("NoneString"), key);
        }

        String resString = null;

        ResourceBundle resourcesLoc = null;
        // The bundle for the given locale is loaded on each call and never stored in resources.
        try{
            resourcesLoc = ResourceBundle.getBundle(rbname, locale);
        }
        catch (Exception e) {
            resourcesLoc = ResourceStringManager.getPropertyResourceBundle(rbname, locale);
        }

        try {
            resString = resourcesLoc.getString(key);
        } catch (MissingResourceException mre) {
            int i = 0;
            String subString = null;
            String tmpString = null;

            while (true) {
	        try{
	            tmpString = new String(key + i);
	            i++;
	            subString = resourcesLoc.getString(tmpString);
	            if (resString == null)
	                resString = new String(subString);
	            else
	                resString = resString + subString;
                }
                catch (MissingResourceException mre2){
		   subString = null;
		}
		if (subString == null) {
		    break;
		}
	    }
	}

	if (resString == null)
	    resString = "";
        return (resString);
    }

    /**
     * @param locale the Locale for the icon
     * @return the name of the icon file for this product
     **/
    private String getIcon(Locale locale) throws MissingResourceException {
        return (getLocalizedResourceString("product_icon", locale));
    }

    /**
     * @param locale the Locale for the overture
     * @return the name of the overture file for this product
     **/
    private String getOverture(Locale locale) throws MissingResourceException {
        return (getLocalizedResourceString("product_overture", locale));
    }

    /**
     * @param locale the Locale for the bitmap
     * @return the name of the bitmap file for this product
     **/
    private String getBitmap(Locale locale) throws MissingResourceException {
        return (getLocalizedResourceString("product_bitmap", locale));
    }

    /**
     * Looks up the string for the key in the bundle for the given locale,
     * returning an empty string if the key is missing.
     *
     * @parm key
     * @parm locale
     *
     */
    private String getLocalizedResourceString(String key, Locale locale) {
        // Unlike getResourceString, this does not join numbered parts; a missing key simply gives
        // "".
        if (errorResources == null) {
            errorResources = ResourceBundle.getBundle("com.ibm.jsdt.main.MainManagerNLS", Locale.getDefault());
        }

        if (key == null || key.length() == 0)
            return("");

        if (rbname == null) {
            throw new MissingResourceException(errorResources.getString("NoResource"), errorResources.getString("NoneString"), key);
        }

        String resString = null;

        ResourceBundle loc = null;
        try {
            loc = ResourceBundle.getBundle(rbname, locale);
        }
        catch (Exception e) {
            loc = ResourceStringManager.getPropertyResourceBundle(rbname, locale);
        }

        try{
            resString = loc.getString(key);
        }
        catch (MissingResourceException mre){
            resString = null;
        }
        if (resString == null)
            resString = "";
        return (resString);

    }

    /**
     * @return true if the specified description lies within the version range specified in this
     * description
     * @param desc the ProductDescription in question
     **/
    private boolean matchesInRange(ProductDescription desc){
        boolean answer = false;
        // This side holds a range, so desc must have an exact version inside it, with both bounds
        // inclusive. For example, with min 1.0 and max 2.0, desc 2.0 matches and 2.1 does not.
        // With no bounds set the answer is false.
        if (version == null) {
            if (versionMinimum != null) {
                if ((desc.version != null) && (versionMinimum.compareTo(desc.version) <= 0)) {
                    if (versionMaximum == null) {
                        answer = true;
                    } else {
                        if (versionMaximum.compareTo(desc.version) >= 0)
                            answer = true;
                    }
                }
            } else {
                if ((versionMaximum != null) && (desc.version != null)) {
                    if (versionMaximum.compareTo(desc.version) >= 0)
                        answer = true;
                }
            }
        } else {
            // Only reached from equals when at most one side has an exact version. If both had
            // one, the two calls would keep handing off to each other without end.
            answer = desc.matchesInRange(this);
        }
        return answer;
    }

    /**
     * Set the owning ProductModel for this ProductDescription.  Its variables take part in
     * the hash code, so resetHashCode should be called when they change.
     * @param owningProductModel
     */
    public void setProductModel(ProductModel owningProductModel){
      this.owningProductModel = owningProductModel;
    }

    /**
     * @return The owning ProductModel (model that contains this ProductDescription)
     *         or otherwise null.
     */
    public ProductModel getProductModel(){
      return(owningProductModel);
    }

    /**
     * Combine the names of all variables stored in the ProductDescription's
     * owning ProductModel, sorted by name, into one string.
     * If there is no owning ProductModel we return an empty string. The returned value here
     * is used to help differentiate one ProductDescription's value from another in cases
     * where other attributes of the ProductDescription are exactly the same. This method
     * returns what's in a "variableString", which is really a cache.  The cache must be
     * reset when the variables of its owning ProductModel have changed.
     *
     * @return the sorted variable names, concatenated.
     */
    private String getVariableString(){
      // Only variable names go in, not their values. They are sorted so the result does not depend
      // on map order; for example, {b, a} gives "ab". On an exception the text built so far is
      // still cached.
      if(variableString == null){
        StringBuffer stringBuffer = new StringBuffer();
        if(getProductModel() != null){
          try{
            //copy the variables so the sort works on a stable snapshot
            HashMap tempHash = new HashMap(getProductModel().getVariables());
            String[] keys = new String[tempHash.size()];
            int i = 0;
            for ( Iterator iterator = tempHash.keySet().iterator(); iterator.hasNext(); ){
              keys[i++] = (String)iterator.next();
            }
            Arrays.sort(keys);
            for ( int n = 0; n < keys.length; n++){
              stringBuffer.append(keys[n]);
            }
          } catch(Exception e){
            JSDTMessageLogger.logMessage("", e);
          }
        }
        variableString = stringBuffer.toString();
      }
      return variableString;
    }

    /**
     * Loads the named class, turning a ClassNotFoundException into a NoClassDefFoundError.
     *
     * @param className
     * @return Class
     */
     static Class classForName(String className)
    {
      // Turns a ClassNotFoundException into an Error, so callers do not have to catch a checked
      // exception.
      Class newClass = null;
      try
      {
        newClass = Class.forName(className);
    }
      catch (ClassNotFoundException cnfe)
      {
        throw new NoClassDefFoundError(cnfe.getMessage());
      }
      return(newClass);
    }

}
