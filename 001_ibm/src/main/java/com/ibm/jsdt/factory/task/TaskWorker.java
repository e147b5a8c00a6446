package com.ibm.jsdt.factory.task;

import com.ibm.jsdt.common.TraceLogger;
import com.ibm.jsdt.factory.base.FactoryHandler;
import com.ibm.jsdt.factory.base.FactoryWorker;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.task.TaskFileTask;
import com.ibm.jsdt.task.TaskManager;

import java.io.File;
import java.util.List;
import java.util.Vector;

/**
 * 
 * Provides the worker implementation. All work is done by calling getTaskHandler() 
 * to retrieve a reference to the parent handler methods.
 */
public class TaskWorker extends FactoryWorker {

    private static final String copyright = "(C) Copyright Sample Vendor 2004. ";

    private List taskSetList;

    /**
     * Constructs the TaskWorker and gives it a handler to work upon
     * 
     * @param h -- the handler assigned to this worker
     */
    public TaskWorker(FactoryHandler h) {

        super(h);

    }

    /**
     * Processes each collected TaskSet, @see FactoryWorker#doWork()
     * 
     */
    public void doWork() {
        TraceLogger.getInstance().trace();
        //process each Task Set individually
        for (TaskSet tempSet : (List<TaskSet>)getTaskSetList()) {
            //Has a populated list of Task Models, now creating the tasks
            TaskFileTask tftask = new TaskFileTask(getTaskManager());
            // The temporary copy's name, or null if the task set had no solutionFileName.
            tftask.setSolutionFileName(tempSet.getSolutionFileName());
            // Launched before populateTaskListFromModels, so its work comes before the tasks of
            // this set are created.
            tftask.launch();
            tempSet.populateTaskListFromModels();
            // Sets are handled one after another, in the order their taskSet elements closed.
            launchTasks(tempSet);
        }
        //set the launching tasks to false
        getMainManager().setShouldLaunchTasks(false);
    }

    /**
     * Launch the tasks and, if requested, save the changes to the solution file
     * that was in the xml stanza
     * @param taskSet the task set containing all tasks specified in a stanza
     */
    private void launchTasks(TaskSet taskSet) {
        TraceLogger.getInstance().trace(taskSet);
        //launch the tasks
        getTaskManager().launchTheseTasks(taskSet.getTaskList());

        //Write out the solution configuration to the original solution file
        TaskFactory taskFactory = getTaskFactory();
        // Only when the saveSolution option was given.
        if (taskFactory.shouldSaveSolutionChanges()) {
            // save() runs before the application INI is pointed at the original solution file;
            // saveConfiguration runs after that.
            getMainManager().getConfigurationManager().save();
            // Requires a solutionFileName on the task set, because with a null name new File
            // throws NullPointerException.
            getMainManager().getConfigurationManager().getApplicationINI().setFile(
                (new File(taskSet.getOriginalSolutionFileName())).getAbsoluteFile());
            getMainManager().getConfigurationManager().saveConfiguration();
        }

    }

    /**
     * <p>
     * Convenience method resolving a reference to the MainManager
     *
     * @return MainManager instance
     */
    private MainManager getMainManager() {
        return getTaskHandler().getMainManager();
    }

    /**
     * <p>Convenience accessor.  Returns a reference to the TaskManager object</p>
     * @return TaskManager -- taskManager 
     */
    private TaskManager getTaskManager() {
        return getMainManager().getTaskManager();
    }

    /**
     * <code>getTaskFactory</code> -
     * 
     * @return TaskFactory
     */
    protected TaskFactory getTaskFactory() {
        return (TaskFactory) factory();
    }

    /**
     * <code>getTaskHandler</code> -
     * 
     * @return TaskHandler
     */
    protected TaskHandler getTaskHandler() {
        // These casts hold only when the worker was created for a TaskHandler whose factory is a
        // TaskFactory.
        return (TaskHandler) handler();
    }
    /* 
     * GETs & SETs  
     */
    /**
     * Retrieves a <code>List</code> of <code>TaskSet</code>
     * 
     * @return List -- containing zero to many <code>TaskSet</code>
     */
    protected List getTaskSetList() {

        if (taskSetList == null) {
            taskSetList = new Vector();
        }

        return taskSetList;
    }
}
