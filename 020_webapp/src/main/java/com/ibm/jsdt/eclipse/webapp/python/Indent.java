/*
 * Immutable tab depth: indent() returns a new, deeper instance instead of changing this one, so a
 * parent's level stays valid after it passes a child level down.
 */
package com.ibm.jsdt.eclipse.webapp.python;

public class Indent {
	
	private static final String copyright = "(C) Copyright Example Vendor 2007."; //$NON-NLS-1$
	
	private int indent = 0;
	
	public Indent() {
		this(0);
	}
	
	public Indent(int level) {
		this.indent = level;
	}
	
	public Indent indent() {
		return indent(1);
	}
	
	public Indent indent(int levels) {
		return new Indent(this.indent + levels);
	}
	
	@Override
	public String toString() {
		// The argument is only a capacity hint; the loop appends one tab per level.
		StringBuffer retval = new StringBuffer(this.indent);
		for (int i = 0; i < this.indent; i++) {
			retval.append("\t"); //$NON-NLS-1$
		}
		return retval.toString();
	}
}
