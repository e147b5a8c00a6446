/*
 * Builds the wizard page that edits the settings of one MQ topic. The constructor names the page
 * after the topic and sets its title, description and banner. doCreateControl lays out three
 * StringVariable fields in a two-column grid. Each field is bound through a
 * WebAppArgumentValueWrapper to one "@"-keyed argument of the topic, with label and help texts
 * formatted from resource keys and the topic's name. Each field registers the page as its modify
 * listener and is added to getVariables(), and only the base topic name is marked required.
 */
package com.ibm.jsdt.eclipse.ui.wizards.webapp.pages;

import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.wizards.util.variables.AbstractVariable;
import com.ibm.jsdt.eclipse.ui.wizards.util.variables.StringVariable;
import com.ibm.jsdt.eclipse.ui.wizards.webapp.WebAppArgumentValueWrapper;
import com.ibm.jsdt.eclipse.webapp.args.ResourceArgument;
import com.ibm.jsdt.eclipse.webapp.resources.MQTopic;

import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * The type argument makes the inherited configuration object an MQTopic, whose name and argument
 * map the page reads.
 */
public class MQTopicPage extends AbstractConfigurationPage<MQTopic> {
  
  private static final String copyright = "(C) Copyright Example Vendor 2007.";
  
	/**
	 * Creates a new MQ topic page.
   * @param configurationObject the topic to configure.
	 */
	public MQTopicPage(MQTopic configurationObject) {
		// A topic named T gives the page name "MQTopicPage_T". The topic's name is read before
		// super runs, so a null topic fails here.
		super("MQTopicPage_" + configurationObject.getName(),  "webapp_wizard_mqtopic_page", configurationObject);
    
    setTitle(getConfigurationObject().getName());
    setDescription(UiPlugin.format("webapp_mqtopic_description", new String[]{getConfigurationObject().getName()}));
    setImageDescriptor(ImageManager.getImageDescriptor("banners/Topic.gif"));
	}

  /** 
   * {@inheritDoc}
   */
	public void doCreateControl(Composite page) {
		// One reference is reused for all three fields, and each is added to getVariables() before
		// the reference is rebound.
		AbstractVariable variable;
				
		page.setLayout(new GridLayout(2, false));
	
    // If "@baseTopicName" is missing from the argument map, get returns null and getArgumentValue
    // throws NullPointerException. The same holds for the other two keys.
    variable = new StringVariable(UiPlugin.getResourceString("webapp_mqtopic_basetopicname_label"),
                                  new WebAppArgumentValueWrapper(getConfigurationObject().getArguments().get("@baseTopicName").getArgumentValue()),
                                  getWrapperMapper());
    variable.setDefaultVariableLabelText(UiPlugin.format("webapp_mqtopic_basetopicname_defaultlabel", getWrapperLocale(), new String[]{getConfigurationObject().getName()}));
    variable.setDefaultVariableHelpText(UiPlugin.format("webapp_mqtopic_basetopicname_defaulthelp", getWrapperLocale(), new String[]{getConfigurationObject().getName()}));
    variable.setLabelText(UiPlugin.getResourceString("webapp_mqtopic_basetopicname_label"));
    // This is the only field on the page marked required.
    variable.setRequired(true);
    variable.addModifyListener(this);
    variable.createControl(page);
    getVariables().add(variable);
    
    // The durable-subscription queue is optional free text, bound to "@brokerDurSubQueue".
    variable = new StringVariable(UiPlugin.getResourceString("webapp_mqtopic_brokerdursubqueue_label"),
                                  new WebAppArgumentValueWrapper(getConfigurationObject().getArguments().get("@brokerDurSubQueue").getArgumentValue()),
                                  getWrapperMapper());
    variable.setDefaultVariableLabelText(UiPlugin.format("webapp_mqtopic_brokerdursubqueue_defaultlabel", getWrapperLocale(), new String[]{getConfigurationObject().getName()}));
    variable.setDefaultVariableHelpText(UiPlugin.format("webapp_mqtopic_brokerdursubqueue_defaulthelp", getWrapperLocale(), new String[]{getConfigurationObject().getName()}));
    variable.setLabelText(UiPlugin.getResourceString("webapp_mqtopic_brokerdursubqueue_label"));
    variable.addModifyListener(this);
    variable.createControl(page);
    getVariables().add(variable);
    
    // The CC durable-subscription queue is also optional and has no validator, like the field
    // above.
    variable = new StringVariable(UiPlugin.getResourceString("webapp_mqtopic_brokerccdursubqueue_label"),
                                  new WebAppArgumentValueWrapper(getConfigurationObject().getArguments().get("@brokerCCDurSubQueue").getArgumentValue()),
                                  getWrapperMapper());
    variable.setDefaultVariableLabelText(UiPlugin.format("webapp_mqtopic_brokerccdursubqueue_defaultlabel", getWrapperLocale(), new String[]{getConfigurationObject().getName()}));
    variable.setDefaultVariableHelpText(UiPlugin.format("webapp_mqtopic_brokerccdursubqueue_defaulthelp", getWrapperLocale(), new String[]{getConfigurationObject().getName()}));
    variable.setLabelText(UiPlugin.getResourceString("webapp_mqtopic_brokerccdursubqueue_label"));
    variable.addModifyListener(this);
    variable.createControl(page);
    // Creating its controls and adding it to getVariables() completes the three fields of this
    // page.
    getVariables().add(variable);
    
					
	}
}
