package com.ibm.jsdt.dojo.ui.text.doc;

import org.eclipse.wst.jsdt.ui.IDocumentationReader;

/**
 * Class that allows for the hover documentation.
 *
 */
@SuppressWarnings("restriction")
public class DocumentationProvider extends
		com.ibm.jsdt.dojo.core.internal.text.doc.DocumentationProvider implements
		IDocumentationReader {

}
