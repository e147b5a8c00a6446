package com.ibm.jsdt.targetcontrol;

import com.ibm.jsdt.common.Base;
import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.BuildInformationModel;
import com.ibm.jsdt.common.CommonConstants;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.common.TraceLogger;
import com.ibm.jsdt.deployer.DeployerManager;
import com.ibm.jsdt.installengine.InstallEngine;
import com.ibm.jsdt.installengine.InstallStateRetainer;
import com.ibm.jsdt.installengine.ProgressMonitor;
import com.ibm.jsdt.interfacecontrol.MethodInvocation;
import com.ibm.jsdt.interfacecontrol.MethodInvocationStatus;
import com.ibm.jsdt.interfacecontrol.TargetConnection;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.mastercontrol.LocalStagingServer;
import com.ibm.jsdt.productdef.ProductInstallEvent;
import com.ibm.jsdt.productdef.ProductModel;
import com.ibm.jsdt.productdef.Suite;
import com.ibm.jsdt.splitpane.AbstractMachine;
import com.ibm.jsdt.splitpane.SerializedMachine;
import com.ibm.jsdt.task.TaskManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.rmi.Remote;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

/**
 * Provides a local interface to the installation agent.
 */
public class LocalInstallationAgent extends Base implements ProgressMonitor, TargetConnection {

    /** Copyright notice. */
    public static final String copyright = "(C) Copyright IBM Corporation 2003, 2005."; //$NON-NLS-1$

    /** The registry key value for restarting the application. */
    private static final String RUN_ONCE_KEY = "Software\\Microsoft\\Windows\\CurrentVersion\\Runonce"; //$NON-NLS-1$

    /** The full system-dependent name of the file used to resume the install after a machine restart. */
    private static final String RESUME_BATCH_FILE =
            BeanUtils.getShortNamePath(BeanUtils.getJsdtParentDir())
                    + "state\\DJT_resume.bat"; //$NON-NLS-1$

    /** Signals that clean up is needed. */
    private boolean cleanUpFiles = true;

    /** separate thread for running IIA Install Engine */
    private InstallEngine installEngine;

    /** name of the serialized suite object file */
    private String suiteFileName;

    /** machine associated with target */
    private SerializedMachine serializedMachine;

    /** machine associated with target */
    private AbstractMachine abstractMachine;

    private MainManager mainManager;

    private LocalStagingServer localStagingServer;

    /**
     * no args ctor for serialization.
     */
    public LocalInstallationAgent() {
        // no code
    }

    /**
     * Create a bridge to the installation agent for a local installation.
     *
     * @param theMainManager This class controls some important functions of the app manager.
     * @param theMachine The machine associated with the target.
     * @param theLocalStagingServer The local staging server.
     */
    public LocalInstallationAgent(final MainManager theMainManager, final AbstractMachine theMachine,
            final LocalStagingServer theLocalStagingServer) {
        super();
        TraceLogger.getInstance().trace(new Object[] { theMainManager, theMachine, theLocalStagingServer });

        mainManager = theMainManager;
        abstractMachine = theMachine;
        localStagingServer = theLocalStagingServer;
        setLeaveFiles(getTaskManager().shouldLeaveFiles());

        suiteFileName = getMainManager().getSerializedSuiteName();
        serializedMachine = getAbstractMachine().constructSerializedObjectForRMI(theMachine, Locale.getDefault());

        // Make a copy of the applications.
        serializedMachine.setSoftware(getSoftwareVectorCopy());
    }

    /**
     * Make a copy of the SerializedMachine's applications object using serialization.
     *
     * @return Vector the possibly null copy.
     */
    private Vector getSoftwareVectorCopy() {
        Vector objects = null;

        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutput out = new ObjectOutputStream(bytes);
            out.writeObject(getSerializedMachine().getSoftware());
            out.flush();
            ByteArrayInputStream binaryData = new ByteArrayInputStream(bytes.toByteArray());

            objects = (Vector) new ObjectInputStream(binaryData).readObject();
        } catch (Exception e) {
            JSDTMessageLogger.logMessage("", e);
        }

        return objects;
    }

    /**
     * Is IIA installed on a new machine across a network?
     *
     * @return false
     */
    public boolean isNetworkConnection() {
        return false;
    }

    /**
     * keeps jobs running regardless of whether connected to the master client
     *
     * @param theFlag equals true if the client wishes to keep jobs running beyond the life of the client. Otherwise
     *            <code>false</code>.
     */
    public void setLeaveFiles(final boolean theFlag) {
        cleanUpFiles = !theFlag;

    }

    /**
     * Should clean up occur on this machine.
     *
     * @return True if the files should be cleaned up.
     */
    public boolean isFileCleanUpNeeded() {
        return cleanUpFiles;
    }

    /**
     * Method to receive a connection from the Installation Agent.
     */
    public void connect() {
        TraceLogger.getInstance().trace();

        this.cleanUp(true);

        installEngine = new InstallEngine(this, this.getSerializedMachine(), this.getSuiteFileName());

        installEngine.start();
    }

    /**
     * Method to terminate an installation in process.
     */
    public void installClose() {
        TraceLogger.getInstance().trace();

        try {
            if (installEngine != null) {
                installEngine.interrupt();
                installEngine.setValidThread(false);
                installEngine = null;
            }
        } catch (Exception e) {
            JSDTMessageLogger.logMessage("", e);
        }

        getInstallStateRetainer().clear();
        this.cleanUp(false);
    }

    /**
     * Method to remove the unpacked directory, logs, state and Windows temporary directory.
     *
     * @param force forces the directories to be removed if true
     */
    public void cleanUp(final boolean force) {
        if (this.isFileCleanUpNeeded() || force) {
            File unpackedDirectory = new File(BeanUtils.getUnpackedDir());

            BeanUtils.removeDir(unpackedDirectory);
            BeanUtils.clearLogsDir();
            BeanUtils.removeDir(new File("state")); //$NON-NLS-1$
            BeanUtils.removeWindowsIruTempDirectory();

        }
    }

    /**
     * Prepares the IIA for rebooting the remote machine.
     */
    public void prepareForReboot() {
        setLeaveFiles(true);

        this.getDeployerManager().getDeployerWizardController().prepareForLocalReboot();

        this.getMainManager().saveConfiguration();

        if (getMainManager().isOneClick()) {
            this.getInstallStateRetainer().setOneClick(true);
            this.getInstallStateRetainer().setOneClickLocale(Locale.getDefault());
        }

        TraceLogger.getInstance().trace(getInstallStateRetainer());
        writeRestartBatchFile();

        BeanUtils.setRegStringValue(BeanUtils.HKEY_CURRENT_USER, RUN_ONCE_KEY, "iru", //$NON-NLS-1$
                "cmd /C start /min " + RESUME_BATCH_FILE); //$NON-NLS-1$
    }

    /**
     * Write a batch file that will restart the app manager.
     */
    private void writeRestartBatchFile() {
        StringBuffer batFileContents = new StringBuffer();

        batFileContents.append(BeanUtils.ensureNoTrailingSlash(BeanUtils.getRootDrive(RESUME_BATCH_FILE)));
        batFileContents.append(CommonConstants.NEW_LINE);

        /* cd directory */
        batFileContents.append("cd " + BeanUtils.getShortNamePath(BeanUtils.getJsdtParentDir()) //$NON-NLS-1$
                + CommonConstants.NEW_LINE);

        /* launch DJT. */
        batFileContents.append("IRU_TaskInvocation" + " -task deployer" + " -solutionFileName " //$NON-NLS-1$ //$NON-NLS-2$
                + BeanUtils.getShortNamePath(new File(getMainManager().getSolutionFileName()).getAbsolutePath()));

        batFileContents.append(CommonConstants.NEW_LINE + "exit"); //$NON-NLS-1$

        try {
            // we write the StringBuffer batFileContents to the file.

            // make sure parent directory exists...
            new File(RESUME_BATCH_FILE).getParentFile().mkdirs();

            BeanUtils.WriteFile(RESUME_BATCH_FILE, batFileContents.toString(), false);
        } catch (Exception e) {
            JSDTMessageLogger.logMessage("", e);
        }
    }

    /**
     * Finds the the current task order number by checking for the current task in the Task Manager.
     *
     * @return current task order number
     */
    @SuppressWarnings("unused")
    private int getCurrentTaskNumber() {
        TaskManager taskManager = this.getTaskManager();

        return taskManager.getTasks().indexOf(taskManager.getCurrentTask());
    }

    /**
     * Get a handle to the task manager.
     *
     * @return The task manager.
     */
    private TaskManager getTaskManager() {
        return this.getMainManager().getTaskManager();
    }

    /**
     * Get a handle to the deployer.
     *
     * @return The deployer.
     */
    private DeployerManager getDeployerManager() {
        return this.getMainManager().getDeployerManager();
    }

    /**
     * Returns the master client machine name.
     *
     * @return master client machine name.
     */
    public String getMasterClientName() {
        return this.getAbstractMachine().getHostName();
    }

    /**
     * {@inheritDoc}
     */
    public String getLocalHost(final Remote client) {
        String host;
        try {
            host = InetAddress.getByName(this.getLocalStagingServer().getLocalComputerName()).getHostAddress();
        } catch (Exception e) {
            host = "127.0.0.1"; //$NON-NLS-1$
        }

        return host;
    }

    /**
     * {@inheritDoc}
     */
    public List<String> getTargetNetworkNames(final Remote client) {
        return java.util.Collections.singletonList(getLocalHost(client));
    }

    /**
     * Returns the name of the serialized suite object file
     *
     * @return the name of the serialized suite object file
     */
    private String getSuiteFileName() {
        return suiteFileName;
    }

    /**
     * Gets the serialized machine object.
     *
     * @return machine object
     */
    private SerializedMachine getSerializedMachine() {
        return serializedMachine;
    }

    /**
     * Gets the abstract machine object.
     *
     * @return machine object
     */
    public AbstractMachine getAbstractMachine() {
        return abstractMachine;
    }

    /**
     * Method to send a file from Installation Agent to LocalStagingServer.
     *
     * @param fileName name of the file to send
     * @param fileContents contents of the file
     * @param machine machine object
     */
    public void sendFile(final String fileName, final List fileContents, final SerializedMachine machine) {
        TraceLogger.getInstance().trace(new Object[] { fileName, fileContents, machine });

        this.getLocalStagingServer().sendFile(fileName, fileContents, machine);
    }

    /**
     * Method to send a file which is specified by its path name from the Installation agent to the LocalStagingServer.
     *
     * @param fileName name of the file to send
     * @param fileContents contents of the file
     * @param fileInfo specifies the file's remote destination path name
     * @param machine machine object
     */
    public void sendFile(final String fileName, final List fileContents, final String fileInfo,
            final SerializedMachine machine) {
        TraceLogger.getInstance().trace(new Object[] { fileName, fileContents, fileInfo, machine });

        this.getLocalStagingServer().sendFile(fileName, fileContents, fileInfo, machine);
    }

    /**
     * Method to send the message from the Installation Agent to the LocalStagingServer.
     *
     * @param productEvent product install event object
     * @param title title of the message
     */
    public void sendMessage(final ProductInstallEvent productEvent, final String title) {
        TraceLogger.getInstance().trace(new Object[] { productEvent, title });

        this.getLocalStagingServer().receiveMessage(productEvent, this.getLocalStagingServer().getLocalComputerName(),
                title);
    }

    /**
     * Get a handle to the main manager.
     *
     * @return The main manager.
     */
    private MainManager getMainManager() {
        return mainManager;
    }

    /**
     * Returns the server.
     *
     * @return the server.
     */
    public LocalStagingServer getLocalStagingServer() {
        return localStagingServer;
    }

    /**
     * Returns the InstallStateRetainer singleton.
     *
     * @return InstallStateRetainer The InstallStateRetainer singleton
     */
    private InstallStateRetainer getInstallStateRetainer() {
        return InstallStateRetainer.getInstance();
    }

    /** @see com.ibm.jsdt.installengine.ProgressMonitor */
    public void setPauseOnShutdown(boolean pauseOnShutdown) {
        // no code

    }

    /** @see com.ibm.jsdt.installengine.ProgressMonitor */
    public boolean shouldPauseOnShutdown() {
        return false;
    }

    /** @see com.ibm.jsdt.installengine.ProgressMonitor */
    public void setProgressBarIncrements(int max) {
        // no code

    }

    /** @see com.ibm.jsdt.installengine.ProgressMonitor */
    public void updateProgressBar() {
        // no code

    }

    /** @see com.ibm.jsdt.installengine.ProgressMonitor */
    public void clearProgressBar() {
        // no code

    }

    /** {@inheritDoc} */
    public BuildInformationModel getBuildInformation(final BuildInformationModel model) {
        return MainManager.getMainManager().getBuildInformationManager().getBuildInformation(model);
    }

    /**
     * {@inheritDoc}
     *
     * This method just delegates to a separate class.
     */
    public MethodInvocationStatus runAgentMethod(final MethodInvocation task) {
        TraceLogger.getInstance().trace(new Object[] { task });
        return new InstallationAgentBackDoor(this).execute(task);
    }

    public InstallEngine getInstallEngine() {
        return this.installEngine;
    }

    /**
     * Returns the suite of the main manager.
     *
     * @return The solution (suite)
     */
    public Suite getSuite() {
        return this.getMainManager().getSuite();
    }

    /**
     * Terminate the application and stay ready.
     */
    protected void terminateAndStayReady() {
        TraceLogger.getInstance().trace();

        if (!shouldPauseOnShutdown()) {
            setInterrupted(true);

            if (installEngine != null) {
                installEngine.terminate();
            }

            getInstallStateRetainer().clear();

            String theMessage = getResourceString("Installation interrupted by user"); //$NON-NLS-1$
            String theTitle = getResourceString("Suite Installation"); //$NON-NLS-1$

            sendMessage(new ProductInstallEvent(this, theMessage, ProductModel.STATUS_SUITE_ERROR_COMPLETE), theTitle);
        }
    }

    public boolean isInterrupted() {
        return interrupted;
    }

    public void setInterrupted(boolean interrupted2) {
        this.interrupted = interrupted2;
    }

    /** Did the user interrupt the install? */
    private boolean interrupted;

}
