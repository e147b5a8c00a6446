/*
 * Builds one "servlets.startup=" line that lists the name of every added servlet, each followed by
 * a space. Only the Install.cfg form inserts "[+ ]" after the "="; generateProperty and toString
 * omit it. Precedence 4 writes it after all per-servlet lines.
 */
package com.ibm.jsdt.eclipse.dominoapp.servlets;

import java.util.ArrayList;
import java.util.List;

public class LoadOnStartupProperty implements IServletProperty {
	
	List<Servlet> servlets;
	
	public String generateInstallCfgEntry() {
		return generateProperty(true);
	}

	public String generateProperty() {
		return generateProperty(false);
	}
	
	private String generateProperty(final boolean forInstallCfg) {
		// For servlets A and B, the Install.cfg form is "servlets.startup=[+ ]A B " and the plain
		// form is "servlets.startup=A B ".
		String property = "servlets.startup="+(forInstallCfg?"[+ ]":"");
		for(Servlet servlet : getServlets()) {
			property+=servlet.getName()+" ";
		}
		return property;
	}

	public List<Servlet> getServlets() {
		if(servlets==null) {
			servlets = new ArrayList<Servlet>();
		}
		return servlets;
	}

	public void setServlets(List<Servlet> servlets) {
		this.servlets = servlets;
	}

	public void addServlet(final Servlet servlet) {
		getServlets().add(servlet);
	}
	
	public String toString() {
		return generateProperty();
	}
	
	public int getOrderPrecedence() {
		return 4;
	}
}
