package com.ibm.jsdt.task;

import com.ibm.jsdt.authentication.DeployerKeyStore;
import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.InvocationOptionsHandler;
import com.ibm.jsdt.common.LocalHostChecker;
import com.ibm.jsdt.common.message.JSDTMessage;
import com.ibm.jsdt.common.message.MessageAbstraction;
import com.ibm.jsdt.common.message.MessageDisplayer;
import com.ibm.jsdt.common.message.MessageManager;
import com.ibm.jsdt.deployer.TargetHostRegistry;
import com.ibm.jsdt.osaccess.OperatingSystemIdentifier;
import com.ibm.jsdt.rxa.RxaCredentials;
import com.ibm.jsdt.rxa.RxaHelper;
import com.ibm.jsdt.rxa.RxaRemoteAccessSelector;

/**
 * Stores a user id and password for a target host in the deployer key store, together with the
 * operating system found on that host.
 */
public class CredentialsTask extends JsdtTask {

    private static final long serialVersionUID = 381340320491558736L;

    private static final String copyright = "(C) Copyright Example Company 2007."; //$NON-NLS-1$

    private String password;
    private String userId;
    private String hostname;

    /**
     * Crete a Credentials task.
     * 
     * @param myTaskManager
     * @param args
     */
    public CredentialsTask(TaskManager myTaskManager, String[] args) {
        super(myTaskManager, args);
    }

    /**
     * Execute the Credentials Task.
     * 
     * @see com.ibm.jsdt.task.JsdtTask#execute()
     */
    @Override
    protected int execute() {

        // The progress message is shown before the hostname is checked, so it appears even for an
        // unknown host.
        JSDTMessage jmo = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0], "Credentials Task In Progress", "CredentialsTask", 0, new String[] { getHostname() });
        MessageDisplayer.displayMessage(jmo);

        // An unknown host shows two messages. Only the second one, the registry's own error,
        // carries the exit flag.
        validateHostname();
        int rc = 0;
        try {
            // A null password throws here, and the outer catch reports it as a task failure.
            RxaCredentials rxa = new RxaCredentials(getHostname(), getUserId(), getPassword().toCharArray());
            rxa.setStore(true); // yes, store it
            rxa.prepareToStore();

            // Missing credentials produce a message with the exit flag set.
            if (rxa.areCredentialsSet() == false) {
                jmo = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0], "Target user id and pwd required Log Message", "CredentialsTask", 1, new String[] { getHostname() });
                jmo.setExitFlag(true);
                MessageDisplayer.displayMessage(jmo);
            } else if (!rxa.canConnect()) {
                RxaRemoteAccessSelector selector = null;
                try {
                    selector = new RxaRemoteAccessSelector(rxa, "Unsupported Operating System");
                    rxa.setRemoteAccess(selector.getRemoteAccess());
                    // If the selector finds no remote access, its own error message is shown, when
                    // it has one.
                    if (rxa.getRemoteAccess() == null) {
                        jmo = selector.getJsdtErrorMessage();
                        if (jmo != null) {
                            jmo.setReturnCode(1);
                            jmo.setExitFlag(true);
                            MessageDisplayer.displayMessage(jmo);
                        }
                    }
                } catch (Exception e1) {
                    // The selector's specific error is preferred over the generic failure message.
                    if (selector != null && selector.getJsdtErrorMessage() != null) {
                        jmo = selector.getJsdtErrorMessage();
                    } else {
                        jmo = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0], "Credentials Task Failure", "CredentialsTask", 1);
                    }
                    jmo.setReturnCode(1);
                    jmo.setDetails(e1);
                    jmo.setExitFlag(true);
                    MessageDisplayer.displayMessage(jmo);
                }
            }

            // Record the operating system of the target host along with the credentials
            rxa.getRemoteAccess().beginSession();
            try {
                // For the local machine, the operating system comes from this process rather than from
                // the remote session.
                if (LocalHostChecker.isLocalMachine(getHostname())) {
                    rxa.setStoredOperatingSystem(BeanUtils.getOperatingSystemSchemaName());
                } else {
                    rxa.setStoredOperatingSystem(RxaHelper.getCommonOsName(rxa.getRemoteAccess()));
                }
            } finally {
                rxa.getRemoteAccess().endSession();
            }

            // save the credentials
            DeployerKeyStore dks = new DeployerKeyStore(BeanUtils.getJsdtParentDir());
            // The key store holds credentials keyed by hostname, and they are written out only
            // when save is called.
            dks.getRxaCredentialsMap().put(getHostname(), rxa);
            dks.save();

            // The success message shows a display name derived from the stored operating system
            // schema name.
            jmo = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0], "Credentials Task Success", "CredentialsTask", 0, new String[] { getUserId(), getHostname(), new OperatingSystemIdentifier().getDisplayNameForSchemaName(rxa.getStoredOperatingSystem()) });
            MessageDisplayer.displayMessage(jmo);

        } catch (Exception e2) {
            // Any exception in the steps above, including ones raised while displaying inner
            // messages, ends in this generic failure with the exception attached.
            jmo = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0], "Credentials Task Failure", "CredentialsTask", 1);
            jmo.setReturnCode(1);
            jmo.setDetails(e2);
            jmo.setExitFlag(true);
            MessageDisplayer.displayMessage(jmo);
        }

        // Failures are reported through the message return code and exit flag, not through this
        // value.
        return rc;
    }

    /**
     * @see com.ibm.jsdt.task.JsdtTask#isEnvironmentValid()
     */
    @Override
    protected boolean isEnvironmentValid() {
        // always valid
        return true;
    }

    /**
     * Verify that the hostname can be accessed/known.
     */
    private boolean validateHostname() {

        // verify that the hostname can be accessed/known
        TargetHostRegistry thr = new TargetHostRegistry();
        // The registry keeps the reason a hostname failed validation, and that reason is shown
        // after the task's own message.
        if (!thr.isHostnameValid(getHostname())) {
            JSDTMessage invalidHostname = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0], "hostname credential invalid", "CredentialsTask", 1, new String[] { getHostname() });
            invalidHostname.setExitFlag(false);
            MessageDisplayer.displayMessage(invalidHostname);
            JSDTMessage jm = thr.getErrorMessage(); // get the error from the TargetHostRegistry
            jm.setExitFlag(true);
            MessageDisplayer.displayMessage(jm); // then display the error message
        }
        return true;
    }

    /**
     * Create all the necessary managers required for the task.
     * 
     * @see com.ibm.jsdt.task.JsdtTask#createManagers()
     */
    @Override
    protected void createManagers() {
        // no managers, nothing is necessary
    }

    /**
     * Check if the task has been completed.
     * 
     * @return true if the task has been successfully completed.
     */
    @Override
    protected boolean isTaskCompleted() {
        // always return true
        return true;
    }

    /**
     * Return the Invocation Options Handler for the Credentials Task.
     * 
     * @return the Invocatioan Options Handler for the Credentials Task.
     */
    @Override
    protected InvocationOptionsHandler getInvocationOptionsHandler() {
        return new CredentialsTaskInvocationOptionsHandler(this);
    }

    /**
     * Return the String identification of the task this runs.
     * 
     * @return the String identification of the task this runs.
     */
    @Override
    public String getTaskType() {
        return "addCredentials";
    }

    // properties

    /**
     * Get the Password property.
     * 
     * @return the Password property.
     */
    public String getPassword() {
        return password;
    }

    /**
     * Set the Password property.
     * 
     * @param args the Password property.
     */
    public void setPassword(String[] args) {
        // This setter and the other two take only the first option value, and an empty array
        // throws.
        password = args[0];
    }

    /**
     * Gets the UserId property.
     * 
     * @return the UserId property.
     */
    public String getUserId() {
        return userId;
    }

    /**
     * Sets the UserId property.
     * 
     * @param args the UserId property.
     */
    public void setUserId(String[] args) {
        userId = args[0];
    }

    /**
     * Gets the Hostname property.
     * 
     * @return the Hostname property.
     */
    public String getHostname() {
        return hostname;
    }

    /**
     * Sets the Hostname property.
     * 
     * @param args the Hostname property.
     */
    public void setHostname(String[] args) {
        hostname = args[0];
    }

}
