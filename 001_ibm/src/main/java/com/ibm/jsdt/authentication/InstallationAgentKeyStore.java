package com.ibm.jsdt.authentication;

import java.io.Serializable;
import java.security.KeyPair;

public class InstallationAgentKeyStore extends AuthenticationKeyStore implements Serializable {

	private static final String copyright =
		"(C) Copyright Sample Vendor 2005.";
		
	static final long serialVersionUID = -7758982900514706258L;
	
	public InstallationAgentKeyStore(String absoluteHomeDirectoryPath) {
		super(absoluteHomeDirectoryPath);
	}
	
	public void addKeyPair(String keyName, KeyPair keyPair) {
		addPublicKey(keyName, keyPair.getPublic());
	}
	
	protected String getKeyStoreFileName() {
		return "IRU_IIA.ks";
	}
	
}
