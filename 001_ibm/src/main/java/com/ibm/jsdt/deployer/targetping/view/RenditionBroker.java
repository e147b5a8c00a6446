/*
 * Turns a reconnaissance target model's numeric summary result into display text and an icon. A
 * static map translates each result code into a resource key, and getResourceString resolves that
 * key into localized text, adding values from the model where the text needs them. The summary
 * text is cached in an instance field: it starts as the collecting-data text and is recomputed
 * only under the conditions checked in getSummaryMessageString. Subclasses supply the icon map
 * through getIconMap.
 */
package com.ibm.jsdt.deployer.targetping.view;

import com.ibm.jsdt.common.ResourceStringManager;
import com.ibm.jsdt.deployer.targetping.model.ReconnaissanceTargetModel;
import com.ibm.jsdt.deployer.targetping.model.TestConnectionsTargetModel;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.osaccess.OperatingSystemIdentifier;

import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;

/**
 * Holds a reconnaissance target model and supplies the summary message and result icon for it.
 */
public abstract class RenditionBroker {

    private static final String copyright = "(C) Copyright Sample Vendor 2007, 2008.";

    /**
     * Resolved once, when the class loads. It is the starting and reset value of
     * summaryMessageString, and the value getSummaryMessageString compares against.
     */
    private static final String COLLECTING_DATA = MainManager.getMainManager().getResourceString(
            "Collecting data");

    /**
     * Maps Integer summary result codes from the model classes to resource keys for
     * getResourceString. It is filled once in the static block below and shared by every instance.
     */
    private static HashMap messageKeysMap;

    private String messageKey;

    private ReconnaissanceTargetModel targetModel;

    private Integer summaryResult;

    private String summaryMessageString = COLLECTING_DATA;

    static {
        messageKeysMap = new HashMap();
        messageKeysMap.put(new Integer(ReconnaissanceTargetModel.SUCCESS), "Target is Ready");
        messageKeysMap.put(new Integer(ReconnaissanceTargetModel.LOOKUP_FAILURE), "Target not found");
        messageKeysMap.put(new Integer(ReconnaissanceTargetModel.INITIALIZE), "Collecting data");

        messageKeysMap.put(new Integer(ReconnaissanceTargetModel.HAS_ALIAS), "Target has alias");

        messageKeysMap.put(new Integer(ReconnaissanceTargetModel.OS_FAILURE), "OS mismatch");
        messageKeysMap.put(new Integer(ReconnaissanceTargetModel.IIA_IN_USE), "Target in use");
        messageKeysMap.put(new Integer(ReconnaissanceTargetModel.HAS_ALIAS), "Target has alias");
        messageKeysMap.put(new Integer(ReconnaissanceTargetModel.RXA_NO_USERID_FAILURE),
                "Target user id and pwd required");
        messageKeysMap.put(new Integer(ReconnaissanceTargetModel.RXA_NO_PASSWORD_FAILURE),
                "Target user id and pwd required");

        messageKeysMap.put(new Integer(TestConnectionsTargetModel.RXA_AUTHENTICATION_FAILURE),
                "Target login error");
        messageKeysMap.put(new Integer(TestConnectionsTargetModel.RXA_CONNECT_FAILURE),
                "Target connection error");
        messageKeysMap.put(new Integer(TestConnectionsTargetModel.RXA_PRIVILEGE_FAILURE),
                "Target admin required");
        // A marker key: getResourceString returns an empty string for it instead of looking it up.
        messageKeysMap.put(new Integer(TestConnectionsTargetModel.HOSTNAME_INVALID),
                "noKey");

    }

    public RenditionBroker(ReconnaissanceTargetModel tm) {
        setReconnaissanceTargetModel(tm);
    }

    public ReconnaissanceTargetModel getReconnaissanceTargetModel() {
        return targetModel;
    }

    public void setReconnaissanceTargetModel(ReconnaissanceTargetModel model) {
        targetModel = model;
    }

    /**
     * Set the summary message string back to the collecting data message.
     */
    public void resetSummaryMessageString() {
        // After a reset, the next getSummaryMessageString call made once data collection is done
        // builds the message again.
        summaryMessageString = COLLECTING_DATA;
    }

    /**
     * Get the summary message string.
     * 
     * @return the message string.
     */
    public String getSummaryMessageString() {
        // modify the summaryMessageString only if isDataCollectionDone = true
        // or only if when it is pre deployment checks
        if ((summaryMessageString.equals(COLLECTING_DATA) && getReconnaissanceTargetModel().isDataCollectionDone())
                || (getReconnaissanceTargetModel().isPreDeploymentCheck())) {
            // Example: a result of SUCCESS maps to the key "Target is Ready", which resolves to
            // its localized text. That text then usually no longer equals COLLECTING_DATA, so
            // later calls return the cached string until a reset. In pre-deployment check mode the
            // message is rebuilt on every call.
            summaryMessageString = getResourceString(getMessageKey());
        }
        return summaryMessageString;
    }

    private String getMessageKey() {
        // A newly created Integer still finds its entry because HashMap matches keys with
        // Integer.equals and hashCode, not by identity.
        return (String) getMessageKeysMap().get(getSummaryResult());
    }

    private Map getMessageKeysMap() {
        return messageKeysMap;
    }

    public String getComputerName() {
        return getReconnaissanceTargetModel().getHostId();
    }

    public Icon getResultIcon() {
        // get the iconMap, each concrete broker implementation specifies its own,
        // and return the icon mapped to the summary result key.
        return (Icon) getIconMap().get(getSummaryResult());
    }

    /**
     * Each subclass maps Integer summary result codes to icons. A code with no entry makes
     * getResultIcon return null.
     */
    protected abstract Map getIconMap();

    /**
     * Read from the model on each call, so the message and the icon follow the model's current
     * result.
     */
    private Integer getSummaryResult() {
        // get this from the model.
        return new Integer(getReconnaissanceTargetModel().getSummaryResult());
    }

    private String getResourceString(String key) {
        OperatingSystemIdentifier osi = new OperatingSystemIdentifier();

        String message = "";

        // Keys whose text contains the host name, user id, alias or operating system names get
        // those values as substitution tokens. Any other key is looked up with no tokens.
        if (key.equals("noKey")) {
            message = "";

        } else if (key.equals("OS mismatch")) {
            // Schema names are turned into display names. The actual operating system is the first
            // token and the selected one is the second.
            String[] tokens = {
                osi.getDisplayNameForSchemaName(getReconnaissanceTargetModel().getActualOperatingSystem()),
                osi.getDisplayNameForSchemaName(getReconnaissanceTargetModel().getSelectedOperatingSystem()) };
            message = ResourceStringManager.getResourceString(key, ResourceStringManager.mainManagerNLS(), tokens);

        } else if (key.equals("Target connection error")) {
            String[] tokens = { getComputerName() };
            message = ResourceStringManager.getResourceString(key, ResourceStringManager.mainManagerNLS(), tokens);
            
        } else if (key.equals("Target admin required")) {
            // The token is the user id from the model's credentials.
            String[] tokens = { getReconnaissanceTargetModel().getRxaCredentials().getUserId() };
            message = ResourceStringManager.getResourceString(key, ResourceStringManager.mainManagerNLS(), tokens);
            
        } else if (key.equals("Target has alias")) {
            String[] tokens = { getComputerName(), getReconnaissanceTargetModel().getAlias() };
            message = ResourceStringManager.getResourceString(key, ResourceStringManager.mainManagerNLS(), tokens);
            
        } else if (key.equals("Target user id and pwd required")) {
            String[] tokens = { getComputerName() };
            message = ResourceStringManager.getResourceString(key, ResourceStringManager.mainManagerNLS(), tokens);
            
        } else if (key.equals("Target login error")) {
            String[] tokens = { getComputerName() };
            message = ResourceStringManager.getResourceString(key, ResourceStringManager.mainManagerNLS(), tokens);
            
        } else {
            message = ResourceStringManager.getResourceString(key, ResourceStringManager.mainManagerNLS());
        }

        return message;
    }

}
