/*
 * Models one xmlFileAssociation element by adding a required keyword attribute to those
 * AssociationModel registers. The constructor adds the keyword child and, with a workbench
 * running, appends its text descriptor. getText names the association by keyword, and setupModel
 * binds or clears keyword after the base has handled value, valueIfTrue, valueIfFalse and
 * responseFileName.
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
 * The model for an XML association
 */
public class AssociationXMLModel extends AssociationModel {

    private static final String copyright = "(C) Copyright Example Vendor 2008."; //$NON-NLS-1$

    /** The child id for the keyword value.  This should be the same as the
     *  node name. */
    public static final String KEYWORD = "keyword"; //$NON-NLS-1$
    /**
     * Constructor.
     */
    public AssociationXMLModel() {

        AbstractModel model = new AttributeModel();
        model.setValidator(new Validator());
        // A minimum length of one rejects an empty keyword.
        model.getValidator().setMinimumLength(1);
        addChild(KEYWORD, model);

        //sets the value requires quotes boolean
        model = new AttributeModel();
        model.setOptional(true);
        model.setValidator(new Validator());
        model.getValidator().setValidValues(ConstantStrings.BOOLEAN);
        model.setPropertyType(new Integer(0));

        // Descriptors exist only in a running workbench, the same condition the base constructor
        // checks.
        if (PlatformUI.isWorkbenchRunning()) {
            TextPropertyDescriptor keyword = new TextPropertyDescriptor(KEYWORD, KEYWORD);
            LabelWrapper labeler = new LabelWrapper(getChild(KEYWORD));
            keyword.setLabelProvider(labeler);

            // Only the keyword descriptor is appended, so the base's four become five, with
            // keyword at index 4.
            IPropertyDescriptor[] oldDescriptors = getPropertyDescriptors();
            IPropertyDescriptor[] descriptors = new IPropertyDescriptor[oldDescriptors.length + 1];
            System.arraycopy(oldDescriptors, 0, descriptors, 0, oldDescriptors.length);
            descriptors[oldDescriptors.length + 0] = keyword;
            setPropertyDescriptors(descriptors);
        }

    }


    /**
     * {@inheritDoc}
     */
    @Override
    public String getText() {
        // Joins the localized XML label, the COLON constant and the current keyword value.
        return MainPlugin.getDefault().getResourceString("model_associations_xml_label") + ConstantStrings.COLON + getChild(KEYWORD).getValue(); //$NON-NLS-1$
    }

    /**
     * Set up the model with the current nodes.
     */
    @Override
    public void setupModel() {

        // The base call runs first so its four attributes are bound and the node is asserted to be
        // an element before the cast.
        super.setupModel();

        if (isActive()) {
            getChild(KEYWORD).setNodes(getNode(), DOMHelper.getAttr((Element) getNode(), KEYWORD, true, false));
        } else {
            // An inactive model clears keyword's nodes with nulls.
            getChild(KEYWORD).setNodes(null, null);
        }
    }


}
