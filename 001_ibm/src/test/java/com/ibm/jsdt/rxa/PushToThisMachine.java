package com.ibm.jsdt.rxa;

import com.ibm.jsdt.main.MainManager;

import java.rmi.Naming;

/**
 * Test program run in a copy of the Deployer's directory: pushes the installation agent onto this machine
 * (host localhost, the user this JVM runs as), looks the started agent up, and removes it again.
 * Prints the results as "push=", "agent=" and "cleaned=" lines; exits with the push's return code.
 */
public class PushToThisMachine {

    public static void main(String[] args) throws Exception {
        MainManager.main(new String[] {"-task", "generateKeyStores", "-showContents", "-taskJunit"});
        MainManager.getMainManager().createConfigBuilderManagers();

        RxaCredentials rxa = new RxaCredentials("localhost", System.getProperty("user.name"), "any".toCharArray());
        int rc = new IiaActivator(rxa).pushIia();
        System.out.println("push=" + rc);
        String port = MainManager.getMainManager().getConfigurationManager().getRmiPort("localhost");
        System.out.println("agent=" + Naming.lookup("rmi://localhost:" + port + "/IBM_Suite_Installer"));
        System.out.println("home=" + rxa.getIiaHome());

        new IiaCleaner(rxa).cleanUpAgent(rxa.getIiaHome());
        System.out.println("cleaned=" + !new java.io.File(rxa.getIiaHome()).exists());
        System.exit(rc);
    }
}
