package com.ibm.jsdt.support.dominoapp;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**    
 * This class provides utility methods for various
 * domino application setup classes.
 */
public class DominoAppUtils {

	
	/**
	 * Constructor.
	 */
	public DominoAppUtils() {
		super();

	}

	final static String copyright = "(C) Copyright IBM Corporation 2007."; //$NON-NLS-1$

    // cache of resources already copied to temp directory -- key is resource path
    private static Map<String, File> executableFiles = new HashMap<String, File>();
    
	
	/**
	 * Retrieves a file from the jar and temporarily saves it for execution.
	 * 
	 * @param executableFileName
	 *            name of file in JAR
	 * 
	 * @return an executable file
	 */
    public static File getExecutableFile(final String executableFileName) {
        // The path is relative, so it resolves under this class's package, e.g. "executables/name"
        // inside com/ibm/jsdt/support/dominoapp.
        return getExecutableFile(executableFileName, "executables"); //$NON-NLS-1$
    }
    
    /**
     * Retrieves a file from the jar and temporarily saves it for execution.
     * @param executableFileName name of file in JAR
     * @param parentDirs resource directory containing the file
     * @return the retrieved file from the jar, or null if it could not be retrieved
     */
    public static File getExecutableFile(final String executableFileName, String parentDirs) {
        
        // The cache is keyed by resource directory and file name, so the same name under
        // another parentDirs is retrieved separately.
        File executableFile = executableFiles.get(parentDirs + "/" + executableFileName); //$NON-NLS-1$
        
        if (executableFile == null) {
            // try to retrieve executable from jar
            
            InputStream in = null;
            OutputStream out = null;
            
            try {
                in = DominoAppUtils.class.getResourceAsStream(parentDirs + "/" + executableFileName); //$NON-NLS-1$
                
                // When the resource is missing, the result stays null and nothing is cached, so
                // the next call tries the jar again.
                if (in != null) {
                    // create temporary file
                	File tmpFile = File.createTempFile(executableFileName, null).getAbsoluteFile();
                	// The copy lasts only for this JVM and is removed on normal exit.
                	tmpFile.deleteOnExit();
               
                    // copy contents of the resource to the temp file
                    out = new BufferedOutputStream(new FileOutputStream(tmpFile));
                    int data = 0;
                    while ((data = in.read()) > -1) {
                        out.write(data);
                    }
                    // Closing flushes the buffer before the file is handed out. Nulling out stops
                    // the finally block from closing it a second time.
                    out.close();
                    out = null;
                    
                    executableFile = tmpFile;
                    // The file is cached only after a complete copy, so a copy that failed part
                    // way is never returned.
                    executableFiles.put(parentDirs + "/" + executableFileName, tmpFile); //$NON-NLS-1$
                }
            } catch (Exception e) {
                // file could not be retrieved; null is returned
            } finally {
                // always close both streams
                if (in != null) {
                    try {
                        in.close();
                        in = null;
                    } catch (Exception e) {
                        // ignored
                    }
                }
                if (out != null) {
                    try {
                        out.close();
                        out = null;
                    } catch (Exception e) {
                        // ignored
                    }
                }// end if
            }// end finally
        }// end if
                
        return executableFile;
    }
}//end DominoAppUtils.java
