package com.ibm.jsdt.dojo.infer;

import org.eclipse.wst.jsdt.core.dom.ASTNode;
import org.eclipse.wst.jsdt.core.dom.ASTVisitor;
import org.eclipse.wst.jsdt.core.dom.Expression;
import org.eclipse.wst.jsdt.core.dom.FieldAccess;
import org.eclipse.wst.jsdt.core.dom.FunctionInvocation;
import org.eclipse.wst.jsdt.core.dom.JavaScriptUnit;
import org.eclipse.wst.jsdt.core.dom.SimpleName;
import org.eclipse.wst.jsdt.core.infer.ImportRewriteSupport;

/**
 * Provides import rewrite support infer functionalities
 */
@SuppressWarnings("restriction") //$NON-NLS-1$
public class DojoImportRewriteSupport extends ImportRewriteSupport {

	/**
	 * Thrown to abandon the whole AST walk once the first function invocation has been seen.
	 */
	static final class DoneVisitingException extends RuntimeException {

        private static final long serialVersionUID = 1L;
	}
	
	static final class ImportStartVisitor extends ASTVisitor {
		public ASTNode afterNode;

		/**
		 * Visits the first function invocation in a file; if it is a dojo.provide
		 * statement, imports will be added after it
		 * 
		 * @param node
		 *            the function invocation node we are visiting
		 * @return never returns, always throws to stop the visit
		 */
		public boolean visit(FunctionInvocation node) {
			SimpleName name = node.getName();
			Expression expression = node.getExpression();
			// JSDT 2 parses a member call such as dojo.provide() with no name and the member access as its expression
			if (name == null && expression instanceof FieldAccess) {
				name = ((FieldAccess) expression).getName();
				expression = ((FieldAccess) expression).getExpression();
			}
			if (name != null && "provide".equals(name.getIdentifier())) { //$NON-NLS-1$
				if (expression != null && expression.getNodeType() == ASTNode.SIMPLE_NAME) {
					SimpleName receiver = (SimpleName)expression;
					if ("dojo".equals(receiver.getIdentifier())) { //$NON-NLS-1$
						// Did we stop on dojo.provide
						afterNode = node.getParent();
					}
				}
			}
			// stop after the first function invocation
			throw new DoneVisitingException();
		}
	}

	/**
	 * Answer whether the import to be added matches the type under the cursor
	 */
	public boolean isImportMatchesType () { return false; }

	/**
	 * @return formatted import string
	 */
	public String getImportString(String importName, boolean isStatic, String lineDelim) {
		// The result is, for example, dojo.require("dijit.Dialog"); followed by lineDelim.
		StringBuffer buf = new StringBuffer("dojo.require(\""); //$NON-NLS-1$
		buf.append(importName);
		buf.append("\");"); //$NON-NLS-1$
		buf.append(lineDelim);
		return buf.toString();
	}

	/**
	 * @return false if we do not want to replace an existing importContainer
	 *         It will add imports somewhere in the compilation unit
	 */
	public boolean isRewriteExisting() { return false; };
	
	public int getImportStartPosition(JavaScriptUnit root) {

		// Insert after a leading dojo.provide(...); otherwise at the beginning of the file
		ImportStartVisitor visitor = new ImportStartVisitor();
		int startPosition = 0;
		// The walk ends either by this exception or, in a unit with no function invocation,
		// normally. In that case afterNode stays null and imports start at 0.
		try {
			root.accept(visitor);
		} catch (DoneVisitingException e) {
			// Do nothing
		}
		ASTNode afterNode = visitor.afterNode;
		// We stopped on a dojo.provide statement
		if (afterNode != null) {
			// Imports start at column 0 of the line after the one where the provide statement
			// ends. For example, a statement ending on line 3 gives the start of line 4.
			int lineAfterNode = root.getLineNumber(afterNode.getStartPosition() + afterNode.getLength()) + 1;
			startPosition = root.getPosition(lineAfterNode, 0);
		}
		return startPosition;
	}

}
