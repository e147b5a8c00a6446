/*
 * Defines a checked exception that carries three strings: a short id, a fully qualified id and an
 * error message. Each accessor is traced through TraceLoggerAspect. The protected constructor
 * assigns them in that order through private setters. So one construction produces the constructor
 * entry trace followed by three before and after-returning pairs. The seven descriptors used by
 * the constructor and the six accessors are built once in the static initializer and shared by
 * every instance. The values cannot change after construction because no setter is public.
 */
package com.ibm.jsdt.facade;

import com.ibm.jsdt.common.TraceLoggerAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class VariableNotFoundException extends Exception{
    /**
     * Kept separate from fullyQualifiedID; the class never derives one from the other, so the two
     * can disagree if the caller passes inconsistent values.
     */
    private String id;
    /**
     * Stored exactly as passed to the constructor, with no check or normalization.
     */
    private String fullyQualifiedID;
    /**
     * The constructor always overwrites this empty default, so a null argument leaves this field
     * null.
     */
    private String errorMessage = "";

    private static final String copyright = "(C) Copyright Example Vendor 2007.";

    private static final JoinPoint.StaticPart constructorStaticPart;
    private static final JoinPoint.StaticPart getErrorMessageStaticPart;
    private static final JoinPoint.StaticPart setErrorMessageStaticPart;
    private static final JoinPoint.StaticPart getFullyQualifiedIDStaticPart;
    private static final JoinPoint.StaticPart setFullyQualifiedIDStaticPart;
    private static final JoinPoint.StaticPart getIdStaticPart;
    private static final JoinPoint.StaticPart setIdStaticPart;
    static {
        // All seven descriptors must be ready before the first constructor call, which class
        // initialization guarantees.
        Factory factory = new Factory("VariableNotFoundException.java", VariableNotFoundException.class);
        constructorStaticPart = factory.makeSJP("constructor-execution", factory.makeConstructorSig("4", "com.ibm.jsdt.facade.VariableNotFoundException", "java.lang.String:java.lang.String:java.lang.String:", "id:fullyQualifiedID:errorMessage:", ""), 38);
        getErrorMessageStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getErrorMessage", "com.ibm.jsdt.facade.VariableNotFoundException", "", "", "", "java.lang.String"), 55);
        setErrorMessageStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setErrorMessage", "com.ibm.jsdt.facade.VariableNotFoundException", "java.lang.String:", "errorMessage:", "", "void"), 60);
        getFullyQualifiedIDStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getFullyQualifiedID", "com.ibm.jsdt.facade.VariableNotFoundException", "", "", "", "java.lang.String"), 71);
        setFullyQualifiedIDStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setFullyQualifiedID", "com.ibm.jsdt.facade.VariableNotFoundException", "java.lang.String:", "fullyQualifiedID:", "", "void"), 76);
        getIdStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getId", "com.ibm.jsdt.facade.VariableNotFoundException", "", "", "", "java.lang.String"), 86);
        setIdStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setId", "com.ibm.jsdt.facade.VariableNotFoundException", "java.lang.String:", "id:", "", "void"), 91);
    }

    protected VariableNotFoundException(String id, String fullyQualifiedID, String errorMessage){
        // The three arguments are passed as an Object array, the makeJP form used when there are
        // more than two arguments.
        JoinPoint jp = Factory.makeJP(constructorStaticPart, this, this, new Object[] {id, fullyQualifiedID, errorMessage});
        // The constructor gets only entry advice; no after-returning call follows the three setter
        // calls.
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$5$509c6bac(constructorStaticPart, jp);
        // The assignment order id, then fully qualified id, then message is also the order of the
        // nested trace pairs.
        setId(id);
        setFullyQualifiedID(fullyQualifiedID);
        // Exception's own detail message stays unset, so callers must use getErrorMessage for this
        // text.
        setErrorMessage(errorMessage);
    }

    /**
     * Returns the error message of this exception
     * @return String errorMessage
     */
    public String getErrorMessage() {
        JoinPoint jp = Factory.makeJP(getErrorMessageStaticPart, this, this);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(getErrorMessageStaticPart, jp);
        // A local copy makes the value passed to the after-returning advice identical to the
        // returned one.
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
        // A void setter reports null as its result.
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, setErrorMessageStaticPart);
    }
    /**
     * Returns the fully qualified ID which caused this exception
     * @return fullyQualifiedID
     */
    public String getFullyQualifiedID() {
        JoinPoint jp = Factory.makeJP(getFullyQualifiedIDStaticPart, this, this);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(getFullyQualifiedIDStaticPart, jp);
        // Returns the stored reference unchanged, so null is possible if the constructor was given
        // null.
        String fullyQualifiedID = this.fullyQualifiedID;
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(fullyQualifiedID, getFullyQualifiedIDStaticPart);
        return fullyQualifiedID;
    }
    /**
     * Sets the fully qualified ID for this exception
     * @param fullyQualifiedID
     */
    private void setFullyQualifiedID(String fullyQualifiedID) {
        JoinPoint jp = Factory.makeJP(setFullyQualifiedIDStaticPart, this, this, fullyQualifiedID);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(setFullyQualifiedIDStaticPart, jp);
        this.fullyQualifiedID = fullyQualifiedID;
        // This pair is logged between the setId and setErrorMessage pairs during construction.
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, setFullyQualifiedIDStaticPart);
    }
    /**
     * Returns the ID which caused this exception
     * @return id
     */
    public String getId() {
        JoinPoint jp = Factory.makeJP(getIdStaticPart, this, this);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(getIdStaticPart, jp);
        // Traced and returned the same way as the other getters, so the log entry matches the
        // return value.
        String id = this.id;
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(id, getIdStaticPart);
        return id;
    }
    /**
     * Sets the id for this exception
     * @param id
     */
    private void setId(String id) {
        JoinPoint jp = Factory.makeJP(setIdStaticPart, this, this, id);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(setIdStaticPart, jp);
        this.id = id;
        // Reached only if the assignment completes, so a logged after-returning confirms the id
        // was stored.
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, setIdStaticPart);
    }
}
