package com.ibm.jsdt.eclipse.main.responsefile;

/**
 * IVariableAssociation
 * 
 * Interface for entries in the Response File
 * 
 */
public interface IVariableAssociation {
    public static final String copyright = "(C) Copyright Sample Vendor 2007.";
    
    /**
     * Callers use this value to tell entry kinds apart. A CID key and its leaves report different
     * values although both come from the same CID file.
     */
    public static enum TYPE {
        CID_KEY,
        CID_LEAF,
        ISMP,
        PROPERTIES,
        ISS,
        XML
    };

    /**
     * getAssociationType
     * 
     * Used to retrieve the type of response file entry
     * 
     * @return The response file type
     */
    public TYPE getAssociationType();

    /**
     * getSuggestedVariableName
     * 
     * Used to determine the suggested variable name in the Wizard
     * for a given entry
     * 
     * @return The suggested variable name
     */
    public String getSuggestedVariableName();

    /**
     * getDefaultValueString
     * 
     * Used to retrieve the default value for a given entry
     * 
     * @return The default value
     */
    public String getDefaultValueString();

    /**
     * @return String - the qualified key
     */
    public String getQualifiedKey();

    /**
     * @return String - the name
     */
    public String getName();
}
