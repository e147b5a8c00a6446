package com.ibm.jsdt.targetcontrol;

import com.ibm.jsdt.common.Base;
import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.common.TraceLogger;
import com.ibm.jsdt.common.message.JSDTMessage;
import com.ibm.jsdt.common.message.MessageAbstraction;
import com.ibm.jsdt.common.message.MessageDisplayer;
import com.ibm.jsdt.common.message.MessageManager;
import com.ibm.jsdt.interfacecontrol.JSDTSocketFactory;
import com.ibm.jsdt.osaccess.OS400Access;
import com.ibm.jsdt.task.TaskManager;

/**
 * Core class of the IIA.
 *
 */
public class InstallationAgent extends Base {
    private static final String copyright            = "(C) Copyright Example Vendor 2002, 2005. ";
    
    /** Minimum value of a port number (inclusive). */
    public static final int MIN_PORT_NUMBER = 0;
    /** Maximum value of a port number (inclusive). */
    public static final int MAX_PORT_NUMBER = 65535;
    private SuiteRMIServer rmiServer = null;
    
    private boolean display = false;
    private boolean leaveFiles = false;
    private boolean showDisclaimerSplash = false;
    private int communicationPort = 0;
    private TaskManager taskManager = null;
    
    /**
     * Constructor
     * 
     * @param TaskManager taskManager
     */
    public InstallationAgent(TaskManager taskManager) {
        this.taskManager = taskManager;
    }
    
    /**
     * Stop the currently running IIA.
     * 
     * @param args String[]
     */
    public void stopAgent(String[] args) {
        // The option handler maps the stop option to a method of this name. args is not used, and
        // the JVM exits with 0 whatever the stop attempt did.
        new AgentStopper().invokeStopAgent();
        System.exit(0);
    }
    
    /**
     * Determine whether IRU should retain the files extracted at startup for inspection.
     * @return boolean
     */
    private boolean shouldLeaveFiles()
    {
        return getTaskManager().shouldLeaveFiles();
    }
    
    /**
     * Sets the port number passed on the command line.
     * 
     * @param args String[]
     */
    public void setCommunicationPort(String args[])
    {
        boolean validPort = true;
        
        try
        {
            // args[0] is the requested port. A missing or non-numeric value is logged and treated
            // as invalid.
            communicationPort = Integer.parseInt(args[0]);
            
            // Accepts 0 through 65535 inclusive.
            validPort = validPort && (communicationPort >= MIN_PORT_NUMBER && communicationPort <= MAX_PORT_NUMBER);
        }
        catch (Exception e)
        {
            JSDTMessageLogger.logMessage("", e);
            validPort = false;
        }
        
        if (!validPort)
        {
            JSDTMessageLogger.logMessage(82, true, false);
            JSDTMessageLogger.logMessage(83, true, true);
        }
    }
    
    /**
     * Either the default or the port number that was passed in.
     * 
     * @return int
     */
    private int getCommunicationPort()
    {
        // Stays 0 unless setCommunicationPort parsed a value.
        return communicationPort;
    }
    
    
    
    /**
     * Get the TaskManager
     * 
     * @return TaskManager
     */
    private TaskManager getTaskManager() {
        return this.taskManager;
    }
    
    
    /**
     * Start execution of the IIA.
     */
    public void start()
    {
        TraceLogger.getInstance().trace();
        String version = getBuildPropertiesAccessor().getBuildLevelProperty("agentVersion");
        
        // Falls back to Specification-Version when agentVersion is absent. version may still be
        // null and is logged as is.
        if(version == null){
        	version = getBuildPropertiesAccessor().getBuildLevelProperty("Specification-Version");
        }
        
        // Write the IIA version to the log file.
    	JSDTMessage jmo = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0],
        		"IIA Log Version", "InstallationAgent", 1,
        		new String[] {version});
        MessageDisplayer.displayMessage(jmo);

        // On OS/400, wait until the host answers a ping before doing anything else.
        if (BeanUtils.isOS400())
        {
            // Make sure the hostname property is set.
            String hostname = BeanUtils.getIruProperty("hostname");
            // The hostname property is filled from the qualified host name when absent, so the
            // ping and later reads of the property use the same name.
            if (hostname == null)
            {
                hostname = BeanUtils.getQualifiedHostName();
                BeanUtils.setIruProperty("hostname", hostname);
            }
            
            OS400Access ac = new OS400Access(hostname);
            long sleepStart = System.currentTimeMillis();
            while (!ac.ping(hostname))
            {
                // Polls once a second for up to 60 * 60 * 1000 = 3,600,000 ms, one hour. After
                // that, startup continues without a successful ping.
                if ((System.currentTimeMillis() - sleepStart) < ((60 * 1000) * 60)) //give up after an hour
                {
                    try
                    {
                        Thread.sleep(1000);
                    }
                    catch (Exception e)
                    {
                        // a sleep failing is bad, but not fatal..
                    }
                }
                else
                {
                    break;
                }
            }
        }
        
        try {
            // Built with the configured communication port and a JSDTSocketFactory. A failure here
            // logs message 82.
            rmiServer = new SuiteRMIServer(getCommunicationPort(), new JSDTSocketFactory());
        } catch (Exception e) {
            JSDTMessageLogger.logMessage("", e); 
            JSDTMessageLogger.logMessage(82, true, true);
        }
        
        // The leave-files and task manager settings are passed to the server only after it is
        // constructed.
        rmiServer.setLeaveFiles(this.shouldLeaveFiles());
        rmiServer.setTaskManager(this.getTaskManager());
    }
    
    /**
     * Display version information and terminate runtime.
     * @param args
     */
    public void showFullVersion(String[] args)
    {
        // Prints the build properties and always exits with 0.
        showBuildProperties(args);
        System.exit(0);
    }

}
