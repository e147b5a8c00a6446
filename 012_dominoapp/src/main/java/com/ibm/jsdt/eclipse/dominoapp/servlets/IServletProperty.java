package com.ibm.jsdt.eclipse.dominoapp.servlets;

/**
 * One line of servlet configuration. Callers order the lines by getOrderPrecedence: 1 is the
 * alias, 2 the arguments, 3 the extensions and 4 the startup list.
 */
public interface IServletProperty {

	/**
	 * This method holds the logic for creating a single servlet property for the Install.cfg file
	 */
	public String generateInstallCfgEntry();

	/**
	 * This method holds the logic for creating a single servlet property
	 */
	public String generateProperty();
	
	/**
	 * To ensure that the properties are written in the proper order,
	 * a value is given to each IServletProperty
	 * The general order is as follows:
	 * <ul>
	 * <li>ServletAlias Properties</li>
	 * <li>Servlet Arguments</li>
	 * <li>Servlet Extension Mappings</li>
	 * <li>Servlets Loaded on Startup</li>
	 * </ul>  
	 */
	public int getOrderPrecedence();
}
