package com.ibm.jsdt.support;
import com.ibm.jsdt.common.BeanUtils;
import java.io.IOException;
import java.net.ServerSocket;
import java.util.Locale;

/**
 * Thin wrappers over BeanUtils that trace each call's inputs and result through the SupportBase
 * passed in. Several methods also read the return-value label from theSupportBase, so that field
 * must be set before they are called, even when a different SupportBase is passed.
 */
public class SupportHelper {

	private String processOutput;
	protected SupportBase theSupportBase;

	/*
	 * Name                      : modifyResponseFile
	 * Purpose of the application: To modify the value of a tag in the response file
	 * Input Parameters          : SupportBase - supplies the name of the response file,
	 * 							           the key tag to be modified
	 * 								       and the new value of that tag
	 * Returned Parameters       : none
	 * Special considerations    : none
	 */
	public void modifyResponseFile(SupportBase supportBase) {
		String file;
		String tag;
		String value;

		file = supportBase.getResponseFileName();
		tag = supportBase.getKey();
		value = supportBase.getNewResponseFileValue();

		supportBase.trace( "File name = " + file + BeanUtils.NEWLN + "leftTag = " + tag + BeanUtils.NEWLN + "newValue = " + value );

		BeanUtils.setRspValue(file, tag, value);
	}

	public String readFile(SupportBase supportBase) throws IOException {
		String strFromTheFile = BeanUtils.ReadFile(supportBase.getFileName());

		supportBase.trace( "File = " + supportBase.getFileName() + BeanUtils.NEWLN + theSupportBase.getResourceString("RETURN_VALUE") + strFromTheFile );

		return strFromTheFile;
	}

	public void writeFile(SupportBase supportBase) throws IOException {
		supportBase.trace( "File name = " + supportBase.getFileName() + BeanUtils.NEWLN + "message " + supportBase.getMessage() + BeanUtils.NEWLN + "append " + supportBase.getAppend() );

		BeanUtils.WriteFile( supportBase.getFileName(), supportBase.getMessage(), supportBase.getAppend() );
	}

	public String getUnpackedDir( SupportBase supportBase ) {
		String dir = BeanUtils.getUnpackedDir();
		supportBase.trace( "Unpacked Directory = " + dir );

		return dir;
	}

	// A port counts as open when a server socket can be bound to it.
	public boolean isPortOpen( SupportBase supportBase) {
		ServerSocket test;
		int port;
		boolean available = true;

		port = supportBase.getPortNumber();

		try {
			test = new ServerSocket( port );
			test.close();
		} catch (Exception e) {
			// Any failure counts as not open, including a port outside 0 to 65535 and a bind
			// refused by a security manager.
			available = false;
		}

		supportBase.trace( "The availability status of " + port + " is " + available );

		return available;
	}

	public int checkFreeSpace( SupportBase supportBase ) {
		int freeSpace = BeanUtils.getTargetFreeSpace( supportBase.getPath() );

		supportBase.trace( "Free space " + freeSpace );

		return freeSpace;
	}

	/**
	 * Long variant of checkFreeSpace, so large free-space values do not have to fit in an int.
	 */
	public long checkFreeSpaceAvailable( SupportBase supportBase ) {
		long freeSpace = BeanUtils.getTargetFreeSpaceAvailable( supportBase.getPath() );
		supportBase.trace( "Free space " + freeSpace );

		return freeSpace;
	}

	public int checkTargetDir( SupportBase supportBase ) {
		String jarName = supportBase.getIbmnsiPropertyKeyPrefix();
		String path = supportBase.getPath();

		int retVal = BeanUtils.checkTargetDir( jarName, path );

		supportBase.trace( theSupportBase.getResourceString("RETURN_VALUE") + retVal );

		return retVal;
	}

	public long checkTargetDirectory( SupportBase supportBase ) {
		String jarName = supportBase.getIbmnsiPropertyKeyPrefix();
		String path = supportBase.getPath();

		long retValue = BeanUtils.checkTargetDirValidity( jarName, path );

		supportBase.trace( theSupportBase.getResourceString("RETURN_VALUE") + retValue );

		return retValue;
	}

	public boolean isEnoughTargetDirSpace( SupportBase supportBase ) {
		boolean retVal = true;

		// The comparison is strict, so free space exactly equal to getKBSize() reports false: 500
		// against 500 fails, 501 against 500 passes.
		if ((BeanUtils.validateDir(supportBase.getPath()))> supportBase.getKBSize()) 
			retVal = true;
	    else
			retVal = false;

		supportBase.trace( theSupportBase.getResourceString("RETURN_VALUE") + retVal );

		return retVal;
	}

	public boolean isEnoughTargetDirSpaceAvailable( SupportBase supportBase ) {
		boolean retVal = true;

		// Same strict rule as isEnoughTargetDirSpace: equal values count as not enough.
		if ((BeanUtils.validateDirectory(supportBase.getPath()))> supportBase.getKBSize()) 
			retVal = true;
	    else
			retVal = false;

		supportBase.trace( theSupportBase.getResourceString("RETURN_VALUE") + retVal );

		return retVal;
	}

	public boolean waitForFile( SupportBase supportBase ) {
		int tout;
		int intrvl;
		String fileName;
		String[] successStrings;
		String[] failureStrings;

		boolean retVal = false;

		tout = supportBase.getTimeOut_Sec();
		intrvl = supportBase.getInterval_Sec();
		fileName = supportBase.getPath();
		successStrings = supportBase.getSuccessString();
		failureStrings = supportBase.getFailString();

		// The trace is written only after this call returns, so it appears once the wait has
		// ended.
		retVal = BeanUtils.waitForFile( tout, intrvl, fileName, successStrings, failureStrings );

		supportBase.trace( "timeout = " + tout + BeanUtils.NEWLN + "interval = " + intrvl + BeanUtils.NEWLN + "path = " + fileName + BeanUtils.NEWLN + theSupportBase.getResourceString("RETURN_VALUE") + retVal );

		return retVal;
	}

	public int launchAndWait( SupportBase supportBase ) {
		int retVal = 0;

		// Waiting must be switched on before executeCommand runs so the return code read next
		// belongs to the finished command.
		supportBase.setWaitForOutput( true );

		executeCommand(supportBase);

		retVal = getLastCommandReturnCode(supportBase);

		return retVal;
	}

	public String getSystemCommandOutput( SupportBase supportBase ) {
		String result = null;

		supportBase.setWaitForOutput( true );

		executeCommand(supportBase);

		// processOutput is only filled by executeCommand, so this must follow it; the field keeps
		// whatever the latest run on this helper left there.
		result = processOutput;

		return result;
	}

	/**
	 * @param command - command to execute 
	 * @param commandToLog - command to log, if null or empty, the command will be logged instead.
	 * @return the output of the command
	 */
	public String getSystemCommandOutput( String command, String commandToLog ) {
		String commandOutput = null;
		
		// This replaces the command held by the shared theSupportBase, so any command set on it
		// earlier is lost.
		theSupportBase.setCommand(command);
		commandOutput = getSystemCommandOutput(theSupportBase);

		// A null or empty commandToLog falls back to logging the executed command itself;
		// otherwise only commandToLog appears in the log.
		if (commandToLog != null && !commandToLog.equals("")) {
			command = commandToLog;
		}
		log(command + BeanUtils.NEWLN + theSupportBase.getResourceString("RETURN_VALUE") + commandOutput);
		return commandOutput;
	}	

	public String getSystemEnvVar( SupportBase supportBase ) {
		String strRet = BeanUtils.getSystemEnvVar( supportBase.getVariableName() );

		supportBase.trace( "Variable = " + supportBase.getVariableName() + BeanUtils.NEWLN + theSupportBase.getResourceString("RETURN_VALUE") + strRet );

		return strRet;
	}

	public Locale getGroupLocale( SupportBase supportBase ) {
		Locale myLocale = BeanUtils.getGroupLocale();

		supportBase.trace(  theSupportBase.getResourceString("RETURN_VALUE") + myLocale);

		return myLocale;
	}

	public String replaceSubstring( SupportBase supportBase ) {
		String strTrg    = supportBase.getTargetString();
		String strOld    = supportBase.getOldSubstring();
		String strNew    = supportBase.getNewSubstring();

		String newString = BeanUtils.replaceSubStr( strTrg, strOld, strNew );

		supportBase.trace( "target string = " + strTrg + BeanUtils.NEWLN + "old substring " + strOld + BeanUtils.NEWLN + "new substring " + strNew + BeanUtils.NEWLN + theSupportBase.getResourceString("RETURN_VALUE") + newString );

		return newString;
	}

	public String getProductInstallingId( SupportBase supportBase ) {
		String product = BeanUtils.getProductInstallingId();

		supportBase.trace( theSupportBase.getResourceString("RETURN_VALUE") + product );

		return product;
	}

	public String getHostName( SupportBase supportBase ) {
		String hostName = BeanUtils.getHostName();

		supportBase.trace( theSupportBase.getResourceString("RETURN_VALUE") + hostName );

		return hostName;
	}
	
	public String getQualifiedHostName( SupportBase supportBase ) {
		String hostName = BeanUtils.getQualifiedHostName();

		supportBase.trace( theSupportBase.getResourceString("RETURN_VALUE") + hostName );

		return hostName;
	}	

	public String getDomain( SupportBase supportBase ) {
		String domain = BeanUtils.getDomain();

		supportBase.trace( theSupportBase.getResourceString("RETURN_VALUE") + domain );

		return domain;
	}
	
}
