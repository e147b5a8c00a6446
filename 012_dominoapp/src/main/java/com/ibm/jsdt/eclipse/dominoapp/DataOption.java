package com.ibm.jsdt.eclipse.dominoapp;

/**
 * Pairs an application path with its size text.
 */
public class DataOption {
	
	private static final String copyright = "(C) Copyright Example Vendor 2007.";
	
	private String appPath;
	private String appSize;
	
	public DataOption(){
		// Empty Constructor
	}
	public DataOption(String appPath, String appSize){
		this.appPath = appPath;
		this.appSize = appSize;
	}
	
	public String toString(){
		// appSize is the single argument of the INCLUDE_DATA pattern; a null size prints as
		// "null".
		return DominoAppPlugin.format(DominoAppPluginNLSKeys.INCLUDE_DATA, new Object[]{ getAppSize() });
	}
	
	/**
	 * @return the appPath
	 */
	public String getAppPath() {
		return appPath;
	}
	/**
	 * @param appPath the appPath to set
	 */
	public void setAppPath(String appPath) {
		this.appPath = appPath;
	}
	
	/**
	 * @return the appSize
	 */
	public String getAppSize() {
		return appSize;
	}
	/**
	 * @param appSize the appSize to set
	 */
	public void setAppSize(String appSize) {
		this.appSize = appSize;
	}
}
