/*
 * Collects the settings for deploying chosen Domino applications, notes.ini server tasks and
 * supporting files, and turns them into a deployment package on disk. generate drives the output:
 * it sizes the progress monitor, fills one Properties object through handleApps, handleServerTasks
 * and handleFiles, then generateFiles writes that object as DeployDominoApplications.properties
 * beside the support jar, the launcher source and the message files. getApplications reads a
 * properties file describing the server's databases and merges it into the already selected
 * DominoApplication objects, resolving ACL group names through locateGroup against modifiedGroups
 * and then addressBookGroups. clone and serialize both round-trip the whole object through
 * DominoUtils.store and DominoUtils.load. generate rewrites the file maps in place, emptying the
 * value of each entry it copies, and parentUserProgramDir, when set, supplies copies of files that
 * are missing from their recorded paths.
 */
package com.ibm.jsdt.eclipse.dominoapp;

import com.ibm.jsdt.eclipse.dominoapp.servlets.ArgumentProperty;
import com.ibm.jsdt.eclipse.dominoapp.servlets.ExtensionMappingProperty;
import com.ibm.jsdt.eclipse.dominoapp.servlets.IServletProperty;
import com.ibm.jsdt.eclipse.dominoapp.servlets.LoadOnStartupProperty;
import com.ibm.jsdt.eclipse.dominoapp.servlets.Servlet;
import com.ibm.jsdt.eclipse.dominoapp.servlets.ServletAlias;
import com.ibm.jsdt.eclipse.dominoapp.utils.DominoUtils;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.support.dominoapp.DominoAppUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.Vector;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * This class encapsulates all of the information required for configuring a target Domino
 * server with the selected Domino applications and other relevant parameters (notes.ini 
 * tasks, domino data/program files, etc.)
 * example for program_files (<key>=<value/filepath>) aapi.jar=path_to_aapi.jar/aapi.jar
 */
@SuppressWarnings("nls")
public class DominoConfiguration implements Cloneable {

	private static final String copyright = "(C) Copyright IBM Corporation 2007, 2010."; //$NON-NLS-1$

	/**
	 * File name that getNotesIniConfigurableKeys looks for inside the directory it is given.
	 */
	public static final String NOTES_INI = "notes.ini"; //$NON-NLS-1$
	public static final String DOMINO_CONFIG = "DominoFS_output"; //$NON-NLS-1$

	public static final String I5_OS = "i5OS"; //$NON-NLS-1$

	/**
	 * The two allowed values of externalFilesRadioButtonSelection; a new configuration starts with
	 * the plain install location.
	 */
	public static final int PLAIN_INSTALL_LOC_VARIABLE_SELECTED = 0;
	public static final int NOTES_INI_VARIABLE_SELECTED = 1;

	/**
	 * Property keys that generate always writes, overriding any same-named entry from
	 * additionalProperties: the notes.ini directory and OS user are left empty, OVERWRITE_FILES is
	 * always true, RESTART_SERVER is always false, and REQUEST_RESTART mirrors
	 * requestServerReboot.
	 */
	public static final String RESTART_SERVER = "RESTART_SERVER"; //$NON-NLS-1$
	public static final String DOMINO_NOTES_INI_DIR = "DOMINO_NOTES_INI_DIR"; //$NON-NLS-1$
	public static final String DOMINO_OS_USER = "DOMINO_OS_USER"; //$NON-NLS-1$
	public static final String OVERWRITE_FILES = "OVERWRITE_FILES"; //$NON-NLS-1$
	public static final String REQUEST_RESTART = "REQUEST_RESTART"; //$NON-NLS-1$

	/**
	 * Names of the subfolders of the output directory into which handleFiles copies the servlet
	 * files and the servlet web content.
	 */
	public static final String SERVLET_DIR_FILES = "servletDirFiles"; //$NON-NLS-1$
	public static final String SERVLET_WEB_CONTENT_FILES = "servletWebContentFiles"; //$NON-NLS-1$
	public static final String UNINSTALL_FILES = "uninstallFiles"; //$NON-NLS-1$

	public static final String SERVLET_INSTALL_DIR = "domino/servlet";
	public static final String SERVLET_WEB_CONTENT_INSTALL_DIR = "domino/html";

	public static final String FOUNDATIONS_DOMINO_APPS_UNINSTALL_BACKUP_DIR = "/home/notesbackup/uninstall"; //$NON-NLS-1$
	public static final String DEFAULT_PATH_LINUX = "/local/notesdata";
	public static final String TWISTER_PATH = "/TWISTER/"; //$NON-NLS-1$
	public static final String DEFAULT_PATH_FOUNDATIONS = TWISTER_PATH + "notesdata"; //$NON-NLS-1$
	public static final String DEFAULT_PATH_WINDOWS = "C:\\Program Files\\IBM\\Lotus\\Domino"; //$NON-NLS-1$
	public static final String DEFAULT_DATA_PATH_WINDOWS = "C:\\Program Files\\IBM\\Lotus\\Domino\\data"; //$NON-NLS-1$
	public static final String DEFAULT_PATH_IBMI = "/local/qnotesdata"; //$NON-NLS-1$
	
	/**
	 * One message file is written per suffix, ten in all; the empty first suffix produces the
	 * default DominoApplicationMessages.properties, and "_de" produces
	 * DominoApplicationMessages_de.properties.
	 */
	public static final String[] MESSAGE_FILE_SUFFIXES = {"",
		"_de", //$NON-NLS-1$
		"_es", //$NON-NLS-1$
		"_fr", //$NON-NLS-1$
		"_it", //$NON-NLS-1$
		"_ja", //$NON-NLS-1$
		"_ko", //$NON-NLS-1$
		"_pt_BR", //$NON-NLS-1$
		"_zh_TW", //$NON-NLS-1$
		"_zh" }; //$NON-NLS-1$

	/**
	 * Stem shared by the generated properties file and the launcher source; when BBP artifacts are
	 * requested the launcher becomes DeployDominoApplicationsBBP.java and the plain launcher is
	 * written next to it.
	 */
	public static final String OUTPUT_STEM = "DeployDominoApplications";
	public static final String MESSAGE_FILE_NAME_STEM = "DominoApplicationMessages"; //$NON-NLS-1$
	/**
	 * Subfolder of the output directory that holds the copied application templates; each copy's
	 * file name is recorded as the "<n>.source_file" property.
	 */
	public static final String APPLICATIONS_DIRECTORY = "applications"; //$NON-NLS-1$

	//*********************************************************************************************CONFIGURATION SETTINGS

	private Map<String, DominoApplication> fullSetOfApps;

	/**
	 * Keyed by notes.ini key such as ServerTasks; getNotesIniConfigurableKeys reuses these entries
	 * so their task objects keep their identity across refreshes.
	 */
	private Map<String, NotesIniConfigurableEntry> fullSetOfNotesInikeysWithTasks;

	private Map<String, DominoStringVariable> fullSetOfNotesIniVariables;

	/**
	 * List order fixes the 1-based number each application gets in the generated properties, as in
	 * "1.title", "2.title".
	 */
	private List<DominoApplication> selectedApps = new ArrayList<DominoApplication>();

	/**
	 * Each selected task is appended to the property named by its parent entry's notes.ini key
	 * when the script is generated.
	 */
	private Set<NotesIniTask> selectedTasks = new HashSet<NotesIniTask>();

	private Set<DominoStringVariable> selectedNotesIniVariables = new HashSet<DominoStringVariable>();

	/**
	 * Written as the dominoDataDirFiles property only when it is non-null and non-empty.
	 */
	private String dataFilesRelativeLocation = ""; //$NON-NLS-1$

	private String target_os = "linux"; //$NON-NLS-1$

	/**
	 * The radio selection, combo text and chosen variable together describe where external files
	 * are installed; only externalFilesInstallLocation reaches the generated properties, under the
	 * variable's own name.
	 */
	private int externalFilesRadioButtonSelection = PLAIN_INSTALL_LOC_VARIABLE_SELECTED;
	private String externalFilesComboBoxSelection;
	private DominoStringVariable externalFilesInstallLocation;

	private boolean nonNotesIniExternalFileInstallLocationChosen = false;

	private String externalFilesInstallLocationKey;

	/**
	 * Maps a file name to its source path; after generate copies an entry, its value is emptied
	 * but the key is kept, because the key is what stops the copy being removed as stale.
	 */
	private TreeMap<String, String> dataDirFiles = new TreeMap<String, String>();

	private TreeMap<String, String> programDirFiles = new TreeMap<String, String>();

	/**
	 * Extends TreeMap with get{key} if a key does not exist it creates a new
	 * TreeMap for it.
	 */
	@SuppressWarnings("serial")
	public class ProgramDirByOSFilesMap extends TreeMap {
		/**
		 * Plain TreeMap construction; the only change to TreeMap is the get override below.
		 */
		public ProgramDirByOSFilesMap() {
		}

		/**
		 * get never returns null: an absent key is first inserted with an empty TreeMap, so even a
		 * lookup adds an entry that later iterations over keySet will see.
		 */
		@Override
		public Object get(Object key) {
			Object retval = super.get(key);
			if (retval == null) {
				// this key does not exist, make one
				put(key, (retval = new TreeMap()));
			}
			return retval;
		}
	}

	/**
	 * Keyed by operating-system name; each inner map is copied into a folder
	 * "dominoProgramDirFiles_" plus that name, and the "os400" map also drives the library-object
	 * properties.
	 */
	private Map<String, TreeMap<String, String>> programDirByOSFiles = new ProgramDirByOSFilesMap();

	/**
	 * Keyed by the same file keys as the "os400" program map; a file with no entry here gets no
	 * OS400 properties.
	 */
	private Map<String, OS400LibraryObject> os400LibraryObjects;

	private TreeMap<String, String> externalDirFiles = new TreeMap<String, String>();

	// Map keyed on dominoGroup.name.toLowerCase()
	private Map<String, DominoGroup> addressBookGroups;

	/**
	 * Groups created or changed locally, keyed by lowercase name; locateGroup stores every group
	 * it has to create here, so later lookups return the same object.
	 */
	private Map<String, DominoGroup> modifiedGroups;

	/**
	 * Removed by removeTempFiles, with directories emptied recursively first.
	 */
	private Vector<File> tempFilesToCleanUp = new Vector<File>();

	//set initially to false so that by default the wizard does not reboot the server unless specified by user
	private boolean requestServerReboot = false;

	private String dataDir;

	private String unqualifiedDominoServerName;

	private String programDirectory;

	//holds the titles of applications that could not be accessed
	private transient List<String> unaccessibleApplications = new ArrayList<String>();
	/**
	 * Used for its side effect rather than as a filter: accept deletes each entry it is shown,
	 * emptying subdirectories first through a recursive listFiles(this), and returns false, so
	 * file.listFiles(DELETE_FILTER) empties a whole tree and the caller then deletes the now empty
	 * directory itself, which File.delete requires.
	 */
	public static final FileFilter DELETE_FILTER = new FileFilter() {
		public boolean accept(File pathname) {
			if (pathname.isDirectory()) {
				pathname.listFiles(this);
			}
			pathname.delete();
			return false;
		}
	};
	/**
	 * Base directory for fallback copies: handleFiles reads "<parent>/<filesDir>/<key>" and
	 * handleApps reads "<parent>/applications/<sourceFile>"; null turns both fallbacks off.
	 */
	private String parentUserProgramDir = null;
	//*********************************************************************************************END CONFIGURATION SETTINGS

	private String projectName = null;
	private boolean isServletMode = false;
	/**
	 * Copied by generate into the servletDirFiles and servletWebContentFiles folders, using the
	 * same key and value rules as dataDirFiles.
	 */
	private TreeMap<String, String> servletFilesMap = new TreeMap<String, String>();
	private String servletFilesRelativeDirectory = ""; //$NON-NLS-1$
	private TreeMap<String, String> webContentMap = new TreeMap<String, String>();
	private String webContentRelativeDirectory = ""; //$NON-NLS-1$
	private List<String> servletClassPathEntries;
	private List<IServletProperty> servletProperties;
	private Set<Servlet> servlets;

	/**
	 * Creates a deep copy of this object.
	 */
	@Override
	public Object clone() {
		// The copy is made by writing this object with DominoUtils.store and reading it back with
		// DominoUtils.load rather than by assigning fields, so it gets its own maps and lists
		// wherever that serializer reaches.
		DominoConfiguration retval = null;
		try {
			retval = (DominoConfiguration) DominoUtils.load(DominoUtils.store(this));
		}
		catch (Exception e) {
			MainPlugin.getDefault().logException(e, "", DominoAppPlugin.getResourceString("error_cloning_configuration"), "com.ibm.jsdt.eclipse.dominoapp");
			// return an empty object because the original object also (probably) did not serialize correctly
			retval = new DominoConfiguration();
		}
		return retval;
	}

	/**
	 * Create the deployment script.
	 * @param outputDir the output directory - this is where the script will be written
	 * @param monitor the progress monitor on which to report progress
	 */
	public void generate(File outputDir, IProgressMonitor monitor, boolean generateBBPArtificats, Properties additionalProperties) {
		// Progress total is one unit per selected app plus one per entry in the per-OS program
		// maps, the data map and the external map; for example two apps, two win32 files, one
		// linux file and one data file give six.
		int sizeOfProgramFiles = 0;
		for (TreeMap mapByOs : getProgramDirByOSFiles().values()) {
			sizeOfProgramFiles += mapByOs.size();
		}
		int size = getSelectedApps().size() + sizeOfProgramFiles + getDataDirFiles().size() + getExternalDirFiles().size();
		monitor.beginTask("", size); //$NON-NLS-1$
		monitor.subTask(DominoAppPlugin.getResourceString("config_generating_deployment_script")); //$NON-NLS-1$
		Properties properties;

		// A null output directory means the process's current working directory.
		if (outputDir == null) {
			outputDir = new File("."); //$NON-NLS-1$
		}

		if (!outputDir.exists()) {
			outputDir.mkdirs();
		}

		// additionalProperties are copied first so the fixed keys below, and any keys the handlers
		// write later, take precedence over them.
		properties = new Properties();
		if (additionalProperties != null) {
			properties.putAll(additionalProperties);
		}

		properties.put(DOMINO_NOTES_INI_DIR, ""); //$NON-NLS-1$
		properties.put(DOMINO_OS_USER, ""); //$NON-NLS-1$
		properties.put(OVERWRITE_FILES, Boolean.toString(true));

		properties.put(RESTART_SERVER, Boolean.toString(false));
		properties.put(REQUEST_RESTART, Boolean.toString(isRequestServerReboot()));

		// process the applications
		handleApps(outputDir, monitor, properties);

		// process the server tasks
		handleServerTasks(properties);

		// process the data dir files
		handleFiles(outputDir, monitor, "dominoDataDirFiles", getDataDirFiles()); //$NON-NLS-1$

		// if there was a program dir then move those
		// files to each os... just for temporary legacy support.
		File oldProgramDir = new File(outputDir, "dominoProgramDirFiles"); //$NON-NLS-1$
		// Older output layouts kept one shared program folder; when it exists and holds files, its
		// contents are copied into both the win32 and the linux folders, and only if both copies
		// succeed are the originals deleted and the folder marked for removal at JVM exit.
		if (oldProgramDir.exists() && oldProgramDir.isDirectory() && oldProgramDir.listFiles().length > 0) {

			File[] filesToMove = oldProgramDir.listFiles();
			File windowsProgramDir = new File(outputDir, "dominoProgramDirFiles_win32"); //$NON-NLS-1$
			File linuxProgramDir = new File(outputDir, "dominoProgramDirFiles_linux"); //$NON-NLS-1$

			// The && short-circuits, so when the win32 copy reports a failure the linux copy is
			// not attempted and the old folder stays intact.
			if (moveFiles(filesToMove, windowsProgramDir) && moveFiles(filesToMove, linuxProgramDir)) {
				for (File fileToRemove : oldProgramDir.listFiles()) {
					fileToRemove.delete();
				}
				oldProgramDir.deleteOnExit();
			}
		}

		// process the program dir files
		for (String os : getProgramDirByOSFiles().keySet()) {
			// Runs after the legacy copy, so files placed in these folders by that step remain
			// only if their names are keys of this OS's map, since handleFiles deletes every other
			// entry in the folder.
			handleFiles(outputDir, monitor, "dominoProgramDirFiles_" + os, getProgramDirByOSFiles().get(os)); //$NON-NLS-1$
			// For the "os400" map, each file key that has an OS400LibraryObject yields
			// "OS400_OBJECT_DESTINATION_LIB_<key>" and, when a source path is set,
			// "OS400_OBJECT_SOURCE_PATH_<key>"; a key "x.savf" gives
			// OS400_OBJECT_DESTINATION_LIB_x.savf.
			if (os.equals("os400")) { //$NON-NLS-1$

				Set<String> ibmiFiles = getProgramDirByOSFiles().get(os).keySet();
				for (String file : ibmiFiles) {

					OS400LibraryObject libraryObject = getOs400LibraryObjects().get(file);
					if (libraryObject != null) {
						properties.put(
										"OS400_OBJECT_DESTINATION_LIB_" + file, //$NON-NLS-1$
										libraryObject.getDestinationLibrary());
						if (libraryObject.getSourcePathName() != null) {
							properties.put(
											"OS400_OBJECT_SOURCE_PATH_" + file, //$NON-NLS-1$
											libraryObject.getSourcePathName());
						}
					}
				}
			}
		}

		// process external files
		handleFiles(outputDir, monitor, "dominoExternalDirFiles", getExternalDirFiles()); //$NON-NLS-1$

		// process servlet files
		handleFiles(outputDir, monitor, SERVLET_DIR_FILES, getServletFilesMap());

		//process servlet webcontent files
		handleFiles(outputDir, monitor, SERVLET_WEB_CONTENT_FILES, getWebContentMap());

		// Shares its name with the data-files folder but carries the relative install location,
		// and it is omitted when that location is null or empty.
		if ((getDataFilesRelativeLocation() != null) && !(getDataFilesRelativeLocation().equals(""))) { //$NON-NLS-1$
			properties.put("dominoDataDirFiles", getDataFilesRelativeLocation()); //$NON-NLS-1$
		}

		// Must stay before generateFiles, which stores the Properties object; anything added after
		// that call would not reach the file.
		if (externalFilesInstallLocation != null) {
			properties.put(externalFilesInstallLocation.getName(), externalFilesInstallLocation.getValue());
		}

		// generate the properties file and copy the libs and other necessary files
		generateFiles(outputDir, monitor, properties, generateBBPArtificats);

	}

	// Method to handle server tasks
	private void handleServerTasks(Properties properties) {
		// Builds two kinds of properties: each notes.ini key holds a comma-joined list of its
		// selected tasks, and NotesIniTasksKeys lists each key once, each followed by a comma;
		// tasks http and ldap under ServerTasks plus one task under ServerTasksAt1 give
		// ServerTasks=http,ldap and NotesIniTasksKeys=ServerTasks,ServerTasksAt1, with the order
		// following the HashSet's iteration.
		String key;
		String value;
		String currentValue;

		if (! selectedTasks.isEmpty()) {
			String tasksKeys = "NotesIniTasksKeys"; //$NON-NLS-1$
			Iterator i = selectedTasks.iterator();
			while (i.hasNext()) {
				NotesIniTask thisTask = (NotesIniTask) i.next();
				key = thisTask.getParent().getEntry();
				value = thisTask.getTask();
				currentValue = properties.getProperty(key);
				// A value already present for the key, including one passed in through
				// additionalProperties, is extended rather than replaced.
				properties.put(key, ((currentValue == null) || (currentValue.equals("")) ? value : currentValue + "," + value)); //$NON-NLS-1$ //$NON-NLS-2$
				// The key is added to NotesIniTasksKeys only when the text "key," is not yet in
				// that list, so a key with several tasks is listed once.
				if (properties.containsKey(tasksKeys) && ((String) properties.get(tasksKeys)).indexOf(key + ",") != -1) { //$NON-NLS-1$
					continue;
				}
				currentValue = properties.getProperty(tasksKeys);
				properties.put(tasksKeys, ((currentValue == null) || (currentValue.equals("")) ? key + "," : currentValue + key + ",")); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
	}

	/**
	 * Copies every entry of filesMap into the folder filesDir under outputDir, then prunes that
	 * folder so it holds only names that are keys of the map; a failure on one file is logged and
	 * the loop moves on.
	 */
	private void handleFiles(File outputDir, IProgressMonitor monitor, String filesDir, TreeMap<String, String> filesMap) {

		File folder = new File(outputDir, filesDir);
		if (!folder.isDirectory()) {
			folder.mkdirs();
		}

		for (String key : filesMap.keySet()) {
			// The map value is the source path; the copy lands in the folder under that source's
			// own name, so the key must equal that name or the pruning pass below deletes the
			// copy.
			File theFile = new File(filesMap.get(key));
			try {
				if (theFile.exists()) {
					// Make sure no duplicate
					File existingFile = new File(folder.getAbsolutePath(), theFile.getName());
					if (existingFile.exists()) {
						existingFile.listFiles(DominoConfiguration.DELETE_FILTER);
						existingFile.delete();
					}
					monitor.subTask(DominoAppPlugin.format("config_copying_file", new String[] { theFile.getName() })); //$NON-NLS-1$
					copy(theFile, folder);
					// An emptied value marks the entry as copied into the package; the key is kept
					// so the pruning pass keeps the copy.
					filesMap.put(key, "");
				}
				else if (parentUserProgramDir != null) {
					File parentFilesDir = new File(parentUserProgramDir, filesDir);
					File fileToCopy = new File(parentFilesDir, key);
					if (fileToCopy.exists()) {
						copy(fileToCopy, folder);
					}
				}
			}
			catch (Exception e) {
				MainPlugin.getDefault().logException(e, "", DominoAppPlugin.format("config_error_copying_file", new String[] { theFile.getAbsolutePath() }), "com.ibm.jsdt.eclipse.dominoapp");
			}
			// One progress unit per key whether the file was copied, taken from the parent,
			// skipped or failed.
			monitor.worked(1);
		}

		// remove any files that exist in the folder but not in the map
		for (File file : folder.listFiles()) {

			if (filesMap.get(file.getName()) == null) {
				file.listFiles(DominoConfiguration.DELETE_FILTER);
				file.delete();
			}

		}
	}

	/**
	 * Copies a file or a whole directory tree into targetDir; it returns without doing anything
	 * when the source does not exist or targetDir is an existing regular file, and it lets stream
	 * errors propagate to the caller.
	 */
	public void copy(File src, File targetDir) throws FileNotFoundException, IOException {

		if (!src.exists() || targetDir.isFile()) {

			return;
		}

		// Make sure target directory exists
		targetDir.mkdirs();

		// A directory's children go into targetDir/<srcName>, so copying "lib" into "out" yields
		// out/lib/..., rebuilt level by level through the recursive calls.
		if (src.isDirectory()) {
			for (File child : src.listFiles()) {
				copy(child, new File(targetDir, src.getName()));
			}
			return;
		} else {
			// An existing target file is deleted before the new content is written.
			File targetFile = new File(targetDir.getAbsolutePath(), src.getName());
			if (targetFile.exists()) {
				targetFile.delete();
			}

			MainPlugin.writeFile(targetFile, new FileInputStream(src));
		}
	}

	/**
	 * Copies each selected app's template into the applications folder and writes its numbered
	 * properties; appCount is increased only for apps that are actually recorded, so the numbers
	 * stay contiguous from 1 and NoOfApps equals the highest one.
	 */
	private void handleApps(File outputDir, IProgressMonitor monitor, Properties properties) {
		File applicationsFolder = new File(outputDir, DominoConfiguration.APPLICATIONS_DIRECTORY);
		// Shared by every writeApplicationProperties call in this run, so an address-book group
		// used by several apps is written only once and the GroupForAddressBook numbers run on
		// across apps.
		TreeSet<String> groupsForAddressBook = new TreeSet<String>();

		// create the applications directory
		if (!applicationsFolder.isDirectory()) {
			applicationsFolder.mkdirs();
		}

		// copy the template files
		Iterator i = selectedApps.iterator();
		int appCount = 0;
		while (i.hasNext()) {
			DominoApplication thisApp = (DominoApplication) i.next();
			monitor.subTask(DominoAppPlugin.format("config_copying_application_file", new String[] { thisApp.getName() })); //$NON-NLS-1$
			// A template fetched in this session lives in a temp file; apps without one are
			// treated as already part of the configuration.
			if ((thisApp.getTempFile() != null) && thisApp.getTempFile().isFile()) {
				// Only a trailing ".tmp" is removed, so "mail.ntf.tmp" becomes "mail.ntf".
				String newFile = trimTempFileName(thisApp.getTempFile().getName());
				boolean found = false;
				int index = 0;
				File destFile = new File(applicationsFolder, newFile);
				// Finds a free name by inserting a counter before the extension; because each
				// attempt builds on the previous name the digits accumulate: mail.ntf, then
				// mail1.ntf, then mail12.ntf, then mail123.ntf.
				while (!found) {
					if (destFile.exists()) {
						index++;
						// trim off file extension so we can append unique id
						String dot_extension = newFile.substring(newFile.lastIndexOf("."), newFile.length()); //$NON-NLS-1$
						newFile = newFile.substring(0, newFile.lastIndexOf(dot_extension)) + index + dot_extension;
						destFile = new File(applicationsFolder, newFile);
					}
					else {
						found = true;
					}
				}

				// The app now refers to the uniquely named copy, and the same name is written as
				// its source_file property.
				thisApp.setSourceFile(newFile);

				try {
					MainPlugin.writeFile(destFile, new FileInputStream(thisApp.getTempFile()));
					appCount++;
					writeApplicationProperties(properties, appCount, thisApp, groupsForAddressBook);

					properties.setProperty(appCount + ".source_file", newFile); //$NON-NLS-1$

					// delete the application template if it is a temporary '.tmp' file
					if ((thisApp.getTempFile().getName()).endsWith(".tmp")) //$NON-NLS-1$
					{
						thisApp.getTempFile().delete();
					}
				} catch (Exception e) {
					// On failure the partial copy is removed and appCount was either not increased
					// or its properties stay incomplete; the error is logged and the next app is
					// processed.
					destFile.delete();
					MainPlugin.getDefault().logException(e, "", DominoAppPlugin.format("config_error_copying_application_file", new String[] { newFile }), "com.ibm.jsdt.eclipse.dominoapp");
				}
			}
			else {
				// This is an application that already exists in the config, copy
				// it over if necessary 
				appCount++;
				// An app already in the configuration always gets a number and keeps its recorded
				// source file name.
				writeApplicationProperties(properties, appCount, thisApp, groupsForAddressBook);
				properties.setProperty(appCount + ".source_file", thisApp.getSourceFile()); //$NON-NLS-1$
				// Re-copies the app's file from the parent package's applications folder; without
				// a parent directory nothing is copied and the properties alone refer to it.
				if (parentUserProgramDir != null) {
					File parentApplicationsFolder = new File(parentUserProgramDir, DominoConfiguration.APPLICATIONS_DIRECTORY);
					File app = new File(parentApplicationsFolder, thisApp.getSourceFile());
					try {
						MainPlugin.writeFile(new File(applicationsFolder, app.getName()), new FileInputStream(app));
					}
					catch (Exception e) {
						MainPlugin.getDefault().logException(e, "", DominoAppPlugin.format("config_error_copying_application_file", new String[] { thisApp.getSourceFile() }), "com.ibm.jsdt.eclipse.dominoapp");
					}

				}
			}
			monitor.worked(1);
		}
		// Count of numbered app entries in the properties, whether or not their file copy
		// succeeded.
		properties.setProperty("NoOfApps", String.valueOf(appCount)); //$NON-NLS-1$
	}

	/**
	 * Leaves names that do not end in ".tmp" unchanged.
	 */
	private String trimTempFileName(String name) {
		String trimmedName = name;
		if (name.endsWith(".tmp")) {
			trimmedName = name.substring(0, name.lastIndexOf(".tmp"));
		}
		return trimmedName;
	}

	/**
	 * Writes one app's keys under the prefix appCount, as in "2.title", "2.copyData" and
	 * "2.destination_path", plus address-book group definitions for ACL groups not seen earlier in
	 * this run.
	 */
	private void writeApplicationProperties(Properties properties, int appCount, DominoApplication thisApp, TreeSet<String> groupsForAddressBook) {

		String GROUP_PROPERTY = ".group"; //$NON-NLS-1$
		String GROUP_ADDRESS_BOOK = "GroupForAddressBook"; //$NON-NLS-1$
		String GROUP_NAME_PROPERTY = ".groupName"; //$NON-NLS-1$
		properties.setProperty(appCount + ".title", thisApp.getFinalName()); //$NON-NLS-1$
		properties.setProperty(appCount + ".copyData", Boolean.toString(thisApp.isDataSelected())); //$NON-NLS-1$
		properties.setProperty(appCount + ".destination_path", thisApp.getFinalPath()); //$NON-NLS-1$
		properties.setProperty(appCount + ".createMailInDoc", Boolean.toString(thisApp.getFinalCreateMailInDoc())); //$NON-NLS-1$
		// The mail-in name, description and internet address are each written only when a mail-in
		// document is to be created and that value is non-null and non-empty.
		if (thisApp.getFinalCreateMailInDoc() && (thisApp.getMailInDatabaseDocument().getNameToConfigure() != null) && !(thisApp.getMailInDatabaseDocument().getNameToConfigure().equals(""))) { //$NON-NLS-1$
			properties.setProperty(appCount + ".mailInDocName", thisApp.getMailInDatabaseDocument().getNameToConfigure()); //$NON-NLS-1$
		}
		if (thisApp.getFinalCreateMailInDoc() && (thisApp.getMailInDatabaseDocument().getDescriptionToConfigure() != null) && !(thisApp.getMailInDatabaseDocument().getDescriptionToConfigure().equals(""))) { //$NON-NLS-1$
			properties.setProperty(appCount + ".mailInDocDescription", thisApp.getMailInDatabaseDocument().getDescriptionToConfigure()); //$NON-NLS-1$
		}
		if (thisApp.getFinalCreateMailInDoc() && (thisApp.getMailInDatabaseDocument().getInternetAddressToConfigure() != null) && !(thisApp.getMailInDatabaseDocument().getInternetAddressToConfigure().equals(""))) { //$NON-NLS-1$
			properties.setProperty(appCount + ".mailInDocInetAddress", thisApp.getMailInDatabaseDocument().getInternetAddressToConfigure()); //$NON-NLS-1$
			// The domain-resolution flag is written only together with the internet address.
			properties.setProperty(appCount + ".resolveMailInInetAddressDomain", Boolean.toString(thisApp.getMailInDatabaseDocument().isResolveInternetAddressDomain())); //$NON-NLS-1$
		}
		// Refresh is true only for a master template whose refresh option is set; every other app
		// gets false.
		properties.setProperty(appCount + ".refreshDesign", (thisApp.isMasterTemplate() ? Boolean.toString(thisApp.isRefreshOptionSet()) : Boolean.toString(Boolean.FALSE.booleanValue()))); //$NON-NLS-1$
		if (thisApp.isMasterTemplate()) {
			properties.setProperty(appCount + ".templateName", thisApp.getTemplateName()); //$NON-NLS-1$
		}
		//Fully Text Index App
		properties.setProperty(appCount + ".createFTIndex", Boolean.toString(thisApp.getFinalCreateFullyTextIndexed())); //$NON-NLS-1$
		//Run Agent During Deploy
		if (thisApp.isRunAgentDuringDeploy() && ((thisApp.getSelectedConfigurationAgent() != null) && !(thisApp.getSelectedConfigurationAgent().equals("")))) //$NON-NLS-1$
		{
			// The agent to run at deploy time is written only when running an agent is enabled and
			// an agent name is set.
			properties.setProperty(appCount + ".agentToRun", thisApp.getSelectedConfigurationAgent()); //$NON-NLS-1$
		}
		//Refresh and Run Agent
		if ((thisApp.isMasterTemplate()) && (thisApp.isRefreshOptionSet()) && (thisApp.isRunAgentDuringDeploy()) && ((thisApp.getRefreshSelectedConfigurationAgent() != null) && !(thisApp.getRefreshSelectedConfigurationAgent().equals("")))) //$NON-NLS-1$
		{
			// The refresh agent needs all four conditions: master template, refresh option,
			// run-agent option and a non-empty agent name.
			properties.setProperty(appCount + ".agentToRunRefresh", thisApp.getRefreshSelectedConfigurationAgent()); //$NON-NLS-1$
		}
		int index = 0;
		for (ACLEntry entry : thisApp.getAclGroupEntriesToConfigure()) {

			// if this is a group then add an entry to the GroupForAddressBook properties
			if ((entry.getAclObject().getAclType() == 0) && !(groupsForAddressBook.contains(entry.getName().toLowerCase()))) // we have a group
			// Store the group name.
			{
				// An ACL object type of 0 is treated as a group and cast to DominoGroup; the group
				// number is the TreeSet's size before the add that follows these writes, so the
				// first group found is GroupForAddressBook0, the next GroupForAddressBook1, and
				// the add must stay after these keys are set.
				properties.setProperty(GROUP_ADDRESS_BOOK + groupsForAddressBook.size() + GROUP_NAME_PROPERTY, entry.getName());

				properties.setProperty(GROUP_ADDRESS_BOOK + groupsForAddressBook.size() + ".groupType", Integer.toString(((DominoGroup) entry.getAclObject()) //$NON-NLS-1$
						.getType()));
				properties.setProperty(GROUP_ADDRESS_BOOK + groupsForAddressBook.size() + ".groupCategory", ((DominoGroup) entry.getAclObject()).getCategory()); //$NON-NLS-1$
				properties.setProperty(GROUP_ADDRESS_BOOK + groupsForAddressBook.size() + ".groupDescription", ((DominoGroup) entry.getAclObject()).getDescription()); //$NON-NLS-1$
				properties.setProperty(GROUP_ADDRESS_BOOK + groupsForAddressBook.size() + ".groupMailDomain", ((DominoGroup) entry.getAclObject()).getMailDomain()); //$NON-NLS-1$
				properties.setProperty(GROUP_ADDRESS_BOOK + groupsForAddressBook.size() + ".groupInetAddress", ((DominoGroup) entry.getAclObject()).getInternetAddress()); //$NON-NLS-1$
				properties.setProperty(GROUP_ADDRESS_BOOK + groupsForAddressBook.size() + ".groupResolveInetAddress", ((DominoGroup) entry.getAclObject()) //$NON-NLS-1$
						.getResolveInternetAddress().toString());
				groupsForAddressBook.add(entry.getName().toLowerCase());
			}

			// Per-entry keys take the form "<app>.group<i>.<field>", as in "2.group0.groupAccess",
			// with i counting every ACL entry of the app from 0, including entries that are not
			// groups.
			properties.setProperty(appCount + GROUP_PROPERTY + index + GROUP_NAME_PROPERTY, entry.toString()); //$NON-NLS-1$

			properties.setProperty(appCount + GROUP_PROPERTY + index + ".groupUserType", Integer.toString(entry.getUserType())); //$NON-NLS-1$
			properties.setProperty(appCount + GROUP_PROPERTY + index + ".groupAccess", Integer.toString(entry.getAccess())); //$NON-NLS-1$
			properties.setProperty(appCount + GROUP_PROPERTY + index + ".groupCreateDocs", Boolean.toString(entry.isCreateDocumentsSelected())); //$NON-NLS-1$
			properties.setProperty(appCount + GROUP_PROPERTY + index + ".groupDeleteDocs", Boolean.toString(entry.isDeleteDocumentsSelected())); //$NON-NLS-1$
			properties.setProperty(appCount + GROUP_PROPERTY + index + ".groupCreatePrivateAgents", Boolean.toString(entry.isCreatePrivateAgentsSelected())); //$NON-NLS-1$
			properties.setProperty(appCount + GROUP_PROPERTY + index + ".groupCreatePersonalFolders", Boolean.toString(entry.isCreatePersonalFoldersViewsSelected())); //$NON-NLS-1$
			properties.setProperty(appCount + GROUP_PROPERTY + index + ".groupCreateSharedFolders", Boolean.toString(entry.isCreateSharedFoldersViewsSelected())); //$NON-NLS-1$
			properties.setProperty(appCount + GROUP_PROPERTY + index + ".groupCreateLotusScriptJavaAgents", Boolean.toString(entry.isCreateLotusScriptJavaAgentsSelected())); //$NON-NLS-1$
			properties.setProperty(appCount + GROUP_PROPERTY + index + ".groupReadDocs", Boolean.toString(entry.isReadPublicDocumentsSelected())); //$NON-NLS-1$
			properties.setProperty(appCount + GROUP_PROPERTY + index + ".groupWriteDocs", Boolean.toString(entry.isWritePublicDocumentsSelected())); //$NON-NLS-1$
			properties.setProperty(appCount + GROUP_PROPERTY + index + ".groupReplicateDocs", Boolean.toString(entry.isReplicateCopyDocuments())); //$NON-NLS-1$

			// Roles selected for an entry are numbered from 0 per entry, as in
			// "2.group0.groupSelectedRoles1".
			if (entry.getSelectedRoles() != null) {
				int indexRoles = 0;
				for (Role role : entry.getSelectedRoles()) {
					properties.setProperty(appCount + GROUP_PROPERTY + index + ".groupSelectedRoles" + indexRoles, role.getName()); //$NON-NLS-1$
					indexRoles++;
				}
			}

			index++;
		}

		// The roles to configure are numbered from 0 for each app, as in "2.roleToConfigure0".
		int indexRolesToConfigure = 0;
		for (Role role : thisApp.getRolesToConfigure()) {
			properties.setProperty(appCount + ".roleToConfigure" + indexRolesToConfigure, role.getName()); //$NON-NLS-1$
			indexRolesToConfigure++;
		}

	}

	// Methods to generate files as a part of deploy project
	private void generateFiles(File outputDir, IProgressMonitor monitor, Properties properties, boolean generateBBPArtificats) {
		// Each output below has its own try/catch, so a failure in one is logged and the remaining
		// files are still written.
		monitor.subTask(DominoAppPlugin.getResourceString("config_saving_deployment_script")); //$NON-NLS-1$

		DominoAppPlugin dominoPlugin = DominoAppPlugin.getDefault();
		File dominoJar = dominoPlugin.getFile("DJT_domino.jar"); //$NON-NLS-1$
		File targetJar = new File(outputDir, "DJT_domino.jar"); //$NON-NLS-1$

		try {
			// The support jar is taken from the plugin's files and written under the same name at
			// the top of the output directory.
			MainPlugin.writeFile(targetJar, new FileInputStream(dominoJar));
		} catch (IOException e) {
			MainPlugin.getDefault().logException(e, "", DominoAppPlugin.getResourceString("config_error_copying_supporting_jar"), "com.ibm.jsdt.eclipse.dominoapp");
		}
		
		
		// With BBP artifacts requested, the native support file and the save file are also copied
		// from the locations DominoAppUtils provides.
		if (generateBBPArtificats) {
			// copy the native support files to the directory
			String linuxFileName = "NativeDominoMethods"; //$NON-NLS-1$
			String i5FileName = "DOMNAVSAVF.SAVF"; //$NON-NLS-1$

			File linuxFileSource = DominoAppUtils.getExecutableFile(linuxFileName);
			File i5FileSource = DominoAppUtils.getExecutableFile(i5FileName);
			
			File linuxFileTarget = new File(outputDir, linuxFileName);
			File i5FileTarget = new File(outputDir, i5FileName);
			
			try {
				MainPlugin.writeFile(linuxFileTarget, new FileInputStream(linuxFileSource));
			} catch (IOException e) {
				MainPlugin.getDefault().logException(e, "", DominoAppPlugin.format("config_error_copying_file", new String[] { linuxFileTarget.getAbsolutePath() }), "com.ibm.jsdt.eclipse.dominoapp");
			}
			
			try {
				MainPlugin.writeFile(i5FileTarget, new FileInputStream(i5FileSource));
			} catch (IOException e) {
				MainPlugin.getDefault().logException(e, "", DominoAppPlugin.format("config_error_copying_file", new String[] { i5FileTarget.getAbsolutePath() }), "com.ibm.jsdt.eclipse.dominoapp");
			}	
		}
		

		// Write the properties file
		File propFile = new File(outputDir, OUTPUT_STEM + ".properties"); //$NON-NLS-1$
		try {
			// The properties are stored to memory first and then handed to MainPlugin.writeFile as
			// a stream.
			ByteArrayOutputStream os = new ByteArrayOutputStream();
			properties.store(os, null);
			os.close();
			MainPlugin.writeFile(propFile, new ByteArrayInputStream(os.toByteArray()));
		} catch (Exception e) {
			MainPlugin.getDefault().logException(e, "", DominoAppPlugin.getResourceString("config_error_creating_properties_file"), "com.ibm.jsdt.eclipse.dominoapp");
		}

		// Write the java launcher
		File launcher = new File(outputDir, OUTPUT_STEM + (generateBBPArtificats ? "BBP" : "") + ".java");
		try {
			MainPlugin.writeFile(launcher, DominoUtils.class.getResourceAsStream("/runtime_src/" + OUTPUT_STEM + (generateBBPArtificats ? "BBP" : "") + ".java"));
			if (generateBBPArtificats) {
				// the BBP launcher's log, and the launcher it runs
				MainPlugin.writeFile(new File(outputDir, "BBPLog.java"), MainPlugin.getRuntimeResource("BBPLog.java"));
				MainPlugin.writeFile(new File(outputDir, OUTPUT_STEM + ".java"), DominoUtils.class.getResourceAsStream("/runtime_src/" + OUTPUT_STEM + ".java"));
			}
		} catch (IOException e) {
			MainPlugin.getDefault().logException(e, "", DominoAppPlugin.getResourceString("config_error_creating_java_launcher"), "com.ibm.jsdt.eclipse.dominoapp");
		}

		// Write the message files
		copyMessageFiles(outputDir, monitor);

		// Ten extra progress units for this step, on top of the total that generate passed to
		// beginTask.
		monitor.worked(10);
	}

	/**
	 * Writes one message properties file per suffix into userProgsDir; a relative resource name
	 * resolves against DominoUtils' package, and a locale without its own resource gets the
	 * default file's content under the localized name.
	 */
	private void copyMessageFiles(File userProgsDir, IProgressMonitor monitor) {

		for (String suffix : MESSAGE_FILE_SUFFIXES) {
			File messageFile = new File(userProgsDir, MESSAGE_FILE_NAME_STEM + suffix + ".properties"); //$NON-NLS-1$
			try {
				InputStream messageStream = null;

				try {
					messageStream = DominoUtils.class.getResourceAsStream(messageFile.getName());
				}
				catch (Exception ex) {
					// a missing localized file falls back to the default one below
				}

				// fall back to the default message file
				if (messageStream == null) {
					messageStream = DominoUtils.class.getResourceAsStream(MESSAGE_FILE_NAME_STEM + ".properties"); //$NON-NLS-1$
				}

				MainPlugin.writeFile(messageFile, messageStream);
			}
			catch (Exception e) {
				MainPlugin.getDefault().logException(e, null, DominoAppPlugin.format("config_error_creating_message_file", new Object[] { messageFile.getName() }), "com.ibm.jsdt.eclipse.dominoapp");
			}
		}

	}

	/**
	 * Serialize the configuration to an output file.
	 * @param outputFile the file to write to
	 * @return true if successful; false otherwise
	 */
	public boolean serialize(File outputFile) {

		boolean success = false;
		FileOutputStream out = null;
		try {
			String data = DominoUtils.store(this);
			byte[] bytes = data.getBytes("UTF-8"); //$NON-NLS-1$
			out = new FileOutputStream(outputFile);
			out.write(bytes);
			out.close();
			out = null;
			success = true;
		}
		catch (IOException e) {
			MainPlugin.getDefault().logException(e, "", DominoAppPlugin.getResourceString("error_serializing_configuration"), "com.ibm.jsdt.eclipse.dominoapp");
		}
		finally {
			if (out != null) {
				try {
					out.close();
				}
				catch (IOException e) {
					// ignore
				}
			}
		}
		return success;
	}

	/**
	 * Throws FileNotFoundException when the state file cannot be opened; whatever DominoUtils.load
	 * returns is cast to DominoConfiguration.
	 */
	public static DominoConfiguration deserialize(File stateFile, File outputRoot) throws FileNotFoundException {

		return (DominoConfiguration) DominoUtils.load(new FileInputStream(stateFile));
	}

	/*****************************************************************************************************************************
	 * 
	 * HELPER METHODS  - NOT A PART OF CONFIGURATION
	 * 
	 * 
	 *****************************************************************************************************************************/

	private Map<String, DominoGroup> getGroups(Properties propFile) {
		String add_book_group_name;
		String add_book_group_description;
		String add_book_group_type;
		String add_book_group_category;
		String add_book_group_mail;
		String add_book_group_inet;

		Map<String, DominoGroup> address_book_groups = new HashMap<String, DominoGroup>();
		DominoGroup group;
		int add_book_group_index = 0;
		add_book_group_name = propFile.getProperty("Group_" + add_book_group_index + "_name"); //$NON-NLS-1$ //$NON-NLS-2$

		while (add_book_group_name != null) {
			add_book_group_type = propFile.getProperty("Group_" + add_book_group_index + "_type"); //$NON-NLS-1$ //$NON-NLS-2$
			int type = 0;
			try {
				type = Integer.parseInt(add_book_group_type);
			}
			catch (Exception ex) {
			}
			add_book_group_description = propFile.getProperty("Group_" + add_book_group_index + "_description"); //$NON-NLS-1$ //$NON-NLS-2$
			add_book_group_category = propFile.getProperty("Group_" + add_book_group_index + "_category"); //$NON-NLS-1$ //$NON-NLS-2$
			add_book_group_mail = propFile.getProperty("Group_" + add_book_group_index + "_mail_domain"); //$NON-NLS-1$ //$NON-NLS-2$
			add_book_group_inet = propFile.getProperty("Group_" + add_book_group_index + "_internet_address"); //$NON-NLS-1$ //$NON-NLS-2$
			group = new DominoGroup(add_book_group_name, add_book_group_description, type, add_book_group_category, add_book_group_inet, add_book_group_mail);
			address_book_groups.put(add_book_group_name.toLowerCase(), group);
			add_book_group_index++;
			add_book_group_name = propFile.getProperty("Group_" + add_book_group_index + "_name"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return address_book_groups;
	}

	/**
	 * Parses a server description file with NumberOfItems entries numbered from 1; entries with an
	 * accessError key only add their title to the unaccessible list, and the rest become
	 * applications keyed by their path as written in the file.
	 */
	public Map<String, DominoApplication> getApplications(
													File configFile,
													List<DominoApplication> selectedApps) {
		Properties p = new Properties();
		// Cleared on each call, so the list reflects only the most recent file.
		getUnaccessibleApplications().clear();
		Map<String, DominoApplication> apps = new HashMap<String, DominoApplication>();
		String name;
		String path;
		String size;
		String templateName;
		boolean fullTextIndexed;
		int acl_index;
		int selected_role_index;
		int role_index;
		int agent_index;
		int no_of_items;
		boolean isTemplate;
		DominoAclObject aclObject;
		boolean doesMailInDocExist;
		String mailInDocName;
		String mailInDocDescription;
		String mailInDocInetAddress;
		try {
			InputStream configStream = new FileInputStream(configFile);
			try {
				p.load(configStream);
			}
			finally {
				configStream.close();
			}
			// A missing or non-numeric NumberOfItems throws here, and the catch below then returns
			// an empty map.
			no_of_items = Integer.parseInt(p.getProperty("NumberOfItems")); //$NON-NLS-1$
			// Replaced before any ACL entry is parsed, so locateGroup resolves names against this
			// file's groups.
			addressBookGroups = getGroups(p);
			for (int i = 1; i <= no_of_items; i++) {
				if (!p.containsKey(String.valueOf(i) + ".accessError")) { //$NON-NLS-1$
					// The isTemplate, doesMailInDocExist and isFTIndexed keys must be present; a
					// missing one throws, which ends parsing with the apps read so far returned.
					isTemplate = p.getProperty(String.valueOf(i) + ".isTemplate").equals("true"); //$NON-NLS-1$ //$NON-NLS-2$
					templateName = null;
					if (isTemplate && p.containsKey(String.valueOf(i) + ".templateName")) { //$NON-NLS-1$
						templateName = p.getProperty(String.valueOf(i) + ".templateName"); //$NON-NLS-1$
					}
					name = p.getProperty(String.valueOf(i) + ".title"); //$NON-NLS-1$
					size = p.getProperty(String.valueOf(i) + ".size"); //$NON-NLS-1$
					doesMailInDocExist = p.getProperty(String.valueOf(i) + ".doesMailInDocExist").equals("true"); //$NON-NLS-1$ //$NON-NLS-2$
					mailInDocName = p.getProperty(String.valueOf(i) + ".mailInDocName"); //$NON-NLS-1$
					mailInDocDescription = p.getProperty(String.valueOf(i) + ".mailInDocDescription"); //$NON-NLS-1$
					mailInDocInetAddress = p.getProperty(String.valueOf(i) + ".mailInDocInetAddress"); //$NON-NLS-1$
					fullTextIndexed = p.getProperty(String.valueOf(i) + ".isFTIndexed").equals("true"); //$NON-NLS-1$ //$NON-NLS-2$
					path = p.getProperty(String.valueOf(i) + ".path"); //$NON-NLS-1$
					DominoApplication application = null;
					// Paths are compared ignoring case and the loop does not stop early, so if
					// several selected apps match, the last one is used.
					for (DominoApplication selectedApp : selectedApps) {
						if (selectedApp.getPath().equalsIgnoreCase(path)) {
							application = selectedApp;
						}
					}

					// Get the list of agents
					TreeSet<String> agents = new TreeSet<String>();
					agent_index = 0;
					// Agents, roles and ACL entries are each read from index 0 upward until the
					// first missing index.
					String agent = p.getProperty(String.valueOf(i) + ".agents" + agent_index); //$NON-NLS-1$
					while (agent != null) {
						agents.add(agent);
						agent_index++;
						agent = p.getProperty(String.valueOf(i) + ".agents" + agent_index); //$NON-NLS-1$
					}

					// Get the list of roles
					TreeSet<Role> roles = new TreeSet<Role>();
					Map<String, Role> rolesMap = new HashMap<String, Role>();
					role_index = 0;
					String role = p.getProperty(String.valueOf(i) + ".roles" + role_index); //$NON-NLS-1$
					while (role != null) {
						// For an already selected app, the existing Role object with the same
						// display name is reused, so the old and new role sets hold the same
						// objects.
						Role roleToAdd = (application != null) ? findRoleInOldApps(application, role) : new Role(role);
						roles.add(roleToAdd);
						rolesMap.put(role, roleToAdd);
						role_index++;
						role = p.getProperty(String.valueOf(i) + ".roles" + role_index); //$NON-NLS-1$
					}

					// Get the list of ACL Entries to set
					acl_index = 0;
					List<ACLEntry> aclEntryGroups = new ArrayList<ACLEntry>();
					String acl_name = p.getProperty(String.valueOf(i) + ".acl_name" + acl_index); //$NON-NLS-1$
					while (acl_name != null) {
						String acl_type = p.getProperty(String.valueOf(i) + ".acl_user_type" + acl_index); //$NON-NLS-1$
						String acl_access = p.getProperty(String.valueOf(i) + ".acl_access" + acl_index); //$NON-NLS-1$
						String acl_create_docs = p.getProperty(String.valueOf(i) + ".acl_create_docs" + acl_index); //$NON-NLS-1$
						String acl_delete_docs = p.getProperty(String.valueOf(i) + ".acl_delete_docs" + acl_index); //$NON-NLS-1$
						String acl_create_agents = p.getProperty(String.valueOf(i) + ".acl_create_private_agents" + acl_index); //$NON-NLS-1$
						String acl_create_personal_folders = p.getProperty(String.valueOf(i) + ".acl_create_personal_folders_views" + acl_index); //$NON-NLS-1$
						String acl_create_shared_folders = p.getProperty(String.valueOf(i) + ".acl_create_shared_folders_views" + acl_index); //$NON-NLS-1$
						String acl_run_script_agents = p.getProperty(String.valueOf(i) + ".acl_create_lotus_script_java_agents" + acl_index); //$NON-NLS-1$
						String acl_read_public_docs = p.getProperty(String.valueOf(i) + ".acl_read_public_docs" + acl_index); //$NON-NLS-1$
						String acl_write_public_docs = p.getProperty(String.valueOf(i) + ".acl_write_public_docs" + acl_index); //$NON-NLS-1$
						String acl_replicate_copy = p.getProperty(String.valueOf(i) + ".acl_replicate_copy_docs" + acl_index); //$NON-NLS-1$
						selected_role_index = 0;
						String selected_role = p.getProperty(String.valueOf(i)
								+ ".acl_selected_roles" + acl_index //$NON-NLS-1$
								+ ".acl_selected_role_item" + selected_role_index); //$NON-NLS-1$

						TreeSet<Role> selectedRoles = new TreeSet<Role>();
						// Stops at the first index that is absent or that names a role not listed
						// for this app, so later selected roles are ignored.
						while ((selected_role != null) && (rolesMap.containsKey(selected_role))) {
							selectedRoles.add(rolesMap.get(selected_role));
							selected_role_index++;
							selected_role = p.getProperty(String.valueOf(i)
									+ ".acl_selected_roles" + acl_index //$NON-NLS-1$
									+ ".acl_selected_role_item" + selected_role_index); //$NON-NLS-1$

						}

						// The normalized names -Default- and Anonymous map to their own ACL object
						// types; every other name is resolved, or created, through locateGroup.
						if (DominoUtils.getGroupNameNormalized(acl_name).equals("-Default-")) { //$NON-NLS-1$
							aclObject = new DominoDefaultAclObject();
						}
						else if (DominoUtils.getGroupNameNormalized(acl_name).equals("Anonymous")) { //$NON-NLS-1$
							aclObject = new DominoAnonymousAclObject();
						}
						else {
							aclObject = locateGroup(DominoUtils.getGroupNameNormalized(acl_name));
						}

						ACLEntry entry = new ACLEntry(aclObject, DominoUtils.isGroupNameContainedWithInBrackets(acl_name));
						// A missing or unparsable user type defaults to 4 and a missing access
						// level to 0; the permission flags are true only for the exact text
						// "true".
						entry.setUserType(getIntValue(acl_type, 4));
						entry.setAccess(getIntValue(acl_access, 0));
						entry.setCreateDocumentsSelected(getBooleanValue(acl_create_docs));
						entry.setDeleteDocumentsSelected(getBooleanValue(acl_delete_docs));
						entry.setCreatePrivateAgentsSelected(getBooleanValue(acl_create_agents));
						entry.setCreatePersonalFoldersViewsSelected(getBooleanValue(acl_create_personal_folders));
						entry.setCreateSharedFoldersViewsSelected(getBooleanValue(acl_create_shared_folders));
						entry.setCreateLotusScriptJavaAgentsSelected(getBooleanValue(acl_run_script_agents));
						entry.setReadPublicDocumentsSelected(getBooleanValue(acl_read_public_docs));
						entry.setWritePublicDocumentsSelected(getBooleanValue(acl_write_public_docs));
						entry.setReplicateCopyDocuments(getBooleanValue(acl_replicate_copy));
						entry.setSelectedRoles(selectedRoles);
						aclEntryGroups.add(entry);
						acl_index++;
						acl_name = p.getProperty(String.valueOf(i) + ".acl_name" + acl_index); //$NON-NLS-1$
					}
					//Create an application for the newly parsed entries. Note There are
					//Two ways of doing this. If we were already working with this entry (ie this entry corresponds
					//to an existing application with the same path), then we add these results to the Apps variables
					//for this entry. If we were not working with this entry, these must be a totally new application,
					//so create a new Domino Application and add these very values to the application
					if (application != null) {
						application.setTemplate(isTemplate);
						application.setTemplateName(templateName);
						application.setName(name);
						application.setSize(size);
						application.setDoesMailInDocExist(doesMailInDocExist);
						application.getMailInDatabaseDocument().setNameFromServer(mailInDocName);
						application.getMailInDatabaseDocument().setDescriptionFromServer(mailInDocDescription);
						application.getMailInDatabaseDocument().setInternetAddressFromServer(mailInDocInetAddress);
						application.setAgents(agents);

						// With no agents left in the database, both run-agent options are switched
						// off, as there is nothing for them to run.
						if (agents.size() == 0) {
							if (application.isRunAgentDuringDeploy() || application.isRunAgentDuringUninstall()) {
								application.setRunAgentDuringDeploy(false);
								application.setRunAgentDuringUninstall(false);
							}
						}

						//If the new application has roles which the old application does not have, and
						//these roles are not listed in the RolesToConfigure arrayList of the old app, then
						//add these roles to the old application's to configure list.

						TreeSet<Role> oldRoles = application.getRoles();
						Iterator rolesIterator;

						// Roles new on the server are queued for configuration only when they are
						// neither among the app's previous roles nor already queued, so repeated
						// refreshes do not add duplicates.
						if (oldRoles != null) {
							rolesIterator = roles.iterator();
							while (rolesIterator.hasNext()) {
								Role entry = (Role) rolesIterator.next();
								if (!(oldRoles.contains(entry)) && !(application.getRolesToConfigure().contains(entry))) {
									application.getRolesToConfigure().add(entry);
								}
							}
						}

						// Set after the comparison above, which needs the previous roles.
						application.setRoles(roles);

						// add ACL entries that are neither in the old list nor already in the to-configure list
						List<ACLEntry> oldACLEntries = application.getAclGroupEntries();
						Iterator applicationGroupsIterator;
						if (oldACLEntries != null) {
							applicationGroupsIterator = aclEntryGroups.iterator();
							while (applicationGroupsIterator.hasNext()) {
								ACLEntry entry = (ACLEntry) applicationGroupsIterator.next();
								// Applies the same rule to ACL entries, using ACLEntry equality to
								// decide whether an entry is already known or already queued.
								if (!(oldACLEntries.contains(entry)) && !(application.getAclGroupEntriesToConfigure().contains(entry))) {
									application.getAclGroupEntriesToConfigure().add(entry);
								}
							}
						}
						application.setAclGroupEntries(aclEntryGroups);
						// Runs on the newly set ACL list, so the local domain entries are
						// guaranteed there after every refresh.
						addLocalDomainEntries(application);
						application.setFullTextIndexed(fullTextIndexed);
					}
					else {
						application = new DominoApplication(name, path, size, isTemplate,
															templateName, doesMailInDocExist, fullTextIndexed, agents, roles, aclEntryGroups);
						application.getMailInDatabaseDocument().setNameFromServer(mailInDocName);
						application.getMailInDatabaseDocument().setDescriptionFromServer(mailInDocDescription);
						application.getMailInDatabaseDocument().setInternetAddressFromServer(mailInDocInetAddress);
						// A new app queues all its roles for configuration; the ACL entries are
						// queued after addLocalDomainEntries so the local domain entries are
						// included.
						application.getRolesToConfigure().addAll(roles);
						addLocalDomainEntries(application);
						application.getAclGroupEntriesToConfigure().addAll(application.getAclGroupEntries());
					}
					apps.put(path, application);

				}
				else {
					// Inaccessible entries are reported by title only and are left out of the
					// returned map.
					getUnaccessibleApplications().add(p.getProperty(String.valueOf(i) + ".title")); //$NON-NLS-1$
				}
			}
		}

		catch (Exception e) {
			MainPlugin.getDefault().logException(e, "", DominoAppPlugin.getResourceString("error_retrieving_application_information"), "com.ibm.jsdt.eclipse.dominoapp");
		}

		return apps;

	}

	/**
	 * Ensure that the default domain entries exist for the specified application.
	 * @param application
	 */
	private void addLocalDomainEntries(DominoApplication application) {

		// 1. Add the LocalDomainAdmins group if it doesn't exist
		ACLEntry localDomainAdminsEntry = new ACLEntry(locateGroup("LocalDomainAdmins")); //$NON-NLS-1$
		// Admins are added as a person group and servers as a server group; each lookup goes
		// through locateGroup, so it can create the group in modifiedGroups.
		localDomainAdminsEntry.setUserType(ACLEntry.TYPE_PERSON_GROUP);
		addLocalDomainEntry(localDomainAdminsEntry, application);

		// 2. Add the LocalDomainServers group if it doesn't exist
		ACLEntry localDomainServersEntry = new ACLEntry(locateGroup("LocalDomainServers")); //$NON-NLS-1$
		localDomainServersEntry.setUserType(ACLEntry.TYPE_SERVER_GROUP);
		addLocalDomainEntry(localDomainServersEntry, application);

	}

	/**
	 * Gives the entry manager access, every attribute and all of the app's roles; if an equal
	 * entry already exists, only that entry's access is raised to manager and its other settings
	 * are kept.
	 */
	private void addLocalDomainEntry(ACLEntry entry, DominoApplication application) {
		// Set the access to manager. This is the rule since the local domain
		// admins need to be able to administer the local domain.
		entry.setAccess(ACLEntry.ACCESS_MANAGER);
		entry.toggleAllAttributes(true);
		entry.setSelectedRoles(new TreeSet<Role>());
		entry.getSelectedRoles().addAll(application.getRoles());
		if (!application.getAclGroupEntries().contains(entry)) {
			application.getAclGroupEntries().add(entry);
		}
		else {
			ACLEntry existingEntry = application.getAclGroupEntry(entry.getName(),false);
			existingEntry.setAccess(ACLEntry.ACCESS_MANAGER);
		}
		// Set the version of this user entry that is bracketed
		if (application.isTemplate()) {

			// Templates also get a bracketed copy; the clone is taken after the roles were set, so
			// it carries them, and an existing bracketed entry is only raised to manager.
			ACLEntry localDomainBracketedEntry = (ACLEntry) entry.clone();
			localDomainBracketedEntry.setBracketedEntry(true);
			if (!application.getAclGroupEntries().contains(localDomainBracketedEntry)) {
				application.getAclGroupEntries().add(localDomainBracketedEntry);
			}
			else {
				ACLEntry existingEntry = application.getAclGroupEntry(entry.getName(),true);
				existingEntry.setAccess(ACLEntry.ACCESS_MANAGER);
			}
		}

	}

	/**
	 * Lookup order is modifiedGroups, then addressBookGroups, both by lowercase name;
	 * addressBookGroups must already be set, as getApplications does, before a name missing from
	 * modifiedGroups is looked up.
	 */
	private DominoGroup locateGroup(String groupName) {
		DominoGroup group;
		if (getModifiedGroups().containsKey(groupName.toLowerCase())) {
			group = getModifiedGroups().get(groupName.toLowerCase());
		}
		else if (getAddressBookGroups().containsKey(groupName.toLowerCase())) {
			group = getAddressBookGroups().get(groupName.toLowerCase());
		}
		else {
			group = new DominoGroup(groupName);
			getModifiedGroups().put(groupName.toLowerCase(), group);
		}
		return group;
	}

	/**
	 * Matches the display name exactly, with case mattering, and returns a new Role when the app
	 * has no such role.
	 */
	private Role findRoleInOldApps(DominoApplication existingApp, String roleName) {
		Role existingRole = null;
		Iterator i = existingApp.getRoles().iterator();
		while (i.hasNext()) {
			Role role = (Role) i.next();
			if (role.getDisplayName().equals(roleName)) {
				existingRole = role;
				break;
			}
		}
		return (existingRole != null) ? existingRole : new Role(roleName);
	}

	/**
	 * Returns defaultValue for null or non-numeric input, since Integer.parseInt throws
	 * NumberFormatException in both cases.
	 */
	private int getIntValue(String stringValue, int defaultValue) {
		int returnValue = defaultValue;
		try {
			returnValue = Integer.parseInt(stringValue);
		}
		catch (Exception e) {}
		return returnValue;
	}

	/**
	 * Only the exact text "true" counts; "TRUE", null and any other value give false.
	 */
	private boolean getBooleanValue(String stringValue) {
		return ((stringValue != null) && stringValue.equals(Boolean.toString(true)));
	}

	/**
	 * This method returns all of the configurable keys.
	 * It refreshes the array every time so that changes in the notes.ini file are captured properly
	 * @return the configurable notes.ini entries keyed by notes.ini key
	 */
	public Map<String, NotesIniConfigurableEntry> getNotesIniConfigurableKeys(String tmpDir) {
		// The returned map is new and is not stored back into fullSetOfNotesInikeysWithTasks;
		// existing entries are shared with it, and their task maps are replaced.
		Map<String, NotesIniConfigurableEntry> oldentries = getFullSetOfNotesInikeysWithTasks();
		Map<String, NotesIniConfigurableEntry> entries = new HashMap<String, NotesIniConfigurableEntry>();
		// A null or empty directory, or one without a notes.ini, yields an empty map.
		if ((tmpDir != null) && !(tmpDir.equals(""))) //$NON-NLS-1$
		{
			File notesIni = new File(tmpDir + DominoAppPlugin.SLASH + NOTES_INI);
			if ((notesIni != null) && notesIni.exists()) {
				DominoServerNotesIniProcessor notesiniProcessor = new DominoServerNotesIniProcessor(notesIni);
				String serverTasksAt = "ServerTasksAt"; //$NON-NLS-1$
				Vector<String> keys = new Vector<String>();
				keys.add("ServerTasks"); //$NON-NLS-1$
				keys.add("EXTMGR_ADDINS"); //$NON-NLS-1$
				// Adds the 24 hourly keys ServerTasksAt0 through ServerTasksAt23, making 26
				// candidate keys with ServerTasks and EXTMGR_ADDINS.
				for (int i = 0; i < 24; i++) {
					keys.add(serverTasksAt + i);
				}
				Iterator i = keys.iterator();
				String thisKey;
				while (i.hasNext()) {
					thisKey = (String) i.next();
					// Only keys that exist and have a non-empty value become entries.
					if (notesiniProcessor.doesNotesIniKeyExist(thisKey) && !(notesiniProcessor.isKeyEmpty(thisKey))) {
						NotesIniConfigurableEntry thisEntry;
						if (oldentries.containsKey(thisKey)) {
							thisEntry = oldentries.get(thisKey);
							entries.put(thisKey, thisEntry);
						}
						else {
							thisEntry = new NotesIniConfigurableEntry(thisKey);
							entries.put(thisKey, thisEntry);
						}
						thisEntry.setTasks(getNotesIniTasks(thisEntry, notesiniProcessor.getValueTokenized(thisKey)));
					}
				}

				return entries;
			}
		}
		return entries;
	}

	/**
	 * Registered files stay in the list until removeTempFiles deletes them.
	 */
	public void addFilesForCleanUp(File file) {
		tempFilesToCleanUp.add(file);
	}

	/**
	 * The list is not cleared, so a later call checks the same files again and skips those that no
	 * longer exist; a directory is emptied first with DELETE_FILTER so File.delete can remove it.
	 */
	public void removeTempFiles() {
		Iterator i = tempFilesToCleanUp.iterator();
		while (i.hasNext()) {
			File file = (File) i.next();
			if (file != null && file.exists()) {
				file.listFiles(DominoConfiguration.DELETE_FILTER);
				file.delete();
			}

		}
	}

	/**
	 * Returns the tasks for the given values, reusing tasks that already
	 * existed in the parent NotesIniConfigurableEntry's map and creating new
	 * ones for the rest.
	 * @param parent the entry the tasks belong to
	 * @param values the task names
	 * @return the tasks keyed by task name
	 */
	private Map<String, NotesIniTask> getNotesIniTasks(NotesIniConfigurableEntry parent, String[] values) {
		Map<String, NotesIniTask> existingTasks = parent.getTasks();
		Map<String, NotesIniTask> newTasks = new HashMap<String, NotesIniTask>();
		if (existingTasks == null) {
			existingTasks = new HashMap<String, NotesIniTask>();
		}
		for (int i = 0; i < values.length; i++) {
			if (!(existingTasks.containsKey(values[i]))) {
				newTasks.put(values[i], new NotesIniTask(values[i], parent));
			}
			else {
				newTasks.put(values[i], existingTasks.get(values[i]));
			}
		}
		return newTasks;
	}

	/**
	 * Copies each file into targetDir without deleting the source; the result is false if any copy
	 * threw, but the remaining files are still attempted.
	 */
	private boolean moveFiles(File[] filesToMove, File targetDir) {
		boolean success = true;
		if (!targetDir.isDirectory()) {
			targetDir.mkdirs();
		}

		for (File fileToMove : filesToMove) {

			try {
				copy(fileToMove, targetDir);
			}
			catch (Exception e) {
				success = false;
				MainPlugin.getDefault().logException(e, "", DominoAppPlugin.format("config_error_copying_file", new String[] { fileToMove.getAbsolutePath() }), "com.ibm.jsdt.eclipse.dominoapp");
			}
		}
		return success;
	}

	// *** START - getters and setters
	// Methods to return the list of selected apps
	public List<DominoApplication> getSelectedApps() {
		return selectedApps;
	}

	// Methods to set the list of selected apps
	public void setSelectedApps(List<DominoApplication> selectedApps) {
		this.selectedApps = selectedApps;
	}

	public String getTargetMachineOs() {
		return target_os;
	}

	public void setTargetMachineOs(String os) {
		target_os = os;
	}

	public Set<NotesIniTask> getSelectedTasks() {
		return selectedTasks;
	}

	public void setSelectedTasks(Set<NotesIniTask> selectedTasks) {
		this.selectedTasks = selectedTasks;
	}

	public TreeMap<String, String> getDataDirFiles() {
		return dataDirFiles;
	}

	public void setDataDirFiles(TreeMap<String, String> dataDirFiles) {
		this.dataDirFiles = dataDirFiles;
	}

	public TreeMap<String, String> getProgramDirFiles() {
		return programDirFiles;
	}

	public void setProgramDirFiles(TreeMap<String, String> programDirFiles) {
		this.programDirFiles = programDirFiles;
	}

	public Set<DominoStringVariable> getSelectedNotesIniVariables() {
		return selectedNotesIniVariables;
	}

	public void setSelectedNotesIniVariables(Set<DominoStringVariable> selectedNotesIniVariables) {
		this.selectedNotesIniVariables = selectedNotesIniVariables;
	}

	public TreeMap<String, String> getExternalDirFiles() {
		return externalDirFiles;
	}

	public void setExternalDirFiles(TreeMap<String, String> externalDirFiles) {
		this.externalDirFiles = externalDirFiles;
	}

	// Methods to return the full set of all available apps
	public Map<String, DominoApplication> getFullSetOfApps() {
		// Created lazily, so this getter never returns null, unlike a field set to null through
		// its setter and not read back through the getter.
		if (fullSetOfApps == null) {
			fullSetOfApps = new HashMap<String, DominoApplication>();
		}
		return fullSetOfApps;
	}

	// Methods to set the  full set of all available apps
	public void setFullSetOfApps(Map<String, DominoApplication> fullSetOfApps) {
		this.fullSetOfApps = fullSetOfApps;
	}

	// Methods to return the full set of all available tasks
	public Map<String, NotesIniConfigurableEntry> getFullSetOfNotesInikeysWithTasks() {
		if (fullSetOfNotesInikeysWithTasks == null) {
			fullSetOfNotesInikeysWithTasks = new HashMap<String, NotesIniConfigurableEntry>();
		}
		return fullSetOfNotesInikeysWithTasks;
	}

	// Methods to set the full set of all available tasks
	public void setFullSetOfNotesInikeysWithTasks(Map<String, NotesIniConfigurableEntry> fullSetOfNotesInikeysWithTasks) {
		this.fullSetOfNotesInikeysWithTasks = fullSetOfNotesInikeysWithTasks;
	}

	// Methods to return the full set of all available notesIniVariables
	public Map<String, DominoStringVariable> getFullSetOfNotesIniVariables() {
		if (fullSetOfNotesIniVariables == null) {
			fullSetOfNotesIniVariables = new HashMap<String, DominoStringVariable>();
		}
		return fullSetOfNotesIniVariables;
	}

	// Methods to set the full set of all available notesIniVariables
	public void setFullSetOfNotesIniVariables(Map<String, DominoStringVariable> fullSetOfNotesIniVariables) {
		this.fullSetOfNotesIniVariables = fullSetOfNotesIniVariables;
	}

	public String getDataFilesRelativeLocation() {
		return dataFilesRelativeLocation;
	}

	public void setDataFilesRelativeLocation(String dataFilesRelativeLocation) {
		this.dataFilesRelativeLocation = dataFilesRelativeLocation;
	}

	public String getExternalFilesComboBoxSelection() {
		return externalFilesComboBoxSelection;
	}

	public void setExternalFilesComboBoxSelection(String externalFilesComboBoxSelection) {
		this.externalFilesComboBoxSelection = externalFilesComboBoxSelection;
	}

	public DominoStringVariable getExternalFilesInstallLocation() {
		return externalFilesInstallLocation;
	}

	public void setExternalFilesInstallLocation(DominoStringVariable externalFilesInstallLocation) {
		this.externalFilesInstallLocation = externalFilesInstallLocation;
	}

	public int getExternalFilesRadioButtonSelection() {
		return externalFilesRadioButtonSelection;
	}

	public void setExternalFilesRadioButtonSelection(int externalFilesRadioButtonSelection) {
		this.externalFilesRadioButtonSelection = externalFilesRadioButtonSelection;
	}

	public String getExternalFilesInstallLocationKey() {
		return externalFilesInstallLocationKey;
	}

	public void setExternalFilesInstallLocationKey(String externalFilesInstallLocationKey) {
		this.externalFilesInstallLocationKey = externalFilesInstallLocationKey;
	}

	public boolean isNonNotesIniExternalFileInstallLocationChosen() {
		return nonNotesIniExternalFileInstallLocationChosen;
	}

	public void setNonNotesIniExternalFileInstallLocationChosen(boolean nonNotesIniExternalFileInstallLocationChosen) {
		this.nonNotesIniExternalFileInstallLocationChosen = nonNotesIniExternalFileInstallLocationChosen;
	}

	/**
	 * Can return null until getApplications or the setter has run, and locateGroup depends on it.
	 */
	public Map<String, DominoGroup> getAddressBookGroups() {
		return addressBookGroups;
	}

	public void setAddressBookGroups(Map<String, DominoGroup> addressBookGroups) {
		this.addressBookGroups = addressBookGroups;
	}

	public boolean isRequestServerReboot() {
		return requestServerReboot;
	}

	public void setRequestServerReboot(boolean requestServerReboot) {
		this.requestServerReboot = requestServerReboot;
	}

	public List<String> getUnaccessibleApplications() {
		return unaccessibleApplications;
	}

	public String getDataDir() {
		return dataDir;
	}

	public void setDataDir(String dataDir) {
		this.dataDir = dataDir;
	}

	public void setUnqualifiedDominoServerName(String srvName) {
		unqualifiedDominoServerName = srvName;
	}

	public String getUnqualifiedDominoServerName(String srvName) {
		return unqualifiedDominoServerName;
	}

	public String getProgramDirectory() {
		return programDirectory;
	}

	public void setProgramDirectory(String programDirectory) {
		this.programDirectory = programDirectory;
	}

	public Map<String, DominoGroup> getModifiedGroups() {
		if (modifiedGroups == null) {
			modifiedGroups = new HashMap<String, DominoGroup>();
		}
		return modifiedGroups;
	}

	public void setModifiedGroups(Map<String, DominoGroup> modifiedGroups) {
		this.modifiedGroups = modifiedGroups;
	}

	public Map<String, TreeMap<String, String>> getProgramDirByOSFiles() {
		return programDirByOSFiles;
	}

	public void setProgramDirByOSFiles(Map<String, TreeMap<String, String>> programDirByOSFiles) {
		this.programDirByOSFiles = programDirByOSFiles;
	}

	public Map<String, OS400LibraryObject> getOs400LibraryObjects() {
		if (os400LibraryObjects == null) {
			os400LibraryObjects = new HashMap<String, OS400LibraryObject>();
		}
		return os400LibraryObjects;
	}

	public void setOs400LibraryObjects(Map<String, OS400LibraryObject> os400LibraryObjects) {
		this.os400LibraryObjects = os400LibraryObjects;
	}

	// *** END - getters and setters

	/**
	 * Set the base user-programs directory so that files missing from their
	 * original location can be copied from it instead.
	 */
	public void setParentUserProgramDirPath(String baseUserProgDirPath) {

		// Must be set before generate for handleFiles and handleApps to use the fallback copies.
		this.parentUserProgramDir = baseUserProgDirPath;
	}

	public void setProjectName(String name) {
		this.projectName = name;
	}
	
	public String getProjectName() {
		return this.projectName;
	}
	
	public TreeMap<String, String> getServletFilesMap() {
		return servletFilesMap;
	}

	public String getServletFilesRelativeDirectory() {
		return servletFilesRelativeDirectory;
	}

	public TreeMap<String, String> getWebContentMap() {
		return webContentMap;
	}

	public String getWebContentRelativeDirectory() {
		return webContentRelativeDirectory;
	}

	public List<String> getServletClassPathEntries() {
		// Created lazily, so callers can add entries without a null check.
		if (servletClassPathEntries == null) {
			servletClassPathEntries = new ArrayList<String>();
		}
		return servletClassPathEntries;
	}

	public void setServletFilesMap(TreeMap<String, String> servletFilesMap) {
		this.servletFilesMap = servletFilesMap;
	}

	public void setServletFilesRelativeDirectory(String servletFilesRelativeDirectory) {
		this.servletFilesRelativeDirectory = servletFilesRelativeDirectory;
	}

	public void setWebContentMap(TreeMap<String, String> webContentMap) {
		this.webContentMap = webContentMap;
	}

	public void setWebContentRelativeDirectory(String webContentRelativeDirectory) {
		this.webContentRelativeDirectory = webContentRelativeDirectory;
	}

	public void setServletClassPathEntries(List<String> servletClassPathEntries) {
		this.servletClassPathEntries = servletClassPathEntries;
	}

	public List<IServletProperty> getServletProperties() {
		if (servletProperties == null) {
			servletProperties = new ArrayList<IServletProperty>();
		}
		return servletProperties;
	}

	public void setServletProperties(List<IServletProperty> servletProperties) {
		this.servletProperties = servletProperties;
	}

	public boolean isServletMode() {
		return isServletMode;
	}

	public void setServletMode(boolean isServletMode) {
		this.isServletMode = isServletMode;
	}

	public Set<Servlet> getServlets() {
		if (servlets == null) {
			servlets = new TreeSet<Servlet>();
		}
		return servlets;
	}

	public void setServlets(Set<Servlet> servlets) {
		this.servlets = servlets;
	}

	/**
	 * Returns the first LoadOnStartupProperty in the list; if there is none and createIfNotExist
	 * is true, a new one is appended and returned, otherwise null.
	 */
	public LoadOnStartupProperty getLoadOnStartupProperty(boolean createIfNotExist) {
		LoadOnStartupProperty loadOnStartupProperty = null;
		for (IServletProperty property : getServletProperties()) {
			if (property instanceof LoadOnStartupProperty) {
				loadOnStartupProperty = (LoadOnStartupProperty) property;
				break;
			}
		}

		if (loadOnStartupProperty == null && createIfNotExist) {
			loadOnStartupProperty = new LoadOnStartupProperty();
			getServletProperties().add(loadOnStartupProperty);
		}

		return loadOnStartupProperty;
	}

	/**
	 * The loop remembers the last match and removes it after iterating, which avoids changing the
	 * list while it is being iterated; any other LoadOnStartupProperty in the list stays.
	 */
	public void removeLoadOnStartupProperty() {
		LoadOnStartupProperty loadOnStartupProperty = null;
		for (IServletProperty property : getServletProperties()) {
			if (property instanceof LoadOnStartupProperty) {
				loadOnStartupProperty = (LoadOnStartupProperty) property;
			}
		}
		if (loadOnStartupProperty != null) {
			getServletProperties().remove(loadOnStartupProperty);
		}
	}

	/**
	 * Builds a new list each call, so adding to the result does not change servletProperties.
	 */
	public List<ServletAlias> getAliasProperties() {
		List<ServletAlias> aliasProperties = new ArrayList<ServletAlias>();
		for (IServletProperty property : getServletProperties()) {
			if (property instanceof ServletAlias) {
				aliasProperties.add((ServletAlias) property);
			}
		}
		return aliasProperties;
	}

	public List<ArgumentProperty> getServletInitArgs() {
		List<ArgumentProperty> argumentProperties = new ArrayList<ArgumentProperty>();
		for (IServletProperty property : getServletProperties()) {
			if (property instanceof ArgumentProperty) {
				argumentProperties.add((ArgumentProperty) property);
			}
		}
		return argumentProperties;
	}

	/**
	 * Returns the first init-argument property whose servlet name matches ignoring case, or null.
	 */
	public ArgumentProperty getServletInitArgsByServlet(Servlet servlet) {
		ArgumentProperty property = null;
		for (ArgumentProperty argumentProperty : getServletInitArgs()) {
			if (argumentProperty.getServlet().getName().equalsIgnoreCase(servlet.getName())) {
				property = argumentProperty;
				break;
			}
		}
		return property;
	}

	public List<ExtensionMappingProperty> getServletExtensionMappings() {
		List<ExtensionMappingProperty> extensionMappings = new ArrayList<ExtensionMappingProperty>();
		for (IServletProperty property : getServletProperties()) {
			if (property instanceof ExtensionMappingProperty) {
				extensionMappings.add((ExtensionMappingProperty) property);
			}
		}
		return extensionMappings;
	}


	/**
	 * Same matching rule as the init-argument lookup: first servlet name equal ignoring case,
	 * otherwise null.
	 */
	public ExtensionMappingProperty getServletExtensionMappingByServlet(Servlet servlet) {
		ExtensionMappingProperty property = null;
		for (ExtensionMappingProperty extensionMappingProperty : getServletExtensionMappings()) {
			if (extensionMappingProperty.getServlet().getName().equalsIgnoreCase(servlet.getName())) {
				property = extensionMappingProperty;
				break;
			}
		}
		return property;
	}

	/**
	 * Compares the given name with the servlet name of each alias property, ignoring case.
	 */
	public boolean doesAliasExist(String aliasName) {
		boolean exists = false;
		for (ServletAlias aliasProperty : getAliasProperties()) {
			if (aliasProperty.getServlet().getName().equalsIgnoreCase(aliasName)) {
				exists = true;
				break;
			}
		}
		return exists;
	}

	/**
	 * Matches on each property's toString text exactly and returns the first match or null.
	 */
	public IServletProperty getServletProperty(String propertyString) {
		IServletProperty property = null;
		for (IServletProperty servletProperty : getServletProperties()) {
			if (servletProperty.toString().equals(propertyString)) {
				property = servletProperty;
				break;
			}
		}
		return property;
	}

}
