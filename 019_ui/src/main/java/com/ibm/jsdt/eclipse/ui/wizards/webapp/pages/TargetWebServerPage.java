/*
 * Builds the wizard page that asks whether a target web server is required and, when missing
 * options may be created, collects its type, port and plugin path. The constructor sets the
 * labels, a name validator and the default name. doCreateControl puts a "required" checkbox above
 * an indented group and hands that group to the superclass. createCreateCompositeContents builds
 * three variables bound to the configuration's type, port and plugin path arguments, and
 * setFromConfig rebinds them to the current configuration. doIsPageComplete checks those variables
 * only when creation is allowed, the server is required and the missing action is "create".
 */
package com.ibm.jsdt.eclipse.ui.wizards.webapp.pages;

import com.ibm.eec.fef.core.models.Validator;
import com.ibm.jsdt.eclipse.main.ConstantStrings;
import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.main.models.ValidatorPresets;
import com.ibm.jsdt.eclipse.main.models.application.VariablesModel;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.wizards.util.variables.AbstractVariable;
import com.ibm.jsdt.eclipse.ui.wizards.util.variables.ComboVariable;
import com.ibm.jsdt.eclipse.ui.wizards.util.variables.SpinnerVariable;
import com.ibm.jsdt.eclipse.ui.wizards.util.variables.StringVariable;
import com.ibm.jsdt.eclipse.ui.wizards.webapp.WebAppArgumentValueWrapper;
import com.ibm.jsdt.eclipse.ui.wizards.webapp.WebApplicationProjectWizard;
import com.ibm.jsdt.eclipse.webapp.args.ArgumentValue;
import com.ibm.jsdt.eclipse.webapp.configuration.WebServerSettings;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * Page to prompt user for data regarding web server target.
 */
public class TargetWebServerPage extends AbstractNamedTargetPage<WebServerSettings> {

	private static final String copyright = "(C) Copyright IBM Corporation 2007."; //$NON-NLS-1$

	/**
	 * Option that is configuring web server.
	 */
	private Button checkbox;

	/**
	 * Group of controls.
	 */
	private Composite group;
	
	/**
	 * Web server type.
	 */
	private ComboVariable type;
	
	/**
	 * Web server port.
	 */
	private SpinnerVariable port;
	
	/**
	 * Web server plugin path.
	 */
	private StringVariable pluginPath;
	
	/**
	 * Web server types.
	 */
	private String[] types = new String[] {"APACHE", "DOMINO", "IHS", "IIS", "SUNJAVASYSTEM"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
	
	/**
	 * Web server type validator.
	 */
	private Validator typeValidator = new Validator();
	
	/**
	 * Create the page.
	 * 
	 * @param configuration the configuration
	 * @param canCreate flag indicating if the missing options can be created or not
	 */
	public TargetWebServerPage(WebServerSettings configuration, boolean canCreate) {
		super("TargetWebServerPage", "webapp_wizard_web_server_page", configuration, canCreate, true); //$NON-NLS-1$ //$NON-NLS-2$

		setTitle(UiPlugin.getResourceString("webapp_target_web_server_title")); //$NON-NLS-1$
		setDescription(UiPlugin.getResourceString("webapp_target_web_server_description")); //$NON-NLS-1$
		setImageDescriptor(ImageManager.getImageDescriptor("WebServer.gif")); //$NON-NLS-1$

		// Validator for the target name: only the characters in ConstantStrings.ALPHANUMERIC_ plus
		// '-' and '.' are accepted, with case ignored.
		Validator validator = new Validator();
		validator.setValidCharacters(ConstantStrings.ALPHANUMERIC_+"-."); //$NON-NLS-1$
		validator.setIgnoreCase(true);
		setValidator(validator);
		setNameLabel(UiPlugin.getResourceString("webapp_target_web_server_name_label")); //$NON-NLS-1$
		setNameVariableDefaultLabel(UiPlugin.getResourceString("webapp_target_web_server_variable_label")); //$NON-NLS-1$
		setNameVariableDefaultHelp(UiPlugin.getResourceString("webapp_target_web_server_variable_help")); //$NON-NLS-1$

		setFailButtonLabel(UiPlugin.getResourceString("webapp_target_web_server_action_fail_label")); //$NON-NLS-1$
		setDefaultButtonLabel(UiPlugin.getResourceString("webapp_target_web_server_action_default_label")); //$NON-NLS-1$
		setCreateButtonLabel(UiPlugin.getResourceString("webapp_target_web_server_action_create_label")); //$NON-NLS-1$

		setUseDefaultLabel(UiPlugin.getResourceString("webapp_target_web_server_use_default_label")); //$NON-NLS-1$
		setUseNamedLabel(UiPlugin.getResourceString("webapp_target_web_server_use_named_label")); //$NON-NLS-1$
		setUseDeployTimeLabel(UiPlugin.getResourceString("webapp_target_web_server_use_deploy_time_label")); //$NON-NLS-1$
		setMissingOptionsGroupLabel(UiPlugin.getResourceString("webapp_target_web_server_missing_options_label")); //$NON-NLS-1$

		// Name proposed for the web server target when the user gives none.
		setDefaultName("webserver1"); //$NON-NLS-1$
	}

	/** 
	 * Do the page specific part of isPageComplete.
	 * 
	 * @return true if complete, false otherwise
	 */
	public boolean doIsPageComplete() {
		// Page-specific checks run only after the superclass part passes, so its message is kept
		// when it fails.
		boolean complete = super.doIsPageComplete();
		if (complete) {
			// getCanCreate is tested first and short-circuits. parseBoolean yields false for
			// anything but "true" (case ignored), so the three variables count only when the
			// server is required and the missing action is exactly "create".
			if (getCanCreate() && Boolean.parseBoolean(getConfigurationObject().getRequired().getValue()) && getConfigurationObject().getMissingAction().getValue().equals("create")) { //$NON-NLS-1$
				// Needs createCreateCompositeContents to have built the three variables. They are
				// checked in the order type, port, plugin path, and the loop stops at the first
				// invalid one, so only that variable's error and severity are shown.
				for(AbstractVariable variable : new AbstractVariable[]{type, port, pluginPath})
				{
					if(!variable.isValid())
					{
						complete = false;
						setMessage(variable.getLastError(), variable.getLastSeverity());
						break;
					}
				}
				if(complete)
				{
					// All three are valid, so an error left by an earlier check is cleared.
					setMessage(null);
				}
			}
			else {
				// The variables do not apply in this case, so any earlier variable error is
				// cleared.
				setMessage(null);
			}
		}
		return complete;
	}

	/**
	 * Do the page specific part of createControl.
	 * 
	 * @param parent the parent composite
	 */
	public void doCreateControl(Composite parent) {
		// Reuses a page composite that is already set and falls back to parent only the first
		// time.
		setPage(getPage() == null ? parent : getPage());
		parent.setLayout(GridLayoutFactory.swtDefaults().create());

		checkbox = new Button(parent, SWT.CHECK);
		checkbox.setText(UiPlugin.getResourceString("webapp_target_web_server_required")); //$NON-NLS-1$
		// Stores the checkbox state as the string "true" or "false" in the required argument, then
		// enables or disables the whole group. updateButtons makes the wizard run the completeness
		// check again.
		checkbox.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				getConfigurationObject().getRequired().setUserValue(Boolean.toString(checkbox.getSelection()));
				UiPlugin.setEnabled(group, checkbox.getSelection());
				updateButtons();
			}
		});
		
		// The group holds every control that depends on the checkbox, so one setEnabled call on it
		// switches them all together.
		group = new Composite(parent, SWT.NONE);
		group.setLayout(GridLayoutFactory.fillDefaults().create());
		// Indented 16 pixels so the group appears nested under the checkbox. It grows horizontally
		// but not vertically.
		group.setLayoutData(GridDataFactory.fillDefaults().grab(true, false).indent(16, 0).create());

		// The superclass builds its controls inside the group rather than the parent, so they are
		// also enabled and disabled with the checkbox.
		super.doCreateControl(group);
	}

	/** 
	 * Set from config.
	 */
	@Override
	protected void setFromConfig() {
		super.setFromConfig();
		// checkbox is null until doCreateControl has run, so before that only the superclass part
		// is applied.
		if (getConfigurationObject() != null && checkbox != null) {
			checkbox.setSelection(Boolean.parseBoolean(getConfigurationObject().getRequired().getValue()));
			UiPlugin.setEnabled(group, checkbox.getSelection());
			if(getCanCreate())
			{
				// Each variable is rebound to the current configuration's argument. Validator,
				// preset and required flag are then set again, with the same values
				// createCreateCompositeContents uses.
				type.setConfigurableValue(new WebAppArgumentValueWrapper(getConfigurationObject().getType()));
				type.setValidator(typeValidator);
				type.setRequired(true);
				port.setConfigurableValue(new WebAppArgumentValueWrapper(getConfigurationObject().getPort()));
				port.setPreset(ValidatorPresets.getPreset("network_port"));
				port.setRequired(true);
				pluginPath.setConfigurableValue(new WebAppArgumentValueWrapper(getConfigurationObject().getPluginPath()));
				pluginPath.setType(VariablesModel.VariableType.FILE_PATH);
				pluginPath.setRequired(true);
			}
			// Button state is refreshed because the required flag and the bound values may have
			// changed.
			updateButtons();		
		}
	}

	/**
	 * Create the contents of the create composite.
	 * 
	 * @param composite the composite to put the contents in
	 */
	protected void createCreateCompositeContents(Composite composite) {
		((GridLayout)composite.getLayout()).numColumns=2;
		// A single listener is shared by all three variables, so any edit reruns the completeness
		// check through updateButtons.
		ModifyListener changeListener = new ModifyListener(){
			public void modifyText(ModifyEvent e){
				updateButtons();
			}
		};
		
		// The valid values are the same array as the combo items, so only the five listed types
		// validate. The same typeValidator instance is attached again in setFromConfig.
		typeValidator.setValidValues(types);
		// The wizard must be a WebApplicationProjectWizard, otherwise the cast throws. READ_ONLY
		// keeps the user to the listed items.
		type = new ComboVariable(null, new WebAppArgumentValueWrapper(getConfigurationObject().getType()), ((WebApplicationProjectWizard)getWizard()).getWrapperMapper(), SWT.READ_ONLY);
		type.setLabelText(UiPlugin.getResourceString("webapp_target_web_server_type_label")); //$NON-NLS-1$
		type.setDefaultVariableLabelText(UiPlugin.getResourceString("webapp_target_web_server_type_variable_label")); //$NON-NLS-1$
		type.setDefaultVariableHelpText(UiPlugin.getResourceString("webapp_target_web_server_type_variable_help")); //$NON-NLS-1$
		type.setItems(types);
		type.setRequired(true);
		type.setValidator(typeValidator);
		type.addModifyListener(changeListener);
		type.createControl(getPage(), composite);
		
		port = new SpinnerVariable(null, new WebAppArgumentValueWrapper(getConfigurationObject().getPort()), ((WebApplicationProjectWizard)getWizard()).getWrapperMapper());
		port.setLabelText(UiPlugin.getResourceString("webapp_target_web_server_port_label")); //$NON-NLS-1$
		port.setDefaultVariableLabelText(UiPlugin.getResourceString("webapp_target_web_server_port_variable_label")); //$NON-NLS-1$
		port.setDefaultVariableHelpText(UiPlugin.getResourceString("webapp_target_web_server_port_variable_help")); //$NON-NLS-1$
		// Port values are checked with the shared "network_port" validator preset.
		port.setPreset(ValidatorPresets.getPreset("network_port"));
		port.setRequired(true);
		port.addModifyListener(changeListener);
		port.createControl(getPage(), composite);
		
		pluginPath = new StringVariable(null, new WebAppArgumentValueWrapper(getConfigurationObject().getPluginPath()), ((WebApplicationProjectWizard)getWizard()).getWrapperMapper());
		pluginPath.setLabelText(UiPlugin.getResourceString("webapp_target_web_server_plugin_path_label")); //$NON-NLS-1$
		pluginPath.setDefaultVariableLabelText(UiPlugin.getResourceString("webapp_target_web_server_plugin_path_variable_label")); //$NON-NLS-1$
		pluginPath.setDefaultVariableHelpText(UiPlugin.getResourceString("webapp_target_web_server_plugin_path_variable_help")); //$NON-NLS-1$
		// The plugin path is treated as a file path variable.
		pluginPath.setType(VariablesModel.VariableType.FILE_PATH);
		pluginPath.setRequired(true);
		pluginPath.addModifyListener(changeListener);
		pluginPath.createControl(getPage(), composite);
	}
	
	/**
	 * Get the configurable element name.
	 * 
	 * @param configuration the configuration to grab the element from
	 * @return the element
	 */
	protected ArgumentValue getElementName(WebServerSettings configuration) {
		// Hooks the base page to this configuration's name argument.
		return configuration.getName();
	}

	/** 
	 * Get the missing options.
	 * 
	 * @param configuration the configuration to grab the missing options from
	 * @return the missing options
	 */
	protected ArgumentValue getMissingOption(WebServerSettings configuration) {
		// Hooks the base page to the argument that holds the missing-options action, whose
		// "create" value is tested in doIsPageComplete.
		return configuration.getMissingAction();
	}
}
