package com.ibm.jsdt.factory.suite;

import com.ibm.jsdt.deployer.Deployable;
import com.ibm.jsdt.task.TaskGroup;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * This class represents an egg for a task group.  This can be thought of as a lightweight
 * task group because it knows what tasks need to be deployed, but doesn't actually
 * instantiate the list of tasks.
 * 
 */
public class TaskGroupEgg {

    private static final String copyright =
        "(C) Copyright IBM Corporation 2005. ";

    /** The list of task numbers to be installed as part of the task group */
    private List taskNumbers;
    /** The suite factory where the list of deployables resides */
    private SuiteFactory suiteFactory;
    /** The id number of this task group egg */
    private int taskGroupEggIdNumber;

    /**
     * Constructor.  The factory must be provided here so the list of deployables can
     * be looked up when the task group is hatched.
     * 
     * @param suiteFactoryNew The factory holding the deployables
     */
    public TaskGroupEgg(SuiteFactory suiteFactoryNew) {
        // The deployable list is read from this factory at hatch time, not now, so it must be
        // complete before hatchTaskGroup is called.
        this.suiteFactory = suiteFactoryNew;
    }

    /**
     * Creates and returns a task group holding the deployables for the task numbers of this egg.
     * 
     * @return Task group that can be used at install/uninstall time
     */
    protected TaskGroup hatchTaskGroup() {
        // A fresh group is made per hatch, but the Deployables are the factory's own objects, not
        // copies. Hatching again calls setParentTaskGroup on them with the newer group.
        TaskGroup hatchedTaskGroup = new TaskGroup();
        Deployable taskToAdd;

        // An egg with no task numbers hatches an empty group that still carries the id.
        Iterator itr = getTaskNumbers().iterator();

        while (itr.hasNext()) {
            // addTaskNumber stores Integer objects, which this cast relies on. Duplicates are not
            // filtered and are added twice.
            int taskNumber = ((Integer) itr.next()).intValue();
            // use one less than the task number because the list is zero indexed
            taskToAdd = (Deployable) getSuiteFactory().getDeployableList().get(taskNumber - 1);
            taskToAdd.setParentTaskGroup(hatchedTaskGroup);
            hatchedTaskGroup.addTask(taskToAdd);
        }

        hatchedTaskGroup.setTaskGroupIdNumber(getTaskGroupEggIdNumber());

        return hatchedTaskGroup;
    }

    /**
     * Returns the suite factory holding the deployables.
     *
     * @return The SuiteFactory that holds the deployables
     */
    private SuiteFactory getSuiteFactory() {
        return this.suiteFactory;
    }

    /**
     * Answers the id number for the task group egg.
     *
     * @return The id number of the task group egg
     */
    public int getTaskGroupEggIdNumber() {
        // This is 0 until setTaskGroupEggIdNumber is called.
        return taskGroupEggIdNumber;
    }

    /**
     * Sets the id number (based on the task group it would be if it existed) for this egg.
     * @param taskGroupEggIdNumberNew The id number of the task group egg
     */
    public void setTaskGroupEggIdNumber(int taskGroupEggIdNumberNew) {
        this.taskGroupEggIdNumber = taskGroupEggIdNumberNew;
    }

    /**
     * Returns the list of task numbers represented by this egg.  Task numbers are one based,
     * so the 5th task is number 5.  If the list hasn't been created yet, it
     * will be created when this method is called.
     *
     * @return The list of tasks to install
     */
    protected List getTaskNumbers() {
        if (taskNumbers == null) {
            taskNumbers = new Vector();
        }
        return taskNumbers;
    }

    /**
     * Adds the task number to the list of tasks to install as part of this group.
     * 
     * @param taskNumberNew The number of the task to install
     */
    protected void addTaskNumber(int taskNumberNew) {
        getTaskNumbers().add(new Integer(taskNumberNew));
    }

}
