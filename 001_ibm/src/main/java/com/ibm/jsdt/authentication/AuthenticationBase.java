package com.ibm.jsdt.authentication;

import com.ibm.crypto.fips.provider.IBMJCEFIPS;
import com.ibm.jsdt.common.JSDTMessageLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.Security;

public abstract class AuthenticationBase {
    
    /**
     * Standard copyright record
     */
    private static final String copyright =
        "(C) Copyright Example Corporation 2005."; //$NON-NLS-1$
        
    public static final String PRIVATE_KEY = "DJT_IBM_JSDT_PRIVATE_KEY"; //$NON-NLS-1$
    
    public static final String PUBLIC_KEY = "DJT_IBM_JSDT_PUBLIC_KEY"; //$NON-NLS-1$
    
    public static final String REVISED_KEYPAIR_ALGORITHM = "RSA"; //$NON-NLS-1$
    
    public static final String ORIGINAL_KEYPAIR_ALGORITHM = "DSA"; //$NON-NLS-1$
    
    public static final String ORIGINAL_ALIAS = "original"; //$NON-NLS-1$
    
    public static final String REVISED_DIRECTORY = "revised"; //$NON-NLS-1$
    
    private String keysDirectoryPath;
    private String originalDirectoryPath;
    private String revisedDirectoryPath;
        
    private String homeDirectoryPath;
    
    /**
     * Registers the FIPS provider as the preferred security provider
     */
    public AuthenticationBase() {
        super();
        Security.insertProviderAt(new IBMJCEFIPS(), 1);
    }

    /**
     * Convenience constructor taking the home directory path
     */
    public AuthenticationBase(String homeDirectoryPath) {
        this();
        setHomeDirectoryPath(homeDirectoryPath);
    }
    
    /**
     * Returns the key read from the File specified, or null on failure
     */
    protected Key readKeyFromFile(File sourceFile) {
        Key key = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(sourceFile);
            ObjectInputStream objectInputStream = new ObjectInputStream(fis);
            key = (Key)objectInputStream.readObject();
            objectInputStream.close();
        } catch (Exception e) {
            JSDTMessageLogger.logMessage("", e); //$NON-NLS-1$
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    // already closed or unable to close
                }
            }
        }
        return key;   
    }
    
    /**
     * Returns the path to the key cache subdirectory
     */
    protected String getKeysDirectoryPath() {
        if (keysDirectoryPath == null) {
            keysDirectoryPath = new File(getHomeDirectoryPath(),"keys").toString();  //$NON-NLS-1$
        }
        return keysDirectoryPath;
    }
    /**
     * Returns the path where keys anchored as revisable are kept
     */
    protected String getRevisedDirectoryPath() {        
        if (this.revisedDirectoryPath == null) {          
            this.revisedDirectoryPath = new File(getKeysDirectoryPath(), REVISED_DIRECTORY).toString();
        }
        return this.revisedDirectoryPath;
    }
    
    /**
     * Returns the path where key pairs anchored as immutable are kept
     */
    protected String getOriginalDirectoryPath() {
        if (this.originalDirectoryPath == null) {
            this.originalDirectoryPath = new File(getKeysDirectoryPath(),ORIGINAL_ALIAS).toString();
        }
        return this.originalDirectoryPath;
    }
    
    /**
     * Convenience method for storing keys
     */
    protected boolean writeKeyToFile(Key key, File destinationFile) {
        FileOutputStream fos = null;
        boolean success = false;
        try {
            fos = new FileOutputStream(destinationFile);
            
            ObjectOutputStream o = new ObjectOutputStream (fos);
            o.writeObject(key);
            o.close();
            success = true;
        } catch (Exception e) {
            JSDTMessageLogger.logMessage("", e); //$NON-NLS-1$
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    // already closed or unable to close
                }
            }
        }
        return success;
    }
    
    /**
     * @return String home directory path
     */
    public String getHomeDirectoryPath() {
        if (homeDirectoryPath == null) {
            homeDirectoryPath = System.getProperty("user.dir");//$NON-NLS-1$
        }
        return homeDirectoryPath;
    }

    public void setHomeDirectoryPath(String path) {
        homeDirectoryPath = path;
    }

    /**
     * 
     * @return boolean true if this class is running in IIA
     */
    protected boolean isInstallationAgent() {
        boolean installationAgent = false;
        File dir = new File(getHomeDirectoryPath());
        String dirName = dir.getName();
        if (dirName.equalsIgnoreCase("IIA")) { //$NON-NLS-1$
            installationAgent = true;
        }
        return installationAgent;
    }
}
