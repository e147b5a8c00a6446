/*
 * Renders an if header, its branch one level deeper, an optional else branch, and an #endif
 * marker; one constructor builds branches from single statement strings, the other takes prepared
 * blocks.
 */
package com.ibm.jsdt.eclipse.webapp.python;

public class IfStatement extends AbstractStatement {
	
	private static final String copyright = "(C) Copyright Example Vendor 2007."; //$NON-NLS-1$
	
	private String condition;
	private Block if_statement;
	private Block else_statement;
	
	public IfStatement(String condition, String if_statement, String else_statement) {
		this.condition = condition;
		this.if_statement = new Block();
		// The if branch always exists, so a null statement leaves it empty and it renders as pass.
		if (if_statement != null) {
			this.if_statement.add(if_statement);
		}
		// An else block is created only for a non-null string; otherwise no else clause is
		// emitted.
		if (else_statement != null) {
			this.else_statement = new Block();
			this.else_statement.add(else_statement);
		}
	}
	
	public IfStatement(String condition, Block if_block, Block else_block) {
		this.condition = condition;
		this.if_statement = if_block;
		this.else_statement = else_block;
	}
	
	@Override
	public String toScript(Indent INDENT) {
		StringBuffer retval = new StringBuffer();
		retval.append(INDENT + "if " + this.condition + ":\n"); //$NON-NLS-1$ //$NON-NLS-2$
		retval.append(if_statement.toScript(INDENT.indent()));
		if (else_statement != null) {
			retval.append(INDENT + "else:\n"); //$NON-NLS-1$
			retval.append(this.else_statement.toScript(INDENT.indent()));
		}
		retval.append(INDENT + "#endif\n"); //$NON-NLS-1$
		return retval.toString();
	}

}
