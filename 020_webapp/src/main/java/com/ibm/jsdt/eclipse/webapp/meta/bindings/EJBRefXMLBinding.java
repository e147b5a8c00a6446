/*
 * Builds the -MapEJBRefToEJB argument for an EJB reference in the XML binding form, with
 * getClassName from subclasses supplying the local or remote interface. It needs only a used
 * reference, not a binding element, and reports that no binding is required.
 */
package com.ibm.jsdt.eclipse.webapp.meta.bindings;

import com.ibm.jsdt.eclipse.webapp.args.ArgumentValue;
import com.ibm.jsdt.eclipse.webapp.args.BindingArgument;
import com.ibm.jsdt.eclipse.webapp.args.MultiStringValue;
import com.ibm.jsdt.eclipse.webapp.util.Utils;

import java.util.List;
import java.util.Vector;

import javax.xml.xpath.XPathExpressionException;

/**
 * Handler for all xml api implementations of EJBRef.
 */
abstract public class EJBRefXMLBinding extends EJBRefBinding {

	private static final String copyright = "(C) Copyright Example Vendor 2009."; //$NON-NLS-1$

	/**
	 * @see com.ibm.jsdt.eclipse.webapp.meta.bindings.IBindingType#updateBindingArg(com.ibm.jsdt.eclipse.webapp.meta.bindings.Binding)
	 */
	public void updateBindingArg(Binding binding) throws XPathExpressionException {
		if (binding.isUsed()) {
			List<ArgumentValue> values = new Vector<ArgumentValue>();
	
			// the binding name is left empty when no binding is defined
			final String ejb = Utils.getXpath().evaluate("../ejb-name/text()", binding.getMetaElement()); //$NON-NLS-1$
			final String resRef = Utils.getXpath().evaluate("ejb-ref-name/text()", binding.getMetaElement()); //$NON-NLS-1$
			// getClassName reads only the meta element, so it runs for every used reference, bound
			// or not.
			final String resClass = getClassName(binding);
			// An unbound reference gets an empty target name, so it still produces all six values.
			final String resJndiName = binding.isBindingDefined() ? Utils.getXpath().evaluate("@binding-name", binding.getBindingElement()) : ""; //$NON-NLS-1$ //$NON-NLS-2$
			
			// Same column order as the XMI form: module, bean, uri, reference name, interface
			// class, then the binding-name target.
			values.add(new ArgumentValue(Utils.escapePattern(binding.getModule())));
			values.add(new ArgumentValue(Utils.escapePattern(ejb)));
			values.add(new ArgumentValue(Utils.escapePattern(binding.getUri())));
			values.add(new ArgumentValue(Utils.escapePattern(resRef)));
			values.add(new ArgumentValue(Utils.escapePattern(resClass)));
			values.add(new ArgumentValue(resJndiName));
			
			binding.setBindingArgument(new BindingArgument(getCommand(), new MultiStringValue(values)));
		}
	}
	
	/**
	 * @see com.ibm.jsdt.eclipse.webapp.meta.bindings.IBindingType#isBindingRequired()
	 */
	public boolean isBindingRequired() {
	    return false;
	}
}
