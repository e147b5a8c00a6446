package com.ibm.jsdt.eclipse.ui.dialogs;

import java.util.Iterator;

import com.ibm.eec.fef.core.images.ImageManager;
import com.ibm.eec.fef.ui.decorated.DecoratedComboField;
import com.ibm.eec.fef.ui.decorated.DecoratedTextField;
import com.ibm.jsdt.eclipse.dbapp.ConnectionCredentials;
import com.ibm.jsdt.eclipse.main.HostRegistry;
import com.ibm.jsdt.eclipse.main.HostRegistry.Host;
import com.ibm.jsdt.eclipse.ui.HostNameValidator;
import com.ibm.jsdt.eclipse.ui.UiPlugin;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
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
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Dialog which prompts the user for authentication credentials to a particular server
 */
public final class HostnameDialog extends MessageDialog {

    /**
     * String which holds the copyright for this file
     */
    private static final String copyright = "(C) Copyright IBM Corporation 2007, 2009.";
    
    /**
     * Key used to store Most-Recently-Used (MRU) data 
     */
    private String mruKey;
    
    /**
     * True, if the dialog will allow for the selection of the local host as opposed to a remote host
     */
    private boolean allowLocal;
    
    /**
     * Contains the specified host.  This is null before the dialog is opened or if the open is cancelled.
     */
    private Host host = null;
    
    /**
     * True, if a local host is selected by the user
     */
    private boolean local;
    
    /**
     * String containing the host that the user has entered
     */
    private String remoteHost = "";
    
    /**
     * String containing the username that the user has entered
     */
    private String remoteUsername = "";
    
    /**
     * String containing the password that the user has entered
     */
    private String remotePassword = "";
    
    /**
     * The label used with the local radio button
     */
    private String localText = UiPlugin.getResourceString("webapp_host_dialog_local_label");
    
    /**
     * The label used with the remote radio button
     */
    private String remoteText = UiPlugin.getResourceString("webapp_host_dialog_remote_label");
    
    /** Radio button for local host **/
    private Button localRadioButton;
    
    /**
     * Radio button for remote host
     */
    private Button remoteRadioButton;
    
    /**
     * The label for the host
     */
    private Label hostLabel;
    
    /**
     * The hostname of the remote system, as a combo of recently used hostnames from the HostRegistry.
     */
    private DecoratedComboField hostCombo;
    
    /**
     * Validator for host names
     */
    private HostNameValidator hostNameValidator;
    
    /**
     * The username label
     */
    private Label usernameLabel;
    
    /**
     * The username field
     */
    private DecoratedTextField username;
    
    /**
     * The password label
     */
    private Label passwordLabel;
    
    /**
     * The password field
     */
    private DecoratedTextField password;
    
    /**
     * The OK button when it is created in the dialog.
     */
    private Button okButton;
    
    /**
     * The Label which contains the error image in the error area.
     */
    private Label errorIcon;
    
    /**
     * The Label which contains the error message in the error area.
     */
    private Text errorLabel;
    
    /**
     * The Composite which handles the laying out of the icon and the error message.
     */
    private Composite errorComposite;
    
    /**
     * Listener used to revalidate the dialog whenever the host text is updated and to update the OK button appropriately
     */
    private ModifyListener hostListener = new ModifyListener() {
        public void modifyText(ModifyEvent e) {
            setRemoteHost(hostCombo.getText());
            
            // The typed text is looked up in the registry. Stored credentials replace the fields
            // only when they are non-empty. A host the registry does not know keeps whatever
            // username and password were already entered.
            Host h = HostRegistry.getInstance().getByHostname(hostCombo.getText());
            
            if (h != null) {
                // fill in the username and password stored for this host, if any
                if ((h.getUser() != null) && (h.getUser().length() > 0)) {
                    username.setText(h.getUser());
                }

                if ((h.getPassword() != null) && (h.getPassword().length() > 0)) {
                    password.setText(h.getPassword());
                }
            }
            
            // If a stored credential was filled in above, authListener has already copied it into
            // the cached fields before OK is re-evaluated here.
            updateOK();
        }
    };
    
    /**
     * Listener which updates the state of the OK button depending upon the username and password
     */
    private ModifyListener authListener = new ModifyListener() {
        public void modifyText(ModifyEvent e) {
            setRemoteUsername(username.getText());
            setRemotePassword(password.getText());
            
            updateOK();
        }
    };
    
    /**
     * Listener which will handle adjusting the enablement of the fields depending upon whether local or remote has been selected
     */
    private SelectionListener typeListener = new SelectionAdapter() {
        public void widgetSelected(SelectionEvent e) {
            // This is only true when local is allowed. If local is not allowed, localRadioButton
            // is null, and the && short-circuit keeps it from being read. This listener is also
            // called directly with a null event, so it must not use e.
            setLocal(getAllowLocal() && localRadioButton.getSelection());
            
            hostLabel.setEnabled(!getLocal());
            hostCombo.setEnabled(!getLocal());
            usernameLabel.setEnabled(!getLocal());
            username.setEnabled(!getLocal());
            passwordLabel.setEnabled(!getLocal());
            password.setEnabled(!getLocal());
            
            validateDialog();
            updateOK();
        }
    };
    
    /**
     * Constructs the HostnameDialog
     * 
     * @param shell Parent Shell for the Dialog
     * @param title Title of the Dialog
     * @param message Message displayed on the Dialog
     * @param okButtonText The label on the OK button
     * @param type Message type (see MessageDialog)
     */
    public HostnameDialog(final Shell shell, final String title, final String message, final String okButtonText, final int type) {
        // MessageDialog uses each button's index as its id. The OK label at index 0 gets id 0,
        // which equals IDialogConstants.OK_ID, and the cancel label gets 1. Passing 0 as the last
        // argument makes OK the default button. createButton and close both rely on index 0
        // meaning OK.
        super(shell, title, null, message, type, new String[] { okButtonText, UiPlugin.getResourceString("cancel") }, 0);
        // With blocking on, open() returns only after close() has stored the chosen host, so
        // callers can read getHost() right after open().
        setBlockOnOpen(true);
    }
    
    /**
     * Function which will update the status of the OK button based on the validity of the fields
     */
    private void updateOK() {
        // okButton stays null until createButton runs. MessageDialog builds the custom area before
        // the button bar, so calls made while the area is built do nothing here. create() repeats
        // the call once the button exists.
        if (okButton != null) {
            // Local always enables OK. Remote needs a host that passes validation plus a non-empty
            // host, username and password. For example, "myhost" with user "u" and an empty
            // password leaves OK disabled.
            okButton.setEnabled(getLocal() || ((validateDialog()) && (getRemoteHost().length() > 0) && (getRemotePassword().length() > 0) && (getRemoteUsername().length() > 0)));
        }
    }
    
    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.dialogs.MessageDialog#create()
     */
    @Override
    public void create() {
        // After super.create() every widget and the OK button exist. The listeners are then called
        // with null events so that enablement, cached values and OK match the initial state. They
        // must keep ignoring their event argument.
        super.create();
        
        /* Call the type listener to set the enablement correctly..once */
        typeListener.widgetSelected(null);
        hostListener.modifyText(null);
        authListener.modifyText(null);
        updateOK();
        
        PlatformUI.getWorkbench().getHelpSystem().setHelp(getShell(), "com.ibm.jsdt.eclipse.help.host_dialog");
    }
    
    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.window.Window#close()
     */
    @Override
    public boolean close() {
        // super.close() disposes the widgets, so only the cached strings are used below. Any
        // return code other than 0 leaves host null, including cancel and closing the window.
        boolean retval = super.close();
        
        if (getReturnCode() == 0) {
            if ((getLocal())) {
                // The local choice is stored under the fixed name "local\nhost" with empty
                // credentials. The same string is recorded under the MRU key, so the two must stay
                // identical.
                setHost(HostRegistry.getInstance().setHostname("local\nhost", "", "", null));
                HostRegistry.getInstance().setKey(getMruKey(), "local\nhost");
            } else {
                setHost(HostRegistry.getInstance().setHostname(getRemoteHost(), getRemoteUsername(), getRemotePassword(), null));
                HostRegistry.getInstance().setKey(getMruKey(), getRemoteHost());
            }
        }
        return retval;
    }
    
    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.dialogs.MessageDialog#createButton(org.eclipse.swt.widgets.Composite, int, java.lang.String, boolean)
     */
    @Override
    protected Button createButton(Composite parent, int id, String label, boolean defaultButton) {
        Button b = super.createButton(parent, id, label, defaultButton);
        if (id == IDialogConstants.OK_ID) {
            okButton = b;
            updateOK();
        }
        return b;
    }
    
    /**
     * Creates the custom content that will be placed between the message label and the buttons
     * @param parent The parent composite for this dialog
     * @return The custom dialog area
     */
    protected Control createCustomArea(Composite parent) {
        GridData data = new GridData(GridData.FILL_BOTH);
        // The area is indented by the icon width so the fields line up with the message text
        // beside the dialog image.
        if (getImage() != null) {
            data.horizontalIndent = getImage().getBounds().width;
        }
        Composite c = new Composite(parent, SWT.NONE);
        c.setLayoutData(data);
        
        c.setLayout(new GridLayout(2, false));
        
        if (getAllowLocal()) {
            // Radio button to allow a local host to be selected
            data = new GridData(GridData.FILL_HORIZONTAL);
            data.horizontalSpan = 2;
            
            localRadioButton = new Button(c, SWT.RADIO);
            localRadioButton.setLayoutData(data);
            localRadioButton.setText(getLocalText());
            localRadioButton.addSelectionListener(typeListener);
            
            
            // Radio button to allow a remote host to be selected    
            data = new GridData(GridData.FILL_HORIZONTAL);
            data.horizontalSpan = 2;
            
            remoteRadioButton = new Button(c, SWT.RADIO);
            remoteRadioButton.setLayoutData(data);
            remoteRadioButton.setText(getRemoteText());
            remoteRadioButton.addSelectionListener(typeListener);
        }
        
        // if we're allowing both local and remote, then indent the remote host and authentication information
        int remoteIndent = (getAllowLocal()) ? 25 : 0;

        // host combo box    
        data = new GridData();
        data.horizontalIndent = remoteIndent;
        
        hostLabel = new Label(c, SWT.NONE);
        hostLabel.setText(UiPlugin.getResourceString("webapp_host_dialog_host_label"));
        hostLabel.setLayoutData(data);
    
        data = new GridData(GridData.FILL_HORIZONTAL);
        data.widthHint = 100;
    
        hostCombo = new DecoratedComboField(c, SWT.BORDER);
        hostCombo.setLayoutData(data);
        
        // The combo offers at most 10 hostnames from the registry.
        Iterator<String> hosts = HostRegistry.getInstance().getHostnames(10).iterator();
        while (hosts.hasNext()) {
            String hostname = hosts.next();
            hostCombo.getCombo().add(hostname);
        }
        
        hostCombo.setValidator(new HostNameValidator());
        
        // username field
        data = new GridData();
        data.horizontalIndent = remoteIndent;
    
        usernameLabel = new Label(c, SWT.NONE);
        usernameLabel.setText(UiPlugin.getResourceString("webapp_host_dialog_user_label"));
        usernameLabel.setLayoutData(data);
    
        data = new GridData(GridData.FILL_HORIZONTAL);
        data.widthHint = 100;
    
        username = new DecoratedTextField(c, SWT.BORDER);
        username.setLayoutData(data);
        username.addModifyListener(authListener);
    
        // password field
        data = new GridData();
        data.horizontalIndent = remoteIndent;
    
        passwordLabel = new Label(c, SWT.NONE);
        passwordLabel.setText(UiPlugin.getResourceString("webapp_host_dialog_password_label"));
        passwordLabel.setLayoutData(data);
    
        data = new GridData(GridData.FILL_HORIZONTAL);
        data.widthHint = 100;
        
        password = new DecoratedTextField(c, SWT.BORDER | SWT.PASSWORD);
        password.setLayoutData(data);
        password.addModifyListener(authListener);
   
        // If nothing was preset through setInitialHost, setInitialRemoteHost or setMruKey, the
        // registry's last host is used.
        if (!getLocal() && (getRemoteHost().length() == 0)) {
            setInitialHost(HostRegistry.getInstance().getLastHost());
        }
        
        // Show the preset username and password in the fields. Both are read before either field
        // is set, because setting a field fires authListener, which recaches both values.
        String initialUser = getRemoteUsername();
        String initialPassword = getRemotePassword();
        username.setText(initialUser == null ? "" : initialUser);
        password.setText(initialPassword == null ? "" : initialPassword);
        
        // The radio buttons exist only when local is allowed.
        if (getAllowLocal()) {
            if (getLocal()) {
                localRadioButton.setSelection(true);
            } else {
                remoteRadioButton.setSelection(true);
            }
        }

        errorComposite = new Composite(c,SWT.NONE);
        errorComposite.setLayout(GridLayoutFactory.fillDefaults().numColumns(2).create());
        errorComposite.setLayoutData(GridDataFactory.fillDefaults().span(2, 2).grab(true, true).create());

        errorIcon = new Label(errorComposite,SWT.NONE);
        errorIcon.setImage(ImageManager.getImage("error_small.gif"));
        errorIcon.setLayoutData(GridDataFactory.fillDefaults().create());
        errorIcon.setVisible(false);
        
        errorLabel = new Text(errorComposite,SWT.WRAP | SWT.READ_ONLY);
        errorLabel.setLayoutData(GridDataFactory.fillDefaults().grab(true,true).create());
        
        // The host listener is added only after the username, password and error widgets exist,
        // because it writes to them and validation reads them.
        hostCombo.addModifyListener(hostListener);
        
        /* Call the type listener to set the enablement correctly..once */
        typeListener.widgetSelected(null);
        // When this changes the combo text it fires hostListener. That copies the preset host into
        // remoteHost and fills any credentials stored for it.
        hostCombo.setText(getRemoteHost());
        return c;
    }
    
    /**
     * Sets the initial host to be prepopulated in the dialog 
     * @param host The Host which will prepopulate this dialog
     */
    public void setInitialHost(Host host) {
        // A null host changes nothing. A local host is ignored when local is not allowed, so the
        // earlier remote values stay.
        if (host != null) {
            if (host.getLocal()) {
                if (getAllowLocal()) {
                    setLocal(true);  
                    setRemoteHost("");
                }
            } else {
                setRemoteHost(host.getHost());
                setRemoteUsername(host.getUser());
                setRemotePassword(host.getPassword());
            }
        }
    }
    
    /**
     * Sets the initial remote host to be prepopulated in the dialog 
     * @param hostname The host which will prepopulate this dialog
     * @param user The user which will prepopulate the dialog
     * @param password The password which will prepopulate the dialog
     */
    public void setInitialRemoteHost(String hostname, String user, String password) {
        setRemoteHost(hostname);
        setRemoteUsername(user);
        setRemotePassword(password);
    }
    
    /**
     * Sets whether or not a user is allowed to select either a local or remote host
     * @param allowLocal if false then a user must always enter a host. If true then the user can select local and is not required to enter a host, username or password but can if they wish.
     */
    public void setAllowLocal(boolean allowLocal) {
        this.allowLocal = allowLocal;
    }
    
    /**
     * Whether or not a user is allowed to select either a local or remote host
     * @return true if a user is allowed to select local and is not required to enter a host, username or password or false always require a host, username and password to be entered.
     */
    public boolean getAllowLocal() {
        return this.allowLocal;
    }
    
    /**
     * Sets whether or not the host is local, if local is not allowed then this setting has no meaning.
     * @param local if the selection is local or not
     */
    private void setLocal(boolean local) {
        this.local = local;
    }
    
    /**
     * Whether or not the host is local
     * @return If the host specified is the local host
     */
    public boolean getLocal() {
        return this.local;
    }
    
    /**
     * Sets the remote host to be connected to 
     * @param remoteHost The host which will be connected to
     */
    private void setRemoteHost(String remoteHost) {
        this.remoteHost = remoteHost;
    }
    
    /**
     * Retrieves the specified remote host
     * @return The String identifying the remote host
     */
    private String getRemoteHost() {
        return this.remoteHost;
    }
    
    /**
     * Sets the remote username
     * @param remoteUsername The username which should be used for accessing the specified remote host
     */
    private void setRemoteUsername(String remoteUsername) {
        this.remoteUsername = remoteUsername;
    }
    
    /**
     * Retrieves the specified remote username
     * @return The username which should be used for accessing the specified remote host
     */
    private String getRemoteUsername() {
        return this.remoteUsername;
    }
    
    /**
     * Sets the specified remote password 
     * @param remotePassword The password which should be used for accessing the specified remote host
     */
    private void setRemotePassword(String remotePassword) {
        this.remotePassword = remotePassword;
    }
    
    /**
     * Retrieves the specified remote password
     * @return The password which should be used for accessing the specified remote host
     */
    private String getRemotePassword() {
        return this.remotePassword;
    }
    
    /**
     * Sets the label that is displayed next to the local radio button selection
     * @param localText The text which is displayed next to the local radio button selection 
     */
    public void setLocalText(String localText) {
        this.localText = localText;
    }
    
    /**
     * Retrieves the label that is displayed next to the local radio button selection
     * @return The text which is displayed next to the local radio button selection 
     */
    public String getLocalText() {
        return this.localText;
    }
    
    /**
     * Sets the label that is displayed next to the remote radio button selection
     * @param remoteText The text which is displayed next to the remote radio button selection
     */
    public void setRemoteText(String remoteText) {
        this.remoteText = remoteText;
    }
    
    /**
     * Retrieves the label that is displayed next to the remote radio button selection 
     * @return The text which is displayed next to the remote radio button selection
     */
    public String getRemoteText() {
        return this.remoteText;
    }
    
    /*
     * Sets the MRU key, which is the host registry key to the last value used for this key.  
     * The key should be set before the Dialog is opened.
     */
    public void setMruKey(String mruKey, boolean allowGlobal) {
        this.mruKey = mruKey;
        
        // If no host is recorded for the key, fall back to the registry's last host. Call this
        // before open(), because createCustomArea reads this state.
        Host mruHost = HostRegistry.getInstance().getByKey(mruKey, allowGlobal);
        if (mruHost != null) {
            setInitialHost(mruHost);
        } else {
            setInitialHost(HostRegistry.getInstance().getLastHost());
        }
    }
    
    /*
     * Returns the MRU key, which is the host registry key to the last value used for this key.  
     * 
     */
    public String getMruKey() {
        return mruKey;
    }
    
    /*
     * Sets the Host that was chosen as host for associating credentials. This method is only used internally to set the value between 
     * the time this dialog closes and the getHost method is called.
     * 
     * @param host The Host used for getting the host, user, and password
     */
    private void setHost(Host host) {
        this.host = host;
    }
    
    /*
     * Returns the Host that was chosen as host for associating credentials. This is null if the dialog was cancelled.
     * 
     * @return Host used for getting the host, user, and password
     */
    public Host getHost() {
        return this.host;
    }
    
    /**
     * Convenience method for returning the connection credentials for the host that was selected in this dialog.
     * @return A ConnectionCredentials with the specified host, user, and password
     */
    public ConnectionCredentials getConnectionCredentials() {
        // These values come from the cached fields, so they can still be read after the widgets
        // are disposed. When local was chosen they still hold the last remote values and do not
        // describe the local host.
        return new ConnectionCredentials(getRemoteHost(), getRemoteUsername(), getRemotePassword(),null);
    }
    
    /**
     * Validates the entered host name and shows an error message if it is invalid
     * @return true if the dialog is valid and false if not
     */
    private boolean validateDialog() {
        boolean valid = true;
        boolean showErrorIcon = false;
        
        String errorMessage = "";
        
        // The error image is set again on every validation.
        errorIcon.setImage(ImageManager.getImage("error_small.gif"));
        
        // check host name syntax
        if (!getLocal() && hostCombo.getText().length() > 0 && !getHostNameValidator().validate(hostCombo.getText())) {
            errorMessage = UiPlugin.getResourceString("webapp_host_dialog_invalid_host_error");
            valid = false;
            showErrorIcon = true;
        }
        
        // show the error icon if necessary
        ((GridData)errorIcon.getLayoutData()).exclude = !showErrorIcon;
        errorIcon.setVisible(showErrorIcon);
        
        // set the error message in the label
        errorLabel.setText(errorMessage == null ? "" : errorMessage.replaceAll("&","&&"));
        
        // hide the error label and icon if the error message is null or empty
        boolean displayError = (errorMessage != null && !errorMessage.equals(""));
        // The whole error area is hidden when there is no message.
        errorComposite.setVisible(displayError);
        
        // layout the error composite & parent so that everything is properly resized
        errorComposite.getParent().layout(new Control[] {errorComposite, errorIcon, errorLabel});
        
        return valid;
    }
    
    /**
     * Lazy creation of the host name validator
     * @return a host name validator
     */
    private HostNameValidator getHostNameValidator()
    {
        // The validator is created on first use and then reused for every later check.
        if (this.hostNameValidator == null) {
            this.hostNameValidator = new HostNameValidator();
        }
        return this.hostNameValidator;
    }
}
