/*
 * Lets the user define validation for a numeric variable in one of three ways: a minimum and
 * maximum range, a range plus a list of excluded values, or a list of allowed values.
 * doCreateControl builds three radio buttons and three input composites. initializeData then fills
 * the fields from the existing rules in the validations model and picks a radio button, and
 * displayInputWidgets shows only the composites for that choice. Edits and radio selections call
 * updateButtons, while doIsPageComplete holds the checks on the current choice. performFinish
 * turns the selected input into a Validator and hands it to the numeric variable model to create
 * the rules.
 */
package com.ibm.jsdt.eclipse.editors.wizards.common;

import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.core.models.Validator;
import com.ibm.eec.fef.ui.wizards.EasyWizardPage;
import com.ibm.jsdt.common.CommonConstants;
import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.main.models.application.VariableNumericModel;
import com.ibm.jsdt.eclipse.main.models.common.ValidationModel;
import com.ibm.jsdt.eclipse.main.models.common.ValidationRangeModel;
import com.ibm.jsdt.eclipse.main.models.common.ValidationsModel;

import java.util.TreeSet;

import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class AddNumericModelValidation extends EasyWizardPage {

    private static final String copyright = "(C) Copyright IBM Corporation 2007.";

    
    private Button specifyRange;
    private Button specifyRangeWithInvalidItems;
    private Button specifyValidValues;
    private Composite rangeComposite;
    private Composite invalidComposite;
    private Text minimumValueText;
    private Text maximumValueText;
    private Composite validComposite;
    /**
     * These GridData objects are kept as fields so displayInputWidgets can set exclude and drop
     * hidden composites from the grid, not just make them invisible.
     */
    private GridData rangeGridData;
    private Text validTextField;
    private GridData invalidGridData;
    private GridData validGridData;
    private Text invalidTextField;
    /**
     * Read only in initializeData to prefill the page from its "list" children; performFinish
     * writes through variableModel instead.
     */
    private ValidationsModel validationList;
    private VariableNumericModel variableModel;
    /**
     * True when the model's "port" child reads "true" (Boolean.parseBoolean ignores case and gives
     * false for any other text); it adds the non-negative check to the minimum and to valid
     * values.
     */
    private boolean isPortVariable;
    
    /**
     * Constructor
     * @param validationList The model that is going to be modified by what is typed into the wizard page.
     * @param helpId The helpId associated to this page.
     * @param model The numeric model
     */
    public AddNumericModelValidation(ValidationsModel validationList, String helpId, VariableNumericModel model) {
        super("AddValidationRange", helpId); //$NON-NLS-1$
        this.isPortVariable = false;
        this.validationList = validationList;
        this.variableModel = model;
        // Overwrites the false set just above with the flag from the numeric model.
        this.isPortVariable = Boolean.parseBoolean(this.variableModel.getChild("port").getValue().toString()); //$NON-NLS-1$
    }

      
    /**
     * Create the page
     * @param parent the parent composite
     */
    public void doCreateControl(final Composite parent) {
        parent.setLayout(new GridLayout(1, false));
        
        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        data.widthHint = 100;
        
        // Specify Range
        specifyRange = new Button(parent, SWT.RADIO);
        specifyRange.setLayoutData(data);
        specifyRange.setText(EditorPlugin.getResourceString("validation_numeric_wizard_specify_range")); //$NON-NLS-1$
        // Each radio listener reruns displayInputWidgets with the page parent, so switching the
        // choice swaps the visible composites and lays the page out again.
        specifyRange.addSelectionListener(new SelectionAdapter() { 
           public void widgetSelected(SelectionEvent e) {
               displayInputWidgets(parent);
           }
        });
        
        // Specify Range with Invalid Values
        specifyRangeWithInvalidItems = new Button(parent, SWT.RADIO);
        specifyRangeWithInvalidItems.setLayoutData(data);
        specifyRangeWithInvalidItems.setText(EditorPlugin.getResourceString("validation_numeric_wizard_specify_range_with_invalid_values")); //$NON-NLS-1$
        specifyRangeWithInvalidItems.addSelectionListener(new SelectionAdapter() { 
           public void widgetSelected(SelectionEvent e) {
               displayInputWidgets(parent);
           }
        });
       
        // Specify Valid Values
        specifyValidValues = new Button(parent, SWT.RADIO);
        specifyValidValues.setLayoutData(data);
        specifyValidValues.setText(EditorPlugin.getResourceString("validation_numeric_wizard_specify_valid_values")); //$NON-NLS-1$
        specifyValidValues.addSelectionListener(new SelectionAdapter() { 
           public void widgetSelected(SelectionEvent e) {
               displayInputWidgets(parent);
           }
        });
        
        // Range composite
        rangeComposite = new Composite(parent, SWT.NONE);
        rangeComposite.setLayout(GridLayoutFactory.fillDefaults().numColumns(2).margins(0, 10).create());
        rangeGridData = new GridData(GridData.FILL_HORIZONTAL);
        rangeComposite.setLayoutData(rangeGridData);
        // Every input composite starts hidden and excluded so it takes no space; the
        // displayInputWidgets call at the end of this method reveals the ones for the selected
        // choice.
        rangeComposite.setVisible(false);
        rangeGridData.exclude = true; 
        
        // One GridData with a 150 pixel width hint is shared by the labels so the text fields of
        // the three composites line up.
        GridData labelData = new GridData();
        labelData.widthHint = 150;

        // Minimum value label and text field
        Label minimumValueLabel = new Label(rangeComposite, SWT.NONE);
        minimumValueLabel.setLayoutData(labelData);
        minimumValueLabel.setText(EditorPlugin.getResourceString("validation_range_wizard_minimum_label")); //$NON-NLS-1$
        
        minimumValueText = new Text(rangeComposite, SWT.BORDER);
        data = new GridData(GridData.FILL_HORIZONTAL);
        data.widthHint = 100;
        minimumValueText.setLayoutData(data);
        // Defaults 0 and Integer.MAX_VALUE give an open non-negative range; initializeData
        // overwrites them when the model already holds a range rule.
        minimumValueText.setText(new Integer(0).toString());
        minimumValueText.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                updateButtons();
            }
        });
        
        // Maximum value label and text field
        Label maximumValueLabel = new Label(rangeComposite, SWT.NONE);
        maximumValueLabel.setText(EditorPlugin.getResourceString("validation_range_wizard_maximum_label")); //$NON-NLS-1$
        maximumValueLabel.setLayoutData(labelData);
        
        maximumValueText = new Text(rangeComposite, SWT.BORDER);
        data = new GridData(GridData.FILL_HORIZONTAL);
        data.widthHint = 100;
        maximumValueText.setLayoutData(data);
        maximumValueText.setText(new Integer(Integer.MAX_VALUE).toString());
        maximumValueText.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                updateButtons();
            }
        });
        
        // Range Composite with Invalid Values
        invalidComposite = new Composite(parent, SWT.NONE);
        invalidComposite.setLayout(GridLayoutFactory.fillDefaults().numColumns(2).create());
        invalidGridData = new GridData(GridData.FILL_HORIZONTAL);
        invalidComposite.setLayoutData(invalidGridData);
        invalidComposite.setVisible(false);
        invalidGridData.exclude = true; // Hide the composite for now
        
        Label invalidValuesLabel = new Label(invalidComposite, SWT.NONE);
        invalidValuesLabel.setLayoutData(labelData);
        invalidValuesLabel.setText(EditorPlugin.getResourceString("validation_numeric_wizard_invalid_values")); //$NON-NLS-1$
        
        // Multi-line field holding one integer per line; orderValues and doIsPageComplete split it
        // on CommonConstants.NEW_LINE.
        invalidTextField = new Text(invalidComposite, SWT.MULTI | SWT.V_SCROLL | SWT.BORDER);
        data = new GridData(GridData.FILL_HORIZONTAL);
        data.widthHint = 100;
        data.heightHint = 50;
        invalidTextField.setLayoutData(data);
        invalidTextField.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                updateButtons();
            }
        });
        
        // Valid Composite
        validComposite = new Composite(parent, SWT.NONE);
        validComposite.setLayout(GridLayoutFactory.fillDefaults().numColumns(2).create());
        validGridData = new GridData(GridData.FILL_HORIZONTAL);
        validComposite.setLayoutData(validGridData);
        validComposite.setVisible(false);
        validGridData.exclude = true; // Hide the composite for now
        
        Label validValuesLabel = new Label(validComposite, SWT.NONE);
        validValuesLabel.setLayoutData(labelData);
        validValuesLabel.setText(EditorPlugin.getResourceString("validation_numeric_wizard_valid_values")); //$NON-NLS-1$
             
        validTextField = new Text(validComposite, SWT.MULTI | SWT.V_SCROLL | SWT.BORDER);
        data = new GridData(GridData.FILL_HORIZONTAL);
        data.widthHint = 100;
        data.heightHint = 50;
        validTextField.setLayoutData(data);
        validTextField.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                updateButtons();
            }
        });
        
        // initializeData must run before displayInputWidgets, because it sets the radio selection
        // that decides which composites are shown.
        initializeData();
        
        displayInputWidgets(parent);
    }
    
    
    /**
     * Initialize the new ranges with the values currently in the validation model list
     */
    private void initializeData() {
        // Only the first ValidationRangeModel in the list fills the minimum and maximum fields.
        boolean foundRangeModel = false;
        
        // Initialize data
        for (AbstractModel rule : this.validationList.getChildren("list")) { //$NON-NLS-1$
            if (!foundRangeModel && ((Object) rule instanceof ValidationRangeModel)) {
                foundRangeModel = true;
                ValidationRangeModel range = (ValidationRangeModel)(Object)rule;
                int min = 0;
                int max = Integer.MAX_VALUE;
                
                // If parsing fails part way, the values already parsed stay and the rest keep
                // their defaults: minimum "5" with maximum "abc" gives 5 and Integer.MAX_VALUE.
                try {
                    min = Integer.parseInt(range.getChild("minimumValue").getValue().toString()); //$NON-NLS-1$
                    max = Integer.parseInt(range.getChild("maximumValue").getValue().toString()); //$NON-NLS-1$
                } catch (Exception e) {}
                
                this.minimumValueText.setText(new Integer(min).toString());
                this.maximumValueText.setText(new Integer(max).toString());
            }
            else if (rule instanceof ValidationModel) {
                ValidationModel model = (ValidationModel)rule;
                
                // A rule whose value can't be read is skipped; the rule type string picks the
                // field, and each value is appended followed by CommonConstants.NEW_LINE, so rules
                // 80 and 443 leave two lines.
                try {
                    String value = model.getChild("value").getValue().toString(); //$NON-NLS-1$

                    if (model.getType().equals("Valid value")) { //$NON-NLS-1$
                        validTextField.setText(validTextField.getText() + value + CommonConstants.NEW_LINE);
                    }
                    else if (model.getType().equals("Invalid value")) { //$NON-NLS-1$
                        invalidTextField.setText(invalidTextField.getText() + value + CommonConstants.NEW_LINE);
                    }
                } catch (Exception e) {}
            }
        }
        
        // Determine which input set to display
        if (!validTextField.getText().equals("")) { //$NON-NLS-1$
            // Valid values take precedence over invalid values, which take precedence over a plain
            // range, so a model holding both kinds of value rules opens on the valid-values
            // choice.
            this.specifyValidValues.setSelection(true);
            this.specifyRangeWithInvalidItems.setSelection(false);
            this.specifyRange.setSelection(false);
        }
        else if (!invalidTextField.getText().equals("")) { //$NON-NLS-1$
            this.specifyRangeWithInvalidItems.setSelection(true);
            this.specifyValidValues.setSelection(false);
            this.specifyRange.setSelection(false);
        }
        else {
            this.specifyRange.setSelection(true);
            this.specifyRangeWithInvalidItems.setSelection(false);
            this.specifyValidValues.setSelection(false);
        }
    }
    
    
    /**
     * Show the input widgets that belong to the selected radio button and hide the others
     * @param parent the parent composite to lay out again
     */
    private void displayInputWidgets(final Composite parent) {
        
        // The range composite shows for both range choices, that is whenever valid values is not
        // selected; each exclude flag mirrors its visibility so hidden composites leave no gap.
        this.rangeComposite.setVisible(!this.specifyValidValues.getSelection());  
        this.rangeGridData.exclude = this.specifyValidValues.getSelection();
        this.invalidComposite.setVisible(this.specifyRangeWithInvalidItems.getSelection());
        this.invalidGridData.exclude = !this.specifyRangeWithInvalidItems.getSelection();
        this.validComposite.setVisible(this.specifyValidValues.getSelection());
        this.validGridData.exclude = !this.specifyValidValues.getSelection();
        
        ((Composite)this.getControl()).layout(new Control[] { parent });
        
        // Rechecks the page, since the active choice changes which fields doIsPageComplete
        // validates.
        updateButtons();
    }
    
    
    /**
     * Take the big string of numbers and order them in a data structure
     * @param fullValue The string representing all the numbers with line breaks
     * @return the numbers in ascending order, or null if one of them cannot be parsed
     */
    private String[] orderValues(String fullValue) {
        // Any line that fails to parse, including an empty field or a blank line in the middle,
        // makes the whole result null rather than a partial array.
        String[] retVal = null;
        
        try {
            // Add it into an ordered list
            String[] splitValue = fullValue.split(CommonConstants.NEW_LINE);
            TreeSet<Integer> orderedNumbers = new TreeSet<Integer>();
            
            for (String value : splitValue) {
                orderedNumbers.add(Integer.parseInt(value));
            }
            
            // Put the numbers into the return value
            retVal = new String[orderedNumbers.size()];
            int index = 0;
            
            for (Integer number : orderedNumbers) {
                retVal[index] = number.toString();
                index++;
            }
        } catch (Exception e) {}
        
        return retVal;
    }
    
    
    /**
     * {@inheritDoc}
     */
    public boolean performFinish() {
        // Only the fields of the selected choice go into the Validator; valid-values mode sets no
        // minimum or maximum.
        Validator validator = new Validator();

        
        if (this.specifyValidValues.getSelection()) {
            validator.setValidValues(orderValues(this.validTextField.getText()));
        }
        else {
            // Integer.parseInt throws on text it can't read; doIsPageComplete reports the page
            // incomplete unless both fields parse and the minimum is at most the maximum.
            validator.setMinimumValue(Integer.parseInt(this.minimumValueText.getText()));
            validator.setMaximumValue(Integer.parseInt(this.maximumValueText.getText()));
            
            // Get data for specify range with invalid items
            if (this.specifyRangeWithInvalidItems.getSelection()) {
                validator.setInvalidValues(orderValues(this.invalidTextField.getText()));
            }
        }
                
        // The Validator goes to the numeric variable model, which creates the rules; this page
        // writes nothing to validationList itself.
        this.variableModel.createValidationRules(null, validator, null);
        
        return true;
    }
    
    /**
     * {@inheritDoc}
     */   
    public boolean doIsPageComplete() {
        setTitle(EditorPlugin.getResourceString("validation_wizard_title")); //$NON-NLS-1$
        // Both messages are cleared first so anything set at the end comes from this run only.
        setErrorMessage(null);
        setMessage(null);
        boolean isComplete = true;
        
        // In valid-values mode only the valid list is checked; the range fields are ignored even
        // if they hold bad text.
        if (this.specifyValidValues.getSelection()) {
            if (!this.validTextField.getText().trim().equals("")) { //$NON-NLS-1$
                String[] values = this.validTextField.getText().split(CommonConstants.NEW_LINE);
                
                for (String value : values) {
                    if (!isValidNumber(value)) {
                        setErrorMessage(EditorPlugin.getDefault().format("validation_numeric_wizard_invalid_value", new String[]{value})); //$NON-NLS-1$
                        break;
                    }
                    
                    // The port check doesn't break, so scanning continues; a line such as -1
                    // parses, fails the port check and sets the port error, which a later
                    // unparsable line replaces.
                    if (this.isPortVariable && !isPortNumberValid(value)) {
                        setErrorMessage(EditorPlugin.getResourceString("validation_numeric_wizard_min_port")); //$NON-NLS-1$
                    }
                }
            }
            else {
                setMessage(EditorPlugin.getResourceString("validation_numeric_wizard_specify_one_valid")); //$NON-NLS-1$
            }
        }
        else if (this.minimumValueText.getText().equals("")) { //$NON-NLS-1$
            setMessage(EditorPlugin.getResourceString("validation_range_wizard_minimum_error")); //$NON-NLS-1$
        }
        else if (!isValidNumber(this.minimumValueText.getText())) {
            setErrorMessage(EditorPlugin.getResourceString("validation_numeric_wizard_min_range")); //$NON-NLS-1$
        }
        else if (this.isPortVariable && !isPortNumberValid(this.minimumValueText.getText())) {
            // Only the minimum gets the port check, since a maximum at least as large as a
            // non-negative minimum is non-negative too.
            setErrorMessage(EditorPlugin.getResourceString("validation_numeric_wizard_min_port")); //$NON-NLS-1$
        }
        else if (this.maximumValueText.getText().equals("")) { //$NON-NLS-1$
            setMessage(EditorPlugin.getResourceString("validation_range_wizard_maximum_error")); //$NON-NLS-1$
        }
        else if (!isValidNumber(this.maximumValueText.getText())) {
            setErrorMessage(EditorPlugin.getResourceString("validation_numeric_wizard_max_range")); //$NON-NLS-1$
        }
        else if (!isMinLessThanOrEqualToMax()) {
            setErrorMessage(EditorPlugin.getResourceString("validation_range_wizard_minimum_maximum_error")); //$NON-NLS-1$
        }
        else if (this.specifyRangeWithInvalidItems.getSelection()) {
            // Check each of the invalid items
            if (!this.invalidTextField.getText().trim().equals("")) { //$NON-NLS-1$
                // Invalid items are checked only once the range itself passed every earlier check.
                String[] values = this.invalidTextField.getText().split(CommonConstants.NEW_LINE);
                
                for (String value : values) {
                    if (!isValidNumber(value)) {
                        setErrorMessage(EditorPlugin.getDefault().format("validation_numeric_wizard_invalid_value", new String[]{value})); //$NON-NLS-1$
                        break;
                    }
                }
            }
            else {
                setMessage(EditorPlugin.getResourceString("validation_numeric_wizard_specify_one_invalid")); //$NON-NLS-1$
            }
        }
        
        // Either kind of message marks the page incomplete, so a prompt such as an empty minimum
        // blocks finishing just as an error does.
        if (this.getErrorMessage()!= null || this.getMessage()!= null) {
            isComplete = false;
        }
        
        return isComplete;
    }
    
    
    /**
     * Check to see if the passed in text is a valid number
     * @param text What is to be tested
     * @return true if it can be parsed like and int, false otherwise
     */
    private boolean isValidNumber(String text) {
        boolean retVal = false;
        
        try {
            // Integer.parseInt rejects surrounding spaces, decimals and values beyond int range
            // such as 2147483648; a leading + or - sign is accepted.
            Integer.parseInt(text);
            
            retVal = true;
        } catch (NumberFormatException e) {}
        
        return retVal;
    }
    
    
    /**
     * Determine if the value entered in the minimum field is less than or equal to the 
     * value entered in the maximum field
     * @return true if valid, false otherwise
     */
    private boolean isMinLessThanOrEqualToMax() {
        boolean retVal = false;
        
        // The null checks cover a call made before doCreateControl has built the fields; any parse
        // failure also gives false, while min 10 and max 10 give true.
        if (this.minimumValueText != null && this.maximumValueText != null) {        
            try {
                int min = Integer.parseInt(this.minimumValueText.getText());
                int max = Integer.parseInt(this.maximumValueText.getText());
                
                retVal = min <= max;
            } catch (Exception e) {}
        }
        
        return retVal;
    }
    
    
    /**
     * Check that the value is a number that is not negative
     * @param value What is to be tested
     * @return true if valid, false otherwise
     */
    private boolean isPortNumberValid(String value) {
        boolean retVal = false;
        
        try {
            int portNumber = Integer.parseInt(value);
            
            // Zero counts as a valid port number; only negative numbers and unparsable text return
            // false.
            retVal = portNumber >= 0;
        } catch (Exception e) {}
        
        return retVal;
    }
}
