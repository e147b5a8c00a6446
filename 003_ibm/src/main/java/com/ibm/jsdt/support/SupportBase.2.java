package com.ibm.jsdt.support;

import com.ibm.jsdt.common.Base;
import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.TraceLogFormatter;
import java.util.List;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class SupportBase extends Base{

	private static final String className;
	private static final Logger logger;
	
	// ---------------------------- INTERNAL VARIABLES --------------------------
	
	protected String path = null;
	protected String fileName = null;
	protected String jarName = null;
	protected String registrySubKey = null;
	protected String registryStringValue = null;
	protected String grepFileName = null;
	protected String grepString = null;
	protected String find = null;
	protected String replace = null;
	protected boolean backupFindAndReplace = false;
	protected boolean ignoreCase = false;
	protected boolean ignoreWhitespace = false;
	protected String chmodValue = null;
	protected String key = null;
	protected String keyValue = null;
	protected String logFileName = null;
	protected String logFileDir = null;
	protected String userName = null;
	protected String groupName = null;
	protected String password = null;
	protected String message = null;
	protected String newResponseFileValue = null;
	protected String propType = null;
	protected String propertyLogFileName = null;

	private String src = null;
	private String target = null;
	private String command = null;
	private String section = null;
	private String variableName = null;
	private String rpmPackage = null;
	
	protected String[] successString = null;
	protected String[] failString = null;

	/** 
	 * @param text
	 */
	public void trace( String text ) {
		if ( logger.isLoggable(Level.FINE) )
			{ logger.logp( Level.FINE, className, "void trace(String)", text );}
	}
	
	/** 
	 * @param trace
	 */
	public void trace( Object[] trace , boolean notUsedJustForOverLoading) {
		// The boolean argument is never read. The FINE check skips formatting the array when the
		// message would be dropped, and a null array is logged as "null".
		if ( logger.isLoggable(Level.FINE) ) 
			{ logger.logp( Level.FINE, className, "void trace(Object[])", trace != null ? TraceLogFormatter.formatObjectArray(trace) : "null" );}
	}
	
	/** 
	 * @param trace
	 */
	public void trace(Object trace){
		if ( logger.isLoggable(Level.FINE) ) 
			{logger.logp( Level.FINE, className, "void trace(Object)", String.valueOf(trace) );}
	}
	private SupportHelper theSupportHelper = null;
	
	protected int registryKey = 1;
	protected int portNumber = 80; // default value = 80
	protected int servicePack = -1; // -1 means no service pack set
	
	int nTimeOut_Sec = -1;
	int nInterval_Sec = 60;
	
	private int kbSize; //requiredKBSize
	
	private String newSubstring;

	/**
	 * Starts false and is only reported through getInstallSuccessStatus.
	 */
	private boolean installStatus = false;
	
	/**
	 * Defaults to true, so getAppend returns true until this field is changed.
	 */
	private boolean append = true;
	
	private java.util.List privileges = new Vector();
	
	private java.util.List services = new Vector(); 
	
	private boolean shouldLogCommand = true;
	
	private String targetFileName = null;
	
	private boolean isLocalInteractive = false;
	
	/**
	 * Logs that trace logging has started for this support class.
	 */
	 @SuppressWarnings("boxing")
	public SupportBase(){
		super();
		// getClass() returns the runtime subclass, so each concrete support class is named in its
		// own trace line.
		trace( "SupportFramework trace logging started for " + this.getClass().getName() );
	 }
	 
	/** 
	 * @param setting
	 * @return nsi property setting
	 */
	public String getNSIProperty( String setting ) {
		return BeanUtils.getIbmNsiPropValue(setting);
	}
	
	public SupportHelper getHelper() {
		// The helper is created on first use, and the same instance is returned on every later
		// call.
		if ( theSupportHelper == null )
			theSupportHelper = new SupportHelper();
		return theSupportHelper;
	}
	/** 
	 * @return boolean append
	 */
	public boolean getAppend() {
		return append;
	}
	/** 
	 * @return String chmodValue
	 */
	public String getChmodValue() {
		return chmodValue;
	}
	/** 
	 * @return String command
	 */
	public String getCommand() {
		return command;
	}
	/** 
	 * @return String log file name
	 */
	public String getPropertyLogFileName() {
		// Resolved once and cached. If the lookup yields null the field stays null, so the lookup
		// runs again on the next call. A null or empty section prefix falls back to the
		// unsectioned "logfile_name" key.
		if (propertyLogFileName == null)
		{
			String sectionName = this.getIbmnsiPropertyKeyPrefix();
	        
			if ( sectionName == null || sectionName.length() == 0 )
	            propertyLogFileName = BeanUtils.getIbmNsiPropValue("logfile_name");
	        else
	            propertyLogFileName = BeanUtils.getIbmNsiPropValue(sectionName, "logfile_name");
		}
		return propertyLogFileName;
	}
	/** 
	 * @return array of failure strings
	 */
	public String[] getFailString() {
		return failString;
	}
	/** 
	 * @return String file name
	 */
	public String getFileName() {
		return fileName;
	}
	/** 
	 * @return String grep file name
	 */
	public String getGrepFileName() {
		return grepFileName;
	}
	/** 
	 * @return String grep string
	 */
	public String getGrepString() {
		return grepString;
	}
	/** 
	 * @return String group name
	 */
	public String getGroupName() {
		return groupName;
	}
	/** 
	 * @return boolean install status
	 */
	public boolean getInstallSuccessStatus() {
		return installStatus;
	}
	/** 
	 * @return int nInterval_Sec
	 */
	public int getInterval_Sec() {
		return nInterval_Sec;
	}
	/** 
	 * @return String jarName
	 */
	public String getJarFile() {
		// With no jar name set, this defaults to the id of the product being installed. A null id
		// leaves the field unset, so it is looked up again on each call.
		if(jarName == null)
			jarName = BeanUtils.getProductInstallingId();
		return jarName;
	}
	/** 
	 * @return int KByte size
	 */
	public int getKBSize() {
		return kbSize;
	}
	/** 
	 * @return String key
	 */
	public String getKey() {
		return key;
	}
	/** 
	 * @return String key value
	 */
	public String getKeyValue() {
		return keyValue;
	}
	/** 
	 * @return String log file directory
	 */
	public String getLogFileDir() {
		return logFileDir;
	}
	/** 
	 * @return String log file name
	 */
	public String getLogFileName() {
		return logFileName;
	}
	/** 
	 * @return String message
	 */
	public String getMessage() {
		return message;
	}
	/** 
	 * @return String response file value 
	 */
	public String getNewResponseFileValue() {
		return newResponseFileValue;
	}
	/** 
	 * @return String new substring
	 */
	public String getNewSubstring() {
		return newSubstring;
	}
}
