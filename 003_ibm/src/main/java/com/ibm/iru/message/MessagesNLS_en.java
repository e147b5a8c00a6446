package com.ibm.iru.message;

/**
 * English messages.
 */
public class MessagesNLS_en extends MessagesNLS {
	private static final String copyright0 = "Licensed Materials - Property of IBM";
	private static final String copyright1 = "5724-F71 5724-J10";
	private static final String copyright2 = "(C) Copyright IBM Corp. 2004 All Rights Reserved.";
	private static final String copyright3 = "US Government Users Restricted Rights - Use, "
	    + "duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	public MessagesNLS_en() {
		super();
	}
}
