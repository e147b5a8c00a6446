/*
 * Models the default ACL entry, which answers the fixed default name, reports ACL type 1 and keeps
 * no cached values.
 */
package com.ibm.jsdt.eclipse.dominoapp;

public class DominoDefaultAclObject extends DominoAclObject {

    static final private String copyright = "(C) Copyright Example Corporation 2008.";

    public static final String DEFAULT = "-Default-";
    /**
     * Wraps the default name in square brackets, giving "[-Default-]".
     */
    public static final String BRACKETED_DEFAULT = "["+DEFAULT+"]";
    

	@Override
	public String getName() {
		return DEFAULT;
	}

	@Override
	public int getAclType() {
		return 1;
	}

    @Override
    public void clearCache() {
        // not needed for this object
    }
}
