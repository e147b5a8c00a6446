package com.ibm.jsdt.authentication;

import com.ibm.jsdt.common.Base;
import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.rxa.RxaHelper;

import java.io.Serializable;
import java.security.KeyPair;
import java.security.PublicKey;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

public class InstallationAgentKeyStore extends AuthenticationKeyStore implements Serializable {

	private static final String copyright =
		"(C) Copyright Sample Vendor 2005.";
		
	static final long serialVersionUID = -7758982900514706258L;

	/*
	 * What the Deployer hands to an agent it pushes onto a target: the host the Deployer knows it by, the remote
	 * access user id and password (encrypted), and the settings of that host.
	 */
	private String userId;
	private String hostId;
	private byte[] encryptedPassword;
	private Properties iiaProperties;
	
	public InstallationAgentKeyStore(String absoluteHomeDirectoryPath) {
		super(absoluteHomeDirectoryPath);
	}
	
	public void addKeyPair(String keyName, KeyPair keyPair) {
		addPublicKey(keyName, keyPair.getPublic());
	}
	
	protected String getKeyStoreFileName() {
		return "IRU_IIA.ks";
	}

	/**
	 * Sets the Deployer's public key: it anchors this key store and verifies the Deployer's signature under every
	 * key pair alias (revised key pair version) this build knows.
	 */
	public void setPublicKey(PublicKey publicKey) {
		addPublicKey(ORIGINAL_ALIAS, publicKey);
		for (Iterator i = new Base().getBuildPropertiesAccessor().getRevisedKeyPairVersions().iterator(); i.hasNext();) {
			addPublicKey((String)i.next(), publicKey);
		}
	}

	/**
	 * Sets the password authenticator under every key pair alias this build knows.
	 */
	public void setAuthenticator(byte[] authenticator) {
		for (Iterator i = new Base().getBuildPropertiesAccessor().getRevisedKeyPairVersions().iterator(); i.hasNext();) {
			addAuthenticator((String)i.next(), authenticator);
		}
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getHostId() {
		return hostId;
	}

	/**
	 * Sets the host id, and takes the settings of that host from the Deployer's DJT_IIA.properties (the defaults
	 * for a setting the host lacks) as the agent's properties.
	 */
	public void setHostId(String hostId) {
		this.hostId = hostId;
		iiaProperties = new Properties();
		Properties hostProperties = RxaHelper.getIiaProperties();
		for (Iterator i = RxaHelper.getInitialHostPropertyMap().entrySet().iterator(); i.hasNext();) {
			Map.Entry setting = (Map.Entry)i.next();
			iiaProperties.setProperty((String)setting.getKey(),
					hostProperties.getProperty(hostId + "." + setting.getKey(), (String)setting.getValue()));
		}
		iiaProperties.setProperty("iia.userid", String.valueOf(getUserId()));
	}

	public byte[] getEncryptedPassword() {
		return encryptedPassword;
	}

	public void setEncryptedPassword(byte[] encryptedPassword) {
		this.encryptedPassword = encryptedPassword;
	}

	/**
	 * Encrypts the (encrypted) password once more, with the agent's public key, so that only that agent reads it.
	 */
	public void rsaEncryptPassword(PublicKey agentPublicKey) {
		if (getEncryptedPassword() != null && agentPublicKey != null) {
			setEncryptedPassword(new AuthenticationCipher().rsaEncrypt(getEncryptedPassword(), agentPublicKey));
		}
	}

	/**
	 * @return the settings of the agent's host, as the Deployer handed them over
	 */
	public Properties getIiaProperties() {
		if (iiaProperties == null) {
			iiaProperties = new Properties();
		}
		return iiaProperties;
	}

	/**
	 * Saves this key store in the home directory of the installation agent.
	 */
	public void saveOnIia() {
		setHomeDirectoryPath(BeanUtils.getJsdtParentDir());
		save();
	}

	protected void loadFrom(AuthenticationKeyStore loaded) {
		InstallationAgentKeyStore iiaKeyStore = (InstallationAgentKeyStore)loaded;
		userId = iiaKeyStore.userId;
		hostId = iiaKeyStore.hostId;
		encryptedPassword = iiaKeyStore.encryptedPassword;
		iiaProperties = iiaKeyStore.iiaProperties;
	}
}
