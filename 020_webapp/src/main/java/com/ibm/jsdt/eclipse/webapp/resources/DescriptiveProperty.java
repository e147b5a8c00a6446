/*
 * Describes one descriptive property as a flat resource with no nested resources and twelve
 * arguments, each read from the definition element through its "@" attribute key.
 */
package com.ibm.jsdt.eclipse.webapp.resources;

import com.ibm.jsdt.eclipse.webapp.args.ResourceArgument;

import java.util.Map;

public class DescriptiveProperty extends AbstractResource {
    private static final String copyright = "(C) Copyright Example Vendor 2007."; //$NON-NLS-1$

    /**
     * The nested map is left empty, so this resource contributes only its own arguments.
     */
    @Override
    protected void initializeNestedResources(Map<String, AbstractResource> nestedResources) {
        // nothing to do
        return;
    }

    @Override
    protected void initializeArguments(Map<String, ResourceArgument> arguments) {
        // Each key is an XPath attribute step on the definition node. Only name and value pass the
        // extra true flag; the other ten keys use the one-argument constructor and its defaults.
        arguments.put("@name", new ResourceArgument("name", true)); //$NON-NLS-1$
        arguments.put("@value", new ResourceArgument("value", true)); //$NON-NLS-1$
        arguments.put("@description", new ResourceArgument("description")); //$NON-NLS-1$
        arguments.put("@displayNameKey", new ResourceArgument("displayNameKey")); //$NON-NLS-1$
        arguments.put("@firstClass", new ResourceArgument("firstClass")); //$NON-NLS-1$
        arguments.put("@hoverHelpKey", new ResourceArgument("hoverHelpKey")); //$NON-NLS-1$
        arguments.put("@inclusive", new ResourceArgument("inclusive")); //$NON-NLS-1$
        arguments.put("@nlsRangeKey", new ResourceArgument("nlsRangeKey")); //$NON-NLS-1$
        arguments.put("@range", new ResourceArgument("range")); //$NON-NLS-1$
        arguments.put("@required", new ResourceArgument("required")); //$NON-NLS-1$
        arguments.put("@type", new ResourceArgument("type")); //$NON-NLS-1$
        arguments.put("@validationExpression", new ResourceArgument("validationExpression")); //$NON-NLS-1$
    }
}
