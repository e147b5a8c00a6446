package com.ibm.jsdt.rxa.remote;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.rxa.RxaHelper;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Restarts the UNIX IIA service.
 */
public class UnixIiaRestarter extends RxaServiceInstaller {

    public static final String copyright = "(C) Copyright Sample Vendor 2009.";

    private String scriptFilePath;

    private Boolean isRoot;

    /**
     * Constructor - no parameters. Initialize the scriptFilePath to empty String (zls).
     */
    public UnixIiaRestarter() {
        super();
        scriptFilePath = "";
    }

    /**
     * Remove any previous installations of the service.
     */
    @Override
    protected void removePreviousRxaIiaService() {
        // Nothing to do here
    }

    /**
     * Helper method - indicates if the IIA userid property equals 'root'.
     * 
     * @return true is user = root; false otherwise.
     */
    public boolean isRoot() {
        // A null isRoot means the value has not been computed yet. After the first call the value
        // is cached for the object's lifetime.
        if (isRoot == null) {
            String iiaUser = getIiaProperty("iia.userid");
            // The match is case-sensitive. A missing userid counts as not root.
            isRoot = new Boolean(iiaUser != null && iiaUser.equals("root"));
        }
        return isRoot.booleanValue();
    }

    /**
     * Returns the service script file path, computing it on first use.
     * 
     * @return String - the service script path; in the service script directory for root, otherwise in the JSDT
     *         parent directory.
     */
    protected String getServiceScriptFilePath() {
        String svcScriptName = "DJT_iiserviced";
        // An empty path means not yet computed. Once set, the path is never recomputed.
        if (scriptFilePath.equals("")) { // calc needed
            if (isRoot()) {
                scriptFilePath = BeanUtils.ensureTrailingSlash(getServiceScriptDirectory()) + svcScriptName;
            } else {
                scriptFilePath = new File(BeanUtils.getJsdtParentDir(), svcScriptName).toString();
            }
        }
        return scriptFilePath;
    }

    /**
     * Restarts the UNIX iiserviced agent.
     */
    public void restartService() {
        // The stop's return code is overwritten by the start's, so only the start result reaches
        // the exit code.
        controlService(false); // Stop existing service
        writeIiaProperties();
        RxaHelper.getInstance().setIiaProperty("rmiBindPort", getRmiBindPortValue());
        try {
            // Waits 2.5 seconds between the stop and the start. An interrupt is ignored.
            Thread.sleep(2500);
        } catch (Exception e) {
            // ignored
        }
        controlService(true); // Start new service
    }

    /**
     * Helper method - invokes the start/stop script from the correct path.
     * 
     * @param start - boolean to determine whether the service is stopped/started.
     */
    public void controlService(boolean start) {
        String controlArg = start ? " start" : " stop";
        int rc = 0;
        setReturnCode(rc);
        File serviceScript = new File(getServiceScriptFilePath());
        if (!serviceScript.exists()) {
            JSDTMessageLogger.logMessage("", new FileNotFoundException(serviceScript.toString()));
            rc = -1;
        } else {
            // 0754 lets the owner run the script, and the group read and run it, before it is
            // invoked.
            BeanUtils.chmodFilePermissions(serviceScript.toString(), "0754");
            rc = BeanUtils.getSysCmdReturnCode(serviceScript.toString() + controlArg);
            JSDTMessageLogger.logMessage(serviceScript.toString() + controlArg + " = " + rc);

        }
        // Any nonzero result, including -1 for a missing script, is reported as 2.
        setReturnCode(rc == 0 ? 0 : 2);
    }

    /**
     * Main method - restarts the IIA service and exits with its return code.
     * 
     * @param args - unused.
     */
    public static void main(String[] args) {
        UnixIiaRestarter uir = new UnixIiaRestarter();
        uir.restartService();
        // The exit status is 0 when the start succeeded and 2 otherwise.
        System.exit(uir.getReturnCode());
    }
}
