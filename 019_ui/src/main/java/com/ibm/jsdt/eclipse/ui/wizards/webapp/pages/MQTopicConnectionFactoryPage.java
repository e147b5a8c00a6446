/*
 * Builds the wizard page that edits the settings of one MQ topic connection factory. The
 * constructor names the page after the factory and sets its title, description and banner.
 * doCreateControl lays out eleven StringVariable fields in a two-column grid. Each field is bound
 * through a WebAppArgumentValueWrapper to one "@"-keyed argument of the factory, and its label and
 * help text come from resource keys with the factory's name filled in. Every field registers this
 * page as its modify listener and is added to getVariables(), and only the two port fields get a
 * numeric Validator limited to 0 through 65535.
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
import com.ibm.jsdt.eclipse.webapp.resources.MQTopicConnectionFactory;

import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * The type argument ties the inherited configuration object to an MQTopicConnectionFactory, whose
 * name and argument map this page reads throughout.
 */
public class MQTopicConnectionFactoryPage extends AbstractConfigurationPage<MQTopicConnectionFactory> {
  
  private static final String copyright = "(C) Copyright Example Vendor 2007, 2008.";
  
	/**
	 * Creates a new MQ topic connection factory page.
   * @param configurationObject the topic connection factory to configure.
	 */
	public MQTopicConnectionFactoryPage(MQTopicConnectionFactory configurationObject) {
		// The page name is a fixed prefix plus the factory's name, so a factory named QF gives "MQ
		// TopicConnectionFactoryPage_QF". The name is read here before super runs, so a null
		// configuration object fails at once with NullPointerException.
		super("MQ TopicConnectionFactoryPage_" + configurationObject.getName(),  "webapp_wizard_mqtopicconnectionfactory_page", configurationObject);
    
    // The title is the factory's name as it stands, read back through getConfigurationObject() now
    // that super has stored it.
    setTitle(getConfigurationObject().getName());
    // The factory's name is the only argument to the description pattern. This call passes no
    // wrapper locale, unlike the per-field default texts below.
    setDescription(UiPlugin.format("webapp_mqtopicconnectionprovider_description", new String[]{getConfigurationObject().getName()}));
    // The banner is looked up by a path relative to what ImageManager resolves.
    setImageDescriptor(ImageManager.getImageDescriptor("banners/TopicConnectionFactory.gif"));
	}

  /** 
   * {@inheritDoc}
   */
	public void doCreateControl(Composite page) {
		// One reference is rebound for each field in turn. Each instance is already held by
		// getVariables() before the next assignment, so no field is lost.
		AbstractVariable variable;
				
		// Two columns whose widths are not forced equal.
		page.setLayout(new GridLayout(2, false));
	
    // Each argument is looked up by its "@"-prefixed key. A missing key gives null, and then
    // getArgumentValue throws NullPointerException.
    variable = new StringVariable(UiPlugin.getResourceString("webapp_mqtopicconnectionprovider_host_label"),
                                  new WebAppArgumentValueWrapper(getConfigurationObject().getArguments().get("@host").getArgumentValue()),
                                  getWrapperMapper());
    // Default label and help texts are formatted with getWrapperLocale() and the factory's name.
    // The plain label just below is fetched with getResourceString and no arguments.
    variable.setDefaultVariableLabelText(UiPlugin.format("webapp_mqtopicconnectionprovider_host_defaultlabel", getWrapperLocale(), new String[]{getConfigurationObject().getName()}));
    variable.setDefaultVariableHelpText(UiPlugin.format("webapp_mqtopicconnectionprovider_host_defaulthelp", getWrapperLocale(), new String[]{getConfigurationObject().getName()}));
    // This uses the same key as the constructor's first argument, so both hold the same label
    // string.
    variable.setLabelText(UiPlugin.getResourceString("webapp_mqtopicconnectionprovider_host_label"));
    // Edits to this field are reported to the page, which is the registered listener.
    variable.addModifyListener(this);
    // The field's widgets are created on the page composite only after its texts and listener have
    // been set.
    variable.createControl(page);
    // Registering the field makes it reachable through the page's inherited variable list.
    getVariables().add(variable);
    
    // One validator reference is rebound to a fresh instance for each port field.
    Validator validator;
    
    validator = new Validator();
    // Input characters are limited to the NUMERIC set, and the value must lie in the span of a
    // 16-bit port number. For example, "1414" is within range, while "65536" exceeds the maximum
    // set below.
    validator.setValidCharacters(ConstantStrings.NUMERIC);
    validator.setMinimumValue(0);
    validator.setMaximumValue(65535);
    
    // The port field is read from the "@port" argument.
    variable = new StringVariable(UiPlugin.getResourceString("webapp_mqtopicconnectionprovider_port_label"),
                                  new WebAppArgumentValueWrapper(getConfigurationObject().getArguments().get("@port").getArgumentValue()),
                                  getWrapperMapper());
    variable.setDefaultVariableLabelText(UiPlugin.format("webapp_mqtopicconnectionprovider_port_defaultlabel", getWrapperLocale(), new String[]{getConfigurationObject().getName()}));
    variable.setDefaultVariableHelpText(UiPlugin.format("webapp_mqtopicconnectionprovider_port_defaulthelp", getWrapperLocale(), new String[]{getConfigurationObject().getName()}));
    variable.setLabelText(UiPlugin.getResourceString("webapp_mqtopicconnectionprovider_port_label"));
    variable.addModifyListener(this);
    variable.createControl(page);
    // The validator is attached after createControl, whereas the texts and listener are set before
    // it.
    variable.setValidator(validator);
    getVariables().add(variable);
    
    // The queue-manager field follows the host pattern: free text, no validator, not marked
    // required.
    variable = new StringVariable(UiPlugin.getResourceString("webapp_mqtopicconnectionprovider_queuemanager_label"),
                                  new WebAppArgumentValueWrapper(getConfigurationObject().getArguments().get("@queueManager").getArgumentValue()),
                                  getWrapperMapper());
    variable.setDefaultVariableLabelText(UiPlugin.format("webapp_mqtopicconnectionprovider_queuemanager_defaultlabel", getWrapperLocale(), new String[]{getConfigurationObject().getName()}));
    variable.setDefaultVariableHelpText(UiPlugin.format("webapp_mqtopicconnectionprovider_queuemanager_defaulthelp", getWrapperLocale(), new String[]{getConfigurationObject().getName()}));
    variable.setLabelText(UiPlugin.getResourceString("webapp_mqtopicconnectionprovider_queuemanager_label"));
    variable.addModifyListener(this);
    variable.createControl(page);
    getVariables().add(variable);
    
    // The next five fields, the broker control, queue-manager, publish, subscribe and CC subscribe
    // queues, each bind their own "@broker..." argument. Like the host field, each gets default
    // texts, a listener, its controls and a place in getVariables(), with no validator.
    variable = new StringVariable(UiPlugin.getResourceString("webapp_mqtopicconnectionprovider_brokercontrolqueue_label"),
                                  new WebAppArgumentValueWrapper(getConfigurationObject().getArguments().get("@brokerControlQueue").getArgumentValue()),
                                  getWrapperMapper());
    variable.setDefaultVariableLabelText(UiPlugin.format("webapp_mqtopicconnectionprovider_brokercontrolqueue_defaultlabel", getWrapperLocale(), new String[]{getConfigurationObject().getName()}));
    variable.setDefaultVariableHelpText(UiPlugin.format("webapp_mqtopicconnectionprovider_brokercontrolqueue_defaulthelp", getWrapperLocale(), new String[]{getConfigurationObject().getName()}));
    variable.setLabelText(UiPlugin.getResourceString("webapp_mqtopicconnectionprovider_brokercontrolqueue_label"));
    variable.addModifyListener(this);
    variable.createControl(page);
    getVariables().add(variable);
    
    variable = new StringVariable(UiPlugin.getResourceString("webapp_mqtopicconnectionprovider_brokerqueuemanager_label"),
                                  new WebAppArgumentValueWrapper(getConfigurationObject().getArguments().get("@brokerQueueManager").getArgumentValue()),
                                  getWrapperMapper());
    variable.setDefaultVariableLabelText(UiPlugin.format("webapp_mqtopicconnectionprovider_brokerqueuemanager_defaultlabel", getWrapperLocale(), new String[]{getConfigurationObject().getName()}));
    variable.setDefaultVariableHelpText(UiPlugin.format("webapp_mqtopicconnectionprovider_brokerqueuemanager_defaulthelp", getWrapperLocale(), new String[]{getConfigurationObject().getName()}));
    variable.setLabelText(UiPlugin.getResourceString("webapp_mqtopicconnectionprovider_brokerqueuemanager_label"));
    variable.addModifyListener(this);
    variable.createControl(page);
    getVariables().add(variable);
    
    variable = new StringVariable(UiPlugin.getResourceString("webapp_mqtopicconnectionprovider_brokerpubqueue_label"),
                                  new WebAppArgumentValueWrapper(getConfigurationObject().getArguments().get("@brokerPubQueue").getArgumentValue()),
                                  getWrapperMapper());
    variable.setDefaultVariableLabelText(UiPlugin.format("webapp_mqtopicconnectionprovider_brokerpubqueue_defaultlabel", getWrapperLocale(), new String[]{getConfigurationObject().getName()}));
    variable.setDefaultVariableHelpText(UiPlugin.format("webapp_mqtopicconnectionprovider_brokerpubqueue_defaulthelp", getWrapperLocale(), new String[]{getConfigurationObject().getName()}));
    variable.setLabelText(UiPlugin.getResourceString("webapp_mqtopicconnectionprovider_brokerpubqueue_label"));
    variable.addModifyListener(this);
    variable.createControl(page);
    getVariables().add(variable);
    
    variable = new StringVariable(UiPlugin.getResourceString("webapp_mqtopicconnectionprovider_brokersubqueue_label"),
                                  new WebAppArgumentValueWrapper(getConfigurationObject().getArguments().get("@brokerSubQueue").getArgumentValue()),
                                  getWrapperMapper());
    variable.setDefaultVariableLabelText(UiPlugin.format("webapp_mqtopicconnectionprovider_brokersubqueue_defaultlabel", getWrapperLocale(), new String[]{getConfigurationObject().getName()}));
    variable.setDefaultVariableHelpText(UiPlugin.format("webapp_mqtopicconnectionprovider_brokersubqueue_defaulthelp", getWrapperLocale(), new String[]{getConfigurationObject().getName()}));
    variable.setLabelText(UiPlugin.getResourceString("webapp_mqtopicconnectionprovider_brokersubqueue_label"));
    variable.addModifyListener(this);
    variable.createControl(page);
    getVariables().add(variable);
    
    variable = new StringVariable(UiPlugin.getResourceString("webapp_mqtopicconnectionprovider_brokerccsubq_label"),
                                  new WebAppArgumentValueWrapper(getConfigurationObject().getArguments().get("@brokerCCSubQ").getArgumentValue()),
                                  getWrapperMapper());
    variable.setDefaultVariableLabelText(UiPlugin.format("webapp_mqtopicconnectionprovider_brokerccsubq_defaultlabel", getWrapperLocale(), new String[]{getConfigurationObject().getName()}));
    variable.setDefaultVariableHelpText(UiPlugin.format("webapp_mqtopicconnectionprovider_brokerccsubq_defaulthelp", getWrapperLocale(), new String[]{getConfigurationObject().getName()}));
    variable.setLabelText(UiPlugin.getResourceString("webapp_mqtopicconnectionprovider_brokerccsubq_label"));
    variable.addModifyListener(this);
    variable.createControl(page);
    getVariables().add(variable);
    
    // The proxy host name is free text, with no validator and not marked required.
    variable = new StringVariable(UiPlugin.getResourceString("webapp_mqtopicconnectionprovider_proxyhostname_label"),
                                  new WebAppArgumentValueWrapper(getConfigurationObject().getArguments().get("@proxyHostName").getArgumentValue()),
                                  getWrapperMapper());
    variable.setDefaultVariableLabelText(UiPlugin.format("webapp_mqtopicconnectionprovider_proxyhostname_defaultlabel", getWrapperLocale(), new String[]{getConfigurationObject().getName()}));
    variable.setDefaultVariableHelpText(UiPlugin.format("webapp_mqtopicconnectionprovider_proxyhostname_defaulthelp", getWrapperLocale(), new String[]{getConfigurationObject().getName()}));
    variable.setLabelText(UiPlugin.getResourceString("webapp_mqtopicconnectionprovider_proxyhostname_label"));
    variable.addModifyListener(this);
    variable.createControl(page);
    getVariables().add(variable);
    
    // A new Validator with the same limits is built, so the two port fields do not share one
    // validator object.
    validator = new Validator();
    validator.setValidCharacters(ConstantStrings.NUMERIC);
    validator.setMinimumValue(0);
    validator.setMaximumValue(65535);
    
    // The proxy port is read from "@proxyPort" and is validated like "@port".
    variable = new StringVariable(UiPlugin.getResourceString("webapp_mqtopicconnectionprovider_proxyport_label"),
                                  new WebAppArgumentValueWrapper(getConfigurationObject().getArguments().get("@proxyPort").getArgumentValue()),
                                  getWrapperMapper());
    variable.setDefaultVariableLabelText(UiPlugin.format("webapp_mqtopicconnectionprovider_proxyport_defaultlabel", getWrapperLocale(), new String[]{getConfigurationObject().getName()}));
    variable.setDefaultVariableHelpText(UiPlugin.format("webapp_mqtopicconnectionprovider_proxyport_defaulthelp", getWrapperLocale(), new String[]{getConfigurationObject().getName()}));
    variable.setLabelText(UiPlugin.getResourceString("webapp_mqtopicconnectionprovider_proxyport_label"));
    variable.addModifyListener(this);
    variable.createControl(page);
    // Only the port and proxy port fields on this page carry a validator.
    variable.setValidator(validator);
    getVariables().add(variable);
    
    // The local address is the last of the eleven fields and is free text with no validator.
    variable = new StringVariable(UiPlugin.getResourceString("webapp_mqtopicconnectionprovider_localaddress_label"),
                                  new WebAppArgumentValueWrapper(getConfigurationObject().getArguments().get("@localAddress").getArgumentValue()),
                                  getWrapperMapper());
    variable.setDefaultVariableLabelText(UiPlugin.format("webapp_mqtopicconnectionprovider_localaddress_defaultlabel", getWrapperLocale(), new String[]{getConfigurationObject().getName()}));
    variable.setDefaultVariableHelpText(UiPlugin.format("webapp_mqtopicconnectionprovider_localaddress_defaulthelp", getWrapperLocale(), new String[]{getConfigurationObject().getName()}));
    variable.setLabelText(UiPlugin.getResourceString("webapp_mqtopicconnectionprovider_localaddress_label"));
    variable.addModifyListener(this);
    variable.createControl(page);
    // No field on this page calls setRequired, so none is marked required here.
    getVariables().add(variable);
					
	}
}
