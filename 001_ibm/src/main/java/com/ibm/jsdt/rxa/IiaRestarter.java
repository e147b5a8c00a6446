/*
 * Restarts the remote install agent on a host through a remote session. restartIia first checks
 * whether a restart is wanted, then runs an RMI loop test, takes the agent home from that test and
 * moves the remote session into it. It then runs the primer operations, the platform's restart
 * method and a wait for the agent to start, logs the outcome and closes the session. getMethodMap
 * maps each platform name to the name of one of the three platform restart methods in this class.
 */
package com.ibm.jsdt.rxa;

import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.common.message.JSDTMessage;
import com.ibm.jsdt.common.message.MessageAbstraction;
import com.ibm.jsdt.common.message.MessageDisplayer;
import com.ibm.jsdt.common.message.MessageManager;
import com.ibm.jsdt.rmilooptest.RmiLoopTester;

import java.util.HashMap;
import java.util.Map;

public class IiaRestarter extends IiaDriver {

    public static final String copyright = "(C) Copyright IBM Corporation 2009.";

    private Map<String, String> restartMethodMap;

    public IiaRestarter(RxaCredentials rxaCredentials) {

        super(rxaCredentials);
    }

    public int restartIia() {

        return restartIia(null);
    }

    public int restartIia(RmiLoopTester rmiLoopTester) {

        // Stays -1 only when the guard below skips the restart entirely.
        int returnCode = -1;

        // only restart when agents are kept, or when this host's agent is known to be stale
        if (!RxaHelper.getInstance().shouldRemoveAgents() || this.getRemoteAgentTracker().isAgentStale(this.getRxaCredentials().getHostId())) {

            RmiLoopTester rmiTester = null;

            // With no tester passed in, a new one is built from this driver's credentials.
            if (rmiLoopTester == null) {

                rmiTester = new RmiLoopTester(this.getRxaCredentials());
            } else {

                rmiTester = rmiLoopTester;
            }

            returnCode = rmiTester.testRmiLoop(false);

            // Any other RMI result is returned to the caller as-is, with no restart attempted.
            if (returnCode == RmiLoopTester.RMI_LOOP_SUCCESS) {

                // The agent home reported by the loop test becomes the path that getIiaPath
                // returns for the remaining steps.
                setIiaPath(rmiTester.getIiaHome());

                try {

                    // The working directory must be set before the primer and restart steps, which
                    // run relative to the agent home.
                    getRemoteAccess().setCurrentDirectory(getIiaPath());

                    this.doPrimerOperations();

                    this.runAgentRestart();

                    JSDTMessage jsdtMessage = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0], "active agent log", "IiaActivator", 0, new String[] { this.getRxaCredentials().getHostId() });

                    jsdtMessage.setPresentation(MessageAbstraction.LOG);

                    MessageDisplayer.displayMessage(jsdtMessage);
                } catch (Exception ex) {

                    // A failure here is only logged, so the caller still gets the RMI success
                    // code; the restart outcome is recorded only in the driver's own return code.
                    JSDTMessageLogger.logMessage("", ex);
                } finally {

                    // The session is closed whether or not the restart succeeded.
                    this.closeRxaSession();
                }
            }
        }

        return returnCode;
    }

    /**
     * Runs the restart method for the target platform and reports whether the agent came back up.
     */
    protected void runAgentRestart() {

        this.runDriverMethod();

        if (this.getReturnCode() == SERVICE_INSTALL_SUCCESS) {

            // The host's stale entry is cleared as soon as the restart command succeeds, even
            // before the agent is confirmed running.
            this.getRemoteAgentTracker().removeStaleAgent(this.getRxaCredentials().getHostId());

            // Waiting can change the return code, so it is checked again below to pick the success
            // or failure log message.
            this.waitForIiaStart();

            if (this.getReturnCode() == SERVICE_INSTALL_SUCCESS) {

                JSDTMessage jsdtMessage = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0], "agent restart success log", "IiaRestarter", 0, new String[] { this.getRxaCredentials().getHostId() });
                jsdtMessage.setPresentation(MessageAbstraction.LOG);
                MessageDisplayer.displayMessage(jsdtMessage);
            } else {

                JSDTMessage jsdtMessage = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0], "agent restart fail log", "IiaRestarter", 0, new String[] { this.getRxaCredentials().getHostId() });
                jsdtMessage.setPresentation(MessageAbstraction.LOG);
                MessageDisplayer.displayMessage(jsdtMessage);
            }
        }
    }

    public void restartWindowsIia() {
        
        try {

            // For example, the command is the agent home, then iiajre, bin and javaw, followed by
            // a classpath of DJT_ibmnsit.jar and the remote restarter class name.
            runRemoteCommand(getIiaPath(false) + this.getSlash() + "iiajre" + this.getSlash() + "bin" + this.getSlash()
            + "javaw " + "-classpath " + "DJT_ibmnsit.jar" + " com.ibm.jsdt.rxa.remote.WindowsIiaRestarter", true);
            
            // Success means only that the remote command did not throw.
            this.setReturnCode(SERVICE_INSTALL_SUCCESS);
        } catch (Exception ex) {

            JSDTMessageLogger.logMessage("", ex);

            this.setReturnCode(IIA_START_FAILURE);
        }
    }

    public void restartUnixIia() {

        try {

            String javaLauncher = "java";
            String iiaJavaPath = getIiaPath(false) + this.getSlash() + "iiajre" + this.getSlash() + "bin" + this.getSlash();

            // javaw is used when it exists in the agent's bundled bin directory; otherwise plain
            // java is used.
            if (getRemoteAccess().exists(iiaJavaPath + "javaw")) {

                javaLauncher = "javaw";
            }

            runRemoteCommand(iiaJavaPath + javaLauncher + " -classpath " + "DJT_ibmnsit.jar" + " com.ibm.jsdt.rxa.remote.UnixIiaRestarter", true);

            this.setReturnCode(SERVICE_INSTALL_SUCCESS);
        } catch (Exception ex) {

            JSDTMessageLogger.logMessage("", ex);

            this.setReturnCode(IIA_START_FAILURE);
        }
    }

    public void restartOs400Iia() {

        try {

            // Unlike the Windows and Unix methods, no success code is set here; only an exception
            // sets a return code, the failure code.
            runOs400JavaProgram("com.ibm.jsdt.rxa.remote.OS400IiaRestarter", true);
        } catch (Exception ex) {

            JSDTMessageLogger.logMessage("", ex);

            this.setReturnCode(IIA_START_FAILURE);
        }
    }

    @Override
    public Map<String, String> getMethodMap() {

        // Built once on the first call; later calls return the same map.
        if (this.restartMethodMap == null) {

            this.restartMethodMap = new HashMap<String, String>();

            this.restartMethodMap.put("Windows", "restartWindowsIia");
            // All AIX, Linux, Solaris and HP-UX variants share restartUnixIia; only Windows and
            // OS/400 have their own methods.
            this.restartMethodMap.put("AIX", "restartUnixIia");
            this.restartMethodMap.put("Linux", "restartUnixIia");
            this.restartMethodMap.put("LinuxOnPOWER", "restartUnixIia");
            this.restartMethodMap.put("Linux_x86_64", "restartUnixIia");
            this.restartMethodMap.put("Linux_x86_32", "restartUnixIia");
            this.restartMethodMap.put("z_linux_64", "restartUnixIia");
            this.restartMethodMap.put("z_linux_32", "restartUnixIia");
            this.restartMethodMap.put("OS/400", "restartOs400Iia");
            this.restartMethodMap.put("sunos_x86_32", "restartUnixIia");
            this.restartMethodMap.put("sunos_x86_64", "restartUnixIia");
            this.restartMethodMap.put("sunos_sparc_64", "restartUnixIia");
            this.restartMethodMap.put("sunos_sparc_32", "restartUnixIia");
            this.restartMethodMap.put("hpux_risc", "restartUnixIia");
            this.restartMethodMap.put("hpux_itanium", "restartUnixIia");
        }

        return this.restartMethodMap;
    }
}
