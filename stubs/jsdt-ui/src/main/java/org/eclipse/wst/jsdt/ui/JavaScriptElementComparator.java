// Stand-in for org.eclipse.wst.jsdt.ui.JavaScriptElementComparator (Eclipse JSDT UI, not served by any
// registry): orders elements by kind, then by name.
package org.eclipse.wst.jsdt.ui;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.wst.jsdt.core.IJavaScriptElement;

public class JavaScriptElementComparator extends ViewerComparator {

	public int category(Object element) {
		return element instanceof IJavaScriptElement ? ((IJavaScriptElement) element).getElementType() : 0;
	}

	public int compare(Viewer viewer, Object e1, Object e2) {
		int byKind = category(e1) - category(e2);
		if (byKind != 0)
			return byKind;
		String name1 = e1 instanceof IJavaScriptElement ? ((IJavaScriptElement) e1).getElementName() : String.valueOf(e1);
		String name2 = e2 instanceof IJavaScriptElement ? ((IJavaScriptElement) e2).getElementName() : String.valueOf(e2);
		return name1.compareToIgnoreCase(name2);
	}
}
