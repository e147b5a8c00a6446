package com.ibm.jsdt.rmilooptest;

import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.rxa.RxaCredentials;
import com.ibm.jsdt.targetcontrol.ActiveInstallChecker;
import com.ibm.jsdt.targetcontrol.TargetOfTask;

/**
 * Test program run in a Deployer's directory (with a display) beside an agent of this machine: opens the
 * deployer wizard on a solution and runs the Deployer-agent connection test its target check runs
 * (RmiLoopTester: agent found, compatible, idle, and it calls the Deployer back), then asks whether the agent
 * installs (ActiveInstallChecker). Arguments: solution file, the host the agent is known by, its RMI port.
 * Prints "loop=" and "installing=" lines.
 */
public class LoopToThisMachine {

    public static void main(String[] args) throws Exception {
        String solution = args[0], host = args[1], port = args[2];
        TargetOfTask.openWizard(solution);
        MainManager.getMainManager().getConfigurationManager().setRmiPort(host, port);

        RmiLoopTester tester = new RmiLoopTester(new RxaCredentials(host, System.getProperty("user.name"), "any".toCharArray()));
        int rc = tester.testRmiLoop(false);
        System.out.println("loop=" + (rc == RmiLoopTester.RMI_LOOP_SUCCESS ? "success" : String.valueOf(rc)));
        System.out.println("home=" + tester.getIiaHome());
        System.out.println("installing=" + new ActiveInstallChecker().isCurrentlyInstalling());
        System.exit(0);
    }
}
