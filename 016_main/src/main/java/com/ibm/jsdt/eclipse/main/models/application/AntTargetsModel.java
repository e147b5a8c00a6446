package com.ibm.jsdt.eclipse.main.models.application;

import com.ibm.eec.fef.core.models.AbstractListModel;
import com.ibm.eec.fef.core.models.AbstractModel;

import org.eclipse.core.runtime.Assert;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This class provides the model for the list of ant targets.
 *
 */
public class AntTargetsModel extends AbstractListModel {
    private static final String copyright = "(C) Copyright Example Vendor 2007.";

    /**
     * Ant target -> target
     */
    public static final String ANT_TARGET = "target";

    /*
     * @see com.ibm.eec.fef.core.models.AbstractModel#setupModel()
     */
    protected void setupModel() {
        // wipe the slate clean
        removeChildren("list");
        // keep it clean if there's nothing there
        if (isActive()) {
            // The cast to Element below requires an element node.
            Assert.isTrue(getNode().getNodeType() == Node.ELEMENT_NODE);
            NodeList nodes = ((Element) getNode()).getChildNodes();
            // Each run adds one AntTargetModel per direct "target" element child, after the old
            // entries were removed above; all other nodes are ignored.
            for (int i = 0; i < nodes.getLength(); i++) {
                Node n = nodes.item(i);
                AbstractModel setting = null;
                if (n.getNodeType() == Node.ELEMENT_NODE) {
                    if (n.getNodeName().equals(ANT_TARGET)) {
                        setting = new AntTargetModel();
                        addChild("list", setting);
                        setting.setNodes(getNode(), n);
                    }
                }
            }
        }
    }
}
