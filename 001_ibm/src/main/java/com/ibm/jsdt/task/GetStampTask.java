package com.ibm.jsdt.task;

import com.ibm.jsdt.common.InvocationOptionsHandler;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.common.message.JSDTMessage;
import com.ibm.jsdt.common.message.MessageAbstraction;
import com.ibm.jsdt.common.message.MessageDisplayer;
import com.ibm.jsdt.common.message.MessageManager;
import com.ibm.jsdt.productdef.Suite;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * The GetStampTask object retrieves from the given solution file the stamp that identifies the information in the solution file and prints it
 * to standard out.
 */
public class GetStampTask extends JsdtTask {

    /**
     * copyright
     */
    private static final String copyright = "(C) Copyright IBM Corporation 2004. ";

    /**
     * Constructs an GetStamp object.
     * 
     * @param taskManager The task manager.
     * @param args The command line arguments.
     */
    public GetStampTask(TaskManager taskManager, String[] args) {
        super(taskManager, args);
    }

    /**
     * No managers are needed.
     */
    protected void createManagers() {
    }

    /**
     * Retrieves the identifying stamp from the solution file and adds it to standard out of the JSDT invocation.
     * 
     * @return the return code from execution
     */
    protected int execute() {
        // getSolutionFileName() must not return null. new File(null) would throw before the try
        // block.
        File solutionFile = new File(getSolutionFileName());

        try {
            if (solutionFile.exists()) {
                Suite product = Suite.deserialize(solutionFile);
                // The stamp is written to standard out, not to the log.
                System.out.println(product.getStampStringToLog());
            } else {
                String path = " ";
                // An empty path is replaced by a single space before it goes into the message.
                if (solutionFile.getPath() != null && (!solutionFile.getPath().equals("")))
                    path = solutionFile.getPath();
                JSDTMessageLogger.logMessage(getMainManager().getResourceString("Suite Error", path), true, true, null, 1);
            }
        } catch (FileNotFoundException fnf) {
            // Caught ahead of Exception so that a missing file gets the numbered log message
            // instead of the invalid-file message.
            JSDTMessageLogger.logMessage(49, true, true, fnf, solutionFile.getPath());

        } catch (Exception exc) {
            JSDTMessage message = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0], "invale serfile", "GetStampTask", 0,
                    new String[] { solutionFile.getPath() });
            // Flagged to exit, and the message shows its control number.
            message.setExitFlag(true);
            message.setMessageCtrlNumberDisplayed(true);
            MessageDisplayer.displayMessage(message);
        }

        // Always returns 0, even after any of the errors above.
        return 0;
    }

    /**
     * Always assume the environment is okay.
     * 
     * @return boolean
     */
    protected boolean isEnvironmentValid() {
        return true;
    }

    /**
     * The task is always completed.
     * 
     * @return boolean
     */
    protected boolean isTaskCompleted() {
        return true;
    }

    /**
     * Returns the task type.
     * 
     * @return String
     */
    public String getTaskType() {
        // The task type is "showInfo", not a name derived from the class.
        return "showInfo";
    }

    /**
     * Returns the invocation options handler.
     * 
     * @return the invocation options handler.
     */
    protected InvocationOptionsHandler getInvocationOptionsHandler() {
        return new GetStampTaskInvocationOptionsHandler(this);
    }
}
