/*
 * Reads a suite's texts, image file names and version from a resource bundle named at
 * construction, and collects the bundle and image files that exist for a set of locales. The
 * public string getters go through getResourceString. It loads the default-locale bundle once into
 * the transient resources field, then falls back to numbered split keys and then to a shared
 * message bundle. Per-locale lookups use getLocalizedResourceString instead. Only rbname, version
 * and the SBS flag are serialized, so after deserialization both bundles are loaded again on first
 * use. Equality, hashing and ordering all rest on the display text built by toString.
 */
package com.ibm.jsdt.productdef;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.JSDTMessageLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.Serializable;
import java.text.Collator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;
import java.util.Set;

public class SuiteDescription implements Serializable, Comparable, Cannable {
    private boolean SBSSuite = false;

    private static final String copyright = "(C) Copyright Example Vendor 1999, 2005. ";
    private static final long serialVersionUID = 8535162376262189919L;


    private transient ResourceBundle resources;
    private transient ResourceBundle errorResources;

    private String rbname;
    private VersionModel version;

    /**
     * A null name is rejected before any lookup. The suite_version text is parsed only when it is
     * non-empty. A parse failure is ignored and leaves version null, so toString omits the version
     * and getVersion returns a default model.
     */
    public SuiteDescription(String bundle) throws IllegalArgumentException {
        if (bundle == null) {
            throw new IllegalArgumentException();
        }
        rbname = bundle;
        String suiteVersionStr = getResourceString("suite_version");
        if (suiteVersionStr.compareTo("") != 0) {
            try {
                setVersion(new VersionModel(suiteVersionStr));
            } catch (Exception e) {
            }
        }
    }


    /**
     * Adds a single space between title and version only when both are present. Title "Suite" with
     * a version printing "2.1" gives "Suite 2.1", an empty title gives "2.1", and no version gives
     * just "Suite".
     */
    public String toString() {
        String suiteElementTitle = getTitle();

        if (suiteElementTitle.length() > 0 && version != null) {
            suiteElementTitle += " ";
        }

        if (version != null) {
            suiteElementTitle += version;
        }

        return suiteElementTitle;
    }

    /**
     * Objects with the same display text and the same bundle name are equal.
     */
    public boolean equals(Object thatObject) {
        // Two descriptions of the same bundle differ when only one has a version set, because the
        // version is part of the display text.
        return (thatObject != null && thatObject instanceof SuiteDescription) && toString().equals(thatObject.toString())
                && rbname.equals(((SuiteDescription) thatObject).rbname);
    }

    /**
     * Hashes the display text followed by the bundle name, the same two values equals compares, so
     * equal objects get equal hashes.
     */
    public int hashCode() {
        return new StringBuffer(toString()).append(rbname).toString().hashCode();
    }

    /**
     * Null or a non-SuiteDescription argument throws ClassCastException. Unequal objects are
     * ordered on display text by the default locale's Collator, which follows that locale's rules
     * for case and accents rather than char codes.
     */
    public int compareTo(Object thatObject) throws ClassCastException {
        if (thatObject == null || !(thatObject instanceof SuiteDescription)) {
            throw new ClassCastException();
        }

        if (thatObject == this || this.equals(thatObject)) {
            return 0;
        }

        return Collator.getInstance().compare(toString(), thatObject.toString());
    }


    public String getHardPrerequisitePrompt() {
        return getResourceString("suite_hard_prerequisite_prompt");
    }

    public String getSoftPrerequisitePrompt() {
        return getResourceString("suite_soft_prerequisite_prompt");
    }

    public String getConflictPrompt() {
        return getResourceString("suite_selection_conflict_prompt");
    }

    public String getDependentsPrompt() {
        return getResourceString("suite_deselect_dependents_prompt");
    }

    public String getRemDependentsPrompt() {
        return getResourceString("suite_remove_dependents_prompt");
    }

    public String getHardCapabilityPrompt() {
        return getResourceString("suite_hard_capability_prompt");
    }

    public String getSoftCapabilityPrompt() {
        return getResourceString("suite_soft_capability_prompt");
    }

    public String getDeployerTitle() {
        return getResourceString("suite_deployer_title");
    }

    public boolean isSBSSuite() {
        return SBSSuite;
    }

    public void setSBSSuite(boolean b) {
        SBSSuite = b;
    }

    public String getAboutHelpText() {
        return getResourceString("suite_about_help_text");
    }


    public void setVersion(VersionModel v) {
        version = v;
    }

    public String getTitle() throws MissingResourceException {
        return getResourceString("suite_title");
    }

    public String getShortDescription() throws MissingResourceException {
        return getResourceString("suite_short_description");
    }

    public String getLongDescription() throws MissingResourceException {
        return getResourceString("suite_long_description");
    }

    public String getCopyright() throws MissingResourceException {
        return getResourceString("suite_copyright");
    }

    public String getAbout() throws MissingResourceException {
        return getResourceString("suite_about");
    }

    public String getLicense() throws MissingResourceException {
        return getResourceString("suite_license");
    }

    public String getSplash() throws MissingResourceException {
        return getResourceString("suite_splash");
    }

    public String getWelcomeScreenImage() throws MissingResourceException {
        return getResourceString("welcome_screen_image");
    }

    public String getIcon() throws MissingResourceException {
        return getResourceString("suite_icon");
    }

    public String getOverture() throws MissingResourceException {
        return getResourceString("suite_overture");
    }

    /**
     * Never returns null. With no version set, each call makes a new default VersionModel and does
     * not store it.
     */
    public VersionModel getVersion() {
        if (version == null) {
            return new VersionModel();
        }
        return version;
    }

    /**
     * Returns a map from path string to File for each bundle and image file that exists. Relative
     * paths resolve against the working directory. Because the path string is the key, a file
     * found for several locales appears only once.
     */
    public Map getResourceFiles(Set locales) {

        File f;

        String basename = rbname.replace('.', '/');

        Map fileList = new HashMap();
        // For each locale, only the most specific bundle file found is added. For bundle "a.b.Res"
        // and Locale fr_CA the probes are a/b/Res_fr_CA.class, a/b/Res_fr.class,
        // a/b/Res_fr_CA.properties and a/b/Res_fr.properties, in that order.
        for (Iterator li = locales.iterator(); li.hasNext();) {
            Locale l = (Locale) li.next();

            f = new File(new StringBuffer().append(basename).append("_").append(l.getLanguage()).append("_").append(l.getCountry()).append(".class").toString());
            if (f.exists()) {
                fileList.put(f.toString(), f);
            } else {
                f = new File(new StringBuffer().append(basename).append("_").append(l.getLanguage()).append(".class").toString());
                if (f.exists()) {
                    fileList.put(f.toString(), f);
                } else {
                    f = new File(new StringBuffer().append(basename).append("_").append(l.getLanguage()).append("_").append(l.getCountry()).append(".properties").toString());
                    if (f.exists()) {
                        fileList.put(f.toString(), f);
                    } else {
                        f = new File(new StringBuffer().append(basename).append("_").append(l.getLanguage()).append(".properties").toString());
                        if (f.exists()) fileList.put(f.toString(), f);
                    }
                }
            }

            // These file names are read from that locale's own bundle, so each locale can name
            // different image and text files.
            f = new File(getIcon(l));
            if (f.exists()) {
                fileList.put(f.toString(), f);
            }

            f = new File(getSplash(l));
            if (f.exists()) {
                fileList.put(f.toString(), f);
            }

            f = new File(getWelcomeScreenImage(l));
            if (f.exists()) {
                fileList.put(f.toString(), f);
            }

            f = new File(getOverture(l));
            if (f.exists()) {
                fileList.put(f.toString(), f);
            }

            f = new File(getAbout(l));
            if (f.exists()) {
                fileList.put(f.toString(), f);
            }

        }

        // The base bundle is added once, preferring the .class file over .properties. The file
        // names that follow come from the default-locale bundle.
        f = new File(new StringBuffer().append(basename).append(".class").toString());
        if (f.exists()) {
            fileList.put(f.toString(), f);
        } else {
            f = new File(new StringBuffer().append(basename).append(".properties").toString());
            if (f.exists()) fileList.put(f.toString(), f);
        }

        f = new File(getIcon());
        if (f.exists()) {
            fileList.put(f.toString(), f);
        }

        f = new File(getSplash());
        if (f.exists()) {
            fileList.put(f.toString(), f);
        }

        f = new File(getWelcomeScreenImage());
        if (f.exists()) {
            fileList.put(f.toString(), f);
        }

        f = new File(getOverture());
        if (f.exists()) {
            fileList.put(f.toString(), f);
        }

        f = new File(getAbout());
        if (f.exists()) {
            fileList.put(f.toString(), f);
        }

        return fileList;
    }

    public String getBundleName() {
        return rbname;
    }

    /**
     * Loads the bundle as a properties file under the JSDT parent directory. The directory string
     * is joined to the bundle path with no separator added, so "a.b.Res" becomes
     * "a/b/Res.properties" appended directly to it. A failure is logged and leaves resources as it
     * was.
     */
    protected void reloadResources() {
        try {
            File f = new File(new StringBuffer().append(BeanUtils.getJsdtParentDir()).append(rbname.replace('.', '/')).append(".properties").toString());
            FileInputStream fis = new FileInputStream(new File(f.toString()));
            try {
                resources = new PropertyResourceBundle(fis);
            } finally {
                fis.close();
            }
        } catch (Exception e) {
            JSDTMessageLogger.logMessage("", e);
        }
    }

    /**
     * Returns the value for resName, or "" for a null or empty name. The message bundle is loaded
     * first because both the missing-bundle exception text and the final fallback read from it.
     */
    private String getResourceString(String resName) throws MissingResourceException {
        if (errorResources == null) {
            errorResources = ResourceBundle.getBundle("com.ibm.jsdt.main.MainManagerNLS", Locale.getDefault());
        }

        if (resName == null || resName.length() == 0) {
            return "";
        }

        if (rbname == null) {
            throw new MissingResourceException(errorResources.getString("NoResource"), errorResources.getString("NoneString"), resName);
        }

        // fall back to the properties file on disk if the bundle cannot be loaded
        if (resources == null) {
            // The bundle is cached for the default locale in effect at first use; a later change
            // to the default locale does not reload it.
            try {
                resources = ResourceBundle.getBundle(rbname, Locale.getDefault());
            } catch (Exception e) {
                reloadResources();
            }
        }

        String result = null;
        try {
            result = resources.getString(resName);
        } catch (MissingResourceException e) {
            // the value may be split over numbered keys: resName0, resName1, ...
            int i = 0;
            String s = null;
            // Parts are joined from index 0 up to the first missing index. With suite_license0="A"
            // and suite_license1="B" but no suite_license2, the result is "AB". If suite_license0
            // is missing, nothing is read, even when suite_license1 exists.
            do {
                try {
                    String key = new String(new StringBuffer().append(resName).append(i++).toString());
                    s = resources.getString(key);
                    if (result == null) {
                        result = new String(s);
                    } else {
                        result += s;
                    }
                } catch (MissingResourceException e2) {
                    s = null;
                }
            } while (s != null);
        }
        // A key found nowhere in the suite bundle falls back to the message bundle, and then to
        // "".
        if (result == null) {
            try {
                result = errorResources.getString(resName);
            } catch (MissingResourceException e) {
                // No default resource found
                result = "";
            }
        }

        return result;
    }


    private String getSplash(Locale l) {
        return getLocalizedResourceString("suite_splash", l);
    }

    private String getWelcomeScreenImage(Locale l) {
        return getLocalizedResourceString("welcome_screen_image", l);
    }

    private String getIcon(Locale l) {
        return getLocalizedResourceString("suite_icon", l);
    }

    private String getOverture(Locale l) throws MissingResourceException {
        return getLocalizedResourceString("suite_overture", l);
    }

    private String getAbout(Locale l) throws MissingResourceException {
        return getLocalizedResourceString("suite_about", l);
    }

    /**
     * Unlike getResourceString, this looks the key up only in the bundle for the given locale. It
     * uses no numbered parts, no message-bundle fallback and no disk reload. If no bundle for
     * rbname can be found, ResourceBundle.getBundle throws MissingResourceException, and that
     * exception is not caught here.
     */
    private String getLocalizedResourceString(String resName, Locale l) throws MissingResourceException {
        if (errorResources == null) {
            errorResources = ResourceBundle.getBundle("com.ibm.jsdt.main.MainManagerNLS", Locale.getDefault());
        }

        if (resName == null || resName.length() == 0) {
            return "";
        }

        if (rbname == null) {
            throw new MissingResourceException(errorResources.getString("NoResource"), errorResources.getString("NoneString"), resName);
        }

        // getBundle may fall back to a less specific bundle, such as the base one, when nothing
        // exists for this locale.
        ResourceBundle res = ResourceBundle.getBundle(rbname, l);

        String result = null;
        try {
            result = res.getString(resName);
        } catch (MissingResourceException e) {
        }

        // a missing key yields an empty string
        if (result == null) {
            result = "";
        }

        return result;
    }
}
