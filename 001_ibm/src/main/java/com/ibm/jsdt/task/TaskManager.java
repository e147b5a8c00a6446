package com.ibm.jsdt.task;

import com.ibm.jsdt.common.TraceLogger;
import com.ibm.jsdt.deployer.DeployerManager;
import com.ibm.jsdt.factory.task.TaskBuilder;
import com.ibm.jsdt.installengine.InstallStateRetainer;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.osaccess.OperatingSystemIdentifier;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.Vector;

/**
 * Class to launch the tasks
 *
 */
public class TaskManager {

    private static final String copyright = "(C) Copyright Sample Vendor 2002, 2005. "; //$NON-NLS-1$

    private static final String DISPLAY = "display"; //$NON-NLS-1$

    private MainManager mainManager;
    private Vector tasks;
    private JsdtTask currentTask;
    private TaskMap taskMap;
    private JsdtTaskThread currentTaskThread;
    private String mainTaskType;
    private String mainTaskOptions[];

    /**
     * tells whether Display output should be shown
     */

    private boolean displayOutput = true;

    /**
     * tells whether a task is running at the moment.
     */
    private boolean taskRunning = false;

    /**
     * list of JsdtTaskThreads yet to be run
     */
    private LinkedList threadList;

    /**
     * tells whether the process should continue on to the next task or not.
     */
    private boolean shouldKeepGoing = true;

    /**
     * tells us whether Deploy should pause at the end of end-user intro screens.
     */
    private boolean shouldDeployPause = false;

    /**
     * tells whether the task thread is running the task.  used by resumeDeploy() to decide whether the next task
     * thread should start
     */
    private boolean taskThreadRunning = false;

    /**
     * Tells whether files should be left in place
     */
    private boolean leaveFiles = false;

    private ArrayList deploymentStatusListeners;

    /**
     * Constructor
     * @param mainManager as MainManager
     */
    public TaskManager(final MainManager mainManager) {
        // The main task type and options are read from the MainManager once, here;
        // resetMainTaskOptions replaces the options later.
        super();
        this.mainManager = mainManager;
        setMainTaskType(this.mainManager.getTaskType());
        setMainTaskOptions(this.mainManager.getMainArgs());
        tasks = new Vector();
        taskMap = new TaskMap(this);
    }

    /**
     * populates tasks list with the task indicated on the initial command line.  If the tasks turns out to be
     * a file task, treat it special.
     */
    public void createTasks() {
        TraceLogger.getInstance().trace();

        // The check uses the current task's type once one is set, and the main task type before
        // that, compared case-insensitively.
        if (isFileTask()) {
            //if the task is a file task, we send off to TaskBuilder
            //which will build up all the tasks
            new TaskBuilder(getMainManager().getMainArgs()).parseURI();
        } else {
            createTask(getMainTaskType(), getMainTaskOptions());
        }
    }

    /**
     * creates a single task with the specified task and option string.  adds the task to the main task list.
     * @param taskType String
     * @param options array of Strings
     */
    public void createTask(final String taskType, final String options[]) {
        TraceLogger.getInstance().trace(new Object[] {taskType, options});

        JsdtTask task = getTaskMap().getTaskWithOptions(taskType, options);

        //add this task onto our list
        getTasks().add(task);
    }

    /**
     * launch all of the tasks currently in this.tasks.
     */
    public void launchTasks() {
        TraceLogger.getInstance().trace();
        launchTheseTasks(getTasks());
    }

    /**
     * launch all of the tasks passed in the list.
     * @param tasks list of JsdtTasks to launch.
     */
    public void launchTheseTasks(final List tasks) {
        TraceLogger.getInstance().trace(new Object[] {tasks});

        boolean nonDeployer = true;
        Iterator taskIt;
        int totalReturnCode = 0;
        JsdtTask task;

        setShouldKeepGoing(true);

        taskIt = tasks.iterator();
        while (taskIt.hasNext() && nonDeployer && shouldKeepGoing()) {
            task = (JsdtTask) taskIt.next();

            setCurrentTask(task);
            // The flag is cleared before launch, so a "deployer" task still launches, but the loop
            // ends after it and later tasks in the list are not launched here.
            nonDeployer = nonDeployer && !task.getTaskType().equals("deployer"); //$NON-NLS-1$

            //display output is only enabled for display tasks
            getMainManager().setDisplayEnabled(task.getTaskType().equals(DISPLAY));
            // Return codes are summed, so codes 0, 2 and 1 give 3.
            totalReturnCode += getCurrentTask().launch();
        }

        // This is set even when the loop stopped early. An empty list sets 0.
        getMainManager().setReturnCode(totalReturnCode);
    }

    /**
     * launches the task at the given index
     * @param taskNum as int
     */
    public synchronized void launchTask(final int taskNum) {
        TraceLogger.getInstance().trace(new Object[] {new Integer(taskNum)});

        JsdtTask task;

        // Vector.elementAt throws ArrayIndexOutOfBoundsException for an index outside 0..size-1.
        task = (JsdtTask) getTasks().elementAt(taskNum);
        launchJsdtTask(task);
    }

    /**
     * creates a JsdtTaskThread to launch the given JsdtTask, and calls it.  if a task is already running, this method will hold onto the task
     * until the previous ones finish.
     * @param task as JsdtTask
     */
    public synchronized void launchJsdtTask(final JsdtTask task) {
        TraceLogger.getInstance().trace(new Object[] {task});

        JsdtTaskThread taskThread = new JsdtTaskThread(this, task);
        getThreadList().addLast(taskThread);

        if (!isTaskRunning()) {
            // This is set before the first thread starts, so calls arriving meanwhile only queue.
            setTaskRunning(true);
            setShouldKeepGoing(true);
            startNextTaskThread();
        }
    }

    /**
     * reaches into the list of JsdtTaskThreads, grabs the next one, and runs it.
     */
    protected void startNextTaskThread() {
        TraceLogger.getInstance().trace();

        // Threads are taken in FIFO order. When shouldKeepGoing is false or the queue is empty,
        // the whole queue is dropped and the manager is marked idle.
        if (shouldKeepGoing && getThreadList().size() != 0) {
            setTaskThreadRunning(true);
            setCurrentTaskThread((JsdtTaskThread) getThreadList().removeFirst());
            getCurrentTaskThread().start();
        } else {
            removeAllThreads();
            setTaskRunning(false);

        }

    }

    /**
     * @param currentTaskThread The currentTaskThread to set.
     */
    private void setCurrentTaskThread(final JsdtTaskThread currentTaskThread) {
        this.currentTaskThread = currentTaskThread;
    }

    /**
     * @return Returns the currentTaskThread.
     */
    public JsdtTaskThread getCurrentTaskThread() {
        return currentTaskThread;
    }

    /**
     * resumes the execution of deploy after the end-user intro screens.
     */
    public void resumeDeploy() {
        TraceLogger.getInstance().trace();

        setShouldDeployPause(false);

        // This starts the next queued thread only when no task thread is flagged running;
        // otherwise the queue is left as it is.
        if (!isTaskThreadRunning()) {
            startNextTaskThread();
        }
    }

    /**
     * Is the task being run a file task?
     * @return boolean
     */
    private boolean isFileTask() {
        return getTaskType().equalsIgnoreCase("taskFile"); //$NON-NLS-1$
    }

    /**
     * simple setter for a task
     * @param task as JsdtTask
     */
    public void addTask(final JsdtTask task) {
        TraceLogger.getInstance().trace(new Object[] {task});

        getTasks().addElement(task);
    }

    /**
     * adds all the tasks to this.tasks
     * @param theseTasks as Vector
     */
    public void addAllTasks(final Vector theseTasks) {
        TraceLogger.getInstance().trace(new Object[] {theseTasks});

        Enumeration taskEnum = theseTasks.elements();
        while (taskEnum.hasMoreElements()) {
            addTask((JsdtTask) taskEnum.nextElement());
        }
    }

    /**
     * sets taskRunning and notifies the deployment status listeners
     * @param shouldItBe boolean
     */
    protected synchronized void setTaskRunning(final boolean shouldItBe) {
        TraceLogger.getInstance().trace(new Object[] {new Boolean(shouldItBe)});

        taskRunning = shouldItBe;
        
        for (int i = 0; i < getDeploymentStatusListeners().size(); i++) {
        		((DeploymentStatusListener)getDeploymentStatusListeners().get(i)).statusChanged(new DeploymentStatusChangedEvent(this));
        }
    }

    /**
     * Getter for taskRunning
     * @return true if taskRunning is true
     */
    public boolean isTaskRunning() {
        return taskRunning;
    }

    /**
     * The startup checkpoint of the solution ran before the deployment that is being resumed.
     */
    public boolean shouldSkipStartupCheckpoint() {
        return InstallStateRetainer.getInstance().isLocalResume();
    }

    /**
     * @return the operating system chosen for the host (for this computer, its own), else every
     *         supported one
     */
    public Set<String> getPossibleOsNamesForHostname(final String hostname) {
        Set<String> names = new HashSet<String>();
        String os = getMainManager().getConfigurationManager().getOperatingSystem(hostname);
        if (os.length() > 0) {
            names.add(os);
        } else {
            names.addAll(OperatingSystemIdentifier.getSchemaNameToSuffixMap().keySet());
        }
        return names;
    }

    /**
     * @param isRunning The taskThreadRunning value to set.
     */
    protected void setTaskThreadRunning(final boolean isRunning) {
        taskThreadRunning = isRunning;
    }

    /**
     * @return Returns the taskThreadRunning value.
     */
    public boolean isTaskThreadRunning() {
        return taskThreadRunning;
    }

    /**
     * Getter for mainManager
     * @return mainManager
     */
    public MainManager getMainManager() {
        return mainManager;
    }

    /**
     * getter for deployerManager from mainManager
     * @return DeployerManager
     */
    private DeployerManager getDeployerManager() {
        return getMainManager().getDeployerManager();
    }

    /**
     * getter for currentTask
     * @return currentTask
     */
    public JsdtTask getCurrentTask() {
        return currentTask;
    }

    /**
     * setter for currentTask
     * @param currentTask as JsdtTask
     */
    public void setCurrentTask(final JsdtTask currentTask) {
        this.currentTask = currentTask;
    }

    /**
     * empties out all the threads in threadList
     */
    private void removeAllThreads() {
        // The list is dropped rather than cleared; getThreadList creates an empty one on next use.
        threadList = null;
    }

    /**
     * @return Returns the threadList.
     */
    protected LinkedList getThreadList() {
        // Lazy creation means callers never get null, even after removeAllThreads.
        if (threadList == null) {
            threadList = new LinkedList();
        }
        return threadList;
    }

    /**
     * getter for shouldKeepGoing
     * @return boolean
     */
    protected boolean shouldKeepGoing() {
        return shouldKeepGoing;
    }

    /**
     * Set shouldKeepGoing to whatever this was given as a parameter
     * @param shouldKeepGoing as boolean
     */
    public void setShouldKeepGoing(final boolean shouldKeepGoing) {
        this.shouldKeepGoing = shouldKeepGoing;
    }

    /**
     * @return boolean displayOutput
     */
    public boolean displayOutput() {
        return displayOutput;
    }

    /**
     * set the displayOutput field.
     * @param displayOutput as boolean
     */
    protected void setDisplayOutput(final boolean displayOutput) {
        this.displayOutput = displayOutput;
    }

    /**
     * Getter for tasks
     * @return tasks
     */
    public Vector getTasks() {

        if (tasks == null) {
            tasks = new Vector();
        }

        return tasks;
    }

    /**
     * sets tasks to null
     */
    public void emptyTaskList() {
        // The next getTasks call creates a new empty Vector.
        tasks = null;
    }

    /**
     * Getter for taskMap
     * @return taskMap
     */
    private TaskMap getTaskMap() {
        return taskMap;
    }

    /**
     * getter for the task type of the current task, or the main task type if there is no current task.
     * @return String
     */
    private String getTaskType() {
        return getCurrentTask() == null ? getMainTaskType() : getCurrentTask().getTaskType();
    }

    /**
     * @return the mainTaskType
     */
    private String getMainTaskType() {
        // A null type is stored as "", so getTaskType and isFileTask never get null.
        if (mainTaskType == null) {
            mainTaskType = "";
        }
        return mainTaskType;
    }

    /**
     * @param mainTaskType the mainTaskType to set
     */
    private void setMainTaskType(final String mainTaskType) {
        this.mainTaskType = mainTaskType;
    }

    /**
     * @return the mainTaskOptions
     */
    private String[] getMainTaskOptions() {
        return mainTaskOptions;
    }

    /**
     * @param mainTaskOptions the mainTaskOptions to set
     */
    private void setMainTaskOptions(final String[] mainTaskOptions) {
        this.mainTaskOptions = mainTaskOptions;
    }

    /**
     * @param mainTaskOptions the mainTaskOptions to set
     */
    public void resetMainTaskOptions(final String[] mainTaskOptions) {
        this.mainTaskOptions = mainTaskOptions;
    }

    /**
     * This method delegates to the currentTask
     * @return String
     */
    public String getSolutionFileName() {
        // Throws NullPointerException when no current task has been set.
        return getCurrentTask().getSolutionFileName();
    }

    /**
     * tells whether deploy should pause at the end of end-user intro screens
     * @return boolean
     */
    public boolean shouldDeployPause() {
        return shouldDeployPause;
    }

    /**
     * sets whether deploy should pause at the end of end-user intro screens.
     * @param shouldWait as boolean
     */
    public void setShouldDeployPause(final boolean shouldWait) {

        shouldDeployPause = shouldWait;
    }

    public void setLeaveFiles(final boolean leaveFiles) {
        this.leaveFiles = leaveFiles;
    }

    public boolean shouldLeaveFiles() {
        return leaveFiles;
    }

    /**
     * add a new DeploymentStatusListener to deploymentStatusListeners
     */
    public void addDeploymentStatusListener(DeploymentStatusListener dsl) {
        getDeploymentStatusListeners().add(dsl);
    }

    /**
     * deploymentStatusListeners getter
     */
    private ArrayList getDeploymentStatusListeners() {
        if (deploymentStatusListeners == null) {
            deploymentStatusListeners = new ArrayList();
        }
        return deploymentStatusListeners;
    }
}
