package com.ibm.jsdt.eclipse.editors.parts.solution;

import com.ibm.eec.fef.core.models.AbstractListModel;
import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.core.models.ITreeItem;
import com.ibm.eec.fef.ui.fields.TreeField;
import com.ibm.eec.fef.ui.pages.AbstractPage;
import com.ibm.eec.fef.ui.parts.AbstractPart;
import com.ibm.eec.fef.ui.wizards.EasyWizard;
import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.editors.actions.solution.AddApplicationAction;
import com.ibm.jsdt.eclipse.editors.actions.solution.AddInstallTaskAction;
import com.ibm.jsdt.eclipse.editors.actions.solution.AddManualTaskAction;
import com.ibm.jsdt.eclipse.editors.actions.solution.EditApplicationAction;
import com.ibm.jsdt.eclipse.editors.wizards.solution.AddTasks;
import com.ibm.jsdt.eclipse.main.models.solution.ApplicationReferenceModel;
import com.ibm.jsdt.eclipse.main.models.solution.SolutionModel;
import com.ibm.jsdt.eclipse.main.models.solution.TaskInstallModel;
import com.ibm.jsdt.eclipse.main.models.solution.TaskManualModel;
import com.ibm.jsdt.eclipse.main.models.solution.TasksModel;

import java.util.Collections;
import java.util.Vector;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DragSourceAdapter;
import org.eclipse.swt.dnd.DragSourceEvent;
import org.eclipse.swt.dnd.DropTargetAdapter;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TreeItem;
import org.w3c.dom.Node;

/**
 * This class represents the UI part on the solution tasks page.
 * The part contains a TreeField which allows the editing/viewing of
 * a tree structure of nodes. The node structure is represented by
 * the tasks field. Actions available on this TreeField are add
 * (install/manual task) add application.
 *
 */
public class TasksPart extends AbstractPart {
    private static final String copyright = "(C) Copyright IBM Corporation 2005, 2009."; //$NON-NLS-1$

    /** Part that requires us for updates */
    private OverriddenVariablesPart variablesPart;

    /** Tree of tasks and applications */
    private TreeField tasks;

    /**
     * This constructor creates the UI building blocks that represent this part.
     * These include any UI controls with which the user may interact.
     * @param page The parent page.
     * @param parent The composite on which to place any UI controls.
     */
    public TasksPart(AbstractPage page, Composite parent) {
        super(page, parent);
        // Let the part grab vertical space.
        setGrabVertical(true);

        setHelpId("SolutionEditor_Tasks_Tasks_context"); //$NON-NLS-1$

        // we want to make sure our header labels are set.
        getSection().setText(EditorPlugin.getResourceString("solution_tasks_tasks_part_title")); //$NON-NLS-1$
        getSection().setDescription(EditorPlugin.getResourceString("solution_tasks_tasks_part_description")); //$NON-NLS-1$

        tasks = new TreeField(this, null, null, true) {
            AbstractModel currentSelection = null;

            /**
             * @see com.ibm.eec.fef.ui.fields.TreeField#handleOpen(com.ibm.eec.fef.core.models.AbstractModel)
             */
            @Override
            public void handleOpen(AbstractModel model) {
                if (model instanceof ApplicationReferenceModel) {
                    // Double-clicking only opens something for application references; other nodes
                    // ignore it.
                    EditApplicationAction.getInstance(getPage().getFile().getProject(), (ApplicationReferenceModel) model).run();
                }
            }

            {
                //
                // Define how a node is dragged from a Tree
                //
                getTree().addDragSupport(DND.DROP_MOVE, new Transfer[] { TextTransfer.getInstance() }, new DragSourceAdapter() {

                    @Override
                    public void dragSetData(DragSourceEvent event) {
                        // drop() works from currentSelection, not from this data. The text only
                        // needs to be non-empty, because TextTransfer will not carry an empty
                        // string.
                        event.data = " ";//$NON-NLS-1$
                    }

                    @Override
                    public void dragStart(DragSourceEvent event) {
                        // When the tree's "AUTOSCROLLED" data is Boolean true, the selection is
                        // not taken as the dragged item and the flag is reset. A null
                        // currentSelection then makes dragOver refuse every target for this drag.
                        if (!getTree().getSelection().isEmpty() && !(getTree().getTree().getData("AUTOSCROLLED") != null && (Boolean) getTree().getTree().getData("AUTOSCROLLED"))) //$NON-NLS-1$//$NON-NLS-2$
                        {
                            currentSelection = (AbstractModel) ((IStructuredSelection) getTree().getSelection()).getFirstElement();
                        } else {
                            getTree().getTree().setData("AUTOSCROLLED", Boolean.FALSE); //$NON-NLS-1$
                            currentSelection = null;
                        }
                    }

                    @Override
                    public void dragFinished(DragSourceEvent event) {
                        // The drag from this tree is over, so later drags from other sources
                        // carry no tree node.
                        currentSelection = null;
                    }
                });

                //
                // Define how to handle a drop
                //
                getTree().addDropSupport(DND.DROP_MOVE, new Transfer[] { TextTransfer.getInstance() }, new DropTargetAdapter() {

                    // Feedback chosen by the last dragOver, kept so drop() knows whether to insert
                    // before, insert after or append into the target.
                    int feedback = DND.FEEDBACK_NONE;

                    @Override
                    public void dragOperationChanged(DropTargetEvent event) {
                        // Every operation the user asks for, other than none, is checked again by
                        // dragOver as a move, because the only operation offered is DND.DROP_MOVE.
                        if (event.detail != DND.DROP_NONE) {
                            dragOver(event);
                        }
                    }

                    @Override
                    public void dragOver(DropTargetEvent event) {
                        // Each pass starts from "no drop, no feedback", so only the cases below
                        // that explicitly accept a target can allow a drop.
                        event.feedback = DND.FEEDBACK_NONE;
                        event.detail = DND.DROP_NONE;

                        // Nothing is accepted unless a drag started in this tree and the pointer
                        // is over a tree row.
                        if (currentSelection != null && event.item != null && event.item instanceof TreeItem) {
                            AbstractModel model = currentSelection;
                            // Both parents are cast to AbstractListModel, so every node in this
                            // tree is assumed to sit inside a list model.
                            AbstractListModel modelParent = (AbstractListModel) model.getParentModel();
                            AbstractModel target = (AbstractModel) event.item.getData();
                            if (target != null) {
                                AbstractListModel targetParent = (AbstractListModel) target.getParentModel();

                                Rectangle bounds = ((TreeItem) event.item).getBounds();

                                // DropTargetEvent.y is in display coordinates, so the row's top
                                // edge is converted to display coordinates before it is compared
                                // with event.y.
                                Point relativeBounds = getTree().getTree().toDisplay(bounds.x, bounds.y);

                                int y = relativeBounds.y;
                                int height = bounds.height;
                                // The row is split into thirds for task-over-list drops: with a
                                // row height of 18 the border is 6, so the top 6 pixels insert
                                // before, the bottom 6 insert after, and the middle 6 drop into
                                // the list.
                                double border = height / 3.0;

                                //
                                // MOVING TASKS --------------------------------------------------------------
                                // tasks may be moved before or after the target, but only within the same list
                                // /
                                if (model instanceof TasksModel) {
                                    ((TreeItem) event.item).setExpanded(false);

                                    //
                                    // If i am a task and i am hovering over another task who
                                    // is in the same container as I am?...
                                    // then ok to drop directly before/after because
                                    // allow drop before and drop after
                                    // /
                                    if (targetParent != null && modelParent != null && targetParent.equals(modelParent)) {
                                        // A task list may only be reordered within its own
                                        // container. The side is chosen by index, not by pointer
                                        // position: a target above gives insert-before, a target
                                        // below gives insert-after, and the item itself gives no
                                        // drop.
                                        Vector children = modelParent.getChildren("list"); //$NON-NLS-1$
                                        int modelIndex = children.indexOf(model);
                                        int targetIndex = children.indexOf(target);
                                        if (modelIndex != -1 && targetIndex != -1) {
                                            if (targetIndex < modelIndex) {
                                                event.detail = DND.DROP_MOVE;
                                                event.feedback = DND.FEEDBACK_INSERT_BEFORE;
                                            } else if (targetIndex > modelIndex) {
                                                event.detail = DND.DROP_MOVE;
                                                event.feedback = DND.FEEDBACK_INSERT_AFTER;
                                            }
                                        }
                                    }
                                    //
                                    // MOVING INSTALL TASKS ------------------------------------------------------
                                    // move before or after a task, if hovering over a task
                                    // move before, after or into it, if hovering over a list
                                    // /
                                } else if (model instanceof TaskInstallModel || model instanceof TaskManualModel) {
                                    if (target instanceof TaskInstallModel) {
                                        ((TreeItem) event.item).setExpanded(false);
                                    }

                                    // An install or manual task dragged over a task list can go
                                    // before it, after it or into it, depending on which third of
                                    // the row the pointer is in.
                                    if (target instanceof TasksModel) {
                                        event.detail = DND.DROP_MOVE;
                                        if (event.y < y + border) {
                                            event.feedback = DND.FEEDBACK_INSERT_BEFORE | DND.FEEDBACK_SCROLL;

                                        } else if (event.y > (y + height - border)) {
                                            event.feedback = DND.FEEDBACK_INSERT_AFTER | DND.FEEDBACK_SCROLL;
                                        } else {
                                            event.feedback = DND.FEEDBACK_SELECT | DND.FEEDBACK_SCROLL;
                                        }
                                    } else if ((target instanceof TaskInstallModel || target instanceof TaskManualModel) && !target.equals(model)) {
                                        event.detail = DND.DROP_MOVE;
                                        // Over another task the row is split in half, top for
                                        // before and bottom for after. The dragged task itself is
                                        // never a target.
                                        if (event.y < y + height / 2.0) {
                                            event.feedback = DND.FEEDBACK_INSERT_BEFORE;
                                        } else {
                                            event.feedback = DND.FEEDBACK_INSERT_AFTER;
                                        }
                                    }
                                    //
                                    // MOVING APPLICATION --------------------------------------------------
                                    // move into an install task, or before/after another application
                                    // /
                                } else if (model instanceof ApplicationReferenceModel) {

                                    //
                                    // Get the current task for this application
                                    // /
                                    TaskInstallModel currentInstallTask = (TaskInstallModel) getParent(model);

                                    //
                                    // get the target parent if there is a target
                                    // /
                                    if (target instanceof TaskInstallModel) {
                                        //
                                        // Dragging over a task...
                                        // a) Check platforms on this app are OK with the target
                                        // b) check the app isnt already selected in the target
                                        // /
                                        if (appCompatibleWith((ApplicationReferenceModel) model, currentInstallTask, (TaskInstallModel) target)) {
                                            // Dropping onto an install task appends the
                                            // application to that task's application list.
                                            event.detail = DND.DROP_MOVE;
                                            event.feedback = DND.FEEDBACK_SELECT;
                                        }
                                    } else if (target instanceof ApplicationReferenceModel && !target.equals(model)) {
                                        //
                                        // Dragging over an application
                                        // a) Cannot select myself
                                        // b) Check platforms on this app are OK with the target
                                        // c) check the app isnt already selected in the target
                                        // /
                                        if (appCompatibleWith((ApplicationReferenceModel) model, currentInstallTask, (TaskInstallModel) getParent(target))) {
                                            // Over another application, compatibility is checked
                                            // against that application's parent task, and the
                                            // halves of the row choose before or after.
                                            event.detail = DND.DROP_MOVE;
                                            if (event.y < y + height / 2.0)
                                                event.feedback = DND.FEEDBACK_INSERT_BEFORE;
                                            else
                                                event.feedback = DND.FEEDBACK_INSERT_AFTER;
                                        }
                                    }
                                    // add the scroll for making changing apps easier
                                    event.feedback = event.feedback | DND.FEEDBACK_SCROLL;
                                }
                            }
                        }

                        //
                        // Add feedback for expanding items
                        // /
                        event.feedback = event.feedback | DND.FEEDBACK_EXPAND;

                        // drop() reads this stored value rather than its own event, and picks the
                        // move by testing SELECT, then INSERT_AFTER, then INSERT_BEFORE, so each
                        // accepted case must set exactly one of these bits.
                        feedback = event.feedback;
                    }

                    /**
                     * This method checks if an application is compatible with the target node and
                     * has the correct operating systems with regards to the targeted task
                     * @param app The Application given by the user.
                     * @param oldTask The Task this application is currently attached to.
                     * @param newTask The Task the application is going to be attached to.
                     * @return boolean Determines if the application is valid for the new task.
                     */
                    private boolean appCompatibleWith(ApplicationReferenceModel app, TaskInstallModel oldTask, TaskInstallModel newTask) {
                        // Rules: moving within the same task is always accepted. A task whose
                        // allowed operating systems share none with the application's is refused.
                        // Otherwise the move is refused when the target task already holds an
                        // application with the same ID.
                        boolean retval = true;
                        // Within the same task the application always matches itself in the ID
                        // check, so this case has to be accepted before that check runs.
                        if (oldTask.equals(newTask))
                            retval = true;
                        else if (Collections.disjoint(newTask.getAllowedOperatingSystems(), app.getOperatingSystems()))
                            retval = false;
                        else {
                            String id = SolutionModel.getApplicationID(app.getChild("fileName").getValue() //$NON-NLS-1$
                                            .toString());
                            Vector apps = newTask.getChild("applications").getChildren("list"); //$NON-NLS-1$ //$NON-NLS-2$

                            // The loop stops at the first application whose ID matches.
                            for (int i = 0; retval && i < apps.size(); i++) {
                                if (id.equals(SolutionModel.getApplicationID(((ApplicationReferenceModel) apps.elementAt(i))
                                                .getChild("fileName").getValue().toString()))) //$NON-NLS-1$
                                    retval = false;
                            }
                        }
                        return retval;
                    }

                    @Override
                    public void drop(DropTargetEvent event) {
                        // This returns before the shared variables are protected, so no early exit
                        // leaves them protected.
                        if (event == null || event.item == null)
                            return;

                        ((SolutionModel) TasksPart.this.getModel().getParentModel()).protectSharedVariables();

                        // The source comes from dragStart, not from the event.
                        AbstractModel sourceModel = currentSelection;
                        AbstractListModel sourceParentModel = (AbstractListModel) sourceModel.getParentModel();

                        // target
                        AbstractModel targetModel = (AbstractModel) event.item.getData();
                        AbstractListModel targetParentModel = (AbstractListModel) targetModel.getParentModel();

                        Node oldParentNode = null;
                        Node newParentNode = null;
                        AbstractListModel newParentModel = null;

                        //
                        // append the item to the one you are over
                        // NOTE: the item is then moved to the top of the list
                        // /
                        if ((feedback & DND.FEEDBACK_SELECT) != 0) {
                            ((ITreeItem) targetModel).getChildListModel().attachNode();
                            // The child list is attached before its node is read, so the source's
                            // node is appended under the node that list actually holds.
                            newParentNode = ((ITreeItem) targetModel).getChildListModel().getNode();
                            oldParentNode = sourceModel.getParent();
                            // Only a real change of parent moves anything. The source is taken out
                            // of its old list model, its DOM node is appended under the new list
                            // node (a DOM append also takes it out of its old parent), and the
                            // model's parent, nodes and list entry are updated before it is
                            // validated and the add is announced.
                            if (!newParentNode.equals(oldParentNode)) {
                                newParentModel = ((ITreeItem) targetModel).getChildListModel();
                                Node n = sourceModel.getNode();
                                sourceParentModel.handleRemove(sourceModel);
                                newParentModel.getNode().appendChild(n);
                                sourceModel.setParentModel(newParentModel);
                                sourceModel.setNodes(newParentModel.getNode(), n);
                                newParentModel.addChild("list", sourceModel); //$NON-NLS-1$
                                sourceModel.validate();
                                newParentModel.handleAdd();
                            } else {
                                newParentModel = sourceParentModel;
                            }
                            Vector children = newParentModel.getChildren("list"); //$NON-NLS-1$
                            // A drop into a node puts the source first in that node's list. The
                            // loop ends as soon as moveUp reports it could not move, so it cannot
                            // spin when the item is already at the top.
                            while (children.indexOf(sourceModel) != 0) {
                                if (!newParentModel.moveUp(sourceModel)) {
                                    break;
                                }
                            }

                            //
                            // Insert the item after the item you are over
                            // NOTE: the item is moved into the target's list, then up or down
                            //       until it is directly after the target
                            // /
                        } else if ((feedback & DND.FEEDBACK_INSERT_AFTER) != 0) {

                            newParentNode = targetModel.getParent();
                            oldParentNode = sourceModel.getParent();

                            // Same re-parenting as a drop into a node, except the source joins the
                            // target's own list, which makes it a sibling of the target.
                            if (!newParentNode.equals(oldParentNode)) {
                                Node n = sourceModel.getNode();
                                sourceParentModel.handleRemove(sourceModel);
                                targetParentModel.getNode().appendChild(n);
                                sourceModel.setParentModel(targetParentModel);
                                sourceModel.setNodes(targetParentModel.getNode(), n);
                                targetParentModel.addChild("list", sourceModel); //$NON-NLS-1$
                                sourceModel.validate();
                                targetParentModel.handleAdd();
                                newParentModel = targetParentModel;
                            } else {
                                newParentModel = sourceParentModel;
                            }
                            Vector children = newParentModel.getChildren("list"); //$NON-NLS-1$
                            int indexA = children.indexOf(sourceModel);
                            int indexB = children.indexOf(targetModel);
                            // Moves the source one step at a time until it sits directly after the
                            // target, re-reading both indexes after each step. With [S, a, T], S
                            // moves down to give [a, S, T] and then [a, T, S], where indexA is 2
                            // and indexB is 1, so the loop stops.
                            while (indexA != -1 && indexB != -1 && indexA != (indexB + 1)) {

                                if (indexA < indexB) {
                                    newParentModel.moveDown(sourceModel);
                                } else if (indexA > indexB) {
                                    newParentModel.moveUp(sourceModel);
                                } else {
                                    break;
                                }
                                indexA = children.indexOf(sourceModel);
                                indexB = children.indexOf(targetModel);
                            }

                            //
                            // Insert the item before the item you are over
                            // NOTE: the item is moved into the target's list, then up or down
                            //       until it is directly before the target
                            // /
                        } else if ((feedback & DND.FEEDBACK_INSERT_BEFORE) != 0) {

                            newParentNode = targetModel.getParent();
                            oldParentNode = sourceModel.getParent();

                            if (!newParentNode.equals(oldParentNode)) {
                                Node n = sourceModel.getNode();
                                sourceParentModel.handleRemove(sourceModel);
                                targetParentModel.getNode().appendChild(n);
                                sourceModel.setParentModel(targetParentModel);
                                sourceModel.setNodes(targetParentModel.getNode(), n);
                                targetParentModel.addChild("list", sourceModel); //$NON-NLS-1$
                                sourceModel.validate();
                                targetParentModel.handleAdd();
                                newParentModel = targetParentModel;
                            } else {
                                newParentModel = sourceParentModel;
                            }

                            Vector children = newParentModel.getChildren("list"); //$NON-NLS-1$
                            int indexA = children.indexOf(sourceModel);
                            int indexB = children.indexOf(targetModel);
                            // Same walk, ending directly before the target. With [T, a, S], S
                            // moves up to give [T, S, a] and then [S, T, a], where indexA is 0 and
                            // indexB is 1, so the loop stops.
                            while (indexA != -1 && indexB != -1 && indexA != (indexB - 1)) {

                                if (indexA < indexB) {
                                    newParentModel.moveDown(sourceModel);
                                } else if (indexA > indexB) {
                                    newParentModel.moveUp(sourceModel);
                                } else {
                                    break;
                                }
                                indexA = children.indexOf(sourceModel);
                                indexB = children.indexOf(targetModel);

                            }
                        }
                        // The tree is refreshed before selecting, so the moved item is found at
                        // its new place, then shown.
                        getTree().refresh(true);
                        //
                        // Set the new selection and reveal the item selected
                        // /
                        getTree().setSelection(new StructuredSelection(sourceModel), true);
                        getTree().reveal(sourceModel);

                        ((SolutionModel) TasksPart.this.getModel().getParentModel()).unprotectSharedVariables();
                    }
                });
            }

            @Override
            public boolean doAdd() {
                // The wizard is given the first selected element, so it can start from where the
                // user is in the tree.
                AddTasks page = new AddTasks((TasksModel) getModel(), ((IStructuredSelection) getTree().getSelection()).getFirstElement(), getPage()
                                .getFile().getProject());
                EasyWizard dialog = new EasyWizard(page, EditorPlugin.getResourceString("solution_tasks_tasks_part_wizard_title"), null, true); //$NON-NLS-1$
                dialog.setResizable(true);
                // Returns true whenever the wizard is confirmed, even if it created nothing; the
                // tree is only refreshed and reselected when there is a new object.
                boolean retval = (dialog.open() == Window.OK);

                // If no new objects are added, then do nothing.
                //
                if (retval && dialog.getNewObject() != null) {
                    getTree().refresh(true);
                    getTree().setSelection(new StructuredSelection(dialog.getNewObject()), true);
                }
                return retval;
            }

            @Override
            public void doSelect(AbstractModel model) {
                // Keeps the variables part in step with the tree selection.
                updateDependantParts(model);
            }

            @Override
            public IAction[] getActions(AbstractModel model) {
                // If this is the root node
                //
                if (model instanceof TasksModel) {
                    // Actions depend on the node type: the list root can add applications, install
                    // tasks and manual tasks; an install task can add applications; a manual task
                    // has none; an application can add applications or be edited. Any other node
                    // gets add-application with no parent.
                    return new IAction[] {
                        AddApplicationAction.getInstance((TasksModel) getModel(), model, getPage().getFile().getProject(), getTree()),
                        AddInstallTaskAction.getInstance((TasksModel) getModel(), (TasksModel) model, getPage().getFile().getProject(), getTree()),
                        AddManualTaskAction.getInstance((TasksModel) getModel(), (TasksModel) model, getTree()) };

                } else if (model instanceof TaskInstallModel) {
                    return new IAction[] { AddApplicationAction.getInstance((TasksModel) getModel(), model, getPage().getFile().getProject(), getTree()) };

                } else if (model instanceof TaskManualModel) {
                    return new IAction[] { };

                } else if (model instanceof ApplicationReferenceModel) {
                    return new IAction[] {
                        AddApplicationAction.getInstance((TasksModel) getModel(), model, getPage().getFile().getProject(), getTree()),
                        EditApplicationAction.getInstance(getPage().getFile().getProject(), (ApplicationReferenceModel) model) };
                }

                else {
                    return new IAction[] { AddApplicationAction.getInstance((TasksModel) getModel(), null, getPage().getFile().getProject(), getTree()) };
                }
            }
        };

    }

    /**
     * This method sets the underlying model for the parts which is used to
     * control the current UI part
     */
    @Override
    protected void doSetModel() {

        // The variables part is cleared first, so it never shows an application from a previous
        // model.
        updateDependantParts(null);

        // two models run this: the TasksModel and this model.
        // Either we are given the tasks model to show the tree or
        // we are given null because the solution model asks us to
        // do that when we dont need to show anything.
        //
        if (getModel() != null) {
            // A non-null model must be a TasksModel; null empties the tree.
            Assert.isTrue(getModel() instanceof TasksModel);
            tasks.setModel(getModel());
        } else {
            tasks.setModel(null);
        }

    }

    /**
     * This method is responsive to updating other UI components
     * which are dependent on user selections
     * @param model The model which is currently selected in this part
     */
    final void updateDependantParts(AbstractModel model) {
        // Keep the Variables Editors up to date
        //
        if (getVariablesPart() != null) {
            // Only an application reference drives the variables part; any other selection, or
            // none, clears it.
            if (model != null && model instanceof ApplicationReferenceModel) {
                getVariablesPart().setModel(model);
            } else {
                getVariablesPart().setModel(null);
            }
        }

    }

    /**
     * This method sets the variable part which is updated when a selection is made in this part
     * @param part The UI part which is used to inspect the variables for the particular
     * application that is selected in this part.  This instance is kept up to date by this editor
     */

    public void setVariablesPart(OverriddenVariablesPart part) {
        variablesPart = part;
    }

    /**
     * Returns the variables part
     */

    private OverriddenVariablesPart getVariablesPart() {
        return variablesPart;
    }

}
