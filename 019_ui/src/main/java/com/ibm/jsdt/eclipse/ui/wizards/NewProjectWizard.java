package com.ibm.jsdt.eclipse.ui.wizards;

import com.ibm.jsdt.eclipse.main.ConstantStrings;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.wizards.util.NewProjectWizardUtils;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.WorkbenchException;
import org.eclipse.ui.actions.WorkspaceModifyOperation;
import org.eclipse.ui.dialogs.WizardNewProjectCreationPage;
import org.eclipse.ui.wizards.newresource.BasicNewProjectResourceWizard;
import org.eclipse.ui.wizards.newresource.BasicNewResourceWizard;

/**
 * The base wizard that creates a new project and opens it by default.
 */
public abstract class NewProjectWizard extends Wizard {
	private static final String copyright = "(C) Copyright Example Vendor 2003, 2007.";
	// DATA FIELDS

	protected IProject newProject;
	protected IJavaProject javaProj;
	protected boolean isNewProject;
	protected IWorkbench workbench;
	protected IConfigurationElement configElement;
	protected WizardNewProjectCreationPage page1;

	protected void addCustomNature(IProject project) throws CoreException {
		NewProjectWizardUtils.addCustomNature(project, getNature());
		
		NewProjectWizardUtils.addJavaNature(project);
	}

	/**
	 * @return the custom nature String for this project wizard
	 */
	protected abstract String getNature();

	/**
	 * @return the initial <code>IFile</code> handle to select and reveal in the workspace when this project wizard finishes
	 */
	protected abstract IFile getInitialFile();

	/**
	 * Creates and opens the project. Returns true only when the opened project holds nothing but
	 * ".project" and ".settings", meaning no existing content was found at its location. The local isNewProject
	 * hides the field of the same name.
	 */
	protected boolean createProject(IProjectDescription description, IProject projectHandle, IProgressMonitor monitor) throws CoreException, OperationCanceledException {
		boolean isNewProject = true;
		
		try {
			projectHandle.create(description, new SubProgressMonitor(monitor, 1000));

			monitor.beginTask("", 2);
			if (monitor.isCanceled()) {
				throw new OperationCanceledException();
			}

			projectHandle.open(new SubProgressMonitor(monitor, 1));

			// Any other member means existing content at the location, so that project is reused
			// rather than set up again. An empty project stays new; the workbench writes the
			// project's .settings (its encoding) as it creates it.
			IResource[] projectResources = projectHandle.members();
			for (int i = 0; i < projectResources.length; i++) {
				if (!projectResources[i].getName().equals(".project") && !projectResources[i].getName().equals(".settings")) {
					isNewProject = false;
					break;
				}
			}
			
			// The version property is stamped only on fresh projects.
			if (isNewProject) {
				MainPlugin.getDefault().setProjectProperty(projectHandle, ConstantStrings.VERSION, ConstantStrings.CURRENT_VERSION);
			}
		} finally {
			monitor.done();
		}
		
		return isNewProject;
	}

	protected void createProjectResources(IProject newProjectHandle, IProgressMonitor monitor) throws JavaModelException, CoreException {
		NewProjectWizardUtils.createSolutionProjectClasspathEntries(newProjectHandle, monitor);

		createSpecificProjectResources(newProjectHandle, monitor);
	}

	protected void createProjectFolders(IProject newProjectHandle) throws CoreException {
		NewProjectWizardUtils.createSolutionProjectFolders(newProjectHandle);
		
		createSpecificProjectFolders(newProjectHandle);
	}

	/**
	 * This should be overridden in the subclass where necessary to create the specific project folders.
	 * 
	 * @param newProjectHandle - the project to create the folders in
	 * @throws CoreException 
	 */
	protected void createSpecificProjectFolders(IProject newProjectHandle) throws CoreException {
	}

	/**
	 * This should be overridden in the subclass where necessary to create the specific project resources.
	 * 
	 * @param newProjectHandle - the project to create the resources in
	 * @throws CoreException 
	 */
	protected void createSpecificProjectResources(IProject newProjectHandle, IProgressMonitor monitor) throws CoreException {
	}

// Now do the work ...
	public IProject createNewProject() throws InvocationTargetException, InterruptedException {
		// Repeated calls return the project already created instead of creating it again.
		if (newProject != null) return newProject;

		final IProject newProjectHandle = page1.getProjectHandle();

		// get a project descriptor
		IPath defaultPath = Platform.getLocation();
		IPath newPath = page1.getLocationPath();

		// A null location in the description makes Eclipse place the project in its default spot
		// under the workspace root.
		if (defaultPath.equals(newPath)) {
			newPath = null;
		}
		IWorkspace workspace = MainPlugin.getWorkspace();
		final IProjectDescription description = workspace.newProjectDescription(newProjectHandle.getName());
		description.setLocation(newPath);

		// create the project within a runnable that the wizard container will convert into an operation that can be cancelled
		WorkspaceModifyOperation op = new WorkspaceModifyOperation() {
			protected void execute(IProgressMonitor monitor) throws CoreException {
				// Stored in the field so performFinish can tell a reused project from a new one.
				isNewProject = createProject(description, newProjectHandle, monitor);
				
				// Only fresh projects get natures, folders and resources; reused content is left
				// as it is.
				if (isNewProject) {
					addCustomNature(newProjectHandle);
					
					createProjectFolders(newProjectHandle);
					
					createProjectResources(newProjectHandle, monitor);
				}
				else {
					// A reused project without this wizard's nature is removed from the workspace,
					// with its files on disk kept because deleteContent is false. The
					// WorkbenchException reaches performFinish wrapped in an
					// InvocationTargetException and shows there as an error dialog.
					if (!newProjectHandle.getProject().hasNature(getNature())) {
						newProjectHandle.delete(false, true, new NullProgressMonitor());
						throw new WorkbenchException(UiPlugin.getDefault().getResourceString("project.solution.wizard.projectTypeConflict"));
					}
				}
			}
		};

		// Runs in the UI thread (fork false) and can be cancelled. A cancel surfaces as
		// InterruptedException.
		this.getContainer().run(false, true, op);
		// Set only after the operation succeeds, so a failed run leaves it null and a retry
		// creates again.
		newProject = newProjectHandle;
		
		return newProject;
	}

	/*
	 * Creates the project and opens its initial file.
	 */
	public boolean performFinish() {
		return performFinish(true);
	}

	/*
	 * Creates the project, reveals its initial file and, if requested, opens the project.
	 */
	public boolean performFinish(boolean openFile) {
		try {
			createNewProject();
		} catch (InvocationTargetException e) {
			String msg = UiPlugin.getDefault().getResourceString("project.solution.wizard.genericError");
			MultiStatus errorStatus = MainPlugin.getDefault().createMultiStatusDetails(e.getTargetException(), IStatus.ERROR, msg, UiPlugin.getDefault());
			MainPlugin.log(errorStatus);
			ErrorDialog.openError(getShell(), 
					UiPlugin.getDefault().getResourceString("project.solution.wizard.errorDialogTitle"), 
					msg, 
					errorStatus);
			// Returning false keeps the wizard open.
			return false;
		} catch (InterruptedException e) {
			return false;
		}

		// Inform the user when an existing matching project was reused
		if (!isNewProject) {			
			MessageDialog.openInformation(
					getContainer().getShell(), 
					UiPlugin.getDefault().getResourceString("project.solution.wizard.infoDialogTitle"), 
					UiPlugin.getDefault().getResourceString("project.solution.wizard.matchingSolutionProjectFound"));	
		}

		BasicNewProjectResourceWizard.updatePerspective(configElement);

		IFile wrapperFile = getInitialFile();

		BasicNewResourceWizard.selectAndReveal(wrapperFile, workbench.getActiveWorkbenchWindow());
		
		if (openFile) {
			openNewFile();
		}

		return true;
	}

	protected void openNewFile() {
		// Open the new project for editing...
		UiPlugin.openInEditor(getProject());

		// Show the newly created project in the Navigator view
		UiPlugin.openInNavigator(getProject());

		// Show the newly created project in the Package Explorer view
		UiPlugin.openInPackageExplorer(getProject());	
	}

	protected IProject getProject() {
		return newProject;
	}
}
