package com.ibm.jsdt.encryption;

import com.ibm.jsdt.common.JSDTMessageLogger;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class KeyEncryptor {

	private static final String copyright = "(C) Copyright Acme Widgets 2000, 2004. ";

	byte[] password;
	byte[] desKey;

	public KeyEncryptor(String pass) {
		password = pass.getBytes();
		//construct a MessageDigest object to calculate the hash on the password String
		MessageDigest thisMD = null;
		try {
			thisMD = MessageDigest.getInstance("SHA");
		} catch (NoSuchAlgorithmException e) {
			JSDTMessageLogger.logMessage("", e);
                        e.printStackTrace();
		} // end catch

		//set the array size
		desKey = new byte[24];

		//calculate the hash value for the password
		byte[] longkey = thisMD.digest(password);

		//copy the hash value into the DES key
		for (int i = 0; i < longkey.length; i++) {
			desKey[i] = longkey[i];
		} // end for;

		//pad the last four bytes
		desKey[20] = 0;
		desKey[21] = 0;
		desKey[22] = 0;
		desKey[23] = 0;
	} // end constructor

	public byte[] getKey() {
		return desKey;
	} // end getKey
}
