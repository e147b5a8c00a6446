/*
 * Base for script fragments that render themselves as indented text; toString renders at
 * indentation level zero.
 */
package com.ibm.jsdt.eclipse.webapp.python;

public abstract class AbstractStatement {
	
	private static final String copyright = "(C) Copyright Example Vendor 2007."; //$NON-NLS-1$

	public abstract String toScript(Indent INDENT);
	
	@Override
	public String toString() {
		return toScript(new Indent());
	}
}
