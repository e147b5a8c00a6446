/*
 * Handles the command that opens the Dojo API locate dialog and acts on the element the user
 * picks. execute resolves a JavaScript project from the current selection or active editor. For a
 * JavaScript editor it also finds the AST node at the caret and asks DojoImportUtil whether an
 * import can be added there. getSearchScope limits the search to the project's Dojo roots when
 * they are configured and fills a list of those roots. That list drives the dialog's options and
 * turns a chosen file's path into a module path. The dialog's return code then selects one of
 * three actions: open the file in an editor, copy its module path to the clipboard, or insert an
 * import and start linked editing on the new name.
 */
package com.ibm.jsdt.dojo.ui.internal.commands;

import com.ibm.jsdt.dojo.core.internal.Logger;
import com.ibm.jsdt.dojo.core.internal.text.util.DojoImportUtil;
import com.ibm.jsdt.dojo.core.util.DojoSettingsUtil;
import com.ibm.jsdt.dojo.core.util.DojoVersion;
import com.ibm.jsdt.dojo.ui.internal.DojoUIMessages;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.operation.IRunnableContext;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.ITextSelection;
import org.eclipse.jface.text.TextSelection;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.text.edits.InsertEdit;
import org.eclipse.text.edits.MalformedTreeException;
import org.eclipse.text.edits.TextEdit;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchSite;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;
import org.eclipse.ui.progress.IProgressService;
import org.eclipse.wst.jsdt.core.IJavaScriptElement;
import org.eclipse.wst.jsdt.core.IJavaScriptProject;
import org.eclipse.wst.jsdt.core.JavaScriptCore;
import org.eclipse.wst.jsdt.core.JavaScriptModelException;
import org.eclipse.wst.jsdt.core.dom.ASTNode;
import org.eclipse.wst.jsdt.core.dom.JavaScriptUnit;
import org.eclipse.wst.jsdt.core.search.IJavaScriptSearchScope;
import org.eclipse.wst.jsdt.internal.core.JavaProject;
import org.eclipse.wst.jsdt.internal.core.search.JavaSearchScope;
import org.eclipse.wst.jsdt.internal.corext.dom.NodeFinder;
import org.eclipse.wst.jsdt.internal.ui.JavaScriptPlugin;
import org.eclipse.wst.jsdt.internal.ui.javaeditor.ASTProvider;
import org.eclipse.wst.jsdt.internal.ui.javaeditor.CompilationUnitEditor;
import org.eclipse.wst.jsdt.internal.ui.javaeditor.EditorUtility;
import org.eclipse.wst.jsdt.internal.ui.javaeditor.JavaEditor;
import org.eclipse.wst.jsdt.internal.ui.refactoring.reorg.RenameLinkedMode;
import org.eclipse.wst.jsdt.ui.JavaScriptUI;

/**
 * Simple plugin command implementation to bridge between the context menu or
 * other places that we hook Dojo API location into and the actual dialog that
 * has to be presented to the user.
 *
 */
@SuppressWarnings("restriction")
public class DojoAPILocator extends AbstractHandler {

	/**
	 * Project resolution runs in order: first the structured selection when no editor is active or
	 * another part has focus, then the JavaScript editor's input, then the editor input adapted to
	 * a resource. Each later step runs only if the project is still null. When no project is
	 * found, no dialog is shown and null is returned.
	 */
	public Object execute(ExecutionEvent event) throws ExecutionException {
		IEditorPart editor = null;
		IJavaScriptProject project = null;
		IWorkbenchPart site = null;
		ISelection selection = null;
		Shell shell = null;
		ITextSelection textSelection = null;

		DojoImportUtil importUtil = null;

		boolean canEditDocument = false;
		String subtypeNeeded = null;
		IDocument document = null;
		ASTNode node = null;

		shell = HandlerUtil.getActiveShell(event);
		editor = HandlerUtil.getActiveEditor(event);
		site = HandlerUtil.getActivePart(event);
		selection = HandlerUtil.getCurrentSelection(event);
		importUtil = new DojoImportUtil();

		// Handles a view, such as a navigator, being active; its first selected element is adapted
		// to find the project.
		if (editor == null || editor != site) {
			if (selection instanceof IStructuredSelection) {
				Object first = ((IStructuredSelection) selection).getFirstElement();
				if (first instanceof IAdaptable) {
					project = getEnclosingProject((IAdaptable) first);
				}
			}
		}
		// Only a JavaScript editor yields a document and an AST node, so insert is only possible
		// here. If the project came from the selection, this block is skipped and Add stays
		// unavailable.
		if (project == null && editor != null && editor instanceof JavaEditor) {
			IJavaScriptElement element = (IJavaScriptElement) (((JavaEditor) editor).getViewPartInput());
			if (element != null) {
				project = element.getJavaScriptProject();
			}

			// With no cached range, the offset and length stay 0 and the node lookup starts at the
			// beginning of the file.
			int start = 0, length = 0;
			if (((JavaEditor) editor).getCachedSelectedRange() != null) {
				start = ((JavaEditor) editor).getCachedSelectedRange().x;
				length = ((JavaEditor) editor).getCachedSelectedRange().y;
			}
			textSelection = new TextSelection(start, length);

			document = ((JavaEditor) editor).getDocumentProvider().getDocument(editor.getEditorInput());

			// WAIT_YES blocks until an AST for the editor's input is available, so the node lookup
			// below sees current content.
			JavaScriptUnit unit = JavaScriptPlugin.getDefault().getASTProvider().getAST(
					EditorUtility.getEditorInputJavaElement(editor, false), ASTProvider.WAIT_YES, null);

			node = NodeFinder.perform(unit, textSelection.getOffset(), textSelection.getLength());
			// Both canEditDocument and subtypeNeeded come from this check. They later decide
			// whether Add is shown and what text its help line carries.
			if (node != null && importUtil.canAddImport(node)) {
				canEditDocument = true;
				subtypeNeeded = importUtil.getInsertType();
			}

		}
		if (project == null && editor != null) {
			project = getEnclosingProject(editor.getEditorInput());
		}

		// rootElements is filled by getSearchScope and reused for the Dojo check, copy and insert.
		if (project != null) {
			List rootElements = new ArrayList(2);
			IJavaScriptSearchScope scope = getSearchScope(project, rootElements);
			IWorkbenchSite conplexSite = HandlerUtil.getActiveSite(event);
			DojoAPIDialog dialog = new DojoAPIDialog(shell, false, (IRunnableContext) conplexSite
					.getService(IProgressService.class), scope, new SelectedDetailProvider(rootElements));

			dialog.setCanInsert(canEditDocument);
			// Filtering is fully enabled only when at least one Dojo root is configured and the
			// Dojo version passes supportsAMD.
			dialog.setCanFindDojo((rootElements.size() >0 && supportsAMD(project)));
			dialog.setInsertType(subtypeNeeded);

			dialog.setTitle(DojoUIMessages.LocateDojoAPI_title);
			dialog.setMessage(DojoUIMessages.LocateDojoAPI_message);
			// open() blocks until the dialog closes and returns CANCEL, OK, or one of the dialog's
			// custom button ids.
			int result = dialog.open();
			if (result == Window.CANCEL)
				return null;
			Object[] resultArray = dialog.getResult();
			// Only the first selected element is used, and only if it is a JavaScript element.
			if (resultArray != null && resultArray.length > 0 && resultArray[0] instanceof IJavaScriptElement) {

				if (result == DojoAPIDialog.COPY_BUTTON_ID) {
					performCopy(rootElements, (IJavaScriptElement) resultArray[0]);
				} else if (result == DojoAPIDialog.ADD_BUTTON_ID) {
					// Add is only offered when canEditDocument is true, which happens only inside
					// the JavaEditor branch, so document, node and editor were set there.
					performInsert(document, node, importUtil, rootElements, (IJavaScriptElement) resultArray[0],
							(JavaEditor) editor);
				} else if (result == Window.OK) {
					performOpen(shell, (IJavaScriptElement) (resultArray[0]));
				}

			}
		}
		return null;
	}

	/**
	 * Builds the search scope and adds to rootElements the Dojo root and/or source root that the
	 * scope covers.
	 */
	private IJavaScriptSearchScope getSearchScope(IJavaScriptProject project, List rootElements) {
		IJavaScriptElement dojoElement = DojoSettingsUtil.getDojoRoot(project);
		IJavaScriptElement dojoSource = DojoSettingsUtil.getDojoSourceRoot(project);
		IJavaScriptSearchScope scope = null;
		// With neither root configured, the whole project is searched and rootElements stays
		// empty. Copy and insert then find no matching root and do nothing.
		if (dojoElement == null && dojoSource == null) {
			scope = createSearchScope(new IJavaScriptElement[] { project }, true);
		} else if (dojoElement != null && dojoSource != null
				&& dojoElement.getPath().equals(dojoSource.getPath())) {
			// When both settings point at the same path, it is added only once, so no root is
			// listed twice.
			scope = createSearchScope(new IJavaScriptElement[] { dojoElement }, true);
			rootElements.add(dojoElement);
		} else {
			// At most one of the two may be null here; createSearchScope skips a null element, and
			// only non-null roots are recorded.
			scope = createSearchScope(new IJavaScriptElement[] { dojoElement, dojoSource }, true);
			if (dojoElement != null)
				rootElements.add(dojoElement);
			if (dojoSource != null)
				rootElements.add(dojoSource);
		}
		return scope;
	}

	private boolean supportsAMD(IJavaScriptProject project) {
		try {
			DojoVersion version = new DojoVersion (DojoSettingsUtil.getDojoVersion(project));
			if (version.compareTo(new DojoVersion ("1.7.0.0")) >= 0) {
				return true;
			}
			else {
				return false;
			}
		}
		catch (IllegalArgumentException x) {
			// A version string that DojoVersion rejects is treated as supporting AMD.
			return true; //we're not really sure, just return true.
		}		
	}

	/**
	 * Opens the chosen element in an editor and activates it. On failure, it shows an error dialog
	 * with the exception's status, if there is one.
	 */
	private void performOpen(Shell shell, IJavaScriptElement element) {
		try {
			JavaScriptUI.openInEditor(element, true, true);

		} catch (CoreException e) {
			IStatus status = e.getStatus();
			if (status != null) {
				ErrorDialog.openError(shell, DojoUIMessages.LocateDojoAPI_errorTitle,
						DojoUIMessages.LocateDojoAPI_errorMessage, status);
			}
		}
	}

	/**
	 * Uses the first root whose path is a prefix of the element's path. Only that one import is
	 * attempted, because the loop breaks after it.
	 */
	private void performInsert(IDocument document, ASTNode node, DojoImportUtil importUtil, List rootElements,
			IJavaScriptElement element, JavaEditor editor) {
		TextEdit edit = null;
		IPath fullPath = element.getPath();

		for (Iterator i = rootElements.iterator(); i.hasNext();) {
			IJavaScriptElement rootElement = (IJavaScriptElement) i.next();
			IPath rootPath = rootElement.getPath();
			if (fullPath != null && rootPath != null && rootPath.isPrefixOf(fullPath)) {
				// Module path relative to the root, without the extension. For example, root
				// /p/WebContent/dojo and file /p/WebContent/dojo/dijit/form/Button.js give
				// dijit/form/Button.
				IPath pkgPath = fullPath.removeFirstSegments(rootPath.segmentCount())
						.removeFileExtension();
				edit = importUtil.addImport(DojoUIMessages.LocateDojoAPI_AddImport, node, pkgPath, document);
				if (edit != null) {
					try {
						// The edit is applied to the document directly, so the import text is in
						// place before the linked mode looks up offsets.
						edit.apply(document);

						// Get the insertEdit that we just performed
						TextEdit[] childEdits = edit.getChildren();

						// The last segment with its first letter lowercased ("Button" becomes
						// "button") and other characters than identifier ones as '_' is the name
						// the import inserts. It is used to find that name's offset.
						String defName = pkgPath.lastSegment().replaceAll("[^A-Za-z0-9_$]", "_"); //$NON-NLS-1$ //$NON-NLS-2$
						// Example: the last segment "dom-construct" becomes "dom_construct".
						// "Button" becomes "button" once its first letter is lowercased below.
						char c = defName.charAt(0);
						int nameOffset = -1;
						if (Character.isUpperCase(c)) {
							defName = new StringBuffer(String.valueOf(Character.toLowerCase(c))).append(
									defName.substring(1)).toString();
						}
						// The search runs from the last child edit backwards and stops at the
						// first insert whose text equals the derived name.
						for (int j = (childEdits.length - 1); j >= 0; j--) {
							InsertEdit iedit = (InsertEdit) childEdits[j];

							if (iedit.getText().equals(defName)) {
								nameOffset = iedit.getOffset();
								break;
							}
						}
						// If no child edit inserted exactly that name, the import stays in place
						// but no linked editing starts.
						if (nameOffset != -1) {
							//Start the linked edit using the linked mode class
							RenameLinkedMode mode = new RenameLinkedMode(element,
									(CompilationUnitEditor) editor);
							// Starts rename linked mode over the inserted name, so the user can
							// retype the variable in place.
							mode.start(nameOffset, defName.length());
						}
					} catch (MalformedTreeException e) {
						Logger.logException(e);
					} catch (BadLocationException e) {
						Logger.logException(e);
					}
				}
				// Stops after the first matching root, even when the edit was null or failed.
				break;
			}
		}

	}

	/**
	 * Copies the chosen element's module path, relative to the first matching Dojo root, to the
	 * clipboard as plain text. For example, dijit/form/Button is copied for dijit/form/Button.js.
	 */
	private void performCopy(List rootElements, IJavaScriptElement element) {
		IResource resource = element.getResource();
		// Elements without a workspace resource are not copied.
		if (resource != null) {
			IPath fullPath = element.getPath();

			for (Iterator i = rootElements.iterator(); i.hasNext();) {
				IJavaScriptElement rootElement = (IJavaScriptElement) i.next();
				IPath rootPath = rootElement.getPath();
				if (fullPath != null && rootPath != null && rootPath.isPrefixOf(fullPath)) {
					IPath pkgPath = fullPath.removeFirstSegments(rootPath.segmentCount())
							.removeFileExtension();
					// A new Clipboard on the workbench display is created for each copy. It is
					// disposed right after setContents to release its system resources.
					Clipboard clipboard = new Clipboard(PlatformUI.getWorkbench().getDisplay());
					Object[] contents = new Object[] { pkgPath.toString() };
					clipboard.setContents(contents, new Transfer[] { TextTransfer.getInstance() });
					clipboard.dispose();
					break;
				}
			}
		}
	}

	/**
	 * Tries an IProject adapter first, then the project that owns an adapted IResource. It returns
	 * null when neither is found or the project is not accessible.
	 */
	private IJavaScriptProject getEnclosingProject(IAdaptable r) {
		IProject project = r.getAdapter(IProject.class);
		if (project == null) {
			IResource resource = r.getAdapter(IResource.class);
			if (resource != null) {
				project = resource.getProject();
			}
		}
		if (project != null && project.isAccessible()) {
			return JavaScriptCore.create(project);

		}

		return null;
	}

	/**
	 * Builds a scope over the given elements. Projects are added with the flags below, and any
	 * other element is added on its own.
	 */
	private IJavaScriptSearchScope createSearchScope(IJavaScriptElement[] elements,
			boolean includeReferencedProjects) {
		// Covers sources, system libraries and application libraries, and, when the flag is set,
		// referenced projects.
		int flags = IJavaScriptSearchScope.SOURCES | IJavaScriptSearchScope.SYSTEM_LIBRARIES
				| IJavaScriptSearchScope.APPLICATION_LIBRARIES;
		if (includeReferencedProjects) {
			flags |= IJavaScriptSearchScope.REFERENCED_PROJECTS;
		}

		JavaSearchScope searchScope = new JavaSearchScope();
		// One set is shared by every project add, so projects reached more than once are added a
		// single time.
		HashSet projectsToBeConsidered = new HashSet(2);
		for (int i = 0, length = elements.length; i < length; i++) {
			IJavaScriptElement element = elements[i];
			// Null elements are skipped. An element whose add throws JavaScriptModelException is
			// left out of the scope, and the loop goes on with the rest.
			if (element != null)
				try {
					if (element instanceof JavaProject) {
						searchScope.add((JavaProject) element, flags, projectsToBeConsidered);
					} else {
						// The second argument, false, is passed for every element that is not a
						// project.
						searchScope.add(element, false);
					}
				} catch (JavaScriptModelException e) {
				}

		}
		return searchScope;
	}
}
