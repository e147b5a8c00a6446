/*
 * Groups several argument values into one comma-separated script list. setPropertyName numbers
 * each part's property after the group name, and getPropertiesValue and getResourceReferences
 * merge the parts' results in list order. The group contributes only when it has parts.
 */
package com.ibm.jsdt.eclipse.webapp.args;

import com.ibm.jsdt.eclipse.webapp.meta.bindings.ResourceReference;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

public class MultiStringValue extends ArgumentValue {

    private static final String copyright = "(C) Copyright Example Vendor 2007."; //$NON-NLS-1$

    public MultiStringValue ( ) {
    }
    
    public MultiStringValue ( List<ArgumentValue> parts ) {
        this.setArgumentValues(parts);
    }
    
    /** Set the name of this value and number the property names of its parts. */
    @Override
    public void setPropertyName ( String name ) {
        super.setPropertyName(name);
        int index = 0;
        // Parts added after this call keep their old names, so the name has to be set after the
        // list is filled, as BindingArgument.contribute does.
        for ( ArgumentValue part : this.getArgumentValues() ) {
            part.setPropertyName((name == null ? "" : name + "_") + index); //$NON-NLS-1$ //$NON-NLS-2$
            index++;
        }
    }
    
    /** Contribute only if there are parts. */
    @Override
    public boolean shouldContribute ( ) {
        return !this.getArgumentValues().isEmpty();
    }
    
    /** Get the resource references within. */
    @Override
    public Set<ResourceReference> getResourceReferences ( ) {
        // A LinkedHashSet keeps first-seen order and drops references that
        // ResourceReference.equals treats as duplicates of earlier ones.
        Set<ResourceReference> resourceReferences = new LinkedHashSet<ResourceReference>();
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
            // Parts 'a' and 'b' give 'a', 'b' without brackets; BindingArgument adds the brackets.
            if ( retval.length() > 0 ) {
                retval.append(", "); //$NON-NLS-1$
            }
            retval.append(part.getScriptValue());
        }
        return retval.toString();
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
        // This runs before the constructor body, so the List constructor replaces this empty
        // Vector with the caller's own list object.
        this.setArgumentValues(new Vector<ArgumentValue>());
    }

}
