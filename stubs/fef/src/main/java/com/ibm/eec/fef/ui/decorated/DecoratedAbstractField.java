/*
 * Stand-in for the fef forms/editor framework (com.ibm.eec.fef): an input field with a decoration in
 * front of it that marks it required (while empty) or in error (when its validator refuses the text).
 * The field and its decoration sit in one composite, the layout control, in a form layout: the
 * input has FormData (callers may set its height); other controls line up with the input by an
 * indent of decorationWidth.
 */
package com.ibm.eec.fef.ui.decorated;

import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

import com.ibm.eec.fef.core.models.IValidator;

public abstract class DecoratedAbstractField {
    /** The width of the decoration in front of the input. */
    public static int decorationWidth = 10;

    private final Composite layoutControl;
    private final Label decoration;
    private Control control;
    private IValidator validator;
    private boolean required;
    private boolean error;
    private String fieldInfoMessage;
    private String validationErrorMessage;

    protected DecoratedAbstractField(Composite parent) {
        layoutControl = new Composite(parent, SWT.NONE);
        layoutControl.setLayout(new FormLayout());
        decoration = new Label(layoutControl, SWT.NONE);
        FormData data = new FormData();
        data.left = new FormAttachment(0);
        data.top = new FormAttachment(0);
        data.width = decorationWidth;
        decoration.setLayoutData(data);
    }

    /** Called by the subclass once it has made its input in getLayoutControl(). */
    protected void setControl(Control control) {
        this.control = control;
        FormData data = new FormData();
        data.left = new FormAttachment(0, decorationWidth);
        data.right = new FormAttachment(100);
        data.top = new FormAttachment(0);
        data.bottom = new FormAttachment(100);
        control.setLayoutData(data);
        addModifyListener(e -> updateDecoration());
    }

    public Control getControl() {
        return control;
    }

    public Control getLayoutControl() {
        return layoutControl;
    }

    public abstract String getText();

    public abstract void setText(String text);

    public abstract void addModifyListener(ModifyListener listener);

    public void setLayoutData(Object data) {
        layoutControl.setLayoutData(data);
    }

    public void setEnabled(boolean enabled) {
        layoutControl.setEnabled(enabled);
        control.setEnabled(enabled);
    }

    public void setVisible(boolean visible) {
        layoutControl.setVisible(visible);
    }

    public void setToolTipText(String text) {
        control.setToolTipText(text);
    }

    public void setRequired(boolean required) {
        this.required = required;
        updateDecoration();
    }

    public void setValidator(IValidator validator) {
        this.validator = validator;
    }

    public IValidator getValidator() {
        return validator;
    }

    /** The text shown over the decoration of a required field. */
    public void setFieldInfoMessage(String message) {
        fieldInfoMessage = message;
        updateDecoration();
    }

    /** The validator's message after the last validate() that it refused; null otherwise. */
    public String getValidationErrorMessage() {
        return validationErrorMessage;
    }

    public void setError(boolean error) {
        this.error = error;
        updateDecoration();
    }

    /**
     * False for an empty required field and for a text the validator refuses; an empty field that
     * is not required is not validated.
     */
    public boolean validate() {
        String text = getText();
        validationErrorMessage = null;
        boolean valid = true;
        if (text == null || text.trim().length() == 0) {
            valid = !required;
        } else if (validator != null && !validator.validate(text)) {
            valid = false;
            validationErrorMessage = validator.getErrorMessage();
        }
        setError(!valid && validationErrorMessage != null);
        return valid;
    }

    private void updateDecoration() {
        if (decoration.isDisposed()) {
            return;
        }
        String id = null;
        String tip = null;
        if (error) {
            id = FieldDecorationRegistry.DEC_ERROR;
            tip = validationErrorMessage != null ? validationErrorMessage : fieldInfoMessage;
        } else if (required && control != null && (getText() == null || getText().trim().length() == 0)) {
            id = FieldDecorationRegistry.DEC_REQUIRED;
            tip = fieldInfoMessage;
        }
        decoration.setImage(id == null ? null : FieldDecorationRegistry.getDefault().getFieldDecoration(id).getImage());
        decoration.setToolTipText(tip);
    }
}
