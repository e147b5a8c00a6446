/*
 * Sorts ExplorerModelNode elements ahead of every other element through category(), then orders
 * elements in the same category by their ViewLabelProvider text, ignoring case.
 */
package com.ibm.jsdt.eclipse.ui.views;

import com.ibm.jsdt.eclipse.main.models.explorer.ExplorerModelNode;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;

/**
 * Orders the explorer tree: categories before projects, each by label, ignoring case.
 */
public class ViewSorter extends ViewerComparator {

    public ViewSorter() {
        super(String.CASE_INSENSITIVE_ORDER);
    }

    public int category(Object element) {
        return element instanceof ExplorerModelNode ? 0 : 1;
    }

    public int compare(Viewer viewer, Object e1, Object e2) {
        // The categories are 0 or 1, so the difference is -1, 0 or 1; a node against any other
        // element gives 0 - 1 = -1.
        int result = category(e1) - category(e2);
        if (result == 0) {
            result = getComparator().compare(ViewLabelProvider.getText(e1, false), ViewLabelProvider.getText(e2, false));
        }
        return result;
    }
}
