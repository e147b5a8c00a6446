package com.ibm.jsdt.service;

import com.ibm.as400.access.AS400;

/**
 * Holds the configuration used to install, change or remove a service.
 * @see ServiceDepot ServiceDepot
 */
public class ServiceInfo {
    /**
     * Unless set through a ServiceMaker, which stores it as an absolute path without a trailing
     * slash, the value is stored exactly as given.
     */
    private String serviceHome; ///< Directory on the current machine where the underlying service "lives"
    private String serviceExec; ///< Name of the executable or script used to run the service
    private String productRegistrySubkey; ///< Product registry subkey associated with the service
    private String displayName; ///< "Pretty print" name for the service when shown in the Services control panel
    private String governor; ///< The user account "controlling" the service ("Log on As" account)
    private String password; ///< The password of the governing account
    private String serviceID; ///< The internal service name
    /**
     * The setter keeps the caller's array reference rather than a copy, so later changes to that
     * array show through here.
     */
    private String[] scripts; ///< Variable-sized array of scripts relating to the particular service
    private AS400 as400SystemObject; ///< The connection to an OS/400 system, if any
    /**< Whether the LocalSystem account is valid for running the service */
    private boolean isLocalSystemUserValid;


    /**
     * All references start null and isLocalSystemUserValid starts false.
     */
    public ServiceInfo() {
        // pure bean
    }


    /**
     * Leaves serviceHome null. A ServiceMaker built from this object then fails its directory
     * check and queues INVALID_HOME_DIRECTORY.
     */
    public ServiceInfo(String serviceID, String serviceExec) {
        setServiceExec(serviceExec);
        setServiceID(serviceID);
    }


    /**
     * A basic service configuration based on a home directory, an executable, an account and a set of scripts.
     * @param serviceHome The service installation directory
     * @param serviceExec The name of the service executable or script
     * @param governor The user account controlling the service
     * @param scripts The set of scripts relating to the service
     */
    public ServiceInfo(String serviceHome, String serviceExec, String governor, String[] scripts) {
        // The setters only assign, so the order of these calls has no effect.
        setServiceHome(serviceHome);
        setServiceExec(serviceExec);
        setGovernor(governor);
        setScripts(scripts);
    }


    /**
     * Differs from the constructor above only in the type of its last argument. A bare null there
     * matches both, so the call does not compile without a cast.
     */
    public ServiceInfo(String serviceHome, String serviceExec, String productRegistrySubkey, String serviceID) {
        setServiceHome(serviceHome);
        setServiceExec(serviceExec);
        setProductRegistrySubkey(productRegistrySubkey);
        setServiceID(serviceID);
    }


    /**
     * A non-null AS400 object makes ServiceInstaller choose the OS/400 maker whatever the local
     * platform is. serviceExec stays null.
     */
    public ServiceInfo(String serviceHome, String displayName, String[] scripts, AS400 as400SystemObject) {
        setServiceHome(serviceHome);
        setDisplayName(displayName);
        setScripts(scripts);
        setAS400SystemObject(as400SystemObject);
    }


    /**
     * isLocalSystemUserValid stays false with this constructor.
     */
    public ServiceInfo(String serviceHome, String serviceExec, String productRegistrySubkey, String serviceID, String displayName, String governor,
            String password) {
        setServiceHome(serviceHome);
        setServiceExec(serviceExec);
        setProductRegistrySubkey(productRegistrySubkey);
        setServiceID(serviceID);
        setDisplayName(displayName);
        setGovernor(governor);
        setPassword(password);
    }


    public ServiceInfo(String serviceHome, String serviceExec, String productRegistrySubkey, String serviceID, String displayName, String governor,
            String password, boolean isLocalSystemUserValid) {
        setServiceHome(serviceHome);
        setServiceExec(serviceExec);
        setProductRegistrySubkey(productRegistrySubkey);
        setServiceID(serviceID);
        setDisplayName(displayName);
        setGovernor(governor);
        setPassword(password);
        setIsLocalSystemUserValid(isLocalSystemUserValid);
    }


    /**
     * The only constructor that sets every field.
     */
    public ServiceInfo(String serviceHome, String serviceExec, String productRegistrySubkey, String serviceID, String displayName, String governor,
            String password, boolean isLocalSystemUserValid, String[] scripts, AS400 as400SystemObject) {
        setDisplayName(displayName);
        setGovernor(governor);
        setPassword(password);
        setIsLocalSystemUserValid(isLocalSystemUserValid);
        setProductRegistrySubkey(productRegistrySubkey);
        setScripts(scripts);
        setServiceExec(serviceExec);
        setServiceHome(serviceHome);
        setServiceID(serviceID);
        setAS400SystemObject(as400SystemObject);
    }


    /**
     * Returns the "pretty print" name of the service as shown in the Services panel.
     * @return The display name of the service
     */
    public String getDisplayName() {
        return(displayName);
    }


    /**
     * Sets the display name of the service.
     * @param displayName The name shown for the service in the user interface
     */
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }


    /**
     * Returns whether the LocalSystem account is valid for running the service
     * @return True if "LocalSystem" as the logon account is valid, false otherwise
     */
    public boolean isLocalSystemUserValid() {
        return(isLocalSystemUserValid);
    }


    /**
     * Sets whether the LocalSystem account is valid for running the service
     * @param isLocalSystemUserValid True if "LocalSystem" as the logon account is valid, false otherwise
     */
    public void setIsLocalSystemUserValid(boolean isLocalSystemUserValid) {
        this.isLocalSystemUserValid = isLocalSystemUserValid;
    }


    /**
     * Gets the account name used to handle service-related operations
     * @return The userid under which the service should be running
     */
    public String getGovernor() {
        return(governor);
    }


    /**
     * Sets the account name used to handle service-related operations
     * @param governor The user account under which the service should run
     */
    public void setGovernor(String governor) {
        this.governor = governor;
    }


    /**
     * Gets the password of the governing account
     * @return The password for the userid provided
     */
    public String getPassword() {
        return(password);
    }


    /**
     * Sets the password of the governing account
     * @param password The password for the userid provided
     */
    public void setPassword(String password) {
        this.password = password;
    }


    /**
     * Gets the product registry subkey associated with the service
     * @return The product registry subkey
     */
    public String getProductRegistrySubkey() {
        return(productRegistrySubkey);
    }


    /**
     * Sets the product registry subkey associated with the service
     * @param productRegistrySubkey The product registry subkey
     */
    public void setProductRegistrySubkey(String productRegistrySubkey) {
        this.productRegistrySubkey = productRegistrySubkey;
    }


    /**
     * Gets the scripts relating to the service
     * @return The scripts relating to the service
     */
    public String[] getScripts() {
        return(scripts);
    }


    /**
     * Sets the scripts relating to the service
     * @param scripts The scripts relating to the service
     */
    public void setScripts(String[] scripts) {
        this.scripts = scripts;
    }


    /**
     * Gets the executable or script used to run the service
     * @return The service executable
     */
    public String getServiceExec() {
        return(serviceExec);
    }


    /**
     * Sets the executable or script used to run the service
     * @param serviceExec A reference to the executable or script that should be used to invoke a service
     */
    public void setServiceExec(String serviceExec) {
        this.serviceExec = serviceExec;
    }


    /**
     * Gets the home directory of the service
     * @return A directory on the current machine that houses the service
     */
    public String getServiceHome() {
        return(serviceHome);
    }


    /**
     * Sets the home directory of the service
     * @param serviceHome The home directory of the service
     */
    public void setServiceHome(String serviceHome) {
        this.serviceHome = serviceHome;
    }


    /**
     * Gets the internal name of the service
     * @return The service identifier
     */
    public String getServiceID() {
        return(serviceID);
    }


    /**
     * Sets the internal name of the service
     * @param serviceID The service identifier
     */
    public void setServiceID(String serviceID) {
        this.serviceID = serviceID;
    }


    /**
     * Gets the command used to stop the service, which is the service executable
     * @return The service executable
     */
    public String getStopServiceCommand() {
        // Simply the service executable, so setServiceExec changes the stop command as well.
        return(getServiceExec());
    }


    /**
     * Gets the OS/400 system object
     * @return The connection to an OS/400 system, if any exists
     */
    public AS400 getAS400SystemObject() {
        // Any non-null value routes installation to the OS/400 service maker.
        return as400SystemObject;
    }


    /**
     * Sets the OS/400 system object
     * @param as400SystemObject A connection object to an OS/400 system
     */
    public void setAS400SystemObject(AS400 as400SystemObject) {
        this.as400SystemObject = as400SystemObject;
    }
}
