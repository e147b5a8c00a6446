package com.ibm.jsdt.eclipse.main.responsefile;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Stack;
import java.util.regex.Pattern;

import org.apache.xerces.parsers.SAXParser;
import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler that turns one file into an XmlContent. Every element and attribute becomes a node
 * keyed by one shared running index. The file is also rendered as HTML, where each non-blank value
 * links to URL_PREFIX followed by that node's index.
 */
public class XmlDataLoader extends DefaultHandler implements IDataLoader {
    
    private static final String copyright = "(C) Copyright Acme Ltd 2008."; //$NON-NLS-1$

    
    /** URL appendix to interpret later */
    public final static String URL_PREFIX = new StringBuilder("http://").append(XmlDataLoader.class.getName()) //$NON-NLS-1$
                                                                        .append("/").toString().toLowerCase(Locale.ENGLISH); //$NON-NLS-1$
    
    /** current element being parsed */
    private XmlElement currentElement;
    
    /** spaces indent for formatting (increased/reduced for each element) */
    private static String TWO_SPACES = "  "; //$NON-NLS-1$

    /** current indentation (grows with the node depth) */
    private StringBuilder spacer = new StringBuilder();

    /** xml file currently being parsed */
    private String filePath;
    
    /** name of xml file currently being parsed */
    private String fileName;
    
    /** parsed content */
    private XmlContent xmlContent;
    
    /** default constructor */
    public XmlDataLoader() {}

    /**
     * CONSTRUCTOR
     * Useful for other places to get the parsing code and data
     * structures.
     * 
     * @param rspFilePath
     */
    public XmlDataLoader(String rspFilePath) {
      // Only records the path; nothing is parsed until parseFile is called.
      setFilePath(rspFilePath);
    }
    

    /**
     * This function parses the given file.
     * @param rspFilePath file to parse
     * @return xml content
     */
    public XmlContent parseFile(String rspFilePath) {
        // Replaces the stored path, then parses it.
        setFilePath(rspFilePath);
      
      return(parseFile());
    }
    
    
    /**
     * This function parses the current file.
     * @return xml content
     */
    public XmlContent parseFile() {
      // With no path, or when parsing throws, the markup content is cleared, but the same
      // XmlContent object is still returned, never null.
      if (getFilePath() != null) {
        SAXParser parser = new SAXParser();
        // This instance receives every content event and keeps counters in fields, so it handles
        // one parse at a time.
        parser.setContentHandler(this);
        try {
            // keep external entities and DTDs out of the parse
            parser.setFeature("http://xml.org/sax/features/external-general-entities", false); //$NON-NLS-1$
            parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false); //$NON-NLS-1$
            parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false); //$NON-NLS-1$
            File f = new File(getFilePath());
            // parse(String) takes a system ID URI, so the path is turned into a file URL instead
            // of being passed as is.
            URL fileUrl = f.toURL();
            String fileUrlString = fileUrl.toExternalForm();
            parser.parse(fileUrlString ); // parse the input
        } catch (Exception e) {
            // Any URL or parse error lands here.
            getXmlContent().clearMarkupContent();
        }
      } else {
          getXmlContent().clearMarkupContent();
      }
      
      return(getXmlContent());
    }


    
    

    /**
     * called for Start Document event (parse)
     *
     * 
     */
    public void startDocument()
    {
        // Elements and attributes share this counter, and starting at -1 gives the root index 0.
        // The -1 pushed below stands as the root's parent and is never a key in the node map, so
        // the root finds no parent.
        nodeIndex = -1;
        xmlContent = new XmlContent();
        pathInstanceMap.clear();
        parentStack.clear();
        spacer.setLength(0);
        // add the first entry to the parent stack
        parentStack.push(new Integer(nodeIndex));
        
        getMarkupContent().append("\n");
    }

    /**
     * called for end Document event (parse)
     *
     * 
     */
    public void endDocument()
    {
        // add newline
        getMarkupContent().append("\n");
        
        //  create a HTML pre end tag
        getMarkupContent().append("</pre>\n");
        
        // create HTML end tags for body and html
        getMarkupContent().append("\t</body>\n"); //$NON-NLS-1$
        getMarkupContent().append("</html>"); //$NON-NLS-1$
    }

    
    /** current parent/child index */
    private Integer nodeIndex = -1;
    
    /** parent/child relationship stack */
    private Stack<Integer> parentStack = new Stack<Integer>();
    
    /**
     * called for start of tag (parse)
     */
    public void startElement(String namespaceURI, String localName, String qName, Attributes atts)
    {
        // increment element counter
        nodeIndex += 1;
        
        // get parent elements
        int parentNodeIndex = parentStack.peek().intValue();
        
        //  add space for outline view
        if ( nodeIndex > 0 )
        {
            // The root (index 0) stays at column 0. Every deeper start tag adds two spaces, which
            // endElement takes back.
            spacer.append(TWO_SPACES);
        }
        //  add space for HTML view
        getMarkupContent().append(spacer);
        
        // start tag (as < )
        getMarkupContent().append(new StringBuilder("&lt;").append(localName).toString()); //$NON-NLS-1$
        
        // add the current one as new parent
        parentStack.push(new Integer(nodeIndex));
        
        // create a node element and add it to the element map
        XmlElement tmpElement = new XmlElement(localName, nodeIndex, getFileName());
        // The parent is read from the stack top before this element is pushed.
        tmpElement.setParentMarkupIndex(parentNodeIndex);
        setCurrentElement(tmpElement);
        elementText.setLength(0);
        getNodeMap().put(nodeIndex, tmpElement);
        
        // create a unique path to this element (parent_path/name[instance])
        String tmpIndexedPath = ""; //$NON-NLS-1$
        // The root's parent is -1, so its path starts empty. For example, root a gives /a[1], and
        // a second child b under it gives /a[1]/b[2].
        XmlElement parent = (XmlElement) getNodeMap().get(tmpElement.getParentMarkupIndex());
        if (parent != null) {
            tmpIndexedPath = parent.getIndexedPath();
        }
        tmpIndexedPath = new StringBuilder(String.valueOf(tmpIndexedPath)).append("/").append(localName).toString(); //$NON-NLS-1$
        
        // Counts are kept per full parent path, so numbering restarts under each parent instance:
        // b under /a[1] and b under /a[2] are both [1].
        Integer instance = pathInstanceMap.get(tmpIndexedPath);
        // update instance count
        if (instance == null) {
            instance = 1;
        } else {
            instance = Integer.valueOf(instance.intValue() + 1);
        }
        pathInstanceMap.put(tmpIndexedPath, instance);
        
        tmpElement.setIndexedPath(new StringBuilder(String.valueOf(tmpIndexedPath)).append("[").append(instance).append("]").toString()); //$NON-NLS-1$ //$NON-NLS-2$
        
        // add any attributes found
        nodeIndex = addAttributes(tmpElement, atts);            
    }

    /** map of unique indexed paths, and their count (instance) */
    private Map<String, Integer> pathInstanceMap = new HashMap<String, Integer>();
    
    /** text of the current element, gathered across character chunks */
    private StringBuilder elementText = new StringBuilder();
    
    
    /**
      * add the attributes, then, finish the opening tag
      *
      * @param element current element
      * @param attributes attributes for current markup node
      * @return int return last used nodeIndex - e.g. 5
      */
     public int addAttributes(XmlElement element, Attributes attributes)
     {
         // Attributes continue the element's numbering. An element at 4 with two attributes gives
         // them 5 and 6, returns 6, and the next element then gets 7. This local shadows the
         // field.
         int nodeIndex = element.getMarkupIndex();
     
         // With null or no attributes, the element's own index is returned unchanged.
         if ( attributes != null )
         {
             // add each attribute
             for( int ndx=0; ndx < attributes.getLength(); ndx++ )
             {
                 // increment the counter
                 nodeIndex += 1;
                 
                 // create the attribute node and add it to the node map
                 XmlAttribute att = new XmlAttribute(attributes.getLocalName(ndx),
                         attributes.getValue(ndx), nodeIndex, element, getFileName());
                 // Attribute paths add @name to the element path, e.g. /a[1]@id.
                 att.setIndexedPath(new StringBuilder(String.valueOf(element.getIndexedPath())).append("@").append(att.getName()).toString()); //$NON-NLS-1$
                 // Every attribute gets a node, but only non-empty values are written into the
                 // markup.
                 getNodeMap().put(nodeIndex, att);
                 
                 // store the tag in the document
                 if ((att.getRawValue() != null) && (att.getRawValue().length() > 0)) {
                     // --- hyperlinked tag
                     addHyperTextAttribute(new StringBuilder(String.valueOf(att.getName())).append("=\"") //$NON-NLS-1$
                                                                           .append(att.getRawValue())
                                                                           .append("\"").toString() //$NON-NLS-1$
                                     , nodeIndex);
                 }
                 
             }
         }
         
         // don't forget to close the < tag for opening the element tag
         getMarkupContent().append(">"); //$NON-NLS-1$
         
         return nodeIndex;
     }
     

    /**
     * parse the file content 
     */
    public void characters(char ch[], int start, int length)
    {
        // get the current element
        elementText.append(ch, start, length);
        getCurrentElement().setRawValue(elementText.toString());
        
        // --- hyperlinked tag
        addHyperTextElement(new String(ch, start, length), getCurrentElement().getMarkupIndex());
    }

    /**
     * called for end of tag (parse)
     */
    public void endElement(String uri, String localName, String rawName)
    {
     // remove the parent from the stack
        parentStack.pop();
        setCurrentElement((XmlElement) getNodeMap().get(parentStack.peek()));
        elementText.setLength(0);
        
        // search for a "single live element" case
        Pattern END_PATTERN = Pattern.compile("(?s)(.*&lt;"+localName+"(\\>|.*\"\\s*\\</a\\>\\>\\s*)$)", Pattern.CASE_INSENSITIVE); //$NON-NLS-1$ //$NON-NLS-2$
        
        // check for pattern
        if (END_PATTERN.matcher(getMarkupContent().toString()).matches()) {
            // found - adjust the > to a />
            getMarkupContent().replace(getMarkupContent().lastIndexOf(">"), getMarkupContent().lastIndexOf(">")+1, "/>"); //$NON-NLS-1$ //$NON-NLS-2$
            
            // reduce the spacer for the next line
            retractSpacer();
        } else {
            // reduce the spacer for the next line
            retractSpacer();

            // add the end tag
            getMarkupContent().append(new StringBuilder("&lt;/").append(localName).append(">").toString()); //$NON-NLS-1$
        }
    }
    
    /**
     * reduce the spacer for the next line
     */
    private void retractSpacer() {
        // reduce the spacer for the next line
        if ((spacer.length() - TWO_SPACES.length()) >= 0) {
            // The guard stops the root's end tag, whose start added no indent, from removing past
            // the start of the spacer.
            spacer.delete(spacer.length() - TWO_SPACES.length(), spacer.length());
        }
    }
    
    /**
     *  accessor for current element
     *
     *  @return current element
     */
    public XmlElement getCurrentElement() {
        return currentElement;
    }

    /**
     *  setter for currrent element
     *
     *  @param currentElement to set
     */
    public void setCurrentElement(XmlElement currentElement) {
        this.currentElement = currentElement;
    }

    public Map<Integer, XmlNode> getNodeMap() {
        // The node map and the markup both belong to XmlContent, so they are created along with
        // it.
        return getXmlContent().getNodeMap();
    }

    
    /** markup content of the parsed file */
    public StringBuilder getMarkupContent() {
        return getXmlContent().getMarkupContent();
    }

    /**
     * Getter for FilePath
     *
     * @return The FilePath of this instance.
     */
    public String getFilePath() {
        return filePath;
    }

    /**
     * setter for FilePath
     *
     * @param fn The FilePath to set for this instance.
     */
    public void setFilePath(String fn) {
        filePath = fn;
        fileName = null;
    }

    public String getFileName() {
        // Taken from the last segment of the path on first use, then kept until the path changes.
        if ((getFilePath() != null) && (fileName == null)) {
            File f = new File(getFilePath());
            fileName = f.getName();
        }
        return fileName;
    }

    public XmlContent getXmlContent() {
      // Created on first use so the getters never return null.
      if (xmlContent == null) {
        xmlContent = new XmlContent();
      }
      
      return(xmlContent);
    }

    public List<XmlContent> getViewableData() {
        List<XmlContent> list = new ArrayList<XmlContent>();
        // This loader always offers exactly one content.
        list.add(getXmlContent());
        return list;
    }
    
    public boolean isEmpty() {
        return getXmlContent().isEmpty();
    }

    /**
     * add the hyper text to the html content
     * <br>note: this is called when there is body text
     * 
     * @param text to hyperlink
     * @param index markupIndex of the element/attribute
     * 
     */
    private void addHyperTextElement(String text, int index) {
        // check if there's any point in adding anything at all
        if ((index == -1) || (text.trim().length() == 0)) {
            // Text with index -1, or whitespace-only text, is copied unlinked.
            getMarkupContent().append(text);
            return;
        }
        
        String href = new StringBuilder(URL_PREFIX).append(index).toString(); 
        getMarkupContent().append(new StringBuilder("<a href='").append(href).append("'>").toString()); //$NON-NLS-1$ //$NON-NLS-2$

        // Only '<' is escaped in the linked text.
        getMarkupContent().append(text.replaceAll("<", "&lt;")); //$NON-NLS-1$ //$NON-NLS-2$
        
        getMarkupContent().append("</a>"); //$NON-NLS-1$
    }
    
    /**
     * add the hyper text to the html content
     * <br>note: this is called when there are attributes
     * 
     * @param text to hyperlink
     * @param index markupIndex of the element/attribute
     * 
     */
    private void addHyperTextAttribute(String text, int index) {
        // addAttributes always passes name="value", so this branch runs for every rendered
        // attribute.
        if (text.indexOf("=") != -1) { //$NON-NLS-1$
            // do not put any links in the attribute name
            // just put it in the value section
            getMarkupContent().append(" "); //$NON-NLS-1$
            // Limit 2 splits at the first '=' only, so an '=' inside the value stays in the value.
            // The quotes end up inside the link.
            String sa[] = text.split("=", 2); //$NON-NLS-1$
            getMarkupContent().append(sa[0]);
            getMarkupContent().append("="); //$NON-NLS-1$
            
            String href = new StringBuilder(URL_PREFIX).append(index).toString(); 
            getMarkupContent().append(new StringBuilder("<a href='").append(href).append("'>").toString()); //$NON-NLS-1$ //$NON-NLS-2$

            getMarkupContent().append(sa[1].replaceAll("<", "&lt;")); //$NON-NLS-1$ //$NON-NLS-2$
            
            getMarkupContent().append("</a>"); //$NON-NLS-1$
        } 
    }

    
}
