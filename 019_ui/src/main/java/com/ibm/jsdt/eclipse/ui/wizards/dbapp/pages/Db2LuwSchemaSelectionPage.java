/*
 * Shows a wizard page with a read-only, required combo for choosing a DB2 LUW schema. The list is
 * fetched through Db2LuwLister and cached together with the host and database name it was fetched
 * for. Each time the page is entered, doPreEnterPanelActions refills the combo and keeps the
 * current schema if it is in the list, otherwise picking the first one. The page cannot complete
 * while no schemas are found. getNextPage chooses the following page from the project's flags.
 */
package com.ibm.jsdt.eclipse.ui.wizards.dbapp.pages;

import com.ibm.eec.fef.ui.decorated.DecoratedComboField;
import com.ibm.jsdt.eclipse.dbapp.ConnectionCredentials;
import com.ibm.jsdt.eclipse.dbapp.lists.Db2LuwLister;
import com.ibm.jsdt.eclipse.ui.UiPlugin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class Db2LuwSchemaSelectionPage extends DatabaseWizardPage {
	private static final String copyright = "(C) Copyright Example Corporation 2008.";
	private DecoratedComboField schemaCombo;
	private ModifyListener schemaFieldListener;
	/**
	 * schemaList caches the last lister result, and lastCredentials is the host and database key
	 * it was fetched for.
	 */
	private List<String> schemaList;
	private ConnectionCredentials lastCredentials;

	public Db2LuwSchemaSelectionPage() {
		super(Db2LuwSchemaSelectionPage.class.getName(),"dbapp_db2luw_schema_selection_page");
		setTitle(UiPlugin.getResourceString("dbapp_db2luw_schema_selection_page_title"));
		setDescription(UiPlugin.getResourceString("dbapp_db2luw_schema_selection_page_description"));
	}

	public void doCreateControl(Composite parent) {
		parent.setLayout(new GridLayout(1, false));

		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.verticalIndent = 15;
		data.horizontalSpan = 2;
		data.widthHint = 450;
		Composite group = new Composite(parent, SWT.NONE);
		group.setLayoutData(data);
		group.setLayout(new GridLayout(2, false));

		addSchemaNameField(group);
		getSchemaCombo().addModifyListener(getSchemaFieldListener());

		updateButtons();
	}

	/** {@inheritDoc} */
	public void doPreEnterPanelActions() {
		// setItems can change the combo text, and the modify listener would write that text into
		// the project info; the schema is saved first and restored afterwards.
		String currentSchema = getDatabaseProjectInfo().getSchema();
		getSchemaCombo().getCombo().setItems(getSchemas());
		getDatabaseProjectInfo().setSchema(currentSchema);
		// Always set the active selection to the current DPI schema if it is valid.
		if (getSchemaList().contains(getDatabaseProjectInfo().getSchema())) {
			getSchemaCombo().getCombo().setText(getDatabaseProjectInfo().getSchema());
		} else if (getSchemaList().size() > 0) {
			getSchemaCombo().getCombo().setText(getSchemaList().get(0));
			getDatabaseProjectInfo().setSchema(getSchemaCombo().getCombo().getText());
		}
		updateButtons();
	}
	
	private void addSchemaNameField(Composite group) {
		Label l1 = new Label(group, SWT.NONE);
		l1.setText(UiPlugin.getResourceString("dbapp_database_schema_label")); //$NON-NLS-1$

		// READ_ONLY keeps the user from typing a schema that is not in the fetched list.
		schemaCombo = new DecoratedComboField(group, SWT.BORDER | SWT.READ_ONLY);
		schemaCombo.setRequired(true);
		cacheDecoratedField(schemaCombo, UiPlugin.getResourceString("dbapp_info_need_schema")); //$NON-NLS-1$

		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.horizontalIndent = 10;
		schemaCombo.setLayoutData(data);
	}

	private DecoratedComboField getSchemaCombo() {
		return schemaCombo;
	}

	private ModifyListener getSchemaFieldListener() {
		if (schemaFieldListener == null) {
			schemaFieldListener = new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					getDatabaseProjectInfo().setSchema(getSchemaCombo().getText());
					updateButtons();
				}
			};
		}
		return schemaFieldListener;
	}
	
	private String[] getSchemas() {
		String[] tmpSchemas = (String[]) null;
		// The cache key holds only the host name and database name, so a change of user ID or
		// password alone reuses the cached list.
		ConnectionCredentials currentCreds = new ConnectionCredentials(getDatabaseProjectInfo().getHostName()); 
		currentCreds.setDatabaseName(getDatabaseProjectInfo().getDatabaseName());

		// The cache is used only when the key matches and the list is non-empty, so an empty
		// result is fetched again on every call.
		if (getLastCredentials() != null && getLastCredentials().equals(currentCreds) && !getSchemaList().isEmpty()) {
			tmpSchemas = getSchemaList().toArray(new String[ getSchemaList().size() ]);
		} else {
			// The list is queried through Db2LuwLister and stored along with the key it was
			// fetched for.
			List<String> tmpSchemaList = new Db2LuwLister(getDatabaseProjectInfo()).getSchemas();
			setSchemaList(tmpSchemaList);
			tmpSchemas = tmpSchemaList.toArray(new String[ tmpSchemaList.size() ]);
			setLastCredentials(currentCreds);
		}

		return tmpSchemas;
	}

	private List<String> getSchemaList() {
		// While nothing is cached, a new empty list is returned each time; it is not stored.
		return schemaList == null ? new ArrayList<String>() : schemaList; 
	}

	private void setSchemaList(List<String> schemaList) {
		this.schemaList = schemaList;
	}

	/** {@inheritDoc} */
	@Override
	public boolean doIsPageComplete() {
		boolean complete = false;

		// getSchemas can query the database here; while no schemas exist, every completion check
		// queries again.
		if (Arrays.asList(getSchemas()).isEmpty()) {
			String errorMsg = UiPlugin.getResourceString("dbapp_db2luw_no_schemas_error_message");
			setErrorMessage(errorMsg);
			complete = false;
		} else {
			setErrorMessage(null);
			complete = super.doIsPageComplete();
		}

		return complete;
	}
	
	/** {@inheritDoc} */
	@Override
	public IWizardPage getNextPage() {
		String next = null;
		
		// Pages are tried in this order and the first matching flag wins; the target page is
		// skipped for a fix pack component. When no flag matches, getPage receives null.
		if (getDatabaseProjectInfo().isBlueBusinessPlatform() && !getWizard().isFixPackComponent()) {
			next = BbpTargetInformationPage.class.getName();
		} else if (getDatabaseProjectInfo().shouldImportDdl()) {
			next = ImportDdlPage.class.getName();
		} else if (getDatabaseProjectInfo().shouldImportDml()) {
			next = ImportDmlPage.class.getName();
		} else if (getDatabaseProjectInfo().shouldGenerateDdl()) {
			next = GenerateDdlPage.class.getName();
		} else if (getDatabaseProjectInfo().shouldGenerateDml()) {
			next = GenerateDmlPage.class.getName();
		}
		
		return getPage(next);
	}

	public ConnectionCredentials getLastCredentials() {
		return lastCredentials;
	}

	public void setLastCredentials(ConnectionCredentials lastCredentials) {
		this.lastCredentials = lastCredentials;
	}
}
