package com.ibm.jsdt.deployer.targetping.controller;

import com.ibm.jsdt.common.LocalHostChecker;
import com.ibm.jsdt.deployer.Deployable;
import com.ibm.jsdt.deployer.ITargetable;
import com.ibm.jsdt.deployer.TargetHostRegistry;
import com.ibm.jsdt.deployer.targetping.model.CredentialsTargetModel;
import com.ibm.jsdt.deployer.targetping.model.ReconnaissanceTargetModel;
import com.ibm.jsdt.deployer.targetping.view.CredentialsDialogView;
import com.ibm.jsdt.deployer.targetping.view.CredentialsView;
import com.ibm.jsdt.main.MainManager;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * <pre>
 * Controller that manages the host entry modal dialog.
 * </pre>
 */
public class HostEntryDialogController extends CredentialsDialogController {
    private final static String copyright = "(C) Copyright Example Corp 2007, 2009. ";
    /**
     * Static, so a single flag covers every controller instance; each path that ends without
     * showing the dialog must clear it.
     */
    private static boolean isDialogInProgress; // overall flag to prevent multiple dialogs on screen
    private CredentialsDialogView credentialsDialogView;

    /**
     * HostEntryDialogController constructor.
     *
     * @param frame
     * @param targetable
     * @param hostId
     */
    public HostEntryDialogController(JFrame frame, final ITargetable targetable, String hostId) {
        setParentFrame(frame);
        setTargetable(targetable);
        // The operating system is looked up before the model is set, from the host id alone.
        CredentialsTargetModel ctm = new CredentialsTargetModel(hostId, getOperatingSystem(hostId));
        ctm.setTargetable(targetable);
        setCredentialsTargetModel(ctm);
    }

    /**
     * Main driver that starts host entry dialog.
     *
     * @param edit
     */
    public void doAddEditLaunch(boolean edit) {
        getCredentialsTargetModel().setEdit(edit);
        getCredentialsTargetModel().setIconify(false);
        boolean isLocalComputer = LocalHostChecker.isLocalMachine(getCredentialsTargetModel().getHostId());
        if (edit) {
            showHostCredentialsDialog();
        } else {
            // With no possible operating system for this host nothing is shown, so the global flag
            // is cleared here.
            if (getCredentialsView().getPossibleOperatingSystems(getCredentialsTargetModel().getHostId()).isEmpty()) {
                getJsdtDialogs().warnNoCompatibleOs(isLocalComputer);
                // we have a problem with this entry not making any sense
                setDialogInProgress(false);
            } else {
                // A detected operating system that the task does not accept is cleared so the user
                // must pick one in the dialog.
                if (!getTaskOperatingSystems().contains(getCredentialsTargetModel().getSelectedOperatingSystem())) {
                    // if the os found is not valid for this task, offer to set up
                    // this same target host the right way
                    getCredentialsView().setSelectedOperatingSystem(null);
                    showHostCredentialsDialog();
                } else if (areAllCredentialsSet()) {
                    // we're done!
                    getTargetable().getTargetHostRegistry().register(
                            getCredentialsTargetModel().getHostId(),
                            true,
                            getCredentialsTargetModel().getSelectedOperatingSystem(),
                            getTargetable().getInternalId());

                    getTargetable().setSummaryIconStatus(Deployable.UNATTEMPTED);
                    setDialogInProgress(false);
                } else {
                    showHostCredentialsDialog();
                }
            }
        }
    }

    /**
     * Code executes by nested thread.
     *
     * @param testConnection
     */
    @Override
    public void doAction(boolean testConnection) {
        /*--------------------------------------------------------------------------
         * Our job here is to start up a background thread and set off data entry
         * validation.
         *--------------------------------------------------------------------------*/
        setDialogWaitCursor(true);
        getCredentialsDialogView().setDialogEnabled(false);

        // Inside the anonymous Thread, "this" is the thread, so the controller is captured here
        // for use in run().
        final HostEntryDialogController thisOne = this;

        // Validation and reconnaissance run off the Swing event thread, and the dialog is disabled
        // before the thread starts so input cannot change while it is read.
        Thread updater = new Thread() {
            @Override
            public void run() {
                captureInput();
                processCredentials();

                // HERE WE NEED TO VALIDATE THAT WE HAVE A HOSTNAME THAT MAKES SENSE
                TargetHostRegistry thr = thisOne.getTargetable().getTargetHostRegistry();

                // if we're editing a current host, assume valid forever --- makes sense
                setHostnameValid(isEdit() || thr.isHostnameValid(getCredentialsTargetModel().getHostId()));
                // A rejected hostname discards the captured credentials and marks the session
                // done; allComplete then reopens the dialog because isHostnameValid() is false.
                if (!isHostnameValid()) {
                    getCredentialsTargetModel().setDataCollectionDone(true); // we're done, kill session
                    getCredentialsTargetModel().setStatus(ReconnaissanceTargetModel.HOSTNAME_INVALID);
                    getCredentialsTargetModel().setAlertMessage(thr.getErrorString());
                    getDeployerAuthenticationBroker().removeCredentials(getCredentialsTargetModel().getRxaCredentials());
                    allComplete(); // this will check for testConnection and revive dialog
                } else {
                    if (!areAllCredentialsSet()) {
                        // we can't do anything here, so stop here..
                        getCredentialsTargetModel().setDataCollectionDone(true); // we're done, kill session
                        // allComplete reopens the dialog only for a test connection session, so a
                        // plain OK without full credentials just closes with no message.
                        allComplete(); // this will check for testConnection and revive dialog
                        // if we had no credentials, then we will close -- with no error message
                        if (!isTestConnectionSession()) {
                            closeDialog();
                        }
                    } else {
                        if (isTestConnectionSession()) {
                            runReconnaissance();
                        } else {
                            closeDialog();
                        }
                    }
                }
            }
        };
        updater.start();
    }

    /**
     * Hides and disposes the dialog.
     *
     */
    protected void closeDialog() {
        if (getJdialog() != null) {
            // closeDialog is reached from the background thread, so hiding and disposing are
            // posted to the event thread rather than done here.
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    getJdialog().setVisible(false);
                    setDialogWaitCursor(false);
                    getJdialog().dispose();
                }
            });
        }
    }

    /**
     * All done with this session.
     *
     */
    @Override
    protected void allComplete() {
        endSession();
        // The dialog is shown again after a test connection or an invalid hostname; otherwise the
        // session ends and closing is left to the caller.
        if (isTestConnectionSession() || !isHostnameValid()) {
            // each run is a new chance again
            setCanceled(false);
            getCredentialsTargetModel().setIconify(true);
            setDialogWaitCursor(false);
            showHostCredentialsDialog();
        }
    }

    /**
     * Returns jDialog.
     *
     * @return
     */
    @Override
    public JDialog getJdialog() {
        if (jDialog == null) {
            // Modal, so setVisible(true) blocks the caller until the dialog is closed.
            jDialog = new JDialog(
                    getParentFrame(),
                    MainManager.getMainManager().getResourceString("Credentials dialog title"),
                    true
            );
            //  closeDialog will take care of setting dialog not running
            jDialog.addWindowListener(new WindowAdapter() {
                @Override
                public void windowClosed(WindowEvent e) {
                    // The host is registered only when getButtonPressed() returns 1; any other
                    // close leaves the registry unchanged.
                    if (getButtonPressed() == ADD_BUTTON) {
                        /* ------------------------------------------------------------
                         * We've already checked for the OK in auth, just register with confidence
                         * ------------------------------------------------------------*/
                        getTargetable().getTargetHostRegistry().register(getCredentialsTargetModel().getHostId(),
                                true,
                                getCredentialsView().getSelectedOperatingSystem(),
                                getTargetable().getInternalId());
                        getTargetable().setSummaryIconStatus(Deployable.UNATTEMPTED);
                    }
                    // Disposing the dialog fires windowClosed, so every close through closeDialog
                    // clears the global flag here.
                    setDialogInProgress(false);
                }
                @Override
                public void windowClosing(WindowEvent e) {
                    // A close from the window frame clears the flag at once.
                    setDialogInProgress(false);
                }
            });
        }
        return jDialog;
    }

    /**
     * Returns the global dialog in progress flag.
     *
     * @return
     */
    public static boolean isDialogInProgress() {
        return isDialogInProgress;
    }

    /**
     * Sets the dialog in progress global flag.
     *
     * @param isDialogInProgress
     */
    public static void setDialogInProgress(boolean isDialogInProgress) {
        HostEntryDialogController.isDialogInProgress = isDialogInProgress;
    }

    /**
     * Initialize & get credentialsDialogView.
     *
     * @return
     */
    @Override
    protected CredentialsDialogView getCredentialsDialogView() {
        // Created once per controller; getCredentialsView returns this same instance.
        if (credentialsDialogView == null) {
            credentialsDialogView = new CredentialsDialogView(
                    getCredentialsTargetModel(),
                    this
            );
        }
        return credentialsDialogView;
    }

    @Override
    public CredentialsView getCredentialsView() {
        return getCredentialsDialogView();
    }
}
