package com.ibm.jsdt.support;

import com.ibm.jsdt.common.BeanUtils;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;

/**** 
 * This class holds the behaviour of the helpers which call the SupportBase methods.
 */
public class SupportHelper {
	
	// shared support object used by the helper methods
	protected SupportBase theSupportBase = null;
	
	// Set the name of the log file and append the given file to it
	public int logAppendFile(String theFile, String logFileName)
	{
		// The log name is set first so the append below writes to that log.
		theSupportBase.setLogFileName (logFileName);
		return logAppendFile (theFile);
	}

	// Set the name of the log file and append each file name listed in the array
	public int logAppendFile(String[] theFile, String logFileName)
	{
		theSupportBase.setLogFileName (logFileName);
		return logAppendFile (theFile);
	}

	
	/**
	 * Takes in a string and strips off any characters that are neither digits nor '.'
	 */
	public String removeAlphaCharsFromString(String inputString) {
		String outPut = null;
		
		if (inputString != null) {
			
			StringBuffer buf = new StringBuffer(inputString.length());
			for (int i = 0; i < inputString.length(); i++) {
				char ch = inputString.charAt(i);
				
				// Character.isDigit also accepts non-ASCII digits. For "v1.2.3-b4" the result is
				// "1.2.34"; null input returns null.
				if (Character.isDigit(ch) || ch == '.') buf.append(ch);
				
			}
			
			outPut = buf.toString();

		}
		
		return outPut;
	}

	
	/**
	 * Returns the system temporary directory.
	 */
	public String getTempDir() {
		String tempDir = null;
		
		// The value may or may not end in a separator, depending on the platform.
		tempDir = System.getProperty("java.io.tmpdir");
		return tempDir;
	}
	
	/**
	 * This method allows files to be searched for a string.
	 * The grep file name, the string to search for and the index into the file text
	 * from which searching is to begin are taken from the given SupportBase.
	 * The search string is tried in several encodings.
	 */
	public boolean fileGrep(SupportBase supportBase)
	{
		String values = null;
		try {
			values = BeanUtils.ReadFile(supportBase.getGrepFileName());
			// An encoding that cannot encode the string or fails to decode only skips that
			// attempt. A file that cannot be read makes the whole search return false.
			String[] encodings = {"US-ASCII","UTF-8", "UTF-16LE", "UTF-16BE", "UTF-16","ISO-8859-1","UTF-32"};
			for (int i=0; i < encodings.length; i++) {
				try {
					// Each encoding turns the search string into bytes, which are decoded back
					// with the platform default charset. Each attempt therefore searches for a
					// different character sequence, so text stored in another encoding can still
					// match. The search stops at the first hit.
					if (values.indexOf(new String(supportBase.getGrepString().getBytes(encodings[i])), supportBase.getFileTextStartIndex()) != -1)  {
						supportBase.trace("Grep file = " + supportBase.getGrepFileName() + BeanUtils.NEWLN + 
								 "Grep string = " + supportBase.getGrepString() + BeanUtils.NEWLN +
								 theSupportBase.getResourceString("RETURN_VALUE") + true);
						return true;
					}
				} catch (Exception e) {
					// try the next encoding
				}
			}
		} catch (Exception e) {
			// the file could not be read, so there is no match
		}
		supportBase.trace("Grep file = " + supportBase.getGrepFileName() + BeanUtils.NEWLN + 
				 "Grep string = " + supportBase.getGrepString() + BeanUtils.NEWLN +
				 theSupportBase.getResourceString("RETURN_VALUE") + false);
		return false;
	}
	
	/**
	 * With this version of fileGrep, we specify the file, the index into the file
	 * from which to start the grep and the string to grep.
	 */
	public boolean fileGrep(String theFile, long startIndex, String stringToGrep)
	{   
        boolean returnVal = false; 
        
        theSupportBase.setFileName(theFile);

        if ( !fileExists (theSupportBase ))
		{
            log(theSupportBase.getResourceString("FILE_NOT_FOUND", new String[]{theFile}));
		}
		else
		{
			// If nothing follows the start index, there is nothing to grep.
			File theFileObj = new File (theFile);
			long fileLen = theFileObj.length();

            // When the start index equals the file length, nothing follows it and the result stays
            // false without a search.
            if (fileLen != startIndex )
            {
                // Setup the support base object
    			theSupportBase.setGrepFileName (theFile);
    		    theSupportBase.setGrepString (stringToGrep);
    			// The start index is narrowed to int before it is stored.
    			theSupportBase.setFileTextStartIndex ((new Long(startIndex)).intValue());
    
    	        // See if the user specified string exists in the user specified file
            	if ( fileGrep (theSupportBase ))
            		returnVal = true;
            }
		}

		return returnVal;
	}
	
	/**
	 * The length of the referenced file is returned.
	 */
	public long fileLength(String theFile) {
        long fileSize = 0;
        
        File userFile = new File(theFile);
		if (userFile.exists()) {
            fileSize = userFile.length();
		} else {
            // A missing file yields 0, the same as an empty file, and the missing file is logged.
            log(theSupportBase.getResourceString("FILE_NOT_FOUND", new String[] {theFile}));
		}
		return fileSize;
	}
	
	/****
	 * A list of files in the given directory, filtered by the given expression, is returned.
	 * In case the directory is not found we return a null
	 */
	public String[] directoryGrep(String theDirectory,String fileType) {
	    
	    String filesInDirectory[] = null;
	    
		File fileDir = new File(theDirectory);
		theSupportBase.setFileName(theDirectory);
		
		if (fileExists(theSupportBase)) {
		    // File.list also returns null when the path is not a directory or cannot be read.
		    filesInDirectory = fileDir.list(new FileFilter(fileType));
		} else {
		    log(theSupportBase.getResourceString("DIRECTORY_NOT_FOUND", new String[] {theDirectory}));
		}
	   
		return filesInDirectory;
	}
	
	/**
	 * Searches through a array of messages to see if one of them is contained in
	 * the search string.
	 */
	public boolean arraySearch(String[] msgArray, String searchString) {
	
	    // A null or empty array, or a null search string, gives false. An empty element matches
	    // any search string.
	    if (msgArray != null && msgArray.length != 0 && searchString != null) {
	        for (int i = 0; i < msgArray.length; ++i) {
	            if (searchString.indexOf(msgArray[i]) >= 0)
				    return true;
	        }
	    }
	    
	    return false;
	}

	/****
	 * Utility method to compare directory names.
	 * 
	 * This method deals with "long/short" name issues on Windows systems.  Some of
	 * the directory names supplied could be a long name while others could be a
	 * short name.  That will cause these names not to match, so short names are
	 * compared as well.
	 * 
	 * Example values for a short name are "C:\\Progra~1" and for the long name
	 * "C:\\Program Files".
	 * 
	 * @param location1 Name of a directory.
	 * @param location2 Other name of a directory.
	 * 
	 * @return True if the directory names are the same (even when one is a short name
	 *     and one is a long name). False otherwise.
	 */
	public boolean isSameDirectoryName(String location1, String location2) {
	    
	    boolean isSame = false;
	    StringBuffer traceBuffer = new StringBuffer();
	    
	    if (location1 != null && location2 != null) {
	        
	        // A trailing slash is added and separators become '/', so "C:\\dir" and "C:\\dir\\"
	        // compare equal.
	        location1 = BeanUtils.ensureTrailingSlash(location1).replace(File.separatorChar, '/');
	        location2 = BeanUtils.ensureTrailingSlash(location2).replace(File.separatorChar, '/');
	        
	        if (BeanUtils.isWindows()) {
                // Windows names are compared ignoring case. The short-name comparison is used only
                // when both short paths are found.
                if (location1.equalsIgnoreCase(location2)) {
                    // The simple case...they are the same so therefore they are the same.
                    isSame = true;
                } else if (BeanUtils.getShortNamePath(location1) != null && BeanUtils.getShortNamePath(location2) != null)
            	    if (BeanUtils.getShortNamePath(location1).equalsIgnoreCase(BeanUtils.getShortNamePath(location2)))
                        isSame = true;
	        } else {
                // On other systems the match is exact and case-sensitive.
                if (location1.equals(location2)) {
                    isSame = true;
	            } 
	        }
	        	
	        theSupportBase.trace(traceBuffer.toString());
	    }
	    
	    return isSame;
	}

	/****
	 * Builds a command file from sources.
	 *  
	 * @param propFileName the source of the property definitions.
	 * @param command the command to execute from the newly built command file (including all the parms).
	 * @param newFileName where should we build the command.
	 * 
	 * @return the name of the command file.
	 */

	public String buildCommand(String propFileName, String command, String newFileName){

		String rc = newFileName;
		
		FileOutputStream fop = null;
		FileInputStream fip = null;
	 
		Properties props = new Properties();
		  
		// Load the properties file
		try    
		{
			fop = new FileOutputStream (newFileName, false);
			fip = new FileInputStream (propFileName);   
			props.load(fip);
		} catch (Exception e)  
		{
			log(theSupportBase.getResourceString("EXCEPTION", new String[] {e.getMessage()}));
			rc = null;
		} 
		
		String unPackedDir = getUnpackedDir(theSupportBase); 
		
		// Make sure the unpacked dir doesn't contain a trailing slash
		String newUnpackedDir = unPackedDir.replace('\\', '/');
		// Backslashes become '/' and one trailing slash is removed, so scripts can append "/name"
		// to IRU_unPackedDir.
		if (newUnpackedDir.endsWith("/"))
			newUnpackedDir = newUnpackedDir.substring(0, newUnpackedDir.length() - 1); 
		
		PrintWriter pw = new PrintWriter(fop);

		if (isWindows())
		{
			pw.println("%echo off");
				
			pw.println("set IRU_unPackedDir="+newUnpackedDir);
			pw.println("set IRU_responseFile="+theSupportBase.getResponseFileName());
		}

		if (isLinux())
		{
			pw.println("#!/bin/bash");
			pw.println("IRU_unPackedDir="+newUnpackedDir);
			pw.println("IRU_responseFile="+theSupportBase.getResponseFileName());
		}

		// Properties hands back its keys in hash order, not file order, so a line must not depend
		// on a variable set by an earlier line.
		Enumeration theList = props.propertyNames();
		while(theList.hasMoreElements())
		{
			try
			{
				String key = (String)theList.nextElement();
				String val = props.getProperty(key);
				// A null value is written as an empty assignment rather than skipped.
				if (val == null) val = "";
					
				if (isWindows())
					pw.println("set "+key+"="+val);

				if (isLinux())
					pw.println(key+"="+val);
			} catch (Exception e)  
			{
				log(theSupportBase.getResourceString("EXCEPTION", new String[] {e.getMessage()}));
				rc = null;
			} 
		}

		if (isWindows())
			pw.println("call "+command);
		
		// The command is sourced with '.', so it runs in the same shell and sees the variables set
		// above. On Windows, "call" serves the same purpose.
		if (isLinux())
			pw.println(". "+command);

		pw.close();
		

		// chmod runs only on Linux and only if no earlier step failed. Any failure leaves rc null,
		// which is what the caller gets back.
		if (isLinux() && rc != null)
		{
			try
			{
				invokeCommand("chmod 755 "+rc);
			} catch (Exception e)  
			{
				log(theSupportBase.getResourceString("EXCEPTION", new String[] {e.getMessage()}));
				rc = null;
			}
		}
		
		// log the fact that we built the command
		log(theSupportBase.getResourceString("COMMAND_BUILT", new String[] {command}));
		
		return rc;
	}
	
	/****
	 * Removes the double Quotes From the String passed into this method
	 * 
	 * @param inputString the space delimited String, which can have a double quote as the first character 
	 * and last character. For eg: "/home/my panda trash" /etc/hosts
	 * 
	 * @return the input string that has the double Quotes removed
	 */
	public String trimDoubleQuotes(String inputString) {
		String outPutString = inputString;

		// Check for null or empty string
		if (inputString == null || inputString.equals("")) return outPutString;
		
		// Skip the first (leading) char if it is a double quote
		int firstChar=0, lastChar = inputString.length()-1;
	
		// A lone '"' is not skipped here, so the check below can turn it into an empty result. A
		// leading quote is dropped only when more characters follow it.
		if (inputString.charAt(firstChar) == '\"' && firstChar != lastChar) ++firstChar;
		
		// Skip the last (trailing) char, if it is a double quote
		if (firstChar == lastChar && 
			    inputString.charAt(lastChar) == '\"') {
			outPutString = "";
		} else {
			if (inputString.charAt(lastChar) == '\"') --lastChar;
	
			++lastChar;  // adjust for substring upper bound
			
			// For "\"abc\"": firstChar=1 and lastChar=3+1=4, giving "abc". For "\"\"" or "\"" the
			// result is "". Only quotes at the two ends are removed; inner quotes stay.
			outPutString = inputString.substring(firstChar, lastChar);
		}
		return outPutString;
	}
	
	/**
	 * Retrieve the value for the specified key and decrypt it, 
	 * leaving the original property unchanged.
	 * 
	 * @param String key
	 * @return String
	 */
	public String getPasswordValueByKey( String key) { 
	    String originalString = BeanUtils.getIbmNsiProperties().getProperty( key );

	    // A null or empty value is returned as it is and never decrypted.
	    if (originalString == null || originalString.equals(""))
	    	return originalString;
	    else
	    	return getDecryptedValue(originalString, true);
	}

	/**
	 * Returns the tied variable value for the key, qualified by the id of the
	 * product being installed.
	 * 
	 * @param   String key
	 * @return  List
	 */
	public List getTiedVariableValue ( String key )
	{	
	    // Only the product id is lowercased; for id "ABC" and key "port" the lookup key is
	    // "abc.port".
	    String tiedVarKeyword = BeanUtils.getProductInstallingId().toLowerCase() + "." + key; 
	    List retVal = getTiedVariableValueForKey( tiedVarKeyword );
	    
	    return retVal;
	}
	
	/**
	 *      This method is a specialized version of the getTiedVariable call.
	 *      It looks up the keyword "task.applicationId.variableKeyword".
	 *          
	 *  @param task String identifying the task
	 *  @param applicationId String identifying the application
	 *  @param variableKeyword String identifying the variable
	 *  @return List
	 */
	public List getQualifiedTiedVariableValue(String task, String applicationId, String variableKeyword) {
	    // Parts are joined as given, without lowercasing, e.g. "install.app1.port".
	    return getTiedVariableValueForKey( task + "." + applicationId + "." + variableKeyword );
	}

}
