/*
 * Base wizard panel for choosing the target hosts of one install task, whose Deployable is cast to
 * InstallTask. Candidate hostnames are kept in one Vector per task platform, stored in the
 * dialog's possible-target map under the platform display name, so panels for tasks on the same OS
 * add to and read the same list. For display, that list is cloned, the local host is added when
 * the platform matches this machine, hosts already in the task's registry are removed, and the
 * rest is sorted into the JList. The registry is edited live and snapshotted by
 * applyConfiguration; discardChanges hands that snapshot back. Subclasses supply updateValidity
 * and getHostnameLabelText, and drive the Next button through setPanelValid.
 */
package com.ibm.jsdt.deployer;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.LocalHostChecker;
import com.ibm.jsdt.deployer.componentregistry.WizardComponentRegistry;
import com.ibm.jsdt.deployer.navigator.NavigatorEntry;
import com.ibm.jsdt.deployer.targetping.controller.TargetController;
import com.ibm.jsdt.osaccess.OperatingSystemIdentifier;
import com.ibm.jsdt.task.InstallTask;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.accessibility.AccessibleRelation;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * Base class for the hostname entry panels in the deployerwizard.
 */
public abstract class AbstractHostnamesPanel extends DeployerWizardPanel {

  private static final String copyright = "(C) Copyright Northwind Software 2003, 2005. ";

  private JLabel hostnameLabel;
  /**
   * Shared with every panel whose task has the same platform display name; see
   * getPossibleHostnamesVector.
   */
  private Vector /* <String> */ possibleHostnamesVector;
  /**
   * Per-panel filtered and sorted view of the shared vector; it is rebuilt on each panel entry, so
   * edits to it are not kept.
   */
  private Vector /* <String> */ myPossibleHostnamesVectorCopy;
  private JTextField hostnameTextField;
  private JList possibleHostnamesJList;
  /**
   * Snapshot of the task's registry, taken in applyConfiguration; it starts empty until the first
   * apply.
   */
  private TargetHostRegistry savedStateTargetHostRegistry;
  private JButton testConnectionsButton;
  private boolean isPanelValid = false;
  private TargetController targetController;
  /**
   * One third of the primary wizard panel width, used as the fixed cell width of the hostname
   * list.
   */
  protected final int HOSTNAME_LIST_WIDTH = LookAndFeelUtils.WIZARD_PRIMARY_PANEL_SIZE.width / 3;
  private JLabel osLabel;
  private JLabel taskPlatformLabel;
  private JLabel targetLabel;

  public AbstractHostnamesPanel(DeployerWizardController deployerWizardController) {
    super(deployerWizardController);

  }

  public AbstractHostnamesPanel(DeployerWizardController deployerWizardController, Deployable deployable) {
    super(deployerWizardController, deployable);

  }

  protected JButton getTestConnectionsButton() {
    if (testConnectionsButton == null) {
      String sName = null;
      String resourceString = getDeployerWizardController().getResourceString("Test Connections");
      testConnectionsButton = new JButton(resourceString);
      testConnectionsButton.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
      testConnectionsButton.setBackground(LookAndFeelUtils.DEFAULT_GRAY);
      testConnectionsButton.setForeground(LookAndFeelUtils.LABEL_COLOR1);
      testConnectionsButton.addActionListener(
        new ActionListener() {
          public void actionPerformed(ActionEvent e) {
            // Subclasses can override registerSingleHostName to stop the test, for example when
            // the typed host cannot be registered; the base version always returns true.
            if (registerSingleHostName()) {
              setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
              // The session is run against the task's live registry, so it tests the hosts entered
              // so far, not the saved snapshot, along with the OS name of the task's group.
              getTargetController().runSession(getTargetHostRegistry(), getInstallTask().getGroup().getOS().getName());

            }

          }

        }
      );      

    }
    return testConnectionsButton;

  }

  protected boolean registerSingleHostName() {
    return true;

  }

  public void setPanelValid(boolean panelValid) {
    this.isPanelValid = panelValid;
    // Keeps the Next button in step with the flag, so subclasses should change validity only
    // through this method.
    getDeployerWizardDialog().getNextButton().setEnabled(isPanelValid);

  }

  public boolean isPanelValid() {
    return this.isPanelValid;
  }

  public InstallTask getInstallTask() {
    // Throws ClassCastException if the panel was built with a Deployable that is not an
    // InstallTask.
    return (InstallTask) getDeployable();

  }

  protected abstract void updateValidity();

  protected DeployerModel getDeployerModel() {
    return getDeployerWizardController().getDeployerManager().getDeployerModel();

  }

  protected TargetHostRegistry getTargetHostRegistry() {
    return getInstallTask().getTargetHostRegistry();

  }

  protected TargetHostRegistry getSavedStateTargetHostRegistry() {
    if (savedStateTargetHostRegistry == null) {
      savedStateTargetHostRegistry = new TargetHostRegistry();

    }
    return savedStateTargetHostRegistry;

  }

  public void discardChanges() {
    // Passes the snapshot from the last applyConfiguration to the live registry's replaceAll;
    // before any apply the snapshot is an empty registry.
    getTargetHostRegistry().replaceAll(getSavedStateTargetHostRegistry());

  }

  public void applyConfiguration() {
    // Save hostname changes for this task.
    this.getInstallTask().saveHostnameChanges();    
    
    // The reverse of discardChanges: the live registry becomes the new restore point.
    getSavedStateTargetHostRegistry().replaceAll(getTargetHostRegistry());

  }

  public void setVisible(boolean visible) {
    super.setVisible(visible);
    // Called after super so that each show re-checks validity and updates the Next button.
    updateValidity();

  }

  protected JTextField getHostnameTextField() {
    if (hostnameTextField == null) {
      hostnameTextField = new JTextField(15);
      hostnameTextField.setForeground(LookAndFeelUtils.LABEL_COLOR1);
      hostnameTextField.setPreferredSize(LookAndFeelUtils.LABEL_SIZE);
      hostnameTextField.setEditable(true);
      hostnameTextField.getAccessibleContext().setAccessibleName(getDeployerWizardController().getResourceString("Deployer Hostname Textfield"));
      // Links the text field to the Target label for screen readers, not to the hostname label.
      hostnameTextField.getAccessibleContext().getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABELED_BY, getTargetLabel()));
      setFocusComponent(hostnameTextField);

    }
    return hostnameTextField;

  }  

  protected abstract String getHostnameLabelText();

  protected JLabel getOsLabel() {
    if (osLabel == null) {
      String resourceString = getDeployerWizardController().getResourceString ("OS");
      osLabel = new JLabel(resourceString);
      osLabel.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
      osLabel.setForeground(LookAndFeelUtils.LABEL_COLOR1);

    }
    return osLabel;

  }

  public JLabel getTargetLabel() {
    if (targetLabel == null) {
      String resourceString = getDeployerWizardController().getResourceString ("Target");
      targetLabel = new JLabel(resourceString);
      targetLabel.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
      targetLabel.setForeground(LookAndFeelUtils.LABEL_COLOR1);

    }
    return targetLabel;

  }

  public JLabel getTaskPlatformLabel() {
    if (taskPlatformLabel == null) {
      // The label text doubles as the key into the dialog's possible-target map and as the value
      // compared with this machine's OS in addLocalHostToPossibleHostnames.
      taskPlatformLabel = new JLabel(getInstallTask().getGroup().getOS().getDisplayName());
  	  taskPlatformLabel.setFont(LookAndFeelUtils.WIZARD_MEDIUM_BOLD_FONT);
      taskPlatformLabel.setForeground(LookAndFeelUtils.LABEL_COLOR1);

    }
    return taskPlatformLabel;

  }

  public NavigatorEntry getNavigatorEntry() {
    if (navigatorEntry == null) {
      // navigatorEntry is created once, under the dialog's Target entry and titled with the
      // deployable's description; the panel registers itself to get navigator events.
      navigatorEntry = getDeployerWizardController().getWizardComponentFactory().createNavigatorEntry(getDeployerWizardDialog().getTargetEntry(), getDeployable().getDescription());
      navigatorEntry.addNavigatorListener(this);

    }
    return navigatorEntry;

  }

  protected boolean isFinalHostnamesPanel() {
    // Identity check: only the dialog's designated last hostname panel counts as final.
    return (getDeployerWizardDialog().getFinalHostnamesPanel() == this);

  }

  protected void doEnterPanelActions() {
    getHostnameTextField().requestFocus(true); 
    // Rebuilt on every entry so hosts picked on other panels since the last visit drop out of this
    // list.
    refreshMyPossibleHostnamesVectorCopy();
    getDeployerWizardDialog().getNextButton().setText(getDeployerWizardController().getResourceString("Next >"));
    // Keeps the accessible name equal to the button text just set.
    getDeployerWizardDialog().getNextButton().getAccessibleContext().setAccessibleName(getDeployerWizardDialog().getNextButton().getText());

  }

  public void doExitPanelActions() {
    if (isFinalHostnamesPanel()) {
      // Only the final hostname panel marks the Target navigator entry complete on exit.
      getDeployerWizardDialog().getTargetEntry().setComplete(true);

    }

  }

  protected JScrollPane getPossibleHostnamesJListScrollPane() {
    // Each call builds a fresh scroll pane around the one cached JList.
    JScrollPane possibleHostnameJListScrollPane = new JScrollPane();
    possibleHostnameJListScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
    possibleHostnameJListScrollPane.getViewport().add(getMyPossibleHostnamesJList());
    return possibleHostnameJListScrollPane;

  }

  protected JList getMyPossibleHostnamesJList() {
    if (possibleHostnamesJList == null) {
      // Built on the shared vector, but refreshMyPossibleHostnamesVectorCopy replaces its data
      // with the filtered copy.
      possibleHostnamesJList = new JList(getPossibleHostnamesVector());
      possibleHostnamesJList.setFixedCellWidth(HOSTNAME_LIST_WIDTH);
      possibleHostnamesJList.setForeground(LookAndFeelUtils.LABEL_COLOR1);
      possibleHostnamesJList.getAccessibleContext().setAccessibleName(getDeployerWizardController().getResourceString("Deployer Possible Hostname List"));
    }
    return possibleHostnamesJList;

  }

  protected void addHostnameToPossibleHostnamesList(String hostname) {
    //if the hostname passed was localhost, map that to the basic display text.
    if (hostname.equals("localhost")) {
      // The literal "localhost" is stored as the local-host display text, so both spellings end up
      // as one entry.
      hostname = LocalHostChecker.getLocalhostDisplayText();
    }

    // Duplicates are skipped by equals: adding "hostA" twice leaves one entry, and because the
    // vector is shared, the host appears on every panel of that platform.
    if (getPossibleHostnamesVector().indexOf(hostname) < 0) {
      getPossibleHostnamesVector().add(hostname);

    }

  }

  // Shared per platform through the dialog's possible target list map.
  protected Vector getPossibleHostnamesVector() {
    if (possibleHostnamesVector == null) {
      // Looked up by platform display name; a hit means another panel for the same platform
      // already built the list.
      possibleHostnamesVector = (Vector)getDeployerWizardDialog().getPossibleTargetListMap().get(getTaskPlatformLabel().getText());
      if (possibleHostnamesVector == null) {
        // First panel for this platform seeds the list from selected tasks, adds the local host if
        // it qualifies, and stores it in the map for later panels.
        possibleHostnamesVector = createInitializedPossibleHostnamesVector();
        addLocalHostToPossibleHostnames(possibleHostnamesVector);
        getDeployerWizardDialog().getPossibleTargetListMap().put(getTaskPlatformLabel().getText(), possibleHostnamesVector);

      }

    }
    return possibleHostnamesVector;

  }

  protected void addLocalHostToPossibleHostnames(Vector hostnameVector) {
    // The local host is offered only when the task platform's display name equals that of the OS
    // this program runs on, and only once.
    if (getTaskPlatformLabel().getText().equals(new OperatingSystemIdentifier().getDisplayNameForSchemaName(BeanUtils.getOperatingSystemSchemaName()))
      && !hostnameVector.contains(LocalHostChecker.getLocalhostDisplayText())) {
      hostnameVector.add(LocalHostChecker.getLocalhostDisplayText());

    }

  }

  protected Vector getMyPossibleHostnamesVectorCopy() {
    if (myPossibleHostnamesVectorCopy == null) {
      refreshMyPossibleHostnamesVectorCopy();

    }
    return myPossibleHostnamesVectorCopy;

  }

  protected void refreshMyPossibleHostnamesVectorCopy() {
    myPossibleHostnamesVectorCopy = (Vector)getPossibleHostnamesVector().clone();
    // The local host is added to the copy as well, so it is offered even if it is absent from the
    // shared list.
    addLocalHostToPossibleHostnames(getMyPossibleHostnamesVectorCopy());

    //Omit any hosts that are already selected.
    getMyPossibleHostnamesVectorCopy().removeAll(getTargetHostRegistry().toVector());

    // Sorted after filtering, in the natural order of the hostname strings.
    Collections.sort(myPossibleHostnamesVectorCopy); //sort alphabetically.
    // An empty list is shown as a single resource message instead, while the copy itself stays
    // empty.
    if (myPossibleHostnamesVectorCopy.isEmpty()) {
      Vector nullVector = new Vector();
      nullVector.add(getDeployerWizardController().getResourceString("No hostnames entered"));
      getMyPossibleHostnamesJList().setListData(nullVector);

    }
    else {
      getMyPossibleHostnamesJList().setListData(myPossibleHostnamesVectorCopy);
    }

  }

  private Vector createInitializedPossibleHostnamesVector() {
    Vector platformVector = new Vector();
    // Gathers targets from every selected InstallTask whose group OS equals this task's, keeping
    // the order first seen: tasks with hosts [h1, h2] and [h2, h3] give [h1, h2, h3].
    List installTasks = getDeployerModel().getSelectedTasks();
    Iterator taskIterator = installTasks.iterator();
    Deployable task;
    InstallTask installTask;
    while (taskIterator.hasNext()) {
      task = (Deployable)taskIterator.next();
      if (task instanceof InstallTask) {
        installTask = (InstallTask)task;
        if (installTask.getGroup().getOS().equals(getInstallTask().getGroup().getOS())) {
          Vector targets = installTask.getTargetHostRegistry().toVector();
          Iterator targetsIterator = targets.iterator();
          String target;
          while (targetsIterator.hasNext()) {
            target = (String) targetsIterator.next();
            if (platformVector.indexOf(target) < 0) {
              platformVector.add(target);

            }

          }

        }

      }

    }
    return platformVector;

  }

  protected TargetController getTargetController() {
    if (targetController == null) {
      // Created on first use with this panel as its owner and reused by every Test Connections
      // click.
      targetController = new TargetController(this);

    }
    return targetController;
  }

  public WizardComponentRegistry getWizardComponentRegistry() {
    return getDeployerWizardController().getWizardComponentRegistry();

  }

  public String getContextHelpTopic() {
    return "t03";

  }

  /**
   * Shows the hostname details error message.
   */
  protected void showBadHostNameMessage() {
    // Modal error dialog that shows the message the task's registry holds.
    JOptionPane.showMessageDialog(this,
                                  getTargetHostRegistry().getErrorMessage().getDisplayMessageString(),
                                  getDeployerWizardController().getResourceString("Deployer Hostname Title"),
                                  JOptionPane.ERROR_MESSAGE);

  }

}
