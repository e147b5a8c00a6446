/*
 * Creates an install task under a task group the user picks. The constructor builds taskGroups
 * with the top-level list at index 0, followed by each TasksModel found among the list's "list"
 * children, and derives a default index from the editor selection. doCreateControl fills a
 * read-only combo in exactly that order, so a combo index equals a taskGroups index; performFinish
 * relies on this to look up the target group. The page is complete once the description is
 * non-empty.
 */
package com.ibm.jsdt.eclipse.editors.wizards.solution;

import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.ui.wizards.EasyWizard;
import com.ibm.eec.fef.ui.wizards.EasyWizardPage;
import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.main.models.solution.ApplicationReferenceModel;
import com.ibm.jsdt.eclipse.main.models.solution.TaskInstallModel;
import com.ibm.jsdt.eclipse.main.models.solution.TaskManualModel;
import com.ibm.jsdt.eclipse.main.models.solution.TasksModel;

import java.util.Vector;

import org.eclipse.core.resources.IProject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Wizard page for creating a task install.
 */
public class AddTaskInstall extends EasyWizardPage {
    /** Copyright */
    private static final String copyright= "(C) Copyright IBM Corporation 2005, 2006.";

    /**
     * The top-level tasks list, which occupies index 0 of taskGroups and is shown in the combo
     * under the "none" label.
     */
    private TasksModel tasksListModel;

    /**
     * Read-only combo whose item order mirrors taskGroups, entry for entry.
     */
    private Combo taskGroup;

    /**
     * Index into taskGroups that is preselected in the combo; 0 means the top-level list.
     */
    private int defaultGroup= 0;

    /**
     * Candidate parent groups, in combo order: the top-level list first, then its TasksModel
     * children in their "list" order.
     */
    private Vector taskGroups= new Vector();

    private Text installDescription;
    
    /**
     * Project supplied by the caller; it is stored but not read by the shown methods.
     */
    private IProject project;

    /**
     * Wizard page for Install Task
     * 
     * @param model
     * @param selection
     * @param p the current project
     */
    public AddTaskInstall(TasksModel model, Object selection, IProject p) {
        super("AddTaskInstallPage", "com.ibm.jsdt.eclipse.help.SolutionEditor_Tasks_Install_Tasks_Wizard_context");

        setProject(p);

        setTasksListModel(model);

        // The "list" children can hold other model types as well, so only TasksModel entries are
        // kept below.
        Vector v= getTasksListModel().getChildren("list"); //$NON-NLS-1$

        // Adding the top-level list first pins it to index 0, which the combo shows as having no
        // parent group.
        taskGroups.add(getTasksListModel());
        for (int i= 0; i < v.size(); i++) {
            Object o= v.elementAt(i);
            if (o instanceof TasksModel) {
                taskGroups.add(o);
            }
        }

        // Derives the default group from the selection: a group selects itself, an install or
        // manual task selects its parent group, and an application reference selects the model
        // three parents above it. Any other type, or no selection, leaves index 0.
        if (selection != null) {
            AbstractModel abstractModelSelection= (AbstractModel)selection;

            if (abstractModelSelection instanceof TasksModel) {
                defaultGroup= taskGroups.indexOf((TasksModel)selection);
            } else if ((abstractModelSelection instanceof TaskInstallModel) || (abstractModelSelection instanceof TaskManualModel)) {
                defaultGroup= taskGroups.indexOf(abstractModelSelection.getParentModel());
            } else if (abstractModelSelection instanceof ApplicationReferenceModel) {
                defaultGroup= taskGroups.indexOf(abstractModelSelection.getParentModel().getParentModel().getParentModel());
            }
        }
    }

    /** {@inheritDoc} */
    @Override
    public void doCreateControl(Composite parent) {
        // Two columns: a label followed by its control in each row.
        parent.setLayout(new GridLayout(2, false));

        SelectionAdapter selectionListener= new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                updateButtons();
            }
        };

        ModifyListener textModifyListener= new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                updateButtons();
            }
        };

        // Parent Group Label & Combo
        Label label= new Label(parent, SWT.NONE);
        // Both listeners call updateButtons, but only the text listener is attached below.
        label.setText(EditorPlugin.getResourceString("installtask_wizard_parent_label"));
        GridData layout= new GridData(GridData.FILL_HORIZONTAL);
        layout.widthHint= 100;
        taskGroup= new Combo(parent, SWT.DROP_DOWN | SWT.READ_ONLY);
        taskGroup.setLayoutData(layout);
        // Items are added in taskGroups order, so the selection index can be used directly as a
        // vector index in performFinish.
        for (int i= 0; i < taskGroups.size(); i++) {
            TasksModel tasks= (TasksModel)taskGroups.elementAt(i);

            // The top-level list is shown with the "none" resource string; every other group is
            // shown by the text of its taskGroupTitle child.
            if (tasks.equals(getTasksListModel())) {
                taskGroup.add(EditorPlugin.getResourceString("installtask_wizard_parent_none"));
            } else {
                taskGroup.add(tasks.getChild("taskGroupTitle").getText()); //$NON-NLS-1$
            }
        }

        // Copies the chosen entry's text into the tooltip after each selection.
        taskGroup.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                taskGroup.setToolTipText(taskGroup.getText());
            }
        });

        // The combo takes focus first; the description may take it back below.
        taskGroup.select(defaultGroup);
        taskGroup.forceFocus();

        // Description Label & Text
        label= new Label(parent, SWT.NONE);
        label.setText(EditorPlugin.getResourceString("installtask_wizard_description_label"));
        layout= new GridData(GridData.FILL_HORIZONTAL);
        layout.widthHint= 100;
        installDescription= new Text(parent, SWT.BORDER);
        installDescription.setLayoutData(layout);
        installDescription.addModifyListener(textModifyListener);
        // The description takes focus when a real group is preselected or when only the top-level
        // entry exists. For example, with 3 entries and a default of 0 the combo keeps focus,
        // while a default of 2 moves focus to the description.
        if((taskGroups.size() > 1 && defaultGroup != 0) || (taskGroups.size() <= 1)){
        	installDescription.forceFocus();
        }
        
        // An empty label spanning both columns adds a spacer row at the bottom.
        layout= new GridData();
        layout.horizontalSpan = 2;
        label= new Label(parent, SWT.NONE);
        label.setLayoutData(layout);
    }

    /** {@inheritDoc} */
    @Override
    public boolean doIsPageComplete() {
        // Title and message are reset on each check, so a stale error clears once the description
        // is filled.
        setTitle(EditorPlugin.getResourceString("installtask_wizard_title"));
        setMessage(null);

        boolean result= false;

        // Only the description is required; a value holding only spaces passes, because it is not
        // equal to "".
        if (installDescription.getText().equals("")) { //$NON-NLS-1$
            setMessage(EditorPlugin.getResourceString("installtask_wizard_description_error"));
        } else {
            result= true;
        }

        return result;
    }

    /** {@inheritDoc} */
    @Override
    public boolean performFinish() {
        // The combo index maps straight to taskGroups because both were filled in the same order.
        TasksModel tasks= (TasksModel)taskGroups.elementAt(taskGroup.getSelectionIndex());
        // Called on the chosen group before the task is created under it.
        tasks.attachNode();

        // The factory builds the install task under the chosen group from the description text,
        // and the result is registered as the wizard's new object.
        TaskInstallModel task= TaskInstallModel.createTaskInstallModel(tasks, installDescription.getText());
        ((EasyWizard)getWizard()).setNewObject(task);
        
        // The content change is signalled first, and the task is validated after.
        task.handleContentChange(null);
        task.validate();

        // Always succeeds, since doIsPageComplete already required a description.
        return true;
    }

    /**
     * @param model
     */
    private void setTasksListModel(TasksModel model) {
        tasksListModel= model;
    }

    /**
     * @return TasksModel
     */
    private TasksModel getTasksListModel() {
        return tasksListModel;
    }

    /**
     * @param p set project
     */
    private void setProject(IProject p) {
        this.project = p;
    }

    /**
     * @return IProjet - the project
     */
    private IProject getProject() {
        return project;
    }
}
