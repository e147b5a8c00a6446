/*
 * Describes a messaging bus member whose arguments are filled in from two resolved references: a
 * messaging engine and an MQ server bus member. initializeArguments registers each argument under
 * a path-style key, and two of them carry references tagged with the callback IDs "engine" and
 * "mqmember". When either reference resolves, setResolvedReference copies that object's attributes
 * into the matching plain-named arguments. The setter dereferences each argument it reads back, so
 * every key it uses must be one registered in initializeArguments.
 */
package com.ibm.jsdt.eclipse.webapp.resources;

import com.ibm.jsdt.eclipse.webapp.args.ArgumentValue;
import com.ibm.jsdt.eclipse.webapp.args.ResourceArgument;
import com.ibm.jsdt.eclipse.webapp.meta.bindings.ResourceReference;

import java.util.Map;

/**
 * Resource definition for a SIB Bus Member.
 */
public class SIBusMember extends AbstractResource {

    private static final String copyright = "(C) Copyright Example Vendor 2007, 2008.";

    /**
     * Fills the supplied map so that each key names where the value sits and each ResourceArgument
     * names the setting. All keys are distinct, so no put overwrites an earlier one.
     */
    @Override
    protected void initializeArguments(Map<String, ResourceArgument> arguments) {
        // The third ResourceReference argument, "engine", is the callbackID that
        // setResolvedReference tests. Renaming it in only one place would leave the store
        // arguments below unfilled.
        arguments.put("target/@engineUuid", new ResourceArgument("engine", false, false, new ArgumentValue(new ResourceReference(SIBMessagingEngine.class.getName(), null, "engine"))));
        // Tagged "mqmember", which routes the resolved SIBMQServerBusMember into the second branch
        // of setResolvedReference to fill the mq* arguments.
        arguments.put("target[@mqServer]/@engineUuid", new ResourceArgument("mqbusmember", false, false, new ArgumentValue(new ResourceReference(SIBMQServerBusMember.class.getName(), null, "mqmember"))));
        // Keyed on the parent's name rather than this element's and bound to an SIBus reference.
        arguments.put("../@name", new ResourceArgument("bus", true, new ArgumentValue(new ResourceReference(SIBus.class.getName()))));
        arguments.put("@node", new ResourceArgument("node", new ArgumentValue("getName(NODE)", false)));
        arguments.put("@server", new ResourceArgument("server", new ArgumentValue("getName(APPLICATION_SERVER)", false)));
        arguments.put("@cluster", new ResourceArgument("cluster"));

        // Names the MQ server this member points at, as a reference to an SIBMQServer resource.
        arguments.put("@mqServer", new ResourceArgument("wmqServer", new ResourceReference(SIBMQServer.class.getName())));
        // The mq* keys have no '@' prefix, and their values come only from the resolved MQ bus
        // member, never from an attribute path.
        arguments.put("mqhost", new ResourceArgument("host", new ArgumentValue(true, true)));
        arguments.put("mqport", new ResourceArgument("port", new ArgumentValue(true, true)));
        arguments.put("mqchannel", new ResourceArgument("channel"));
        arguments.put("mqsecurityAuthAlias", new ResourceArgument("securityAuthAlias", new ResourceReference(JAASAuthData.class.getName())));
        arguments.put("mqtransportChain", new ResourceArgument("transportChain"));
        arguments.put("mqtrustUserIds", new ResourceArgument("trustUserIds"));

        // These store arguments are written only by the "engine" branch of setResolvedReference.
        // fileStore and dataStore end up either "true" or null.
        arguments.put("fileStore", new ResourceArgument("fileStore"));
        arguments.put("dataStore", new ResourceArgument("dataStore"));
        arguments.put("logSize", new ResourceArgument("logSize"));
        arguments.put("minPermanentStoreSize", new ResourceArgument("minPermanentStoreSize"));
        arguments.put("maxPermanentStoreSize", new ResourceArgument("maxPermanentStoreSize"));
        arguments.put("unlimitedPermanentStoreSize", new ResourceArgument("unlimitedPermanentStoreSize"));
        arguments.put("minTemporaryStoreSize", new ResourceArgument("minTemporaryStoreSize"));
        arguments.put("maxTemporaryStoreSize", new ResourceArgument("maxTemporaryStoreSize"));
        arguments.put("unlimitedTemporaryStoreSize", new ResourceArgument("unlimitedTemporaryStoreSize"));
        arguments.put("datasourceJndiName", new ResourceArgument("datasourceJndiName", new ResourceReference(DataSource.class.getName())));
        arguments.put("authAlias", new ResourceArgument("authAlias", new ResourceReference(JAASAuthData.class.getName())));
        arguments.put("createTables", new ResourceArgument("createTables"));
        arguments.put("schemaName", new ResourceArgument("schemaName"));
    }

    @Override
    protected void initializeNestedResources(Map<String, AbstractResource> nestedResources) {}

    /**
     * Dispatches on callbackID, and any other ID is ignored. The cast in each branch assumes the
     * reference was registered with that class, and a null callbackID would throw on equals.
     */
    @Override
    public void setResolvedReference(String callbackID, AbstractResource resolvedReference) {
        if (callbackID.equals("engine")) {
            Map<String, String> engineAttributes = ((SIBMessagingEngine) resolvedReference).getAttributes();
            Map<String, String> fileStoreAttributes = ((SIBMessagingEngine) resolvedReference).getFileStoreAttributes();
            Map<String, String> dataStoreAttributes = ((SIBMessagingEngine) resolvedReference).getDataStoreAttributes();

            // An explicit messageStoreType wins. For example, "FILESTORE" sets fileStore and
            // leaves dataStore false, whatever the two attribute maps hold.
            boolean fileStore =
                               engineAttributes.containsKey("messageStoreType") && engineAttributes.get("messageStoreType").equals("FILESTORE");
            boolean dataStore =
                                engineAttributes.containsKey("messageStoreType") && engineAttributes.get("messageStoreType").equals("DATASTORE");

            // Without an explicit store type, infer it from whichever attribute set is populated
            if (!fileStore && !dataStore) {
                // Inference needs exactly one populated map. Empty file attributes with a
                // non-empty data map give dataStore=true. If both maps are empty or both are
                // populated, neither flag is set and both arguments become null.
                if (fileStoreAttributes.isEmpty() && !dataStoreAttributes.isEmpty()) {
                    dataStore = true;
                } else if (dataStoreAttributes.isEmpty() && !fileStoreAttributes.isEmpty()) {
                    fileStore = true;
                }
            }

            (getArguments().get("fileStore")).getArgumentValue().setConfigValue(fileStore ? Boolean.TRUE.toString() : null);
            (getArguments().get("dataStore")).getArgumentValue().setConfigValue(dataStore ? Boolean.TRUE.toString() : null);

            (getArguments().get("logSize")).getArgumentValue().setConfigValue(fileStoreAttributes.get("logSize"));
            (getArguments().get("minPermanentStoreSize")).getArgumentValue().setConfigValue(fileStoreAttributes.get("minPermanentStoreSize"));
            (getArguments().get("maxPermanentStoreSize")).getArgumentValue().setConfigValue(fileStoreAttributes.get("maxPermanentStoreSize"));
            (getArguments().get("unlimitedPermanentStoreSize")).getArgumentValue().setConfigValue(fileStoreAttributes.get("unlimitedPermanentStoreSize"));
            (getArguments().get("minTemporaryStoreSize")).getArgumentValue().setConfigValue(fileStoreAttributes.get("minTemporaryStoreSize"));
            (getArguments().get("maxTemporaryStoreSize")).getArgumentValue().setConfigValue(fileStoreAttributes.get("maxTemporaryStoreSize"));
            (getArguments().get("unlimitedTemporaryStoreSize")).getArgumentValue().setConfigValue(fileStoreAttributes.get("unlimitedTemporaryStoreSize"));

            // The file-store sizes above are copied whatever the store type, but the data-store
            // settings are cleared to null unless dataStore holds. This stops a reused resource
            // from keeping stale data-store values.
            if (dataStore) {
                (getArguments().get("datasourceJndiName")).getArgumentValue().setConfigValue(dataStoreAttributes.get("dataSourceName"));
                (getArguments().get("authAlias")).getArgumentValue().setConfigValue(dataStoreAttributes.get("authAlias"));
                (getArguments().get("createTables")).getArgumentValue().setConfigValue(dataStoreAttributes.get("createTables"));
                (getArguments().get("schemaName")).getArgumentValue().setConfigValue(dataStoreAttributes.get("schemaName"));
            } else {
                (getArguments().get("datasourceJndiName")).getArgumentValue().setConfigValue(null);
                (getArguments().get("authAlias")).getArgumentValue().setConfigValue(null);
                (getArguments().get("createTables")).getArgumentValue().setConfigValue(null);
                (getArguments().get("schemaName")).getArgumentValue().setConfigValue(null);
            }
        } else if (callbackID.equals("mqmember")) {
            // Each mq argument takes the attribute under a different name, for example
            // "messagingAuthAlias" for mqsecurityAuthAlias. A missing attribute sets that value to
            // null.
            Map<String, String> mqmemberAttributes = ((SIBMQServerBusMember) resolvedReference).getAttributes();

            (getArguments().get("mqhost")).getArgumentValue().setConfigValue(mqmemberAttributes.get("host"));
            (getArguments().get("mqport")).getArgumentValue().setConfigValue(mqmemberAttributes.get("port"));
            (getArguments().get("mqchannel")).getArgumentValue().setConfigValue(mqmemberAttributes.get("channel"));
            (getArguments().get("mqsecurityAuthAlias")).getArgumentValue().setConfigValue(mqmemberAttributes.get("messagingAuthAlias"));
            (getArguments().get("mqtransportChain")).getArgumentValue().setConfigValue(mqmemberAttributes.get("transportChainName"));
            (getArguments().get("mqtrustUserIds")).getArgumentValue().setConfigValue(mqmemberAttributes.get("trustMessageUserIdentifiers"));
        }
    }

}
