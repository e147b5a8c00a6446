/*
 * Renders one line of text at the current indentation.
 */
package com.ibm.jsdt.eclipse.webapp.python;

public class SimpleStatement extends AbstractStatement {
	
	private static final String copyright = "(C) Copyright Example Vendor 2007."; //$NON-NLS-1$
	
	private String statement = ""; //$NON-NLS-1$
	public SimpleStatement(String statement) {
		// Null or empty text becomes pass, so the rendered line is never a blank statement.
		if( statement == null || statement.length() == 0 ) {
			statement = "pass"; //$NON-NLS-1$
		}
		this.statement = statement;
	}
	
	@Override
	public String toScript(Indent INDENT) {
		return INDENT + this.statement + "\n"; //$NON-NLS-1$
	}

}
