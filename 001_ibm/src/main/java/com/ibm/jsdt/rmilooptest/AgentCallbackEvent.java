package com.ibm.jsdt.rmilooptest;

import java.util.EventObject;

/**
 * An <code>AgentCallbackEvent</code> carries the computer name of an agent
 * and the status of the RMI call made by that agent.
 */
public class AgentCallbackEvent extends EventObject {
    /**
     * Unique identifier for the version of this class, used in serialization.
     */
    @SuppressWarnings("unused")
    private static final long serialVersionUID = 3736220290503104164L;

    @SuppressWarnings("unused")
    public static final String copyright = "(C) Copyright Example Company 2009.";

    /**
     * The computer name of the computer hosting the agent.
     */
    private String agentComputerName;

    /**
     * @see RmiLoopTester#RMI_LOOP_STATUS_PENDING
     */
    private int rmiStatus;

    /**
     * Constructor for one of these events, passing in the remote computer of
     * the agent and the results of the RMI call it made.
     * 
     * @param agentName the computer name of the agent, also used as the event source
     * @param status the results of the RMI call
     */
    public AgentCallbackEvent(String agentName, int status) {
        // The agent name is also the event source; EventObject rejects a null source with
        // IllegalArgumentException.
        super(agentName);
        rmiStatus = RmiLoopTester.RMI_LOOP_STATUS_PENDING;
        // Kept apart from the source, so later calls to setAgentComputerName do not change
        // getSource().
        setAgentComputerName(agentName);
        setRmiStatus(status);
    }

    /**
     * @return the computer name of the agent which sent this call back
     */
    public String getAgentComputerName() {
        return agentComputerName;
    }

    /**
     * @param agentComputerName the computer name of the agent which sent this call back
     */
    public void setAgentComputerName(String agentComputerName) {
        this.agentComputerName = agentComputerName;
    }

    /**
     * @return the results of the RMI call
     * @see RmiLoopTester#RMI_LOOP_STATUS_PENDING
     */
    public int getRmiStatus() {
        return rmiStatus;
    }

    /**
     * @param rmiStatus the results of the RMI call.
     * @see RmiLoopTester#RMI_LOOP_STATUS_PENDING
     */
    public void setRmiStatus(int rmiStatus) {
        // Any int is accepted; nothing checks it against the RmiLoopTester status constants.
        this.rmiStatus = rmiStatus;
    }
}
