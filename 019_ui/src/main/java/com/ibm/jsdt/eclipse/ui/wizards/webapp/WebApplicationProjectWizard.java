package com.ibm.jsdt.eclipse.ui.wizards.webapp;

import com.ibm.eec.fef.core.dom.DOMHandler;
import com.ibm.eec.fef.core.models.ModelRegistry;
import com.ibm.eec.fef.core.models.Validator;
import com.ibm.eec.fef.ui.wizards.EasyWizardPage;
import com.ibm.eec.integrationbus.AvailabilityContext;
import com.ibm.eec.integrationbus.ComponentIntegrationBus;
import com.ibm.eec.integrationbus.IBusMemberProvider;
import com.ibm.jsdt.eclipse.main.ConstantStrings;
import com.ibm.jsdt.eclipse.main.HostRegistry;
import com.ibm.jsdt.eclipse.main.LocaleTagMap;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.bbp.BBPApplicationContext;
import com.ibm.jsdt.eclipse.main.bbp.BBPComponentContext;
import com.ibm.jsdt.eclipse.main.bbp.BBPFixPackConfiguration;
import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.main.models.ValidatorPresets;
import com.ibm.jsdt.eclipse.main.models.application.ApplicationModel;
import com.ibm.jsdt.eclipse.main.models.application.ProgramModel;
import com.ibm.jsdt.eclipse.main.models.application.VariablesModel;
import com.ibm.jsdt.eclipse.main.models.common.LanguageBundleModel;
import com.ibm.jsdt.eclipse.main.models.common.LanguageBundlesModel;
import com.ibm.jsdt.eclipse.main.models.common.VariableModel;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.wizards.bbp.pages.BBPFixPackVariableValueSelectionPage;
import com.ibm.jsdt.eclipse.ui.wizards.util.NewProjectWizardUtils;
import com.ibm.jsdt.eclipse.ui.wizards.util.pages.NewProjectPage;
import com.ibm.jsdt.eclipse.ui.wizards.webapp.pages.ApplicationSelectionPage;
import com.ibm.jsdt.eclipse.ui.wizards.webapp.pages.ConfigurationSummaryPage;
import com.ibm.jsdt.eclipse.ui.wizards.webapp.pages.CustomScriptPage;
import com.ibm.jsdt.eclipse.ui.wizards.webapp.pages.GlobalOptionsPage;
import com.ibm.jsdt.eclipse.ui.wizards.webapp.pages.NewWebAppProjectPage;
import com.ibm.jsdt.eclipse.ui.wizards.webapp.pages.ProfilePage;
import com.ibm.jsdt.eclipse.ui.wizards.webapp.pages.TargetApplicationServerPage;
import com.ibm.jsdt.eclipse.ui.wizards.webapp.pages.TargetApplicationServerSettingsPage;
import com.ibm.jsdt.eclipse.ui.wizards.webapp.pages.TargetProfilePage;
import com.ibm.jsdt.eclipse.ui.wizards.webapp.pages.TargetWebServerPage;
import com.ibm.jsdt.eclipse.webapp.IContributor;
import com.ibm.jsdt.eclipse.webapp.WebAppPlugin;
import com.ibm.jsdt.eclipse.webapp.args.AbstractArgument;
import com.ibm.jsdt.eclipse.webapp.args.ArgumentValue;
import com.ibm.jsdt.eclipse.webapp.configuration.ApplicationServerSettings;
import com.ibm.jsdt.eclipse.webapp.configuration.Configuration;
import com.ibm.jsdt.eclipse.webapp.configuration.ProfileSettings;
import com.ibm.jsdt.eclipse.webapp.configuration.WebServerSettings;
import com.ibm.jsdt.eclipse.webapp.meta.Ear;
import com.ibm.jsdt.eclipse.webapp.meta.bindings.Binding;
import com.ibm.jsdt.eclipse.webapp.python.Block;
import com.ibm.jsdt.eclipse.webapp.resources.AbstractResource;
import com.ibm.jsdt.eclipse.webapp.util.IPMWrapper;
import com.ibm.jsdt.eclipse.webapp.util.OrderedProperties;
import com.ibm.jsdt.eclipse.webapp.util.Utils;
import com.ibm.jsdt.support.webapp.Server;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.SortedSet;
import java.util.Vector;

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
import org.eclipse.core.runtime.Preferences;
import org.eclipse.core.runtime.SubProgressMonitor;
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
import org.xml.sax.SAXException;

/**
 * This wizard handles the creation of a new web application project, or the regeneration of an existing one.
 * When rerun on an existing project, the original configuration object is restored from the project's state file (or
 * from the internal state file in the plug-in's state location) so that the pages can show the previous answers; new
 * fields get their default values.  If no configuration can be restored, the wizard starts anew.  At the end of the
 * wizard, the output configuration object is what is presented to the user as a summary of the decisions made in the
 * pages, it is used to generate the scripts for the undeploy/deploy process, and it is saved back to the state files so
 * that a later rerun starts from the most recent answers.
 */
public class WebApplicationProjectWizard extends Wizard implements INewWizard, IExecutableExtension
{
    public static final String copyright = "(C) Copyright Example Co. 2007, 2010.";
    
    public static final String VARIABLE_WAS_HOME = "WAS_HOME";
    public static final String VARIABLE_USER = "USER";
    public static final String VARIABLE_PASSWORD = "PASSWORD";

    /**
     * Name of the state file used by older versions.
     */
    public static final String OLD_STATE_FILE_NAME = ".DeployWebApplications.preferences";

    /**
     * Name of the state file.
     */
    public static final String STATE_FILE_NAME = UiPlugin.getDefault().getPluginId() + "." + "DeployWebApplications" + ".preferences";

    /**
     * The attributes of the WAS_HOME variable (lazily created).
     */
    private Map<String, String> wasHomeAttributes;

    /**
     * The element that is used to instantiate and configure this wizard.
     */
    private IConfigurationElement config;

    /**
     * The original configuration object that was deserialized from the state file (or the internal state file if the
     * former could not be read).  A new one is created on demand if none was restored.
     */
    private Configuration originalConfiguration;

    /**
     * The output configuration object that was the result of running this wizard.
     */
    private Configuration outputConfiguration;

    /**
     * The page used to select the name of the project.
     */
    private NewWebAppProjectPage newProjectPage;

    /**
     * The page used to obtain information about the application profile.
     */
    private ProfilePage profilePage;

    /**
     * The summary page that gives a final summary of what deployments are to occur.
     */
    private ConfigurationSummaryPage summaryPage;

    /**
     * The global options page.
     */
    private GlobalOptionsPage globalPage;

    /**
     * The dynamic page manager that handles all the page transitions and page creation.
     */
    private DynamicPageManager pageManager = null;

    /**
     * A static list of configuration setters to call whenever an output configuration object is created, which is then
     * used to initialize data in these pages.
     */
    private Map<EasyWizardPage, ConfigurationSetter> staticPages = new LinkedHashMap<EasyWizardPage, ConfigurationSetter>();

    /**
     * Whether or not to include the profile-browsing page.
     */
    private boolean includeProfileBrowse = true;
    
    private boolean isBBP = false;

    private boolean createCopyOfProject = false;

    /**
     * Cached result of isFixPackComponent(); null until computed.
     */
    private Boolean isFixPackComponent = null;
    private BBPFixPackConfiguration fixPackConfiguration;

    /**
     * The application id to use
     */
    private String id = null;

    /**
     * The reference to the project, if it has already been created (for rerun).
     */
    private IProject project = null;

    /**
     * The reference to the application wrapper file, if it has already been created (for rerun).
     */
    private IFile wrapper = null;

    /**
     * The model for the application, if a wrapper already exists.
     */
    private ApplicationModel model = null;

    /**
     * The language bundle for the application, if a wrapper already exists.
     */
    private LanguageBundleModel bundle = null;

    /**
     * The mapping from variable ids to variable models, if a wrapper already exists.
     */
    private Map<String, VariableModel> wrapperMapper = new LinkedHashMap<String, VariableModel>();

    /**
     * The locale to use when constructing variable labels, if a wrapper already exists.
     */
    private Locale wrapperLocale = null;

    /**
     * The project name chosen.
     */
    private String projectName = null;


    /** Whether or not we should show the NewProjectPage. Default is true*/
    private boolean showNewProjectPage = true;

    /** The ComponentIntegrationBus is passed to this wizard, IF this wizard was invoked from the context of an BBP plugin, and can be null */
    private ComponentIntegrationBus bus;
    /** The IBusMemberProvider is only non-null if this wizard was invoked from the context of an BBP plugin */
    private IBusMemberProvider busMemberProvider;
    /** The BBPApplicationContext is only non-null if this wizard was invoked from the context of an BBP plugin */
    private BBPApplicationContext bbpAppContext;
    /** The BBPComponentContext is only non-null if this wizard was invoked from the context of an BBP plugin */
    private BBPComponentContext bbpComponentContext;

    /** We populate this AvailabilityContext when this is a BBP invocation. */
    private AvailabilityContext availabilityContext;

    /**
     * Constructor.
     */
    public WebApplicationProjectWizard() {
        super();
        setWindowTitle(UiPlugin.getResourceString("webapp_wizard_title")); //$NON-NLS-1$
        setForcePreviousAndNextButtons(true);
        setNeedsProgressMonitor(true);
        // Sets a static, process-wide file creator, so every later Utils file write or delete goes
        // through MainPlugin.
        Utils.setFileCreator(new Utils.FileCreator() {
            public boolean createFile(File outputFile, InputStream src, String outputEncoding) throws IOException {
                return MainPlugin.writeFile(outputFile, src, outputEncoding);
            }
            public boolean deleteFile(File file) {
                return MainPlugin.deleteFile(file);
            }
        });
        // Debug output is enabled only when the platform runs in debug mode and the option is
        // "true", ignoring case.
        WebAppPlugin.DEBUG = Platform.inDebugMode() && Boolean.parseBoolean(Platform.getDebugOption("com.ibm.jsdt.eclipse.webapp/debug"));
    }

    /**
     * Constructor used when the project name is already known, e.g. when invoked from a BBP plug-in.  The new
     * project page is not shown.
     *
     * @param projectName
     * @param bus
     * @param busMemberProvider
     */
    public WebApplicationProjectWizard(String projectName, ComponentIntegrationBus bus,
            IBusMemberProvider busMemberProvider) {
        super();
        setProjectName(projectName);
        // Since the project name has been provided, then don't show the NewProjectPage
        setShowNewProjectPage(false);
        // The bus and provider may be null. The setters only store them.
        setBus(bus);
        setBusMemberProvider(busMemberProvider);
        setWindowTitle(UiPlugin.getResourceString("webapp_wizard_title_bbp")); //$NON-NLS-1$
        setForcePreviousAndNextButtons(true);
        setNeedsProgressMonitor(true);
        Utils.setFileCreator(new Utils.FileCreator() {
            public boolean createFile(File outputFile, InputStream src, String outputEncoding) throws IOException {
                return MainPlugin.writeFile(outputFile, src, outputEncoding);
            }
            public boolean deleteFile(File file) {
                return MainPlugin.deleteFile(file);
            }
        });
        WebAppPlugin.DEBUG = Platform.inDebugMode() && Boolean.parseBoolean(Platform.getDebugOption("com.ibm.jsdt.eclipse.webapp/debug"));
    }

    /**
     * Constructor used when the project name and the application id are already known.
     *
     * @param projectName
     * @param appId
     * @param bus
     * @param busMemberProvider
     * @param createCopyOfComponent if the project should be copied entirely
     */
    public WebApplicationProjectWizard(String projectName, String appId, ComponentIntegrationBus bus, IBusMemberProvider busMemberProvider, boolean createCopyOfComponent) {
        this(projectName, bus, busMemberProvider);

        // A supplied id is used as is, so performFinish does not derive one.
        this.id = appId;
        createCopyOfProject = createCopyOfComponent;
    }

    public boolean isBBP() {
        return isBBP;
    }

    public void setBBP(boolean isBBP) {
        this.isBBP = isBBP;
    }

    /**
     * @see org.eclipse.ui.INewWizard#init(org.eclipse.ui.IWorkbench, org.eclipse.jface.viewers.IStructuredSelection)
     */
    public void init(IWorkbench workbench, IStructuredSelection selection) { }


    /**
     * Stores the configuration element used to instantiate this wizard.
     *
     * @see org.eclipse.core.runtime.IExecutableExtension#setInitializationData(org.eclipse.core.runtime.IConfigurationElement, java.lang.String, java.lang.Object)
     */
    public void setInitializationData(IConfigurationElement config, String propertyName, Object data) throws CoreException {
        // Kept for updatePerspective when the wrapper is opened after finishing.
        this.config = config;
    }


    /**
     * Prepares the wizard for a rerun on an existing project: loads the wrapper model and the default language bundle,
     * asks before overwriting customized or changed files, and restores the previous configuration from the state
     * files.
     *
     * @param showWarnings whether to ask the user before overwriting files
     * @return retval boolean false if the user cancelled or the project is not accessible
     */
    public boolean initializeRerun(final boolean showWarnings) {

        boolean retval = true;


        if(getProject() != null && getProject().isAccessible()) {

            // Look up the application wrapper in the project's src folder.
            setWrapper(MainPlugin.getDefault().getApplicationWrapperFile(getProject().getFolder("src")));

            if(getWrapper() != null && getWrapper().isAccessible())
            {

                /*
                 * First, if the wrapper exists, we simply want this model's active status to be determined.
                 */
                String overwriteTitle = null;
                String overwriteMessage = null;

                // See if the wrapper model is customized, if possible.
                setModel((ApplicationModel) ModelRegistry.getPopulatedModel(getWrapper()));


                // A wrapper whose model cannot be loaded or is not active is dropped. finish then
                // writes a new wrapper over it, so the user is warned first.
                if(getModel() == null || !getModel().isActive())
                {
                    setModel(null);

                    overwriteTitle = UiPlugin.format("webapp_wizard_init_overwrite_file_title", new String[] { getWrapper().getName() });
                    overwriteMessage = UiPlugin.format("webapp_wizard_init_regenerate_file_message", new String[] { getWrapper().getName() }) + "\n\n" +
                                               UiPlugin.format("webapp_wizard_init_file_history_message", new String[] { getWrapper().getName() });

                }

                // See if the default language bundle is customized, if possible.
                setBundle(LanguageBundlesModel.getTranslatedModel(getWrapper()).getDefaultBundle());

                // Checks the default bundle only when its file exists. If the wrapper warning is
                // already set, the two are merged into one plural message.
                if (getBundle() != null && getBundle().getFile() != null && getBundle().getFile().isAccessible() && !getBundle().isActive())
                {
                    if(overwriteMessage == null) {
                        overwriteTitle = UiPlugin.format("webapp_wizard_init_overwrite_file_title", new String[] { getBundle().getFile().getName() });
                        overwriteMessage = UiPlugin.format("webapp_wizard_init_regenerate_file_message", new String[] { getBundle().getFile().getName() }) + "\n\n" +
                                                   UiPlugin.format("webapp_wizard_init_file_history_message", new String[] { getBundle().getFile().getName() });
                    } else {
                        overwriteTitle = UiPlugin.getResourceString("webapp_wizard_init_overwrite_files_title");
                        overwriteMessage = UiPlugin.getResourceString("webapp_wizard_init_regenerate_files_message") + "\n\n" +
                                                   UiPlugin.getResourceString("webapp_wizard_init_files_history_message");

                    }
                }

                // Only interact with user if the overwrite message was set.
                if(overwriteMessage != null && showWarnings) {
                    // The dialog is shown only when showWarnings is set. Without it, retval stays
                    // true and the files are overwritten silently.
                    retval = MessageDialog.openConfirm(Display.getCurrent().getActiveShell(), overwriteTitle, overwriteMessage);
                }

                // If okay'd, setup the data that we'll need to supply during this run.
                if(retval && getModel() != null && getModel().isActive()) {
                    // The existing variables are kept unless a copy of the project is being made.
                    if (!createCopyOfProject) {
                        setWrapperMapper(((VariablesModel) getModel().getChild("variables")).getVariableMap());
                    }
                    // Failures reading the default language are ignored. The locale then stays
                    // null, and getWrapperLocale may derive it from the BBP context.
                    try {
                        String defaultLanguage = getModel().getChild("translationLanguages").getChild("default").getValue().toString();
                        setWrapperLocale(LocaleTagMap.getLocale(defaultLanguage));
                    } catch (Exception e) {}
                }

            }


            /*
             * From here down, we need to determine if the output files have been touched since the last time we
             * created a deployment on behalf of this project.
             */
            long lastModified = 0;

            // We will need these guys outside the local scope.
            File userProgramsDir = null, applicationsDir = null;

            if (retval) {

                try {

                    /* Check the state files for an indicator of the most recent generation date of our output. */
                    File stateFile = Utils.getStateFile(getProject().getLocation().toFile());
                    // The current state file name is preferred. The old name is used only when no
                    // current file exists, and the same applies to the internal state file.
                    if (!stateFile.isFile()) {
                        // Check for the old state file name for backward compatibility.
                        stateFile = getOldStateFile(getProject().getLocation().toFile());
                    }
                    File internalStateFile = getInternalStateFile(getProject().getName());
                    if (!internalStateFile.isFile()) {
                        //check for old internalstatefile
                        internalStateFile = getOldInternalStateFile(getProject().getName());
                    }
                    // File.lastModified() is 0 for a missing file. With neither state file
                    // present, every existing output file below counts as changed.
                    lastModified = Math.max(stateFile.lastModified(), internalStateFile.lastModified());

                    /*
                     * Deserialize and set the original configuration object, so that the previous generation
                     * settings can be offered to the user again.  Settings that did not exist in the saved state get
                     * their default values.
                     */
                    if (retval && getWrapper() != null) {
						// Only set when a wrapper exists. Otherwise both directories stay null,
						// the changed-file check is skipped and profile browsing is forced below.
						userProgramsDir = getWrapper().getParent().getFolder(new Path("userPrograms")).getLocation().toFile();
                        applicationsDir = new File(userProgramsDir, "applications");
                    }
                    // Tries the project's state file first and falls back to the internal copy in
                    // the plug-in state location. If both fail, the first exception is rethrown to
                    // the outer catch.
                    try {
                        // try to deserialize the statefile
                        setOriginalConfiguration(Configuration.deserialize(stateFile, userProgramsDir));
                    } catch (Exception e) {
                        // fall back to the internal state file,
                        try {
                            setOriginalConfiguration(Configuration.deserialize(internalStateFile, userProgramsDir));
                        } catch (Exception e1) {
                            // otherwise, re-throw with the original exception
                            throw e;
                        }
                    }



                } catch(Exception e) {
                    MainPlugin.logException(e, UiPlugin.getDefault().getPluginId());
                    // Without a restored configuration nothing is known about earlier deployments.
                    // The wizard therefore starts fresh, with profile browsing.
                    setOriginalConfiguration(null);
                    setIncludeProfileBrowse(true); // since we couldn't deserialize, we won't know what was deployed before
                }

            }


            if (retval && showWarnings) {

                // Run through the local output files and determine if they've changed since the last run.
                Vector<String> modified = new Vector<String>();
                if(userProgramsDir != null) {
                    for(String name : Configuration.OUTPUT_FILES) {
                        File file = new File(userProgramsDir, name);
                        // An output file newer than the last state file was changed outside the
                        // wizard since the last generation, and regenerating would overwrite it.
                        if(file.exists() && file.lastModified() > lastModified) {
                            modified.add(file.getName());
                        }
                    }
                }
                // One changed file gets a message naming it. Several get a combined message
                // listing each name on its own tab-indented line.
                if(modified.size() == 1) {
                    retval = MessageDialog.openConfirm(Display.getCurrent().getActiveShell(), UiPlugin.format("webapp_wizard_init_overwrite_file_title", new String[] { modified.firstElement() }), //$NON-NLS-1$
                                                             UiPlugin.format("webapp_wizard_init_file_changed", new String[] { modified.firstElement() }) + "\n\n" +
                                                                 UiPlugin.format("webapp_wizard_init_file_history_message", new String[] { modified.firstElement() }));
                } else if(modified.size() > 1) {
                    String modifiedFiles = "";
                    for(String modifiedFile : modified) {
                        modifiedFiles += "\t" + modifiedFile + "\n";
                    }
                    retval = MessageDialog.openConfirm(Display.getCurrent().getActiveShell(), UiPlugin.getResourceString("webapp_wizard_init_overwrite_files_title"), //$NON-NLS-1$
                                                             UiPlugin.getResourceString("webapp_wizard_init_files_changed") + "\n" + modifiedFiles + "\n" +
                                                                 UiPlugin.getResourceString("webapp_wizard_init_files_history_message"));
                }

            }


            /* If we have now okay'd everything, then if we have no previous EAR information about the application, or
               if the directory of previous EAR files does not exist, revert to the whole profile-browsing configuration. */
            if (retval && !shouldIncludeProfileBrowse() && (applicationsDir == null ||
                    !applicationsDir.isDirectory() || applicationsDir.list().length == 0)) {
                // Profile browsing is forced back on when no earlier EARs are available to reuse.
                // The isDirectory check comes before list(), so list() is called only on an
                // existing directory.
                setIncludeProfileBrowse(true);
            }


            // Without the profile pages no summary page builds an output configuration, so the
            // restored one is used as the output directly.
            if (!shouldIncludeProfileBrowse()) {
                setOutputConfiguration(getOriginalConfiguration());
            }

        } else {
            UiPlugin.logAndOpenError(null, UiPlugin.getResourceString("webapp_wizard_init_project_invalid"), null);
            retval = false;
        }


        return retval;
    }


    /**
     * @see org.eclipse.jface.wizard.Wizard#canFinish()
     */
    public boolean canFinish() {

        // Finish is enabled only on the last page, i.e. one with no next page, and only when that
        // page is complete.
        if (getContainer().getCurrentPage().getNextPage() == null && getContainer().getCurrentPage().isPageComplete()) {
            return true;
        } else {
            return false;
        }

    }


    /**
     * @see org.eclipse.jface.wizard.Wizard#performFinish()
     */
    public boolean performFinish() {

        // A one-element array lets the anonymous operation and the log wrapper change the result,
        // because a local captured by an inner class must be final. It stays true unless a step
        // reports a failure.
        final boolean[] success = { true };

        try {

            // Runs in a forked thread and cannot be cancelled. Each step below checks success[0]
            // and skips its work once an earlier step has failed.
            getContainer().run(true, false, new WorkspaceModifyOperation() {
                public void execute(final IProgressMonitor monitor) {

                    // Progress budget of 1000 units. With a profile page the work adds up exactly:
                    // 100 for project creation, 800 for script generation and ten steps of 10.
                    // Without a profile page the total is 990.
                    monitor.beginTask("", 1000);
                    monitor.subTask(UiPlugin.getResourceString("webapp_wizard_finish_generating_project")); //$NON-NLS-1$


                    /* First, create the project. */
                    try {

                        // The project comes from the new project page, or by name when the caller
                        // supplied one. Otherwise the project set for the rerun is kept.
                        if(getNewProjectPage() != null) {
                            setProject(getNewProjectPage().getProjectHandle());
                        } else if (!shouldShowNewProjectPage()) {
                            setProject(ResourcesPlugin.getWorkspace().getRoot().getProject(getProjectName()));
                        }

                        // Determine the application id unless one was given.
                        if(id == null) id = NewProjectPage.getID(getNewProjectPage(), getProject(), getWrapper(), getModel());


                        // Fall back to the configuration's project name, or else the id.
                        if(getProjectName() == null) {
                           // The project name falls back to the saved configuration's name, and
                           // then to the application id.
                           setProjectName(getOutputConfiguration().getProjectName() == null ? id : getOutputConfiguration().getProjectName());
                        }

                        getOutputConfiguration().setProjectName(getProjectName());

                        try {
                            List<String> natures = new ArrayList<String>();
                            natures.add("com.ibm.jsdt.eclipse.main.applicationProjectNature");
                            natures.add("com.ibm.jsdt.eclipse.main.webApplicationProjectNature");
                            natures.add("org.eclipse.jdt.core.javanature");
                            NewProjectPage.createProject(getProject(), getProjectName(), new SubProgressMonitor(monitor, 100), UiPlugin.getResourceString("webapp_project_creating"), natures.toArray(new String[natures.size()]));
                        } catch (Exception e) {
                            UiPlugin.logAndOpenError(getShell(), UiPlugin.getResourceString("webapp_wizard_finish_error_generating_project"), e );
                            success[0] = false;
                        }



                        /*
                         * Next, get a wrapper.  An existing wrapper with a loaded model only gets its operating
                         * systems updated; otherwise a new wrapper is created (in the project's src folder when there
                         * is none yet or when the project is being copied).
                         */

                        if(!success[0]) {
                            // Will not do anything.
                        } else if(getWrapper() != null && getModel() != null && !createCopyOfProject) {
                            // An existing, loadable wrapper is kept and only its operating system
                            // list is extended. A wrapper dropped during rerun is rewritten below.
                            getModel().updateOperatingSystems(getSupportedOperatingSystems(getModel().getOperatingSystems()));
                        } else {

                            // The original user programs path must be read before setWrapper
                            // replaces the wrapper, because afterwards getParent() points into the
                            // new project.
                            if(getWrapper() != null && createCopyOfProject) {
                                // Remember where the original user programs are so that they can be copied.
                            	String parentUserProgramsDirPath = getWrapper().getParent().getFolder(new Path("userPrograms")).getLocation().toFile().getAbsolutePath();
                                getOutputConfiguration().setParentUserProgramDirPath(parentUserProgramsDirPath);
                            }

                            if(getWrapper() == null || createCopyOfProject) {
                                // New wrappers are placed at src/<project>/application.axml, e.g.
                                // src/Shop/application.axml for project Shop.
                                setWrapper(getProject().getFile(new Path("src/" + getProjectName() + "/" + "application" + ".axml")));
                            }

                            try {

                                // Writes a fresh model over any existing file at this path.
                                createNewWrapper(getWrapper(), id, getProjectName());
                                monitor.worked(10);

                                if(getWrapper()==null || !getWrapper().isAccessible()) {
                                    UiPlugin.logAndOpenError(getShell(), UiPlugin.getResourceString("webapp_wizard_finish_could_not_create_wrapper"), null);
                                    success[0] = false;
                                }

                            } catch(Exception e) {
                                UiPlugin.logAndOpenError(getShell(), UiPlugin.getResourceString("webapp_wizard_finish_error_creating_wrapper"), e );
                                success[0] = false;
                            }

                        }



                        /*
                         * Load the model from the current project's wrapper.
                         */

                        if (success[0]) {
                            // Reloaded from the file just written, so the later steps work on the
                            // model as stored.
                            setModel((ApplicationModel) ModelRegistry.getPopulatedModel(getWrapper()));
                            monitor.worked(10);

                            if(getModel() == null || !getModel().isActive()) {
                                UiPlugin.logAndOpenError(null, UiPlugin.getResourceString("webapp_wizard_finish_could_not_load_model"), null);
                                success[0] = false;
                            }
                        }



                        /*
                         * Now, set up the default language bundle.
                         */

                        if (success[0]) {
                            setBundle(LanguageBundlesModel.getTranslatedModel(getWrapper()).getDefaultBundle());

                            if(getBundle()==null || !getBundle().isActive()) {

                                // Create default language bundle
                                try {

                                    // The bundle is created for the model's default language when
                                    // it is missing or not active.
                                    LanguageBundlesModel.createTranslationDocument(null, getModel().getID(), getModel().getChild("translationLanguages").getChild("default").getValue().toString(), getWrapper());

                                    setBundle(LanguageBundlesModel.getTranslatedModel(getWrapper()).getDefaultBundle());

                                    if(getBundle()==null || !getBundle().isActive()) {
                                        UiPlugin.logAndOpenError(getShell(), UiPlugin.getResourceString("webapp_wizard_finish_could_not_create_bundle"), null);
                                        success[0] = false;
                                    }

                                } catch(Exception e) {
                                    UiPlugin.logAndOpenError(getShell(), UiPlugin.getResourceString("webapp_wizard_finish_error_creating_bundle"), e );
                                    success[0] = false;
                                }

                            }

                            monitor.worked(10);

                        }


                        /*
                         * Generate the deployment scripts and estimate the install time.
                         */

                        int installTime = 5;//time to complete generate() less all EARs and the restart.

                        File userProgramsDir = null;

                        if(!success[0]) {
                            // Already failed, so don't do anything.
                        } else {

                            userProgramsDir = getWrapper().getParent().getFolder(new Path("userPrograms")).getLocation().toFile();
                            File applicationsDir = new File(userProgramsDir, "applications");

                            // The profile page exists only when profile browsing was included, so
                            // old EARs are kept otherwise. Old files are deleted before the page
                            // finishes.
                            if(getProfilePage() != null) {

                                // Clean up any existing EARs before generating new configuration/deployments.
                                if(applicationsDir.isDirectory()) {
                                    // Only files already present before the profile page finishes
                                    // are removed.
                                    monitor.subTask(UiPlugin.getResourceString("webapp_wizard_finish_removing_old_application_files"));
                                    deleteEARFiles(applicationsDir);
                                }

                                // Let the profile page finish its work before the scripts are generated.
                                getProfilePage().performFinish();

                                monitor.worked(10);

                            }

                            monitor.subTask(UiPlugin.getResourceString("webapp_wizard_finish_generating_deployment_scripts"));


                            /* Generate the scripts. */
                            try {

                                IContributor contributor = null;
                                // The BBP contributor adds its context values under the prefix
                                // launcher.bbp.context., e.g. launcher.bbp.context.bbpComponentID.
                                // Non-BBP runs pass null.
                                if (isBBP) {
                                    contributor = new IContributor() {
                                        public void contribute(Block script, OrderedProperties properties) {

                                            // Set BBP context values to be stored in the configuration.
                                            String prefix = "launcher.bbp.context.";
                                            properties.setProperty(prefix + "bbpToolkitUUID", getBbpAppContext().getToolkitUUID());
                                            properties.setProperty(prefix + "bbpComponentID", getBusMemberProvider().getId());
                                            properties.setProperty(prefix + "bbpShortNameProperty", getBbpAppContext().getBbpProjectName());

                                        }
                                    };
                                }

                                // 800 of the 1000 progress units are given to script generation.
                                IPMWrapper pmWrapper = new PMWrapper(new SubProgressMonitor(monitor, 800)) {
                                    public void log(String message, Exception e, int level) {
                                        // Only level 1 messages are acted on. Every other level is
                                        // ignored by this wrapper.
                                        if (level == 1) {

                                            // Only the first error fails the wizard and is shown to the user.
                                            if (success[0]) {
                                                // The first error clears success, shows one dialog
                                                // and throws so that generate() stops. The catch
                                                // below sees success already false and shows no
                                                // second dialog. Later errors are only written to
                                                // the log.
                                                success[0] = false;
                                                UiPlugin.logAndOpenError(getShell(), message, e);
                                                throw new RuntimeException(e);
                                            } else {
                                                if(message != null) MainPlugin.logErrorMessage(message, UiPlugin.getDefault().getPluginId());
                                                if (e != null) MainPlugin.logException(e, UiPlugin.getDefault().getPluginId());
                                            }
                                        }
                                    }
                                };


                                getOutputConfiguration().generate(userProgramsDir, pmWrapper, contributor);

                            } catch (Exception e) {
                                // Reached for exceptions thrown out of generate(), including the
                                // one the log wrapper throws. The dialog appears only if no error
                                // has been shown yet.
                                if(success[0]) { // Do same thing here that the progress monitor does.
                                    success[0] = false;
                                    UiPlugin.logAndOpenError(getShell(), UiPlugin.getResourceString("webapp_wizard_finish_error_generating_project"), e);
                                }
                            }

                            // Starts again from the 5-minute base for generate(). Restart time and
                            // per-EAR time are added after this.
                            installTime = 5;
                            if(getOutputConfiguration().getRestartWASAfter()) {
                                // 5 minutes for startup, and 5 minutes for shutdown.
                                int installTimeForRestart = 10;
                                // With an x86 BBP context the restart counts 5 minutes instead of
                                // 10 in the install time. setupMainProgram adds those 5 back when
                                // it computes the timeout.
                                if(isBBP() && containsX86BbpContext()) {
                                    installTimeForRestart = 5;
                                }
                                installTime += installTimeForRestart;
                            }


                            // Next, we need to figure out how much time to take up by installing and uninstalling EARs.
                            if (applicationsDir.isDirectory()) {
                                for (File ear : applicationsDir.listFiles()) {
                                    if(ear.isFile() && ear.getName().endsWith(".ear")) {
                                        // Only names ending exactly in ".ear" (case-sensitive) are
                                        // counted here. deleteEARFiles matches the suffix
                                        // case-insensitively.
                                        installTime += 2; // always add 2 for tasks that need to be started/stopped
                                        // The division is done in doubles, and the compound
                                        // assignment narrows the result back to int. Each started
                                        // 10 MB adds one minute: a 25 MB EAR adds ceil(2.5) = 3,
                                        // and a 1 byte EAR still adds 1.
                                        installTime += Math.ceil(ear.length() / (10.0 * 1024 * 1024)); // 10 megs per minute should be a happy estimate!
                                    }
                                }
                            }


                            // Finally, round the time up to the next multiple of 5.
                            int tmp = ((installTime / 5) * 5);
                            // Rounds the estimate up to the next multiple of 5 minutes. For
                            // example, 5 base minutes plus one 3 MB EAR (2 + 1) gives 8; 8 / 5 * 5
                            // is 5, which differs from 8, so the result is 10. A total of 20
                            // already matches and stays 20.
                            if(tmp != installTime) {
                                installTime = tmp + 5;
                            }

                        }



                        /*
                         * Next, set up all the variables.
                         */

                        if(!success[0]) {
                            // Already failed, so don't do anything.
                        } else {

                            monitor.subTask(UiPlugin.getResourceString("webapp_wizard_finish_creating_variables"));

                            try {

                                /* First, finish the global page and all the dynamic pages after it. */
                                EasyWizardPage page = getGlobalPage();
                                // Every page from the global page through the last dynamic page
                                // finishes before the variables are built from the output
                                // configuration.
                                while(page != null) {
                                    page.performFinish();
                                    page = getPageManager().getNextPage(page);
                                }

                                // BBP deployments also get these two source files, written next to
                                // the generated scripts.
                                if (isBBP) {
                                    // Write some source files to the userProgramsDir. One is where the main() is.
                                    MainPlugin.writeFile(new File(userProgramsDir,"BBPDeployWebApplications.java"), Configuration.class.getResourceAsStream("/runtime_src/BBPDeployWebApplications.java"));
                                    MainPlugin.writeFile(new File(userProgramsDir,"BBPLog.java"), MainPlugin.getRuntimeResource("BBPLog.java"));
                                }


                                /* Replace the main program of the model. */
                                setupMainProgram(installTime);
                                monitor.worked(10);

                                setupRequiredVariables();
                                monitor.worked(10);

                                /* Now create the variables for the values the user chose to externalize, and remove
                                 * the ones that are no longer used. */
                                setupConfiguredVariables();
                                monitor.worked(10);

                                // Write the model back to the wrapper file.
                                getModel().writeToFile(getWrapper());

                                monitor.worked(10);

                            } catch (Exception e) {
                                UiPlugin.logAndOpenError(getShell(), UiPlugin.getResourceString("webapp_wizard_finish_error_creating_wrapper"), e );
                                success[0] = false;
                            }
                        }



                        /*
                         * Finally, write out the state files for this effort.
                         */
                        if (success[0]) {

                            monitor.subTask(UiPlugin.getResourceString("webapp_wizard_finish_saving_wizard_data"));
                            // Only a failure to write the project's state file fails the wizard.
                            // The result of writing the internal copy is ignored.
                            if(!getOutputConfiguration().serialize(Utils.getStateFile(getProject().getLocation().toFile()))) {
                                UiPlugin.logAndOpenError(getShell(), UiPlugin.getResourceString("webapp_wizard_finish_could_not_save"),  null);
                                success[0] = false;
                            }
                            monitor.worked(10);
                            getOutputConfiguration().serialize(getInternalStateFile(getProject().getName()));

                            // Old-name state files are deleted only after a successful save, so a
                            // rerun can still fall back to them otherwise.
                            if (success[0]) {
                                try {
                                    // Delete the old state files.
                                    getOldStateFile(getProject().getLocation().toFile()).delete();
                                    getOldInternalStateFile(getProject().getName()).delete();
                                } catch (Exception e) {}
                            }
                            monitor.worked(10);

                        }



                        /*
                         * Refresh the project so that the generated files are visible.
                         */
                        MainPlugin.refreshLocal(getProject(), IResource.DEPTH_INFINITE, new NullProgressMonitor());

                        // The project is refreshed whether or not the run succeeded. Provisioning
                        // and opening the editor happen only after success.
                        if(success[0]) {
                            // Provision the bus with the generated configuration.
                            WebAppBusProvisioner webAppBusProvisioner = new WebAppBusProvisioner(getBus(), getBusMemberProvider(),
                                getOutputConfiguration(), getAvailabilityContext(), isBBP, getBbpAppContext() != null ? getBbpAppContext().getToolkitUUID() : null);
                            webAppBusProvisioner.provision();

							// open the wrapper file in an editor if the wizard was opened as a new wizard
                            if(getNewProjectPage()!=null)
                                openFileAndPerspective(getWrapper());
                        } else {

                            // Reread the wrapper from file.
                            if(getWrapper() != null) {
                                // Forces the registry to parse the wrapper again after a failure.
                                ModelRegistry.setNeedsReading(getWrapper());
                                setModel((ApplicationModel) ModelRegistry.getPopulatedModel(getWrapper()));
                                if(getModel() != null) {
                                    setWrapperMapper(((VariablesModel) getModel().getChild("variables")).getVariableMap());
                                }
                            }

                        }

                    } finally {
                        monitor.done();
                    }
                }

            });



        } catch(Exception e) {
            UiPlugin.logAndOpenError(getShell(), UiPlugin.getResourceString("webapp_wizard_finish_error_generating_project"), e );
            success[0] = false;
        }



        return success[0];

    }

    /**
     * Creates a new application model and writes it to the wrapper file.
     */
    private void createNewWrapper(IFile wrapper, String appId, String projectName) throws CoreException, IOException {
        Collection<String> oses = getSupportedOperatingSystems(null);
        String preferredLocale = null;
        if(getBbpAppContext() != null) {
            preferredLocale = getBbpAppContext().getDefaultLocale();
        }
        ApplicationModel model = ApplicationModel.createApplicationModel(appId,
                projectName,
                "1.0",
                "5",
                NewProjectWizardUtils.getDefaultLanguageIndex(preferredLocale),
                oses );
        model.writeToFile(wrapper);
    }

    /**
     *  Figures out which OS's are valid for the current project context.
     * @param existingSet (optional) - pass in a list of OS names, I.E. wrapper.getOperatingSystems() for upgrades.
     *  If present, its entries are included in the result as well.
     * @return oses
     */
    private Collection<String> getSupportedOperatingSystems(SortedSet<String> existingSet) {
        Collection<String> oses = new ArrayList<String>();

        // Keeps the operating systems the existing wrapper already lists when it is updated. The
        // defaults below are appended to them.
        if(existingSet != null) oses.addAll(existingSet);

        // 1 and 3 come from the "car" and "remote" preference values. 2 is the default, used for
        // an empty or unknown preference. The preference key is built from the project name, e.g.
        // WebApp_Shop_configurationType for project Shop.
        int configType = ProfilePage.LOCAL_OPTION;
        boolean isI5OSRemoteProfilePath = false;
        if(getProfilePage() != null) {
            configType = getProfilePage().getType();
            isI5OSRemoteProfilePath = getProfilePage().isI5OSRemoteProfilePath();
        } else {
            Preferences preferences = UiPlugin.getDefault().getPluginPreferences();
            String configurationTypePreference = preferences.getString("WebApp_" + getProjectName() + "_configurationType");
            configType = configurationTypePreference.equals("car") ? ProfilePage.CAR_OPTION : (configurationTypePreference.equals("remote") ? ProfilePage.REMOTE_OPTION : ProfilePage.LOCAL_OPTION);
            String remoteI5OSPathPreference = preferences.getString("WebApp_" + getProjectName() + "_isI5OSRemoteProfilePath");
            isI5OSRemoteProfilePath = remoteI5OSPathPreference == "" ? false : new Boolean(remoteI5OSPathPreference).booleanValue();
        }

        // BBP wrappers always get exactly these two systems on top of any existing ones, whatever
        // the profile type.
        if(isBBP) {
            // BBP toolkit targets Linux x86-64 and i5/OS
            oses.add("Linux_x86_64");
            oses.add("OS/400");
        } else {
            // Otherwise, add all Supported OS's unless the profile is a remote one on an i5/OS path.
            if(configType == ProfilePage.CAR_OPTION || configType == ProfilePage.LOCAL_OPTION || !isI5OSRemoteProfilePath) {
                // All non-i5 systems are added unless the profile is remote (type 3) on an i5/OS
                // path. In that case only OS/400 is added.
                oses.add("AIX");
                oses.add("hpux_risc");
                oses.add("hpux_itanium");
                oses.add("Linux_x86_32");
                oses.add("Linux_x86_64");
                oses.add("LinuxOnPOWER");
                oses.add("Windows");
                oses.add("sunos_x86_32");
                oses.add("sunos_x86_64");
                oses.add("sunos_sparc_32");
                oses.add("sunos_sparc_64");
                oses.add("z_linux_32");
                oses.add("z_linux_64");
            }
            // OS/400 is added only for type 1, or for type 3 on an i5/OS path. Type 2 never
            // includes it.
            if(configType == ProfilePage.CAR_OPTION || (configType == ProfilePage.REMOTE_OPTION && isI5OSRemoteProfilePath)) {
                oses.add("OS/400");
            }
        }
        return oses;
    }


    /**
     * Deletes the EAR files directly inside the given applications directory.
     *
     * @param applicationsDir
     */
    private void deleteEARFiles(File applicationsDir) {
        if(applicationsDir.isDirectory()) {
            // The filter deletes matching files as a side effect and always returns false, so the
            // returned listing is empty and is ignored. Only files directly inside the directory
            // are touched, and the suffix match ignores case.
            applicationsDir.listFiles(new FileFilter() {
                public boolean accept(File pathname) {
                    if(pathname.isFile() && pathname.getName().toLowerCase().endsWith(
                            ".ear")) {
                        pathname.delete();
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Kept in a subfolder named after the project inside the plug-in's state location, e.g. <state
     * location>/Shop for project Shop.
     */
    private File getInternalStateFile(String project) {
        return Utils.getStateFile(new File(Platform.getStateLocation(UiPlugin.getDefault().getBundle()).toFile(), project));
    }

    private File getOldStateFile(File directory) {
        return new File(directory, OLD_STATE_FILE_NAME);
    }

    /**
     * Same subfolder as the internal state file, using the old state file name.
     */
    private File getOldInternalStateFile(String project) {
        return getOldStateFile(new File(Platform.getStateLocation(UiPlugin.getDefault().getBundle()).toFile(), project));
    }

    /**
     * Replace the main program node in the model with one loaded from a file.
     *
     * @throws SAXException
     * @throws IOException
     */
    private void setupMainProgram(int installTime) throws SAXException, IOException {
        // Loads a fresh main program element from the class's resources on every call, so earlier
        // edits to the main program in the wrapper are replaced.
        Element mainProgramElement = (Element) DOMHandler.cleanDOM(
                Utils.getParser().parse(getClass().getResourceAsStream("mainProgram.xml")).getDocumentElement());
        int installTimeForTimeoutCalculation = installTime;
        if(isBBP) {
            mainProgramElement.setAttribute("programName", "BBPDeployWebApplications");
            // The timeout keeps the full restart time.
            if(getOutputConfiguration().getRestartWASAfter() && containsX86BbpContext()) {
                // Restores the 5 minutes that performFinish dropped for x86 BBP restarts, so the
                // timeout covers the full 10-minute restart. For example, an installTime of 10 (5
                // base + 5 restart) gives a timeout calculated from 15. The installTime attribute
                // keeps 10.
                installTimeForTimeoutCalculation += 5;
            }
        }
        mainProgramElement.setAttribute("installTime", Integer.toString(installTime));
        mainProgramElement.setAttribute("timeout", ProgramModel.calculateTimeoutValue(installTimeForTimeoutCalculation));
        ProgramModel mainProgram = (ProgramModel) getModel().getChild("programs").getChild("mainProgram");
        // The element comes from a different document, so it must be imported into the model's
        // document before it can replace the old node. DOM rejects nodes owned by another
        // document.
        mainProgram.getParent().replaceChild(
                mainProgram.getParent().getOwnerDocument().importNode(mainProgramElement, true), mainProgram.getNode());
        // Rebinds the model to the new node, because the node it held was just detached by
        // replaceChild.
        mainProgram.setNodes(mainProgram.getParent(), mainProgram.getNode());
    }

    /**
     * Sets up the variables that every generated wrapper needs.
     */
    private void setupRequiredVariables() {
        VariablesModel variablesModel = (VariablesModel) getModel().getChild("variables");

        // Removes the per-OS WAS_HOME_<suffix> variables, such as WAS_HOME_AIX. They are replaced
        // by the single WAS_HOME variable created below.
        VariablesModel.removeVariable(getWrapperMapper(), getBundle(), VARIABLE_WAS_HOME + "_" + "AIX");
        VariablesModel.removeVariable(getWrapperMapper(), getBundle(), VARIABLE_WAS_HOME + "_" + "HPUX");
        VariablesModel.removeVariable(getWrapperMapper(), getBundle(), VARIABLE_WAS_HOME + "_" + "LINUX");
        VariablesModel.removeVariable(getWrapperMapper(), getBundle(), VARIABLE_WAS_HOME + "_" + "OS400");
        VariablesModel.removeVariable(getWrapperMapper(), getBundle(), VARIABLE_WAS_HOME + "_" + "WINDOWS");

        // Captured once before any variable is created, so every required variable is positioned
        // against the same original first child.
        Node firstVariable = getModel().getChild("variables").getNode().getFirstChild();

        // Keys match the operating system names used in getSupportedOperatingSystems. The map is
        // passed only for the non-BBP WAS_HOME variable.
        Map<String,String> wasHomeDefaults = new HashMap<String,String>();
        wasHomeDefaults.put("AIX", "/usr/IBM/WebSphere/AppServer"); // default AIX install home
        wasHomeDefaults.put("Linux_x86_32", "/opt/IBM/WebSphere/AppServer"); // default Linux_x86_32 install home
        wasHomeDefaults.put("Linux_x86_64", "/opt/IBM/WebSphere/AppServer"); // default Linux_x86_64 install home
        wasHomeDefaults.put("LinuxOnPOWER", "/opt/IBM/WebSphere/AppServer"); // default Linux_POWER install home
        wasHomeDefaults.put("OS/400", "/QIBM/ProdData/WebSphere/AppServer/V61/Express"); // default i5/OS install home
        wasHomeDefaults.put("Windows", "C:\\Program Files\\IBM\\WebSphere\\AppServer"); // default Windows install home
        wasHomeDefaults.put("hpux_risc", "/opt/IBM/WebSphere/AppServer");
        wasHomeDefaults.put("hpux_itanium", "/opt/IBM/WebSphere/AppServer");

        // Adds the UserID and Password and BBP vars and such
        String propFile = "userPrograms/DeployWebApplications.properties";
        // BBP wrappers get a plain string WAS_HOME with no per-OS defaults, plus message server
        // credentials filled by resolvers, instead of USER and PASSWORD.
        if (isBBP) {
            variablesModel.createVariable(getBundle(), getWrapperMapper(), VARIABLE_WAS_HOME, "stringVariable", true,
                    UiPlugin.getResourceString("webapp_wizard_washome_label", getWrapperLocale()),
                    UiPlugin.getResourceString("webapp_wizard_washome_help", getWrapperLocale()), "", null,
                    firstVariable, getWasHomeAttributes(), null, null, null)
                    .createPropertyAssociation(propFile, "launcher.was_home", null, null, true);

            variablesModel.createVariable(getBundle(), getWrapperMapper(), "BBP_MESSAGE_SERVER", "stringVariable", true,
                    "BBP Server Name", "BBP Server Name", ConstantStrings.BBP_SERVER_RESOLVER, null, firstVariable,
                    null, null, null, null)
                    .createPropertyAssociation(propFile, "launcher.bbp.message.server", null, null, true);
            variablesModel.createVariable(getBundle(), getWrapperMapper(), "BBP_MESSAGE_USER", "stringVariable", true,
                    "BBP User ID", "BBP User ID", ConstantStrings.BBP_USER_ID_RESOLVER, null, firstVariable,
                    null, null, null, null)
                    .createPropertyAssociation(propFile, "launcher.bbp.message.user", null, null, true);
            variablesModel.createVariable(getBundle(), getWrapperMapper(), "BBP_MESSAGE_PASSWORD", "passwordVariable", true,
                    "BBP User Password", "BBP User Password", ConstantStrings.BBP_USER_PASSWORD_RESOLVER, null, firstVariable,
                    null, null, null, null)
                    .createPropertyAssociation(propFile, "launcher.bbp.message.pw", null, null, true);

            // Port variables for the BBP server
            Validator portValidator = ValidatorPresets.getPreset("network_port").getValidator(null);
            // Marks every generated port variable as a port and as advanced. getNextPage treats
            // deferred port variables with port="true" as not needing the value selection page.
            Map<String, String> portAttributes = new HashMap<String, String>();
            portAttributes.put("port", Boolean.TRUE.toString());
            portAttributes.put("advanced", Boolean.TRUE.toString());

            // One numeric variable per server port. Each maps to the property
            // launcher.bbp.port.<name> and uses the server's default port as its value.
            for(String portName : Server.PORTS) {
                variablesModel.createVariable(getBundle(), getWrapperMapper(), portName, "numericVariable", true,
                        portName, portName, Integer.toString(Server.getDefaultPort(portName)), portValidator,
                        firstVariable, portAttributes, null, null, null)
                        .createPropertyAssociation(propFile, "launcher.bbp.port." + portName, null, null, true);
            }
        } else {
            // Non-BBP wrappers: WAS_HOME is a directory chooser with per-OS defaults. USER and
            // PASSWORD map to the profile settings properties.
            variablesModel.createVariable(getBundle(), getWrapperMapper(), VARIABLE_WAS_HOME, "filePathVariable", true,
                    UiPlugin.getResourceString("webapp_wizard_washome_label", getWrapperLocale()),
                    UiPlugin.getResourceString("webapp_wizard_washome_help", getWrapperLocale()), "", null,
                    firstVariable, getWasHomeAttributes(), null, null, wasHomeDefaults)
                    .createPropertyAssociation(propFile, "launcher.was_home", null, null, true);
            variablesModel.createVariable(getBundle(), getWrapperMapper(), VARIABLE_USER, "stringVariable", false,
                    UiPlugin.getResourceString("webapp_wizard_username_label", getWrapperLocale()),
                    UiPlugin.getResourceString("webapp_wizard_username_help", getWrapperLocale()), "", null,
                    firstVariable, null, null, null, null)
                    .createPropertyAssociation(propFile, "launcher.profileSettings.user", null, null, true);
            variablesModel.createVariable(getBundle(), getWrapperMapper(), VARIABLE_PASSWORD, "passwordVariable", false,
                    UiPlugin.getResourceString("webapp_wizard_password_label", getWrapperLocale()),
                    UiPlugin.getResourceString("webapp_wizard_password_help", getWrapperLocale()), "", null,
                    firstVariable, null, null, null, null)
                    .createPropertyAssociation(propFile, "launcher.profileSettings.password", null, null, true);
        }
    }

    /**
     * Creates variables for the configured settings, role bindings and resources.
     */
    private void setupConfiguredVariables() {

        /* Remove the variables of arguments that are no longer used. */
        for(AbstractArgument<? extends ArgumentValue> argument : getOutputConfiguration().getUnusedArguments()) {
            // Unused arguments are removed first, so their ids are free before the new variables
            // probe for collisions. Both the argument's own id and each nested value's id are
            // removed.
            VariablesModel.removeVariable(getWrapperMapper(), getBundle(), (String) argument.getArgumentValue().getData().get("variable_id"));
            for (ArgumentValue value : argument.getArgumentValue().getArgumentValues()) {
                VariablesModel.removeVariable(getWrapperMapper(), getBundle(), (String) value.getData().get("variable_id"));
            }
        }

        // Starts unset, so the first id collision asks the user. The answer is then threaded
        // through every later setting, binding and resource.
        Boolean overwriteAll = null;
        for(ArgumentValue setting : getOutputConfiguration().getSettings()) {
            overwriteAll = setupConfiguredVariable(setting, overwriteAll);
        }


        for (Ear ear : getOutputConfiguration().getEars().values()) {
            for (Binding binding : ear.getMapRolesToUsers().values()) {
                overwriteAll = setupConfiguredVariable(binding.getBindingArgument().getArgumentValue(), overwriteAll);
            }
        }


        /* Create the list of all resources to configure and sort them by precedence. */
        List<AbstractResource> resources = new Vector<AbstractResource>();
        for (Map<String,AbstractResource> map : getOutputConfiguration().getRequiredResources().values()) {
            for (AbstractResource resource : map.values()) {
                resources.add(resource);
            }
        }
        // Resources are processed in the order DynamicPageManager.ORDERER defines, which sets the
        // order in which their variables are created and named.
        Collections.sort(resources, DynamicPageManager.ORDERER);

        for(AbstractResource resource : resources) {
            overwriteAll = setupConfiguredVariable(resource, overwriteAll);
        }

    }


    /**
     * Takes a resource and creates variables from each of the resource's arguments and then each of its resources'
     * arguments, etc. and subresources.
     *
     * @param resource
     * @param overwriteAll
     * @return overwriteAll
     */
    private Boolean setupConfiguredVariable(AbstractResource resource, Boolean overwriteAll) {

        /* First, handle all of the arguments. */
        for(AbstractArgument<? extends ArgumentValue> argument : resource.getArguments().values()) {
            overwriteAll = setupConfiguredVariable(argument.getArgumentValue(), overwriteAll);
        }


        /* Next, handle all of the subresources and dig into each resource's parameters and deeper. */
        for(AbstractResource child : resource.getNestedResources().values()) {
            overwriteAll = setupConfiguredVariable(child, overwriteAll);
        }


        return overwriteAll;

    }


    /**
     * Takes an argument value and creates the variable it requests (nested argument values too), or removes its
     * variable if the value is no longer deferred.
     *
     * @param argumentValue
     * @param overwriteAll
     * @return overwriteAll
     */
    private Boolean setupConfiguredVariable(ArgumentValue argumentValue, Boolean overwriteAll) {

        if (argumentValue.getExternalize()) {
            if (argumentValue.getDefer()) {

                /* First, set up a variable ID. */
                String id = (String) argumentValue.getData().get("variable_id");
                if (id == null) {
                    id = ConstantStrings.createIDString(argumentValue.getPropertyName());
                    String base = id;

                    // Probes for a free id by suffixing a counter to the base. For example, with
                    // base FOO it tries FOO, then FOO1, then FOO2. The loop runs only while the
                    // current candidate is already taken.
                    for(int i=1;getWrapperMapper().containsKey(id);id = base + i++) {

                        // overwriteAll has three states. Null means ask for each collision. True
                        // means reuse the taken id. False means skip silently to the next free
                        // suffix.
                        if(overwriteAll == null) {

                            String overwrite = UiPlugin.overwriteDialog(UiPlugin.getResourceString("webapp_wizard_finish_overwrite_variable_title"), //$NON-NLS-1$
                                UiPlugin.format("webapp_wizard_finish_overwrite_variable_message", new String[] { id }), false); //$NON-NLS-1$

                            // A closed dialog (null) leaves overwriteAll unset. The loop then
                            // tries the next suffix and asks again if that id is also taken.
                            if(overwrite != null) {
                                // "YES" keeps the colliding id, so the existing variable of that
                                // id is reused or replaced, for this value only.
                                if(overwrite.equals("YES")) {
                                    break;
                                } else if(overwrite.equals("ALL")) {
                                    // Remembered across all later values, because the updated flag
                                    // is returned and passed along the whole recursion.
                                    overwriteAll = true;
                                    break;
                                } else if(overwrite.equals("NO")) {
                                    // Will not break out of this until id is pointing to a free id.
                                } else if(overwrite.equals("NOALL")) {
                                    // Will not break out of this until id is pointing to a free id.
                                    overwriteAll = false;
                                }
                            }

                        } else if(overwriteAll) {
                            // Collisions are overwritten without asking once "ALL" has been
                            // chosen.
                            break;
                        }

                    }

                    // Storing the chosen id in the value's data makes later runs reuse it, so the
                    // same variable is found again without probing or asking.
                    argumentValue.getData().put("variable_id", id);
                }

                // Then create the passed-in variable.
                ((VariablesModel) getModel().getChild("variables")).createVariable(getBundle(), getWrapperMapper(), new WebAppArgumentValueWrapper(argumentValue), null)
                        .createPropertyAssociation( "userPrograms/DeployWebApplications.properties", argumentValue.getPropertyName(), null, null, true);
            } else {
                // The value is externalized but not deferred, so its variable is removed and its
                // id is dropped from the data. A later switch back to deferred derives and probes
                // a new id.
                VariablesModel.removeVariable(getWrapperMapper(), getBundle(), (String) argumentValue.getData().remove("variable_id"));
            }
        }

        // Nested values are visited whether or not this value is externalized, so deferred
        // children of a fixed parent still get variables.
        for (ArgumentValue value : argumentValue.getArgumentValues()) {
            overwriteAll = setupConfiguredVariable(value, overwriteAll);
        }

        return overwriteAll;

    }

    /**
     * Opens the wrapper's project in the editor and views, and switches perspective.
     *
     * @param appWrapper
     */
    private void openFileAndPerspective(final IFile appWrapper)
    {
        Display.getDefault().asyncExec(new Runnable() {
            public void run() {
                if(appWrapper != null) {
                    BasicNewProjectResourceWizard.updatePerspective(config);
                    BasicNewResourceWizard.selectAndReveal(appWrapper, PlatformUI.getWorkbench().getActiveWorkbenchWindow());
                    UiPlugin.openInEditor(appWrapper.getProject());
                    UiPlugin.openInNavigator(appWrapper.getProject());
                    UiPlugin.openInPackageExplorer(appWrapper.getProject());
                }
            }
        });
    }

    /**
     * @see org.eclipse.jface.wizard.Wizard#getPreviousPage(org.eclipse.jface.wizard.IWizardPage)
     */
    public IWizardPage getPreviousPage(IWizardPage page) {
        // The page manager is asked first because it owns the dynamic pages. The superclass
        // handles the pages added in addPages.
        IWizardPage retval = null;
        if(getPageManager() != null) {
            retval = getPageManager().getPreviousPage(page);
        }
        if(retval == null) {
            retval = super.getPreviousPage(page);
        }
        return retval;
    }

    /**
     * @see org.eclipse.jface.wizard.Wizard#getNextPage(org.eclipse.jface.wizard.IWizardPage)
     *
     * @param page
     * @return retval (IWizardPage)
     */
    public IWizardPage getNextPage(IWizardPage page) {
        // Leaving the global options page makes the summary page warn when it is entered again.
        if(page == getGlobalPage()) {
            if(getSummaryPage() != null) {
                getSummaryPage().setWarnOnEntry(true);
            }
        }

        // The pages added in addPages are found by the superclass first. The page manager supplies
        // only the dynamic pages that follow the last of them.
        IWizardPage retval = super.getNextPage(page);
        if(retval == null && getPageManager() != null) {
            retval = getPageManager().getNextPage(page);
        }

        // If there is no next page and this is a fix pack component, check whether any previously existing variable
        // values should be offered for selection.
        if(retval == null && isFixPackComponent()
        && getOutputConfiguration() != null
        && !getOutputConfiguration().getPreviouslyExistingVariablesList().isEmpty()) {
        	 // The value selection page is offered when a previously existing variable is deferred
        	 // and either is not a port, has port="false", or has no attribute map. For example,
        	 // {"port":"true"} deferred adds no page, while {"port":"false"} deferred does.
        	 boolean addVarValueSelPage = false;

        	 for(ArgumentValue value : getOutputConfiguration().getPreviouslyExistingVariablesList()) {

        		 Object obj = value.getData().get("variable_attributes");
        		 if(obj instanceof Map) {
        			 // Unchecked cast. The attribute map is assumed to hold only String keys and
        			 // values.
        			 Map<String, String> map = (Map<String, String>)obj;

        			 // Check if the variable is not an port but is deferred.
        			 if(!map.containsKey("port") && value.getDefer()) {
        				 // Need to add the variable value selection page
        				 addVarValueSelPage = true;
        				 break;
        			 }

        			 // Check if the variable is a port, but has been made static
        			 if(map.containsKey("port") && Boolean.FALSE.toString().equals(map.get("port")) && value.getDefer()) {
        				 // Need to add the variable value selection page
        				 addVarValueSelPage = true;
        				 break;
        			 }
        		 } else if (value.getDefer()) {

    				 // Check if the variable is not an port but is deferred.
        			 // Need to add the variable value selection page
    				 addVarValueSelPage = true;
    				 break;

        		 }
        	 }

        	 if(addVarValueSelPage) {
                 // A new page instance is created on every call while these conditions hold.
                 // canFinish therefore stays false as long as the page would be offered.
                 retval = new BBPFixPackVariableValueSelectionPage(ImageManager.getImageDescriptor("banners/Application.gif"), null);
                 retval.setWizard(this);
        	 }
        }


        return retval;
    }

    /**
     * Free page content.
     */
    public void dispose() {
        HostRegistry.unload(getProject());
        for(IWizardPage page : getPages()) {
            page.dispose();
        }
        // Expects addPages to have created the page manager.
        getPageManager().dispose();
    }


    /**
     * @see org.eclipse.jface.wizard.Wizard#addPages()
     */
    public void addPages() {

        // Loaded for the current project, which is null for a new project. dispose unloads the
        // same project.
        HostRegistry.getInstance().load(getProject());

        // The new project page is shown only when no project exists yet and the caller has not
        // already supplied a name.
        if (shouldCreateProject() && shouldShowNewProjectPage()) {
            setNewProjectPage(new NewWebAppProjectPage("NewProjectPage"));
            addPage(getNewProjectPage());
        }

        if (shouldIncludeProfileBrowse()) {
            setProfilePage(new ProfilePage());
            addPage(getProfilePage());
            ApplicationSelectionPage earPage = new ApplicationSelectionPage(getProfilePage(), getOriginalConfiguration());
            addPage(earPage);
            setSummaryPage(new ConfigurationSummaryPage(getProfilePage(), earPage));
            addPage(getSummaryPage());
        }
     
        boolean allowCreation = true;
        
        // Don't show for BBP toolkit
        if(!isBBP){
            // getOriginalConfiguration creates a default configuration if none was restored, so
            // these pages always get settings objects.
            TargetProfilePage targetProfilePage = new TargetProfilePage(getOriginalConfiguration().getProfileSettings(), allowCreation);
            addPage(targetProfilePage);
            staticPages.put(targetProfilePage, new ConfigurationSetter<TargetProfilePage>() {
                public void setConfigurationObject(Configuration config, TargetProfilePage page) {
                    page.setConfigurationObject(config.getProfileSettings());
                }
            });
            
            TargetApplicationServerPage targetAppServerPage = new TargetApplicationServerPage(getOriginalConfiguration().getApplicationServerSettings(), allowCreation);
            addPage(targetAppServerPage);
            staticPages.put(targetAppServerPage, new ConfigurationSetter<TargetApplicationServerPage>() {
                public void setConfigurationObject(Configuration config, TargetApplicationServerPage page) {
                    page.setConfigurationObject(config.getApplicationServerSettings());
                }
            });
        }

        // Added for both BBP and non-BBP runs. It shares the application server settings object
        // with the target application server page.
        TargetApplicationServerSettingsPage targetAppServerSettingsPage = new TargetApplicationServerSettingsPage(getOriginalConfiguration().getApplicationServerSettings());
        addPage(targetAppServerSettingsPage);
        staticPages.put(targetAppServerSettingsPage,  new ConfigurationSetter<TargetApplicationServerSettingsPage>() {
            public void setConfigurationObject(Configuration config, TargetApplicationServerSettingsPage page) {
                page.setConfigurationObject(config.getApplicationServerSettings());
            }
        });
 
        // Don't show for BBP toolkit
        if(!isBBP){
            TargetWebServerPage targetWebServerPage = new TargetWebServerPage(getOriginalConfiguration().getWebServerSettings(), allowCreation);
            addPage(targetWebServerPage);
            staticPages.put(targetWebServerPage, new ConfigurationSetter<TargetWebServerPage>() {
                public void setConfigurationObject(Configuration config, TargetWebServerPage page) {
                    page.setConfigurationObject(config.getWebServerSettings());
                }
            });
        }

        CustomScriptPage customScriptPage = new CustomScriptPage(getOriginalConfiguration().getCustomScriptInvocations());
        addPage(customScriptPage);
        staticPages.put(customScriptPage, new ConfigurationSetter<CustomScriptPage>() {
            public void setConfigurationObject(Configuration config, CustomScriptPage page) {
                page.setConfigurationObject(config.getCustomScriptInvocations());
            }
        });


        // The global page must be added last of the fixed pages. The page manager starts its
        // dynamic pages after it, and performFinish walks from it through those pages.
        setGlobalPage(new GlobalOptionsPage(getOriginalConfiguration()));
        addPage(getGlobalPage());

        setPageManager(new DynamicPageManager(getOriginalConfiguration(), getGlobalPage(), getWrapperMapper(), getWrapperLocale()));

    }



    /**
     * @param b whether to include the profile-browsing pages
     */
    public void setIncludeProfileBrowse(boolean b) {
        includeProfileBrowse = b;
    }

    /**
     * @return whether the profile-browsing pages are included
     */
    public boolean shouldIncludeProfileBrowse() {
        return includeProfileBrowse;
    }


    /**
     * @param appProject the appProject to set
     */
    public void setProject(IProject appProject) {
        this.project = appProject;
    }

    /**
     * @return appProject (IProject)
     */
    public IProject getProject() {
        return project;
    }

    /**
     * @param appWrapper the appWrapper to set
     */
    private void setWrapper(IFile appWrapper) {
        this.wrapper = appWrapper;
    }

    /**
     * @return appWrapper (IFile)
     */
    private IFile getWrapper() {
        return wrapper;
    }

    private boolean shouldCreateProject() {
        // A project is created only when none was set for a rerun.
        if(getProject() == null) return true;
        return false;
    }


    /**
     * @param configuration the configuration to set
     */
    public void setOriginalConfiguration(Configuration configuration) {
        originalConfiguration = configuration;
    }

    /**
     * @return configuration (Configuration)
     */
    public Configuration getOriginalConfiguration() {

        // Create the original configuration as one has not already been set in the rerun stage
        if (originalConfiguration == null) {

            // Created once on first use when nothing was restored. Later calls return the same
            // object.
            originalConfiguration = new Configuration();
            if(isBBP) {
                //For BBP toolkit, set default values
                ProfileSettings profile = originalConfiguration.getProfileSettings();
                // BBP defaults: missing profile, server and web server are created, and admin
                // security is enabled.
                profile.getMissingAction().setUserValue("create");
                profile.getEnableAdminSecurity().setUserValue(Boolean.TRUE.toString());
                ApplicationServerSettings app = originalConfiguration.getApplicationServerSettings();
                app.getMissingAction().setUserValue("create");
                WebServerSettings web = originalConfiguration.getWebServerSettings();
                web.getMissingAction().setUserValue("create");
                web.getType().setUserValue("APACHE");

                // Describe the port variables
                Map<String,String> portMap = new HashMap<String,String>();
                // Marks the web server ports as port variables with the network port validator.
                // getNextPage does not offer the selection page for deferred ports marked this
                // way.
                portMap.put("port", Boolean.TRUE.toString());
                web.getPort().getData().put("variable_label", "Web server HTTP Port");
                web.getPort().getData().put("variable_type", VariablesModel.VariableType.NUMERIC.getNodeName());
                web.getPort().getData().put("variable_attributes", portMap);
                web.getPort().getData().putAll(ValidatorPresets.getPreset("network_port").getValidator(null).getAttributeMap());

                Map<String,String> sslPortMap = new HashMap<String,String>();
                sslPortMap.put("port", Boolean.TRUE.toString());
                web.getSSLPort().getData().put("variable_label", "Web server SSL Port");
                web.getSSLPort().getData().put("variable_type", VariablesModel.VariableType.NUMERIC.getNodeName());
                web.getSSLPort().getData().put("variable_attributes", sslPortMap);
                web.getSSLPort().getData().putAll(ValidatorPresets.getPreset("network_port").getValidator(null).getAttributeMap());
            }

        }
        return originalConfiguration;
    }

    /**
     * @return outputConfiguration (Configuration)
     */
    public Configuration getOutputConfiguration() {
        return outputConfiguration;
    }

    /**
     * @param configuration the configuration to set
     */
    public void setOutputConfiguration(Configuration configuration) {
        outputConfiguration = configuration;
        if(configuration != null) {

            if (isBBP) {
                // For BBP toolkit, the web server ports are deferred only when a web server is required
                boolean webServerRequired = Boolean.parseBoolean(originalConfiguration.getWebServerSettings().getRequired().getValue());
                // The defer flags are set on the original configuration's web server ports, and
                // the required flag is read from that same object. Boolean.parseBoolean gives
                // false for null or anything other than "true".
                getOriginalConfiguration().getWebServerSettings().getPort().setDefer(webServerRequired);
                getOriginalConfiguration().getWebServerSettings().getSSLPort().setDefer(webServerRequired);
            }

            // Set the configuration object on all the pages that don't get it any other way.
            for (Map.Entry<EasyWizardPage, ConfigurationSetter> entry : staticPages.entrySet()) {
                // staticPages is a LinkedHashMap, so the setters run in the order the pages were
                // added. The raw setter type lets each page be passed as its own type.
                entry.getValue().setConfigurationObject(configuration, entry.getKey());
            }
        }
        // The page manager gets the configuration even when it is null.
        if (getPageManager() != null) {
            getPageManager().setConfiguration(configuration);
        }
    }

    /**
     * @param model the model to set
     */
    private void setModel(ApplicationModel model) {
        this.model = model;
    }

    /**
     * @return model (ApplicationModel)
     */
    private ApplicationModel getModel() {
        return model;
    }

    /**
     * @param bundle the bundle to set
     */
    private void setBundle(LanguageBundleModel bundle) {
        this.bundle = bundle;
    }

    /**
     * @return bundle (LanguageBundleModel)
     */
    public LanguageBundleModel getBundle() {
        return bundle;
    }

    /**
     * @param wrapperMapper the wrapperMapper to set
     */
    private void setWrapperMapper(Map<String, VariableModel> wrapperMapper) {
        this.wrapperMapper = wrapperMapper;
    }

    /**
     * @return wrapperMapper (Map<String,VariableModel>)
     */
    public Map<String, VariableModel> getWrapperMapper() {
        return wrapperMapper;
    }

    /**
     * @param wrapperLocale the wrapperLocale to set
     */
    private void setWrapperLocale(Locale wrapperLocale) {
        this.wrapperLocale = wrapperLocale;
    }

    /**
     * @return wrapperLocale (Locale)
     */
    private Locale getWrapperLocale() {
        // Derived lazily from the BBP context's locale. Any failure is ignored, leaving the value
        // null, and it is tried again on the next call.
        if(wrapperLocale == null) {
            if(getBbpAppContext() != null) {
                try {
                    String preferredLocale = getBbpAppContext().getDefaultLocale();
                    String defaultLanguage = ConstantStrings.LANGUAGES[NewProjectWizardUtils.getDefaultLanguageIndex(preferredLocale)];
                    wrapperLocale = LocaleTagMap.getLocale(defaultLanguage);
                } catch (Exception e) {}
            }
        }
        return wrapperLocale;
    }

    /**
     * @param newProjectPage the newProjectPage to set
     */
    private void setNewProjectPage(NewWebAppProjectPage newProjectPage) {
        this.newProjectPage = newProjectPage;
    }

    /**
     * @return newProjectPage (NewWebAppProjectPage)
     */
    public NewWebAppProjectPage getNewProjectPage() {
        return newProjectPage;
    }

    /**
     * @param configurationPage the configurationPage to set
     */
    private void setProfilePage(ProfilePage configurationPage) {
        this.profilePage = configurationPage;
    }

    /**
     * @return configurationPage (ProfilePage)
     */
    public ProfilePage getProfilePage() {
        return profilePage;
    }

    /**
     * @param summaryPage the summaryPage to set
     */
    private void setSummaryPage(ConfigurationSummaryPage summaryPage) {
        this.summaryPage = summaryPage;
    }

    /**
     * @return summaryPage (ConfigurationSummaryPage)
     */
    private ConfigurationSummaryPage getSummaryPage() {
        return summaryPage;
    }

    /**
     * @param globalPage the globalPage to set
     */
    private void setGlobalPage(GlobalOptionsPage globalPage) {
        this.globalPage = globalPage;
    }

    /**
     * @return globalPage (GlobalOptionsPage)
     */
    private GlobalOptionsPage getGlobalPage() {
        return globalPage;
    }

    /**
     * @param pageManager the pageManager to set
     */
    private void setPageManager(DynamicPageManager pageManager) {
        this.pageManager = pageManager;
    }

    /**
     * @return pageManager (DynamicPageManager)
     */
    private DynamicPageManager getPageManager() {
        return pageManager;
    }

    /**
     * Lazy-loader for the browse attributes of the WAS_HOME variable.
     *
     * @return attr (Map<String,String>)
     */
    private Map<String, String> getWasHomeAttributes() {
        // The DIRECTORIES_ONLY selection mode makes the WAS_HOME chooser pick folders.
        if (wasHomeAttributes == null) {
            wasHomeAttributes = new HashMap<String, String>();
            wasHomeAttributes.put("fileSelectionMode", "DIRECTORIES_ONLY");
        }
        return wasHomeAttributes;
    }


    /**
     * @return the projectName
     */
    public String getProjectName() {
        return projectName;
    }

    /**
     * @param projectName the projectName to set
     */
    private void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    /**
     * @return true if we should show the new project page
     */
    private boolean shouldShowNewProjectPage() {
        return showNewProjectPage;
    }

    /**
     * Set to false if you have already assigned a project name and don't need to create a new one.
     * @param showNewProjectPage
     */
    private void setShowNewProjectPage(boolean showNewProjectPage) {
        this.showNewProjectPage = showNewProjectPage;
    }


    // ------------------------------------------------------------------------
    // ----- BBP Toolkit Import added fields
    // ------------------------------------------------------------------------

    /**
     * @return bus
     */
    public ComponentIntegrationBus getBus() {
        return bus;
    }

    /**
     * @param bus
     */
    public void setBus(ComponentIntegrationBus bus) {
        this.bus = bus;
    }

    /**
     * @return busMemberProvider
     */
    private IBusMemberProvider getBusMemberProvider() {
        return busMemberProvider;
    }

    /**
     * @param busMemberProvider
     */
    public void setBusMemberProvider(IBusMemberProvider busMemberProvider) {
        this.busMemberProvider = busMemberProvider;
    }

    /**
     * @return bbpAppContext
     */
    public BBPApplicationContext getBbpAppContext() {
        return bbpAppContext;
    }

    /**
     * @param bbpAppContext
     */
    public void setBbpAppContext(BBPApplicationContext bbpAppContext) {
        this.bbpAppContext = bbpAppContext;
    }

    /**
     * @return bbpComponentContext
     */
    public BBPComponentContext getBbpComponentContext() {
        return bbpComponentContext;
    }

    /**
     * @param bbpComponentContext
     */
    public void setBbpComponentContext(BBPComponentContext bbpComponentContext) {
        this.bbpComponentContext = bbpComponentContext;
    }

    /** gets the AvailabilityContext - note that it is only populated during a BBP invocation */
    public AvailabilityContext getAvailabilityContext() {
        // Built once. Contexts are copied only if both BBP contexts are set at the first call, and
        // later changes to them are not picked up.
        if(availabilityContext == null) {
            availabilityContext = new AvailabilityContext();
            if(getBbpAppContext() != null && getBbpComponentContext() != null) {
                availabilityContext.addContexts(getBbpComponentContext().getContexts().toArray(new String[0]));
            }
        }
        return availabilityContext;
    }

    /**
     * Gets the fix pack configuration of the BBP project.
     *
     * @return fixPackConfiguration may be <b>null</b> if not a fixpack or otherwise not set appropriately
     */
    public BBPFixPackConfiguration getFixPackConfiguration() {
        // Loaded from the BBP project's settings file. If the file is not accessible, the value
        // stays null and loading is tried again on each call.
        if (fixPackConfiguration == null && getBbpAppContext() != null) {
            try {
                IProject bbpProject = ResourcesPlugin.getWorkspace().getRoot().getProject(getBbpAppContext().getBbpProjectName());
                IFile stateFile = bbpProject.getFile(".settings/com.ibm.bbp.sdk.core.fixpack.info");

                if(stateFile.isAccessible()) {
                    fixPackConfiguration = (BBPFixPackConfiguration)BBPFixPackConfiguration.load(stateFile.getContents());
                }
            } catch (Exception e) {
                MainPlugin.logException(e, UiPlugin.getDefault().getPluginId());
            }
        }
        return fixPackConfiguration;
    }

    /**
     * Utility method to determine if this is a fix pack component.
     *
     * @return isFixPackComponent
     */
    public boolean isFixPackComponent() {
        // The first answer is cached permanently, including false when no model was loaded at that
        // point.
        if(isFixPackComponent == null) {
            isFixPackComponent = false;
            if(getModel() != null) {
                String appId = getModel().getID();
                if(getFixPackConfiguration() != null && getFixPackConfiguration().getOriginalComponentProjectMap().get(appId) != null) {
                    isFixPackComponent = true;
                }
            }
        }
        return isFixPackComponent;
    }

    /**
     * Pushes a freshly set configuration's settings into a page that keeps its own reference to
     * them.
     */
    private interface ConfigurationSetter<T> {
        void setConfigurationObject(Configuration config, T page);
    }

    /**
     * True only for BBP runs. It then requires the component context to be set.
     */
    private boolean containsX86BbpContext() {
        boolean containsX86BbpContext = false;
        if(isBBP()) {
            for(Object context : getBbpComponentContext().getContexts()) {
                if(ConstantStrings.getBbpX86Contexts().contains(context)) {
                    containsX86BbpContext = true;  // At least one X86 context is in the list
                    break;
                }
            }
        }
        return containsX86BbpContext;
    }


}
