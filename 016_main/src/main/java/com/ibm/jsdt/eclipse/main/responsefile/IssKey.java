/*
 * Represents one name=value entry inside an IssSection, with its raw value, a selection flag and
 * the base name of the file it came from. Its qualified key joins the file name, the section name
 * and the key name with "|" and removes all whitespace; equals and hashCode use it, and the data
 * loader compares configured keys against it.
 */
package com.ibm.jsdt.eclipse.main.responsefile;

/**
 * An ISS key
 * 
 */
public class IssKey implements IVariableAssociation {
    private static final String copyright = "(C) Copyright Sample Vendor 2007, 2008.";
    
    /** The key name */
    private String name;
    /** The key's default value */
    private String defaultValue;
    /** The selected value */
    private boolean selected;
    /** The parent section for this key/value pair */
    private IssSection parentSection;
    /** The response file name */
    private String responseFileName;

    /**
     * The parent section must be non-null, because the qualified key and the suggested name both
     * dereference it.
     */
    public IssKey( IssSection parentSection, String name, String value, String rspFileName ) {
        setName( name );
        setDefaultValue( value );
        setParentSection( parentSection );
        setResponseFileName( rspFileName );
    }

    public IssSection getParentSection() {
        return parentSection;
    }

    private void setParentSection( IssSection parentSection ) {
        this.parentSection = parentSection;
    }

    public String getName() {
        return name;
    }

    private void setName( String name ) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected( boolean selected ) {
        this.selected = selected;
    }

    public String toString() {
        return getName();
    }

    /* (non-Javadoc)
     * @see com.ibm.jsdt.eclipse.main.responsefile.IVariableAssociation#getAssociationType()
     */
    public TYPE getAssociationType() {
        return TYPE.ISS;
    }

    /* (non-Javadoc)
     * @see com.ibm.jsdt.eclipse.main.responsefile.IVariableAssociation#getSuggestedVariableName()
     */
    public String getSuggestedVariableName() {
        // The section's toString adds brackets, so section "Setup" and key "Dir" pass
        // "[Setup]_Dir" to the helper.
        String name = getParentSection() + "_" + getName();
        return ResponseFileUtils.getSuggestedVariableName( name );
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    /**
     * setDefaultValue
     * 
     * @param defaultValue -
     */
    public void setDefaultValue( String defaultValue ) {
        this.defaultValue = defaultValue;
    }

    /**
     * The value is returned exactly as stored, including any quotes and leading spaces after "=".
     */
    public String getDefaultValueString() {
        return this.getDefaultValue();
    }

    /* (non-Javadoc)
     * @see com.ibm.jsdt.eclipse.main.responsefile.IVariableAssociation#getQualifiedKey()
     */
    public String getQualifiedKey() {
        // With file "setup.iss", section "Setup" and key "Install Dir" the result is
        // "setup.iss|Setup|InstallDir". A null file name drops the file part and its "|", giving
        // "Setup|InstallDir".
        StringBuilder sb = new StringBuilder();
        if ( getResponseFileName() != null ) {
            sb.append( getResponseFileName() );
            sb.append( "|" );
        }
        sb.append( getParentSection().getName() );
        sb.append( "|" );
        sb.append( getName() );
        return sb.toString().replaceAll( "\\s", "" );
    }

    public String getResponseFileName() {
        return responseFileName;
    }

    private void setResponseFileName( String responseFileName ) {
        this.responseFileName = responseFileName;
    }

    public int hashCode() {
        return getQualifiedKey().hashCode();
    }

    public boolean equals( Object other ) {
        // Keys whose file, section and name differ only in whitespace compare equal.
        if ( other instanceof IssKey && getQualifiedKey().equals( ( (IssKey) other ).getQualifiedKey() ) ) {
            return true;
        } else {
            return false;
        }
    }
}
