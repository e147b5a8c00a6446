package com.ibm.jsdt.eclipse.webapp.resources;

import com.ibm.jsdt.eclipse.webapp.WebAppPlugin;
import com.ibm.jsdt.eclipse.webapp.args.ResourceArgument;
import com.ibm.jsdt.eclipse.webapp.python.Block;
import com.ibm.jsdt.eclipse.webapp.util.OrderedProperties;
import com.ibm.jsdt.eclipse.webapp.util.Utils;

import java.util.Map;

import javax.xml.xpath.XPathConstants;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * A Nested Resource.
 * 
 */
@SuppressWarnings("unchecked")
public class NestedResource extends AbstractResource {

    private static final String copyright = 
        "(C) Copyright Example Vendor 2007."; //$NON-NLS-1$

    /**
     * This template is read only by setDefinition, which clones it for each definition element.
     */
    private AbstractResource template;

    /**
     * Constructor.
     * 
     */
    public NestedResource() {
        super();
    }

    /**
     * Constructor.
     * 
     * @param stem the name stem of the resource
     * @param template the resource cloned for each nested definition
     */
    public NestedResource(String stem, AbstractResource template) {
        super();
        setNameStem(stem);
        setTemplate(template);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.jsdt.eclipse.webapp.resources.AbstractResource#getName()
     */
    @Override
    public String getName() {
        // The name and var name come from the parent; this holder has none of its own.
        return getParentName();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.jsdt.eclipse.webapp.resources.AbstractResource#getVarName()
     */
    @Override
    public String getVarName() {
        return getParentVarName();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.jsdt.eclipse.webapp.resources.AbstractResource#shouldContribute()
     */
    @Override
    public boolean shouldContribute() {
        // This returns true only when setDefinition last kept at least one nested resource.
        if (getNestedResources().size() > 0) {
            return true;
        }
        return false;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.jsdt.eclipse.webapp.resources.AbstractResource#contributeSelf(com.ibm.jsdt.eclipse.webapp.python.Block,
     *      com.ibm.jsdt.eclipse.webapp.util.OrderedProperties)
     */
    @Override
    protected void contributeSelf(Block script, OrderedProperties properties) {
        // Nothing to contribute; only the nested resources contribute
    }

    /**
     * This keeps one nested resource per definition element, keyed "0", "1" and so on by position.
     * Existing entries are reused and new ones are cloned from the template. Surplus entries are
     * removed, and null or empty input clears everything.
     */
    @Override
    public void setDefinition(NodeList definition) {
        if (definition != null && definition.getLength() > 0) {
            // Define one nested resource, cloned from the template, per definition element
            int i = 0;
            for (i = 0; i < definition.getLength(); i++) {
                try {
                    Element node = (Element) definition.item(i);

                    String key = Integer.toString(i);
                    AbstractResource nested = getNestedResources().get(key);
                    if (nested == null) {
                        nested = (AbstractResource) getTemplate().clone();
                        getNestedResources().put(key, nested);
                    }
                    // The position is appended to the stem; for example, stem _item gives _item_0,
                    // _item_1.
                    nested.setNameStem(getNameStem() + "_" + key); //$NON-NLS-1$
                    // Evaluating "." against the element yields a node list holding just that
                    // element.
                    nested.setDefinition((NodeList) Utils.getXpath().evaluate(".", node, XPathConstants.NODESET)); //$NON-NLS-1$
                } catch (Exception e) {
                    // A failing element is skipped and the loop moves on, with the trace printed
                    // only in debug mode. An entry already put before the failure stays in the
                    // map.
                    if (WebAppPlugin.DEBUG) {
                        e.printStackTrace();
                    }
                }
            }
            // Remove nested resources left over from a longer previous definition
            for (; getNestedResources().containsKey(Integer.toString(i)); i++) {
                // Trimming stops at the first missing key. For example, 5 old entries and 3 new
                // elements removes keys 3 and 4.
                getNestedResources().remove(Integer.toString(i));
            }
        } else {
            // Clear the definition
            getNestedResources().clear();
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.jsdt.eclipse.webapp.resources.AbstractResource#initializeArguments(java.util.Map)
     */
    @Override
    protected void initializeArguments(Map<String, ResourceArgument> arguments) {
        // No arguments
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.jsdt.eclipse.webapp.resources.AbstractResource#initializeNestedResources(java.util.Map)
     */
    @Override
    protected void initializeNestedResources(Map<String, AbstractResource> nestedResources) {
        // Intentionally empty.
    }

    /**
     * @param template The template to set.
     */
    public void setTemplate(AbstractResource template) {
        this.template = template;
    }

    /**
     * @return Returns the template.
     */
    public AbstractResource getTemplate() {
        return template;
    }
}
