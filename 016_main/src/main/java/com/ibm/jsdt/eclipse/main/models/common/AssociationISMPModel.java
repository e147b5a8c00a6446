/*
 * Models one ismpFileAssociation element by requiring a propertyKey and a propertyKeyType
 * attribute on top of those the base AssociationModel registers. The constructor adds both
 * children with validators and, in a running workbench, appends a text descriptor for each.
 * getText labels the association by its property key, and setupModel binds both children after the
 * base binds its own.
 */
package com.ibm.jsdt.eclipse.main.models.common;

import com.ibm.eec.fef.core.dom.DOMHelper;
import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.core.models.LabelWrapper;
import com.ibm.eec.fef.core.models.Validator;
import com.ibm.eec.fef.core.models.common.AttributeModel;
import com.ibm.jsdt.eclipse.main.ConstantStrings;
import com.ibm.jsdt.eclipse.main.MainPlugin;

import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;
import org.w3c.dom.Element;

/**
 * The model for a ISMP association.
 */
public class AssociationISMPModel extends AssociationModel {

    private static final String copyright = "(C) Copyright Example Vendor 2005, 2007."; //$NON-NLS-1$

    /** The child id for the propertyKey value.  This should be the same as the
     *  node name. */
    public static final String PROPERTY_KEY = "propertyKey"; //$NON-NLS-1$

    /** The child id for the propertyKeyType value.  This should be the same as the
     *  node name. */
    public static final String PROPERTY_KEY_TYPE = "propertyKeyType"; //$NON-NLS-1$

    /**
     * Constructor.
     */
    public AssociationISMPModel() {

        AbstractModel model = new AttributeModel();
        model.setValidator(new Validator());
        // An empty propertyKey fails this one-character minimum.
        model.getValidator().setMinimumLength(1);
        addChild(PROPERTY_KEY, model);

        model = new AttributeModel();
        model.setValidator(new Validator());
        // propertyKeyType is stricter: it needs at least two characters, so a one-letter value
        // fails, and a space is listed as an invalid character.
        model.getValidator().setMinimumLength(2);        
        model.getValidator().setInvalidCharacters(" "); //$NON-NLS-1$

        addChild(PROPERTY_KEY_TYPE, model);

        if (PlatformUI.isWorkbenchRunning()) {
            TextPropertyDescriptor propertyKey = new TextPropertyDescriptor(PROPERTY_KEY, PROPERTY_KEY);
            LabelWrapper labeler = new LabelWrapper(getChild(PROPERTY_KEY));
            propertyKey.setLabelProvider(labeler);

            TextPropertyDescriptor propertyKeyType = new TextPropertyDescriptor(PROPERTY_KEY_TYPE, PROPERTY_KEY_TYPE);
            labeler = new LabelWrapper(getChild(PROPERTY_KEY_TYPE));
            propertyKeyType.setLabelProvider(labeler);

            // Copies the base descriptors and appends two: four from AssociationModel become six,
            // with propertyKey at index 4 and propertyKeyType at index 5.
            IPropertyDescriptor[] oldDescriptors = getPropertyDescriptors();
            IPropertyDescriptor[] descriptors = new IPropertyDescriptor[oldDescriptors.length + 2];
            System.arraycopy(oldDescriptors, 0, descriptors, 0, oldDescriptors.length);
            descriptors[oldDescriptors.length + 0] = propertyKey;
            descriptors[oldDescriptors.length + 1] = propertyKeyType;
            setPropertyDescriptors(descriptors);
        }

    }


    /**
     * {@inheritDoc}
     */
    @Override
    public String getText() {
        // Display text is the localized ISMP label, the COLON constant and the propertyKey value;
        // propertyKeyType is not part of it.
        return MainPlugin.getDefault().getResourceString("model_associations_ismp_label") + ConstantStrings.COLON + getChild(PROPERTY_KEY).getValue(); //$NON-NLS-1$
    }

    /**
     * Set up the model with the current nodes.
     */
    @Override
    public void setupModel() {

        // The base call binds value, valueIfTrue, valueIfFalse and responseFileName and asserts
        // the node is an element before the casts below.
        super.setupModel();

        if (isActive()) {
            getChild(PROPERTY_KEY).setNodes(getNode(), DOMHelper.getAttr((Element) getNode(), PROPERTY_KEY, true, false));
            getChild(PROPERTY_KEY_TYPE).setNodes(getNode(), DOMHelper.getAttr((Element) getNode(), PROPERTY_KEY_TYPE, true, false));
        } else {
            // An inactive model leaves both children with no nodes.
            getChild(PROPERTY_KEY).setNodes(null, null);
            getChild(PROPERTY_KEY_TYPE).setNodes(null, null);
        }
    }


}
