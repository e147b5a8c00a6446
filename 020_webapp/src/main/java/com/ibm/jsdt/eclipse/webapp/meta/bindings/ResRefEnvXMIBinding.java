/*
 * Builds the six-value -MapResEnvRefToRes argument and one resource reference for a resource
 * environment reference whose binding data is XMI. Both methods act only when the binding is used
 * and defined. They read the reference name and type from the meta element and the bound JNDI name
 * from the jndiName attribute of the binding element.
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
 * Handles the -MapResEnvRefToRes argument for XMI binding data.
 * 
 * <pre>
 *       &lt;resource-env-ref&gt;
 *              &lt;description&gt;&lt;/description&gt;
 *              &lt;resource-env-ref-name&gt;env/MAX_SSL_CONNS&lt;/resource-env-ref-name&gt;
 *              &lt;resource-env-ref-type&gt;java.lang.Integer&lt;/resource-env-ref-type&gt;
 *       &lt;/resource-env-ref&gt;
 * </pre>
 * 
 * and in web-bnd.xmi
 * 
 * <pre>
 *       &lt;resRefBindings xmi:id=&quot;ResourceEnvBinding_1162320161140&quot;&gt;
 *              &lt;resEnvRef href=&quot;WEB-INF/web.xml#ResourceEnv_1162320161140&quot;/&gt;
 *              &lt;bindingResourceRef xmi:id=&quot;ResEnvRefBinding_1162320161140&quot; jndiName=&quot;MAX_SSL_CONNS&quot;/&gt;
 *       &lt;/resRefBindings&gt;
 * </pre>
 */
public class ResRefEnvXMIBinding extends ResRefEnvBinding{
    public static final String copyright = "(C) Copyright IBM Corporation 2009."; //$NON-NLS-1$

        
    /*
     * (non-Javadoc)
     * 
     * @param binding
     * @see com.ibm.jsdt.eclipse.webapp.meta.bindings.ResRefEnvBinding#updateBindingArg(com.ibm.jsdt.eclipse.webapp.meta.bindings.Binding)
     */
    @Override
    public void updateBindingArg(Binding binding) throws XPathExpressionException { 
        // When either check fails, the binding keeps whatever argument and references it already
        // had.
        if(binding.isUsed() && binding.isBindingDefined()){
        
	        // Values are added in a fixed order: module, EJB, URI, reference name, reference type,
	        // JNDI name.
	        List<ArgumentValue> args = new Vector<ArgumentValue>();
	        
	        args.add(new ArgumentValue(Utils.escapePattern(binding.getModule())));
	        // The EJB name comes from the meta element's parent; if there is none, XPath string
	        // evaluation gives an empty string.
	        args.add(new ArgumentValue(Utils.escapePattern(Utils.getXpath().evaluate("../ejb-name/text()", binding.getMetaElement())))); //$NON-NLS-1$
	        args.add(new ArgumentValue(Utils.escapePattern(binding.getUri())));
	        args.add(new ArgumentValue(Utils.escapePattern(Utils.getXpath().evaluate("resource-env-ref-name/text()", binding.getMetaElement())))); //$NON-NLS-1$
	        args.add(new ArgumentValue(Utils.escapePattern(Utils.getXpath().evaluate("resource-env-ref-type/text()", binding.getMetaElement())))); //$NON-NLS-1$
	        
	        // Unlike the other five values, the JNDI name is not passed through escapePattern.
	        args.add(new ArgumentValue(Utils.getXpath().evaluate("@jndiName", binding.getBindingElement()))); //$NON-NLS-1$
	        
	        binding.setBindingArgument(new BindingArgument(getCommand(), new MultiStringValue(args)));
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @param binding
     * @see com.ibm.jsdt.eclipse.webapp.meta.bindings.ResRefEnvBinding#updateResourceReferences(com.ibm.jsdt.eclipse.webapp.meta.bindings.Binding)
     */
    @Override
    public void updateResourceReferences(Binding binding) throws XPathExpressionException {  
        if(binding.isUsed() && binding.isBindingDefined()){

	        // only the id and type are used
	        Set<ResourceReference> refs = new LinkedHashSet<ResourceReference>();
	        
	        // look up binding info for id
	        String id = Utils.getXpath().evaluate("@jndiName", binding.getBindingElement()); //$NON-NLS-1$
	        
	        // look up meta info for type
	        String type = Utils.getXpath().evaluate("resource-env-ref-type/text()", binding.getMetaElement()); //$NON-NLS-1$
	        
	        // For the sample in the class comment, this records type "java.lang.Integer" under the
	        // name "MAX_SSL_CONNS".
	        refs.add(new ResourceReference(type, id, null));
	        // The set replaces the binding's references rather than adding to them.
	        binding.setResourceReferences(refs);
        }
    }
}
