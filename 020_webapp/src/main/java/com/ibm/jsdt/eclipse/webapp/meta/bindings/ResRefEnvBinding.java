/*
 * Base for resource-environment-reference bindings: it fixes the command to -MapResEnvRefToRes and
 * marks the binding as required. Subclasses read the XML or XMI data to build the arguments and
 * references.
 */
package com.ibm.jsdt.eclipse.webapp.meta.bindings;

import javax.xml.xpath.XPathExpressionException;

/**
 * Superclass for a Resource Environment Reference binding.
 */
public abstract class ResRefEnvBinding implements IBindingType {
    public static final String copyright = "(C) Copyright IBM Corporation 2007, 2009."; //$NON-NLS-1$

        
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
        return  "-MapResEnvRefToRes";   //$NON-NLS-1$
    }


    public boolean isBindingRequired() {
        return true;
    }

}
