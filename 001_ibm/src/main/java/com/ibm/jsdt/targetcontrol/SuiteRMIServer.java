package com.ibm.jsdt.targetcontrol;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.BuildInformationModel;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.common.ResourceStringManager;
import com.ibm.jsdt.common.TraceLogger;
import com.ibm.jsdt.installengine.GetJar;
import com.ibm.jsdt.installengine.InstallEngine;
import com.ibm.jsdt.installengine.ProgressMonitor;
import com.ibm.jsdt.interfacecontrol.JSDTSocketFactory;
import com.ibm.jsdt.interfacecontrol.TargetRMIServer;
import com.ibm.jsdt.productdef.ProductInstallEvent;
import com.ibm.jsdt.productdef.ProductModel;
import com.ibm.jsdt.productdef.Suite;
import com.ibm.jsdt.rxa.RxaHelper;
import com.ibm.jsdt.splitpane.SerializedMachine;
import com.ibm.jsdt.task.TaskManager;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

/**
 * SuiteRMIServer is on the remote machine. SuiteRMIServer is an RMI server. SuiteRMIServer installs the user selected
 * licensed programs to the target machine. SuiteRMIServers provides information that can be displayed on the master
 * client.
 */
public class SuiteRMIServer extends TargetRMIServer implements ProgressMonitor {

    /** Copyright notice. */
    private static final String copyright = "(C) Copyright IBM Corporation 1999, 2005. "; //$NON-NLS-1$

    // well known port number: default = 1099
    protected int port = 1099;

    // resource bundle for local messages
    protected ResourceBundle rb = null;

    // identifies the local target
    protected SerializedMachine machine = null;

    // separate thread for running IIA Install Engine
    protected InstallEngine installEngine = null;

    // name of the serialized suite object file
    protected String nameOfSerializedSuite = null;

    // file name of the last jar file obtained by the install engine
    protected String lastJar = null;

    // Signals that clean up is needed.
    protected boolean cleanUpFiles = true;

    //suite file name for rebooting IIA...the value is set in getSuiteFileName()
    protected String suiteFileName = null;

    // port number for client-server communications
    protected int communicationPort = 0;

    /** Pause on shutdown because of a reboot? */
    private boolean pauseOnShutdown = false;

    private Suite suite;

    private TaskManager taskManager;

    /**
     * Constructor for the SuiteRMIServer if this is a true remote installation.
     *
     * @param portNumber The port on which the target should communicate.
     * @param socketFactory The socket factory (for ssl).
     * @throws RemoteException
     */
    public SuiteRMIServer(int portNumber, JSDTSocketFactory socketFactory) throws RemoteException {

        super(portNumber, socketFactory);

        TraceLogger.getInstance().trace(new Object[] { new Integer(communicationPort), socketFactory });

        /*
         * If the socket bind didn't work, we want to log a message to the log file and allow execution to resume as
         * normal.
         */
        if (!socketFactory.isSocketBindOk()) {
            JSDTMessageLogger.logMessage(82, true, true);
        }

        //get resource bundle for messages
        try {
            rb = ResourceBundle.getBundle("com.ibm.jsdt.main.MainManagerNLS", BeanUtils.getDefaultLocale()); //$NON-NLS-1$
        }
        catch (Exception e) {
            JSDTMessageLogger.logMessage("", e);
        }

        // An agent pushed through remote access binds its registry on the port the push chose for it.
        String bindPort = RxaHelper.getIiaProperty("rmiBindPort"); //$NON-NLS-1$
        if (bindPort != null && bindPort.matches("[1-9][0-9]*")) { //$NON-NLS-1$
            port = Integer.parseInt(bindPort);
        }
        storeRMIPort(port);

        // Start the service on the specified port
        int err = startService(port);

        // report port number to user
        if (err == 0) {
            String display = getResourceString("IIAMessage1", new Integer(port).toString()); //$NON-NLS-1$
            JSDTMessageLogger.logMessage(display);
            System.out.println(display + "\n"); //$NON-NLS-1$
        }

        // report port error
        else {
            String err0 = getResourceString("IIAMessage2", new Integer(err).toString()); //$NON-NLS-1$
            JSDTMessageLogger.logMessage(err0);
            System.out.println(err0 + "\n"); //$NON-NLS-1$
            System.exit(8);
        }

        if (getInstallStateRetainer().isResume()) {
            // Resume the installation after a reboot.
            resumeInstall();
        }
    }

    /** {@inheritDoc} */
    public BuildInformationModel getBuildInformation(final BuildInformationModel model) {
        BuildInformationModel buildInformation = new BuildInformationModel(BuildInformationModel.MEDIA_NOT_FOUND);

        try {
            buildInformation = getMasterServices().getBuildInformation(model);
        }
        catch (Exception theException) {
            theException.printStackTrace();
            JSDTMessageLogger.logMessage("", theException);
        }

        return buildInformation;
    }

    /**
     * Leaves the files in place to keep jobs running regardless of the user's connection state
     * 
     * @param leaveFiles false - files are cleaned up, true - files are not cleaned up.
     */
    public void setLeaveFiles(boolean leaveFiles) {
        cleanUpFiles = !leaveFiles;
    }

    /* This method is not needed by the installation agent. */
    public void setProgressBarIncrements(int max) {}

    public void updateProgressBar() {
        updateMachineProgressBar(getLocalHost());
    }

    /* This method is not needed by the installation agent. */
    public void clearProgressBar() {}

    /**
     * Terminate an installation in process.
     */
    public void installClose() {
        TraceLogger.getInstance().trace();

        if (isTargetActive()) {
            try {
                if (installEngine != null) {
                    installEngine.interrupt();
                    installEngine.setValidThread(false);
                    installEngine = null;
                }

            }
            catch (Exception e) {
                JSDTMessageLogger.logMessage("", e);
            }
        }
        removeTargetListener();
        cleanTarget(false);
    }

    /**
     * release all resources associated with this agent
     */
    protected void agentCleanup() {
        super.agentCleanup();

        this.installClose();
    }

    public InstallEngine getInstallEngine() {
        return this.installEngine;
    }

    /**
     * Determines if the GUI related to the current object is visible or not.
     * 
     * @param client The calling client.
     * @return always false.
     */
    public boolean isVisible(Remote client) {
        return false;
    }

    /**
     * Sets the visibility of the GUI related to the current object.
     * 
     * @param canShow false if code is to make invisible, otherwise true.
     */
    protected void setVisible(boolean canShow) {

    }

    /**
     * Resume a single-client installation after a reboot.
     */
    private void resumeInstall() {
        try {
            this.installEngine = new InstallEngine(this, null, null);

            this.installEngine.start();
        }
        catch (Exception e) {
            JSDTMessageLogger.logMessage("", e);
        }
    }

    /**
     * Sets the visibility of the GUI related to the current object. Showing starts the install, hiding closes it.
     * Nothing is done if the client is not authenticated.
     * 
     * @param client The calling client.
     * @param canShow false if code is to make invisible, otherwise true.
     */
    public void setVisible(Remote client, boolean canShow) {
        TraceLogger.getInstance().trace(new Object[] { client, new Boolean(canShow) });
        if (this.isAuthenicatedRemote(client)) {

            setVisible(canShow);
            if (canShow && installEngine == null) {
                try {
                    this.setInterrupted(false);
                    cleanTarget(true);
                    obtainSerializedSuiteFromServer();

                    //start the install only if it was not interrupted in the meantime.
                    if (!isInterrupted()) {
                        machine = getMachine();
                        installEngine = new InstallEngine(this, machine, nameOfSerializedSuite);
                        installEngine.start();
                    }

                }
                catch (Exception e) {
                    JSDTMessageLogger.logMessage("", e);
                    terminateAndStayReady();
                }
            }
            else {
                // remember the last jar before closing the install
                try {
                    if (installEngine != null) {
                        lastJar = installEngine.getLastJar();
                    }
                }
                catch (Exception e1) {
                    JSDTMessageLogger.logMessage("", e1);
                }
                try {
                    installClose();
                }
                catch (Exception e) {
                    JSDTMessageLogger.logMessage("", e);
                }
            }
        }
    }

    /**
     * Method to remove all IIA files from the target machine.
     */
    public void cleanTarget(boolean force) {
        TraceLogger.getInstance().trace(new Object[] { new Boolean(force) });

        if (this.isFileCleanUpNeeded() || force) {
            try {
                BeanUtils.removeDir(new File("com")); //$NON-NLS-1$

                File theUnpackedDir = new File(BeanUtils.getUnpackedDir());
                BeanUtils.removeDir(theUnpackedDir);

                //Clean up the logs directory
                BeanUtils.clearLogsDir();

                File localDir = new File("localApps"); //$NON-NLS-1$
                BeanUtils.removeDir(localDir);

                File suiteDir = new File("suite"); //$NON-NLS-1$
                BeanUtils.removeDir(suiteDir);

                File stateDir = new File("state"); //$NON-NLS-1$
                BeanUtils.removeDir(stateDir);

                BeanUtils.removeWindowsIruTempDirectory();

                removeSuiteFile();
            }
            catch (Exception e) {
                JSDTMessageLogger.logMessage("", e);
            }
        }

    }

    /**
     * Prepares the IIA for rebooting the remote machine, by stopping the agent.
     */
    public void prepareForReboot() {
        TraceLogger.getInstance().trace();

        setPauseOnShutdown(true);
        setLeaveFiles(true);
    }

    /**
     * Retrieves the server's ResourceBundle for messages
     * 
     * @return ResourceBundle
     */
    public ResourceBundle getResourceBundle() {
        return rb;
    }

    /**
     * Gets a message from a resource bundle using a msgId
     * 
     * @param msgId
     * @return String to be used for getting a message
     */
    protected String getResourceString(String msgId) {
        try {
            return getResourceBundle().getString(msgId);
        }
        catch (Exception e) {
            JSDTMessageLogger.logMessage(msgId, e);
            return null;

        }
    }

    protected String getResourceString(String msgId, Locale locale) {
        String message = null;
        try {
            message = ResourceStringManager.getResourceString(msgId, "com.ibm.jsdt.main.MainManagerNLS", locale); //$NON-NLS-1$
        }
        catch (Exception e) {
            JSDTMessageLogger.logMessage(msgId, e);
        }

        return message;
    }

    /**
     * Gets a formatted message given a msgID, and a comma delimited string of optional arguments.
     * 
     * @param msgId
     * @param args
     * @return String
     */
    String getResourceString(String msgId, String args) {
        StringTokenizer tokens = new StringTokenizer(args, ","); //$NON-NLS-1$
        String[] values = new String[tokens.countTokens()];
        int x = 0; //index into values[]

        while (tokens.hasMoreTokens()) {
            values[x++] = tokens.nextToken();
        }

        try {
            return ResourceStringManager.getFormattedString(rb.getString(msgId), values);
        }
        catch (Exception e) {
            JSDTMessageLogger.logMessage(msgId, e);
            return null;
        }
    }

    /**
     * Gets the serialized suite object from the master client.
     */
    public void obtainSerializedSuiteFromServer() {
        // Pull suite from across the net
        nameOfSerializedSuite = getSuiteAcross();

        getTaskManager().getCurrentTask().setSolutionFileName(nameOfSerializedSuite);

        String masterClientName = getMasterClientName();
        int remotePort = getPortConfig();

        String httpProtocol = "http://"; //$NON-NLS-1$
        String remoteHost = httpProtocol + masterClientName + ":" + remotePort + "/" //$NON-NLS-1$ //$NON-NLS-2$
                + new File(nameOfSerializedSuite).getName();

        TraceLogger.getInstance().trace("solution file = " + nameOfSerializedSuite); //$NON-NLS-1$

        // read it and write it locally
        if (new GetJar(installEngine, this).read(remoteHost, nameOfSerializedSuite)) {
            try {
                this.suite = Suite.deserialize(new File(nameOfSerializedSuite));
            }
            catch (Exception ex) {
                String msg = getResourceString("IIAcannot connect webserver", BeanUtils.getServerLocale()); //$NON-NLS-1$
                JSDTMessageLogger.logMessage(msg, ex);
                sendMessage(new ProductInstallEvent(this, msg, ProductModel.STATUS_ERROR_INSTALL),
                        nameOfSerializedSuite);
                sendMessage(
                        new ProductInstallEvent(this, getResourceString("IIAInstallation Unsuccessful",
                                BeanUtils.getServerLocale()), ProductModel.STATUS_SUITE_ERROR_COMPLETE),
                        nameOfSerializedSuite);
                setInterrupted(true);
            }
        }
        else {
            setInterrupted(true);
        }
    }

    /**
     * Should clean up occur on this machine.
     * 
     * @return files are cleaned up - true, files are not cleaned up - false
     */
    public boolean isFileCleanUpNeeded() {
        return cleanUpFiles;
    }

    /**
     * Kills IIA, terminating an active install first.
     */
    protected void kill() {
        TraceLogger.getInstance().trace();

        if (isTargetActive()) {
            terminateAndStayReady();
            System.exit(0);
        }
        else if (isAuthenticatedTargetConnected()) {
            terminateAndStayReady();
            cleanTarget(false);
            System.exit(0);
        }
        else {
            cleanTarget(false);
            System.exit(0);
        }
    }

    /**
     * Store the rmi port in the properties for the target
     * 
     * @param rmi_port
     */
    protected void storeRMIPort(int rmi_port) {
        writeTargetProperty("rmi_port", String.valueOf(rmi_port)); //$NON-NLS-1$
    }

    /**
     * Store the given key/property in the IIA properties file
     * 
     * @param key - key of the property
     * @param value - value of the property
     */
    protected void writeTargetProperty(String key, String value) {
        TraceLogger.getInstance().trace(new Object[] { key, value });

        try {
            File iia_properties_file = new File(IIA_PROPERTIES_FILE_PATH);
            // the file also holds the settings the Deployer gave a pushed agent
            Properties properties = BeanUtils.loadProperties(iia_properties_file.toString());
            properties.setProperty(key, value);
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(iia_properties_file));
            try {
                properties.store(bos, "");
            }
            finally {
                bos.close();
            }
        }
        catch (Exception e) {
            JSDTMessageLogger.logMessage("", e);
        }
    }

    /**
     * returns true if the thread is running.
     * 
     * @return true - thread is running, false - thread is not running.
     */
    protected boolean isTargetActive() {
        return installEngine != null && installEngine.getValidThread();
    }

    /**
     * Returns the name of the suite file used to reboot IIA
     * 
     * @return suite file name (can be null if server not active)
     */
    protected String getSuiteFileName() {
        if (isAuthenticatedTargetConnected()) {
            try {
                suiteFileName = getSuiteAcross();
            }
            catch (Exception e) {
                JSDTMessageLogger.logMessage("", e);
                suiteFileName = null;
            }
        }
        return suiteFileName;
    }

    /**
     * Removes the suite file, if it can be found.
     */
    protected void removeSuiteFile() {
        if (getSuiteFileName() != null) {
            try {
                File theSuiteFile = new File(getSuiteFileName());
                theSuiteFile.delete();
            }
            catch (Exception e) {
                JSDTMessageLogger.logMessage("", e);
            }
        }
    }

    /** @see com.ibm.jsdt.installengine.ProgressMonitor */
    public void setPauseOnShutdown(boolean pauseOnShutdown) {
        this.pauseOnShutdown = pauseOnShutdown;
    }

    /** @see com.ibm.jsdt.installengine.ProgressMonitor */
    public boolean shouldPauseOnShutdown() {
        return pauseOnShutdown;
    }

    /**
     * Terminate the application but stay ready.
     */
    protected void terminateAndStayReady() {
        TraceLogger.getInstance().trace();

        if (!shouldPauseOnShutdown()) {

            setInterrupted(true);

            if (installEngine != null) {
                installEngine.terminate();
            }

            getInstallStateRetainer().clear();

            String theMessage = getResourceString("Installation interrupted by user", BeanUtils.getServerLocale()); //$NON-NLS-1$
            String theTitle = getResourceString("Suite Installation", BeanUtils.getServerLocale()); //$NON-NLS-1$

            sendMessage(new ProductInstallEvent(this, theMessage, ProductModel.STATUS_SUITE_ERROR_COMPLETE), theTitle);
        }
    }

    /**
     * Interrupt the application, allowing for cleanup.
     * 
     * @param client The calling client.
     * @param theFlag
     */
    public void setInterrupted(Remote client, boolean theFlag) {
        setInterrupted(theFlag);
        try {
            InstallEngine engine = installEngine;
            if (engine != null) {
                engine.setIsInterrupted(theFlag);
            }
        }
        catch (Exception e) {
            JSDTMessageLogger.logMessage("", e);
        }
    }

    /**
     * Returns the suite.
     * 
     * @return The suite.
     */
    public Suite getSuite() {
        return suite;
    }

    /**
     * Returns a reference to the TaskManager for this process.
     * 
     * @return task manager.
     */
    public TaskManager getTaskManager() {
        return taskManager;
    }

    /**
     * Sets the TaskManager class for this process.
     * 
     * @param taskManager task manager.
     */
    public void setTaskManager(final TaskManager taskManager) {
        this.taskManager = taskManager;
    }

    /**
     * Returns true if the user interrupted the install.
     * 
     * @return true if ProgressMonitor was interrupted
     */
    public boolean isInterrupted() {
        return interrupted;
    }

    /**
     * Sets the state of this ProgressMonitor's interrupted attribute to the value of the toggle argument.
     * 
     * @param toggle
     */
    public void setInterrupted(final boolean toggle) {
        this.interrupted = toggle;
    }

    /**
     * Set to true if the user interrupted the install before we had a chance to start it.
     */
    private boolean interrupted;

}
