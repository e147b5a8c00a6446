package com.ibm.jsdt.eclipse.ui.views;

import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.models.explorer.ExplorerModel;
import com.ibm.jsdt.eclipse.main.models.explorer.ExplorerModelNode;
import com.ibm.jsdt.eclipse.main.models.explorer.IExplorerModelListener;

import java.lang.reflect.Field;
import java.util.Vector;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.ContributionItem;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.OpenEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.IWorkbenchActionConstants;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.OpenInNewWindowAction;
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.ui.views.framelist.GoIntoAction;
import org.eclipse.ui.views.navigator.ResourceNavigator;
import org.eclipse.ui.views.navigator.ResourceNavigatorRenameAction;

/**
 * The ExpressRuntimeExplorer is a resource navigator that displays the
 * projects of the explorer model grouped into categories.
 * 
 * 
 */
public class ExpressRuntimeExplorer extends ResourceNavigator implements IExplorerModelListener {

    private static final String copyright = "(C) Copyright Example Vendor 2005, 2008.";
    
    /** the help context. */
    private static final String CONTEXT = "express_runtime_explorer";

    /** the view actions. */
    private ViewActionProvider actionProvider = new ViewActionProvider(this);
    
    /**
     * constructor for the view.
     */
    public ExpressRuntimeExplorer() {
        super();
    }

    /**
     * This is a callback that will allow us to setup the viewer.
     * 
     * @param parent
     */
    public void createPartControl(Composite parent) {
        // The base class must build the tree viewer first. setWorkingSet(null) removes any
        // working-set filter so every project in the model can show.
        super.createPartControl(parent);
        setWorkingSet(null);
        // The label provider is registered with the model and then read back, so the viewer and
        // the model share one instance.
        ExplorerModel.getInstance().setLabelProvider(new ViewLabelProvider());
        getTreeViewer().setInput(ExplorerModel.getInstance().getRoot());
        getTreeViewer().setContentProvider(new ViewContentProvider(true, false));
        getTreeViewer().setLabelProvider(ExplorerModel.getInstance().getLabelProvider());
        // Opens the top two levels so categories show their projects at startup.
        getTreeViewer().expandToLevel(2);

        // hook up actions and listeners
        actionProvider.setupActions();
        // Registered only after the viewer is built, so model updates find a tree to refresh.
        ExplorerModel.getInstance().addExplorerModelListener(this);
        PlatformUI.getWorkbench().getHelpSystem().setHelp(getTreeViewer().getControl(),
                "com.ibm.jsdt.eclipse.help." + CONTEXT);
    }

    /**
     * Stop listening to the model when the view is closed.
     */
    public void dispose() {
        ExplorerModel.getInstance().removeExplorerModelListener(this);
        super.dispose();
    }

    /**
     * Override of parent makeActions so we can also make out own Actions
     */
    protected void makeActions() {
        super.makeActions();
        actionProvider.makeActions();
    }

    /**
     * override of parent updateActionBars so we can enable and disable our
     * actions
     */
    protected void updateActionBars(IStructuredSelection selection) {
        super.updateActionBars(selection);
        actionProvider.updateActionBars(selection);
    }

    /**
     * override of parent fillContextMenu so we can add our own actions to the
     * context menu, and remove some items from the menu
     * 
     * @param menu
     */
    protected void fillContextMenu(IMenuManager menu) {
        // A single category anywhere in the selection switches to the restricted menu, and the
        // loop stops at the first one. An empty selection keeps the full menu.
        boolean onlyProjects = true;
        Object[] items = ((StructuredSelection) getViewer().getSelection()).toArray();
        for (int i = 0; onlyProjects && items != null && i < items.length; i++) {
            if (items[i] instanceof ExplorerModelNode) {
                // if one category is selected,
                // CANNOT add generic, gointo, or paste actions
                onlyProjects = false;
            }
        }

        if (!onlyProjects) {
            // only allow our actions: create, delete and, for a single selection, rename
            menu.add(actionProvider.getCreateAction());
            menu.add(actionProvider.getDeleteAction());
            // Rename is offered only when exactly one item is selected.
            if (items.length == 1) {
                menu.add(actionProvider.getRenameAction());
            }
            menu.add(new Separator(IWorkbenchActionConstants.MB_ADDITIONS));
        } else {
            // add generic actions except for the ones we don't want.
            super.fillContextMenu(menu);

            Separator separator = null;
            String openSibling = null;
            String renameSibling = null;
            String openGroup = null;
            String renameGroup = null;

            // Scans the menu in order, remembering the latest separator. An unnamed separator is
            // given the id "group" plus its index through reflection on ContributionItem's private
            // id field, so it can serve as a target for appendToGroup or insertBefore. If that
            // fails, its id stays null.
            IContributionItem[] ic = menu.getItems();
            for (int i = 0; i < ic.length; ++i) {
                if (ic[i] instanceof Separator) {
                    separator = (Separator) ic[i];

                    if (separator.getId() == null) {
                        try {
                            // this is the major hack here. if we want to
                            // put an action inside the group, it needs
                            // to have a proper id. Dynamically setting
                            // it in this manner is notas bad as
                            // re-rewriting the whole menu list!
                            Field Fid = ContributionItem.class.getDeclaredField("id");
                            Fid.setAccessible(true);
                            Fid.set(separator, "group" + i);
                        } catch (Exception e) {
                        }
                    }

                    // An empty sibling means a rename or open action was just removed, and the
                    // first separator after it becomes the place to insert before. A separator
                    // whose id is still null leaves the sibling null, and nothing is inserted that
                    // way.
                    if ("".equals(openSibling)) {
                        openSibling = separator.getId();
                    }
                    if ("".equals(renameSibling)) {
                        renameSibling = separator.getId();
                    }

                } else if (ic[i] instanceof ActionContributionItem) {
                    ActionContributionItem aci = (ActionContributionItem) ic[i];
                    if (aci.getAction() instanceof ResourceNavigatorRenameAction) {
                        // replace the rename action
                        menu.remove(aci);
                        // Remember the group of the separator above the removed action, and mark
                        // the sibling as waiting for the next separator.
                        if (separator != null) {
                            renameGroup = separator.getId();
                        }
                        renameSibling = "";
                    } else if (aci.getAction() instanceof GoIntoAction) {
                        // remove the go into action
                        menu.remove(aci);
                    } else if (aci.getAction() instanceof OpenInNewWindowAction) {
                        // replace the open in new window action
                        menu.remove(aci);
                        if (separator != null) {
                            openGroup = separator.getId();
                        }
                        openSibling = "";
                    }
                }
            }
            // Prefer the group that held the removed action, else insert before the separator
            // below it. If no rename action was found, ours is not added. With an unnamed
            // separator at index 2 and the rename action at 3, ours is appended to "group2".
            if (renameGroup != null) {
                menu.appendToGroup(renameGroup, actionProvider.getRenameAction());
            } else if (renameSibling != null && renameSibling.length() > 0) {
                menu.insertBefore(renameSibling, actionProvider.getRenameAction());
            }

            if (openGroup != null) {
                menu.appendToGroup(openGroup, actionProvider.getOpenAction());
            } else if (openSibling != null && openSibling.length() > 0) {
                menu.insertBefore(openSibling, actionProvider.getOpenAction());
            }
        }
    }

    /**
     * get the view drop provider , this will allow us to drag and drop things!
     */
    protected void initDragAndDrop() {
        // add a drop assistant to allow for import operations

        new ViewDropProvider(getTreeViewer());
    }

    /**
     * delegate handleKeyPressed method so we can handle specific keys.
     * 
     * @param e
     */
    protected void handleKeyPressed(KeyEvent e) {
        actionProvider.handleKeyPressed(e);
    }

    /**
     * delegate handleKeyReleased method so we can handle specific keys.
     * 
     * @param e
     */
    protected void handleKeyReleased(KeyEvent e) {
        actionProvider.handleKeyReleased(e);
    }

    /**
     * delegate handleOpen method so we can handle double clicks to open a
     * project
     * 
     * @param event
     */
    protected void handleOpen(OpenEvent event) {
        actionProvider.handleOpen(event);
    }

    /**
     * override this method so we can listen to activated events and make sure
     * the "open" project is selected in the explorer if it is in focus
     * 
     * @param editor
     */
    protected void editorActivated(IEditorPart editor) {
        if (!isLinkingEnabled()) {
            return;
        }
        IEditorInput ei = editor.getEditorInput();
        if (ei instanceof IFileEditorInput) {
            IFileEditorInput fei = (IFileEditorInput) ei;
            IFile f = fei.getFile();
            IProject project = f.getProject();
            // The selection becomes the project that owns the edited file. If it is already
            // selected, the tree only scrolls it into view.
            ISelection newSel = new StructuredSelection((Object) project);
            if (getTreeViewer().getSelection().equals((Object) newSel)) {
                getTreeViewer().getTree().showSelection();
            } else {
                getTreeViewer().setSelection(newSel, true);
            }

            // the project may be hidden in a collapsed category, so expand it and retry
            if (!getTreeViewer().getSelection().equals((Object) newSel)) {
                // Only the project's first category is expanded before the second attempt. A
                // project not found there stays unselected.
                ExplorerModel em = ExplorerModel.getInstance();
                Vector cats = em.getCategories(project);
                if (cats != null && cats.isEmpty() == false) {
                    String s = cats.elementAt(0).toString();
                    ExplorerModelNode mnode = em.getRoot();
                    ExplorerModelNode child = mnode.findChild(s, false);
                    if (child != null) {
                        getTreeViewer().setExpandedState(child, true);
                        getTreeViewer().setSelection(newSel);
                    }
                }
            }
        }
    }

    /**
     * Override the parent linkToEditor so that selecting a single project
     * brings its already open wrapper editor to the top.
     * 
     * @param selection
     */
    protected void linkToEditor(IStructuredSelection selection) {
        try {
            Object selectedObj = selection.getFirstElement();

            // Acts only on a single selected project. Any other selection leaves the editors
            // alone.
            if (selectedObj instanceof IProject && selection.size() == 1) {
                IProject project = (IProject) selectedObj;
                if (project.isAccessible()) {
                    IFile mainWrapper = null;
                    // Both kinds look in the "src" folder. Projects with the application nature
                    // use the application wrapper, and all others the solution wrapper.
                    if (project.hasNature("com.ibm.jsdt.eclipse.main.applicationProjectNature")) {
                        IFolder parentFolder = project.getFolder("src");
                        mainWrapper = MainPlugin.getDefault().getApplicationWrapperFile(parentFolder);
                    } else {
                        IFolder parentFolder = project.getFolder("src");
                        mainWrapper = MainPlugin.getDefault().getSolutionWrapperFile(parentFolder);
                    }
                    if (mainWrapper != null) {
                        IWorkbenchPage page = getSite().getPage();

                        // When the active editor already belongs to this project, nothing moves,
                        // so it is not replaced by the wrapper editor. Otherwise an open wrapper
                        // editor is brought forward, and none is ever opened here.
                        boolean disabled = false;
                        IEditorPart aep = page.getActiveEditor();
                        if (aep != null) {
                            Object obj = aep.getEditorInput().getAdapter(IResource.class);
                            if (obj != null) {
                                IResource ir = (IResource) obj;
                                if (ir.getProject() == project) {
                                    disabled = true;
                                }
                            }
                        }

                        if (disabled == false) {
                            IEditorPart openEditor = page.findEditor(new FileEditorInput(mainWrapper));
                            if (openEditor != null) {
                                page.bringToTop(openEditor);
                            }
                        }
                    }
                }
            }
        } catch (Exception outer) {
        }
    }

    /**
     * notification that a specific node in the model has been updated. Since a
     * model can be updated from other threads, we need to do the actual update
     * via a UI thread
     * 
     * @param node
     *            the model object that was updated.
     */
    public void updateNode(final Object node) {
        // asyncExec returns at once and runs the refresh later on the UI thread. The view may have
        // closed by then, hence the disposed check.
        Display.getDefault().asyncExec(new Runnable() {
            public void run() {
                if (!getTreeViewer().getTree().isDisposed()) {

                    // Process the explorer model node
                    if (node instanceof ExplorerModelNode) {
                        // walk up the tree so we can refresh the path
                        // from the root node down to the node that we
                        // are interested in anything under that can
                        // be wittled down
                        ExplorerModelNode emn = ((ExplorerModelNode) node);
                        while (emn != null) {
                            getTreeViewer().refresh(emn);
                            emn = emn.getParent();
                        }
                    } else {
                        // let the tree decide what to refresh
                        getTreeViewer().refresh(node, true);
                        // The node refresh is followed by a full refresh of the whole tree with
                        // labels.
                        getTreeViewer().refresh(true);
                    }
                }
            }
        });
    }
}
