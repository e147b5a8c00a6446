/*
 * Collects a target group description in one text field and lets the page complete only when that
 * field is non-empty. On finish it builds a TargetGroupModel backed by a new "targetGroup" DOM
 * element under the target groups model's node, appends it to that model's "list", and gives it a
 * unique id. The text field is created in doCreateControl, and doIsPageComplete and performFinish
 * both read it, so the page's control must be created before either of them runs.
 */
package com.ibm.jsdt.eclipse.editors.wizards.solution;

import com.ibm.eec.fef.core.dom.DOMHelper;
import com.ibm.eec.fef.ui.wizards.EasyWizard;
import com.ibm.eec.fef.ui.wizards.EasyWizardPage;
import com.ibm.jsdt.common.UniqueIdentifier;
import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.main.models.solution.TargetGroupModel;
import com.ibm.jsdt.eclipse.main.models.solution.TargetGroupsModel;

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
 * A wizard page for adding a target group.
 */
public class AddTargetGroup extends EasyWizardPage {
    private static final String copyright = "(C) Copyright IBM Corporation 2009.";

    /**
     * The target groups model.
     */
    private TargetGroupsModel targetGroupsListModel;

    /**
     * The description of the target group.
     */
    private Text title;

    /**
     * Creates the page.
     *
     * @param targetGroupsListtModel The target groups model.
     */
    public AddTargetGroup(TargetGroupsModel targetGroupsListtModel) {
        super("AddTargetGroupPage",                           //$NON-NLS-1$
              "com.ibm.jsdt.eclipse.help.SolutionEditor_Tasks_Target_Group_Wizard_context"); //$NON-NLS-1$
        this.setTargetListModel(targetGroupsListtModel);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void doCreateControl(Composite parent) {
        parent.setLayout(new GridLayout(2, false));
        // Re-checks completion after every edit, so the wizard buttons follow whether the
        // description is empty.
        ModifyListener modifyListener = new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                updateButtons();
            }
        };

        Label label = new Label(parent, SWT.NONE);
        label.setText(EditorPlugin.getResourceString("target_group_wizard_description_label"));

        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        data.widthHint = 100;

        title = new Text(parent, SWT.BORDER);
        title.setLayoutData(data);
        title.forceFocus();
        title.addModifyListener(modifyListener);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public boolean doIsPageComplete() {
        setTitle(EditorPlugin.getResourceString("target_group_wizard_title")); //$NON-NLS-1$
        setMessage(null);
        boolean isComplete = false;

        // Only an exactly empty string blocks completion, so whitespace-only text such as " "
        // counts as complete. The hint goes through setMessage rather than setErrorMessage, so it
        // is not shown as an error.
        if(title.getText().equals("")){ //$NON-NLS-1$
            setMessage(EditorPlugin.getResourceString("target_group_wizard_task_description_error")); //$NON-NLS-1$
        }
        else{
            isComplete = true;
        }

        return isComplete;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean performFinish() {
        TargetGroupModel targetGroup = new TargetGroupModel();
        ((EasyWizard) this.getWizard()).setNewObject(targetGroup);
        // The new element is created under the groups model's own node, which setNodes receives as
        // the parent node.
        targetGroup.setNodes(getTasksListModel().getNode(),
                             DOMHelper.createElement((Element) getTasksListModel().getNode(), "targetGroup", true));

        // The description is written before the group is added to the list and before any change
        // or add notification fires.
        targetGroup.getChild("description").setValue(title.getText());
        getTasksListModel().addChild("list", targetGroup);

        // The content-change and add notifications run before the id is assigned, and validate
        // runs last, once the description and id are both set.
        targetGroup.handleContentChange(null);
        getTasksListModel().handleAdd();
        targetGroup.setID(new UniqueIdentifier().getId());
        targetGroup.validate();

        return true;
    }

    /**
     * @param taskListModelParm the target groups model to set
     */
    private void setTargetListModel(TargetGroupsModel taskListModelParm) {
        this.targetGroupsListModel = taskListModelParm;
    }

    /**
     * @return the target groups model
     */
    private TargetGroupsModel getTasksListModel() {
        return targetGroupsListModel;
    }
}
