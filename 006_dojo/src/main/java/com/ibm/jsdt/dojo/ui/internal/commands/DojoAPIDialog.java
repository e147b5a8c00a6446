/*
 * Specializes the filtered element selection dialog for picking a Dojo API file, adding a Copy
 * button and an optional Add button beside Open (the OK button) and Cancel, plus a help area with
 * one wrapping line per button. The handler must call setCanInsert, setInsertType and
 * setCanFindDojo before open(), because the button bar, the help area and the initial prefix are
 * built from those fields while the dialog is created. Add and Copy compute the selection result
 * and close the dialog with their own button id as the return code, which is how the caller learns
 * which action was chosen. Their enabled state tracks the OK button on selection changes and the
 * filter status on status updates.
 */
package com.ibm.jsdt.dojo.ui.internal.commands;

import com.ibm.jsdt.dojo.ui.DojoUIPlugin;
import com.ibm.jsdt.dojo.ui.internal.DojoUIMessages;
import com.ibm.jsdt.dojo.ui.internal.dialogs.FilteredElementsSelectionDialog;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.operation.IRunnableContext;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.wst.jsdt.core.search.IJavaScriptSearchScope;

/**
 * An extension of the {@link FilteredElementsSelectionDialog} that retains the
 * open button and adds Add and Copy buttons.
 *
 */
@SuppressWarnings("restriction")
class DojoAPIDialog extends FilteredElementsSelectionDialog {

    /**
     * The "Add" button ID.  Based on CLIENT_ID to make sure we don't
     * collide with the button id's defined in IDialogConstants.
     */
    public static final int ADD_BUTTON_ID = IDialogConstants.CLIENT_ID + 1;
    /**
     * The "Copy" button ID.  Based on CLIENT_ID to make sure we don't
     * collide with the button id's defined in IDialogConstants.
     */
    public static final int COPY_BUTTON_ID = IDialogConstants.CLIENT_ID + 2;

    /**
     * Section name inside the plugin's dialog settings, so this dialog's stored state stays apart
     * from other dialogs.
     */
    private static final String DIALOG_SETTING_SECTION = "com.ibm.jsdt.dojo.ui.DojoAPISelection"; //$NON-NLS-1$
    /**
     * Key for the status line visibility; it is written only when the section is first created.
     */
    private static final String SHOW_STATUS_LINE = "ShowStatusLine"; //$NON-NLS-1$
    /**
     * Whether the Add button and its help line are created; the handler sets it true only when the
     * editor selection covers a node where an import can be added.
     */
    private boolean canInsert = false;
    /**
     * When false, createPrefix returns a fixed prefix instead of the base class prefix derived
     * from the initial pattern.
     */
    private boolean canFindDojo = true;
    /**
     * Text bound into the Add help line; it is null when no import can be added, and then the Add
     * help line is not created.
     */
    private String insertType;

    /**
     * Passes a null detail provider to the full constructor.
     */
    public DojoAPIDialog(Shell parent, boolean multi, IRunnableContext context, IJavaScriptSearchScope scope) {
        this(parent, multi, context, scope, null);
    }

    /**
     * The detailer label provider is handed to the base class unchanged; the handler supplies a
     * SelectedDetailProvider built on its Dojo root list.
     */
    public DojoAPIDialog(Shell parent, boolean multi, IRunnableContext context, IJavaScriptSearchScope scope, LabelProvider detailer) {
        super(parent, multi, context, scope, detailer);
    }

    /**
     * Reuses the stored section when it exists; on first use it creates the section and records
     * the status line as hidden, so later opens keep whatever value is then stored.
     */
    protected IDialogSettings getDialogSettings() {
        IDialogSettings settings = DojoUIPlugin.getDefault().getDialogSettings().getSection(DIALOG_SETTING_SECTION);
        if (settings == null) {
            settings = DojoUIPlugin.getDefault().getDialogSettings().addNewSection(DIALOG_SETTING_SECTION);
            settings.put(SHOW_STATUS_LINE, false);
        }
        return settings;
    }

    /**
     * Order in the bar is Add (only when canInsert), Copy, Open, Cancel; Open keeps OK_ID and is
     * the default button, so the base class enablement and result handling for OK still apply to
     * it.
     */
    protected void createButtonsForButtonBar(Composite parent) {
        if (canInsert) {
            createButton(parent, ADD_BUTTON_ID, DojoUIMessages.LocateDojoAPI_Add, false);
        }
        createButton(parent, COPY_BUTTON_ID, DojoUIMessages.LocateDojoAPI_Copy, false);
        createButton(parent, IDialogConstants.OK_ID, DojoUIMessages.LocateDojoAPI_Open, true);        
        createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
    }

    /**
     * The help lines are created under the same canInsert rule as the buttons, so each shown
     * button has a matching line.
     */
    protected Control createExtendedContentArea(Composite parent) {
        Composite buttonHelp = createComposite(parent, 1, 1, GridData.FILL_HORIZONTAL);
        // Wrap width is the composite width minus 30 pixels; a composite that has not been laid
        // out has zero bounds, giving 0 - 30 = -30, so SWT.DEFAULT is used and the labels wrap at
        // the layout's width.
        int width = buttonHelp.getBounds().width - 30;
        if (width <= 0) {
            width = SWT.DEFAULT;
        }
        if (canInsert) {
            createWrapLabel(buttonHelp, NLS.bind(DojoUIMessages.LocateDojoAPI_Add_Help,insertType), 1, width);
        }
        createWrapLabel(buttonHelp, DojoUIMessages.LocateDojoAPI_Copy_Help, 1, width);
        createWrapLabel(buttonHelp, DojoUIMessages.LocateDojoAPI_Open_Help, 1, width);
        return buttonHelp;
    }
    
    /**
     * Returns a composite with a GridLayout of the given column count (columns not forced equal),
     * the parent's font, and GridData of the given fill style spanning hspan columns.
     */
    public static Composite createComposite(Composite parent, int columns, int hspan, int fill) {
        Composite g = new Composite(parent, SWT.NONE);
        g.setLayout(new GridLayout(columns, false));
        g.setFont(parent.getFont());
        GridData gd = new GridData(fill);
        gd.horizontalSpan = hspan;
        g.setLayoutData(gd);
        return g;
    }

    /**
     * The widthHint sets where the SWT.WRAP label breaks its lines; with SWT.DEFAULT the layout
     * chooses the width.
     */
    public static Label createWrapLabel(Composite parent, String text, int hspan, int wrapwidth) {
        Label l = new Label(parent,SWT.WRAP);
        l.setFont(parent.getFont());
        l.setText(text);
        GridData gd = new GridData(GridData.FILL_HORIZONTAL);
        gd.horizontalSpan = hspan;
        gd.widthHint = wrapwidth;
        l.setLayoutData(gd);
        return l;
    }
    
    /**
     * After the base class updates its buttons, Add and Copy are enabled exactly when the status
     * is not an error; the null check covers the Add button that is not created when canInsert is
     * false, and the disposed check covers calls after the bar is gone.
     */
    protected void updateButtonsEnableState(IStatus status) {
        super.updateButtonsEnableState(status);
        Button addButton = getButton(ADD_BUTTON_ID);
        if (addButton != null && !addButton.isDisposed ()) {
            addButton.setEnabled(!status.matches(IStatus.ERROR));
        }
        Button copyButton = getButton(COPY_BUTTON_ID);
        if (copyButton != null && !copyButton.isDisposed ()) {
            copyButton.setEnabled(!status.matches(IStatus.ERROR));
        }
    }

    /**
     * For Add and Copy, computeResult fills getResult() with the current selection before closing,
     * and the button id becomes the return code, so open() returns ADD_BUTTON_ID or
     * COPY_BUTTON_ID; OK and Cancel go to the base class.
     */
    protected void buttonPressed(int buttonId) {
        if (buttonId == ADD_BUTTON_ID || buttonId == COPY_BUTTON_ID) {
            computeResult();
            setReturnCode(buttonId);
            close();
        } else {
            super.buttonPressed( buttonId );
        }
    }

    /**
     * Copies the OK button's enabled state to Add and Copy after every selection change, so all
     * three buttons act on the same selection.
     */
    protected void handleSelected(StructuredSelection selection) {
        super.handleSelected(selection);
        Button addButton = getButton(ADD_BUTTON_ID);
        if (addButton != null && !addButton.isDisposed ()) {
            addButton.setEnabled(getButton(IDialogConstants.OK_ID).isEnabled());
        }
        Button copyButton = getButton(COPY_BUTTON_ID);
        if (copyButton != null && !copyButton.isDisposed ()) {
            copyButton.setEnabled(getButton(IDialogConstants.OK_ID).isEnabled());
        }
    }

    /**
     * When the handler found no Dojo root or the project's Dojo version does not pass its AMD
     * check, a fixed prefix replaces the pattern-based one.
     */
    protected String createPrefix(String initialPattern) {
        if (!canFindDojo) {
            return "_______________"; //$NON-NLS-1$
        }
        return super.createPrefix(initialPattern);
    }

    /**
     * Must be set before open(), because the Add help line is bound while the content area is
     * built.
     */
    public void setInsertType(String insertType) {
        this.insertType = insertType;
    }

    public void setCanInsert(boolean canInsert) {
        this.canInsert = canInsert;
    }

    /**
     * The handler passes true only when at least one Dojo root exists and the version check
     * passes.
     */
    public void setCanFindDojo(boolean hasDojoRoot) {
        this.canFindDojo = hasDojoRoot;
    }
}
