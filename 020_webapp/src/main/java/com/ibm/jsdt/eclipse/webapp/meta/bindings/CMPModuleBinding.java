package com.ibm.jsdt.eclipse.webapp.meta.bindings;

import javax.xml.xpath.XPathExpressionException;

import org.w3c.dom.Element;

/**
 * Bindings representing the module wide default CMP connection factory config
 */
public class CMPModuleBinding extends CMPBinding {
    private static final String copyright = "(C) Copyright Example Vendor 2007.";
    
    /**
     * The CMP Connection Factory element
     * defaultCMPConnectionFactory
     * @param binding
     * @return Element
     * @throws XPathExpressionException
     * @see com.ibm.jsdt.eclipse.webapp.meta.bindings.CMPBinding#getCMPFactoryElement(Binding)
     */
    protected Element getCMPFactoryElement(Binding binding)throws XPathExpressionException {
        return binding.getBindingElement();
    }
    

    /**
     * -DataSourceFor20EJBModules
     * @return String
     * @see com.ibm.jsdt.eclipse.webapp.meta.bindings.IBindingType#getCommand()
     */
    public String getCommand() {
        return "-DataSourceFor20EJBModules";
    }
    

    /**
     * always true
     * @param binding
     * @return boolean, true
     * @see com.ibm.jsdt.eclipse.webapp.meta.bindings.CMPBinding#isUsed(Binding)
     */
    protected boolean isUsed(Binding binding) {
        return true;
    }
}
