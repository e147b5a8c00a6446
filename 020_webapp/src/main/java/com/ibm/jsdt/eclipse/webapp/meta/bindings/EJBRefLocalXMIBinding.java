package com.ibm.jsdt.eclipse.webapp.meta.bindings;

import com.ibm.jsdt.eclipse.webapp.util.Utils;

import javax.xml.xpath.XPathExpressionException;

/**
 * Local interface handler for issuing -MapEJBRefToEJB from an xmi api
 */
public class EJBRefLocalXMIBinding extends EJBRefXMIBinding {

	private static final String copyright = "(C) Copyright Example Vendor 2009."; //$NON-NLS-1$

	/**
	 * @param binding
	 * @return Local interface class name provided by metadata
	 * @throws XPathExpressionException
	 * @see com.ibm.jsdt.eclipse.webapp.meta.bindings.EJBRefBinding#getClassName(com.ibm.jsdt.eclipse.webapp.meta.bindings.Binding)
	 */
	protected String getClassName(Binding binding) throws XPathExpressionException {
		// Reads the local element of the reference's meta element. If it is missing, this gives an
		// empty string, which is still escaped and passed.
		return Utils.getXpath().evaluate("local/text()", binding.getMetaElement()); //$NON-NLS-1$
	}
}
