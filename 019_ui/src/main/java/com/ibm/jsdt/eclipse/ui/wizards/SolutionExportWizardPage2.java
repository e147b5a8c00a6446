package com.ibm.jsdt.eclipse.ui.wizards;

import com.ibm.eec.fef.core.models.ModelRegistry;
import com.ibm.eec.fef.core.models.Validator;
import com.ibm.jsdt.eclipse.core.FileSystemExportOperation;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.models.solution.SolutionModel;
import com.ibm.jsdt.eclipse.ui.UiPlugin;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * The Export Solution Wizard 2nd Page.
 */
public class SolutionExportWizardPage2 extends AbstractSolutionExportWizardPage {

	/** The copyright string. */
	private static final String copyright = "(C) Copyright IBM Corporation 2003, 2006."; //$NON-NLS-1$

	// store settings
	/** The IDialogSetting Id for the destination directories. */
	private static final String STORE_DESTINATION_DIRECTORIES_ID = "SolutionExportWizardPage2.STORE_DESTINATION_DIRECTORIES_ID"; //$NON-NLS-1$

	/** The list of files (sers and XMLs) that will eventually be exported. */
	private List serResourcesToExport = new Vector();
	/** The list of files (user program packages) that will eventually be exported. */
	private List jarResourcesToExport = new Vector();
	/** The map of resources (sers and XMLs) to the paths to which they will eventually be exported. */
	private HashMap serPathsToExport = new HashMap();
	/** The map of user program packages to the paths to which they will eventually be exported. */
	private HashMap jarPathsToExport = new HashMap();

	/**
	 * Constructor.
	 * @param selection the currently selected elements in the Navigator view.
	 */
	public SolutionExportWizardPage2 (ISelection selection) {
		super (selection, "page2"); //$NON-NLS-1$
		setTitle(UiPlugin.getResourceString("ExportWizard.title")); //$NON-NLS-1$
		setDescription(UiPlugin.getResourceString("ExportWizard.subtitle")); //$NON-NLS-1$
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent) {

		// Dialog units are initialized from the parent's font before any control is laid out.
		initializeDialogUnits(parent);

		Composite container = new Composite(parent, SWT.NULL);
		container.setLayout(new GridLayout(3, false));
		container.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL
				| GridData.GRAB_VERTICAL
				| GridData.FILL_HORIZONTAL
				| GridData.FILL_VERTICAL));
		createProjectList(container, UiPlugin.getResourceString("ExportWizard.projectlabel")); //$NON-NLS-1$
		createDestinationField(container);

		setControl(container);

		PlatformUI.getWorkbench().getHelpSystem().setHelp(container, "com.ibm.jsdt.eclipse.help.export_solution_wizard_page_context"); //$NON-NLS-1$

		projectList.forceFocus();

		// Runs last because it fills the destination combo, which createDestinationField must
		// already have built.
		restoreWidgetValues();
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.jsdt.eclipse.ui.wizards.AbstractSolutionExportWizardPage#updateButtons()
	 */
	protected void updateButtons() {
		// Stale messages from an earlier check are cleared first, so only the current problem
		// shows.
		boolean solutionIsComplete = true;

		setMessage(null);
		setErrorMessage(null);

		// The destination is checked only once a project is selected, so at most one problem
		// message shows at a time.
		if (getSelectedProject() == null) {
			solutionIsComplete = false;
			setMessage(UiPlugin.getResourceString("ExportWizard.noProject")); //$NON-NLS-1$
		}

		// Check for the destination
		if (solutionIsComplete == true) {
			// there is a solution project, now check on the destination
			if (isDestinationValid() == false) {
				solutionIsComplete = false;
			}
		}

		setPageComplete(solutionIsComplete);
	}

	/**
	 * Validates the destination location for the selected project.
	 * 
	 * @return true if the destination location is valid; false otherwise.
	 */
	protected boolean isDestinationValid() {
		// The rejected characters depend on the OS. The win32 list leaves out backslash and colon,
		// so drive letters and separators pass. The other list leaves out '/' but rejects spaces,
		// tabs and colons.
		Validator validator = new Validator();
		// if OS is from Windows set the invalid characters
		validator.setInvalidCharacters(Platform.getOS().equals("win32") ? "\"*/<>?|" : "!\"#$%&'()*,:;<=>?@[]^`{|}\t ~"); //$NON-NLS-1$ //$NON-NLS-2$

		String destinationValue = destinationField.getText().trim();
		// An empty destination gives a plain message rather than an error. The page stays
		// incomplete without showing an error.
		if (destinationValue.length() == 0) {
			setMessage(UiPlugin.getResourceString("ExportWizard.destinationEmpty")); //$NON-NLS-1$
			return false;
		}
		if (!validator.validate(destinationValue)) {
			setErrorMessage(validator.getErrorMessage());
			return false;
		}
		// A destination inside the workspace or inside any project's location is refused, and the
		// error names the container that holds it.
		String conflictingContainer = getConflictingContainerNameFor(destinationValue);
		if (conflictingContainer != null) {
			setErrorMessage(UiPlugin.format(
				"ExportWizard.conflictingContainer", new Object[] { conflictingContainer})); //$NON-NLS-1$
			return false;
		}

		return true;
	}

	/**
	 * Returns the name of the container Eclipse (whether project or virtual folder) that conflicts
	 * with the given directory path.
	 * @param targetDirectory the given directory path.
	 * @return the name of the conflicting container; Returns null if no conflict.
	 */
	private String getConflictingContainerNameFor(String targetDirectory) {
		IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
		IPath testPath = new Path(targetDirectory);

		// track down the directory that would conflict
		if (root.getLocation().isPrefixOf(testPath)) { 
		
			return UiPlugin.getResourceString("ExportWizard.rootName"); //$NON-NLS-1$ 
		
		} else {
			IProject[] projects = root.getProjects();
			for (int i = 0; i < projects.length; i++) {
				if (projects[i].getLocation().isPrefixOf(testPath)) {
					return projects[i].getName();
				} //end if
			} //end for
		}

		return null;
	}	

	/**
	 * @return the sersToExport
	 */
	private List getSerResourcesToExport() {
		return serResourcesToExport;
	}
	
	/**
	 * @return the jarsToExport
	 */
	protected List getJarResourcesToExport() {
		return jarResourcesToExport;
	}
	
	/**
	 * @return the serPathsToExport
	 */
	private HashMap getSerPathsToExport() {
		return serPathsToExport;
	}
	
	/**
	 * @return the jarPathsToExport
	 */
	protected HashMap getJarPathsToExport() {
		return jarPathsToExport;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.jsdt.eclipse.ui.wizards.AbstractSolutionExportWizardPage#performFinish()
	 */
	protected boolean performFinish() {
		boolean readyToExport = true;

		boolean dismissDialog = true;
		
		// The project is migrated before its solution file is located and the model is loaded from
		// it.
		MainPlugin.getDefault().migrate(getSelectedProject());
        
		// get the solution file handle
		solutionFile = MainPlugin.getDefault().getSolutionWrapperFile(getSelectedProject().getFolder("src")); //$NON-NLS-1$
		
		solutionModel = (SolutionModel) ModelRegistry.getPopulatedModel(solutionFile);

		// Declining a needed build leaves the wizard open and exports nothing.
		if (projectNeedsToBeBuilt()) {
			if (userWantsToBuildProject()) {
				// verify that the build was successful
				dismissDialog = readyToExport = buildProject();
			}
			else {
				dismissDialog =
					readyToExport =
						false;
			}
		}

        if (readyToExport) {
            // do as much validation as possible, if the target isn't writable, why do any work?
            if (ensureTargetIsValid(new File(destinationField.getText().trim())) == false) {
                dismissDialog = false;
            }
            else {
    			// The whole workspace is refreshed from disk so files written by a build are known
    			// as resources before they are listed for export.
    			MainPlugin.refreshLocal(ResourcesPlugin.getWorkspace().getRoot(), IResource.DEPTH_INFINITE, new NullProgressMonitor());

                boolean packagesFound = true;
                try {
                    // add the binary solution file
                    addBinarySolutionFileToExport();

                    // add the files creating the stage 2 binary architecture
                    // for each XML file, accumulate the packages needed to be added to the TAR file
                    Hashtable depPkgInfo = solutionModel.getAppIdLanguageMap();
                    Iterator xmlFileIterator =
                        solutionModel.getApplicationXMLFiles(getSelectedProject()).iterator();
                    // The loop stops at the first XML file whose packages cannot be found. Later
                    // XML files are not processed, and no export runs.
                    for (; packagesFound == true && xmlFileIterator.hasNext();) {
                        IFile xmlFile = (IFile) xmlFileIterator.next();
                        packagesFound = addUserPgmPkgsForAppWrapperToExport(xmlFile, depPkgInfo);
                    }
                }
                catch (Exception e) {
                    // packagesFound is reset here, so after this dialog no export runs with
                    // whatever was collected before the exception.
                    packagesFound = false;
                    String msg = UiPlugin.getResourceString("ExportWizard.pg3.contentRetrievalProblemsMessage"); //$NON-NLS-1$
                    MultiStatus errorStatus =
                        MainPlugin
                            .getDefault()
                            .createMultiStatusDetails(
                                e,
                                IStatus.ERROR,
                                msg,
                                UiPlugin.getDefault());
                    MainPlugin.log(errorStatus);

                    Shell shell = getContainer().getShell();
                    ErrorDialog.openError(
                        shell,
                        UiPlugin.getResourceString("ExportWizard.pg3.contentRetrievalProblems"), //$NON-NLS-1$
                        msg,
                        errorStatus);
                }

                // The destination goes into the history before the export runs, so it is
                // remembered even if the export fails.
                saveWidgetValues();
    
                // The && skips the export whenever a package was missing.
                dismissDialog = packagesFound && executeExportOperations();
            }
        }

		return dismissDialog;
	}

	/**
	 * Adds the binary solution ser to the list of files (resources) to export.
	 */
	private void addBinarySolutionFileToExport() {
		// write out the rest of the solution file
		IFolder binFolder = getSelectedProject().getFolder("bin"); //$NON-NLS-1$
		IFile serFile = binFolder.getFile(solutionModel.getID() + ".ser"); //$NON-NLS-1$
		getSerResourcesToExport().add(serFile);
        IPath newPath = serFile.getProjectRelativePath().removeFirstSegments(1);
        getSerPathsToExport().put(serFile.getProjectRelativePath(), new Path('/' + newPath.toString()));
	}

	/** The user answered "Yes To All" in the running export operation. */
	private boolean overwriteAll;

	/**
	 * Asks as the page does (Yes, Yes To All, No, No To All, Cancel); a file to overwrite is deleted first,
	 * because the 4.27 export copies without replacing (Eclipse bug 567104: FileAlreadyExistsException).
	 * "Yes To All" is kept here and YES is answered, so the operation asks again for each file that exists.
	 */
	@Override
	public String queryOverwrite(String pathString) {
		String answer = overwriteAll ? ALL : super.queryOverwrite(pathString);
		if (ALL.equals(answer)) {
			overwriteAll = true;
		}
		if (YES.equals(answer) || ALL.equals(answer)) {
			new File(pathString).delete();
			return YES;
		}
		return answer;
	}

	/**
	 * Exports the export operation.
	 * @param op the export operation to execute.
	 * @return true if the operation is successful; false otherwise.
	 */
	private boolean executeExportOperation(FileSystemExportOperation op) {
		op.setCreateLeadupStructure(true);
		// "Yes To All" holds for one operation, as the operation itself keeps it.
		overwriteAll = false;
		try {
			// Runs forked and cancelable. A cancel arrives as InterruptedException and returns
			// false with no dialog.
			getContainer().run(true, true, op);
		}
		catch (InterruptedException e) {
			return false;
		}
		catch (InvocationTargetException e) {
			displayErrorDialog(e.getTargetException());
			return false;
		}

		// Reached only when the run ended normally. A non-OK status is shown as-is and keeps the
		// wizard open.
		IStatus status = op.getStatus();
		if (!status.isOK()) {
			Shell shell = getContainer().getShell();
			ErrorDialog.openError(
				shell,
				UiPlugin.getResourceString("ExportWizard.exportProblems"), //$NON-NLS-1$
				null, // no special message
				status);
			return false;
		}

		return true;
	}

	/**
	 * Exports all of the files (resources) in the list of files to export.
	 * @return true if the operation is successful; false otherwise.
	 */
	private boolean executeExportOperations() {

		boolean success = true;
		FileSystemExportOperation op1 = new FileSystemExportOperation(null, getSerResourcesToExport(), getSerPathsToExport(), destinationField.getText().trim(), this);
		FileSystemExportOperation op2 = new FileSystemExportOperation(null, getJarResourcesToExport(), getJarPathsToExport(), destinationField.getText().trim(), this);

		// Packages are exported only after the ser and XML export succeeds. A failure in either
		// leaves success false.
		if(executeExportOperation(op1)){
			if(!executeExportOperation(op2)){
				success = false;
			}
		}else{
			success = false;
		}
		
		return success;
	}
	
    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.dialogs.DialogPage#setVisible(boolean)
     */
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        // Buttons are recomputed on each show, since the project or destination may have changed
        // while another page was visible.
        if (visible) {
            //Update button state
            updateButtons();
            //Give focus to the page as soon as it is made visible
            getControl().setFocus();
        }
    }

    /**
     * Gets the export path for the given user program package file.
     * @param userPgmPkg the user program package file for which to determine the path.
     * @return the export path for the given user program package file.
     */
    protected String getUserProgramExportPath(IFile userPgmPkg) {
        return "userPrograms/" + userPgmPkg.getProjectRelativePath().removeFirstSegments(2) + userPgmPkg.getName(); //$NON-NLS-1$
    }

    /**
     * Tells the user about the missing dependent package.
     * @param info the information associated with the file that it mis-referencing the library package.
     * @param appID the ID of application in the AppWrapper in which the library package is needed.
     * @return always false, to pass back the error to the user.
     * 
     * @see AbstractSolutionExportWizardPage#promptFileNotFound(java.lang.String, java.lang.String)
     */
    protected boolean promptFileNotFound(String info, String appID) {
        Object[] args = new Object[] {info, appID };
        String errorMessage = UiPlugin.format("ExportWizard.missing.dep.pkg", args); //$NON-NLS-1$
        Shell shell = getContainer().getShell();
        MessageDialog.openError(
            shell,
            UiPlugin.getResourceString("ExportWizard.information"), errorMessage); //$NON-NLS-1$

        return false;
    }

	/*
	 * (non-Javadoc)
	 * @see com.ibm.jsdt.eclipse.ui.wizards.AbstractSolutionExportWizardPage#saveWidgetValues()
	 */
	protected void saveWidgetValues() {
		IDialogSettings settings = getDialogSettings();
		if (settings != null) {
			// The history array is absent until the first successful save.
			String[] directories = settings.getArray(STORE_DESTINATION_DIRECTORIES_ID);
			if (directories == null)
				directories = new String[0];

			// Empty text is never added to the history. Non-empty text is stored untrimmed.
			if (destinationField.getText().length() > 0) {
				directories = addToHistory(directories, destinationField.getText());
				settings.put(STORE_DESTINATION_DIRECTORIES_ID, directories);
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.jsdt.eclipse.ui.wizards.AbstractSolutionExportWizardPage#restoreWidgetValues()
	 */
	protected void restoreWidgetValues() {
		IDialogSettings settings = getDialogSettings();
		if (settings != null) {
			String[] directories = settings.getArray(STORE_DESTINATION_DIRECTORIES_ID);
			// With no saved history the combo is left as it is.
			if (directories == null)
				return;

			for (int i = 0; i < directories.length; i++) {
				destinationField.add(directories[i]);
			}
		}
	}
}
