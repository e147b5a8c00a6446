package com.ibm.jsdt.rmilooptest;

import com.ibm.jsdt.common.TraceLoggerAspect;
import com.ibm.jsdt.interfacecontrol.TargetServices;
import com.ibm.jsdt.main.ConfigurationManager;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.rxa.RxaCredentials;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * The RmiLoopTester coordinates the agent RMI connection validation test.
 */
public class RmiLoopTester {
    public static final String copyright = "(C) Copyright Example Vendor 2009.";

    public static final int RMI_LOOP_SUCCESS = 0;

    /**
     * Each failure code is the String.hashCode() of its own name, so the values are fixed by the
     * Java specification and stay the same across JVMs. Only RMI_LOOP_SUCCESS is a literal 0.
     */
    public static final int RMI_LOOP_STATUS_PENDING = "RMI_LOOP_STATUS_PENDING".hashCode();
    public static final int RMI_LOOP_DEPLOYER_TO_AGENT_FAILURE = "RMI_LOOP_DEPLOYER_TO_AGENT_FAILURE".hashCode();
    public static final int RMI_LOOP_AGENT_TO_DEPLOYER_FAILURE = "RMI_LOOP_AGENT_TO_DEPLOYER_FAILURE".hashCode();
    public static final int RMI_LOOP_AGENT_INSTALL_FAILURE = "RMI_LOOP_AGENT_INSTALL_FAILURE".hashCode();
    public static final int RMI_LOOP_GENERIC_FAILURE = "RMI_LOOP_GENERIC_FAILURE".hashCode();
    public static final int RMI_LOOP_ACTIVE_AGENT_NOT_FOUND = "RMI_LOOP_ACTIVE_AGENT_NOT_FOUND".hashCode();
    public static final int RMI_LOOP_INCOMPATIBLE_AGENT_FOUND = "RMI_LOOP_INCOMPATIBLE_AGENT_FOUND".hashCode();
    public static final int RMI_LOOP_INOPERATIVE_AGENT_FOUND = "RMI_LOOP_INOPERATIVE_AGENT_FOUND".hashCode();

    private TargetServices targetServices;

    private String targetComputerName;
    private RxaCredentials rxaCredentials;

    public RmiLoopTester(final RxaCredentials rxaCredentials) {
        // The credentials must not be null. The host name is copied once here, so a later
        // setRxaCredentials call does not change the target computer name.
        this.setTargetComputerName(rxaCredentials.getCanonicalHostname());
        this.setRxaCredentials(rxaCredentials);
    }

    /**
     * Test the connection access over RMI between Deployer and Agent.
     * 
     * @param extendedWait whether to wait longer for the target connection
     * @return result code of RMI test
     */
    public int testRmiLoop(final boolean extendedWait) {
        // Every branch below overwrites this. Pending is returned only when the agent's callback
        // itself reports it.
        int rc = RMI_LOOP_STATUS_PENDING;

        // Get the RMI port configured for the target computer
        String targetComputerName = this.getTargetComputerName();
        // The port is looked up again on every call, so configuration changes are picked up by the
        // next test.
        String rmiPort = this.getConfigurationManager().getRmiPort(targetComputerName);
        TargetRmiFetcher trf = new TargetRmiFetcher(getRxaCredentials(), rmiPort);

        // Wait for the agent's RMI connection on that port
        this.setTargetServices(trf.waitForTargetConnection(extendedWait));

        // The checks run in order and only the first failure is reported. Compatibility is checked
        // before operability.
        if (getTargetServices() == null) {
            rc = RMI_LOOP_ACTIVE_AGENT_NOT_FOUND;
        } else if (!trf.isAgentVersionCompatible()) {
            rc = RMI_LOOP_INCOMPATIBLE_AGENT_FOUND;
        } else if (!trf.isAgentOperative()) {
            rc = RMI_LOOP_INOPERATIVE_AGENT_FOUND;
        }else{
	        // Create callback watcher once the agent is connected and usable
	        TargetRmiCallbackTester trct = new TargetRmiCallbackTester(targetComputerName, 
	                                                                       trf.getIiaRmiInvoker());
	        
	        // Wait for Agent test result
	        trct.waitForTargetCallback();
	        
	        AgentCallbackEvent event = trct.getAgentCallbackEvent();
	        // The agent's own callback status becomes the result, so it may be success or any
	        // failure code.
	        rc = event.getRmiStatus();
        }

		return rc;
	}

    public String getTargetComputerName() {
        return this.targetComputerName;
    }

    private void setTargetComputerName(final String targetComputerName) {
        this.targetComputerName = targetComputerName;
    }

    /**
     * @return the agent directory on the target, as the agent found by the last test reported it
     */
    public String getIiaHome() {
        return getRxaCredentials().getIiaHome();
    }

    public RxaCredentials getRxaCredentials() {
        return this.rxaCredentials;
    }

    public void setRxaCredentials(final RxaCredentials rxaCredentials) {
        this.rxaCredentials = rxaCredentials;
    }

    private MainManager getMainManager() {
        return MainManager.getMainManager();
    }

    private ConfigurationManager getConfigurationManager() {
        return getMainManager().getConfigurationManager();
    }

    public TargetServices getTargetServices() {
        return this.targetServices;
    }

    private void setTargetServices(final TargetServices targetServices) {
        this.targetServices = targetServices;
    }
}
