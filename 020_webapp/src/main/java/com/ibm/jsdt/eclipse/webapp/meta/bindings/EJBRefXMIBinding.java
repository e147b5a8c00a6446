/*
 * Builds the -MapEJBRefToEJB argument for an EJB reference whose binding is in XMI form. The
 * interface class comes from subclasses through getClassName, which reads either the local or the
 * remote interface. It acts only on a used reference with a binding element and reports that a
 * binding must exist.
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
 * Handles xmi api ejb reference bindings
 */
abstract public class EJBRefXMIBinding extends EJBRefBinding {
	
	private static final String copyright = "(C) Copyright Example Vendor 2009."; //$NON-NLS-1$
	
	/**
	 * @see com.ibm.jsdt.eclipse.webapp.meta.bindings.IBindingType#updateBindingArg(com.ibm.jsdt.eclipse.webapp.meta.bindings.Binding)
	 */
	public void updateBindingArg(Binding binding) throws XPathExpressionException {
		if (binding.isUsed() && binding.isBindingDefined()) {
			List<ArgumentValue> values = new Vector<ArgumentValue>();
	
			// The meta element is the reference itself, so the owning bean's name is read from its
			// parent through the leading ../ step.
			final String ejb = Utils.getXpath().evaluate("../ejb-name/text()", binding.getMetaElement()); //$NON-NLS-1$
			final String resRef = Utils.getXpath().evaluate("ejb-ref-name/text()", binding.getMetaElement()); //$NON-NLS-1$
			final String resClass = getClassName(binding);
			final String resJndiName = Utils.getXpath().evaluate("@jndiName", binding.getBindingElement()); //$NON-NLS-1$
			
			// Six values in column order. All but the JNDI name go through escapePattern, and the
			// JNDI name is empty if the jndiName attribute is absent.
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
	    return true;
	}
}
