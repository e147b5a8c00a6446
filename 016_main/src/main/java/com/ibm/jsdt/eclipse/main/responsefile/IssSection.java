/*
 * Represents one bracketed section and holds its IssKey entries in the order they were added, with
 * duplicates allowed. Setting the section's selection flag pushes the same flag to every key it
 * holds, and getSelectedKeys collects the keys whose flag is set.
 */
package com.ibm.jsdt.eclipse.main.responsefile;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * IssSection
 * 
 * This class represents an ISS section node.
 * 
 */
public class IssSection {
	private static final String copyright = "(C) Copyright Sample Vendor 2007, 2008.";
    
    /** The section name */
    private String name;
    /** The child elements for this section */
    private List<IssKey> keys;
    /** The selected value */
    private boolean selected;

    public IssSection( String name ) {
        setName( name );
    }

    public String getName() {
        return name;
    }

    private void setName( String name ) {
        this.name = name;
    }

    public void addKey( IssKey key ) {
        getKeys().add( key );
    }

    /**
     * The list is created on first use and returned live, so callers such as the data loader
     * remove keys from it directly.
     */
    public List<IssKey> getKeys() {
        if ( keys == null ) {
            keys = new ArrayList<IssKey>();
        }
        return keys;
    }

    public boolean hasChildren() {
        return !getKeys().isEmpty();
    }

    /**
     * The bracketed form "[name]" is also what IssKey embeds in its suggested variable name.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append( "[" );
        sb.append( getName() );
        sb.append( "]" );
        return sb.toString();
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean getSelected() {
        return selected;
    }

    /**
     * The section flag is not recomputed when single keys are selected later, so it can disagree
     * with its keys.
     */
    public void setSelected( boolean selected ) {
        this.selected = selected;
        setAllKeysSelected( selected );
    }

    public void setAllKeysSelected( boolean selected ) {
        Iterator<IssKey> it = getKeys().iterator();
        while ( it.hasNext() ) {
            IssKey tmpKey = it.next();
            tmpKey.setSelected( selected );
        }
    }

    /**
     * getSelectedKeys
     * 
     * Find the selected entries and return them.
     * 
     * @return List - list of selected keys
     */
    public List<IssKey> getSelectedKeys() {
        // Returns a new list in key order, which is empty when no key is selected.
        List<IssKey> selectedKeys = new ArrayList<IssKey>();
        Iterator<IssKey> it = getKeys().iterator();
        while ( it.hasNext() ) {
            IssKey tmpKey = it.next();
            if ( tmpKey.isSelected() ) {
                selectedKeys.add( tmpKey );
            }
        }
        return selectedKeys;
    }

}
