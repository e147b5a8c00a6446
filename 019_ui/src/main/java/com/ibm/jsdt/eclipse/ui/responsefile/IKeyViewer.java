package com.ibm.jsdt.eclipse.ui.responsefile;

import com.ibm.jsdt.eclipse.main.responsefile.IVariableAssociation;

import java.util.LinkedHashSet;

/**
 * Provides an interface for classes to access and modify common methods between various types of viewers.
 */
public interface IKeyViewer {

    /**
     * Interface fields are implicitly public static final. The implementations shown return a new
     * LinkedHashSet on each call, ordered by their own traversal.
     */
    @SuppressWarnings("unused")
    static final String copyright = "(C) Copyright Example Corp. 2007, 2008.";

    /**
     * Query and return all selected leaves from this viewer
     * 
     * @return LinkedHashSet<IVariableAssociation> containing all selected leaves from this viewer
     */
    LinkedHashSet<IVariableAssociation> getSelectedVariableAssociations();

    /**
     * Selects or deselects all elements on this viewer and updates their check state.
     * 
     * @param selectedIn
     */
    void setAllSelected(final boolean selectedIn);

    /**
     * Checks or unchecks all leaves on the viewer.
     * 
     * @param checkedIn
     */    
    void setAllChecked(final boolean checkedIn);
    
    /**
     * Enable/Disable viewer
     * 
     * @param enabledIn
     */
    void setEnabled(final boolean enabledIn);
}
