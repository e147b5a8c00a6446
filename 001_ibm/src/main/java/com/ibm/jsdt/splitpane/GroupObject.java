package com.ibm.jsdt.splitpane;

import com.ibm.jsdt.common.JContainerNode;

import java.util.Hashtable;

import javax.swing.ImageIcon;

/**
 * This class keeps a hashtable that holds the group data.
 */
public class GroupObject {

    private static final String copyright = "(C) Copyright Sample Vendor 1999, 2003. ";

    /**
     * All group data lives in this table under fixed string keys, and each getter casts what it
     * finds, so every key must only ever hold its own type.
     */
    private Hashtable hash = new Hashtable();

    public static int IDLE = 1;

    public static int INSTALLING = 2;

    public static int INSTALLED_OK = 3;

    public static int INSTALLED_ERROR = 4;

    //the node in the machine tree that represents this group
    public GroupObject(Group group, JContainerNode groupNode) {

        setGroupName(group.getGroupName());
        setGroupNode(groupNode);
        setSelectedIcon(groupNode.getSelectedIcon());
        setNormalIcon(groupNode.getNormalIcon());
        // Every instance starts IDLE, so the State key is always present and getState can unbox it
        // without finding null.
        setState(IDLE);

    }

    //group name
    public void setGroupName(String groupName) {
        hash.put("GroupName", groupName);
    }

    public String getGroupName() {
        return (String) hash.get("GroupName");
    }

    //normal icon
    public void setNormalIcon(ImageIcon normalIcon) {
        hash.put("NormalIcon", normalIcon);
    }

    //selected icon
    public void setSelectedIcon(ImageIcon selectedIcon) {
        hash.put("SelectedIcon", selectedIcon);
    }

    public ImageIcon getNormalIcon() {
        return (ImageIcon) hash.get("NormalIcon");
    }

    public ImageIcon getSelectedIcon() {
        return (ImageIcon) hash.get("SelectedIcon");
    }

    /**
    *the state: IDLE, INSTALLING, INSTALLED_OK, INSTALLED_ERROR <BR>
    *
    *@param the state:IDLE, INSTALLING, INSTALLED_OK, INSTALLED_ERROR <BR>
    */

    //state
    public void setState(int state) {
        hash.put("State", new Integer(state));
    }

    public int getState() {
        return ((Integer) hash.get("State")).intValue();
    }

    //each group has a group node that represent the node in the tree.
    //group node is used to set the text and icons of the node in the tree.

    //group node
    public void setGroupNode(JContainerNode groupNode) {
        hash.put("GroupNode", groupNode);
    }

    public JContainerNode getGroupNode() {
        return (JContainerNode) hash.get("GroupNode");
    }

    /**
    *When a groupName has changed, you need to refresh the node name in this param group and node <BR>
    *
    *@param the group that corresponds to the groupName that you need to refresh <BR>
    *@param the node that corresponds to the groupName that you need to refresh <BR>
    */

    //refresh
    public void refresh(Group group, JContainerNode groupNode) {

        // The group supplies only the name, and the icons come from groupNode.
        this.setGroupName(group.getGroupName());
        this.setSelectedIcon(groupNode.getSelectedIcon());
        this.setNormalIcon(groupNode.getNormalIcon());

        // The stored values are pushed onto the node kept from construction, not onto the
        // groupNode argument, which is only read for its icons.
        this.getGroupNode().setText(this.getGroupName());
        this.getGroupNode().setSelectedIcon(this.getSelectedIcon());
        this.getGroupNode().setNormalIcon(this.getNormalIcon());

    }

}
