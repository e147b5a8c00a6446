package com.ibm.jsdt.rmilooptest;

import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.common.TraceLoggerAspect;
import com.ibm.jsdt.interfacecontrol.MasterRMIClient;
import com.ibm.jsdt.interfacecontrol.TargetServices;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.rxa.IiaRmiInvoker;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * This class performs the callback test from the Deployer to the Agent.
 */
public class TargetRmiCallbackTester implements AgentCallbackListener {

    public static final String copyright = "(C) Copyright IBM Corporation 2009."; //$NON-NLS-1$

    /**
     * This is the agent callback event that occurred, if any.
     */
    private volatile AgentCallbackEvent agentCallbackEvent;

    /**
     * This is the name of the agent for which this tester was created.
     */
    private String agentComputerName;

    /**
     * This is an instance that is used to interact with the target (agent).
     */
    private TargetServices targetServices;

    /**
     * This is an instance that is used to interact with the deployer.
     */
    private MasterRMIClient deployerStub;
    
    /**
     * This is the IiaRmiInvoker associated with the agent, if any.
     */
    private IiaRmiInvoker rmiInvoker;

    /**
     * This constructor sets the agent name and agent stub.
     * 
     * @param agentName This is the name of the agent.
     * @param ts This is the target services stub.
     */
    public TargetRmiCallbackTester(final String agentName, final TargetServices ts) {
        setAgentComputerName(agentName);
        setTargetServices(ts);
    }
    
    /**
     * This constructor sets the agent name and IiaRmiInvoker.
     * 
     * @param agentName This is the name of the agent.
     * @param invoker This is the invoker that supplies the target services stub.
     */
    public TargetRmiCallbackTester(final String agentName, final IiaRmiInvoker invoker) {
        setAgentComputerName(agentName);
        // The invoker must not be null. Its stub is read once, here.
        setTargetServices(invoker.getTargetServices());
        setRmiInvoker(invoker);
    }

    /**
     * This method waits for the callback from the agent.
     */
    public void waitForTargetCallback() {
        setDeployerStub(MainManager.getMainManager().getConnectionManager().getRemoteStagingServer());
        // Registering before the first request means a callback that arrives while the request is
        // still in progress is not lost.
        getDeployerStub().addAgentCallbackListener(this);

        try {
            final long loopStartTime = System.currentTimeMillis();
            final long waitTime = 31000; // 31 seconds
            // The request is sent at least once and repeated every 3 seconds until a matching
            // event arrives or 31 seconds pass. The time check runs only after each sleep, so with
            // fast calls about 11 requests go out and the wait ends near 33 seconds.
            do {
                getTargetServices().requestCallback(getDeployerStub());
                Thread.sleep(3000);
            } while ((getAgentCallbackEvent() == null) && ((System.currentTimeMillis() - loopStartTime) < waitTime));
        } catch (Exception ex) {
            JSDTMessageLogger.logMessage("", ex); //$NON-NLS-1$
        } finally {
            // The listener is always removed, even after an exception, so later callbacks no
            // longer reach this tester.
            getDeployerStub().removeAgentCallbackListener(this);
        }

        // A null event here means a timeout or an exception in the loop. Either way it is recorded
        // as an agent-to-deployer failure, so callers never see a null event after waiting.
        if (getAgentCallbackEvent() == null) {
            // no callback received, set event to fail
            setAgentCallbackEvent(new AgentCallbackEvent(getAgentComputerName(),
                    RmiLoopTester.RMI_LOOP_AGENT_TO_DEPLOYER_FAILURE));
        }

        return;
    }

    @Override
    public void agentCallbackComplete(final AgentCallbackEvent event) {
        // This listener hears callbacks for every agent on the deployer. The event is kept only if
        // this tester's name is one of the aliases of the reporting name, since the agent may
        // report a different host name.
        if (MainManager.getMainManager().getConfigurationManager().getHostnameCacheMap()
                .getAliases(event.getAgentComputerName()).contains(this.getAgentComputerName())) {
            setAgentCallbackEvent(event);
        }
        return;
    }

    /**
     * @return the agentComputerName
     */
    public String getAgentComputerName() {
        return agentComputerName;
    }

    /**
     * @param agentComputerName the agentComputerName to set
     */
    public void setAgentComputerName(String agentComputerName) {
        this.agentComputerName = agentComputerName;
    }

    /**
     * @return the agentCallbackEvent
     */
    public AgentCallbackEvent getAgentCallbackEvent() {
        return agentCallbackEvent;
    }

    /**
     * @param agentCallbackEvent the agentCallbackEvent to set
     */
    private void setAgentCallbackEvent(AgentCallbackEvent agentCallbackEvent) {
        this.agentCallbackEvent = agentCallbackEvent;
    }

    /**
     * @return the TargetServices stub
     */
    private TargetServices getTargetServices() {
        return this.targetServices;
    }

    /**
     * @param agentStub the TargetServices stub to set
     */
    private void setTargetServices(TargetServices agentStub) {
        this.targetServices = agentStub;
    }
    
    /**
     * @return the deployerStub
     */
    private MasterRMIClient getDeployerStub() {
        return deployerStub;
    }

    /**
     * @param deployerStub the deployerStub to set
     */
    private void setDeployerStub(MasterRMIClient deployerStub) {
        this.deployerStub = deployerStub;
    }

    /**
     * @return the rmiInvoker
     */
    public IiaRmiInvoker getRmiInvoker() {
        return this.rmiInvoker;
    }

    /**
     * @param rmiInvoker the rmiInvoker to set
     */
    public void setRmiInvoker(IiaRmiInvoker rmiInvoker) {
        this.rmiInvoker = rmiInvoker;
    }

}
