package com.ibm.jsdt.rxa;

import com.ibm.jsdt.common.JSDTDialogs;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.interfacecontrol.MethodInvocation;
import com.ibm.jsdt.interfacecontrol.TargetServices;
import com.ibm.jsdt.main.MainManager;

import java.net.ConnectException;

/**
 * This class acts as a helper class to perform tasks related to the existing IIA 
 */
public class ExistingIiaChecker {

    private static final String copyright = "(C) Copyright Example Corp 2007, 2009.";
    private String canonicalHostname;
    private JSDTDialogs jsdtDialogs;
    
    /**
     * Class constructor
     * @param rxaCreds RxaCredentials of the target host
     * @throws ConnectException declared for callers of this constructor
     */
    public ExistingIiaChecker(RxaCredentials rxaCreds) throws ConnectException {
        // Only the canonical hostname is kept. It is the name shown in the shutdown dialog and in
        // every log message below.
        setCanonicalHostname(rxaCreds.getCanonicalHostname());
    }
    
    /**
     * Queries the target whether an install agent is currently installing and returns a boolean
     * signifying whether it is safe to go on, logging messages if there 
     * are non-deployable/operative agents found
     * @param ts TargetServices instance
     * @return true if no agent is installing or the user agreed to stop it, false otherwise or on error.
     */
    public boolean checkRemoteAgentInstalling(TargetServices ts) {
            try {
                // If the remote call fails, including a null status, control goes to the catch
                // below and the check fails.
                boolean isAgentInstalling = ts.runAgentMethod(
                        new MethodInvocation("isAgentCurrentlyInstalling", false)).getStatusBoolean();
                if (isAgentInstalling) {
                    // When the deployer is not running, an installing agent is never offered for
                    // shutdown. It is logged as inoperative and the check fails.
                    if (getMainManager().isDeployerRunning()) {
                        //only worry about there being an active agent if the deployer is running
                        if (getJsdtDialogs().verifyIiaShutdown(getCanonicalHostname()) == 0) {
                            JSDTMessageLogger.logMessage(getMainManager().getResourceString(
                                "Rxa other iia in use", new String[] { getCanonicalHostname() }));
                            // If stopping the agent throws, the catch below returns false even
                            // though the user agreed.
                            ts.stopAndExitAgent();
                            return true ;
                        } else {
                            JSDTMessageLogger.logMessage(
                                getMainManager().getResourceString("inoperative installation agent found log", new String[] { getCanonicalHostname() }));
                            return false ;
                        }
                    } else {
                        JSDTMessageLogger.logMessage(
                                getMainManager().getResourceString("inoperative installation agent found log", new String[] { getCanonicalHostname() }));
                        return false ;
                    }
                } else {
                    return true ;
                }
            } catch (Exception ex) {
                //log the error and report that the check failed
                JSDTMessageLogger.logMessage("" , ex);
            }
          // Reached only after an exception has been logged.
          return false ;
    }
    
    
    
    /* (non-Javadoc)
     * Returns the hostname used for RXA communication
     * @return the canonical hostname.
     */
    private String getCanonicalHostname() {
        return canonicalHostname;
    }


    /* (non-Javadoc)
     * Sets the canonical hostname
     * @param canonicalHostname the hostname used for RXA communication
     */
    private void setCanonicalHostname(String canonicalHostname) {
        this.canonicalHostname = canonicalHostname;
    }
    


    /**
     *  Member variable accessor: <code>jsdtDialogs</code> 
     * @return JSDTDialogs.
     */
    public JSDTDialogs getJsdtDialogs() {
        if (jsdtDialogs == null) {
            // Created on first use, so the main frame is read when a dialog is first needed, not
            // when this checker is built.
            jsdtDialogs = new JSDTDialogs(getMainManager().getFrame());
        }
        return jsdtDialogs;
    }

    
    /**
     * This method returns the instance of the MainManager class.
     * @return MainManager the instance of the MainManager class.
     */

    private MainManager getMainManager() {
        return MainManager.getMainManager();
    }

}
