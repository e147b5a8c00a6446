/*
 * Turns one resource argument into a single line of a generated Python script, assigning the
 * argument's value into an args dictionary. Keys are padded so that the "=" signs line up, and the
 * value's properties are added to a shared property set. Every convenience constructor passes into
 * the four-argument one with output enabled. contribute does nothing once output has been turned
 * off. Resource references come from the held value, or are an empty set when no value is held.
 */
package com.ibm.jsdt.eclipse.webapp.args;

import com.ibm.jsdt.eclipse.webapp.meta.bindings.ResourceReference;
import com.ibm.jsdt.eclipse.webapp.python.Block;
import com.ibm.jsdt.eclipse.webapp.util.OrderedProperties;

import java.util.Collections;
import java.util.Set;

public class ResourceArgument extends AbstractArgument {
    
    private final static String copyright = "(C) Copyright Example Vendor 2007."; //$NON-NLS-1$
    
    public ResourceArgument() {
	this(null, true, false, null);
    }
    
    public ResourceArgument(String name) {
	this(name, true, false, null);
    }
    
    public ResourceArgument(String name, ResourceReference resourceReference) {
	this(name, true, false, new ArgumentValue(resourceReference));
    }
    
    public ResourceArgument(String name, ArgumentValue value) {
	this(name, true, false, value);
    }
    
    public ResourceArgument(String name, boolean required) {
	this(name, true, required, null);
    }

    public ResourceArgument(String name, boolean required, ArgumentValue value) {
	this(name, true, required, value);
    }

    public ResourceArgument(String name, boolean output, boolean required, ArgumentValue argumentValue) {
	super(name, required, argumentValue);
	setOutput(output);
    }

    /**
     * When no value is held, this returns the immutable empty set, so callers must not add to the
     * result.
     */
    public Set<ResourceReference> getResourceReferences() {
		Set<ResourceReference> retval = Collections.emptySet();
		if (getArgumentValue() != null) {
		    retval = getArgumentValue().getResourceReferences();
		}
		return retval;
    }
    
    public void contribute(Block script, OrderedProperties properties) {
	if (!getOutput()) {
	    return;
	}
	// A non-required argument is written only when its value says it should contribute; a required
	// one is always written.
	if (getRequired() || getArgumentValue().shouldContribute()) {
		StringBuffer command = new StringBuffer();
		command.append(getArgsVar() + "['" + getName() + "'] ");
		// Padding makes the key column keyWidth characters wide: keyWidth 10 and name "ds" give 8
		// spaces after "] ". A name longer than keyWidth makes diff negative, so the loop adds no
		// padding.
		int diff = getKeyWidth() - getName().length();
		for (int i = 0; i < diff; i++) {
		    command.append(" ");
		}
		command.append("= ");
		// The property name must be set before the script value and the properties are read,
		// because both use it; prefix "app" and name "ds" give "app_ds".
		getArgumentValue().setPropertyName(getPropertyPrefix() + "_" + getName());
		command.append(getArgumentValue().getScriptValue());
		script.add(command.toString());
		properties.putAll(getArgumentValue().getPropertiesValue());
	}
    }
    
    /**
     * Defaults to 0, which adds no padding until setKeyWidth is called.
     */
    private int keyWidth;
    
    public void setKeyWidth(int keyWidth) {
	this.keyWidth = keyWidth;
    }
    
    private int getKeyWidth() {
	return keyWidth;
    }
    
    private boolean output = true;
    public void setOutput(boolean output) {
	this.output = output;
    }
    
    public boolean getOutput() {
	return output;
    }
}
