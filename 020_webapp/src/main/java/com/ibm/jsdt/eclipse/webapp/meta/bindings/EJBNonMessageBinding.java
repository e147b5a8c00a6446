/*
 * Base for the -BindJndiForEJBNonMessageBinding handlers. It fixes the command option and gives
 * them a resource-reference step that does nothing. The XMI and XML subclasses build the argument
 * and decide whether a binding is required.
 */
package com.ibm.jsdt.eclipse.webapp.meta.bindings;

import javax.xml.xpath.XPathExpressionException;

/**
 * Abstract type for handling binding commands of type <code>-BindJndiForEJBNonMessageBinding</code>
 */
public abstract class EJBNonMessageBinding implements IBindingType {

	private static final String copyright = "(C) Copyright Example Vendor 2007."; //$NON-NLS-1$

	/**
	 * @see com.ibm.jsdt.eclipse.webapp.meta.bindings.IBindingType#updateBindingArg(com.ibm.jsdt.eclipse.webapp.meta.bindings.Binding)
	 */
	abstract public void updateBindingArg(Binding binding) throws XPathExpressionException;
	
	/**
	 * @see com.ibm.jsdt.eclipse.webapp.meta.bindings.IBindingType#updateResourceReferences(com.ibm.jsdt.eclipse.webapp.meta.bindings.Binding)
	 */
	public void updateResourceReferences(Binding binding) throws XPathExpressionException {
		// NOP
	}

	/**
	 * @see com.ibm.jsdt.eclipse.webapp.meta.bindings.IBindingType#getCommand()
	 */
	public String getCommand() {
		// Used as the option name of every argument the subclasses build.
		return "-BindJndiForEJBNonMessageBinding"; //$NON-NLS-1$
	}
	
}
