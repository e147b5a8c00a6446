/*
 * Stand-in for the fef forms/editor framework (com.ibm.eec.fef): a model whose repeated children
 * stand under the name "list", in the order of their nodes; adding, removing and moving them keeps
 * the DOM in step and tells the list listeners.
 */
package com.ibm.eec.fef.core.models;

import java.util.Vector;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.ListenerList;
import org.w3c.dom.Node;

import com.ibm.eec.fef.core.models.events.IListChangeListener;
import com.ibm.eec.fef.core.models.events.ListChangeEvent;

public abstract class AbstractListModel extends AbstractModel implements IListChangeListener {
    public static final String LIST = "list"; //$NON-NLS-1$

    private final ListenerList<IListChangeListener> listListeners = new ListenerList<IListChangeListener>();

    public AbstractListModel() {
    }

    public AbstractListModel(IFile file) {
        super(file);
    }

    public void addChild(String name, AbstractModel child, int index) {
        getChildren(name).add(index, child);
        child.setParentModel(this);
    }

    public void setChildren(String name, Vector children) {
        for (Object child : children) {
            if (((AbstractModel) child).getParentModel() == null) {
                ((AbstractModel) child).setParentModel(this);
            }
        }
        setChildList(name, children);
    }

    public boolean isChildless() {
        return getChildren(LIST).isEmpty();
    }

    /** Called after a child was added to the list (and its node to the DOM, under the list's node, which joins the document); returns the last child. */
    public AbstractModel handleAdd() {
        Vector<AbstractModel> list = getChildren(LIST);
        AbstractModel added = list.isEmpty() ? null : list.lastElement();
        if (added != null) {
            attachNode();
        }
        if (added != null) {
            added.validate();
        }
        handleListChange(null);
        handleContentChange(null);
        return added;
    }

    /** Removes the child and its node. */
    public void handleRemove(AbstractModel child) {
        child.detachNode();
        removeChild(LIST, child);
        child.clearValidationCache();
        validate();
        handleListChange(null);
        handleContentChange(null);
    }

    public boolean moveUp(AbstractModel child) {
        return move(child, -1);
    }

    public boolean moveDown(AbstractModel child) {
        return move(child, 1);
    }

    /** Swaps the child with its neighbour in the list, and their nodes in the DOM. */
    private boolean move(AbstractModel child, int step) {
        Vector<AbstractModel> list = getChildren(LIST);
        int index = list.indexOf(child);
        int other = index + step;
        if (index < 0 || other < 0 || other >= list.size()) {
            return false;
        }
        AbstractModel neighbour = list.get(other);
        Node first = (step < 0 ? neighbour : child).getNode();
        Node second = (step < 0 ? child : neighbour).getNode();
        if (first != null && second != null && second.getParentNode() != null && first.getParentNode() == second.getParentNode()) {
            second.getParentNode().insertBefore(second, first);
        }
        list.set(other, child);
        list.set(index, neighbour);
        handleListChange(null);
        handleContentChange(null);
        return true;
    }

    public void addListChangeListener(IListChangeListener listener) {
        listListeners.add(listener);
    }

    public void removeListChangeListener(IListChangeListener listener) {
        listListeners.remove(listener);
    }

    public void handleListChange(ListChangeEvent event) {
        if (event == null) {
            event = new ListChangeEvent(this);
        }
        for (IListChangeListener listener : listListeners) {
            listener.handleListChange(event);
        }
    }
}
