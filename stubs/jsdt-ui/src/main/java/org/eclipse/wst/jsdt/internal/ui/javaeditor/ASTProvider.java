// Stand-in for org.eclipse.wst.jsdt.internal.ui.javaeditor.ASTProvider (Eclipse JSDT UI, not served by any
// registry): parses a JavaScript unit on request with JSDT's own parser; nothing is cached.
package org.eclipse.wst.jsdt.internal.ui.javaeditor;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.wst.jsdt.core.IJavaScriptElement;
import org.eclipse.wst.jsdt.core.IJavaScriptUnit;
import org.eclipse.wst.jsdt.core.dom.AST;
import org.eclipse.wst.jsdt.core.dom.ASTParser;
import org.eclipse.wst.jsdt.core.dom.JavaScriptUnit;

public final class ASTProvider {

	/** How long getAST may wait; this stand-in always parses at once. */
	public static final class WAIT_FLAG {
	}

	public static final WAIT_FLAG WAIT_YES = new WAIT_FLAG();

	/** The AST of the element's JavaScript unit, or null when the element is none. */
	public JavaScriptUnit getAST(IJavaScriptElement element, WAIT_FLAG waitFlag, IProgressMonitor progressMonitor) {
		if (!(element instanceof IJavaScriptUnit))
			return null;
		ASTParser parser = ASTParser.newParser(AST.JLS3);
		parser.setSource((IJavaScriptUnit) element);
		return (JavaScriptUnit) parser.createAST(progressMonitor);
	}
}
