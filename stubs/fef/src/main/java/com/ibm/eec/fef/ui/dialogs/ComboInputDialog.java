/*
 * Stand-in for the fef forms/editor framework (com.ibm.eec.fef): an input dialog whose value is picked
 * from a list or, unless read-only, typed in; OK is enabled while the validator accepts the value.
 */
package com.ibm.eec.fef.ui.dialogs;

import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class ComboInputDialog extends Dialog {
    private final String title;
    private final String message;
    private final List<String> items;
    private final boolean readOnly;
    private final IInputValidator validator;
    private String value;
    private Combo combo;
    private Label errorLabel;

    public ComboInputDialog(Shell parentShell, String title, String message, List<String> items, String initialValue,
        boolean readOnly, IInputValidator validator) {
        super(parentShell);
        this.title = title;
        this.message = message;
        this.items = items;
        this.value = initialValue == null ? "" : initialValue; //$NON-NLS-1$
        this.readOnly = readOnly;
        this.validator = validator;
    }

    @Override
    protected void configureShell(Shell shell) {
        super.configureShell(shell);
        shell.setText(title);
    }

    @Override
    protected Control createDialogArea(Composite parent) {
        Composite area = (Composite) super.createDialogArea(parent);
        new Label(area, SWT.WRAP).setText(message);
        combo = new Combo(area, SWT.DROP_DOWN | (readOnly ? SWT.READ_ONLY : 0));
        combo.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        combo.setItems(items.toArray(new String[0]));
        combo.setText(value);
        errorLabel = new Label(area, SWT.WRAP);
        errorLabel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        combo.addModifyListener(e -> validateInput());
        return area;
    }

    @Override
    protected void createButtonsForButtonBar(Composite parent) {
        super.createButtonsForButtonBar(parent);
        validateInput();
    }

    private void validateInput() {
        value = combo.getText();
        String error = value.length() == 0 ? "" : validator == null ? null : validator.isValid(value); //$NON-NLS-1$
        errorLabel.setText(error == null ? "" : error); //$NON-NLS-1$
        getButton(IDialogConstants.OK_ID).setEnabled(error == null);
    }

    public String getValue() {
        return value;
    }
}
