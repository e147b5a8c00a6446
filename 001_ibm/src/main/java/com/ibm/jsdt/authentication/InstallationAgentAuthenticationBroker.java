/*
 * Manages the installation agent's key store, which is created lazily from the home directory path
 * and checked for reload on every access. setPassword hashes a new password once and stores it as
 * the authenticator under every public key alias except "original", then saves the store.
 * verifySignature checks an RSA signature against the authenticator stored under one alias. Every
 * method reaches the store through getAuthenticationKeyStore, so each call sees the store after
 * its conditional reload.
 */
package com.ibm.jsdt.authentication;

import com.ibm.jsdt.common.JSDTMessageLogger;

import java.security.PublicKey;
import java.security.Signature;
import java.util.Iterator;

public class InstallationAgentAuthenticationBroker extends AuthenticationBroker {

	private static final String copyright =
		"(C) Copyright Sample Vendor 2005.";
		
	private AuthenticationKeyStore authenticationKeyStore;

	public InstallationAgentAuthenticationBroker() {
	}
	
	public void setPassword(String newPassword) {
		// The hash is computed once, so the same bytes go under every alias the loop visits.
		final byte[] newHashedPassword = new AuthenticationCipher().hashPassword(newPassword);
		InstallationAgentKeyStore keyStore = getInstallationAgentKeyStore();
		String publicKeyName = null;
		for (Iterator i = keyStore.getPublicKeys().keySet().iterator(); i.hasNext();) {			
			publicKeyName = (String)i.next();
			if (publicKeyName.equals("original"))
				continue; // skip over the original keypair
			keyStore.addAuthenticator(publicKeyName, newHashedPassword);
		}
		// The store is written once, after all aliases are updated.
		keyStore.save();
	}
	
	public int verifySignature(byte[] signature, String prereqKey) {
		InstallationAgentKeyStore installationAgentKeyStore = getInstallationAgentKeyStore();
		// 0 means the signature verified and 1 means it did not; any exception, such as an unknown
		// alias or key, is logged and leaves 1.
		int result = 1;
		try {
			Signature verifier = Signature.getInstance("RSA");
			verifier.initVerify(installationAgentKeyStore.getPublicKey(prereqKey));
			// The signed data is the authenticator stored under the same alias as the public key.
			verifier.update(installationAgentKeyStore.getAuthenticator(prereqKey));
			if (verifier.verify(signature)) {
				result = 0;
			} else {
				result = 1;
			}
		} catch (Exception e) {
			JSDTMessageLogger.logMessage("", e);
		}
		return result;
	}
	
	public PublicKey getOriginalPublicKey() {
		return getInstallationAgentKeyStore().getOriginalPublicKey();
	}

	public InstallationAgentKeyStore getInstallationAgentKeyStore() {
		// The cast holds because the private field is only ever set, in getAuthenticationKeyStore,
		// to an InstallationAgentKeyStore.
		return (InstallationAgentKeyStore)getAuthenticationKeyStore();
	}
	
	protected AuthenticationKeyStore getAuthenticationKeyStore() {
		if (authenticationKeyStore == null) {
			authenticationKeyStore = (AuthenticationKeyStore)new InstallationAgentKeyStore(getHomeDirectoryPath());
		}
		// This runs on every access, including the first, so callers always get a store that has
		// been checked for reload.
		authenticationKeyStore.doConditionalReload();
		return authenticationKeyStore;
	}
	
}
