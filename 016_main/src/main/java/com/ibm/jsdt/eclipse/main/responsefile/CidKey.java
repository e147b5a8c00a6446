/*
 * Represents one named key read from a response file, holding the set of values (leaves) given for
 * it. A key's identity is its qualified key, the response file name and the key name joined by "|"
 * with all whitespace removed; equals and hashCode both use it. Selecting the key cascades the
 * same flag to every leaf it currently holds.
 */
package com.ibm.jsdt.eclipse.main.responsefile;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * A Cid key.
 * 
 */
public class CidKey implements IVariableAssociation {
	private static final String copyright = "(C) Copyright Sample Vendor 2007, 2008.";
   
    /** The key name */
    private String name;
    /** The selected value */
    private boolean selected;
    /** The value leaves for this key */
    private Set<CidLeaf> valueLeaves;
    /** The response file name */
    private String responseFileName;

    /**
     * The response file name is kept only so it can prefix the qualified key; a null name leaves
     * the prefix empty.
     */
    public CidKey( String name, String rspFileName ) {
        setName( name );
        setResponseFileName( rspFileName );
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

    /**
     * Leaves added after this call keep their own flag, because the cascade touches only the
     * leaves present now.
     */
    public void setSelected( boolean selected ) {
        this.selected = selected;
        setAllLeavesSelected( selected );
    }

    public String toString() {
        return getName();
    }

    public void addValueLeaf( CidLeaf leaf ) {
        getValueLeaves().add( leaf );
    }

    /**
     * True for zero or one leaf, so a key with no values also counts as unique.
     */
    public boolean isUnique() {
        if ( getValueLeaves().size() < 2 ) {
            return true;
        } else {
            return false;
        }
    }

    public boolean hasLeaves() {
        return !getValueLeaves().isEmpty();
    }

    /**
     * The set is created on first use, and leaves compare by qualified key, so a repeated value
     * for the same key (for example "a=1" read twice) is stored once.
     */
    public Set<CidLeaf> getValueLeaves() {
        if ( valueLeaves == null ) {
            valueLeaves = new HashSet<CidLeaf>();
        }
        return valueLeaves;
    }

    public void setAllLeavesSelected( boolean selected ) {
        Iterator<CidLeaf> it = getValueLeaves().iterator();
        while ( it.hasNext() ) {
            CidLeaf tmpLeaf = it.next();
            tmpLeaf.setSelected( selected );
        }
    }

    /* (non-Javadoc)
     * @see com.ibm.jsdt.eclipse.main.responsefile.IVariableAssociation#getAssociationType()
     */
    public TYPE getAssociationType() {
        return TYPE.CID_KEY;
    }

    /* (non-Javadoc)
     * @see com.ibm.jsdt.eclipse.main.responsefile.IVariableAssociation#getSuggestedVariableName()
     */
    public String getSuggestedVariableName() {
        return ResponseFileUtils.getSuggestedVariableName( getName() );
    }

    /**
     * The set is a HashSet, so the "first" leaf is whichever value its iteration order yields, not
     * necessarily the first one read; with no leaves the result is "".
     */
    public String getDefaultValueString() {
        // returning the value of first leaf as a default value
        return hasLeaves() ? (new ArrayList<CidLeaf>( getValueLeaves() )).get( 0 ).getValueName() : "";
    }

    /* (non-Javadoc)
     * @see com.ibm.jsdt.eclipse.main.responsefile.IVariableAssociation#getQualifiedKey()
     */
    public String getQualifiedKey() {
        // For file "setup.rsp" and name "Install Dir" this builds "setup.rsp|InstallDir"; with a
        // null file name it still starts with "|".
        StringBuilder sb = new StringBuilder();
        if ( getResponseFileName() != null ) {
            sb.append( getResponseFileName() );
        }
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

    /**
     * Names that differ only in whitespace give equal keys, because whitespace is removed before
     * comparing.
     */
    public boolean equals( Object other ) {
        if ( other instanceof CidKey && getQualifiedKey().equals( ( (CidKey) other ).getQualifiedKey() ) ) {
            return true;
        } else {
            return false;
        }
    }
}
