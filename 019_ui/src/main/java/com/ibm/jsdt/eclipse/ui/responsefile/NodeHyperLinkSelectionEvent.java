/*
 * Carries an XmlNode chosen through a hyperlink to NodeHyperLinkSelectionListener code. The
 * constructor uses that node both as the event source and as the stored node.
 */
package com.ibm.jsdt.eclipse.ui.responsefile;

import com.ibm.jsdt.eclipse.main.responsefile.XmlNode;

import org.eclipse.swt.events.TypedEvent;

/**
 * Special class for fired NodeHyperLinkSelectionEvents.
 */
public class NodeHyperLinkSelectionEvent extends TypedEvent {

    private static final String copyright = "(C) Copyright Example Corp. 2008.";

    private static final long serialVersionUID = 48416868859540041L;
    
    private XmlNode node;

    /**
     * Constructor
     * 
     * @param nodeIn
     */
    public NodeHyperLinkSelectionEvent(final XmlNode nodeIn) {
        super(nodeIn);
        this.setNode(nodeIn);
    }

    public XmlNode getNode() {
        return this.node;
    }

    /**
     * @param nodeIn
     */
    public void setNode(final XmlNode nodeIn) {
        // Replaces only the stored node; the event source stays the node given to the constructor.
        this.node = nodeIn;
    }
}
