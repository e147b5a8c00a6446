package com.ibm.jsdt.eclipse.main.models.application;

import com.ibm.eec.fef.core.models.AbstractListModel;
import com.ibm.eec.fef.core.models.AbstractModel;

import org.eclipse.core.runtime.Assert;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * <p>
 * This class is used to represent the environmentSettings xml fragment within the Response File Application.
 * </p>
 */

public class EnvironmentSettingsModel extends AbstractListModel {

    private static final String copyright = "(C) Copyright Sample Vendor 2005, 2006.";
    /**
     * Matched exactly and case-sensitively against the child element names.
     */
    public static final String ENVIRONMENT_SETTING = "setting";

    /**
     * Setup the list model by adding an EnvironmentSettingModel for each "setting" element of the bound node.
     * 
     */
    protected void setupModel() {
        // Remove all child array elements. We will recreate them below if we are active.
        removeChildren("list");

        // If mode is active then grab and add each of our array elements
        if (isActive()) {
            // Grab the node list from our bindings
            Assert.isTrue(getNode().getNodeType() == Node.ELEMENT_NODE);
            // Child nodes include text and comment nodes, which the checks below skip. Settings
            // keep document order.
            NodeList nodeList = ( (Element) (getNode())).getChildNodes();

            // Process the elements within the subnodes
            for (int i = 0; i < nodeList.getLength(); i++) {

                // Grab the next node from the node list
                Node environmentNode = nodeList.item(i);

                AbstractModel environmentModel = null;

                // Skip nodes which are not elements
                if (environmentNode.getNodeType() == Node.ELEMENT_NODE) {

                    // Skip nodes named other than "setting"
                    if (environmentNode.getNodeName().equals(ENVIRONMENT_SETTING)) {

                        // One EnvironmentSettingModel is created per "setting" element. Elements
                        // with any other name produce no child.
                        environmentModel = new EnvironmentSettingModel();

                        // Add environment model as a child element
                        addChild("list", environmentModel);

                        // Bound with this list's element as parent and the setting element as
                        // node, the same pair that the setting hands on to its VALUE child.
                        environmentModel.setNodes(getNode(), environmentNode);

                    }
                }
            }
        }

    }

}
