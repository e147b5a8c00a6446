/*
 * Defines a checked exception that carries an id and an error message, and every accessor is
 * traced through TraceLoggerAspect. The protected constructor stores both values through private
 * setters. As a result, one construction logs the constructor entry, then a before and
 * after-returning pair for setTaskId, then the same pair for setErrorMessage. Descriptors for all
 * five traced members are built once in the static initializer. Only the constructor can change
 * the values, because both setters are private.
 */
package com.ibm.jsdt.facade;

import com.ibm.jsdt.common.TraceLoggerAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TargetNotFoundException extends Exception{
    /**
     * Written only by setTaskId during construction, and may be null if the caller passes null.
     */
    private String id;
    /**
     * The constructor always overwrites this empty default, so passing a null message leaves this
     * field null, not empty.
     */
    private String errorMessage = "";

    private static final String copyright   = "(C) Copyright Example Vendor 2007.";

    private static final JoinPoint.StaticPart constructorStaticPart;
    private static final JoinPoint.StaticPart getErrorMessageStaticPart;
    private static final JoinPoint.StaticPart setErrorMessageStaticPart;
    private static final JoinPoint.StaticPart getTaskIdStaticPart;
    private static final JoinPoint.StaticPart setTaskIdStaticPart;
    static {
        // Class initialization finishes these descriptors before any constructor or accessor can
        // use them.
        Factory factory = new Factory("TargetNotFoundException.java", TargetNotFoundException.class);
        constructorStaticPart = factory.makeSJP("constructor-execution", factory.makeConstructorSig("4", "com.ibm.jsdt.facade.TargetNotFoundException", "java.lang.String:java.lang.String:", "id:errorMessage:", ""), 38);
        getErrorMessageStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getErrorMessage", "com.ibm.jsdt.facade.TargetNotFoundException", "", "", "", "java.lang.String"), 54);
        setErrorMessageStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setErrorMessage", "com.ibm.jsdt.facade.TargetNotFoundException", "java.lang.String:", "errorMessage:", "", "void"), 59);
        getTaskIdStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTaskId", "com.ibm.jsdt.facade.TargetNotFoundException", "", "", "", "java.lang.String"), 70);
        setTaskIdStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setTaskId", "com.ibm.jsdt.facade.TargetNotFoundException", "java.lang.String:", "id:", "", "void"), 75);
    }

    /**
     * The implicit super() leaves Exception's own detail message unset, so getMessage() gives
     * null; callers read the text through getErrorMessage instead.
     */
    protected TargetNotFoundException(String id, String errorMessage){
        JoinPoint jp = Factory.makeJP(constructorStaticPart, this, this, id, errorMessage);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$5$509c6bac(constructorStaticPart, jp);
        // Storing the id before the message fixes the order of the nested trace entries.
        setTaskId(id);
        setErrorMessage(errorMessage);
    }

    /**
     * Returns the error message of this exception
     * @return String errorMessage
     */
    public String getErrorMessage() {
        JoinPoint jp = Factory.makeJP(getErrorMessageStaticPart, this, this);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(getErrorMessageStaticPart, jp);
        // The field is copied to a local so the traced result and the returned value are the same
        // reference.
        String errorMessage = this.errorMessage;
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(errorMessage, getErrorMessageStaticPart);
        return errorMessage;
    }
    /**
     * Sets the error message for this exception
     * @param errorMessage
     */
    private void setErrorMessage(String errorMessage) {
        JoinPoint jp = Factory.makeJP(setErrorMessageStaticPart, this, this, errorMessage);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(setErrorMessageStaticPart, jp);
        this.errorMessage = errorMessage;
        // A void setter reports null as its result to the after-returning advice.
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, setErrorMessageStaticPart);
    }
    /**
     * Returns the ID which caused this exception
     * @return id
     */
    public String getTaskId() {
        JoinPoint jp = Factory.makeJP(getTaskIdStaticPart, this, this);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(getTaskIdStaticPart, jp);
        // The same local-copy pattern as getErrorMessage, so the logged id matches the returned
        // one.
        String id = this.id;
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(id, getTaskIdStaticPart);
        return id;
    }
    /**
     * Sets the id for this exception
     * @param id
     */
    private void setTaskId(String id) {
        JoinPoint jp = Factory.makeJP(setTaskIdStaticPart, this, this, id);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(setTaskIdStaticPart, jp);
        this.id = id;
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, setTaskIdStaticPart);
    }
}
