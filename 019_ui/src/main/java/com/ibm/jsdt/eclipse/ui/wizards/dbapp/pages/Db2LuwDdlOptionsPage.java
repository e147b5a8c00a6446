/*
 * Shows a wizard page for choosing how DB2 DDL is produced: either a basic DDL from a default
 * db2look command, or a custom db2look command typed by the user. A second field holds extra
 * custom statements and is shown only when isBlueBusinessPlatform is true. The radio and text
 * listeners write each change into the shared project info from getDatabaseProjectInfo() and then
 * call updateButtons. doIsPageComplete checks the custom command in a fixed order and shows only
 * the first failure. doPreEnterPanelActions compares the database name, schema and table list with
 * the values remembered at the last entry, and discards the custom command when any of them
 * changed.
 */
package com.ibm.jsdt.eclipse.ui.wizards.dbapp.pages;

import com.ibm.eec.fef.ui.decorated.DecoratedTextField;
import com.ibm.jsdt.eclipse.dbapp.ddl.Db2LookCommand;
import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.ui.UiPlugin;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class Db2LuwDdlOptionsPage extends DatabaseWizardPage {
	private static final String copyright = "(C) Copyright Example Corporation 2008.";
	private Button generateBasicDdlRadio;
	private Button generateCustomDdlRadio;
	private DecoratedTextField customDdlInputField;
	private DecoratedTextField customStatementsInputField;
	private SelectionListener basicRadioListener;
	private SelectionListener customRadioListener;
	private ModifyListener customDdlCommandTextListener;
	private ModifyListener customStatementsTextListener;
	/**
	 * These three fields hold the values seen at the last doPreEnterPanelActions; dbName and
	 * schemaName stay null until the page is first entered.
	 */
	private String dbName;
	private String schemaName;
	private List<String> lastTableList;

	public Db2LuwDdlOptionsPage() {
		super(Db2LuwDdlOptionsPage.class.getName(), "dbapp_wizard_customize_ddl_page"); //$NON-NLS-1$
		setImageDescriptor(ImageManager.getImageDescriptor("database/generate_ddl.gif")); //$NON-NLS-1$
		setTitle(UiPlugin.getResourceString("dbapp_generate_ddl_page_db2_options_title")); //$NON-NLS-1$
		setDescription(UiPlugin.getResourceString("dbapp_generate_ddl_page_db2_options_description")); //$NON-NLS-1$
	}

	/** {@inheritDoc} */
	public void doCreateControl(Composite parent) {
		parent.setLayout(new GridLayout(1, false));

		GridData data = new GridData();
		Composite group = new Composite(parent, SWT.NONE);
		group.setLayoutData(data);
		group.setLayout(new GridLayout(1, false));

		generateBasicDdlRadio = new Button(group, SWT.RADIO);
		generateBasicDdlRadio.setText(UiPlugin.getResourceString("dbapp_generate_ddl_page_db2_basic_option")); //$NON-NLS-1$
		// Both radios take their state from the same flag, so exactly one of them starts selected.
		generateBasicDdlRadio.setSelection(getDatabaseProjectInfo().isDb2GenerateBasicDdl());
		generateBasicDdlRadio.addSelectionListener(getBasicRadioListener());

		data = new GridData();
		generateCustomDdlRadio = new Button(group, SWT.RADIO);
		generateCustomDdlRadio.setText(UiPlugin.getResourceString("dbapp_generate_ddl_page_db2_custom_option")); //$NON-NLS-1$
		generateCustomDdlRadio.setSelection(!getDatabaseProjectInfo().isDb2GenerateBasicDdl());
		generateCustomDdlRadio.addSelectionListener(getCustomRadioListener());

		// Layout for the command field, indented 25 pixels so it sits under the custom radio.
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.widthHint = 75;
		data.horizontalIndent = 25;
		customDdlInputField = new DecoratedTextField(parent, SWT.MULTI | SWT.BORDER | SWT.WRAP | SWT.V_SCROLL);
		customDdlInputField.setLayoutData(data);
		((FormData) customDdlInputField.getControl().getLayoutData()).height = 100;
		// In basic mode the field shows the masked default command; in custom mode it shows the
		// plain text of the stored custom command.
		customDdlInputField.setText(getDatabaseProjectInfo().isDb2GenerateBasicDdl() ? getDatabaseProjectInfo().getDefaultDb2LookCommand().getMaskedCommand() :
								   getDatabaseProjectInfo().getCustomDb2LookCommand().getPlainCommand());
		customDdlInputField.addModifyListener(getCustomDdlCommandTextListener());
		// The command field can be edited only while the custom radio is selected.
		customDdlInputField.setEnabled(generateCustomDdlRadio.getSelection());

		Composite customStatementsComposite = new Composite(parent, SWT.NONE);
		customStatementsComposite.setLayout(GridLayoutFactory.fillDefaults().numColumns(1).create());
		customStatementsComposite.setLayoutData(GridDataFactory.fillDefaults().indent(0, 5).create());
		// The statements area is laid out but hidden unless isBlueBusinessPlatform is true.
		customStatementsComposite.setVisible(getDatabaseProjectInfo().isBlueBusinessPlatform());

		data = new GridData(GridData.FILL_HORIZONTAL);
		data.widthHint = 450;
		Label customStatementsLabel = new Label(customStatementsComposite, SWT.WRAP);
		customStatementsLabel.setLayoutData(data);
		customStatementsLabel.setText(UiPlugin.getResourceString("dbapp_generate_ddl_page_db2_custom_statements_label")); //$NON-NLS-1$

		customStatementsInputField = new DecoratedTextField(customStatementsComposite, SWT.MULTI | SWT.BORDER | SWT.WRAP | SWT.V_SCROLL);
		customStatementsInputField.setLayoutData(GridDataFactory.fillDefaults().align(SWT.FILL, SWT.BEGINNING).hint(75, SWT.DEFAULT).indent(25, 0).create());
		((FormData) customStatementsInputField.getControl().getLayoutData()).height = 100;
		customStatementsInputField.setText(getDatabaseProjectInfo().getCustomDb2Statements());
		customStatementsInputField.addModifyListener(getCustomStatementsTextListener());

		// Sets the initial completion state from the values loaded above.
		updateButtons();
	}

	private ModifyListener getCustomDdlCommandTextListener() {
		if (customDdlCommandTextListener == null) {
			customDdlCommandTextListener = new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					// doRadioSelectionAction writes the masked default command into the field when
					// basic is chosen, which fires this listener; the guard keeps that text from
					// being stored as the custom command.
					if (getGenerateCustomDdlRadio().getSelection()) {
						getDatabaseProjectInfo().setCustomDb2LookCommand(new Db2LookCommand(getCustomDdlInputField().getText().trim(), true));
					}
					updateButtons();
				}
			};
		}
		return customDdlCommandTextListener;
	}

	private ModifyListener getCustomStatementsTextListener() {
		if (customStatementsTextListener == null) {
			customStatementsTextListener = new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					// Statements are stored trimmed on every keystroke, in either radio mode.
					getDatabaseProjectInfo().setCustomDb2Statements(getCustomStatementsInputField().getText().trim());
					updateButtons();
				}
			};
		}
		return customStatementsTextListener;
	}

	private SelectionListener getBasicRadioListener() {
		if (basicRadioListener == null) {
			basicRadioListener = new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					// SWT fires a selection event on both the radio being cleared and the one
					// being set; checking getSelection makes doRadioSelectionAction run once per
					// switch.
					if (getGenerateBasicDdlRadio().getSelection()) {
						doRadioSelectionAction();
					}
				}
			};
		}
		return basicRadioListener;
	}

	private SelectionListener getCustomRadioListener() {
		if (customRadioListener == null) {
			customRadioListener = new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					if (getGenerateCustomDdlRadio().getSelection()) {
						doRadioSelectionAction();
					}
				}
			};
		}
		return customRadioListener;
	}

	private void doRadioSelectionAction() {
		boolean shouldUseBasic = getGenerateBasicDdlRadio().getSelection();
		getCustomDdlInputField().setEnabled(!shouldUseBasic);
		// The basic flag is set before setText, so the updateButtons calls triggered through the
		// modify listener already see the new mode.
		getDatabaseProjectInfo().setDb2GenerateBasicDdl(shouldUseBasic);

		if (shouldUseBasic) {
			getCustomDdlInputField().setText(getDatabaseProjectInfo().getDefaultDb2LookCommand().getMaskedCommand());
		} else {
			// Switching to custom refills the field from the stored custom command; the resulting
			// modify event stores it again as a new Db2LookCommand built from the trimmed text.
			getCustomDdlInputField().setText(getDatabaseProjectInfo().getCustomDb2LookCommand().getPlainCommand());
		}

		updateButtons();
	}

	/** {@inheritDoc} */
	@Override
	public boolean doIsPageComplete() {
		boolean complete = true;

		// Basic mode needs no checks and is always complete.
		if (!getDatabaseProjectInfo().isDb2GenerateBasicDdl()) {
			// Checks run in this order and stop at the first failure: blank command, missing
			// password, length, database name, schema, statement delimiter.
			if (getDatabaseProjectInfo().isCustomDb2LookCommandEmpty()) {
				setErrorMessage(UiPlugin.getResourceString("dbapp_generate_ddl_page_db2_custom_option_must_not_be_blank")); //$NON-NLS-1$
				complete = false;
			} else if (getDatabaseProjectInfo().getCustomDb2LookCommand().isPasswordMissing()) {
				setErrorMessage(UiPlugin.getResourceString("dbapp_info_need_password")); //$NON-NLS-1$
				complete = false;
			} else if (getDatabaseProjectInfo().getCustomDb2LookCommand().getLength() > 2047) {
				setErrorMessage(UiPlugin.getResourceString("dbapp_custom_db2lookcommand_too_long")); //$NON-NLS-1$
				complete = false;
			} else if (!getDatabaseProjectInfo().getCustomDb2LookCommand().doesDbNameMatch(getDatabaseProjectInfo().getDatabaseName())) {
				setErrorMessage(UiPlugin.getResourceString("dbapp_info_db_name_mismatch", new Object[] { getDatabaseProjectInfo().getDatabaseName() })); //$NON-NLS-1$
				complete = false;
			} else if (!getDatabaseProjectInfo().getCustomDb2LookCommand().doesSchemaMatch(getDatabaseProjectInfo().getSchema())) {
				setErrorMessage(UiPlugin.getResourceString("dbapp_info_schema_mismatch", new Object[] { getDatabaseProjectInfo().getSchema() })); //$NON-NLS-1$
				complete = false;
			} else if (getDatabaseProjectInfo().getCustomDb2LookCommand().hasStatementDelimiter()) {
				setErrorMessage(UiPlugin.getResourceString("dbapp_cannot_specify_delimeter")); //$NON-NLS-1$
				complete = false;
			}
		}

		// The error message is cleared only when every check passed; otherwise the message set
		// above stays.
		if (complete) {
			setErrorMessage(null);
		}

		return complete;
	}

	public Button getGenerateBasicDdlRadio() {
		return generateBasicDdlRadio;
	}

	public Button getGenerateCustomDdlRadio() {
		return generateCustomDdlRadio;
	}

	/** {@inheritDoc} */
	@Override
	public IWizardPage getNextPage() {
		String next = null;

		// DML generation leads to the DML page; otherwise getPage is called with null.
		if (getDatabaseProjectInfo().shouldGenerateDml()) {
			next = GenerateDmlPage.class.getName();
		}

		return getPage(next);
	}

	public DecoratedTextField getCustomDdlInputField() {
		return customDdlInputField;
	}

	public void doPreEnterPanelActions() {
		// In basic mode the default command becomes the custom command, so a later switch to
		// custom starts from the default text.
		if (getDatabaseProjectInfo().isDb2GenerateBasicDdl()) {
			getDatabaseProjectInfo().setCustomDb2LookCommand(getDatabaseProjectInfo().getDefaultDb2LookCommand());
		}

		// The custom command is discarded when the database name, the schema or the selected
		// tables differ from what this page saw last.
		if (hasPropertyChanged(dbName, getDatabaseProjectInfo().getDatabaseName(), getWizard().getOriginalDatabaseProjectInfo().getDatabaseName()) ||
		   hasPropertyChanged(schemaName, getDatabaseProjectInfo().getSchema(), getWizard().getOriginalDatabaseProjectInfo().getSchema()) ||
		   hasTableListChanged()) {
			getDatabaseProjectInfo().setCustomDb2LookCommand(null);
			// The field is null until doCreateControl has run, so only the project info is reset
			// in that case.
			if (getCustomDdlInputField() != null) {
				getCustomDdlInputField().setText(getDatabaseProjectInfo().isDb2GenerateBasicDdl() ? getDatabaseProjectInfo().getDefaultDb2LookCommand().getMaskedCommand() :
											   getDatabaseProjectInfo().getCustomDb2LookCommand().getPlainCommand());
			}
		}

		// These values are remembered so the next entry can detect changes made on earlier pages.
		dbName = getDatabaseProjectInfo().getDatabaseName();
		schemaName = getDatabaseProjectInfo().getSchema();
		setLastTableList(getDatabaseProjectInfo().getSelectedDdlTables());
	}

	private boolean hasPropertyChanged(String pageProperty, String dpiProperty, String originalProperty) {
		boolean changed = false;

		// With a remembered value, the current value is compared against it. Before the first
		// entry the wizard's original value is used instead: original "SAMPLE" and current "TEST"
		// count as changed, while a null original never does.
		if (pageProperty != null && !pageProperty.equals(dpiProperty)) {
			changed = true;
		} else if (pageProperty == null && originalProperty != null && !originalProperty.equals(dpiProperty)) {
			changed = true;
		}

		return changed;
	}

	/**
	 * @return the customStatementsInputField
	 */
	public DecoratedTextField getCustomStatementsInputField() {
		return customStatementsInputField;
	}

	private List<String> getLastTableList() {
		// Created lazily, so the first comparison runs against an empty list.
		if (lastTableList == null) {
			lastTableList = new ArrayList<String>();
		}
		return lastTableList;
	}

	private void setLastTableList(List<String> lastTableList) {
		this.lastTableList = lastTableList;
	}

	private boolean hasTableListChanged() {
		// Lists of different size differ. For lists of equal size, order is ignored: last [A, B]
		// and current [B, A] count as unchanged, and two empty lists also count as unchanged.
		boolean same = getLastTableList().size() == getDatabaseProjectInfo().getSelectedDdlTables().size();

		if (same) {
			same = getLastTableList().isEmpty() || getLastTableList().containsAll(getDatabaseProjectInfo().getSelectedDdlTables());
		}

		return !same;
	}
}
