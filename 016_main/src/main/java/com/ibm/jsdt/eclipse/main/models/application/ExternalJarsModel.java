package com.ibm.jsdt.eclipse.main.models.application;

import com.ibm.eec.fef.core.models.AbstractListModel;
import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.core.models.Validator;
import com.ibm.eec.fef.core.models.common.ElementModel;
import com.ibm.jsdt.eclipse.main.MainPlugin;

import org.eclipse.core.runtime.Assert;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This class is used to model the externalJars found as children of fileList within the Response File Application.
 * 
 * @see AbstractListModel
 * 
 */

public class ExternalJarsModel extends AbstractListModel {

    private static final String copyright = "(C) Copyright Sample Vendor 2005, 2006.";

    /** Name used for external jars element */
    public static final String EXTERNAL_JAR = "externalJar";

    /**
     * Setup the array model by adding each of our array elementModels to the child model as well as setting the validators.
     * 
     */
    protected void setupModel() {

        // Remove all child array elements. We will recreate them below if we are active.
        removeChildren("list");

        // If model is active then grab and add each of our array elements
        if (isActive()) {
            // Grab the node list from our bindings
            Assert.isTrue(getNode().getNodeType() == Node.ELEMENT_NODE);
            // Child nodes include text and comment nodes, which are skipped below. Jars keep
            // document order.
            NodeList nodeList = ( (Element) (getNode())).getChildNodes();

            // Process the elements within the subnodes
            for (int i = 0; i < nodeList.getLength(); i++) {

                // Grab the next node from the node list
                Node jarNode = nodeList.item(i);

                AbstractModel jarModel = null;

                // Skip nodes which are not elements
                if (jarNode.getNodeType() == Node.ELEMENT_NODE) {

                    // Skip nodes named other than "externalJar"
                    if (jarNode.getNodeName().equals(EXTERNAL_JAR)) {

                        // Each jar is built through createJarModel, so every listed jar carries
                        // the file-existence validator.
                        jarModel = createJarModel();

                        // Add the model as a child element
                        addChild("list", jarModel);

                        // Bound with this list's element as parent and the externalJar element as
                        // node, so the jar model edits that element's content.
                        jarModel.setNodes(getNode(), jarNode);
                    }
                }
            }
        }
    }

    /**
     * Create the model for the actual text, including setting up the validator.
     * 
     * @return {@link ElementModel} the model for the content of the externalJar element.
     */
    public static ElementModel createJarModel() {
        // The method is public and static, so a new jar entry can be made with the same validation
        // as the jars read from XML.
        ElementModel jarModel = new ElementModel();
        jarModel.setValidator(new Validator());
        // With the check turned on, the validator tests that the jar model's value names an
        // existing file, and reports the "model_application_external_jar_error" resource text when
        // it does not.
        jarModel.getValidator().setCheckFileExistance(true, jarModel, MainPlugin.getDefault().getResourceString("model_application_external_jar_error"));
        return jarModel;
    }

}
