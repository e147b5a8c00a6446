package com.ibm.jsdt.splitpane;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.main.ConnectionManager;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.osaccess.OSAccess;
import com.ibm.jsdt.osaccess.OSDescription;
import com.ibm.jsdt.osaccess.OperatingSystemConstants;
import com.ibm.jsdt.osaccess.OperatingSystemIdentifier;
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
     * The schema names of the systems all the applications of the group's task list, for a task that names no
     * system; null for one that names its system.
     */
    private Set<String> operatingSystemNames;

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
     * @param operatingSystemNames the schema names of the systems all the applications of the group's task list, for
     *            a task that names no system
     */
    public void setOperatingSystemNames(Set<String> operatingSystemNames) {
        this.operatingSystemNames = operatingSystemNames;
    }

    /**
     * @return the operating system of the group's task; for a task that names none, the one of this computer when
     *         its applications list it (the deployer deploys it there), else the one that stands for their systems
     */
    public OSDescription getOS() {
        if (operatingSystemNames != null) {
            String os = OperatingSystemIdentifier.getCompatibleSchemaName(BeanUtils.isLinuxX86_64() ? OperatingSystemConstants.LINUX_X86_64
                : BeanUtils.getOperatingSystemSchemaName(), operatingSystemNames);
            if (os != null) {
                return new OSDescription(null, OSAccess.getOSType(os));
            }
        }
        return super.getOS();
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
