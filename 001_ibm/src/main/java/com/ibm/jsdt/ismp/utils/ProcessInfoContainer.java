package com.ibm.jsdt.ismp.utils;

import com.installshield.wizard.WizardBean;

/**
 * This is a simple container class. It contains a return code and a process's output.
 */
public class ProcessInfoContainer extends WizardBean 
{
	private static final String copyright = "(C) Copyright IBM Corporation 2005.";

	/**
	 * Until set, returnCode is 0 and output is null. The no-argument constructor sets neither;
	 * exec in GenericUtils fills both after the command runs.
	 */
	private int returnCode;
	private String output;

	public ProcessInfoContainer() {
		super();
	}
	
	public ProcessInfoContainer(int returnCode, String output) {
		this();
		setReturnCode(returnCode);
		setOutput(output);
	}	

	public void setReturnCode(int returnCode) {
		this.returnCode = returnCode;
	}
	public int getReturnCode() {
		return returnCode;
	}
	public void setOutput(String output) {
		this.output = output;
	}
	public String getOutput() {
		return output;
	}	
}
