/*
 * Builds detail labels for JavaScript elements relative to the root elements given at
 * construction. For an element with a resource and a path, the label is the standard element label
 * and its full path. When a root's path contains the element, the path below that root follows,
 * without the file extension.
 */
package com.ibm.jsdt.dojo.ui.internal.commands;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IPath;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.wst.jsdt.core.IJavaScriptElement;
import org.eclipse.wst.jsdt.ui.JavaScriptElementLabels;

class SelectedDetailProvider extends LabelProvider {

	private List rootElements = new ArrayList(2);

	public SelectedDetailProvider(List rootElements) {
		this.rootElements = rootElements;
	}

	public String getText(Object element) {
		if (element instanceof IJavaScriptElement) {
			IPath path = ((IJavaScriptElement) element).getPath();
			for (Iterator iterator = rootElements.iterator(); iterator.hasNext();) {
				IJavaScriptElement rootElement = (IJavaScriptElement) iterator.next();
				IPath rootPath = rootElement.getPath();
				// A root with no path counts as zero segments. The count is only used below when
				// the root's path contains the element.
				int prefixSegments = (rootPath != null) ? rootPath.segmentCount() : 0;
				// use the first root containing the element, or the last root if none does
				if ((rootPath != null && rootPath.isPrefixOf(path)) || !iterator.hasNext()) {
					StringBuffer buf = new StringBuffer();
					JavaScriptElementLabels.getElementLabel((IJavaScriptElement) element, JavaScriptElementLabels.ALL_DEFAULT, buf);
					// append path for files
					if (((IJavaScriptElement) element).getResource() != null && path != null) {
						buf.append(JavaScriptElementLabels.CONCAT_STRING);
						buf.append(path);
						// append relative path of rootPath for children
						if (rootPath != null && rootPath.isPrefixOf(path)) {
							buf.append(JavaScriptElementLabels.DECL_STRING);
							// Example: root /proj/src and path /proj/src/dojo/Foo.js drop two
							// segments and the extension, giving dojo/Foo.
							buf.append(path.removeFirstSegments(prefixSegments).removeFileExtension());
						}
					}
					return buf.toString();
				}
			}
		}
		// Reached for non-JavaScript objects, or when the root list is empty so the loop never
		// returns.
		return super.getText(element);
	}
}
