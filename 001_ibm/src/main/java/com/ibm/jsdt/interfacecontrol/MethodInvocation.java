package com.ibm.jsdt.interfacecontrol;

import com.ibm.jsdt.common.JSDTMessageLogger;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 *
 * DO NOT modify this class.  It is passed across RMI; if you modify it,
 * you run the risk of causing backwards compatability issues.
 *
 */
public class MethodInvocation implements Serializable
{
	/** Copyright notice. */
	public static final String copyright = "(C) Copyright IBM Corporation 2003, 2009. ";

	/** qualified name of the class. */
	private final static String className = MethodInvocation.class.getName();

	/** logger for this class. */
	private final static Logger logger = Logger.getLogger(className);

    /** Field serialVersionUID. */
    static final long serialVersionUID = 2324938705700221443L;

    /** Field methodName. */
    private String methodName;

    /** Field parameterTypes. */
    private Class[] parameterTypes;

    /** Field parameters. */
    private Object[] parameters;

    /** Field mis. */
    private MethodInvocationStatus mis;

    /** Field genericVector. */
    private Vector genericVector;

    /** Field genericObject. */
    private Object genericObject;

    /**
     * Constructor for MethodInvocation.
     * @param _methodName String
     */
    public MethodInvocation(String _methodName) {
        this(_methodName, new Class[0], new Object[0]);
    }

    /**
     * Constructor for MethodInvocation.
     * @param _methodName String
     * @param _parameterTypes Class[]
     * @param _parameters Object[]
     */
    public MethodInvocation(String _methodName, Class[] _parameterTypes, Object[] _parameters)
    {
        this.methodName = _methodName;
        this.parameterTypes = _parameterTypes;
        this.parameters = _parameters;
    }

    /**
     * other constructor method
     * @param _methodName String
     * @param doLogging boolean, if true turns on message logging
     */
    public MethodInvocation(String _methodName, boolean doLogging)
    {
        methodName = _methodName;
        parameterTypes = new Class[0];
        parameters = new Object[0];

        // log the info if flag true.
        if (doLogging && logger.isLoggable(Level.FINE)) {
            logger.logp(Level.FINE, className, "MethodInvocation(String, boolean)", _methodName);
        }
    }

    /**
     * This method returns a MethodInvocationStatus.
     * @param invokingClassInstance Object
     * @return MethodInvocationStatus of success of the method request
     */
    public MethodInvocationStatus fireMethod(Object invokingClassInstance)
    {
        try
        {
            Method backDoorMethod =  invokingClassInstance.getClass().getMethod(this.getMethodName(), this.getParameterTypes());
            getMethodInvocationStatus().setStatus((MethodInvocationStatus) backDoorMethod.invoke(invokingClassInstance, this.getParameters()));
        }
        catch (NoSuchMethodException nsme)
        {
            getMethodInvocationStatus().setStatusException(nsme);
            getMethodInvocationStatus().setCompatible(false);
        }
        catch (InvocationTargetException ite)
        {
            getMethodInvocationStatus().setStatusException(ite);
            getMethodInvocationStatus().setCompatible(true);
            JSDTMessageLogger.logMessage("", ite);
        }
        catch (Exception ex)
        {
            getMethodInvocationStatus().setStatusException(ex);
            getMethodInvocationStatus().setCompatible(false);
            JSDTMessageLogger.logMessage("", ex);
        }

        return getMethodInvocationStatus();
    }

    /**
     * This method returns the String methodName.
     * @return String the name of the method
     */
    private String getMethodName()
    {
        return methodName;
    }

    /**
     * This method returns the parameterTypes.
     * @return Class[] that is the parameter type array
     */
    private Class[] getParameterTypes()
    {
        if (parameterTypes == null)
            parameterTypes = new Class[0];
        return parameterTypes;
    }

    /**
     * This method returns the parameters.
     * @return Object[] that is the parameter array
     */
    private Object[] getParameters()
    {
        if (parameters == null)
            parameters = new Object[0];
        return parameters;
    }

    /**
     * This method returns the mis.
     * @return MethodInvocationStatus
     */
    private MethodInvocationStatus getMethodInvocationStatus()
    {
        if (mis == null)
            mis = new MethodInvocationStatus();
        return mis;
    }

    /**
     * This method sets the genericVector.
     * @param vector Vector
     */
    public void setGenericVector(Vector vector)
    {
        genericVector = vector;
    }

    /**
     * This method gets the genericVector.
     * @return Vector
     */
    public Vector getGenericVector()
    {
        return genericVector;
    }

    /**
     * This method receives a vector and returns no results.
     * @param vector Vector
     * @return Vector, always null
     */
    public Vector doWork(Vector vector)
    {
        Vector result = null;

        return result;
    }

    /**
     * This method sets the genericObject.
     * @param obj Object
     */
    public void setGenericObject(Object obj)
    {
        genericObject = obj;
    }

    /**
     * This method gets the genericObject.
     * @return Object
     */
    public Object getGenericObject()
    {
        return genericObject;
    }
}
