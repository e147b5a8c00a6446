/*
 * Builds the "list" children from the element bound to this model: each setup clears them, then,
 * when active, adds one LogStringModel per direct child element named logMessage, in document
 * order, binding it with this element as parent.
 */
package com.ibm.jsdt.eclipse.main.models.application;

import com.ibm.eec.fef.core.models.AbstractListModel;
import com.ibm.eec.fef.core.models.AbstractModel;

import org.eclipse.core.runtime.Assert;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Model container  for list of all LogString elements for a program node
 * <br>
 *
 */
public class LogStringsModel extends AbstractListModel {
    // CHECKSTYLE:OFF
    private static final String copyright = "(C) Copyright IBM Corporation 2005, 2006.";
    // CHECKSTYLE:ON
    public final static String LOG_MESSAGE = "logMessage"; //$NON-NLS-1$

    /* (non-Javadoc)
     * @see com.ibm.eec.fef.core.models.AbstractModel#setupModel()
     */
    protected void setupModel() {
        // Clearing first keeps repeated setup calls from duplicating entries and leaves the list
        // empty when inactive.
        removeChildren("list");
        if (isActive()) {
            Assert.isTrue(getNode().getNodeType() == Node.ELEMENT_NODE);
            NodeList list = ((Element)getNode()).getChildNodes();
            // getChildNodes also returns text and comment nodes, so only elements named logMessage
            // become entries.
            for (int i = 0;i < list.getLength();i++) {
                Node n = list.item(i);
 
                AbstractModel logMessage = null;
                if (n.getNodeType() == Node.ELEMENT_NODE) {
                    if (n.getNodeName().equals(LOG_MESSAGE)) {
                        logMessage = new LogStringModel();
                        addChild( "list", logMessage);
                        logMessage.setNodes(getNode(), n);
                    }
                }
            }
        }
    }
}
