// Stand-in for org.eclipse.wst.jsdt.internal.ui.refactoring.reorg.RenameLinkedMode (Eclipse JSDT UI, not
// served by any registry): puts the editor into linked mode on one name, so typing renames it in place.
package org.eclipse.wst.jsdt.internal.ui.refactoring.reorg;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.link.LinkedModeModel;
import org.eclipse.jface.text.link.LinkedPosition;
import org.eclipse.jface.text.link.LinkedPositionGroup;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.ui.texteditor.link.EditorLinkedModeUI;
import org.eclipse.wst.jsdt.core.IJavaScriptElement;
import org.eclipse.wst.jsdt.internal.ui.javaeditor.CompilationUnitEditor;

public class RenameLinkedMode {

	private final CompilationUnitEditor fEditor;

	public RenameLinkedMode(IJavaScriptElement element, CompilationUnitEditor editor) {
		fEditor = editor;
	}

	public void start(int offset, int length) {
		ISourceViewer viewer = fEditor.getViewer();
		try {
			LinkedPositionGroup group = new LinkedPositionGroup();
			group.addPosition(new LinkedPosition(viewer.getDocument(), offset, length));
			LinkedModeModel model = new LinkedModeModel();
			model.addGroup(group);
			model.forceInstall();
			new EditorLinkedModeUI(model, viewer).enter();
			viewer.setSelectedRange(offset, length);
		} catch (BadLocationException e) {
			// the name is no longer where it was inserted: stay out of linked mode
		}
	}
}
