/*
 * Stand-in for the fef forms/editor framework (com.ibm.eec.fef): a labelled tree of models. The
 * top level holds the children ("list") of the model's child list (ITreeItem); below an ITreeItem
 * stand the children of its child list. Add (doAdd) and remove buttons, a context menu of the
 * selected model's actions (getActions) and the editor's, and handleOpen on a double click.
 */
package com.ibm.eec.fef.ui.fields;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;

import com.ibm.eec.fef.core.models.AbstractListModel;
import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.core.models.ITreeItem;
import com.ibm.eec.fef.ui.AbstractEditor;
import com.ibm.eec.fef.ui.parts.AbstractPart;

public class TreeField extends ViewerField {
    private final TreeViewer viewer;

    public TreeField(AbstractPart part, String label, AbstractModel model, boolean withButtons) {
        super(part, label, SWT.SINGLE | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
        viewer = new TreeViewer(getToolkit().createTree(getComposite(), style));
        viewer.setContentProvider(new ITreeContentProvider() {
            public Object[] getElements(Object input) {
                return children(input).toArray();
            }

            public Object[] getChildren(Object parent) {
                return parent instanceof ITreeItem ? children(parent).toArray() : new Object[0];
            }

            public Object getParent(Object element) {
                return element instanceof AbstractModel ? TreeField.this.getParent((AbstractModel) element) : null;
            }

            public boolean hasChildren(Object element) {
                return getChildren(element).length > 0;
            }

            public void dispose() {
            }

            public void inputChanged(Viewer v, Object oldInput, Object newInput) {
            }
        });
        viewer.setLabelProvider(new ModelLabels());
        hookViewer(withButtons);
        if (withButtons) {
            addButton("field_list_add_label", false, new Runnable() { //$NON-NLS-1$
                public void run() {
                    add(new AddHook() {
                        public boolean add() {
                            return doAdd();
                        }
                    });
                }
            });
            addButton("field_list_remove_label", true, new Runnable() { //$NON-NLS-1$
                public void run() {
                    remove(getSelected());
                }
            });
        }
        MenuManager menu = new MenuManager();
        menu.setRemoveAllWhenShown(true);
        menu.addMenuListener(new IMenuListener() {
            public void menuAboutToShow(IMenuManager manager) {
                IAction[] actions = getActions(getSelected());
                for (int i = 0; actions != null && i < actions.length; i++) {
                    if (actions[i] == null) {
                        manager.add(new Separator());
                    } else {
                        manager.add(actions[i]);
                    }
                }
                manager.add(new Separator());
                AbstractEditor.fillContextMenu(manager);
            }
        });
        viewer.getControl().setMenu(menu.createContextMenu(viewer.getControl()));
        setModel(model);
    }

    /** The models under parent: its child list's children. */
    private static List<Object> children(Object parent) {
        AbstractModel list = parent instanceof ITreeItem ? ((ITreeItem) parent).getChildListModel() : (AbstractModel) parent;
        return list == null ? new ArrayList<Object>() : new ArrayList<Object>(list.getChildren(AbstractListModel.LIST));
    }

    @Override
    List<Object> elements() {
        List<Object> all = new ArrayList<Object>();
        collect(children(getModel()), all);
        return all;
    }

    private static void collect(List<Object> models, List<Object> all) {
        for (Object model : models) {
            all.add(model);
            if (model instanceof ITreeItem) {
                collect(children(model), all);
            }
        }
    }

    /** The tree parent of the model: the item whose child list holds it. */
    public AbstractModel getParent(AbstractModel model) {
        AbstractModel list = model.getParentModel();
        AbstractModel owner = list == null ? null : list.getParentModel();
        if (owner instanceof ITreeItem && ((ITreeItem) owner).getChildListModel() == list) {
            return owner;
        }
        return list;
    }

    public TreeViewer getTree() {
        return viewer;
    }

    @Override
    StructuredViewer getViewer() {
        return viewer;
    }

    @Override
    void open(AbstractModel item) {
        handleOpen(item);
    }

    /** Adds a model (usually through a wizard); true when one was added. */
    public boolean doAdd() {
        return false;
    }

    /** A double click on the model. */
    public void handleOpen(AbstractModel model) {
    }

    /** The context menu's actions for the selected model (null when none is selected). */
    public IAction[] getActions(AbstractModel model) {
        return new IAction[0];
    }

    public void doSelect(AbstractModel model) {
    }
}
