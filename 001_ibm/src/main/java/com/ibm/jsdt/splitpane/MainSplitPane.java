package com.ibm.jsdt.splitpane;

import com.ibm.jsdt.common.JContainerNode;
import com.ibm.jsdt.main.MainInterface;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.wizard.Panels;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.util.Enumeration;

import javax.swing.JSplitPane;

/**
 * MainSplitPane contains the Groups container (upper) and the tab container (lower). The relevant containers are instantiated
 * in this class. MainSplitPane provides access methods for various selection and installation states used to enable and disable
 * the menu bar and toolbar.
 */
public class MainSplitPane extends JSplitPane implements ComponentListener {

    private static final String copyright = "(C) Copyright Example Corporation 1999, 2003. ";

    private GroupsContainer groupsContainer;

    private TabContainer tabContainer;

    private MainManager mgr;

    // Group whose machines are shown or hidden when no group is selected in the Groups container.
    private Group disableGroup;

    // True if any group is selected
    private boolean isAnyGroupSelected = false;

    // True if more than one group is selected
    private boolean areMultipleGroupsSelected = false;

    // True if more than one machine is selected
    private boolean areMultipleMachinesSelected = false;

    // True if this group is installing
    private boolean isThisGroupInstalling = false;

    // True if this group is stopping
    private boolean isThisGroupStopping = false;

    // True if this machine is installing
    private boolean isThisMachineInstalling = false;

    // True if any groups are installing
    private boolean areAnyGroupsInstalling = false;

    // True if all group software configured
    private boolean isGroupSoftwareConfigured = false;

    // True if all group software built
    private boolean isGroupSoftwareBuilt = false;

    // True if there is any group software
    private boolean isThereAnyGroupSoftware = false;

    // True if there are any computers
    private boolean areThereAnyComputers = false;

    // True if all machine software configured
    private boolean isMachineSoftwareConfigured = false;

    // True if all machine software built
    private boolean isMachineSoftwareBuilt = false;

    // True if there is any machine software
    private boolean isThereAnyMachineSoftware = false;

    // True if a group panel was most recently selected
    private boolean groupLastSelected = false;

    // True if all machines are selected
    private boolean areAllMachinesSelected = false;

    // True if all groups are selected
    private boolean areAllGroupsSelected = false;

    // True if any machine is selected
    private boolean isAnyMachineSelected = false;

    // True if any selected groups are installing
    private boolean areAnySelectedGroupsInstalling = false;

    // True if any software in this group is built
    private boolean isAnyGroupSoftwareBuilt = false;

    /**
     * Update booleans to allow for attributes to be set correctly.
     * 
     * @param group
     *            Group to operate on
     */
    public void checkStates(Group group) {
		
		Group installingGroup = null;
		Machine machine = null;
		
		// If the lookup throws, installingGroup stays null, which later reads as "no group
		// installing" at 122, 126 and 180.
		try { installingGroup = getGroups().findGroupInstalling(); } catch (Exception e) {}
		// The first machine is used only when getLastSelectedMachine throws. If it returns null,
		// machine stays null. With a null group both calls throw and machine stays null.
		try { machine = group.getMachineContainer().getLastSelectedMachine();
		} catch (Exception e) {
			try { 
				if (machine == null) machine = group.getMachine(0);
			} catch (Exception f) {}
		}
		
		// Check for selected groups
		try { setIsAnyGroupSelected (groupsContainer.getContainer().getContentPane().getSelectedNodes().size()>0);} catch (Exception e) {}
		// Each check has its own try so that one failure does not stop the rest. A check that
		// throws leaves its flag at the value from the previous call.
		try { setAreMultipleGroupsSelected (groupsContainer.getContainer().getContentPane().getSelectedNodes().size()>1);} catch (Exception e) {}
		// Compares the selection count with the total, so 3 of 3 gives true. With no groups and
		// nothing selected, 0 == 0 also gives true.
		try { setAreAllGroupsSelected (groupsContainer.getContainer().getContentPane().getSelectedNodes().size()==getGroups().getNumGroups());} catch (Exception e) {}
		
		// Check for booleans dealing with group installation states
		try { if (group == null) {
				setIsThisGroupInstalling(false);
				setIsThisGroupStopping(false);
			} else {
				// Compares by reference, so a distinct Group object with the same name does not
				// count as installing.
				setIsThisGroupInstalling (group==(installingGroup));
				setIsThisGroupStopping (group.isStopping());
			}
		} catch (Exception e) {}
		try { setAreAnyGroupsInstalling (installingGroup != null); } catch (Exception e) {}
		
		// Check for group software
		try { 
			// Built and configured start true and are ANDed per item, so an empty software list
			// leaves both true while isThereAnyGroupSoftware is false. For example, items built,
			// built, not built give built false and any-built true.
			boolean isGroupSoftwareBuilt = true;
			boolean isGroupSoftwareConfigured = true;
			boolean isAnyGroupSoftwareBuilt = false;
			// With a null group this throws before any setter runs, so all four group-software
			// flags keep their previous values.
			for (int i=0;i<group.getSoftwareSize();i++) {
				isGroupSoftwareBuilt&=(group.getSoftwareObject(i).isBuilt());
				isGroupSoftwareConfigured&=(group.getSoftwareObject(i).isConfigured());
				if (group.getSoftwareObject(i).isBuilt()) {
					isAnyGroupSoftwareBuilt = true;
				}
			}
			setIsGroupSoftwareBuilt (isGroupSoftwareBuilt);
			setIsGroupSoftwareConfigured (isGroupSoftwareConfigured);
			setIsAnyGroupSoftwareBuilt (isAnyGroupSoftwareBuilt);
			// Set from the live size, separately from the built and configured flags, so an empty
			// list can be told apart from a fully built one.
			setIsThereAnyGroupSoftware (group.getSoftwareSize()>0);
		} catch (Exception e) {}

		// Check for computers in the group
		try { setAreThereAnyComputers (group.getNumMachines()>0);} catch (Exception e) {}
		
		// Check for selected machines
		try { setIsAnyMachineSelected (group.getMachineContainer().getContainer().getContentPane().getSelectedNodes().size()>0);} catch (Exception e) {} 
		
		// Check for booleans dealing with states of the last selected machine
		try { setIsThisMachineInstalling (((MachineObject)machine.getNode().getData()).getState()==MachineObject.INSTALLING); } catch (Exception e) {}
		try { setAreMultipleMachinesSelected (group.getMachineContainer().getContainer().getContentPane().getSelectedNodes().size()>1);} catch (Exception e) {}
		// Same count equality as for groups: a group with no machines and no selection gives true.
		try { setAreAllMachinesSelected (group.getMachineContainer().getContainer().getContentPane().getSelectedNodes().size()==group.getNumMachines()); } catch (Exception e) {}
		
		// Check for booleans dealing with software on the last selected machine
		try {
			// The machine null check keeps this from throwing when no machine was found.
			setIsThereAnyMachineSoftware (machine!=null && machine.getSoftwareSize()>0);
		
			boolean isMachineSoftwareBuilt = false;
			boolean isMachineSoftwareConfigured = false;
			// Reads the field through its getter, so it depends on setIsThereAnyMachineSoftware at
			// 159 running first. With no machine, or a machine with no software, both flags stay
			// false, unlike the group flags, which stay true for an empty list.
			if (isThereAnyMachineSoftware()) {
				isMachineSoftwareBuilt = true;
				isMachineSoftwareConfigured = true;
				for (int i=0;i<machine.getSoftwareSize();i++) {
					isMachineSoftwareBuilt&=(machine.getSoftwareObject(i).isBuilt());
					isMachineSoftwareConfigured&=(machine.getSoftwareObject(i).isConfigured());
				}
			}
			setIsMachineSoftwareBuilt(isMachineSoftwareBuilt);
			setIsMachineSoftwareConfigured(isMachineSoftwareConfigured);
		} catch (Exception e) {}
		
		try { 
			// Selected groups are only checked when more than one is selected. The flag is cleared
			// first and this block only sets it to true.
			setAreAnySelectedGroupsInstalling(false);
			if (areMultipleGroupsSelected()) {
				// Elements are cast to JContainerNode, so the vector is expected to hold only
				// those nodes.
				Enumeration enumeration = groupsContainer.getCurrentlySelectedGroups().elements();
				while(enumeration.hasMoreElements()) {
					JContainerNode node = (JContainerNode)enumeration.nextElement();
					if (node != null && installingGroup != null) {
						// Matches by node display text against the group name, so every selected
						// node whose text equals that name counts.
						if (node.getText().equals(installingGroup.getGroupName())) {
							setAreAnySelectedGroupsInstalling(true);
						}
					}
				}
			}
		} catch (Exception e) {}
	}

	/**
	 * Enable menu items and update the GUI (as well as booleans) if a group is selected (if a group is selected then the toolbar should be enabled as well etc.) Otherwise disable
	 * the menu and update booleans
	 */
	public void updateAll() {
		
		//Make sure menubar and toolbar are enabled
		mgr.getMenubar().getAddComputerItem().setEnabled(true);
		// Everything is enabled first so that the null-group branch at the end only has to turn
		// items off. With a group present, all of these stay enabled.
		mgr.getMenubar().getDeleteComputerItem().setEnabled(true);
		mgr.getMenubar().getDeleteGroupItem().setEnabled(true);
		mgr.getMenubar().getDuplicateComputerItem().setEnabled(true);
		mgr.getMenubar().getDuplicateGroupItem().setEnabled(true);
		mgr.getMenubar().getInstallGroupItem().setEnabled(true);
		mgr.getMenubar().getInstallMachineItem().setEnabled(true);
		mgr.getMenubar().getMachinePopulateMessageTableItem().setEnabled(true);
		mgr.getMenubar().getPropertiesComputerItem().setEnabled(true);
		mgr.getMenubar().getPropertiesGroupItem().setEnabled(true);
		mgr.getMenubar().getComputerSelectAllItem().setEnabled(true);
		mgr.getMenubar().getGroupSelectAllItem().setEnabled(true);
		mgr.getMenubar().getSoftwareDeleteItem().setEnabled(true);
		mgr.getMenubar().getSoftwareRemoveItem().setEnabled(true);
		mgr.getMenubar().getPreferencesItem().setEnabled(true);
		
		mgr.getMenubar().enableComputerBar();
		mgr.getMenubar().getKeyManagerItem().setEnabled(true);
		
		mgr.getToolbar().enableButton2();
		mgr.getToolbar().enableButton3();
		mgr.getToolbar().enableButton4();
        mgr.getToolbar().getInstallButton().setEnabled(true);
        mgr.getToolbar().makeInstallGroupButton();
			
		enableGroupMenubar();
		enableSoftwareMenubar();
		enableToolbar();

		// Machines of the last selected group are made visible here and hidden again at 263 when
		// there is no group.
		showMachines(true);
		getTabContainer().setEnabled(true);
		
		// These fields are made editable unconditionally. The null-group branch does not make them
		// read-only again.
		Panels.getMachineHostNameField().setEditable(true);
		Panels.getMachineIDField().setEditable(true);
		
		// A null group here means no group is available and drives the disable branch at 243.
		Group group = getGroupContainer().getGroup();
		
		// Refresh the state booleans for the current group
		checkStates(group);
		
		// Refreshes run after checkStates so the flags reflect the current group. A failure in
		// either refresh is ignored and the rest of the method still runs.
		try{ groupsContainer.updateGroupsContainer(); } catch (Exception e) {}
			
			
		try { tabContainer.updateContainer(group, mgr); } catch (Exception e) {}
		
		try {
			// An exception anywhere in this branch skips the remaining disables, leaving the later
			// items enabled.
			if (group == null) {
				mgr.getMenubar().getAddComputerItem().setEnabled(false);
				mgr.getMenubar().getDeleteComputerItem().setEnabled(false);
				mgr.getMenubar().getDeleteGroupItem().setEnabled(false);
				mgr.getMenubar().getDuplicateComputerItem().setEnabled(false);
				mgr.getMenubar().getDuplicateGroupItem().setEnabled(false);
				mgr.getMenubar().getInstallGroupItem().setEnabled(false);
				mgr.getMenubar().getInstallMachineItem().setEnabled(false);
				mgr.getMenubar().getMachinePopulateMessageTableItem().setEnabled(false);
				mgr.getMenubar().getPropertiesComputerItem().setEnabled(false);
				mgr.getMenubar().getPropertiesGroupItem().setEnabled(false);
				mgr.getToolbar().disableButton2();
				mgr.getToolbar().disableButton3();
				mgr.getToolbar().disableButton4();
			    mgr.getToolbar().getInstallButton().setEnabled(false);
				disableGroupMenubar();
				disableSoftwareMenubar();
				mgr.getMenubar().disableComputerBar();
				disableToolbar();

				// Reverses showMachines(true) from 226. With no group last selected, showMachines
				// acts on the group set by setDisableGroup.
				showMachines(false);
				getTabContainer().setEnabled(false);
			} 
		} catch (Exception e) { }
	}

	/**
	 * Set whether a group panel was most recently selected (as opposed to a machine panel)
	 * 
	 * @param lastSelected
	 *            True if a group panel was selected; false if a machine panel was selected
	 */
	public void setGroupLastSelected(boolean lastSelected) {
		groupLastSelected = lastSelected;
	}

	/**
	 * Reports whether a group panel was most recently selected
	 * 
	 * @return True if a groups panel was most recently selected; false if a machine panel was selected
	 */
	public boolean getGroupLastSelected() {
		return groupLastSelected;
	}

	/**
	 * Set whether multiple groups are selected
	 * 
	 * @param isSel
	 *            True if multiple groups are selected
	 */
	public void setAreMultipleGroupsSelected(boolean isSel) {
		areMultipleGroupsSelected = isSel;
	}

	/**
	 * Reports whether multiple groups are selected
	 * 
	 * @return True If multiple groups are selected
	 */
	public boolean areMultipleGroupsSelected() {
		return areMultipleGroupsSelected;
	}

	/**
	 * Set whether any group is selected
	 * 
	 * @param isAnyGroupSelected
	 *            True if any group is selected
	 */
	public void setIsAnyGroupSelected(boolean isAnyGroupSelected) {
		this.isAnyGroupSelected = isAnyGroupSelected;
	}

	/**
	 * Reports whether any group is selected
	 * 
	 * @return True if any group is selected
	 */
	public boolean isAnyGroupSelected() {
		return isAnyGroupSelected;
	}

	/**
	 * Set whether multiple machines are selected
	 * 
	 * @param isSel
	 *            True if multiple machines are selected
	 */
	public void setAreMultipleMachinesSelected(boolean isSel) {
		areMultipleMachinesSelected = isSel;
	}

	/**
	 * Reports whether multiple machines are selected
	 * 
	 * @return True If multiple machines are selected
	 */
	public boolean areMultipleMachinesSelected() {
		return areMultipleMachinesSelected;
	}

	/**
	 * Set whether the current group is installing
	 * 
	 * @param isInstalling
	 *            True if the current group is installing
	 */
	public void setIsThisGroupInstalling(boolean isInstalling) {
		isThisGroupInstalling = isInstalling;
	}

	/**
	 * Set whether the current group is stopping
	 * 
	 * @param isStopping
	 *            True if the current group is stopping
	 */
	public void setIsThisGroupStopping(boolean isStopping) {
		isThisGroupStopping = isStopping;
	}

	/**
	 * Reports whether the current group is installing
	 * 
	 * @return True If the current group is installing
	 */
	public boolean isThisGroupInstalling() {
		return isThisGroupInstalling;
	}

	/**
	 * Reports whether the current group is stopping
	 * 
	 * @return True If the current group is stopping
	 */
	public boolean isThisGroupStopping() {
		return isThisGroupStopping;
	}

	/**
	 * Set whether the current machine is installing
	 * 
	 * @param isInstalling
	 *            True if the current machine is installing
	 */
	public void setIsThisMachineInstalling(boolean isInstalling) {
		isThisMachineInstalling = isInstalling;
	}

	/**
	 * Reports whether the current machine is installing
	 * 
	 * @return True If the current machine is installing
	 */
	public boolean isThisMachineInstalling() {
		return isThisMachineInstalling;
	}

	/**
	 * Set whether all machines are selected
	 * 
	 * @param isSel
	 *            True if all machines are selected
	 */
	public void setAreAllMachinesSelected(boolean isSel) {
		areAllMachinesSelected = isSel;
	}

	/**
	 * Reports whether all machines are selected
	 * 
	 * @return True If all machines are selected
	 */
	public boolean areAllMachinesSelected() {
		return areAllMachinesSelected;
	}

	/**
	 * Set whether all groups are selected
	 * 
	 * @param areAllGroupsSelected
	 *            True if all groups are selected
	 */
	public void setAreAllGroupsSelected(boolean areAllGroupsSelected) {
		this.areAllGroupsSelected = areAllGroupsSelected;
	}

	/**
	 * Reports whether all groups are selected
	 * 
	 * @return True If all groups are selected
	 */
	public boolean areAllGroupsSelected() {
		return areAllGroupsSelected;
	}

	/**
	 * Set whether any groups are installing
	 * 
	 * @param areAnyGroupsInstalling
	 *            True if any groups are installing
	 */
	public void setAreAnyGroupsInstalling(boolean areAnyGroupsInstalling) {
		this.areAnyGroupsInstalling = areAnyGroupsInstalling;
	}

	/**
	 * Reports whether any groups are installing
	 * 
	 * @return True If any groups are installing
	 */
	public boolean areAnyGroupsInstalling() {
		return areAnyGroupsInstalling;
	}

	/**
	 * Set whether all group software in the current group is configured
	 * 
	 * @param isConfigured
	 *            True if all group software is configured
	 */
	public void setIsGroupSoftwareConfigured(boolean isConfigured) {
		isGroupSoftwareConfigured = isConfigured;
	}

	/**
	 * Reports whether all group software in the current group is configured
	 * 
	 * @return True If all group software is configured
	 */
	public boolean isGroupSoftwareConfigured() {
		return isGroupSoftwareConfigured;
	}

	/**
	 * Set whether all group software in the current group has been built
	 * 
	 * @param isBuilt
	 *            True if all group software has been built
	 */
	public void setIsGroupSoftwareBuilt(boolean isBuilt) {
		isGroupSoftwareBuilt = isBuilt;
	}

	/**
	 * Reports whether all group software in the current group has been built
	 * 
	 * @return True If all group software has been built
	 */
	public boolean isGroupSoftwareBuilt() {
		return isGroupSoftwareBuilt;
	}

	/**
	 * Set whether there is any group software in the current group
	 * 
	 * @param isThereAnyGroupSoftware
	 *            True if there is any group software in the current group
	 */
	public void setIsThereAnyGroupSoftware(boolean isThereAnyGroupSoftware) {
		this.isThereAnyGroupSoftware = isThereAnyGroupSoftware;
	}

	/**
	 * Reports whether there is any group software in the current group
	 * 
	 * @return True if there is any group software in the current group
	 */
	public boolean isThereAnyGroupSoftware() {
		return isThereAnyGroupSoftware;
	}

	/**
	 * Set whether there is any software on the last selected machine
	 * 
	 * @param isThereAnyMachineSoftware
	 *            True if there is any software on the last selected machine
	 */
	public void setIsThereAnyMachineSoftware(boolean isThereAnyMachineSoftware) {
		this.isThereAnyMachineSoftware = isThereAnyMachineSoftware;
	}

	/**
	 * Reports whether there is any software on the last selected machine
	 * 
	 * @return True if there is any software on the last selected machine
	 */
	public boolean isThereAnyMachineSoftware() {
		return isThereAnyMachineSoftware;
	}

	/**
	 * Set whether all software on the last selected machine is configured
	 * 
	 * @param isConfigured
	 *            True if all software on the last selected machine is configured
	 */
	public void setIsMachineSoftwareConfigured(boolean isConfigured) {
		isMachineSoftwareConfigured = isConfigured;
	}

	/**
	 * Reports whether all software on the last selected machine is configured
	 * 
	 * @return True if all software on the last selected machine is configured
	 */
	public boolean isMachineSoftwareConfigured() {
		return isMachineSoftwareConfigured;
	}

	/**
	 * Set whether all software on the last selected machine is built
	 * 
	 * @param isBuilt
	 *            True if all software on the last selected machine is built
	 */
	public void setIsMachineSoftwareBuilt(boolean isBuilt) {
		isMachineSoftwareBuilt = isBuilt;
	}

	/**
	 * Reports whether all software on the last selected machine is built
	 * 
	 * @return True if all software on the last selected machine is built
	 */
	public boolean isMachineSoftwareBuilt() {
		return isMachineSoftwareBuilt;
	}

	/**
	 * Set whether there are any machines in the current group
	 * 
	 * @param areThereAnyComputers
	 *            True if there are any machines in the current group
	 */
	public void setAreThereAnyComputers(boolean areThereAnyComputers) {
		this.areThereAnyComputers = areThereAnyComputers;
	}

	/**
	 * Reports whether there are any machines in the current group
	 * 
	 * @return True if there are any machines in the current group
	 */
	public boolean areThereAnyComputers() {
		return areThereAnyComputers;
	}

	/**
	 * Set whether any machines are selected
	 * 
	 * @param isAnyMachineSelected
	 *            True if any machines are selected
	 */
	public void setIsAnyMachineSelected(boolean isAnyMachineSelected) {
		this.isAnyMachineSelected = isAnyMachineSelected;
	}

	/**
	 * Reports whether any machines are selected
	 * 
	 * @return True if any machines are selected
	 */
	public boolean isAnyMachineSelected() {
		return isAnyMachineSelected;
	}

	/**
	 * Set whether any selected groups are installing
	 * 
	 * @param areAnySelectedGroupsInstalling
	 *            True if any selected groups are installing
	 */
	public void setAreAnySelectedGroupsInstalling(boolean areAnySelectedGroupsInstalling) {
		this.areAnySelectedGroupsInstalling = areAnySelectedGroupsInstalling;
	}

	/**
	 * Reports whether any selected groups are installing
	 * 
	 * @return True if any selected groups are installing
	 */
	public boolean areAnySelectedGroupsInstalling() {
		return areAnySelectedGroupsInstalling;
	}

	/**
	 * Set whether any software in this group is built.
	 * 
	 * @param isAnyGroupSoftwareBuilt
	 *            True if any software in this group is built
	 */
	public void setIsAnyGroupSoftwareBuilt(boolean isAnyGroupSoftwareBuilt) {
		this.isAnyGroupSoftwareBuilt = isAnyGroupSoftwareBuilt;
	}

	/**
	 * Reports whether any software in this group is built.
	 * 
	 * @return True if any software in this group is built
	 */
	public boolean isAnyGroupSoftwareBuilt() {
		return isAnyGroupSoftwareBuilt;
	}

	/**
	 * MainSplitPane constructor. MainSplitPane is a SplitPane with GroupsContainer as the top component and TabContainer as the bottom component. groupsContainer and tabContainer are
	 * related to mgr.
	 * 
	 * @param mgr
	 *            MainManager to which this MainSplitPane is associated
	 */
	public MainSplitPane(MainManager mgr) {

		super();
		this.mgr = mgr;
		// mgr is assigned before the containers are built because both receive it. GroupsContainer
		// also receives this while tabContainer is still null, so any call back into this pane
		// during that constructor sees no tab container.
		groupsContainer = new GroupsContainer(this, this.mgr);
		tabContainer = new TabContainer(this.mgr);

		setTopComponent(groupsContainer);
		setBottomComponent(tabContainer);

		// The pane listens to its own component events so that componentResized can keep the
		// divider centred.
		addComponentListener(this);

	}

	/**
	 * Unused method
	 * 
	 * @param event
	 *            ComponentEvent to which method responds
	 */
	public void componentMoved(ComponentEvent event) {
	}

	/**
	 * Unused method
	 * 
	 * @param event
	 *            ComponentEvent to which method responds
	 */
	public void componentHidden(ComponentEvent event) {
	}

	/**
	 * When resized set divider location to 50%
	 * 
	 * @param event
	 *            ComponentEvent to which method responds
	 */
	public void componentResized(ComponentEvent event) {
		// A proportional location of 0.5 splits the available height evenly. It runs on every
		// resize, so any divider position the user has dragged to is reset each time.
		setDividerLocation(0.5);
	}

	/**
	 * Unused method
	 * 
	 * @param event
	 *            ComponentEvent to which method responds
	 */
	public void componentShown(ComponentEvent event) {
	}

	/**
	 * Sets the default panel of the tab container.
	 * 
	 * @see com.ibm.jsdt.splitpane.TabContainer#setDefaultTabContainer
	 */
	public void setDefaultTabContainer() {
		tabContainer.setDefaultTabContainer();
	}

	/**
	 * Passes the active desktop setting on to the Groups container.
	 */
	public void setActiveDesktop(boolean isActive) {
		groupsContainer.setActiveDesktop(isActive);
	}

	public void enableToolbar() {
		getMainInterface().enableToolbar();
	}

	public void disableToolbar() {
		getMainInterface().disableToolbar();
	}

	public void enableGroupMenubar() {
		getMainInterface().enableGroupMenubar();
	}

	public void disableGroupMenubar() {
		getMainInterface().disableGroupMenubar();
	}

	public void enableSoftwareMenubar() {
		getMainInterface().enableSoftwareMenubar();
	}

	public void disableSoftwareMenubar() {
		getMainInterface().disableSoftwareMenubar();
	}

	/**
	 * Groups are fetched through mgr on each call rather than held here, so the result follows
	 * whatever the main interface currently holds.
	 */
	public Groups getGroups() {
		return mgr.getMainInterface().getGroups();
	}

	/**
	 * Returns the GroupsContainer instantiated in this MainSplitPane
	 * 
	 * @return GroupsContainer attached to this MainSplitPane
	 * @see #groupsContainer
	 */
	public GroupsContainer getGroupContainer() {
		return groupsContainer;
	}

	/**
	 * Sets the group whose machines are shown or hidden when no group is selected in the Groups container.
	 * 
	 * @param group
	 *            Group to set as disabled.
	 */
	public void setDisableGroup(Group group) {
		disableGroup = group;
	}

	/**
	 * Returns the group set by setDisableGroup
	 * 
	 * @return Group set as disabled
	 */
	private Group getDisableGroup() {
		return disableGroup;
	}

	/**
	 * Shows or hides all the machines of the last selected group
	 * 
	 * @param b
	 *            True if all machines are visible
	 */
	public void showMachines(boolean b) {
		try {
			Group group;

			// Falls back to the group set by setDisableGroup. If both are null, the loop throws,
			// the exception is ignored and no visibility changes.
			if (getGroupContainer().getLastSelectedGroup() == null)
				group = getDisableGroup();
			else
				group = getGroupContainer().getLastSelectedGroup();

			// Calls getMachines() on each pass, so the list is re-read every iteration.
			for (int i = 0; i < group.getMachines().size(); i++) {
				((Machine) group.getMachines().elementAt(i)).getNode().setVisible(b);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Gets the machine container. If nothing is there, it's recreated.
	 */
	public MachinesContainer getMachineContainer() {

		// Rebuilds the machine container from the current group when it is missing. If the rebuild
		// throws, the return value can still be null.
		if (tabContainer.getMachineContainer() == null) {
			try {
				getTabContainer().updateContainer(getGroupContainer().getGroup(), mgr);
			} catch (Exception e) {
			}
		}

		return tabContainer.getMachineContainer();
	}

	/**
	 * Returns the TabContainer component attached to this MainSplitPane
	 * 
	 * @return TabContainer contained in MainSplitPane
	 */
	public TabContainer getTabContainer() {
		return tabContainer;
	}

	/**
	 * Returns the main interface in this manager
	 * 
	 * @return MainInterface
	 */
	private MainInterface getMainInterface() {
		return mgr.getMainInterface();
	}

}
