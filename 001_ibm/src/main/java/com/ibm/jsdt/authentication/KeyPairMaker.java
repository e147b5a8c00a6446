package com.ibm.jsdt.authentication;

import com.ibm.jsdt.common.JSDTMessageLogger;

import java.io.File;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;

public class KeyPairMaker extends AuthenticationBase {

	private static final String copyright =
		"(C) Copyright Sample Vendor 2005.";
	
	public KeyPairMaker() {
		
	}
	
	/*
	 * this generates a DSA keypair, seeded from the transient password, and adds it
	 * under the alias "original" to either the Installation Agent keystore or the
	 * Deployer keystore. The keystore is then saved and reloaded.
	 */
	public boolean createAndStoreOriginalKeyPair(String absoluteHomeDirectoryPath) {
		setHomeDirectoryPath(absoluteHomeDirectoryPath);
		AuthenticationKeyStore keyStore = isInstallationAgent() ? (AuthenticationKeyStore)new InstallationAgentKeyStore(absoluteHomeDirectoryPath) : (AuthenticationKeyStore)new DeployerKeyStore(absoluteHomeDirectoryPath);
		KeyPair originalKeyPair = generateKeyPair("DSA", new TransientPassword(absoluteHomeDirectoryPath).readPassword());
		if (originalKeyPair == null) {
			return false;
		}
		keyStore.addKeyPair("original", originalKeyPair);
		
		keyStore.save();
		keyStore.loadKeyStore();
		return keyStore.containsPublicKey("original");
	}
	
	/*
	 * the RSA key pair created here is written to two files in a directory
	 * named after revisionCreatorName, below the revised directory
	 */
	public boolean createAndWriteRevisedKeyPair(String revisionCreatorName) {
		KeyPair newRevisedKeyPair = generateKeyPair("RSA", null);
		if (newRevisedKeyPair == null) {
			return false;
		}
		File directory = new File(getRevisedDirectoryPath(), revisionCreatorName);
		directory.mkdirs();
		return writeKeyToFile(newRevisedKeyPair.getPublic(), new File(directory, "DJT_IBM_JSDT_PUBLIC_KEY"))
			&& writeKeyToFile(newRevisedKeyPair.getPrivate(), new File(directory, "DJT_IBM_JSDT_PRIVATE_KEY"));
	}
	
	private KeyPair generateKeyPair(String signatureMethod, String keyString) {
		KeyPair newKeyPair = null;
		try {
			KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(signatureMethod, "IBMJCEFIPS");
			SecureRandom secureRandom = SecureRandom.getInstance("IBMSecureRandom", "IBMJCEFIPS");
			if (keyString != null) {
				secureRandom.setSeed(keyString.toLowerCase().getBytes("UTF8"));
			}
			keyPairGenerator.initialize(1024, secureRandom);
			newKeyPair = keyPairGenerator.generateKeyPair();
		} catch (Exception e) {
			JSDTMessageLogger.logMessage("", e);
		}
		return newKeyPair;
	}
	
	/*
	 * Creates and stores the original key pair in the keystore directory given
	 * as the only argument
	 */
	public static void main(String args[]) {
		String keystoreDirectory = null;
		if (args.length == 1) {
			keystoreDirectory = args[0];
		}
		new KeyPairMaker().createAndStoreOriginalKeyPair(keystoreDirectory);
	}
	
}
