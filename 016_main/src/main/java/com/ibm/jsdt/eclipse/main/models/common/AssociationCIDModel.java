/*
 * Models one cidFileAssociation element by adding a required keyword and an optional
 * valueRequiresQuotes flag to the attributes AssociationModel registers. The base constructor runs
 * first, so this one only adds its own children and, in a running workbench, extends the base
 * descriptors. AssociationsModel creates one instance per cidFileAssociation element, and
 * setupModel binds each child to that element's attributes, or clears them when inactive.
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
import org.eclipse.ui.views.properties.ComboBoxPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;
import org.w3c.dom.Element;

/**
 * The model for a CID association.
 */
public class AssociationCIDModel extends AssociationModel {

    private static final String copyright = "(C) Copyright Example Vendor 2005, 2007."; //$NON-NLS-1$

    /** The child id for the keyword value.  This should be the same as the
     *  node name. */
    public static final String KEYWORD = "keyword"; //$NON-NLS-1$

    /** The child id for the valueRequiresQuotes value.  This should be the same as the
     *  node name. */
    public static final String VALUE_REQUIRES_QUOTES = "valueRequiresQuotes"; //$NON-NLS-1$

    /**
     * Constructor.
     */
    public AssociationCIDModel() {

        AbstractModel model = new AttributeModel();
        model.setValidator(new Validator());
        // A minimum length of one means an empty keyword fails validation.
        model.getValidator().setMinimumLength(1);
        addChild(KEYWORD, model);

        //sets the value requires quotes boolean
        model = new AttributeModel();
        model.setOptional(true);
        model.setValidator(new Validator());
        // The valid values come from ConstantStrings.BOOLEAN, the same array the combo box below
        // offers, so the two stay in step.
        model.getValidator().setValidValues(ConstantStrings.BOOLEAN);
        model.setPropertyType(new Integer(0));
        addChild(VALUE_REQUIRES_QUOTES, model);

        // Descriptors are built only inside a running workbench, the same condition the base
        // constructor uses.
        if (PlatformUI.isWorkbenchRunning()) {
            TextPropertyDescriptor keyword = new TextPropertyDescriptor(KEYWORD, KEYWORD);
            LabelWrapper labeler = new LabelWrapper(getChild(KEYWORD));
            keyword.setLabelProvider(labeler);

            TextPropertyDescriptor responseFile = new TextPropertyDescriptor(RESPONSE_FILE_NAME, RESPONSE_FILE_NAME);
            labeler = new LabelWrapper(getChild(RESPONSE_FILE_NAME));
            responseFile.setLabelProvider(labeler);
            
            ComboBoxPropertyDescriptor requiresQuotes = new ComboBoxPropertyDescriptor(VALUE_REQUIRES_QUOTES, VALUE_REQUIRES_QUOTES, ConstantStrings.BOOLEAN);
            labeler = new LabelWrapper(getChild(VALUE_REQUIRES_QUOTES), new Integer(0));
            requiresQuotes.setLabelProvider(labeler);

            // Extends the base descriptors rather than replacing them: the base's four (value,
            // valueIfTrue, valueIfFalse, responseFileName) become six, with keyword at index 4 and
            // valueRequiresQuotes at index 5.
            IPropertyDescriptor[] oldDescriptors = getPropertyDescriptors();
            IPropertyDescriptor[] descriptors = new IPropertyDescriptor[oldDescriptors.length + 2];
            System.arraycopy(oldDescriptors, 0, descriptors, 0, oldDescriptors.length);
            descriptors[oldDescriptors.length + 0] = keyword;
            descriptors[oldDescriptors.length + 1] = requiresQuotes;
            setPropertyDescriptors(descriptors);
        }

    }


    /** 
     * {@inheritDoc}
     */
    @Override
    public String getText() {
        // Joins the localized CID label, the COLON constant and the current keyword value, so CID
        // entries are told apart by keyword.
        return MainPlugin.getDefault().getResourceString("model_associations_cid_label") + ConstantStrings.COLON + getChild(KEYWORD).getValue(); //$NON-NLS-1$
    }

    /**
     * Set up the model with the current nodes.
     */
    @Override
    public void setupModel() {

        // Must run first: the base binds its own children and asserts an element node, which the
        // casts below rely on.
        super.setupModel();

        if (isActive()) {
            getChild(KEYWORD).setNodes(getNode(), DOMHelper.getAttr((Element) getNode(), KEYWORD, true, false));

            getChild(VALUE_REQUIRES_QUOTES).setNodes(getNode(), DOMHelper.getAttr((Element) getNode(), VALUE_REQUIRES_QUOTES, true, false));

        } else {
            // When inactive, both children are detached with null nodes, as the base does for its
            // own.
            getChild(KEYWORD).setNodes(null, null);
            getChild(VALUE_REQUIRES_QUOTES).setNodes(null, null);

        }
    }


}
