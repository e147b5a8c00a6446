package com.ibm.jsdt.rxa.remote;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.rxa.RxaHelper;
import com.ibm.jsdt.targetcontrol.AgentStopper;

import java.io.File;
import java.util.Map;

public abstract class RxaServiceUninstaller extends RxaServiceModifier {
 
    private static final String copyright = "(C) Copyright Example Vendor 2007, 2009.";

    private Map removerClassMap;    

    public RxaServiceUninstaller(){
        super();
    }

    /**
     * Stop the IIA service.
     */
    protected void stopService() {
        try {
            new AgentStopper().invokeStopAgent();
            // This waits one second after the stop request. Any exception is swallowed, so the
            // uninstall goes on even if the agent could not be stopped.
            Thread.sleep(1000); //wait for everything to die.
        }
        catch (Exception ex) { }
    }
 
    /**
     * Remove the unpacked directory.
     */
    protected void removeUnpackedDirectory() {
        // Boolean parsing counts only a case-insensitive "true" as set. Null or any other value
        // means the files are removed.
        if (!shouldLeaveFiles()) {
            removeUnpackedDirectory(new File(BeanUtils.getJsdtParentDir()).getParentFile());
        }
    }
    
    /**
     * Method for checking whether or not files should remain on the system after uninstalling IIA
     * 
     * @return True if the files should remain; false otherwise.
     */
    protected boolean shouldLeaveFiles() {
        // Either the remote or the target leave-files flag keeps the files
        return new Boolean(RxaHelper.getIiaProperty("remoteLeaveFiles")) || new Boolean(RxaHelper.getIiaProperty("leaveFiles"));
    }    
}
