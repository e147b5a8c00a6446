package com.ibm.jsdt.eclipse.ui.responsefile;

/**
 * Listener for NodeHyperLinkSelections.
 */
public interface NodeHyperLinkSelectionListener {

    /**
     * Interface fields are implicitly public static final.
     */
    static final String copyright = "(C) Copyright Example Corp. 2008.";

    /**
     * Process the linked node.
     * 
     * @param eventIn The event fired to enable processing.
     */
    void nodeLinkSelected(final NodeHyperLinkSelectionEvent eventIn);
    
}
