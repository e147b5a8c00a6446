package com.ibm.jsdt.eclipse.webapp.meta.bindings;

import com.ibm.jsdt.eclipse.webapp.args.ArgumentValue;
import com.ibm.jsdt.eclipse.webapp.args.BindingArgument;
import com.ibm.jsdt.eclipse.webapp.args.MultiStringValue;
import com.ibm.jsdt.eclipse.webapp.util.Utils;

import java.util.List;
import java.util.Vector;

/**
 * Command implementation of <code>-CtxRootForWebMod</code>
 */
public class CtxRootForWebMod implements IBindingType {

    private final static String copyright = "(C) Copyright Example Vendor 2007, 2009."; //$NON-NLS-1$

    /**
     * Default constructor
     */
    public CtxRootForWebMod() {
    }

    /**
     * Setup context to a specific value.
     * 
     * @param ctx
     */
    public CtxRootForWebMod(String ctx) {
        setContextRoot(ctx);
    }

    /**
     * @see com.ibm.jsdt.eclipse.webapp.meta.bindings.IBindingType#getCommand()
     */
    @Override
    public String getCommand() {
        return "-CtxRootForWebMod"; //$NON-NLS-1$
    }

    /**
     * Setup a <BindingArgument> to bind this context root to the Binding.
     * 
     * @see com.ibm.jsdt.eclipse.webapp.meta.bindings.IBindingType#updateBindingArg(com.ibm.jsdt.eclipse.webapp.meta.bindings.Binding)
     * @param binding
     */
    public void updateBindingArg(Binding binding) {
        // This always sets an argument, with no isUsed or isBindingDefined check, unlike the EJB
        // binding types.
        List<ArgumentValue> values = new Vector<ArgumentValue>();

        // Values are positional: module, then URI, then the optional context root. Module and URI
        // go through Utils.escapePattern.
        values.add(new ArgumentValue(Utils.escapePattern(binding.getModule())));
        values.add(new ArgumentValue(Utils.escapePattern(binding.getUri())));

        // A null context root gives a two-value argument. An empty string is not null, so it still
        // becomes a third value.
        if (getContextRoot() != null) {
            // The context root is passed as set, without escaping.
            values.add(new ArgumentValue(getContextRoot()));
        }
        binding.setBindingArgument(new BindingArgument(getCommand(), new MultiStringValue(values)));
    }

    /**
     * Does nothing.
     * 
     * @see com.ibm.jsdt.eclipse.webapp.meta.bindings.IBindingType#updateResourceReferences(com.ibm.jsdt.eclipse.webapp.meta.bindings.Binding)
     */
    public void updateResourceReferences(Binding binding) {
        // NOP
    }

    /**
     * Stays null unless set by the constructor or the setter.
     */
    private String contextRoot = null;

    /**
     * Get the context root string.
     * 
     * @return String
     */
    public String getContextRoot() {
        return contextRoot;
    }

    /**
     * Set the context root
     * 
     * @param contextRoot
     */
    public void setContextRoot(String contextRoot) {
        this.contextRoot = contextRoot;
    }

    /**
     * @see com.ibm.jsdt.eclipse.webapp.meta.bindings.IBindingType#isBindingRequired()
     */
    public boolean isBindingRequired() {
        return true;
    }
}
