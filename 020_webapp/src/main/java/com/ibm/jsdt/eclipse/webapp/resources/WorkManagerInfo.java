/*
 * Describes a work manager placed under the WORK_MANAGER_PROVIDER scope. It registers thread-pool,
 * queue and timeout settings as attribute arguments, plus a multi-element service-names argument,
 * and nests one property set. SchedulerConfiguration points at this class by name through its two
 * work-manager references.
 */
package com.ibm.jsdt.eclipse.webapp.resources;

import com.ibm.jsdt.eclipse.webapp.args.ArgumentValue;
import com.ibm.jsdt.eclipse.webapp.args.MultiElementValue;
import com.ibm.jsdt.eclipse.webapp.args.ResourceArgument;

import java.util.Map;

/**
 * Resource definition for a Work Manager.
 */
public class WorkManagerInfo extends AbstractResource {

    private static final String copyright = "(C) Copyright Example Vendor 2007, 2008.";

    /**
     * This Resource is associated to the WORK_MANAGER_PROVIDER scope.
     */
    public WorkManagerInfo() {
        super();
        this.setScope("WORK_MANAGER_PROVIDER");
    }

    @Override
    protected void initializeArguments(Map<String, ResourceArgument> arguments) {

        // Name, JNDI name, the min and max thread counts, thread priority and alarm thread count
        // are the arguments registered with an extra true flag.
        arguments.put("@name", new ResourceArgument("name", true));
        arguments.put("@jndiName", new ResourceArgument("jndiName", true));
        arguments.put("@minThreads", new ResourceArgument("minThreads", true));
        arguments.put("@maxThreads", new ResourceArgument("maxThreads", true));
        arguments.put("@threadPriority", new ResourceArgument("threadPriority", true));
        arguments.put("@numAlarmThreads", new ResourceArgument("numAlarmThreads", true));
        arguments.put("@category", new ResourceArgument("category"));
        arguments.put("@daemonTranClass", new ResourceArgument("daemonTranClass"));
        arguments.put("@defTranClass", new ResourceArgument("defTranClass"));
        arguments.put("@description", new ResourceArgument("description"));
        arguments.put("@isDistributable", new ResourceArgument("isDistributable"));
        arguments.put("@isGrowable", new ResourceArgument("isGrowable"));
        // Built the same way as in TimerManagerInfo: an empty ArgumentValue wrapped in a "PS"
        // MultiElementValue and stored under the unprefixed key "serviceNames".
        ArgumentValue serviceNamesArgumentValue = new ArgumentValue();
        MultiElementValue serviceNamesMultiElementValue = new MultiElementValue("PS", serviceNamesArgumentValue);
        ResourceArgument serviceNamesArgument = new ResourceArgument("serviceNames", serviceNamesMultiElementValue);
        arguments.put("serviceNames", serviceNamesArgument);
        arguments.put("@workReqQFullAction", new ResourceArgument("workReqQFullAction"));
        arguments.put("@workReqQSize", new ResourceArgument("workReqQSize"));
        arguments.put("@workTimeout", new ResourceArgument("workTimeout"));

    }

    @Override
    protected void initializeNestedResources(Map<String, AbstractResource> nestedResources) {
        // Each instance gets its own J2EEResourcePropertySet, stored under "propertySet".
        nestedResources.put("propertySet", new J2EEResourcePropertySet("_propertySet"));
    }

}
