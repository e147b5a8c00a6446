/*
 * Builds the bus participants for a web application configuration and appends them all to the
 * participant list inherited from the base provisioner. doProvision first turns configured
 * arguments into consumer participants, taken from general settings, EAR role bindings and
 * required page resources with their nested resources. Only when the BBP flag is set does it then
 * add fixed providers and consumers for a web app info member, the WAS member and, if the
 * configuration requires one, a web server member. Each participant gets a context made by
 * AvailabilityContext.newInstance from the provisioner's own context, except the init.d path
 * provider, whose context is narrowed.
 */
package com.ibm.jsdt.eclipse.ui.wizards.webapp;

import com.ibm.eec.integrationbus.AttributeParticipant;
import com.ibm.eec.integrationbus.AvailabilityContext;
import com.ibm.eec.integrationbus.BusAddress;
import com.ibm.eec.integrationbus.BusMember;
import com.ibm.eec.integrationbus.ComponentIntegrationBus;
import com.ibm.eec.integrationbus.IBusMemberProvider;
import com.ibm.jsdt.eclipse.main.ConstantStrings;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.wizards.AbstractBusProvisioner;
import com.ibm.jsdt.eclipse.webapp.args.AbstractArgument;
import com.ibm.jsdt.eclipse.webapp.args.ArgumentValue;
import com.ibm.jsdt.eclipse.webapp.configuration.Configuration;
import com.ibm.jsdt.eclipse.webapp.meta.Ear;
import com.ibm.jsdt.eclipse.webapp.meta.bindings.Binding;
import com.ibm.jsdt.eclipse.webapp.resources.AbstractResource;
import com.ibm.jsdt.support.webapp.Server;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Bus provisioner for the webapp page elements
 */
public class WebAppBusProvisioner extends AbstractBusProvisioner<Configuration> {

    private static final String copyright = "(C) Copyright Example Corporation 2008, 2009.";

    /**
     * Hands the bus, member provider, configuration and context to the superclass, then records
     * the BBP flag and toolkit UUID that setupBusParticipants reads; with the flag unset only
     * configured-variable consumers are produced.
     */
    public WebAppBusProvisioner(ComponentIntegrationBus bus, IBusMemberProvider busMemberProvider, Configuration configuration, AvailabilityContext availabilityContext, boolean isBBP, String toolkitUUID) {
        super(bus, busMemberProvider, configuration, availabilityContext);
        setBBP(isBBP);
        setToolkitUUID(toolkitUUID);
    }

    @Override
    public void doProvision() {
        // Both steps append to the same list, so the consumers from configured variables always
        // come before the fixed BBP participants.
        setupConfiguredVariables();
        setupBusParticipants();
    }

    private void setupBusParticipants() {
        if (isBBP()) {
            // The toolkit UUID keys every resolver string and port id built below, so all of them
            // point at this toolkit's "was" and "apache" instances.
            String uuid = getToolkitUUID();

            // The web app info member is keyed by the member provider's id and is created on first
            // use with the provider's title as its description.
            BusMember me = getBus().getBusMember("com.ibm.jsdt.eclipse.bustypes.WebAppInfoType", getBusMemberProvider().getId());
            if (me == null) {
                String id = getBus().createBusMember("com.ibm.jsdt.eclipse.bustypes.WebAppInfoType", getBusMemberProvider().getId(), getBusMemberProvider().getTitle(), null);
                // Re-fetched by the id createBusMember returned; if this still yields null only
                // the installation-location provider is skipped, and the WAS and web server
                // sections below still run.
                me = getBus().getBusMember("com.ibm.jsdt.eclipse.bustypes.WebAppInfoType", id);
            } else {
                // An existing member only has its description refreshed to the provider's current
                // title.
                me.setDescription(getBusMemberProvider().getTitle());
            }
            if (me != null) {
                { // provide installation location
                    Map<String, String> data = new HashMap<String, String>();
                    // Resolves the "installLocation" property of this toolkit's "was" instance,
                    // and the second entry marks the value as resolved at deployment time rather
                    // than now.
                    data.put("BBP_VARIABLE_RESOLVER", ConstantStrings.createInstanceResolverString(ConstantStrings.BBPType.WAS, uuid, "was", "installLocation")); //$NON-NLS-1$
                    data.put("RESOLVED_AT_DEPLOYMENT_TIME", Boolean.toString(true));
                    getParticipantList().add(new AttributeParticipant(me.getBusType(), me.getInstanceId(), "INSTALLATION_LOCATION", getBusMemberProvider().getId(), data,
                            AttributeParticipant.ParticipantType.PROVIDER, AvailabilityContext.newInstance(getAvailabilityContext())));
                }
            }

            // The WAS member is only looked up, under the fixed instance "defaultInstance", and
            // never created, so without it no WAS consumer, values or ports are added.
            BusMember was = getBus().getBusMember("com.ibm.jsdt.eclipse.bustypes.WASInfoBusType", "defaultInstance");
            if (was != null) {
                { // consume WAS install path
                    Map<String, String> data = new HashMap<String, String>();
                    // Consumer entry that binds the member's WAS_INSTALL_PATH attribute to the
                    // variable WAS_HOME.
                    data.put("SAT_VARIABLE_CONSUMER", "WAS_HOME");
                    getParticipantList().add(new AttributeParticipant(was.getBusType(), was.getInstanceId(), "WAS_INSTALL_PATH", getBusMemberProvider().getId(), data,
                            AttributeParticipant.ParticipantType.CONSUMER, AvailabilityContext.newInstance(getAvailabilityContext())));
                }
                { // provide WAS values
                    // Keys are bus attribute names and values are the property names handed to
                    // createInstanceResolverString; each entry becomes one provider, and since
                    // this is a HashMap the order in which they are added is not fixed.
                    Map<String, String> attributeMap = new HashMap<String, String>();
                    attributeMap.put("WAS_ADMIN_USER", "username");
                    attributeMap.put("WAS_ADMIN_PASSWORD", "password");
                    attributeMap.put("WAS_CELL_NAME", "cellName");
                    attributeMap.put("WAS_NODE_NAME", "nodeName");
                    attributeMap.put("WAS_SERVER_NAME", "serverName");
                    attributeMap.put("WAS_INIT_D_PATH", "initdPath");
                    attributeMap.put("WAS_PROFILE_NAME", "profileName");
                    attributeMap.put("WAS_PROFILE_PATH", "profilePath");

                    for (String busAttribute : attributeMap.keySet()) {
                        Map<String, String> data = new HashMap<String, String>();
                        data.put("BBP_VARIABLE_RESOLVER", ConstantStrings.createInstanceResolverString(ConstantStrings.BBPType.WAS, uuid, "was", attributeMap.get(busAttribute))); //$NON-NLS-1$
                        data.put("RESOLVED_AT_DEPLOYMENT_TIME", Boolean.toString(true));
                        // Only the admin password provider carries the PASSWORD_TYPE flag; the
                        // other seven get just the resolver and deployment-time entries.
                        if (busAttribute.equals("WAS_ADMIN_PASSWORD")) {
                            data.put("PASSWORD_TYPE", Boolean.toString(true));
                        }
                        AvailabilityContext context = AvailabilityContext.newInstance(getAvailabilityContext());
                        // The init.d provider starts from an empty context and receives only the
                        // x86 BBP context names that the provisioner's context already holds; for
                        // example, if that context has one x86 and one non-x86 name, only the x86
                        // one is kept, and if it has none the context stays empty.
                        if (busAttribute.equals("WAS_INIT_D_PATH")) {
                            context = new AvailabilityContext();
                            // the init.d path is only available in the x86 BBP contexts
                            for (String contextName : ConstantStrings.getBbpX86Contexts()) {
                                if (getAvailabilityContext().hasContext(contextName)) {
                                    context.addContext(contextName);
                                }
                            }
                        }
                        getParticipantList().add(new AttributeParticipant(was.getBusType(), was.getInstanceId(), busAttribute, getBusMemberProvider().getId(), data, AttributeParticipant.ParticipantType.PROVIDER, context));
                    }
                }

                { // provide WAS ports
                    // One provider per entry of Server.PORTS, with the attribute name formed by
                    // appending the port name to "WAS_PORTS/", and the same port name used as the
                    // provided variable and in the port id.
                    for (String portName : Server.PORTS) {
                        Map<String, String> data = new HashMap<String, String>();
                        data.put("BBP_URL_PORT_TYPE", Boolean.toString(true));
                        data.put("SAT_VARIABLE_PROVIDER", portName);
                        data.put("BBP_VARIABLE_RESOLVER", ConstantStrings.createPortResolverString(ConstantStrings.createPortId(uuid, "was", portName)));

                        AttributeParticipant port = new AttributeParticipant(was.getBusType(), was.getInstanceId(), "WAS_PORTS/"
                                + portName, getBusMemberProvider().getId(), data, AttributeParticipant.ParticipantType.PROVIDER, AvailabilityContext.newInstance(getAvailabilityContext()));
                        getParticipantList().add(port);
                    }
                }
            }

            BusMember apache = null;
            { // provide apache values
                // Boolean.parseBoolean gives true only for the text "true" in any letter case, so
                // a null or any other value skips the web server section; this check does not
                // depend on whether the WAS member was found.
                if (Boolean.parseBoolean(getConfiguration().getWebServerSettings().getRequired().getValue())) {
                    // Unlike the web app info member, the web server member is keyed by the
                    // toolkit UUID and, when created, is titled with a localized resource string.
                    apache = getBus().getBusMember("com.ibm.jsdt.eclipse.bustypes.WebServerInfoBusType", getToolkitUUID());
                    if (apache == null) {
                        String id = getBus().createBusMember("com.ibm.jsdt.eclipse.bustypes.WebServerInfoBusType", getToolkitUUID(), UiPlugin.getResourceString("bbp_web_server_for_websphere"), null);
                        apache = getBus().getBusMember("com.ibm.jsdt.eclipse.bustypes.WebServerInfoBusType", id);
                    }
                    if (apache != null) {
                        { // port settings
                            { // nonssl
                                Map<String, String> data = new HashMap<String, String>();
                                data.put("BBP_URL_PORT_TYPE", Boolean.toString(true));
                                // The provided variable name comes from the "variable_id" entry of
                                // the port argument's data, and the SSL block below does the same
                                // with the SSL port argument.
                                data.put("SAT_VARIABLE_PROVIDER", (String) getConfiguration().getWebServerSettings().getPort().getData().get("variable_id"));
                                data.put("BBP_VARIABLE_RESOLVER", ConstantStrings.createPortResolverString(ConstantStrings.createPortId(uuid, "apache", "webserverPort")));
                                getParticipantList().add(
                                        new AttributeParticipant(apache.getBusType(), apache.getInstanceId(), "WEBSERVER_PORT", getBusMemberProvider().getId(), data,
                                                AttributeParticipant.ParticipantType.PROVIDER, AvailabilityContext.newInstance(getAvailabilityContext())));
                            }
                            { // ssl
                                Map<String, String> data = new HashMap<String, String>();
                                data.put("BBP_URL_PORT_TYPE", Boolean.toString(true));
                                data.put("SAT_VARIABLE_PROVIDER", (String) getConfiguration().getWebServerSettings().getSSLPort().getData().get("variable_id"));
                                data.put("BBP_VARIABLE_RESOLVER", ConstantStrings.createPortResolverString(ConstantStrings.createPortId(uuid, "apache", "webserverSSLPort")));
                                getParticipantList().add(
                                        new AttributeParticipant(apache.getBusType(), apache.getInstanceId(), "WEBSERVER_SSL_PORT", getBusMemberProvider().getId(), data,
                                                AttributeParticipant.ParticipantType.PROVIDER, AvailabilityContext.newInstance(getAvailabilityContext())));
                            }
                        }

                        { // misc stuff
                            // Same pattern as the WAS values, but resolved against the "apache"
                            // instance with BBPType.APACHE, with no password flag and no narrowing
                            // of the context.
                            Map<String, String> attributeMap = new HashMap<String, String>();
                            attributeMap.put("WEBSERVER_NAME", "webserverName");
                            attributeMap.put("WEBSERVER_DOC_ROOT", "webserverDocRoot");
                            attributeMap.put("WEBSERVER_CGI_BIN_PATH", "webserverCgiBinPath");
                            attributeMap.put("WEBSERVER_CONFIG_FILE_PATH", "webserverConfigFilePath");
                            attributeMap.put("WEBSERVER_LOG_FILE_PATH", "webserverLogFilePath");
                            attributeMap.put("WEBSERVER_PID_FILE_PATH", "webserverPidFilePath");

                            for (String busAttribute : attributeMap.keySet()) {
                                Map<String, String> data = new HashMap<String, String>();
                                data.put("BBP_VARIABLE_RESOLVER", ConstantStrings.createInstanceResolverString(ConstantStrings.BBPType.APACHE, uuid, "apache", attributeMap.get(busAttribute))); //$NON-NLS-1$
                                data.put("RESOLVED_AT_DEPLOYMENT_TIME", Boolean.toString(true));
                                getParticipantList().add(
                                        new AttributeParticipant(apache.getBusType(), apache.getInstanceId(), busAttribute, getBusMemberProvider().getId(), data, AttributeParticipant.ParticipantType.PROVIDER, AvailabilityContext
                                                .newInstance(getAvailabilityContext())));
                            }

                        }
                    }
                }
            }
        }
    }

    /**
     * An argument value yields a consumer only when its data holds "busAddress" and that address
     * splits into exactly three tokens, used in turn as bus type, instance id and attribute name;
     * otherwise nothing is added.
     */
    private void setupConfiguredVariable(ArgumentValue argumentValue) {
        if (argumentValue.getData().containsKey("busAddress")) {
            String[] addressTokens = BusAddress.splitAddressString((String) argumentValue.getData().get("busAddress"));
            if (addressTokens.length == 3) {
                Map<String, String> dataMap = new HashMap<String, String>();
                // The argument's "variable_id" names the variable that receives the consumed
                // value; for example, a three-token address with variable id "v" makes a consumer
                // that feeds the attribute named by the third token into "v".
                dataMap.put("SAT_VARIABLE_CONSUMER", (String) argumentValue.getData().get("variable_id"));
                AttributeParticipant participant = new AttributeParticipant(addressTokens[0], addressTokens[1], addressTokens[2], getBusMemberProvider().getId(), dataMap, AttributeParticipant.ParticipantType.CONSUMER, AvailabilityContext
                        .newInstance(getAvailabilityContext()));
                getParticipantList().add(participant);
            }
        }
    }

    /**
     * Setup configured variables for bus consumers and providers.
     */
    private void setupConfiguredVariables() {
        // initial settings
        for (ArgumentValue value : getConfiguration().getSettings()) {
            // General settings are handled first, each value directly.
            setupConfiguredVariable(value);
        }

        // regarding ears and roles...
        for (Ear ear : getConfiguration().getEars().values()) {
            // Each role-to-user binding of every EAR contributes the argument value of its binding
            // argument.
            for (Binding role : ear.getMapRolesToUsers().values()) {
                setupConfiguredVariable(role.getBindingArgument().getArgumentValue());
            }
        }

        // pages and their resources...
        List<AbstractResource> resources = new Vector<AbstractResource>();
        // The required resources of every page are flattened into one list so they can be ordered
        // as a whole.
        for (Map<String, AbstractResource> map : getConfiguration().getRequiredResources().values()) {
            for (AbstractResource resource : map.values()) {
                resources.add(resource);
            }
        }
        // Sorting with DynamicPageManager.ORDERER makes the order of the resource consumers follow
        // that comparator rather than map iteration order.
        Collections.sort(resources, DynamicPageManager.ORDERER);
        for (AbstractResource resource : resources) {
            setupConfiguredVariable(resource);
        }
    }

    /**
     * Setup a configured variable from a resource.
     */
    private void setupConfiguredVariable(AbstractResource resource) {
        // Walks the resource depth first: its own arguments come first, then each nested resource
        // is handled recursively in the same way.
        for (AbstractArgument argument : resource.getArguments().values()) {
            setupConfiguredVariable(argument.getArgumentValue());
        }
        for (AbstractResource nested : resource.getNestedResources().values()) {
            setupConfiguredVariable(nested);
        }
    }
}
