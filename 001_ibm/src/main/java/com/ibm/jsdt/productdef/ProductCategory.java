package com.ibm.jsdt.productdef;

import java.io.File;
import java.io.Serializable;
import java.text.Collator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

/**
* This class organizes products into categories
**/

public class ProductCategory implements Comparable, Serializable, Cannable {
    private static final String copyright="(C) Copyright Example Vendor 1999, 2005. ";

    static final long serialVersionUID = -8918206724315397525L;
    protected String nameKey;
    private Set data = new HashSet();
    private String rbname;
    /**
     * Transient bundles are null after deserialization and are reloaded on first use.
     */
    private transient ResourceBundle resources;
    private transient ResourceBundle errorResources;

    /**
     * Creates a product category
     * @param resourceBundle the base name of the resource bundle that contains the category name key
     * @param nameKey the category name key
     * @throws IllegalArgumentException
     **/
    public ProductCategory(String resourceBundle, String nameKey) throws IllegalArgumentException {
        // Both are required: nameKey drives hashCode and rbname drives the lookups.
        if (resourceBundle == null || nameKey == null)
                throw new IllegalArgumentException();

        this.rbname = resourceBundle;
        this.nameKey = nameKey;
    }

    /**
     * Returns true if o and this are the same
     * @param o the object to compare
     * @returns true if o is the same as this, o is a ProductCategory and they are the same.  Compares the name keys to determine sameness.
     **/
    public boolean equals(Object o) {
        boolean isSame = false;
        // Equality rests only on the name key, so categories with the same key are equal
        // even if their bundles differ.
        if (o != null && o instanceof ProductCategory)
            isSame = nameKey.equals(((ProductCategory) o).nameKey);
        return isSame;
    }

    /**
     * @return the hash code for this object
     **/
    public int hashCode() {
        return nameKey.hashCode();
    }

    /**
     * @return -1, 0 or 1 depending on where this object exists in a sort order
     * @param o the object to compare this to
     * @throws ClassCastException
     **/
    public int compareTo(Object o) throws ClassCastException {
        if (o == null || !(o instanceof ProductCategory))
                throw new ClassCastException();

        int comparator = 0;
        // Equal categories return 0 without loading their names. Otherwise the order follows the
        // localized names under the default-locale Collator, so distinct keys with the same
        // display name also give 0.
        if (o != this && !this.equals(o))
                comparator = Collator.getInstance().compare(this.getName(), ((ProductCategory)o).getName());

        return comparator;
    }

    /**
     * @return the name key for this category
     **/
    public String getNameKey()
    {
        return(this.nameKey);
    }


    /**
     * @return the name of this category
     **/
    public String getName()
    {
        return (getResourceString(nameKey));
    }

    /**
     * @param product the product description to add to this category
     **/
    void addProduct(ProductDescription product) {
        data.add(product);
    }

    /**
     * @param product the product description to be removed from this category
     **/
    void removeProduct(ProductDescription product) {
        data.remove(product);
    }

    /**
     * @return a collection containing the product descriptions in this category
     **/
    public SortedSet getProducts() {
        // Returns a new set sorted by ProductDescription.compareTo, so changing it does not affect
        // this category.
        return new TreeSet(data);
    }

    /**
     * @param product the product to check for existence in this category
     * @return true if product is in this category
     **/
    public boolean contains(ProductDescription product) {
        return data.contains(product);
    }

    /**
     * @return a Map containing all the resource files needed for this category
     * in the specified locales.  Keys are names of the files (files that don't exist will not exist in the returned Map)
     * and values are File objects for that file.
     * @param locales a Set containing the Locales supported.
     **/
    public Map getResourceFiles( Set locales ) {
        // format rb for this category
        String category = rbname.replace('.', '/');
        // Dots in the bundle name become path separators, for example a.b.Res becomes a/b/Res,
        // resolved against the working directory.
        Map files = new HashMap();
        Iterator locI = locales.iterator();
        Locale loc;
        File file;

        while( locI.hasNext() ) {
            loc = (Locale)locI.next();

            // For each locale, only the first existing candidate is taken, in this order:
            // lang_country.class, lang.class, lang_country.properties, lang.properties. For
            // example, en_US tries Res_en_US.class first.
            file = new File(category + "_" + loc.getLanguage() + "_" + loc.getCountry() + ".class");
            if (file.exists()) {
                files.put(file.toString(), file);
            }
            else {
                file = new File(category + "_" + loc.getLanguage() + ".class");
                if (file.exists()) {
                    files.put(file.toString(), file);
                }
                else {
                    file = new File(category + "_" + loc.getLanguage() + "_" + loc.getCountry() + ".properties");
                    if (file.exists()) {
                        files.put(file.toString(), file);
                    }
                    else {
                        file = new File(category + "_" + loc.getLanguage() + ".properties");
                        if (file.exists())
                            files.put(file.toString(), file);
                        }
                    }
                }
            }

            // The base bundle is added once, outside the locale loop, with a class file preferred
            // over a properties file.
            file = new File(category + ".class");
            if (file.exists()) {
                files.put(file.toString(), file);
            }
            else {
                file = new File(category + ".properties");
                if (file.exists())
                    files.put(file.toString(), file);
                }

            return files;
        }

    /**
     * @return the resource bundle name
     **/
    public String getResourceBundleName()  {
        return rbname;
    }

    /**
     * Looks up the string for the key.  If the key is missing, the values of the
     * numbered keys key0, key1, ... are concatenated until one is missing.
     *
     * @throws    MissingResourceException
     *
     */
    protected String getResourceString(String resourceKey) throws MissingResourceException {

        String key = resourceKey;

        if ( errorResources == null ) errorResources = ResourceBundle.getBundle("com.ibm.jsdt.main.MainManagerNLS", Locale.getDefault());

        // An empty key returns "" without loading the product bundle.
        if (key == null || key.length() == 0)
            return("");

        if (rbname==null)
            	throw new MissingResourceException(errorResources.getString("NoResource"), errorResources.getString("NoneString"), key);

        // The bundle is cached for the default locale at first lookup. Later changes to the
        // default locale are not picked up.
        if (resources == null)
            resources = ResourceBundle.getBundle(rbname, Locale.getDefault());

        String resString = null;

        try {
            resString = resources.getString(key);
        } catch (MissingResourceException mre) {
            // Numbered parts are joined up to the first gap. For example, if "d" is missing and
            // d0="A", d1="B" and d2 is absent, the result is "AB". If d0 is absent the result is
            // "".
            int i = 0;
            String subString = null;
            String tmpString = null;

            while (true) {
	        try{
                tmpString = new String(key + i);
                i++;
                subString = resources.getString(tmpString);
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
}
