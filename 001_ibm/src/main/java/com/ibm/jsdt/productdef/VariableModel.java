package com.ibm.jsdt.productdef;

import com.ibm.jsdt.common.Base;
import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.common.JSDTOptionPane;
import com.ibm.jsdt.common.ResourceStringManager;
import com.ibm.jsdt.common.TraceLogger;
import com.ibm.jsdt.expressions.Conditional;
import com.ibm.jsdt.expressions.EvaluationContext;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.task.InstallTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.PrintStream;
import java.io.Serializable;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.Vector;

public abstract class VariableModel implements Serializable, Cannable, Cloneable, VariableChangedListener,
        CustomValidationInformationProvider {

    private static final String copyright = "(C) Copyright IBM Corporation 1999, 2005. "; //$NON-NLS-1$

    private static final long serialVersionUID = -1908547274536936505L;

    protected String identifier;

    protected String rbname;

    protected Set customValidatorNames = new HashSet();

    /**
     * Transient, so it is empty after deserialization. getCustomValidatorInstances recreates it
     * from customValidatorNames.
     */
    protected transient Map customValidatorInstances;

    protected Set validators = new HashSet();

    /**
     * Transient fields are null after deserialization. Their getters create them again on demand.
     */
    private transient HashSet variableChangedListeners = new HashSet();

    private transient ResourceBundle resources;

    private transient ResourceBundle errorResources;

    private SharedVariableModel sharedAs = null;

    private Vector sharedLinkages = null;

    private boolean hidden = false;

    private boolean readonly = false;

    private boolean isAdvanced = false;

    private boolean madeVisibleThoughHidden = false;

    protected String errorString = "";  //$NON-NLS-1$

    private transient VariablePresentation variablePresentation = null;

    private boolean required;

    /**
     * Holds value of property serializerVersion.
     */
    private String serializerVersion;

    private transient String displayName;

    /**
     * Transient: the product's definitions (a set hashed by identifier) and this field would
     * otherwise refer to each other while they are read back. The product sets it again.
     */
    private transient ProductModel productModel;

    private LinkedHashMap<String, Conditional> defaultValueOverrides;

    private transient InstallTask task;

    private transient Base base;

    /**
     * Both values must be non-empty. hashCode, equals and the rbname substring calls rely on them
     * being non-null.
     */
    public VariableModel(String identifier, String rbname) throws IllegalArgumentException {
        if (identifier == null || identifier.length() < 1 || rbname == null || rbname.length() < 1) {
            throw new IllegalArgumentException();
        }
        this.identifier = identifier;
        this.rbname = rbname;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof VariableModel)) {
            return false;
        }
        return identifier.equals(((VariableModel) o).getIdentifier());
    }

    @Override
    public Object clone() {
        VariableModel result = null;
        try {
            result = (VariableModel) super.clone();
            // The linkage vector and validator sets are copied so the clone can change them
            // independently. Other fields are shared with the original.
            result.sharedLinkages = (Vector) getSharedLinkages().clone();
            result.validators = (HashSet) ((HashSet) getValidators()).clone();
            result.customValidatorNames = (HashSet) ((HashSet) getCustomValidatorNames()).clone();
        } catch (CloneNotSupportedException e) {
        }
        return result;
    }

    @Override
    public int hashCode() {
        return identifier.hashCode();
    }

    public boolean validate(Object v, boolean reportError) {
        
        return validate(v, reportError, null);
    }
    
    public boolean validate(Object v, boolean reportError, String displayName) {
        errorString = "";  //$NON-NLS-1$
        String vs;
        // A null value is reported to listeners as an empty string.
        if (v == null) {
            vs = new String(""); //$NON-NLS-1$
        } else {
            vs = v.toString();
        }
        VariableChangedEvent vce = new VariableChangedEvent(this, vs);

        errorString = getValidationError(v, vce, displayName);
        // Messages may hold a {0} for the name of the variable.
        errorString = getDisplayableErrorString(errorString);

        if (errorString == null || errorString.compareTo("") == 0) {  //$NON-NLS-1$
            //Validation succeded.
            getSuperModel().valueChanged(vce);
            return true;
        } else {
            //For shared models, substitute the label for the last "null" placeholder.
            if (isShared() && errorString.lastIndexOf("null") >= 0) {  //$NON-NLS-1$
                String s;
                s = errorString.substring(0, errorString.lastIndexOf("null"));  //$NON-NLS-1$
                s += getLabelText().equals("") ? getIdentifier() : getLabelText();  //$NON-NLS-1$
                // The 4 is the length of "null", so the text after the placeholder is kept.
                s += errorString.substring(errorString.lastIndexOf("null") + 4);  //$NON-NLS-1$
                errorString = s;
            }
            boolean showDefaultErrorMessage = true;
            if (reportError) {
                // While the deployer is running, a dialog is shown and the default display of the
                // logged message is turned off, so the user is not told twice.
                if (MainManager.getMainManager().isDeployerRunning()) {
                    showDefaultErrorMessage = false;
                    JSDTOptionPane.showNarrowOptionPane(MainManager.getMainManager().getDeployerManager().getDeployerWizardController().getDialog(), MainManager.getMainManager().getResourceString("Invalid Parameter"),
                            MainManager.getMainManager().getResourceString("Invalid Parameter Title"),
                            0, 100);
                }
                JSDTMessageLogger.logMessage(identifier + " " + errorString, showDefaultErrorMessage, showDefaultErrorMessage, null, -1);  //$NON-NLS-1$
            }
            // Listeners on the super model are notified with the event whether the value passed or
            // failed.
            getSuperModel().valueChanged(vce);
            return false;
        }
    }

    /**
     * Validates the value without telling any listener.
     * @return the error message, null or "" if the value is valid
     */
    private String getValidationError(Object v, VariableChangedEvent vce, String displayName) {
        String error = getSuperModel().doValidate(v, vce, displayName);

        // Only run the custom validators if the basic validation passed.
        if (error == null || error.compareTo("") == 0) {
            //Check if the user defined any custom validation.
            //Supports a def file with just the old validators as well as
            //a def file that has just the new validator.            
            Iterator iterator1 = getSuperModel().getCustomValidatorInstances().iterator();
            Iterator iterator2 = getSuperModel().getValidators().iterator();

            // Stops at the first validator that returns a non-empty message. A validator that
            // throws is logged and skipped, and the next one still runs.
            while (((error == null) || (error.length() == 0)) && (iterator1.hasNext() || iterator2.hasNext())) {
                try {

                    //If there is a custom validator instance, prefer to use it.
                    //The old validators are only invoked once no instance remains.
                    CustomValidator customValidator = null;
                    // All custom validator instances run before any of the older validators, so a
                    // def file may use either kind or both.
                    if (iterator1.hasNext()) {
                        customValidator = (CustomValidator) iterator1.next();
                    } else {
                        customValidator = (CustomValidator) iterator2.next();
                    }
                    
                    error = customValidator.validate(v);

                } catch (Throwable t) {
                    JSDTMessageLogger.logMessage(t.toString());
                    TraceLogger.getInstance().trace(t);
                }
            }
        }
        return error;
    }

    /**
     * Validates a prospective value of this variable. Nothing is told of the value.
     * @param v the value
     * @return null if the value is valid, else the error message, in which a {0} stands for the name of the variable
     *         (see {@link #getDisplayableErrorString(String)})
     */
    public String validate(Object v) {
        String error = getValidationError(v, new VariableChangedEvent(this, v == null ? "" : v.toString()), null); //$NON-NLS-1$
        return (error == null || error.length() == 0) ? null : error;
    }

    /* 
     * @see com.ibm.jsdt.productdef.CustomValidationInformationProvider#getValidationRulesMessage(java.lang.Object)
     */
    public String getValidationRulesMessage(Object v) {
        StringBuffer validationRules = new StringBuffer();

        if ( isValueRequired() ) {
            validationRules.append(MainManager.getMainManager().getResourceString("Valid Information Required"));  //$NON-NLS-1$
            validationRules.append("<br><br>"); //$NON-NLS-1$
        }

        // Returns null, not "", when there is nothing to report. Callers test for null.
        return validationRules.length() > 0 ? validationRules.toString() : null;
    }

    /**
     * Validates a value; variables may change the value of the event (for example to upper case).
     * By default the value is validated by {@link #doValidate(Object, Locale)}.
     * @return the error message, "" if the value is valid
     */
    protected String doValidate(Object v, VariableChangedEvent vce) {
        String error = doValidate(v, (Locale) null);
        return error == null ? "" : error; //$NON-NLS-1$
    }

    /**
     * Validates a value of this variable.
     * @param v the value
     * @param locale the locale of the messages, null for the default
     * @return the error message, null if the value is valid
     */
    protected String doValidate(Object v, Locale locale) {
        return null;
    }

    /**
     * Validate overloaded method with the added parameter displayName.
     * @param v
     * @param vce
     * @param displayName, the name display for this variable, 
     *                     some time it maybe not the value of variable.
     * @return
     */
    protected String doValidate(Object v, VariableChangedEvent vce, String displayName) {
        // Stored before delegating so subclasses can build messages with the display name.
        setDisplayName(displayName);
        return doValidate(v, vce);
    }
    
    public String getErrorString() {
        // Never returns null, so callers can test the length directly.
        if (errorString == null) {
        	errorString = ""; //$NON-NLS-1$
        }
        return errorString;
    }

    /**
     * @return A set of class names that describe any custom validators; empty if there are none.
     * <p>
     * Only String class names are returned to avoid classloader problems.
     */
    public Set getCustomValidatorNames() {
        // Lazily created so models deserialized without this field still return a set.
        if (customValidatorNames == null) {
            customValidatorNames = new HashSet();
        }
        return customValidatorNames;
    }

    public Map getCustomValidatorInstanceMap() {
        if (customValidatorInstances == null) {
            customValidatorInstances = new LinkedHashMap();
        }
        return customValidatorInstances;
    }

    /**
     * @return A set of CustomValidator instances to be used to validate all changes.
     * <p>
     * The set of CustomValidator instances will be generated on demand from the set
     * of known CustomValidator class names.
     */
    public Collection getCustomValidatorInstances() {
        //Create the CustomValidator instances when the names and instances are out of step.
        if (getCustomValidatorInstanceMap().size() != getCustomValidatorNames().size()) {
            //Must create instances. Use the variable rb name to do so.
            String partitionIdentifier = rbname.substring(rbname.lastIndexOf('.') + 1);
            Iterator i = getCustomValidatorNames().iterator();
            while (i.hasNext()) {
                //Keyed by class name, so each class has a single instance.
                String clsName = (String) i.next();
                try {
                    CustomValidator cv = (CustomValidator) PartitionedClassLoaderManager.getInstance().getClassLoader(partitionIdentifier)
                            .loadClass(clsName).newInstance();

                    // Keyed by class name, so a rebuild overwrites existing entries rather than
                    // adding duplicates.
                    getCustomValidatorInstanceMap().put(clsName, cv);
                } catch (Throwable t) {
                    JSDTMessageLogger.logMessage(t.toString());
                    TraceLogger.getInstance().trace(t.toString());
                }
            }
        }

        return getCustomValidatorInstanceMap().values();
    }

    /**
     * @return A set of CustomValidator instances to be used to validate all changes.
     */
    public Set getValidators() {
        if (validators == null) {
            validators = new HashSet();
        }
        return validators;
    }

    /**
     * Add the class name of the CustomValidator class to the set of these 
     * that will provide CustomValidator services for this VariableModel.
     * Also adding the instantiated custom validator to the internal map.
     * 
     * @param theCustomValidator
     */
    public void addCustomValidator(CustomValidator theCustomValidator) {
        // Adds the name and the instance together so the two stay the same size and no reload is
        // triggered.
        getCustomValidatorNames().add(theCustomValidator.getClass().getName());
        getCustomValidatorInstanceMap().put(theCustomValidator.getClass().getName(), theCustomValidator);
    }

    /**
     * Add the CustomValidator instance to the set of validators
     * for this VariableModel.
     * 
     * @param theCustomValidator
     */
    public void addValidator(CustomValidator theCustomValidator) {
        getValidators().add(theCustomValidator);
    }

    /**
     * Remove all CustomValidators from this VariableModel.
     */
    public void removeCustomValidators() {
        // Names and instances are cleared together for the same reason.
        getCustomValidatorNames().clear();
        getCustomValidatorInstanceMap().clear();
    }

    /**
     * Remove all validators from this VariableModel.
     */
    public void removeValidators() {
        getValidators().clear();
    }

    public abstract VariablePresentation getNewPresentation(Object initialValueToUse);

    public synchronized void addVariableChangedListener(VariableChangedListener l) {
        getVariableChangedListeners().add(l);
    }

    protected HashSet getVariableChangedListeners() {
        if (variableChangedListeners == null) {
            variableChangedListeners = new HashSet();
        }
        return variableChangedListeners;
    }

    private void setVariableChangedListeners(HashSet vcls) {
        variableChangedListeners = vcls;
    }

    public synchronized void removeVariableChangedListener(VariableChangedListener l) {
        getVariableChangedListeners().remove(l);
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getHelpText() {
        return getHelpText(null);
    }

    public String getLabelText() {
        return getLabelText(null);
    }

    public String getLabelText(int column) {
        return getLabelText(null, column);
    }

    public int getLabelTextCount() {
        return 1;
    }

    public String getHelpText(Locale locale) {
        return getResourceString("var_" + identifier + "_help_text", locale); //$NON-NLS-1$ //$NON-NLS-2$
    }

    public String getLabelText(Locale locale) {
        return getLabelText(locale, 0);
    }

    /**
     * @param locale the locale, null for the default
     * @param column the index of the label, for variables with several labels
     * @return the label text, marked with "* " when a value is required
     */
    protected String getLabelText(Locale locale, int column) {
        String label = getResourceString("var_" + identifier + "_label_text", locale); //$NON-NLS-1$ //$NON-NLS-2$
        if ((isShared() && getSharedAs().isValueRequired()) || (!isShared() && isValueRequired())) {
            label = "* " + label; //$NON-NLS-1$
        }
        return label;
    }

    /**
     * @param markRequired true to mark the label with "* " when a value is required
     * @return the label text
     */
    public String getLabelText(boolean markRequired) {
        return markRequired ? getLabelText() : getResourceString("var_" + identifier + "_label_text", null); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /**
     * @return the name of this variable as it stands in error messages: its label as plain text, else its identifier
     */
    public String getVariableNameForErrorSubstitution() {
        String name = getLabelText(false).replaceAll("<[^>]*>", "").trim(); //$NON-NLS-1$ //$NON-NLS-2$
        return name.length() == 0 ? getIdentifier() : name;
    }

    /**
     * @param error an error message of {@link #validate(Object)}
     * @return the message with the name of this variable in place of {0}
     */
    public String getDisplayableErrorString(String error) {
        if (error == null) {
            return ""; //$NON-NLS-1$
        }
        return error.replace("{0}", getDisplayName() != null ? getDisplayName() : getVariableNameForErrorSubstitution()); //$NON-NLS-1$
    }

    public String getResourceName() {
        return rbname;
    }

    /**
     * Verify that this VariableModel is sane. The intent is to invoke this method 
     * during conversion of def files to new formats, or to verify the construction
     * of def files at creation time.
     * 
     * Custom verification can also be performed using any custom validators.
     */
    public abstract boolean verify(Set localesNeeded);

    /**
     * Return a set of Files containing all needed resources for the locales specified.
     * This will be the rb classes or properties file: for each locale the most specific
     * existing message file (class before properties, language_country before language),
     * plus the base class or properties file, plus any custom validator class files.
     */
    public Map getResourceFiles(Set localesRequested) {
        String baseName = rbname.replace('.', '/');
        Map resourceFileList = new HashMap();
        Iterator i = localesRequested.iterator();
        // For each locale only the first existing file is taken, in this order: language_country
        // class, language class, language_country properties, language properties. Keys are file
        // paths, so locales that resolve to the same file add it only once.
        while (i.hasNext()) {
            Locale aLocale = (Locale) i.next();
            // For example, baseName "com/x/Vars" with Locale fr_CA gives "com/x/Vars_fr_CA.class".
            File aFile = new File(baseName + '_' + aLocale.getLanguage() + '_' + aLocale.getCountry() + ".class");  //$NON-NLS-1$
            if (aFile.exists()) {
                resourceFileList.put(aFile.toString(), aFile);
                continue;
            }
            aFile = new File(baseName + '_' + aLocale.getLanguage() + ".class"); //$NON-NLS-1$
            if (aFile.exists()) {
                resourceFileList.put(aFile.toString(), aFile);
                continue;
            }
            aFile = new File(baseName + '_' + aLocale.getLanguage() + '_' + aLocale.getCountry() + ".properties"); //$NON-NLS-1$
            if (aFile.exists()) {
                resourceFileList.put(aFile.toString(), aFile);
                continue;
            }
            aFile = new File(baseName + '_' + aLocale.getLanguage() + ".properties"); //$NON-NLS-1$
            if (aFile.exists()) {
                resourceFileList.put(aFile.toString(), aFile);
                continue;
            }
        }
        //Need to get the common class or properties file also.
        File aFile = null;
        // The base class is preferred, and the base properties file is added only when no base
        // class exists.
        aFile = new File(baseName + ".class");  //$NON-NLS-1$
        if (aFile.exists()) {
            resourceFileList.put(aFile.toString(), aFile);
        } else {
            aFile = new File(baseName + ".properties"); //$NON-NLS-1$
            if (aFile.exists()) {
                resourceFileList.put(aFile.toString(), aFile);
            }
        }

        //Important step here!
        //The following adds any CustomValidator class file to the resource map for packaging. The keys
        //have the form externalSupportJars/resourceName/package/path/ClassName.class.
        Iterator customValidatorIterator = getCustomValidatorInstances().iterator();

        while (customValidatorIterator.hasNext()) {
            Object validatorInstanceObject = customValidatorIterator.next();
            String validatorClassName = validatorInstanceObject.getClass().getName();

            final String resourceName = rbname.substring(rbname.lastIndexOf('.') + 1);
            String aJarFileName = "externalSupportJars/" + resourceName + "/";  //$NON-NLS-1$  //$NON-NLS-2$
            String classFilePath = validatorClassName.replace('.', '/') + ".class";  //$NON-NLS-1$
            // For example, rbname "com.x.Vars" and validator "com.y.Check" give the key
            // "externalSupportJars/Vars/com/y/Check.class".
            aJarFileName += classFilePath;

            //Now add a File to the JarFile for the definition file.
            try {
                String classToLoadNameFor = classFilePath;

                if (classToLoadNameFor.lastIndexOf('/') != -1) {
                    classToLoadNameFor = classToLoadNameFor.substring(classToLoadNameFor.lastIndexOf('/') + 1);
                }

                // Class.getResource resolves a simple name relative to the class's own package, so
                // only "Check.class" is passed.
                URL theClassesURL = validatorInstanceObject.getClass().getResource(classToLoadNameFor);

                File theClassFile = BeanUtils.getFile(theClassesURL);

                resourceFileList.put(aJarFileName, theClassFile);
            } catch (Exception e) {
                //Cannot find the class file at this location, so put the relative class file path in the map instead.
                resourceFileList.put(aJarFileName, new File(classFilePath));
            }
        }

        return resourceFileList;
    }

    protected abstract void listConstraints(PrintStream ps);

    protected void reloadResources() {
        //It couldn't find my resource, maybe it was changed by the author.
        try {
            //Need to know where the rb is.
            String absoluteName = BeanUtils.getJsdtParentDir() + rbname.replace('.', '/') + ".properties";  //$NON-NLS-1$
            File f = new File(absoluteName);

            File fff = new File(f.toString());

            FileInputStream rbISF = new FileInputStream(fff);
            try {
                //Create a bundle from the properties file stream.
                ResourceBundle rbFSB = new PropertyResourceBundle(rbISF);
                resources = rbFSB;
            } finally {
                rbISF.close();
            }
        } catch (Exception e2) {
            JSDTMessageLogger.logMessage("", e2);  //$NON-NLS-1$
        }
    }

    public String getResourceString(String key) {
        return getResourceString(key, null);
    }

    protected String getResourceString(String key, Locale user_locale) throws MissingResourceException {
        if (user_locale == null) {
            user_locale = Locale.getDefault();
        }
        if (errorResources == null) {
            errorResources = ResourceBundle.getBundle("com.ibm.jsdt.main.MainManagerNLS", //$NON-NLS-1$
                    Locale.getDefault());
        }
        if (key == null || key.length() == 0) { //Have a key?

            return "";  //$NON-NLS-1$
        }
        if (resources == null) {
            try {
                // The bundle is loaded once for the default locale and cached in resources.
                resources = ResourceBundle.getBundle(rbname, Locale.getDefault());
            } catch (MissingResourceException mre) {
                //It couldn't find my resource, maybe it was changed by the author.
                reloadResources();
            }
        }
        String resourceValue = null;
        ResourceBundle bundle = resources;
        if (!user_locale.equals(Locale.getDefault())) {
            try {
                bundle = ResourceBundle.getBundle(rbname, user_locale);
            } catch (MissingResourceException mle) {
                // Falls back to the bundle of the default locale.
            }
        }
        if (bundle == null) {
            return ""; //$NON-NLS-1$
        }
        try {
            resourceValue = bundle.getString(key);
        } catch (MissingResourceException mre) {
            //See if the value is split across numbered keys.
            int keyColumn = 0;
            String resourceValuePart = null;
            do {
                try {
                    String keyPart = new String(key + keyColumn);
                    keyColumn++;
                    resourceValuePart = bundle.getString(keyPart);
                    if (resourceValue == null) {
                        resourceValue = new String(resourceValuePart);
                    } else {
                        resourceValue = resourceValue + resourceValuePart;
                    }
                    //Continue until an exception is thrown for the next keyColumn.
                } catch (MissingResourceException mre2) {
                    resourceValuePart = null;
                }
            } while (resourceValuePart != null);
        }
        // Missing keys yield "" rather than an exception.
        if (resourceValue == null) {
            resourceValue = ""; //$NON-NLS-1$
        }
        return resourceValue;
    }

    protected List getResourceStringArray(String key, Locale user_locale) {
        //Return the entire array of values for a property key.                          
        if (user_locale == null) {
            user_locale = Locale.getDefault();
        }
        if (errorResources == null) {
            errorResources = ResourceBundle.getBundle("com.ibm.jsdt.main.MainManagerNLS", //$NON-NLS-1$
                    Locale.getDefault());
        }
        ArrayList arrayList = new ArrayList();
        if (key == null || key.length() == 0) { //Have a key?
            return arrayList;
        }
        if (rbname != null) {
            // Reloads the bundle for user_locale on every call and replaces the cached resources,
            // which later getResourceString calls then use.
            resources = ResourceBundle.getBundle(rbname, user_locale);
        } else {
            throw new MissingResourceException(errorResources.getString("NoResource"), //$NON-NLS-1$
                    errorResources.getString("NoneString"), key); //$NON-NLS-1$
        }
        //Collect the values of the numbered keys.
        int keyColumn = 0;
        String resourceValuePart = null;
        do {
            try {
                String keyPart = new String(key + keyColumn);
                keyColumn++;
                resourceValuePart = resources.getString(keyPart);
                arrayList.add(resourceValuePart);
                //Continue until an exception is thrown for the next keyColumn.
            } catch (MissingResourceException mre2) {
                resourceValuePart = null;
            }
        } while (resourceValuePart != null);

        return arrayList;
    }

    protected String getErrorResource(String key) throws MissingResourceException {
        if (errorResources == null) {
        	errorResources = ResourceBundle.getBundle("com.ibm.jsdt.main.MainManagerNLS", //$NON-NLS-1$
                    Locale.getDefault());
        }
        String resourceValue = null;

        if (key == null || key.length() == 0) { //Have a key?
            // An empty key gives the bundle's "NoneString" text instead of a lookup.
            return errorResources.getString("NoneString"); //$NON-NLS-1$
        }
        try {
            resourceValue = errorResources.getString(key);
        } catch (MissingResourceException missingException) {
            // A key missing from the error bundle yields a formatted "bundle key error" message in
            // place of an exception.
            resourceValue = ResourceStringManager.getResourceString("bundle key error", ResourceStringManager.mainManagerNLS(), key);
        }

        if (resourceValue == null) {
            resourceValue = ""; //$NON-NLS-1$
        }
        return resourceValue;
    }

    public void valueChanged(VariableChangedEvent vce) {
        // Direct listeners are notified first, then every shared linkage.
        Iterator i = getVariableChangedListeners().iterator();
        while (i.hasNext()) {
            ((VariableChangedListener) i.next()).valueChanged(vce);
        }
        //			This should be handled by linkages.  But do it anyway.
        i = getSharedLinkages().iterator();
        while (i.hasNext()) {
            ((VariableLinkage) i.next()).valueChanged(vce);
        }
    }

    public void myob(VariableChangedEvent vce) {
        // Callbacks run over a copy, so listeners may add or remove listeners without breaking the
        // iteration. The copy then replaces the set, so changes made to the old set during the
        // callbacks are not kept.
        HashSet tmpCollection = (HashSet) getVariableChangedListeners().clone();
        Iterator i = tmpCollection.iterator();
        while (i.hasNext()) {
            ((VariableChangedListener) i.next()).myob(vce);
        }
        setVariableChangedListeners(tmpCollection);
    }

    public void valueCommitted() {
        Iterator i = getVariableChangedListeners().iterator();
        while (i.hasNext()) {
            ((VariableChangedListener) i.next()).valueCommitted();
        }
        //			This should be handled by linkages.  But do it anyway.
        i = getSharedLinkages().iterator();
        while (i.hasNext()) {
            ((VariableLinkage) i.next()).valueCommitted();
        }
    }

    public Object getPresentationValue(ProductModel aModel) {
        return getPresentationValue(getVariablePresentation(aModel));
    }

    /**
     * @return Returns the value of this VariableModel. The value returned is either the 
     *         initial value or the value that was previously set if the method 
     *         setPresentationValue method was called.
     */
    public abstract Object getPresentationValue(VariablePresentation vp);

    public VariablePresentation getVariablePresentation() {
        return getVariablePresentation(null);
    }

    public VariablePresentation getVariablePresentation(Object initialValue) {
        //The presentation is created once and cached until deletePresentation is called.
        if (variablePresentation == null) {
            /*
             * Create a new one using an initial value.
             * First, try to get an old value from a VariableLinkage.
             */
            if (initialValue instanceof ProductModel) {
                ProductModel productModel = (ProductModel) initialValue;
                //See if there is a value in the ProductModel.
                String aModelName = getIdentifier();
                // Strips the bean id and underscore from the front of the identifier: bean "Prod"
                // and identifier "Prod_port" give "port". The first beanId length + 1 characters
                // are removed whenever the identifier is longer, without checking that they match.
                String aVariableModelName = productModel.getBeanId() + "_";
                if (aVariableModelName.length() < aModelName.length()) {
                    aModelName = aModelName.substring(aVariableModelName.length());
                }
                VariableLinkage variableLinkage = productModel.getVariableLinkage(aModelName);
                if (variableLinkage == null) {
                    // A ProductModel with no matching linkage falls through to the shared linkage
                    // value below.
                    initialValue = null;
                } else {
                    initialValue = variableLinkage.getValue();
                }
            }
            if (initialValue == null) {
                if (isShared()) {
                    if (getSharedLinkages().size() > 0) {
                        // Only the first shared linkage supplies the initial value.
                        initialValue = ((VariableLinkage) getSharedLinkages().elementAt(0)).getValue();
                    }
                }
            }

            // The presentation is created once and reused until deletePresentation clears it.
            // Later initial values are ignored.
            variablePresentation = getNewPresentation(initialValue);
            
        }
        return variablePresentation;
    }

    protected void deletePresentation(ProductModel aModel) {
        variablePresentation = null;
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isReadonly() {
        return readonly;
    }

    public boolean isShared() {
        return getSharedAs() != null;
    }

    public SharedVariableModel getSharedAs() {
        return sharedAs;
    }

    public void setHidden(boolean flag) {
        hidden = flag;
    }

    public void setReadonly(boolean flag) {
        readonly = flag;
    }

    public void setSharedAs(SharedVariableModel model) {
        sharedAs = model;
        if (sharedAs != null) {
            //We're now a member of a shared set.  Remove all validators.  They will be abstracted to the sharing set.
            this.removeCustomValidators();
            this.removeValidators();

        } else {
            becomePriorityVariable();
        }
        priorityVariableChanged();
    }

    public void addSharedLinkage(VariableLinkage vlnk) {
        getSharedLinkages().add(vlnk);
    }

    public Vector getSharedLinkages() {
        if (sharedLinkages == null) {
            sharedLinkages = new Vector();
        }
        return sharedLinkages;
    }

    /**
     * Validation, custom validator lookup and validation messages all use this model, so a shared
     * variable follows its shared set.
     */
    public VariableModel getSuperModel() {
        // Return my model or the shared model if my model is sharing.
        if (this.isShared()) {
            return getSharedAs();
        } else {
            return this;
        }
    }

    public boolean isAdvanced() {
        return isAdvanced;
    }

    public void setAdvanced(boolean newIsAdvanced) {
        this.isAdvanced = newIsAdvanced;
    }

    protected boolean isValueRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    /**
     * Getter for property serializerVersion.
     * 
     * @return Value of property serializerVersion.
     */
    public String getSerializerVersion() {
        //Defaults to "3.0" when no version has been set.
    	if(serializerVersion == null){
        	serializerVersion = "3.0";
        }
        return serializerVersion;
    }

    /**
     * Setter for property serializerVersion.
     * 
     * @param serializerVersion New value of property serializerVersion.
     */
    public void setSerializerVersion(String serializerVersion) {
        this.serializerVersion = serializerVersion;
    }

    /**
     * @return Returns the displayName.
     */
    public String getDisplayName() {
        return displayName;
    }

    /**
     * @param displayName The displayName to set.
     */
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
        if ( displayName != null ) {
            this.displayName = BeanUtils.replaceSubStr(this.displayName, "<html>", "");
            this.displayName = BeanUtils.replaceSubStr(this.displayName, "</html>", "");
            this.displayName = BeanUtils.replaceSubStr(this.displayName, "<head>", "");
            this.displayName = BeanUtils.replaceSubStr(this.displayName, "</head>", "");
            this.displayName = BeanUtils.replaceSubStr(this.displayName, "<body>", "");
            this.displayName = BeanUtils.replaceSubStr(this.displayName, "</body>", "");
            this.displayName = BeanUtils.replaceSubStr(this.displayName, "<font>", "");
            this.displayName = BeanUtils.replaceSubStr(this.displayName, "</font>", "");
            // Asterisks are removed too. For example, "<html>*Port</html> " becomes "Port".
            this.displayName = BeanUtils.replaceSubStr(this.displayName, "*", "");
            this.displayName = this.displayName.trim();
        }
    }

    /**
     * @return Returns the madeVisibleThoughHidden.
     */
    public boolean isMadeVisibleThoughHidden() {
        return madeVisibleThoughHidden;
    }

    /**
     * @param madeVisibleThoughHidden The madeVisibleThoughHidden to set.
     */
    public void setMadeVisibleThoughHidden(boolean madeVisibleThoughHidden) {
        this.madeVisibleThoughHidden = madeVisibleThoughHidden;
    }

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.jsdt.productdef.CustomValidationInformationProvider#getValidationInformationForDisplay(java.lang.Object)
	 */
    public String getValidationInformationForDisplay(Object v) {
        
        StringBuffer validationRules = new StringBuffer();
        String currentRules = null;

        //Products can extend VariableModels by adding validation rule information here.
        String newRules = getValidationRulesMessage(v);
        
        if ( newRules != null ) {
            
            //Append the rules.
            validationRules.append(newRules);
            
            //Add line breaks, if needed.
            validationRules.append(addLineBreaks(newRules));
        }

        Iterator instancesIterator = getSuperModel().getCustomValidatorInstances().iterator();
        Iterator validatorsIterator = getSuperModel().getValidators().iterator();

        // Own rules come first, then each custom validator instance, then the older validators.
        // Only those implementing CustomValidationInformationProvider contribute.
        while (instancesIterator.hasNext() || validatorsIterator.hasNext()) {
            
            Object validatorInstanceObject = instancesIterator.hasNext() ? instancesIterator.next() : validatorsIterator.next();
          
            if ( validatorInstanceObject instanceof CustomValidationInformationProvider ) {
                
                CustomValidationInformationProvider customValidator = (CustomValidationInformationProvider) validatorInstanceObject;
                
                try {
                    
                    //Query custom validators for their rules.
                    newRules = customValidator.getValidationRulesMessage(v);
                } catch (Throwable t) {
                    
                    newRules = null;
                    JSDTMessageLogger.logMessage( t.toString() );
                    TraceLogger.getInstance().trace( t );
                }
         
                if ( newRules != null ) {
                    
                    //Append the rules.
                    validationRules.append(newRules);
                    
                    //Add line breaks, if needed.
                    validationRules.append(addLineBreaks(newRules));
                }
            }
        }

        // Returns null when no rule text was collected.
        if ( validationRules.length() > 0 ) {
        	currentRules = validationRules.toString();
        }
        
        return currentRules;
    }
    
    /*
     * Returns the line breaks needed so that the text ends with "<br><br>".
     */
    protected String addLineBreaks(String s) {
        
        StringBuffer tempString = new StringBuffer();
        
        // Pads the text to end with "<br><br>": "x" gets "<br><br>", "x<br>" gets "<br>", and
        // "x<br><br>" gets "".
        if (!s.endsWith("<br><br>")) { //$NON-NLS-1$
            
            if (s.endsWith("<br>")) {  //$NON-NLS-1$
                
                tempString.append("<br>");  //$NON-NLS-1$
            } else {

                tempString.append("<br><br>");  //$NON-NLS-1$
            }
        } else {
            
            tempString.append("");  //$NON-NLS-1$
        }
        
        return tempString.toString();
    }

    /**
     * @return the product this variable belongs to, null for the variables of the solution
     */
    public ProductModel getProductModel() {
        return productModel;
    }

    /**
     * @param productModel the product this variable belongs to
     */
    public void setProductModel(ProductModel productModel) {
        this.productModel = productModel;
    }

    /**
     * @return the linkages that take the value of this variable into the product's files
     */
    public List<VariableLinkage> getLinkages() {
        List<VariableLinkage> linkages = new ArrayList<VariableLinkage>();
        if (getProductModel() != null) {
            linkages.addAll(getProductModel().getVariableLinkages(getIdentifier()));
        } else {
            linkages.addAll(getSharedLinkages());
        }
        return linkages;
    }

    /**
     * @return true if the user has committed a value of this variable
     */
    public boolean getModified() {
        for (VariableLinkage linkage : getLinkages()) {
            if (linkage.isModified()) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return the value of this variable: the one shown by its presentation, else the one its linkages hold, else
     *         its default value
     */
    public String getCurrentValue() {
        Object value = null;
        if (variablePresentation != null) {
            value = getPresentationValue(variablePresentation);
        } else {
            List<VariableLinkage> linkages = getLinkages();
            if (!linkages.isEmpty()) {
                value = linkages.get(0).getValue();
            }
            if ((value == null || value.toString().length() == 0) && !getModified()) {
                value = getDefaultValueFromBundle();
            }
        }
        if (value instanceof PasswordLinkageValue) {
            value = ((PasswordLinkageValue) value).getPassword();
        }
        return value == null ? "" : value.toString(); //$NON-NLS-1$
    }

    /**
     * Sets the value of this variable as the user's choice: the linkages take it as committed.
     */
    public void setUserValue(String value) {
        setValue(value, true);
    }

    /**
     * Sets the default value of this variable: the linkages take it, and it is not committed.
     */
    public void setDefaultValue(String value) {
        setValue(value, false);
    }

    private void setValue(String value, boolean commit) {
        VariableChangedEvent vce = new VariableChangedEvent(this, value);
        getSuperModel().valueChanged(vce);
        for (VariableLinkage linkage : getLinkages()) {
            linkage.valueChanged(vce);
            if (commit) {
                linkage.valueCommitted();
            }
        }
    }

    /**
     * @return true if the current value of this variable is valid
     */
    public boolean isValid() {
        return validate(getCurrentValue()) == null;
    }

    /**
     * @return the message of the error in the current value of this variable, "" if it is valid
     */
    public String getCurrentErrorString() {
        return getDisplayableErrorString(validate(getCurrentValue()));
    }

    /**
     * Shows the error in the current value of this variable on its presentation, and logs it.
     */
    public void displayError() {
        errorString = getCurrentErrorString();
        if (variablePresentation != null) {
            variablePresentation.refreshErrorInfo();
        }
        if (errorString.length() > 0) {
            JSDTMessageLogger.logMessage(identifier + " " + errorString); //$NON-NLS-1$
        }
    }

    /**
     * @return true if the user can change the value of this variable
     */
    public boolean isEditable() {
        return (!isHidden() && !isReadonly()) || isMadeVisibleThoughHidden();
    }

    /**
     * @return true if a read-only variable was made editable all the same
     */
    public boolean isForcedEditable() {
        return isMadeVisibleThoughHidden();
    }

    /**
     * @return true if a value is required or validators are given
     */
    public boolean hasValidationConstraints() {
        return isValueRequired() || !getValidators().isEmpty() || !getCustomValidatorNames().isEmpty();
    }

    /**
     * The variable whose validation rules apply to this one: the shared variable of a shared set, else this one.
     */
    public VariableModel getPriorityVariable() {
        return getSuperModel();
    }

    public boolean isPriorityVariable() {
        return getPriorityVariable() == this;
    }

    /**
     * Called when this variable becomes the variable whose rules apply.
     */
    protected void becomePriorityVariable() {
    }

    /**
     * Called when the priority variable of this variable changes.
     */
    protected void priorityVariableChanged() {
    }

    /**
     * Brings the presentation of this variable up to date for a task.
     * @param task the task whose targets the variable is configured for
     */
    public void refreshPresentation(InstallTask task) {
        this.task = task;
    }

    /**
     * @param task the task this variable is configured for: its default is the one for the task's systems
     */
    public void setTask(InstallTask task) {
        this.task = task;
    }

    /**
     * @return the schema names of the operating systems this variable is deployed to: the one of the task it is
     *         configured for, else those of its application
     */
    public Set<String> getTargetedOperatingSystems() {
        if (task != null && task.getGroup() != null && !task.getGroup().getTargetedOperatingSystems().isEmpty()) {
            return task.getGroup().getTargetedOperatingSystems();
        }
        if (getProductModel() != null) {
            return getProductModel().getDescription().getOperatingSystemNames();
        }
        return new HashSet<String>();
    }

    /**
     * @return the targets of the variable by operating system, for the evaluation of conditions
     */
    private Map<String, Set<String>> getTargets() {
        Set<String> hosts = new HashSet<String>();
        if (task != null) {
            hosts.addAll(task.getTargetHostRegistry().toVector());
        }
        Map<String, Set<String>> targets = new HashMap<String, Set<String>>();
        for (String os : getTargetedOperatingSystems()) {
            targets.put(os, hosts);
        }
        return targets;
    }

    /**
     * @return the default values that replace the default value of this variable when their conditions are true,
     *         by bundle key, in the order of the definition
     */
    public Map<String, Conditional> getDefaultValueOverrides() {
        if (defaultValueOverrides == null) {
            defaultValueOverrides = new LinkedHashMap<String, Conditional>();
        }
        return defaultValueOverrides;
    }

    /**
     * @return the default value in the bundle: the one of the first override whose condition is true, else the
     *         default data
     */
    public String getDefaultValueFromBundle() {
        String key = "value_" + getIdentifier(); //$NON-NLS-1$
        if (!getDefaultValueOverrides().isEmpty()) {
            EvaluationContext context = new EvaluationContext(getProductModel(), getTargets());
            for (Map.Entry<String, Conditional> override : getDefaultValueOverrides().entrySet()) {
                if (override.getValue().evaluateBoolean(context)) {
                    key = override.getKey();
                    break;
                }
            }
        }
        return getResourceString(key);
    }

    public boolean hasDefaultData() {
        return getDefaultValueFromBundle().length() > 0;
    }

    protected Base getBase() {
        if (base == null) {
            base = new Base();
        }
        return base;
    }
}
