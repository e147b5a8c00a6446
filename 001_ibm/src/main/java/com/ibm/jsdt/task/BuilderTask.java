package com.ibm.jsdt.task;

import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.common.ResourceStringManager;
import com.ibm.jsdt.factory.base.Builder;
import com.ibm.jsdt.main.MainManager;

import java.io.IOException;

/**
 * Base class for tasks that run a Builder.
 */
public abstract class BuilderTask extends JsdtTask {
    
    private static final String copyright = "(C) Copyright Example Vendor 2002, 2003. ";

    /**
     * Constructor for BuilderTask.
     * @param taskManager
     * @param invocationArguments
     */
    public BuilderTask(TaskManager taskManager, String[] invocationArguments) {
        super(taskManager, invocationArguments);
    }

    protected int execute() {
        // A failed environment check skips parseURI, but the log file name and the optional pause
        // still happen.
        if (isEnvironmentValid()) {
            getBuilder().parseURI();
        }
        else {
            setTaskFailed();
        }
        
        // Display log file name to user.
        JSDTMessageLogger.displayLogFileName("BuilderTask");
        
        if (MainManager.getMainManager().getPause()) {
            System.out.println(ResourceStringManager.getResourceString("press enter to continue", ResourceStringManager.mainManagerNLS()));
            try {
                // Reads one byte, so Enter continues. At end of input read returns at once, and an
                // IOException is ignored.
                System.in.read();
            }
            catch (IOException e) {}
        }
        return getReturnCode();
    }

    /**
     * Returns the builder.
     * @return Builder
     */
    public abstract Builder getBuilder();

}
