package com.ibm.jsdt.eclipse.ui.wizards.dbapp.pages;

import com.ibm.eec.fef.ui.decorated.DecoratedSpinnerField;
import com.ibm.eec.fef.ui.decorated.DecoratedTextField;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.decorated.jdbc.JdbcConnectRunnable;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * The DatabaseWizardPage that will collect all the databases connection information.
 * 
 */
public abstract class JdbcPage extends DatabaseWizardPage {
    private static final String copyright = "(C) Copyright IBM Corporation 2007, 2008.";
    
    private DecoratedTextField databaseNameField;
    private DecoratedTextField databaseUserNameField;
    private DecoratedTextField databasePasswordField;
    private DecoratedSpinnerField portSpinner;
    
    /** listener for the databaseField so that we can call updateButtons().
     * This way when the user modifies the database name, the page state
     * is refreshed while the user is still on the page. */
    private ModifyListener databaseFieldListener;
    private ModifyListener userFieldListener;
    private ModifyListener passwordFieldListener;
    private ModifyListener portSpinnerListener;

    /**
     * Creates a new instance of this wizard page.
     * @param pageName the name of the page
     * @param helpId the id for the page's help information.
     */
    public JdbcPage(String pageName, String helpId) {
        // Every JDBC page subclass shares the same title and description.
        super(pageName,helpId);
        setTitle(UiPlugin.getResourceString("dbapp_jdbc_page_title"));
        setDescription(UiPlugin.getResourceString("dbapp_jdbc_page_description"));
    }

    /**
     * Prompts the user for the database name.
     * @param parent The Composite parent that this field will be added to.
     * @param database The name of the database to place in the field initially. Can be null.
     */
    protected void addDatabaseNameField(Composite parent, String database) {
        Label label = new Label(parent,SWT.NONE);
        label.setText(UiPlugin.getResourceString("dbapp_database_name_label"));
        
        databaseNameField = new DecoratedTextField(parent,SWT.BORDER);
        databaseNameField.setRequired(true);
        if (database != null) {
            databaseNameField.setText(database);
        }
        cacheDecoratedField(databaseNameField, UiPlugin.getResourceString("dbapp_info_need_db_name"));
        
        GridData data = new GridData(GridData.FILL_HORIZONTAL);   
        data.horizontalIndent = 10;
        databaseNameField.setLayoutData(data);
    }

    /**
     * Prompts the user for the username to connect with.
     * @param parent The Composite parent that this field will be added to.
     * @param user The name of the username to place in the field initially. Can be null.
     */
    protected void addUserNameField(Composite parent, String user) {
        GridData data = new GridData(GridData.FILL_HORIZONTAL);   
        data.horizontalSpan = 2;

        Label label = new Label(parent,SWT.NONE);
        label.setText(UiPlugin.getResourceString("dbapp_database_username_label"));
        
        databaseUserNameField = new DecoratedTextField(parent,SWT.BORDER);
        databaseUserNameField.setRequired(true);
        if (user != null) {
            databaseUserNameField.setText(user);
        }
        cacheDecoratedField(databaseUserNameField, UiPlugin.getResourceString("dbapp_info_need_user_name"));
        
        data = new GridData(GridData.FILL_HORIZONTAL);   
        data.horizontalIndent = 10;
        databaseUserNameField.setLayoutData(data);
    }

    /**
     * Prompts the user for the password to connect with.
     * @param parent The Composite parent that this field will be added to.
     * @param pwd The password to place in the field initially. Can be null.
     */
    protected void addPasswordField(Composite parent, String pwd) {
        GridData data = new GridData(GridData.FILL_HORIZONTAL);   
        data.horizontalSpan = 2;

        Label label = new Label(parent,SWT.NONE);
        label.setText(UiPlugin.getResourceString("dbapp_database_password_label"));
        
        // SWT.PASSWORD masks the typed characters. The field is still required, so an empty
        // password blocks the page.
        databasePasswordField = new DecoratedTextField(parent,SWT.BORDER | SWT.PASSWORD);databasePasswordField.setRequired(true);
        if (pwd != null) {
            databasePasswordField.setText(pwd);
        }
        cacheDecoratedField(databasePasswordField, UiPlugin.getResourceString("dbapp_info_need_password"));

        data = new GridData(GridData.FILL_HORIZONTAL);   
        data.horizontalIndent = 10;
        databasePasswordField.setLayoutData(data);
    }

    /**
     * Prompts the user for the port of the database to connect to.
     * @param parent The Composite parent that this field will be added to.
     * @param defaultPort The default port to be set in the spinner. Can be null.
     */
    protected void addPortSpinner(Composite parent, Integer defaultPort) {
        GridData data = new GridData(GridData.FILL_HORIZONTAL);   
        data.horizontalSpan = 2;

        Label label = new Label(parent,SWT.NONE);
        label.setText(UiPlugin.getResourceString("dbapp_database_port_label"));
        
        // SWT.WRAP makes the spinner roll over from 65535 to 1 and back.
        portSpinner = new DecoratedSpinnerField(parent,SWT.BORDER | SWT.WRAP);
        portSpinner.setRequired(true);
        // Limits the value to valid TCP ports, 1 to 65535. Port 0 cannot be chosen.
        portSpinner.getSpinner().setMaximum(65535);
        portSpinner.getSpinner().setMinimum(1);
        if (defaultPort != null) {
            // A null default keeps the spinner's built-in selection.
            portSpinner.getSpinner().setSelection(defaultPort.intValue());
        }
        // No info message is cached for the port; its range is enforced by the spinner limits.
        cacheDecoratedField(portSpinner,null);
 
        data = new GridData(GridData.FILL_HORIZONTAL);   
        data.horizontalIndent = 10;
        portSpinner.setLayoutData(data);
    }
    
    /* (non-Javadoc)
     * @see com.ibm.jsdt.eclipse.ui.wizards.dbapp.pages.DatabaseWizardPage#getNextPage()
     */
    @Override
    public IWizardPage getNextPage() {
        // The first matching condition wins, so order matters. The BBP target pages come first,
        // unless the wizard is building a fix pack component. Then import DDL, import DML,
        // generate DDL and generate DML follow. If nothing matches, getPage is called with null.
        String next = null;
        
        if(getDatabaseProjectInfo().isDb2LuwBbp() && !getWizard().isFixPackComponent()){
            next = BbpTargetInformationPage.class.getName();
            
        }else if(getDatabaseProjectInfo().isDb2400Bbp() && !getWizard().isFixPackComponent()){
                next = Db2400BbpTargetInformationPage.class.getName();
                
        }else if(getDatabaseProjectInfo().shouldImportDdl()){
            next = ImportDdlPage.class.getName();
            
        }else  if(getDatabaseProjectInfo().shouldImportDml()){
            next = ImportDmlPage.class.getName();
            
        }else  if(getDatabaseProjectInfo().shouldGenerateDdl()){
            next = GenerateDdlPage.class.getName();
            
        }else  if(getDatabaseProjectInfo().shouldGenerateDml()){
            next = GenerateDmlPage.class.getName();
        }
        
        
        return getPage(next);
    }
    
    /*
     *  (non-Javadoc)
     * @see com.ibm.jsdt.eclipse.ui.wizards.dbapp.pages.DatabaseWizardPage#doExitPanelActions()
     */
    @Override
    public boolean doExitPanelActions() {
        // An existing valid connection is reused. Otherwise a fresh connection is attempted, and
        // leaving the page is allowed only if it succeeds.
        boolean ok = true;
        if (!getDatabaseProjectInfo().hasValidJdbcConnection()) {
            // Drops any stale connection before reconnecting, so the project info never holds an
            // old connection together with new field values.
            getDatabaseProjectInfo().clearJdbcConnection();
            JdbcConnectRunnable jdbcConnectRunnable = new JdbcConnectRunnable(getDatabaseProjectInfo());
            // Runs the connection attempt in the wizard container.
            jdbcConnectRunnable.connect(getContainer());
            // The result is stored before the error check. On error it is cleared again, so a
            // failed attempt never leaves a connection behind.
            getDatabaseProjectInfo().setJdbcConnection(jdbcConnectRunnable.getConnection());
            if (jdbcConnectRunnable.getError() != null) {
                setErrorMessage(jdbcConnectRunnable.getError());
                getDatabaseProjectInfo().clearJdbcConnection();
                // Returning false keeps the user on this page with the error message shown.
                ok = false;
            } else {
                ok = true;
                // Clears any error left by an earlier failed attempt.
                setErrorMessage(null);
            }
        } else {
            ok = true;
            setErrorMessage(null);
        }
        
        return ok;
    }

    /**
     * Returns the database field's listener if one exists.  If not,
     * one will be created.  When the text of the database field is modified,
     * the databaseProjectInfo object and the buttons are updated.
     * @return The ModifyListener for the database field.
     */
    protected ModifyListener getDatabaseFieldListener() {
        if (databaseFieldListener == null) {
            databaseFieldListener = new ModifyListener() {
                public void modifyText(ModifyEvent e) {
                    getDatabaseProjectInfo().setDatabaseName(getDatabaseNameField().getText());
                    updateButtons();
                }
            };
        }
        return databaseFieldListener;
    }

    
    /**
     * Returns the password field's listener if one exists.  If not,
     * one will be created.  When the text of the password field is modified,
     * the databaseProjectInfo object and the buttons are updated.
     * @return The ModifyListener for the password field.
     */
    protected ModifyListener getPasswordFieldListener() {
        if (passwordFieldListener == null) {
            passwordFieldListener = new ModifyListener() {
                public void modifyText(ModifyEvent e) {
                    getDatabaseProjectInfo().setDatabasePassword(getDatabasePasswordField().getText());
                    updateButtons();
                }
            };
        }
        return passwordFieldListener;
    }
        
    /**
     * Helper method to add the necessary Listeners to the port spinner.
     */
    protected void addSpinnerListeners(DecoratedSpinnerField spinner) {
        // Only the port listener is added. Calling this twice on the same spinner registers the
        // same listener instance twice.
        spinner.addModifyListener(getPortSpinnerListener());
    }
    
    /**
     * Returns the port spinner's listener if one exists.  If not, one will be created.  When the
     * text of the port spinner is modified, the databaseProjectInfo object and the buttons are updated.
     * @return The ModifyListener for the port number spinner.
     */
    protected ModifyListener getPortSpinnerListener() {
        if (portSpinnerListener == null) {
            portSpinnerListener = new ModifyListener() {
                public void modifyText(ModifyEvent e) {
                    // The port is stored as the spinner's text, not as an int.
                    getDatabaseProjectInfo().setPort(getPortSpinner().getText());
                    updateButtons();
                }
            };
        }
        return portSpinnerListener;
    }    

    /**
     * Returns the user name field's listener if one exists. If not, one will be created. When the
     * text of the user name field is modified, it updates the databaseProjectInfo object and updates
     * the "next"/"finish" buttons.
     * @return The ModifyListener for the user name field.
     */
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
    
    /**
     * @return the databaseNameField
     */
    protected DecoratedTextField getDatabaseNameField() {
        return databaseNameField;
    }

    /**
     * @return the databasePasswordField
     */
    protected DecoratedTextField getDatabasePasswordField() {
        return databasePasswordField;
    }

    /**
     * @return the databaseUserNameField
     */
    protected DecoratedTextField getDatabaseUserNameField() {
        return databaseUserNameField;
    }

    /**
     * @return the portSpinner
     */
    protected DecoratedSpinnerField getPortSpinner() {
        return portSpinner;
    }
    
    /**
     * @return Returns the default port number for this kind of DatabaseWizardProjectInfo object.
     */
    protected final int getDefaultPortNumber() {
        // Delegates to the project info, so the value depends on the kind of database project.
        return getDatabaseProjectInfo().getDefaultPortNumber();
    }

    /**
     * Subclasses build their own layout, using the add* helpers for the common fields.
     */
    public abstract void doCreateControl(Composite parent);
}
