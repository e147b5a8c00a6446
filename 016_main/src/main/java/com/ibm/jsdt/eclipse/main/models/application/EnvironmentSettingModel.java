package com.ibm.jsdt.eclipse.main.models.application;

import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.core.models.LabelWrapper;
import com.ibm.eec.fef.core.models.common.ElementModel;

import org.eclipse.core.runtime.Assert;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;
import org.w3c.dom.Node;

/**
 * This class is used to represent a environment variable within the environmentSettings xml fragment within the
 * Response File Application.
 * 
 * 
 */
public class EnvironmentSettingModel extends AbstractModel {

    private static final String copyright = "(C) Copyright Sample Vendor 2005, 2007.";
    /** Setup value of the environment setting */
    public static final String VALUE = "value";

    public EnvironmentSettingModel() {
        super();
        // The VALUE child is created whether or not the workbench runs, so getText() and
        // setupModel() can always reach it.
        AbstractModel value = new ElementModel();
        addChild(VALUE, value);

        //If the Eclipse platform is running then add property descriptors
        if (PlatformUI.isWorkbenchRunning()) {
            // The property descriptor is built only in a running workbench, because it needs UI
            // classes.
            TextPropertyDescriptor valueDescriptor = new TextPropertyDescriptor(VALUE, VALUE);
            LabelWrapper valuelabelWrapper = new LabelWrapper(getChild(VALUE));
            valueDescriptor.setLabelProvider(valuelabelWrapper);
            setPropertyDescriptors(new IPropertyDescriptor[] {
                    valueDescriptor, });
        }

    }

    /**
     * Return the user readable text associated with this model.
     * 
     * @return The user displayable text
     */
    public String getText() {
        return getChild(VALUE).getValue().toString();
    }

    /**
     * Setup the ElementModel bound to this model
     */
    protected void setupModel() {
        if (isActive()) {
            // The bound node must be an element. The VALUE child gets the same parent and node
            // pair, so it holds this setting element's own content.
            Assert.isTrue(getNode().getNodeType() == Node.ELEMENT_NODE);
            getChild(VALUE).setNodes(getParent(), getNode());
        } else {
            // When inactive, the child is unbound as well, so it never points at a stale node.
            getChild(VALUE).setNodes(null, null);
        }
    }

}
