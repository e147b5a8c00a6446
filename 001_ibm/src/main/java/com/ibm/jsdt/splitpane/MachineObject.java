package com.ibm.jsdt.splitpane;

import com.ibm.jsdt.common.JContainerNode;

import java.util.Hashtable;

import javax.swing.ImageIcon;

/**
 * MachineObject is a class use to associate a group with a machine
 * and some of machine's node tree functionality attributes.
 */
public class MachineObject  {
	private static final String copyright = "(C) Copyright Sample Vendor 1999, 2003. ";
	
	/**
	 * Every attribute lives in this Hashtable under a fixed string key. Hashtable rejects null
	 * values, so any setter given null throws.
	 */
	private Hashtable hash = new Hashtable();
	
	// values for state of the machine
	/** Machine is not installing. */
	static public int IDLE = 1;
	/** Machine is installing. */
	static public int INSTALLING = 2;
	/** Machine has successfully completed installation. */
	static public int INSTALLED_OK = 3;
	/** An error has occured while installing on this machine */
	static public int INSTALLED_ERROR = 4;
	
	/**
	 * Constructor used to populate this Objects attributes
	 *
	 * @param machine Machine object to be associated with this machine object
	 * @param cNode The JContainerNode which we will be associated with this machine
	 * @param group A group object that we are associated with
	 */
	public MachineObject(Machine machine,  JContainerNode cNode, Group group) {
		// The constructor always ends by storing IDLE, so getState never finds the State key
		// missing on a built object.
		setHostName(machine.getHostName());
		setMachineNode(cNode);
		setID(machine.getMachineName());
		setGroup(group);
		// Copies the node's current icons. A node with no icon yet makes these puts throw.
		setSelectedIcon(cNode.getSelectedIcon());
		setNormalIcon(cNode.getNormalIcon());
		setState(IDLE);
	}
	/**
	 * Set the HostName for this object
	 *
	 * @param value String value of the host name.
	 */
	public void setHostName(String value) {
		hash.put("HostName", value);
	}
	/**
	 * Get this objects hostname
	 *
	 * @return String value of the host name.
	 */
	public String getHostName() {
		return (String)hash.get("HostName");
	}
	
	/**
	 * Set the Machine Node that this object is associated with
	 *
	 * @param machine The JContainerNode which we will be associated with
	 */
	public void setMachineNode(JContainerNode machine) {
		hash.put("MachineNode", machine);
	}
	/**
	 * Get this objects Machine Node
	 *
	 * @return A JContainerNode which is associated with this object
	 */
	public JContainerNode getMachineNode() {
		return (JContainerNode) hash.get("MachineNode");
	}
	/**
	 * Set the ID for this object
	 *
	 * @param value String value of this object's ID
	 */
	public void setID(String value) {
		hash.put("MachineID", value);
	}
	/**
   * Get this objects MachineID
	 *
	 * @return String value of the machine ID.
   */
  public String getID() {
		
		return (String)hash.get("MachineID");
  }

	/**
	 * Set the group object that this Machine is associated with
	 *
	 * @param group Group object that we are associated with
	 */
	public void setGroup(Group group) {
		hash.put("Group", group);
	}
	/**
	 * Get this objects Group
	 *
	 * @return A group object that we are associated with
	 */
	public Group getGroup() {
		return (Group) hash.get("Group");
	}

	/**
	 * Set the image icon which is
	 * used when the node is not selected
	 *
	 * @param icon The ImageIcon to use for the node normal state
	 */
	public void setNormalIcon(ImageIcon icon) {
		hash.put("NormalIcon", icon);
	}
	
	/**
	 * Set the image icon which is
	 * used when the node is selected
	 *
   * @param icon The ImageIcon to use for the node selected state
	 */
	public void setSelectedIcon(ImageIcon icon) {
		hash.put("SelectedIcon", icon);
	}
	
	
	/**
	 * Get the tree icon we are
	 * using when the node is not selected.
	 *
   * @return The icon we are using when the node is not selected
	 */
	public ImageIcon getNormalIcon() {
		return (ImageIcon) hash.get("NormalIcon");
	}

	
	/**
	 * Get the tree icon we are
	 * using when the node is selected.
	 *
	 * @return The icon we are using when the node is selected
	 */
	public ImageIcon getSelectedIcon() {
		return (ImageIcon) hash.get("SelectedIcon");
	}
	
	/**
	 * This methods is used to set the state
	 * of this machine. There are 4 states. This
	 * object takes care of initializing the state
	 * to the IDLE state.
	 * <p>
	 * valid values are: <br>
	 *       IDLE <br>
	 *       INSTALLING <br>
	 *       INSTALLED_OK <br>
	 *       INSTALLED_ERROR <br>
	 * </p>
	 *
   * @param value The state of the machine
	 */
	public void setState(int value){
		hash.put("State", new Integer(value));
	}
	
	/**
	 * Get the current state
	 * of this machine.
	 * valid values are: <br>
	 *       IDLE <br>
	 *       INSTALLING <br>
	 *       INSTALLED_OK <br>
	 *       INSTALLED_ERROR <br>
	 *
   * @return The state of the machine
	 */
	public int getState(){
		// Unboxes the stored Integer, so this would fail if State were ever removed from the
		// table.
		return ((Integer)hash.get("State")).intValue();
	}
	/**
	 * Update this object from the machine and node, then push the
	 * ID and icons to the associated machine node.
	 */
    public void refresh(Machine machine, JContainerNode cNode) {
    	
		// Re-reads the name and host name from the machine so the stored values follow any
		// renaming.
		setID(machine.getMachineName());
		setHostName(machine.getHostName());
		// The icons come from cNode but are pushed to the node stored at construction. When the
		// two are the same node, the tree just redraws its own icons.
		setSelectedIcon(cNode.getSelectedIcon());
		setNormalIcon(cNode.getNormalIcon());
		
		// The node label shows the machine name, not the host name.
		getMachineNode().setText(getID());
		getMachineNode().setSelectedIcon(getSelectedIcon());
		getMachineNode().setNormalIcon(getNormalIcon());

	
    }
}
