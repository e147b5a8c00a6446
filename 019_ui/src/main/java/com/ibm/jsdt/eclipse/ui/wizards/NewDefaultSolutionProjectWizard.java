package com.ibm.jsdt.eclipse.ui.wizards;

import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.ProjectMigrator;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.wizards.util.NewProjectWizardUtils;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExecutableExtension;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;

/**
 * This class will create a new project wizard that results in an
 * SE Solution Project.
 * 
 */
public class NewDefaultSolutionProjectWizard extends NewProjectWizard implements INewWizard, IExecutableExtension {

    private static final String copyright = "(C) Copyright IBM Corporation 2003, 2008."; //$NON-NLS-1$

	/**
	 * Set only in addPages. createSolutionXML reads it, so addPages must run before project
	 * creation.
	 */
	private NewDefaultSolutionProjectWizardPage2 page2;
    private IStructuredSelection selection;
	
	/**
     * Default constructor; sets the banner image of the wizard.
	 */
	public NewDefaultSolutionProjectWizard() {                                
        //banner on wizard
		setDefaultPageImageDescriptor(ImageDescriptor.createFromFile(UiPlugin.class,
			"newDefaultSolutionBanner.gif")); //$NON-NLS-1$
	}
    
    /* (non-Javadoc)
     * @see org.eclipse.ui.INewWizard#init(org.eclipse.ui.IWorkbench, org.eclipse.jface.viewers.IStructuredSelection)
     */
    public void init(IWorkbench workbench, IStructuredSelection selection) {
        this.workbench = workbench;
        this.selection = selection;
        
        //window title (too long for wizard page title)
        setWindowTitle(UiPlugin.getDefault().getResourceString("project.solution.wizard.title")); //$NON-NLS-1$
    }
    
    /**
     * Returns the nature for this project type
     * @return nature String
     */
    protected String getNature() {
    	// Nature id applied to the new project.
    	return "com.ibm.jsdt.eclipse.main.solutionProjectNature"; //$NON-NLS-1$
    }  
    
    /**
     * Get the initial file
     * @return the initial file
     */
    protected IFile getInitialFile() {
        // The solution wrapper file resolved in the new project's src folder. It is opened after a
        // successful finish.
        return MainPlugin.getDefault().getSolutionWrapperFile(newProject.getFolder("src")); //$NON-NLS-1$
    }

    //create the SolutionXML in the new project
    private void createSolutionXML(IProject newProjectHandle) 
    {
    	// The wrapper file name, solution id, title and language all come from page 2.
    	NewProjectWizardUtils.createSolutionXML(newProjectHandle, page2.getWrapperFilename(), page2.getSolutionID(), page2.getSolutionTitle(), page2.getLanguageIndex());
    		
    }
    
    /**
     * Adds the first page (naming a project) and the second page
     * (solution details) to the wizard.
     */
    public void addPages() {
    	page1 = new NewDefaultSolutionProjectWizardPage1("SEsolutionProjectPage1");  //$NON-NLS-1$
        page1.setTitle(UiPlugin.getDefault().getResourceString("project.solution.wizard.page1.title")); //$NON-NLS-1$
        page1.setDescription(UiPlugin.getDefault().getResourceString("project.solution.wizard.page1.description")); //$NON-NLS-1$
        addPage(page1);
        
        // Page 2 is given page 1. Both pages use the page1 title and description keys.
        page2 = new NewDefaultSolutionProjectWizardPage2("SEsolutionProjectPage2", page1);  //$NON-NLS-1$
        page2.setTitle(UiPlugin.getDefault().getResourceString("project.solution.wizard.page1.title")); //$NON-NLS-1$
        page2.setDescription(UiPlugin.getDefault().getResourceString("project.solution.wizard.page1.description")); //$NON-NLS-1$
        addPage(page2);     
    }
    
    /* (non-Javadoc)
     * @see org.eclipse.core.runtime.IExecutableExtension#setInitializationData(org.eclipse.core.runtime.IConfigurationElement, java.lang.String, java.lang.Object)
     */
    public void setInitializationData(IConfigurationElement cfig, String propertyName, Object data) {
        // Only the configuration element is kept; the property name and data are ignored.
        configElement = cfig;
    }

    
    /**
     * This method is used to decide when the finish button should become
     * active.
     * @return boolean true if the wizard can finish as it is valid so far,
     *         false otherwise
     */
    public boolean canFinish() 
    {
    	// Finish stays disabled until both pages report complete, including page 2.
    	if (page1.isPageComplete() && page2.isPageComplete()) return true;
        return false;
    }

    /**
     * This method prepares other resources for the SE Solution project.
     * 
     * @param newProjectHandle
     * @param monitor
     */
    protected void createSpecificProjectResources(IProject newProjectHandle, IProgressMonitor monitor) throws CoreException  {      
        // A failure while building the folder structure is logged, not rethrown, so project
        // creation continues.
        try {
        	// creating folder structure necessary for solutions
            ProjectMigrator.getInstance().createLauncherFolderStructure(newProjectHandle);
        } 
        catch ( Exception e ) {
            MainPlugin.getDefault().logException( e, UiPlugin.getDefault().getPluginId() );
        } 
        
        //create solution XML always!
  		createSolutionXML( newProjectHandle );
        
            
    }

    /**
     * When the finish button is pressed, this method is called to retrieve
     * the information entered by the user and create the project.
     * 
     * @return boolean true if project creation was successful, false otherwise
     */
    public boolean performFinish( ) {
        // The new file is opened only when project creation succeeded.
        boolean retval = super.performFinish(false);
        if ( retval ) {
            super.openNewFile();
        }
        return retval;
    }
    
    /**
     * Create the graphics folder of the project.
     * 
     * @param newProjectHandle - The handle for the new project.
     */
    protected void createSpecificProjectFolders(IProject newProjectHandle) throws CoreException {
     
        // Creating a folder whose parent does not exist throws CoreException, so src must already
        // exist. The exception propagates to the caller.
        IFolder graphicsFolder = newProjectHandle.getFolder("src/graphics"); //$NON-NLS-1$
        graphicsFolder.create(true, true, null);
    }
}
