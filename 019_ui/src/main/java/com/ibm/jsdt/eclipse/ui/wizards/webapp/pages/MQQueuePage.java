/*
 * Wizard page that edits the six arguments of an MQ queue: base queue name, base queue manager
 * name, queue manager host and port, user name and password. The constructor takes the page name,
 * title, description and banner from the queue's name. doCreateControl builds one variable per
 * argument key, in a fixed order: it wraps the stored value, sets the label and the default texts,
 * registers this page as a modify listener, creates the widgets and appends the variable to
 * getVariables(). The base queue name is the only field marked required, the port is the only one
 * with a Validator, and the password uses a PasswordVariable instead of a StringVariable.
 */
package com.ibm.jsdt.eclipse.ui.wizards.webapp.pages;

import com.ibm.eec.fef.core.models.Validator;
import com.ibm.jsdt.eclipse.main.ConstantStrings;
import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.wizards.util.variables.AbstractVariable;
import com.ibm.jsdt.eclipse.ui.wizards.util.variables.PasswordVariable;
import com.ibm.jsdt.eclipse.ui.wizards.util.variables.StringVariable;
import com.ibm.jsdt.eclipse.ui.wizards.webapp.WebAppArgumentValueWrapper;
import com.ibm.jsdt.eclipse.webapp.args.ResourceArgument;
import com.ibm.jsdt.eclipse.webapp.resources.MQQueue;

import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * <p><pre>
 * <b>Description:  </b><p>
 * 
 * A wizard page for capturing User inputs for an MQ Queue Configuration Utility.<br>
 * </pre></p>
 */
public class MQQueuePage extends AbstractConfigurationPage<MQQueue> {

	private static final String copyright = "(C) Copyright IBM Corporation 2007, 2008.";

	public MQQueuePage(MQQueue def) {
		// A queue named Q1 gives the page name MQQueuePage_Q1; a null queue throws
		// NullPointerException before the superclass constructor runs.
		super("MQQueuePage_"+def.getName(), "webapp_wizard_mqqueue_page", def);
		
		setTitle(getConfigurationObject().getName());
		// The description is formatted from a resource key with the queue name as its only
		// argument, and the title is that name unchanged.
		setDescription(UiPlugin.format("webapp_mqqueue_description", new String[] {getConfigurationObject().getName()}));
		setImageDescriptor(ImageManager.getImageDescriptor("banners/Queue.gif"));
	}

	@Override
	public void doCreateControl(Composite page) {
		// Two columns of unequal width; widgets fill the grid in creation order, so the sequence
		// of createControl calls below fixes the top-to-bottom order of the six fields.
		page.setLayout(new GridLayout(2, false));

		// The "@baseQueueName" entry must be present: if get yields null, getArgumentValue throws
		// NullPointerException.
		// The same rule holds for every key below.
		AbstractVariable baseQueueName = new StringVariable(UiPlugin.getResourceString("webapp_mqqueue_basequeuename_label"), 
				   new WebAppArgumentValueWrapper(getConfigurationObject().getArguments().get("@baseQueueName").getArgumentValue()),
				   getWrapperMapper());
		// The default label and help texts are formatted with the wrapper's locale and the queue
		// name, while the visible label uses the plain resource lookup without that locale.
		baseQueueName.setDefaultVariableLabelText(UiPlugin.format("webapp_mqqueue_basequeuename_defaultlabel", getWrapperLocale(), new String[] {getConfigurationObject().getName()}));
		baseQueueName.setDefaultVariableHelpText(UiPlugin.format("webapp_mqqueue_basequeuename_defaulthelp", getWrapperLocale(), new String[] {getConfigurationObject().getName()}));
		baseQueueName.setLabelText(UiPlugin.getResourceString("webapp_mqqueue_basequeuename_label"));
		// The only field on this page marked required; the other five fields are not marked here.
		baseQueueName.setRequired(true);
		baseQueueName.addModifyListener(this);
		baseQueueName.createControl(page);

		// Added after its widgets exist, the same create-then-add order every later field keeps.
		getVariables().add(baseQueueName);
		
		AbstractVariable baseQueueManagerName = new StringVariable(UiPlugin.getResourceString("webapp_mqqueue_basequeuemanagername_label"), 
				   new WebAppArgumentValueWrapper(getConfigurationObject().getArguments().get("@baseQueueManagerName").getArgumentValue()),
				   getWrapperMapper());
		baseQueueManagerName.setDefaultVariableLabelText(UiPlugin.format("webapp_mqqueue_basequeuemanagername_defaultlabel", getWrapperLocale(), new String[] {getConfigurationObject().getName()}));
		baseQueueManagerName.setDefaultVariableHelpText(UiPlugin.format("webapp_mqqueue_basequeuemanagername_defaulthelp", getWrapperLocale(), new String[] {getConfigurationObject().getName()}));
		baseQueueManagerName.setLabelText(UiPlugin.getResourceString("webapp_mqqueue_basequeuemanagername_label"));
		baseQueueManagerName.addModifyListener(this);
		// Like every field, it is registered with this page as a modify listener before its
		// widgets are created.
		baseQueueManagerName.createControl(page);

		getVariables().add(baseQueueManagerName);
		
		AbstractVariable queueManagerHost = new StringVariable(UiPlugin.getResourceString("webapp_mqqueue_queuemanagerhost_label"), 
				   new WebAppArgumentValueWrapper(getConfigurationObject().getArguments().get("@queueManagerHost").getArgumentValue()),
				   getWrapperMapper());
		queueManagerHost.setDefaultVariableLabelText(UiPlugin.format("webapp_mqqueue_queuemanagerhost_defaultlabel", getWrapperLocale(), new String[] {getConfigurationObject().getName()}));
		queueManagerHost.setDefaultVariableHelpText(UiPlugin.format("webapp_mqqueue_queuemanagerhost_defaulthelp", getWrapperLocale(), new String[] {getConfigurationObject().getName()}));
		queueManagerHost.setLabelText(UiPlugin.getResourceString("webapp_mqqueue_queuemanagerhost_label"));
		queueManagerHost.addModifyListener(this);
		queueManagerHost.createControl(page);

		getVariables().add(queueManagerHost);
	
	    // A Validator for the port only: the NUMERIC character set with bounds 0 and 65535, the
	    // range of a TCP port number. A value such as 1414 passes the bounds, while 70000 lies
	    // above the maximum.
	    Validator v = new Validator();
	    v.setValidCharacters(ConstantStrings.NUMERIC);
	    v.setMinimumValue(0);
	    v.setMaximumValue(65535);
	    
		AbstractVariable queueManagerPort = new StringVariable(UiPlugin.getResourceString("webapp_mqqueue_queuemanagerport_label"), 
				   new WebAppArgumentValueWrapper(getConfigurationObject().getArguments().get("@queueManagerPort").getArgumentValue()),
				   getWrapperMapper());
		queueManagerPort.setDefaultVariableLabelText(UiPlugin.format("webapp_mqqueue_queuemanagerport_defaultlabel", getWrapperLocale(), new String[] {getConfigurationObject().getName()}));
		queueManagerPort.setDefaultVariableHelpText(UiPlugin.format("webapp_mqqueue_queuemanagerport_defaulthelp", getWrapperLocale(), new String[] {getConfigurationObject().getName()}));
		queueManagerPort.setLabelText(UiPlugin.getResourceString("webapp_mqqueue_queuemanagerport_label"));
		queueManagerPort.addModifyListener(this);
		queueManagerPort.createControl(page);
		// The validator is attached after createControl, and no other field on this page is given
		// one.
		queueManagerPort.setValidator(v);

		getVariables().add(queueManagerPort);

		// The variable is named username, but it reads the argument stored under the key
		// "@userName", with a capital N.
		AbstractVariable username = new StringVariable(UiPlugin.getResourceString("webapp_mqqueue_username_label"), 
				   new WebAppArgumentValueWrapper(getConfigurationObject().getArguments().get("@userName").getArgumentValue()),
				   getWrapperMapper());
		username.setDefaultVariableLabelText(UiPlugin.format("webapp_mqqueue_username_defaultlabel", getWrapperLocale(), new String[] {getConfigurationObject().getName()}));
		username.setDefaultVariableHelpText(UiPlugin.format("webapp_mqqueue_username_defaulthelp", getWrapperLocale(), new String[] {getConfigurationObject().getName()}));
		username.setLabelText(UiPlugin.getResourceString("webapp_mqqueue_username_label"));
		username.addModifyListener(this);
		username.createControl(page);

		getVariables().add(username);

		// A PasswordVariable rather than a StringVariable, built from the same constructor
		// arguments; otherwise it is set up exactly like the fields above it.
		AbstractVariable password = new PasswordVariable(UiPlugin.getResourceString("webapp_mqqueue_password_label"), 
				   new WebAppArgumentValueWrapper(getConfigurationObject().getArguments().get("@password").getArgumentValue()),
				   getWrapperMapper());
		password.setDefaultVariableLabelText(UiPlugin.format("webapp_mqqueue_password_defaultlabel", getWrapperLocale(), new String[] {getConfigurationObject().getName()}));
		password.setDefaultVariableHelpText(UiPlugin.format("webapp_mqqueue_password_defaulthelp", getWrapperLocale(), new String[] {getConfigurationObject().getName()}));
		password.setLabelText(UiPlugin.getResourceString("webapp_mqqueue_password_label"));
		password.addModifyListener(this);
		password.createControl(page);

		// The password is added last, so it is the final entry in getVariables() and the last row
		// of the grid.
		getVariables().add(password);
	}
}
