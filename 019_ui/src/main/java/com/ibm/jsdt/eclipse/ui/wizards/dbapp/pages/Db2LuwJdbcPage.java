/*
 * Shows the DB2 LUW connection page, with fields for user name, password, database name and port
 * that are filled from the shared project info. Validators and modify listeners keep the project
 * info in step with the fields. On entry, doPreEnterPanelActions copies every field back into the
 * project info. The next page is always schema selection.
 */
package com.ibm.jsdt.eclipse.ui.wizards.dbapp.pages;

import com.ibm.jsdt.eclipse.dbapp.ConnectionCredentials;
import com.ibm.jsdt.eclipse.ui.wizards.dbapp.ValidatorFactory;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

public class Db2LuwJdbcPage extends JdbcPage {
	private static final String copyright = "(C) Copyright Example Corporation 2007.";
	/**
	 * Created on first request and reused, replacing the listener the superclass getter would
	 * supply.
	 */
	private ModifyListener userFieldListener;

	public Db2LuwJdbcPage() {
		super(Db2LuwJdbcPage.class.getName(),"dbapp_wizard_db2luw_jdbc_page");
	}

	@Override
	public void doCreateControl(Composite parent) {
		parent.setLayout(new GridLayout(1, false));

		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.verticalIndent = 15;
		data.horizontalSpan = 2;
		data.widthHint = 450;
		Composite group = new Composite(parent, SWT.NONE);
		group.setLayoutData(data);
		group.setLayout(new GridLayout(2, false));

		addUserNameField(group, getDatabaseProjectInfo().getDatabaseUserId());
		// The DB2 user validator is attached after the field is created, together with a listener
		// that writes the user ID into the project info.
		getDatabaseUserNameField().setValidator(ValidatorFactory.getDb2UserValidator());
		getDatabaseUserNameField().addModifyListener(getUserFieldListener());

		addPasswordField(group, getDatabaseProjectInfo().getDatabasePassword());
		getDatabasePasswordField().addModifyListener(getPasswordFieldListener());

		addDatabaseNameField(group, getDatabaseProjectInfo().getDatabaseName());
		getDatabaseNameField().setValidator(ValidatorFactory.getDb2LuwDatabaseNameValidator());
		getDatabaseNameField().addModifyListener(getDatabaseFieldListener());

		Integer port = getDatabaseProjectInfo().getPortNumber();
		// A stored port of 0 counts as unset, and the default port is shown instead. The
		// comparison unboxes the Integer, so getPortNumber must not return null here.
		addPortSpinner(group, port == 0 ? getDefaultPortNumber() : port);
		addSpinnerListeners(getPortSpinner());

		updateButtons();
	}

	/** {@inheritDoc} */
	public void doPreEnterPanelActions() {
		// The fields are copied into the project info on entry, so it matches what is on screen
		// even if no modify event has fired.
		getDatabaseProjectInfo().setDatabaseUserId(getDatabaseUserNameField().getText());
		getDatabaseProjectInfo().setDatabasePassword(getDatabasePasswordField().getText());
		getDatabaseProjectInfo().setDatabaseName(getDatabaseNameField().getText());
		// The port is passed on as the spinner's text rather than as a number.
		getDatabaseProjectInfo().setPort(getPortSpinner().getText());
		updateButtons();
	}

	/** {@inheritDoc} */
	protected ConnectionCredentials getCurrentDbCredentials() {
		// The credentials come from the project info, not directly from the fields, so they
		// reflect the last values the listeners or doPreEnterPanelActions stored.
		ConnectionCredentials creds = new ConnectionCredentials(getDatabaseProjectInfo().getHostName());
		creds.setDatabaseName(getDatabaseProjectInfo().getDatabaseName());
		creds.setUserId(getDatabaseProjectInfo().getDatabaseUserId());
		creds.setPassword(getDatabaseProjectInfo().getDatabasePassword());
		creds.setPortNumber(getDatabaseProjectInfo().getPortNumber());
		creds.setDatabaseType(getDatabaseProjectInfo().getDatabaseType());
		return creds;
	}

	@Override
	protected ModifyListener getUserFieldListener() {
		if (userFieldListener == null) {
			userFieldListener = new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					getDatabaseProjectInfo().setDatabaseUserId(getDatabaseUserNameField().getText());
					updateButtons();
				}
			};
		}
		return userFieldListener;
	}

	/** {@inheritDoc} */
	@Override
	public IWizardPage getNextPage() {
		// The next page does not depend on any setting.
		return getPage(Db2LuwSchemaSelectionPage.class.getName());
	}
}
