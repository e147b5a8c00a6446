package com.ibm.jsdt.deployer.targetping.controller;

import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.common.LocalHostChecker;
import com.ibm.jsdt.deployer.ITargetable;
import com.ibm.jsdt.deployer.targetping.model.CredentialsTargetModel;
import com.ibm.jsdt.deployer.targetping.model.ReconnaissanceTargetModel;
import com.ibm.jsdt.deployer.targetping.view.CredentialsDialogView;
import com.ibm.jsdt.deployer.targetping.view.CredentialsView;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.productdef.DeploymentTaskTracker;
import com.ibm.jsdt.productdef.DeploymentTracker;
import com.ibm.jsdt.rxa.RxaCredentials;
import com.ibm.jsdt.task.InstallTask;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Collection;
import java.util.HashSet;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

public class PreDeploymentDialogController extends CredentialsDialogController{

    private static final String copyright = "(C) Copyright Example Vendor 2007, 2009. ";

    private CredentialsDialogView credentialsDialogView;

    /**
     * Polling flag for the check methods: they block in a 400 ms sleep loop until it is false.
     * Only doCancelAction and allComplete clear it, once the dialog work is finished.
     */
    private volatile boolean  wait;

    // True when invoked from a file browse: the dialog is shown directly on the current
    // thread and cancelling does not ask for confirmation.
    private boolean  fileBrowse;

    /**
     * Holds the value of property originalCredentials.
     */
    private RxaCredentials originalCredentials;

    /**
     * Snapshot of the registry's hosts taken at construction. A cancel uses it to drop only hosts
     * added since then. It stays null when built from a hostname alone, so a cancel then
     * unregisters nothing.
     */
    private HashSet originalTargetSet;

    /**
     * Creates new PreDeploymentDialogController
     * @param frame parent frame
     * @param task task being processed
     * @param hostId host name to be checked
     */
    public PreDeploymentDialogController(JFrame frame, InstallTask task, String hostId) {
        this(frame, (ITargetable) task, hostId, false);
    }

    /**
     * Creates new PreDeploymentDialogController
     * @param frame parent frame
     * @param task task being processed
     * @param hostId host name to be checked
     * @param bFromBrowse true if invoked from file browse
     */
    public PreDeploymentDialogController(JFrame frame, ITargetable task, String hostId, boolean bFromBrowse) {
        super();
        setParentFrame(frame);
        setTargetable(task);
        CredentialsTargetModel credTargetModel = new CredentialsTargetModel(hostId, getOperatingSystem(hostId));
        credTargetModel.setTargetable(task);
        setCredentialsTargetModel(credTargetModel);
        getCredentialsTargetModel().setPreDeploymentCheck(true);
        // Copied into a new HashSet, so later register calls on the registry do not change this
        // snapshot.
        setOriginalTargetSet(getTargetHostRegistry().toVector());
        setFileBrowse(bFromBrowse);
    }


    public PreDeploymentDialogController(JFrame parentFrame, String hostname){
        super();
        this.setParentFrame(parentFrame);
        CredentialsTargetModel credTargetModel = new CredentialsTargetModel(hostname, getOperatingSystem(hostname));
        credTargetModel.setTargetable(null);
        setCredentialsTargetModel(credTargetModel);
        getCredentialsTargetModel().setPreDeploymentCheck(true);
        getCredentialsTargetModel().setPreferencesDialogCheck(true);
        setFileBrowse(true);
    }

    /**
     * Ready when the host is local and needs no local credentials, or when the credentials can
     * connect. In either case an operating system must also be assigned.
     */
    private boolean areTargetComputerCredentialsSet(){
        // If the target computer is on the same machine as the one where jsdt is physically running,
        // and the doesRequireLocalCredentials method returns false,
        // local credentials do not need to be verified in order to be ready.
        boolean result = LocalHostChecker.isLocalMachine(getCredentialsTargetModel().getHostId())
            && !doesRequireLocalCredentials() || getRxaCredentials().canConnect();

        // && binds tighter than ||, so the local-host test and the canConnect test are
        // alternatives. The operating system check applies to both.
        return  result && isOperatingSystemAssigned();
    }


    /**
     * Performs the pre-deployment target check and prompts user for any data that is missing.
     * @return true if target check passed, else false
     */
    public boolean doPreferencesDialogPreDeploymentCheck()
    {

        //save the original credentials in case they want to cancel a change
        setOriginalCredentials(getRxaCredentials());

        getCredentialsTargetModel().setPreDeploymentCheck(true);
        getCredentialsTargetModel().setIconify(true);

        // set preferences dialog check flag
        getCredentialsTargetModel().setPreferencesDialogCheck(true);

        //the operating system drop down will not have been initialised, or it may be different
        //select the default opearting system for this host
        getCredentialsView().getCredentialsController().setOperatingSystem(getConfigurationManager().getOperatingSystem(getRxaCredentials().getHostId()));

        // If the credentials already pass, wait stays unset, and the loop below ends after a
        // single sleep with no dialog shown.
        if (!areTargetComputerCredentialsSet()) {
            setWait(true);
            // A user ID, password and operating system are present but not yet proven, so data
            // collection runs without prompting. Otherwise the dialog asks for the missing values.
            if (isOperatingSystemAssigned() && getRxaCredentials().getUserId() != null && getRxaCredentials().getPassword() != null) {
                runReconnaissance();
            } else {
                showHostCredentialsDialog();
            }
        }

        // This thread blocks until the dialog or data collection clears the wait flag. An
        // interrupt does not end the wait.
        do {
            try {
                // will need to wait until dialog box input is complete before checking the
                // flag again
                Thread.sleep(400L);
            } catch (Exception ex) {
                // interruption is ignored; the flag is checked again
            }
        } while (shouldWait());

        // The state is read again after the wait, because the dialog or data collection may have
        // changed it. A cancel fails the check even if the credentials pass.
        return !isCanceled() && areTargetComputerCredentialsSet();
    }

    /**
     * Performs the pre-deployment target check and prompts user for any data that is missing.
     * @return true if target check passed, else false
     */
    public boolean doPreDeploymentCheck()
    {
        //save the credentials in case they want to cancel a change
        setOriginalCredentials(getRxaCredentials());

        getCredentialsTargetModel().setPreDeploymentCheck(true);
        getCredentialsTargetModel().setIconify(true);

        if (!isTargetComputerReady()) {
            setWait(true);
            //Need to verify that we have all credentials set before we try
            // running data collection
            if (areAllCredentialsSet() && isOperatingSystemAssigned()) {
                // The view's operating system is selected before data collection runs, so a later
                // doReplace registers the host with this value.
                getCredentialsView().setSelectedOperatingSystem(getOperatingSystem(getCredentialsTargetModel().getHostId()));
                runReconnaissance();
            } else {
                showHostCredentialsDialog();
            }
        }

        do {
            try {
                // will need to wait until dialog box input is complete before checking the flag again
                Thread.sleep(400L);
            } catch (Exception ex) {
                // interruption is ignored; the flag is checked again
            }
        } while (shouldWait());

        return !isCanceled() && isTargetComputerReady();
    }

    /**
     * @see com.ibm.jsdt.deployer.targetping.controller.CredentialsDialogController#doCancelAction()
     */
    @Override
    public void doCancelAction() {
        //Since the jDialog is a Modal Dialog it has screen focus.
        //If the confirmation dialog will be shown, temporarily hide the credential dialog to avoid screen confusion.
        getJdialog().setVisible(false);
        // If doing the file browse do not prompt; otherwise only cancel if the user confirms.
        if (isFileBrowse() || getJsdtDialogs().verifyCancel() == JOptionPane.YES_OPTION) {
            // Runs only after confirmation, or with no prompt in file browse mode. The dialog was
            // hidden first so the modal confirmation is not stacked under it.
            super.doCancelAction();

            //unregister the host if it was not in the original target set
            if (getOriginalTargetSet() != null &&  !getOriginalTargetSet().contains(getRxaCredentials().getHostId())) {
                getTargetable().getTargetHostRegistry().unregister(getRxaCredentials().getHostId());
            }
            //restore original credentials
            getCredentialsTargetModel().updateData(getOriginalCredentials());
            // Registers the restored host ID in place of the original entry, then releases the
            // waiting check method.
            doReplace();
            setWait(false);
        } else {
            // The user declined to cancel, so the credentials dialog comes back unchanged.
            getJdialog().setVisible(true);
        }
    }

    /**
     * @see com.ibm.jsdt.deployer.targetping.controller.CredentialsDialogController#doAction(boolean)
     */
    @Override
    public void doAction(boolean testConnection) {
        // Turn the Wait cursor on for all components on the Credentials dialog.
        setDialogWaitCursor(true);
        // Input stays disabled while the worker thread runs, so the user cannot submit again until
        // allComplete rebuilds the view.
        getCredentialsDialogView().setDialogEnabled(false);

        // Collect target computer data in new thread
        Thread updater = new Thread() {
            @Override
            public void run() {
                // testConnection is read from the enclosing method, so it must stay effectively
                // final.
                PreDeploymentDialogController.this.setTestConnectionSession(testConnection);

                PreDeploymentDialogController.this.captureInput();
                PreDeploymentDialogController.this.processCredentials();

                // Only want to process this if a target registry exists
                if (getTargetHostRegistry() != null) {
                    setHostnameValid(getTargetHostRegistry().isHostnameValid(getCredentialsTargetModel().getHostId()));
                }

                // If the hostname has changed and if it is invalid we
                // need to display an error rather than continuing on
                // to the machine info collection
                if (!getOriginalHostId().equals(getCredentialsTargetModel().getHostId()) && !isHostnameValid()
                    && getTargetHostRegistry() != null) {
                    // Update status of host with invalid hostname
                    getCredentialsTargetModel().setDataCollectionDone(true);
                    // A changed, invalid hostname ends the session with an error status and drops
                    // its credentials from the broker, and data collection is skipped.
                    getCredentialsTargetModel().setStatus(ReconnaissanceTargetModel.HOSTNAME_INVALID);
                    getCredentialsTargetModel().setAlertMessage(getTargetHostRegistry().getErrorString());
                    getDeployerAuthenticationBroker().removeCredentials(
                        getCredentialsTargetModel().getRxaCredentials());

                    allComplete();
                } else if (!areAllCredentialsSet()) {
                    getCredentialsTargetModel().setDataCollectionDone(true);
                    JSDTMessageLogger.logMessage("areAllCredentialsSet()", new NullPointerException());
                    allComplete();
                } else {
                    runReconnaissance();
                }
            }
        };
        // Capturing input and collecting data run off the Swing thread, so the modal dialog stays
        // responsive.
        updater.start();
    }

    /**
     * Ends the session, then closes the dialog if the target computer is ready,
     * otherwise shows or refreshes the credentials dialog.
     */
    @Override
    protected void allComplete() {
        endSession();

        // In a test-connection session the dialog stays open even when the target is ready. Only a
        // real submit closes it and releases the wait.
        if (isTargetComputerReady() && !isTestConnectionSession()) {
            doReplace();
            if(getJdialog() != null)
            {
                getJdialog().setVisible(false);
                getJdialog().dispose();
            }
            setWait(false);
        } else {
            // If the dialog was closed.
            if (!getJdialog().isVisible()) {
                // The dialog was closed, so it is shown again. The check keeps waiting until the
                // user succeeds or cancels.
                showHostCredentialsDialog();
            } else {
                setCanceled(false);
                // The view is rebuilt to show the new status. The data-changed flag is carried
                // over so unsaved edits are still tracked.
                boolean dataChanged = getCredentialsDialogView().hasDataChanged();
                setCredentialsView(new CredentialsDialogView(getCredentialsTargetModel(), this));
                getCredentialsDialogView().setDataChanged(dataChanged);
                getCredentialsDialogView().setDialogContentPane(getJdialog());
                setDialogWaitCursor(false);
            }
        }
    }

    private boolean shouldWait() {
        return wait;
    }

    private void setWait(boolean _wait) {
        this.wait = _wait;
    }

    @Override
    public JDialog getJdialog() {
        // The dialog is created once and is modal. Closing it from the window frame goes through
        // doCancelAction, so it behaves like Cancel, including the confirmation.
        if (jDialog == null) {
            jDialog = new JDialog(getParentFrame(), MainManager.getMainManager().getResourceString(
                "Credentials dialog title"), true);
            jDialog.addWindowListener(new WindowAdapter() {
                @Override
                public void windowClosing(WindowEvent e) {
                    doCancelAction();
                }
            });
        }
        return jDialog;
    }

    /**
     * Causes the proper screen to appear on the Credentials dialog. The "Pre Deployment Target check"
     * or "Pre-Deployment File Browse Check" screens are displayed depending on the check type.
     */
    @Override
    protected void showHostCredentialsDialog() {
        setCanceled(false);

        // Reuses the same lazily built JDialog, so the view is placed into the dialog that the
        // window listener is attached to.
        getCredentialsDialogView().setDialogContentPane(getJdialog());

        // Disable text field so that computer\domain name cannot be edited
        getCredentialsDialogView().getTargetComputerTextField().setEnabled(false);

        // show() on a modal dialog blocks. Outside file browse mode it is queued on the Swing
        // thread, so the caller can return to its polling loop.
        if (isFileBrowse()) {
            // If this is a file browse then we are already on the
            // Swing dispatch thread, so we an just call it diretly
            getJdialog().show();
        } else {
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    getJdialog().show();
                }
            });
        }
    }

    /**
     * replace the previous entry with the new one
     */
    private void doReplace() {
        if (null != getTargetHostRegistry()) {
            // Notifications are held back while the old entry is removed and the new one added, so
            // listeners see the replacement as a single change.
            getTargetHostRegistry().setDeferNotifications(true);

            //remove the old entry
            getTargetHostRegistry().unregister(getOriginalCredentials().getHostId());

            //add the entry with the new hostname
            getTargetHostRegistry().register(getCredentialsTargetModel().getHostId(), true, 
                getCredentialsView().getSelectedOperatingSystem(), getTargetable().getInternalId());
            // Requires getOriginalCredentials to be set by a check method first. Otherwise reading
            // its host ID above fails.
            getTargetHostRegistry().setDeferNotifications(false);

            //finish replacing the entry
            getTargetable().saveHostnameChanges();
            getTargetable().refreshTaskTrackerMachines();
        } else {
            // Without a target registry, set the credential target model to the values
            // in the dialog, with update target registry set to true.
            getCredentialsTargetModel().updateData(getCredentialsDialogView().getTargetComputerName(),
                getCredentialsDialogView().getUserIdTextField().getText(),
                getCredentialsDialogView().getPasswordTextField().getPassword(),
                true);
        }
    }

    private DeploymentTaskTracker getTaskTracker() {
        return (DeploymentTracker.getCurrentTracker().getInstallTaskTracker(getTargetable()));
    }

    /**
     * @see com.ibm.jsdt.deployer.targetping.controller.CredentialsDialogController#getCredentialsDialogView()
     */
    @Override
    protected CredentialsDialogView getCredentialsDialogView() {
        if (credentialsDialogView == null) {
            credentialsDialogView = new CredentialsDialogView(getCredentialsTargetModel(), this);
        }
        return credentialsDialogView;
    }

    /**
     * @see com.ibm.jsdt.deployer.targetping.controller.CredentialsDialogController#setCredentialsView(com.ibm.jsdt.deployer.targetping.view.CredentialsView)
     */
    @Override
    protected void setCredentialsView(CredentialsView view) {
        try {
            // A view that is not a CredentialsDialogView fails the cast. This is logged, and the
            // current view is kept.
            credentialsDialogView = (CredentialsDialogView) view;
        } catch (Exception ex) {
            JSDTMessageLogger.logMessage("", ex);
        }
    }

    /**
     * Gets the credentials view
     *
     * @return the credentialsView value
     */
    @Override
    public CredentialsView getCredentialsView() {
        // Every access disables the computer name field again, so a rebuilt view cannot be edited
        // either.
        getCredentialsDialogView().getTargetComputerTextField().setEnabled(false);

        return getCredentialsDialogView();
    }

    /**
     * Getter for property originalCredentials.
     * @return Value of property originalCredentials.
     */
    public RxaCredentials getOriginalCredentials() {
        return this.originalCredentials;
    }

    /**
     * Setter for property originalCredentials.
     * @param originalCredentials New value of property originalCredentials.
     */
    public void setOriginalCredentials(RxaCredentials originalCredentials) {
        this.originalCredentials = originalCredentials;
    }

    protected String getOriginalHostId() {
        // Valid only after a check method has stored the original credentials.
        return getOriginalCredentials().getHostId();
    }

    private HashSet getOriginalTargetSet() {
        return originalTargetSet;
    }

    private void setOriginalTargetSet(Collection hostIds) {
        // Requires a non-null collection. A null argument makes the HashSet constructor throw.
        originalTargetSet = new HashSet(hostIds);
    }

    public boolean isFileBrowse() {
        return fileBrowse;
    }

    public void setFileBrowse(boolean fileBrowse) {
        this.fileBrowse = fileBrowse;
    }
}
