// Stand-in for org.eclipse.wst.jsdt.internal.ui.javaeditor.EditorUtility (Eclipse JSDT UI, not served by any
// registry): the one member the project calls.
package org.eclipse.wst.jsdt.internal.ui.javaeditor;

import org.eclipse.ui.IEditorPart;
import org.eclipse.wst.jsdt.core.IJavaScriptElement;
import org.eclipse.wst.jsdt.ui.JavaScriptUI;

public class EditorUtility {

	public static IJavaScriptElement getEditorInputJavaElement(IEditorPart editor, boolean primaryOnly) {
		return editor.getEditorInput() == null ? null : JavaScriptUI.getEditorInputJavaElement(editor.getEditorInput());
	}
}
