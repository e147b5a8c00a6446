// Stand-in for org.eclipse.wst.jsdt.web.core.javascript.IJsTranslation (Eclipse JSDT web core, not served by
// any registry): the members the project calls.
package org.eclipse.wst.jsdt.web.core.javascript;

import org.eclipse.wst.jsdt.core.IJavaScriptProject;
import org.eclipse.wst.sse.core.internal.provisional.text.IStructuredDocument;

/**
 * The JavaScript view of a web page: a factory for translations and the translator that builds one.
 */
public interface IJsTranslation {

	IJsTranslation getInstance(IStructuredDocument htmlDocument, IJavaScriptProject javaProj, boolean listenForChanges);

	IJsTranslator getTranslator();
}
