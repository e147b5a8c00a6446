package com.ibm.jsdt.eclipse.webapp.meta.bindings;

import javax.xml.xpath.XPathExpressionException;

/**
 * Generic interface governing behavior of binding types.  These actions are used to alter the contents of a 
 * Binding and then to process that Binding into command line arguments.
 * 
 */
public interface IBindingType {
	
	/**
	 * This interface field is implicitly public static final. The EJB types check isUsed first,
	 * and those returning true from isBindingRequired also require isBindingDefined before
	 * building an argument.
	 */
	static final String copyright = "(C) Copyright Example Vendor 2007, 2009."; //$NON-NLS-1$

	/**
	 * Each Binding Type will have a way of updating its binding data.
	 * 
	 * @param binding
	 * @throws XPathExpressionException
	 */
	public void updateBindingArg(Binding binding) throws XPathExpressionException;
	
	/**
	 * Each Binding Type will have a way of gathering resource references to be officially associated with the Binding
	 * @param binding
	 * @throws XPathExpressionException
	 */
	public void updateResourceReferences(Binding binding) throws XPathExpressionException;

	/**
	 * The command that will be displayed on the command line representing the command option for this Binding.
	 * 
	 * @return String 
	 */
	public String getCommand();

    /**
     * @return true if a binding must be defined for this type.
     */
    public boolean isBindingRequired();

}
