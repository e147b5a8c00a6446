package com.ibm.jsdt.eclipse.dominoapp;

public abstract class DominoAclObject {
	
	private static final String copyright = "(C) Copyright Example Vendor 2008.";
	
	public static final int TYPE_GROUP = 0;
	public static final int TYPE_DEFAULT = 1;
	public static final int TYPE_ANONYMOUS = 2;
	
	private String name = "";
	private int aclType;
	
	/**
	 * Returns the name
	 * @return String
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the name
	 * @param name The name to set
	 */
	public void setName(String name) {
		// Null is ignored, so the name starts as "" and never becomes null through this setter.
		if (name != null){
			this.name = name;
		}
	}
	/**
	 * Sets the aclType
	 * @param aclType The aclType to set
	 */
	public void setAclType(int aclType) {
		this.aclType = aclType;
	}

	public abstract int getAclType();

	public abstract void clearCache();

}
