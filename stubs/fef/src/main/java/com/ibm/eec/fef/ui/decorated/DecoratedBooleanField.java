/*
 * Stand-in for the fef forms/editor framework (com.ibm.eec.fef): a decorated yes/no choice of two
 * radio buttons; neither is chosen until the user or the program picks one. Its text is "true",
 * "false" or empty.
 */
package com.ibm.eec.fef.ui.decorated;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;

import com.ibm.eec.fef.core.CorePlugin;

public class DecoratedBooleanField extends DecoratedAbstractField {
    private final Button yesButton;
    private final Button noButton;

    public DecoratedBooleanField(Composite parent, int style) {
        this(parent, style, null);
    }

    /** The label names the choice for screen readers. */
    public DecoratedBooleanField(Composite parent, int style, String label) {
        super(parent);
        Composite buttons = new Composite((Composite) getLayoutControl(), style);
        buttons.setLayout(new RowLayout());
        yesButton = new Button(buttons, SWT.RADIO);
        yesButton.setText(IDialogConstants.YES_LABEL);
        noButton = new Button(buttons, SWT.RADIO);
        noButton.setText(IDialogConstants.NO_LABEL);
        if (label != null) {
            CorePlugin.setAccessibleName(yesButton, label);
            CorePlugin.setAccessibleName(noButton, label);
        }
        setControl(buttons);
    }

    public Button getYesButton() {
        return yesButton;
    }

    public Button getNoButton() {
        return noButton;
    }

    /** TRUE, FALSE, or null while neither button is chosen. */
    public Boolean getSelection() {
        return yesButton.getSelection() ? Boolean.TRUE : noButton.getSelection() ? Boolean.FALSE : null;
    }

    public void setSelection(Boolean selection) {
        yesButton.setSelection(Boolean.TRUE.equals(selection));
        noButton.setSelection(Boolean.FALSE.equals(selection));
    }

    @Override
    public String getText() {
        Boolean selection = getSelection();
        return selection == null ? "" : selection.toString(); //$NON-NLS-1$
    }

    @Override
    public void setText(String value) {
        setSelection(value == null || value.length() == 0 ? null : Boolean.valueOf(value));
    }

    /** The listener hears each change of the choice. */
    @Override
    public void addModifyListener(final ModifyListener listener) {
        yesButton.addListener(SWT.Selection, e -> modified(listener, e));
        noButton.addListener(SWT.Selection, e -> modified(listener, e));
    }

    private void modified(ModifyListener listener, Event event) {
        if (((Button) event.widget).getSelection()) {
            listener.modifyText(new ModifyEvent(event));
        }
    }
}
