package com.ibm.jsdt.eclipse.main.models.export;

import com.ibm.eec.fef.core.models.IValidator;
import com.ibm.eec.fef.core.models.Validator;
import com.ibm.eec.fef.core.models.events.NotifyingThread;
import com.ibm.jsdt.eclipse.main.ConstantStrings;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.models.export.validators.CommonBooleanValidator;
import com.ibm.jsdt.eclipse.main.models.export.validators.CommonDirectoryValidator;
import com.ibm.jsdt.eclipse.main.models.export.validators.CommonExistenceValidator;
import com.ibm.jsdt.eclipse.main.models.export.validators.FileDocValidator;
import com.ibm.jsdt.eclipse.main.models.export.validators.FileReadmeValidator;
import com.ibm.jsdt.eclipse.main.models.export.validators.FileSplashscreenValidator;
import com.ibm.jsdt.eclipse.main.models.export.validators.GeneralDestinationValidator;
import com.ibm.jsdt.eclipse.main.models.export.validators.GeneralOSFilenameValidator;
import com.ibm.jsdt.eclipse.main.models.export.validators.GeneralOSValidator;
import com.ibm.jsdt.eclipse.main.models.export.validators.GeneralProjectValidator;
import com.ibm.jsdt.eclipse.main.models.export.validators.IncludePackagesValidator;
import com.ibm.jsdt.eclipse.main.models.export.validators.LanguageDefaultValidator;
import com.ibm.jsdt.eclipse.main.models.export.validators.LanguagesValidator;
import com.ibm.jsdt.eclipse.main.models.export.validators.LaunchpadBackgroundValidator;
import com.ibm.jsdt.eclipse.main.models.export.validators.LaunchpadIconValidator;
import com.ibm.jsdt.eclipse.main.models.export.validators.LaunchpadIncludeDocValidator;
import com.ibm.jsdt.eclipse.main.models.export.validators.LaunchpadIncludeReadmeValidator;
import com.ibm.jsdt.eclipse.main.models.export.validators.LaunchpadLogoValidator;
import com.ibm.jsdt.eclipse.main.models.export.validators.LicenseEncodingsValidator;
import com.ibm.jsdt.eclipse.main.models.export.validators.LicenseFilesValidator;
import com.ibm.jsdt.eclipse.main.models.export.validators.LicenseTypeValidator;
import com.ibm.jsdt.eclipse.main.models.export.validators.OptionalOperatingSystemsValidator;
import com.ibm.jsdt.eclipse.main.models.export.validators.StringValidatorArrayAdapter;
import com.ibm.jsdt.eclipse.main.models.export.validators.TaskFileValidator;

import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;
import java.util.regex.Pattern;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Assert;

/**
 * SolutionLauncherExportModel
 * <p>
 * 
 * This model represents all data needed to execute a solution export or a solution launcher export.
 * <p>
 * All values in the data map are Java Strings or String arrays.
 * <p>
 * Handles the validation logic for the data as well as retrieving special pieces of data that needs
 * to be derived from the basic model settings (e.g. the DeploymentPackageInformationMap).
 * <p>
 * Can return the usage message for each option.
 * <p>
 * Is able to load and store a properties file of the settings
 * <p>
 * Validators may be single IValidators or arrays of IValidators.
 * <p>
 * The deployment package information is gathered by an asynchronous operation; callers may
 * either wait for it or receive the running thread.
 *
 */
public class SolutionLauncherExportModel {

	private static final String copyright = "(C) Copyright Example Co. 2005, 2010.";
	
	/**
	 * Starts at EXPORT_SOLUTION_LAUNCHER, the level of the launcher image wizard; an export of the
	 * solution alone resets it with setExportLevel(EXPORT_SOLUTION, true).
	 */
	private int exportLevel = EXPORT_SOLUTION_LAUNCHER;
	
	// Stores the data for the model
	private HashMap data = new HashMap();
	
	// Stores the validators for the data
	private HashMap validators = new HashMap();
	
	// Stores the usage Strings
	private HashMap usages = new HashMap();
	
	// Stores the DeplymentPackageInformationMaps for a solution
	private HashMap solutionToPackageInformationMapMap = new HashMap();
	
	// there are the value options that can be set for the data
	public static final String LICENSE_TYPE_LICR = "LICR";
	public static final String LICENSE_TYPE_TEXT_HTML = "TEXT/HTML";
	public static final String LICENSE_TYPE_TEXT = "TEXT";
	public static final String LICENSE_TYPE_HTML = "HTML";
	
	public static final String INCLUDE_PACKAGES_ALL = "ALL";
	public static final String INCLUDE_PACKAGES_AVAILABLE = "AVAILABLE";
	public static final String INCLUDE_PACKAGES_NONE = "NONE";
	
	// empty value for boolean & pseudo options
	public static final String SPACER = "";
	
	// keys available for being set in the model
	public static final String DATA = "data";
	public static final String REPLACE = "replace";
	
	public static final String LAUNCHPAD_PROJECT = "launchpadProject";
	
	public static final String SOLUTION_PROJECT = "solutionProject";
	
	public static final String MEDIA_SIZE = "mediaSize";
	
	public static final String ALLOW_MISSING_JRES = "allowMissingJRES";
	
	public static final String DESTINATION_DIRECTORY = "destinationDirectory";
	public static final String INCLUDE_DIRECTORY = "includeDirectory";
	public static final String DEPLOYMENT_PACKAGE_PATH = "deploymentPackagePath";
	
	public static final String DISPLAY_LANGUAGE = "displayLanguage";
	
	public static final String INSTALLATION_DIRECTORY = "installationDirectory";
	
	public static final String INCLUDE_PACKAGES = "includePackages";
	public static final String OPERATING_SYSTEMS = "operatingSystems";
	public static final String INCLUDE_WINDOWS = "includeWindows";
	public static final String INCLUDE_LINUX = "includeLinux";
	public static final String INCLUDE_LINUX_ON_POWER = "includeLinuxOnPOWER";
	public static final String INCLUDE_AIX = "includeAIX";
	public static final String OPERATING_SYSTEMS_OPTIONAL = "operatingSystemsOptional";
	
	public static final String SILENT = "silent";
	public static final String TASK_FILE = "taskFile";
	
	public static final String DEFAULT_LANGUAGE = "defaultLanguage";
	public static final String LANGUAGES = "languages";
	
	public static final String INCLUDE_LICENSE = "includeLicense";
	public static final String LICENSE_TYPE = "licenseType";
	public static final String LICENSE_FILES = "licenseFiles";
	public static final String LICENSE_ENCODINGS = "licenseEncodings";
	public static final String README_FILE = "readmeFile";
	public static final String DOC_FILE = "docFile";
	public static final String SPLASHSCREEN_FILE = "splashScreenFile";
	
	public static final String LAUNCHPAD_SPLASHSCREEN = "launchpadSplashScreen";
	
	public static final String INCLUDE_LAUNCHPAD = "includeLaunchpad";
	public static final String LAUNCHPAD_README = "launchpadReadme";
	public static final String LAUNCHPAD_DOC = "launchpadDoc";
	
	/**
	 * Computed once at class load from the plugin's install directory, so MainPlugin must be
	 * active before this class is first used. The value ends with a separator, so the defaults
	 * below append to it directly.
	 */
	public static final String BASE_IMAGE_LOCATION = MainPlugin.getDefault().getSolutionEnablerInstallDir() + File.separator + "launchpad" + File.separator + "launchpad" + File.separator;
	public static final String LAUNCHPAD_BACKGROUND_DEFAULT = BASE_IMAGE_LOCATION + "content" + File.separator + "background.jpg";
	public static final String LAUNCHPAD_ICON_DEFAULT = BASE_IMAGE_LOCATION + "diskinfo" + File.separator + "product.ico";
	public static final String LAUNCHPAD_LOGO_DEFAULT = BASE_IMAGE_LOCATION + "content" + File.separator + "logo.gif";
	public static final String LAUNCHPAD_BACKGROUND = "launchpadBackground";
	public static final String LAUNCHPAD_ICON = "launchpadIcon";
	public static final String LAUNCHPAD_LOGO = "launchpadLogo";
	
	// keys that may have data in the model but are NOT used in generating an export of a solution launcher
	public static final String VENDOR_NAME = "vendorName";
	public static final String VENDOR_WEBSITE = "vendorWebsite";
	public static final String WINDOWS_INSTALL_LOCATION = "windowsInstallLocation";
	public static final String WINDOWS_TEMP_LOCATION = "windowsTempLocation";
	public static final String LINUX_INSTALL_LOCATION = "linuxInstallLocation";
	public static final String LINUX_TEMP_LOCATION = "linuxTempLocation";
	public static final String LINUX_ON_POWER_INSTALL_LOCATION = "linuxOnPOWERInstallLocation";
	public static final String LINUX_ON_POWER_TEMP_LOCATION = "linuxOnPOWERTempLocation";

	// export levels - query them through the shouldExport methods on the model
	public static final int EXPORT_SOLUTION = 1;
	public static final int EXPORT_SOLUTION_LAUNCHER = 2;
	public static final int EXPORT_BUILTIN_LAUNCHPAD = 3;
	public static final int EXPORT_PROJECT_LAUNCHPAD = 4;
		
	/* used by generic code for getting the parts of the model required for minimal export */
	private static final List EXPORT_SOLUTION_KEYS = Arrays.asList(new String[] {DATA,
                                                            				      SOLUTION_PROJECT,
                                                            				      DEPLOYMENT_PACKAGE_PATH,
                                                            				      MEDIA_SIZE,
                                                            				      SPACER,
                                                            				      DESTINATION_DIRECTORY,
                                                            				      REPLACE,
                                                            				      SPACER,
                                                            				      INCLUDE_DIRECTORY,
                                                            				      SPACER,
                                                            				      INCLUDE_PACKAGES,
                                                            				      SPACER,
                                                            				      ALLOW_MISSING_JRES,});
	
	/* used by generic code for getting the parts of the model required for solution launcher export */
	private static final List EXPORT_ALL_KEYS = Arrays.asList(new String[] {SPACER,
                                                            				  DISPLAY_LANGUAGE,
                                                            				  INSTALLATION_DIRECTORY,
                                                            				  OPERATING_SYSTEMS,
                                                            				  INCLUDE_WINDOWS,
                                                            				  INCLUDE_LINUX,
                                                            				  INCLUDE_LINUX_ON_POWER,
                                                                              INCLUDE_AIX,
                                                            				  SPACER,
                                                            				  SILENT,
                                                            				  TASK_FILE,
                                                            				  SPACER,
                                                            				  LANGUAGES,
                                                            				  DEFAULT_LANGUAGE,
                                                            				  SPACER,
                                                            				  INCLUDE_LICENSE,
                                                            				  LICENSE_TYPE,
                                                            				  LICENSE_FILES,
                                                            				  LICENSE_ENCODINGS,
                                                            				  SPACER,
                                                            				  README_FILE,
                                                            				  DOC_FILE,
                                                            				  SPACER,
                                                            				  INCLUDE_LAUNCHPAD,
                                                            				  SPACER,
                                                            				  LAUNCHPAD_PROJECT,
                                                            				  SPACER,
                                                            				  LAUNCHPAD_README,
                                                            				  LAUNCHPAD_DOC,
                                                            				  LAUNCHPAD_BACKGROUND,
                                                            				  LAUNCHPAD_ICON,
                                                            				  LAUNCHPAD_LOGO,
                                                            				  SPLASHSCREEN_FILE,
                                                            				  LAUNCHPAD_SPLASHSCREEN,
                                    					                      OPERATING_SYSTEMS_OPTIONAL});
	
	/* used by generic code for being cognizant of deprecated props keys */
	private static final List KEYS_DEPRECATED = Arrays.asList(new String[] {VENDOR_NAME,
																		    VENDOR_WEBSITE,
																		    WINDOWS_INSTALL_LOCATION,
																		    WINDOWS_TEMP_LOCATION,
																		    LINUX_INSTALL_LOCATION,
																		    LINUX_TEMP_LOCATION,
																		    LINUX_ON_POWER_INSTALL_LOCATION,
																		    LINUX_ON_POWER_TEMP_LOCATION,
									                					    "pdelaunch"});

	/* used by generic code for determining if there is a properties key */
	public static final List KEYS = new Vector()
	{ 
			{
				// This runs in an anonymous Vector's instance initializer during static
				// initialisation, so the three lists must be declared above KEYS. If they were
				// moved below it they would still be null here and addAll would throw. The
				// resulting order is the order store() walks: solution keys, then launcher keys,
				// then deprecated keys, with SPACER repeated.
				addAll( EXPORT_SOLUTION_KEYS );
				addAll( EXPORT_ALL_KEYS );
				addAll( KEYS_DEPRECATED );
			} 
	};
		      
	/* used by generic code for determining if a properties key should be split */
	private static final List KEYS_ARRAY = Arrays.asList(new String[] {INCLUDE_PACKAGES,
	                                        				  LANGUAGES,
	                                        				  LICENSE_FILES,
	                                        				  LICENSE_ENCODINGS,
	                                        				  DEPLOYMENT_PACKAGE_PATH,
	                                        				  OPERATING_SYSTEMS_OPTIONAL});
	
	
    /* used by generic code for determining if a properties key should be a 'true' output. */
	public static final List KEYS_BOOLEAN = Arrays.asList(new String[] {REPLACE,
    			INCLUDE_WINDOWS,
    			INCLUDE_LINUX,
    			INCLUDE_LINUX_ON_POWER,
    			INCLUDE_AIX,
    			SILENT,
    			INCLUDE_LICENSE,
    			INCLUDE_LAUNCHPAD,
    			LAUNCHPAD_README,
    			LAUNCHPAD_DOC,
    			ALLOW_MISSING_JRES,
    			LAUNCHPAD_SPLASHSCREEN,});
	
	/* used by generic code for determining if a key is pseudo */
	private static final List KEYS_PSEUDO = Arrays.asList(new String[] {SPACER,
					 				          OPERATING_SYSTEMS});
	
	/* used by generic code for determining that another key value must be set for
	 * something to be legitimate
	 */
	private static final List KEYS_DEPENDENT = Arrays.asList(new String[] {TASK_FILE,
								              LICENSE_TYPE,
								              LICENSE_FILES,
								              LICENSE_ENCODINGS,
    		                                  LAUNCHPAD_README,
    		                                  LAUNCHPAD_DOC,
    		                                  LAUNCHPAD_BACKGROUND,
    		                                  LAUNCHPAD_ICON,
    		                                  LAUNCHPAD_LOGO,
    		                                  LAUNCHPAD_SPLASHSCREEN});

	/**
	 * Details of the most recent failed validation; they survive later successful validations.
	 */
	private String lastError;
	private int lastSeverity;
	private String lastKey;
	
	
	/**
	 * Constructor
	 */
	public SolutionLauncherExportModel() {
		
		// Both tables must be filled before validate() or getUsage() is called. The usage texts
		// come from MainPlugin resources, so construction needs the plugin loaded.
		super();
		
		setupValidators();
		setupUsages();
		
	}
	
	/**
	 * Sets up the validators - must be executed by Constructor and ONLY once.
	 */
	@SuppressWarnings("unchecked")
	private void setupValidators() {
		
		validators.put( REPLACE, new CommonBooleanValidator() );
		
		validators.put( ALLOW_MISSING_JRES, new CommonBooleanValidator() );
		
		validators.put( SOLUTION_PROJECT, new GeneralProjectValidator() );
		
		Validator validator = new Validator();
		validator.setValidCharacters( ConstantStrings.NUMERIC );
		// Existence is checked before the digits-only character check, so an empty media size is
		// reported as missing rather than as having bad characters.
		validators.put( MEDIA_SIZE, new IValidator[] { new CommonExistenceValidator(MainPlugin.getDefault().getResourceString("model_launcher_media_error")), validator } );
		
		validators.put( INCLUDE_DIRECTORY, new CommonDirectoryValidator() );
		validators.put( DEPLOYMENT_PACKAGE_PATH, new StringValidatorArrayAdapter( new CommonDirectoryValidator() ) );
		
		validators.put( DESTINATION_DIRECTORY, new GeneralDestinationValidator() );

		validators.put( DISPLAY_LANGUAGE, new LanguagesValidator(this, true) );
			
		validators.put( INCLUDE_PACKAGES, new IncludePackagesValidator(this) );
		
		validators.put( OPERATING_SYSTEMS, new GeneralOSValidator(this) );
		validators.put( INCLUDE_LINUX, new CommonBooleanValidator() );
		validators.put( INCLUDE_LINUX_ON_POWER, new CommonBooleanValidator() );
		validators.put( INCLUDE_WINDOWS, new CommonBooleanValidator() );
		validators.put( INCLUDE_AIX, new CommonBooleanValidator() );
		
		validators.put( INSTALLATION_DIRECTORY, new GeneralOSFilenameValidator(this, MainPlugin.getDefault().getResourceString("model_launcher_installation_directory_error") ) );

		validators.put( SILENT, new CommonBooleanValidator() );
		
		validators.put( TASK_FILE, new TaskFileValidator(this) );
		
		validators.put( DEFAULT_LANGUAGE, new LanguageDefaultValidator(this, false) );
		validators.put( LANGUAGES, new LanguagesValidator(this, false) );
		
		validators.put( INCLUDE_LICENSE, new CommonBooleanValidator() );
		validators.put( LICENSE_TYPE, new LicenseTypeValidator(this) );
		validators.put( LICENSE_FILES, new LicenseFilesValidator(this) );
		validators.put( LICENSE_ENCODINGS, new LicenseEncodingsValidator(this) );
		
		validators.put( README_FILE, new FileReadmeValidator(this) );
		validators.put( DOC_FILE, new FileDocValidator(this) );
		
		validators.put( INCLUDE_LAUNCHPAD, new CommonBooleanValidator() );
		validators.put( LAUNCHPAD_BACKGROUND, new LaunchpadBackgroundValidator(this) );
		validators.put( LAUNCHPAD_ICON, new LaunchpadIconValidator(this) );
		validators.put( LAUNCHPAD_LOGO, new LaunchpadLogoValidator(this) );
		// The boolean check runs first; the readme inclusion check only sees a value that passed
		// it. LAUNCHPAD_DOC below follows the same order.
		validators.put( LAUNCHPAD_README, new IValidator[] { new CommonBooleanValidator(), new LaunchpadIncludeReadmeValidator(this) } );
		validators.put( SPLASHSCREEN_FILE, new FileSplashscreenValidator(this) );
		validators.put( LAUNCHPAD_DOC, new IValidator[] { new CommonBooleanValidator(), new LaunchpadIncludeDocValidator(this) } );
		validators.put( LAUNCHPAD_PROJECT, new GeneralProjectValidator( "com.ibm.eec.launchpad.launchpadProjectNature", "model_launchpad_project_type_error", false ) );
			
		validators.put( OPERATING_SYSTEMS_OPTIONAL, new OptionalOperatingSystemsValidator(this));
	}
	
	
	/**
	 * Sets up the usage strings - must be executed by Constructor and ONLY once.
	 */
	private void setupUsages() {
		
		// used just below - single String of locales
		String locales = "";
		// Comma-joins the locale codes for the usage text, e.g. {"en","fr"} gives "en,fr".
		for ( int locale = 0; locale < ConstantStrings.LOCALES.length; locale++ ) {
			if ( locales != "" ) {
				locales += ",";
			}
			
			locales += ConstantStrings.LOCALES[locale];
		}
		
		// general usages (for usages with simple values)
		usages.put( DATA, MainPlugin.getDefault().format("model_launcher_usage_data", new String[] {DATA}) );
		usages.put( REPLACE, MainPlugin.getDefault().format("model_launcher_usage_replace", new String[] {REPLACE}) );
		usages.put( ALLOW_MISSING_JRES, MainPlugin.getDefault().format("model_launcher_usage_allow_missing_jres", new String[] {ALLOW_MISSING_JRES}) );
		usages.put( SOLUTION_PROJECT, MainPlugin.getDefault().format("model_launcher_usage_project", new String[] {SOLUTION_PROJECT}) );
		usages.put( MEDIA_SIZE, MainPlugin.getDefault().format("model_launcher_usage_media", new String[] {MEDIA_SIZE}) );
		usages.put( DESTINATION_DIRECTORY, MainPlugin.getDefault().format("model_launcher_usage_destination", new String[] {DESTINATION_DIRECTORY}) );
		usages.put( INCLUDE_DIRECTORY, MainPlugin.getDefault().format("model_launcher_usage_include", new String[] {INCLUDE_DIRECTORY}) );
		usages.put( DEPLOYMENT_PACKAGE_PATH, MainPlugin.getDefault().format("model_launcher_usage_deployment_package_path", new String[] {DEPLOYMENT_PACKAGE_PATH, File.pathSeparator}) );
	
		usages.put( DISPLAY_LANGUAGE, MainPlugin.getDefault().format("model_launcher_usage_display_language", new String[] {DISPLAY_LANGUAGE, locales}) );
		
		usages.put( INSTALLATION_DIRECTORY, MainPlugin.getDefault().format("model_launcher_usage_installation_directory", new String[] {INSTALLATION_DIRECTORY}) );
		
		usages.put( INCLUDE_PACKAGES, MainPlugin.getDefault().format("model_launcher_usage_include_packages", new String[] {INCLUDE_PACKAGES, File.pathSeparator}) );
		usages.put( INCLUDE_WINDOWS, MainPlugin.getDefault().format("model_launcher_usage_include_windows", new String[] {INCLUDE_WINDOWS}) );
		usages.put( INCLUDE_LINUX, MainPlugin.getDefault().format("model_launcher_usage_include_linux", new String[] {INCLUDE_LINUX}) );
		usages.put( INCLUDE_LINUX_ON_POWER, MainPlugin.getDefault().format("model_launcher_usage_include_linux_on_power", new String[] {INCLUDE_LINUX_ON_POWER}) );
		usages.put( INCLUDE_AIX, MainPlugin.getDefault().format("model_launcher_usage_include_aix", new String[] {INCLUDE_AIX}) );
		usages.put( SILENT, MainPlugin.getDefault().format("model_launcher_usage_silent", new String[] {
    		                                            SILENT}) );
		usages.put( TASK_FILE, MainPlugin.getDefault().format("model_launcher_usage_task_file", new String[] {
                                                      		TASK_FILE}) );
		
		usages.put( DEFAULT_LANGUAGE, MainPlugin.getDefault().format("model_launcher_usage_default_language", new String[] {DEFAULT_LANGUAGE, locales}) );
		usages.put( LANGUAGES, MainPlugin.getDefault().format("model_launcher_usage_languages", new String[] {LANGUAGES, File.pathSeparator, locales}) );
		
		usages.put( INCLUDE_LICENSE, MainPlugin.getDefault().format("model_launcher_usage_include_license", new String[] {
                                                            		INCLUDE_LICENSE}) );
		usages.put( LICENSE_TYPE, MainPlugin.getDefault().format("model_launcher_usage_license_type", new String[] {
                                                        		LICENSE_TYPE}) );
		usages.put( LICENSE_FILES, MainPlugin.getDefault().format("model_launcher_usage_license_files", new String[] {
                                                          		LICENSE_FILES, File.pathSeparator}) );
		
		// used just below - single String of license locales
		locales = "";
		// Same join for the license locales, which fill the LICENSE_ENCODINGS usage.
		for ( int locale = 0; locale < ConstantStrings.LICENSE_LOCALES.length; locale++ ) {
			if ( locales != "" ) {
				locales += ",";
			}
			
			locales += ConstantStrings.LICENSE_LOCALES[locale];
		}
		usages.put( LICENSE_ENCODINGS, MainPlugin.getDefault().format("model_launcher_usage_license_encodings", new String[] {
               		                                           LICENSE_ENCODINGS, File.pathSeparator, locales}) );
		
		usages.put( README_FILE, MainPlugin.getDefault().format("model_launcher_usage_readme_file", new String[] {
           		                                           README_FILE}) );	
		
		usages.put( SPLASHSCREEN_FILE, MainPlugin.getDefault().format("model_launcher_usage_splashscreen_file", new String[] {
                										   SPLASHSCREEN_FILE}) );	
		usages.put( DOC_FILE, MainPlugin.getDefault().format("model_launcher_usage_doc_file", new String[] {
           		                                           DOC_FILE}) );	
		
		usages.put( INCLUDE_LAUNCHPAD, MainPlugin.getDefault().format("model_launcher_usage_include_launchpad", new String[] {
           		                                           INCLUDE_LAUNCHPAD}) );
		usages.put( LAUNCHPAD_PROJECT, MainPlugin.getDefault().format("model_launcher_usage_launchpad_project", new String[] {
                                                        		LAUNCHPAD_PROJECT}) );
		usages.put( LAUNCHPAD_README, MainPlugin.getDefault().format("model_launcher_usage_launchpad_readme", new String[] {
           		                                           LAUNCHPAD_README}) );
		usages.put( LAUNCHPAD_DOC, MainPlugin.getDefault().format("model_launcher_usage_launchpad_doc", new String[] {
                                                         LAUNCHPAD_DOC}) );
		usages.put( LAUNCHPAD_BACKGROUND, MainPlugin.getDefault().format("model_launcher_usage_launchpad_background", new String[] {
                                                                LAUNCHPAD_BACKGROUND}) );
		usages.put( LAUNCHPAD_ICON, MainPlugin.getDefault().format("model_launcher_usage_launchpad_icon", new String[] {
                                                          LAUNCHPAD_ICON}) );
		usages.put( LAUNCHPAD_LOGO, MainPlugin.getDefault().format("model_launcher_usage_launchpad_logo", new String[] {
                                                          LAUNCHPAD_LOGO}) );
		
		// Comma-separated operating system names for the usage text.
		String optionalOSes = MainPlugin.join(Arrays.asList(ConstantStrings.OPERATING_SYSTEMS),",");
		usages.put( OPERATING_SYSTEMS_OPTIONAL, MainPlugin.getDefault().format("model_launcher_usage_optional_os", new String[] {
                                                                 OPERATING_SYSTEMS_OPTIONAL, File.pathSeparator, optionalOSes}) );
		
	}
	
	
	/**
	 * validate
	 * <p>
	 * runs the appropriate validation on the export model
	 * @return boolean
	 */
	public boolean validate() {
		
		boolean valid = true; 
		
		// Launcher keys are checked only after all solution keys pass, so the reported error
		// always comes from the first failing key in list order.
		ArrayList keys = new ArrayList(EXPORT_SOLUTION_KEYS);
		
		// Add in the other export level keys as needed
		if (shouldExportLauncher()) {
			// add all keys for a full export
			keys.addAll(EXPORT_ALL_KEYS);
		}
		
		Iterator iter = keys.iterator();
		// Stops at the first invalid key, leaving its details in lastKey, lastError and
		// lastSeverity. Those fields are not cleared when validation succeeds, so read them only
		// after a false return.
		while ( iter.hasNext() && valid ) {
			valid = validate( (String) iter.next() );
		}
		
		return valid;
	}
	
	
	/**
	 * validate
	 * <p>
	 * runs the appropriate validation for the given key
	 * @return boolean
	 */
	public boolean validate( String key ) {
		
		boolean valid = true; 
		
		IValidator validator = null;
		// Unlike getObject, this lookup uses the key exactly as given. A key whose case differs
		// from the constant finds no validator and counts as valid. Keys with no validator, such
		// as DATA and SPACER, always pass.
		Object o = validators.get( key );
		Object value = getObject( key );
		
		if ( o != null ) {
			// if we have a single validator process it
			if ( o instanceof IValidator ) {
				validator = (IValidator) o;
				
				valid = validator.validate( value );
				
			}
			// if we have a list of validators
			else if ( o instanceof IValidator[] ) {
				int i = 0;
				// Validators in an array run in order and stop at the first failure. The validator
				// variable is left pointing at the one that failed, so its message and severity
				// are the ones reported.
				while ( valid && i < ( (IValidator[]) o ).length ) {
					validator = ((IValidator[]) o)[i];
					
					valid &= validator.validate( value );
					
					i++;
				}
			}
		}
		
		// if it was invalid for whatever reason prepare to return the error info
		if ( valid == false && validator != null ) {
			setLastKey( key );
			setLastError( validator.getErrorMessage() );
			setLastSeverity( validator.getSeverity() );
		}
		
		
		return valid;
	}
	
	
	/**
	 * setLastKey
	 * <p>
	 * sets the key that is returned as part of the last error from validate
	 * @return void
	 */
	private void setLastKey(String key) {
		lastKey = key;
	}
	
	/**
	 * getLastKey
	 * <p>
	 * gets the key that is returned as part of the last error from validate
	 * @return String
	 */
	public String getLastKey() {
		return lastKey;
	}
	
	/**
	 * setLastError
	 * <p>
	 * sets the error that is returned as part of the last error from validate
	 * @return void
	 */
	private void setLastError(String error) {
		lastError = error;
	}
	
	/**
	 * getLastError
	 * <p>
	 * gets the error that is returned as part of the last error from validate
	 * @return String
	 */
	public String getLastError() {
		return lastError;
	}

	/**
	 * setLastSeverity
	 * <p>
	 * sets the severity that is returned as part of the last error from validate
	 * @return void
	 */
	private void setLastSeverity(int severity) {
		lastSeverity = severity;
	}
	
	/**
	 * getLastSeverity
	 * <p>
	 * gets the severity that is returned as part of the last error from validate
	 * @return int
	 */
	public int getLastSeverity() {
		return lastSeverity;
	}

	
	/**
	 * setData
	 * <p>
	 * Sets the data in the model
	 */
	public void setData(String key, boolean value) {

		// True is stored as SPACER, the empty string, and false as CommonBooleanValidator.FALSE.
		// store() writes a true boolean as its key with an empty value and leaves false ones out
		// of the file.
		setData(key, value?SPACER:CommonBooleanValidator.FALSE);
	}
	
	
	/**
	 * setData
	 * <p>
	 * Sets the data in the model; a boolean key also takes true or false (as the usage offers)
	 */
	public void setData(String key, String value) {
		if ( isBooleanKey( key ) && ( "true".equalsIgnoreCase( value ) || "false".equalsIgnoreCase( value ) ) ) {
			setData( key, Boolean.parseBoolean( value ) );
		}
		else {
			setData( key, (Object) value );
		}
	}
	
	
	/**
	 * setData
	 * <p>
	 * Sets the data in the model
	 */
	public void setData(String key, String[] value) {
		setData( key, (Object) value );
	}

	
	/**
	 * setData
	 * <p>
	 * Sets the data in the model
	 */
	private void setData(String key, Object value) {

		// Anything other than null, String or String[] fails this assertion. A stored null reads
		// back the same as an unset key.
		Assert.isTrue( value == null || value instanceof String || value instanceof String[] );
		
		// Keys are lowercased here and again in getObject, so data access ignores case:
		// "allowMissingJRES" and "ALLOWMISSINGJRES" reach the same entry. The validators and
		// usages maps are keyed by the exact constant spelling instead.
		data.put( key.toLowerCase(), value );
	}

	
	/**
	 * getString
	 * <p>
	 * returns a String value from the model present in the key
	 */
	public String getString( String key ) {
		// Array keys hold String[] after load(), and asking getString for one throws
		// ClassCastException. The same holds in reverse for getStringArray.
		return (String) getObject( key );
	}
	
	
	/**
	 * getStringArray
	 * <p>
	 * returns a String[] value from the model present in the key
	 */
	public String[] getStringArray( String key ) {
		return (String[]) getObject( key );
	}
	
	
	/**
	 * getBoolean
	 * <p>
	 * returns a boolean value from the model present in the key
	 */
	public boolean getBoolean(String key) {
		return (getString( key ) != CommonBooleanValidator.FALSE);
	}
	
	
	/**
	 * getObject
	 * <p>
	 * returns the value from the model present in the key
	 */
	public Object getObject(String key) {
		return data.get( key.toLowerCase() );
	}
	
	
	/**
	 * getSolutionProject
	 * <p>
	 * Returns the IProject governed by the SOLUTION_PROJECT value in the model
	 * @return IProject
	 */
	public IProject getSolutionProject() {
		
		IProject retval = null;

		String projectName = getString( SOLUTION_PROJECT );
		if ( projectName != null && !projectName.equals("") ) {
			
			// Validation here records any failure in lastKey, lastError and lastSeverity,
			// replacing an earlier error. An empty name or a failed validation yields null.
			if (validate( SOLUTION_PROJECT ) == true ) {

				retval = ResourcesPlugin.getWorkspace().getRoot().getProject( projectName );
			}

		}
		
		return retval;
	}
	
	
	/**
	 * getLaunchpadProject
	 * <p>
	 * Returns the IProject governed by the LAUNCHPAD_PROJECT value in the model
	 * @return IProject
	 */
	public IProject getLaunchpadProject() {
		
		IProject retval = null;

		String lpProject = getString( LAUNCHPAD_PROJECT );
		if ( lpProject != null && !lpProject.equals("") ) {
			
			// Same rule as getSolutionProject, using the launchpad project validator.
			if (validate( LAUNCHPAD_PROJECT ) == true ) {

				retval = ResourcesPlugin.getWorkspace().getRoot().getProject( lpProject );
			}

		}
		
		return retval;
	}
	
	
	/**
	 * getDeploymentPackageInformationMap
	 * <p>
	 * Returns the DeploymentPackageInformationMap for the SOLUTION_PROJECT value in the model.
	 * N.B.:
	 * If asked to forkProcess, may return the NotifyingThread that is still gathering the map.
	 * Check for its type to determine how to react.
	 * If not asked to forkProcess the current thread waits till the child thread finishes
	 * gathering the DeploymentPackageInformationMap and then returns the stored final state.
	 * @return Object
	 */
	public synchronized Object getDeploymentPackageInformationMap(boolean forkProcess) {
		
		// Synchronized so two callers cannot both find no entry and start two gathering threads
		// for the same project. The join below happens while the lock is held, so a second caller
		// waits until gathering ends.
		Object retval = null; 
		
		IProject solution = getSolutionProject();
		// Each entry is either a running NotifyingThread or the gathered result. Only a missing
		// entry starts a new gathering operation, and it is stored before it starts so later calls
		// find the thread instead of spawning another. An entry that is not a thread is returned
		// unchanged.
		if (solution != null) {

			// Get any available DeploymentPackageInfoMap or spawned Progress reporting thread
			retval = solutionToPackageInformationMapMap.get( solution );

			// If we have an in process thread do as requested
			if (retval instanceof NotifyingThread) {

				// Either we are requested to just pass back the thread to manage in the calling thread 
				// or we wait for the thread to finish
				if (forkProcess == false) {
					// The result is read back from the map rather than taken from the thread. An
					// interrupted or failed join falls through to the same re-read.
					try {
						((NotifyingThread)retval).join();
					} catch (Exception e) {
						// we intentionally swallow any failed threads and will handle them as any null instance
					} 

					// Retrieve the final state of the solution
					retval = solutionToPackageInformationMapMap.get( solution);
				}
			}
			// We have either an existing map or apparently a null meaning we are new to dealing with a solution
			else if ((retval instanceof HashMap == false) && (retval == null)) {

				// Child process for this guy is the map gathering thread
				retval = new DeploymentPackageInfoGatheringOperation(solution, this, solutionToPackageInformationMapMap);

				// And store the thread so we do not get multiple threads processing this
				solutionToPackageInformationMapMap.put(solution, retval);

				// Go ahead and start processing async
				((NotifyingThread)retval).setPriority(Thread.MIN_PRIORITY);
				((NotifyingThread)retval).start();

				// Wait for it if that is what was asked
				if (forkProcess == false) {
					// This is the same wait and re-read as above, for the thread this call just
					// started.
					try {
						((NotifyingThread)retval).join();
					} catch (Exception e) {
						// we intentionally swallow any failed threads and will handle them as any null instance
					} 

					// Retrieve the final state of the solution
					retval = solutionToPackageInformationMapMap.get( solution);

				}
			} 
		} else {
			// When there is no valid solution project, a fresh empty map is returned and nothing
			// is cached.
			retval = new HashMap();
		}

		return retval;
	}
	
	
	/**
	 * hasLICRFiles
	 * <p>
	 * Returns true if the license folder holds an LA_ and an LI_ file with the same suffix
	 * @return boolean
	 */
	public boolean hasLICRFiles() {
		
		boolean hasLICRFiles = false; 

		IProject project = getSolutionProject();
		if (project != null) {
			// Get a list of LICR files
			String folder = project.getFolder("license").getLocation().toOSString();

			// Only the license folder itself is searched, not its subfolders.
			File root = new File(folder);
			if (root.isDirectory()) {

				File[] files = getLICRFiles(root);
				
				Set LASet = new HashSet();
				Set LISet = new HashSet();
				
				if (files != null) {
					// Check each file and return when we eiher find a match or run out of files
					for (int index = 0; hasLICRFiles == false && index < files.length; index++) {

						File file = files[index];
						
						// A name is either LA_ or LI_, never both. The text after the
						// three-character prefix pairs them: LA_01 and LI_01 share the suffix "01"
						// and make this true whichever is listed first.
						boolean la = file.getName().startsWith("LA_");
						boolean li = (la == true)?false:file.getName().startsWith("LI_");

						// if we have something keep hunting else dive to the next file
						if ( la || li ) {

							// This is the unique ID for comparison
							String suffix = file.getName().substring(3);

							// Logic is X to add to X list look for same in other list
							// Go ahead and add to list even if we found suffix to keep a unique list going
							if (la == true) {
								// Each suffix is recorded even after a match, and the loop ends as
								// soon as one pair is found.
								if (LISet.contains(suffix)) {	// looking for dupe LIs
									hasLICRFiles = true;
								}
								LASet.add(suffix);
							}

							if (li == true) {
								if (LASet.contains(suffix)) {	// looking for dupe LAs
									hasLICRFiles = true;
								}
								LISet.add(suffix);
							}

						}

					} 
				}
			}
		}

		return hasLICRFiles;
	}
	
	
	/**
	 * getLICRFiles
	 * <p>
	 * Returns the putative LICR files in this project
	 * @return File[]
	 */
	public File[] getLICRFiles(final File root) {

		// Build list of files to take
		return root.listFiles( new FileFilter(){
			// This is the filter for File.listFiles, which returns null when root cannot be
			// listed.
			public boolean accept(File file) {
				boolean valid = false;
				if (file.isFile() == true) {
					String name = file.getName();
					// Accepts plain files whose names have no dot, are at least 5 characters long
					// and start with LA_ or LI_. "LA_en" qualifies; "LA_en.txt" and "LA_e" do not.
					valid = (name.length() >= 5) && (name.indexOf('.') == -1) && ((name.indexOf("LA_") == 0) || (name.indexOf("LI_") == 0));
				}
				return valid;
			}} );

	}
	
	
	/**
	 * getLicenseFilenames
	 * <p>
	 * Returns the putative LICENSE files in this project for search into UI elements
	 * @return String[]
	 */
	public String[] getLicenseFilenames() {
		// Taken from the license folder itself, with no language subfolder and no recursion.
		return getFilenames("license", false, true, null);
	}
	
	/**
	 * getReadmeFilenames
	 * <p>
	 * Returns the putative README files in this project for search into UI elements
	 * @return String[]
	 */
	public String[] getReadmeFilenames() {
		// Recursive and under the default-language subfolder, so the result is empty until a
		// default language is set.
		return getFilenames("readme", true, true, null);
	}
	
	
	/**
	 * getSplashScreenFilenames
	 * <p>
	 * Returns the putative SPLASH files in this project for search into UI elements
	 * @return String[]
	 */
	public String[] getSplashScreenFilenames() {
		return getFilenames("splashscreen", true, true, null);
	}
	
	
	/**
	 * getDocFilenames
	 * <p>
	 * Returns the putative INFO files in this project for search into UI elements
	 * @return String[]
	 */
	public String[] getDocFilenames() {
		return getFilenames("info", true, true, null);
	}
	
	/**
	 * getTaskFilenames
	 * <p>
	 * Returns the putative TASK files in this project for search into UI elements
	 * @return String[]
	 */
	public String[] getTaskFilenames() {
		// matches() must cover the whole name and is case-sensitive, so "plan.xml" is listed but
		// "PLAN.XML" and "plan.xml.bak" are not. Only the top level of the tasks folder is
		// scanned, with no language subfolder.
		return getFilenames("tasks", false, false, Pattern.compile(".*\\.xml\\z"));
	}
	
	
	
	/**
	 * getFilenames
	 * <p>
	 * Returns the putative files in this options location
	 * @return String[]
	 */
	private String[] getFilenames(String folderName, boolean recursive, boolean useLanguage, final Pattern matchPattern) {

		// Create a free form list we can get sorted as a set 
		TreeSet filenames = new TreeSet(new Comparator(){
			// The ordering ignores case, and it also decides duplicates: "a/Readme.html" and
			// "a/README.html" count as one entry, and the first one found is kept.
			public int compare(Object o1, Object o2) {
				return ((String) o1).compareToIgnoreCase( (String) o2 );
			} });


		IProject project = getSolutionProject();
		String defaultLanguage = getString(DEFAULT_LANGUAGE);

		if (project != null) {
			
			// With useLanguage the search runs under <folder>/<default language>, so with no
			// default language set the result is an empty array. Without useLanguage the language
			// is ignored.
			if (useLanguage==false || (defaultLanguage != null)) {
				
				IFolder folder = project.getFolder(folderName);
				
				if (useLanguage) {
				
					folder = folder.getFolder(defaultLanguage);
				
				}

				File root = new File(folder.getLocation().toOSString());
				if (root.isDirectory()) {

					// Normalize the root path so relative names can be cut from it
					String rootPath = root.getAbsolutePath();
					try {

						// The canonical form is used for both the root and each file, so cutting
						// rootPath.length() characters leaves the path relative to the root.
						rootPath = root.getCanonicalPath();
					} catch (Exception e) {	// keep the absolute path
					}
					if (rootPath.endsWith(File.separator) == false) {
						rootPath += File.separator;
					}

					
					
					// Done with init - do the work
					Vector toScan = new Vector();
					File[] files = root.listFiles(new FilenameFilter(){
						public boolean accept(File dir, String name) {
							
							// If we have a matchPattern make sure the name matches it
							if (matchPattern != null){
								if (!matchPattern.matcher(name).matches()){
									return false;
								}
							}
							
							return true;
						}
					} );
			        toScan.addAll(Arrays.asList(files));
					// Breadth-first: subdirectory contents are appended to toScan while it is
					// being walked, so the size is re-read on every pass.
					for (int index = 0; index < toScan.size(); index++) {	// the list grows as subdirectories are scanned
						
						File file = (File) toScan.elementAt(index);
						if (file.isDirectory()) {

							// If we are doing recursive add the dir to the list otherwise ignore it merrily
							if (recursive == true) {
								files = file.listFiles(new FilenameFilter(){
									public boolean accept(File dir, String name) {
										
										// If we have a matchPattern make sure the name matches it
										if (matchPattern != null){
											if (!matchPattern.matcher(name).matches()){
												return false;
											}
										}
										
										return true;
									} } );
						        toScan.addAll(Arrays.asList(files));
							}

						} else {

							// Add the path relative to the root to the set of hits
							String thisPath = file.getAbsolutePath();
							try {

								thisPath = file.getCanonicalPath();
							} catch (Exception e) {	// keep the absolute path
							}	                							
							// Example: root /p/readme/en/ and file /p/readme/en/sub/a.html give
							// "sub/a.html".
							filenames.add(thisPath.substring(rootPath.length()));
						}

					}

				} 

			} 
			
		} 

		return (String[]) filenames.toArray( new String[0] );
	}
	
	
	/**
	 * isValidKey
	 * <p>
	 * Returns whether the given value is a valid key for the export model
	 * @return boolean
	 */
	public static boolean isValidKey( String key ) {
		return isKeyInList(key, KEYS);
	}
	
	
	/**
	 * isDeprecatedKey
	 * <p>
	 * Returns whether the given value is a deprecated key for the export model
	 * @return boolean
	 */
	public static boolean isDeprecatedKey( String key ) {
		return isKeyInList(key, KEYS_DEPRECATED);
	}

	
	/**
	 * isArrayKey
	 * <p>
	 * Returns whether the given value is an array key for the export model
	 * @return boolean
	 */
	public static boolean isArrayKey( String key ) {
		return isKeyInList(key, KEYS_ARRAY);
	}
	
	
	/**
	 * isPseudoKey
	 * <p>
	 * Returns whether the given value is a pseudo key for the export model
	 * @return boolean
	 */
	public static boolean isPseudoKey( String key ) {
		return isKeyInList(key, KEYS_PSEUDO);
	}
	
	
	/**
	 * isBooleanKey
	 * <p>
	 * Returns whether the given value is a boolean key for the export model
	 * @return boolean
	 */
	public static boolean isBooleanKey( String key ) {
		return isKeyInList(key, KEYS_BOOLEAN);
	}
	
	
	/**
	 * isExportSolutionKey
	 * <p>
	 * Returns whether the given value is a export solution key for the export model
	 * @return boolean
	 */
	public static boolean isExportSolutionKey( String key ) {
		return isKeyInList(key, EXPORT_SOLUTION_KEYS);
	}
	
	
	/**
	 * isExportAllKey
	 * <p>
	 * Returns whether the given value is a export all key for the export model
	 * @return boolean
	 */
	public static boolean isExportAllKey( String key ) {
		return isKeyInList(key, EXPORT_ALL_KEYS);
	}

	
	/**
	 * isDependentKey
	 * <p>
	 * Returns whether the given value is a dependent key for the export model
	 * @return boolean
	 */
	public static boolean isDependentKey( String key ) {
		return isKeyInList(key, KEYS_DEPENDENT);
	}
	
	
	/**
	 * isKeyInList
	 * <p>
	 * Returns whether the given String property key is in the given List.
	 * @return boolean
	 */
	private static boolean isKeyInList( String key, List list ) {
		boolean exists = false;
		// Both sides are lowercased, so "INCLUDEAIX" counts as a boolean key. The validators and
		// usages maps still need the exact spelling.
		key = key.toLowerCase();
		for ( int i = 0; !exists && i < list.size(); i++ ) {
			if ( key.equals( list.get(i).toString().toLowerCase() ) ) {
				exists = true;
			}
		}
		return exists;
	}
	
	
	/**
	 * getUsage
	 * <p>
	 * returns the usage message for the given parameter
	 */
	public String getUsage( String option ) {
		// This lookup is case-sensitive, unlike the data map. An unknown option yields "" rather
		// than null.
		String usage = (String) usages.get( option );
		
		if ( usage == null ) {
			usage = "";
		}
		 
		return usage;
		
	}

	
	/**
	 * load
	 * <p>
	 * Loads the properties data into the model
	 */
	public void load( Properties properties ) {
		
		String option;
		String value;
		Iterator keys = properties.keySet().iterator();
		while ( keys.hasNext() ) {
			// Every property is copied in, including unknown and deprecated keys; nothing is
			// validated here.
			option = (String) keys.next();
			value = properties.getProperty(option, "");
			
			if ( isArrayKey( option ) ) {
				Vector values = new Vector();
				// Whitespace around each comma is dropped: "en , fr,de" gives {"en","fr","de"}. An
				// empty value gives a one-element array holding "". Trailing empty pieces are
				// dropped, so "en,fr," gives {"en","fr"}.
				values.addAll( Arrays.asList( value.split("\\s*,\\s*") ) );
				setData( option, (String[]) values.toArray( new String[0] ) );
			}
			else {
				setData( option, value );
			}
		}
	}
	
	
	/**
	 * store
	 * <p>
	 * Stores the model into a properties file
	 */
	public boolean store( File outputFile ) {
		
		boolean success = false;
		
		Properties properties = new Properties();
		
		String key;
		String propValue;
		String[] value;
		FileOutputStream out = null;
		Iterator keys = KEYS.iterator();
		while ( keys.hasNext() ) {
			key = (String)keys.next();
			
			if ( !isDeprecatedKey( key ) ) {
				// SPACER and OPERATING_SYSTEMS are pseudo keys and are never written. Deprecated
				// keys are skipped as well, even if load() stored values under them.
				if ( !isPseudoKey( key ) ) {
					// Arrays are joined with bare commas, e.g. {"en","fr"} becomes "en,fr", which
					// load() splits back. A null or empty array writes no key at all.
					if ( isArrayKey( key ) ) {
						value = getStringArray( key );
						if ( value != null && value.length > 0 ) {
							propValue = value[0];
							for ( int i = 1; i < value.length; i++ ) {
								propValue += ("," + value[i]);
							}
							properties.setProperty( key, propValue );
						}
					}
					else if ( isBooleanKey( key ) ) {
						if ( getBoolean( key ) ) {
							properties.setProperty( key, SPACER );
						}
					}
					else {
						propValue = getString( key );
						if ( propValue != null ) {
							properties.setProperty( key, propValue );
						}
					}
				}
			}
		}
			
		try {
			// Opening replaces any existing file. Any failure while opening or writing returns
			// false, and the stream is still closed.
			out = new FileOutputStream(outputFile);
			properties.store(out, SPACER);
			success = true;
				 
		} catch (Exception e) {
			// reported through the return value
		}
		finally {
			if (out != null) {
				try {
					out.close();
				} catch (Exception e) {
					// ignore close failures
				}
			}
		}
		
		return success;
	}
	
	
	/**
	 * getExportLevel
	 * <p>
	 * returns the an int representing how much of the model to export.
	 * Based on EXPORT_SOLUTION, EXPORT_SOLUTION_LAUNCHER, EXPORT_BUILTIN_LAUNCHPAD, EXPORT_PROJECT_LAUNCHPAD
	 * @return int
	 */
	public int getExportLevel() {
		return exportLevel;
	}
	
	
	/**
	 * setExportLevel
	 * <p>
	 * sets the an int representing how much of the model to export
	 * Based on EXPORT_SOLUTION, EXPORT_SOLUTION_LAUNCHER, EXPORT_BUILTIN_LAUNCHPAD, EXPORT_PROJECT_LAUNCHPAD
	 * Will not be less than the previous value
	 */
	public void setExportLevel( int exportLevel ) {
		setExportLevel(exportLevel, false);
	}
	
	
	/**
	 * setExportLevel
	 * <p>
	 * sets the an int representing how much of the model to export
	 * based on EXPORT_SOLUTION, EXPORT_SOLUTION_LAUNCHER, EXPORT_BUILTIN_LAUNCHPAD, EXPORT_PROJECT_LAUNCHPAD
	 * Will not be less in value than previous setting unless reset is true
	 */
	public void setExportLevel( int exportLevel, boolean reset) {
		// Without reset the level only rises: from 3, setExportLevel(1) leaves 3, while
		// setExportLevel(1, true) sets 1.
		this.exportLevel = reset ? exportLevel : Math.max(this.exportLevel, exportLevel);
	}
	


	/**
	 * shouldExportSolution
	 * <p>
	 * returns true if we should modify the solution
	 * @return boolean
	 */
	public boolean shouldExportSolution() {
		// True for every level defined above, the lowest of which is 1.
		if (getExportLevel() >= EXPORT_SOLUTION) {
			return true;
		} else {
			return false;
		}
	}

	
	/**
	 * shouldExportLauncher
	 * <p>
	 * returns true if we should modify the solution and create a launcher
	 * @return boolean
	 */
	public boolean shouldExportLauncher() {
		// True for levels 2, 3 and 4, since both launchpad levels include the launcher.
		if (getExportLevel() >= EXPORT_SOLUTION_LAUNCHER) {
			return true;
		} else {
			return false;
		}
	}

	
	/**
	 * shouldExportBuiltinLaunchpad
	 * <p>
	 * returns true if we should modify the solution and create a launcher with a builtin launch pad
	 * @return boolean
	 */
	public boolean shouldExportBuiltinLaunchpad() {
		// Uses == rather than >=, so the two launchpad levels exclude each other: level 4 is not a
		// builtin-launchpad export even though it is higher.
		if (getExportLevel() == EXPORT_BUILTIN_LAUNCHPAD) {
			return true;
		} else {
			return false;
		}
	}

	
	/**
	 * shouldExportProjectLaunchpad
	 * <p>
	 * returns true if we should modify the solution and create a launcher with a launch pad project
	 * @return boolean
	 */
	public boolean shouldExportProjectLaunchpad() {
		if (getExportLevel() == EXPORT_PROJECT_LAUNCHPAD) {
			return true;
		} else {
			return false;
		}
	}
}
