/*
 * Opens the application definition behind a solution's application reference in its editor.
 * getInstance stores the project and reference in static fields. run turns the reference's
 * fileName into an application id and searches the project and its referenced projects for a
 * matching application. It then opens the first file found, or shows an error when none matches.
 */
package com.ibm.jsdt.eclipse.editors.actions.solution;

import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.models.solution.ApplicationReferenceModel;
import com.ibm.jsdt.eclipse.main.models.solution.SolutionModel;
import com.ibm.jsdt.eclipse.main.models.solution.TaskInstallModel;
import com.ibm.jsdt.eclipse.ui.UiPlugin;

import java.util.HashMap;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;

/**
 * Right-click menu item to open an application in the appropriate application editor
 *
 */
public class EditApplicationAction extends Action {
    
    private static final String copyright = "(C) Copyright Example Co. 2005, 2006.";
    
    private static EditApplicationAction instance = new EditApplicationAction();
    
    private static TaskInstallModel task = null;
    private static IProject project = null;
    private static ApplicationReferenceModel application = null;
    
    private EditApplicationAction() {
        setText(EditorPlugin.getResourceString("action_edit_application")); //$NON-NLS-1$
    }
    
    public static EditApplicationAction getInstance(IProject p, ApplicationReferenceModel a){
        // The reference's grandparent is cast to TaskInstallModel, so a reference not nested two
        // levels under an install task throws a ClassCastException here.
        task = (TaskInstallModel) a.getParentModel().getParentModel();
        project = p;
        application = a;
        return instance;
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.action.Action#run()
     */
    public void run() {
        String fileName = application.getChild("fileName").getValue().toString(); //$NON-NLS-1$
        String id = SolutionModel.getApplicationID(fileName);
        
        // The project comes first, followed by its referenced projects. With two references the
        // array holds three entries, with the project at index 0. If listing the references fails,
        // only the project is searched.
        IProject[] projs = new IProject[0];
        try {
            IProject[] refs = project.getReferencedProjects();
            projs = new IProject[refs.length + 1];
            projs[0] = project;
            System.arraycopy(refs, 0, projs, 1, refs.length);
        } catch (Exception e){
            projs = new IProject[]{project};
        }
        
        HashMap foundApps = MainPlugin.getApps(projs, null, id, null, false, null);
        
        // The keys are the matching application files. With several matches, the HashMap's
        // iteration order decides which one opens.
        if (foundApps.size() > 0){
            try {
                IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
                // With no active page, nothing opens and no error is shown.
                if (page != null){
                    IDE.openEditor(page,(IFile) foundApps.keySet().iterator().next(), true);
                }
            } catch (PartInitException e) {
                MainPlugin.getDefault();
                // An editor that fails to open is logged under the UI plugin id rather than
                // reported in a dialog.
                MainPlugin.logException(e, UiPlugin.getDefault().getPluginId());
            }
        } else {
            MessageDialog.openError(MainPlugin.getDefault().getActiveWorkbenchShell(), EditorPlugin.getResourceString("error_title"), EditorPlugin.getResourceString("action_edit_application_error")); //$NON-NLS-1$ //$NON-NLS-2$
        }
    }
}
