/*
 * Represents one value given for a CidKey, linked back to the key it belongs to. Its qualified key
 * extends the parent's with "|" and the value, and equality and hashing rely on that string, so
 * the parent's HashSet keeps one leaf per distinct value. The selection flag can be set on its own
 * or in bulk by the parent key.
 */
package com.ibm.jsdt.eclipse.main.responsefile;

/**
 * A Cid leaf: a value assigned to a parent key.
 * 
 */
public class CidLeaf implements IVariableAssociation {
	private static final String copyright = "(C) Copyright Sample Vendor 2007, 2008.";
    
    /** The value name for this key/value pair */
    private String valueName;
    /** The parent key for this key/value pair */
    private CidKey parentKey;
    /** The selected value */
    private boolean selected;

    /**
     * The parent must be non-null, because the qualified key, the response file name and the
     * suggested name all read through it.
     */
    public CidLeaf( String name, CidKey parentCid ) {
        setValueName( name );
        setParentKey( parentCid );
    }

    public CidKey getParentKey() {
        return parentKey;
    }

    private void setParentKey( CidKey parentCid ) {
        this.parentKey = parentCid;
    }

    public String getValueName() {
        return valueName;
    }

    public String getName() {
        return getValueName();
    }

    private void setValueName( String name ) {
        this.valueName = name;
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
        return getValueName();
    }

    /* (non-Javadoc)
     * @see com.ibm.jsdt.eclipse.main.responsefile.IVariableAssociation#getAssociationType()
     */
    public TYPE getAssociationType() {
        return TYPE.CID_LEAF;
    }

    /* (non-Javadoc)
     * @see com.ibm.jsdt.eclipse.main.responsefile.IVariableAssociation#getSuggestedVariableName()
     */
    public String getSuggestedVariableName() {
        // The parent's toString gives its name, so key "lang" with value "en" passes "lang_en" to
        // the helper.
        return ResponseFileUtils.getSuggestedVariableName( getParentKey() + "_" + getValueName() );
    }

    /**
     * The default is always the string "true", whatever the value is.
     */
    public String getDefaultValueString() {
        // a leaf always reports true
        return Boolean.toString( true );
    }

    /* (non-Javadoc)
     * @see com.ibm.jsdt.eclipse.main.responsefile.IVariableAssociation#getQualifiedKey()
     */
    public String getQualifiedKey() {
        // The value is appended as it is, so for parent "setup.rsp|lang" and value "en us" the
        // result is "setup.rsp|lang|en us", with the space kept.
        StringBuilder sb = new StringBuilder();
        sb.append( getParentKey().getQualifiedKey() );
        sb.append( "|" );
        sb.append( getValueName() );
        return sb.toString();
    }

    public String getResponseFileName() {
        return getParentKey().getResponseFileName();
    }

    public int hashCode() {
        return getQualifiedKey().hashCode();
    }

    public boolean equals( Object other ) {
        if ( other instanceof CidLeaf && getQualifiedKey().equals( ( (CidLeaf) other ).getQualifiedKey() ) ) {
            return true;
        } else {
            return false;
        }
    }
}
