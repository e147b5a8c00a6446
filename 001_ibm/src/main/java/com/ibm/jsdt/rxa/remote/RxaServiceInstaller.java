package com.ibm.jsdt.rxa.remote;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.rxa.RxaHelper;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Base class for installing the RXA IIA service.
 */
@SuppressWarnings("all")
public  abstract class RxaServiceInstaller extends RxaServiceModifier {
    
    private static final String copyright = "(C) Copyright Sample Vendor 2007, 2009."; //$NON-NLS-1$

    /**
     * This is the main constructor.
     */
    public RxaServiceInstaller() {

    }
    
    /**
     * Removes the previous RXA IIA service.
     */
    protected abstract void removePreviousRxaIiaService();
    
    /**
     * This method writes the IIA properties from the key store to the DJT_IIA.properties file
     * in the JSDT parent directory.
     */
    public void writeIiaProperties() {
        try {
            File propFile = new File(BeanUtils.getJsdtParentDir(), "DJT_IIA.properties");
            // Does nothing if the file already exists.
            propFile.createNewFile();
            BeanUtils.storeProperties(propFile.toString(), getIiaKeyStore().getIiaProperties());
        } catch (Exception e) {
            // Failures are only logged, so setup carries on with the following steps.
            JSDTMessageLogger.logMessage("", e); //$NON-NLS-1$
        }
    }

    /**
     * Removes stale RXA IIA files.
     * 
     */
    protected void removePreviousRxaIiaFiles() {
        File tmpDir = new File(BeanUtils.getJsdtParentDir());
        // Goes two levels up from the JSDT parent directory. For example, "T/~CSRI1/IIA" gives
        // "T", whose children are the candidate directories.
        tmpDir =  new File(tmpDir.getParent());
        tmpDir = tmpDir.getParentFile();
        File[] ourOldDirs = tmpDir.listFiles(new FileFilter() {
            public boolean accept(File file) {
                // Making sure we don't remove the directory containing the running service
                if (file != null
                        && !BeanUtils.getShortNamePath(new File(BeanUtils.getJsdtParentDir()).getParent()).equals(BeanUtils.getShortNamePath(file.toString()))
                        && file.getName().startsWith("~CSRI") && file.isDirectory() //$NON-NLS-1$
                        && new ArrayList<String>(Arrays.asList(file.list())).contains("IIA") //$NON-NLS-1$
                        && new File(file, "IIA").isDirectory()) { //$NON-NLS-1$
                    return true;
                }

                return false;
            }
        });

        for (int i = 0; i < ourOldDirs.length; i++) {
            // The unpacked contents are removed before the directory itself.
            removeUnpackedDirectory(ourOldDirs[i]);
            BeanUtils.removeDir(ourOldDirs[i]);
        }
    }

    /**
     * This method removes any old service instances, writes out the IIA properties,
     * then determines the real RMI bind port to be used and stores it as an IIA property,
     * and finally removes stale RXA IIA files.
     */
    protected void setup() {
        // The old service is removed before the properties are written, and stale files are
        // cleared last.
        removePreviousRxaIiaService();
        writeIiaProperties();
        RxaHelper.setIiaProperty("rmiBindPort", getRmiBindPortValue()); //$NON-NLS-1$
        removePreviousRxaIiaFiles();
    }

    /**
     * Returns the real RMI bind port to be used.
     * 
     */
    public String getRmiBindPortValue() {
        String bindPort = RxaHelper.getIiaProperty("rmiPreferredPort"); //$NON-NLS-1$
        // A preferred port of "0" is replaced by the free port recorded in the primer properties
        // file; if reading that file fails, "0" is returned.
        if (bindPort.equals("0")) { //$NON-NLS-1$
            try {
                //Port 0: read the free port from the primer properties file
                File portFile = new File(BeanUtils.getJsdtParentDir(), "DJT_IiaPrimer.properties");
                bindPort = BeanUtils.getProperty(portFile, "freePort"); //$NON-NLS-1$
            } catch (Exception ex) {
                JSDTMessageLogger.logMessage("", ex); //$NON-NLS-1$
            }
        }
        
        return bindPort;
    }
}
