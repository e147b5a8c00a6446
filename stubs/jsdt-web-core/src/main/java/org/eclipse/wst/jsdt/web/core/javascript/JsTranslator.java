// Stand-in for org.eclipse.wst.jsdt.web.core.javascript.JsTranslator (Eclipse JSDT web core, not served by
// any registry): the members its subclasses call, written from their use.
package org.eclipse.wst.jsdt.web.core.javascript;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.wst.jsdt.core.IBuffer;
import org.eclipse.wst.sse.core.internal.provisional.text.IStructuredDocument;
import org.eclipse.wst.sse.core.internal.provisional.text.IStructuredDocumentRegion;
import org.eclipse.wst.sse.core.internal.provisional.text.ITextRegion;
import org.eclipse.wst.sse.core.internal.provisional.text.ITextRegionList;
import org.eclipse.wst.xml.core.internal.regions.DOMRegionContext;

/**
 * Walks the regions of a web page one by one and appends the script they hold to {@link #fScriptText}.
 * Subclasses decide which regions to translate in {@link #translate()}.
 */
public abstract class JsTranslator implements IJsTranslator {

	public static final boolean DEBUG = Boolean.getBoolean("org.eclipse.wst.jsdt.web.core/debug/jstranslator"); //$NON-NLS-1$

	/** Lock held while a translation runs. */
	protected final Object finished = new Object();
	protected StringBuffer fScriptText = new StringBuffer();
	/** Locations named by the src attribute of script tags, in page order. */
	protected List rawImports = new ArrayList();

	private IStructuredDocumentRegion fCurrentNode;
	/** Whether a script of no type is JavaScript: so in a web page, until it names another default. */
	private boolean fIsGlobalJs = true;

	public JsTranslator() {
	}

	public JsTranslator(IStructuredDocument document, String fileName, boolean listenForChanges) {
		fCurrentNode = document.getFirstStructuredDocumentRegion();
	}

	public StringBuffer getScriptTextBuffer() {
		return fScriptText;
	}

	public String getJsText() {
		return fScriptText.toString();
	}

	protected IStructuredDocumentRegion getCurrentNode() {
		return fCurrentNode;
	}

	protected void advanceNextNode() {
		fCurrentNode = fCurrentNode.getNext();
	}

	/** This stand-in offers no way to cancel a translation. */
	public boolean isCanceled() {
		return false;
	}

	protected boolean isGlobalJs() {
		return fIsGlobalJs;
	}

	protected void setIsGlobalJs(boolean value) {
		fIsGlobalJs = value;
	}

	/** The JavaScript unit that receives the text; this stand-in has no JavaScript model, so there is none. */
	public IBuffer getCompUnitBuffer() {
		return null;
	}

	protected void finishedTranslation() {
		if (DEBUG)
			System.out.println("JsTranslator: " + fScriptText); //$NON-NLS-1$
	}

	/** Appends the text of a script body region (the region after a script start tag). */
	public void translateJSNode(IStructuredDocumentRegion container) {
		if (container != null && container.getType() == DOMRegionContext.BLOCK_TEXT) {
			fScriptText.append(container.getText()).append('\n');
		}
	}

	/** Appends the value of each event attribute (onclick, onload, ...) of a tag as a statement. */
	public void translateInlineJSNode(IStructuredDocumentRegion container) {
		ITextRegionList regions = container.getRegions();
		for (int i = 0; i + 2 < regions.size(); i++) {
			ITextRegion region = regions.get(i);
			if (region.getType() == DOMRegionContext.XML_TAG_ATTRIBUTE_NAME
					&& NodeHelper.isInArray(JsDataTypes.HTMLATREVENTS, container.getText(region))
					&& regions.get(i + 2).getType() == DOMRegionContext.XML_TAG_ATTRIBUTE_VALUE) {
				fScriptText.append(NodeHelper.stripQuotes(container.getText(regions.get(i + 2)))).append(";\n"); //$NON-NLS-1$
			}
		}
	}

	/** Records the src attribute of a script tag. */
	public void translateScriptImportNode(IStructuredDocumentRegion region) {
		String src = new NodeHelper(region).getAttributeValue("src"); //$NON-NLS-1$
		if (src != null)
			rawImports.add(src);
	}
}
