/*
 * Models one propertiesAssociation element, the type AssociationsModel falls back to for any tag
 * that is not CID, ISS, ISMP or XML. It adds a required keyword attribute and, unlike the other
 * association types here, makes the inherited responseFileName optional. getText shows the
 * keyword, and setupModel binds it after the base attributes.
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
 * The model for a Property association.
 */
public class AssociationPropertyModel extends AssociationModel {

    private static final String copyright = "(C) Copyright Example Vendor 2005, 2007."; //$NON-NLS-1$

    /** The child id for the keyword value.  This should be the same as the
     *  node name. */
    public static final String KEYWORD = "keyword"; //$NON-NLS-1$

    /**
     * Constructor.
     */
    public AssociationPropertyModel() {

        AbstractModel model = new AttributeModel();
        model.setValidator(new Validator());
        // With a minimum length of one, an empty keyword is invalid.
        model.getValidator().setMinimumLength(1);
        addChild(KEYWORD, model);
        
        // The base constructor has already added responseFileName as required; this type alone
        // relaxes it to optional.
        AbstractModel responseFileNameModel = getChild(RESPONSE_FILE_NAME);
        responseFileNameModel.setOptional(true);
        
        if (PlatformUI.isWorkbenchRunning()) {
            TextPropertyDescriptor keyword = new TextPropertyDescriptor(KEYWORD, KEYWORD);
            LabelWrapper labeler = new LabelWrapper(getChild(KEYWORD));
            keyword.setLabelProvider(labeler);

            // The base's four descriptors plus keyword give five, with keyword last at index 4.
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
        // The label is the localized property prefix, the COLON constant and the keyword value.
        return MainPlugin.getDefault().getResourceString("model_associations_property_label") + ConstantStrings.COLON + getChild(KEYWORD).getValue(); //$NON-NLS-1$
    }

    /**
     * Set up the model with the current nodes.
     */
    @Override
    public void setupModel() {

        // Must come first: the base binds its children and asserts an element node before the cast
        // below.
        super.setupModel();

        if (isActive()) {
            getChild(KEYWORD).setNodes(getNode(), DOMHelper.getAttr((Element) getNode(), KEYWORD, true, false));
        } else {
            // When inactive, keyword is detached, as are the base children.
            getChild(KEYWORD).setNodes(null, null);
        }
    }


}
