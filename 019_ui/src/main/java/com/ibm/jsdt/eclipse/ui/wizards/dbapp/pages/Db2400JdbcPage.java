package com.ibm.jsdt.eclipse.ui.wizards.dbapp.pages;

import com.ibm.eec.fef.ui.decorated.DecoratedComboField;
import com.ibm.jsdt.eclipse.dbapp.ConnectionCredentials;
import com.ibm.jsdt.eclipse.dbapp.lists.Db2400Lister;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.decorated.jdbc.JdbcConnectRunnable;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * JDBC page for DB2/400. The database name is fixed to *SYSBAS, and the schema is picked from a
 * read-only combo filled by listing schemas over a JDBC connection.
 */
public class Db2400JdbcPage extends JdbcPage {

    /**
     * Constant containing the copyright statement.
     */
    private static final String copyright = "(C) Copyright Example Vendor 2007, 2008."; //$NON-NLS-1$

    /**
     * Decorated combo box used for schema input.
     */
    private DecoratedComboField schemaCombo;

    /**
     * The ModifyListener used to watch the schema field.
     */
    private ModifyListener schemaFieldListener;

    /**
     * The list of database schema names.
     */
    private List<String> schemaList;

    /**
     * Create a new instance of this class.
     */
    public Db2400JdbcPage() {
        super(Db2400JdbcPage.class.getName(), "dbapp_wizard_db2400_jdbc_page"); //$NON-NLS-1$
    }

    /**
     * @see DatabaseWizardPage#doCreateControls(Composite)
     */
    @Override
    public void doCreateControl(Composite parent) {
        GridData data;
        Composite c;

        // Set layout of the parent composite
        parent.setLayout(new GridLayout(1, false));

        // Create composite to hold contents.
        data = new GridData(GridData.FILL_HORIZONTAL);
        data.verticalIndent = 15;
        data.horizontalSpan = 2;
        data.widthHint = 450;
        c = new Composite(parent, SWT.NULL);
        c.setLayoutData(data);
        c.setLayout(new GridLayout(2, false));

        // Add text input field to accept database name
        addDatabaseNameField(c, "*SYSBAS");

        // the DB2/400 database name is always *SYSBAS and cannot be edited
        getDatabaseProjectInfo().setDatabaseName("*SYSBAS");
        // Disabled only after *SYSBAS has been stored in the project, so the project value and the
        // field agree.
        getDatabaseNameField().setEnabled(false);

        // Add combo input field to accept schema
        addSchemaNameField(c);

        // Add ModifyListener to field
        getSchemaCombo().addModifyListener(getSchemaFieldListener());

        // Force the appropriate posted state of the controls
        updateButtons();
    }

    /**
     * @see DatabaseWizardPage#doPreEnterPanelActions()
     */
    public void doPreEnterPanelActions() {
        // if no schemas are loaded yet or there is no valid connection, connect and load the schemas.
        getDatabaseProjectInfo().setDatabaseName(getDatabaseNameField().getText());
        // Connect and list only when nothing is cached or the stored connection is no longer
        // valid. Otherwise the combo keeps its items, and its current text is pushed to the
        // project schema. A failed connection leaves the cache empty, so the next entry tries
        // again.
        if (getSchemaList().isEmpty() || !getDatabaseProjectInfo().hasValidJdbcConnection()) {
            getSchemaCombo().getCombo().setItems(getSchemas());
        } else {
            getDatabaseProjectInfo().setSchema(getSchemaCombo().getText());

        }
        updateButtons();
    }

    /**
     * Add the combo for entering the schema for DB2/400.
     * 
     * @param parent The composite to add to.
     */
    private void addSchemaNameField(Composite parent) {
        GridData data;
        Label l;

        // Add combo input field to accept schema
        l = new Label(parent, SWT.NONE);
        l.setText(UiPlugin.getResourceString("dbapp_database_schema_label")); //$NON-NLS-1$
        // READ_ONLY limits the schema to one of the listed items.
        schemaCombo = new DecoratedComboField(parent, SWT.BORDER | SWT.READ_ONLY);
        schemaCombo.setRequired(true);
        cacheDecoratedField(schemaCombo, UiPlugin.getResourceString("dbapp_info_need_schema")); //$NON-NLS-1$
        data = new GridData(GridData.FILL_HORIZONTAL);
        data.horizontalIndent = 10;
        schemaCombo.setLayoutData(data);
    }

    /**
     * Gets the combo box decorated field used for input of the schema.
     * 
     * @return The combo box decorated field for schema. May be null.
     */
    private DecoratedComboField getSchemaCombo() {
        return schemaCombo;
    }

    /**
     * Gets the modify listener used for the schema field modifications.
     * 
     * @return The modify listener used for the schema field. Will not be null.
     */
    private ModifyListener getSchemaFieldListener() {
        // Built once, so the same listener instance is always handed out.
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

    /**
     * Gets a list of the schemas at the host.
     * 
     * @return An array of Strings containing the list of schemas. May be empty.
     */
    private String[] getSchemas() {
        // Starts empty, so a failed connection returns an empty array and leaves the cached schema
        // list untouched.
        List<String> schemas = new ArrayList<String>();
        JdbcConnectRunnable runnable;

        // Create a runnable to connect via JDBC.
        runnable = new JdbcConnectRunnable(getDatabaseProjectInfo());

        // Use the wizard container to run the connection.
        runnable.connect(getContainer());

        // Check to see if a JDBC connection was not established, if there is an error.
        if (runnable.getError() != null) {
            // display error in this case
            setErrorMessage(runnable.getError());
        } else {
            // JDBC connection is valid - save it for future usage
            getDatabaseProjectInfo().setJdbcConnection(runnable.getConnection());

            // create a new Db2400Lister to find the schema list
            Db2400Lister lister = new Db2400Lister(getDatabaseProjectInfo());
            schemas = lister.getSchemas();
            setSchemaList(schemas);
        }

        // Return the array of schemas.
        return schemas.toArray(new String[schemas.size()]);
    }

    /**
     * Gets the list of database schema names.
     * 
     * @return The database schema name list. Will not be null, but may be empty.
     */
    private List<String> getSchemaList() {
        // Never returns null. With nothing loaded it returns a new empty list, so adding to that
        // result does not change the cache.
        return schemaList == null ? new ArrayList<String>() : schemaList;
    }

    /**
     * Sets the list of database schema names.
     * 
     * @param schemaList The new database schema name list.
     */
    private void setSchemaList(List<String> schemaList) {
        this.schemaList = schemaList;
    }

    /**
     * Builds the connection credentials from the current project settings.
     */
    protected ConnectionCredentials getCurrentDbCredentials() {
        // Built from project info rather than the widgets, so it reflects the values last copied
        // in by the listeners and doPreEnterPanelActions.
        ConnectionCredentials creds = new ConnectionCredentials(getDatabaseProjectInfo().getHostName());
        creds.setDatabaseName(getDatabaseProjectInfo().getDatabaseName());
        creds.setSchema(getDatabaseProjectInfo().getSchema());
        creds.setDatabaseType(getDatabaseProjectInfo().getDatabaseType());
        return creds;
    }
}
