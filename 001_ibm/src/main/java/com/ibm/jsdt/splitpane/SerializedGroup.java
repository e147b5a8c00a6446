package com.ibm.jsdt.splitpane;

import com.ibm.jsdt.main.ConnectionManager;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.productdef.ProductModel;

import java.io.Serializable;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.Vector;

/**
 * SerializedGroup
 * 
 * 
 */

public class SerializedGroup extends AbstractGroup implements Serializable {

    private static final String copyright = "(C) Copyright Example Company 1999, 2006. ";

    private static final long serialVersionUID = 2116243544490509428L;

    /**
     * Create an instance of Group
     */

    public SerializedGroup() {
        // Every new SerializedGroup starts with its own empty machine, software and message
        // Vectors.
        super();
        
        // If it is a SerializedGroup, we will always want to create with the following
        machines = new Vector();
        
        software = new Vector();
        
        messages = new Vector();

    }

    /**
     * @return It is true if any of the machines in the group are remote
     */
    public boolean containsRemoteMachine() {
        boolean atLeastOneRemoteMachine = false;

        ConnectionManager cm = MainManager.getMainManager()
                .getConnectionManager();

        // Stops at the first remote machine found; an empty group returns false.
        for (int i = 0; i < machines.size() && !atLeastOneRemoteMachine; i++) {

            SerializedMachine machine = (SerializedMachine) machines
                    .elementAt(i);

            String hostName = machine.getHostName();

            if (!cm.isLocalMachine(hostName)) {
                atLeastOneRemoteMachine = true;
            }

        }

        return atLeastOneRemoteMachine;

    }

    /**
     * @param machineName The name of the machine to verify.
     * @return boolean: True if the given name is not already in use.
     */
    public boolean isMachineNameValid(String machineName) {
        boolean valid = true;
        // Null is never valid. Names are compared exactly, case-sensitively, and any non-null name
        // is valid in an empty group.
        if (machineName == null) {
            valid = false;
        } else {
            for (int i = 0; valid && i < machines.size(); i++) {
                SerializedMachine machine = (SerializedMachine) machines.elementAt(i);
                valid = !machine.getMachineName().equals(machineName);
            }
        }
        return valid;
    }

    /**
     * @return A set containing the descriptions of all the software products in the group.
     */
    public Set getSoftwareDescriptionSet() {
        // LinkedHashSet keeps first-seen order and drops duplicate descriptions.
        Set descriptionSet = new LinkedHashSet();

        for (int i = 0; i < software.size(); i++) {
            ProductModel product = (ProductModel) software.elementAt(i);
            descriptionSet.add(product.getDescription());
        }

        return descriptionSet;
    }

    /**
     * @return the name of the operating system that the group's task targets; empty if it names none
     */
    public Set<String> getTargetedOperatingSystems() {
        Set<String> names = new HashSet<String>();
        if (getOS() != null && getOS().getName() != null) {
            names.add(getOS().getName());
        }
        return names;
    }
}
