/*
 * Holds a prerequisite as a non-empty key, a non-empty install location and a flag, and rejects
 * empty values when it is built. Equality and hashing both compare the toString text.
 */
package com.ibm.jsdt.productdef;

import java.io.Serializable;

public class Prerequisite implements Serializable {
	public static final String copyright = "(C) Copyright IBM Corporation 2009.";

	private static final long serialVersionUID = 8455371864449607012L;

	private String key;
	private String installLocation;
	boolean variableName;
	
	/**
	 * Throws IllegalArgumentException for a null or empty key or install location, with the bad
	 * value in the message; the key is checked first.
	 */
	public Prerequisite(String key, String installLocation, boolean variableName) throws IllegalArgumentException {
		if (key == null || key.equals("")) {
			throw new IllegalArgumentException("key: " + key);
		}
		this.key = key;
		
		if (installLocation == null || installLocation.equals("")) {
			throw new IllegalArgumentException("installLocation: " + installLocation);
		}
		this.installLocation = installLocation;
		
		this.variableName = variableName;
	}
	
	public String getKey() {
		return key;
	}
	public String getInstallLocation() {
		return installLocation;
	}
	public boolean isVariableName() {
		return variableName;
	}
	
	@Override
	public String toString() {
		return "{key=" + getKey() + ", installLocation=" + getInstallLocation() + ", variableName=" + isVariableName() + "}";
	}

	@Override
	public int hashCode() {
		// Taken from toString, so it stays consistent with equals.
		return toString().hashCode();
	}

	@Override
	public boolean equals(Object o) {
		// A subclass instance with the same three values also counts as equal.
		return (o != null && o instanceof Prerequisite && toString().equals(o.toString()));
	}

}
