/*
 * Checked exception whose message travels in a cause Throwable, built from a fixed text chosen by
 * an integer code plus the caller's detail.
 */
package com.ibm.jsdt.authentication;

import com.ibm.jsdt.common.BeanUtils;

public class InvalidKeyStoreException extends Exception {
	
	private static final String copyright0 = "Licensed Materials - Property of Sample Vendor";
    private static final String copyright1 = "5724-J10";
    private static final String copyright2 = "(C) Copyright Sample Vendor 2005 All Rights Reserved.";
    private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

	/**
	 * These codes index CAUSE_MESSAGES, so they must match its order.
	 */
	public static final int EMPTY_KEYSTORE = 0;
	public static final int PUBLIC_PRIVATE_KEY_MISMATCH = 1;
	
	public static final String[] CAUSE_MESSAGES = new String[] {
			"The keystore does not contain any keys. " + BeanUtils.NEWLN,
		"The number of private keys and public keys do not match. " + BeanUtils.NEWLN,
	};
	
	public InvalidKeyStoreException(int causeCode, String extraDetail) {
		// For example, code 0 with detail "x" gives the cause text "The keystore does not contain
		// any keys. " plus a newline and "x"; a code outside 0 to 1 throws an array index
		// exception.
		final Throwable throwable = new Throwable(getCauseMessage(causeCode) + extraDetail);
		initCause(throwable);
	}
	
	private String getCauseMessage(int causeCode) {
		return CAUSE_MESSAGES[causeCode];
	}
	
}
