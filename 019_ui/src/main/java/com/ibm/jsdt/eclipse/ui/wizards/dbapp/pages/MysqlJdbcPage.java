/*
 * Collects the MySQL connection settings (database name, user name, password and port) for a
 * database project. doCreateControl builds the fields inside a two-column group, fills each from
 * the shared database project information and attaches MySQL validators and change listeners.
 * doPreEnterPanelActions then copies the field values back into that same project information, so
 * it must run only after doCreateControl has created the fields.
 */
package com.ibm.jsdt.eclipse.ui.wizards.dbapp.pages;

import com.ibm.jsdt.eclipse.ui.wizards.dbapp.ValidatorFactory;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * MySQL database project parameter collection page.
 */
public class MysqlJdbcPage extends JdbcPage {

    private static final String copyright = "(C) Copyright IBM Corporation 2007."; //$NON-NLS-1$

    public MysqlJdbcPage() {
        super(MysqlJdbcPage.class.getName(), "dbapp_wizard_mysql_jdbc_page"); //$NON-NLS-1$
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void doCreateControl(Composite parent) {
        parent.setLayout(new GridLayout(1, false));
        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        // The group fills the parent's width, starts 15 pixels lower and asks for a width of 450
        // pixels.
        data.verticalIndent = 15;
        data.horizontalSpan = 2;
        data.widthHint = 450;
        final Composite group = new Composite(parent, SWT.NONE);
        group.setLayoutData(data);
        // Every field below goes into this group rather than straight into the parent.
        group.setLayout(new GridLayout(2, false));
        addDatabaseNameField(group, getDatabaseProjectInfo().getDatabaseName());
        // The getter returns the field that addDatabaseNameField just created, so the validator
        // and listener can only be attached after that call.
        getDatabaseNameField().setValidator(ValidatorFactory.getMysqlDatabaseNameValidator());
        getDatabaseNameField().addModifyListener(getDatabaseFieldListener());
        addUserNameField(group, getDatabaseProjectInfo().getDatabaseUserId());
        getDatabaseUserNameField().setValidator(ValidatorFactory.getMysqlUserNameValidator());
        getDatabaseUserNameField().addModifyListener(getUserFieldListener());
        addPasswordField(group, getDatabaseProjectInfo().getDatabasePassword());
        getDatabasePasswordField().addModifyListener(getPasswordFieldListener());
        final Integer port = getDatabaseProjectInfo().getPortNumber();
        // A stored port of 0 counts as unset. For example, a stored 0 starts the spinner at
        // getDefaultPortNumber(), while a stored 3307 starts it at 3307.
        addPortSpinner(group, port.intValue() == 0 ? getDefaultPortNumber() : port.intValue());
        addSpinnerListeners(getPortSpinner());
        // This runs after every field exists, so the wizard buttons reflect the starting values.
        updateButtons();
    }

    /**
     * Copies the field values into the database project information.
     */
    public void doPreEnterPanelActions() {
        getDatabaseProjectInfo().setDatabaseUserId(getDatabaseUserNameField().getText());
        getDatabaseProjectInfo().setDatabasePassword(getDatabasePasswordField().getText());
        getDatabaseProjectInfo().setDatabaseName(getDatabaseNameField().getText());
        // The port is stored from the spinner's text rather than from its numeric value.
        getDatabaseProjectInfo().setPort(getPortSpinner().getText());
        updateButtons();
    }
}
