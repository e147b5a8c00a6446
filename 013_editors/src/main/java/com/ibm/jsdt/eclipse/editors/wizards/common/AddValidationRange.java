package com.ibm.jsdt.eclipse.editors.wizards.common;

import com.ibm.eec.fef.core.CorePlugin;
import com.ibm.eec.fef.core.models.Validator;
import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.main.ConstantStrings;
import com.ibm.jsdt.eclipse.main.models.common.ValidationRangeEndpointModel;
import com.ibm.jsdt.eclipse.main.models.common.ValidationsModel;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Wizard to add a range to our model
 */
public class AddValidationRange extends AddValidationAbstract {
	private static final String copyright = "(C) Copyright Example Corp. 2005, 2006."; //$NON-NLS-1$

	// Fields to hold the minimum and maximum of the range we are adding
	private Text minimum;
	private Text maximum;
	
	// Validators
	private Validator validator = new Validator(3) {
		// NumberFormat.parse throws when the start of the text cannot be read as a number. Any
		// failure records the error message and returns false, so the field counts as invalid.
		public boolean checkCustomValidation(String newValue) {
			boolean retval = false;
			try {
				// Try to convert the value to a number using the input number format
				ConstantStrings.FORMAT_INPUT.parse(newValue);
				retval = true;
			} catch (Exception e) {
				setErrorMessage(CorePlugin.getDefault().format("validator_value_is_invalid_error", new String[] { newValue })); //$NON-NLS-1$
			}
			return retval;
		};
	};
	
	/**
	 * Constructor
	 * 
	 * @param validationList The validation list model object that we are working with (for the purpose of adding nodes)
	 * @param helpString The help string
	 * @param isValid If we are generating a valid or invalid string
	 */
	public AddValidationRange(ValidationsModel validationList, String helpString, boolean isValid) {
		// The valid characters are the digits plus the minus sign, decimal separator and grouping
		// separator of the input number symbols. A number typed with a different locale's
		// separators is therefore rejected before parsing.
		super("AddValidationRange", validationList, helpString, isValid); //$NON-NLS-1$
		
		// Set up the valid characters for this client so we can catch exceptions
		validator.setValidCharacters(ConstantStrings.NUMERIC + ConstantStrings.SYMBOLS_INPUT.getMinusSign() + ConstantStrings.SYMBOLS_INPUT.getDecimalSeparator() + ConstantStrings.SYMBOLS_INPUT.getGroupingSeparator());
	}

	/**
	 * @return The node name desired
	 */
	protected String getNodeName() {
		return "range"; //$NON-NLS-1$
	}

	/**
	 * @return The parent node name desired
	 */
	protected String getParentNodeName() {
		return "ranges"; //$NON-NLS-1$
	}

	/**
	 * @return The help string
	 */
	protected String getHelp() {
		String help = ""; //$NON-NLS-1$
		if (isValid()) {
			help = EditorPlugin.getResourceString("validation_range_wizard_valid_help"); //$NON-NLS-1$
		} else {
			help = EditorPlugin.getResourceString("validation_range_wizard_invalid_help"); //$NON-NLS-1$
		}
		
		return help;
	}

	/**
	 * @return The label desired
	 */
	protected String getLabel() {
		// This page builds its own minimum and maximum fields in doCreateControl, so it supplies
		// no single field label.
		return ""; //$NON-NLS-1$
	}

	/**
	 * @return The empty field / entry required message
	 */
	protected String getRequiredMessage() {
		// Left empty because doIsPageComplete reports a missing minimum or maximum with its own
		// message.
		return ""; //$NON-NLS-1$
	}

	/**
	 * @return The message displayed when a conflict is detected in a valid string
	 */
	protected String getValidConflictMessage(String entry) {
		return EditorPlugin.getDefault().format("validation_range_wizard_valid_conflict_error", new String[] { entry }); //$NON-NLS-1$
	}

	/**
	 * @return The message displayed when a conflict is detected in an invalid string
	 */
	protected String getInvalidConflictMessage(String entry) {
		return EditorPlugin.getDefault().format("validation_range_wizard_invalid_conflict_error", new String[] { entry }); //$NON-NLS-1$
	}

	/**
	 * Create our UI controls
	 * 
	 * @param parent The parent
	 */
	public void doCreateControl(Composite parent) {
		// Two columns hold a label and a text field per row. The help label and the spacer span
		// both columns.
		parent.setLayout(new GridLayout(2, false));
		
		// A listener to detect changes and update our enabled status
		ModifyListener modifyListener = new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				// Every edit to either field re-runs the page checks, so the button state follows
				// the current text.
				updateButtons();
			}
		};
		
		// Some layout data to use
		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		data.horizontalSpan = 2;
		// A wrapping label needs a width hint to wrap at; without one it asks for the width of its
		// whole unwrapped text.
		data.widthHint = 450;

		// The help label
		Label helpLabel = new Label(parent, SWT.WRAP);
		helpLabel.setText(getHelp());
		helpLabel.setLayoutData(data);
		
		
		// Empty label for spacing...
		data = new GridData();
		data.horizontalSpan = 2;
		Label emptyLabel = new Label(parent, SWT.NONE);
		emptyLabel.setLayoutData(data);
		
		// Minimum label
		Label minimumLabel = new Label(parent, SWT.NONE);
		minimumLabel.setText(EditorPlugin.getResourceString("validation_range_wizard_minimum_label")); //$NON-NLS-1$
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.widthHint = 100;
		
		// Minimum text
		minimum = new Text(parent, SWT.BORDER);
		minimum.setLayoutData(data);
		// Puts the cursor in the minimum field when the page opens.
		minimum.forceFocus();
		minimum.addModifyListener(modifyListener);
		
		// Maximum label
		minimumLabel = new Label(parent, SWT.NONE);
		minimumLabel.setText(EditorPlugin.getResourceString("validation_range_wizard_maximum_label")); //$NON-NLS-1$
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.widthHint = 100;
		
		// Maximum text
		maximum = new Text(parent, SWT.BORDER);
		maximum.setLayoutData(data);
		maximum.addModifyListener(modifyListener);
	}

	/**
	 * @return The complete state of the page; a valid entry completes the page
	 */
	public boolean doIsPageComplete() {
		// Checks run in order and the first failure wins, so only one message shows at a time.
		// Empty fields give a plain message; bad values give an error message.
		boolean isComplete = super.doIsPageComplete();

		// We must have text for the minimum and maximum
		if (minimum.getText().equals("")) { //$NON-NLS-1$
			isComplete = false;
			setMessage(EditorPlugin.getResourceString("validation_range_wizard_minimum_error")); //$NON-NLS-1$
		}
		
		// The minimum must be a valid value
		else if (!validator.validate(minimum.getText())) {
			isComplete = false;
			setErrorMessage(validator.getErrorMessage());
		}
		
		// We must have text for the minimum and maximum
		else if (maximum.getText().equals("")) { //$NON-NLS-1$
			isComplete = false;
			setMessage(EditorPlugin.getResourceString("validation_range_wizard_maximum_error")); //$NON-NLS-1$
		}
		
		// The maximum must be a valid value
		else if (!validator.validate(maximum.getText())) {
			isComplete = false;
			setErrorMessage(validator.getErrorMessage());
		}
		
		// The maximum must be greater than minimum
		else {
			try {
				Number minimumValue = ConstantStrings.FORMAT_INPUT.parse(minimum.getText());
				Number maximumValue = ConstantStrings.FORMAT_INPUT.parse(maximum.getText());
				// Both ends are compared as doubles, and equal ends pass. For example, 5 to 5 is
				// accepted and 7 to 3 is rejected.
				if (minimumValue.doubleValue() > maximumValue.doubleValue()) {
					isComplete = false;
					setErrorMessage(EditorPlugin.getResourceString("validation_range_wizard_minimum_maximum_error")); //$NON-NLS-1$
				}
			} catch (Exception e) {
				// The parsing will fail if the value was invalid- we'll let the validator catch this above
			}
		}
		
		return isComplete;
	}

	/**
	 * @return The 'value' to store in the XML node
	 */
	protected String getValueToStore() {
		String minimumValue = ValidationRangeEndpointModel.getXMLValueFromInput(minimum.getText());
		String maximumValue = ValidationRangeEndpointModel.getXMLValueFromInput(maximum.getText());
		// Both converted endpoints are joined with " to " into one stored value.
		return minimumValue + " to " + maximumValue; //$NON-NLS-1$
	}
}
