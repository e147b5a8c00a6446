package com.ibm.jsdt.task;

import com.ibm.jsdt.authentication.KeyStoreGenerator;
import com.ibm.jsdt.common.InvocationOptionsHandler;

/**
 * This is the class that defines behavior unique to the ability to generate required keystores.
 */
public class GenerateKeyStoresTask extends JsdtTask {

    /**
     * The copyright notice.
     */
    private static final String copyright = "(C) Copyright IBM Corporation 2005. ";
    
    /** The IIA_FROM_DEPLOYER task option. */
    public static final String IIA_FROM_DEPLOYER = "iiaFromDeployer";
    
    /** The SHOW_CONTENTS task option. */
    public static final String SHOW_CONTENTS = "showContents";
    
    /** A flag for whether to generate the IIA keys from the deployer. */
    private boolean iiaFromDeployer;
    
    /** A flag for whether the user has asked to view the contents of the deployer key store. */
    private boolean showContents;

    /**
     * Creates a new GenerateKeyStoresTask object that is based on the given TaskManager and command line arguments.
     * 
     * @param taskManager The TaskManager inside which this JsdtTask is being created.
     * @param commandLineArguments The command line arguments passed to the TaskManager.
     */
    public GenerateKeyStoresTask(TaskManager taskManager, String[] commandLineArguments) {
        super(taskManager, commandLineArguments);
    }

    /**
     * Executes the functional behavior of the GenerateKeyStores task, and returns a return code indicating the degree of success of the generation.
     * 
     * @return 0 if the generation was successful and 1 otherwise.
     */
    protected int execute() {
        // Stays 0 on the show-contents path, whatever that call does.
        int tempReturnCode = 0;
        KeyStoreGenerator keyStoreGenerator = new KeyStoreGenerator();
        
        // showContents wins when both flags are given, and the IIA key store is then not
        // generated.
        if (shouldShowContents()) {
            keyStoreGenerator.showKeyStoreContents();
        } else if (isIiaFromDeployer()) {
            boolean success = keyStoreGenerator.generateCompatibleIiaKeyStore();
            // Maps the generator result to the documented code: true gives 0, false gives 1.
            tempReturnCode = (success ? 0 : 1);
        } else {
            // Used when neither flag was supplied.
            boolean success = keyStoreGenerator.generateKeyStores();
            tempReturnCode = (success ? 0 : 1);
        }
        
        return tempReturnCode;
    }

    /**
     * This task needs no managers.
     */
    protected void createManagers() {
    }

    /**
     * Always assumes the environment is okay.
     * 
     * @return true
     */
    protected boolean isEnvironmentValid() {
        return true;
    }

    /**
     * Always returns true.
     * 
     * @return true if this task has finished.
     */
    protected boolean isTaskCompleted() {
        return true;
    }

    /**
     * Returns the invocation options handler associated with this task.
     * 
     * @return The invocation options handler associated with this task.
     */
    protected InvocationOptionsHandler getInvocationOptionsHandler() {
        // A new handler is returned on each call.
        return new GenerateKeyStoresInvocationOptionsHandler(this);
    }

    /**
     * Returns the task type.
     * 
     * @return The task type, currently "generateKeyStores".
     */
    public String getTaskType() {
        return "generateKeyStores";
    }
    
    /**
     * Returns the iiaFromDeployer flag, which is set iff the task should generate IIA keys from the deployer.
     * 
     * @return The iiaFromDeployer flag, which is set iff the task should generate IIA keys from the deployer.
     */
    public boolean isIiaFromDeployer() {
        return iiaFromDeployer;
    }
    
    /**
     * Sets a flag to indicate that the task should generate IIA keys from the deployer.
     * 
     * @param ignored This function ignores its parameters. This is simply the way the framework calls this function.
     */
    public void setIiaFromDeployer(String[] ignored) {
        // Flags are only ever set to true. Nothing here resets them.
        iiaFromDeployer = true;
    }

    /**
     * Returns the showContents flag, which is set iff the task should just display the contents of the key stores.
     * 
     * @return The showContents flag, which is set iff the task should just display the contents of the key stores.
     */
    private boolean shouldShowContents() {
        return showContents;
    }
    
    /**
     * Sets a flag to indicate that the task should just display the contents of the key stores.
     * 
     * @param ignored This function ignores its parameters. This is simply the way the framework calls this function.
     */
    public void setShowContents(String[] ignored) {
        // Takes priority over iiaFromDeployer in execute().
        showContents = true;
    }
}
