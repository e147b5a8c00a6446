package com.ibm.jsdt.eclipse.ui.wizards.util.pages;

import com.ibm.eec.fef.core.models.Validator;
import com.ibm.jsdt.eclipse.main.ConstantStrings;
import com.ibm.jsdt.eclipse.main.models.application.ApplicationModel;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.wizards.util.NewProjectWizardUtils;

import java.util.Stack;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.dialogs.WizardNewProjectCreationPage;

/**
 * This WizardNewProjectCreationPage extension allows the user to enter the Application ID
 * field. It also provides a few useful static methods.
 */
public class NewProjectPage extends WizardNewProjectCreationPage {

    //the copyright string
    private static final String copyright = "(C) Copyright Sample Vendor 2007, 2010."; //$NON-NLS-1$
    
    //boolean flag used to determine if the id was modified
    private boolean idFieldModified = false;
    
    //field used to collect the ID
    private Text idField = null;
    
    //id field value
    private String id = "";
    
    //Validates the ID String for maximum length of 255 and can only contain alpha numeric characters and _
    private Validator idValidator;

    /**
     * Constructor.
     * 
     * @param id    Project ID.
     */
    public NewProjectPage(String id) {
        // The id given here is the page name passed to the superclass, not the Application ID
        // field.
        super(id);
        idValidator = new Validator();
        // An ID must be 1 to 255 characters from ConstantStrings.ALPHANUMERIC_.
        idValidator.setMinimumLength(1);
        idValidator.setMaximumLength(255);
        idValidator.setValidCharacters(ConstantStrings.ALPHANUMERIC_);
    }

    /**
     * Overridden to force synchronous "getProjectHandle" call.   
     * 
     * @return the handle to the new (or existing) project
     */
    @Override
    public IProject getProjectHandle() {
        // Need to make sure that getProjectHandle() is accessed in a synchronous manner.
        final IProject[] retval = new IProject[1];
        // syncExec runs the superclass call on the UI thread and blocks until it finishes, so
        // retval[0] is set before it is returned. This lets the method be called from a non-UI
        // thread.
        Display.getDefault().syncExec(new Runnable() {

            @Override
            public void run() {
                retval[0] = NewProjectPage.super.getProjectHandle();

            }

        });
        return retval[0];
    }

    /**
     * Get the Application ID field.
     * 
     * @return id       Application ID field's value.
     */
    public String getID() {
        return id;
    }

    /**
     * Static method to assist with determining the correct application id.
     * 
     * @param page      Page.
     * @param project   Project handle.
     * @param wrapper   Wrapper file.
     * @param model     Application model.
     * 
     * @return Application ID.
     */
    public static String getID(NewProjectPage page, IProject project, IFile wrapper, ApplicationModel model) {
        String id = null;
        if (page != null) {
            id = page.getID();
        }
        // An ID is chosen in this order: the page field, then the active model's ID, then the
        // wrapper's parent folder name, then an ID derived from the project name.
        if((id == null || id.length() == 0) && model != null && model.isActive()) {
            id = model.getID();
        }
        if((id == null || id.length() == 0)) {
            if(wrapper != null) {
                id = wrapper.getParent().getName();
            } else {
                // The project is used only here, so it must not be null when none of the other
                // sources gives an ID.
                id = ConstantStrings.createIDString(project.getName(), false);
            }
        }
        return id;
    }

    /**
     * Static method to create the main project folders and associated classpath entries in a 
     * currently unopened/empty project.
     * 
     * @param project           Project handler.
     * @param id                ID field.
     * @param monitor           Progress monitor.
     * @param progressMessage   Progress message.
     * @param natures           Array of String natures.
     * 
     * @exception CoreException 
     */
    public static void createProject(IProject project, String id, IProgressMonitor monitor, String progressMessage, String[] natures) throws CoreException {
        try {
            // The 10 units are one each for create, open, bin, src, the ID folder, userPrograms,
            // the worked call, setDescription, the output location and the classpath. Steps that
            // are skipped leave their units unreported.
            monitor.beginTask("", 10); //$NON-NLS-1$
            monitor.subTask(progressMessage);
            
            //create the new project if it doesn't exist, and ensure that it is opened
            if (!project.exists()) {
                project.create(new SubProgressMonitor(monitor, 1));
            }
            project.open(new SubProgressMonitor(monitor, 1));     

            // Create solution folders (bin, src)
            IFolder bin = project.getFolder("bin"); //$NON-NLS-1$
            if (!bin.exists()) {
                bin.create(true, true, new SubProgressMonitor(monitor, 1));
            }
            bin.setDerived(true);
            
            IFolder src = project.getFolder("src"); //$NON-NLS-1$
            if (!src.exists()) {
                src.create(true, true, new SubProgressMonitor(monitor, 1));
            }
            
            IFolder appSrc = src.getFolder(id);
            if (!appSrc.exists()) {
                appSrc.create(true, true, new SubProgressMonitor(monitor, 1));
            }
            IFolder userPrograms = appSrc.getFolder("userPrograms"); //$NON-NLS-1$
            if (!userPrograms.exists()) {
                userPrograms.create(true, true, new SubProgressMonitor(monitor, 1));                
            }
            
            // Create external support jar folder.
            IFolder supportFolder = project.getFolder("externalSupportJars"); //$NON-NLS-1$
            if (!supportFolder.exists()) {          
                supportFolder.create(true, true, null);
            }            
            monitor.worked(1);
            
            //add the nature
            IProjectDescription description = project.getDescription();
            // setNatureIds replaces every existing nature with the given array rather than
            // appending to it.
            description.setNatureIds(natures);
            
            project.setDescription(description, new SubProgressMonitor(monitor, 1));

            // The folders are created before the output location and classpath entries refer to
            // them.
            JavaCore.create(project).setOutputLocation(bin.getFullPath(), new SubProgressMonitor(monitor, 1));
            
            // Create the java classpath for the solution project
            NewProjectWizardUtils.createSolutionProjectClasspathEntries(project, new SubProgressMonitor(monitor, 1));
            
            //create the custom application project classpath
            NewProjectWizardUtils.createApplicationProjectClasspathEntries(project, id);
        } finally {
            // done runs even when a step throws, so the monitor is always closed.
            monitor.done();
        }
    }

    /**
     * @see org.eclipse.ui.dialogs.WizardNewProjectCreationPage#createControl(org.eclipse.swt.widgets.Composite)
     */
    @Override
    public void createControl(Composite parent) {
        //call super
        super.createControl(parent);
        
        //the fields parent will be the newFields parent (like in the super class)
        Composite fieldParent = (Composite)getControl();
        
        final Text projectField = getProjectNameField();
        if(projectField != null) {
            fieldParent = projectField.getParent();
            //add modify listener to project field to auto-set id field
            projectField.addModifyListener(new ModifyListener(){
                public void modifyText(ModifyEvent e) {
                    if(!idFieldModified) {
                        idField.setText(ConstantStrings.createIDString(projectField.getText(), false));
                        // setText fires the ID field's listener, which sets the flag to true.
                        // Resetting it here keeps the ID following the project name until the user
                        // types in the ID field.
                        idFieldModified = false;
                    }
                }
            });
        }
        
        //create the id field label
        Label idLabel = new Label(fieldParent, SWT.NONE);
        idLabel.setText(UiPlugin.getResourceString("customapp_application_id_label")); //$NON-NLS-1$
        
        //create the id field
        idField = new Text(fieldParent, SWT.BORDER);
        idField.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        idField.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                // Only this listener sets the flag to true without resetting it, so after the user
                // edits the ID, it no longer follows the project name.
                id = idField.getText();
                idFieldModified = true;
                setPageComplete(validatePage());
            }
        });        
    }

    //this method will find the project name field for the super class.
    private Text getProjectNameField() {
        //cycle through component tree starting with createControl,
        //pulling off components and returning the first Text box found
        Stack<Control> controls = new Stack<Control>();
        Control[] children = ((Composite)getControl()).getChildren();
        // Children are pushed in reverse so the first child is popped first. This gives a
        // depth-first, in-order walk that returns the first Text found.
        for(int i = children.length - 1; i >= 0; i--) {
            controls.add(children[i]);
        }
        while(!controls.isEmpty()) {
            Control control = controls.pop();
            if(control instanceof Text) {
                return (Text)control;
            } else if(control instanceof Composite) {
                children = ((Composite)control).getChildren();
                for(int i = children.length - 1; i >= 0; i--) {
                    controls.add(children[i]);
                }
            }
        }
        
        // If no Text exists, createControl places the ID field directly on the page control.
        return null;
    }
    
    /**
     * Hook method for subclasses to validate the new project page.
     */
    @Override
    protected boolean validatePage() {
        boolean valid = super.validatePage();
        
        //do not validate unless the super passes project name validation
        if(valid) {
            // The existence check runs only after the superclass accepts the name and location.
            if(NewProjectWizardUtils.projectExists(getProjectName(), getLocationPath().toFile().getAbsolutePath())) {
                setErrorMessage(UiPlugin.getResourceString("new_project_exists")); //$NON-NLS-1$
                valid = false;
            }
        }
        
        if(valid) {
            // id starts as "" rather than null, so this check works even if validatePage runs
            // before the ID field is first modified.
            if(getID().length() == 0) {
                // An empty ID is shown as an informational message, not an error, but the page
                // still stays incomplete.
                setMessage(UiPlugin.getResourceString("customapp_info_need_application_id")); //$NON-NLS-1$
                valid = false;
            } else if(!idValidator.validate(getID())) {
                setErrorMessage(idValidator.getErrorMessage());
                valid = false;
            }
        }

        return valid;
    }
}
