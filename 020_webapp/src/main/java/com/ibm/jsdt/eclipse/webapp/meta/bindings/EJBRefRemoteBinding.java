package com.ibm.jsdt.eclipse.webapp.meta.bindings;

import com.ibm.jsdt.eclipse.webapp.util.Utils;

import javax.xml.xpath.XPathExpressionException;

/**
 * This is the binding element for EJB Remote References.  It will do nothing more than overriding the method,
 * getClassName.
 */
public class EJBRefRemoteBinding extends EJBRefXMIBinding {

    /**
     * Constructor for EJBRefRemoteBinding.
     */
    public EJBRefRemoteBinding() {
        super();
    }

    /**
     * @see com.ibm.jsdt.eclipse.webapp.meta.bindings.EJBRefBinding#getClassName(com.ibm.jsdt.eclipse.webapp.meta.bindings.Binding)
     */
    @Override
    protected String getClassName(Binding ejbRef) throws XPathExpressionException {
        // Class name is the text of the remote child of the meta element. When that child is
        // absent, XPath returns an empty string rather than null.
        return Utils.getXpath().evaluate("remote/text()", ejbRef.getMetaElement());
    }
}
