/*
 * Wraps one target element as two child models: an element model for the target itself, and a
 * required attribute model for its isChecked flag whose valid values come from
 * ConstantStrings.BOOLEAN. The constructor builds both children once. setupModel binds them to the
 * current node, or unbinds them when the model is inactive. getText reads its value from the
 * target element model.
 */
package com.ibm.jsdt.eclipse.main.models.application;

import com.ibm.eec.fef.core.dom.DOMHelper;
import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.core.models.LabelWrapper;
import com.ibm.eec.fef.core.models.Validator;
import com.ibm.eec.fef.core.models.common.AttributeModel;
import com.ibm.eec.fef.core.models.common.ElementModel;
import com.ibm.jsdt.eclipse.main.ConstantStrings;

import org.eclipse.core.runtime.Assert;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * This class models an ant target together with its checked state.
 */
public class AntTargetModel extends AbstractModel {
    private static final String copyright = "(C) Copyright Example Vendor 2007.";

    /**
     * target
     */
    public static final String TARGET = "target";

    /**
     * is checked
     */
    public static final String IS_TARGET_CHECKED = "isChecked";

    /**
     * Create an AntTargetModel
     */
    public AntTargetModel() {
        AbstractModel model = new ElementModel();
        addChild(TARGET, model);
        // target checked state
        model = new AttributeModel();
        model.setOptional(false);
        model.setValidator(new Validator());
        model.getValidator().setValidValues(ConstantStrings.BOOLEAN);
        addChild(IS_TARGET_CHECKED, model);
        // set up property descriptors
        if (PlatformUI.isWorkbenchRunning()) {
            TextPropertyDescriptor description = new TextPropertyDescriptor(TARGET, TARGET);
            // The label for the target property is supplied by the isChecked attribute model.
            LabelWrapper labeler = new LabelWrapper(getChild(IS_TARGET_CHECKED));
            description.setLabelProvider(labeler);
            setPropertyDescriptors(new IPropertyDescriptor[] {
                    description });
        }
    }

    /*
     * @see com.ibm.eec.fef.core.models.AbstractModel#getText()
     */
    public String getText() {
        return getChild(TARGET).getValue().toString();
    }

    /*
     * @see com.ibm.eec.fef.core.models.AbstractModel#setupModel()
     */
    protected void setupModel() {
        if (isActive()) {
            Assert.isTrue(getNode().getNodeType() == Node.ELEMENT_NODE);
            // The element model is bound with this model's own parent as its parent, so it refers
            // to the same target element.
            getChild(TARGET).setNodes(getParent(), getNode());
            // The isChecked attribute is looked up on the target element itself, which becomes the
            // attribute model's parent node.
            getChild(IS_TARGET_CHECKED).setNodes(getNode(), DOMHelper.getAttr((Element) getNode(), IS_TARGET_CHECKED, true, false));
        } else {
            getChild(TARGET).setNodes(null, null);
            getChild(IS_TARGET_CHECKED).setNodes(null, null);
        }
    }
}
