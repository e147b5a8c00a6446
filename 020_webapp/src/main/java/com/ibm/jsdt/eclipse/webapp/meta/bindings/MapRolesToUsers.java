package com.ibm.jsdt.eclipse.webapp.meta.bindings;

import com.ibm.jsdt.eclipse.webapp.args.ArgumentValue;
import com.ibm.jsdt.eclipse.webapp.args.BindingArgument;
import com.ibm.jsdt.eclipse.webapp.args.MultiStringValue;
import com.ibm.jsdt.eclipse.webapp.util.Utils;

import java.util.List;
import java.util.Vector;

import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;

/**
 * Handles the arguments to the -MapRolesToUsers parameter
 */
public class MapRolesToUsers implements IBindingType {
    private static final String copyright = "(C) Copyright IBM Corporation 2007, 2009."; //$NON-NLS-1$
    private String role;
    private ArgumentValue user;
    
    /**
     * ctor 
     */
    public MapRolesToUsers() { }
    
    
    /**
     * @see IBindingType#getCommand()
     */
    public String getCommand() {
        return "-MapRolesToUsers"; //$NON-NLS-1$
    }

    /**
     * @see IBindingType#updateBindingArg(Binding)
     */
    public void updateBindingArg(final Binding binding) throws XPathExpressionException {
        // nothing to do when the meta or binding element is not set
        if(binding.getMetaElement()==null || binding.getBindingElement()==null)	        	
        	return;
        
        // Arguments are positional: role, Everyone flag, AllAuthenticatedUsers flag, user.
        final List<ArgumentValue> args = new Vector<ArgumentValue>();
        
        // Also stores the role on this object, so getRole() reflects the last binding processed. A
        // missing role-name evaluates to an empty string.
        setRole(Utils.getXpath().evaluate("role-name/text()", binding.getMetaElement())); //$NON-NLS-1$
        args.add(new ArgumentValue(Utils.escapePattern(getRole())));
        
        // Both flags stay No when no binding is defined. When one is defined, each is Yes only if
        // a matching specialSubjects element exists.
        boolean everyone = false;
        boolean authenticated = false;
        if(binding.isBindingDefined()){
	        everyone = Utils.getXpath().evaluate("specialSubjects[@name='Everyone']", binding.getBindingElement(), XPathConstants.NODE) != null; //$NON-NLS-1$
	        authenticated = Utils.getXpath().evaluate("specialSubjects[@name='AllAuthenticatedUsers']", binding.getBindingElement(), XPathConstants.NODE) != null; //$NON-NLS-1$
        }
        args.add(new ArgumentValue(everyone ? "AppDeploymentOption.Yes" : "AppDeploymentOption.No")); //$NON-NLS-1$ //$NON-NLS-2$
        args.add(new ArgumentValue(authenticated ? "AppDeploymentOption.Yes" : "AppDeploymentOption.No")); //$NON-NLS-1$ //$NON-NLS-2$


        // getUser() supplies a default value when no user has been set
        args.add(getUser());
        
        binding.setBindingArgument(new BindingArgument(getCommand(), new MultiStringValue(args)));
    }

    /**
     * @see IBindingType#updateResourceReferences(Binding)
     */
    public void updateResourceReferences(Binding binding) {
        // Nothing to do
    }


    /**
     * @param role The role to set.
     */
    public void setRole(String role) {
        this.role = role;
    }


    /**
     * @return Returns the role.
     */
    public String getRole() {
        return role;
    }


    /**
     * @param user The user to set.
     */
    public void setUser(ArgumentValue user) {
        this.user = user;
    }


    /**
     * @return Returns the user.
     */
    public ArgumentValue getUser() {
        // Created once on first call and kept, so later calls return the same instance. After
        // setUser(null), the next call builds a new default.
        if (user == null){
            user = new ArgumentValue(true, false);
        }
        return user;
    }

    public boolean isBindingRequired() {
        return true;
    }

    
}
