package com.ibm.jsdt.deployer.targetping.controller;

import com.ibm.jsdt.common.TraceLogger;
import com.ibm.jsdt.deployer.targetping.model.TargetModel;
import com.ibm.jsdt.interfacecontrol.MethodInvocation;
import com.ibm.jsdt.interfacecontrol.MethodInvocationStatus;
import com.ibm.jsdt.interfacecontrol.TargetConnection;
import com.ibm.jsdt.targetcontrol.LocalInstallationAgent;

import java.rmi.Naming;

/**
 * This class reconnoiters a specific target by attempting to bind to RMI and then determine
 * various characteristics about the containing machine (OS, version, etc.)
 * This is the second thread ran in the target ping process.
 * If the host resolved, then this thread will try to bind, if it resolves.
 *
 * @see com.ibm.jsdt.deployer.targetping.controller.TargetController
 *
 */

public class RMIReconnaissanceThread extends ReconnaissanceThread{

    private static final String copyright = "(C) Copyright Example Vendor 2005.";

    private boolean iiaRunning, iiaInUse;
    private String agentVersion,operatingSystem;
    private TargetConnection targetConnection;
    private LocalInstallationAgent localInstallationAgent;

    /**
     *
     * @param targetModel
     */
    public RMIReconnaissanceThread(TargetModel targetModel){
        super(targetModel);
        operatingSystem= "";
        agentVersion= "";
        // Two below normal priority, one below the lookup threads.
        setPriority(Thread.NORM_PRIORITY - 2);
        setReconnaissanceEventType(ReconnaissanceEvent.RMI_EVENT);
    }

    /**
     * Attempt to bind to the RMI service and find important target information.
     * If the service does not bind, then the reconnaissance is not successful, and the
     * available agent and OS information will not be found.
     */
    protected void reconnoiter (){
        // Only a reached agent is queried; otherwise the OS and version stay empty strings and
        // iiaInUse stays false.
        setWasSuccessful(getTargetConnection() != null);
        if (wasSuccessful()){
            setOperatingSystem();
            setIsIiaInUse();
            setAgentVersion();
        }
    }

    /**
     * Get the target connection used for this thread. If targetConnection is null and the target
     * is localhost, then a localInstallationAgent will be used. If not, then an attempt to
     * locate an RMI server will be made
     *
     * @return The initialized TargetConnection or <code>null</code> is connection was unsuccessful.
     */
    public TargetConnection getTargetConnection(){
        TraceLogger.getInstance().trace(new Object[] { this.getTargetName() });
        // The connection is looked up once and kept; a failed lookup leaves null, so the next call
        // tries again.
        if (targetConnection == null){
            // The controller sets this flag from the lookup event before starting this thread, so
            // local targets use an in-process agent instead of RMI.
            if (getTargetModel().isLocalHost()){
                targetConnection = getLocalInstallationAgent();
            }
            else {
                try {
                    targetConnection = (TargetConnection)Naming.lookup("rmi://" + this.getTargetName() + "/IBM_Suite_Installer");
                }
                catch (Exception e){
                    // If connection was not successful, leave targetConnection as null
                }
            }
        }
        return targetConnection;
    }

    /**
     * Attempt to find out the operating system for this thread's target. Any version of
     * Windows is reported simply as "Windows".
     */
    private void setOperatingSystem(){
        MethodInvocationStatus status = runAgentMethod("getAgentOperatingSystemName");
        // On failure the previous value, "" from the constructor, is kept and passes the next line
        // unchanged.
        if (status.getStatusException() == null){
            operatingSystem = status.getStatusString();
        }
        // E.g. "Windows XP" becomes "Windows"; other names pass through as reported.
        operatingSystem = operatingSystem.startsWith("Windows")? "Windows" : operatingSystem;
    }

    /**
     * Get string representing this thread's target.
     *
     * @return this thread's target OS.
     */
    public String getOperatingSystem(){
        return operatingSystem;
    }

    /**
    * To find out if the IIA is already installing.
    *
    */
    private void setIsIiaInUse(){
        MethodInvocationStatus status = runAgentMethod("isAgentCurrentlyInstalling");
        iiaInUse = status.getStatusBoolean();
    }

    /**
     * Whether or not the IIA running on this thread's target is in use (already installing).
     *
     * @return <code>true</code> if the IIA on this thread's target is already installing.
     *              <code>false</code> otherwise or IIA is not running.
     */
    public boolean isIiaInUse(){
        return iiaInUse;
    }

    /**
     * If the localInstallationAgent is null, create a new localInstallationAgent and return
     * it.  If it is not null, return the existing LocalInstallationAgent.
     *
     * @return LocalInstallationAgent for use when the target is local host.
     */
    private LocalInstallationAgent getLocalInstallationAgent(){
        // Created on first use and reused afterwards.
        if (localInstallationAgent == null){
            this.localInstallationAgent = new LocalInstallationAgent();
        }
        return localInstallationAgent;
    }

    /**
     * Try to run an agent method on the remote RMI server.
     *
     * @param String agentMethodName is the name of the AGENT's method to run.<br>
     *        If that method does not exist, we'll track the exception and
     *        return it as part of a MethodInvocationStatus object.
     *        So, this method can be called with any String at all.
     *
     * @return The MethodInvocationStatus returned by the agent.
     */
    public MethodInvocationStatus runAgentMethod(String agentMethodName){
        MethodInvocationStatus status = null;
        try {
            MethodInvocation mInvocation = new MethodInvocation(agentMethodName);
            // Uses the cached connection; the lazy lookup may also run here.
            status = getTargetConnection().runAgentMethod(mInvocation);
        }
        catch (Exception e) {
            if (status == null) {
                status = new MethodInvocationStatus();
            }
            status.setStatusException(e);
            status.setStatusBoolean(false);
        }
        return status;
    }

    /**
     * Given this server connection, look up the agent version of the target machine.
     */
    public void setAgentVersion(){
        // The name need not exist on the agent; only the release carried in the returned status is
        // read.
        MethodInvocationStatus status = runAgentMethod("noSuchMethod");
        this.agentVersion = status.getCurrentRelease();
    }

    /**
     * Get string representing this thread's target agent version.
     *
     * @return this thread's agent version.
     */
    public String getAgentVersion(){
        return agentVersion;
    }

    /**
     * This will signal an event that will inform the TargetController that this
     * thread has been completed.
     */
    protected ReconnaissanceEvent getReconnaissanceEvent() {
        ReconnaissanceEvent reconnaissanceEvent = new ReconnaissanceEvent(this, getReconnaissanceEventType(), wasSuccessful());
        // Only the OS travels in the event; the controller reads the in-use flag and agent version
        // from this thread.
        reconnaissanceEvent.setInformationString(getOperatingSystem());
        return reconnaissanceEvent;
    }

}
