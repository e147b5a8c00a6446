package com.ibm.jsdt.ismp.wizard.actions;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.ismp.utils.CommonConstants;
import com.ibm.jsdt.ismp.utils.GenericUtils;
import com.ibm.jsdt.ismp.utils.ProcessInfoContainer;
import com.installshield.archive.AllArchiveFilter;
import com.installshield.product.SoftwareObject;
import com.installshield.product.SoftwareVersion;
import com.installshield.product.service.registry.RegistryService;
import com.installshield.util.LocalizedStringResolver;
import com.installshield.wizard.OptionsTemplateEntry;
import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;
import com.installshield.wizard.WizardUI;
import com.installshield.wizard.awt.AWTWizardUI;
import com.installshield.wizard.console.ConsoleWizardUI;
import com.installshield.wizard.swing.SwingWizardUI;

import java.io.File;
import java.util.StringTokenizer;

/**
 * Define initialization data for the main installer.
 * Custom panels that require this data should have it defined in their target properties.
 */
public abstract class InitTargetDataAction extends WizardAction {
	
	private static final String copyright0 = "Licensed Materials - Property of Example Corp"; 
	private static final String copyright1 = "5724-J10 ";
	private static final String copyright2 = "(C)"+ " Copyright Example Corp." + " " +"2002, 2005" + " All Rights Reserved.";
	private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Captured when the action is created; later changes to user.dir do not affect it.
	 */
	private final File CURRENT_DIRECTORY = new File(System.getProperty("user.dir"));
	private String migrateProduct;
	private String product;
	private String homeDirectory; 
	private String installedLocation;
	private String logDirectory;
	private String thisVersion;
	private String currentLaterInstalled;
	private String productUid; 
	private String previousVersionInstalled;
	private String laterVersionInstalled;
	private String thisVersionInstalled;
	private String fixPackVersionInstalled;
	private String refreshPackVersionInstalled;
	private String fixPackOrRefreshPackVersionInstalled;
	private String agentStopCommand;
	private GenericUtils genericUtils;
	private boolean silentMode;
	private boolean shouldInstallOverCurrentVersion = false;
	/**
	 * Set in {@link #execute(WizardBeanEvent)} if /etc/issue identifies a
	 * Red Flag Linux system.
	 */
	private boolean isRedFlag = false;
	private boolean isSLES8 = false;
	private boolean isRH4 = false;
	private String installedVersion = "";
	/**
	 * Both are unresolved expressions until execute calls resolveCDLocation.
	 */
	private String parentDirectoryOfExecutable = "$N($J(is.external.home))";
	private String cdMountPoint = "$W(targetData.parentDirectoryOfExecutable)";
	private String resourceBundle="RuntimeInstallerResourcesNLS";
	private static final String USER_DIR = System.getProperty("user.dir");
	private static final String LICENSE_DIR = "license";
	//Licensing
	private boolean validLicense = true;
	private String licenseFile = "pointerLicense.htm";
	private String licenseLocale;
	private String defaultLanguage = "en";
	
	protected String fullyQualifiedHostName = "localhost";
	private String fileEncoding = System.getProperty("file.encoding");
	
	/**
	 * Values for whichVersion, ordered from the loosest match to any previous version.
	 */
	private static int VERSION_MAJOR = 0;
	private static int VERSION_MINOR = 1;
	private static int VERSION_MAINTENANCE = 2;
	private static int ALL_PREVIOUS_VERSION = 3;
	/**
	 * By default major, minor and maintenance must all match.
	 */
	private int whichVersion = VERSION_MAINTENANCE; //default is Maintanence
 	
	/**
	 * Filled from the registry entry by getInstalledVersion, or from a supplied installed version.
	 */
	private int INSTALLED_VERSION_MAJOR = 0;
	private int INSTALLED_VERSION_MINOR = 0;
	private int INSTALLED_VERSION_MAINTENANCE = 0;
	
	/**
	 * Filled from thisVersion by setVersionTokenised.
	 */
	private int THIS_VERSION_MAJOR = 0;
	private int THIS_VERSION_MINOR = 0;
	private int THIS_VERSION_MAINTENANCE = 0;

	public void setWhichVersion(int whichVersion) {
		this.whichVersion = whichVersion;
	}
	
	public int getWhichVersion() {
		return whichVersion;
	}

	/**
	 * Whether a license file to show during installation was found.
	 * 
	 * @return	validLicense 
	 */
	public boolean getValidLicense() {
		return validLicense;
	}
	
	/**
	 * Set if the license is valid or not
	 * 
	 * @param validLicense
	 */
	public void setValidLicense(boolean validLicense) {
		this.validLicense = validLicense;
	}
	
	public String getLicenseFile() {
		return licenseFile;
	}

	public void setLicenseFile(String licenseFile) {
		this.licenseFile = licenseFile;
	}

	public String getLicenseLocale() {
		return this.licenseLocale;
	}

	public void setLicenseLocale(String licenseLocale) {
		this.licenseLocale = licenseLocale;
	}

	/**
	 * Looks for the license file in the locale directory, then in the
	 * default language directory; marks the license invalid if neither exists.
	 */
	public void validateLicense() {

		// The locale may hold an expression, so it is resolved before it is used in a path.
		setLicenseLocale(resolveString(getLicenseLocale()));

		String licenseFile = getLicenseFile();

		// With locale "fr" this checks <user.dir>/license/fr/pointerLicense.htm and then
		// license/en/pointerLicense.htm relative to the working directory.
		File localeFile = new File(USER_DIR + BeanUtils.SLASH + LICENSE_DIR
				+ BeanUtils.SLASH + this.getLicenseLocale() + BeanUtils.SLASH
				+ licenseFile);
		File defaultLanguageFile = new File(LICENSE_DIR + BeanUtils.SLASH
				+ defaultLanguage + BeanUtils.SLASH + licenseFile);

		if (localeFile.exists()) {
			// licenseFile is replaced by an absolute path, so a later call builds its paths from
			// that path instead of the bare file name.
			setLicenseFile(localeFile.getAbsolutePath());
		} else if (defaultLanguageFile.exists()) {
			setLicenseFile(defaultLanguageFile.getAbsolutePath());
		} else {
			// validLicense starts true and is set false only here.
			setValidLicense(false);
		}
		
	}

	/**
	 * @return the shouldInstallOverCurrentVersion
	 */
	public boolean getShouldInstallOverCurrentVersion() {
		return shouldInstallOverCurrentVersion;
	}

	/**
	 * @param shouldInstallOverCurrentVersion the shouldInstallOverCurrentVersion to set
	 */
	public void setShouldInstallOverCurrentVersion(
			boolean shouldInstallOverCurrentVersion) {
		this.shouldInstallOverCurrentVersion = shouldInstallOverCurrentVersion;
	}

	/**
	 * @return the isRedFlag
	 */
	public boolean getIsRedFlag() {
		return isRedFlag;
	}

	/**
	 * @param isRedFlag the isRedFlag to set
	 */
	public void setIsRedFlag(boolean isRedFlag) {
		this.isRedFlag = isRedFlag;
	}

	/**
	 * @return the isSLES8
	 */
	public boolean getIsSLES8() {
		return isSLES8;
	}

	/**
	 * @param isSLES8 the isSLES8 to set
	 */
	public void setIsSLES8(boolean isSLES8) {
		this.isSLES8 = isSLES8;
	}

	/**
	 * @return the isRH4
	 */
	public boolean getIsRH4() {
		return isRH4;
	}

	/**
	 * @param isRH4 the isRH4 to set
	 */
	public void setIsRH4(boolean isRH4) {
		this.isRH4 = isRH4;
	}

	/**
	 * @return the silentMode
	 */
	public boolean isSilentMode() {
		return silentMode;
	}

	/**
	 * @param silentMode
	 */
	public void setSilentMode(boolean silentMode) {
		this.silentMode = silentMode;
	}
	
	/**
	 * getTranslatedString - get a string from the RuntimeInstallerResourcesNLS
	 * 						 resource bundle for the current locale.
	 * @param enumeratedConstant - a key in the above resource bundle
	 * @return String - the text for the current locale
	 */
	protected String getTranslatedString(String enumeratedConstant){
	    // Builds a "$L(bundle, key)" expression and lets the wizard resolve it for the current
	    // locale.
	    String translatedString = resolveString("$L(" + resourceBundle +", " 
	                                 + enumeratedConstant + ")");
	    return translatedString;
	}
	
	/**
	 * Checks which version of the product is installed, reading the
	 * installed version from the registry.
	 */
	public void checkMigrateProduct() {
		checkMigrateProduct(null);
	}
	
	/**
	 * Checks which version of the product is installed.
	 * 
	 * If installedVersion is null or empty, the installed version is read
	 * from the registry.
	 */
	public void checkMigrateProduct(String installedVersion) {
		checkMigrateProduct(installedVersion, null);
	}
	
	/**
	 * Checks which version of the product is installed at a specific
	 * target location.
	 *  
	 * If installedVersion is null or empty, the installed version is read
	 * from the registry.
	 */
	public void checkMigrateProduct(String installedVersion, String locationToCheck) {
		GenericUtils.logDeveloperDebugInfoOnlyIfInDebugMode(this, "msg1", "InitTargetData.checkMigrateProduct(String installedVersion, String locationToCheck): installedVersion = " + installedVersion + "; locationToCheck = " + locationToCheck);
		
		// The THIS_VERSION fields must be filled before the comparison, because
		// checkMigrateProduct(int) compares them with the installed fields.
		setVersionTokenised(getThisVersion());
	 	
		// Note: locationToCheck can be null, in which case any install location matches.
		checkMigrateProduct(isProductInstalled(resolveString(getProductUid()),
											   getThisVersion(), 
										       installedVersion,
										       locationToCheck));
	}

	/**
	 * compareVal = value returned from isProductInstalled
	 */
	public void checkMigrateProduct(int compareVal) {
		// Every flag is reset first so that no result from an earlier call survives; each branch
		// below only turns flags to TRUE.
		setMigrateProduct(CommonConstants.FALSE);
		setPreviousVersionInstalled(CommonConstants.FALSE);
		setLaterVersionInstalled(CommonConstants.FALSE);
		setCurrentLaterInstalled(CommonConstants.FALSE);
		setThisVersionInstalled(CommonConstants.FALSE);
		setFixPackVersionInstalled(CommonConstants.FALSE);
		setRefreshPackVersionInstalled(CommonConstants.FALSE);
		setFixPackOrRefreshPackVersionInstalled(CommonConstants.FALSE);
		
		GenericUtils.logDeveloperDebugInfoOnlyIfInDebugMode(this, "msg1", "InitTargetData.checkMigrateProduct(int compareVal): compareVal = " + compareVal);
		
		// isProductInstalled returns -1 when no registry entry matches or on error; any negative
		// value leaves every flag FALSE. Values above 1 mean a later version: 2 also marks a fix
		// pack, 3 a refresh pack, and any other value above 1 sets only the later-version flags.
		if (compareVal > 1) {
			// A later version is installed
			setLaterVersionInstalled(CommonConstants.TRUE);
			setCurrentLaterInstalled(CommonConstants.TRUE);

			if (compareVal == 2) {
				setFixPackVersionInstalled(CommonConstants.TRUE);
				setFixPackOrRefreshPackVersionInstalled(CommonConstants.TRUE);
			} else if (compareVal == 3) {
				setRefreshPackVersionInstalled(CommonConstants.TRUE);
				setFixPackOrRefreshPackVersionInstalled(CommonConstants.TRUE);
			}
		} else if (compareVal == 0) {
			String migrate = CommonConstants.FALSE;
			
			setCurrentLaterInstalled(CommonConstants.FALSE);
			setPreviousVersionInstalled(CommonConstants.TRUE);

			// whichVersion sets how many leading fields must match for a migration. For example,
			// with this version 6.1.0 and installed 6.1.3, VERSION_MAJOR and VERSION_MINOR migrate
			// but VERSION_MAINTENANCE does not; ALL_PREVIOUS_VERSION always migrates.
			if (this.whichVersion == VERSION_MAJOR) {
				// The INSTALLED_VERSION fields hold the version last compared by isProductInstalled.
				if (INSTALLED_VERSION_MAJOR == THIS_VERSION_MAJOR) {
					migrate = CommonConstants.TRUE;
				}	
			} else if (this.whichVersion == VERSION_MINOR) {
				if (INSTALLED_VERSION_MAJOR == THIS_VERSION_MAJOR &&
					INSTALLED_VERSION_MINOR == THIS_VERSION_MINOR) {
					migrate = CommonConstants.TRUE;
				}
			} else if (this.whichVersion == VERSION_MAINTENANCE) {
				if (INSTALLED_VERSION_MAJOR == THIS_VERSION_MAJOR &&
					INSTALLED_VERSION_MINOR == THIS_VERSION_MINOR &&
					INSTALLED_VERSION_MAINTENANCE == THIS_VERSION_MAINTENANCE) {
					migrate = CommonConstants.TRUE;
				}
			} else if (this.whichVersion == ALL_PREVIOUS_VERSION) {
				migrate = CommonConstants.TRUE;
			}
			
			setMigrateProduct(migrate);
		} else if (compareVal == 1) {
			setThisVersionInstalled(CommonConstants.TRUE);
			setCurrentLaterInstalled(CommonConstants.TRUE);
			
			// When the same version is already installed, it is migrated only if installing over
			// the current version was requested.
			if (this.getShouldInstallOverCurrentVersion()) {
				setMigrateProduct(CommonConstants.TRUE);
			}
		}
	}
	
	/**
	 * If an error message is given, it is logged (when the log directory is
	 * the current directory) and the installer exits with status 1.
	 * Otherwise, for a silent install, the install location becomes the
	 * log directory and is created.
	 * 
	 * @param errorMessage
	 * @param wizardBeanEvent
	 */
	protected void logInvalidPath(String errorMessage, WizardBeanEvent wizardBeanEvent) {
		// The error is written to the log only when the log directory is the current directory,
		// but the installer exits with status 1 in every case.
		if(errorMessage != null) {
			if(CURRENT_DIRECTORY.getAbsolutePath().equals(getLogDirectory())) {
				logEvent(this,"err",errorMessage);
				logEvent(this,"err",getTranslatedString("AbortedInstallation"));
			}
			System.exit(1);
		} else {
			// For a silent install the log directory moves to the install location, which is
			// created so the log can be written there.
			if (isSilentInstall(wizardBeanEvent)) {
				setLogDirectory("$P(absoluteInstallLocation)");
				createInstallLocationDirectory();
			}
		}
	}
	
	protected void createInstallLocationDirectory(){
		File dirFile = new File(resolveString("$P(absoluteInstallLocation)"));
		// Parent directories are created as well.
		if (!dirFile.exists()){
			dirFile.mkdirs();
		}
	}
	
	protected boolean isSilentInstall(WizardBeanEvent wizardBeanEvent) {
		boolean isSilentInstall = false;
		WizardUI ui = wizardBeanEvent.getUserInterface();
		// Any user interface that is not AWT, console or Swing counts as silent, and a null
		// interface does too, since instanceof is false for null.
		if ((!(ui instanceof AWTWizardUI)) &&
		    (!(ui instanceof ConsoleWizardUI)) &&
		    (!(ui instanceof SwingWizardUI))) {
				isSilentInstall = true;	
		}

		return isSilentInstall;
	}
    
    /**
     * Checks hostname is in correct format
     * @return true if the hostname is valid
     */
    protected boolean checkHostName (){
    	boolean nameOK = true;
    	setFullyQualifiedHostName();
    	// The host name is refreshed first, then it must contain a dot that is neither leading nor
    	// trailing: "a.b" passes, while "localhost", ".a" and "a." fail.
    	if ((fullyQualifiedHostName.startsWith("."))       
    		||(fullyQualifiedHostName.endsWith("."))       
    	   	||(fullyQualifiedHostName.indexOf(".") == -1)) {   
    		logEvent(this, "err", LocalizedStringResolver.resolve("RuntimeInstallerResourcesNLS", "InvalidHostname", new String[]{fullyQualifiedHostName}));
	    nameOK= false; 
        }
    	return nameOK;
    }
	
	public String getLogDirectory() {
		return logDirectory;
	}
	
	private void setLogDirectory() {
		// The current directory is used when it is writable; otherwise the install location
		// placeholder is stored unresolved.
		if(CURRENT_DIRECTORY.canWrite()) {
			logDirectory = CURRENT_DIRECTORY.getAbsolutePath();
		}
		else {
			logDirectory = "$P(absoluteInstallLocation)";
		}
	}
	
	protected void setLogDirectory(String logDir) {
		logDirectory = logDir;
	}

	public String getMigrateProduct() {
		return migrateProduct;
	}
	
	protected void setMigrateProduct(String migrateProd) {
		migrateProduct = migrateProd;
	}

	public String getHomeDirectory() {
		return homeDirectory;
	}

	public void setHomeDirectory(String homeDirectory) {
		this.homeDirectory = homeDirectory;
	}

	public String getInstalledLocation() {
		return installedLocation;
	}

	protected void setInstalledLocation(String installLocation) {
		installedLocation = installLocation;
	}
	
	protected void setVersionTokenised(String version) {
		try {
			if (version != null) {
				StringTokenizer st = new StringTokenizer(version, ".");
				int numTokens = st.countTokens();
				
				if (numTokens > 0) {
					this.THIS_VERSION_MAJOR = Integer.parseInt(st.nextToken());
				}
				
				if (numTokens > 1) {
					this.THIS_VERSION_MINOR = Integer.parseInt(st.nextToken());
				}
			
				if (numTokens > 2) {
					this.THIS_VERSION_MAINTENANCE = Integer.parseInt(st.nextToken());
				}
			}
		} catch(Exception e) {
			logEvent(this, "err", e);
		}
	}

	public String getThisVersion() {
		return thisVersion;
	}

	public void setThisVersion(String thisVersion) {
		this.thisVersion = thisVersion;
	}

	public String getCurrentLaterInstalled() {
		return currentLaterInstalled;
	}

	protected void setCurrentLaterInstalled(String currentLaterInstalled) {
		this.currentLaterInstalled = currentLaterInstalled;
	}

	public String getProductUid() {
		return productUid;
	}

	public void setProductUid(String productUid) {
		this.productUid = productUid;
	}

	public String getLaterVersionInstalled() {
		return laterVersionInstalled;
	}

	protected void setLaterVersionInstalled(String laterVersionInstalled) {
		this.laterVersionInstalled = laterVersionInstalled;
	}

	public String getPreviousVersionInstalled() {
		return previousVersionInstalled;
	}

	protected void setPreviousVersionInstalled(String previousVersionInstalled) {
		this.previousVersionInstalled = previousVersionInstalled;
	}
	
	protected void setThisVersionInstalled(String thisVersionInstalled) {
		this.thisVersionInstalled = thisVersionInstalled;
	}

	public String getThisVersionInstalled() {
		return thisVersionInstalled;
	}

	protected void setFixPackVersionInstalled(String fixPackVersionInstalled) {
		this.fixPackVersionInstalled = fixPackVersionInstalled;
	}
	public String getFixPackVersionInstalled() {
		return fixPackVersionInstalled;
	}
	
	protected void setRefreshPackVersionInstalled(String refreshPackVersionInstalled) {
		this.refreshPackVersionInstalled = refreshPackVersionInstalled;
	}
	
	public String getRefreshPackVersionInstalled() {
		return refreshPackVersionInstalled;
	}

	protected void setFixPackOrRefreshPackVersionInstalled(String fixPackOrRefreshPackVersionInstalled) {
		this.fixPackOrRefreshPackVersionInstalled = fixPackOrRefreshPackVersionInstalled;
	}
	
	public String getFixPackOrRefreshPackVersionInstalled() {
		return fixPackOrRefreshPackVersionInstalled;
	}
	
	/**
	 * Compares the required version with the versions of the product found
	 * in the registry.
	 * Returns -1 if no matching registry entry is found or on error, otherwise
	 * the result of GenericUtils.versionInstalled for the last matching entry,
	 * whose install location is recorded as the installed location.
	 *  
	 * @param productUid
	 * @param versionReq
	 * @param installedVersion - if null or empty, the version from the registry is used
	 * @param locationToCheck - a specific install location to match, or null for any location
	 * @return int
	 */
	protected int isProductInstalled(String productUid, String versionReq, String installedVersion, String locationToCheck) {
		int compareVal = -1;
		String prodUid = resolveString(productUid);

		try {
			RegistryService rs = (RegistryService) getService("registryService");
			SoftwareObject[] objects = rs.getSoftwareObjects(prodUid);
			if (objects != null) {
				for (int i=0; i<objects.length; i++) {
					// A null locationToCheck matches every entry. When several entries match, the
					// last one decides both the returned value and the installed location.
					if (locationToCheck == null || objects[i].getInstallLocation().equals(locationToCheck)) {
						// Fall back to the version recorded in the registry
						String entryVersion = installedVersion;
						if (entryVersion == null || entryVersion.equals("") || entryVersion.equals("null")) {
							entryVersion = getInstalledVersion(objects[i].getKey().getVersion());
						} else {
							setInstalledVersionTokenised(entryVersion);
						}
						compareVal = GenericUtils.versionInstalled(versionReq, entryVersion);
						setInstalledLocation(objects[i].getInstallLocation());
					}
				}
			} // end if objects != null
		} catch (Exception ex) {
			// An exception is logged, not thrown, and the value from the entries already compared
			// is returned.
			logEvent(this, "err", ex);
		}
		return compareVal;
	}	
	
	/**
	 * Same as {@link #isProductInstalled(String, String, String, String)}
	 * for any install location.
	 *  
	 * @param productUid
	 * @param versionReq
	 * @param installedVersion
	 * @return int
	 */
	protected int isProductInstalled(String productUid, String versionReq, String installedVersion) {
		return isProductInstalled(productUid, versionReq, installedVersion, null);
	}	
	
	protected int isProductInstalled(String productUid, String productVersion) {
		return isProductInstalled(productUid, productVersion, null);
	}
	
	private String getInstalledVersion(SoftwareVersion version) {
		String token = ".";
		INSTALLED_VERSION_MAJOR = Integer.parseInt(version.getMajor());
		INSTALLED_VERSION_MINOR = Integer.parseInt(version.getMinor());
		INSTALLED_VERSION_MAINTENANCE = Integer.parseInt(version.getMaintenance());
		System.out.println(version.getMajor() + token + version.getMinor() + token + version.getMaintenance() + token + version.getUpdate());
		return (version.getMajor() + token + version.getMinor() + token + version.getMaintenance() + token + version.getUpdate());
	}

	private void setInstalledVersionTokenised(String version) {
		INSTALLED_VERSION_MAJOR = 0;
		INSTALLED_VERSION_MINOR = 0;
		INSTALLED_VERSION_MAINTENANCE = 0;
		try {
			StringTokenizer st = new StringTokenizer(version, ".");
			if (st.hasMoreTokens()) {
				INSTALLED_VERSION_MAJOR = Integer.parseInt(st.nextToken());
			}
			if (st.hasMoreTokens()) {
				INSTALLED_VERSION_MINOR = Integer.parseInt(st.nextToken());
			}
			if (st.hasMoreTokens()) {
				INSTALLED_VERSION_MAINTENANCE = Integer.parseInt(st.nextToken());
			}
		} catch (Exception e) {
			logEvent(this, "err", e);
		}
	}

	protected void checkMigrateAgent() {
		setMigrateProduct(CommonConstants.FALSE);
	}
	
	protected GenericUtils getGenericUtils() {
		// Created on first use and reused afterwards.
		if (genericUtils == null) {
			genericUtils = new GenericUtils();
		}
		
		return genericUtils;
	}
	
	/**
	 * Add custom action and static common class data to the configuration.
	 *
	 * @param builder
	 */
	public void build(WizardBuilderSupport builder) {
		// These classes and the icu4jm.jar archive are put into the built installer. A failure is
		// logged on the builder and does not stop the build.
		try {
			//Put common classes and other classes into the installer.
			builder.putClass(GenericExecAction.class.getName());
			builder.putClass(CommonConstants.class.getName());
			builder.putClass(BeanUtils.class.getName());
			builder.putClass(GenericUtils.class.getName());
			builder.putClass(ProcessInfoContainer.class.getName());
			builder.putClass(ConsoleWizardUI.class.getName());
			builder.putArchive("icu4jm.jar", new AllArchiveFilter());
		} catch (Exception ex) {
			builder.logEvent(this, "err", ex);
		}
	}
	
	/**
	 * This is a common method that all user actions will call to initialize the data.
	 *
	 */
	public void execute (com.installshield.wizard.WizardBeanEvent be) {
		// The order matters. The CD location is resolved first; silent mode is known before the
		// log directory is chosen; and thisVersion is resolved before checkMigrateProduct
		// tokenises and compares it.
		resolveCDLocation();
		setSilentMode(isSilentInstall(be));
		setLogDirectory();
		setThisVersion(resolveString(thisVersion));
		setHomeDirectory(resolveString(getHomeDirectory()));
		checkMigrateProduct();

		// The distribution flags are read from /etc/issue only on Linux; elsewhere they keep their
		// current values, false by default.
		if(BeanUtils.isLinux()) {
			setIsRedFlag(getGenericUtils().doesStringExistInFile(new File("/etc/issue"), "Red Flag"));
			setIsSLES8(getGenericUtils().doesStringExistInFile(new File("/etc/issue"), "SLES 8"));
			setIsRH4(getGenericUtils().doesStringExistInFile(new File("/etc/issue"), "release 4 (Nahant"));
		}
	}
	
	/**
	 * resolveCDLocation - makes sure that the properties that hold the cd
	 * location are resolved and have a trailing slash, and on Windows reduces
	 * the cd mount point to its drive letter.
	 */
	private void resolveCDLocation() {
		// cdMountPoint defaults to an expression over targetData.parentDirectoryOfExecutable, so
		// that property is resolved first.
		setParentDirectoryOfExecutable(BeanUtils.ensureTrailingSlash(resolveString(getParentDirectoryOfExecutable())));
		setCdMountPoint(resolveString(getCdMountPoint()));
			//If we are running on Windows
			if (BeanUtils.isWindows()) {
				//If we are running on Windows and we have a specific drive letter
				if (getCdMountPoint() != null && getCdMountPoint().length() > 1) {
					/* 
					 * Keep only the drive letter, in the format d: or c:.
					 */
					setCdMountPoint(BeanUtils.ensureTrailingSlash(getCdMountPoint().substring(0, "xx".length())));
				} else {
					// A mount point of one character or less is kept and only given a trailing
					// slash.
					setCdMountPoint(BeanUtils.ensureTrailingSlash(getCdMountPoint()));
				}
		} else {
			setCdMountPoint(BeanUtils.ensureTrailingSlash(getCdMountPoint()));
		}
	}

	/**
	 * Presents to the user the silent install specific directives.
	 *
	 * @return OptionsTemplateEntry[]
	 * @param mode
	 * silent install options template entry
	 */
	
	public OptionsTemplateEntry[] getOptionsTemplateEntries(int mode) {
		OptionsTemplateEntry[] ote = new OptionsTemplateEntry[0];
		// Mode 1 or met conditions give a single "-silent" entry; otherwise an empty array is
		// returned, never null.
		if (mode == 1 || conditionsMet())
		{
			final String SILENT_INSTALL_TITLE = resolveString("$L("+resourceBundle+",SilentInstallTitle"+")");
			final String SILENT_INSTALL_DOC = resolveString("$L("+resourceBundle+",SilentInstallDoc"+")");
			final String SILENT_INSTALL_NAME = "-silent";
			ote = new OptionsTemplateEntry[]
			                                {
			                                        new OptionsTemplateEntry(SILENT_INSTALL_TITLE,SILENT_INSTALL_DOC,SILENT_INSTALL_NAME)
			                                };
		}
		return ote;
	}
	
	/**
	 * getFullyQualifiedHostName - return the fully qualified host name
	 * 
	 * @return The fully qualified host name
	 */
	public String getFullyQualifiedHostName() {
		return fullyQualifiedHostName;
	}	
	
	/**
	 * setFullyQualifiedHostName - set the fullyQualifiedHostName variable
	 */
	protected void setFullyQualifiedHostName() {
		fullyQualifiedHostName = BeanUtils.getQualifiedHostName();
	}

	/**
	 * getFileEncoding - get the file encoding
	 * 
	 * @return The file encoding
	 */
	public java.lang.String getFileEncoding() {
		return fileEncoding;
	}
	
	/**
	 * setFileEncoding - set the file encoding
	 * 
	 */
	public void setFileEncoding(java.lang.String newFileEncoding) {
		fileEncoding = newFileEncoding;
	}
	

	/**
	 * @return String field parentDirectoryOfExecutable of this class
	 */
	public String getParentDirectoryOfExecutable() {
		return parentDirectoryOfExecutable;
	}

	/**
	 * @param parentDirectoryOfExecutable the string field parentDirectoryOfExecutable to set
	 */
	public void setParentDirectoryOfExecutable(String parentDirectoryOfExecutable) {
		this.parentDirectoryOfExecutable = parentDirectoryOfExecutable;
	}

	/**
	 * @return String field cdMountPoint of this class
	 */
	public String getCdMountPoint() {
		return cdMountPoint;
	}

	/**
	 * @param cdMountPoint the String field cdMountPoint to set
	 */
	public void setCdMountPoint(String cdMountPoint) {
		this.cdMountPoint = cdMountPoint;
	}

}
