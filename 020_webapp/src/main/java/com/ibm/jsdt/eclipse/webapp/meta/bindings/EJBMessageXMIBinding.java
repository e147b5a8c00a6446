/*
 * Turns one message binding in XMI form into a -BindJndiForEJBMessageBinding argument and into the
 * set of resources it points at. Both methods act only when the binding is used and has a binding
 * element. Both read the bean name from the meta element and the four binding names from
 * attributes of the binding element. updateBindingArg always emits seven values, while
 * updateResourceReferences adds a reference only for each attribute that is non-empty.
 */
package com.ibm.jsdt.eclipse.webapp.meta.bindings;

import com.ibm.jsdt.eclipse.webapp.args.ArgumentValue;
import com.ibm.jsdt.eclipse.webapp.args.BindingArgument;
import com.ibm.jsdt.eclipse.webapp.args.MultiStringValue;
import com.ibm.jsdt.eclipse.webapp.resources.J2CActivationSpec;
import com.ibm.jsdt.eclipse.webapp.resources.JAASAuthData;
import com.ibm.jsdt.eclipse.webapp.resources.ListenerPort;
import com.ibm.jsdt.eclipse.webapp.util.Utils;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import javax.xml.xpath.XPathExpressionException;

/**
 * Handles XMI api binding.
 */
public class EJBMessageXMIBinding extends EJBMessageBinding {

	private static final String copyright = "(C) Copyright Example Vendor 2009."; //$NON-NLS-1$
	
	/**
	 * @see com.ibm.jsdt.eclipse.webapp.meta.bindings.IBindingType#updateBindingArg(com.ibm.jsdt.eclipse.webapp.meta.bindings.Binding)
	 */
	public void updateBindingArg(Binding binding) throws XPathExpressionException {
		// Unused or unbound entries are skipped, so this method sets no argument on them.
		if (binding.isUsed() && binding.isBindingDefined()) {
			// build the binding command for this entry
			List<ArgumentValue> values = new Vector<ArgumentValue>();

			final String ejb = Utils.getXpath().evaluate("ejb-name/text()", binding.getMetaElement()); //$NON-NLS-1$
			// A string XPath result is empty, not null, when the node is absent, so a missing
			// attribute yields an empty value here.
			final String activationSpec = Utils.getXpath().evaluate("@activationSpecJndiName", binding.getBindingElement()); //$NON-NLS-1$
			final String activationSpecAuthAlias = Utils.getXpath().evaluate("@activationSpecAuthAlias", binding.getBindingElement()); //$NON-NLS-1$
			final String destinationJndiName = Utils.getXpath().evaluate("@destinationJndiName", binding.getBindingElement()); //$NON-NLS-1$
			final String listenerInputPortName = Utils.getXpath().evaluate("@listenerInputPortName", binding.getBindingElement()); //$NON-NLS-1$
			
			// The order of these seven values is the column order of the argument: module, bean
			// and uri, then listener port, activation spec, destination and auth alias. Only the
			// first three go through escapePattern, and the binding names are added as read,
			// including empty ones.
			values.add(new ArgumentValue(Utils.escapePattern(binding.getModule())));
			values.add(new ArgumentValue(Utils.escapePattern(ejb)));
			values.add(new ArgumentValue(Utils.escapePattern(binding.getUri())));
				values.add(new ArgumentValue(listenerInputPortName));
				values.add(new ArgumentValue(activationSpec));
				values.add(new ArgumentValue(destinationJndiName));
				values.add(new ArgumentValue(activationSpecAuthAlias));
			
			binding.setBindingArgument(new BindingArgument(getCommand(), new MultiStringValue(values)));
		}		
	}

	/**
	 * @see com.ibm.jsdt.eclipse.webapp.meta.bindings.IBindingType#updateResourceReferences(com.ibm.jsdt.eclipse.webapp.meta.bindings.Binding)
	 */
	public void updateResourceReferences(Binding binding) throws XPathExpressionException {
		if (binding.isUsed() && binding.isBindingDefined()) {
			// get any resource references that are required based on the resources referenced in XMI bindings
			final Set<ResourceReference> references = new LinkedHashSet<ResourceReference>();
			
			// An empty attribute adds no reference. The LinkedHashSet keeps the order spec, alias,
			// destination, port and drops a reference equal to one already added.
			final String activationSpec = Utils.getXpath().evaluate("@activationSpecJndiName", binding.getBindingElement()); //$NON-NLS-1$
			if ((activationSpec != null) && (activationSpec.length() > 0)) {
				references.add(new ResourceReference(J2CActivationSpec.class.getName(), activationSpec, null));
			}
			
			final String activationSpecAuthAlias = Utils.getXpath().evaluate("@activationSpecAuthAlias", binding.getBindingElement()); //$NON-NLS-1$
			if ((activationSpecAuthAlias != null) && (activationSpecAuthAlias.length() > 0)) {
				references.add(new ResourceReference(JAASAuthData.class.getName(), activationSpecAuthAlias, null));
			}
			
			final String destinationJndiName = Utils.getXpath().evaluate("@destinationJndiName", binding.getBindingElement()); //$NON-NLS-1$
			// The destination's type comes from the meta element, not the binding element, and is
			// used as the reference type; if the meta element lacks it, the type is the empty
			// string.
			final String destinationType = Utils.getXpath().evaluate("message-destination-type/text()", binding.getMetaElement()); //$NON-NLS-1$
			if ((destinationJndiName != null) && (destinationJndiName.length() > 0)) {
				references.add(new ResourceReference(destinationType, destinationJndiName, null));
			}
			
			final String listenerInputPortName = Utils.getXpath().evaluate("@listenerInputPortName", binding.getBindingElement()); //$NON-NLS-1$
			if ((listenerInputPortName != null) && (listenerInputPortName.length() > 0)) {
				references.add(new ResourceReference(ListenerPort.class.getName(), listenerInputPortName, null));
			}
			
			// Hands the collected set to the binding; an unused or unbound binding never reaches
			// this call.
			binding.setResourceReferences(references);
		}
	}
}
