/*
 * Represents one custom property entry, with no nested resources and five arguments read from
 * attributes of its element.
 */
package com.ibm.jsdt.eclipse.webapp.resources;

import com.ibm.jsdt.eclipse.webapp.args.ArgumentValue;
import com.ibm.jsdt.eclipse.webapp.args.ResourceArgument;

import java.util.Map;

public class J2EEResourceProperty extends AbstractResource {
    private static final String copyright = "(C) Copyright Example Vendor 2007."; //$NON-NLS-1$

    @Override
    protected void initializeNestedResources(Map<String, AbstractResource> nestedResources) {
        // nothing to do
    }

    @Override
    protected void initializeArguments(Map<String, ResourceArgument> arguments) {
        // Name passes the extra true flag. Value gets an ArgumentValue built with two true flags,
        // while the other three keys use defaults.
        arguments.put("@name", new ResourceArgument("name", true)); //$NON-NLS-1$
        arguments.put("@description", new ResourceArgument("description")); //$NON-NLS-1$
        arguments.put("@required", new ResourceArgument("required")); //$NON-NLS-1$
        arguments.put("@type", new ResourceArgument("type")); //$NON-NLS-1$
        arguments.put("@value", new ResourceArgument("value", new ArgumentValue(true, true))); //$NON-NLS-1$
    }
}
