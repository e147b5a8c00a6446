/*
 * Adds an install task to a solution through the AddTaskInstall wizard. getInstance stores the
 * tasks model, selected task, project and tree in static fields shared by the one instance. run
 * reads those fields as they stand, so getInstance must be called with the current context before
 * each run.
 */
package com.ibm.jsdt.eclipse.editors.actions.solution;

import com.ibm.eec.fef.ui.wizards.EasyWizard;
import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.editors.wizards.solution.AddTaskInstall;
import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.main.models.solution.TasksModel;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.window.Window;

/**
 * Right-click menu item to add an install task to a solution
 *
 */
public class AddInstallTaskAction extends Action {
    
    private static final String copyright = "(C) Copyright Example Co. 2005, 2006.";
    
    private static AddInstallTaskAction instance = new AddInstallTaskAction();
    
    private static TasksModel tasksModel = null;
    private static TasksModel initialSelection = null;
    private static IProject project = null;
    private static TreeViewer tree = null;
    
    private AddInstallTaskAction() {
        setText(EditorPlugin.getResourceString("action_add_install_task")); //$NON-NLS-1$
        setImageDescriptor(ImageManager.getImageDescriptor("task_install.gif")); //$NON-NLS-1$
    }
    
    /**
     * Each call replaces all four fields. Nothing resets them, so old values stay until the next
     * call.
     */
    public static AddInstallTaskAction getInstance(TasksModel model, TasksModel selection, IProject p, TreeViewer t){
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
        AddTaskInstall page = new AddTaskInstall(tasksModel, initialSelection, project);
        EasyWizard dialog = new EasyWizard(page, EditorPlugin.getResourceString("solution_tasks_tasks_part_wizard_title"), null); //$NON-NLS-1$
        if (dialog.open() == Window.OK){
            Object newObect = dialog.getNewObject();
            // tree is used here without a null check, so a non-null tree must have been supplied
            // whenever the wizard returns a new object.
            if (newObect != null){
                // the add worked
                tree.refresh(true);
                StructuredSelection selection = new StructuredSelection(dialog.getNewObject());
                // Passing true as the reveal flag scrolls and expands the tree so the new task is
                // visible.
                tree.setSelection(selection, true);
            }
        }
    }
}
