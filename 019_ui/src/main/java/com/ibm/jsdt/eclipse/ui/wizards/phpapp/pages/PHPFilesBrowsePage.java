/*
 * Lets the user pick the folder that holds a PHP application, either on the local disk or on a
 * remote computer, and feeds that folder into the wizard's output configuration. The two radio
 * buttons drive updateOptions, which records the type, enables the matching widgets and writes the
 * selected path and install subfolder name into the configuration. For a remote computer, the
 * Browse button connects (reusing the previous connection when computer, user and password are
 * unchanged), shows a remote directory chooser and copies the chosen directory into a new
 * temporary directory; that local copy then becomes the selected path, while the field shows the
 * remote path. doIsPageComplete checks the current choice and records the final path.
 * performFinish saves the choices to plugin preferences, and loadPreferences reads them back when
 * the controls are built.
 */
package com.ibm.jsdt.eclipse.ui.wizards.phpapp.pages;

import com.ibm.eec.fef.ui.decorated.DecoratedTextField;
import com.ibm.eec.fef.ui.wizards.EasyWizardPage;
import com.ibm.jsdt.common.LocalHostChecker;
import com.ibm.jsdt.eclipse.main.HostRegistry;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.phpapp.Configuration;
import com.ibm.jsdt.eclipse.ui.HostNameValidator;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.decorated.RemoteConnectRunnable;
import com.ibm.jsdt.eclipse.ui.decorated.RemoteCopyRunnable;
import com.ibm.jsdt.eclipse.ui.dialogs.RemoteBrowseDialog;
import com.ibm.jsdt.eclipse.ui.wizards.phpapp.PHPApplicationProjectWizard;
import com.ibm.jsdt.fileaccess.FileAccessor;
import com.ibm.jsdt.fileaccess.JsdtFile;

import java.io.File;
import java.net.ConnectException;
import java.util.Collections;
import java.util.Vector;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Preferences;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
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
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 *  Browse page for PHP App
 *
 */
public class PHPFilesBrowsePage extends EasyWizardPage {
    private static final String copyright = "(C) Copyright IBM Corporation 2007, 2009."; //$NON-NLS-1$
    
    /**
     * Use local files for the PHP application
     */
    public final static int LOCAL_OPTION = 1;
    
    /**
     * Use remote files for the PHP application
     */
    public final static int REMOTE_OPTION = 2;
    
    

    
    /**
     * Starts as local to match the local radio button, which doCreateControl selects by default;
     * updateOptions resets it from the radio state each time an option changes.
     */
    private int type = LOCAL_OPTION;
    /**
     * The remote directory as chosen, with separators collapsed to single forward slashes; it is
     * shown in the path field in remote mode, used as the remote chooser's starting point and
     * saved to preferences.
     */
    private String remotePath = "";
    /**
     * Local path of the downloaded copy of the remote directory, or the directory itself when the
     * remote computer is the local machine; in remote mode this is the path the configuration uses
     * and the one doIsPageComplete checks.
     */
    private String remoteTmpPath = "";
    /**
     * Read only from preferences, and used only to refill the user field when remote mode is
     * restored.
     */
    private String remoteUser = "";
    /**
     * Grows by one directory per remote download attempt; nothing in this class removes
     * entries.
     */
    private Vector<File> tempDirToCleanUp = new Vector<File>();
    /**
     * Set only when doIsPageComplete finds the current choice complete, so it stays null until
     * then and keeps the last complete value if the fields later become invalid.
     */
    private String finalSelectedPath = null;

    private Button localFilesOption;
    private Button remoteFilesOption;

    /**
     * Holds the computer, user and password rows, which are enabled only in remote mode; the path
     * row below is shared by both modes.
     */
    private Composite remoteWidgetGroup;
    private Composite directoryBrowseWidget;

    private Label computerNameLabel;
    private DecoratedTextField computerNameField;
    private Label userNameLabel;
    private DecoratedTextField userNameField;
    private Label passwordLabel;
    private DecoratedTextField passwordField;
    private DecoratedTextField filesPath;
    private Button filesBrowse;

    /**
     * Each listener is created lazily by its getter, so adding it always uses the same instance.
     */
    private ModifyListener computerFieldListener;
    private ModifyListener userFieldListener;
    private ModifyListener passwordFieldListener;

    /**
     * Set only by a successful doRemoteConnection and cleared when a later connection fails; null
     * means no usable remote connection exists.
     */
    private RemoteConnectRunnable connector;

    private HostNameValidator hostNameValidator;

    /**
     * Credentials of the last successful connection; doRemoteConnection compares new input with
     * all three to decide whether to reconnect.
     */
    private String lastConnectedComputer = null;
    private String lastConnectedUser = null;
    private String lastConnectedPassword = null;
    
    /**
     * Fetched at the start of doCreateControl; the listeners and updateOptions write to it, so
     * none of them may run before it is assigned.
     */
    private Configuration config;
    
    /**
     * Updated whenever the computer field changes or a connection succeeds, and restored from
     * preferences, so savePreferences stores a typed host even if no connection was made.
     */
    private String remoteHost = ""; //$NON-NLS-1$
    
    /**
     * In local mode each edit copies the field text into the configuration as the selected path,
     * with its last name component as the install subfolder; for example "/home/u/shop" gives
     * "shop". Remote mode leaves the configuration alone because the field then shows the remote
     * path, not the local copy. updateOptions also calls this with a null event, so the event
     * argument must stay unused.
     */
    ModifyListener pathListener = new ModifyListener(){
        public void modifyText(ModifyEvent e){
            if(getType() == LOCAL_OPTION){
                config.setSelectedPath(filesPath.getText());
                config.getInstallSubfolder().setConfigValue(new File(filesPath.getText()).getName());
            }
            updateButtons();
        }
    };
    
    /**
     * Default Constructor
     */
    public PHPFilesBrowsePage()
    {
        // The first argument is the page name and the second the help context id for this page.
        super("PhpFilesBrowsePage", "com.ibm.jsdt.eclipse.help.phpapp_wizard_php_files_browse_page"); //$NON-NLS-1$ //$NON-NLS-2$

        setTitle(UiPlugin.getResourceString("phpapp_browse_files_title")); //$NON-NLS-1$
        setDescription(UiPlugin.getResourceString("phpapp_browse_files_description")); //$NON-NLS-1$
        setImageDescriptor(ImageManager.getImageDescriptor("php/php.gif")); //$NON-NLS-1$
    }

    /**
     * @see com.ibm.eec.fef.ui.wizards.EasyWizardPage#doCreateControl(org.eclipse.swt.widgets.Composite)
     */
    public void doCreateControl(Composite parent) {

        // The cast assumes this page is only added to a PHPApplicationProjectWizard; config must
        // be assigned here, before any setText below can fire a listener that writes to it.
        PHPApplicationProjectWizard wizard = (PHPApplicationProjectWizard) getWizard();
        config = wizard.getOutputConfiguration();
        
        // Both radio buttons share this listener, and SWT notifies the button being deselected as
        // well as the one being selected, so updateOptions reads the current button states rather
        // than the event.
        SelectionListener optionListener = new SelectionAdapter()
        {
            public void widgetSelected(SelectionEvent e)
            {
                updateOptions();
            }
        };

        // Layout of parent
        parent.setLayout(new GridLayout(1, false));

        // Help text area #1
        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        // Gives the wrapping help text a preferred width so it breaks into lines instead of
        // widening the page.
        data.widthHint = 450;
        Text helpText = new Text(parent,  SWT.WRAP | SWT.READ_ONLY);
        helpText.setLayoutData(data);
        helpText.setText(UiPlugin.getResourceString("phpapp_browse_files_help")); //$NON-NLS-1$

        Composite group = new Composite(parent, SWT.NONE);
        group.setLayout(GridLayoutFactory.fillDefaults().numColumns(1).create());
        group.setLayoutData(GridDataFactory.fillDefaults().grab(true, false).create());

        // The 'local' radio button
        localFilesOption = new Button(group, SWT.RADIO);
        localFilesOption.setText(UiPlugin.getResourceString("phpapp_browse_files_local_label")); //$NON-NLS-1$
        localFilesOption.setLayoutData(GridDataFactory.fillDefaults().create());
        // Local is the default; loadPreferences may switch to remote at the end of
        // doCreateControl.
        localFilesOption.setSelection(true);
        localFilesOption.addSelectionListener(optionListener);

        // The 'remote' radio button
        remoteFilesOption = new Button(group, SWT.RADIO);
        remoteFilesOption.setText(UiPlugin.getResourceString("phpapp_browse_files_remote_label")); //$NON-NLS-1$
        remoteFilesOption.setLayoutData(GridDataFactory.fillDefaults().create());
        remoteFilesOption.addSelectionListener(optionListener);

        // Remote composite layout
        data = new GridData(GridData.FILL_HORIZONTAL);
        data.widthHint = 375;
        data.horizontalSpan = 2;
        // Indents the remote fields under the radio buttons so they read as belonging to the
        // remote option.
        data.horizontalIndent = 75;

        remoteWidgetGroup = new Composite(parent, SWT.NONE);
        remoteWidgetGroup.setLayoutData(data);
        remoteWidgetGroup.setLayout(new GridLayout(2, false));

        // Remote>Computer label and text
        computerNameLabel = new Label(remoteWidgetGroup, SWT.NONE);
        computerNameLabel.setText(UiPlugin.getResourceString("phpapp_browse_files_computer_name_label")); //$NON-NLS-1$

        computerNameField = new DecoratedTextField(remoteWidgetGroup, SWT.BORDER);
        data = new GridData(GridData.FILL_HORIZONTAL);
        computerNameField.setLayoutData(data);
        computerNameField.setRequired(false);
        // Only the computer name has a format validator; the user and password fields are checked
        // just for being non-empty.
        computerNameField.setValidator(getHostNameValidator());
        computerNameField.setFieldInfoMessage(UiPlugin.getResourceString("phpapp_browse_files_computer_name_required_message")); //$NON-NLS-1$
        
        // If we have a remote host already, use that as the default.  Otherwise, default to blank.
        String host = getRemoteHost();
        // A null host, or one that names this machine, is shown as blank.
        if(host == null || LocalHostChecker.isLocalMachine(host))
            host = ""; //$NON-NLS-1$
        computerNameField.setText(host);
        
        // Added after the initial setText on purpose: that setText fires modify events, and this
        // listener calls setRemoteWidgetEnabled, which uses the user, password and Browse widgets
        // that do not exist yet at this point.
        computerNameField.addModifyListener(getComputerFieldListener());
        
        // Remote>User ID label and text
        userNameLabel = new Label(remoteWidgetGroup, SWT.NONE);
        userNameLabel.setText(UiPlugin.getResourceString("phpapp_browse_files_user_id_label")); //$NON-NLS-1$

        userNameField = new DecoratedTextField(remoteWidgetGroup, SWT.BORDER);
        userNameField.setLayoutData(data);
        userNameField.setRequired(false);
        userNameField.setFieldInfoMessage(UiPlugin.getResourceString("phpapp_browse_files_need_user_name")); //$NON-NLS-1$
        userNameField.addModifyListener(getUserFieldListener());
        
        // Remote>Password label and text
        passwordLabel = new Label(remoteWidgetGroup, SWT.NONE);
        passwordLabel.setText(UiPlugin.getResourceString("phpapp_browse_files_user_password_label")); //$NON-NLS-1$

        // SWT.PASSWORD masks the typed characters.
        passwordField = new DecoratedTextField(remoteWidgetGroup, SWT.BORDER | SWT.PASSWORD);
        passwordField.setFieldInfoMessage(UiPlugin.getResourceString("phpapp_browse_files_need_password")); //$NON-NLS-1$
        passwordField.setLayoutData(data);
        passwordField.setRequired(false);
        passwordField.addModifyListener(getPasswordFieldListener());


        directoryBrowseWidget = new Composite(parent, SWT.NONE);
        directoryBrowseWidget.setLayoutData(GridDataFactory.fillDefaults().create());
        directoryBrowseWidget.setLayout(GridLayoutFactory.fillDefaults().numColumns(3).create());


        // The files "Path" label and TextField
        Label folderLabel = new Label(directoryBrowseWidget, SWT.NONE);
        folderLabel.setText(UiPlugin.getResourceString("phpapp_browse_files_label")); //$NON-NLS-1$

        filesPath = new DecoratedTextField(
                directoryBrowseWidget,
                SWT.BORDER);
        filesPath.setLayoutData(GridDataFactory.fillDefaults().grab(true, false).create());
        // Enabled at first because local is selected; updateOptions later enables it only in local
        // mode.
        filesPath.setEnabled(localFilesOption.getSelection());
        
        filesPath.setRequired(true);
        filesPath.addModifyListener(pathListener);

        // The files "Browse" button
        filesBrowse = new Button(directoryBrowseWidget, SWT.NONE);
        filesBrowse.setLayoutData(new GridData());
        filesBrowse.setText(UiPlugin.getResourceString("browse")); //$NON-NLS-1$
        filesBrowse.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent event) {
                // Local mode, or remote mode naming this machine, uses the plain directory dialog
                // with no connection or copy; for example, remote mode with the host typed as this
                // machine's own name still browses the local disk directly.
                if (getType() == LOCAL_OPTION || (LocalHostChecker.isLocalMachine(computerNameField.getText()))) {                    
                    doLocalBrowse();
                }
                else {
                    // On failure, doRemoteConnection has already shown the error, so nothing more
                    // happens here and no session is opened.
                    if (doRemoteConnection(computerNameField.getText(),
                                           userNameField.getText(),
                                           passwordField.getText())) {
                        try {
                            try {
                                // The session is opened before the chooser and closed in the
                                // finally block below, whether or not a directory is chosen or
                                // copied.
                                getConnector().getRemoteAccess().beginSession();
    
                                // The host entry is looked up by the typed name, which
                                // doRemoteConnection registered with HostRegistry when it
                                // connected.
                                JsdtFile path = remoteBrowse(getConnector().getFileAccessor(),
                                        HostRegistry.getInstance().getByHostname(computerNameField.getText()));

                                if (path != null) {
                                    // put content in temp folder
                                	File tmpDir = File.createTempFile("phpApp", null);
                                	tmpDir.delete();
                                	tmpDir.mkdirs();
                                	// Each remote download adds another temp directory, whether or
                                	// not the copy succeeds. Callers read them through
                                	// getTempDirectoriesToCleanUp.
                                	setTempDirectoryToCleanUp(tmpDir);
                                    // Copies the single chosen remote path into tmpDir.
                                    RemoteCopyRunnable copier = new RemoteCopyRunnable(
                                            connector.getFileAccessor(),
                                            Collections.singletonList(path),
                                            tmpDir, 
                                            null,
                                            true
                                    );
                                    // The copy runs through the wizard container, which shows its
                                    // progress.
                                    copier.copy(getWizard().getContainer());
    
                                    // handle error case
                                    if (copier.getError() != null) {
                                        UiPlugin.logAndOpenError(getShell(), copier.getError(), null);
                                    }
                                    else if (copier.getLocalPaths().size() == 1 &&
                                            copier.getLocalPaths().get(0).isDirectory()) {
                                        // The regex collapses each run of slashes or backslashes
                                        // into one forward slash; for example, "C:\\apps\\\\shop"
                                        // becomes "C:/apps/shop".
                                        remotePath = path.getPathName().replaceAll("[/\\\\]+", "/");
                                        remoteTmpPath = copier.getLocalPaths().get(0).getAbsolutePath();
                                        config.setSelectedPath(remoteTmpPath);
                                        config.getInstallSubfolder().setConfigValue(new File(remoteTmpPath).getName());
                                        // This setText fires pathListener, which in remote mode
                                        // only refreshes the buttons, so the configuration keeps
                                        // the local copy's path set just above.
                                        filesPath.setText(remotePath);
                                    }
                                }
                            }
                            catch (Exception e) {
                                // Any failure while opening the session, browsing, creating the
                                // temp directory or copying ends up here; it is logged and also
                                // shown as the page error.
                                MainPlugin.logException(e, UiPlugin.getDefault().getPluginId());
                                setErrorMessage(
                                        UiPlugin.format(
                                                "phpapp_browse_files_remote_browse_error", //$NON-NLS-1$
                                                new String[] { (e.getMessage() == null) ? e.toString() : e.getMessage() }));
                                focusFirstChild(getShell());
                            }
                        }
                        finally {
                            // make sure to end the session
                            if (getConnector().getRemoteAccess() != null) {
                                try {
                                    // Failures while ending the session are logged only when the
                                    // plugin runs in debug mode.
                                    getConnector().getRemoteAccess().endSession();
                                }
                                catch (Exception e1) {
                                    if(UiPlugin.getDefault().isDebugging())
                                        MainPlugin.logException(e1, UiPlugin.getDefault().getPluginId());
                                }
                            }
                        }
                    }
                }
            }
        });
        
        // Runs after all widgets exist because it sets their selection and text; updateOptions
        // then brings the type, enabled states and configuration into line with the restored radio
        // state.
        loadPreferences();
        updateOptions();
    }
    
    /**
     * Preference keys are PHP_APP, then an optional project name, then a suffix; for project
     * "shop" the type key is "PhpApp_shop_configurationType" and the generic key is
     * "PhpApp__configurationType". With no project name, the two keys are the same.
     */
    private static String LOCAL = "local"; //$NON-NLS-1$
    private static String REMOTE = "remote"; //$NON-NLS-1$
    private static String PHP_APP = "PhpApp_";  //$NON-NLS-1$
    private static String CONFIG_TYPE = "_configurationType"; //$NON-NLS-1$
    private static String LOCAL_PATH = "_localFilesPath"; //$NON-NLS-1$
    private static String REMOTE_HOST = "_remoteHost"; //$NON-NLS-1$
    private static String REMOTE_PATH = "_remotePath"; //$NON-NLS-1$
    private static String REMOTE_TMP_PATH = "_remoteTmpPath"; //$NON-NLS-1$
    private static String REMOTE_USER = "_remoteUser";//$NON-NLS-1$
    
    private void savePreferences(){
        // syncExec runs the body on the UI thread and waits for it, because the body reads widget
        // text.
        Display.getDefault().syncExec(new Runnable(){
            public void run(){
        
                Preferences preferences = UiPlugin.getDefault().getPluginPreferences();
        
                // project specific
                switch(getType()){
                    // Local mode saves the type and the local path under both the project-specific
                    // and the generic key.
                    case(LOCAL_OPTION):
                        preferences.setValue(PHP_APP + getProjectName() + CONFIG_TYPE, LOCAL);
                        // generic option                        
                        preferences.setValue(PHP_APP + CONFIG_TYPE, LOCAL);
                        
                        preferences.setValue(PHP_APP + getProjectName() + LOCAL_PATH, filesPath.getText());               
                        preferences.setValue(PHP_APP + LOCAL_PATH, filesPath.getText());
                        break;
                    // Remote mode saves only the type here; the remote values below are saved in
                    // both modes.
                    case(REMOTE_OPTION):
                        preferences.setValue(PHP_APP + getProjectName() + CONFIG_TYPE, REMOTE);
        
                        // generic option                        
                        preferences.setValue(PHP_APP + CONFIG_TYPE, REMOTE);
                    break;
                }
                
                // do these both ways anyway
                // they will give project specific save prefs and jsdt defaults (generic.)
                preferences.setValue(PHP_APP + getProjectName() + REMOTE_HOST, getRemoteHost());
                preferences.setValue(PHP_APP + REMOTE_HOST, getRemoteHost());
                
                preferences.setValue(PHP_APP + getProjectName() + REMOTE_PATH, remotePath);
                preferences.setValue(PHP_APP + REMOTE_PATH, remotePath);
                
                preferences.setValue(PHP_APP + getProjectName() + REMOTE_TMP_PATH, remoteTmpPath);
                preferences.setValue(PHP_APP + REMOTE_TMP_PATH, remoteTmpPath);
                
                preferences.setValue(PHP_APP + getProjectName() + REMOTE_USER, userNameField.getText());
                preferences.setValue(PHP_APP + REMOTE_USER, userNameField.getText());
                
                // Writes the changed preferences out to the plugin's store.
                UiPlugin.getDefault().savePluginPreferences();
            }
        });
    }
    
    private void loadPreferences(){
        // Reads only the project-specific keys. A missing string preference comes back empty,
        // which does not equal REMOTE, so a project with no saved settings starts in local mode.
        Display.getDefault().syncExec(new Runnable(){
            public void run(){       
            
                Preferences preferences = UiPlugin.getDefault().getPluginPreferences();
                
                // restore the project specific values
                setRemoteHost(preferences.getString(PHP_APP + getProjectName() + REMOTE_HOST));
                remotePath = preferences.getString(PHP_APP + getProjectName() + REMOTE_PATH);
                remoteTmpPath = preferences.getString(PHP_APP + getProjectName() + REMOTE_TMP_PATH);
                remoteUser = preferences.getString(PHP_APP + getProjectName() + REMOTE_USER);
        
        
                String configurationType  =  preferences.getString(PHP_APP + getProjectName() + CONFIG_TYPE);
                // Setting the remote radio through code does not fire its selection listener, so
                // the enabled states stay stale until updateOptions runs at the end.
                if(configurationType.equals(REMOTE)){
                    remoteFilesOption.setSelection(true);
                    localFilesOption.setSelection(false);
                    
                    // This is required if we had a successful connection at some point along the way                
                    if(getRemoteHost().length() > 0 && remotePath.length() > 0)
                        filesPath.setText(remotePath);
                    
                    // These setText calls fire the computer and user listeners, which record the
                    // host and refresh the remote widget states.
                    computerNameField.setText(getRemoteHost());
                    userNameField.setText(remoteUser);
        
                } else {
                    localFilesOption.setSelection(true);
                    remoteFilesOption.setSelection(false);
        
                    // should only be shown for local
                    filesPath.setText(preferences.getString(PHP_APP + getProjectName() + LOCAL_PATH));
                }   
                
                // Must run after the fields are filled: the setText calls above fire pathListener
                // while type may still be local, which writes the restored text into the
                // configuration, and updateOptions then rewrites the configuration from the radio
                // state.
                updateOptions();
            }
        });
    }
    
    /**
     * Returns the name of the open project or an empty string
     * @return
     */
    private String getProjectName(){
        // Empty when the wizard is not a PHPApplicationProjectWizard or has no project yet; the
        // preference keys then collapse to the generic ones.
        String retval = "";
        if(getWizard() instanceof PHPApplicationProjectWizard){
            IProject project = ((PHPApplicationProjectWizard)getWizard()).getProject();
            if(project != null){
                retval = project.getName();
            }
        }
        return retval;
    }
    
    /**
     * Update the options and ensure the selected options get used by the wizard
     */
    private void updateOptions() {
        if (localFilesOption.getSelection()) {
            setType(LOCAL_OPTION);
            // Calling the listener directly pushes the current field text into the configuration,
            // as if the user had just typed it.
            pathListener.modifyText(null);
        }
        else if (remoteFilesOption.getSelection()) {
            setType(REMOTE_OPTION);
            // The configuration takes the local copy even when no download has happened yet; an
            // empty remoteTmpPath gives an empty subfolder name.
            config.setSelectedPath(remoteTmpPath);
            config.getInstallSubfolder().setConfigValue(new File(remoteTmpPath).getName());
            
            // This is required if we had a successful connection at some point along the way                
            if(getConnector() != null && remotePath.length() > 0)
                filesPath.setText(remotePath);
            
        }

        filesPath.setEnabled(getType() == LOCAL_OPTION);

        setRemoteWidgetEnabled(getType() == REMOTE_OPTION);
        updateButtons();
    }

    /**
     * Enable or Disable the remote widget set
     * @param enable
     */
    private void setRemoteWidgetEnabled(boolean enable) {
        remoteWidgetGroup.setEnabled(enable);

        computerNameField.setEnabled(enable);
        computerNameField.setRequired(enable);

        computerNameLabel.setEnabled(enable);

        userNameField.setEnabled(enable);
        userNameField.setRequired(enable);
        userNameLabel.setEnabled(enable);

        passwordField.setEnabled(enable);
        passwordField.setRequired(enable);
        passwordLabel.setEnabled(enable);

        // Browse is enabled in local mode; in remote mode it is enabled only when the computer
        // names this machine or when computer, user and password are all non-empty. For example,
        // host "srv1" with user "u" and an empty password disables it.
        filesBrowse.setEnabled(!enable || 
        		               (enable && LocalHostChecker.isLocalMachine(computerNameField.getText()) ||
								(enable && isUserNameFieldValid() && 
										   isComputerPasswordFieldValid() && 
										   isComputerNameFieldValid())));


        // Completeness may change with the enabled and required states, so the wizard buttons are
        // refreshed.
        updateButtons();
    }

    /**
     * Set the type of the option chosen
     * @param type
     */
    private void setType(int type) {
        this.type = type;
    }

    /**
     * @see com.ibm.eec.fef.ui.wizards.EasyWizardPage#doIsPageComplete
     */
    public boolean doIsPageComplete() {
        boolean complete = false;
        String message = null;
        String error = null;
        String localMessage = null;
        String localError = null;
        String remoteMessage = null;



        boolean local  = localFilesOption.getSelection();
        String localPath = filesPath.getText();
        // A non-empty result means the local path lies inside a folder already known to the
        // workspace, which the local branch treats as an error.
        IContainer[] containers = ResourcesPlugin.getWorkspace().getRoot().findContainersForLocation(new Path(localPath));
        boolean remote = remoteFilesOption.getSelection();
        
        if (local) {
            File file = new File(localPath);

            // Checks run in order, and the first one that matches decides: empty path, path
            // missing, no entries, inside the workspace, and only then complete.
            if (localPath.equals("")) { //$NON-NLS-1$
                // Description message for the entry field
                localMessage = message =
                    UiPlugin.getResourceString("phpapp_browse_files_local_description"); //$NON-NLS-1$
            }
            else if (!file.exists()) {
                // Error for when the file supplied doesn't exist
                localError = error =
                    UiPlugin.getResourceString("phpapp_browse_files_local_not_exist_message"); //$NON-NLS-1$
            }
            else if (file.listFiles() == null ||
                file.listFiles().length == 0) {

                // Error for when the dir is empty
                localError = error =
                    UiPlugin.getResourceString("phpapp_browse_files_dir_empty_message"); //$NON-NLS-1$
            }
            else if (containers.length > 0){
                localError = error = UiPlugin.getResourceString("phpapp_browse_files_in_workspace_error");
            }
            else {
                setFinalSelectedPath(localPath);
                complete = true;
            }
            // The tooltip shows the error if there is one, otherwise the description.
            filesPath.setToolTipText(localError == null ? localMessage : localError);
            filesPath.setError(localError != null);
        }
        else if (remote) {
            // In remote mode the path field is never marked as an error; problems are reported
            // through the page message instead.
            filesPath.setError(false);
            
            // The host format is checked only when something is typed; an empty host goes on to
            // the download check.
            if(computerNameField.getText().length() > 0 && 
               !getHostNameValidator().validate(computerNameField.getText())) {
                // Error when the host name/IP address is not valid
                remoteMessage = error = getHostNameValidator().getErrorMessage();
            }
            else if (remoteTmpPath.equals("") || //$NON-NLS-1$
                !new File(remoteTmpPath).isDirectory()) {
                // Description message for the entry field
                remoteMessage =
                    message = UiPlugin.getResourceString("phpapp_browse_files_remote_description"); //$NON-NLS-1$
            }
            else if (new File(remoteTmpPath).listFiles().length == 0) {
                // Error for when the dir is empty
                remoteMessage =
                    error = UiPlugin.getResourceString("phpapp_browse_files_dir_empty_message"); //$NON-NLS-1$
            }
            else {
                setFinalSelectedPath(remoteTmpPath);
                complete = true;
            }
            filesPath.setToolTipText(remoteMessage);
            // Revalidating the decorated fields refreshes their required-field decorations, which
            // change with the mode.
            computerNameField.validate();
            userNameField.validate();
            passwordField.validate();
        }

        // A null value clears any earlier message or error.
        setMessage(message);
        setErrorMessage(error);

        return complete;
    }

	@Override
	public boolean performFinish(){
		
		// Preferences are written only here, so cancelling the wizard keeps the previously saved
		// choices.
		savePreferences(); 
		
		return true;
	}

	protected int getType() {
        return type;
    }

    private void setRemoteHost(String remoteHost) {
        this.remoteHost = remoteHost;
    }

    private String getRemoteHost() {
        return remoteHost;
    }

    /**
     * Created on first use, so the same instance both validates the host and supplies the error
     * message shown in doIsPageComplete.
     */
    private HostNameValidator getHostNameValidator()
    {
        if (hostNameValidator == null) {
            hostNameValidator = new HostNameValidator();
        }
        return hostNameValidator;
    }

    private boolean isUserNameFieldValid()
    {
        // Checks only for emptiness; a single space counts as valid.
        return !userNameField.getText().equals(""); //$NON-NLS-1$
    }

    private boolean isComputerPasswordFieldValid()
    {
        return !passwordField.getText().equals(""); //$NON-NLS-1$
    }

    private boolean isComputerNameFieldValid()
    {
        return !computerNameField.getText().equals("");  //$NON-NLS-1$
    }


    private ModifyListener getComputerFieldListener()
    {
        if (computerFieldListener == null) {
            computerFieldListener = new ModifyListener() {
                public void modifyText(ModifyEvent e)
                {
                    // Each change re-evaluates the Browse button and records the typed host.
                    setRemoteWidgetEnabled(remoteFilesOption.getSelection());
                    setRemoteHost(computerNameField.getText());
                }
            };
        }
        return computerFieldListener;
    }

    private ModifyListener getUserFieldListener()
    {
        if (userFieldListener == null) {
            userFieldListener = new ModifyListener() {
                public void modifyText(ModifyEvent e)
                {
                    // Re-evaluates whether Browse can be enabled now that the user name changed.
                    setRemoteWidgetEnabled(remoteFilesOption.getSelection());
                }
            };
        }
        return userFieldListener;
    }

    private ModifyListener getPasswordFieldListener()
    {
        if (passwordFieldListener == null) {
            passwordFieldListener = new ModifyListener() {
                public void modifyText(ModifyEvent e)
                {
                    // Re-evaluates whether Browse can be enabled now that the password changed.
                    setRemoteWidgetEnabled(remoteFilesOption.getSelection());
                }
            };
        }
        return passwordFieldListener;
    }

    /**
     *  Performs the local file browsing
     */
    private void doLocalBrowse()
    {
        // Displays only directories so not set the flags.
        DirectoryDialog dd = new DirectoryDialog(getShell());

        // Choose the files
        dd.setMessage(UiPlugin.getResourceString("phpapp_browse_files_local_description")); //$NON-NLS-1$
        dd.setText(UiPlugin.getResourceString("phpapp_browse_files_local_browse_title")); //$NON-NLS-1$

        // Set the filter path to the last path seen if one was supplied
        String filterPath = filesPath.getText();

        File file = new File(filterPath);

        // The dialog opens at the typed directory, or at the parent of a typed file; a blank or
        // missing path leaves the dialog's own starting folder.
        if (filterPath.length() > 0 && file.exists()) {
            if (file.isFile()) {
                // Change selected directory
                dd.setFilterPath(file.getParentFile().getAbsolutePath());
            }
            else {
                // Directory
                dd.setFilterPath(file.getAbsolutePath());
            }
        }

        // Open the directory chooser
        String retval = dd.open();

        // Set the property if a directory was selected
        if (retval != null) {
            // In remote mode this is reached only when the computer names this machine, so the
            // chosen directory is used directly as both the remote and the local path, with no
            // copy.
            if (getType() == REMOTE_OPTION) {
                remotePath = retval;
                remoteTmpPath = retval;
                config.setSelectedPath(retval);
                config.getInstallSubfolder().setConfigValue(new File(retval).getName());
            }
            // In local mode this setText fires pathListener, which updates the configuration.
            filesPath.setText(retval);
        }
    }

    /**
     *  Open a connection to a remote system
     *
     * @param computer   Name of the computer
     * @param user       User ID to connect to the remote computer
     * @param password   Password for the user ID
     *
     * @return <code>true</code> If there was a successful connection,
     *     <code>false</code> if not.
     */
    private boolean doRemoteConnection(String computer, String user, String password) {
        boolean retVal = true;

        // Reconnects when there is no connector or when any of computer, user or password differs
        // from the last successful connection; otherwise the existing connector is reused and true
        // is returned.
        if (getConnector() == null
            || !(computer.equals(lastConnectedComputer)
            && user.equals(lastConnectedUser)
            && password.equals(lastConnectedPassword))) {

            // Registers the host with its credentials in HostRegistry and builds the connect task
            // from the entry that call returns.
            RemoteConnectRunnable runnable = new RemoteConnectRunnable(HostRegistry.getInstance()
                    .setHostname(computer, user, password, null));

            // The connection runs through the wizard container, which shows its progress.
            runnable.connect(getContainer());

            // Success needs both no error and a file accessor; only then are the connector and
            // last credentials replaced.
            if (runnable.getError() == null && runnable.getFileAccessor() != null) {
                connector = runnable;
                setRemoteHost(computerNameField.getText());

                lastConnectedComputer = computer;
                lastConnectedUser = user;
                lastConnectedPassword = password;
            }
            else {
                setErrorMessage(
                    runnable.getError()
                    + " "
                    + UiPlugin.getResourceString("dominoapp_config_rxa_error_see_log_append")); //$NON-NLS-1$ //$NON-NLS-2$

                // Clearing the connector forces the next attempt to reconnect, even with the same
                // credentials.
                connector = null;

                retVal = false;

                focusFirstChild(getShell());
            }
        }
        return retVal;
    }

    /**
     * Browse for a remote directory
     * @param accessor
     * @return RemotePath selected.  Can be null if no remote path was selected.
     */
    protected JsdtFile remoteBrowse(FileAccessor accessor, HostRegistry.Host host) {
        JsdtFile retval = null;

        try {
            RemoteBrowseDialog dd = new RemoteBrowseDialog(getShell(), accessor, host, false, false);

            // The chooser starts at the last remote path, which is empty before any remote choice
            // or restored preference.
            String initialRemotePath = remotePath;

            // Choose the files
            dd.setMessage(UiPlugin.getResourceString("phpapp_browse_files_description")); //$NON-NLS-1$
            dd.setText(UiPlugin.getResourceString("phpapp_browse_files_title")); //$NON-NLS-1$
            dd.setInitialPath(initialRemotePath);
            // Open the remote directory chooser
            if (dd.open() == Window.OK) {
                retval = dd.getSelectedPath();
            }
        }
        catch (ConnectException e) {
            // Only a ConnectException is handled here; other exceptions pass to the caller's catch
            // block, which shows them as the page error.
            UiPlugin.logAndOpenError(getShell(), UiPlugin.getResourceString("phpapp_browse_files_remote_connect_error"), e); //$NON-NLS-1$
            retval = null;
        }
        return retval;
    }
    
    private void setFinalSelectedPath(String path){
        finalSelectedPath = path;
    }
    
    /**
     * Get the final selected path
     * If the user selected local, this returns the path to the local directory,
     * if the user selected remote this returns the path to the remote downloaded files.
     * @return
     */
    public String getFinalSelectedPath(){
        return finalSelectedPath;
    }
    
    /**
     * Set the temp directory to clean up
     */
    private void setTempDirectoryToCleanUp(File temp){
        // Adds the directory without checking for duplicates; each call adds one entry.
        tempDirToCleanUp.add(temp);
    }

    /**
     * Get the temp directories created (if any) that should be cleaned up
     * @return
     */
    public Vector<File> getTempDirectoriesToCleanUp(){
        // Returns the field itself, so the caller sees the directories added by later downloads.
        return tempDirToCleanUp;
    }

    protected RemoteConnectRunnable getConnector()
    {
        // Null until a remote connection succeeds, and null again after a failed one.
        return connector;
    }

}
