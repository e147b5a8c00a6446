/*
 * Drives a new-project wizard that turns a chosen PHP application into a workspace project with an
 * application wrapper, its language bundle, generated deployment files in
 * userPrograms/applications, and wrapper variables bound to DeployPHPApplications.properties.
 * Pages are chosen in addPages from flags set before the wizard opens; for a rerun,
 * initializeRerun must run first so it can load the saved Configuration and the existing wrapper's
 * variables. performFinish then runs one workspace operation that creates the project, wrapper,
 * model and bundle, copies and generates files, rewrites the main program and variables, saves the
 * Configuration to two state files, and provisions the result on the integration bus. The original
 * and output Configuration objects are shared by the pages and the finish step, and wrapperMapper
 * holds the wrapper's variables keyed by id for conflict checks.
 */
package com.ibm.jsdt.eclipse.ui.wizards.phpapp;

import com.ibm.eec.fef.core.dom.DOMHandler;
import com.ibm.eec.fef.core.models.ModelRegistry;
import com.ibm.eec.fef.core.models.Validator;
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
import com.ibm.jsdt.eclipse.main.models.ConfigurableValueImpl;
import com.ibm.jsdt.eclipse.main.models.application.ApplicationModel;
import com.ibm.jsdt.eclipse.main.models.application.ProgramModel;
import com.ibm.jsdt.eclipse.main.models.application.VariablesModel;
import com.ibm.jsdt.eclipse.main.models.common.LanguageBundleModel;
import com.ibm.jsdt.eclipse.main.models.common.LanguageBundlesModel;
import com.ibm.jsdt.eclipse.main.models.common.VariableModel;
import com.ibm.jsdt.eclipse.phpapp.Configuration;
import com.ibm.jsdt.eclipse.phpapp.LiteralToken;
import com.ibm.jsdt.eclipse.phpapp.util.Utils;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.wizards.phpapp.pages.ConfigFileBrowsePage;
import com.ibm.jsdt.eclipse.ui.wizards.phpapp.pages.ConfigFileDisplayPage;
import com.ibm.jsdt.eclipse.ui.wizards.phpapp.pages.LaunchURLPage;
import com.ibm.jsdt.eclipse.ui.wizards.phpapp.pages.NewPHPAppProjectPage;
import com.ibm.jsdt.eclipse.ui.wizards.phpapp.pages.PHPFilesBrowsePage;
import com.ibm.jsdt.eclipse.ui.wizards.util.NewProjectWizardUtils;
import com.ibm.jsdt.eclipse.ui.wizards.util.pages.NewProjectPage;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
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

public class PHPApplicationProjectWizard extends Wizard implements INewWizard, IExecutableExtension {

    public static final String copyright = "(C) Copyright Sample Vendor 2007, 2010.";
    /**
     * One mebibyte, 2^20 = 1,048,576 bytes; the finish step uses it to scale install time by the
     * size of the generated application files.
     */
    public static final long MEGA_BYTE = 1 << 20;

    private NewPHPAppProjectPage newProjectPage;
    private PHPFilesBrowsePage phpFilesPage;
    private ConfigFileBrowsePage configFilePage;
    private ConfigFileDisplayPage displayPage;
    private LaunchURLPage launchPage;

    /**
     * Defaults to true, so a fresh run shows the PHP files page and config file page;
     * initializeRerun can turn it back on when the saved state cannot be read or the applications
     * directory is empty.
     */
    private boolean includePhpFilesBrowsePage = true;
    /**
     * Only when true does addPages add the display page or the launch page, picked by the original
     * configuration's config file selection.
     */
    private boolean includeDisplayPage = false;
    private boolean isBBP;
    private boolean isFoundations = false;
    /**
     * When true, performFinish always writes a fresh wrapper at the project's own path, and
     * initializeRerun leaves wrapperMapper empty instead of loading the existing wrapper's
     * variables.
     */
    private boolean createCopyOfProject = false;
    /**
     * Boxed so that null means not yet computed; isFixPackComponent fills it once and keeps the
     * answer afterwards.
     */
    private Boolean isFixPackComponent = null;
    private BBPFixPackConfiguration fixPackConfiguration;

    /**
     * Application id; if a constructor did not supply one, performFinish derives it from the
     * project page, project, wrapper and model.
     */
    private String id = null;
    private IProject project = null;
    private IFile wrapper = null;
    private ApplicationModel model = null;
    private LanguageBundleModel bundle = null;
    private Configuration originalConfiguration;
    private Configuration outputConfiguration;
    /**
     * Wrapper variables keyed by variable id, in insertion order; setupConfiguredVariable checks
     * new ids against these keys, and the variable setup methods pass it to the variables model on
     * each create and remove.
     */
    private Map<String, VariableModel> wrapperMapper = new LinkedHashMap<String, VariableModel>();
    /**
     * Locale used for the labels and help text of the required variables; stays null until set
     * from the wrapper or from the application context.
     */
    private Locale wrapperLocale = null;    // default language of the wrapper

    /**
     * Serves both as the variable id base and as the property key for the install subfolder
     * variable.
     */
    public static final String SUB_DIR_VARIABLE_NAME = "subDirName";
    /**
     * Extension configuration captured in setInitializationData; openFileAndPerspective passes it
     * on when switching perspective.
     */
    private IConfigurationElement config;

    //B4IBM-Specific
    private ComponentIntegrationBus bus;
    /**
     * Supplies the component id that the generator and the bus provisioner receive for a BBP
     * build.
     */
    private IBusMemberProvider busMemberProvider;
    private BBPApplicationContext bbpAppContext;
    private BBPComponentContext bbpComponentContext;
    private AvailabilityContext availabilityContext;

    //Passed in at wizard create.
    private String projectName = null;
    /**
     * The BBP constructors set this to false, so addPages skips the new project page and
     * performFinish looks up the project by name.
     */
    private boolean showNewProjectPage = true;

    /**
     * Plain wizard for the workbench new-project menu; the project is chosen on the new project
     * page, so no name, bus or member provider is set.
     */
    public PHPApplicationProjectWizard() {
        super();
        setWindowTitle(UiPlugin.getResourceString("phpapp_wizard_title"));
        setForcePreviousAndNextButtons(true);
        setNeedsProgressMonitor(true);
    }

    /**
     * Opens without the new project page; projectName must name the workspace project to use,
     * since performFinish resolves it by name when no project page exists.
     */
    public PHPApplicationProjectWizard(String projectName, ComponentIntegrationBus bus, IBusMemberProvider busMemberProvider) {
        setBus(bus);
        setProjectName(projectName);
        setShowNewProjectPage(false);
        setBusMemberProvider(busMemberProvider);
        setWindowTitle(UiPlugin.getResourceString("phpapp_wizard_title_bbp"));
        setForcePreviousAndNextButtons(true);
        setNeedsProgressMonitor(true);
    }

    /**
     * Supplying appId means performFinish keeps that id instead of deriving one, and
     * createCopyOfComponent forces a new wrapper at this project's path even if one was loaded.
     */
    public PHPApplicationProjectWizard(String projectName, String appId, ComponentIntegrationBus bus, IBusMemberProvider busMemberProvider, boolean createCopyOfComponent) {
        this(projectName, bus, busMemberProvider);
        this.createCopyOfProject = createCopyOfComponent;
        this.id = appId;
    }

    /**
     * Switches the wrapper's platform list, main program template, required variables and
     * generator properties to their BBP variants.
     */
    public void setBBP(boolean isBBP) {
        this.isBBP = isBBP;
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.wizard.Wizard#performFinish()
     */
    public boolean performFinish() {
        // A one-element array lets the anonymous operation report failure back to this method,
        // since the inner class cannot assign a local variable. The run is forked and not
        // cancelable, and each stage below only runs while success[0] is still true, so the first
        // failure skips everything after it except the refresh and cleanup.
        final boolean[] success = new boolean[]{true};
        try {
            getContainer().run(true, false, new WorkspaceModifyOperation() {
                public void execute(IProgressMonitor monitor) {
                    monitor.beginTask("", 1000);
                    monitor.subTask(UiPlugin.getResourceString("phpapp_wizard_finish_generating_project"));
                    // Progress totals 1000 units: 100 for project creation, 800 for file
                    // generation, and 10 per smaller stage.
                    try {
                        //Get information from Project Page if we used one.
                        if (getNewProjectPage() != null) {
                            // The project page's handle wins; without a page and with the page
                            // suppressed, the name passed to the constructor is used; otherwise
                            // the project set earlier through setProject is kept.
                            setProject(getNewProjectPage().getProjectHandle());
                        } else if (!shouldShowNewProjectPage()) {
                            setProject(ResourcesPlugin.getWorkspace().getRoot().getProject(getProjectName()));
                        }

                        // Derived only once: a rerun or a second finish attempt keeps the id
                        // already held.
                        if (id == null) {
                            id = NewProjectPage.getID(getNewProjectPage(), getProject(), getWrapper(), getModel());
                        }
                        // A name from the saved configuration is preferred, falling back to the
                        // application id, and the result is written back so the output
                        // configuration always carries the name actually used.
                        if (getProjectName() == null) {
                            setProjectName(getOutputConfiguration().getProjectName() == null ? id : getOutputConfiguration().getProjectName());
                        }
                        getOutputConfiguration().setProjectName(getProjectName());

                        //Create the Project.
                        try {
                            // The project gets three natures, the last being the Java nature; a
                            // failure here is shown to the user and stops the later stages.
                            List<String> natures = new ArrayList<String>();
                            natures.add("com.ibm.jsdt.eclipse.main.applicationProjectNature");
                            natures.add("com.ibm.jsdt.eclipse.main.phpApplicationProjectNature");
                            natures.add("org.eclipse.jdt.core.javanature");
                            NewProjectPage.createProject(getProject(), getProjectName(), new SubProgressMonitor(monitor, 100), UiPlugin.getResourceString("phpapp_project_creating"), natures.toArray(new String[natures.size()]));
                        } catch (Exception e) {
                            UiPlugin.logAndOpenError(getShell(), UiPlugin.getResourceString("phpapp_wizard_finish_error_generating_project"), e);
                            success[0] = false;
                        }

                        //Create the Wrapper 
                        if (success[0] && (getWrapper() == null || getModel() == null || createCopyOfProject)) {
                            // Example: project "Shop" gives src/Shop/application.axml. An existing
                            // wrapper from a rerun keeps its own path unless a copy is being made.
                            if (getWrapper() == null || createCopyOfProject) {
                                setWrapper(getProject().getFile(new Path("src/" + getProjectName() + "/" + "application" + ".axml")));
                            }
                            try {
                                createNewWrapper(getWrapper(), id, getProjectName());
                                monitor.worked(10);

                                // createNewWrapper can return without error yet leave no usable
                                // file, so the wrapper is checked again before the model is loaded
                                // from it.
                                if (getWrapper() == null || !getWrapper().isAccessible()) {
                                    UiPlugin.logAndOpenError(getShell(), UiPlugin.getResourceString("phpapp_wizard_finish_could_not_create_wrapper"), null);
                                    success[0] = false;
                                }
                            } catch (Exception e) {
                                UiPlugin.logAndOpenError(getShell(), UiPlugin.getResourceString("phpapp_wizard_finish_error_creating_wrapper"), e);
                                success[0] = false;
                            }
                        }

                        //Verify Model is Loadable
                        if (success[0]) {
                            // Reads the wrapper back through the registry so every later step
                            // edits the same model instance that is finally written to disk.
                            setModel((ApplicationModel) ModelRegistry.getPopulatedModel(getWrapper()));
                            monitor.worked(10);
                            if ((getModel() == null) || (!getModel().isActive())) {
                                UiPlugin.logAndOpenError(null, UiPlugin.getResourceString("phpapp_wizard_finish_could_not_load_model"), null);
                                success[0] = false;
                            }
                        }

                        //Verify Language Bundle Exists
                        if (success[0]) {
                            // Load Default Bundle.
                            setBundle(LanguageBundlesModel.getTranslatedModel(getWrapper()).getDefaultBundle());
                            // A missing or inactive default bundle is recreated in the model's
                            // default translation language, then reloaded and checked a second
                            // time, so only a bundle that now loads lets the finish go on.
                            if ((getBundle() == null) || (!getBundle().isActive())) {
                                try {
                                    LanguageBundlesModel.createTranslationDocument(null, getModel().getID(), getModel().getChild("translationLanguages").getChild("default").getValue().toString(), getWrapper());

                                    // Reload Default Bundle. Should reflect the one just created.
                                    setBundle(LanguageBundlesModel.getTranslatedModel(getWrapper()).getDefaultBundle());

                                    if ((getBundle() == null) || (!getBundle().isActive())) {
                                        UiPlugin.logAndOpenError(getShell(), UiPlugin.getResourceString("phpapp_wizard_finish_could_not_create_bundle"), null);
                                        success[0] = false;
                                    }
                                } catch (Exception e) {
                                    UiPlugin.logAndOpenError(getShell(), UiPlugin.getResourceString("phpapp_wizard_finish_error_creating_bundle"), e);
                                    success[0] = false;
                                }
                            }
                            monitor.worked(10);
                        }

                        //Copy over the PHP / Deployer Files from the PHP Page to the applications subdir.
                        int installTime = 2;
                        // Starts at 2 and grows by the size of the generated application files
                        // before it is written into the main program.
                        if (success[0]) {
                            // userPrograms sits beside the wrapper file, and applications beneath
                            // it is where the PHP files are copied and the deployment files are
                            // generated.
                            File userProgramsDir = getWrapper().getParent().getFolder(new Path("userPrograms")).getLocation().toFile();
                            File applicationsDir = new File(userProgramsDir, "applications");

                            // Only a run that showed the PHP files page replaces the application
                            // files; old ones are cleared first so files left over from an earlier
                            // run do not remain next to the new copy.
                            if (getPhpFilesBrowsePage() != null) {
                                if (applicationsDir.isDirectory()) {
                                    monitor.subTask(UiPlugin.getResourceString("phpapp_wizard_finish_removing_old_application_files"));
                                    deletePHPFiles(applicationsDir);
                                }
                                success[0] = getPhpFilesBrowsePage().performFinish();
                                monitor.worked(10);
                            }

                            //Create the configured files and output them into the applications/ subdir.
                            if (success[0]) {
                                monitor.subTask(UiPlugin.getResourceString("phpapp_wizard_finish_generating_deployment_files"));

                                // When the saved selected path no longer exists, generation
                                // targets the project's own
                                // src/<project>/userPrograms/applications folder, and that path is
                                // stored back into the output configuration.
                                File phpApp = new File(getOutputConfiguration().getSelectedPath());
                                if (!phpApp.exists()) {
                                    String project = getOutputConfiguration().getProjectName();
                                    phpApp = new File(ResourcesPlugin.getWorkspace().getRoot().getProject(project).getFile("/" + "src" + "/" + project + "/" + "userPrograms" + "/" + "applications").getLocation().toOSString());
                                    getOutputConfiguration().setSelectedPath(phpApp.getAbsolutePath());
                                }

                                //BBP builds pass the toolkit and component ids to the generator.
                                Map<String, String> props = null;
                                // Only BBP builds pass extra properties to the generator; for
                                // others props stays null.
                                if (isBBP) {
                                    props = new LinkedHashMap<String, String>();
                                    props.put("bbpToolkitUUID", getBbpAppContext().getToolkitUUID());
                                    props.put("bbpComponentID", getBusMemberProvider().getId());
                                }
                                // The generator gets 800 of the 1000 progress units, and its
                                // result decides whether the later stages run.
                                success[0] = getOutputConfiguration().generate(userProgramsDir, phpApp, new SubProgressMonitor(monitor, 800), isBBP, props);

                                // The filter recurses into each directory by calling listFiles
                                // with itself and sums file.length() for every entry seen,
                                // directories included; it returns true only to keep walking.
                                final long[] totalApplicationsDirSize = new long[1];
                                applicationsDir.listFiles(new FileFilter() {
                                    public boolean accept(File file) {
                                        if (file.isDirectory()) {
                                            file.listFiles(this);
                                        }
                                        totalApplicationsDirSize[0] += file.length();
                                        return true;
                                    }
                                });
                                // Despite its name this holds 300 MiB. Integer division adds one
                                // unit per full 300 MiB, so 650 MiB gives 650 / 300 = 2 and
                                // installTime becomes 2 + 2 = 4, while anything under 300 MiB adds
                                // nothing.
                                long oneHunderedMegaBytes = 300 * MEGA_BYTE;
                                long installTimeToAddSize = totalApplicationsDirSize[0] / oneHunderedMegaBytes;
                                installTime += installTimeToAddSize;

                            }
                        }

                        //Control switches to here if it was overwrite of a wrapper then some of the previous stuff can be skipped.
                        if (success[0]) {
                            // The launch page's choices are applied before the main program and
                            // variables are written, and the model is saved to the wrapper only
                            // after all three setup steps succeed.
                            monitor.subTask(UiPlugin.getResourceString("phpapp_wizard_finish_creating_variables"));
                            try {
                                getLaunchPage().performFinish();
                                setupMainProgram(installTime);
                                monitor.worked(10);

                                setupRequiredVariables();
                                monitor.worked(10);

                                setupConfiguredVariables();
                                monitor.worked(10);

                                getModel().writeToFile(getWrapper());
                                monitor.worked(10);
                            } catch (Exception e) {
                                UiPlugin.logAndOpenError(getShell(), UiPlugin.getResourceString("phpapp_wizard_finish_error_creating_wrapper"), e);
                                success[0] = false;
                            }
                        }

                        //Save State File
                        if (success[0]) {
                            monitor.subTask(UiPlugin.getResourceString("phpapp_wizard_finish_saving_wizard_data"));
                            // The state file in the project is what initializeRerun reads first;
                            // failing to write it fails the finish.
                            if (!Utils.serialize(Utils.getStateFile(getProject().getLocation().toFile()), getOutputConfiguration())) {
                                UiPlugin.logAndOpenError(getShell(), UiPlugin.getResourceString("phpapp_wizard_finish_could_not_save"), null);
                                success[0] = false;
                            }
                            monitor.worked(10);

                            //Internal State File
                            Utils.serialize(getInternalStateFile(getProject().getName()), getOutputConfiguration());
                            // A second copy goes into the UI plugin's state location as the
                            // fallback for initializeRerun; its result does not affect success.
                            monitor.worked(10);
                        }

                        //Refresh the Project
                        MainPlugin.refreshLocal(getProject(), IResource.DEPTH_INFINITE, new NullProgressMonitor());

                        //Do any required B4IBM Integrations.
                        if (success[0]) {
                            // Provisioning runs only on success; the toolkit UUID is passed only
                            // when an application context was set.
                            PHPBusProvisioner phpBusProvisioner = new PHPBusProvisioner(getBus(), getBusMemberProvider(), getOutputConfiguration(), getAvailabilityContext(), isBBP, (getBbpAppContext() != null ? getBbpAppContext().getToolkitUUID() : null));
                            phpBusProvisioner.provision();

                            //Auto-launch the wrapper.
                            if (getNewProjectPage() != null) {
                                // Only a run that used the new project page opens the wrapper and
                                // switches perspective.
                                openFileAndPerspective(getWrapper());
                            }
                        } else {
                            // After a failure the wrapper is marked for rereading and reloaded, so
                            // the in-memory model and wrapperMapper match what is on disk if the
                            // user tries Finish again.
                            if (getWrapper() != null) {
                                ModelRegistry.setNeedsReading(getWrapper());
                                setModel((ApplicationModel) ModelRegistry.getPopulatedModel(getWrapper()));

                                if (getModel() != null && getModel().isActive()) {
                                    setWrapperMapper(((VariablesModel) getModel().getChild("variables")).getVariableMap());
                                }
                            }
                        }
                        // Temporary directories from the PHP files page are removed on both
                        // success and failure.
                        removeTempFiles();
                    } finally {
                        monitor.done();
                    }
                }
            });
        } catch (Exception e) {
            // Catches failures raised by the container's run itself rather than inside a stage.
            UiPlugin.logAndOpenError(getShell(), UiPlugin.getResourceString("phpapp_wizard_finish_error_generating_project"), e);
            success[0] = false;
        }
        // True only if every stage that ran succeeded.
        return success[0];
    }

    /**
     * initializeRerun - initializes a previously run configuration of a wizard.
     * @param showWarnings
     * @return boolean - if the initialization was successful.
     */
    public boolean initializeRerun(boolean showWarnings) {
        // Prepares a rerun on the project set through setProject, in stages: load the existing
        // wrapper, model and bundle and confirm overwriting any that are unreadable, restore the
        // saved Configuration, confirm overwriting user-edited deployment files, then decide
        // whether the PHP files page is needed. Any declined confirmation makes the method return
        // false. It must run before addPages, because the page choice depends on the flags it
        // sets.
        boolean retval = true;

        if ((getProject() != null) && (getProject().isAccessible())) {
            setWrapper((MainPlugin.getDefault()).getApplicationWrapperFile(getProject().getFolder("src")));
            if ((getWrapper() != null) && (getWrapper().isAccessible())) {
                String overwriteTitle = null;
                String overwriteMessage = null;

                // An inactive model is dropped to null, so the finish step writes a new wrapper
                // over the existing file; the prepared message tells the user that file is about
                // to be regenerated.
                setModel((ApplicationModel) ModelRegistry.getPopulatedModel(getWrapper()));
                if (getModel() == null || (!getModel().isActive())) {
                    setModel(null);

                    overwriteTitle = UiPlugin.format("phpapp_wizard_init_overwrite_file_title", new String[]{getWrapper().getName()});
                    overwriteMessage = UiPlugin.format("phpapp_wizard_init_regenerate_file_message", new String[]{getWrapper().getName()}) + "\n\n" + UiPlugin.format("phpapp_wizard_init_file_history_message", new String[]{getWrapper().getName()});
                }

                // Load Default Bundle.
                setBundle(LanguageBundlesModel.getTranslatedModel(getWrapper()).getDefaultBundle());
                // A bundle file that exists but does not load also triggers a warning; if the
                // wrapper already needed one, the single-file message is replaced by the plural
                // one covering both files.
                if (getBundle() != null && getBundle().getFile() != null && getBundle().getFile().isAccessible() && !getBundle().isActive()) {
                    if (overwriteMessage == null) {
                        overwriteTitle = UiPlugin.format("phpapp_wizard_init_overwrite_file_title", new String[]{getBundle().getFile().getName()});
                        overwriteMessage = UiPlugin.format("phpapp_wizard_init_regenerate_file_message", new String[]{getBundle().getFile().getName()}) + "\n\n" + UiPlugin.format("phpapp_wizard_init_file_history_message", new String[]{getBundle().getFile().getName()});
                    } else {
                        overwriteTitle = UiPlugin.getResourceString("phpapp_wizard_init_overwrite_files_title");
                        overwriteMessage = UiPlugin.getResourceString("phpapp_wizard_init_regenerate_files_message") + "\n\n" + UiPlugin.getResourceString("phpapp_wizard_init_files_history_message");
                    }
                }

                //Warn the user if they're about to overwrite a file.
                if ((overwriteMessage != null) && (showWarnings)) {
                    retval = MessageDialog.openConfirm(Display.getCurrent().getActiveShell(), overwriteTitle, overwriteMessage);
                }

                // Existing variables are loaded into wrapperMapper so the finish step can detect
                // id conflicts and remove stale variables; a copy starts with an empty map
                // instead.
                if (retval && (getModel() != null) && (getModel().isActive())) {

                    if (!createCopyOfProject) {
                        setWrapperMapper(((VariablesModel) getModel().getChild("variables")).getVariableMap());
                    }

                    // read the default language of the wrapper
                    try {
                        // A missing or unknown default language leaves wrapperLocale as it was,
                        // and getWrapperLocale then falls back to the application context.
                        String defaultLanguage = getModel().getChild("translationLanguages").getChild("default").getValue().toString();
                        setWrapperLocale(LocaleTagMap.getLocale(defaultLanguage));
                    } catch (Exception e) {
                        // could not set locale
                    }

                }
            }

            long lastModified = 0;
            File userProgramsDir = null;
            File applicationsDir = null;

            if (retval) {
                //Load the saved configuration from the state file, falling back to the internal copy.
                try {
                    File stateFile = Utils.getStateFile(getProject().getLocation().toFile());
                    File internalStateFile = getInternalStateFile(getProject().getName());

                    // The newer of the two state files' timestamps is the baseline for spotting
                    // deployment files edited by hand after the last run.
                    lastModified = Math.max(stateFile.lastModified(), internalStateFile.lastModified());
                    if (getWrapper() != null) {
                        userProgramsDir = getWrapper().getParent().getFolder(new Path("userPrograms")).getLocation().toFile();
                        applicationsDir = new File(userProgramsDir, "applications");
                    }
                    try {
                        // The project's own state file is tried first and the plugin-state copy
                        // second; if both fail, the first error is rethrown so the outer handler
                        // logs it, resets the configuration and forces the PHP files page.
                        setOriginalConfiguration(Utils.deserialize(stateFile));
                    } catch (Exception e) {
                        try {
                            setOriginalConfiguration(Utils.deserialize(internalStateFile));
                        } catch (Exception e1) {
                            throw e; // the catch block below deals with it.
                        }
                    }
                } catch (Exception e) {
                    MainPlugin.logException(e, UiPlugin.getDefault().getPluginId());
                    setOriginalConfiguration(null);
                    setIncludePhpFilesBrowsePage(true);
                }
            }

            if (retval && showWarnings) {
                Vector<String> modified = new Vector<String>();
                //See which of the two "changeable" files has been modified since the last state file.
                if (userProgramsDir != null) {
                    // Only these two generated files are checked; either one being newer than the
                    // state file means regenerating would overwrite the user's edits, so the user
                    // is asked to confirm.
                    Vector<String> names = new Vector<String>();
                    names.add("DeployPHPApplications.java");
                    names.add("DeployPHPApplications.properties");

                    //Get all of the files modified since the stateFile was last modified.
                    for (String name : names) {
                        File file = new File(userProgramsDir, name);
                        if (file.exists() && (file.lastModified() > lastModified)) {
                            modified.add(file.getName());
                        }
                    }
                }

                // One changed file gets a message naming it; several get a tab-indented list with
                // each name on its own line.
                if (modified.size() == 1) {
                    retval = MessageDialog.openConfirm(Display.getCurrent().getActiveShell(), UiPlugin.format("phpapp_wizard_init_overwrite_file_title", new String[]{modified.firstElement()}), UiPlugin.format("phpapp_wizard_init_file_changed", new String[]{modified.firstElement()}) + "\n\n" + UiPlugin.format("phpapp_wizard_init_file_history_message", new String[]{modified.firstElement()}));
                } else if (modified.size() > 1) {
                    String modifiedFiles = "";
                    for (String modifiedFile : modified) {
                        modifiedFiles += "\t" + modifiedFile + "\n";
                    }
                    retval = MessageDialog.openConfirm(Display.getCurrent().getActiveShell(), UiPlugin.getResourceString("phpapp_wizard_init_overwrite_files_title"), UiPlugin.getResourceString("phpapp_wizard_init_files_changed") + "\n" + modifiedFiles + "\n" + UiPlugin.getResourceString("phpapp_wizard_init_files_history_message"));
                }
            }

            //See if the user has deleted the contents of the Program Files directory.
            if (retval && (!shouldIncludePhpFilesBrowsePage()) && ((applicationsDir == null) || (!applicationsDir.isDirectory()) || (applicationsDir.list().length == 0))) {
                // A rerun that would skip the PHP files page still needs it when applications is
                // missing, not a directory, or empty, because there would be nothing to deploy.
                setIncludePhpFilesBrowsePage(true);
            }

            // When the PHP files page will show, the output configuration becomes a clone with no
            // config file object, so the pages edit the clone and the original keeps what was
            // picked on the earlier run.
            if (shouldIncludePhpFilesBrowsePage()) { // don't check this unless you have to
                // these are two different objects that are set. this ensures that if someone does not choose to change the
                // .conf file, that they will get it duplicated into both places. This value is retained on the output configuration
                // so that you can differentiate between what was picked at the beginning and at the end.
                Configuration outputConfig = (Configuration) getOriginalConfiguration().clone();

                // Give this a new configuration file.
                outputConfig.setConfigFileObject(null);

                setOutputConfiguration(outputConfig);
            }

        } else {
            UiPlugin.logAndOpenError(null, UiPlugin.getResourceString("phpapp_wizard_init_project_invalid"), null);
            retval = false;
        }

        return retval;
    }

    /* (non-Javadoc)
     * @see org.eclipse.ui.IWorkbenchWizard#init(org.eclipse.ui.IWorkbench, org.eclipse.jface.viewers.IStructuredSelection)
     */
    public void init(IWorkbench workbench, IStructuredSelection selection) {
        // Empty method
    }

    /**
     * Stores the extension configuration for the later perspective switch; the property name and
     * data are not used.
     */
    public void setInitializationData(IConfigurationElement config, String propertyName, Object data) throws CoreException {
        this.config = config;
    }

    /**
     * Loads the host registry for the current project, which dispose unloads. The new project page
     * appears only when no project was set and the page is not suppressed; the PHP files page and
     * config file page are always added together, and the config file page is given the PHP files
     * page it depends on.
     */
    public void addPages() {
        HostRegistry.getInstance().load(getProject());
        if (shouldCreateProject() && shouldShowNewProjectPage()) {
            setNewProjectPage(new NewPHPAppProjectPage("NewProjectPage"));
            addPage(getNewProjectPage());
        }

        if (shouldIncludePhpFilesBrowsePage()) {
            setPhpFilesBrowsePage(new PHPFilesBrowsePage());
            addPage(getPhpFilesBrowsePage());

            setConfigFileBrowsePage(new ConfigFileBrowsePage(getPhpFilesBrowsePage(), getBus(), isFoundations()));
            addPage(getConfigFileBrowsePage());
        }

        if (shouldIncludeDisplayPage()) {
            if (getOriginalConfiguration().getConfigFileSelection()) {
                setDisplayPage(new ConfigFileDisplayPage(null, getBus(), isFoundations()));
                addPage(getDisplayPage());
            } else {
                addPage(getLaunchPage());
            }
        }

    }

    /**
     * Finish is enabled only on the last page of the chain, and only when that page reports itself
     * complete.
     */
    public boolean canFinish() {
        if ((getContainer().getCurrentPage().getNextPage() == null && getContainer().getCurrentPage().isPageComplete())) {
            return true;
        }

        return false;
    }

    /**
     * getInternalStateFile - returns the state file in UI's plugin state location.
     * @param project - the project name.
     * @return File - state file.
     */
    private File getInternalStateFile(String project) {
        // Example: project "Shop" maps to a folder named Shop under the UI plugin's state
        // location, and Utils.getStateFile picks the state file inside it, keeping one fallback
        // copy per project name.
        File state = new File(Platform.getStateLocation(UiPlugin.getDefault().getBundle()).toFile(), project);

        return Utils.getStateFile(state);
    }

    /**
     * createNewWrapper - Create the new wrapper
     * @param IFile wrapper - where to place the wrapper
     * @param String id - what the app name is
     * @throws CoreException
     * @throws IOException
     */
    private void createNewWrapper(IFile wrapper, String id, String name) throws CoreException, IOException {
        // BBP wrappers list two target platforms and all others list twelve. The default language
        // index comes from the application context's default locale, or from null when no context
        // is set.
        ApplicationModel model;

        Collection<String> oses = new ArrayList<String>();
        if (isBBP) {
            oses.add("Linux_x86_64");
            oses.add("OS/400");
        } else {
            oses.add("AIX");
            oses.add("Linux_x86_32");
            oses.add("Linux_x86_64");
            oses.add("LinuxOnPOWER");
            oses.add("Windows");
            oses.add("OS/400");
            oses.add("sunos_x86_32");
            oses.add("sunos_x86_64");
            oses.add("sunos_sparc_32");
            oses.add("sunos_sparc_64");
            oses.add("z_linux_32");
            oses.add("z_linux_64");
        }

        String preferredLocale = null; 	// this is the default Locale (e.g. en_US)
        if (getBbpAppContext() != null) {
            preferredLocale = getBbpAppContext().getDefaultLocale();
        }
        model = ApplicationModel.createApplicationModel(id, name, "1.0", "5", NewProjectWizardUtils.getDefaultLanguageIndex(preferredLocale), oses);
        model.writeToFile(wrapper);
    }
    /**
     * setupMainProgram - sets up the main program with the given install time.
     * @param installTime
     * @throws SAXException
     * @throws IOException
     */
    private void setupMainProgram(int installTime) throws SAXException, IOException {
        // Loads the main program template bundled next to this class, choosing the BBP variant
        // when needed, and writes installTime and a timeout computed from it onto its root
        // element.
        String mainProgramName = "mainProgram.xml";
        if (isBBP) {
            mainProgramName = "mainProgramBBP.xml";
        }
        org.w3c.dom.Document doc = Utils.getParser().parse(this.getClass().getResourceAsStream(mainProgramName));

        Element mainProgramElement = (Element) DOMHandler.cleanDOM(doc.getDocumentElement());
        mainProgramElement.setAttribute("installTime", Integer.toString(installTime));
        mainProgramElement.setAttribute("timeout", ProgramModel.calculateTimeoutValue(installTime));

        final ProgramModel mainProgram = (ProgramModel) getModel().getChild("programs").getChild("mainProgram");

        // importNode copies the template element into the model's own document, because DOM
        // forbids inserting a node that belongs to another document; the copy then replaces the
        // existing mainProgram node.
        mainProgram.getParent().replaceChild(mainProgram.getParent().getOwnerDocument().importNode(mainProgramElement, true), mainProgram.getNode());

        // The program model is rebound to its new node on the UI thread, and syncExec waits for
        // that to finish before the variables are set up.
        Display.getDefault().syncExec(new Runnable() {
            public void run() {
                mainProgram.setNodes(mainProgram.getParent(), mainProgram.getNode());
            }
        });
    }

    /**
     * setupRequiredVariables - initializes the REQUIRED application variables.
     */
    private void setupRequiredVariables() {
        // Creates the variables every deployment needs, passing the variables node's first child
        // as it was before any were added. Non-BBP wrappers get a config file path limited to
        // files ending in .conf and an overwrite flag defaulting to "true" that is tied to the
        // overwriteExistingFiles property; BBP wrappers instead get server, user and password
        // variables whose defaults are resolver constants.
        Node firstVariable = getModel().getChild("variables").getNode().getFirstChild();
        VariablesModel variablesModel = (VariablesModel) getModel().getChild("variables");

        Map<String, String> attributes = new HashMap<String, String>();
        attributes.put("fileSelectionMode", "FILES_ONLY");

        Validator fileValidator = new Validator();
        fileValidator.setValidSuffixes(new String[]{".conf"});

        if (!isBBP) {
            variablesModel.createVariable(getBundle(), getWrapperMapper(), "CONFIG_FILE_PATH", "filePathVariable", true, UiPlugin.getResourceString("phpapp_wizard_webserverconfigpath_label", getWrapperLocale()), UiPlugin.getResourceString("phpapp_wizard_webserverconfigpath_help", getWrapperLocale()), "", fileValidator, firstVariable, attributes, null, null, null);
            variablesModel.createVariable(getBundle(), getWrapperMapper(), "OVERWRITE_EXISTING_FILES", "booleanVariable", true, UiPlugin.getResourceString("phpapp_wizard_overwrite_files_label", getWrapperLocale()), UiPlugin.getResourceString("phpapp_wizard_overwrite_files_help", getWrapperLocale()), "true", null, firstVariable, null, null, null, null).createPropertyAssociation("userPrograms/DeployPHPApplications.properties", "overwriteExistingFiles", null, null, true);
        } else {
            variablesModel.createVariable(getBundle(), getWrapperMapper(), "bbpServer", "stringVariable", true, "BBP Server Name", "BBp Server Name", ConstantStrings.BBP_SERVER_RESOLVER, null, firstVariable, null, null, null, null);
            variablesModel.createVariable(getBundle(), getWrapperMapper(), "bbpUserId", "stringVariable", true, "BBP User ID", "BBp User ID", ConstantStrings.BBP_USER_ID_RESOLVER, null, firstVariable, null, null, null, null);
            variablesModel.createVariable(getBundle(), getWrapperMapper(), "bbpUserPassword", "passwordVariable", true, "BBP User Password", "BBp User Password", ConstantStrings.BBP_USER_PASSWORD_RESOLVER, null, firstVariable, null, null, null, null);
        }
    }

    /**
     * setupConfiguredVariables - initializes the optional application variables.
     */
    private void setupConfiguredVariables() {

        //If we have an original set of variables, we should remove them before we start.
        Set<ConfigurableValueImpl> originalVariables = new HashSet<ConfigurableValueImpl>(getOriginalConfiguration().getVariables());
        // The original variables were copied into a set just above, because clearing here would
        // otherwise lose them, and when no clone was made the original and output configurations
        // are the same object, so both clears empty one list.
        getOriginalConfiguration().getVariables().clear();
        getOutputConfiguration().getVariables().clear();

        Boolean overwriteAll = null;
        // Collects every variable created in this pass. Only tokens marked as deferred become
        // variables, and the overwrite choice returned for one token carries over to the next, so
        // a single "all" answer covers the rest.
        Set<ConfigurableValueImpl> newVariables = new HashSet<ConfigurableValueImpl>();
        List<List<LiteralToken>> tokenLists = getOutputConfiguration().getTokenLists();
        if (tokenLists != null) {
            for (List<LiteralToken> l : tokenLists) {
                for (int j = 0; j < l.size(); j++) {
                    if (l.get(j).getDefer()) {
                        overwriteAll = setupConfiguredVariable(l.get(j), overwriteAll);
                        newVariables.add(l.get(j));
                    }
                }
            }
        }

        //add the Install Folder to the variables list
        ConfigurableValueImpl subFolderVar = getOutputConfiguration().getInstallSubfolder();
        // The install subfolder becomes a variable only when it too is deferred.
        if (subFolderVar.getDefer()) {
            setupConfiguredVariable(subFolderVar, overwriteAll);
            newVariables.add(subFolderVar);
        }

        //Go through each original variable, and see if it is in the new set of variables.
        for (Iterator<ConfigurableValueImpl> j = originalVariables.iterator(); j.hasNext();) {
            // Any original variable whose id was reused by a new variable is dropped from the
            // removal set; what remains no longer matches a deferred value.
            ConfigurableValueImpl origVar = j.next();
            for (Iterator<ConfigurableValueImpl> i = newVariables.iterator(); i.hasNext();) {
                ConfigurableValueImpl newVar = i.next();
                if (((String) origVar.getData().get("variable_id")).equals((String) newVar.getData().get("variable_id"))) {
                    j.remove();
                }
            }
        }

        // Removes each leftover variable from the wrapper and bundle, also taking the id out of
        // its data map.
        for (Iterator<ConfigurableValueImpl> iter = originalVariables.iterator(); iter.hasNext();) {
            ConfigurableValueImpl variable = iter.next();
            VariablesModel.removeVariable(getWrapperMapper(), getBundle(), (String) variable.getData().remove("variable_id"));
        }

    }

    /**
     * setupConfiguredVariable - sets up an individual configured variable.
     * @param variable
     * @param overwriteAll
     * @return Boolean.  TRUE or FALSE, depending on user selection of "overwrite all" or "skip all" during a Rerun.
     */
    private Boolean setupConfiguredVariable(ConfigurableValueImpl variable, Boolean overwriteAll) {
        // An id already stored in the variable's data is reused unchanged; otherwise one is built
        // from "var" plus the token's property key, or from subDirName for the subfolder variable.
        String id = (String) variable.getData().get("variable_id");
        String propertyKey = "";

        if (id == null) {

            if (variable instanceof LiteralToken) {
                id = ConstantStrings.createIDString("var" + ((LiteralToken) variable).getPropertyKey());
            } else {
                id = PHPApplicationProjectWizard.SUB_DIR_VARIABLE_NAME;
            }

            //Verify that there is not a CONFLICT in the ID for this variable, prompt the user about it if there is.
            String base = id;
            // Example: base "varHost" is taken; answering NO tries "varHost1", then "varHost2",
            // until a free id or an overwrite answer ends the loop.
            int index = 1;
            // YES reuses the taken id once and ALL does so for this and every later clash; NO
            // moves to the next numbered id, and NOALL does that for every later clash without
            // asking. A null answer also moves on to the next id.
            while (getWrapperMapper().containsKey(id)) {
                if (overwriteAll == null) {
                    String overwrite = UiPlugin.overwriteDialog(UiPlugin.getResourceString("phpapp_wizard_finish_overwrite_variable_title"), UiPlugin.format("phpapp_wizard_finish_overwrite_variable_message", new String[]{id}), false);
                    if (overwrite != null) {
                        if (overwrite.equals("YES")) {
                            break;
                        } else if (overwrite.equals("ALL")) {
                            overwriteAll = Boolean.TRUE;
                            break;
                        } else if (overwrite.equals("NO")) {
                            // try the next id
                        } else if (overwrite.equals("NOALL")) {
                            overwriteAll = Boolean.FALSE;
                        }
                    }
                } else {
                    if (overwriteAll) {
                        break;
                    }
                }
                id = base + (index++);
            }
            // Stored in the variable's data so later runs and the removal pass in
            // setupConfiguredVariables find the same id.
            variable.getData().put("variable_id", id);
        }
        // The property key links the wrapper variable to its entry in
        // DeployPHPApplications.properties; the subfolder variable uses subDirName as its key.
        if (variable instanceof LiteralToken) {
            propertyKey = ((LiteralToken) variable).getPropertyKey();
        } else {
            propertyKey = SUB_DIR_VARIABLE_NAME;
        }
        ((VariablesModel) getModel().getChild("variables")).createVariable(getBundle(), getWrapperMapper(), variable, null).createPropertyAssociation("userPrograms/DeployPHPApplications.properties", propertyKey, null, null, true);
        getOutputConfiguration().setVariable(variable);
        return overwriteAll;
    }

    /**
     * openFileAndPerspective - automatically opens the wrapper and assigned associated perspective.
     * @param wrapper
     */
    private void openFileAndPerspective(final IFile wrapper) {
        // Runs later on the UI thread so the workspace operation is not held up; it switches
        // perspective, selects the wrapper and opens the project in the editor, navigator and
        // package explorer.
        Display.getDefault().asyncExec(new Runnable() {
            public void run() {
                if (wrapper != null) {
                    BasicNewProjectResourceWizard.updatePerspective(PHPApplicationProjectWizard.this.config);
                    BasicNewResourceWizard.selectAndReveal(wrapper, PlatformUI.getWorkbench().getActiveWorkbenchWindow());
                    UiPlugin.openInEditor(wrapper.getProject());
                    UiPlugin.openInNavigator(wrapper.getProject());
                    UiPlugin.openInPackageExplorer(wrapper.getProject());
                }
            }
        });
    }

    /**
     * deletePHPFiles - deletes the files under the given directory
     * @param rootDir
     */
    private void deletePHPFiles(File rootDir) {
        // The return value of listFiles is ignored; the deleting is done by the filter's side
        // effects, and rootDir itself is kept.
        rootDir.listFiles(Utils.DELETE_FILTER);
    }

    /**
     * setNewProjectPage - sets the project page to be available.
     * @param newProjectPage
     */
    private void setNewProjectPage(NewPHPAppProjectPage newProjectPage) {
        this.newProjectPage = newProjectPage;
    }

    public NewPHPAppProjectPage getNewProjectPage() {
        return newProjectPage;
    }

    /**
     * setPhpFilesBrowsePage - sets the browse page to show
     * @param phpFilesPage
     */
    private void setPhpFilesBrowsePage(PHPFilesBrowsePage phpFilesPage) {
        this.phpFilesPage = phpFilesPage;
    }

    public PHPFilesBrowsePage getPhpFilesBrowsePage() {
        return phpFilesPage;
    }

    private void setDisplayPage(ConfigFileDisplayPage displayPage) {
        this.displayPage = displayPage;
    }

    public ConfigFileDisplayPage getDisplayPage() {
        return displayPage;
    }

    /**
     * setConfigFileBrowsePage - sets the config file browse page to show
     * @param configurationFilePage
     */
    private void setConfigFileBrowsePage(ConfigFileBrowsePage configurationFilePage) {
        this.configFilePage = configurationFilePage;
    }

    public ConfigFileBrowsePage getConfigFileBrowsePage() {
        return configFilePage;
    }

    /**
     * setProject
     * @param appProject
     */
    public void setProject(IProject appProject) {
        this.project = appProject;
    }

    public IProject getProject() {
        return project;
    }

    /**
     * shouldCreateProject - determines if we need the project page to show
     * @return boolean - determines if we need the project page to show
     */
    private boolean shouldCreateProject() {
        if (getProject() == null) {
            return true;
        }

        return false;
    }

    /**
     * setIncludePhpFilesBrowsePage - sets the php file browser page to show.
     * @param b
     */
    public void setIncludePhpFilesBrowsePage(boolean b) {
        includePhpFilesBrowsePage = b;
    }

    public boolean shouldIncludePhpFilesBrowsePage() {
        return includePhpFilesBrowsePage;
    }

    /**
     * setIncludeDisplayPage - sets the second php file browser page to show (copy of previous installed files).
     * @param b
     */
    public void setIncludeDisplayPage(boolean b) {
        includeDisplayPage = b;
    }

    public boolean shouldIncludeDisplayPage() {
        return includeDisplayPage;
    }

    private void setWrapper(IFile appWrapper) {
        this.wrapper = appWrapper;
    }

    private IFile getWrapper() {
        return wrapper;
    }

    private void setModel(ApplicationModel model) {
        this.model = model;
    }

    private ApplicationModel getModel() {
        return model;
    }

    private void setBundle(LanguageBundleModel bundle) {
        this.bundle = bundle;
    }

    public LanguageBundleModel getBundle() {
        return bundle;
    }

    /**
     * With no output configuration set, the original configuration object itself is returned and
     * kept, so the two are one object until initializeRerun installs a clone.
     */
    public Configuration getOutputConfiguration() {
        if (outputConfiguration == null) {
            outputConfiguration = getOriginalConfiguration();
        }
        return outputConfiguration;
    }

    public void setOutputConfiguration(Configuration configuration) {
        this.outputConfiguration = configuration;
    }

    public void setOriginalConfiguration(Configuration configuration) {
        this.originalConfiguration = configuration;
    }

    /**
     * Never returns null: a missing configuration, including one reset after a failed state file
     * read, is replaced by a new empty one.
     */
    public Configuration getOriginalConfiguration() {
        if (originalConfiguration == null) {
            originalConfiguration = new Configuration();
        }
        return originalConfiguration;
    }

    private void setWrapperMapper(Map<String, VariableModel> wrapperMapper) {
        this.wrapperMapper = wrapperMapper;
    }

    public Map<String, VariableModel> getWrapperMapper() {
        return this.wrapperMapper;
    }

    private void setWrapperLocale(Locale wrapperLocale) {
        this.wrapperLocale = wrapperLocale;
    }

    /**
     * When no locale was read from the wrapper, it is derived from the application context's
     * default locale through the language table and cached; any failure leaves it null.
     */
    private Locale getWrapperLocale() {
        if (wrapperLocale == null && getBbpAppContext() != null) {
            try {
                String preferredLocale = getBbpAppContext().getDefaultLocale();
                String defaultLanguage = ConstantStrings.LANGUAGES[NewProjectWizardUtils.getDefaultLanguageIndex(preferredLocale)];
                wrapperLocale = LocaleTagMap.getLocale(defaultLanguage);
            } catch (Exception e) {
                // could not set locale, just use default locale
            }
        }

        return wrapperLocale;
    }

    public String getProjectName() {
        return projectName;
    }

    private void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    private boolean shouldShowNewProjectPage() {
        return showNewProjectPage;
    }

    private void setShowNewProjectPage(boolean showNewProjectPage) {
        this.showNewProjectPage = showNewProjectPage;
    }

    public ComponentIntegrationBus getBus() {
        return bus;
    }

    public void setBus(ComponentIntegrationBus bus) {
        this.bus = bus;
    }

    private IBusMemberProvider getBusMemberProvider() {
        return busMemberProvider;
    }

    public void setBusMemberProvider(IBusMemberProvider busMemberProvider) {
        this.busMemberProvider = busMemberProvider;
    }

    /**
     * Loaded lazily from the BBP project's fix pack settings file. If the file is not accessible,
     * or loading fails and is logged, null is returned and the load is tried again on the next
     * call.
     */
    public BBPFixPackConfiguration getFixPackConfiguration() {
        if (fixPackConfiguration == null && getBbpAppContext() != null) {
            try {
                IProject bbpProject = ResourcesPlugin.getWorkspace().getRoot().getProject(getBbpAppContext().getBbpProjectName());
                IFile stateFile = bbpProject.getFile(".settings/com.ibm.bbp.sdk.core.fixpack.info");
                if (stateFile.isAccessible()) {
                    fixPackConfiguration = (BBPFixPackConfiguration) BBPFixPackConfiguration.load(stateFile.getContents());
                }
            } catch (Exception e) {
                MainPlugin.logException(e, UiPlugin.getDefault().getPluginId());
            }
        }
        return fixPackConfiguration;
    }

    /**
     * Computed once and cached, and false when no model is loaded yet, so an early call fixes the
     * answer at false. Otherwise it is true when the fix pack configuration maps the model's id to
     * an original component project.
     */
    public boolean isFixPackComponent() {
        if (isFixPackComponent == null) {
            isFixPackComponent = false;
            if (getModel() != null) {
                String appId = getModel().getID();
                if (getFixPackConfiguration() != null && getFixPackConfiguration().getOriginalComponentProjectMap().get(appId) != null) {
                    isFixPackComponent = true;
                }
            }
        }
        return isFixPackComponent;
    }

    //Cleanup Host Registry and Temp Files after we're done.
    @Override
    public void dispose() {
        // Unloads the registry loaded in addPages and removes temporary directories left if the
        // wizard is cancelled.
        HostRegistry.unload(getProject());
        removeTempFiles();

        //Dispose each page and the pages that follow it.
        for (int i = 0; i < getPages().length; i++) {
            // Pages reachable through getNextPage from each added page are disposed as well,
            // before the page itself.
            for (IWizardPage page = getPages()[i].getNextPage(); page != null; page = page.getNextPage()) {
                page.dispose();
            }
            getPages()[i].dispose();
        }
    }

    //Removes the temporary directories created by the PHP files browse page.
    public void removeTempFiles() {
        // Each temporary directory's contents are removed through the delete filter's side effects
        // and the directory itself is then deleted; entries that are null or already gone are
        // skipped, so calling this again after performFinish does no harm.
        if (getPhpFilesBrowsePage() != null) {
            Vector<File> filesToRemove = getPhpFilesBrowsePage().getTempDirectoriesToCleanUp();
            if (filesToRemove == null || filesToRemove.size() == 0) {
                return;
            }

            Iterator<File> iter = filesToRemove.iterator();
            while (iter.hasNext()) {
                File file = iter.next();
                if (file == null || !file.exists()) {
                    continue;
                }

                file.listFiles(Utils.DELETE_FILTER);
                file.delete();
            }
        }
    }

    public BBPApplicationContext getBbpAppContext() {
        return bbpAppContext;
    }

    public void setBbpAppContext(BBPApplicationContext bbpAppContext) {
        this.bbpAppContext = bbpAppContext;
    }

    public BBPComponentContext getBbpComponentContext() {
        return bbpComponentContext;
    }

    public void setBbpComponentContext(BBPComponentContext bbpComponentContext) {
        this.bbpComponentContext = bbpComponentContext;
    }

    /**
     * Created once; contexts from the component context are added only when both the application
     * and the component contexts were set before the first call.
     */
    public AvailabilityContext getAvailabilityContext() {
        if (availabilityContext == null) {
            availabilityContext = new AvailabilityContext();

            if (getBbpAppContext() != null && getBbpComponentContext() != null) {
                availabilityContext.addContexts(getBbpComponentContext().getContexts().toArray(new String[0]));
            }
        }
        return availabilityContext;
    }

    public boolean isFoundations() {
        return isFoundations;
    }

    public void setFoundations(boolean isFoundations) {
        this.isFoundations = isFoundations;
    }

    /**
     * Created lazily so performFinish and addPages share one instance; isFoundations is read only
     * on the first call.
     */
    public LaunchURLPage getLaunchPage() {
        if (launchPage == null) {
            launchPage = new LaunchURLPage(isFoundations());
        }
        return launchPage;
    }
}
