/*
 * Collects a title and a prompt for a new task group and, on finish, builds a TasksModel bound to
 * a new "taskGroup" element created under the tasks list's DOM node. doCreateControl builds the
 * two text fields, and every edit to either one calls updateButtons. doIsPageComplete checks both
 * fields, and performFinish reads them. This means the controls must exist before either check or
 * finish runs.
 */
package com.ibm.jsdt.eclipse.editors.wizards.solution;

import com.ibm.eec.fef.core.dom.DOMHelper;
import com.ibm.eec.fef.ui.wizards.EasyWizard;
import com.ibm.eec.fef.ui.wizards.EasyWizardPage;
import com.ibm.jsdt.common.UniqueIdentifier;
import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.main.models.solution.TasksModel;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.w3c.dom.Element;

/**
 * wizard page for adding a task group
 */
public class AddTaskGroup extends EasyWizardPage {

    /** Copyright */
    private static final String copyright= "(C) Copyright IBM Corporation 2005, 2006.";

    /**
     * The top-level tasks list model, whose DOM node becomes the parent of the new taskGroup
     * element and whose "list" child receives the new group model.
     */
    private TasksModel tasksListModel;

    /**
     * Null until doCreateControl runs; its text becomes the group's taskGroupTitle value.
     */
    private Text title;

    /**
     * Null until doCreateControl runs; its text becomes the group's taskGroupPrompt value.
     */
    private Text prompt;

    /**
     * Construct the page
     * 
     * @param model
     */
    public AddTaskGroup(TasksModel model) {
        // Passes the page name and the help context id to the superclass.
        super("AddTaskGroupPage", "com.ibm.jsdt.eclipse.help.SolutionEditor_Tasks_Task_Groups_Wizard_context");
        setTasksListModel(model);
    }

    /** {@inheritDoc} */
    @Override
    public void doCreateControl(Composite parent) {
        // Two columns, so each row holds a label followed by its text field.
        parent.setLayout(new GridLayout(2, false));

        // One listener is shared by both fields, so any edit re-runs the button update.
        ModifyListener textModifyListener = new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                updateButtons();
            }

        };

        // Title Label & Text
        Label label = new Label(parent, SWT.NONE);
        label.setText(EditorPlugin.getResourceString("taskgroup_wizard_title_label"));
        GridData layout = new GridData(GridData.FILL_HORIZONTAL);
        // With FILL_HORIZONTAL, this is only a preferred width, and the field still stretches to
        // fill its column.
        layout.widthHint = 100;
        title = new Text(parent, SWT.BORDER);
        title.setLayoutData(layout);
        // The title field takes focus, so typing starts there.
        title.forceFocus();
        title.addModifyListener(textModifyListener);

        // Prompt Label & Text
        label = new Label(parent, SWT.NONE);
        label.setText(EditorPlugin.getResourceString("taskgroup_wizard_prompt_label"));
        layout = new GridData(GridData.FILL_HORIZONTAL);
        layout.widthHint = 100;
        prompt = new Text(parent, SWT.BORDER);
        prompt.setLayoutData(layout);
        prompt.addModifyListener(textModifyListener);
    }

    /** {@inheritDoc} */
    @Override
    public boolean doIsPageComplete() {
        // Title and message are reset on every check, so an error from an earlier check disappears
        // once its field is filled.
        setTitle(EditorPlugin.getResourceString("taskgroup_wizard_title"));
        setMessage(null);

        boolean result = false;

        // The title is checked before the prompt, so only one error shows at a time; with both
        // empty, the title error is shown. A field holding only spaces is not equal to "" and
        // counts as filled.
        if (title.getText().equals("")) {
            setMessage(EditorPlugin.getResourceString("taskgroup_wizard_title_error"));
        } else if (prompt.getText().equals("")) {
            setMessage(EditorPlugin.getResourceString("taskgroup_wizard_prompt_error"));
        } else {
            result = true;
        }

        return result;
    }

    /** {@inheritDoc} */
    @Override
    public boolean performFinish() {
        // The model is registered with the wizard as its new object before it is bound to any DOM
        // nodes.
        TasksModel model = new TasksModel(false);
        ((EasyWizard)getWizard()).setNewObject(model);
        // Binds the model to the list's node as parent and to a freshly created "taskGroup" child
        // element.
        model.setNodes(getTasksListModel().getNode(), DOMHelper.createElement((Element)getTasksListModel().getNode(), "taskGroup", true)); //$NON-NLS-1$
        model.getChild("taskGroupTitle").setValue(title.getText()); //$NON-NLS-1$
        model.getChild("taskGroupPrompt").setValue(prompt.getText()); //$NON-NLS-1$
        // The group is added to the list's "list" children before handleAdd, the content change
        // and validation run on it.
        getTasksListModel().addChild("list", model); //$NON-NLS-1$
        getTasksListModel().handleAdd();
        model.handleContentChange(null);
        // Each finished group gets a freshly generated internal id.
        model.setInternalID(new UniqueIdentifier().getId());
        model.validate();

        // Always reports success, since completeness was already enforced by doIsPageComplete.
        return true;
    }

    /**
     * @param model
     */
    private void setTasksListModel(TasksModel model) {
        tasksListModel= model;
    }

    /**
     * @return model
     */
    private TasksModel getTasksListModel() {
        return tasksListModel;
    }
}
