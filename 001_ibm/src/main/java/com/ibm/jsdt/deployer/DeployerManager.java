package com.ibm.jsdt.deployer;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.JSDTOptionPane;
import com.ibm.jsdt.common.MultiLineLabel;
import com.ibm.jsdt.common.message.JSDTMessage;
import com.ibm.jsdt.common.message.MessageAbstraction;
import com.ibm.jsdt.common.message.MessageDisplayer;
import com.ibm.jsdt.common.message.MessageManager;
import com.ibm.jsdt.main.ConfigurationManager;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.productdef.ProductModel;
import com.ibm.jsdt.splitpane.MessageObject;
import com.ibm.jsdt.task.InstallTask;
import com.ibm.jsdt.task.ManualTask;
import com.ibm.jsdt.task.TaskManager;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Map;
import java.util.Vector;

import javax.swing.JOptionPane;

/**
 * Runs the Deployer -- this class is the convenor for the Wizard
 */

public class DeployerManager {

    private static final String copyright = "(C) Copyright Example Vendor 2003, 2005. ";

    // Instance variables

    private MainManager mainManager;
    private String solutionFileName;
    private String configurationFileName;
    private String deployerConfigurationFileName;

    // GUI and navigational elements
    private DeployerModel deployerModel;
    private DeployerWizardController deployerWizardController;

    /**
     * True when all licenses should be auto-agreed.
     */
    private boolean licenseDisplaySuppressed;

    /**
     * Set to non-null when user specifies an invalid solution file to open.
     */
    private String invalidSolutionFileName;

    private boolean deployingSingleTask;

    public DeployerManager(MainManager mm3) {
        mainManager = mm3;
    }

    /**
     * Starts the Deployer wizard and reports problems with the solution file.
     * @param skipStart a boolean switch -- if set to true, the deployer won't start.
     * @return void
     */
    public void createDeployerWizard(boolean skipStart) {
        // When skipStart is true the messages below still open against
        // getDeployerWizardController().getDialog(), so a controller must already exist.
        if (!skipStart) {
            startDeployerWizard();
        }

        // The deployer cannot open the solution file cited above because it doesn't exist.
        if (getInvalidSolutionFileName() != null) {
            String errMess1 = MessageAbstraction.RB_NAMES[0];
            String errMess2 = "logMessage49";
            String errMess3 = "JSDTDialogs";
            String inputArray1[] = new String[1];
            inputArray1[0] = getInvalidSolutionFileName();

            JSDTMessage msg = MessageManager.getPopulatedJMO(errMess1, errMess2, errMess3, 0, inputArray1);
            MessageDisplayer.displayMessage(msg);

            MultiLineLabel mll = new MultiLineLabel(msg.getDisplayMessageString());
            new JSDTOptionPane();
            JSDTOptionPane.showMessageDialog(getDeployerWizardController().getDialog(), mll, getMainManager().getResourceString("Title"), new Dimension(575, 115), JOptionPane.WARNING_MESSAGE);

            // reset the field
            setInvalidSolutionFileName(null);
        }
        else {
            // specific message about can't write to the file, designed for autosave case, where we can't write
            // to the solution.
            if (!getMainManager().isSolutionFileWritable()) {
                String errMess1 = MessageAbstraction.RB_NAMES[0];
                String errMess2 = "AutoSave turned off";
                String errMess3 = "DeployerManager";
                String inputArray1[] = new String[1];
                inputArray1[0] = getSolutionFilename();

                JSDTMessage msg = MessageManager.getPopulatedJMO(errMess1, errMess2, errMess3, 0, inputArray1);
                MessageDisplayer.displayMessage(msg);

                MultiLineLabel mll = new MultiLineLabel(msg.getDisplayMessageString());
                new JSDTOptionPane();
                JSDTOptionPane.showMessageDialog(getDeployerWizardController().getDialog(), mll, getMainManager().getResourceString("Title"), new Dimension(575, 230), JOptionPane.WARNING_MESSAGE);
            }
        }
    }

    protected void startDeployerWizard() {
        // Create and open a new GUI for the wizard.
        deployerWizardController = new DeployerWizardController(this);
        deployerWizardController.startWizard();
    }

    /**
     * Restarts a paused deployer.
     * @param tasksToBeMonitored the tasks that should resume in a paused deployer status
     * @param statusReason the reason for the status
     * @param files the files map to resume the deployer with
     * @return void
     */
    public void resumeDeployerWizard(ArrayList tasksToBeMonitored, String statusReason, Map files) {
        // Replaces any existing controller without calling startWizard.
        deployerWizardController = new DeployerWizardController(this);
        deployerWizardController.resumeInstallTasks(tasksToBeMonitored, statusReason, files);
    }

    /**
     * Displays any licenses for the groups requesting an install. Shows dialog box for the software.
     * @param newGroups the Vector of groupings to display in the dialog box.
     * @return boolean whether the user agreed.
     */
    protected boolean showLicenseDialog(Vector newGroups) {
        // Obtain user input
        DeployerLicenseDialog dld = new DeployerLicenseDialog(this, newGroups);

        // Defaults to agreement. When there is no license text or display is suppressed, true is
        // returned and the groups' license flags are left unchanged. The dialog is still built, so
        // the wizard controller must exist.
        boolean userResponse = true;
        // only need to show this one if it has a license agreement (not empty string)
        if (dld.shouldShowDialog() && !isLicenseDisplaySuppressed()) {
            dld.displayLicense();
            // Only code 0 counts as agreement, and any other code counts as refusal.
            userResponse = (dld.getAcceptanceCode() == 0);
        }
        return userResponse;
    }

    /**
     * Set the flag to control if we should display the license dialog or not.
     * @param value
     */
    public void setLicenseDisplaySuppressed(boolean value) {
        licenseDisplaySuppressed = value;
    }

    /**
     * @return boolean true when we should not display the license dialog.
     */
    private boolean isLicenseDisplaySuppressed() {
        return licenseDisplaySuppressed;
    }

    /**
     * Report a failed task, add a message to the indicated group, and reset the status of the tasks from this one on.
     * @param deployableTask
     * @param index index in the deployables vector or the task being failed.
     * @param mess the desired message to set this deployable task to in its output area
     */
    private void failDeployment(Deployable deployableTask, int index, String mess) {
        // Set up message object
        MessageObject mo = new MessageObject(deployableTask.getGroup());
        mo.setReturnCode(-32);
        mo.setDate(BeanUtils.getIsoTimeStamp());
        mo.setErrorIcon();
        mo.setMessage(mess);
        mo.setMachineName("");
        mo.setAppId("");

        deployableTask.getGroup().addMessage(mo, null);

        // The message is added before the reset. The reset starts at index, so the failed task
        // itself also goes back to status 0.
        resetStatus(index);
    }

    /**
     * Resets the status of every task from the given index to the end of the Deployables Vector
     * @param i the index within the Deployables Vector
     * @return void
     */
    protected void resetStatus(int i) {
        // An index at or past the end resets nothing, and a negative one throws from elementAt.
        for (int j = i; j < getDeployables().size(); j++) {
            resetStatusForSingleTask(j);
        }
    }

    /**
     * Resets the status for the individual task (directly from outside)
     * @param i the index within the Deployables Vector
     * @return void
     */
    protected void resetStatusForSingleTask(int i) {
        Deployable entry = (Deployable) getDeployables().elementAt(i);
        entry.setStatus(Deployable.UNATTEMPTED);
    }

    /**
     * Make sure the clicks on the Cancel button are routed to cancel the wizard properly.
     */
    public void cancelWizard() {

        if (null != getDeployerWizardController()) {
            // The dialog is hidden, not disposed. Afterwards the controller is null, so
            // isConfigurationValid passes false and callers of getDeployerWizardController() must
            // expect null.
            getDeployerWizardController().getDialog().setVisible(false);
        }

        deployerWizardController = null;

        return;
    }

    /**
     * Allow the installagent and prov manager to inform us of what serializable deployable objects we should be
     * deploying.
     * @param v Vector of <code>Deployable</code> objects.
     */
    public void addSerializableDeployables(Vector v) {
        // Entries are appended as given, duplicates included, and a null vector throws.
        getDeployerModel().getDeployableVector().addAll(v);
    }

    /**
     * Set the configuration back into <code>product</code>.
     * @param product
     */
    protected void saveConfigurationSettings(ProductModel product) {
        product.configureEnd(getMainManager().getConfigurationManager().getSuite(), null, false, null);
    }

    /**
     * Check for valid configuration data.
     * @param product
     */
    protected boolean isConfigurationValid(ProductModel product) {
        // The second argument is true only while a wizard controller exists.
        return product.areVariablesValid(getMainManager().getConfigurationManager().getSuite(), getDeployerWizardController() != null);
    }

    /**
     * @return true if one software object has the alwaysShow value set; otherwise false
     */
    protected boolean alwaysShowWizard() {
        boolean showWizard = false;
        Enumeration enumeration;
        for (int i = 0; i < getDeployables().size(); i++) {
            if (getDeployables().elementAt(i) instanceof InstallTask) {
                Vector software = ((InstallTask) getDeployables().elementAt(i)).getGroup().getSoftware();
                for (enumeration = software.elements(); enumeration.hasMoreElements();) {
                    ProductModel model = (ProductModel) enumeration.nextElement();
                    // Non-short-circuit OR visits every model, and once the result is true it
                    // stays true. Only InstallTask entries are checked, and an empty list gives
                    // false.
                    showWizard = showWizard | model.alwaysShowDeploymentParameters();
                }
            }
        }
        return showWizard;
    }

    /**
     * Allow user to interact with the manual task and get input about completion.
     * @param task
     * @param initialAssignment true when we're not finishing or completing the task
     */
    public void doManualTask(ManualTask task, boolean initialAssignment) {
        // The dialog is owned by the wizard's dialog, so a wizard controller must exist.
        new ManualTaskDialog(getDeployerWizardController().getDialog(), task, false);
    }

    /**
     * @return if any of the scheduled tasks are optional.
     */
    protected boolean areAnyTasksOptional() {
        boolean areOptional = false;
        for (int i = 0; i < getDeployables().size(); i++) {
            // Every task is checked even after an optional one is found. An empty list gives
            // false.
            boolean taskIsOptional = getDeployable(i).isTaskOptional();

            if (taskIsOptional) {
                areOptional = true;
            }
        }
        return areOptional;
    }

    /**
     * @return Returns the mainManager.
     */
    public MainManager getMainManager() {
        return mainManager;
    }

    /**
     * @return Returns the taskManager.
     */
    protected TaskManager getTaskManager() {
        return getMainManager().getTaskManager();
    }

    /**
     * @return Returns the configurationManager.
     */
    public ConfigurationManager getConfigurationManager() {
        return getMainManager().getConfigurationManager();
    }

    /**
     * @return Returns the deployerWizardController.
     */
    public DeployerWizardController getDeployerWizardController() {
        return deployerWizardController;
    }

    /**
     * @return Returns the deployerModel.
     */
    public DeployerModel getDeployerModel() {
        // Created on first use without initialize; only setDeployerModel calls initialize.
        if (deployerModel == null) {
            deployerModel = new DeployerModel(this);
        }
        return deployerModel;
    }

    /**
     * @param deployerModel The deployerModel to set.
     */
    public void setDeployerModel(DeployerModel deployerModel) {
        this.deployerModel = deployerModel;
        // initialize runs on every set, so the model passed in must not be null.
        this.deployerModel.initialize(getTaskManager(), this);
    }

    /**
     * @return Vector the Deployables
     */
    public Vector getDeployables() {
        return getTaskManager().getTasks();
    }

    /**
     * Get a specific Deployable
     * @param i int
     * @return Deployable
     */
    public Deployable getDeployable(int i) {
        return (Deployable) getDeployables().elementAt(i);
    }

    /**
     * @return indication of whether a solution file was specified for the Deployer
     */
    protected boolean wasSolutionFileSpecified() {
        return getMainManager().wasSolutionFileSpecified();
    }

    /**
     * Sets the name of the solution file object to be passed.
     * @param file the desired filename/pathname.
     */
    public void setSolutionFilename(String file) {
        solutionFileName = file;
    }

    /**
     * @return the name of the solution file that is being passed
     */
    public String getSolutionFilename() {
        return solutionFileName != null ? solutionFileName : getMainManager().getSolutionFileName();
    }

    /**
     * When the user is in the Deployer, and attempts to open a a solution file that cannot be found, that attempted
     * name will be set here.
     * @param fileName
     */
    public void setInvalidSolutionFileName(String fileName) {
        invalidSolutionFileName = fileName;
    }

    /**
     * @return the name of the solution file that could not be opened, or null unless one was set
     */
    private String getInvalidSolutionFileName() {
        return invalidSolutionFileName;
    }
    
    /**
     * @param deployableIn
     * @return the index into the deployables vector of the given deployable.
     */
    public int getTaskIndex(Deployable deployableIn) {
        boolean found = false;
        int index = -1;
        // equals decides the match and the first match wins, so duplicates resolve to the lowest
        // index. -1 means the task is not present.
        for (int i = 0; i < getDeployables().size() && !found; i++) {
            Deployable toCheck = (Deployable) getDeployables().get(i);
            if (toCheck.equals(deployableIn)) {
                found = true;
                index = i;
            }
        }
        return index;
    }
}
