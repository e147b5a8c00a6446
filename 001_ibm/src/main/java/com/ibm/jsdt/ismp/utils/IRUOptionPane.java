/*
 * A Swing option pane that also keeps a maximum count of characters per line, fixed when it is
 * built and read back through a getter.
 */
package com.ibm.jsdt.ismp.utils;

import javax.swing.JOptionPane;

public class IRUOptionPane extends JOptionPane
{
	
	private static final String copyright0 = "Licensed Materials - Property of IBM";
	private static final String copyright1 = "5724-J10 ";
	private static final String copyright2 = "(C) Copyright IBM Corp. 2004, 2005 All Rights Reserved.";
	private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	
	/**
	 * Package-private, so code in the same package can also change it directly.
	 */
	int maxCharactersPerLineCount;
	
	/**
	 * Implicitly uses JOptionPane's no-argument constructor, so message and options start at their
	 * defaults.
	 */
	public IRUOptionPane(int maxCharactersPerLineCount){
		this.maxCharactersPerLineCount = maxCharactersPerLineCount;
	}
	
	public int getMaxCharactersPerLineCount() {
		return maxCharactersPerLineCount;
	}
}
