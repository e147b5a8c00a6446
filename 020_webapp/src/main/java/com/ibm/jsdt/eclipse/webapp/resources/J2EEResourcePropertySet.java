/*
 * Wraps a single J2EEResourceProperties holder and contributes only if that holder ends up with
 * properties.
 */
package com.ibm.jsdt.eclipse.webapp.resources;

import com.ibm.jsdt.eclipse.webapp.args.ResourceArgument;

import java.util.Map;

public class J2EEResourcePropertySet extends AbstractResource {
    private static final String copyright = "(C) Copyright Example Vendor 2007."; //$NON-NLS-1$
    public static final String PROPERTY_SET = "propertySet";   //$NON-NLS-1$

    public J2EEResourcePropertySet() {
        // default constructor
    }

    /**
     * Lets owners such as DataSource and JDBCProvider give the set a name stem, for example
     * "_propertySet".
     */
    public J2EEResourcePropertySet(String stem) {
        setNameStem(stem);
    }

    @Override
    public boolean shouldContribute() {
        // The first value is the holder put by initializeNestedResources, the only entry added
        // here. An empty holder means there are no properties to write.
        if (getNestedResources().isEmpty() || getNestedResources().values().iterator().next().getNestedResources().isEmpty()) {
            return false;
        }
        return true;
    }

    @Override
    protected void initializeNestedResources(Map<String, AbstractResource> nestedResources) {
        nestedResources.put("resourceProperties[@name]", new J2EEResourceProperties()); //$NON-NLS-1$
    }

    @Override
    protected void initializeArguments(Map<String, ResourceArgument> arguments) {
        // nothing to do
    }
}
