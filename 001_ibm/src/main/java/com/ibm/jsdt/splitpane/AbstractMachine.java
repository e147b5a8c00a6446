package com.ibm.jsdt.splitpane;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.LocalHostChecker;
import com.ibm.jsdt.common.TraceLogger;
import com.ibm.jsdt.main.ConfigurationManager;
import com.ibm.jsdt.main.MainInterface;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.osaccess.OSAccess;
import com.ibm.jsdt.osaccess.OSDescription;
import com.ibm.jsdt.productdef.ProductModel;
import com.ibm.jsdt.task.InstallTask;

import java.io.File;
import java.io.Serializable;
import java.util.Locale;
import java.util.Properties;
import java.util.Vector;

/**
 * The root machine class.
 * This is extended by SerializedMachine (which is passed back to the client)
 * and Machine, which is what we actually store in the System Tree.
 */
public abstract class AbstractMachine implements Serializable {

    private static final String copyright =
            "(C) Copyright IBM Corporation 2002, 2005. ";

    /**
     * The SerialzedVersionUID.
     */
    static final long serialVersionUID = 7249995972875861972L;

    /**
     * the Vector of SoftwareObjects OR ProductModels parented under this Machine
     */
    protected Vector software;

    /**
     * the integer identifying our connection
     */
    protected int token = -1;

    /**
     * Say whether the install failed
     */
    protected boolean installFailed;

    /**
     * Say whether Add Apps is available
     */
    protected boolean bAnyAddApps;
    
    /**
     * The name of the file containing the Added Apps content
     */
    protected String sAddAppResJar;
    
    /**
     * The staging server host name
     */
    protected String sStagingSvrHostName;
    
    /**
     * The staging IP address
     */
    protected String sStagingSvrIpAddress;
    
    /**
     * The staging server's port number
     */
    protected int nStagingSvrPortNumber;
    
    /**
     * The build images path
     */
    protected String buildImagesPath;

    /**
     * the name of this Machine, displayed in the SystemTree
     */
    protected String machineName;

    /**
     * The current host name of this Machine, which may be different from the machineName.
     */
    protected String hostName;

    /**
     * the description of this Machine, displayed in the SystemTree.
     * This is optional.
     */
    protected String machineDescription;

    /**
     * The OS for this Machine
     */
    protected OSDescription os;

    /**
     * The OSAccess object for this Machine.  This object is used to run commands for
     * this machine's operating system.
     */
    protected OSAccess osAccess;

    /**
     * the Installation Locale.
     */
    protected Locale locale;

    /**
     * Whether this machine is rebooting.
     */
    protected transient boolean rebooting = false;

    /**
     * The transient Vector of messages.
     * One of these gets linked to for each message at install time.
     */
    protected transient Vector messages = new Vector();

    /**
     * indicates if a single target completed its deployment either successfully or unsuccessfully.
     */
    protected boolean installDone = false;

    /**
     * Will contain the host names to be used for each task.
     */
    protected Properties taskHostnames;

    /**
     * Will contain all of the variables.
     */
    protected Properties allVariables;

    /**
     * Add a MessageObject to this machine's messages.
     */
    public void addMessage(MessageObject messageIn) {
        TraceLogger.getInstance().trace(new Object[] {messageIn});
        messages.add(messageIn);
    }

    /**
     * Set the installation Locale
     */
    public void setLocale(Locale locale){
        this.locale = locale;
    }

    /**
     * Obtain the Locale object
     */
    public Locale getLocale() {
        return this.locale;
    }

    /**
     * get the OS Descriptor of this machine
     */
    public OSDescription getOS() {
        return os;
    }

    /**
     * bind this machine to an OS Descriptor
     */
    public void setOS( OSDescription os ) {
        this.os = os;
        // Setting the OS also replaces osAccess with the suite's lookup, discarding any OSAccess
        // set earlier.
        osAccess = MainManager.getMainManager().getSuite().getOs( os );
    }

    /**
     * get the instance of OSAccess for this machine.
     */
    public OSAccess getOSAccess() {
        return osAccess;
    }

    /**
     * Set the OSAccess ojbect for this instance of AbstractMachine
     */
    public void setOSAccess( OSAccess osAccess ) {
        this.osAccess = osAccess;
    }

    /**
     * Returns the Server Name
     */
    public String getSvrName() {
        return sStagingSvrHostName;
    }

    /**
     * Returns the Server Address
     */
    public String getSvrAddress() {
        return sStagingSvrIpAddress;
    }

    /**
     * Returns the Server Port
     */
    public int getSvrPort() {
        return nStagingSvrPortNumber;
    }

    /**
     * Returns the Build Images Path
     */
    public String getBuildImagesPath() {
        return buildImagesPath;
    }

    /**
     * get the name of this machine, displayed in the system tree.
     */
    public String getMachineName() {
        return machineName;
    }

    /**
     * set the name of this machine, displayed in the system tree.
     */
    public void setMachineName( String machineName ) {
        this.machineName = machineName;
    }

    /**
     * Set the host name of this machine.
     */
    public void setHostName( String hostName ) {
        this.hostName = hostName;
    }

    public String getHostName() {
        return hostName;
    }

    /**
     * set the description of this machine, displayed in the system tree.
     */
    public void setMachineDescription( String machineDescription ) {
        this.machineDescription = machineDescription;
    }

    /**
     * get the description of this machine, displayed in the system tree.
     */
    public String getMachineDescription() {
        return machineDescription;
    }

    /**
     * Set the token identifying this session
     */
    public void setToken( int i ) {
        this.token = i;
    }

    /**
     * Get the token identifying this session
     */
    public int getToken() {
        return token;
    }

    /**
     * Return the Vector of SoftwareObjects OR ProductModels parented under this Machine
     * <p>
     * WARNING:  THIS WILL RETURN A VECTOR OF SoftwareObject's IF AbstractMachine IS COMMON CLIENT SIDE, BUT RETURN A VECTOR OF ProductModel's IF AbstractMachine IS ON MASTER SERVER SIDE.
     */
    public Vector getSoftware() {
        return software;
    }

    /**
     * Set the Software array for this Machine.
     */
    public void setSoftware( Vector it ) {
        if ( it == null ) {
            // A null software list makes getSoftwareSize fall back to the installing group's
            // count.
            software = null;
        } else {
            // The caller's Vector is copied into a new one, so later adds or removes on it do not
            // change this machine's list; the elements themselves are shared.
            software = new Vector();
            software.clear();
            software.addAll( it );
        }
    }

    /**
     * Return the boolean identifying whether or not there are any Add Applications
     */
    public boolean anyAddApps() {
        return bAnyAddApps;
    }

    /**
     * Add a ProductModel to the software array.
     */
    public void addProductModel( ProductModel model ) {
        if ( software == null ) {
            software = new Vector();
        }
        software.add( model );
    }

    /**
     * Obtain the ProductModel object at the given Index
     */
    public ProductModel getProductModel( int index ) {
        try {
            // Any exception, including an out-of-range index, a null list or an element that is
            // not a ProductModel, yields null.
            return ( (ProductModel) software.elementAt( index ) );
        } catch ( Exception e ) {
            return null;
        }
    }

    /**
     * Return the number of SoftwareObjects/ProductModels underneath this Machine
     */
    public int getSoftwareSize() {
        if (getSoftware() == null) {
            // Requires the current task to be an InstallTask, or the cast throws.
            return ( (InstallTask) MainManager.getMainManager().getCurrentTask()).getGroupInstalling().getSoftwareSize();
        }

        return software.size();
    }

    /**
     * Check if the install failed
     */
    public boolean getInstallFailed() {
        return installFailed;
    }

    /**
     * Set the flag which says the install failed
     */
    public void setInstallFailed( boolean bIn ) {
        installFailed = bIn;
    }

    /**
     * Obtain the flag identifying if the install is done
     */
    public boolean isInstallDone() {
        return installDone;
    }

    /**
     * Set the flag identifying that the install is done
     */
    public void setInstallDone( boolean installDone ) {
        this.installDone = installDone;
    }

    /**
     * Construct a Serialized Object to send back to the client
     */
    public SerializedMachine constructSerializedObjectForRMI( AbstractMachine inMachine,
                                                              Locale locale ) {

        // inMachine must be a SerializedMachine and the installing group a SerializedGroup, or
        // these casts throw ClassCastException.
        SerializedMachine main = (SerializedMachine) inMachine;
        SerializedMachine obj = new SerializedMachine();
        AbstractGroup installingGroup = this.findAbstractGroupInstalling();
        SerializedGroup group = (SerializedGroup) installingGroup;

        obj.setMachineName( main.getMachineName() );
        obj.setHostName( main.getHostName() );
        obj.setMachineDescription( main.getMachineDescription() );
        // Uses this machine's build images path and sets this machine's sAddAppResJar; obj gets
        // only the resulting flag.
        obj.setAnyAddApps( checkForAddApps() );
        // setOS looks OSAccess up from the suite, and the next line then replaces it with the
        // group's, so this order leaves the group's OSAccess in place.
        obj.setOS( group.getOS() );
        obj.setOSAccess( group.getOSAccess() );
        obj.setServerLocale( locale );

        obj.setLocale( group.getLocale() );

        obj.setStagingSvrInfo();

        obj.setPreferences( new Preferences() );

        //  Set the hostnames property to use to communicate with the agents.
        obj.setTaskHostnames( getConfigurationManager().getHostnamesByApplication() );

        // This becomes the "variables" object.
        Properties allProperties = getConfigurationManager().getAllVariables();
        // setAllVariables merges into obj's existing Properties rather than replacing them.
        obj.setAllVariables( allProperties );

        if ( obj.getSoftware() == null ) {
            obj.setSoftware( group.getSoftware() ); // just copy the group's software into the machine.
        }

        // Only the group's software gets the machine's locale here; Entry and Exit are appended
        // afterwards and keep their own group locale.
        for ( int zzz = 0; zzz < obj.getSoftware().size(); zzz++ ) {
            obj.getProductModel( zzz ).setGroupLocale( obj.getLocale() );
        }

        // add in "Entry" ProductModel; it may or may not be there
        ProductModel entry = MainManager.getMainManager().getSuite().getEntry();
        // Entry is appended before Exit, so the list ends up as group software, then Entry, then
        // Exit.
        if ( entry != null ) {
            obj.addProductModel( entry );
        }

        // add in "Exit" ProductModel; it may or may not be there
        ProductModel exit = MainManager.getMainManager().getSuite().getExit();
        if ( exit != null ) {
            obj.addProductModel( exit );
        }

        // Runs last, after the software list holds everything it will be sent with.
        obj.setDeploymentConfigurationProperties();

        return obj;
    }

    private AbstractGroup findAbstractGroupInstalling() {
        // The group comes from MainManager's current install, not from anything stored on this
        // machine.
        return MainManager.getMainManager().getGroupInstalling();
    }

    protected ConfigurationManager getConfigurationManager() {
        return MainManager.getMainManager().getConfigurationManager();
    }

    protected MainInterface getMainInterface() {
        return MainManager.getMainManager().getMainInterface();
    }

    /**
     * Check to see if the AddApps file exists in the build images path
     */
    public boolean checkForAddApps() {
        MainManager.getMainManager().getConfigurationManager();
        // Also stores the jar name so getAddAppResJarName returns it after a check.
        sAddAppResJar = ConfigurationManager.getAddAppJarName();

        try {
            // With a null build images path, File treats the jar name as a path on its own,
            // relative to the working directory.
            File temp = new File( getBuildImagesPath(), sAddAppResJar );

            return temp.exists();
        }
        catch ( Exception e ) {
            // Any failure while checking is reported as no Add Apps being available.
            return false;
        }
    }

    /**
     * Obtain the details of the staging server
     */
    public void setStagingSvrInfo() {
        // /////////////////////////////////////////
        //
        //  Get the Staging Server Information
        //
        // /////////////////////////////////////////
        sStagingSvrHostName = BeanUtils.getStagingSvrHostName();
        sStagingSvrIpAddress = BeanUtils.getStagingSvrIpAddress();
        // The port is the configuration manager's bound data port, not a separate staging setting.
        nStagingSvrPortNumber = MainManager.getMainManager().getConfigurationManager().getBoundDataPort();
        buildImagesPath = MainManager.getMainManager().getBuildImagesPath();
    }

    /**
     * Obtain the Add Apps Resource Jar file name
     */
    public String getAddAppResJarName() {
        return sAddAppResJar;
    }

    /**
     * Set the Add App Value
     */
    protected void setAnyAddApps( boolean add ) {
        bAnyAddApps = add;
    }

    /**
     * Send an error message back which indicates a failed install
     */
    public void sendErrorMessage( AbstractGroup group, MessageObject messageObj ) {
        // set return code < 0 and set group install failed
        messageObj.setReturnCode( -32 );
        // The group is marked failed before the message is added, so the group state is already
        // set when it is displayed.
        group.setInstallFailed( true );
        // set to failed icon
        messageObj.setErrorIcon();
        // set time and machine name
        messageObj.setDate( BeanUtils.getIsoTimeStamp() );
        // Uses hostName, which can differ from the name shown in the tree.
        messageObj.setMachineName( hostName );
        // use group's add message to send it to table and svr
        group.addMessage( messageObj, this );
    }

    /**
     * Send an error message back which indicates an install using a local alias
     */
    public void postAliasMessage() {
        AbstractGroup group = this.findAbstractGroupInstalling();

        // Flag the group as having a warning
        group.setHasWarning( true );

        // mark this target as done
        setInstallDone( true );

        // build the warning message
        MessageObject warningObj = new MessageObject( group );
        warningObj.setMachineName( getMachineName() );

        // get the displayable name of the machine name
        String localMachine = null;
        // Only the exact lowercase "localhost" is swapped for the display text; getMachineName
        // must not be null here.
        if ( getMachineName().equals( "localhost" ) ) {
            localMachine = LocalHostChecker.getLocalhostDisplayText();
        } else {
            localMachine = getMachineName();
        }

        // get the displayable name of the first alias
        String FirstAlias = getConfigurationManager().getHostnameCacheMap().getFirstAlias( localMachine, group.getTaskHostnames() );
        String FirstAliasName = null;
        // getFirstAlias must return a non-null value, or this comparison throws.
        if ( FirstAlias.equals( "localhost" ) ) {
            FirstAliasName = LocalHostChecker.getLocalhostDisplayText();
        } else {
            FirstAliasName = FirstAlias;
        }

        // This alias warning uses return code 32, while sendErrorMessage uses -32 for failures.
        warningObj.setIcon( 2 );
        // Both names are passed as one comma-separated argument string.
        warningObj.setMessage( MainManager.getMainManager().getResourceString( "Deployment cancelled for alias", localMachine + "," + FirstAliasName ) );
        warningObj.setReturnCode( 32 );
        warningObj.setDate( BeanUtils.getIsoTimeStamp() );
        group.addMessage( warningObj, this );
        // Set the Computer Icon, since it is no longer being installed
        setComputerIcon();

        // play an error tone to get their attention
        MainManager.getMainManager().getResourceManager().playErrorSound();

        // Checked last, after this target is marked done and its icon is reset; the group is
        // finished only when no machine in it reports installing. A null server means no GUI reset
        // is requested.
        if ( group.getNumMachinesInstalling() == 0 ) {
            // Set the Group Icon to alert the user that the installation is complete.
            group.setGroupDone( null, true );
        }
    }

    /**
     * Send an interrupt message back to the client
     */
    public void sendInterruptMessage( AbstractGroup group ) {
        MessageObject messageObj = new MessageObject( group );
        messageObj.setMessage( MainManager.getMainManager().getResourceString( "Installation interrupted by user" ) );
        sendErrorMessage( group, messageObj );
    }

    public void sendBackLevelAgentMessage(AbstractGroup group, String agentVersion) {
        MessageObject messageObj = new MessageObject(group);
        // The current release and agent version are passed as one comma-separated argument string.
        messageObj.setMessage(MainManager.getMainManager().getResourceString("Back Level Agent", BeanUtils.getCurrentRelease() + "," + agentVersion));
        sendErrorMessage(group, messageObj);
    }

    /**
     * Send a handshake failed message back to the client
     */
    public void sendHandshakeFailedMessage( AbstractGroup group, int handshakeBadReturnCode ) {
        MessageObject messageObj = new MessageObject( group );
        String key;
        // Each case picks a resource key, and the key must match the resource entry exactly as
        // spelled. Codes not listed fall to the generic key.
        switch ( handshakeBadReturnCode ) {
            case 8: {
                key = "Agent connect failure";
                break;
            }
            case 5: {
                key = "Handshake failure";
                break;
            }
            case 7: {
                key = "DNS resolution error";
                break;
            }
            case 1: {
                key = "Authenication failure";
                break;
            }
            case 2: {
                key = "Signing failure";
                break;
            }
            case 6: {
                key = "Server port unavailable";
                break;
            }
            case 13: {
                key = "no keys on target";
                break;
            }
            case 3: {
                key = "Installation interrupted by user";
                break;
            }
            case 9: {
                key = "No security key";
                break;
            }
            case 10: {
                key = "Com_Port_Configured_ISI";
                break;
            }
            case 11: {
                key = "com port assigned";
                break;
            }
            case 14: {
                key = "incompatibleAgentForTask";
                break;
            }

            default: {
                key = "Generic failure";
            }
        } // end switch statement

        // Codes 10 and 11 take the communication port as their message argument, 14 takes the
        // minimum agent version and task description, and every other code takes the host name.
        if (handshakeBadReturnCode == 10 ||
                handshakeBadReturnCode == 11) {
            
            String comPortNumberString = Integer.toString(getConfigurationManager().getCommunicationPort());
            messageObj.setMessage(MainManager.getMainManager().getResourceString(key, comPortNumberString));
        } else if (handshakeBadReturnCode == 14) {
            // Requires the current task to be an InstallTask.
            InstallTask currentTask = (InstallTask) MainManager.getMainManager().getCurrentTask();
            messageObj.setMessage(MainManager.getMainManager().getResourceString(key, new String[]{currentTask.getMinimumAgentVersion(),
                currentTask.getDescription()}));
        } else {
            messageObj.setMessage( MainManager.getMainManager().getResourceString( key, hostName) );
        }
        // send this message to the group for display
        sendErrorMessage( group, messageObj );
    }

    /**
     * The first entry whose bean id matches decides the result; software must be non-null and hold
     * ProductModels.
     */
    public boolean isSoftwareSpecialized( String refToApp ) {
        for ( int i = 0; i < software.size(); i++ ) {
            if ( ( (ProductModel) software.elementAt( i ) ).getBeanId().equals( refToApp ) ) {
                return ( (ProductModel) software.elementAt( i ) ).isSpecializedConfiguration();
            }
        }
        return false;
    }

    /**
     * Helper method.
     * Checks whether this machine's name and description match the given ones.
     */
    public boolean areAttributesEqual( String machineName,
                                       String machineDescription ) {
        // This machine's name must be non-null; a null argument simply gives false.
        boolean nameCheck = this.getMachineName().equals( machineName );
        String currDescription = this.getMachineDescription();
        if ( nameCheck ) {
            if ( ( currDescription != null ) && ( machineDescription != null ) ) {
                nameCheck = currDescription.equals( machineDescription );
            } else {
                // Two null descriptions match, and one null with one non-null does not.
                nameCheck = ( currDescription == machineDescription );
            }
        }
        return nameCheck;
    }

    /**
     *  Compares the configuration of this machine to the configuration of 'that' machine and returns the result.
     */
    public boolean configurationEquals( AbstractMachine that ) {
        return areAttributesEqual( that.getMachineName(), that.getMachineDescription() ) && softwareConfigurationEquals( that );
    }

    private boolean softwareConfigurationEquals( AbstractMachine that ) {
        boolean softwareEquals = false;
        int softwareCount = 0;

        Vector mySoftware = this.getSoftware();
        Vector theirSoftware = that.getSoftware();

        if ( ( mySoftware != null ) && ( theirSoftware != null ) ) {
            softwareEquals = ( mySoftware.size() == theirSoftware.size() );
            while ( softwareEquals && ( softwareCount < mySoftware.size() ) ) {
                // softwareCount++ runs after both sides are evaluated, so both machines are
                // compared at the same index; with count 0, model 0 is compared with model 0 and
                // count then becomes 1. The loop stops at the first mismatch, so order matters as
                // well as content.
                softwareEquals = this.getProductModel( softwareCount ).configurationEquals( that.getProductModel( softwareCount++ ) );
            }
        } else {
            // Two null software lists count as equal; one null and one non-null do not.
            softwareEquals = ( mySoftware == theirSoftware );
        }
        return softwareEquals;
    }

    /**
     * Does nothing at this level, though postAliasMessage still calls it.
     */
    public void setComputerIcon() {
        // Intentionally Blank
    }

    public void setMachineNormalTooltip() {
        // Intentionally Blank
    }

    public void setComputerBusyIcon() {
        // Intentionally Blank
    }

    public void setMachineBusyTooltip() {
        // Intentionally Blank
    }

    public void resetProgressBar() {
        // Intentionally Blank
    }

    /**
     * Requires the current task to be an InstallTask.
     */
    public void updateProgressBar() {
        ( (InstallTask) MainManager.getMainManager().getCurrentTask() ).incrementMachineProgress();
    }

    /**
     * Sets the Properties object that contains the hostnames to be used for communication with the agents.
     *
     * @param   taskHostnamesIn   The Properties object containing the hostnames for communication with the agents.
     */
    public void setTaskHostnames( Properties taskHostnamesIn ) {
        taskHostnames = taskHostnamesIn;
    }

    /**
     * Gets the Properties object that contains the hostnames to be used for communication with the agents.
     *
     * @return   The Properties object containg the hostnames for communcation with agents.
     */
    public Properties getTaskHostnames() {
        return taskHostnames;
    }

    public void setAllVariables( Properties allVariablesIn ) {
        // Keys already present are overwritten and all others are kept.
        getAllVariables().putAll( allVariablesIn );
    }

    public Properties getAllVariables() {
        // Create the object if it has not been defined yet.
        if ( allVariables == null ) {
            allVariables = new Properties();
        }

        return allVariables;
    }

    /**
     * Services the caller to determine if this machine is in the process of rebooting.
     *
     * @return   true if this machine is rebooting, false otherwise.
     */
    public boolean isRebooting() {
        return rebooting;
    }

    /**
     * Services the caller to alter whether this machine is in the process of rebooting.
     *
     * @param   newValue   true if this machine is rebooting, false otherwise.
     */
    public void setRebooting( boolean newValue ) {
        rebooting = newValue;
    }
} // end AbstractMachine class
