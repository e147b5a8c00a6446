package com.ibm.jsdt.eclipse.ui.wizards.customapp.pages;

import com.ibm.eec.fef.core.dom.DOMHandler;
import com.ibm.eec.fef.ui.decorated.DecoratedComboField;
import com.ibm.eec.fef.ui.decorated.DecoratedSpinnerField;
import com.ibm.eec.fef.ui.decorated.DecoratedTextField;
import com.ibm.eec.fef.ui.dialogs.LockedFileDialog;
import com.ibm.eec.integrationbus.ComponentIntegrationBus;
import com.ibm.jsdt.common.CommonConstants;
import com.ibm.jsdt.eclipse.customapp.CustomAppUtils;
import com.ibm.jsdt.eclipse.customapp.CustomAppVariable;
import com.ibm.jsdt.eclipse.customapp.UserProgram;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.ValidatorFactory;
import com.ibm.jsdt.eclipse.ui.UiPlugin;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

/**
 * Abstract class that represents a generic subwizard page within the main Create Custom Application wizard or the main Modify Custom 
 * Application wizard.
 */
@SuppressWarnings("restriction")
public abstract class AbstractInstallInvocationPage extends CustomWizardPage {

	/**
	 * The copyright string.
	 */
	@SuppressWarnings("unused")
	private static final String copyright = "(C) Copyright IBM Corporation 2007, 2009."; //$NON-NLS-1$
	
	//Fields and objects for program section of page
	private Label programLabel;
	private DecoratedTextField programField;
	private Button programBrowseButton;
	private Button programCreateButton;
	
	//Fields and objects for program arguments section of page
	private Label programArgsLabel;
	private DecoratedTextField programArgsField;
	private Button programArgsInsertVariableButton;
	private Button programArgsInsertLogFileButton;
	private Button programArgsInsertRspFileButton;
	private Button programArgsInsertWorkingDirButton;
	private Button programArgsInsertSaveFileButton;
	//Used for tracking which variable is in use in the program args field so it can be modified when returning from the program args
	//two input dialog.
	private CustomAppVariable selectedProgramArgsVariable;
	
	//Variable to store the program args of the associated user program while the subwizard is open.
	private String programArgumentsLocal = ""; //$NON-NLS-1$
	
	//Fields and objects for the success section of the page.
	private Label successTypeLabel;
	private DecoratedComboField successTypeComboField;
	private String successType;
	
	private Label successStringsLabel;
	private DecoratedTextField successStringsField;
	private GridData successStringsLabelGridData;
	private GridData successStringsFieldGridData;
	
	private Label successBlankLabel;
	private GridData successStringsBlankLabelGridData;
	
	private List<String> successStrings = new ArrayList<String>();
	
	private Label errorStringsLabel;
	private DecoratedTextField errorStringsField;
	private GridData errorStringsLabelGridData;
	private GridData errorStringsFieldGridData;
	
	private Label errorBlankLabel;
	private GridData errorStringsBlankLabelGridData;
	
	private List<String> errorStrings = new ArrayList<String>();
	
	private boolean successTypeWidgetCreated = false;
	private boolean programArgsWidgetCreated = false;
	
	//Fields and objects for the installation time section of the page.
	private Label installTimeLabel;
	private DecoratedSpinnerField installTimeField;
	
	//Objects for determining the type of program being represented in the subwizard
	
	private UserProgram currentProgram;
	
	/**
	 * Only names built from letters, digits, '_', '.', '-', '|' and '/' match. A <VARIABLE:...>
	 * with any other character stays plain text and is neither renamed nor checked.
	 */
	private static final Pattern VARIABLE_PATTERN = Pattern.compile("<VARIABLE:([0-9_A-Za-z\\.\\-\\|/]+?)>"); //$NON-NLS-1$
	
	//Placeholders for program arguments
	private static final String RESPONSE_FILE = "<RESPONSE_FILE>"; //$NON-NLS-1$
	private static final String WORKING_DIR = "<WORKING_DIRECTORY>"; //$NON-NLS-1$
	private static final String LOG_FILE = "<LOG_FILE>"; //$NON-NLS-1$
	private static final String SAVE_FILE = "<SAVE_FILE>"; //$NON-NLS-1$
	private static final String CONCAT ="concatenateWithNextArgument=\"true\""; //$NON-NLS-1$
	
	//Fields and objects for the pre and post configuration section of the page
	private Map<String, String> successTypeMap;
	private DecoratedComboField preConfigCombo;
	private DecoratedComboField postConfigCombo;
	private ModifyListener postConfigComboListener;
	private ModifyListener preConfigComboListener;	
	
	private boolean shouldCreateNew;
	private String nameWarning;
	
	//Constants for the success types
	public static final String SUCCESS_TYPE_LOG_SEARCH = "logString"; //$NON-NLS-1$
	public static final String SUCCESS_TYPE_RETURN_CODE = "returnCode"; //$NON-NLS-1$
	public static final String SUCCESS_TYPE_ASSUME_SUCCESS = "ignore"; //$NON-NLS-1$
	public static final String SUCCESS_TYPE_LACK_ESCAPE_MESSAGE = "escapeMessage"; //$NON-NLS-1$
	public static final String SUCCESS_TYPE_SEARCH_MESSAGE_ID = "searchMessageId"; //$NON-NLS-1$
	
	//Stands in for the bus separator in variable addresses
	public static final String BUS_SEPARATOR_REPLACEMENT = "|"; //$NON-NLS-1$
	
	public static final String MAIN_EXECUTION_TYPE = "mainExecutionType"; //$NON-NLS-1$
	public static final String ENTRY_EXECUTION_TYPE = "entryExecutionType"; //$NON-NLS-1$
	public static final String EXIT_EXECUTION_TYPE = "exitExecutionType"; //$NON-NLS-1$
	
	/**
	 * Constructor
	 * @param pageName The name of this page.
	 */
	public AbstractInstallInvocationPage(String pageName, String helpID) {
		super(pageName, helpID);
		// This runs inside the constructor, before subclass fields are set. getExecutionType
		// overrides must therefore return a constant that does not depend on instance state.
		setTitle(UiPlugin.getResourceString(getTitleKey()));
		setDescription(UiPlugin.getResourceString("customapp_program_page_description")); //$NON-NLS-1$
	}

	/**
	 * Creates the task-specific portion of the program section for this subwizard.
	 * @param parentComposite The parent composite that is passed from the wizard.
	 * @param labelText The text to show in the label next to the program field.
	 * @param enableModifyField Whether the field is read-only or not.
	 */
	protected void createProgramWidget(Composite parentComposite, String labelText, boolean enableModifyField) {
		createProgramWidget(parentComposite, labelText, enableModifyField, false);
	}
	
	/**
	 * Creates the task-specific portion of the program section for this subwizard.
	 * @param parentComposite The parent composite that is passed from the wizard.
	 * @param labelText The text to show in the label next to the program field.
	 * @param enableModifyField Whether the field is read-only or not.
	 * @param displayCreateButton whether to display the button that allows the user to specify a new, non-imported file.
	 */
	protected void createProgramWidget(Composite parentComposite, String labelText, boolean enableModifyField, boolean displayCreateButton){
		programLabel = new Label(parentComposite, SWT.NONE);
		programLabel.setText(labelText);
		GridData data = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
		programLabel.setLayoutData(data);
		
		setProgramField(new DecoratedTextField(parentComposite, SWT.BORDER));
		getProgramField().setRequired(true);
		getProgramField().setEnabled(enableModifyField);
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL|GridData.GRAB_HORIZONTAL);
		data.widthHint = 225;
		getProgramField().setLayoutData(data);
		getProgramField().addModifyListener(new ModifyListener(){
			public void modifyText(ModifyEvent e) {
				if(programField.getText() != null || programField.getText().length() > 0) {
					programFieldInputChanged();
				}
			}
		});
		if (getUserProgram() != null) {
			programField.setText(getUserProgram().getProgramName());
		}
		
		if (getCurrentUserProgram().isIbmiCommandProgram() || getCurrentUserProgram().isIbmiProgram()) {
			programField.setValidator(ValidatorFactory.getIfsPathValidator(getCurrentUserProgram().isIbmiCommandProgram()));
		}
		
		programBrowseButton = new Button(parentComposite, SWT.NONE);
		programBrowseButton.setText(UiPlugin.getResourceString("browse")); //$NON-NLS-1$
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		data.widthHint = Math.max(programBrowseButton.computeSize(SWT.DEFAULT, SWT.DEFAULT).x, 65);
		programBrowseButton.setLayoutData(data);
		programBrowseButton.setEnabled(true);
		programBrowseButton.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent event){
				String currentProgramFieldText = programField.getText();
				
				changeFieldExemption(getProgramField(), false);

				// Only a new, different selection counts. Cancelling or picking the same file
				// leaves the program and any pending new-file helper unchanged.
				String output = setProgramButtonOutput();
				if (output != null && !output.equals(currentProgramFieldText)){
					
					// Browsing to an existing file cancels any pending new file for this slot by
					// clearing its helper.
					setShouldCreateNew(false);
					getProgramField().setText(output);
					programFieldInputChanged();
					
					if (isMain()) {
						getCustomAppInfo().setNewMainFileHelper(null);
					}
					else if (isEntry()) {
						getCustomAppInfo().setNewEntryFileHelper(null);
					}
					else if (isExit()) {
						getCustomAppInfo().setNewExitFileHelper(null);
					}
				}
			}
		});	

		if (displayCreateButton) {
			programCreateButton = new Button(parentComposite, SWT.NONE);
			programCreateButton.setText(UiPlugin.getResourceString("customapp_create_button")); //$NON-NLS-1$
			data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
			data.widthHint = Math.max(programCreateButton.computeSize(SWT.DEFAULT, SWT.DEFAULT).x, 65);
			programCreateButton.setLayoutData(data);
			programCreateButton.addSelectionListener(new SelectionAdapter() {
	
				public void widgetSelected(SelectionEvent event){
					changeFieldExemption(getProgramField(), true);
					setMessage(null);
					StringBuilder sb = new StringBuilder();
					// The default name is the current program name if there is one. Otherwise it
					// is built: Java pages prefix the application id and a dot, and Ant pages
					// append ".xml". Example: on a Java main page with id "app1" it is
					// "app1.MainProgram".
					if (!getUserProgram().getProgramName().equals("")) { //$NON-NLS-1$
						sb.append(getUserProgram().getProgramName());	
					}
					else {
						if (AbstractInstallInvocationPage.this instanceof JavaTypeInstallInvocationPage) {
							sb.append(getCustomAppInfo().getApplicationId());
							sb.append("."); //$NON-NLS-1$
						}
						if (isMain()) {
							sb.append("MainProgram"); //$NON-NLS-1$
						} else if (isEntry()) {
							sb.append("PreConfiguration"); //$NON-NLS-1$
						} else if (isExit()) {
							sb.append("PostConfiguration"); //$NON-NLS-1$
						} 
						
						if (AbstractInstallInvocationPage.this instanceof AntTypeInstallInvocationPage) {
							sb.append(".xml"); //$NON-NLS-1$
						}
					}
					
					InputDialog dialog = null;
					
					// The base getInputDialogForNewProgram returns null. A subclass that shows the
					// create button must override it, or open() fails here.
					dialog = getInputDialogForNewProgram(sb.toString());
	
					if (dialog.open() == IDialogConstants.OK_ID) {
						String name = trimNewProgramName(dialog.getValue());

						// Marks the program as one to be created and records the name in the
						// helper for this page's slot (main, entry or exit).
						setShouldCreateNew(true);
						getProgramField().setText(name);
						programFieldInputChanged();
						
						if (isMain()) {
							getCustomAppInfo().setNewMainFileHelper(name);
						}
						else if (isEntry()) {
							getCustomAppInfo().setNewEntryFileHelper(name);
						}
						else if (isExit()) {
							getCustomAppInfo().setNewExitFileHelper(name);
						}
					}
					
					// The name warning is shown whether or not the dialog was confirmed.
					if (getNameWarning() != null) {
						setWarningMessage(getNameWarning());
					}
					else {
				    	setMessage(null);
					}
					
				}
			});
		}
		
	}
	
	protected InputDialog getInputDialogForNewProgram(String defaultName) {
		return null;
	}
	/**
	 * This method can be implemented to trim the name of the new program.
	 * 
	 * For example, trim ".exe" from the end of the name on linux, etc.
	 * @param name
	 * @return trimmed name
	 */
	protected String trimNewProgramName(String name)
	{
		return name;
	}
	
	/**
	 * Creates the task-specific portion of the program arguments section for this subwizard.
	 * @param parentComposite The parent composite that is passed from the wizard.
	 */
	protected void createProgramArgumentsWidget(Composite parentComposite){
		programArgsLabel = new Label(parentComposite, SWT.NONE);
		programArgsLabel.setText(UiPlugin.getResourceString("customapp_abstract_types_page_program_args_label")); //$NON-NLS-1$
		GridData data = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
		programArgsLabel.setLayoutData(data);

		programArgsField = new DecoratedTextField(parentComposite, SWT.BORDER | SWT.V_SCROLL | SWT.WRAP | SWT.MULTI);
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		data.widthHint = 100;
		programArgsField.setLayoutData(data);
		programArgsField.addModifyListener(new ModifyListener(){
			public void modifyText(ModifyEvent e) {
				// Once the SAVE_FILE placeholder is gone from the text, the stored save file name
				// for this slot is cleared so no unused file is kept.
				if (programArgsField.getText().indexOf(SAVE_FILE) == -1) {
					if (isMain()) {
						getCustomAppInfo().setMainSaveFileName(null);
					}
					if (isExit()) {
						getCustomAppInfo().setExitSaveFileName(null);
					}
					if (isEntry()) {
						getCustomAppInfo().setEntrySaveFileName(null);
					}
				}
				updateButtons();
			}
		});
		
		Composite programArgsButtonComposite = new Composite(parentComposite, SWT.NONE);
		data =  new GridData(GridData.VERTICAL_ALIGN_BEGINNING | GridData.HORIZONTAL_ALIGN_FILL);
		data.horizontalSpan = getButtonSpan();
		programArgsButtonComposite.setLayoutData(data);
		programArgsButtonComposite.setLayout(GridLayoutFactory.fillDefaults().numColumns(1).spacing(0, 0).create());
		
		programArgsInsertVariableButton = new Button(programArgsButtonComposite, SWT.NONE);
		programArgsInsertVariableButton.setText(UiPlugin.getResourceString("customapp_abstract_types_page_insert_variable_button")); //$NON-NLS-1$
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL);
		programArgsInsertVariableButton.setLayoutData(data);
		programArgsInsertVariableButton.addSelectionListener(new SelectionAdapter(){

		    public void widgetSelected(SelectionEvent event){
		    	insertVariableButtonOutput();
		    }
		});

		programArgsInsertLogFileButton = new Button(programArgsButtonComposite, SWT.NONE);
		programArgsInsertLogFileButton.setText(UiPlugin.getResourceString("customapp_abstract_types_page_insert_log_file_button")); //$NON-NLS-1$
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL);
		programArgsInsertLogFileButton.setLayoutData(data);
		programArgsInsertLogFileButton.addSelectionListener(new SelectionAdapter(){

		    public void widgetSelected(SelectionEvent event){
				insertLogFileButtonOutput();		    	
		    }
		});
		
		programArgsInsertRspFileButton = new Button(programArgsButtonComposite, SWT.NONE);
		programArgsInsertRspFileButton.setText(UiPlugin.getResourceString("customapp_abstract_types_page_insert_response_file_button")); //$NON-NLS-1$
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		programArgsInsertRspFileButton.setLayoutData(data);
		programArgsInsertRspFileButton.addSelectionListener(new SelectionAdapter(){
		    public void widgetSelected(SelectionEvent event){
		    	insertResponseFileButtonOutput();
		    }
		});
	
		programArgsInsertWorkingDirButton = new Button(programArgsButtonComposite, SWT.NONE);
		programArgsInsertWorkingDirButton.setText(UiPlugin.getResourceString("customapp_abstract_types_page_insert_working_dir_button")); //$NON-NLS-1$
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		programArgsInsertWorkingDirButton.setLayoutData(data);
		programArgsInsertWorkingDirButton.addSelectionListener(new SelectionAdapter(){
		    public void widgetSelected(SelectionEvent event){
		    	insertWorkingDirButtonOutput();
			}
		});
		
		programArgsInsertSaveFileButton = new Button(programArgsButtonComposite, SWT.NONE);
		programArgsInsertSaveFileButton.setText(UiPlugin.getResourceString("customapp_abstract_types_page_insert_save_file_button")); //$NON-NLS-1$
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		programArgsInsertSaveFileButton.setLayoutData(data);
		programArgsInsertSaveFileButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				insertSaveFileButtonOutput();
			}
		});

		((FormData)programArgsField.getControl().getLayoutData()).height = programArgsButtonComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT).y;
		
		
		programArgsField.setText(getUserProgram().getProgramArgumentsForDisplay());
			
		programArgsWidgetCreated = true;
	}
	
	/**
	 * This method creates all of the widgets that comprises the part of the sections page that provides the options for how to determine success/failure of installations, uninstallations, 
	 * and discovery for the program.
	 * @param parentComposite The parent composite that is passed from the wizard.
	 */
	protected void createDetermineSuccessTypeWidgets(Composite parentComposite) {
	
		createSuccessTypeWidget(parentComposite);
		createSuccessStringsWidget(parentComposite);
		createErrorStringsWidget(parentComposite);
		// The flag is set before the update because updateSuccessTypeWidgets does nothing until
		// every success widget exists.
		successTypeWidgetCreated = true;
		updateSuccessTypeWidgets(parentComposite);
	}
	
	/**
	 * This method creates the success type combo that provides the options for how to determine
	 * success/failure of installations, uninstallations, and discovery for the program.
	 * @param parentComposite The parent composite that is passed from the wizard.
	 */
	protected void createSuccessTypeWidget(final Composite parentComposite){
		
		successTypeLabel = new Label(parentComposite, SWT.NONE);
		successTypeLabel.setText(UiPlugin.getResourceString("customapp_abstract_types_page_success_type_label")); //$NON-NLS-1$
		successTypeLabel.setLayoutData(new GridData());
		
		successTypeComboField = new DecoratedComboField(parentComposite, SWT.READ_ONLY);
		// Items 3 and 4 are added only for IBM i programs. The mapping still lists all five, so
		// reverse lookups never fail for a missing key.
		successTypeComboField.getCombo().add(UiPlugin.getResourceString("customapp_abstract_types_page_success_type_return_code"), 0); //$NON-NLS-1$
		successTypeComboField.getCombo().add(UiPlugin.getResourceString("customapp_abstract_types_page_success_type_log_file"), 1); //$NON-NLS-1$
		successTypeComboField.getCombo().add(UiPlugin.getResourceString("customapp_abstract_types_page_success_type_assume_success"), 2); //$NON-NLS-1$
		
		if (getCurrentUserProgram().isIbmiCommandProgram() || getCurrentUserProgram().isIbmiProgram()) {			
			successTypeComboField.getCombo().add(UiPlugin.getResourceString("customapp_abstract_types_page_success_type_ibmi_lack_of_escape"), 3); //$NON-NLS-1$
			successTypeComboField.getCombo().add(UiPlugin.getResourceString("customapp_abstract_types_page_success_type_ibmi_search_message_id"), 4); //$NON-NLS-1$
		}
		
		successTypeComboField.getCombo().setText(UiPlugin.getResourceString("customapp_abstract_types_page_success_type_return_code")); //$NON-NLS-1$
		// Return code is the default. The stored type below replaces it only if one of the combo
		// items maps to that type.
		successType = getSuccessTypeMapping().get(successTypeComboField.getCombo().getText());
		
		((Combo)successTypeComboField.getControl()).addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e) {				
				updateSuccessTypeWidgets(parentComposite);
			}
		});

		successTypeComboField.setLayoutData(GridDataFactory.fillDefaults().grab(true, false).create());
		
		if (getUserProgram().getSuccessType() != null){
			successType = getUserProgram().getSuccessType();
			Set<String> keys = getSuccessTypeMapping().keySet();
			Iterator<String> i = keys.iterator();
			while (i.hasNext()) {
				String key = i.next();
				// Reverse lookup from internal value to display text. If the stored type has no
				// item here, a read-only Combo ignores setText and stays on return code. An IBM i
				// type on a non-IBM i program is one such case, and updateSuccessTypeWidgets then
				// reads return code back from the combo.
				if (getSuccessTypeMapping().get(key).equals(successType)) {
					successTypeComboField.getCombo().setText(key);
				}
			}
		}
		

		/*
		 * Blank label is added to align the widgets properly.
		 */
		Label blankLabel = new Label(parentComposite, SWT.NONE);
		blankLabel.setText(""); //$NON-NLS-1$
		
		// The span counts programCreateButton. createProgramWidget must run before these blank
		// labels are made, or they will not reach past a create button.
		blankLabel.setLayoutData(
				GridDataFactory.fillDefaults().span((programCreateButton == null ? 1 : 2), 1).create()
			);
	}	
	
	/**
	 * This method creates the Success Strings section of widgets that provides the options for how to determine
	 * success/failure of installations and uninstallations by searching the product log file for specific strings representing the result.
	 * @param parentComposite The parent composite that is passed from the wizard.
	 */
	private void createSuccessStringsWidget(Composite parentComposite){
		
		successStringsLabel = new Label(parentComposite, SWT.NONE);
		successStringsLabel.setText(UiPlugin.getResourceString("customapp_abstract_types_page_success_strings_label")); //$NON-NLS-1$
		successStringsLabelGridData = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
		successStringsLabel.setLayoutData(successStringsLabelGridData);
		
		successStringsField = new DecoratedTextField(parentComposite, SWT.BORDER | SWT.V_SCROLL | SWT.CANCEL | SWT.MULTI);
		successStringsFieldGridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL);
		
		((FormData)successStringsField.getControl().getLayoutData()).height = 100;
		
		successStringsField.setLayoutData(successStringsFieldGridData);
		
		successStringsField.addModifyListener(new ModifyListener(){
			public void modifyText(ModifyEvent e) {
				successStrings = new ArrayList<String>();
				// The limit -1 keeps trailing empty pieces, and all empty lines are then dropped.
				// Blank lines are never stored as success strings.
				String[] successItems = successStringsField.getText().split(CommonConstants.NEW_LINE, -1);
				
				for (String item : successItems){
					if (!item.equals("")){ //$NON-NLS-1$
						successStrings.add(item);
					}
				}
				updateButtons();
			}
		});
		
		if (getUserProgram().getSuccessStrings() != null){
			successStrings = getUserProgram().getSuccessStrings();
			
			for (String item : successStrings){
				if (!item.equals("")){ //$NON-NLS-1$
					successStringsField.getTextField().append(item + CommonConstants.NEW_LINE);
				}
			}
		}

		/*
		 * Blank label is added to align the widgets properly.
		 */
		successBlankLabel = new Label(parentComposite, SWT.NONE);
		successBlankLabel.setText(""); //$NON-NLS-1$
		
		// Same span rule as the success type row: one column, or two when the create button
		// exists.
		successStringsBlankLabelGridData = GridDataFactory.fillDefaults().span((programCreateButton == null ? 1 : 2), 1).create();
		successBlankLabel.setLayoutData(successStringsBlankLabelGridData);
	}
	
	/**
	 * This method creates the Error Strings section of widgets that provides the options for how to determine
	 * success/failure of installations and uninstallations by searching the product log file for specific strings representing the 
	 * result.  
	 * @param parentComposite The parent composite that is passed from the wizard.
	 */
	private void createErrorStringsWidget(Composite parentComposite){
		errorStringsLabel = new Label(parentComposite, SWT.NONE);
		errorStringsLabel.setText(UiPlugin.getResourceString("customapp_abstract_types_page_error_strings_label")); //$NON-NLS-1$
		errorStringsLabelGridData = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
		errorStringsLabel.setLayoutData(errorStringsLabelGridData);
		
		errorStringsField = new DecoratedTextField(parentComposite, SWT.BORDER | SWT.V_SCROLL | SWT.CANCEL | SWT.MULTI);
		errorStringsFieldGridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL);
		
		((FormData)errorStringsField.getControl().getLayoutData()).height = 100;
		
		errorStringsField.setLayoutData(errorStringsFieldGridData);
		
		errorStringsField.addModifyListener(new ModifyListener(){
			public void modifyText(ModifyEvent e) {
				errorStrings = new ArrayList<String>();
				// Same rule as the success strings: blank lines are skipped and the list is
				// rebuilt from the field on each change.
				String[] errorItems = errorStringsField.getText().split(CommonConstants.NEW_LINE, -1);
				
				for (String item : errorItems){
					if (!item.equals("")){ //$NON-NLS-1$
						errorStrings.add(item);
					}
				}
				updateButtons();
			}
		});
		
		if (getUserProgram().getErrorStrings() != null){
			errorStrings = getUserProgram().getErrorStrings();
			
			for (String item : errorStrings){
				if (!item.equals("")){ //$NON-NLS-1$
					errorStringsField.getTextField().append(item + CommonConstants.NEW_LINE);
				}
			}
		}


		/*
		 * Blank label is added to align the widgets properly.
		 */
		errorBlankLabel = new Label(parentComposite, SWT.NONE);
		errorBlankLabel.setText(""); //$NON-NLS-1$
		errorStringsBlankLabelGridData = GridDataFactory.fillDefaults().span((programCreateButton == null ? 1 : 2), 1).create();
		errorBlankLabel.setLayoutData(errorStringsBlankLabelGridData);
	}
	
	/**
	 * Handles the dynamic display of the three different sections that provide the options for how to determine
	 * success/failure of installations, uninstallations, and discovery.
	 *@param parentComposite The parent composite that is passed from the wizard.
	 */
	protected void updateSuccessTypeWidgets(Composite parentComposite){
		
		if(successTypeWidgetCreated){
			successType = getSuccessTypeMapping().get(successTypeComboField.getCombo().getText());
			// Both log search and message-ID search use the same two text areas. Only their labels
			// change.
			boolean logFileSuccessType = successType.equals(SUCCESS_TYPE_LOG_SEARCH) || successType.equals(SUCCESS_TYPE_SEARCH_MESSAGE_ID);
			
			if (successType.equals(SUCCESS_TYPE_SEARCH_MESSAGE_ID)) {
				successStringsLabel.setText(UiPlugin.getResourceString("customapp_abstract_types_page_ibmi_success_message_label")); //$NON-NLS-1$
				errorStringsLabel.setText(UiPlugin.getResourceString("customapp_abstract_types_page_ibmi_error_message_label")); //$NON-NLS-1$
			}
			else {
				successStringsLabel.setText(UiPlugin.getResourceString("customapp_abstract_types_page_success_strings_label")); //$NON-NLS-1$
				errorStringsLabel.setText(UiPlugin.getResourceString("customapp_abstract_types_page_error_strings_label")); //$NON-NLS-1$
			}
			
			successStringsLabel.setVisible(logFileSuccessType);
			// exclude is set along with visibility so hidden rows take no room in the grid. The
			// layout call below then repacks the changed controls.
			successStringsLabelGridData.exclude = !logFileSuccessType;
			
			successStringsField.setVisible(logFileSuccessType);
			successStringsFieldGridData.exclude = !logFileSuccessType;
			
			successBlankLabel.setVisible(logFileSuccessType);
			successStringsBlankLabelGridData.exclude = !logFileSuccessType;
			
			errorStringsLabel.setVisible(logFileSuccessType);
			errorStringsLabelGridData.exclude = !logFileSuccessType;
			
			errorStringsField.setVisible(logFileSuccessType);
			errorStringsFieldGridData.exclude = !logFileSuccessType;
			
			errorBlankLabel.setVisible(logFileSuccessType);
			errorStringsBlankLabelGridData.exclude = !logFileSuccessType;
			
			((Composite)getControl()).layout(new Control[]{
					successStringsLabel,
					successStringsField.getControl(),
					successBlankLabel,
					errorStringsLabel,
					errorStringsField.getControl(),
					errorBlankLabel,
					parentComposite
				});
		}
		updateButtons();
	}	
	
	/**
	 * Creates the widgets for the Installation Time section.
	 * @param parent The parent composite that is passed from the wizard.
	 */
	protected void createInstallationTimeWidgets(Composite parent){
		installTimeLabel = new Label(parent, SWT.NONE);
		installTimeLabel.setText(UiPlugin.getResourceString("customapp_abstract_types_page_install_time")); //$NON-NLS-1$
		installTimeLabel.setLayoutData(new GridData());
		
		installTimeField = new DecoratedSpinnerField(parent, SWT.BORDER);
		// The spinner does not allow an install time below 1.
		installTimeField.getSpinner().setMinimum(1);
		
		installTimeField.setText(getSerializedInstallTime());
		installTimeField.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL));
		installTimeField.addModifyListener(new ModifyListener() {
			
			public void modifyText(ModifyEvent e) {
				String time = installTimeField.getText();
				updateButtons();
				
				// Each change writes the spinner text back to the slot for this page.
				if (isMain()) {
					getCustomAppInfo().setMainProgramInstallTime(time);
				} else if (isEntry()) {
					getCustomAppInfo().setEntryProgramInstallTime(time);
				} else if (isExit()) {
					getCustomAppInfo().setExitProgramInstallTime(time);
				}
				
				
			}
		});
		
		Label blankLabel = new Label(parent,SWT.NONE);
		blankLabel.setText(""); //$NON-NLS-1$
		blankLabel.setLayoutData(new GridData());
		
	}
	
	/**
	 * Get the install time from the customAppInfoObject
	 * @return A String representing the install time
	 */
	private String getSerializedInstallTime() {
		// "15" is kept only if the execution type is none of main, entry or exit. Otherwise the
		// stored time for that slot is used.
		String time = "15";		 //$NON-NLS-1$
		if (isMain()) {
			time = getCustomAppInfo().getMainProgramInstallTime();
		} else if (isEntry()) {
			time = getCustomAppInfo().getEntryProgramInstallTime();
		} else if (isExit()) {
			time = getCustomAppInfo().getExitProgramInstallTime();
		}
		
		return time;
	}
	
	/**
	 * Returns the mapping between the display strings of the different options for determining a successful install, uninstall, or discovery, 
	 * and their internal values.  
	 * 
	 * @return The mapping
	 */
	protected Map<String, String> getSuccessTypeMapping(){
		if(successTypeMap == null){
			// Keyed by the translated display text. The five resource strings must differ, or one
			// entry would overwrite another.
			successTypeMap = new HashMap<String, String>();
			
			successTypeMap.put(UiPlugin.getResourceString("customapp_abstract_types_page_success_type_return_code"), SUCCESS_TYPE_RETURN_CODE); //$NON-NLS-1$
			successTypeMap.put(UiPlugin.getResourceString("customapp_abstract_types_page_success_type_log_file"), SUCCESS_TYPE_LOG_SEARCH); //$NON-NLS-1$
			successTypeMap.put(UiPlugin.getResourceString("customapp_abstract_types_page_success_type_assume_success"), SUCCESS_TYPE_ASSUME_SUCCESS); //$NON-NLS-1$
			successTypeMap.put(UiPlugin.getResourceString("customapp_abstract_types_page_success_type_ibmi_lack_of_escape"), SUCCESS_TYPE_LACK_ESCAPE_MESSAGE); //$NON-NLS-1$
			successTypeMap.put(UiPlugin.getResourceString("customapp_abstract_types_page_success_type_ibmi_search_message_id"), SUCCESS_TYPE_SEARCH_MESSAGE_ID); //$NON-NLS-1$
		}
		return successTypeMap;
	}
	
	/**
	 * Action for when the insert variable button is clicked.
	 */
	private void insertVariableButtonOutput(){
		// Opens the dialog only if there are custom app variables or the bus has provider
		// attributes for this wizard's availability context.
		if ((getCustomAppInfo().getHasVariables() && !getCustomAppInfo().getSubWizardInfo().getCustomAppVariableCache().isEmpty()) || 
				(getBus() != null && getBus().doesBusHaveAnyProviderAttributes(getWizard().getAvailabilityContext()))) {
			List theList = Arrays.asList(getCustomAppInfo().getSubWizardInfo().getCustomAppVariableCache().values().toArray());
			ProgramArgsVariablesInputDialog id = new ProgramArgsVariablesInputDialog(getShell(), theList, this);
			
			if (id.open() == Window.OK) {
				// Inserts whichever variable selectedProgramArgsVariable holds when the dialog
				// closes with OK.
				insertTextIntoProgramArgsField("<VARIABLE:" + selectedProgramArgsVariable.getName() + ">"); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
	}
	
	/**
	 * Action to perform when the Insert Log File button is clicked.
	 */
	private void insertLogFileButtonOutput(){
		insertTextIntoProgramArgsField(LOG_FILE);
	}
	
	/**
	 * Action to perform when the Insert Response File button is clicked.
	 */
	private void insertResponseFileButtonOutput(){
		insertTextIntoProgramArgsField(RESPONSE_FILE);
	}

	/**
	 * Action to perform when the Insert Working Directory button is clicked.
	 */
	private void insertWorkingDirButtonOutput(){
		insertTextIntoProgramArgsField(WORKING_DIR);
	}
	
	/**
	 * Action to perform when the insert save file button is clicked
	 */
	private void insertSaveFileButtonOutput() {
		String saveFile = browseSaveFileButtonOutput();
		
		// The placeholder is inserted only when a file was actually chosen.
		if (saveFile != null && !saveFile.equals("")){ //$NON-NLS-1$
			insertTextIntoProgramArgsField(SAVE_FILE);
		}
	}
	
	public String browseSaveFileButtonOutput() {
		Vector<String> browsedFiles = doLocalBrowse(UiPlugin.getResourceString("customapp_multiple_type_page_browse_title_bar_text"), UiPlugin.getResourceString("customapp_ibmi_command_type_page_select_save_file"), filterExtension(".file"), false, false); //$NON-NLS-1$ //$NON-NLS-2$
		
		// Only the first selection is used; the browse does not allow multiple files. A cancel
		// stores null, which clears any earlier save file name for this slot.
		String saveFileName = (browsedFiles != null ? browsedFiles.get(0) : null);
		
		if (isMain()) {
			getCustomAppInfo().setMainSaveFileName(saveFileName);
		}
		if (isExit()) {
			getCustomAppInfo().setExitSaveFileName(saveFileName);
		}
		if (isEntry()) {
			getCustomAppInfo().setEntrySaveFileName(saveFileName);
		}
		
		return saveFileName;
	}
	
	/**
	 * Inserts text into the program arguments text field, represented by the protected instance variable programArgsField.  The text is placed into the field in the location of the caret.
	 * @param text The text to insert 
	 */
	protected void insertTextIntoProgramArgsField(String text){
		int caratPosition = programArgsField.getTextField().getCaretPosition();
		
		// SWT's getText(start, end) includes the end index, so this takes the first caret
		// characters. Example: text "abc" with caret 2 gives preText "ab" and postText "c".
		// Inserting "<LOG_FILE>" gives "ab<LOG_FILE>c", and the caret moves to 12, just after the
		// inserted text.
		String preText = caratPosition <= 0 ? "" : programArgsField.getTextField().getText(0, caratPosition - 1); //$NON-NLS-1$
		String postText = programArgsField.getTextField().getText(programArgsField.getTextField().getCaretPosition(), programArgsField.getTextField().getText().length());
		String totalText = preText + text + postText;
		programArgsField.getTextField().setText(totalText);
		programArgsField.getTextField().setSelection(new String(preText + text).length());
		updateButtons();
	}
	
	/**
	 * This method replaces bus variables with dynamic variable names generated from the variable address.
	 * Each formatted variable name is added to the CustomAppInfo object under this page's class name, together
	 * with the original address.  If the incoming string does not have a bus address in it, it comes back unedited.
	 * @param text
	 * @return The parsed string.
	 */
	private String replaceBusVariables(String text){
		// Clears this page class's earlier entries first, so the dynamic map holds only the bus
		// variables in the current text. Text with no bus address comes back unchanged.
		getCustomAppInfo().clearDynamicBusVariableMap(this.getClass().getName());
		int start = 0;
		Matcher matcher = VARIABLE_PATTERN.matcher(text);
    	while(matcher.find(start)) {
    		// Scanning resumes one character after the start of this match. Text before that point
    		// is not changed by the replacement, so the same index is still valid in the rebuilt
    		// text.
    		start = matcher.start() + 1;
    		String variableName = matcher.group(1);
    		if (isFormattedBusAddress(variableName)){
    			String originalName = variableName;
    			variableName = variableName.replaceAll("\\.", "_"); //$NON-NLS-1$ //$NON-NLS-2$
    			variableName = variableName.replaceAll("/", "_"); //$NON-NLS-1$ //$NON-NLS-2$
    			variableName = variableName.replaceAll("-", "_"); //$NON-NLS-1$ //$NON-NLS-2$
    			variableName = variableName.replaceAll(Pattern.quote(BUS_SEPARATOR_REPLACEMENT), "__"); //$NON-NLS-1$
    			getCustomAppInfo().addDynamicBusVariable(this.getClass().getName(), variableName, originalName);
    			// Replaces every occurrence of this address, not just the current match. The text
    			// then changes length, so the matcher has to be rebuilt on the new text.
    			text = text.replaceAll(Pattern.quote(matcher.group()), "<VARIABLE:" + variableName + ">"); //$NON-NLS-1$ //$NON-NLS-2$
    			matcher = VARIABLE_PATTERN.matcher(text);
    		}
    	}
    	return text;
	}
	
	/**
	 * Tests the provided address against the bus.  If an attribute is already bound to that address, it
	 * will return true.
	 * @param address The address to test
	 * @return True if the bus found an attribute, false otherwise.
	 */
	private boolean isFormattedBusAddress(String address){
		boolean retVal = false;
		// '|' stands in for the bus separator inside variable names. It is turned back into "\n"
		// before the bus is asked about the address. Without a bus the address is never treated as
		// a bus address.
		String tempAddress = address.replaceAll(Pattern.quote(BUS_SEPARATOR_REPLACEMENT), "\n"); //$NON-NLS-1$
		if(getBus() != null){
			retVal = getBus().isValidBusAddress(tempAddress);
		}
		return retVal;
	}
	
	/**
	 * Retrieves a list of the variable names in the program args
	 * field.
	 * @param text The text from which the variable names will be retrieved.
	 * 
	 * @return The list of variable names.
	 */
	private List<String> getVariableNames(String text){
		List<String> names = new ArrayList<String>();
		Matcher matcher = VARIABLE_PATTERN.matcher(text);
    	while(matcher.find()) {
    		names.add(matcher.group(1));
    	}
    	return names;
	}
	
	/**
	 * 
	 * @param text
	 * @return A list of arguments xml suitable for saving to the settings file.
	 */
	private List<String> createArgumentsList(String text){
		// Turns the display text into the XML argument list. Bus variables are renamed first, then
		// the text is split into tokens. Each token is cut at its earliest placeholder: the text
		// before the placeholder becomes a concatenated argument, the placeholder becomes its own
		// argument, and the rest is handled on the next pass. Example: "-log=<LOG_FILE>x" gives
		// <argument concatenateWithNextArgument="true">-log=</argument>, then a logFile argument
		// carrying the same flag because "x" follows (5 + 10 is not 16), then
		// <argument>x</argument>.
		List<String> args = new ArrayList<String>();
		
		//Bus variables get handled first.
		// Takes a token and fills out the args list with argument xml, allowing concantenation in xml, based on current token
		for (String token : MainPlugin.splitArguments(replaceBusVariables(text))){
			while (token.length() > 0) {
				int logIndex = token.indexOf(LOG_FILE);
				int responseFileIndex = token.indexOf(RESPONSE_FILE);
				int workingDirIndex = token.indexOf(WORKING_DIR);
				int saveFileIndex = token.indexOf(SAVE_FILE);
				Matcher variableMatcher = VARIABLE_PATTERN.matcher(token);
				// split defaults to the whole token, so a token with no placeholder leaves special
				// empty and is written in one piece.
				int split = token.length(); // The index at which the token will be split when creating the next argument.
				// length is the width of the placeholder at split. It is skipped when the
				// remainder is taken, so the placeholder text itself never reaches the output.
				int length = 0; // The length of the identifier at split index to be disregarded
				String special = ""; //$NON-NLS-1$
				
				if (logIndex != -1) {
					split = logIndex;
					length = LOG_FILE.length();
					// The concatenation flag is left off only when the placeholder ends the token,
					// so a placeholder at the very end does not join onto the next token.
					special = "<argument " + ((split + length) == token.length() ? "" : CONCAT) + " logFile=\"true\" />"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				}
				
				// Each later test takes over only if its placeholder starts before the current
				// split. That keeps the earliest placeholder in the token as the one handled on
				// this pass.
				if (workingDirIndex != -1 && workingDirIndex < split) {
					split = workingDirIndex;
					length = WORKING_DIR.length();
					special = "<argument " + ((split + length) == token.length() ? "" : CONCAT) + " workingDirectory=\"true\" />"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				}
				
				if (responseFileIndex != -1 && responseFileIndex < split) {
					split = responseFileIndex;
					length = RESPONSE_FILE.length();
					special = "<argument " + ((split + length) == token.length() ? "" : CONCAT) + " responseFileName=\"" + (new File(getCustomAppInfo().getResponseFilePath()).getName()) + "\" />"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				}
				
				if (saveFileIndex != -1 && saveFileIndex < split) {
					split = saveFileIndex;
					length = SAVE_FILE.length();
					special = "<argument " + ((split + length == token.length()) ? "" : CONCAT) + " saveFile=\"true\" />"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				}
				
				// A variable wins only if it starts before every other placeholder found. Its XML
				// name has '/' turned into '_'. Bus addresses were already renamed by
				// replaceBusVariables, so this mostly affects plain variable names.
				if (variableMatcher.find() && variableMatcher.start() < split){
					split = variableMatcher.start();
					length = variableMatcher.group().length();
					String variableName = variableMatcher.group(1).replaceAll("/", "_"); //$NON-NLS-1$ //$NON-NLS-2$
					special = "<argument " + ((split + length == token.length()) ? "" : CONCAT) + " variableName=\"" + variableName + "\" />"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				}
				
				if (special.length() == 0) { // No special character, add argument without worrying about concatenation
					args.add("<argument>" + (DOMHandler.cleanString(token)) + "</argument>"); //$NON-NLS-1$ //$NON-NLS-2$
					token = ""; //$NON-NLS-1$
				}
				else {
					// A placeholder at index 0 has no leading text, so no empty concatenated
					// argument is written for it.
					if (split > 0) {
						args.add("<argument " + CONCAT + ">" + (DOMHandler.cleanString(token.substring(0, split))) + "</argument>"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					}
					args.add(special);
					// The loop runs until the token is used up. Each pass removes at least the
					// placeholder, so the loop always ends.
					token = token.substring(split + length);
				}
				
			}
		}
		return args;
	}
	
	/**
	 * Determines the next page from the pre and post configuration choices.
	 */
	@Override
	public IWizardPage getNextPage() {
		// Page order is main, then entry if a preconfiguration was chosen, then exit if a
		// postconfiguration was chosen. Null means this page is the last one. A choice key that
		// matches none of the branches also ends the wizard here.
		String preConfigChoice = getCustomAppInfo().getPreConfigurationChoice();
		String postConfigChoice = getCustomAppInfo().getPostConfigurationChoice();
		IWizardPage nextPage = null;
		
		if (isExit()) {
			//We're on the exit program page already, this is the last panel.
			nextPage = null;
		} else if (!postConfigChoice.equals("customapp_no_postconfiguration_choice") && 
				(isEntry() || (isMain() && preConfigChoice.equals("customapp_no_preconfiguration_choice")))){ //$NON-NLS-1$ //$NON-NLS-2$
			//We're on an entry panel, or on the main panel without a preconfig item; go to the exit panel configured by the postConfigChoice
			if (postConfigChoice.equals("customapp_java_postconfiguration_choice")){ //$NON-NLS-1$
				nextPage = getWizard().getNameToPageMap().get(JavaExitInvocationPage.class.getName());
			}
			else if (postConfigChoice.equals("customapp_ant_postconfiguration_choice")){ //$NON-NLS-1$
				nextPage = getWizard().getNameToPageMap().get(AntExitInvocationPage.class.getName());
			}
			else if (postConfigChoice.equals("customapp_other_postconfiguration_choice")){ //$NON-NLS-1$
				nextPage = getWizard().getNameToPageMap().get(OtherExitInvocationPage.class.getName());
			}
			else if (postConfigChoice.equals("customapp_system_command_postconfiguration_choice")){ //$NON-NLS-1$
				nextPage = getWizard().getNameToPageMap().get(SystemCommandExitInvocationPage.class.getName());
			}
			
			else if (postConfigChoice.equals("customapp_ibmi_program_postconfiguration_choice")){ //$NON-NLS-1$
				nextPage = getWizard().getNameToPageMap().get(IbmiProgramExitInvocationPage.class.getName());
			}
			else if (postConfigChoice.equals("customapp_ibmi_command_postconfiguration_choice")){ //$NON-NLS-1$
				nextPage = getWizard().getNameToPageMap().get(IbmiCommandExitInvocationPage.class.getName());
			}
		} else if (isMain() && !preConfigChoice.equals("customapp_no_preconfiguration_choice")){ //$NON-NLS-1$
			//We're on the main panel and a preconfig item has been chosen.  Go to that config panel.
			if (preConfigChoice.equals("customapp_java_preconfiguration_choice")){ //$NON-NLS-1$
				nextPage = getWizard().getNameToPageMap().get(JavaEntryInvocationPage.class.getName());
			}
			else if (preConfigChoice.equals("customapp_ant_preconfiguration_choice")){ //$NON-NLS-1$
				nextPage = getWizard().getNameToPageMap().get(AntEntryInvocationPage.class.getName());
			}
			else if (preConfigChoice.equals("customapp_other_preconfiguration_choice")){ //$NON-NLS-1$
				nextPage = getWizard().getNameToPageMap().get(OtherEntryInvocationPage.class.getName());
			}
			else if (preConfigChoice.equals("customapp_system_command_preconfiguration_choice")){ //$NON-NLS-1$
				nextPage = getWizard().getNameToPageMap().get(SystemCommandEntryInvocationPage.class.getName());
			}
			else if (preConfigChoice.equals("customapp_ibmi_program_preconfiguration_choice")){ //$NON-NLS-1$
				nextPage = getWizard().getNameToPageMap().get(IbmiProgramEntryInvocationPage.class.getName());
			}
			else if (preConfigChoice.equals("customapp_ibmi_command_preconfiguration_choice")){ //$NON-NLS-1$
				nextPage = getWizard().getNameToPageMap().get(IbmiCommandEntryInvocationPage.class.getName());
			}
		} 
		
		return nextPage;
	}
	
	/**
	 * 
	 * Action for when the Next button is clicked and this page is being entered.
	 */
	public void doPreEnterPanelActions(){
		
		//Clear out the dynamic bus address cache if the main installation page is being entered.
		if(getExecutionType().equals(MAIN_EXECUTION_TYPE)){
			// Only entering the main page clears the whole dynamic bus map. Entry and exit pages
			// keep the entries from pages before them.
			getCustomAppInfo().getDynamicBusVariableMap().clear();
		}
		if(programArgsWidgetCreated){
			programArgsInsertRspFileButton.setEnabled(getCustomAppInfo().getHasResponseFile());
			// Uses the same condition as insertVariableButtonOutput, so the button is enabled
			// exactly when the dialog has something to offer.
			programArgsInsertVariableButton.setEnabled((getCustomAppInfo().getHasVariables() && !getCustomAppInfo().getSubWizardInfo().getCustomAppVariableCache().isEmpty()) || 
														(getBus() != null && getBus().doesBusHaveAnyProviderAttributes(getWizard().getAvailabilityContext())));
			programArgsInsertLogFileButton.setEnabled(getCustomAppInfo().getHasLogFile());
			// The save file button is shown only for IBM i command programs. It is usable only
			// when there is also an installation image.
			programArgsInsertSaveFileButton.setEnabled(getCustomAppInfo().getHasInstallationImage() && getCurrentUserProgram().isIbmiCommandProgram());
			programArgsInsertSaveFileButton.setVisible(getCurrentUserProgram().isIbmiCommandProgram());
		}
		if (getPreConfigCombo() != null) { 
			// The items are rebuilt on every entry, because the available choices depend on the
			// installation image and on whether I5 commands are allowed, and both can change on
			// earlier pages.
			getPreConfigCombo().getCombo().setItems(getPreConfigComboItems());
			String preConfigChoice = getCustomAppInfo().getPreConfigurationChoice();
			
			getPreConfigCombo().setText(CustomAppUtils.getResourceString(preConfigChoice));
			// A stored choice that is no longer offered is shown as the "no configuration" item
			// instead.
			if (!getPreConfigTypeMap().containsValue(preConfigChoice)) {
				getPreConfigCombo().setText(CustomAppUtils.getResourceString(
		        		"customapp_no_preconfiguration_choice")); //$NON-NLS-1$
			}
		}
		
		if (getPostConfigCombo() != null) {
			getPostConfigCombo().getCombo().setItems(getPostConfigComboItems());
			String postConfigChoice = getCustomAppInfo().getPostConfigurationChoice();
			getPostConfigCombo().setText(CustomAppUtils.getResourceString(postConfigChoice));
			if (!getPostConfigTypeMap().containsValue(postConfigChoice)) {
				getPostConfigCombo().setText(CustomAppUtils.getResourceString(
		        		"customapp_no_postconfiguration_choice")); //$NON-NLS-1$
			}
		}
		updateButtons();
		
	}
	
	/**
	 * Performs what is necessary to browse for a file, allowing an extension filter and specific title and label message.
	 * @param title The string to appear as the title of the browse window.
	 * @param message The string to appear as the label for the file selection window.
	 * @param filter The file filter object to sort results
	 * @param allowMultiple True to allow multiple file selection.
	 * @param browseForFolders True if selecting folders is allowed, else false.
	 * @return The selected files relative to the source image, or null if the dialog was cancelled.
	 */
	protected Vector<String> doLocalBrowse(String title, String message, FileFilter filter, boolean allowMultiple, boolean browseForFolders){
		Vector<String> retVal = null;

		LockedFileDialog lfd = new LockedFileDialog(getShell());
		
		// Browsing is rooted at the image directory, and the returned paths are relative to it.
		// Null means the dialog was cancelled.
		lfd.setInput(new File(getCustomAppInfo().getImageDirectoryPath()));
		lfd.setAllowMultiple(allowMultiple);
		// Double-click selects only in file mode, so in folder mode a double-click can still open
		// a folder.
		lfd.setDoubleClickSelects(!browseForFolders);
		lfd.setTitle(title);
		lfd.setMessage(message);
		lfd.setSelectionType(browseForFolders ? LockedFileDialog.SelectionType.DIRECTORY : LockedFileDialog.SelectionType.FILE);
		if (filter != null)
			lfd.setFileFilter(filter);
		
		if(lfd.open() == Dialog.OK){								
			File[] results = lfd.getFiles();
			retVal = new Vector<String>();
			for (int i = 0; i < results.length; i++) {
				retVal.add(removeSourceImagePathFromString(results[i].getAbsolutePath()));
			}
			return retVal;
		}
		
		return retVal;
	}

	private String removeSourceImagePathFromString(String path) {
		String returnPath = ""; //$NON-NLS-1$
		// Strips the image directory from the front of the path, ignoring case. The form with a
		// trailing SLASH is tried first so the result has no leading separator. Example, with
		// image directory "/opt/Img" and SLASH "/": "/opt/img/bin/run" becomes "bin/run".
		if (path.toLowerCase().startsWith((getCustomAppInfo().getImageDirectoryPath().toLowerCase() + CommonConstants.SLASH))) {
			int lengthToRemove = (getCustomAppInfo().getImageDirectoryPath().toLowerCase() + CommonConstants.SLASH).length();
			returnPath = path.substring(lengthToRemove, path.length());
		}
		else if (path.toLowerCase().startsWith(getCustomAppInfo().getImageDirectoryPath().toLowerCase())) {
			int lengthToRemove = getCustomAppInfo().getImageDirectoryPath().toLowerCase().length();
			returnPath = path.substring(lengthToRemove, path.length());
			
		}
		
		// A path equal to the image directory comes back as ".". So does a path outside it, since
		// nothing was stripped and the result is empty.
		returnPath = returnPath.equals("") ? "." : returnPath; //$NON-NLS-1$ //$NON-NLS-2$

		return returnPath;
	}

	
	/**
	 * Enables/Disables the Next button.
	 * @return complete
	 */
	public boolean doIsPageComplete() {
		boolean complete = true;
		String error = null;
		String message = null;
		if (programField != null){
			// Checks run in order: empty field, then file existence, then the field's validator.
			// The validator runs only if the earlier checks passed. An empty field gives an
			// informational message, not an error.
			if (programField.getText().equals("")) { //$NON-NLS-1$
				message = getProgramFieldEmptyMessage();
				complete = false;
			}else if(!checkProgramFile()){
				complete = false;
				error = UiPlugin.getResourceString("customapp_abstract_types_page_file_does_not_exist_message", new String[]{getProgramFieldFileName()}); //$NON-NLS-1$
			}
			
			if (complete && programField.getValidator() != null) {
				complete = programField.validate();
				
				if (! complete) {
					error = programField.getValidator().getErrorMessage();
				}
			}
		}
		
		if (complete && programArgsWidgetCreated){
			// programArgumentsLocal is refreshed only when the program checks above passed.
			// doExitPanelActions saves this copy, not the live field text.
			programArgumentsLocal = programArgsField.getText();
			if(!getCustomAppInfo().getHasResponseFile()){
				if (programArgsField.getText().contains(RESPONSE_FILE)){
					error = UiPlugin.getResourceString("customapp_abstract_types_page_invalid_argument_response_file"); //$NON-NLS-1$
					complete = false;
				}
			}
			if (complete && !getCustomAppInfo().getHasLogFile()){
				if (programArgsField.getText().contains(LOG_FILE)){
					error = UiPlugin.getResourceString("customapp_abstract_types_page_invalid_argument_log_file"); //$NON-NLS-1$
					complete = false;
				}
			}
			if (!getCustomAppInfo().getHasInstallationImage() && programArgsField.getText().contains(SAVE_FILE)) {
				error = UiPlugin.getResourceString("customapp_abstract_types_page_invalid_argument_save_file"); //$NON-NLS-1$
				complete = false;
			}
			String successType = getSuccessTypeMapping().get(successTypeComboField.getCombo().getText());
			
			// On Blue Business Platform or Foundations, log search also requires the LOG_FILE
			// placeholder in the arguments, since that is where the log to search comes from.
			if (complete && (getCustomAppInfo().isBlueBusinessPlatform() || getCustomAppInfo().isFoundations()) 
					&& successType != null 
					&& successType.equals(SUCCESS_TYPE_LOG_SEARCH) 
					&& ! programArgsField.getText().contains(LOG_FILE)) {
				error = UiPlugin.getResourceString("customapp_abstract_types_page_log_file_required"); //$NON-NLS-1$
				complete = false;
			}
			
			if (complete) {
				//Check the variables in the program args against the custom app info and bus:
				List<String> programArgsVariables = getVariableNames(programArgsField.getText());
				// Each variable must either match the name of a cached custom app variable or be a
				// valid bus address once '|' becomes "\n". The first unknown variable stops the
				// check, and the error names it.
				if(!programArgsVariables.isEmpty()){
					for(String variable:programArgsVariables){
						boolean found = false;
						for(CustomAppVariable customAppVariable : getCustomAppInfo().getSubWizardInfo().getCustomAppVariableCache().values()){
							if(customAppVariable.getName().equals(variable)){
								found = true;
								break;
							}
						}
						if(!found){
							if(getBus() != null){
								String tempVariable = variable.replaceAll(Pattern.quote(BUS_SEPARATOR_REPLACEMENT), "\n"); //$NON-NLS-1$
								found = getBus().isValidBusAddress(tempVariable);
							}
						}
						if(!found){
							
							error = UiPlugin.getResourceString("customapp_abstract_types_page_invalid_argument_variable", new String[]{variable}); //$NON-NLS-1$
							complete = false;
							break;
						}
					}
				}
			}
		}
		if (complete && successTypeWidgetCreated){
			// Log search and message-ID search each need at least one success or error entry. This
			// is reported as a message, not an error.
			if (successTypeComboField.getCombo().getText().equals(UiPlugin.getResourceString("customapp_abstract_types_page_success_type_log_file"))){ //$NON-NLS-1$
				if (successStringsField.getText().equals("") && errorStringsField.getText().equals("")){ //$NON-NLS-1$ //$NON-NLS-2$
					complete = false;
					message = UiPlugin.getResourceString("customapp_abstract_types_page_success_or_error_strings_required"); //$NON-NLS-1$
				}
			}
			if (successTypeComboField.getCombo().getText().equals(UiPlugin.getResourceString("customapp_abstract_types_page_success_type_ibmi_search_message_id"))){  //$NON-NLS-1$
				if (successStringsField.getText().equals("") && errorStringsField.getText().equals("")){ //$NON-NLS-1$ //$NON-NLS-2$
					complete = false;
					message = UiPlugin.getResourceString("customapp_abstract_types_page_success_or_error_message_id_required"); //$NON-NLS-1$
				}
			}
		}
		
		// An error takes priority. The plain message is shown only when there is no error.
		setErrorMessage(error);
		if (error == null) {
			setMessage(message);
		}
		
		return complete;
	}
	
	/**
	 * Sets up the success type, success, and error strings information.  Set up the program argument information.
	 */
	@Override
	public boolean doExitPanelActions(){
		// Each group is saved only if its widgets were built on this page. Otherwise the program's
		// existing values are kept.
		if(successTypeWidgetCreated){
			getUserProgram().setSuccessType(successType);
			getUserProgram().setSuccessStrings(successStrings);
			getUserProgram().setErrorStrings(errorStrings);
		}
		if(programArgsWidgetCreated){
			// The display text is stored as typed, and the XML argument list is built from that
			// same text, so the two always match.
			getUserProgram().setProgramArgumentsForDisplay(programArgumentsLocal);
			getUserProgram().setProgramArguments(createArgumentsList(programArgumentsLocal));
		}
		return super.doExitPanelActions();
	}
	/**
	 * This method should actually return just the file name of the program, even if the path of the program was
	 * specified in the program settings.
	 * @return file name
	 */
	protected String getProgramFieldFileName(){
		return getUserProgram().getProgramName();
	}
	
	/**
	 * Returns programBrowseButton.
	 * @return Button
	 */
	protected Button getProgramBrowseButton() {
		return programBrowseButton;
	}
	/**
	 * 
	 * Concatenates the source image directory path with a file. Used when checking the existence of a file and retrieving the path of a file.
	 * @param file The file without its full path.
	 * @return The path of the file within the source image
	 */
	protected String getFullPathOfFileFromSourceImage(String file){
		return getCustomAppInfo().getImageDirectoryPath() + CommonConstants.SLASH + file;
	}
	
	/**
	 * Sets the program name of the user program to the text of the program field.
	 */
	protected void programFieldInputChanged(){
		getUserProgram().setProgramName(getProgramField().getText());
		updateButtons();
	}
	
	/**
	 * Returns programField.
	 * @return DecoratedTextField
	 */
	protected DecoratedTextField getProgramField() {
		return programField;
	}

	/**
	 * Returns selectedProgramArgsVariable.
	 * @return CustomAppVariable
	 */
	public CustomAppVariable getSelectedProgramArgsVariable() {
		return selectedProgramArgsVariable;
	}

	/**
	 * Sets selectedProgramArgsVariable.
	 * @param selectedProgramArgsVariable selectedProgramArgsVariable to be set
	 */
	public void setSelectedProgramArgsVariable(CustomAppVariable selectedProgramArgsVariable) {
		this.selectedProgramArgsVariable = selectedProgramArgsVariable;
	}
	
	/**
	 * Returns an instance of ComponentIntegrationBus if the wizard this page is a part of can get one.
	 * @return Bus
	 */
	private ComponentIntegrationBus getBus(){
		if (getWizard() != null) {
			return getWizard().getBus();
		}
		return null;
	}
	
	/**
	 * Returns a FileFilter that filters out files of different extensions than the one passed to it.
	 * @param extension The extension of files that will remain when the filter is applied.
	 * @return FileFilter
	 */
	protected FileFilter filterExtension(final String extension) {
		return new FileFilter() {
			public boolean accept(File f) {
				// Directories always pass so the user can move through folders. Names are
				// lower-cased before the test, so the extension must be given in lower case.
				if (f != null && (f.isDirectory() ||  f.getName().toLowerCase().endsWith(extension))) {
					return true;
				}
				return false;
			}
		};
	}
	
	/**
	 * This is used by page enablement logic in a few locations to tell us whether the program args contains stuff besides 
	 * variables and logging information.
	 * @return the program args field text minus variables and logging information.
	 */
	protected String getProgramArgsFieldNonVariableText(){
		String programArgsFieldText = ""; //$NON-NLS-1$
		
		if (programArgsField != null && !programArgsField.getText().equals("")){ //$NON-NLS-1$
			programArgsFieldText = programArgsField.getText();

			for(String variable:getVariableNames(programArgsFieldText)){
				// Removes each <VARIABLE:...> reference and the response file, working directory
				// and log file placeholders, leaving only the literal argument text.
				programArgsFieldText = programArgsFieldText.replace("<VARIABLE:" + variable + ">", ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}
			programArgsFieldText = programArgsFieldText.replace(RESPONSE_FILE, "");	 //$NON-NLS-1$
			programArgsFieldText = programArgsFieldText.replace(WORKING_DIR, ""); //$NON-NLS-1$
			programArgsFieldText = programArgsFieldText.replace(LOG_FILE, ""); //$NON-NLS-1$
			
			return programArgsFieldText;
		}
		return programArgsFieldText;
	}
	
	/**
	 * Returns the number of columns the button for a related widget should span.  Used by different wizards so the widgets are 
	 * inserted into the grid properly.
	 * 
	 * @return int
	 */
	protected int getButtonSpan(){
		return 1;
	}
	
	/**
	 * 
	 * @return true if this program type is a main program, false if it's an entry program or an exit program.
	 */
	public boolean isMain() {
		return getExecutionType().equals(MAIN_EXECUTION_TYPE); 
	}
	
	/**
	 * 
	 * @return true if this program type is an entry program, false if it's a main program or an exit program.
	 */
	public boolean isEntry() {
		return getExecutionType().equals(ENTRY_EXECUTION_TYPE);
	}
	
	/**
	 * 
	 * @return true if this program type is an exit program, false if it's a main program or an entry program.
	 */
	public boolean isExit() {
		return getExecutionType().equals(EXIT_EXECUTION_TYPE);
	}

	/**
	 * 
	 * @return the execution type of the the current program.
	 */
	public String getExecutionType() {
		// The base class is always a main page. Entry and exit pages override this.
		return MAIN_EXECUTION_TYPE;
	}
	
	
	/**
	 * Set the preconfiguration choice that will specify which kind of panel should be shown as the next one.
	 * @param selection
	 */
	protected void setPreConfigurationChoice(String selection) {
		if (selection != null && !selection.equals("")) { //$NON-NLS-1$
			getCustomAppInfo().setPreConfigurationChoice(getPreConfigTypeMap().get(selection));
		}
	}

	/**
	 * @return array of items for the preconfiguration combo
	 */
	protected String[] getPreConfigComboItems () {
		List<String> types = new ArrayList<String>();
		for (Iterator<String> it = getPreConfigTypeMap().keySet().iterator(); it.hasNext(); ){
			types.add(it.next());
		}
		// Sorted by display text so the combo order does not depend on HashMap ordering.
		Collections.sort(types);
		return types.toArray(new String[types.size()]);
	}
	
	/**
	 * Returns the mapping between the display strings of the different options for performing
	 * preconfiguration tasks and their internal values.
	 * @return Map
	 */
	protected Map<String,String> getPreConfigTypeMap(){
		Iterator<String> it;
		// The map is built fresh on each call from the current image and I5 settings. It maps
		// display text to bundle key.
		Map<String,String> preConfigTypeMap = new HashMap<String,String>();
		boolean hasInstallationImage = getCustomAppInfo().getHasInstallationImage();
		boolean disallowI5Commands = !getWizard().shouldAllowI5Commands(); 
		for (it = CustomAppUtils.CUSTOMAPP_PRECONFIGURATION_CHOICES.iterator(); it.hasNext();) {
			String bundleKey = it.next();
			// Without an installation image, only the imageless choices are offered, and which
			// ones depends on isSAT. The IBM i choices are also dropped when the wizard does not
			// allow I5 commands.
			if (hasInstallationImage || 
					CustomAppUtils.getCustomAppImagelessPreconfigurationChoices(getCustomAppInfo().isSAT()).contains(bundleKey)) {
				if (!(disallowI5Commands && (
						    bundleKey.equals("customapp_ibmi_command_preconfiguration_choice") || //$NON-NLS-1$
						    bundleKey.equals("customapp_ibmi_program_preconfiguration_choice")))) { //$NON-NLS-1$ 
					preConfigTypeMap.put(CustomAppUtils.getResourceString(bundleKey), bundleKey);
				}
			}
		}
		return preConfigTypeMap;
	}
	
	/**
	 * Set the postconfiguration choice that will specify which kind of panel should be shown as the next one.
	 * @param selection
	 */
	protected void setPostConfigurationChoice(String selection) {
		if (selection != null && !selection.equals("")) { //$NON-NLS-1$
			getCustomAppInfo().setPostConfigurationChoice(getPostConfigTypeMap().get(selection));
		}
	}

	/**
	 * @return array of items for the postconfiguration combo
	 */
	protected String[] getPostConfigComboItems () {
		List<String> types = new ArrayList<String>();
		for (Iterator<String> it = getPostConfigTypeMap().keySet().iterator(); it.hasNext(); ){
			types.add(it.next());
		}
		Collections.sort(types);
		return types.toArray(new String[types.size()]);
	}
	
	/**
	 * Returns the mapping between the display strings of the different options for performing
	 * postconfiguration tasks and their internal values.
	 * @return Map
	 */
	protected Map<String,String> getPostConfigTypeMap(){
		Iterator<String> it;
		Map<String,String> postConfigTypeMap = new HashMap<String,String>();
		boolean hasInstallationImage = getCustomAppInfo().getHasInstallationImage();
		boolean disallowI5Commands = !getWizard().shouldAllowI5Commands();
		for (it = CustomAppUtils.CUSTOMAPP_POSTCONFIGURATION_CHOICES.iterator(); it.hasNext();) {
			String bundleKey = it.next();
			if (hasInstallationImage || 
					CustomAppUtils.getCustomAppImagelessPostconfigurationChoices(getCustomAppInfo().isSAT()).contains(bundleKey)) {
				if (!(disallowI5Commands && (
						    bundleKey.equals("customapp_ibmi_command_postconfiguration_choice") || //$NON-NLS-1$
						    bundleKey.equals("customapp_ibmi_program_postconfiguration_choice")))) { //$NON-NLS-1$
					postConfigTypeMap.put(CustomAppUtils.getResourceString(bundleKey), bundleKey);
				}
			}
		}
		return postConfigTypeMap;
	}
	
	/**
	 * Creates the widgets related to the pre and post configuration of the program.
	 * @param parentComposite
	 */
	protected void createConfigCombos(Composite parentComposite) {
		Label blankLabel0;
		Label blankLabel;
		//Need a row of blank space to align this section well.
		if (getButtonSpan() == 2) {
			blankLabel0 = new Label(parentComposite,SWT.NONE);
			blankLabel0.setLayoutData(new GridData());
			blankLabel0.setVisible(false);
		}
		
		new Label(parentComposite, SWT.NONE).setText(CustomAppUtils.getResourceString("customapp_preconfiguration_label")); //$NON-NLS-1$
		
		preConfigCombo = new DecoratedComboField(parentComposite, 
				SWT.DROP_DOWN | SWT.READ_ONLY | SWT.BORDER);
		
		//set combo items and add listener
		preConfigCombo.setItems(getPreConfigComboItems());
		preConfigCombo.getCombo().addModifyListener(getPreConfigComboListener());
		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL);
		preConfigCombo.setLayoutData(data);
		preConfigCombo.setText(CustomAppUtils.getResourceString(getCustomAppInfo().getPreConfigurationChoice()));
		
		blankLabel = new Label(parentComposite,SWT.NONE);
		
		data = new GridData();
		data.horizontalSpan = getButtonSpan();
		blankLabel.setLayoutData(data);
		blankLabel.setVisible(false);
		
		new Label(parentComposite, SWT.NONE).setText(CustomAppUtils.getResourceString("customapp_postconfiguration_label")); //$NON-NLS-1$
		
		postConfigCombo = new DecoratedComboField(parentComposite, 
				SWT.DROP_DOWN | SWT.READ_ONLY | SWT.BORDER);

		//set combo items and add listener
		postConfigCombo.setItems(getPostConfigComboItems());
		postConfigCombo.getCombo().addModifyListener(getPostConfigComboListener());
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL);
		postConfigCombo.setLayoutData(data);
		postConfigCombo.setText(CustomAppUtils.getResourceString(getCustomAppInfo().getPostConfigurationChoice()));
	}
	
	/**
	 * Returns a lazily-instantiated ModifyListener for the postConfigCombo
	 * @return Modify Listener
	 */
	protected ModifyListener getPostConfigComboListener() {
		// Created once so the same listener instance is used every time.
		if (postConfigComboListener == null) {
			postConfigComboListener =  new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					// Text that does not map to a choice is ignored. Otherwise the choice is
					// stored and the exit program's type is set from the same display text.
					if (getPostConfigTypeMap().get(getPostConfigCombo().getText()) != null){
						getCustomAppInfo().setPostConfigurationChoice(getPostConfigTypeMap().get(getPostConfigCombo().getText()));
						getCustomAppInfo().getExitProgram().setProgramType(CustomAppUtils.getProgramType(getPostConfigCombo().getText()));
						updateButtons();
					}		
				}
			};
		}
		
		return postConfigComboListener;
	}
	

	/**
	 * Returns a lazily-instantiated ModifyListener for preConfigCombo
	 * @return Modify Listener
	 */
	protected ModifyListener getPreConfigComboListener() {
		if (preConfigComboListener == null) {
			preConfigComboListener =  new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					// Same as the post-configuration listener, but for the entry program.
					if (getPreConfigTypeMap().get(getPreConfigCombo().getText()) != null){
						getCustomAppInfo().setPreConfigurationChoice(getPreConfigTypeMap().get(getPreConfigCombo().getText()));
						getCustomAppInfo().getEntryProgram().setProgramType(CustomAppUtils.getProgramType(getPreConfigCombo().getText()));
						updateButtons();
					}		
				}
			};
		}
		
		return preConfigComboListener;
	}
	
	/**
	 * Returns preConfigCombo.
	 * @return DecoratedComboField
	 */
	protected DecoratedComboField getPreConfigCombo() {
		return preConfigCombo;
	}


	/**
	 * Sets preConfigCombo.
	 * @param preConfigCombo preConfigCombo to be set
	 */
	protected void setPreConfigCombo(DecoratedComboField preConfigCombo) {
		this.preConfigCombo = preConfigCombo;
	}

	/**
	 * Returns postConfigCombo.
	 * @return DecoratedComboField
	 */
	protected DecoratedComboField getPostConfigCombo() {
		return postConfigCombo;
	}


	/**
	 * Sets postConfigCombo.
	 * @param postConfigCombo postConfigCombo to be set
	 */
	protected void setPostConfigCombo(DecoratedComboField postConfigCombo) {
		this.postConfigCombo = postConfigCombo;
	}
	
	/**
	 * Gets the user program associated with this page.
	 * @return
	 */
	protected UserProgram getUserProgram() {
		UserProgram prog = null;
		
		if (isMain()) {
			prog = getCustomAppInfo().getMainProgram();
		} else if (isEntry()) {
			prog = getCustomAppInfo().getEntryProgram();
		} else if (isExit()) {
			prog = getCustomAppInfo().getExitProgram();
		}
		return prog;
	}
	
	protected String getTitleKey() {
		String key = null;
		
		// Compares against the constants themselves, so getExecutionType must return
		// MAIN_EXECUTION_TYPE, ENTRY_EXECUTION_TYPE or EXIT_EXECUTION_TYPE directly. Any other
		// value leaves the key null.
		if (getExecutionType() == MAIN_EXECUTION_TYPE) {
			key = "customapp_main_program_page_title"; //$NON-NLS-1$
		} else if (getExecutionType() == ENTRY_EXECUTION_TYPE) {
			key = "customapp_entry_program_page_title"; //$NON-NLS-1$
		} else if (getExecutionType() == EXIT_EXECUTION_TYPE) {
			key = "customapp_exit_program_page_title"; //$NON-NLS-1$
		}
		
		return key;
	}
	
	/**
	 * Sets programField.
	 * @param programField programField to be set
	 */
	protected void setProgramField(DecoratedTextField programField) {
		this.programField = programField;
	}
	
	/**
	 * Does a check on the program file. 
	 * 
	 * @return true if the program file exists, false if it doesn't..
	 */
	protected boolean checkProgramFile(){
		// The program name is resolved against the image directory, so only files inside the image
		// pass.
		return new File(getFullPathOfFileFromSourceImage(getProgramFieldFileName())).exists();
	}
	
	/**
	 * What string should be displayed in the error message if the user hasn't selected a program.
	 * @return String
	 */
	public abstract String getProgramFieldEmptyMessage();
	
	/**
	 * What should happen when the user presses the browse button for the program.
	 * @return
	 */
	public abstract String setProgramButtonOutput();
	
	/**
	 * @return the successTypeComboField
	 */
	protected DecoratedComboField getSuccessTypeComboField() {
		return successTypeComboField;
	}
	
	/**
	 * Tells the caller which program type this page is handling -- main, entry, or exit.
	 * @return
	 */
	private UserProgram getCurrentUserProgram(){
		
		// Falls back to the main program when this page is neither entry nor exit. getUserProgram
		// has no such fallback and would return null.
		if (isEntry()) {
			currentProgram = getCustomAppInfo().getEntryProgram();
		}
		else if (isExit()) {
			currentProgram = getCustomAppInfo().getExitProgram();
		}
		else {
			currentProgram = getCustomAppInfo().getMainProgram();
		}
		
		return currentProgram;
	}
	
	protected boolean shouldCreateNew() {
		return shouldCreateNew;
	}

	protected void setShouldCreateNew(boolean shouldCreateNew) {
		this.shouldCreateNew = shouldCreateNew;
	}

	protected String getNameWarning() {
		return nameWarning;
	}

	protected void setNameWarning(String nameWarning) {
		this.nameWarning = nameWarning;
	}
	
		

	protected DecoratedTextField getProgramArgsField() {
		return programArgsField;
	}

}
