/*
 * Shows a modal Swing dialog with a lazily filled tree of one computer's directories and files,
 * and writes the chosen path back into a caller's text field. Files are read through a
 * FileAccessor, which is local when no RemoteAccess is given and remote otherwise. The constructor
 * captures the field's text twice: normalized, as the seed path that getFileTree and
 * selectSeedPath walk down level by level to preselect a node, and verbatim, for Cancel to
 * restore. populateNode fills each node once, guarded by the populated set. valueChanged tracks
 * the selection in currentDisplayPath and enables Select and Create, and Create inserts a folder
 * node that the model listener renames on disk when editing ends.
 */
package com.ibm.jsdt.fileaccess;

import com.ibm.jsdt.common.JSDTDialogs;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.deployer.LookAndFeelUtils;
import com.ibm.jsdt.main.MainManager;
import com.ibm.tivoli.remoteaccess.RemoteAccess;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.plaf.BorderUIResource;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.ExpandVetoException;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * FileSystemBrowseDialog for accessing the file system on the local or remote machine.
 */
public class FileSystemBrowseDialog extends JDialog implements TreeSelectionListener {

    private static final String copyright = "(C) Copyright Example Corporation 2007. ";

    /* Default Width */
    private static final int DEFAULT_WIDTH = 450;

    /* Default Height */
    private static final int DEFAULT_HEIGHT = 485;

    /* MainManager */
    private MainManager mainManager;

    /* Select JButton */
    private JButton selectButton;

    /* Cancel JButton */
    private JButton cancelButton;

    /* Create JButton */
    private JButton createButton;

    /* ButtonPanel */
    private JPanel buttonPanel;

    /* Name of the computer */
    private String computerName;

    /* User specified path to try and load initially */
    private String seedPath;

    /* User specified path to reset to in the event the user tries to cancel */
    private String initialPath;

    /* RemoteAccess instance */
    private RemoteAccess remoteAccess;

    /* FileAccessor instance */
    private FileAccessor fileAccessor;

    /* FileTree */
    private JTree fileTree;

    /* Current path displayed in this dialog */
    private String currentDisplayPath;

    /* Affiliate JTextField for the Dialog */
    private JTextField affiliateTextField;

    /* Seed node path that is used to display the initial chosen path */
    private ArrayList<DefaultMutableTreeNode> seedNodePath;

    /* Seed path extensions */
    private ArrayList<String> seedPathExtensions;

    /* File selection mode to determine what integrators are allowed to select */
    private String fileSelectionMode;

    /**
     * The folder node most recently added by Create; the model listener resets its name and
     * restarts editing when a rename collides with a sibling.
     */
    DefaultMutableTreeNode newNode = null;
    /**
     * Name typed into the new-folder dialog, kept as the fallback label for newNode after a
     * rejected rename.
     */
    String newFolderName;
    /**
     * Nodes whose children have already been listed; DefaultMutableTreeNode keeps Object equality,
     * so membership is by node identity, and it makes populateNode fill a node at most once.
     */
    Set populated = new HashSet();

    /**
     * Creates a browse dialog that allows a user to browse files and directories. The dialog allows for three different modes of file
     * selection:
     * <ul>
     * <li>Only files, but not directories, can be selected</li>
     * <li>Only directories, but not files, can be selected</li>
     * <li>Both files and directories can be selected</li>
     * </ul>
     *
     * @param _parent
     *            the parent frame of this dialog
     * @param computerName
     *            the name of the computer to browse files and directories on
     * @param remoteAccess
     *            the remote access bean that communicates with the remote computer
     * @param affiliate
     *            the text field that supplies the initial path and receives the selected path
     * @param supportType
     *            determines the selection mode for files and directories .
     */
    public FileSystemBrowseDialog(JFrame _parent, String computerName, RemoteAccess remoteAccess, JTextField affiliate, String supportType) {
        // Modal, so the show call blocks the caller until Select or Cancel disposes the dialog.
        super(_parent, "", true);

        setComputerName(computerName);
        setRemoteAccess(remoteAccess);

        // Create an appropriate FileAccessor for the computer.
        createFileAccessor();

        setSize(DEFAULT_WIDTH, DEFAULT_HEIGHT);
        setTitle(MainManager.getMainManager().getResourceString("Browse"));

        setResizable(false);
        // The seed path is normalized to single forward slashes for matching, while the initial
        // path keeps the raw text so Cancel can put back exactly what the field held; both read
        // the field, so its text must not be null.
        setSeedPath(affiliate.getText());
        setInitialPath(affiliate.getText());
        setAffiliateTextField(affiliate);
        // Compared against the exact strings FILES_ONLY, DIRECTORIES_ONLY and
        // FILES_AND_DIRECTORIES in populateNode and valueChanged; any other value shows files but
        // leaves Select always disabled.
        fileSelectionMode = supportType;
    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("deprecation")
    @Override
    public void show() {

        // A null accessor means createFileAccessor could not connect; the dialog is disposed
        // without being shown, so getFileTree, which needs the accessor, is never reached.
        if (getFileAccessor() == null) {
            dispose();
            return;
        }
        // Building the content pane builds the tree, which lists the system roots and walks the
        // seed path before the dialog appears.
        setContentPane(getDialogPanelWithButtons());
        setLocation(LookAndFeelUtils.getCenterPoint(getSize()));

        // Registration has to happen before super.show, because that modal call does not return
        // until the dialog is closed.
        MainManager.getMainManager().getDeployerManager().getDeployerWizardController().getDialog().getWizardComponentRegistry()
                .registerPopupWindow(this);

        super.show();
    }

    /**
     * This a panel containing a dialog content panel as well as button panel.
     *
     * @return JPanel
     *
     */
    private JPanel getDialogPanelWithButtons() {

        BorderLayout bl = new BorderLayout();
        JPanel allPanel = new JPanel(bl);
        allPanel.setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);

        // Struts give a 5-pixel top margin and 10-pixel side margins around the tree, and the
        // button panel takes the bottom.
        allPanel.add(Box.createVerticalStrut(5), BorderLayout.NORTH);
        allPanel.add(Box.createHorizontalStrut(10), BorderLayout.WEST);
        allPanel.add(Box.createHorizontalStrut(10), BorderLayout.EAST);
        allPanel.add(getDialogContentPanel(), BorderLayout.CENTER);
        allPanel.add(getButtonPanel(), BorderLayout.SOUTH);

        return allPanel;
    }

    /**
     * This is a panel containing a Scroll Pane
     *
     * @return JPanel
     *
     */
    private JPanel getDialogContentPanel() {
        BorderLayout bl = new BorderLayout();
        bl.setVgap(10);
        JPanel wholePanel = new JPanel(bl);
        wholePanel.setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);

        getMainScrollPane().setBorder(BorderUIResource.getBlackLineBorderUIResource());
        wholePanel.add(getMainScrollPane(), BorderLayout.CENTER);

        return wholePanel;
    }

    /**
     * This is the main scroll pane for this dialog. It contains the file tree.
     *
     * @return JScrollPane
     *
     */
    private JScrollPane getMainScrollPane() {
        // A new scroll pane is built on each call; the tree it wraps is the single instance cached
        // by getFileTree.
        JScrollPane scrollPane = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        scrollPane.getViewport().add(getFileTree());
        scrollPane.setBorder(BorderUIResource.getBlackLineBorderUIResource());
        return scrollPane;
    }

    /**
     * Get the JTree that shows all dirs/files on the target file system
     *
     * @return JTree
     */
    final JTree getFileTree() {
        // Built once; later calls only reapply the scroll and toggle settings below. The computer
        // node is the root and the first element of the seed node path, and each system root
        // becomes its child.
        if (fileTree == null) {
            try {
                JsdtFile computerFile = new JsdtFile(getComputerName(), "", true);
                computerFile.setComputerNode(true);
                DefaultMutableTreeNode computerNode = createNode(computerFile);
                getSeedNodePath().add(computerNode);

                DefaultMutableTreeNode nextSeed = null;

                Iterator it = getFileAccessor().getSystemRoots().iterator();
                while (it.hasNext()) {
                    String rootName = (String) it.next();
                    DefaultMutableTreeNode sysRoot = createNode(new JsdtFile(rootName, "", true));
                    computerNode.add(sysRoot);

                    // A root joins the seed path when it equals the first seed segment, ignoring
                    // case on Windows or OS400; e.g. seed /opt/app on a non-Windows host gives
                    // segments /, empty, opt, app, so the root named / matches. Every root is
                    // listed one level deep either way.
                    if (getSeedPathExtensions().size() >= 1
                            && ((getFileAccessor().isWindows() || getFileAccessor().isOS400())
                            && getSeedPathExtensions().get(0).equalsIgnoreCase(rootName) || getSeedPathExtensions().get(0).equals(rootName))) {
                        getSeedNodePath().add(sysRoot);
                        // With doSeed set, populateNode returns the child that continues the seed
                        // path, which selectSeedPath keeps following.
                        nextSeed = populateNode(sysRoot, true);
                    } else {
                        populateNode(sysRoot, false);
                    }
                }

                // asksAllowsChildren is true, so a directory node shows as expandable from its
                // allowsChildren flag even before its children are listed.
                this.fileTree = new JTree(computerNode, true);
                fileTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
                fileTree.setCellRenderer(new FileTreeCellRenderer());
                fileTree.addTreeSelectionListener(this);

                fileTree.addTreeWillExpandListener(new TreeWillExpandListener() {
                    public void treeWillCollapse(TreeExpansionEvent event) throws ExpandVetoException {}

                    public void treeWillExpand(TreeExpansionEvent event) throws ExpandVetoException {
                        // Lists a node's children just before its first expansion; the populated
                        // set also stops a second listing of nodes filled earlier, such as the
                        // roots and the seed steps. The wait cursor covers a listing that may go
                        // to a remote machine.
                        if (!fileTree.hasBeenExpanded(event.getPath())) {
                            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                            populateNode((DefaultMutableTreeNode) event.getPath().getLastPathComponent(), false);
                            setCursor(Cursor.getDefaultCursor());
                        }
                    }
                });

                // Runs when an in-place edit ends: DefaultTreeModel stores the typed text as the
                // node's user object and reports the parent path with the child index, so the
                // child is found and its user object rebuilt as a directory JsdtFile under the
                // parent's path.
                fileTree.getModel().addTreeModelListener(new TreeModelListener() {

                    public void treeNodesChanged(TreeModelEvent e) {
                        // Captured before the display path is replaced below; when the rename is
                        // accepted, the folder at this path is removed and the new path created.
                        final String newFolderFilePath = getCurrentDisplayPath();
                        DefaultMutableTreeNode node;
                        node = (DefaultMutableTreeNode) e.getTreePath().getLastPathComponent();
                        try {
                            // The edited node counts itself, so a count above one means a sibling
                            // already has the name, matched ignoring case on Windows or OS400.
                            int duplicateFileNameCount = 0;
                            int index = e.getChildIndices()[0];
                            node = (DefaultMutableTreeNode) (node.getChildAt(index));
                            DefaultMutableTreeNode parentnode = (DefaultMutableTreeNode) node.getParent();
                            JsdtFile jFileParent = (JsdtFile) parentnode.getUserObject();
                            node.setUserObject(new JsdtFile(node.toString(), jFileParent.getPathName(), true));
                            if (node.getParent().getChildCount() >= 0) {
                                Enumeration en = node.getParent().children();
                                while (en.hasMoreElements()) {
                                    try {
                                        TreeNode n = (TreeNode) en.nextElement();
                                        if (n.toString().equals(node.toString())
                                                || (((getFileAccessor().isWindows()) || (getFileAccessor().isOS400())) && n.toString()
                                                        .equalsIgnoreCase(node.toString()))) {
                                            duplicateFileNameCount++;
                                        }
                                    } catch (Exception ex) {
                                        JSDTMessageLogger.logMessage("", ex);
                                    }
                                }
                            }
                            // A clash restores newNode to the name first typed in the Create
                            // dialog and reopens its editor, so the user must choose another name.
                            if (duplicateFileNameCount > 1) {
                                JSDTDialogs.showCannotRenameDialog(node.toString());
                                newNode.setUserObject(new JsdtFile(newFolderName, jFileParent.getPathName(), true));
                                TreePath tp = new TreePath(newNode.getPath());
                                getFileTree().setEditable(true);
                                getFileTree().startEditingAtPath(tp);
                            } else {
                                JsdtFile jFile = (JsdtFile) node.getUserObject();
                                setCurrentDisplayPath(jFile.getDisplayPathName(getFileAccessor().isWindows()));

                                // Failures from rm or mkDirs are only logged; the edit still ends
                                // and the tree keeps the new name.
                                String path = getCurrentDisplayPath();
                                try {
                                    getRemoteAccess().rm(newFolderFilePath, true, true);
                                    getRemoteAccess().mkDirs(path);
                                } catch (Exception ex) {
                                    JSDTMessageLogger.logMessage("", ex);
                                }
                                getFileTree().setEditable(false);
                            }
                        } catch (NullPointerException ex) {
                            // Reached when, for example, the root node itself changes and the
                            // event carries no child indices; the event is logged and ignored.
                            JSDTMessageLogger.logMessage("", ex);
                        }
                    }

                    public void treeNodesInserted(TreeModelEvent event) {}

                    public void treeNodesRemoved(TreeModelEvent event) {}

                    public void treeStructureChanged(TreeModelEvent event) {}
                });

                // Update to correct node in FileTree.
                selectSeedPath(fileTree, nextSeed);
            } catch (Exception ex) {
                // Errors while building the tree are logged rather than thrown.
                JSDTMessageLogger.logMessage("", ex);
            }
        }
        // A toggle click count of 1 expands or collapses a directory on a single click instead of
        // the default double click.
        fileTree.setScrollsOnExpand(true);
        fileTree.setToggleClickCount(1);

        return fileTree;
    }

    /**
     * The user may have specified a seed node in the dialog. We want the end of the seed path to be selected and expanded.
     *
     * @param fileTree fileTree
     * @param nextSeed nextSeed
     */
    private void selectSeedPath(JTree fileTree, DefaultMutableTreeNode nextSeed) {
        // Follows the seed path one level at a time: each call lists the seed node's children,
        // appends the child matching the next segment to the seed node path and returns it, until
        // no child matches.
        while (nextSeed != null) {
            nextSeed = populateNode(nextSeed, true);
        }

        // Make the node visible by scroll to it.
        TreePath tp = new TreePath(getSeedNodePath().toArray(new DefaultMutableTreeNode[getSeedNodePath().size()]));
        fileTree.expandPath(tp);
        // Selecting fires valueChanged, which sets the current display path and the button states;
        // fileTree is already assigned by then, so its getFileTree call returns this tree instead
        // of building another.
        fileTree.setSelectionPath(tp);
        fileTree.setFocusable(true);

        final JTree tree = fileTree;

        // Scrolling is queued on the event thread to run after the current work, which is building
        // the content pane before the dialog is shown.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                tree.scrollPathToVisible(tree.getSelectionPath());
            }
        });
    }

    // -------------------------------------------------------------------------------------------------------
    // CommandButtonPanel
    // -------------------------------------------------------------------------------------------------------

    /**
     * CommandPanel contains the Create, Select and Cancel buttons.
     *
     * @return JPanel
     */
    private JPanel getButtonPanel() {

        if (buttonPanel == null) {
            // Preferred size is 440 by 31 pixels; the three buttons sit right-aligned in the east
            // region.
            int panelWidth = 440;
            int panelHeight = 31;

            buttonPanel = new JPanel();
            buttonPanel.setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);
            buttonPanel.setPreferredSize(new Dimension(panelWidth, panelHeight));

            buttonPanel.setLayout(new BorderLayout());

            JPanel selectCancelPanel = new JPanel();
            selectCancelPanel.setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);
            selectCancelPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
            selectCancelPanel.add(getCreateButton());
            selectCancelPanel.add(getSelectButton());
            selectCancelPanel.add(getCancelButton());

            buttonPanel.add(selectCancelPanel, BorderLayout.EAST);

        }
        return buttonPanel;
    }

    /**
     * Initializes the Cancel Button.
     *
     * @return JButton
     */
    private JButton getCancelButton() {
        if (cancelButton == null) {
            cancelButton = new JButton(getMainManager().getResourceString("Cancel"));
            cancelButton.addActionListener(new ActionListener() {

                /**
                 * {@inheritDoc}
                 */
                public void actionPerformed(ActionEvent e) {
                    // Replace affiliate text field with the text it had at the
                    // time the FileSystemBrowseDialog was launched.
                    getAffiliateTextField().setText(getInitialPath());
                    // After restoring the raw text captured at construction, hiding and disposing
                    // releases the modal show call.
                    FileSystemBrowseDialog.this.setVisible(false);
                    FileSystemBrowseDialog.this.dispose();
                }
            });
            cancelButton.getAccessibleContext().setAccessibleName(getMainManager().getResourceString("Cancel"));
        }
        return cancelButton;
    }

    /**
     * Initializes the Select Button.
     *
     * @return JButton
     */
    private JButton getSelectButton() {
        if (selectButton == null) {
            selectButton = new JButton(getMainManager().getResourceString("buttonSelect"));
            selectButton.addActionListener(new ActionListener() {
                /**
                 * {@inheritDoc}
                 */
                public void actionPerformed(ActionEvent e) {
                    // Holds the last non-computer node selected. On Windows a bare drive such as
                    // C: gets a trailing backslash, giving C:\ in the field.
                    String currentDisplayPath = getCurrentDisplayPath();

                    try {
                        getAffiliateTextField().setText(
                                getFileAccessor().isWindows() && currentDisplayPath.endsWith(":") ? currentDisplayPath + "\\"
                                        : currentDisplayPath);
                    } catch (Exception ex) {
                        JSDTMessageLogger.logMessage("", ex);

                    }
                    FileSystemBrowseDialog.this.setVisible(false);
                    FileSystemBrowseDialog.this.dispose();
                }
            });
            selectButton.getAccessibleContext().setAccessibleName(getMainManager().getResourceString("buttonSelect"));
        }
        return selectButton;
    }

    /**
     * Initializes the Create Button.
     *
     * @return JButton
     */
    private JButton getCreateButton() {
        if (createButton == null) {
            createButton = new JButton(getMainManager().getResourceString("buttonCreate"));
            createButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // Needs a selected directory; with no selection or a file selected, a message
                    // is shown and nothing is created.
                    DefaultMutableTreeNode selectedNode = null;
                    JTree fileTree = getFileTree();
                    TreePath selectionPath = fileTree.getSelectionPath();
                    JsdtFile jsdtFile = null;
                    String displayPathName = null;
                    if (selectionPath == null) {
                        JSDTDialogs.showSelectorDialog(MainManager.getMainManager().getFrame(), getMainManager().getResourceString("AnOptionMustBeSelected"));
                    } else {
                        selectedNode = (DefaultMutableTreeNode) selectionPath.getLastPathComponent();
                        jsdtFile = (JsdtFile) selectedNode.getUserObject();
                        if (jsdtFile.isDirectory()) {
                            displayPathName = jsdtFile.getDisplayPathName(getFileAccessor().isWindows());
                        } else {
                            JSDTDialogs.showFolderSelectionDialog(MainManager.getMainManager().getFrame(),
                                    getMainManager().getResourceString("targetLocationSelectionMessage"));
                        }
                    }
                    if (displayPathName != null) {
                        // Cancelling the name dialog ends the action before anything is created.
                        final int result = JSDTDialogs.showDefaultNewDirNameDialog(MainManager.getMainManager().getFrame());

                        String name = "";

                        if (result == JSDTDialogs.OK_OPTION) {
                            name = JSDTDialogs.getDefaultNewDirName();
                        } else {
                            return;
                        }

                        File newFolder;
                        // Joins the name with the host's separator without doubling a backslash:
                        // C:\ plus new gives C:\new, C:\dir plus new gives C:\dir\new, and
                        // elsewhere /opt plus new gives /opt/new.
                        if (getFileAccessor().isWindows()) {
                            String str = displayPathName.charAt(displayPathName.length() - 1) == '\\' ? displayPathName + name : displayPathName
                                    + "\\" + name;
                            newFolder = new File(str);
                        } else {
                            newFolder = new File(displayPathName + "/" + name);
                        }
                        try {
                            // Without RemoteAccess the folder is made on this machine. The mkdirs
                            // result is not checked and remote failures are only logged, so the
                            // node below is added either way.
                            if (getRemoteAccess() == null) {
                                newFolder.mkdirs();
                            } else {
                                getRemoteAccess().mkDirs(newFolder.getPath());
                            }
                        } catch (Exception ex) {
                            JSDTMessageLogger.logMessage("", ex);
                        }

                        DefaultMutableTreeNode selectedTreeNode = selectedNode;

                        if (!selectedNode.isLeaf()) {
                            selectedTreeNode = (DefaultMutableTreeNode) selectedNode.getLastChild();
                        }

                        // The node's file takes the selected directory's path name as its parent
                        // and is marked a directory, so it can be expanded and can itself receive
                        // Create.
                        JsdtFile newJsdtFile = new JsdtFile(name, jsdtFile.getPathName(), true);

                        newNode = createNode(newJsdtFile);
                        newNode.setAllowsChildren(true);

                        // Inserting through the model, not on the node directly, notifies the tree
                        // so the new row appears; it goes last among the selected node's children.
                        DefaultTreeModel model = (DefaultTreeModel) fileTree.getModel();
                        // newNode and newFolderName must be set before editing starts, because the
                        // model listener reads them when the edit ends.
                        newFolderName = name;
                        if (selectedTreeNode != newNode) {
                            model.insertNodeInto(newNode, selectedNode, model.getChildCount(selectedNode));
                            fileTree.scrollPathToVisible(new TreePath(newNode.getPath()));
                            // Editing is switched on for this rename; the model listener switches
                            // it off again once a name is accepted.
                            fileTree.setEditable(true);
                            fileTree.startEditingAtPath(new TreePath(newNode.getPath()));
                        }
                    }
                }
            });
            createButton.getAccessibleContext().setAccessibleName(getMainManager().getResourceString("buttonCreate"));
        }
        return createButton;
    }

    /**
     * Get the mainManager
     *
     * @return MainManager
     */
    private MainManager getMainManager() {
        // Fetched lazily from the MainManager singleton and cached.
        if (mainManager == null) {
            mainManager = MainManager.getMainManager();
        }
        return mainManager;
    }

    /**
     * Get the remoteAccess
     *
     * @return RemoteAccess
     */
    final RemoteAccess getRemoteAccess() {
        return remoteAccess;
    }

    /**
     * Set the remoteAccess
     *
     * @param remoteAccess remoteAccess
     */
    private void setRemoteAccess(RemoteAccess remoteAccess) {
        this.remoteAccess = remoteAccess;
    }

    final DefaultMutableTreeNode createNode(JsdtFile jFile) {

        // Directories allow children and files do not; with the tree's asksAllowsChildren set,
        // this alone decides whether a node shows an expand handle.
        return new DefaultMutableTreeNode(jFile, jFile.isDirectory()) {};
    }

    /**
     * Populate dmtn with the directories and files it contains. If enabled, add the last seed node to the seedPath which resides in dmtn.
     *
     * @param dmtn dmtn
     * @param doSeed doSeed
     * @return DefaultMutableTreeNode
     */
    private DefaultMutableTreeNode populateNode(DefaultMutableTreeNode dmtn, boolean doSeed) {
        // Stays null when the node was filled before, is a file or the computer node, or has no
        // child that continues the seed path.
        DefaultMutableTreeNode seedNode = null;

        // Marked before listing, so a listing that throws is not retried on a later expansion.
        if (!populated.contains(dmtn)) {
            populated.add(dmtn);

            JsdtFile jFile = (JsdtFile) (dmtn.getUserObject());
            if (jFile.isDirectory() && !jFile.isComputerNode()) {
                try {
                    List<JsdtFile> children = getFileAccessor().listFiles(jFile);
                    List<JsdtFile> sortedChildren = new ArrayList<JsdtFile>();
                    List<JsdtFile> fileChildren = new ArrayList<JsdtFile>();
                    // Orders directories first, then files, each group in the order listFiles
                    // returns.
                    for (JsdtFile child : children) {
                        if (child.isDirectory()) {
                            sortedChildren.add(child);
                        } else {
                            fileChildren.add(child);
                        }
                    }
                    sortedChildren.addAll(fileChildren);

                    for (JsdtFile tmpFile : sortedChildren) {
                        // Check the selection mode to determine if files should be included in the JTree
                        if (!tmpFile.isDirectory() && fileSelectionMode.equals("DIRECTORIES_ONLY")) {
                            continue;
                        }

                        DefaultMutableTreeNode tmpNode = createNode(tmpFile);
                        dmtn.add(tmpNode);

                        String[] directoryName = null;
                        int directoryNameExists = 0;

                        // Counts how many seed path segments equal this child's name; a name that
                        // occurs twice, as a in /a/a, can never count as a seed step.
                        if (getSeedPath() != null) {
                            String path = getSeedPath().replace("\\", "/");
                            directoryName = path.split("/");

                            for (int i = 0; i < directoryName.length; i++) {
                                if (directoryName[i].equals(tmpNode.toString())
                                        || ((getFileAccessor().isWindows() || getFileAccessor().isOS400())
                                        && directoryName[i].equalsIgnoreCase(tmpNode.toString()))) {
                                    directoryNameExists += 1;
                                }
                            }
                        }

                        // A child is the next seed step when doSeed is on, the seed path starts
                        // with the child's path name (ignoring case on Windows or OS400), and its
                        // name occurs once among the segments; e.g. seed /opt/app and child opt
                        // with path name /opt. Each qualifying child is added, and the last is
                        // returned.
                        if (doSeed
                                && getSeedPath() != null
                                && (getSeedPath().startsWith(tmpFile.getPathName())
                                        || ((getFileAccessor().isWindows() || getFileAccessor().isOS400()) && getSeedPath().toLowerCase()
                                                .startsWith(tmpFile.getPathName().toLowerCase()))) && directoryNameExists == 1) {
                            seedNode = tmpNode;
                            addSeedNode(seedNode);
                        }
                    }
                } catch (Exception e) {
                    JSDTMessageLogger.logMessage("", e);
                }
            }
        }
        return seedNode;
    }

    /**
     * {@inheritDoc}
     */
    public void valueChanged(TreeSelectionEvent e) {
        // Both buttons stay disabled when nothing, or the computer node, is selected, and the
        // current display path then keeps its previous value.
        boolean hasValidSelection = false;
        boolean hasValidDirectory = false;
        DefaultMutableTreeNode node = (DefaultMutableTreeNode) getFileTree().getLastSelectedPathComponent();
        if (node != null && !((JsdtFile) node.getUserObject()).isComputerNode()) {

            JsdtFile jFile = (JsdtFile) node.getUserObject();
            setCurrentDisplayPath(jFile.getDisplayPathName(getFileAccessor().isWindows()));
            hasValidDirectory = jFile.isDirectory();

            // Select follows the selection mode, while Create is enabled for any directory
            // whatever the mode.
            if (fileSelectionMode.equals("FILES_AND_DIRECTORIES")
                    || (fileSelectionMode.equals("DIRECTORIES_ONLY") && jFile.isDirectory())
                    || (fileSelectionMode.equals("FILES_ONLY") && !jFile.isDirectory())) {
                hasValidSelection = true;
            }
        }

        getSelectButton().setEnabled(hasValidSelection);
        getCreateButton().setEnabled(hasValidDirectory);
    }

    /**
     * Get the fileAccessor
     *
     * @return FileAccessor
     */
    final FileAccessor getFileAccessor() {
        return fileAccessor;
    }

    private void createFileAccessor() {
        try {
            // Local access when no RemoteAccess is given; a failed remote connection leaves the
            // accessor null, which show treats as a reason to dispose.
            fileAccessor = getRemoteAccess() == null ? new LocalFileAccessor() : new RemoteFileAccessor(getRemoteAccess());
        } catch (ConnectException e) {
            JSDTMessageLogger.logMessage("", e);
        }
    }

    private String getComputerName() {
        return computerName;
    }

    private void setComputerName(String computerName) {
        this.computerName = computerName;
    }

    /**
     * Set by valueChanged and by an accepted rename; read by Select and by the rename listener.
     */
    final String getCurrentDisplayPath() {
        return currentDisplayPath;
    }

    final void setCurrentDisplayPath(String currentDisplayPath) {
        this.currentDisplayPath = currentDisplayPath;
    }

    private String getSeedPath() {
        return seedPath;
    }

    private void setSeedPath(String seedPath) {
        // Collapses each run of slashes or backslashes into one slash, so C:\\dir//x becomes
        // C:/dir/x; the segment matching in populateNode and getSeedPathExtensions relies on this
        // form.
        this.seedPath = seedPath.replaceAll("[\\\\/]+", "/");
    }

    private List<String> getSeedPathExtensions() {
        // Computed once from the seed path; it needs the file accessor, so it must not be called
        // before createFileAccessor succeeds.
        if (seedPathExtensions == null) {
            seedPathExtensions = new ArrayList<String>();
            String path = getSeedPath().replaceAll("\\\\", "/");

            // Add the "/" root first, since split does not keep it as an element
            if (!getFileAccessor().isWindows() && getSeedPath().startsWith("/")) {
                seedPathExtensions.add("/");
            }

            // Splitting a leading slash yields an empty first element, so /opt/app gives /, empty,
            // opt, app, while on Windows C:/dir gives C:, dir.
            seedPathExtensions.addAll(Arrays.asList(path.split("/")));
        }

        return seedPathExtensions;
    }

    /**
     * Ignores null, so only matched nodes extend the seed node path.
     */
    private void addSeedNode(DefaultMutableTreeNode dmtn) {
        if (dmtn != null) {
            getSeedNodePath().add(dmtn);
        }
    }

    /**
     * Created lazily; it holds the computer node, then a matched root, then each seed step,
     * forming the TreePath selected at start.
     */
    private ArrayList<DefaultMutableTreeNode> getSeedNodePath() {
        if (seedNodePath == null) {
            seedNodePath = new ArrayList<DefaultMutableTreeNode>();
        }
        return seedNodePath;
    }

    private void setSeedNodePath(ArrayList<DefaultMutableTreeNode> seedNodePath) {
        this.seedNodePath = seedNodePath;
    }

    private JTextField getAffiliateTextField() {
        return affiliateTextField;
    }

    private void setAffiliateTextField(JTextField affiliateTextField) {
        this.affiliateTextField = affiliateTextField;
    }

    /**
     * Raw affiliate text from construction, written back by Cancel.
     */
    private String getInitialPath() {
        return initialPath;
    }

    private void setInitialPath(String initialPath) {
        this.initialPath = initialPath;
    }
}
