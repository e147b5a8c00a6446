package com.ibm.jsdt.main;

import com.ibm.jsdt.authentication.DeployerAuthenticationBroker;
import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.deployer.Deployable;
import com.ibm.jsdt.installengine.InstallStateRetainer;
import com.ibm.jsdt.task.InstallTask;
import com.ibm.jsdt.task.JsdtTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * This class prepares the local machine for a reboot without user intervention.
 * It saves the deployer credentials, records the state of the selected deployable
 * tasks, and flags the local reboot in the ibmnsi.properties file in the logs directory.
 */
public class TaskFileRebootEnabler {
    /**
     * Copyright notice.
     */
    public static final String copyright = "(C) Copyright IBM Corporation 2008.";

    /**
     * Constructor for a TaskFileRebootEnabler
     */
    public TaskFileRebootEnabler() {
        super();
    }

    /**
     * Prepares JSDT for a fully-automated local reboot.
     *
     * <ul>
     *   <li>Save credentials</li>
     *   <li>Set a property in the ibmnsi.properties file to indicate a local reboot</li>
     *   <li>Save the state of every selected deployable task</li>
     * </ul>
     *
     */
    public void prepareForLocalReboot() {
        // Save the credentials
        DeployerAuthenticationBroker.getInstance().saveCredentials();

		// Flag that a local reboot is coming
        File ibmNSIFile = new File(BeanUtils.getLogsDir(), "ibmnsi.properties");
        BeanUtils.setProperty(ibmNSIFile, "localReboot", "true");

        List finishedTaskIDs = new ArrayList();
        List taskIds = new ArrayList();
        Map statusMap = new HashMap();

        // loop through the selected tasks, recording their IDs and statuses and which ones are finished
        for (InstallTask installTask : getDeployableInstallTasks()) {
						// Unselected tasks are left out of all three records.
						if (installTask.isTaskSelected()) {
            	String taskId = installTask.getId();
            	int myStatus = installTask.getStatus();

            	taskIds.add(taskId);
            	// Keyed by task ID, so a repeated ID keeps its last status while taskIds lists it
            	// twice.
            	statusMap.put(taskId, Integer.valueOf(myStatus));

							// Status 2 or 3 puts the task on the finished list, and status 1 marks
							// it as current. If several tasks have status 1, setCurrentTaskId is
							// called for each in task order.
							if (myStatus == 3 || myStatus == 2) {
								finishedTaskIDs.add(taskId);
							} else if (myStatus == 1) {
								// record this task as the current task
								getInstallStateRetainer().setCurrentTaskId(taskId);
							}
						}
        }

        // The records are handed over only after the loop, so the retainer receives complete
        // lists.
        getInstallStateRetainer().setFinishedTasks(finishedTaskIDs);
        getInstallStateRetainer().setTaskIdentifiers(taskIds);
        getInstallStateRetainer().setStatusMap(statusMap);
    }

    /**
     * Gets all tasks that the deployer can complete on the computer
     *
     * @return the deployable install tasks
     */
    @SuppressWarnings("unchecked")
    private List<InstallTask> getDeployableInstallTasks() {
        List<InstallTask> deployableInstallTasks = new ArrayList<InstallTask>();

        Iterator it = MainManager.getMainManager().getTaskManager().getTasks().iterator();

        while (it.hasNext()) {
            JsdtTask tmpTask = (JsdtTask) it.next();

            // Add this task to the list if it is one that the deployer can execute
            if (tmpTask instanceof Deployable) {
                // The cast assumes every Deployable task is also an InstallTask. Any other
                // Deployable throws ClassCastException.
                deployableInstallTasks.add((InstallTask) tmpTask);
            }
        }

        return deployableInstallTasks;
    }

    /**
     * @return The instance of InstallStateRetainer
     */
    private InstallStateRetainer getInstallStateRetainer() {
        return InstallStateRetainer.getInstance();
    }

    /**
     * Attempts to glean the file name off the XML taskfile option
     *
     * @return Name of file or "" if not possible
     */
    public String getTaskFileName() {
        String result = "";

        List args = new ArrayList();
        String invoker = MainManager.getMainManager().getInvocationString();
        // A null invocation string leaves args empty, so the result is "".
        if (invoker != null) {
            // The split is on runs of whitespace, so a file path containing spaces yields only its
            // first piece.
            args.addAll(Arrays.asList(invoker.split("\\s+")));
        }

        // Only the first "-xml" counts, and the match is exact and case-sensitive.
        int index = args.indexOf("-xml");

        // When "-xml" is the last token, the result stays "".
        if ((index >= 0) && (index + 1 < args.size())) {
            result = ((String) args.get(index + 1)).trim();
        }

        return result;
    }
}
