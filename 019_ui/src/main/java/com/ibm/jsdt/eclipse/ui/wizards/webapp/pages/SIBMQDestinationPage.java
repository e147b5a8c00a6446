/*
 * Builds a wizard page with a single required field, the MQ queue name of a destination resource.
 * The field is a StringVariable bound to the resource's "wmqQueueName" argument; the page listens
 * to it and adds it to its variable list.
 */
package com.ibm.jsdt.eclipse.ui.wizards.webapp.pages;

import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.wizards.util.variables.AbstractVariable;
import com.ibm.jsdt.eclipse.ui.wizards.util.variables.StringVariable;
import com.ibm.jsdt.eclipse.ui.wizards.webapp.WebAppArgumentValueWrapper;
import com.ibm.jsdt.eclipse.webapp.args.ResourceArgument;
import com.ibm.jsdt.eclipse.webapp.resources.SIBDestination;

import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * Wizard page that prompts for the properties of this resource.
 */
public class SIBMQDestinationPage extends AbstractConfigurationPage<SIBDestination> {

    private static final String copyright = "(C) Copyright Example Vendor 2007."; //$NON-NLS-1$

    /**
     * Creates a new SIBMQDestinationPage for the given resource.
     *
     * @param config The resource.
     */
    public SIBMQDestinationPage(SIBDestination config) {
        // The page name prefix is "SIBDestinationPage_"; a resource "q1" gives
        // "SIBDestinationPage_q1".
        super("SIBDestinationPage_" + config.getName(), "webapp_wizard_mqdestination_page", config); //$NON-NLS-1$ //$NON-NLS-2$
        setTitle(getConfigurationObject().getName());
        setDescription(UiPlugin.format("webapp_sibdestination_description", new String[] {getConfigurationObject().getName()})); //$NON-NLS-1$
        setImageDescriptor(ImageManager.getImageDescriptor("banners/Queue.gif")); //$NON-NLS-1$
    }

    /** {@inheritDoc} */
    @Override public void doCreateControl(final Composite page) {
        // The grid has two columns, matching the other configuration pages.
        page.setLayout(new GridLayout(2, false));

        // MQ Queue Name
        AbstractVariable wmqQueueName = new StringVariable(
            UiPlugin.getResourceString("webapp_sibdestination_wmqqueuename_label"), //$NON-NLS-1$
            new WebAppArgumentValueWrapper(getConfigurationObject().getArguments().get("wmqQueueName").getArgumentValue()), //$NON-NLS-1$
            getWrapperMapper());

        // The default label and help texts are formatted in the wrapper's locale with the resource
        // name.
        wmqQueueName.setDefaultVariableLabelText(UiPlugin.format("webapp_sibdestination_wmqqueuename_defaultlabel", getWrapperLocale(), new String[] {getConfigurationObject().getName()})); //$NON-NLS-1$

        wmqQueueName.setDefaultVariableHelpText(UiPlugin.format("webapp_sibdestination_wmqqueuename_defaulthelp", getWrapperLocale(), new String[] {getConfigurationObject().getName()})); //$NON-NLS-1$

        wmqQueueName.setLabelText(UiPlugin.getResourceString("webapp_sibdestination_wmqqueuename_label")); //$NON-NLS-1$
        // Unlike the mail session fields, the queue name is marked required.
        wmqQueueName.setRequired(true);
        wmqQueueName.addModifyListener(this);
        wmqQueueName.createControl(page);
        getVariables().add(wmqQueueName);

    } // end doCreateControl()

} // end class SIBMQDestinationPage
