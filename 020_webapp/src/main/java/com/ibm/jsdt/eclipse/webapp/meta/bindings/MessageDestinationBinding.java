package com.ibm.jsdt.eclipse.webapp.meta.bindings;

import javax.xml.xpath.XPathExpressionException;

/**
 * Handles the argument to the -MapMessageDestinationRefToEJB command<br>
 * <br>
 * <i>Each of the children will determine what data should be
 * used for the command methods below.</i>
 * 
 * <li><b>Since the set of data required to enact
 * the binding differs depending on the meta storage type
 * of the meta document (XML or XMI), we have
 * a relationship of sub-classes.</b>
 * 
 */
public abstract class MessageDestinationBinding implements IBindingType {
    private static final String copyright = "(C) Copyright IBM Corporation 2007, 2009."; //$NON-NLS-1$
    
    
    /**
     * ctor 
     */
    public MessageDestinationBinding() { }
    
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
        // Shared by the XMI and XML subclasses, which differ in the attribute holding the bound
        // name: jndiName or binding-name.
        return "-MapMessageDestinationRefToEJB"; //$NON-NLS-1$
    }

    public boolean isBindingRequired() {
        return true;
    }    
}
