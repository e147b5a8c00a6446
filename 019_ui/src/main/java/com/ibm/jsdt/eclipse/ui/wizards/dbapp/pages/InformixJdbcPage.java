/*
 * Builds and runs the wizard page that gathers Informix connection settings: database name, user,
 * password, port, server, locale, sqlhosts file path and a transaction-logging flag.
 * doCreateControl must run first: it creates every widget and attaches listeners, and each
 * listener copies its widget's value into the shared database project info and then calls
 * updateButtons. doPreEnterPanelActions then runs on each entry to the page. It hides or shows the
 * sqlhosts row depending on whether the target is Windows and pushes the current field values into
 * the project info. The sqlhosts Browse button opens a local file dialog or, after connecting, a
 * remote browse dialog, depending on whether the project info says the target is local.
 */
package com.ibm.jsdt.eclipse.ui.wizards.dbapp.pages;

import com.ibm.eec.fef.ui.decorated.DecoratedTextField;
import com.ibm.jsdt.eclipse.main.HostRegistry;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.decorated.RemoteAccessRunnable;
import com.ibm.jsdt.eclipse.ui.decorated.RemoteAccessor;
import com.ibm.jsdt.eclipse.ui.dialogs.RemoteBrowseDialog;
import com.ibm.jsdt.eclipse.ui.wizards.dbapp.ValidatorFactory;
import com.ibm.jsdt.fileaccess.FileAccessor;
import com.ibm.jsdt.fileaccess.JsdtFile;

import java.io.File;
import java.net.ConnectException;

import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;

/**
 * Inherits the name, user, password and port fields and their listeners from JdbcPage, along with
 * the exit-time step that opens a JDBC connection and blocks leaving the page if it fails.
 */
public class InformixJdbcPage extends JdbcPage {
    public static final String copyright = "(C) Copyright IBM Corporation 2007, 2009.";
    
    /**
     * Each listener is created lazily by its getter, so repeated getter calls hand back the same
     * instance.
     */
    private ModifyListener informixServerFieldListener;
    private ModifyListener informixSqlHostsFieldListener;
    private ModifyListener informixDbLocaleFieldListener;

    /**
     * The widgets are null until doCreateControl has run, so every method that reads them depends
     * on that call order.
     */
    private DecoratedTextField informixServerField;
    private DecoratedTextField informixSqlHostsField;
    private DecoratedTextField informixDbLocaleField;
    
    /**
     * Kept as a field so doPreEnterPanelActions can hide it together with the sqlhosts field and
     * its Browse button.
     */
    private Label sqlHostsLabel;
    
    private Button transactionLoggingCheckbox;

    private Button directoryBrowseButton;

    private SelectionListener transactionLoggingSelectionListener;

    /**
     * Constructor
     */
    public InformixJdbcPage() {
        // Passes the class name as the page name and a help id; JdbcPage sets the shared title and
        // description.
        super(InformixJdbcPage.class.getName(),"dbapp_wizard_informix_jdbc_page");
    }

    /* (non-Javadoc)
     * @see com.ibm.jsdt.eclipse.ui.wizards.dbapp.pages.DatabaseWizardPage#doCreateControl(org.eclipse.swt.widgets.Composite)
     */
    @Override
    public void doCreateControl(Composite parent) {
        // The outer parent uses a single column: the two-column field group, the sqlhosts row and
        // the logging group stack vertically.
        parent.setLayout(new GridLayout(1, false));
        GridData data = new GridData(GridData.FILL_BOTH);
        data.widthHint = 450;
        parent.setLayoutData(data);
        
        data = new GridData(GridData.FILL_HORIZONTAL);
        data.verticalIndent = 15;
        data.horizontalSpan = 2;
        data.widthHint = 450;
        
        // Two columns hold the label and field pairs; each add method puts its label in the first
        // column and its widget in the second.
        Composite group = new Composite(parent,SWT.NONE);
        group.setLayoutData(data);
        group.setLayout(new GridLayout(2,false));
        
        addDatabaseNameField(group,getDatabaseProjectInfo().getDatabaseName());
        getDatabaseNameField().setValidator(ValidatorFactory.getInformixObjectValidator());
        getDatabaseNameField().addModifyListener(getDatabaseFieldListener());
        
        String user = getDatabaseProjectInfo().getDatabaseUserId();
        // A null or blank stored user falls back to "informix". For example, a stored value of "
        // " trims to "" and becomes "informix", which is written back to the project info before
        // the field exists.
        user = (user != null && !user.trim().equals("")) ? user : "informix";
        getDatabaseProjectInfo().setDatabaseUserId(user);
        addUserNameField(group,user);
        getDatabaseUserNameField().addModifyListener(getUserFieldListener());
        
        addPasswordField(group,getDatabaseProjectInfo().getDatabasePassword());
        getDatabasePasswordField().addModifyListener(getPasswordFieldListener());
        
        Integer port = getDatabaseProjectInfo().getPortNumber();
        addPortSpinner(group,port);
        addSpinnerListeners(getPortSpinner());
        
        addInformixServerField(group,getDatabaseProjectInfo().getInformixServer());
        getInformixServerField().setValidator(ValidatorFactory.getInformixObjectValidator());
        getInformixServerField().addModifyListener(getInformixServerFieldListener());
        
        addInformixDbLocaleField(group, getDatabaseProjectInfo().getInformixDbLocale());
        getInformixDbLocaleField().setValidator(ValidatorFactory.getInformixLocaleValidator());
        getInformixDbLocaleField().addModifyListener(getInformixDbLocaleFieldListener());

        // Added to the one-column parent rather than the group, because it needs its own
        // three-column row for label, field and Browse button.
        addInformixSqlHostsField(parent,getDatabaseProjectInfo().getInformixSqlHosts());
        getInformixSqlHostsField().addModifyListener(getInformixSqlHostsFieldListener());
        getInformixSqlHostsField().setValidator(ValidatorFactory.getUnixPathValidator());
        
        Composite loggingGroup = new Composite(parent,SWT.NONE);
        data = new GridData(GridData.FILL_HORIZONTAL);
        data.verticalIndent = 15;
        data.horizontalSpan = 2;
        loggingGroup.setLayoutData(data);
        loggingGroup.setLayout(new GridLayout(2,false));
        
        addTransactionLoggingCheckbox(loggingGroup,getDatabaseProjectInfo().isInformixTransactionLogging());
        getTransactionLoggingCheckbox().addSelectionListener(getTransactionLoggingListener());
        
        // Refreshes the Next and Finish state once all widgets and their initial values exist.
        updateButtons();
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.jsdt.eclipse.ui.wizards.dbapp.pages.DatabaseWizardPage#doPreEnterPanelActions()
     */
    public void doPreEnterPanelActions() {
        // Reloads the port from the project info each time the page is entered, since another page
        // may have changed it.
        getPortSpinner().setText(getDatabaseProjectInfo().getPort());

        // On a Windows target the sqlhosts label, field and button are hidden. The flag passed to
        // changeFieldExemption matches this: true when hidden, false when shown.
        if (getDatabaseProjectInfo().isWindows()) {
            getSqlHostsLabel().setVisible(false);
            getInformixSqlHostsField().setVisible(false);
            changeFieldExemption(getInformixSqlHostsField(), true);
            getDirectoryBrowseButton().setVisible(false);
        } else {
            getSqlHostsLabel().setVisible(true);
            getInformixSqlHostsField().setVisible(true);
            changeFieldExemption(getInformixSqlHostsField(), false);
            getDirectoryBrowseButton().setVisible(true);
        }

        // Copies the visible text of the inherited fields into the project info so it matches the
        // screen before the buttons are recomputed.
        getDatabaseProjectInfo().setDatabaseUserId(getDatabaseUserNameField().getText());
        getDatabaseProjectInfo().setDatabasePassword(getDatabasePasswordField().getText());
        getDatabaseProjectInfo().setDatabaseName(getDatabaseNameField().getText());
        updateButtons();
    }

    /**
     * Prompts the user for the informix server information.
     * @param parent The Composite parent that this field will be added to.
     * @param server The Informix Server to place in the field initially. Can be null.
     */
    private void addInformixServerField(Composite parent, String server) {
        Label label = new Label(parent,SWT.NONE);
        label.setText(UiPlugin.getResourceString("dbapp_informix_server_label"));
        
        informixServerField = new DecoratedTextField(parent,SWT.BORDER);
        informixServerField.setRequired(true);
        // A null server leaves the field empty; because the field is required, the page then stays
        // incomplete until a value is typed.
        if (server != null) {
            informixServerField.setText(server);
        }
        cacheDecoratedField(informixServerField, UiPlugin.getResourceString("dbapp_info_need_ifx_server"));
        
        GridData data = new GridData(GridData.FILL_HORIZONTAL);   
        data.horizontalIndent = 10;
        informixServerField.setLayoutData(data);
    }

    /**
     * Prompts the user for the location of the informix sqlhosts file.
     * @param parent The Composite parent that this field will be added to.
     * @param sqlHosts The sqlhosts file location to place in the field initially. Can be null.
     */
    private void addInformixSqlHostsField(Composite parent, String sqlHosts) {
        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        data.horizontalSpan = 3;
        
        // Three columns so the label, the text field and the Browse button share one row.
        Composite directoryBrowseWidget = new Composite(parent, SWT.NONE);
        directoryBrowseWidget.setLayoutData(data);
        directoryBrowseWidget.setLayout(new GridLayout(3, false));
        
        sqlHostsLabel = new Label(directoryBrowseWidget,SWT.NONE);
        sqlHostsLabel.setText(UiPlugin.getResourceString("dbapp_informix_sqlhosts_label"));
        
        informixSqlHostsField = new DecoratedTextField(directoryBrowseWidget, SWT.BORDER);
        if (sqlHosts != null) {
            informixSqlHostsField.setText(sqlHosts);
        }
        cacheDecoratedField(informixSqlHostsField, UiPlugin.getResourceString("dbapp_info_need_ifx_sql_hosts"));
        
        data = new GridData(GridData.FILL_HORIZONTAL);   
        data.horizontalIndent = 10;
        informixSqlHostsField.setLayoutData(data);
        
        informixSqlHostsField.setRequired(true);
        
        directoryBrowseButton = new Button(directoryBrowseWidget,SWT.NONE);
        directoryBrowseButton.setText(UiPlugin.getResourceString("browse"));

        // Browsing follows the project info's local or remote flag, not the operating system of
        // this machine.
        directoryBrowseButton.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                if (getDatabaseProjectInfo().isLocal()) {
                    doLocalBrowse();
                } else {
                    // Connects with progress shown in the wizard container. On error the message
                    // goes to the page and no dialog opens. On success the remote access and its
                    // Windows flag are saved into the project info before browsing.
                    RemoteAccessRunnable runnable = new RemoteAccessRunnable(getDatabaseProjectInfo());
                    runnable.connect(getContainer());
                    if (runnable.getError() != null) {
                        setErrorMessage(runnable.getError());
                    } else {
                        getDatabaseProjectInfo().setRemoteAccess(runnable.getRemoteAccess(),runnable.isWindows());
                        doRemoteBrowse(runnable.getFileAccessor());
                    }
                }
            }
        });

        updateButtons();
    }

    /**
     * Prompts the user for the informix database locale information.
     * @param parent The Composite parent that this field will be added to.
     * @param server The database locale to place in the field initially. Can be null.
     */
    private void addInformixDbLocaleField(Composite parent, String server) {
        Label label = new Label(parent,SWT.NONE);
        label.setText(UiPlugin.getResourceString("dbapp_informix_db_locale_label"));
        
        informixDbLocaleField = new DecoratedTextField(parent,SWT.BORDER);
        // The locale is optional. The empty string given to cacheDecoratedField and the separate
        // info message take the place of a "required" message.
        informixDbLocaleField.setRequired(false);
        if (server != null) {
            informixDbLocaleField.setText(server);
        }
        cacheDecoratedField(informixDbLocaleField, "");
        informixDbLocaleField.setFieldInfoMessage(UiPlugin.getResourceString("dbapp_informix_db_locale_error"));

        
        GridData data = new GridData(GridData.FILL_HORIZONTAL);   
        data.horizontalIndent = 10;
        informixDbLocaleField.setLayoutData(data);
    }
    
    /**
     * Prompts the user to select or deselect transaction logging
     * @param parent The Composite parent that this checkbox will be added to.
     * @param transactionLogging The pre-selected state for the checkbox
     */
    private void addTransactionLoggingCheckbox(Composite parent, boolean transactionLogging) {
        transactionLoggingCheckbox = new Button(parent,SWT.CHECK);
        transactionLoggingCheckbox.setText(UiPlugin.getResourceString("dbapp_ifx_transaction_logging_label"));
        // The initial check state comes straight from the project info.
        transactionLoggingCheckbox.setSelection(getDatabaseProjectInfo().isInformixTransactionLogging());
        GridData data = new GridData(GridData.FILL_HORIZONTAL);   
        transactionLoggingCheckbox.setLayoutData(data);
    }
    
    private DecoratedTextField getInformixServerField() {
        return informixServerField;
    }
    private void setInformixServerField(DecoratedTextField informixServerField) {
        this.informixServerField = informixServerField;
    }
    private DecoratedTextField getInformixSqlHostsField() {
        return informixSqlHostsField;
    }
    private void setInformixSqlHostsField(DecoratedTextField informixSqlHosts) {
        this.informixSqlHostsField = informixSqlHosts;
    }
    
    protected ModifyListener getInformixServerFieldListener() {
        // Each field listener follows the same pattern: store the field's current text in the
        // project info, then recompute the button state.
        if (informixServerFieldListener == null) {
            informixServerFieldListener = new ModifyListener() {
                public void modifyText(ModifyEvent e) {
                    getDatabaseProjectInfo().setInformixServer(getInformixServerField().getText());
                    updateButtons();
                }
            };
        }
        return informixServerFieldListener;
    }
    
    protected ModifyListener getInformixDbLocaleFieldListener() {
        if (informixDbLocaleFieldListener == null) {
            informixDbLocaleFieldListener = new ModifyListener() {
                public void modifyText(ModifyEvent e) {
                    getDatabaseProjectInfo().setInformixDbLocale(getInformixDbLocaleField().getText());
                    updateButtons();
                }
            };
        }
        return informixDbLocaleFieldListener;
    }
    
    protected ModifyListener getInformixSqlHostsFieldListener() {
        if (informixSqlHostsFieldListener == null) {
            informixSqlHostsFieldListener = new ModifyListener() {
                public void modifyText(ModifyEvent e) {
                    getDatabaseProjectInfo().setInformixSqlHosts(getInformixSqlHostsField().getText());
                    updateButtons();
                }
            };
        }
        return informixSqlHostsFieldListener;
    }
    
    private SelectionListener getTransactionLoggingListener() {
        if (transactionLoggingSelectionListener == null) {
            // Only widgetSelected acts. A checkbox toggle stores the new selection and refreshes
            // the buttons; default selection does nothing.
            transactionLoggingSelectionListener = new SelectionListener() {
                public void widgetSelected(SelectionEvent e) {
                    getDatabaseProjectInfo().setInformixTransactionLogging(getTransactionLoggingCheckbox().getSelection());
                    updateButtons();
                }
                public void widgetDefaultSelected(SelectionEvent e) {}
            };
        }
        return transactionLoggingSelectionListener;
    }
    
    /**
     * @return the sqlHosts label
     */
    private Label getSqlHostsLabel() {
        return sqlHostsLabel;
    }
    /**
     * @param sqlHostsLabel the label to display
     */
    private void setSqlHostsLabel(Label sqlHostsLabel) {
        this.sqlHostsLabel = sqlHostsLabel;
    }
    
    private Button getTransactionLoggingCheckbox() {
        return transactionLoggingCheckbox;
    }
    
    private Button getDirectoryBrowseButton() {
        return directoryBrowseButton;
    }

    /**
     * Method called when the user want to browse the remote filesystem
     */
    protected void doRemoteBrowse(FileAccessor fileAccessor) {
        JsdtFile file = null;
        try {
            // The dialog gets a host entry registered in HostRegistry from the project info's host
            // name, user id and password.
            RemoteBrowseDialog fileBrowser = new RemoteBrowseDialog(getShell(),fileAccessor,
                                                                    HostRegistry.getInstance().setHostname(getDatabaseProjectInfo().getHostName(),
                                                                                                           getDatabaseProjectInfo().getUserId(),
                                                                                                           getDatabaseProjectInfo().getPassword(),null),true,false);
            fileBrowser.setMessage(UiPlugin.getResourceString("dbapp_ifx_sqlhosts_browse_message"));
            fileBrowser.setText(UiPlugin.getResourceString("dbapp_ifx_sqlhosts_browse_title"));
            // Opens the remote dialog at a fixed default sqlhosts path.
            fileBrowser.setInitialPath("/opt/IBM/informix/etc/sqlhosts");
    
            if (fileBrowser.open() == Window.OK) {
                // Only the first selected file is used; if the dialog is cancelled, file stays
                // null and the field is left unchanged.
                file = fileBrowser.getSelectedFiles().get(0);
            }
        } catch (ConnectException ce) {
            UiPlugin.logAndOpenError(getShell(),UiPlugin.getResourceString("webapp_config_remote_connect_error"),ce);
            file = null;
        }
        if (file != null) {
            // The path is shown in the format chosen by RemoteAccessor.isWindows(), so separators
            // follow that flag rather than this machine.
            getInformixSqlHostsField().setText(file.getDisplayPathName(RemoteAccessor.isWindows()));
        }
    }

    /**
     * Method called if the user wants to browse their local filesystem
     */
    protected void doLocalBrowse() {
        FileDialog fileBrowser = new FileDialog(getShell());
        fileBrowser.setText(UiPlugin.getResourceString("dbapp_ifx_sqlhosts_browse_title"));

        // The same fixed default as the remote browse. It only sets the dialog's starting folder
        // and is used only if it exists on this machine.
        String filterPath = "/opt/IBM/informix/etc/sqlhosts";
        File file = new File(filterPath);
        if (filterPath.length() > 0 && file.exists()) {
            // If the default path is a file, its parent directory becomes the filter path; if it
            // is a directory, the directory itself is used. If it does not exist, the dialog keeps
            // its own default folder.
            if (file.isFile()) {
                fileBrowser.setFilterPath(file.getParentFile().getAbsolutePath());
            } else {
                fileBrowser.setFilterPath(file.getAbsolutePath());
            }
        }
        String filePath = fileBrowser.open();
        // A null result means the dialog was cancelled, and the field keeps its previous text.
        if (filePath != null) {
            getInformixSqlHostsField().setText(filePath);
        }
    }

    /**
     * @return the InformixDbLocale Field
     */
    public DecoratedTextField getInformixDbLocaleField() {
        return informixDbLocaleField;
    }
}
