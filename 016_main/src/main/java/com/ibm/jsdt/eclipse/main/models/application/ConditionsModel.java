package com.ibm.jsdt.eclipse.main.models.application;

import com.ibm.eec.fef.core.models.AbstractListModel;

import org.eclipse.core.runtime.Assert;
import org.w3c.dom.Element;

/**
 * This model contains the list of condition elements.
 */

public class ConditionsModel extends AbstractListModel {
    /**
     * property with common header text
     */
    private static final String copyright = "(C) Copyright Example Corp 2009.";

    /**
     * add a condition to the list
     * @param conditionModel
     */
    public void doAdd(ConditionModel conditionModel) {
        // Every condition is stored under the "list" key, which is where this list model keeps its
        // entries.
        addChild("list", conditionModel);
    }

    protected void setupModel() {

        if (isActive()) {
            // An active list must be bound to an element node. Any other DOM node type fails the
            // assertion.
            Assert.isTrue(getNode().getNodeType() == Element.ELEMENT_NODE);
        }
    }
}
