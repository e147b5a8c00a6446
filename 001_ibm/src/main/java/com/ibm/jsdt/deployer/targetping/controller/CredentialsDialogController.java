package com.ibm.jsdt.deployer.targetping.controller;

import com.ibm.jsdt.deployer.DeployerWizardController;
import com.ibm.jsdt.deployer.targetping.view.CredentialsDialogView;

import java.awt.Cursor;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Controller of a credentials dialog (CredentialsDialogView): it shows the dialog, runs the
 * action of its buttons and remembers which one ended it.
 */
public abstract class CredentialsDialogController extends CredentialsController {

    /** Button that ended the dialog: Apply of a pre-deployment check. */
    public static final int APPLY_BUTTON = 0;

    /** Button that ended the dialog: Add. */
    public static final int ADD_BUTTON = 1;

    /** Button that ended the dialog: Apply of an edit. */
    public static final int EDIT_BUTTON = 2;

    /** The dialog; built by getJdialog. */
    protected JDialog jDialog;

    private JFrame parentFrame;

    private boolean canceled;

    private boolean testConnectionSession;

    private boolean hostnameValid = true;

    private int buttonPressed = -1;

    /**
     * @return the dialog of this controller, built on first use
     */
    public abstract JDialog getJdialog();

    protected abstract CredentialsDialogView getCredentialsDialogView();

    /**
     * Shows the credentials dialog for the target of the model.
     */
    protected void showHostCredentialsDialog() {
        getCredentialsDialogView().setDialogContentPane(getJdialog());
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                getJdialog().setVisible(true);
            }
        });
    }

    /**
     * Add or Apply: marks the button pressed, then runs the action without a connection test.
     */
    public void doAddEdit() {
        if (getCredentialsTargetModel().isEdit()) {
            setButtonPressed(EDIT_BUTTON);
        } else if (getCredentialsTargetModel().isPreDeploymentCheck()) {
            setButtonPressed(APPLY_BUTTON);
        } else {
            setButtonPressed(ADD_BUTTON);
        }
        doAddEditAction();
    }

    public void doAddEditAction() {
        doAction(false);
    }

    /**
     * Test Login: runs the action with a connection test.
     */
    public void doTestConnectionsAction() {
        doAction(true);
    }

    /**
     * Cancel: the session is ended and the dialog is closed.
     */
    public void doCancelAction() {
        setCanceled(true);
        setButtonPressed(-1);
        endSession();
        getJdialog().setVisible(false);
        getJdialog().dispose();
    }

    public void setDialogWaitCursor(final boolean wait) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                getJdialog().setCursor(wait ? Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR) : Cursor.getDefaultCursor());
            }
        });
    }

    public DeployerWizardController getDeployerWizardController() {
        return getMainManager().getDeployerManager().getDeployerWizardController();
    }

    public boolean isEdit() {
        return getCredentialsTargetModel().isEdit();
    }

    public JFrame getParentFrame() {
        return parentFrame;
    }

    public void setParentFrame(JFrame parentFrame) {
        this.parentFrame = parentFrame;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean canceled) {
        this.canceled = canceled;
    }

    @Override
    public boolean isTestConnectionSession() {
        return testConnectionSession;
    }

    public void setTestConnectionSession(boolean testConnectionSession) {
        this.testConnectionSession = testConnectionSession;
    }

    public boolean isHostnameValid() {
        return hostnameValid;
    }

    public void setHostnameValid(boolean hostnameValid) {
        this.hostnameValid = hostnameValid;
    }

    public int getButtonPressed() {
        return buttonPressed;
    }

    public void setButtonPressed(int buttonPressed) {
        this.buttonPressed = buttonPressed;
    }
}
