/*
 * Builds a wizard page that edits the provider endpoints of a connection factory resource. The
 * endpoints live in one TokenizedStringValue, and each nested three-part value in it is shown as a
 * form section with host, port and chain fields. An Add button appends an empty endpoint to that
 * value and builds a section for it. A delete link in each section's title bar removes the
 * endpoint and its three variables, and saves the endpoint's parts in removedValues. performFinish
 * then removes the bundle variable recorded on each saved part.
 */
package com.ibm.jsdt.eclipse.ui.wizards.webapp.pages;

import com.ibm.eec.fef.core.models.Validator;
import com.ibm.jsdt.eclipse.main.ConstantStrings;
import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.main.models.application.VariablesModel;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.wizards.util.variables.ComboVariable;
import com.ibm.jsdt.eclipse.ui.wizards.util.variables.StringVariable;
import com.ibm.jsdt.eclipse.ui.wizards.webapp.WebAppArgumentValueWrapper;
import com.ibm.jsdt.eclipse.ui.wizards.webapp.WebApplicationProjectWizard;
import com.ibm.jsdt.eclipse.webapp.args.ArgumentValue;
import com.ibm.jsdt.eclipse.webapp.args.ResourceArgument;
import com.ibm.jsdt.eclipse.webapp.args.TokenizedStringValue;
import com.ibm.jsdt.eclipse.webapp.resources.SIBJMSConnectionFactory;

import java.util.Vector;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Hyperlink;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Wizard page that prompts for the properties of this resource.
 */
public class SIBJMSConnectionFactoryPage extends AbstractConfigurationPage<SIBJMSConnectionFactory> {

    private static final String copyright = "(C) Copyright Example Vendor 2007, 2008."; //$NON-NLS-1$
    
    /**
     * The constructor fills this in by casting the argument found at the ProviderEndpoints
     * property path. The doCreateControl loop, the Add button and the delete link all read and
     * change the list of values it holds.
     */
    private TokenizedStringValue tsv = null;
    
    /**
     * This collects the three parts of every endpoint the user deletes. They wait here until
     * performFinish removes the variables recorded on them.
     */
    private Vector<ArgumentValue> removedValues = new Vector<ArgumentValue>();

    /**
     * Creates a new SIBJMSConnectionFactoryPage for the given resource.
     *
     * @param config The resource.
     */
    public SIBJMSConnectionFactoryPage(SIBJMSConnectionFactory config) {
        // The page name is made unique per resource, for example "SIBJMSConnectionFactoryPage_cf1"
        // for a resource named "cf1".
        super("SIBJMSConnectionFactoryPage_" + config.getName(), "webapp_wizard_sibjms_page", config); //$NON-NLS-1$ //$NON-NLS-2$
        setTitle(getConfigurationObject().getName());
        // The resource name is put into the localized description.
        setDescription(UiPlugin.format("webapp_sibjmsconnectionfactory_description", new String[] {getConfigurationObject().getName()})); //$NON-NLS-1$
        setImageDescriptor(ImageManager.getImageDescriptor("banners/ConnectionFactory.gif")); //$NON-NLS-1$
        
        // Set up the tokenized string value holder
        tsv = (TokenizedStringValue) getConfigurationObject().getArguments().get("propertySet/resourceProperties[@name='ProviderEndpoints']/@value").getArgumentValue(); //$NON-NLS-1$
    }
    
    /** {@inheritDoc} */
    @Override public void doCreateControl(final Composite parent) {
        // The parent holds one column: the sections composite first, then the Add button below it.
        parent.setLayout(new GridLayout(1, false));
        
        // This layout has zero margins, so the nested composite lines up with the parent's edges
        // instead of being indented.
        GridLayout layout = new GridLayout(1, false);
        layout.marginWidth = 0;
        layout.marginHeight = 0;
        
        final Composite page = new Composite(parent, SWT.NONE);
        page.setLayoutData(new GridData(GridData.FILL_BOTH));
        page.setLayout(layout);
        // The toolkit is created for this page's display and is disposed along with the page
        // composite, which frees the resources it holds.
        final FormToolkit toolkit = new FormToolkit(page.getDisplay());
        page.addDisposeListener(new DisposeListener() {
            public void widgetDisposed(DisposeEvent e) {
                toolkit.dispose();
            }
        });
        // Clearing the hyperlink group's background keeps the delete links from getting the
        // toolkit's form background colour.
        toolkit.getHyperlinkGroup().setBackground(null);
        
        // Iterate through all the values and make a part for each
        for (ArgumentValue value : tsv.getArgumentValues()) {
            // Only nested tokenized values become sections; any other kind of entry in the list is
            // skipped. createTuplePart further skips values that do not have exactly three parts.
            if (value instanceof TokenizedStringValue) {
                createTuplePart(parent, page, toolkit, (TokenizedStringValue) value);
            }
        }
        
        // The button is created on the parent after the page composite, so it stays below every
        // section, including sections added later.
        Button b = new Button(parent, SWT.NONE);
        b.setText(UiPlugin.getResourceString("webapp_sibjmsconnectionfactory_add")); //$NON-NLS-1$
        b.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));
        b.addSelectionListener(new SelectionAdapter() {
        	
            public void widgetSelected(SelectionEvent e) {
                // Add a new empty string value
                TokenizedStringValue newEndpoint = new TokenizedStringValue(":",new ArgumentValue(true, true), false); //$NON-NLS-1$
                // With ':' as the separator, "::" holds three empty fields. That is the count
                // createTuplePart needs; any other count would make it return null and show no
                // section.
                newEndpoint.configure("::"); //$NON-NLS-1$
                // The new endpoint is added to the shared list before its section is built, so it
                // becomes part of the resource's value.
                tsv.getArgumentValues().add(newEndpoint);
                
                // Make a part for the new value
                Section s = createTuplePart(parent, page, toolkit, newEndpoint);
                // The layout is redone over the whole tree only when a section was created, so the
                // new section gets space and its first field gets focus.
                if (s != null) {
                    parent.layout(true, true);
                    focusFirstChild(s);
                }
            }
        });
    }
    
    
    
    /**
     * Builds one endpoint section and returns it, or returns null without building anything when
     * the value does not have exactly three parts. Parts 0, 1 and 2 are bound to the host, port
     * and chain fields, in that order.
     */
    private Section createTuplePart(final Composite parent, final Composite page, final FormToolkit toolkit, final TokenizedStringValue value) {
        Section retval = null;
        // Make sure we have a valid value
        if (value.getArgumentValues().size() == 3) {
	        final Section section = retval = toolkit.createSection(page, ExpandableComposite.TITLE_BAR | SWT.BORDER);
	        // An empty label after each section spaces the sections apart. It is disposed together
	        // with its section on delete.
	        final Label separator = toolkit.createLabel(page, ""); //$NON-NLS-1$
	        section.setText(UiPlugin.getResourceString("webapp_sibjmsconnectionfactory_endpoint")); //$NON-NLS-1$
	        final Composite body = toolkit.createComposite(section);
	        body.setLayout(new GridLayout(2, false));
	
	        // Host
	        Validator v = new Validator();
	        // ':' is the separator inside each endpoint, so a host containing it would change the
	        // number of fields. Commas and spaces are rejected as well.
	        v.setInvalidCharacters(", :"); //$NON-NLS-1$
	        ArgumentValue host = value.getArgumentValues().get(0);
	        final StringVariable hostVariable = new StringVariable(
	            UiPlugin.getResourceString("webapp_sibjmsconnectionfactory_host_label"), //$NON-NLS-1$
	            new WebAppArgumentValueWrapper(host),
	            getWrapperMapper());
	
	        hostVariable.setValidator(v);
	        hostVariable.setRequired(true);
	        hostVariable.addModifyListener(this);
	        hostVariable.setLabelText(UiPlugin.getResourceString("webapp_sibjmsconnectionfactory_host_label")); //$NON-NLS-1$
	        hostVariable.setDefaultVariableLabelText(UiPlugin.format("webapp_sibjmsconnectionfactory_host_defaultlabel", getWrapperLocale(), new String[] {getConfigurationObject().getName()})); //$NON-NLS-1$
	        hostVariable.setDefaultVariableHelpText(UiPlugin.format("webapp_sibjmsconnectionfactory_host_defaulthelp", getWrapperLocale(), new String[] {getConfigurationObject().getName()})); //$NON-NLS-1$
	        // The fields are built inside the section body, which has two columns so each label
	        // sits beside its field.
	        hostVariable.createControl(parent, body);
	        getVariables().add(hostVariable);
	
	        // Port
	        v = new Validator();
	        // The port must be digits only and fall in 0..65535; for example "8080" passes, while
	        // "70000" is over the maximum.
	        v.setValidCharacters(ConstantStrings.NUMERIC);
	        v.setMinimumValue(0);
	        v.setMaximumValue(65535);
	        ArgumentValue port = value.getArgumentValues().get(1);
	        final StringVariable portVariable = new StringVariable(
	            UiPlugin.getResourceString("webapp_sibjmsconnectionfactory_port_label"), //$NON-NLS-1$
	            new WebAppArgumentValueWrapper(port),
	            getWrapperMapper());
	
	        portVariable.setValidator(v);
	        portVariable.setRequired(true);
	        portVariable.addModifyListener(this);
	        portVariable.setLabelText(UiPlugin.getResourceString("webapp_sibjmsconnectionfactory_port_label")); //$NON-NLS-1$
	        portVariable.setDefaultVariableLabelText(UiPlugin.format("webapp_sibjmsconnectionfactory_port_defaultlabel", getWrapperLocale(), new String[] {getConfigurationObject().getName()})); //$NON-NLS-1$
	        portVariable.setDefaultVariableHelpText(UiPlugin.format("webapp_sibjmsconnectionfactory_port_defaulthelp", getWrapperLocale(), new String[] {getConfigurationObject().getName()})); //$NON-NLS-1$
	        portVariable.createControl(parent, body);
	        getVariables().add(portVariable);
	        
	        // Chain
	        v = new Validator();
	        // The chain is checked against the CHAINS list. The same list fills the read-only
	        // combo below, so only listed values can be chosen.
	        v.setValidValues(SIBJMSConnectionFactory.CHAINS);
	        ArgumentValue chain = value.getArgumentValues().get(2);
	        final ComboVariable chainVariable = new ComboVariable(
	            UiPlugin.getResourceString("webapp_sibjmsconnectionfactory_chain_label"), //$NON-NLS-1$
	            new WebAppArgumentValueWrapper(chain),
	            getWrapperMapper(), SWT.READ_ONLY);
	
	        chainVariable.setValidator(v);
	        chainVariable.setRequired(true);
	        chainVariable.addModifyListener(this);
	        chainVariable.setLabelText(UiPlugin.getResourceString("webapp_sibjmsconnectionfactory_chain_label")); //$NON-NLS-1$
	        chainVariable.setDefaultVariableLabelText(UiPlugin.format("webapp_sibjmsconnectionfactory_chain_defaultlabel", getWrapperLocale(), new String[] {getConfigurationObject().getName()})); //$NON-NLS-1$
	        chainVariable.setDefaultVariableHelpText(UiPlugin.format("webapp_sibjmsconnectionfactory_chain_defaulthelp", getWrapperLocale(), new String[] {getConfigurationObject().getName()})); //$NON-NLS-1$
	        chainVariable.setItems(SIBJMSConnectionFactory.CHAINS);
	        chainVariable.createControl(parent, body);
	        getVariables().add(chainVariable);
	            
	        section.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
	        // The body becomes the section's client, and the section fills the width of the page.
	        section.setClient(body);
	
	        // The delete link is placed in the section's title bar through setTextClient further
	        // down.
	        final Hyperlink helpHeader = toolkit.createHyperlink(section, UiPlugin.getResourceString("webapp_sibjmsconnectionfactory_delete"), SWT.NONE); //$NON-NLS-1$
	        helpHeader.setToolTipText(UiPlugin.getResourceString("webapp_sibjmsconnectionfactory_delete_tooltip")); //$NON-NLS-1$
	        helpHeader.setBackground(null);
	        helpHeader.addHyperlinkListener(new HyperlinkAdapter() {
	
	            @Override public void linkActivated(HyperlinkEvent e) {
	                // Nothing is removed unless the user confirms the dialog.
	                if (MessageDialog.openConfirm(
	                    page.getShell(),
	                    UiPlugin.getResourceString("webapp_sibjmsconnectionfactory_delete_confirm_title"), //$NON-NLS-1$
	                    UiPlugin.getResourceString("webapp_sibjmsconnectionfactory_delete_confirm_message"))) { //$NON-NLS-1$
	                    // The endpoint's parts are saved before it leaves the list, so
	                    // performFinish can still reach the variables recorded on them.
	                    removedValues.addAll(value.getArgumentValues());
	                    tsv.getArgumentValues().remove(value);
	                	section.dispose();
	                    separator.dispose();
	                    // Removing the three variables drops the deleted fields from the page's
	                    // variable list; updateButtons then refreshes the wizard buttons.
	                    getVariables().remove(hostVariable);
	                    getVariables().remove(portVariable);
	                    getVariables().remove(chainVariable);
	                    updateButtons();
	                    // The whole parent is laid out again so the remaining sections and the Add
	                    // button close the gap.
	                    parent.layout(true, true);
	                }
	            }
	
	        });
	
	        section.setTextClient(helpHeader);
	        addFocusListener(section);
	        // The new section's first field gets focus. This also runs for each section built by
	        // the loop in doCreateControl.
	        focusFirstChild(section);
        }
        
        return retval;
    }
    
    /** {@inheritDoc} */
    @Override public boolean performFinish() {
        // The cast requires this page to be inside a WebApplicationProjectWizard, because the
        // bundle comes from that wizard.
        WebApplicationProjectWizard wizard = (WebApplicationProjectWizard) getWizard();
        
        // Remove all old variables
        for (ArgumentValue value : removedValues) {
            // remove both reads and deletes the "variable_id" entry in each part's data map. The
            // id it returns tells which bundle variable to remove.
            VariablesModel.removeVariable(getWrapperMapper(), wizard.getBundle(), (String) value.getData().remove("variable_id")); //$NON-NLS-1$
        }
        // The result is true whether or not anything was removed.
        return true;
    }

} // end class SIBJMSConnectionFactoryPage
