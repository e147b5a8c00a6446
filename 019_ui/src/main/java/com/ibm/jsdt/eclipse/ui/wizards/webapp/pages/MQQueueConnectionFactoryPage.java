/*
 * Wizard page that edits four arguments of an MQ queue connection factory: queue manager, host,
 * port and local address. The constructor sets the page name, title, description and banner from
 * the factory's name. doCreateControl then handles each argument key the same way: it wraps the
 * stored argument value, builds a StringVariable with label and default texts, registers this page
 * as its modify listener, creates its widgets on the page and adds it to the shared getVariables()
 * list. Only the port gets a Validator, which limits it to digits between 0 and 65535.
 */
package com.ibm.jsdt.eclipse.ui.wizards.webapp.pages;

import com.ibm.eec.fef.core.models.Validator;
import com.ibm.jsdt.eclipse.main.ConstantStrings;
import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.wizards.util.variables.AbstractVariable;
import com.ibm.jsdt.eclipse.ui.wizards.util.variables.StringVariable;
import com.ibm.jsdt.eclipse.ui.wizards.webapp.WebAppArgumentValueWrapper;
import com.ibm.jsdt.eclipse.webapp.args.ResourceArgument;
import com.ibm.jsdt.eclipse.webapp.resources.MQQueueConnectionFactory;

import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * <p><pre>
 * <b>Description:  </b><p>
 * 
 * A wizard page for capturing User inputs for an MQ Queue Connection Factory Resource Configuration
 * Utility.<br>
 * </pre></p>
 */
public class MQQueueConnectionFactoryPage extends AbstractConfigurationPage<MQQueueConnectionFactory> {

	private static final String copyright = "(C) Copyright IBM Corporation 2007, 2008.";

    public MQQueueConnectionFactoryPage(MQQueueConnectionFactory def) {
    	// A factory named QCF1 gives the page name QueueConnectionFactoryPage_QCF1; a null factory
    	// throws NullPointerException before the superclass constructor runs.
    	super("QueueConnectionFactoryPage_"+def.getName(), "webapp_wizard_mqqueueconnectionfactory_page", def);
        
        setTitle(getConfigurationObject().getName());
        // The description key belongs to the mqqueueconnectionprovider family, unlike the page key
        // passed to super, and takes the factory name as its only format argument.
        setDescription(UiPlugin.format("webapp_mqqueueconnectionprovider_description", new String[] {getConfigurationObject().getName()}));
        setImageDescriptor(ImageManager.getImageDescriptor("banners/QueueConnectionFactory.gif"));
    }
    
    @Override
    public void doCreateControl(Composite page) {
        // Two columns whose widths are not made equal; the grid fills in the order the widgets are
        // created, so the order of the createControl calls below sets the order of the fields on
        // screen.
        page.setLayout(new GridLayout(2, false));

        // The "@queueManager" entry must be present: if get yields null, getArgumentValue throws
        // NullPointerException.
        // Every key below follows the same rule.
        AbstractVariable queueManager = new StringVariable(UiPlugin.getResourceString("webapp_mqqueueconnectionprovider_queuemanager_label"), 
                				   new WebAppArgumentValueWrapper(getConfigurationObject().getArguments().get("@queueManager").getArgumentValue()),
                				   getWrapperMapper());
        // The default label and help texts are formatted with the wrapper's locale and the factory
        // name. The visible label on the next lines uses the plain resource lookup, and the same
        // label string is also passed as the variable's first constructor argument.
        queueManager.setDefaultVariableLabelText(UiPlugin.format("webapp_mqqueueconnectionprovider_queuemanager_defaultlabel", getWrapperLocale(), new String[] {getConfigurationObject().getName()}));
        queueManager.setDefaultVariableHelpText(UiPlugin.format("webapp_mqqueueconnectionprovider_queuemanager_defaulthelp", getWrapperLocale(), new String[] {getConfigurationObject().getName()}));
        queueManager.setLabelText(UiPlugin.getResourceString("webapp_mqqueueconnectionprovider_queuemanager_label"));
        // With this page registered as a listener, edits to the field notify the page.
        queueManager.addModifyListener(this);
        queueManager.createControl(page);

        // Each variable has its widgets created before it joins getVariables(); the other three
        // fields follow the same create-then-add order.
        getVariables().add(queueManager);
        
        AbstractVariable host = new StringVariable(UiPlugin.getResourceString("webapp_mqqueueconnectionprovider_host_label"), 
				   new WebAppArgumentValueWrapper(getConfigurationObject().getArguments().get("@host").getArgumentValue()),
				   getWrapperMapper());
		host.setDefaultVariableLabelText(UiPlugin.format("webapp_mqqueueconnectionprovider_host_defaultlabel", getWrapperLocale(), new String[] {getConfigurationObject().getName()}));
		host.setDefaultVariableHelpText(UiPlugin.format("webapp_mqqueueconnectionprovider_host_defaulthelp", getWrapperLocale(), new String[] {getConfigurationObject().getName()}));
		host.setLabelText(UiPlugin.getResourceString("webapp_mqqueueconnectionprovider_host_label"));
		host.addModifyListener(this);
		host.createControl(page);
		
		getVariables().add(host);
		
        // One Validator for the port: the NUMERIC character set with bounds 0 and 65535, which is
        // the range of a TCP port number. An entry such as 70000 lies above the upper bound.
        Validator v = new Validator();
        v.setValidCharacters(ConstantStrings.NUMERIC);
        v.setMinimumValue(0);
        v.setMaximumValue(65535);

        AbstractVariable port = new StringVariable(UiPlugin.getResourceString("webapp_mqqueueconnectionprovider_port_label"), 
				   new WebAppArgumentValueWrapper(getConfigurationObject().getArguments().get("@port").getArgumentValue()),
				   getWrapperMapper());
		port.setDefaultVariableLabelText(UiPlugin.format("webapp_mqqueueconnectionprovider_port_defaultlabel", getWrapperLocale(), new String[] {getConfigurationObject().getName()}));
		port.setDefaultVariableHelpText(UiPlugin.format("webapp_mqqueueconnectionprovider_port_defaulthelp", getWrapperLocale(), new String[] {getConfigurationObject().getName()}));
		port.setLabelText(UiPlugin.getResourceString("webapp_mqqueueconnectionprovider_port_label"));
		port.addModifyListener(this);
		port.createControl(page);
		// The validator is attached after createControl. The port is the only field on this page
		// given a validator; queue manager, host and local address get none here.
		port.setValidator(v);
		
		getVariables().add(port);

        // The local address is created last, so it ends up in the last grid row.
        AbstractVariable localAddress = new StringVariable(UiPlugin.getResourceString("webapp_mqqueueconnectionprovider_localaddress_label"), 
	   				   								   new WebAppArgumentValueWrapper(getConfigurationObject().getArguments().get("@localAddress").getArgumentValue()),
	   				   								   getWrapperMapper());
        localAddress.setDefaultVariableLabelText(UiPlugin.format("webapp_mqqueueconnectionprovider_localaddress_defaultlabel", getWrapperLocale(), new String[] {getConfigurationObject().getName()}));
        localAddress.setDefaultVariableHelpText(UiPlugin.format("webapp_mqqueueconnectionprovider_localaddress_defaulthelp", getWrapperLocale(), new String[] {getConfigurationObject().getName()}));
        localAddress.setLabelText(UiPlugin.getResourceString("webapp_mqqueueconnectionprovider_localaddress_label"));
        localAddress.addModifyListener(this);
        localAddress.createControl(page);

        getVariables().add(localAddress);
    }
}
