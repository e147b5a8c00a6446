package com.ibm.jsdt.support.deploymenthelper;
import com.ibm.jsdt.common.Base;
import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.common.StreamConsumer;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.ServerSocket;
import java.util.Locale;

/**
 * The DeploymentHelper provides static helper functions used during deployment.
 *
 * It is worth noting that the File related tasks are very dependent on the current working folder.
 * This is because it roots the 'relative' path appropriately.
 */
public class DeploymentHelper extends Base {
	
	/**
	 * This method writes data to a file 
	 * 
	 * @param filePathName
	 * @param message
	 * @param append
	 * @return OperationStatus<br>
	 * 	-1  = All IO errors listed.
	 */
	public static OperationStatus writeFile(String filePathName, String message, boolean append) {
		OperationStatus status = new OperationStatus();
		try {
			BeanUtils.WriteFile(filePathName, message, append);
		} catch (IOException e) {
			// Only IOException is mapped to severity -1; other outcomes leave the status as
			// constructed.
			status.setSeverity(-1);
			status.setException(e);
		}
		return status;
	}
	
	/**
	 * This method returns the value from BeanUtils.getUnpackedDir()
	 * 
	 * @return -> a string that represents the location the package was unpacked to.
	 */
	public static String getUnpackedDir() {	
		return BeanUtils.getUnpackedDir();
	}
	
	/**
	 * Determines if a port is available or not
	 * 
	 * @param portNumber - the port for which to check the availability.
	 * @return true if the port is not in use and is available for use; false if it is in use.
	 */
	public static boolean isPortOpen(int portNumber) {
        boolean results = true;
        try {
            // The socket is closed at once, so the answer holds only at the moment of the call.
            // Any exception, including one for a port outside 0 to 65535, yields false, and port 0
            // always binds to some free port, giving true.
            new ServerSocket(portNumber).close();
        } catch (Exception e) {
            // the port could not be bound, so it is treated as not available
            results = false;
        }
        return results;
    }
	
	/**
	 * Returns the free space available on a targetPath in kilobytes.
	 * @param targetPath - a path to a folder location on a filesystem
	 * @return the free space available in kilobytes.
	 */
	public static long checkFreeSpaceAvailable(String targetPath) {
		return BeanUtils.getTargetFreeSpaceAvailable(targetPath);
	}
	
	/**
	 * Validates a targetPath as a target directory.
	 * @param targetPath Path to test as a directory
	 * @return a non-negative integer on success, a negative integer on failure.
	 */
	public static long checkTargetDirectory(String targetPath) {
		return BeanUtils.validateDirectory(targetPath);
	}
	
	/**
	 * Calculates the size available at targetDir and checks that
     * it is greater than the size requested.
     * @param targetDir The directory name
     * @param sizeKBRequired The size requested in KB
     * @return boolean true is available space is enough otherwise false.
	 */
	public static boolean isEnoughTargetDirSpaceAvailable(String targetDir, int sizeKBRequired) {
		boolean retVal = false;
		long sizeAvailable = BeanUtils.validateDirectory(targetDir);
		// The comparison is strict, so exactly the required size counts as not enough, and a
		// negative failure result from validateDirectory gives false for any non-negative
		// requirement.
		if (sizeAvailable > sizeKBRequired) {
			retVal= true;
		}
		return retVal;
	}
	
	/**
	 * Waits for a file, delegating to BeanUtils.waitForFile.
     * 	
	 * @param toChkWTimeInSec time-out in seconds
	 * @param toChkWAtTime interval between checks in seconds
	 * @param toChkWStringFile the file to wait for
	 * @param toChkWStringArray strings indicating success
	 * @param unWantedStrings strings indicating failure
	 * @return boolean true is the file come into existence false otherwise.
	 */
	public static boolean waitForFile(int toChkWTimeInSec, int toChkWAtTime, String toChkWStringFile, String[] toChkWStringArray, String[] unWantedStrings) {
		return BeanUtils.waitForFile(toChkWTimeInSec, toChkWAtTime, toChkWStringFile, toChkWStringArray, unWantedStrings);
	}
	

	/**
	 * This method allows the execution of commands from folder cmdLaunchDir
     * with information as to whether the command is interactive
     * and whether to wait for output
	 * 
	 * @param cmdLaunchDir -> the directory name from which to launch the command cmd
	 * @param commandEnvironmentArray -> the envp variable(environment array in KEY=VALUE format).
	 * @param isLocalInteractive -> indicate if the command is run interactively, without consuming its output
	 * @param waitForOutput -> indicat if to wait for output
	 * @param commandToLog -> If this is set this string will be logged, otherwise
            "commandArray" is logged as is.
	 * @param command -> command to be executed.
	 * @return Returns a ProgramOutput operation.
	 */
	public static ProgramOutput executeCommand(String cmdLaunchDir, String[] commandEnvironmentArray,boolean isLocalInteractive, boolean waitForOutput, String commandToLog, String command) {
		Process proc = null;
		// Stays -99 when the command cannot be launched, so callers can tell a launch failure from
		// a real exit code.
		int rc = -99;
		ProgramOutput po = new ProgramOutput();
		File launchDir = null;
		String[] commandArray = null;
		
		if (cmdLaunchDir != null) {
		    launchDir = new File(cmdLaunchDir);
		}//end if
		
		// On OS/400 no shell wrapper is built, so the command string is passed to exec directly
		// and split on whitespace rather than by a shell.
		if (BeanUtils.isWindows()) {
		    commandArray = new String[] {"cmd", "/C", command};
		} else if (!BeanUtils.isOS400()) {
		    commandArray = new String[] {"/bin/sh", "-c", command};
		}//end else if
		try {
		   if(commandToLog == null) {
		       if (commandArray != null) {
		           commandToLog = BeanUtils.getStringFromArray(commandArray);
		       } else {
		           commandToLog = command;
		       }//end else
		   }//end if
		   log(getResourceString("com.ibm.jsdt.support.CBN_SupportMessagesNls", "COMMAND_INVOKED", commandToLog ));
		   if(commandArray!=null){
			   proc = Runtime.getRuntime().exec(commandArray,commandEnvironmentArray,launchDir);
			   po.setCommandLine(BeanUtils.getStringFromArray(commandArray));
		   }else{
			   proc = Runtime.getRuntime().exec(command,commandEnvironmentArray,launchDir);
			   po.setCommandLine(command);
		   }
			// In interactive mode the streams are left unconsumed and the process is not waited
			// for, so the return code is reported as 0 however the command ends.
			if(!isLocalInteractive){
				StreamConsumer errStream = new StreamConsumer(
						proc.getErrorStream());

				StreamConsumer outStream = new StreamConsumer(
						proc.getInputStream());

				errStream.start();
				outStream.start();

				// Waits for the process to exit first; the consumer threads are joined only when
				// waitForOutput is set, so without it the captured output may be incomplete.
				rc = proc.waitFor();
				if (waitForOutput) {
					outStream.join();
					errStream.join();
				}
				po.setStdErr(errStream.getOutput());
				po.setStdOut(outStream.getOutput());
			    log(getResourceString("com.ibm.jsdt.support.CBN_SupportMessagesNls", "COMMAND_OUTPUT", outStream.getOutput() ));
			}else{
				rc = 0;
			}
			if(BeanUtils.isUnix()||BeanUtils.isOS400()) {
				rc = translateReturnCode(rc);
			}
		} catch (final Exception e) {
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			po.setException(e);
			po.setStdErr(sw.toString());
			if(BeanUtils.isOS400()){
			    log(getResourceString("com.ibm.jsdt.support.CBN_SupportMessagesNls", "EXCEPTION", e.getMessage() ));
			}//end if
		}//end catch
		
		po.setReturnCode(rc);
		log(getResourceString("com.ibm.jsdt.support.CBN_SupportMessagesNls", "COMMAND_RETURN_CODE", Integer.toString(rc) ));
		
		return po;
	}// end executeCommand
	
	/**
	 * Internal method to translate return codes from unix style to java. On Unix and OS/400,
	 * values above 127 are turned negative by subtracting 256.
	 * @param returnCode the raw return code
	 * @return the translated return code
	 */
	private static int translateReturnCode(int returnCode){
		int rc = returnCode;
		// Folds an unsigned 8-bit exit status into a signed value, e.g. 255 becomes -1 and 130
		// becomes -126, while 127 is kept.
		if((rc>127)&&(BeanUtils.isUnix()||BeanUtils.isOS400())){
			rc = rc-256;
		}
		return rc;
	}
	
	/**
	 * Returns the value from native environment from the queried environment variable.
	 * @param variableName -> Environment variable name.
	 * @return native environment value for the queried environment variable.
	 */
	public static String getSystemEnvVar(String variableName) {
		return BeanUtils.getSystemEnvVar(variableName);
	}// end getSystemEnvVar
	
	/**
	 * Returns current locale information as Locale class.
	 */
	public static Locale getGroupLocale() {
		return BeanUtils.getGroupLocale();
	}// end getGroupLocale
	
	/**
	 * Returns a string with all copies of oldSubStr replaced by newSubStr in targetString.
	 * @param targetString String in which we substitute
     * @param oldSubStr Element to substitute
     * @param newSubStr Substitution value
	 * @return String with new substitutions
	 */
	public static String replaceSubstring(String targetString, String oldSubStr, String newSubStr) {
		return BeanUtils.replaceSubStr(targetString, oldSubStr, newSubStr);
	}//end replaceSubstring
	
	/**
	 * Retuns the product installing ID.
	 * @return the product installing ID.
	 */
	public static String getProductInstallingId() {
		return BeanUtils.getProductInstallingId();
	}//end getProductInstallingId
	
	/**
	 * Retuns the current machine host name.
	 * @return the current machine host name.
	 */
	public static String getHostName() {
		return BeanUtils.getHostName();
	}//end getHostName
	
	/**
	 * Returns the current machine host domain.
	 * @return the current machine host domain.
	 */
	public static String getDomain() {
		return BeanUtils.getDomain();
	}//end getDomain
	
	/**
	 * <p>This method searches for substring strings in file specified by
     * filePathName and replaces them by the string replaceString.<p> 
	 * @param filePathName name of the file in which to search
     * @param findString -> substring to be searched for in file
     * @param replaceString -> substring to be replaced
     * @param ignoreCase -> switch to specify if search is case insensitive 
     * @param createBackup -> switch to specify whether to create a backup file of
     * the original file
	 * @return the number of replacements made, or -1 on error or if findString is null
	 */
	public static int fileSearchAndReplace(String filePathName, String findString, String replaceString, boolean ignoreCase, boolean createBackup) {
		if (findString == null) {
			return -1;
		}
		int retVal = 0;
		try{
		    File targetFile = new File(filePathName);
		    String fileContents = BeanUtils.ReadFile(filePathName);
		    String fileContentsCopy;
		    String findStringCopy;
		    if (ignoreCase){
		        fileContentsCopy = fileContents.toLowerCase();
		        findStringCopy = findString.toLowerCase();
		    } else {
		        fileContentsCopy = fileContents;
		        findStringCopy = findString;
		    }
		    StringBuffer updatedFileContents = new StringBuffer();
		    int pos = 0;

	        if (createBackup) {
	            // The backup gets a name starting with the target's file name and ending in
	            // ".tmp", in the same folder, and is written before the target is changed. A
	            // target name shorter than three characters makes createTempFile throw, so the
	            // method returns -1 and nothing is written.
	            String backupFilePathName = File.createTempFile(targetFile.getName(), null, targetFile.getAbsoluteFile().getParentFile()).toString();
	            BeanUtils.WriteFile(backupFilePathName, fileContents, false);
	        }

	        int delLen = findStringCopy.length();
	        int index = 0;
	        // an empty search string matches nothing
	        while (index != -1 && delLen > 0) {
	            // Matching runs on the lowered copy when ignoreCase is set, but text is copied
	            // from the original contents, so unmatched parts keep their case.
	            index = fileContentsCopy.indexOf(findStringCopy, pos);
	            if (index != -1) {
	                retVal++;
	                updatedFileContents.append(fileContents.substring(pos, index) + replaceString);
	                // Resumes after the whole match, so matches never overlap: "aaa" with "aa"
	                // gives one replacement.
	                pos = index + delLen;
	            }//end if
	        }//end while

	        // With an empty search string the loop does not run and the file is rewritten with its
	        // contents unchanged, returning 0.
	        updatedFileContents.append(fileContents.substring(pos));

	        BeanUtils.WriteFile(targetFile.toString(), updatedFileContents.toString(), false);
	    } catch (Exception e) {
	        JSDTMessageLogger.logMessage("", e);
	        // A failure after the backup was written leaves that backup in place.
	        retVal = -1;
	    }
    
		return retVal;
	}//end fileSearchAndReplace
}
