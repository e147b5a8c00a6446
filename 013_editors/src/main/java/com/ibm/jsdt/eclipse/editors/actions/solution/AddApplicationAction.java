/*
 * Adds an application reference to a solution's tasks through a wizard. Context lives in static
 * fields that getInstance overwrites: the caller sets the tasks model, selection, project and tree
 * before run, and the no-argument getInstance clears them all. When no project is given, run falls
 * back to the workbench selection and then to a list of solution projects, opening the chosen one
 * in the editor. With a project found, it loads the tasks model from the solution file if needed
 * and shows the AddApplication wizard. If a tree was given, it then refreshes the tree and selects
 * the new object.
 */
package com.ibm.jsdt.eclipse.editors.actions.solution;

import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.core.models.ModelRegistry;
import com.ibm.eec.fef.ui.wizards.EasyWizard;
import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.editors.wizards.solution.AddApplication;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.main.models.solution.SolutionModel;
import com.ibm.jsdt.eclipse.main.models.solution.TasksModel;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.activehelp.OpenSolutionProjectCreationWizard;
import com.ibm.jsdt.eclipse.ui.packagebuilder.progress.SWTListDialog;
import com.ibm.jsdt.eclipse.ui.views.ViewLabelProvider;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * Right-click menu item to add an application to a solution
 *
 */
public class AddApplicationAction extends Action {
    
    private static final String copyright = "(C) Copyright Example Co. 2005, 2006.";
    
    private static AddApplicationAction instance = new AddApplicationAction();
    
    /**
     * Shared by every use of the singleton. These keep their values after run, so a later run
     * without a getInstance call reuses what was last stored, including a project found by the
     * fallback below.
     */
    private static TasksModel tasksModel = null;
    private static AbstractModel initialSelection = null;
    private static IProject project = null;
    private static TreeViewer tree = null;
    
    private AddApplicationAction() {
        setText(EditorPlugin.getResourceString("action_add_application")); //$NON-NLS-1$
        setImageDescriptor(ImageManager.getImageDescriptor("application.gif")); //$NON-NLS-1$
    }
    
    public static AddApplicationAction getInstance() {
        // Passing all nulls makes run look up the project and tasks model itself and skip the tree
        // update.
        return getInstance(null, null, null, null);
    }
    
    /**
     * Overwrites all four static fields on each call, so the last caller's context wins; call it
     * right before run.
     */
    public static AddApplicationAction getInstance(TasksModel model, AbstractModel selection, IProject p, TreeViewer t){
        tasksModel = model;
        initialSelection = selection;
        project = p;
        tree = t;
        return instance;
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.action.Action#run()
     */
    public void run() {
        
        // A null project means no editor context, so UiPlugin is asked to pick a project from the
        // current workbench selection, filtered by the solution nature and the editor id.
        if (project == null){
            // not opened in solution editor
            project = UiPlugin.getDefault().getSelectionProject(
                    PlatformUI.getWorkbench().getActiveWorkbenchWindow().getSelectionService().getSelection(),
                    "com.ibm.jsdt.eclipse.main.solutionProjectNature", //$NON-NLS-1$
                    "com.ibm.jsdt.eclipse.editors.SolutionEditor"); //$NON-NLS-1$
        
            if (project == null){
                // nothing selected
                BusyIndicator.showWhile(Display.getDefault(), new Runnable() {
                    public void run() {
                        Vector projs = MainPlugin.getProjects(new String[] { "com.ibm.jsdt.eclipse.main.solutionProjectNature" }); //$NON-NLS-1$
                        // With no solution projects at all, the user can only create one. project
                        // stays null here, so run ends without opening the wizard.
                        if (projs == null || projs.size() == 0){
                            // no solution projects in workspace
                            boolean create = MessageDialog.openQuestion(Display.getDefault().getActiveShell(),
                                    EditorPlugin.getResourceString("action_add_application_create_new_solution_title"), //$NON-NLS-1$
                                    EditorPlugin.getResourceString("action_add_application_create_new_solution_message")); //$NON-NLS-1$
                            if (create){
                                OpenSolutionProjectCreationWizard solutionCreate = new OpenSolutionProjectCreationWizard();
                                solutionCreate.run();
                            }
                        } else {
                            // Display labels map back to projects. If two projects have the same
                            // label, both list entries point to the last project stored.
                            Map<String, IProject> nameMap = new HashMap<String, IProject>();
                            Vector<String> names = new Vector<String>();
                            for (Object proj : projs){
                                String name = ViewLabelProvider.getText((IProject) proj, true);
                                names.add(name);
                                nameMap.put(name, (IProject) proj);
                            }
                            // Sorting happens after the map is filled, and the index from the
                            // dialog is looked up in the sorted list. For example, labels beta and
                            // Alpha show as Alpha, beta, and index 1 picks beta.
                            Collections.sort(names, String.CASE_INSENSITIVE_ORDER);
                            SWTListDialog dlg = new SWTListDialog(Display.getDefault().getActiveShell(),
                                    EditorPlugin.getResourceString("action_add_application_select_solution_title"), //$NON-NLS-1$
                                    EditorPlugin.getResourceString("action_add_application_select_solution_message"), //$NON-NLS-1$
                                    null, null, names, 1);
                            if (dlg.open() == Window.OK){
                                Integer index = dlg.getIndex();
                                // A null or negative index means nothing was picked, which leaves
                                // project null.
                                if (index != null){
                                    int indexVal = index.intValue();
                                    if (indexVal >= 0){
                                        project = nameMap.get(names.get(indexVal));
                                        // open solution in solution editor
                                        UiPlugin.openInEditor(project);
                                    }
                                }
                            }
                        }
                    }
                });
            }
        }
        
        if (project != null){
            // A tasks model already passed in is used as is; otherwise it comes from the solution
            // file in the project's src folder.
            if (tasksModel == null){
                IFile solutionWrapperFile = MainPlugin.getDefault().getSolutionWrapperFile(project.getFolder("src")); //$NON-NLS-1$
                if (solutionWrapperFile != null){
                    SolutionModel solutionModel = (SolutionModel) ModelRegistry.getPopulatedModel(solutionWrapperFile);
                    // A solution model that is missing or inactive leaves tasksModel null, and run
                    // then ends without a message.
                    if (solutionModel != null && solutionModel.isActive()){
                        tasksModel = (TasksModel) solutionModel.getChild("tasks"); //$NON-NLS-1$
                    }
                }
            }
            if (tasksModel != null){
                AddApplication page = new AddApplication(tasksModel, initialSelection, project);
                EasyWizard dialog = new EasyWizard(page, EditorPlugin.getResourceString("solution_tasks_applications_part_wizard_title"), null); //$NON-NLS-1$
                if (dialog.open() == Window.OK){
                    Object newObect = dialog.getNewObject();
                    // Without a tree, as after the no-argument getInstance, the result is not
                    // refreshed or selected anywhere.
                    if (newObect != null && tree != null){
                        // the add worked
                        tree.refresh(true);
                        StructuredSelection selection = new StructuredSelection(dialog.getNewObject());
                        tree.setSelection(selection, true);
                    }
                }
            }
        }
    }
}
