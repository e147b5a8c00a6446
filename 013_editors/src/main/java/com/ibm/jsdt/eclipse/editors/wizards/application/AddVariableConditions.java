package com.ibm.jsdt.eclipse.editors.wizards.application;

import com.ibm.eec.fef.core.CorePlugin;
import com.ibm.eec.fef.ui.widgets.CHyperlink;
import com.ibm.eec.fef.ui.wizards.EasyWizardScrollPage;
import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.editors.wizards.common.VariableConditionUtils;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.models.application.ApplicationModel;
import com.ibm.jsdt.eclipse.main.models.application.VariableBooleanModel;
import com.ibm.jsdt.eclipse.main.models.application.VariableNumericModel;
import com.ibm.jsdt.eclipse.main.models.application.VariablesModel;
import com.ibm.jsdt.eclipse.main.models.common.OverrideModel;
import com.ibm.jsdt.eclipse.main.models.common.OverridesModel;
import com.ibm.jsdt.eclipse.main.models.common.VariableModel;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;
import java.util.regex.Pattern;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.PopupDialog;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.resource.JFaceColors;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.events.ExpansionAdapter;
import org.eclipse.ui.forms.events.ExpansionEvent;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.ImageHyperlink;

/**
 * This wizard page is the page in the add/edit variable condition wizard where a
 * user can add and edit override conditions. User can create a group of conditions
 *  where for each condition, a variable, an operator, and 
 * a value can be set. The conditions of a line are joined by the selected grouping operator.
 */
public class AddVariableConditions extends EasyWizardScrollPage {

	private static final String copyright = "(C) Copyright Example Vendor 2009.";

	private Map<String, VariableModel> existingVariablesMap;

	// A map of conditions, where each entry is a composite element that represents a parent condition
	// and a vector of control lines that represent that parent condition
	private Map<Composite, Vector<Control[]>> linesInConditionMap = new LinkedHashMap<Composite, Vector<Control[]>>();

	// a vector of condition name fields
	Vector<Text> conditionNameFieldsVector = new Vector<Text>();

	// a vector of action controls
	Vector<Control[]> actionControlsVector = new Vector<Control[]>();

	// the size of the remove condition line button
	private int buttonSize = 25;

	private String variableName = "";
	private OverridesModel overridesModel;
	private VariableModel variableModel; // the model that needs to be overriden
	private Composite parentComp;

	@SuppressWarnings("unchecked")
	/**
	 * Constructor
	 * @param appModel - the application model
	 * @param varModel - the variable model that we need to create an override on
	 */
	public AddVariableConditions(ApplicationModel appModel, VariableModel varModel) {
		super("AddVariableConditionsPage", "com.ibm.jsdt.eclipse.help.ApplicationEditor_Variables_Conditions_Wizard_context");

		// varModel must have a "name" child with a value, or this throws.
		variableName = varModel.getChild("name").getValue().toString();
		variableModel = varModel;
		this.setTitle(EditorPlugin.getDefault().format("variable_condition_wizard_title", new String[] { variableName }));
		this.setDescription(EditorPlugin.getDefault().format("variable_condition_wizard_description", new String[] { variableName }));
		this.setAppModel(appModel);
		this.setOverridesModel(varModel);

	}

	/**
	 * Set the overrides model
	 * @param varModel
	 */
	private void setOverridesModel(final VariableModel varModel) {
		// performFinish clears and rebuilds this overrides node.
		overridesModel = (OverridesModel) varModel.getChild("overrides");
	}

	/**
	 * Get the overrides model
	 * @return - the overrides model
	 */
	private OverridesModel getOverridesModel() {
		return overridesModel;
	}

	/**
	 * Returns the vector of override models
	 * @return - the vector of override models
	 */
	private Vector<OverrideModel> getOverrideModelVector() {

		// get the list of OverrideModels from this variable
		final Vector<OverrideModel> overrides = getOverridesModel().getChildren("list");

		return overrides;
	}

	/**
	 * Create the wizard page controls
	 */
	@Override
	public void doCreateControl(Composite parent) {
		this.parentComp = parent;
		parentComp.setLayout(new GridLayout(1, false));

		// this is the composite where all conditions will be displayed
		final Composite mainComposite = new Composite(parentComp, SWT.NONE);
		mainComposite.setLayout(new GridLayout(2, false));
		mainComposite.setLayoutData(GridDataFactory.fillDefaults().grab(false, false).align(SWT.FILL, SWT.FILL).create());

		// if we don't have existing conditions show the "Add Condition" wizard
		// otherwise display the existing conditions for this variable
		if (this.getOverrideModelVector() != null && !this.getOverrideModelVector().isEmpty()) {

			// iterate over the list of OverrideModels for this variable
			for (final OverrideModel model : this.getOverrideModelVector()) {
				// One expandable condition per saved override, in saved order.
				createExpandableComposite(mainComposite, model);
			}
		} else {
			// create an empty condition wizard
			createExpandableComposite(mainComposite, null);
		}

		// add a button so the user can add as many conditions as needed
		final Button addButton = new Button(parentComp, SWT.NONE);
		addButton.setText(EditorPlugin.getResourceString("variable_condition_wizard_add_condition_label"));
		addButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent event) {
				createExpandableComposite(mainComposite, null);
				// Layout is forced up to the page so the new group is sized before updateButtons
				// revalidates.
				mainComposite.setLayoutDeferred(false);
				mainComposite.getParent().layout(true, true);
				((Composite) getControl()).layout(true, true);
				updateFocusListener();
				updateButtons();
			}
		});

		mainComposite.setLayoutDeferred(false);
		mainComposite.getParent().layout(true, true);
		((Composite) getControl()).layout(true, true);

		updateButtons();
	}

	/**
	 * Sets the application model
	 * @param appModel
	 */
	private void setAppModel(final ApplicationModel appModel) {
		// Key order sets the item order in every variables combo.
		existingVariablesMap = ((VariablesModel) appModel.getChild("variables")).getVariableMap();
	}

	/**
	 * Create the remove condition button control
	 * @param parent - the parent composite of the page
	 * @param group - the parent composite of the condition
	 */
	private void createRemoveConditionButton(final Composite parent, final Group group) {

		// Placed in the page-level two-column composite beside the group, not inside it, so the
		// handler disposes it separately.
		final Button removeButton = new Button(parent, SWT.FLAT);
		removeButton.setText(EditorPlugin.getResourceString("variable_condition_wizard_remove_condition_label"));
		CorePlugin.setAccessibleName(removeButton, EditorPlugin.getResourceString("variable_condition_wizard_remove_condition_label"));
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		removeButton.setLayoutData(data);
		removeButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent event) {

				final Shell shell = AddVariableConditions.this.getShell();
				final String detailedMsg = EditorPlugin.getResourceString("variable_condition_wizard_remove_condition_confirm_msg");

				if (MessageDialog.openConfirm(shell, EditorPlugin.getResourceString("variable_condition_wizard_remove_condition_title"), detailedMsg)) {
					// Disposing the group fires the dispose listeners on its name field, action
					// composite and fields composite. Those listeners drop this condition from the
					// three collections that validation and performFinish walk in step.
					group.dispose();
					removeButton.dispose();
				}
				// The layout is redone even when the user cancels.
				parent.getParent().layout(true, true);
				((Composite) getControl()).layout(true);
				updateButtons();
			}
		});
	}

	/**
	 * Creates the condition composite.  Each condition (override) composite includes:
	 * 1. a field to name the condition.
	 * 2. a set of action checkbox buttons (hide, readyOnly, makeRequired and defaultValue).
	 * 3. a list of condition lines where each line contains 4 controls: Variables combo, Conditions combo,
	 *     Value field and the grouping combo.
	 *     
	 * @param parent - the parent composite of the page 
	 * @param oModel - the object model for this condition, if we have existing conditions
	 */
	private void createExpandableComposite(final Composite parent, final OverrideModel oModel) {

		// Create the group that will hold the whole control 
		Group group = VariableConditionUtils.createConditionGroup(parent);

		// Create the expandable composite object that represents a single condition
		final ExpandableComposite ec = new ExpandableComposite(group, SWT.NONE, ExpandableComposite.TWISTIE | ExpandableComposite.CLIENT_INDENT
		        | ExpandableComposite.EXPANDED | ExpandableComposite.LEFT_TEXT_CLIENT_ALIGNMENT);
		ec.setLayout(new GridLayout(1, false));
		ec.setLayoutData(GridDataFactory.fillDefaults().create());

		// Create the remove conditions button
		createRemoveConditionButton(parent, group);

		// Create the Title Composite that lets the user name the condition
		final Composite titleComp = new Composite(ec, SWT.NONE);
		titleComp.setLayout(new GridLayout(1, false));
		titleComp.setLayoutData(GridDataFactory.fillDefaults().create());

		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.widthHint = 100;
		final Text conditionNameField = new Text(titleComp, SWT.BORDER);
		conditionNameField.setLayoutData(data);
		conditionNameField.addModifyListener(getConditionNameListener());
		conditionNameField.addDisposeListener(getConditionNameDisposeListener(conditionNameField));
		// Added in creation order. performFinish pairs this vector by index with
		// actionControlsVector and with the map's values.
		conditionNameFieldsVector.add(conditionNameField);

		ec.setText(EditorPlugin.getResourceString("variable_condition_wizard_add_condition_name_label"));
		ec.setTextClient(titleComp);

		// This is the actual client composite of our expandable composite
		final Composite clientComposite = new Composite(ec, SWT.NONE);
		clientComposite.setLayout(new GridLayout(1, false));
		clientComposite.setLayoutData(GridDataFactory.fillDefaults().create());

		// Add the action label
		final Label actions = new Label(clientComposite, SWT.WRAP);
		actions.setText(EditorPlugin.getResourceString("variable_condition_wizard_action_label"));

		// Add the action check boxes composite
		final Composite actionComposite = new Composite(clientComposite, SWT.NONE);
		actionComposite.setLayout(new GridLayout(5, false));
		actionComposite.setLayoutData(GridDataFactory.fillDefaults().create());

		// an array of action controls, so we can pass it to the pseudocode method 
		Control[] actionControls = new Control[4];

		// Add the actions controls:
		// 0. hide checkbox
		final Button hideButton = new Button(actionComposite, SWT.CHECK);
		hideButton.setText(EditorPlugin.getResourceString("variable_condition_wizard_action_hide_label"));
		hideButton.addSelectionListener(getCheckButtonListener());
		// The resource text stored on each checkbox travels with the array into
		// getConditionPseudocode.
		hideButton.setData(MainPlugin.getDefault().getResourceString("variable_condition_wizard_pseudocode_msg_hidden"));
		actionControls[0] = hideButton;

		// 1. readOnly checkbox
		final Button makeReadOnlyButton = new Button(actionComposite, SWT.CHECK);
		makeReadOnlyButton.setText(EditorPlugin.getResourceString("variable_condition_wizard_action_read_only_label"));
		makeReadOnlyButton.addSelectionListener(getCheckButtonListener());
		makeReadOnlyButton.setData(MainPlugin.getDefault().getResourceString("variable_condition_wizard_pseudocode_msg_readonly"));
		actionControls[1] = makeReadOnlyButton;

		// 2. makeRequired checkbox
		final Button requiredButton = new Button(actionComposite, SWT.CHECK);
		requiredButton.setText(EditorPlugin.getResourceString("variable_condition_wizard_action_make_required_label"));
		requiredButton.addSelectionListener(getCheckButtonListener());
		requiredButton.setData(MainPlugin.getDefault().getResourceString("variable_condition_wizard_pseudocode_msg_required"));
		actionControls[2] = requiredButton;

		// 3. default value text label and field
		// create the default value label and text field
		final Label defaultValueLabel = new Label(actionComposite, SWT.WRAP);
		defaultValueLabel.setText(" " + EditorPlugin.getResourceString("variable_condition_wizard_action_default_value_label"));

		data = new GridData();
		data.widthHint = 100;
		final Text defaultValueField = new Text(actionComposite, SWT.BORDER);
		defaultValueField.setLayoutData(data);
		defaultValueField.addModifyListener(getDefaultValueFieldListener());
		// Must stay at index 3, because doIsPageComplete and performFinish read the array by these
		// positions.
		actionControls[3] = defaultValueField;

		// add the control array to the vector of controls
		actionControlsVector.add(actionControls);

		// Keeps actionControlsVector aligned with conditionNameFieldsVector when a condition is
		// removed.
		actionComposite.addDisposeListener(getActionCompositeDisposeListener(actionControls));

		// Add the link that displays the pseudo code for this condition
		final CHyperlink displayPseudocodeLink = new CHyperlink(clientComposite, SWT.NONE);
		displayPseudocodeLink.setUnderlined(true);
		displayPseudocodeLink.setForeground(JFaceColors.getHyperlinkText(Display.getCurrent()));
		displayPseudocodeLink.setText(EditorPlugin.getResourceString("variable_condition_wizard_pseudocode_link_label"));
		displayPseudocodeLink.setSize(100, 100);

		// Add the composite that holds the field controls (that build up the expression)
		final Composite fieldsComp = new Composite(clientComposite, SWT.NONE);
		// Five columns hold the four line controls plus the delete button, matching the five
		// header labels below.
		fieldsComp.setLayout(new GridLayout(5, false));
		fieldsComp.setLayoutData(GridDataFactory.fillDefaults().create());
		fieldsComp.addDisposeListener(new DisposeListener() {

			@Override
			public void widgetDisposed(DisposeEvent e) {
				// Drops this condition's lines so validation and saving skip a removed condition.
				linesInConditionMap.remove(fieldsComp);

			}
		});

		// create the label headers
		final Label variablesLabel = new Label(fieldsComp, SWT.WRAP);
		variablesLabel.setText(EditorPlugin.getResourceString("variable_condition_wizard_variables_label"));
		final Label conditionLabel = new Label(fieldsComp, SWT.WRAP);
		conditionLabel.setText(EditorPlugin.getResourceString("variable_condition_wizard_condition_label"));
		final Label valueLabel = new Label(fieldsComp, SWT.WRAP);
		valueLabel.setText(EditorPlugin.getResourceString("variable_condition_wizard_value_field_label"));
		final Label groupOpLabel = new Label(fieldsComp, SWT.WRAP);
		groupOpLabel.setText(EditorPlugin.getResourceString("variable_condition_wizard_group_operator_label"));
		// empty header cell above the delete buttons
		new Label(fieldsComp, SWT.WRAP);

		// populate the data here
		HashMap<Integer, HashMap<String, String>> existingConditionMap = null;
		Vector<Control[]> conditionLines = new Vector<Control[]>();

		// if we have a model object, display the top level items
		if (oModel != null) {
			// 1. Display the condition name
			conditionNameField.setText(oModel.getConditionName());
			// 2. Display the condition's actions
			final HashMap<String, String> actionMap = oModel.getConditionActions();

			// Only the exact text "true" checks the box. A missing key leaves it unchecked.
			if (new Boolean(true).toString().equals(actionMap.get("hidden"))) {
				hideButton.setSelection(true);
			}

			if (new Boolean(true).toString().equals(actionMap.get("readonly"))) {
				makeReadOnlyButton.setSelection(true);
			}

			if (new Boolean(true).toString().equals(actionMap.get("required"))) {
				requiredButton.setSelection(true);
			}

			if (actionMap.get("defaultData") != null && !actionMap.get("defaultData").equals("")) {
				defaultValueField.setText(actionMap.get("defaultData"));
			}
			// 3. Display the expression

			// Get the map of expression lines of this condition
			existingConditionMap = oModel.getConditionMap();
			// Each line's variables combo depends on the grouping operator of the line before it.
			// It is null for the first line.
			String groupItem = null;

			// Iterate over the map of expressions
			for (int index = 0; index < existingConditionMap.size(); index++) {
				// Keys are read as 0 to size-1, so stored lines must be numbered contiguously from
				// 0, as performFinish writes them.
				final HashMap<String, String> fieldToValueMap = existingConditionMap.get(new Integer(index));

				// Add a line condition to display the expression
				this.addLineCondition(fieldsComp, groupItem, conditionLines, fieldToValueMap);

				// get the next item (operator) to traverse the line correctly
				final String groupingIndexStr = fieldToValueMap.get("group");
				// The stored group is an index into GROUPING_TYPES. A missing or non-numeric value
				// throws NumberFormatException here.
				final int groupIndex = new Integer(groupingIndexStr).intValue();
				groupItem = VariableConditionUtils.GROUPING_TYPES[groupIndex];

			}
		} else {
			// add a starter line condition
			this.addLineCondition(fieldsComp, null, conditionLines, null);
		}

		// set the client object
		ec.setClient(clientComposite);

		// add the expansion state listeners
		ec.addExpansionListener(new ExpansionAdapter() {

			@Override
			public void expansionStateChanged(ExpansionEvent e) {
				// The layout runs outward to the page so the changed height reaches the scrolled
				// area.
				parent.layout();
				parent.getParent().layout(true, true);
				((Composite) getControl()).layout(true);
			}
		});

		// add the listener for the link that creates the pseudo code pop-up box
		displayPseudocodeLink.addHyperlinkListener(new HyperlinkAdapter() {

			@Override
			public void linkActivated(HyperlinkEvent e) {

				// setup the pop up dialog
				PopupDialog popup = new PopupDialog(getShell(), SWT.NONE, true, false, false, false, false,
				// Title label
				        MainPlugin.getDefault().getResourceString("variable_condition_wizard_popup_pseudocode_title"), null) {

					/*
					 * (non-Javadoc)
					 * @see org.eclipse.jface.dialogs.PopupDialog#createDialogArea(org.eclipse.swt.widgets.Composite)
					 */
					@Override
					protected Control createDialogArea(Composite parent) {

						Composite composite = (Composite) super.createDialogArea(parent);

						composite.setLayout(new GridLayout());

						final Label pseudocode = new Label(composite, SWT.WRAP);
						// Built when the link is clicked, so it reflects the current control
						// values rather than those at creation.
						pseudocode.setText(VariableConditionUtils.getConditionPseudocode(actionControls, linesInConditionMap, fieldsComp, variableName));

						return composite;
					}

					/*
					 * (non-Javadoc)
					 * @see org.eclipse.jface.dialogs.PopupDialog#getInitialLocation(org.eclipse.swt.graphics.Point)
					 */
					@Override
					protected Point getInitialLocation(Point initialSize) {

						// getSize returns a new Point, so changing it leaves the link untouched.
						// The popup opens 25 px right of the link's left edge and 5 px below its
						// bottom. For example, a 20 px tall link gives (25, 25) relative to the
						// link before toDisplay.
						Point size = displayPseudocodeLink.getSize();
						size.x = 25;
						size.y += 5;

						return displayPseudocodeLink.toDisplay(size);
					}

				};

				popup.open();
			}
		});
	}

	/**
	 * Adds another line of conditions where all conditions are specified by the user.
	 * The line consists of a: Variables combo field, a Condition type combo field, a value
	 * field for conditions that are fulfilled by a specific value, a grouping combo
	 * , and a delete icon button. The function also adds listeners to the fields to make sure
	 * the wizard is still complete or not.
	 * 
	 * @param conditionFieldsComp - the parent composite (Condition composite) 
	 * @param groupItemSelected - the group item that is used to fill the variables fields
	 *                            if the group item starts with ')', then we need to add another '('
	 * @param conditionLinesVector - the vector for all line conditions for this parent condition
	 * @param fieldToValueMap - A hash map of string-to-string representing a single line of conditions
	 */
	private void addLineCondition(final Composite conditionFieldsComp, String groupItemSelected, Vector<Control[]> conditionLinesVector,
	        final HashMap<String, String> fieldToValueMap) {

		// Each vector element represents an array of controls
		// During load, a new line of conditions is loaded based on all the conditions that the 
		// user specified previously, so the array will hold actual data in this case.
		Control[] lineControls = new Control[4];

		// Positions 0 to 3 of lineControls are the order that validation, saving and the
		// pseudocode read.
		Combo variablesCombo = new Combo(conditionFieldsComp, SWT.READ_ONLY | SWT.BORDER);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		variablesCombo.setLayoutData(data);
		// add the data to the index we are reserving for the variables to accommodate listeners in the map
		lineControls[0] = variablesCombo;

		final Combo conditionCombo = new Combo(conditionFieldsComp, SWT.READ_ONLY | SWT.BORDER);
		conditionCombo.setItems(VariableConditionUtils.CONDITION_TYPES);
		lineControls[1] = conditionCombo;

		// The value field (or field 2) is editable only if the user selects 
		// a condition that is fulfilled or not fulfilled by a value (not variable)
		Text valueField = new Text(conditionFieldsComp, SWT.BORDER);
		data = new GridData();
		data.widthHint = 100;
		valueField.setLayoutData(data);
		lineControls[2] = valueField;

		// The group combo holds the grouping operators
		final Combo groupingCombo = new Combo(conditionFieldsComp, SWT.READ_ONLY | SWT.BORDER);
		data = new GridData(GridData.FILL_HORIZONTAL);
		groupingCombo.setLayoutData(data);
		groupingCombo.setItems(VariableConditionUtils.GROUPING_TYPES);
		lineControls[3] = groupingCombo;

		// Appended in the same order the controls fill the grid, so a vector index matches its
		// screen row.
		conditionLinesVector.add(lineControls);

		if (fieldToValueMap != null) {

			// Retrieve the variable name
			final String varName = fieldToValueMap.get("variable");
			// Selection is by saved name, so it does not depend on the map's key order.
			variablesCombo = this.populateVariablesCombo(variablesCombo, groupItemSelected, varName);

			// Retrieve the condition name
			String conditionIndexStr = fieldToValueMap.get("operand");
			int conditionIndex = new Integer(conditionIndexStr).intValue();
			// The operand is the index into CONDITION_TYPES as saved by performFinish.
			conditionCombo.select(conditionIndex);

			// Retrieve the value
			final String value = fieldToValueMap.get("value");
			if (value != null && !value.equals("")) {
				valueField.setText(value);
			} else {
				// A line saved without a value had a condition other than 2 or 3, so its field
				// starts locked.
				valueField.setEditable(false);
			}

			// Retrieve the group item
			String groupingIndexStr = fieldToValueMap.get("group");
			int groupIndex = new Integer(groupingIndexStr).intValue();
			groupingCombo.select(groupIndex);
		} else {

			// A new line defaults to the first grouping operator. The page stays incomplete until
			// the last line's operator is ")".
			variablesCombo = this.populateVariablesCombo(variablesCombo, groupItemSelected, null);
			// select the first grouping operator
			groupingCombo.select(0);
		}

		// add the controls to the map
		linesInConditionMap.put(conditionFieldsComp, conditionLinesVector);

		final ImageHyperlink deleteButton = new ImageHyperlink(conditionFieldsComp, SWT.NONE);
		deleteButton.setImage(PlatformUI.getWorkbench().getSharedImages().getImage("IMG_TOOL_DELETE_DISABLED"));
		deleteButton.setHoverImage(PlatformUI.getWorkbench().getSharedImages().getImage("IMG_TOOL_DELETE"));
		deleteButton.setToolTipText(EditorPlugin.getResourceString("variable_condition_wizard_remove_condition_line_label"));
		CorePlugin.setAccessibleName(deleteButton, EditorPlugin.getResourceString("variable_condition_wizard_remove_condition_line_label"));

		data = new GridData(GridData.FILL_HORIZONTAL);
		data.widthHint = buttonSize;
		deleteButton.setLayoutData(data);

		// If this is the first line, then hide the delete button
		if (groupItemSelected == null) {
			// Only the first line gets a null operator, and it cannot be removed. The handler
			// below reads the line before the removed one, and the first line has none.
			deleteButton.setVisible(false);
		}

		// setup the remove button click listener
		deleteButton.addHyperlinkListener(new HyperlinkAdapter() {

			@Override
			public void linkActivated(HyperlinkEvent e) {

				final Shell shell = AddVariableConditions.this.getShell();
				final String title = EditorPlugin.getResourceString("variable_condition_wizard_remove_condition_line_title");
				final String detailedMsg = EditorPlugin.getResourceString("variable_condition_wizard_remove_condition_line_confirm_msg");

				if (MessageDialog.openConfirm(shell, title, detailedMsg)) {
					// Deferred so the controls are disposed after the hyperlink event finishes,
					// not from inside it.
					Display.getDefault().asyncExec(new Runnable() {
						@Override
						public void run() {
							final Vector<Control[]> linesControls = linesInConditionMap.get(conditionFieldsComp);

							final int currentIndex = linesControls.lastIndexOf(lineControls);
							final int previousIndex = currentIndex - 1;

							final Control[] previousLineControls = linesControls.elementAt(previousIndex);

							// repopulate the variables combo of the next line according to the operator of
							// the previous line, unless we removed the last line
							if (linesInConditionMap.get(conditionFieldsComp).lastElement() != lineControls) {
								final int nextIndex = currentIndex + 1;
								final Control[] nextLineControls = linesControls.elementAt(nextIndex);
								final Combo prevGroupCombo = (Combo) previousLineControls[3];
								final Combo nxtVariableCombo = (Combo) nextLineControls[0];

								String opSelected = prevGroupCombo.getItem(prevGroupCombo.getSelectionIndex());
								if (opSelected != null) {
									if (nxtVariableCombo != null) {
										final int selectionIndex = nxtVariableCombo.getSelectionIndex();
										// Repopulating keeps the same item count and order, so the
										// old selection index picks the same variable.
										AddVariableConditions.this.populateVariablesCombo(nxtVariableCombo, opSelected, null).select(selectionIndex);
									}
								}
							}

							// Remove the line
							conditionLinesVector.remove(lineControls);

							for (Control control : lineControls) {
								control.dispose();
							}
							deleteButton.dispose();
							conditionFieldsComp.getParent().layout(true, true);
							((Composite) getControl()).layout(true);
							updateButtons();
						}
					});
				}
			}
		});

		// add the listeners
		variablesCombo.addSelectionListener(getVariableComboListener(variablesCombo, conditionCombo, conditionFieldsComp));
		conditionCombo.addSelectionListener(getConditionComboListener(conditionCombo, valueField));
		valueField.addModifyListener(getValueFieldListener());
		// Added after the saved values are applied, so setting them does not call updateButtons or
		// append lines.
		groupingCombo.addSelectionListener(getGroupingComboListener(groupingCombo, conditionFieldsComp, lineControls, conditionLinesVector));

	}

	/**
	 * Populates the variables combo field with a mix of variables.  Depending on the operator,
	 * the function will also add the '(' sign for variable that will be used as the second group in the last set
	 * 
	 * @param variablesCombo - the combo field to populate
	 * @param operatorSelected - the operator selected by the user: none or one starting with ')' adds a '(' prefix
	 * @param varName - the variable name that needs to be selected (used when loading a model)
	 * @return - the populated combo variables field
	 */
	private Combo populateVariablesCombo(Combo variablesCombo, String operatorSelected, String varName) {

		// Without a variables map or a combo, the combo is returned unchanged.
		if (existingVariablesMap != null && variablesCombo != null) {

			// Cleared first so repeated calls for the same line do not duplicate items.
			if (variablesCombo.getItemCount() > 0) {
				variablesCombo.removeAll();
			}

			// populate the the new variables combo
			Iterator<String> iter = existingVariablesMap.keySet().iterator();
			String item = "";
			int index = 0;
			while (iter.hasNext()) {
				item = iter.next();
				// A null operator marks the first line, whose variable always opens a group. An
				// operator starting with ")" closes one, so the next variable opens a new group.
				if (operatorSelected == null) {
					item = "(" + item;
					variablesCombo.add(item);
				} else if (operatorSelected.startsWith(")")) {
					variablesCombo.add("(" + item);
				} else {
					variablesCombo.add(item);
				}

				// Matches either form, so a bare saved name finds its "(" item. The index follows
				// the key order of the variables map.
				if (varName != null && (item.equals(varName) || item.equals("(" + varName))) {
					variablesCombo.select(index);
				}
				index++;
			}
			return variablesCombo;
		}
		return variablesCombo;
	}

	/**
	 * Checks to verify that the wizard is completed.
	 * @return true or false
	 */
	@Override
	public boolean doIsPageComplete() {
		boolean complete = true;
		String msg = null;
		String error = null;

		// 1. check to see if all condition names are typed 
		if (!conditionNameFieldsVector.isEmpty()) {
			for (int i = 0; i < conditionNameFieldsVector.size(); i++) {
				String conditionName = conditionNameFieldsVector.get(i).getText();
				if (conditionName == null || conditionName.equals("")) {
					complete = false;
					error = EditorPlugin.getResourceString("variable_condition_wizard_condition_name_required");
					break;
				} else {

					// we need to verify that we're not using the same conditionName 
					// more than once
					for (int j = i + 1; j < conditionNameFieldsVector.size(); j++) {
						// Names are compared exactly with String.equals, so names that differ only
						// in case count as distinct.
						if (conditionNameFieldsVector.get(j).getText().equals(conditionName)) {
							complete = false;
							error = EditorPlugin.getDefault().format("variable_condition_wizard_condition_name_duplicate", new String[] { conditionName });
							break;
						}
					}
				}
			}
		}

		// 2. check to see if at least one action is selected in each constraint
		if (complete && !actionControlsVector.isEmpty()) {
			// Each array holds three checkboxes followed by the default value text.
			for (Control[] controlArray : actionControlsVector) {
				boolean selected = false;

				for (Control control : controlArray) {
					if (control instanceof Button) {
						if (((Button) control).getSelection()) {
							selected = true;
						}
						// the default value field is of type text
					} else if (control instanceof Text) {
						final String defaultText = ((Text) control).getText();
						if (defaultText != null && !defaultText.equals("")) {
							selected = true;
							// make sure that a digit is typed if we're dealing with a numeric variable
							if (variableModel != null && variableModel instanceof VariableNumericModel && !(Pattern.matches(VariableConditionUtils.NUMBER.pattern(), defaultText))) {
								error = EditorPlugin.getResourceString("variable_condition_wizard_condition_integer_required");
								complete = false;
								break;
								// make sure that true or false is typed if we're dealing with a boolean variable
							} else if (variableModel != null && variableModel instanceof VariableBooleanModel && !(Pattern.matches(VariableConditionUtils.BOOLEAN.pattern(),
							        defaultText))) {
								error = EditorPlugin.getResourceString("variable_condition_wizard_condition_boolean_required");
								complete = false;
							}
							// The text is the last control in the array, so this ends the scan for
							// this condition.
							break;
						}
					}
				}

				// A condition with no checkbox set and an empty default has no action to apply.
				if (!selected) {
					complete = false;
					error = EditorPlugin.getResourceString("variable_condition_wizard_condition_action_required");
				}
			}
		}

		if (complete) {
			outerloop: for (Vector<Control[]> vector : linesInConditionMap.values()) {
				for (Control[] controlArray : vector) {

					// 3. Check to see if all variables are selected
					Combo variableCombo = (Combo) controlArray[0];
					if (variableCombo.getSelectionIndex() == -1) {
						complete = false;
						break outerloop;
					}

					// 4. Check to see if all operands are selected
					Combo conditionCombo = (Combo) controlArray[1];
					if (conditionCombo.getSelectionIndex() == -1) {
						complete = false;
						break outerloop;
					}

					// 5. Check to see if all values are filled 
					Text valueField = (Text) controlArray[2];
					// A locked value field, meaning a condition other than 2 or 3, may stay empty.
					if (valueField.getEditable() && valueField.getText() != null && valueField.getText().equals("")) {
						complete = false;
						break outerloop;
					}

					// 6. Check to see if a user has selected an override for the same variable
					final int index = variableCombo.getSelectionIndex();
					if (index != -1) {

						String var = variableCombo.getItem(index);
						if (var != null && var.startsWith("(")) {
							var = var.substring(1);
						}

						// Conditions 0 to 3 may not test the overridden variable itself.
						if (var.equals(variableName)
						        && (conditionCombo.getSelectionIndex() == 0 || conditionCombo.getSelectionIndex() == 1 || conditionCombo.getSelectionIndex() == 2 || conditionCombo.getSelectionIndex() == 3)) {
							error = EditorPlugin.getResourceString("variable_condition_wizard_condition_invalid_for_variable");
							complete = false;
							break outerloop;
						} else {

							// 7. Check to see if a user has used an integer for an integer variable type
							VariableModel model = existingVariablesMap.get(var);
							// Only conditions 2 and 3 carry a typed value, so only they are
							// checked against the referenced variable's type. A name missing from
							// the map gives null and skips both checks.
							if (model instanceof VariableNumericModel
							        && (conditionCombo.getSelectionIndex() == 2 || conditionCombo.getSelectionIndex() == 3)
							        && valueField.getText() != null
							        && !(Pattern.matches(VariableConditionUtils.NUMBER.pattern(), valueField.getText()))) {
								error = EditorPlugin.getResourceString("variable_condition_wizard_condition_integer_required");
								complete = false;
								break outerloop;
							} else if (model instanceof VariableBooleanModel
							        && (conditionCombo.getSelectionIndex() == 2 || conditionCombo.getSelectionIndex() == 3)
							        && valueField.getText() != null
							        && !(Pattern.matches(VariableConditionUtils.BOOLEAN.pattern(), valueField.getText()))) {
								error = EditorPlugin.getResourceString("variable_condition_wizard_condition_boolean_required");
								complete = false;
								break outerloop;
							}
						}
					}

					// 8. check to see if the group operator is a right parenthesis ')'
					Combo groupingCombo = (Combo) controlArray[3];
					// The last line must end with ")" and no other line may. Identity comparison
					// picks out the last array.
					if (vector.lastElement() == controlArray) {
						if (!groupingCombo.getItem(groupingCombo.getSelectionIndex()).equals(")")) {
							error = EditorPlugin.getResourceString("variable_condition_wizard_condition_right_parenthesis_required");
							complete = false;
							break outerloop;
						}
					} else {
						if (groupingCombo.getItem(groupingCombo.getSelectionIndex()).equals(")")) {
							error = EditorPlugin.getResourceString("variable_condition_wizard_condition_wrong_parenthesis_error");
							complete = false;
							break outerloop;
						}
					}

				}
			}
		}

		// Combos without a selection, or an empty editable value, reach here with no specific
		// message, so the generic one is shown.
		if (!complete && error == null) {
			error = EditorPlugin.getResourceString("variable_condition_wizard_condition_incomplete_error");
		}

		// msg is never assigned, so this always clears the page message.
		this.setMessage(msg);
		setErrorMessage(error);

		return complete;
	}

	/**
	 * Finishes this wizard page.
	 */
	@Override
	public boolean performFinish() {

		//  remove all the existing overrides, so we don't have duplicates
		overridesModel.removeAllChildNodes();

		// Values come back in the order the conditions were created.
		Collection<Vector<Control[]>> conditions = linesInConditionMap.values();

		Iterator<Vector<Control[]>> iter = conditions.iterator();

		// Iterate over all the 'OverrideModels' and save all the information
		for (int i = 0; i < conditionNameFieldsVector.size() && iter.hasNext(); i++) {
			int counter = 0;
			OverrideModel overrideModel = new OverrideModel();
			overrideModel.setParentModel(overridesModel);
			overrideModel.setNodes(overridesModel.getParent(), overridesModel.getNode());

			HashMap<Integer, HashMap<String, String>> linesPerConditionMapMap = new HashMap<Integer, HashMap<String, String>>();
			HashMap<String, String> actionMap = new HashMap<String, String>();

			String conditionName = conditionNameFieldsVector.get(i).getText();
			overrideModel.setConditionName(conditionName);

			Control[] actionControls = actionControlsVector.get(i);
			final Button hideButton = (Button) actionControls[0];
			final Button makeReadOnlyButton = (Button) actionControls[1];
			final Button makeRequiredButton = (Button) actionControls[2];
			final Text defaultDataText = (Text) actionControls[3];

			if (hideButton.getSelection()) {
				actionMap.put("hidden", new Boolean(true).toString());
			}

			if (makeReadOnlyButton.getSelection()) {
				actionMap.put("readonly", new Boolean(true).toString());
			}

			if (makeRequiredButton.getSelection()) {
				actionMap.put("required", new Boolean(true).toString());
			}

			// An empty default leaves "defaultData" absent rather than blank.
			if (!defaultDataText.getText().equals("")) {
				actionMap.put("defaultData", defaultDataText.getText());
			}

			overrideModel.setConditionActions(actionMap);

			// iterate over a list of controls, there is one element for every condition line
			Vector<Control[]> vector = iter.next();

			for (Control[] controlArray : vector) {

				HashMap<String, String> conditionControlsPerLineMap = new HashMap<String, String>();

				Combo variableCombo = (Combo) controlArray[0];
				// Assumes the page passed doIsPageComplete, so every combo has a selection. An
				// index of -1 would make getItem throw.
				String varName = variableCombo.getItem(variableCombo.getSelectionIndex());
				// The "(" that populateVariablesCombo prefixes is display only. The model stores
				// the bare variable name.
				if (varName.startsWith("(")) {
					varName = varName.substring(1);
				}
				conditionControlsPerLineMap.put("variable", varName);

				Combo conditionCombo = (Combo) controlArray[1];
				int conditionIndex = conditionCombo.getSelectionIndex();
				conditionControlsPerLineMap.put("operand", new Integer(conditionIndex).toString());

				// a not condition is identified by odd numbers
				if (conditionIndex % 2 != 0) {
					// Odd operand indexes mark the negated conditions and get the extra "not"
					// entry.
					conditionControlsPerLineMap.put("not", "not");
				}

				Text valueField = (Text) controlArray[2];
				String value = valueField.getText();
				// An empty value is left out, so loading sees no value and locks the field.
				if (!value.equals("")) {
					conditionControlsPerLineMap.put("value", value);
				}

				Combo groupingCombo = (Combo) controlArray[3];
				int groupingIndex = groupingCombo.getSelectionIndex();
				conditionControlsPerLineMap.put("group", new Integer(groupingIndex).toString());

				// Keys run 0, 1, 2... in line order. createExpandableComposite reads them back by
				// counting up to size-1, so they must stay contiguous.
				linesPerConditionMapMap.put(new Integer(counter), conditionControlsPerLineMap);

				counter++;
			}

			overrideModel.setConditionMap(linesPerConditionMapMap);
		}

		// Fired once, after all overrides are rebuilt.
		overridesModel.handleContentChange(null);

		return true;
	}

	/**
	 * Adds a modify listener for the condition name field that changes the 'complete'
	 * status of the page to show the errors and messages on the screen.
	 */
	private ModifyListener getConditionNameListener() {

		ModifyListener conditionNameListener = new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				updateButtons();
			}
		};
		return conditionNameListener;
	}

	/**
	 * Adds a dispose listener for the condition name field that removes the field from the
	 * 'conditionNameFieldsVector'.
	 * 
	 * @param conditionNameField - the condition name field
	 */
	private DisposeListener getConditionNameDisposeListener(final Text conditionNameField) {

		DisposeListener conditionNameDisposeListener = new DisposeListener() {

			@Override
			public void widgetDisposed(DisposeEvent e) {
				conditionNameFieldsVector.remove(conditionNameField);
			}
		};
		return conditionNameDisposeListener;
	}

	/**
	 * Adds a dispose listener for the action composite that removes the array
	 * from the actionControlsVector.
	 * 
	 * @param actionControls - the array of actions
	 */
	private DisposeListener getActionCompositeDisposeListener(final Control[] actionControls) {

		DisposeListener actionDisposeListener = new DisposeListener() {

			@Override
			public void widgetDisposed(DisposeEvent e) {
				actionControlsVector.remove(actionControls);
			}

		};
		return actionDisposeListener;
	}

	/**
	 * Adds a selection listener to the checkbox buttons (hide, makeReadOnly..etc.).
	 * The listener updates the wizard's 'complete' status.
	 */
	private SelectionListener getCheckButtonListener() {
		SelectionAdapter checkButtonListener = new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				updateButtons();
			}
		};
		return checkButtonListener;
	}

	/**
	 * Adds a modify listener for the default value field that changes the 'complete'
	 * status of the page to show the errors and messages on the page.
	 */
	private ModifyListener getDefaultValueFieldListener() {
		ModifyListener defaultValueFieldListener = new ModifyListener() {

			@Override
			public void modifyText(ModifyEvent e) {
				updateButtons();
			}
		};
		return defaultValueFieldListener;
	}

	/**
	 * Adds a selection listener to the variables combo field.  When a variable
	 * is selected, it updates the wizard's 'complete' status.
	 * 
	 * @param variablecombo - the combo box that holds all the variables
	 * @param conditioncombo - the condition combo of the same line
	 * @param comp - the composite of the condition lines
	 */
	private SelectionListener getVariableComboListener(Combo variablecombo, Combo conditioncombo, Composite comp) {

		SelectionListener variableComboListener = new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				updateButtons();
			}

		};

		return variableComboListener;
	}

	/**
	 * Adds a selection listener to the condition combo.  The value field is only
	 * editable for the conditions that are fulfilled by a value.
	 * 
	 * @param conditionCombo - the combo box that holds all the condition types (fulfilled, not fulfilled, before...etc)
	 * @param valueField - the text field where the user types the actual string or number value
	 */
	private SelectionListener getConditionComboListener(final Combo conditionCombo, final Text valueField) {
		SelectionListener comboFieldListener = new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {

				final int index = conditionCombo.getSelectionIndex();

				// clear out and lock the value field unless condition 2 or 3 is selected
				if (index != 2 && index != 3) {
					// Only conditions 2 and 3 compare against a typed value. The cleared, locked
					// field passes the empty-value check.
					valueField.setText("");
					valueField.setEditable(false);
				} else {
					valueField.setEditable(true);
				}
				updateButtons();
			}
		};
		return comboFieldListener;
	}

	/**
	 * Adds a modify listener to the value field. It updates the wizard page
	 * based on which value or value type is filled.
	 */
	private ModifyListener getValueFieldListener() {

		ModifyListener valueFieldListener = new ModifyListener() {

			@Override
			public void modifyText(ModifyEvent e) {
				updateButtons();
			}
		};
		return valueFieldListener;
	}

	/**
	 * Adds a selection listener to the grouping combo. Selecting an operator on the
	 * last line adds a new line; on any other line it repopulates the variables
	 * combo of the next line.
	 * 
	 * @param groupCombo - the combo box that holds the grouping operators
	 * @param comp - the composite where we need to add the lines to
	 * @param currentLineControls - the controls of the line this combo belongs to
	 * @param conditionLinesVector - the controls for every line that is in this condition
	 */
	private SelectionListener getGroupingComboListener(final Combo groupCombo, final Composite comp, final Control[] currentLineControls,
	        final Vector<Control[]> conditionLinesVector) {

		SelectionListener comboFieldListener = new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				final int index = groupCombo.getSelectionIndex();

				// Index 0 never adds or changes lines. Any other operator on the last line appends
				// a new line whose variables follow this operator.
				if (index != 0 && conditionLinesVector.lastElement() == currentLineControls) {
					String itemSelected = groupCombo.getItem(groupCombo.getSelectionIndex());
					addLineCondition(comp, itemSelected, conditionLinesVector, null);
					parentComp.layout(true, true);
				} else if (index != 0) {
					final int currentLineIndex = conditionLinesVector.lastIndexOf(currentLineControls);
					final int nextIndex = currentLineIndex + 1;
					// This is not the last line, so a next line exists.
					final Control[] nextLineControls = conditionLinesVector.elementAt(nextIndex);
					final Combo nxtVariableCombo = (Combo) nextLineControls[0];

					final String opSelected = groupCombo.getItem(index);
					if (opSelected != null) {
						if (nxtVariableCombo != null) {
							final int selectionIndex = nxtVariableCombo.getSelectionIndex();
							AddVariableConditions.this.populateVariablesCombo(nxtVariableCombo, opSelected, null).select(selectionIndex);
						}
					}
				}

				updateButtons();

			}
		};
		return comboFieldListener;
	}

}
