/*
 * Emits the given number of lines, each holding only the current indentation; a zero or negative
 * count emits nothing.
 */
package com.ibm.jsdt.eclipse.webapp.python;

public class Newline extends AbstractStatement {
	
	private static final String copyright = "(C) Copyright Example Vendor 2007."; //$NON-NLS-1$
	
	private int lines = 1;
	
	public Newline() {
		this(1);
	}
	public Newline(int lines){
		this.lines = lines;
	}
	
	@Override
	public String toScript(Indent INDENT) {
		StringBuffer retval = new StringBuffer();
		for( int i = 0; i < this.lines; i++ ) {
			retval.append(INDENT + "\n"); //$NON-NLS-1$
		}
		return retval.toString();
	}

}
