package com.ibm.jsdt.support;
import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.CommonConstants;
import com.ibm.jsdt.common.JSDTMessageLogger;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Method;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Helpers that rewrite files by search and replace and post messages to the deployer UI through
 * serialized files.
 */
public class SupportHelper {
	private static final String className;
	private static final Logger logger;
	
	protected SupportBase theSupportBase;
	
	private static int messageFileNameId = 0;
	
	/**
	 * Replaces every occurrence of the find text in the file and returns how many were replaced,
	 * or -1 on any exception.
	 */
	public int fileSearchAndReplace(SupportBase s) {
		String filename = s.getFileName();
		String find = s.getFind();
		String replace = s.getReplace();
		boolean ignoreCase = s.getIgnoreCase();
		boolean createBackup = s.getBackupFindAndReplace();

		int recordAndReturnCode = 0;
		int deleteLen;
		int pos = 0;
		int index = 0; 
		try {
			File targetFile = new File(filename); 
			String fileContents = BeanUtils.ReadFile(targetFile.toString());
			// Matches are found in this copy, but text is copied from fileContents at the same
			// positions, so both strings must keep the same length.
			String adjustedContents = ( ignoreCase ) ? fileContents.toLowerCase() : fileContents;
			find = ( ignoreCase ) ? find.toLowerCase() : find; 
			StringBuffer updatedFileContents = new StringBuffer();
			// The backup is a temp file in the target's own directory, written before the target
			// is rewritten.
			if (createBackup)
				BeanUtils.WriteFile(File.createTempFile(targetFile.getName(),
                                                        null,
                                                        targetFile.getAbsoluteFile().getParentFile()).toString(),                                                                        
                                                        fileContents, false);
			deleteLen = find.length(); 
			while (index != -1) { 
				index = adjustedContents.indexOf(find, pos);
				if (index != -1) { 
					recordAndReturnCode++; 
					// Copies the unchanged text before the match, then the replacement in place of
					// the match.
					updatedFileContents.append(fileContents.substring(pos, index) + replace);
					// Resuming after the match means overlapping occurrences are not counted
					// twice.
					pos = index+deleteLen; // reset position marker 
				}
			}
			// Appends the tail after the last match, or the whole file when nothing matched.
			updatedFileContents.append(fileContents.substring(pos));
			BeanUtils.WriteFile(targetFile.toString(), updatedFileContents.toString(), false);
		} catch (Exception e) {
			JSDTMessageLogger.logMessage( "", e);
			recordAndReturnCode = -1;
		}
        s.trace("filename = " + s.getFileName() + BeanUtils.NEWLN +
                "find = " + s.getFind() + BeanUtils.NEWLN +
                "replace = " + s.getReplace() + BeanUtils.NEWLN +
                "ignore case = " + s.getIgnoreCase() + BeanUtils.NEWLN+ BeanUtils.NEWLN +             
                "create backup = " + s.getBackupFindAndReplace() + BeanUtils.NEWLN +
                theSupportBase.getResourceString("RETURN_VALUE") + recordAndReturnCode);
		return recordAndReturnCode;		
	}	
	
	/**
	 * Replaces whole lines equal to the find text and returns how many were replaced, or -1 on
	 * failure; on failure the backup, if any, is restored.
	 */
	public int fileSearchAndReplaceLine(SupportBase s) {
		String filename = s.getFileName();
		String find = s.getFind();
		String replace = s.getReplace();
		boolean ignoreCase = s.getIgnoreCase();
		boolean ignoreWhitespace = s.getIgnoreWhitespace();
		boolean createBackup = s.getBackupFindAndReplace();
        File backupFile = null;
        BufferedWriter out = null;
		boolean overwritten = false;

        int recordAndReturnCode = 0;
        try {
			File targetFile = new File(filename);
            // A missing find or replace text, or a missing file, counts as failure and returns -1.
            if (find == null || replace == null || !targetFile.exists())
            	throw new Exception();

            // Remove any white space from the find line if ignore white space  
            // was requested.
            if (ignoreWhitespace)
                for (int i=0; i < find.length(); ++i)
                	if (Character.isWhitespace(find.charAt(i))) {
            			find = (i > 0 ? find.substring(0, i) : "") +
            			       (i < find.length() ? find.substring(i+1, find.length()) : "");
            			// Steps back so the character that shifted into position i is also
            			// checked, for example "a  b" becomes "ab".
            			--i;
                	}
            
			// Get all the lines in the file and parse them out
			StringTokenizer in = new StringTokenizer(BeanUtils.ReadFile(targetFile.getAbsolutePath()), "\n\r\f");
            
			// Backup the file by making a copy of it if requested
            if (createBackup) {
            	// createTempFile creates the file, so it is deleted first and copyFile then writes
            	// the copy under that unique name.
            	backupFile = File.createTempFile(targetFile.getName(),
                                                     null,
                                                     targetFile.getAbsoluteFile().getParentFile());
            	if (!backupFile.delete() || !BeanUtils.copyFile(targetFile.getAbsolutePath(),
            			                                 targetFile.getAbsoluteFile().getParent(),
            						             backupFile.getName())) 
                  throw new Exception();
            }
            // Set only once the backup exists and just before the target is truncated, so the
            // catch restores the backup only when the original may already be lost.
            overwritten = true;
            
			// Open the file to write
			out = new BufferedWriter(new FileWriter(filename));
			String inLine = null;

			// Write out every line, replacing the lines that match the find line
			while (in.hasMoreTokens()) {
				inLine = in.nextToken();
				String inLineMatch = inLine;

                // Remove any white space from the line if ignore white space  
                // was requested.
                if (ignoreWhitespace)
                    for (int i=0; i < inLineMatch.length(); ++i)
                    	if (Character.isWhitespace(inLineMatch.charAt(i))) {
                    		inLineMatch = (i > 0 ? inLineMatch.substring(0, i) : "") +
                    		       (i < inLineMatch.length() ? inLineMatch.substring(i+1, inLineMatch.length()) : "");
                    		--i;
                    	}
                
				// With ignoreWhitespace, both sides have had all their whitespace removed, so "a
				// b" matches "ab".
				if ((ignoreCase && find.equalsIgnoreCase(inLineMatch)) || find.equals(inLineMatch)) {
					// Found the line
					out.write(replace);
					++recordAndReturnCode;
				} else
					out.write(inLine);
				// Lines were split on \n, \r and \f, so blank lines are dropped and every kept
				// line ends with the platform line separator.
				out.newLine();
			}
			out.close();
		} catch (Exception e) {
			recordAndReturnCode = -1;
			if (out != null)
				try { out.close();} catch (Exception ex) {}
			// The original is deleted first because renameTo generally fails when the destination
			// exists.
			final File original = new File(filename);
			if (backupFile != null && backupFile.exists() &&
				overwritten && original.delete())
				// Replace the original file with the backup one
				backupFile.renameTo(original);			
		} 
        s.trace("filename = " + s.getFileName() + BeanUtils.NEWLN +
                "find = " + s.getFind() + BeanUtils.NEWLN +
                "replace = " + s.getReplace() + BeanUtils.NEWLN +
                "ignore case = " + s.getIgnoreCase() + BeanUtils.NEWLN+ 
                "ignore whitespace = " + s.getIgnoreWhitespace() + BeanUtils.NEWLN +
                "create backup = " + s.getBackupFindAndReplace() + BeanUtils.NEWLN +
                theSupportBase.getResourceString("RETURN_VALUE") + recordAndReturnCode);
		return recordAndReturnCode;
	}	

	/**
	 * Runs the line search and replace method.
	 *
	 * <p>
	 * Returns the number of lines that were replaced. If an error occurs, -1, is returned.
	 *
	 * @param s
 	 *
	 * @return int
	 */
	public int findAndReplace(SupportBase s) {
		int recordAndReturnCode;
		recordAndReturnCode = fileSearchAndReplaceLine(s);
		return recordAndReturnCode;
	}
	

	/**
	 * This helper method posts a message to the deployer's UI.
	 * @param message
	 * @param messageType 0 - Success, 1 - Information, 2 - Warning, 3 - Error
	 * @param showOnMainUI
	 * @param isCompletionMessage
	 */
	private void postMessageToDeployerUI(String message, int messageType, boolean showOnMainUI, boolean isCompletionMessage) {
		// Name is the timestamp without spaces, colons and dashes, plus a counter, so messages
		// posted within the same timestamp still get distinct names.
		String fileName = BeanUtils.getIsoTimeStamp();
		fileName = BeanUtils.replaceSubStr(fileName," ","");
		fileName = BeanUtils.replaceSubStr(fileName,":","");
		fileName = BeanUtils.replaceSubStr(fileName,"-","");
		fileName += getNextMessageFileNameId() + ".ser";
		
		try {
			// The message object is built by reflection, and any failure here is only logged at
			// FINE, so the caller is never told.
			Class smoClass = Class.forName("com.ibm.jsdt.common.SupportMessageObject");
			Object smoInstance = smoClass.newInstance();
			Method method = null;
			method = smoClass.getMethod("setMessage", String.class);
			method.invoke(smoInstance, new String[] {message});
			method = smoClass.getMethod("setMessageType", Integer.class);
			method.invoke(smoInstance, new Integer[] {new Integer(messageType)});
			method = smoClass.getMethod("setApplicationId", String.class);
			method.invoke(smoInstance, new String[] {BeanUtils.getProductInstallingId()});
			method = smoClass.getMethod("setShowOnMainPanel", Boolean.class);
			method.invoke(smoInstance, new Boolean[] {new Boolean(showOnMainUI)});
			method = smoClass.getMethod("setIsUserCompletionMessage", Boolean.class);
			method.invoke(smoInstance, new Boolean[] {new Boolean(isCompletionMessage)});
			method = smoClass.getMethod("serialize", String.class);
			final String serFilePath = BeanUtils.getLogsDir() + fileName;
			method.invoke(smoInstance, new String[] {serFilePath});
			// The empty line makes the file name marker start on its own output line.
			System.out.println();
			System.out.flush();
			System.out.println(CommonConstants.START_MESSAGE_FILE_NAME + fileName + CommonConstants.END_MESSAGE_FILE_NAME);
			System.out.flush();
			
			// Wait up to about five seconds until the post file for this message can be
			// deleted, so that sending more messages to the deployer will not result in
			// the current message being overwritten.
			long startTime = System.currentTimeMillis();
			// Retries every 200 ms for about five seconds to delete the .post file; after that the
			// method returns whether or not the delete succeeded.
			File postFile = new File(BeanUtils.replaceSubStr(serFilePath, ".ser", ".post"));
			while (!postFile.delete())
				if ((System.currentTimeMillis() - startTime) < 5001)
					try {Thread.sleep(200);} catch(Exception e) {}
				else
					break;
		} catch(Exception e) {
			if (logger.isLoggable(Level.FINE))
				logger.logp(Level.FINE, className, "void postMessageToDeployerUI(String, int, boolean, boolean)", "", e);
		}		
	}
	
	/**
	 * Posts a success message to the deployer's progress UI.
	 * @param s
	 */
	public void postSuccessMessageToDeployerUI(SupportBase s) {
		 s.trace("Message=" + s.getMessage() + BeanUtils.NEWLN + "postMessageToDeployerUI=" + false);
		 postMessageToDeployerUI(s.getMessage(), 0, false, false);
	}
	
	/**
	 * Posts a success message to the deployer's main UI.
	 * @param s
	 */
	public void postSuccessMessageToDeployerMainUI(SupportBase s) {
		 s.trace("Message=" + s.getMessage() + BeanUtils.NEWLN + "postMessageToDeployerUI=" + true);
		 postMessageToDeployerUI(s.getMessage(), 0, true, false);
	}
	
	/**
	 * Posts a information message to the deployer's progress UI.
	 * @param s
	 */
	public void postInformationMessageToDeployerUI(SupportBase s) {
		 s.trace("Message=" + s.getMessage() + BeanUtils.NEWLN + "postMessageToDeployerUI=" + false);
		 postMessageToDeployerUI(s.getMessage(), 1, false, false);
	}
	
	/**
	 * Posts a information message to the deployer's main UI.
	 * @param s
	 */
	public void postInformationMessageToDeployerMainUI(SupportBase s) {
		 s.trace("Message=" + s.getMessage() + BeanUtils.NEWLN + "postMessageToDeployerUI=" + true);
		 postMessageToDeployerUI(s.getMessage(), 1, true, false);
	}
	
	/**
	 * Posts a warning message to the deployer's progress UI.
	 * @param s
	 */
	public void postWarningMessageToDeployerUI(SupportBase s) {
		 s.trace("Message=" + s.getMessage() + BeanUtils.NEWLN + "postMessageToDeployerUI=" + false);
		 postMessageToDeployerUI(s.getMessage(), 2, false, false);
	}
	
	/**
	 * Posts a warning message to the deployer's main UI.
	 * @param s
	 */
	public void postWarningMessageToDeployerMainUI(SupportBase s) {
		 s.trace("Message=" + s.getMessage() + BeanUtils.NEWLN + "postMessageToDeployerUI=" + true);
		 postMessageToDeployerUI(s.getMessage(), 2, true, false);
	}
	
	/**
	 * Posts a error message to the deployer's progress UI.
	 * @param s
	 */
	public void postErrorMessageToDeployerUI(SupportBase s) {
		 s.trace("Message=" + s.getMessage() + BeanUtils.NEWLN + "postMessageToDeployerUI=" + false);
		 postMessageToDeployerUI(s.getMessage(), 3, false, false);
	}

    /**
     * Posts an error message to the deployer's main UI.
     * 
     * @param s
     */
    public void postErrorMessageToDeployerMainUI(SupportBase s) {
        s.trace("Message=" + s.getMessage() + BeanUtils.NEWLN + "postMessageToDeployerUI=" + true);
        postMessageToDeployerUI(s.getMessage(), 3, true, false);
    }

    /**
     * Posts a completion message to the deployer's progress UI.
     * @param s
     */
    public void postCompletionMessageToDeployerUI(SupportBase s) {
        s.trace("Message=" + s.getMessage() + BeanUtils.NEWLN + "postMessageToDeployerUI=" + true);
        postMessageToDeployerUI(s.getMessage(), 0, false, true);
    }

    /**
     * Returns the next serialization file name ID for passing messages back to deployer.
     * @return int
     */
    private int getNextMessageFileNameId() {
        // Static, so the counter is shared by all instances and is never reset.
        return messageFileNameId++;
    }
    
}
