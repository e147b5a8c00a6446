package com.ibm.jsdt.deployer;

import com.ibm.jsdt.checkpoints.StartupCheckpoint;
import com.ibm.jsdt.facade.TaskConfiguration;

/**
 * The startup checkpoint of the test solution (newer/demo.sxml): it selects the task "cleanup",
 * which the solution leaves unselected.
 */
public class DemoStartupCheckpoint extends StartupCheckpoint {

    static volatile boolean executed;

    public int execute(boolean silent) {
        executed = true;
        try {
            new TaskConfiguration().setTaskSelectedByDefault("cleanup", true, false);
            return LAUNCH_DEPLOYER;
        } catch (Exception e) {
            logMessage(e.toString());
            return PROMPT_USER;
        }
    }
}
