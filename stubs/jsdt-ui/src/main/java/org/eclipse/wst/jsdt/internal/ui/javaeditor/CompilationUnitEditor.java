// Stand-in for org.eclipse.wst.jsdt.internal.ui.javaeditor.CompilationUnitEditor (Eclipse JSDT UI, not served
// by any registry): the editor of JavaScript files, its documents read from and saved to the files. While it is
// open, a file's unit is a working copy whose buffer the document writes to, so what parses the unit or rewrites
// it reads the text being edited.
package org.eclipse.wst.jsdt.internal.ui.javaeditor;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.editors.text.FileDocumentProvider;
import org.eclipse.wst.jsdt.core.IJavaScriptElement;
import org.eclipse.wst.jsdt.core.IJavaScriptUnit;
import org.eclipse.wst.jsdt.core.JavaScriptModelException;
import org.eclipse.wst.jsdt.internal.core.DocumentAdapter;
import org.eclipse.wst.jsdt.ui.JavaScriptUI;

public class CompilationUnitEditor extends JavaEditor {

	public CompilationUnitEditor() {
		setDocumentProvider(new FileDocumentProvider() {
			protected IDocument createDocument(Object element) throws CoreException {
				IJavaScriptElement unit = JavaScriptUI.getEditorInputJavaElement((IEditorInput) element);
				if (!(unit instanceof IJavaScriptUnit))
					return super.createDocument(element);
				((IJavaScriptUnit) unit).becomeWorkingCopy(null);
				return new DocumentAdapter(((IJavaScriptUnit) unit).getBuffer());
			}

			protected void disposeElementInfo(Object element, ElementInfo info) {
				IJavaScriptElement unit = JavaScriptUI.getEditorInputJavaElement((IEditorInput) element);
				try {
					if (unit instanceof IJavaScriptUnit)
						((IJavaScriptUnit) unit).discardWorkingCopy();
				} catch (JavaScriptModelException e) {
					// the working copy could not be discarded: the document is let go all the same
				}
				super.disposeElementInfo(element, info);
			}
		});
	}
}
