package com.ibm.jsdt.eclipse.ui;

import com.ibm.eec.fef.core.models.ModelRegistry;
import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.eclipse.core.AbstractSolutionBuildProcessor;
import com.ibm.jsdt.eclipse.core.FileSystemExportOperation;
import com.ibm.jsdt.eclipse.core.JSDTcorePlugin;
import com.ibm.jsdt.eclipse.core.JSDTcorePluginNLSKeys;
import com.ibm.jsdt.eclipse.main.ConstantStrings;
import com.ibm.jsdt.eclipse.main.LocaleTagMap;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.debug.Debugger;
import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.main.make.SolutionMakeManager;
import com.ibm.jsdt.eclipse.main.models.application.ApplicationModel;
import com.ibm.jsdt.eclipse.main.models.solution.SolutionModel;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.debug.core.DebugEvent;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.IDebugEventSetListener;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfigurationType;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.core.ILaunchManager;
import org.eclipse.debug.core.model.IProcess;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.launching.IJavaLaunchConfigurationConstants;
import org.eclipse.jdt.launching.IRuntimeClasspathEntry;
import org.eclipse.jdt.launching.IVMInstall;
import org.eclipse.jdt.launching.IVMInstallType;
import org.eclipse.jdt.launching.JavaRuntime;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.IOverwriteQuery;

/**
 * Test-solution command: builds the solution if needed and launches the deployer.
 */
public class SolutionDeployer implements IObjectActionDelegate, IWorkbenchWindowActionDelegate, IOverwriteQuery {

    public static final String copyright = "(C) Copyright IBM Corporation 2005, 2009."; //$NON-NLS-1$

    /** The most recently clicked solution-wrapper file. */
    protected IFile solFile = null; //solution-wrapper file
    /** The most recently clicked solution project. */
    protected IProject solProject = null; //solution project
    /** The deserialized solution model.*/
    protected SolutionModel solutionModel;

    /**
     * Called when the user activates the Test-Solution action in the UI.
     * The Test-Solution button launches a separate Java application
     * to deploy the current solution, so this method merely gathers
     * some settings and then calls the deployer.
     *
     * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
     */
    public void run(IAction action) {

        try {
            runDeployer();
        } catch (Throwable t) {
            IStatus errorStatus = null;
            // A CoreException already carries a status. Any other throwable is wrapped into a
            // multi-status with the invocation-error message.
            if (t instanceof CoreException) {
                errorStatus = ((CoreException) t).getStatus();
            } else if (errorStatus == null) {
                errorStatus =
                MainPlugin.getDefault().createMultiStatusDetails(t, IStatus.ERROR,
                                                                 JSDTcorePlugin.getDefault().getResourceString(JSDTcorePluginNLSKeys.DEPLOYER_INVOCATION_ERROR),
                                                                 JSDTcorePlugin.getDefault());
            }
            // Every failure is both logged and shown to the user.
            MainPlugin.log(errorStatus);
            ErrorDialog.openError(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
                                  UiPlugin.getResourceString("error.launching.deployer.title"),
                                  UiPlugin.getResourceString("error.launching.deployer.body"),
                                  errorStatus);
        }
    }

    /**
     * Resolves the selected solution, migrates it, builds it if needed,
     * checks that the desired platforms are installed and exports the files.
     * Then sets up and launches the deployer, and activates the debugger
     * for the solution's applications.
     * @throws Exception
     */

    private void runDeployer() throws Exception {

        //  If no project file is selected yet (i.e., the user right-clicked on
        //  the project, not the solution wrapper), get the project first.
        if (solFile != null){
            // solFile is non-null only after an earlier run with the same selection, because
            // selectionChanged clears it. Otherwise it is derived from the project's src folder.
            solProject = solFile.getProject();
        } else {
            solFile = MainPlugin.getDefault().getSolutionWrapperFile(solProject.getFolder("src")); //$NON-NLS-1$
        }

        // Migrate and get the model.
        MainPlugin.getDefault().migrate(solProject);
        solutionModel = (SolutionModel) ModelRegistry.getPopulatedModel(solFile);

        // Before creating the Java Application config, check whether the project
        // it's associated with needs building.
        boolean canDeploy = true;
        SolutionMakeManager makeManager = new SolutionMakeManager(solFile);
        if (makeManager.needsBuilding() || makeManager.doUserProgramPackagesNeedBuilding()) {
            // Deployment stays blocked unless the user agrees to build and the build succeeds.
            // Declining still refreshes the workspace below.
            canDeploy=false;
            boolean okToBuild = MessageDialog.openConfirm(
                    PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
                    UiPlugin.getResourceString("Deployer.build.title"), //$NON-NLS-1$
                    UiPlugin.getResourceString("Deployer.build.body")); //$NON-NLS-1$
            if(okToBuild) {
                //The user clicked "Ok", try build the project.
                if(buildProject()) {
                    //If the project built successfully, assume bin folder is ok.
                    canDeploy = true;
                }

            }
        }
        //refresh the workspace.
        MainPlugin.refreshLocal(ResourcesPlugin.getWorkspace().getRoot(),
                IResource.DEPTH_INFINITE,
                new NullProgressMonitor());

        // Order matters: the platform check may ask the user, then files are exported, and only
        // then is the deployer launched against the install directory.
        if(canDeploy && ensureDesiredPlatformsExist()) {
            if(exportFiles()){
                // If the build has gone through, get the settings needed for launching the Deployer app.
                final String installDir = MainPlugin.getDefault().getSolutionEnablerInstallDir();
                // Set up a Java Application launch configuration without showing the dialog.
                // Get the standard VM type and the deployer's JRE.
                IVMInstallType stdVMtype = JavaRuntime.getVMInstallType("org.eclipse.jdt.internal.debug.ui.launcher.StandardVMType"); //$NON-NLS-1$
                // The deployer JRE is registered once under the fixed ID and name DJTJRE and
                // reused afterwards. It points at <installDir>/DJTJRE.
                IVMInstall djtJVM = stdVMtype.findVMInstall("DJTJRE"); //$NON-NLS-1$
                if (djtJVM == null) {
                    djtJVM = stdVMtype.createVMInstall("DJTJRE"); //$NON-NLS-1$
                    djtJVM.setInstallLocation(new File(installDir + File.separator + "DJTJRE")); //$NON-NLS-1$
                    // Null makes the VM use its install type's default library locations.
                    djtJVM.setLibraryLocations(null);
                      djtJVM.setName("DJTJRE"); //$NON-NLS-1$
                }
                // Initialize parameters for the launch configuration.
                ILaunchManager manager = DebugPlugin.getDefault().getLaunchManager();
                ILaunchConfigurationType type = manager.getLaunchConfigurationType(IJavaLaunchConfigurationConstants.ID_JAVA_APPLICATION);
                // A null container stores the configuration locally. The solution title becomes
                // its name.
                ILaunchConfigurationWorkingCopy wc = type.newInstance(null, solutionModel.getChild("solutionInformation").getChild("title").getText()); //$NON-NLS-1$ //$NON-NLS-2$
                wc.setAttribute(IJavaLaunchConfigurationConstants.ATTR_MAIN_TYPE_NAME, "com.ibm.jsdt.main.MainManager"); //$NON-NLS-1$
                IPath jrePath = JavaRuntime.newJREContainerPath(djtJVM);
                wc.setAttribute(IJavaLaunchConfigurationConstants.ATTR_JRE_CONTAINER_PATH, jrePath.toPortableString());
                Vector<String> classpath = new Vector<String>();
                // Classpath order: the DJTJRE bootstrap classes, then the install directory, then
                // DJT_ibmnsit.jar inside it.
                classpath.add(JavaRuntime.newRuntimeContainerClasspathEntry(jrePath, IRuntimeClasspathEntry.BOOTSTRAP_CLASSES).getMemento());
                classpath.add(JavaRuntime.newArchiveRuntimeClasspathEntry(new Path(installDir)).getMemento());
                classpath.add(JavaRuntime.newArchiveRuntimeClasspathEntry(new Path(installDir + '/' + "DJT_ibmnsit.jar")).getMemento()); //$NON-NLS-1$
                // Without this, JDT would compute the classpath from the project and ignore the
                // list above.
                wc.setAttribute(IJavaLaunchConfigurationConstants.ATTR_DEFAULT_CLASSPATH, false);
                wc.setAttribute(IJavaLaunchConfigurationConstants.ATTR_CLASSPATH, classpath);
                wc.setAttribute(IJavaLaunchConfigurationConstants.ATTR_PROJECT_NAME, solProject.getName());
                wc.setAttribute(IJavaLaunchConfigurationConstants.ATTR_WORKING_DIRECTORY, installDir);
                Vector<String> sourcePath = new Vector<String>();
                sourcePath.add(JavaRuntime.newDefaultProjectClasspathEntry(JavaCore.create(solProject)).getMemento());

                // If there are applications, add those as source root elements, so that
                // the file name in the stack shows up properly for the application.
                Vector<IFile> appFiles = solutionModel.getApplicationXMLFiles(solProject);
                for (IFile appXML : appFiles) {
                  sourcePath.add(JavaRuntime.newProjectRuntimeClasspathEntry(JavaCore.create(appXML.getProject())).getMemento());
                }
                wc.setAttribute(IJavaLaunchConfigurationConstants.ATTR_DEFAULT_SOURCE_PATH, false);
                wc.setAttribute(IJavaLaunchConfigurationConstants.ATTR_SOURCE_PATH, sourcePath);

                // Location of the deployment package folder.
                IFolder depPkgLocation = MainPlugin.getDefault().getDeploymentPackageFolder();
                String depPath; // The deployment package path
                if (depPkgLocation == null) {
                    // The working directory is installDir, so "." resolves to the install
                    // directory.
                    depPath = "."; //$NON-NLS-1$
                } else {
                    // Returns the operating system path that corresponds to this local resource.
                    depPath = depPkgLocation.getLocation().toOSString();
                }

                // The arguments that will be passed to the deployer.
                Map<String, String> args = new LinkedHashMap<String, String>();
                args.put("-task", "deployer"); //$NON-NLS-1$ //$NON-NLS-2$
                // This must match where exportFiles puts the serialized solution. There,
                // bin/<id>.ser is copied to <installDir>/<id>.ser.
                String serFileUnquoted = installDir + "/" + solutionModel.getID() + ".ser"; //$NON-NLS-1$ //$NON-NLS-2$
                args.put("-solutionFileName", serFileUnquoted); //$NON-NLS-1$
                args.put("-deploymentPackagePath", depPath); //$NON-NLS-1$
                args.put("-leaveFiles", null); //mode //$NON-NLS-1$
                args.put("-testDeployment", null); //testMode //$NON-NLS-1$
                // LinkedHashMap keeps the insertion order, so arguments come out as listed. A null
                // value gives a bare flag. Values are quoted so paths with spaces stay one
                // argument. Example: -task "deployer" -solutionFileName "<installDir>/S1.ser"
                // -deploymentPackagePath "." -leaveFiles -testDeployment, with a trailing space.
                String argString = ""; //$NON-NLS-1$
                for (Map.Entry<String, String> arg : args.entrySet()) {
                    argString += arg.getKey() + " "; //$NON-NLS-1$
                    if (arg.getValue() != null) {
                        argString += "\"" + arg.getValue() + "\" "; //$NON-NLS-1$ //$NON-NLS-2$
                    }
                }
                wc.setAttribute(IJavaLaunchConfigurationConstants.ATTR_PROGRAM_ARGUMENTS, argString);
                wc.setAttribute(IJavaLaunchConfigurationConstants.ATTR_VM_ARGUMENTS, "-Dsun.java2d.noddraw=true"); //$NON-NLS-1$
                Map<String, String> env = new HashMap<String, String>();
                env.put("JAVA_HIGH_ZIPFDS", "0"); //$NON-NLS-1$ //$NON-NLS-2$
                wc.setAttribute(ILaunchManager.ATTR_ENVIRONMENT_VARIABLES, env);
                // The extra variable is appended to the native environment instead of replacing
                // it.
                wc.setAttribute(ILaunchManager.ATTR_APPEND_ENVIRONMENT_VARIABLES, true);

                // Launch the configuration and get launch object.
                final ILaunch launch = wc.launch("debug", null); //$NON-NLS-1$

                // Set up debugger but only if the user doesn't currently have
                // a different debugging app running.
                if(Debugger.getDebugger().activate()) {
                    // Set up listener required to deactivate the debugging application later.
                    DebugPlugin.getDefault().addDebugEventListener(new IDebugEventSetListener () {
                        // A batch counts as the end of the deployer only if it holds a TERMINATE
                        // event and every process of this launch has terminated. Events from other
                        // launches pass through here too, but they cannot end it while this launch
                        // still runs a process.
                        public void handleDebugEvents(DebugEvent[] events) {
                            boolean terminated = false;
                            for(DebugEvent event: events) {
                                terminated |= (event.getKind() == DebugEvent.TERMINATE);
                            }
                            for(IProcess process: launch.getProcesses()) {
                                terminated &= process.isTerminated();
                            }
                            if(terminated) {
                                // The listener removes itself before deactivating, so the debugger
                                // is released once per launch.
                                DebugPlugin.getDefault().removeDebugEventListener(this);
                                Debugger.getDebugger().deactivate();
                            }
                        }
                    });

                    // Cycle through all of the applications of the solution
                    // and add them to the debugger so that breakpoints can be added in their code.
                    for(int i=0; i<appFiles.size();i++){
                        IFile appFile = appFiles.elementAt(i);

                        // The folder name passed here is the same application ID used for the user
                        // program packages.
                        Debugger.getDebugger().activateApplication(appFile.getParent().getName(), appFile.getProject().getName());
                    }
                }
            }
        }
        return;
    }

    /**
     * Build the project using the solution builder.
     * @return true if the build was successful
     */
    protected synchronized boolean buildProject() {
        // Reset before every build. The anonymous builder below writes this field, and it is read
        // only after builder.run returns, so only a return code handled by then counts as success.
        buildWasSuccessful = false;

        SolutionBuilder builder = new SolutionBuilder() {
            protected void handleReturnCode(int rc) throws CoreException{
                switch(rc) {
                    case 0:
                    // Both 0 and 900 count as success. Only on success is the project refreshed,
                    // so later steps see the build output.
                    case AbstractSolutionBuildProcessor.NOTHING_BUILT:
                        buildWasSuccessful = true;
                        MainPlugin.refreshLocal(solProject,IResource.DEPTH_INFINITE,new NullProgressMonitor());

                        break;
                    case AbstractSolutionBuildProcessor.APPLICATION_PROJECT_ERROR:
                        MessageDialog.openError(
                                PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
                                UiPlugin.getResourceString("solbuildfailed.title"),
                                JSDTcorePlugin.getDefault().getResourceString("solbuilder.failed.application.error"));
                        break;
                    case AbstractSolutionBuildProcessor.SOLUTION_PROJECT_ERROR:
                        MessageDialog.openError(
                                PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
                                UiPlugin.getResourceString("solbuildfailed.title"),
                                JSDTcorePlugin.getDefault().getResourceString("solbuilder.failed.solution.error"));
                        break;
                    default:
                        MessageDialog.openError(
                                PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),  //$NON-NLS-1$
                                UiPlugin.getResourceString("Deployer.build.failed.title"),  //$NON-NLS-1$
                                UiPlugin.getResourceString("Deployer.build.failed.body"));  //$NON-NLS-1$
                        break;
                }
            }
        };
        // The builder gets its project through a synthetic selection, the same way an action
        // delegate would, and a null action.
        builder.selectionChanged(null, new StructuredSelection(solProject));
        builder.run(null);
        return buildWasSuccessful;
    }

    /** Flag indicating whether a build was successful. */
    private boolean buildWasSuccessful;

    /**
     * @see org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action.IAction, org.eclipse.jface.viewers.ISelection)
     */
    public void selectionChanged(IAction action, ISelection selection) {
        // Forces runDeployer to re-derive the wrapper file from the newly selected project.
        solFile = null; //invalidate
        solProject = UiPlugin.getDefault().getSelectionProject(selection, "com.ibm.jsdt.eclipse.main.solutionProjectNature", "com.ibm.jsdt.eclipse.editors.SolutionEditor"); //$NON-NLS-1$ //$NON-NLS-2$
        // if there is an action, set its caption, tooltip and image and enable it for solution projects
        if (action != null) {
            action.setText(MainPlugin.getDefault().getResourceString("action_test_solution")); //$NON-NLS-1$
            action.setToolTipText(MainPlugin.getDefault().getResourceString("action_test_solution_tooltip")); //$NON-NLS-1$
            action.setImageDescriptor(ImageManager.getImageDescriptor("solution_launch_deployer.gif")); //$NON-NLS-1$
            // Enabled only when the selection resolves to a solution project, which runDeployer
            // relies on.
            action.setEnabled(solProject != null);
        }
    }

    /**
     * Exports the solution's serialized file and the applications' user program
     * packages to the solution enabler install directory.
     *
     * @return true if both export operations succeeded
     * @throws IOException
     * @throws CoreException
     *
     */
    private boolean exportFiles() throws CoreException, IOException {

        Vector<IFile> serFiles = new Vector<IFile>();
        HashMap<IPath, IPath> serFilePaths = new HashMap<IPath, IPath>();
        IFile serFile = solProject.getFolder("bin").getFile(solutionModel.getID() + ".ser"); //$NON-NLS-1$ //$NON-NLS-2$
        serFiles.add(serFile);
        // Dropping the first segment flattens the file into the install directory root, e.g.
        // bin/S1.ser becomes S1.ser.
        serFilePaths.put(serFile.getProjectRelativePath(), serFile.getProjectRelativePath().removeFirstSegments(1));

        Vector<IFile> jarFiles = new Vector<IFile>();
        HashMap<IPath,IPath> jarFilePaths = new HashMap<IPath,IPath>();

        // Calculate the user program packages by searching for the files that
        // correspond to languages that are selected for the solution.
        Vector <IFile> appXMLs = solutionModel.getApplicationXMLFiles(solProject);
        Hashtable<String, HashSet<String>>  depPkgInfo = solutionModel.getAppIdLanguageMap();
        //For each application, go look for user packages and add them to the list of files.
        for (int i = 0; i < appXMLs.size(); i++){
            gatherUserProgramPackages(jarFiles,jarFilePaths,appXMLs.elementAt(i), depPkgInfo);
        }

        FileSystemExportOperation op1, op2;

        // The serialized files and the jar files are exported by separate operations.
        op1 = new FileSystemExportOperation(null, serFiles, serFilePaths,  MainPlugin.getDefault().getSolutionEnablerInstallDir(), this);
        op2 = new FileSystemExportOperation(null, jarFiles, jarFilePaths,  MainPlugin.getDefault().getSolutionEnablerInstallDir(), this);

        boolean success = true;

        // The second operation only runs if the first one succeeded.
        if (runExportOperation(op1)){
            success = runExportOperation(op2);
        }
        else {
            success = false;
        }

        return success;

    }

    /**
     * Runs an operation that exports files to the system.
     * @param op
     * @return true if the operation was successful, otherwise false.
     */
    private boolean runExportOperation(FileSystemExportOperation op) {

        boolean success = true;
        // Creates missing parent folders, such as userPrograms, under the target.
        op.setCreateLeadupStructure(true);

        try {
            op.run(new NullProgressMonitor());
        } catch (InterruptedException ie){
            success=false;
            MainPlugin.logException(ie, UiPlugin.getDefault().getPluginId());

         }

         if (op.getStatus().isOK() == false){
             //The export operation encountered problems.
             success = false;
         }
         return success;
    }

    /**
     * Adds the existing user program packages of an application, one per
     * language of the application, to the files to export.
     * @param jars
     * @param jarPaths
     * @param appFile
     * @param depPkgInfo
     * @throws CoreException
     */
    private void gatherUserProgramPackages(List<IFile> jars, HashMap<IPath, IPath> jarPaths, IFile appFile, Hashtable<String, HashSet<String>> depPkgInfo) throws CoreException{
        IFolder userPgmFolder = appFile.getProject().getFolder("bin/userPrograms"); //$NON-NLS-1$
        // The application's ID is the name of the folder holding its XML. It is the key into
        // depPkgInfo, which must hold an entry for every application that has user programs.
        String appID = appFile.getParent().getName();


        ApplicationModel applicationModel = (ApplicationModel) ModelRegistry.getPopulatedModel(appFile);
        //Exit this method immediately if this application has no user programs defined.
        if(!applicationModel.hasUserPrograms()){
            return;
        }
        boolean found = true;

        HashSet<String> languages = depPkgInfo.get(appID);
        Iterator<String> langIter = languages.iterator();
        while(langIter.hasNext() && found){
            Locale locale=null;
            String language = langIter.next();
            // An empty language means no language was specified.
            if (language.equals(""))
                locale = LocaleTagMap.getLocale("");
            else
                locale = LocaleTagMap.getLocale(language);

            String langCode=locale.getLanguage();
            String countryCode=locale.getCountry();

            // Package name: <appid>.<language>.[<country>.]userPrograms.jar
            String name= applicationModel.getID().toLowerCase() + "."+langCode+"."; //$NON-NLS-1$ //$NON-NLS-2$
            if (countryCode!=null && countryCode.length()>0){
                name=name+countryCode+".";
            }
            name=name+"userPrograms.jar"; //$NON-NLS-1$
            IFile userPgmPkgResource = userPgmFolder.getFile(name);
            // A language with no package on disk is skipped without notice.
            if (userPgmPkgResource.exists()){
                jars.add(userPgmPkgResource);
                // Target path example: bin/userPrograms/app1.en.US.userPrograms.jar loses two
                // segments and becomes userPrograms/app1.en.US.userPrograms.jar in the install
                // directory.
                jarPaths.put(userPgmPkgResource.getProjectRelativePath(),new Path("userPrograms"+"/"+userPgmPkgResource.getProjectRelativePath().removeFirstSegments(2))); //$NON-NLS-1$ //$NON-NLS-2$
            }
        }
    }

    /**
     * All state comes from selectionChanged, so these callbacks have nothing to do.
     */
    public void setActivePart(IAction action, IWorkbenchPart targetPart) {}
    public void dispose() {}
    public void init(IWorkbenchWindow window) {}

    public String queryOverwrite(String pathString) {
        // Every file the install directory already holds is overwritten. The 4.27 export copies
        // without replacing (Eclipse bug 567104: FileAlreadyExistsException), so the old file is
        // deleted here and the answer is YES, which makes the operation ask again for each file.
        new File(pathString).delete();
        return YES;
    }

    /**
     * Make sure that the solution only contains valid targets.
     * @return true if all okay.
     */
    private boolean ensureDesiredPlatformsExist() {
        boolean desiredPlatformsExist = true;
        // A TreeSet gives a sorted, duplicate-free list. What is left after removing the platforms
        // installed under <installDir>/targets is the set of missing ones.
        Set<String> oses = new TreeSet<String>();
        oses.addAll(solutionModel.getSolutionOperatingSystems());
        oses.removeAll(BeanUtils.getInstalledPlatformSupport(MainPlugin.getDefault().getSolutionEnablerInstallDir() + File.separator + "targets")); //$NON-NLS-1$
        if (!oses.isEmpty()) {
            // Missing platforms do not block deployment if the user chooses to continue.
            desiredPlatformsExist = shouldAllowMissingJres(oses);
        }
        return desiredPlatformsExist;
    }

    private boolean shouldAllowMissingJres(final Set<String> oses) {
        // A one-element array carries the answer out of the Runnable. syncExec blocks until the
        // dialog on the UI thread is closed.
        final boolean[] allow = new boolean[1];
        Display.getDefault().syncExec(new Runnable() {
            public void run() {
                StringBuffer invalidOperatingSystems = new StringBuffer();
                for (String os : oses) {
                    if (invalidOperatingSystems.length() > 0) {
                        invalidOperatingSystems.append(", "); //$NON-NLS-1$
                    }
                    invalidOperatingSystems.append(ConstantStrings.OPERATING_SYSTEM_NAME_TO_LABEL.get(os));
                }
                allow[0] = MessageDialog.openQuestion(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), UiPlugin.getResourceString("question"), JSDTcorePlugin.getDefault().format( //$NON-NLS-1$
                        "solution_missing_jres_download", new Object[] {invalidOperatingSystems.toString()})); //$NON-NLS-1$
            }
        });
        return allow[0];
    }

}
