package com.ibm.jsdt.eclipse.webapp.args;

import com.ibm.jsdt.eclipse.webapp.WebAppPlugin;
import com.ibm.jsdt.eclipse.webapp.meta.bindings.ResourceReference;
import com.ibm.jsdt.eclipse.webapp.meta.bindings.ResourceReferenceXMI;
import com.ibm.jsdt.eclipse.webapp.resources.VariableSubstitutionEntry;
import com.ibm.jsdt.eclipse.webapp.util.Utils;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.NodeList;

/**
 * One argument value. The effective value is the user value, else the configured value, else the
 * empty string. It is rendered as a script expression and, when externalized, also as a properties
 * entry.
 */
public class ArgumentValue implements Cloneable {
    
    private static final String copyright = "(C) Copyright Example Vendor 2007."; //$NON-NLS-1$
    
    /**
     * Matches ${name} where name contains no braces, and group 1 holds the name. Example:
     * "${A}/x/${B}" yields A and then B.
     */
    public static final Pattern VARIABLE_PATTERN = Pattern.compile(Pattern.quote("${") + "([^{}]+)" + Pattern.quote("}")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

    public ArgumentValue ( ) {
    }
    public ArgumentValue ( String value ) {
        this(value, true);
    }
    public ArgumentValue ( String value, boolean quote ) {
        // A null or empty input becomes a quoted empty literal even when quote is false.
        if ( value == null || value.length() == 0) {
            value = ""; //$NON-NLS-1$
            quote = true;
        }
        // Surrounding whitespace is dropped before escaping and quoting.
        value = value.trim();
        if ( quote ) {
            value = "'" + Utils.escape(value) + "'"; //$NON-NLS-1$ //$NON-NLS-2$
        }
        this.setHardCodedValue(value);
    }
    public ArgumentValue ( ResourceReference reference ) {
        this(false, false, reference);
    }
    public ArgumentValue ( boolean externalizable, boolean variable ) {
        this(externalizable, variable, null);
    }
    public ArgumentValue ( boolean externalizable, boolean variable, ResourceReference reference ) {
        this.setExternalize(externalizable);
        this.setCanContainVariables(variable);
        this.setResourceReference(reference);
    }
    
    @Override
    public Object clone ( ) {
        Object retval = null;
        try {
            // Copies by storing and reloading through Utils. On failure this returns null, and the
            // exception is printed only in DEBUG.
            retval = Utils.load(Utils.store(this));
        } catch ( Exception e ) {
            if ( WebAppPlugin.DEBUG ) {
                e.printStackTrace();
            } 
        }
        return retval;
    }
    
    public String getValue ( ) {
        String value = this.getUserValue();
        if ( value == null ) value = this.getConfigValue();
        if ( value == null ) value = ""; //$NON-NLS-1$
        return value;
    }
    
    /**
     * Order of precedence: a property lookup when externalized, then a scope lookup of a resolved
     * XMI reference, then the hard-coded literal, then the escaped effective value in quotes.
     * Example: property name db_0 gives PROP('db_0').
     */
    public String getScriptValue ( ) {
        String retval = null;
        if ( this.getExternalize() ) {
            retval = "PROP('" + this.getPropertyName() + "')"; //$NON-NLS-1$ //$NON-NLS-2$
        } else if ( this.getResourceReference() instanceof ResourceReferenceXMI && this.getResourceReference().getResolvedVarName() != null ) {
            retval = "getScope(" + this.getResourceReference().getResolvedVarName() + ")"; //$NON-NLS-1$ //$NON-NLS-2$
        } else  {
            String value = this.getHardCodedValue();
            if ( value == null ) {
                retval = "'" + Utils.escape(this.getValue()) + "'"; //$NON-NLS-1$ //$NON-NLS-2$
            } else {
                retval = value;
            }
        }
        return retval;
    }
    
    public Map<String, String> getPropertiesValue ( ) {
        // A value that is not externalized contributes no properties. The shared empty map is
        // immutable, so callers must not add to it.
        Map<String, String> retval = Collections.EMPTY_MAP;
        if ( this.getExternalize() ) {
            retval = new HashMap<String, String>(1);
            retval.put(this.getPropertyName(), this.getValue());
        } 
        return retval;
    }
    
    public boolean shouldContribute ( ) {
        // An externalized and deferred value contributes even when it is empty.
        return (this.getValue().length() > 0 || (this.getExternalize() && this.getDefer()));
    }
    
    public void setDefinition ( NodeList definition ) {
        // A missing or empty node list clears the configured value. Otherwise only the first node
        // is read.
        if ( definition == null || definition.getLength() == 0 ) {
            this.configure(null);
        } else {
            this.configure(definition.item(0).getNodeValue());
        }
    }
    /** Set the value of this object based on the passed in definition. */
    public void configure ( String value ) {
        this.setConfigValue(value);
    }

    public Set<ResourceReference> getResourceReferences ( ) {
        Set<ResourceReference> refs = new LinkedHashSet<ResourceReference>(); 
        // The reference is reported only when the effective value is non-empty, and that value is
        // written into the reference object itself.
        if ( this.getResourceReference() != null && this.getValue().length() > 0 ) {
            this.getResourceReference().setResolvedValue(this.getValue());
            refs.add(this.getResourceReference());
        }
        if ( this.getCanContainVariables() ) {
            Matcher m = VARIABLE_PATTERN.matcher(this.getValue());
            while ( m.find() ) {
                // Built-in variables are skipped. Every other ${name} becomes a reference to a
                // VariableSubstitutionEntry of that name, in order of first appearance.
                if ( !VariableSubstitutionEntry.BUILT_IN_VARIABLES.contains(m.group(1)) ) {
                    refs.add(new ResourceReference(VariableSubstitutionEntry.class.getName(), m.group(1), null));
                }
            }
            return refs;
        }
        return refs;
    }
    
    public List<ArgumentValue> getArgumentValues ( ) {
        // A single value has no parts, and the list returned here is immutable.
        return Collections.EMPTY_LIST;
    }
    
    private String propertyName;
    /** Get the property name of this object. */
    public String getPropertyName ( ) {
        return this.propertyName;
    }
    /** Set the property name of this object. */
    public void setPropertyName ( String name ) {
        this.propertyName = name;
    }

    private String configValue;
    /** Get the configured value of this entry. */
    public String getConfigValue ( ) {
        return configValue;
    }
    /** Set the configured value of this entry. */
    public void setConfigValue ( String configValue ) {
        this.configValue = configValue;
    }
    
    private String userValue;
    /** Get the user value of this entry. */
    public String getUserValue ( ) {
        return userValue;
    }
    /** Set the user value of this entry; a value equal to the configured value is cleared. */
    public void setUserValue ( String configValue ) {
        // Only a later call is compared, so setting the configured value afterwards does not clear
        // an earlier equal user value.
        if ( configValue != null && this.getConfigValue() != null && this.getConfigValue().equals(configValue) ) {
            this.userValue = null;
        } else {
            this.userValue = configValue;
        }
    }
    
    /** hard code value to use in jython scripts */
    private String hardCodedValue;
    public void setHardCodedValue( String hardCodedValue){
        this.hardCodedValue = hardCodedValue;
    }
    public String getHardCodedValue(){
        return this.hardCodedValue ;
    }
    
    private boolean externalize;
    /** Returns true if this entry should be externalized. */
    public boolean getExternalize ( ) {
        return this.externalize;
    }
    /** Set whether this entry should be externalized. */
    public void setExternalize ( boolean flag ) {
        this.externalize = flag;
    }
    
    /** Is this entry deferred? */
    private boolean defer;
    /** Set if this entry is deferred. */
    public void setDefer ( boolean defer ) {
        this.defer = defer;
    }
    /** Get if this entry is deferred. */
    public boolean getDefer ( ) {
        return this.defer;
    }
    
    private boolean canContainVariables;
    /** Returns true if this entry can contain variable references. */
    public boolean getCanContainVariables ( ) {
        return this.canContainVariables;
    }
    /** Set whether this entry can contain variable references. */
    public void setCanContainVariables ( boolean flag ) {
        this.canContainVariables = flag;
    }

    private ResourceReference resourceReference;
    /** Get the resource reference of this object. */
    public ResourceReference getResourceReference ( ) {
        return this.resourceReference;
    }
    /** Set the resource reference of this object. */
    public void setResourceReference ( ResourceReference reference ) {
        this.resourceReference = reference;
    }
    
    private Map<String, Object> data = new LinkedHashMap<String, Object>();
    /** Get the data of this property. */
    public Map<String, Object> getData ( ) {
        return this.data;
    }
    /** Set the data of this property. */
    public void setData ( Map<String, Object> data ) {
        this.data = data;
    }
    
}
