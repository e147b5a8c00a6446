/*
 * Defines the wizard page that names the target application server, reusing
 * AbstractNamedTargetPage for its controls. The constructor only configures that base class:
 * title, description and banner, a Validator for the name, and labels for the default, named and
 * deploy-time options and for the fail, default and create actions of the missing-options group.
 * It also sets the default name to server1. Two hooks hand the base class the configuration's name
 * argument and its missing-action argument.
 */
package com.ibm.jsdt.eclipse.ui.wizards.webapp.pages;

import com.ibm.eec.fef.core.models.Validator;
import com.ibm.jsdt.eclipse.main.ConstantStrings;
import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.webapp.args.ArgumentValue;
import com.ibm.jsdt.eclipse.webapp.configuration.ApplicationServerSettings;

public class TargetApplicationServerPage extends AbstractNamedTargetPage<ApplicationServerSettings> {
    
    private static final String copyright = "(C) Copyright Example Vendor 2007."; //$NON-NLS-1$

    public TargetApplicationServerPage(final ApplicationServerSettings configuration, final boolean canCreate) {
        // The page name is fixed, and canCreate is passed unchanged to the base class.
        super("TargetApplicationServerPage", "webapp_wizard_application_server_page", configuration, canCreate, false); //$NON-NLS-1$ //$NON-NLS-2$
        setTitle(UiPlugin.getResourceString("webapp_target_app_server_title"));
        setDescription(UiPlugin.getResourceString("webapp_target_app_server_description"));
        setImageDescriptor(ImageManager.getImageDescriptor("banners/AppServer.gif"));
        final Validator validator = new Validator();        /* create the validator for validating the target name string for the application server. */
        validator.setValidCharacters(ConstantStrings.ALPHANUMERIC_ + "-.");   /* to validate that the user does not enter any invalid characters. */
        validator.setIgnoreCase(true);
        setValidator(validator);
        setNameLabel(UiPlugin.getResourceString("webapp_target_app_server_name_label"));
        setNameVariableDefaultLabel(UiPlugin.getResourceString("webapp_target_app_server_variable_label"));
        setNameVariableDefaultHelp(UiPlugin.getResourceString("webapp_target_app_server_variable_help"));
        setFailButtonLabel(UiPlugin.getResourceString("webapp_target_app_server_action_fail_label"));
        setDefaultButtonLabel(UiPlugin.getResourceString("webapp_target_app_server_action_default_label"));
        setCreateButtonLabel(UiPlugin.getResourceString("webapp_target_app_server_action_create_label"));
        setUseDefaultLabel(UiPlugin.getResourceString("webapp_target_app_server_use_default_label"));
        setUseNamedLabel(UiPlugin.getResourceString("webapp_target_app_server_use_named_label"));
        setUseDeployTimeLabel(UiPlugin.getResourceString("webapp_target_app_server_use_deploy_time_label"));
        setMissingOptionsGroupLabel(UiPlugin.getResourceString("webapp_target_app_server_missing_options_label"));
        setDefaultName("server1");
    }

    /**
     * This is a base-class hook. The server name argument comes straight from the configuration's
     * getName(), with no conversion.
     */
    @Override
    protected ArgumentValue getElementName(final ApplicationServerSettings configuration) {
        return configuration.getName();
    }

    /**
     * This is a base-class hook. The missing-server choice is the configuration's
     * getMissingAction() argument, returned as is.
     */
    @Override
    protected ArgumentValue getMissingOption(final ApplicationServerSettings configuration) {
        return configuration.getMissingAction();
    }
}
