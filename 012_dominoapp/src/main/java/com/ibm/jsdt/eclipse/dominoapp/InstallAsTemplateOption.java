/*
 * Holds an application path and uses the localized "install_as_template" resource text as its
 * string form, so the option appears by its label.
 */
package com.ibm.jsdt.eclipse.dominoapp;

public class InstallAsTemplateOption {

	private static final String copyright = "(C) Copyright IBM Corporation 2008.";
	private String appPath;
	
	public InstallAsTemplateOption(){};
	
	public InstallAsTemplateOption(String appPath){
		this.appPath = appPath;
	}
	
	@Override
	public String toString() {
		
		return DominoAppPlugin.getResourceString("install_as_template");
	}

	public String getAppPath() {
		return appPath;
	}

	public void setAppPath(String appPath) {
		this.appPath = appPath;
	}
}
