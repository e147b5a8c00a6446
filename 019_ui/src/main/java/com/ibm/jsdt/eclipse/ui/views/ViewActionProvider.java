/*
 * Creates and maintains the explorer view's actions. makeActions builds the delete,
 * create-category, rename and open actions and puts create-category on the toolbar. setupActions
 * then prunes the inherited menu and toolbar and gives the rename action a TextActionHandler. It
 * must run after makeActions, because it compares items against createAction and calls
 * renameAction. updateActionBars swaps the global Delete and Rename handlers on each selection
 * change. It saves the first handlers it finds and restores them when the selection does not call
 * for the view's own actions. Deletion collects the selected categories and projects, prunes
 * nested categories, passes projects to the workbench delete action and removes categories from
 * every project the model lists.
 */
package com.ibm.jsdt.eclipse.ui.views;

import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.main.models.explorer.ExplorerModel;
import com.ibm.jsdt.eclipse.main.models.explorer.ExplorerModelNode;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.wizards.NewCategoryWizard;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Stack;
import java.util.Vector;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.OpenEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.actions.DeleteResourceAction;
import org.eclipse.ui.actions.TextActionHandler;
import org.eclipse.ui.views.navigator.CollapseAllAction;
import org.eclipse.ui.views.navigator.ToggleLinkingAction;

public class ViewActionProvider {

    private final static String copyright = "(C) Copyright Sample Vendor 2005."; //$NON-NLS-1$

    /**
     * Global Delete handler captured on the first updateActionBars call; it is reinstated whenever
     * the selection holds no category.
     */
    private IAction oldDeleteAction;

    private Action deleteAction;

    /**
     * Global Rename handler captured the same way; it is reinstated whenever the selection is not
     * exactly one object.
     */
    private IAction oldRenameAction;

    private RenameAction renameAction;

    private Action openAction;

    private Action createAction;

    ExpressRuntimeExplorer explorer;

    /**
     * Create a new ViewActionProvider for the given Express Runtime Explorer.
     * 
     * @param explorer
     */
    public ViewActionProvider(ExpressRuntimeExplorer explorer) {
        this.explorer = explorer;
    }

    protected void makeActions() {
        // The view's own delete, installed as the global Delete handler whenever the selection
        // contains at least one category.
        deleteAction = new Action(UiPlugin.getDefault().getResourceString("delete")) { //$NON-NLS-1$
        public void run() {
            deleteSelectedItems();
        }
        };
        deleteAction.setToolTipText(UiPlugin.getDefault().getResourceString("delete.tooltip")); //$NON-NLS-1$
        deleteAction.setImageDescriptor(PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_TOOL_DELETE));
        deleteAction.setDisabledImageDescriptor(PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_TOOL_DELETE_DISABLED));

        createAction = new Action(UiPlugin.getDefault().getResourceString("create.category")) { //$NON-NLS-1$
            public void run() {
                // The wizard receives the viewer's current selection.
                new NewCategoryWizard((StructuredSelection) explorer.getViewer().getSelection()).open();
            }
        };
        createAction.setToolTipText(UiPlugin.getDefault().getResourceString("create.category.tooltip")); //$NON-NLS-1$
        createAction.setImageDescriptor(ImageManager.getImageDescriptor("new_category.gif")); //$NON-NLS-1$

        IActionBars actionBars = explorer.getViewSite().getActionBars();
        // The separator is given an id because setupActions removes non-action toolbar items only
        // when their id is null.
        actionBars.getToolBarManager().add(createAction);
        actionBars.getToolBarManager().add(new Separator("createSeparator")); //$NON-NLS-1$

        renameAction = new RenameAction(explorer);

        // Passing null makes handleOpen use the viewer's current selection instead of an event.
        openAction = new Action(UiPlugin.getDefault().getResourceString("open")) { //$NON-NLS-1$
        public void run() {
            handleOpen(null);
        }
        };
    }

    protected void setupActions() {
        IActionBars actionBars = explorer.getViewSite().getActionBars();

        // The view menu is cleared completely; only toolbar items are filtered below.
        actionBars.getMenuManager().removeAll();

        IContributionItem[] items = actionBars.getToolBarManager().getItems();
        for (int i = 0; i < items.length; i++) {
            IContributionItem item = items[i];

            if (item instanceof ActionContributionItem) {
                IAction action = ((ActionContributionItem) item).getAction();
                // Of the action items, only create-category, collapse-all and link-with-editor are
                // kept; every other action is removed.
                if (action.equals(createAction) || action instanceof CollapseAllAction || action instanceof ToggleLinkingAction) {
                    // keep
                } else {
                    actionBars.getToolBarManager().remove(item); // remove
                }
            } else if (item.getId() == null) {
                // Non-action items without an id are removed, while named ones such as
                // createSeparator stay.
                actionBars.getToolBarManager().remove(item);
            }
        }

        // The current global handlers are given to the TextActionHandler as the actions to fall
        // back on when no registered text field has focus.
        IAction cutAction = actionBars.getGlobalActionHandler(ActionFactory.CUT.getId());
        IAction copyAction = actionBars.getGlobalActionHandler(ActionFactory.COPY.getId());
        IAction pasteAction = actionBars.getGlobalActionHandler(ActionFactory.PASTE.getId());
        IAction selectAllAction = actionBars.getGlobalActionHandler(ActionFactory.SELECT_ALL.getId());
        IAction deleteAction = actionBars.getGlobalActionHandler(ActionFactory.DELETE.getId());

        TextActionHandler textActionHandler = new TextActionHandler(actionBars);
        textActionHandler.setCopyAction(copyAction);
        textActionHandler.setCutAction(cutAction);
        textActionHandler.setDeleteAction(deleteAction);
        textActionHandler.setPasteAction(pasteAction);
        textActionHandler.setSelectAllAction(selectAllAction);
        renameAction.setTextActionHandler(textActionHandler);
    }

    protected void updateActionBars(IStructuredSelection selection) {
        IActionBars actionBars = explorer.getViewSite().getActionBars();
        // Both handlers are captured only once, because later calls install the view's own actions
        // and reading them again would return those instead of the originals.
        IAction action;

        if (oldDeleteAction == null)
            oldDeleteAction = actionBars.getGlobalActionHandler(ActionFactory.DELETE.getId());

        if (oldRenameAction == null)
            oldRenameAction = actionBars.getGlobalActionHandler(ActionFactory.RENAME.getId());

        // goInto is disabled on every selection change.
        action = actionBars.getGlobalActionHandler("goInto"); //$NON-NLS-1$
        if (action != null)
            action.setEnabled(false);

        boolean hasCategories = false;
        Object[] objects = selection.toArray();
        // The scan stops at the first category found.
        for (int i = 0; !hasCategories && i < objects.length; i++) {
            if (objects[i] instanceof ExplorerModelNode) {
                hasCategories = true;
            }
        }

        // There are three cases. With categories and a deleteAction, the view's delete is
        // installed. With categories but no deleteAction, no handler is set and the original is
        // disabled. With no categories, the original is restored and enabled if anything is
        // selected; for example, two selected projects leave the original Delete enabled.
        if (oldDeleteAction != null) {
            if (deleteAction != null && hasCategories) {
                actionBars.setGlobalActionHandler(ActionFactory.DELETE.getId(), deleteAction);
            } else if (hasCategories) {
                actionBars.setGlobalActionHandler(ActionFactory.DELETE.getId(), null);
                oldDeleteAction.setEnabled(false);
            } else {
                actionBars.setGlobalActionHandler(ActionFactory.DELETE.getId(), oldDeleteAction);
                oldDeleteAction.setEnabled(objects.length > 0);
            }
        }

        if (oldRenameAction != null) {
            // The original Rename is always disabled. The view's rename is enabled and installed
            // only for exactly one selected object. With zero or several objects the original
            // handler returns and the view's rename is disabled.
            oldRenameAction.setEnabled(false);
            if (renameAction != null && objects.length == 1) {
                renameAction.setEnabled(true);
                actionBars.setGlobalActionHandler(ActionFactory.RENAME.getId(), renameAction);
            } else {
                if (renameAction != null)
                    renameAction.setEnabled(false);
                actionBars.setGlobalActionHandler(ActionFactory.RENAME.getId(), oldRenameAction);
            }
        }

        actionBars.updateActionBars();
    }

    protected void handleKeyPressed(KeyEvent event) {
    }

    /**
     * Forwarding key releases lets a bare F2 start an in-place rename.
     */
    protected void handleKeyReleased(KeyEvent event) {
        if (renameAction != null) {
            renameAction.handleKeyReleased(event);
        }
    }

    /**
     * Open the provided OpenEvent. This could be from double-clicking on the node,
     * or pressing enter.
     * 
     * @param event The "open" event (possibly null).
     */
    protected void handleOpen(OpenEvent event) {
        Object first = null;

        if (event == null) {
            first = ((StructuredSelection) explorer.getViewer().getSelection()).getFirstElement(); // event is null when invoked from the open action
        } else {
            first = ((StructuredSelection) event.getSelection()).getFirstElement();
        }

        // Only accessible projects are opened, in the navigator, the package explorer and an
        // editor; categories and other objects are ignored.
        if (first instanceof IProject) {
            IProject project = (IProject) first;
            if (project.isAccessible()) {
                UiPlugin.openInNavigator(project);
                UiPlugin.openInPackageExplorer(project);
                UiPlugin.openInEditor(project);
            }
        }
    }

    final void deleteSelectedItems() {
        // first let's see if there are any categories that have been selected
        final Vector categoriesToRemove = new Vector();
        // The Vector keeps categories in selection order, and the HashSet keeps each project only
        // once even if it is reached more than once.
        final HashSet projectsToRemove = new HashSet();
        Iterator selected = ((IStructuredSelection) explorer.getViewer().getSelection()).toList().iterator();
        while (selected.hasNext()) {
            Object selectedObject = selected.next();
            if (selectedObject instanceof ExplorerModelNode) {
                categoriesToRemove.add(selectedObject);
            } else if (selectedObject instanceof IProject) {
                projectsToRemove.add(selectedObject);
            }
        }

        // make sure that there is not a parent category that has been selected already. If so then
        // remove all children from the list
        Iterator iterator = categoriesToRemove.iterator();
        // Drops every category that has a selected ancestor, walking up through parents, because
        // removing the ancestor already covers it. For example, with A and A's child B both
        // selected, B is dropped.
        while (iterator.hasNext()) {
            ExplorerModelNode child = ((ExplorerModelNode) iterator.next()).getParent();
            while (child != null) {
                if (categoriesToRemove.contains(child)) {
                    iterator.remove();
                    child = null;
                } else {
                    child = child.getParent();
                }
            }
        }

        // Depth-first walk over the tree children of the remaining categories. Every project found
        // beneath them joins projectsToRemove, so deleting a category that contains projects goes
        // through the project-deletion path.
        Stack s = new Stack();
        s.addAll(categoriesToRemove);
        while (!s.isEmpty()) {
            Object obj = s.pop();
            if (obj instanceof ExplorerModelNode) {
                s.addAll(Arrays.asList(((ExplorerModelNode) obj).getTreeChildren(true, false)));
            } else if (obj instanceof IProject) {
                projectsToRemove.add(obj);
            }
        }

        // When any projects are involved, the workbench delete action shows its own confirmation,
        // and no separate category prompt is shown.
        if (projectsToRemove.isEmpty() == false) {
            // user has acted on one or more projects;
            DeleteResourceAction drAction = new DeleteResourceAction(Display.getDefault().getActiveShell());
            drAction.selectionChanged(new StructuredSelection(projectsToRemove.toArray()));
            drAction.run();

            // check that the projects were actually deleted.
            boolean result = true;
            iterator = projectsToRemove.iterator();
            // Any project that is still accessible means the deletion did not complete, and in
            // that case the categories are left untouched.
            while (result && iterator.hasNext()) {
                if (((IProject) iterator.next()).isAccessible())
                    result = false;
            }

            // if we actually deleted the project, also delete all children of any categories were
            // deleted
            if (result) {
                ProgressMonitorDialog dlg = new ProgressMonitorDialog(Display.getDefault().getActiveShell());

                try {
                    dlg.run(false, false, new IRunnableWithProgress() {

                        public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
                            monitor.beginTask(UiPlugin.getDefault().getResourceString("delete.progress"), IProgressMonitor.UNKNOWN); //$NON-NLS-1$
                            // The selection is cleared before the model is changed, so the viewer
                            // holds no nodes that are about to be removed.
                            explorer.getViewer().setSelection(StructuredSelection.EMPTY);

                            for (int i = 0; i < categoriesToRemove.size(); i++) {
                                ExplorerModelNode node = (ExplorerModelNode) categoriesToRemove.elementAt(i);
                                // go through all of the projects and make any necessary changes
                                Iterator projects = ExplorerModel.getInstance().getProjects().iterator();
                                while (projects.hasNext()) {
                                    monitor.worked(1);
                                    IProject project = (IProject) projects.next();
                                    // Each category is removed from every project, and then the
                                    // node is detached from its parent by name.
                                    ExplorerModel.removeCategory(project, node, true);
                                }

                                // now remove the node from the parent category itself
                                node.getParent().removeChild(node.getName());
                            }
                        }

                    });
                } catch (Exception e) {
                    MainPlugin.getDefault().logException(e, UiPlugin.getDefault().getPluginId());
                }
            }
        } else if (categoriesToRemove.isEmpty() == false) {
            // Categories only: the user is asked first, and nothing is removed without a yes.
            final ExplorerModelNode firstNode = (ExplorerModelNode) categoriesToRemove.elementAt(0);

            // show a confirmation dialog
            String message;
            if (categoriesToRemove.size() == 1) {
                // One category is named by its label; several are given as a count, e.g. three
                // categories produce "3".
                message = UiPlugin.getDefault().format("delete.confirm.category", new String[] { ViewLabelProvider.getText(firstNode) }); //$NON-NLS-1$
            } else {
                message = UiPlugin.getDefault().format("delete.confirm.categories", new String[] { Integer.toString(categoriesToRemove.size()) }); //$NON-NLS-1$
            }
            if (MessageDialog.openQuestion(Display.getDefault().getActiveShell(), UiPlugin.getDefault()
                            .getResourceString("delete.confirm.title"), message)) { //$NON-NLS-1$
                ProgressMonitorDialog dlg = new ProgressMonitorDialog(Display.getDefault().getActiveShell());

                try {
                    dlg.run(false, false, new IRunnableWithProgress() {

                        public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
                            monitor.beginTask(UiPlugin.getDefault().getResourceString("delete.progress"), IProgressMonitor.UNKNOWN); //$NON-NLS-1$
                            explorer.getViewer().setSelection(StructuredSelection.EMPTY);

                            for (int i = 0; i < categoriesToRemove.size(); i++) {
                                ExplorerModelNode node = (ExplorerModelNode) categoriesToRemove.elementAt(i);
                                // go through all of the projects and make any necessary changes
                                Iterator projects = ExplorerModel.getInstance().getProjects().iterator();
                                while (projects.hasNext()) {
                                    monitor.worked(1);
                                    IProject project = (IProject) projects.next();
                                    ExplorerModel.removeCategory(project, node, true);
                                }

                                // now remove the node from the parent category itself
                                node.getParent().removeChild(node.getName());
                            }

                            monitor.done();
                        }

                    });
                } catch (Exception e) {
                    MainPlugin.getDefault().logException(e, UiPlugin.getDefault().getPluginId());
                }
            }
        }
    }

    /**
     * Each getter returns null until makeActions has run.
     */
    protected IAction getCreateAction() {
        return createAction;
    }

    protected IAction getDeleteAction() {
        return deleteAction;
    }

    protected IAction getRenameAction() {
        return renameAction;
    }

    protected IAction getOpenAction() {
        return openAction;
    }
}
