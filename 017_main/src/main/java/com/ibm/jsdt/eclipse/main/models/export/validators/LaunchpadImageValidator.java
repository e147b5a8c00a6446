package com.ibm.jsdt.eclipse.main.models.export.validators;

import com.ibm.eec.fef.core.models.StringValidator;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.models.export.SolutionLauncherExportModel;

import java.io.File;
import java.util.Vector;

/**
 * <p>
 * This class validates the image file for the launchpad in the launch wizard.
 * </p>
 * 
 */

public abstract class LaunchpadImageValidator extends StringValidator {

	private final static String copyright = "(C) Copyright Example Vendor 2005, 2006."; //$NON-NLS-1$
	
	/**
	 * Subclasses fill in the message keys, required flag and extensions from their constructors;
	 * validate reads them on every call.
	 */
	private SolutionLauncherExportModel model;
	private String emptyFileMessageKey;
	private String invalidExtensionMessageKey;
	private String invalidFileMessageKey;
	/**
	 * Defaults to required; a subclass leaving it true must set emptyFileMessageKey, since that
	 * key is looked up when the path is empty.
	 */
	private boolean required = true;
	private Vector validExtensions;

	/**
	 * Constructor.
	 */
	public LaunchpadImageValidator(SolutionLauncherExportModel model) {
		this.model = model;
	}

	/**
	 * Overrides superclass method.
	 * @see com.ibm.eec.fef.core.models.StringValidator#validate(String)
	 */
	@Override
	public boolean validate(String data) {
		boolean valid = false;

		// do not validate, if the launchpad is not supposed to be exported
		if (!model.shouldExportBuiltinLaunchpad()) {
			// When the built-in launchpad is not exported, any value passes, including a bad path.
			valid = true;
		} else if (data == null || data.trim().equals("")) { //$NON-NLS-1$
			// A whitespace-only path counts as empty.
			if(isRequired()) {
				// it is a problem, if the image is required
				// and no image is provided
				setErrorMessage(MainPlugin.getDefault().getResourceString(
						getEmptyFileMessageKey()));
				setSeverity(0);
			} else {
				valid = true;
			}
		} else if (!hasValidExtension(data)) {
			// if the image does not have a valid extension, it is a problem!
			setErrorMessage(MainPlugin.getDefault().format(
					getInvalidExtensionMessageKey(), new String[] { data }));
			setSeverity(1);
		} else if (!new File(data).isFile()) {
			// Runs only after the extension check, so a missing file with a wrong extension
			// reports the extension error. isFile is false for directories, and relative paths
			// resolve against the working directory.
			setErrorMessage(MainPlugin.getDefault().format(getInvalidFileMessageKey(), new String[] { data }));
			setSeverity(1);
		} else {
			valid = true;
		}

		return valid;
	}

	/**
	 * Returns whether the given image file has a valid extension.
	 * 
	 * @param file image file
	 * @return boolean true if it has a valid extension, else false
	 */
	private boolean hasValidExtension(String file) {
		boolean valid = false;
		// Case-sensitive suffix match; with no extensions configured every non-empty path fails.
		for (int i = 0; i < getValidExtensions().size(); i++) {
			valid |= file.endsWith((String)getValidExtensions().get(i));
		}
		return valid;
	}

	/**
	 * @return Returns the emptyFileMessageKey.
	 */
	protected String getEmptyFileMessageKey() {
		return emptyFileMessageKey;
	}

	/**
	 * @param emptyFileMessageKey The emptyFileMessageKey to set.
	 */
	protected void setEmptyFileMessageKey(String emptyFileMessageKey) {
		this.emptyFileMessageKey = emptyFileMessageKey;
	}

	/**
	 * @return Returns the invalidExtensionMessageKey.
	 */
	protected String getInvalidExtensionMessageKey() {
		return invalidExtensionMessageKey;
	}

	/**
	 * @param invalidExtensionMessageKey The invalidExtensionMessageKey to set.
	 */
	protected void setInvalidExtensionMessageKey(
			String invalidExtensionMessageKey) {
		this.invalidExtensionMessageKey = invalidExtensionMessageKey;
	}

	/**
	 * @return Returns the invalidFileMessageKey.
	 */
	protected String getInvalidFileMessageKey() {
		return invalidFileMessageKey;
	}

	/**
	 * @param invalidFileMessageKey The invalidFileMessageKey to set.
	 */
	protected void setInvalidFileMessageKey(String invalidFileMessageKey) {
		this.invalidFileMessageKey = invalidFileMessageKey;
	}

	/**
	 * @return Returns the validExtensions.
	 */
	protected Vector getValidExtensions() {
		// Created on first use so callers never get null, even after setValidExtensions(null).
		if(validExtensions == null) {
			validExtensions = new Vector();
		}
		
		return validExtensions;
	}

	/**
	 * @param validExtensions The validExtensions to set.
	 */
	protected void setValidExtensions(Vector validExtensions) {
		this.validExtensions = validExtensions;
	}

	/**
	 * @return Returns the required.
	 */
	protected boolean isRequired() {
		return required;
	}

	/**
	 * @param required The required to set.
	 */
	protected void setRequired(boolean required) {
		this.required = required;
	}

}
