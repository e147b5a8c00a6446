package com.ibm.jsdt.example.bbp;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.ListDialog;
import org.eclipse.ui.handlers.HandlerUtil;

import com.ibm.eec.integrationbus.AttributeParticipant;
import com.ibm.eec.integrationbus.AvailabilityContext;
import com.ibm.eec.integrationbus.BusMemberAttribute;
import com.ibm.eec.integrationbus.ComponentIntegrationBus;
import com.ibm.eec.integrationbus.IBusMemberProvider;
import com.ibm.eec.integrationbus.extensionpoints.BusTypeExtensionProcessor;
import com.ibm.eec.integrationbus.extensionpoints.BusTypeInfo;
import com.ibm.jsdt.eclipse.main.ConstantStrings;
import com.ibm.jsdt.eclipse.main.bbp.BBPApplicationContext;
import com.ibm.jsdt.eclipse.main.bbp.BBPComponentContext;
import com.ibm.jsdt.eclipse.ui.wizards.customapp.CustomAppWizard;
import com.ibm.jsdt.eclipse.ui.wizards.dbapp.DatabaseProjectWizard;
import com.ibm.jsdt.eclipse.ui.wizards.dominoapp.DominoApplicationProjectWizard;
import com.ibm.jsdt.eclipse.ui.wizards.phpapp.PHPApplicationProjectWizard;
import com.ibm.jsdt.eclipse.ui.wizards.webapp.WebApplicationProjectWizard;

/**
 * Example of the host's part of the application wizards' BBP mode, as a BBP toolkit does it: a component integration
 * bus of the solution being put together, holding what three of its components provide (a MySQL server, a database on
 * it and a WebSphere server), and, for each new component, a bus member provider and the BBP application and component
 * contexts the wizards read. File > Application Wizard in BBP Mode... opens the wizard a user picks in that mode; after
 * Finish it shows what the wizard's provisioner put on the bus. The bus lives as long as the workbench.
 */
public class BbpHost extends AbstractHandler {
    private static final String[] KINDS = { "Custom", "Database", "Domino", "PHP", "Web" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
    private static final List<String> CONTEXTS = Arrays.asList(ConstantStrings.BBP_X86_CONTEXT, ConstantStrings.BBP_X86_12_CONTEXT);

    public final ComponentIntegrationBus bus = new ComponentIntegrationBus();
    private final BBPApplicationContext application = new BBPApplicationContext();

    public BbpHost() {
        bus.getAvailabilityContext().addContexts(CONTEXTS.toArray(new String[0]));
        application.setToolkitUUID("bbp-host-example"); //$NON-NLS-1$
        application.setBbpProjectName("BbpSolution"); //$NON-NLS-1$
        application.setDefaultLocale("en"); //$NON-NLS-1$
        provide(new Component("mysqlServer", "MySQL server"), "com.ibm.jsdt.eclipse.bustypes.MYSQLInfoBusType", "defaultInstance", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
            "MYSQL_SERVER", "localhost", "MYSQL_PORT", "3306", "MYSQL_BIN_PATH", "/usr/bin"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
        provide(new Component("shopDatabase", "Shop database"), "com.ibm.jsdt.eclipse.bustypes.MySQLType", "shopdb", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
            "MYSQL_DATABASE_NAME", "jsdt", "MYSQL_USER_ID", "jsdt", "DATABASE_PASSWORD", null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
        provide(new Component("webSphere", "WebSphere Application Server"), "com.ibm.jsdt.eclipse.bustypes.WASInfoBusType", "defaultInstance", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
            "WAS_INSTALL_PATH", "/opt/IBM/WebSphere/AppServer"); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /** A component of the solution that provides a member of a bus type: attribute, value, ...; a null value is a password given at deployment. */
    private void provide(Component component, String busType, String instanceId, String... attributes) {
        bus.addBusMemberProvider(component.getId(), component);
        bus.createBusMember(busType, instanceId, component.getTitle(), null);
        AttributeParticipant[] participants = new AttributeParticipant[attributes.length / 2];
        for (int i = 0; i < participants.length; i++) {
            Map<String, String> data = new HashMap<String, String>();
            if (attributes[2 * i + 1] == null) {
                data.put("RESOLVED_AT_DEPLOYMENT_TIME", "true"); //$NON-NLS-1$ //$NON-NLS-2$
                data.put("PASSWORD_TYPE", "true"); //$NON-NLS-1$ //$NON-NLS-2$
            } else {
                data.put("LITERAL_CONSTANT", attributes[2 * i + 1]); //$NON-NLS-1$
            }
            participants[i] = new AttributeParticipant(busType, instanceId, attributes[2 * i], component.getId(), data,
                AttributeParticipant.ParticipantType.PROVIDER, AvailabilityContext.newInstance(bus.getAvailabilityContext()));
        }
        bus.setAttributeParticipants(component, participants);
        application.getComponentTitleMap().put(component.getId(), component.getTitle());
        application.getComponentContextMap().put(component.getId(), CONTEXTS);
    }

    /** The wizard of the kind (one of KINDS) for a new component of the solution, in its BBP mode, in a dialog not yet open. */
    public WizardDialog dialog(Shell shell, String kind, String projectName) {
        Component component = new Component(projectName, projectName);
        bus.addBusMemberProvider(component.getId(), component);
        application.getComponentTitleMap().put(component.getId(), component.getTitle());
        application.getComponentContextMap().put(component.getId(), CONTEXTS);
        IWizard wizard;
        if (kind.equals("Custom")) { //$NON-NLS-1$
            CustomAppWizard custom = new CustomAppWizard(projectName, bus, component, true);
            custom.setBbpAppContext(application);
            custom.setBbpComponentContext(component);
            wizard = custom;
        } else if (kind.equals("Database")) { //$NON-NLS-1$
            DatabaseProjectWizard database = new DatabaseProjectWizard(projectName, bus, component, component);
            database.setBbpAppContext(application);
            wizard = database;
        } else if (kind.equals("Domino")) { //$NON-NLS-1$
            DominoApplicationProjectWizard domino = new DominoApplicationProjectWizard(projectName, bus, component);
            domino.setBBP(true);
            domino.setGenerateBBPArtifacts(true);
            domino.setBbpAppContext(application);
            domino.setBbpComponentContext(component);
            wizard = domino;
        } else if (kind.equals("PHP")) { //$NON-NLS-1$
            PHPApplicationProjectWizard php = new PHPApplicationProjectWizard(projectName, bus, component);
            php.setBBP(true);
            php.setBbpAppContext(application);
            php.setBbpComponentContext(component);
            wizard = php;
        } else {
            WebApplicationProjectWizard web = new WebApplicationProjectWizard(projectName, bus, component);
            web.setBBP(true);
            web.setBbpAppContext(application);
            web.setBbpComponentContext(component);
            wizard = web;
        }
        return new WizardDialog(shell, wizard);
    }

    /** The members and attributes that the component provides on the bus, and its bus status (whether what it consumes is provided). */
    public String describe(String componentId) {
        StringBuilder out = new StringBuilder();
        for (BusTypeInfo type : BusTypeExtensionProcessor.getInstance().getBusTypeInfoList()) {
            for (String instanceId : bus.getInstanceIds(type.getName(), null, null, null)) {
                StringBuilder attributes = new StringBuilder();
                for (BusMemberAttribute attribute : bus.getProvidedAttributesForBusMember(type.getName(), instanceId, null)) {
                    for (AttributeParticipant provider : attribute.getProviders()) {
                        if (provider.getParticipantId().equals(componentId)) {
                            attributes.append("    ").append(attribute.getCompositeAttributeId()).append(' ').append(provider.getDataMap()).append('\n'); //$NON-NLS-1$
                        }
                    }
                }
                if (attributes.length() > 0) {
                    String description = bus.getBusMemberDescription(type.getName(), instanceId);
                    out.append(type.getName()).append(" / ").append(instanceId).append(description == null ? "" : " (" + description + ")") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
                        .append('\n').append(attributes);
                }
            }
        }
        IStatus status = bus.getBusMemberProviderMap().get(componentId).getBusStatus();
        return out.append("Bus status: ").append(status == null ? "not set" : status.isOK() ? "OK" : status.getMessage()).toString(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    }

    /** File > Application Wizard in BBP Mode...: the kind of application, then its wizard; after Finish, what is on the bus. */
    public Object execute(ExecutionEvent event) {
        Shell shell = HandlerUtil.getActiveShell(event);
        ListDialog kinds = new ListDialog(shell);
        kinds.setTitle("Application Wizard in BBP Mode"); //$NON-NLS-1$
        kinds.setMessage("The kind of application of the new component:"); //$NON-NLS-1$
        kinds.setContentProvider(ArrayContentProvider.getInstance());
        kinds.setLabelProvider(new LabelProvider());
        kinds.setInput(KINDS);
        if (kinds.open() != Window.OK || kinds.getResult().length == 0) {
            return null;
        }
        String kind = (String) kinds.getResult()[0];
        String projectName = "Bbp" + kind; //$NON-NLS-1$
        for (int i = 2; ResourcesPlugin.getWorkspace().getRoot().getProject(projectName).exists(); i++) {
            projectName = "Bbp" + kind + i; //$NON-NLS-1$
        }
        if (dialog(shell, kind, projectName).open() == Window.OK) {
            MessageDialog.openInformation(shell, "On the bus from " + projectName, describe(projectName)); //$NON-NLS-1$
        }
        return null;
    }

    /** A component of the solution: a bus member provider, and its BBP component context. */
    private static class Component implements IBusMemberProvider, BBPComponentContext {
        private final String id;
        private final String title;
        private IStatus busStatus;

        Component(String id, String title) {
            this.id = id;
            this.title = title;
        }

        public String getId() {
            return id;
        }

        public String getComponentId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public List<String> getContexts() {
            return CONTEXTS;
        }

        public IStatus getBusStatus() {
            return busStatus;
        }

        public void setBusStatus(IStatus busStatus) {
            this.busStatus = busStatus;
        }
    }
}
