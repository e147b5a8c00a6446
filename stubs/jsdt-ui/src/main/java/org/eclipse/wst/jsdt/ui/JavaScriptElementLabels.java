// Stand-in for org.eclipse.wst.jsdt.ui.JavaScriptElementLabels (Eclipse JSDT UI, not served by any registry):
// the members the project calls. Labels are the element name, functions followed by "()".
package org.eclipse.wst.jsdt.ui;

import org.eclipse.wst.jsdt.core.IJavaScriptElement;

public class JavaScriptElementLabels {

	/** The flags of a default label; this stand-in has one kind of label. */
	public static final long ALL_DEFAULT = 2097162L;
	public static final String CONCAT_STRING = " - "; //$NON-NLS-1$
	public static final String DECL_STRING = " : "; //$NON-NLS-1$

	public static String getElementLabel(IJavaScriptElement element, long flags) {
		StringBuffer buf = new StringBuffer();
		getElementLabel(element, flags, buf);
		return buf.toString();
	}

	public static void getElementLabel(IJavaScriptElement element, long flags, StringBuffer buf) {
		buf.append(element.getElementName());
		if (element.getElementType() == IJavaScriptElement.METHOD)
			buf.append("()"); //$NON-NLS-1$
	}
}
