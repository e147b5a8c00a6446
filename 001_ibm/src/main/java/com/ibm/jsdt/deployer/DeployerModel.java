package com.ibm.jsdt.deployer;

import com.ibm.jsdt.common.ResourceStringManager;
import com.ibm.jsdt.factory.base.LocaleTagMap;
import com.ibm.jsdt.splitpane.MessageObject;
import com.ibm.jsdt.task.InstallTask;
import com.ibm.jsdt.task.JsdtTask;
import com.ibm.jsdt.task.TaskGroup;
import com.ibm.jsdt.task.TaskManager;

import java.io.Serializable;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

/**
 * The DeployerModel class contains information about the hosts & applications that
 * appear on the Deployer GUI.
 */
public class DeployerModel implements Serializable {

	/** copyright statement */
	private final static String copyright = "(C) Copyright Example Vendor 2003,2005. ";

	/** A Vector to hold references to all the Deployable (task) Objects. */
	private Vector deployableVector;
	/** A List to hold references to groups of tasks and individual tasks selected by user. */
	private List wizardSelectionList;
	/**
	 * Transient, so a deserialized model has no manager until initialize() sets one.
	 * getTaskManager() and addMessage() depend on it.
	 */
	private transient DeployerManager deployerManager;
	private String rbName;
	/** A mapping of task group IDs to navigator Entry mementos for the Main Wizard Panel */
	private Map navigatorMementoMap;
	/**
	 * Transient, so messages are not kept across serialization. getMessages() recreates an empty
	 * Vector when it is null.
	 */
	private transient Vector messages;
	private static final long serialVersionUID = -4719493026171080698L;

	/**
	 * DeployerModel constructor
	 */
	public DeployerModel(DeployerManager dm) {
		deployerManager = dm;
		deployableVector = new Vector();
	}
	
	/**
	 * Initialize the Deployer Model.
	 * 
	 * @param taskManager
	 * @param dm
	 */
	public void initialize(TaskManager taskManager, DeployerManager dm) {
		// Set before the loop, because each step reaches the task manager and the solution file
		// name through getDeployerManager().
		deployerManager = dm;
		Enumeration enumer = getDeployableVector().elements();
		// Display numbers start at 1 and follow the vector order. For example, three tasks are
		// numbered 1, 2 and 3.
		int number = 1;
		while (enumer.hasMoreElements()) {
			// Every element must be both a JsdtTask and a Deployable, or a ClassCastException is
			// thrown.
			JsdtTask task = (JsdtTask) enumer.nextElement();
			task.setTaskManager(taskManager);
			((Deployable) task).setNumberDisplayed(number++);
			((Deployable) task).setDeployerManager(getDeployerManager());
			task.setSolutionFileName(getDeployerManager().getMainManager().getSolutionFileName());
			getTaskManager().addTask(task);
		}
		// A non-empty selection list is kept as it is. An empty one is filled with every
		// deployable, in vector order.
		if (getWizardSelectionList().isEmpty()) {
			getWizardSelectionList().addAll(getDeployableVector());
		}
	}
	/**
	 * Refresh the deployment task vector with all the tasks in the task manager.
	 */
	public void loadDeployerListFromTaskManager() {
		// Replaces the vector as a whole, so the model then holds only what the task manager
		// reports.
		deployableVector = getTaskManager().getTasks();
	}
	/**
	 * Get all the tasks that are part of deployment.
	 * 
	 * @return The list of all the deployment tasks.
	 */
	public Vector getDeployableVector() {
		return deployableVector;
	}
	/**
	 * Get a Vector of all the target hosts known to any Deployer applications in the installation.
	 * 
	 * @return A Vector of all the target host names known to any Deployer application.
	 */
	public Vector getAvailableHostnames() {

		Iterator iter = getDeployableVector().iterator();
		//   use a HashSet to eliminate duplicates
		Set keySet = new HashSet();

		//iterate through all the deployable objects, adding the hosts to the set
		//  if they are not already there
		while (iter.hasNext()) {
			Deployable deployable = (Deployable) iter.next();
			// Only the registry's values are collected, not its keys. The HashSet keeps one copy
			// of a host named by several deployables.
			keySet.addAll(deployable.getTargetHostRegistry().values());
		}
		Vector result = new Vector(keySet);
		// Elements must be mutually comparable. The result is in natural order, e.g. alphabetical
		// for strings.
		Collections.sort(result);
		return result;
	}

	/**
	 * Get the IP address for the given hostname.  If the hostname cannot be
	 * resolved, the hostname itself is returned.
	 * @param hostName   A String containing the host name.
	 *
	 * @return The IP address for the given host.
	 */
	public String getCachedIpAddress(String hostName) {

		// This initial value is never returned: either the resolved address or the host name
		// replaces it.
		String ipAddress = "";
			
		try {
			// Nothing is cached here. Each call resolves the name again, which may block on a name
			// lookup.
			ipAddress = InetAddress.getByName(hostName).getHostAddress();
		}
		catch (Exception ex) {
			// Any failure falls back to the input text, so callers cannot tell an address from an
			// unresolved name.
			ipAddress = hostName;
		}			

		return ipAddress;
	}
	private DeployerManager getDeployerManager() {
		return deployerManager;
	}
	private TaskManager getTaskManager() {
		// Requires a deployer manager, so a deserialized model must be initialized before this is
		// used.
		return getDeployerManager().getMainManager().getTaskManager();
	}
	public Map getResourceFiles() {
		return getResourceFiles(getSupportedLocales());
	}
	/**
	 * Loads all the resource files.
	 * 
	 * @param resourceFiles A Set of Locales that will be loaded
	 * @return A Map containing the Locale keys and the corresponding resource files.  
	 */
	private Map getResourceFiles(Set resourceFiles) {
		return ResourceStringManager.getResourceFiles(rbName, resourceFiles);
	}
	/**
	 * Get a list of the locales supported by this Deployer model. 
	 * 
	 * @return a set of Locales (for each language that is translated) 
	 */
	public static Set getSupportedLocales() {
		// Built fresh on each call. Duplicate locales among the map values collapse to one entry.
		Set supportedLocales = new HashSet();
		for (Iterator iterator = LocaleTagMap.getLocaleTagMapValues().iterator(); iterator.hasNext();) {
			Locale next = (Locale) iterator.next();
			supportedLocales.add(next);
		}
		return supportedLocales;
	}
	public void setRBName(String rbName) {
		this.rbName = rbName;
	}
	/**
	 * Get the name of the resource bundle to be used by this Deployer application 
	 * for user messages.
	 */
	public String getRBName() {
		return this.rbName;
	}
	/**
	 * Get a vector of all the special messages that will appear on the Status
	 * Panel in the DeployerWizardDialog.
	 */
	public Vector getMessages() {
		if (messages == null) {
			messages = new Vector();
		}
		return this.messages;
	}
	/**
	 * Add a new message to be displayed on the Status
	 * Panel in the DeployerWizardDialog.
	 */
	public void addMessage(MessageObject message) {  
		String detailsFileName = message.getDetailsFileName();
		// Runs before the add, so the new message never has its own details flag cleared.
		clearMessageDetails(detailsFileName);
		// Add the new message to the vector of messages.
		getMessages().add(message);

		// Add it to the status panel if it should be displayed there.
		if (message.shouldShowOnMainPanel()) {
			// Every message is kept in the vector, but only those flagged for the main panel reach
			// the status panel. This needs the wizard dialog to exist.
			getDeployerManager().getDeployerWizardController().getDialog().getStatusPanel().addUserProgramsMessage(message);
		}
	}
	/**
	 * Clear out any existing details for the specified file name
	 */
	public void clearMessageDetails(String detailsFileName) {
		MessageObject oldMessage;
		
		// A null file name means there is nothing to match, so no message is changed.
		if (detailsFileName != null) {
			// If there are details for a messages with the same file name
			// as the new message, clear out the old details from the old message.
			for (int index = getMessages().size() - 1; index >= 0; index--) {
				oldMessage = (MessageObject)getMessages().elementAt(index);
				// Searches newest first and clears only the most recent match.
				// getDetailsFileName() is only called on messages that have details.
				if (oldMessage.getDetails() && oldMessage.getDetailsFileName().equals(detailsFileName)) {
					oldMessage.setDetails(false);
					break;
				}
			}
		}
	}	
	
	/**
	 * Get the ordered list of tasks and task groups to be used by the Navigator Panel of the 
	 * Deployer Wizard Dialog.
	 * 
	 * @return A list of tasks and task groups.
	 */
	public List getWizardSelectionList() {
		if (wizardSelectionList == null) {
			wizardSelectionList = new Vector();
		}
		return wizardSelectionList;
	}
	/** 
	 * Set the list of tasks and task groups to be used by the Navigator Panel of the 
	 * Deployer Wizard Dialog.
	 *
	 * @param list A List of tasks and task groups.
	 */
	public void setWizardSelectionList(List list) {
		// Stores the caller's list itself, so later changes on either side are shared.
		wizardSelectionList = list;
	}
	
	/**
	 * @return the task groups and tasks at the top of the wizard's selection list
	 */
	public List getTopLevelDeployables() {
		return getWizardSelectionList();
	}

	/**
	 * @return the install tasks of the solution
	 */
	public List<InstallTask> getInstallTasks() {
		List<InstallTask> installTasks = new ArrayList<InstallTask>();
		for (Object deployable : getDeployableVector()) {
			if (deployable instanceof InstallTask) {
				installTasks.add((InstallTask) deployable);
			}
		}
		return installTasks;
	}

	/**
	 *  Get the list of Deployable Objects that are currently selected.
	 * 
	 * @return An list containing all the tasks for the selected Task Groups and 
	 *	       all the individually selected tasks.
	 */
	public List getSelectedTasks() {

		List selectedTasks = new ArrayList();
		//get the wizardSelection List
		List wizardSelectionList = getWizardSelectionList();
		//each item on the list could be a TaskGroup (with 1 or more selected Tasks) or
		//   it could be simply a Task
		Iterator iter = wizardSelectionList.iterator();

		while (iter.hasNext()) {
			Object listObject = iter.next();
			//first check to see if it is a Task Group or just a Task
			if (listObject instanceof TaskGroup) {
				// A group's tasks are added only if the group and the task are both selected. The
				// group object itself is never added.
				TaskGroup taskGroup = (TaskGroup) listObject;
				Iterator taskIter = taskGroup.getTasks().iterator();
				if (taskGroup.isSelected()) {
					//need to iterate through the list of tasks to get the selected tasks
					while(taskIter.hasNext()) {
						Deployable taskInGroup = (Deployable) taskIter.next();
						if (taskInGroup.isTaskSelected()) {
							//add Deployables to the list as we get them
							selectedTasks.add(taskInGroup);
						}
					}
				}
			}
			//otherwise, its just an individual Task
			else {
				// Any element that is not a TaskGroup must be a Deployable, or a
				// ClassCastException is thrown.
				Deployable selectedTask = (Deployable) listObject;
				if (selectedTask.isTaskSelected()) {
					//add Deployables to the list as we get them
					selectedTasks.add(selectedTask);
				}
			}
		}
		// Order follows the selection list, with each group's tasks in the group's order. A task
		// listed both alone and in a group appears twice.
		return selectedTasks;
	}

	/**
	 * Mark a task group on the navigator panel as selected.
	 * 
	 * @param taskGroupNumber - The task number that should be selected.
	 * @param selected - If <code>true</code> it is selected.
	 */
	public void setTaskGroupSelected(int taskGroupNumber, boolean selected) {

		List wizardSelectionList = getWizardSelectionList();
		//each item on the list could be a TaskGroup (with 1 or more selected Tasks) or
		//   it could be simply a Task
		Iterator iter = wizardSelectionList.iterator();
		while (iter.hasNext()) {
			Object listObject = iter.next();
			//first check to see if it is a Task Group or just a Task
			if (listObject instanceof TaskGroup) {
				TaskGroup taskGroup = (TaskGroup) listObject;
				// Every group with this number is updated, not only the first. Individual tasks
				// are skipped.
				if (taskGroup.getTaskGroupIdNumber()==taskGroupNumber){
					taskGroup.setSelected(selected);
				}
			}
		}
	}
	/**
	 * Get the memento indexes for all the selected tasks.
	 * 
	 * @return Map - A map containing all mementos of the navigator panel.
	 */
	public Map getNavigatorMementoMap() {
		// Null until setNavigatorMementoMap() is called; unlike the other collections it is not
		// created lazily.
		return navigatorMementoMap;
	}
	/**
	 * Set all the memento indexes for all the selected tasks.
	 * @param map Map - A map containing all mementos for the navigator panel.
	 */
	public void setNavigatorMementoMap(Map map) {
		this.navigatorMementoMap = map;
	}
}
