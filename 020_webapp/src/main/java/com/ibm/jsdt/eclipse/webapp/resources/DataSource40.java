package com.ibm.jsdt.eclipse.webapp.resources;

import com.ibm.jsdt.eclipse.webapp.args.ArgumentValue;
import com.ibm.jsdt.eclipse.webapp.args.PasswordValue;
import com.ibm.jsdt.eclipse.webapp.args.ResourceArgument;
import com.ibm.jsdt.eclipse.webapp.util.Utils;

import java.util.Map;

import javax.xml.xpath.XPathConstants;

import org.w3c.dom.NodeList;

/**
 * Smaller data source variant with database name, default user and default password arguments. It
 * nests ConnectionPool40 rather than ConnectionPool, and has no auth alias wiring.
 */
public class DataSource40 extends AbstractResource {
    private static final String copyright = "(C) Copyright Example Vendor 2007, 2008.";

    // nested resources keys
    public static final String CONNECTION_POOL = "connectionPool";

    // argument keys
    public static final String NAME = "@name";
    public static final String CATEGORY = "@category";
    public static final String DATABASE_NAME = "@databaseName";
    public static final String DEFAULT_USER = "@defaultUser";
    public static final String DEFAULT_PASSWORD = "@defaultPassword";
    public static final String DESCRIPTION = "@description";
    public static final String JNDI_NAME = "@jndiName";

    // attributes
    private String providerClassName;

    @Override
    public void extractInfo(NodeList definition) {
        try {
            // get provider class name
            setProviderClassName(null);
            // Read from the parent element's implementationClassName attribute. The value is reset
            // first so a failed evaluation leaves null, not the previous value; exceptions are
            // swallowed.
            setProviderClassName((String) Utils.getXpath().evaluate("../@implementationClassName", definition, XPathConstants.STRING)); //$NON-NLS-1$
        } catch (Exception e) {
            // do nothing
        }
    }

    /**
     * {@inheritDoc}
     * This method provides the following Keys:
     * <br/>
     * <li>{@link #CONNECTION_POOL}</li>
     * <li>{@link J2EEResourcePropertySet#PROPERTY_SET}</li>
     */
    @Override
    protected void initializeNestedResources(Map<String, AbstractResource> nestedResources) {
        // Only these two nested keys exist here, unlike DataSource.
        nestedResources.put(CONNECTION_POOL, new ConnectionPool40("_connectionPool")); //$NON-NLS-1$
        nestedResources.put(J2EEResourcePropertySet.PROPERTY_SET, new J2EEResourcePropertySet("_propertySet")); //$NON-NLS-1$
    }

    /**
     * {@inheritDoc}
     * This method provides the folowing keys:
     * <li>{@link #NAME}</li>
     * <li>{@link #CATEGORY}</li>
     * <li>{@link #DATABASE_NAME}</li>
     * <li>{@link #DEFAULT_USER}</li>
     * <li>{@link #DEFAULT_PASSWORD}</li>
     * <li>{@link #DESCRIPTION}</li>
     * <li>{@link #JNDI_NAME}</li>
     */
    @Override
    protected void initializeArguments(Map<String, ResourceArgument> arguments) {
        arguments.put(NAME, new ResourceArgument("name")); //$NON-NLS-1$
        arguments.put(CATEGORY, new ResourceArgument("category")); //$NON-NLS-1$
        // Database name, default user and default password are built with the same flags. Only the
        // password is held in a PasswordValue.
        arguments.put(DATABASE_NAME, new ResourceArgument("databaseName", new ArgumentValue(true, false))); //$NON-NLS-1$
        arguments.put(DEFAULT_PASSWORD, new ResourceArgument("defaultPassword", new PasswordValue(true, false))); //$NON-NLS-1$
        arguments.put(DEFAULT_USER, new ResourceArgument("defaultUser", new ArgumentValue(true, false))); //$NON-NLS-1$
        arguments.put(DESCRIPTION, new ResourceArgument("description")); //$NON-NLS-1$
        arguments.put(JNDI_NAME, new ResourceArgument("jndiName")); //$NON-NLS-1$
    }

    /**
     * @return the providerClassName
     */
    public String getProviderClassName() {
        return providerClassName;
    }

    /**
     * @param className the providerClassName to set
     */
    public void setProviderClassName(String className) {
        this.providerClassName = className;
    }
}
