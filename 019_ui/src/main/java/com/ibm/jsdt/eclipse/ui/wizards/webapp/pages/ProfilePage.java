package com.ibm.jsdt.eclipse.ui.wizards.webapp.pages;

import com.ibm.eec.fef.ui.decorated.DecoratedTextField;
import com.ibm.eec.fef.ui.wizards.EasyWizardPage;
import com.ibm.jsdt.eclipse.main.HostRegistry;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.decorated.RemoteConnectRunnable;
import com.ibm.jsdt.eclipse.ui.decorated.RemoteCopyRunnable;
import com.ibm.jsdt.eclipse.ui.dialogs.HostnameDialog;
import com.ibm.jsdt.eclipse.ui.dialogs.RemoteBrowseDialog;
import com.ibm.jsdt.eclipse.ui.wizards.webapp.WebApplicationProjectWizard;
import com.ibm.jsdt.fileaccess.FileAccessor;
import com.ibm.jsdt.fileaccess.JsdtFile;
import com.ibm.jsdt.osaccess.OperatingSystemIdentifier;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.net.ConnectException;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Preferences;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.MessageDialog;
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
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * <p>Page allowing the user to select the profile from which Web application
 * projects are imported.</p>
 */
public class ProfilePage extends EasyWizardPage {

// /////////////////////////////////////////////////////////////////////
// Member Variables
// /////////////////////////////////////////////////////////////////////
    private static final String copyright = "(C) Copyright Example Vendor 2007, 2008."; //$NON-NLS-1$

// /////////////////////////////////////////////////////////////////////
// Public Constants
// /////////////////////////////////////////////////////////////////////

    /** The Windows default installation path to profile config folder installed on C:. */
    public static final String DEFAULT_PATH_WINDOWS     = "C:\\Program Files\\IBM\\WebSphere\\AppServer\\profiles\\AppSrv01\\config";    //$NON-NLS-1$

    /** The AIX default installation path to profile config folder. */
    public static final String DEFAULT_PATH_AIX         = "/usr/IBM/WebSphere/AppServer/profiles/AppSrv01/config";    //$NON-NLS-1$

    /** The HP-UX default installation path to profile config folder. */
    public static final String DEFAULT_PATH_HPUX        = "/opt/IBM/WebSphere/AppServer/profiles/AppSrv01/config";    //$NON-NLS-1$

    /** The Linux default installation path to profile config folder. */
    public static final String DEFAULT_PATH_LINUX        = "/opt/IBM/WebSphere/AppServer/profiles/AppSrv01/config";    //$NON-NLS-1$

    /** The Solaris default installation path to profile config folder. */
    public static final String DEFAULT_PATH_SOLARIS        = "/opt/IBM/WebSphere/AppServer/profiles/AppSrv01/config";    //$NON-NLS-1$

    /** The OS/400 default installation path to profile config folder. */
    public static final String DEFAULT_PATH_OS400       = "/QIBM/UserData/WebSphere/AppServer/V61/Express/profiles/default/config";    //$NON-NLS-1$

// /////////////////////////////////////////////////////////////////////
// Private Constants
// /////////////////////////////////////////////////////////////////////
    /** Acceptable configuration file matching . */
    private static final Pattern CONFIG_PATTERN         = Pattern.compile(".*\\.(ear|xml|xmi)", Pattern.CASE_INSENSITIVE);    //$NON-NLS-1$

    /** Filters used to only clone configuration files. */
    private static final FilenameFilter CONFIG_FILTER   = new FilenameFilter() {
                                                            public boolean accept(File dir, String name) {
                                                                // matches() must cover the whole name: "server.XML"
                                                                // is accepted, but "server.xml.bak" is not.
                                                                return CONFIG_PATTERN.matcher(name).matches();
                                                            }
                                                        };

    /** Explicit indication of a the CAR option. */
    public static final int CAR_OPTION = 1;

    /** Explicit indication of a local option. */
    public static final int LOCAL_OPTION = 2;

    /** Explicit indication of a remote option. */
    public static final int REMOTE_OPTION = 3;

    /** A String indicating we used CAR option. */
    public static final String PLUGIN_PREFERENCE_TYPE_CAR = "car"; //$NON-NLS-1$

    /** A String indicating we used remote option. */
    public static final String PLUGIN_PREFERENCE_TYPE_REMOTE = "remote"; //$NON-NLS-1$

    /** A String indicating we used local option. */
    public static final String PLUGIN_PREFERENCE_TYPE_LOCAL = "local"; //$NON-NLS-1$

    /** The plugin preference key suffix for the OS/400 remote profile path flag. */
    public static final String PLUGIN_PREFERENCE_IS_I5OS_REMOTE_PROFILE_PATH = "_isI5OSRemoteProfilePath";  //$NON-NLS-1$

    /** The plugin preference key suffix for the configuration type. */
    public static final String PLUGIN_PREFERENCE_CONFIGURATION_TYPE = "_configurationType";  //$NON-NLS-1$

    /** The default plugin preference prefix for WebApp. */
    public static final String WEBAPP_PLUGIN_PREFERENCE_PREFIX = "WebApp_";  //$NON-NLS-1$

// /////////////////////////////////////////////////////////////////////
// Private Fields
// /////////////////////////////////////////////////////////////////////
    /** The type of files selected. */
    private int type = LOCAL_OPTION;

    /** Flag which indicates that the path entered by the user is a Remote OS/400(tm) profile path */
    private boolean isI5OSRemoteProfilePath = false;

    /** The CAR option. */
    private Button carFileOption;

    /** The CAR file name text field. */
    private DecoratedTextField carFilePath;

    /** The browse button for the CAR file. */
    private Button carFileBrowse;

    /** The local profile option. */
    private Button localProfileOption;

    /** The location of the local profile. */
    private DecoratedTextField localProfilePath;

    /** The browse button for the local profile. */
    private Button localProfileBrowse;

    /** The remote profile option. */
    private Button remoteProfileOption;

    /** The location of the remote profile. */
    private DecoratedTextField remoteProfilePath;

    /** The browse button for the remote profile. */
    private Button remoteProfileBrowse;

    /** The remote profile host. */
    private String remoteHost = ""; //$NON-NLS-1$

    /** The remote profile path. */
    private String remotePath = ""; //$NON-NLS-1$

    /** The local path to a temporary copy of the remote files. */
    private String remoteTmpPath = ""; //$NON-NLS-1$

    /** Indicates cached remote files from previous run will be used. */
    private String remoteCachedWarning = null;

// /////////////////////////////////////////////////////////////////////
// Construction
// /////////////////////////////////////////////////////////////////////
    /**
     * <p>Construct a new {@link ProfilePage}.</p>
     */
    public ProfilePage() {
        super("ProfilePage", null); //$NON-NLS-1$

        setTitle(UiPlugin.getResourceString("webapp_config_title")); //$NON-NLS-1$
        setDescription(UiPlugin.getResourceString("webapp_config_description")); //$NON-NLS-1$

        setImageDescriptor(ImageManager.getImageDescriptor("banners/ImportConfiguration.gif")); //$NON-NLS-1$
    }

// /////////////////////////////////////////////////////////////////////
// Overrides
// /////////////////////////////////////////////////////////////////////

    /**
     * <p>Set the focus on the first selected item.</p>
     * @param c A {@link Control} with <code>null</code> allowed.
     */
    protected boolean focusFirstChild(Control c) {
        // With no error, focus goes to the selected option's input. For remote that is the browse
        // button, because the remote text field is always disabled. Returning true skips the
        // default focus handling.
        if (getErrorMessage() == null) {
            if (carFileOption.getSelection())
                carFilePath.getControl().forceFocus();
            else if (localProfileOption.getSelection())
                localProfilePath.getControl().forceFocus();
            else if (remoteProfileOption.getSelection())
                remoteProfileBrowse.forceFocus();
            // else unknown configuration

            return true;
        }

        return super.focusFirstChild(c);
    }

    /**
     * <p>Create the control.</p>
     * @param parent The parent {@link Composite}.
     * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
     */
    public void createControl(Composite parent) {
        // The base class creates the control, so getControl() is not null when help is attached.
        super.createControl(parent);

        // Add help to this page
        PlatformUI.getWorkbench().getHelpSystem().setHelp(getControl(), "com.ibm.jsdt.eclipse.help.webapp_wizard_profile_page"); //$NON-NLS-1$
    }

    /**
     * <p>Create the internal control.</p>
     * @param parent The parent {@link Composite}.
     * @see com.ibm.eec.fef.ui.wizards.EasyWizardPage#doCreateControl(org.eclipse.swt.widgets.Composite)
     */
    public void doCreateControl(Composite parent) {
        // Listener used to update the UI when the option changes
        final SelectionListener optionListener =
            new SelectionAdapter() {
                public void widgetSelected(SelectionEvent e) {
                    updateOptions();
                }
            };

        final ModifyListener pathListener =
            new ModifyListener() {
                public void modifyText(ModifyEvent e) {
                    updateButtons();
                }
            };

        // Add controls
        parent.setLayout(new GridLayout(1, false));

        // Help text
        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        // With SWT.WRAP, the width hint makes the help text wrap instead of widening the wizard.
        data.widthHint = 450;

        Text text = new Text(parent, SWT.WRAP | SWT.READ_ONLY);
        text.setLayoutData(data);
        text.setText(UiPlugin.getResourceString("webapp_config_help"));   //$NON-NLS-1$

        // Label
        data = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
        data.verticalIndent = 15;

        text = new Text(parent, SWT.READ_ONLY);
        text.setText(UiPlugin.getResourceString("webapp_config_profile_label")); //$NON-NLS-1$
        text.setLayoutData(data);

        // Add profile configuration group
        Composite group = new Composite(parent, SWT.NONE);
        group.setLayout(GridLayoutFactory.fillDefaults().numColumns(3).create());
        group.setLayoutData(GridDataFactory.fillDefaults().grab(true, false).indent(0, 15).create());

        // Local configuration
        data = new GridData();
        data.horizontalIndent = 25;

        localProfileOption = new Button(group, SWT.RADIO);
        localProfileOption.setText(UiPlugin.getResourceString("webapp_config_local_label")); //$NON-NLS-1$
        localProfileOption.setLayoutData(data);
        localProfileOption.addSelectionListener(optionListener);

        data = new GridData(GridData.FILL_HORIZONTAL);
        // The small hint keeps long paths from widening the dialog, while FILL_HORIZONTAL still
        // uses any spare width.
        data.widthHint = 100;

        localProfilePath = new DecoratedTextField(group, SWT.BORDER);
        localProfilePath.setLayoutData(data);
        localProfilePath.addModifyListener(pathListener);

        localProfileBrowse = new Button(group, SWT.NONE);
        localProfileBrowse.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
        localProfileBrowse.setText(UiPlugin.getResourceString("browse")); //$NON-NLS-1$

        localProfileBrowse.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                DirectoryDialog dd = new DirectoryDialog(parent.getShell());
                dd.setMessage(UiPlugin.getResourceString("webapp_config_local_description")); //$NON-NLS-1$
                dd.setText(UiPlugin.getResourceString("webapp_config_local_browse_title")); //$NON-NLS-1$

                String filterPath = localProfilePath.getText();

                // An empty or non-directory entry falls back to a default. Every non-Windows
                // platform uses the Linux default.
                if (filterPath.length() == 0 || !(new File(filterPath)).isDirectory()) {
                    if (Platform.getOS().equals(Platform.OS_WIN32))
                        filterPath = DEFAULT_PATH_WINDOWS;
                    else
                        filterPath = DEFAULT_PATH_LINUX;
                }

                File file = new File(filterPath);

                // A filter path is set only if the path exists; for a file, its parent folder is
                // used.
                if (filterPath.length() > 0 && file.exists()) {
                    if (file.isFile()) {
                        dd.setFilterPath(file.getParentFile().getAbsolutePath());
                    } else {
                        dd.setFilterPath(file.getAbsolutePath());
                    }
                }

                String retval = dd.open();

                // open() returns null on cancel, leaving the field unchanged.
                if (retval != null)
                    localProfilePath.setText(retval);
            }
        });

        // Remote configuration
        data = new GridData();
        data.horizontalIndent = 25;

        remoteProfileOption = new Button(group, SWT.RADIO);
        remoteProfileOption.setText(UiPlugin.getResourceString("webapp_config_remote_label")); //$NON-NLS-1$
        remoteProfileOption.setLayoutData(data);
        remoteProfileOption.addSelectionListener(optionListener);

        data = new GridData(GridData.FILL_HORIZONTAL);
        data.widthHint = 100;

        remoteProfilePath = new DecoratedTextField(group, SWT.BORDER);
        remoteProfilePath.setLayoutData(data);
        // Stays disabled for every option, so the user cannot type a remote path by hand.
        remoteProfilePath.getControl().setEnabled(false);

        remoteProfileBrowse = new Button(group, SWT.NONE);
        remoteProfileBrowse.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
        remoteProfileBrowse.setText(UiPlugin.getResourceString("browse")); //$NON-NLS-1$

        remoteProfileBrowse.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent event) {
                String message = UiPlugin.getResourceString("webapp_config_remote_connect_description"); //$NON-NLS-1$
                String title = UiPlugin.getResourceString("webapp_config_remote_connect_title"); //$NON-NLS-1$
                String okText = UiPlugin.getResourceString("webapp_config_remote_connect_ok"); //$NON-NLS-1$

                // Get last selected host, or conduct local search
                HostRegistry.Host host = HostRegistry.getInstance().getByHostname(getRemoteHost(), true);

                HostnameDialog dialog = new HostnameDialog(getShell(), title,
                                                           message, okText, MessageDialog.NONE);
                dialog.setAllowLocal(false);
                dialog.setInitialHost(host);

                boolean connected = false;

                // Keeps offering the host dialog until a connection succeeds or the user cancels.
                // Once connected, the loop ends after one browse attempt, whatever that attempt
                // returns.
                while (!connected && dialog.open() == Window.OK) {
                    host = dialog.getHost();

                    RemoteConnectRunnable connector = new RemoteConnectRunnable(host);
                    connector.connect(getWizard().getContainer());

                    // A missing accessor with no error text counts as a failure too. In that case
                    // the message is shown with no prefix.
                    if (connector.getError() != null || connector.getFileAccessor() == null) {
                        // Connection failed, reconnect
                        String prefix = (connector.getError() == null) ? "" : connector.getError() + " "; //$NON-NLS-1$ //$NON-NLS-2$
                        // The previous dialog has already closed, so a new one is built with the
                        // error text in front of the message and the failed host preselected.
                        dialog = new HostnameDialog(getShell(), title, prefix + message,
                                                    okText, MessageDialog.ERROR);
                        dialog.setAllowLocal(false);
                        dialog.setInitialHost(host);
                    } else {
                        // Connection established
                        connected = true;

                        try {
                            JsdtFile path = remoteBrowse(connector.getFileAccessor(), host);

                            if (path != null) {
                                // Add path to cells folder
                                JsdtFile cellsDir = new JsdtFile("cells", path.getPathName(), true); //$NON-NLS-1$

                                // Create temp folder to download archive to
                                File tmpDir = File.createTempFile("profile", null); //$NON-NLS-1$

                                // createTempFile only reserves a unique name; the file is deleted
                                // so mkdirs below can create a directory of that name with a
                                // "config" folder inside. The local folder therefore always ends
                                // in "config", as the local option requires.
                                tmpDir.delete();

                                File tmpConfigDir = new File(tmpDir, "config"); //$NON-NLS-1$
                                tmpConfigDir.mkdirs();

                                RemoteCopyRunnable copier = new RemoteCopyRunnable(connector.getFileAccessor(),
                                                                                   Collections.singletonList(cellsDir),
                                                                                   tmpConfigDir, CONFIG_FILTER, true);
                                copier.copy(getWizard().getContainer());

                                if (copier.getError() != null)
                                    UiPlugin.logAndOpenError(getShell(), copier.getError(), null);
                                // Local destination was deleted, so make sure only 1 file was made
                                else if (copier.getLocalPaths().size() == 1 && copier.getLocalPaths().get(0).isDirectory() ) {
                                    // A fresh copy replaces any cached one, so the cached-files
                                    // warning is cleared before the new host, path and temp folder
                                    // are recorded.
                                    remoteCachedWarning = null;
                                    setRemoteHost(host.getHost());
                                    // Runs of slashes or backslashes collapse to one forward
                                    // slash, e.g. "C:\\Program Files\\\\IBM" becomes "C:/Program
                                    // Files/IBM". The stored path is then the same whatever the
                                    // remote OS uses.
                                    remotePath = path.getPathName().replaceAll("[/\\\\]+", "/"); //$NON-NLS-1$ //$NON-NLS-2$

                                    // For the remote option, getConfigurationFile returns this
                                    // local copy, not the remote path.
                                    remoteTmpPath = tmpConfigDir.getAbsolutePath();

                                    // Shown as "//host/" plus the normalized path; a local host is
                                    // shown as "localhost". The field is display only; the page
                                    // reads remoteTmpPath.
                                    remoteProfilePath.setText("//" + (host.getLocal() ? "localhost" : host.getHost())  //$NON-NLS-1$ //$NON-NLS-2$
                                                              + '/' + remotePath);
                                    // The OS flag comes from the live session and is saved with
                                    // the preferences.
                                    isI5OSRemoteProfilePath = connector.getRemoteAccess().getOS().isAS400();
                                }
                            }
                        } catch (Exception e) {
                            UiPlugin.logAndOpenError(
                                getShell(), UiPlugin.getResourceString("webapp_config_remote_browse_error"), e); //$NON-NLS-1$
                        } finally {
                            // The session is ended whether the browse succeeded, was cancelled or
                            // threw. A failure to end it is logged only when debugging is on.
                            if (connector.getRemoteAccess() != null) {
                                try {
                                    connector.getRemoteAccess().endSession();
                                } catch (Exception e) {    // Tolerate connection which cannot be terminated cleanly
                                    if (UiPlugin.getDefault().isDebugging())
                                        MainPlugin.logException(e, UiPlugin.getDefault().getPluginId());
                                }
                            }
                        }
                    }
                }

                // Runs even on cancel, so page completeness and messages are checked again after
                // any change to the remote fields.
                updateButtons();
            }
        });

        // CAR file
        data = new GridData();
        data.horizontalIndent = 25;

        carFileOption = new Button(group, SWT.RADIO);
        carFileOption.setText(UiPlugin.getResourceString("webapp_config_car_label")); //$NON-NLS-1$
        carFileOption.setLayoutData(data);
        carFileOption.addSelectionListener(optionListener);

        data = new GridData(GridData.FILL_HORIZONTAL);
        data.widthHint = 100;

        carFilePath = new DecoratedTextField(group, SWT.BORDER);
        carFilePath.setLayoutData(data);
        carFilePath.addModifyListener(pathListener);

        carFileBrowse = new Button(group, SWT.NONE);
        carFileBrowse.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
        carFileBrowse.setText(UiPlugin.getResourceString("browse")); //$NON-NLS-1$

        carFileBrowse.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                FileDialog fd = new FileDialog(parent.getShell());
                // The first filter entry covers three extensions at once; the second lists all
                // files.
                fd.setFilterExtensions(new String[] { "*.car;*.jar;*.zip", "*.*" }); //$NON-NLS-1$ //$NON-NLS-2$
                fd.setText(UiPlugin.getResourceString("webapp_config_car_browse_title")); //$NON-NLS-1$

                if (carFilePath.getText() != "" && new File(carFilePath.getText()).exists()) //$NON-NLS-1$
                    fd.setFilterPath(carFilePath.getText());

                String retval = fd.open();

                if (retval != null)
                    carFilePath.setText(retval);
            }
        });

        // Load last used selection, or set defaults
        loadPreferences();
        // Must follow loadPreferences so the enabled and required flags match the restored
        // selection.
        updateOptions();
    }

    /**
     * Perform a local browse operation on a remote machine
     *
     * @param   accessor   The file accessor.
     * @param   host       The host we are browsing onto..
     *
     * @return  retval     A jsdt file.
     */
    protected JsdtFile remoteBrowse(FileAccessor accessor, HostRegistry.Host host) {
        JsdtFile retval = null;

        try {
            RemoteBrowseDialog dd = new RemoteBrowseDialog(getShell(), accessor, host, false, false) {
                // Accepts a selection only if the base dialog accepts it and the first selected
                // entry is named exactly "config", the same name the local option requires.
                protected boolean acceptSelection(List selectedPaths) {
                    if (super.acceptSelection(selectedPaths) &&
                        ((JsdtFile)selectedPaths.get(0)).getFileName().equals("config")) //$NON-NLS-1$
                        return true;
                    return false;
                }
            };

            // A default start path is chosen only when no remote path is remembered. Exact schema
            // names are checked before the generic OS families. An unknown or null OS leaves the
            // path empty, so no initial path is set.
            String initialRemotePath = remotePath;
            if (initialRemotePath == null || initialRemotePath.length() == 0) {
                String os = accessor.getOperatingSystem();
                if (os != null) {
                    if (OperatingSystemIdentifier
                            .areEquivalentSchemaNames(os, "Windows")) { //$NON-NLS-1$
                        // The remote Windows default is the same constant the local browse uses.
                        initialRemotePath = DEFAULT_PATH_WINDOWS;
                    } else if (OperatingSystemIdentifier.areEquivalentSchemaNames(os, "OS/400")) { //$NON-NLS-1$
                        initialRemotePath = DEFAULT_PATH_OS400;
                    } else if (OperatingSystemIdentifier.areEquivalentSchemaNames(os, "Linux")) { //$NON-NLS-1$
                        initialRemotePath = DEFAULT_PATH_LINUX;
                    } else if (OperatingSystemIdentifier.areEquivalentSchemaNames(os, "hpux_risc")) { //$NON-NLS-1$
                        initialRemotePath = DEFAULT_PATH_HPUX;
                    } else if (OperatingSystemIdentifier.areEquivalentSchemaNames(os, "AIX")) { //$NON-NLS-1$
                        initialRemotePath = DEFAULT_PATH_AIX;
                    } else if (OperatingSystemIdentifier.isGenericOsType("solaris", os)) { //$NON-NLS-1$
                        initialRemotePath = DEFAULT_PATH_SOLARIS;
                    } else if (OperatingSystemIdentifier.isGenericOsType("hpux", os)) { //$NON-NLS-1$
                        initialRemotePath = DEFAULT_PATH_HPUX;
                    } else if (OperatingSystemIdentifier.isGenericOsType("linux", os)) { //$NON-NLS-1$
                        initialRemotePath = DEFAULT_PATH_LINUX;
                    }
                }
            }
            dd.setMessage(UiPlugin.getResourceString("webapp_config_remote_browse_description")); //$NON-NLS-1$
            dd.setText(UiPlugin.getResourceString("webapp_config_remote_browse_title")); //$NON-NLS-1$

            if (initialRemotePath != null && initialRemotePath.length() > 0)
                dd.setInitialPath(initialRemotePath);

            if (dd.open() == Window.OK)
                retval = dd.getSelectedPath();
        } catch (ConnectException e) {
            UiPlugin.logAndOpenError(
                getShell(), UiPlugin.getResourceString("webapp_config_remote_connect_error"), e); //$NON-NLS-1$
            retval = null;
        }

        return retval;
    }

    /**
     * Update controls based on a selected option.
     */
    private void updateOptions() {
        // If no radio button is selected, type keeps its previous value and the flags below follow
        // it.
        if (carFileOption.getSelection())
            setType(CAR_OPTION);
        else if (localProfileOption.getSelection())
            setType(LOCAL_OPTION);
        else if (remoteProfileOption.getSelection())
            setType(REMOTE_OPTION);
        // else unknown option

        carFilePath.setRequired(getType() == CAR_OPTION);
        carFilePath.getControl().setEnabled(getType() == CAR_OPTION);
        carFileBrowse.setEnabled(getType() == CAR_OPTION);

        localProfilePath.setRequired(getType() == LOCAL_OPTION);
        localProfilePath.getControl().setEnabled(getType() == LOCAL_OPTION);
        localProfileBrowse.setEnabled(getType() == LOCAL_OPTION);

        remoteProfilePath.setRequired(getType() == REMOTE_OPTION);
        // The remote path text is never enabled: it is filled only by the remote browse or from
        // preferences.
        remoteProfileBrowse.setEnabled(getType() == REMOTE_OPTION);

        updateButtons();
    }

    /**
     * <p>Load the plugin preferences to determine the initially selected option.</p>
     */
    private void loadPreferences() {
        // syncExec runs the block on the display thread, which SWT needs for widget access. When
        // called from that thread it runs at once.
        Display.getDefault().syncExec(new Runnable() {
            public void run() {
                Preferences preferences = UiPlugin.getDefault().getPluginPreferences();

                // Load values of last used choices for this project
                carFilePath.setText(
                    preferences.getString(WEBAPP_PLUGIN_PREFERENCE_PREFIX + getProjectName() + "_carFilePath")); //$NON-NLS-1$

                localProfilePath.setText(
                    preferences.getString(WEBAPP_PLUGIN_PREFERENCE_PREFIX + getProjectName() + "_localProfilePath")); //$NON-NLS-1$

                // The host is set before the option is restored, while type still holds its
                // earlier value, so setRemoteHost may skip the registry update. setType below then
                // sets the registry from the restored option, which makes this order matter.
                setRemoteHost(preferences.getString(WEBAPP_PLUGIN_PREFERENCE_PREFIX + getProjectName() + "_remoteHost")); //$NON-NLS-1$
                remotePath = preferences.getString(WEBAPP_PLUGIN_PREFERENCE_PREFIX + getProjectName() + "_remotePath"); //$NON-NLS-1$
                remoteTmpPath = preferences.getString(WEBAPP_PLUGIN_PREFERENCE_PREFIX + getProjectName() + "_remoteTmpPath"); //$NON-NLS-1$

                // A stored host and path mean the temp copy came from an earlier run. The warning
                // stays until a new remote browse succeeds.
                if (getRemoteHost().length() > 0 && remotePath.length() > 0) {
                    remoteProfilePath.setText("//" + getRemoteHost() + '/' + remotePath);  //$NON-NLS-1$
                    remoteCachedWarning = UiPlugin.getResourceString("webapp_config_remote_cached_warning"); //$NON-NLS-1$
                }


                // The key joins prefix, project name and suffix, e.g. project "Shop" gives
                // "WebApp_Shop_configurationType". A missing or unknown value selects the local
                // option.
                String configurationType = preferences.getString(WEBAPP_PLUGIN_PREFERENCE_PREFIX + getProjectName() +
                                                                PLUGIN_PREFERENCE_CONFIGURATION_TYPE);
                // Select the last used option, defaulting to local
                if (configurationType.equals(PLUGIN_PREFERENCE_TYPE_CAR)) {
                    carFileOption.setSelection(true);
                    setType(CAR_OPTION);
                } else if (configurationType.equals(PLUGIN_PREFERENCE_TYPE_REMOTE)) {
                    remoteProfileOption.setSelection(true);
                    setType(REMOTE_OPTION);
                } else {
                    // all other cases
                    localProfileOption.setSelection(true);
                    setType(LOCAL_OPTION);
                }

                String remoteI5OSPathPreference = preferences.getString(WEBAPP_PLUGIN_PREFERENCE_PREFIX +
                                                                        getProjectName() + PLUGIN_PREFERENCE_IS_I5OS_REMOTE_PROFILE_PATH);
                isI5OSRemoteProfilePath = (remoteI5OSPathPreference == "" ? false : (new Boolean(remoteI5OSPathPreference).booleanValue()));
            }
        });
    }

    /**
     * <p>Store the currently selected value as the default.</p>
     */
    private void savePreferences() {
        // Each value is written twice: under the project's key and under a key with no project
        // name, e.g. "WebApp__carFilePath". The second set is what loadPreferences reads when
        // getProjectName returns "", so the last choice is shared by runs that have no project.
        Display.getDefault().syncExec(new Runnable() {
            public void run() {
                Preferences preferences = UiPlugin.getDefault().getPluginPreferences();

                // Store values for future use
                switch (getType()) {
                    case CAR_OPTION: {
                        preferences.setValue(WEBAPP_PLUGIN_PREFERENCE_PREFIX + getProjectName() + PLUGIN_PREFERENCE_CONFIGURATION_TYPE, PLUGIN_PREFERENCE_TYPE_CAR);
                        preferences.setValue(WEBAPP_PLUGIN_PREFERENCE_PREFIX + "" + PLUGIN_PREFERENCE_CONFIGURATION_TYPE, PLUGIN_PREFERENCE_TYPE_CAR);//$NON-NLS-1$
                        break;
                    }

                    case LOCAL_OPTION: {
                        preferences.setValue(WEBAPP_PLUGIN_PREFERENCE_PREFIX + getProjectName() + PLUGIN_PREFERENCE_CONFIGURATION_TYPE, PLUGIN_PREFERENCE_TYPE_LOCAL);
                        preferences.setValue(WEBAPP_PLUGIN_PREFERENCE_PREFIX + "" + PLUGIN_PREFERENCE_CONFIGURATION_TYPE, PLUGIN_PREFERENCE_TYPE_LOCAL); //$NON-NLS-1$
                        break;
                    }

                    case REMOTE_OPTION: {
                        preferences.setValue(WEBAPP_PLUGIN_PREFERENCE_PREFIX + getProjectName() + PLUGIN_PREFERENCE_CONFIGURATION_TYPE, PLUGIN_PREFERENCE_TYPE_REMOTE);
                        preferences.setValue(WEBAPP_PLUGIN_PREFERENCE_PREFIX +  "" + PLUGIN_PREFERENCE_CONFIGURATION_TYPE, PLUGIN_PREFERENCE_TYPE_REMOTE); //$NON-NLS-1$
                        break;
                    }
                }

                preferences.setValue(WEBAPP_PLUGIN_PREFERENCE_PREFIX + getProjectName() + "_carFilePath", carFilePath.getText()); //$NON-NLS-1$
                preferences.setValue(WEBAPP_PLUGIN_PREFERENCE_PREFIX +  "" + "_carFilePath", carFilePath.getText());//$NON-NLS-1$ //$NON-NLS-2$

                preferences.setValue(WEBAPP_PLUGIN_PREFERENCE_PREFIX + getProjectName() + "_localProfilePath", localProfilePath.getText()); //$NON-NLS-1$
                preferences.setValue(WEBAPP_PLUGIN_PREFERENCE_PREFIX +  "" + "_localProfilePath", localProfilePath.getText());//$NON-NLS-1$ //$NON-NLS-2$

                preferences.setValue(WEBAPP_PLUGIN_PREFERENCE_PREFIX + getProjectName() + "_remoteHost", getRemoteHost()); //$NON-NLS-1$
                preferences.setValue(WEBAPP_PLUGIN_PREFERENCE_PREFIX +  "" + "_remoteHost", getRemoteHost());//$NON-NLS-1$ //$NON-NLS-2$

                preferences.setValue(WEBAPP_PLUGIN_PREFERENCE_PREFIX + getProjectName() + "_remotePath", remotePath); //$NON-NLS-1$
                preferences.setValue(WEBAPP_PLUGIN_PREFERENCE_PREFIX +  "" + "_remotePath", remotePath);//$NON-NLS-1$ //$NON-NLS-2$

                preferences.setValue(WEBAPP_PLUGIN_PREFERENCE_PREFIX + getProjectName() + "_remoteTmpPath", remoteTmpPath); //$NON-NLS-1$
                preferences.setValue(WEBAPP_PLUGIN_PREFERENCE_PREFIX +  "" + "_remoteTmpPath", remoteTmpPath);//$NON-NLS-1$ //$NON-NLS-2$

                preferences.setValue(WEBAPP_PLUGIN_PREFERENCE_PREFIX + getProjectName() + PLUGIN_PREFERENCE_IS_I5OS_REMOTE_PROFILE_PATH, isI5OSRemoteProfilePath);
                preferences.setValue(WEBAPP_PLUGIN_PREFERENCE_PREFIX +  "" + PLUGIN_PREFERENCE_IS_I5OS_REMOTE_PROFILE_PATH, isI5OSRemoteProfilePath); //$NON-NLS-1$

                UiPlugin.getDefault().savePluginPreferences();
            }
        });
    }

    /**
     * <p>Require a profile field to be specified and report an error message if
     * it is not.</p>
     * @return <code>true</code> if a valid configuration file is specified; otherwise, <code>false</code>.
     * @see com.ibm.eec.fef.ui.wizards.EasyWizardPage#doIsPageComplete()
     */
    public boolean doIsPageComplete() {
        // Only the selected option is checked. A warning takes precedence over the plain message.
        // Passing a null error clears an earlier error.
        boolean complete  = false;

        String message    = null;
        String warning    = null;
        String error      = null;
        String localMessage = null;
        String localError = null;
        String remoteMessage = null;

        String carMessage = null;
        String carError = null;

        boolean carFile = carFileOption.getSelection();
        String carPath = carFilePath.getText();
        boolean local = localProfileOption.getSelection();
        String localPath = localProfilePath.getText();
        boolean remote = remoteProfileOption.getSelection();

        if (carFile || local || remote) {
            if (carFile) { // CAR file
                if (carPath.equals("")) { //$NON-NLS-1$
                    message = UiPlugin.getResourceString("webapp_config_car_required_message"); //$NON-NLS-1$
                    carMessage = message;
                } else if (!new File(carPath).exists()) {
                    error = UiPlugin.getResourceString("webapp_config_car_not_exist_message"); //$NON-NLS-1$
                    carError= error;
                } else if (!new File(carPath).isFile()) {
                    error = UiPlugin.getResourceString("webapp_config_car_directory_message"); //$NON-NLS-1$
                    carError= error;
                } else {
                    try {
                        // Opening the file as a zip checks that it is a readable archive. It is
                        // closed in finally, even if size() fails.
                        ZipFile zipFile = new ZipFile(new File(carPath));
                        try {
                            zipFile.size();
                        } finally {
                            zipFile.close();
                        }
                    } catch (ZipException e) {
                        error = UiPlugin.getResourceString("webapp_config_car_invalid_message"); //$NON-NLS-1$
                        carError= error;
                    } catch (IOException e) {
                        error = UiPlugin.getResourceString("webapp_config_car_invalid_message"); //$NON-NLS-1$
                        carError= error;
                    }
                    complete = (carError == null);
                }
            } else if (local) { // Local configuration folder
                File file = new File(localPath);

                if (localPath.equals(""))  {    //$NON-NLS-1$
                    message = UiPlugin.getResourceString("webapp_config_local_description"); //$NON-NLS-1$
                    localMessage = message;
                } else if (!file.exists()) {
                    error = UiPlugin.getResourceString("webapp_config_local_not_exist_message"); //$NON-NLS-1$
                    localError = error;
                } else if (!file.isDirectory() || !file.getName().equals("config")) {    //$NON-NLS-1$
                    error = UiPlugin.getResourceString("webapp_config_local_not_config_message"); //$NON-NLS-1$
                    localError = error;
                } else {
                    complete = true;
                }
            } else if (remote) { // Remote configuration folder
                // Completeness depends only on the local temp copy existing, not on the host being
                // reachable now. A copy left by a previous run counts, which is why the cached
                // warning is shown in that case.
                if (remoteTmpPath.equals("") || !(new File(remoteTmpPath).isDirectory())) { //$NON-NLS-1$
                    message = UiPlugin.getResourceString("webapp_config_remote_description"); //$NON-NLS-1$
                    remoteMessage = message;
                } else {
                    complete = true;

                    // Report that cached files are being used rather than new files
                    warning = remoteCachedWarning;
                    remoteMessage = remoteCachedWarning;
                }
            }
        }

        if (warning != null)
            setMessage(warning, IMessageProvider.WARNING);
        else
            setMessage(message);

        setErrorMessage(error);

        // Only the local and CAR fields have an error state; the remote field gets a tooltip only.
        localProfilePath.setError(localError != null);
        localProfilePath.setToolTipText((localError == null) ? localMessage : localError);

        remoteProfilePath.setToolTipText(remoteMessage);

        carFilePath.setError(carError != null);
        carFilePath.setToolTipText((carError == null) ? carMessage : carError);

        return complete;
    }

    /**
     * <p>Save the configuration dialog settings to plugin preferences to use when
     * the wizard is next opened.</p>
     *
     * @return   boolean true if Finished , false otherwise
     */
    public boolean performFinish() {
        // Selections are saved when the wizard finishes, and this page never blocks finishing.
        savePreferences();
        return true;
    }

    /**
     * <p>Get the name of the project for which this page is being run.</p>
     *
     * @return    String   A string containing project name
     */
    private String getProjectName() {
        String retval = ""; //$NON-NLS-1$

        // Returns "" when the wizard is another type or has no project. Preference keys then drop
        // to the shared form with no project name.
        if (getWizard() instanceof WebApplicationProjectWizard) {
            IProject project = ((WebApplicationProjectWizard)getWizard()).getProject();

            if (project != null)
                retval = project.getName();
        }

        return retval;
    }

    /**
     * <p>Get the configuration file for the current option.</p>
     *
     * @return   retval   A canonical file or <code>null</code> if none can be
     *                    found.
     */
    public File getConfigurationFile() {
        // The option order matches updateOptions. The result is null when no option is selected.
        File retval = null;

        if (carFileOption.getSelection())
            retval = new File(carFilePath.getText());
        else if (localProfileOption.getSelection())
            retval = new File(localProfilePath.getText());
        else if (remoteProfileOption.getSelection())
            retval = new File(remoteTmpPath);
        // else not selected

        if (retval != null) {
            try {
                // If the canonical form cannot be resolved, the absolute path is returned instead,
                // so a non-null file is never lost here.
                retval = retval.getCanonicalFile();
            } catch (IOException e) {
                retval = retval.getAbsoluteFile();
            }
        }

        return retval;
    }

// /////////////////////////////////////////////////////////////////////
// Getters/Setters
// /////////////////////////////////////////////////////////////////////

    /**
     * <p>Set the type of the preferences.</p>
     * @param type type of the preference
     */
    private void setType(int type) {
        // Changing the option also updates the registry's "auto" key. Remote with no host yet is
        // treated like the other options.
        this.type = type;

        String hostname = ""; //$NON-NLS-1$
        if (type == REMOTE_OPTION && getRemoteHost().length() > 0) {
            hostname = getRemoteHost();
        } else { // all other cases
            hostname = "local\nhost"; //$NON-NLS-1$
        }

        // Make sure connection information is correct.
        HostRegistry.getInstance().setHostname(hostname, null, null, null);
        HostRegistry.getInstance().setKey("auto", hostname); //$NON-NLS-1$
    }

    /**
     * <p>Get the type of option selected.</p>
     * @return The type of option selected.
     */
    public int getType() {
        return type;
    }

    /**
     * <p>Set the current value of the remote profile host.</p>
     * @param remoteHost The new value.
     */
    private void setRemoteHost(String remoteHost) {
        // The registry is updated only while the remote option is active; otherwise setType
        // updates it when remote is chosen.
        this.remoteHost = remoteHost;

        // Make sure connection information is correct.
        if (type == REMOTE_OPTION)
            HostRegistry.getInstance().setKey("auto", remoteHost); //$NON-NLS-1$
    }

    /**
     * <p>Get the current value of the remote profile host.</p>
     * @return The current value of the remote profile host.
     */
    private String getRemoteHost() {
        return remoteHost;
    }

    /**
     * Returns <code>true</code> if the remote path entered is a OS/400 profile path, otherwise returns <code>false</code>.
     *
     * @return <code>true</code> if the remote path entered is a OS/400 profile path, otherwise returns <code>false</code>.
     */
    public boolean isI5OSRemoteProfilePath() {
        return isI5OSRemoteProfilePath;
    }

    public void setI5OSRemoteProfilePath(boolean isI5OSRemoteProfilePath) {
        this.isI5OSRemoteProfilePath = isI5OSRemoteProfilePath;
    }
}
