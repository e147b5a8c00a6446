/*
 * Builds the -BindJndiForEJBNonMessageBinding argument from the XML binding form, which carries a
 * simple binding name plus separate local-home and remote-home names. Unlike the XMI handler, it
 * needs only a used bean, not a binding element, and it reports that no binding is required.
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
 * Implementation used to support the XML api.
 */
public class EJBNonMessageXMLBinding extends EJBNonMessageBinding {

	private static final String copyright = "(C) Copyright Example Vendor 2009."; //$NON-NLS-1$
	
	/**
	 * Setup a binding argument for this meta data type
	 * @see com.ibm.jsdt.eclipse.webapp.meta.bindings.IBindingType#updateBindingArg(com.ibm.jsdt.eclipse.webapp.meta.bindings.Binding)
	 */
	public void updateBindingArg(Binding binding) throws XPathExpressionException {
		if (binding.isUsed()) {
			List<ArgumentValue> values = new Vector<ArgumentValue>();

			// binding names are left empty when no binding is defined
			final String ejb = Utils.getXpath().evaluate("ejb-name/text()", binding.getMetaElement()); //$NON-NLS-1$
			// With no binding element the three names are empty strings, so the argument keeps its
			// six-value shape; with one, each absent attribute also reads as empty.
			final String jndiName = binding.isBindingDefined() ? Utils.getXpath().evaluate("@simple-binding-name", binding.getBindingElement()) : ""; //$NON-NLS-1$ //$NON-NLS-2$
			final String localName = binding.isBindingDefined() ? Utils.getXpath().evaluate("@local-home-binding-name", binding.getBindingElement()) : ""; //$NON-NLS-1$ //$NON-NLS-2$
			final String remoteName = binding.isBindingDefined() ? Utils.getXpath().evaluate("@remote-home-binding-name", binding.getBindingElement()) : ""; //$NON-NLS-1$ //$NON-NLS-2$
			
			// Column order is module, bean, uri, simple name, local home name, remote home name.
			// For example, an unbound bean yields its module, bean name and uri followed by three
			// empty values.
			values.add(new ArgumentValue(Utils.escapePattern(binding.getModule())));
			values.add(new ArgumentValue(Utils.escapePattern(ejb)));
			values.add(new ArgumentValue(Utils.escapePattern(binding.getUri())));
			values.add(new ArgumentValue(jndiName));
			values.add(new ArgumentValue(localName));
			values.add(new ArgumentValue(remoteName));
			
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
