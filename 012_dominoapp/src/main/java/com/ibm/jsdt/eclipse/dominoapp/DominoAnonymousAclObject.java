/*
 * ACL object for anonymous access: the name is always "Anonymous" whatever setName stored, the
 * type is always TYPE_ANONYMOUS, and clearCache does nothing.
 */
package com.ibm.jsdt.eclipse.dominoapp;

public class DominoAnonymousAclObject extends DominoAclObject{
	
	private static final String copyright = "(C) Copyright Example Vendor 2008.";
	
	public static final String ANONYMOUS = "Anonymous";
	public static final String BRACKETED_ANONYMOUS = "[Anonymous]";
	
	public DominoAnonymousAclObject(){
		// Empty Constructor
	}
	
	public String getName(){
		return ANONYMOUS;
	}

	public int getAclType() {
		return TYPE_ANONYMOUS;
	}

	public void clearCache() {
		// Empty Implementation
	}

}
