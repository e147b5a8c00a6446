// Stand-in for org.eclipse.wst.jsdt.web.core.javascript.JsTranslation (Eclipse JSDT web core, not served by
// any registry): the fields and constructors its subclasses use.
package org.eclipse.wst.jsdt.web.core.javascript;

import org.eclipse.wst.jsdt.core.IJavaScriptProject;
import org.eclipse.wst.sse.core.internal.provisional.text.IStructuredDocument;

/**
 * Holds the web page a translation is made from. Subclasses supply the factory and the translator.
 */
public abstract class JsTranslation implements IJsTranslation {

	protected IStructuredDocument fHtmlDocument;
	/** Where the page's model lives; this stand-in has no structured model, so it stays null. */
	protected String fModelBaseLocation;
	protected boolean listenForChanges;

	public JsTranslation() {
	}

	public JsTranslation(IStructuredDocument htmlDocument, IJavaScriptProject javaProj, boolean listenForChanges) {
		fHtmlDocument = htmlDocument;
		this.listenForChanges = listenForChanges;
	}
}
