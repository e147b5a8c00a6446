package com.ibm.jsdt.targetcontrol;

import com.ibm.jsdt.common.Base;
import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.common.TraceLogger;
import com.ibm.jsdt.interfacecontrol.MethodInvocation;
import com.ibm.jsdt.interfacecontrol.MethodInvocationStatus;
import com.ibm.jsdt.interfacecontrol.TargetConnection;

import java.util.Vector;

/**
 * Provides the various backdoor access to whatever IIA is installed.
 *
 */
public class InstallationAgentBackDoor extends Base {
    public static final String copyright = "(C) Copyright Example Vendor 2003, 2005.";

    private TargetConnection targetConnection;
    
    private final String STAGING_SERVER_LEGACY_VERSION = "3.0";
    
    /**
     * Construction.
     */
    public InstallationAgentBackDoor()
    {
        // With this constructor targetConnection stays null, so methods that use it report
        // failure. terminateAndStayReady returns -1, and getStagingServerVersion logs and returns
        // an empty string.
        super();
    }
    
    /**
     * Constructor
     * 
     * @param targetConnection
     */
    public InstallationAgentBackDoor(TargetConnection targetConnection) {
        super();
        this.targetConnection = targetConnection;
    }
    
    /**
     * Execute a method invocation.
     * 
     * @param mi MethodInvocation
     * 
     * @return MethodInvocationStatus
     */
    public MethodInvocationStatus execute(MethodInvocation mi)
    {
        // The invocation runs against this object. ActiveInstallChecker builds one naming
        // isAgentCurrentlyInstalling, so keep the names in step.
        TraceLogger.getInstance().trace(new Object [] {mi});
        return mi.fireMethod(this);
    }

    /**
     * The current IIA release.
    * @return MethodInvocationStatus
     */
    public MethodInvocationStatus getCurrentRelease()
    {
        MethodInvocationStatus mis = new MethodInvocationStatus();
        // Reports the legacy version 3.0 only when the staging server reports exactly 3.0 and 3.0
        // is in this build's compatible versions. Otherwise it reports this build's own version.
        // On a local connection the staging version is this build's version.
        if (getStagingServerVersion().equals(STAGING_SERVER_LEGACY_VERSION) && getBuildPropertiesAccessor().getCompatibleVersions().contains(STAGING_SERVER_LEGACY_VERSION))
        {
            mis.setStatusString(STAGING_SERVER_LEGACY_VERSION);
        }
        else
        {
            mis.setStatusString(getBuildPropertiesAccessor().getVersion());
        }
        TraceLogger.getInstance().trace("IIA release = " + mis.getStatusString());
        
        return mis;
    }
    
    
    /**
     * Tells this IIA to terminate and stay ready.
     * 
     * @return MethodInvocationStatus 
     */
    public MethodInvocationStatus terminateAndStayReady()
    {
        MethodInvocationStatus mis = new MethodInvocationStatus();
        TargetConnection tc = getTargetConnection();
        
        try
        {
            // Network connections are expected to be SuiteRMIServer and local ones
            // LocalInstallationAgent. A mismatch throws ClassCastException, which is caught below
            // as status -1.
            if (tc.isNetworkConnection())
            {
                ((SuiteRMIServer)tc).terminateAndStayReady();
            }
            else
            {
                ((LocalInstallationAgent)tc).terminateAndStayReady();
            }
            // Status 0 means success; -1 carries the exception.
            mis.setStatusInt(0);
        }
        catch (Exception e)
        {
            mis.setStatusInt(-1);
            mis.setStatusException(e);
        }
        
        TraceLogger.getInstance().trace(new Object [] {mis});
        return mis;
    }
    
    
    /**
     * Get the TargetConnection
     * 
     * @return TargetConnection
     */
    private TargetConnection getTargetConnection() {
        return this.targetConnection;
    }
    
    /**
     * Returns the staging server version for interoperability purposes.
     * 
     * @return String The staging server version for interoperability purposes
     */
    private String getStagingServerVersion()
    {
        TargetConnection tc = getTargetConnection();
        // Stays empty on failure so the equals check in getCurrentRelease still works.
        String version = "";
        
        try
        {
            if (tc.isNetworkConnection()) 
            {
                // Network based connection. Ask the deployer through RMI.
                version = ((SuiteRMIServer)tc).getDeployerVersion();
                
            } 
            else 
            {
                // Local connection, ask our build props what version we are.
                version = getBuildPropertiesAccessor().getVersion();
            }
        }
        catch (Exception e)
        {
            JSDTMessageLogger.logMessage("", e);    
        }
        
        return version;
    }
    
    /**
     * Returns a static list of versions that the running agent is able to work
     * with.
     * 
     * @return MethodInvocationStatus 
     */
    public MethodInvocationStatus getAgentCompatibleVersions()
    {
        MethodInvocationStatus mis = new MethodInvocationStatus();
        try
        {
            // Get the list of versions and then convert the return to its proper form.
            mis.setStatusVector(new Vector<>(getBuildPropertiesAccessor().getCompatibleVersions()));
            mis.setStatusInt(0);
        }
        catch (Exception ex)
        {
            mis.setStatusInt(-1);
            mis.setStatusException(ex);
        }
        TraceLogger.getInstance().trace(new Object[] { mis });
        return mis;
    }
    
    /**
     * Determines if this machine is already installing.
     * 
     * @return MethodInvocationStatus 
     */
    public MethodInvocationStatus isAgentCurrentlyInstalling() {
        Object returnObject = null;
        
        MethodInvocationStatus mis = null;
        TargetConnection tc = getTargetConnection();
        
        try {
            // Casts to SuiteRMIServer regardless of connection type. On a local connection the
            // cast fails, and the status is built from the exception.
            mis = new MethodInvocationStatus(((SuiteRMIServer)tc).isTargetActive());
        } catch (Exception e) {
            mis = new MethodInvocationStatus(e);
        }
        
        TraceLogger.getInstance().trace(new Object [] {mis});
        
        return mis;
    }
    
    /**
     * Returns the operating system in use.
     * 
     * @return MethodInvocationStatus 
     */	
    public MethodInvocationStatus getAgentOperatingSystemName() {
    	MethodInvocationStatus this_mis_cu = null;
		try {
			this_mis_cu = new MethodInvocationStatus(BeanUtils.getOperatingSystemSchemaName());
		}
		catch (Exception e_cu) {
			this_mis_cu = new MethodInvocationStatus();
			this_mis_cu.setStatusException(e_cu);
			// The status string is set to empty rather than left unset, alongside the exception.
			this_mis_cu.setStatusString("");
		}
		TraceLogger.getInstance().trace(new Object [] {this_mis_cu});  
        return this_mis_cu;
    }	
    
    /**
     * Returns the revised key pair versions.
     *
    * @return MethodInvocationStatus
     */
    public MethodInvocationStatus getRevisedKeyPairVersions()
    {
        MethodInvocationStatus this_mis_cu = new MethodInvocationStatus();
        try 
        {
            // Get the list of versions and then convert the return to its proper form.
            this_mis_cu.setStatusVector(new Vector<>(getBuildPropertiesAccessor().getRevisedKeyPairVersions()));
            // Uses the same 0 / -1 status convention as getAgentCompatibleVersions.
            this_mis_cu.setStatusInt(0);
        }
        catch (Exception e_cu)
        {
             this_mis_cu.setStatusInt(-1);
             this_mis_cu.setStatusException(e_cu);
        }
        TraceLogger.getInstance().trace(new Object [] {this_mis_cu});
        return this_mis_cu;
    }
    
}
