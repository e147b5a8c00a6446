package com.ibm.jsdt.ismp.wizard.actions;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.ismp.utils.GenericUtils;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;

import java.io.File;

/**
 * Wizard action that holds the console install settings as string and boolean bean properties, all
 * starting as empty strings or false (hostnameValid starts true). On execute it records hostname
 * validity and makes the install location absolute before handing control to InitTargetDataAction.
 */
public class IRConsoleData extends InitTargetDataAction{

    private String resourceBundle = "RuntimeInstallerResourcesNLS";
    /** The package group configuration */
    private String packageConfigRootDir = "";

    /** The product group configuration */
    private String installLocation = "";

    private String productConfigProductID = "";
    private String productConfigProductName = "";

    /** The Service group configurations */
    private String serviceConfigConsoleServiceID = "";
    private String serviceConfigHelpServiceID = "";

    /** General group configurations */
    private String generalConfigPort = "";
    private String generalConfigBootstrapPort = "";
    private String generalConfigHttpsPort = "";
    private String generalConfigSoapPort = "";

    /** Application Server group configuations */
    private String appServerInstanceRootDir = "";

    /** Existing WebSphere Application Server group configuations */
    private String ewaseNewConfigHttpPort = "";
    private String ewaseNewConfigHttpsPort = "";
    private String ewaseNewConfigBootstrapPort = "";
    private String ewaseNewConfigSoapPort = "";

    /** Portal group configuations */
    private String portalChoicePortalChoice = "";

    /** Eclipse group configuations */
    private String eclipseConfigPort = "";

    /** Security group configuations */
    private String securityChoiceSecurityChoice = "";
    private String securityConfigAdminUser = "";
    private String securityConfigAdminPass = "";

    /** Runtime group configuations */
    private String runtimeConfigRootDir = "";

    /** DB group configuations */
    private String dbChoiceDbChoice = "";
    private String db2ConfigDbLibrary = "";
    private String db2ConfigAdminUser = "";
    private String db2ConfigAdminPass = "";
    private String db2ConfigWpsDB = "";
    private String db2ConfigWmmDB = "";
    private String availableVersion = "";
    /**
     * Defaults to a single space; the setter is private, so outside code can read this value but
     * never change it.
     */
    private String whiteSpace = " ";

    /** true if the WAS module was installed */
    private boolean wasModuleInstall = false;

    /** true if the IHS module was installed */
    private boolean ihsModuleInstall = false;

    /** true if the DB module was installed */
    private boolean dbModuleInstall = false;

    /** true if valid, false otherwise */
    private boolean hostnameValid = true;

    private static final String copyright0 = "Licensed Materials - Property of Sample Vendor";
    private static final String copyright1 = "5724-J10 ";
    private static final String copyright2 = "(C) Copyright Sample Vendor year1  All Rights Reserved.";
    private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

    private GenericUtils genericUtils;

    /**
     * Constructor.
     */
    public IRConsoleData(){
        super();
    }

    /**
     * Validates the hostname, turns the install location into an absolute
     * path and then runs the parent action.
     *
     * @param event the BeanEvent
     */
    @Override
    public void execute(WizardBeanEvent event) {
        resolveString("$P(absoluteInstallLocation)");
        // Runs before the parent action so the stored validity is already set when super.execute
        // runs. The check's result is only recorded, never thrown, so the wizard carries on even
        // when the hostname is reported invalid.
        validateHostname();

        // A null, empty or whitespace-only location is left exactly as it is; only a non-blank
        // value is rewritten.
        if(getInstallLocation()!=null && !getInstallLocation().trim().equals("")){
            // A relative path is resolved against the installer process's working directory, e.g.
            // "app" with working directory "/home/u" becomes "/home/u/app".
            String toString = new File(getInstallLocation()).getAbsolutePath();
            // The next line always drops the last character, so it relies on this call leaving the
            // path ending in a separator. For example, "/home/u/app/" is stored as "/home/u/app".
            toString = BeanUtils.ensureTrailingSlash(toString);
            setInstallLocation(toString.substring(0,toString.length()-1));
        }

        // Called last, so the parent action sees the absolute install location and the recorded
        // hostname result.
        super.execute(event);
    }


    /**
     * Validates the hostname and stores the result.
     */
    private void validateHostname()
    {
        // Until execute reaches this line, getHostnameValid returns the field default of true.
        this.setHostnameValid(this.checkHostName());

    }


    /**
     * Adds the classes needed at run time to the build.
     * @param builderSupport WizardBuilderSupport
     */
    @Override
    public void build(WizardBuilderSupport builderSupport) {
        // The parent's build additions run first; the classes below are added on top of them.
        super.build(builderSupport);

        // loadClass reports a missing class as NoClassDefFoundError, which is an Error and not an
        // Exception. The catch below does not take it, so it leaves build uncaught.
        try {
            // The loaded class is cached in a static field, so it is looked up only once per JVM
            // and shared by all instances.
            if(consoleWizardUIClass==null){consoleWizardUIClass= loadClass("com.installshield.wizard.console.ConsoleWizardUI");}
            builderSupport.putClass(consoleWizardUIClass.getName());
            String commonConsantsClass = "com.ibm.jsdt.ismp.utils.CommonConstants";
            // Passed only as a name, so this class is not loaded here.
            builderSupport.putClass(commonConsantsClass);
        } catch (Exception e) {
            // Any Exception is logged and build returns normally. If the console UI step throws,
            // the constants class is not added.
            builderSupport.logEvent(this, "err", e);
        }

    }

    /**
     * Getter
     * @return wasModuleInstall;
     */
    public boolean getWasModuleInstall() {
		return wasModuleInstall;
	}

    /**
     * Getter
     * @return ihsModuleInstall;
     */
    public boolean getIhsModuleInstall() {
		return ihsModuleInstall;
	}

    /**
     * Getter
     * @return dbModuleInstall;
     */
    public boolean getDbModuleInstall() {
		return dbModuleInstall;
	}

    /**
     * Getter
     * @return appServerInstanceRootDir;
     */
    public String getAppServerInstanceRootDir() {
        return appServerInstanceRootDir;
    }

    /**
     * Getter
     * @return whiteSpace;
     */
    public String getWhiteSpace() { return whiteSpace; }

    /**
     * Getter
     * @return db2ConfigAdminPass;
     */
    public String getDb2ConfigAdminPass() {
        return db2ConfigAdminPass;
    }

    /**
     * Getter
     * @return db2ConfigAdminUser;
     */
    public String getDb2ConfigAdminUser() {
        return db2ConfigAdminUser;
    }

    /**
     * Getter
     * @return db2ConfigDbLibrary;
     */
    public String getDb2ConfigDbLibrary() {
        return db2ConfigDbLibrary;
    }

    /**
     * Getter
     * @return db2ConfigWmmDB;
     */
    public String getDb2ConfigWmmDB() {
        return db2ConfigWmmDB;
    }

    /**
     * Getter
     * @return db2ConfigWpsDB;
     */
    public String getDb2ConfigWpsDB() {
        return db2ConfigWpsDB;
    }

    /**
     * Getter
     * @return dbChoiceDbChoice;
     */
    public String getDbChoiceDbChoice() {
        return dbChoiceDbChoice;
    }

    /**
     * Getter
     * @return eclipseConfigPort;
     */
    public String getEclipseConfigPort() {
        return eclipseConfigPort;
    }

    /**
     * Getter
     * @return ewaseNewConfigBootstrapPort;
     */
    public String getEwaseNewConfigBootstrapPort() {
        return ewaseNewConfigBootstrapPort;
    }

    /**
     * Getter
     * @return ewaseNewConfigHttpPort;
     */
    public String getEwaseNewConfigHttpPort() {
        return ewaseNewConfigHttpPort;
    }

    /**
     * Getter
     * @return ewaseNewConfigHttpsPort;
     */
    public String getEwaseNewConfigHttpsPort() {
        return ewaseNewConfigHttpsPort;
    }

    /**
     * Getter
     * @return ewaseNewConfigSoapPort;
     */
    public String getEwaseNewConfigSoapPort() {
        return ewaseNewConfigSoapPort;
    }

    /**
     * Getter
     * @return generalConfigBootstrapPort;
     */
    public String getGeneralConfigBootstrapPort() {
        return generalConfigBootstrapPort;
    }

    /**
     * Getter
     * @return generalConfigHttpsPort;
     */
    public String getGeneralConfigHttpsPort() {
        return generalConfigHttpsPort;
    }

    /**
     * Getter
     * @return generalConfigPort;
     */
    public String getGeneralConfigPort() {
        return generalConfigPort;
    }

    /**
     * Getter
     * @return generalConfigSoapPort;
     */
    public String getGeneralConfigSoapPort() {
        return generalConfigSoapPort;
    }

    /**
     * Getter
     * @return installLocation;
     */
    public String getInstallLocation() {
        // Empty by default; execute only makes this absolute when it holds non-blank text.
        return installLocation;
    }

    /**
     * Getter
     * @return packageConfigRootDir;
     */
    public String getPackageConfigRootDir() {
        return packageConfigRootDir;
    }

    /**
     * Getter
     * @return portalChoicePortalChoice;
     */
    public String getPortalChoicePortalChoice() {
        return portalChoicePortalChoice;
    }

    /**
     * Getter
     * @return productConfigProductID;
     */
    public String getProductConfigProductID() {
        return productConfigProductID;
    }

    /**
     * Getter
     * @return productConfigProductName;
     */
    public String getProductConfigProductName() {
        return productConfigProductName;
    }

    /**
     * Getter
     * @return runtimeConfigRootDir;
     */
    public String getRuntimeConfigRootDir() {
        return runtimeConfigRootDir;
    }

    /**
     * Getter
     * @return securityChoiceSecurityChoice;
     */
    public String getSecurityChoiceSecurityChoice() {
        return securityChoiceSecurityChoice;
    }

    /**
     * Getter
     * @return securityConfigAdminPass;
     */
    public String getSecurityConfigAdminPass() {
        return securityConfigAdminPass;
    }

    /**
     * Getter
     * @return securityConfigAdminUser;
     */
    public String getSecurityConfigAdminUser() {
        return securityConfigAdminUser;
    }

    /**
     * Getter
     * @return serviceConfigConsoleServiceID;
     */
    public String getServiceConfigConsoleServiceID() {
        return serviceConfigConsoleServiceID;
    }

    /**
     * Getter
     * @return serviceConfigHelpServiceID;
     */
    public String getServiceConfigHelpServiceID() {
        return serviceConfigHelpServiceID;
    }

    /**
     * Getter
     * @return availableVersion;
     */
    public String getAvailableVersion(){ return this.availableVersion; }

	/**
	 * Setter
	 * @param newWasModuleInstall the newWasModuleInstall to set
	 */
	public void setWasModuleInstall(boolean newWasModuleInstall) {
		this.wasModuleInstall = newWasModuleInstall;
	}

	/**
	 * Setter
	 * @param newIhsModuleInstall the newIhsModuleInstall to set
	 */
	public void setIhsModuleInstall(boolean newIhsModuleInstall) {
		this.ihsModuleInstall = newIhsModuleInstall;
	}

	/**
	 * Setter
	 * @param newDbModuleInstall the newDbModuleInstall to set
	 */
	public void setDbModuleInstall(boolean newDbModuleInstall) {
		this.dbModuleInstall = newDbModuleInstall;
	}

    /**
     * Setter
     * @param appServerInstanceRootDir the appServerInstanceRootDir to set
     */
    public void setAppServerInstanceRootDir(String appServerInstanceRootDir) {
        this.appServerInstanceRootDir = appServerInstanceRootDir;
    }

    /**
     * Setter
     * @param db2ConfigAdminPass the db2ConfigAdminPass to set
     */
    public void setDb2ConfigAdminPass(String db2ConfigAdminPass) {
        this.db2ConfigAdminPass = db2ConfigAdminPass;
    }

    /**
     * Setter
     * @param db2ConfigAdminUser the db2ConfigAdminUser to set
     */
    public void setDb2ConfigAdminUser(String db2ConfigAdminUser) {
        this.db2ConfigAdminUser = db2ConfigAdminUser;
    }

    /**
     * Setter
     * @param db2ConfigDbLibrary the db2ConfigDbLibrary to set
     */
    public void setDb2ConfigDbLibrary(String db2ConfigDbLibrary) {
        this.db2ConfigDbLibrary = db2ConfigDbLibrary;
    }

    /**
     * Setter
     * @param db2ConfigWmmDB the db2ConfigWmmDB to set
     */
    public void setDb2ConfigWmmDB(String db2ConfigWmmDB) {
        this.db2ConfigWmmDB = db2ConfigWmmDB;
    }

    /**
     * Setter
     * @param db2ConfigWpsDB the db2ConfigWpsDB to set
     */
    public void setDb2ConfigWpsDB(String db2ConfigWpsDB) {
        this.db2ConfigWpsDB = db2ConfigWpsDB;
    }

    /**
     * Setter
     * @param dbChoiceDbChoice the dbChoiceDbChoice to set
     */
    public void setDbChoiceDbChoice(String dbChoiceDbChoice) {
        this.dbChoiceDbChoice = dbChoiceDbChoice;
    }

    /**
     * Setter
     * @param eclipseConfigPort the eclipseConfigPort to set
     */
    public void setEclipseConfigPort(String eclipseConfigPort) {
        this.eclipseConfigPort = eclipseConfigPort;
    }

    /**
     * Setter
     * @param ewaseNewConfigBootstrapPort the ewaseNewConfigBootstrapPort to set
     */
    public void setEwaseNewConfigBootstrapPort(String ewaseNewConfigBootstrapPort) {
        this.ewaseNewConfigBootstrapPort = ewaseNewConfigBootstrapPort;
    }

    /**
     * Setter
     * @param ewaseNewConfigHttpPort the ewaseNewConfigHttpPort to set
     */
    public void setEwaseNewConfigHttpPort(String ewaseNewConfigHttpPort) {
        this.ewaseNewConfigHttpPort = ewaseNewConfigHttpPort;
    }

    /**
     * Setter
     * @param ewaseNewConfigHttpsPort the ewaseNewConfigHttpsPort to set
     */
    public void setEwaseNewConfigHttpsPort(String ewaseNewConfigHttpsPort) {
        this.ewaseNewConfigHttpsPort = ewaseNewConfigHttpsPort;
    }

    /**
     * Setter
     * @param ewaseNewConfigSoapPort the ewaseNewConfigSoapPort to set
     */
    public void setEwaseNewConfigSoapPort(String ewaseNewConfigSoapPort) {
        this.ewaseNewConfigSoapPort = ewaseNewConfigSoapPort;
    }

    /**
     * Setter
     * @param generalConfigBootstrapPort the generalConfigBootstrapPort to set
     */
    public void setGeneralConfigBootstrapPort(String generalConfigBootstrapPort) {
        this.generalConfigBootstrapPort = generalConfigBootstrapPort;
    }

    /**
     * Setter
     * @param generalConfigHttpsPort the generalConfigHttpsPort to set
     */
    public void setGeneralConfigHttpsPort(String generalConfigHttpsPort) {
        this.generalConfigHttpsPort = generalConfigHttpsPort;
    }

    /**
     * Setter
     * @param generalConfigPort the generalConfigPort to set
     */
    public void setGeneralConfigPort(String generalConfigPort) {
        this.generalConfigPort = generalConfigPort;
    }

    /**
     * Setter
     * @param generalConfigSoapPort the generalConfigSoapPort to set
     */
    public void setGeneralConfigSoapPort(String generalConfigSoapPort) {
        this.generalConfigSoapPort = generalConfigSoapPort;
    }

    /**
     * Setter
     * @param installLocation the installLocation to set
     */
    public void setInstallLocation(String installLocation) {
        this.installLocation = installLocation;
    }

    /**
     * Setter
     * @param packageConfigRootDir the packageConfigRootDir to set
     */
    public void setPackageConfigRootDir(String packageConfigRootDir) {
        this.packageConfigRootDir = packageConfigRootDir;
    }

    /**
     * Setter
     * @param portalChoicePortalChoice the portalChoicePortalChoice to set
     */
    public void setPortalChoicePortalChoice(String portalChoicePortalChoice) {
        this.portalChoicePortalChoice = portalChoicePortalChoice;
    }

    /**
     * Setter
     * @param productConfigProductID the productConfigProductID to set
     */
    public void setProductConfigProductID(String productConfigProductID) {
        this.productConfigProductID = productConfigProductID;
    }

    /**
     * Setter
     * @param productConfigProductName the productConfigProductName to set
     */
    public void setProductConfigProductName(String productConfigProductName) {
        this.productConfigProductName = productConfigProductName;
    }

    /**
     * Setter
     * @param runtimeConfigRootDir the runtimeConfigRootDir to set
     */
    public void setRuntimeConfigRootDir(String runtimeConfigRootDir) {
        this.runtimeConfigRootDir = runtimeConfigRootDir;
    }

    /**
     * Setter
     * @param securityChoiceSecurityChoice the securityChoiceSecurityChoice to set
     */
    public void setSecurityChoiceSecurityChoice(String securityChoiceSecurityChoice) {
        this.securityChoiceSecurityChoice = securityChoiceSecurityChoice;
    }

    /**
     * Setter
     * @param securityConfigAdminPass the securityConfigAdminPass to set
     */
    public void setSecurityConfigAdminPass(String securityConfigAdminPass) {
        this.securityConfigAdminPass = securityConfigAdminPass;
    }

    /**
     * Setter
     * @param securityConfigAdminUser the securityConfigAdminUser to set
     */
    public void setSecurityConfigAdminUser(String securityConfigAdminUser) {
        this.securityConfigAdminUser = securityConfigAdminUser;
    }

    /**
     * Setter
     * @param serviceConfigConsoleServiceID the serviceConfigConsoleServiceID to set
     */
    public void setServiceConfigConsoleServiceID(String serviceConfigConsoleServiceID) {
        this.serviceConfigConsoleServiceID = serviceConfigConsoleServiceID;
    }

    /**
     * Setter
     * @param serviceConfigHelpServiceID the serviceConfigHelpServiceID to set
     */
    public void setServiceConfigHelpServiceID(String serviceConfigHelpServiceID) {
        this.serviceConfigHelpServiceID = serviceConfigHelpServiceID;
    }

    /**
     * Setter
     * @param availableVersion the availableVersion to set
     */
    public void setAvailableVersion(String availableVersion){
        this.availableVersion = availableVersion;
    }


    /**
     * @return hostnameValid.
     */
    public boolean getHostnameValid() {
        // Reflects the last check made in execute; before that it is true.
        return hostnameValid;
    }


    /**
     * @param hostnameValid hostnameValid to set.
     */
    public void setHostnameValid(boolean hostnameValid) {
        this.hostnameValid = hostnameValid;
    }


    /**
     * Setter
     * @param newwhiteSpace the whiteSpace to set
     */
    private void setwhiteSpace(String newwhiteSpace) {whiteSpace=newwhiteSpace;}


    /**
     * @return genericUtils
     */
    protected GenericUtils getGenericUtils(){
        // Created on first use and the same instance is returned on every later call.
        if (genericUtils == null){
            genericUtils = new GenericUtils();
        }
        return genericUtils;
    }

    /** Cached value. */
    static Class consoleWizardUIClass;

    /**
     * Loads a class by name, turning a missing class into a NoClassDefFoundError.
     */
    static Class loadClass(String className) {
        try {
            // Uses the class loader of this class and initializes the loaded class.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Only the message of the ClassNotFoundException is carried over; the original
            // exception is not attached as the cause.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
