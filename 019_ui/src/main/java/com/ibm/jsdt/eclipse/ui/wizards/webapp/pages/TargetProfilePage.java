package com.ibm.jsdt.eclipse.ui.wizards.webapp.pages;

import com.ibm.eec.fef.core.models.Validator;
import com.ibm.jsdt.eclipse.main.ConstantStrings;
import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.webapp.args.ArgumentValue;
import com.ibm.jsdt.eclipse.webapp.configuration.ProfileSettings;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * Prompts the user for the target profile and other values associated with it.
 */
public class TargetProfilePage extends AbstractNamedTargetPage<ProfileSettings> {

	@SuppressWarnings("unused")
	private static final String copyright = "(C) Copyright IBM Corporation 2007."; //$NON-NLS-1$
    
    /** If admin security should be enabled for this profile. */
    private Button security;
    
	/**
	 * Standard constructor, sets resources and creates the wizard page.
	 * @param config the configuration to retrieve from/save to.
	 * @param canCreate true if the target can be created.
	 */
	public TargetProfilePage(ProfileSettings config, boolean canCreate) {
		super("TargetProfilePage","webapp_wizard_target_profile_page",config,canCreate,true); //$NON-NLS-1$ //$NON-NLS-2$
		this.setTitle(UiPlugin.getResourceString("webapp_target_profile_title")); //$NON-NLS-1$
		this.setDescription(UiPlugin.getResourceString("webapp_target_profile_description")); //$NON-NLS-1$
		setImageDescriptor(ImageManager.getImageDescriptor("banners/Profile.gif")); //$NON-NLS-1$
        Validator validator = new Validator();
        // Profile names are limited to the ALPHANUMERIC_ characters plus '-' and '.'. Spaces and
        // other punctuation are rejected.
        validator.setValidCharacters(ConstantStrings.ALPHANUMERIC_+"-."); //$NON-NLS-1$
        // The character check ignores case, so upper- and lower-case forms of the allowed letters
        // both pass.
        validator.setIgnoreCase(true);
        setValidator(validator);
		setNameLabel(UiPlugin.getResourceString("webapp_target_profile_name_label")); //$NON-NLS-1$
		setNameVariableDefaultLabel(UiPlugin.getResourceString("webapp_target_profile_variable_label")); //$NON-NLS-1$
		setNameVariableDefaultHelp(UiPlugin.getResourceString("webapp_target_profile_variable_help")); //$NON-NLS-1$
		setFailButtonLabel(UiPlugin.getResourceString("webapp_target_profile_action_fail_label")); //$NON-NLS-1$
		setDefaultButtonLabel(UiPlugin.getResourceString("webapp_target_profile_action_default_label")); //$NON-NLS-1$
		setCreateButtonLabel(UiPlugin.getResourceString("webapp_target_profile_action_create_label")); //$NON-NLS-1$
		setUseDefaultLabel(UiPlugin.getResourceString("webapp_target_profile_use_default_label")); //$NON-NLS-1$
		setUseNamedLabel(UiPlugin.getResourceString("webapp_target_profile_use_named_label")); //$NON-NLS-1$
        setUseDeployTimeLabel(UiPlugin.getResourceString("webapp_target_profile_use_deploy_time_label")); //$NON-NLS-1$
        setMissingOptionsGroupLabel(UiPlugin.getResourceString("webapp_target_profile_missing_options_label")); //$NON-NLS-1$
		// The default name uses only characters the validator above accepts.
		setDefaultName("AppSrv01"); //$NON-NLS-1$
	}//end TargetProfilePage(ProfileSettings, boolean)
    
    protected void setFromConfig() {
        super.setFromConfig();
        // security is null until createCreateCompositeContents runs, so the checkbox is only
        // synced once it exists.
        if (getConfigurationObject() != null && security != null) {
            // Only "true" (case-insensitive) checks the box; null or any other value clears it.
            security.setSelection(Boolean.parseBoolean(getConfigurationObject().getEnableAdminSecurity().getValue()));
        }//end if
    }//end setFromConfig()

    public void createCreateCompositeContents(Composite parent) {
        security = new Button(parent, SWT.CHECK);
        security.setText(UiPlugin.getResourceString("webapp_target_profile_enable_security_label")); //$NON-NLS-1$
        security.addSelectionListener(new SelectionAdapter() {
           public void widgetSelected(SelectionEvent e) {
               // Stores "true" or "false" as the user value, which setFromConfig reads back with
               // parseBoolean.
               getConfigurationObject().getEnableAdminSecurity().setUserValue(Boolean.toString(security.getSelection()));
           }//end widgetSelected(SelectionEvent)
        });//end security.addSelectionListener(...)
    }//end createCreateCompositeContents(Composite)

    protected ArgumentValue getElementName(ProfileSettings configuration) {
        return configuration.getName();
    }//end getElementName(ProfileSettings)

    protected ArgumentValue getMissingOption(ProfileSettings configuration) {
        return configuration.getMissingAction();
    }//end getMissingOption(ProfileSettings)
}//end TargetProfilePage
