package com.ibm.jsdt.eclipse.webapp.meta.bindings;

import com.ibm.jsdt.eclipse.webapp.util.Utils;

import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;

import org.w3c.dom.Element;

/**
 * Bindings representing the CMP config for the container managed 2.x entity beans.
 */
public class CMPBeanBinding extends CMPBinding {
    private static final String copyright = "(C) Copyright Example Vendor 2007.";
    
    /**
     * Gets the CMP connection factory
     * cmpConnectionFactory
     * @param binding
     * @return Element
     * @throws XPathExpressionException
     * @see com.ibm.jsdt.eclipse.webapp.meta.bindings.CMPBinding#getCMPFactoryElement(Binding)
     */
    protected Element getCMPFactoryElement(Binding binding)throws XPathExpressionException {
        return (Element)Utils.getXpath().evaluate("cmpConnectionFactory",binding.getBindingElement(), XPathConstants.NODE);
    }

    
    /**
     * -DataSourceFor20CMPBeans
     * @return String
     * @see com.ibm.jsdt.eclipse.webapp.meta.bindings.IBindingType#getCommand()
     */
    public String getCommand() {
        return "-DataSourceFor20CMPBeans";
    }

    
    /**
     * true if the binding is used and if the binding is defined
     * @param binding
     * @return boolean
     * @see com.ibm.jsdt.eclipse.webapp.meta.bindings.CMPBinding#isUsed(Binding)
     */
    protected boolean isUsed(Binding binding) {
        if ( binding.isUsed() && binding.isBindingDefined() ){
            return true;
        }
        return false;
    }
}
