package com.ibm.jsdt.deployer.targetping.model;

import com.ibm.jsdt.authentication.DeployerAuthenticationBroker;
import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.LocalHostChecker;
import com.ibm.jsdt.deployer.ITargetable;
import com.ibm.jsdt.deployer.targetping.view.ConnectionStatusRenditionBroker;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.osaccess.OperatingSystemIdentifier;
import com.ibm.jsdt.rmilooptest.RmiLoopTester;
import com.ibm.jsdt.rxa.RxaCredentials;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.Icon;

/**
 * Statuses and progress phases are ints built from String.hashCode. SUCCESS is 0 and five values
 * come from RmiLoopTester. The values stay distinguishable only while none of these hash codes
 * collide with each other or with those constants.
 */
public abstract class ReconnaissanceTargetModel {

    private static final String copyright =
        "(C) Copyright Example Vendor 2005, 2009.";

    private String hostId;

    private String alias;

    private String selectedOperatingSystem;

    private String actualOperatingSystem;

    private boolean dataCollectionDone;

    private RxaCredentials rxaCredentials;

    /**
     * Marks a completed/successful status.
     */
    public static final int SUCCESS = 0;

    /**
     * Marks an lookup failure status.
     */
    public static final int LOOKUP_FAILURE = "LOOKUP_FAILURE".hashCode();

    /**
     * Marks an OS failure status.
     */
    public static final int OS_FAILURE = "OS_FAILURE".hashCode();

    /**
     * Marks an initial status.
     */
    public static final int INITIALIZE = "INITIALIZE".hashCode();

    /**
     * Marks an alias status.
     */
    public static final int HAS_ALIAS = "HAS_ALIAS".hashCode();

    /**
     * Marks an IIA In Use status.
     */
    public static final int IIA_IN_USE = "IIA_IN_USE".hashCode();

    /**
     * Marks a status for siutations where IIA is in play and we did not have valid credentials.
     */
    public static final int USERID_AND_PWD_REQUIRED = "USERID_AND_PWD_REQUIRED".hashCode();

    /**
     * Marks an RXA Authentication failure status.
     */
    public static final int RXA_AUTHENTICATION_FAILURE = "RXA_AUTHENTICATION_FAILURE".hashCode();

    /**
     * Marks an RXA Connection failure status.
     */
    public static final int RXA_CONNECT_FAILURE = "RXA_CONNECT_FAILURE".hashCode();

    /**
     * Marks an RXA failure status where no user ID was given.
     */
    public static final int RXA_NO_USERID_FAILURE = "RXA_NO_USERID_FAILURE".hashCode();

    /**
     * Marks an RXA failure status where no password was given.
     */
    public static final int RXA_NO_PASSWORD_FAILURE = "RXA_NO_PASSWORD_FAILURE".hashCode();

    /**
     * Marks an RXA Privilege failure status.
     */
    public static final int RXA_PRIVILEGE_FAILURE = "RXA_PRIVILEGE_FAILURE".hashCode();

    /**
     * Marks a status where the deployer cannot reach the active agent.
     */
    public static final int DEPLOYER_TO_AGENT_RMI_FAILURE = RmiLoopTester.RMI_LOOP_DEPLOYER_TO_AGENT_FAILURE;

    /**
     * Marks a status where the active agent cannot reach the deployer.
     */
    public static final int AGENT_TO_DEPLOYER_RMI_FAILURE = RmiLoopTester.RMI_LOOP_AGENT_TO_DEPLOYER_FAILURE;

    /**
     * Marks a status where an RMI Loop found an inoperable agent.
     */
    public static final int INOPERATIVE_AGENT_FOUND = RmiLoopTester.RMI_LOOP_INOPERATIVE_AGENT_FOUND;

    /**
     * Marks a status where an RMI Loop failed because the agent could not be installed successfully.
     */
    public static final int AGENT_INSTALL_FAILURE = RmiLoopTester.RMI_LOOP_AGENT_INSTALL_FAILURE;

    /**
     * Marks a status where an RMI Loop failed for a generic reason.
     */
    public static final int RMI_LOOP_GENERIC_FAILURE = RmiLoopTester.RMI_LOOP_GENERIC_FAILURE;

    // Advances for the progress thread
    /**
     * Marks an Locating Target Computer processing state.
     */
    public static final int LOCATING_TARGET_COMPUTER = "LOCATING_TARGET_COMPUTER".hashCode();

    /**
     * Marks an Validating Target Credentials processing state.
     */
    public static final int VALIDATING_TARGET_CREDENTIALS = "VALIDATING_TARGET_CREDENTIALS".hashCode();

    /**
     * Marks an Setting Up Agent processing phase that occurs when RXA ATAs an agent
     */
    public static final int SETTING_UP_AGENT = "SETTING_UP_AGENT".hashCode();

    /**
     * Marks an Checking RMI Circuit processing phase that occurs when RMILoop testing the directly callible port
     */
    public static final int CHECKING_RMI_CIRCUIT = "CHECKING_RMI_CIRCUIT".hashCode();

    /**
     * Marks an Searching for round robin active agent phase that occurs when doing round robin agent testing.
     */
    public static final int SEARCHING_FOR_ACTIVE_AGENT = "SEARCHING_FOR_ACTIVE_AGENT".hashCode();

    /**
     * Marks a hostname invalid status.
     */
    public static final int HOSTNAME_INVALID = "HOSTNAME_INVALID".hashCode();

    /**
     * Marks a user ID invalid status initial status.
     */
    public static final int USER_ID_INVALID = "USER_ID_INVALID".hashCode();

    /**
     * Flag indicating whether this check is being done as part of a preDeployment check, or if it is in response to the user
     * entering new information, or if it is as a result of the "preferences" dialog.
     */
    private boolean preDeploymentCheck;

    /**
     * Flag indicating if we are running the the preferences dialog.
     */
    private boolean preferencesDialogCheck;

    /**
     * Current status indicator.
     */
    private int status;

    /**
     * Broker for individual view renditions of status, message closely related to status.
     */
    private ConnectionStatusRenditionBroker statusRenditionBroker;

    /**
     * A list of one or more messages and their exception tokens that should be logged at the end of processing e.g.
     * when an RmiLoop result is complete. The map keeps insertion order so the order is always the same for display purposes.
     */
    private Map<String, String[]> messageKeysAndTokens;

    /**
     * Used to avoid many string concatenations
     */
    private String hashString;

    /**
     * The Targetable (service) being targeted
     */
    private ITargetable targetable;

    /**
     * If the use of a specific user ID is required, put it here. This should only be set if we find that a specific user ID is required
     * and the user ID that has been used does not work. If this is set, you should openately restrict which user IDs (and there should
     * pretty much never be more than one) are available for selection.
     */
    private String requiredUserId;

    /**
     * @param hostId
     * @param operatingSystem
     */
    public ReconnaissanceTargetModel(String hostId, String operatingSystem) {
        // The status set here is set again by initialize, so the model always starts at
        // INITIALIZE.
        preferencesDialogCheck = false;
        status = INITIALIZE;
        messageKeysAndTokens = new LinkedHashMap<String, String[]>();
        // Credentials stored for this exact host win. Otherwise credentials found through the
        // alias lookup are copied under hostId, so the model is keyed by the name it was asked
        // for.
        RxaCredentials rxaCredentials = getDeployerAuthenticationBroker().getRxaCredentials(hostId);

        if (rxaCredentials == null) {
            rxaCredentials = getDeployerAuthenticationBroker().getRxaCredentialsForAlias(hostId, false);
            if (rxaCredentials != null) {
                rxaCredentials = new RxaCredentials(hostId, rxaCredentials.getUserId(), rxaCredentials.getPassword());
            }
        }

        // A bare credentials object stands in when no lookup matched, because initialize
        // dereferences the credentials and must never receive null.
        if (rxaCredentials == null) {
            rxaCredentials = new RxaCredentials(hostId);
        }
        initialize(rxaCredentials, operatingSystem);
    }

    /**
     * @param rxaCredentials
     * @param operatingSystem
     */
    public ReconnaissanceTargetModel(RxaCredentials rxaCredentials, String operatingSystem) {
        preferencesDialogCheck = false;
        status = INITIALIZE;
        // The log map must exist before any message key is added. It keeps insertion order so
        // logging follows the order in which messages were added.
        messageKeysAndTokens = new LinkedHashMap<String, String[]>();
        // The credentials must be non-null. Their host ID becomes this model's host ID.
        initialize(rxaCredentials, operatingSystem);
    }

    /**
     * Initialize values, with specific types of objects.
     * 
     * @param rxaCredentials
     * @param operatingSystem
     */
    private void initialize(RxaCredentials rxaCredentials, String operatingSystem) {
        // The host ID is always taken from the credentials, so both constructors derive it the
        // same way.
        setHostId(rxaCredentials.getHostId());
        setSelectedOperatingSystem(operatingSystem);
        setRxaCredentials(rxaCredentials);
        setStatus(INITIALIZE);
    }

    /**
     * Reset all results in the reseurced target so it can be reevaluated Note: Be careful of resetting core info as that can them make
     * çompletely different host code
     */
    public void resetResults() {
        // Only the results are cleared. Host ID, credentials, selected operating system and the
        // cached hash key are kept, so the model keeps its identity and equality.
        setStatus(INITIALIZE);
        setDataCollectionDone(false);
        setAlias(null);
    }

    /**
     * @return boolean
     */
    public boolean isLocalHost() {
        return LocalHostChecker.isLocalMachine(getHostId());
    }

    /**
     * @param hostId
     */
    protected void setHostId(String hostId) {
        this.hostId = hostId;
    }

    /**
     * @return hostId
     */
    public String getHostId() {
        return hostId;
    }

    /**
     * @return true if the hostname is to the localhost and we are not going to use alternate credentials for doing the
     * deployment/runtime of the products
     */
    public boolean isLocalUntied() {
        // True only for the local machine when the targetable does not force separate local
        // credentials.
        return isLocalHost() && !doesRequireLocalCredentials();
    }

    /**
     * Returns true if the BeanUtils.getOperatingSystemSchemaName() is equivalent to the operating system that is requested to be
     * deployed to.
     * 
     * @return {@link boolean}
     */
    public boolean isOsMatch() {
        // Equivalent schema names count as a match, so two differently spelled names for the same
        // system still agree.
        return OperatingSystemIdentifier.areEquivalentSchemaNames(BeanUtils.getOperatingSystemSchemaName(),
            getSelectedOperatingSystem());
    }

    /**
     * Determine if this host has been pinged.
     * 
     * @return boolean
     */
    public boolean isDataCollectionDone() {
        return dataCollectionDone;
    }

    /**
     * Set the value that marks it if this host has been pinged.
     * 
     * @param done
     */
    public void setDataCollectionDone(boolean done) {
        // Only marking collection as done clears the pending-lookup flag. Resetting to false
        // leaves the credentials' flag as it is.
        if (done && getRxaCredentials() != null) {
            // remove the "lookupPending" showing on this.
            getRxaCredentials().setLookupPending(false);
        }
        this.dataCollectionDone = done;
    }

    /**
     * @return Returns the alias.
     */
    public String getAlias() {
        return alias;
    }

    /**
     * @param _alias
     */
    public void setAlias(String _alias) {
        this.alias = _alias;
    }

    /**
     * Returns the credentials for this target, which also hold the canonical name of the machine.
     * 
     * @return {@link RxaCredentials}
     * @see RxaCredentials
     */
    public RxaCredentials getRxaCredentials() {
        return rxaCredentials;
    }

    /**
     * @param rxaCredentials
     * @see RxaCredentials
     */
    public void setRxaCredentials(RxaCredentials rxaCredentials) {
        this.rxaCredentials = rxaCredentials;
    }

    /**
     * Determine if the credentials were indeed set.
     * 
     * @return boolean true if they are set
     */
    public boolean areCredentialsSet() {
        // Unlike getCanonicalHostname, this tolerates missing credentials and reports false.
        return getRxaCredentials() != null && getRxaCredentials().areCredentialsSet();
    }

    /**
     * @return String
     */
    @Override
    public String toString() {
        // just display a little bit of the information about this.
        StringBuffer sb = new StringBuffer();
        // Only host, selected operating system and alias are shown. Credentials are left out of
        // the text.
        sb.append("host ID=" + getHostId());
        sb.append(",operating system=" + getSelectedOperatingSystem());
        sb.append(",alias=" + getAlias());
        return sb.toString();
    }

    /**
     * @return canonicalHostname
     */
    public String getCanonicalHostname() {
        // Throws NullPointerException if the credentials were set to null. The same applies to
        // setCanonicalHostname and to building the hash key.
        return getRxaCredentials().getCanonicalHostname();
    }

    /**
     * @param canonicalHostname
     */
    public void setCanonicalHostname(String canonicalHostname) {
        getRxaCredentials().setCanonicalHostname(canonicalHostname);
    }

    /**
     * Return the indicator for this is a pre-deployment check.
     * 
     * @return the preDeploymentCheck
     */
    public boolean isPreDeploymentCheck() {
        return preDeploymentCheck;
    }

    /**
     * @return boolean
     */
    public boolean isPreferencesDialogCheck() {
        return preferencesDialogCheck;
    }

    /**
     * @param preDeploymentCheck
     */
    public void setPreDeploymentCheck(boolean preDeploymentCheck) {
        this.preDeploymentCheck = preDeploymentCheck;
    }

    /**
     * @param preferencesDialogCheck
     */
    public void setPreferencesDialogCheck(boolean preferencesDialogCheck) {
        this.preferencesDialogCheck = preferencesDialogCheck;
    }

    /**
     * There should only be one Deployer-based authentication broker and this method should return it.
     * 
     * @return {@link DeployerAuthenticationBroker}
     */
    protected DeployerAuthenticationBroker getDeployerAuthenticationBroker() {

        // Looked up once and cached for the life of this model.
        if (deployerAuthenticationBroker == null) {
            // The application's broker must be a DeployerAuthenticationBroker, or this cast throws
            // ClassCastException. The first constructor calls this method, so a subclass override
            // runs before that subclass's own fields are initialized.
            deployerAuthenticationBroker =
                (DeployerAuthenticationBroker) MainManager.getMainManager().getAuthenticationBroker();
        }
        return deployerAuthenticationBroker;
    }

    private DeployerAuthenticationBroker deployerAuthenticationBroker;

    /**
     * @return the operatingSystem
     */
    public String getSelectedOperatingSystem() {
        return selectedOperatingSystem;
    }

    /**
     * @param selectedOs the selectedOs to set
     */
    public void setSelectedOperatingSystem(String selectedOs) {
        // The value is kept in schema-name form, so getSelectedOperatingSystem returns the
        // normalized name rather than the string passed in.
        this.selectedOperatingSystem = getOperatingSystemIdentifier().getSchemaName(selectedOs);
    }

    /**
     * @return the actualOperatingSystem
     */
    public String getActualOperatingSystem() {
        if (isLocalHost()) {
            // For the local host the stored value is replaced by the running system's schema name
            // on every call. Anything passed to setActualOperatingSystem is then ignored.
            actualOperatingSystem = BeanUtils.getOperatingSystemSchemaName();
        }

        return actualOperatingSystem;
    }

    /**
     * @param actualOperatingSystem the actualOperatingSystem to set
     */
    public void setActualOperatingSystem(String actualOperatingSystem) {
        this.actualOperatingSystem = actualOperatingSystem;
    }

    /**
     * Broker to assist in dealing with OS-specific knowledge
     * 
     * @return {@link OperatingSystemIdentifier}
     */
    public OperatingSystemIdentifier getOperatingSystemIdentifier() {
        // Created lazily. setSelectedOperatingSystem, called during initialize, is the first to
        // need it.
        if (operatingSystemIdentifier == null) {
            operatingSystemIdentifier = new OperatingSystemIdentifier();
        }
        return operatingSystemIdentifier;
    }

    private OperatingSystemIdentifier operatingSystemIdentifier;

    /**
     * @return boolean The fact that the Target requires local credentials
     */
    public boolean doesRequireLocalCredentials() {
        // If we are tied locally and the target wants local credentials, then
        // we need local credentials
        return getTargetable() != null &&
            (LocalHostChecker.isLocalMachine(getHostId()) && getTargetable().areTiedCredentialsNeeded() || getTargetable()
                .doesRequireLocalCredentials());
    }

    /**
     * @return the shouldTestRmiLoop
     */
    public boolean shouldTestRmiLoop() {
        // This class never asks for an RMI loop test. The answer is only different where a
        // subclass overrides it.
        return false;
    }

    /**
     * @return the isTestConnectionsView
     */
    public boolean isTestConnectionsView() {
        // This class always reports that it is not shown in the test connections view.
        return false;
    }

    /* --------------------------------------------------------------------------- */
    /*                                                                             */
    /* Accessors to support Test Connections Table View and associated cell views */
    /*                                                                             */
    /* --------------------------------------------------------------------------- */

    /**
     * @return status {@link int} of the last action taken for this target against RXA
     * @see #HAS_ALIAS
     * @see #IIA_IN_USE
     * @see #LOOKUP_FAILURE
     * @see #RXA_AUTHENTICATION_FAILURE
     * @see #RXA_CONNECT_FAILURE
     * @see #RXA_PRIVILEGE_FAILURE
     * @see #SUCCESS
     */
    public int getStatus() {
        return status;
    }

    /**
     * Set the current status.
     * 
     * @param status
     * @see #getStatus()
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * The summary result shown in the results views is the current status code.
     *
     * @return the current status
     */
    public int getSummaryResult() {
        return getStatus();
    }

    /**
     * Return the current status message String.
     * 
     * @return {@link String} for the current status (probably a key to be used with with NLSManager for the message text)
     */
    public String getStatusMessage() {
        // The rendition broker maps the status int to its message. An unrecognized value yields
        // whatever that broker returns for unknown statuses.
        return getStatusRenditionBroker().getStatusMessage(getStatus());
    }

    /**
     * Return the corresponding status graphic for the view.
     * 
     * @return {@link Icon}
     */
    public Icon getStatusIcon() {
        return getStatusRenditionBroker().getStatusIcon(getStatus());
    }

    /**
     * Assist model by calculating Icons and messages associated with the status.
     * 
     * @return {@link ConnectionStatusRenditionBroker}
     */
    public ConnectionStatusRenditionBroker getStatusRenditionBroker() {
        if (statusRenditionBroker == null) {
            // Created on first use and bound to this model, so the message and icon always reflect
            // this model's current status.
            statusRenditionBroker = new ConnectionStatusRenditionBroker(this);
        }
        return statusRenditionBroker;
    }

    /**
     * The {@link hashCode} method definition. We want to use the Class and CanonicalHostname to make a unique model.
     * 
     * @see java.lang.Object#hashCode()
     */
    @Override
	public int hashCode() {
        return getHashString().hashCode();
    }

    /**
     * The {@link equals} method definition.
     * 
     * @see java.lang.Object#equals(Object)
     * @param otherModel
     * @return {@link boolean}
     */
    @Override
	public boolean equals(Object otherModel) {
        boolean isEqual = false;
        try {
            /*
             * We have a hashString that will be unique for ReconnaissanceTargetModels. So, only if it does not match then we know this was
             * a different model.
             */
            isEqual = getHashString().equals(((ReconnaissanceTargetModel) otherModel).getHashString());
        } catch (Exception ex) {
            isEqual = false;
        }
        return isEqual;
    }

    /**
     * The {@link hashString} accessor definition.
     * 
     * @return {@link String}
     */
    public String getHashString() {
        if (hashString == null) {
            // The key is cached on first use, so a later setCanonicalHostname or setRxaCredentials
            // does not change hashCode or equals. A model already held in a hash-based collection
            // stays findable only because of this. For a subclass named a.B on host h.example the
            // key is "a.B_h.example"; a null canonical name gives "a.B_null".
            StringBuilder sb = new StringBuilder(getClass().getName() + "_");
            sb.append(getCanonicalHostname());
            hashString = sb.toString();
        }
        return hashString;
    }

    /**
     * Used to keep track of a list of message keys and their associated tokens that should be logged at the end of processing e.g. when
     * an RmiLoop result is complete. Empty or null keys are ignored.
     * 
     * @param nlsKey
     * @param tokens
     */
    public void addLogMessageKey(String nlsKey, String[] tokens) {
        // Null and empty keys are dropped. Null tokens are accepted. Re-adding a key replaces its
        // tokens but keeps its first position in the LinkedHashMap's order.
        if (nlsKey != null && !nlsKey.equals("")) {
            getMessageKeysAndTokens().put(nlsKey, tokens);
        }
    }

    /**
     * Returns the internal "keys" map.
     * 
     * @return the messageKeysAndTokens
     */
    public Map<String, String[]> getMessageKeysAndTokens() {
        // The live map is returned, so callers' changes alter what is logged later.
        return messageKeysAndTokens;
    }

    /**
     * Performs a complete data check: the hash string, the selected operating system and the credentials must all match. See
     * "equals" for simple but not complete testing
     * 
     * @param thatRtm
     * 
     * @return boolean
     */
    public boolean completeEquals(ReconnaissanceTargetModel thatRtm) {
        boolean isEqual = equals(thatRtm);
        // The non-short-circuit & runs every comparison even after a mismatch. thatRtm, both
        // selected operating systems and this model's credentials must therefore be non-null.
        isEqual = isEqual & getSelectedOperatingSystem().equals(thatRtm.getSelectedOperatingSystem());
        isEqual = isEqual & getRxaCredentials().equals(thatRtm.getRxaCredentials());
        return isEqual;
    }

    /**
     * Returns which Targetable this is targeting
     * 
     * @return targetable
     */
    public ITargetable getTargetable() {
        return targetable;
    }

    /**
     * Sets which Targetable this is targeting.
     * 
     * @param targetable
     */
    public void setTargetable(ITargetable targetable) {
        this.targetable = targetable;
    }

    /**
     * If the use of a specific user id is required, return that user id. If this is null, then any user id with the admin privileges
     * specified is OK.
     * 
     * @return the requiredUserId
     */
    public String getRequiredUserId() {
        return requiredUserId;
    }

    /**
     * If the use of a specific user id is required, set it here.
     * 
     * @param requiredUserId the requiredUserId to set
     */
    public void setRequiredUserId(String requiredUserId) {
        this.requiredUserId = requiredUserId;
    }
}
