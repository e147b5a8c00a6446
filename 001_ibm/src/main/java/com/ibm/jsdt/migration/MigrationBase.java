package com.ibm.jsdt.migration;

import com.ibm.jsdt.common.Base;
import com.ibm.jsdt.osaccess.OSDescription;
import com.ibm.jsdt.productdef.Suite;

import java.io.File;
import java.util.Iterator;
import java.util.Locale;
import java.util.Vector;

/**
 * Utility base class for dealing with serialized Suites. This class contains common utility
 * methods used by the Migrate utility and the Suite upgrade utilities. It loads the
 * MainManagerNLS resource bundle for display of messages.
 */
public abstract class MigrationBase extends Base {

    private final static String copyright = "(C) Copyright Examplesoft 2001, 2003. ";

    /**
     * Constructor for MigrationBase.
     */
    public MigrationBase() {
        super();
        // Every getResourceString call in the subclasses looks messages up in this bundle, so it
        // is set here, before any main method can log an error.
        setMainResources("com.ibm.jsdt.main.MainManagerNLS");
    }

    /**
     * Returns the configuration key (name of config as it appears in the tree, the ini file
     * ConfigurationTable hashtable keys, etc) based on the passed in configuration File.
     * 
     * @param suiteFile
     *            suite configuration file.
     * 
     * @return key in configuration tables/tree for the given suite file.
     */
    protected String getConfigurationKey(File suiteFile) {
        // The name only, without its directory, so the same file name in different folders gives
        // the same key.
        String key = suiteFile.getName();

        // Only a trailing ".ser" is cut. "payroll.ser" gives "payroll", "payroll.xml" stays
        // "payroll.xml", and "a.ser.ser" gives "a.ser". Keys read from ConfigurationsTable have to
        // match this form.
        if (key.endsWith(".ser")) { //$NON-NLS-1$
        	key = key.substring(0,key.lastIndexOf(".ser")); //$NON-NLS-1$
        }
        return key;
    }

    /**
     * Utility method to get list of OS names as a Vector for a given Suite.
     * 
     * @param suite
     *            The Suite we are interested in discovering the source OS for.
     * 
     * @return Vector of supported OS (OSDescription) names for the given Suite.
     */
    public static Vector getOSVector(Suite suite) {
        Vector osVector = new Vector(); //of String
        // The keys of getOss() are OSDescription objects. Only their names are kept, so callers
        // compare operating systems by name string.
        for (Iterator oss = suite.getOss().keySet().iterator(); oss.hasNext();) {
            OSDescription os = (OSDescription) oss.next();
            osVector.addElement(os.getName());
        }
        return osVector;
    }

    /**
     * Utility method to get supported languages (Locales) as a Vector for a given Suite.
     * 
     * @param suite
     *            The Suite we are interested in discovering the language for.
     * 
     * @return Vector of supported Locales for the given Suite.
     */
    public static Vector getLocalesVector(Suite suite) {
        Vector locales = new Vector(); //of Locale
        // Elements keep the iteration order of suite.getLocales().
        for (Iterator languages = suite.getLocales().iterator(); languages.hasNext();) {
            Locale locale = (Locale) languages.next();
            locales.addElement(locale);
        }
        return locales;
    }
}
