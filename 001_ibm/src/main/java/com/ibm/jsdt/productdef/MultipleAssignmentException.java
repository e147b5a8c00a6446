/*
 * An exception signalling that one object has been given two distinct products, carrying no
 * message, a given message, or the object's text as its message. Each constructor lets the
 * superclass build the exception first. It then builds a join point from a static part prepared
 * once in the static initializer and passes it to the shared trace aspect's before advice, so each
 * construction is logged with its arguments.
 */
package com.ibm.jsdt.productdef;

import com.ibm.jsdt.common.TraceLoggerAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * This extension of SuiteDefinitionException is thrown when
 * more than one product is assigned to the same object.
 * 
 */
public class MultipleAssignmentException extends SuiteDefinitionException {
    private static final String copyright = "(C) Copyright IBM Corporation 1999, 2003. ";

    /**
     * There is one static join point description per constructor, and each one is final, so the
     * static initializer must assign all three or class loading fails.
     */
    private static final JoinPoint.StaticPart defaultConstructorPoint;
    private static final JoinPoint.StaticPart messageConstructorPoint;
    private static final JoinPoint.StaticPart objectConstructorPoint;

    // Trace join points used by the TraceLoggerAspect
    static {
        // Class.forName can throw a checked ClassNotFoundException, and any failure here is
        // rethrown unchanged.
        try {
            Factory factory = new Factory("MultipleAssignmentException.java",
                    Class.forName("com.ibm.jsdt.productdef.MultipleAssignmentException"));
            defaultConstructorPoint = factory.makeSJP("constructor-execution",
                    factory.makeConstructorSig("1", "com.ibm.jsdt.productdef.MultipleAssignmentException", "", "", ""),
                    47);
            messageConstructorPoint = factory.makeSJP("constructor-execution",
                    factory.makeConstructorSig("1", "com.ibm.jsdt.productdef.MultipleAssignmentException",
                    "java.lang.String:", "s:", ""), 52);
            objectConstructorPoint = factory.makeSJP("constructor-execution",
                    factory.makeConstructorSig("1", "com.ibm.jsdt.productdef.MultipleAssignmentException",
                    "java.lang.Object:", "o:", ""), 57);
        } catch (Throwable thrown) {
            // Writing throw before the call tells the compiler that this block ends abruptly, so
            // the final fields count as definitely assigned.
            throw rethrow(thrown);
        }
    }

    /**
     * Constructs a MultipleAssignmentException without
     * an error message.
     */
    public MultipleAssignmentException() {
        JoinPoint point = Factory.makeJP(defaultConstructorPoint, this, this);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$5$509c6bac(defaultConstructorPoint, point);
    }

    /**
     * Constructs a MultipleAssignmentException with an
     * error message.
     */
    public MultipleAssignmentException(String s) {
        super(s);
        JoinPoint point = Factory.makeJP(messageConstructorPoint, this, this, s);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$5$509c6bac(messageConstructorPoint, point);
    }

    /**
     * Constructs a MultipleAssignmentException given the object
     * to which two distinct products are assigned.
     */
    public MultipleAssignmentException(Object o) {
        // A null o throws NullPointerException here, before any trace is recorded.
        super(o.toString());
        JoinPoint point = Factory.makeJP(objectConstructorPoint, this, this, o);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$5$509c6bac(objectConstructorPoint, point);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
