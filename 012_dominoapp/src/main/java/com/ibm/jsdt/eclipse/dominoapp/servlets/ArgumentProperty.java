/*
 * Builds the line that gives a servlet its init arguments: "servlet.<name>.initArgs=" followed by
 * the arguments joined with commas. The Install.cfg entry, generateProperty and toString all
 * return this same text. Precedence 2 orders it after alias lines and before extension and startup
 * lines.
 */
package com.ibm.jsdt.eclipse.dominoapp.servlets;

import java.util.ArrayList;
import java.util.List;

public class ArgumentProperty implements IServletProperty {

	private Servlet servlet;
	private List<String> arguments;

    public ArgumentProperty() {
		super();	
	}
	
	public ArgumentProperty(final Servlet servlet) {
		setServlet(servlet);
	}
	
	public String generateInstallCfgEntry() {
		return generateProperty();
	}
	
	public String generateProperty() {
		String property = new String("servlet."+servlet.getName()+".initArgs=");
		int counter = 0;
		// Commas go only between items because counter is checked against the size after each
		// append, so ["a","b"] gives "...initArgs=a,b" and an empty list leaves the line ending at
		// "=".
		for(String arg : getArguments()) {
			property+=arg;
			counter++;
			if(counter < getArguments().size()) {
				property+=",";
			}
		}
		
		return property;
	}

	public Servlet getServlet() {
		return servlet;
	}

	public void setServlet(Servlet aliasOrClassName) {
		this.servlet = aliasOrClassName;
	}
	
	public List<String> getArguments() {
		// A null list, including one passed to setArguments, is replaced by a new empty list on
		// first read.
		if(arguments==null) {
			arguments = new ArrayList<String>();
		}
		return arguments;
	}

	public void setArguments(List<String> arguments) {
		this.arguments = arguments;
	}
	
	public String toString() {
		return generateProperty();
	}
	
	public int getOrderPrecedence() {
		return 2;
	}
}
