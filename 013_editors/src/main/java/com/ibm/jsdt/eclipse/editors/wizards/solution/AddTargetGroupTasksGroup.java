/*
 * Builds a wizard page that attaches task groups to a target group, either an existing one or a
 * new one it creates on finish. The constructor reads the task groups from the given target groups
 * model into three parallel vectors of models, list labels and internal IDs. Whenever the combo
 * selection or the check marks change, scanTaskGroups splits those task groups into ones the
 * chosen target group already references and ones that can still be added. updateChecked then
 * keeps the first kind grayed and checked. performFinish writes one internalTaskGroupId element
 * and child model for each newly checked group.
 */
package com.ibm.jsdt.eclipse.editors.wizards.solution;

import com.ibm.eec.fef.core.dom.DOMHelper;
import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.ui.wizards.EasyWizard;
import com.ibm.eec.fef.ui.wizards.EasyWizardPage;
import com.ibm.jsdt.common.UniqueIdentifier;
import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.main.models.solution.ApplicationReferenceModel;
import com.ibm.jsdt.eclipse.main.models.solution.TargetGroupModel;
import com.ibm.jsdt.eclipse.main.models.solution.TargetGroupTaskIdModel;
import com.ibm.jsdt.eclipse.main.models.solution.TargetGroupsModel;
import com.ibm.jsdt.eclipse.main.models.solution.TaskInstallModel;
import com.ibm.jsdt.eclipse.main.models.solution.TasksModel;
import com.ibm.jsdt.osaccess.OperatingSystemIdentifier;

import java.util.Arrays;
import java.util.Vector;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Wizard page for adding target groups tasks group
 */
public class AddTargetGroupTasksGroup extends EasyWizardPage {

    /** A copyright statement */
    private static final String copyright = "(C) Copyright IBM Corporation 2009.";

    /**
     * Parent model that supplies both the target groups offered in the combo and the task groups
     * offered in the checklist; a new target group is added under its node.
     */
    private TargetGroupsModel targetGroupsModel;

    /**
     * Combo entries follow the order of existingTargetGroups, so its selection index is used
     * directly as an index into that vector.
     */
    private Combo targetGroups;

    /**
     * Editable only while the "new target group" entry is selected, because an existing group
     * keeps its stored description.
     */
    private Text targetGroupsDescription;

    private CheckboxTableViewer list;

    private Button selectButton;

    private Button deselectButton;

    /**
     * Holds the non-null task groups in the same order as tasksGroupTitle and taskGroupsID, so one
     * index addresses all three vectors.
     */
    private Vector<TasksModel> targetGroupsTasks;
    /**
     * Combo index to select when the control is created; it stays 0, the new-group entry, unless
     * the initial selection is a target group.
     */
    private int defaultTask = 0;

    /**
     * @param node
     * @param initialSelection
     */
    @SuppressWarnings("unchecked")
    public AddTargetGroupTasksGroup(TargetGroupsModel node, Object initialSelection) {
        super("AddTargetGroupTasksGroupPage", "com.ibm.jsdt.eclipse.help.SolutionEditor_Tasks_Target_Group_Task_Group_Wizard_context");

        setTargetGroupsModel(node);
        // Slot 0 holds null and stands for "create a new target group"; every later slot is an
        // existing TargetGroupModel.
        existingTargetGroups = new Vector();
        existingTargetGroups.add(null);
        existingTargetGroups.addAll(node.getTargetGroups());

        // Get a list of all of the task groups defined in the file.
        targetGroupsTasks = new Vector<TasksModel>();
        tasksGroupTitle = new Vector<String>();
        taskGroupsID = new Vector<String>();
        // Null entries are skipped in all three vectors together, which keeps their indexes
        // aligned.
        for (int i = 0; i < node.getTaskGroups().size(); i++) {
            TasksModel tr = node.getTaskGroups().elementAt(i);
            if (tr != null) {
                targetGroupsTasks.add(tr);
                // The label is the title plus the operating system suffix from getOS, for example
                // "Setup (X,Y)"; updateChecked must build labels the same way so they equal these
                // list elements.
                tasksGroupTitle.add(tr.getChild("taskGroupTitle").getText() + getOS(tr));
                taskGroupsID.add(tr.getChild("internalTaskGroupId").getText());
            }
        }

        if (initialSelection != null) {
            AbstractModel target = (AbstractModel) initialSelection;
            if (target instanceof TargetGroupModel) {
                // Because slot 0 is the null entry, an existing group's combo index is one more
                // than its position in node.getTargetGroups().
                defaultTask = existingTargetGroups.indexOf(target);
            }
        }
    }

    /**
     * @see com.ibm.eec.fef.ui.wizards.EasyWizardPage#doCreateControl(org.eclipse.swt.widgets.Composite)
     */
    @Override
    public void doCreateControl(Composite parent) {
        // Four columns: each label takes one column, and the combo and description text span the
        // other three.
        parent.setLayout(GridLayoutFactory.fillDefaults().numColumns(4).spacing(5, 7).create());

        Label label = new Label(parent, SWT.NONE);
        label.setText(EditorPlugin.getResourceString("target_group_wizard_task_group_parent_label"));

        GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        data.horizontalSpan = 3;
        data.widthHint = 100;
        targetGroups = new Combo(parent, SWT.DROP_DOWN | SWT.READ_ONLY);
        targetGroups.setLayoutData(data);

        for (int i = 0; i < existingTargetGroups.size(); i++) {
            TargetGroupModel targets = (TargetGroupModel) existingTargetGroups.elementAt(i);
            if (targets == null) {
                targetGroups.add(EditorPlugin.getResourceString("target_group_wizard_new_task_target_group"));
            } else {
                targetGroups.add(targets.getChild("description").getText());
            }
        }
        // Rescanning comes first so that updateTargetSelection and updateChecked gray and check
        // the task groups of the newly chosen target group rather than the old one.
        targetGroups.addSelectionListener(new SelectionAdapter() {

            @Override
            public void widgetSelected(SelectionEvent e) {
                scanTaskGroups();
                updateTargetSelection();
                updateChecked();
            }
        });

        label = new Label(parent, SWT.NONE);
        label.setText(EditorPlugin.getResourceString("target_group_wizard_task_description_label"));
        label.setLayoutData(GridDataFactory.fillDefaults().create());

        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        data.widthHint = 100;
        data.horizontalSpan = 3;
        targetGroupsDescription = new Text(parent, SWT.BORDER);
        targetGroupsDescription.setLayoutData(data);
        targetGroupsDescription.addModifyListener(new ModifyListener() {

            public void modifyText(ModifyEvent e) {
                updateButtons();
            }
        });

        data = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);

        label = new Label(parent, SWT.NONE);
        label.setText(EditorPlugin.getResourceString("target_group_wizard_new_tasks_groups_label"));
        label.setLayoutData(data);

        data = new GridData(GridData.FILL_BOTH);
        data.widthHint = 450;
        data.heightHint = 200;
        data.horizontalSpan = 2;
        // The list elements are the label strings from tasksGroupTitle, not TasksModel objects, so
        // check state is tracked by label text.
        list = CheckboxTableViewer.newCheckList(parent, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL | SWT.FULL_SELECTION);
        list.getTable().setLayoutData(data);
        list.setContentProvider(new ArrayContentProvider());
        list.setInput(tasksGroupTitle.toArray());
        list.addCheckStateListener(new ICheckStateListener() {

            public void checkStateChanged(CheckStateChangedEvent event) {
                // A grayed item belongs to a task group the target already has; clicking it is
                // undone by setting the opposite of the new state, so it stays checked.
                if (list.getGrayed(event.getElement())) {
                    event.getCheckable().setChecked(event.getElement(), !event.getChecked());
                } else {
                    updateChecked();
                }
            }
        });

        // A single column with weight 50 takes all of the table width, as the only weighted
        // column.
        TableLayout layout = new TableLayout();
        ColumnWeightData columnData = new ColumnWeightData(50, true);
        layout.addColumnData(columnData);
        TableColumn column = new TableColumn(list.getTable(), SWT.LEFT);
        list.getTable().setLayout(layout);

        // This listener also runs on each check change; for items that are not grayed it rescans
        // before re-applying the grayed and checked state.
        list.addCheckStateListener(new ICheckStateListener() {

            public void checkStateChanged(CheckStateChangedEvent event) {
                if (list.getGrayed(event.getElement())) {
                    event.getCheckable().setChecked(event.getElement(), !event.getChecked());
                } else {
                    scanTaskGroups();
                    updateChecked();
                }
            }
        });

        // Keep the Return key from finishing the wizard while the list has focus
        Shell shell = getWizard().getContainer().getShell();
        shell.addListener(SWT.Traverse, new Listener() {

            public void handleEvent(Event e) {
                if (e.doit && e.detail == SWT.TRAVERSE_RETURN && list.getTable().isFocusControl()) {
                    // Clearing doit cancels the traversal, so the dialog's default button is not
                    // pressed.
                    e.doit = false;
                }
            }
        });

        // A one-column grid with no margins stacks the Select All and Deselect All buttons in the
        // fourth column, beside the list.
        GridLayout layoutL = new GridLayout(1, true);
        layoutL.verticalSpacing = 2;
        layoutL.horizontalSpacing = 0;
        layoutL.marginWidth = 0;
        layoutL.marginHeight = 0;
        data = new GridData();
        data.verticalAlignment = SWT.BEGINNING;
        data.horizontalAlignment = SWT.BEGINNING;
        Composite buttonBar = new Composite(parent, SWT.NONE);
        buttonBar.setLayout(layoutL);
        buttonBar.setLayoutData(data);

        selectButton = new Button(buttonBar, SWT.FLAT);
        selectButton.setText(EditorPlugin.getResourceString("select_all_label"));
        selectButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
        selectButton.addSelectionListener(new SelectionAdapter() {

            @Override
            public void widgetSelected(final SelectionEvent event) {
                // Checking all items also checks grayed ones; updateChecked then restores the
                // grayed set and keeps it checked.
                list.setAllChecked(true);
                updateChecked();
            }
        });

        deselectButton = new Button(buttonBar, SWT.FLAT);
        deselectButton.setText(EditorPlugin.getResourceString("deselect_all_label"));
        deselectButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
        deselectButton.addSelectionListener(new SelectionAdapter() {

            @Override
            public void widgetSelected(final SelectionEvent event) {
                list.setAllChecked(false);
                updateChecked();
            }
        });

        // updateTargetSelection runs before the first scan, while the preexisting set is still
        // empty; the following scanTaskGroups and updateChecked apply the real grayed and checked
        // state.
        targetGroups.select(defaultTask);
        updateTargetSelection();
        scanTaskGroups();
        updateChecked();

        // Focus goes to the first enabled input: the description for a new group, otherwise the
        // list, and otherwise the combo.
        if (targetGroupsDescription.isEnabled()) {
            targetGroupsDescription.forceFocus();
        } else if (list.getTable().isEnabled()) {
            list.getTable().forceFocus();
        } else {
            targetGroups.forceFocus();
        }
    }

    /**
     * @see com.ibm.eec.fef.ui.wizards.EasyWizardPage#doIsPageComplete()
     */
    @Override
    public boolean doIsPageComplete() {
        // Warnings are applied in order: the missing-description message first, then at most one
        // error from the task group checks.
        boolean complete = true;
        Object[] checked = list.getCheckedElements();

        setTitle(EditorPlugin.getResourceString("target_group_wizard_task_group_title"));
        // A null entry here means the new-target-group choice is selected, so a description is
        // required.
        TargetGroupModel installTask = (TargetGroupModel) existingTargetGroups.get(targetGroups.getSelectionIndex());
        // Rescanning here keeps addableTasksGroup and preexistingTaskGroups current for the checks
        // below.
        scanTaskGroups();
        setErrorMessage(null);
        setMessage(null);
        if (installTask == null && targetGroupsDescription.getText().length() == 0) {
            setMessage(EditorPlugin.getResourceString("target_group_wizard_task_description_error"));
            complete = false;
        } else {
            setMessage(EditorPlugin.getResourceString("target_group_wizard_task_groups_message"));
        }
        if (targetGroupsTasks.size() == 0) {
            setErrorMessage(EditorPlugin.getResourceString("target_group_wizard_no_task_group_found_error"));
            complete = false;
        } else if (addableTasksGroup.size() == 0) {
            setErrorMessage(EditorPlugin.getResourceString("target_group_wizard_tasks_group_all_exist_error"));
            // With nothing left to add, the description field is disabled as well.
            targetGroupsDescription.setEnabled(false);
            complete = false;
        } else if (checked.length == 0 || checked.length == preexistingTaskGroups.size()) {
            complete = false;
        }
        return complete;
    }

    /**
     * @see com.ibm.eec.fef.ui.wizards.EasyWizardPage#performFinish()
     */
    @Override
    public boolean performFinish() {
        TargetGroupModel model = (TargetGroupModel) existingTargetGroups.get(targetGroups.getSelectionIndex());

        // A new target group is created only at finish: its element is added under the parent
        // node, its description is set, it is added to the parent's list and it is given a fresh
        // unique ID.
        if (model == null) {
            model = new TargetGroupModel();
            ((EasyWizard) this.getWizard()).setNewObject(model);
            model.setNodes(getTargetGroupsModel().getNode(), DOMHelper.createElement((Element) getTargetGroupsModel().getNode(), "targetGroup", true));
            model.getChild("description").setValue(targetGroupsDescription.getText());
            getTargetGroupsModel().addChild("list", model);
            getTargetGroupsModel().handleAdd();
            model.setID(new UniqueIdentifier().getId());
        }

        Object[] checked = list.getCheckedElements();
        for (int i = 0; i < checked.length; i++) {
            TasksModel taskGroup = null;
            // Labels are matched to IDs by position in the parallel vectors, comparing
            // case-insensitively; the matching ID is then resolved to a model through the target
            // group.
            for (int j = 0; j < tasksGroupTitle.size(); j++) {
                if (tasksGroupTitle.elementAt(j).toString().equalsIgnoreCase(checked[i].toString())) {
                    taskGroup = model.getTaskGroupModel(taskGroupsID.elementAt(j).toString());
                    break;
                }
            }
            // Groups the target already references are skipped, so finishing adds no duplicate
            // internalTaskGroupId entries.
            if (!preexistingTaskGroups.contains(taskGroup)) {
                // Each new ID element is paired with a TargetGroupTaskIdModel bound to that same
                // element, so the DOM and the model's "list" children stay in step.
                model.attachNode();
                Element[] taskIdElement = new Element[1];
                taskIdElement[0] = DOMHelper.createElement((Element) model.getNode(), "internalTaskGroupId", true);
                DOMHelper.setElementText(taskIdElement[0], taskGroup.getInternalID());

                // create taskId model element
                TargetGroupTaskIdModel taskIdModel = new TargetGroupTaskIdModel();
                taskIdModel.setNodes(model.getNode(), taskIdElement[0]);
                model.addChild("list", taskIdModel);
                model.setOptional(true);
            }
        }
        // Notifies listeners of the change and then validates the target group, whether it was new
        // or existing.
        model.handleContentChange(null);
        model.handleAdd();
        model.validate();
        return true;
    }

    /**
     * Provides the target groups from the schema
     */
    @SuppressWarnings("unchecked")
    private Vector existingTargetGroups;
    /**
     * List labels shown in the checklist, built as title plus OS suffix and parallel to
     * taskGroupsID and targetGroupsTasks.
     */
    private Vector<String> tasksGroupTitle;

    /**
     * Both vectors are cleared and refilled by every scanTaskGroups call; the preexisting one
     * holds the task groups that are grayed and checked in the list.
     */
    private Vector<TasksModel> addableTasksGroup = new Vector<TasksModel>();
    private Vector<TasksModel> preexistingTaskGroups = new Vector<TasksModel>();
    private Vector<String> taskGroupsID;

    /**
     * Updates the target section.
     */
    private void updateTargetSelection() {
        TargetGroupModel targetModel = (TargetGroupModel) existingTargetGroups.get(targetGroups.getSelectionIndex());
        // The description becomes editable only for a new group and is cleared for it; for an
        // existing group it shows the stored description.
        targetGroupsDescription.setEnabled(targetModel == null);
        if (targetModel == null) {
            targetGroupsDescription.setText("");
        } else {
            targetGroupsDescription.setText(targetModel.getChild("description").getText());
        }
        // The tooltip repeats the selected text so that a description too long for the combo can
        // still be read.
        targetGroups.setToolTipText(targetGroups.getText());
        updateTasksList();
    }

    /**
     * Updates the tasks list in accordance to what is in else where in the
     * model.
     */
    private void updateTasksList() {
        // The list is emptied and disabled first, so it stays blank and inert when there are no
        // task groups at all.
        list.setInput(new Object[0]);
        list.getTable().setEnabled(false);
        selectButton.setEnabled(false);
        deselectButton.setEnabled(false);

        if (targetGroupsTasks.size() > 0) {
            list.setInput(tasksGroupTitle.toArray());
            list.getTable().setEnabled(true);
            selectButton.setEnabled(true);
            deselectButton.setEnabled(true);

            // Grays and checks the preexisting TasksModel objects; because the list elements are
            // label strings, updateChecked is what applies the visible grayed state.
            list.setGrayedElements(preexistingTaskGroups.toArray());
            list.setCheckedElements(preexistingTaskGroups.toArray());
        }
        updateButtons();
    }

    /**
     * Separates the task groups already in the selected target group from
     * those that can still be added.
     */
    @SuppressWarnings("unchecked")
    private void scanTaskGroups() {
        preexistingTaskGroups.clear();
        addableTasksGroup.clear();
        TargetGroupModel userSelectedTargetGroup = (TargetGroupModel) existingTargetGroups.get(targetGroups.getSelectionIndex());
        NodeList nListN = null;
        Vector<String> tasksIDs = new Vector<String>();

        // Check which tasks are already in the task template
        if (userSelectedTargetGroup != null) {
            // getElementsByTagName matches descendants at any depth, so every internalTaskGroupId
            // under the selected target group element is collected.
            nListN = ((Element) userSelectedTargetGroup.getNode()).getElementsByTagName("internalTaskGroupId");

            for (int i = 0; i < nListN.getLength(); i++) {
                tasksIDs.add(DOMHelper.getElementText((Element) nListN.item(i)));
            }
        }

        // Separate what is already in the task template
        // from what can be added

        if (tasksIDs.size() > 0) {
            // Each available task group is compared with every collected ID; a match puts it in
            // the preexisting set.
            boolean found = false;
            for (int i = 0; i < targetGroupsTasks.size(); i++) {
                found = false;
                String idValue = "";
                TasksModel availablTaskGroup = targetGroupsTasks.elementAt(i);
                for (int j = 0; j < tasksIDs.size(); j++) {
                    idValue = tasksIDs.elementAt(j);
                    if (availablTaskGroup.getChild("internalTaskGroupId").getValue().toString().equals(idValue)) {
                        preexistingTaskGroups.add(availablTaskGroup);
                        found = true;
                    }
                }
                // idValue is the last ID compared in the inner loop; an unmatched group is added
                // only when that value is not empty.
                if (idValue.length() > 0 && !found) {
                    addableTasksGroup.add(availablTaskGroup);
                }
            }
        } else {
            // With a new target group, or one that references no task groups, every task group can
            // be added.
            for (int i = 0; i < targetGroupsTasks.size(); i++) {
                addableTasksGroup.add(targetGroupsTasks.elementAt(i));
            }
        }
    }

    /**
     * Keeps the preexisting task groups grayed and checked in the list.
     */
    private void updateChecked() {
        // Example: with "A (X)" and "B (Y)" checked and B preexisting, greyed is ["B (Y)"],
        // removeAll leaves ["A (X)"], and re-adding gives ["A (X)", "B (Y)"], so B stays checked
        // exactly once.
        Vector checked = new Vector();
        checked.addAll(Arrays.asList(list.getCheckedElements()));

        Vector greyed = new Vector();
        for (int i = 0; i < preexistingTaskGroups.size(); i++) {
            // Labels are rebuilt as title plus getOS so that they equal the string elements in the
            // list.
            greyed.add(preexistingTaskGroups.elementAt(i).getChild("taskGroupTitle").getValue().toString() + getOS(preexistingTaskGroups.elementAt(i)));
        }
        list.setGrayedElements(greyed.toArray());

        checked.removeAll(greyed);

        for (int i = 0; i < preexistingTaskGroups.size(); i++) {
            checked.add(preexistingTaskGroups.elementAt(i).getChild("taskGroupTitle").getValue().toString() + getOS(preexistingTaskGroups.elementAt(i)));
        }

        list.setCheckedElements(checked.toArray());
        // Passing null properties refreshes every label so that the new grayed state is drawn.
        list.update(tasksGroupTitle.toArray(), null);
        updateButtons();
    }

    /**
     * Sets the targetGroupsModel field.
     *
     * @param targetGroupsModel the targetGroupsModel to set
     */
    private void setTargetGroupsModel(TargetGroupsModel targetGroupsModel) {
        this.targetGroupsModel = targetGroupsModel;
    }

    /**
     * Gets the targetGroupsModel field.
     *
     * @return the targetGroupsModel
     */
    private TargetGroupsModel getTargetGroupsModel() {
        return targetGroupsModel;
    }

    /**
     * Example: install tasks whose applications map to display names X, Y and X give " (X,Y)"; a
     * name is skipped when it already occurs in the text so far, and with no operating systems the
     * result is " ()".
     */
    private String getOS(TasksModel tm) {
        String allOS = "";
        String comma = "";
        // loop over each task to get os
        Vector<TaskInstallModel> tim = tm.getInstallTasks();
        for (int i = 0; i < tim.size(); i++) {
            // get os list from task
            for (ApplicationReferenceModel app : tim.elementAt(i).getChild("applications").<ApplicationReferenceModel>getChildren("list")) {
                for (String os : app.getOperatingSystems()) {
                    if (allOS.indexOf(new OperatingSystemIdentifier().getDisplayNameForSchemaName(os)) == -1) {
                        if (allOS.length() > 0) {
                            // After the first name has been added, the separator stays a comma for
                            // every later name.
                            comma = ",";
                        }
                        allOS += comma + new OperatingSystemIdentifier().getDisplayNameForSchemaName(os);
                    }
                }
            }
        }

        allOS = " (" + allOS + ")";
        return allOS;
    }

}
