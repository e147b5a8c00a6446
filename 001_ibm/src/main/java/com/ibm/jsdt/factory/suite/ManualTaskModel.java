/*
 * Produces a ManualTask for the task manager, identified by the display task number given to the
 * constructor.
 */
package com.ibm.jsdt.factory.suite;

import com.ibm.jsdt.task.JsdtTask;
import com.ibm.jsdt.task.ManualTask;
import com.ibm.jsdt.task.TaskManager;

public class ManualTaskModel extends AbstractTaskModel {
    private static final String copyright = "(C) Copyright IBM Corporation 2003, 2004. ";

    public ManualTaskModel(int dTN) {
        super(dTN);
    }

    public JsdtTask createTaskFromModel(TaskManager tm) {
        // The number goes to ManualTask as its decimal string, so 3 becomes "3".
        return new ManualTask(tm, new Integer(getDisplayTaskNumber()).toString());
    }
}
