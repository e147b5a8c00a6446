/*
 * Handles the locate Dojo API command: finds the JavaScript project from the current selection or
 * editor, opens DojoAPIDialog over that project's Dojo roots, and acts on the chosen file by the
 * button used. Open shows the file in an editor, Copy puts its module path on the clipboard, and
 * Add inserts an import into the active editor and then starts linked rename on the new parameter
 * name. A module path is the element path with the root path's segments removed and the file
 * extension dropped. The root list filled by getSearchScope is shared with the dialog's detail
 * provider and with the copy and insert steps, so all three derive paths from the same roots.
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
 * This class locates and inserts the Dojo API JavaScript file given a selected
 * JavaScript project or the current file if an import can be added to it.
 *
 */
public class DojoAPILocator extends AbstractHandler {


    /**
     * Read current editor to see if an import can be added and then
     * launch the type selection dialog.
     *
     * @param event an event containing all the required contextual information
     * @return the result of the execution, always <code>null</code>.
     * @exception ExecutionException if an exception occurred during execution.
     */
    public Object execute(final ExecutionEvent event) throws ExecutionException {
        // Document, selection, covering node and insert type are filled only in the JavaEditor
        // branch; when the command runs from a view they stay null and canInsert stays false, so
        // the Add button is never shown.
        boolean canInsert = false;
        String insertType = null;
        IJavaScriptProject javaScriptProject = null;
        IDocument document = null;
        ITextSelection selection = null;
        ASTNode coveringNode = null;
        Shell parent = HandlerUtil.getActiveShell(event);
        IEditorPart activeEditor = HandlerUtil.getActiveEditor(event);
        IWorkbenchPart activePart = HandlerUtil.getActivePart(event);

        ISelection currentSelection = HandlerUtil.getCurrentSelection(event);
        DojoImportUtil importUtil = new DojoImportUtil();

        // When a view rather than the editor is active, the project comes from the first element
        // of the structured selection, provided it can be adapted.
        if (activeEditor == null || activeEditor != activePart) {
            if( currentSelection instanceof IStructuredSelection) {
                Object curr = ((IStructuredSelection) currentSelection).getFirstElement();
                if (curr instanceof IAdaptable) {
                    javaScriptProject = getEnclosingProject((IAdaptable) curr);
                }
            }
        }
        // This branch runs only when no project was found yet and the editor is a JavaEditor; it
        // takes the project from the editor's input element and locates the selection in the
        // editor's AST.
        if (javaScriptProject == null && activeEditor != null && activeEditor instanceof JavaEditor) {
            //check in the case of an open editor
            IJavaScriptElement viewPartInput = (IJavaScriptElement) ((JavaEditor) activeEditor).getViewPartInput();
            if (viewPartInput != null) {
                javaScriptProject = viewPartInput.getJavaScriptProject();
            }
            // Without a cached range the selection is empty at offset 0; otherwise x is the offset
            // and y the length.
            int offset = 0;
            int length = 0;
            if (((JavaEditor) activeEditor).getCachedSelectedRange() != null){
                offset = ((JavaEditor) activeEditor).getCachedSelectedRange().x;
                length = ((JavaEditor) activeEditor).getCachedSelectedRange().y;
            }
            selection = new TextSelection(offset, length);
            document = ((JavaEditor) activeEditor).getDocumentProvider().getDocument(activeEditor.getEditorInput());

            // ASTProvider.WAIT_YES makes the provider wait for the AST, so the command can block
            // until the editor's AST is available.
            JavaScriptUnit ast = JavaScriptPlugin.getDefault().getASTProvider().getAST(EditorUtility.getEditorInputJavaElement(activeEditor, false), ASTProvider.WAIT_YES, null);
            // The node covering the selected range decides whether an import can be added; a null
            // node leaves canInsert false.
            coveringNode = NodeFinder.perform(ast, selection.getOffset(), selection.getLength());

            if (coveringNode != null && importUtil.canAddImport(coveringNode)) {
                canInsert = true;
                // The insert type is read from the same DojoImportUtil instance after
                // canAddImport, and that instance is later passed to performInsert.
                insertType = importUtil.getInsertType();
            }
        }
        // Fallback for an editor that is not a JavaEditor, or one whose input element is null: the
        // editor input itself is adapted to a project.
        if (javaScriptProject == null && activeEditor != null) {
            javaScriptProject = getEnclosingProject(activeEditor.getEditorInput());
        }

        if (javaScriptProject != null) {
            // Filled by getSearchScope with zero, one or two Dojo roots; it stays empty when no
            // root is configured.
            List rootElements  = new ArrayList(2);
            IJavaScriptSearchScope scope = getSearchScope(javaScriptProject, rootElements);
            // The progress service of the active site serves as the runnable context for the
            // dialog's search, and the detail provider shares rootElements.
            DojoAPIDialog dialog = new DojoAPIDialog(parent,
                    false, (IRunnableContext) HandlerUtil.getActiveSite(event).getService(IProgressService.class),
                    scope, new SelectedDetailProvider(rootElements));
            dialog.setCanInsert(canInsert);
            // Dojo lookups are enabled only when at least one root was found and supportsAMD
            // accepts the project's version; otherwise the dialog uses its fixed prefix.
            dialog.setCanFindDojo(rootElements.size() > 0 && supportsAMD(javaScriptProject));
            dialog.setInsertType(insertType);

            dialog.setTitle(DojoUIMessages.LocateDojoAPI_title);
            dialog.setMessage(DojoUIMessages.LocateDojoAPI_message);

            // open() blocks until the dialog closes and returns Window.OK, Window.CANCEL, or the
            // Add or Copy id set in DojoAPIDialog.buttonPressed.
            int result = dialog.open();
            if (result == Window.CANCEL) {
                return null;
            }

            Object[] elements = dialog.getResult();
            // The dialog is single-select (multi is false), so only the first result is used, and
            // results that are not JavaScript elements are ignored.
            if( elements != null && elements.length > 0 && elements[0] instanceof IJavaScriptElement) {
                if (result == DojoAPIDialog.COPY_BUTTON_ID) {
                    performCopy(rootElements, (IJavaScriptElement) elements[0]);
                } else if (result == DojoAPIDialog.ADD_BUTTON_ID) {
                    // The cast to JavaEditor holds here: ADD_BUTTON_ID is returned only when the
                    // Add button exists, which needs canInsert, and canInsert is set only in the
                    // JavaEditor branch.
                    performInsert(document, coveringNode, importUtil,
                            rootElements, (IJavaScriptElement) elements[0],
                            (JavaEditor) activeEditor);
                } else if (result == Window.OK) {
                    performOpen(parent, (IJavaScriptElement) elements[0]);
                }
            } 
        }
        return null;
    }

    /**
     * Builds the search scope from the Dojo root and Dojo source root settings and appends to
     * rootElements the roots it uses. With neither set, the whole project is searched with
     * referenced projects and rootElements stays empty. With both set to the same path, only that
     * root is used. Otherwise both are passed to createSearchScope and each non-null one is added,
     * the Dojo root first.
     */
    private IJavaScriptSearchScope getSearchScope(IJavaScriptProject javaScriptProject, List rootElements) {
        IJavaScriptSearchScope scope;
        IJavaScriptElement dojoRoot = DojoSettingsUtil.getDojoRoot(javaScriptProject);
        IJavaScriptElement dojoSourceRoot = DojoSettingsUtil.getDojoSourceRoot(javaScriptProject);
        if (dojoRoot == null && dojoSourceRoot == null) {
            // no dojo root set...search the project
            scope = createSearchScope(new IJavaScriptElement[] {javaScriptProject}, true);
        } else if (dojoRoot != null && 
                dojoSourceRoot != null && 
                dojoRoot.getPath().equals(dojoSourceRoot.getPath())) {
            // search using dojoRoot
            scope = createSearchScope(new IJavaScriptElement[] {dojoRoot}, true);
            // A single entry keeps the shared path from being listed twice.
            rootElements.add(dojoRoot);
        } else {
            // One of the two may be null here; createSearchScope skips null elements.
            scope = createSearchScope(new IJavaScriptElement[] {dojoRoot, dojoSourceRoot}, true);
            if (dojoRoot != null) {
                rootElements.add(dojoRoot);
            }
            if (dojoSourceRoot != null) {
                rootElements.add(dojoSourceRoot);
            }
        }
         
        return scope;
    }

    private boolean supportsAMD(IJavaScriptProject javaScriptProject) {
        try {
            DojoVersion dojoVersion = new DojoVersion(DojoSettingsUtil.getDojoVersion(javaScriptProject));
            if (dojoVersion.compareTo(new DojoVersion("1.7.0.0")) >= 0) { //$NON-NLS-1$
                return true;
            }
        } catch (IllegalArgumentException e) {
            //assume AMD support when the version can't be parsed
            return true;
        }
        return false;
    }

    /**
     * On a CoreException the exception's status is shown in an error dialog; when that status is
     * null nothing is shown.
     */
    private void performOpen(Shell parent, IJavaScriptElement element) {
        try {
            JavaScriptUI.openInEditor(element, true, true);
        } catch (CoreException e) {
            IStatus status = e.getStatus();
            if (status != null) {
                ErrorDialog.openError(parent, DojoUIMessages.LocateDojoAPI_errorTitle, DojoUIMessages.LocateDojoAPI_errorMessage, status);
            }
        } 
        return;
    }

    /**
     * Uses the first root whose path is a prefix of the element path and turns the element path
     * into a module path. For example root /proj/lib with element /proj/lib/pkg/my-widget.js has 2
     * segments removed, giving pkg/my-widget. DojoImportUtil builds the import edit at the
     * covering node, the edit is applied to the document, and the inserted parameter name is found
     * so linked rename can start on it.
     */
    private void performInsert(IDocument document, ASTNode coveringNode, DojoImportUtil importUtil, List rootElements, IJavaScriptElement element, JavaEditor activeEditor) {
        IPath path = element.getPath();
        for (Iterator iterator = rootElements.iterator(); iterator.hasNext();) {
            IJavaScriptElement rootElement = (IJavaScriptElement) iterator.next();
            IPath rootPath = rootElement.getPath();
            if (path != null && rootPath != null && rootPath.isPrefixOf(path)) {
                IPath modulePath = path.removeFirstSegments(rootPath.segmentCount()).removeFileExtension();
                TextEdit addImport = importUtil.addImport(DojoUIMessages.LocateDojoAPI_AddImport, coveringNode, modulePath, document);
                if (addImport != null) {
                    try {
                        //apply the import edit
                        addImport.apply(document);
                        
                        //locate the parameter name
                        TextEdit[] edits = addImport.getChildren();
                        // The parameter name is the module's last segment with every character
                        // other than letters, digits, underscore and dollar replaced by an
                        // underscore, then the first letter lowercased: my-widget gives my_widget,
                        // Button gives button; it has to equal text the import edit inserted, or
                        // no offset is found.
                        String parameterName = modulePath.lastSegment().replaceAll("[^A-Za-z0-9_$]", "_"); //$NON-NLS-1$ //$NON-NLS-2$
                        char firstChar = parameterName.charAt(0);
                        int offset = -1;
                        if (Character.isUpperCase(firstChar)) {
                            parameterName = Character.toLowerCase(firstChar) + parameterName.substring(1);
                        }
                        // Child edits are scanned from last to first and each is cast to
                        // InsertEdit; the last one whose text equals the name gives the offset,
                        // which after apply refers to the changed document.
                        for (int j = edits.length-1; j >= 0 ; j--) {
                            InsertEdit insert = (InsertEdit) edits[j];
                            if (insert.getText().equals(parameterName)) {
                                offset = insert.getOffset();
                                break;
                            }
                        }

                        //start linked edit mode on the parameter name
                        if (offset != -1) {
                            // Starts linked mode over the name's length at the found offset; when
                            // no child matched, the offset stays -1 and the import stays inserted
                            // without linked mode.
                            new RenameLinkedMode(element, (CompilationUnitEditor) activeEditor).start(offset, parameterName.length());
                        }

                    } catch (MalformedTreeException e) {
                        // Failures while applying or locating the edit are logged and not shown to
                        // the user.
                        Logger.logException(e);
                    } catch (BadLocationException e) {
                        Logger.logException(e);
                    }
                }
                // The loop stops at the first matching root even when addImport returned null, so
                // only one root is ever tried for insertion.
                break;
            }
        }
        return;
    }

    /**
     * Copies the module path, derived as in performInsert, to the clipboard as plain text; nothing
     * is copied when the element has no workspace resource or no root is a prefix of its path,
     * which includes an empty root list.
     */
    private void performCopy(List rootElements, IJavaScriptElement element) {
        if (element.getResource() != null) {
            IPath path = element.getPath();
            for (Iterator iterator = rootElements.iterator(); iterator.hasNext();) {
                IJavaScriptElement rootElement = (IJavaScriptElement) iterator.next();
                IPath rootPath = rootElement.getPath();
                if (path != null && rootPath != null && rootPath.isPrefixOf(path)) {
                    Clipboard clipboard = new Clipboard(PlatformUI.getWorkbench().getDisplay());
                    clipboard.setContents(new Object[] { path.removeFirstSegments(rootPath.segmentCount()).removeFileExtension().toString() }, new Transfer[] {TextTransfer.getInstance()});
                    // The Clipboard object is disposed right after setting its contents.
                    clipboard.dispose();
                    break;
                }
            }
        }
    }

    /**
     * Returns the enclosing project of the given element or <code>null</code> if no
     * enclosing project exists.
     *
     * @param adaptable
     *
     * @return the enclosing project of the given element
     */
    private IJavaScriptProject getEnclosingProject(IAdaptable adaptable) {
        // The project adapter is tried first, then the adapted resource's project; projects that
        // are not accessible give null.
        IProject project = (IProject)adaptable.getAdapter(IProject.class);
        if (project == null) {
            IResource resource = (IResource)adaptable.getAdapter(IResource.class);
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
     * Adds each non-null element to a new scope: a JavaProject goes in with includeMask and a
     * visitedProjects set shared across the loop, and any other element is added by itself.
     * Elements that throw JavaScriptModelException are skipped, so the scope can end up empty.
     */
    private IJavaScriptSearchScope createSearchScope (IJavaScriptElement[] elements, boolean includeReferencedProjects) {
        // search scope include mask, with the referenced projects bit added on request
        int includeMask= 7;
        if (includeReferencedProjects) {
            includeMask |= 8;
        }
        JavaSearchScope scope = new JavaSearchScope();
        HashSet visitedProjects= new HashSet(2);
        int length = elements.length;
        for (int i= 0; i < length; i++) {
            IJavaScriptElement element= elements[i];
            if (element != null) {
                try {
                    if (element instanceof JavaProject) {
                        scope.add((JavaProject) element, includeMask, visitedProjects);
                    } else {
                        scope.add(element, false);
                    }
                } catch (JavaScriptModelException e) {
                    // ignore element
                }
            }
        }
        return scope;
    }
}
