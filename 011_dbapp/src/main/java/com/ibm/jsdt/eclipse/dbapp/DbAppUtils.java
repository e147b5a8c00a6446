package com.ibm.jsdt.eclipse.dbapp;

import com.ibm.icu.text.CharsetDetector;
import com.ibm.icu.text.CharsetMatch;
import com.ibm.jsdt.eclipse.main.MainPlugin;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;

import org.eclipse.core.resources.IProject;

public class DbAppUtils {
    private static final String copyright = "(C) Copyright IBM Corporation 2007, 2009.";

    public static final String STATE_FILE_NAME = "com.ibm.jsdt.eclipse.dbappDatabaseProject.preferences";
    
    /** System tmp directory. */
    private static String systemTmpDir;

    /** DbAppPluginBase instance */
    private static DbAppPluginBase dbappBase;
    
    /**
     * Returns null when the state file cannot be turned into a DatabaseProjectInfo. The exception
     * is logged.
     */
    public static DatabaseProjectInfo getDatabaseProjectInfo(IProject project) {
        DatabaseProjectInfo info = null;
        
        try {
            info = new DatabaseProjectInfo(getStateFile(project));
        } catch (Exception e) {
            MainPlugin.getDefault();
            MainPlugin.logException(e, "com.ibm.jsdt.eclipse.dbapp");
        }
        
        return info;
    }
    
    public static File getStateFile(IProject project) {
        return getStateFile(project.getLocation().toFile());
    }
    
    public static File getStateFile(File directory) {
        // Create the data storage directory.
        directory = new File(directory, ".settings");
        // The .settings directory is created as a side effect, even when the file is only read. A
        // failure to create it is not reported, and the File is still returned.
        directory.mkdirs();
        
        return new File(directory, STATE_FILE_NAME);
    }

    /**
     * Read the contents of a Cp037 encoded text file into a StringBuilder instance.
     * @param filePath  the path string of the file we need to read
     * @return StringBuilder instance
     * @throws IOException 
     */
    public static StringBuilder readI5File(String filePath) throws IOException {
        StringBuilder sb = new StringBuilder();
        
        String line = null;
        
        MainPlugin.logInfoMessage(getResourceString("dbapp_read_file_encoding", new String[] {filePath, "Cp037"}), DbAppPluginBase.DBAPP_PLUGIN_ID); 
                                                                                              
        // Cp037 is an EBCDIC charset. Lines are rejoined with "\n" whatever their original
        // terminators were, and the last line also gets one. Exceptions reach the caller.
        BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(filePath), "Cp037"));
        while ((line = in.readLine()) != null) {
            sb.append(line).append("\n");
        }
        in.close();
        
        return sb;
    }
    
    /**
     * Read the contents of a text file into a StringBuilder instance. 
     * @param filePath  the path string of the file we need to read
     * @return StringBuilder instance. String builder is empty if the file cannot be read.
     */
    public static StringBuilder readFile(String filePath) {
        return readFile(filePath, false);
    }
    
    /**
     * Read the contents of a text file into a StringBuilder instance. 
     * @param filePath  the path string of the file we need to read
     * @param isDb2400  a flag that, if set to <code>true</code>, will attempt to read the file as a IBM i file if the detected encoding has low confidence. 
     * @return StringBuilder instance. String builder is empty if the file cannot be read.
     */
    public static StringBuilder readFile(String filePath, boolean isDb2400) {
        StringBuilder sb = new StringBuilder();

        if (isDb2400) {
            try {
                BufferedInputStream bis = new BufferedInputStream(new FileInputStream(filePath));
                CharsetDetector detector = new CharsetDetector();
                detector.setText(bis);
                CharsetMatch cMatch = detector.detect();                    
                bis.close();
                
                // Confidence is ICU's score from 0 to 100. Below 40 the file is read as Cp037
                // instead of the detected charset. Any failure in detection or in that read falls
                // back to read(), starting from the still empty builder.
                if (cMatch.getConfidence()<40) {
                    MainPlugin.logInfoMessage(getResourceString("dbapp_detected_file_encoding", new String[] {filePath, cMatch.getName(), String.valueOf(cMatch.getConfidence())}), DbAppPluginBase.DBAPP_PLUGIN_ID);
                    // Confidence level does not appear high enough with regards to reading the file, 
                    // try to read as I5 file.
                    sb = readI5File(filePath);
                } else {
                    sb.append(read(filePath));
                }
            } catch (Exception e) {
                // If there was a problem while attempting to "dig any deeper" into the file, fall through to
                // default routine.                    
                sb.append(read(filePath));
            }                
        } else {
            sb.append(read(filePath));
        }
        return sb;
    }
    
    public static StringBuilder read(String file) {
        StringBuilder sb = new StringBuilder();
        CharsetMatch cMatch = null;
        BufferedInputStream bis = null;
        
        try {
            // The buffered stream supplies the mark/reset support the detector needs, so the
            // match's reader still starts at the first byte.
            bis = new BufferedInputStream(new FileInputStream(file));
            CharsetDetector detector = new CharsetDetector();
            detector.setText(bis);
            cMatch = detector.detect();                    
    
            // Low confidence is only logged here. The best match is still used for reading.
            if (cMatch.getConfidence()<40) {
                MainPlugin.logInfoMessage(getResourceString("dbapp_detected_file_encoding", new String[] {file, cMatch.getName(), String.valueOf(cMatch.getConfidence())}), DbAppPluginBase.DBAPP_PLUGIN_ID);                    
            }
            
            // Create a reader using the matched character set
            Reader reader = cMatch.getReader();

            // Read the file as characters
            char[] buffer = new char[1024];
            int bytesRead = 0;
            // read returns -1 at end of input, and each pass appends exactly the characters just
            // read.
            while ((bytesRead=reader.read(buffer, 0, 1024)) >= 0) {
                sb.append(buffer, 0, bytesRead);
            }
            reader.close();
            bis.close();            
        } catch (Exception ex) { 
            // On failure, whatever was read so far is returned. If detect() finds no match it
            // returns null, and then only the exception is logged.
            if (cMatch!=null) {
                MainPlugin.getDefault();
                MainPlugin.logInfoMessage(file + ", " + cMatch.getName(), "com.ibm.jsdt.eclipse.dbapp");
            }
            MainPlugin.getDefault();
            MainPlugin.logException(ex, DbAppPluginBase.DBAPP_PLUGIN_ID);
        } finally {
            if (bis != null) {
                try {
                    bis.close();
                } catch (IOException e) {
                    // Nothing more can be done here.
                }
            }
        }
        return sb;
    }
    
    public static void writeFile(String destPath, String data, boolean append) {
        BufferedWriter writer = null;
        try {
            // Always writes UTF-8, whatever encoding the file was read in. With append false, the
            // existing file is replaced.
            writer =  new BufferedWriter(
                                         new OutputStreamWriter(
                                             new FileOutputStream(
                                                 new File(destPath), append), "UTF8"));
                                         
            writer.write(data);
            writer.flush();
        } catch (Exception ex) {
            MainPlugin.getDefault();
            MainPlugin.logException(ex, "com.ibm.jsdt.eclipse.dbapp");
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    // Nothing more can be done here.
                }
            }
        }
    }

    public static String getSystemTmpDir() {
        if (systemTmpDir == null) {
            systemTmpDir = System.getProperty("java.io.tmpdir");
        }

        return systemTmpDir;
    }
    
    public static String getResourceString(String key, Object[] args) {
        return getDbappBase().getResourceString(key, args);
    }

    public static DbAppPluginBase getDbappBase() {
        // One shared instance, created on first use, serves the static resource lookups.
        if (dbappBase == null) {
            dbappBase = new DbAppPluginBase();
        }
        return dbappBase;
    }
}
