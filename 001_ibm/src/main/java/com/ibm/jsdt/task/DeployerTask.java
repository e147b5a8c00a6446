package com.ibm.jsdt.task;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.InvocationOptionsHandler;
import com.ibm.jsdt.deployer.DeployerManager;
import com.ibm.jsdt.installengine.InstallStateRetainer;
import com.ibm.jsdt.main.MainManager;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;

/**
 * This is the class that defines behavior that is unique to the Deployer.
 */
public class DeployerTask extends JsdtTask {

    /** Holds the copyright. */
    private static final String copyright = "(C) Copyright IBM Corporation 2003, 2005. ";

    /** Holds the XML file name. */
    private String xmlFilename;

    /** Holds the image files path. */
    private String deploymentPackagePath;

    /**
     * Creates a new DeployerTask object.
     * 
     * @param taskManager
     * @param args
     *            The command line arguments.
     */
    public DeployerTask(TaskManager taskManager, String[] args) {
        super(taskManager, args);

        // Runs in the constructor, so the default locale is already set before execute() runs or
        // any managers are created.
        handleOneClick();
    }

    /**
     * This method defines behavior that is specific to a given install engine task.
     * 
     * @return the return code from execution
     */
    protected int execute() {
        // Remove this task from the task manager's task list.
        getTaskManager().getTasks().removeElement(this);

        // Set before the environment check, so the deployer is marked running even when the task
        // then fails.
        getMainManager().setDeployerRunning(true);

        // Set the progress bar selection colours.
        updateUIManagerDefaults();

        // isEnvironmentValid() here always returns true, so the else branch is reached only
        // through a subclass override.
        if (isEnvironmentValid()) {
            // Create all the managers.
            getMainManager().createDeployerManagers();

            // Set the location for image files.
            if (deploymentPackagePath != null) {
                // Runs only when the deploymentPackagePath option supplied a value. It comes after
                // the managers are created, and otherwise the configured build images path is left
                // as it is.
                getMainManager().getConfigurationManager().setBuildImagesPath(deploymentPackagePath);
            }

            // If any state information is present in the install state retainer
            if (getInstallStateRetainer().isLocalResume()) {

                // Resume the deployer wizard with the retained state.
                fireStartEvent(getInstallStateRetainer().getTaskIdentifiers(), getInstallStateRetainer().getCurrentTaskId(), getInstallStateRetainer()
                        .getStatusMap());

                // Clear the deployer state after it's been loaded
                getInstallStateRetainer().clearDeployerState();
            }
        } else {
            // Marks the failure before the return code is read below.
            setTaskFailed();
        }

        return getReturnCode();
    }

    /**
     * This method updates the UIManager defaults for the progress bar selection colours.
     */
    private void updateUIManagerDefaults() {
        // Set the selection colours to black.
        UIManager.getDefaults().put("ProgressBar.selectionForeground", new ColorUIResource(Color.BLACK));
        // Both colours are black. Wrapping them in ColorUIResource marks them as look-and-feel
        // defaults rather than colours set on a component.
        UIManager.getDefaults().put("ProgressBar.selectionBackground", new ColorUIResource(Color.BLACK));
    }

    /**
     * Resumes the deployer wizard with the given retained state, suppressing the license display.
     * 
     * @param taskIdentifiers
     * @param currentTaskIdentifier
     * @param taskStatus
     *            a Map containing mappings of task identifiers to the status of the task
     */
    private void fireStartEvent(ArrayList taskIdentifiers, String currentTaskIdentifier, Map taskStatus) {
        // The licence display is suppressed before resuming, so the recovered wizard starts with
        // that setting already in place.
        getDeployerManager().setLicenseDisplaySuppressed(true);

        // Start the deployerManager (For a recovery)
        getDeployerManager().resumeDeployerWizard(taskIdentifiers, currentTaskIdentifier, taskStatus);
    }

    /**
     * For a deployer, there are no known environmental issues.
     * 
     * @return boolean
     */
    protected boolean isEnvironmentValid() {
        return true;
    }

    /**
     * Set up the log file name
     */
    protected void setup() {
        setJsdtLogFileName();
    }

    /**
     * Creates the deployer managers.
     */
    protected void createManagers() {
        MainManager.getMainManager().createDeployerManagers();
    }

    /**
     * For a deployer, is always set false
     * 
     * @return boolean
     */
    protected boolean isTaskCompleted() {
        // The deployer never reports itself completed.
        return false;
    }

    /**
     * For a deployer, always false.
     * 
     * @return boolean
     */
    public boolean shouldExit() {
        return false;
    }

    /**
     * Returns the deploy manager.
     * 
     * @return The deploy manager.
     */
    private DeployerManager getDeployerManager() {
        return getMainManager().getDeployerManager();
    }

    /**
     * Returns the task type. It is one of install, remove, etc.
     * 
     * @return The task type. It is one of install, remove, etc.
     */
    public String getTaskType() {
        return "deployer";
    }

    /**
     * Gets the install state retainer.
     * 
     * @return install state retainer
     */
    private InstallStateRetainer getInstallStateRetainer() {
        return InstallStateRetainer.getInstance();
    }

    /**
     * Sets up locale stuff for jsdt and the ua in one-click mode
     */
    private void handleOneClick() {

        // Outside one-click mode the JVM default locale is never touched.
        if (getMainManager().isOneClick() == true) {
            // If the install state retainer is in one-click mode, keep the OneClickLocale
            // that we had before.
            if (getInstallStateRetainer().isOneClick() == true) {
                // A retained one-click locale takes precedence over the SELECTED_LOCALE
                // environment variable.
                Locale.setDefault(getInstallStateRetainer().getOneClickLocale());
            } else {
                try {
                    // If the variable yields no token, nextToken() throws and the catch keeps the
                    // current default locale.
                    Locale.setDefault(createLocale(BeanUtils.getSystemEnvVar("SELECTED_LOCALE")));
                } catch (Exception e) {
                    // keep the current default locale
                }
            }
        }
    }

    /**
     * Constructs a Locale from the passed in String.
     * @param string SELECTED_LOCALE envionrnment variable
     * @return The constructed Locale.
     */
    private Locale createLocale(String string) {
        String country = "";

        // Splits on "_" and uses at most two tokens. For example, "en_US_POSIX" gives language
        // "en" and country "US", and the rest is dropped.
        StringTokenizer st = new StringTokenizer(BeanUtils.getSystemEnvVar("SELECTED_LOCALE"), "_");
        String language = st.nextToken();
        if (st.hasMoreTokens()) {
            country = st.nextToken();
        }

        // A bare "zh" is treated as zh_CN.
        if (language.equals("zh") && country.equals("")) {
            // "zh" becomes zh_CN. "zh_TW" keeps TW because its country is not empty.
            country = "CN";
        }

        // A bare language such as "fr" gives a Locale with an empty country.
        return new Locale(language, country);
    }

    /**
     * Sets the location for the image file.
     * 
     * @param args String array containing the image file path.
     */
    public void setDeploymentPackagePath(String[] args) {
        // Only the first argument is used, so args must hold at least one element. The option is
        // declared with one argument.
        deploymentPackagePath = args[0];
    }
    
    /**
     * Sets the PPA deployer flag on the main manager.
     * 
     * @param args [0] not used.
     */
    public void setPPADeployer(String[] args) {
        // args is not read. The "ppa" option is declared with zero arguments.
        getMainManager().setPPADeployer(true);
    }

    /**
     * Marks the deployment as a test deployment (the workbench's test of a solution starts the deployer so).
     * 
     * @param args [0] not used.
     */
    public void setTestDeployment(String[] args) {
        BeanUtils.setTestDeployment(true);
    }

    /**
     * Gets the invocation options handler.
     * 
     * @return The invocation options handler.
     */
    protected InvocationOptionsHandler getInvocationOptionsHandler() {
        // A new handler is returned on every call. The option map and descriptions it builds are
        // cached statically.
        return new DeployerTaskInvocationOptionsHandler(this);
    }
}
