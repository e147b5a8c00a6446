/*
 * Builds a Swing panel with a check tree of suite products for the group last selected in the main
 * interface, and turns check and uncheck gestures into changes to that group's software and to its
 * machines' software. getCheckTree creates the panel, the tree and a model rooted at a
 * SuiteCheckTreeNode, and updateTree swaps in a fresh model for the current group. A mouse release
 * over a row, a space-key release or CheckAction goes to checkAction, which calls addSoftware or
 * removeSoftware and then updateSelections to make every leaf's checkbox match the group.
 * addSoftware resolves prerequisites and capabilities through ProductBundler, asks the user
 * through dialogs, and calls itself for chosen providers and soft prerequisites. The tree and
 * treeModel fields are shared by every handler and are first set in getCheckTree, so getCheckTree
 * must run before updateTree, setFocus or any event arrives.
 */
package com.ibm.jsdt.wizard;

import com.ibm.jsdt.common.CheckTreeCellInterface;
import com.ibm.jsdt.common.CheckTreeCellRenderer;
import com.ibm.jsdt.common.CheckTreeModel;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.main.JSDTFocusManager;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.productdef.MissingPrerequisiteException;
import com.ibm.jsdt.productdef.ProductBundler;
import com.ibm.jsdt.productdef.ProductCapability;
import com.ibm.jsdt.productdef.ProductDescription;
import com.ibm.jsdt.productdef.ProductModel;
import com.ibm.jsdt.productdef.Suite;
import com.ibm.jsdt.splitpane.Group;
import com.ibm.jsdt.splitpane.Machine;
import com.ibm.jsdt.splitpane.SoftwareObject;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.net.URL;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTree;
import javax.swing.ToolTipManager;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * SuiteCheckTree renders a CheckTree based on a Suite available within the MainManager.
 */
public class SuiteCheckTree implements MouseListener, KeyListener{

    private static final String   copyright  = "(C) Copyright IBM Corporation 1999, 2003. ";

    /**
     * tree of Suites-categories-leaves structure - hierarchal structure
     */
    protected JTree tree;
    /**
     * treeModel of Suites-categories-leaves structure - hierarchal structure
     */
    protected DefaultTreeModel treeModel;
    
    /**
     * The pop up menu for the tree.
     */
    private JPopupMenu popup;
  
    /*
     * The Panel containting the tree.
     */
    private JPanel panel;
    
    /**
     * Color for the node background when the node is selected.
     */
    private static final Color SelectedBackgroundColor = new Color(204,204,255);
    
    /**
     * Images to display for the various nodes in the tree.
     */
    private static ImageIcon folderIcon;
    static ImageIcon leafIcon;


    private String rootDescription;
    
    {
        // Runs at construction, so MainManager must already hold a suite; the root label is title,
        // a space, then version, e.g. title "Tools" and version "2.1" give "Tools 2.1".
        rootDescription = MainManager.getMainManager().getSuite().getSuiteDescription().getTitle() + " " + MainManager.getMainManager().getSuite().getSuiteDescription().getVersion();
    }
    
    public JPanel getCheckTree() {
        if(panel != null) {}
       
        
        // Each call builds a new panel, tree and model and overwrites the fields, so handlers act
        // on the most recently built tree.
        panel = new JPanel(true /* is double buffered */);

        panel.setBackground(SystemColor.control);
        
        // The root is created as a non-leaf, and its category and product children load lazily the
        // first time its child count is asked for.
        DefaultMutableTreeNode root = createNewNode(rootDescription, MainManager.getMainManager().getMainInterface().getGroupContainer().getLastSelectedGroup( ));
        treeModel = new CheckTreeModel(root);

        tree = new JTree(treeModel);
        tree.setCellRenderer(new CheckTreeCellRenderer());
        // A row height of -1 makes the JTree ask the renderer for each row's own height instead of
        // using a fixed height.
        tree.setRowHeight(-1);

        tree.addMouseListener(this);
        tree.addKeyListener(this);
        // Starts with the root selected; checkAction ignores non-leaf nodes, so a space release on
        // the root changes nothing.
        tree.setSelectionRow(0);

        JLabel aLabel = new JLabel();
        // A fresh JLabel's default background is borrowed so the tree matches ordinary label
        // backgrounds under the current look and feel.
        Color listColor = aLabel.getBackground();
        
        tree.setBackground(listColor);
        //set the name so screen readers can identify the tree
        tree.getAccessibleContext().setAccessibleName(rootDescription);
        
        // expand every row
        for (int i = 0; i < tree.getRowCount(); i++) {
            // getRowCount is re-read on every pass, so rows revealed by expanding earlier ones are
            // expanded too, opening the root and every category.
            tree.expandRow(i);
        }
        
        // register the tree for tooltips so tooltips will show
        ToolTipManager.sharedInstance().registerComponent(tree);
        
        // place tree into panel
        panel.setLayout(new BorderLayout());
        panel.add("Center", tree);
        return panel;
    }
    
    public void updateTree() {
        // Uses the group selected now, so a group switch shows that group's products and checked
        // states; the new root loads its children afresh.
        DefaultMutableTreeNode root = createNewNode(rootDescription, MainManager.getMainManager().getMainInterface().getGroupContainer().getLastSelectedGroup( ));
        treeModel = new CheckTreeModel(root);

        // Requires the tree built by getCheckTree.
        tree.setModel(treeModel);

        // expand every row
        for (int i = 0; i < tree.getRowCount(); i++) {
            tree.expandRow(i);
        }
    }

    public void setFocus() {
        JSDTFocusManager.setFocusComponent(tree);
        // Resets the selection to the root whenever focus is handed to the tree.
        tree.setSelectionRow(0);
    }
    
    public TreeModel getTreeModel() {
        return treeModel;
    }
    
    protected DefaultMutableTreeNode getSelectedNode() {
        // Returns the last component of the selection path, or null when nothing is selected;
        // checkAction treats null as "do nothing".
        TreePath selectionPath = tree.getSelectionPath();
        if(selectionPath != null) {
            return(DefaultMutableTreeNode)(selectionPath.getLastPathComponent());
        }
        else {
            return null;
        }
    }

    
    protected DefaultMutableTreeNode createNewNode(String name, Group group) {
        // Every node made here is a non-leaf wrapping its label in a CheckTreeCellInterface;
        // leaves are created only inside SuiteCheckTreeNode.loadChildren.
        return new SuiteCheckTreeNode(new CheckTreeCellInterface(name), group, false);
    }

    public URL getImagePath( String name ) {
        // The relative path resolves against this class's package on the class path, and
        // Class.getResource returns null when no such image exists.
        return getClass( ).getResource( "images/" + name );
    }
        
    public void mousePressed(MouseEvent evt){
    }
    
    public void mouseReleased(MouseEvent evt){
        try {
            int x = evt.getX();
            int y = evt.getY();
            // getRowForLocation gives -1 when the release is not over a row, such as on empty
            // space below the last row.
            int row = tree.getRowForLocation(x, y);

            if (row != -1) {
                // Acts on the selected node, not on the node computed from x and y, so it relies
                // on the tree's own mouse handling having already selected the row under the
                // pointer.
                DefaultMutableTreeNode selectedNode = getSelectedNode();
                checkAction(selectedNode);
            }
        }
        catch (Exception e) {
            // Exceptions are logged here rather than thrown out of the event handler.
            logError(e);
        }
    }
    
    public void mouseEntered(MouseEvent evt){
        // Taking focus on hover lets a following space key reach keyPressed and keyReleased
        // without a click first.
        tree.requestFocus();
    }

    public void mouseExited(MouseEvent evt){
    }

    public void mouseClicked(MouseEvent evt){
    }

    public void keyPressed(KeyEvent evt){
        try {
            int keyCode = evt.getKeyCode();
            if (keyCode == KeyEvent.VK_SPACE){
                DefaultMutableTreeNode selectedNode = getSelectedNode();
                // selectAction has no body, so pressing space does nothing by itself; the toggle
                // happens on release in keyReleased.
                selectAction(selectedNode);
            }
        }
        catch (Exception e) {
            logError(e);
        }
    }

    public void keyReleased(KeyEvent evt) {
        try {
            int keyCode = evt.getKeyCode();
            if (keyCode == KeyEvent.VK_SPACE){
                DefaultMutableTreeNode selectedNode = getSelectedNode();
                // A space release toggles the selected leaf exactly as a mouse release over a row
                // does.
                checkAction(selectedNode);
            }
        }
        catch (Exception e) {
            logError(e);
        }
    }


    public void keyTyped(KeyEvent evt){
    }

    private void selectAction(DefaultMutableTreeNode node) {
    }

    
    /**
     * <p>
     * Checks if a the node is a new selection or already selected.  If this is a new selection the addSoftware method
     * is called.  If already selected the removeSoftware method is called.  The updateSelections Method updates the 
     * graphical images displaying the selection.
     * </p>
     * 
     * @param node 
     */
    private void checkAction(DefaultMutableTreeNode node) {
        Suite suite = MainManager.getMainManager().getSuite();
        // The group is looked up when the action runs rather than taken from the node.
        Group group = MainManager.getMainManager().getMainInterface().getGroupContainer().getLastSelectedGroup( );
        if (node != null) {
            // Only leaves carry a ProductDescription, so clicks on the root or a category are
            // ignored.
            if (node.isLeaf())  {
                SuiteCheckTreeNode currentNode = (SuiteCheckTreeNode)node;
                CheckTreeCellInterface twci = (CheckTreeCellInterface)node.getUserObject();
                // Disabled cells ignore the toggle entirely, and their selection state is not
                // refreshed.
                if(twci.isEnabled()) {
                    // The current checked state picks the direction: unchecked means add, checked
                    // means remove.
                    if (! twci.isSelected()) {
                       addSoftware(group.getSoftwareDescriptionSet(), suite, currentNode.getDescription(),
                               group.getMachines(), group);
                    }
                    else {
                        try {
                            removeSoftware(group, suite, currentNode.getDescription());
                        }
                        catch (Exception e) {
                            // removeSoftware declares MissingPrerequisiteException; it is logged
                            // here, and updateSelections still runs.
                            logError(e);
                        }
                    }
                    // Runs after either branch whatever the user chose, so checkboxes follow the
                    // group's real contents; e.g. cancelling the dependents prompt leaves the
                    // product in the group and its leaf checked again.
                    updateSelections(group);
                }
            }
        }
    }
    
    /**
     * <p>
     * Updates the selection state. This is a helper method which runs when software is added or removed to the tree.
     * It is used to update the state of the selection icons.
     * </p>
     * 
     * @param group
     */
    private void updateSelections(Group group){
        SuiteCheckTreeNode parentNode = (SuiteCheckTreeNode) treeModel.getRoot(); 
        // Asking the root for its child count loads its children if they have not loaded yet.
        int count =  parentNode.getChildCount();
        // Walks only two levels, the root's children and each category's children, which is the
        // full depth loadChildren builds.
        for(int i = 0; i < count; i++) {
            SuiteCheckTreeNode tempNode = (SuiteCheckTreeNode)treeModel.getChild(treeModel.getRoot(), i);
            if(tempNode.isLeaf()) {
                // Each leaf is cleared and then set only if the group contains its product, so
                // stale checks from earlier actions are dropped.
                tempNode.getCheckTreeCell().setSelected(false);
                if(group.containsSoftware(tempNode.getDescription())) {
                    tempNode.getCheckTreeCell().setSelected(true);
                }
                // Reloading the node makes the model notify the tree so the renderer redraws the
                // new checkbox state.
                treeModel.reload(tempNode);
            }
            else {
                int innerCount = tempNode.getChildCount();
                for(int j = 0; j < innerCount; j++) {
                    SuiteCheckTreeNode innerNode = (SuiteCheckTreeNode) treeModel.getChild(tempNode, j);
                    // Category nodes themselves are never checked or unchecked; only their product
                    // children are.
                    innerNode.getCheckTreeCell().setSelected(false);
                    if(group.containsSoftware(innerNode.getDescription())) {
                        innerNode.getCheckTreeCell().setSelected(true);
                    }
                    treeModel.reload(innerNode);
                }
            }
        }
    }
    
    private void removeSoftware(Group group, Suite suite, ProductDescription product) throws MissingPrerequisiteException {
    	Vector machines = group.getMachines();
   
        // Copied into a new HashSet so capability dependents can be added without touching the set
        // ProductBundler returned.
        Set softwareList = new HashSet(ProductBundler.getDependents(product, 
                group.getSoftwareDescriptionSet(), suite));
        Set suitesRequiredCaps = suite.getProduct(product).providesCapabilities();
        
        // Besides direct dependents, every product the resolver ties to a required capability this
        // product provides would also be removed.
        if (! suitesRequiredCaps.isEmpty()) {
            Iterator iter = suitesRequiredCaps.iterator();
            while (iter.hasNext()) {
                String capName = (String) iter.next();
                // ensure that this capability exists.
                ProductCapability pCap = suite.getCapability(capName);
                // A provided capability unknown to the suite stops the removal after a message,
                // leaving group and machines unchanged.
                if(pCap == null){
                    JOptionPane.showMessageDialog(panel, 
                            MainManager.getMainManager().getResourceString("Missing Capability-Contact Suite Vendor", capName));
                    return;
                }
                if (pCap.isRequired()) {
                    // Passes false to resolveCapabilities, where addSoftware passes true.
                    Set dependentSet = ProductBundler.resolveCapabilities(pCap, 
                            group.getSoftwareDescriptionSet(), suite, false);
                    if (!dependentSet.isEmpty()) {
                        softwareList.addAll(dependentSet);
                    }
                }
            }
        }
        
        if (!softwareList.isEmpty()) {
            // Builds an HTML message the option pane renders as a prompt and a bullet list; e.g.
            // dependents A and B give "<html>prompt<ul><li>A</li><li>B</li></ul></html>".
            String message = new String("<html>");
            message = message + (suite.getSuiteDescription().getDependentsPrompt());
            message = message + "<ul>";
            for (Iterator i = softwareList.iterator(); i.hasNext(); ) {
                ProductDescription currentPrereq = (ProductDescription) i.next();
                message = message + "<li>" + currentPrereq.toString() + "</li>";
            }
            message = message + "</ul></html>";

            // Only OK removes anything; any other answer leaves the group and its machines
            // untouched.
            if (JOptionPane.showConfirmDialog(panel, message, suite.getSuiteDescription().getTitle(), 
                    JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION) {
                // The product is added to the set so it is removed in the same loop as its
                // dependents.
                softwareList.add(product);
                for (Iterator it = softwareList.iterator(); it.hasNext(); ) {
                    ProductDescription currentSoftware = (ProductDescription) it.next();
                    group.removeSoftware(currentSoftware);
                    for (int i = 0; i < machines.size(); i++) {
                        // Machines whose software collection is null are skipped.
                        if ( ((Machine)machines.get(i)).getSoftware() != null) {
                            ((Machine) machines.get(i)).removeSoftware(currentSoftware);
                        }
                    }
                }
            }
        }
        else {
            // With no dependents, the product is removed from the group and each machine without
            // asking.
            group.removeSoftware(product);
            for (int i = 0; i < machines.size(); i++) {
                if ( ((Machine)machines.get(i)).getSoftware() != null) {
                    ((Machine) machines.get(i)).removeSoftware(product);
                }
            }
        }
    }
    
    
    /**
     * 
     * addSoftware - validates pre-reqs, adds software to group and its machines
     * 
     * @param currentSoftware
     * @param suite
     * @param product
     * @param machineVector
     * @param group
     */


    private void addSoftware(Set currentSoftware, 
                             Suite suite, 
                             ProductDescription product, 
                             Vector machineVector, 
                             Group group) {
        // Make sure that the capabilities for the product we are about to install have been met.
        Set suitesRequiredCaps = new HashSet(suite.getProduct(product).requiresCapabilities());

        // softwareSet and newSoftPrereqs are filled by ProductBundler.resolve; entries of
        // softwareSet are later removed from the group, and newSoftPrereqs are offered as soft
        // prerequisites.
        Set softwareSet = new HashSet();
        Set newSoftPrereqs = new HashSet();
        ProductBundler.resolve(product, currentSoftware, suite, softwareSet, newSoftPrereqs);
        for (Iterator i = newSoftPrereqs.iterator(); i.hasNext(); ) {
            ProductDescription currentProduct = (ProductDescription) i.next(); 
            // The required capabilities of every soft prerequisite are merged with the product's
            // own, so all of them are checked in the loop below.
            Set currentRequires = suite.getProduct(currentProduct).requiresCapabilities();
            if (!currentRequires.isEmpty()) {
                suitesRequiredCaps.addAll(currentRequires);
            }
        }
        
        // Check for Capabilities. 
        for (Iterator i = suitesRequiredCaps.iterator(); i.hasNext(); ) {
            String capName = (String) i.next();

            // ensure that this capability exists.
            ProductCapability pCap = suite.getCapability(capName);
            // An unknown capability name ends the whole add after a message, before anything is
            // added.
            if(pCap == null){
                JOptionPane.showMessageDialog(panel, 
                        MainManager.getMainManager().getResourceString("Missing Capability-Contact Suite Vendor", capName));
                return;
            }
            
            // now lets make sure the capability is satisfied.
            Set capSet = ProductBundler.resolveCapabilities(pCap, currentSoftware, 
                         suite, true);
            
            // lets make sure that we have products available for this capability.
            if(capSet.size() == 0){
                // A capability with no provider in the suite also ends the add with the same
                // message.
                JOptionPane.showMessageDialog(panel, 
                        MainManager.getMainManager().getResourceString("Missing Capability-Contact Suite Vendor", capName));
                return;
            }
            
            // Check whether a provider of this capability is already a soft prereq in the current
            // resolution or already installed.
            boolean capabilitySatisfied = false;
            for (Iterator provIterator = capSet.iterator(); provIterator.hasNext(); ) {
                ProductDescription productCandidate = (ProductDescription) provIterator.next();
                // A provider already pending as a soft prerequisite or already in currentSoftware
                // counts as meeting the capability, so the user is not asked again.
                if(newSoftPrereqs.contains(productCandidate) || currentSoftware.contains(productCandidate)){
                    capabilitySatisfied = true;
                    break;
                }
            }
            
            //if we dont find a match lets prompt for a new provider
            if(!capabilitySatisfied){
                ProductDescription selectedProduct = null;
                CapabilitiesPanel cPanel = new CapabilitiesPanel(product, capSet, pCap.isRequired());
                int answer = -1;
                // An answer of -1 means keep asking; the loop ends on OK with a provider, on OK
                // with no provider for an optional capability, or on cancel.
                while(answer == -1){
                    answer = cPanel.show();
                    if(answer == JOptionPane.OK_OPTION){
                        selectedProduct = cPanel.getSelectedProvider();
                        if(selectedProduct != null){
                            // currentSoftware is first brought to the pending state, conflicting
                            // products removed and soft prerequisites added, so the recursive add
                            // for the chosen provider resolves against it.
                            currentSoftware.removeAll(softwareSet);
                            currentSoftware.addAll(newSoftPrereqs);
                            this.addSoftware(currentSoftware, suite, selectedProduct, machineVector, group);
                            // answer now holds OK, so continue leaves the loop and moves to the
                            // next capability.
                            continue;
                        }
                        else{
                            if(pCap.isRequired()){
                                // the user did not select a product, but the capability is required lets
                                // reprompt.
                                answer = -1;
                                // A required capability cannot be skipped, so an OK with no
                                // provider chosen reopens the panel.
                                continue;
                            }
                            else{
                                // in this case the user did not choose to add a product, but we
                                // dont care so lets continue.
                                break;
                            }
                        }
                    }
                    else if(answer == JOptionPane.CANCEL_OPTION){
                        // if the user cancels out of this action, lets get out of the method
                        return;
                    }
                }
            }
            else{
                // we've already matched the current capability to a prereq somewhere so no reason
                // to bother the user again, lets just continue.
                continue;
            }
        }
        
        // Check for Prereqs
        PrerequisiteConflictPanel prereqPanel = new PrerequisiteConflictPanel(product, newSoftPrereqs, softwareSet);

        // The prerequisite dialog appears only when resolution found products to remove or soft
        // prerequisites to offer.
        if (!softwareSet.isEmpty() || !newSoftPrereqs.isEmpty()) {
            
            // Cancelling this dialog adds nothing, not even the product itself.
            if (prereqPanel.show() == JOptionPane.OK_OPTION) {
                for (Iterator i = softwareSet.iterator(); i.hasNext(); ) {
                    ProductDescription currentPrereq = (ProductDescription) i.next();
                    // Products in softwareSet are removed from the group and from every machine
                    // with software before anything new is added.
                    group.removeSoftware(currentPrereq);
                    for (int j = 0; j < machineVector.size(); j++) {
                        if ( ((Machine)machineVector.get(j)).getSoftware() != null) {
                            ((Machine) machineVector.get(j)).removeSoftware(currentPrereq);
                        }
                    }
                }
                Set hardPrereqs = prereqPanel.getHardPrereqs(); 
                // The product itself joins its hard prerequisites so it is added in the same loop.
                hardPrereqs.add(product);
                    
                for (Iterator iter = hardPrereqs.iterator(); iter.hasNext(); ) {
                    ProductDescription currentPrereq = (ProductDescription) iter.next();
                    // Each product added gets a SoftwareObject built from a clone of the suite's
                    // ProductModel, and that one object is added to the group and to each machine
                    // with software.
                    SoftwareObject newsoft = new SoftwareObject(group, 
                            (ProductModel) suite.getProduct(currentPrereq).clone());
                    group.addSoftware(newsoft);
                    for (int k = 0; k < machineVector.size(); k++) {
                        if ( ((Machine)machineVector.get(k)).getSoftware() != null) {
                            ((Machine) machineVector.get(k)).addSoftware(newsoft);
                        }
                    }
                }
                Iterator prereqIterator = prereqPanel.getSelectedSoftPrereqs().iterator();
                while (prereqIterator.hasNext()) {
                    ProductDescription nextSoft = (ProductDescription) prereqIterator.next();
                    // Each soft prerequisite the user picked goes through a full recursive add,
                    // with its own resolution, capability checks and prompts.
                    addSoftware(currentSoftware, suite, nextSoft, machineVector, group);
                }
            }
        }
        else if (! group.containsSoftware(product)){
            SoftwareObject newsoft = new SoftwareObject(group, (ProductModel) suite.getProduct(product).clone()); 
            group.addSoftware(newsoft);
            for (int k = 0; k < machineVector.size(); k++) {
                if ( ((Machine)machineVector.get(k)).getSoftware() != null) {
                    ((Machine) machineVector.get(k)).addSoftware(newsoft);
                }
            }
        }
        return;
    }
    
    /**
     * <p>
     * Reload the selected node.
     * </p>
     */
    class ReloadAction implements ActionListener {
        public void actionPerformed(ActionEvent ev) {
            DefaultMutableTreeNode node = getSelectedNode();
            if(node != null) {
                // Refreshes the display of the selected node; with nothing selected it does
                // nothing.
                treeModel.reload(node);
            }
        }
    }
    
    
   /**
     * <p>
     * Runs the check action for the selected node.
     * </p>
     */
    class CheckAction implements ActionListener {
        public void actionPerformed(ActionEvent ev) {
            DefaultMutableTreeNode node = getSelectedNode();
            // Toggles the selected node as a click would; a null selection is passed through and
            // checkAction ignores it.
            checkAction(node);
        }
    }
    
    private void logError(Exception e) {
        // Logs the exception under the text of the "ProgrammerError" resource string.
        JSDTMessageLogger.logMessage(MainManager.getMainManager().getResourceString("ProgrammerError"), e);
    }

}
