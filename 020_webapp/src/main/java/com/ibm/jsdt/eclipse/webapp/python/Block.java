/*
 * Holds an ordered list of child statements and renders each one at the same indentation, so
 * nested constructs add their own extra level.
 */
package com.ibm.jsdt.eclipse.webapp.python;

import java.util.List;
import java.util.Vector;

public class Block extends AbstractStatement {
	
	private static final String copyright = "(C) Copyright Example Vendor 2007."; //$NON-NLS-1$
	
	private List<AbstractStatement> children = new Vector<AbstractStatement>();
	
	/**
	 * Wraps the text in a SimpleStatement, so null or empty text becomes pass.
	 */
	public void add(String simpleStatement) {
		add(new SimpleStatement(simpleStatement));
	}
	
	public void add(AbstractStatement statement) {
		getChildren().add(statement);
	}
	
	@Override
	public String toScript(Indent INDENT) {
		StringBuffer retval = new StringBuffer();
		if (getChildren().size() != 0) {
			for (AbstractStatement s : getChildren()) {
				retval.append(s.toScript(INDENT));
			}
		} else {
			// An empty body emits pass, so the rendered Python block stays syntactically valid.
			retval.append(INDENT + "pass" + "\n"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return retval.toString();
	}

	/**
	 * @return the children
	 */
	public List<AbstractStatement> getChildren() {
		return children;
	}
}
