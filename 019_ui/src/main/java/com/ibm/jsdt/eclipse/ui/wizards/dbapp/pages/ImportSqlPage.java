package com.ibm.jsdt.eclipse.ui.wizards.dbapp.pages;

import com.ibm.eec.fef.ui.decorated.DecoratedTextField;
import com.ibm.jsdt.common.LocalHostChecker;
import com.ibm.jsdt.eclipse.dbapp.ConnectionCredentials;
import com.ibm.jsdt.eclipse.dbapp.DbAppUtils;
import com.ibm.jsdt.eclipse.main.HostRegistry;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.decorated.RemoteAccessRunnable;
import com.ibm.jsdt.eclipse.ui.dialogs.HostnameDialog;
import com.ibm.jsdt.eclipse.ui.dialogs.RemoteBrowseDialog;
import com.ibm.jsdt.eclipse.ui.wizards.dbapp.ValidatorFactory;
import com.ibm.jsdt.fileaccess.FileAccessor;
import com.ibm.jsdt.fileaccess.JsdtFile;
import com.ibm.tivoli.remoteaccess.RemoteAccess;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.DialogPage;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;

/**
 * This is the base class for importing DDL and DML files.
 *
 * */

public abstract class ImportSqlPage extends DatabaseWizardPage {

    private final static String copyright = "(C) Copyright Sample Software Co. 2007, 2008."; //$NON-NLS-1$

    private Composite fieldWidget;
    private DecoratedTextField filePathField;
    private ModifyListener filePathFieldListener;
    private DecoratedTextField db2SchemaField;
    private ModifyListener db2SchemaFieldListener;
    private String schema;
    private Label schemaLabel;

    private Boolean local;
    private HostRegistry hostRegistry;
    private ConnectionCredentials connectionCredentials;
    private String lastDialogHostname;
    private String pathText = "";
    private List<File> tmpFiles = new ArrayList<File>();

    public ImportSqlPage(String pageName, String helpID) {
        super(pageName, helpID);
        setTitle(UiPlugin.getResourceString("dbapp_import_sql_title")); //$NON-NLS-1$
        // This is called from the base constructor, before subclass fields are set. Overrides must
        // not depend on subclass instance state.
        setDescription(getPageDescription());
    }

    /** {@inheritDoc} */
    public void dispose() {
        super.dispose();
        // This removes copies made by getTmpFile and by remote browsing. Delete failures are
        // ignored.
        for (File file : tmpFiles) {
            file.delete();
        }
    }

    /**
     * Creates the file path label, text field and browse button of this page.
     *
     * @param parent the parent widget
     */
    private void createBaseControl(Composite parent) {
        // The field widget uses three columns: label, path field and browse button. The schema
        // label and field, which spans two columns, fill the next row.
        parent.setLayout(new GridLayout(1, false));
        setUpFieldWidget(parent); // field widget

        // Label
        Label textFieldLabel = new Label(getFieldWidget(), SWT.NONE);
        textFieldLabel.setText(getTextFieldLabel());

        // TextBox
        filePathField = new DecoratedTextField(getFieldWidget(), SWT.BORDER);
        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        data.widthHint = 100;
        filePathField.setLayoutData(data);
        filePathField.addModifyListener(getFilePathFieldListener());
        // The listener is added first so that setting the initial text also fills pathText.
        filePathField.setText(getExistingFilePath());

        // Browse Button
        Button directoryBrowseButton = new Button(getFieldWidget(), SWT.NONE);
        directoryBrowseButton.setText(UiPlugin.getDefault().getResourceString("dbapp_browse_button_label")); //$NON-NLS-1$
        directoryBrowseButton.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent event) {
                // The host dialog reopens until a local browse runs, a remote browse finishes, or
                // the user cancels. A remote choice with no credentials reopens it.
                while (showHostDialog()) {
                    if (isLocal()) {
                        doLocalBrowse();
                        break;
                    } else if (getConnectionCredentials() != null) {
                        if (doRemoteBrowse()) {
                            break;
                        }
                    }
                }
            }
        });
    }

    /**
     * Perform the creation steps to set up this page's controls.
     *
     * @param parent the parent widget
     */
    public void doCreateControl(Composite parent) {
        createBaseControl(parent);

        // Schema Label
        schemaLabel = new Label(getFieldWidget(), SWT.NONE);
        schemaLabel.setText(UiPlugin.getResourceString("dbapp_db2luw_schema_field_label")); //$NON-NLS-1$

        // Schema Field
        db2SchemaField = new DecoratedTextField(getFieldWidget(), SWT.BORDER);
        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        data.horizontalSpan = 2;
        db2SchemaField.setLayoutData(data);
        db2SchemaField.addModifyListener(getDb2SchemaFieldListener());
        // Only DB2 projects get a format validator. Other projects only check that the field is
        // not empty, and doPreEnterPanelActions exempts the field when it is hidden.
        db2SchemaField.setRequired(true);
        if (isDb2400()){
            db2SchemaField.setValidator(ValidatorFactory.getDb2400SchemaValidator());
        } else if (isDb2Luw()) {
            db2SchemaField.setValidator(ValidatorFactory.getDb2LuwSchemaValidator());
        }
        // Registering the field makes checkDecoratedFields in doIsPageComplete include it.
        cacheDecoratedField(db2SchemaField, UiPlugin.getResourceString("dbapp_info_need_schema")); //$NON-NLS-1$
    }

    /**
     * Sets up the group that contains field widget.
     * @param parent  The parent Composite.
     */
    protected void setUpFieldWidget(Composite parent) {
        // Field Widget (Composite)
        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        data.horizontalSpan = 3;
        data.verticalIndent = 15;
        fieldWidget = new Composite(parent, SWT.NONE);
        fieldWidget.setLayoutData(data);
        fieldWidget.setLayout(new GridLayout(3, false));
    }

    /**
     * Gets the widget for the part of the page that shows the browse component
     * of this page.
     *
     * @return the widget intended to hold the browse part of this page
     */
    protected Composite getFieldWidget() {
        return fieldWidget;
    }

    /**
     * Shows the Host Name dialog
     *
     * @return boolean indicating action performed by the user
     */
    private boolean showHostDialog() {
        boolean cancelled = false;

        String message = getConnectDescription();

        String title = UiPlugin.getResourceString("webapp_config_remote_connect_title"); //$NON-NLS-1$
        String okText = UiPlugin.getResourceString("webapp_config_remote_connect_ok"); //$NON-NLS-1$
        HostnameDialog dialog = new HostnameDialog(getShell(), title, message, okText, MessageDialog.NONE);

        dialog.setAllowLocal(true);
        // The last host chosen, or the project's host the first time, is preselected.
        dialog.setInitialHost(getHostRegistry().getByHostname(getLastDialogHostname(), true));

        // Show the dialog.
        if (dialog.open() == Dialog.OK) {
            setLocal(dialog.getLocal());
            if (dialog.getLocal()) {
                // For a local choice, the local short name is remembered so the next dialog
                // preselects it.
                setLastDialogHostname(LocalHostChecker.getHostName());
            } else {
                setLastDialogHostname(dialog.getHost().getHost());
            }
            setConnectionCredentials(dialog.getConnectionCredentials());
        } else {
            cancelled = true;
        }

        // This is false only when the dialog is cancelled.
        return !cancelled;
    }

    /**
     * Performs a remote browse when the browse button is pressed and copies
     * the selected file to a temporary file on the local machine.
     *
     * @return true if the remote browse completed without an error
     */
    @SuppressWarnings("cast")
    protected boolean doRemoteBrowse() {
        boolean ok = false;

        // Connect to the remote host and display the remote browse dialog
        RemoteAccessRunnable connector = new RemoteAccessRunnable(getConnectionCredentials());
        connector.connect(getWizard().getContainer());
        // Browsing goes ahead if no connect error was reported or a file accessor is still
        // available.
        if (connector.getError() == null || connector.getFileAccessor() != null) {
            try {
                final HostRegistry.Host host = HostRegistry.getInstance().getByHostname(getDatabaseProjectInfo().getHostName(),true);
                final JsdtFile remoteFile = remoteBrowse(connector.getFileAccessor(),host);

                if(remoteFile!=null){
                    // This runs forked and cannot be cancelled. The widget is updated only through
                    // syncExec.
                    getContainer().run(true,false,new IRunnableWithProgress() {

                        public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
                            RemoteAccess remoteAccess = null;
                            monitor.beginTask("", IProgressMonitor.UNKNOWN);
                            monitor.subTask(UiPlugin.format("webapp_file_accessor_reading", new String[]{remoteFile.getFileName()}));     //$NON-NLS-1$
                            try{
                                // Open a new session
                                remoteAccess = (RemoteAccess) connector.getRemoteAccess().clone();
                                remoteAccess.beginSession();
                                // createTempFile reserves a unique name. Deleting the empty file
                                // leaves the name free for getFile to write to.
                                File tmpFile = File.createTempFile(remoteFile.getFileName(),"");
                                tmpFile.delete();
                                // The file is registered before the download so dispose removes it
                                // even if getFile fails halfway.
                                tmpFiles.add(tmpFile);
                                remoteAccess.getFile(remoteFile.getPathName(), tmpFile);
                                Display.getDefault().syncExec(new Runnable() {
                                    public void run() {
                                        // Setting the text fires the path listener, which updates
                                        // pathText and the buttons.
                                        getFilePathField().setText(tmpFile.getAbsolutePath());
                                    }});
                            } catch (final Exception ex) {
                                Display.getDefault().syncExec(new Runnable() {
                                    public void run() {
                                        UiPlugin.logAndOpenError(getShell(), UiPlugin.format("webapp_remote_runnable_copy_error", new String[]{remoteFile.getFileName()}), ex);//$NON-NLS-1$
                                    }});
                                return;
                            } finally {
                                if (null != remoteAccess) {
                                    try {
                                        remoteAccess.endSession();
                                    } catch (Exception ignore){}
                                }
                                monitor.done();
                            }
                        }});
                    updateButtons();
                }
                // This is also true when the remote dialog was cancelled, so the browse loop ends
                // instead of reopening the host dialog.
                ok=true;
            } catch (Exception ex) {
                UiPlugin.logAndOpenError(getShell(), UiPlugin.getResourceString("webapp_config_remote_browse_error"), ex); //$NON-NLS-1$
            }finally{
                // The connector's session is ended whether browsing succeeded or failed. Errors
                // here are only logged in debug mode.
                if (connector.getRemoteAccess()!=null) {
                    try {
                        connector.getRemoteAccess().endSession();
                    }
                    catch (Exception e) {
                        if (UiPlugin.getDefault().isDebugging()) {
                            MainPlugin.getDefault().logException(e, UiPlugin.getDefault().getPluginId());
                        }
                    }
                }
            }
        }
        return ok;
    }

    /**
     * Performs a local file browse
     */
    protected void doLocalBrowse () {
        FileDialog fd = new FileDialog(getShell());
        fd.setText(getBrowseMessage());
        File currentFile = getFile();
        // An empty or missing path does not exist, so the dialog opens at its default location. A
        // directory becomes the starting folder; a file also preselects its name.
        if (currentFile.exists()) {
            if (currentFile.isFile()) {
                fd.setFilterPath(currentFile.getAbsoluteFile().getParentFile().getAbsolutePath());
                fd.setFileName(currentFile.getName());
            } else if (currentFile.isDirectory()) {
                fd.setFilterPath(currentFile.getAbsolutePath());
            }
        }
        String chosenPath = fd.open();
        // null means the dialog was cancelled, and the field is left unchanged.
        if (chosenPath != null) {
            getFilePathField().setText(chosenPath);
        }
    }

    /**
     * Brings up a remote file dialog
     *
     * @return JSDTFile
     */
    protected JsdtFile remoteBrowse(FileAccessor accessor, HostRegistry.Host host) {

        JsdtFile jsdtFile = null;
        try {
            RemoteBrowseDialog dd = new RemoteBrowseDialog(getShell(), accessor, host,true,false);
            dd.setMessage(getBrowseMessage());
            dd.setText(getBrowseTitle());
            if (dd.open() == Dialog.OK) {
                // We know we only selected one
                jsdtFile = dd.getSelectedFiles().get(0);

            }

        }catch (ConnectException e) {
            // A connection failure is reported and treated like a cancel, returning null.
            UiPlugin.logAndOpenError(getShell(), UiPlugin.getResourceString("webapp_config_remote_connect_error"), e);
            jsdtFile = null;
        }
        return jsdtFile;
    }

    /**
     * Returns the file path field
     *
     * @return DecoratedTextField
     */
    protected DecoratedTextField getFilePathField() {
        return filePathField;
    }

    /**
     * Determines if copying is necessary depending on if
     * the file selected is already in the userPrograms directory.
     *
     * @param forceCopy if true, this method returns false
     *
     * @return boolean True if the file selected is in the userPrograms directory.  False otherwise.
     */
    public boolean shouldBypassCopy(boolean forceCopy) {
        boolean bypass = false;

        if (!forceCopy) {
            try {
                File userProgramsDir = getWizard().getWrapper().getParent().getFolder(new Path("userPrograms")).getLocation().toFile(); //$NON-NLS-1$
                File workspaceFile = new File(userProgramsDir, getSqlFileName());
                if (workspaceFile.exists()) {

                    File selectedFile = getFile();

                    if (selectedFile != null) {
                        // Canonical forms make relative paths, ".." segments and links to the same
                        // file compare equal. Any I/O or workspace failure means the file is
                        // copied.
                        bypass = selectedFile.getCanonicalFile().equals(workspaceFile.getCanonicalFile());
                    }
                }
            } catch (Exception ignore) {
                bypass = false;
            }
        }

        return bypass;
    }

    /**
     * @return the connection credentials to use
     */
    protected ConnectionCredentials getConnectionCredentials() {
        return connectionCredentials;
    }

    /**
     * @param connectionCredentials the connection credentials to use
     */
    protected void setConnectionCredentials(ConnectionCredentials connectionCredentials) {
        this.connectionCredentials = connectionCredentials;
    }

    /**
     * HostRegistry reference
     *
     * @return HostRegistry
     */
    protected HostRegistry getHostRegistry() {
        // The registry instance is fetched on first use and then reused.
        if (hostRegistry == null) {
            hostRegistry = HostRegistry.getInstance();
        }
        return hostRegistry;
    }

    /**
     * Get the last hostname entered in the host dialog. If none, return the hostname defined in the configuration
     * @return last hostname
     */
    private String getLastDialogHostname() {
        if (lastDialogHostname == null) {
            // The project's host is used only until the dialog records a choice.
            lastDialogHostname = getDatabaseProjectInfo().getHostName();
        }
        return lastDialogHostname;
    }

    /**
     * Set this attribute so that we can use it to default the next time a dialog is opened.
     * @param lastDialogHostname
     */
    private void setLastDialogHostname(String lastDialogHostname) {
        this.lastDialogHostname = lastDialogHostname;
    }

    /**
     * Determine if the database host is local.
     * @return true if the local
     */
    protected boolean isLocal() {
        if(local == null) {
            // The value is computed once from the project's host, then replaced by each host
            // dialog result through setLocal.
            local = LocalHostChecker.isLocalMachine(getDatabaseProjectInfo().getHostName());
        }
        return local;
    }

    /**
     * Set whether this host is local.
     *
     * @param local is this a local host (127.0.0.1) etc...
     */
    protected void setLocal(boolean local){
        this.local = Boolean.valueOf(local);
    }

    /**
     * Indicates whether the page is complete.
     *
     * @return boolean
     */
    public boolean doIsPageComplete() {
        // Messages are reset only when every decorated field passes. Otherwise the decorated-field
        // check leaves its own message in place.
        boolean ok = checkDecoratedFields();
        if (ok) { // all decorated fields pass the test, clear out the error and info messages
            setCurrentErrorMessageKey("");
            setCurrentInfoMessageKey("");

            // now if our field is empty, tell them to type a value
            if (getFilePathField().getText().length() == 0) {
                // An empty path is an info prompt rather than an error.
                setCurrentInfoMessageKey(getPageIncompleteMessageKey());
                ok = false;
            } else if (!getFile().isFile()){
                // A path that is missing or is a directory is an error.
                setCurrentErrorMessageKey("dbapp_wizard_sql_file_valid_path_required"); //$NON-NLS-1$
            }

            setErrorMessage(getTranslatedMessage(getCurrentErrorMessageKey()));
            setMessage(getTranslatedMessage(getCurrentInfoMessageKey()), DialogPage.INFORMATION);
            // The result is recomputed from both keys, so either an error or an info message keeps
            // the page incomplete.
            ok = getCurrentErrorMessageKey().equals("") &&
                 getCurrentInfoMessageKey().equals("");
        }

        return ok;
    }

    /**
     * Return the ModifyListener for the filePathField. Create one if necessary.
     *
     * @return org.eclipse.swt.events.ModifyListener
     */
    protected ModifyListener getFilePathFieldListener() {
        if (filePathFieldListener == null) {
            filePathFieldListener = new ModifyListener() {
                public void modifyText(ModifyEvent e) {
                    // pathText mirrors the widget so getFile can read the path without touching
                    // the widget.
                    pathText = getFilePathField().getText();
                    updateButtons();
                }
            };
        }
        return filePathFieldListener;
    }

    /**
     * Use the pathText string to return a handle to the File.
     *
     * @return the File represented by the path in the text field.
     */
    public File getFile() {
        // Empty text gives new File(""), which neither exists nor is a file.
        return new File(pathText);
    }

    /**
     * Copies the selected file to a temporary file that is deleted when the page is disposed.
     *
     * @return the temporary copy, or null if it could not be created
     */
    public File getTmpFile() {
        File tmpFile = null;
        try {
            File originalFile = getFile();
            tmpFile = File.createTempFile(getSqlFileName(), "");
            tmpFile.delete();

            // The source is read through DbAppUtils with the isDb2400 flag. The copy holds the
            // processed text, not the raw bytes.
            StringBuilder sb = DbAppUtils.readFile(originalFile.toString(), isDb2400());
            DbAppUtils.writeFile(tmpFile.toString(), sb.toString(), false);

            tmpFiles.add(tmpFile);
        } catch (final Exception e) {
            // syncExec opens the error on the UI thread whichever thread calls this.
            Display.getDefault().syncExec(new Runnable() {

                public void run() {
                    UiPlugin.logAndOpenError(getShell(), e.getMessage(), null);
                }});
            if (tmpFile != null) {
                tmpFile.delete();
            }
            tmpFile = null;
        }
        return tmpFile;
    }

    /**
     * Return the ModifyListener for the db2SchemaField. Create one if necessary.
     *
     * @return org.eclipse.swt.events.ModifyListener
     */
    protected ModifyListener getDb2SchemaFieldListener() {
        if (db2SchemaFieldListener == null) {
            db2SchemaFieldListener = new ModifyListener() {
                public void modifyText(ModifyEvent e) {
                    setSchema(getDb2SchemaField().getText());
                    updateButtons();
                }
            };
        }
        return db2SchemaFieldListener;
    }

    /**
     * Return the field for the DB2 Schema. 
     *
     * @return DecoratedTextField
     */
    protected DecoratedTextField getDb2SchemaField() {
        return db2SchemaField;
    }

    /**
     * @return Returns the schema.
     */
    private String getSchema() {
        return schema;
    }

    /**
     * @param schema The schema to set.
     */
    private void setSchema(String schema) {
        this.schema = schema;
    }

    /**
     * @return the schema label for the page
     */
    private Label getSchemaLabel() {
        return schemaLabel;
    }

    /**
     * Perform any actions necessary before the user enters the page.
     */
    public void doPreEnterPanelActions() {
        boolean visible = shouldShowSchemaField();
        getSchemaLabel().setVisible(visible);
        getDb2SchemaField().setVisible(visible);

        // A null schema means first entry, or a previous exit with the field hidden. In either
        // case the field is reloaded from the project, with null shown as empty.
        if (getSchema() == null){
            String schema = getDatabaseProjectInfo().getSchema();
            db2SchemaField.setText(schema==null? "" : schema);
            setSchema(db2SchemaField.getText());
        }

        // A hidden schema field is exempt from validation so its required flag cannot block the
        // page.
        changeFieldExemption(getDb2SchemaField(), !visible);
    }

    /**
     * Perform any actions necessary when the user exits the page.
     */
    public boolean doExitPanelActions() {
        if (shouldShowSchemaField()){
            // The schema is stored in the project only when it was shown. Otherwise it is cleared
            // so the next entry reloads it from the project.
            getDatabaseProjectInfo().setSchema(getSchema());
        } else {
            setSchema(null);
        }

        return super.doExitPanelActions();
    }

    /**
     * Checks if we should show the schema field
     *
     * @return boolean
     */
    protected abstract boolean shouldShowSchemaField();

    /**
     * Gets the description shown in the host connection dialog.
     */
    protected abstract String getConnectDescription();

    /**
     * Returns the existing path
     *
     * @return String
     */
    protected abstract String getExistingFilePath();

    /**
     * Gets the message key for when page is incomplete
     *
     * @return String
     */
    protected abstract String getPageIncompleteMessageKey();

    /**
     * Gets the String for the browse message
     *
     * @return String
     */
    protected abstract String getBrowseMessage();

    /**
     * Gets the String for the browse title
     *
     * @return String
     */
    protected abstract String getBrowseTitle();

    /**
     * Gets the String for the text field label
     *
     * @return String
     */
    protected abstract String getTextFieldLabel();

    /**
     * Gets the String for the page description
     *
     * @return String
     */
    protected abstract String getPageDescription();

    /**
     * Gets the String for the SQL file name
     *
     * @return String
     */
    protected abstract String getSqlFileName();
}
