package com.ibm.jsdt.splitpane;

import com.ibm.jsdt.main.MainManager;

import java.io.Serializable;
import java.util.Vector;

/**
 *Class that holds the groups in a vector. <BR>
 */

public class Groups implements Serializable {

    private static final String copyright = "(C) Copyright Sample Vendor 1999, 2003. ";

    private static final long serialVersionUID = -6521470395538042019l;

    private Vector groups = new Vector();

    /**
     * This is the live vector, so changes made through it alter this collection.
     */
    public Vector getGroups() {
        return groups;
    }

    /**
     * Returns the first group whose name equals groupName, or null when none matches, including
     * when groupName is null.
     */
    public Group findGroup(String groupName) {
        Group group = null;
        for (int i = 0; i < groups.size(); i++) {
            if (((Group) groups.elementAt(i)).getGroupName().equals(groupName)) {
                group = ((Group) groups.elementAt(i));
                return group;
            }
        }
        return group;
    }

    public int getNumGroups() {
        return groups.size();
    }

    public Group getGroup(int i) {
        // An index outside 0 to size minus 1 gives null instead of throwing.
        if (i >= 0 && i < getGroups().size()) {
            return (Group) groups.elementAt(i);
        } else {
            return null;
        }
    }

    /**
    * Adds group to the group vector. <BR>
    *
    *@param the group to add <BR>
    */

    public void addGroup(Group g) {
        groups.add(g);
    }

    /**
    * removes group from the group vector. <BR>
    *
    *@param g group to be removed.
    */

    public void removeGroup(Group g) {
        int index;
        // g must be in the vector, because indexOf matches with equals and gives -1 otherwise, and
        // remove then throws.
        index = groups.indexOf(g);

        groups.remove(index);
    }

    public boolean isGroupNameValid(String newGroupName) {

        // A null name is never valid. Otherwise the name is valid only if no existing group has
        // exactly that name, so an empty collection accepts any non-null name.
        boolean isValid = newGroupName != null;
        int i = 0;

        while (isValid && i < groups.size()) {
            if (((Group) groups.elementAt(i++)).getGroupName().equals(newGroupName)) {
                isValid = false;
            }
        }

        return isValid;

    }

    /**
    * Finds the Group that is currently being installed. <BR>
    *
    *@return The group that is currently being installed.
    */

    public Group findGroupInstalling() {
        for (int i = 0; i < groups.size(); i++) {
            // Each group's tree node must carry a GroupObject as its data. The first group in the
            // INSTALLING state is returned, or null if none is.
            if (((GroupObject) (getGroup(i).getNode().getData())).getState() == GroupObject.INSTALLING)
                return getGroup(i);
        }
        return null;
    }

    /**
     * Save all the groups information in Swing Stuff into the suite
     */
    public void saveGroupsInformation() {
        // Save all of the group information
        Vector serializedGroups = new Vector();
        // A fresh vector is built in this collection's order and replaces the suite's serialized
        // groups wholesale at the end.
        for (int index = 0; index < getNumGroups(); index++) {
            SerializedGroup serializedGroup = new SerializedGroup();
            serializedGroup.setLocale(getGroup(index).getLocale());
            serializedGroup.setOS(getGroup(index).getOS());
            serializedGroup.setGroupName(getGroup(index).getGroupName());
            serializedGroup.setGroupDescription(getGroup(index).getGroupDescription());

            // Build the software for the group
            for (int softwarePos = 0; softwarePos < getGroup(index).getSoftwareSize(); softwarePos++) {
                serializedGroup.addProductModel(getGroup(index).getSoftwareObject(softwarePos).getProduct());
            }

            // Save all of the machines for the group
            for (int machinePos = 0; machinePos < getGroup(index).getNumMachines(); machinePos++) {
                SerializedMachine serializedMachine = new SerializedMachine();
                serializedMachine.setMachineName(getGroup(index).getMachine(machinePos).getMachineName());
                serializedMachine.setHostName(getGroup(index).getMachine(machinePos).getHostName());
                serializedMachine.setMachineDescription(getGroup(index).getMachine(machinePos).getMachineDescription());

                // A machine with no software list is still saved, just without products.
                if (getGroup(index).getMachine(machinePos).getSoftware() != null) {
                    for (int softwarePos = 0; softwarePos < getGroup(index).getMachine(machinePos).getSoftwareSize(); softwarePos++) {
                        serializedMachine.addProductModel(getGroup(index).getMachine(machinePos).getSoftwareObject(softwarePos).getProduct());
                    }
                }
                serializedGroup.getMachines().add(serializedMachine);
            } // End of machine loop

            serializedGroups.add(serializedGroup);
        } // End of group loop

        MainManager.getMainManager().getConfigurationManager().getSerializedSuite().setSerializedGroups(serializedGroups);
    }
}
