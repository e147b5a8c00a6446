package com.ibm.jsdt.common;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * 
 * A SwingTree model for a checkbox tree.
 * The user objects of its nodes are CheckTreeCellInterface objects.
 */

public class CheckTreeModel extends DefaultTreeModel {

  public CheckTreeModel(TreeNode root) {
    super(root);
  }

  /**
   * Runs when an edit commits. newValue must be a String and becomes the cell's text, and
   * nodeChanged then repaints the node.
   */
  public void valueForPathChanged(TreePath path, Object newValue) {
    DefaultMutableTreeNode node = (DefaultMutableTreeNode)path.getLastPathComponent();
    ((CheckTreeCellInterface)node.getUserObject()).setText((String)newValue);
    nodeChanged(node);
  }

}
