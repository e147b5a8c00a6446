package com.ibm.jsdt.eclipse.main.responsefile;

import java.util.List;

/**
 * IDataLoader
 * 
 * Interface for the data loader classes that load response file entries and filter the list to be displayed and
 * shown in the Response File viewer.
 * 
 */
public interface IDataLoader {
    public static final String copyright = "(C) Copyright Sample Vendor 2007,2008.";
    
    /**
     * isEmpty
     * 
     * Used to determine whether a response file contains any entries.
     * 
     * @return true if there are no entries to show, false otherwise
     */
    public boolean isEmpty();

    /**
     * getViewableData
     * 
     * Specific key entries present in a response file are displayed in the
     * Response File viewer (filtering out the configured keys).
     * 
     * @return The entries to be shown in the Response File viewer
     */
    public List getViewableData();
}
