/*
 * Renders a for-in loop header from target and expression text, the body one level deeper, and an
 * #endfor marker at the header's level.
 */
package com.ibm.jsdt.eclipse.webapp.python;

public class ForStatement extends AbstractStatement {
	
	private static final String copyright = "(C) Copyright Example Vendor 2007."; //$NON-NLS-1$
	
	private String target;
	private String expression;
	private Block block;
	public ForStatement(String target, String expression, Block block) {
		this.target = target;
		this.expression = expression;
		this.block = block;
	}
	
	@Override
	public String toScript(Indent INDENT) {
		StringBuffer retval = new StringBuffer();
		retval.append(INDENT + "for " + target + " in " + expression + ":\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		// Target and expression are inserted verbatim; a block with no children renders as pass.
		retval.append(block.toScript(INDENT.indent()));
		retval.append(INDENT + "#endfor\n"); //$NON-NLS-1$
		return retval.toString();
	}

}
