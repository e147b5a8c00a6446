/*
 * Runs the installation agent as a task. execute starts an InstallationAgent that is created on
 * first use. isEnvironmentValid always returns true, no managers are created, and isTaskCompleted
 * and shouldExit always return false.
 */
package com.ibm.jsdt.task;

import com.ibm.jsdt.common.InvocationOptionsHandler;
import com.ibm.jsdt.targetcontrol.InstallationAgent;
import com.ibm.jsdt.targetcontrol.InstallationAgentInvocationOptionsHandler;

/**
 * The task that runs an installationAgent.
 */
public class InstallationAgentTask extends JsdtTask {

    private static final String copyright = "(C) Copyright Example Corp 2002, 2003. ";

    public InstallationAgentTask(TaskManager theTaskManager, String[] args) {
        super(theTaskManager, args);
        // setLogFileName takes a String[], and its single element names the log file for the
        // agent.
        setLogFileName(new String[] { "IRU_IIA.log" });

    }
    
    protected boolean isEnvironmentValid() {
    	//This Agent task does not require any validation.
    	return true;
    }

    protected void createManagers() {
        //There are no managers required for this task.
    }

    protected int execute() {
        //start the agent
        if (isEnvironmentValid()) {
            getAgent().start();
        }
        else {
            setTaskFailed();
        }
        return getReturnCode();
    }

    /**
     * Always false, so this task never reports itself as completed.
     */
    protected boolean isTaskCompleted() {
        return false;
    }

    private InstallationAgent agent;
    public void stopAgent(String[] args){
        getAgent().stopAgent(args);
    }
    /**
     * @param args communication port arguments passed to the agent
     */
    public void setCommunicationPort(String[] args){
        getAgent().setCommunicationPort(args);
    }
    
    public String getTaskType() {
        return "installationAgent";
    }
    /**
     * Created on first use and then reused. Calling setCommunicationPort before execute configures
     * the same agent instance that execute later starts.
     */
    public InstallationAgent getAgent() {
        if (agent == null) {
            agent = new InstallationAgent(getTaskManager());
        }
        return agent;
    }
    
    public boolean shouldExit(){
        return false;
    }
    protected InvocationOptionsHandler getInvocationOptionsHandler() {
        return new InstallationAgentInvocationOptionsHandler(this);
    }
}
