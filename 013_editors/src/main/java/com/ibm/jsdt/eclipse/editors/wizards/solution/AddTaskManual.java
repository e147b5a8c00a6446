/*
 * Creates a manual task under a task group the user picks. The constructor builds taskGroups with
 * the top-level list first, followed by each TasksModel child of its "list" children, and chooses
 * a default index from the editor selection. doCreateControl shows those groups in the same order
 * in a read-only combo, next to description and instructions fields. performFinish maps the combo
 * index back to a group, creates a "manualTask" element under that group's node, fills it from the
 * fields and adds it to that group's "list" children.
 */
package com.ibm.jsdt.eclipse.editors.wizards.solution;

import com.ibm.eec.fef.core.dom.DOMHelper;
import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.ui.wizards.EasyWizard;
import com.ibm.eec.fef.ui.wizards.EasyWizardPage;
import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.main.models.solution.ApplicationReferenceModel;
import com.ibm.jsdt.eclipse.main.models.solution.TaskInstallModel;
import com.ibm.jsdt.eclipse.main.models.solution.TaskManualModel;
import com.ibm.jsdt.eclipse.main.models.solution.TasksModel;

import java.util.Vector;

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
import org.w3c.dom.Element;

/**
 * wizard page for adding a manual task
 */
public class AddTaskManual extends EasyWizardPage {
    /** Copyright */
    private static final String copyright= "(C) Copyright IBM Corporation 2005, 2006.";

    /**
     * Top-level tasks list; it sits at index 0 of taskGroups and is shown as "none" in the combo.
     */
    private TasksModel tasksListModel;

    /**
     * Read-only combo whose item order mirrors taskGroups.
     */
    private Combo taskGroup;

    /**
     * Preselected index into taskGroups, where 0 is the top-level list.
     */
    private int defaultGroup;

    /**
     * Candidate parent groups, in the same order as the combo items.
     */
    private Vector taskGroups;

    /**
     * Required text, stored as the manual task's description child.
     */
    private Text manualDescription;

    /**
     * Required text, stored as the manual task's instructions child.
     */
    private Text instructions;

    /**
     * Wizard page for Manual Task
     * 
     * @param model
     * @param selection
     */
    public AddTaskManual(TasksModel model, Object selection) {
        // Passes the page name and the help context id to the superclass.
        super("AddTaskManualPage", "com.ibm.jsdt.eclipse.help.SolutionEditor_Tasks_Manual_Tasks_Wizard_context");

        defaultGroup= 0;

        setTasksListModel(model);

        taskGroups= new Vector();
        // "list" children may include tasks as well as groups, so the loop below keeps only
        // TasksModel entries.
        Vector v= getTasksListModel().getChildren("list"); //$NON-NLS-1$

        // The model parameter is the same object as tasksListModel, so the top-level list lands at
        // index 0.
        taskGroups.add(model);
        for (int i= 0; i < v.size(); i++) {
            Object o= v.elementAt(i);
            if (o instanceof TasksModel) {
                taskGroups.add(o);
            }
        }

        // Selecting a group preselects that group, selecting an install or manual task preselects
        // its parent group, and selecting an application reference preselects the model three
        // parents up. Otherwise index 0 is kept.
        if (selection != null) {
            AbstractModel abstractModelSelection= (AbstractModel)selection;

            if (abstractModelSelection instanceof TasksModel) {
                defaultGroup= taskGroups.indexOf((TasksModel)abstractModelSelection);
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

        // Shared by both text fields, so editing either one calls updateButtons.
        ModifyListener textModifyListener= new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                updateButtons();
            }
        };

        // Parent Group Label & Combo
        Label label= new Label(parent, SWT.NONE);
        label.setText(EditorPlugin.getResourceString("manualtask_wizard_parent_label"));
        GridData layout= new GridData(GridData.FILL_HORIZONTAL);
        layout.widthHint= 100;
        taskGroup= new Combo(parent, SWT.DROP_DOWN | SWT.READ_ONLY);
        taskGroup.setLayoutData(layout);
        // Filled in taskGroups order, keeping combo indices equal to vector indices for
        // performFinish.
        for (int i= 0; i < taskGroups.size(); i++) {
            TasksModel tasks= (TasksModel)taskGroups.elementAt(i);

            // The top-level list appears under the "none" resource string; each other group
            // appears under its taskGroupTitle text.
            if (tasks.equals(getTasksListModel())) {
                taskGroup.add(EditorPlugin.getResourceString("manualtask_wizard_parent_none"));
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

        // The combo takes focus first; the description field may take it below.
        taskGroup.select(defaultGroup);
        taskGroup.forceFocus();

        // Description Label & Text
        label= new Label(parent, SWT.NONE);
        label.setText(EditorPlugin.getResourceString("manualtask_wizard_description_label"));
        layout= new GridData(GridData.FILL_HORIZONTAL);
        layout.widthHint= 100;
        manualDescription= new Text(parent, SWT.BORDER);
        manualDescription.setLayoutData(layout);
        manualDescription.addModifyListener(textModifyListener);
        // The description takes focus when a real group is preselected or when only the top-level
        // entry exists. With 2 entries and a default of 0, the combo keeps focus; with a default
        // of 1, focus moves to the description.
        if((taskGroups.size() > 1 && defaultGroup != 0) || (taskGroups.size() <= 1)){
        	manualDescription.forceFocus();
        }
        
        // Instructions Label & Text
        label= new Label(parent, SWT.NONE);
        label.setText(EditorPlugin.getResourceString("manualtask_wizard_instructions_label"));
        layout= new GridData(GridData.FILL_HORIZONTAL);
        layout.widthHint= 100;
        instructions= new Text(parent, SWT.BORDER);
        instructions.setLayoutData(layout);
        instructions.addModifyListener(textModifyListener);
    }

    /** {@inheritDoc} */
    @Override
    public boolean doIsPageComplete() {
        // Title and message are reset on each check, so a fixed field no longer shows its error.
        setTitle(EditorPlugin.getResourceString("manualtask_wizard_title"));
        setMessage(null);

        boolean result= false;

        // The description is checked before the instructions, so with both empty only the
        // description error appears. A value holding only spaces counts as filled.
        if (manualDescription.getText().equals("")) { //$NON-NLS-1$
            setMessage(EditorPlugin.getResourceString("manualtask_wizard_description_error"));
        } else if (instructions.getText().equals("")) { //$NON-NLS-1$
            setMessage(EditorPlugin.getResourceString("manualtask_wizard_instructions_error"));
        } else {
            result= true;
        }

        return result;
    }

    /** {@inheritDoc} */
    @Override
    public boolean performFinish() {
        // The new model is registered with the wizard before its nodes are bound.
        TaskManualModel model= new TaskManualModel();
        ((EasyWizard)getWizard()).setNewObject(model);
        // The combo index maps straight to taskGroups because both were filled in the same order.
        TasksModel tasks= (TasksModel)taskGroups.elementAt(taskGroup.getSelectionIndex());
        // Called on the chosen group before its node is used as the parent of the new element.
        tasks.attachNode();
        // Binds the model to the group's node and to a new "manualTask" child element created
        // under it.
        model.setNodes(tasks.getNode(), DOMHelper.createElement((Element)tasks.getNode(), "manualTask", true)); //$NON-NLS-1$
        // Every manual task created here is marked optional with the string "true".
        model.getChild("isOptional").setValue(Boolean.TRUE.toString()); //$NON-NLS-1$
        model.getChild("description").setValue(manualDescription.getText()); //$NON-NLS-1$
        model.getChild("instructions").setValue(instructions.getText()); //$NON-NLS-1$
        // Adds the task to the chosen group's "list", not necessarily to the top-level list.
        tasks.addChild("list", model); //$NON-NLS-1$
        // The content change is signalled first, and the new task is validated after.
        model.handleContentChange(null);
        model.validate();

        // Always succeeds, since doIsPageComplete already required both fields.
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
}
