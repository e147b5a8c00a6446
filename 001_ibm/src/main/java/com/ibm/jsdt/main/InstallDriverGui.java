package com.ibm.jsdt.main;

import com.ibm.jsdt.splitpane.AbstractGroup;
import com.ibm.jsdt.splitpane.AbstractMachine;
import com.ibm.jsdt.splitpane.Group;
import com.ibm.jsdt.splitpane.Machine;
import com.ibm.jsdt.splitpane.MachineObject;

/**
 * Implements GUI specific behaviors.
 */
public class InstallDriverGui extends AbstractInstallDriver {
    
    // Static Constants.
    private static final String copyright = "(C) Copyright Example Vendor 2002, 2003. ";

    /**
     * Constructor.
     * @param argMgr is the MainManager instance.
     */
    public InstallDriverGui(MainManager argMgr) {
        super(argMgr);
    }

    /**
     * @param argGroup is a Group object and the group status icon is set to busy.  The group progress bar
     * is modified to accommodate 2 times the number of machines in the group.
     */
    protected void setGroupStatus(AbstractGroup argGroup) {
        // The shared status is set first, then the GUI state is adjusted.
        super.setGroupStatus(argGroup);
        Group group = (Group) argGroup;
        // Two steps per machine: a group of 3 machines gets a maximum of 6.
        group.getProgressBar().setMaximum(group.getNumMachines() * 2);
        group.setGroupBusyIcon();
        // Clears any earlier failure so a new run starts unmarked.
        group.setInstallFailed(false);
    }

    /**
     * @param argMachine is a Machine object and its progress bar is modified to accommodate 2
     * times the software size of the machine; the machine is marked as installing.
     */
    protected void setMachineStatus(AbstractMachine argMachine) {
        super.setMachineStatus(argMachine);
        Machine machine = (Machine) argMachine;
        // Example: a software size of 5 gives a maximum of 10.
        machine.getProgressBar().setMaximum(machine.getSoftwareSize() * 2);
        machine.setInstallFailed(false);
        // The node's data must be a MachineObject, or the cast throws.
        MachineObject machineObject = (MachineObject)machine.getNode().getData();
        machineObject.setState(MachineObject.INSTALLING);
    }
}
