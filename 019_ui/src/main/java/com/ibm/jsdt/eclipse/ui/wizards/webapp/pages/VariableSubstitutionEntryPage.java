/*
 * Builds a wizard page for one variable substitution entry, with a single required text variable
 * bound to the entry's "@value" argument value. The title shows the entry name as a "${...}"
 * reference. In a fix pack project, an entry whose "variable_id" is not among the output
 * configuration's previously existing variable names has deferral turned off and its deferred
 * state locked. Otherwise the page works like the URL page: it listens to its own variable and
 * keeps it in getVariables.
 */
package com.ibm.jsdt.eclipse.ui.wizards.webapp.pages;

import com.ibm.jsdt.eclipse.main.bbp.BBPApplicationContext;
import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.wizards.util.variables.AbstractVariable;
import com.ibm.jsdt.eclipse.ui.wizards.util.variables.StringVariable;
import com.ibm.jsdt.eclipse.ui.wizards.webapp.WebAppArgumentValueWrapper;
import com.ibm.jsdt.eclipse.ui.wizards.webapp.WebApplicationProjectWizard;
import com.ibm.jsdt.eclipse.webapp.args.ResourceArgument;
import com.ibm.jsdt.eclipse.webapp.configuration.Configuration;
import com.ibm.jsdt.eclipse.webapp.resources.VariableSubstitutionEntry;

import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * Page to prompt user for data regarding the variable substitution entry.
 */
public class VariableSubstitutionEntryPage extends AbstractConfigurationPage<VariableSubstitutionEntry> {

	private static final String copyright = "(C) Copyright IBM Corporation 2007."; //$NON-NLS-1$
	
	/**
	 * Create the page.
	 * 
	 * @param config the configuration object
	 */
	public VariableSubstitutionEntryPage(VariableSubstitutionEntry config) {
		// The entry name in the page name gives each entry its own page.
		super("VariableSubstitutionEntryPage_"+config.getName(),"webapp_wizard_variable_page", config); //$NON-NLS-1$ //$NON-NLS-2$
		
		// For example, an entry named HOST gets the title "${HOST}".
		setTitle("${"+getConfigurationObject().getName()+"}");
		setDescription(UiPlugin.format("webapp_variablesubstitutionentry_description", new String[]{getConfigurationObject().getName()})); //$NON-NLS-1$
		setImageDescriptor(ImageManager.getImageDescriptor("banners/VariableSubstitutionEntry.gif")); //$NON-NLS-1$
	}

	/**
	 * {@inheritDoc}
	 */
	public void doCreateControl(Composite page) {

		page.setLayout(new GridLayout(2, false));
		
		// "@value" must be among the arguments; otherwise the getArgumentValue call fails.
		AbstractVariable value = new StringVariable(UiPlugin.getResourceString("webapp_variablesubstitutionentry_value_label"), new WebAppArgumentValueWrapper(getConfigurationObject().getArguments().get("@value").getArgumentValue()), getWrapperMapper());
		// The default label and help are formatted with the wrapper locale and the entry name.
		value.setDefaultVariableLabelText(UiPlugin.format("webapp_variablesubstitutionentry_value_defaultlabel", getWrapperLocale(), new String[]{getConfigurationObject().getName()}));
		value.setDefaultVariableHelpText(UiPlugin.format("webapp_variablesubstitutionentry_value_defaulthelp", getWrapperLocale(), new String[]{getConfigurationObject().getName()}));
		value.setLabelText(UiPlugin.getResourceString("webapp_variablesubstitutionentry_value_label"));
		value.setRequired(true);
		value.addModifyListener(this);
		// The wizard must be a WebApplicationProjectWizard, otherwise these casts throw.
		Configuration config = ((WebApplicationProjectWizard)getWizard()).getOutputConfiguration();
		BBPApplicationContext appContext = ((WebApplicationProjectWizard)getWizard()).getBbpAppContext();
		// A missing application context counts as not a fix pack project.
		boolean isFixPackProject = appContext!=null&&appContext.isFixPackProject();
		// Thanks to short-circuiting, the previously existing names are read only for fix pack
		// projects. The lookup compares the "variable_id" entry of the variable's data against
		// that list.
		if (isFixPackProject&&!config.getPreviouslyExistingVariableNamesList().contains(value.getConfigurableValue().getData().get("variable_id"))) { //$NON-NLS-1$
			// For a variable added in this fix pack, deferral is switched off and its deferred
			// state locked. This is done before createControl, so the control is built with these
			// settings in place.
			value.setDeferredStateLocked(true);
			value.getConfigurableValue().setDefer(false);
		}
		value.createControl(page);
		getVariables().add(value);
	}
}
