/*
 * Builds a wizard page that collects a type, name and label for a new application variable and
 * appends it to a VariablesModel. The constructor takes a snapshot of the names already stored
 * under the model's "list" children. Every control's listener calls updateButtons, so
 * doIsPageComplete rechecks the input against that snapshot after each edit. The type combo's
 * selection listener shows the file-mode radio buttons only for the file path type and the port
 * check box only for the numeric type. performFinish maps the chosen label to a type string,
 * builds attributes and a Validator from those type-specific controls, then creates the variable
 * and adds it.
 */
package com.ibm.jsdt.eclipse.editors.wizards.application;

import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.core.models.Validator;
import com.ibm.eec.fef.ui.wizards.EasyWizardScrollPage;
import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.main.ConstantStrings;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.models.application.VariablesModel;
import com.ibm.jsdt.eclipse.main.models.common.VariableModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Wizard page for adding variables to the application's variable list.
 */
public class AddVariable extends EasyWizardScrollPage {

	private static final String copyright = "(C) Copyright Example Corporation 2005, 2009.";

	/**
	 * Model that receives the new variable; performFinish reads it through getVariablesList.
	 */
	private VariablesModel variablesList;

	private Combo variableType;

	/**
	 * Type labels are read from the resource bundle when the class loads. The selection listener
	 * and performFinish tell types apart by comparing the combo text with these strings, so each
	 * label must differ from the others for the right type to be picked.
	 */
	public final static String BOOLEAN_VARIABLE_LABEL = MainPlugin.getDefault().getResourceString("model_application_variable_boolean_label");

	public final static String DROP_DOWN_LIST_VARIABLE_LABEL = MainPlugin.getDefault().getResourceString("model_application_variable_drop_down_list_label");

	public final static String FILE_PATH_VARIABLE_LABEL = MainPlugin.getDefault().getResourceString("model_application_variable_file_path_label");

	public final static String PASSWORD_VARIABLE_LABEL = MainPlugin.getDefault().getResourceString("model_application_variable_password_label");

	public final static String STRING_VARIABLE_LABEL = MainPlugin.getDefault().getResourceString("model_application_variable_string_label");

	public final static String NUMERIC_VARIABLE_LABEL = MainPlugin.getDefault().getResourceString("model_application_variable_numeric_label");

	private Text variableName;

	private Text variableDescription;

	private Composite filesComposite;

	private GridData filesGridData;

	private Composite minMaxComposite;

	private GridData minMaxGridData;

	private Button supportFilesOnlyButton;

	private Button supportDirectoriesOnlyButton;

	private Button supportFilesAndDirectoriesButton;
	
	private Button portButton;

	/**
	 * Names of the variables present when the page was built; variables added later are not seen.
	 * The duplicate check uses Vector.contains, so it is exact and case-sensitive.
	 */
	private Vector existingNames = new Vector();

	/**
	 * Sorted copy of the type labels, filled on the first call to getVariableTypeItems and reused
	 * after that.
	 */
	private String[] variableTypeItems;

	/**
	 * The AddVariable constructor.
	 * 
	 * @param variablesList The list of variables to append to.
	 */
	public AddVariable(VariablesModel variablesList) {
		super("AddVariablePage", "com.ibm.jsdt.eclipse.help.ApplicationEditor_Variables_Variables_Wizard_context");
		setVariablesList(variablesList);
		Vector variables = variablesList.getChildren("list");
		for (int i = 0; i < variables.size(); i++) {
			// Each child under "list" must have a "name" child with a non-null value, otherwise
			// toString throws here.
			existingNames.add(((AbstractModel) variables.elementAt(i)).getChild("name").getValue().toString());
		}
	}

	/** {@inheritDoc} */
	@Override
	public void doCreateControl(final Composite parent) {

		parent.setLayout(new GridLayout(2, false));

		// Shared by the combo and both text fields, so completeness is checked again on every
		// edit.
		ModifyListener modifyListener = new ModifyListener() {
			public void modifyText(ModifyEvent event) {
				updateButtons();
			}
		};

		// Show only the options that belong to the selected variable type
		SelectionListener selectionListener = new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				// Setting exclude along with setVisible takes the hidden composite out of the
				// grid, so it leaves no empty row; visibility alone would keep its space. The
				// layout call after both checks recomputes the grid so the change shows.
				if (variableType.getText().equals(FILE_PATH_VARIABLE_LABEL)) {
					filesComposite.setVisible(true);
					filesGridData.exclude = false;
				} else {
					filesComposite.setVisible(false);
					filesGridData.exclude = true;
				}

				if (variableType.getText().equals(NUMERIC_VARIABLE_LABEL)) {
					minMaxComposite.setVisible(true);
					minMaxGridData.exclude = false;
				} else {
					minMaxComposite.setVisible(false);
					minMaxGridData.exclude = true;
				}

				((Composite) getControl()).layout(new Control[] { parent });
				updateButtons();
			}
		};

		Label variableTypeLabel = new Label(parent, SWT.NONE);
		variableTypeLabel.setText(EditorPlugin.getResourceString("variable_wizard_type_label"));

		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.widthHint = 100;
		// READ_ONLY limits the combo to the listed labels, which performFinish needs when it maps
		// text to a type.
		variableType = new Combo(parent, SWT.BORDER | SWT.DROP_DOWN | SWT.READ_ONLY);
		variableType.setLayoutData(data);
		variableType.setItems(getVariableTypeItems());
		// Shows all six labels without a scroll bar.
		variableType.setVisibleItemCount(variableType.getItems().length);
		variableType.forceFocus();
		variableType.addModifyListener(modifyListener);
		variableType.addSelectionListener(selectionListener);

		Label variableNameLabel = new Label(parent, SWT.NONE);
		variableNameLabel.setText(EditorPlugin.getResourceString("variable_wizard_name_label"));

		data = new GridData(GridData.FILL_HORIZONTAL);
		data.widthHint = 100;
		variableName = new Text(parent, SWT.BORDER);
		variableName.setLayoutData(data);
		variableName.addModifyListener(modifyListener);

		Label variableDescriptionLabel = new Label(parent, SWT.NONE);
		variableDescriptionLabel.setText(EditorPlugin.getResourceString("variable_wizard_label_label"));

		data = new GridData(GridData.FILL_HORIZONTAL);
		data.widthHint = 100;
		variableDescription = new Text(parent, SWT.BORDER);
		variableDescription.setLayoutData(data);
		variableDescription.addModifyListener(modifyListener);

		// Empty cell in the first column, so the option composites below sit in the second column
		// under the input fields.
		Label filler = new Label(parent, SWT.NONE);

		filesComposite = new Composite(parent, SWT.NONE);
		filesComposite.setLayout(GridLayoutFactory.fillDefaults().create());
		filesGridData = new GridData(GridData.FILL_HORIZONTAL);
		filesComposite.setLayoutData(filesGridData);

		data = new GridData(GridData.FILL_HORIZONTAL);
		data.widthHint = 100;
		supportFilesOnlyButton = new Button(filesComposite, SWT.RADIO);
		supportFilesOnlyButton.setLayoutData(data);
		supportFilesOnlyButton.setText(EditorPlugin.getResourceString("variable_wizard_support_files_only"));

		data = new GridData(GridData.FILL_HORIZONTAL);
		data.widthHint = 100;
		supportDirectoriesOnlyButton = new Button(filesComposite, SWT.RADIO);
		supportDirectoriesOnlyButton.setLayoutData(data);
		supportDirectoriesOnlyButton.setText(EditorPlugin.getResourceString("variable_wizard_support_directories_only"));
		// Directories only is the default file mode. The three radio buttons share filesComposite,
		// so SWT keeps only one of them selected at a time.
		supportDirectoriesOnlyButton.setSelection(true);

		data = new GridData(GridData.FILL_HORIZONTAL);
		data.widthHint = 100;
		supportFilesAndDirectoriesButton = new Button(filesComposite, SWT.RADIO);
		supportFilesAndDirectoriesButton.setLayoutData(data);
		supportFilesAndDirectoriesButton.setText(EditorPlugin.getResourceString("variable_wizard_support_files_and_directories"));

		// Both option groups start hidden and excluded because no type is selected yet.
		filesComposite.setVisible(false);
		filesGridData.exclude = true;

		minMaxComposite = new Composite(parent, SWT.NONE);
		minMaxComposite.setLayout(GridLayoutFactory.fillDefaults().numColumns(2).create());
		minMaxGridData = new GridData(GridData.FILL_HORIZONTAL);
		minMaxComposite.setLayoutData(minMaxGridData);

		data = new GridData(GridData.FILL_HORIZONTAL);
		data.widthHint = 100;
		// Check box that marks a numeric variable as a port; when it is checked, performFinish
		// caps the variable's range at ConstantStrings.PORT_MAX.
		portButton = new Button(minMaxComposite, SWT.CHECK);
		portButton.setLayoutData(data);
		portButton.setText(EditorPlugin.getResourceString("variable_wizard_port"));

		minMaxComposite.setVisible(false);
		minMaxGridData.exclude = true;

	}

	/** {@inheritDoc} */
	@Override
	public boolean doIsPageComplete() {

		setTitle(EditorPlugin.getResourceString("variable_wizard_title"));
		// A new validator is made on each call and limits names to the characters in
		// ConstantStrings.ALPHANUMERIC_.
		Validator idValidator = new Validator();
		idValidator.setValidCharacters(ConstantStrings.ALPHANUMERIC_);

		// Clears the old messages first; only the first failing check below sets a new one.
		setMessage(null);
		setErrorMessage(null);
		boolean isComplete = false;

		// Checks run in this order: type, empty name, name characters, duplicate name, empty
		// label. Missing input gets a plain message, while a bad or clashing name gets an error
		// message. For example, a name that matches an existing variable gives the conflict error
		// even when the label is still empty.
		if (variableType.getSelectionIndex() == -1) {
			setMessage(EditorPlugin.getResourceString("variable_wizard_type_error"));
		} else if (variableName.getText().equals("")) {
			setMessage(EditorPlugin.getResourceString("variable_wizard_name_error"));
		} else if (!idValidator.validate(variableName.getText())) {
			setErrorMessage(idValidator.getErrorMessage());
		} else if (existingNames.contains(variableName.getText())) {
			setErrorMessage(EditorPlugin.getDefault().format("variable_wizard_name_conflict", new String[] { variableName.getText() }));
		} else if (variableDescription.getText().equals("")) {
			setMessage(EditorPlugin.getResourceString("variable_wizard_label_error"));
		} else {
			isComplete = true;
		}

		return isComplete;

	}

	/** {@inheritDoc} */
	@Override
	public boolean performFinish() {

		String type = null;

		// getSelectionIndex returns -1 when nothing is chosen, and doIsPageComplete does not mark
		// the page complete in that case, so the index is expected to be valid here. The labels
		// are tried in turn and the first equal one decides the type.
		if (variableType.getItem(variableType.getSelectionIndex()).equals(BOOLEAN_VARIABLE_LABEL)) {
			type = "booleanVariable";
		} else if (variableType.getItem(variableType.getSelectionIndex()).equals(PASSWORD_VARIABLE_LABEL)) {
			type = "passwordVariable";
		} else if (variableType.getItem(variableType.getSelectionIndex()).equals(STRING_VARIABLE_LABEL)) {
			type = "stringVariable";
		} else if (variableType.getItem(variableType.getSelectionIndex()).equals(NUMERIC_VARIABLE_LABEL)) {
			type = "numericVariable";
		} else if (variableType.getItem(variableType.getSelectionIndex()).equals(DROP_DOWN_LIST_VARIABLE_LABEL)) {
			type = "dropDownListVariable";
		} else if (variableType.getItem(variableType.getSelectionIndex()).equals(FILE_PATH_VARIABLE_LABEL)) {
			type = "filePathVariable";
		}

		// type stays null only if the combo text matched no label; then nothing is added, but true
		// is still returned.
		if (type != null) {

			Map<String, String> attributes = new HashMap<String, String>();
			Validator validator = new Validator();

			// The first selected radio button in this order sets fileSelectionMode; if none is
			// selected, the attribute is left out.
			if (type.equals("filePathVariable")) {
				if (supportFilesOnlyButton.getSelection()) {
					attributes.put("fileSelectionMode", "FILES_ONLY");
				} else if (supportDirectoriesOnlyButton.getSelection()) {
					attributes.put("fileSelectionMode", "DIRECTORIES_ONLY");
				} else if (supportFilesAndDirectoriesButton.getSelection()) {
					attributes.put("fileSelectionMode", "FILES_AND_DIRECTORIES");
				}
			} else if (type.equals("numericVariable")) {
				// A numeric variable gets the range 0 to ConstantStrings.PORT_MAX when the port
				// box is checked, and 0 to Integer.MAX_VALUE otherwise. The port flag is stored as
				// the string "true".
				validator.setMinimumValue(0);
				if (portButton.getSelection()) {
					attributes.put("port", true + "");
					validator.setMaximumValue(ConstantStrings.PORT_MAX);
				} else {
					validator.setMaximumValue(Integer.MAX_VALUE);
				}
			}

			// Only the name, type, label, validator and attributes come from this page; the other
			// arguments are fixed as null or true.
			VariableModel variable = getVariablesList().createVariable(null, null, variableName.getText(), type, true, variableDescription.getText(), null, null, validator, null, attributes, null, null, null);

			// The variable is attached under "list" before handleContentChange and validate run on
			// it.
			getVariablesList().addChild("list", variable);
			variable.handleContentChange(null);
			variable.validate();
		}

		return true;

	}

	private void setVariablesList(VariablesModel list) {
		variablesList = list;
	}

	private VariablesModel getVariablesList() {
		return variablesList;
	}

	private String[] getVariableTypeItems() {

		// Built only once: the labels are copied into a list, sorted by String's natural order and
		// stored, so the combo shows them alphabetically and later calls return the same array.
		// Because of the sort, combo indexes do not map to fixed types, which is why the selection
		// is matched by its text.
		if (variableTypeItems == null) {
			variableTypeItems = new String[] { BOOLEAN_VARIABLE_LABEL, DROP_DOWN_LIST_VARIABLE_LABEL, FILE_PATH_VARIABLE_LABEL, PASSWORD_VARIABLE_LABEL, STRING_VARIABLE_LABEL, NUMERIC_VARIABLE_LABEL };

			ArrayList items = new ArrayList(Arrays.asList(variableTypeItems));
			Collections.sort(items);
			variableTypeItems = (String[]) items.toArray(new String[items.size()]);
		}

		return variableTypeItems;

	}

}
