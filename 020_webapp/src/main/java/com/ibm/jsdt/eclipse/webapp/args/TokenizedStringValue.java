/*
 * Represents a string split by a separator into parts, each part its own ArgumentValue made from a
 * template. configure splits a definition and reconfigures existing parts in order, cloning the
 * template for any extra parts. setPropertyName gives every part a numbered name derived from the
 * parent name. The script value joins the parts' script values with the quoted separator.
 * Properties and resource references are the union over all parts, in part order.
 */
package com.ibm.jsdt.eclipse.webapp.args;

import com.ibm.jsdt.eclipse.webapp.meta.bindings.ResourceReference;
import com.ibm.jsdt.eclipse.webapp.util.Utils;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.regex.Pattern;

public class TokenizedStringValue extends ArgumentValue {
    
    private static final String copyright = "(C) Copyright Example Vendor 2007.";
    
    public TokenizedStringValue() {}
    
    public TokenizedStringValue(String separator, ArgumentValue template, boolean clearOnConfigure) {
	setSeparator(separator);
	setTemplate(template);
	setClearOnConfigure(clearOnConfigure);
    }
	
    @Override
    public void setPropertyName(String propertyName) {
    	super.setPropertyName(propertyName);
    	// Kept so that parts cloned later in configure are named the same way as the parts that
    	// already exist.
    	partPropertyName = propertyName;
    	int index = 0;
    	for (ArgumentValue value : getArgumentValues()) {
    	    // Parent name "p" gives the parts "p_0", "p_1", and so on; a null name gives "0", "1".
    	    value.setPropertyName((propertyName == null ? "" : propertyName + "_") + index);
    	    index++;
    	}
    }

    @Override
    public boolean shouldContribute() {
		// Contributes only when there is at least one part.
		return !getArgumentValues().isEmpty();
    }

    @Override
    public Set<ResourceReference> getResourceReferences() {
		Set<ResourceReference> resourceReferences = new LinkedHashSet<ResourceReference>();
		for (ArgumentValue value : getArgumentValues()) {
			resourceReferences.addAll(value.getResourceReferences());
		}
		return resourceReferences;
    }

    @Override
    public Map<String, String> getPropertiesValue() {
    	Map<String, String> retval = new LinkedHashMap<String, String>();
    	for (ArgumentValue value : getArgumentValues()) {
    	    retval.putAll(value.getPropertiesValue());
    	}
    	return retval;
    }

    @Override
    public String getScriptValue() {
		StringBuffer retval = new StringBuffer();
		for (ArgumentValue value : getArgumentValues()) {
			// Glue goes only between parts, never before the first. For parts A and B with
			// separator "," the result is A + ',' + B; with a null separator it is just A + B.
			if (retval.length() > 0) {
				retval.append(" + ");
				if (getSeparator() != null) {
				    retval.append("'" + Utils.escape(getSeparator()) + "' + ");
				}
			}
			retval.append(value.getScriptValue());
		}
		return retval.toString();
    }
    
    @Override
    public void configure(String definition) {
	super.configure(definition);
	// A null or empty definition keeps the existing parts unless clearOnConfigure is set.
	if (definition == null || definition.length() == 0) {
	    if (getClearOnConfigure()) {
		getArgumentValues().clear();
	    }
	} else {
	    // Pattern.quote makes the separator literal, and the limit of -1 keeps trailing empty
	    // pieces, so "a,,b," splits into four pieces with the last one empty.
	    String[] values = definition.split(Pattern.quote(getSeparator()), -1);
	    for (int i = 0; i < values.length; i++) {
		if (i < getArgumentValues().size()) {
			getArgumentValues().get(i).configure(values[i]);
		} else {
			// New parts are clones of the template rather than the template itself; the template
			// must be set whenever the definition has more pieces than there are parts.
			ArgumentValue part = (ArgumentValue)getTemplate().clone();
			part.setPropertyName((partPropertyName == null ? "" : partPropertyName + "_") + i);
			part.configure(values[i]);
			getArgumentValues().add(part);
		}
	    }
	    // With clearOnConfigure, surplus parts are dropped: 3 parts configured with "x,y" lose the
	    // third. Without it, those parts keep their earlier values.
	    if (getClearOnConfigure() && values.length < getArgumentValues().size()) {
	    	getArgumentValues().subList(values.length, getArgumentValues().size()).clear();
	    }
	}
    }

    private String partPropertyName;

    private ArgumentValue template;
	public ArgumentValue getTemplate() {
		return template;
	}
	public void setTemplate(ArgumentValue template) {
		this.template = template;
	}

	private String separator;
	public String getSeparator() {
		return separator;
	}
	public void setSeparator(String separator) {
		this.separator = separator;
	}
    
    /**
     * setArgumentValues replaces this list object itself, and configure then changes the caller's
     * list in place.
     */
    private List<ArgumentValue> argumentValues = new Vector<ArgumentValue>();
    public void setArgumentValues(List<ArgumentValue> argumentParts) {
	this.argumentValues = argumentParts;
    }
    
    @Override
    public List<ArgumentValue> getArgumentValues() {
	return argumentValues;
    }
    
    private boolean clearOnConfigure = false;
    public boolean getClearOnConfigure() {
	return clearOnConfigure;
    }
    
    public void setClearOnConfigure(boolean clearOnConfigure) {
    	this.clearOnConfigure = clearOnConfigure;
    }
}
