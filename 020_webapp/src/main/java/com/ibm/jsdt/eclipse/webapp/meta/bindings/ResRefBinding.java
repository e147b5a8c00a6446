/*
 * Base for resource-reference bindings: it fixes the command to -MapResRefToEJB and marks the
 * binding as required. Subclasses supply argument building and resource references, and both may
 * throw XPathExpressionException.
 */
package com.ibm.jsdt.eclipse.webapp.meta.bindings;

import javax.xml.xpath.XPathExpressionException;

/**
 * Superclass for a Resource Reference binding.
 */
public abstract class ResRefBinding implements IBindingType {
    public static final String copyright = "(C) Copyright IBM Corporation 2007, 2009."; //$NON-NLS-1$

    
    /**
     * ctor 
     */
    public ResRefBinding() { super(); }
    
    /**
     * @see IBindingType#updateBindingArg(Binding)
     */
    public abstract void updateBindingArg(Binding binding) throws XPathExpressionException;

    /**
     * @see IBindingType#updateResourceReferences(Binding)
     */
    public abstract void updateResourceReferences(Binding binding) throws XPathExpressionException;

    /**
     * @see IBindingType#getCommand()
     */
    public String getCommand() {
        return "-MapResRefToEJB";        //$NON-NLS-1$
    }


    /**
     * A fixed true; subclasses inherit it unless they override it.
     */
    public boolean isBindingRequired() {
        return true;
    }
}
