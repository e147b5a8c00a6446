/*
 * Stand-in for the fef forms/editor framework (com.ibm.eec.fef): a multi-page form editor of one
 * file's model, read through ModelRegistry. The subclass adds the form pages and passes them the
 * model; this class adds an XML source page after them and keeps the two in step, marks itself
 * dirty when the model changes, saves the model's DOM (DOMHandler), shows the validation state on
 * the title and tabs, and puts the model's errors in the Problems view.
 */
package com.ibm.eec.fef.ui;

import java.io.StringReader;
import java.text.MessageFormat;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.text.DocumentEvent;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IDocumentListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.editors.text.TextEditor;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.editor.IFormPage;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

import com.ibm.eec.fef.core.CorePlugin;
import com.ibm.eec.fef.core.dom.DOMHandler;
import com.ibm.eec.fef.core.images.ImageManager;
import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.core.models.ModelRegistry;
import com.ibm.eec.fef.core.models.events.ContentChangeEvent;
import com.ibm.eec.fef.core.models.events.IContentChangeListener;
import com.ibm.eec.fef.core.models.events.IValidationChangeListener;
import com.ibm.eec.fef.core.models.events.ValidationChangeEvent;
import com.ibm.eec.fef.ui.pages.AbstractPage;

public abstract class AbstractEditor extends FormEditor {
    /** The page id of the XML source page. */
    public static final String SOURCE_PAGE_ID = "com.ibm.eec.fef.ui.pages.source.XMLEditor"; //$NON-NLS-1$

    /** The marker attribute that tells the Problems entries this editor made. */
    private static final String MARKER_SOURCE = CorePlugin.PLUGIN_ID;

    private static MenuManager menuManager;

    /** The help context of the source page, set by the subclass in doAddPages. */
    protected String SOURCE_HELP_ID;

    private IFile file;
    private AbstractModel model;
    private TextEditor sourceEditor;
    private int sourcePageIndex = -1;
    private boolean modelDirty;
    private boolean sourceChanged;
    private boolean settingSource;
    private boolean refreshPending;

    /** The model's document as it was read or last saved: the editor is dirty while it prints otherwise. */
    private String savedText;
    private boolean dirtyCheckPending;

    private final IContentChangeListener contentListener = new IContentChangeListener() {
        public void handleContentChange(ContentChangeEvent event) {
            if (!dirtyCheckPending) {
                dirtyCheckPending = true;
                Display.getDefault().asyncExec(new Runnable() {
                    public void run() {
                        dirtyCheckPending = false;
                        boolean dirty = !printModel().equals(savedText);
                        if (dirty != modelDirty && getContainer() != null && !getContainer().isDisposed()) {
                            modelDirty = dirty;
                            editorDirtyStateChanged();
                        }
                    }
                });
            }
        }
    };

    private String printModel() {
        return model != null && model.getNode() instanceof Document ? DOMHandler.writeDOM((Document) model.getNode()) : ""; //$NON-NLS-1$
    }

    private final IValidationChangeListener validationListener = new IValidationChangeListener() {
        public void handleValidationChange(ValidationChangeEvent event) {
            scheduleDecorationRefresh();
        }
    };

    private final IDocumentListener sourceListener = new IDocumentListener() {
        private boolean first;

        public void documentAboutToBeChanged(DocumentEvent event) {
            // before the text editor asks whether the editor is dirty
            first = !settingSource && !sourceChanged;
            sourceChanged |= first;
        }

        public void documentChanged(DocumentEvent event) {
            if (first) {
                // the text editor may have been dirty already, with the model's text
                editorDirtyStateChanged();
            }
        }
    };

    private final IResourceChangeListener resourceListener = new IResourceChangeListener() {
        public void resourceChanged(IResourceChangeEvent event) {
            IResourceDelta delta = event.getDelta() == null ? null : event.getDelta().findMember(file.getFullPath());
            if (delta == null) {
                return;
            }
            // after the change is through: the workspace is locked while listeners run
            if (delta.getKind() == IResourceDelta.REMOVED) {
                Display.getDefault().asyncExec(new Runnable() {
                    public void run() {
                        getSite().getPage().closeEditor(AbstractEditor.this, false);
                    }
                });
            } else if ((delta.getFlags() & IResourceDelta.CONTENT) != 0) {
                Display.getDefault().asyncExec(new Runnable() {
                    public void run() {
                        reloadFromFile();
                    }
                });
            }
        }
    };

    @Override
    public void init(IEditorSite site, IEditorInput input) throws PartInitException {
        if (!(input instanceof IFileEditorInput)) {
            throw new PartInitException(input.getName());
        }
        super.init(site, input);
        file = ((IFileEditorInput) input).getFile();
        setPartName(input.getName());
    }

    @Override
    protected void addPages() {
        model = ModelRegistry.getPopulatedModel(file);
        savedText = printModel();
        if (model != null) {
            model.addContentChangeListener(contentListener);
            model.addValidationChangeListener(validationListener);
        }
        doAddPages();
        try {
            sourceEditor = new TextEditor();
            sourcePageIndex = addPage(sourceEditor, getEditorInput());
            setPageText(sourcePageIndex, UiPlugin.getResourceString("source_page_tab")); //$NON-NLS-1$
            getSourceDocument().addDocumentListener(sourceListener);
            Control text = sourceEditor.getAdapter(Control.class);
            if (SOURCE_HELP_ID != null && text != null) {
                PlatformUI.getWorkbench().getHelpSystem().setHelp(text, getHelpContextId(SOURCE_HELP_ID));
            }
        } catch (PartInitException e) {
            UiPlugin.log(e);
        }
        doSetModel();
        ResourcesPlugin.getWorkspace().addResourceChangeListener(resourceListener, IResourceChangeEvent.POST_CHANGE);
        refreshDecorations();
    }

    /** Adds the form pages (addPage) in their order. */
    protected abstract void doAddPages();

    /** Passes the model (getModel(), null when the file does not parse) to the pages. */
    protected abstract void doSetModel();

    /** The actions of the editor's context menu; a null entry stands for a separator. */
    protected IAction[] getContextActions() {
        return new IAction[0];
    }

    /** The editor's image. */
    protected Image getIcon() {
        return null;
    }

    /** The editor's image for the validation state of its model. */
    protected Image getErrorIcon() {
        return getIcon();
    }

    /** The id of the plug-in that holds the help contexts. */
    public String getHelpPluginName() {
        return CorePlugin.PLUGIN_ID;
    }

    public int addPage(AbstractPage page, String tabLabel) {
        try {
            page.initialize(this);
            int index = addPage(page);
            setPageText(index, tabLabel);
            return index;
        } catch (PartInitException e) {
            UiPlugin.log(e);
            return -1;
        }
    }

    public AbstractModel getModel() {
        return model;
    }

    public IFile getFile() {
        return file;
    }

    /** The context menu the form pages share: the active editor's context actions. */
    public static synchronized MenuManager getMenuManager() {
        if (menuManager == null) {
            menuManager = new MenuManager();
            menuManager.setRemoveAllWhenShown(true);
            menuManager.addMenuListener(new IMenuListener() {
                public void menuAboutToShow(IMenuManager manager) {
                    fillContextMenu(manager);
                }
            });
        }
        return menuManager;
    }

    /** Adds the active editor's context actions to the menu. */
    public static void fillContextMenu(IMenuManager manager) {
        AbstractEditor editor = activeFormEditor();
        IAction[] actions = editor == null ? null : editor.getContextActions();
        for (int i = 0; actions != null && i < actions.length; i++) {
            if (actions[i] == null) {
                manager.add(new Separator());
            } else {
                manager.add(actions[i]);
            }
        }
    }

    private static AbstractEditor activeFormEditor() {
        IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
        IWorkbenchPage page = window == null ? null : window.getActivePage();
        IEditorPart editor = page == null ? null : page.getActiveEditor();
        return editor instanceof AbstractEditor ? (AbstractEditor) editor : null;
    }

    @Override
    public IFormPage setActivePage(String pageId) {
        if (SOURCE_PAGE_ID.equals(pageId)) {
            setActivePage(sourcePageIndex);
            return null;
        }
        return super.setActivePage(pageId);
    }

    @Override
    protected void pageChange(int newPageIndex) {
        int oldPageIndex = getCurrentPage();
        if (newPageIndex == sourcePageIndex && oldPageIndex != sourcePageIndex) {
            writeModelToSource();
        } else if (oldPageIndex == sourcePageIndex && newPageIndex != sourcePageIndex && sourceChanged) {
            if (!readModelFromSource()) {
                super.pageChange(sourcePageIndex);
                setActivePage(sourcePageIndex);
                return;
            }
        }
        super.pageChange(newPageIndex);
    }

    private IDocument getSourceDocument() {
        return sourceEditor.getDocumentProvider().getDocument(getEditorInput());
    }

    /** Puts the model's DOM, printed, on the source page. */
    private void writeModelToSource() {
        if (model == null || !(model.getNode() instanceof Document) || sourceEditor == null) {
            return;
        }
        String text = printModel();
        IDocument document = getSourceDocument();
        if (!text.equals(document.get())) {
            settingSource = true;
            try {
                document.set(text);
            } finally {
                settingSource = false;
            }
        }
        sourceChanged = false;
    }

    /** Reads the edited source into the model; false (and a message) when it does not parse. */
    private boolean readModelFromSource() {
        String text = getSourceDocument().get();
        try {
            ModelRegistry.getHandler(file).parse(new InputSource(new StringReader(text)), model.getEntityResolver());
        } catch (Exception e) {
            MessageDialog.openError(getSite().getShell(), UiPlugin.getResourceString("source_parse_error_title"), //$NON-NLS-1$
                MessageFormat.format(UiPlugin.getResourceString("source_parse_error_message"), new Object[] { e.getMessage() })); //$NON-NLS-1$
            return false;
        }
        ModelRegistry.readSource(model, ModelRegistry.getHandler(file), file, new InputSource(new StringReader(text)), null);
        sourceChanged = false;
        modelDirty = true;
        doSetModel();
        refreshDecorations();
        return true;
    }

    /** The file changed outside the editor: unless there are unsaved changes, the pages show it again. */
    private void reloadFromFile() {
        if (getContainer() == null || getContainer().isDisposed() || isDirty() || model == null
            || ModelRegistry.getLastRead(file) == file.getModificationStamp()) {
            return;
        }
        ModelRegistry.setNeedsReading(file);
        ModelRegistry.getPopulatedModel(file);
        savedText = printModel();
        modelDirty = false;
        doSetModel();
        if (sourceEditor != null) {
            writeModelToSource();
        }
        refreshDecorations();
        editorDirtyStateChanged();
    }

    @Override
    public boolean isDirty() {
        // the source page showing the model (defaults the models wrote in) is no change of the user's
        return modelDirty || (sourceChanged && sourceEditor.isDirty());
    }

    @Override
    public void doSave(IProgressMonitor monitor) {
        if (getCurrentPage() == sourcePageIndex && sourceChanged && !readModelFromSource()) {
            return;
        }
        writeModelToSource();
        sourceEditor.doSave(monitor);
        ModelRegistry.setLastRead(file);
        savedText = printModel();
        modelDirty = false;
        editorDirtyStateChanged();
        refreshDecorations();
    }

    @Override
    public void doSaveAs() {
    }

    @Override
    public boolean isSaveAsAllowed() {
        return false;
    }

    @Override
    public void dispose() {
        ResourcesPlugin.getWorkspace().removeResourceChangeListener(resourceListener);
        if (model != null) {
            model.removeContentChangeListener(contentListener);
            model.removeValidationChangeListener(validationListener);
            if (modelDirty) {
                // the shared model holds unsaved changes: the next reader reads the file again
                ModelRegistry.setNeedsReading(file);
            }
        }
        super.dispose();
    }

    private String getHelpContextId(String id) {
        return id.indexOf('.') >= 0 ? id : getHelpPluginName() + "." + id; //$NON-NLS-1$
    }

    private void scheduleDecorationRefresh() {
        if (!refreshPending) {
            refreshPending = true;
            Display.getDefault().asyncExec(new Runnable() {
                public void run() {
                    refreshPending = false;
                    if (getContainer() != null && !getContainer().isDisposed()) {
                        refreshDecorations();
                    }
                }
            });
        }
    }

    /** The title image, the error marks on the tabs and the Problems entries, after the validation state. */
    private void refreshDecorations() {
        Image icon = getErrorIcon();
        if (icon != null) {
            setTitleImage(icon);
        }
        for (int i = 0; i < getPageCount(); i++) {
            Object page = pages.get(i);
            if (page instanceof AbstractPage) {
                boolean valid = true;
                for (AbstractModel relevant : ((AbstractPage) page).getRelevantModels()) {
                    valid &= relevant == null || relevant.isValid();
                }
                setPageImage(i, valid ? null : ImageManager.getImage("error_small.gif")); //$NON-NLS-1$
            }
        }
        updateProblemMarkers();
    }

    private void updateProblemMarkers() {
        if (!file.exists()) {
            return;
        }
        try {
            for (IMarker marker : file.findMarkers(IMarker.PROBLEM, false, IResource.DEPTH_ZERO)) {
                if (MARKER_SOURCE.equals(marker.getAttribute(IMarker.SOURCE_ID, null))) {
                    marker.delete();
                }
            }
            if (model == null) {
                return;
            }
            addMarkers(model.getErrorModels(), IMarker.SEVERITY_ERROR);
            addMarkers(model.getWarningModels(), IMarker.SEVERITY_WARNING);
        } catch (CoreException e) {
            UiPlugin.log(e);
        }
    }

    private void addMarkers(java.util.Vector<AbstractModel> models, int severity) throws CoreException {
        for (AbstractModel m : models) {
            if (m.getErrorMessage() != null) {
                IMarker marker = file.createMarker(IMarker.PROBLEM);
                marker.setAttribute(IMarker.MESSAGE, m.getErrorMessage());
                marker.setAttribute(IMarker.SEVERITY, severity);
                marker.setAttribute(IMarker.SOURCE_ID, MARKER_SOURCE);
            }
        }
    }
}
