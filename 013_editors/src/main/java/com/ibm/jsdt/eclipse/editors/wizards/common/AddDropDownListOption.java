package com.ibm.jsdt.eclipse.editors.wizards.common;

import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.main.models.common.ValidationsModel;

/**
 * AddDropDownListOption is the wizard page where the user would enter in a value to add
 * a new drop down list option to a drop down list input field.
 */
@SuppressWarnings("all")
public class AddDropDownListOption extends AddValidationValue {
    
    private static final String copyright = "(C) Copyright IBM Corporation 2005, 2006.";

    
    /**
     * The resource strings are looked up once, when the class is loaded, and shared by every
     * instance of this page.
     */
    private static final String OPTION_FIELD_LABEL = EditorPlugin.getResourceString("validation_drop_down_list_option_field_label"); //$NON-NLS-1$
    
    private static final String ADD_OPTION_TITLE = EditorPlugin.getResourceString("drop_down_option_title"); //$NON-NLS-1$
    
    private static final String DROP_DOWN_HELP_INFO = EditorPlugin.getResourceString("validation_value_wizard_valid_help_drop_down_list_option"); //$NON-NLS-1$
    
    private static final String OPTION_FIELD_IS_BLANK = EditorPlugin.getResourceString("validation_drop_down_list_option_error"); //$NON-NLS-1$
    
    /**
     * Dashboard Option to add an option to a dropdown list
     * @param validationList The model that is going to be modified by what is typed into the wizard page.
     * @param helpId The helpId associated to this page.
     */
    public AddDropDownListOption(ValidationsModel validationList, String helpId) {
        // The page itself adds nothing to the model; the parent class handles the model changes
        // and checks the value.
        super(validationList, helpId, true);
    }

    
    /**
     * {@inheritDoc}
     */   
    protected String getLabel() {
        return OPTION_FIELD_LABEL;
    }

    
    /**
     * {@inheritDoc}
     */   
    protected String getRequiredMessage() {
        return OPTION_FIELD_IS_BLANK;
    }

    
    /**
     * {@inheritDoc}
     */   
    public boolean doIsPageComplete() {
        // Uses the parent class's completeness check, with the drop down option title as the page
        // title.
        return doIsPageComplete(ADD_OPTION_TITLE);
    }
    
    
    /**
     * {@inheritDoc}
     */   
    protected String getHelp() {
        return DROP_DOWN_HELP_INFO;        
    }

    
    /**
     * {@inheritDoc}
     */   
    protected String getValidConflictMessage(String value) {
        // The conflicting value goes into the message, so the user can see which option is already
        // in the list.
        return EditorPlugin.getDefault().format("validation_drop_down_list_option_conflict_error", new String[] {value}); //$NON-NLS-1$
    }
}
