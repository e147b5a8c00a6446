package com.ibm.jsdt.service;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Stack;

/**
 * An encapsulation of a service installation event status code under a single packet.  This object can
 * be passed to the rest of the Java or UI infrastructure that needs to understand the gist of the
 * service setup error that was encountered by any of the service-related objects.
 */
public class ServiceInstallerStatusObject {
    /**
     * One code per object; setStatusCode overwrites rather than stacks.
     */
    private int statusCode;

    /** The set of exceptions to be handled by the caller */
    private Stack exceptionStack = new Stack();

    /** Holder for the body of the text we want to display in the resulting error message */
    private Stack errorMessageStack = new Stack();


    /**
     * This constructor is to be used when the installer has only a status code to report
     * @param statusCode The primary source of communication / status message for other layers of the code
     */
    public ServiceInstallerStatusObject(int statusCode) {
        this(statusCode, null);
    }


    /**
     * This constructor is to be used when the installer isn't interested in specifying a status code
     * @param errorMessage The simple descriptive message of an error status message from the installer
     */
    public ServiceInstallerStatusObject(String errorMessage) {
        // An object built from a message alone always carries GENERIC_SERVICE_INSTALL_ERROR.
        this(ServiceDepot.GENERIC_SERVICE_INSTALL_ERROR, null, errorMessage);
    }


    /**
     * This constructor is to be used when the installer isn't interested in specifying a status code
     * @param exception The simple encapsulation of the Java error from other objects if not null
     */
    public ServiceInstallerStatusObject(Exception exception) {
        this(ServiceDepot.GENERIC_SERVICE_INSTALL_ERROR, exception);
    }


    /**
     * The general status packet
     * @param statusCode The primary source of communication / status message for other layers of the code
     * @param exception The <code>Exception</code> that is being tracked
     */
    public ServiceInstallerStatusObject(int statusCode, Exception exception) {
        this(statusCode, exception, null);
    }


    /**
     * The general status packet
     * @param statusCode The primary source of communication / status message for other layers of the code
     * @param exception The <code>Exception</code> that is being tracked
     * @param errorMessage The simple descriptive message of an error status message from the installer
     */
    public ServiceInstallerStatusObject(int statusCode, Exception exception, String errorMessage) {
        // Null exceptions and messages are skipped, so an object with only a code has both stacks
        // empty.
        addException(exception);
        setStatusCode(statusCode);
        addErrorMessage(errorMessage);
    }


    /**
     * Helper to safely set an exception
     * @param exception The <code>Exception</code> that is being tracked
     */
    public void addException(Exception exception) {
        if (exception != null) {
            getExceptionStack().push(exception);
        }
    }


    /**
     * Sets the primary code indicating the success or failure of the installation event in question
     * @param statusCode The primary source of communication / status message for other layers of the code
     */
    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }


    /**
     * The gross body of the text that should be emitted in the event of an error is stored here
     * @param errorMessage The simple descriptive message of an error status message from the installer
     */
    public void addErrorMessage(String errorMessage) {
        // An empty string is accepted and stored, unlike null.
        if (errorMessage != null) {
            errorMessageStack.push(errorMessage);
        }
    }


    /**
     * Returns the numeric status code of the service operation
     * @return The status code
     */
    public int getStatusCode() {
        return(statusCode);
    }


    /**
     * Checks to see if the stack of error messages has any messages
     * @return True if there are any Strings stuffed into the Error stack, false otherwise
     */
    public boolean hasMoreErrorMessages() {
        return(!getErrorMessageStack().isEmpty());
    }


    /**
     * Gets the entire body of the error message stack
     */
    private Stack getErrorMessageStack() {
        return(errorMessageStack);
    }


    /**
     * Removes and returns the most recently added (LIFO) error message
     * @return The next error message, or an empty String if there are none
     */
    public String getNextErrorMessage() {
        // Returns "" rather than null when empty. Use hasMoreErrorMessages to tell "no message"
        // from a stored empty message.
        String nextErrorMessage = "";
        if (hasMoreErrorMessages()) {
            nextErrorMessage = (String)getErrorMessageStack().pop();
        }
        return(nextErrorMessage);
    }


    /**
     * Simple check to see if there were any exceptions caught along the way in an attempt to process the actual service configuration
     * @return True if there are any <code>Exceptions</code> retained, false otherwise
     */
    public boolean hasMoreExceptions() {
        return(!getExceptionStack().isEmpty());
    }


    /**
     * Gets the stack of exceptions caught along the way in an attempt to process the actual service configuration
     */
    private Stack getExceptionStack() {
        return(exceptionStack);
    }


    /**
     * Removes the next <code>Exception</code> and returns its stack trace as text
     * @return The complete stack trace, or an empty String if there are no exceptions
     */
    public String getNextExceptionStackTrace() {
        // Each call pops one exception, so a trace can be read only once.
        String nextExceptionStackTrace = "";
        if (hasMoreExceptions()) {
            StringWriter stackTraceWriter = new StringWriter();
            getNextException().printStackTrace(new PrintWriter(stackTraceWriter));
            nextExceptionStackTrace = stackTraceWriter.toString();
        }
        return(nextExceptionStackTrace);
    }


    /**
     * Removes and returns the most recently added <code>Exception</code>
     * @return The next recorded Exception
     */
    private Exception getNextException() {
        // Stack.pop throws EmptyStackException when empty; the only caller checks
        // hasMoreExceptions first.
        return((Exception)getExceptionStack().pop());
    }
}
