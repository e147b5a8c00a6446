package com.ibm.jsdt.targetcontrol;

import com.ibm.jsdt.interfacecontrol.MethodInvocation;
import com.ibm.jsdt.interfacecontrol.MethodInvocationStatus;
import com.ibm.jsdt.interfacecontrol.TargetConnection;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.InetAddress;
import java.rmi.Naming;

/**
 * This class checks if the target system is currently performing an install.
 */
public class ActiveInstallChecker {
    private static final String copyright = "(C) Copyright Example Vendor 2005.";
    
    /** Constant String RMI_REGISTRY_PORT indicating the RMI registry port */
    private static final String RMI_REGISTRY_PORT = "1099";
    
    /** TargetConnection */
    private TargetConnection targetConnection;
    
    /** String agentHostName */
    private String agentHostName;
    
    /** StringBuffer exceptionBuffer */
    private StringBuffer exceptionBuffer;
    
    /**
     * constructor
     *
     */
    public ActiveInstallChecker() {
        super();
    }
    
    /**
     * Get an RMI handle to this particular machine.
     * 
     * @return the TargetConnection stub
     */
    private TargetConnection getTargetConnection() {
        // The stub is cached after the first successful lookup. A failed lookup leaves it null,
        // and the next call tries again.
        if (targetConnection == null)
        {
            try
            {
                //build RMI string to lookup the deployer
                StringBuffer rmiString = new StringBuffer();
                // The lookup name joins the local host name, the default RMI registry port 1099
                // and the binding name IBM_Suite_Installer.
                rmiString.append("rmi://");
                rmiString.append(getAgentHostName());
                rmiString.append(":");
                rmiString.append(RMI_REGISTRY_PORT);
                rmiString.append("/IBM_Suite_Installer");
                targetConnection = (TargetConnection) Naming.lookup(rmiString.toString());                
            }
            
            catch (Exception e)
            {
                // Lookup failures are not rethrown; their stack traces are kept for
                // getExceptionStackTraces.
                this.addException(e);
            }
        }
        
        return targetConnection;
    }
    
    /**
     * Populate the agentHostName variable
     * 
     * @return String the Agent host name
     */
    private String getAgentHostName() {
        // Resolved once and cached. If resolution fails the field stays null, and the next call
        // tries again.
        if (this.agentHostName == null) {
            try {
                this.agentHostName = InetAddress.getLocalHost().getHostName();
            } catch (Exception e) {
                this.addException(e);
            }
        }
        
        return this.agentHostName;
    }

    /**
     * get method exceptionBuffer
     * 
     * @return StringBuffer exceptionBuffer
     */    
    private StringBuffer getExceptionBuffer() {
        // Created lazily. Traces are only ever appended, never cleared, so every failure since
        // construction is kept.
        if (exceptionBuffer == null) {
            exceptionBuffer = new StringBuffer();
        }
        
        return exceptionBuffer;
    }
    
    /**
     * Add a new stack trace to the string buffer
     * 
     * @param e Exception exception
     */
    private void addException(Exception e) {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        this.getExceptionBuffer().append(sw.toString());
    }
    
    /**
     * Is this IIA machine already installing?
     * 
     * @return boolean
     */
    public boolean isCurrentlyInstalling() {
        // Any failure, including a lookup that left the connection null, is recorded and reported
        // as false.
        boolean currentlyInstalling = false;
        
        try {
            MethodInvocationStatus status = null;
            MethodInvocation mi = new MethodInvocation("isAgentCurrentlyInstalling", false);
            status = this.getTargetConnection().runAgentMethod(mi);
            
            currentlyInstalling = status.getStatusBoolean();
        } catch (Exception e) {
            this.addException(e);
        }
        
        return currentlyInstalling;
    }
    
    /**
     * Get all the stack traces
     * 
     * @return String the accumulated stack traces
     */
    public String getExceptionStackTraces() {
        // Returns an empty string when nothing has failed.
        return this.getExceptionBuffer().toString();
    }
}
