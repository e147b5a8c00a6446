/*
 * Returns the JavaScript unit behind an editor's input, or null when the input's element is
 * missing or is some other kind of JavaScript element.
 */
package com.ibm.jsdt.dojo.refactor;

import org.eclipse.ui.IEditorPart;
import org.eclipse.wst.jsdt.core.IJavaScriptElement;
import org.eclipse.wst.jsdt.core.IJavaScriptUnit;
import org.eclipse.wst.jsdt.ui.JavaScriptUI;

public class Util {
	public static IJavaScriptUnit getCompilationUnit(IEditorPart editor) {		
		final IJavaScriptElement element= JavaScriptUI.getEditorInputJavaElement(editor.getEditorInput());
		if (! (element instanceof IJavaScriptUnit)) 
			return null;
		return (IJavaScriptUnit) element;
	}
}
