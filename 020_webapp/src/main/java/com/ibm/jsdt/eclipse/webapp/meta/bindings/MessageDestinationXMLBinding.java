/*
 * Builds the five-value -MapMessageDestinationRefToEJB argument and one resource reference for a
 * message destination reference whose binding data is XML. Both methods act only when the binding
 * is both used and defined. They take the bound name from the binding-name attribute of the
 * binding element, and the EJB name, reference name and destination type from the meta element.
 */
package com.ibm.jsdt.eclipse.webapp.meta.bindings;

import com.ibm.jsdt.eclipse.webapp.args.ArgumentValue;
import com.ibm.jsdt.eclipse.webapp.args.BindingArgument;
import com.ibm.jsdt.eclipse.webapp.args.MultiStringValue;
import com.ibm.jsdt.eclipse.webapp.util.Utils;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import javax.xml.xpath.XPathExpressionException;

/**
 * Handles the argument to the -MapMessageDestinationRefToEJB command
 * for XML binding data.
 */
public class MessageDestinationXMLBinding extends MessageDestinationBinding {
    private static final String copyright = "(C) Copyright IBM Corporation 2009."; //$NON-NLS-1$

    
    /**
     * ctor 
     */
    public MessageDestinationXMLBinding() { super(); }
    
    
    /* (non-Javadoc)
     * @see com.ibm.jsdt.eclipse.webapp.meta.bindings.MessageDestinationBinding#updateBindingArg(com.ibm.jsdt.eclipse.webapp.meta.bindings.Binding)
     */
    @Override
    public void updateBindingArg(Binding binding) throws XPathExpressionException {
        // If either check fails, nothing is set, and whatever argument the binding already held
        // stays in place.
        if(binding.isUsed() && binding.isBindingDefined()){
        
	        List<ArgumentValue> args = new Vector<ArgumentValue>();
	        
	        // The EJB name is read from the meta element's parent; XPath string evaluation yields
	        // an empty string when no node matches.
	        String ejb = Utils.getXpath().evaluate("../ejb-name/text()", binding.getMetaElement()); //$NON-NLS-1$
	        
	        // The link is preferred; the length check sends an unmatched, empty link to the
	        // reference-name fallback.
	        String messageRefName = Utils.getXpath().evaluate("message-destination-link/text()", binding.getMetaElement()); //$NON-NLS-1$
	        if (messageRefName == null || messageRefName.length() == 0) {
	            messageRefName = Utils.getXpath().evaluate("message-destination-ref-name/text()", binding.getMetaElement()); //$NON-NLS-1$
	        }
	        // Only the text after the last '#' is kept, so "ejb.jar#Dest" becomes "Dest"; a name
	        // without '#' is unchanged.
	        if (messageRefName != null && messageRefName.lastIndexOf('#') != -1) {
	            messageRefName = messageRefName.substring(messageRefName.lastIndexOf('#') + 1);
	        }
	
	        // Order is fixed: module, EJB, URI, reference name, then the bound name, which alone
	        // is not passed through escapePattern.
	        args.add(new ArgumentValue(Utils.escapePattern(binding.getModule())));
	        args.add(new ArgumentValue(Utils.escapePattern(ejb)));
	        args.add(new ArgumentValue(Utils.escapePattern(binding.getUri())));
	        args.add(new ArgumentValue(Utils.escapePattern(messageRefName)));
	        args.add(new ArgumentValue(Utils.getXpath().evaluate("@binding-name", binding.getBindingElement()))); //$NON-NLS-1$
	
	        binding.setBindingArgument(new BindingArgument(getCommand(), new MultiStringValue(args)));
        }
    }



    /* (non-Javadoc)
     * @see com.ibm.jsdt.eclipse.webapp.meta.bindings.MessageDestinationBinding#updateResourceReferences(com.ibm.jsdt.eclipse.webapp.meta.bindings.Binding)
     */
    @Override
    public void updateResourceReferences(Binding binding) throws XPathExpressionException {
        if(binding.isUsed() && binding.isBindingDefined()){
        
	        // only the id and type are used
	        Set<ResourceReference> refs = new LinkedHashSet<ResourceReference>();
	        
	        // look up binding info for name
	        String id = Utils.getXpath().evaluate("@binding-name", binding.getBindingElement()); //$NON-NLS-1$
	        
	        // look up meta info for type
	        String type = Utils.getXpath().evaluate("message-destination-type/text()", binding.getMetaElement()); //$NON-NLS-1$
	        
	        // One reference per binding, typed by message-destination-type (empty if that element
	        // is missing) and named by binding-name.
	        refs.add(new ResourceReference(type, id, null));
	        binding.setResourceReferences(refs);
        }
    }    
}
