package com.ibm.jsdt.wizard;

import com.ibm.jsdt.common.CheckTreeCellInterface;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * This is the machine checktree node.
 */
public class MachineCheckTreeNode extends DefaultMutableTreeNode {
    private final static String copyright = "(C) Copyright Sample Vendor 2000, 2003. ";

    private boolean hasLoaded;
    private boolean isleaf;
    private String desc = " ";

    /**
     * Creates a tree node whose leaf state is set explicitly rather than derived from its children.
     */
    public MachineCheckTreeNode(Object userObj, boolean leaf) {
        super(userObj);
        isleaf = leaf;
    }

    /**
     * The leaf state comes from the constructor, not from the child count, so a node with no
     * children yet can still show as expandable.
     */
    public boolean isLeaf(){
        return isleaf;
    }

    private void setText(String s){
        desc = s;
    }
    
    public String getText(){
        return desc; 
    }

    /**
     * The user object must implement CheckTreeCellInterface, or this throws ClassCastException.
     */
    public CheckTreeCellInterface getCheckTreeCell() {
        return (CheckTreeCellInterface)userObject;
    }

}
