package com.ibm.jsdt.main;

import com.ibm.jsdt.authentication.AuthenticationBroker;
import com.ibm.jsdt.authentication.DeployerAuthenticationBroker;
import com.ibm.jsdt.authentication.InstallationAgentAuthenticationBroker;
import com.ibm.jsdt.common.Base;
import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.BuildInformationManager;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.common.TraceLogger;
import com.ibm.jsdt.common.message.JSDTMessage;
import com.ibm.jsdt.common.message.MessageAbstraction;
import com.ibm.jsdt.common.message.MessageDisplayer;
import com.ibm.jsdt.common.message.MessageManager;
import com.ibm.jsdt.deployer.DeployerManager;
import com.ibm.jsdt.installengine.InstallStateRetainer;
import com.ibm.jsdt.interfacecontrol.JSDTSocketFactory;
import com.ibm.jsdt.osaccess.OS400Access;
import com.ibm.jsdt.productdef.Suite;
import com.ibm.jsdt.splitpane.AbstractGroup;
import com.ibm.jsdt.splitpane.Main;
import com.ibm.jsdt.task.InstallTask;
import com.ibm.jsdt.task.JsdtTask;
import com.ibm.jsdt.task.TaskManager;
import com.ibm.jsdt.webserver.WebServer;

import java.awt.Toolkit;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * This is the main system engine for the product. The method main is the primary entrypoint for
 * all system invocations. This manager object is departmentalized by tasks which divide the
 * different types of processes that the tool supports.<br><br>
 *
 */

public class MainManager extends Base {

    private static final String copyright1 = "Licensed Materials - Property of Example Vendor. 5697-G21, 5724-A57 5724-J10";
    private static final String copyright2 = "(C) Copyright Example Vendor 1999, 2005. All Rights Reserved.";
    private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted " +
                                             "by GSA ADP Schedule Contract with Example Vendor.";
    /**
     * The single instance, set by the private constructor and returned by getMainManager.
     */
    private static MainManager mainManager;
    private ConnectionManager connectionManager;
    private WebServer webServer;
    private MainInterface mainInterface;
    private ConfigurationManager configurationManager;
    private ResourceManager resourceManager;
    private TaskManager taskManager;
    private DeployerManager deployerManager;
    private BuildInformationManager buildInformationManager;
    private String solutionFileNameOption;
    private String taskType;
    // This is the array of arguments retrieved from the main method.
    private String[] mainArgs;
    private String solutionFileName;
    private boolean displayEnabled = true;
    private boolean populateMessageTable = false;
    private MainManagerInvocationOptionsHandler optionsHandler;
    // This indicates whether or not we are within the context of a JUnit test session.
    private boolean jUnitEnabled = false;
    // This indicates whether or not we should launch tasks, or just create them.
    private boolean shouldLaunchTasks = true;
    // This indicates whether or not we are launching the product via the PPA Deployer.
    private boolean isPPADeployer = false;
    // This is the code to return upon exiting from main.
    private int returnCode = 0;
    // This is the name of the main ini file.
    private String mainINIFileName;
    // This indicates whether or not the pause option was given.
    private boolean pause = false;
    // This indicates whether or not a valid comm port is being used.
    private boolean comPortAvail = true;
    // This indicates whether or not the deployer is currently running.
    private boolean deployerRunning = false;
    // True while reinitializeDeployer opens another solution.
    public static boolean reinitializingDeployer = false;
    // Set by a startup checkpoint through the facade: the wizard starts past its welcome panel.
    private boolean skipWelcomePanel = false;
    private boolean noTempBuilds;
    // This indicates whether we are running OneClick mode.
    private boolean isOneClick = false;
    private JFrame aFrame;
    private boolean comPortBound;
    private AuthenticationBroker authenticationBroker;

    /**
     * This is the private constructor for the MainManager singleton.
     *
     */
    private MainManager(String[] args) {
        super();
        // Assigned before options are processed and tasks are created, so any getMainManager()
        // call made during the rest of construction returns this instance instead of null.
        mainManager = this;
        // Runs before any option is read. When the user lacks authority, the message is logged,
        // its exit flag is set and it is shown, and only then does construction carry on.
        validateUserPermissions();
        setMainArgs(args);
        getInvocationOptionsHandler().processOptions(args);
        createTasks();
    } // end constructor

    private void validateUserPermissions() {
        String userName = System.getProperty("user.name");
        boolean hasAuthority = true;
        String[] messageArgs = null;
        String messageKey = ""; //NOPMD
        int messageId = -1;

        if (BeanUtils.isWindows()) {
            hasAuthority = BeanUtils.doesCurrentUserHaveAdminAuthority();
            messageKey = "No Windows Admin Privileges";
            messageId = 172;
            messageArgs = new String[] { userName };
        } else if (BeanUtils.isOS400()) {
            hasAuthority = new OS400Access().doesHaveSecOfrAuthority(userName);
            messageKey = "i5osUserLacksAuthority";
            messageId = 168;
            messageArgs = new String[] { userName };
            // From here on, log to a single log file.
            JSDTMessageLogger.setLogFileName("IRU_IIA.log");
        }

        // hasAuthority can only be false inside one of the two branches above, so the empty key
        // and the id of -1 are never used to build a message.
        if (!hasAuthority) {
            JSDTMessage populatedJMO = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0],
                                                                      messageKey,
                                                                      MainManager.class.getSimpleName(),
                                                                      messageId,
                                                                      messageArgs);
            JSDTMessageLogger.logMessage(populatedJMO.getText());
            populatedJMO.setExitFlag(true);
            MessageDisplayer.displayMessage(populatedJMO);
        }
    }

    /**
     * This method reset the Deployer Manager after the Deployer has finished.
     *
     */
    public void reinitializeDeployer(String[] args) {
        // Store the recent list while the old deployer manager is still in place. The local keeps
        // that old manager so its wizard can be cancelled at the end, after the fresh tasks have
        // been launched. Clearing the field first lets createDeployerManager build a new one,
        // since it only creates when the field is null.
        getMainManager().getDeployerManager().getDeployerWizardController().getDialog().storeRecentList();
        DeployerManager deployerManager = getMainManager().getDeployerManager();
        reinitializingDeployer = true;
        this.deployerManager = null;
        getMainManager().getResourceManager().reset();
        getTaskManager().emptyTaskList();
        getTaskManager().resetMainTaskOptions(args);
        setMainArgs(args);
        getInvocationOptionsHandler().processOptions(args);
        createTasks();
        // Cleared so the next createConfigurationManager call builds a fresh configuration.
        configurationManager = null;
        getMainManager().launchTasks();
        reinitializingDeployer = false;
        deployerManager.cancelWizard();
    } // end reinitializeDeployer

    /**
     * Method uninstallOneClick is used by the main method to remove installed IRU files after the IRU completes.
     */
    public void uninstallOneClick() {
        String separator = System.getProperty("file.separator");
        String installDir = BeanUtils.getJsdtParentDir().substring(0, BeanUtils.getJsdtParentDir().lastIndexOf("SolutionEnabler"));
        // Each path is quoted, so a java.home or install directory containing spaces stays a
        // single argument.
        String windowsCommand = new StringBuffer().append("\"")
            .append(System.getProperty("java.home"))
            .append(separator)
            .append("bin")
            .append(separator)
            .append("javaw")
            .append("\"")
            .append(" -jar ")
            .append("\"")
            .append(installDir)
            .append("_uninst")
            .append(separator)
            .append("uninstall.jar")
            .append("\"")
            .append(" -options ")
            .append("\"")
            .append(installDir)
            .append("_uninst")
            .append(separator)
            .append("IRU_uninstall.iss")
            .append("\"")
            .toString(); //NOPMD

        // Same command without quotes, so the paths are passed exactly as written.
        String otherCommand = new StringBuffer()
        .append(System.getProperty("java.home"))
            .append(separator)
            .append("bin")
            .append(separator)
            .append("javaw ")
            .append("-jar ")
            .append(installDir)
            .append("_uninst")
            .append(separator)
            .append("uninstall.jar -options ")
            .append(installDir)
            .append("_uninst")
            .append(separator)
            .append("IRU_uninstall.iss")
            .toString(); //NOPMD

        String command = BeanUtils.isWindows() ? windowsCommand : otherCommand;

        JSDTMessageLogger.logMessage(new StringBuffer().append("Install Directory: ").append(installDir).toString());
        JSDTMessageLogger.logMessage(new StringBuffer().append("Command: ").append(command).toString());

        // clean up build artifacts; a missing configuration is ignored.
        try {
            // A NullPointerException here means there is no configuration manager or no build
            // images path. The removal is then skipped and the uninstall still runs.
            BeanUtils.removeDir(new File(getConfigurationManager().getBuildImagesPath()));
            //NOPMD
        } catch (NullPointerException npe) { // NOPMD
            // NOPMD do nothing
        }

        if (BeanUtils.isWindows()) {
            BeanUtils.runSysCmd(command);
        } else {
            BeanUtils.runSysCmd(command, true);
        }
    } // end uninstallOneClick

    /**
     * Copies the deployment logs out of the one-click installation, which is removed when the deployer ends, into
     * the directory IRU_install_logs of the system temporary directory.
     */
    public void copyOneClickInstallLogs() {
        File target = new File(System.getProperty("java.io.tmpdir"), "IRU_install_logs");
        target.mkdirs();
        BeanUtils.copyDirectory(BeanUtils.getDeploymentLogsDirectory(), target.getAbsolutePath());
    }

    /**
     * This is the public main interface to the tool that is invoked from the OS specific Batch files.
     * ONLY the main entry point for the entire tool set.
     *
     * @param args arguments passed in on command line.
     *
     */
    public static void main(final String[] args) {

        try {

            // Construction processes options and creates tasks; launching is separate so an option
            // can suppress it.
            MainManager manager = new MainManager(args);

            if (manager.shouldLaunchTasks()) {
                manager.launchTasks();
            }

            // Without an exit, main simply returns, and the process lives on as long as other
            // threads, such as the deployer's windows, keep running.
            if (manager.shouldExit()) {
                if (manager.isOneClick()) {
                    manager.uninstallOneClick();
                }

                System.exit(manager.getReturnCode());
            }
        } catch (Exception e) {
            // Exceptions are logged and not rethrown. On this path returnCode is never passed to
            // System.exit.
            JSDTMessageLogger.logMessage("", e);
        }
    } // end main

    private boolean shouldExit() {
        boolean retval = true;

        if (getCurrentTask() != null) {
            // With a current task, exiting requires all three: not under JUnit, the task agreeing,
            // and the deployer not running. With no task, main always exits.
            retval = !(isJUnitEnabled()) && getCurrentTask().shouldExit() && !isDeployerRunning();
        }

        return retval;
    }

    /**
     * This method sets the flag that indicates whether or not we are running in the context of a JUnit test.
     *
     */
    public void setJUnitEnabled(final String[] args) {
        jUnitEnabled = true;
    }

    /**
     * This method returns the flag that indicates whether or not we are running in the context of a JUnit test.
     *
     */
    public boolean isJUnitEnabled() {
        return jUnitEnabled;
    }

    /**
     * This method sets the flag to display MessageTable in progress frame
     *
     */
    public void setPopulateMessageTable(final String[] args) {
        populateMessageTable = true;
    }
    
    public void updateMessageTable() {
        if(isDeployerRunning()){
            getDeployerManager().getDeployerWizardController().updateMessageTable();
        }
    }

    /**
     * This method sets taskType
     *
     */
    public void setTaskType(final String[] args) {
        // Expects at least one argument, otherwise ArrayIndexOutOfBoundsException. Choosing a task
        // type also turns off the usage display.
        taskType = args[0];
        /**
         * Given the setTaskType of the taskManager, reset the MainManagerInvocationOptionsHandler DisplayUsagePermitted to false
         */
        getInvocationOptionsHandler().setDisplayUsagePermitted(false);
    }

    /**
     * This method sets the flag  "isitHome"
     *
     */
    public void setIsitHome(final String[] args) {
        // args[0] is an environment variable name, and its value, not the name, is what gets
        // stored.
        BeanUtils.setIsitHome(BeanUtils.getSystemEnvVar(args[0]));
    }

    /**
     * This method sets whether or not we are using the PPA version of the deployer.
     *
     */
    public void setPPADeployer(final boolean isPPADeployer) {
        this.isPPADeployer = isPPADeployer;
    }

    /**
     * This method returns whether or not we are using the PPA version of the deployer.
     *
     */
    public boolean isPPADeployer() {
        return isPPADeployer;
    }

    /**
     * This method sets the name of the main ini file.
     *
     */
    public void setMainINIFileName(final String[] args) {
        mainINIFileName = args[0];
    }

    /**
     * This method gets the name of the main ini file.
     *
     */
    public String getMainINIFileName() {
        return mainINIFileName;
    }

    /**
     * This method is the accessor to the singular instance of this class through the instance
     * variable mainManager.
     *
     */
    public static MainManager getMainManager() {
        return mainManager;
    }

    /**
     * This method is the accessor to the interface member of MainManager.
     *
     */
    public MainInterface getMainInterface() {
        return mainInterface;
    }

    /**
     * This method is the accessor to the Configuration Manager member of MainManager.
     *
     */
    public ConfigurationManager getConfigurationManager() {
        return configurationManager;
    }

    /**
     * This method is the accessor to the Resource Manager member of MainManager.
     *
     */
    public ResourceManager getResourceManager() {
        // Lazily created, so this never returns null.
        if (resourceManager == null) {
            createResourceManager();
        }

        return resourceManager;
    }

    /**
     * This method is the accessor to the Deployer Manager member of MainManager.
     *
     */
    public DeployerManager getDeployerManager() {
        return deployerManager;
    }

    /**
     * This method is the accessor to the Connection Manager member of MainManager.
     *
     */
    public ConnectionManager getConnectionManager() {
        // Lazy instantiate the connection manager.
        if (connectionManager == null) {
            connectionManager = new ConnectionManager(this);
        }

        return connectionManager;
    }

    /**
     * This method is the accessor to the Task Manager member of MainManager.
     *
     */
    public TaskManager getTaskManager() {
        // Lazy instantiate the task manager.
        if (taskManager == null) {
            taskManager = new TaskManager(this);
        }

        return taskManager;
    }

    /**
     * This method is the accessor to the Build Information Manager member of MainManager.
     *
     */
    public BuildInformationManager getBuildInformationManager() {
        // Lazy instantiate the build information manager.
        if (buildInformationManager == null) {
            buildInformationManager = new BuildInformationManager();
            // Only on first creation: when resuming, the product image path comes from the
            // retained install state.
            if (getInstallStateRetainer().isResume()) {
                buildInformationManager.setProductImagePath(getInstallStateRetainer().getProductImagePath());
            }
        }

        return buildInformationManager;
    }

    /**
     * This methods retrieves the installStateRetainer from the InstallStateRetainer method.
     *
     */
    public InstallStateRetainer getInstallStateRetainer() {
      return InstallStateRetainer.getInstance();
    }

    /**
     * This method is the accessor to the CurrentTask member of TaskManager.
     *
     */
    public JsdtTask getCurrentTask() {
        return getTaskManager().getCurrentTask();
    }

    /**
     * This method Constructs and retrieves the reference to the MainManagerInvocationOptionsHandler from MainManager.
     *
     */
    private MainManagerInvocationOptionsHandler getInvocationOptionsHandler() {
        if (optionsHandler == null) {
            optionsHandler = new MainManagerInvocationOptionsHandler(this);
        }

        return optionsHandler;
    }

    /**
     * This method Constructs the Configuration Manager child of MainManager and creates the
     * webserver root directory.
     *
     */
    private void createConfigurationManager() {
        if (configurationManager == null) {
            configurationManager = new ConfigurationManager(this);
            // Runs only when the configuration manager is first created, since the web server root
            // comes from the configuration.
            createWebServerTree();
        }
    }
    // end createConfigurationManager

    /**
     * This method Constructs the Resource Manager child of MainManager.
     *
     */
    private void createResourceManager() {
        if (resourceManager == null) {
            resourceManager = new ResourceManager(this);
        }
    }

    /**
     * This method Constructs the Main Interface child of MainManager.
     *
     */
    private void createMainInterface() {
        if (mainInterface == null) {
            mainInterface = new MainInterface(this);
        }
    }

    /**
     * This method Constructs and starts the WebServer child of MainManager if no server is available.
     *
     */
    public void createWebServer() {
        if (!isWebServerAvailable()) {
            webServer = new WebServer(getDataPort(), getWebserverRoot(), getBuildImagesPath());
            webServer.start();

            try {
                // Gives the started server thread 500 ms to come up before callers use it. An
                // interruption is only logged, and the thread's interrupt status stays cleared.
                Thread.sleep(500);
            } catch (InterruptedException e) {
                JSDTMessageLogger.logMessage("", e);
            }
        }
    }

    /**
     * This method is the accessor to the WebServer member of MainManager.
     *
     */
    public WebServer getWebserver() {
        return webServer;
    }

    /**
     * This method Constructs the Deployer Manager child of MainManager.
     *
     */
    public void createDeployerManager() {
        if (deployerManager == null) {
            deployerManager = new DeployerManager(this);
        }
    }

    /**
     * This method creates managers for Build Process.
     *
     */

    public void createBuildManagers() {
        createConfigurationManager();

        // Configuration is initialized only when the suite initializes successfully.
        if (getConfigurationManager().initializeSuite()) {
            getConfigurationManager().initializeConfiguration();
        }

        createResourceManager();
    }

    /**
     * This method creates managers for InstallTask execution.
     *
     */
    public void createInstallManagers() {
        createConfigurationManager();

        if (getConfigurationManager().initializeSuite()) {
            getConfigurationManager().initializeConfiguration();
        }

        createResourceManager();
    }

    /**
     * This method creates managers for operations reliant upon display output.
     *
     */
    public void createDisplayManagers() {
        createConfigurationManager();

        if (getConfigurationManager().initializeSuite()) {
            getConfigurationManager().initializeConfiguration();
        }

        createResourceManager();
        createMainInterface();
    }

    /**
     * This method creates managers necessary for the ConfigurationBuilder.
     *
     */
    public void createConfigBuilderManagers() {
        createResourceManager();
        createConfigurationManager();
    }

    /**
     * This method creates managers necessary for the Deployer Builder.
     *
     */
    public void createDeployerBuilderManagers() {
        createResourceManager();
        createConfigurationManager();
        createDeployerManager();
    }

    /**
     * This method creates managers that use and handle the WizardController for operations related to the SolutionDeployer.
     *
     */
    public void createDeployerManagers() {
        createDeployerManager();
        createConfigurationManager();

        // In deployer mode a solution file is optional; without one the suite is left
        // uninitialized. wasSolutionFileSpecified needs a current task.
        if (wasSolutionFileSpecified() && getConfigurationManager().initializeSuite()) {
            getConfigurationManager().initializeConfiguration();
        }

        createResourceManager();
        getDeployerManager().createDeployerWizard(getInstallStateRetainer().isLocalResume());
    }

    /**
     * This method creates managers that are required of specific Task types.
     *
     */
    public void createTaskFileManagers() {
        getTaskManager().emptyTaskList();
        createDeployerManager();
        // Discards any existing configuration manager so a fresh one is built for the task file,
        // which also recreates the web server tree.
        configurationManager = null;
        createConfigurationManager();

        if (getConfigurationManager().initializeSuite()) {
            getConfigurationManager().initializeConfiguration();
        }

        createResourceManager();
        getConnectionManager().getRemoteStagingServer();
    }

    /**
     * This method has the TaskManager create the tasks.
     *
     */
    private void createTasks() {
        getTaskManager().createTasks();
    }

    /**
     * This method has the TaskManager launch the tasks.
     *
     */
    private void launchTasks() {
        getTaskManager().launchTasks();
    }

    /**
     * This method verifies that a port is bound.
     *
     */
    protected void checkCommunicationPort(final JSDTSocketFactory factory) {
        // Records the bind result; a failed bind marks the com port unavailable and reports the
        // configured port.
        setComPortBound(factory.isSocketBindOk());

        if (!isComPortBound()) {
            comPortAvail = false;
            WebServer.showBadPortMessage(getCommunicationPort(), "Com_Port_Configured_ISI", "Com Port");
        }
    }

    /**
     * This method beeps if audio is enabled.
     *
     */
    public void beep() {
        if (isAudioEnabled()) {
            Toolkit.getDefaultToolkit().beep();
        }
    }

    /**
     * This method verifies that the WebServer is available.
     *
     */
    public boolean isWebServerAvailable() {
        return WebServer.isServerAvailable();
    }

    /**
     * This method saves the configuration information into a serialized format.
     *
     */
    public void saveConfiguration() {
        getConfigurationManager().saveConfiguration();
    } // end saveConfiguration

    /**
     * Delete any existing solution packaging files and then ensure the solution package
     * is in the product web server directory.
     *
     */
    public void prepareWebserverDirectory() {
        // file is the copy inside the web server root, and file1 is the local serialized suite it
        // is copied from.
        File file = new File(getWebserverRoot(), getSerializedSuiteName());

        // Get file objects to refer to the local serialized suite file and the filename we want
        // to use in the webserver directory.
        File file1 = new File(getSerializedSuitePath());
        // Force the old file into the webserver folder to be erased when the VM exits.
        file.deleteOnExit();

        // Make sure any pre-existing suite files are deleted.
        if (file.exists()) {
            file.delete();
        }
        final int zero = 0;
        final int one = 1;
        final int two = 2;
        final int three = 3;
        final int four = 4;
        try {
            // Get streams to refer to the local solution file that will be placed in the webserver
            // path.
            InputStream inputStream = new BufferedInputStream(new FileInputStream(file1));
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
            // Copies in 4 KB chunks.
            byte[] buffer = new byte[4 * 1024];

            int bytesRead;

            // read returns -1 at end of stream, which ends the loop. It returns 0 only for a
            // zero-length request, which the 4 KB buffer never makes.
            while ((bytesRead = inputStream.read(buffer, zero, buffer.length)) > zero) {
                bufferedOutputStream.write(buffer, zero, bytesRead);
            }

            inputStream.close();
            inputStream = null;
            bufferedOutputStream.flush();
            bufferedOutputStream.close();
            fileOutputStream.close();
        } catch (Exception e) {
            // Any failure, such as a missing source file, is logged, shown if display is enabled,
            // and ends the program with status 1.
            logAndExit(getResourceString("Suite Error", getSerializedSuiteName()), e, true);
        }
    }
    // end prepareWebserverDirectory

    /**
     * This method queries the TaskManager to see if the solution file has been specified as an invocation argument.
     *
     */
    public boolean wasSolutionFileSpecified() {
        // Needs a current task, otherwise NullPointerException.
        return getCurrentTask().getSolutionFileName() != null;
    }

    /**
     * This method queries the TaskManager to see if the solution file has been specified as an invocation argument and if so,
     * then see if the file is writeable.
     *
     */
    public boolean isSolutionFileWritable() {
        boolean writable = true;

        // With no current task or no solution file name, the answer stays true. A named file that
        // does not exist gives false.
        if (getCurrentTask() != null && getCurrentTask().getSolutionFileName() != null) {
            File file = new File(getCurrentTask().getSolutionFileName());

            if (file != null && file.exists()) { // NOPMD
                // Both the file and its directory must be writable. Creating a real temporary file
                // next confirms that the directory accepts new files.
                writable = file.canWrite() && file.getAbsoluteFile().getParentFile().canWrite();
                if (writable) {
                    try {
                        File tempFile = File.createTempFile("iru", "tmp", file.getAbsoluteFile().getParentFile());
                        writable = tempFile.exists();
                        tempFile.delete();
                    } catch (IOException evt) {
                        writable = false;
                        // We are most likely on a read-only file system; simply trace it.
                        TraceLogger.getInstance().trace(evt);
                    } catch (Exception e){
                        // Errors other than IOException are only logged, and writable keeps its
                        // true value.
                        JSDTMessageLogger.logMessage("", e);
                    }
                }
            } else { // NOPMD
                writable = false;
            }
        }

        return writable;
    }

    private void logAndExit(final String message, final Exception e, final boolean exitProgram) { // NOPMD
        JSDTMessageLogger.logMessage(message, e);

        if (isDisplayEnabled()) {
            getMainInterface().displayMessage(message);
        }

        // In OneClick mode the installed files are removed before the exit, even on failure.
        if (exitProgram) {
            if (getMainManager().isOneClick()) {
                getMainManager().uninstallOneClick();
            }

            System.exit(1);
        }
    }

    /**
     * This method prints the full version and exits.
     *
     */
    public void showFullVersion(final String[] args) {
        System.out.println(getFullVersion());

        System.exit(0);
    }

    /**
     * This method is a convenience method to remove old DJT logs from the logs directory so
     * that the directory doesn't become too cluttered.
     *
     */
    protected void removeOldLogs() {
        // Only files named DJT_*.txt are matched. Each delete result is ignored, so a file that
        // cannot be removed is skipped silently.
        String[] fileNames = new File(BeanUtils.getIruLogsDirectory()).list(new FilenameFilter() {
            public boolean accept(final File dir, final String name) {
                return name.startsWith("DJT_") && name.endsWith(".txt");
            }
        });

        // list returns null when the logs directory is missing or cannot be read. In that case
        // nothing is deleted.
        if (fileNames == null) {
            return;
        }

        for (int i = 0; i < fileNames.length; i++) {
            new File(BeanUtils.getIruLogsDirectory(), fileNames[i]).delete();
        }
    }

    /**
     * This method is responsible for getting and returning the stored group "in process".
     *
     */
    public AbstractGroup getGroupInstalling() {
        AbstractGroup group = null;

        // Without display, the current task must be an InstallTask, or the cast throws
        // ClassCastException.
        if (isDisplayEnabled()) {
            group = getMainInterface().getGroups().findGroupInstalling();
        } else {
            group = ((InstallTask)getCurrentTask()).getGroupInstalling();
        }

        return group;
    } // end getGroupInstalling

    public void incrementMachineProgress() { // NOPMD
        // this method intentionally does nothing.
    } // end incrementMachineProgress

    /**
     * This method checks whether the deployment package path is writeable.
     *
     */
    public boolean isDeploymentPackagePathWriteable() {
        boolean returnValue = false;
        File file = new File(getBuildImagesPath());
        returnValue = file.canWrite();

        return returnValue;
    }

    public String[] getMainArgs() {
        return mainArgs;
    }

    public void setMainArgs(final String[] mainArgs) {
        this.mainArgs = mainArgs;
    }

    public String getTaskType() {
        return taskType;
    }

    public boolean isDeployerRunning() {
        return deployerRunning;
    }

    /**
     * @return true if deployment packages are not to be built as temporary packages (that point at
     *         their source files instead of holding them)
     */
    public boolean isNoTempBuilds() {
        return noTempBuilds;
    }

    /**
     * Lets other threads run.
     */
    public static void yield() {
        Thread.yield();
    }

    public void setDeployerRunning(final boolean runLaunched) {
        deployerRunning = runLaunched;
    }

    public boolean shouldSkipWelcomePanel() {
        return skipWelcomePanel;
    }

    public void setSkipWelcomePanel(final boolean skip) {
        skipWelcomePanel = skip;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(final int returnCode) {
        this.returnCode = returnCode;
    }

    public boolean getPopulateMessageTable() {
        return populateMessageTable;
    }

    /**
     * This method responds with the suite name from the ConfigurationManager.
     *
     */
    public String getSerializedSuiteName() {
        return getConfigurationManager().getSerializedSuiteName();
    }

    /**
     * This method responds with the serialized suite path from the ConfigurationManager.
     *
     */
    public String getSerializedSuitePath() {
        return getConfigurationManager().getSerializedSuitePath();
    }

    /**
     * This method responds with the solution file name from the TaskManager.
     *
     */
    public String getSolutionFileName() {
        return getTaskManager().getSolutionFileName();
    }

    public void setPause(final String[] args) {
        pause = true;
    }

    public boolean getPause() {
        return pause;
    }

    public boolean isDisplayEnabled() {
        return displayEnabled;
    }

    public void setDisplayEnabled(final boolean displayEnabled) {
        this.displayEnabled = displayEnabled;
    }

    public Main getMainWindow() {
        return getMainInterface().getMainWindow();
    }

    public MenuActionHandler getActionHandler() {
        return getMainInterface().getActionHandler();
    }

    public JFrame getFrame() {
        if (aFrame == null) {
            // Cached from the first call: the display desktop's frame for the display task, else the
            // deployer wizard dialog. Later calls return that same frame even after the deployer is
            // reinitialized.
            aFrame = isDisplayEnabled() ? getMainInterface().getFrame() : getDeployerManager().getDeployerWizardController().getDialog();
        }

        return aFrame;
    }

    public ImageIcon getImageIcon(final String path) {
        return getResourceManager().getImageIcon(path, null, null);
    }

    public ImageIcon getImageIcon(final String path, final String extra1, final String extra2) {
        return getResourceManager().getImageIcon(path, extra1, extra2);
    }

    public MainManagerMenubar getMenubar() {
        return getMainInterface().getMenubar();
    }

    public MainManagerToolbar getToolbar() {
        return getMainInterface().getToolbar();
    }

    public Suite getSuite() {
        return getConfigurationManager().getSuite();
    }

    public String getSuiteLicense() {
        return getSuite().getLicense();
    }

    public String getWebserverRoot() {
        return getConfigurationManager().getWebserverRoot();
    }

    public String getBuildImagesPath() {
        return getConfigurationManager().getBuildImagesPath();
    }

    public boolean isAudioEnabled() {
        return getConfigurationManager().getAudioInfo();
    }

    protected int getCommunicationPort() {
        return getConfigurationManager().getCommunicationPort();
    }

    private int getDataPort() {
        return getConfigurationManager().getPortConfig();
    }

    public int getBoundDataPort() {
        return getConfigurationManager().getBoundDataPort();
    }

    /**
     * This method creates the webserver root directory if it does not exist.
     *
     */
    public void createWebServerTree() {
        // mkdirs also creates missing parents. Its result is ignored, so an existing directory is
        // fine.
        new File(getWebserverRoot()).mkdirs();
    } //end createWebServerTree

    public boolean getComPortAvail() {
        return comPortAvail;
    }

    public boolean isOneClick() {
        // If not set, take the OneClick state from the install state retainer.
        if (!isOneClick) {
            isOneClick = getInstallStateRetainer().isOneClick();
        }

        return isOneClick;
    }

    public void setOneClick(final boolean isOneClick) {
        this.isOneClick = isOneClick;
    }

    /**
     * @return Returns the shouldLaunchTasks.
     */
    public boolean shouldLaunchTasks() {
        return shouldLaunchTasks;
    }

    /**
     * @param shouldLaunchTasks The shouldLaunchTasks to set.
     */
    public void setShouldLaunchTasks(final boolean shouldLaunchTasks) {
        this.shouldLaunchTasks = shouldLaunchTasks;
    }

    /**
     * @return Returns the comPortBound.
     */
    public boolean isComPortBound() {
        return comPortBound;
    }

    /**
     * @param comPortBound The comPortBound to set.
     */
    private void setComPortBound(final boolean comPortBound) {
        this.comPortBound = comPortBound;
    }

    public AuthenticationBroker getAuthenticationBroker() {
        return getAuthenticationBroker(null);
    }

    public AuthenticationBroker getAuthenticationBroker(final String hostname) {
        // The broker is chosen once. The hostname matters only on the first call, and later calls
        // return the same broker whatever host is given.
        if (authenticationBroker == null) {
            // A null hostname checks the local machine; otherwise the given host decides the
            // broker type.
            if (hostname == null ? BeanUtils.isInstallationAgent() : BeanUtils.isInstallationAgent(hostname)) {
                authenticationBroker = new InstallationAgentAuthenticationBroker();
            } else {
                authenticationBroker = new DeployerAuthenticationBroker();
            }
        }

        return authenticationBroker;
    }
} // end MainManager
