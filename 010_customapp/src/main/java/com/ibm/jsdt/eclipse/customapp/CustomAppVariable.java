package com.ibm.jsdt.eclipse.customapp;

import com.ibm.jsdt.eclipse.main.models.ConfigurableValueImpl;
import com.ibm.jsdt.eclipse.main.models.application.VariablesModel;
import com.ibm.jsdt.eclipse.main.responsefile.CidLeaf;
import com.ibm.jsdt.eclipse.main.responsefile.IVariableAssociation;
import com.ibm.jsdt.eclipse.main.responsefile.IsmpKey;
import com.ibm.jsdt.eclipse.main.responsefile.IssKey;

import java.util.HashMap;
import java.util.Map;

/**
 * A class that represents a Custom Application Variable. It can be linked or unlinked, depending on whether or not it
 * is associated with a response file variable.
 */
public class CustomAppVariable extends ConfigurableValueImpl {

    private static final String copyright = "(C) Copyright Example Vendor 2007, 2008."; //$NON-NLS-1$

    /**
     * Qualified keys that start with this prefix mark a variable with no response file link.
     * isLinked tests for it, and getQualifiedKey builds a key from it when none was set.
     */
    public static final String UNLINKED_PREFIX = "|unlinked|";

    public static final String UNLINKED_NAME_STEM = "variable_"; //$NON-NLS-1$
    
    /** The types of Custom Application Variables */
    public static enum TYPE {
        BOOLEAN {
            public String validate(String value) {
                String retval = super.validate(value);
                if (retval == null) {
                    // The check ignores case, so "TRUE" and "False" pass. Any other value is only
                    // logged, and the result still comes from the base check.
                    if (!(value.toLowerCase().equals("true") || value.toLowerCase().equals("false"))) { //$NON-NLS-1$ //$NON-NLS-2$
                        CustomAppUtils.logException(new IllegalArgumentException(value));
                    }
                }
                return retval;
            }
        },
        STRING {
            public String validate(String value) {
                return super.validate(value);
            }
        };

        /**
         * The base check returns null for every value. Both constants call it through super.
         */
        public String validate(String value) {
            return null;
        }
    }

    private static final String STRING_TYPE = "string_type"; //$NON-NLS-1$

    private static final String BOOLEAN_TYPE = "boolean_type"; //$NON-NLS-1$

    private String name;

    private boolean selected = false; // whether or not the variable is selected

    // the variable type, stored as a nonlocalized constant String
    private String type = STRING_TYPE;

    private String qualifiedKey; // qualified key of the associated response file variable, if linked

    /**
     * Default constructor
     */
    public CustomAppVariable() {

    }

    /**
     * Constructor that builds a variable from an existing rsp var
     * 
     * @param iva the association
     * @param variableId the rsp var id
     */
    public CustomAppVariable(IVariableAssociation iva, String variableId) {
        String name = variableId;
        // CID leaf associations become boolean variables. Every other association type becomes a
        // string variable.
        setCustomAppVariableType(iva.getAssociationType() == IVariableAssociation.TYPE.CID_LEAF ? TYPE.BOOLEAN : TYPE.STRING);
        setName(name);
        setUserValue(iva.getDefaultValueString());
        // The key must be set before line 83, because getResponseFileName reads it. It takes the
        // text before the first "|", so a linked key must contain one.
        setQualifiedKey(iva.getQualifiedKey());
        setDefer(true);
        getData().put("variable_association_response_file_name", getResponseFileName()); //$NON-NLS-1$
        if (iva.getAssociationType() == IVariableAssociation.TYPE.CID_LEAF) {
            getData().put("variable_association_type", "cidFileAssociation"); //$NON-NLS-1$ //$NON-NLS-2$
            getData().put(
                          "variable_association_cid_keyword", //$NON-NLS-1$
                          new StringBuilder(String.valueOf(((CidLeaf) iva).getParentKey().getName())).append("=").append(((CidLeaf) iva).getValueName()).toString()); //$NON-NLS-1$
        } else if (iva.getAssociationType() == IVariableAssociation.TYPE.CID_KEY) {
            getData().put("variable_association_type", "cidFileAssociation"); //$NON-NLS-1$ //$NON-NLS-2$
            getData().put("variable_association_cid_keyword", iva.getName()); //$NON-NLS-1$
        } else if (iva.getAssociationType() == IVariableAssociation.TYPE.ISMP) {
            getData().put("variable_association_type", "ismpFileAssociation"); //$NON-NLS-1$ //$NON-NLS-2$
            String ismpKey = iva.getName().trim();
            // This drops a leading option token only when a space follows at index 2 or later. For
            // example, "-P installLocation" gives "installLocation", while "-" alone is kept as it
            // is.
            if (ismpKey.startsWith("-") && ismpKey.indexOf(" ") >= 2) { //$NON-NLS-1$ //$NON-NLS-2$
                ismpKey = ismpKey.substring(ismpKey.indexOf(" ")).trim(); //$NON-NLS-1$
            }
            getData().put("variable_association_ismp_property_key", ismpKey); //$NON-NLS-1$
            String propertyKeyType = ((IsmpKey) iva).getPropertyKeyType();
            // The key type entry is written only when the ISMP key reports one.
            if (propertyKeyType != null) {
                getData().put("variable_association_ismp_property_key_type", propertyKeyType); //$NON-NLS-1$
            }
        } else if (iva.getAssociationType() == IVariableAssociation.TYPE.ISS) {
            getData().put("variable_association_type", "issFileAssociation"); //$NON-NLS-1$ //$NON-NLS-2$
            getData().put("variable_association_iss_section", ((IssKey) iva).getParentSection().getName()); //$NON-NLS-1$
            getData().put("variable_association_iss_keyword", ((IssKey) iva).getName()); //$NON-NLS-1$
        } else if (iva.getAssociationType() == IVariableAssociation.TYPE.XML) {
            getData().put("variable_association_type", "xmlFileAssociation"); //$NON-NLS-1$ //$NON-NLS-2$
            // The keyword is the trimmed text after the first "|" of the qualified key. For
            // example, "config.xml| /a/b" gives "/a/b".
            getData().put("variable_association_xml_keyword", getQualifiedKey().substring(getQualifiedKey().indexOf("|") + 1).trim()); //$NON-NLS-1$ //$NON-NLS-2$
        } else {
            // Any association type not matched above is stored as a properties association.
            getData().put("variable_association_type", "propertiesAssociation"); //$NON-NLS-1$ //$NON-NLS-2$
            getData().put("variable_association_property_keyword", iva.getName()); //$NON-NLS-1$
        }
    }

    /**
     * Constructor that builds an unlinked variable of the given type and name
     * 
     * @param type the var type
     * @param name the var name
     */
    public CustomAppVariable(TYPE type, String name) {
        setCustomAppVariableType(type);
        setName(name);
        // Unlinked defaults are "" for STRING and "false" for BOOLEAN. No key is set, so
        // getQualifiedKey later derives "|unlinked|" plus the name.
        setConfigValue(type == TYPE.STRING ? "" : "false"); //$NON-NLS-1$ //$NON-NLS-2$
        setDefer(true);
    }

    /**
     * @return the selected
     */
    public boolean isSelected() {
        return selected;
    }

    /**
     * @param selected the selected to set
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * @return the name
     */
    public String toString() {
        return name;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return the type
     */
    public TYPE getCustomAppVariableType() {
        // Any stored type other than STRING_TYPE, including raw strings passed to setType, reads
        // back as BOOLEAN.
        return type.equals(STRING_TYPE) ? TYPE.STRING : TYPE.BOOLEAN;
    }

    /**
     * @return the data model representation of the custom app variable type
     */
    public VariablesModel.VariableType getVariableType() {
        return getCustomAppVariableType() == TYPE.STRING ? VariablesModel.VariableType.STRING : VariablesModel.VariableType.BOOLEAN;
    }

    /**
     * @param cavType the type to set
     */
    public void setCustomAppVariableType(TYPE cavType) {
        this.type = cavType == TYPE.STRING ? STRING_TYPE : BOOLEAN_TYPE;
    }

    /**
     * @return the qualifiedKey
     */
    public String getQualifiedKey() {
        // The generated key is cached on first use, so renaming the variable afterwards does not
        // change it.
        if (qualifiedKey == null) {
            qualifiedKey = new StringBuilder(UNLINKED_PREFIX).append(getName()).toString();
        }
        return qualifiedKey;
    }

    /**
     * @param qualifiedKeyName the qualifiedKey to set
     */
    public void setQualifiedKey(String qualifiedKeyName) {
        this.qualifiedKey = qualifiedKeyName;
    }

    /**
     * @return the variable label, or an empty string if none is set
     */
    public String getVariableLabel() {
    	String label = (String) getData().get("variable_label"); //$NON-NLS-1$
        return label == null ? "" : label; //$NON-NLS-1$
    }

    /**
     * @return the type
     */
    public String getType() {
        return type;
    }

    /**
     * @param type the type to set
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * @return if this particular Custom Application Variable is linked to a response file variable
     */
    public boolean isLinked() {
        return !getQualifiedKey().startsWith(UNLINKED_PREFIX);
    }

    /**
     * @return the name of the response file if this variable is linked to one
     */
    public String getResponseFileName() {
        String rspName = ""; //$NON-NLS-1$
        if (isLinked()) {
            // For example, "app.rsp|KEY" gives "app.rsp". Unlinked variables return "".
            rspName = getQualifiedKey().substring(0, getQualifiedKey().indexOf("|")); //$NON-NLS-1$
        }
        return rspName;
    }

    /**
     * Determine if this Custom Application Variable is (or should be) associated with a port.
     * 
     * @return <code>true</code> if this is a port variable
     */
    public boolean isPortVariable() {
        boolean isPort = false;
        Map dataMap = getData();
        // Reading this creates an empty attributes map if none exists, so even a query changes the
        // data map.
        if (dataMap.get("variable_attributes") == null) { //$NON-NLS-1$
            dataMap.put("variable_attributes", new HashMap()); //$NON-NLS-1$
        }
        // A missing "port" entry parses as false. Only "true", in any case, gives true.
        isPort = Boolean.parseBoolean((String) ((Map) dataMap.get("variable_attributes")).get("port")); //$NON-NLS-1$ //$NON-NLS-2$
        return isPort;
    }

    /**
     * Determine if this Custom Application Variable has been bound to a port.
     * 
     * @return <code>true</code> if this is a port variable and it has been bound to a port
     */
    public boolean isPortBound() {
        // The first read stores false, so later casts never see null.
        if (getData().get("port_bound") == null) { //$NON-NLS-1$
            getData().put("port_bound", false); //$NON-NLS-1$
        }
        return (Boolean) getData().get("port_bound"); //$NON-NLS-1$
    }

    /**
     * Set the "port_bound" value for this variable. Note that this method does not check if this variable actually is a
     * port variable.
     * 
     * @param bound the value to set for the "port_bound" attribute
     */
    public void setPortBound(boolean bound) {
        getData().put("port_bound", bound); //$NON-NLS-1$
    }

}
