/*
 * Builds a solution package with a single SuiteBuilder created on first use. The main manager
 * creates the deployer builder managers during setup.
 */
package com.ibm.jsdt.task;

import com.ibm.jsdt.common.InvocationOptionsHandler;
import com.ibm.jsdt.factory.base.Builder;
import com.ibm.jsdt.factory.suite.SuiteBuilder;
import com.ibm.jsdt.factory.suite.SuiteBuilderInvocationOptionsHandler;

public class SolutionBuilderTask extends BuilderTask {

    private static final String copyright = "(C) Copyright Acme Software 2002, 2003. ";

    private SuiteBuilder suiteBuilder;

    /**
     * Solution Builder Task constructor.
     * 
     * @param taskManager The manager for the task.
     * @param args the command line arguments.
     */
    public SolutionBuilderTask(TaskManager taskManager, String args[]) {
        super(taskManager, args);
    }

    /**
     * @see com.ibm.jsdt.task.JsdtTask#isEnvironmentValid()
     */
    protected boolean isEnvironmentValid() {
        return true;
    }

    /**
     * @see com.ibm.jsdt.task.JsdtTask#createManagers()
     */
    protected void createManagers() {
        getMainManager().createDeployerBuilderManagers();
    }

    /**
     * @see com.ibm.jsdt.task.JsdtTask#isTaskCompleted()
     */
    protected boolean isTaskCompleted() {
        return true;
    }

    /**
     * @see com.ibm.jsdt.task.JsdtTask#getTaskType()
     */
    public String getTaskType() {
        return SOLUTION_BUILDER_TASK_TYPE;
    }

    /**
     * @see com.ibm.jsdt.task.BuilderTask#getBuilder()
     */
    public Builder getBuilder() {
        // The field has no initializer, so a builder created while a superclass constructor runs
        // is kept rather than reset to null, and later calls reuse it.
        if (suiteBuilder == null)
            suiteBuilder = new SuiteBuilder(this);
        return suiteBuilder;
    }

    /**
     * @see com.ibm.jsdt.task.BuilderTask#getInvocationOptionsHandler()
     */
    protected InvocationOptionsHandler getInvocationOptionsHandler() {
        // A new handler is made on each call, but each one wraps the same cached builder, so
        // options parsed through any of them land on one SuiteBuilder.
        return new SuiteBuilderInvocationOptionsHandler(getBuilder());
    }

}
