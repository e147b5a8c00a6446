package com.ibm.jsdt.eclipse.editors.parts.application;

import com.ibm.eec.fef.ui.fields.BooleanField;
import com.ibm.eec.fef.ui.fields.ListField;
import com.ibm.eec.fef.ui.fields.SpinField;
import com.ibm.eec.fef.ui.pages.AbstractPage;
import com.ibm.eec.fef.ui.parts.AbstractPart;
import com.ibm.eec.fef.ui.wizards.EasyWizard;
import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.editors.wizards.application.AddEnvironmentVariable;
import com.ibm.jsdt.eclipse.main.models.application.EnvironmentSettingsModel;
import com.ibm.jsdt.eclipse.main.models.application.ProgramModel;

import org.eclipse.core.runtime.Assert;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Advanced program part for the Application configuration editor.
 */
public class AdvancedProgramPart extends AbstractPart {
	private static final String copyright = "(C) Copyright Example Vendor 2005, 2007."; //$NON-NLS-1$

	// Widgets
	private SpinField installTime;
	private BooleanField reboots;
	private BooleanField forceReboot;
	private BooleanField wait;
	/**
	 * This must be set through setSuccessTypePart before wait or reboots is toggled, because both
	 * doCheck overrides call getSuccessTypePart().setModel.
	 */
	private SuccessTypePart successTypePart; 
	private ListField envs;

	/**
	 * Instantiates a new instance of AdvancedProgramPart.
	 *
	 * @param page the page on which to put this part
	 * @param parent the parent of this part
	 */
	public AdvancedProgramPart(AbstractPage page, Composite parent) {
		super(page, parent, Section.TITLE_BAR | Section.TWISTIE);

		setGrabVertical(true);

		setHelpId("ApplicationEditor_UserPrograms_Advanced_context");

		getSection().setText(EditorPlugin.getResourceString("application_programs_advanced_part_title")); //$NON-NLS-1$

		// Rules for the wait field. A preDeploymentChecker program can never be unchecked. When
		// wait ends up unchecked, successType is set to "ignore". The success type part is then
		// rebound so it shows the new value.
		wait = new BooleanField(this, EditorPlugin.getResourceString("application_programs_advanced_part_wait_label"), null) { //$NON-NLS-1$

			public boolean doCheck(boolean selected) {
				// This assumes the part has a model. A null model here throws
				// NullPointerException.
				if (AdvancedProgramPart.this.getModel().getNode().getNodeName().equals("preDeploymentChecker") && !selected) { //$NON-NLS-1$
					/*
					 * Force the pre deployment checker to wait.
					 */
					selected = true;
					Display.getDefault().beep();
				}
				
				// The value returned by super.doCheck, not the requested one, decides whether
				// successType is reset and what is returned.
				selected = super.doCheck(selected);
				if (!selected) {
					AdvancedProgramPart.this.getModel().getChild("successType").setValue("ignore"); //$NON-NLS-1$ //$NON-NLS-2$
				}
				
				// update widgets
				getSuccessTypePart().setModel(AdvancedProgramPart.this.getModel());
				
				return selected;
			}
			
			/**
			 * Tells the BooleanField when it should show being checked.
			 * Besides the default (the wait child has value true), the field is also
			 * shown checked when the wait child is not attached, so that the default
			 * value for the field is true.
			 */
			public boolean shouldShowChecked() {
				if (super.shouldShowChecked() || !getModel().isAttached()) {
					return true;
				}
				
				return false;
			}
		};
		// Checking "does reboot" forces successType to "ignore", and the success type part is
		// rebound to show it. Unchecking leaves successType unchanged.
		reboots = new BooleanField(this, EditorPlugin.getResourceString("application_programs_advanced_part_does_reboot_label"), null) { //$NON-NLS-1$

			public boolean doCheck(boolean selected) {
				selected = super.doCheck(selected);
				if (selected) {
					AdvancedProgramPart.this.getModel().getChild("successType").setValue("ignore"); //$NON-NLS-1$ //$NON-NLS-2$
				}
				
				// update widgets
				getSuccessTypePart().setModel(AdvancedProgramPart.this.getModel());
				
				return selected;
			}
		};
		forceReboot = new BooleanField(this, EditorPlugin.getResourceString("application_programs_advanced_part_execute_reboot_label"), null); //$NON-NLS-1$
		
		installTime = new SpinField(this, EditorPlugin.getResourceString("application_general_basic_part_install_time_label"), null); //$NON-NLS-1$
			
		envs = new ListField(this, EditorPlugin.getResourceString("application_programs_advanced_part_environment_variables_label"), null, false) { //$NON-NLS-1$
			// The wizard adds the entry to the environmentSettings model itself. Only a dialog
			// result of 0 is reported as an addition; any other result, such as a cancel, returns
			// false.
			public boolean doAdd() {
				EasyWizard dialog = new EasyWizard( new AddEnvironmentVariable( (EnvironmentSettingsModel) getModel() ), 
													EditorPlugin.getResourceString("application_programs_advanced_part_environment_variables_wizard_title"),  //$NON-NLS-1$
													null );
				
				int result = dialog.open();
				if (result == 0) {
					return true;
				} else {
					return false;
				}
			}			
		};
	}

	/**
	 * Sets the model for this part.
	 *
	 * The specified model should be an instance of ProgramModel.
	 *
	 * @pre model != null ==> model instanceof ProgramModel
	 */
	protected void doSetModel() {
		if(getModel() != null) {
			Assert.isTrue( getModel() instanceof ProgramModel );

			// A pre-deployment checker gets no "does reboot" binding. Every other child is bound
			// whatever the program is.
			installTime.setModel(getModel().getChild("installTime")); //$NON-NLS-1$
			
			//Only show the "Reboot..." options if the program is NOT a pre-deployment checker.
			if( !getModel().getParentModel().getChild( "preDeploymentChecker" ).equals( getModel() ) ){ //$NON-NLS-1$
				 reboots.setModel(getModel().getChild("doesReboot")); //$NON-NLS-1$
			} else {
				reboots.setModel(null);
			}
			
			forceReboot.setModel(getModel().getChild("executeReboot")); //$NON-NLS-1$
			wait.setModel(getModel().getChild("wait")); //$NON-NLS-1$
			envs.setModel(getModel().getChild("environmentSettings")); //$NON-NLS-1$
		} else {
			installTime.setModel(null);
			reboots.setModel(null);
			forceReboot.setModel(null);
			wait.setModel(null);
			envs.setModel(null);
		}
	}

	/**
	 * Get method for the successTypePart
	 * 
	 * @return            Returns the successTypePart.
	 */
	private SuccessTypePart getSuccessTypePart() {
		return successTypePart;
	}
	
	/**
	 * Set method for the successTypePart
	 * 
	 * @param successTypePart The successTypePart to set.
	 */
	public void setSuccessTypePart(SuccessTypePart successTypePart) {
		this.successTypePart = successTypePart;
	}
}
