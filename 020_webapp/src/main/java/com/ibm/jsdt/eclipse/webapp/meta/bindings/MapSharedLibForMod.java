/*
 * Builds the -MapSharedLibForMod argument for a binding and records each shared library it names
 * as a resource reference. updateBindingArg emits the module, the URI and, when the list has
 * entries, the library names joined by "+". updateResourceReferences turns each list entry into a
 * reference typed with the Library class name. Both read the one sharedLibraries list set through
 * the constructor or setter, so whatever that list holds when each method is called is what it
 * uses.
 */
package com.ibm.jsdt.eclipse.webapp.meta.bindings;

import com.ibm.jsdt.eclipse.webapp.args.ArgumentValue;
import com.ibm.jsdt.eclipse.webapp.args.BindingArgument;
import com.ibm.jsdt.eclipse.webapp.args.MultiStringValue;
import com.ibm.jsdt.eclipse.webapp.resources.Library;
import com.ibm.jsdt.eclipse.webapp.util.Utils;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

/**
 * Specifies MapSharedLibForMod parameter binding data 
 * for module mapping.
 */
public class MapSharedLibForMod implements IBindingType {
    private static final String copyright = "(C) Copyright IBM Corporation 2007, 2009."; //$NON-NLS-1$
    
    /**
     * ctor 
     */
    public MapSharedLibForMod() { }
    
    
    public MapSharedLibForMod(List<String> sharedLibraries) {
        // The caller's list is stored as is, so later changes the caller makes to it show up in
        // both generated outputs.
        setSharedLibraries(sharedLibraries);
    }
    
    
    /**
     * @see IBindingType#getCommand()
     */
    public String getCommand() {
        return "-MapSharedLibForMod"; //$NON-NLS-1$
    }

    /**
     * @see IBindingType#updateBindingArg(Binding)
     */
    public void updateBindingArg(Binding binding) {
        List<ArgumentValue> args = new Vector<ArgumentValue>();
        args.add(new ArgumentValue(Utils.escapePattern(binding.getModule())));
        args.add(new ArgumentValue(Utils.escapePattern(binding.getUri())));
        
        // With a null or empty list only module and URI are passed, with no third value.
        if (getSharedLibraries() != null && getSharedLibraries().size() > 0) { 
            String libraries = ""; //$NON-NLS-1$
            // The "+" goes in before every entry after the first, so ["libA", "libB"] gives
            // "libA+libB" and a single entry gives just its name.
            for (String library : getSharedLibraries()) {
                if (libraries.length() > 0) {
                    libraries += "+"; //$NON-NLS-1$
                }
                libraries += library;
            }
            args.add(new ArgumentValue(libraries));
        }

        binding.setBindingArgument(new BindingArgument(getCommand(), new MultiStringValue(args)));
    }

    /**
     * @see IBindingType#updateResourceReferences(Binding)
     */
    public void updateResourceReferences(Binding binding) {
        // A LinkedHashSet keeps list order and drops references that ResourceReference's equals
        // treats as duplicates.
        Set<ResourceReference> refs = new LinkedHashSet<ResourceReference>();

        if (getSharedLibraries() != null) { 
            for (String library : getSharedLibraries()) { 
                refs.add(new ResourceReference(Library.class.getName(), library, null));
            }
        }
        
        // Runs even for a null list, so the binding's references are then replaced by an empty
        // set.
        binding.setResourceReferences(refs);
    }

    /**
     * Starts as an empty list rather than null, so a default-built instance gives only module and
     * URI, and no references.
     */
    private List<String> sharedLibraries = new Vector<String>();
    
    /**
     * @return Returns the list of shared libraries.
     */
    public List<String> getSharedLibraries() {
		return this.sharedLibraries;
	}

    /**
     * @param contextRoot The list of shared libraries to set.
     */
    public void setSharedLibraries(List<String> contextRoot) {
		this.sharedLibraries = contextRoot;
	}


    public boolean isBindingRequired() {
        return true;
    }

    

}
