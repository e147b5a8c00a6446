package com.ibm.jsdt.dojo.infer.html;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.jface.text.Position;
import org.eclipse.wst.jsdt.web.core.javascript.JsDataTypes;
import org.eclipse.wst.jsdt.web.core.javascript.JsTranslator;
import org.eclipse.wst.jsdt.web.core.javascript.NodeHelper;
import org.eclipse.wst.sse.core.internal.provisional.text.IStructuredDocument;
import org.eclipse.wst.sse.core.internal.provisional.text.IStructuredDocumentRegion;
import org.eclipse.wst.sse.core.internal.provisional.text.ITextRegion;
import org.eclipse.wst.sse.core.internal.provisional.text.ITextRegionCollection;
import org.eclipse.wst.sse.core.internal.provisional.text.ITextRegionList;
import org.eclipse.wst.xml.core.internal.regions.DOMRegionContext;

/**
 * Extends the JsTranslator to insert translations of DOJO tags into the JDT model
 *
 */
public class JsDojoTranslator extends JsTranslator{
	
	
	private static final String INITIALIZER = "initializer";

	private static final String DOJO_TYPE = "dojoType";
	private static final String DATA_DOJO_TYPE = "data-dojo-type";
	
	private static final String DOJO_JS_VAR = "jsId"; //$NON-NLS-1$
	private static final String DOJO_ATTACH_POINT = "dojoAttachPoint"; //$NON-NLS-1$
	
	private static final String DIJIT_DECLARATION = "dijit.Declaration"; //$NON-NLS-1$
	private static final String WIGIT_CLASS = "widgetClass" ; //$NON-NLS-1$
	private static final String DOJO_METHOD_EVENT = "event"; //$NON-NLS-1$
	private static final String DOJO_METHOD_ARGS = "args"; //$NON-NLS-1$
	private static final String DOJO_CLASS_DEFAULTS = "defaults"; //$NON-NLS-1$
	/**
	 * dojo.js compressed release
	 */
	private final String DOJO_COMPRESSED = "dojo.js"; //$NON-NLS-1$
	/**
	 * dojo.xd.js cross-domain release
	 */
	private final String DOJO_XD = "dojo.xd.js"; //$NON-NLS-1$
	String classStartTagName = null;
	String className = null;
	boolean  firstDojoMethodInClass;
	private Map positionMap;
	public JsDojoTranslator() {
		super();
	}

	public JsDojoTranslator(IStructuredDocument document, String fileName,
			boolean listenForChanges) {
		super(document, fileName, listenForChanges);
	}
	
	public void translateDojoNode(IStructuredDocumentRegion flatNode) {
		NodeHelper nh = new NodeHelper(flatNode);
		ITextRegion idRegion = this.getAttributeValueRegion( flatNode, DOJO_JS_VAR );
		String jsid = nh.getAttributeValue(DOJO_JS_VAR);
		ITextRegion dojoTypeValueRegion= this.getAttributeValueRegion( flatNode, DOJO_TYPE );
		if(dojoTypeValueRegion == null)
			dojoTypeValueRegion = this.getAttributeValueRegion(flatNode, DATA_DOJO_TYPE);
		String dojoType=null;
		if(dojoTypeValueRegion != null)
			dojoType = nh.stripEndQuotes(flatNode.getText(dojoTypeValueRegion));
		String dojoAttachPoint = nh.getAttributeValue(DOJO_ATTACH_POINT);
		String widgetClass = nh.getAttributeValue(WIGIT_CLASS);
		String defaults= nh.getAttributeValue(DOJO_CLASS_DEFAULTS);

		// While a dijit.Declaration is open, every tag is routed here; the end tag with the same
		// name as the declaring tag closes the dojo.declare object literal and leaves class mode.
		if (classStartTagName!=null){
			String tagName = nh.getTagName();
			// TODO add support for dojo AOP extentions
			if (nh.isEndTag() && tagName!=null && tagName.equalsIgnoreCase(classStartTagName)){

				final String closeClassFunction = "});"; //$NON-NLS-1$
				this.fScriptText.append(closeClassFunction);
				classStartTagName = null;
				className = null;
			}
			// Each start script tag inside the declaration becomes one member of the object
			// literal, named by its event attribute.
			if (tagName!=null && tagName.equalsIgnoreCase("script") && !nh.isEndTag()){
				ITextRegion methodNameValue= this.getAttributeValueRegion( flatNode, DOJO_METHOD_EVENT );
				String methodName = nh.getAttributeValue(DOJO_METHOD_EVENT);
				ITextRegion methodArgsValue= this.getAttributeValueRegion( flatNode, DOJO_METHOD_ARGS );
				String methodArgs = nh.getAttributeValue(DOJO_METHOD_ARGS);

				// A script with no event, or an empty one, becomes the initializer member.
				if(methodName ==null || methodName.length() == 0)
					methodName = INITIALIZER;

				// Members of the object literal are comma-separated, so the comma goes before
				// every member except the first.
				if (!firstDojoMethodInClass)
					this.fScriptText.append(','); //$NON-NLS-1$
				

				// This identity check holds only when the constant was assigned just above, so an
				// explicit event="initializer" takes the tracked branch below.
				if(methodName == INITIALIZER)
					getScriptTextBuffer().append(INITIALIZER);
					
				else{
					// A value shorter than its region means the region includes the quotes, so one
					// character is skipped at each end. For example, region text "onClick" has
					// length 9, so 7 characters are tracked from start + 1.
					if(methodName.length() < methodNameValue.getTextLength())
						appendAndTrack(methodName, flatNode.getStartOffset(methodNameValue) + 1, methodNameValue.getTextLength() - 2);
					else
						appendAndTrack(methodName, flatNode.getStartOffset(methodNameValue), methodNameValue.getTextLength());
				}

				getScriptTextBuffer().append(':');
				getScriptTextBuffer().append("function("); //$NON-NLS-1$
				if (methodArgs!=null)
				{
					if(methodArgs.length() < methodArgsValue.getTextLength())
						appendAndTrack(methodArgs, flatNode.getStartOffset(methodArgsValue) + 1, methodArgsValue.getTextLength() - 2);
					else
						appendAndTrack(methodArgs, flatNode.getStartOffset(methodArgsValue), methodArgsValue.getTextLength() );
				}
				
				getScriptTextBuffer().append(')');
				getScriptTextBuffer().append(" {"); //$NON-NLS-1$
				// The script body becomes the function body, between the " {" above and the "}"
				// below.
				translateJSNode(flatNode.getNext());

				this.fScriptText.append('}');
				this.fScriptText.append('\n');
				
				firstDojoMethodInClass=false;
			}
		}
		else if (null != jsid)
		{

			// A jsId becomes a global variable holding a new instance of the dojoType.
			this.fScriptText.append("var "); //$NON-NLS-1$
			if(jsid.length() < idRegion.getTextLength())
				appendAndTrack(jsid, flatNode.getStartOffset(idRegion) + 1, idRegion.getTextLength() - 2);
			else
				appendAndTrack(jsid, flatNode.getStartOffset(idRegion), idRegion.getTextLength());
			
			this.fScriptText.append(" = new "); //$NON-NLS-1$
			if(dojoType.length() < dojoTypeValueRegion.getTextLength())
				appendAndTrack(dojoType, flatNode.getStartOffset(dojoTypeValueRegion) + 1, dojoTypeValueRegion.getTextLength() - 2);
			else
				appendAndTrack(dojoType, flatNode.getStartOffset(dojoTypeValueRegion), dojoTypeValueRegion.getTextLength());
			
			this.fScriptText.append("();\n"); //$NON-NLS-1$
		}
		
		// dojoAttachPoint
		else if (null != dojoAttachPoint )
		{
			// Attach points are appended without position tracking, so offsets inside this text do
			// not map back to the HTML; a missing dojoType falls back to Element.
			String scriptText = new StringBuilder("var ").append(dojoAttachPoint).append(" = new ").append(null!= dojoType ? dojoType : "Element").append("();" ) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.toString();
			fScriptText.append(scriptText);

		}	
		//dijit.declaration
		else if (null != dojoType && dojoType.equalsIgnoreCase(DIJIT_DECLARATION) )
		{
			if (widgetClass!=null){
				// Stays true until the first member is written, so no leading comma is emitted for
				// it.
				firstDojoMethodInClass=true;
				//start of a dojo.declaration
				classStartTagName = nh.getTagName();
				className=widgetClass;
				getScriptTextBuffer().append("dojo.declare(\"");
				ITextRegion nameRegion = this.getAttributeValueRegion( flatNode, WIGIT_CLASS );
				if(className.length() < nameRegion.getTextLength())
					appendAndTrack(className, flatNode.getStartOffset(nameRegion) + 1, nameRegion.getTextLength() - 2);
				else
					appendAndTrack(className, flatNode.getStartOffset(nameRegion), nameRegion.getTextLength());
				getScriptTextBuffer().append("\", null, {");
				if(defaults!=null){
					//TODO add in regionhelpers to get rid of the quotes
					defaults = defaults.trim();
					// Only the text between the first '{' and the last '}' is kept. For example,
					// "{a:1, b:2}" becomes "a:1, b:2"; without a matched pair, the value is
					// appended as is.
					int openIndex=defaults.indexOf('{',0);
					int closeIndex=defaults.lastIndexOf('}');
					if (openIndex>=0 && closeIndex >openIndex)
						defaults = defaults.substring(openIndex+1, closeIndex);
					getScriptTextBuffer().append(defaults);
					firstDojoMethodInClass=false;
				}
				
			}
		}
		
		
		else if (null != dojoType && dojoType.equalsIgnoreCase(DIJIT_DECLARATION) == false )
		{

			// Any other dojoType becomes an anonymous construction, so the type name still reaches
			// the model with a tracked position.
			getScriptTextBuffer().append("new ");
			if(dojoType.length() < dojoTypeValueRegion.getTextLength())
				appendAndTrack(dojoType, flatNode.getStartOffset(dojoTypeValueRegion) + 1, dojoTypeValueRegion.getTextLength() - 2);
			else
				appendAndTrack(dojoType, flatNode.getStartOffset(dojoTypeValueRegion), dojoTypeValueRegion.getTextLength());
			getScriptTextBuffer().append("();\n");
		}		
		
		if(DEBUG) {
			if(jsid !=null) {
				System.out.println("dojoType: "+dojoType+"\t\tJS ID : "+jsid);
			}
		}
	}
	
	public void translate() {
		
		// ensure only one translate runs at a time
		synchronized (finished) {
			
			// A fresh map per run keeps the tracked positions matched to the script text built by
			// this run.
			positionMap = new HashMap();
		
		// iterate through all of the nodes in the HTML and translate the ones that are JS
		while (this.getCurrentNode() != null && !this.isCanceled()) {
			if (this.getCurrentNode().getType() == DOMRegionContext.XML_TAG_NAME) {
				NodeHelper nh = new NodeHelper(getCurrentNode());
				
				// Once a declaration is open, all tags come here regardless of attributes, so its
				// end tag and member scripts are seen.
				if(nh.getAttributeValue("dojoType") != null || nh.getAttributeValue(DATA_DOJO_TYPE) != null|| classStartTagName!= null)
					translateDojoNode(getCurrentNode());
				
				if (!nh.isEndTag() && nh.nameEquals("SCRIPT")) {
	
					// translate only script of a JavaScript type, or script of no type when JavaScript is the page default
					if (NodeHelper.isInArray(JsDataTypes.JSVALIDDATATYPES, nh.getAttributeValue("type")) ||
							NodeHelper.isInArray(JsDataTypes.JSVALIDDATATYPES, nh.getAttributeValue("language")) ||
							this.isGlobalJs() && !nh.containsAttribute(new String[]{"type", "language"})) {
						
						if (nh.containsAttribute(new String[]{"src"})) {
							translateScriptImportNode(getCurrentNode());
						}
						
						if (getCurrentNode().getNext() != null) {
							translateJSNode(getCurrentNode().getNext());
						}
					}
				}
				else if (nh.containsAttribute(JsDataTypes.HTMLATREVENTS) ) {
	
					// if this is an HTML attribute, make sure we take care of it
					translateInlineJSNode(getCurrentNode());
				}
				else if (nh.nameEquals("META") && nh.attrEquals("http-equiv", "Content-Script-Type") &&
						nh.containsAttribute(new String[]{"content"})) {
					this.setIsGlobalJs(NodeHelper.isInArray(JsDataTypes.JSVALIDDATATYPES, 
							nh.getAttributeValue("content")));
				}
			}
			
			// skip to the next node if it is available, if not loop will terminate
			if (getCurrentNode() != null) {
				this.advanceNextNode();
			}
		}
		// The compilation unit is updated only when a buffer exists; the built text is kept either
		// way.
		if (this.getCompUnitBuffer() != null)
			this.getCompUnitBuffer().setContents(this.getScriptTextBuffer().toString());
		}
		finishedTranslation();
	}
	
	/**
	 * Retrieves the locations of external JavaScript files that have
	 * been imported via the <script src="x"></script> notation.  This will
	 * be an empty list if none have been found.  This operation is not valid
	 * until the <code>translate</code> method has been called.
	 * If a dojo.js or dojo.xd.js import is present, "*" is appended to the list.
	 * @return a String[] of external JavaScript file locations
	 */
	public String[] getRawImports() {
		
		synchronized (finished)
		{
			
			String[] includedFiles = (String[])rawImports.toArray(new String[rawImports.size()]);
			for (int i=0; i<includedFiles.length; i++){
				String includeString = includedFiles[i];
				// Matching is a case-insensitive substring test anywhere in the location. The
				// break ensures "*" is added at most once. For example, ["lib/dojo/dojo.js"] gives
				// ["lib/dojo/dojo.js", "*"].
				int dojoIndex = includeString.toLowerCase().indexOf(DOJO_COMPRESSED);
				int dojoXDIndex = includeString.toLowerCase().indexOf(DOJO_XD);
				if (dojoIndex>=0 ||dojoXDIndex>=0 ){
					//dojoIndex will be negative if the term does not exist, positive otherwise
					String[] tempList = new String[includedFiles.length+1];
					System.arraycopy(includedFiles, 0, tempList, 0, includedFiles.length);
					tempList[includedFiles.length]="*"; //$NON-NLS-1$
					includedFiles=tempList;
					break;
				}
			}
			return includedFiles;
		}
	}
	
	/**
	 * 
	 * Will Query the document to find a given attribute name, and find the value region for that attribute
	 * 
	 * @param collection the region collection to search
	 * @param name the name of the attribute to find
	 * @return The first ITextRegion of type {@link DOMRegionContext#XML_TAG_ATTRIBUTE_VALUE} that corresponds to the name of the Attribute
	 * given by <code>name</code>
	 */
	//TODO: move to regionHelpers
	private ITextRegion getAttributeValueRegion (ITextRegionCollection collection, String name){
		if (collection==null || name==null) return null;
		ITextRegion region;
		ITextRegionList regions = collection.getRegions();
		final int size = regions.size();
		String attrName;
		for (int i =0; i< size; i++){
			region = regions.get(i);

			// Names match case-insensitively; the value is expected two regions after the name,
			// past the equals sign.
			if(region.getType() == DOMRegionContext.XML_TAG_ATTRIBUTE_NAME){
				attrName = collection.getText(region);
				//look for attributename
				if (attrName.equalsIgnoreCase(name)){
					//skip the equals sign if we are not at end
					if(i<size-1)
						i++;
					//we found the name, now look for value
					if (i<size-1){
						i++;
						region = regions.get(i);
					}
					// If the name is the last region, region is still the name, so this fails and
					// the search continues.
					if (region.getType() == DOMRegionContext.XML_TAG_ATTRIBUTE_VALUE){
						return region;
					}
				}
			}

		}
		return null;
	}
	
	
	/**
	 * Called internally to append text to the JavaScript and track the position in the JS document.  The position in the HTML
	 * will be implicity tracked from the existing IStructuredDocumentRegions 
	 * @param javaScript the text to append
	 * @param scriptStart the offset of the text in the HTML
	 * @param scriptTextLength the length of the text in the HTML
	 */
	protected void appendAndTrack(String javaScript, int scriptStart, int scriptTextLength) {
		Position inHtml = new Position(scriptStart, scriptTextLength);
		// The JS position is taken before the append, so it starts at the first character of the
		// appended text.
		positionMap.put(inHtml, new Position(fScriptText.length(), javaScript.length()));
		fScriptText.append(javaScript);
	}
		
	/**
	 * Called by members to get the relative position in the JavaScript from the HTML file
	 *  @param offset The offset in the HTML file
	 * @return The translated offset in the JavaScript, 
	 * if it was not able to be translated it will return the offset passed in
	 */
	public int getJavaScriptOffset(int offset) {
		Iterator i = this.positionMap.entrySet().iterator();
		Map.Entry entry;
		while (i.hasNext()) {
			entry = (Map.Entry) i.next();
			// Position.includes covers offset up to offset + length - 1. For example, HTML (100,
			// 7) mapped to JS (40, 7) turns 103 into 43. If ranges overlap, HashMap iteration
			// order decides which entry wins.
			if (((Position)entry.getKey()).includes(offset))
				return offset - ((Position)entry.getKey()).getOffset() + ((Position)entry.getValue()).getOffset();
		}
		// Offsets outside every tracked range are returned unchanged.
		return offset;
	}

	/**
	 * Called by members to get the relative position in the HTML file from the JavaScript file
	 * @param offset The offset in the JavaScript
	 * @return The translated offset in the HTML file, if it was not able
	 * to be translated it will return the offset passed in
	 */
	public int getWebOffset(int offset) {
		Iterator i = this.positionMap.entrySet().iterator();
		Map.Entry entry;
		while (i.hasNext()) {
			entry = (Map.Entry) i.next();
			// This is the reverse of getJavaScriptOffset, matching against the JS ranges instead.
			if (((Position)entry.getValue()).includes(offset))
				return offset - ((Position)entry.getValue()).getOffset() + ((Position)entry.getKey()).getOffset();
		}
		return offset;	
	}
}
