package com.ibm.jsdt.eclipse.main.models;

import java.util.Map;

/**
 * Basic interface for all configurable values that are going to get built into the .bin extension.  Holds the 
 * override value, as well as the user value.
 *
 */
public interface IConfigurableValue {
    
    static final String copyright = "(C) Copyright Example Vendor 2007, 2009."; //$NON-NLS-1$
    
    /**
     * Represents the public constant field names that may be used for the different pieces of data stored in this map.
     */
    static final String WRAPPER_HELP = "wrapper_help"; //$NON-NLS-1$
    /**
     * These strings are the keys actually stored in the data map. Changing one breaks lookups in
     * maps filled, or serialized, under the old string.
     */
    static final String WRAPPER_LABEL = "wrapper_label"; //$NON-NLS-1$
    static final String WRAPPER_DEFAULT = "wrapper_default"; //$NON-NLS-1$
    static final String VARIABLE_HELP = "variable_help"; //$NON-NLS-1$
    static final String VARIABLE_LABEL = "variable_label"; //$NON-NLS-1$
    static final String VARIABLE_ID = "variable_id"; //$NON-NLS-1$
    static final String VARIABLE_TYPE = "variable_type"; //$NON-NLS-1$
    static final String VARIABLE_ATTRIBUTES = "variable_attributes"; //$NON-NLS-1$
    static final String VARIABLE_HIDDEN_SET = "variable_hidden_set"; //$NON-NLS-1$
    static final String VARIABLE_READONLY_SET = "variable_readonly_set"; //$NON-NLS-1$
    static final String VARIABLE_OVERRIDDEN_MAP = "variable_overridden_map"; //$NON-NLS-1$
    /**
     * Unlike most keys, these use camel case. Use the constants rather than typing the strings.
     */
    static final String BUS_ADDRESS = "busAddress"; //$NON-NLS-1$
    static final String BUS_REFERENCE_COUNT = "busReferenceCount"; //$NON-NLS-1$
    static final String BBP_MODIFIABLE_AFTER_DEPLOYMENT = "bbpModifiableAfterDeployment"; //$NON-NLS-1$
    static final String PORT_BOUND = "port_bound"; //$NON-NLS-1$
    /**
     * The association keys are a related set with a common "variable_association_" prefix. Keep
     * new association keys consistent with it.
     */
    static final String VARIABLE_ASSOCIATION_TYPE = "variable_association_type"; //$NON-NLS-1$
    static final String VARIABLE_ASSOCIATION_VALUE_IF_TRUE = "variable_association_value_if_true"; //$NON-NLS-1$
    static final String VARIABLE_ASSOCIATION_VALUE_IF_FALSE = "variable_association_value_if_false"; //$NON-NLS-1$
    static final String VARIABLE_ASSOCIATION_RESPONSE_FILE_NAME = "variable_association_response_file_name"; //$NON-NLS-1$
    static final String VARIABLE_ASSOCIATION_CID_KEYWORD = "variable_association_cid_keyword"; //$NON-NLS-1$
    static final String VARIABLE_ASSOCIATION_PROPERTY_KEYWORD = "variable_association_property_keyword"; //$NON-NLS-1$
    static final String VARIABLE_ASSOCIATION_ISMP_PROPERTY_KEY = "variable_association_ismp_property_key"; //$NON-NLS-1$
    static final String VARIABLE_ASSOCIATION_ISMP_PROPERTY_KEY_TYPE = "variable_association_ismp_property_key_type"; //$NON-NLS-1$
    static final String VARIABLE_ASSOCIATION_ISS_KEYWORD = "variable_association_iss_keyword"; //$NON-NLS-1$
    static final String VARIABLE_ASSOCIATION_ISS_SECTION = "variable_association_iss_section"; //$NON-NLS-1$
    static final String VARIABLE_ASSOCIATION_XML_KEYWORD = "variable_association_xml_keyword"; //$NON-NLS-1$
    static final String VARIABLE_CREATE_FOR_BBP = "variable_create_for_bbp"; //$NON-NLS-1$
    static final String VARIABLE_SOURCE_VALUE_FOR_BBP = "variable_source_value_for_bbp"; //$NON-NLS-1$
    
    /**
     * Returns the user value (if set) otherwise returns
     * the configuration value, or null if no user or configuration values are
     * set.
     * @return the value of the variable being edited
     */
    public String getValue();
    
    /**
     * Sets the user value for this value.  The user's value is the value that the user has
     * specified the variable should hold.
     * 
     * @param value the user value for the variable
     */
    public void setUserValue(String value);
    
    
    /**
     * The getter to the map of all of the data for the variable.
     */
    public Map<String, Object> getData();

    
    
    
    
    /**
     * A plain flag. In the shown implementation it is saved by backup, restored by restore, and
     * copied by clone along with the values.
     */
    public boolean getDefer();

    public void setDefer(boolean defer);

    /**
     * Also a plain flag, kept with the same backup, restore and clone behavior as defer.
     */
    public boolean getRequired();

    public void setRequired(boolean required);
}
