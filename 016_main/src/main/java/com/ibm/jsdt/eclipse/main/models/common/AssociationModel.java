package com.ibm.jsdt.eclipse.main.models.common;

import com.ibm.eec.fef.core.dom.DOMHelper;
import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.core.models.LabelWrapper;
import com.ibm.eec.fef.core.models.Validator;
import com.ibm.eec.fef.core.models.common.AttributeModel;

import org.eclipse.core.runtime.Assert;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The base model for every association.
 */
public abstract class AssociationModel extends AbstractModel {

	private static final String copyright = "(C) Copyright Example Vendor 2005, 2008."; //$NON-NLS-1$

	/** The child id for the value value.  This should be the same as the
	 *  node name. */
	public static final String VALUE = "value"; //$NON-NLS-1$

	/** The child id for the valueIfTrue value.  This should be the same as the
	 *  node name. */
	public static final String VALUE_IF_TRUE = "valueIfTrue"; //$NON-NLS-1$

	/** The child id for the valueIfFalse value.  This should be the same as the
	 *  node name. */
	public static final String VALUE_IF_FALSE = "valueIfFalse"; //$NON-NLS-1$

	/** The child id for the named responseFileName.  This should be the same as the
	 *  node name. */
	public static final String RESPONSE_FILE_NAME = "responseFileName"; //$NON-NLS-1$

	/**
	 * Constructor.
	 */
	public AssociationModel() {

		// value, valueIfTrue and valueIfFalse are optional attributes with no validator.
		// responseFileName below is required with a minimum length of 1 unless a subclass relaxes
		// it.
		AbstractModel model = new AttributeModel();
		model.setOptional(true);
		addChild(VALUE, model);

		model = new AttributeModel();
		model.setOptional(true);
		addChild(VALUE_IF_TRUE, model);

		model = new AttributeModel();
		model.setOptional(true);
		addChild(VALUE_IF_FALSE, model);

        model = new AttributeModel();
        model.setValidator(new Validator());
        model.getValidator().setMinimumLength(1);
        addChild(RESPONSE_FILE_NAME, model);

		// Descriptors are built only inside a running workbench. Subclasses copy this four-entry
		// array and append to it, so its order fixes the first four rows.
		if (PlatformUI.isWorkbenchRunning()) {
			TextPropertyDescriptor value = new TextPropertyDescriptor(VALUE, VALUE);
			LabelWrapper labeler = new LabelWrapper(getChild(VALUE));
			value.setLabelProvider(labeler);

			TextPropertyDescriptor valueIfTrue = new TextPropertyDescriptor(VALUE_IF_TRUE, VALUE_IF_TRUE);
			labeler = new LabelWrapper(getChild(VALUE_IF_TRUE));
			valueIfTrue.setLabelProvider(labeler);

			TextPropertyDescriptor valueIfFalse = new TextPropertyDescriptor(VALUE_IF_FALSE, VALUE_IF_FALSE);
			labeler = new LabelWrapper(getChild(VALUE_IF_FALSE));
			valueIfFalse.setLabelProvider(labeler);
			
            TextPropertyDescriptor responseFile = new TextPropertyDescriptor(RESPONSE_FILE_NAME, RESPONSE_FILE_NAME);
            labeler = new LabelWrapper(getChild(RESPONSE_FILE_NAME));
            responseFile.setLabelProvider(labeler);

			setPropertyDescriptors(new IPropertyDescriptor[] { value, valueIfTrue, valueIfFalse, responseFile });
		}

	}

	/**
	 * Set up the model with the current nodes.
	 */
	public void setupModel() {

		if (isActive()) {
			// When active, every Element cast in this method and in subclass overrides depends on
			// this check.
			Assert.isTrue(getNode().getNodeType() == Node.ELEMENT_NODE);

			// Each child is null-checked, so setup does not fail if a child is absent.
			if (getChild(VALUE) != null) {
				getChild(VALUE).setNodes(getNode(), DOMHelper.getAttr((Element) getNode(), VALUE, true, false));
			}

			if (getChild(VALUE_IF_TRUE) != null ) {
				getChild(VALUE_IF_TRUE).setNodes(getNode(), DOMHelper.getAttr((Element) getNode(), VALUE_IF_TRUE, true, false));
			}

			if (getChild(VALUE_IF_FALSE) != null) {
				getChild(VALUE_IF_FALSE).setNodes(getNode(), DOMHelper.getAttr((Element) getNode(), VALUE_IF_FALSE, true, false));
			}
            if (getChild(RESPONSE_FILE_NAME) != null) {
                getChild(RESPONSE_FILE_NAME).setNodes(getNode(), DOMHelper.getAttr((Element) getNode(), RESPONSE_FILE_NAME, true, false));
            }
		} else {
			// When inactive, every present child is unbound by passing null nodes.
			if (getChild(VALUE) != null) {
				getChild(VALUE).setNodes(null,null);
			}

			if (getChild(VALUE_IF_TRUE) != null) {
				getChild(VALUE_IF_TRUE).setNodes(null, null);
			}

			if (getChild(VALUE_IF_FALSE) != null) {
				getChild(VALUE_IF_FALSE).setNodes(null, null);
			}
            if (getChild(RESPONSE_FILE_NAME) != null) {
                getChild(RESPONSE_FILE_NAME).setNodes(null, null);
            }
		}
	}
}
