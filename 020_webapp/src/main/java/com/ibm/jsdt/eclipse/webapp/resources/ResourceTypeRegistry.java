/*
 * Builds a process-wide lookup from resource type strings to ResourceTypeInfo descriptors, plus an
 * index from XML configuration file names to the types defined in each file. The static
 * initializer fills both maps once, when the class is first initialized, by calling register for
 * each entry in source order. The first entries map an interface name (JMS, SQL, URL, mail or a
 * manager type) to the implementation class names that can provide it. The remaining entries are
 * keyed by an implementation class name and describe where that resource is found in configuration
 * XML. Both maps are public, mutable statics shared by every caller.
 */
package com.ibm.jsdt.eclipse.webapp.resources;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * This class holds a registry of all resource types, providing a way to look up the actual resource implementation class for
 * a particular resource type string.
 */
public class ResourceTypeRegistry {
    
    private static final String copyright = "(C) Copyright Example Vendor 2007.";
    
    /** Key is resource type; value is ResourceTypeInfo instance. */
    public static Map<String, ResourceTypeInfo> REGISTRY = new LinkedHashMap<>();
    
    /**
     * Key is the name of an xml configuration file; value is a set of resource types that are defined in that file.
     */
    public static Map<String, Set<String>> CONFIG_FILES = new LinkedHashMap<>();
    
    /**
     * These hold the same strings used as the first six registry keys in the static block, so
     * REGISTRY.get(JMS_QUEUE_DESTINATION_TYPE) finds the javax.jms.Queue entry.
     */
    public static final String JMS_DESTINATION_TYPE = "javax.jms.Destination";
    public static final String JMS_TOPIC_DESTINATION_TYPE = "javax.jms.Topic";
    public static final String JMS_QUEUE_DESTINATION_TYPE = "javax.jms.Queue";
    public static final String JMS_CONNECTION_FACTORY_TYPE = "javax.jms.ConnectionFactory";
    public static final String JMS_TOPIC_CONNECTION_FACTORY_TYPE = "javax.jms.TopicConnectionFactory";
    public static final String JMS_QUEUE_CONNECTION_FACTORY_TYPE = "javax.jms.QueueConnectionFactory";
    
    /**
     * Adds or replaces the REGISTRY entry keyed by type.getType(). REGISTRY is a LinkedHashMap, so
     * a replacement keeps the key's first position. When the type reports a containing config
     * file, its type string is also added to that file's set in CONFIG_FILES, which is created
     * empty on first use. The set ignores repeats, and re-registering a type under another file
     * leaves it in the old file's set too. Example: the SIBus and SIBusMember entries both pass
     * "sib-bus.xml", so that file maps to [SIBus, SIBusMember] class names in that order.
     */
    public static void register(ResourceTypeInfo type) {
        // A null type argument throws NullPointerException here, before either map is touched.
        REGISTRY.put(type.getType(), type);
        if (type.getContainingConfigFile() != null) {
            Set<String> fileInfo = CONFIG_FILES.get(type.getContainingConfigFile());
            if (fileInfo == null) {
                // The assignment inside put keeps the new set in fileInfo, so the add below works
                // on the same set the map now holds.
                CONFIG_FILES.put(type.getContainingConfigFile(), fileInfo = new LinkedHashSet<>());
            }
            fileInfo.add(type.getType());
        }
    }
    
    
    static {
        // Interface types mapped to the implementation classes that can provide them
        
        register(new ResourceTypeInfo("javax.jms.Destination", new String[] {
            com.ibm.jsdt.eclipse.webapp.resources.MQTopic.class.getName(),
            com.ibm.jsdt.eclipse.webapp.resources.SIBJMSTopic.class.getName(),
            com.ibm.jsdt.eclipse.webapp.resources.MQQueue.class.getName(),
            com.ibm.jsdt.eclipse.webapp.resources.SIBJMSQueue.class.getName()
        }));
        
        // Java runs static initializers in textual order, so REGISTRY and CONFIG_FILES already
        // exist when this block calls register; moving the block above their declarations would
        // make register fail on null maps. The Topic list here and the Queue list below together
        // hold the same four names listed for javax.jms.Destination above.
        register(new ResourceTypeInfo("javax.jms.Topic", new String[] {
            com.ibm.jsdt.eclipse.webapp.resources.MQTopic.class.getName(),
            com.ibm.jsdt.eclipse.webapp.resources.SIBJMSTopic.class.getName()
        }));
        
        register(new ResourceTypeInfo("javax.jms.Queue", new String[] {
            com.ibm.jsdt.eclipse.webapp.resources.MQQueue.class.getName(),
            com.ibm.jsdt.eclipse.webapp.resources.SIBJMSQueue.class.getName()
        }));
        
        // Five names: both MQ factories, both SIBJMS topic and queue factories, and
        // SIBJMSConnectionFactory. The topic and queue factory entries below each take three of
        // these, and SIBJMSConnectionFactory appears in all three lists.
        register(new ResourceTypeInfo("javax.jms.ConnectionFactory", new String[] {
            com.ibm.jsdt.eclipse.webapp.resources.MQTopicConnectionFactory.class.getName(),
            com.ibm.jsdt.eclipse.webapp.resources.SIBJMSTopicConnectionFactory.class.getName(),
            com.ibm.jsdt.eclipse.webapp.resources.MQQueueConnectionFactory.class.getName(),
            com.ibm.jsdt.eclipse.webapp.resources.SIBJMSQueueConnectionFactory.class.getName(),
            com.ibm.jsdt.eclipse.webapp.resources.SIBJMSConnectionFactory.class.getName()
        }));
        
        register(new ResourceTypeInfo("javax.jms.TopicConnectionFactory", new String[] {
            com.ibm.jsdt.eclipse.webapp.resources.MQTopicConnectionFactory.class.getName(),
            com.ibm.jsdt.eclipse.webapp.resources.SIBJMSTopicConnectionFactory.class.getName(),
            com.ibm.jsdt.eclipse.webapp.resources.SIBJMSConnectionFactory.class.getName()
        }));
        
        register(new ResourceTypeInfo("javax.jms.QueueConnectionFactory", new String[] {
            com.ibm.jsdt.eclipse.webapp.resources.MQQueueConnectionFactory.class.getName(),
            com.ibm.jsdt.eclipse.webapp.resources.SIBJMSQueueConnectionFactory.class.getName(),
            com.ibm.jsdt.eclipse.webapp.resources.SIBJMSConnectionFactory.class.getName()
        }));
        
        // Both names are the package's own DataSource classes registered further down, keyed
        // separately from the javax.sql.DataSource string.
        register(new ResourceTypeInfo("javax.sql.DataSource", new String[] {
            com.ibm.jsdt.eclipse.webapp.resources.DataSource40.class.getName(),
            com.ibm.jsdt.eclipse.webapp.resources.DataSource.class.getName()
        }));
        
        
        // Non-JMS resources...
        
        register(new ResourceTypeInfo("java.net.URL", new String[] { 
            URL.class.getName()
        }));
        
        register(new ResourceTypeInfo("javax.mail.Session", new String[] { 
            MailSession.class.getName()
        }));
        
        // This key and the next both map to WorkManagerInfo, so either interface name resolves to
        // the same implementation.
        register(new ResourceTypeInfo("commonj.work.WorkManager", new String[] { 
            WorkManagerInfo.class.getName()
        }));
        
        register(new ResourceTypeInfo("com.ibm.websphere.asynchbeans.WorkManager", new String[] { 
            WorkManagerInfo.class.getName()
        }));

        register(new ResourceTypeInfo("commonj.timers.TimerManager", new String[] { 
            TimerManagerInfo.class.getName()
        }));
        
        register(new ResourceTypeInfo("com.ibm.websphere.scheduler.Scheduler", new String[] {
            SchedulerConfiguration.class.getName()
        }));

        
        // Resource types that have no JNDI name
        register(new ResourceTypeInfo(JAASAuthData.class.getName(), false, "security.xml", "//authDataEntries", "@alias", null, JAASAuthData.class, "JAASAuthData", "alias", "createResource", null, false));
        // Like JAASAuthData above, this entry is keyed by its own class name and passes false
        // where the implementation-level entries below pass true.
        register(new ResourceTypeInfo(VariableSubstitutionEntry.class.getName(), false, "variables.xml", "//entries", "@symbolicName", null, VariableSubstitutionEntry.class, "VariableSubstitutionEntry", "symbolicName", "createResource", null, false));
        
        
        // Implementation-level resources, each with its configuration file and XPath expressions
        register(new ResourceTypeInfo(SIBMQServer.class.getName(), true, "sib-mqservers.xml", "//*[contains(name(),'SIBMQServer')]", "@name", null, SIBMQServer.class, "SIBMQServer", "name", "createSIBMQServer", null, false));
        // SIBus and SIBusMember share sib-bus.xml, so that file's CONFIG_FILES set gets both types
        // in registration order.
        register(new ResourceTypeInfo(SIBus.class.getName(), true, "sib-bus.xml", "//*[contains(name(),'SIBus')]", "@name", null, SIBus.class, "SIBus", "name", "createSIBus", null, false));
        // This entry, SIBMQServerBusMember and SIBMQQueueLocalizationPointProxy pass null where
        // their neighbours pass a creation string such as "createSIBus".
        register(new ResourceTypeInfo(SIBMessagingEngine.class.getName(), true, "sib-engines.xml", "//*[contains(name(),'SIBMessagingEngine')]", "@uuid", null, SIBMessagingEngine.class, "SIBMessagingEngine", "uuid", null, null, false));
        // The XPath selects every busMembers element and reads the engineUuid of its target child.
        // Passing SIBus's class name and true in the last two positions mirrors the DataSource
        // entries, which pass JDBCProvider's name and true there.
        register(new ResourceTypeInfo(SIBusMember.class.getName(), true, "sib-bus.xml", "//busMembers", "target/@engineUuid", null, SIBusMember.class, "SIBusMember", "target", "createSIBusMember", SIBus.class.getName(), true));
        register(new ResourceTypeInfo(SIBMQServerBusMember.class.getName(), true, "sib-mqserverbusmembers.xml", "//*[contains(name(), 'SIBMQServerBusMember')]", "@uuid", null, SIBMQServerBusMember.class, "SIBMQServerBusMember", "uuid", null, null, false));
        // The proxy's XPath descends from the same SIBMQServerBusMember elements as the entry
        // above into their localizationPoints children, and both entries share
        // sib-mqserverbusmembers.xml.
        register(new ResourceTypeInfo(SIBMQQueueLocalizationPointProxy.class.getName(), true, "sib-mqserverbusmembers.xml", "//*[contains(name(), 'SIBMQServerBusMember')]/localizationPoints", "@targetUuid", null, SIBMQQueueLocalizationPointProxy.class, "SIBMQQueueLocalizationPointProxy", "targetUuid", null, null, false));
        // The queue and topic space entries share sib-destinations.xml and the "SIBDestination"
        // string. They differ only in whether the element name contains SIBQueue or SIBTopicSpace.
        register(new ResourceTypeInfo(SIBDestinationQueue.class.getName(), true, "sib-destinations.xml", "//*[contains(name(),'SIBQueue')]", "@identifier", null, SIBDestinationQueue.class, "SIBDestination", "identifier", "createSIBDestination", null, false));
        register(new ResourceTypeInfo(SIBDestinationTopicSpace.class.getName(), true, "sib-destinations.xml", "//*[contains(name(),'SIBTopicSpace')]", "@identifier", null, SIBDestinationTopicSpace.class, "SIBDestination", "identifier", "createSIBDestination", null, false));
        register(new ResourceTypeInfo(com.ibm.jsdt.eclipse.webapp.resources.Library.class.getName(), true, "libraries.xml", "//*[contains(name(),'Library')]", "@name", null, com.ibm.jsdt.eclipse.webapp.resources.Library.class, "Library", "name", "createSharedLibrary", null, false));
        register(new ResourceTypeInfo(com.ibm.jsdt.eclipse.webapp.resources.JDBCProvider.class.getName(), true, "resources.xml", "//*[contains(name(),'JDBCProvider')]", "@name", null, com.ibm.jsdt.eclipse.webapp.resources.JDBCProvider.class, "JDBCProvider", "name", "createJDBCProvider", null, false));
        
        
        // JMS resources...
        /* Many JMS-related resources can be provided by different providers (WMQ or SIBJMS), so each provider's
         * resource type is registered separately and selected by its XPath filter.
         */
        
        register(new ResourceTypeInfo(MQQueueConnectionFactory.class.getName(), true, "resources.xml", "//*[contains(name(),'JMSProvider')]/factories[contains(@type,'MQQueueConnectionFactory')]", "@jndiName", null, MQQueueConnectionFactory.class, "MQQueueConnectionFactory", "jndiName", "createResource", null, false));
        register(new ResourceTypeInfo(MQTopicConnectionFactory.class.getName(), true, "resources.xml", "//*[contains(name(),'JMSProvider')]/factories[contains(@type,'MQTopicConnectionFactory')]", "@jndiName", null, MQTopicConnectionFactory.class, "MQTopicConnectionFactory", "jndiName", "createResource", null, false));
        register(new ResourceTypeInfo(MQQueue.class.getName(), true, "resources.xml", "//*[contains(name(),'JMSProvider')]/factories[contains(@type,'MQQueue')]", "@jndiName", null, MQQueue.class, "MQQueue", "jndiName", "createResource", null, false));
        register(new ResourceTypeInfo(MQTopic.class.getName(), true, "resources.xml", "//*[contains(name(),'JMSProvider')]/factories[contains(@type,'MQTopic')]", "@jndiName", null, MQTopic.class, "MQTopic", "jndiName", "createResource", null, false));
        // Selects j2cActivationSpec elements at any depth in resources.xml, with no type filter.
        register(new ResourceTypeInfo(J2CActivationSpec.class.getName(), true, "resources.xml", "//j2cActivationSpec", "@jndiName", null, J2CActivationSpec.class, "J2CActivationSpec", "jndiName", "createSIBJMSActivationSpec", null, false));
        // Selects J2CConnectionFactory factories whose connectionDefinition equals the id of a
        // connectionDefinitions element declaring javax.jms.ConnectionFactory. XPath string() on a
        // node-set uses the first node in document order, so only the first such definition under
        // the factory's parent is compared. Example: connectionDefinition="cd1" matches when that
        // first definition has id="cd1".
        register(new ResourceTypeInfo(SIBJMSConnectionFactory.class.getName(), true, "resources.xml", "//factories[contains(@type,'J2CConnectionFactory') and string(@connectionDefinition) = string(..//connectionDefinitions[@connectionFactoryInterface='javax.jms.ConnectionFactory']/@id)]", "@jndiName", null, SIBJMSConnectionFactory.class, "J2CConnectionFactory", "jndiName", "createSIBJMSConnectionFactory", null, false));
        // Same pattern as the entry above, filtered on javax.jms.QueueConnectionFactory; the next
        // entry does the same for javax.jms.TopicConnectionFactory.
        register(new ResourceTypeInfo(SIBJMSQueueConnectionFactory.class.getName(), true, "resources.xml", "//factories[contains(@type,'J2CConnectionFactory') and string(@connectionDefinition) = string(..//connectionDefinitions[@connectionFactoryInterface='javax.jms.QueueConnectionFactory']/@id)]", "@jndiName", null, SIBJMSQueueConnectionFactory.class, "J2CConnectionFactory", "jndiName", "createSIBJMSConnectionFactory", null, false));
        register(new ResourceTypeInfo(SIBJMSTopicConnectionFactory.class.getName(), true, "resources.xml", "//factories[contains(@type,'J2CConnectionFactory') and string(@connectionDefinition) = string(..//connectionDefinitions[@connectionFactoryInterface='javax.jms.TopicConnectionFactory']/@id)]", "@jndiName", null, SIBJMSTopicConnectionFactory.class, "J2CConnectionFactory", "jndiName", "createSIBJMSConnectionFactory", null, false));
        // Admin objects are matched the way the factories above are. The adminObject attribute
        // must equal the id of the first adminObjects element under the parent whose interface is
        // javax.jms.Queue; the topic entry below uses javax.jms.Topic.
        register(new ResourceTypeInfo(SIBJMSQueue.class.getName(), true, "resources.xml", "//j2cAdminObjects[string(@adminObject) = string(..//adminObjects[@adminObjectInterface='javax.jms.Queue']/@id)]", "@jndiName", null, SIBJMSQueue.class, "J2CAdminObject", "jndiName", "createSIBJMSQueue", null, false));
        register(new ResourceTypeInfo(SIBJMSTopic.class.getName(), true, "resources.xml", "//j2cAdminObjects[string(@adminObject) = string(..//adminObjects[@adminObjectInterface='javax.jms.Topic']/@id)]", "@jndiName", null, SIBJMSTopic.class, "J2CAdminObject", "jndiName", "createSIBJMSTopic", null, false));
        
        // DataSource: created within a JDBCProvider
        register(new ResourceTypeInfo(DataSource.class.getName(), true, "resources.xml", "//*[contains(name(),'JDBCProvider')]/factories[@type='resources.jdbc:DataSource']", "@jndiName", null, DataSource.class, "DataSource", "jndiName", "createResource", JDBCProvider.class.getName(), true));
        // The two DataSource kinds are told apart by an exact @type string match on factories
        // inside the same JDBCProvider elements.
        register(new ResourceTypeInfo(DataSource40.class.getName(), true, "resources.xml", "//*[contains(name(),'JDBCProvider')]/factories[@type='resources.jdbc:WAS40DataSource']", "@jndiName", null, DataSource40.class, "WAS40DataSource", "jndiName", "createResource", JDBCProvider.class.getName(), true));

        // Unlike its neighbours, this entry selects elements by @type at any depth and requires a
        // cmpDatasource attribute. It reads @cmpDatasource where others read @jndiName, fills the
        // next slot with "@name" instead of null, and passes false in the second position.
        register(new ResourceTypeInfo(CMPConnectorFactory.class.getName(), false, "resources.xml", "//*[@type='resources.jdbc:CMPConnectorFactory' and @cmpDatasource]", "@cmpDatasource", "@name", CMPConnectorFactory.class, "CMPConnectorFactory", "name", "createResource", null, false));
        
        register(new ResourceTypeInfo(URL.class.getName(), true, "resources.xml", "//*[contains(name(),'URLProvider')]/factories", "@jndiName", null, URL.class, "URL", "jndiName", "createResource", null, false));

        register(new ResourceTypeInfo(MailSession.class.getName(), true, "resources.xml", "//*[contains(name(),'MailProvider')]/factories", "@jndiName", null, MailSession.class, "MailSession", "jndiName", "createResource", null, false));
        
        // WorkManagerInfo, TimerManagerInfo and SchedulerConfiguration all name resources-pme.xml,
        // so that file's set lists these three types.
        register(new ResourceTypeInfo(WorkManagerInfo.class.getName(), true, "resources-pme.xml", "//*[contains(name(),'WorkManagerProvider')]/factories", "@jndiName", null, WorkManagerInfo.class, "WorkManagerInfo", "jndiName", "createResource", null, false));

        register(new ResourceTypeInfo(TimerManagerInfo.class.getName(), true, "resources-pme.xml", "//*[contains(name(),'TimerManagerProvider')]/factories", "@jndiName", null, TimerManagerInfo.class, "TimerManagerInfo", "jndiName", "createResource", null, false));
        
        register(new ResourceTypeInfo(SchedulerConfiguration.class.getName(), true, "resources-pme.xml", "//*[contains(name(),'SchedulerProvider')]/factories", "@jndiName", null, SchedulerConfiguration.class, "SchedulerConfiguration", "jndiName", "createResource", null, false));

        // ListenerPort and its nested resources
        register(new ResourceTypeInfo(ListenerPort.class.getName(), true, "server.xml", "//listenerPorts", "@name", null, ListenerPort.class, "ListenerPort", "name", "createResource", null, false));
        // From here to the end, entries pass null where the entries above pass a file name and
        // XPath strings. When getContainingConfigFile reports null, register records a type in
        // REGISTRY only, and CONFIG_FILES lists no file for it.
        register(new ResourceTypeInfo(ListenerPortStateManageable.class.getName(), true, null, null, null, null, ListenerPortStateManageable.class, "StateManageable", null, "createResource", null, false));
        register(new ResourceTypeInfo(ListenerPortStatisticsProvider.class.getName(), true, null, null, null, null, ListenerPortStatisticsProvider.class, "StatisticsProvider", null, "createResource", null, false));
        
        register(new ResourceTypeInfo(ConnectionPool.class.getName(), true, null, null, null, null, ConnectionPool.class, "ConnectionPool", null, "createResource", null, false));
        
        register(new ResourceTypeInfo(ConnectionPool40.class.getName(), true, null, null, null, null, ConnectionPool40.class, "WAS40ConnectionPool", null, "createResource", null, false));
        
        register(new ResourceTypeInfo(DescriptiveProperty.class.getName(), true, null, null, null, null, DescriptiveProperty.class, "DescriptiveProperty", "@name", "createResource", null, false));
        
        register(new ResourceTypeInfo(TypedProperty.class.getName(), true, null, null, null, null, TypedProperty.class, "TypedProperty", "@name", "createResource", null, false));
        
        register(new ResourceTypeInfo(ConnectionTest.class.getName(), true, null, null, null, null, ConnectionTest.class, "ConnectionTest", null, "createResource", null, false));
        
        register(new ResourceTypeInfo(MappingModule.class.getName(), true, null, null, null, null, MappingModule.class, "MappingModule", null, "createResource", null, false));

        register(new ResourceTypeInfo(J2EEResourcePropertySet.class.getName(), true, null, null, null, null, J2EEResourcePropertySet.class, "J2EEResourcePropertySet", null, "createResource", null, false));
        register(new ResourceTypeInfo(J2EEResourceProperty.class.getName(), true, null, null, null, null, J2EEResourceProperty.class, "J2EEResourceProperty", "name", "createResource", null, false));
        
        // This entry and the last one also pass null for the element name string, unlike every
        // other nested entry.
        register(new ResourceTypeInfo(J2EEResourceProperties.class.getName(), true, null, null, null, null, J2EEResourceProperties.class, null, null, "createResource", null, false));
        register(new ResourceTypeInfo(NestedResource.class.getName(), true, null, null, null, null, NestedResource.class, null, null, "createResource", null, false));
    }
    
}
