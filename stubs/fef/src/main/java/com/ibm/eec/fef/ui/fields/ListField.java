/*
 * Stand-in for the fef forms/editor framework (com.ibm.eec.fef): a labelled list of the children
 * ("list") of its model, with buttons to add (doAdd), edit (doEdit), remove (doRemove, then the
 * child and its node go) and, for an ordered list, move the selected child up and down.
 */
package com.ibm.eec.fef.ui.fields;


import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;

import com.ibm.eec.fef.core.models.AbstractListModel;
import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.ui.parts.AbstractPart;

public class ListField extends ViewerField {
    private final TableViewer viewer;
    private Button addButton;

    public ListField(AbstractPart part, String label, AbstractModel model, boolean ordered) {
        this(part, label, model, ordered, false);
    }

    public ListField(AbstractPart part, String label, AbstractModel model, boolean ordered, boolean editable) {
        this(part, label, model, ordered, editable, true, true);
    }

    public ListField(AbstractPart part, String label, AbstractModel model, boolean ordered, boolean editable, boolean addable, boolean removable) {
        super(part, label, SWT.SINGLE | SWT.BORDER | SWT.V_SCROLL | SWT.FULL_SELECTION);
        viewer = new TableViewer(getToolkit().createTable(getComposite(), style));
        viewer.setContentProvider(new ElementsProvider());
        viewer.setLabelProvider(new ModelLabels());
        boolean withButtons = ordered || editable || addable || removable;
        hookViewer(withButtons);
        if (addable) {
            addButton = addButton("field_list_add_label", false, new Runnable() { //$NON-NLS-1$
                public void run() {
                    add(new AddHook() {
                        public boolean add() {
                            return doAdd();
                        }
                    });
                }
            });
        }
        if (editable) {
            addButton("field_list_edit_label", true, new Runnable() { //$NON-NLS-1$
                public void run() {
                    open(getSelected());
                }
            });
        }
        if (removable) {
            addButton("field_list_remove_label", true, new Runnable() { //$NON-NLS-1$
                public void run() {
                    AbstractModel item = getSelected();
                    if (doRemove(item)) {
                        remove(item);
                    }
                }
            });
        }
        if (ordered) {
            addButton("field_list_up_label", true, new Runnable() { //$NON-NLS-1$
                public void run() {
                    move(true);
                }
            });
            addButton("field_list_down_label", true, new Runnable() { //$NON-NLS-1$
                public void run() {
                    move(false);
                }
            });
        }
        setModel(model);
    }

    private void move(boolean up) {
        AbstractModel item = getSelected();
        AbstractListModel list = (AbstractListModel) getModel();
        if (up ? list.moveUp(item) : list.moveDown(item)) {
            viewer.refresh();
            viewer.reveal(item);
        }
    }

    @Override
    StructuredViewer getViewer() {
        return viewer;
    }

    @Override
    void open(AbstractModel item) {
        if (doEdit(item)) {
            viewer.refresh(true);
        }
    }

    public void setAddButtonText(String text) {
        if (addButton != null) {
            addButton.setText(text);
            addButton.getParent().layout(true);
        }
    }

    /** Adds a child (usually through a wizard); true when one was added. */
    public boolean doAdd() {
        return false;
    }

    /** Edits the child; true when it changed. */
    public boolean doEdit(AbstractModel item) {
        return false;
    }

    /** Whether the child may go; the field then removes it and its node. */
    protected boolean doRemove(AbstractModel item) {
        return true;
    }

    public void doSelect(AbstractModel model) {
    }
}
