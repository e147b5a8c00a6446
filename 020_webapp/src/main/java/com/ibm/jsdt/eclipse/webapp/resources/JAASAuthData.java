package com.ibm.jsdt.eclipse.webapp.resources;

import com.ibm.jsdt.eclipse.webapp.args.ArgumentValue;
import com.ibm.jsdt.eclipse.webapp.args.PasswordValue;
import com.ibm.jsdt.eclipse.webapp.args.ResourceArgument;

import java.util.Map;

import org.w3c.dom.NodeList;

/**
 * Authentication alias with scope SECURITY. Alias, user id and password take the true flag, and
 * the password is held in a PasswordValue.
 */
public class JAASAuthData extends AbstractResource {
    private static final String copyright = "(C) Copyright Example Vendor 2007, 2008.";

    // argument keys
    public static final String USER_ID = "@userId";
    public static final String PASSWORD = "@password";

    public JAASAuthData() {
        setScope("SECURITY");  //$NON-NLS-1$
    }

    /**
     * Remove unwanted secondary attributes
     */
    @Override
    public void extractInfo(NodeList definition) {
        // Does not read the definition. It only strips busAddress and busReferenceCount from this
        // resource's data, and busAddress from the user id and password values.
        String BUS_ADDRESS = "busAddress";  //$NON-NLS-1$
        String BUS_REFERENCE_COUNT = "busReferenceCount"; //$NON-NLS-1$
        // The USER_ID and PASSWORD lookups below depend on initializeArguments having put both keys.
        getData().remove(BUS_REFERENCE_COUNT);
        getData().remove(BUS_ADDRESS);
        getArguments().get(USER_ID).getArgumentValue().getData().remove(BUS_ADDRESS);
        getArguments().get(PASSWORD).getArgumentValue().getData().remove(BUS_ADDRESS);
    }
    
    /**
     * {@inheritDoc}
     * JAASAuthData does not use nested resources, this method does nothing.
     */
    @Override
    protected void initializeNestedResources(Map<String, AbstractResource> nestedResources) {
        // does nothing
    }

    /**
     * {@inheritDoc}
     * This method provides the following keys:
     * <li>alias</li>
     * <li>{@link #USER_ID}</li>
     * <li>{@link #PASSWORD}</li>
     * <li>description</li>
     */
    @Override
    protected void initializeArguments(Map<String, ResourceArgument> arguments) {
        arguments.put("@alias", new ResourceArgument("alias", true)); //$NON-NLS-1$
        arguments.put(USER_ID, new ResourceArgument("userId", true, new ArgumentValue(true, false))); //$NON-NLS-1$
        arguments.put(PASSWORD, new ResourceArgument("password", true, new PasswordValue(true, false))); //$NON-NLS-1$
        arguments.put("@description", new ResourceArgument("description")); //$NON-NLS-1$
    }
}
