package com.ibm.jsdt.splitpane;

import com.ibm.jsdt.common.JContainerNode;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.common.TraceLogger;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.mastercontrol.StagingServerBridge;
import com.ibm.jsdt.osaccess.OSDescription;
import com.ibm.jsdt.productdef.ProductDescription;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import javax.swing.JProgressBar;

/**
 * The Group class.
 * This represents a single Group in the System Tree.
 */
public class Group extends AbstractGroup {

  private static final String copyright =
    "(C) Copyright IBM Corporation 1999, 2004. ";

  // the container for this Group's Machines
  private Object machineContainer;

  // the SoftwarePanel for this Group
  private Object softwarePanel;

  // the MessagePanel for this Group 
  private Object messagePanel;


  // the icon for this Group in the System Tree
  private JContainerNode node;

  // the tooltip text for this Group
  private String tooltip = null;

  private JProgressBar progressBar;
  private boolean installFailed = false;

  // this machine's MainManager object
  private MainManager mgr;

  /** the limit of nodes Tivoli can handle when creating the collection object. */
  public static int TIVOLI_LIMIT = 100;

        public Group(String nameIn) {
            this();
            nameOfGroup = nameIn;
        }

        public Group() {
            machines = new Vector();
            software = new Vector();
            messages = new Vector();

            mgr = MainManager.getMainManager();

            // machineContainer
            setMachineContainer(new MachinesContainer(this));

            setSoftwarePanel(new SoftwarePanel(this, '\u0003'));

            setMessagePanel(new MessagePanel(this));

            // set up the progress bar
            progressBar = new JProgressBar();
            progressBar.setStringPainted(false); // don't show percent
        }

  /**
   * Add a SoftwareObject to the software array, keeping the array sorted.
   *
   * If an equal SoftwareObject is already in the software, it will not be added.
   */
  public void addSoftware(SoftwareObject softwareObjectToAdd) {
    if (!software.contains(softwareObjectToAdd)) {
      software.add(softwareObjectToAdd);
      Collections.sort(software);
    }
  }

  /**
   * add a MachineObject to this Group
   */
  public void addMachine(Machine machineIn) {
    machines.add(machineIn);
  }

  /**
   * Return the MachineObject indexed by this parameter
   */
  public Machine getMachine(int itemToFind) {
    Machine machineToReturn = null;

    try {
      machineToReturn = (Machine) machines.elementAt(itemToFind);
    }
    catch (Exception ignore) {}

    return machineToReturn;
  }

  /**
   * Remove this machine from the machines array
   */
  public void removeMachine(Machine machineToRemove) {
    int indexToRemove = machines.indexOf(machineToRemove);
    machines.remove(indexToRemove);
  }

  /**
   * Find a MachineObject in this group given the machine name
   */
  public Machine findMachine(String machineNameToFind) {
    for (int i = 0; i < machines.size(); i++) {
      if ( ( (Machine) machines.elementAt(i)).getMachineName().equals(machineNameToFind)) {
        return (Machine) machines.elementAt(i);
      }
    }
    return null;
  }

  /**
   * check if this name is valid for a machine.
   * This is valid if it is not null and doesn't match an existing name.
   */
  public boolean isMachineNameValid(String machineNameToCheck) {
    boolean machineIsUnique = machineNameToCheck != null;

    for (int i = 0; machineIsUnique && i < machines.size(); i++) {
      Machine machineToCheck = (Machine) machines.elementAt(i);
      machineIsUnique = !machineToCheck.getMachineName().equals(machineNameToCheck);
    }
    return machineIsUnique;
  }

  /**
   * Is this ProductDescription part of this Group?
   */
  public boolean containsSoftware(ProductDescription product) {
    for (ProductDescription description: (Set<ProductDescription>) getSoftwareDescriptionSet()){
      if (product.toString().equals(description.toString())){
        return true;
      }
    }
    return false;
  }

  /**
   * Check if this Group is in a failed state
   */
  public boolean getInstallFailed() {
    return installFailed;
  }

  /**
   * Set this Group's failed
   */
  public void setInstallFailed(boolean booleanIn) {
    installFailed = booleanIn;
  }

  /**
   * Get the container for the machines in this group
   */
  public MachinesContainer getMachineContainer() {
    return (MachinesContainer) machineContainer;
  }

  /**
   * Set the container for the machines in this group
   */
  public void setMachineContainer(MachinesContainer machineContainerIn) {
    machineContainer = machineContainerIn;
  }

  /**
   * Get the MessagePanel for this Group
   */
  public MessagePanel getMessagePanel() {
    return (MessagePanel) messagePanel;
  }

  /**
   * Set the MessagePanel for this Group
   */
  public void setMessagePanel(MessagePanel messagePanelIn) {
    messagePanel = messagePanelIn;
  }

  /**
   * Return a copy of the OSDescription for this Group
   */
  public OSDescription getOSClone() {
    return os.osClone();
  }

  /**
   * Return the progress bar for this group
   */
  public JProgressBar getProgressBar() {
    return progressBar;
  }

  /**
   * Return a clone of the software beneath this group
   */
  public Vector getSoftwareClone() {
    return (Vector) software.clone();
  }

  /**
   * Get this Group's SoftwarePanel
   */
  public SoftwarePanel getSoftwarePanel() {
    return (SoftwarePanel) softwarePanel;
  }

  /**
   * Set this Group's SoftwarePanel
   */
  public void setSoftwarePanel(SoftwarePanel softwarePanelIn) {
    softwarePanel = softwarePanelIn;
  }

    
  /** Returns a HashSet of ProductDescription objects for each SoftwareObject in the software Vector. */
  public Set getSoftwareDescriptionSet(){
	  Set s = new HashSet();
	  int i = 0;
	  for (i=0; i<software.size(); i++){
		  ProductDescription pd = getSoftwareObject(i).getProduct().getDescription();
		  s.add(pd);
	  }
        TraceLogger.getInstance().trace(s);
	  return s;
  }

  /**
   * Set the entire software Vector, replacing it with the items in this Vector
   */
  public void setSoftware(Vector softwareIn) {
    software.clear();
    software.addAll(softwareIn);
  }

  public void addMessage(MessageObject messageObj, AbstractMachine refToMachine) {
      TraceLogger.getInstance().trace(new Object[] {messageObj, refToMachine});
    // add message to group container
    this.messages.add(messageObj);

    // if details exist, update those of the same file name
    updateMessageDetails(messageObj.getDetailsFileName());

    // update all if the GUI is running, otherwise ignore
    if (MainManager.getMainManager().isDeployerRunning()) {
      mgr.getMainWindow().getSplitPane().updateAll();
    }

    // add this to machine's container
    refToMachine.addMessage(messageObj);

    // log it
    JSDTMessageLogger.logMessage(messageObj);
  }

  /**
   * Remove this software from the Array
   */
  public void removeSoftware(SoftwareObject softIn) {
    int index = software.indexOf(softIn);

    software.remove(index);
  }

  /**
   * Remove this software from the Array
   * The PD is just used to find the SO obj.
   */
  public void removeSoftware(ProductDescription productDescription) {
    for (int i = 0; i < software.size(); i++) {
      SoftwareObject currSoftwareObj = getSoftwareObject(i);
      ProductDescription productInGroup = currSoftwareObj.getProduct().getDescription();
      if (productInGroup.equals(productDescription)) {
        software.remove(i);
        // don't check any other applications
        break;
      }
    }
  }

  /**
   * Remove this software from the Array
   */
  public void removeSoftware(int i) {
    software.remove(i);
  }

  /**
   * Find a software given its label
   */
  public SoftwareObject findSoftware(String softwareNameToFind) {
    for (int i = 0; i < software.size(); i++) {
      if ( ( (SoftwareObject) software.elementAt(i)).getLabel().equals(softwareNameToFind)) {
        return (SoftwareObject) software.elementAt(i);
      }
    }
    return null;
  }

  /**
   * Clears the software array for this group
   */
  public void clearSoftware() {
    software.clear();
  }

  /**
   * Return this Group's SoftwareObject
   */
  public SoftwareObject getSoftwareObject(int index) {
    SoftwareObject returnSoftwareObject = null;

    try {
      returnSoftwareObject = (SoftwareObject) software.elementAt(index);
    }
    catch (Exception ignore) {}

    return returnSoftwareObject;
  }

  /**
   * Return this Group's size
   */
  public int getSoftwareSize() {
    return software.size();
  }

  /**
   * Check if a software already used its name.  If so, it's not unique
   */
  public boolean isSoftwareNameValid(String softNameToCheck) {
    for (int i = 0; i < software.size(); i++) {
      if ( ( (SoftwareObject) software.elementAt(i)).getLabel().equals(softNameToCheck)) {
        return false;
      }
    }
    return true;
  }

  /**
   * Set this Group to the normal icon, which indicates that it
   * is ready for installation.
   */
  public void setGroupIcon() {
    if (getInstallFailed()) {
      setGroupFailedIcon();
    }
    else {
      getNode().setSelectedIcon(mgr.getImageIcon("GroupSelected.gif",
        getNode().getText(), mgr.getResourceString("acc21", getNode().getText())));
      getNode().setNormalIcon(mgr.getImageIcon("Group.gif",
        getNode().getText(), mgr.getResourceString("acc20", getNode().getText())));
      ((GroupObject)getNode().getData()).refresh(this, getNode());
      ((GroupObject)getNode().getData()).setState(GroupObject.INSTALLED_OK);

      mgr.getMainWindow().getSplitPane().updateAll();
      mgr.getToolbar().getInstallButton().setText(mgr.getResourceString(
        "button4"));
      mgr.getToolbar().getInstallButton().setActionCommand("groupInstall");
      getProgressBar().setValue(0);
      getSoftwarePanel().enableButton();

      setGroupNormalTooltip();
      getNode().setSelected(true);
    }
  }

  /**
   * Set this Group to a busy icon (installing)
   */
  public void setGroupBusyIcon() {
    getNode().setSelectedIcon(mgr.getImageIcon("GroupBusySelected.gif",
      getNode().getText(), mgr.getResourceString("acc23", getNode().getText())));
    getNode().setNormalIcon(mgr.getImageIcon("GroupBusy.gif",
      getNode().getText(), mgr.getResourceString("acc22", getNode().getText())));

    ((GroupObject)getNode().getData()).setState(GroupObject.INSTALLING);
    ((GroupObject)getNode().getData()).refresh(this, getNode());

    // disable the button as long as installation is in progress
    getSoftwarePanel().disableButton();

    setGroupBusyTooltip();
    getNode().setSelected(true);
  }

  /**
   * Set this Group to a failed icon
   */
  public void setGroupFailedIcon() {
    getNode().setSelectedIcon(mgr.getImageIcon("GroupErrorSelected.gif",
      getNode().getText(), mgr.getResourceString("acc25", getNode().getText())));
    getNode().setNormalIcon(mgr.getImageIcon("GroupError.gif",
      getNode().getText(), mgr.getResourceString("acc24", getNode().getText())));
    ((GroupObject)getNode().getData()).refresh(this, getNode());
    ((GroupObject)getNode().getData()).setState(GroupObject.INSTALLED_ERROR);

    mgr.getMainWindow().getSplitPane().updateAll();
    getProgressBar().setValue(0);

    // enable the button again since installation is over
    getSoftwarePanel().enableButton();

    setGroupErrorTooltip();
    getNode().setSelected(true);
  }

  /**
   * Set the tooltip for this Group to indicate installation in progress
   */
  public void setGroupBusyTooltip() {
    tooltip = mgr.getResourceString("installation in progress");
  }

  /**
   * Set the tooltip for this Group to indicate the group is ready
   */
  public void setGroupNormalTooltip() {
    tooltip = mgr.getResourceString("click to view contents");
  }

  /**
   * Set the tooltip for this Group to indicate the group failed
   */
  public void setGroupErrorTooltip() {
    tooltip = mgr.getResourceString("group tooltip installation failed");
  }

  /**
   * Get the tooltip
   */
  public String getTooltip() {
    return tooltip;
  }

  /**
   * Set the node for this Group
   */
  public void setNode(JContainerNode nodeIn) {
    node = nodeIn;
  }

  /**
   * Return the node for this Group
   */
  public JContainerNode getNode() {
    return node;
  }

  /**
   * Returns the number of Machines installing in this Group
   */
  public int getNumMachinesInstalling() {
    int numMachinesInstalling = 0;

    for (int i = 0; i < getNumMachines(); i++) {
      if (((MachineObject)getMachine(i).getNode().getData()).getState() == MachineObject.INSTALLING)
          numMachinesInstalling++;
    }
    return numMachinesInstalling;
  }

  /**
   * When a new message for a detailsFileNmame comes in, ensure that
   * the latest older message with the same details is no longer linked.
   */
  public void updateMessageDetails(String detailsFileName) {
    if (detailsFileName != null) {
      for (int i = messages.size() - 2; i > -1; i--) {
        MessageObject messageObj = (MessageObject) messages.elementAt(i);
        if (messageObj.getDetails() && messageObj.getDetailsFileName().equals(detailsFileName)) {
          messageObj.setDetails(false);
          return;
        }
      }
    }
    return;
  }

  /**
   * Update the progress bar for this group
   */
  public void updateProgress() {
    // update this group's progress bar
    getProgressBar().setValue(getProgressBar().getValue() + 1);
  }

  /**
   * reset the Group's ProgressBar
   */
  public void resetProgressBar() {
    // reset group's progress bar
    getProgressBar().setValue(0);
  }

  /**
   * update the group's icon if it's done and reset gui
   */
  public void setGroupDone(StagingServerBridge server, boolean installFailed) {
    super.setGroupDone(server, installFailed);
    setGroupIcon();
    if (server != null) {
      server.resetGui();
    }
  }
} // end Group class
