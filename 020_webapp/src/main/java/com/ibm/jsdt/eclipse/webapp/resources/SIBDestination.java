/*
 * Describes an SIB destination through a table of arguments, most of them keyed by XPath
 * expressions relative to the destination element, and fills derived arguments once referenced
 * resources are resolved. initializeArguments declares two ResourceReference arguments with the
 * ids "member" and "proxy". setResolvedReference handles those ids: it copies the bus member's
 * parent onto this destination, and copies the proxy's queue settings into four plain-named
 * arguments. Subclasses add a fixed "@type" and then delegate to initializeArguments here.
 */
package com.ibm.jsdt.eclipse.webapp.resources;

import com.ibm.jsdt.eclipse.webapp.args.ArgumentValue;
import com.ibm.jsdt.eclipse.webapp.args.ResourceArgument;
import com.ibm.jsdt.eclipse.webapp.meta.bindings.ResourceReference;

import java.util.Map;

/**
 * Base class for different types of SIBDestinations.
 */
public class SIBDestination extends AbstractResource {
    
    private static final String copyright = "(C) Copyright Example Vendor 2007, 2008.";

    /**
     * Key shared by initializeArguments, which declares this argument, and the proxy branch of
     * setResolvedReference, which fills it.
     */
    public static final String WMQ_QUEUE_NAME = "wmqQueueName";
    
    // Attribute indicating that this SIBDestination has a WMQ implementation
    public static final String MQ_SERVER = "localizationPointRefs/@mqServer";
    
    /**
     * @see com.ibm.jsdt.eclipse.webapp.resources.AbstractResource#setResolvedReference(java.lang.String,
     *      com.ibm.jsdt.eclipse.webapp.resources.AbstractResource)
     */
    @Override
    public void setResolvedReference(String callbackID, AbstractResource resource) {
        // The ids handled here match the third argument given to the two ResourceReferences in
        // initializeArguments, and any other id is ignored. Both branches rely on getArguments()
        // already holding the keys that initializeArguments adds. A null callbackID throws
        // NullPointerException.
        if (callbackID.equals("member")) {
            // The cast throws ClassCastException if a resource of another class arrives with this
            // id.
            SIBusMember member = (SIBusMember)resource;
            // The member's parent name and variable name are copied so this destination shares its
            // parent; the same parent name is also written into the "bus" argument.
            setParentName(member.getParentName());
            setParentVarName(member.getParentVarName());

            // Set bus name
            getArguments().get("bus").getArgumentValue().setConfigValue(member.getParentName());
        } else if (callbackID.equals("proxy")) {
            SIBMQQueueLocalizationPointProxy proxy = (SIBMQQueueLocalizationPointProxy)resource;
            
            
            // An attribute missing from this map gives a null config value for the matching
            // argument.
            Map<String, String> attrs = proxy.getAttributes();
            
            // Each proxy attribute is renamed on the way: mqQueueName becomes wmqQueueName,
            // enableRFH2Header becomes useRFH2, and the two inbound reliability attributes become
            // nonPersistentReliability and persistentReliability.
            ResourceArgument arg = getArguments().get(WMQ_QUEUE_NAME);
            arg.getArgumentValue().setConfigValue(attrs.get("mqQueueName"));
            arg = getArguments().get("useRFH2");
            arg.getArgumentValue().setConfigValue(attrs.get("enableRFH2Header"));
            arg = getArguments().get("nonPersistentReliability");
            arg.getArgumentValue().setConfigValue(attrs.get("inboundNonPersistentReliability"));
            arg = getArguments().get("persistentReliability");
            arg.getArgumentValue().setConfigValue(attrs.get("inboundPersistentReliability"));
        }
    }
    
    /**
     * @see com.ibm.jsdt.eclipse.webapp.resources.AbstractResource#initializeNestedResources(java.util.Map)
     */
    @Override
    protected void initializeNestedResources(Map<String, AbstractResource> nestedResources) {
        // None
    }

    /**
     * @see com.ibm.jsdt.eclipse.webapp.resources.AbstractResource#initializeArguments(java.util.Map)
     */
    @Override
    protected void initializeArguments(Map<String, ResourceArgument> arguments) {
        // The localization point's engineUuid is declared as a reference to a SIBusMember, tagged
        // with the id "member" that setResolvedReference handles.
        arguments.put("localizationPointRefs/@engineUuid", new ResourceArgument("member", false, false, new ArgumentValue(new ResourceReference(SIBusMember.class.getName(), null, "member"))));
        // Selects this element's uuid only when it has a localizationPointRefs child carrying
        // mqServer. For a destination without that attribute the path selects nothing, so the
        // "proxy" reference has no value to use.
        arguments.put("self::node()[localizationPointRefs/@mqServer]/@uuid", new ResourceArgument("proxy", false, false, new ArgumentValue(new ResourceReference(SIBMQQueueLocalizationPointProxy.class.getName(), null, "proxy"))));
        // "bus" is a plain key, not an XPath expression; setResolvedReference fills it from the
        // resolved member.
        arguments.put("bus", new ResourceArgument("bus", true));
        arguments.put("@identifier", new ResourceArgument("name", true));
        arguments.put("localizationPointRefs/@node", new ResourceArgument("node", new ArgumentValue("getName(NODE)", false)));
        arguments.put("localizationPointRefs/@server", new ResourceArgument("server", new ArgumentValue("getName(APPLICATION_SERVER)", false)));
        arguments.put(MQ_SERVER, new ResourceArgument("wmqServer", new ResourceReference(SIBMQServer.class.getName())));
        arguments.put("@description", new ResourceArgument("description"));
        arguments.put("@overrideOfQOSByProducerAllowed", new ResourceArgument("overrideOfQOSByProducerAllowed"));
        arguments.put("@defaultPriority", new ResourceArgument("defaultPriority"));
        arguments.put("@maxFailedDeliveries", new ResourceArgument("maxFailedDeliveries"));
        arguments.put("@exceptionDestination", new ResourceArgument("exceptionDestination"));
        arguments.put("@sendAllowed", new ResourceArgument("sendAllowed"));
        arguments.put("@receiveExclusive", new ResourceArgument("receiveExclusive"));
        arguments.put("@maintainStrictMessageOrder", new ResourceArgument("maintainStrictMessageOrder"));
        arguments.put("@topicAccessCheckRequired", new ResourceArgument("topicAccessCheckRequired"));
        arguments.put("replyDestination/@destination", new ResourceArgument("replyDestination"));
        // The reply destination's bus is declared as a reference to an SIBus, separate from the
        // "bus" argument filled from the member.
        arguments.put("replyDestination/@bus", new ResourceArgument("replyDestinationBus", new ResourceReference(SIBus.class.getName())));
        arguments.put("@sendAllowed", new ResourceArgument("sendAllowed"));
        arguments.put("@reliability", new ResourceArgument("reliability"));
        arguments.put("@maxReliability", new ResourceArgument("maxReliability"));
        // Attributes for WMQ implementation
        arguments.put(WMQ_QUEUE_NAME, new ResourceArgument(WMQ_QUEUE_NAME));
        // These plain keys, together with WMQ_QUEUE_NAME, are the four arguments the proxy branch
        // of setResolvedReference fills.
        arguments.put("useRFH2", new ResourceArgument("useRFH2"));
        arguments.put("nonPersistentReliability", new ResourceArgument("nonPersistentReliability"));
        arguments.put("persistentReliability", new ResourceArgument("persistentReliability"));
    }    
}
