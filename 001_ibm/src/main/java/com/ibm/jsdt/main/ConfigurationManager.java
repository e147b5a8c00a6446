/*
 * Loads a solution (a serialized Suite) from the file named by the main manager and keeps a
 * settings object, ApplicationINI, bound to that same file. initializeSuite resolves the path,
 * falling back to the JSDT parent directory, and getSuite deserializes it lazily; for a running
 * deployer with a writable solution file it also starts the autosave thread. loadConfiguration
 * then pulls the configurations table, trace settings and deployer model out of the settings
 * object, always under one fixed key. Saving goes through writeINIFile, which serializes the suite
 * to the settings object's file and records the file timestamp used for change detection. Most
 * getters read a property and, when it is absent, store a default so the next save persists it;
 * per-host agent data sits in concurrent maps keyed by canonical host name.
 */
package com.ibm.jsdt.main;

import com.ibm.jsdt.common.ApplicationINI;
import com.ibm.jsdt.common.Base;
import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.common.LocalHostChecker;
import com.ibm.jsdt.common.ResourceStringManager;
import com.ibm.jsdt.common.TraceLogger;
import com.ibm.jsdt.common.message.JSDTMessage;
import com.ibm.jsdt.common.message.MessageAbstraction;
import com.ibm.jsdt.common.message.MessageDisplayer;
import com.ibm.jsdt.common.message.MessageManager;
import com.ibm.jsdt.deployer.DeployerModel;
import com.ibm.jsdt.migration.MigrationBase;
import com.ibm.jsdt.productdef.ProductCategory;
import com.ibm.jsdt.productdef.ProductModel;
import com.ibm.jsdt.productdef.Suite;
import com.ibm.jsdt.rxa.RxaHelper;
import com.ibm.jsdt.splitpane.Groups;
import com.ibm.jsdt.splitpane.SerializedGroup;
import com.ibm.jsdt.splitpane.SerializedMachine;
import com.ibm.jsdt.webserver.WebServer;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * ConfigurationManager is responsible for deserialization and initialization of the Suite in memory.
 *
 * It also is responsible for reading/writing the ini file.
 *
 */
public class ConfigurationManager extends Base {

    private static final String copyright = "(C) Copyright Sample Vendor 2001, 2005. ";

    /**
     * Created once, on demand, by getApplicationINI; isSolutionValid may swap in a freshly loaded
     * instance bound to the same file.
     */
    private ApplicationINI applicationINI;
    private String iniFileName;
    private Groups groups;
    private MainManager mainManager;
    private Suite suite;
    /**
     * The configuration entry held in configurationsTable under the fixed key; set by
     * loadConfiguration, setupNewConfiguration or initializeFromFactory.
     */
    private SerializedSuite serializedSuite;
    /**
     * Holds at most the entries put under getConfigurationKey; it is read from and written back to
     * the "ConfigurationsTable" property.
     */
    private Hashtable configurationsTable;
    private Hashtable deployerModelsTable;
    /**
     * Cached file-name part of serializedSuitePath, computed on the first call to
     * getSerializedSuiteName and not recomputed if the path later changes.
     */
    private String serializedSuiteName = null;
    private String serializedSuitePath = null;
    /**
     * Null while no autosave runs; startAutoSaveThread creates it and stopAutoSaveThread
     * interrupts and clears it.
     */
    private SaveConfigurationThread saveThread;
    private File originalConfigFile = null;
    private String originalConfigFileDirectory = null;
    /**
     * Temporary file that autoSave writes to; created lazily from the settings file and dropped by
     * deleteBackupConfigFile.
     */
    private File backupConfigFile = null;
    private boolean hasDiskConfig = false;
    private boolean isDeployerConfigChanged = false;
    private boolean hasShownInvalidSolutionDialog = false;
    private String webserverRoot = null;
    private static final String SNAP_SUFFIX = "SNAP";
    private static final String BACKUP_SUFFIX = "BACKUP";
    /**
     * Timestamp of the solution file at the last load or successful save;
     * hasOriginalConfigurationChanged compares the file's current timestamp against it.
     */
    private long solutionLastModified;
    private DeployerModel deployerModel;
    private HostnameCacheMap hostnameCacheMap;
    /**
     * Set by each call of writeINIFile(ApplicationINI) to reflect only the most recent write, so
     * the no-argument overload can decide whether to record the save.
     */
    private boolean lastWriteFailed = false;
    /** True if the solution was saved by a deployer (it holds the state of the wizard). */
    public boolean openSavedSolution = false;

    /**
     * ConfigurationManager constructor comment.
     */
    public ConfigurationManager() {
        super();
    }

    /**
     * ConfigurationManager constructor.
     *
     * @param mainManager mainManager.
     */
    public ConfigurationManager(MainManager mainManager) {
        super();
        this.mainManager = mainManager;
    }

    /**
     * @return true if the suite was read successfully from the serializedSuite file. false if a process error occurred deserializing the
     * suite.
     */
    public boolean initializeSuite() {
        // The name is tried as given first. If no such file exists, two messages are shown and the
        // JSDT parent directory is prepended without adding a separator, so a parent "D" and a
        // name "s.ser" give the path "Ds.ser".
        if (new File(mainManager.getSolutionFileName()).exists()) {
            setSerializedSuitePath(mainManager.getSolutionFileName());
        } else {
            MessageDisplayer.displayMessage(MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0],
                                                                                                           "Suite Error",
                                                                                                           "ConfigurationManager",
                                                                                                           0,
                                                                                                           new String[] { mainManager.getSolutionFileName() }));
            MessageDisplayer.displayMessage(MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0],
                                                                                                           "Prepend Current Dir",
                                                                                                           "ConfigurationManager",
                                                                                                           0,
                                                                                                           new String[] { BeanUtils.getJsdtParentDir()
                                                                                                                        + mainManager.getSolutionFileName() }));
            setSerializedSuitePath(BeanUtils.getJsdtParentDir() + mainManager.getSolutionFileName());
        }
        // Triggers deserialization through the lazy getter; a null result means the file was
        // missing, unreadable or rejected for the PPA deployer.
        suite = getSuite();
        return (suite != null);
    }

    public void initializeConfiguration() {
        // Marking the disk configuration as present must happen before the load, since later code
        // asks hasDiskConfiguration.
        setDiskConfigurationExists(true);
        loadConfiguration();
    }

    public void initializeFromFactory(Suite suite) {
        // Uses an already built suite instead of deserializing one; the fresh SerializedSuite
        // replaces any entry already stored under the fixed key.
        this.suite = suite;
        serializedSuite = new SerializedSuite();
        serializedSuite.setSuiteDescription(getSuite().getSuiteDescription().toString());
        getConfigurationsTable().put(getConfigurationKey(), serializedSuite);
    }

    /**
     * getSuite --
     *
     * @return Suite
     */
    public synchronized Suite getSuite() {
        // Synchronized so concurrent callers trigger a single load. The timestamp is read before
        // deserializing so it matches the file that is read, and autosave starts only when the
        // load succeeded and the deployer can write the file back.
        if (suite == null) {
            setSolutionLastModified();
            getSuite(getSerializedSuitePath());
            if (suite != null && getMainManager().isDeployerRunning() && getMainManager().isSolutionFileWritable()) {
                startAutoSaveThread();
            }
        }
        return suite;
    }

    /**
     * setSuite --
     *
     * @param Suite
     *            suite.
     */
    public void setSuite(Suite suite) {
        this.suite = suite;
    }

    /**
     * Read the serializedSuite file.
     *
     * @return the deserialized Suite, or null if it could not be read.
     */
    private Suite getSuite(String path) {
        // A null path leaves no suite. Otherwise the result is also stored in the suite field, so
        // callers may use either the return value or the field.
        if (path == null) {
            suite = null;
        } else {
            File file = new File(path);

            try {

                if (file.exists()) {
                    suite = Suite.deserialize(new File(path));

                    // A PPA deployer accepts only PPA solutions; any other suite is logged and
                    // discarded, which makes getSuite return null.
                    if (getMainManager().isPPADeployer() && !suite.isPPASolution()) {
                        String message = getResourceString("InvalidSerFileSelected");
                        JSDTMessageLogger.logMessage(message);
                        System.out.println(message);
                        suite = null;
                    }
                } else {
                    // For a deployer task a missing file is not logged here: its name is handed to
                    // the deployer manager as invalid and the task's solution file name is
                    // cleared.
                    if (getMainManager().getCurrentTask().getTaskType().equals("deployer")) {
                        getMainManager().getDeployerManager().setInvalidSolutionFileName(getMainManager().getCurrentTask().getSolutionFileName());
                        getMainManager().getCurrentTask().setSolutionFileName((String) null);
                    } else {
                        String message = getResourceString("Suite Error", path);
                        JSDTMessageLogger.logMessage(message);
                        System.out.println(message);
                    }
                }

            } catch (FileNotFoundException e) {
                // Only a file that exists but cannot be opened reaches this branch; the message is
                // logged and the suite keeps its previous value.
                JSDTMessageLogger.logMessage(49, true, true, e, file.getPath());
            } catch (Exception e) {

                // Any other failure, such as content that does not deserialize to a Suite,
                // produces a displayed message carrying the exit flag and the message number.
                JSDTMessage jsdtMessage = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0],
                                                                                                             "InvalidSerFileSelected",
                                                                                                             "ConfigurationManager",
                                                                                                             0,
                                                                                                             new String[] { file.getPath() });

                jsdtMessage.setExitFlag(true);

                jsdtMessage.setMessageCtrlNumberDisplayed(true);
                MessageDisplayer.displayMessage(jsdtMessage);

            }

        }

        return suite;
    }

    /**
     * loadConfiguration --
     *
     */
    public void loadConfiguration() {

        // Both the deployer and the "taskFile" task types need the deployer model restored from
        // the settings; only the deployer type requires the stored configuration to validate
        // first.
        boolean isDeployerTask = getMainManager().getCurrentTask().getTaskType().equals("deployer");

        // An invalid deployer configuration shows the message through the displayer, flags a
        // system exit and also shows a modal error dialog, and nothing is loaded.
        if (isDeployerTask && !validateDeployerConfiguration()) {
            JSDTMessage jsdtMessage = MessageManager.getPopulatedJMO("Invalid Deployer Config",// $NON-NLS-1$
                                                                                                "ConfigurationManager",
                                                                                                1);
            MessageDisplayer.displayMessage(jsdtMessage);
            MessageDisplayer.setIsSystemExit(true);
            JOptionPane.showMessageDialog(null, jsdtMessage.getDisplayMessageString(), jsdtMessage.getDisplayTitle(),
                                                                                                                            JOptionPane.ERROR_MESSAGE);
        } else {
            // An existing table is adopted as is, so the configuration saved last time under the
            // fixed key is reused rather than rebuilt.
            if (getApplicationINI().containsProperty("ConfigurationsTable")) { //$NON-NLS-1$
                setConfigurationsTable((Hashtable) getApplicationINI().getProperty("ConfigurationsTable")); //$NON-NLS-1$

                // Get and set trace settings
                String solutionEnablerTraceFile = (String) getApplicationINI().getProperty("solutionEnablerTraceFile"); //$NON-NLS-1$
                String supportFrameworkTraceFile = (String) getApplicationINI().getProperty("supportFrameworkTraceFile"); //$NON-NLS-1$
                Integer maxSolutionEnablerTraceFileSize = (Integer) getApplicationINI().getProperty("maxSolutionEnablerTraceFileSize"); //$NON-NLS-1$
                Integer maxSupportFrameworkTraceFileSize = (Integer) getApplicationINI().getProperty("maxSupportFrameworkTraceFileSize"); //$NON-NLS-1$

                // Set up the trace settings
                if (solutionEnablerTraceFile != null
                                                                              && supportFrameworkTraceFile != null
                                                                              && maxSolutionEnablerTraceFileSize != null
                                                                              && maxSupportFrameworkTraceFileSize != null) {
                    // Trace settings are applied only when all four values are present; a partial
                    // set leaves the trace logger unchanged.
                    TraceLogger.getInstance().setTraceSettings(solutionEnablerTraceFile, supportFrameworkTraceFile, maxSolutionEnablerTraceFileSize.intValue(), maxSupportFrameworkTraceFileSize.intValue());
                }

                if (getConfigurationsTable().containsKey(getConfigurationKey())) {
                    serializedSuite = (SerializedSuite) configurationsTable.get(getConfigurationKey());

                } else {
                    // A settings file without an entry for the key gets a fresh SerializedSuite
                    // built from the current suite description.
                    setupNewConfiguration();
                }

                if (isDeployerTask || getMainManager().getCurrentTask().getTaskType().equals("taskFile")) {
                    Hashtable deployerModels = (Hashtable) getApplicationINI().getProperty("DeployerModelsTable");
                    // A missing model table or entry yields a null model, which is still passed to
                    // the deployer manager; openSavedSolution is true only when the model carries
                    // a navigator memento map.
                    DeployerModel model = deployerModels == null ? null : (DeployerModel) deployerModels.get(getConfigurationKey());
                    openSavedSolution = model != null && model.getNavigatorMementoMap() != null;
                    getMainManager().getDeployerManager().setDeployerModel(model);
                }
            } else {
                // No stored table at all, as for a new solution: start an empty table and add a
                // fresh entry for the key.
                setConfigurationsTable(new Hashtable());

                setupNewConfiguration();
            }
        }

    }

    /**
     * Check to see that the deployer config has all the necessary objects.
     *
     * @return boolean
     */
    private boolean validateDeployerConfiguration() {

        boolean validDeployerConfig = true;

        // When either table is missing, the exit-flagged message is displayed here but the result
        // stays true.
        if (!getApplicationINI().containsProperty("ConfigurationsTable") || !getApplicationINI().containsProperty("DeployerModelsTable") ) { // $NON-NLS-1$
            JSDTMessage jsdtMessage = MessageManager.getPopulatedJMO("Invalid iniFile format", // $NON-NLS-1$
                                                                                                     "ConfigurationManager",
                                                                                                     3);

            jsdtMessage.setExitFlag(true);

            MessageDisplayer.displayMessage(jsdtMessage);

        } else {
            Hashtable configurationsTable = (Hashtable) getApplicationINI().getProperty("ConfigurationsTable"); // $NON-NLS-1$
            Hashtable deployerModelsTable = (Hashtable) getApplicationINI().getProperty("DeployerModelsTable");

            // A missing configuration entry gives false without a message here; loadConfiguration
            // shows its own "Invalid Deployer Config" message.
            if (!configurationsTable.containsKey(getConfigurationKey())) {
                validDeployerConfig = false;
            } else if (!deployerModelsTable.containsKey(getConfigurationKey())) {
                JSDTMessage jsdtMessage = MessageManager.getPopulatedJMO("Invalid Deployer Config", // $NON-NLS-1$
                                                                                                         "ConfigurationManager",
                                                                                                         2);

                jsdtMessage.setExitFlag(true);
                MessageDisplayer.displayMessage(jsdtMessage);

                validDeployerConfig = false;
            }
        }

        return validDeployerConfig;
    }

    /**
     * startAutoSaveThread : Starts a pseudo cron job where the configuration will be saved periodically.
     */
    public void startAutoSaveThread() {
        // A second call does not start another thread; it asks the running one to save and restart
        // its interval.
        if (saveThread == null) {
            saveThread = new SaveConfigurationThread();
            saveThread.start();
        } else {
            resetAutoSaveThread();
        }
    }

    /**
     * stopAutoSaveThread : Ends the cron job to do periodic saves.
     */
    public void stopAutoSaveThread() {
        if (saveThread != null) {

            // The field is cleared after interrupting so a later startAutoSaveThread creates a new
            // thread, and the backup written by autosave is deleted because it is no longer
            // needed.
            saveThread.interrupt();

            saveThread = null;
            deleteBackupConfigFile();
        }
    }

    /**
     * setupNewConfiguration --
     *
     */
    public void setupNewConfiguration() {

        // Requires a loaded suite, because the description is read from getSuite(); the new entry
        // overwrites any previous one under the fixed key.
        serializedSuite = new SerializedSuite();
        serializedSuite.setSuiteDescription(getSuite().getSuiteDescription().toString());

        getConfigurationsTable().put(getConfigurationKey(), serializedSuite);

    }

    /**
     * Goes through the localApps folder and will load all applications that are supported on the current platform. This will create a new
     * category as well and that category will only be created if there are applications to add.
     */
    private void loadLocalApps() {
        // Each entry name under "localApps" is taken as an application name whose model lives at
        // localApps/<name>/<name>.ser; for "foo" that is localApps/foo/foo.ser.
        ProductModel addAppModel = null;
        String localApps = BeanUtils.getJsdtParentDir() + "localApps";
        Vector prequestiteOSs = MigrationBase.getOSVector(getSuite());
        Vector prequestiteLocales = MigrationBase.getLocalesVector(getSuite());
        File localAppsRoot = new File(localApps);

        if (localAppsRoot.exists()) {
            String[] apps = localAppsRoot.list();

            for (int i = 0; i < apps.length; i++) {
                String appName = new String(apps[i]);

                if (isAddAppAvailable(appName)) {
                    try {
                        addAppModel = ProductModel.deserialize(new File(localApps + "/"
                                + appName + "/" + appName + ".ser"));

                        String appOS = addAppModel.getDescription().getOs().getName();
                        // Only the first locale of the application is checked against the suite's
                        // locales.
                        Locale appLocale = (Locale) addAppModel.getDescription().getLocales().iterator().next();

                        //Verify the pre-requisites.
                        if (prequestiteOSs.contains(appOS) && prequestiteLocales.contains(appLocale)) {
                            // An application is added only when its OS and that locale both appear
                            // among the suite's prerequisites; the category is created on the
                            // first such application only.
                            addAppModel.getInstallMain().setRolePrefix("install_main_");

                            if (getSuite().getCategory("AddAppCategory") == null) {
                                ProductCategory addAppCategory = new ProductCategory("com.ibm.jsdt.main.MainManagerNLS",
                                                                                                                        "AddAppCategory");
                                getSuite().addCategory(addAppCategory);
                            }

                            getSuite().addProduct(addAppModel);

                            getSuite().addToCategory(suite.getCategory("AddAppCategory"), addAppModel.getDescription());
                        }
                    } catch (Exception e) {
                        // A failure for one application is logged and the loop carries on with the
                        // next.
                        JSDTMessageLogger.logMessage(getResourceString("Custom app loading error", appName), e);
                    }
                }
            }
        }
    }

    /**
     * deleteBackupConfigFile --
     *
     * @return boolean
     */
    public boolean deleteBackupConfigFile() {
        // The field is cleared first so the next getBackupConfigFile creates a new temporary file;
        // the result is true when there was no file or its deletion succeeded.
        File file = getBackupConfigFile();
        setBackupConfigFile(null);

        return file == null || file.delete();
    }

    /**
     * autoSave --
     *
     */
    public void autoSave() {

        // Nothing is written unless a solution file was named. The temporary settings object is
        // bound to the backup file, so writeINIFile serializes the suite there and not over the
        // solution file; this overload leaves the timestamp and the changed flag as they were.
        if (getMainManager().wasSolutionFileSpecified()) {

            ApplicationINI tmpAppIni = new ApplicationINI(getBackupConfigFile());
            getDeployerModel().loadDeployerListFromTaskManager();
            Hashtable deployerModelTable = new Hashtable();
            deployerModelTable.put(getConfigurationKey(), getDeployerModel());
            tmpAppIni.setProperty("DeployerModelsTable", deployerModelTable);
            tmpAppIni.setProperty("ConfigurationsTable", getConfigurationsTable());
            writeINIFile(tmpAppIni);
        }
    }

    /**
     * saveConfiguration saves the state of Conductor to an INI file.
     *
     */
    public void saveConfiguration() {

        try {

            // Any running deployer, or any task other than the solution builder, saves the
            // deployer model; only the solution builder saves the window geometry and group data.
            if (getMainManager().isDeployerRunning()
                                                               || !getMainManager().getCurrentTask().getTaskType().equals("solutionBuilder")) {

                saveDeployerModel();
                resetAutoSaveThread();

            } else {

                JFrame frame = getMainManager().getFrame();
                // Save the framesize and location properties into the INIFile
                getApplicationINI().setProperty("FrameSize", frame.getSize());
                getApplicationINI().setProperty("FrameLocation", frame.getLocation());

                // Pickup any unsaved changes from the UI and update the SerializedGroup objects
                getMainManager().getMainInterface().getGroups().saveGroupsInformation();
                saveConfigurationsTable();

            }

            // Runs after either branch; exceptions from the whole save, including the write, are
            // logged rather than thrown.
            writeINIFile();

        } catch (Exception e) {
            JSDTMessageLogger.logMessage(getMainManager().getResourceString("ProgrammerError"), e);
        }
    }

    /**
     * Every table read or written here uses this one constant key, so each table holds a single
     * entry for the loaded solution.
     */
    private String getConfigurationKey() {
        return "key";
    }

    /**
     * writeINIFile --
     *
     */
    public synchronized void writeINIFile() {
        // The timestamp and changed flag are updated only after a successful write; after a
        // failure hasConfigurationChanged still reports the unsaved changes.
        writeINIFile(getApplicationINI());
        if (!lastWriteFailed) {
            setSolutionLastModified();
            setDeployerConfigChanged(false);
        }
    }

    /**
     * Writing the ini file actually saves the serialized solution, so this is synchronized to keep concurrent writers apart.
     *
     * @param ini --
     */
    public synchronized void writeINIFile(ApplicationINI ini) {
        // Synchronized on this object like the other overload, so a manual save and an autosave do
        // not serialize the suite at the same time.
        lastWriteFailed = false;
        try {
            // The suite, which may be loaded here first, is serialized to the settings object's
            // file; only an IOException is caught, any other exception goes to the caller.
            getSuite().serialize(ini.getFile());

        } catch (IOException e) {
            lastWriteFailed = true;
            ini.setSavedWithNoException(false);
        }
    }

    /**
     * addSerializedGroups --
     *
     * @param serializedGroups --
     */
    public void addSerializedGroups(Vector serializedGroups) {
        getSerializedSuite().setSerializedGroups(serializedGroups);
    }

    /**
     * isAddAppAvailable - verifies that the serialized file for that AddApp exists in its directory.
     *
     * @param appName
     *            the application to check for.
     *
     * @return returns whether or not the custom application should be provided to the mainInterface.
     */
    public boolean isAddAppAvailable(String appName) {
        File serFile = null;
        boolean isAvailable = false;

        // Same layout as loadLocalApps: for "foo" the file checked is localApps/foo/foo.ser under
        // the JSDT parent directory.
        serFile = new File(BeanUtils.getJsdtParentDir() + "localApps/" + appName + "/" + appName
                + ".ser");

        isAvailable = serFile.exists();

        return isAvailable;
    }

    /**
     * hasOriginalConfigurationChanged -- verifies if the original configuration on disk has been changed since the last
     * load/save.
     *
     * @return boolean
     */
    public boolean hasOriginalConfigurationChanged() {
        boolean status = false;

        try {
            // File.lastModified returns 0 for a missing file, so a deleted solution counts as
            // changed unless the stored time is also 0; a null path throws and the result stays
            // false.
            status = getSolutionLastModified() != new File(getSerializedSuitePath()).lastModified();
        } catch (Exception e) {
        }

        return status;
    }

    /**
     * hasConfigurationChanged -- verifies if the configuration has been changed since the last load/save.
     *
     * @return boolean
     */
    public boolean hasConfigurationChanged() {
        return isDeployerConfigChanged();
    }

    /**
     * hasConfigurationChanged compares 2 INI files.
     *
     * @param oldIniFile --
     * @param newIniFile --
     * @return boolean
     */
    private boolean hasConfigurationChanged(File oldIniFile, File newIniFile) {
        // Both files are loaded fresh; any failure to load or compare is treated as a change, so
        // the caller errs towards saving.
        try {
            ApplicationINI oldIni = new ApplicationINI(oldIniFile);
            ApplicationINI newIni = new ApplicationINI(newIniFile);
            oldIni.load();
            newIni.load();
            return (!oldIni.configurationEquals(newIni));
        } catch (Exception e) {
            return true;
        }

    }

    /**
     * getApplicationINI -- Note: initialization of the applicationINI is realized at most once during runtime. The solution file name
     * is used as the file, falling back to the JSDT parent directory if it does not exist as given.
     *
     * @return ApplicationINI
     */
    public ApplicationINI getApplicationINI() {
        // Built once; when no solution file name is set, the object is created with a null file. A
        // name that does not exist as given is retried under the JSDT parent directory, matching
        // initializeSuite.
        if (applicationINI == null) {
            File file = null;
            if (getMainManager().getSolutionFileName() != null) {
                file = new File(getMainManager().getSolutionFileName());
                if (!file.exists()) {
                    //No, try with extra JSDT dir.
                    file = new File(BeanUtils.getJsdtParentDir() + getMainManager().getSolutionFileName());
                }
            }
            applicationINI = new ApplicationINI(file);
        }
        return applicationINI;
    }

    /**
     * setApplicationINI --
     *
     * @param ini
     *            ApplicationINI
     */
    public void setApplicationINI(ApplicationINI ini) {
        applicationINI = ini;
    }

    /**
     * getMainManager --
     *
     * @return MainManager
     */
    private MainManager getMainManager() {
        return mainManager;
    }

    /**
     * getConfigurationsTable --
     *
     * @return Hashtable
     */
    private Hashtable getConfigurationsTable() {
        // Created lazily so callers never see null, even before loadConfiguration has run.
        if (configurationsTable == null) {
            configurationsTable = new Hashtable();
        }
        return configurationsTable;
    }

    /**
     * setConfigurationsTable --
     *
     * @param Hashtable
     *            configurationsTable.
     */
    private void setConfigurationsTable(Hashtable configurationsTable) {
        this.configurationsTable = configurationsTable;
    }

    /**
     * getSerializedSuite --
     *
     * @return SerializedSuite
     */
    public SerializedSuite getSerializedSuite() {
        return serializedSuite;
    }

    /**
     * getSerializedSuiteName --
     */
    public String getSerializedSuiteName() {
        // Requires the suite path to be set first, since a null path makes the File constructor
        // throw.
        if (null == serializedSuiteName) {
            serializedSuiteName = new File(getSerializedSuitePath()).getName();
        }
        return serializedSuiteName;
    }

    /**
     * getSerializedSuitePath --
     */
    public String getSerializedSuitePath() {
        return serializedSuitePath;
    }

    /**
     * setSerializedSuitePath --
     *
     * @param String
     *            serializedSuitePath.
     */
    public void setSerializedSuitePath(String serializedSuitePath) {
        this.serializedSuitePath = serializedSuitePath;
    }

    /**
     * getAddAppJarName --
     */
    public static String getAddAppJarName() {
        return "AddAppRes.jar";
    }

    /**
     * @return Returns the originalConfigFile.
     */
    public File getOriginalConfigFile() {
        return originalConfigFile;
    }

    /**
     * @return Returns the originalConfigFileDirectory.
     */
    public String getOriginalConfigFileDirectory() {
        return originalConfigFileDirectory;
    }

    /**
     * @param originalConfigFile
     *            The originalConfigFile to set.
     */
    public void setOriginalConfigFile(File originalConfigFile) {
        this.originalConfigFile = originalConfigFile;
        String originalConfigFileStr = originalConfigFile.toString();
        // The directory is the text before the last occurrence of the file name, so "/a/b/c.ini"
        // gives "/a/b/" and a bare "c.ini" gives "", which the setter turns into the working
        // directory.
        setOriginalConfigFileDirectory(originalConfigFileStr.substring(0, originalConfigFileStr.lastIndexOf(originalConfigFile.getName())));
    }

    /**
     * @param originalConfigFileDirectory
     *            The originalConfigFileDirectory to set.
     */
    public void setOriginalConfigFileDirectory(String originalConfigFileDirectory) {

        // A null or empty directory becomes the user.dir system property plus a separator.
        if (originalConfigFileDirectory == null || originalConfigFileDirectory.equals("")) {
            originalConfigFileDirectory = System.getProperty("user.dir") + File.separator;
        }

        this.originalConfigFileDirectory = originalConfigFileDirectory;
    }

    /**
     * @return Returns the backupConfigFile.
     */
    public File getBackupConfigFile() {
        if (backupConfigFile == null) {
            // Derived from the settings file with the BACKUP suffix and then reused until
            // deleteBackupConfigFile clears it.
            backupConfigFile = BeanUtils.getTempFile(getApplicationINI().getFile(), BACKUP_SUFFIX);
        }
        return backupConfigFile;
    }

    /** *@param backupConfigFile The backupConfigFile to set. */
    public void setBackupConfigFile(File backupConfigFile) {
        this.backupConfigFile = backupConfigFile;
    }

    /**
     * getWebserverRoot --
     *
     * @return String
     */
    public String getWebserverRoot() {
        if (webserverRoot == null) {
            // A separator is appended only when the parent directory lacks one, then a fixed
            // five-segment subpath ending in "tree" is added; the value is cached after the first
            // call.
            String separator = BeanUtils.SLASH;
            webserverRoot = BeanUtils.getJsdtParentDir();
            if (!webserverRoot.endsWith(separator))
                webserverRoot += separator;

            webserverRoot += "com" + separator + "ibm" + separator + "jsdt" + separator
                    + "webserver" + separator + "tree";
        }
        return webserverRoot;
    }

    /**
     * setWebserverRoot --
     *
     * @param String
     *            webserverRoot.
     */
    public void setWebserverRoot(String webserverRoot) {
        this.webserverRoot = webserverRoot;
    }

    /**
     * getPreferredSize getter for the preferred size of the MainWindow. If not defined the value is 90% of maximum.
     *
     * @return Dimension the preferred size.
     */
    public Dimension getPreferredSize() {

        Dimension dim;

        Dimension screenSize;

        Toolkit toolkit = Toolkit.getDefaultToolkit();

        // Without a stored size the window takes 90% of each screen dimension, truncated: a
        // 1920x1080 screen gives 1728x972. The value is written back either way so the next save
        // keeps it.
        if (getApplicationINI().getProperty("FrameSize") == null) {
            screenSize = toolkit.getScreenSize();
            int width = (int) (screenSize.width * .90);
            int height = (int) (screenSize.height * .90);
            dim = new Dimension(width, height);
        } else {

            dim = (Dimension) getApplicationINI().getProperty("FrameSize");
        }

        getApplicationINI().setProperty("FrameSize", dim);
        return dim;
    }

    /**
     * getPreferredLocation getter for the preferred location of the MainWindow. If not defined the value is the middle of the screen.
     *
     * @return Point the preferred location.
     */
    public Point getPreferredLocation() {
        Point p = null;

        if (getApplicationINI().getProperty("FrameLocation") == null) {

            Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
            Dimension preferredSize = getPreferredSize();

            // Centres the window: with a 1920x1080 screen and a 1728x972 size the origin is (96,
            // 54). Calling getPreferredSize here also stores a default size.
            int x = (screenSize.width - preferredSize.width) / 2;
            int y = (screenSize.height - preferredSize.height) / 2;
            p = new Point(x, y);
            getApplicationINI().setProperty("FrameLocation", p);
        } else {
            p = (Point) getApplicationINI().getProperty("FrameLocation");
        }
        return p;
    }

    /** Default value is TRUE (*active*). */
    public boolean getActiveDesktop() {
        boolean isActive = false;

        // Stored as the string "true"; a missing value is recorded as "true", and any other stored
        // value reads as false.
        if (getApplicationINI().getProperty("ActiveDesktop") == null) {
            getApplicationINI().setProperty("ActiveDesktop", "true");
            isActive = true;
        } else {
            isActive = getApplicationINI().getProperty("ActiveDesktop").equals("true");
        }

        return isActive;
    }

    /** Default value is TRUE (*active*). */
    public boolean getAudioInfo() {
        boolean enabled = false;

        // Without a display the result is always false and the settings are not touched; this uses
        // the static MainManager instance, not the field.
        if (!MainManager.getMainManager().isDisplayEnabled()) {
            enabled = false;
        } else if (getApplicationINI().getProperty("Audio Info") == null) {
            getApplicationINI().setProperty("Audio Info", "true");
            enabled = true;
        } else {
            enabled = getApplicationINI().getProperty("Audio Info").equals("true");
        }

        return enabled;

    }

    /**
     * setAudioInfo --
     *
     * @param Boolean
     *            enabled.
     */
    public void setAudioInfo(boolean enabled) {
        getApplicationINI().setProperty("Audio Info", enabled ? "true" : "false");
    }

    /** Default value comes from the "Max Targets Value" resource string. */
    public String getMaxTargets() {
        String maxTargets = null;

        // The default comes from a resource string and is stored, so later reads return the same
        // value even if the resource changes.
        if (getApplicationINI().getProperty("MaxTargets") == null) {
            maxTargets = getResourceString("Max Targets Value");

            getApplicationINI().setProperty("MaxTargets", maxTargets);
        } else {
            maxTargets = (String) getApplicationINI().getProperty("MaxTargets");
        }

        return maxTargets;

    }

    /** @param maxTargets --String to set */
    public void setMaxTargets(String maxTargets) {
        getApplicationINI().setProperty("MaxTargets", maxTargets);
    }

    /** @return String Default value comes from the "Max Connections Value" resource string. */
    public String getMaxConnections() {
        String maxConnections = null;

        if (getApplicationINI().getProperty("MaxConnections") == null) {
            maxConnections = getResourceString("Max Connections Value");

            getApplicationINI().setProperty("MaxConnections", maxConnections);
        } else {
            maxConnections = (String) getApplicationINI().getProperty("MaxConnections");
        }

        return maxConnections;

    }

    /** @param maxConnections --String to set */
    public void setMaxConnections(String maxConnections) {
        getApplicationINI().setProperty("MaxConnections", maxConnections);
    }

    public boolean getInstallExit() {
        boolean installExit = false;

        // Same pattern as getActiveDesktop: absent means stored "true" and returned true.
        if (getApplicationINI().getProperty("Install Exit") == null) {
            getApplicationINI().setProperty("Install Exit", "true");

            installExit = true;
        } else {
            installExit = getApplicationINI().getProperty("Install Exit").equals("true");
        }

        return installExit;

    }

    /**
     * setInstallExit --
     *
     * @param Boolean
     *            installExit.
     */
    public void setInstallExit(boolean installExit) {
        getApplicationINI().setProperty("Install Exit", installExit ? "true" : "false");
    }

    /**
     * getBuildImagesPath --
     *
     * @return String
     */
    public String getBuildImagesPath() {
        String buildImages = (String) getApplicationINI().getProperty("Build Images Path");
        // An invalid path falls back to the webserver root, which is stored and passed to the web
        // server; the error is shown only when a non-empty path had been stored.
        if (!(isValidBuildImagesPath(buildImages))) {
            if (buildImages != null && !(buildImages.equals(""))) {
                MessageDisplayer.displayMessage(MessageManager.getPopulatedJMO(ResourceStringManager.mainManagerNLS(),
                                                                                                               "Invalid Deployment Package Path",
                                                                                                               "ConfigurationManager",
                                                                                                               4,
                                                                                                               new String[] { buildImages }));
            }
            buildImages = getWebserverRoot();
            setBuildImagesPath(buildImages);
        }
        return buildImages;
    }

    /**
     * isValidBuildImagesPath --
     *
     * @param String
     *            buildImages
     * @return boolean
     */
    private boolean isValidBuildImagesPath(String buildImages) {
        boolean isValid = true;

        // Null or empty is invalid; an existing path is valid; a missing path is valid when mkdirs
        // creates it, so checking the path can create directories.
        if (buildImages == null || buildImages.equals("")) {
            isValid = false;
        } else {
            // If it is valid, attempt to create the directory.
            File buildImagesDir = new File(buildImages);

            if (!(buildImagesDir.exists())) {
                try {
                    isValid = buildImagesDir.mkdirs();
                } catch (Exception e) {
                }
            }
        }
        return isValid;
    }

    /**
     * setBuildImagesPath --
     *
     * @param String
     *            buildImages.
     */
    public void setBuildImagesPath(String buildImages) {
        getApplicationINI().setProperty("Build Images Path", buildImages);

        // The web server may not exist yet; in that case only the setting is stored.
        if (getMainManager().getWebserver() != null) {
            getMainManager().getWebserver().setBuildImagesPath(new File(buildImages));
        }
    }

    /** @return int */
    public int getPortConfig() {
        int port = 0;

        // A missing value is stored as "0" and 0 is returned; a stored non-numeric value makes
        // parseInt throw NumberFormatException.
        if (getApplicationINI().getProperty("Port Configuration Root") == null) {
            setPortConfig(port);
        } else {
            port = Integer.parseInt((String) getApplicationINI().getProperty("Port Configuration Root"));
        }

        return port;
    }

    /**
     * setPortConfig --
     *
     * @param int port
     */
    public void setPortConfig(int port) {
        getApplicationINI().setProperty("Port Configuration Root", Integer.toString(port));
    }

    /**
     * getBoundDataPort --
     *
     */
    public int getBoundDataPort() {
        // Reports the port the web server actually holds, not the configured "Port Configuration
        // Root" value.
        return (WebServer.getPortInUse());
    }

    /**
     * getUserIdInfo
     *
     * @return String
     */
    public String getUserIdInfo() {
        String userIdInfo = new String();

        // A missing value is stored as the empty string so the key exists on the next save.
        if (getApplicationINI().getProperty("UserIdInfo") == null) {
            getApplicationINI().setProperty("UserIdInfo", userIdInfo);
        } else {
            return (String) getApplicationINI().getProperty("UserIdInfo");
        }

        return userIdInfo;
    }

    /**
     * setUserIdInfo --
     *
     * @param String userIdInfo
     */
    public void setUserIdInfo(String userIdInfo) {
        getApplicationINI().setProperty("UserIdInfo", userIdInfo);
    }

    /**
     * getDirectoryInfo --
     *
     * @return String
     */
    public String getDirectoryInfo() {
        String directoryInfo = new String();

        if (getApplicationINI().getProperty("DirectoryInfo") == null) {
            getApplicationINI().setProperty("DirectoryInfo", directoryInfo);
        } else {
            directoryInfo = (String) getApplicationINI().getProperty("DirectoryInfo");
        }

        return directoryInfo;
    }

    /**
     * setDirectoryInfo
     *
     * @param String
     *            directoryInfo
     */
    public void setDirectoryInfo(String directoryInfo) {
        getApplicationINI().setProperty("DirectoryInfo", directoryInfo);
    }

    /** @return int */
    public int getCommunicationPort() {
        // Default to 0 when the property is not found
        int port = 0;

        // Same pattern as getPortConfig: absent means stored "0", and a non-numeric value throws.
        if (getApplicationINI().getProperty("Communication Port Number") == null) {
            setCommunicationPort(port);
        } else {
            port = Integer.parseInt((String) getApplicationINI().getProperty("Communication Port Number"));
        }

        return port;
    }

    /**
     * setCommunicationPort --
     *
     * @param String port
     */
    public void setCommunicationPort(int port) {
        getApplicationINI().setProperty("Communication Port Number", Integer.toString(port));
    }

    /**
     * Sets the autosave interval based on the user's selection.
     *
     * @param int freq the frequency to set it to.
     */
    public void setAutosaveFrequency(int freq) {
        getApplicationINI().setProperty("Autosave Frequency", Integer.toString(freq));

        // The field is copied to a local so a concurrent stopAutoSaveThread clearing it cannot
        // cause a null dereference; notify must be called while holding the thread's monitor and
        // wakes one waiter on it.
        SaveConfigurationThread thread = saveThread;
        if (thread != null) {
            synchronized (thread) {
                thread.notify();
            }
        }
    }

    /**
     * setProperty() sets the given property in the UI manager ApplicationINI object.
     *
     * @param String
     *            propertyName
     * @param Object
     *            propertyValue
     */
    public void setProperty(String propertyName, Object propertyValue) {
        getApplicationINI().setProperty(propertyName, propertyValue);
    }

    /**
     * getProperty() gets the requested property from the UI manager ApplicationINI object.
     *
     * @param String
     *            property
     * @return String
     */
    public String getProperty(String propertyName) {
        // The cast means properties stored as other types, such as the Dimension under
        // "FrameSize", throw ClassCastException here.
        return (String) getApplicationINI().getProperty(propertyName);
    }

    /**
     * getSerializedGroup --
     *
     * @param String
     *            groupName
     * @return SerializedGroup
     */
    public SerializedGroup getSerializedGroup(String groupName) {
        boolean found = false;
        Enumeration groupsEnum = null;
        SerializedGroup sg = null;
        SerializedGroup result = null;

        groupsEnum = getSerializedSuite().getSerializedGroups().elements();

        // Linear search that stops at the first group whose name matches exactly; null when none
        // matches.
        while (groupsEnum.hasMoreElements() && found == false) {
            sg = (SerializedGroup) groupsEnum.nextElement();
            if (sg.getGroupName().equals(groupName)) {
                found = true;
                result = sg;
            }
        }

        return result;
    }

    /**
     * getSerializedMachine --
     *
     * @param SerializedGroup
     *            sg
     * @param String
     *            onScreenName
     * @return SerializedMachine
     */
    public SerializedMachine getSerializedMachine(SerializedGroup sg, String onScreenName) {
        boolean found = false;
        Enumeration machinesEnum = null;
        SerializedMachine sm = null;
        SerializedMachine result = null;

        machinesEnum = sg.getMachines().elements();

        // Same first-match search over one group's machines, comparing against the on-screen
        // machine name.
        while (machinesEnum.hasMoreElements() && found == false) {
            sm = (SerializedMachine) machinesEnum.nextElement();
            if (sm.getMachineName().equals(onScreenName)) {
                found = true;
                result = sm;
            }
        }

        return result;
    }

    /** @return boolean */
    public boolean hasDiskConfiguration() {
        return hasDiskConfig;
    }

    /**
     * setDiskConfigurationExists --
     *
     * @param boolean
     *            hasDiskConfig.
     */
    public void setDiskConfigurationExists(boolean hasDiskConfig) {
        this.hasDiskConfig = hasDiskConfig;
    }

    /** Saves out the state of Groups to disk (in an INI file). */
    public void save() {
        // Only save when a solution file was specified.
        if (MainManager.getMainManager().wasSolutionFileSpecified()) {
            // Holding the settings object's lock keeps two saves from changing its properties at
            // the same time.
            synchronized (getApplicationINI()) {
                saveConfiguration();
            }
        }
    }

    public void saveConfigurationsTable() {
        setProperty("ConfigurationsTable", getConfigurationsTable());
    }

    public void saveDeployerModel() {

        // The same task test as saveConfiguration decides whether the deployer list is refreshed
        // from the task manager first.
        if (getMainManager().isDeployerRunning()
                        || !getMainManager().getCurrentTask().getTaskType().equals("solutionBuilder")) {
            getDeployerModel().loadDeployerListFromTaskManager();
        }

        // A new single-entry table replaces the stored one each time, so only the model under the
        // fixed key is kept.
        Hashtable deployerModelTable = new Hashtable();
        deployerModelTable.put(getConfigurationKey(), getDeployerModel());
        setProperty("DeployerModelsTable", deployerModelTable);
        saveConfigurationsTable();
    }

    /**
     * The following save traces settings into the ini file
     *
     */
    public void saveTraceSettings() {

        TraceLogger traceLogger = TraceLogger.getInstance();

        setProperty("solutionEnablerTraceFile", traceLogger.getSolutionEnablerTraceFile());
        setProperty("supportFrameworkTraceFile", traceLogger.getSupportTraceFile());
        // Stored as Integer objects because loadConfiguration reads these two sizes back with
        // Integer casts.
        setProperty("maxSolutionEnablerTraceFileSize", new Integer(traceLogger.getMaxSolutionEnablerTraceFileSize()));
        setProperty("maxSupportFrameworkTraceFileSize", new Integer(traceLogger.getMaxSupportTraceFileSize()));
    }

    /**
     * Verifies that the solutionFile is valid.
     *
     * @param File
     *            solutionFile the file to check for validity.
     * @return boolean are we valid.
     */
    public boolean isSolutionValid(File solutionFile) {
        boolean validSolution = true;

        ApplicationINI tmp = getApplicationINI();
        // A fresh settings object for the same file is loaded from disk and installed while the
        // check runs; a load failure already marks the solution invalid.
        ApplicationINI dummy = new ApplicationINI(tmp.getFile());

        if (tmp.getFile() != null) {
            try {
                dummy.load();
            } catch (Exception e) {
                validSolution = false;
            }
        }

        setApplicationINI(dummy);

        try {
            // Deserialized only to test it; the suite field is not changed. A PPA deployer also
            // requires a PPA solution.
            Suite suite = Suite.deserialize(solutionFile);

            if (getMainManager().isPPADeployer() && !suite.isPPASolution()) {
                validSolution = false;
            }

        } catch (Exception e) {
            validSolution = false;
            JSDTMessageLogger.logMessage("", e);
        }

        if (validSolution) {
            // The original settings object is restored only on success; after a failure the
            // freshly loaded one stays installed.
            setApplicationINI(tmp);
        }

        return validSolution;
    }

    /**
     * Get the hostnames for the tasks.
     *
     * @return Properties
     */
    public Properties getHostnamesByApplication() {
        Properties props = new Properties();
        Hashtable hostnames = new Hashtable();

        Vector serializedGroups = getSerializedSuite().getSerializedGroups();
        Enumeration hostnamesEnum;
        HashSet hostnamesHashSet = null;

        for (Iterator it = serializedGroups.iterator(); it.hasNext();) {

            SerializedGroup sgroup = (SerializedGroup) it.next();
            hostnamesHashSet = sgroup.getTaskHostnames();

            for (Iterator innerIt = sgroup.getTaskApplicationNames().iterator(); innerIt.hasNext();) {

                String taskName = (String) innerIt.next();

                if (!(hostnames.containsKey(taskName))) {
                    // The first group's set is cloned so merging later groups does not change the
                    // group's own set. If groups A {h1} and B {h2} both list task "App", the
                    // result holds "app.hostnames" mapped to h1 and h2 joined by a comma, in
                    // HashSet order.
                    hostnames.put(taskName, hostnamesHashSet.clone());
                } else {
                    HashSet set = (HashSet) hostnames.get(taskName);
                    set.addAll(hostnamesHashSet);
                }
            }
        }

        String applicationName = "";
        String hostnameString = null;

        String suffix = ".hostnames";

        for (hostnamesEnum = hostnames.keys(); hostnamesEnum.hasMoreElements();) {
            applicationName = (String) hostnamesEnum.nextElement();
            hostnamesHashSet = (HashSet) hostnames.get(applicationName);
            hostnameString = getTaskHostnames(hostnamesHashSet);
            props.setProperty(applicationName.toLowerCase() + suffix, hostnameString);
        }

        return props;
    }

    /**
     * Will return the hostnames for a task.
     *
     * @param hostnamesHashSet
     * @return String
     */
    private String getTaskHostnames(HashSet hostnamesHashSet) {
        String comma = ",";

        StringBuffer hostnameString = new StringBuffer();

        for (Iterator it = hostnamesHashSet.iterator(); it.hasNext();) {
            String element = (String) it.next();
            hostnameString.append(element + comma);
        }

        int length = hostnameString.length();

        // Every name is followed by a comma and the last one is cut: {"a","b"} builds "a,b," and
        // returns "a,b"; an empty set returns "".
        return (length > 1) ? hostnameString.substring(0, length - 1) : hostnameString.toString();
    }

    /**
     * Get all machine and group variables.
     *
     * @return Properties
     */
    public Properties getAllVariables() {
        Properties vars = new Properties();

        Vector serializedGroups = getSerializedSuite().getSerializedGroups();

        for (Iterator it = serializedGroups.iterator(); it.hasNext();) {

            SerializedGroup sgroup = (SerializedGroup) it.next();
            // Groups are merged in order, so a variable name defined in more than one group keeps
            // the value from the last group.
            vars.putAll(sgroup.getAllVariables());
        }
        return vars;
    }

    /**
     * isDeployerConfigChanged -- The property that lets other interested parties know that the configuration has changed from what
     * was serialized in the solution file.
     *
     * @return boolean
     */
    public boolean isDeployerConfigChanged() {
        return isDeployerConfigChanged;
    }

    /**
     * setDeployerConfigChanged -- sets the property indicating that the configuration has changed since it was loaded in the deployer.
     *
     * @param boolean isDeployerConfigChanged the status of the changes.
     */
    public void setDeployerConfigChanged(boolean isDeployerConfigChanged) {
        this.isDeployerConfigChanged = isDeployerConfigChanged;
    }

    /**
     * @return whether host names are resolved through the global DNS (see RxaHelper.shouldUseGlobalDns)
     */
    public Boolean shouldUseGlobalDns() {
        return Boolean.valueOf(RxaHelper.getInstance().shouldUseGlobalDns());
    }

    public boolean hasShownInvalidSolutionDialog() {
        return hasShownInvalidSolutionDialog;
    }

    public void setHasShownInvalidSolutionDialog(boolean hasShownInvalidSolutionDialog) {
        this.hasShownInvalidSolutionDialog = hasShownInvalidSolutionDialog;
    }

    /**
     * @return the solutionLastModified
     */
    public long getSolutionLastModified() {
        return solutionLastModified;
    }

    /**
     * Set's the solution lastModified date.
     */
    public void setSolutionLastModified() {
        try {

            // A null path makes the File constructor throw; the exception is swallowed and the
            // previous timestamp is kept.
            this.solutionLastModified = new File(getSerializedSuitePath()).lastModified();
        } catch (Exception e) {
        }
    }

    /**
     * resetAutoSaveThread --
     *
     */
    public void resetAutoSaveThread() {
        if (saveThread != null) {
            // Does nothing when no autosave thread is running.
            saveThread.saveAndReset();
        }
    }

    /**
     * @return Returns the deployerModel.
     */
    public synchronized DeployerModel getDeployerModel() {

        if (deployerModel == null) {
            // A headless deploy (-task deploy) creates only the install managers; the model it
            // reports to the agent then has an empty wizard selection.
            getMainManager().createDeployerManager();
            // The model is taken from the deployer manager once and cached; a model the manager
            // gets later is not picked up here.
            deployerModel = getMainManager().getDeployerManager().getDeployerModel();
        }

        return deployerModel;
    }

    /* (non-Javadoc)
     * Determines if the solution is to only allow local deployment.
     *
     * @return boolean
     */
    public boolean isSolutionLocalHostOnly() {
        // May load the suite as a side effect; with no suite the solution is not treated as
        // local-only.
        return (getSuite() != null) ? getSuite().isLocalhostOnly() : false;
    }

    public boolean shouldDisableIndividualTaskDeployment() {
        return (getSuite() != null) ? getSuite().shouldDisableIndividualTaskDeployment() : false;
    }

    /**
     * @return Returns the hostnameCacheMap.
     */
    public synchronized HostnameCacheMap getHostnameCacheMap() {

        // Synchronized so concurrent first calls share one cache.
        if (hostnameCacheMap == null) {
            hostnameCacheMap = new HostnameCacheMap();
        }

        return hostnameCacheMap;
    }

    /** Per target host (by canonical name): the RMI registry port of its agent. */
    private final java.util.Map<String, String> rmiPortMap = new java.util.concurrent.ConcurrentHashMap<String, String>();

    /** Per target host (by canonical name): the public key of its agent. */
    private final java.util.Map<String, java.security.PublicKey> publicKeyMap = new java.util.concurrent.ConcurrentHashMap<String, java.security.PublicKey>();

    /** Per target host (by canonical name): the operating system schema name chosen for it. */
    private final java.util.Map<String, String> operatingSystemMap = new java.util.concurrent.ConcurrentHashMap<String, String>();

    private com.ibm.jsdt.agentdispose.controller.RemoteAgentTracker remoteAgentTracker;

    /**
     * Returns the live map, so callers' changes affect later lookups here.
     */
    public java.util.Map<String, String> getRmiPortMap() {
        return rmiPortMap;
    }

    /**
     * @return the RMI registry port of the agent on the host, or null if it is not known
     */
    public String getRmiPort(String host) {
        // Host names are canonicalized on every read and write so different spellings of one host
        // share an entry.
        return rmiPortMap.get(BeanUtils.getCanonicalHostName(host));
    }

    public void setRmiPort(String host, String port) {
        // A null port removes the entry, since a ConcurrentHashMap cannot hold null values.
        if (port == null) {
            rmiPortMap.remove(BeanUtils.getCanonicalHostName(host));
        } else {
            rmiPortMap.put(BeanUtils.getCanonicalHostName(host), port);
        }
    }

    public java.security.PublicKey getPublicKey(String host) {
        return publicKeyMap.get(BeanUtils.getCanonicalHostName(host));
    }

    public void setPublicKey(String host, java.security.PublicKey key) {
        if (key == null) {
            removePublicKey(host);
        } else {
            publicKeyMap.put(BeanUtils.getCanonicalHostName(host), key);
        }
    }

    public void removePublicKey(String host) {
        publicKeyMap.remove(BeanUtils.getCanonicalHostName(host));
    }

    /**
     * @return the operating system schema name chosen for the host (for this computer, its own if
     *         none is chosen), "" if none is
     */
    public String getOperatingSystem(String host) {
        String os = operatingSystemMap.get(BeanUtils.getCanonicalHostName(host));
        // The local machine falls back to its own schema name without storing it; an unknown
        // remote host gives "".
        if (os == null && LocalHostChecker.isLocalMachine(host)) {
            os = BeanUtils.getOperatingSystemSchemaName();
        }
        return os == null ? "" : os;
    }

    public void setOperatingSystem(String host, String operatingSystem) {
        if (operatingSystem == null) {
            operatingSystemMap.remove(BeanUtils.getCanonicalHostName(host));
        } else {
            operatingSystemMap.put(BeanUtils.getCanonicalHostName(host), operatingSystem);
        }
    }

    public synchronized com.ibm.jsdt.agentdispose.controller.RemoteAgentTracker getRemoteAgentTracker() {
        // Synchronized lazy creation so concurrent callers get one tracker.
        if (remoteAgentTracker == null) {
            remoteAgentTracker = new com.ibm.jsdt.agentdispose.controller.RemoteAgentTracker();
        }
        return remoteAgentTracker;
    }

}
