/*
 * Runs a new-project wizard that turns database settings into a database application project. Each
 * page writes its choices into a shared DatabaseProjectInfo. performFinish then works in a
 * background workspace operation: it copies or generates the DDL and DML into the system temp
 * directory, creates the project, the AXML wrapper and its translation bundle, and generates the
 * userPrograms scripts. It then moves the SQL there, rewrites the application model's main program
 * and variables, saves the wizard state and, for BBP, provisions the component on the bus. For a
 * rerun, setProject and initializeRerun must run before addPages so the pages see the saved state,
 * model and variable map. Pages are kept in a map keyed by name, so pages that are only attached
 * and never added to the wizard can still be found.
 */
package com.ibm.jsdt.eclipse.ui.wizards.dbapp;

import com.ibm.eec.fef.core.dom.DOMHandler;
import com.ibm.eec.fef.core.models.ModelRegistry;
import com.ibm.eec.fef.ui.wizards.EasyWizardPage;
import com.ibm.eec.integrationbus.AttributeParticipant;
import com.ibm.eec.integrationbus.AvailabilityContext;
import com.ibm.eec.integrationbus.BusAddress;
import com.ibm.eec.integrationbus.ComponentIntegrationBus;
import com.ibm.eec.integrationbus.IBusMemberProvider;
import com.ibm.jsdt.eclipse.dbapp.DatabaseProjectInfo;
import com.ibm.jsdt.eclipse.dbapp.Db2LuwVersionChecker;
import com.ibm.jsdt.eclipse.dbapp.DbAppConstants;
import com.ibm.jsdt.eclipse.dbapp.DbAppStringVariable;
import com.ibm.jsdt.eclipse.dbapp.DbAppUtils;
import com.ibm.jsdt.eclipse.dbapp.MessageInfo;
import com.ibm.jsdt.eclipse.dbapp.ddl.DdlUtils;
import com.ibm.jsdt.eclipse.dbapp.util.DatabaseApplicationGenerator;
import com.ibm.jsdt.eclipse.main.ConstantStrings;
import com.ibm.jsdt.eclipse.main.LocaleTagMap;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.bbp.BBPApplicationContext;
import com.ibm.jsdt.eclipse.main.bbp.BBPComponentContext;
import com.ibm.jsdt.eclipse.main.bbp.BBPFixPackConfiguration;
import com.ibm.jsdt.eclipse.main.models.application.ApplicationModel;
import com.ibm.jsdt.eclipse.main.models.application.ProgramModel;
import com.ibm.jsdt.eclipse.main.models.application.VariablesModel;
import com.ibm.jsdt.eclipse.main.models.common.LanguageBundleModel;
import com.ibm.jsdt.eclipse.main.models.common.LanguageBundlesModel;
import com.ibm.jsdt.eclipse.main.models.common.VariableModel;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.wizards.dbapp.pages.BbpTargetInformationPage;
import com.ibm.jsdt.eclipse.ui.wizards.dbapp.pages.CreateDatabaseCommandPage;
import com.ibm.jsdt.eclipse.ui.wizards.dbapp.pages.DatabaseSystemSelectionPage;
import com.ibm.jsdt.eclipse.ui.wizards.dbapp.pages.Db2400BbpTargetInformationPage;
import com.ibm.jsdt.eclipse.ui.wizards.dbapp.pages.Db2400JdbcPage;
import com.ibm.jsdt.eclipse.ui.wizards.dbapp.pages.Db2400TaskSelectionPage;
import com.ibm.jsdt.eclipse.ui.wizards.dbapp.pages.Db2LuwDdlOptionsPage;
import com.ibm.jsdt.eclipse.ui.wizards.dbapp.pages.Db2LuwJdbcPage;
import com.ibm.jsdt.eclipse.ui.wizards.dbapp.pages.Db2LuwSchemaSelectionPage;
import com.ibm.jsdt.eclipse.ui.wizards.dbapp.pages.GenerateDdlPage;
import com.ibm.jsdt.eclipse.ui.wizards.dbapp.pages.GenerateDmlPage;
import com.ibm.jsdt.eclipse.ui.wizards.dbapp.pages.HostInformationPage;
import com.ibm.jsdt.eclipse.ui.wizards.dbapp.pages.ImportDdlPage;
import com.ibm.jsdt.eclipse.ui.wizards.dbapp.pages.ImportDmlPage;
import com.ibm.jsdt.eclipse.ui.wizards.dbapp.pages.InformixJdbcPage;
import com.ibm.jsdt.eclipse.ui.wizards.dbapp.pages.LuwTaskSelectionPage;
import com.ibm.jsdt.eclipse.ui.wizards.dbapp.pages.MysqlJdbcPage;
import com.ibm.jsdt.eclipse.ui.wizards.dbapp.pages.NewDatabaseProjectPage;
import com.ibm.jsdt.eclipse.ui.wizards.util.NewProjectWizardUtils;
import com.ibm.jsdt.eclipse.ui.wizards.util.pages.NewProjectPage;
import com.ibm.jsdt.support.log.Log;
import com.ibm.jsdt.support.log.Msg;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExecutableExtension;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.WorkspaceModifyOperation;
import org.eclipse.ui.wizards.newresource.BasicNewProjectResourceWizard;
import org.eclipse.ui.wizards.newresource.BasicNewResourceWizard;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * New project wizard for creating a database application project.
 */
public class DatabaseProjectWizard extends Wizard implements INewWizard, IExecutableExtension {
    public static final String copyright = "(C) Copyright Example Corp. 2007, 2010.";

    /**
     * Static, so it is shared by every instance, and each constructor overwrites it from the
     * platform debug option. A later wizard therefore resets the value an earlier one saw.
     */
    public static boolean DEBUG = false;

    /**
     * Pages mapped by page name.
     */
    private HashMap<String, IWizardPage> nameToPageMap;

    /**
     * Configuration element.
     */
    private IConfigurationElement configurationElement;

    /**
     * The database project info retrieved from the persistent serialized data
     * or else build from the wizard pages.
     */
    private DatabaseProjectInfo databaseProjectInfo;

    /**
     * The database project info retrieved from the persistent serialized data.
     * Used for referencing data prior to wizard edits.
     */
    private DatabaseProjectInfo originalDatabaseProjectInfo;

    /**
     * The application project.
     */
    private IProject project = null;

    /**
     * Path of the directory where the user program xml/data files are located.
     */
    private String userProgramsDirPath;

    /**
     * Application generator and installer.
     */
    private DatabaseApplicationGenerator applicationGenerator;

    /**
     * The AXML application model bundle.
     */
    private LanguageBundleModel bundle = null;

    /**
     * Wrapper variables.
     */
    private Map<String, VariableModel> wrapperMapper;

    /**
     * The application model.
     */
    private ApplicationModel model;

    /**
     * The locale of the AXML file.
     */
    private Locale wrapperLocale = null;

    /**
     * The AXML file.
     */
    private IFile wrapper = null;

    /**
     * XML parser.
     */
    private DocumentBuilder parser = null;

    /**
     * System tmpDir.
     */
    private String systemTmpDir;

    /**
     * The bus we're members of.
     */
    private ComponentIntegrationBus bus;

    /**
     * Component information useful to bus provisioners.
     */
    private IBusMemberProvider busMemberProvider;

    /**
     * List of participants for bus provisioning.
     */
    private List<AttributeParticipant> participantList;

    /**
     * Bin path attributes for variables.
     */
    private Map<String, String> binPathAttributes;

    /**
     * Progress monitor for reporting messages.
     */
    private IProgressMonitor monitor;

    /**
     * Log for displaying database-related messages and tasks.
     */
    private Log dbMessenger;

    /**
     * BBP application context.
     */
    private BBPApplicationContext bbpAppContext;

    /**
     * BBP component context.
     */
    private BBPComponentContext bbpComponentContext;

    /**
     * Context information used in bus provisioning.
     */
    private AvailabilityContext availabilityContext;

    /**
     * Flag for whether a copy of a selected project is being created for the component.
     */
    private boolean createCopyOfProject = false;

    /**
     * Flag for whether we're creating one of the installation components used for the fix pack.
     */
    private Boolean isFixPackComponent = null;

    /**
     * BBP fix pack configuration information.
     */
    private BBPFixPackConfiguration fixPackConfiguration;

    /**
     * Application ID.
     */
    private String id = null;

    /**
     * Flag that indicates if the pages should be the full
     * set of pages or only a subset.
     */
    private boolean partialRerun;

    /**
     * Application/project name.
     */
    private String projectName = null;

    /**
     * Should we show the new project page?
     */
    private boolean showNewProjectPage = true;

    /**
     * DatabaseProjectWizard constructor.
     */
    public DatabaseProjectWizard() {
        // Wizard title for the non-BBP wizard.
        setWindowTitle(UiPlugin.getResourceString("dbapp_wizard_title"));

        // Initialize the available DBMSs.
        getDatabaseProjectInfo().makeAllDbmsAvailable();

        // Back and Next stay visible even when only one page is added directly. The flow to
        // attached-only pages depends on these buttons, for example when a single DBMS is
        // available and no new-project page is shown.
        setForcePreviousAndNextButtons(true);
        // Needed because performFinish calls getContainer().run, which reports through the
        // container's progress monitor.
        setNeedsProgressMonitor(true);
        // On only when the platform runs in debug mode and the option parses as true.
        // Boolean.parseBoolean returns false for a missing (null) option, so an absent entry
        // leaves debugging off.
        DEBUG = Platform.inDebugMode() && Boolean.parseBoolean(Platform.getDebugOption("com.ibm.jsdt.eclipse.dbapp/debug"));
    }

    /**
     * DatabaseProjectWizard constructor.
     *
     * @param projectName the name of the project
     * @param bus ComponentIntegrationBus
     * @param busMemberProvider IBusMemberProvider
     * @param bbpComponentContext BBPComponentContext
     */
    public DatabaseProjectWizard(final String projectName, final ComponentIntegrationBus bus, final IBusMemberProvider busMemberProvider, final BBPComponentContext bbpComponentContext) {
        // Wizard title for the BBP wizard.
        setWindowTitle(UiPlugin.getResourceString("dbapp_wizard_title_bbp"));

        // Indicate this is for BBP.
        getDatabaseProjectInfo().setBlueBusinessPlatform(true);
        // These setters must run before getAvailabilityContext is first called below. That context
        // is built once, lazily, from the component context, so calling it earlier would freeze an
        // empty context.
        setBus(bus);
        setBbpComponentContext(bbpComponentContext);
        setProjectName(projectName);
        // The BBP variant never shows the new-project page. performFinish then looks the project
        // up in the workspace by this name instead of taking it from a page.
        setShowNewProjectPage(false);
        setBusMemberProvider(busMemberProvider);
        // With zero or several contexts, every DBMS is offered. Only a single context narrows the
        // choice and presets the database type.
        if (getAvailabilityContext().getContextSet().size() != 1) {
            getDatabaseProjectInfo().makeAllDbmsAvailable();
        } else {
            // Make the only system in the context the available choice, and default.
            final boolean isIBMi = getAvailabilityContext().hasOneContext(ConstantStrings.getBbpI5Contexts().toArray(new String[0]));
            final boolean isX86 = getAvailabilityContext().hasOneContext(ConstantStrings.getBbpX86Contexts().toArray(new String[0]));
            if (isIBMi) {
                // The DBMS is added to the available set and also made the selected type, so
                // addPages sees a one-element set and adds the matching task page directly.
                getDatabaseProjectInfo().addAvailableDbms("db2400");
                getDatabaseProjectInfo().setDatabaseType("db2400");
            } else
                if (isX86) {
                    getDatabaseProjectInfo().addAvailableDbms("db2luw");
                    getDatabaseProjectInfo().setDatabaseType("db2luw");
                }
        }
        setForcePreviousAndNextButtons(true);
        setNeedsProgressMonitor(true);
        DEBUG = Platform.inDebugMode() && Boolean.parseBoolean(Platform.getDebugOption("com.ibm.jsdt.eclipse.dbapp/debug"));
    }

    /**
     * Constructor used for (possibly) pre-populating project and application values.
     *
     * @param projectName
     * @param appId
     * @param bus
     * @param busMemberProvider
     * @param bbpComponentContext
     * @param createCopyOfApp
     */
    public DatabaseProjectWizard(final String projectName, final String appId, final ComponentIntegrationBus bus, final IBusMemberProvider busMemberProvider, final BBPComponentContext bbpComponentContext,
            final boolean createCopyOfApp) {
        // Runs the BBP constructor first, then stores the ID and copy flag. A non-null ID stops
        // performFinish from deriving one through NewProjectPage.getID. The copy flag makes the
        // wrapper be recreated and the old variable map be ignored.
        this(projectName, bus, busMemberProvider, bbpComponentContext);
        id = appId;
        createCopyOfProject = createCopyOfApp;
    }

    /* (non-Javadoc)
     * @see org.eclipse.ui.IWorkbenchWizard#init(org.eclipse.ui.IWorkbench, org.eclipse.jface.viewers.IStructuredSelection)
     */
    public void init(final IWorkbench workbench, final IStructuredSelection selection) {}

    /* (non-Javadoc)
     * @see org.eclipse.core.runtime.IExecutableExtension#setInitializationData(org.eclipse.core.runtime.IConfigurationElement, java.lang.String, java.lang.Object)
     */
    public void setInitializationData(final IConfigurationElement config, final String propertyName, final Object data) throws CoreException {
        // Kept so openFileAndPerspective can pass it to
        // BasicNewProjectResourceWizard.updatePerspective after a successful finish.
        configurationElement = config;
    }

    /**
     * Initialize the wizard for a rerun.
     *
     * @param showWarnings
     *
     * @return true if good to go
     */
    public boolean initializeRerun(final boolean showWarnings) {
        // Starts as true and turns false if the project is unusable or the user declines any of
        // the confirm dialogs. A false result tells the caller to abandon the rerun.
        boolean retval = true;

        // The project must have been supplied through setProject beforehand. Without an accessible
        // project, an error is logged and shown and the method returns false.
        if (getProject() != null && getProject().isAccessible()) {

            // Get AXML and abort rerun if modifications are present
            setWrapper(MainPlugin.getDefault().getApplicationWrapperFile(getProject().getFolder("src")));
            // A missing or inaccessible wrapper skips the model, bundle and variable-map steps.
            // The state files are still read below.
            if (getWrapper() != null && getWrapper().isAccessible()) {
                String overwriteTitle = null;
                String overwriteMessage = null;

                // Gather AXML meta data
                setModel((ApplicationModel) ModelRegistry.getPopulatedModel(getWrapper()));
                // An unloadable or inactive model is cleared and an overwrite warning is prepared,
                // because finishing will rewrite the wrapper from scratch.
                if (getModel() == null || !getModel().isActive()) {
                    setModel(null);
                    overwriteTitle = UiPlugin.format("webapp_wizard_init_overwrite_file_title", new String[] { getWrapper().getName() });
                    overwriteMessage = UiPlugin.format("webapp_wizard_init_regenerate_file_message", new String[] { getWrapper().getName() }) + "\n\n"
                            + UiPlugin.format("webapp_wizard_init_file_history_message", new String[] { getWrapper().getName() });
                }

                // Open translation
                setBundle(LanguageBundlesModel.getTranslatedModel(getWrapper()).getDefaultBundle());
                // Warn when an accessible bundle is not active
                if (getBundle() != null && getBundle().getFile() != null && getBundle().getFile().isAccessible() && !getBundle().isActive()) {
                    // When only the bundle is affected, the message names the bundle file. When
                    // the wrapper was already flagged, the plural title and message replace the
                    // single-file ones so both are covered in one dialog.
                    if (overwriteMessage == null) {
                        overwriteTitle = UiPlugin.format("webapp_wizard_init_overwrite_file_title", new String[] { getBundle().getFile().getName() });
                        overwriteMessage = UiPlugin.format("webapp_wizard_init_regenerate_file_message", new String[] { getBundle().getFile().getName() }) + "\n\n"
                                + UiPlugin.format("webapp_wizard_init_file_history_message", new String[] { getBundle().getFile().getName() });
                    } else {
                        overwriteTitle = UiPlugin.getResourceString("webapp_wizard_init_overwrite_files_title");
                        overwriteMessage = UiPlugin.getResourceString("webapp_wizard_init_regenerate_files_message") + "\n\n"
                                + UiPlugin.getResourceString("webapp_wizard_init_files_history_message");
                    }
                }

                // Prompt (wizard completion will overwrite)
                if (overwriteMessage != null && showWarnings) {
                    // Uses Display.getCurrent, so this method must be called on the UI thread;
                    // elsewhere getCurrent returns null. Declining sets retval to false, which
                    // skips every later step.
                    retval = MessageDialog.openConfirm(Display.getCurrent().getActiveShell(), overwriteTitle, overwriteMessage);
                }

                // Get variable map for later use
                if (retval && getModel() != null && getModel().isActive()) {
                    // For a copy, the wrapper map is not loaded. getWrapperMapper then starts an
                    // empty map, so the copied application's variables are not treated as existing
                    // ones when new variables are named.
                    if (!createCopyOfProject) {
                        setWrapperMapper(((VariablesModel) getModel().getChild("variables")).getVariableMap());
                    }
                    try {
                        // Reads translationLanguages/default from the model. Any failure, such as
                        // a missing child or null value, is swallowed and leaves the locale null,
                        // so getWrapperLocale falls back to the BBP context.
                        final String defaultLanguage = getModel().getChild("translationLanguages").getChild("default").getValue().toString();
                        setWrapperLocale(LocaleTagMap.getLocale(defaultLanguage));
                    } catch (final Exception ignored) {}
                }
            }

            // Get previous wizard data (serialized)
            long lastModified = 0L;
            // The saved state is read only if the user has not declined so far.
            if (retval) {
                File stateFile = DbAppUtils.getStateFile(getProject().getLocation().toFile());
                File internalStateFile = getInternalStateFile(getProject().getName());
                // Takes the newer of the project and plugin state-file timestamps.
                // File.lastModified returns 0 for a missing file, so with neither file present
                // every existing user program file counts as modified below.
                lastModified = Math.max(stateFile.lastModified(), internalStateFile.lastModified());
                try {
                    // The project's own state file is tried first. On any exception the copy in
                    // the plugin state location is tried. If both fail, both exceptions are logged
                    // and the info object keeps whatever it held before.
                    setDatabaseProjectInfo(stateFile);
                    setOriginalDatabaseProjectInfo(stateFile);
                } catch (final Exception ex) {
                    MainPlugin.logException(ex, UiPlugin.getDefault().getPluginId());
                    try {
                        setDatabaseProjectInfo(internalStateFile);
                        setOriginalDatabaseProjectInfo(internalStateFile);
                    } catch (final Exception ex2) {
                        MainPlugin.logException(ex2, UiPlugin.getDefault().getPluginId());
                    }
                }

                // UserPrograms
                if (getWrapper() != null) {
                    // userPrograms is the folder beside the wrapper file. Without a wrapper the
                    // path stays unset, and the modification check below is skipped.
                    setUserProgramsDirPath(getWrapper().getParent().getFolder(new Path("userPrograms")).getLocation().toFile().toString());
                }
            }

            // Warning if updates have been made
            if (retval && showWarnings) {
                // Collects every known user program file that changed after the last saved state.
                // For example, with a state time of 1000 and a file stamped 1500, that file is
                // listed.
                final Vector<String> modified = new Vector<String>();
                if (getUserProgramsDirPath() != null) {
                    final List<String> names = new ArrayList<String>(DbAppConstants.getUserProgramFileNames());
                    for (String name : names) {
                        File file = new File(getUserProgramsDirPath(), name);
                        if (file.exists() && file.lastModified() > lastModified) {
                            modified.add(file.getName());
                        }
                    }
                }

                // Inform user about all files
                if (modified.size() == 1) {
                    retval = MessageDialog.openConfirm(Display.getCurrent().getActiveShell(), UiPlugin.format("webapp_wizard_init_overwrite_file_title", new String[] { modified.firstElement() }),
                            UiPlugin.format("webapp_wizard_init_file_changed", new String[] { modified.firstElement() }) + "\n\n"
                                    + UiPlugin.format("webapp_wizard_init_file_history_message", new String[] { modified.firstElement() }));
                } else
                    if (modified.size() > 1) {
                        String modifiedFiles = "";
                        for (String modifiedFile : modified) {
                            modifiedFiles += "\t" + modifiedFile + "\n";
                        }
                        retval = MessageDialog.openConfirm(Display.getCurrent().getActiveShell(), UiPlugin.getResourceString("webapp_wizard_init_overwrite_files_title"), UiPlugin
                                .getResourceString("webapp_wizard_init_files_changed")
                                + "\n" + modifiedFiles + "\n" + UiPlugin.getResourceString("webapp_wizard_init_files_history_message"));
                    }
            }
        } else {
            // Passes a null shell, so the error is not parented to the wizard window.
            UiPlugin.logAndOpenError(null, UiPlugin.getResourceString("webapp_wizard_init_project_invalid"), null);
            retval = false;
        }
        return retval;
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.wizard.Wizard#performFinish()
     */
    @SuppressWarnings("deprecation")
    @Override
    public boolean performFinish() {
        // Single-element arrays so the anonymous classes below can update them
        final boolean[] success = new boolean[] { ((EasyWizardPage) getContainer().getCurrentPage()).doExitPanelActions() };
        // Kept apart from success so a user cancel or a declined message does not also raise a
        // generic failure dialog. It also keeps the JDBC connection from being cleared at the end.
        final boolean[] cancelled = new boolean[1];

        // The current page's exit actions run first. If they fail, nothing is generated and the
        // method returns false, which keeps the wizard open.
        if (success[0]) {
            // Sends database messages through getDbMessenger, which turns them into monitor
            // subtasks once setMonitor has run inside the operation.
            getDatabaseProjectInfo().setDbMessenger(getDbMessenger());
            try {
                // Runs forked and cancelable, so execute runs off the UI thread. That is why every
                // dialog inside is wrapped in Display.syncExec.
                getContainer().run(true, true, new WorkspaceModifyOperation() {
                    public void execute(IProgressMonitor monitor) {
                        // Set only when a copy or generation leaves a file in the temp directory.
                        // The non-null value is what later causes the move into userPrograms.
                        File tmpDdlFile = null;
                        File tmpDmlFile = null;
                        // NOTE: The values below are used to set the progress, they have no impact on functionality.
                        int work = 300
                                + (isPartialRerun() ? 0 : (getDatabaseProjectInfo().shouldImportDdl() ? 50 : 0)) + (isPartialRerun() ? 0 : (getDatabaseProjectInfo().shouldImportDml() ? 50 : 0))
                                + (isPartialRerun() ? 0 : (getDatabaseProjectInfo().shouldGenerateDdl() ? 305 : 0)) + (isPartialRerun() ? 0 : (getDatabaseProjectInfo().shouldGenerateDml() ? 2020 : 0));
                        final String task = UiPlugin.getResourceString("dbapp_wizard_finish_generating_project");
                        monitor.beginTask("", work);
                        monitor.subTask(task);
                        // Stored so the dbMessenger's display callback can post subtasks to this
                        // same monitor.
                        setMonitor(monitor);

                        // Copy the source DDL file
                        if (!isPartialRerun() && success[0]) {
                            if (getDatabaseProjectInfo().shouldImportDdl()) {
                                monitor.subTask(UiPlugin.format("dbapp_copy_file", new String[] { getImportDdlPage().getFile().getName() }));
                                // Bypassing the copy still consumes its 50 ticks. In that case
                                // tmpDdlFile stays null, so nothing is moved later.
                                if (getImportDdlPage().shouldBypassCopy(createCopyOfProject)) {
                                    // The existing DDL file is used, so no copy is made.
                                    monitor.worked(50);
                                } else {
                                    // A null result from the copy means failure. success turns
                                    // false, and every later step that tests it is skipped.
                                    if ((tmpDdlFile = getImportDdlPage().copyDdlFile()) == null) {
                                        success[0] = false;
                                        // syncExec is needed because this code runs on the
                                        // operation's worker thread, and SWT dialogs must open on
                                        // the UI thread.
                                        Display.getDefault().syncExec(new Runnable() {
                                            public void run() {
                                                MessageDialog.openError(getShell(), UiPlugin.getResourceString("dbapp_sql_copy_failed_title"), UiPlugin.getResourceString("dbapp_ddl_copy_failed_message"));
                                            }
                                        });
                                    } else {
                                        monitor.worked(50);
                                    }
                                }
                            }
                        }

                        // Copy the source DML file
                        if (!isPartialRerun() && success[0]) {
                            if (getDatabaseProjectInfo().shouldImportDml()) {
                                monitor.subTask(UiPlugin.format("dbapp_copy_file", new String[] { getImportDmlPage().getFile().getName() }));
                                // Same pattern as the DDL copy. A bypassed copy leaves tmpDmlFile
                                // null and consumes the ticks.
                                if (getImportDmlPage().shouldBypassCopy(createCopyOfProject)) {
                                    // The existing DML file is used, so no copy is made.
                                    monitor.worked(50);
                                } else {
                                    if ((tmpDmlFile = getImportDmlPage().copyDmlFile()) == null) {
                                        success[0] = false;
                                        Display.getDefault().syncExec(new Runnable() {
                                            public void run() {
                                                MessageDialog.openError(getShell(), UiPlugin.getResourceString("dbapp_sql_copy_failed_title"), UiPlugin.getResourceString("dbapp_dml_copy_failed_message"));
                                            }
                                        });
                                    } else {
                                        monitor.worked(50);
                                    }
                                }
                            }
                        }

                        // Consume work when neither DDL nor DML is generated
                        if (!isPartialRerun() && success[0] && !getDatabaseProjectInfo().shouldGenerateDdl() && !getDatabaseProjectInfo().shouldGenerateDml()) {
                            // Consumes some ticks when no generation step will run.
                            monitor.worked(20);
                        }

                        // Generate a resultant DDL file.
                        if (!isPartialRerun() && success[0]) {
                            if (getDatabaseProjectInfo().shouldGenerateDdl()) {
                                // The source version is fetched before generating DDL. The DML
                                // block repeats this only when DDL is not generated, so the
                                // version is acquired once.
                                if (getDatabaseProjectInfo().isDb2Luw()) {
                                    monitor.subTask(UiPlugin.getResourceString("dbapp_acquiring_dbms_version"));
                                    monitor.worked(20);
                                    acquireDb2LuwSourceVersion();
                                }
                                monitor.subTask(UiPlugin.getResourceString("dbapp_generating_ddl_file"));
                                monitor.worked(20);

                                // 20 + 285 gives the 305 ticks reserved for DDL generation.
                                final SubProgressMonitor generateMonitor = new SubProgressMonitor(monitor, 285);
                                // &= keeps an earlier failure: a true result cannot undo a false
                                // success.
                                success[0] &= getGenerateDdlPage().generateDdlFile(getSystemTmpDir(), generateMonitor);
                                // A cancel is recorded separately so the failure dialog below is
                                // skipped.
                                if (monitor.isCanceled()) {
                                    success[0] = false;
                                    cancelled[0] = true;
                                }
                                // Handle any messages (warning or errors)
                                for (final Iterator<MessageInfo> it = getGenerateDdlPage().getMessageInfos().iterator(); it.hasNext();) {
                                    final MessageInfo mi = it.next();
                                    Display.getDefault().syncExec(new Runnable() {
                                        public void run() {
                                            int type = MessageDialog.INFORMATION;
                                            if (mi.getSeverity() == 1) {
                                                type = MessageDialog.WARNING;
                                            } else
                                                if (mi.getSeverity() == 2) {
                                                    type = MessageDialog.ERROR;
                                                    success[0] = false;
                                                }
                                            String[] buttons = mi.getButtons();
                                            // A message with no buttons gets a single OK button so
                                            // the dialog can still be dismissed.
                                            if (buttons == null || buttons.length == 0) {
                                                buttons = new String[] { IDialogConstants.OK_LABEL };
                                            }
                                            int defaultButton = mi.getDefaultButton();
                                            // A default index outside the button range falls back
                                            // to the first button. For example, index 3 with two
                                            // buttons becomes 0.
                                            if (defaultButton < 0 || defaultButton >= buttons.length) {
                                                defaultButton = 0;
                                            }

                                            final MessageDialog dialog = new MessageDialog(getShell(), mi.getTitle(), null, mi.getMessage(), type, buttons, defaultButton);
                                            dialog.setBlockOnOpen(true);
                                            // Any result other than the first button counts as a
                                            // cancel, which fails the finish without the extra
                                            // error dialog.
                                            if (dialog.open() != 0) {
                                                cancelled[0] = true;
                                                success[0] = false;
                                            }
                                        };
                                    });
                                }

                                // On success, the generator is expected to have left its output as
                                // create.sql in the temp directory. A failure that was not
                                // cancelled gets a generic error dialog.
                                if (!isPartialRerun()) {
                                    if (success[0]) {
                                        tmpDdlFile = new File(getSystemTmpDir(), "create.sql");
                                    } else
                                        if (!cancelled[0]) {
                                            Display.getDefault().syncExec(new Runnable() {
                                                public void run() {
                                                    MessageDialog.openError(getShell(), UiPlugin.getResourceString("dbapp_sql_generate_failed_title"),
                                                            UiPlugin.getResourceString("dbapp_ddl_generate_failed_message"));
                                                }
                                            });
                                        }
                                }
                                // Marks the sub-monitor done so the parent monitor gets its full
                                // 285 ticks even if generation stopped early.
                                generateMonitor.done();
                            }
                        }

                        // Generate a resultant DML file.
                        if (!isPartialRerun() && success[0]) {
                            if (getDatabaseProjectInfo().shouldGenerateDml()) {
                                // Fetches the version here only when the DDL block did not already
                                // do it.
                                if (getDatabaseProjectInfo().isDb2Luw() && !getDatabaseProjectInfo().shouldGenerateDdl()) {
                                    monitor.subTask(UiPlugin.getResourceString("dbapp_acquiring_dbms_version"));
                                    monitor.worked(20);
                                    acquireDb2LuwSourceVersion();
                                }
                                monitor.subTask(UiPlugin.getResourceString("dbapp_generating_dml_file"));
                                monitor.worked(20);

                                // Together with the 20 ticks above, this matches the 2020 reserved
                                // for DML generation.
                                final SubProgressMonitor generateMonitor = new SubProgressMonitor(monitor, 2000);
                                // Record the DML file name.
                                getDatabaseProjectInfo().setSqlProperty("dmlFile", "populate.sql");
                                // Generation only writes into the temp directory. The files move
                                // into the project later, once it exists.
                                success[0] &= getGenerateDmlPage().generateDmlFile(getSystemTmpDir(), generateMonitor);
                                if (monitor.isCanceled()) {
                                    success[0] = false;
                                    cancelled[0] = true;
                                }
                                // Handle any messages (warning or errors).
                                for (final Iterator<MessageInfo> it = getGenerateDmlPage().getMessageInfos().iterator(); it.hasNext();) {
                                    final MessageInfo mi = it.next();
                                    Display.getDefault().syncExec(new Runnable() {
                                        public void run() {
                                            int type = MessageDialog.INFORMATION;
                                            if (mi.getSeverity() == 1) {
                                                type = MessageDialog.WARNING;
                                            } else
                                                if (mi.getSeverity() == 2) {
                                                    type = MessageDialog.ERROR;
                                                    success[0] = false;
                                                }
                                            String[] buttons = mi.getButtons();
                                            if (buttons == null || buttons.length == 0) {
                                                buttons = new String[] { IDialogConstants.OK_LABEL };
                                            }
                                            int defaultButton = mi.getDefaultButton();
                                            if (defaultButton < 0 || defaultButton >= buttons.length) {
                                                defaultButton = 0;
                                            }

                                            final MessageDialog dialog = new MessageDialog(getShell(), mi.getTitle(), null, mi.getMessage(), type, buttons, defaultButton);
                                            dialog.setBlockOnOpen(true);
                                            if (dialog.open() != 0) {
                                                cancelled[0] = true;
                                                success[0] = false;
                                            }
                                        };
                                    });
                                }

                                if (!isPartialRerun()) {
                                    if (success[0]) {
                                        // The generated DML is expected as populate.sql in the
                                        // temp directory. Whether it is kept as-is or turned into
                                        // data files is decided later.
                                        tmpDmlFile = new File(getSystemTmpDir(), "populate.sql");
                                    } else
                                        // NOTE: Open an error dialog for failure cases not already handled.
                                        if (!cancelled[0]) {
                                            Display.getDefault().syncExec(new Runnable() {
                                                public void run() {
                                                    MessageDialog.openError(getShell(), UiPlugin.getResourceString("dbapp_sql_generate_failed_title"),
                                                            UiPlugin.getResourceString("dbapp_dml_generate_failed_message"));
                                                }
                                            });
                                        }
                                }
                                generateMonitor.done();
                            }
                        }

                        try {
                            // Create the project if needed.
                            if (success[0]) {
                                // The project comes from the new-project page if it exists.
                                // Otherwise, when that page is hidden, it is looked up by name. If
                                // neither applies, the project set earlier through setProject is
                                // kept.
                                if (getNewDatabaseProjectPage() != null) {
                                    setProject(getNewDatabaseProjectPage().getProjectHandle());
                                } else
                                    if (!shouldShowNewProjectPage()) {
                                        setProject(ResourcesPlugin.getWorkspace().getRoot().getProject(getProjectName()));
                                    }
                                // Derived only when no ID was given to the constructor, so a
                                // supplied ID is never replaced.
                                if (id == null) {
                                    id = NewProjectPage.getID(getNewDatabaseProjectPage(), getProject(), getWrapper(), getModel());
                                }
                                // A name already set by the constructor wins. Otherwise the saved
                                // name is used, then the ID, so a fresh project with no saved name
                                // is named after its ID.
                                if (getProjectName() == null) {
                                    setProjectName(getDatabaseProjectInfo().getProjectName() == null ? id : getDatabaseProjectInfo().getProjectName());
                                }
                                getDatabaseProjectInfo().setProjectName(getProjectName());
                                getDatabaseProjectInfo().setSqlProperty("applicationId", id);
                                // For BBP, the toolkit UUID and component ID are stored so the
                                // saved SQL properties tie the project to its BBP owner.
                                if (isBlueBusinessPlatform()) {
                                    getDatabaseProjectInfo().setSqlProperty("bbpToolkitUUID", getBbpAppContext().getToolkitUUID());
                                    getDatabaseProjectInfo().setSqlProperty("bbpComponentID", getBusMemberProvider().getId());
                                }
                                try {
                                    // All three natures are passed to createProject in this order.
                                    List<String> natures = new ArrayList<String>();
                                    natures.add("com.ibm.jsdt.eclipse.main.applicationProjectNature");
                                    natures.add("com.ibm.jsdt.eclipse.main.dbApplicationProjectNature");
                                    natures.add("org.eclipse.jdt.core.javanature");
                                    // Uses 25 ticks. Any exception is shown to the user and fails
                                    // the finish before the wrapper step.
                                    NewProjectPage.createProject(getProject(), getProjectName(), new SubProgressMonitor(monitor, 25), UiPlugin.getResourceString("webapp_project_creating"), natures
                                            .toArray(new String[natures.size()]));
                                } catch (final Exception e) {
                                    UiPlugin.logAndOpenError(getShell(), UiPlugin.getResourceString("webapp_wizard_finish_error_generating_project"), e);
                                    success[0] = false;
                                }
                            }

                            // Create wrapper
                            if (success[0] && (getWrapper() == null || getModel() == null || createCopyOfProject)) {
                                if (getWrapper() == null || createCopyOfProject) {
                                    // For example, a project named Sales gets
                                    // src/Sales/application.axml. A copy always gets a new path
                                    // under its own name.
                                    setWrapper(getProject().getFile(new Path("src/" + getProjectName() + "/" + "application" + ".axml")));
                                }
                                try {
                                    createNewWrapper(getWrapper(), id, getProjectName());
                                    monitor.worked(25);
                                    // The file is checked after writing, because a write that does
                                    // not throw can still leave nothing accessible.
                                    if (getWrapper() == null || !getWrapper().isAccessible()) {
                                        UiPlugin.logAndOpenError(getShell(), UiPlugin.getResourceString("webapp_wizard_finish_could_not_create_wrapper"), null);
                                        success[0] = false;
                                    }
                                } catch (final Exception e) {
                                    UiPlugin.logAndOpenError(getShell(), UiPlugin.getResourceString("webapp_wizard_finish_error_creating_wrapper"), e);
                                    success[0] = false;
                                }
                            }

                            // Model
                            if (success[0]) {
                                // Reloads the model from the wrapper, so the later steps edit what
                                // is actually in the file, whether it was new or existing.
                                setModel((ApplicationModel) ModelRegistry.getPopulatedModel(getWrapper()));
                                monitor.worked(25);
                                if (getModel() == null || !getModel().isActive()) {
                                    UiPlugin.logAndOpenError(null, UiPlugin.getResourceString("webapp_wizard_finish_could_not_load_model"), null);
                                    success[0] = false;
                                }
                            }

                            // Open translation (and create if needed)
                            if (success[0]) {
                                // Opens the default translation bundle. If it is missing or
                                // inactive, it is created and reread once, and a second failure
                                // ends the finish.
                                setBundle(LanguageBundlesModel.getTranslatedModel(getWrapper()).getDefaultBundle());
                                if (getBundle() == null || !getBundle().isActive()) {
                                    try {
                                        writeTranslatedFile(getModel(), getWrapper());
                                        setBundle(LanguageBundlesModel.getTranslatedModel(getWrapper()).getDefaultBundle());
                                        if (getBundle() == null || !getBundle().isActive()) {
                                            UiPlugin.logAndOpenError(getShell(), UiPlugin.getResourceString("webapp_wizard_finish_could_not_create_bundle"), null);
                                            success[0] = false;
                                        }
                                    } catch (final Exception e) {
                                        UiPlugin.logAndOpenError(getShell(), UiPlugin.getResourceString("webapp_wizard_finish_error_creating_bundle"), e);
                                        success[0] = false;
                                    }
                                }
                                monitor.worked(25);
                            }

                            // Get the userPrograms directory
                            if (success[0]) {
                                // Recomputed here because the wrapper may have changed since
                                // initializeRerun, for example for a copy or a newly created
                                // project.
                                File userProgramsDir = getWrapper().getParent().getFolder(new Path("userPrograms")).getLocation().toFile();
                                setUserProgramsDirPath(userProgramsDir.toString());

                                // Remove sql_* files left over from a previous run
                                if (!isPartialRerun()) {
                                    // On a full run, removes sql_ data files left by an earlier
                                    // run, so old generated data is not kept next to the new
                                    // output.
                                    removeOldSql3Sers(getUserProgramsDirPath());
                                }

                                monitor.subTask(UiPlugin.getResourceString("webapp_wizard_finish_generating_deployment_scripts"));
                                try {
                                    // Log callback: a level-1 message is treated as an error. The
                                    // first one fails the finish, shows a dialog and throws to
                                    // abort generation. Later level-1 messages are only logged.
                                    // Other levels are ignored.
                                    getApplicationGenerator().generate(userProgramsDir, new PMWrapper(new SubProgressMonitor(monitor, 100)) {
                                        public void log(String message, Exception e, int level) {
                                            if (level == 1) {
                                                if (success[0]) {
                                                    success[0] = false;
                                                    UiPlugin.logAndOpenError(getShell(), message, e);
                                                    throw new RuntimeException(e);
                                                } else {
                                                    if (message != null) {
                                                        MainPlugin.logErrorMessage(message, UiPlugin.getDefault().getPluginId());
                                                    }
                                                    if (e != null) {
                                                        MainPlugin.logException(e, UiPlugin.getDefault().getPluginId());
                                                    }
                                                }
                                            }
                                        }
                                    });
                                } catch (final Exception e) {
                                    // Shows a dialog only if the callback has not already done so.
                                    // The callback sets success to false before throwing, so its
                                    // own exception is not reported twice.
                                    if (success[0]) {
                                        success[0] = false;
                                        UiPlugin.logAndOpenError(getShell(), UiPlugin.getResourceString("webapp_wizard_finish_error_generating_project"), e);
                                    }
                                }
                            }

                            // Place the SQL files into the userPrograms directory.
                            if (!isPartialRerun()) {
                                try {
                                    if (tmpDdlFile != null) {
                                        // Copies the temp DDL into userPrograms/create.sql, then
                                        // deletes the temp file.
                                        success[0] &= getApplicationGenerator().createWorkspaceSqlFile(tmpDdlFile, new File(getUserProgramsDirPath(), "create.sql"));
                                        tmpDdlFile.delete();
                                    }
                                    // Handles DML that was generated on this run or imported.
                                    if (success[0] && ((!isPartialRerun() && getDatabaseProjectInfo().shouldGenerateDml()) || getDatabaseProjectInfo().shouldImportDml())) {
                                        // Imported DML and MySQL DML are kept as "populate.sql".
                                        if (getDatabaseProjectInfo().shouldImportDml() || getDatabaseProjectInfo().getDatabaseType().equals("mysql")) {
                                            if (tmpDmlFile != null) {
                                                success[0] &= getApplicationGenerator().createWorkspaceSqlFile(tmpDmlFile, new File(getUserProgramsDirPath(), "populate.sql"));
                                                tmpDmlFile.delete();
                                            }
                                        } else
                                            if (getDatabaseProjectInfo().shouldGenerateDml()) {
                                                // Copy the generated sql_* files from the temporary directory into userPrograms as .ser files.
                                                Iterator<File> fileIt = getSqlTempFiles().iterator();
                                                while (fileIt.hasNext()) {
                                                    File file = fileIt.next();
                                                    monitor.subTask(UiPlugin.getResourceString("dbapp_copy_data_file"));
                                                    // The buffered stream over each temp file is handed
                                                    // to createFile.
                                                    BufferedInputStream bis = new BufferedInputStream(new FileInputStream(file));
                                                    success[0] &= getApplicationGenerator().createFile(new File(getUserProgramsDirPath(), file.getName() + ".ser"), bis);
                                                    file.delete();
                                                }
                                                // Remove the "populate.sql" from userPrograms.
                                                getApplicationGenerator().deleteFile(new File(getUserProgramsDirPath(), "populate.sql"));
                                            }
                                    }
                                } catch (final Exception ioe) {
                                    UiPlugin.logAndOpenError(getShell(), UiPlugin.getResourceString("webapp_wizard_finish_error_creating_wrapper"), ioe);
                                    success[0] = false;
                                }
                                // Remove SQL files that do not apply to this project.
                                if (!getDatabaseProjectInfo().hasDml()) {
                                    getApplicationGenerator().deleteFile(new File(getUserProgramsDirPath(), "populate.sql"));
                                }
                                if (!getDatabaseProjectInfo().hasDdl()) {
                                    getApplicationGenerator().deleteFile(new File(getUserProgramsDirPath(), "create.sql"));
                                }
                            }

                            // Application model variables
                            if (success[0]) {
                                monitor.subTask(UiPlugin.getResourceString("webapp_wizard_finish_creating_variables"));
                                try {
                                    // setup the main program with the correct time out
                                    setupMainProgram();
                                    monitor.worked(25);

                                    // setup the required variables, e.g. database name
                                    setupRequiredVariables();
                                    monitor.worked(25);

                                    // setup configured variables
                                    setupConfiguredVariables();
                                    monitor.worked(25);

                                    getModel().writeToFile(getWrapper());
                                    monitor.worked(25);

                                    // Rewrites generated-always definitions in create.sql and
                                    // warns the user when any were found.
                                    if (replaceDb2GenerateAlways()) {
                                        Display.getDefault().syncExec(new Runnable() {
                                            public void run() {
                                                MessageDialog.openWarning(getShell(), UiPlugin.getResourceString("dbapp_db2luw_ddl_changes_required_title"), UiPlugin
                                                        .getResourceString("dbapp_db2luw_ddl_generated_always_warning"));
                                            }
                                        });
                                    }

                                    // The SQL files are post-processed only on full runs; partial
                                    // reruns leave them untouched.
                                    if (!isPartialRerun()) {
                                        fixDb2LuwLineTerminators();
                                        removeDb2LuwCreateSystemTablespaces();

                                        // The SQL is scanned last, after the DB2 edits above. A
                                        // non-null result lists the kinds of statements that were
                                        // commented out.
                                        final String sqlUpdates = checkSqlContents();
                                        if (sqlUpdates != null) {
                                            Display.getDefault().syncExec(new Runnable() {
                                                public void run() {
                                                    MessageDialog.openWarning(getShell(), UiPlugin.getResourceString("dbapp_sql_changes_required_title"),
                                                            UiPlugin.getResourceString("dbapp_generic_sql_commented_out", new String[] { sqlUpdates }));
                                                }
                                            });
                                        }
                                    }
                                } catch (final Exception e) {
                                    UiPlugin.logAndOpenError(getShell(), UiPlugin.getResourceString("webapp_wizard_finish_error_creating_wrapper"), e);
                                    success[0] = false;
                                }
                            }

                            // Store sqlProperties and stateFile.ser
                            if (success[0]) {
                                monitor.subTask(UiPlugin.getResourceString("webapp_wizard_finish_saving_wizard_data"));
                                // The SQL properties go into userPrograms. The state is saved in
                                // the project first, and only if that succeeds is a second copy
                                // written to the plugin state location, which initializeRerun
                                // falls back to.
                                getDatabaseProjectInfo().getSqlProperties().store(getUserProgramsDirPath());
                                if (getDatabaseProjectInfo().serialize(DbAppUtils.getStateFile(getProject().getLocation().toFile()))) {
                                    // Also save a copy in the plugin state location
                                    getDatabaseProjectInfo().serialize(getInternalStateFile(getProject().getName()));
                                } else {
                                    UiPlugin.logAndOpenError(getShell(), UiPlugin.getResourceString("webapp_wizard_finish_could_not_save"), null);
                                    success[0] = false;
                                }
                            }

                            // Refresh the project so the workspace sees the new files
                            MainPlugin.refreshLocal(getProject(), IResource.DEPTH_INFINITE, new NullProgressMonitor());

                            if (success[0]) {
                                // Provision the component on the bus
                                if (getBus() != null) {
                                    // Only when a bus was supplied, which is the BBP path. The
                                    // saved project info and the availability context go to the
                                    // provisioner.
                                    final DatabaseBusProvisioner provisioner =
                                            new DatabaseBusProvisioner(getBus(), getBusMemberProvider(), getDatabaseProjectInfo(), getAvailabilityContext(), getBbpAppContext().getToolkitUUID());
                                    provisioner.provision();
                                }
                                // Open the wrapper file if opening under the new project page.
                                if (getNewDatabaseProjectPage() != null) {
                                    // Only in the plain wizard, which has the new-project page.
                                    openFileAndPerspective(getWrapper());
                                }
                            } else {
                                // Reload the variable map for future updates
                                if (getWrapper() != null) {
                                    // On failure, the wrapper is marked for rereading and its
                                    // model and variable map are reloaded. A second Finish then
                                    // starts from the file's contents rather than from
                                    // half-applied in-memory edits.
                                    ModelRegistry.setNeedsReading(getWrapper());
                                    setModel((ApplicationModel) ModelRegistry.getPopulatedModel(getWrapper()));
                                    if (getModel() != null) {
                                        setWrapperMapper(((VariablesModel) getModel().getChild("variables")).getVariableMap());
                                    }
                                }
                            }
                        } finally {
                            // Always ends the task, even if a step threw.
                            monitor.done();
                        }
                    }
                });
            } catch (Exception e) {
                // Exceptions escaping the operation are reported here, and the finish is reported
                // as failed.
                UiPlugin.logAndOpenError(getShell(), UiPlugin.getResourceString("webapp_wizard_finish_error_generating_project"), e);
                // Covers exceptions thrown out of run itself; the finish counts as failed.
                success[0] = false;
            }
        }

        // Release the JDBC connection.
        if (!isPartialRerun() && !cancelled[0]) {
            // The JDBC connection is released after a full run that was not cancelled. After a
            // cancel, the wizard stays open with the connection kept.
            getDatabaseProjectInfo().clearJdbcConnection();
        }

        // true means close wizard, false means stay open
        return success[0];
    }

    /**
     * Assists with creating an AXML file.
     *
     * @param wrapper
     * @param id
     * @param name
     * @throws CoreException
     * @throws IOException
     */
    private void createNewWrapper(final IFile wrapper, final String id, final String name) throws CoreException, IOException {

        // A locale comes only from a BBP application context. A null value is passed on to
        // getDefaultLanguageIndex.
        String preferredLocale = null;
        if (getBbpAppContext() != null) {
            preferredLocale = getBbpAppContext().getDefaultLocale();
        }

        // Create the application model with all the data and write it out to a file.
        final ApplicationModel model = ApplicationModel.createApplicationModel(id,                                                              // appId
                name, // appName
                "1.0", // version
                "5", // modelVersion
                NewProjectWizardUtils.getDefaultLanguageIndex(preferredLocale), // default language index
                getSupportedOSes() // supportedOSes
                );

        model.writeToFile(wrapper);
    }

    /**
     * Returns a Collection of String containing the supported operating systems.
     *
     * @return a Collection of String
     */
    private Collection<String> getSupportedOSes() {
        // The db2400 check comes first, so a BBP project on that system still gets OS/400. Other
        // BBP projects get the single x86_64 Linux entry. All remaining projects get the 13-entry
        // list.
        Collection<String> supportedOses = null;
        if (getDatabaseProjectInfo().isDb2400()) {
            // Collections.singleton is immutable, so callers only read the result.
            supportedOses = Collections.singleton("OS/400");
        } else
            if (isBlueBusinessPlatform()) {
                supportedOses = Collections.singleton("Linux_x86_64");
            } else {
                supportedOses = new ArrayList<String>();
                supportedOses.add("AIX");
                supportedOses.add("Linux_x86_32");
                supportedOses.add("Linux_x86_64");
                supportedOses.add("LinuxOnPOWER");
                supportedOses.add("Windows");
                supportedOses.add("sunos_x86_32");
                supportedOses.add("sunos_x86_64");
                supportedOses.add("hpux_risc");
                supportedOses.add("hpux_itanium");
                supportedOses.add("sunos_sparc_32");
                supportedOses.add("sunos_sparc_64");
                supportedOses.add("z_linux_32");
                supportedOses.add("z_linux_64");
            }
        return supportedOses;
    }

    /**
     * Creates the translation document for the application file.
     *
     * @param model
     * @param wrapper
     *
     * @throws CoreException
     * @throws IOException
     */
    private void writeTranslatedFile(final ApplicationModel model, final IFile wrapper) throws CoreException, IOException {
        // createTranslationDocument runs on the UI thread through syncExec. Its checked exceptions
        // are captured in these holders and rethrown on the calling thread, with the IOException
        // checked first.
        final IOException[] ioe = new IOException[1];
        final CoreException[] ce = new CoreException[1];
        Display.getDefault().syncExec(new Runnable() {
            public void run() {
                try {
                    LanguageBundlesModel.createTranslationDocument(null, model.getID(), model.getChild("translationLanguages").getChild("default").getValue().toString(),
                            wrapper);
                } catch (final IOException e) {
                    ioe[0] = e;
                } catch (final CoreException e) {
                    ce[0] = e;
                }
            }
        });
        if (ioe[0] != null) {
            throw ioe[0];
        }
        if (ce[0] != null) {
            throw ce[0];
        }
    }

    /**
     * Adds the necessary attributes to the mainProgram element.
     * Called after the user has made all of their choices in the wizard.
     *
     * @throws SAXException
     * @throws IOException
     */
    private void setupMainProgram() throws SAXException, IOException {
        // define the filename for the xml file to load
        String xmlFile = isBlueBusinessPlatform() ? "BbpMainProgram.xml" : "mainProgram.xml";

        // generate an element representing the mainProgram element in the file
        final Element mainProgramElement = (Element) DOMHandler.cleanDOM(getParser().parse(getClass().getResourceAsStream(xmlFile)).getDocumentElement());

        // set the program to run - BBP or the "normal" program
        if (isBlueBusinessPlatform()) {
            // Under BBP, a type that is neither db2luw nor db2400 leaves the template's
            // programName unchanged. Outside BBP, every type except db2400, including informix and
            // mysql, gets LuwSqlRunner.
            if (getDatabaseProjectInfo().isDb2Luw()) {
                mainProgramElement.setAttribute("programName", "BbpDb2SqlRunner");
            } else
                if (getDatabaseProjectInfo().isDb2400()) {
                    mainProgramElement.setAttribute("programName", "BbpDb2400SqlRunner");
                }
        } else {
            if (getDatabaseProjectInfo().isDb2400()) {
                mainProgramElement.setAttribute("programName", "Db2400SqlRunner");
            } else {
                mainProgramElement.setAttribute("programName", "LuwSqlRunner");
            }
        }
        // Set the install time estimate and the timeout (a fixed value when DML is imported).
        mainProgramElement.setAttribute("installTime", Integer.toString(getInstallTimeEstimate()));
        // Imported DML always gets a timeout of "90". Otherwise the estimate is raised to at least
        // 30 before conversion, so an estimate of 20 is passed as 30.
        final String timeout = getDatabaseProjectInfo().shouldImportDml() ? "90" : ProgramModel.calculateTimeoutValue(Math.max(getInstallTimeEstimate(), 30));
        mainProgramElement.setAttribute("timeout", timeout);

        // The existing mainProgram node is swapped for the template element. importNode is
        // required because the element belongs to the template's own document.
        final ProgramModel mainProgram = (ProgramModel) getModel().getChild("programs").getChild("mainProgram");
        mainProgram.getParent().replaceChild(mainProgram.getParent().getOwnerDocument().importNode(mainProgramElement, true), mainProgram.getNode());
        Display.getDefault().syncExec(new Runnable() {
            public void run() {
                // Rebinds the program model to its replaced node on the UI thread, so later model
                // reads see the new element.
                mainProgram.setNodes(mainProgram.getParent(), mainProgram.getNode());
            }
        });
    }

    /**
     * Returns an estimate of the number of MINUTES spent processing
     * the generated DML, but no less than a default time.
     *
     * @return int
     */
    private int getInstallTimeEstimate() {
        // Stays 0 when the dmlStatements property is missing or not numeric, so the default
        // applies.
        int dmlStatements = 0;
        // the minimum number of minutes for the installTime
        final int defaultTime = getDatabaseProjectInfo().shouldImportDml() ? 30 : isBlueBusinessPlatform() ? 10 : 20;
        try {
            // number of statements obtained from generating DML
            dmlStatements = Integer.parseInt(getDatabaseProjectInfo().getSqlProperty("dmlStatements"));
        } catch (Exception ignored) {}
        // Integer division: 200000 statements gives 25, which beats a default of 20. 100000 gives
        // 12, so the default of 20 is returned.
        return Math.max(dmlStatements / 8000, defaultTime);
    }

    /**
     * Perform the follow operations in the display thread:
     *
     * 1. Switches to the configured perspective.
     * 2. Selects the wrapper and opens the project in the editor, Navigator and Package Explorer.
     *
     * @param wrapper
     */
    private void openFileAndPerspective(final IFile wrapper) {
        // asyncExec queues the work on the UI thread without blocking the finishing worker. It
        // runs after execute returns.
        Display.getDefault().asyncExec(new Runnable() {
            public void run() {
                if (wrapper != null) {
                    // Switches to the perspective named by the configuration element from
                    // setInitializationData.
                    BasicNewProjectResourceWizard.updatePerspective(configurationElement);
                    BasicNewResourceWizard.selectAndReveal(wrapper, PlatformUI.getWorkbench().getActiveWorkbenchWindow());
                    UiPlugin.openInEditor(wrapper.getProject());
                    UiPlugin.openInNavigator(wrapper.getProject());
                    UiPlugin.openInPackageExplorer(wrapper.getProject());
                }
            }
        });
    }

    /*
     * (non-Javadoc)
     *
     * @see org.eclipse.jface.wizard.IWizard#getNextPage(org.eclipse.jface.wizard.IWizardPage)
     */
    public IWizardPage getNextPage(final IWizardPage currentPage) {
        // Only the new-project page is routed here, to the system-selection page. Every other page
        // gets null. When a single DBMS is available, that page is not in the map and the lookup
        // also returns null.
        IWizardPage next = null;
        if (currentPage instanceof NewDatabaseProjectPage) {
            next = getNameToPageMap().get(DatabaseSystemSelectionPage.class.getName());
        }
        return next;
    }

    /**
     * Adds the specified page to a map of pages previously added to the wizard.
     *
     * @param page - panel to display
     * @param shouldAddToWizard true if the page should also be added to the wizard.
     *        If false, the page is only attached to this wizard.
     */
    public void addPage(final IWizardPage page, final boolean shouldAddToWizard) {
        // The map is keyed by page.getName(), while the getters look pages up by class name. A
        // page is therefore found only if its name equals its class name. Adding a second page
        // with the same name replaces the first.
        getNameToPageMap().put(page.getName(), page);
        if (shouldAddToWizard) {
            super.addPage(page);
        } else {
            // Attached pages are not in the wizard's own page list. They know their wizard and are
            // reached only through the map.
            page.setWizard(this);
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see org.eclipse.jface.wizard.Wizard#addPages()
     */
    public void addPages() {
        // A partial rerun uses a reduced page set and none of the full-run pages.
        if (isPartialRerun()) {
            addPartialRerunPages();
        } else {
            // New project page
            if (shouldCreateProject() && shouldShowNewProjectPage()) {
                // The page appears only when no project was supplied and the page has not been
                // hidden by the BBP constructor.
                addPage(new NewDatabaseProjectPage(this), true);
            }
            // Unless there is a single database system, we need the page for switching upon next button.
            if (getDatabaseProjectInfo().getAvailableDbmsSet().size() == 1) {
                if (getDatabaseProjectInfo().isDb2400()) {
                    addPage(new Db2400TaskSelectionPage(), true);
                } else {
                    addPage(new LuwTaskSelectionPage(), true);
                }
            } else {
                addPage(new DatabaseSystemSelectionPage(), true);
                addPage(new Db2400TaskSelectionPage(), false);
                addPage(new LuwTaskSelectionPage(), false);
            }
            // The rest of the pages are not set in a fixed order
            addPage(new CreateDatabaseCommandPage(), false);
            addPage(new HostInformationPage(), false);
            // JDBC pages
            addPage(new Db2LuwJdbcPage(), false);
            addPage(new Db2400JdbcPage(), false);
            addPage(new InformixJdbcPage(), false);
            addPage(new MysqlJdbcPage(), false);
            addPage(new Db2LuwSchemaSelectionPage(), false);
            // Add the BBP target information page for BBP.
            if (isBlueBusinessPlatform()) {
                if (getDatabaseProjectInfo().isDb2400()) {
                    addPage(new Db2400BbpTargetInformationPage(), false);
                } else {
                    addPage(new BbpTargetInformationPage(), false);
                }
            }
            addPage(new ImportDdlPage(), false);
            addPage(new ImportDmlPage(), false);
            addPage(new GenerateDdlPage(), false);
            addPage(new Db2LuwDdlOptionsPage(), false);
            addPage(new GenerateDmlPage(), false);
        }
    }

    /**
     * Add the pages to the wizard for a partial rerun.
     */
    public void addPartialRerunPages() {
        // db2400 shows only its target page. Otherwise, when a database is to be created, the
        // command page comes first with the target page attached; otherwise the target page alone
        // is shown.
        if (getDatabaseProjectInfo().isDb2400()) {
            addPage(new Db2400BbpTargetInformationPage(), true);
        } else
            if (getDatabaseProjectInfo().shouldCreateDatabase()) {
                addPage(new CreateDatabaseCommandPage(), true);
                addPage(new BbpTargetInformationPage(), false);
            } else {
                addPage(new BbpTargetInformationPage(), true);
            }
    }

    /**
     * Sets the crafted application project.
     *
     * @param appProject
     */
    public void setProject(final IProject appProject) {
        // A project set before addPages suppresses the new-project page. initializeRerun requires
        // it.
        project = appProject;
    }

    /**
     * Application project.
     *
     * @return IProject
     */
    public IProject getProject() {
        return project;
    }

    /**
     * Should the wizard create a new project or use a supplied project.
     *
     * @return boolean
     */
    private boolean shouldCreateProject() {
        // A project is created unless one was supplied.
        if (getProject() == null) {
            // A null project means a new one is created, and the new-project page may be shown.
            return true;
        }
        return false;
    }

    /**
     * Returns the new project page.
     *
     * @return NewDatabaseProjectPage
     */
    public NewDatabaseProjectPage getNewDatabaseProjectPage() {
        // Null when the page was never added, as in BBP mode or when a project was supplied.
        // performFinish relies on this null to decide where the project comes from.
        return (NewDatabaseProjectPage) getNameToPageMap().get(NewDatabaseProjectPage.class.getName());
    }

    /**
     * Set the database project info object from the specified serialization file.
     *
     * @param serFile
     *
     * @throws IOException
     */
    private void setDatabaseProjectInfo(final File serFile) throws IOException {
        // Replaces the current info object outright. The IOException from reading the file
        // propagates to the caller.
        databaseProjectInfo = new DatabaseProjectInfo(serFile);
    }

    /**
     * Get the database project info object, creating it if needed.
     *
     * @return DatabaseProjectInfo
     */
    public DatabaseProjectInfo getDatabaseProjectInfo() {
        // Created lazily, so the constructors can configure it before any page exists.
        if (databaseProjectInfo == null) {
            databaseProjectInfo = new DatabaseProjectInfo();
        }
        return databaseProjectInfo;
    }

    /**
     * Map of pages mapped by page name.
     *
     * @return HashMap<String, IWizardPage>
     */
    public HashMap<String, IWizardPage> getNameToPageMap() {
        // Lazily created so addPage can run before anything else touches the map.
        if (nameToPageMap == null) {
            nameToPageMap = new HashMap<String, IWizardPage>();
        }
        return nameToPageMap;
    }

    /**
     * Returns the schema selection page.
     *
     * @return Db2LuwSchemaSelectionPage
     */
    public Db2LuwSchemaSelectionPage getSchemaSelectionPage() {
        // Like the other page getters, this returns null when the page was not added for the
        // current mode.
        return (Db2LuwSchemaSelectionPage) getNameToPageMap().get(Db2LuwSchemaSelectionPage.class.getName());
    }

    /**
     * Returns the database system selection page.
     *
     * @return DatabaseSystemSelectionPage
     */
    public DatabaseSystemSelectionPage getDatabaseSystemSelectionPage() {
        return (DatabaseSystemSelectionPage) getNameToPageMap().get(DatabaseSystemSelectionPage.class.getName());
    }

    /**
     * Returns the LUW JDBC page
     *
     * @return Db2LuwJdbcPage
     */
    public Db2LuwJdbcPage getDb2LuwJdbcPage() {
        return (Db2LuwJdbcPage) getNameToPageMap().get(Db2LuwJdbcPage.class.getName());
    }

    /**
     * Returns the import ddl page.
     *
     * @return ImportDdlPage
     */
    private ImportDdlPage getImportDdlPage() {
        // The import and generate pages are added only on full runs; during a partial rerun these
        // getters return null. performFinish calls them only outside partial reruns.
        return (ImportDdlPage) getNameToPageMap().get(ImportDdlPage.class.getName());
    }

    /**
     * Returns the import dml page.
     *
     * @return ImportDmlPage
     */
    private ImportDmlPage getImportDmlPage() {
        return (ImportDmlPage) getNameToPageMap().get(ImportDmlPage.class.getName());
    }

    /**
     * Returns the generate ddl page.
     *
     * @return GenerateDdlPage
     */
    private GenerateDdlPage getGenerateDdlPage() {
        return (GenerateDdlPage) getNameToPageMap().get(GenerateDdlPage.class.getName());
    }

    /**
     * Returns the DB2 LUW Specific DDL Options page
     *
     * @return Db2LuwDdlOptionsPage
     */
    private Db2LuwDdlOptionsPage getDb2LuwDdlOptionsPage() {
        return (Db2LuwDdlOptionsPage) getNameToPageMap().get(Db2LuwDdlOptionsPage.class.getName());
    }

    /**
     * Returns the generate dml page.
     *
     * @return GenerateDmlPage
     */
    private GenerateDmlPage getGenerateDmlPage() {
        return (GenerateDmlPage) getNameToPageMap().get(GenerateDmlPage.class.getName());
    }

    /**
     * Returns the BbpTargetInformationPage
     *
     * @return BbpTargetInformationPage
     */
    private BbpTargetInformationPage getBbpTargetInformationPage() {
        return (BbpTargetInformationPage) getNameToPageMap().get(BbpTargetInformationPage.class.getName());
    }

    /**
     * Returns the Db2400BbpTargetInformationPage
     *
     * @return Db2400BbpTargetInformationPage
     */
    private Db2400BbpTargetInformationPage getDb2400BbpTargetInformationPage() {
        return (Db2400BbpTargetInformationPage) getNameToPageMap().get(Db2400BbpTargetInformationPage.class.getName());
    }

    /**
     * Returns the CreateDatabaseCommandPage
     *
     * @return CreateDatabaseCommandPage
     */
    private CreateDatabaseCommandPage getCreateDatabaseCommandPage() {
        return (CreateDatabaseCommandPage) getNameToPageMap().get(CreateDatabaseCommandPage.class.getName());
    }

    /**
     * Returns true if conditions are met to finish the wizard, false otherwise.  When the
     * final page is shown, the page relevant to the selected task is checked for completion.
     *
     * @return boolean
     */
    public boolean canFinish() {
        // The wizard can finish only on a page that has no next page. Which page must be complete
        // then depends on the mode and task.
        boolean canFinish = false;

        // This page-level getNextPage is the current page's own, not the wizard's getNextPage.
        if (getContainer().getCurrentPage().getNextPage() == null) {
            if (isPartialRerun()) {
                // Partial rerun: db2luw checks the BBP target page, and every other type checks
                // the db2400 target page.
                if (getDatabaseProjectInfo().isDb2Luw()) {
                    canFinish = getBbpTargetInformationPage().isPageComplete();
                } else {
                    canFinish = getDb2400BbpTargetInformationPage().isPageComplete();
                }
            } else
                if (getDatabaseProjectInfo().isCreateDatabaseOnly()) {
                    if (getDatabaseProjectInfo().isBlueBusinessPlatform()) {
                        if (getDatabaseProjectInfo().isDb2400Bbp()) {
                            canFinish = getDb2400BbpTargetInformationPage().isPageComplete();
                        } else {
                            canFinish = getBbpTargetInformationPage().isPageComplete();
                        }
                    } else
                        if (getDatabaseProjectInfo().isDb2Luw()) {
                            canFinish = getCreateDatabaseCommandPage().isPageComplete();
                        } else {
                            // Creating only the database, outside BBP and on a non-db2luw system,
                            // needs no further page.
                            canFinish = true;
                        }
                } else
                    if (getDatabaseProjectInfo().shouldGenerateDml()) {
                        canFinish = getGenerateDmlPage().isPageComplete();
                    } else
                        if (getDatabaseProjectInfo().shouldGenerateDdl()) {
                            canFinish = getDatabaseProjectInfo().isDb2Luw() ? getDb2LuwDdlOptionsPage().isPageComplete() : getGenerateDdlPage().isPageComplete();
                        } else
                            if (getDatabaseProjectInfo().shouldImportDml()) {
                                canFinish = getImportDmlPage().isPageComplete();
                            } else {
                                canFinish = getImportDdlPage().isPageComplete();
                            }
        }

        return canFinish;
    }

    /**
     * Creates and returns the application generator and installer.
     *
     * @return DatabaseApplicationGenerator
     */
    private DatabaseApplicationGenerator getApplicationGenerator() {
        // Built once and bound to the info object current at that moment. Later replacements of
        // the info do not reach it.
        if (applicationGenerator == null) {
            // Only the two message strings the generator looks up are passed.
            final Properties msgs = new Properties();
            msgs.setProperty("dbapp_copying_sql_properties_files", UiPlugin.getResourceString("dbapp_copying_sql_properties_files"));
            msgs.setProperty("dbapp_copying_sql_properties_files_error", UiPlugin.getResourceString("dbapp_copying_sql_properties_files_error"));
            applicationGenerator = new DatabaseApplicationGenerator(getDatabaseProjectInfo(), msgs);
        }
        return applicationGenerator;
    }

    /**
     * The userPrograms directory where the application's xml/serialized data files are located.
     *
     * @return String
     */
    private String getUserProgramsDirPath() {
        return userProgramsDirPath;
    }

    /**
     * The userPrograms directory location.
     *
     * @param userProgramsDir
     */
    private void setUserProgramsDirPath(final String userProgramsDir) {
        userProgramsDirPath = userProgramsDir;
    }

    /**
     * Used to set up the correct settings on the variables model for the currently selected database.
     * <p>
     * Will set up the correct variables for the selected database.
     */
    private void setupRequiredVariables() {
        // The variables element's first child node is handed to every createVariable call for the
        // required variables.
        final Node firstVariable = getModel().getChild("variables").getNode().getFirstChild();
        final VariablesModel variablesModel = (VariablesModel) getModel().getChild("variables");

        // Exactly one DBMS branch runs, tested in this order. BBP launcher variables are then
        // added on top.
        if (getDatabaseProjectInfo().isDb2400()) {
            setupDb2400RequiredVariables(variablesModel, firstVariable);
        } else
            if (getDatabaseProjectInfo().isDb2Luw()) {
                setupDb2LuwRequiredVariables(variablesModel, firstVariable);
            } else
                if (getDatabaseProjectInfo().isInformix()) {
                    setupInformixRequiredVariables(variablesModel, firstVariable);
                } else
                    if (getDatabaseProjectInfo().isMysql()) {
                        setupMysqlRequiredVariables(variablesModel, firstVariable);
                    }

        // Create the launcher variables for a BBP application
        if (isBlueBusinessPlatform()) {
            setupBbpLauncherVariables(variablesModel, firstVariable);
        }
    }

    /**
     * Set up the variables for the specified first variable (alphabetically)
     * for the DB2 400 wizard.
     *
     * @param variablesModel
     * @param firstVariable
     */
    private void setupDb2400RequiredVariables(final VariablesModel variablesModel, final Node firstVariable) {
        // the path relative to the install path
        String propertiesFile = "userPrograms/SqlRuntime.properties";

        // USER ID
        if (!isBlueBusinessPlatform()) {
            // Under BBP, db2400 gets none of these connection variables. Each variable created
            // here is bound to a key in userPrograms/SqlRuntime.properties, except the password,
            // which has no property association.
            variablesModel.createVariable(getBundle(), getWrapperMapper(), "USER_ID", "stringVariable", true,
                    UiPlugin.getResourceString("dbapp_database_username_label", getWrapperLocale()), UiPlugin.getResourceString("dbapp_database_username_help", getWrapperLocale()), "",
                    ValidatorFactory.getDb2UserValidator(), firstVariable, null, null, null, null).createPropertyAssociation(propertiesFile, "userId", null, null, true);

            // PASSWORD
            variablesModel.createVariable(getBundle(), getWrapperMapper(), "DATABASE_PASSWORD", "passwordVariable", true,
                    UiPlugin.getResourceString("dbapp_password_label", getWrapperLocale()), UiPlugin.getResourceString("dbapp_password_help", getWrapperLocale()), "", null, firstVariable, null, null,
                    null, null);

            // DATABASE_NAME
            variablesModel.createVariable(getBundle(), getWrapperMapper(), "DATABASE_NAME", "stringVariable", true,
                    UiPlugin.getResourceString("dbapp_database_name_label", getWrapperLocale()), UiPlugin.getResourceString("dbbapp_database_name_help", getWrapperLocale()), "*SYSBAS", null,
                    firstVariable, null, null, null, null).createPropertyAssociation(propertiesFile, "dbName", null, null, true);

            // SCHEMA
            variablesModel.createVariable(getBundle(), getWrapperMapper(), "DATABASE_SCHEMA", "stringVariable", true,
                    UiPlugin.getResourceString("dbapp_database_schema_label", getWrapperLocale()), UiPlugin.getResourceString("dbapp_db2400_schema_help", getWrapperLocale()), "", null,
                    firstVariable, null, null, null, null).createPropertyAssociation(propertiesFile, "db2400DeploymentSchema", null, null, true);
        }
    }

    /**
     * Set up the variables for the specified first variable (alphabetically)
     * for the DB2 LUW wizard.
     *
     * @param variablesModel
     * @param firstVariable
     */
    private void setupDb2LuwRequiredVariables(final VariablesModel variablesModel, final Node firstVariable) {
        // the path relative to the install path
        String propertiesFile = "userPrograms/SqlRuntime.properties";

        // USER ID
        if (!isBlueBusinessPlatform()) {
            // The user, password and name variables exist only outside BBP. The port and bin path
            // below are created in both modes.
            variablesModel.createVariable(getBundle(), getWrapperMapper(), "USER_ID", "stringVariable", true,
                    UiPlugin.getResourceString("dbapp_database_username_label", getWrapperLocale()), UiPlugin.getResourceString("dbapp_database_username_help", getWrapperLocale()), "",
                    ValidatorFactory.getDb2UserValidator(), firstVariable, null, null, null, null).createPropertyAssociation(propertiesFile, "userId", null, null, true);

            // PASSWORD
            variablesModel.createVariable(getBundle(), getWrapperMapper(), "DATABASE_PASSWORD", "passwordVariable", true,
                    UiPlugin.getResourceString("dbapp_password_label", getWrapperLocale()), UiPlugin.getResourceString("dbapp_password_help", getWrapperLocale()), "", null, firstVariable, null, null,
                    null, null);

            // DATABASE_NAME
            variablesModel.createVariable(getBundle(), getWrapperMapper(), "DATABASE_NAME", "stringVariable", true,
                    UiPlugin.getResourceString("dbapp_database_name_label", getWrapperLocale()), UiPlugin.getResourceString("dbbapp_database_name_help", getWrapperLocale()),
                    getDatabaseProjectInfo().getDeploymentDatabaseName(), ValidatorFactory.getDb2LuwDatabaseNameValidator(), firstVariable, null, null, null, null).createPropertyAssociation(
                    propertiesFile, "dbName", null, null, true);
        }

        // DATABASE_PORT
        final Map<String, String> portDefaults = new HashMap<String, String>();
        // The port defaults to "50001", with a per-OS override of "50000" for Windows.
        portDefaults.put("Windows", "50000");
        // The port variable is checked by the port validator and stored under the port key.
        variablesModel.createVariable(getBundle(), getWrapperMapper(), "DATABASE_PORT", "stringVariable", true,
                UiPlugin.getResourceString("dbapp_database_port_label", getWrapperLocale()), UiPlugin.getResourceString("dbapp_database_port_help", getWrapperLocale()), "50001",
                ValidatorFactory.getPortValidator(), firstVariable, null, null, null, portDefaults).createPropertyAssociation(propertiesFile, "port", null, null, true);

        // BIN_PATH
        final Map<String, String> defaults = new HashMap<String, String>();
        // A Windows-specific default install directory. Other systems start with an empty path,
        // and the shared attributes limit selection to directories.
        defaults.put("Windows", "C:\\Program Files\\IBM\\SQLLIB");
        variablesModel.createVariable(getBundle(), getWrapperMapper(), "BIN_PATH", "filePathVariable", true,
                UiPlugin.getResourceString("dbapp_installation_directory_label", getWrapperLocale()), UiPlugin.getResourceString("dbapp_installation_path_help", getWrapperLocale()), "", null,
                firstVariable,
                getBinPathAttributes(),
                null,
                null,
                defaults).createPropertyAssociation(propertiesFile, "binPath", null, null, true);
    }

    /**
     * Set up the variables for the specified first variable (alphabetically)
     * for the Informix Dynamic Server wizard.
     *
     * @param variablesModel
     * @param firstVariable
     */
    private void setupInformixRequiredVariables(final VariablesModel variablesModel, final Node firstVariable) {
        // the path relative to the install path
        String propertiesFile = "userPrograms/SqlRuntime.properties";

        // USER ID
        variablesModel.createVariable(getBundle(), getWrapperMapper(), "USER_ID", "stringVariable", true,
                UiPlugin.getResourceString("dbapp_database_username_label", getWrapperLocale()), UiPlugin.getResourceString("dbapp_informix_user_help", getWrapperLocale()), "informix", null, firstVariable,
                null, null, null, null).createPropertyAssociation(propertiesFile, "userId", null, null, true);

        // PASSWORD
        variablesModel.createVariable(getBundle(), getWrapperMapper(), "DATABASE_PASSWORD", "passwordVariable", true,
                UiPlugin.getResourceString("dbapp_password_label", getWrapperLocale()), UiPlugin.getResourceString("dbapp_password_help", getWrapperLocale()), "", null, firstVariable, null, null,
                null, null);

        // DATABASE_NAME
        variablesModel.createVariable(getBundle(), getWrapperMapper(), "DATABASE_NAME", "stringVariable", true,
                UiPlugin.getResourceString("dbapp_database_name_label", getWrapperLocale()), UiPlugin.getResourceString("dbbapp_database_name_help", getWrapperLocale()), "",
                ValidatorFactory.getInformixObjectValidator(), firstVariable, null, null, null, null).createPropertyAssociation(propertiesFile, "dbName", null, null, true);

        // INFORMIX_SERVER_NAME
        variablesModel.createVariable(getBundle(), getWrapperMapper(), "INFORMIX_SERVER_NAME", "stringVariable", true,
                UiPlugin.getResourceString("dbapp_informix_server_label", getWrapperLocale()), UiPlugin.getResourceString("dbapp_informix_server_help", getWrapperLocale()), "",
                ValidatorFactory.getInformixObjectValidator(), firstVariable, null, null, null, null).createPropertyAssociation(propertiesFile, "ifxServer", null, null, true);

        // DATABASE_PORT
        final Map<String, String> portDefaults = new HashMap<String, String>();
        // Port "9088" is the default, with a Windows override of "1526".
        portDefaults.put("Windows", "1526");
        variablesModel.createVariable(getBundle(), getWrapperMapper(), "DATABASE_PORT", "stringVariable", true,
                UiPlugin.getResourceString("dbapp_database_port_label", getWrapperLocale()), UiPlugin.getResourceString("dbapp_database_port_help", getWrapperLocale()), "9088",
                ValidatorFactory.getPortValidator(), firstVariable, null, null, null, portDefaults).createPropertyAssociation(propertiesFile, "port", null, null, true);

        // BIN_PATH
        final Map<String, String> defaults = new HashMap<String, String>();
        // Every supported OS except OS/400 and Windows gets the same default directory. Outside
        // BBP that is 12 entries; under BBP it is the single Linux entry.
        for (final String os : getSupportedOSes()) {
            if (!os.equals("OS/400") && !os.equals("Windows")) {
                defaults.put(os, "/opt/IBM/informix");
            }
        }
        variablesModel.createVariable(getBundle(), getWrapperMapper(), "BIN_PATH", "filePathVariable", true,
                UiPlugin.getResourceString("dbapp_installation_directory_label", getWrapperLocale()), UiPlugin.getResourceString("dbapp_installation_path_help", getWrapperLocale()), "", null,
                firstVariable,
                getBinPathAttributes(),
                null,
                null,
                defaults).createPropertyAssociation(propertiesFile, "binPath", null, null, true);

        // INFORMIX_SQL_HOSTS_PATH
        final Map<String, String> attributes = new HashMap<String, String>();
        // A separate attribute map that allows files only, unlike the shared bin-path map, which
        // allows directories only.
        attributes.put("fileSelectionMode", "FILES_ONLY");
        variablesModel.createVariable(getBundle(), getWrapperMapper(), "INFORMIX_SQL_HOSTS_PATH_UNIX", "filePathVariable", true,
                UiPlugin.getResourceString("dbapp_informix_sqlhosts_label", getWrapperLocale()), UiPlugin.getResourceString("dbapp_informix_sqlhosts_help", getWrapperLocale()),
                "/opt/IBM/informix/etc/sqlhosts", ValidatorFactory.getUnixPathValidator(), firstVariable,
                attributes,
                Collections.singleton("Windows"),
                null,
                null).createPropertyAssociation(propertiesFile, "ifxSqlHosts", null, null, true);

    }

    /**
     * Set up the variables for the specified first variable (alphabetically)
     * for the MySQL wizard.
     *
     * @param variablesModel
     * @param firstVariable
     */
    private void setupMysqlRequiredVariables(final VariablesModel variablesModel, final Node firstVariable) {
        // the path relative to the install path
        String propertiesFile = "userPrograms/SqlRuntime.properties";

        // USER ID
        if (!isBlueBusinessPlatform()) {
            // Outside BBP only, as for the DB2 systems. The database name, port and bin path below
            // are always created.
            variablesModel.createVariable(getBundle(), getWrapperMapper(), "USER_ID", "stringVariable", true,
                    UiPlugin.getResourceString("dbapp_database_username_label", getWrapperLocale()), UiPlugin.getResourceString("dbapp_database_username_help", getWrapperLocale()), "",
                    ValidatorFactory.getMysqlUserNameValidator(), firstVariable, null, null, null, null).createPropertyAssociation(propertiesFile, "userId", null, null, true);

            // PASSWORD
            variablesModel.createVariable(getBundle(), getWrapperMapper(), "DATABASE_PASSWORD", "passwordVariable", true,
                    UiPlugin.getResourceString("dbapp_password_label", getWrapperLocale()), UiPlugin.getResourceString("dbapp_password_help", getWrapperLocale()), "", null, firstVariable, null, null,
                    null, null);
        }
        // DATABASE_NAME
        variablesModel.createVariable(getBundle(), getWrapperMapper(), "DATABASE_NAME", "stringVariable", true,
                UiPlugin.getResourceString("dbapp_database_name_label", getWrapperLocale()), UiPlugin.getResourceString("dbbapp_database_name_help", getWrapperLocale()),
                getDatabaseProjectInfo().getDeploymentDatabaseName(), ValidatorFactory.getMysqlDatabaseNameValidator(), firstVariable, null, null, null, null).createPropertyAssociation(
                propertiesFile, "dbName", null, null, true);

        // DATABASE_PORT
        variablesModel.createVariable(getBundle(), getWrapperMapper(), "DATABASE_PORT", "stringVariable", true,
                UiPlugin.getResourceString("dbapp_database_port_label", getWrapperLocale()), UiPlugin.getResourceString("dbapp_database_port_help", getWrapperLocale()), "3306",
                ValidatorFactory.getPortValidator(), firstVariable, null, null, null, null).createPropertyAssociation(propertiesFile, "port", null, null, true);

        // BIN_PATH
        final Map<String, String> defaults = new HashMap<String, String>();
        // The same default directory is used for every supported OS except OS/400 and Windows.
        for (final String os : getSupportedOSes()) {
            if (!os.equals("OS/400") && !os.equals("Windows")) {
                defaults.put(os, "/usr");
            }
        }
        variablesModel.createVariable(getBundle(), getWrapperMapper(), "BIN_PATH", "filePathVariable", true,
                UiPlugin.getResourceString("dbapp_installation_directory_label", getWrapperLocale()), UiPlugin.getResourceString("dbapp_installation_path_help", getWrapperLocale()), "", null,
                firstVariable,
                getBinPathAttributes(),
                null,
                null,
                defaults).createPropertyAssociation(propertiesFile, "binPath", null, null, true);
    }

    /**
     * Sets up the BBP launcher variables (server, user and password).
     *
     * @param variablesModel
     * @param firstVariable
     */
    private void setupBbpLauncherVariables(final VariablesModel variablesModel, final Node firstVariable) {
        // the path relative to the install path
        String propertiesFile = "userPrograms/SqlRuntime.properties";

        // BBP_MESSAGE_SERVER
        variablesModel.createVariable(getBundle(), getWrapperMapper(), "BBP_MESSAGE_SERVER", "stringVariable", true, "BBP Server Name", "BBP Server Name",
                ConstantStrings.BBP_SERVER_RESOLVER, null, firstVariable, null, null, null, null).createPropertyAssociation(propertiesFile, "launcher.bbp.message.server", null, null, true);

        // BBP_MESSAGE_USER
        variablesModel.createVariable(getBundle(), getWrapperMapper(), "BBP_MESSAGE_USER", "stringVariable", true, "BBP User ID", "BBP User ID",
                ConstantStrings.BBP_USER_ID_RESOLVER, null, firstVariable, null, null, null, null).createPropertyAssociation(propertiesFile, "launcher.bbp.message.user", null, null, true);

        // BBP_MESSAGE_PASSWORD
        variablesModel.createVariable(getBundle(), getWrapperMapper(), "BBP_MESSAGE_PASSWORD", "passwordVariable", true, "BBP User Password", "BBP User Password",
                ConstantStrings.BBP_USER_PASSWORD_RESOLVER, null, firstVariable, null, null, null, null).createPropertyAssociation(propertiesFile, "launcher.bbp.message.pw", null, null, true);
    }

    /**
     * Returns the state file for this project in the plugin state location.
     *
     * @param project
     *
     * @return File
     */
    private File getInternalStateFile(final String project) {
        // Kept under the plugin state location in a folder named after the project. It is written
        // after a successful save and is the fallback copy read by initializeRerun.
        return (DbAppUtils.getStateFile(new File(Platform.getStateLocation(UiPlugin.getDefault().getBundle()).toFile(), project)));
    }

    /**
     * Set bundle.
     *
     * @param bundle
     */
    protected void setBundle(LanguageBundleModel bundle) {
        this.bundle = bundle;
    }

    /**
     * Language bundle.
     *
     * @return LanguageBundleModel
     */
    protected LanguageBundleModel getBundle() {
        return bundle;
    }

    /**
     * Set the wrapper mapper.
     *
     * @param wrapperMapper
     */
    protected void setWrapperMapper(Map<String, VariableModel> wrapperMapper) {
        this.wrapperMapper = wrapperMapper;
    }

    /**
     * The wrapper mapper.
     *
     * @return Map<String, VariableModel>
     */
    public Map<String, VariableModel> getWrapperMapper() {
        // A LinkedHashMap keeps variables in insertion order. Until a map is loaded or set, it
        // starts empty, so no existing IDs clash.
        if (wrapperMapper == null) {
            wrapperMapper = new LinkedHashMap<String, VariableModel>();
        }
        return wrapperMapper;
    }

    /**
     * Set the application model.
     *
     * @param model
     */
    protected void setModel(ApplicationModel model) {
        this.model = model;
    }

    /**
     * The application model.
     *
     * @return ApplicationModel
     */
    protected ApplicationModel getModel() {
        return model;
    }

    /**
     * Set the wrapper locale.
     *
     * @param wrapperLocale
     */
    protected void setWrapperLocale(Locale wrapperLocale) {
        this.wrapperLocale = wrapperLocale;
    }

    /**
     * The locale of the AXML.
     *
     * @return Locale
     */
    protected Locale getWrapperLocale() {
        // Derive a default from the BBP application context when none is set
        if (wrapperLocale == null && getBbpAppContext() != null) {
            // Derived from the BBP context once and cached. Any failure leaves the locale null,
            // and derivation is tried again on the next call.
            try {
                String preferredLocale = getBbpAppContext().getDefaultLocale();
                String defaultLanguage = ConstantStrings.LANGUAGES[NewProjectWizardUtils.getDefaultLanguageIndex(preferredLocale)];
                wrapperLocale = LocaleTagMap.getLocale(defaultLanguage);
            } catch (final Exception ignored) {}
        }
        return wrapperLocale;
    }

    /**
     * Set the AXML.
     *
     * @param appWrapper
     */
    protected void setWrapper(IFile appWrapper) {
        this.wrapper = appWrapper;
    }

    /**
     * The AXML for the resulting database application.
     *
     * @return IFile
     */
    public IFile getWrapper() {
        return wrapper;
    }

    /**
     * Retrieves the XML parser for this wizard.
     *
     * @return DocumentBuilder
     */
    public DocumentBuilder getParser() {
        // Built on first use as a non-validating parser and reused afterwards.
        if (parser == null) {
            try {
                DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
                builderFactory.setValidating(false);
                parser = builderFactory.newDocumentBuilder();
                // Resolve external entities to an empty document instead of fetching them.
                parser.setEntityResolver(new DefaultHandler() {
                    public InputSource resolveEntity(String publicId, String systemId) throws SAXException, java.io.IOException {
                        return new InputSource(new ByteArrayInputStream("<?xml version=\"1.0\" encoding=\"UTF-8\"?>".getBytes("UTF-8")));
                    }
                });
            } catch (Exception e) {
                MainPlugin.logException(e, UiPlugin.getDefault().getPluginId());
                // On failure, the error is logged and the result is null. The next call tries to
                // build the parser again.
                parser = null;
            }
        }
        return parser;
    }

    /**
     * Returns the folder path of the system's tmpDir, used for generated SQL files.
     *
     * @return String
     */
    private String getSystemTmpDir() {
        if (systemTmpDir == null) {
            // Generated create.sql, populate.sql and sql_ files are written here before they are
            // moved into userPrograms.
            systemTmpDir = System.getProperty("java.io.tmpdir");
        }
        return systemTmpDir;
    }

    /**
     * Returns the application/project name.
     *
     * @return String
     */
    public String getProjectName() {
        return projectName;
    }

    /**
     * Sets the application/project name.
     *
     * @param projectName
     */
    private void setProjectName(final String projectName) {
        this.projectName = projectName;
    }

    /**
     * Should we show the new project page?
     *
     * @return boolean
     */
    private boolean shouldShowNewProjectPage() {
        return showNewProjectPage;
    }

    /**
     * Sets whether or not the new project page should be shown.
     *
     * @param showNewProjectPage
     */
    private void setShowNewProjectPage(final boolean showNewProjectPage) {
        this.showNewProjectPage = showNewProjectPage;
    }

    /**
     * Returns the component integration bus.
     *
     * @return ComponentIntegrationBus
     */
    public ComponentIntegrationBus getBus() {
        return bus;
    }

    /**
     * Sets the component integration bus.
     *
     * @param bus
     */
    public void setBus(final ComponentIntegrationBus bus) {
        this.bus = bus;
    }

    /**
     * The bus member provider.
     *
     * @return IBusMemberProvider
     */
    private IBusMemberProvider getBusMemberProvider() {
        return busMemberProvider;
    }

    /**
     * Sets the bus member provider.
     *
     * @param busMemberProvider
     */
    public void setBusMemberProvider(final IBusMemberProvider busMemberProvider) {
        this.busMemberProvider = busMemberProvider;
    }

    /**
     * Returns the map of binPath attributes, creating it if necessary.
     *
     * @return Map<String, String>
     */
    private Map<String, String> getBinPathAttributes() {
        if (binPathAttributes == null) {
            // One map instance is shared by every bin-path variable the wizard creates.
            binPathAttributes = new HashMap<String, String>();
            // fileSelectionMode = DIRECTORIES_ONLY
            binPathAttributes.put("fileSelectionMode", "DIRECTORIES_ONLY");
        }
        return binPathAttributes;
    }

    /**
     * Sets the BBPApplicationContext needed to set the defaultLocale for the project.
     *
     * @param bbpAppContext
     */
    public void setBbpAppContext(final BBPApplicationContext bbpAppContext) {
        this.bbpAppContext = bbpAppContext;
    }

    /**
     * Returns the BBPApplicationContext needed to set the defaultLocale for the project,
     * returning null if not valid.
     *
     * @return BBPApplicationContext
     */
    public BBPApplicationContext getBbpAppContext() {
        return bbpAppContext;
    }

    /**
     * Creates the variables in the application model for the configured variables,
     * associated with the SqlRuntime.properties file.
     */
    private void setupConfiguredVariables() {
        // Tri-state carried across variables: null means ask per collision, TRUE means overwrite
        // every existing ID, FALSE means rename every collision.
        Boolean overwriteAll = null;

        // Create copy of the original values since we use Iterator.
        Set<DbAppStringVariable> originalDavs = new HashSet<DbAppStringVariable>((Collection) getOriginalDatabaseProjectInfo().getDbAppStringVariables().values());
        // Processes the current variables. Originals whose names still appear are dropped from the
        // removal set, and originals left over are deleted from the model. For example, originals
        // {A, B} and new {B, C} remove A.
        List<DbAppStringVariable> newDavs = new ArrayList<DbAppStringVariable>((Collection) getDatabaseProjectInfo().getDbAppStringVariables().values());
        for (DbAppStringVariable variable : newDavs) {
            // The overwrite answer returned here feeds the next variable, so "all" choices persist
            // across the loop.
            overwriteAll = setupConfiguredVariable(variable, overwriteAll);

            // Remove original value that still exists (compare by name).
            for (Iterator<DbAppStringVariable> j = originalDavs.iterator(); j.hasNext();) {
                DbAppStringVariable originalVariable = j.next();
                String origName = (String) originalVariable.getData().get("DBAPP_VARIABLE_NAME");
                String varName = (String) variable.getData().get("DBAPP_VARIABLE_NAME");
                // Matching is by DBAPP_VARIABLE_NAME, not by object identity, so a renamed
                // variable counts as removed.
                if (origName.equals(varName)) {
                    j.remove();
                }
            }
        }

        // Remove variables that no longer exist.
        for (Iterator<DbAppStringVariable> oit = originalDavs.iterator(); oit.hasNext();) {
            DbAppStringVariable variable = oit.next();
            // remove takes the stored ID out of the data map as it is passed on for deletion.
            VariablesModel.removeVariable(getWrapperMapper(), getBundle(), (String) variable.getData().remove("variable_id"));
        }
    }

    /**
     * Utility for creating Application Composer variables.
     *
     * @param variable
     * @param overwriteAll
     * @return Boolean
     */
    private Boolean setupConfiguredVariable(DbAppStringVariable variable, Boolean overwriteAll) {
        // Deferred variables are created in the model. Non-deferred ones are removed, using their
        // stored ID.
        if (variable.getDefer()) {
            // A variable that already has an ID from an earlier run keeps it and skips the naming
            // step.
            String id = (String) variable.getData().get("variable_id");
            if (id == null) {
                String vName = (String) variable.getData().get("DBAPP_VARIABLE_NAME");
                // Removes one leading digit or underscore and every non-word character. For
                // example, "1my-var" becomes "myvar", and "__x" becomes "_x" because only the
                // first character is anchored.
                id = vName.replaceAll("(^[0-9_])|\\W", "");
                String base = id;
                int index = 1;

                // Tries numbered suffixes while the ID is taken. For example, with DB and DB1 both
                // present and two "NO" answers, the ID goes DB, DB1, DB2.
                while (getWrapperMapper().containsKey(id)) {
                    String overwrite = null;
                    if (overwriteAll == null) {
                        // Under BBP, DATABASE_NAME is always overwritten without asking.
                        if (isBlueBusinessPlatform() && id.equals("DATABASE_NAME")) {
                            overwrite = "YES";
                        } else {
                            overwrite = UiPlugin.overwriteDialog(UiPlugin.getResourceString("webapp_wizard_finish_overwrite_variable_title"), UiPlugin.format(
                                    "webapp_wizard_finish_overwrite_variable_message", new String[] { id }), false);
                        }

                        // A null answer, such as a closed dialog, renames the variable like "NO".
                        if (overwrite != null) {
                            if (overwrite.equals("YES")) {
                                break;
                            } else
                                if (overwrite.equals("ALL")) {
                                    overwriteAll = Boolean.TRUE;
                                    break;
                                } else
                                    if (overwrite.equals("NO")) {
                                        id = base + index++;
                                    } else
                                        if (overwrite.equals("NOALL")) {
                                            overwriteAll = Boolean.FALSE;
                                            id = base + index++;
                                        } else {
                                            id = base + index++;
                                        }
                        } else {
                            id = base + index++;
                        }
                    } else
                        if (overwriteAll.booleanValue()) {
                            break;
                        } else {
                            id = base + index++;
                        }
                }
                // The chosen ID is saved in the variable's data, so later runs reuse it.
                variable.getData().put("variable_id", id);
            }

            // Add a participant for this value.
            if (variable.getData().containsKey("busAddress")) {
                // Only an address that splits into three tokens creates a consumer participant
                // tied to this variable's ID. Any other shape is skipped.
                final String[] addressTokens = BusAddress.splitAddressString((String) variable.getData().get("busAddress"));
                if (addressTokens.length == 3) {
                    final Map<String, String> dataMap = new HashMap<String, String>();
                    dataMap.put("SAT_VARIABLE_CONSUMER", (String) variable.getData().get("variable_id"));
                    final AttributeParticipant participant =
                            new AttributeParticipant(addressTokens[0], addressTokens[1], addressTokens[2], getBusMemberProvider().getId(), dataMap,
                                    AttributeParticipant.ParticipantType.CONSUMER, AvailabilityContext.newInstance(getAvailabilityContext()));
                    getParticipantList().add(participant);
                }
            }

            // Binds the variable to the same properties file the required variables use.
            variable.getData().put("variable_association_response_file_name", "userPrograms/SqlRuntime.properties");
            final VariableModel model = ((VariablesModel) getModel().getChild("variables")).createVariable(getBundle(), getWrapperMapper(), variable, null).createAssociation(
                    variable, true);
            final Element element = (Element) ((VariablesModel) getModel().getChild("variables")).getNode();
            // insertBefore with a null reference appends the node as the last child of the
            // variables element.
            element.insertBefore(model.getNode(), null);
        } else {
            VariablesModel.removeVariable(getWrapperMapper(), getBundle(), (String) variable.getData().remove("variable_id"));
        }
        return overwriteAll;
    }

    /**
     * Get the original database project info object, creating it if needed.
     *
     * @return DatabaseProjectInfo
     */
    public DatabaseProjectInfo getOriginalDatabaseProjectInfo() {
        // Empty by default, so on a first run setupConfiguredVariables has no originals to remove.
        if (originalDatabaseProjectInfo == null) {
            originalDatabaseProjectInfo = new DatabaseProjectInfo();
        }
        return originalDatabaseProjectInfo;
    }

    /**
     * Sets the original database project info object from the specified serialization file.
     *
     * @param serFile
     *
     * @throws IOException
     */
    public void setOriginalDatabaseProjectInfo(final File serFile) throws IOException {
        // Reads the file separately from the working copy, so wizard edits do not change these
        // original values.
        originalDatabaseProjectInfo = new DatabaseProjectInfo(serFile);
    }

    /**
     * List of participants for bus provisioning, creating the list if needed.
     *
     * @return List<AttributeParticipant>
     */
    private List<AttributeParticipant> getParticipantList() {
        // Created lazily. setupConfiguredVariable appends consumer participants to it.
        if (participantList == null) {
            participantList = new ArrayList<AttributeParticipant>();
        }
        return participantList;
    }

    /**
     * Are we creating a database component for BBP?
     *
     * @return boolean
     */
    public boolean isBlueBusinessPlatform() {
        // Delegates to the current info object, so the answer follows whatever info
        // initializeRerun loaded.
        return getDatabaseProjectInfo().isBlueBusinessPlatform();
    }

    /**
     * Returns the progress monitor.
     *
     * @return IProgressMonitor
     */
    private IProgressMonitor getMonitor() {
        return monitor;
    }

    /**
     * Sets the progress monitor.
     *
     * @param monitor
     */
    private void setMonitor(final IProgressMonitor monitor) {
        this.monitor = monitor;
    }

    /**
     * Removes any sql_* files from the specified directory.
     *
     * @param userProgsDir the directory path to remove the sql_* files from.
     */
    private void removeOldSql3Sers(final String userProgsDir) {
        // Does nothing for a null or missing directory. Only regular files whose names start with
        // "sql_" are deleted.
        if (userProgsDir != null && new File(userProgsDir).exists()) {
            File[] sql3Sers = new File(userProgsDir).listFiles(new FileFilter() {
                public boolean accept(File file) {
                    if (file.isFile() && file.getName().startsWith("sql_")) {
                        return true;
                    } else {
                        return false;
                    }
                }
            });

            // listFiles returns null on an I/O error, which is treated as no files.
            if (sql3Sers != null) {
                final List<File> fileList = new ArrayList<File>(Arrays.asList(sql3Sers));
                for (Iterator<File> it = fileList.iterator(); it.hasNext();) {
                    it.next().delete();
                }
            }
        }
    }

    /**
     * Returns a list of <i>sql_*</i> files in the system's temporary directory, returning an empty list if none are found.
     *
     * @return List<File>
     */
    private List<File> getSqlTempFiles() {
        List<File> fileList = new ArrayList<File>();

        // Matches by name prefix only. listFiles returns null if the temp path is unreadable, and
        // the result is then an empty list.
        File[] sqlSers = new File(getSystemTmpDir()).listFiles(new FileFilter() {
            public boolean accept(File file) {
                if (file.isFile() && file.getName().startsWith("sql_")) {
                    return true;
                } else {
                    return false;
                }
            }
        });

        if (sqlSers != null) {
            fileList = new ArrayList<File>(Arrays.asList(sqlSers));
        }

        return fileList;
    }

    /**
     * The dbMessaging.
     *
     * @return Log
     */
    public Log getDbMessenger() {
        if (dbMessenger == null) {
            // Built once. display turns a message into a monitor subtask, and log writes it to the
            // plugin log as info.
            dbMessenger = new Log() {
                public void display(Msg msg) {
                    final String str = getString(msg.getBundle(), msg.getMessageKey(), msg.getMessageTokens());
                    // Before performFinish sets a monitor, displayed messages are dropped.
                    if (DatabaseProjectWizard.this.getMonitor() != null) {
                        DatabaseProjectWizard.this.getMonitor().subTask(str);
                    }
                }

                public void log(Msg msg) {
                    MainPlugin.logInfoMessage(getString(msg.getBundle(), msg.getMessageKey(), msg.getMessageTokens()), MainPlugin.getDefault().getPluginId());
                }
            };
        }
        return dbMessenger;
    }

    /**
     * Modifies the create.sql file by removing DB2 LUW system tablespaces and
     * undefined tablespace page sizes.
     *
     * @see com.ibm.jsdt.eclipse.dbapp.ddl.DdlUtils#removeDb2LuwSystemTablespaces(String)
     */
    private void removeDb2LuwCreateSystemTablespaces() {
        // Only for db2luw with an existing create.sql. System tablespaces are stripped first, then
        // undefined page sizes, and the file is overwritten.
        if (getDatabaseProjectInfo().isDb2Luw()) {
            if (new File(getUserProgramsDirPath(), "create.sql").exists()) {
                final File ddlFile = new File(getUserProgramsDirPath(), "create.sql");
                final String ddlFileContents = DbAppUtils.readFile(ddlFile.getAbsolutePath()).toString();
                String result = DdlUtils.removeDb2LuwSystemTablespaces(ddlFileContents);
                result = DdlUtils.removeUndefinedTablespacePagesizes(result);
                DbAppUtils.writeFile(ddlFile.getAbsolutePath(), result, false);
            }
        }
    }

    /**
     * Fixes the procedure line terminators in an imported DB2 LUW create.sql file.
     */
    private void fixDb2LuwLineTerminators() {
        // Only imported DDL on db2luw is rewritten. Generated DDL is left as produced.
        File createSql = new File(getUserProgramsDirPath(), "create.sql");
        if (getDatabaseProjectInfo().shouldImportDdl() && getDatabaseProjectInfo().isDb2Luw()) {
            if (createSql.exists()) {
                final String newContents = DdlUtils.fixProcedureLineTerminators(DbAppUtils.readFile(createSql.toString()));
                DbAppUtils.writeFile(createSql.toString(), newContents, false);
            }
        }
    }

    /**
     * Replaces DB2 "generated always" definitions in the create.sql file when DML
     * is generated or imported.
     *
     * @see com.ibm.jsdt.eclipse.dbapp.ddl.DdlUtils#replaceDb2GenerateAlways(File)
     *
     * @return true if a definition was found, false otherwise
     */
    private boolean replaceDb2GenerateAlways() {
        // Only DB2 systems with an existing create.sql, and only when DML is generated or
        // imported.
        boolean genAlwaysFound = false;
        if ((getDatabaseProjectInfo().isDb2Luw() || getDatabaseProjectInfo().isDb2400()) && new File(getUserProgramsDirPath(), "create.sql").exists()) {
            if (getDatabaseProjectInfo().shouldGenerateDml() || getDatabaseProjectInfo().shouldImportDml()) {
                genAlwaysFound = DdlUtils.replaceDb2GenerateAlways(new File(getUserProgramsDirPath(), "create.sql"));
            }
        }
        return genAlwaysFound;
    }

    /**
     * Checks the SQL files for unallowed SQL statements.
     *
     * @see #removeCreateDatabaseStatements()
     * @see #removeSchemaStatements()
     * @see #removeConnectStatements()
     *
     * @return a description of the kinds of statements that were commented out, or null if none
     */
    private String checkSqlContents() {
        // All three remove methods are called even after an earlier one returns true, because each
        // one edits files. The description is built in order: "create database", then schema, then
        // connect.
        final StringBuilder sb = new StringBuilder();

        if (removeCreateDatabaseStatements()) {
            sb.append("create database");
        }

        if (removeSchemaStatements()) {
            // A later kind is joined through the "dbapp_and_list" resource. The first kind found
            // is appended as plain text.
            sb.append((sb.length() > 0) ? " " + UiPlugin.getResourceString("dbapp_and_list", new String[] { "schema" }) : "schema");
        }

        if (removeConnectStatements()) {
            sb.append((sb.length() > 0) ? " " + UiPlugin.getResourceString("dbapp_and_list", new String[] { "connect" }) : "connect");
        }

        // Null means nothing needs a warning, which performFinish tests before showing its dialog.
        return sb.length() > 0 ? sb.toString() : null;
    }

    /**
     * Comments out create database statements in the DDL.
     *
     * @see com.ibm.jsdt.eclipse.dbapp.ddl.DdlUtils#removeCreateDatabaseStatements(String)
     *
     * @return true if the user should be warned about removed statements, false otherwise
     */
    private boolean removeCreateDatabaseStatements() {
        boolean shouldWarn = false;

        // Applies when creating a database or under BBP, and only when DDL exists.
        if ((getDatabaseProjectInfo().shouldCreateDatabase() || isBlueBusinessPlatform()) && getDatabaseProjectInfo().hasDdl()) {
            final File ddlFile = new File(getUserProgramsDirPath(), "create.sql");
            final List<String> commentedStatements = DdlUtils.removeCreateDatabaseStatements(ddlFile.toString());
            // Removed statements are always logged. The user is warned only when they imported DDL
            // or DML, so removals from generated SQL are just logged.
            shouldWarn = (commentedStatements.size() > 0 && (getDatabaseProjectInfo().shouldImportDml() || getDatabaseProjectInfo().shouldImportDdl()));
            for (String statement : commentedStatements) {
                MainPlugin.logInfoMessage(UiPlugin.getResourceString("dbapp_sql_commented_out", new String[] { statement }), "com.ibm.jsdt.eclipse.dbapp");
            }
        }

        return shouldWarn;
    }

    /**
     * Comments out schema statements in the DDL and imported DML.
     *
     * @see com.ibm.jsdt.eclipse.dbapp.ddl.DdlUtils#removeSchemaStatements(String, String, boolean)
     *
     * @return true if the user should be warned about removed statements, false otherwise
     */
    private boolean removeSchemaStatements() {
        boolean shouldWarn = false;
        // DB2 systems only, and only when there is DDL or imported DML to search.
        if ((getDatabaseProjectInfo().isDb2Luw() || getDatabaseProjectInfo().isDb2400()) && (getDatabaseProjectInfo().hasDdl() || getDatabaseProjectInfo().shouldImportDml())) {
            final List<File> sqlFiles = new ArrayList<File>();
            // Search DDL for statements when present
            if (getDatabaseProjectInfo().hasDdl()) {
                File ddl = new File(getUserProgramsDirPath(), "create.sql");
                if (ddl.exists()) {
                    sqlFiles.add(ddl);
                }
            }

            // Search imported DML for statements
            if (getDatabaseProjectInfo().shouldImportDml()) {
                File dml = new File(getUserProgramsDirPath(), "populate.sql");
                if (dml.exists()) {
                    sqlFiles.add(dml);
                }
            }

            final List<String> commentedStatements = new ArrayList<String>();
            for (File file : sqlFiles) {
                // The schema and the db2luw flag are passed so DdlUtils can match schema
                // statements for this system.
                commentedStatements.addAll(DdlUtils.removeSchemaStatements(file.toString(), getDatabaseProjectInfo().getSchema(), getDatabaseProjectInfo().isDb2Luw()));
            }
            // As with create-database removals, the user is warned only when imported SQL was
            // changed.
            shouldWarn = (commentedStatements.size() > 0 && (getDatabaseProjectInfo().shouldImportDml() || getDatabaseProjectInfo().shouldImportDdl()));
            for (String statement : commentedStatements) {
                MainPlugin.logInfoMessage(UiPlugin.getResourceString("dbapp_sql_commented_out", new String[] { statement }), "com.ibm.jsdt.eclipse.dbapp");
            }
        }
        return shouldWarn;
    }

    /**
     * Comments out connect statements in the DB2 LUW DDL and imported DML.
     *
     * @see com.ibm.jsdt.eclipse.dbapp.ddl.DdlUtils#removeConnectStatements(String)
     *
     * @return true if the user should be warned about removed statements, false otherwise
     */
    private boolean removeConnectStatements() {
        boolean shouldWarn = false;

        // Connect statements are handled only on db2luw.
        if (getDatabaseProjectInfo().isDb2Luw()) {
            if (getDatabaseProjectInfo().hasDdl()) {
                File ddlFile = new File(getUserProgramsDirPath(), "create.sql");
                List<String> commentedStatements = DdlUtils.removeConnectStatements(ddlFile.toString());
                // Removals from the DDL warn only if the DDL was imported.
                shouldWarn = (commentedStatements.size() > 0 && getDatabaseProjectInfo().shouldImportDdl());
                for (String statement : commentedStatements) {
                    MainPlugin.logInfoMessage(UiPlugin.getResourceString("dbapp_sql_commented_out_from_ddl", new String[] { statement }), "com.ibm.jsdt.eclipse.dbapp");
                }
            }

            if (getDatabaseProjectInfo().shouldImportDml()) {
                File dmlFile = new File(getUserProgramsDirPath(), "populate.sql");
                List<String> commentedStatements = DdlUtils.removeConnectStatements(dmlFile.toString());
                // Any removal from imported DML warns. |= keeps a warning already set by the DDL
                // check.
                shouldWarn |= (commentedStatements.size() > 0);
                for (String statement : commentedStatements) {
                    MainPlugin.logInfoMessage(UiPlugin.getResourceString("dbapp_sql_commented_out_from_dml", new String[] { statement }), "com.ibm.jsdt.eclipse.dbapp");
                }
            }
        }

        return shouldWarn;
    }

    /**
     * Returns the BBP component context.
     *
     * @return BBPComponentContext
     */
    public BBPComponentContext getBbpComponentContext() {
        return bbpComponentContext;
    }

    /**
     * Sets the BBP component context.
     *
     * @param bbpComponentContext
     */
    public void setBbpComponentContext(final BBPComponentContext bbpComponentContext) {
        this.bbpComponentContext = bbpComponentContext;
    }

    /**
     * Returns the AvailabilityContext, creating it with all the existing contexts
     * one time only when necessary.
     *
     * @return AvailabilityContext
     */
    public AvailabilityContext getAvailabilityContext() {
        // Built once from the component context. Later changes to that context are not reflected,
        // which is why the constructor sets the context before first use.
        if (availabilityContext == null) {
            availabilityContext = new AvailabilityContext();
            availabilityContext.addContexts(getBbpComponentContext() == null ? new String[] {} : getBbpComponentContext().getContexts().toArray(new String[0]));
        }
        return availabilityContext;
    }

    /**
     * Returns the fix pack configuration loaded from the BBP project, or null if unavailable.
     *
     * @return BBPFixPackConfiguration
     */
    public BBPFixPackConfiguration getFixPackConfiguration() {
        // Loaded from a settings file in the BBP project. A null result is not cached, so each
        // call retries while there is no application context, the file is unreadable or loading
        // fails.
        if (fixPackConfiguration == null) {
            if (getBbpAppContext() != null) {
                try {
                    IProject bbpProject = ResourcesPlugin.getWorkspace().getRoot().getProject(getBbpAppContext().getBbpProjectName());
                    IFile stateFile = bbpProject.getFile(".settings/com.ibm.bbp.sdk.core.fixpack.info");
                    if (stateFile.isAccessible()) {
                        fixPackConfiguration = (BBPFixPackConfiguration) BBPFixPackConfiguration.load(stateFile.getContents());
                    }
                } catch (final Exception e) {
                    MainPlugin.logException(e, UiPlugin.getDefault().getPluginId());
                }
            }
        }
        return fixPackConfiguration;
    }

    /**
     * Determines if we are processing an original component project that is associated with a fix pack configuration.
     *
     * @return boolean
     */
    public boolean isFixPackComponent() {
        // Computed once and cached, and recorded as the isFixPackComponent SQL property. If the
        // model is still null at the first call, FALSE is cached permanently.
        if (isFixPackComponent == null) {
            isFixPackComponent = Boolean.FALSE;
            if (getModel() != null) {
                String appId = getModel().getID();
                // The model's ID must appear in the configuration's original-component map.
                if (getFixPackConfiguration() != null && getFixPackConfiguration().getOriginalComponentProjectMap().get(appId) != null) {
                    isFixPackComponent = Boolean.TRUE;
                }
            }
            getDatabaseProjectInfo().setSqlProperty("isFixPackComponent", isFixPackComponent.toString());
        }
        return isFixPackComponent;
    }

    /** {@inheritDoc} */
    public void dispose() {
        // Also disposes pages that were only attached. Wizard.dispose reaches only pages in its
        // own list, and attached pages are not in it.
        super.dispose();

        // Dispose of all pages and their associated resources.
        for (IWizardPage page : getNameToPageMap().values()) {
            if (page != null) {
                page.dispose();
            }
        }
    }

    /**
     * Status of the flag that indicates if the pages should be the full
     * set of pages or only a subset.
     *
     * @return true for a partial rerun
     */
    public boolean isPartialRerun() {
        // Must be set before addPages and performFinish, because both branch on it.
        return partialRerun;
    }

    /**
     * Set the flag that indicates if the pages should be the full
     * set of pages or only a subset.
     *
     * @param partialRerun
     */
    public void setPartialRerun(boolean partialRerun) {
        this.partialRerun = partialRerun;
    }

    /**
     * Acquires the version of the source Db2 LUW database and warns for BBP when it is newer than supported.
     */
    private void acquireDb2LuwSourceVersion() {
        // The version is stored in the project info for both BBP and non-BBP projects.
        String version = new Db2LuwVersionChecker(getDatabaseProjectInfo()).getDb2LuwVersion();
        getDatabaseProjectInfo().setSourceDbmsVersion(version);

        if (isBlueBusinessPlatform()) {
            try {
                // A null or non-numeric version is swallowed and no warning appears. For example,
                // "9.7" parses to 9.7 and is compared with the supported constant.
                double versionValue = Double.parseDouble(getDatabaseProjectInfo().getSourceDbmsVersion());
                if (versionValue > DbAppConstants.DB2_LUW_BBP_VERSION) {
                    final String displayVersion = version;
                    Display.getDefault().syncExec(new Runnable() {
                        public void run() {
                            String db2Name = UiPlugin.getResourceString("db2luw_official_name_without_os");
                            MessageDialog.openWarning(getShell(), UiPlugin.getResourceString("dbapp_dbms_version_mismatch_title", new String[] { db2Name }),
                                    UiPlugin.getResourceString("dbapp_dbms_version_mismatch_warning", new String[] { db2Name, displayVersion, db2Name, String.valueOf(DbAppConstants.DB2_LUW_BBP_VERSION) }));
                        }
                    });
                }
            } catch (Exception ignored) {}
        }
    }
}
