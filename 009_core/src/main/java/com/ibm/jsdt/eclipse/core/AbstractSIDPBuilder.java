package com.ibm.jsdt.eclipse.core;

import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.core.models.ModelRegistry;
import com.ibm.jsdt.eclipse.main.LocaleTagMap;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.models.application.ApplicationModel;
import com.ibm.jsdt.eclipse.main.models.application.DistributionModel;
import com.ibm.jsdt.eclipse.main.models.application.FileListModel;
import com.ibm.jsdt.eclipse.main.models.application.ProgramModel;
import com.ibm.jsdt.factory.packagebuilder.FileList;
import com.ibm.jsdt.factory.packagebuilder.JSDTPackage;
import com.ibm.jsdt.factory.packagebuilder.JSDTPackageBuilder;
import com.ibm.jsdt.factory.packagebuilder.progress.AbstractGUIProgressInterface;
import com.ibm.jsdt.factory.packagebuilder.progress.AbstractProgressInterface;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;

/**
 * Provides a framework and common functionality for deployment package builders.
 */
public abstract class AbstractSIDPBuilder {

    /** Copyright notice. */
    private static final String copyright = "(C) Copyright IBM Corporation 2003, 2007."; //$NON-NLS-1$

    /**
     * not built constant
     */
    protected static final int NOT_BUILT = 900;

    /**
     * built constant
     */
    protected static final int BUILT = 0;

    /**
     * error constant
     */
    protected static final int ERROR = 1;

    /** The IFile handle of the *.cja file containing the model being built from. */
    protected IFile appFile;

    /** The model built from the application file (may be null if appFile is null). */
    protected ApplicationModel applicationModel;

    /** The IProject object for appFile. */
    protected IProject appProject;

    /** The default response to display to the user if a JAR already exists. */
    protected boolean shouldOverwrite;

    /** The root directory where the software images for our file list sets are located on disk. */
    private String softwareImageRoot;

    /** The ID of the given distribution that we should use to package the file lists, or null if we use all of the file lists. */
    private String distributionID;

    /** Whether or not this builder is for the user programs jar or not. */
    private boolean userProgramsJar = false;

    /** Whether or not this deployment package is the IBM deployment package or not. */
    private boolean ibmJar = false;

    /** Whether or not to autosave before process or not. */
    private boolean autosave = true;

    /**
     * Return code of the most recent package build, set from within the build runnable.
     */
    int rc;

    /**
     * Implemented by subclasses so that the methods in this class can log messages (e.g. success, failed).
     */
    protected abstract void logMessage(String title, String message, boolean iconError);

    /**
     * Implemented by subclasses to log the {@code Status} of any caught {@code Exception}.
     * 
     * @param errorStatus the <code>Status</code> destined for the log.
     */
    protected abstract void logErrorStatus(IStatus errorStatus);

    /**
     * Implemented by subclasses to decide whether an existing JAR should be overwritten.
     * 
     * @return boolean value of whether or not to overwrite the JAR.
     */
    protected abstract boolean shouldOverwrite(File jarFile);

    /**
     * Implemented by subclasses to report that a build was not done because the deployment package is protected.
     * 
     */
    protected abstract void logDpProtected();
    
    /**
     * Get the progress interface display in the GUI
     * @return AbstractProgressInterface the progress interface display in the GUI
     */
    protected abstract AbstractProgressInterface getBuilderGUI();

    /**
     * Run the build.
     * 
     * @param runnable The runnable to execute for the build.
     * 
     * @throws InterruptedException if the build is interrupted.
     * @throws InvocationTargetException if an error occurs while the command is running.
     */
    protected abstract void runBuild(IRunnableWithProgress runnable) throws InterruptedException, InvocationTargetException;

    /**
     * Initialize the instance variables to their default states.
     */
    protected void initIVs() {
        // Called at the end of doBuild, so options set for one build don't carry into the next.
        // autosave, appFile and applicationModel are not reset and persist.
        shouldOverwrite = false;
        softwareImageRoot = null;
        distributionID = null;
        userProgramsJar = false;
        ibmJar = false;
    }

    /**
     * 
     * @return int the result of the build
     */
    public int doBuild() {
        // This local shadows the rc field. The field is written by the build runnable; this value
        // is what doBuild returns. It stays NOT_BUILT (900) on the protected-package path.
        int rc = NOT_BUILT;
        try {
            if (getAppFile() == null) {
                // setAppFile also clears the cached model, so the model is read from the newly
                // found file.
                setAppFile(MainPlugin.getDefault().getApplicationWrapperFile(appProject.getFolder("src"))); //$NON-NLS-1$
            } else {
                appProject = getAppFile().getProject();
            }

            // Preprocessing.
            MainPlugin.getDefault().migrate(appProject);

            // Make sure the application project is in a state that can be
            // built.
            if (!getApplicationModel().isValidToBuild(isAutosave())) {
                // The application project isn't ready to be built for some reason.
                // Report back and quit.
                logMessage(JSDTcorePlugin.getDefault().getResourceString(JSDTcorePluginNLSKeys.SIDP_BUILD_FAILED_TITLE),
                        JSDTcorePlugin.getDefault().getResourceString(JSDTcorePluginNLSKeys.SIDP_BUILD_FAILED_PROJECT_ERROR),
                        true);
                // 912 marks a project not valid to build. It is distinct from NOT_BUILT and ERROR
                // and gets no further message.
                rc = 912;
            } else if (getApplicationModel().getChild("applicationInformation").getChild("deploymentPackageProtected").getValue().equals(new Boolean(true).toString())) {
                // The deployment package is protected so inform the
                // user and then quit.
                logDpProtected();
            } else {
                rc = buildPackage();
                // 3 means the jar was up to date. buildPackage already maps it, so this repeats
                // the same mapping. It becomes NOT_BUILT, so neither a success nor a failure
                // message is shown.
                if (rc == 3) {
                    // The jar was up to date.
                    rc = NOT_BUILT;
                }
                if (rc == BUILT) {
                    logMessage(JSDTcorePlugin.getDefault().getResourceString(JSDTcorePluginNLSKeys.SIDP_BUILD_SUCCESSFUL_TITLE),
                            JSDTcorePlugin.getDefault().getResourceString(JSDTcorePluginNLSKeys.SIDP_BUILD_SUCCESSFUL_BODY), false);
                } else if (rc != NOT_BUILT) {
                    // Any code other than 0 or 900 counts as failure, including ERROR and codes
                    // returned by the package builder.
                    logMessage(JSDTcorePlugin.getDefault().getResourceString(JSDTcorePluginNLSKeys.SIDP_BUILD_FAILED_TITLE),
                            JSDTcorePlugin.getDefault().getResourceString(JSDTcorePluginNLSKeys.SIDP_BUILD_FAILED_BODY), false);
                }
            }
        } catch (Throwable e) {
            // Throwable is caught, so Errors such as a NullPointerException from a missing model
            // child also return ERROR.
            rc = ERROR;
            
            IStatus errorStatus = null;
            if (e instanceof CoreException) {
                errorStatus = ((CoreException) e).getStatus();
            } else if (e instanceof InvocationTargetException) {
                Throwable targetException = ((InvocationTargetException) e).getTargetException();
                if (targetException instanceof CoreException) {
                    errorStatus = ((CoreException) targetException).getStatus();
                }
            }
            if (errorStatus == null) {
                // It was not a CoreException or an InvocationTargetException
                // wrapping a CoreException.
                errorStatus =
                    MainPlugin.getDefault().createMultiStatusDetails(e,
                            IStatus.ERROR,
                            JSDTcorePlugin.getDefault().getResourceString(JSDTcorePluginNLSKeys.DEP_PKG_BUILDER_INVOCATION_ERROR),
                            JSDTcorePlugin.getDefault());
            }
            logErrorStatus(errorStatus);
        } finally {
            // The common resources project is refreshed on every path, whether the build ran, was
            // skipped or failed.
            MainPlugin.refreshLocal(MainPlugin.getDefault().getCommonResourcesProject(),
                    IResource.DEPTH_INFINITE,
                    new NullProgressMonitor());
        }
        // Reached after every call, since every Throwable is caught above, unless the refresh in
        // the finally block throws.
        initIVs();
        return rc;
    }

    /**
     * Build a package from the appropriate file lists.
     * 
     * @return 0 if the package was built, 900 if it was not built, anything else if there was an error.
     */
    public int buildPackage() {
        // Assume that we're not going to be able to build the jar.
        rc = NOT_BUILT;

        final IRunnableWithProgress r;

        // Cache the application ID to avoid repeated access.
        String appID = getApplicationModel().getID();

        // Cache the application name to avoid repeated access.
        String appName =
            getApplicationModel().getChild("applicationInformation").getChild("name").getText(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

        // Determine the name of the resulting jar file.
        String jarName = getJarName();

        // Determine if the JAR has already been built and should not be overwritten.
        // Get the deployment package folder.
        IFolder depPkgFolder = null;

        // depPkgFolder stays null for a user-programs jar. The paths map then gets no
        // "deploymentPackagePath" entry.
        if (!this.isUserProgramsJar()) {
            depPkgFolder = MainPlugin.getDefault().getDeploymentPackageFolder();
        }
        
        // Requires appFile to be set. buildPackage is public and, unlike doBuild, does not resolve
        // appFile from appProject.
        IFolder binFolder = getAppFile().getProject().getFolder("bin"); //$NON-NLS-1$

        IFolder targetFolder = this.isUserProgramsJar() ? binFolder.getFolder("userPrograms") : depPkgFolder; //$NON-NLS-1$
        
        // Determine the file data member for the target jar.
        File jarFile = (targetFolder == null) ? null : new File(targetFolder.getLocation().toFile(), jarName);

        // A user-programs jar is always rebuilt without asking. For other jars, shouldOverwrite is
        // consulted only when the jar already exists. If it declines, the method returns NOT_BUILT
        // without building or refreshing.
        if (isUserProgramsJar() || jarFile == null || !jarFile.exists() || shouldOverwrite(jarFile)) {

            // Create a package for the application and then add it
            // to a list that can be passed to the package builder.
            JSDTPackage pkg = getPackage(appID, appName, jarName);
            List<JSDTPackage> packages = new Vector<JSDTPackage>();
            packages.add(pkg);

            HashMap<String, Object> paths = new HashMap<String, Object>();
            
            // This may put null when the file lists' saved paths disagree (see
            // getSoftwareImageRoot).
            paths.put("softwareImageRoot", getSoftwareImageRoot()); //$NON-NLS-1$
            if (binFolder!=null){
                paths.put("userProgramRoot", binFolder.getLocation().toOSString()); //$NON-NLS-1$
            }
            if (depPkgFolder!=null){
                paths.put("deploymentPackagePath", depPkgFolder.getLocation().toOSString());//$NON-NLS-1$
            }
            if (binFolder!=null){
                paths.put("userProgramPath", binFolder.getFolder("userPrograms").getLocation().toOSString());  //$NON-NLS-1$//$NON-NLS-2$
            }
            paths.put("iru_ant", MainPlugin.getDefault().getSolutionEnablerInstallDir()); //$NON-NLS-1$

            // Create a builder to use to process the package list.
            final JSDTPackageBuilder builder =
                    new JSDTPackageBuilder(packages, getDistributionID(), null, true, true, paths);

            // Create a runnable to be used in the task.
            r = new IRunnableWithProgress() {
                // Runs inside runBuild and stores its result in the rc field, since an anonymous
                // class cannot assign locals of buildPackage.
                public void run(IProgressMonitor monitor) {

                    String message =
                            JSDTcorePlugin.getDefault().format(isUserProgramsJar() ? "userPkglaunchconfigurationdelegate.progress" : "depPkglaunchconfigurationdelegate.progress", new String[] { getAppFile().getProject().getName() }); //$NON-NLS-1$ //$NON-NLS-2$
                    // A user-programs build cannot be cancelled from the progress interface.
                    boolean canCancel = !isUserProgramsJar();

                    AbstractProgressInterface gui = getBuilderGUI();

                    try {
                        gui.startTask(message, null, 1L, canCancel);
                        // If buildJars throws, the exception is logged and rc is set to ERROR,
                        // so a builder exception is reported as a failed build.
                        rc = builder.buildJars(gui);
                    } catch (Exception e) {
                        rc = ERROR;
                        MainPlugin.logException(e, MainPlugin.getDefault().getPluginId());
                    } finally {
                        // The task is ended, and a GUI dialog closed, even when the build failed.
                        gui.endTask(null);
                        if (gui instanceof AbstractGUIProgressInterface) {
                            ((AbstractGUIProgressInterface) gui).destroyDialog();
                        }
                    }

                }
            };

            try {
                // An interrupt or invocation failure from runBuild is not rethrown; it becomes
                // ERROR.
                runBuild(r);
            } catch (Exception e) {
                rc = ERROR;
            }

            // 3 from buildJars means the jar was already up to date.
            if (rc == 3) {
                rc = NOT_BUILT;
            }

            // Refresh the project.
            MainPlugin.refreshLocal(appProject, IResource.DEPTH_INFINITE, new NullProgressMonitor());

        }

        return rc;
    }

    /**
     * Set the distribution ID to use to build all of the deployment packages. Note that in this case, calling this method with
     * null will not cause the software image root to be regenerated.
     * 
     * @param id The distribution ID to use for all packages.
     */
    public void setDistributionID(String id) {
        // softwareImageRoot is cached once computed, so changing the ID afterwards does not change
        // a root already found.
        this.distributionID = id;
    }

    /**
     * Determine the distribution ID we should use for all Deployment Packages, or null if all distributions are used.
     * 
     * @return String the distribution ID or null
     */
    public String getDistributionID() {
        return this.distributionID;
    }

    /**
     * Set the software image root to use while building the package.
     * 
     * @param root The root of the software image.
     */
    public void setSoftwareImageRoot(String root) {
        softwareImageRoot = root;
    }

    /**
     * Determine the root of the software image for the application from the saved paths of the file lists. If a distribution
     * ID is set, only that distribution is considered. If the file lists have differing saved paths, this method will return
     * null.
     * 
     * @return String The software image root, or null if the saved paths differ.
     */
    private String getSoftwareImageRoot() {
        // Computed lazily. A null result is not cached, so each call scans again until a path is
        // found or one is set.
        if (softwareImageRoot == null) {
            String savedPath = null;
            for (Iterator<?> distributions = getApplicationModel().getChild("fileLists").getChildren("list").iterator(); distributions.hasNext() ;) { //$NON-NLS-1$ //$NON-NLS-2$
                DistributionModel distribution = (DistributionModel)distributions.next();
                if (getDistributionID() == null || getDistributionID().equals(distribution.getDistribution())) {
                    // Check the first fileListSet in the distribution. All fileListSets in the same distribution should have the
                    // same path.
                    FileListModel firstList = (FileListModel)distribution.getChild("list"); //$NON-NLS-1$
                    // A distribution with no file list is skipped and does not affect the result.
                    if (firstList == null)
                        continue;
                    String thisSavedPath = firstList.getSavedPath();
                    if (thisSavedPath == null) {
                        // A first list with no saved path ends the scan, keeping any path already
                        // agreed. Example: distributions with "/img" then null give "/img".
                        break;
                    }
                    if (savedPath == null) {
                        savedPath = thisSavedPath;
                    } else if (!savedPath.equals(thisSavedPath)) {
                        // Differing paths give null. Example: "/a" and "/b" give null rather than
                        // either one.
                        savedPath = null;
                        break;
                    }
                }
            }
            softwareImageRoot = savedPath;
        }
        return softwareImageRoot;
    }

    /**
     * Determine the root of the user program files, the project's bin folder.
     * 
     * @return String
     */
    private String getUserProgramRoot() {

        return getAppFile().getProject().getFolder("bin").getLocation().toOSString(); //$NON-NLS-1$
    }

    /***
     * Determine if the package has user programs.
     * 
     * @return boolean if this package should contain user programs
     */
    public boolean isUserProgramsJar() {
        return this.userProgramsJar;
    }

    /**
     * Set this deployment package be the user programs jar or not.
     * 
     * @param b true if this deployment package should be the user programs jar.
     */
    public void setUserProgramsJar(boolean b) {
        this.userProgramsJar = b;
    }

    /**
     * Determine if the package is the IBM deployment package.
     * 
     * @return boolean if this package is the IBM deployment package
     */
    public boolean isIBMJar() {
        return this.ibmJar;
    }

    /**
     * Set this deployment package be the IBM deployment package.
     * 
     * @param b true if this deployment package should be the IBM deployment package.
     */
    public void setIBMJar(boolean b) {
        this.ibmJar = b;
    }

    /**
     * Determine the name of the JAR for the application.
     * 
     * @return String The name of the JAR.
     */
    private String getJarName() {
        // set the deployment package name
        String deploymentPackageName =
                getApplicationModel().getChild("applicationInformation").getChild("deploymentPackageName").getValue().toString(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        // An empty package name, or any user-programs jar, falls back to the application ID
        // lowercased with the English locale, so the result doesn't depend on the default locale.
        if (deploymentPackageName.length() == 0 || this.isUserProgramsJar()) {
            deploymentPackageName = getApplicationModel().getID().toLowerCase(Locale.ENGLISH);
        }
        // With name "pkg" and locale tag T, the result is "pkg.T.jar". A user-programs jar for ID
        // "App" gives "app.T.userPrograms.jar".
        deploymentPackageName = deploymentPackageName.concat("." + LocaleTagMap.getLocale("")); //$NON-NLS-1$ //$NON-NLS-2$

        if (this.isUserProgramsJar()) {
            deploymentPackageName = deploymentPackageName.concat(".userPrograms"); //$NON-NLS-1$
        }
        return deploymentPackageName.concat(".jar"); //$NON-NLS-1$
    }

    /**
     * Retrieve an SIDP package from the file lists of the application.
     * 
     * @param appID The ID of the application for which we should retrieve the package.
     * @param appName The name of the application for labelling purposes.
     * @param jarName The name of the resulting deployment package JAR file.
     * 
     * @return JSDTPackage The package built from the corresponding lists in the PDM.
     */
    private JSDTPackage getPackage(String appID, String appName, String jarName) {
        JSDTPackage pkg = new JSDTPackage(appID, appName, jarName);
        pkg.setUserProgramJar(this.isUserProgramsJar());
        pkg.setIBMJar(this.isIBMJar());

        // Every file list of every distribution is added, keyed by its own distribution ID. The
        // builder is given getDistributionID() separately.
        if (!pkg.isUserProgramJar()) {
            // Retrieve a list of DistributionModels from the application.
            for (Iterator<?> distributions = getApplicationModel().getChild("fileLists").getChildren("list").iterator(); distributions.hasNext() ;) { //$NON-NLS-1$ //$NON-NLS-2$
                DistributionModel distributonModel = (DistributionModel)distributions.next();

                // Get a list of the FileListModels, and go through them.
                for (Iterator<?> fileLists = distributonModel.getChildren("list").iterator(); fileLists.hasNext();) { //$NON-NLS-1$
                    FileListModel listModel = (FileListModel)fileLists.next();

                    // Add the file list to the deployment package, associated with the
                    // given distribution ID.
                    pkg.addFileList(listModel.getChild("distributionID").getValue().toString(), //$NON-NLS-1$
                            listModel.getFileList());
                }
            }
        } else {

            // need to see if any programs have ant types
            boolean includeAnt = false;
            ProgramModel programModel = null;
            // The loop stops at the first program that needs ant, either through its includeAnt
            // flag or its "ant" type.
            for (Iterator<?> programs = getApplicationModel().getChild("programs").getChildren().iterator(); !includeAnt && programs.hasNext();) { //$NON-NLS-1$
                programModel = (ProgramModel)programs.next();
                // need to check if includeAnt flag was checked
                includeAnt =
                        programModel.getChild("includeAnt").getValue().equals(Boolean.TRUE.toString()) || programModel.getChild("type").getValue().equals("ant"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            }

            if (includeAnt) {
                pkg.setAddAnt(true);
            }
            FileList list = new FileList();
            FileListModel listModel = (FileListModel)getApplicationModel().getChild("fileLists").getChild("userprogramfiles"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            // Without a "userprogramfiles" list, an empty FileList is still added.
            if (listModel != null) {
                for (Iterator<?> files = listModel.getChild("files").getChildren("list").iterator(); files.hasNext() ;) { //$NON-NLS-1$ //$NON-NLS-2$
                    list.addFile(((AbstractModel)files.next()).getValue().toString());
                }
            }

            // The user-program file list has no distribution, so it is keyed by null.
            pkg.addFileList(null, list);
        }

        return pkg;
    }

    /**
     * Retrieve a model representation of the application.
     * 
     * @return ApplicationModel the ApplicationModel representation of the application.
     */
    protected ApplicationModel getApplicationModel() {
        // The model is cached until setAppFile clears it.
        if (applicationModel == null) {
            applicationModel = (ApplicationModel) ModelRegistry.getPopulatedModel(getAppFile());
        }
        return applicationModel;
    }

    /**
     * sets the application file to build from
     * 
     * @param appFile
     */
    public void setAppFile(IFile appFile) {
        this.appFile = appFile;
        // force a re-read of the application model because we're switching to
        // a different application.
        this.applicationModel = null;
    }

    /**
     * gets the application file being built from.
     * 
     * @return IFile the app file being built.
     */
    protected IFile getAppFile() {
        return appFile;
    }

    /**
     * @return Returns the autosave.
     */
    public boolean isAutosave() {
        return autosave;
    }

    /**
     * @param autosave The autosave to set.
     */
    public void setAutosave(boolean autosave) {
        this.autosave = autosave;
    }

}
