package com.ibm.jsdt.main;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.JSDTMessageLogger;

import java.io.File;

/**
 * Keeps an install progress counter in a log file with a [Progress] section and a Progress=<count>
 * entry.
 */
public class InstallDriver extends AbstractInstallDriver {
    
    // Static Constants.
    private static final String copyright = "(C) Copyright Example Vendor 2002, 2003. ";
    
    // Constants.
    private static final String PROGRESS_LOG = BeanUtils.getIruLogsDirectory() + "IRU_Progress.log";
    
    /**
     * Constructor.
     * @param mgr the main iru manager
     */
    public InstallDriver(MainManager mgr) {
        super(mgr);        
    }
    
    /**
     * If we are installing or uninstalling get things ready to keep track of install
     * progress on a machine.
     */
    protected void setupMachineProgressLog() {
        // Leave an existing progress log untouched.
        File file = new File(PROGRESS_LOG);
        // An existing log keeps its counter, so progress carries across runs.
        if (file.exists()) {
            return;
        }
        
        try {
            // The first write replaces the file and the second appends, which leaves exactly
            // "[Progress]" and "Progress=0".
            BeanUtils.WriteFile(PROGRESS_LOG, "[Progress]" + System.getProperty("line.separator"), false);
            BeanUtils.WriteFile(PROGRESS_LOG, "Progress=0" + System.getProperty("line.separator"), true);
        } catch (Exception e) {
            JSDTMessageLogger.logMessage("", e);
        }
        
    }
    
    /**
     * @return an int value representing the number of tasks completed.
     */
    private int getCurrentStatus() {
        String current = BeanUtils.getRspValue(PROGRESS_LOG, "Progress");
        // Throws NumberFormatException if the entry is missing or not numeric, for example when
        // creating the log failed.
        return Integer.parseInt(current);
    }
    
    /** Increments the progress count stored in the machine progress log. */
    public void incrementMachineProgress() {
        // Read-modify-write on the file: Progress=3 becomes Progress=4. Concurrent callers can
        // lose an increment.
        int increment = getCurrentStatus() + 1;
        Integer newValue = new Integer(increment);
        BeanUtils.setRspValue(PROGRESS_LOG, "Progress", newValue.toString());
    }
}
