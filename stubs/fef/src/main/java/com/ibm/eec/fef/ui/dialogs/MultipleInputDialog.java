/*
 * Stand-in for the fef forms/editor framework (com.ibm.eec.fef): an input dialog of several named
 * text fields, the first given to the constructor; OK is enabled while every validator accepts its
 * field.
 */
package com.ibm.eec.fef.ui.dialogs;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class MultipleInputDialog extends Dialog {
    private static final String FIRST = ""; //$NON-NLS-1$

    private final String title;
    private final String message;
    /** name to label, initial value and validator */
    private final Map<String, Object[]> fields = new LinkedHashMap<String, Object[]>();
    private final Map<String, Text> texts = new LinkedHashMap<String, Text>();
    private final Map<String, String> values = new LinkedHashMap<String, String>();
    private Label errorLabel;

    public MultipleInputDialog(Shell parentShell, String title, String message, String label, String initialValue,
        IInputValidator validator) {
        super(parentShell);
        this.title = title;
        this.message = message;
        addInputField(FIRST, label, initialValue, validator);
    }

    public void addInputField(String name, String label, String initialValue, IInputValidator validator) {
        fields.put(name, new Object[] { label, initialValue == null ? "" : initialValue, validator }); //$NON-NLS-1$
        values.put(name, initialValue == null ? "" : initialValue); //$NON-NLS-1$
    }

    @Override
    protected void configureShell(Shell shell) {
        super.configureShell(shell);
        shell.setText(title);
    }

    @Override
    protected Control createDialogArea(Composite parent) {
        Composite area = (Composite) super.createDialogArea(parent);
        area.setLayout(new GridLayout(2, false));
        Label messageLabel = new Label(area, SWT.WRAP);
        messageLabel.setText(message);
        messageLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
        for (Map.Entry<String, Object[]> field : fields.entrySet()) {
            new Label(area, SWT.NONE).setText((String) field.getValue()[0]);
            Text text = new Text(area, SWT.BORDER);
            text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
            text.setText((String) field.getValue()[1]);
            text.addModifyListener(e -> validateInput());
            texts.put(field.getKey(), text);
        }
        errorLabel = new Label(area, SWT.WRAP);
        errorLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
        return area;
    }

    @Override
    protected void createButtonsForButtonBar(Composite parent) {
        super.createButtonsForButtonBar(parent);
        validateInput();
    }

    private void validateInput() {
        String error = null;
        for (Map.Entry<String, Text> text : texts.entrySet()) {
            values.put(text.getKey(), text.getValue().getText());
            IInputValidator validator = (IInputValidator) fields.get(text.getKey())[2];
            if (error == null && validator != null) {
                error = validator.isValid(text.getValue().getText());
            }
        }
        errorLabel.setText(error == null ? "" : error); //$NON-NLS-1$
        getButton(IDialogConstants.OK_ID).setEnabled(error == null);
    }

    /** The value of the first field. */
    public String getValue() {
        return getValue(FIRST);
    }

    public String getValue(String name) {
        return values.get(name);
    }
}
