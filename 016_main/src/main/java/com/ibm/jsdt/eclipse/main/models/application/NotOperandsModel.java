package com.ibm.jsdt.eclipse.main.models.application;

import com.ibm.eec.fef.core.models.AbstractListModel;

import org.eclipse.core.runtime.Assert;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A model to represent "not" operands under an override. Each "not" child
 * element gets a NotOperandModel in this list.
 * <br>
 *
 */
public class NotOperandsModel extends AbstractListModel {
    // CHECKSTYLE:OFF
    private static final String copyright = "(C) Copyright IBM Corporation 2009."; //$NON-NLS-1$
    // CHECKSTYLE:ON
    
    /* (non-Javadoc)
     * @see com.ibm.eec.fef.core.models.AbstractModel#setupModel()
     */
    protected void setupModel() {
        // The list is rebuilt from scratch on every setup, so an inactive model ends with an empty
        // list.
        removeChildren("list");
        if (isActive()) {
            Assert.isTrue(getNode().getNodeType() == Node.ELEMENT_NODE);
            NodeList list = ((Element)getNode()).getChildNodes();
            for (int i = 0;i < list.getLength();i++) {
                Node n = list.item(i);
                NotOperandModel notOperandModel = null;
                if (n.getNodeType() == Node.ELEMENT_NODE) {
                    // Only element children named "not" become entries, in document order. Each
                    // gets its own NotOperandModel with this element as its parent node.
                    if (n.getNodeName().equals("not")) {
                        notOperandModel = new NotOperandModel();
                        addChild("list", notOperandModel);
                        notOperandModel.setNodes(getNode(), n);
                    }
                }
            }
        }
    }
}
