package com.ibm.jsdt.deployer.targetping.model;

import com.ibm.jsdt.rxa.RxaCredentials;

/**
 * The target of a credentials session: the host, its operating system and the credentials that a
 * credentials view collects for it, and whether the session adds, edits or checks a target before
 * deployment.
 */
public class CredentialsTargetModel extends ReconnaissanceTargetModel {

    private boolean edit;

    private boolean iconify;

    private String alertMessage;

    public CredentialsTargetModel(String hostId, String operatingSystem) {
        super(hostId, operatingSystem);
    }

    public CredentialsTargetModel(RxaCredentials rxaCredentials, String operatingSystem) {
        super(rxaCredentials, operatingSystem);
    }

    /**
     * Replaces the credentials of this model with new ones for the host.
     *
     * @param hostId the target host
     * @param userId the user id on the target
     * @param password the password of the user id
     * @param save whether the credentials are to be kept in the deployer key store
     */
    public void updateData(String hostId, String userId, char[] password, boolean save) {
        RxaCredentials rxaCredentials = new RxaCredentials(hostId, userId, password);
        rxaCredentials.setStore(save);
        updateData(rxaCredentials);
    }

    /**
     * Replaces the credentials of this model, and its host, with the given ones.
     *
     * @param rxaCredentials the new credentials
     */
    public void updateData(RxaCredentials rxaCredentials) {
        setHostId(rxaCredentials.getHostId());
        setRxaCredentials(rxaCredentials);
    }

    public String getUserId() {
        return getRxaCredentials().getUserId();
    }

    public String getPassword() {
        return (getRxaCredentials().getPassword() == null) ? null : new String(getRxaCredentials().getPassword());
    }

    public boolean shouldSave() {
        return getRxaCredentials().shouldStore();
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    /**
     * @return true if the credentials view shows the status icon and message of the session
     */
    public boolean shouldIconify() {
        return iconify;
    }

    public void setIconify(boolean iconify) {
        this.iconify = iconify;
    }

    public String getAlertMessage() {
        return alertMessage;
    }

    public void setAlertMessage(String alertMessage) {
        this.alertMessage = alertMessage;
    }

    /**
     * An invalid host name has no message of its own: the alert message set for it is shown.
     */
    @Override
    public String getStatusMessage() {
        if (getStatus() == HOSTNAME_INVALID && getAlertMessage() != null) {
            return getAlertMessage();
        }
        return super.getStatusMessage();
    }
}
