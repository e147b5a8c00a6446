/*
 * Describes a typed property as six attribute arguments (name, value, description, required, type
 * and validation expression), with no scope set and no nested resources.
 */
package com.ibm.jsdt.eclipse.webapp.resources;

import com.ibm.jsdt.eclipse.webapp.args.ResourceArgument;

import java.util.Map;

/**
 * Resource definition for a typed property.
 */
public class TypedProperty extends AbstractResource {

    private static final String copyright = "(C) Copyright Example Vendor 2007.";

    @Override
    protected void initializeArguments(Map<String, ResourceArgument> arguments) {
        arguments.put("@name", new ResourceArgument("name", true));
        arguments.put("@value", new ResourceArgument("value", true));
        arguments.put("@description", new ResourceArgument("description"));
        arguments.put("@required", new ResourceArgument("required"));
        arguments.put("@type", new ResourceArgument("type"));
        arguments.put("@validationExpression", new ResourceArgument("validationExpression"));

    }

    /**
     * Left empty because a typed property contains no child resources.
     */
    @Override
    protected void initializeNestedResources(Map<String, AbstractResource> nestedResources) {}

}
