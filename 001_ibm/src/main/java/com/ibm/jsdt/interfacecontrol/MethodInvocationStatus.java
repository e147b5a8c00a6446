package com.ibm.jsdt.interfacecontrol;

import com.ibm.jsdt.common.BeanUtils;

import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.util.Vector;

/**
 * The status of a MethodInvocation: the values that the invoked back-door method returns, the
 * exception it threw, and whether the method exists on the other side. It also carries the release
 * of the JVM that created it, so a caller learns the other side's release from any status it gets.
 *
 * It is passed across RMI; keep the serialVersionUID.
 */
public class MethodInvocationStatus implements Serializable
{
    static final long serialVersionUID = 5736229848176935261L;

    private int statusInt = 0;
    private String statusString;
    private boolean statusBoolean;
    private Vector statusVector;
    private Exception statusException;
    private boolean compatible = true;
    private String currentRelease = BeanUtils.getCurrentRelease();

    public MethodInvocationStatus()
    {
    }

    public MethodInvocationStatus(Exception e)
    {
        setStatusException(e);
    }

    public MethodInvocationStatus(boolean statusBoolean)
    {
        setStatusBoolean(statusBoolean);
    }

    public MethodInvocationStatus(String statusString)
    {
        setStatusString(statusString);
    }

    /**
     * Copies the values of the status that the invoked method returned into this one.
     */
    public void setStatus(MethodInvocationStatus status)
    {
        if (status != null)
        {
            statusInt = status.statusInt;
            statusString = status.statusString;
            statusBoolean = status.statusBoolean;
            statusVector = status.statusVector;
            statusException = status.statusException;
            compatible = status.compatible;
        }
    }

    public int getStatusInt()
    {
        return statusInt;
    }

    public void setStatusInt(int statusInt)
    {
        this.statusInt = statusInt;
    }

    public String getStatusString()
    {
        return statusString;
    }

    public void setStatusString(String statusString)
    {
        this.statusString = statusString;
    }

    public boolean getStatusBoolean()
    {
        return statusBoolean;
    }

    public void setStatusBoolean(boolean statusBoolean)
    {
        this.statusBoolean = statusBoolean;
    }

    public Vector getStatusVector()
    {
        return statusVector;
    }

    public void setStatusVector(Vector statusVector)
    {
        this.statusVector = statusVector;
    }

    public Exception getStatusException()
    {
        return statusException;
    }

    public void setStatusException(Exception statusException)
    {
        this.statusException = statusException;
    }

    /**
     * @return the stack trace of the status exception, or an empty string when there is none.
     */
    public String getStatusExceptionStackTrace()
    {
        StringWriter writer = new StringWriter();
        if (statusException != null)
        {
            statusException.printStackTrace(new PrintWriter(writer));
        }
        return writer.toString();
    }

    public boolean isCompatible()
    {
        return compatible;
    }

    public void setCompatible(boolean compatible)
    {
        this.compatible = compatible;
    }

    /**
     * @return the release of the program that created this status.
     */
    public String getCurrentRelease()
    {
        return currentRelease;
    }
}
