package com.ibm.jsdt.eclipse.main.models.application;

import com.ibm.eec.fef.core.models.AbstractListModel;

import org.eclipse.core.runtime.Assert;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Models the children nodes of an or/and/not element in the propertyGroup.xml
 * 
 * @see AbstractListModel
 * 
 */

public class EqualsOperandsModel extends AbstractListModel {

    private static final String copyright = "(C) Copyright Sample Vendor 2009.";

    /**
     * Setup the list model by removing all existing child elements and adding a model for each "equals" or "matches" element of the bound node.
     * 
     */
    protected void setupModel() {

        // Remove all child array elements. We will recreate them below if we are active.
        removeChildren("list");

        // If model is active then grab and add each of our array elements
        if (isActive()) {
            // Grab the node list from our bindings
            Assert.isTrue(getNode().getNodeType() == Node.ELEMENT_NODE);
            // Child nodes include text and comment nodes, which are skipped below. Operands keep
            // document order.
            NodeList nodeList = ( (Element) (getNode())).getChildNodes();

            // Process the elements within the subnodes
            for (int i = 0; i < nodeList.getLength(); i++) {

                // Grab the next node from the node list
                Node arrayNode = nodeList.item(i);

                EqualsOperandModel model = null;

                // Skip nodes which are not elements
                if (arrayNode.getNodeType() == Node.ELEMENT_NODE) {

                    // Skip nodes named other than "equals" or "matches"
                    if (arrayNode.getNodeName().equals("equals")
                            || arrayNode.getNodeName().equals("matches")) {

                        // One of these two branches always runs because of the check above, so
                        // model is never null at addChild.
                        if ("equals".equals(arrayNode.getNodeName())) {
                            model = new EqualsOperandModel();
                        } else if ("matches".equals(arrayNode.getNodeName())) {
                            // Only "matches" elements get the flag set to true.
                            model = new EqualsOperandModel(true);
                        }
                        // Add the model as a child element
                        addChild("list", model);
                        // Binding to the operand element lets the operand's setupModel read its
                        // "variable" and "literal" children.
                        model.setNodes(getNode(), arrayNode);
                    }
                }
            }
        }
    }
}
