package com.ibm.jsdt.rmilooptest;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.interfacecontrol.TargetServices;
import com.ibm.jsdt.main.ConfigurationManager;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.rxa.IiaRmiInvoker;
import com.ibm.jsdt.rxa.RxaCredentials;

/** 
 * The 
 * <code>TargetRmiFetcher</code> class can provide various RMI 
 * values, a String representing the target system's O/S, and indicate whether or not 
 * the background agent on the target system is viable. 
 *  
 */
public class TargetRmiFetcher {

    public static final String copyright = "(C) Copyright Example Vendor 2009.";

    /** A String representing the O/S of the target system. */
    private String osName;

    /** An Iia RMI Invoker instance */
    private IiaRmiInvoker iiaRmiInvoker;

    /** A String representing the version of the background agent on the target system. */
    private String agentVersion;


    /** The rxaCredentials instance */
    private RxaCredentials rxaCredentials;

    /**
     * Constructs an instance of TargetRmiFetcher
     * 
     * @param rxa The RXA credentials for the target system.
     * @param rmiPort The RMI port on the target system.
     */
    public TargetRmiFetcher(RxaCredentials rxa, String rmiPort) {
        setRxaCredentials(rxa);
        // The OS is read once here and decides the wait times in waitForTargetConnection. rxa must
        // not be null.
        setOsName(getConfigurationManager().getOperatingSystem(rxa.getHostId()));
        // Without a port, the invoker is built from the credentials alone. Otherwise it uses the
        // canonical hostname and the given port.
        if (rmiPort == null) {
            iiaRmiInvoker = new IiaRmiInvoker(rxa);
        } else {
            iiaRmiInvoker = new IiaRmiInvoker(rxa.getCanonicalHostname(), rmiPort);
        }

    }

    /**
     * Returns the value of the private <code>targetServices</code> attribute, waiting as 
     * required for such to become available.
     * 
     * @param extendedWait Indicates if a long wait period is desired.
     * @return An instance of <code>TargetServices</code>, null if there was a problem.
     */
    public TargetServices waitForTargetConnection(boolean extendedWait) {
        // Total wait time in milliseconds; longer for extended waits and for OS/400 targets
        int totalWaitTime = 0;
        if (extendedWait) {
            if (isOs400()) {
                totalWaitTime = 211000;
            } else {
                totalWaitTime = 31000;
            }
        } else {
            if (isOs400()) {
                totalWaitTime = 25000;
            } else {
                totalWaitTime = 12000;
            }
        }

        // Attempt to fetch the target services until they are found, or we time out trying
        TargetServices ts = null;
        Exception failException = null;
        try {
            int increment = 3000;
            long startTime = System.currentTimeMillis();
            // The loop sleeps before the first fetch, so even a ready agent costs 3 seconds. The
            // elapsed-time check runs after each fetch, so the wait can overrun by up to one
            // increment plus fetch time. For example, 12000 ms gives fetches near 3, 6, 9 and 12
            // seconds.
            do {
                // Sleep 3 seconds to wait for the targetServices to become available
                Thread.sleep(increment);
                ts = getTargetServices();
            } while (ts == null && (System.currentTimeMillis() - startTime < (long) totalWaitTime));

            if (ts != null) {
                // This writes to the credentials object passed to the constructor, so the caller's
                // instance sees the new IIA home.
                getRxaCredentials().setIiaHome(ts.getIiaHome());
            }
        } catch (Exception ex) {
            // An interrupted sleep or a failing fetch ends the wait at once. There is no retry
            // after an exception.
            failException = ex;
        }

        // The exception is logged only when no services were obtained. A failure after a
        // successful fetch returns the services and is not logged.
        if (ts == null && failException != null) {
            JSDTMessageLogger.logMessage("", failException);
        }

        return ts;
    }

    /**
     * Retrieves the <code>TargetServices</code> RMI interface. 
     * 
     * @return TargetServices instance. 
     */
    private TargetServices getTargetServices() {
        IiaRmiInvoker iri = getIiaRmiInvoker();
        TargetServices ts = iri.getTargetServices();

        if (ts != null) {
            // Records the registry port that actually answered for this host, so the configuration
            // holds a working port.
            getConfigurationManager().setRmiPort(iri.getHostId(), iri.getRmiRegistryPort());
        }

        return ts;
    }

    /**
     * Returns the value of the <code>rmiRegistryPort</code> attribute in the 
     * <code>IiaRmiInvoker</code> instance.
     * 
     * @return Port number of the RMI registry. 
     */
    public String getRmiPort() {
        return getIiaRmiInvoker().getRmiRegistryPort();
    }

    /**
     * Indicates whether or not the <code>osName</code> attribute matches "OS/400".  
     * 
     * @return True if the osName matches "OS/400", false if not. 
     */
    public boolean isOs400() {
        // Case-sensitive. A null osName gives false.
        return "OS/400".equals(getOsName());
    }

    /**
     * Returns the target's operating system.
     * 
     * @return The name of the target's O/S. 
     */
    public String getOsName() {
        return osName;
    }

    /**
     * Sets the target's operating system.
     *  
     * @param osName The name of the target's O/S.
     */
    public void setOsName(String osName) {
        this.osName = osName;
    }

    /**
     * Returns the value of the <code>iiaRmiInvoker</code> attribute.  
     * 
     * @return The instance's iiaRmiInvoker attribute.
     */
    public IiaRmiInvoker getIiaRmiInvoker() {
        return iiaRmiInvoker;
    }

    /**
     * Indicates whether or not the asset's agent is compatible.
     * 
     * @return True if the agents are compatible, false if not. 
     */
    public boolean isAgentVersionCompatible() {
        // Exact match with the current release only. A null agent version gives false.
        return BeanUtils.getCurrentRelease().equals(getAgentVersion());
    }

    /**
     * Indicates whether or not the asset's agent is operative.
     * 
     * @return True if the agent is operative, false if not. 
     */
    public boolean isAgentOperative() {
        return !getIiaRmiInvoker().isAgentInUse();
    }

    /**
     * Returns the value of the <code>agentVersion</code> attribute.  
     * 
     * @return The value of the agentVersion attribute. 
     */
    public String getAgentVersion() {
        // Only a non-null version is cached. A null result is queried again on the next call.
        if (agentVersion == null) {
            agentVersion = getIiaRmiInvoker().getAgentVersion();
        }

        return agentVersion;
    }

    /**
     * Returns the value of the MainManager singleton instance associated with 
     * this JVM.
     * 
     * @return The value of the MainManager instance running in this JVM.
     */
    private MainManager getMainManager() {
        return MainManager.getMainManager();
    }

    /**
     * Returns the <code>ConfigurationManager</code> for this JVM.
     * 
     * @return The <code>ConfigurationManager</code> associated with the MainManager
     * for this JVM. 
     */
    private ConfigurationManager getConfigurationManager() {
        return getMainManager().getConfigurationManager();
    }

    private RxaCredentials getRxaCredentials() {
        return rxaCredentials;
    }

    private void setRxaCredentials(RxaCredentials rxaCredentials) {
        this.rxaCredentials = rxaCredentials;
    }

}
