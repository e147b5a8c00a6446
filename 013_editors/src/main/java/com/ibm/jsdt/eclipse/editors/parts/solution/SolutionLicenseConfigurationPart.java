package com.ibm.jsdt.eclipse.editors.parts.solution;

import com.ibm.eec.fef.ui.fields.TextField;
import com.ibm.eec.fef.ui.pages.AbstractPage;
import com.ibm.eec.fef.ui.parts.AbstractPart;
import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.main.models.solution.SolutionInformationModel;

import org.eclipse.core.runtime.Assert;
import org.eclipse.swt.widgets.Composite;

/**
 * This part allows a user to enter the license prompt and the license text
 * of the solution.
 */
public class SolutionLicenseConfigurationPart extends AbstractPart {
	
	private static final String copyright = "(C) Copyright Example Vendor 2005, 2006."; //$NON-NLS-1$

    /**
     * Creates a new instance of this part.
     *
     * @param page
     * @param parent
     */
    public SolutionLicenseConfigurationPart(AbstractPage page, Composite parent) {
        
        // title bar with twistie
        super(page, parent, 258);
        
        setGrabVertical(true);

		setHelpId("SolutionEditor_General_License_context"); //$NON-NLS-1$

		getSection().setText(EditorPlugin.getResourceString("solution_general_license_part_title")); //$NON-NLS-1$
		
		licensePrompt = new TextField(this, EditorPlugin.getResourceString("solution_general_license_part_prompt_label"), null); //$NON-NLS-1$

		license = new TextField(this, EditorPlugin.getResourceString("solution_general_license_part_text_label"), null, true); //$NON-NLS-1$
	}

	/**
	 * @see com.ibm.eec.fef.ui.parts.AbstractPart#doSetModel()
	 */
	protected void doSetModel() {
		// The model must be a SolutionInformationModel. Each field binds to its named child. A
		// null model unbinds both fields.
		if (getModel() != null) {
			Assert.isTrue(getModel() instanceof SolutionInformationModel);

			license.setModel(getModel().getChild("license")); //$NON-NLS-1$
			licensePrompt.setModel(getModel().getChild("licensePrompt")); //$NON-NLS-1$
		} else {
			license.setModel(null);
			licensePrompt.setModel(null);
		}
	}

	/**
	 * The fields are declared here but assigned only in the constructor.
	 */
	private TextField license;
	private TextField licensePrompt;
}
