package com.ibm.jsdt.eclipse.webapp.args;

import com.ibm.jsdt.eclipse.webapp.IContributor;

/**
 * Base for one named argument whose value T is written into a script and properties. The
 * subclass's contribute uses argsVar and propertyPrefix.
 */
public abstract class AbstractArgument<T extends ArgumentValue> implements IContributor {
    
    private static final String copyright = "(C) Copyright Example Vendor 2007."; //$NON-NLS-1$

    /**
     * Leaves the value null and required false, so a value must be set before contribute is
     * called.
     */
    public AbstractArgument ( ) {
    }
    
    public AbstractArgument ( String name, boolean required, T argumentValue ) {
        this.setName(name);
        this.setRequired(required);
        // A null value is replaced with a plain ArgumentValue through an unchecked cast, so after
        // this constructor the value is never null. Pass a non-null value when T is a subclass.
        this.setArgumentValue((argumentValue == null ? ((T) new ArgumentValue()) : argumentValue));
    }

    private String argsVar;
    /** Set the name of the script variable holding the arguments. */
    public void setArgsVar ( String argsVar ) {
        this.argsVar = argsVar;
    }
    /** Get the name of the script variable holding the arguments. */
    protected String getArgsVar ( ) {
        return this.argsVar;
    }
    
    private String propertyPrefix;
    /** Set the properties prefix. */
    public void setPropertyPrefix ( String prefix ) {
        this.propertyPrefix = prefix;
    }
    /** Get the properties prefix. */
    protected String getPropertyPrefix ( ) {
        return this.propertyPrefix;
    }
    
    private String name;
    /** Get the name of this object. */
    public String getName() {
        return this.name;
    }
    /** Set the name of this object. */
    public void setName ( String name ) {
        this.name = name;
    }

    private T argumentValue;
    /** Get the value of this object. */
    public T getArgumentValue() {
        return this.argumentValue;
    }
    /** Set the value of this object. */
    public void setArgumentValue ( T value) {
        this.argumentValue = value;
    }
    
    private boolean required = false;
    /** Get whether this object is required. */
    public boolean getRequired ( ) {
        return this.required;
    }
    /** Set whether this object is required. */
    public void setRequired ( boolean flag ) {
        this.required = flag;
    }
}
