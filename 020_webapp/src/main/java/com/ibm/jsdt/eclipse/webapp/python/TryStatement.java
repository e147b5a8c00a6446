/*
 * Renders a try block, an optional except clause and an #endtry marker, with both bodies one level
 * deeper; constructors take single statement strings or prepared blocks.
 */
package com.ibm.jsdt.eclipse.webapp.python;

public class TryStatement extends AbstractStatement {
	
	private static final String copyright = "(C) Copyright Example Vendor 2007."; //$NON-NLS-1$
	
	private Block try_block; 
	private String except_expression;
	private Block except_block;
	public TryStatement(String try_statement, String except_expression, String except_statement) {
		this.try_block = new Block();
		// The try body always exists; a null statement leaves it empty, so it renders as pass.
		if (try_statement != null) {
			this.try_block.add(try_statement);
		}
		this.except_expression = except_expression;
		if (except_statement != null) {
			this.except_block = new Block();
			this.except_block.add(except_statement);
		}
	}
	public TryStatement(Block try_block, String except_expression, Block except_block) {
		this.try_block = try_block;
		this.except_expression = except_expression;
		this.except_block = except_block;
	}
	
	@Override
	public String toScript(Indent INDENT) {
		StringBuffer retval = new StringBuffer();
		retval.append(INDENT + "try:\n"); //$NON-NLS-1$
		retval.append(this.try_block.toScript(INDENT.indent()));
		// The except clause, including its expression, is written only when an except block is
		// present.
		if (this.except_block != null) {
			retval.append(INDENT + "except"); //$NON-NLS-1$
			// A null or empty expression yields a bare "except:", otherwise e.g. "except X:".
			if (this.except_expression != null && this.except_expression.length() > 0) {
				retval.append(" " + this.except_expression); //$NON-NLS-1$
			}
			retval.append(":\n"); //$NON-NLS-1$
			retval.append(this.except_block.toScript(INDENT.indent()));
		}
		retval.append(INDENT + "#endtry\n"); //$NON-NLS-1$
		return retval.toString();
	}

}
