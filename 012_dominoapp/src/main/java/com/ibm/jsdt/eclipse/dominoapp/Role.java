package com.ibm.jsdt.eclipse.dominoapp;

/**
 * The Modal class for roles for Lotus Domino, and it corresponds to
 * a 'role' in a Lotus Domino ACL file.  It will have at least a name,
 * and a displayable name.
 */
public class Role implements Comparable <Role>{

	// The IBM copyright
	private static final String copyright = "(C) Copyright IBM Corporation 2007, 2008.";

	public static final String ROLE_PREFIX = "[";
	public static final String ROLE_SUFFIX = "]"; 
	
	private String name;
	private String displayName;
	
	public Role() {
		super();
	}

	public Role(String displayName) {
		this.displayName = displayName;
		// displayName must not be null. When it is wrapped in brackets, only the outer pair is
		// stripped, so "[Admin]" gives "Admin" and "[]" gives an empty name.
		if (displayName.startsWith(ROLE_PREFIX) && displayName.endsWith(ROLE_SUFFIX)){
		    name = displayName.substring(displayName.indexOf(ROLE_PREFIX) + 1,  displayName.lastIndexOf(ROLE_SUFFIX));
		}
		else
		{
			name = displayName;
		}
	}
	
	/**
	 * Roles are ordered by name, ignoring case. Both names must be non-null.
	 */
	public int compareTo(Role arg0) {
		return this.getName().toLowerCase().compareTo(arg0.getName().toLowerCase());
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return (displayName != null) ? displayName : super.toString();
	}

	/**
	 * @return Returns the displayName.
	 */
	public String getDisplayName() {
		return displayName;
	}
	/**
	 * @param displayName The displayName to set.
	 */
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
		// The same bracket stripping as the constructor, so name follows displayName.
		if (displayName.startsWith(ROLE_PREFIX) && displayName.endsWith(ROLE_SUFFIX)){
		    name = displayName.substring(displayName.indexOf(ROLE_PREFIX) + 1,  displayName.lastIndexOf(ROLE_SUFFIX));
		}
		else
		{
			name = displayName;
		}
	}
	/**
	 * @return Returns the name.
	 */
	public String getName() {
		return name;
	}
	/**
	 * @param name The name to set.
	 */
	public void setName(String name) {
		// This does not touch displayName, so the two can stop matching.
		this.name = name;
	}
}
