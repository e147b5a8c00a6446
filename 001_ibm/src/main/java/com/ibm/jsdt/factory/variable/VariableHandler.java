/*
 * Holds the attributes, text and validator lists that the XML parse collects for one variable
 * element of any of nine types, and hands them all to a VariableWorker at the end. Attribute
 * setters fill the fields; at element start the length and case limits go to the properties bundle
 * under user-key-based keys. Label, help and default text are written as properties as their data
 * arrives. When the element ends, stuffWorker first pushes any translated validation messages into
 * the factory's strings table, then copies every collected value into the worker. Subclasses
 * choose the variable type and create the worker.
 */
package com.ibm.jsdt.factory.variable;

import com.ibm.jsdt.common.TraceLogger;
import com.ibm.jsdt.expressions.Conditional;
import com.ibm.jsdt.factory.base.BuildController;
import com.ibm.jsdt.factory.base.Factory;
import com.ibm.jsdt.factory.base.FactoryHandler;
import com.ibm.jsdt.factory.bean.BeanFactory;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

/**
 * This class is the master handler for all the variable xml.
 * This class goes down and handles all of its subhandlers.
 */
public abstract class VariableHandler extends FactoryHandler {

    private static final String copyright = "(C) Copyright Example Vendor 2001, 2005. ";

    /**
     * Element names of the nine variable kinds; each appears in both the start and the end method
     * maps, so a new kind needs an entry in each.
     */
    public static final String BOOLEAN_VARIABLE = "booleanVariable";
    public static final String BUTTON_VARIABLE = "buttonVariable";
    public static final String CHOICE_LIST_VARIABLE = "dropDownListVariable";
    public static final String PASSWORD_VARIABLE = "passwordVariable";
    public static final String STRING_VARIABLE = "stringVariable";
    public static final String SHARED_VARIABLE = "sharedVariable";
    public static final String NUMERIC_VARIABLE = "numericVariable";
    public static final String FILE_PATH_VARIABLE = "filePathVariable";
    public static final String URL_VARIABLE = "urlVariable";

    //These are all the Instance for this class
    private Vector customValidators;
    private Vector validators;
    private String userKey;
    private String name;
    private String minimumLength;
    private String maximumLength;
    private String upperCase;
    private String lowerCase;
    private boolean isAdvanced;
    private String defaultData;
    /**
     * Null means the required attribute was never given; isRequired then derives the value from
     * the minimum length.
     */
    private Boolean required;
    private Properties translatedValidationProperties;
    /**
     * A LinkedHashMap, created on first use, so the overrides keep their definition order when
     * copied to the worker.
     */
    private Map<String, Conditional> defaultValueOverrides;

    public VariableHandler(BuildController controller, Factory factoryInstance) {
        super(controller, factoryInstance);
        // Runs once per handler, so each variable starts with the factory's linkage modifier
        // reset.
        factoryInstance.resetLinkageModifier();
    }

    /*
     * @return Map
     */
    public Map getAttributesMethodMap() {

        // Maps XML attribute names to setter names as strings; renaming any setter without
        // updating its entry breaks that attribute.
        HashMap attributeMap = new HashMap();
        attributeMap.put("name", "setName");
        attributeMap.put("minimumLength", "setMinimumLength");
        attributeMap.put("maximumLength", "setMaximumLength");
        attributeMap.put("upperCase", "setUpperCase");
        attributeMap.put("lowerCase", "setLowerCase");
        attributeMap.put("advanced", "setIsAdvanced");
        attributeMap.put("required", "setRequired");
        return attributeMap;
    }

    /*
     * @return Map
     */
    public Map getElementStartMethodMap() {

        // Every variable kind starts the same way, so the element name passed to processAttributes
        // is not used.
        HashMap methodMap = new HashMap();
        methodMap.put(BOOLEAN_VARIABLE, "processAttributes");
        methodMap.put(BUTTON_VARIABLE, "processAttributes");
        methodMap.put(CHOICE_LIST_VARIABLE, "processAttributes");
        methodMap.put(PASSWORD_VARIABLE, "processAttributes");
        methodMap.put(STRING_VARIABLE, "processAttributes");
        methodMap.put(SHARED_VARIABLE, "processAttributes");
        methodMap.put(NUMERIC_VARIABLE, "processAttributes");
        methodMap.put(FILE_PATH_VARIABLE, "processAttributes");
        methodMap.put(URL_VARIABLE, "processAttributes");

        return methodMap;
    }

    /**
     * @return Map
     */
    public Map getElementDataMethodMap() {
        // Label and help text both go through writePropertiesValue, while default text goes to
        // setDefaultData, which also keeps it for the worker.
        HashMap elementDataMethodMap = new HashMap();
        elementDataMethodMap.put("labelText", "writePropertiesValue");
        elementDataMethodMap.put("helpText", "writePropertiesValue");
        elementDataMethodMap.put("defaultData", "setDefaultData");
        return elementDataMethodMap;
    }

    /**
     * @return Map
     */
    public Map getElementEndMethodMap() {
        // Every variable kind ends in stuffWorker, the one point where the collected values reach
        // the worker.
        HashMap elementMethodMap = new HashMap();
        elementMethodMap.put(BOOLEAN_VARIABLE, "stuffWorker");
        elementMethodMap.put(BUTTON_VARIABLE, "stuffWorker");
        elementMethodMap.put(CHOICE_LIST_VARIABLE, "stuffWorker");
        elementMethodMap.put(PASSWORD_VARIABLE, "stuffWorker");
        elementMethodMap.put(STRING_VARIABLE, "stuffWorker");
        elementMethodMap.put(SHARED_VARIABLE, "stuffWorker");
        elementMethodMap.put(NUMERIC_VARIABLE, "stuffWorker");
        elementMethodMap.put(FILE_PATH_VARIABLE, "stuffWorker");
        elementMethodMap.put(URL_VARIABLE, "stuffWorker");
        return elementMethodMap;
    }

    /**
     * @param elementName
     */
    public void processAttributes(String elementName) {
        // Any limit whose attribute was absent is still null and is skipped by setPropertiesValue,
        // so it writes no property.
        setPropertiesValue("maximumLength", getMaximumLength());
        setPropertiesValue("minimumLength", getMinimumLength());
        setPropertiesValue("upperCase", getUpperCase());
        setPropertiesValue("lowerCase", getLowerCase());
    }

    /**
     * @param key
     * @param value
     */
    public void setPropertiesValue(String key, String value) {

        // A null value writes nothing, so a missing limit leaves no bundle entry instead of an
        // empty one.
        if (value != null) {
            setProperty(getBundleKey(key), value);
        }
    }

    /**
     * @return Map
     */
    public Map getBundleKeyMap() {
        // Keys are rebuilt from getUserKey on every call; with a user key of "p_port", labelText
        // maps to "var_p_port_label_text" and defaultData to "value_p_port".
        Map bundleMap = new HashMap();
        bundleMap.put("labelText", "var_" + getUserKey() + "_label_text");
        bundleMap.put("helpText", "var_" + getUserKey() + "_help_text");
        bundleMap.put("minimumLength", "var_" + getUserKey() + "_minimum_length");
        bundleMap.put("maximumLength", "var_" + getUserKey() + "_maximum_length");
        bundleMap.put("upperCase", "var_" + getUserKey() + "_upper_case");
        bundleMap.put("lowerCase", "var_" + getUserKey() + "_lower_case");
        bundleMap.put("defaultData", "value_" + getUserKey());
        return bundleMap;
    }

    /**
     * Finish the work for this handler
     */
    public void stuffWorker(String calledOff) {

        // The translated validation messages are written to the factory table before the copy
        // below, so they are in the table even when the worker builds nothing.
        TraceLogger.getInstance().trace(new Object[] { calledOff });

        // write out any translated validation error messages seen...
        writeTranslatedValidationProperties();
        // Each call to getWorker returns the same cached worker, so all these values land on one
        // object.
        getWorker().setUserKey(getUserKey());
        getWorker().setVariableName(getName());
        getWorker().setDefaultData(getDefaultData());
        getWorker().setAdvanced(isAdvanced());
        getWorker().setRequired(isRequired());
        getWorker().setSerializerVersion(getBuildPropertiesAccessor().getVersion());
        // The vectors and map are appended, not replaced, so anything the worker already held
        // stays in front of these entries.
        getWorker().getValidators().addAll(getValidators());
        getWorker().getCustomValidators().addAll(getCustomValidators());
        getWorker().getDefaultValueOverrides().putAll(getDefaultValueOverrides());
    }

    /**
     * @return the conditions of the default data overrides of the variable, by the bundle key of their default data,
     *         in the order of the definition
     */
    public Map<String, Conditional> getDefaultValueOverrides() {
        // Insertion order is kept, which the returned map promises by listing the overrides in
        // definition order.
        if (defaultValueOverrides == null) {
            defaultValueOverrides = new LinkedHashMap<String, Conditional>();
        }
        return defaultValueOverrides;
    }

    /**
     * @return String
     */
    public String getUserKey() {
        if (userKey == null) {
            // Computed once and cached: a name set after the first call does not change the key,
            // so callers should read it only after setName has run.
            userKey = factory().getVariablePrefix() + getName();
        }
        return userKey;
    }

    /**
     * @return String
     */
    public String getMaximumLength() {
        return maximumLength;
    }

    /**
     * @param maximumLength
     */
    public void setMaximumLength(String maximumLength) {
        this.maximumLength = maximumLength;
    }

    /**
     * @return String
     */
    public String getMinimumLength() {
        return minimumLength;
    }

    /**
     * @param minimumLength
     */
    public void setMinimumLength(String minimumLength) {
        this.minimumLength = minimumLength;
    }

    /**
     * @return String
     */
    public String getLowerCase() {
        return lowerCase;
    }

    /**
     * @param lowerCase
     */
    public void setLowerCase(String lowerCase) {
        this.lowerCase = lowerCase;
    }

    /**
     * @return String
     */
    public String getUpperCase() {
        return upperCase;
    }

    /**
     * @param upperCase
     */
    public void setUpperCase(String upperCase) {
        this.upperCase = upperCase;
    }

    /**
     * @return String
     */
    public String getName() {
        return name;
    }

    /**
     * @param name
     */
    public void setName(String name) {
        this.name = name;
        // Only a BeanFactory records application variable names; with other factories the name is
        // just stored.
        if (factory() instanceof BeanFactory) {
            ((BeanFactory) factory()).addApplicationVariableName(name);
        }
    }

    /**
     * @return Vector
     */
    public Vector getCustomValidators() {
        if (customValidators == null) {
            customValidators = new Vector();
        }
        return customValidators;
    }

    /**
     * @return Vector
     */
    public Vector getValidators() {
        if (validators == null) {
            validators = new Vector();
        }
        return validators;
    }

    /**
     * @param defaultData
     */
    public void setDefaultData(String defaultData) {
        // The value goes to the bundle and is also kept on the handler, because stuffWorker hands
        // the stored copy to the worker.
        setProperty(getBundleKey(), defaultData);
        this.defaultData = defaultData;
    }

    /**
     * @return String
     */
    public String getDefaultData() {
        return defaultData;
    }

    /**
     * @return VariableWorker
     */
    public VariableWorker getWorker() {
        // Uses the inherited worker field, created on first call by the subclass's getNewWorker
        // and then reused.
        if (worker == null) {
            worker = getNewWorker();
        }
        return (VariableWorker) worker;
    }

    public abstract String getVariableType();

    /**
     * @return boolean
     */
    public boolean isAdvanced() {
        return isAdvanced;
    }

    /**
     * @param value
     */
    public void setIsAdvanced(String value) {
        // Stored as a boolean at once, so an absent advanced attribute leaves it false.
        isAdvanced = attributeIsTrue(value);
    }

    /**
     * @return boolean
     */
    public boolean isRequired() {
        // When required was not set, a minimum length above zero means required: "3" gives true,
        // "0" gives false, and null or non-numeric text throws during parsing and gives false. The
        // result is cached.
        if (required == null) {
            try {
                required = new Boolean((Integer.parseInt(getMinimumLength())) > 0);
            } catch (Exception exception) {
                required = new Boolean(false);
            }
        }
        return required;
    }

    /**
     * @param value
     */
    public void setRequired(String value) {
        // The Boolean(String) constructor yields true only for "true" in any case; any other text,
        // null included, gives false.
        required = new Boolean(value);
    }

    /**
     * @return boolean
     */
    public boolean isMasterHandler() {
        return true;
    }

    /**
     * method to write new customized validation translation properties
     * into the translation table.
     */
    public void writeTranslatedValidationProperties() {
        // Copies every collected message into the factory's translatable strings table; a key
        // already there is overwritten.
        factory().getTranslatableStringsTable().putAll(getTranslatedValidationProperties());
    }

    /**
     * @param key The key.
     * @param value The English String.
     */
    public void addTranslatedValidationProperty(String key, String value) {
        // Entries collect here until stuffWorker writes them out; a repeated key keeps only its
        // latest text.
        getTranslatedValidationProperties().put(key, value);
    }

    /**
     * @return Properties translatedValidationProperties.
     */
    public Properties getTranslatedValidationProperties() {
        if (translatedValidationProperties == null) {
            translatedValidationProperties = new Properties();
        }
        return translatedValidationProperties;
    }
}
