package com.ibm.jsdt.eclipse.main.models.solution;

import com.ibm.eec.fef.core.models.AbstractListModel;
import com.ibm.eec.fef.core.models.AbstractModel;

import org.eclipse.core.runtime.Assert;
import org.w3c.dom.Node;

/**
 * The variables an application reference in a solution overrides: one OverriddenVariableModel in
 * "list" for each variable element of the reference's variables element.
 */
public class OverriddenVariablesModel extends AbstractListModel {

    public static final String VARIABLE = "variable"; //$NON-NLS-1$

    /**
     * @see com.ibm.eec.fef.core.models.AbstractModel#setupModel()
     */
    protected void setupModel() {
        // Cleared first so a repeated setup rebuilds the list instead of appending duplicates.
        removeChildren("list"); //$NON-NLS-1$

        if (isActive()) {
            Assert.isTrue(getNode().getNodeType() == Node.ELEMENT_NODE);

            for (Node node = getNode().getFirstChild(); node != null; node = node.getNextSibling()) {
                if (node.getNodeType() == Node.ELEMENT_NODE && VARIABLE.equals(node.getNodeName())) {
                    AbstractModel variable = new OverriddenVariableModel();
                    addChild("list", variable); //$NON-NLS-1$
                    variable.setNodes(getNode(), node);
                }
            }
        }
    }
}
