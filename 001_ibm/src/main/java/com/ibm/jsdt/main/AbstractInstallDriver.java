package com.ibm.jsdt.main;

import com.ibm.jsdt.common.LocalHostChecker;
import com.ibm.jsdt.common.TraceLogger;
import com.ibm.jsdt.splitpane.AbstractGroup;
import com.ibm.jsdt.splitpane.AbstractMachine;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Vector;

/***
 * Contains the methods required to drive an install process.
 */
public abstract class AbstractInstallDriver {

    /**
     * copyright
     */
    private static final String copyright = "(C) Copyright IBM Corporation 2002, 2005. "; //$NON-NLS-1$

    /**
     * the group currently being installed
     */
    protected AbstractGroup groupInstalling = null;

    /**
     * the machine currently being installed
     */
    protected AbstractMachine machineInstalling = null;

    /**
     * {@link MainManager} instance.
     */
    protected MainManager mgr = null;

    /**
     * the number of installs that have returned so far
     */
    protected int installsReturned = 0;

    /**
     * the total number of installs in the process
     */
    protected int totalInstalls = 0;

    /**
     * Constructor
     */
    public AbstractInstallDriver(MainManager mainMgr) {
        mgr = mainMgr;
    }

    /**
     * Performs the actual installs for a Group
     *
     * @param group
     */
    public void installGroup(AbstractGroup group) {
        TraceLogger.getInstance().trace(new Object[] {
            group});

        // Clear the warning flag and per-machine install state left by a previous run before
        // anything is recorded for this one.
        group.setHasWarning(false);
        group.resetInstallState();

        // The group is recorded as installing before its status is set and before any machine
        // connects.
        setGroupInstalling(group);
        setGroupStatus(group);

        // The total counts every machine in the group, including any that runInstalls later skips
        // as an alias of an earlier address.
        setTotalInstalls(group.getMachines().size());

        runInstalls(group.getMachines());
    }

    /**
     * Performs the actual installs for a group of machines
     *
     * @param selectedRows
     */
    public void installSelectedMachines(Vector selectedRows, AbstractGroup group) {
        TraceLogger.getInstance().trace(new Object[] {
            selectedRows, group});

        group.setHasWarning(false);
        group.setStopping(false);
        group.setInstallFailed(false);
        
        // Only the selected machines have their done and failed flags cleared; other machines in
        // the group keep their previous state.
        for (int i = 0; i < selectedRows.size(); i++) {
            ((AbstractMachine) selectedRows.elementAt(i)).setInstallDone(false);
            ((AbstractMachine) selectedRows.elementAt(i)).setInstallFailed(false);
        }

        setGroupInstalling(group);
        setTotalInstalls(selectedRows.size());

        runInstalls(selectedRows);
    }

    /**
     * Performs the actual installs
     *
     * @param machineList
     */
    protected void runInstalls(Vector machineList) {
        // Holds the resolved addresses already sent to connect during this run, in list order.
        ArrayList tmpList = new ArrayList();
        Enumeration listElements = machineList.elements();
        // Runs once, before the first machine is connected.
        setupMachineProgressLog();
        while (listElements.hasMoreElements()) {

            AbstractMachine machine = (AbstractMachine) listElements.nextElement();
            
            /*
             * Use the IP address instead of the hostname itself because items like
             * 127.0.0.1 return current machine's name for its host name
             */             
            String address = getIpAddressForName(machine.getHostName());
            // A second machine resolving to an address already in the list is not connected; it
            // only posts the alias message.
            if (tmpList.contains(address)) {                
                machine.postAliasMessage();
                /*
                 * If it's the local machine and one of the local machine's
                 * addresses has already been installed, don't install it again
                 */
            } else if (LocalHostChecker.isLocalMachine(machine) &&
                       (tmpList.contains(LocalHostChecker.getLocalHostAddress()) || tmpList.contains("127.0.0.1"))) { //$NON-NLS-1$
                machine.postAliasMessage();
            } else {
                // The address is recorded before connecting, so the first machine in the list wins
                // and later ones with the same address become aliases.
                tmpList.add(address);
                setMachineInstalling(machine);
                setMachineStatus(machine);
                mgr.getConnectionManager().connect(machine);
            }
        }
    }

    /**
     * Sets up the progress log on the target. Subclasses may override it if necessary.
     */
    protected void setupMachineProgressLog() {
        //The super class sets up nothing. Subclasses have to do that work as required.
    }

    private void setGroupInstalling(AbstractGroup groupInstalling) {
        this.groupInstalling = groupInstalling;
    }

    public AbstractGroup getGroupInstalling() {
        return groupInstalling;
    }

    private void setMachineInstalling(AbstractMachine machineInstalling) {
        this.machineInstalling = machineInstalling;
    }

    public AbstractMachine getMachineInstalling() {
        return machineInstalling;
    }

    /**
     * Sets the (interface of the) group currently installing
     *
     * @param group
     */
    protected void setGroupStatus(AbstractGroup group) {
    //Does nothing at this level, but gets overridden in subclasses
    }

    /**
     * Sets the status of the machine currently being installed
     *
     * @param machine
     */
    protected void setMachineStatus(AbstractMachine machine) {
    //Does nothing at this level, but gets overridden in subclasses
    }

    /**
     * Increments the number of installs currently returned.
     *
     * @return The total number of completed installs
     */
    public int incrementInstallsReturned() {
        // Pre-increment returns the new count: when 2 installs have returned, this returns 3.
        return ++installsReturned;
    }

    /**
     * Sets the total number of installations to be performed
     *
     * @param total the total number of installations to be performed
     */
    public void setTotalInstalls(int total) {
        this.totalInstalls = total;
    }

    /**
     * Returns the total number of installation to be performed.
     *
     * @return the total number of installation to be performed.
     */
    public int getTotalInstalls() {
        return totalInstalls;
    }

    /**
     * Returns the number of installations that have been completed
     *
     * @return the number of installations that have been completed
     */
    public int getInstallsReturned() {
        return installsReturned;
    }

    /**
     * Returns the IP address for the host name requested
     * @return the IP address for the host name requested
     */
    protected String getIpAddressForName(String hostName) {
        // Resolution goes through the configuration's hostname cache map rather than a direct
        // lookup.
        return mgr.getConfigurationManager().getHostnameCacheMap().getIpAddressForName(hostName);
    }
}
