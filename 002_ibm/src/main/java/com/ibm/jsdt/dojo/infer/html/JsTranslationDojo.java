package com.ibm.jsdt.dojo.infer.html;

import org.eclipse.wst.jsdt.core.IJavaScriptProject;
import org.eclipse.wst.jsdt.web.core.javascript.IJsTranslation;
import org.eclipse.wst.jsdt.web.core.javascript.IJsTranslator;
import org.eclipse.wst.jsdt.web.core.javascript.JsTranslation;
import org.eclipse.wst.sse.core.internal.provisional.text.IStructuredDocument;

/**
 * Dojo implementation of IJsTranslation
 */

public class JsTranslationDojo  extends JsTranslation{
	
	private final static boolean USEDOJO = true;
	/**
	 * The Dojo translator, created on first use.
	 */
	IJsTranslator fDOJOTranslator = null;
	
	/**
	 * Empty constructor for shadow creation
	 */
	public JsTranslationDojo() {
		super();
	}

	/**
	 * Intended to be used only by getInstance
	 *
	 * @param htmlDocument
	 */
	protected JsTranslationDojo(IStructuredDocument htmlDocument, IJavaScriptProject javaProj, boolean listenForChanges) {
		super(htmlDocument, javaProj, listenForChanges);
	}
	
	/**
	 *
	 * @param htmlDocument
	 * @param listenForChanges if true will translate on document change from reconciler
	 */
	@Override
	public IJsTranslation getInstance(IStructuredDocument htmlDocument, IJavaScriptProject javaProj, boolean listenForChanges) {
		// Returns this subclass, so translations created through getInstance also use the Dojo
		// translator.
		return new JsTranslationDojo(htmlDocument, javaProj, listenForChanges);
	}
	
	/**
	 * @return Returns the fDOJOTranslator.
	 */
	@Override
	public IJsTranslator getTranslator() {
		// DOJO
		if (fDOJOTranslator == null) {
			// Created once and reused for this translation, with the model base location passed as
			// the file name.
			fDOJOTranslator = new JsDojoTranslator(fHtmlDocument, fModelBaseLocation, listenForChanges);
		}
		
		return fDOJOTranslator;
	}
	
	
}
