/*
 * Collects where the server data directory is and how to reach it: the kit type (server or
 * client), whether the machine is local or remote, the OS credentials and the directory path.
 * Radio and text listeners all go through remoteWidgetSelected or notesClientKitTypeSelected.
 * These show or hide the input rows, keep connectionType and kitType current, and re-run the
 * completeness check, which copies field text into the data fields that the getters return.
 * Leaving the page validates the input and, when it differs from the last-read snapshot, opens a
 * remote connection or a local session. It then sets the target OS on the shared
 * DominoConfiguration and refreshes the ApplicationSelectionPage. Preferences are loaded once the
 * controls exist and are saved on finish.
 */
package com.ibm.jsdt.eclipse.ui.wizards.dominoapp.pages;

import com.ibm.eec.fef.ui.decorated.DecoratedTextField;
import com.ibm.eec.fef.ui.wizards.EasyWizardScrollPage;
import com.ibm.jsdt.common.LocalHostChecker;
import com.ibm.jsdt.eclipse.dominoapp.DominoAppPlugin;
import com.ibm.jsdt.eclipse.dominoapp.DominoConfiguration;
import com.ibm.jsdt.eclipse.dominoapp.utils.DominoUtils;
import com.ibm.jsdt.eclipse.main.HostRegistry;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.ui.HostNameValidator;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.UiUtils;
import com.ibm.jsdt.eclipse.ui.decorated.RemoteConnectRunnable;
import com.ibm.jsdt.eclipse.ui.dialogs.RemoteBrowseDialog;
import com.ibm.jsdt.eclipse.ui.wizards.dominoapp.DominoApplicationProjectWizard;
import com.ibm.jsdt.fileaccess.FileAccessor;
import com.ibm.jsdt.fileaccess.JsdtFile;
import com.ibm.jsdt.rxa.RxaRemoteAccessSelector;
import com.ibm.tivoli.remoteaccess.RemoteAccess;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.ConnectException;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Preferences;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public class NotesDataPage extends EasyWizardScrollPage {
  private static final String copyright = "(C) Copyright IBM Corporation 2007, 2009."; //$NON-NLS-1$
  /**
   * Values for connectionType. It can be LOCAL_OPTION even while the remote radio is selected,
   * because remoteWidgetSelected treats a remote host name that resolves to this machine as local.
   */
  public static final int LOCAL_OPTION = 1;
  public static final int REMOTE_OPTION = 2;
  private int connectionType = LOCAL_OPTION;
  /**
   * Values for kitType. The client option can only be clicked on Windows, and choosing it forces
   * the local connection.
   */
  public static final int DOMINO_SERVER_OPTION = 1;
  public static final int NOTES_CLIENT_OPTION = 2;
  private int kitType = DOMINO_SERVER_OPTION;

  // Controls
  // =========
  private Button localDataOption;
  /**
   * Every connection listener reads this button's selection, so it alone decides whether the
   * remote rows are shown.
   */
  private Button remoteDataOption;

  private Button dominoServerOption;
  private Button notesClientOption;
  /**
   * Enabled state is recomputed by remoteWidgetSelected on every radio change or credential edit.
   */
  private Button browseButton;
  /**
   * Each row composite is hidden by clearing its visibility and also setting its GridData.exclude,
   * so a hidden row takes no space in the layout.
   */
  private Composite computerNameComposite;
  private Composite computerUserComposite;
  private Composite computerPasswordComposite;
  private Composite notesIniFileComposite;
  private Composite notesClientComposite;
  private DecoratedTextField computerNameField;
  private DecoratedTextField userNameField;
  private DecoratedTextField computerPasswordField;
  private DecoratedTextField directoryField;
  private DecoratedTextField notesIdPasswordField;

  // Listeners
  // ==========
  private SelectionListener connectionTypeListener;
  private SelectionListener kitTypeListener;
  private ModifyListener computerFieldListener;
  private ModifyListener userFieldListener;
  private ModifyListener computerPasswordFieldListener;
  private ModifyListener directoryFieldListener;
  private ModifyListener notesIdPasswordFieldListener;

  // Data Fields
  // ============
  private RemoteConnectRunnable connector;
  /**
   * Session opened only for a local, non-Windows read as a different non-root user. Any previous
   * session is ended in doExitPanelActions before a new read.
   */
  private RemoteAccess localRemoteAccess = null;
  /**
   * Set from preferences or after a successful remote connection, not on every keystroke.
   * setConnectionType and savePreferences use this value, not the field text.
   */
  private String remoteHost = "";
  private String osUser = "";
  private String osPassword = "";
  /**
   * These four mirror the fields and are refreshed each time doIsPageComplete runs, so the getters
   * can lag behind the controls until the next check.
   */
  private String notesIdPassword = "";
  private String serverNotesIniDir = "";

  // File that has been read.
  //=========================
  private File lastRead = null;
  /**
   * Snapshot of the last read. It is only compared here; the public setters fill it. lastRead
   * null, or lastReadType -1 (which matches neither option), forces a new read on exit.
   */
  private int lastReadType = -1;
  private String lastReadDir = null;
  private String lastReadUser = null;
  private String lastReadHost = null;
  private String lastReadPassword = null;

  /**
   * Credentials of the last successful remote connection. doRemoteConnection reuses the connector
   * only while all three still match.
   */
  private String lastConnectedComputer = null;
  private String lastConnectedUser = null;
  private String lastConnectedPassword = null;

  /**
   * Fetched from the wizard on first control creation; doExitPanelActions writes the target OS
   * into it.
   */
  private DominoConfiguration configuration;
  private HostNameValidator hostNameValidator;
  /**
   * Created lazily by getNextPage, so the same page instance is refreshed on every exit.
   */
  private ApplicationSelectionPage nextPage;

  /**
   * Shared by every label row so the text fields line up. It must be computed before the first
   * label's layout data is created.
   */
  private int dominoInfoLabelWidthHint = 0; // Initialize cached width to zero

  /**
   * Constructs the wizard page to collect inforamtion about the files associated with Domino Application.
   */
  public NotesDataPage(boolean isFoundations) {
    // The help context id gets a different suffix when isFoundations is true.
    super("NotesDataPage", "com.ibm.jsdt.eclipse.help." + ((isFoundations) ? "dominoapp_wizard_datadir_page_foundations" : "dominoapp_wizard_datadir_page")); //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$//$NON-NLS-4$
    setTitle(UiPlugin.getResourceString("dominoapp_config_title")); //$NON-NLS-1$
    setDescription(UiPlugin.getResourceString("dominoapp_config_description")); //$NON-NLS-1$
    setImageDescriptor(ImageManager.getImageDescriptor("domino/server.gif")); //$NON-NLS-1$
  }

  /**
   * The order matters: the controls must exist before loadPreferences writes into them and runs
   * the layout handlers. configuration must be set before doExitPanelActions uses it.
   */
  public void doCreateControl(Composite parent) {
    if (configuration == null) {
      configuration = ((DominoApplicationProjectWizard) getWizard()).getOutputConfiguration();
    }

    // Set the layout
    parent.setLayout(GridLayoutFactory.fillDefaults().numColumns(1).create());

    // Groups stack top to bottom in a one-column grid: kit type, then connection, then the data
    // rows.
    createKitTypePart(parent);
    createConnectionTypePart(parent);
    createCollectDominoInfo(parent);

    loadPreferences();

    // Update buttons
    updateButtons();
  }

  /**
   * Both radios share one listener. It reads notesClientOption's state, so the deselect event of
   * one radio and the select event of the other give the same result.
   */
  private void createKitTypePart(Composite parent) {
    // Create the kit type group
    Group group = new Group(parent, SWT.NONE);
    group.setText(UiPlugin.getResourceString("dominoapp_config_kit_type_group_label")); //$NON-NLS-1$
    group.setLayout(GridLayoutFactory.fillDefaults().margins(5, 5).create());
    group.setLayoutData(GridDataFactory.fillDefaults().grab(true, false).indent(5, 5).create());

    dominoServerOption = new Button(group, SWT.RADIO);
    dominoServerOption.setText(UiPlugin.getResourceString("dominoapp_config_kit_type_server")); //$NON-NLS-1$
    dominoServerOption.addSelectionListener(getKitTypeListener());
    notesClientOption = new Button(group, SWT.RADIO);
    notesClientOption.setText(UiPlugin.getResourceString("dominoapp_config_kit_type_workstation")); //$NON-NLS-1$
    notesClientOption.addSelectionListener(getKitTypeListener());
    //The kit type of Domino Notes Client is valid only if running on Windows.
    notesClientOption.setEnabled(Platform.getOS().equals(Platform.OS_WIN32));
  }

  /**
   * Both radios share one listener that reads only remoteDataOption's selection.
   */
  private void createConnectionTypePart(Composite parent) {
    // Create the host/local computer group
    Group group = new Group(parent, SWT.NONE);
    group.setText(UiPlugin.getResourceString("dominoapp_config_computer_group_label")); //$NON-NLS-1$
    group.setLayout(GridLayoutFactory.fillDefaults().margins(5, 5).create());
    group.setLayoutData(GridDataFactory.fillDefaults().grab(true, false).indent(5, 5).create());

    localDataOption = new Button(group, SWT.RADIO);
    localDataOption.setText(UiPlugin.getResourceString("dominoapp_config_local_label")); //$NON-NLS-1$
    localDataOption.addSelectionListener(getConnectionTypeListener());
    remoteDataOption = new Button(group, SWT.RADIO);
    remoteDataOption.setText(UiPlugin.getResourceString("dominoapp_config_remote_label")); //$NON-NLS-1$
    remoteDataOption.addSelectionListener(getConnectionTypeListener());
  }

  /**
   * The rows are added in this order: computer name, user, password, client ID password, data
   * directory. Hidden rows are excluded from layout instead of being removed.
   */
  private void createCollectDominoInfo(Composite parent) {
    //Create the main composite for Domino Notes info
    Group group = new Group(parent, SWT.NONE);
    group.setLayout(GridLayoutFactory.fillDefaults().margins(5, 5).create());
    group.setLayoutData(GridDataFactory.fillDefaults().grab(true, false).indent(5, 5).create());

    // Construct computer & user & password info fields
    createComputerInfoComposites(group);

    // Construct Notes Client info field
    createNotesClientInfoComposite(group);

    // Construct notes.ini data directory option fields
    createNotesIniFileComposite(group);
  }

  //populate the shared label width hint from all the Domino info labels
  public void determineDominoInfoLabelWidthHint(Label controlToUse) {
    // Every label text that shares the column is passed in, so the width found fits the widest of
    // them.
    final String[] labels =
                           new String[] { UiPlugin.getResourceString("dominoapp_config_datadirectory_label"),//$NON-NLS-1$
                                         UiPlugin.getResourceString("dbapp_computer_name_label"),//$NON-NLS-1$ 
                                         UiPlugin.getResourceString("dominoapp_config_osuser_label"),//$NON-NLS-1$
                                         UiPlugin.getResourceString("dominoapp_config_ospassword_label"),//$NON-NLS-1$
                                         UiPlugin.getResourceString("dominoapp_config_notesid_label") }; //$NON-NLS-1$

    // Stored in the field rather than returned, so each later row creator can read it when
    // building its label's layout data.
    this.dominoInfoLabelWidthHint = UiUtils.determineControlWidthHint(labels, controlToUse);
  }

  /**
   * Construct the computer & user & password composites in order them with Computer, User, Password labels in the left of
   * text fields with equal column width.
   * @param parent
   */
  private void createComputerInfoComposites(Composite parent) {
    // Computer name info
    computerNameComposite = new Composite(parent, SWT.NONE);
    // Two columns: a fixed-width label and a field that grabs the extra width.
    computerNameComposite.setLayout(GridLayoutFactory.fillDefaults().numColumns(2).create());
    computerNameComposite.setLayoutData(GridDataFactory.fillDefaults().grab(true, false).create());

    Label computerNameLabel = new Label(computerNameComposite, SWT.NONE);
    // Computed here, on the first label, before any other label row is built.
    determineDominoInfoLabelWidthHint(computerNameLabel);
    computerNameLabel.setText(UiPlugin.getResourceString("dbapp_computer_name_label")); //$NON-NLS-1$
    computerNameLabel.setLayoutData(GridDataFactory.fillDefaults().hint(dominoInfoLabelWidthHint, SWT.DEFAULT).create());

    computerNameField = new DecoratedTextField(computerNameComposite, SWT.BORDER);
    // This validator instance belongs to the field; doExitPanelActions checks the host again with
    // its own lazily created validator.
    computerNameField.setValidator(new HostNameValidator());
    computerNameField.setLayoutData(GridDataFactory.fillDefaults().grab(true, false).create());
    computerNameField.setRequired(true);
    computerNameField.setFieldInfoMessage(UiPlugin.getResourceString("dbapp_info_need_host_name")); //$NON-NLS-1$
    // Each edit of the host re-runs remoteWidgetSelected, because both connectionType and browse
    // enablement depend on whether the host is this machine.
    computerNameField.addModifyListener(getComputerFieldListener());

    // User name info
    computerUserComposite = new Composite(parent, SWT.NONE);
    computerUserComposite.setLayout(GridLayoutFactory.fillDefaults().numColumns(2).create());
    computerUserComposite.setLayoutData(GridDataFactory.fillDefaults().grab(true, false).create());

    Label userNameLabel = new Label(computerUserComposite, SWT.NONE);
    userNameLabel.setText(UiPlugin.getResourceString("dominoapp_config_osuser_label"));
    userNameLabel.setLayoutData(GridDataFactory.fillDefaults().hint(dominoInfoLabelWidthHint, SWT.DEFAULT).create());

    userNameField = new DecoratedTextField(computerUserComposite, SWT.BORDER);
    userNameField.setLayoutData(GridDataFactory.fillDefaults().grab(true, false).create());
    userNameField.setRequired(true);
    // The user name also goes through remoteWidgetSelected, because the local password row is
    // hidden when the name equals the current user.
    userNameField.addModifyListener(getUserFieldListener());

    // Computer Password info
    computerPasswordComposite = new Composite(parent, SWT.NONE);
    computerPasswordComposite.setLayout(GridLayoutFactory.fillDefaults().numColumns(2).create());
    computerPasswordComposite.setLayoutData(GridDataFactory.fillDefaults().grab(true, false).create());

    Label passwordLabel = new Label(computerPasswordComposite, SWT.NONE);
    passwordLabel.setText(UiPlugin.getResourceString("dominoapp_config_ospassword_label"));
    passwordLabel.setLayoutData(GridDataFactory.fillDefaults().hint(dominoInfoLabelWidthHint, SWT.DEFAULT).create());

    // SWT.PASSWORD masks the typed characters.
    computerPasswordField = new DecoratedTextField(computerPasswordComposite, SWT.BORDER | SWT.PASSWORD);
    computerPasswordField.setFieldInfoMessage(UiPlugin.getResourceString("dbapp_info_need_password")); //$NON-NLS-1$
    computerPasswordField.setLayoutData(GridDataFactory.fillDefaults().grab(true, false).create());
    computerPasswordField.setRequired(true);
    // Password edits re-run remoteWidgetSelected so the browse button is enabled once all three
    // remote fields are filled.
    computerPasswordField.addModifyListener(getComputerPasswordFieldListener());
  }

  /**
   * This row is shown only for the client kit; notesClientKitTypeSelected toggles it.
   */
  private void createNotesClientInfoComposite(Composite parent) {
    notesClientComposite = new Composite(parent, SWT.NONE);
    notesClientComposite.setLayout(GridLayoutFactory.fillDefaults().numColumns(2).create());
    notesClientComposite.setLayoutData(GridDataFactory.fillDefaults().grab(true, false).create());

    Label notesIdLabel = new Label(notesClientComposite, SWT.NONE);
    notesIdLabel.setText(UiPlugin.getResourceString("dominoapp_config_notesid_label"));
    notesIdLabel.setLayoutData(GridDataFactory.fillDefaults().hint(dominoInfoLabelWidthHint, SWT.DEFAULT).create());

    notesIdPasswordField = new DecoratedTextField(notesClientComposite, SWT.BORDER | SWT.PASSWORD);
    notesIdPasswordField.setFieldInfoMessage(UiPlugin.getResourceString("dbapp_info_need_password")); //$NON-NLS-1$
    notesIdPasswordField.setLayoutData(GridDataFactory.fillDefaults().grab(true, false).create());
    notesIdPasswordField.setRequired(true);
    // Changes only affect completeness, so this listener only refreshes the wizard buttons.
    notesIdPasswordField.addModifyListener(getNotesIdPasswordFieldListener());
  }

  /**
   * Three columns: label, directory field and browse button.
   */
  private void createNotesIniFileComposite(Composite parent) {
    notesIniFileComposite = new Composite(parent, SWT.NONE);
    notesIniFileComposite.setLayout(GridLayoutFactory.fillDefaults().numColumns(3).create());
    notesIniFileComposite.setLayoutData(GridDataFactory.fillDefaults().grab(true, false).create());

    Label dirLabel = new Label(notesIniFileComposite, SWT.NONE);
    dirLabel.setText(UiPlugin.getResourceString("dominoapp_config_datadirectory_label")); //$NON-NLS-1$
    dirLabel.setToolTipText(UiPlugin.getResourceString("dominoapp_config_datadirectory_tooltip")); //$NON-NLS-1$
    dirLabel.setLayoutData(GridDataFactory.fillDefaults().hint(dominoInfoLabelWidthHint, SWT.DEFAULT).create());

    directoryField = new DecoratedTextField(notesIniFileComposite, SWT.BORDER);
    directoryField.setToolTipText(UiPlugin.getResourceString("dominoapp_config_datadirectory_tooltip")); //$NON-NLS-1$
    directoryField.setLayoutData(GridDataFactory.fillDefaults().grab(true, false).create());
    directoryField.setRequired(true);
    // Typing a path only re-checks completeness; it is not checked against the file system until
    // doIsPageComplete runs.
    directoryField.addModifyListener(getDataDirFieldListener());

    // Remote Browse button
    browseButton = new Button(notesIniFileComposite, SWT.NONE);
    browseButton.setText(UiPlugin.getResourceString("dbapp_browse_button_label"));
    browseButton.setToolTipText(UiPlugin.getResourceString("dominoapp_config_remote_browse_tooltip")); //$NON-NLS-1$
    browseButton.addSelectionListener(new SelectionAdapter() {
      @SuppressWarnings ("synthetic-access")
      @Override
      public void widgetSelected(SelectionEvent e) {
        // Browse the local file system when local or when the named computer is this machine
        if (getConnectionType() == LOCAL_OPTION || LocalHostChecker.isLocalMachine(computerNameField.getText())) {
          doLocalBrowse();
        } else {
          // Connects, or reuses the current connection, before browsing. When this returns false,
          // doRemoteConnection has already set the error message, so nothing else is done.
          if (doRemoteConnection(computerNameField.getText(), userNameField.getText(), computerPasswordField.getText())) {
            try {
              //make sure the get a session running befoer we call remotebrowse
              getConnector().getRemoteAccess().beginSession();
              // remoteBrowse returns null on cancel or on a ConnectException, which leaves the
              // directory field unchanged.
              JsdtFile file = remoteBrowse(getConnector(), 
                                           HostRegistry.getInstance().getByHostname(computerNameField.getText()));
              if (file != null) {
                directoryField.setText(file.getPathName());
              }
            } catch (Exception ex) {
              MainPlugin.getDefault();
              //log the error and show the error message
              MainPlugin.logException(ex, UiPlugin.getDefault().getPluginId());
              
              // Falls back to toString when the exception has no message, so the error text is
              // never empty.
              setErrorMessage(UiPlugin.format("webapp_apps_error", new String[] {
                          ((ex.getMessage() == null) ? ex.toString() : ex.getMessage()) }));
              //make sure the control still has focus
              focusFirstChild(getShell());
            }
          }
        }
      }
    });
  }

  /**
   * Returns true at once, without connecting, when a connector exists and computer, user and
   * password all equal the last successful values. Otherwise it registers the host and credentials
   * with HostRegistry and connects, showing progress in the wizard container. For example,
   * changing only the password forces a new connection. On failure it sets the error message,
   * clears the connector and returns false.
   */
  private boolean doRemoteConnection(String computer, String user, String password) {
    boolean retVal = true;

    // First, do a remote connection
    if (getConnector() == null || !computer.equals(lastConnectedComputer) || !user.equals(lastConnectedUser) ||
        !password.equals(lastConnectedPassword)) {
      RemoteConnectRunnable runnable = new RemoteConnectRunnable(HostRegistry.getInstance().setHostname(computer, user, password, null));

      // Show a progess bar while connecting...
      runnable.connect(getContainer());

      // If connection error
      if (runnable.getError() != null) {
        //set the message
        setErrorMessage(runnable.getError() + " " + UiPlugin.getResourceString("dominoapp_config_rxa_error_see_log_append"));
        
        //log the error
        MainPlugin.getDefault();
        MainPlugin.logErrorMessage(UiPlugin.getResourceString("dominoapp_config_see_documentation_for_connection_issues"), UiPlugin.getDefault().getPluginId()); 
        
        // Clearing the connector makes the next call try again even if the same credentials are
        // entered.
        connector = null;
        
        //don't do anything else
        retVal = false;
        
        //make sure the control still has focus
        focusFirstChild(getShell());
      }
      // Else connected
      else {
        connector = runnable;
        // Both callers pass the field text as computer, so remoteHost ends up equal to the host
        // just connected to.
        setRemoteHost(computerNameField.getText());
        lastConnectedComputer = computer;
        lastConnectedUser = user;
        lastConnectedPassword = password;
      }
    }

    return retVal;

  }

  /**
   * Called with the client option's state. Choosing the client kit forces the local connection and
   * disables the remote radio; choosing the server kit only re-enables the radio.
   */
  private void notesClientKitTypeSelected(boolean selected) {

    if (selected) {
      // if local then do the selection for local
      localDataOption.setSelection(true);
      remoteDataOption.setSelection(false);
      // Programmatic setSelection does not fire SWT selection events, so the local layout and
      // connection type must be applied by a direct call.
      remoteWidgetSelected(false);
    }

    // A remote computer cannot be chosen for the Notes client kit
    remoteDataOption.setEnabled(!selected);

    // If changing to Domino Server, the DominoServerOption must be selected
    // If changing to Notes client, the Notes client option must be selected
    setKitType((selected) ? NOTES_CLIENT_OPTION : DOMINO_SERVER_OPTION);

    // Show or hide the notes client composite
    notesClientComposite.setVisible(selected);
    ((GridData) notesClientComposite.getLayoutData()).exclude = !selected;

    // Relayout the dialog
    ((Composite) getControl()).layout(new Control[] { notesClientComposite });

    updateButtons();

  }

  /**
   * Central handler for connection changes, called by both radios and by the three credential
   * fields. It shows or hides the rows, updates connectionType (and through it the HostRegistry
   * host), and sets the browse button's enabled state.
   */
  private void remoteWidgetSelected(boolean selected) {

    // Show or hide the computer name composite
    computerNameComposite.setVisible(selected);
    ((GridData) computerNameComposite.getLayoutData()).exclude = !selected;

    // Show or hide the user name composite
    computerUserComposite.setVisible(shouldDisplayUserNameField(selected));
    ((GridData) computerUserComposite.getLayoutData()).exclude = !shouldDisplayUserNameField(selected);

    //Show or hide the password composite
    computerPasswordComposite.setVisible(shouldDisplayPasswordField(selected));
    ((GridData) computerPasswordComposite.getLayoutData()).exclude = !shouldDisplayPasswordField(selected);

    // The contents of the tooltip for the user name changes based on whether the "local" or "remote" radio button is selected
    userNameField.setToolTipText((selected) ? UiPlugin.getResourceString("dominoapp_config_osuser_tooltip_remote")
                                           : UiPlugin.getResourceString("dominoapp_config_osuser_tooltip"));

    // Relayout the dialog
    ((Composite) getControl()).layout(new Control[] { computerNameComposite, computerUserComposite, computerPasswordComposite });
    // For example, with the remote radio selected and the host field naming this machine, the type
    // becomes LOCAL_OPTION, so local browsing and local completeness checks apply.
    setConnectionType((selected && !LocalHostChecker.isLocalMachine(computerNameField.getText())) 
                                 ? REMOTE_OPTION : LOCAL_OPTION);

    // Enable or disable the button based on the selected or values in fields
    browseButton.setEnabled(!selected || (selected && LocalHostChecker.isLocalMachine(computerNameField.getText())) ||
                            (selected && isUserNameFieldValid() && isComputerPasswordFieldValid() && isComputerNameFieldValid()));

    updateButtons();
  }

  /**
   * The user row is hidden only for a local read on Windows; every remote case shows it.
   */
  private boolean shouldDisplayUserNameField(boolean isRemoteComputerSelected) {
    // if you are running on a local Windows machine, user name field should not be displayed.
    if (!isRemoteComputerSelected && Platform.getOS().equals(Platform.OS_WIN32)) {
      return false;
    }

    return true;
  }

  /**
   * These are the same conditions under which doIsPageComplete's local branch does not require a
   * password, so a hidden field is never demanded.
   */
  private boolean shouldDisplayPasswordField(boolean isRemoteComputerSelected) {
    // if you are running on a local Windows machine, or locally as root or as the given user, password field should not be displayed.
    if (!isRemoteComputerSelected && (Platform.getOS().equals(Platform.OS_WIN32) || DominoAppPlugin.CURRENT_USER.equals("root") ||
        DominoAppPlugin.CURRENT_USER.equals(userNameField.getText()))) { 
      return false;
    }

    return true;
  }

  /**
   * These checks only test for non-empty text; host syntax is validated separately by the
   * HostNameValidator.
   */
  private boolean isUserNameFieldValid() {
    return !userNameField.getText().equals(""); //$NON-NLS-1$
  }

  private boolean isComputerPasswordFieldValid() {
    return !computerPasswordField.getText().equals(""); //$NON-NLS-1$
  }

  private boolean isComputerNameFieldValid() {
    return !computerNameField.getText().equals(""); //$NON-NLS-1$
  }

  /**
   * Created once and shared by both connection radios; a separate instance per radio is not
   * needed.
   */
  private SelectionListener getConnectionTypeListener() {
    if (connectionTypeListener == null) {
      connectionTypeListener = new SelectionAdapter() {
        @Override
        public void widgetSelected(SelectionEvent e) {
          remoteWidgetSelected(remoteDataOption.getSelection());
        }
      };
    }
    return connectionTypeListener;
  }

  /**
   * Shared by both kit radios and created once on first use.
   */
  private SelectionListener getKitTypeListener() {
    if (kitTypeListener == null) {
      kitTypeListener = new SelectionAdapter() {
        @Override
        public void widgetSelected(SelectionEvent e) {
          notesClientKitTypeSelected(notesClientOption.getSelection());
        }
      };
    }
    return kitTypeListener;
  }

  /**
   * The computer, user and password listeners all do the same thing, so any credential edit
   * re-runs the full connection layout.
   */
  private ModifyListener getComputerFieldListener() {
    if (computerFieldListener == null) {
      computerFieldListener = new ModifyListener() {
        public void modifyText(ModifyEvent e) {
          remoteWidgetSelected(remoteDataOption.getSelection());
        }
      };
    }
    return computerFieldListener;
  }

  private ModifyListener getUserFieldListener() {
    if (userFieldListener == null) {
      userFieldListener = new ModifyListener() {
        public void modifyText(ModifyEvent e) {
          remoteWidgetSelected(remoteDataOption.getSelection());
        }
      };
    }
    return userFieldListener;
  }

  private ModifyListener getComputerPasswordFieldListener() {
    if (computerPasswordFieldListener == null) {
      computerPasswordFieldListener = new ModifyListener() {
        public void modifyText(ModifyEvent e) {
          remoteWidgetSelected(remoteDataOption.getSelection());
        }
      };
    }
    return computerPasswordFieldListener;
  }

  /**
   * The ID password and directory listeners only refresh the buttons; they do not change the
   * layout.
   */
  private ModifyListener getNotesIdPasswordFieldListener() {
    if (notesIdPasswordFieldListener == null) {
      notesIdPasswordFieldListener = new ModifyListener() {
        public void modifyText(ModifyEvent e) {
          updateButtons();
        }
      };
    }
    return notesIdPasswordFieldListener;
  }

  private ModifyListener getDataDirFieldListener() {
    if (directoryFieldListener == null) {
      directoryFieldListener = new ModifyListener() {
        public void modifyText(ModifyEvent e) {
          updateButtons();
        }
      };
    }
    return directoryFieldListener;
  }

  /**
   * Seeds the dialog with the field's path when that path is an existing directory. Otherwise it
   * uses a platform default. A selected path replaces the field text.
   */
  private void doLocalBrowse() {
    DirectoryDialog dd = new DirectoryDialog(getShell());
    dd.setMessage(UiPlugin.getResourceString("dominoapp_config_local_description")); //$NON-NLS-1$
    dd.setText(UiPlugin.getResourceString("dominoapp_config_local_browse_title")); //$NON-NLS-1$
    String filterPath = directoryField.getText();

    // if current directory field is empty, or not a valid path
    if (filterPath.length() == 0 || !new File(filterPath).isDirectory()) {
      if (Platform.getOS().equals(Platform.OS_WIN32))
        filterPath = "C:\\Program Files\\IBM\\Lotus\\Domino";  //$NON-NLS-1$
      else if (DominoUtils.isFoundationsStart(null)) {
        filterPath = "/TWISTER/notesdata"; //$NON-NLS-1$
      } else {
        filterPath = "/local/notesdata"; //$NON-NLS-1$
      }
    }

    File file = new File(filterPath);
    // Default paths that do not exist on this machine are not applied, so the dialog opens at its
    // own starting location.
    if(filterPath.length() > 0 && file.exists()) {
      if (file.isFile()) {
        dd.setFilterPath(file.getParentFile().getAbsolutePath());
      } else {
        dd.setFilterPath(file.getAbsolutePath());
      }
    }
    // null means the dialog was cancelled, and the field is left as it was.
    String retval = dd.open();
    if (retval != null)
      directoryField.setText(retval);
  }

  /**
   * Opens a RemoteBrowseDialog on the connector's FileAccessor, seeded with the field's path when
   * that path fits the remote OS. Otherwise it uses an OS-specific default. On OK it stores the
   * chosen path on the host and returns it; on cancel it returns null.
   */
  protected JsdtFile remoteBrowse(RemoteConnectRunnable connector, HostRegistry.Host host) {
    JsdtFile retval = null;

    try {
      RemoteAccess access = connector.getRemoteAccess();
      FileAccessor accessor = connector.getFileAccessor();

      RemoteBrowseDialog dd = new RemoteBrowseDialog(getShell(), accessor, host, false, false);

      // Directory - seed to existing path
      // ==================================
      String initialRemotePath = directoryField.getText();

      // If the directory name has been filled in
      if (initialRemotePath.length() != 0) {
        // On Windows, the path must not start with a '/'
        // ===============================================
        if (accessor.isWindows()) {
          // For example, "/opt/data" on a Windows target is dropped and replaced by the Windows
          // default.
          if (initialRemotePath.startsWith("/")) //$NON-NLS-1$
            initialRemotePath = null;
        }

        // Else, on Linux or Unix, the path must start with a '/' and must resolve to an existing directory
        // ===================================================================================================
        else {
          if (!initialRemotePath.startsWith("/")) //$NON-NLS-1$
            initialRemotePath = null;
          else {
            try {
              // Used only to probe that the directory exists; the listing itself is discarded.
              access.listFiles(initialRemotePath);
            } catch (FileNotFoundException e) {
              // Invalid path
              initialRemotePath = null;
            }
          }
        }
      }

      // If still not valid, seed it properly
      // =====================================
      if (initialRemotePath == null || initialRemotePath.length() == 0) {
        // Checked in order: Windows, then DominoUtils.isFoundationsStart for this accessor, then
        // OS/400, then the generic path.
        if (accessor.isWindows()) 
          initialRemotePath = "C:\\Program Files\\IBM\\Lotus\\Domino"; //$NON-NLS-1$
        else if (DominoUtils.isFoundationsStart(accessor)) {
          initialRemotePath = "/TWISTER/notesdata"; //$NON-NLS-1$
        } else if (accessor.isOS400()) {
          initialRemotePath = "/local/qnotesdata";  //$NON-NLS-1$
        } else {
           initialRemotePath = "/local/notesdata"; //$NON-NLS-1$
        }
      }

      dd.setMessage(UiPlugin.getResourceString("dominoapp_config_remote_browse_description")); //$NON-NLS-1$
      dd.setText(UiPlugin.getResourceString("dominoapp_config_remote_browse_title")); //$NON-NLS-1$
      dd.setInitialPath(initialRemotePath);

      // Only an OK result updates the host path and the return value.
      if (dd.open() == IDialogConstants.OK_ID) {
        retval = dd.getSelectedPath();

        // Host information gets set from dialog.
        // =======================================
        host.setPath(retval.getPathName());
      }
    } catch (ConnectException e) {
      // A lost connection is logged and shown in a dialog, and null is returned so the caller
      // changes nothing.
      UiPlugin.logAndOpenError(getShell(), UiPlugin.getResourceString("dominoapp_config_remote_connect_error"), e);

      retval = null;
    }

    return retval;
  }

  private void loadPreferences() {

    // syncExec runs the block on the UI thread and waits, so the fields are filled before
    // doCreateControl continues.
    Display.getDefault().syncExec(new Runnable() {
      public void run() {
        Preferences preferences = UiPlugin.getDefault().getPluginPreferences();

        // Keys are "DominoApp_" + project name + suffix. A missing key gives the empty string,
        // which leaves the field blank. The data fields are seeded too, so the getters have values
        // before the first completeness check.
        serverNotesIniDir = preferences.getString("DominoApp_" + getProjectName() + "_notesDir"); //$NON-NLS-1$ //$NON-NLS-2$
        directoryField.setText(preferences.getString("DominoApp_" + getProjectName() + "_notesDir")); //$NON-NLS-1$ //$NON-NLS-2$
        setRemoteHost(preferences.getString("DominoApp_" + getProjectName() + "_remoteHost")); //$NON-NLS-1$ //$NON-NLS-2$
        computerNameField.setText(getRemoteHost()); 
        osUser = preferences.getString("DominoApp_" + getProjectName() + "_osUser"); //$NON-NLS-1$ //$NON-NLS-2$
        userNameField.setText(preferences.getString("DominoApp_" + getProjectName() + "_osUser")); //$NON-NLS-1$ //$NON-NLS-2$

        String configurationType = preferences.getString("DominoApp_" + getProjectName() + "_configurationType"); //$NON-NLS-1$ //$NON-NLS-2$
        // Any stored value other than "remote" selects local, including no value at all.
        if (configurationType.equals("remote")) { //$NON-NLS-1$
          remoteDataOption.setSelection(true);
          userNameField.setToolTipText(UiPlugin.getResourceString("dominoapp_config_osuser_tooltip_remote"));
        } else {
          localDataOption.setSelection(true);
          userNameField.setToolTipText(UiPlugin.getResourceString("dominoapp_config_osuser_tooltip"));
        }

        // Set the selection for the kit type radio buttons from preferences
        String kitType = preferences.getString("DominoApp_" + getProjectName() + "_kitType"); //$NON-NLS-1$ //$NON-NLS-2$
        // Likewise, only "client" selects the client kit; everything else selects the server kit.
        if (kitType.equals("client")) { //$NON-NLS-1$
          notesClientOption.setSelection(true);
        } else {
          dominoServerOption.setSelection(true);
        }

        // Call methods to enable/disable fields according to the configuration and kit type selected
        remoteWidgetSelected(remoteDataOption.getSelection());
        notesClientKitTypeSelected(notesClientOption.getSelection());
      }
    });

  }

  /**
   * Each value is written twice: under the project-specific key and under the key for an empty
   * project name. For project "Mail", the directory goes to "DominoApp_Mail_notesDir" and
   * "DominoApp__notesDir". A wizard with no project therefore loads the most recently saved
   * values.
   */
  private void savePreferences() {

    Display.getDefault().syncExec(new Runnable() {

      public void run() {
        Preferences preferences = UiPlugin.getDefault().getPluginPreferences();

        // The saved type comes from connectionType, not from the radio, so a remote selection that
        // names this machine is saved as "local".
        switch (getConnectionType()) {
        case LOCAL_OPTION:
          preferences.setValue("DominoApp_" + getProjectName() + "_configurationType", "local"); //$NON-NLS-1$ //$NON-NLS-2$
          preferences.setValue("DominoApp__configurationType", "local"); //$NON-NLS-1$ //$NON-NLS-2$
          break;
        case REMOTE_OPTION:
          preferences.setValue("DominoApp_" + getProjectName() + "_configurationType", "remote"); //$NON-NLS-1$ //$NON-NLS-2$
          preferences.setValue("DominoApp__configurationType", "remote"); //$NON-NLS-1$ //$NON-NLS-2$
          break;
        }

        switch (getKitType()) {
        case DOMINO_SERVER_OPTION:
          preferences.setValue("DominoApp_" + getProjectName() + "_kitType", "server"); //$NON-NLS-1$ //$NON-NLS-2$
          preferences.setValue("DominoApp__kitType", "server"); //$NON-NLS-1$ //$NON-NLS-2$
          break;
        case NOTES_CLIENT_OPTION:
          preferences.setValue("DominoApp_" + getProjectName() + "_kitType", "client"); //$NON-NLS-1$ //$NON-NLS-2$
          preferences.setValue("DominoApp__kitType", "client"); //$NON-NLS-1$ //$NON-NLS-2$
          break;
        }

        preferences.setValue("DominoApp_" + getProjectName() + "_notesDir", directoryField.getText()); //$NON-NLS-1$ //$NON-NLS-2$
        preferences.setValue("DominoApp__notesDir", directoryField.getText()); //$NON-NLS-1$    
        // getRemoteHost is the last connected or loaded host, not necessarily the current field
        // text.
        preferences.setValue("DominoApp_" + getProjectName() + "_remoteHost", getRemoteHost()); //$NON-NLS-1$ //$NON-NLS-2$
        preferences.setValue("DominoApp__remoteHost", getRemoteHost()); //$NON-NLS-1$
        preferences.setValue("DominoApp_" + getProjectName() + "_osUser", userNameField.getText()); //$NON-NLS-1$ //$NON-NLS-2$
        preferences.setValue("DominoApp__osUser", userNameField.getText()); //$NON-NLS-1$

        // Without this call the values set above stay in memory only.
        UiPlugin.getDefault().savePluginPreferences();
      }
    });
  }

  /**
   * First copies every field into its data field, so the getters reflect the current input. It
   * then reports the first unmet condition. Missing input sets an info message; only a local path
   * that does not exist or is a file sets an error. For example, local Linux, not running as root,
   * user "admin" differing from the current user and an empty password gives the password message
   * and returns false.
   */
  public boolean doIsPageComplete() {
    boolean complete = false;
    String message = null;
    String error = null;

    boolean local = (getConnectionType() == LOCAL_OPTION);

    serverNotesIniDir = directoryField.getText();
    osUser = userNameField.getText();
    osPassword = computerPasswordField.getText();
    notesIdPassword = notesIdPasswordField.getText();

    // The local branch checks the path with java.io.File on this machine. The remote branch only
    // checks that each field is non-empty.
    if (local) {
      File file = new File(serverNotesIniDir);
      // If local and OS is win32, user, password field should not be required
      if (!Platform.getOS().equals(Platform.OS_WIN32) && osUser.equals("")) { //$NON-NLS-1$
        message = UiPlugin.getResourceString("dominoapp_config_credentials_description"); //$NON-NLS-1$
      }else if (!Platform.getOS().equals(Platform.OS_WIN32) && !DominoAppPlugin.CURRENT_USER.equals("root") &&
                !DominoAppPlugin.CURRENT_USER.equals(osUser) && osPassword.equals("")){
                 message = UiPlugin.getResourceString("dominoapp_config_password_description");//$NON-NLS-1$
      }else if (getKitType() == NOTES_CLIENT_OPTION && notesIdPassword.equals("")) { //$NON-NLS-1$
        message = UiPlugin.getResourceString("dominoapp_config_notes_id_password_description"); //$NON-NLS-1$
      } else if (serverNotesIniDir.equals("")) { //$NON-NLS-1$
        message = UiPlugin.getResourceString("dominoapp_config_local_description"); //$NON-NLS-1$
      } else if (!file.exists()) {
        error = UiPlugin.getResourceString("dominoapp_config_local_not_exist_message"); //$NON-NLS-1$
      } else if (file.isFile()) {
        error = UiPlugin.getResourceString("dominoapp_config_local_must_be_dir"); //$NON-NLS-1$
      } else {
        complete = true;
      }
    } else {
      if (computerNameField.getText().equals("")) { //$NON-NLS-1$
        message = UiPlugin.getResourceString("dominoapp_config_remote_connect_description"); //$NON-NLS-1$
      } else if (osUser.equals("")) { //$NON-NLS-1$
        message = UiPlugin.getResourceString("dominoapp_config_credentials_description"); //$NON-NLS-1$
      }else if (osPassword.equals("")) { //$NON-NLS-1$
        message = UiPlugin.getResourceString("dominoapp_config_password_description");//$NON-NLS-1$
      } else if (directoryField.getText().equals("")) { //$NON-NLS-1$
        message = UiPlugin.getResourceString("dominoapp_config_remote_description"); //$NON-NLS-1$
      } else {
        complete = true;
      }
    }

    // Both are set on every call, and null clears them, so a message from an earlier check does
    // not linger.
    setMessage(message);
    setErrorMessage(error);

    return complete;
  }

  private HostNameValidator getHostNameValidator() {
    if (hostNameValidator == null) {
      hostNameValidator = new HostNameValidator();
    }

    return hostNameValidator;
  }

  @Override
  public boolean doExitPanelActions() {
    boolean retVal = true;

    // Host syntax is checked only for a remote connection; a local read ignores the host field.
    if (getConnectionType() == REMOTE_OPTION && !getHostNameValidator().validate(computerNameField.getText())) {
      setErrorMessage(getHostNameValidator().getErrorMessage());
      retVal = false;
    }

    // Reconnects and refreshes only when nothing has been read yet, or when the type, directory,
    // user or password (or the host, for remote) differs from the snapshot. Otherwise leaving the
    // page does nothing more and returns true.
    if (retVal &&
        (lastRead == null || getConnectionType() != lastReadType ||
         !getServerNotesIniDir().equals(lastReadDir) || !getOsUser().equals(lastReadUser) ||
         !getOsPassword().equals(lastReadPassword) || (getConnectionType() == REMOTE_OPTION &&
         !computerNameField.getText().equals(lastReadHost)))) {
      // Any earlier local session is ended before a new one is opened; a failure here is only
      // logged.
      if (localRemoteAccess != null) {
        try {
          localRemoteAccess.endSession();
        } catch (Exception e) {
          MainPlugin.logException(e, UiPlugin.getDefault().getPluginId());
        }
      }
      localRemoteAccess = null;
      // Defaults to this machine's OS; the remote branch replaces it with the OS reported by the
      // connection.
      configuration.setTargetMachineOs(Platform.getOS());

      if (getConnectionType() == REMOTE_OPTION) {
        if (!doRemoteConnection(computerNameField.getText(), userNameField.getText(), computerPasswordField.getText())) {
          retVal = false;
        }

        if (retVal) {
          try {
            // Linux maps to OS_LINUX, AS/400 to "i5OS", and any other remote OS to OS_WIN32.
            configuration.setTargetMachineOs(connector.getRemoteAccess().getOS().isLinux() ? Platform.OS_LINUX : 
                                                (connector.getRemoteAccess().getOS().isAS400() ? "i5OS" : Platform.OS_WIN32)); //$NON-NLS-1$
          } catch (Exception ee) {
            MainPlugin.getDefault();
            MainPlugin.logException(ee, UiPlugin.getDefault().getPluginId());
            
            setErrorMessage(UiPlugin.getResourceString("dominoapp_config_remote_connect_error"));  //$NON-NLS-1$
            retVal = false;
          }
        }
      }
      // Else, local connection
      // =======================
      // On Windows, you are always "root" so no need to do any connect
      // ================================================================
      else if (getConnectionType() == LOCAL_OPTION) {
        // A local read as root or as the same user needs no session; only a different, non-root
        // user does.
        if (!Platform.getOS().equals(Platform.OS_WIN32)) {
          String currentUser = DominoAppPlugin.CURRENT_USER;

          if (!currentUser.equals("root") && !currentUser.equals(getOsUser())) { //$NON-NLS-1$
            try {
              // Opens a session to this machine's own host name with the typed credentials.
              localRemoteAccess = RxaRemoteAccessSelector.getRemoteAccess(LocalHostChecker.getHostName(), 
                                                  getOsUser(), getOsPassword().toCharArray(), true);
              localRemoteAccess.beginSession();
            } catch (NullPointerException npe) {
              MainPlugin.getDefault();
              MainPlugin.logException(npe, UiPlugin.getDefault().getPluginId());
              
              setErrorMessage(UiPlugin.getResourceString("dominoapp_config_invalid_credentials"));  //$NON-NLS-1$
              MainPlugin.getDefault();
              MainPlugin.logErrorMessage(UiPlugin.getResourceString("dominoapp_config_see_documentation_for_connection_issues"), UiPlugin.getDefault().getPluginId());  //$NON-NLS-1$
              
              retVal = false;
            } catch (Exception e) {
              MainPlugin.getDefault();
              MainPlugin.logException(e, UiPlugin.getDefault().getPluginId());
              
              setErrorMessage(UiPlugin.getResourceString("dominoapp_config_error_making_local_connection"));  //$NON-NLS-1$

              MainPlugin.getDefault();
              MainPlugin.logErrorMessage(UiPlugin.getResourceString("dominoapp_config_see_documentation_for_connection_issues"), UiPlugin.getDefault().getPluginId());                         //$NON-NLS-1$
              
              retVal = false;
            }
          }
        }
      }

      // Runs only if validation and connection succeeded. The next page's error and message are
      // copied here, because the wizard stays on this page when false is returned.
      if (retVal) {
        ApplicationSelectionPage appPage = (ApplicationSelectionPage) getNextPage();

        // Refresh the page with Domino applications
        // ==========================================
        if (appPage.refresh(true)) {
          retVal = true;
        }

        // Else, error refreshing page data
        // =================================
        else {
          setErrorMessage(appPage.getErrorMessage());
          setMessage(appPage.getMessage(), appPage.getMessageType());
          retVal = false;
        }
      }
    }

    return retVal;
  }

  @Override
  public boolean performFinish() {
    // Preferences are saved only on finish; the fields are not written back at any earlier point.
    savePreferences();
    return true;
  }

  /**
   * Returns "" when the wizard is not a DominoApplicationProjectWizard or has no project. The
   * preference keys then become the shared "DominoApp__" ones.
   */
  private String getProjectName() {

    String retval = "";

    if (getWizard() instanceof DominoApplicationProjectWizard) {
      IProject project = ((DominoApplicationProjectWizard) getWizard()).getProject();

      if (project != null) {
        retval = project.getName();
      }

    }

    return retval;
  }

  /**
   * Also registers a host name with the HostRegistry singleton. The remote host is used only when
   * the type is remote and remoteHost is non-empty; otherwise a fixed literal is used.
   */
  private void setConnectionType(int type) {
    connectionType = type;

    String hostname = "";
    if (type == REMOTE_OPTION && getRemoteHost().length() > 0) {
      hostname = getRemoteHost();
    } else {
      hostname = "local\nhost";
    }
    HostRegistry.getInstance().setHostname(hostname, null, null, null);
  }

  protected int getConnectionType() {
    return connectionType;
  }

  private void setRemoteHost(String remoteHost) {
    this.remoteHost = remoteHost;
  }

  public String getRemoteHost() {
    return remoteHost;
  }

  /**
   * null until a remote connection succeeds, and again after a failed attempt.
   */
  protected RemoteConnectRunnable getConnector() {
    return connector;
  }

  /**
   * null unless a local session was opened by the last exit.
   */
  protected RemoteAccess getLocalRemoteAccess() {
    return localRemoteAccess;
  }

  public String getOsUser() {
    return osUser;
  }

  public File getLastRead() {
    return lastRead;
  }

  public void setLastRead(File lastRead) {
    this.lastRead = lastRead;
  }

  public String getLastReadDir() {
    return lastReadDir;
  }

  public void setLastReadDir(String lastReadDir) {
    this.lastReadDir = lastReadDir;
  }

  public String getLastReadHost() {
    return lastReadHost;
  }

  public void setLastReadHost(String lastReadHost) {
    this.lastReadHost = lastReadHost;
  }

  public int getLastReadType() {
    return lastReadType;
  }

  public void setLastReadType(int lastReadType) {
    this.lastReadType = lastReadType;
  }

  public String getLastReadUser() {
    return lastReadUser;
  }

  public void setLastReadUser(String lastReadUser) {
    this.lastReadUser = lastReadUser;
  }

  public String getLastReadPassword() {
    return lastReadPassword;
  }

  public void setLastReadPassword(String lastReadPassword) {
    this.lastReadPassword = lastReadPassword;
  }

  public String getOsPassword() {
    return osPassword;
  }

  /**
   * The next doIsPageComplete overwrites this with the password field's text.
   */
  public void setOsPassword(String osPassword) {
    this.osPassword = osPassword;
  }

  public String getServerNotesIniDir() {
    return serverNotesIniDir;
  }

  public String getNotesIdPassword() {
    return notesIdPassword;
  }

  /**
   * Overwritten from the ID password field on the next completeness check.
   */
  public void setNotesIdPassword(String notesIdPassword) {
    this.notesIdPassword = notesIdPassword;
  }

  public int getKitType() {
    return kitType;
  }

  /**
   * Changes only the field; the kit radio buttons are not updated.
   */
  public void setKitType(int dominoType) {
    this.kitType = dominoType;
  }

  @Override
  public IWizardPage getNextPage() {
    // Built with this page as its argument and bound to the same wizard. doExitPanelActions casts
    // the result to ApplicationSelectionPage to refresh it.
    if (nextPage == null) {
      nextPage = new ApplicationSelectionPage(this);
      nextPage.setWizard(getWizard());
    }

    return nextPage;
  }
}
