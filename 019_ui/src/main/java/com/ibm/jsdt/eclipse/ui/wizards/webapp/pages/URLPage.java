/*
 * Builds a wizard page for one URL resource, with a single required text variable bound to the
 * resource's "@spec" argument value. The resource name is used in the page name, title and
 * description, and is filled into the variable's default label and help. The page registers itself
 * as the variable's modify listener and keeps the variable in the list returned by getVariables.
 */
package com.ibm.jsdt.eclipse.ui.wizards.webapp.pages;

import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.wizards.util.variables.AbstractVariable;
import com.ibm.jsdt.eclipse.ui.wizards.util.variables.StringVariable;
import com.ibm.jsdt.eclipse.ui.wizards.webapp.WebAppArgumentValueWrapper;
import com.ibm.jsdt.eclipse.webapp.args.ResourceArgument;
import com.ibm.jsdt.eclipse.webapp.resources.URL;

import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * Page to prompt user for data regarding the url.
 */
public class URLPage extends AbstractConfigurationPage<URL> {
	
	private static final String copyright = "(C) Copyright IBM Corporation 2007."; //$NON-NLS-1$
	
	/**
	 * Create the page.
	 * 
	 * @param config the configuration object
	 */
	public URLPage(URL config) {
		// Appending the URL's name gives each URL resource its own page name, so several URL pages
		// can exist in one wizard.
		super("URLPage_"+config.getName(),"webapp_wizard_url_page", config); //$NON-NLS-1$ //$NON-NLS-2$
		
		setTitle(getConfigurationObject().getName());
		setDescription(UiPlugin.format("webapp_url_description", new String[]{getConfigurationObject().getName()})); //$NON-NLS-1$
		setImageDescriptor(ImageManager.getImageDescriptor("banners/URL.gif")); //$NON-NLS-1$
	}

	/**
	 * {@inheritDoc}
	 */
	public void doCreateControl(Composite page) {

		// Two-column grid that the variable's createControl fills.
		page.setLayout(new GridLayout(2, false));
		
		// "@spec" must be among the arguments; otherwise the getArgumentValue call fails.
		AbstractVariable spec = new StringVariable(UiPlugin.getResourceString("webapp_url_spec_label"), new WebAppArgumentValueWrapper(getConfigurationObject().getArguments().get("@spec").getArgumentValue()), getWrapperMapper());
		// The default texts are formatted with the wrapper locale and the URL name.
		spec.setDefaultVariableLabelText(UiPlugin.format("webapp_url_spec_defaultlabel", getWrapperLocale(), new String[]{getConfigurationObject().getName()}));
		spec.setDefaultVariableHelpText(UiPlugin.format("webapp_url_spec_defaulthelp", getWrapperLocale(), new String[]{getConfigurationObject().getName()}));
		spec.setLabelText(UiPlugin.getResourceString("webapp_url_spec_label"));
		spec.setRequired(true);
		// Edits are reported to this page.
		spec.addModifyListener(this);
		spec.createControl(page);
		// The variable is kept in the page's variable list after its control is built.
		getVariables().add(spec);
	}
}
