/*
 * Builds the line that binds a servlet name to its class, "servlet.<name>.code=<className>", and
 * uses it unchanged for Install.cfg, generateProperty and toString. Precedence 1 writes it before
 * any argument, extension or startup line.
 */
package com.ibm.jsdt.eclipse.dominoapp.servlets;

public class ServletAlias implements IServletProperty {
	
	private String className;
	private Servlet servlet;
	
	public ServletAlias() {
		super();
	}
	
	public ServletAlias(Servlet servlet, String className) {
		super();
		setServlet(servlet);
		setClassName(className);
	}

	public String generateInstallCfgEntry() {
		return generateProperty();
	}

	public String generateProperty() {
		// The servlet must be set first because its name is read here, and a null className is
		// concatenated as "null".
		return new String("servlet."+getServlet().getName()+".code="+className); 
	}
	
	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}	

	public Servlet getServlet() {
		return servlet;
	}

	public void setServlet(Servlet servlet) {
		this.servlet = servlet;
	}	
	
	public String toString() {
		return generateProperty();
	}

	public int getOrderPrecedence() {
		return 1;
	}
}
