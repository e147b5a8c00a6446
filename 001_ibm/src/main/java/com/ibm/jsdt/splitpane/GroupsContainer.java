package com.ibm.jsdt.splitpane;

import com.ibm.jsdt.common.JContainer;
import com.ibm.jsdt.common.JContainerNode;
import com.ibm.jsdt.common.JContainerNodeEvent;
import com.ibm.jsdt.common.JContainerNodeListener;
import com.ibm.jsdt.main.JSDTFocusManager;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.main.MenuActionHandler;
import com.ibm.jsdt.productdef.ProductModel;
import com.ibm.jsdt.wizard.GroupDialog;
import com.ibm.jsdt.wizard.GroupWizard;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.SystemColor;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

/**
 * The "groups container" is the area added to the "groups tab" of the main
 * split pane.  Each group is represented with a container node whose size is
 * the "node size" defined in JContainerNode.
 *<P>
 * @see com.ibm.jsdt.splitpane.MainSplitPane
 *<P>
 */
public class GroupsContainer extends JPanel implements JContainerNodeListener{

  // Constants
    private static final String copyright = "(C) Copyright Sample Works 1999, 2003. ";
    
  // Variables
    private JContainer container;
    private JPopupMenu popup;
    private JLabel infolabel = new JLabel();
    private JLabel countlabel = new JLabel();
    private JPanel groupsPanel = new JPanel();    
    private Groups groups;
    private MainSplitPane parent;
    private MainManager mgr;
    private JContainerNode lastSelectedNode;
    private MenuActionHandler mainActionHandler;
    private boolean busy = false;
    private int minimumClicks = 2;
    private JMenuItem groupDuplicateItem, groupDeleteItem, groupAddGroupItem;
    private JMenuItem groupAddComputerItem, groupAddSoftwareItem, groupInstallItem, groupStopInstallItem;
    private JMenuItem groupPropertiesItem, groupSelectAllItem;
    private Vector currentlySelectedGroups = new Vector();
    private Group group;
    
  /**
   * Constructor.
   */
    public GroupsContainer(MainSplitPane parent, MainManager mgr) {
      // Get an instance of the main manager and set the parent
        this.mgr = mgr;
        this.parent = parent;
        mainActionHandler = this.mgr.getActionHandler();
      // Create the popup menu 
        popup = constructPopup();        
      // The container which will be used to represent the group objects.
        container = createContainer();        
        // create and add the labels below the main pane
        JPanel panel = new JPanel();
        // The container's accessible name is set in createContainer, so this must run after it.
        panel.getAccessibleContext().setAccessibleName(container.getAccessibleContext().getAccessibleName());
        panel.setLayout(new BorderLayout(3, 1));
        panel.add("Center", infolabel);
        panel.add("East", countlabel);
        infolabel.setText(null);
        // The info label is held at 600 x 20 so the count label keeps its place on the east side.
        infolabel.setMinimumSize(new Dimension(600, 20));
        infolabel.setPreferredSize(new Dimension(600, 20));
        infolabel.setMaximumSize(new Dimension(600, 20));
        // This needs the container that createContainer just built.
        setItemCount(container.getContentPane().getNodeCount());
      // Finalize and add elements
        setBackground(SystemColor.window);
        setLayout(new BorderLayout());
        add("Center", container);
        add("South", panel);
      // Initially, disabled the "Group" tab toobar
        if(container.getContentPane().getSelectedNodes().size() == 0)
            this.parent.disableToolbar();
      // Display the initial message if there are no groups
        if( groups.getNumGroups() == 0 )
            setMessage(this.mgr.getResourceString("Task One"));
        }
  
  /**
   * Creates the container and populates it with a node for each group.
   */
    private JContainer createContainer()  {
      JContainer container = new JContainer();
      container.getAccessibleContext().setAccessibleName(mgr.getResourceString("acc32"));
      container.getContentPane().getAccessibleContext().setAccessibleName(container.getAccessibleContext().getAccessibleName());
      groups = mgr.getMainInterface().getGroups();
      // The preferred size is fixed at 400 wide, so the row minimum is 400 divided by the node
      // width. A node 80 px wide gives 5 per row.
      container.getContentPane().setMinimumChildernPerRow(java.lang.Math.abs(getPreferredSize().width / JContainerNode.getNodeSize().width));
      container.add(popup);
      for (int i=0; i < groups.getNumGroups(); i++){
         JContainerNode node = new JContainerNode();         
         // Node text must equal the group name, because later lookups go through
         // findGroup(node.getText()).
         node.setText(groups.getGroup(i).getGroupName());
         node.setSelectedIcon(mgr.getImageIcon("GroupSelected.gif", node.getText(), mgr.getResourceString("acc21", node.getText())));
         node.setNormalIcon(mgr.getImageIcon("Group.gif", node.getText(), mgr.getResourceString("acc20", node.getText())));                  
         node.addJContainerNodeListener(this);
         container.getContentPane().addNode(node);   
       // Create the group object and associate it with the node we just created.
         node.setData(new GroupObject(groups.getGroup(i),node));
         MachinesContainer machinesContainer = new MachinesContainer(groups.getGroup(i)); // create the machines container for this group
         // Each group gets its own machines container when its node is built.
         groups.getGroup(i).setMachineContainer(machinesContainer);
       // set the group's node
         groups.getGroup(i).setNode(node);
       // Set the group tooltip
         groups.getGroup(i).setGroupNormalTooltip();
      }
    // fill the software tables, built while the groups were empty, now that every group has its node
      for (int i=0; i < groups.getNumGroups(); i++)
         groups.getGroup(i).getSoftwarePanel().updateTable();
    // deselect all groups
      container.getContentPane().selectAllNodes(false);
      return container;
    }
   
   /**
    * Returns the instance of this GroupsContainer.
    */
    private GroupsContainer getGroupsContainer(){
      return this;
    }  
  
  /**
   * Returns the underlying JContainer used by this Component.
   *<P>
   * @return JContainer underlying JContainer for this component.
   */
    public JContainer getContainer(){
      return container;
    } 
      
  /**
   * Builds the popup menu shown for group nodes.
   */
    private JPopupMenu constructPopup(){       
        popup = new JPopupMenu();
        groupAddGroupItem = popup.add(new JMenuItem(mgr.getResourceString("Add Group")));
        groupAddGroupItem.setActionCommand("addGroup");
        groupAddGroupItem.addActionListener(mainActionHandler);
        groupAddComputerItem = popup.add(new JMenuItem(mgr.getResourceString("Add Computer")));
        groupAddComputerItem.setActionCommand("addMachine");
        groupAddComputerItem.addActionListener(mainActionHandler);
        groupAddSoftwareItem = popup.add(new JMenuItem(mgr.getResourceString("Add Software")));
        groupAddSoftwareItem.setActionCommand("software");
        groupAddSoftwareItem.addActionListener(mainActionHandler);
        popup.addSeparator();
        groupInstallItem = popup.add(new JMenuItem(mgr.getResourceString("Start Install")));
        groupInstallItem.setActionCommand("groupInstall");
        groupInstallItem.addActionListener(mainActionHandler);
        groupStopInstallItem = popup.add(new JMenuItem(mgr.getResourceString("Stop Install")));
        groupStopInstallItem.setActionCommand("stopGroupInstall");
        groupStopInstallItem.addActionListener(mainActionHandler);
        popup.addSeparator();
        groupPropertiesItem = popup.add(new JMenuItem(mgr.getResourceString("Properties")));
        groupPropertiesItem.setActionCommand("groupProperties");
        groupPropertiesItem.addActionListener(mainActionHandler);
        groupDuplicateItem = popup.add(new JMenuItem(mgr.getResourceString("Duplicate")));
        groupDuplicateItem.setActionCommand("groupDuplicate");
        groupDuplicateItem.addActionListener(mainActionHandler);
        groupDeleteItem = popup.add(new JMenuItem(mgr.getResourceString("Delete")));
        groupDeleteItem.setActionCommand("groupDelete");
        groupDeleteItem.addActionListener(mainActionHandler);
        popup.addSeparator();
        groupSelectAllItem = popup.add(new JMenuItem(mgr.getResourceString("Select All")));
        groupSelectAllItem.addActionListener(mainActionHandler);
        groupSelectAllItem.setActionCommand("groupSelectAll");
      return popup;
      }
    
  /**
   * Adds the group that was passed in to the container.
   *<P>
   * @param group the group which is to be added to this container
   */
    public void addGroupToContainer(Group group){
      JContainerNode node = new JContainerNode();    
      node.setSelectedIcon(mgr.getImageIcon("GroupSelected.gif", group.getGroupName(), mgr.getResourceString("acc21", group.getGroupName())));
      node.setNormalIcon(mgr.getImageIcon("Group.gif", group.getGroupName(), mgr.getResourceString("acc20", group.getGroupName())));                  
      node.setText(group.getGroupName());
      node.addJContainerNodeListener(this);
      container.getContentPane().addNode(node);
      node.setData(new GroupObject(group,node));
      group.setNode(node);
      setItemCount(container.getContentPane().getNodeCount());
    // Set the group tooltip
      group.setGroupNormalTooltip();
    // deselect all groups
      container.getContentPane().selectAllNodes(false);        
      node.setSelected(true);   
    // Update the rest of the panel
      parent.updateAll();   
      }   
      
  /**
   * Updates the enabled/disabled states of all group menu items.
   */
    public void updateGroupsContainer(){      
      groupInstallItem.setEnabled(true);
      groupDuplicateItem.setEnabled(true);
      groupDeleteItem.setEnabled(true);
      groupAddGroupItem.setEnabled(true);
      groupAddComputerItem.setEnabled(true);
      groupAddSoftwareItem.setEnabled(true);
      groupPropertiesItem.setEnabled(true);
      groupSelectAllItem.setEnabled(true);
      groupStopInstallItem.setEnabled(false);
      // The group menu is enabled only when a group was the last thing selected. The computer menu
      // is also disabled while there are no computers.
      if(parent.getGroupLastSelected()){
      if(!parent.areThereAnyComputers()){
      mgr.getMenubar().disableComputerBar();
    }
      mgr.getMenubar().enableGroupBar();
    } 
	  if (parent.isThisGroupInstalling()) {
        mgr.getMainInterface().getStatusArea().removeProgressBars();
		// This uses the group field, which is the group set by the most recent selection.
		mgr.getMainInterface().getStatusArea().addGroupProgressBar(group);
		mgr.getMenubar().getInstallGroupItem().setEnabled(false);
        mgr.getMenubar().getDeleteGroupItem().setEnabled(false);
        mgr.getMenubar().getInstallMachineItem().setEnabled(false);
        mgr.getMenubar().getSoftwareDeleteItem().setEnabled(false);
        mgr.getMenubar().getSoftwareRemoveItem().setEnabled(false);
        mgr.getMenubar().getAddApplicationItem().setEnabled(false);
        mgr.getMenubar().getPreferencesItem().setEnabled(false);
        parent.disableSoftwareMenubar();
	  	groupInstallItem.setEnabled(false);	  	
  	  	groupDeleteItem.setEnabled(false);
        groupAddComputerItem.setEnabled(false);
	    groupAddSoftwareItem.setEnabled(false);
        mgr.getMenubar().getKeyManagerItem().setEnabled(false);
        mgr.getToolbar().disableButton2();
        mgr.getToolbar().disableButton3();
        mgr.getToolbar().makeStopGroupInstallButton();
        if(parent.isThisGroupStopping()){
        mgr.getToolbar().disableButton4();
        groupStopInstallItem.setEnabled(false);
        mgr.getMenubar().getStopGroupInstallGroupItem().setEnabled(false); 
      }else{
        mgr.getToolbar().enableButton4();
        groupStopInstallItem.setEnabled(true);
        mgr.getMenubar().getStopGroupInstallGroupItem().setEnabled(true); 
      }
	  }else {
        mgr.getMainInterface().getStatusArea().removeProgressBars();
        mgr.getMenubar().getStopGroupInstallGroupItem().setEnabled(false);
		if (parent.areAnyGroupsInstalling()) {
          mgr.getToolbar().getInstallButton().setEnabled(false);
		  mgr.getMenubar().getInstallGroupItem().setEnabled(false);
	      mgr.getMenubar().getSoftwareRemoveItem().setEnabled(false);
	      mgr.getMenubar().getKeyManagerItem().setEnabled(false);
		  groupInstallItem.setEnabled(false);
		}
		else {
          mgr.getMainInterface().getStatusArea().removeGroupProgressBar();
		  mgr.getMainInterface().getStatusArea().removeMachineProgressBar();
		}
	  }
      if(parent.areAnySelectedGroupsInstalling()){
    	mgr.getMenubar().getDeleteGroupItem().setEnabled(false);	
      }
      if(!parent.isAnyGroupSoftwareBuilt()) 
      mgr.getMenubar().getSoftwareRemoveItem().setEnabled(false);
      // With several groups selected, single-group actions and the computer and software tabs are
      // turned off, and the tabs return to index 0.
      if(parent.areMultipleGroupsSelected()){
       mgr.getMenubar().getPropertiesGroupItem().setEnabled(false);
       mgr.getMenubar().getDuplicateGroupItem().setEnabled(false);
       mgr.getMenubar().getInstallGroupItem().setEnabled(false);
       mgr.getToolbar().disableButton4();
       mgr.getToolbar().disableButton3();
       mgr.getToolbar().disableButton2();
       parent.disableSoftwareMenubar();
       parent.showMachines(false);
       parent.getTabContainer().setSelectedIndex(0);
       parent.getTabContainer().setEnabled(false);
       mgr.getMenubar().getAddComputerItem().setEnabled(false);
       mgr.getMenubar().getAddApplicationItem().setEnabled(false);
       mgr.getMenubar().getSoftwareBuildItem().setEnabled(false);
       mgr.getMenubar().getSoftwareDeleteItem().setEnabled(false);
       mgr.getMenubar().getSoftwareRemoveItem().setEnabled(false);
       mgr.getMenubar().getPropertiesComputerItem().setEnabled(false);
       mgr.getMenubar().getDuplicateComputerItem().setEnabled(false);
       mgr.getMenubar().getInstallMachineItem().setEnabled(false);
       mgr.getMenubar().getDeleteComputerItem().setEnabled(false);
       mgr.getMenubar().getMachinePopulateMessageTableItem().setEnabled(false);
       mgr.getMenubar().disableComputerBar();
       groupDuplicateItem.setEnabled(false);
       groupPropertiesItem.setEnabled(false);
       groupAddComputerItem.setEnabled(false);
       groupAddSoftwareItem.setEnabled(false);
       groupInstallItem.setEnabled(false);
      // With several groups selected, Delete stays on unless some group is installing.
      if(parent.areAnyGroupsInstalling())
      groupDeleteItem.setEnabled(false);
    }
      if (parent.areAllGroupsSelected()) {
        groupSelectAllItem.setEnabled(false);
		mgr.getMenubar().getGroupSelectAllItem().setEnabled(false);
      }      
	  // This is the only place the build item is turned on. A later check can still turn it off
	  // when the group has no software.
	  if (!parent.isGroupSoftwareBuilt()) {
        mgr.getToolbar().disableButton4();
		mgr.getMenubar().getInstallGroupItem().setEnabled(false);
		groupInstallItem.setEnabled(false);
        mgr.getMenubar().getSoftwareBuildItem().setEnabled(true);
	  }
      if (!parent.isGroupSoftwareConfigured()) {
        mgr.getToolbar().disableButton4();
		mgr.getMenubar().getInstallGroupItem().setEnabled(false);
        groupInstallItem.setEnabled(false);
	  }
      if (!parent.isThereAnyGroupSoftware()) {
        mgr.getToolbar().disableButton4();
		mgr.getMenubar().getInstallGroupItem().setEnabled(false);
        groupInstallItem.setEnabled(false);
        mgr.getMenubar().getSoftwareBuildItem().setEnabled(false);
        mgr.getMenubar().getSoftwareDeleteItem().setEnabled(false);
        mgr.getMenubar().getSoftwareRemoveItem().setEnabled(false);
        parent.disableSoftwareMenubar();
	  }
      if(!parent.areThereAnyComputers()){
       mgr.getToolbar().disableButton4();
	   mgr.getMenubar().getInstallGroupItem().setEnabled(false);
       groupInstallItem.setEnabled(false);
      }     
      // With no group selected, every group item is disabled, including Stop.
      if( !parent.isAnyGroupSelected() ){
       mgr.getMenubar().disableGroupBar();
       mgr.getMenubar().disableComputerBar();
       mgr.getMenubar().disableSoftwareBar();
       mgr.getToolbar().disableButton4();
       mgr.getToolbar().disableButton3();
       mgr.getToolbar().disableButton2();
       parent.showMachines(false);
       parent.getTabContainer().setSelectedIndex(0);
       parent.getTabContainer().setEnabled(false);
       groupInstallItem.setEnabled(false);
       groupDuplicateItem.setEnabled(false);
       groupDeleteItem.setEnabled(false);
       groupAddComputerItem.setEnabled(false);
       groupAddSoftwareItem.setEnabled(false);
       groupPropertiesItem.setEnabled(false);
       groupStopInstallItem.setEnabled(false);
    }
     } 

  /**
   * Set the current group instance variable.
   *<P>
   * @param group 
   */
    private void setGroup(Group group){
      this.group = group;
      }  
      
  /**
   * Returns the current group instance variable.
   *<P>
   * @return Group
   */
    public Group getGroup(){
      return group;
      }  
      
    public Vector getCurrentlySelectedGroups(){
      return currentlySelectedGroups;
      } 
      
  /**
   * Records the selected group, shows its tooltip and marks the group
   * as last selected in the main split pane.
   *<P>
   * @param event JContainerNodeEvent
   *<P>
   * @see com.ibm.jsdt.splitpane.MainSplitPane
   */
    public void nodeSelected(JContainerNodeEvent event){              
      try{
        // Nodes are matched back to their groups by node text. If findGroup throws, the current
        // group keeps its previous value. Each step has its own try so one failure does not skip
        // the others.
        setGroup(groups.findGroup(((JContainerNode)event.getComponent()).getText()));
      }catch(Exception e){        
        }
      try{
        currentlySelectedGroups = container.getContentPane().getSelectedNodes();
      }catch(Exception e){        
        }
      try{
        setMessage(group.getTooltip());
      }catch(Exception e){
        }
      // This runs even when the lookups above failed, so the split pane still records that a group
      // was the last selection.
      parent.setGroupLastSelected(true);
    }  
      
  /**
   * This method gets called whenever the group is deselected.  If the group is deselected and
   * no other groups are selected then the main split pane is disabled.
   *<P>
   * @param event JContainerNodeEvent
   *<P>
   * @see com.ibm.jsdt.splitpane.MainSplitPane
   */
    public void nodeDeselected(JContainerNodeEvent event){      
      try{
        currentlySelectedGroups = container.getContentPane().getSelectedNodes();
        setMessage(null);
        // When exactly one node is still selected, it becomes the current group, so the group
        // field follows the remaining selection.
        if( currentlySelectedGroups.size() == 1){
          lastSelectedNode = (JContainerNode)currentlySelectedGroups.elementAt(0);
          setGroup(groups.findGroup(lastSelectedNode.getText()));
        }
      // The parent is told which group was deselected only when the selection became empty. Any
      // exception here is swallowed and the remaining steps are skipped.
      if( currentlySelectedGroups.size() == 0 ) {
	      parent.setDisableGroup(groups.findGroup(((JContainerNode)event.getComponent()).getText()));
      }      
     }catch(Exception e){                
    }
   }  
      
  /**
   * Disables the tab container, the toolbar and the group and software
   * menus of the split pane.
   */
    public void disableSplitPane(){
      parent.getTabContainer().setEnabled(false);
	  parent.disableToolbar();
      parent.disableGroupMenubar();
      parent.disableSoftwareMenubar();
      mgr.getToolbar().disableButton4();
    }  

  /**
   * Not implemented
   */
    public void nodeKeyPressed(JContainerNodeEvent event){      
      if( event.getKeyCode() == KeyEvent.VK_ENTER ){          
      }
    }   
      
  /**
   * Enter shows the properties of the single selected group, Delete removes
   * the selected groups and Insert starts the group wizard.
   */
    public void nodeKeyReleased(JContainerNodeEvent event){
      if( event.getKeyCode() == KeyEvent.VK_ENTER ){          
        // Properties open from Enter only when exactly one group is selected.
        if( container.getContentPane().getSelectedNodes().size() == 1 )
          displayProperties( groups.findGroup(container.getContentPane().getSelectedNode().getText()));
        }
      if( event.getKeyCode() == KeyEvent.VK_DELETE ){
    	// Delete is ignored while any group is installing.
    	if (!parent.areAnyGroupsInstalling()) {
    	  removeGroups();
    	}
      }
      if( event.getKeyCode() == KeyEvent.VK_INSERT ){
        new GroupWizard(mgr);
      }
    }   
      

    public void nodeKeyTyped(JContainerNodeEvent event){        

    }   

    public void nodeMousePressed(JContainerNodeEvent event){
      if( event.isPopupTrigger() ){
        minimumClicks = 3;
        // The popup takes keyboard focus, so it can be driven from the keyboard.
        popup.show(event.getComponent(), event.getX(), event.getY());
        JSDTFocusManager.setFocusComponent(popup);
        repaint();
        }
      else
        setMessage(null);
    }  
      
    public void nodeMouseReleased(JContainerNodeEvent event){
      if( event.isPopupTrigger() ){
        popup.show(event.getComponent(), event.getX(), event.getY());
        JSDTFocusManager.setFocusComponent(popup);
        repaint();
        }
      else {
        setMessage(null);
        // the click changed the selection: the menus, tool bar and tabs follow the selected group
        parent.updateAll();
        }
    }  
      
    public void nodeMouseEntered(JContainerNodeEvent event){            
      // The tooltip is shown only when hovering over the current group's node. Any other node
      // clears the message.
      if( group != null && event.getComponent().equals(this.group.getNode()) ){
        setMessage( group.getTooltip() );
      }
      else
        setMessage( null );
    }   
      
    public void nodeMouseExited(JContainerNodeEvent event){
      // The "Task One" prompt returns only when no groups exist and nothing is selected.
      if( container.getContentPane().getSelectedNodes().size() == 0 && groups.getNumGroups() == 0){
        setMessage( mgr.getResourceString("Task One") );
      }
      else
        setMessage( null );    
    }      

  /**
   * Shows the group properties on a double click, unless a popup was just shown.
   */
    public void nodeMouseClicked(JContainerNodeEvent event){
      // minimumClicks is normally 2 (a double click), but a popup trigger on mouse press raises it
      // to 3. The click that follows the popup therefore does not open properties, and it is reset
      // to 2 after every click. A trigger that arrives on release does not raise it.
      if( event.getClickCount() >= minimumClicks ) {
        if (!busy) {
          // busy is set around the call, so a nested click that reaches this method while
          // displayProperties is running is ignored.
          busy = true;
	      JContainerNode component = (JContainerNode)event.getComponent();
	      displayProperties(groups.findGroup(component.getText()));
		  busy = false;
	    }
      }
      minimumClicks = 2;
    }
      
    public void nodeFocusGained(JContainerNodeEvent event){
      }

    public void nodeFocusLost(JContainerNodeEvent event){
      }      
   
  /**
   * The preferred size of the panel is 400 px in height and width.
   *<P>
   * @return Dimension
   */
    public Dimension getPreferredSize(){      
      return new Dimension(400,400);
      }      
    
   /**
    * Updates the split pane if any group is selected.
    */
    public void setActiveDesktop(boolean activeDesktop){
      // This only acts when a selection exists, because getLastSelectedNode is used below.
      if( container.getContentPane().getSelectedNodes().size() != 0 ) {
        JContainerNode lastSelectedNode = getLastSelectedNode();
        groups.findGroup(lastSelectedNode.getText());
        parent.updateAll();
      }
    }
      
   public Groups getGroups(){
     return groups;
   }  
	
  /**
   * Returns last selected group.
   */
    public Group getLastSelectedGroup(){
      // Returns null when nothing is selected.
      if( container.getContentPane().getSelectedNodes().size() > 0 ){
        return groups.findGroup(getLastSelectedNode().getText());
      }
      return null;
    }      
   
  /**
   * Displays the properties of the given group and renames the last
   * selected node to the group's name.
   */
     public void displayProperties(Group group){       
        new GroupDialog(group);
	  // The last selected node is renamed, not necessarily the node of the given group. This keeps
	  // node text equal to the group name, which findGroup lookups depend on.
	  getLastSelectedNode().setText(group.getGroupName());       
      }
 
  /***
   * Duplicates a group.
   */
    public void duplicateGroup(){   
      Group oldGroup = groups.findGroup(getLastSelectedNode().getText());
      Group newGroup = new Group();
	newGroup.setOS(oldGroup.getOSClone());
	newGroup.setLocale(oldGroup.getLocale());
	newGroup.setSoftware(oldGroup.getSoftwareClone());
	GroupDialog dialog = new GroupDialog(newGroup);
	// Machines are copied into the new group only when this check is true.
	if (dialog.isActionValueCancel() == true) {
	    Machine newMachine;
          for (int i=0; i < oldGroup.getNumMachines(); i++) {          
		newMachine = new Machine();
		newMachine.setHostName(oldGroup.getMachine(i).getHostName());
		newMachine.setMachineName(oldGroup.getMachine(i).getMachineName());
		// Each copied machine takes the OS and locale of the old group, not those of the old
		// machine.
		newMachine.setOS(oldGroup.getOSClone());
		newMachine.setLocale(oldGroup.getLocale());
		newGroup.addMachine(newMachine);
		
		SoftwareObject newSoftwareObject;
		newMachine.clearSoftware();
		Vector v = oldGroup.getSoftwareClone();		
                // The index runs over the group's software list. The old machine must therefore
                // hold at least that many software objects, or getSoftwareObject(j) is asked for
                // an index it lacks.
                for (int j=0; j<v.size(); j++) {
			// Only specialized software is copied per machine, each one from a clone of the
			// original product.
			if (oldGroup.getMachine(i).getSoftwareObject(j).isSpecialized()) {  // check if software is specialized
				newSoftwareObject = new SoftwareObject(newGroup, (ProductModel)oldGroup.getMachine(i).getSoftwareObject(j).getProduct().clone());
				newSoftwareObject.setSpecialized(true);
                newMachine.addSoftware(newSoftwareObject);
			}
		}
		newGroup.getMachineContainer().addMachineToContainer(newMachine);
		}
	  groups.addGroup(newGroup);
	  addGroupToContainer(newGroup);
	}
	// The frame is repainted even when the dialog check fails and nothing is added.
	mgr.getFrame().repaint();
      }
        
  /**
   * Set the message line in the panel below the group object.
   *<P>
   * @param message
   */
    public void setMessage(String message){
      infolabel.setText(message);
    }     
      
  /**
   * Returns the message shown in the panel below the group object.
   *<P>
   * @return String
   */
    public String getMessage(){
      return infolabel.getText();    
    }   
      
    public void setItemCount(int count){
      // The singular key is used only for a count of exactly 1. For example, 0 gives "Groups
      // Count", 1 gives "Group Count" and 2 gives "Groups Count".
      countlabel.setText(MainManager.getMainManager().getResourceString(((count == 1)?"Group Count":"Groups Count"),Integer.toString(count)));
    }  
      
    public int getItemCount(){
      return container.getContentPane().getNodeCount();
    }

  /**
   * Removes the selected groups.
   */
    public void removeGroups(){
      MainManager.getMainManager();        
      Object buttonValues[] = {mgr.getResourceString("Yes"), mgr.getResourceString("No")};
      // Only the first button ("Yes") returns 0. "No" or closing the dialog removes nothing, but
      // the split pane is still updated below.
      int result = JOptionPane.showOptionDialog(mgr.getFrame(),
          mgr.getResourceString("Delete Groups Question"),
          mgr.getResourceString("Delete Groups"),
          JOptionPane.YES_NO_OPTION,
          JOptionPane.QUESTION_MESSAGE,
          null,
          buttonValues,
          buttonValues[0]);
      if (result == 0) {  
          Vector selectedNodes = container.getContentPane().getSelectedNodes();
          JContainerNode node;
          Group group;
          for (int i=0; i<selectedNodes.size(); i++) {
              node = (JContainerNode)selectedNodes.elementAt(i);            
              group = groups.findGroup(node.getText());
              // The listener is removed before the node, so this container gets no further events
              // from a node being removed.
              node.removeJContainerNodeListener(getGroupsContainer());
              groups.removeGroup(group); 
              container.getContentPane().removeNode(node);
              // This is checked after each removal. Once nothing is selected, the group controls
              // are disabled and the "Task One" prompt is shown.
              if( container.getContentPane().getSelectedNodes().size() == 0 ){
              // disable all buttons and menus and tabs
              mgr.getMainInterface().disableGroupMenubar();
              mgr.getToolbar().disableBar();
	          mgr.getToolbar().disableButton4();
              setMessage(mgr.getResourceString("Task One"));
                       parent.setDefaultTabContainer();
                           }
               }
          setItemCount(container.getContentPane().getNodeCount());
          }
       // This runs whether or not groups were removed.
       parent.updateAll();       
       }   

  /**
   * Removes the actual group node from the group container.
   *<P>
   * @param node
   */
    public void removeNodeFromContainer(JContainerNode node){
      node.removeJContainerNodeListener(getGroupsContainer());
      container.getContentPane().removeNode(node);
      if( container.getContentPane().getSelectedNodes().size() == 0 ){
     // disable all buttons and menus and tabs
        mgr.getMainInterface().disableGroupMenubar();
        mgr.getToolbar().disableBar();
        mgr.getToolbar().disableButton4();
        setMessage(mgr.getResourceString("Task One"));
                parent.setDefaultTabContainer();
        }   
      setItemCount(container.getContentPane().getNodeCount());
   }  
      
      public int getMinimumClicks(){
        // This returns the default of 2, not the current value of minimumClicks.
        return 2;
      }      

   /**
    * Gets the last selected group container node.
    *<P>
    * @return com.ibm.jsdt.common.JContainerNode
    */
      public JContainerNode getLastSelectedNode(){
	  // This also refreshes the lastSelectedNode field from the content pane.
	  lastSelectedNode = container.getContentPane().getLastSelectedNode();
        return lastSelectedNode;
      }   
   
}
