package com.ibm.jsdt.productdef;

import com.ibm.jsdt.common.JSDTMessageLogger;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.StringWriter;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * <p>
 * This class is used to track a linkage to a variable in an XML file.
 * </p>
 */
public class XMLVariableLinkage extends VariableLinkage {

    private static final long serialVersionUID = -1467824024231011058L;

    @SuppressWarnings("unused")
    private static final String copyright = "(C) Copyright Example Company 2008. ";

    /**
     * <p>
     * The constructor.
     * </p>
     * <p>
     * Passes all arguments on to {@link VariableLinkage}.
     * </p>
     * 
     * @param guiName
     *            the id of the variable.
     * 
     * @param mappedValue
     *            the mapped value of the variable.
     * 
     * @param newFilename
     *            the name of the file that the XML contents reside in.
     */
    public XMLVariableLinkage(final String guiName, final String mappedValue, final String newFilename) {
        super(guiName, mappedValue, newFilename);
    }

    /**
     * <p>
     * Overrides {@link VariableLinkage#shouldWriteVariable(List, String)}:
     * the variable is written only when the template and both file names are
     * present and the given file name matches the one of this linkage.
     * </p>
     *     
     * @see VariableLinkage#shouldWriteVariable(List, String)
     */
    @Override
    public boolean shouldWriteVariable(final List template, final String fn) {
        // Null checks run first, so equals is reached only with both names present; the match is
        // exact and case-sensitive.
        return template != null && fn != null && (this.filename != null) && fn.equals(this.filename);
    }

    /**
     * <p>
     * Overrides {@link VariableLinkage#getParseStates()}, just returning one
     * {@link com.ibm.jsdt.productdef.VariableLinkage.ParseState}.
     * </p>
     * 
     * @see VariableLinkage#getParseStates()
     * @see com.ibm.jsdt.productdef.VariableLinkage.ParseState
     */
    @Override
    public ParseState[] getParseStates() {
        // One state only, since writeVariable rewrites the whole document at once.
        final ParseState[] states = { new ParseState() };
        
        return states;
    }

    /**
     * <p>
     * Overrides {@link VariableLinkage#writeVariable(List, String)}.
     * </p>
     * <p>
     * Joins the <code>lines</code> into one XML <code>Document</code>, splits
     * the <code>keyword</code> at <code>@</code> into an XPath expression and
     * an optional attribute name, and writes the mapped value either to that
     * attribute (if the element has it) or to the first child of the
     * <code>Element</code> found by the XPath. The <code>lines</code> are then
     * replaced by the serialized document.
     * </p>
     * 
     * @see VariableLinkage#writeVariable(List, String)
     */
    @SuppressWarnings({ "deprecation", "unchecked" })
    @Override
    public void writeVariable(final List lines,
                              final String fn) {
        // Each line gets a newline appended, so lines held without terminators stay apart; an
        // empty list gives an empty string, which the parser rejects.
        final StringBuffer sb = new StringBuffer();
        final Iterator it = lines.iterator();
        while (it.hasNext()) {
            sb.append(it.next());
            sb.append("\n");
        }
        
        
        try {
            final InputStream inStream = new ByteArrayInputStream(sb.toString().getBytes("UTF-8"));
            final DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            // Do not resolve external entities or load external DTDs
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            final DocumentBuilder db = dbf.newDocumentBuilder();
            final Document doc = db.parse(inStream);
            // Merges adjacent text nodes, so the first child of the target element holds its whole
            // text before it is replaced below.
            doc.getDocumentElement().normalize();
            
            final String keyword = this.getKeyword();
            // Example: "/config/server@port" gives the path "/config/server" and the attribute
            // "port". A trailing "@" yields one part and takes the text branch; parts after a
            // second "@" are ignored.
            final String[] keys = keyword.split("@");
            
            final String expression = keys[0];
            final XPath xpath = XPathFactory.newInstance().newXPath();
            // Returns the first matching node in document order, or null when nothing matches.
            final Node p = (Node) xpath.evaluate(expression, doc, XPathConstants.NODE);
                            
            final Element elem = (Element) p;
    
            // We have the target element. We need to write the value either to the attribute or to the value;
            
            if (keys.length > 1) {
                
                // Only an existing attribute is overwritten; a missing one is never added.
                if (elem.hasAttribute(keys[1])) {
                    elem.setAttribute(keys[1], this.getMappedValue());
                }
                
            } else {
                final Node child = elem.getFirstChild();
                if (child == null) {
                    elem.appendChild(doc.createTextNode(this.getMappedValue()));
                } else {
                    child.setNodeValue(this.getMappedValue());
                }
             }
            
            final StringWriter stw = new StringWriter();
            final Transformer tr = TransformerFactory.newInstance().newTransformer();
            tr.transform(new DOMSource(doc), new StreamResult(stw));
            
            // Reached only after a successful transform, so on any failure the caller's lines stay
            // as they were; on success they become one entry holding the whole document.
            lines.clear();
            lines.add(stw.toString());
                    
        } catch (Exception e) {
            // Every parse, lookup or transform failure ends here; the caller gets no exception.
            JSDTMessageLogger.logMessage("", e);
        }
    }
}
