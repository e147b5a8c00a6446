package com.ibm.jsdt.eclipse.main.models.application;

import com.ibm.eec.fef.core.models.AbstractListModel;
import com.ibm.jsdt.eclipse.main.models.common.OperatingSystemConditionModel;

import org.eclipse.core.runtime.Assert;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A model to represent operatingSystems operands under an override. Each
 * child of an operatingSystemsCondition element gets an
 * OperatingSystemConditionModel in this list.
 * <br>
 *
 */
public class OperatingSystemsConditionModel extends AbstractListModel {

    // CHECKSTYLE:OFF
    private static final String copyright = "(C) Copyright IBM Corporation 2009."; //$NON-NLS-1$
    // CHECKSTYLE:ON

    /**
     * {@inheritDoc}
     */
    protected void setupModel() {
        // The list is rebuilt from scratch on every setup, so an inactive model ends with an empty
        // list.
        removeChildren("list");
        if (isActive()) {
            Assert.isTrue(getNode().getNodeType() == Node.ELEMENT_NODE);
            NodeList topList = ((Element) getNode()).getChildNodes();

            for (int i = 0; i < topList.getLength(); i++) {

                Node n = topList.item(i);
                OperatingSystemConditionModel operatingSystemConditionModel = null;

                if (n.getNodeType() == Node.ELEMENT_NODE) {
                    // Each child of an operatingSystemsCondition element that has content becomes
                    // one entry. Several such elements add to the same list.
                    if (n.getNodeName().equals("operatingSystemsCondition")) {
                        NodeList list = ((Element) n).getChildNodes();
                        for (int j = 0; j < list.getLength(); j++) {
                            Node operatingSystemNode = list.item(j);
                            // whitespace text and empty children carry no value
                            if (operatingSystemNode.getFirstChild() == null) {
                                continue;
                            }
                            // Only the first child's node value is used; <x>abc</x> gives "abc".
                            // By the DOM rules, the value is null when that first child is an
                            // element.
                            String textValue = operatingSystemNode.getFirstChild().getNodeValue();
                            operatingSystemConditionModel = new OperatingSystemConditionModel(textValue);
                            addChild("list", operatingSystemConditionModel);
                            // Each entry is bound to its own child node, with the
                            // operatingSystemsCondition element as parent.
                            operatingSystemConditionModel.setNodes(n, operatingSystemNode);
                        }
                    }
                }

            }
        }
    }
}
