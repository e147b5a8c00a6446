/*
 * Renders a comment as a blank indented line, a rule of hash marks, and then the text with every
 * line prefixed by the indent and a hash.
 */
package com.ibm.jsdt.eclipse.webapp.python;

public class CommentBlock extends AbstractStatement {
	private static final String copyright = "(C) Copyright Example Vendor 2007."; //$NON-NLS-1$
	
	private String comment = ""; //$NON-NLS-1$
	
	public CommentBlock(String comment) {
		this.comment = comment;
	}
	@Override
	public String toScript(Indent INDENT) {
		StringBuffer retval = new StringBuffer();
		retval.append(INDENT + "\n"); //$NON-NLS-1$
		retval.append(INDENT + "######################################################################" + "\n"); //$NON-NLS-1$ //$NON-NLS-2$
		// Each embedded newline is replaced so continuation lines also start as comments; e.g.
		// "a\nb" at level one becomes "\t# a\n\t# b".
		retval.append(INDENT + "# " + comment.replaceAll("\n", "\n" + INDENT + "# ") + "\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		return retval.toString();
	}
}
