/*
 * Builds the list of ArgumentModel children from the argument elements directly under this model's
 * element, in document order.
 */
package com.ibm.jsdt.eclipse.main.models.application;

import com.ibm.eec.fef.core.models.AbstractListModel;
import com.ibm.eec.fef.core.models.AbstractModel;

import org.eclipse.core.runtime.Assert;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ArgumentsModel extends AbstractListModel {
    private static final String copyright = "(C) Copyright Sample Vendor 2005, 2006.";

    public static final String ARGUMENT = "argument";

    /**
     * @see com.ibm.eec.fef.core.models.AbstractModel#setupModel()
     */
    protected void setupModel() {
        // Clearing the list first keeps a repeated setup from adding duplicates of earlier
        // arguments.
        removeChildren("list");

        if (isActive()) {
            Assert.isTrue(getNode().getNodeType() == Node.ELEMENT_NODE);
            
            NodeList list = ((Element) getNode()).getChildNodes();
            for(int i = 0; i < list.getLength(); i++) {
                Node n = list.item(i);

                AbstractModel argument = null;
                // Text, comments and elements with any other name are skipped. Each matching
                // element gets a new ArgumentModel, bound with this model's element as its parent.
                if (n.getNodeType() == Node.ELEMENT_NODE && n.getNodeName().equals(ARGUMENT)) {
                    argument = new ArgumentModel();
                    addChild("list", argument);
                    argument.setNodes(getNode(), n);
                }
            }
        }
    }
}
