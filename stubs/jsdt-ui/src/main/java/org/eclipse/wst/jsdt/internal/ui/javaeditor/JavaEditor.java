// Stand-in for org.eclipse.wst.jsdt.internal.ui.javaeditor.JavaEditor (Eclipse JSDT UI, not served by any
// registry): a text editor with the members the project calls.
package org.eclipse.wst.jsdt.internal.ui.javaeditor;

import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.swt.graphics.Point;
import org.eclipse.ui.texteditor.AbstractTextEditor;

public abstract class JavaEditor extends AbstractTextEditor {

	/** The JavaScript element the editor's input stands for. */
	public Object getViewPartInput() {
		return EditorUtility.getEditorInputJavaElement(this, false);
	}

	/** The selected range of the text (x offset, y length), null before the editor has a viewer. */
	public Point getCachedSelectedRange() {
		return getSourceViewer() != null ? getSourceViewer().getSelectedRange() : null;
	}

	public final ISourceViewer getViewer() {
		return getSourceViewer();
	}
}
