package com.ibm.jsdt.eclipse.editors.parts.application;

import com.ibm.eec.fef.ui.fields.BooleanField;
import com.ibm.eec.fef.ui.fields.TextField;
import com.ibm.eec.fef.ui.pages.AbstractPage;
import com.ibm.eec.fef.ui.parts.AbstractPart;
import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.main.models.application.ApplicationInformationModel;

import org.eclipse.core.runtime.Assert;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Advanced configuration part for Application configuration editor.
 */
public class AdvancedConfigurationPart extends AbstractPart {
	private static final String copyright = "(C) Copyright Example Vendor 2005, 2006."; //$NON-NLS-1$

	// Widgets
	private BooleanField deploymentPackageProtected;
	private TextField deploymentPackageName;
	private TextField configurationInstructions;

	/**
	 * Instantiates a new instance of AdvancedConfigurationPart.
	 *
	 * @param page the page on which to put this part
	 * @param parent the parent of this part
	 */
	public AdvancedConfigurationPart(AbstractPage page, Composite parent) {
		// The section has a title bar and a twistie, so the user can collapse it.
		super(page, parent, Section.TITLE_BAR | Section.TWISTIE);

		setGrabVertical(true);

		setHelpId("ApplicationEditor_General_Advanced_context");

		getSection().setText(EditorPlugin.getResourceString("application_general_advanced_part_title")); //$NON-NLS-1$

		deploymentPackageProtected = new BooleanField(this, EditorPlugin.getResourceString("application_general_advanced_part_deployment_package_protected_label"), null); //$NON-NLS-1$
		deploymentPackageName = new TextField(this, EditorPlugin.getResourceString("application_general_advanced_part_deployment_package_name_label"), null); //$NON-NLS-1$

		configurationInstructions = new TextField(this, EditorPlugin.getResourceString("application_general_advanced_part_configuration_instructions_label"), null, true); //$NON-NLS-1$
	}

	/**
	 * Sets the model for this part.
	 *
	 * The specified model should be an instance of ApplicationInformationModel.
	 *
	 * @pre model != null ==> model instanceof ApplicationInformationModel
	 */
	protected void doSetModel() {
		// Each field is bound to a named child of the application model. A null model unbinds
		// every field, so none of them keeps editing the previous model.
		if(getModel() != null) {
			// Assert.isTrue throws AssertionFailedException when the part is given some other
			// model type, before any field is bound.
			Assert.isTrue( getModel() instanceof ApplicationInformationModel );

			deploymentPackageProtected.setModel( getModel().getChild("deploymentPackageProtected") ); //$NON-NLS-1$
			deploymentPackageName.setModel( getModel().getChild("deploymentPackageName") ); //$NON-NLS-1$
			configurationInstructions.setModel( getModel().getChild("configurationInstructions") ); //$NON-NLS-1$
		} else {
			deploymentPackageProtected.setModel(null);
			deploymentPackageName.setModel(null);
			configurationInstructions.setModel(null);
		}
	}
}
