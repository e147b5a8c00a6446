/*
 * Supplies the class name for a local EJB reference binding by reading the text of the `local`
 * child under the binding's meta element.
 */
package com.ibm.jsdt.eclipse.webapp.meta.bindings;

import com.ibm.jsdt.eclipse.webapp.util.Utils;

import javax.xml.xpath.XPathExpressionException;

public class EJBRefLocalBinding extends EJBRefXMIBinding {

    /**
     * Constructor for EJBRefLocalBinding.
     */
    public EJBRefLocalBinding() {
        super();
    }

    /**
     * @see com.ibm.jsdt.eclipse.webapp.meta.bindings.EJBRefBinding#getClassName(com.ibm.jsdt.eclipse.webapp.meta.bindings.Binding)
     */
    @Override
    protected String getClassName(Binding ejbRef) throws XPathExpressionException {
        // The XPath is resolved relative to the meta element, and string evaluation yields an
        // empty string, not null, when no `local` child exists.
        return Utils.getXpath().evaluate("local/text()", ejbRef.getMetaElement());
    }
}
