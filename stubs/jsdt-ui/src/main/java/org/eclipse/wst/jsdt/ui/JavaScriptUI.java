// Stand-in for org.eclipse.wst.jsdt.ui.JavaScriptUI (Eclipse JSDT UI, not served by any registry): the members
// the project calls.
package org.eclipse.wst.jsdt.ui;

import org.eclipse.core.resources.IFile;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.texteditor.ITextEditor;
import org.eclipse.wst.jsdt.core.IJavaScriptElement;
import org.eclipse.wst.jsdt.core.ISourceRange;
import org.eclipse.wst.jsdt.core.IMember;
import org.eclipse.wst.jsdt.core.JavaScriptCore;
import org.eclipse.wst.jsdt.core.JavaScriptModelException;

public final class JavaScriptUI {

	private JavaScriptUI() {
	}

	/** The JavaScript element an editor input stands for: its adapter, or the element of its file. */
	public static IJavaScriptElement getEditorInputJavaElement(IEditorInput input) {
		IJavaScriptElement element = input.getAdapter(IJavaScriptElement.class);
		if (element == null && input instanceof IFileEditorInput)
			element = JavaScriptCore.create(((IFileEditorInput) input).getFile());
		return element;
	}

	/** Opens the file of the element in the active page and, if asked, selects the element's name. */
	public static IEditorPart openInEditor(IJavaScriptElement element, boolean activate, boolean reveal)
			throws PartInitException, JavaScriptModelException {
		if (!(element.getResource() instanceof IFile))
			throw new PartInitException("No file holds " + element.getElementName()); //$NON-NLS-1$
		IEditorPart editor = IDE.openEditor(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage(),
				(IFile) element.getResource(), activate);
		if (reveal && editor instanceof ITextEditor && element instanceof IMember) {
			ISourceRange range = ((IMember) element).getNameRange();
			if (range != null)
				((ITextEditor) editor).selectAndReveal(range.getOffset(), range.getLength());
		}
		return editor;
	}
}
