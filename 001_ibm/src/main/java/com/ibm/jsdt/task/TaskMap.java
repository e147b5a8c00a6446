package com.ibm.jsdt.task;

import com.ibm.jsdt.common.ClassMap;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps task types to an instance of the correct class. Delegates to ClassMap
 */
public class TaskMap extends ClassMap {
    private static final String copyright = "(C) Copyright Sample Vendor 2002, 2004. "; //$NON-NLS-1$

    private TaskManager taskManager;
    private String taskOptions[];

    static Class taskManagerClass;
    static Class stringArrayClass;
    static Class displayTaskClass;
    static Class keyMakerTaskClass;
    static Class buildTaskClass;
    static Class installTaskClass;
    static Class keyDisplayTaskClass;
    static Class applicationBuilderTaskClass;
    static Class solutionBuilderTaskClass;
    static Class installationAgentTaskClass;
    static Class deployerTaskClass;
    static Class getStampTaskClass;
    static Class emptyTaskClass;
    static Class generateKeyStoresTaskClass;

    /**
     * Constructor
     * @param taskManager as TaskManager
     */
    public TaskMap(final TaskManager taskManager) {
        super();
        this.taskManager = taskManager;
    }

    /**
     * for convenience, this method will construct a new instance using a supplied TaskManager, returning same.
     * @param taskType the task type, matched case-insensitively
     * @param options an array of task options
     * @return an instance of the requested JsdtTask
     */
    public JsdtTask getTaskWithOptions(final String taskType, final String[] options) {
        setTaskOptions(options);
        // Options go into a field first because instanceArguments() reads them when newInstance
        // builds the task. The type is lowercased to match the lowercased keys, so the lookup
        // ignores case. A null taskType throws NullPointerException.
        return (JsdtTask) newInstance(newConstructor(((Class) getClassMap().get(taskType.toLowerCase()))));

    }

    /**
      * provide the ClassMap with constructor arguments for new tasks.
      * @return Class[]
      */
    public Class[] constructorArguments() {
        // Order must match instanceArguments(): TaskManager first, then String[].
        // "[Ljava.lang.String;" is the JVM name of String[]. The Class objects are cached in
        // static fields shared by all TaskMap instances.
        return new Class[] {
                                      taskManagerClass == null ? (taskManagerClass = loadClass("com.ibm.jsdt.task.TaskManager")) : taskManagerClass, 
                                      stringArrayClass == null ? (stringArrayClass = loadClass("[Ljava.lang.String;")) : stringArrayClass
                                    };
    }

    /**
     * Returns contained taskManager and taskOptions
     * @return Object[]
     */
    public Object[] instanceArguments() {
        // Options are whatever the last getTaskWithOptions call stored.
        return new Object[] {getTaskManager(), getTaskOptions()};
    }

    /**
     * Unlike getTaskWithOptions, this does not lowercase its argument, so only an all-lowercase
     * type can match.
     */
    public boolean contains(final String taskType) {

        return getClassMap().containsKey(taskType);
    }

    /**
     * Constructs classMap (if necessary)
     * @return classMap
     */
    public Map getClassMap() {
        // The map is built once, on first use. Each name is lowercased when stored, so
        // "createDeploymentPackage" becomes "createdeploymentpackage".
        if (classMap == null) {
            classMap = new HashMap();
            classMap.put("display".toLowerCase(), displayTaskClass == null ? (displayTaskClass = loadClass("com.ibm.jsdt.task.DisplayTask")) : displayTaskClass); //$NON-NLS-1$
            classMap.put("createkey".toLowerCase(), keyMakerTaskClass == null ? (keyMakerTaskClass = loadClass("com.ibm.jsdt.task.KeyMakerTask")) : keyMakerTaskClass); //$NON-NLS-1$
            classMap.put("createDeploymentPackage".toLowerCase(), buildTaskClass == null ? (buildTaskClass = loadClass("com.ibm.jsdt.task.BuildTask")) : buildTaskClass); //$NON-NLS-1$
            classMap.put("deploy".toLowerCase(), installTaskClass == null ? (installTaskClass = loadClass("com.ibm.jsdt.task.InstallTask")) : installTaskClass); //$NON-NLS-1$
            classMap.put("keydisplay".toLowerCase(), keyDisplayTaskClass == null ? (keyDisplayTaskClass = loadClass("com.ibm.jsdt.task.KeyDisplayTask")) : keyDisplayTaskClass); //$NON-NLS-1$
            classMap.put("applicationBuilder".toLowerCase(), applicationBuilderTaskClass == null ? (applicationBuilderTaskClass = loadClass("com.ibm.jsdt.task.ApplicationBuilderTask")) : applicationBuilderTaskClass); //$NON-NLS-1$
            classMap.put("solutionBuilder".toLowerCase(), solutionBuilderTaskClass == null ? (solutionBuilderTaskClass = loadClass("com.ibm.jsdt.task.SolutionBuilderTask")) : solutionBuilderTaskClass); //$NON-NLS-1$
            classMap.put("installationAgent".toLowerCase(), installationAgentTaskClass == null ? (installationAgentTaskClass = loadClass("com.ibm.jsdt.task.InstallationAgentTask")) : installationAgentTaskClass); //$NON-NLS-1$
            classMap.put("deployer".toLowerCase(), deployerTaskClass == null ? (deployerTaskClass = loadClass("com.ibm.jsdt.task.DeployerTask")) : deployerTaskClass); //$NON-NLS-1$
            classMap.put("showInfo".toLowerCase(), getStampTaskClass == null ? (getStampTaskClass = loadClass("com.ibm.jsdt.task.GetStampTask")) : getStampTaskClass); //$NON-NLS-1$
            // The empty type has its own entry, which the "" default from
            // TaskManager.getMainTaskType looks up.
            classMap.put("".toLowerCase(), emptyTaskClass == null ? (emptyTaskClass = loadClass("com.ibm.jsdt.task.EmptyTask")) : emptyTaskClass); //$NON-NLS-1$
            classMap.put("generateKeyStores".toLowerCase(), generateKeyStoresTaskClass == null ? (generateKeyStoresTaskClass = loadClass("com.ibm.jsdt.task.GenerateKeyStoresTask")) : generateKeyStoresTaskClass); //$NON-NLS-1$
        }

        return classMap;
    }

    /**
     * @return Returns the taskManager.
     */
    private TaskManager getTaskManager() {
        return taskManager;
    }

    /**
     * @return Returns the taskOptions.
     */
    private String[] getTaskOptions() {
        return taskOptions;
    }

    /**
     * @param taskOptions The taskOptions to set.
     */
    private void setTaskOptions(final String[] taskOptions) {
        this.taskOptions = taskOptions;
    }

    /**
     * Load a class, raising an error if not found
     * @param cl String the fully-qualified class name
     * @return Class the loaded class
     */
    static Class loadClass(final String cl) {
        // A missing class becomes NoClassDefFoundError, an Error, so handlers that catch only
        // Exception will not catch it.
        try {
            return Class.forName(cl);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
