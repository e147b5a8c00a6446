package com.ibm.jsdt.splitpane;

import com.ibm.jsdt.deployer.Deployable;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.productdef.ProductModel;
import com.ibm.jsdt.task.InstallTask;
import com.ibm.jsdt.task.JsdtTask;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

/**
 * Title: SerializedMachine <br>
 * Description: This extends AbstractMachine, which represents a set of
 * properties and objects required to use a single computer in all the flows,
 * and adds the Serializable flag. <br>
 */

public class SerializedMachine extends AbstractMachine implements Serializable {

	private static final String copyright = "(C) Copyright Example Company 1999, 2005. ";

	private static final long serialVersionUID = 3234090263185417264L;

    private Locale serverLocale;

    public void setServerLocale(Locale serverLocale) {

        this.serverLocale = serverLocale;
    }

    public Locale getServerLocale() {

        return serverLocale;
    }
    
    private Preferences preferences;

    public Preferences getPreferences() {
        return preferences;
    }

    public void setPreferences(Preferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Updates Deployer configuration properties.
     */
    protected void setDeploymentConfigurationProperties() {

        // Every step writes into getAllVariables. Response file names go last, so they overwrite
        // any entry with the same key set earlier.
        setDeployerSpecificationVersion();

        setSelectedTasks();

        setCurrentTaskId();

        setHostnamesForTasks();

        setFullyQualifiedVaraibleValues();

        setTaskApplications();

        setResponseFileNames();
    }
    
    /**
     * Key of the deployer specification version property.
     */
    public static final String SPECIFICATION_VERSION_KEY = 
        "deploymentWizard.specification-version";

    /**
     * Sets the specification version key.
     */
    private void setDeployerSpecificationVersion() {

        getAllVariables().put(SPECIFICATION_VERSION_KEY, 
                MainManager.getMainManager().getBuildPropertiesAccessor().getVersion());
    }

    /**
     * Key of the selected task names property.
     */
    public static final String SELECTED_TASK_NAMES_KEY = 
        "selectedTaskNames";

    /**
     * Sets the selected tasks property. The value of this property is a comma delimited String of selected task names.
     */
    private void setSelectedTasks() {

        StringBuffer selectedTasksBuffer = new StringBuffer();

        // getSelectedTasks returns a new list, so this sort does not reorder the deployer model's
        // tasks.
        ArrayList selectedTasks = getSelectedTasks();

        // Ascending by displayed number; two tasks with the same number may appear in either
        // order.
        Collections.sort(selectedTasks, new Comparator() {
            public int compare(Object o1, Object o2)
            {
                Integer taskNumber1 = new Integer(((Deployable)o1).getNumberDisplayed());
                Integer taskNumber2 = new Integer(((Deployable)o2).getNumberDisplayed());
                return taskNumber1.compareTo(taskNumber2);
            }
        });

        for (Iterator iterator = selectedTasks.iterator(); iterator.hasNext();) {

            JsdtTask task = (JsdtTask) iterator.next();

            // The comma goes only between entries. For example, task 1 with id "prep" and task 2
            // with no id give "prep,2".
            selectedTasksBuffer.append((selectedTasksBuffer.length() > 0) ? "," : "");

            // Use taskId if available, otherwise, just use the task number.
            selectedTasksBuffer.append((task.getTaskId() != null) ? task.getTaskId() : String.valueOf(((Deployable) task).getNumberDisplayed()));
        }

        getAllVariables().setProperty(SELECTED_TASK_NAMES_KEY,
                selectedTasksBuffer.toString());
    }
    
    /**
     * Key of the current task id property.
     */
    public static final String CURRENT_TASK_ID_KEY = "currentTask.id";

    /**
     * Sets the Current Task Id property. This is the taskId (or index number) of the task about to executed.
     */
    private void setCurrentTaskId() {
        // Assumes a current task exists and is an InstallTask; otherwise the cast or getTaskId
        // throws.
        InstallTask currentTask = (InstallTask) MainManager.getMainManager().getCurrentTask();

        String currentTaskId = currentTask.getTaskId();

        // Use taskId if available, otherwise, just use the task number.
        currentTaskId = (currentTaskId == null) ? String.valueOf(currentTask.getNumberDisplayed()) : currentTaskId;

        getAllVariables().setProperty(CURRENT_TASK_ID_KEY, currentTaskId);
    }

    /**
     * Sets one hostname property for each task. The value of the task.hostnames
     * property will be a comma separated list of target hosts that a task will execute. The name of property is
     * "taskId.hostnames", where taskId is the taskId of a task and hostnames is a suffix.
     */
    private void setHostnamesForTasks() {
        // Get the selected tasks.
        ArrayList selectedTasks = getSelectedTasks();

        // For each task, determine the hosts it is deployed to.
        String taskHostnamesPropertyName = null;
        String taskId = null;

        for (Iterator taskIterator = selectedTasks.iterator(); taskIterator.hasNext();) {
            // Get a task.
            JsdtTask task = (JsdtTask) taskIterator.next();

            // Only interested in deployments. Other task types don't have hostnames.
            String taskType = task.getTaskType();

            // getTaskType must not be null. Only "deploy" tasks are cast to InstallTask and get a
            // hostnames property.
            if (taskType.equals("deploy")) {

                // First, get the hostnames for this task.
                InstallTask installTask = (InstallTask) task;

                StringBuffer targetHostnamesBuffer = new StringBuffer();

                Vector targetHosts = installTask.getTargetHostRegistry().toVector();
                for (Iterator hostnameIterator = targetHosts.iterator(); hostnameIterator.hasNext();) {
                    String targetHostname = (String) hostnameIterator.next();

                    targetHostnamesBuffer.append((targetHostnamesBuffer.length() > 0) ? "," : "");
                    // Any name starting with "localhost" is written as plain "localhost"; for
                    // example, "localhost.localdomain" becomes "localhost".
                    targetHostnamesBuffer.append((targetHostname.startsWith("localhost")) ? "localhost" : targetHostname);
                }

                // Use taskId if available, otherwise, just use the task number.
                taskId = (installTask.getTaskId() != null) ? installTask.getTaskId() : String.valueOf(installTask.getNumberDisplayed());

                // Output the task hostnames.
                taskHostnamesPropertyName = taskId + ".hostnames";
                // Example: task id "prep" with hosts localhost and hostA gives "prep.hostnames" =
                // "localhost,hostA". A task with no hosts gets an empty value.
                getAllVariables().setProperty(taskHostnamesPropertyName, targetHostnamesBuffer.toString());
            }
        }
    }


    /**
     * Sets the fully qualified variable values for each task. The
     * name of property is "taskId.applicationName.variableName", where taskId is the taskId of a task,
     * applicationName is the name of an application being deployed on this task, variableName is the name of a
     * variable, and value is the value of this variable.
     */
    private void setFullyQualifiedVaraibleValues() {

        ArrayList selectedTasks = getSelectedTasks();

        // For each variable in each task, determine the variable value.
        String taskId = null;
        Properties fullyQualifiedVariablesForApplication = null;

        for (Iterator taskIterator = selectedTasks.iterator(); taskIterator.hasNext();) {
            // Get a task.
            JsdtTask task = (JsdtTask) taskIterator.next();

            // Only interested in deployments. Other task types don't have variables.
            String taskType = task.getTaskType();

            if (taskType.equals("deploy")) {

                // First, get the applications for this task.
                InstallTask installTask = (InstallTask) task;

                // Use taskId if available, otherwise, just use the task number.
                taskId = (installTask.getTaskId() != null) ? installTask.getTaskId() : String.valueOf(installTask.getNumberDisplayed());

                // Each application's variables are merged in turn; a key repeated within the same
                // task and bean keeps the last value.
                for (Iterator applicationIterator = installTask.getTaskSoftware().iterator(); applicationIterator.hasNext();) {
                    // Get an application.
                    ProductModel application = (ProductModel) applicationIterator.next();

                    // Get the variable names for each application and get their values.
                    fullyQualifiedVariablesForApplication = getFullyQualifiedVariables(taskId, application.getBeanId(),
                            application.getVariableValueProperties());

                    // Add the fully qualified variable value properties to the
                    // Deployer configuration properties properties.
                    getAllVariables().putAll(fullyQualifiedVariablesForApplication);
                }
            }
        }
    }
    
    /**
     * Prefixes each variable name with the task and bean: task "prep", bean "app1" and variable
     * "port" give the key "prep.app1.port".
     */
    private Properties getFullyQualifiedVariables(String taskId, String beanId, Properties variableValueProperties) {

        Properties variablesForApplication = new Properties();

        // Null input yields empty Properties, so the caller's putAll adds nothing. Keys and values
        // must be Strings or the casts throw.
        if (variableValueProperties != null) {

            for (Iterator entryIterator = variableValueProperties.entrySet().iterator(); entryIterator.hasNext();) {

                Map.Entry variableValueEntry = (Map.Entry) entryIterator.next();

                String variableValuePropertyName = taskId + "." + beanId + "." + (String) variableValueEntry.getKey();
                String variableValuePropertyValue = (String) variableValueEntry.getValue();

                variablesForApplication.setProperty(variableValuePropertyName, variableValuePropertyValue);
            }
        }

        return variablesForApplication;
    }

    /**
     * Sets the response file names of each application.
     */
    private void setResponseFileNames() {

        // For each application, set its response file name.
        for (Iterator applicationIterator = getSoftware().iterator(); applicationIterator.hasNext();) {
            ProductModel application = (ProductModel) applicationIterator.next();

            // Covers all software on this machine, not only the software in selected tasks.
            getAllVariables().putAll(application.getResponseFileNames());
        }
    }

    /**
     * Sets one JSDT Applications property for each task. The value of the <task id>.applications property will be a comma
     * separated list of JSDT Applications that are deployed for a task. The name of property is "taskId.applications",
     * where taskId is the taskId of a task.
     */
    private void setTaskApplications() {

        // Get the selected tasks.
        ArrayList selectedTasks = getSelectedTasks();

        // For each task, determine which applications it deploys.
        String taskApplicationPropertyName = null;
        String taskId = null;

        for (Iterator taskIterator = selectedTasks.iterator(); taskIterator.hasNext();) {
            // Get a task.
            JsdtTask task = (JsdtTask) taskIterator.next();

            // Only interested in deployments. Other task types don't have
            // applications.
            String taskType = task.getTaskType();

            if (taskType.equals("deploy")) {

                // Get the applications for this task.
                InstallTask installTask = (InstallTask) task;

                // Use taskId if available, otherwise, just use the task number.
                taskId = (installTask.getTaskId() != null) ? installTask.getTaskId() : String.valueOf(installTask.getNumberDisplayed());

                // Get the applications that are deployed as part of this task.
                StringBuffer applicationsBuffer = new StringBuffer();

                for (Iterator applicationIterator = installTask.getTaskSoftware().iterator(); applicationIterator.hasNext();) {
                    ProductModel application = (ProductModel) applicationIterator.next();

                    applicationsBuffer.append((applicationsBuffer.length() > 0) ? "," : "");
                    // Example: beans "app1" and "app2" in task "prep" give "prep.applications" =
                    // "app1,app2"; a task with no software gets an empty value.
                    applicationsBuffer.append(application.getBeanId());
                }

                // Set the applications property for the task.
                taskApplicationPropertyName = taskId + ".applications";
                getAllVariables().setProperty(taskApplicationPropertyName, applicationsBuffer.toString());
            }
        }
    }
    
    /**
     * @return Returns an ArrayList of the selected tasks.
     */
    private ArrayList getSelectedTasks() {
        // A fresh copy on every call, so callers can sort or change it without touching the model.
        return new ArrayList(getConfigurationManager().getDeployerModel().getSelectedTasks());
    }


}
