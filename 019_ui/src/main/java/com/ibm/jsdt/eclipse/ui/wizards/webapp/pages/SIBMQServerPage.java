/*
 * Builds a wizard page that edits one SIB MQ server resource. The constructor titles the page with
 * the resource's name, and doCreateControl adds three string variables bound to the resource's
 * host, port and discovery reply-to queue arguments. Each variable gets localized label and help
 * text naming the resource, reports edits to this page through addModifyListener, and is kept in
 * getVariables() for the base class. Host and port are required, and port and queue each get a
 * Validator that limits their text.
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
import com.ibm.jsdt.eclipse.webapp.resources.SIBMQServer;

import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

public class SIBMQServerPage extends AbstractConfigurationPage<SIBMQServer> {
    
    private static final String copyright = "(C) Copyright Example Vendor 2007, 2008."; //$NON-NLS-1$

    public SIBMQServerPage(final SIBMQServer config) {
        
        // The page name carries the resource name, so a resource named mq1 yields
        // SIBMQServerPage_mq1 and pages for several servers get distinct names. config must be
        // non-null, since getName is called on it while the super arguments are built.
        super("SIBMQServerPage_" + config.getName(), "webapp_wizard_mqserver_page", config); //$NON-NLS-1$ //$NON-NLS-2$
        setTitle(getConfigurationObject().getName());
        // The resource name is the only format argument of the description text.
        setDescription(UiPlugin.format("webapp_sibmqserver_description",
                        new String[]{getConfigurationObject().getName()}));
        setImageDescriptor(ImageManager.getImageDescriptor("banners/MQServer.gif"));
    }
    
    /**
     * Creates the controls for the MQ server host, port and reply-to queue.
     * 
     * @param page
     */
    @Override
    public void doCreateControl(final Composite page) {
        // The layout has two columns whose widths are not forced to be equal, and every control
        // below is created into this page composite.
        page.setLayout(new GridLayout(2, false));
        AbstractVariable variable;
        Validator v;
        
        // The arguments must hold an entry under "@host", and likewise under "@port" and
        // "@discoveryReplyToQueue" below. Otherwise the getArgumentValue call fails
        // and the page cannot be built.
        variable = new StringVariable(UiPlugin.getResourceString("webapp_sibmqserver_host_label"),
                new WebAppArgumentValueWrapper(getConfigurationObject().getArguments().get("@host").getArgumentValue()),
                getWrapperMapper());
        // The default label and help are formatted with getWrapperLocale() and the resource name.
        // The plain label set by setLabelText uses getResourceString, which takes no locale.
        variable.setDefaultVariableLabelText(UiPlugin.format("webapp_sibmqserver_host_defaultlabel",
                        getWrapperLocale(), new String[]{getConfigurationObject().getName()}));
        variable.setDefaultVariableHelpText(UiPlugin.format("webapp_sibmqserver_host_defaulthelp",
                        getWrapperLocale(), new String[]{getConfigurationObject().getName()}));
        variable.setLabelText(UiPlugin.getResourceString("webapp_sibmqserver_host_label"));
        variable.setRequired(true);
        variable.addModifyListener(this);
        variable.createControl(page);
        getVariables().add(variable);
        
        // Port text is limited to ConstantStrings.NUMERIC characters and to values from 0 to
        // 65535, the range of TCP port numbers. For example, 8080 passes, while 70000 exceeds the
        // maximum.
        v = new Validator();
        v.setValidCharacters(ConstantStrings.NUMERIC);
        v.setMinimumValue(0);
        v.setMaximumValue(65535);
                
        variable = new StringVariable(UiPlugin.getResourceString("webapp_sibmqserver_port_label"),
                new WebAppArgumentValueWrapper(getConfigurationObject().getArguments().get("@port").getArgumentValue()),
                getWrapperMapper());
        variable.setDefaultVariableLabelText(UiPlugin.format("webapp_sibmqserver_port_defaultlabel",
                        getWrapperLocale(), new String[]{getConfigurationObject().getName()}));
        variable.setDefaultVariableHelpText(UiPlugin.format("webapp_sibmqserver_port_defaulthelp",
                        getWrapperLocale(), new String[]{getConfigurationObject().getName()}));
        variable.setLabelText(UiPlugin.getResourceString("webapp_sibmqserver_port_label"));
        variable.setRequired(true);
        variable.addModifyListener(this);
        variable.createControl(page);
        variable.setValidator(v);
        getVariables().add(variable);

        // The reply-to queue name may be at most 48 characters long, drawn from
        // ConstantStrings.ALPHANUMERIC_ plus '.', '/' and '%'.
        v = new Validator();
        v.setMaximumLength(48);
        v.setValidCharacters(ConstantStrings.ALPHANUMERIC_ + "./%");
        
        variable = new StringVariable(UiPlugin.getResourceString("webapp_sibmqserver_replytoqueue_label"),
                new WebAppArgumentValueWrapper(getConfigurationObject().getArguments().get("@discoveryReplyToQueue").getArgumentValue()),
                getWrapperMapper());
        variable.setDefaultVariableLabelText(UiPlugin.format("webapp_sibmqserver_replytoqueue_defaultlabel",
                        getWrapperLocale(), new String[]{getConfigurationObject().getName()}));
        variable.setDefaultVariableHelpText(UiPlugin.format("webapp_sibmqserver_replytoqueue_defaulthelp",
                        getWrapperLocale(), new String[]{getConfigurationObject().getName()}));
        variable.setLabelText(UiPlugin.getResourceString("webapp_sibmqserver_replytoqueue_label"));
        // There is no setRequired call here, so unlike host and port this variable is not marked
        // required.
        variable.addModifyListener(this);
        variable.createControl(page);
        variable.setValidator(v);
        getVariables().add(variable);
    }

}
