/*
 * Stand-in for the fef forms/editor framework (com.ibm.eec.fef): reads a model's file into a DOM and
 * writes a DOM back as indented XML, in the element order of the PrinterHinter the models left on
 * their elements (user data "user_formatter").
 */
package com.ibm.eec.fef.core.dom;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class DOMHandler {
    public static final String FORMATTER = "user_formatter"; //$NON-NLS-1$

    private static final String INDENT = "    "; //$NON-NLS-1$

    /** Parses the source, resolving its entities (schemas) with the given resolver. */
    public Document parse(InputSource source, EntityResolver resolver) throws SAXException, IOException {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            DocumentBuilder builder = factory.newDocumentBuilder();
            if (resolver != null) {
                builder.setEntityResolver(resolver);
            }
            builder.setErrorHandler(null);
            Document document = builder.parse(source);
            removeElementContentWhitespace(document);
            return document;
        } catch (ParserConfigurationException e) {
            throw new IOException(e);
        }
    }

    /**
     * Removes the white space between the child elements of an element (the indentation of the file), as the
     * models walk their elements sibling by sibling (OverridesModel) and writeDOM indents afresh; the text of an
     * element without child elements stays, white space or not.
     */
    static void removeElementContentWhitespace(Node node) {
        boolean hasElements = false;
        for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
            hasElements |= child.getNodeType() == Node.ELEMENT_NODE;
        }
        Node child = node.getFirstChild();
        while (child != null) {
            Node next = child.getNextSibling();
            if (hasElements && child.getNodeType() == Node.TEXT_NODE && child.getNodeValue().trim().length() == 0) {
                node.removeChild(child);
            } else if (child.getNodeType() == Node.ELEMENT_NODE) {
                removeElementContentWhitespace(child);
            }
            child = next;
        }
    }

    public static Object getUserData(Element element, String key) {
        return element.getUserData(key);
    }

    public static void setUserData(Element element, String key, Object data) {
        element.setUserData(key, data, null);
    }

    /** Removes the whitespace-only text between elements, so the node prints afresh. */
    public static Node cleanDOM(Node node) {
        Node child = node.getFirstChild();
        while (child != null) {
            Node next = child.getNextSibling();
            if (child.getNodeType() == Node.TEXT_NODE && child.getNodeValue().trim().length() == 0) {
                node.removeChild(child);
            } else {
                cleanDOM(child);
            }
            child = next;
        }
        return node;
    }

    /** The text escaped for use as XML character data or attribute value. */
    public static String cleanString(String text) {
        StringBuilder out = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            switch (c) {
                case '&': out.append("&amp;"); break; //$NON-NLS-1$
                case '<': out.append("&lt;"); break; //$NON-NLS-1$
                case '>': out.append("&gt;"); break; //$NON-NLS-1$
                case '"': out.append("&quot;"); break; //$NON-NLS-1$
                case '\'': out.append("&apos;"); break; //$NON-NLS-1$
                default: out.append(c);
            }
        }
        return out.toString();
    }

    public static String writeDOM(Document document) {
        StringBuilder out = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"); //$NON-NLS-1$
        for (Node n = document.getFirstChild(); n != null; n = n.getNextSibling()) {
            write(out, n, "", null); //$NON-NLS-1$
            out.append('\n');
        }
        return out.toString();
    }

    private static void write(StringBuilder out, Node node, String indent, PrinterHinter hint) {
        switch (node.getNodeType()) {
            case Node.ELEMENT_NODE:
                writeElement(out, (Element) node, indent);
                break;
            case Node.COMMENT_NODE:
                out.append(indent).append("<!--").append(node.getNodeValue()).append("-->"); //$NON-NLS-1$ //$NON-NLS-2$
                break;
            case Node.CDATA_SECTION_NODE:
                out.append(indent).append("<![CDATA[").append(node.getNodeValue()).append("]]>"); //$NON-NLS-1$ //$NON-NLS-2$
                break;
            case Node.PROCESSING_INSTRUCTION_NODE:
                out.append(indent).append("<?").append(node.getNodeName()).append(' ').append(node.getNodeValue()).append("?>"); //$NON-NLS-1$
                break;
            default:
                out.append(indent).append(cleanString(node.getNodeValue().trim()));
        }
    }

    private static void writeElement(StringBuilder out, Element element, String indent) {
        out.append(indent).append('<').append(element.getNodeName());
        NamedNodeMap attributes = element.getAttributes();
        for (int i = 0; i < attributes.getLength(); i++) {
            Attr attr = (Attr) attributes.item(i);
            out.append(' ').append(attr.getName()).append("=\"").append(cleanString(attr.getValue())).append('"'); //$NON-NLS-1$
        }
        List<Node> children = new ArrayList<Node>();
        boolean hasElements = false;
        for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.TEXT_NODE && n.getNodeValue().trim().length() == 0) {
                continue;
            }
            hasElements |= n.getNodeType() != Node.TEXT_NODE;
            children.add(n);
        }
        if (children.isEmpty()) {
            out.append("/>"); //$NON-NLS-1$
            return;
        }
        out.append('>');
        if (!hasElements) {
            for (Node n : children) {
                out.append(cleanString(n.getNodeValue()));
            }
        } else {
            final PrinterHinter hint = (PrinterHinter) element.getUserData(FORMATTER);
            if (hint != null && hint.elementOrder != null) {
                Collections.sort(children, new Comparator<Node>() {
                    public int compare(Node a, Node b) {
                        return rank(hint, a) - rank(hint, b);
                    }
                });
            }
            int blankLines = hint == null ? 0 : hint.additionalLinesBetweenElements;
            for (int i = 0; i < children.size(); i++) {
                out.append('\n');
                for (int line = 0; i > 0 && line < blankLines; line++) {
                    out.append('\n');
                }
                write(out, children.get(i), indent + INDENT, null);
            }
            out.append('\n').append(indent);
        }
        out.append("</").append(element.getNodeName()).append('>'); //$NON-NLS-1$
    }

    /** The place of a child in the hinted order; children not named there keep their place at the end. */
    private static int rank(PrinterHinter hint, Node node) {
        int index = node.getNodeType() == Node.ELEMENT_NODE ? hint.elementOrder.indexOf(node.getNodeName()) : -1;
        return index < 0 ? hint.elementOrder.size() : index;
    }
}
