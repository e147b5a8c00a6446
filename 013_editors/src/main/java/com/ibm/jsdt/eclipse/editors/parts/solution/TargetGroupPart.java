/*
 * Shows a target groups list model as a tree that the user can add to and reorder by drag and
 * drop. When a drag starts, the first selected model is recorded in a field that both the drag
 * source and drop target listeners share. As the pointer moves, dragOver allows a move only for a
 * TargetGroupModel dropped on a sibling in the same parent list, choosing insert-before or
 * insert-after by comparing list indexes, and it caches the feedback it picks. On drop, that
 * cached feedback decides where the source goes. The source is reparented in both the DOM and the
 * model when the parent nodes differ, then stepped with moveUp or moveDown into place, with the
 * SolutionModel's shared variables protected for the whole move. The add button runs a wizard and
 * selects the object it creates.
 */
package com.ibm.jsdt.eclipse.editors.parts.solution;

import com.ibm.eec.fef.core.models.AbstractListModel;
import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.core.models.ITreeItem;
import com.ibm.eec.fef.ui.fields.TreeField;
import com.ibm.eec.fef.ui.pages.AbstractPage;
import com.ibm.eec.fef.ui.parts.AbstractPart;
import com.ibm.eec.fef.ui.wizards.EasyWizard;
import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.editors.wizards.solution.AddTargetGroups;
import com.ibm.jsdt.eclipse.main.models.solution.SolutionModel;
import com.ibm.jsdt.eclipse.main.models.solution.TargetGroupModel;
import com.ibm.jsdt.eclipse.main.models.solution.TargetGroupsModel;

import java.util.Vector;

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
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TreeItem;
import org.w3c.dom.Node;

/**
 * This part lets the user edit Target Groups inside the editor
 */
public class TargetGroupPart extends AbstractPart {

    //The copyright notice.
    private static final String copyright = "(C) Copyright IBM Corporation 2009.";

    private TreeField targetGroups;

    public TargetGroupPart(AbstractPage page, Composite parent) {

        super(page, parent);
        setGrabVertical(true);

        setHelpId("SolutionEditor_Tasks_Target_Group_context");

        getSection().setText(EditorPlugin.getResourceString("solution_tasks_target_group_part_title"));
        getSection().setDescription(EditorPlugin.getResourceString("solution_tasks_target_group_part_description"));

        targetGroups = new TreeField(this, null, null, true) {

            // Holds the model being dragged from this tree, set in dragStart and cleared in
            // dragFinished. While it is null, dragOver refuses every drop, so drags from other
            // sources carrying text are rejected.
            AbstractModel currentSelection = null;

            {
                getTree().addDragSupport(DND.DROP_MOVE, new Transfer[]{TextTransfer.getInstance()},
                        new DragSourceAdapter() {
                            @Override
                            public void dragSetData(DragSourceEvent event) {
                                // The drop handler never reads this payload; it takes the dragged
                                // model from currentSelection instead.
                                event.data = " "; // must be non-null
                            }

                            @Override
                            public void dragStart(DragSourceEvent event) {
                                // A drag that follows an auto-scroll is ignored
                                Boolean autoScrolled = (getTree().getTree().getData("AUTOSCROLLED") == null) ? false
                                        : (Boolean) getTree().getTree().getData("AUTOSCROLLED");

                                // An auto-scroll flag stored on the tree cancels one drag: the
                                // flag is reset to FALSE here so the next drag proceeds normally.
                                // A missing flag counts as false.
                                if (!getTree().getSelection().isEmpty() && !autoScrolled) {
                                    currentSelection = (AbstractModel) ((IStructuredSelection) getTree().getSelection())
                                            .getFirstElement();
                                } else {
                                    getTree().getTree().setData("AUTOSCROLLED", Boolean.FALSE);
                                    currentSelection = null;
                                }
                            }

                            @Override
                            public void dragFinished(DragSourceEvent event) {
                                // The drag from this tree is over, so later drags from other
                                // sources carry no tree node.
                                currentSelection = null;
                            }
                        });

                getTree().addDropSupport(DND.DROP_MOVE, new Transfer[]{TextTransfer.getInstance()},
                        new DropTargetAdapter() {

                            // Holds the feedback from the last dragOver call, because drop decides
                            // between select, insert-after and insert-before from this cached
                            // value.
                            int feedback = DND.FEEDBACK_NONE;

                            @Override
                            public void dragOperationChanged(DropTargetEvent event) {
                                // Any operation other than none is checked again by dragOver as a
                                // move, the only operation registered.
                                if (event.detail != DND.DROP_NONE) {
                                    dragOver(event);
                                }
                            }

                            @Override
                            public void dragOver(DropTargetEvent event) {
                                // Starts from no drop and no feedback, so any failed check below
                                // leaves the drop refused.
                                event.feedback = DND.FEEDBACK_NONE;
                                event.detail = DND.DROP_NONE;

                                if (currentSelection != null) {
                                    if ((event.item != null) && (event.item instanceof TreeItem)) {
                                        AbstractModel model = currentSelection;
                                        AbstractListModel modelParent = (AbstractListModel) model.getParentModel();

                                        AbstractModel target = (AbstractModel) ((TreeItem) event.item).getData();

                                        if (target != null) {
                                            AbstractListModel targetParent = (AbstractListModel) target.getParentModel();

                                            // Only TargetGroupModel sources are movable. The
                                            // hovered item is collapsed so hovering does not open
                                            // its children while reordering.
                                            if (model instanceof TargetGroupModel) {
                                                ((TreeItem) event.item).setExpanded(false);

                                                // Source and target must share one parent list. For
                                                // children [A,B,C], dragging C over A gives indexes
                                                // 2 and 0, so the target is earlier and the result
                                                // is insert-before. Dragging A over C gives
                                                // insert-after. Dragging an item over itself gives
                                                // equal indexes and stays refused.
                                                if ((targetParent != null) && (modelParent != null) && (targetParent.equals(modelParent))) {
                                                    Vector<AbstractModel> children = modelParent.getChildren("list");

                                                    int modelIndex = children
                                                            .indexOf(model);
                                                    int targetIndex = children
                                                            .indexOf(target);

                                                    if ((modelIndex != -1) && (targetIndex != -1)) {
                                                        if (targetIndex < modelIndex) {
                                                            event.detail = DND.DROP_MOVE;
                                                            event.feedback = DND.FEEDBACK_INSERT_BEFORE;
                                                        } else if (targetIndex > modelIndex) {
                                                            event.detail = DND.DROP_MOVE;
                                                            event.feedback = DND.FEEDBACK_INSERT_AFTER;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                                // Scroll feedback is added even when the drop is refused, so the
                                // tree can still scroll while the user hovers. The combined value
                                // is then cached for drop.
                                event.feedback = event.feedback | DND.FEEDBACK_SCROLL;
                                feedback = event.feedback;
                            }


                            @Override
                            public void drop(DropTargetEvent event) {
                                // Returning here, before protectSharedVariables, keeps the protect
                                // and unprotect calls paired.
                                if ((event == null) || (event.item == null)) {
                                    return;
                                }

                                // Protect shared variables during the move
                                ((SolutionModel) TargetGroupPart.this.getModel().getParentModel()).protectSharedVariables();

                                // The source comes from the model recorded at drag start, not from
                                // the transfer data.
                                AbstractModel sourceModel = currentSelection;
                                AbstractListModel sourceParentModel = (AbstractListModel) sourceModel.getParentModel();

                                AbstractModel targetModel = (AbstractModel) event.item.getData();
                                AbstractListModel targetParentModel = (AbstractListModel) targetModel.getParentModel();

                                Node oldParentNode = null;
                                Node newParentNode = null;

                                AbstractListModel newParentModel = null;


                                // In the select case the source becomes the first child of the
                                // target's own child list. The child list node is attached before
                                // it is read, so there is a node to compare against and append
                                // into.
                                if ((feedback & DND.FEEDBACK_SELECT) != 0) {
                                    ((ITreeItem)targetModel).getChildListModel().attachNode();
                                    newParentNode = ((ITreeItem)targetModel).getChildListModel().getNode();

                                    oldParentNode = sourceModel.getParent();

                                    // Reparenting runs in this order: detach from the old list
                                    // model, append the DOM node under the new list, repoint the
                                    // model's parent and nodes, add it to the list, then validate
                                    // and notify. Appending the node moves it out of its old DOM
                                    // parent.
                                    if (!newParentNode.equals(oldParentNode)) {
                                        newParentModel = ((ITreeItem)targetModel).getChildListModel();

                                        Node n = sourceModel.getNode();
                                        sourceParentModel.handleRemove(sourceModel);

                                        newParentModel.getNode().appendChild(n);
                                        sourceModel.setParentModel(newParentModel);
                                        sourceModel.setNodes(newParentModel.getNode(), n);

                                        newParentModel.addChild("list", sourceModel);

                                        sourceModel.validate();
                                        newParentModel.handleAdd();
                                    }
                                    else {
                                        newParentModel = sourceParentModel;
                                    }

                                    Vector<AbstractModel> children = newParentModel.getChildren("list");

                                    // Moves the source up until it reaches index 0. The loop also
                                    // stops when moveUp returns false.
                                    while ((children.indexOf(sourceModel) != 0) && newParentModel.moveUp(sourceModel)) {
                                        // Just loop
                                    }
                                } else if ((feedback & DND.FEEDBACK_INSERT_AFTER) != 0) {
                                    // In the insert-after case the source is reparented into the
                                    // target's list only when their DOM parents differ; otherwise
                                    // it is reordered within its current list.
                                    newParentNode = targetModel.getParent();
                                    oldParentNode = sourceModel.getParent();

                                    if (!newParentNode.equals(oldParentNode)) {
                                        Node n = sourceModel.getNode();
                                        sourceParentModel.handleRemove(sourceModel);
                                        targetParentModel.getNode().appendChild(n);
                                        sourceModel.setParentModel(targetParentModel);
                                        sourceModel.setNodes(targetParentModel.getNode(), n);
                                        targetParentModel.addChild("list", sourceModel);

                                        sourceModel.validate();
                                        targetParentModel.handleAdd();
                                        newParentModel = targetParentModel;
                                    }
                                    else {
                                        newParentModel = sourceParentModel;
                                    }

                                    Vector<AbstractModel> children =
                                        newParentModel.getChildren("list");

                                    int indexSource = children
                                            .indexOf(sourceModel);
                                    int indexTarget = children
                                            .indexOf(targetModel);

                                    // Steps the source one place at a time until it sits directly
                                    // after the target, re-reading both indexes after each move.
                                    // For [S,X,T], indexes 0 and 2: the first moveDown gives
                                    // [X,S,T] at 1 and 2, and the second gives [X,T,S] at 2 and 1,
                                    // which stops because 2 equals 1+1. The loop also stops if
                                    // either model is missing from the list.
                                    while ((indexSource != -1) && (indexTarget != -1) && (indexSource != (indexTarget + 1))) {
                                        if (indexSource < indexTarget) {
                                            newParentModel.moveDown(sourceModel);
                                        } else if (indexSource > indexTarget) {
                                            newParentModel.moveUp(sourceModel);
                                        } else {
                                            break;
                                        }

                                        indexSource = children.indexOf(sourceModel);
                                        indexTarget = children.indexOf(targetModel);
                                    }
                                } else if ((feedback & DND.FEEDBACK_INSERT_BEFORE) != 0) {
                                    // The insert-before case reparents in the same way as
                                    // insert-after, but it targets the position just before the
                                    // target.
                                    newParentNode = targetModel.getParent();
                                    oldParentNode = sourceModel.getParent();

                                    if (!newParentNode.equals(oldParentNode)) {
                                        Node n = sourceModel.getNode();
                                        sourceParentModel.handleRemove(sourceModel);

                                        targetParentModel.getNode().appendChild(n);
                                        sourceModel.setParentModel(targetParentModel);
                                        sourceModel.setNodes(targetParentModel.getNode(), n);

                                        targetParentModel.addChild("list", sourceModel);

                                        sourceModel.validate();
                                        targetParentModel.handleAdd();
                                        newParentModel = targetParentModel;
                                    }
                                    else {
                                        newParentModel = sourceParentModel;
                                    }
                                    Vector<AbstractModel> children = newParentModel.getChildren("list");

                                    int indexSource = children.indexOf(sourceModel);
                                    int indexTarget = children.indexOf(targetModel);

                                    // Stops when the source index is one less than the target
                                    // index. For [T,X,S], indexes 2 and 0: the first moveUp gives
                                    // [T,S,X] at 1 and 0, and the second gives [S,T,X] at 0 and 1,
                                    // which stops.
                                    while ((indexSource != -1) && (indexTarget != -1) && (indexSource != (indexTarget - 1))) {
                                        if (indexSource < indexTarget) {
                                            newParentModel.moveDown(sourceModel);
                                        } else if (indexSource > indexTarget) {
                                            newParentModel.moveUp(sourceModel);
                                        } else {
                                            break;
                                        }

                                        indexSource = children.indexOf(sourceModel);
                                        indexTarget = children.indexOf(targetModel);
                                    }
                                }

                                // Refreshes the tree with the new structure, then selects and
                                // scrolls to the moved model, before shared variables are
                                // unprotected.
                                getTree().refresh(true);
                                getTree().setSelection(new StructuredSelection(sourceModel), true);
                                getTree().reveal(sourceModel);

                                ((SolutionModel) TargetGroupPart.this.getModel().getParentModel()).unprotectSharedVariables();
                            }
                        });
            }


            @Override
            public boolean doAdd() {
                // The wizard page gets the target groups list model and the first selected
                // element, which is null when nothing is selected.
                AddTargetGroups page = new AddTargetGroups((TargetGroupsModel)getModel(), ((IStructuredSelection)getTree().getSelection()).getFirstElement());
                EasyWizard dialog = new EasyWizard(page, EditorPlugin.getResourceString("solution_tasks_tasks_part_wizard_title"), null, true);
                dialog.setResizable(true);

                // Reports true when the wizard closed with OK. The tree selection changes only if
                // the wizard also produced an object.
                boolean retval = (dialog.open() == Window.OK);

                if (retval && (dialog.getNewObject() != null)) {
                    //Select the new object in the tree.
                    getTree().refresh(true);
                    getTree().setSelection(new StructuredSelection(dialog.getNewObject()), true);
                }

                return retval;
            }

        };
    }

    @Override
    protected void doSetModel() {
        if (getModel() != null) {
            // An inactive model leaves the tree's current binding unchanged, while a null model
            // unbinds the tree.
            if (getModel().isActive()) {
                targetGroups.setModel(getModel());
            }

        } else {
            targetGroups.setModel(null);
        }
    }


}
