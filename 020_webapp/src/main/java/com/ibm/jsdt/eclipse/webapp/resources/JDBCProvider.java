/*
 * Describes a JDBC provider as a library resource at NODE scope. It reads its class path and
 * native path from the text of lower-case classpath and nativepath children, and nests a property
 * set for custom properties.
 */
package com.ibm.jsdt.eclipse.webapp.resources;

import com.ibm.jsdt.eclipse.webapp.args.ResourceArgument;

import java.util.Map;

public class JDBCProvider extends AbstractLibraryResource {
    private static final String copyright = "(C) Copyright Example Vendor 2007."; //$NON-NLS-1$

    public static final String NAME = "@name"; //$NON-NLS-1$

    public JDBCProvider() {
        setScope("NODE"); //$NON-NLS-1$
    }

    @Override
    protected String getClassPathXPath() {
        // These lower-case element names differ from Library's classPath and nativePath. A
        // different case would match no text.
        return "classpath/text()"; //$NON-NLS-1$
    }

    @Override
    protected String getNativePathXPath() {
        return "nativepath/text()"; //$NON-NLS-1$
    }

    @Override
    protected void initializeNestedResources(Map<String, AbstractResource> nestedResources) {
        nestedResources.put(J2EEResourcePropertySet.PROPERTY_SET, new J2EEResourcePropertySet("_propertySet")); //$NON-NLS-1$
    }

    @Override
    protected void initializeArguments(Map<String, ResourceArgument> arguments) {
        // Name and implementationClassName pass the extra true flag. DataSource reads this
        // implementationClassName attribute from its parent node through
        // "../@implementationClassName".
        arguments.put(NAME, new ResourceArgument("name", true)); //$NON-NLS-1$
        arguments.put("@implementationClassName", new ResourceArgument("implementationClassName", true)); //$NON-NLS-1$
        arguments.put("@description", new ResourceArgument("description")); //$NON-NLS-1$
        arguments.put("@xa", new ResourceArgument("xa")); //$NON-NLS-1$
    }
}
