// Stand-in for org.eclipse.wst.jsdt.web.core.javascript.IJsTranslator (Eclipse JSDT web core, not served by
// any registry): the members the project calls.
package org.eclipse.wst.jsdt.web.core.javascript;

/**
 * Turns the script parts of a web page into one JavaScript text.
 */
public interface IJsTranslator {

	void translate();

	/** The JavaScript text built by {@link #translate()}. */
	String getJsText();

	/** Locations named by script src attributes. */
	String[] getRawImports();

	int getJavaScriptOffset(int htmlOffset);

	int getWebOffset(int javaScriptOffset);
}
