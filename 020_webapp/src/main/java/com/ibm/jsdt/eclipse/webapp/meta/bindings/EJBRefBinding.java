package com.ibm.jsdt.eclipse.webapp.meta.bindings;

import javax.xml.xpath.XPathExpressionException;

/**
 * Base type for ejb reference bindings.
 */
public abstract class EJBRefBinding implements IBindingType {

	private static final String copyright = "(C) Copyright Example Vendor 2007, 2009."; //$NON-NLS-1$

	/**
	 * @see com.ibm.jsdt.eclipse.webapp.meta.bindings.IBindingType#updateBindingArg(com.ibm.jsdt.eclipse.webapp.meta.bindings.Binding)
	 */
	abstract public void updateBindingArg(Binding binding) throws XPathExpressionException;

	/**
	 * Since local or remote have to be handled separately, return the class name used by the ejb 
	 */
	protected abstract String getClassName(Binding binding) throws XPathExpressionException;	
	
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
		// Shared by the local, remote, XMI and XML variants. The getClassName of each subclass
		// supplies the fifth argument value.
		return "-MapEJBRefToEJB"; //$NON-NLS-1$
	}
}
