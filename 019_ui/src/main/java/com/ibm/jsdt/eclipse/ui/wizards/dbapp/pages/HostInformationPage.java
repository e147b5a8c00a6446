package com.ibm.jsdt.eclipse.ui.wizards.dbapp.pages;

import com.ibm.eec.fef.ui.decorated.DecoratedTextField;
import com.ibm.jsdt.common.LocalHostChecker;
import com.ibm.jsdt.eclipse.main.HostRegistry;
import com.ibm.jsdt.eclipse.ui.HostNameValidator;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.decorated.RemoteAccessRunnable;
import com.ibm.jsdt.eclipse.ui.decorated.RemoteAccessor;
import com.ibm.jsdt.eclipse.ui.dialogs.RemoteBrowseDialog;
import com.ibm.jsdt.eclipse.ui.wizards.dbapp.PathHelper;
import com.ibm.jsdt.eclipse.ui.wizards.dbapp.ValidatorFactory;
import com.ibm.jsdt.fileaccess.FileAccessor;
import com.ibm.jsdt.fileaccess.JsdtFile;
import com.ibm.tivoli.remoteaccess.RemoteAccess;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.net.ConnectException;
import java.util.HashMap;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.wizard.IWizardPage;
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
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Host Information Page for the Create Database Application Wizard
 *
 */
@SuppressWarnings("nls")
public class HostInformationPage extends DatabaseWizardPage {

	static final private String copyright = "(C) Copyright Example Vendor 2007, 2008."; //$NON-NLS-1$
	
	/**
	 * These are the file names that must be present in an Informix bin directory, checked
	 * according to whether the host is Windows.
	 */
	public static final String WINDOWS_DBACCESS = "dbaccess.exe";
	public static final String UNIX_DBACCESS = "dbaccess";

	//UI Widgets
	private Button localComputerRadio;
	private Button remoteComputerRadio;
	private Button directoryBrowseButton;
	private SelectionListener radioListener;
	private DecoratedTextField computerNameField;
	private DecoratedTextField userNameField;
	private DecoratedTextField passwordField;
	private DecoratedTextField binField;

	private Label computerNameLabel;
	private Label userNameLabel;
	private Label passwordLabel;
	private Composite directoryBrowseWidget;
	private Composite remoteWidgetGroup;

	//Listeners
	private ModifyListener computerFieldListener;
	private ModifyListener userFieldListener;
	private ModifyListener passwordFieldListener;
	private ModifyListener binFieldListener;

	//Helpers
	private PathHelper pathHelper;

	//PathCache
	private HashMap<String, String> validatedBinPaths;

	//Host Name Validator
	private HostNameValidator hostNameValidator;

	/**
	 * Constructor for the host information page
	 */
	public HostInformationPage() {
		// The page is registered under its class name, the same form getNextPage uses to look up
		// the import pages.
		super(HostInformationPage.class.getName(), "dbapp_wizard_host_information_page"); //$NON-NLS-1$
		setTitle(UiPlugin.getResourceString("dbapp_computer_page_title")); //$NON-NLS-1$
		setDescription(UiPlugin.getResourceString("dbapp_computer_info_description")); //$NON-NLS-1$
	}

	/**
	 * @see com.ibm.jsdt.eclipse.ui.wizards.dbapp.pages.DatabaseWizardPage#doCreateControl(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	public void doCreateControl(Composite parent) {
		GridLayout gl;
		GridData gd;
		Text label;
		String host;
		String user;

		parent.setLayout(new GridLayout(1, false));

		//Where to Install Widget Group
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.widthHint = 450;
		
		gd = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
		gd.verticalIndent = 15;
		gd.horizontalSpan = 1;

		label = new Text(parent, SWT.READ_ONLY);
		label.setText(UiPlugin.getResourceString("dbapp_computer_page_label")); //$NON-NLS-1$
		label.setLayoutData(gd);

		gd = new GridData();
		gd.horizontalIndent = 50;
		gd.widthHint = 400;

		Composite group = new Composite(parent, SWT.NONE);
		group.setLayoutData(gd);
		gl = new GridLayout(1, false);
		group.setLayout(gl);

		localComputerRadio = new Button(group, SWT.RADIO);
		localComputerRadio.setText(UiPlugin.getResourceString("dbapp_local_computer_label")); //$NON-NLS-1$
		localComputerRadio.addSelectionListener(getRadioListener());
		
		// A Db2400 target is never local, so the local choice is disabled and the model is forced
		// to remote before the remote radio reads it below.
		if(getDatabaseProjectInfo().isDb2400()){
			//Disable and uncheck local computer radio, since AS400 is not a local machine
			group.setEnabled(false);
			localComputerRadio.setSelection(false);
			localComputerRadio.setEnabled(false);
			
			//Project model must also show not local
			getDatabaseProjectInfo().setLocal(false);
		}
		else {
			localComputerRadio.setSelection(getDatabaseProjectInfo().isLocal());	
		}
	
		remoteComputerRadio = new Button(group, SWT.RADIO);
		remoteComputerRadio.setText(UiPlugin.getResourceString("dbapp_remote_computer_label")); //$NON-NLS-1$
		remoteComputerRadio.addSelectionListener(getRadioListener());
		// The remote radio's initial state is the opposite of the model's local flag.
		remoteComputerRadio.setSelection(!getDatabaseProjectInfo().isLocal());
		
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.widthHint = 375;
		gd.horizontalSpan = 2;
		gd.horizontalIndent = 75;
		
		remoteWidgetGroup = new Composite(parent, SWT.NONE);
		remoteWidgetGroup.setLayoutData(gd);
		gl = new GridLayout(2, false);
		remoteWidgetGroup.setLayout(gl);

		//Remote Computer Widget Group
		computerNameLabel = new Label(remoteWidgetGroup, SWT.NONE);
		computerNameLabel.setText(UiPlugin.getResourceString("dbapp_computer_name_label"));	 //$NON-NLS-1$

		computerNameField = new DecoratedTextField(remoteWidgetGroup, SWT.BORDER);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		computerNameField.setLayoutData(gd);
		// Whether the field is required is set later by setRemoteWidgetEnabled, based on the local
		// or remote choice.
		computerNameField.setRequired(false);
		computerNameField.setValidator(ValidatorFactory.getRemoteHostValidator());
		cacheDecoratedField(computerNameField,UiPlugin.getResourceString("dbapp_info_need_host_name")); //$NON-NLS-1$
		host = getDatabaseProjectInfo().getHostName();
		// A host name that refers to this machine is shown as blank, because the field is only for
		// a remote computer.
		if (host == null || LocalHostChecker.isLocalMachine(host)) {
			host = ""; //$NON-NLS-1$
		}
		computerNameField.setText(host);
		computerNameField.addModifyListener(getComputerFieldListener());

		userNameLabel = new Label(remoteWidgetGroup, SWT.NONE);
		userNameLabel.setText(UiPlugin.getResourceString("dbapp_user_name_label")); //$NON-NLS-1$

		userNameField = new DecoratedTextField(remoteWidgetGroup, SWT.BORDER);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		userNameField.setLayoutData(gd);
		userNameField.setRequired(false);
		cacheDecoratedField(userNameField,UiPlugin.getResourceString("dbapp_info_need_user_name")); //$NON-NLS-1$
		user = getDatabaseProjectInfo().getUserId();
		userNameField.setText((user == null) ? "" : user); //$NON-NLS-1$
		userNameField.addModifyListener(getUserFieldListener());

		passwordLabel = new Label(remoteWidgetGroup, SWT.NONE);
		passwordLabel.setText(UiPlugin.getResourceString("dbapp_password_label")); //$NON-NLS-1$

		passwordField = new DecoratedTextField(remoteWidgetGroup, SWT.BORDER | SWT.PASSWORD);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		cacheDecoratedField(passwordField,UiPlugin.getResourceString("dbapp_info_need_password")); //$NON-NLS-1$
		passwordField.setLayoutData(gd);
		passwordField.setRequired(false);
		passwordField.addModifyListener(getPasswordFieldListener());
		// The remote fields start enabled or disabled according to the model's local flag.
		setRemoteWidgetEnabled(!getDatabaseProjectInfo().isLocal());

		//Directory Browse Widget
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 3;
		gd.verticalIndent = 40;
		gd.widthHint = 450;

		directoryBrowseWidget = new Composite(parent, SWT.NONE);
		directoryBrowseWidget.setLayoutData(gd);
		gl = new GridLayout(3, false);
		directoryBrowseWidget.setLayout(gl);

		Label binLabel = new Label(directoryBrowseWidget, SWT.NONE);
		binLabel.setText(UiPlugin.getResourceString("dbapp_bin_directory_label")); //$NON-NLS-1$

		binField = new DecoratedTextField(directoryBrowseWidget, SWT.BORDER);
		binField.setValidator(ValidatorFactory.getBinPathValidator());
		cacheDecoratedField(binField, UiPlugin.getResourceString("dbapp_info_need_bin_path")); //$NON-NLS-1$
		gd = new GridData(GridData.FILL_HORIZONTAL);
		binField.setLayoutData(gd);
		// Always required, except on Db2400, where doPreEnterPanelActions hides the field and
		// exempts it from validation.
		binField.setRequired(true);
		binField.addModifyListener(getBinFieldListener());

		directoryBrowseButton = new Button(directoryBrowseWidget, SWT.NONE);
		directoryBrowseButton.setText(UiPlugin.getDefault().getResourceString("dbapp_browse_button_label")); //$NON-NLS-1$

		directoryBrowseButton.addSelectionListener(new SelectionAdapter() {

			/*
			 * (non-Javadoc)
			 *
			 * @see org.eclipse.swt.events.SelectionAdapter#widgetSelected(org.eclipse.swt.events.SelectionEvent)
			 */
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Uses the model's local flag, which the radio listener keeps in step with the
				// buttons.
				if (getDatabaseProjectInfo().isLocal()) {
					doLocalBrowse();
				} else {
					RemoteAccessRunnable runnable = new RemoteAccessRunnable(getDatabaseProjectInfo());
					// A successful connection is stored in the model before browsing, so the exit
					// checks can reuse it.
					runnable.connect(getContainer());
					if (null != runnable.getError()) {
						setErrorMessage(runnable.getError());
					} else {
						getDatabaseProjectInfo().setRemoteAccess(runnable.getRemoteAccess(), runnable.isWindows());
						doRemoteBrowse(runnable.getFileAccessor());
					}
				}
			}
		});

		// Sets the wizard buttons from the initial state of the fields and radios.
		updateButtons();

	}

	/**
	 * @see com.ibm.jsdt.eclipse.ui.wizards.dbapp.pages.DatabaseWizardPage#doPreEnterPanelActions()
	 */
	@Override
	public void doPreEnterPanelActions() {
		
		//For iSeries, hide and disable buttons. Enable and Lock remote computer radio button 
		if(getDatabaseProjectInfo().isDb2400()){
			// For Db2400 the bin path is hidden and exempt, and the remote choice is forced on
			// each time the page is entered.
			getDirectoryBrowseWidget().setVisible(false);			
			getBinField().setEnabled(false);
			changeFieldExemption(getBinField(), true);
			getLocalComputerRadio().setSelection(false);
			getLocalComputerRadio().setEnabled(false);
			getRemoteComputerRadio().setSelection(true);
			setRemoteWidgetEnabled(true);
		}else{
			getDirectoryBrowseWidget().setVisible(true);
			getBinField().setEnabled(true);
			changeFieldExemption(getBinField(), false);
			getLocalComputerRadio().setEnabled(true);
			// Setting the text fires the bin field listener. The model's bin path is therefore
			// replaced by the helper's value every time the page is entered.
			getBinField().setText(getPathHelper().getBinPath());
		}
	}

	/**
	 * @return selection listener for the radio buttons
	 */
	private SelectionListener getRadioListener() {
		// Created once and shared by both radio buttons.
		if (radioListener == null) {
			radioListener = new SelectionAdapter() {
				/*
				 * (non-Javadoc)
				 *
				 * @see org.eclipse.swt.events.SelectionAdapter#widgetSelected(org.eclipse.swt.events.SelectionEvent)
				 */
				@Override
				public void widgetSelected(SelectionEvent e) {
					// Both radios share this listener. The model's local flag always follows the
					// local radio, whichever button was clicked.
					getDatabaseProjectInfo().setLocal(getLocalComputerRadio().getSelection());
					setRemoteWidgetEnabled(!getLocalComputerRadio().getSelection());
					updateButtons();
				}
			};
		}
		return radioListener;
	}

	/**
	 * Whether or not the remote widgets should be enabled/disabled/populated
	 * @param enable whether or not the widget should be enabled
	 */
	private void setRemoteWidgetEnabled(boolean enable) {

		getRemoteWidgetGroup().setEnabled(enable);
		
		getComputerNameField().setEnabled(enable);
		getComputerNameField().setRequired(enable);
		// Disabled fields are made exempt from validation so empty remote fields do not block a
		// local install.
		changeFieldExemption(getComputerNameField(), !enable);
		getComputerNameLabel().setEnabled(enable);

		getUserNameField().setEnabled(enable);
		getUserNameField().setRequired(enable);
		changeFieldExemption(getUserNameField(), !enable);
		getUserNameLabel().setEnabled(enable);

		getPasswordField().setEnabled(enable);
		getPasswordField().setRequired(enable);
		changeFieldExemption(getPasswordField(), !enable);
		getPasswordLabel().setEnabled(enable);
		
		// Modify listeners only fire on edits. When the remote fields are re-enabled, their
		// current text is therefore pushed into the model. Disabling leaves the model's remote
		// values as they were.
		if (enable) {
			getDatabaseProjectInfo().setHostName(getComputerNameField().getText());
			getDatabaseProjectInfo().setUserId(getUserNameField().getText());
			getDatabaseProjectInfo().setPassword(getPasswordField().getText());
		}
	}

	/**
	 * @return button for selecting the local computer
	 */
	private Button getLocalComputerRadio() {
		return localComputerRadio;
	}

	/**
	 * @return button for selecting the remote computer 
	 */
	private Button getRemoteComputerRadio() {
		return remoteComputerRadio;
	}

	/**
	 * Gets the computer name field
	 * @return the computer name field
	 */
	private DecoratedTextField getComputerNameField() {
		return computerNameField;
	}

	/**
	 * Gets the field that contains the password
	 * @return the password field
	 */
	private DecoratedTextField getPasswordField() {
		return passwordField;
	}

	/**
	 * Gets the field that contains the user name
	 * @return the user name field
	 */
	private DecoratedTextField getUserNameField() {
		return userNameField;
	}

	/**
	 * @see com.ibm.jsdt.eclipse.ui.wizards.dbapp.pages.DatabaseWizardPage#getNextPage()
	 */
	@Override
	public IWizardPage getNextPage() {

		String nextPage = ""; //$NON-NLS-1$
		// Generating DDL or DML goes to the JDBC page first. Importing DDL takes precedence over
		// importing DML.
		if (getDatabaseProjectInfo().shouldGenerateDdl() || getDatabaseProjectInfo().shouldGenerateDml()) {
			nextPage = getJdbcPageName();
		} else if (getDatabaseProjectInfo().shouldImportDdl()) {
			nextPage = ImportDdlPage.class.getName();

		} else if (getDatabaseProjectInfo().shouldImportDml()) {
			nextPage = ImportDmlPage.class.getName();
		}
		
		return getPage(nextPage);
	}

	/**
	 * Gets the composite used to show widgets related to the directory browse process
	 * @return a composite containing the directory browse widgets
	 */
	private Composite getDirectoryBrowseWidget() {
		return directoryBrowseWidget;
	}

	/**
	 * Gets the top composite that contains all remote computer widgets
	 * @return the top composite containing remote computer widgets
	 */
	private Composite getRemoteWidgetGroup() {
		return remoteWidgetGroup;
	}

	/**
	 * Gets the modify listener for the field which contains the computer name
	 * @return the modify listener for the computer name field
	 */
	private ModifyListener getComputerFieldListener() {
		if (computerFieldListener == null) {
			computerFieldListener = new ModifyListener() {
				/*
				 * (non-Javadoc)
				 *
				 * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
				 */
				@Override
				public void modifyText(ModifyEvent e) {
					getDatabaseProjectInfo().setHostName(getComputerNameField().getText());
					updateButtons();
				}
			};
		}
		return computerFieldListener;
	}

	/**
	 * Gets the modify listener for the field which contains the user name
	 * @return the modify listener for the user name field
	 */
	private ModifyListener getUserFieldListener() {
		if (userFieldListener == null) {
			userFieldListener = new ModifyListener() {
				/*
				 * (non-Javadoc)
				 *
				 * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
				 */
				@Override
				public void modifyText(ModifyEvent e) {
					getDatabaseProjectInfo().setUserId(getUserNameField().getText());
					updateButtons();
				}
			};
		}
		return userFieldListener;
	}

	/**
	 * Gets the modify listener for the field which contains the password
	 * @return the modify listener for the password field
	 */
	private ModifyListener getPasswordFieldListener() {
		if (passwordFieldListener == null) {
			passwordFieldListener =  new ModifyListener() {
				/*
				 * (non-Javadoc)
				 *
				 * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
				 */
				@Override
				public void modifyText(ModifyEvent e) {
					getDatabaseProjectInfo().setPassword(getPasswordField().getText());
					updateButtons();
				}
			};
		}
		return passwordFieldListener;
	}

	/**
	 * Gets the modify listener for the bin field
	 * @return the modify listener for the bin field
	 */
	private ModifyListener getBinFieldListener() {
		if (binFieldListener == null) {
			binFieldListener = new ModifyListener() {
				/*
				 * (non-Javadoc)
				 *
				 * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
				 */
				@Override
				public void modifyText(ModifyEvent e) {
					getDatabaseProjectInfo().setBinPath(getBinField().getText());
					updateButtons();
				}
			};
		}
		return binFieldListener;
	}

	/**
	 * Gets the decorated text field that contains the bin path
	 * @return the decorated text field
	 */
	private DecoratedTextField getBinField() {
		return binField;
	}

	/**
	 * Gets the label that is located to the left of the computer name field
	 * @return the computer name label
	 */
	private Label getComputerNameLabel() {
		return computerNameLabel;
	}

	/**
	 * Gets the label that is located to the left of the password field
	 * @return the password label
	 */
	private Label getPasswordLabel() {
		return passwordLabel;
	}

	/**
	 * Gets the label that is located to the left of the user name field
	 * @return the user name label
	 */
	private Label getUserNameLabel() {
		return userNameLabel;
	}

	/**
	 * @see com.ibm.jsdt.eclipse.ui.wizards.dbapp.pages.DatabaseWizardPage#doExitPanelActions()
	 */
	@Override
	public boolean doExitPanelActions() {

		// A one-element array lets the anonymous runnable hand its result back. It starts true and
		// is only cleared by the checks below.
		final boolean ok[] = {true};
		try {
			// Runs in a forked thread and cannot be cancelled by the user.
			getContainer().run(true, false, new IRunnableWithProgress() {
				public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
					// Give Host Connect 50% of the progress bar
					monitor.beginTask("", IProgressMonitor.UNKNOWN); //$NON-NLS-1$
					try {
						SubProgressMonitor connectMonitor = new SubProgressMonitor(monitor, 50);
						// check remote access
						if (!getDatabaseProjectInfo().isLocal() && !getHostNameValidator().validate(getDatabaseProjectInfo().getHostName())) {
							// host name is invalid
							getDatabaseProjectInfo().clearRemoteAccess();
							// don't allow forward until true
							ok[0] = false;
							// show error message
							setErrorMessage(getHostNameValidator().getErrorMessage());
						} else if (!getDatabaseProjectInfo().isLocal() && !getDatabaseProjectInfo().hasValidRemoteAccess()) {

							// We need an up-to-date RemoteAccessRunnable in DatabaseProjectInfo to do our lookups
							getDatabaseProjectInfo().clearRemoteAccess();

							// A fresh runnable is used after clearing the old access. Its result,
							// including whether the host runs Windows, is stored for later checks
							// such as the dbaccess lookup.
							RemoteAccessRunnable runnable = new RemoteAccessRunnable(getDatabaseProjectInfo());
							runnable.run(connectMonitor);

							if (null != runnable.getError()) {
								ok[0] = false;
								setErrorMessage(runnable.getError());
							} else {
								getDatabaseProjectInfo().setRemoteAccess(runnable.getRemoteAccess(), runnable.isWindows());
								ok[0] = true;
								setErrorMessage(null);
							}
						} else {
							ok[0] = true;
							setErrorMessage(null);
						}
						connectMonitor.done();

						// Check binpath
						SubProgressMonitor validateMonitor = new SubProgressMonitor(monitor, 50);
						validateMonitor.beginTask("", 100); //$NON-NLS-1$
					    // The bin path subtask label is shown only when a bin path is actually
					    // used, which excludes Db2400.
					    if (!getDatabaseProjectInfo().isDb2400()) {
							validateMonitor.subTask(UiPlugin.getResourceString("webapp_file_accessor_reading", new Object[] {getDatabaseProjectInfo().getBinPath()})); //$NON-NLS-1$    	
					    }
						// A failed host check skips the bin path check, so its error message is
						// the one left showing.
						if (ok[0] == false) {
							// Do nothing
						} else if (getDatabaseProjectInfo().isDb2400() || doesBinPathExist()) {
							// there has to be a dbaccess (or dbaccess.exe) under this path for Informix
							if (isInformix()) {
								// Reads the bin path from the model, as doesBinPathExist does.
								ok[0] = checkInformixBin();
								if (ok[0]) {
									setErrorMessage(null);
								} else {
									setErrorMessage(UiPlugin.getResourceString("dbapp_informix_bin_path_needs_dbaccess")); //$NON-NLS-1$
								}
							} else {
								ok[0] = true;
								setErrorMessage(null);
							}
						} else {
							ok[0] = false;
							setErrorMessage(getTranslatedMessage("dbapp_bin_path_does_not_exist")); //$NON-NLS-1$
						}
						validateMonitor.done();
					} finally {
						monitor.done();
					}
				}
			});
		} catch (Exception e) {
			// A failed run keeps the user on this page.
			ok[0] = false;
		}
		return ok[0];
	}

	/**
	 * Proceeds with a remote browse
	 * @param accessor the remote file accessor
	 */
	protected void doRemoteBrowse(FileAccessor accessor) {
		JsdtFile jsdtFile = null;
		try {
			// The browse dialog gets the host name, user and password currently held in the model.
			RemoteBrowseDialog browseDialog = new RemoteBrowseDialog(getShell(), accessor, HostRegistry.getInstance().setHostname(getDatabaseProjectInfo().getHostName(),
					getDatabaseProjectInfo().getUserId(), getDatabaseProjectInfo().getPassword(), null), false, false);
			browseDialog.setMessage(UiPlugin.getResourceString("dbapp_bin_path_browse_message")); //$NON-NLS-1$
			browseDialog.setText(UiPlugin.getResourceString("dbapp_bin_path_browse_title")); //$NON-NLS-1$
			browseDialog.setInitialPath(getPathHelper().getBrowseSeedPath());
			if (browseDialog.open() == Dialog.OK) {
				jsdtFile = browseDialog.getSelectedPath();
			}
		} catch (ConnectException e) {
			// The error is shown and logged. The bin field is left unchanged.
			UiPlugin.logAndOpenError(getShell(), UiPlugin.getResourceString("webapp_config_remote_connect_error"), e); //$NON-NLS-1$
			jsdtFile = null;
		}
		if (jsdtFile != null) {
			// The display form depends on whether the remote side is Windows.
			getBinField().setText(jsdtFile.getDisplayPathName(RemoteAccessor.isWindows()));
			// Caching the browsed path means a later exit check for this host accepts it without
			// another remote lookup.
			cacheValidatedBinPath(getDatabaseProjectInfo().getHostName(), getBinField().getText());
		}
	}

	/**
	 * Proceeds with a local browse
	 */
	protected void doLocalBrowse() {
		DirectoryDialog directoryDialog = new DirectoryDialog(getShell());
		directoryDialog.setMessage(UiPlugin.getResourceString("dbapp_bin_path_browse_message")); //$NON-NLS-1$
		directoryDialog.setText(UiPlugin.getResourceString("dbapp_bin_path_browse_title")); //$NON-NLS-1$

		String filterPath = getPathHelper().getBrowseSeedPath();
		File file = new File(filterPath);
		// An empty seed path or one that does not exist leaves the dialog at its default folder. A
		// seed that names a file opens at its parent folder.
		if (filterPath.length() > 0 && file.exists()) {
			if (file.isFile()) {
				directoryDialog.setFilterPath(file.getParentFile().getAbsolutePath());
			} else {
				directoryDialog.setFilterPath(file.getAbsolutePath());
			}
		}

		String path = directoryDialog.open();
		if (null != path) {
			getBinField().setText(path);
			// Stored under "localhost", which no remote check reads, because local validation
			// always goes to the file system.
			cacheValidatedBinPath("localhost", getBinField().getText());
		}

	}

	/**
	 * Path helper
	 * @return the path helper
	 */
	private PathHelper getPathHelper() {
		if (pathHelper == null) {
			pathHelper = new PathHelper(getDatabaseProjectInfo());
		}
		return pathHelper;
	}

	/**
	 * Gets the cached bin path for a host, or null if no path for the host is cached
	 * @param host the host to be queried
	 * @return the bin path for a host, or null
	 */
	private String getValidatedBinPath(String host) {
		return getValidatedBinPaths().get(host);
	}

	/**
	 * Checks to see if the bin path points to a valid directory for the DBMS being used
	 *
	 * @return whether or not the bin path exists
	 */
	private boolean doesBinPathExist() {

		boolean exists = false;

		try {
			String host = getDatabaseProjectInfo().getHostName();
			// Path from UI
			String binText = getDatabaseProjectInfo().getBinPath();

			// Local Machine
			if (getDatabaseProjectInfo().isLocal()) {
				// Local paths are checked directly each time and never read from the cache.
				exists = new File(binText).exists();
			} else {
				// Only remote paths use the cache, keyed by host name. A hit needs the exact same
				// text and skips the remote existence check.
				if (getValidatedBinPath(host) != null && getValidatedBinPath(host).equals(binText)) {
					// Cached Path
					exists = true;
				} else if (getDatabaseProjectInfo().hasValidRemoteAccess() && getDatabaseProjectInfo().getNewRemoteAccess().exists(binText)) {
					// Remote Path
					exists = true;
					// Remembers the confirmed path, so leaving the page again with the same host
					// and text does not query the remote system.
					cacheValidatedBinPath(host, binText);
				}
			}

		} catch (Exception e) {
			// Any failure, including a remote error, counts as a missing path.
			exists = false;
		}

		return exists;
	}

	/**
	 * Gets the mapping of validated bin paths for reuse
	 * @return the map of validated bin paths
	 */
	private HashMap<String, String> getValidatedBinPaths() {
		// Created lazily. Each host keeps one path, and a later put replaces the earlier path for
		// that host.
		if (validatedBinPaths == null) {
			validatedBinPaths = new HashMap<String, String>();
		}
		return validatedBinPaths;
	}

	/**
	 * Caches a bin path for reuse and validation
	 * @param host the host for which this bin path was provided
	 * @param validatedBinPath the bin path that has been check and exists
	 */
	private void cacheValidatedBinPath(String host, String validatedBinPath) {
		getValidatedBinPaths().put(host, validatedBinPath);
	}

	/**
	 * Gets an instance of a host name validator
	 * @return the host name validator
	 */
	private HostNameValidator getHostNameValidator() {
		if (hostNameValidator == null) {
			hostNameValidator = new HostNameValidator();
		}
		// Created once and reused, so getErrorMessage refers to the last validate call.
		return hostNameValidator;
	}

	/**
	 * There exists a dbaccess file in the binpath
	 * @return whether or not the binpath has dbaccess in it
	 */
	private boolean checkInformixBin() {
		// Starts true for any non-Informix database, so only Informix needs a dbaccess file. A
		// remote host without valid remote access leaves the result false.
		boolean ok = !isInformix();
		if (!ok) {
			// there must be a dbaccess in the bin path
			String binText = getDatabaseProjectInfo().getBinPath();
			if (getDatabaseProjectInfo().isLocal()) {
				if (getDatabaseProjectInfo().isWindows()) {
					ok = new File(binText, WINDOWS_DBACCESS).exists();
				} else {
					ok = new File(binText, UNIX_DBACCESS).exists();
				}
			} else if (getDatabaseProjectInfo().hasValidRemoteAccess()) {
				// Collapses every run of slashes or backslashes into one slash and ensures a
				// trailing slash, so the file name can be appended directly. For example,
				// "C:\Informix\\bin" becomes "C:/Informix/bin/", and the check is for
				// "C:/Informix/bin/dbaccess.exe".
				String tmp = binText.replaceAll("[\\\\/]+", "/"); //$NON-NLS-1$ //$NON-NLS-2$
				tmp = tmp.endsWith("/") ? tmp : tmp + "/"; //$NON-NLS-1$ //$NON-NLS-2$
				RemoteAccess ra = getDatabaseProjectInfo().getNewRemoteAccess();
				try {
					if (getDatabaseProjectInfo().isWindows()) {
						ok = ra.exists(tmp + WINDOWS_DBACCESS);
					} else {
						ok = ra.exists(tmp + UNIX_DBACCESS);
					}
				} catch (ConnectException e) {
					UiPlugin.logAndOpenError(getShell(), UiPlugin.getResourceString("webapp_config_remote_connect_error"), e); //$NON-NLS-1$
				}
			}
		}
		return ok;
	}
}
