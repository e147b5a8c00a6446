// Stand-in for org.eclipse.wst.jsdt.web.core.javascript.JsDataTypes (Eclipse JSDT web core, not served by
// any registry): the two name lists the project reads.
package org.eclipse.wst.jsdt.web.core.javascript;

public interface JsDataTypes {

	/** Values of a script tag's type or language attribute that mean JavaScript. */
	String[] JSVALIDDATATYPES = { "javascript", "text/javascript", "text/jscript", "text/ecmascript", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			"application/javascript", "application/ecmascript", "javascript1.2", "javascript1.5" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

	/** HTML attributes whose value is a script run on an event. */
	String[] HTMLATREVENTS = { "onabort", "onblur", "onchange", "onclick", "ondblclick", "onerror", "onfocus", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
			"onkeydown", "onkeypress", "onkeyup", "onload", "onmousedown", "onmousemove", "onmouseout", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
			"onmouseover", "onmouseup", "onreset", "onresize", "onselect", "onsubmit", "onunload" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
}
