// Stand-in for org.eclipse.wst.jsdt.web.core.javascript.JsNameManglerUtil (Eclipse JSDT web core, not served
// by any registry): the one member the project calls.
package org.eclipse.wst.jsdt.web.core.javascript;

public class JsNameManglerUtil {

	/**
	 * Gives the web page name a translated unit stands for. This stand-in's translations keep the page's own
	 * name, so the name comes back as it is.
	 */
	public static String unmangle(String name) {
		return name;
	}
}
