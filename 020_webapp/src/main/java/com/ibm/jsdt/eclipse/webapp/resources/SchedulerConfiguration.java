/*
 * Describes a scheduler configuration placed under the SCHEDULER_PROVIDER scope. It registers its
 * settings as attribute-keyed arguments, several of them bound to DataSource, JAASAuthData or
 * WorkManagerInfo references. It nests one property set.
 */
package com.ibm.jsdt.eclipse.webapp.resources;

import com.ibm.jsdt.eclipse.webapp.args.ArgumentValue;
import com.ibm.jsdt.eclipse.webapp.args.ResourceArgument;
import com.ibm.jsdt.eclipse.webapp.meta.bindings.ResourceReference;
import com.ibm.jsdt.eclipse.webapp.meta.bindings.ResourceReferenceXMI;

import java.util.Map;

/**
 * Resource definition for a Scheduler Configuration.
 */
public class SchedulerConfiguration extends AbstractResource {

    private static final String copyright = "(C) Copyright Example Vendor 2007, 2008.";

    public static final String WORK_MANAGER_INFO = "@workManagerInfo";

    /**
     * This Resource is associated to the SCHEDULER_PROVIDER scope.
     */
    public SchedulerConfiguration() {
        super();
        this.setScope("SCHEDULER_PROVIDER");
    }

    @Override
    protected void initializeArguments(Map<String, ResourceArgument> arguments) {
        arguments.put("@name", new ResourceArgument("name", true));
        arguments.put("@jndiName", new ResourceArgument("jndiName", true));
        arguments.put("@datasourceJNDIName", new ResourceArgument("datasourceJNDIName", true, new ArgumentValue(new ResourceReference(
                DataSource.class.getName()))));
        arguments.put("@tablePrefix", new ResourceArgument("tablePrefix", true));
        arguments.put("@category", new ResourceArgument("category"));
        arguments.put("@datasourceAlias", new ResourceArgument("datasourceAlias", new ResourceReference(JAASAuthData.class.getName())));
        arguments.put("@description", new ResourceArgument("description"));
        arguments.put("@loginConfigName", new ResourceArgument("loginConfigName"));
        arguments.put("@pollInterval", new ResourceArgument("pollInterval"));
        arguments.put("@securityRole", new ResourceArgument("securityRole"));
        arguments.put("@useAdminRoles", new ResourceArgument("useAdminRoles"));
        // Two arguments point at WorkManagerInfo. This one uses a ResourceReference keyed on the
        // JNDI name attribute, while the WORK_MANAGER_INFO one uses a ResourceReferenceXMI.
        arguments.put("@workManagerInfoJNDIName", new ResourceArgument("workManagerInfoJNDIName", new ResourceReference(WorkManagerInfo.class
                .getName())));
        arguments.put(WORK_MANAGER_INFO, new ResourceArgument("workManagerInfo", new ResourceReferenceXMI(WorkManagerInfo.class.getName())));
    }

    @Override
    protected void initializeNestedResources(Map<String, AbstractResource> nestedResources) {
        // Gives each scheduler configuration its own J2EEResourcePropertySet, created with the
        // identifier "_propertySet" and stored under "propertySet".
        nestedResources.put("propertySet", new J2EEResourcePropertySet("_propertySet"));
    }

}
