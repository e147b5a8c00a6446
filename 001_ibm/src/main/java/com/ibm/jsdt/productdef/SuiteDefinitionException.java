package com.ibm.jsdt.productdef;

/**
 * This is a checked exception, so methods that throw it must declare it and callers must handle
 * it.
 */
public class SuiteDefinitionException extends java.lang.Exception {

    private static final String copyright = "(C) Copyright Sample Vendor 1999, 2003. ";

    /**
     * Constructs an exception with no detail message.
     */
    public SuiteDefinitionException() {
        super();
    }

    /**
     * Constructs an exception with the specified detail message.
     *
     * @param s the detail message
     */
    public SuiteDefinitionException(String s) {
        super(s);
    }

}
