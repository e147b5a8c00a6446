/*
 * Supplies the detail text for the element selected in DojoAPIDialog: the element's label from
 * JavaScriptElementLabels, then for elements backed by a resource the full path and, when a Dojo
 * root contains it, the module path relative to that root. The handler shares its root list with
 * this provider, so the module path shown matches the one Copy and Add produce.
 */
package com.ibm.jsdt.dojo.ui.internal.commands;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IPath;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.wst.jsdt.core.IJavaScriptElement;
import org.eclipse.wst.jsdt.ui.JavaScriptElementLabels;

/**
 * Provider of details text for the selected detail in the {@link DojoAPIDialog}.
 */
class SelectedDetailProvider extends LabelProvider {
    /**
     * Replaced by the constructor with the handler's own list, so roots the handler adds later are
     * seen here.
     */
    private List rootElements = new ArrayList(2);

    public SelectedDetailProvider(List rootElements) {
        this.rootElements = rootElements;
    }

    /**
     * Uses the first root whose path is a prefix of the element path, or else the last root, but
     * appends the module part only when that root contains the path. For roots /p/a and /p/b and
     * element /p/b/x/y.js, the first fails, the second matches and adds x/y. With no roots the
     * loop body never runs and the base label is returned.
     */
    public String getText(Object element) {
        if (element instanceof IJavaScriptElement) {
            IPath path = ((IJavaScriptElement)element).getPath();
            int prefixSegments;
            for (Iterator iterator = rootElements.iterator(); iterator.hasNext();) {
                IJavaScriptElement rootElement = (IJavaScriptElement) iterator.next();
                IPath rootPath = rootElement.getPath();
                prefixSegments = rootPath != null ? rootPath.segmentCount() : 0;
                // use the first root containing the element, or else the last root
                if ((rootPath != null && rootPath.isPrefixOf(path)) || !iterator.hasNext()) {
                    StringBuffer buf = new StringBuffer();
                    // The label flags are passed as one raw bit mask to JavaScriptElementLabels.
                    JavaScriptElementLabels.getElementLabel((IJavaScriptElement) element, 2097162L, buf);
                    if (((IJavaScriptElement) element).getResource() != null && path != null) {
                        buf.append(JavaScriptElementLabels.CONCAT_STRING);
                        buf.append(path);
                        if (rootPath != null && rootPath.isPrefixOf(path)) {
                            buf.append(JavaScriptElementLabels.DECL_STRING);
                            buf.append(path.removeFirstSegments(prefixSegments).removeFileExtension());
                        }
                    }
                    return buf.toString();
                }
            }
        }
        return super.getText(element);
    }
}
