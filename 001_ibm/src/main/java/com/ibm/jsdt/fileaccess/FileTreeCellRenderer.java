/*
 * Picks each file tree node's icon from the look and feel by what its JsdtFile is, checked in this
 * order: computer node, system root, directory, else file.
 */
package com.ibm.jsdt.fileaccess;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Draws the nodes of the file tree of the FileSystemBrowseDialog: the computer, its system roots,
 * directories and files, each with the look and feel's file view icon.
 */
public class FileTreeCellRenderer extends DefaultTreeCellRenderer {

    private static final long serialVersionUID = -6105806325575658371L;

    @Override
    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf,
            int row, boolean hasFocus) {
        // The superclass sets the text, colours and default icon first, so nodes that hold no
        // JsdtFile keep that default look.
        super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
        Object userObject = value instanceof DefaultMutableTreeNode ? ((DefaultMutableTreeNode) value).getUserObject() : null;
        if (userObject instanceof JsdtFile) {
            JsdtFile file = (JsdtFile) userObject;
            String key;
            if (file.isComputerNode()) {
                key = "FileView.computerIcon";
            } else if (file.isSystemRoot()) {
                key = "FileView.hardDriveIcon";
            } else if (file.isDirectory()) {
                key = "FileView.directoryIcon";
            } else {
                key = "FileView.fileIcon";
            }
            Icon icon = UIManager.getIcon(key);
            // If the look and feel has no icon for the key, the default icon set by the superclass
            // stays.
            if (icon != null) {
                setIcon(icon);
            }
        }
        // The same renderer component is returned for every cell, with its state reset by the
        // superclass call on each use.
        return this;
    }
}
