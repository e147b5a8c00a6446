package com.ibm.jsdt.authentication;

import com.ibm.jsdt.common.message.JSDTMessage;
import com.ibm.jsdt.common.message.MessageDisplayer;
import com.ibm.jsdt.common.message.MessageManager;

import java.io.File;

/**
 * Helper class to generate and validate key store(s)
 */
public class KeyStoreGenerator {
	private static final String copyright =
		"(C) Copyright Sample Vendor 2005.";
	
	private DeployerAuthenticationBroker deployerAuthenticationBroker;
	private InstallationAgentAuthenticationBroker installationAgentAuthenticationBroker;

	/**
	 * Generate the Deployer and Installation Agent key stores
	 * 
	 * @return true if the keystore(s) were generated and are valid; otherwise false
	 */
	public boolean generateKeyStores() {
		generateDeployerKeyStore();
		
		generateCompatibleIiaKeyStore();
		
		return validateDeployerKeyStore() && validateIiaKeyStore();
	}

	/**
	 * Generate the Deployer keys
	 * 
	 * @return true if the keystore was generated and is valid; otherwise false
	 */
	public boolean generateDeployerKeyStore() {
		getDeployerAuthenticationBroker().generateDefaultKeyStore();

		return validateDeployerKeyStore();
	}
	
	/**
	 * Generate a compatible Installation Agent key store
	 * 
	 * @return true if the keystore was generated and is valid; otherwise false
	 */
	public boolean generateCompatibleIiaKeyStore() {
		boolean ok = true;
		// if the Deployer keystore is valid, generate the Installation Agent keystore from it
		if (getDeployerAuthenticationBroker().getDeployerKeyStore().isValid()) {
			getDeployerAuthenticationBroker().generateCompatibleIiaKeyStore();
		}
		// Validate the compatible Installation Agent key store
		ok = ok && validateIiaKeyStore();

		return ok;
	}
	
	/**
	 * Show the keystore contents of file(s) of which ever one is present
	 */
	public void showKeyStoreContents() {
		// report on the Deployer keystore, if there
		if (doesDeployerKeyStoreFileExist()) {
			// show the Deployer keystore contents
			final DeployerKeyStore deployerKeyStore = getDeployerAuthenticationBroker().getDeployerKeyStore();
			System.out.println(deployerKeyStore.toString());
		}
		// report on the Installation Agent keystore, if there
		if (doesIIAKeyStoreFileExist()) {
			// show the Installation Agent keystore contents
			final InstallationAgentKeyStore IIAKeyStore = getInstallationAgentAuthenticationBroker().getInstallationAgentKeyStore();
			System.out.println(IIAKeyStore.toString());
		}
	}
	
	/**
	 * Validate Deployer keystore
	 * Log an error message and exit if the keystore is invalid 
	 * 
	 * @return true
	 */
	private boolean validateDeployerKeyStore() {
		if (!getDeployerAuthenticationBroker().getDeployerKeyStore().isValid()) {
			logInvalidKeyStoreAndExit();
		}
		
		return true;
	}

	/**
	 * Validate Installation Agent keystore
	 * Log an error message and exit if the keystore is invalid 
	 * 
	 * @return true
	 */
	private boolean validateIiaKeyStore() {
		if (!getInstallationAgentAuthenticationBroker().getInstallationAgentKeyStore().isValid()) {
			logInvalidKeyStoreAndExit();
		}
		
		return true;
	}
	
	/**
	 * Display and log an error message with the exit flag set
	 */
	private void logInvalidKeyStoreAndExit() {
		final JSDTMessage message = MessageManager.getPopulatedJMO("invalidKeyStore",
				"KeyStoreGenerator", 0);
		message.setExitFlag(true);
		MessageDisplayer.displayMessage(message);
	}
	
	/**
	 * @return true if the Deployer key store file exists
	 */
	private boolean doesDeployerKeyStoreFileExist() {
		final File deployerKSFile = new File("IRU_DeploymentWizard.ks");
		return deployerKSFile.exists();
	}
	
	/**
	 * @return true if the Installation Agent key store file exists
	 */
	private boolean doesIIAKeyStoreFileExist() {
		final File IIAKSFile = new File("IRU_IIA.ks");
		return IIAKSFile.exists();
	}

	private DeployerAuthenticationBroker getDeployerAuthenticationBroker() {
		if (deployerAuthenticationBroker == null) {
			deployerAuthenticationBroker = new DeployerAuthenticationBroker();
		}
		
		return deployerAuthenticationBroker;
	}

	private InstallationAgentAuthenticationBroker getInstallationAgentAuthenticationBroker() {
		if (installationAgentAuthenticationBroker == null) {
			installationAgentAuthenticationBroker = new InstallationAgentAuthenticationBroker();
		}
		
		return installationAgentAuthenticationBroker;
	}

}
