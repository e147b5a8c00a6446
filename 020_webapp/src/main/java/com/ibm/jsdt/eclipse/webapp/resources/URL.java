/*
 * Describes a URL entry placed under the URL_PROVIDER scope. It has JNDI name, name, spec,
 * category and description arguments and nests one property set.
 */
package com.ibm.jsdt.eclipse.webapp.resources;

import com.ibm.jsdt.eclipse.webapp.args.ArgumentValue;
import com.ibm.jsdt.eclipse.webapp.args.ResourceArgument;

import java.util.Map;

/**
 * Resource definition for a URL Provider.
 */
public class URL extends AbstractResource {

    private static final String copyright = "(C) Copyright Example Vendor 2007.";

    public static final String SPECIFICATION = "@spec";

    /**
     * This Resource is associated to the URL_PROVIDER scope.
     */
    public URL() {
        super();
        this.setScope("URL_PROVIDER");
    }

    @Override
    protected void initializeArguments(Map<String, ResourceArgument> arguments) {
        arguments.put("@jndiName", new ResourceArgument("jndiName", true));
        arguments.put("@name", new ResourceArgument("name", true));
        // Only spec, among this resource's arguments, passes an ArgumentValue built with (true,
        // true).
        arguments.put("@spec", new ResourceArgument("spec", true, new ArgumentValue(true, true)));
        arguments.put("@category", new ResourceArgument("category"));
        arguments.put("@description", new ResourceArgument("description"));
    }

    @Override
    protected void initializeNestedResources(Map<String, AbstractResource> nestedResources) {
        nestedResources.put("propertySet", new J2EEResourcePropertySet("_propertySet"));
    }
}
