package com.ibm.jsdt.productdef;

import com.ibm.jsdt.authentication.DeployerAuthenticationBroker;
import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.common.LocalHostChecker;
import com.ibm.jsdt.common.MultiLineLabelWithToolTip;
import com.ibm.jsdt.common.MultiLineToolTip;
import com.ibm.jsdt.common.ResourceStringManager;
import com.ibm.jsdt.deployer.LookAndFeelUtils;
import com.ibm.jsdt.fileaccess.FileSystemBrowseDialog;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.osaccess.OperatingSystemIdentifier;
import com.ibm.jsdt.rxa.RxaCredentials;
import com.ibm.jsdt.rxa.RxaRemoteAccessSelector;
import com.ibm.jsdt.task.InstallTask;
import com.ibm.tivoli.remoteaccess.RemoteAccess;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.Vector;

import javax.swing.JTextField;
import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

/**
 * This model is for variables that contain a String that represents an absolute or relative file path.
 */
public class FilePathVariableModel extends StringVariableModel implements Serializable {

	private static final String copyright = "(C) Copyright IBM Corporation 2007, 2009. ";

	/**
	 * Version id for serializable class.
	 */
	private static final long serialVersionUID = 6427437666362481513L;

	/**
	 * Array that holds the list of INVALID file characters: ", *, <, >, ?, |
	 */
	public static final String INVALID_FILE_CHARACTERS[] =
	      { "\"", "*", "<", ">", "?", "|" };
	/**
	 * Display string representing the list of invalid characters
	 */
	public static final String INVALID_FILE_CHARACTER_STRING = "\"  *  &lt  |  &gt  ?";

	/**
	 * FilePathWidget represents the File Path Text Box along with the button that allows a user to browse through the
	 * target file system and select a file or folder.
	 */
	private transient FilePathWidget filePathWidget;
	/**
	 * Flag to keep track of whether or not the value contains a character in the {@link #INVALID_FILE_CHARACTERS}
	 * array.
	 */
	private transient boolean hasInvalidCharacter;
	/**
	 * Flag to keep track of whether or not the value starts with "/" or "[A-Za-z]:\"
	 */
	private transient boolean hasInvalidPrefix;
	/**
	 * This flag keeps track of whether or not {@link #doValidate(Object, Locale)} should allow drive letters at the
	 * beginning of the path (ex. C:\). Drive letters are only allowed if every target operating system is windows.
	 */
	private transient boolean allowDriveLetters;

	/**
	 * Cached result of {@link #shouldEnforceAbsolutePath()}, so the version comparison only happens once.
	 */
	private transient Boolean shouldEnforceAbsolutePath;

	/**
	 * This is the base constructor used when a variable of this type is detected in the XML.
	 * 
	 * @param id the id for this new set of widgets
	 * @param res the resource name
	 */

	public FilePathVariableModel(String id, String res) {
		super(id, res);
		// No cached answer yet; the first call to shouldEnforceAbsolutePath computes it.
		shouldEnforceAbsolutePath = null;
	}

	/**
	 * Used to determine if two file path variable objects are equal. Effectively just checks to see if the ids and
	 * resources match.
	 * 
	 * @param o represents the object that the file path object is being checked against
	 * @return true if the objects are the same or false otherwise.
	 */

	@Override
	public boolean equals(Object o) {
		return super.equals(o) && o instanceof FilePathVariableModel;
	}

	/**
	 * Generates a new presentation for this File Path Variable. It includes a File Path Widget which houses a Text Box
	 * to type in the path and a button to open up a file browser panel to choose the file.
	 * 
	 * @see com.ibm.jsdt.productdef.VariableModel#getNewPresentation(Object)
	 */
	@Override
	public com.ibm.jsdt.productdef.VariablePresentation getNewPresentation(Object defaultValue) {
		VariablePresentation vp = new VariablePresentation(this);

		JTextField jtf = new JTextField(13) {
			/**
			 * This createToolTip method sets the ToolTip to a MultiLine displayable ToolTip instead of the default which
			 * does not allow MultiLine.
			 * 
			 * @return JToolTip
			 */
			@Override
			public JToolTip createToolTip() {
				MultiLineToolTip toolTip = new MultiLineToolTip();
				toolTip.setFont(LookAndFeelUtils.DEFAULT_WIZARD_TOOL_TIP_FONT);
				// This sets the delay on the shared ToolTipManager, so it affects every tooltip in
				// the application, not just this field. 30000 ms is 30 seconds.
				ToolTipManager.sharedInstance().setDismissDelay(30000);
				return toolTip;
			}
		};
		createFilePathWidget(jtf, vp);

		vp.setWidget(getFilePathWidget());
		vp.setFocusComponent(getFilePathWidget().getTextField());
		vp.addFocusableComponent(getFilePathWidget().getTextField());
		vp.addFocusableComponent(getFilePathWidget().getBrowseButton());

		getFilePathWidget().getTextField().addKeyListener(this);

		vp.setLabel(new MultiLineLabelWithToolTip(getLabelText(true)));
		vp.setLabelText(getVariableNameForErrorSubstitution());
		getFilePathWidget().getTextField().setToolTipText(getHelpText());
		getFilePathWidget().setFileSelectionMode(getFileSelectionMode());

		vp.getLabel().setToolTipText(getHelpText());

		// set widget to read-only if vp is to be in read only mode and there is no "edit in response file" forcing us
		// to the contrary.
		if (isReadonly() && !isForcedEditable()) {
			getFilePathWidget().setBackground(vp.getLabel().getBackground());
			getFilePathWidget().setEnabled(false);
		}

		// use an empty default value if none is supplied.
		if (defaultValue == null) {
			defaultValue = new String("");
		}

		getFilePathWidget().setText(defaultValue.toString());

		VariableChangedListener changeListener = new VariableChangedListener() {

			/**
			 * @param vce
			 * @see com.ibm.jsdt.productdef.VariableChangedListener#valueChanged(VariableChangedEvent)
			 */
			public void valueChanged(VariableChangedEvent vce) {
				setText(vce.getValue().toString());
			}
		};

		// keep the text field up to date with the variable's value
		if (isShared())
			getSharedAs().addVariableChangedListener(changeListener);
		else
			addVariableChangedListener(changeListener);

		return vp;
	}

	/**
	 * @return the fileSelectionMode attribute of the variable: FILES_ONLY, DIRECTORIES_ONLY or FILES_AND_DIRECTORIES,
	 *         null if it is not given
	 */
	public String getFileSelectionMode() {
		String mode = getResourceString("var_" + identifier + "_file_selection_mode", null);
		return mode.length() == 0 ? null : mode;
	}

	/**
	 * @return the remote access to the computer the presentation of this variable is for, null for this computer
	 */
	public RemoteAccess getRemoteAccess() {
		RemoteAccess remote = null;
		String hostId = getFilePathWidget() == null ? null : getFilePathWidget().getComputerName();
		if (hostId != null && !LocalHostChecker.isLocalMachine(hostId)) {
			DeployerAuthenticationBroker dab = (DeployerAuthenticationBroker) MainManager.getMainManager().getAuthenticationBroker();
			RxaCredentials rxa = dab.getRxaCredentialsForAlias(hostId);
			try {
				remote = RxaRemoteAccessSelector.getRemoteAccess(hostId, rxa.getUserId(), rxa.getPassword());
			} catch (Exception e) {
				JSDTMessageLogger.logMessage("", e);
			}
		}
		return remote;
	}

	/**
	 * Lets the user select a file or directory on the computer the presentation of this variable is for.
	 * 
	 * @param seedPath the path to show first
	 * @param fileSelectionMode FILES_ONLY, DIRECTORIES_ONLY or FILES_AND_DIRECTORIES
	 * @return the selected path, or null if the browse was cancelled
	 */
	public String browse(String seedPath, String fileSelectionMode) {
		String hostId = getFilePathWidget() == null ? null : getFilePathWidget().getComputerName();
		JTextField affiliate = new JTextField(seedPath);
		new FileSystemBrowseDialog(MainManager.getMainManager().getFrame(), hostId != null ? hostId : "localhost",
		      getRemoteAccess(), affiliate, fileSelectionMode).show();
		String selected = affiliate.getText();
		return selected.equals(seedPath) ? null : selected;
	}

	/**
	 * Helper method for setting the text in the text field of the widget
	 * 
	 * @param text String that will be the new text of the text box
	 */
	public void setText(String text) {
		// The text is only replaced when it differs from the current text. If the widget reports
		// null text, nothing is set.
		if (getFilePathWidget().getText() != null && !getFilePathWidget().getText().equals(text))
			getFilePathWidget().setText(text);

	}

	/**
	 * Instantiator for the File Path Widget
	 * 
	 * @param jtf textfield to associate with the widget
	 * @param vp the presentation to associate with the widget
	 */
	private void createFilePathWidget(JTextField jtf, VariablePresentation vp) {
		filePathWidget = new FilePathWidget(this, jtf, vp);
	}

	/**
	 * Accessor method for the private File Path Widget
	 * 
	 * @return FilePathWidget object
	 */
	private FilePathWidget getFilePathWidget() {
		return filePathWidget;
	}

	/**
	 * Return the file path value represented by the presentation for this model.
	 * <p>
	 * NOTE: the VariablePresentation <code>vp</code> passed in must be a presentation whose widget is a
	 * FilePathWidget, such as one created by the {@link #getNewPresentation(Object)} method above.
	 * 
	 * @param vp the presentation holding the FilePathWidget for the variable
	 * @see com.ibm.jsdt.productdef.VariableModel#getPresentationValue
	 * @return the text of the widget as a String, or an empty String if vp is null.
	 */

	@Override
	public Object getPresentationValue(com.ibm.jsdt.productdef.VariablePresentation vp) {
		if (vp == null) {
			return new String("");
		} else {
			// Throws ClassCastException if the presentation's widget is not a FilePathWidget.
			return ((FilePathWidget) vp.getWidget()).getText();
		}
	}

	/**
	 * This method will be called whenever a file path variable has to be determined as valid or invalid. This method
	 * returns null for valid file paths, and an error message if the path is not valid.
	 * 
	 * <p>
	 * If the path contains an invalid character, or if an absolute path is enforced and the path is not absolute, a
	 * translatable error message is returned. Otherwise the result of the superclass validation is returned.
	 * 
	 * <p>
	 * If every target operating system is Windows, the user may enter a drive letter at the beginning of the path.
	 * 
	 * @param path path to the file in question. Null or empty paths are left to the superclass validation.
	 * @param locale the user's current locale
	 * @return null if the file path is valid, or a string representing the translatable error message.
	 * @see com.ibm.jsdt.productdef.StringVariableModel#doValidate(java.lang.Object,java.util.Locale)
	 */

	@Override
	protected String doValidate(Object path, Locale locale) {
		String retVal = null;
		String filePath = (String) path;
		// Reset the flags on every call: getValidationRulesMessage reads them afterwards to decide
		// which criteria to show in bold, so they must describe only the latest value. Being
		// transient, they are also false after deserialization until the next validation.
		hasInvalidPrefix = false;
		hasInvalidCharacter = false;
		allowDriveLetters = false;
		// Null or empty paths are handled by the superclass validation.
		if (filePath != null && filePath.length() > 0) {
			// Now we look for the first character found that matches any of
			// the "Invalid Characters" listed above and build an error
			// message that will tell the customer what is wrong.
			for (String invalidChar : INVALID_FILE_CHARACTERS) {
				// Only the first match is reported because of the break, so the order of
				// INVALID_FILE_CHARACTERS decides which character appears in the message. For
				// "a*b?c", the message names "*".
				if (filePath.indexOf(invalidChar) != -1) {
					String invalidRawReplacements[] = { invalidChar, "{0}" };

					retVal = ResourceStringManager.getResourceString("Invalid_character",
					      "com.ibm.jsdt.main.MainManagerNLS", invalidRawReplacements);
					hasInvalidCharacter = true;
					break;
				}
			}

			// This check still runs when an invalid character was already found, so
			// hasInvalidPrefix can be set as well and both criteria get bolded. The returned
			// message stays the invalid-character one because of the retVal == null test below.
			if (shouldEnforceAbsolutePath()) {
				// Drive letters are allowed unless a target operating system is not Windows.
				allowDriveLetters = true;
				// See if we need to disallow drive letters.
				Set targetOperatingSystems = getTargetedOperatingSystems();
				// A null or empty target set leaves allowDriveLetters true. A single target that
				// is not Windows turns it off.
				if (targetOperatingSystems != null && !targetOperatingSystems.isEmpty()) {
					Iterator osIterator = targetOperatingSystems.iterator();
					while (osIterator.hasNext()) {
						String curOs = (String) osIterator.next();
						if (!OperatingSystemIdentifier.areEquivalentSchemaNames(curOs, "Windows")) {
							allowDriveLetters = false;
							break;
						}
					}
				}

				// Next, check to see if the variable starts with a '/' or is prefixed with a drive letter (if drive
				// letters are allowed).
				// If so, then we're valid.
				if (!filePath.matches("^/.*")) {
					// If drive letters are not allowed, then we're invalid.
					if (!allowDriveLetters) {
						hasInvalidPrefix = true;
					}
					// If drive letters are allowed but we don't have one, we need to signal an invalid prefix.
					else {
						// Needs a letter, a colon and a slash or backslash. "C:\data" and
						// "c:/data" match; "C:data" and "\\server\share" do not.
						if (!filePath.matches("^[A-Za-z]:[/\\\\].*")) {
							hasInvalidPrefix = true;
						}
					}

					if (hasInvalidPrefix && retVal == null) {
						String invalidRawReplacements[] = { "{0}" };
						retVal = ResourceStringManager.getResourceString("File Path Not Absolute",
						      "com.ibm.jsdt.main.MainManagerNLS", invalidRawReplacements);
					}
				}
			}
		}
		// The superclass validation only runs when this class found nothing wrong. Null and empty
		// paths therefore reach it directly.
		return retVal == null ? super.doValidate(filePath, locale) : retVal;
	}

	/**
	 * Returns the message stating that the file path must be absolute.
	 * 
	 * @return the message, including an example path
	 */
	private String getAbsolutePathValidationMessage() {
		// The example depends on allowDriveLetters as left by the last doValidate call. Before any
		// validation it is false, so a "/opt" style example is shown.
		String replacements[] = new String[1];
		String example = "";
		if (getFileSelectionMode() != null && getFileSelectionMode().equals("FILES_ONLY")) {
			if (allowDriveLetters) {
				example = "C:\\Example.txt";
			} else {
				example = "/opt/example.txt";
			}
		} else {
			if (allowDriveLetters) {
				example = "C:\\Example";
			} else {
				example = "/opt/example";
			}
		}
		replacements[0] = example;
		return getBase().getResourceString("File Path Must Be Absolute", replacements);
	}

	/**
	 * Method will return the message to the user describing the valid criteria for the variable. If the variable is
	 * the priority one, then we will display all valid criteria for the variable and have violated criteria be bold.
	 * Otherwise the message of the priority variable is returned.
	 * 
	 * @param value the object value to test whether or not it's valid or invalid. Can be a String, Integer, Long,
	 *            Boolean, or Password
	 * @return a block of valid criteria for the variable.
	 */
	@Override
	public String getValidationRulesMessage(Object value) {
		StringBuffer buffer = new StringBuffer();

		// If the current variable is the priority one, then this one will
		// keep track of the valid criteria for the variable. If the variable
		// is not the priority, then we will just let it return.
		if (isPriorityVariable()) {
			// This value will keep track of the response from the parent
			// class
			String parentPriorityCheck = super.getValidationRulesMessage(value);
			// Append some bold text before and after the "invalid"
			// characters column to make it shine :-)
			buffer.append(parentPriorityCheck == null ? "" : parentPriorityCheck);
			buffer.append(hasInvalidCharacter ? "<strong>" : "");
			buffer.append(getBase()
			      .getResourceString("Valid Information Invalid Characters",
			            new String[] { INVALID_FILE_CHARACTER_STRING }));
			buffer.append(hasInvalidCharacter ? "</strong>" : "");
			buffer.append("<br><br>");
			if (shouldEnforceAbsolutePath()) {
				buffer.append(hasInvalidPrefix ? "<strong>" : "");
				buffer.append(getAbsolutePathValidationMessage());
				buffer.append(hasInvalidPrefix ? "</strong>" : "");
				buffer.append("<br><br>");
			}
		}
		// Only the priority variable builds the rules text. Any other variable delegates to the
		// priority variable and discards its empty buffer.
		return isPriorityVariable() ? buffer.toString() : getPriorityVariable().getValidationRulesMessage(value);
	}

	/**
	 * Refresh the appearance of the presentations of this variable. The browse button is only enabled when there is
	 * exactly one target host.
	 * 
	 * @param task the target install task
	 * @see com.ibm.jsdt.productdef.VariableModel#refreshPresentation(com.ibm.jsdt.task.InstallTask)
	 */
	@Override
	public void refreshPresentation(InstallTask task) {
		super.refreshPresentation(task);

		// The task must not be null, since its target host registry is read directly.
		Vector hostnames = task.getTargetHostRegistry().toVector();

		// Browsing needs a single known computer. With zero or several target hosts the button is
		// disabled and the computer name is cleared.
		if (hostnames.size() == 1) {
			getFilePathWidget().setButtonEnabled(true);
			getFilePathWidget().setComputerName((String) hostnames.elementAt(0));
		}

		else {
			getFilePathWidget().setButtonEnabled(false);
			getFilePathWidget().setComputerName(null);
		}

		getFilePathWidget().setTask(task);

	}

	/**
	 * This method will answer the question whether or not a file path variable should be enforced that it is an
	 * absolute path. This is the case when the serializer version of this variable is 3.1.0.0 or newer.
	 * 
	 * <p>
	 * Caching is used in this method so the version comparison will only happen one time.
	 * 
	 * @return true if the variable should be enforced to be an absolute path, or false otherwise.
	 */
	private boolean shouldEnforceAbsolutePath() {
		// If we haven't cached whether or not we should enforce an absolute path for this file variable, then we need to
		// make that calculation now.
		if (shouldEnforceAbsolutePath == null) {
			// We should only enforce the absolute path requirement if this variable was defined in 3.1.0.0 or newer.
			shouldEnforceAbsolutePath = BeanUtils.compareVersions(getSerializerVersion(), "3.1.0.0") >= 0;
		}

		// Return the cache value.
		return shouldEnforceAbsolutePath;
	}
}
