package com.ibm.jsdt.deployer.targetping.controller;

import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.common.LocalHostChecker;
import com.ibm.jsdt.deployer.TargetHostRegistry;
import com.ibm.jsdt.deployer.targetping.model.ReconnaissanceTargetModel;
import com.ibm.jsdt.deployer.targetping.model.TargetModel;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * This class reconnoiters a specific target.
 * This is the first thread ran in the target ping process.
 * In addition to ping information, this thread is used to track
 * host name resolution.
 *
 * @see com.ibm.jsdt.deployer.targetping.controller.TargetController
 *
 */

public class LookupReconnaissanceThread extends ReconnaissanceThread {

    private static final String copyright = "(C) Copyright Example Vendor 2005.";

    private String alias;
    private boolean isLocalHost;
    private InetAddress inetAddress;
    private String ipAddress;
    private TargetHostRegistry targetHostRegistry;

    /**
     * Creates a thread for the named target without a host registry.
     */
    public LookupReconnaissanceThread(String targetName){
        // The empty operating system and null install task only fill the model; with no registry,
        // setAlias leaves the alias null.
        this(new TargetModel(targetName, "", null), null);
    }

    public LookupReconnaissanceThread(TargetModel targetModel, TargetHostRegistry targetHostRegistry){
        super(targetModel);
        // One below normal priority, so lookups rank above the RMI threads, which run two below.
        setPriority(Thread.NORM_PRIORITY -1);
        setReconnaissanceEventType(ReconnaissanceEvent.LOOKUP_EVENT);
        // Starts as the target name; getIpAddress replaces it with the resolved address once an
        // InetAddress exists.
        ipAddress = getTargetName();
        this.targetHostRegistry = targetHostRegistry;
    }

    /**
     * Creates a lookup thread for a reconnaissance target model, such as the target of a credentials session.
     */
    public LookupReconnaissanceThread(ReconnaissanceTargetModel targetModel, TargetHostRegistry targetHostRegistry){
        super(targetModel, TWENTY_SECONDS);
        setPriority(Thread.NORM_PRIORITY -1);
        setReconnaissanceEventType(ReconnaissanceEvent.LOOKUP_EVENT);
        ipAddress = getTargetName();
        this.targetHostRegistry = targetHostRegistry;
    }

    /**
     * Attempt to lookup the alias and IP address for this thread's target.
     */
    protected void reconnoiter(){
        // Order matters: setIsLocalHost reads the InetAddress set here.
        setInetAddress();
        setIsLocalHost();
        setAlias();
        // An aliased target never counts as successful, even when it resolves, so the controller
        // finishes it without an RMI probe. E.g. resolved, not local, alias present gives false.
        setWasSuccessful((isLocalHost() || getInetAddress() != null) && !hasAlias());
    }

    /**
     * Set whether or not this thread's target is local host.
     */
    private void setIsLocalHost(){
        // Both the resolved address and the raw name are checked, so a name that fails to resolve
        // can still count as local.
        isLocalHost =  LocalHostChecker.isLocalMachine(getInetAddress()) ||
                                LocalHostChecker.isLocalMachine(getTargetName());
    }

    /**
     * Set the InetAddress for this thread's target.
     */
    private void setInetAddress(){
        try {
            // On any failure inetAddress stays null, which the event reports as unresolved.
            inetAddress = InetAddress.getByName(getTargetName());
        }
        catch (UnknownHostException e){
            // Host did not resolve
        }
        catch (Exception e){
            JSDTMessageLogger.logMessage("", e);
        }
    }

    /**
     * Sets the target alias for this thread's target.
     */
    private void setAlias(){
        if (getTargetHostRegistry() != null){
            // Keyed by the model's own target name, not the "localhost" form getTargetName may
            // return.
            alias = (String)(getTargetHostRegistry().getAliasMap().get(getTargetModel() != null ? getTargetModel().getTargetName() : getReconnaissanceTargetModel().getHostId()));
        }
    }

    /**
     * Gets this target's alias.
     *
     * @return this target model's alias.
     */
    public String getAlias(){
        return alias;
    }

    /**
     * Whether or not this thread's target is local host.
     *
     * @return <code>true</code> if this thread's target is local host.
     *              <code>false</code> otherwise.
     */
    private boolean isLocalHost(){
        return isLocalHost;
    }

    /**
     * Get the InetAddress for this thread's target.
     *
     * @return this thread's target's InetAddress.
     */
    public InetAddress getInetAddress(){
        return inetAddress;
    }

    /**
     * Whether or not this thread's target has an alias.
     *
     * @return <code>true</code> if this thread's target has an alias.
     *              <code>false</code> otherwise.
     *
     */
    public boolean hasAlias(){
        return alias != null;
    }

    /**
     * Gets the IP address for this thread's target if it is resolvable.
     *
     * @return this thread's target's IP address (resolved).
     *              the targetNames if the target name has not resolved.
     */
    public String getIpAddress(){
        // Resolved once and stored; afterwards the field no longer equals the target name, so this
        // branch is skipped.
        if (ipAddress.equals(this.getTargetName()) && this.getInetAddress() != null){
            ipAddress = this.getInetAddress().getHostAddress();
        }
        return ipAddress;
    }

    /**
     * This will signal an event that will inform the TargetController that this
     * thread has been completed.
     */
    protected ReconnaissanceEvent getReconnaissanceEvent(){
        ReconnaissanceEvent reconnaissanceEvent = new ReconnaissanceEvent(this, getReconnaissanceEventType(), wasSuccessful());
        reconnaissanceEvent.setInformationBoolean(isLocalHost());
        reconnaissanceEvent.setInformationObject(getInetAddress());
        return reconnaissanceEvent;
    }

    /**
     * Get this thread's TargetHostRegistry.
     *
     * @return this thread's TargetHostRegistry.
     */
    private TargetHostRegistry getTargetHostRegistry(){
        return targetHostRegistry;
    }

  }
