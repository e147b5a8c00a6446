/*
 * Runs menu commands by reflection: actionPerformed appends "ActionHandler" to the event's action
 * command, invokes the matching method, then refreshes the split pane and resets focus. Most
 * handlers pass the work to MainManager's configuration manager, group and machine containers,
 * wizards and dialogs, and they act on the group last selected in the groups container. The
 * unbuild and delete handlers ask a Yes/No question with OPTIONS before they change the software
 * lists of a group and its machines. Stopping installs first records the installing group in
 * groupToStop, then matches host names reported for each target connection against those of the
 * group's machines.
 */
package com.ibm.jsdt.main;

import com.ibm.jsdt.common.JContainerNode;
import com.ibm.jsdt.common.JSDTDialogs;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.interfacecontrol.TargetConnection;
import com.ibm.jsdt.interfacecontrol.TargetServices;
import com.ibm.jsdt.productdef.ProductBundler;
import com.ibm.jsdt.productdef.ProductCapability;
import com.ibm.jsdt.productdef.ProductDescription;
import com.ibm.jsdt.productdef.ProductModel;
import com.ibm.jsdt.productdef.Suite;
import com.ibm.jsdt.security.KeyMaker;
import com.ibm.jsdt.splitpane.Group;
import com.ibm.jsdt.splitpane.GroupsContainer;
import com.ibm.jsdt.splitpane.Machine;
import com.ibm.jsdt.splitpane.SoftwarePanel;
import com.ibm.jsdt.wizard.AddApplicationWizard;
import com.ibm.jsdt.wizard.ApplicationsWindow;
import com.ibm.jsdt.wizard.GroupWizard;
import com.ibm.jsdt.wizard.MachineWizard;
import com.ibm.jsdt.wizard.SoftwareWizard;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.lang.reflect.Method;
import java.rmi.Naming;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class MenuActionHandler implements ActionListener {

	private static final String copyright = "(C) Copyright Sample Vendor 1999, 2005. ";

	/**
	 * Built once, when the class loads, from MainManager's resource strings; Yes is index 0 and
	 * the default, so the index returned by showOptionDialog equals YES_OPTION (0) only when Yes
	 * is chosen.
	 */
	private static Object[] OPTIONS = {
		MainManager.getMainManager().getResourceString("Yes"),
		MainManager.getMainManager().getResourceString("No") };

	private MainManager mgr;
	private Group groupToStop = null;

	private JSDTDialogs dialogs;

	public MenuActionHandler(MainManager mgr) {
		super();
		this.mgr = mgr;
	}

	/**
	 * For example, the command "save" resolves to saveActionHandler. getDeclaredMethod only finds
	 * handlers declared in this class with exactly one ActionEvent parameter. Any exception lands
	 * in the catch and is reported as a missing handler, including one thrown inside a handler and
	 * wrapped by invoke. In that case updateAll is skipped, while the focus reset below runs
	 * either way.
	 */
	public void actionPerformed(ActionEvent e) {
		try {
			String actionCommand = e.getActionCommand();
			String handlerMethodName = actionCommand + "ActionHandler";
			Method actionHandlerMethod = this.getClass().getDeclaredMethod(handlerMethodName, new Class[] { ActionEvent.class });
			actionHandlerMethod.invoke(this, new Object[] { e });
			mgr.getMainWindow().getSplitPane().updateAll();
		} catch (Exception exc) {
			String errMsg =
				mgr.getResourceString("Action Handler Not Found", e.getActionCommand());

			JSDTMessageLogger.logMessage(errMsg, exc);
			JOptionPane.showMessageDialog(
				mgr.getFrame(),
				errMsg,
				mgr.getResourceString("Error Performing Action"),
				JOptionPane.ERROR_MESSAGE);
		}
		JSDTFocusManager.resetFocus();
	}

	// File
	public void aboutActionHandler(ActionEvent e) {
		new HelpAboutWindow();
		mgr.getFrame().repaint();
	}

	/**
	 * Created on first use and reused afterwards, with the main frame as owner.
	 */
	private JSDTDialogs getJSDTDialogs() {
		if (dialogs == null) {
			dialogs = new JSDTDialogs(mgr.getFrame());
		}
		return dialogs;
	}

	public void saveActionHandler(ActionEvent e) {
		mgr.getConfigurationManager().save();
	}

	public void saveAsActionHandler(ActionEvent e) {
		// Saves only when the save-as dialog returns true.
		if (getJSDTDialogs().deployerFileSaveAs()) {
			saveActionHandler(e);
		}
	}

	/**
	 * Any save happens before the stop-install question, so declining to stop keeps the program
	 * running with the configuration already saved. The auto-save thread is stopped before files
	 * are deleted and the JVM exits.
	 */
	public void exitActionHandler(ActionEvent e) {
		boolean confirm = true;

		if (getJSDTDialogs().saveChangedConfigYesNo()) {
			saveActionHandler(e);
		}

		if (mgr.getMainInterface().getGroups().findGroupInstalling() != null) {
			if (!getJSDTDialogs().stopCurrentInstall()) {
				confirm = false;
			}
		}

		if (confirm) {

			mgr.getConfigurationManager().stopAutoSaveThread();

			removeBadJars();

			System.exit(0);
		}
	}

	/**
	 * Deletes each file ending in ".nsijt" in the build images directory and ignores delete
	 * results. If the path is not a readable directory, listFiles returns null, and the resulting
	 * exception is swallowed along with any other.
	 */
	private void removeBadJars() {
		try {
			File f[] = new File(MainManager.getMainManager().getBuildImagesPath()).listFiles();
			for (int i=0;i<f.length;i++) {
				if (f[i].getName().endsWith(".nsijt")) {
					f[i].delete();
				}
			}
		} catch (Exception e) {
			//do nothing - this just means we can't access the build images path.
		}
	}

	// Help
	public void users_guideActionHandler(ActionEvent e) {}

	// Tools
	public void settingsActionHandler(ActionEvent e) {
		// The wait cursor is set here but is not reset in this method.
		mgr.getFrame().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		new UserSettingsWindow(mgr);
	}

	public void keymanagerActionHandler(ActionEvent e) {
		KeyMaker.getKeyMaker().runKeyMakerGui(" ", null);
	}

	// Add
	public void addGroupActionHandler(ActionEvent e) {
		new GroupWizard(mgr);
	}

	public void softwareActionHandler(ActionEvent e) {
		new SoftwareWizard(mgr, getLastSelectedGroup());
	}

	public void buildAllPackagesActionHandler(ActionEvent event) {
		// Assumes a group is selected; a null group throws, and actionPerformed reports the
		// exception.
		getLastSelectedGroup().getSoftwarePanel().buildAll();
	}

	public void buildSelectedPackageActionHandler(ActionEvent event) {
		getLastSelectedGroup().getSoftwarePanel().build();
	}

	/**
	 * Unbuilds each built entry of the selected group in index order. After each unbuild the
	 * deployment package path is checked again; once it is not writeable, the loop stops and later
	 * entries stay built. The table is refreshed in either case.
	 */
	public void removeAllBuiltPackagesActionHandler(ActionEvent event) {
		if (JOptionPane.showOptionDialog(
			mgr.getFrame(),
			mgr.getResourceString("UnBuild All"),
			mgr.getResourceString("Unbuild"),
			JOptionPane.YES_NO_OPTION,
			JOptionPane.QUESTION_MESSAGE,
			null,
			OPTIONS,
			OPTIONS[0])
			== JOptionPane.YES_OPTION) {

			boolean writeable = true;
			int i;
			Group gr = getLastSelectedGroup();
			for (i = 0; i < gr.getSoftwareSize() && writeable; i++) {
				if (gr.getSoftwareObject(i).isBuilt()) {
					gr.getSoftwareObject(i).getProduct().unBuild(
						new File(mgr.getBuildImagesPath()),
						gr.getLocale(),
						true,
						false);
					writeable = mgr.isDeploymentPackagePathWriteable();
				}
			}

			gr.getSoftwarePanel().updateTable();
		}
	}

	/**
	 * The break means that only the lowest-index selected entry that is built gets unbuilt, even
	 * when several are selected.
	 */
	public void removeSelectedPackageActionHandler(ActionEvent event) {
		if (JOptionPane.showOptionDialog(
			mgr.getFrame(),
			mgr.getResourceString("UnBuild Selected"),
			mgr.getResourceString("Unbuild"),
			JOptionPane.YES_NO_OPTION,
			JOptionPane.QUESTION_MESSAGE,
			null,
			OPTIONS,
			OPTIONS[0])
			== JOptionPane.YES_OPTION) {
			Group gr = getLastSelectedGroup();
			int i;

			for (i = 0; i < gr.getSoftwareSize(); i++) {
				if (gr.getSoftwareObject(i).isBuilt()
					&& gr.getSoftwarePanel().isSelectedIndex(i)) {
					gr.getSoftwareObject(i).getProduct().unBuild(
						new File(mgr.getBuildImagesPath()),
						gr.getLocale(),
						true,
						false);
					break;
				}
			}

			gr.getSoftwarePanel().updateTable();
		}
	}

	/**
	 * Clears the software of the group and of every machine in it after one Yes answer, with no
	 * dependency check.
	 */
	public void softwareDeleteActionHandler(ActionEvent event) {
		if (JOptionPane.showOptionDialog(
			mgr.getFrame(),
			mgr.getResourceString("Delete All"),
			mgr.getResourceString("Delete"),
			JOptionPane.YES_NO_OPTION,
			JOptionPane.QUESTION_MESSAGE,
			null,
			OPTIONS,
			OPTIONS[0])
			== JOptionPane.YES_OPTION) {
			Group gr = getLastSelectedGroup();
			gr.clearSoftware();

			for (int i = 0; i < gr.getNumMachines(); i++) {
				Machine m = gr.getMachine(i);
				m.clearSoftware();
			}

			gr.getSoftwarePanel().updateTable();
		}
	}

	/**
	 * Takes a SoftwarePanel rather than an ActionEvent, so actionPerformed cannot reach it and
	 * callers invoke it directly.
	 */
	public void selectedDeleteActionHandler(SoftwarePanel spanel) {
		Group gr = getLastSelectedGroup();
		Suite myst = MainManager.getMainManager().getSuite();
		ProductModel pm;
		ProductDescription pd;

		int i;
		// The selected products are collected first, since removals shift the group's indices.
		Vector selected = new Vector();
		for (i=gr.getSoftwareSize()-1; i>=0; i--) {
			if (spanel.isSelectedIndex(i)) {
				selected.addElement(gr.getSoftwareObject(i).getProduct());
			}
		}
		// Each selected product is checked again with containsProduct, because removing the
		// dependents of an earlier selection may already have taken it out of the group.
		for (i=0; i<selected.size(); i++) {
			pm = (ProductModel)selected.elementAt(i);
			if (containsProduct(gr, pm)) {
				// A non-empty set leads to one OK/Cancel dialog that lists the dependents as HTML;
				// accepting removes the product and then every dependent from the group and from
				// each machine whose software is non-null.
				Set dependents =
					computeDependents(pm, gr.getSoftwareDescriptionSet(), myst);
				if (!(dependents.isEmpty())) {

					String dialog_prompt = new String("<html>");
					dialog_prompt += myst.getSuiteDescription().getRemDependentsPrompt() + "<ul>";
					Iterator the_iterator = dependents.iterator();
					while (the_iterator.hasNext()) {
						pd = (ProductDescription)the_iterator.next();
						dialog_prompt += "<li>" + pd.toString() + "</li>";
					}
					dialog_prompt += "</ul></html>";

					JPanel panel = new JPanel();
					int answer_index = JOptionPane.showConfirmDialog(panel, dialog_prompt,
						myst.getSuiteDescription().getTitle(), JOptionPane.OK_CANCEL_OPTION);
					// OK_OPTION and YES_OPTION are both 0, so this comparison accepts OK.
					if (answer_index == JOptionPane.YES_OPTION) {
						pd = pm.getDescription();
						gr.removeSoftware(pd);
						for (int j = 0; j < gr.getNumMachines(); j++) {
							Machine m = gr.getMachine(j);
							if (m.getSoftware() != null) {
								m.removeSoftware(pd);
							}
						}
						// remove all of the dependents
						the_iterator = dependents.iterator();
						while (the_iterator.hasNext()) {
							pd = (ProductDescription)the_iterator.next();
							gr.removeSoftware(pd);
							for (int j = 0; j < gr.getNumMachines(); j++) {
								Machine m = gr.getMachine(j);
								if (m.getSoftware() != null) {
									m.removeSoftware(pd);
								}
							}
						}
					}
				}
				else {
					// With no dependents, an ordinary Yes/No confirmation is asked for each
					// selected product.
					if (JOptionPane.showOptionDialog(
						mgr.getFrame(),
						mgr.getResourceString("Delete Selected"),
						mgr.getResourceString("Delete"),
						JOptionPane.YES_NO_OPTION,
						JOptionPane.QUESTION_MESSAGE,
						null,
						OPTIONS,
						OPTIONS[0])
						== JOptionPane.YES_OPTION) {
						pd = pm.getDescription();
						gr.removeSoftware(pd);

						for (int j = 0; j < gr.getNumMachines(); j++) {
							Machine m = gr.getMachine(j);
							if (m.getSoftware() != null) {
								m.removeSoftware(pd);
							}
						}
				    }
                }
			}
		}
		gr.getSoftwarePanel().updateTable();
	}
	
	/**
	 * Compares product models by identity (==), not equals.
	 */
	private boolean containsProduct(Group gr, ProductModel pm) {
		for (int k = 0; k < gr.getSoftwareSize(); k++) {
			if (gr.getSoftwareObject(k).getProduct() == pm) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Starts from ProductBundler's dependents of the product's description within the group's
	 * description set. Then, for each capability the product provides, it adds the descriptions
	 * ProductBundler resolves for that capability. A capability name the suite does not know is
	 * shown in a dialog and logged before resolution is attempted.
	 */
	private Set computeDependents(ProductModel apm, Set all_apds, Suite myst) {
		Set dependents = ProductBundler.getDependents(apm.getDescription(), all_apds, myst);
		// also need to check to see if the product provides capabilities. If so,
		//  have the ProductBundler determine some required ProductDescription(s) to
		//  satisfy the needed capabilities.
		Set provided_caps = apm.providesCapabilities();
		if (!provided_caps.isEmpty()) {
			Iterator c_iterator= provided_caps.iterator();
			while (c_iterator.hasNext()) {
				String cap_name = (String)c_iterator.next();
				ProductCapability the_pc = myst.getCapability(cap_name);
				if (the_pc == null) {
					// there could be a capability that has a name but no set of
					//  products that provide it.
					String the_error = mgr.getResourceString("Missing Capability-Contact Suite Vendor",
						cap_name);
					JOptionPane.showMessageDialog(new JPanel(), the_error);
					JSDTMessageLogger.logMessage(the_error);
				}
				Set more_dependents = ProductBundler.resolveCapabilities(the_pc,
					all_apds, myst, false);
				if (!more_dependents.isEmpty()) { dependents.addAll(more_dependents); }
			}
		}
		return dependents;
	}

	/**
	 * After the wizard, the add-application menu items are enabled only if the "AddAppCategory"
	 * category has products. Any exception while reading it, such as a missing category, disables
	 * them.
	 */
	public void addCustomAppActionHandler(ActionEvent e) {
		new AddApplicationWizard(mgr);
		mgr.getFrame().repaint();
		try {
			mgr.getMenubar().enableAddAppMenuItems(
				mgr.getSuite().getCategory("AddAppCategory").getProducts().size() != 0);
		} catch (Exception exc) {
			mgr.getMenubar().enableAddAppMenuItems(false);
		}
	}

	public void editCustomAppActionHandler(ActionEvent e) {
		new ApplicationsWindow(mgr, true, null);
	}

	public void removeCustomAppActionHandler(ActionEvent e) {
		new ApplicationsWindow(mgr, false, null);
	}

	public void addMachineActionHandler(ActionEvent e) {
		new MachineWizard(mgr, getLastSelectedGroup(), false);
	}

	// Groups menu
	public void groupInstallActionHandler(ActionEvent e) {

	}

	public void stopGroupInstallActionHandler(ActionEvent e) {
		stopInstalls();
	}

	public void stopMachineInstallActionHandler(ActionEvent e) {
		stopInstalls();
	}

	private Group getGroupToStop() {
		return groupToStop;
	}

	private void setGroupToStop(Group groupToStop) {
		this.groupToStop = groupToStop;
	}

	/**
	 * Beeps, records the currently installing group (which may be null), and returns the dialog's
	 * answer as a JOptionPane option value.
	 */
	private int verifyStop()

	{
		mgr.beep();

		setGroupToStop(getGroupContainer().getGroups().findGroupInstalling());

		return getJSDTDialogs().verifyStop();
	}

	private void stopInstalls()

	{
		// The stop is carried out only on Yes with an installing group: the group is flagged as
		// stopping and as failed before machines are interrupted.
		if (verifyStop() == JOptionPane.YES_OPTION) {

			Group stopGroup = getGroupToStop();

			if (stopGroup != null) {
				stopGroup.setStopping(true);
				stopGroup.setInstallFailed(true);
				stopInstalls(stopGroup);
			}
		}
	}

	/**
	 * For each target connection, the local host name is obtained for that connection's remote
	 * staging server. Each machine in the group then reports its host: a local machine uses its
	 * own host name, and a remote one is asked over RMI, through a lookup by host name, for its
	 * host with the same staging server.
	 */
	private void stopInstalls(Group stopGroup) {

		String ipHost = null;
		String remoteHost = null;

		int i;

		TargetConnection targetConnection;

		for (Enumeration targetEnum = getConnectionManager().getTargets().elements();
			targetEnum.hasMoreElements();
			) {
			targetConnection = (TargetConnection) targetEnum.nextElement();

			try {
				ipHost = targetConnection.getLocalHost(getConnectionManager().getRemoteStagingServer(targetConnection));
			} catch (Exception e) {
				ipHost = null;
				JSDTMessageLogger.logMessage("", e);
			}

			for (i = 0; i < stopGroup.getMachines().size(); i++) {
				Machine machine = (Machine) stopGroup.getMachines().elementAt(i);
				TargetServices ts;

				if (getConnectionManager().isLocalMachine(machine)) {
					remoteHost = machine.getHostName();
				} else {
					try {
						ts =
							(TargetServices) Naming.lookup(
								"rmi://" + machine.getHostName() + "/IBM_Suite_Installer");

						remoteHost =
							ts.getLocalHost(getConnectionManager().getRemoteStagingServer(targetConnection));
					} catch (Exception e) {
						remoteHost = null;
						JSDTMessageLogger.logMessage("", e);
					}
				}

				// On the first match the machine is marked failed, its listener is removed and it
				// is interrupted; the break limits this to one machine per connection. A failed
				// lookup leaves the host null, so no match is possible.
				if (ipHost != null && remoteHost != null && ipHost.equals(remoteHost)) {
					machine.setInstallFailed(true);

					machine.setComputerIcon();

					mgr.getConnectionManager().removeTargetListener(targetConnection);

					machine.sendInterruptMessage(stopGroup);

					mgr.getMainInterface().getStatusArea().removeProgressBars();
					break;
				}
			}
		}
	}

	public void groupPropertiesActionHandler(ActionEvent e) {
		getGroupContainer().displayProperties(getLastSelectedGroup());
	}

	public void groupDeleteActionHandler(ActionEvent e) {
		getGroupContainer().removeGroups();
	}

	public void groupDuplicateActionHandler(ActionEvent e) {
		getGroupContainer().duplicateGroup();
	}

	/**
	 * Deselects every node first and then selects all of them.
	 */
	public void groupSelectAllActionHandler(ActionEvent e) {
		getGroupContainer().getContainer().getContentPane().selectAllNodes(false);
		getGroupContainer().getContainer().getContentPane().selectAllNodes(true);
	}

	// Computers menu
	public void computerPropertiesActionHandler(ActionEvent e) {
		// Shows the properties of the selected group's last selected machine; null handling is
		// left to displayProperties.
		Group gr = getLastSelectedGroup();
		Machine m = gr.getMachineContainer().getLastSelectedMachine();
		gr.getMachineContainer().displayProperties(m);
	}
	
	public void computerDuplicateActionHandler(ActionEvent e) {
		getLastSelectedGroup().getMachineContainer().duplicateMachine();
	}

	public void computerDeleteActionHandler(ActionEvent e) {
		getLastSelectedGroup().getMachineContainer().removeMachines();
	}

	public void computerInstallActionHandler(ActionEvent e) {
	}

	public void computerSelectAllActionHandler(ActionEvent e) {
		// Does the same deselect-then-select-all as for groups, on the selected group's machine
		// container.
		Group gr = getLastSelectedGroup();
		gr.getMachineContainer().getContainer().getContentPane().selectAllNodes(false);
		gr.getMachineContainer().getContainer().getContentPane().selectAllNodes(true);
	}

	// Help menu

	public void helpTopicsActionHandler(ActionEvent e) {

	}

	private Group getLastSelectedGroup() {
		return (getGroupContainer()).getLastSelectedGroup();
	}

	private GroupsContainer getGroupContainer() {
		return mgr.getMainInterface().getGroupContainer();
	}

	/**
	 * Installs the whole group through a new InstallDriverGui, then removes the group progress bar
	 * if no machine in the group is still installing.
	 */
	public void installEntireGroupOfMachines(Group group) {
		new InstallDriverGui(mgr).installGroup(group);
		checkInstall(group);
	}

	/**
	 * Only a count of exactly zero removes the bar; a group with machines still installing keeps
	 * it.
	 */
	private void checkInstall(Group group) {
		if (group.getNumMachinesInstalling() == 0) {
			mgr.getMainInterface().getStatusArea().removeGroupProgressBar();
		}
	}

	/**
	 * Maps each selected node to a Machine by the node's text through findMachine; a name with no
	 * match adds whatever findMachine returns to the list.
	 */
	public void installSelectedMachines(Group group) {
		Vector mNodes = group.getMachineContainer().getContainer().getContentPane().getSelectedNodes(); 
		Vector ms = new Vector();
		// now need to get the Machine object from the Groups vector...
		for (int j=0; j<mNodes.size(); j++) {
			ms.addElement(group.findMachine(((JContainerNode)mNodes.elementAt(j)).getText()));
		}
		// The installation runs through a new InstallDriverGui, and afterwards the progress bar is
		// checked in the same way as for a whole group.
		new InstallDriverGui(mgr).installSelectedMachines(ms, group);
		checkInstall(group);
	}

	private ConnectionManager getConnectionManager() {
		return mgr.getConnectionManager();
	}
}
