package com.ibm.jsdt.common;

/**
 * Little program to determine if the Deployer is running. Exits with a code of 0 (zero) if no instances are running and 67
 * if at least one instance of it is running.
 */
public class DeployerChecker {

	public static final String copyright = "(C) Copyright Example Ltd 2009.";

	/**
     * Entry point.
     * 
     * @param args
     *            the command-line arguments to this program
     */
	public static void main(String[] args) {
        // Get the one arg passed in
        String arg = args[0];

        // Check to see if the isDeployerRunning() method should be called.
        if (arg.equals("-isDeployerRunning")) {
            // Reached only for the exact, case-sensitive flag; any other argument ends main
            // without running the check.
            boolean isDeployerAlreadyRunning = false;

            isDeployerAlreadyRunning = com.ibm.jsdt.common.BeanUtils.isDeployerRunning();

            // If the Deployer is already running, return an error code of 67 back.
            // If it is NOT running, just exit with a zero error code.
            if (isDeployerAlreadyRunning) {
                // 67 is the value callers read as "running", as the class comment states; keep
                // both in step.
                System.exit(67);
            } else {
                System.exit(0);
            }
        }
    }

}
