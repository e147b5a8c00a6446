package com.ibm.jsdt.eclipse.ui.wizards.dominoapp;

import com.ibm.eec.fef.core.dom.DOMHandler;
import com.ibm.eec.fef.core.models.ModelRegistry;
import com.ibm.eec.fef.ui.wizards.EasyWizardPage;
import com.ibm.eec.integrationbus.AvailabilityContext;
import com.ibm.eec.integrationbus.ComponentIntegrationBus;
import com.ibm.eec.integrationbus.IBusMemberProvider;
import com.ibm.jsdt.eclipse.dominoapp.DominoAppPlugin;
import com.ibm.jsdt.eclipse.dominoapp.DominoApplication;
import com.ibm.jsdt.eclipse.dominoapp.DominoConfiguration;
import com.ibm.jsdt.eclipse.dominoapp.DominoStringVariable;
import com.ibm.jsdt.eclipse.dominoapp.utils.DominoUtils;
import com.ibm.jsdt.eclipse.main.ConstantStrings;
import com.ibm.jsdt.eclipse.main.HostRegistry;
import com.ibm.jsdt.eclipse.main.LocaleTagMap;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.RequiredUserIdXmlBuilder;
import com.ibm.jsdt.eclipse.main.bbp.BBPApplicationContext;
import com.ibm.jsdt.eclipse.main.bbp.BBPComponentContext;
import com.ibm.jsdt.eclipse.main.bbp.BBPFixPackConfiguration;
import com.ibm.jsdt.eclipse.main.models.application.ApplicationModel;
import com.ibm.jsdt.eclipse.main.models.application.ProgramModel;
import com.ibm.jsdt.eclipse.main.models.application.RequiredUserIdsModel;
import com.ibm.jsdt.eclipse.main.models.application.VariablesModel;
import com.ibm.jsdt.eclipse.main.models.common.LanguageBundleModel;
import com.ibm.jsdt.eclipse.main.models.common.LanguageBundlesModel;
import com.ibm.jsdt.eclipse.main.models.common.VariableModel;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.wizards.dominoapp.pages.DominoDeploymentOperationModePage;
import com.ibm.jsdt.eclipse.ui.wizards.dominoapp.pages.NewDominoAppProjectPage;
import com.ibm.jsdt.eclipse.ui.wizards.dominoapp.pages.NotesDataPage;
import com.ibm.jsdt.eclipse.ui.wizards.dominoapp.pages.appconfig.ApplicationConfigurationPage;
import com.ibm.jsdt.eclipse.ui.wizards.dominoapp.pages.appconfig.BBPApplicationConfigurationPage;
import com.ibm.jsdt.eclipse.ui.wizards.dominoapp.pages.appconfig.FoundationsApplicationConfigurationPage;
import com.ibm.jsdt.eclipse.ui.wizards.dominoapp.pages.appconfig.SATApplicationConfigurationPage;
import com.ibm.jsdt.eclipse.ui.wizards.dominoapp.pages.servletconfig.GatherServletFilesPage;
import com.ibm.jsdt.eclipse.ui.wizards.util.NewProjectWizardUtils;
import com.ibm.jsdt.eclipse.ui.wizards.util.pages.NewProjectPage;
import com.ibm.jsdt.productdef.RequiredUserId;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;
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

/**
 * Wizard to create a new Domino Application Project and/or (re-)configure an existing one.
 */
public class DominoApplicationProjectWizard extends Wizard implements INewWizard, IExecutableExtension {

	public static final String       copyright          = "(C) Copyright IBM Corporation 2007, 2010."; //$NON-NLS-1$

	/**
	 * Value for one megabyte.
	 */
	public static final long         MEGA_BYTE          = 1024 * 1024;

	private IConfigurationElement    config;
	
	/**
	 * configuration as passed to the wizard invocation
	 */
	private DominoConfiguration      originalConfiguration;
	/**
	 * configuration as prepared over the course of the wizard's execution
	 */
	private DominoConfiguration      outputConfiguration;

	private NewDominoAppProjectPage  newProjectPage;
	private NotesDataPage            notesDataPage;
    private DominoDeploymentOperationModePage dominoDeploymentOperationModePage;
    private GatherServletFilesPage   gatherServletFilesPage;
	
	private Map<DominoApplication, ApplicationConfigurationPage> appPages = new HashMap<DominoApplication, ApplicationConfigurationPage>();
	
	/**
	 * True by default, so without a prior configuration the Notes data page is offered unless the
	 * mode page takes precedence.
	 */
	private boolean                  includeNotesDataDirBrowse = true;
	
	/**
	 * Project where DAP resides.
	 */
	private IProject project = null;
	
	/**
	 * File handle for the wrapper.
	 */
	private IFile wrapper = null;
	
	/**
	 * Domino application model.
	 */
	private ApplicationModel model = null;
	
	/**
	 * This is the DAP's default language bundle.
	 */
	private LanguageBundleModel bundle = null;

	/**
	 * This is a mapping of raw variable ID's (i.e. variable names specified in the models) to variable models.
	 */
	private Map<String, VariableModel> wrapperMapper = new LinkedHashMap<String, VariableModel>();

	/**
	 * Locale used for the strings written into the wrapper's variables.
	 */
	private Locale wrapperLocale = null;
	
	/**
	 * Indicates if this DAP is to be designated as a BBP artifact.
	 */
	private boolean isBBP = false;
	
	/**
	 * Indicates, that we are creating copy of an existing project
	 */
	
	private boolean createCopyOfProject = false;
	
	/**
	 * Null until isFixPackComponent first computes it. The value is cached after that.
	 */
	private Boolean isFixPackComponent = null;
	
	/**
	 * Fix pack configuration of the BBP project.
	 */
	private BBPFixPackConfiguration fixPackConfiguration;

	/**
	 * Application ID to use
	 */
	private String id = null;
	

	/**
	 * TRUE if BBP artifacts are to be generated with this DAP.
	 */
	private boolean  generateBBPArtifacts = false;
	
	/**
	 * Indicates if this DAP is a Foundations DAP or a SAT DAP.
	 */
	private boolean isFoundations         = false;
	private ComponentIntegrationBus          bus;
	private IBusMemberProvider               busMemberProvider;
	private BBPApplicationContext            bbpAppContext;
	private BBPComponentContext              bbpComponentContext;
	
	private AvailabilityContext              availabilityContext;
	
	private String                   projectName        = null;
	
	/**
	 * The constructors taking a project name turn this off.
	 */
	private boolean                  showNewProjectPage = true;
	
	private boolean                  showModePage    = false;

	/**
	 * Constructor for DominoApplicationProjectWizard.
	 */
	public DominoApplicationProjectWizard() {
		super();
		setWindowTitle(UiPlugin.getResourceString("dominoapp_wizard_title")); //$NON-NLS-1$
		setForcePreviousAndNextButtons(true);
		setNeedsProgressMonitor(true);
		// Both this constructor and the one taking only a project name set this, since that one
		// does not chain here.
		DominoAppPlugin.DEBUG = Platform.inDebugMode() && Boolean.parseBoolean(Platform.getDebugOption("com.ibm.jsdt.eclipse.dominoapp/debug")); //$NON-NLS-1$
	}

	/**
	 * Constructor to use when invoking the wizard programmatically (e.g. via bus member properties dialog)
	 * @param projectName
	 * @param bus
	 * @param busMemberProvider
	 */
	public DominoApplicationProjectWizard(String projectName, ComponentIntegrationBus bus, IBusMemberProvider busMemberProvider) {
		// Chaining here hides the new project page and uses the BBP window title.
		this(projectName);
		setBus(bus);
		setBusMemberProvider(busMemberProvider);
	}

	/**
	 * A given application ID is kept, so finishing does not derive one.
	 */
	public DominoApplicationProjectWizard(String projectName, String appId, ComponentIntegrationBus bus, IBusMemberProvider busMemberProvider, boolean createCopyOfApp) {
		this(projectName, bus, busMemberProvider);
		id = appId;
		createCopyOfProject = createCopyOfApp;
	}

	/**
	 * Constructor to use when invoking the wizard programmatically for an existing project name.
	 * @param projectName
	 */
	public DominoApplicationProjectWizard(String projectName) {
		super();
		setProjectName(projectName);
		setShowNewProjectPage(false);
		setWindowTitle(UiPlugin.getResourceString("dominoapp_wizard_title_bbp")); //$NON-NLS-1$
		setForcePreviousAndNextButtons(true);
		setNeedsProgressMonitor(true);
		DominoAppPlugin.DEBUG = Platform.inDebugMode() && Boolean.parseBoolean(Platform.getDebugOption("com.ibm.jsdt.eclipse.dominoapp/debug")); //$NON-NLS-1$
	}

	/**
	 * Indicate if the wizard is creating a BBP project
	 * @param isBBP
	 */	
	public void setBBP(boolean isBBP) {
		this.isBBP = isBBP;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.ui.IWorkbenchWizard#init(org.eclipse.ui.IWorkbench, org.eclipse.jface.viewers.IStructuredSelection)
	 */
	public void init(IWorkbench workbench, IStructuredSelection selection) {
		// do nothing
	}

	/* (non-Javadoc)
	 * @see org.eclipse.core.runtime.IExecutableExtension#setInitializationData(org.eclipse.core.runtime.IConfigurationElement, java.lang.String, java.lang.Object)
	 */
	public void setInitializationData(IConfigurationElement config, String propertyName, Object data) throws CoreException {
		this.config = config;
	}

	/**
	 * Prepares this wizard for running in "re-run" mode, i.e. the configuration has already been done at
	 * least once before and the user is coming back to the wizard now in an attempt to re-configure
	 * the DAP wrapper and resources.
	 * <p>
	 * Make sure the project and the wrapper are valid.
	 * If the applications folder is missing or empty, set includeNotesDataDirBrowse to true.
	 * <p>
	 * Set the wizard's wrapper variable.
	 * 
	 * @param showWarnings true if potential loss of data should result in warnings
	 * @return true if we are to continue the re-entry process
	 */
	public boolean initializeRerun(boolean showWarnings) {
		boolean retval = true;
		
		// Is the project accessible?
		if (getProject() != null && getProject().isAccessible()) {
			// Is the wrapper accessible?
			setWrapper(MainPlugin.getDefault().getApplicationWrapperFile(getProject().getFolder("src"))); //$NON-NLS-1$
			// See if the wrapper exists and can be parsed into a model
			if (getWrapper() != null && getWrapper().isAccessible()) {
				String overwriteTitle = null;
				String overwriteMessage = null;
				// Does the model not exist in an active state?
				setModel((ApplicationModel) ModelRegistry.getPopulatedModel(getWrapper()));
				// An inactive or unparsable model is dropped. Finishing then writes a new wrapper
				// because the model is null.
				if (getModel() == null || !getModel().isActive()) {
					setModel(null);
					overwriteTitle = UiPlugin.format("webapp_wizard_init_overwrite_file_title", new String[] { getWrapper().getName() }); //$NON-NLS-1$
					if (overwriteMessage == null) {
						overwriteMessage = UiPlugin.format("webapp_wizard_init_regenerate_file_message", new String[] { getWrapper().getName() }) //$NON-NLS-1$
								+ "\n\n" + UiPlugin.format("webapp_wizard_init_file_history_message", new String[] { getWrapper().getName() }); //$NON-NLS-1$ //$NON-NLS-2$
					}
				}
				
				// Does the default translation for this model not exist or is it not active?
				setBundle(LanguageBundlesModel.getTranslatedModel(getWrapper()).getDefaultBundle());
				if ((getBundle() != null) && (getBundle().getFile() != null) && getBundle().getFile().isAccessible() && !getBundle().isActive()) {
					if (overwriteMessage == null) {
						overwriteTitle = UiPlugin.format("webapp_wizard_init_overwrite_file_title", new String[] { getBundle().getFile().getName() }); //$NON-NLS-1$
						overwriteMessage = UiPlugin.format("webapp_wizard_init_regenerate_file_message", new String[] { getBundle().getFile().getName() }) //$NON-NLS-1$
								+ "\n\n" + UiPlugin.format("webapp_wizard_init_file_history_message", new String[] { getBundle().getFile().getName() }); //$NON-NLS-1$ //$NON-NLS-2$
					} else {
						// Reached only when the wrapper model was also found bad, so the plural
						// title and message cover both files.
						overwriteTitle = UiPlugin.getResourceString("webapp_wizard_init_overwrite_files_title"); //$NON-NLS-1$
						overwriteMessage = UiPlugin.getResourceString("webapp_wizard_init_regenerate_files_message") //$NON-NLS-1$
								+ "\n\n" + UiPlugin.getResourceString("webapp_wizard_init_files_history_message"); //$NON-NLS-1$ //$NON-NLS-2$
					}
				}
				
				// If either of the above problems occurred, warn the user that the file(s) will be overwritten.
				if (overwriteMessage != null && showWarnings) {
					// Declining stops the rerun. With showWarnings false, the files are
					// overwritten without asking.
					retval = MessageDialog.openConfirm(Display.getCurrent().getActiveShell(), overwriteTitle, overwriteMessage);
				}
				
				if (retval && getModel() != null && getModel().isActive()) {
					// When copying a project the mapper stays empty, so the copy's variables are
					// created anew instead of mapping onto the source's.
					if (!createCopyOfProject) {
						setWrapperMapper(((VariablesModel) getModel().getChild("variables")).getVariableMap()); //$NON-NLS-1$					
					}

					try {
						// A missing default language leaves the locale unset. getWrapperLocale may
						// still derive one from the BBP context.
						String defaultLanguage = getModel().getChild("translationLanguages").getChild("default").getValue().toString(); //$NON-NLS-1$ //$NON-NLS-2$
						setWrapperLocale(LocaleTagMap.getLocale(defaultLanguage));
					} catch (Exception e) {
						// ignore - the wrapper locale stays unset
					}
				}
			}
				
			// Keep track of the last modification date of the state and internal state files, we will warn the user if files were modified.
			long lastModified = 0;
			File stateFile;
			File internalStateFile;
			File userProgramsDir = null;
			File applicationsDir = null;
			if (retval) {
				try {
					stateFile = DominoUtils.getStateFile(getProject().getLocation().toFile());
					internalStateFile = getInternalStateFile(getProject().getName());
					// The newer of the two state files is the baseline used below to decide
					// whether generated deployment files were edited by hand.
					lastModified = Math.max(stateFile.lastModified(), internalStateFile.lastModified());
					if (getWrapper() != null) {
						userProgramsDir = getWrapper().getParent().getFolder(new Path("userPrograms")).getLocation().toFile(); //$NON-NLS-1$
						applicationsDir = new File(userProgramsDir, "applications"); //$NON-NLS-1$
					}
					// The project's state file is preferred and the copy in the plugin state
					// location is the fallback. If both fail, the first exception is the one
					// reported.
					try {
						setOriginalConfiguration(DominoConfiguration.deserialize(stateFile, userProgramsDir));
					} catch (Exception e) {
						try {
							setOriginalConfiguration(DominoConfiguration.deserialize(internalStateFile, userProgramsDir));
						} catch (Exception e1) {
							throw e;
						}
					}
				} catch (Exception e) {
					// After a failed load the original configuration is cleared, so later calls
					// get a fresh empty configuration.
					MainPlugin.logException(e, UiPlugin.getDefault().getPluginId());
					setOriginalConfiguration(null);
					// if we experience any problems, start over with a fresh configuration
					if (isFoundationsOnlyProject()) {
						setShowModePage(true);						
					} else {
						setIncludeNotesDataDirBrowse(true);
					}
				}
			}
			
			if (retval && showWarnings) {
				// Translate old structure to new structure
				if(getOriginalConfiguration().getProgramDirFiles() != null) {
					// Older state kept one program directory map. It is copied into both the win32
					// and linux entries and then cleared, so this conversion only happens once.
					// Existing entries must be TreeMaps for the casts to hold.
					if(!getOriginalConfiguration().getProgramDirByOSFiles().containsKey("win32")) //$NON-NLS-1$
						getOriginalConfiguration().getProgramDirByOSFiles().put("win32", new TreeMap<String, String>());	//$NON-NLS-1$
					if(!getOriginalConfiguration().getProgramDirByOSFiles().containsKey("linux")) //$NON-NLS-1$
						getOriginalConfiguration().getProgramDirByOSFiles().put("linux", new TreeMap<String, String>()); //$NON-NLS-1$
					getOriginalConfiguration().getProgramDirByOSFiles().get("win32").putAll(getOriginalConfiguration().getProgramDirFiles()); //$NON-NLS-1$
					getOriginalConfiguration().getProgramDirByOSFiles().get("linux").putAll(getOriginalConfiguration().getProgramDirFiles()); //$NON-NLS-1$
					getOriginalConfiguration().setProgramDirFiles(null);
				}
				// These collected sets are dropped so the pages rebuild them rather than reuse
				// saved copies.
				if(getOriginalConfiguration().getFullSetOfApps() != null)
					getOriginalConfiguration().setFullSetOfApps(null);
				if(getOriginalConfiguration().getFullSetOfNotesIniVariables() != null)
					getOriginalConfiguration().setFullSetOfNotesIniVariables(null);
				if(getOriginalConfiguration().getSelectedNotesIniVariables() != null)
					getOriginalConfiguration().setSelectedNotesIniVariables(null);
								
				// see if the generated deployment files were modified since the last run
				Vector<String> modified = new Vector<String>();
				if (userProgramsDir != null) {
					Vector<String> names = new Vector<String>();
					names.add("DeployDominoApplications.java");  //$NON-NLS-1$
					names.add("DeployDominoApplications.properties"); //$NON-NLS-1$
					for(String name:names) {
						File file = new File(userProgramsDir, name);
						// A generated file newer than the last saved state counts as modified.
						// Missing files are not reported.
						if(file.exists() && file.lastModified() > lastModified) {
							modified.add(file.getName());
						}
					}
				}
				// One modified file gets a message naming it. Several are listed in one message,
				// one tab-indented name per line.
				if (modified.size() == 1) {
					retval = MessageDialog.openConfirm(Display.getCurrent().getActiveShell(), 
							UiPlugin.format("webapp_wizard_init_overwrite_file_title", new String[] { modified.firstElement() }),   //$NON-NLS-1$
							UiPlugin.format("webapp_wizard_init_file_changed", new String[] { modified.firstElement() }) + "\n\n" + UiPlugin.format("webapp_wizard_init_file_history_message", new String[] { modified.firstElement() }));   //$NON-NLS-1$ //$NON-NLS-2$
				} else if (modified.size() > 1) {
					String modifiedFiles = ""; //$NON-NLS-1$
					for (String modifiedFile : modified) {
						modifiedFiles += ("\t" + modifiedFile + "\n"); //$NON-NLS-1$ //$NON-NLS-2$
					}
					retval = MessageDialog.openConfirm(Display.getCurrent().getActiveShell(), 
							UiPlugin.getResourceString("webapp_wizard_init_overwrite_files_title"),   //$NON-NLS-1$
							UiPlugin.getResourceString("webapp_wizard_init_files_changed") +  "\n" + modifiedFiles + "\n" + UiPlugin.getResourceString("webapp_wizard_init_files_history_message")); //$NON-NLS-1$ //$NON-NLS-2$
				}

			}
			
			// With an empty or missing applications folder the Notes data page is forced, except
			// in servlet mode.
			if (retval && !shouldShowModePage()) {
				if (!shouldIncludeNotesDataDirBrowse() &&
						!getOriginalConfiguration().isServletMode() &&
						(applicationsDir == null || !applicationsDir.isDirectory() || applicationsDir.list().length == 0)) {
					setIncludeNotesDataDirBrowse(true);
				}
			}

			// The output configuration is cloned here for the servlet and application page
			// branches of addPages, which read it directly. addPages clones it again when it adds
			// the mode or Notes data page.
			if (!shouldIncludeNotesDataDirBrowse() || getOriginalConfiguration().isServletMode()) {
				setOutputConfiguration((DominoConfiguration) getOriginalConfiguration().clone());
			}
		} else {
			// We can't reconfigure a project that isn't valid.
			UiPlugin.logAndOpenError(null, UiPlugin.getResourceString("webapp_wizard_init_project_invalid"), null); //$NON-NLS-1$
			retval = false;
		}
		
		return retval;
	}
	
	/**
	 * True only when a BBP component context exists and each of its contexts is a Foundations
	 * context. A context with no entries also yields true.
	 */
	public boolean isFoundationsOnlyProject() {

		boolean isFoundationsOnlyProject = true;
		
		if(getBbpComponentContext() != null) {

			for(Object context:getBbpComponentContext().getContexts()) {
				if(!ConstantStrings.getFoundationsContexts().contains((String) context)) {
					isFoundationsOnlyProject = false;
					break;
				}
			}
		} else {
			isFoundationsOnlyProject = false;
		}		
		return isFoundationsOnlyProject;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.wizard.IWizard#performFinish()
	 */
	public boolean performFinish() {
		// An array lets the anonymous operation below report failure back. Every later stage
		// checks it, so the first failure skips the rest except the refresh.
		final boolean[] success = new boolean[] { true };

		// If the user clicked finish on a page where a forward navigation link isn't noted, make sure that the current page's exit
		// panel actions are called to capture this change.
		if (!((EasyWizardPage) this.getContainer().getCurrentPage()).doExitPanelActions()) {
			// The current page's exit actions and finish run first, on the UI thread, so the
			// configuration holds the last page's input before generation starts.
			return false;
		}
		((EasyWizardPage) this.getContainer().getCurrentPage()).performFinish();
		
		try {
			// Runs forked off the UI thread and cannot be cancelled, so UI work inside goes
			// through the Display, as the syncExec and asyncExec calls below do. The workspace
			// modify operation groups the resource changes.
			this.getContainer().run(true, false, new WorkspaceModifyOperation() {
				public void execute(IProgressMonitor monitor) {
					// Work totals exactly 1000 units: 100 for the project, 10 each for wrapper,
					// model, bundle and Notes data, 800 for generation, then 5+5+10+10+10 for the
					// wrapper update and 10+10 for the two state files.
					monitor.beginTask("", 1000); //$NON-NLS-1$
					monitor.subTask(UiPlugin.getResourceString("dominoapp_wizard_finish_generating_project")); //$NON-NLS-1$
					try {
						// First, handle the project file:
						// If the new project page was run, use its project handle. Otherwise, use this class's project name.
						if(getNewProjectPage() != null) {
							setProject(getNewProjectPage().getProjectHandle());
						} else if (!shouldShowNewProjectPage()) {
							setProject(ResourcesPlugin.getWorkspace().getRoot().getProject(getProjectName()));
						}
						
						// Derived only when no application ID was passed to the constructor.
						if(id == null) {
							id = NewProjectPage.getID(getNewProjectPage(), getProject(), getWrapper(), getModel());
						}
						
						// Default the project name
						if (getProjectName() == null) {
							// The name defaults to the saved configuration's project name, then to
							// the application ID.
							setProjectName(getOutputConfiguration().getProjectName() == null ? id : getOutputConfiguration().getProjectName());
						}
						// Set the project name to the output configuration
						getOutputConfiguration().setProjectName(getProjectName());
						
						// Create a project if we need to do so, using the page's project name and location
						// This is needed regardless of if the new project page was run or not.
						try {
							List<String> natures = new ArrayList<String>();
							natures.add("com.ibm.jsdt.eclipse.main.applicationProjectNature"); //$NON-NLS-1$
							natures.add("com.ibm.jsdt.eclipse.main.dominoApplicationProjectNature"); //$NON-NLS-1$
							natures.add("org.eclipse.jdt.core.javanature");//$NON-NLS-1$
							NewProjectPage.createProject(getProject(), getProjectName(), new SubProgressMonitor(monitor, 100), "webapp_project_creating", natures.toArray(new String[natures.size()])); //$NON-NLS-1$
						} catch (Exception e) {
							UiPlugin.logAndOpenError(getShell(), UiPlugin.getResourceString("webapp_wizard_finish_error_generating_project"), e); //$NON-NLS-1$
							success[0] = false;
						}

						// A wrapper is written when none exists, when no usable model was loaded,
						// or when making a copy.
						if (success[0] && (getWrapper() == null || getModel() == null || createCopyOfProject)) {
							// Handle the wrapper and associated model
							if (getWrapper() == null || createCopyOfProject) {
								// Set up the wrapper if it wasn't previously set
								if (getWrapper() != null && createCopyOfProject) {
									// Recorded before the wrapper is pointed at the new project,
									// since afterwards it no longer refers to the source project's
									// folder.
									String parentUserProgramsDirPath = getWrapper().getParent().getFolder(new Path("userPrograms")).getLocation().toFile().getAbsolutePath(); //$NON-NLS-1$
									getOutputConfiguration().setParentUserProgramDirPath(parentUserProgramsDirPath);
								} 
								// The new wrapper lives at src/<project name>/application.axml
								// inside the project.
								setWrapper(getProject().getFile(new Path("src/" + getProjectName() + "/" + "application" + ".axml"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
							}
							
							// Create the wrapper file
							try {
								// This writes a fresh model over any existing wrapper file.
								createNewWrapper(getWrapper(), id, getProjectName());
								monitor.worked(10);
								if (getWrapper() == null || !getWrapper().isAccessible()) {
									UiPlugin.logAndOpenError(getShell(), UiPlugin.getResourceString("webapp_wizard_finish_could_not_create_wrapper"), null); //$NON-NLS-1$
									success[0] = false;
								}
							} catch (Exception e) {
								UiPlugin.logAndOpenError(getShell(), UiPlugin.getResourceString("webapp_wizard_finish_error_creating_wrapper"), e); //$NON-NLS-1$
								success[0] = false;
							}
						}
						
						if (success[0]) {
							// Reloaded from the registry so the wizard works on the model as
							// written to the file.
							setModel((ApplicationModel) ModelRegistry.getPopulatedModel(getWrapper()));
							monitor.worked(10);
							if (getModel() == null || !getModel().isActive()) {
								UiPlugin.logAndOpenError(null, UiPlugin.getResourceString("webapp_wizard_finish_could_not_load_model"), null); //$NON-NLS-1$
								success[0] = false;
							}
						}
						
						if (success[0]) {
							// Make sure that the default language bundle exists.
							setBundle(LanguageBundlesModel.getTranslatedModel(getWrapper()).getDefaultBundle());
							// A missing or inactive default bundle is recreated in the model's
							// default language.
							if( (getBundle() == null) || !getBundle().isActive()) {
								try {
									LanguageBundlesModel.createTranslationDocument(null, getModel().getID(), getModel().getChild("translationLanguages").getChild("default").getValue().toString(), getWrapper());  //$NON-NLS-1$ //$NON-NLS-2$
									setBundle(LanguageBundlesModel.getTranslatedModel(getWrapper()).getDefaultBundle());
									if (getBundle() == null || !getBundle().isActive()) {
										UiPlugin.logAndOpenError(getShell(), UiPlugin.getResourceString("webapp_wizard_finish_could_not_create_bundle"), null); //$NON-NLS-1$
										success[0] = false;
									}
								} catch (Exception e) {
									UiPlugin.logAndOpenError(getShell(), UiPlugin.getResourceString("webapp_wizard_finish_error_creating_bundle"), e); //$NON-NLS-1$
									success[0] = false;
								}
							}
							monitor.worked(10);
						}
						
						// estimate the time
						int installTime = 1;  // start with a value of 1
						
						if (success[0]) {
							File userProgramsDir = getWrapper().getParent().getFolder(new Path("userPrograms")).getLocation().toFile(); //$NON-NLS-1$
							File applicationsDir = new File(userProgramsDir, "applications"); //$NON-NLS-1$

							// Clear out the past applications and gather new ones.
							if (getNotesDataPage() != null && !getOutputConfiguration().isServletMode()) {
								// Old files go first, so the folder holds only what the Notes data
								// page gathers in this run.
								if (applicationsDir.isDirectory()) {
									monitor.subTask(UiPlugin.getResourceString("webapp_wizard_finish_removing_old_application_files")); //$NON-NLS-1$
									deleteApplications(applicationsDir);
								}
								getNotesDataPage().performFinish();
								monitor.worked(10);
							}

							monitor.subTask(UiPlugin.getResourceString("webapp_wizard_finish_generating_deployment_scripts")); //$NON-NLS-1$
							try {
								Properties additionalProperties = null;
								if(isGenerateBBPArtifacts()) {
									additionalProperties = new Properties();
									additionalProperties.setProperty("bbpToolkitUUID", getBbpAppContext().getToolkitUUID());  //$NON-NLS-1$
									additionalProperties.setProperty("bbpComponentID", getBusMemberProvider().getId());  //$NON-NLS-1$									
								}
								// BBP generation adds the toolkit UUID and component ID, so both
								// the BBP application context and the bus member provider must be
								// set then.
								getOutputConfiguration().generate(userProgramsDir, new SubProgressMonitor(monitor, 800), isGenerateBBPArtifacts(), additionalProperties);
							} catch (Exception e) {
								if (success[0]) {
									success[0] = false;
									UiPlugin.logAndOpenError(getShell(), UiPlugin.getResourceString("webapp_wizard_finish_error_generating_project"), e); //$NON-NLS-1$
								}
							}
							// A requested server reboot adds six units to the estimate.
							if (getOutputConfiguration().isRequestServerReboot()) {
								installTime = installTime + 6;
							}
							
							// one unit per application file plus one per 100 MB of application data
							if(applicationsDir.isDirectory()) {
								// Only regular files directly inside the applications folder
								// count. Each adds one unit, and its size goes into the total used
								// below.
								long totalSizeOfApps = 0;
								for(File nsf:applicationsDir.listFiles()) {
									if(nsf.isFile()) {
										installTime++;
										totalSizeOfApps += nsf.length();
									}
								}
								// 100 * 1024 * 1024 = 104857600 bytes, held in a long so that
								// large totals do not overflow.
								long oneHunderedMegaBytes = 100 * MEGA_BYTE;
								// Integer division drops the remainder. For example, three
								// application files totalling 250 MB with a reboot requested give
								// 1 + 6 + 3 + 2 = 12.
								long installTimeToAddSize = totalSizeOfApps / oneHunderedMegaBytes;
								installTime = installTime + (int) installTimeToAddSize;
							}
						}
						


						if (success[0]) {
							// Update the model with the new program, user IDs and variables
							monitor.subTask(UiPlugin.getResourceString("webapp_wizard_finish_creating_variables")); //$NON-NLS-1$
							try {
								// Order matters. The main program, user IDs and variables are all
								// changed in memory, and the wrapper is written once at the end.
								setupMainProgram(installTime);
								monitor.worked(5);
								setupRequiredUserIds();
								monitor.worked(5);
								setupRequiredVariables();
								monitor.worked(10);
								setupConfiguredVariables();
								monitor.worked(10);
								getModel().writeToFile(getWrapper());
								monitor.worked(10);
							} catch (Exception e) {
								UiPlugin.logAndOpenError(getShell(), UiPlugin.getResourceString("webapp_wizard_finish_error_creating_wrapper"), e); //$NON-NLS-1$
								success[0] = false;
							}
						}
						
						// Save the output configuration to the state location and project directory
						if (success[0]) {
							monitor.subTask(UiPlugin.getResourceString("webapp_wizard_finish_saving_wizard_data")); //$NON-NLS-1$
							// Only the project state file decides success. The internal copy is
							// the fallback read by initializeRerun, and its result is ignored.
							if (!getOutputConfiguration().serialize(DominoUtils.getStateFile(getProject().getLocation().toFile()))) {
								UiPlugin.logAndOpenError(getShell(), UiPlugin.getResourceString("webapp_wizard_finish_could_not_save"), null); //$NON-NLS-1$
								success[0] = false;
							}
							monitor.worked(10);
							getOutputConfiguration().serialize(getInternalStateFile(getProject().getName()));
							monitor.worked(10);
						}
						// Refreshed even after a failure, so the workspace shows whatever files
						// were written.
						MainPlugin.refreshLocal(getProject(), IResource.DEPTH_INFINITE, new NullProgressMonitor());
						// Only a newly created project is opened in the editor and views.
						if(success[0]) {
							if(getNewProjectPage() != null) {
								openFileAndPerspective(getWrapper());
							}
						} else {
							// Make sure that the model and mapper are consistent.
							if (getWrapper() != null) {
								// On failure the model is re-read from the file and the mapper
								// rebuilt, so in-memory changes that were never written are not
								// kept.
								ModelRegistry.setNeedsReading(getWrapper());
								setModel((ApplicationModel) ModelRegistry.getPopulatedModel(getWrapper()));
								if (getModel() != null) {
					            	setWrapperMapper(((VariablesModel) getModel().getChild("variables")).getVariableMap()); //$NON-NLS-1$
								}
							}
						}
					}
					finally {
						monitor.done();
					}
				}
			});
		} catch (Exception e) {
			// Exceptions from running the operation itself are reported here, and the finish is
			// reported as failed.
			UiPlugin.logAndOpenError(getShell(), UiPlugin.getResourceString("webapp_wizard_finish_error_generating_project"), e); //$NON-NLS-1$
			success[0] = false;
		}

		return success[0];
	}
	
	/**
	 * BBP applications target Linux_x86_64 and OS/400 only, while others list all five operating
	 * systems. The default language comes from the BBP context's locale when there is one.
	 */
	private void createNewWrapper(IFile wrapper, String id, String projectName) throws CoreException, IOException 				{
		
		Collection<String> oses = new ArrayList<String>();
		if(isBBP()) {
			// For a BBP App, only Linux_x86_64 and OS/400
			oses.add("Linux_x86_64"); //$NON-NLS-1$
			oses.add("OS/400");	 //$NON-NLS-1$
		} else {
			// For a non-BBP App, all oses
			oses.add("Windows"); //$NON-NLS-1$
			oses.add("Linux_x86_32");	 //$NON-NLS-1$
			oses.add("Linux_x86_64");	 //$NON-NLS-1$
			oses.add("OS/400");	 //$NON-NLS-1$
			oses.add("z_linux_64");	 //$NON-NLS-1$
		}
		String preferredLocale = null;
		if (getBbpAppContext() != null) {
			preferredLocale = getBbpAppContext().getDefaultLocale();
		}
		ApplicationModel model = ApplicationModel.createApplicationModel(id, projectName, "1.0", "5", NewProjectWizardUtils.getDefaultLanguageIndex(preferredLocale), oses);  //$NON-NLS-1$ //$NON-NLS-2$
		model.writeToFile(wrapper);
	}
	
	private void deleteApplications(File applicationsDir) {
		if (applicationsDir.isDirectory()) {
			// The filter is used only for its side effect: it deletes each regular file and
			// accepts nothing. Subfolders stay, and failed deletes are ignored.
			applicationsDir.listFiles(new FileFilter() {
				public boolean accept(File pathname) {
					if (pathname.isFile()) {
						pathname.delete();
					}
					return false;
				} 
			});
		}
	}
	
	/**
	 * The internal copy of the state file sits in a folder named after the project under this
	 * plugin's state location, outside the project.
	 */
	private File getInternalStateFile(String project) {
		return DominoUtils.getStateFile(new File(Platform.getStateLocation(UiPlugin.getDefault().getBundle()).toFile(), project));
	}
	
	private void setupMainProgram(int installTime) throws SAXException, IOException {
		String mainProgramName = "mainProgram.xml"; //$NON-NLS-1$
		if(isGenerateBBPArtifacts()) {
			mainProgramName = "mainProgramBBP.xml";	 //$NON-NLS-1$
		}
		
		// The template is a resource beside this class. The BBP variant replaces the standard one.
		Element mainProgramElement = (Element) DOMHandler.cleanDOM(DominoUtils.getParser().parse(getClass().getResourceAsStream(mainProgramName)).getDocumentElement());
		mainProgramElement.setAttribute("installTime", Integer.toString(installTime)); //$NON-NLS-1$
		// The timeout is derived from the same install time estimate.
		mainProgramElement.setAttribute("timeout", ProgramModel.calculateTimeoutValue(installTime)); //$NON-NLS-1$
		final ProgramModel mainProgram = (ProgramModel) getModel().getChild("programs").getChild("mainProgram"); //$NON-NLS-1$ //$NON-NLS-2$
		// The existing mainProgram node is replaced by an imported copy of the template.
		mainProgram.getParent().replaceChild(mainProgram.getParent().getOwnerDocument().importNode(mainProgramElement, true), mainProgram.getNode());
		// The model's node references are updated on the UI thread, since finish runs in a worker
		// thread. syncExec waits for this before continuing.
		Display.getDefault().syncExec(new Runnable(){
			public void run() {
				mainProgram.setNodes(mainProgram.getParent(), mainProgram.getNode());
			}
		});
	}

	private void setupRequiredVariables() {
		// Taken once before any variable is created, so every createVariable call below gets the
		// same node.
		Node firstVariable = getModel().getChild("variables").getNode().getFirstChild(); //$NON-NLS-1$
		String propertiesFile = "userPrograms/DeployDominoApplications.properties"; //$NON-NLS-1$
		VariablesModel variablesModel = (VariablesModel) getModel().getChild("variables"); //$NON-NLS-1$

		
		// Keys match the operating system names used in the wrapper, in insertion order.
		Map<String,String> osDefaults = new LinkedHashMap<String,String>();
		osDefaults.put("Windows", "C:\\Program Files\\IBM\\Lotus\\Domino"); //$NON-NLS-1$ //$NON-NLS-2$
		osDefaults.put("Linux_x86_32", "/local/notesdata");  //$NON-NLS-1$//$NON-NLS-2$
		osDefaults.put("Linux_x86_64", "/local/notesdata");  //$NON-NLS-1$//$NON-NLS-2$
		osDefaults.put("z_linux_64", "/local/notesdata");  //$NON-NLS-1$//$NON-NLS-2$
		osDefaults.put("OS/400", "/local/qnotesdata");  //$NON-NLS-1$//$NON-NLS-2$

		Map<String,String> attributes = new HashMap<String,String>();
		attributes.put("fileSelectionMode", "DIRECTORIES_ONLY"); //$NON-NLS-1$ //$NON-NLS-2$

		// The Notes.ini folder, OS user and overwrite variables only apply to SAT applications.
		if (isSAT()) {
			// Add in the Notes.ini directory variable
			variablesModel.createVariable(getBundle(), getWrapperMapper(), "DOMINO_NOTES_INI_DIR", "filePathVariable", true,  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
					UiPlugin.getResourceString("dominoapp_wizard_notes_ini_dir_label", getWrapperLocale()),  //$NON-NLS-1$
					UiPlugin.getResourceString("dominoapp_wizard_notes_ini_dir_help", getWrapperLocale()),  //$NON-NLS-1$
					"", null, firstVariable, attributes, null, null, osDefaults) //$NON-NLS-1$
					.createPropertyAssociation(propertiesFile, "DOMINO_NOTES_INI_DIR", null, null, true);  //$NON-NLS-1$
			// These two systems are passed as hidden for the Domino OS user variable.
			Set<String> hiddenOSes = new HashSet<String>();
			hiddenOSes.add("Windows"); //$NON-NLS-1$
			hiddenOSes.add("OS/400"); //$NON-NLS-1$

			// Add in the variable for the Domino OS user
			variablesModel.createVariable(getBundle(), getWrapperMapper(), "DOMINO_OS_USER", "stringVariable", true, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					UiPlugin.getResourceString("dominoapp_wizard_dominoosuser_label", getWrapperLocale()),  //$NON-NLS-1$
					UiPlugin.getResourceString("dominoapp_wizard_dominoosuser_help", getWrapperLocale()),  //$NON-NLS-1$
					"", null, firstVariable, null, hiddenOSes, null, null) //$NON-NLS-1$
					.createPropertyAssociation(propertiesFile, "DOMINO_OS_USER", null, null, true);  //$NON-NLS-1$

			// Add in the variable for overwriting files
			variablesModel.createVariable(getBundle(), getWrapperMapper(), "OVERWRITE_FILES", "booleanVariable", true, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					UiPlugin.getResourceString("dominoapp_wizard_overwritefiles_label", getWrapperLocale()),  //$NON-NLS-1$
					UiPlugin.getResourceString("dominoapp_wizard_overwritefiles_help", getWrapperLocale()),  //$NON-NLS-1$
					Boolean.toString(true), null, firstVariable, null, null, null, null)
					.createPropertyAssociation(propertiesFile, "OVERWRITE_FILES", null, null, true);  //$NON-NLS-1$
		}
		
		// The output configuration must be set before this runs.
		if ( outputConfiguration.isRequestServerReboot() ) {
			// Add the variable for restarting the server. If not, delete it.
			variablesModel.createVariable(getBundle(), getWrapperMapper(), "RESTART_SERVER", "booleanVariable", true, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					UiPlugin.getResourceString("dominoapp_wizard_restartserver_label", getWrapperLocale()),  //$NON-NLS-1$
					UiPlugin.getResourceString("dominoapp_wizard_restartserver_help", getWrapperLocale()),  //$NON-NLS-1$
					Boolean.toString(false), null, firstVariable, null, null, null, null)
					.createPropertyAssociation(propertiesFile, "RESTART_SERVER", null, null, true);  //$NON-NLS-1$
		} else {
			// Without a reboot request the variable is removed, so a rerun drops one created
			// before.
			VariablesModel.removeVariable(getWrapperMapper(), getBundle(), "RESTART_SERVER");  //$NON-NLS-1$
		}
		
		// The BBP variables default to resolver values and are not tied to the properties file.
		// Their labels are not localized.
		if(isGenerateBBPArtifacts()) {
			// Add the BBP Variables
			// bbpServer
			variablesModel.createVariable(getBundle(), getWrapperMapper(), "bbpServer", "stringVariable", true, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					"BBP Server Name",  //$NON-NLS-1$
					"BBp Server Name",  //$NON-NLS-1$
					ConstantStrings.BBP_SERVER_RESOLVER, 
					null, firstVariable, null, null, null, null);
			// bbpUserId
			variablesModel.createVariable(getBundle(), getWrapperMapper(), "bbpUserId", "stringVariable", true, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					"BBP User ID",  //$NON-NLS-1$
					"BBp User ID",  //$NON-NLS-1$
					ConstantStrings.BBP_USER_ID_RESOLVER, 
					null, firstVariable, null, null, null, null);
			// bbpUserPassword
			variablesModel.createVariable(getBundle(), getWrapperMapper(), "bbpUserPassword", "passwordVariable", true, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					"BBP User Password",  //$NON-NLS-1$
					"BBp User Password",  //$NON-NLS-1$
					ConstantStrings.BBP_USER_PASSWORD_RESOLVER, 
					null, firstVariable, null, null, null, null);
		}
	}

	private void setupConfiguredVariables() {
		// Handle the externalFilesInstallLocation
		if (getOutputConfiguration().getExternalFilesInstallLocation() != null) {
			// Passing true means an existing variable with the same ID is overwritten without
			// asking.
			setupConfiguredVariable(getOutputConfiguration().getExternalFilesInstallLocation(), true);
		} else if (getOriginalConfiguration() != null && getOriginalConfiguration().getExternalFilesInstallLocation() != null) {
			// Removing the saved variable_id both deletes the variable and clears the ID from the
			// original configuration.
			VariablesModel.removeVariable(getWrapperMapper(), getBundle(), (String) getOriginalConfiguration().getExternalFilesInstallLocation().getData().remove("variable_id")); //$NON-NLS-1$
		}
	}
	
	/**
	 * Sets up the wrapper with the given DominoStringVariable
	 * 
	 * @param variable DominoStringVariable to use
	 * @param overwriteAll true to overwrite all variables, false for none, null to ask first
	 * @return overwriteAll setting
	 */
	private Boolean setupConfiguredVariable(final DominoStringVariable variable, Boolean overwriteAll) {
		// A deferred variable is written into the wrapper. A non-deferred one is removed along
		// with its stored ID.
		if(variable.getDefer()) {
			// Do not create a duplicate if it exists.
			String id = (String)variable.getData().get("variable_id"); //$NON-NLS-1$
		    // The ID is chosen once and stored in the variable's data, so later runs reuse it
		    // without prompting.
		    if (id == null) {
	    		String base = id = ConstantStrings.createIDString(variable.getName());
	    		int index = 1;
		        // For example, with base ID X taken, the next tries are X1, X2 and so on. YES or
		        // ALL keeps the taken ID and overwrites it. NO or a closed dialog tries the next
		        // suffix and asks again. NOALL stops asking and keeps suffixing.
		        while (getWrapperMapper().containsKey(id)) {
		        	if (overwriteAll == null) {
			    		String overwrite = UiPlugin.overwriteDialog(UiPlugin.getResourceString("webapp_wizard_finish_overwrite_variable_title"), UiPlugin.format("webapp_wizard_finish_overwrite_variable_message", new String[] { id }), false);
						if (overwrite != null) {
				        	if (overwrite.equals("YES")) {
			    				break;
				        	} else if (overwrite.equals("ALL")) {
				        		overwriteAll = true;
				        		break;
					        } else if (overwrite.equals("NO")) {
			    				// Do nothing
					        } else if (overwrite.equals("NOALL")) {
							    overwriteAll = false;
					        }
						}
		        	} else {
			        	if (overwriteAll) {
		    				break;
		    			}
		        	}
		            id = base + (index++);
		        }
		        variable.getData().put("variable_id", id); //$NON-NLS-1$
		    }
			((VariablesModel) getModel().getChild("variables")).createVariable(getBundle(), getWrapperMapper(), variable, null)  //$NON-NLS-1$
				.createPropertyAssociation("userPrograms/DeployDominoApplications.properties", variable.getName(), null, null, true);  //$NON-NLS-1$
		} else {
			VariablesModel.removeVariable(getWrapperMapper(), getBundle(), (String)variable.getData().remove("variable_id")); //$NON-NLS-1$
		}
		// Returned so a caller handling several variables can carry an ALL or NOALL choice on to
		// the next one.
		return overwriteAll;
	}

	private void openFileAndPerspective(final IFile wrapper) {
		// Run later on the UI thread, since finish calls this from the worker thread and does not
		// wait for it.
		Display.getDefault().asyncExec(new Runnable() {
			public void run() {
				if (wrapper != null) {
					// Open perspective (and set preference for it's state)
					
					BasicNewProjectResourceWizard.updatePerspective(config);
					// Select and Reveal project and selection and then open in Editor, Navigator and Package Explorer
					BasicNewResourceWizard.selectAndReveal(wrapper, PlatformUI.getWorkbench().getActiveWorkbenchWindow());
					UiPlugin.openInEditor(wrapper.getProject());
					UiPlugin.openInNavigator(wrapper.getProject());
					UiPlugin.openInPackageExplorer(wrapper.getProject());
				}
			}
		});
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.wizard.IWizard#canFinish()
	 */
	public boolean canFinish() {
		// Finishing is allowed only on the last page, and only when that page is complete.
		if (getContainer().getCurrentPage().getNextPage() == null && getContainer().getCurrentPage().isPageComplete()) {
			return true;
		}
		return false;
	}
	
	
	@Override
	public void dispose() {
		// Pairs with the registry load in addPages.
		HostRegistry.unload(getProject());
		if(getOutputConfiguration() != null) 
			getOutputConfiguration().removeTempFiles();
		// Pages chained through getNextPage were not added with addPage, so they are disposed here
		// along with the added ones.
		for (int i = 0; i < getPages().length; i++) {
			for (IWizardPage page = getPages()[i].getNextPage(); page != null; page = page.getNextPage()) {
				page.dispose();
			}
			getPages()[i].dispose();
		}
	}

	/**
	 * Adds at most one page after the optional new project page. Later pages are reached through
	 * each page's next page.
	 */
	public void addPages() {
		// Make sure that the host registry knows about the project prior to wizard crunching.
		HostRegistry.getInstance().load(getProject());
		// A new project page is only offered when no project was given.
		if (shouldCreateProject() && shouldShowNewProjectPage()) {
			setNewProjectPage(new NewDominoAppProjectPage("NewProjectPage")); //$NON-NLS-1$
			addPage(getNewProjectPage());
		}
		// The mode and Notes data branches start from a fresh clone of the original configuration.
		// The servlet and application branches rely on the clone made in initializeRerun.
		if (shouldShowModePage()) {
			// Let the user choose the deployment operation mode.
			setOutputConfiguration((DominoConfiguration) getOriginalConfiguration().clone());
			setDominoDeploymentOperationModePage(new DominoDeploymentOperationModePage());
			addPage(getDominoDeploymentOperationModePage());
		} else if (shouldIncludeNotesDataDirBrowse()) {
			setOutputConfiguration((DominoConfiguration) getOriginalConfiguration().clone());
			setNotesDataPage(new NotesDataPage(isFoundations()));
			addPage(getNotesDataPage());
		} else if (getOutputConfiguration().isServletMode()) {
			// Outside servlet mode, the first selected application's configuration page starts the
			// wizard, so at least one application must be selected.
			setGatherServletFilesPage(new GatherServletFilesPage());
			addPage(getGatherServletFilesPage());
		} else {
			// Otherwise, start with the configuration page of the first selected application.
			addPage(getApplicationConfigurationPage(getOutputConfiguration().getSelectedApps().get(0)));
		}
	}
	
	public ApplicationConfigurationPage getApplicationConfigurationPage(DominoApplication app) {
		
		// Pages are cached per application, so going back and forward returns the same page with
		// its input.
		ApplicationConfigurationPage page = appPages.get(app);

		// BBP takes precedence over Foundations. Anything else gets the SAT page.
		if (page == null) {
			if (isBBP()) {
				page = new BBPApplicationConfigurationPage(app);
			} else if (isFoundations()) {
				page = new FoundationsApplicationConfigurationPage(app);
			} else {
				page = new SATApplicationConfigurationPage(app);
			}
			appPages.put(app, page);
			// The wizard is set here because these pages are not registered through addPage.
			page.setWizard(this);
		}
		
		return page;
	}

	public void setIncludeNotesDataDirBrowse(boolean b) {
		includeNotesDataDirBrowse = b;
	}

	/**
	 * Wizard should collect Notes-data folders and files
	 * @return boolean
	 */
	public boolean shouldIncludeNotesDataDirBrowse() {
		return includeNotesDataDirBrowse;
	}

	/**
	 * Sets the project for this wizard.
	 * 
	 * @param appProject project
	 */
	public void setProject(IProject appProject) {
		project = appProject;
	}
	
	/**
	 * Returns the project for this wizard.
	 * 
	 * @return project
	 */
	public IProject getProject() {
		return project;
	}
	
	/**
	 * Sets the wrapper for this wizard.
	 * 
	 * @param appWrapper wrapper
	 */
	private void setWrapper(IFile appWrapper) {
		wrapper = appWrapper;
	}
	
	/**
	 * Returns the wrapper for this wizard.
	 * 
	 * @return wrapper
	 */
	private IFile getWrapper() {
		return wrapper;
	}
	
	/**
	 * Returns whether or not a new project should be created.
	 * 
	 * @return true if no project was set, otherwise false
	 */
	private boolean shouldCreateProject() {
		if (getProject() == null) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Sets the configuration this wizard reconfigures against.
	 * 
	 * @param configuration configuration
	 */
	public void setOriginalConfiguration(DominoConfiguration configuration) {
		this.originalConfiguration = configuration;
	}
	
	/**
	 * Returns the configuration as the user has configured it, i.e. the version of the DominoConfiguration
	 * which represents the configuration prior to the current invocation of the wizard.
	 * <p>
	 * This method always returns a non-null value, in case the configuration was never initialized via
	 * other means by means of the user running a wizard.
	 * 
	 * @return originalConfiguration
	 */
	public DominoConfiguration getOriginalConfiguration() {
		// Created lazily, so this never returns null.
		if (originalConfiguration == null) {
			originalConfiguration = new DominoConfiguration();
		}
		
		return originalConfiguration;
	}

	/**
	 * Returns the configuration which is being created/worked on by the wizard.
	 * 
	 * @return outputConfiguration
	 */
	public DominoConfiguration getOutputConfiguration() {
		return outputConfiguration;
	}
	
	/**
	 * Sets the configuration which is being created/worked on by the wizard.
	 * 
	 * @param configuration configuration
	 */
	public void setOutputConfiguration(DominoConfiguration configuration) {
		this.outputConfiguration = configuration;
	}

	/**
	 * Sets this wizard's model.
	 * 
	 * @param model model
	 */
	private void setModel(ApplicationModel model) {
		this.model = model;
	}
	
	/**
	 * Returns this wizard's model.
	 * 
	 * @return model
	 */
	private ApplicationModel getModel() {
		return model;
	}
	
	/**
	 * Sets the bundle this wizard is working against.
	 * 
	 * @param bundle bundle
	 */
	private void setBundle(LanguageBundleModel bundle) {
		this.bundle = bundle;
	}
	
	/**
	 * Returns this wizard's language bundle.
	 * 
	 * @return bundle
	 */
	public LanguageBundleModel getBundle() {
		return bundle;
	}

	/**
	 * Sets this wizard's raw variable ID's-to-variables mapping.
	 * 
	 * @param mapper mapper
	 */
	private void setWrapperMapper(Map<String, VariableModel> mapper) {
		wrapperMapper = mapper;
	}
	
	/**
	 * Returns this wizard's raw variable ID's-to-variables mapping.
	 * 
	 * @return wrapperMapper
	 */
	public Map<String, VariableModel> getWrapperMapper() {
		return wrapperMapper;
	}

	/**
	 * Sets this wizard's default locale.
	 * 
	 * @param inLocale locale
	 */
	private void setWrapperLocale(Locale inLocale) {
		wrapperLocale = inLocale;
	}
	
	/**
	 * Returns this wizard's default locale, computing it if necessary.
	 * 
	 * @return wrapperLocale
	 */
	private Locale getWrapperLocale() {
		// Falls back to the BBP context's default locale. On any error the locale stays null and
		// is tried again on the next call.
		if (wrapperLocale == null && getBbpAppContext() != null) {
			// If we do not have one for some reason and have a BBP context, set it based off of that.
			try {
				String preferredLocale = getBbpAppContext().getDefaultLocale();
				String defaultLanguage = ConstantStrings.LANGUAGES[NewProjectWizardUtils.getDefaultLanguageIndex(preferredLocale)];
				wrapperLocale = LocaleTagMap.getLocale(defaultLanguage);
			} catch (Exception e) {
				// do nothing
			}
		}
		return wrapperLocale;
	}

	private void setNewProjectPage(NewDominoAppProjectPage newProjectPage) {
		this.newProjectPage = newProjectPage;
	}

	public NewDominoAppProjectPage getNewProjectPage() {
		return newProjectPage;
	}

	public void setNotesDataPage(NotesDataPage configurationPage) {
		this.notesDataPage = configurationPage;
	}
	
	public NotesDataPage getNotesDataPage() {
		return notesDataPage;
	}
	
	/**
	 * @return the projectName
	 */
	public String getProjectName() {
		return projectName;
	}

	/**
	 * @param projectName
	 *            the projectName to set
	 */
	private void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	
	/**
	 * Whether or not to show the new project page. For most cases this will be true but if required for customization, can be turned off.
	 * 
	 * @return showNewProjectPage
	 */
	private boolean shouldShowNewProjectPage() {
		return showNewProjectPage;
	}
	/**
	 * Setter for whether or not to show the new project page. For most cases this will be true but if required for customization, can be turned off.
	 * 
	 * @param showNewProjectPage
	 *            the showNewProjectPage to set
	 */
	private void setShowNewProjectPage(boolean showNewProjectPage) {
		this.showNewProjectPage = showNewProjectPage;
	}
	
	

	/**
	 * @return the bus
	 */
	public ComponentIntegrationBus getBus() {
		return bus;
	}

	/**
	 * @param bus
	 *            the bus to set
	 */
	public void setBus(ComponentIntegrationBus bus) {
		this.bus = bus;
	}

	/**
	 * @return the busMemberProvider
	 */
	private IBusMemberProvider getBusMemberProvider() {
		return busMemberProvider;
	}

	/**
	 * @param busMemberProvider
	 *            the busMemberProvider to set
	 */
	public void setBusMemberProvider(IBusMemberProvider busMemberProvider) {
		this.busMemberProvider = busMemberProvider;
	}
	
	

	/**
	 * @return the bbpAppContext
	 */
	public BBPApplicationContext getBbpAppContext() {
		return bbpAppContext;
	}

	/**
	 * @param bbpAppContext
	 *            the bbpAppContext to set
	 */
	public void setBbpAppContext(BBPApplicationContext bbpAppContext) {
		this.bbpAppContext = bbpAppContext;
	}
	
	/**
	 * Does this project represent a BBP application
	 * @return
	 */
	public boolean isBBP() {
		return isBBP;
	}

	/**
	 * @return the isFoundations
	 */
	public boolean isFoundations() {
		return isFoundations;
	}

	/**
	 * Does this project represent a non-Foundations/non-BBP, i.e. a "traditional" SAT application.
	 * 
	 * @return
	 */
	public boolean isSAT() {
		return !isFoundations && !isBBP;
	}
	
	

	/**
	 * @param isFoundations
	 *            the isFoundations to set
	 */
	public void setFoundations(boolean isFoundations) {
		this.isFoundations = isFoundations;
	}

	
	/**
	 * @return the bbpComponentContext
	 */
	public BBPComponentContext getBbpComponentContext() {
		return bbpComponentContext;
	}

	/**
	 * @param bbpComponentContext
	 *            the bbpComponentContext to set
	 */
	public void setBbpComponentContext(BBPComponentContext bbpComponentContext) {
		this.bbpComponentContext = bbpComponentContext;
	}


	/**
	 * Returns the availability context, created on first use and filled with the contexts of the
	 * BBP component context if one is available.
	 * 
	 * @return availabilityContext
	 */
	public AvailabilityContext getAvailabilityContext() {
		// Created once. Contexts are copied only on that first call, so later changes to the
		// component context are not reflected.
		if (availabilityContext == null) {
			availabilityContext = new AvailabilityContext();
			if (getBbpAppContext() != null && getBbpComponentContext() != null) {
				// If we have an availability context to work against
				availabilityContext.addContexts(getBbpComponentContext().getContexts().toArray(new String[0]));
			}
		}
		return availabilityContext;
	}
		
	/**
	 * @return the generateBBPArtifacts
	 */
	public boolean isGenerateBBPArtifacts() {
		return generateBBPArtifacts;
	}

	/**
	 * @param generateBBPArtifacts
	 *            the generateBBPArtifacts to set
	 */
	public void setGenerateBBPArtifacts(boolean generateBBPArtifacts) {
		this.generateBBPArtifacts = generateBBPArtifacts;
	}
	
	

	/**
	 * @return the fixPackConfiguration
	 */
	public BBPFixPackConfiguration getFixPackConfiguration() {
		// Loaded lazily from the BBP project's fix pack settings file. While that file is missing
		// or unreadable this stays null and loading is retried on each call, with errors logged.
		if(fixPackConfiguration == null && getBbpAppContext() != null) {
			try {
				IProject bbpProject = ResourcesPlugin.getWorkspace().getRoot().getProject(getBbpAppContext().getBbpProjectName());
				IFile stateFile = bbpProject.getFile(".settings/com.ibm.bbp.sdk.core.fixpack.info"); //$NON-NLS-1$
				if(stateFile.isAccessible()) {
					fixPackConfiguration = (BBPFixPackConfiguration) BBPFixPackConfiguration.load(stateFile.getContents());
				}
			} catch (Exception e) {
				MainPlugin.logException(e, UiPlugin.getDefault().getPluginId());
			}

		}

		return fixPackConfiguration;
	}
	

	/**
	 * Is this application currently a fix pack component.  This is calculated based on the 
	 * original component project map available on the fix pack configuration.
	 * This information is pulled from the BBP fix pack info file.
	 * 
	 * @return the isFixPackComponent
	 */
	public boolean isFixPackComponent() {
		
		// Computed on the first call and cached, even as false when no model was loaded yet.
		if(isFixPackComponent == null) {
			isFixPackComponent = Boolean.FALSE;
			
			if(getModel() != null) {
				String appId = getModel().getID();
				if(getFixPackConfiguration() != null && getFixPackConfiguration().getOriginalComponentProjectMap().get(appId) != null) {
					isFixPackComponent = Boolean.TRUE;
				}
			}
		}
		
		return isFixPackComponent;
	}

	private void setupRequiredUserIds() throws SAXException, IOException {

		// Only SAT applications require user IDs: root on the three Linux systems, none on Windows
		// or OS/400.
		if(isSAT()) {
			Set<RequiredUserId> ruids = new HashSet<RequiredUserId>();

			ruids.add(new RequiredUserId("Linux_x86_32", "root")); //$NON-NLS-1$ //$NON-NLS-2$
			ruids.add(new RequiredUserId("Linux_x86_64", "root")); //$NON-NLS-1$ //$NON-NLS-2$
			ruids.add(new RequiredUserId("z_linux_64", "root")); //$NON-NLS-1$ //$NON-NLS-2$

		
			Element requiredUserIdselement = (Element) DOMHandler.cleanDOM(DominoUtils.getParser().parse(new RequiredUserIdXmlBuilder(ruids).getXmlAsStream()).getDocumentElement());
			final RequiredUserIdsModel requiredUserIds = (RequiredUserIdsModel) getModel().getChild("requiredUserIds");		 //$NON-NLS-1$
	
			// Attach new xml
			requiredUserIds.attachNode();
			// The current requiredUserIds node is replaced by an imported copy of the generated
			// XML.
			requiredUserIds.getParent().replaceChild(requiredUserIds.getParent().getOwnerDocument().importNode(requiredUserIdselement, true), requiredUserIds.getNode());
			// Node references are updated on the UI thread, as in setupMainProgram.
			Display.getDefault().syncExec(new Runnable(){
				public void run() {
					requiredUserIds.setNodes(requiredUserIds.getParent(), requiredUserIds.getNode());
				}
			});
		}
	}

	/**
	 * Should the wizard show the mode page? If true, upon entry the user will be asked what operation to perform.
	 *   
	 * @return boolean
	 */
	public boolean shouldShowModePage() {
		return showModePage;
	}

	/**
	 * Sets whether or not the wizard should show the mode page that lists the user's operational modes.
	 * 
	 * @param showModePage showModePage
	 */
	public void setShowModePage(boolean showModePage) {
		this.showModePage = showModePage;
	}

	/**
	 * Returns the deployment operation mode page.
	 * 
	 * @return
	 */
	public DominoDeploymentOperationModePage getDominoDeploymentOperationModePage() {
		return dominoDeploymentOperationModePage;
	}

	/**
	 * Sets the deployment operation mode page.
	 * 
	 * @param dominoDeploymentOperationModePage
	 */
	public void setDominoDeploymentOperationModePage(DominoDeploymentOperationModePage dominoDeploymentOperationModePage) {
		this.dominoDeploymentOperationModePage = dominoDeploymentOperationModePage;
	}

	/**
	 * Returns the servlet path gathering page.
	 * @return
	 */
	public GatherServletFilesPage getGatherServletFilesPage() {
		return gatherServletFilesPage;
	}

	/**
	 * Sets the servlet path gathering page.
	 * @param gatherServletFilesPage
	 */
	public void setGatherServletFilesPage(GatherServletFilesPage gatherServletFilesPage) {
		this.gatherServletFilesPage = gatherServletFilesPage;
	}

}
