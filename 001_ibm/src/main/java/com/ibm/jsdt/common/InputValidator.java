package com.ibm.jsdt.common;

import java.util.Arrays;

public class InputValidator{

	public final static String copyright = "(C) Copyright Example Vendor 2005, 2009. ";

    /**
     * Returns the first listed invalid character found in the name, or '\0' if none is found.
     */
    public char validateFileName(String fileName)
    {
        char invalidChar = '\0';

        /**
         * Invalid characters for Linux/Unix file names.
         */
        char invalidChars_linux[] =
                { 0x21, 0x22, 0x23, 0x24, 0x25, 0x26, 0x27, 0x28, 0x29, 0x2A,
                 0x2C, 0x3A, 0x3B, 0x3C, 0x3D, 0x3E, 0x3F, 0x40, 0x5B, 0x5C,
                 0x5D, 0x5E, 0x60, 0x7B, 0x7C, 0x7D, 0x7E, 0x2F};
        /**
         * Invalid characters for Windows file names.
         */
        char invalidChars_win[] =
{ '"', '*', '/', ':', ';', '<', '>', '?', '|', '\\' };

        /** if the RI is on Windows, then use the windows predicate for testing valid file names.  
         *  Same for linux 
         */
        
        if (BeanUtils.isWindows()){
            invalidChar = findInvalidCharacters(fileName, invalidChars_win);
            
        }
        
        // This check runs after the Windows one, so its result wins if both platform tests report
        // true.
        if (BeanUtils.isUnix()){
            invalidChar = findInvalidCharacters(fileName, invalidChars_linux);
        }
        
        return (invalidChar);
    }

    /**
     * The Windows set omits ':' and '\\', and the Unix set omits '/', because drive letters and
     * separators belong in a path.
     */
    public char validateDirectoryPath(String path, boolean isWindows)
    {
        char invalidChar = '\0';

        /**
         * Invalid characters for Linux/Unix directory paths.
         */
        char invalidChars_linux[] =
                { 0x21, 0x22, 0x23, 0x24, 0x25, 0x26, 0x27, 0x28, 0x29, 0x2A, 0x2C, 0x3A, 0x3B, 0x3C, 0x3D, 0x3E, 0x3F,
                        0x40, 0x5B, 0x5D, 0x5E, 0x60, 0x7B, 0x7C, 0x7D, 0x7E, 0x5C };
        /**
         * Invalid characters for Windows directory paths.
         */
        char invalidChars_win[] = {'\"','*',';','<','>','?','|','/'};

        /** if the path is a Windows path, then use the windows predicate for testing valid paths.  
         *  Same for linux 
         */

        if (isWindows){
            invalidChar = findInvalidCharacters(path, invalidChars_win);
        }else{
            invalidChar = findInvalidCharacters(path, invalidChars_linux);
        }

        return (invalidChar);
    }

	/**
	 * For example, "d:\data" passes on Windows after upper-casing, but "D:" alone fails because
	 * the backslash is required.
	 */
	public boolean validateStartingCharacterDirectoryPath(String path, boolean isWindows){
	    //Checks that the path starts with a drive on Windows or with the root on Linux/Unix
	    
	    String[] WINDOWS_DRIVES ={
                                "A:","B:","C:","D:","E:","F:","G:","H:","I:",
                                "J:","K:","L:","M:","N:","O:","P:","Q:","R:",
                                "S:","T:","U:","V:","W:","X:","Y:","Z:"} ;
	    
	    String   UNIX_ROOT      = "/";
		boolean setupLocationValid =true;
	    int setupLocationValidStartingMatch=0;
	    
	    if (isWindows){
		    //path must start with a drive (X:\)
		    for (int i=0; i < WINDOWS_DRIVES.length && (setupLocationValidStartingMatch == 0); i++) {
		        if (path.toUpperCase().startsWith(WINDOWS_DRIVES[i] + "\\")){
		            setupLocationValidStartingMatch++;
		        }
            }
		    
		    if (setupLocationValidStartingMatch == 0){
		        setupLocationValid = false;
		    }
		    
	    }else{
	        //path must start with /
		    if (!(path.startsWith(UNIX_ROOT))){
	            setupLocationValid = false;
	        }
	        
	    }
		
		return (setupLocationValid);
	}

	/**
	 * @param size the size to check
	 * @return true if size is a positive integer
	 */
	public boolean validateFileSize(String size){
		boolean valid = true;
		int value = -1;
		
		try {
			// If parsing fails, value stays -1 and the method returns false; "0" and negative
			// numbers also give false.
			value = Integer.parseInt(size);
		} catch (NumberFormatException nfe) {
		    valid = false;
		}
		valid = (value > 0) ? true : false;
    
		return(valid);
	}

	/**
	 * @param level the trace level, compared case-insensitively
	 * @return returns true if the log level is "FINE", "FINER", or "FINEST"
	 */
	public boolean validateTraceLevel(String level){
		boolean valid = false;
		
		// A null level gives false, because equalsIgnoreCase returns false for a null argument.
		valid = 
			TraceLogger.TRACELEVEL_FINE.equalsIgnoreCase(level) ||
			TraceLogger.TRACELEVEL_FINER.equalsIgnoreCase(level) ||
			TraceLogger.TRACELEVEL_FINEST.equalsIgnoreCase(level);
		
		return(valid);
	}

	// returns the first of invalidChars found in fileName, or '\0' if none
	   private char findInvalidCharacters(String fileName, char[] invalidChars){
		char invalidChar = '\0';
        char[] stringCharArray = null;

		// The sort works on the copy returned by toCharArray, so fileName is left unchanged; a
		// null fileName throws.
		stringCharArray = fileName.toCharArray();
		Arrays.sort(stringCharArray);

		// The result is the first match in invalidChars order, not the first by position in the
		// name. An empty name gives '\0'.
		for(int i=0;i<invalidChars.length;i++){
			if(invalidChar != '\0'){
				break;
			}
			if((Arrays.binarySearch(stringCharArray, invalidChars[i]))>=0){
				invalidChar = invalidChars[i];
			}
		}
		return(invalidChar);
	}

}
