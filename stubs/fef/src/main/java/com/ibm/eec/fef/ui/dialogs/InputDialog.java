/*
 * Stand-in for the fef forms/editor framework (com.ibm.eec.fef): the one-line input dialog of JFace.
 */
package com.ibm.eec.fef.ui.dialogs;

import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.swt.widgets.Shell;

public class InputDialog extends org.eclipse.jface.dialogs.InputDialog {
    public InputDialog(Shell parentShell, String title, String message, String initialValue, IInputValidator validator) {
        super(parentShell, title, message, initialValue, validator);
    }
}
