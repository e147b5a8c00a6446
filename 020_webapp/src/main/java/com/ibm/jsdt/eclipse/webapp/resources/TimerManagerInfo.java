/*
 * Describes a timer manager placed under the TIMER_MANAGER_PROVIDER scope. It registers plain
 * attribute arguments, plus a multi-element argument for service names, and nests one property
 * set.
 */
package com.ibm.jsdt.eclipse.webapp.resources;

import com.ibm.jsdt.eclipse.webapp.args.ArgumentValue;
import com.ibm.jsdt.eclipse.webapp.args.MultiElementValue;
import com.ibm.jsdt.eclipse.webapp.args.ResourceArgument;

import java.util.Map;

/**
 * Resource definition for a Timer Manager
 */
public class TimerManagerInfo extends AbstractResource {

    private static final String copyright = "(C) Copyright Example Vendor 2007, 2008.";

    /**
     * This Resource is associated to the TIMER_MANAGER_PROVIDER scope.
     */
    public TimerManagerInfo() {
        super();
        this.setScope("TIMER_MANAGER_PROVIDER");
    }

    @Override
    protected void initializeArguments(Map<String, ResourceArgument> arguments) {
        arguments.put("@name", new ResourceArgument("name", true));
        arguments.put("@jndiName", new ResourceArgument("jndiName", true));
        arguments.put("@numAlarmThreads", new ResourceArgument("numAlarmThreads", true));
        arguments.put("@category", new ResourceArgument("category"));
        arguments.put("@defTranClass", new ResourceArgument("defTranClass"));
        arguments.put("@description", new ResourceArgument("description"));
        // Service names are built in three steps: an empty ArgumentValue is wrapped in a
        // MultiElementValue tagged "PS" and then placed in the argument. Unlike the others, its
        // key "serviceNames" has no '@' prefix.
        ArgumentValue serviceNamesArgumentValue = new ArgumentValue();
        MultiElementValue serviceNamesMultiElementValue = new MultiElementValue("PS", serviceNamesArgumentValue);
        ResourceArgument serviceNamesArgument = new ResourceArgument("serviceNames", serviceNamesMultiElementValue);
        arguments.put("serviceNames", serviceNamesArgument);
    }

    @Override
    protected void initializeNestedResources(Map<String, AbstractResource> nestedResources) {
        // Each instance gets a fresh property set stored under "propertySet".
        nestedResources.put("propertySet", new J2EEResourcePropertySet("_propertySet"));
    }

}
