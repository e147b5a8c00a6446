/*
 * Keeps a transient password in IRU_key.tmp in the home directory, PBE-encrypted through one
 * lazily created AuthenticationCipher. writePassword stores it and readPassword decrypts it and
 * deletes the file, so each write can be read back only once.
 */
package com.ibm.jsdt.authentication;

import com.ibm.jsdt.common.JSDTMessageLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class TransientPassword extends AuthenticationBase {

	private static final String copyright =
		"(C) Copyright Sample Vendor 2005.";
		
	public static final String TRANSIENT_PASSWORD_FILENAME = "IRU_key.tmp";
	
	private AuthenticationCipher authenticationCipher;
	
	public TransientPassword(String absoluteHomeDirectoryPath) {
		super.setHomeDirectoryPath(absoluteHomeDirectoryPath);
	}
	
	public void writePassword(String transientPassword) {
		try {
			FileOutputStream fileOutputStream = new FileOutputStream(new File(getHomeDirectoryPath(), TRANSIENT_PASSWORD_FILENAME));
			fileOutputStream.write(getAuthenticationCipher().pbeEncrypt(transientPassword));
			fileOutputStream.close();
		} catch (Exception e) {
			JSDTMessageLogger.logMessage("", e);
			// Write failures are logged and rethrown unchecked, while read failures are only
			// logged and return null.
			throw new RuntimeException(e);
		}
	}
	
	public String readPassword() {
		String password = null;
		try {
			File passwordFile = new File(getHomeDirectoryPath(), TRANSIENT_PASSWORD_FILENAME);
			FileInputStream fileInputStream = null;
			fileInputStream = new FileInputStream(passwordFile);
			// The buffer is sized from available() and filled by a single read.
			byte[] obfuscatedPassword = new byte[fileInputStream.available()];
			fileInputStream.read(obfuscatedPassword);
			fileInputStream.close();
			password = getAuthenticationCipher().pbeDecrypt(obfuscatedPassword);
			// The file is deleted only after decryption succeeds; if anything earlier throws, the
			// file stays in place.
			passwordFile.delete();
		} catch (Exception e) {
			JSDTMessageLogger.logMessage("", e);
		}
		return password;
	}
	
	private AuthenticationCipher getAuthenticationCipher() {
		// Created on first use and then shared by writePassword and readPassword.
		if (authenticationCipher == null) {
			authenticationCipher = new AuthenticationCipher();
		}
		return authenticationCipher;
	}
	
}
