/*
 * Runs an Eclipse new-project wizard that gathers a custom application's settings into a working
 * CustomAppInfo and, on finish, turns them into a workspace project. That project gets an
 * application wrapper file, a default language bundle, generated deployment scripts, imported
 * files and wrapper variables. Every page is registered in a map keyed by page name; only some go
 * into Eclipse navigation, while the rest are only attached with setWizard, and getNextPage here
 * returns a page only after NewCustomProjectPage. To modify an existing project, initializeRerun
 * must run before the wizard opens: it loads the wrapper model and bundle and restores saved state
 * into originalCustomAppInfo, the baseline that performFinish compares against to remove stale
 * variables and response files. performFinish runs generation in a forked WorkspaceModifyOperation
 * and passes failure through a one-element boolean array shared with its inner classes.
 */
package com.ibm.jsdt.eclipse.ui.wizards.customapp;

import com.ibm.eec.fef.core.dom.DOMHandler;
import com.ibm.eec.fef.core.models.ModelRegistry;
import com.ibm.eec.fef.ui.wizards.EasyWizardPage;
import com.ibm.eec.integrationbus.AttributeParticipant;
import com.ibm.eec.integrationbus.AvailabilityContext;
import com.ibm.eec.integrationbus.BusAddress;
import com.ibm.eec.integrationbus.BusMemberAttribute;
import com.ibm.eec.integrationbus.ComponentIntegrationBus;
import com.ibm.eec.integrationbus.IBusMemberProvider;
import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.eclipse.customapp.CustomAppGenerator;
import com.ibm.jsdt.eclipse.customapp.CustomAppInfo;
import com.ibm.jsdt.eclipse.customapp.CustomAppUtils;
import com.ibm.jsdt.eclipse.customapp.CustomAppVariable;
import com.ibm.jsdt.eclipse.customapp.UserProgramXmlBuilder;
import com.ibm.jsdt.eclipse.main.ConstantStrings;
import com.ibm.jsdt.eclipse.main.LocaleTagMap;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.bbp.BBPApplicationContext;
import com.ibm.jsdt.eclipse.main.bbp.BBPComponentContext;
import com.ibm.jsdt.eclipse.main.bbp.BBPFixPackConfiguration;
import com.ibm.jsdt.eclipse.main.bbp.ports.IBBPPortProvider;
import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.main.models.application.ApplicationModel;
import com.ibm.jsdt.eclipse.main.models.application.FileListsModel;
import com.ibm.jsdt.eclipse.main.models.application.ProgramModel;
import com.ibm.jsdt.eclipse.main.models.application.VariablesModel;
import com.ibm.jsdt.eclipse.main.models.common.LanguageBundleModel;
import com.ibm.jsdt.eclipse.main.models.common.LanguageBundlesModel;
import com.ibm.jsdt.eclipse.main.models.common.VariableModel;
import com.ibm.jsdt.eclipse.main.responsefile.NativeProperties;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.packagebuilder.progress.SWTProgressInterface;
import com.ibm.jsdt.eclipse.ui.wizards.bbp.pages.BBPFixPackVariableValueSelectionPage;
import com.ibm.jsdt.eclipse.ui.wizards.bbp.pages.BBPModifiableVariablesPage;
import com.ibm.jsdt.eclipse.ui.wizards.bbp.pages.CustomAppBBPPortsDescriptionPage;
import com.ibm.jsdt.eclipse.ui.wizards.customapp.pages.AntEntryInvocationPage;
import com.ibm.jsdt.eclipse.ui.wizards.customapp.pages.AntExitInvocationPage;
import com.ibm.jsdt.eclipse.ui.wizards.customapp.pages.AntTypeInstallInvocationPage;
import com.ibm.jsdt.eclipse.ui.wizards.customapp.pages.ApplicationInformationPage;
import com.ibm.jsdt.eclipse.ui.wizards.customapp.pages.IbmiCommandEntryInvocationPage;
import com.ibm.jsdt.eclipse.ui.wizards.customapp.pages.IbmiCommandExitInvocationPage;
import com.ibm.jsdt.eclipse.ui.wizards.customapp.pages.IbmiCommandTypeInstallInvocationPage;
import com.ibm.jsdt.eclipse.ui.wizards.customapp.pages.IbmiProgramEntryInvocationPage;
import com.ibm.jsdt.eclipse.ui.wizards.customapp.pages.IbmiProgramExitInvocationPage;
import com.ibm.jsdt.eclipse.ui.wizards.customapp.pages.IbmiProgramTypeInstallInvocationPage;
import com.ibm.jsdt.eclipse.ui.wizards.customapp.pages.IdLanguageOsPage;
import com.ibm.jsdt.eclipse.ui.wizards.customapp.pages.IimTypeInstallInvocationPage;
import com.ibm.jsdt.eclipse.ui.wizards.customapp.pages.InstallationLocationPage;
import com.ibm.jsdt.eclipse.ui.wizards.customapp.pages.IsmpTypeInstallInvocationPage;
import com.ibm.jsdt.eclipse.ui.wizards.customapp.pages.JavaEntryInvocationPage;
import com.ibm.jsdt.eclipse.ui.wizards.customapp.pages.JavaExitInvocationPage;
import com.ibm.jsdt.eclipse.ui.wizards.customapp.pages.JavaTypeInstallInvocationPage;
import com.ibm.jsdt.eclipse.ui.wizards.customapp.pages.NewCustomProjectPage;
import com.ibm.jsdt.eclipse.ui.wizards.customapp.pages.OtherEntryInvocationPage;
import com.ibm.jsdt.eclipse.ui.wizards.customapp.pages.OtherExitInvocationPage;
import com.ibm.jsdt.eclipse.ui.wizards.customapp.pages.OtherTypeInstallInvocationPage;
import com.ibm.jsdt.eclipse.ui.wizards.customapp.pages.SystemCommandEntryInvocationPage;
import com.ibm.jsdt.eclipse.ui.wizards.customapp.pages.SystemCommandExitInvocationPage;
import com.ibm.jsdt.eclipse.ui.wizards.customapp.pages.SystemCommandTypeInstallInvocationPage;
import com.ibm.jsdt.eclipse.ui.wizards.customapp.pages.VariablesMasterPage;
import com.ibm.jsdt.eclipse.ui.wizards.util.NewProjectWizardUtils;
import com.ibm.jsdt.eclipse.ui.wizards.util.pages.NewProjectPage;
import com.ibm.jsdt.eclipse.ui.wizards.viewers.ComponentIntegrationBusLabelProvider;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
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
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.WorkspaceModifyOperation;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.wizards.newresource.BasicNewProjectResourceWizard;
import org.eclipse.ui.wizards.newresource.BasicNewResourceWizard;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * New wizard for creating a new custom application.
 * This is the main wizard class, which initializes and contains all the pages for
 * the new custom application wizard.
 *
 */
@SuppressWarnings({ "restriction", "unchecked" })
public class CustomAppWizard extends Wizard implements INewWizard, IExecutableExtension {
    /** Class copyright */
    public static final String copyright = "(C) Copyright IBM Corporation 2007, 2010.";
    
    // Generic Debug and verbose output flag
    public static boolean DEBUG = false;   
    
    // Map of page names to pages
    private HashMap<String, IWizardPage> nameToPageMap;
    
    // Eclipse config
    private IConfigurationElement configurationElement;
    
    // Project being created or modified; null until a caller or performFinish sets it. addPages
    // reads it through shouldCreateProject to decide whether NewCustomProjectPage is added.
    private IProject project = null;
    // Default language bundle of the wrapper, loaded by initializeRerun and again by
    // performFinish. The variable helpers pass it to VariablesModel when they create or remove
    // variables, so it must be set before setupConfiguredVariables runs.
    private LanguageBundleModel bundle = null;
    
    // Wrapper info
    private Map<String, VariableModel> wrapperMapper;
    // Wrapper model from ModelRegistry. initializeRerun sets it to null when the model is
    // inactive, which makes performFinish regenerate the wrapper instead of editing it.
    private ApplicationModel model;
    
    // The .axml wrapper file. Its parent folder also holds the userPrograms folder, where
    // generated scripts and opened user programs are looked up.
    private IFile wrapper = null;   
    // Built lazily by getParser and reused for every program XML fragment parsed during finish.
    private DocumentBuilder parser = null;

    // Bus/BBP info
    private List<CustomAppVariable> deploymentVariables;
    
    // Read by performFinish, which provisions the bus only when this is non-null, and by
    // setupConfiguredVariables to resolve bus addresses into labels.
    private ComponentIntegrationBus bus;
    private IBusMemberProvider busMemberProvider;
    
    // Set only by initializeRerun. It makes performFinish update the operating systems on the
    // reloaded model and clean up a replaced response file.
    private boolean isRerun;
    private BBPApplicationContext bbpAppContext;
    private BBPComponentContext bbpComponentContext;
    private AvailabilityContext availabilityContext;
    // Application id for the wrapper. The modify constructor sets it from its argument; otherwise
    // performFinish copies it from CustomAppInfo the first time it finishes.
    private String id = null;

    // Cache for isFixPackComponent: null means not computed yet, and after the first call it holds
    // TRUE or FALSE.
    private Boolean isFixPackComponent = null;
    private BBPFixPackConfiguration fixPackConfiguration;
    private String projectName = null;
    // Set to false by both bus constructors. performFinish reads it when it decides whether to
    // take a workspace project handle by name.
    private boolean showNewProjectPage = false;

    // Working copy edited by the pages, created lazily by getCustomAppInfo or replaced with a
    // clone in initializeRerun.
    private CustomAppInfo customAppInfo;
    // Snapshot of the saved state from a previous run. setupConfiguredVariables diffs the working
    // info against it, and an empty instance stands in when nothing was restored.
    private CustomAppInfo originalCustomAppInfo;
    // Created on first use with the temporary response file path current at that moment, so
    // copyResponseFileToTemp has to run before the generator is first requested.
    private CustomAppGenerator customAppGenerator;
    // Absolute path of the userPrograms folder next to the wrapper. It is set during rerun
    // initialization and again before generation.
    private String userProgramsDirPath;
    // Cached value of the java.io.tmpdir system property, the folder for the temporary response
    // and user program files.
    private String systemTmpDir;
    // Path of the response file copy in the temp folder. It is set only when
    // copyResponseFileToTemp succeeds.
    private String tempRspFilePath;
    
    /**
     * Constructor for CustomAppWizard.
     */
    public CustomAppWizard() {
        // Default constructor used by the Eclipse new-wizard extension. It leaves project, bus and
        // ids unset, so the wizard takes the addPages branch chosen by the CustomAppInfo defaults.
        super();
        setWindowTitle(UiPlugin.getResourceString("customapp_wizard_title"));
        // Next and Back buttons stay visible even when no pages are added to navigation, because
        // most pages are hidden and chosen at run time.
        setForcePreviousAndNextButtons(true);
        // performFinish calls getContainer().run, which needs the dialog to provide a progress
        // monitor.
        setNeedsProgressMonitor(true); 
        // DEBUG is static, so each constructor resets it for every instance. It is true only when
        // the platform runs in debug mode and the debug option parses as true.
        DEBUG = Platform.inDebugMode() && Boolean.parseBoolean(Platform
                .getDebugOption("com.ibm.jsdt.eclipse.customapp/debug"));
    }

    /**
     * Constructor for CustomAppWizard.
     * @param projectName
     * @param bus
     * @param busMemberProvider
     * @param isBlueBusinessPlatform
     */
    public CustomAppWizard(String projectName, ComponentIntegrationBus bus, 
            IBusMemberProvider busMemberProvider, boolean isBlueBusinessPlatform) {
        // Constructor for creating an application from a bus context without a project page; the
        // project name is supplied by the caller.
        super();
        setBus(bus);
        setBusMemberProvider(busMemberProvider);
        // The blue-business-platform and foundations flags are set as opposites, so exactly one of
        // isBlueBusinessPlatform and isFoundations is true for this instance.
        getCustomAppInfo().setBlueBusinessPlatform(isBlueBusinessPlatform);
        getCustomAppInfo().setFoundations(!isBlueBusinessPlatform);
        setWindowTitle(UiPlugin.getResourceString("customapp_wizard_title_bbp"));
        setForcePreviousAndNextButtons(true);
        setNeedsProgressMonitor(true); 
        DEBUG = Platform.inDebugMode() && Boolean.parseBoolean(Platform
                .getDebugOption("com.ibm.jsdt.eclipse.customapp/debug"));
        // No new project page is wanted; performFinish then takes the project handle from the
        // workspace by name.
        setShowNewProjectPage(false);
        // With calculateAppId set, doApplicationId runs now. No pages are registered yet, so the
        // id comes from ConstantStrings.createIDString on the project name, and nothing is set
        // when the name is null.
        setProjectName(projectName, true);
    }
    
    // When true, performFinish does not take the existing variable map, targets a project handle
    // looked up by projectName, and writes a fresh wrapper even if one is already loaded.
    private boolean createCopyOfProject = false;
    
    /**
     * Constructor for CustomAppWizard when modifying an existing custom application.
     * @param projectName
     * @param appId
     * @param bus
     * @param busMemberProvider
     * @param isBlueBusinessPlatform
     * @param createCopyOfApp
     */
    public CustomAppWizard(String projectName, String appId, ComponentIntegrationBus bus, 
            IBusMemberProvider busMemberProvider, boolean isBlueBusinessPlatform,
            boolean createCopyOfApp) {
        // Constructor for modifying an existing application, optionally as a copy; it keeps the
        // caller's application id instead of deriving one.
        super();
        setBus(bus);
        setBusMemberProvider(busMemberProvider);
        getCustomAppInfo().setBlueBusinessPlatform(isBlueBusinessPlatform);
        getCustomAppInfo().setFoundations(!isBlueBusinessPlatform);
        setWindowTitle(UiPlugin.getResourceString("customapp_wizard_title_bbp"));
        setForcePreviousAndNextButtons(true);
        setNeedsProgressMonitor(true); 
        DEBUG = Platform.inDebugMode() && Boolean
                .parseBoolean(Platform.getDebugOption("com.ibm.jsdt.eclipse.customapp/debug"));
        setShowNewProjectPage(false);
        // Passes false so the id is not derived from the project name; the explicit appId on the
        // next line is used instead.
        setProjectName(projectName, false);
        this.id = appId;
        // Read by initializeRerun and performFinish to decide whether the old wrapper's variables
        // are reused or a new wrapper is written.
        this.createCopyOfProject = createCopyOfApp;
    }

    /**
     * Initialization for the rerun wizard
     * @param showWarnings
     * @return
     */
    public boolean initializeRerun(boolean showWarnings) {
        // Rerun is flagged before any check, so the flag stays set even when the project turns out
        // to be inaccessible and the method returns false.
        setRerun(true);
        boolean retval = true;
        // A missing or closed project skips every load step and ends in an error dialog with a
        // false result.
        if (getProject() != null && getProject().isAccessible()) {
            // get existing wrapper
            setWrapper(MainPlugin.getDefault().getApplicationWrapperFile(getProject().getFolder("src"))); //$NON-NLS-1$
            //   validate wrapper
            if(getWrapper() != null && getWrapper().isAccessible()) {
                String overwriteTitle = null;
                String overwriteMessage = null;
                // Asks the registry for a parsed model of the wrapper. An inactive or null model
                // is treated as broken and set aside below.
                setModel((ApplicationModel)ModelRegistry.getPopulatedModel(getWrapper()));
                // Clearing the model makes performFinish's wrapper check see a null model and
                // write a new wrapper instead of editing the broken one.
                if(getModel() == null || !getModel().isActive()) {
                    // we do not want to attempt managing broken model, simply regenerate
                    setModel(null);
                    // The confirmation text is only prepared here; it is shown below and only when
                    // the caller asks for warnings.
                    overwriteTitle = UiPlugin.format("webapp_wizard_init_overwrite_file_title", //$NON-NLS-1$
                            new String[]{getWrapper().getName()});
                    overwriteMessage = UiPlugin.format("webapp_wizard_init_regenerate_file_message", //$NON-NLS-1$
                            new String[]{getWrapper().getName()})
                                + "\n\n" + UiPlugin.format("webapp_wizard_init_file_history_message",  //$NON-NLS-1$//$NON-NLS-2$
                                        new String[]{getWrapper().getName()});
                }
                // Loads the default language bundle; its file must exist and be accessible before
                // its active state is checked.
                setBundle(LanguageBundlesModel.getTranslatedModel(getWrapper()).getDefaultBundle());
                if(getBundle() != null && getBundle().getFile() != null && getBundle().getFile().isAccessible()) {
                    if(!getBundle().isActive()) {
                        // If the wrapper is fine but the bundle is broken, a single-file message
                        // names the bundle. If both are broken, the plural message replaces the
                        // wrapper message.
                        if(overwriteMessage == null) {
                            overwriteTitle = UiPlugin.format("webapp_wizard_init_overwrite_file_title", //$NON-NLS-1$
                                    new String[]{getBundle().getFile().getName()});
                            overwriteMessage = UiPlugin.format("webapp_wizard_init_regenerate_file_message", //$NON-NLS-1$
                                    new String[]{getBundle().getFile().getName()})
                                        + "\n\n" + UiPlugin.format("webapp_wizard_init_file_history_message",  //$NON-NLS-1$//$NON-NLS-2$
                                    new String[]{getBundle().getFile().getName()});
                        } else {
                            // Both the wrapper and its bundle need regeneration, so a generic
                            // plural title and message cover the two files.
                            overwriteTitle = UiPlugin.getResourceString("webapp_wizard_init_overwrite_files_title"); //$NON-NLS-1$
                            overwriteMessage = UiPlugin.getResourceString("webapp_wizard_init_regenerate_files_message") //$NON-NLS-1$
                                + "\n\n" + UiPlugin.getResourceString("webapp_wizard_init_files_history_message");  //$NON-NLS-1$//$NON-NLS-2$
                        }
                    }
                }
                // Cancel in the dialog makes retval false, which skips state loading; the method
                // still clones a CustomAppInfo before returning.
                if(overwriteMessage != null && showWarnings) {
                    // Display.getCurrent() is used, so this must be called on the UI thread.
                    retval = MessageDialog.openConfirm(Display.getCurrent().getActiveShell(), overwriteTitle, overwriteMessage);
                }
                
                // Existing variables are taken from the model only when the user accepted and the
                // model is usable. They feed the id collision checks and removals in
                // setupConfiguredVariable.
                if(retval && getModel() != null && getModel().isActive()) {
                    // A copy starts with an empty variable map, so no variable of the source
                    // wrapper is treated as already present.
                    if(!createCopyOfProject)
                        setWrapperMapper(((VariablesModel)getModel().getChild("variables")).getVariableMap()); //$NON-NLS-1$
                    // A wrapper without the translationLanguages/default entry throws here. The
                    // exception is swallowed and getWrapperLocale falls back to the configured
                    // language index.
                    try {
                        // The stored default language tag is mapped to a Locale through
                        // LocaleTagMap.
                        String defaultLanguage = getModel().getChild("translationLanguages").getChild("default").getValue().toString(); //$NON-NLS-1$ //$NON-NLS-2$
                        setWrapperLocale(LocaleTagMap.getLocale(defaultLanguage));
                    } catch(Exception e) {
                        // invalid wrapper
                    }
                }
            }
            // Newest save time of the two state files. Stays 0 when loading fails, which would
            // make any existing response file count as modified.
            long lastModified = 0;
            // Stays null when no wrapper was found. Then deserialization gets no user programs
            // folder and the response file check is skipped.
            File userProgramsDir = null;
            // State is restored only after the user has accepted any regeneration warning.
            if(retval) {
                try {
                    // get existing state file from project
                    File stateFile = CustomAppUtils.getStateFile(getProject().getLocation().toFile());
                    // get existing state file from internal state location
                    File internalStateFile = getInternalStateFile(getProject().getName());
                    // Get last modified
                    lastModified = Math.max(stateFile.lastModified(), internalStateFile.lastModified());
                    if(getWrapper() != null) {
                        // The userPrograms folder sits beside the wrapper, inside src/<project>.
                        userProgramsDir = getWrapper().getParent().getFolder(new Path("userPrograms")).getLocation().toFile(); //$NON-NLS-1$
                        setUserProgramsDirPath(userProgramsDir.toString());
                    }
                    // The project's own state file is tried first; the copy in the plugin state
                    // location is the fallback.
                    try {
                        // Deserialize
                        setOriginalCustomAppInfo(CustomAppInfo.deserialize(stateFile, userProgramsDir));
                    } catch(Exception e) {
                        try {
                            setOriginalCustomAppInfo(CustomAppInfo.deserialize(internalStateFile, userProgramsDir));
                        } catch(Exception inner) {
                            // If both copies fail, the project file's exception is rethrown. The
                            // outer handler then logs it and leaves no original info.
                            throw e;
                        }
                    }
                } catch(Exception e) {
                    MainPlugin.logException(e, UiPlugin.getDefault().getPluginId());
                    // With a null original, getOriginalCustomAppInfo later returns a fresh empty
                    // instance. The working info then starts empty and every variable counts as
                    // new.
                    setOriginalCustomAppInfo(null);
                }
            }
            // Checks whether the response file next to the wrapper was edited after the state was
            // last saved, because finishing would overwrite it.
            if(retval && showWarnings && getOriginalCustomAppInfo() != null) {
                Vector<String> modified = new Vector<String>();
                // Only the response file is checked, and only when a user programs folder was
                // found and the restored info records a response file.
                if (userProgramsDir != null && getOriginalCustomAppInfo().getHasResponseFile()) {
                    // The copy is expected in the wrapper's folder (the parent of userPrograms)
                    // under the file name of the original response file path.
                    File rspFile = new File(userProgramsDir.getAbsoluteFile().getParentFile(), 
                            new File(getOriginalCustomAppInfo().getResponseFilePath()).getName()); 
                    // For example, state saved at time 1000 and the response file touched at 2000
                    // lists the file. A file with timestamp 900 is left out.
                    if (rspFile.exists() && (rspFile.lastModified() > lastModified)) {
                        modified.add(rspFile.getName());
                    }
                }
                // One changed file gets the singular title and message naming it, and Cancel makes
                // the method return false.
                if(modified.size() == 1) {
                    retval = MessageDialog.openConfirm(Display.getCurrent().getActiveShell(), 
                            UiPlugin.format("webapp_wizard_init_overwrite_file_title", new String[]{modified.firstElement()}),  //$NON-NLS-1$
                            UiPlugin.format("webapp_wizard_init_file_changed", new String[]{modified.firstElement()}) //$NON-NLS-1$
                                + "\n\n" + UiPlugin.format("webapp_wizard_init_file_history_message", new String[]{modified.firstElement()}));   //$NON-NLS-1$//$NON-NLS-2$
                } else if(modified.size() > 1) {
                    // Several changed files are listed one per line, each indented with a tab,
                    // inside the plural message.
                    String modifiedFiles = ""; //$NON-NLS-1$
                    for(String modifiedFile : modified) {
                        modifiedFiles += "\t" + modifiedFile + "\n";  //$NON-NLS-1$//$NON-NLS-2$
                    }
                    retval = MessageDialog.openConfirm(Display.getCurrent().getActiveShell(), 
                            UiPlugin.getResourceString("webapp_wizard_init_overwrite_files_title"),  //$NON-NLS-1$
                            UiPlugin.getResourceString("webapp_wizard_init_files_changed")  //$NON-NLS-1$
                                + "\n" + modifiedFiles + "\n" +  //$NON-NLS-1$//$NON-NLS-2$
                                UiPlugin.getResourceString("webapp_wizard_init_files_history_message")); //$NON-NLS-1$ 
                }
            }
            // The working info starts as clone() of the original, which stays unchanged as the
            // baseline for setupConfiguredVariables. This runs even when the user cancelled or
            // loading failed.
            setCustomAppInfo((CustomAppInfo)getOriginalCustomAppInfo().clone());
        } else {
            // Reached when there is no project or it is not accessible; no parent shell is passed
            // for the error dialog.
            UiPlugin.logAndOpenError(null, 
                    UiPlugin.getResourceString("webapp_wizard_init_project_invalid"),    //$NON-NLS-1$ 
                    null);
            // False tells the caller not to open the wizard.
            retval = false;
        }
        return retval;
    }
    
    /**
     * performFinish()
     * 
     * called when the user presses the finish button on the custom application wizard
     * 
     */
    @Override
    public boolean performFinish() {
        // A one-element array lets the anonymous operation and runnables below change the shared
        // result, which a plain local boolean cannot do.
        final boolean[] success = new boolean[] {true};
        // success[0] was just set to true, so this block always runs.
        if(success[0]) {
            try {
                // This operation can take a significant number of resources
                // so we use a progress dialog to disallow other user activity.
                getContainer();
                // fork=true runs the operation on a worker thread, so every dialog and model
                // update that needs the UI thread goes through Display.syncExec or asyncExec.
                // cancelable=false disables the Cancel button.
                getContainer().run(true, false, new WorkspaceModifyOperation() {
                    @Override
                    public void execute(IProgressMonitor monitor) {
                        // The task is sized at 1000 units; the worked calls below report the
                        // steps, and SubProgressMonitors take 100 for project creation and 200 for
                        // generation.
                        monitor.beginTask("", 1000);
                        monitor.subTask(UiPlugin.getResourceString("customapp_finish_generating_project"));
                        
                        // When the application has variables, the variables page commits them into
                        // CustomAppInfo. Otherwise the map is cleared, so no variable reaches the
                        // wrapper and every earlier one is removed as stale.
                        if (getCustomAppInfo().getHasVariables()) {
                            // ask company variable model to save itself
                            success[0] = ((EasyWizardPage)getNameToPageMap().get(VariablesMasterPage.class.getName())).performFinish();
                        } else {
                            // clear variables - none used by company
                            getCustomAppInfo().getCustomAppVariablesMap().clear();
                        }
                        
                        // ask the ports description page to save itself
                        if (isBlueBusinessPlatform() && success[0]) {
                            // The ports page is registered hidden only on the
                            // blue-business-platform path, so this lookup only happens there.
                            success[0] = ((EasyWizardPage)getNameToPageMap().get(CustomAppBBPPortsDescriptionPage.class.getName())).performFinish();
                        }
                        
                        // ask the current page to save itself
                        success[0] &= ((EasyWizardPage)getContainer().getCurrentPage()).doExitPanelActions();
                        
                        // copy response file
                        if (getCustomAppInfo().getHasResponseFile()) {
                            // The response file is copied to the temp folder before the generator
                            // is first created, because the generator captures the temp path when
                            // it is built.
                            if (copyResponseFileToTemp()) {
                                // delete temp response file on exit
                                new File(getTempRspFilePath()).deleteOnExit();
                            } else {
                                // alert user
                                success[0] = false;
                                // The error dialog has to open on the UI thread; syncExec blocks
                                // the worker until the user closes it.
                                Display.getDefault().syncExec(new Runnable(){
                                    public void run() {
                                        MessageDialog.openError(getShell(),
                                            UiPlugin.getResourceString("customapp_rsp_file_copy_failed_title"),
                                            UiPlugin.getResourceString("customapp_rsp_file_copy_failed") );
                                    }});
                            }
                        }
                        // On a rerun, the old response file copy in the wrapper folder is deleted
                        // when the response file was dropped or renamed. For example, an old a.rsp
                        // and a new b.rsp delete <wrapper folder>/a.rsp.
                        if(isRerun() && getOriginalCustomAppInfo().getHasResponseFile()) {
                            File originalResponseFile = new File(getOriginalCustomAppInfo().getResponseFilePath());
                            File newResponseFile = getCustomAppInfo().getHasResponseFile() ? 
                                    new File(getCustomAppInfo().getResponseFilePath()) : null;
                            if(newResponseFile == null || !originalResponseFile.getName().equals(newResponseFile.getName())) {
                                // The copy sits in the wrapper's parent folder under the original
                                // file's name, the same place initializeRerun checks.
                                File tmp = new File(getWrapper().getParent().getLocation().toFile(), originalResponseFile.getName());
                                tmp.delete();
                            }
                        }
                        
                        // create new file(s)
                        monitor.worked(150);
                        // Skeleton user programs are written to the temp folder only if all
                        // earlier steps succeeded; the file import later copies them into the
                        // project.
                        if(success[0]) {
                            // Create main file as perhaps an Ant or Java program
                            if (getNewMainFile() != null) {
                                // The first file's result is assigned and the others are combined
                                // with &=, so any single failed write makes success false.
                                success[0] = createTempNewMainFile();
                                monitor.worked(50);
                            }
                            
                            // Create entry
                            if (getNewEntryFile() != null) {
                                success[0] &= createTempNewEntryFile();
                                monitor.worked(50);
                            }
                            
                            // Create exit
                            if (getNewExitFile() != null) {
                                success[0] &= createTempNewExitFile();
                                monitor.worked(50);
                            }
                            
                            // The response-file error strings are reused for a failed user program
                            // write.
                            if(!success[0]) {
                                // alert user
                                success[0] = false;
                                Display.getDefault().syncExec(new Runnable(){
                                    public void run() {
                                        MessageDialog.openError(getShell(),
                                            UiPlugin.getResourceString("customapp_rsp_file_copy_failed_title"),
                                            UiPlugin.getResourceString("customapp_rsp_file_copy_failed") );
                                    }});
                            }
                        }
                            
                        // The finally block ends the monitor however the generation steps exit.
                        try {

                            // get app properties
                            // created projects should have id
                            if(id == null) {
                                // New projects take the id chosen on the pages; an id passed to
                                // the modify constructor is kept.
                                id = getCustomAppInfo().getApplicationId();
                            }
                            if(getProjectName() == null) {
                                // Project name falls back to the name stored in CustomAppInfo, and
                                // then to the application id.
                                setProjectName((getCustomAppInfo().getProjectName() == null) ? id : getCustomAppInfo().getProjectName());
                            }
                            getCustomAppInfo().setProjectName(getProjectName());
                           
                            if (success[0]) {
                                // The project page gives the handle the user chose. Otherwise a
                                // handle is looked up by name when there is no project yet or a
                                // copy is being made.
                                if(getNewCustomProjectPage() != null) {
                                    setProject(getNewCustomProjectPage().getProjectHandle());
                                } else if (!shouldShowNewProjectPage() && (getProject() == null || createCopyOfProject)) {
                                    setProject(ResourcesPlugin.getWorkspace().getRoot().getProject(getProjectName()));
                                }
                                try {
                                    // The project receives the application, custom application and
                                    // Java natures; createProject takes them as an array.
                                    List<String> natures = new ArrayList<String>();
                                    natures.add("com.ibm.jsdt.eclipse.main.applicationProjectNature"); //$NON-NLS-1$
                                    natures.add("com.ibm.jsdt.eclipse.main.customApplicationProjectNature"); //$NON-NLS-1$
                                    natures.add("org.eclipse.jdt.core.javanature"); //$NON-NLS-1$
                                    
                                    // NewProjectPage.createProject creates the project from the
                                    // handle. Any failure is reported and stops all later steps.
                                    NewProjectPage.createProject(getProject(), getProjectName(), new SubProgressMonitor(monitor, 100),    
                                            UiPlugin.getResourceString("webapp_project_creating"),  //$NON-NLS-1$
                                            natures.toArray(new String[natures.size()]));
                                } catch (Exception e) {
                                    UiPlugin.logAndOpenError(getShell(),
                                        UiPlugin.getResourceString("webapp_wizard_finish_error_generating_project"), //$NON-NLS-1$
                                        e);
                                    success[0] = false;
                                }
                            }
                            
                            // A new wrapper is written when none exists, when the loaded model was
                            // rejected as broken, or when copying.
                            if (success[0] && (getWrapper() == null || getModel() == null || createCopyOfProject)) {
                                // create wrapper
                                // TODO: move constant
                                if (getWrapper() == null || createCopyOfProject) {
                                    // New wrappers go to src/<projectName>/application.axml; a
                                    // copy always gets this path in the new project.
                                    setWrapper(getProject().getFile(new Path( //$NON-NLS-1$
                                        "src/" + getProjectName() + "/" + "application" + ".axml"))); //$NON-NLS-1$ //$NON-NLS-2$
                                }
                                try {
                                    // Writes the skeleton wrapper with the id, name, version and
                                    // operating systems. The check below confirms the file really
                                    // exists afterwards.
                                    createNewWrapper(getWrapper(), id, getProjectName());
                                    monitor.worked(100);
                                    // The file is checked for accessibility after writing, so a
                                    // failed write is caught even when no exception is thrown.
                                    if(getWrapper() == null || !getWrapper().isAccessible()) {
                                        UiPlugin.logAndOpenError(getShell(), 
                                                UiPlugin.getResourceString("webapp_wizard_finish_could_not_create_wrapper"), //$NON-NLS-1$
                                                null);
                                        success[0] = false;
                                    }
                                } catch(Exception e) {
                                    UiPlugin.logAndOpenError(getShell(), 
                                            UiPlugin.getResourceString("webapp_wizard_finish_error_creating_wrapper"), //$NON-NLS-1$
                                            e);
                                    success[0] = false;
                                }
                            }
                            if(success[0]) {
                                // load new wrapper model
                                setModel((ApplicationModel)ModelRegistry.getPopulatedModel(getWrapper()));
                                if (isRerun() && getModel() != null) {
                                    // update OS
                                    getModel().updateOperatingSystems(getCustomAppInfo().getOperatingSystems());
                                }
                                monitor.worked(100);
                                // An unusable model stops finishing here, before anything writes
                                // to it.
                                if(getModel() == null || !getModel().isActive()) {
                                    UiPlugin.logAndOpenError(null,
                                            UiPlugin.getResourceString("webapp_wizard_finish_could_not_load_model"),  //$NON-NLS-1$
                                            null);
                                    success[0] = false;
                                }
                            }
                            if(success[0]) {
                                // check for DEFAULT bundle model
                                setBundle(LanguageBundlesModel.getTranslatedModel(getWrapper()).getDefaultBundle());
                                // if nonexistent, create it
                                if(getBundle() == null || !getBundle().isActive()) {
                                    try {
                                        writeTranslatedFile(getModel(), getWrapper());
                                        // re-get it
                                        setBundle(LanguageBundlesModel.getTranslatedModel(getWrapper()).getDefaultBundle());
                                        if(getBundle() == null || !getBundle().isActive()) {
                                            UiPlugin.logAndOpenError(getShell(), 
                                                    UiPlugin.getResourceString("webapp_wizard_finish_could_not_create_bundle"), //$NON-NLS-1$
                                                    null);
                                            success[0] = false;
                                        }
                                    } catch(Exception e) {
                                        UiPlugin.logAndOpenError(getShell(), 
                                                UiPlugin.getResourceString("webapp_wizard_finish_error_creating_bundle"), //$NON-NLS-1$
                                                e);
                                        success[0] = false;
                                    }
                                }
                                monitor.worked(100);
                            }
                            if(success[0]) {
                                // TODO: move constant
                                File userProgramsDir = getWrapper().getParent().getFolder(new Path("userPrograms")).getLocation().toFile(); //$NON-NLS-1$
                                setUserProgramsDirPath(userProgramsDir.toString());
                                monitor.subTask(UiPlugin.getResourceString("webapp_wizard_finish_generating_deployment_scripts")); //$NON-NLS-1$
                                // generate scripts and files
                                try {                                        
                                    // generate into the user programs dir
                                    getCustomAppGenerator().generate(userProgramsDir,
                                        new PMWrapper(new SubProgressMonitor(monitor, 200)) {
                                            @Override
                                            public void log(String message, Exception exception, int level) {
                                                // Level 1 is treated as an error. The first one
                                                // marks failure, shows a dialog and throws a
                                                // RuntimeException to break out of generate(). Any
                                                // later ones, if the generator carries on, are only
                                                // logged.
                                                if(level == 1) {
                                                    // throw out of the generate() call and then out of this operation
                                                    // if the caller ignores the exception
                                                    if(success[0]) {
                                                        success[0] = false;
                                                        UiPlugin.logAndOpenError(getShell(), message, exception);
                                                        throw new RuntimeException(exception);
                                                    }
                                                    if(message != null) {
                                                        MainPlugin.logErrorMessage(message, UiPlugin.getDefault().getPluginId());
                                                    }
                                                    if(exception != null) {
                                                        MainPlugin.logException(exception, UiPlugin.getDefault().getPluginId());
                                                    }
                                                }
                                            }
                                        }
                                    );
                                } catch(Exception e) {
                                    // The dialog is skipped when the log callback above already
                                    // reported this failure.
                                    if(success[0]) {
                                        success[0] = false;
                                        UiPlugin.logAndOpenError(getShell(), 
                                                UiPlugin.getResourceString("webapp_wizard_finish_error_generating_project"), //$NON-NLS-1$
                                                e);
                                    }
                                }
                                // import files
                                if(success[0]) {
                                    try {
                                        // Fetched on the worker thread; only the copy itself runs
                                        // inside the syncExec block below.
                                        final FileListsModel fileListsModel 
                                            = ((FileListsModel)getModel().getChild("fileLists"));  //$NON-NLS-1$
                                        // busyCursorWhile has to be called on the UI thread.
                                        // Because syncExec waits, failures set in here are visible
                                        // to the checks that follow.
                                        Display.getDefault().syncExec(new Runnable() {
                                            public void run() {
                                                try {
                                                    SWTProgressInterface progress
                                                        = new SWTProgressInterface(Display.getDefault(), 
                                                                CustomAppWizard.this.getShell());
                                                    PlatformUI.getWorkbench().getProgressService().busyCursorWhile(new IRunnableWithProgress() {
                                                        public void run(final IProgressMonitor monitor2) throws InvocationTargetException, InterruptedException {
                                                            // set up input/output file pairs
                                                            File[] entries = getFileEntries();
                                                            
                                                            // use file list reconciliation utility to copy files into project
                                                            fileListsModel.createFileList(
                                                                    new File(getCustomAppInfo().getImageDirectoryPath()),
                                                                    entries, null, progress, true);
                                                        }
                                                    });
                                                    // Closes the progress dialog that
                                                    // SWTProgressInterface opened. An exception thrown
                                                    // earlier skips this and goes to the catch below.
                                                    progress.destroyDialog();
                                                } catch(Exception e) {
                                                    success[0] = false;
                                                    UiPlugin.logAndOpenError(CustomAppWizard.this.getShell(), 
                                                            UiPlugin.getResourceString("webapp_wizard_finish_error_generating_project"), //$NON-NLS-1$
                                                            e);
                                                }
                                            }
                                        });
                                    } catch(Exception e) {
                                        success[0] = false;
                                        UiPlugin.logAndOpenError(CustomAppWizard.this.getShell(), 
                                                UiPlugin.getResourceString("webapp_wizard_finish_error_generating_project"), //$NON-NLS-1$
                                                e);
                                    }
                                }
                                // create variables
                                if(success[0]) {
                                    // TODO: move constants constants
                                    monitor.subTask(UiPlugin.getResourceString("webapp_wizard_finish_creating_variables")); //$NON-NLS-1$
                                    // Order matters: entry, main and exit program nodes are
                                    // replaced first, then variables are added, and only then is
                                    // the model written to the wrapper file.
                                    try {  
                                        // Write entry program to model
                                        setupEntryProgram(hasEntry());
                                        monitor.worked(10);
                                        
                                        // Write main program to model
                                        setupMainProgram();
                                        monitor.worked(10);
                                        
                                        // Write exit program to model
                                        setupExitProgram(hasExit());
                                        monitor.worked(10);
                                        
                                        // Adds, renames or removes wrapper variables by comparing
                                        // the working info with the original snapshot.
                                        setupConfiguredVariables();
                                        monitor.worked(10);
                                        
                                        // This writes the model changes to disk. If this isn't done then previously saved
                                        // information is overwritten when the model is made active again later. We want that
                                        // to never happen, so the model is always saved here.
                                        getModel().writeToFile(getWrapper());
                                        monitor.worked(10);
                                    } catch(Exception e) {
                                        UiPlugin.logAndOpenError(CustomAppWizard.this.getShell(), 
                                                UiPlugin.getResourceString("webapp_wizard_finish_error_creating_wrapper"), //$NON-NLS-1$
                                                e);
                                        success[0] = false;
                                    }
                                }
                                if(success[0]) {
                                    monitor.subTask(UiPlugin.getResourceString("webapp_wizard_finish_saving_wizard_data")); //$NON-NLS-1$
                                    // serialize wizard info
                                    if(!getCustomAppInfo().serialize(CustomAppUtils.getStateFile(getProject().getLocation().toFile()))) {
                                        UiPlugin.logAndOpenError(CustomAppWizard.this.getShell(), 
                                                UiPlugin.getResourceString("webapp_wizard_finish_could_not_save"), //$NON-NLS-1$
                                                null);
                                        success[0] = false;
                                    }
                                    monitor.worked(10);
                                    // A second copy goes to the plugin state location, which
                                    // initializeRerun falls back to when the project copy cannot
                                    // be read.
                                    getCustomAppInfo().serialize(getInternalStateFile(getProject().getName()));
                                    monitor.worked(10);
                                }
                                if(success[0]) {
                                    // The project is refreshed so the workspace sees files written
                                    // directly to disk, including the generated scripts and the
                                    // state file.
                                    MainPlugin.refreshLocal(getProject(), IResource.DEPTH_INFINITE, new NullProgressMonitor());
                                    if(success[0]) {
                                        if(getBus() != null) {
                                            // Provisioning gets the bus, member provider, working
                                            // info and availability context, plus the toolkit UUID
                                            // when a BBP application context exists.
                                            CustomAppBusProvisioner customAppBusProvisioning = 
                                                new CustomAppBusProvisioner(CustomAppWizard.this.bus, 
                                                getBusMemberProvider(), getCustomAppInfo(), 
                                                    getAvailabilityContext(),
                                                    (getBbpAppContext() != null)?getBbpAppContext().getToolkitUUID():null);
                                            customAppBusProvisioning.provision();
                                        }
                                        // display wrapper
                                        if(getNewCustomProjectPage() != null) {
                                            // The wrapper opens in an editor only when the user
                                            // created the project through the new project page.
                                            openFileAndPerspective(getWrapper());
                                        }
                                    } else if(getWrapper() != null) {
                                        // invalidate model
                                        ModelRegistry.setNeedsReading(getWrapper());
                                        // then re-get
                                        setModel((ApplicationModel)ModelRegistry.getPopulatedModel(getWrapper()));
                                        if(getModel() != null) {
                                            setWrapperMapper(((VariablesModel)getModel().getChild("variables")).getVariableMap()); //$NON-NLS-1$
                                        }
                                    }
                                }
                            }
                        } finally {
                            monitor.done();
                        }
                    }
                });
                // open user programs
                if(success[0] && (getNewEntryFile() != null)) {
                    try {
                        // A null active page skips opening the editor without failing the finish.
                        IWorkbenchPage p = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
                        if(p != null) {
                            IFile iFile;
                            // Ant programs sit directly in userPrograms; Java programs sit in the
                            // package folder named in the new file name.
                            if (getCustomAppInfo().getEntryProgram().isAntProgram()) {
                                // user program should exist in userPrograms parent folder
                                iFile = getWorkspaceResourceFile(getWrapper().getParent().
                                    getFolder(new Path("userPrograms")), getNewEntryFile()); //$NON-NLS-1$
                            } else {
                                // The package part of the class name, with dots replaced by
                                // BeanUtils.SLASH, gives the subfolder of userPrograms.
                                IFolder packageFolder = getWrapper().getParent().getFolder(new Path(
                                    "userPrograms/" + //$NON-NLS-1$
                                    CustomAppUtils.parseClassPackage(getNewEntryFile()).replace(".", BeanUtils.SLASH))); //$NON-NLS-1$ 
                                // The file is matched by the temp Java path's file name, which is
                                // the class name plus .java.
                                iFile = getWorkspaceResourceFile(packageFolder, getNewJavaEntryPath());
                            }
                            IDE.openEditor(p, iFile, true);
                        }
                    } catch(PartInitException e) {
                        MainPlugin.logException(e, UiPlugin.getDefault().getPluginId());
                        // Failing to open an editor makes performFinish return false, even though
                        // the project has already been generated.
                        success[0] = false;
                    }
                }
                // Same lookup as for the entry program, using the exit program's type and file
                // name.
                if(success[0] && (getNewExitFile() != null)) {
                    try {
                        IWorkbenchPage p = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
                        if(p != null) {
                            IFile iFile;
                            if (getCustomAppInfo().getExitProgram().isAntProgram()) {
                                // user program should exist in userPrograms parent folder
                                iFile = getWorkspaceResourceFile(getWrapper().getParent().
                                    getFolder(new Path("userPrograms")), getNewExitFile()); //$NON-NLS-1$
                            } else {
                                IFolder packageFolder = getWrapper().getParent().getFolder(new Path(
                                    "userPrograms/" + //$NON-NLS-1$
                                    CustomAppUtils.parseClassPackage(getNewExitFile()).replace(".", BeanUtils.SLASH))); //$NON-NLS-1$ 
                                iFile = getWorkspaceResourceFile(packageFolder, getNewJavaExitPath());
                            }
                            IDE.openEditor(p, iFile, true);
                        }
                    } catch(PartInitException e) {
                        MainPlugin.logException(e, UiPlugin.getDefault().getPluginId());
                        success[0] = false;
                    }
                }
                // Same lookup for the main program, opened last so that its editor ends up on top.
                if(success[0] && (getNewMainFile() != null)) {
                    try {
                        IWorkbenchPage p = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
                        if(p != null) {
                            IFile iFile;
                            if (getCustomAppInfo().getMainProgram().isAntProgram()) {
                                // user program should exist in userPrograms parent folder
                                iFile = getWorkspaceResourceFile(getWrapper().getParent().
                                    getFolder(new Path("userPrograms")), getNewMainFile()); //$NON-NLS-1$
                            } else {
                                IFolder packageFolder = getWrapper().getParent().getFolder(new Path(
                                    "userPrograms/" + //$NON-NLS-1$
                                    CustomAppUtils.parseClassPackage(getNewMainFile()).replace(".", BeanUtils.SLASH))); //$NON-NLS-1$ 
                                iFile = getWorkspaceResourceFile(packageFolder, getNewJavaMainPath());
                            }
                            IDE.openEditor(p, iFile, true);
                        }
                    } catch(PartInitException e) {
                        MainPlugin.logException(e, UiPlugin.getDefault().getPluginId());
                        success[0] = false;
                    }
                }
            } catch(Exception e) {
                success[0] = false;
                UiPlugin.logAndOpenError(getShell(), 
                        UiPlugin.getResourceString("webapp_wizard_finish_error_generating_project"),  //$NON-NLS-1$
                        e);
            }
        }
        // False keeps the wizard dialog open so the user can correct input and try again.
        return success[0];
    }
    
    /**
     * @see org.eclipse.ui.IWorkbenchWizard#init(org.eclipse.ui.IWorkbench, org.eclipse.jface.viewers.IStructuredSelection)
     */
    public void init(IWorkbench workbench, IStructuredSelection selection) {}

    /* (non-Javadoc)
     * @see org.eclipse.core.runtime.IExecutableExtension#setInitializationData(org.eclipse.core.runtime.IConfigurationElement, java.lang.String, java.lang.Object)
     */
    public void setInitializationData(IConfigurationElement config, String propertyName, Object data) throws CoreException {
        // Kept so openFileAndPerspective can switch to the perspective named in the extension
        // declaration.
        this.configurationElement = config;
    }
    
    /**
     * addPage for wizard with ability to keep it out of Eclipse wizard
     * navigation controls. This allows run-time selection of pages added
     * to the wizard.
     * 
     * Pages set to not shown still need to perform, and so we need to use
     * a reference to the main wizard. The best way to do this is to simply
     * call setWizard() on them, the ideal location is right inside of the
     * addPage() call. 
     * 
     * @param page
     * @param show
     */
    public void addPage(IWizardPage page, boolean show) {
        // Shown and hidden pages both go into the map under their page name. Lookups elsewhere use
        // class names, so they work only for pages whose name equals their class name, and a
        // repeated name replaces the earlier page.
        getNameToPageMap().put(page.getName(), page);
        if (show) {
            // Only these pages are added to Eclipse navigation.
            super.addPage(page);
        } else {
            // A hidden page gets only a wizard reference, so it can reach the shared state and run
            // its performFinish.
            page.setWizard(this);
        }
    }

    /**
     * Add pages to the wizard. These pages may be available to view immediately,
     * or may only occur based on the state of some other page. This method should not
     * be called more than once.
     * @see org.eclipse.jface.wizard.Wizard#addPages()
     */
    public void addPages() {
        // In the isSAT() branch the project page is added only when there is no project, followed
        // by IdLanguageOsPage; getNextPage links those two.
        if (getCustomAppInfo().isSAT()) {
            if(shouldCreateProject()) {
                addPage(new NewCustomProjectPage(this), true);
            }
            addPage(new IdLanguageOsPage(), true);
            
        } else if (isBlueBusinessPlatform()) {
            // BBP
            getCustomAppInfo().updateSelectedOperatingSystems("Linux_x86_64", true); //$NON-NLS-1$
            getCustomAppInfo().updateSelectedOperatingSystems("OS/400", true); //$NON-NLS-1$
            // The ports page and VariablesMasterPage are given the same port provider object from
            // CustomAppInfo.
            addPage(new CustomAppBBPPortsDescriptionPage(getCustomAppInfo().getPortProvider()), false);
            addPage(new InstallationLocationPage(), false);
            addPage(new BBPFixPackVariableValueSelectionPage(ImageManager
                    .getImageDescriptor("custom/custom.gif"),  //$NON-NLS-1$
                    (IBBPPortProvider)getCustomAppInfo().getPortProvider()), false);
            addPage(new BBPModifiableVariablesPage(), false);
        } else {
            // Other projects preselect Linux_x86_32.
            getCustomAppInfo().updateSelectedOperatingSystems("Linux_x86_32", true);
        }
        // ApplicationInformationPage is always shown; every invocation page below is hidden.
        addPage(new ApplicationInformationPage(), true);
        // The variables page is registered hidden, but performFinish fetches it from the map
        // whenever the application has variables.
        addPage(new VariablesMasterPage(getCustomAppInfo().getPortProvider()), false);
        addPage(new JavaTypeInstallInvocationPage(), false);
        addPage(new JavaEntryInvocationPage(), false);
        addPage(new JavaExitInvocationPage(), false);
        addPage(new OtherTypeInstallInvocationPage(), false);
        addPage(new OtherEntryInvocationPage(), false);
        addPage(new OtherExitInvocationPage(), false);
        addPage(new IsmpTypeInstallInvocationPage(), false);
        addPage(new IimTypeInstallInvocationPage(), false);
        addPage(new AntTypeInstallInvocationPage(), false);
        addPage(new AntEntryInvocationPage(), false);
        addPage(new AntExitInvocationPage(), false);
        addPage(new SystemCommandTypeInstallInvocationPage(), false);
        addPage(new SystemCommandEntryInvocationPage(), false);
        addPage(new SystemCommandExitInvocationPage(), false);
        addPage(new IbmiProgramTypeInstallInvocationPage(), false);
        addPage(new IbmiProgramEntryInvocationPage(), false);
        addPage(new IbmiProgramExitInvocationPage(), false);
        addPage(new IbmiCommandTypeInstallInvocationPage(), false);
        addPage(new IbmiCommandEntryInvocationPage(), false);
        addPage(new IbmiCommandExitInvocationPage(), false);
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.wizard.Wizard#getNextPage(org.eclipse.jface.wizard.IWizardPage)
     */
    @Override
    public IWizardPage getNextPage(IWizardPage page) {
        // Returning null for every other page means the wizard itself does not step between pages;
        // the only route it defines is from NewCustomProjectPage to IdLanguageOsPage.
        IWizardPage nextPage = null;
        // if on the newProjectPage transition to the IdLanguageOsPage
        if (page instanceof NewCustomProjectPage) {
            nextPage = getNameToPageMap().get(IdLanguageOsPage.class.getName());
        }
        return nextPage;
    }

    // Private so that only initializeRerun can swap the working info.
    private void setCustomAppInfo(CustomAppInfo cai) {
        customAppInfo = cai;
    }

    public CustomAppInfo getCustomAppInfo() {
        // Created on first access, so the constructors can set platform flags before any page
        // exists.
        if (customAppInfo == null) {
            customAppInfo = new CustomAppInfo();
        }
        return customAppInfo;
    }

    /**
     * Set application project
     * @param appProject
     */
    public void setProject(IProject appProject) {
        // Also called by performFinish once the project handle is known.
        this.project = appProject;
    }
    
    /**
     * @return  The project being edited;  null if new project to be created
     */
    public IProject getProject() {
        return project;
    }

    /**
     * Answer whether the wizard should create a new project to hold the new custom application.
     * @return <code>true</code> is a new project should be created;  <code>false</code> if a new project is not needed.
     */
    private boolean shouldCreateProject() {
        // No project means a new one is needed, so the SAT path adds NewCustomProjectPage.
        if (getProject() == null) {  // If no project defined, a new project needed.
            return true;
        } else {
            return false;
        }

    }

    /**
     * 
     * @return  map of page names to pages for the wizard
     */
    public HashMap<String, IWizardPage> getNameToPageMap() {
        // Created lazily, because the bus constructors reach it through setProjectName and
        // doApplicationId before any page exists.
        if(this.nameToPageMap == null) {
            nameToPageMap = new HashMap<String, IWizardPage>();
        }
        return this.nameToPageMap;
    }
    
    /**
     * @return the InternalStateFile
     */
    private File getInternalStateFile(String project) {
        // The internal copy lives in the UI plugin's state location, in a folder named after the
        // project.
        return CustomAppUtils.getStateFile(new File(
                Platform.getStateLocation(UiPlugin.getDefault().getBundle()).toFile(), project));
    }

    protected void setBundle(LanguageBundleModel bundle) {
        // Also set by initializeRerun and performFinish, never by the pages in this file.
        this.bundle = bundle;
    }
    
    protected LanguageBundleModel getBundle() {
        return bundle;
    }
    
    protected void setWrapperMapper(Map<String, VariableModel> wrapperMapper) {
        this.wrapperMapper = wrapperMapper;
    }
    
    public Map<String, VariableModel> getWrapperMapper() {
        // Starts as an empty LinkedHashMap when no existing wrapper supplied one, so collision
        // checks and removals work on new projects too.
        if(wrapperMapper == null) {
            wrapperMapper = new LinkedHashMap<String, VariableModel>();
        }
        return wrapperMapper;
    }
    
    protected void setModel(ApplicationModel model) {
        // performFinish replaces this after each wrapper write so later steps edit the current
        // file's model.
        this.model = model;
    }
    
    protected ApplicationModel getModel() {
        return model;
    }
    
    protected void setWrapper(IFile appWrapper) {
        // Set from an existing file in initializeRerun or from a new path in performFinish.
        this.wrapper = appWrapper;
    }
    
    public IFile getWrapper() {
        return wrapper;
    }
    
    public DocumentBuilder getParser() {
        // Built once and reused. A failed build is logged and leaves the parser null, so the next
        // call tries again.
        if(parser == null) {
            try {
                DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance(); 
                // Validation is turned off, so a document type declaration does not make parsing
                // fail.
                builderFactory.setValidating(false);
                parser = builderFactory.newDocumentBuilder();
                // Every external entity or DTD reference resolves to a bare XML declaration, so
                // parsing never reads the referenced file or URL.
                parser.setEntityResolver(new DefaultHandler() {
                    public InputSource resolveEntity(String publicId, String systemId)
                        throws SAXException, IOException {
                        return new InputSource(new ByteArrayInputStream("<?xml version=\"1.0\" encoding=\"UTF-8\"?>".getBytes("UTF-8"))); //$NON-NLS-1$ //$NON-NLS-2$
                    }
                });
            } catch (Exception e) {
                // no valid parser
                MainPlugin.logException(e, UiPlugin.getDefault().getPluginId());
                parser = null;
            }
        }
        return parser;
    }


    /**
     * Return true if the custom application is being created or modified for a Blue Business Platform project.
     * @return <code>true</code> if creating a custom application for Blue Business Platform; <code>false</code> if not.
     */
    public boolean isBlueBusinessPlatform() {
        // Delegates to the working info, whose flag the bus constructors set.
        return getCustomAppInfo().isBlueBusinessPlatform();
    }
    
    /**
     * Return true if the custom application is being created or modified for a Foundations project.
     * @return <code>true</code> if creating a custom application for Foundations; <code>false</code> if not.
     */
    public boolean isFoundations() {
        // True whenever the blue-business-platform flag is false for instances built with the bus
        // constructors.
        return getCustomAppInfo().isFoundations();
    }
    
    /**
     * Get anticipated deployment variables, in case of BBP
     * Note: Returns the actual list
     * 
     * @return the Deployment-time variables
     */
    public List<CustomAppVariable> getDeploymentVariables() {
        // Returns the live list, so callers can add to it directly. It is created empty on first
        // access when none was set.
        if(deploymentVariables == null) {
            deploymentVariables = new ArrayList<CustomAppVariable>();
        }
        return deploymentVariables;
    }
    
    /**
     * Set anticipated deployment variables; used in BBP tooling where
     * these are known ahead of time.
     * 
     * @param deploymentVariables the deployment-time variables to set
     */
    public void setDeploymentVariables(List<CustomAppVariable> deploymentVariables) {
        this.deploymentVariables = deploymentVariables;
    }
    
    /**
     * Returns the new project page.
     * @return NewCustomProjectPage instance
     */
    private NewCustomProjectPage getNewCustomProjectPage() {
        // Null unless the SAT path registered the project page, which happens only when there was
        // no project.
        return (NewCustomProjectPage)getNameToPageMap().get(NewCustomProjectPage.class.getName());
    }
    
    /**
     * Creates a new wrapper
     * 
     * @param wrapper the wrapper to write to
     * @param id the ID to use
     * @throws CoreException something bad happened
     * @throws IOException another bad thing
     */
    private void createNewWrapper(IFile wrapper, String id, String name) throws CoreException, IOException {
        // Writes the id into CustomAppInfo as well, so the wrapper and the saved state use the
        // same id.
        getCustomAppInfo().setApplicationId(id);
        String preferredLocale = null;
        // A BBP application context gives a preferred locale, which picks the wrapper's default
        // language and updates wrapperLocale.
        if (getBbpAppContext() != null) {
            preferredLocale = getBbpAppContext().getDefaultLocale();
        }
        // The model gets the id, name, version, a default timeout of 90, the chosen language index
        // and the selected operating systems.
        ApplicationModel model = ApplicationModel.createApplicationModel(id, name, getCustomAppInfo().getApplicationVersion(), 
                String.valueOf(90), getWrapperLanguageIndex(preferredLocale), getCustomAppInfo().getOperatingSystems());
        model.writeToFile(wrapper);
    }

    /**
     * Writes a translated file
     * 
     * @param model the model to write from
     * @param wrapper the wrapper to write to
     * @throws IOException something bad happened
     * @throws CoreException another thing
     */
    private void writeTranslatedFile(final ApplicationModel model, final IFile wrapper) throws CoreException, IOException {
        // Creates the translation document on the UI thread through syncExec. Its exceptions are
        // caught there, stored in these arrays and rethrown on the calling worker thread.
        final IOException[] ioe = new IOException[1];
        final CoreException[] ce = new CoreException[1];
        Display.getDefault().syncExec(new Runnable() {
            public void run() { 
                try {
                    // No existing document is passed, so a new bundle is created for the model's
                    // id and default language next to the wrapper.
                    LanguageBundlesModel.createTranslationDocument(null, 
                            model.getID(), model.getChild("translationLanguages").getChild("default").getValue().toString(), wrapper); //$NON-NLS-1$ //$NON-NLS-2$
                } catch(IOException e) {
                    ioe[0] = e;
                } catch (CoreException e) {
                    ce[0] = e;
                }
            }
        });
        // An IOException is rethrown before a CoreException. The two are stored separately, and
        // the runnable records only the one exception that stopped it.
        if(ioe[0] != null) {
            throw ioe[0];
        }
        if(ce[0] != null) {
            throw ce[0];
        }
        
        
    }

    // Null until initializeRerun or performFinish has found the userPrograms folder.
    public String getUserProgramsDirPath() {
        return userProgramsDirPath;
    }

    /**
     * @param userProgramsDirPath the userProgramsDirPath to set
     */
    private void setUserProgramsDirPath(String userProgramsDirPath) {
        this.userProgramsDirPath = userProgramsDirPath;
    }

    // The temp response path is passed to the constructor once. A generator created before
    // copyResponseFileToTemp would keep a null path.
    private CustomAppGenerator getCustomAppGenerator() {
        if (customAppGenerator == null) {
            customAppGenerator = new CustomAppGenerator(getCustomAppInfo(), getTempRspFilePath());
        }
        return customAppGenerator;
    }

    private String getSystemTmpDir() {
        if (systemTmpDir == null) {
            // Read once and reused for every temp file this wizard writes.
            systemTmpDir = System.getProperty("java.io.tmpdir");
        }
        return systemTmpDir;
    }

    /** 
     * Copy the response file(s) to the temp dir
     * @return <code>true</code> if file(s) copied OK; <code>false</code> if failed
     */
    private boolean copyResponseFileToTemp() {
        boolean ok = true;
        try {
            // The temp copy keeps the source file's name; for example /data/setup.rsp becomes
            // <tmpdir>/setup.rsp, overwriting any file of that name.
            File sourceFile = new File(getCustomAppInfo().getResponseFilePath());
            File targetFile = new File(getSystemTmpDir(), sourceFile.getName());
            // Properties response files are rewritten through NativeProperties; every other type
            // is copied byte for byte.
            if (!getCustomAppInfo().getResponseFileType().equals("rspview_properties_rsp_type")) { //$NON-NLS-1$
                // not a properties response file, so copy the bytes to temp
                BufferedInputStream in =new BufferedInputStream(new FileInputStream(sourceFile));
                try {
                    BufferedOutputStream out =new BufferedOutputStream(new FileOutputStream(targetFile));
                    try {
                        // Copy the bytes, copy 4k bytes at a time
                        byte[] buf = new byte[4096];
                        int nRead = 0;
                        // Copies in 4096-byte chunks until read returns -1 at end of file. For
                        // example, a 10000-byte file takes writes of 4096, 4096 and 1808.
                        while ((nRead = in.read(buf, 0, buf.length)) > 0) {
                            out.write(buf, 0, nRead);
                        }
                    } finally {
                        // The nested finally blocks close the output and then the input, even when
                        // the copy loop throws.
                        out.close();
                    }
                } finally {
                    in.close();
                }
            } else {
                // properties response file; write out {key=value} pairs
                new NativeProperties(sourceFile.toString()).store(targetFile.toString());
            }
            // The temp path is recorded only after a successful copy, so the generator sees a path
            // only to a finished file.
            setTempRspFilePath(targetFile.toString());
        } catch(Exception ex) {
            // Only the exception message is shown. A failure returns false instead of throwing.
            UiPlugin.logAndOpenError(getShell(), ex.getMessage(), null);
            ok = false;
        }
        return ok;
    }

    /** 
     * Saves new file
     * @return <code>true</code> if saved ok; <code>false</code> otherwise
     */
    private boolean createTempNewMainFile() {
        boolean ok = true;
        File tmpFile;
        
        // An Ant main program gets the Ant template saved as UTF-8 under its own file name. A Java
        // one gets a class skeleton named after the class.
        if (getCustomAppInfo().getMainProgram().isAntProgram()) {
            // ANT file and no Java file
            tmpFile = new File(getSystemTmpDir(), getNewMainFile());
            ok = CustomAppUtils.writeUtf8File(CustomAppUtils.getAntSource(), tmpFile);
        } else {
            // Java file only
            tmpFile = new File(getNewJavaMainPath());
            ok = CustomAppUtils.writeFile(tmpFile.toString(), 
                    CustomAppUtils.getJavaSource(getNewMainFile()), false);
        }
        // Temp skeletons are deleted when the JVM exits. The file import copies them into the
        // project before then.
        tmpFile.deleteOnExit();
        return ok;
    }

    /** 
     * Get path for new Java main file
     * @return tmpJavaFile
     */
    private String getNewJavaMainPath() {
        // Null when no new main file was requested. Otherwise it is the temp folder path of the
        // class name plus .java, which performFinish also uses to find the imported file.
        String tmpJavaFile = null;
        if (getNewMainFile() != null) {
            String className = CustomAppUtils.parseClassName(getNewMainFile());
            tmpJavaFile = new File(getSystemTmpDir(), className + ".java").toString(); //$NON-NLS-1$
        }
        return tmpJavaFile;
    }
    
    /** 
     * Saves new File
     * @return <code>true</code> if saved ok; <code>false</code> otherwise
     */
    private boolean createTempNewEntryFile() {
        boolean ok = true;
        File tmpFile;
        
        // Same pattern as the main program, using the entry program's type and new file name.
        if (getCustomAppInfo().getEntryProgram().isAntProgram()) {
            // ANT file and no Java file
            tmpFile = new File(getSystemTmpDir(), getNewEntryFile());
            ok = CustomAppUtils.writeUtf8File(CustomAppUtils.getAntSource(), tmpFile);
        } else {
            // Java file only
            tmpFile = new File(getNewJavaEntryPath());
            ok = CustomAppUtils.writeFile(tmpFile.toString(), 
                    CustomAppUtils.getJavaSource(getNewEntryFile()), false);
        }
        
        // Deleted at JVM exit like the other temp skeletons.
        tmpFile.deleteOnExit();
        return ok;
    }

    /**
     * Get path for new Java entry file
     * @return tmpJavaFile
     */
    private String getNewJavaEntryPath() {
        // Gives the same temp path as createTempNewEntryFile, so the editor lookup can match the
        // imported file by name.
        String tmpJavaFile = null;
        if (getNewEntryFile() != null) {
            String className = CustomAppUtils.parseClassName(getNewEntryFile());
            tmpJavaFile = new File(getSystemTmpDir(), className + ".java").toString(); //$NON-NLS-1$
        }
        return tmpJavaFile;
    }
    
    /** 
     * Saves new File
     * @return <code>true</code> if saved ok; <code>false</code> otherwise
     */
    private boolean createTempNewExitFile() {
        boolean ok = true;
        File tmpFile;
        
        // Same pattern as the main program, using the exit program's type and new file name.
        if (getCustomAppInfo().getExitProgram().isAntProgram()) {
            // ANT file and no Java file
            tmpFile = new File(getSystemTmpDir(), getNewExitFile());
            ok = CustomAppUtils.writeUtf8File(CustomAppUtils.getAntSource(), tmpFile);
        } else {
            // Java file only
            tmpFile = new File(getNewJavaExitPath());
            ok = CustomAppUtils.writeFile(tmpFile.toString(),
                    CustomAppUtils.getJavaSource(getNewExitFile()), false); 
        }
        tmpFile.deleteOnExit();
        return ok;
    }

    /**
     * Get path for new Java exit file
     * @return tmpJavaFile
     */
    private String getNewJavaExitPath() {
        // Null when no new exit file was requested.
        String tmpJavaFile = null;
        if (getNewExitFile() != null) {
            String className = CustomAppUtils.parseClassName(getNewExitFile());
            tmpJavaFile = new File(getSystemTmpDir(), className + ".java").toString(); //$NON-NLS-1$
        }
        return tmpJavaFile;
    }

    private String getTempRspFilePath() {
        // Null until copyResponseFileToTemp succeeds.
        return tempRspFilePath;
    }

    private void setTempRspFilePath(String tmpRspFilePath) {
        this.tempRspFilePath = tmpRspFilePath;
    }

    private int getWrapperLanguageIndex() {
        // -1 means no language was chosen in CustomAppInfo, so the platform default index from
        // NewProjectWizardUtils is used.
        return getCustomAppInfo().getWrapperLanguageIndex() == -1 ? NewProjectWizardUtils.getDefaultLanguageIndex() : getCustomAppInfo().getWrapperLanguageIndex();
    }

    private int getWrapperLanguageIndex(String preferredLocale) {
        // With no preferred locale the configured or default index is used, and wrapperLocale is
        // not touched.
        int index = -1;
        if(preferredLocale == null) {
            index = getWrapperLanguageIndex();
        } else {
            // A preferred locale picks its own index and also sets wrapperLocale from
            // ConstantStrings.LANGUAGES at that index, as a side effect of computing the index.
            index = NewProjectWizardUtils.getDefaultLanguageIndex(preferredLocale);
            String defaultLanguage = ConstantStrings.LANGUAGES[index];
            this.wrapperLocale = LocaleTagMap.getLocale(defaultLanguage);
        }
        return index;
    }
    
    /**
     * getter for default tooling language label.
     */
    public String getWrapperLanguageLabel() {
        // Uses the index rule without a preferred locale, so it can differ from the language
        // picked from a BBP locale.
        return Arrays.asList(ConstantStrings.LANGUAGE_LABELS).get(getWrapperLanguageIndex());
    }
    
    private void setWrapperLocale(Locale wrapperLocale) {
        // Called by initializeRerun with the language stored in an existing wrapper.
        this.wrapperLocale = wrapperLocale;
    }
    
    public Locale getWrapperLocale() {
        // Computed lazily from the configured or default language index when neither rerun nor a
        // preferred locale set it.
        if(wrapperLocale == null) {
            wrapperLocale = LocaleTagMap.getLocale(Arrays.asList(
                    ConstantStrings.LANGUAGES).get(getWrapperLanguageIndex()));
        }
        return wrapperLocale;
    }
    
    // Shared by the locale getters and by getWrapperLanguageIndex(String), which sets it directly.
    private Locale wrapperLocale = null;

    /**
     * Opens appropriate perspective according to configuration element and file in an editor
     * @param wrapper
     */
    private void openFileAndPerspective(final IFile wrapper) {
        // asyncExec queues the UI work without blocking the worker thread that calls this from
        // performFinish.
        Display.getDefault().asyncExec(new Runnable() {
            public void run() {
                if(wrapper != null) {
                    // update perspective
                    BasicNewProjectResourceWizard.updatePerspective(configurationElement);
                
                    // select and reveal resource
                    BasicNewResourceWizard.selectAndReveal(wrapper,
                        PlatformUI.getWorkbench().getActiveWorkbenchWindow());
                    
                    // open editor (if possible)
                    UiPlugin.openInEditor(wrapper.getProject());
                    // The project is also revealed in the navigator and the package explorer after
                    // the editor opens.
                    UiPlugin.openInNavigator(wrapper.getProject());
                    
                    UiPlugin.openInPackageExplorer(wrapper.getProject());
                }
            }});
    }
    
    /**
     * Overrides to correct Eclipse assumptions
     * @see org.eclipse.jface.wizard.Wizard#canFinish()
     */
    @Override
    public boolean canFinish() {
        // Finish is enabled only on a complete page whose own getNextPage returns null. This
        // replaces the default test, which checks every page added to navigation.
        return (getContainer().getCurrentPage().getNextPage() == null) && getContainer().getCurrentPage().isPageComplete();
    }
    
    private void setupConfiguredVariables() {      
        // import variables
        Boolean overwriteAll = null;
        
        // Holds every variable of the previous run. Each one matched by name below is removed, so
        // what is left at the end is stale.
        Set<CustomAppVariable> originalCavs = new HashSet<CustomAppVariable>(
            getOriginalCustomAppInfo().getCustomAppVariablesMap().values());
        
        // Each variable goes through setupConfiguredVariable, and the user's overwrite choice
        // carries from one variable to the next.
        List<CustomAppVariable> newCavs = getCustomAppInfo().getCustomAppVariables();
        for (CustomAppVariable variable : newCavs) {
            overwriteAll = setupConfiguredVariable(variable, overwriteAll);
            Iterator<CustomAppVariable> j = originalCavs.iterator();
            while (j.hasNext()) {
                CustomAppVariable originalVariable = j.next();
                // Matching is by name only. For example, original {A, B} and new {B, C} leave A,
                // which is removed from the wrapper at the end.
                if (originalVariable.getName().equals(variable.getName())) {
                  j.remove();
                }
            }
        }

        // create variables for dynamic bus resources
        Map<String, String> originalBusVariables = getOriginalCustomAppInfo().getOutputDynamicBusVariables();
        // Bus output variables map a variable name to a bus address whose parts are joined with
        // "|".
        Map<String, String> outputBusVariables = getCustomAppInfo().getOutputDynamicBusVariables();
        ComponentIntegrationBusLabelProvider labelProvider = new ComponentIntegrationBusLabelProvider(getBus());
        for (String name : outputBusVariables.keySet()) {
            // Names still in use are dropped from the original bus map, so only bus variables that
            // disappeared are removed below.
            originalBusVariables.remove(name);
            String busAddress = outputBusVariables.get(name);
            // The "|" separators are turned back into newlines, which is the form
            // BusAddress.splitAddressString reads.
            busAddress = busAddress.replaceAll(Pattern.quote("|"), "\n"); // convert delimiters back for provider use // $NON-NLS-1$ //$NON-NLS-2$
            CustomAppVariable variable = new CustomAppVariable(CustomAppVariable.TYPE.STRING, name);
            variable.getData().put("variable_id", name); //$NON-NLS-1$
            variable.getData().put("variable_type", "stringVariable"); //$NON-NLS-1$ //$NON-NLS-2$
            // "---" stays as the label when the address cannot be resolved below.
            variable.getData().put("variable_label", "---"); // default for error //$NON-NLS-1$ //$NON-NLS-2$
            variable.getData().put("busAddress", busAddress); // used by the variable in model //$NON-NLS-1$
            try {
                // get variable descriptive label
                String[] splitAddress = BusAddress.splitAddressString(busAddress);
                // Only a three-part address is resolved: the first two parts find the bus member
                // and the third is the attribute id.
                if(splitAddress.length == 3) {
                    BusMemberAttribute attribute = 
                        getBus().getBusMember(splitAddress[0], splitAddress[1]).getBusMemberAttributeById(splitAddress[2]);
                    // The label shown for the variable is the bus label provider's text for the
                    // attribute.
                    variable.getData().put("variable_label", labelProvider.getText(attribute));
                    for(Object provider : attribute.getProviders()) {
                        AttributeParticipant participant = (AttributeParticipant)provider;
                        // If any provider of the attribute marks PASSWORD_TYPE as true, the
                        // variable becomes a password variable, and the loop stops at the first
                        // such provider.
                        if(Boolean.parseBoolean(participant.getDataMap().get("PASSWORD_TYPE"))) {
                            variable.getData().put("variable_type", "passwordVariable"); //$NON-NLS-1$ //$NON-NLS-2$
                            break;
                        }
                    }
                }
            } catch(Exception e) {
                // get default label --- 
            }
            // Bus variables are added through the same path as configured variables, including the
            // overwrite prompt when an id is already taken.
            setupConfiguredVariable(variable, overwriteAll);
        }
        for (String variableName : originalBusVariables.keySet()) {
            // Bus variables that no longer exist are removed from the wrapper by name.
            VariablesModel.removeVariable(getWrapperMapper(), getBundle(), variableName);
        }
        //now clean up left over
        for (Iterator<CustomAppVariable> i = originalCavs.iterator(); i.hasNext(); ) {
            CustomAppVariable variable = i.next();
            // remove() reads the stored wrapper id and takes it out of the variable's data in one
            // step.
            VariablesModel.removeVariable(getWrapperMapper(), getBundle(), (String)variable.getData().remove("variable_id"));
        }        
    }

    
    private Boolean setupConfiguredVariable(CustomAppVariable variable, Boolean overwriteAll) {
        // The variable_create_for_bbp flag marks variables to be created even when they are not
        // deferred to deployment.
        Boolean createVar = (Boolean) variable.getData().get("variable_create_for_bbp"); //$NON-NLS-1$
        // If variable isn't going to be deferred to deployment time and it is not a bbp deployment time variable remove it from the wrapper
        if(!variable.getDefer() && (createVar == null || !createVar.booleanValue())) {
            VariablesModel.removeVariable(getWrapperMapper(), getBundle(), (String)variable.getData().remove("variable_id"));
        } else {
            if(createVar != null && createVar.booleanValue()) {
                // Flagged variables use their own name as the label.
                variable.getData().put("variable_label", variable.getName());
            }
            // A variable restored from an earlier run keeps its stored wrapper id, and only new
            // variables get a generated one.
            String id = (String)variable.getData().get("variable_id");
            if (id == null) {
                // The candidate id drops one leading digit or underscore and all non-word
                // characters. For example, "9my-var name" becomes "myvarname", while "99x" becomes
                // "9x".
                String base = id = variable.getName().replaceAll("(^[0-9_])|\\W", ""); //$NON-NLS-1$
                int index = 1;
                while (true) {
                    // Ids already in the wrapper trigger a prompt, unless an ALL or NOALL answer
                    // was given earlier.
                    if(getWrapperMapper().containsKey(id)) {
                        if(overwriteAll == null) {
                            String overwrite = UiPlugin.overwriteDialog(UiPlugin.getResourceString("webapp_wizard_finish_overwrite_variable_title"), //$NON-NLS-1$
                                    UiPlugin.format("webapp_wizard_finish_overwrite_variable_message", new String[]{id}), false); //$NON-NLS-1$
                            if(overwrite != null) {
                                // YES keeps the taken id and overwrites that variable. ALL does
                                // the same for this and every later collision.
                                if(overwrite.equals("YES")) { //$NON-NLS-1$
                                    break;
                                } else if(overwrite.equals("ALL")) { //$NON-NLS-1$
                                    overwriteAll = Boolean.TRUE;
                                    // NO or a closed dialog moves to the next suffix. NOALL does
                                    // the same for this and every later collision without asking
                                    // again.
                                    break;
                                } else if(overwrite.equals("NO")) { //$NON-NLS-1$
                                    // do nothing
                                } else if(overwrite.equals("NOALL")) { //$NON-NLS-1$
                                    overwriteAll = Boolean.FALSE;
                                }
                            }
                        } else if(overwriteAll.booleanValue()) {
                            // After an ALL answer, every taken id is overwritten without a prompt.
                            break;
                        }
                        
                        // try the next candidate id
                        id = base + index++;
                    } else {
                        // A free id ends the search. For example, with "port" and "port1" taken
                        // and NO answered each time, "port2" is used.
                        break;
                    }
                }
                // The chosen id is stored in the variable's data, so later runs and removals find
                // it.
                variable.getData().put("variable_id", id); //$NON-NLS-1$
            }
            // Associates the variable with the response file by its name only, without the folder.
            variable.getData().put("variable_association_response_file_name", //$NON-NLS-1$
                    new File(getCustomAppInfo().getResponseFilePath()).getName());
            // Creates the variable model through the bundle and variable map, and then its
            // association with the response file entry.
            VariableModel model = ((VariablesModel)getModel().getChild("variables")).createVariable(getBundle(), getWrapperMapper(), //$NON-NLS-1$
                    variable, null).createAssociation(variable, true);
            
            Element element = (Element)((VariablesModel)getModel().getChild("variables")).getNode(); //$NON-NLS-1$
            // insertBefore with a null reference appends the new variable node at the end of the
            // variables element.
            element.insertBefore(model.getNode(), null);
        }
        // The possibly updated choice is returned so the caller can pass it into the next
        // variable.
        return overwriteAll;
    }
    
    public CustomAppInfo getOriginalCustomAppInfo() {
        // Created empty on first access, so diffs against a new project see no earlier variables.
        if (originalCustomAppInfo == null) {
            originalCustomAppInfo = new CustomAppInfo();
        }
        return originalCustomAppInfo;
    }
    
    public void setOriginalCustomAppInfo(CustomAppInfo originalCustomAppInfo) {
        this.originalCustomAppInfo = originalCustomAppInfo;
    }

    /**
     * File entries to import into wrapper
     * @return File list
     */
    private File[] getFileEntries() {
        File[] entries = null;
        try {
            // File.listFiles gives null when the path is not a readable directory, and the import
            // then receives null.
            final File parent = new File(getCustomAppInfo().getImageDirectoryPath());
            entries = parent.listFiles();

        } catch(Exception ex) {
            MainPlugin.logException(ex, UiPlugin.getDefault().getPluginId());
        }
        return entries;
    }

    /**
     * @return the bus
     */
    public ComponentIntegrationBus getBus() {
        return bus;
    }

    /**
     * @param bus the bus to set
     */
    public void setBus(ComponentIntegrationBus bus) {
        this.bus = bus;
    }

    public IBusMemberProvider getBusMemberProvider() {
        return busMemberProvider;
    }

    public void setBusMemberProvider(IBusMemberProvider busMemberProvider) {
        this.busMemberProvider = busMemberProvider;
    }

    /**
     * Add the main program xml to the wrapper
     * @throws SAXException
     * @throws IOException
     */
    @SuppressWarnings("synthetic-access")
    private void setupMainProgram() throws SAXException, IOException {
        // The builder's XML for the main program is parsed and passed through DOMHandler.cleanDOM,
        // and the resulting root element becomes the new mainProgram node.
        final Element mainProgramElement = (Element) DOMHandler.cleanDOM(
                getParser().parse(new UserProgramXmlBuilder(getCustomAppInfo(), getCustomAppInfo().getMainProgram(), "mainProgram").getUserProgramAsStream()).getDocumentElement());
        // set times and file names       
        String time = getCustomAppInfo().getMainProgramInstallTime();
        mainProgramElement.setAttribute("installTime", time); //$NON-NLS-1$
        // The timeout is the larger of 90 and the install time. For example, "120" gives 120, "30"
        // gives 90, and a non-numeric "abc" parses as 0 and gives 90.
        int defaultTimeout = Integer.parseInt("90"); //$NON-NLS-1$
        int installTime = 0;
        try {
            installTime = Integer.parseInt(time);                    
        } catch(Exception ex) {
            // ignore
        }
        // is default time-out smaller?
        mainProgramElement.setAttribute("timeout", //$NON-NLS-1$
                Integer.toString(defaultTimeout > installTime ? defaultTimeout : installTime));
        // set up save file and log file names
        String saveFileName = getCustomAppInfo().getMainSaveFileName();
        // The saveFile attribute is written only for a non-empty name; the log file name is always
        // written.
        if (saveFileName != null && !saveFileName.equals("")) {
            mainProgramElement.setAttribute("saveFile", saveFileName); //$NON-NLS-1$
        }
        mainProgramElement.setAttribute("logFile", getCustomAppInfo().getMainLogFileName()); //$NON-NLS-1$

        // replace node
        final ProgramModel mainProgram = (ProgramModel)getModel().getChild("programs").getChild("mainProgram");//$NON-NLS-1$ //$NON-NLS-2$
        // The element comes from another document, so it is imported into the wrapper's document
        // before it replaces the current mainProgram node.
        mainProgram.getParent().replaceChild(mainProgram.getParent().getOwnerDocument().importNode(
                        mainProgramElement, true), mainProgram.getNode());
        Display.getDefault().syncExec(new Runnable() {
            public void run() {
                // The model is pointed at the new node on the UI thread, because the method runs
                // on the finish worker thread.
                mainProgram.setNodes(mainProgram.getParent(), mainProgram.getNode());
            }
        });
    }
    
    /**
     * Add the entry program xml to the wrapper
     * @throws SAXException
     * @throws IOException
     */
    @SuppressWarnings("synthetic-access")
    private void setupEntryProgram(boolean hasProgram) throws SAXException, IOException {
    	// An entry program is optional. With none, its node is detached so it does not stay in the
    	// wrapper.
    	if(hasProgram) {
    		final Element entryProgramElement = (Element) DOMHandler.cleanDOM(
    				getParser().parse(new UserProgramXmlBuilder(getCustomAppInfo(), getCustomAppInfo().getEntryProgram(), "entryProgram").getUserProgramAsStream()).getDocumentElement());              
    		// set times and file names       
    		String time = getCustomAppInfo().getEntryProgramInstallTime();
    		entryProgramElement.setAttribute("installTime", time); //$NON-NLS-1$
    		// Same timeout rule as the main program: at least 90, or the install time when it is
    		// larger and numeric.
    		int defaultTimeout = Integer.parseInt("90"); //$NON-NLS-1$
    		int installTime = 0;
    		try {
    			installTime = Integer.parseInt(time);                    
    		} catch(Exception ex) {
    			// ignore
    		}
    		// is default time-out smaller?
    		entryProgramElement.setAttribute("timeout", //$NON-NLS-1$
    				Integer.toString(defaultTimeout > installTime ? defaultTimeout : installTime));
    		// set up save file and log file names
    		String saveFileName = getCustomAppInfo().getEntrySaveFileName();
    		// Blank or null save file names leave the saveFile attribute off.
    		if (saveFileName != null && !saveFileName.equals("")) {
                entryProgramElement.setAttribute("saveFile", saveFileName); //$NON-NLS-1$
            }
    		entryProgramElement.setAttribute("logFile", getCustomAppInfo().getEntryLogFileName()); //$NON-NLS-1$

    		// replace node
    		final ProgramModel entryProgram = (ProgramModel)getModel().getChild("programs").getChild("entryProgram");//$NON-NLS-1$ //$NON-NLS-2$
    		// attach the node before replacing it
    		entryProgram.attachNode();
    		// The node is attached first because replaceChild needs it to be a child of its
    		// parent, and a detached entry node from an earlier run would not be.
    		entryProgram.getParent().replaceChild(entryProgram.getParent().getOwnerDocument().importNode(
    				entryProgramElement, true), entryProgram.getNode());
    		Display.getDefault().syncExec(new Runnable() {
    			public void run() {
                    // Rebinds the model to the imported node on the UI thread.
                    entryProgram.setNodes(entryProgram.getParent(), entryProgram.getNode());
                }
    		});
    	} else {
    		((ProgramModel)getModel().getChild("programs").getChild("entryProgram")).detachNode();//$NON-NLS-1$ //$NON-NLS-2$
    	}
    }
      
    /**
     * Add the exit program xml to the wrapper
     * @throws SAXException
     * @throws IOException
     */
    @SuppressWarnings("synthetic-access")
    private void setupExitProgram(boolean hasProgram) throws SAXException, IOException {  
    	// Same flow as the entry program: replace with the built XML when present, otherwise
    	// detach the exit node.
    	if(hasProgram) {
    		final Element exitProgramElement = (Element) DOMHandler.cleanDOM(
    				getParser().parse(new UserProgramXmlBuilder(getCustomAppInfo(), getCustomAppInfo().getExitProgram(), "exitProgram").getUserProgramAsStream()).getDocumentElement());              
    		// set times and file names       
    		String time = getCustomAppInfo().getExitProgramInstallTime();
    		exitProgramElement.setAttribute("installTime", time); //$NON-NLS-1$
    		// Same rule: at least 90, or a larger numeric install time.
    		int defaultTimeout = Integer.parseInt("90"); //$NON-NLS-1$
    		int installTime = 0;
    		try {
    			installTime = Integer.parseInt(time);                    
    		} catch(Exception ex) {
    			// ignore
    		}
    		// is default time-out smaller?
    		exitProgramElement.setAttribute("timeout", //$NON-NLS-1$
                    Integer.toString(defaultTimeout > installTime ? defaultTimeout : installTime));
    		// set up save file and log file names
    		String saveFileName = getCustomAppInfo().getExitSaveFileName();
    		// saveFile is set only for a non-empty name.
    		if (saveFileName != null && !saveFileName.equals("")) {
                exitProgramElement.setAttribute("saveFile", saveFileName); //$NON-NLS-1$
            }
    		exitProgramElement.setAttribute("logFile", getCustomAppInfo().getExitLogFileName()); //$NON-NLS-1$

    		// replace node
    		final ProgramModel exitProgram = (ProgramModel)getModel().getChild("programs").getChild("exitProgram");//$NON-NLS-1$ //$NON-NLS-2$
    		// attach the node before replacing it
    		exitProgram.attachNode();
    		// The node is attached before replaceChild for the same reason as the entry program.
    		exitProgram.getParent().replaceChild(exitProgram.getParent().getOwnerDocument().importNode(
    				exitProgramElement, true), exitProgram.getNode());
    		Display.getDefault().syncExec(new Runnable() {
    			public void run() {
                    // Rebinds the model to the imported exit node on the UI thread.
                    exitProgram.setNodes(exitProgram.getParent(), exitProgram.getNode());
                }
    		});
    	} else {
    		((ProgramModel)getModel().getChild("programs").getChild("exitProgram")).detachNode();//$NON-NLS-1$ //$NON-NLS-2$
    	}
    }

    public String getProjectName() {
        // Null until a constructor or performFinish sets it.
        return projectName;
    }
    
    public void setProjectName(String projectName) {
        // This overload never recalculates the application id.
        setProjectName(projectName, false);
    }

    public void setProjectName(String projectName, boolean calculateAppId) {
        // The name is stored before doApplicationId runs, so the id is derived from the new name.
        this.projectName = projectName;
        if (calculateAppId)
            doApplicationId();
    }

    private boolean shouldShowNewProjectPage() {
        // Both bus constructors set this to false.
        return showNewProjectPage;
    }

    private void setShowNewProjectPage(boolean showNewProjectPage) {
        this.showNewProjectPage = showNewProjectPage;
    }

    public boolean isRerun() {
        return isRerun;
    }
    
    /**
     * Set flag that this wizard instance is a rerun of the wizard
     * @param isRerun <code>true</code> if re-running; <code>false</code> if not
     */
    private void setRerun(boolean isRerun) {
        // Private, so only initializeRerun marks a rerun.
        this.isRerun = isRerun;
    }

    public boolean hasEntry() {
        return getCustomAppInfo().hasEntry();
    }

    public boolean hasExit() {
        return getCustomAppInfo().hasExit();
    }

    public String getNewEntryFile() {
        // A null value means no skeleton entry program is created or opened.
        return getCustomAppInfo().getNewEntryFile();
    }

    public String getNewExitFile() {
        // A null value means no skeleton exit program is created or opened.
        return getCustomAppInfo().getNewExitFile();
    }
 
    public String getNewMainFile() {
        // A null value means no skeleton main program is created or opened.
        return getCustomAppInfo().getNewMainFile();
    }

    public BBPApplicationContext getBbpAppContext() {
        return bbpAppContext;
    }

    public void setBbpAppContext(BBPApplicationContext bbpAppContext) {
        // When set, it supplies the preferred wrapper locale and the toolkit UUID used in
        // provisioning.
        this.bbpAppContext = bbpAppContext;
    }
    
    public void doApplicationId() {
        // The id typed on the project page takes priority. Without that page, the id is derived
        // from the project name, and with neither nothing changes.
        if(getNewCustomProjectPage() != null) {
            getCustomAppInfo().setApplicationId(getNewCustomProjectPage().getID());
        } else if(getProjectName() != null) {
            getCustomAppInfo().setApplicationId(ConstantStrings.createIDString(getProjectName(), false));
        }
    }
    
    /**
     * Get the referenced resource by file name appended to the parent folder.  If the file does not exist then null returned.
     * @param containingFolder contains the file
     * @param pathFileName includes the relative path (if any) and name
     * @return the file as a resource or null if it does not exist
     */
    private IFile getWorkspaceResourceFile(IFolder containingFolder, String pathFileName) {
        // Scans the folder's direct members for a non-folder resource with the same last name
        // segment as pathFileName. For example, "/tmp/Main.java" matches "Main.java".
        IResource[] resources = null;
        IFile file = null;
        try {
            resources = containingFolder.members();
            // The scan stops at the first match, so if names repeat the earlier member wins.
            for (int j = 0; j < resources.length && file == null; j++) {
                IResource resource = resources[j];
                if (resource.getType() != IResource.FOLDER) {
                    if (resource.getName().equals(new File(pathFileName).getName())) {
                        file = (IFile) resource;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // A folder that does not exist makes members() throw; the exception is logged and null
            // is returned.
            MainPlugin.logException(e, UiPlugin.getDefault().getPluginId());
        }        
        return file;
    }

    public BBPComponentContext getBbpComponentContext() {
        return bbpComponentContext;
    }

    public void setBbpComponentContext(BBPComponentContext bbpComponentContext) {
        this.bbpComponentContext = bbpComponentContext;
    }
    
    public AvailabilityContext getAvailabilityContext() {
        // Built once and cached. The BBP component's contexts are added only when both the
        // application and component contexts are set at the first call.
        if (this.availabilityContext == null) {
        	availabilityContext = new AvailabilityContext();
            if (getBbpAppContext() != null && getBbpComponentContext() != null) {
                availabilityContext.addContexts(getBbpComponentContext().getContexts().toArray(new String[0]));
            }
        }
        return availabilityContext;
    }

    /**
     * Get the Fix Pack configuration saved in the BBP project
     * @return the fixPackConfiguration
     */
    public BBPFixPackConfiguration getFixPackConfiguration() {
        // Loaded lazily from the BBP project's .settings file. When the file is absent it stays
        // null and the load is tried again on the next call.
        if (fixPackConfiguration == null && getBbpAppContext() != null) {
            try {
                // Load the saved configuration
                IProject bbpProject = ResourcesPlugin.getWorkspace().getRoot().getProject(getBbpAppContext().getBbpProjectName());
                // The configuration is read from a fixed settings file inside the BBP project.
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
     * Return true if this bundled application is a Fix Pack component
     * @return <code>true</code> if bundled application is a Fix Pack component; <code>false</code> if not
     */
    public boolean isFixPackComponent() {
        // Computed once and cached. A call made before the model is loaded caches FALSE for the
        // life of the wizard.
        if (isFixPackComponent == null) {
            isFixPackComponent = Boolean.FALSE;
            ApplicationModel wrapperModel = getModel();
            if (wrapperModel != null) {
                String id = wrapperModel.getID();
                BBPFixPackConfiguration fixPackConfig = getFixPackConfiguration();
                if (fixPackConfig != null) {
                    // The application counts as a fix pack component when its wrapper id is a key
                    // in the configuration's original component map.
                    if (fixPackConfig.getOriginalComponentProjectMap().get(id) != null) {
                        isFixPackComponent = Boolean.TRUE;
                    }
                }
            }
        }
        return isFixPackComponent.booleanValue();
    }

    public boolean shouldAllowI5Commands() {
        boolean allowI5Commands = true;
        // Foundations projects never allow these commands.
        if (isFoundations()) {
            allowI5Commands = false;
        } else {
            BBPComponentContext componentContext = getBbpComponentContext();
            if (componentContext != null) {
                // Otherwise they are allowed unless the component runs in one of the BBP x86
                // contexts. For example, contexts sharing any entry with getBbpX86Contexts() give
                // false, and no component context gives true.
                allowI5Commands = Collections.disjoint(componentContext.getContexts(), 
                        ConstantStrings.getBbpX86Contexts());
            }
        }
        return allowI5Commands;
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.wizard.Wizard#dispose()
     */
    @Override
    public void dispose() {
        // The superclass disposes the pages in its navigation list.
        super.dispose();
        
        // Dispose all the wizard pages.
        for (IWizardPage page : getNameToPageMap().values()) {
            // The map holds both shown and hidden pages, so pages registered only through
            // setWizard are disposed here too.
            if (page != null) {
                page.dispose();
            }
        }
    }
}
