package com.ibm.jsdt.eclipse.core;

import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.core.models.ModelRegistry;
import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.FileArray;
import com.ibm.jsdt.eclipse.main.ConstantStrings;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.ProjectMigrator;
import com.ibm.jsdt.eclipse.main.make.SolutionMakeManager;
import com.ibm.jsdt.eclipse.main.models.application.ApplicationModel;
import com.ibm.jsdt.eclipse.main.models.common.LanguageBundlesModel;
import com.ibm.jsdt.eclipse.main.models.export.DeploymentPackageInfoModel;
import com.ibm.jsdt.eclipse.main.models.export.SolutionLauncherExportModel;
import com.ibm.jsdt.eclipse.main.models.solution.SolutionModel;
import com.ibm.jsdt.osaccess.OperatingSystemIdentifier;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.swt.SWT;
import org.w3c.dom.Document;

/**
 * This is the abstract class for the Solution Launcher export operations.
 * It uses a number of Lists of files that define the source contents of the export operation
 * and only has to deal with actually writing them into the destination.
 * Files specified in the List with directories will have their children written out to
 * the output directory.  If the directory does not exist at the destination, it will
 * automatically be created.
 *
 */
public abstract class AbstractSolutionLauncherExportOperation extends FileSystemExportOperation {

	private static final String copyright = "(C) Copyright Sample Vendor 2004, 2010."; //$NON-NLS-1$

	// success flag for the run operation
	private boolean success = false;

	/**
	 * This variable is used to store the reference to the ProgressMonitor instance that was
	 * passed in to the run method.
	 */
	private IProgressMonitor monitor;

	/**
	 * This variable is used to store the disk number that the launcher will be located on.
	 */
	private int LAUNCHER_DISK = 1;

	/**
	 * Prefix for both the per-disk output folder and the diskSpace key, e.g. "disk2".
	 */
	private static final String DISK = "disk";

	/**
	 * This variable is used to store the value that we'll deduct from each disk's available space
	 * to leave room for the solution layout file.  It is set to 100KB by default.
	 */
	private static final long SPACE_FOR_LAYOUT_FILE = 100 * 1024;

	/**
	 * This variable is used to store the value that we'll deduct from each disk's available space
	 * to leave room for the install.properties/ IRU_install.properties file.  It is set to 100KB by default.
	 */
	private static final long SPACE_FOR_INSTALL_PROPERTIES_FILES = 100 * 1024;

	/**
	 * 1024 × 1024 = 1,048,576 bytes.
	 */
	private static final long BYTES_PER_MEGABYTE = 1024 * 1024;

	// regular expression used to update the content in install.properties
	// to match any string
	private static final String REGEX_ANYTHING = ".*";

	// will match any line that starts with one comment
	private static final String REGEX_BEGINS_WITH_COMMENT = "^#";

	// will match any line that starts with one comment and contains any number of white spaces
	private static final String REGEX_BEGINS_WITH_COMMENT_AND_SPACES = "^#\\s*";

	/**
	 * Common directory name.
	 */
	private static final String FIRST_STEPS_COMMON_DIR = "common";

	/**
	 * Constant item for the ReadMe file in product documentation for launchpad.
	 */
	private static final String LAUNCHPAD_README_ITEM = "0";

	/**
	 * Constant item for the Documentation file in product documentation for launchpad.
	 */
	private static final String LAUNCHPAD_DOC_ITEM = "1";

	/**
	 * Constant name for the response file in Solution Launcher.
	 */
	private static final String RESPONSE_FILE_NAME = "IRU_install.properties";

	/**
	 * Constant name for the autorun file in Solution Launcher.
	 */
	private static final String AUTO_RUN_INF = "autorun.inf";

	/**
	 * Constant path for the autorun fix executable in Solution Launcher.
	 */
	private static final String AUTO_RUN_EXE = "installSupport" + File.separator + "autorunFix.exe";

	/**
	 * Constant name for the autorun fix directory.
	 */
	private static final String AUTO_RUN_FIX_PATH = "autorunFix";

	/**
	 * Constant name for the Windows launcher executable in Solution Launcher.
	 */
	public static final String SOLUTION_LAUNCHER_WINDOWS = "WindowsSetup.exe";

	/**
	 * Constant name for the Linux launcher executable in Solution Launcher.
	 */
	public static final String SOLUTION_LAUNCHER_LINUX = "LinuxSetup";

	/**
	 * Constant name for the Linux on Power launcher executable in Solution Launcher.
	 */
	public static final String SOLUTION_LAUNCHER_LINUX_ON_POWER = "LinuxPPCSetup";

	/**
	 * Constant name for the AIX launcher executable in Solution Launcher.
	 */
	public static final String SOLUTION_LAUNCHER_AIX = "AIXSetup";

	/**
	 * Constant name for the documentation folder in Solution Launcher.
	 */
	private static final String SOLUTION_LAUNCHER_DOCUMENTATION_FOLDER = "documentation";

	/**
	 * Constant name for the default Solution Launcher Icon.
	 */
	private static final String SOLUTION_LAUNCHER_ICON = "IRU_image.jpg";

	/**
	 * Name of the prefix for files copied from the Launchpad project.
	 */
	private static final String LAUNCHPAD_PREFIX = "launchpad_";

	/**
	 * Key names for the Launchpad image mappings.
	 */
	private static final String LAUNCHPAD_ICON_KEY = "icon";
	/**
	 * Localized entries in launchpadImageMappings append _<locale> to these keys, e.g. logo_fr_CA.
	 */
	private static final String LAUNCHPAD_LOGO_KEY = "logo";
	private static final String LAUNCHPAD_BACKGROUND_KEY = "background";

	/**
	 * A constant declaring the path to the content directory in the Launchpad project.
	 */
	private static final String LAUNCHPAD_CONTENT_DIR = "content";

	/**
	 * A constant declaring the path to the image files in the Launchpad project.
	 */
	private static final String LAUNCHPAD_IMAGE_DIR = "images/";

	/**
	 * A constant declaring the path to the diskinfo files in the Launchpad project.
	 */
	private static final String LAUNCHPAD_DISKINFO_DIR = "diskinfo";

	/**
	 * A constant declaring the name of the icon in the diskinfo files in the Launchpad project.
	 */
	private static final String LAUNCHPAD_ICON_NAME = "product.ico";

	/**
	 * A constant declaring the name of the global.properties file in the Launchpad project.
	 */
	private static final String LAUNCHPAD_GLOBAL_PROPERTIES = "global.properties";

	/**
	 * A constant defining the property in global.properties for the background image.
	 */
	private static final String LAUNCHPAD_BACKGROUND_PROPERTY = "contentImage";

	/**
	 * A constant defining the property in global.properties for the logo image.
	 */
	private static final String LAUNCHPAD_LOGO_PROPERTY = "logoImage";

	/**
	 * A constant defining the property in global.properties for the readme file.
	 */
	private static final String LAUNCHPAD_README_PROPERTY = "readmeFile";

	/**
	 * A constant defining the property in global.properties for the product documentation.
	 */
	private static final String LAUNCHPAD_DOCUMENTATION_PROPERTY = "productDocumentation";

	/**
	 * A constant declaring the name of the content.properties file in the Launchpad project.
	 */
	private static final String LAUNCHPAD_NAVIGATION_PROPERTIES = "content.properties";

	/**
	 * A constant defining the prereq property in content.properties for the readme menu item.
	 */
	private static final String LAUNCHPAD_README_PREREQ = "menu_readme[prereq]";

	/**
	 * A constant defining the prereq property in content.properties for the product documentation menu item.
	 */
	private static final String LAUNCHPAD_DOCUMENTATION_PREREQ = "menu_product_documentation[prereq]";

	/**
	 * A constant defining the prereq property in content.properties for the release information menu item.
	 */
	private static final String LAUNCHPAD_RELEASE_INFO_PREREQ = "menu_release_information[prereq]";

	/**
	 * A constant used for commenting out lines in properties files.
	 */
	private static final String PROPERTY_FILE_COMMENT = "//";

	/**
	 * A constant for the property in content.properties that defines which menu item the launchpad
	 * should open by default.
	 */
	private static final String LAUNCHPAD_NAVIGATION_DEFAULT = "menu[default]";

	/**
	 * A constant for the menu item in content.properties for the Deploy Solution page.
	 */
	private static final String LAUNCHPAD_DEPLOY_SOLUTION_MENU_ITEM = "menu_deploy_solution";

	/**
	 * A constant for the menu item in content.properties for the Product Documentation page.
	 */
	private static final String LAUNCHPAD_PRODUCT_DOC_MENU_ITEM = "menu_product_documentation";

	/**
	 * A constant defining the ini file used to start the Windows launchpad.
	 */
	private static final String LAUNCHPAD_INI_FILE = "launchpad.ini";

	/**
	 * A constant defining the Windows executable used to start the launchpad.
	 */
	private static final String LAUNCHPAD_WINDOWS_EXECUTABLE = "launchpad.exe";

	/**
	 * A constant defining the Unix wrapper script used to call the unix start script.
	 */
	private static final String LAUNCHPAD_UNIX_WRAPPER_SCRIPT = "launchpad.sh";

	/**
	 * A constant defining the Unix start script for the launchpad.
	 */
	private static final String LAUNCHPAD_UNIX_START_SCRIPT = "unixLaunchpadStarter.sh";

	/**
	 * A constant defining the environment variable the Launchpad checks to determine its locale.
	 */
	private static final String LAUNCHPAD_LOCALE_ENV_VAR = "LaunchPadLocale";

	/**
	 * A constant defining the valid locales to display in launchpad
	 */
	private static final String LAUNCHPAD_VALID_LOCALES_PROPERTY = "validLocales";

	/**
	 * Added through addFolderToList, which also accepts a single file.
	 */
	private static final String INSTALL_XML = "install.xml";

	/**
	 * A constant defining the Windows SetupINI file name
	 */
	private static final String WINDOWS_SETUP_INI = "WindowsSetup.ini";

	/**
	 * A constant defining the Install Support Folder.
	 */
	private static final String SOLUTION_LAUNCHER_INSTALL_SUPPORT_FOLDER = "installSupport";

	/**
	 * The shell script extension
	 */
	private static final String SHELL_EXTENSION = ".sh";

	/**
	 * This structure holds each disk's available space (indexed by disk number)
	 */
	private Hashtable diskSpace = null;

	/**
	 * This variable is used to store the total amount of space available on one CD/DVD in bytes.
	 */
	private long mediaSize;

	/**
	 * This will keep track of the disk number currently being written
	 */
	private int currentDisk = 1;

	/**
	 * This variable is used to store whether or not the solution was built successfully.
	 */
	private boolean buildWasSuccessful;

	/**
	 * This will store a reference to the populated export model for the operation to use.
	 */
	protected SolutionLauncherExportModel exportModel;

	/**
	 * This variable stores a reference to the Solution Project that the operation will use to
	 * export the pre-built Solution Enabler Launcher.
	 */
	private IProject solutionProject;

	/**
	 * This variable stores a reference to the solution wrapper file.
	 */
	protected IFile wrapper;

	/**
	 * This variable stores a reference to the Solution Model for the currently selected Solution Project.
	 */
	protected SolutionModel solutionModel;

	/**
	 * This will store references to all files from the include directory.
	 */
	private List includeFiles;

	/**
	 * This will store references to all extra files to be included with the launcher.
	 */
	private List extraFiles;

	/**
	 * This will store references to all executable files to be included with the launcher.
	 */
	private List executableFiles;

	/**
	 * This will store references to all support jar files to be included with the launcher.
	 */
	private List supportJarFiles;

	/**
	 * This will store references to all resolver files to be included with the launcher.
	 */
	private List resolverFiles;

	/**
	 * This will store references to all solution files to be included with the launcher.
	 */
	private List solutionFiles;

	/**
	 * This will store references to the autorun fix files used if exporting to windows.
	 */
	private List autorunFixFiles;

	/**
	 * This will store the task files to be exported.
	 */
	private List taskFiles;

	/**
	 * This will store all the files we will export as License files.
	 */
	private List licenseFiles;

	/**
	 * This will store all the files we will export as Readme files.
	 */
	private List readmeFiles;

	/**
	 * This will store all the files we will export as Doc files.
	 */
	private List docFiles;

	/**
	 * This will store all the files we will export as Launchpad files.
	 */
	private List launchpadFiles;

	/**
	 * This will store all the files we will export as Launchpad images.
	 */
	private List launchpadImages;

	/**
	 * This will store all the user program files we will export.
	 */
	private List userProgramFiles;

	/**
	 * This structure will store all the jre files we export.
	 */
	private List jreFiles;

	/**
	 * This map will contain all the jre files we export organized into sublists.
	 */
	private Map jreFilesMap;

	/**
	 * This map will contain the exported jre information.
	 */
	private Map jreExportMap;

	/**
	 * A reference to all operating systems that are marked Optional or Mandatory master operating systems.
	 */
	private Set<String> solutionOperatingSystems;

	/**
	 * This will store all the deployment package files we will export.
	 */
	private List deploymentPackageFiles;

	/**
	 * This will store all the launchpad project files we will export mapped against their lengths.
	 */
	private Map<String, Long> launchpadProjectFileMap;

	/**
	 * This will store the total size in bytes of all the files exported from the launchpad project.
	 * We store it so we don't have to recalculate the size multiple times.
	 */
	private Long launchpadProjectSize;

	/**
	* This will store all install support files we will export.
	*/
	private List installSupportFiles;

	/**
	 * This will store all the operating system files we will export.
	 *
	 */
	private List osFiles;

	/**
	 * This will store all the operating system folders we will export.
	 *
	 */
	private List osFolders;

	/**
	* This will store the jar files for the JRE lib/ext directory.
	*/
	private List jrelibextFiles;

	/**
	 * This will store the DJT_ibmnsit.jar file
	 */
	private List DJTnsitJar;

	/**
	 * This will store all the names of the Launchpad images
	 */
	private Map launchpadImageMappings;

	/**
	 * This will store all the SplashScreen files we export.
	 */
	private List splashScreenFiles;

	/**
	 * This is the launchpad property key for Splashscreen
	 */
	private static final String LAUNCHPAD_SPLASHSCREEN_PROPERTY = "splashscreenFile";

	/**
	 * Name of the SplashscreenFile
	 */
	private String splashScreenFileName = ""; //$NON-NLS-1$



	/**
	 * This method must be overridden by subclasses to determine whether the solution needs to
	 * be built prior to export.  This method should return true if the operation can correct the
	 * problem, or false if the operation should not proceed.
	 * @return true if the solution should be built before export
	 */
	protected abstract boolean shouldBuildSolution();

	/**
	 * This method must be overridden by subclasses to build the solution.  It will only be called
	 * if the user answers yes to the call to shouldBuildSolution().
	 * @return true if the build was successful
	 */
	protected abstract boolean buildSolution();

	/**
	 * This method must be overridden by subclasses to determine whether the destination directory
	 * should be created if it does not exist.
	 * @return true if the destination directory should be created
	 */
	protected abstract boolean shouldCreateDestination();

	/**
	 * This constructor creates a new instance of the AbstractSolutionLauncherExportOperation with a reference
	 * to the specified SolutionLauncherExportModel.
	 * @param model the populated SolutionLauncherExportModel to use for the export operation
	 */
	public AbstractSolutionLauncherExportOperation(SolutionLauncherExportModel model) {

		// exportModel is assigned first, so it is set even when the later lookups throw. Any
		// failure leaves solutionModel null, which ensureSolutionProjectIsValid reports as a load
		// error.
		try {
			exportModel = model;
			setSolutionProject(model.getSolutionProject());
			wrapper = MainPlugin.getDefault().getSolutionWrapperFile(solutionProject.getFolder("src")); //$NON-NLS-1$
			solutionModel = (SolutionModel) ModelRegistry.getPopulatedModel(wrapper);
		} catch (Exception e) {
			solutionModel = null;
		}
	}

	/**
	 * This method first ensures that the operation is valid and can be executed.  If so, the files
	 * are exported by exportFiles().  When the operation is complete, the success flag will be set
	 * to the result.
	 */
	@Override
	public synchronized void run(IProgressMonitor monitor) {

		// A null monitor is replaced, so every later step can report progress; from here on the
		// field is used, not the parameter.
		this.monitor = monitor == null ? new NullProgressMonitor() : monitor;

		try {
			// The three stages short-circuit: files are copied only after every check passes, and
			// the generated files are edited only after all copies succeeded, because those edits
			// patch files the export just placed on the disks. The checks also set mediaSize and
			// LAUNCHER_DISK, which the copy stage relies on.
			setSuccess(ensureValidity() && exportFiles() && generateFiles());
		} catch (Exception e) {
			// If any of the other methods throw an exception, they don't return true.  So catch
			// those so we know the operation failed.
			displayError(JSDTcorePlugin.getDefault().getResourceString("export_operation_unknown_error"), SWT.ERROR);
			MainPlugin.logException(e, MainPlugin.getDefault().getPluginId());
		}

		// Reached on success, failure and caught exceptions alike, so the monitor is always
		// closed.
		this.monitor.done();
	}

	/**
	 * This method determines whether the model and project is valid and can be used to export
	 * the Solution Launcher.
	 * @return true if the model and project are valid
	 */
	private boolean ensureValidity() {

		monitor.subTask(JSDTcorePlugin.getDefault().getResourceString("ExportOperation.monitor.validating"));

		// Order matters here. The project must be accessible before the build check. The build
		// runs before any file list is first read, and the lists are built and cached on first
		// use. ensureFileSizes comes last because it sets mediaSize and LAUNCHER_DISK for
		// exportFiles.
		if (ensureModelIsValid() && ensureSolutionProjectIsValid() && ensureSolutionIsCurrent() && ensureFilesExist() && ensureDestinationIsValid() && ensureLaunchpadProjectIsValid() && ensureFileSizes()) {
			return true;
		}

		return false;
	}

	/**
	 * This method exports all the files in into the chosen output directory.
	 * @return true if the files were successfully generated
	 */
	private boolean exportFiles() {

		// figure out the total number of files for the ProgressMonitor
		monitor.beginTask(JSDTcorePlugin.getDefault().getResourceString("ExportOperation.monitor.exporting"),
		                                  getIncludeFiles().size() + getSolutionFiles().size() + getTaskFiles().size() + getUserProgramFiles().size() + getExecutableFiles().size() + getLicenseFiles().size() + getReadmeFiles().size() + getDocFiles().size() + getLaunchpadFiles().size() + getLaunchpadImages().size() + getJREFiles().size() + getDeploymentPackageFiles().size() + getLaunchpadProjectFileMap().size() + getExtraFiles().size() + getSupportJarFiles().size() + getResolverFiles().size()
		                                  + getJRElibextFiles().size()
		                                  + getOSFiles().size() + getOSInstallSupportFolder().size() + getDJTnsitJAR().size() + getSplashScreenFiles().size());

		// This local shadows the field; run stores the overall result.
		boolean success = true;

		// When the solution is not exported nothing is copied and the result stays true, even if
		// launcher files were requested.
		if (exportModel.shouldExportSolution()) {

			//Export the Included files
			success &= exportIncludeFiles();

			// if we've switched to the launcher disk, write the required space used
			if (LAUNCHER_DISK != currentDisk) {
				// The include files filled the first disk, so that disk is marked as having 0
				// bytes left. The launcher disk starts with a whole mediaSize, and no later file
				// goes back to the earlier disk.
				setRemainingSpace(currentDisk, 0);
				currentDisk = LAUNCHER_DISK;
				setRemainingSpace(currentDisk, mediaSize);
			}

			//Export the solution files, user programs and JRE support files
			success &= exportSolutionFiles() && exportUserProgramFiles() && exportJRElibextFiles() && exportOSFiles() && exportOSInstallSupportFolder() && exportDJTnsitJARFile();

			//If launcher is to be built, export the launcher files
			if (exportModel.shouldExportLauncher()) {
				// Chained with &&, so the first group that fails skips the remaining launcher
				// files.
				success &= exportTaskFiles() && exportExecutableFiles() && exportLicenseFiles() && exportReadmeFiles() && exportDocFiles() && exportLaunchpadFiles() && exportLaunchpadImages() && exportExtraFiles() && exportSupportJarFiles() && exportResolverFiles()
				        && exportSplashScreenFiles();

				// if we're including windows, export the autorun.inf fix files if necessary
				if (exportModel.getBoolean("silent")) {
					// The silent autorun files go onto the current (launcher) disk before
					// mediaSize is reduced below, so this disk is not charged for them twice.
					success &= exportLauncherAutorunFixFiles();
				}
			}

			// adjust the media size by the size of the autorun files.  Do it here so that both the included files
			// and launcher files will be able to be on a separate CD from the deployment packages
			if (exportModel.getBoolean("includeWindows")) {
				// From here on, every new disk's budget is smaller by the size of the autorun
				// files. exportAutorunFixFiles later gives that amount back on each such disk just
				// before copying the files there. Example: 700 MB media gives 726,663,168 bytes;
				// with 150,000 bytes of autorun files after rounding, deployment package disks
				// start at 726,513,168.
				mediaSize -= getFilesSize(getAutorunFixFiles());
			}

			// export the jres
			success &= exportJREFiles();

			// export the dps
			success &= exportDeploymentPackageFiles();

			// copy autorun fix files to each disk
			success &= exportAutorunFixFiles();

			// remove unnecessary launchpad files resulting from an builtin launchpad export
			success &= removeUnnecessaryLaunchpadFiles();
		}

		// return true if everything succeeded
		return success;
	}

	/**
	 * This method modifies the generated response files for SolutionLauncher
	 *
	 *
	 * @return true if the response files were successfully modified
	 */
	private boolean generateFiles() {

		// &= does not short-circuit, so every step runs even after an earlier one failed; the
		// result is false if any step failed.
		boolean success = true;

		if (exportModel.shouldExportLauncher()) {

			// Uses splashScreenFileName, which getSplashScreenFiles set while the file lists were
			// built.
			success &= generateResponseFile();
			success &= updateInstallScriptLocale();
			// Reads launchpadBackground and launchpadLogo, which exportLaunchpadImages filled with
			// the defaults when they were empty.
			success &= generateLaunchpadPropertiesFiles();
			success &= generateInstallPropertiesFiles();
			success &= generateLaunchpadStartScripts();
			success &= generateTargetsProperties();
		}

		return success;
	}

	/**
	 * This method checks whether the model is valid (component properties are set).
	 * If it is not, false is returned.
	 */
	private boolean ensureModelIsValid() {

		// ensure the parts of the model are populated
		if (!exportModel.validate()) {
			displayError(exportModel.getLastError(), SWT.ERROR);
			return false;
		}

		// if they are, then continue to the next check
		return true;
	}

	/**
	 * This method checks whether the project is valid (properly referenced and has
	 * a populated wrapper file).  If it is not, false is returned.
	 */
	private boolean ensureSolutionProjectIsValid() {

		// Null checks come first, since the constructor leaves any of these null when its lookups
		// fail.
		if (getSolutionProject() == null || wrapper == null || !getSolutionProject().isAccessible() || !wrapper.isAccessible() || solutionModel == null) {
			displayError(JSDTcorePlugin.getDefault().getResourceString("export_operation_project_load_error"), SWT.ERROR);
			return false;
		}

		// Creates the launcher folder layout before any file list looks into project folders.
		ProjectMigrator.getInstance().createLauncherFolderStructure(getSolutionProject());

		// if they are, then continue to the next check
		return true;
	}

	/**
	 * This method verifies that the solution is up-to-date.  If not, it attempts
	 * to build the solution.
	 */
	private boolean ensureSolutionIsCurrent() {

		SolutionMakeManager makeManager = new SolutionMakeManager(wrapper);

		// If the project needs to be made or any of the UP packages are out of date...
		if (makeManager.needsBuilding() || makeManager.doUserProgramPackagesNeedBuilding()) {

			// ...ask whether we should build it
			if (shouldBuildSolution()) {
				// Only a failed build is reported here; declining the build (else branch) stops
				// the export silently.
				if (!buildSolution()) {
					// uh-oh, we couldn't build the solution correctly
					displayError(JSDTcorePlugin.getDefault().getResourceString("export_operation_build_failed_error"), SWT.ERROR); //$NON-NLS-1$
					return false;
				}
			}
			else {
				// we should NOT build the solution
				return false;
			}

		}

		return true;
	}

	/**
	 * This method checks whether all the files specified in the Solution Launcher model exist.
	 */
	private boolean ensureFilesExist() {
		// ensure the files exist, only try all the tests if we haven't failed already
		if (!ensureFilesExist(getSolutionFiles()) || !ensureFilesExist(getTaskFiles()) || !ensureFilesExist(getIncludeFiles()) || !ensureFilesExist(getUserProgramFiles()) || !ensureFilesExist(getJREFiles()) || !ensureFileArraysExist(getDeploymentPackageFiles()) || !ensureFilesExist(getExecutableFiles()) || !ensureFilesExist(getLicenseFiles()) || !ensureFilesExist(getReadmeFiles())
		        || !ensureFilesExist(getDocFiles()) || !ensureFilesExist(getSplashScreenFiles())
		        || !ensureFilesExist(getLaunchpadFiles()) || !ensureFilesExist(getLaunchpadImages()) || !ensureFilesExist(getExtraFiles()) || !ensureFilesExist(getSupportJarFiles()) || !ensureFilesExist(getResolverFiles()) || !ensureFilesExist(getInstallSupportFiles()) || !ensureFilesExist(getDJTnsitJAR()) || !ensureScriptFileExist(getOSInstallSupportFolder(), "install")) { //$NON-NLS-1$
			// These checks short-circuit, so only the first list with an absent file is reported.
			return false;
		}

		// if they do, then continue
		return true;
	}

	/**
	 * Checks a List of Files to see if they exist, returns false if not.
	 */
	private boolean ensureFilesExist(List files) {
		// The loop stops at the first absent entry, and an empty list passes. Directories count as
		// existing.
		for (int i = 0; i < files.size(); i++) {
			File file = (File) files.get(i);
			if (!file.exists()) {
				displayError(JSDTcorePlugin.getDefault().format("export_operation_file_exist_error", new String[] { file.getName() }), SWT.ERROR); //$NON-NLS-1$
				MainPlugin.logException(new FileNotFoundException(file.getAbsolutePath()), MainPlugin.getDefault().getPluginId());
				return false;
			}
		}
		return true;
	}

	/**
	 * Checks the List of install support files to see if the Windows install script exists, returns false if not.
	 */
	@SuppressWarnings("unchecked")
	private boolean ensureScriptFileExist(List files, String fileName) {
		// Only the Windows script is checked; without Windows this check always passes. A fileName
		// of "install" checks .../solutionLauncher/windows/installSupport/install.bat.
		boolean exist = true;
		String root = MainPlugin.getDefault().getSolutionEnablerInstallDir() + File.separator + "solutionLauncher" + File.separator;

		if (exportModel.getBoolean("includeWindows")) {
			String winFileName = root + "windows" + File.separator + "installSupport" + File.separator + fileName + ".bat";
			// contains compares File paths, so this path must be built exactly as
			// getOSInstallSupportFolder builds its entries. That list holds only files that
			// listFiles found, so absence from it means the script is absent on disk.
			if (!files.contains(new File(winFileName))) {
				displayError(JSDTcorePlugin.getDefault().format("export_operation_file_exist_error", new String[] { new File(winFileName).getName() }), SWT.ERROR); //$NON-NLS-1$
				MainPlugin.logException(new FileNotFoundException(new File(winFileName).getAbsolutePath()), MainPlugin.getDefault().getPluginId());
				exist = false;
			}

		}
		return exist;
	}

	/**
	 * Checks a List of FileArray objects to see if they exist, returns false if not.
	 */
	private boolean ensureFileArraysExist(List files) {
		for (int i = 0; i < files.size(); i++) {
			FileArray file = (FileArray) files.get(i);
			// A FileArray passes only when isComplete, i.e. the whole group of files is present.
			if (!file.isComplete()) {
				displayError(JSDTcorePlugin.getDefault().format("export_operation_file_exist_error", new String[] { file.getName() }), SWT.ERROR); //$NON-NLS-1$
				MainPlugin.logException(new FileNotFoundException(file.getParent() + File.separator + file.getName()), MainPlugin.getDefault().getPluginId());
				return false;
			}
		}
		return true;
	}

	/**
	 * This method checks whether the destination directory specified in the Solution Launcher model exist.
	 * If not, it asks the subclass shouldCreateDestination() and attemps to create the directory as necessary.
	 */
	protected boolean ensureDestinationIsValid() {

		boolean success = true;

		File targetDirectory = new File(exportModel.getString("destinationDirectory"));

		// if destination exists already, but it's a file, error
		if (targetDirectory.exists() && !targetDirectory.isDirectory()) {
			displayError(JSDTcorePlugin.getDefault().getResourceString("export_operation_destination_exists_error"), SWT.ERROR); //$NON-NLS-1$
			return false;
		}

		// Declining to create the destination returns false without any message.
		if (!targetDirectory.exists()) {
			// if it doesn't exist...
			if (shouldCreateDestination()) {
				// create the directory (including all parents if necessary)
				if (!targetDirectory.mkdirs()) {
					displayError(JSDTcorePlugin.getDefault().getResourceString("export_operation_destination_creation_error"), SWT.ERROR);
					success = false;
				}
			}
			else {
				// inform operation handler that it should interrupt...
				success = false;
			}
		}

		return success;
	}

	/**
	 * This method ensures that the associated launchpad project has a single disk.
	 * @return true if the launchpad project is valid.
	 */
	private boolean ensureLaunchpadProjectIsValid() {

		String[] diskNames = null;

		boolean valid = true;

		// no launchpad project on which to do the check, so assume that there is only 1 "disk"
		if (!exportModel.shouldExportProjectLaunchpad()) {
			// Without a project launchpad nothing is checked and validation continues.
			return valid;
		}

		try {
			// get an instance of the Launchpad exporter
			Class leClass = Platform.getBundle("com.ibm.eec.launchpad").loadClass("com.ibm.eec.launchpad.exporter.LaunchpadExporter"); //$NON-NLS-1$ //$NON-NLS-2$
			// The exporter class above is reached through the launchpad bundle and called by
			// reflection. A missing bundle, class or method ends up in the catch below as an
			// unknown error.
			Object launchpadExporter = leClass.newInstance();

			// invoke the setProject
			Method method = leClass.getMethod("setProject", new Class[] { IProject.class }); //$NON-NLS-1$
			method.invoke(launchpadExporter, new Object[] { exportModel.getLaunchpadProject() });

			// invoke the getDiskNames
			method = leClass.getMethod("getDiskNames", new Class[] {}); //$NON-NLS-1$
			Object obj = method.invoke(launchpadExporter, new Object[] {});

			diskNames = (String[]) obj;

			// make sure we found only 1 disk
			if (diskNames != null) {
				// Valid only when there is exactly one disk and it is named "disk1";
				// {"disk1","disk2"} and {"disk2"} both fail.
				if (!(diskNames.length == 1 && diskNames[0].equals("disk1"))) { //$NON-NLS-1$
					valid = false;
					displayError(JSDTcorePlugin.getDefault().format("export_operation_launchpad_structure_error", new String[] { exportModel.getLaunchpadProject().getName() }), SWT.ERROR); //$NON-NLS-1$
				}
			}
			// no disks...problem with the project (probably not completely set up)
			else {
				displayError(JSDTcorePlugin.getDefault().format("export_operation_launchpad_project_error", new String[] { exportModel.getLaunchpadProject().getName() }), SWT.ERROR); //$NON-NLS-1$
				valid = false;
			}
		} catch (Exception e) {
			displayError(JSDTcorePlugin.getDefault().getResourceString("export_operation_unknown_error"), SWT.ERROR);
			MainPlugin.logException(e, MainPlugin.getDefault().getPluginId());

			valid = false;
		}

		return valid;
	}

	/**
	 * This method checks whether the files specified and include directory will fit on
	 * the media specified in the Solution Launcher model.
	 */
	private boolean ensureFileSizes() {

		boolean success = true;

		long includeFilesSize;
		long executableFilesSize;
		long supportJarFilesSize;
		long resolverFilesSize;
		long totalLauncherFilesSize;
		long solutionFilesSize;
		long taskFilesSize;
		long licenseFilesSize;
		long launchpadFilesSize;
		long launchpadImagesSize;
		long docFilesSize;
		long readmeFilesSize;
		long userProgramFilesSize;
		long launchpadProjectFilesSize;
		long extraFilesSize;
		long jreFilesSize;
		long djtJarSize;
		long osFilesSize;
		long installSupportFilesSize;
		long installSupportFoldersize;
		long jreLibExtFilesSize;
		long splashScreenFilesSize;

		// use 99% of the media size to stay below the capacity of the media
		mediaSize = (int) (Integer.parseInt(exportModel.getString("mediaSize")) * 0.99) * BYTES_PER_MEGABYTE;

		// mediaSize above keeps 99% of the setting and drops any fraction of a megabyte before
		// scaling. A "700" setting gives (int) 693.0 = 693 MB = 693 × 1,048,576 = 726,663,168
		// bytes.
		includeFilesSize = getFilesSize(getIncludeFiles());
		executableFilesSize = getFilesSize(getExecutableFiles());
		supportJarFilesSize = getFilesSize(getSupportJarFiles());
		resolverFilesSize = getFilesSize(getResolverFiles());
		solutionFilesSize = getFilesSize(getSolutionFiles());
		taskFilesSize = getFilesSize(getTaskFiles());
		licenseFilesSize = getFilesSize(getLicenseFiles());
		launchpadFilesSize = getFilesSize(getLaunchpadFiles());
		launchpadImagesSize = getFilesSize(getLaunchpadImages());
		docFilesSize = getFilesSize(getDocFiles());
		readmeFilesSize = getFilesSize(getReadmeFiles());
		splashScreenFilesSize = getFilesSize(getSplashScreenFiles());

		userProgramFilesSize = getFilesSize(getUserProgramFiles());
		launchpadProjectFilesSize = getLaunchpadProjectSize();
		extraFilesSize = getFilesSize(getExtraFiles());
		jreFilesSize = getFilesSize(getJREFiles());
		djtJarSize = getFilesSize(getDJTnsitJAR());
		osFilesSize = getFilesSize(getOSFiles());
		installSupportFilesSize = getFilesSize(getInstallSupportFiles());
		installSupportFoldersize = getFilesSize(getOSInstallSupportFolder());
		jreLibExtFilesSize = getFilesSize(getJRElibextFiles());

		// Everything that must share the launcher disk is summed here, plus 204,800 bytes (2 ×
		// 102,400) reserved for the layout and properties files. Include files are measured
		// separately because they may get a disk of their own.
		totalLauncherFilesSize = executableFilesSize + solutionFilesSize + taskFilesSize + licenseFilesSize + launchpadFilesSize + launchpadImagesSize + docFilesSize + readmeFilesSize + userProgramFilesSize
		        + launchpadProjectFilesSize + SPACE_FOR_LAYOUT_FILE + SPACE_FOR_INSTALL_PROPERTIES_FILES + extraFilesSize + supportJarFilesSize + resolverFilesSize + jreFilesSize + djtJarSize + osFilesSize + installSupportFilesSize + installSupportFoldersize + jreLibExtFilesSize + splashScreenFilesSize;

		// add the autorun fix files for a silent Windows launcher
		if (exportModel.shouldExportLauncher() && exportModel.getBoolean("silent") && exportModel.getBoolean("includeWindows")) {
			totalLauncherFilesSize += getFilesSize(getAutorunFixFiles());
		}

		// validate individually whether the files will fit into a disk
		if (includeFilesSize > mediaSize) {
			displayError(JSDTcorePlugin.getDefault().getResourceString("export_operation_include_size_error"), SWT.ERROR); //$NON-NLS-1$
			success = false;
		}
		else if (totalLauncherFilesSize > mediaSize) {
			displayError(JSDTcorePlugin.getDefault().getResourceString("export_operation_launcher_size_error"), SWT.ERROR); //$NON-NLS-1$
			success = false;
		}

		// validate whether the solution files will fit on the launcher disk
		// if including the solution files would put the launcher on disk 2, this
		// is allowed for exports without a project launchpad
		if ((includeFilesSize + totalLauncherFilesSize) > mediaSize) {
			// Example with 693 MB usable: 400 MB of include files plus 350 MB of launcher files
			// exceeds one disk. Without a project launchpad the launcher then moves to disk 2,
			// leaving the include files alone on disk 1; with a project launchpad the split is
			// refused.
			if (exportModel.shouldExportProjectLaunchpad()) {
				displayError(JSDTcorePlugin.getDefault().getResourceString("export_operation_launcher_size_error"), SWT.ERROR); //$NON-NLS-1$
				success = false;
			}
			else {
				LAUNCHER_DISK = 2;
			}

		}
		else {
			// Set explicitly so that a value of 2 from an earlier check is not kept.
			LAUNCHER_DISK = 1;
		}

		return success;
	}

	/**
	 * This method returns the total number of bytes used by the contents of a List of files.
	 * @return the number of bytes used by the contents of the List of files
	 */
	private long getFilesSize(List files) {
		// Directories and missing paths count as 0. Each regular file's length goes through
		// roundUpToBlockSize, the same rounding exportFiles charges against a disk, so estimates
		// and actual charges agree.
		long size = 0l;
		for (int i = 0; i < files.size(); i++) {
			File file = (File) files.get(i);
			size += (file.isFile() ? roundUpToBlockSize(file.length()) : 0l);

		}
		return size;
	}

	/**
	 * This method returns the total number of bytes used by the contents of a List of file arrays.
	 * @return the number of bytes used by the contents of the List of files
	 */
	private long getFilesArraySize(List files) {
		long size = 0l;
		for (int i = 0; i < files.size(); i++) {
			FileArray file = (FileArray) files.get(i);
			size += roundUpToBlockSize(file.length());
		}
		return size;
	}

	/**
	 * This method returns a List of all the files in the Solution Launcher Include Directory
	 * @return a List containing all the files in the Include Directory
	 */
	@SuppressWarnings("unchecked")
	private List getIncludeFiles() {

		// Built once and cached; later changes to the export model are not seen. An empty or unset
		// include directory leaves the list empty.
		if (includeFiles == null) {

			includeFiles = new Vector();

			if (exportModel.shouldExportSolution()) {
				String includeDirectory = exportModel.getString("includeDirectory");

				if (includeDirectory != null && !includeDirectory.equals("")) {
					addFolderToList(includeFiles, new File(includeDirectory));
				}
			}
		}

		return includeFiles;
	}

	/**
	 * This method returns a list of all the "Extra" files to be included with the export.
	 * These are the contents of the iru_ant directory.
	 * @return a List containing all the "extra" files to be included in the export
	 */
	@SuppressWarnings("unchecked")
	private List getExtraFiles() {

		if (extraFiles == null) {

			extraFiles = new Vector();

			if (exportModel.shouldExportLauncher()) {
				// The iru_ant folder itself is the first entry. exportExtraFiles uses the install
				// directory as base, so it is recreated as src/iru_ant on the disk.
				addFolderToList(extraFiles, new File(MainPlugin.getDefault().getSolutionEnablerInstallDir() + File.separator + "iru_ant"));

			}
		}

		return extraFiles;
	}

	/**
	 * This method returns a List of all the executable files that must be part of the Solution
	 * Launcher export.
	 * @return a List containing the executable files
	 */
	@SuppressWarnings("unchecked")
	private List getExecutableFiles() {

		if (executableFiles == null) {

			executableFiles = new Vector();

			if (exportModel.shouldExportLauncher()) {

				String root = MainPlugin.getDefault().getSolutionEnablerInstallDir() + File.separator + "solutionLauncher" + File.separator;

				// add the response file and doc files
				executableFiles.add(new File(root + RESPONSE_FILE_NAME));
				addFolderToList(executableFiles, new File(root + SOLUTION_LAUNCHER_DOCUMENTATION_FOLDER));

				// add the appropriate launcher executables
				if (exportModel.getBoolean("includeLinux")) {
					executableFiles.add(new File(root + SOLUTION_LAUNCHER_LINUX));
				}

				if (exportModel.getBoolean("includeLinuxOnPOWER")) {
					executableFiles.add(new File(root + SOLUTION_LAUNCHER_LINUX_ON_POWER));
				}

				if (exportModel.getBoolean("includeWindows")) {
					executableFiles.add(new File(root + SOLUTION_LAUNCHER_WINDOWS));
					executableFiles.add(new File(root + WINDOWS_SETUP_INI));
					executableFiles.add(new File(root + SOLUTION_LAUNCHER_ICON));

					// Export the autorun.inf unless we're exporting a Launchpad
					if (!exportModel.shouldExportBuiltinLaunchpad() && !exportModel.shouldExportProjectLaunchpad()) {
						// With solutionLauncher as the export base, this lands at
						// autorunFix/autorun.inf on the disk. It is left out when a launchpad is
						// exported.
						executableFiles.add(new File(root + AUTO_RUN_FIX_PATH + File.separator + AUTO_RUN_INF));
					}

				}

				if (exportModel.getBoolean("includeAIX")) {
					executableFiles.add(new File(root + SOLUTION_LAUNCHER_AIX));
				}

				// add the install.xml file
				addFolderToList(executableFiles, new File(root + INSTALL_XML));
			}
		}
		return executableFiles;
	}

	/**
	 * This method returns a List of all the solution files that must be part of the Solution
	 * Set that the Solution Launcher uses.  This includes the .ser file for the solution.
	 * @return a List containing the solution files
	 */
	@SuppressWarnings("unchecked")
	private List getSolutionFiles() {

		if (solutionFiles == null) {

			solutionFiles = new Vector();

			// only add the solution files if the solution is being exported
			if (exportModel.shouldExportSolution()) {
				// get the serialized solution file from disk (it was recently built)
				solutionFiles.add(getSolutionProject().getFolder("bin").getFile(solutionModel.getID() + ".ser").getLocation().toFile());
			}
		}

		return solutionFiles;
	}

	/**
	 * This method returns a List of all the jar files needed by the launcher.  These
	 * jars will ultimately reside in the SolutionEnabler/externalSupportJars directory.
	 * @return a List containing the jar files
	 */
	@SuppressWarnings("unchecked")
	private List getSupportJarFiles() {

		if (supportJarFiles == null) {

			supportJarFiles = new Vector();

			// don't export the support jars if they don't want to export the launcher
			if (exportModel.shouldExportLauncher()) {

				// list only files in the externalSupportJars with a .jar extension
				File jarDir = new File(MainPlugin.getDefault().getSolutionEnablerInstallDir(), "externalSupportJars");

				if (jarDir.isDirectory()) {
					// Only regular files directly in the folder whose name ends in .jar, in any
					// letter case, are taken; subfolders are not searched.
					for (File jar : jarDir.listFiles()) {
						if (jar.isFile() && jar.getName().toLowerCase().endsWith(".jar")) { //$NON-NLS-1$
							supportJarFiles.add(jar);
						}
					}
				}
			}
		}

		return supportJarFiles;
	}

	/**
	 * This method returns a List of all the solution resolvers required when
	 * installing this solution. This folder in the Solution Enabler install
	 * directory is exported to the SolutionEnabler/resolvers directory.
	 * @return a List containing the solution resolver files
	 */
	@SuppressWarnings("unchecked")
	private List getResolverFiles() {

		if (resolverFiles == null) {

			resolverFiles = new Vector();

			// don't export the resolver dir if we're not exporting the launcher
			if (exportModel.shouldExportLauncher()) {

				// add all files in the resolver folder
				File resolversDir = new File(MainPlugin.getDefault().getSolutionEnablerInstallDir(), "resolvers");

				if (resolversDir.isDirectory()) {
					addFolderToList(resolverFiles, resolversDir);
				}
			}
		}

		return resolverFiles;
	}

	/**
	 * This method returns a List of the autorun fix files (autorun.inf and autorunFix.exe) if including windows.
	 * 
	 * @return a List containing the autorun fix files
	 */
	@SuppressWarnings("unchecked")
	private List getAutorunFixFiles() {

		if (autorunFixFiles == null) {

			autorunFixFiles = new Vector();

			if (exportModel.getBoolean("includeWindows")) {

				String root = MainPlugin.getDefault().getSolutionEnablerInstallDir() + File.separator + "solutionLauncher" + File.separator + AUTO_RUN_FIX_PATH;
				autorunFixFiles.add(new File(root, AUTO_RUN_INF));
				// The exe keeps its installSupport subfolder relative to the autorunFix folder,
				// while autorun.inf sits at that folder's top.
				autorunFixFiles.add(new File(root, AUTO_RUN_EXE));
			}
		}

		return autorunFixFiles;
	}

	/**
	 * This method returns a List of all the task files that must be part of the Solution
	 * Set that the Solution Launcher uses.
	 * @return a List containing the task files
	 */
	@SuppressWarnings("unchecked")
	private List getTaskFiles() {

		if (taskFiles == null) {

			taskFiles = new Vector();

			if (exportModel.shouldExportLauncher()) {
				// we'll go ahead and export all the xmls in there in case the user wants to override the selected task through the response file
				File tasksDirectory = getSolutionProject().getFolder("tasks").getRawLocation().toFile();
				if (tasksDirectory != null && tasksDirectory.isDirectory()) {
					taskFiles.addAll(Arrays.asList(tasksDirectory.listFiles(new FilenameFilter() {
						public boolean accept(File dir, String name) {
							return name.toLowerCase().endsWith(".xml"); //$NON-NLS-1$
						}
					})));
				}

				// The chosen task file is added even when the folder listing did not contain it,
				// and ensureFilesExist then reports it. contains compares paths, so a file already
				// listed is not added twice.
				if (exportModel.getBoolean("silent") && exportModel.getString("taskFile") != null) {
					File taskFile = new File(tasksDirectory, exportModel.getString("taskFile"));
					if (!taskFiles.contains(taskFile)) {
						taskFiles.add(taskFile);
					}
				}
			}
		}

		return taskFiles;
	}

	/**
	 * This method returns a List of all the user program files that must be part of the Solution
	 * Set that the Solution Launcher uses.
	 * @return a List containing the user program files
	 */
	@SuppressWarnings("unchecked")
	private List getUserProgramFiles() {

		if (userProgramFiles == null) {

			userProgramFiles = new Vector();

			if (exportModel.shouldExportSolution()) {
				try {
					// A failure for one application is logged and skipped so that the others are
					// still collected. The list can then lack that application's packages without
					// failing validation.
					Iterator iter = solutionModel.getApplicationXMLFiles(getSolutionProject()).iterator();

					while (iter.hasNext()) {
						try {
							// Get the current application
							IFile appFile = (IFile) iter.next();
							ApplicationModel applicationModel = (ApplicationModel) ModelRegistry.getPopulatedModel(appFile);
							if (applicationModel.hasUserPrograms()) {
								File userProgramDir = appFile.getProject().getFolder("bin/userPrograms").getLocation().toFile();

								// add the package files of the application
								Vector paths = new Vector();
								paths.add(userProgramDir);
								userProgramFiles.addAll(solutionModel.getPackageFiles(applicationModel, paths, true));
							}
						} catch (Exception e) {
							MainPlugin.logException(e, MainPlugin.getDefault().getPluginId());
						}
					}
				} catch (Exception e) {
					MainPlugin.logException(e, MainPlugin.getDefault().getPluginId());
				}

			}

		}

		return userProgramFiles;
	}

	/**
	 * This method returns a List of all the JRE files that must be part of the Solution
	 * Set that the Solution Launcher uses.  This will include all necessary JRE files
	 * for the operating systems supported by the solution (mandatory or otherwise).
	 * @return a List containing the JRE files
	 */
	private List getJREFiles() {

		if (jreFiles == null) {

			jreFiles = new Vector();

			Iterator jreLists = getJREFilesMap().values().iterator();

			while (jreLists.hasNext()) {
				jreFiles.addAll((List) jreLists.next());
			}
		}

		return jreFiles;
	}

	/**
	 * This method adds the files of the specified rxa directory under targets to the JRE files map.
	 * @param rxaDirName rxaDir of the OS.
	 */
	private void updateJREFilesMap(String rxaDirName) {

		String root = MainPlugin.getDefault().getSolutionEnablerInstallDir() + File.separator + "targets";
		List jreList = new Vector();

		// The rxa folder itself is the first entry. exportJREFiles uses the install directory as
		// base, so <install>/targets/<rxa>/... lands in bin/targets/<rxa>/... on the disk.
		addFolderToList(jreList, new File(root, rxaDirName));
		// put on an existing key replaces that key's list. In a LinkedHashMap the key keeps its
		// first position, so an optional OS that maps to an rxa directory already added does not
		// list its JRE files twice.
		jreFilesMap.put(rxaDirName, jreList);

	}

	/**
	 * This method returns a map of all the JRE files organized by operating system.
	 * This will include the JRE files for each operating system that the solution supports, mandatory or otherwise.
	 * @return a Map containing the JRE files
	 */
	@SuppressWarnings("unchecked")
	private Map getJREFilesMap() {

		String rxaDir = "";
		boolean isAIXSelected = false;
		boolean isLinuxSelected = false;
		boolean isLinuxOnPwrSelected = false;
		boolean isWindowsSelected = false;

		// The LinkedHashMap keeps the order AIX, Linux, LinuxOnPOWER, Windows, then the optional
		// systems, and exportJREFiles writes the groups in that order.
		if (jreFilesMap == null) {
			// keep track of jres per operating system
			jreFilesMap = new LinkedHashMap();

			isAIXSelected = exportModel.getBoolean("includeAIX");
			isLinuxSelected = exportModel.getBoolean("includeLinux");
			isLinuxOnPwrSelected = exportModel.getBoolean("includeLinuxOnPOWER");
			isWindowsSelected = exportModel.getBoolean("includeWindows");

			if (isAIXSelected) {
				rxaDir = OperatingSystemIdentifier.getSchemaNameToRxaDirectoryMap().get("AIX");
				updateJREFilesMap(rxaDir);
			}
			if (isLinuxSelected) {
				rxaDir = OperatingSystemIdentifier.getSchemaNameToRxaDirectoryMap().get("Linux_x86_32");
				updateJREFilesMap(rxaDir);
			}
			if (isLinuxOnPwrSelected) {
				rxaDir = OperatingSystemIdentifier.getSchemaNameToRxaDirectoryMap().get("LinuxOnPOWER");
				updateJREFilesMap(rxaDir);
			}
			if (isWindowsSelected) {
				rxaDir = OperatingSystemIdentifier.getSchemaNameToRxaDirectoryMap().get("Windows");
				updateJREFilesMap(rxaDir);
			}

			for (String os : getOptionalOperatingSystems()) {
				rxaDir = OperatingSystemIdentifier.getSchemaNameToRxaDirectoryMap().get(os);
				updateJREFilesMap(rxaDir);
			}
		}
		return jreFilesMap;
	}

	/**
	 * This method returns the JRE export Map, creating it if necessary.
	 * @return the JRE export Map
	 */
	@SuppressWarnings("unchecked")
	private Map<Integer, Long> getJREExportMap() {
		if (jreExportMap == null) {
			jreExportMap = new LinkedHashMap();
		}
		return jreExportMap;
	}

	/**
	 * This method returns a List of all the deployment package files that must be part of the Solution
	 * Set that the Solution Launcher uses.  This results in a List of FileArrays, which represent all
	 * the files that must go together (typically these are a large file and its checksum).
	 * @return a List containing the deployment package files
	 */
	@SuppressWarnings("unchecked")
	private List getDeploymentPackageFiles() {

		if (deploymentPackageFiles == null) {

			deploymentPackageFiles = new Vector();

			// don't add any DPs if we're not exporting the solution (which will include them)
			if (exportModel.shouldExportSolution()) {

				// Load the dp info from the export model
				Map infoMap = (Map) exportModel.getDeploymentPackageInformationMap(false);
				HashSet idsToAdd = new HashSet();

				// A single entry "ALL" or "AVAILABLE" selects every application, and a single
				// "NONE" selects none. Anything else is taken as a list of application IDs.
				String[] includePackages = exportModel.getStringArray("includePackages");
				// if all or all available packages are selected, use all the applications
				if (includePackages.length == 1 && (includePackages[0].equals("ALL") || includePackages[0].equals("AVAILABLE"))) {
					idsToAdd.addAll(solutionModel.getApplicationIDs());
				}
				else if (includePackages.length == 1 && includePackages[0].equals("NONE")) {
					// no packages were selected
				}
				else {
					idsToAdd.addAll(Arrays.asList(includePackages));
				}

				// go through each of the application IDs to maintain order
				String id;
				DeploymentPackageInfoModel info;
				// Walking the solution's application IDs keeps packages in solution order.
				// Selected IDs unknown to the solution are ignored, as are applications with no
				// package info.
				Iterator ids = solutionModel.getApplicationIDs().iterator();
				Iterator packages;
				FileArray fileArray;
				while (ids.hasNext()) {
					id = (String) ids.next();
					if (idsToAdd.contains(id)) {
						info = (DeploymentPackageInfoModel) infoMap.get(id);
						if (info != null) {
							packages = info.getAvailableDeploymentPackages().iterator();
							// add each package and its checksum under the same entry
							while (packages.hasNext()) {
								fileArray = (FileArray) packages.next();
								// An entry already listed is skipped, so a package shared by two
								// applications is written once.
								if (!deploymentPackageFiles.contains(fileArray)) {
									deploymentPackageFiles.add(fileArray);
								}
							}
						}
					}
				}
			}
		}

		return deploymentPackageFiles;
	}

	/**
	 * This method returns an array of the operating systems that have been defined by the user to be "optional" -- supported in the solution,
	 * but not guaranteed to be on every system.  If the export model has no value yet, the operating systems of the SolutionModel that
	 * are installed are stored in the export model.
	 * @return an array of operating systems that have been defined by the user to be "optional"
	 */
	private String[] getOptionalOperatingSystems() {

		String[] optionalOperatingSystems = exportModel.getStringArray("operatingSystemsOptional");

		// An unset, empty or [""] value is replaced by those solution operating systems that also
		// have installed platform support under targets.
		if (optionalOperatingSystems == null || optionalOperatingSystems.length == 0 || optionalOperatingSystems[0].equals("")) {
			IFile wrapper = MainPlugin.getDefault().getSolutionWrapperFile(exportModel.getSolutionProject().getFolder("src"));
			SolutionModel sm = (SolutionModel) ModelRegistry.getPopulatedModel(wrapper);
			Set<String> supportedAndInstalledOSes = sm.getSolutionOperatingSystems();
			// check if each of the supported is installed
			supportedAndInstalledOSes.retainAll(BeanUtils.getInstalledPlatformSupport(MainPlugin.getDefault().getSolutionEnablerInstallDir() + File.separator + "targets"));
			// The computed list is written back to the model, so later calls reuse it instead of
			// recomputing.
			exportModel.setData("operatingSystemsOptional", supportedAndInstalledOSes.toArray(new String[0]));
		}

		// Re-read so that both branches return the value stored in the model.
		optionalOperatingSystems = exportModel.getStringArray("operatingSystemsOptional");

		return optionalOperatingSystems;
	}

	/**
	 * This accessor method returns the List of license files to use for export.
	 * @return a list of all the license files
	 */
	@SuppressWarnings("unchecked")
	private List getLicenseFiles() {

		if (licenseFiles == null) {
			licenseFiles = new Vector();

			if (exportModel.shouldExportLauncher() && exportModel.getBoolean("includeLicense")) {

				File root = getSolutionProject().getFolder("license").getLocation().toFile();

				// add the whole license folder
				addFolderToList(licenseFiles, root);

			}
		}

		return licenseFiles;
	}

	/**
	 * This accessor method returns the List of readme files to use for export.
	 * @return a list of all the readme files
	 */
	@SuppressWarnings("unchecked")
	private List getReadmeFiles() {

		if (readmeFiles == null) {
			readmeFiles = new Vector();

			if (exportModel.shouldExportLauncher() && exportModel.getBoolean("readmeFile")) {

				File language;
				String languages[];
				File root = getSolutionProject().getFolder("readme").getLocation().toFile();

				// add each requested language, making sure not to add an entry for a language that does not have its own readme directory
				languages = exportModel.getStringArray("languages");

				for (int i = 0; i < languages.length; i++) {
					language = new File(root, languages[i]);
					// Only languages with their own folder are added; the others are skipped
					// without an error.
					if (language.isDirectory()) {
						addFolderToList(readmeFiles, language);
					}
				}
			}
		}

		return readmeFiles;
	}

	/**
	 * This accessor method returns the List of splash screen files to use for export.
	 * @return a list of the splash screen file
	 */
	@SuppressWarnings("unchecked")
	private List getSplashScreenFiles() {

		if (splashScreenFiles == null) {
			splashScreenFiles = new Vector();

			if (exportModel.shouldExportLauncher()) {

				String languages[];
				String solutionRoot;
				String splashScreenDirName;
				File splashFile;
				File splashFile2;
				// splashScreen may hold a file path, either absolute or relative to the src
				// folder, or a translated reference. The path case is recognised by either
				// candidate file existing.
				String providedSplashScreenValue = solutionModel.getChild("solutionInformation").getChild("splashScreen").getValue().toString();
				solutionRoot = getSolutionProject().getFolder("src").getRawLocation().toFile().toString() + File.separator;

				if (providedSplashScreenValue != null && !(providedSplashScreenValue.equalsIgnoreCase(""))) { //$NON-NLS-1$

					splashFile = new File(providedSplashScreenValue);
					splashFile2 = new File(solutionRoot + providedSplashScreenValue);

					if (!splashFile.isFile() && !splashFile2.isFile()) {

						splashScreenDirName = "";

						String solutionDefaultLang = solutionModel.getChild("translationLanguages").getChild("default").getValue().toString();
						String solutionLangXML = solutionRoot + "solution_" + solutionDefaultLang + ".xml";
						File fileToParse = new File(solutionLangXML);

						try {
							DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
							// do not resolve external entities of the parsed file
							docBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
							docBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
							DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
							Document xmlDocument = docBuilder.parse(fileToParse);
							XPath xPath = XPathFactory.newInstance().newXPath();

							providedSplashScreenValue = providedSplashScreenValue.substring((providedSplashScreenValue.indexOf("%") + 1));
							String splashScreenPath = (String) BeanUtils.readXPathExpression(xPath, xmlDocument, "/*/" + providedSplashScreenValue, XPathConstants.STRING);

							if (splashScreenPath != null) {
								// Backslashes become '/' so the split below also works for
								// Windows-style paths: img\splash.gif gives the directory "img/"
								// and the name "splash.gif".
								splashScreenPath = splashScreenPath.replaceAll("\\\\", "/");
								if (splashScreenPath.lastIndexOf("/") != -1) {
									// This field is read later by generateResponseFile for
									// splashImageName.
									splashScreenFileName = splashScreenPath.substring(splashScreenPath.lastIndexOf("/") + 1);
									splashScreenDirName = splashScreenPath.substring(0, splashScreenPath.lastIndexOf("/") + 1);
								}
								else {
									splashScreenFileName = splashScreenPath;
									splashScreenDirName = ""; //no path was provided, so use the solution source directory
								}
							}

						} catch (Exception ex) {
							MainPlugin.logException(ex, MainPlugin.getDefault().getPluginId());
						}

						languages = ConstantStrings.LANGUAGES_FILE_SUFFIXES;

						String[] splitedSplashScreenFile = new String[0];
						for (int i = 0; i < languages.length; i++) {
							// The first language suffix found before the extension is removed, so
							// that the loop below can rebuild the name for every language.
							splitedSplashScreenFile = splashScreenFileName.split(languages[i] + ".");
							if (splitedSplashScreenFile.length > 1) {
								splashScreenFileName = splitedSplashScreenFile[0] + "." + splitedSplashScreenFile[1];
								break;
							}
						}
						if (splitedSplashScreenFile.length < 2) {
							int dot = splashScreenFileName.lastIndexOf('.');
							splitedSplashScreenFile = dot == -1 ? new String[] { splashScreenFileName, "" } : new String[] { splashScreenFileName.substring(0, dot), splashScreenFileName.substring(dot + 1) };
						}

						// Only variants that exist as files are added; if none is found the list
						// stays empty without an error.
						for (int i = 0; i < languages.length; i++) {
							File file = new File(solutionRoot + splashScreenDirName + splitedSplashScreenFile[0] + languages[i] + "." + splitedSplashScreenFile[1]);
							if (file.isFile()) {
								addFolderToList(splashScreenFiles, file);
							}
						}
					}
					else {

						if (splashFile.isFile()) {
							try {
								// An absolute path is stored in canonical form; on IOException the
								// file is skipped and only logged.
								addFolderToList(splashScreenFiles, splashFile.getCanonicalFile());
							} catch (IOException ioe) {
								MainPlugin.logException(ioe, MainPlugin.getDefault().getPluginId());
							}
						}
						else if (splashFile2.isFile()) {
							addFolderToList(splashScreenFiles, splashFile2);
						}

						// Only the last path segment is kept as the name written to the response
						// file.
						providedSplashScreenValue = providedSplashScreenValue.replaceAll("\\\\", "/");
						if (providedSplashScreenValue.lastIndexOf("/") != -1) {
							splashScreenFileName = providedSplashScreenValue.substring(providedSplashScreenValue.lastIndexOf("/") + 1);
						}
						else {
							splashScreenFileName = providedSplashScreenValue;
						}

					}

				}

			}
		}

		return splashScreenFiles;
	}

	/**
	 * This accessor method returns the List of documentation files to use for export.
	 * @return a list of documentation files
	 */
	@SuppressWarnings("unchecked")
	private List getDocFiles() {

		if (docFiles == null) {

			docFiles = new Vector();

			if (exportModel.shouldExportLauncher() && exportModel.getBoolean("docFile")) {

				File language;
				String languages[];
				File root = getSolutionProject().getFolder("info").getLocation().toFile();

				// add each requested language, making sure not to add an entry for a language that does not have its own documentation directory
				languages = exportModel.getStringArray("languages");

				for (int i = 0; i < languages.length; i++) {
					language = new File(root, languages[i]);
					// As with readme files, a language without its own folder is skipped.
					if (language.isDirectory()) {
						addFolderToList(docFiles, language);

					}
				}
			}
		}

		return docFiles;
	}

	/**
	 * This accessor method returns the List of Launchpad files to use for export.  This will only
	 * exist if the builtin launchpad export option has been selected.
	 * @return a list of launchpad files
	 */
	@SuppressWarnings("unchecked")
	private List getLaunchpadFiles() {
		if (launchpadFiles == null) {
			launchpadFiles = new Vector();

			if (exportModel.shouldExportBuiltinLaunchpad()) {
				String root = MainPlugin.getDefault().getSolutionEnablerInstallDir() + File.separator + "launchpad";
				addFolderToList(launchpadFiles, new File(root));
			}
		}
		return launchpadFiles;
	}

	/**
	 * This accessor method returns the List of Launchpad Images to use for export.  This will only
	 * exist if the builtin launchpad export option has been selected.
	 * @return a list of launchpad images
	 */
	@SuppressWarnings("unchecked")
	private List getLaunchpadImages() {
		if (launchpadImages == null) {
			launchpadImages = new Vector();

			// See if we have launchpad images to copy
			if (exportModel.shouldExportBuiltinLaunchpad()) {

				String filename;
				String defaultLanguage;

				// create a set so we don't duplicate anything
				Set launchpadSet = new HashSet();
				// The mappings are created only here. exportLaunchpadImages iterates them, so this
				// getter must have run first, which ensureFilesExist and the progress count in
				// exportFiles both do.
				launchpadImageMappings = new HashMap();

				// add the background images as necessary. We have to make sure to add
				// the language version if it exists

				// copy the launchpad background file(s)
				filename = exportModel.getString("launchpadBackground");

				if (filename != null && !filename.equals("")) {

					File base = new File(filename).getAbsoluteFile(); //$NON-NLS-1$
					defaultLanguage = exportModel.getString("defaultLanguage");
					String[] languages = ConstantStrings.LOCALES;

					for (int i = 0; i < languages.length; i++) {
						File image = getFileForLanguage(base, defaultLanguage, languages[i]);
						// Only locales with their own localized file are mapped, under keys such
						// as background_fr_CA. The base image itself is copied later to the common
						// images folder.
						if (!image.equals(base)) {
							launchpadSet.add(image);
							launchpadImageMappings.put(LAUNCHPAD_BACKGROUND_KEY + "_" + languages[i], image);
						}
					}

				}
				else {
					// If there is no background set then use the default one
					launchpadImageMappings.put(LAUNCHPAD_BACKGROUND_KEY, new File(SolutionLauncherExportModel.LAUNCHPAD_BACKGROUND_DEFAULT));
				}

				// copy the launchpad icon file
				filename = exportModel.getString("launchpadIcon");
				if (filename != null && !filename.equals("")) {
					File icon = new File(filename);
					launchpadSet.add(icon);
					// The icon key has no '_', so exportLaunchpadImages treats it as
					// locale-independent.
					launchpadImageMappings.put(LAUNCHPAD_ICON_KEY, icon);
				}

				// copy the launchpad logo file(s)
				filename = exportModel.getString("launchpadLogo");
				if (filename != null && !filename.equals("")) {
					File base = new File(filename).getAbsoluteFile(); //$NON-NLS-1$
					defaultLanguage = exportModel.getString("defaultLanguage");
					String[] languages = ConstantStrings.LOCALES;

					for (int i = 0; i < languages.length; i++) {
						File logo = getFileForLanguage(base, defaultLanguage, languages[i]);
						if (!logo.equals(base)) {
							launchpadSet.add(logo);
							launchpadImageMappings.put(LAUNCHPAD_LOGO_KEY + "_" + languages[i], logo);
						}
					}

				}
				else {
					// If there is no logo set then use the default one
					launchpadImageMappings.put(LAUNCHPAD_LOGO_KEY, new File(SolutionLauncherExportModel.LAUNCHPAD_LOGO_DEFAULT));
				}

				// finally, copy each file (set to avoid duplications)
				launchpadImages.addAll(launchpadSet);
			}
		}
		return launchpadImages;
	}

	/**
	 * This method copies the specified list of source files from the specified source base to the destination
	 * subdirectory of the specified disk.
	 * If the source base is null, the files are assumed to be in the same directory.  The destination and base
	 * will be stripped out of the output path -- only the portion below that will appear in the export directory.
	 * If you do not need to specify a destination, pass null or "" -- the file will appear at the root of the disk.
	 * If the destination does not exist, it will be created.
	 * Please note that directories in the List are only created at the destination; their children are
	 * only exported if they are in the List themselves.
	 * When the file has finished writing, remainingSpace for the disk is calculated and set.  If the disk has been
	 * run out (< 0), false is returned.  Note that in this case, the file will have been written entirely -- the
	 * correct amount of space though will have been used.
	 * The monitor is updated for every existing source file, reporting the source file that is being copied.
	 * @param sourceBase a File representing the directory (or file) where files should come from
	 * @param sourceFiles a List of File objects going to the same destination
	 * @param disk an int representing which disk to write the file to
	 * @param relativeDestination a String representing where to write the file.  If null or "", the file will appear
	 * at the root of the disk.
	 * @return true if the files were exported successfully
	 */
	private boolean exportFiles(File sourceBase, List sourceFiles, int disk, String relativeDestination) {

		String sourceRoot;
		try {
			// A null base becomes ".", which a canonical path never starts with, because canonical
			// paths are absolute. Every file is then written flat, by its name alone, directly
			// into the destination.
			sourceRoot = sourceBase == null ? "." : sourceBase.getCanonicalPath();
		} catch (Exception e) {
			sourceRoot = sourceBase == null ? "." : sourceBase.getAbsolutePath();
		}

		// getDestinationPath ends with a separator, so "bin" gives e.g. /out/disk1/bin.
		File destination = new File(getDestinationPath(disk) + (relativeDestination == null ? "" : relativeDestination));
		String destinationRoot;
		try {
			destinationRoot = destination.getCanonicalPath();
		} catch (Exception e) {
			destinationRoot = destination.getAbsolutePath();
		}

		boolean success;
		File file;
		File newFile;
		String path;

		success = true;

		// make sure we have something to write
		if (sourceFiles.size() == 0) {
			// An empty list succeeds without creating the destination directory.
			success = true;
		}
		// make sure destination exists, if not, create it before writing
		else if (!destination.isDirectory() && !destination.mkdirs()) {
			success = false;
			displayError(JSDTcorePlugin.getDefault().format("export_operation_directory_creation_error", new String[] { destination.getAbsolutePath() }), SWT.ERROR); //$NON-NLS-1$
		}
		// write every file...
		else {
			// The loop stops at the first failure; files copied before it remain in place.
			for (int i = 0; success && i < sourceFiles.size(); i++) {

				file = (File) sourceFiles.get(i);

				// if the file exists...
				if (file.exists()) {
					// report the file being copied
					try {
						path = file.getCanonicalPath();
					} catch (Exception e) {
						path = file.getAbsolutePath();
					}
					monitor.subTask(path); //$NON-NLS-1$
					// One progress tick per existing entry, directories included, matching the
					// list sizes summed for beginTask.
					monitor.worked(1);

					// strip off the source base so that the directory structure is maintained
					// if the file is located within the base specified
					path = path.indexOf(sourceRoot) == 0 ? path.substring(sourceRoot.length()) : file.getName();

					// Example: base /se/resolvers, file /se/resolvers/a/r.jar and destination
					// /out/disk1/SolutionEnabler/resolvers give
					// /out/disk1/SolutionEnabler/resolvers/a/r.jar. A file outside the base keeps
					// only its name.
					newFile = new File(destinationRoot + File.separator + path);

					// if it's a directory, just create it to ensure it's there for empty folders
					if (file.isDirectory()) {
						// create any necessary directories, return false if there's a failure
						if (!newFile.isDirectory() && !newFile.mkdirs()) {
							success = false;
							displayError(JSDTcorePlugin.getDefault().format("export_operation_directory_creation_error", new String[] { newFile.getAbsolutePath() }), SWT.ERROR); //$NON-NLS-1$
						}
					}
					else if (file.isFile()) {

						// if a directory already exists there, that's a problem
						if (newFile.isDirectory()) {
							success = false;
							displayError(JSDTcorePlugin.getDefault().format("export_operation_file_exists_as_directory_error", new String[] { file.getAbsolutePath(), newFile.getAbsolutePath() }), SWT.ERROR); //$NON-NLS-1$
						}

						// otherwise, copy the file into place
						else if (fileCopy(file.getAbsolutePath(), newFile.getAbsolutePath())) {

							// on unix systems, update the permissions
							if (File.separatorChar == '/') {
								// Every copied file is made executable whenever the host uses '/'
								// as separator. A chmod failure is only logged and does not fail
								// the copy.
								try {
									String[] args = { "chmod", "+x", newFile.toString() }; //$NON-NLS-1$ //$NON-NLS-2$
									Runtime.getRuntime().exec(args).waitFor();
								} catch (Exception e) {
									MainPlugin.logException(e, MainPlugin.getDefault().getPluginId());
								}
							}

							// update the available space and validate it
							setRemainingSpace(disk, getRemainingSpace(disk) - roundUpToBlockSize(newFile.length()));
							// The file is already fully copied when this check fails. The failure
							// stops the loop, but the file stays on the disk and its rounded size
							// stays charged.
							if (getRemainingSpace(disk) < 0) {
								displayError(JSDTcorePlugin.getDefault().format("export_operation_export_size_error", new String[] { file.getAbsolutePath(), file.getAbsolutePath() }), SWT.ERROR); //$NON-NLS-1$
								success = false;
							}
						}
					}
				}
				else {
					displayError(JSDTcorePlugin.getDefault().format("export_operation_file_exist_error", new String[] { file.getName() }), SWT.ERROR); //$NON-NLS-1$
					MainPlugin.logException(new FileNotFoundException(file.getAbsolutePath()), MainPlugin.getDefault().getPluginId());
					success = false;
				}
			}
		}

		return success;

	}

	/**
	 * This method exports the include files to the current disk
	 * @return true if the files were exported successfully
	 */
	private boolean exportIncludeFiles() {

		boolean success = true;

		if (getIncludeFiles().size() > 0) {
			// With the include directory as base, its structure is kept from the disk root down.
			success = exportFiles(new File(exportModel.getString("includeDirectory")), getIncludeFiles(), currentDisk, null);
		}

		return success;
	}

	/**
	 * This method exports the solution files to the launcher disk
	 * @return true if the files were exported successfully
	 */
	private boolean exportSolutionFiles() {
		boolean success = true;
		if (getSolutionFiles().size() > 0) {
			// A null base writes the .ser file flat into bin.
			success = exportFiles(null, getSolutionFiles(), currentDisk, "bin");
		}
		return success;
	}

	/**
	 * This method exports all the support jar files to the proper path.
	 * @return true if the files were exported successfully
	 */
	private boolean exportSupportJarFiles() {
		boolean success = true;
		if (getSupportJarFiles().size() > 0) {
			success = exportFiles(null, getSupportJarFiles(), currentDisk, "SolutionEnabler" + File.separator + "externalSupportJars");
		}
		return success;
	}

	/**
	 * Exports all of the resolvers to the resolvers folder
	 * @return true if the files were successfully exported
	 */
	private boolean exportResolverFiles() {
		boolean success = true;
		if (getResolverFiles().size() > 0) {
			// With the resolvers folder as base, subfolders are kept under
			// SolutionEnabler/resolvers.
			success = exportFiles(new File(MainPlugin.getDefault().getSolutionEnablerInstallDir(), "resolvers"), getResolverFiles(), currentDisk, "SolutionEnabler" + File.separator + "resolvers");
		}
		return success;
	}

	/**
	 * This method exports all the task files to the proper path.
	 * @return true if the files were exported successfully
	 */
	private boolean exportTaskFiles() {
		boolean success = true;
		if (getTaskFiles().size() > 0) {
			success = exportFiles(null, getTaskFiles(), currentDisk, "tasks");
		}
		return success;
	}

	/**
	 * This method exports the user program files to the disk
	 * @return true if the files were exported successfully
	 */
	private boolean exportUserProgramFiles() {
		boolean success = true;
		if (getUserProgramFiles().size() > 0) {
			// A null base flattens all package files into bin/userPrograms.
			success = exportFiles(null, getUserProgramFiles(), currentDisk, "bin" + File.separator + "userPrograms");
		}
		return success;
	}

	/**
	 * This method exports the "extra" files to the disk
	 * @return true if the files were exported successfully
	 */
	private boolean exportExtraFiles() {
		boolean success = true;

		if (getExtraFiles().size() > 0) {
			success = exportFiles(new File(MainPlugin.getDefault().getSolutionEnablerInstallDir()), getExtraFiles(), currentDisk, "src");
		}

		return success;
	}

	/**
	 * This method exports the solution launcher executable files to the launcher disk
	 * @return true if the files were exported successfully
	 */
	private boolean exportExecutableFiles() {

		boolean success = true;

		if (getExecutableFiles().size() > 0) {
			File root = new File(MainPlugin.getDefault().getSolutionEnablerInstallDir() + File.separator + "solutionLauncher");
			success = exportFiles(root, getExecutableFiles(), currentDisk, null);
		}

		return success;
	}

	/**
	 * This method exports the license files to the launcher disk
	 * @return true if the files were exported successfully
	 */
	private boolean exportLicenseFiles() {
		boolean success = true;
		if (getLicenseFiles().size() > 0) {
			// The license folder's structure is kept under license on the disk.
			success = exportFiles(getSolutionProject().getFolder("license").getLocation().toFile(), getLicenseFiles(), currentDisk, "license");
		}
		return success;
	}

	/**
	 * This method exports the readme files to the launcher disk
	 * @return true if the files were exported successfully
	 */
	private boolean exportReadmeFiles() {
		boolean success = true;
		if (getReadmeFiles().size() > 0) {
			success = exportFiles(getSolutionProject().getFolder("readme").getLocation().toFile(), getReadmeFiles(), currentDisk, "readme");
		}
		return success;
	}

	/**
	 * This method exports splash screen files to the launcher disk
	 * @return true if the files were exported successfully
	 */
	private boolean exportSplashScreenFiles() {
		boolean success = true;
		if (getSplashScreenFiles().size() > 0) {
			success = exportFiles(null, getSplashScreenFiles(), currentDisk, "splashscreen");
		}
		return success;
	}

	/**
	 * This method exports the doc files to the launcher disk
	 * @return true if the files were exported successfully
	 */
	private boolean exportDocFiles() {
		boolean success = true;
		if (getDocFiles().size() > 0) {
			success = exportFiles(getSolutionProject().getFolder("info").getLocation().toFile(), getDocFiles(), currentDisk, "info");
		}
		return success;
	}

	/**
	 * This method exports the Launchpad files to the disk
	 * @return true if the files were exported successfully
	 */
	private boolean exportLaunchpadFiles() {

		boolean success = true;

		// export it differently based on whether it's a builtin or project launchpad
		if (exportModel.shouldExportBuiltinLaunchpad()) {

			// if there are files to export, export them (could be none selected)
			if (getLaunchpadFiles().size() > 0) {
				// The builtin folder's contents land at the disk root, e.g.
				// <install>/launchpad/launchpad.ini becomes launchpad.ini on the disk.
				success = exportFiles(new File(MainPlugin.getDefault().getSolutionEnablerInstallDir() + File.separator + "launchpad"), getLaunchpadFiles(), currentDisk, null);
			}
		}
		// export it differently for a project launchpad...use the exporter
		else if (exportModel.shouldExportProjectLaunchpad()) {
			// A project launchpad is written by its exporter straight into the destination
			// directory, not through exportFiles. Its size is therefore never charged to
			// diskSpace; ensureFileSizes counted it in the launcher total instead.
			success = exportLaunchpadProject();
		}

		return success;
	}

	/**
	 * This method exports a launchpad project using the exporter class from the
	 * Launchpad plugin
	 * @return true if the project was exported
	 */
	private boolean exportLaunchpadProject() {

		boolean ok = true;

		try {
			// get an instance of the launchpad exporter
			Class leClass = Platform.getBundle("com.ibm.eec.launchpad").loadClass("com.ibm.eec.launchpad.exporter.LaunchpadExporter"); //$NON-NLS-1$ //$NON-NLS-2$
			Object launchpadExporter = leClass.newInstance();

			// invoke the setExportDirectory
			Method method = leClass.getMethod("setExportDirectory", new Class[] { String.class }); //$NON-NLS-1$
			// The exporter is given the top destination directory, not a diskN folder.
			method.invoke(launchpadExporter, new Object[] { exportModel.getString("destinationDirectory") });

			// invoke the setProject
			method = leClass.getMethod("setProject", new Class[] { IProject.class }); //$NON-NLS-1$
			method.invoke(launchpadExporter, new Object[] { exportModel.getLaunchpadProject() });

			// invoke the exportProjectWithOverwrite
			method = leClass.getMethod("exportProjectWithOverwrite", new Class[] {}); //$NON-NLS-1$
			method.invoke(launchpadExporter, new Object[] {});
		} catch (Exception e) {
			ok = false;
			displayError(JSDTcorePlugin.getDefault().getResourceString("export_operation_unknown_error"), SWT.ERROR);
			MainPlugin.logException(e, MainPlugin.getDefault().getPluginId());
		}

		return ok;
	}

	/**
	 * This method obtains a Map of the exported Launchpad project files and their sizes.
	 * @return map of exported launchpad files with their size values
	 */
	private Map<String, Long> getLaunchpadProjectFileMap() {

		if (launchpadProjectFileMap == null) {
			if (exportModel.shouldExportProjectLaunchpad()) {
				try {
					// get an instance of the launchpad exporter
					Class leClass = Platform.getBundle("com.ibm.eec.launchpad").loadClass("com.ibm.eec.launchpad.exporter.LaunchpadExporter"); //$NON-NLS-1$ //$NON-NLS-2$
					Object launchpadExporter = leClass.newInstance();

					// invoke the setExportDirectory
					Method method = leClass.getMethod("setExportDirectory", new Class[] { String.class }); //$NON-NLS-1$
					method.invoke(launchpadExporter, new Object[] { exportModel.getString("destinationDirectory") });

					// invoke the setProject
					method = leClass.getMethod("setProject", new Class[] { IProject.class }); //$NON-NLS-1$
					method.invoke(launchpadExporter, new Object[] { exportModel.getLaunchpadProject() });

					// invoke the getFileListing
					method = leClass.getMethod("getFileListing", new Class[] {}); //$NON-NLS-1$
					Object obj = method.invoke(launchpadExporter, new Object[] {});

					// On failure the field stays null, so each later call tries again and shows
					// the error again.
					launchpadProjectFileMap = (HashMap) obj;
				} catch (Exception e) {
					displayError(JSDTcorePlugin.getDefault().getResourceString("export_operation_unknown_error"), SWT.ERROR);
					MainPlugin.logException(e, MainPlugin.getDefault().getPluginId());
				}
			}
			else {
				// With no project launchpad the map is empty, adding 0 files and 0 bytes.
				launchpadProjectFileMap = new HashMap<String, Long>();
			}
		}
		return launchpadProjectFileMap;
	}

	/**
	 * This method calculates the size of the files in the launchpad project file map.
	 * The size is only calculated once.
	 * @return the calculated size
	 */
	private long getLaunchpadProjectSize() {
		// A Long is used so that null can mean "not computed yet". The sizes are summed as the
		// exporter reports them, without block rounding.
		if (launchpadProjectSize == null) {
			launchpadProjectSize = new Long(0L);
			if (getLaunchpadProjectFileMap() != null) {
				Iterator<Long> it = getLaunchpadProjectFileMap().values().iterator();
				while (it.hasNext()) {
					launchpadProjectSize += it.next();
				}
			}
		}
		return launchpadProjectSize;
	}

	/**
	 * This method exports the Launchpad images to the disk.  Please note that this is
	 * only required for the builtin launchpad.
	 * @return true if the images were exported
	 */
	private boolean exportLaunchpadImages() {

		boolean success = true;

		if (exportModel.shouldExportBuiltinLaunchpad()) {
			// walk through each of the images
			Iterator iter = launchpadImageMappings.keySet().iterator();
			// Launchpad images always go to disk 1.
			File root = new File(getDestinationPath(1) + File.separator + "launchpad" + File.separator);
			while (iter.hasNext()) {
				String key = (String) iter.next();
				File baseFile = (File) launchpadImageMappings.get(key);
				// The part after the first '_' is the locale. background_fr_CA gives fr_CA, and
				// the file goes to launchpad/content/fr_CA/images/<name>; a key without '_' gives
				// an empty locale.
				int localeSeparator = key.indexOf('_');
				String locale = "";
				if (localeSeparator != -1) {
					locale = key.substring(localeSeparator + 1);
				}

				if (key.startsWith(LAUNCHPAD_BACKGROUND_KEY) || key.startsWith(LAUNCHPAD_LOGO_KEY)) {
					String outputLocation = root.getAbsolutePath() + File.separator + LAUNCHPAD_CONTENT_DIR + File.separator + locale + File.separator + LAUNCHPAD_IMAGE_DIR + File.separator + baseFile.getName();
					// && short-circuits, so after one failed copy the remaining images are
					// skipped.
					success = success && fileCopy(baseFile.getAbsolutePath(), outputLocation, true);
				}
				else if (key.equals(LAUNCHPAD_ICON_KEY)) {
					String outputLocation = root.getAbsolutePath() + File.separator + LAUNCHPAD_DISKINFO_DIR + File.separator;
					success = success && fileCopy(baseFile.getAbsolutePath(), outputLocation + File.separator + LAUNCHPAD_ICON_NAME, true);
				}

			}

			// Now copy the background and logo to the common images directory
			String outputLocation = root.getAbsolutePath() + File.separator + LAUNCHPAD_CONTENT_DIR + File.separator + LAUNCHPAD_IMAGE_DIR;

			// Copy the background
			if (exportModel.getString("launchpadBackground") == null || exportModel.getString("launchpadBackground").equals("")) {
				// The default is written back to the model, so generateLaunchpadPropertiesFiles
				// later names this same file in global.properties.
				exportModel.setData("launchpadBackground", SolutionLauncherExportModel.LAUNCHPAD_BACKGROUND_DEFAULT);
			}
			File backgroundFile = new File(exportModel.getString("launchpadBackground"));
			success = success && fileCopy(backgroundFile.getAbsolutePath(), outputLocation + File.separator + backgroundFile.getName(), true);

			// copy the logo
			if (exportModel.getString("launchpadLogo") == null || exportModel.getString("launchpadLogo").equals("")) {
				exportModel.setData("launchpadLogo", SolutionLauncherExportModel.LAUNCHPAD_LOGO_DEFAULT);
			}
			File logoFile = new File(exportModel.getString("launchpadLogo"));
			success = success && fileCopy(logoFile.getAbsolutePath(), outputLocation + File.separator + logoFile.getName(), true);

			return success;

		}
		return success;
	}

	/**
	 * This method exports the JRE files to the appropriate directory.  Each disk's remainingSize variable is updated
	 * as the files are written.  If there is not enough room on the current disk, the files are not written and false is returned.
	 * @return true if the JRE files were exported successfully
	 */
	private boolean exportJREFiles() {

		// structure to write to
		File root = new File(MainPlugin.getDefault().getSolutionEnablerInstallDir());

		// loop through each of the collections, exporting them one at a time
		Iterator jreEntries = getJREFilesMap().entrySet().iterator();

		Map.Entry jreEntry;
		List jreFiles;

		boolean success = true;

		// The loop stops at the first group that fails.
		while (success && jreEntries.hasNext()) {
			jreEntry = (Map.Entry) jreEntries.next();

			// retrieve the list of file objects available
			jreFiles = (List) jreEntry.getValue();

			// Each OS group must fit whole on the current disk. Groups are never split and no new
			// disk is started, so a group that does not fit fails the export. Example: 300 MB left
			// and a 320 MB group stops here before anything of that group is written.
			if (getRemainingSpace(currentDisk) < getFilesSize(jreFiles)) {
				displayError(JSDTcorePlugin.getDefault().getResourceString("export_operation_include_size_error"), SWT.ERROR); //$NON-NLS-1$
				success = false;
			}
			else {
				success = exportFiles(root, jreFiles, currentDisk, "bin");
			}
		}

		return success;
	}

	/**
	 * This method exports the deployment package files to the appropriate directory.  This delegates to the DeploymentPackageExporter class.
	 * @return true if the deployment packages were exported successfully
	 */
	private boolean exportDeploymentPackageFiles() {

		boolean success = true;

		// if the current disk doesn't have any remaining space on it (e.g. it has to go on the next one), just increment the disk now.
		if (getRemainingSpace(currentDisk) <= 0) {
			// A disk with 0 bytes left, such as the include disk marked full, moves the start to
			// the next disk.
			currentDisk++;
		}

		// The exporter receives this object's diskSpace table itself, together with the launcher
		// disk number and the current disk.
		DeploymentPackageExporter dpExporter = new DeploymentPackageExporter(getDeploymentPackageFiles(), diskSpace, mediaSize, currentDisk, exportModel.getString("destinationDirectory"), LAUNCHER_DISK, monitor, this);
		// update the disk space hashtable as it's written
		success = dpExporter.exportDeploymentPackages();

		// keep track of the last disk we've written to now that all the DPs are written
		currentDisk = dpExporter.getLastDiskWrittenTo();

		return success;
	}

	/**
	 * This method exports the autorun fix files to the current disk if the
	 * user has selected to export the launcher silently.
	 */
	private boolean exportLauncherAutorunFixFiles() {
		boolean success = true;
		if (exportModel.getBoolean("includeWindows")) {
			File root = new File(MainPlugin.getDefault().getSolutionEnablerInstallDir() + File.separator + "solutionLauncher" + File.separator + AUTO_RUN_FIX_PATH);
			File autorun = new File(getDestinationPath(currentDisk), AUTO_RUN_INF);
			// remove an existing autorun.inf before copying the fixed one
			if (autorun.exists()) {
				// An autorun.inf already on the disk, e.g. from the include files, is removed so
				// that the copy from the autorunFix folder takes its place.
				autorun.delete();
			}
			// With the autorunFix folder as base, autorun.inf lands at the disk root and the exe
			// lands in installSupport/autorunFix.exe.
			success = exportFiles(root, getAutorunFixFiles(), currentDisk, null);
		}
		return success;
	}

	/**
	 * This method exports the autorun files to any disk after the launcher disk.
	 * This allows the autorun to be on each CD/DVD, even if the solution spans multiple
	 * disks.
	 * @return true if the autorun fix files were created successfully
	 */
	private boolean exportAutorunFixFiles() {
		boolean success = true;
		// we only export this file to the disks after the launcher disk
		if (exportModel.getBoolean("includeWindows")) {
			long autorunSize = getFilesSize(getAutorunFixFiles());
			File root = new File(MainPlugin.getDefault().getSolutionEnablerInstallDir() + File.separator + "solutionLauncher" + File.separator + AUTO_RUN_FIX_PATH);
			// These are the disks after the launcher disk, up to the last one written; there are
			// none when everything fit on the launcher disk. Each of them had its budget reduced
			// by autorunSize, so the amount is given back just before the copy charges it again.
			for (int i = LAUNCHER_DISK + 1; i <= currentDisk; i++) {
				setRemainingSpace(i, autorunSize + getRemainingSpace(i));
				success &= exportFiles(root, getAutorunFixFiles(), i, null);
			}
		}
		return success;
	}

	/**
	 * This method will remove any unnecessary Launchpad files for this export operation. For example, if the user is
	 * exporting a builtin Launchpad and not including the Windows Launcher, the Windows launchpad.exe, launchpad.ini, and autorun.inf,
	 * should be deleted.
	 * This is necessary since we include all Launchpad files regardless of the export launcher settings.
	 */
	@SuppressWarnings("unchecked")
	private boolean removeUnnecessaryLaunchpadFiles() {
		boolean success = true;

		if (exportModel.shouldExportBuiltinLaunchpad()) {
			// The builtin launchpad's platform files are looked for at the root of disk 1.
			File root = new File(getDestinationPath(1) + File.separator);

			// delete the windows Launchpad files and the autorun.inf unless Windows is included
			if (!exportModel.getBoolean("includeWindows")) {
				File windowsExe = new File(root, LAUNCHPAD_WINDOWS_EXECUTABLE);
				// A file of the same name at the top of the include directory was exported on
				// purpose and is kept.
				if (!isIncludedFile(LAUNCHPAD_WINDOWS_EXECUTABLE)) {
					// delete returns false for an absent file, so a file that was never there also
					// counts as a failure.
					success &= windowsExe.delete();
				}
				File autorunInf = new File(root, AUTO_RUN_INF);
				if (!isIncludedFile(AUTO_RUN_INF)) {
					success &= autorunInf.delete();
				}
				File launchpadIni = new File(root, LAUNCHPAD_INI_FILE);
				if (!isIncludedFile(LAUNCHPAD_INI_FILE)) {
					success &= launchpadIni.delete();
				}
			}
			// delete the unix Launchpad .sh wrapper script if we're not including Linux or AIX
			if (!exportModel.getBoolean("includeLinux") && !exportModel.getBoolean("includeLinuxOnPOWER") && !exportModel.getBoolean("includeAIX")) {
				File linuxSh = new File(root, LAUNCHPAD_UNIX_WRAPPER_SCRIPT);
				success &= linuxSh.delete();
			}
		}

		if (!success) {
			displayError(JSDTcorePlugin.getDefault().getResourceString("export_operation_launchpad_remove_error"), SWT.ERROR);
		}

		return success;
	}

	/**
	 * This method returns true if the file with the specified name is part of the included files
	 * at the root of the include directory.  Such a file must not be deleted, since it was exported
	 * as an included file.
	 * @return true if the file is part of the included files
	 */
	private boolean isIncludedFile(String fileName) {

		String includeDirectory = exportModel.getString("includeDirectory");
		List fileList = getIncludeFiles();
		// This matches only when the path built here equals an entry from getIncludeFiles; both
		// are built from the same includeDirectory string.
		File file = new File(includeDirectory + System.getProperty("file.separator") + fileName);

		return fileList.contains(file);
	}

	/**
	 * This method will replace all the lines in the sample response file with the appropriate
	 * values for this export.
	 *
	 * @return true if the response files were successfully modified
	 */
	private boolean generateResponseFile() {

		boolean success = true;
		Vector patterns;
		Vector replacements;
		Vector patternList;
		String licenseFiles;

		if (exportModel.shouldExportLauncher()) {

			patterns = new Vector();
			replacements = new Vector();

			patternList = new Vector();
			patternList = new Vector();
			// Each group holds three forms of one key: active, commented, and commented with
			// spaces. A group maps to the replacement added at the same position in replacements,
			// so the two vectors must stay parallel.
			patternList.add(Pattern.compile("solutionFileName=" + REGEX_ANYTHING)); //$NON-NLS-1$
			patternList.add(Pattern.compile(REGEX_BEGINS_WITH_COMMENT + "solutionFileName=" + REGEX_ANYTHING)); //$NON-NLS-1$
			patternList.add(Pattern.compile(REGEX_BEGINS_WITH_COMMENT_AND_SPACES + "solutionFileName=" + REGEX_ANYTHING)); //$NON-NLS-1$
			patterns.add(patternList);
			// Example: a solution ID of Sol1 writes solutionFileName=Sol1.ser.
			replacements.add("solutionFileName=" + solutionModel.getID() + ".ser");

			// silent and taskFile
			if (exportModel.getBoolean("silent")) {

				patternList = new Vector();
				patternList.add(Pattern.compile("silent=" + REGEX_ANYTHING)); //$NON-NLS-1$
				patternList.add(Pattern.compile(REGEX_BEGINS_WITH_COMMENT + "-silent" + REGEX_ANYTHING)); //$NON-NLS-1$
				patternList.add(Pattern.compile(REGEX_BEGINS_WITH_COMMENT_AND_SPACES + "silent" + REGEX_ANYTHING)); //$NON-NLS-1$
				patterns.add(patternList);
				replacements.add("silent=true");

				patternList = new Vector();
				patternList.add(Pattern.compile("taskFile=" + REGEX_ANYTHING)); //$NON-NLS-1$
				patternList.add(Pattern.compile(REGEX_BEGINS_WITH_COMMENT + "taskFile" + REGEX_ANYTHING)); //$NON-NLS-1$
				patternList.add(Pattern.compile(REGEX_BEGINS_WITH_COMMENT_AND_SPACES + "taskFile" + REGEX_ANYTHING)); //$NON-NLS-1$
				patterns.add(patternList);
				replacements.add("taskFile=" + exportModel.getString("taskFile"));

			}

			// licenseFile
			if (exportModel.getBoolean("includeLicense")) {

				patternList = new Vector();
				// Any licenseType other than LICR is written as TEXT/HTML, and only TEXT/HTML also
				// sets the default language and file list.
				String licenseType = null;
				// Set the appropriate value here that we will use for licenseType.
				if (exportModel.getString("licenseType").equals("LICR")) {
					licenseType = "LICR";
				}
				else {
					licenseType = "TEXT/HTML";
				}

				patternList = new Vector();
				patternList.add(Pattern.compile("licenseType=" + REGEX_ANYTHING)); //$NON-NLS-1$
				patternList.add(Pattern.compile(REGEX_BEGINS_WITH_COMMENT + "licenseType=" + REGEX_ANYTHING)); //$NON-NLS-1$
				patternList.add(Pattern.compile(REGEX_BEGINS_WITH_COMMENT_AND_SPACES + "licenseType=" + REGEX_ANYTHING)); //$NON-NLS-1$
				patterns.add(patternList);
				replacements.add("licenseType=" + licenseType);

				if (licenseType.equals("TEXT/HTML")) {
					patternList = new Vector();
					patternList.add(Pattern.compile("licenseInfo.defaultLanguage=" + REGEX_ANYTHING)); //$NON-NLS-1$
					patternList.add(Pattern.compile(REGEX_BEGINS_WITH_COMMENT + "licenseInfo.defaultLanguage=" + REGEX_ANYTHING)); //$NON-NLS-1$
					patternList.add(Pattern.compile(REGEX_BEGINS_WITH_COMMENT_AND_SPACES + "licenseInfo.defaultLanguage=" + REGEX_ANYTHING)); //$NON-NLS-1$
					patterns.add(patternList);
					replacements.add("licenseInfo.defaultLanguage=" + exportModel.getString("defaultLanguage"));

					licenseFiles = ""; //$NON-NLS-1$
					String[] filenames = exportModel.getStringArray("licenseFiles");
					for (int i = 0; i < filenames.length; i++) {
						// Joined with '|': {"a.txt","b.txt"} gives licenseFiles=a.txt|b.txt, and
						// no files give an empty value.
						if (licenseFiles.length() > 0) {
							licenseFiles += "|"; //$NON-NLS-1$
						}

						licenseFiles += filenames[i];
					}

					patternList = new Vector();
					patternList.add(Pattern.compile("licenseFiles=" + REGEX_ANYTHING)); //$NON-NLS-1$
					patternList.add(Pattern.compile(REGEX_BEGINS_WITH_COMMENT + "licenseFiles=" + REGEX_ANYTHING)); //$NON-NLS-1$
					patternList.add(Pattern.compile(REGEX_BEGINS_WITH_COMMENT_AND_SPACES + "licenseFiles=" + REGEX_ANYTHING)); //$NON-NLS-1$
					patterns.add(patternList);
					replacements.add("licenseFiles=" + licenseFiles);
				}

			}

			String splashScreenName = solutionModel.getChild("solutionInformation").getChild("splashScreen").getValue().toString();

			String solutionRoot = getSolutionProject().getFolder("src").getRawLocation().toFile().toString() + File.separator;
			if (splashScreenName != null && !(splashScreenName.equalsIgnoreCase(""))) { //$NON-NLS-1$

				File splashFile = new File(splashScreenName);
				File splashFile2 = new File(solutionRoot + splashScreenName);

				//The splash screen value does not name an existing file, so it is a translated value
				if (!splashFile.isFile() && !splashFile2.isFile()) {

					// This branch is reached only for a translated splash value, i.e. one naming
					// no file either absolute or under src.
					patternList = new Vector();
					patternList.add(Pattern.compile("splashImage.defaultLanguage=" + REGEX_ANYTHING)); //$NON-NLS-1$
					patternList.add(Pattern.compile(REGEX_BEGINS_WITH_COMMENT + "splashImage.defaultLanguage=" + REGEX_ANYTHING)); //$NON-NLS-1$
					patternList.add(Pattern.compile(REGEX_BEGINS_WITH_COMMENT_AND_SPACES + "splashImage.defaultLanguage=" + REGEX_ANYTHING)); //$NON-NLS-1$
					patterns.add(patternList);

					String launchpadDefaultLang = exportModel.getString("defaultLanguage");

					if (launchpadDefaultLang == null || launchpadDefaultLang.equalsIgnoreCase("")) { //$NON-NLS-1$
						launchpadDefaultLang = solutionModel.getChild("translationLanguages").getChild("default").getValue().toString();
						// LOCALE_ENCODINGS and LOCALES are parallel arrays. A match replaces the
						// value with the LOCALES entry at the same index; no match keeps the
						// solution's value.
						for (int i = 0; i < ConstantStrings.LOCALE_ENCODINGS.length; i++) {
							if (launchpadDefaultLang.equalsIgnoreCase(ConstantStrings.LOCALE_ENCODINGS[i])) {
								launchpadDefaultLang = ConstantStrings.LOCALES[i].toString();
							}
						}
					}

					replacements.add("splashImage.defaultLanguage=" + launchpadDefaultLang);

				}

				patternList = new Vector();
				patternList.add(Pattern.compile("splashImageName=" + REGEX_ANYTHING)); //$NON-NLS-1$
				patternList.add(Pattern.compile(REGEX_BEGINS_WITH_COMMENT + "splashImageName=" + REGEX_ANYTHING)); //$NON-NLS-1$
				patternList.add(Pattern.compile(REGEX_BEGINS_WITH_COMMENT_AND_SPACES + "splashImageName=" + REGEX_ANYTHING)); //$NON-NLS-1$
				patterns.add(patternList);
				// splashScreenFileName is empty when getSplashScreenFiles found no name.
				replacements.add("splashImageName=" + splashScreenFileName); //$NON-NLS-1$

			}

			patternList = new Vector();
			patternList.add(Pattern.compile("solutionDir=" + REGEX_ANYTHING)); //$NON-NLS-1$
			patternList.add(Pattern.compile(REGEX_BEGINS_WITH_COMMENT + "solutionDir=" + REGEX_ANYTHING)); //$NON-NLS-1$
			patternList.add(Pattern.compile(REGEX_BEGINS_WITH_COMMENT_AND_SPACES + "solutionDir=" + REGEX_ANYTHING)); //$NON-NLS-1$
			patterns.add(patternList);

			// the default installation directory to install the solution to
			String installDirName = exportModel.getString("installationDirectory");

			// Example: installationDirectory MySolution gives
			// solutionDir=${loglocation}/MySolution. The ${loglocation} text is written literally
			// into the launcher disk's IRU_install.properties.
			replacements.add("solutionDir=${loglocation}/" + installDirName); //$NON-NLS-1$

			// replace the lines in the response file, but only modify the first occurrence of each
			success = MainPlugin.prioritizedReplaceLinesInFile(new File(getDestinationPath(LAUNCHER_DISK), "IRU_install.properties"), null, patterns, (String[]) replacements.toArray(new String[0]), 1);

		}

		return success;
	}

	/**
	 * This method collects the translated names of the solution title for the install properties.
	 *
	 * @return true if the names were successfully collected.
	 */
	private boolean generateInstallPropertiesFiles() {
		boolean success = true;

		if (exportModel.shouldExportLauncher()) {

			HashMap translatedNames = new HashMap();

			String defaultName = solutionModel.getChild("solutionInformation").getChild("title").getValue().toString();
			LanguageBundlesModel bundlesModel;
			AbstractModel translation;
			String translatedName;
			if (defaultName.startsWith("%")) {
				String token = defaultName.substring("%".length());
				bundlesModel = LanguageBundlesModel.getTranslatedModel(wrapper);
				translation = null;
				// collect the translated name for each language that has one
				for (int i = 0; i < ConstantStrings.LANGUAGES.length; i++) {
					translation = bundlesModel.getChild(ConstantStrings.LANGUAGES[i]).getChild(token);
					if (translation != null) {
						translatedName = translation.getValue().toString();
						translatedNames.put(ConstantStrings.LANGUAGES[i], translatedName);
					}
				}
				// default
				translation = bundlesModel.getDefaultBundle().getChild(token);
				if (translation != null) {
					defaultName = translation.getValue().toString();
				}
			}

			// finally, add an entry for the default
			translatedNames.put("", defaultName);

		}

		return success;
	}

	/**
	 * This method will replace all the lines in the sample global.properties and content.properties files with
	 * the appropriate values for this export in the Launchpad directory.
	 *
	 * @return true if the properties file was successfully generated.
	 */
	private boolean generateLaunchpadPropertiesFiles() {
		boolean success = true;

		if (exportModel.shouldExportBuiltinLaunchpad()) {
			// The launchpad properties files are always edited on disk 1, under launchpad/content.
			File globalProperties = new File(getDestinationPath(1) + File.separator + "launchpad" + File.separator + LAUNCHPAD_CONTENT_DIR + File.separator + LAUNCHPAD_GLOBAL_PROPERTIES);

			// set the appropriate value of the content and logoImage properties
			success &= modifyPropertyValue(LAUNCHPAD_BACKGROUND_PROPERTY, LAUNCHPAD_IMAGE_DIR + new File(exportModel.getString("launchpadBackground")).getName(), globalProperties);
			success &= modifyPropertyValue(LAUNCHPAD_LOGO_PROPERTY, LAUNCHPAD_IMAGE_DIR + new File(exportModel.getString("launchpadLogo")).getName(), globalProperties);

			File navigationProperties = new File(getDestinationPath(1) + File.separator + "launchpad" + File.separator + LAUNCHPAD_CONTENT_DIR + File.separator + LAUNCHPAD_NAVIGATION_PROPERTIES);

			if (exportModel.getBoolean("launchpadReadme")) {
				success &= modifyPropertyValue(LAUNCHPAD_README_PROPERTY, new File(exportModel.getString("readmeFile")).getName(), globalProperties);

				// comment out the prereqs of the readme and release information menu items
				success &= commentOutProperty(LAUNCHPAD_README_PREREQ, navigationProperties);
				success &= commentOutProperty(LAUNCHPAD_RELEASE_INFO_PREREQ, navigationProperties);

			}

			if (exportModel.getBoolean("launchpadSplashScreen")) {
				success &= modifyPropertyValue(LAUNCHPAD_SPLASHSCREEN_PROPERTY, new File(exportModel.getString("splashScreenFile")).getName(), globalProperties);
			}
			if (exportModel.getBoolean("launchpadDoc")) {
				success &= modifyPropertyValue(LAUNCHPAD_DOCUMENTATION_PROPERTY, new File(exportModel.getString("docFile")).getName(), globalProperties);

				// comment out the prereqs of the product documentation and release information menu items
				success &= commentOutProperty(LAUNCHPAD_DOCUMENTATION_PREREQ, navigationProperties);
				// When both readme and doc are set, this second call changes nothing: the release
				// information line already starts with // and no longer matches.
				success &= commentOutProperty(LAUNCHPAD_RELEASE_INFO_PREREQ, navigationProperties);
			}

			// update the default menu item if no ReadMe
			if (!(exportModel.getBoolean("launchpadReadme")) && !(exportModel.getBoolean("launchpadDoc"))) {
				// Default menu: with neither readme nor doc it is Deploy Solution; with the doc
				// only it is Product Documentation; with a readme, the file's own default stays.
				success &= modifyPropertyValue(LAUNCHPAD_NAVIGATION_DEFAULT, LAUNCHPAD_DEPLOY_SOLUTION_MENU_ITEM, navigationProperties);
			}
			// update the default menu item if ONLY the .doc is exported
			else if (exportModel.getBoolean("launchpadDoc") && !(exportModel.getBoolean("launchpadReadme"))) {
				success &= modifyPropertyValue(LAUNCHPAD_NAVIGATION_DEFAULT, LAUNCHPAD_PRODUCT_DOC_MENU_ITEM, navigationProperties);
			}

			// Replace the validLocale property in global.properties. This property defines
			// which languages should appear in the Launchpad
			String validLocales = "[";
			String[] languages = exportModel.getStringArray("languages");
			for (int i = 0; i < languages.length; i++) {
				// Example: languages {"en","fr"} give ['en', 'fr'], and no languages give [].
				validLocales += "'" + languages[i] + "'";
				if (!(i == languages.length - 1)) {
					validLocales += ", ";
				}

			}
			validLocales += "]";
			// The pattern matches any line containing validLocales, commented or not.
			success &= MainPlugin.replaceLinesInFile(globalProperties, null, new Pattern[] { Pattern.compile(REGEX_ANYTHING + LAUNCHPAD_VALID_LOCALES_PROPERTY + REGEX_ANYTHING) }, new String[] { LAUNCHPAD_VALID_LOCALES_PROPERTY + " = " + validLocales });
		}

		if (!success) {
			displayError(JSDTcorePlugin.getDefault().getResourceString("export_operation_launchpad_properties_error"), SWT.ERROR);
		}
		return success;
	}

	/**
	 * This method will generate the appropriate start scripts for the Launchpad. If
	 * the user has chosen to export a Builtin launchpad, the Windows ini file and the Unix
	 * start scripts shall be generate.
	 *
	 * @return true if the start scripts were successfully generated.
	 */
	private boolean generateLaunchpadStartScripts() {
		boolean success = true;
		File startScript;
		BufferedWriter br;
		String unixNewLine;
		String displayLanguage;
		String wrapperScript;

		// retrieve the language the user selected to display
		displayLanguage = exportModel.getString("displayLanguage");

		// The ini line is rewritten only when a display language was chosen.
		if (exportModel.shouldExportBuiltinLaunchpad() && exportModel.getBoolean("includeWindows") && (displayLanguage != null)) {
			// pass the display language to the launchpad batch file in the ini file
			File iniFile = new File(getDestinationPath(1) + File.separator + LAUNCHPAD_INI_FILE);
			// The line naming launchpad\launchpad.bat is replaced by one that passes
			// LaunchPadLocale and the language to the batch file.
			success &= MainPlugin.replaceLinesInFile(iniFile, null, new Pattern[] { Pattern.compile(REGEX_ANYTHING + "launchpad\\\\launchpad.bat" + REGEX_ANYTHING) }, new String[] { "launchpad\\\\launchpad.bat LaunchPadLocale " + displayLanguage });
		}

		if (exportModel.shouldExportBuiltinLaunchpad() && (exportModel.getBoolean("includeLinux") || exportModel.getBoolean("includeLinuxOnPOWER") || exportModel.getBoolean("includeAIX"))) {
			startScript = new File(getDestinationPath(1) + File.separator + LAUNCHPAD_UNIX_START_SCRIPT);

			// delete the file if necessary
			if (startScript.exists()) {
				// renameTo may fail when the target already exists, so an earlier starter script
				// is removed first.
				success &= startScript.delete();
			}

			// rename the existing launchpad.sh file to unixLaunchpadStarter.sh, which is called through the new
			// Unix wrapper script
			File launchpadShellScript = new File(getDestinationPath(1) + File.separator + LAUNCHPAD_UNIX_WRAPPER_SCRIPT);
			// The exported launchpad.sh becomes the starter script, and the same name is then
			// rewritten as the wrapper. Unix users therefore still start launchpad.sh.
			success &= launchpadShellScript.renameTo(startScript);

			// generate the unix wrapper script
			unixNewLine = new String(new char[] { 0x0A });
			// shell interpreter line
			wrapperScript = "#!/bin/sh" + unixNewLine;
			// set the locale env variable if necessary
			if (displayLanguage != null) {
				// With displayLanguage fr the wrapper reads #!/bin/sh, LaunchPadLocale=fr, export
				// LaunchPadLocale, ./unixLaunchpadStarter.sh. Each line ends in a bare LF,
				// whatever the host.
				wrapperScript = wrapperScript + LAUNCHPAD_LOCALE_ENV_VAR + "=" + displayLanguage + unixNewLine;
				wrapperScript = wrapperScript + "export" + " " + LAUNCHPAD_LOCALE_ENV_VAR + unixNewLine;
			}
			// call unixLaunchpadStarter.sh
			wrapperScript = wrapperScript + "./" + LAUNCHPAD_UNIX_START_SCRIPT + unixNewLine;

			try {
				br = new BufferedWriter(new FileWriter(launchpadShellScript));
				br.write(wrapperScript);
				br.close();
			} catch (IOException e) {
				success = false;
				MainPlugin.logException(e, MainPlugin.getDefault().getPluginId());
			}
			// and finally, for unix systems, update the permissions on every shell script
			if (File.separatorChar == '/') {
				try {
					// Both disk1 and disk1/launchpad are searched for .sh files.
					// getDestinationPath already ends with a separator, so "launchpad" is appended
					// directly.
					for (String basePath : new String[] { getDestinationPath(1), getDestinationPath(1) + "launchpad" }) {
						for (File file : new File(basePath).listFiles(new FilenameFilter() {
							public boolean accept(File dir, String name) {
								return name.endsWith(SHELL_EXTENSION);
							}
						})) {
							String[] args = { "chmod", "+x", file.getAbsolutePath() }; //$NON-NLS-1$ //$NON-NLS-2$
							Runtime.getRuntime().exec(args).waitFor();
						}
					}
				} catch (Exception e) {
					MainPlugin.logException(e, MainPlugin.getDefault().getPluginId());
				}
			}
		}

		if (!success) {
			displayError(JSDTcorePlugin.getDefault().getResourceString("export_operation_launchpad_scripts_error"), SWT.ERROR);
		}
		return success;
	}

	/**
	 * This method searches for a property in a file and comments it out
	 *
	 * @return true if the properties file was successfully modified.
	 */
	private boolean commentOutProperty(String property, File propFile) {
		boolean success = true;
		try {
			String line, fileContent;
			BufferedReader br;
			BufferedWriter out;

			fileContent = "";
			br = new BufferedReader(new FileReader(propFile));
			line = null;
			// Only lines that begin with the property, with no leading spaces, get the // prefix.
			// The whole file is read into memory and rewritten with the platform line separator.
			while ((line = br.readLine()) != null) {

				// comment out the lines that start with the property
				if (line.startsWith(property)) {
					line = PROPERTY_FILE_COMMENT + line;
				}

				fileContent = fileContent + line + System.getProperty("line.separator");
			}
			br.close();
			out = new BufferedWriter(new FileWriter(propFile));
			out.write(fileContent);
			out.close();

			return success;

		} catch (Exception e) {
			success = false;
			MainPlugin.logException(e, MainPlugin.getDefault().getPluginId());
		}
		return success;
	}

	/**
	 * This method searches for the property and updates it with the new value
	 *
	 * @return true if the value was successfully modified.
	 */
	private boolean modifyPropertyValue(String property, String newValue, File propFile) {
		boolean success = true;
		// Pattern.quote is needed for keys such as menu[default], whose brackets would otherwise
		// form a character class. Any line containing the key, even inside a longer key or after a
		// comment marker, becomes key="value", e.g. contentImage="images/bg.jpg".
		success = MainPlugin.replaceLinesInFile(propFile, null, new Pattern[] { Pattern.compile(REGEX_ANYTHING + Pattern.quote(property) + REGEX_ANYTHING) }, new String[] { property + "=" + "\"" + newValue + "\"" });
		return success;
	}

	/**
	 * This method returns the destination path for the given disk.
	 * @param diskNumber an int representing the disk to determine the destination for
	 * @return the destination path of the disk
	 */
	private String getDestinationPath(int diskNumber) {
		// Example: destination /out and disk 2 give /out/disk2/; the trailing separator lets
		// callers append names directly.
		return exportModel.getString("destinationDirectory") + File.separator + DISK + diskNumber + File.separator;
	}

	// The following getters and setters are for storing information about the layout of the disks

	/**
	 * This accessor method returns the Disk Space Hashtable.  If it does not
	 * exist yet, it creates it from scratch.
	 */
	private Hashtable getDiskSpace() {

		if (diskSpace == null) {
			diskSpace = new Hashtable();
		}

		return diskSpace;
	}

	/**
	 * This method returns the remaining space on the specified disk.  If no space
	 * has been set, the full mediaSize is returned.
	 * @return a long representing the disk's remaining space available in bytes
	 */
	private long getRemainingSpace(int diskNumber) {

		// Keys look like "disk3"; a disk with no entry yet reports the full mediaSize.
		Long space = (Long) getDiskSpace().get(DISK + new Integer(diskNumber).toString());

		long returnValue;

		if (space != null) {
			returnValue = space.longValue();
		}
		else {
			returnValue = mediaSize;
		}

		return returnValue;
	}

	/**
	 * This method sets the remaining space on the specified disk to the specified value
	 * @param diskNumber the disk to set space for
	 * @param space the amount of remaining space for the disk
	 */
	private void setRemainingSpace(int diskNumber, long space) {
		// The value is rounded down, so a stored budget never exceeds a whole number of blocks.
		getDiskSpace().put(DISK + new Integer(diskNumber).toString(), new Long(roundDownToBlockSize(space)));
	}

	/**
	 * This method returns the file in an alternate language if available.  If not available, then the base File is returned.
	 * First, it removes the default locale on the basefile -- e.g /tempDirectory/baseline_en_US.html -- this results in /tempDirectory/baseline.html.
	 * Then, it checks for the following formats
	 * 1.<Ret-path>/<basename>_<locale>.<ext> (/tempDirectory/baseline_fr_CA.html)
	 * 2.<Ret-path>/<locale>/<basename>.<ext> (/tempDirectory/fr_CA/baseline.html)
	 * 3.<Ret-path>/../<locale>/<basename>.<ext> (/tempDirectory/../fr_CA/baseline.html)
	 * This allows us to store alternate language files under the solution project.
	 * @param baseFile a File which is in the default locale
	 * @param defaultLocale a locale code representing the default locale which is embedded in the default file
	 * @param locale a locale code (e.g. en_US) to retrieve the alternate language file version
	 * @return a File of the desired locale, or the base File if it is not available in the retrieved format
	 */
	private File getFileForLanguage(File baseFile, String defaultLocale, String locale) {

		String name = baseFile.getName();
		File parentFile = baseFile.getParentFile().getAbsoluteFile();

		// split the file name into stem and extension
		String stem = name.substring(0, name.lastIndexOf('.'));
		String suffix = name.substring(name.lastIndexOf('.'));

		// if the locale is embedded, then remove it
		int index = stem.lastIndexOf(defaultLocale);
		// The default locale is stripped only when it ends the stem and is not the whole stem
		// (index > 0).
		if (index > 0 && index == stem.length() - defaultLocale.length()) {
			stem = stem.substring(0, index);
		}

		// Look for the file with each possibility.
		// 1. $base$_$locale$.$suffix$
		// 2. $locale$\$base$.$suffix$
		// 3. ..\$locale$\$base$.$suffix$

		File newFile;

		// Candidates are tried in the documented order, and the first existing file wins.
		if ((newFile = new File(parentFile, stem + "_" + locale + suffix)).isFile()) {
			return newFile;
		}
		if ((newFile = new File(parentFile, locale + File.separator + name)).isFile()) {
			return newFile;
		}
		if ((newFile = new File(parentFile, ".." + File.separator + locale + File.separator + name)).isFile()) {
			return newFile;
		}
		// finally, just return the default file
		return baseFile;
	}

	/**
	 * This method adds a folder and all of its contents to the List specified, breadth-first.
	 * @param list a List to place the files into
	 * @param folder a File representing the directory to add the contents of the files
	 */
	@SuppressWarnings("unchecked")
	private void addFolderToList(List list, File folder) {

		// add the folder
		list.add(folder);

		// Starting at the folder's own index leaves entries already in the list unexpanded.
		// Entries appended during the loop are visited in turn, which gives breadth-first order. A
		// plain file or an absent path is added as it is, so single files can be passed too and
		// ensureFilesExist reports absent ones.
		int start = list.size() - 1;

		// breadth-first iteration over the entries added to the list
		for (int i = start; i < list.size(); i++) {

			File file = (File) list.get(i);

			// only existing directories have contents to add
			if (file.exists() && file.isDirectory()) {
				list.addAll(Arrays.asList(file.listFiles()));
			}
		}
	}

	/**
	 * Sets the success field to the value specified
	 * @param success a boolean
	 */
	public void setSuccess(boolean success) {
		this.success = success;
	}

	/**
	 * Returns the boolean flag that says whether the operation completed successfully
	 * @return true if the operation finished successfully
	 */
	public boolean getSuccess() {
		return success;
	}

	/**
	 * Returns the value of solutionProject
	 * @return the solutionProject
	 */
	protected IProject getSolutionProject() {
		return solutionProject;
	}

	/**
	 * Sets the value of solutionProject with the solutionProject parameter
	 * @param solutionProject the solutionProject to set
	 */
	protected void setSolutionProject(IProject solutionProject) {
		this.solutionProject = solutionProject;
	}

	/**
	 * This method returns a List of all the jar files that must be part of the jre/lib/ext directory
	 * that the Solution Launcher uses
	 *
	 * @return a List containing the jar files
	 */
	@SuppressWarnings("unchecked")
	private List getJRElibextFiles() {
		if (jrelibextFiles == null) {

			jrelibextFiles = new Vector();

			String libDir = MainPlugin.getDefault().getSolutionEnablerInstallDir() + File.separator + "DJTJRE" + File.separator + "lib" + File.separator + "ext";

			// only add the files if the solution is being exported, and the runtime has an extension directory (Java 9
			// and later have none: DJT_ibmnsit.jar carries these libraries)
			if (exportModel.shouldExportSolution() && new File(libDir).isDirectory()) {

				for (int i = 0; i < ConstantStrings.SAT_COMPONET_JAR_FILES.length; i++) {
					jrelibextFiles.add(new File(libDir + File.separator + ConstantStrings.SAT_COMPONET_JAR_FILES[i]));
				}

			}
		}
		return jrelibextFiles;

	}

	/**
	 * This method returns a List of all the OS files that must be part the Solution set that the Solution Launcher uses.
	 *
	 * @return a List containing the os files
	 */
	@SuppressWarnings("unchecked")
	private List getOSFiles() {

		if (osFiles == null) {

			osFiles = new Vector();

			if (exportModel.shouldExportSolution()) {

				String winRoot = MainPlugin.getDefault().getSolutionEnablerInstallDir() + File.separator + "solutionLauncher" + File.separator + "windows";

				String unixRoot = MainPlugin.getDefault().getSolutionEnablerInstallDir() + File.separator + "solutionLauncher" + File.separator + "unix";

				if (exportModel.getBoolean("includeWindows")) {

					File osDir = new File(winRoot);

					if (osDir.isDirectory()) {

						// Only regular files directly in the folder are taken; subfolders are
						// skipped.
						for (File osFile : osDir.listFiles()) {
							if (osFile.isFile()) {
								osFiles.add(osFile);
							}
						}
					}
				}

				if (exportModel.getBoolean("includeAIX") || exportModel.getBoolean("includeLinux") || exportModel.getBoolean("includeLinuxOnPOWER")) {
					File osDir = new File(unixRoot);
					if (osDir.isDirectory()) {

						for (File osFile : osDir.listFiles()) {
							if (osFile.isFile()) {
								osFiles.add(osFile);
							}
						}
					}
				}
			}
		}
		return osFiles;
	}

	/**
	 * This method returns a List of the OS installSupport folders and their contents that must be part the Solution set that the Solution Launcher uses.
	 *
	 * @return a List containing the os folders
	 */
	@SuppressWarnings("unchecked")
	private List getOSInstallSupportFolder() {

		if (osFolders == null) {

			osFolders = new Vector();

			if (exportModel.shouldExportSolution()) {

				String winRoot = MainPlugin.getDefault().getSolutionEnablerInstallDir() + File.separator + "solutionLauncher" + File.separator + "windows" + File.separator + "installSupport";

				String unixRoot = MainPlugin.getDefault().getSolutionEnablerInstallDir() + File.separator + "solutionLauncher" + File.separator + "unix" + File.separator + "installSupport";

				if (exportModel.getBoolean("includeWindows")) {

					File installSupportFolderWin = new File(winRoot);
					addFolderToList(osFolders, installSupportFolderWin);
				}

				if (exportModel.getBoolean("includeAIX") || exportModel.getBoolean("includeLinux") || exportModel.getBoolean("includeLinuxOnPOWER")) {
					File installSupportFolderUnix = new File(unixRoot);
					addFolderToList(osFolders, installSupportFolderUnix);
				}

			}

		}

		return osFolders;
	}

	/**
	 * This method returns a List of all the install support files that must be part of the installSupport directory.
	 *
	 * @return a List containing the install support files
	 */
	@SuppressWarnings("unchecked")
	private List getInstallSupportFiles() {

		if (installSupportFiles == null) {

			installSupportFiles = new Vector();

			// only add the files if the solution is being exported
			if (exportModel.shouldExportSolution()) {

				String root = MainPlugin.getDefault().getSolutionEnablerInstallDir() + File.separator + "solutionLauncher";

				// add each of the install support files
				for (int i = 0; i < ConstantStrings.FILES_FOR_INSTALL_SUPPORT.length; i++) {
					installSupportFiles.add(new File(root + File.separator + "installSupport" + File.separator + ConstantStrings.FILES_FOR_INSTALL_SUPPORT[i]));
				}

			}
		}

		return installSupportFiles;
	}

	/**
	 * This method returns a List containing the DJT_ibmnsit.jar file that must be part of the SolutionEnabler
	 * directory that the Solution Launcher uses
	 *
	 * @return a List containing the DJT jar file
	 */

	@SuppressWarnings("unchecked")
	private List getDJTnsitJAR() {
		if (DJTnsitJar == null) {

			DJTnsitJar = new Vector();

			// only add the file if the solution is being exported
			if (exportModel.shouldExportSolution()) {

				DJTnsitJar.add(new File(MainPlugin.getDefault().getSolutionEnablerInstallDir() + File.separator + "DJT_ibmnsit.jar"));

			}
		}

		return DJTnsitJar;

	}

	/**
	 * This method exports the JRElibext files to the appropriate directory.
	 *
	 * @return true if the JRElibextFiles were exported successfully
	 */
	private boolean exportJRElibextFiles() {

		boolean success = true;

		if (getJRElibextFiles().size() > 0) {
			success = exportFiles(null, getJRElibextFiles(), currentDisk, "bin" + File.separator + "lib" + File.separator + "ext");
		}

		return success;
	}

	/**
	 * This method exports the DJT_ibmnsit.jar file to the SolutionEnabler directory
	 *
	 * @return true if the DJT_ibmnsit.jar file was exported successfully
	 */
	private boolean exportDJTnsitJARFile() {
		boolean success = true;

		if (getDJTnsitJAR().size() > 0) {
			success = exportFiles(null, getDJTnsitJAR(), currentDisk, "SolutionEnabler");
		}
		return success;
	}

	/**
	 * This method exports each operating system file in the osFiles vector to the SolutionEnabler directory
	 *
	 * @return true if the OS files were exported successfully
	 */
	private boolean exportOSFiles() {
		boolean success = true;

		List osFiles = new Vector();
		osFiles = getOSFiles();

		for (int i = 0; i < osFiles.size(); i++) {
			File file = (File) osFiles.get(i);
			if (file.isFile()) {
				List supportFiles = new Vector();
				supportFiles.add(file);
				// One file per call, written flat into SolutionEnabler.
				success &= exportFiles(null, supportFiles, currentDisk, "SolutionEnabler");
			}
		}
		return success;
	}

	/**
	 * This method exports the files of each operating system installSupport folder to the installSupport directory.
	 * The Windows install.bat is exported to the root of the disk.
	 *
	 * @return true if the OS files were exported successfully
	 */
	private boolean exportOSInstallSupportFolder() {
		boolean success = true;

		List filesToExport = new Vector();

		for (int i = 0; i < getOSInstallSupportFolder().size(); i++) {

			File file = (File) getOSInstallSupportFolder().get(i);

			if (file.isDirectory()) {

				for (File dirFile : file.listFiles()) {

					if (dirFile.isFile()) {

						// The Windows install.bat goes to the disk root. Every other file of each
						// listed folder, subfolders included, is gathered flat into
						// installSupport.
						if (dirFile.toString().equalsIgnoreCase(MainPlugin.getDefault().getSolutionEnablerInstallDir() + File.separator + "solutionLauncher" + File.separator + "windows" + File.separator + "installSupport" + File.separator + "install.bat")) {

							List installFiles = new Vector();
							installFiles.add(dirFile);
							success &= exportFiles(null, installFiles, currentDisk, null);

						}
						else {
							filesToExport.add(dirFile);
						}
					}
				}

			}
		}

		for (int i = 0; i < getInstallSupportFiles().size(); i++) {
			File file = (File) getInstallSupportFiles().get(i);
			filesToExport.add(file);
		}

		// The install support files are added after the folder contents and share the flat
		// installSupport destination.
		success &= exportFiles(null, filesToExport, currentDisk, SOLUTION_LAUNCHER_INSTALL_SUPPORT_FOLDER);
		return success;
	}

	/**
	 * This method will update the install scripts with the locale selection.
	 *
	 * @return true if the scripts were successfully modified.
	 */
	private boolean updateInstallScriptLocale() {
		boolean returnCode = true;
		boolean isAIXSelected = false;
		boolean isLinuxSelected = false;
		boolean isLinuxOnPwrSelected = false;
		boolean isWindowsSelected = false;
		String rsFileArgWin = "set responseFileArg=-Dinstall_cfg.properties=\"IRU_install.properties\"";
		String localeArgWin = "set localeArgument=-Duser.language=" + exportModel.getString("displayLanguage");
		String rsFileArgUnix = "responseFileArg=\"-Dinstall_cfg.properties=IRU_install.properties\"";
		String localeArgUnix = "localeArgument=\"-Duser.language=" + exportModel.getString("displayLanguage") + "\"";
		// Runs only with a display language. The scripts are edited on the launcher disk, and the first
		// failing script skips the rest.
		if (exportModel.getString("displayLanguage") != null) {
			String root = getDestinationPath(LAUNCHER_DISK);
			isAIXSelected = exportModel.getBoolean("includeAIX");
			isLinuxSelected = exportModel.getBoolean("includeLinux");
			isLinuxOnPwrSelected = exportModel.getBoolean("includeLinuxOnPOWER");
			isWindowsSelected = exportModel.getBoolean("includeWindows");

			if (isAIXSelected && returnCode) {
				returnCode = modifyFile(root + "AIXSetup", rsFileArgUnix, localeArgUnix);
			}
			if (isLinuxSelected && returnCode) {
				returnCode = modifyFile(root + "LinuxSetup", rsFileArgUnix, localeArgUnix);
			}
			if (isLinuxOnPwrSelected && returnCode) {
				returnCode = modifyFile(root + "LinuxPPCSetup", rsFileArgUnix, localeArgUnix);
			}
			if (isWindowsSelected && returnCode) {
				returnCode = modifyFile(root + "install.bat", rsFileArgWin, localeArgWin);
			}
		}
		return returnCode;
	}

	/**
	 * This method reads a file and appends a new line after each occurrence of the old text
	 * @param file
	 * @param oldS
	 * @param newS
	 * @return true if the file was modified successfully
	 */
	private boolean modifyFile(String file, String oldS, String newS) {
		boolean returnCode = true;
		String fileContents;
		try {
			fileContents = BeanUtils.ReadFile(file);
			// Example: every "set responseFileArg=..." line gets a following line "set
			// localeArgument=-Duser.language=fr". The inserted separator is a bare LF.
			StringBuilder newContents = new StringBuilder(oldS);
			newContents.append("\n");
			newContents.append(newS);
			fileContents = BeanUtils.replaceSubStr(fileContents, oldS, newContents.toString());
			BeanUtils.WriteFile(file, fileContents, false);
		} catch (Exception e) {
			returnCode = false;
			MainPlugin.logException(e, MainPlugin.getDefault().getPluginId());
		}
		return returnCode;
	}

	/**
	 * This method will generate the targets.properties file under the bin/targets path of the launcher disk,
	 * listing the selected and optional operating systems.
	 *
	 */
	private boolean generateTargetsProperties() {

		FileOutputStream fs;
		OutputStreamWriter osw;
		boolean success = true;
		File destination_bin;
		String solnLauncherRoot = MainPlugin.getDefault().getSolutionEnablerInstallDir() + File.separator + "solutionLauncher" + File.separator;
		// Example: /out/disk1/bin/targets/targets.properties. FileOutputStream does not create
		// folders; bin/targets exists on the launcher disk once exportJREFiles has copied a
		// targets/<rxa> tree there.
		String targetPropertiestem = getDestinationPath(LAUNCHER_DISK) + "bin" + File.separator + "targets" + File.separator + "targets.properties";
		destination_bin = new File(targetPropertiestem);
		String newln = new String(System.getProperty("line.separator"));
		String os;
		Vector<String> optionalOS = new Vector<String>();

		for (String osx : getOptionalOperatingSystems()) {
			os = osx;
			optionalOS.add(os);
		}

		try {
			fs = new FileOutputStream(targetPropertiestem, false);
			osw = new OutputStreamWriter(fs);

			if (exportModel.getBoolean("includeAIX")) {
				osw.write("AIX" + newln);
				// Each system written here is removed from the optional list, so the loop below
				// writes only the remaining ones. Linux writes both the 32-bit and the 64-bit
				// names.
				optionalOS.remove("AIX");
			}
			if (exportModel.getBoolean("includeWindows")) {
				osw.write("Windows" + newln);
				optionalOS.remove("Windows");
			}
			if (exportModel.getBoolean("includeLinux")) {
				osw.write("Linux_x86_32" + newln);
				osw.write("Linux_x86_64" + newln);
				//In case user supports both Linux on Intel-32 and Intel-64 we do not want to include this twice
				optionalOS.remove("Linux_x86_32");
				optionalOS.remove("Linux_x86_64");
			}
			if (exportModel.getBoolean("includeLinuxOnPOWER")) {
				osw.write("LinuxOnPOWER" + newln);
				optionalOS.remove("LinuxOnPOWER");
			}
			// write out all the non-standard operatingsystems
			for (String ossy : optionalOS) {
				osw.write(ossy + newln);
			}
			osw.flush();
			fs.close();
			osw.close();

		} catch (IOException e) {
			success = false;
			MainPlugin.logException(e, MainPlugin.getDefault().getPluginId());
		}
		return success;

	}

}
