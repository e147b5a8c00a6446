package com.ibm.jsdt.eclipse.webapp.resources;

import com.ibm.jsdt.eclipse.webapp.args.ResourceArgument;

import java.util.Map;

/**
 * Shared library with scope APPLICATION_SERVER; only name and description are arguments.
 */
public class Library extends AbstractLibraryResource {
    private static final String copyright = "(C) Copyright Example Vendor 2007."; //$NON-NLS-1$

    public static final String NAME = "@name"; //$NON-NLS-1$

    public Library() {
        setScope("APPLICATION_SERVER");  //$NON-NLS-1$
    }

    @Override
    protected String getClassPathXPath() {
        // Camel case, unlike JDBCProvider's "classpath". XPath matching is case-sensitive.
        return "classPath/text()"; //$NON-NLS-1$
    }

    @Override
    protected String getNativePathXPath() {
        return "nativePath/text()"; //$NON-NLS-1$
    }

    /**
     * {@inheritDoc}
     * The Library object has no nested objects, this method
     * does nothing.
     */
    @Override
    protected void initializeNestedResources(Map<String, AbstractResource> nestedResources) {
        // nothing to do
    }

    /**
     * {@inheritDoc}
     * This method provides the following keys:
     * <li>{@link #NAME}</li>
     * <li>description</li>
     */
    @Override
    protected void initializeArguments(Map<String, ResourceArgument> arguments) {
        arguments.put(NAME, new ResourceArgument("name", true)); //$NON-NLS-1$
        arguments.put("@description", new ResourceArgument("description")); //$NON-NLS-1$
    }
}
