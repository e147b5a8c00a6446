/*
 * Stand-in for the fef forms/editor framework (com.ibm.eec.fef): finding and creating the nodes a
 * model binds to. A node created with attach false stays out of the document until attachNode.
 */
package com.ibm.eec.fef.core.dom;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.Text;

public final class DOMHelper {
    private DOMHelper() {
    }

    /** The first child element named name, or else a new one (when create), attached or not; null under no parent. */
    public static Element getElement(Element parent, String name, boolean create, boolean attachIfCreated) {
        if (parent == null) {
            return null;
        }
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.ELEMENT_NODE && name.equals(n.getNodeName())) {
                return (Element) n;
            }
        }
        return create ? createElement(parent, name, attachIfCreated) : null;
    }

    public static Attr getAttr(Element parent, String name, boolean create, boolean attachIfCreated) {
        if (parent == null) {
            return null;
        }
        Attr attr = parent.getAttributeNode(name);
        return attr == null && create ? createAttr(parent, name, attachIfCreated) : attr;
    }

    /** The first text child of the element, or else a new empty one (when create). */
    public static Text getText(Element parent, boolean create, boolean attachIfCreated) {
        if (parent == null) {
            return null;
        }
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.TEXT_NODE) {
                return (Text) n;
            }
        }
        if (!create) {
            return null;
        }
        Text text = parent.getOwnerDocument().createTextNode(""); //$NON-NLS-1$
        if (attachIfCreated) {
            parent.appendChild(text);
        }
        return text;
    }

    public static Element createElement(Element parent, String name, boolean attach) {
        Element element = parent.getOwnerDocument().createElement(name);
        if (attach) {
            parent.appendChild(element);
        }
        return element;
    }

    public static Attr createAttr(Element parent, String name, boolean attach) {
        Attr attr = parent.getOwnerDocument().createAttribute(name);
        if (attach) {
            parent.setAttributeNode(attr);
        }
        return attr;
    }

    /** The text of the element's text and CDATA children. */
    public static String getElementText(Element element) {
        StringBuilder text = new StringBuilder();
        for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.TEXT_NODE || n.getNodeType() == Node.CDATA_SECTION_NODE) {
                text.append(n.getNodeValue());
            }
        }
        return text.toString();
    }

    /** Replaces the element's text children with one text node (none for an empty text). */
    public static void setElementText(Element element, String text) {
        Node n = element.getFirstChild();
        while (n != null) {
            Node next = n.getNextSibling();
            if (n.getNodeType() == Node.TEXT_NODE || n.getNodeType() == Node.CDATA_SECTION_NODE) {
                element.removeChild(n);
            }
            n = next;
        }
        if (text != null && text.length() > 0) {
            element.insertBefore(element.getOwnerDocument().createTextNode(text), element.getFirstChild());
        }
    }

    public static void attachNode(Node parent, Node child) {
        if (child.getNodeType() == Node.ATTRIBUTE_NODE) {
            ((Element) parent).setAttributeNode((Attr) child);
        } else if (child.getParentNode() != parent) {
            parent.appendChild(child);
        }
    }

    public static void detachNode(Node parent, Node child) {
        if (child.getNodeType() == Node.ATTRIBUTE_NODE) {
            if (((Attr) child).getOwnerElement() != null) {
                ((Attr) child).getOwnerElement().removeAttributeNode((Attr) child);
            }
        } else if (child.getParentNode() != null) {
            child.getParentNode().removeChild(child);
        }
    }

    /** Whether the node is in its parent (an attribute on its element, any other node among its children). */
    public static boolean isAttached(Node parent, Node child) {
        if (child.getNodeType() == Node.ATTRIBUTE_NODE) {
            return ((Attr) child).getOwnerElement() != null && (parent == null || ((Attr) child).getOwnerElement() == parent);
        }
        return child.getNodeType() == Node.DOCUMENT_NODE || child.getParentNode() != null;
    }
}
