/*
 * For each binding that is used and has a binding defined, builds the command argument and the
 * resource references of a resource-ref element in XML binding metadata. The meta element supplies
 * the reference name, the resource type and the enclosing ejb-name, and the binding element
 * supplies the binding-name attribute and an optional auth data alias property, all read with the
 * shared XPath. Each method stores its result on the binding and works the same way as the XMI
 * variant, except that the name comes from binding-name rather than jndiName.
 */
package com.ibm.jsdt.eclipse.webapp.meta.bindings;

import com.ibm.jsdt.eclipse.webapp.args.ArgumentValue;
import com.ibm.jsdt.eclipse.webapp.args.BindingArgument;
import com.ibm.jsdt.eclipse.webapp.args.MultiStringValue;
import com.ibm.jsdt.eclipse.webapp.resources.JAASAuthData;
import com.ibm.jsdt.eclipse.webapp.util.Utils;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import javax.xml.xpath.XPathExpressionException;

/**
 * Handles mapping for resource-ref elements in XML binding metadata.
 */
public class ResRefXMLBinding extends ResRefBinding {
    
    public static final String copyright =
        "(C) Copyright IBM Corporation 2009."; //$NON-NLS-1$

    @Override
    public void updateBindingArg(Binding binding) throws XPathExpressionException {
        // Unused bindings and bindings without a definition are left unchanged.
        if ((binding.isUsed()) && (binding.isBindingDefined())) {
            // The order is fixed: module, ejb-name, uri, res-ref-name, res-type, binding name.
            List<ArgumentValue> args = new Vector<ArgumentValue>();
            args.add(new ArgumentValue(Utils.escapePattern(binding.getModule())));
            // Reads the ejb-name child of the meta element's parent, which is an empty string when
            // that child is missing.
            args.add(new ArgumentValue(Utils.escapePattern(Utils.getXpath().evaluate("../ejb-name/text()", binding.getMetaElement())))); //$NON-NLS-1$
            args.add(new ArgumentValue(Utils.escapePattern(binding.getUri())));
            args.add(new ArgumentValue(Utils.escapePattern(Utils.getXpath().evaluate("res-ref-name/text()", binding.getMetaElement())))); //$NON-NLS-1$
            args.add(new ArgumentValue(Utils.escapePattern(Utils.getXpath().evaluate("res-type/text()", binding.getMetaElement())))); //$NON-NLS-1$
            // The binding name is the only value added without escapePattern.
            args.add(new ArgumentValue(Utils.getXpath().evaluate("@binding-name", binding.getBindingElement()))); //$NON-NLS-1$
            binding.setBindingArgument(new BindingArgument(getCommand(),new MultiStringValue(args)));
        }
    }

    @Override
    public void updateResourceReferences(Binding binding) throws XPathExpressionException {
        if ((binding.isUsed()) && (binding.isBindingDefined())) {
            Set<ResourceReference> refs = new LinkedHashSet<ResourceReference>();
            // An absent property evaluates to an empty string, which skips the auth reference
            // below.
            String authAlias = Utils.getXpath().evaluate("properties[@name='com.ibm.mapping.authDataAlias']/@value", binding.getBindingElement()); //$NON-NLS-1$
            String authCallback = null;
            if ((authAlias != null) && (authAlias.length() > 0)) {
                refs.add(new ResourceReference(JAASAuthData.class.getName(), authAlias, null));
                // A callback such as the JAASAuthData class name plus "|myAlias" ties the resource
                // reference to the alias reference added above.
                authCallback = JAASAuthData.class.getName() + "|" + authAlias; //$NON-NLS-1$
            }
            String id = Utils.getXpath().evaluate("@binding-name", binding.getBindingElement()); //$NON-NLS-1$
            String type = Utils.getXpath().evaluate("res-type/text()", binding.getMetaElement()); //$NON-NLS-1$
            // With no alias the callback is null; the LinkedHashSet drops a duplicate reference
            // that has the same id, type and callback.
            refs.add(new ResourceReference(type, id, authCallback));
            binding.setResourceReferences(refs);
        }        
    }    
}
