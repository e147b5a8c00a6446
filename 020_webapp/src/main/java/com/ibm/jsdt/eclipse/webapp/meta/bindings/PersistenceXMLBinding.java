package com.ibm.jsdt.eclipse.webapp.meta.bindings;

import com.ibm.jsdt.eclipse.webapp.util.Utils;

import java.util.LinkedHashSet;
import java.util.Set;

import javax.xml.xpath.XPathExpressionException;

/**
 * This class implements the {@link IBindingType} interface to collect
 * the JTA and non-JTA data sources of a persistence unit as resource references.
 * It contributes no command line argument.
 */
public class PersistenceXMLBinding implements IBindingType {
    private static final String copyright = "(C) Copyright IBM Corporation 2010."; //$NON-NLS-1$

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.jsdt.eclipse.webapp.meta.bindings.IBindingType#getCommand()
     */
    public String getCommand() {
        // Empty command, because this type only supplies resource references and isBindingRequired
        // returns false.
        return ""; //$NON-NLS-1$
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ibm.jsdt.eclipse.webapp.meta.bindings.IBindingType#updateBindingArg
     * (com.ibm.jsdt.eclipse.webapp.meta.bindings.Binding)
     */
    public void updateBindingArg(Binding binding) {
    	// Nothing to do
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ibm.jsdt.eclipse.webapp.meta.bindings.IBindingType#updateResourceReferences
     * (com.ibm.jsdt.eclipse.webapp.meta.bindings.Binding)
     */
    public void updateResourceReferences(Binding binding) throws XPathExpressionException{
    
    	// Unused or undefined bindings leave the binding's existing references untouched.
    	if(binding.isUsed() && binding.isBindingDefined()){
        
	        Set<ResourceReference> refs = new LinkedHashSet<ResourceReference>();
	        
	        // look up binding info for name
	        String jtaDataSourceJNDIName = Utils.getXpath().evaluate("jta-data-source/text()",binding.getBindingElement()).trim(); //$NON-NLS-1$

	        // Trimmed first, so whitespace-only text counts as absent. A missing element evaluates
	        // to an empty string and adds nothing.
	        if ((jtaDataSourceJNDIName != null) && (!jtaDataSourceJNDIName.equals(""))){ //$NON-NLS-1$
		        // The JTA and non-JTA sources are both registered with the javax.sql.DataSource
		        // type.
		        ResourceReference reference = new ResourceReference("javax.sql.DataSource",jtaDataSourceJNDIName,null); //$NON-NLS-1$
		        refs.add(reference);
	        }
	        
	        String nonJtaDataSourceJNDIName = Utils.getXpath().evaluate("non-jta-data-source/text()",binding.getBindingElement()).trim(); //$NON-NLS-1$
	        
	        if ((nonJtaDataSourceJNDIName != null) && (!nonJtaDataSourceJNDIName.equals(""))){ //$NON-NLS-1$
		        ResourceReference reference = new ResourceReference("javax.sql.DataSource",nonJtaDataSourceJNDIName,null); //$NON-NLS-1$
		        refs.add(reference);
	        }
	        
	        // Set even when empty, replacing any earlier references on the binding.
	        binding.setResourceReferences(refs);
    	}
    }

    public boolean isBindingRequired() {
        return false;
    }
}
