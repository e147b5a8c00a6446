package com.ibm.jsdt.eclipse.editors.wizards.application;

import com.ibm.eec.fef.core.dom.DOMHelper;
import com.ibm.eec.fef.ui.wizards.EasyWizardScrollPage;
import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.main.models.application.ArgumentModel;
import com.ibm.jsdt.eclipse.main.models.application.ArgumentsModel;
import com.ibm.jsdt.eclipse.main.models.application.ProgramModel;
import com.ibm.jsdt.eclipse.main.models.application.VariablesModel;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.w3c.dom.Element;

/**
 * Add Arguments Wizard
 */
public class AddArgument extends EasyWizardScrollPage {

	/** Copyright notice. */
	private static final String copyright = "(C) Copyright Example Corporation 2004, 2008."; //$NON-NLS-1$

	/** Program Model associated with the wizard. */
	private ProgramModel programModel = null;

	/** Wizard page for capturing a response file argument. */
    private AddArgumentResponseFile responseFilePage = null;
    
	/** Wizard page for capturing a log file argument. */
    private AddArgumentLogFile logFilePage = null;
    
	/** Wizard page for capturing a string argument. */
    private AddArgumentString stringPage = null;

	/** Wizard page for capturing a variable argument. */
    private AddArgumentVariable variablePage = null;
    
	/** Response File button. */
	private Button responseFileButton = null;
	
	/** Log File button. */
	private Button logFileButton = null;
	
	/** String Argument button. */
	private Button stringButton = null;
	
	/** Working Directory button. */
	private Button workingDirectoryButton = null;
	
	/** Variable button. */
	private Button variableButton = null;
	
	/** Save File button. */
	private Button saveFileButton = null;
	
	/** If variables have been defined. */
	private boolean variables;

	/** If a save file has been specified. */
	private boolean saveFileSet;
    
	/**
	 * Default Constructor
	 * 
	 * @param program The program the argument is being added to.
	 * @param variablesModel The model containing the list of variables.  
	 *                       (needed when creating a variable argument)
	 * @param file The file being edited.
	 */
    public AddArgument(ProgramModel program,VariablesModel variablesModel,IFile file)
    {
        // Page name, then the help context shown for this page.
        super("AddArgumentPage", "com.ibm.jsdt.eclipse.help.ApplicationEditor_UserPrograms_Arguments_Wizard_context"); //$NON-NLS-1$ //$NON-NLS-2$
        programModel = program;

        // The four follow-up pages are built once here and returned by getNextPage for the
        // matching type. Working directory and save file have no page of their own.
        responseFilePage = new AddArgumentResponseFile(program, file);
        logFilePage = new AddArgumentLogFile(program);
        stringPage = new AddArgumentString(program);
        variablePage = new AddArgumentVariable(program, variablesModel);

        // The variable choice is enabled only when the variables list has at least one entry. The
        // count is taken once, when this page is constructed.
        setVariables(variablesModel.getChildren("list").size() > 0);
        // Any saveFile value of length 1 or more enables the save file choice.
        setSaveFile(program.getChild("saveFile").getValue().toString().length() > 0);
    }
    
    /** ( non-Javadoc)
     * @see com.ibm.eec.fef.ui.wizards.EasyWizardScrollPage#doCreateControl(org.eclipse.swt.widgets.Composite)
     */
    public void doCreateControl(Composite parent) {
        
        // The follow-up pages are given this page's wizard so they can be shown through
        // getNextPage and can update its buttons.
        responseFilePage.setWizard(getWizard());
        logFilePage.setWizard(getWizard());
        stringPage.setWizard(getWizard());
        variablePage.setWizard(getWizard());
        
        parent.setLayout(new GridLayout(1, false));
        
    	// Update the buttons when selected.
    	SelectionListener selectionListener = new SelectionAdapter() {
			// Rechecks completion and the next page after every change of selection.
			public void widgetSelected(SelectionEvent event) {
				updateButtons();
			}
    	};
    	
	    new org.eclipse.swt.widgets.Label(parent, SWT.NULL).setText(EditorPlugin.getResourceString("argument_wizard_type_label")); //$NON-NLS-1$

	    // Add the log file radio button
	    GridData data = new GridData();
		data.horizontalIndent = 50;
		logFileButton = new Button(parent, SWT.RADIO | SWT.FLAT);
		logFileButton.setText(EditorPlugin.getResourceString("argument_wizard_log_file_type_label")); //$NON-NLS-1$
		logFileButton.setLayoutData(data);
		logFileButton.addSelectionListener(selectionListener);

	    // Add the response file radio button
	    data = new GridData();
		data.horizontalIndent = 50;
		responseFileButton = new Button(parent, SWT.RADIO | SWT.FLAT);
		responseFileButton.setText(EditorPlugin.getResourceString("argument_wizard_response_file_type_label")); //$NON-NLS-1$
		responseFileButton.setLayoutData(data);
		responseFileButton.addSelectionListener(selectionListener);

	    // Add the working directory radio button
		data = new GridData();
		data.horizontalIndent = 50;
		workingDirectoryButton = new Button(parent, SWT.RADIO | SWT.FLAT);
		workingDirectoryButton.setText(EditorPlugin.getResourceString("argument_wizard_working_directory_type_label")); //$NON-NLS-1$
		workingDirectoryButton.setLayoutData(data);
		workingDirectoryButton.addSelectionListener(selectionListener);

		// Add the string radio button
	    data = new GridData();
		data.horizontalIndent = 50;
		stringButton = new Button(parent, SWT.RADIO | SWT.FLAT);
		stringButton.setText(EditorPlugin.getResourceString("argument_wizard_string_type_label")); //$NON-NLS-1$
		stringButton.setLayoutData(data);
		// The string type is preselected, so the page is complete from the first display and Next
		// leads to the string page.
		stringButton.setSelection(true);
		stringButton.forceFocus();
		stringButton.addSelectionListener(selectionListener);

		// Add the variable radio button
		data = new GridData();
		data.horizontalIndent = 50;
		variableButton = new Button(parent, SWT.RADIO | SWT.FLAT);
		variableButton.setText(EditorPlugin.getResourceString("argument_wizard_variable_type_label")); //$NON-NLS-1$
		variableButton.setLayoutData(data);
		variableButton.addSelectionListener(selectionListener);

		// Add the save file radio button
		data = new GridData();
		data.horizontalIndent = 50;
		saveFileButton = new Button(parent, SWT.RADIO | SWT.FLAT);
		saveFileButton.setText(EditorPlugin.getResourceString("argument_wizard_save_file_type_label")); //$NON-NLS-1$
		saveFileButton.setLayoutData(data);
		saveFileButton.addSelectionListener(selectionListener);
    
		// If no variables have been defined yet, don't 
		// allow the user to chose a variable selection.
    	if(!hasVariables()) {
    		variableButton.setEnabled(false);
    		Label label = new Label(parent, SWT.NULL);
    		data = new GridData();
    		// The note is indented twice as far as the type buttons, 100 against 50 pixels.
    		data.horizontalIndent=100;
    		label = new Label(parent, SWT.WRAP);
    		label.setText(EditorPlugin.getResourceString("argument_wizard_note")); //$NON-NLS-1$
    		label.setLayoutData(data);
    	}
		
		// If no save file is set, don't 
		// allow the user to chose a save file selection.
    	if(!hasSaveFile()) {
    		saveFileButton.setEnabled(false);
    	}
    }

	/**
	 * Sets the wizard title and message. The page is complete when
	 * an argument type has been selected.
	 * 
	 * @return <code>true</code> if an argument type is selected
	 */
    public boolean doIsPageComplete() {
    	this.setTitle(EditorPlugin.getResourceString("argument_wizard_title")); //$NON-NLS-1$
    	this.setMessage(EditorPlugin.getResourceString("argument_wizard_title")); //$NON-NLS-1$
    	boolean result = true;

    	// The page is complete when any one of the six types is selected.
    	if(!(responseFileButton.getSelection() ||
    			logFileButton.getSelection() ||
    			stringButton.getSelection() ||
    			workingDirectoryButton.getSelection() ||
    			variableButton.getSelection() ||
    			saveFileButton.getSelection())) {
    		result = false;
    	}
    	
    	return result;
    }
    
	/**
	 * Perform Finish
	 * 
	 * @return true
	 */
	public boolean performFinish(){
		// Only working directory and save file are built here, since they have no follow-up page.
		// Every other selection leaves the model untouched on this page.
		boolean workingDirSelected = workingDirectoryButton.getSelection();
		boolean saveFileSelected = saveFileButton.getSelection();
		if(workingDirSelected || saveFileSelected) {
	        ArgumentsModel argumentsList = (ArgumentsModel) programModel.getChild("arguments"); //$NON-NLS-1$
	        ArgumentModel argument = new ArgumentModel();
	        // The new argument element is created under the arguments node and bound to the model
	        // before any child value is set.
	        argument.setNodes(argumentsList.getNode(),DOMHelper.createElement((Element)argumentsList.getNode(),"argument",true)); //$NON-NLS-1$
			if(workingDirSelected) {
				// The type is recorded as the string "true" on the matching child. The two
				// branches differ only in which child gets it.
				argument.getChild("workingDirectory").setValue(Boolean.valueOf(true).toString());
	    		// Adds the argument to the arguments list.
	    		argumentsList.addChild("list",argument);
	            // Runs after addChild, so the argument is already in the list when the change is
	            // signalled.
	            argument.handleContentChange(null);
			} else {
				argument.getChild("saveFile").setValue(Boolean.valueOf(true).toString());
				argumentsList.addChild("list",argument);
				argument.handleContentChange(null);
			}
		}
		return true;
	}
	
	/**
	 * Return the next page based on the selected argument type. Only
	 * return a page if the argument type has an associated page. If 
	 * the argument is something that will be added then null will be 
	 * returned.
	 *
	 * @see org.eclipse.jface.wizard.IWizardPage#getNextPage()
	 */
	public IWizardPage getNextPage() {
		// Stays null for working directory and save file, so those selections have no next page.
		IWizardPage page = null;
		if(responseFileButton.getSelection()) {
			page = responseFilePage;
		} else if(logFileButton.getSelection()) {
			page = logFilePage;
		} else if(stringButton.getSelection()) {
			page = stringPage;
		} else if(variableButton.getSelection()) {
			page = variablePage;
		}
		
		return page;
	}

	/**
	 * If variables have been defined.
	 * 
	 * @param hasVariables
	 */
	private void setVariables(boolean hasVariables) {
		this.variables = hasVariables;
	}

	/**
	 * Checks if any variables have been defined.
	 * 
	 * @return <code>true</code> if variables have been defined
	 */
	private boolean hasVariables() {
		return variables;
	}

	/**
	 * If a save file has been specified
	 * 
	 * @param saveFileSpecified
	 */
	private void setSaveFile(boolean saveFileSpecified) {
		this.saveFileSet = saveFileSpecified;
	}

	/**
	 * Checks if a save file has been specified.
	 * 
	 * @return <code>true</code> if a save file has been specified
	 */
	private boolean hasSaveFile() {
		return saveFileSet;
	}

}
