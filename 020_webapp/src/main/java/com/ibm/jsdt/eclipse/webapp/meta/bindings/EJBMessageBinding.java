/*
 * Base for the message-driven binding handlers. It fixes the command option and marks a binding as
 * always required. The XMI and XML subclasses supply how the argument values and resource
 * references are read from their own binding element layouts.
 */
package com.ibm.jsdt.eclipse.webapp.meta.bindings;

import javax.xml.xpath.XPathExpressionException;

/**
 * Abstract type for bindings that are based on <code>-BindJndiForEJBMessageBinding</code>
 */
public abstract class EJBMessageBinding implements IBindingType {

	private static final String copyright = "(C) Copyright Example Vendor 2007, 2009."; //$NON-NLS-1$

	/**
	 * @see com.ibm.jsdt.eclipse.webapp.meta.bindings.IBindingType#updateBindingArg(com.ibm.jsdt.eclipse.webapp.meta.bindings.Binding)
	 */
	abstract public void updateBindingArg(Binding binding)
			throws XPathExpressionException;

	/**
	 * @see com.ibm.jsdt.eclipse.webapp.meta.bindings.IBindingType#updateResourceReferences(com.ibm.jsdt.eclipse.webapp.meta.bindings.Binding)
	 */
	abstract public void updateResourceReferences(Binding binding)
			throws XPathExpressionException;

	/**
	 * @see com.ibm.jsdt.eclipse.webapp.meta.bindings.IBindingType#getCommand()
	 */
	public String getCommand() {
		// Both subclasses use this option as the name of the BindingArgument they build.
		return "-BindJndiForEJBMessageBinding"; //$NON-NLS-1$
	}
	
	/**
	 * @see com.ibm.jsdt.eclipse.webapp.meta.bindings.IBindingType#isBindingRequired()
	 */
	public boolean isBindingRequired() {
	    return true;
	}
}
