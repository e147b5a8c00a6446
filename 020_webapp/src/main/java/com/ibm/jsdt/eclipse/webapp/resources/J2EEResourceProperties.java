/*
 * Holds the custom properties of a parent resource, one nested J2EEResourceProperty per distinct
 * name attribute in its definition. It takes its name and var name from the parent and writes
 * nothing itself. It contributes only when setDefinition has left at least one property in place.
 */
package com.ibm.jsdt.eclipse.webapp.resources;

import com.ibm.jsdt.eclipse.webapp.WebAppPlugin;
import com.ibm.jsdt.eclipse.webapp.args.ResourceArgument;
import com.ibm.jsdt.eclipse.webapp.python.Block;
import com.ibm.jsdt.eclipse.webapp.util.OrderedProperties;
import com.ibm.jsdt.eclipse.webapp.util.Utils;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class J2EEResourceProperties extends AbstractResource {
    private static final String copyright = "(C) Copyright Example Vendor 2007."; //$NON-NLS-1$

    /**
     * Returns the parent's name, so this holder has no identity of its own in the output.
     */
    @Override
    public String getName() {
        return getParentName();
    }

    @Override
    public String getVarName() {
        return getParentVarName();
    }

    /**
     * The nested map starts empty, so this is true only when setDefinition kept at least one
     * property.
     */
    @Override
    public boolean shouldContribute() {
        if (getNestedResources().size() > 0) {
            return true;
        }
        return false;
    }

    @Override
    protected void contributeSelf(Block script, OrderedProperties properties) {
        // contributes nothing itself, only through nested properties
    }

    /**
     * Maps the definition nodes onto nested properties keyed by their name attribute. For example,
     * nodes named a and b, with a property c left from an earlier call, leave exactly a and b.
     */
    @Override
    public void setDefinition(NodeList definition) {
        Set<String> usedProperties = new HashSet<String>();

        // process definitions in to nested resources
        if (definition != null && definition.getLength() > 0) {
            for (int i = 0; i < definition.getLength(); i++) {
                Element node = (Element) definition.item(i);
                String name = node.getAttribute("name"); //$NON-NLS-1$
                usedProperties.add(name);
                AbstractResource property = getNestedResources().get(name);
                if (property == null) {
                    // An existing property is reused so that its state survives. If a name
                    // repeats, the later node's definition overwrites the earlier one.
                    getNestedResources().put(name, property = new J2EEResourceProperty());
                }
                property.setNameStem("_properties_" + name); //$NON-NLS-1$
                try {
                    // Evaluating "." on the node yields a node list holding just that element,
                    // which becomes the property's own definition.
                    property.setDefinition((NodeList) Utils.getXpath().evaluate(".", node, XPathConstants.NODESET)); //$NON-NLS-1$
                } catch (XPathExpressionException e) {
                    if (WebAppPlugin.DEBUG) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // make sure we don't contribute objects without definition
        getNestedResources().keySet().retainAll(usedProperties);
    }

    @Override
    protected void initializeNestedResources(Map<String, AbstractResource> nestedResources) {
        // nothing to do
    }

    @Override
    protected void initializeArguments(Map<String, ResourceArgument> arguments) {
        // nothing to do
    }
}
