/*
 * A wizard page where the user picks an existing target group, or a new one, from a combo box and
 * checks install tasks to add to it. On finish it creates the group if needed and appends one
 * internalTaskId element per newly checked task. The combo index selects directly into
 * existingTargetGroups, whose null first entry is the new-group choice. targetGroupTask,
 * taskDescription and taskID are parallel vectors built once in the constructor. scanTasks splits
 * those tasks into tasks already in the selected group and tasks that can be added, and it must
 * run before updateChecked and the completeness checks, which read that split.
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
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Wizard page for grouping install tasks
 */
public class AddTargetGroupTask extends EasyWizardPage {
	
	private static final String copyright = "(C) Copyright Sample Vendor 2009."; //$NON-NLS-1$

	// Fields
	private TargetGroupsModel targetGroupsModel;

	//The widgets
	private Combo targetGroups;

	private Text targetGroupsDescription;

	private CheckboxTableViewer	list;

	private Button selectButton;
	private Button deselectButton;

	/**
	 * Non-null install tasks from the model, in the same order as taskDescription and taskID, so
	 * index j refers to the same task in all three vectors.
	 */
	private Vector<TaskInstallModel> targetGroupTask;
	/**
	 * Holds a null first entry followed by the model's target groups, so each combo index is also
	 * an index into this vector.
	 */
	private Vector existingTargetGroups;
	
	private Vector<String> taskDescription;
	private Vector<String> taskID;
	/**
	 * Tasks of the selected group's candidates that are not yet in it; cleared and rebuilt on
	 * every scanTasks call.
	 */
	private Vector<TaskInstallModel> addableTasks = new Vector<TaskInstallModel>();
	/**
	 * Tasks whose internal ID already appears under the selected group; cleared and rebuilt on
	 * every scanTasks call.
	 */
	private Vector<TaskInstallModel> preexistingTasks = new Vector<TaskInstallModel>();
	
	/**
	 * Combo index selected when the page opens; stays 0, the new-group entry, unless the initial
	 * selection is a target group.
	 */
	private int defaultTask = 0;	
	
	/**
	 * Add Target Group Task Constructor
	 * @param targetGroupsModel
	 * @param initialSelection
	 */
	public AddTargetGroupTask(TargetGroupsModel targetGroupsModel, Object initialSelection) {
		super("AddTargetGroupTaskPage", "com.ibm.jsdt.eclipse.help.SolutionEditor_Tasks_Target_Group_Task_Wizard_context"); //$NON-NLS-1$  //$NON-NLS-2$
		setTargetGroupsModel(targetGroupsModel);
		existingTargetGroups = new Vector();
		// The leading null shifts every model group up by one, so the second group of the model
		// sits at combo index 2.
		existingTargetGroups.add(null);
		existingTargetGroups.addAll(targetGroupsModel.getTargetGroups());
		targetGroupTask = new Vector();		
		taskDescription = new Vector();
		taskID = new Vector();
		
		for (int i = 0;i < targetGroupsModel.getInstallTasks().size(); i ++){
			TaskInstallModel task = targetGroupsModel.getInstallTasks().elementAt(i);
			// if the task object doesn't exist in the solution skip it
			if (task != null){
				targetGroupTask.add(task);
				// The list shows this string and later matches on it, so it must be built the same
				// way everywhere: description plus the getOS suffix, for example "Setup
				// (OS1,OS2)".
				taskDescription.add(task.getChild("description").getText() + getOS(task)); //$NON-NLS-1$
				taskID.add(task.getChild("internalTaskId").getText()); //$NON-NLS-1$
			}
		}
		if (initialSelection != null) {
			AbstractModel model = (AbstractModel) initialSelection;
			
			if (model instanceof TargetGroupModel){
				// indexOf compares by equals against the vector, so the null first entry never
				// matches a model.
				defaultTask = existingTargetGroups.indexOf(model);
			}
		}		
	}

	/**
	 * Wizard Page Control.
	 *
	 * @param parent
	 *            The parent component
	 */
	public void doCreateControl(Composite parent) {

		parent.setLayout(GridLayoutFactory.fillDefaults().numColumns(4).spacing(5,7).create());
		
		Label label = new Label(parent, SWT.NONE);
		label.setText(EditorPlugin.getResourceString("target_group_wizard_task_parent_label")); //$NON-NLS-1$
		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);

		// Span the remaining three columns
		data.horizontalSpan = 3;
		data.widthHint = 100;

		targetGroups = new Combo(parent, SWT.DROP_DOWN | SWT.READ_ONLY);
		targetGroups.setLayoutData(data);
		TargetGroupModel targets;

		// Items are added in vector order, so the null entry becomes the first combo item and
		// selection indices line up with existingTargetGroups.
		for (int i = 0 ; i < existingTargetGroups.size(); i++) {
			targets = (TargetGroupModel)existingTargetGroups.elementAt(i);
			if (targets == null){
				targetGroups.add(EditorPlugin.getResourceString("target_group_wizard_new_task_target_group")); //$NON-NLS-1$
			} else {
				targetGroups.add(targets.getChild("description").getText()); //$NON-NLS-1$
			}
		}

		targetGroups.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {

				// The split is recomputed for the newly chosen group first; updateTargetSelection
				// then resets the list, and updateChecked re-grays and re-checks the tasks already
				// in the group.
				scanTasks();
				updateTargetSelection();	
				updateChecked();
			}
		});

		Label descriptionLabel = new Label(parent, SWT.NONE);
		descriptionLabel.setText(EditorPlugin.getResourceString("target_group_wizard_task_description_label")); //$NON-NLS-1$
		descriptionLabel.setLayoutData(GridDataFactory.fillDefaults().create());
		targetGroupsDescription = new Text(parent, SWT.BORDER);
		targetGroupsDescription.setLayoutData(GridDataFactory.fillDefaults().span(3, 1).create());

		targetGroupsDescription.addModifyListener(new ModifyListener() {

			public void modifyText(ModifyEvent e) {
				updateButtons();
			}
		});

		data = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);

		// Create the group select controls
		Label listLabel = new Label(parent, SWT.NONE);
		listLabel.setText(EditorPlugin.getResourceString("target_group_wizard_new_tasks_label")); //$NON-NLS-1$
		listLabel.setLayoutData(data);

		data = new GridData(GridData.FILL_BOTH);
		data.widthHint = 450;
		data.heightHint = 200;		
		data.horizontalSpan = 2;

		list = CheckboxTableViewer.newCheckList(parent, SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION);		
		list.getTable().setLayoutData(data);
		list.setContentProvider(new ArrayContentProvider());
		list.setInput(taskDescription.toArray());
		// Both check-state listeners run on each toggle; this one only refreshes the gray and
		// checked state.
		list.addCheckStateListener(new ICheckStateListener(){
			public void checkStateChanged(CheckStateChangedEvent event){
				updateChecked();
			}			
		});
		TableLayout tlayout = new TableLayout();
		tlayout.addColumnData(new ColumnWeightData(50, true));
		new TableColumn(list.getTable(), SWT.LEFT);
		list.getTable().setLayout(tlayout);

		// Prevent toggling the check state of preexisting (grayed) tasks
		list.addCheckStateListener(new ICheckStateListener() {
			public void checkStateChanged(CheckStateChangedEvent event) {
				// Don't allow checking/unchecking of preexisting tasks
				if (list.getGrayed(event.getElement())) {
					// Setting the opposite of the new state puts a grayed item back to how it was,
					// so tasks already in the group cannot be unchecked or rechecked.
					event.getCheckable().setChecked(event.getElement(), !event.getChecked());
				}
				else {
					// checking by the user
					scanTasks();
					updateChecked();
				}

			}});

		// Disable enter key toggling
		getWizard().getContainer().getShell().addListener(SWT.Traverse, new Listener() {

			public void handleEvent(Event event) {

				// Cancelling the Return traversal while the table has focus keeps the key from
				// being processed as a dialog traversal.
				if ((event.doit) && (event.detail == SWT.TRAVERSE_RETURN) && (list.getTable().isFocusControl())) {
					// If enter/return was pressed on the table - don't process
					event.doit = false;
				}

			}
		}
		);

		GridLayout layout = new GridLayout(1,true);
		layout.verticalSpacing = 2;
		layout.horizontalSpacing = 0;
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		data = new GridData();
		data.verticalAlignment = GridData.BEGINNING;
		data.horizontalAlignment = GridData.BEGINNING;

		Composite buttonBar = new Composite(parent, SWT.NONE);
		buttonBar.setLayout(layout);
		buttonBar.setLayoutData(data);

		selectButton = new Button(buttonBar, SWT.PUSH);
		selectButton.setText(EditorPlugin.getResourceString("select_all_label")); //$NON-NLS-1$
		selectButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
		selectButton.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent event) {
				// Checking all items also checks the grayed ones; updateChecked then reapplies the
				// gray state and keeps the preexisting tasks checked.
				list.setAllChecked(true);
				updateChecked();

			}
		});

		deselectButton = new Button(buttonBar, SWT.PUSH);
		deselectButton.setText(EditorPlugin.getResourceString("deselect_all_label")); //$NON-NLS-1$
		deselectButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
		deselectButton.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent event) {
				// After unchecking all items, updateChecked checks the preexisting tasks again, so
				// only the user's own choices are cleared.
				list.setAllChecked(false);		
				updateChecked();
			}
		});

		// This sets up the first view: select the default group, fill the list and description,
		// compute the split, then gray and check the preexisting tasks.
		targetGroups.select(defaultTask);
		updateTargetSelection();
		scanTasks();
		updateChecked();
		
		// The description field is enabled only when the new-group entry is selected, so focus
		// goes to the first control the user can act on.
		if (targetGroupsDescription.isEnabled()){
			targetGroupsDescription.forceFocus();
		} else if (list.getTable().isEnabled()){
			list.getTable().forceFocus();
		} else {
			targetGroups.forceFocus();
		}
	}

	/**
	 * Determines if the page is complete.
	 * @return True if the page is complete.
	 */
	public boolean doIsPageComplete() {
		boolean complete = true;
		Object[] checked = list.getCheckedElements();
		setTitle(EditorPlugin.getResourceString("target_group_wizard_new_task_title")); //$NON-NLS-1$
		// A null result means the new-group entry is selected.
		TargetGroupModel installTask = (TargetGroupModel)existingTargetGroups.get(targetGroups.getSelectionIndex());
		
		scanTasks();
		
		setErrorMessage(null);
		setMessage(null);

		// A new group needs a description; an existing group already has one.
		if (installTask == null && targetGroupsDescription.getText().length() == 0) {
			setMessage(EditorPlugin.getResourceString("target_group_wizard_task_description_error")); //$NON-NLS-1$
			complete = false;
		}
		else {
			setMessage(EditorPlugin.getResourceString("target_group_wizard_task_message")); //$NON-NLS-1$
		}
		
		// The checks run in order: no install tasks at all, then every task already in the group,
		// then nothing newly checked.
		if (targetGroupTask.size() == 0){
			setErrorMessage(EditorPlugin.getResourceString("target_group_wizard_no_task_found_error")); //$NON-NLS-1$
			complete =  false;
		} else if (addableTasks.size() == 0){
			setErrorMessage(EditorPlugin.getResourceString("target_group_wizard_tasks_all_exist_error")); //$NON-NLS-1$
			// With nothing left to add, the description field is disabled.
			targetGroupsDescription.setEnabled(false);
			complete =  false;
		} else if ((checked.length == 0) || (checked.length == preexistingTasks.size())){
			complete =  false;
		}
		
		return complete;
	}

	/**
		 * Called when the user finishes the wizard.  When finished this page collects the information from the various controls and adds
		 * the requested child install tasks object to the target group in the model.
		 *
		 * @return      Always true.
		 */
	public boolean performFinish() {

		// A null entry means the new-group choice: a targetGroup element is created under the
		// groups node, given the typed description, added to the list, and assigned a fresh unique
		// ID.
		TargetGroupModel model = (TargetGroupModel)existingTargetGroups.get(targetGroups.getSelectionIndex());

		if (model == null){
			model = new TargetGroupModel();
			((EasyWizard)getWizard()).setNewObject(model);
			model.setNodes(getTargetGroupsModel().getNode(), DOMHelper.createElement((Element)getTargetGroupsModel().getNode(), "targetGroup", true));	// will be attached //$NON-NLS-1$
			model.getChild("description").setValue(targetGroupsDescription.getText()); //$NON-NLS-1$
			getTargetGroupsModel().addChild("list", model); //$NON-NLS-1$
			getTargetGroupsModel().handleAdd();
			model.setID(new UniqueIdentifier().getId());
		}

		Object[] checked = list.getCheckedElements();
		TaskInstallModel task = null;
		for (int i = 0; i < checked.length; i++){
			task = null;
			// Each checked label is matched back to its index in taskDescription, ignoring case,
			// and the taskID at that same index is used to look up the task through the group
			// model.
			for (int j = 0; j < taskDescription.size(); j++){
				if (taskDescription.elementAt(j).toString().equalsIgnoreCase(checked[i].toString())){
					task = model.getTaskInstallModel(taskID.elementAt(j).toString());
					break;
				}
			}
			// Tasks already in the group are skipped, so their IDs are not written twice; each new
			// task gets an internalTaskId element and a child model.
			if (!preexistingTasks.contains(task)){
				model.attachNode();
				Element taskIdElement = DOMHelper.createElement((Element)model.getNode(), "internalTaskId", true);
				DOMHelper.setElementText(taskIdElement, task.getInternalID());
				TargetGroupTaskIdModel taskIdModel = new TargetGroupTaskIdModel();
				taskIdModel.setNodes(model.getNode(), taskIdElement);
				model.addChild("list", taskIdModel);				
				model.setOptional(true);
			}
		}

		// force a content change and an add after all tasks have been added
		model.handleContentChange(null);
		model.handleAdd();
		model.validate();

		return true;
	}

	/**
	 * Called on a change to target group combo box
	 */
	private void updateTargetSelection() {

		TargetGroupModel tgm = (TargetGroupModel)existingTargetGroups.get(targetGroups.getSelectionIndex());
		// Only a new group's description is editable; an existing group shows its own description
		// read-only.
		targetGroupsDescription.setEnabled(tgm == null);
		
		if (tgm == null){
			targetGroupsDescription.setText(""); //$NON-NLS-1$
		} else {
			targetGroupsDescription.setText(tgm.getChild("description").getText()); //$NON-NLS-1$
		}
		targetGroups.setToolTipText(targetGroups.getText());
		updateTasksList();
	}


	// Updates the list based on changes in the selected target group
	private void updateTasksList() {

		// The list and buttons start cleared and disabled and are re-enabled only when there is at
		// least one install task.
		list.setInput(new Object[0]);
		list.getTable().setEnabled(false);
		selectButton.setEnabled(false);
		deselectButton.setEnabled(false);

		if (targetGroupTask.size() > 0) {
			list.setInput(taskDescription.toArray());
			list.getTable().setEnabled(true);
			selectButton.setEnabled(true);
			deselectButton.setEnabled(true);
			// Disabled already checked items
			list.setGrayedElements(preexistingTasks.toArray());
			list.setCheckedElements(preexistingTasks.toArray());
		}

		updateButtons();

	}

	/*
	 * Determines the list of addable Tasks and the list of preexisting tasks based upon the
	 * value of the targetGroups combobox.		
	 */
	private void scanTasks(){
		boolean found;
		String idValue;
		
		preexistingTasks.clear();
		addableTasks.clear();
		
		// getElementsByTagName searches every descendant of the group element, so all
		// internalTaskId values under the group are collected.
		TargetGroupModel userSelectedTargetGroup = (TargetGroupModel)existingTargetGroups.get(targetGroups.getSelectionIndex());
		NodeList nListN = null;
		
		Vector<String> tasksIDs = new Vector<String>();
		
		if (userSelectedTargetGroup != null){
			nListN= ((Element)userSelectedTargetGroup.getNode()).getElementsByTagName("internalTaskId");
			for (int i = 0; i < nListN.getLength(); i++) {
				tasksIDs.add(DOMHelper.getElementText((Element)nListN.item(i)));
			}
		}
		
		// Each task is compared with every ID in the group. For example, group IDs {A} and tasks A
		// and B give preexisting [A] and addable [B]. A group with no IDs, or the new-group entry,
		// makes every task addable.
		if (tasksIDs.size() > 0){
			found = false;
			for (int i = 0; i < targetGroupTask.size(); i++){
				found = false;
				idValue = "";
				TaskInstallModel availablTask = targetGroupTask.elementAt(i);

				for (int j = 0; j < tasksIDs.size(); j++){
					idValue = tasksIDs.elementAt(j);
					if (availablTask.getChild("internalTaskId").getValue().toString().equals(idValue)) {
						preexistingTasks.add(availablTask);
						found = true;
					}
				}
				if ((idValue.length() > 0) && !found){
					addableTasks.add(availablTask);
				}
			
			}
		} else {
			for (int i = 0; i < targetGroupTask.size(); i++){
				addableTasks.add(targetGroupTask.elementAt(i));
			}	
		}
		
	}
	
	/*
	 * Grays the items that were previously associated with the target group
	 * and keeps them checked
	 */
	private void updateChecked(){
		// The labels built here use the same form as the list elements, description plus OS
		// suffix, so they match the list items by equals.
		Vector checked = new Vector();
		checked.addAll(Arrays.asList(list.getCheckedElements()));
		
		Vector greyed = new Vector();
		
		for (int i = 0; i < preexistingTasks.size(); i++){
			greyed.add(preexistingTasks.elementAt(i).getChild("description").getValue().toString() + getOS(preexistingTasks.elementAt(i))); //$NON-NLS-1$
		}
		list.setGrayedElements(greyed.toArray());
		
		// Removing the preexisting labels and then adding them back keeps each one checked exactly
		// once, whatever the user clicked.
		checked.removeAll(greyed);
		for (int i = 0; i < preexistingTasks.size(); i++){
			checked.add(preexistingTasks.elementAt(i).getChild("description").getValue().toString() + getOS(preexistingTasks.elementAt(i))); //$NON-NLS-1$
		}
		
		list.setCheckedElements(checked.toArray());
		// update refreshes how every row is shown, so the new gray state appears at once.
		list.update(taskDescription.toArray(), null);
		
		updateButtons();

	}
	
	/**
	 * Set the TargetGroupsModel that this page will be modifying.
	 *
	 * @param model
	 *            targetGroupsModel
	 */
	private void setTargetGroupsModel(TargetGroupsModel  model) {
		targetGroupsModel = model;
	}

	/**
	 * Retrieve the TargetGroupsModel that this page will be modifying.
	 *
	 * @return TargetGroupsModel targetGroupsModel
	 */
	private TargetGroupsModel getTargetGroupsModel() {
		return targetGroupsModel;
	}
	
	/**
	 * Retrieve the operating systems for the Task, formatted as " (os1,os2)"
	 * @return String
	 */
	private String getOS(TaskInstallModel tim){
		
		// Collects the display names of all operating systems of all the task's applications
		// without repeats, joins them with commas and wraps them in " (...)". For example, names
		// X, Y, X give " (X,Y)"; a task with none gives " ()".
		String allOS = ""; //$NON-NLS-1$
		String comma = ""; //$NON-NLS-1$
		ApplicationReferenceModel app;
		String os;
		
		for (Object appRefObj : tim.getChild("applications").getChildren("list")){
			app = (ApplicationReferenceModel)appRefObj;
			for (String appOs : app.getOperatingSystems()){
				os = (new OperatingSystemIdentifier()).getDisplayNameForSchemaName(appOs);
				// This is a substring check on the text collected so far, used to skip names that
				// are already listed.
				if (allOS.indexOf(os) == -1){
					if (allOS.length() > 0){
						// The comma stays empty only until the first name is added; after that
						// every later name is preceded by one.
						comma = ","; //$NON-NLS-1$
					}
					allOS+=comma + os;
				}
			}
			
		}
		
		allOS = " (" + allOS + ")"; //$NON-NLS-1$ //$NON-NLS-2$
		return allOS;
		
	}
	
}
