/*
 * Builds the line that maps file extensions to a servlet: "servlet.<name>.extension=" followed by
 * each extension. The same text serves Install.cfg, generateProperty and toString. Precedence 3
 * places it after argument lines and before the startup line.
 */
package com.ibm.jsdt.eclipse.dominoapp.servlets;

import java.util.ArrayList;
import java.util.List;

public class ExtensionMappingProperty implements IServletProperty {
	
	private Servlet servlet;
	private List<String> extensions;
	
	public ExtensionMappingProperty() {
		super();
	}
	
	public ExtensionMappingProperty(final Servlet servlet) {
		super();
		setServlet(servlet);
	}
	
	public String generateInstallCfgEntry() {
		return generateProperty();
	}
	
	public String generateProperty() {
		String property = new String("servlet." + servlet.getName() + ".extension=");
		// Each extension is followed by a space, so ["jsp","do"] gives "...extension=jsp do " with
		// a trailing space, and no extensions leave the line ending at "=".
		for(String extension : getExtensions()) {
			property+=extension+" ";
		}
		return property;
	}
	
	public Servlet getServlet() {
		return servlet;
	}
	
	public void setServlet(final Servlet aliasOrClassName) {
		this.servlet = aliasOrClassName;
	}
	
	public void setExtensions(final List<String> extensions) {
		this.extensions = extensions;
	}
	
	public List<String> getExtensions() {
		if(extensions==null) {
			extensions = new ArrayList<String>();
		}
		return extensions;
	}
	
	public String toString() {
		return generateProperty();
	}
	
	public int getOrderPrecedence() {
		return 3;
	}
}
