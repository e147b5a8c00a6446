package com.ibm.jsdt.eclipse.ui.views;

import com.ibm.jsdt.eclipse.main.models.explorer.ExplorerModel;
import com.ibm.jsdt.eclipse.main.models.explorer.ExplorerModelNode;

import java.util.Vector;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * The explorer model as a tree: categories, and under each category its projects when projects are
 * shown. With the visible root shown, the tree has one top node that holds the top categories.
 */
public class ViewContentProvider implements ITreeContentProvider {

    private boolean showProjects;

    private boolean showVisibleRoot;

    public ViewContentProvider(boolean showProjects, boolean showVisibleRoot) {
        this.showProjects = showProjects;
        this.showVisibleRoot = showVisibleRoot;
    }

    public Object[] getElements(Object inputElement) {
        return getChildren(inputElement);
    }

    public Object[] getChildren(Object parentElement) {
        if (parentElement instanceof ExplorerModelNode) {
            return ((ExplorerModelNode) parentElement).getTreeChildren(showProjects, showVisibleRoot);
        }
        return new Object[0];
    }

    /** A node's parent node; a project's first category. The top categories hang under the visible root when it shows. */
    public Object getParent(Object element) {
        ExplorerModel model = ExplorerModel.getInstance();
        ExplorerModelNode parent = null;
        if (element instanceof ExplorerModelNode) {
            parent = ((ExplorerModelNode) element).getParent();
        } else if (element instanceof IProject) {
            Vector categories = model.getCategories((IProject) element);
            if (categories != null && !categories.isEmpty()) {
                parent = model.getRoot().findChild((String) categories.elementAt(0), false);
            }
        }
        if (showVisibleRoot && model.getRoot().equals(parent) && !model.getVisibleRoot().equals(element)) {
            parent = model.getVisibleRoot();
        }
        return parent;
    }

    public boolean hasChildren(Object element) {
        return getChildren(element).length > 0;
    }

    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
    }

    public void dispose() {
    }
}
