package com.ibm.jsdt.task;

import com.ibm.jsdt.common.InvocationOptionsHandler;
import com.ibm.jsdt.factory.base.Builder;
import com.ibm.jsdt.factory.bean.BeanBuilder;
import com.ibm.jsdt.factory.bean.BeanBuilderInvocationOptionsHandler;

/**
 * Represents an application builder invocation task.
 */
public class ApplicationBuilderTask extends BuilderTask {
    
    private static final String copyright = "(C) Copyright Example Vendor 2002, 2003. ";

    private BeanBuilder beanBuilder;

    public ApplicationBuilderTask(TaskManager taskManager, String[] invocationArguments) {
        super(taskManager, invocationArguments);
    }

    /**
     * Returns true if this installation environment is ok.
     * 
     * @return true if the environment is ok to continue.
     */
    protected boolean isEnvironmentValid() {
        // Always valid, so BuilderTask.execute always calls parseURI on the builder.
        return true;
    }

    /**
     * Create the managers that are needed to execute this task.
     */
    protected void createManagers() {
    }

    /**
     * Return completion status of this task.
     * 
     * @return true when the completion criteria is met.
     */
    protected boolean isTaskCompleted() {
        // Reports completion unconditionally.
        return true;
    }

    public String getTaskType() {
        return "applicationBuilder";
    }

    public Builder getBuilder() {
        if (null == beanBuilder) {
            // Created on first use and reused, so every caller gets the same builder instance.
            beanBuilder = new BeanBuilder(this);
        }
        return beanBuilder;
    }

    protected InvocationOptionsHandler getInvocationOptionsHandler() {
        // Each call makes a new handler, but all of them bind to the one cached builder. Parsed
        // options therefore land on the builder, not on this task.
        return new BeanBuilderInvocationOptionsHandler(getBuilder());
    }
}
