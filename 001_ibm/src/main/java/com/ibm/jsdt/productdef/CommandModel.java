package com.ibm.jsdt.productdef;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.installengine.InstallEngine;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * CommandModel is the base class for all commands;
 * this abstract class states the interface for all these commands.
 */
public abstract class CommandModel implements Serializable {
	private final static String copyright = "(C) Copyright IBM Corporation 2003,2005. "; 
	
	/** Serial version UID variable for the Serializable class */
	private static final long serialVersionUID = -6104250103427856680L;

	// various
	transient protected ProductModel owner;
	/**
	 * These fields are not serialized. After deserialization setOwner must be called again before
	 * anything reaches the owner or the install engine.
	 */
	transient protected ProductInstallEvent inEv;
	transient protected int cMode;

	/**
	 * Common method to indicate end of install/remove
	 */
	protected void doInstallCommandComplete(int aMode, ProductInstallEvent pie) {
		// The owner is told of completion when no reboot is wanted or the code is negative. If
		// shouldExecuteReboot is true, the machine is rebooted instead. If only doesReboot is
		// true, nothing is reported here.
		if ((!shouldExecuteReboot() && !doesReboot()) || pie.getReturnCode() < 0) {
			owner.processInstallComplete(cMode, getPie());
		} else {
			if (shouldExecuteReboot()) {
				getInstallEngineReference().sendRebootMessage();
				BeanUtils.rebootNow();
			}
		}
	}
	public void terminate() {
	}
	protected void reloadResources() {
	}
	public void setWorkPath(File newWorkPath) {
	}
	public void setTargetPath(File newTargetPath) {
	}
	public void setRolePrefix(String newRolePrefix) {
	}
	public void setResponseFileName(String newResponseFileName) {
	}
	public abstract void JProcessComplete(String returnLog, int returnCode);
	protected boolean prepare(Locale aLocale) 
	{
		return false;
	}

	protected abstract void execute(int aCMode);
	/**
	 * Does nothing by default.
	 * @param targetLocale the locale to which the response file should be added
	 * @param sourceLog the log to add.
	 */
	public void addResponseFileTemplate(Locale targetLocale, File sourceLog)
		throws NullPointerException, FileNotFoundException, IOException {
	}
	public boolean hasLog() 
	{
		return false;
	}
	public String getLogFileName() 
	{
		return null;
	}
	/**
	 * @param logs A Set containing logs as a LogModel object
	 * @return Map null by default
	 */
	public Map getResourceFiles(Set logs) 
	{
		return null;
	}

	public List getLogSuccess() 
	{
		return null;
	}
	public List getLogError() 
	{
		return null;
	}
	public int getSuccessType()	
	{ return 0; }
	protected String[] getLogFileError() 
	{
		return null;
	}
	protected String getRolePrefix() 
	{
		return null;
	}
	/**
	 * @return the install engine that owns this command
	 */
	public InstallEngine getInstallEngineReference() 
	{
		return owner.getInstallEngineReference();
	}
	/**
	 * @return com.ibm.jsdt.productdef.ProductInstallEvent
	 */
	protected ProductInstallEvent getPie() 
	{
		// Created on first use with an empty message and code 0. It is then reused, so the message
		// and code set during execute reach completion.
		if (inEv == null)
			inEv = new ProductInstallEvent(this, "", 0);
		return inEv;
	}
	protected boolean doesReboot() 
	{
		return false;
	}
	/**
	 * Both reboot flags default to false, so a base command always completes straight away.
	 */
	protected boolean shouldExecuteReboot() 
	{
		return false;
	}
	public void setOwner(ProductModel product) 
	{
		this.owner = product;
	}
}
