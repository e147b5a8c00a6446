/*
 * Builds one script expression by concatenating several parts, each cloned from a template value.
 * setDefinition reads one part per XML node: it reuses parts already present, clones the template
 * for new ones and trims any extra. setPropertyName numbers the parts name_0, name_1 and so on, so
 * their externalized properties get distinct keys. getScriptValue joins the parts with +, putting
 * the separator expression between neighbours, while getPropertiesValue and getResourceReferences
 * merge what every part reports.
 */
package com.ibm.jsdt.eclipse.webapp.args;

import com.ibm.jsdt.eclipse.webapp.WebAppPlugin;
import com.ibm.jsdt.eclipse.webapp.meta.bindings.ResourceReference;
import com.ibm.jsdt.eclipse.webapp.util.Utils;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.xml.xpath.XPathConstants;

import org.w3c.dom.NodeList;

public class MultiElementValue extends ArgumentValue {
    
    private static final String copyright = "(C) Copyright Example Vendor 2007."; //$NON-NLS-1$

    public MultiElementValue ( ) {
    }
    
    public MultiElementValue ( String separator, ArgumentValue template ) {
        this.setSeparator(separator);
        this.setTemplate(template);
    }
    
    /** Set the name of this value and number the property names of its parts. */
    @Override
    public void setPropertyName ( String name ) {
        super.setPropertyName(name);
        // Numbering follows list order and only reaches parts already in the list; a null name
        // gives bare indices 0, 1 and so on.
        int index = 0;
        for ( ArgumentValue part : this.getArgumentValues() ) {
            part.setPropertyName((name == null ? "" : name + "_") + index); //$NON-NLS-1$ //$NON-NLS-2$
            index++;
        }
    }
    
    /** Contribute only if there are parts. */
    @Override
    public boolean shouldContribute ( ) {
        // Unlike the base class, a part holding an empty string still counts, so any part at all
        // makes the value contribute.
        return !this.getArgumentValues().isEmpty();
    }
    
    /** Get the resource references within. */
    @Override
    public Set<ResourceReference> getResourceReferences ( ) {
        // This is a HashSet, so references come back in no set order, unlike the ordered set in
        // MultiStringValue.
        Set<ResourceReference> resourceReferences = new HashSet<ResourceReference>();
        for ( ArgumentValue part : this.getArgumentValues() ) {
            resourceReferences.addAll(part.getResourceReferences());
        }
        return resourceReferences;
    }

    @Override
    public Map<String, String> getPropertiesValue ( ) {
        Map<String, String> retval = new LinkedHashMap<String, String>();
        for ( ArgumentValue part : this.getArgumentValues() ) {
            retval.putAll(part.getPropertiesValue());
        }
        return retval;
    }
    
    @Override
    public String getScriptValue ( ) {
        StringBuffer retval = new StringBuffer();
        for ( ArgumentValue part : this.getArgumentValues() ) {
            // Parts 'a' and 'b' with separator text ',' produce 'a' + ',' + 'b', and with a null
            // separator just 'a' + 'b'; an empty list gives an empty string.
            if ( retval.length() > 0 ) {
                retval.append(" + "); //$NON-NLS-1$
                if ( this.getSeparator() != null ) {
                    retval.append(this.getSeparator() + " + "); //$NON-NLS-1$
                }
            }
            retval.append(part.getScriptValue());
        }
        return retval.toString();
    }
    
    /** Set the definition of this entry. */
    @Override
    public void setDefinition ( NodeList definition ) {
        if ( definition == null || definition.getLength() == 0 ) {
            this.getArgumentValues().clear();
        } else {
            for ( int i = 0; i < definition.getLength(); i++ ) {
                try {
                    // Each part sees only the text-node children of its element, and the base
                    // setDefinition then reads item 0 of that list.
                    NodeList selfList = (NodeList) Utils.getXpath().evaluate("text()", definition.item(i), XPathConstants.NODESET); //$NON-NLS-1$
                    if ( i < this.getArgumentValues().size() ) {
                        this.getArgumentValues().get(i).setDefinition(selfList);
                    } else {
                        // clone round-trips the template through Utils.store and Utils.load. If
                        // that fails, clone returns null, the next line throws, and the catch
                        // drops this node's part.
                        ArgumentValue part = (ArgumentValue) this.getTemplate().clone();
                        part.setPropertyName((this.getPropertyName() == null ? "" : this.getPropertyName() + "_") + i); //$NON-NLS-1$ //$NON-NLS-2$
                        part.setDefinition(selfList);
                        this.getArgumentValues().add(part);
                    }
                } catch ( Exception e ) {
                    if ( WebAppPlugin.DEBUG ) {
                        e.printStackTrace();
                    }
                }
            }
            // Trims parts left over from a longer earlier definition: 3 stored parts and 2 nodes
            // removes index 2.
            if ( definition.getLength() < this.getArgumentValues().size() ) {
                this.getArgumentValues().subList(definition.getLength(), this.getArgumentValues().size()).clear();
            }            
        }
    }
    
    private ArgumentValue template;
    /** Get the template of this object. */
    public ArgumentValue getTemplate ( ) {
        return this.template;
    }
    /** Set the template of this object. */
    public void setTemplate ( ArgumentValue template ) {
        this.template = template;
    }
    
    private String separator;
    /** Get the separator. */
    public String getSeparator ( ) {
        return this.separator;
    }
    /** Set the separator. */
    public void setSeparator ( String separator ) {
        this.separator = separator;
    }

    private List<ArgumentValue> argumentValues;
    /** Get the parts of this value. */
    public List<ArgumentValue> getArgumentValues ( ) {
        return this.argumentValues;
    }
    /** Set the parts of this value. */
    public void setArgumentValues ( List<ArgumentValue> parts ) {
        this.argumentValues = parts;
    }
    
    {
        // This initializer gives each instance an empty Vector before any constructor body runs,
        // so the parts list starts empty rather than null.
        this.setArgumentValues(new Vector<ArgumentValue>());
    }

}
