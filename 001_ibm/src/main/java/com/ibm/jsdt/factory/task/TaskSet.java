package com.ibm.jsdt.factory.task;

import com.ibm.jsdt.factory.suite.AbstractTaskModel;
import com.ibm.jsdt.task.TaskManager;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * This class is the container that holds the task models defined in a TaskSet
 * xml stanza and the tasks created from them.
 */
public class TaskSet {

    private static final String copyright = "(C) Copyright Sample Vendor 2004. ";

    /* list of tasks created from the task models */
    private List taskList;
    
    //task models start here
    private List taskModelList;

    /** <p>This is the TaskManager object which will execute the tasks</p> */
    private TaskManager taskManager;

    /** <p>This is the name of the temporary copy of the solution file</p> */
    private String solutionFileName;
    
    /** <p>This is the original solution file name, kept while the temporary copy is processed for all tasks contained in a TaskSet</p> */
    private String originalSolutionFileName;
    
    /**
     * Constructs an instance of a TaskSet
     * @param taskMgr -
     *            the TaskManager reference that a TaskSet takes ownership of
     */
    public TaskSet(TaskManager taskMgr) {
        taskManager = taskMgr;
    }

    /*
     * POST-EXECUTION / BUSINESS LOGIC METHODS
     */
    /**
     * Creates the tasks from the task models contained in this TaskSet
     * and saves the configuration. This method will get called from the
     * TaskWorker doWork method 
     */
    protected void populateTaskListFromModels() {
    
        //Iterate through the Task Models creating and adding the Tasks to the Task List
        for (AbstractTaskModel taskModel : (List<AbstractTaskModel>)this.getTaskModelList()) {
            // Tasks are created in model order, which is document order, and launched in that
            // order. Each call appends to taskList, which is never cleared here, so a second call
            // would add every task again.
            this.getTaskList().add(taskModel.createTaskFromModel(getTaskManager()));
        }  
        
        // The configuration is saved once, after every task in this set has been created.
        this.getTaskManager().getMainManager().getConfigurationManager().save();
    }
    /* HELPER methods are listed next */

    /*
     * GETS and SETS with convenience methods
     */ 
    /**
     * gets a managable list of tasks
     * @return List the task list
     */
    protected List getTaskList() {

        if (taskList == null) { taskList = new Vector(); }

    return taskList;
    }
    /**
     * Indicates whether the current task set contains a task whose number
     * corresponds to the "displayed" task number.
     * 
     * @param taskNumber
     *            is the user specified number
     * @return boolean indicating whether the task number specified is in this
     *         TaskSet already
     */
    protected boolean containsTaskNumber(int taskNumber) {

        boolean containsTaskNumber = false;
        // Stops at the first match, and an empty model list returns false. Models of every type
        // are checked, not only install models.
        for (Iterator iter = getTaskModelList().iterator(); iter.hasNext()
  && !containsTaskNumber;) {
            AbstractTaskModel element = (AbstractTaskModel) iter.next();
            if (element.getDisplayTaskNumber() == taskNumber)
                containsTaskNumber = true;

        }

        return containsTaskNumber;
    }

    /**
     * @return Returns the solutionFileName that was set prior to the taskSet
     *         construction
     */
    protected String getSolutionFileName() {
        return solutionFileName;
    }

    /**
     * @param filename
     *            the solutionFileName to set containing the optional solution
     *            file
     */
    protected void setSolutionFileName(String filename) {
        solutionFileName = filename;
    }
    
    /**
     * <p>
     * Adds the passed in, populated with data, <b>TaskModel to TaskModel List</b>
     * 
     * @param model the <code>AbstractTaskModel</code> Model being added
     */
    protected void addTaskModel(AbstractTaskModel model){
        // No duplicate check here; createInstallTaskModel calls containsTaskNumber before adding.
        this.getTaskModelList().add(model);
    }
    
    /**
     * <p>
     * <b>Lazy Loads</b> the <code>List</code> of <code>TaskModels</code> which the user <br>
     * provided in the TaskSet XML file. 
     * 
     * @return the task model list
     */    
    protected List getTaskModelList() {

        if (taskModelList == null) { taskModelList = new Vector(); }

    return taskModelList;
    }
    
    /**
     * @return TaskManager  -- the reference to the task manager for which this <code>TaskSet</code> is owned
     */
    private TaskManager getTaskManager() {
        return taskManager;
    }

    /**
     * @param value the originalSolutionFileName to set
     */
    protected void setOriginalSolutionFileName(String value) {
        originalSolutionFileName = value;
    }

    /**
     * @return the originalSolutionFileName
     */
    protected String getOriginalSolutionFileName() {
        return originalSolutionFileName;
    }
}
