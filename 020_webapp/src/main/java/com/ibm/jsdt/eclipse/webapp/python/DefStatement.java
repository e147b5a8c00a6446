/*
 * Renders a function header, its body one level deeper, and a closing #enddef marker at the
 * header's level; null args yield empty parentheses.
 */
package com.ibm.jsdt.eclipse.webapp.python;

public class DefStatement extends AbstractStatement {
	
	private static final String copyright = "(C) Copyright Example Vendor 2007."; //$NON-NLS-1$
	
	private String name;
	private String args;
	private Block block;
	public DefStatement(String name, String args, Block block) {
		this.name = name;
		this.args = args;
		this.block = block;
	}
	
	@Override
	public String toScript(Indent INDENT) {
		StringBuffer retval = new StringBuffer();
		retval.append(INDENT + "def " + this.name + "(" + (this.args == null ? "" : this.args) + "):\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		// The block is required here, since its toScript is called directly with the next level.
		retval.append(block.toScript(INDENT.indent()));
		retval.append(INDENT + "#enddef\n"); //$NON-NLS-1$
		return retval.toString();
	}

}
