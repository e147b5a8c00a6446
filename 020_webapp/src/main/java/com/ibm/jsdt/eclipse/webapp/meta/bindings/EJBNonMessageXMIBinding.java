/*
 * Builds the -BindJndiForEJBNonMessageBinding argument for a binding in XMI form. It uses the bean
 * name from the meta element and the jndiName attribute of the binding element, and reports that a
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
 * Implementation used to support the XMI api.
 */
public class EJBNonMessageXMIBinding extends EJBNonMessageBinding {

	private static final String copyright = "(C) Copyright Example Vendor 2009."; //$NON-NLS-1$
	
	/**
	 * Setup a binding argument for this meta data type
	 * @see com.ibm.jsdt.eclipse.webapp.meta.bindings.IBindingType#updateBindingArg(com.ibm.jsdt.eclipse.webapp.meta.bindings.Binding)
	 */
	public void updateBindingArg(Binding binding) throws XPathExpressionException {
		// Skips beans that are unused or have no binding element, so no argument is set for them.
		if (binding.isUsed() && binding.isBindingDefined()) {
			List<ArgumentValue> values = new Vector<ArgumentValue>();

			final String ejb = Utils.getXpath().evaluate("ejb-name/text()", binding.getMetaElement()); //$NON-NLS-1$
			final String jndiName = Utils.getXpath().evaluate("@jndiName", binding.getBindingElement()); //$NON-NLS-1$
			
			// Four values in column order: module, bean and uri through escapePattern, then the
			// JNDI name as read, which is empty if the attribute is absent.
			values.add(new ArgumentValue(Utils.escapePattern(binding.getModule())));
			values.add(new ArgumentValue(Utils.escapePattern(ejb)));
			values.add(new ArgumentValue(Utils.escapePattern(binding.getUri())));
			values.add(new ArgumentValue(jndiName));
			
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
