/*
 * Defines a checked exception that holds an id and an error message, with every member's entry and
 * return traced through TraceLoggerAspect. Construction runs setId and then setErrorMessage. Each
 * of them logs its own before and after-returning pair inside the constructor's entry trace. The
 * static initializer builds the five shared descriptors once. Both setters are private, so callers
 * can only read the values through getId and getErrorMessage.
 */
package com.ibm.jsdt.facade;

import com.ibm.jsdt.common.TraceLoggerAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TaskObjectNotFoundException extends Exception {
    /**
     * Holds whatever the constructor was given, including null.
     */
    private String id;
    /**
     * Never seen after construction, because the constructor always replaces it with the argument,
     * null included.
     */
    private String errorMessage = "";

    private static final String copyright = "(C) Copyright Example Vendor 2007.";
    private static final JoinPoint.StaticPart constructorStaticPart;
    private static final JoinPoint.StaticPart getErrorMessageStaticPart;
    private static final JoinPoint.StaticPart setErrorMessageStaticPart;
    private static final JoinPoint.StaticPart getIdStaticPart;
    private static final JoinPoint.StaticPart setIdStaticPart;

    static {
        // These descriptors are shared by all instances and only read afterwards, so building them
        // once at class load is enough.
        Factory factory = new Factory("TaskObjectNotFoundException.java", TaskObjectNotFoundException.class);
        constructorStaticPart = factory.makeSJP("constructor-execution", factory.makeConstructorSig("4", "com.ibm.jsdt.facade.TaskObjectNotFoundException", "java.lang.String:java.lang.String:", "id:errorMessage:", ""), 37);
        getErrorMessageStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getErrorMessage", "com.ibm.jsdt.facade.TaskObjectNotFoundException", "", "", "", "java.lang.String"), 53);
        setErrorMessageStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setErrorMessage", "com.ibm.jsdt.facade.TaskObjectNotFoundException", "java.lang.String:", "errorMessage:", "", "void"), 58);
        getIdStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getId", "com.ibm.jsdt.facade.TaskObjectNotFoundException", "", "", "", "java.lang.String"), 68);
        setIdStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setId", "com.ibm.jsdt.facade.TaskObjectNotFoundException", "java.lang.String:", "id:", "", "void"), 73);
    }

    /**
     * Exception's detail message is left unset here, so getErrorMessage is the way to get this
     * text.
     */
    protected TaskObjectNotFoundException(String id, String errorMessage){
        JoinPoint jp = Factory.makeJP(constructorStaticPart, this, this, id, errorMessage);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$5$509c6bac(constructorStaticPart, jp);
        // Changing the order of these two calls changes the order in which their traces appear.
        setId(id);
        setErrorMessage(errorMessage);
    }

    /**
     * Returns the error message of this exception
     * @return String errorMessage
     */
    public String getErrorMessage() {
        JoinPoint jp = Factory.makeJP(getErrorMessageStaticPart, this, this);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(getErrorMessageStaticPart, jp);
        // The returned value is traced first and then returned, so the log shows exactly what the
        // caller receives.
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
        // Passes null as the result because the setter returns nothing.
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, setErrorMessageStaticPart);
    }
    /**
     * Returns the ID which caused this exception
     * @return id
     */
    public String getId() {
        JoinPoint jp = Factory.makeJP(getIdStaticPart, this, this);
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(getIdStaticPart, jp);
        // The local copy lets the same value be both logged and returned.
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
        // After-returning is reported only if the assignment completes without throwing.
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, setIdStaticPart);
    }
}
