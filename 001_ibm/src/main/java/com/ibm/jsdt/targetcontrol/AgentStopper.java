package com.ibm.jsdt.targetcontrol;

import com.ibm.jsdt.common.Base;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.common.message.JSDTMessage;
import com.ibm.jsdt.common.message.MessageDisplayer;
import com.ibm.jsdt.common.message.MessageManager;
import com.ibm.jsdt.installengine.ProgressMonitor;
import com.ibm.jsdt.interfacecontrol.AgentServices;
import com.ibm.jsdt.main.MainManager;

import java.io.FileInputStream;
import java.net.InetAddress;
import java.rmi.Naming;
import java.rmi.UnmarshalException;
import java.util.Properties;

/**
 * This class is used to stop the local IIA.
 */
public class AgentStopper {
    private static final String copyright1 = "Licensed Materials - Property of Example Vendor. 5724-A57 5724-J10";
    private static final String copyright2 = "(C) Copyright Example Vendor 2001, 2005. All Rights Reserved.";
    private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
    
    /** AgentServices agentServices */
    private AgentServices agentServices = null;
    
    /** String agentIpAddress */
    private String agentIpAddress = null;
    
    //RMI properties
     private String portString = "";
    
    /**
     * Constructor for AgentStopper
     */
    public AgentStopper() {
        // Set before any logging so every message from this stopper goes to IRU_IIA.log.
        JSDTMessageLogger.setLogFileName("IRU_IIA.log");
    }
    
    /**
     * Get the agentServices 
     * 
     * @return AgentServices the object to call methods against
     */
    private AgentServices getAgentServicesObject() {
        // Cached after the first successful lookup. The port string already carries its leading
        // colon, so none is appended here.
        if (this.agentServices == null) {
            try {
                //build RMI string to lookup the deployer
                StringBuffer rmiString = new StringBuffer();
                rmiString.append("rmi://");
                rmiString.append(this.getAgentHostName());                
                rmiString.append(this.getPortString());
                rmiString.append("/IBM_Suite_Installer");
                this.agentServices = (AgentServices) Naming.lookup(rmiString.toString());
            } catch (Exception e) {
              // An unreachable agent is reported with the iiaAlreadyStopped message, flagged for
              // exit, and this method then returns null.
              JSDTMessage jmo = MessageManager.getPopulatedJMO("iiaAlreadyStopped", "AgentStopper", 1);
                jmo.setExitFlag(true);
                MessageDisplayer.displayMessage(jmo);
            }
        }
        
        return this.agentServices;
    }
    
    /**
     * Call the stopAgent() method via an RMI handle on the agentServices object.
     */
    public void invokeStopAgent() {
        try {
            // If no stub could be obtained, the call fails here and is logged by the general
            // catch.
            this.getAgentServicesObject().stopAgent();
        } catch (UnmarshalException marshalException) {
            // an UnmarshalException from the remote object is logged, then processing continues
            JSDTMessageLogger.logMessage(new Base().getResourceString("logMessage152"));
        } catch (Exception e) {
            JSDTMessageLogger.logMessage("", e);
        }
    }
    
    /**
     * Get the HostName from the local machine
     * 
     * @return String the local machine host name
     */
    private String getAgentHostName() {
        if (this.agentIpAddress == null) {
            try {
                this.agentIpAddress = InetAddress.getLocalHost().getHostName();
            } catch (Exception e) {
                JSDTMessageLogger.logMessage("", e);
            }
        }
        
        return this.agentIpAddress;
    }  
    
    
    /**
     * get the port number from the properties file of the agent.
     * 
     * @return String portString
     */
    private String getPortString() {
       // Reads rmi_port from the agent's properties file on every call; for rmi_port=1099 the
       // result is ":1099".
       Properties contextProperties = new Properties();

       FileInputStream fis = null;
       try {
           fis = new FileInputStream (ProgressMonitor.IIA_PROPERTIES_FILE_PATH);
           contextProperties.load(fis);
           this.portString = (":" +  contextProperties.getProperty("rmi_port"));
       } catch (Exception e) {
           JSDTMessageLogger.logMessage("", e);
       } finally {
           if (fis != null) {
               try {
                   fis.close();
               } catch (Exception e) {
                   JSDTMessageLogger.logMessage("", e);
               }
           }
       }
       return portString;
    } 
    
    /**
     * Get an instance of MainManager
     * 
     * @return MainManager 
     */
    private MainManager getMainManager() {
        return MainManager.getMainManager();
    }
    
    /** 
     * Start an instance of the AgentStopper
     * 
     * @param args String[] command line arguments
     */
    public static void main(String[] args) {
        // Stops the agent on this host; takes no arguments.
        AgentStopper stopper = new AgentStopper();
        stopper.invokeStopAgent();
    }
}
