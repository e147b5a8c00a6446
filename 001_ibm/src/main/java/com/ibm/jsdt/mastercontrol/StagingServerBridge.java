package com.ibm.jsdt.mastercontrol;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.common.ResourceStringManager;
import com.ibm.jsdt.common.TraceLogger;
import com.ibm.jsdt.common.message.MessageManager;
import com.ibm.jsdt.interfacecontrol.MethodInvocation;
import com.ibm.jsdt.interfacecontrol.MethodInvocationStatus;
import com.ibm.jsdt.interfacecontrol.TargetConnection;
import com.ibm.jsdt.main.MainInterface;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.main.ResourceManager;
import com.ibm.jsdt.productdef.ProductInstallEvent;
import com.ibm.jsdt.productdef.ProductModel;
import com.ibm.jsdt.splitpane.AbstractGroup;
import com.ibm.jsdt.splitpane.AbstractMachine;
import com.ibm.jsdt.splitpane.MessageObject;
import com.ibm.jsdt.splitpane.SerializedMachine;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;

/**
 * Abstract class that extends and processes all requests made by the Remote Installation Tool through a CONNECTION to a Remote Target, independent of if that connection is made through a Staging Server (network) or a local installation Agent.
 */
public abstract class StagingServerBridge {

    private static final String copyright = "(C) Copyright Example Vendor 2003, 2005. "; //$NON-NLS-1$

    /**
     * This is static, and every constructor overwrites it, so all bridges share the manager passed
     * most recently.
     */
    private static MainManager mainManager;

    /*
     * Tracking element for all Target Connections that are currently in use sending or receiving a message to or from a Remote Target destination.
     */
    protected static Hashtable targets = new Hashtable();

    /** date format used in the timestamped details file name */
    private static SimpleDateFormat sdf = null;

    /**
     * Constructor for a StagingServerBridge object.
     * 
     * @param mainManager
     */
    public StagingServerBridge(MainManager mainManager) {
        StagingServerBridge.mainManager = mainManager;
    }

    /**
     * Abstract method placeholder for the connect() method implemented in subclasses that implements this abstract StagingServerBridge class.
     * 
     * @param abstractMachine
     */
    public abstract void connect(AbstractMachine abstractMachine);

    /**
     * Abstract method placeholder for the removeTargetListener() method implemented in subclasses that implements this abstract StagingServerBridge class.
     * 
     * @param lastTarget - The TargetConnection object.
     * @return boolean
     */
    public abstract boolean removeTargetListener(TargetConnection lastTarget);

    /**
     * Abstract method placeholder for the addTargetListener() method implemented in subclasses that implements this abstract StagingServerBridge class.
     * 
     * @param lastTarget The TargetConnection object.
     * @return int
     */
    public abstract int addTargetListener(TargetConnection lastTarget);

    /**
     * Method used to send a list of contents to be written to a file.
     * 
     * @param trackingNumber
     * @param contents
     * @param machine
     */
    public void sendFile(String trackingNumber, List contents, SerializedMachine machine) {
        // Same as the four-argument form, with a null header.
        this.sendFile(trackingNumber, contents, null, machine);
    }

    /**
     * Method used to write a list of contents, with an optional header, to the machine's details file.
     * 
     * @param trackingNumber
     * @param contents
     * @param header
     * @param machine
     */
    public void sendFile(String trackingNumber, List contents, String header, SerializedMachine machine) {
        TraceLogger.getInstance().trace(new Object[] { trackingNumber, contents, header, machine });
        // The path has no separator between the host and the tracking number. For example, host
        // "m1" and tracking "42" give "DJT_m142.txt" in the logs directory. Write failures are
        // logged, not thrown.
        String filePath = BeanUtils.getIruLogsDirectory() + getDetailsFileName(machine.getHostName(), trackingNumber);

        try {
            BeanUtils.WriteFile(filePath, contents, header, false);
        } catch (Exception e) {
            JSDTMessageLogger.logMessage("", e);
        }

    }

    /**
     * method used to receive a message and display that message to the message panel.
     * 
     * @param productInstallEvent
     * @param machineName
     * @param appId
     */
    public void receiveMessage(ProductInstallEvent productInstallEvent, String machineName, String appId) {
        TraceLogger.getInstance().trace(new Object[] { productInstallEvent, machineName, appId });
        ResourceManager resourceManager = MainManager.getMainManager().getResourceManager();
        AbstractGroup groupInstalling = this.findAbstractGroupInstalling();
        AbstractMachine machine = this.getAbstractMachineFromName(machineName);
        MessageObject message = new MessageObject(groupInstalling);
        message.setProductCompleteMessage(productInstallEvent.isProductComplete());
        message.setAppId(appId);
        message.setReturnCode(productInstallEvent.getReturnCode());

        machine.setRebooting(productInstallEvent.isRebooting());

        // Negative codes are failures, except -19, which takes the success branch. Only -32 and 32
        // mark the machine done; -16 and 16 only choose a sound.
        if ((productInstallEvent.getReturnCode() < 0) && (productInstallEvent.getReturnCode() != ProductModel.STATUS_ALREADY_INSTALLED)) {
            groupInstalling.setInstallFailed(true);
            // show red "X" graphic
            message.setErrorIcon();

            // set group failure
            machine.setInstallFailed(true); // flag that install failed.
            groupInstalling.setInstallFailed(true);

            // play appropriate system alert sound
            if (productInstallEvent.getReturnCode() == ProductModel.STATUS_ERROR_INSTALL) {
                resourceManager.playComputerUnsuccessfulSound();
            } else if (productInstallEvent.getReturnCode() == ProductModel.STATUS_SUITE_ERROR_COMPLETE) {
                machine.setInstallDone(true);
                resourceManager.playErrorSound();
            }

        } else {
            // else, success icon and sound,
            // show green check or blue dot graphic
            message.setSuccessIcon();

            // play appropriate system message sound,
            if (productInstallEvent.getReturnCode() == ProductModel.STATUS_INSTALLED) {
                resourceManager.playComputerSuccessfulSound();
            } else if (productInstallEvent.getReturnCode() == ProductModel.STATUS_SUITE_COMPLETE) {
                resourceManager.playInstallSuccesfulSound();
                machine.setInstallDone(true);
            }
        }

        message.setDate(this.getTimeStamp());
        message.setMachineName(machine.getHostName());
        message.setMessage(productInstallEvent.getMessage().trim());

        if ((productInstallEvent.getReturnCode() == ProductModel.STATUS_INSTALLED) || (productInstallEvent.getReturnCode() == ProductModel.STATUS_ERROR_INSTALL)
                || (productInstallEvent.getReturnCode() == ProductModel.STATUS_ALREADY_INSTALLED)) {
            message.setAppId(appId);
        }

        // Codes 32 and -32 end this machine's install, so its target listener is dropped. A
        // failure there is logged, so the message is still posted.
        if ((productInstallEvent.getReturnCode() == ProductModel.STATUS_SUITE_COMPLETE) || (productInstallEvent.getReturnCode() == ProductModel.STATUS_SUITE_ERROR_COMPLETE)) {
            try {
                this.removeTargetListener(this.getTargetConnectionFromName(machine.getHostName()));
            } catch (Exception e) {
                JSDTMessageLogger.logMessage("", e);
            }
        }

        // retrieve IRU Logs details documents from their file names
        String oldDetailsFileName = BeanUtils.getIruLogsDirectory() + getDetailsFileName(message.getMachineName(), message.getAppId());
        // This must run after setMachineName above: the lookup uses the host name and app id, the
        // same pair sendFile used as host and tracking number.
        File detailsFromFile = new File(oldDetailsFileName);

        if (detailsFromFile.exists()) {
            String detailsFileName = BeanUtils.getIruLogsDirectory() + getDetailsFileName(message);
            File newDetailsFile = new File(detailsFileName);
            // The file is renamed to a timestamped name. For example, "DJT_m1A1.txt" becomes
            // "DJT_m1A1" plus a yyyy-MM-dd-HH.mm.ss stamp plus ".txt". If the rename fails, the
            // message points at the old name, but details are flagged either way.
            boolean success = detailsFromFile.renameTo(newDetailsFile);

            message.setDetails(true);
            if (success) {
                message.setDetailsFileName(detailsFileName);
            } else {
                message.setDetailsFileName(oldDetailsFileName);
            }
        }

        // The message is posted last, after its details file name is settled.
        groupInstalling.addMessage(message, machine);
    }

    /**
     * Method used to invoke the runAgentMethod for a specified TargetConnection object.
     * 
     * @param targetConnection
     * @param methodInvocation
     * @return {@link com.ibm.jsdt.interfacecontrol.MethodInvocationStatus} status returned from the runAgentMethod.
     */
    public MethodInvocationStatus callAgentMethod(TargetConnection targetConnection, MethodInvocation methodInvocation) {
        TraceLogger.getInstance().trace(new Object[] { targetConnection, methodInvocation });
        MethodInvocationStatus toReturn;
        try {
            // This never throws. Any exception from the agent becomes an incompatible status -1
            // whose text names the current release and "2.1".
            toReturn = targetConnection.runAgentMethod(methodInvocation);
        } catch (Exception e) {
            toReturn = new MethodInvocationStatus(e);
            toReturn.setStatusInt(-1);
            toReturn.setCompatible(false);
            toReturn.setStatusString(MessageManager.getPopulatedJMO(ResourceStringManager.mainManagerNLS(), "Back Level Agent", "StagingServerBridge", -1, new String[] { //$NON-NLS-1$ //$NON-NLS-2$
                    BeanUtils.getCurrentRelease(), "2.1" }).getDisplayMessageString()); //$NON-NLS-1$
        }

        return toReturn;
    }

    /**
     * Method used to invoke the Method Invocation on a specified StagingServer Object.
     * 
     * @param agentIpAddress - The IP address of the agent.
     * @param methodInvocation - the MethodInvocation object
     * @return {@link com.ibm.jsdt.interfacecontrol.MethodInvocationStatus} - The status of the method invocation.
     */
    public MethodInvocationStatus runStagingServerMethod(String agentIpAddress, MethodInvocation methodInvocation) {
        TraceLogger.getInstance().trace(new Object[] { agentIpAddress, methodInvocation });
        // A new back door is built per call, bound to the given agent address.
        StagingServerBackDoor stagingServerBackDoor = new StagingServerBackDoor(agentIpAddress, this);
        MethodInvocationStatus toReturn = stagingServerBackDoor.execute(methodInvocation);

        return toReturn;
    }

    /**
     * Return the list of all targets-- should be used for read-only purposes only, particularly clean up.
     * 
     * @return Hashtable
     */
    public static Hashtable getTargets() {
        // This returns the live shared table, not a copy, so changes show up in every bridge.
        return targets;
    }

    /**
     * Method used to retrieve the AbstractGroup Object that is currently being installed.
     * 
     * @return AbstractGroup
     */
    public AbstractGroup findAbstractGroupInstalling() {
        return getMainManager().getGroupInstalling();
    }

    /**
     * Method used to retrieve the main Interface for the main manager.
     * 
     * @return MainInterface
     */
    protected MainInterface getMainInterface() {
        return getMainManager().getMainInterface();
    }

    /**
     * Method used to reset the GUI.
     */
    public void resetGui() {
        getMainInterface().getStatusArea().removeProgressBars();
        // This expects a last-selected node to exist.
        getMainInterface().getGroupContainer().getLastSelectedNode().setSelected(true);
    }

    /**
     * method used to return the current ISO time stamp.
     * 
     * @return String
     */
    public String getTimeStamp() {
        return BeanUtils.getIsoTimeStamp();
    }

    /**
     * Abstract method placeholder for the getAbstractMachineFromName() method implemented in subclasses that implements this abstract StagingServerBridge class.
     * 
     * @param machineName
     * @return AbstractMachine
     */
    protected abstract AbstractMachine getAbstractMachineFromName(String machineName);

    /**
     * Abstract method placeholder for the getTargetConnectionFromName() method implemented in subclasses that implements this abstract StagingServerBridge class.
     * 
     * @param machineName
     * @return TargetConnection
     */
    protected abstract TargetConnection getTargetConnectionFromName(String machineName);

    /**
     * Get the target's CONNECTION's agent version
     * 
     * @param agentIpAddress
     * @return agent version
     */
    protected abstract String getAgentVersion(String agentIpAddress);

    /**
     * Method used to update the status bar on the GUI as the group completes installations.
     * 
     * @param groupInstalling
     */
    protected void updateGroupProgress(AbstractGroup groupInstalling) {
        groupInstalling.updateProgress();
    }

    /**
     * Resets the progress bar of the machine given.
     * 
     * @param abstractMachine
     */
    protected void resetMachineProgressBar(AbstractMachine abstractMachine) {
        abstractMachine.resetProgressBar();
    }

    /**
     * Method used to return the MainManager
     * 
     * @return MainManager
     */
    protected MainManager getMainManager() {
        return mainManager;
    }

    /**
     * return the proper filename for the client log file
     * 
     * @param machineName
     * @param trackingNumber
     * @return
     */
    public static String getDetailsFileName(String machineName, String trackingNumber) {
        // This must match the name built in sendFile, because receiveMessage finds the file with
        // it.
        return new StringBuffer().append("DJT_"). // $NON-NLS-1$
                append(machineName).append(trackingNumber).append(".txt").toString(); // $NON-NLS-1$ //$NON-NLS-2$
    }

    /**
     * util method to get the details file name stamped with current timestamp
     * 
     * @param msg
     * @return
     */
    private static String getDetailsFileName(MessageObject msg) {
        // This is built lazily and reused for every later timestamped name.
        if (sdf == null) {
            sdf = new SimpleDateFormat("yyyy-MM-dd-HH.mm.ss"); //$NON-NLS-1$
        }

        return new StringBuffer().append("DJT_"). // $NON-NLS-1$
                append(msg.getMachineName()).
                append(msg.getAppId()).
                append(sdf.format(new Date())).
                append(".txt").toString(); // $NON-NLS-1$
    }

}
