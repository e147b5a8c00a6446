package com.ibm.jsdt.rxa;

import com.ibm.jsdt.common.JSDTMessageLogger;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * This class encapsulates an instance of an OS/400 script file.
 */
public class Os400Script implements Serializable {
    private static final String copyright = "(C) Copyright Example Vendor 2007.";

    /** The script file name. */
    private String scriptName;

    /** The script contents. */
    private String scriptContents;

    /**
     * Create a new instance of a Os400Script.
     * 
     * @param name the file name for the script.
     */
    public Os400Script(String name) {
        this.setScriptName(name);
    }

    /**
     * Create a new instance of a Os400Script.
     * 
     * @param name the file name for the script.
     * @param contents the contents of the script.
     */
    public Os400Script(String name, String contents) {
        this(name);
        this.setScriptContents(contents);
    }

    /**
     * @return Returns the script contents (file contents).
     */
    public String getScriptContents() {
        return scriptContents;
    }

    /**
     * Set the script contents (file contents).
     * 
     * @param scriptContents the script file contents.
     */
    public void setScriptContents(String scriptContents) {
        this.scriptContents = scriptContents;
    }

    /**
     * Get the script file name.
     * 
     * @return a <code>String</code> containing the name of the script file.
     */
    public String getScriptName() {
        return scriptName;
    }

    /**
     * Set the script name.
     * 
     * @param scriptName the script file name.
     */
    public void setScriptName(String scriptName) {
        this.scriptName = scriptName;
    }

    /**
     * Gets the name of the serialized file.
     * 
     * @return the name of the serialized file.
     */
    public String getScriptSerName() {
        // For example, a script named "setup.cl" is saved as "setup.cl.ser". Both serialize and
        // deserialize find the file through this name.
        return this.getScriptName() + ".ser"; //$NON-NLS-1$
    }

    /**
     * Saves this object as a serialized object BLOB file.
     * 
     * @param directoryPath the directory path in which to store the serialized document object.
     */
    public void serialize(String directoryPath) {
        try {
            File scriptSer = new File(directoryPath, this.getScriptSerName());

            // Creates the directory and any missing parents so the stream below can open the file;
            // an existing directory is left as is.
            scriptSer.getParentFile().mkdirs();

            FileOutputStream out = new FileOutputStream(scriptSer);
            try {
                BufferedOutputStream bos = new BufferedOutputStream(out);
                ObjectOutputStream oos = new ObjectOutputStream(bos);
                oos.writeObject(this);
                oos.flush();
                oos.close();
            } finally {
                out.close();
            }

        } catch (Exception ex) {
            // Failures are only logged, so the caller cannot tell whether the file was written.
            JSDTMessageLogger.logMessage("", ex); //$NON-NLS-1$
        }
    }

    /**
     * Loads a serialized BLOB from the directory provided.
     * 
     * @param directoryPath - path to the location of the BLOB.
     */
    public void deserialize(String directoryPath) {
        try {
            File scriptSer = new File(directoryPath, this.getScriptSerName());

            // With no saved file, the current name and contents stay unchanged and nothing is
            // logged.
            if (scriptSer.exists()) {
                FileInputStream fin = new FileInputStream(scriptSer);
                Os400Script script;
                try {
                    BufferedInputStream bis = new BufferedInputStream(fin);
                    ObjectInputStream ois = new ObjectInputStream(bis);
                    // A file holding any other type throws here; the exception is logged and this
                    // instance stays unchanged.
                    script = (Os400Script) ois.readObject();
                    ois.close();
                } finally {
                    fin.close();
                }

                // A method cannot replace the caller's reference, so the stored fields are copied
                // into this instance.
                this.setScriptName(script.getScriptName());
                this.setScriptContents(script.getScriptContents());
            }
        } catch (Exception ex) {
            JSDTMessageLogger.logMessage("", ex); //$NON-NLS-1$
        }
    }
}
