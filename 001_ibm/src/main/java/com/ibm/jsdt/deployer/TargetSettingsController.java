package com.ibm.jsdt.deployer;

import com.ibm.jsdt.authentication.DeployerAuthenticationBroker;
import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.InputValidator;
import com.ibm.jsdt.common.JSDTDialogs;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.common.JSDTOptionPane;
import com.ibm.jsdt.common.LocalHostChecker;
import com.ibm.jsdt.common.MultiLineLabel;
import com.ibm.jsdt.common.ResourceStringManager;
import com.ibm.jsdt.common.TraceLogger;
import com.ibm.jsdt.common.message.JSDTMessage;
import com.ibm.jsdt.common.message.MessageAbstraction;
import com.ibm.jsdt.common.message.MessageManager;
import com.ibm.jsdt.deployer.targetping.controller.PreDeploymentDialogController;
import com.ibm.jsdt.main.ConfigurationManager;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.rxa.RxaCredentials;
import com.ibm.jsdt.rxa.RxaRemoteAccessSelector;
import com.ibm.tivoli.remoteaccess.OSResourceType;
import com.ibm.tivoli.remoteaccess.RemoteAccess;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Controller for the Target Settings Dialog. Validation of the dialog's input
 * is performed here rather than in the dialog class.
 */
public class TargetSettingsController implements ActionListener, ItemListener {

	public static final String copyright = "(C) Copyright Example Corporation 2005, 2009. ";

	/** The Constant DEFAULT_KB_SIZE. */
	private static final int DEFAULT_KB_SIZE = 1024;

	/** The deployer wizard dialog. */
	private DeployerWizardDialog deployerWizardDialog;

	/** The parent frame. */
	private JDialog parentFrame;

	/** The has shown trace confirmation panel. */
	private boolean hasShownTraceConfirmationPanel = false;

	/** The setup files location. */
	private String setupFilesLocation = "";

	/** The target settings dialog. */
	private TargetSettingsDialog targetSettingsDialog = null;

	/** The trace confirmation dialog. */
	private EnableTraceConfirmationDialog traceConfirmationDialog = null;

	/** The main manager. */
	private MainManager mainManager = null;

	/** The configuration manager. */
	private ConfigurationManager configurationManager = null;

	/** The target settings model. */
	private TargetSettingsModel targetSettingsModel = null;

	/** The jsdt dialogs. */
	private JSDTDialogs jsdtDialogs = null;

	/**
	 * Instantiates a new target settings controller.
	 *
	 * @param _dmi the DeployerWizardDialog
	 * @param _parentFrame the _parent frame
	 */
	public TargetSettingsController(DeployerWizardDialog _dmi, JDialog _parentFrame) {
		deployerWizardDialog = _dmi;
		parentFrame = _parentFrame;
	}

	/**
	 * Show target settings panel.
	 */
	public void showTargetSettingsPanel() {
		getTargetSettingsDialog().show();
	}

	/**
	 * Gets the target settings dialog.
	 *
	 * @return The targetSettingsDialog
	 */
	private TargetSettingsDialog getTargetSettingsDialog() {
		// The dialog is created once and reused, so later shows keep the previous state.
		if (targetSettingsDialog == null) {
			targetSettingsDialog = new TargetSettingsDialog(parentFrame, this);
		}
		return targetSettingsDialog;
	}

	/**
	 * Gets the trace confirmation dialog.
	 *
	 * @return The EnableTraceConfirmationDialog
	 */
	private EnableTraceConfirmationDialog getTraceConfirmationDialog() {
		if (traceConfirmationDialog == null) {
			// The settings dialog is the owner, so the confirmation opens over it.
			traceConfirmationDialog = new EnableTraceConfirmationDialog(getTargetSettingsDialog(), this);
		}
		return traceConfirmationDialog;
	}

	/**
	 * Gets the deployer wizard dialog.
	 *
	 * @return the deployer wizard dialog
	 */
	public DeployerWizardDialog getDeployerWizardDialog() {
		return deployerWizardDialog;
	}

	/**
	 * Update properties.
	 *
	 * @param hostId the host id
	 */
	public void updateProperties(String hostId) {
		TargetSettingsModel tsm = getTargetSettingsModel();
		TargetSettingsDialog tsd = getTargetSettingsDialog();

		// Every value is stored as a string under the host id, so each target keeps its own
		// settings.
		tsm.setProperty(hostId, "communicationPort", String.valueOf(tsd.getCommunicationPortSpinButton().getValue()));
		tsm.setProperty(hostId, "rmiPreferredPort", String.valueOf(tsd.getRmiPortSpinButton().getValue()));
		tsm.setProperty(hostId, "enableSystemSpecificSetupLocation", String.valueOf(tsd.getSystemSpecifiedSetupLocationButton().isSelected()));
		tsm.setProperty(hostId, "setupFilesLocation", getSetupFilesTextField().getText());
		String leaveFiles = String.valueOf(tsd.getLeaveFilesCheckBox().isSelected());
		tsm.setProperty(hostId, "leaveFiles", leaveFiles);

		/* Also store the check box value as an IRU property for the local machine */
		if (LocalHostChecker.isLocalMachine(hostId)) {
			// Only for the local machine is leave files also mirrored to the IRU property. Other
			// hosts keep it only in the model.
			BeanUtils.setIruProperty("leaveFiles", leaveFiles);
		}

		tsm.setProperty(hostId, "skipConnectionCheck", String.valueOf(tsd.getSkipTargetCheckBox().isSelected()));
		tsm.setProperty(hostId, "enableSupportFrameworkTrace", String.valueOf(tsd.getSupportFrameworkCheckBox().isSelected()));
		tsm.setProperty(hostId, "supportFrameworkTraceFile", String.valueOf(tsd.getSupportFrameworkFileNameTextField().getText()));
		tsm.setProperty(hostId, "maxSupportFrameworkTraceFileSize", String.valueOf(tsd.getSupportFrameworkFileSizeTextField().getValue()));
		tsm.setProperty(hostId, "supportFrameworkTraceLevel", String.valueOf(tsd.getSupportFrameworkTraceLevel()));
		tsm.setProperty(hostId, "enableSolutionDeployerTrace", String.valueOf(tsd.getSolutionEnablerCheckBox().isSelected()));
		tsm.setProperty(hostId, "solutionDeployerTraceFile", String.valueOf(tsd.getSolutionEnablerFileNameTextField().getText()));
		tsm.setProperty(hostId, "maxSolutionDeployerTraceFileSize", String.valueOf(tsd.getSolutionEnablerFileSizeTextField().getValue()));
		tsm.setProperty(hostId, "solutionDeployerTraceLevel", String.valueOf(tsd.getSolutionEnablerTraceLevel()));
	}

	/**
	 * Action performed.
	 *
	 * @param e the ActionEvent
	 */
	public void actionPerformed(ActionEvent e) {
		TargetSettingsDialog tsd = getTargetSettingsDialog();

		if (e.getSource() == tsd.getOkButton()) {
			handleOkPressed();
		} else if (e.getSource() == tsd.getCancelButton()) {
			tsd.dispose();
		} else if (e.getSource() == tsd.getHelpButton()) {
			handleHelpPressed();
		} else if (e.getSource() == tsd.getCheckDiskSpaceButton()) {
			// OK, Cancel and Check Disk Space stay disabled until the worker thread finishes, so
			// the dialog cannot be closed and the check cannot be started twice. The thread always
			// re-enables them at the end of run().
			enableButtons(false);
			setWaitCursor(true);

			Thread pdc = new Thread() {
				@Override
				public void run() {
					// The location is validated only while its field is enabled. A disabled field
					// means the platform default is used, so there is nothing to check. If
					// validation fails, the old free-space figure is cleared so it is not read as
					// current.
					if ((getSetupFilesTextField().isEnabled() && validateSetupLocation()) || !getSetupFilesTextField().isEnabled()) {
						PreDeploymentDialogController preferencesDialogController = new PreDeploymentDialogController(MainManager.getMainManager().getFrame(), getHostId());

						if (preferencesDialogController.doPreferencesDialogPreDeploymentCheck()) {
							setDiskSpaceAvailableTextFieldValue(true);
						}
					} else {
						/* clear the free space from the last update */
						getDiskSpaceAvailableTextField().setText("");
					}

					enableButtons(true);
					setWaitCursor(false);
				}
			};
			// The check runs off the event thread so the dialog stays responsive while remote
			// access is slow.
			pdc.start();
		} else {
			EnableTraceConfirmationDialog tcd = getTraceConfirmationDialog();

			if (e.getSource() == tcd.getEnableButton()) {
				getTraceConfirmationDialog().dispose();
			} else if (e.getSource() == tcd.getDoNotEnableButton()) {
				// Do Not Enable turns the trace back off. Enable just closes the dialog and leaves
				// the trace on.
				tsd.enableSolutionEnablerTrace(false);
				tcd.dispose();
			}
		}
	}

	/**
	 * Sets the disk space available text field value.
	 *
	 * @param canShowInvalidDirectoryPath the can show invalid directory path
	 */
	private void setDiskSpaceAvailableTextFieldValue(boolean canShowInvalidDirectoryPath) {
		RemoteAccess remote = null;
		String hostId = getHostId();

		// This records the location that validateTextFields later names in the no-disk-space
		// dialog. If the field is disabled, it is overwritten below with the platform default.
		setupFilesLocation = getSetupFilesTextField().getText();
		if (!LocalHostChecker.isLocalMachine(hostId)) {
			DeployerAuthenticationBroker dab = (DeployerAuthenticationBroker) getMainManager().getAuthenticationBroker();
			RxaCredentials rxa = dab.getRxaCredentialsForAlias(hostId);

			try {
				remote = RxaRemoteAccessSelector.getRemoteAccess(hostId, rxa.getUserId(), rxa.getPassword());
			} catch (Exception e) {
				JSDTMessageLogger.logMessage("", e);
				/* clear the free space from the last update */
				getDiskSpaceAvailableTextField().setText("");
				return;
			}
		}

		// remote is null only for the local host, and then the local file system is queried.
		if (remote == null) {
			// The location is accepted if its root drive exists or the path itself exists. The
			// free space is then read for the text captured in setupFilesLocation.
			if (getSetupFilesTextField().isEnabled() && ((BeanUtils.getRootDrive(getSetupFilesTextField().getText()) != null && new File(BeanUtils.getRootDrive(getSetupFilesTextField().getText())).exists()) || new File(getSetupFilesTextField().getText()).exists())) {
				// Integer division by DEFAULT_KB_SIZE drops the remainder, for example 5,242,880
				// becomes 5120 and 1023 becomes 0.
				getDiskSpaceAvailableTextField().setText(String.valueOf(BeanUtils.getTargetFreeSpaceAvailable(setupFilesLocation) / DEFAULT_KB_SIZE));
			} else if (!getSetupFilesTextField().isEnabled()) {
				if (BeanUtils.isWindows()) {
					// On Windows only the root drive of java.io.tmpdir is measured.
					setupFilesLocation = BeanUtils.getRootDrive(System.getProperty("java.io.tmpdir"));
				} else if (BeanUtils.isOS400()) {
					setupFilesLocation = "/QIBM/ProdData";
				} else if (BeanUtils.isSunOs()) {
					setupFilesLocation = "/var/tmp";
				} else {
					setupFilesLocation = "/tmp";
				}

				getDiskSpaceAvailableTextField().setText(String.valueOf(BeanUtils.getTargetFreeSpaceAvailable(setupFilesLocation) / DEFAULT_KB_SIZE));
			} else {
				/* clear the free space from the last update */
				getDiskSpaceAvailableTextField().setText("");
				// The invalid-path dialog is shown only when the caller asks for it. The field is
				// cleared either way.
				if (canShowInvalidDirectoryPath) {
					getJsdtDialogs().showInvalidDirectoryPath(setupFilesLocation);
				}
			}
		} else {
			/* query the remote target through remote access */

			try {
				// This applies the same acceptance rule as the local branch, checking existence
				// through remote access instead.
				if (getSetupFilesTextField().isEnabled() && ((BeanUtils.getRootDrive(getSetupFilesTextField().getText()) != null && remote.exists(BeanUtils.getRootDrive(getSetupFilesTextField().getText()))) || remote.exists(getSetupFilesTextField().getText()))) {
					getDiskSpaceAvailableTextField().setText(String.valueOf(remote.getFreeSpace(setupFilesLocation) / DEFAULT_KB_SIZE));
				} else if (!getSetupFilesTextField().isEnabled()) {
					if (remote.getOS().isAS400()) {
						setupFilesLocation = "/QIBM/ProdData";
					} else if (remote.getOS().getOSResourceType().equals(OSResourceType.SunSolaris)) {
						setupFilesLocation = "/var/tmp";
					} else {
						// Targets that are neither OS/400 nor Solaris use the remote temporary
						// directory.
						setupFilesLocation = remote.getTempDir();
					}

					getDiskSpaceAvailableTextField().setText(String.valueOf(remote.getFreeSpace(setupFilesLocation) / DEFAULT_KB_SIZE));
				} else {
					/* clear the free space from the last update */
					getDiskSpaceAvailableTextField().setText("");
					if (canShowInvalidDirectoryPath) {
						getJsdtDialogs().showInvalidDirectoryPath(setupFilesLocation);
					}
				}
			} catch (Exception e) {
				// Any remote failure is only logged, and the text field keeps whatever it held
				// before.
				JSDTMessageLogger.logMessage("", e);
			}
		}
	}

	/**
	 * Enable buttons.
	 *
	 * @param enable the enable
	 */
	private void enableButtons(boolean enable) {
		final TargetSettingsDialog tsd = getTargetSettingsDialog();

		tsd.getOkButton().setEnabled(enable);
		tsd.getCancelButton().setEnabled(enable);
		tsd.getCheckDiskSpaceButton().setEnabled(enable);

	}

	/**
	 * Gets the setup files text field.
	 *
	 * @return the setup files text field
	 */
	private JTextField getSetupFilesTextField() {
		return getTargetSettingsDialog().getSetupFilesTextField();
	}

	/**
	 * Gets the host id.
	 *
	 * @return the host id
	 */
	private String getHostId() {
		return getTargetSettingsDialog().getHostId();
	}

	/**
	 * Gets the disk space available text field.
	 *
	 * @return the disk space available text field
	 */
	private JTextField getDiskSpaceAvailableTextField() {
		return getTargetSettingsDialog().getDiskSpaceAvailableTextField();
	}

	/**
	 * Gets the operating system.
	 *
	 * @param hostId the host id
	 *
	 * @return the operating system
	 */
	private String getOperatingSystem(String hostId) {
		return getTargetSettingsDialog().getOperatingSystem(hostId);
	}

	/**
	 * Handle help pressed.
	 */
	public void handleHelpPressed() {
		// "t07" is passed unchanged to displayHelp.
		getDeployerWizardDialog().getController().displayHelp("t07");
	}

	/**
	 * Handle ok pressed.
	 */
	private void handleOkPressed() {
		final TargetSettingsDialog dtsd = getTargetSettingsDialog();

		// When validation fails, nothing is stored and the dialog stays open.
		if (validateTextFields()) {
			dtsd.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

			// retrieve panel values for the target and save them as properties
			updateProperties(dtsd.getHostId());

			// now save out the property values
			getTargetSettingsModel().save();

			// set the trace logger values if the target is the local host
			if (LocalHostChecker.isLocalMachine(dtsd.getHostId())) {
				// Trace settings are applied to the running logger only when the target is the
				// local host. Values for remote targets are only stored in the model.
				TraceLogger traceLogger = TraceLogger.getInstance();
				traceLogger.setSupportTraceEnabled(dtsd.isSupportTraceEnabled());
				traceLogger.setSupportTraceLevel(dtsd.getSupportFrameworkTraceLevel());
				traceLogger.setSupportTraceFile(dtsd.getSupportTraceFile());
				traceLogger.setMaxSupportTraceFileSize(dtsd.getMaxSupportTraceFileSize());
				traceLogger.setSolutionEnablerTraceEnabled(dtsd.isSolutionEnablerTraceEnabled());
				traceLogger.setSolutionEnablerTraceLevel(dtsd.getSolutionEnablerTraceLevel());
				traceLogger.setSolutionEnablerTraceFile(dtsd.getSolutionEnablerTraceFile());
				traceLogger.setMaxSolutionEnablerTraceFileSize(dtsd.getMaxSolutionEnablerTraceFileSize());
				// This runs after all setters so the loggers start with the complete new
				// configuration.
				traceLogger.initializeTraceLoggers();

				// The trace settings are saved before the command-line flags are cleared below, so
				// the saved values come from the dialog.
				ConfigurationManager configurationManager = getConfigurationManager();
				configurationManager.saveTraceSettings();

				/* Back off of the cmd line flags. */
				traceLogger.clearSetOnCmdLineFlags();

				/* flag the configuration as existing on disk */
				if (getMainManager().isSolutionFileWritable()) {
					// The configuration is flagged as on disk, and the wizard saved, only when the
					// solution file is writable.
					configurationManager.setDiskConfigurationExists(true);

					getDeployerWizardDialog().getController().save();
				}
			}

			dtsd.setCursor(Cursor.getDefaultCursor());
			dtsd.dispose();
		}
	}

	/**
	 * Item state changed.
	 *
	 * @param e the e
	 */
	public void itemStateChanged(ItemEvent e) {
		TargetSettingsDialog dtsd = getTargetSettingsDialog();

		// The isActive guard stops state changes made while the dialog is not active, such as
		// during initial population, from triggering the confirmation. The support framework
		// branch has no such guard.
		if ((e.getSource() == dtsd.getSolutionEnablerCheckBox()) && dtsd.isActive()) {
			boolean isTraceEnabled = dtsd.isSolutionEnablerTraceEnabled();
			dtsd.enablePanelAndComponents(dtsd.getSolutionEnablerSubPanel(), isTraceEnabled);

			// The flag is set before show(), so the confirmation appears at most once for this
			// controller.
			if (isTraceEnabled && !hasShownTraceConfirmationPanel) {
				hasShownTraceConfirmationPanel = true;
				getTraceConfirmationDialog().show();
			}

			// Extra setup for the sub-panel applies only when the host id equals the localhost
			// display text.
			if (isTraceEnabled && dtsd.getHostId().equals(LocalHostChecker.getLocalhostDisplayText())) {
				dtsd.enableSolutionEnablerSubPanelForLocalTarget();
			}
		} else if (e.getSource() == dtsd.getSupportFrameworkCheckBox()) {
			boolean isTraceEnabled = dtsd.isSupportTraceEnabled();
			dtsd.enablePanelAndComponents(dtsd.getSupportFrameworkSubPanel(), isTraceEnabled);

			if (isTraceEnabled && dtsd.getHostId().equals(LocalHostChecker.getLocalhostDisplayText())) {
				dtsd.enableSupportFrameworkSubPanelForLocalTarget();
			}
		}
	}

	/**
	 * Focus gained. Does nothing.
	 *
	 * @param event the FocusEvent
	 */
	public void focusGained(FocusEvent event) {
	}

	/** validateTextFields.
	 *
	 * @return true, if successful
	 */
	private boolean validateTextFields() {

		String message = "";
		int height = 150;
		int width = 330;
		String[] keys = { "Support Trace File", "Solution Enabler Trace File" };
		boolean isValid = true;

		TargetSettingsDialog tsd = getTargetSettingsDialog();

		int comPort = tsd.getCommunicationPortSpinButton().getValue();
		int rmiPort = tsd.getRmiPortSpinButton().getValue();

		JTextField[] textFields = new JTextField[] { tsd.getSupportFrameworkFileNameTextField(), tsd.getSolutionEnablerFileNameTextField() };

		// The loop ends at the first invalid field. The port and setup-location checks sit in the
		// else branch, so they run again for each file field whose name passes. A failure stops
		// the loop, so each error dialog appears at most once.
		for (int i = 0; i < textFields.length && isValid; i++) {

			char value = validateFileName(textFields[i].getText());

			// '\0' means no invalid character was found. Otherwise the returned character is
			// placed into the message.
			if (value != '\0') {
				JSDTMessage jmo = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0], "Invalid File Name Character", "JsdtTask", 1, new String[] {
						ResourceStringManager.getResourceString(keys[i], ResourceStringManager.mainManagerNLS()), value + "" });

				message = jmo.getText();
			} else if (textFields[i].getText().trim().equals("")) {
				JSDTMessage jmo = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0], "Empty File", "JsdtTask", 1, new String[] { ResourceStringManager
						.getResourceString(keys[i], ResourceStringManager.mainManagerNLS()) });

				message = jmo.getText();
			} else if (comPort != 0 && comPort == rmiPort) {
				getJsdtDialogs().showPortConflictDialog();
				isValid = false;
			} else {
				isValid = getSetupFilesTextField().isEnabled() ? validateSetupLocation() : isValid;
				if (isValid) {
					// Only the exact text "0" blocks OK. That is what a free space under 1024
					// shows after the division, for example 1023 / 1024 = 0. An empty field
					// passes.
					if ((getDiskSpaceAvailableTextField().getText() != null) && (getDiskSpaceAvailableTextField().getText().equals("0"))) {
						getJsdtDialogs().showNoDiskSpaceAvailable(setupFilesLocation);
						isValid = false;
					}
				}
			}

			// message is set only by the file name checks. Port and location failures show their
			// own dialogs and set isValid directly.
			if (!message.equals("")) {
				MainManager mainManager = getMainManager();
				mainManager.beep();

				MultiLineLabel lbl = new MultiLineLabel(message);
				lbl.setPreferredWidth(width - 10);

				JSDTOptionPane.showConfirmDialog(parentFrame, lbl, mainManager.getResourceString("Error"), new Dimension(width, height), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE);

				// Focus returns to the field that failed.
				textFields[i].grabFocus();

				isValid = false;
			}
		}

		return isValid;
	}

	/**
	 * validateSetupLocation.
	 *
	 * @return boolean
	 */
	private boolean validateSetupLocation() {

		boolean isSetupLocationValid = true;

		String setupLocation = getSetupFilesTextField().getText();

		String message = "";
		int height = 150;
		int width = 330;
		boolean isWindows = false;


		// Windows is detected by an exact match on the target's operating system string.
		isWindows = ("Windows".equals(getOperatingSystem(getHostId())));

		// The starting-character check runs first. If it fails, the character scan is skipped,
		// message stays empty, and its own dialog has already been shown.
		isSetupLocationValid = validateStartingCharacterDirectoryPath(setupLocation, isWindows);

		if (!isSetupLocationValid) {
			getJsdtDialogs().showInvalidStartingCharacter(isWindows);
		} else {

			char value = validateDirectoryPath(setupLocation, isWindows);
			if (value != '\0') {
				JSDTMessage jmo = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0], "Invalid File Name Character", "JsdtTask", 1, new String[] {
						ResourceStringManager.getResourceString("Setup files location", ResourceStringManager.mainManagerNLS()), value + "" });

				message = jmo.getText();
			}
		}

		if (!message.equals("")) {
			MainManager mainManager = getMainManager();
			mainManager.beep();

			MultiLineLabel lbl = new MultiLineLabel(message);
			lbl.setPreferredWidth(width - 10);

			JSDTOptionPane.showConfirmDialog(parentFrame, lbl, mainManager.getResourceString("Error"), new Dimension(width, height), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE);

			getSetupFilesTextField().grabFocus();

			isSetupLocationValid = false;
		}

		return isSetupLocationValid;
	}

	/**
	 * validateFileName.
	 *
	 * @param fileName the file name
	 *
	 * @return char
	 */
	private char validateFileName(String fileName) {
		// delegates the check to InputValidator
		return new InputValidator().validateFileName(fileName);
	}

	/**
	 * validateDirectoryPath.
	 *
	 * @param path the path
	 * @param isWindows the is windows
	 *
	 * @return char
	 */
	private char validateDirectoryPath(String path, boolean isWindows) {
		return new InputValidator().validateDirectoryPath(path, isWindows);
	}

	/**
	 * validateStartingCharacterDirectoryPath.
	 *
	 * @param path the path
	 * @param isWindows the is windows
	 *
	 * @return true, if successful
	 */
	private boolean validateStartingCharacterDirectoryPath(String path, boolean isWindows) {
		return new InputValidator().validateStartingCharacterDirectoryPath(path, isWindows);
	}

	/**
	 * Gets the main manager.
	 *
	 * @return MainManager
	 */
	private MainManager getMainManager() {
		if (mainManager == null) {
			mainManager = MainManager.getMainManager();
		}
		return mainManager;
	}

	/**
	 * Gets the configuration manager.
	 *
	 * @return ConfigurationManager
	 */
	private ConfigurationManager getConfigurationManager() {
		if (configurationManager == null) {
			configurationManager = getMainManager().getConfigurationManager();
		}
		return configurationManager;
	}

	/**
	 * Gets the target settings model.
	 *
	 * @return TargetSettingsModel
	 */
	public TargetSettingsModel getTargetSettingsModel() {
		if (targetSettingsModel == null) {
			targetSettingsModel = new TargetSettingsModel();
		}
		return targetSettingsModel;
	}

	/**
	 * Sets the wait cursor.
	 *
	 * @param wait the wait
	 */
	public void setWaitCursor(final boolean wait) {
		Runnable parent = new Runnable() {
			public void run() {
				Cursor cursor = wait ? Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR) : Cursor.getDefaultCursor();
				getTargetSettingsDialog().setCursor(cursor);
			}
		};
		// The cursor change is posted to the event dispatch thread, so this can be called from the
		// disk-space worker thread.
		SwingUtilities.invokeLater(parent);
	}

	/**
	 * Gets the jsdt dialogs.
	 *
	 * @return the jsdt dialogs
	 */
	private JSDTDialogs getJsdtDialogs() {
		if (jsdtDialogs == null) {
			jsdtDialogs = new JSDTDialogs(getMainManager().getFrame());
		}
		return jsdtDialogs;
	}

}
