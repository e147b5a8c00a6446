package com.ibm.jsdt.mastercontrol;

import com.ibm.jsdt.common.Base;
import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.SupportMessageObject;
import com.ibm.jsdt.interfacecontrol.MethodInvocation;
import com.ibm.jsdt.interfacecontrol.MethodInvocationStatus;
import com.ibm.jsdt.splitpane.AbstractGroup;
import com.ibm.jsdt.splitpane.AbstractMachine;
import com.ibm.jsdt.splitpane.MessageObject;

/**
 * This class will contain all methods that this presentation layer code expects to be able to receive from a Staging Server
 */
public class StagingServerBackDoor extends Base {

    public static final String copyright = "(C) Copyright Example Vendor 2005."; //$NON-NLS-1$

    private StagingServerBridge stagingServerBridge;
    private String agentIpAddress;

    /**
     * Constructor.
     */
    public StagingServerBackDoor(String agentIpAddress, StagingServerBridge stagingServerBridge) {
        this.agentIpAddress = agentIpAddress;
        this.stagingServerBridge = stagingServerBridge;
    }

    /**
     * Method used to execute the invoke on the specified object, and receive and return the status of the method invocation.
     * 
     * @param methodInvocation
     */
    public MethodInvocationStatus execute(MethodInvocation methodInvocation) {
        // The invocation is fired against this object, so the public methods here are what it can
        // reach. The agent address is fixed when the object is built.
        return methodInvocation.fireMethod(this);
    }

    /**
     * Returns a status carrying the current release.
     */
    public MethodInvocationStatus getCurrentRelease() {
        MethodInvocationStatus toReturn = new MethodInvocationStatus();

        toReturn.setStatusString(toReturn.getCurrentRelease());

        return toReturn;
    }

    /**
     * Adds the message in the SupportMessageObject to the message queue.
     * 
     * @param smo
     * @return
     */
    public MethodInvocationStatus receiveSupportMessageObject(SupportMessageObject smo) {
        MethodInvocationStatus toReturn = new MethodInvocationStatus();

        // Any failure, such as an unknown machine or no group installing, comes back as status -1
        // with the exception. Otherwise the status keeps its defaults.
        try {
            AbstractGroup groupInstalling = this.getStagingServerBridge().findAbstractGroupInstalling();
            AbstractMachine machine = this.getStagingServerBridge().getAbstractMachineFromName(this.getAgentIpAddress());

            MessageObject message = new MessageObject(groupInstalling);
            message.setIcon(smo.getMessageType());
            message.setDate(BeanUtils.getIsoTimeStamp());

            message.setMachineName(machine.getMachineName());
            message.setMessage(smo.getMessage());
            message.setShouldShowOnMainPanel(smo.shouldShowOnMainPanel());
            // The app id is copied only when present, so otherwise the message keeps its default.
            if (smo.getApplicationId() != null) {
                message.setAppId(smo.getApplicationId());
            }

            groupInstalling.addMessage(message, machine);
        } catch (Exception e) {
            toReturn.setStatusInt(-1);
            toReturn.setStatusException(e);
        }

        return toReturn;
    }

    private StagingServerBridge getStagingServerBridge() {
        return this.stagingServerBridge;
    }

    private String getAgentIpAddress() {
        return this.agentIpAddress;
    }

}
