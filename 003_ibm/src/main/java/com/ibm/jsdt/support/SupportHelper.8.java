package com.ibm.jsdt.support;
import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.TraceLoggerAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * <br>Helper methods for reading IBMNSI properties, invoking commands and
 * writing to the log files.
 */

public class SupportHelper {

    /** {@JSDT.Protected Instance of SupportBase class} */
    protected SupportBase theSupportBase;
    /** {@JSDT.Public} */
    public static final String sNEWLN;

    /**
     * Each static part tags one method, or the exception handler in logAppendFile(SupportBase),
     * for TraceLoggerAspect. A method must pass its own part to both its before and afterReturning
     * advice, or the trace pairs up the wrong entry and exit.
     */
    private static final JoinPoint.StaticPart ajc$tjp_127;
    private static final JoinPoint.StaticPart ajc$tjp_128;
    private static final JoinPoint.StaticPart ajc$tjp_129;
    private static final JoinPoint.StaticPart ajc$tjp_130;
    private static final JoinPoint.StaticPart ajc$tjp_131;
    private static final JoinPoint.StaticPart ajc$tjp_132;
    private static final JoinPoint.StaticPart ajc$tjp_133;
    private static final JoinPoint.StaticPart ajc$tjp_134;
    private static final JoinPoint.StaticPart ajc$tjp_135;
    private static final JoinPoint.StaticPart ajc$tjp_136;
    private static final JoinPoint.StaticPart ajc$tjp_137;
    private static final JoinPoint.StaticPart ajc$tjp_138;
    private static final JoinPoint.StaticPart ajc$tjp_139;
    private static final JoinPoint.StaticPart ajc$tjp_140;
    private static final JoinPoint.StaticPart ajc$tjp_141;
    private static final JoinPoint.StaticPart ajc$tjp_142;
    private static final JoinPoint.StaticPart ajc$tjp_143;
    private static final JoinPoint.StaticPart ajc$tjp_144;
    private static final JoinPoint.StaticPart ajc$tjp_145;
    private static final JoinPoint.StaticPart ajc$tjp_146;
    private static final JoinPoint.StaticPart ajc$tjp_147;


    /**
	 * Gets the value stored under the key of the given SupportBase in the IBMNSI input
	 * properties; an encrypted value is returned decrypted.
	 * @param supportBase  {@JSDT.In Instance of SupportBase class}
	 * @return the value of the key, or null if there is no key.
	 */
	public String getIbmNsiPropValueByKey(SupportBase supportBase) {
		JoinPoint point = Factory.makeJP(ajc$tjp_127, this, this, supportBase);
    	TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_127, point);
		/** {@JSDT.ReturnValue} */
		String retval = null;

		// With a null key no lookup is made and retval stays null until decryption.
		String key = supportBase.getKey();
		if(key != null) {
			retval = supportBase.getIbmNsiProperties().getProperty(key);
		}
		// The trace shows the value as stored, before decryption. The resource string comes from
		// theSupportBase, not from the supportBase argument.
		supportBase.trace("key = " + key + BeanUtils.NEWLN + theSupportBase.getResourceString("RETURN_VALUE") + retval);

		// A null result from getDecryptedValue keeps the stored value, so plain values pass
		// through unchanged.
		String decrypted = getDecryptedValue(retval);
		if (decrypted != null)
			retval = decrypted;
		String varStringToReturn = retval;
		TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(retval, ajc$tjp_127);
		return varStringToReturn;
    }

	/**
    * Retrieves a process query from an ISMP variable.
    * @param supportBase  {@JSDT.In Instance of SupportBase class}
    * @return The result of the query.
    */
   public String getIbmNsiISMPPropValue(SupportBase supportBase)
   {
       JoinPoint point = Factory.makeJP(ajc$tjp_128, this, this, supportBase);
       TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_128, point);
       String jarName = supportBase.getIbmnsiPropertyKeyPrefix();
       String variable = supportBase.getVariableName();
       String propType = supportBase.getPropertyKeyType();
       // Both branches overwrite this initial value, so the result can still be null.
       String value = "";

       // An empty jar prefix reads the variable straight from the IBMNSI properties. Any other
       // prefix goes through BeanUtils. A null prefix throws here.
       if (jarName.length() == 0)
       {
            value = supportBase.getIbmNsiProperties().getProperty(variable);
       }
       else
       {
            value = BeanUtils.getIbmNsiISMPPropValue(jarName, propType, variable);
       }

       supportBase.trace("Jar name = " + jarName + BeanUtils.NEWLN
            + "variable " + variable + BeanUtils.NEWLN
            + "property type " + propType + BeanUtils.NEWLN
            + theSupportBase.getResourceString("RETURN_VALUE") + value);

   		// As in getIbmNsiPropValueByKey, the traced value is the stored form and only the returned
   		// value is decrypted.
   		String decrypted = getDecryptedValue(value);
	   if (decrypted != null)
		   value = decrypted;

       /** {@JSDT.ReturnValue} */
       String retval = value;
       TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(value, ajc$tjp_128);

       return retval;
   }

	/**
	 * Returns the value of the given variable from the IBMNSI input properties.
	 * @param var  {@JSDT.In Variable that is being retrieved from the properties}
	 * @return  The value of the given variable
	 */
	public String getIbmNsiPropValue(
        /** {@JSDT.In Variable that is being retrieved from the properties} */
        String var) {
		JoinPoint point = Factory.makeJP(ajc$tjp_129, this, this, var);
    	TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_129, point);
    	/** {@JSDT.ReturnValue} */
		String retval = null;

		// The variable name stays set on theSupportBase after the lookup.
		theSupportBase.setVariableName(var);
		// This calls the SupportBase overload of getIbmNsiPropValue, not getIbmNsiPropValueByKey.
		retval = getIbmNsiPropValue(theSupportBase);
		String varStringToReturn = retval;
		TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(varStringToReturn, ajc$tjp_129);
		return retval;
    }
	/**
	 * Invoke a command, assumes command logged is the actual command executed.
	 * @return  return code from the executed command
	 * @param command Command that will be invoked
	 */
	public int invokeCommand(String command) {
		JoinPoint point = Factory.makeJP(ajc$tjp_130, this, this, command);
		TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_130, point);
		// The executed command doubles as the logged command, so nothing is masked in the log.
		int retval = invokeCommand(command, command);
		int varStringToReturn = retval;
		// Conversions.intObject boxes the return code because the afterReturning advice takes an
		// Object. The advice is reached only on a normal return; a thrown exception skips it.
		TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.intObject(varStringToReturn), ajc$tjp_130);
		return varStringToReturn;
	}

	/**
	 * Invoke a command, pass in the command that is logged.
	 * @param command Command that will be executed
	 * @param commandToLog Command that will get displayed to the log
	 * @return  return code from the executed command
	 */
	public int invokeCommand(String command, String commandToLog) {
		JoinPoint point = Factory.makeJP(ajc$tjp_131, this, this, command, commandToLog);
		TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_131, point);
		// A null launch directory is passed on unchanged to setCommandLaunchDirectory.
		int retval = invokeCommand(command, commandToLog, null);
		int varStringToReturn = retval;
		TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.intObject(varStringToReturn), ajc$tjp_131);
		return varStringToReturn;
	}

	/**
	 * Invoke a command, passing in the logged command and the directory to launch
	 * the command in.
	 * @param command Command that will be executed
	 * @param commandToLog The command that will get displayed to the log
	 * @param launchDir The directory to launch the command in
	 * @return  return code from the command that was executed
	 */
	public int invokeCommand(String command, String commandToLog, String launchDir) {
		JoinPoint point = Factory.makeJP(ajc$tjp_132, this, this, new Object[]{command, commandToLog, launchDir});
		TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_132, point);
		/** {@JSDT.ReturnValue} */
		int iRC = 0;
		/** {@JSDT.Local:In:LOCAL Command array to launch} */
		String[] commandArray = new String[1];
		commandArray[0] = command;
		/** {@JSDT.Local:In:LOCAL Command to log} */
		String logCommand = commandToLog;
		// Both command fields are cleared first because theSupportBase is reused across calls.
		// After this block only one of them is set: the array on Windows and Linux, the plain
		// command string elsewhere.
		theSupportBase.setCommand(null);
		theSupportBase.setCommandArray(null);
		theSupportBase.setCommandLaunchDirectory(launchDir);
		if (BeanUtils.isWindows()){
			// The whole command goes to the shell as one argument, so the shell parses its pipes,
			// redirects and quoting. For "dir > out.txt" the array is {"cmd", "/C", "dir >
			// out.txt"}.
			String[] windowsArray = {"cmd", "/C", command};
			theSupportBase.setCommandArray(windowsArray);
			// The log text gets the same shell prefix as the executed array. With commandToLog "ls
			// -l" on Linux it reads "/bin/sh -c ls -l".
			logCommand = "cmd /C " + logCommand;
		} else if (BeanUtils.isLinux()){
			String[] linuxArray = {"/bin/sh" ,"-c", command};
			commandArray = linuxArray;
			theSupportBase.setCommandArray(linuxArray);
			logCommand = "/bin/sh -c " + logCommand;
		} else {
			theSupportBase.setCommand(command);
		}
		theSupportBase.trace("Command to log = " + logCommand);
		log(theSupportBase.getResourceString("COMMAND_INVOKED", new String[]{logCommand}));
		// launchAndWait works from the command state set on theSupportBase above, not from the
		// local array.
		iRC = launchAndWait(theSupportBase);
		int rcToReturn = iRC;
		TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.intObject(iRC), ajc$tjp_132);
		return rcToReturn;
	}

	/**
	 * Invoke a command, output and return code will be logged, assumes command logged is the
	 * actual command executed.
	 * @return  return code from the executed command
	 * @param command Command that will be invoked and logged
	 */
	public int invokeCommandLogOutput(String command) {
		JoinPoint point = Factory.makeJP(ajc$tjp_133, this, this, command);
		TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_133, point);
		int retval = invokeCommandLogOutput(command, command);
		int varStringToReturn = retval;
		TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.intObject(varStringToReturn), ajc$tjp_133);
		return varStringToReturn;
	}

	/**
	 * Invoke a command, output and return code will be logged, passing in the command that
	 * gets logged as well as the actual command that gets executed.
	 * @return  return code from the executed command
	 * @param command Command that will be invoked
	 * @param commandToLog Command that will get displayed to the log
	 */
	public int invokeCommandLogOutput(String command, String commandToLog) {
		JoinPoint point = Factory.makeJP(ajc$tjp_134, this, this, command, commandToLog);
		TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_134, point);
		int retval = invokeCommandLogOutput(command, commandToLog, null);
		int varStringToReturn = retval;
		TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.intObject(varStringToReturn), ajc$tjp_134);
		return varStringToReturn;
	}

	/**
	 * Invoke a command, output and return code will be logged, passing in the command that
	 * gets logged, the actual command that gets executed, and the directory that will
	 * be used to launch the command in.
	 * @return  return code from the executed command
	 * @param command Command that will be invoked
	 * @param commandToLog Command that will get displayed to the log
	 * @param launchDir Directory to launch command in
	 */
	public int invokeCommandLogOutput(String command, String commandToLog, String launchDir) {
		JoinPoint point = Factory.makeJP(ajc$tjp_135, this, this, new Object[]{command, commandToLog, launchDir});
		TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_135, point);
		/** {@JSDT.Local:In:LOCAL Return code from the executed command} */
		int rc = invokeCommand(command, commandToLog, launchDir);

		// The return code is logged before the output, so the log shows the code first.
		log(theSupportBase.getResourceString("COMMAND_RETURN_CODE", new String[]{Integer.toString(rc)}));

		/** {@JSDT.Local:In:LOCAL Output from the last executed command} */
		String lastCmdOutput = getLastCommandOutput(theSupportBase);
        log(theSupportBase.getResourceString("COMMAND_OUTPUT", new String[]{lastCmdOutput}));
        /** {@JSDT.ReturnValue} */
		int rcToReturn = rc;
		TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.intObject(rc), ajc$tjp_135);
		return rcToReturn;
	}

	/**
	 * Invoke a command, output and return code will be appended to the given LogFileName,
	 * assumes command logged is the actual command executed.
	 * @return  return code from the executed command
	 * @param command Command that will be invoked and logged
	 * @param logFileName Log file to log command and output to
	 */
	public int invokeCommandLogOutputToFileName(String command, String logFileName) {
		JoinPoint point = Factory.makeJP(ajc$tjp_136, this, this, command, logFileName);
		TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_136, point);
		int retval = invokeCommandLogOutputToFileName(command, command, logFileName);
		int varStringToReturn = retval;
		TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.intObject(varStringToReturn), ajc$tjp_136);
		return varStringToReturn;
	}

	/**
	 * Invoke a command, output and return code will be appended to the given LogFileName,
	 * passing in the command that gets logged as well as the actual command that gets executed.
	 * @return  return code from the executed command
	 * @param command Command that will be invoked
	 * @param commandToLog Command that will get displayed to the log
	 * @param logFileName Log file to log command and output to
	 */
	public int invokeCommandLogOutputToFileName(String command, String commandToLog, String logFileName) {
		JoinPoint point = Factory.makeJP(ajc$tjp_137, this, this, new Object[]{command, commandToLog, logFileName});
		TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_137, point);
		int retval = invokeCommandLogOutputToFileName(command, commandToLog, logFileName, null);
		int varStringToReturn = retval;
		TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.intObject(varStringToReturn), ajc$tjp_137);
		return varStringToReturn;
	}

	/**
	 * Invoke a command, output and return code will be appended to the given LogFileName,
	 * passing in the command that gets logged, the actual command that gets executed,
	 * and the directory that will be used to launch the command in.
	 * @return  return code from the executed command
	 * @param command Command that will be invoked
	 * @param commandToLog Command that will get displayed to the log
	 * @param logFileName Log file to log command and output to
	 * @param launchDir Directory to launch the command in
	 */
	public int invokeCommandLogOutputToFileName(String command, String commandToLog, String logFileName, String launchDir) {
		JoinPoint point = Factory.makeJP(ajc$tjp_138, this, this, new Object[]{command, commandToLog, logFileName, launchDir});
		TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_138, point);
		// The log file name stays set on theSupportBase after this call returns. Later log calls
		// that do not set a name go on using it.
		theSupportBase.setLogFileName(logFileName);
		int retval = invokeCommandLogOutput(command, commandToLog, launchDir);
		int varStringToReturn = retval;
		TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.intObject(varStringToReturn), ajc$tjp_138);
		return varStringToReturn;
	}

	/**
	* Write a message to the log specified.
	* @param supportBase  {@JSDT.In Instance of SupportBase class}
	*/
	public void log(SupportBase supportBase) {
		JoinPoint point = Factory.makeJP(ajc$tjp_139, this, this, supportBase);
		TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_139, point);
		/** {@JSDT.Local:In:LOCAL The message that will be written } */
		String sMsg = supportBase.getMessage();

		/** {@JSDT.Local:In:LOCAL Name of the current log file } */
		String logFileName = determineLogFileName(supportBase);

		// The log path is the logs directory and the file name joined directly, with no separator
		// added here.
		supportBase.trace("Message = " + sMsg + BeanUtils.NEWLN + "log file = " + BeanUtils.getLogsDir() + logFileName);
		BeanUtils.writeJSDT_Msg(sMsg, BeanUtils.getLogsDir() + logFileName);
		TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_139);
		return;
	}

	/**
	* Write a new line character to the log specified.
	* @param supportBase  {@JSDT.In Instance of SupportBase class}
	*/
	public void logNewLine(SupportBase supportBase) {
		JoinPoint point = Factory.makeJP(ajc$tjp_140, this, this, supportBase);
		TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_140, point);
		/** {@JSDT.Local:In:LOCAL Name of the current log file } */
		String sLogFileName = determineLogFileName(supportBase);

		supportBase.trace("log file = " + BeanUtils.getLogsDir() + sLogFileName);
		// The line separator is written as its own message through the same writer as
		// log(SupportBase).
		BeanUtils.writeJSDT_Msg(sNEWLN, BeanUtils.getLogsDir() + sLogFileName);
		TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_140);
		return;
	}

	/**
	* Write the status of the install to the log.
	* @param supportBase  {@JSDT.In Instance of SupportBase class}
	*/
	public void logStatus(SupportBase supportBase) {
		JoinPoint point = Factory.makeJP(ajc$tjp_141, this, this, supportBase);
		TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_141, point);
		/** {@JSDT.Local:In:LOCAL The message that will be written } */
		String sMsg;
		// The status is written as the literal SUCCESS or FAILURE, taken only from the install
		// success flag.
		if (supportBase.getInstallSuccessStatus())
			sMsg = new String("SUCCESS");
		else
			sMsg = new String("FAILURE");

		/** {@JSDT.Local:In:LOCAL Name of the current log file } */
		String sLogFileName = determineLogFileName(supportBase);

		supportBase.trace("status = " + sMsg + BeanUtils.NEWLN + "log file = " + BeanUtils.getLogsDir() + sLogFileName);
		// Status lines go through writeJSDT_Status rather than writeJSDT_Msg.
		BeanUtils.writeJSDT_Status(sMsg, BeanUtils.getLogsDir() + sLogFileName);
		TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_141);
		return;
	}

    /**
     * Write a particular message to the default log file.
     * @param message  {@JSDT.In Message that is being logged}
     */
    public void log(
        /** {@JSDT.In Message that is being logged} */
        String message) {
        JoinPoint point = Factory.makeJP(ajc$tjp_142, this, this, message);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_142, point);
        // The message is stored on the shared theSupportBase and stays there after the write.
        theSupportBase.setMessage(message);
        log(theSupportBase);
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_142);
		return;
    }

    /**
     * Write a particular message to the specified log file.
     * @param message  {@JSDT.In Message that is being logged}
     * @param logFileName  {@JSDT.In Name of log file that the message needs to be written to}
     */
    public void log(
        /** {@JSDT.In Message that is being logged} */
        String message,
        /** {@JSDT.In Log file to write to} */
        String logFileName) {
    	JoinPoint point = Factory.makeJP(ajc$tjp_143, this, this, message, logFileName);
    	TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_143, point);
        // As with invokeCommandLogOutputToFileName, this name is not reset afterwards, so later
        // log(String) calls write to the same file.
        theSupportBase.setLogFileName(logFileName);
		log(message);
		TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_143);
    }

    /**
	 * This method writes each line of 'fileToAppend' to the log.
	 * @param supportBase  {@JSDT.In Instance of SupportBase class}
	 * @return  Returns true if successful
	 */
	public boolean logAppendFile(SupportBase supportBase) {
		JoinPoint point = Factory.makeJP(ajc$tjp_145, this, this, supportBase);
    	TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_145, point);
    	/** {@JSDT.ReturnValue} */
		boolean retval;
		/** {@JSDT.Local:In:LOCAL Name of the current log file} */
		String logFileName = determineLogFileName(supportBase);

		/** {@JSDT.Local:In:LOCAL Directory that the logs get written to} */
		String logsDir = BeanUtils.getLogsDir();

        /** {@JSDT.Local:In:LOCAL File that needs to be appended} */
		String fileToAppend = supportBase.getFileName();

		// The main resources are saved before the try block and restored at its end. An exception
		// thrown inside the block skips the restore.
		String originalMainResources = supportBase.getMainResources();

		try {
			// The begin and end markers bracket the appended content in the log file. Resource
			// strings come from theSupportBase, while the file name and log file come from the
			// supportBase argument.
			BeanUtils.writeJSDT_Msg(theSupportBase.getResourceString("LOG_FILE_APPEND_BEGIN", fileToAppend), logsDir + logFileName);
		    retval = BeanUtils.appendFile(fileToAppend, logsDir + logFileName);
			BeanUtils.writeJSDT_Msg(theSupportBase.getResourceString("LOG_FILE_APPEND_END", fileToAppend), logsDir + logFileName);
			supportBase.trace("File name = " + fileToAppend + BeanUtils.NEWLN + "logs directory = " + logsDir + logFileName + BeanUtils.NEWLN + theSupportBase.getResourceString("RETURN_VALUE") + retval);
            supportBase.setMainResources(originalMainResources);
		} catch(Exception e) {
            // This handler passes its own static part, ajc$tjp_144, to the exception advice. The
            // method's exit still uses ajc$tjp_145.
            TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(e, ajc$tjp_144);
			// The exception message goes to the default log through log(String), which overwrites
			// the message held on theSupportBase.
			log(theSupportBase.getResourceString("EXCEPTION", new String[]{e.getMessage()}));
			retval = false;
		}
		Boolean objBoolean = Conversions.booleanObject(retval);
		TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(objBoolean, ajc$tjp_145);
		return retval;
	}

    /**
	 * This method writes each line of 'fileToAppend' to the log.
	 * @param fileName  {@JSDT.In Name of file to append to log}
	 * @return  Returns 0 if successful, -1 if not successful
	 */
	public int logAppendFile(
        /** {@JSDT.In Name of file to append to log} */
        String fileName) {
		JoinPoint point = Factory.makeJP(ajc$tjp_146, this, this, fileName);
    	TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_146, point);
		/** {@JSDT.ReturnValue} */
		int iRC = -1;
		theSupportBase.setFileName(fileName);
		if(logAppendFile(theSupportBase)){
			iRC = 0;
		}
		int rcToReturn = iRC;
		TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.intObject(iRC), ajc$tjp_146);
		return rcToReturn;
	}

    /**
	 * This method writes each line of 'fileToAppend' to the log.
	 * @param fileNames  {@JSDT.In Array of names of files to append to log}
	 * @return Returns 0 if successful, -1 if not successful
	 */
	public int logAppendFile(
        /** {@JSDT.In Array of names of files to append to log} */
        String[] fileNames) {
		// the array is passed as a single argument, not spread into the join point arguments
		JoinPoint point = Factory.makeJP(ajc$tjp_147, this, this, (Object) fileNames);
    	TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_147, point);
		/** {@JSDT.ReturnValue} */
		int iRC = 0;
		/** {@JSDT.Local:In:LOCAL Returned value from logAppendFile method} */
		int appendRC;

		if(fileNames != null && fileNames.length != 0){
			// Every file is tried even after one fails. A single failure makes the overall result
			// -1, for example {"a", "missing", "b"} gives -1 with a and b still appended.
			for(int i = 0; i < fileNames.length; i++){
				appendRC = logAppendFile(fileNames[i]);
				if(appendRC == -1){
					iRC = -1;
				}
			}
		} else {
			// A null or empty array counts as failure, not as a no-op success.
			iRC = -1;
		}
		int rcToReturn = iRC;
		TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.intObject(iRC), ajc$tjp_147);
		return rcToReturn;
	}
}
