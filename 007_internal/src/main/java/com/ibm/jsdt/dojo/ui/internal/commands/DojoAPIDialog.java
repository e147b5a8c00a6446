/*
 * Adapts the filtered element-selection dialog for locating Dojo API files. It adds Copy and,
 * optionally, Add buttons beside Open and Cancel, plus wrapped help labels that explain each
 * button. The caller must set canInsert, canFindDojo and insertType through the setters before
 * open(), because the button bar and help area read them while they are being built. The Add and
 * Copy buttons follow the same enablement as OK. Pressing either one closes the dialog with that
 * button's id as the return code, and the computed result is kept so the caller can act on it.
 * Dialog settings live in a section of their own, and the status line starts hidden.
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
 * Introduces additional "Add" and "Copy" buttons for the Dojo API Locate Dialog.
 *
 */
@SuppressWarnings("restriction")
class DojoAPIDialog extends FilteredElementsSelectionDialog {

    /**
     * Ids placed above CLIENT_ID so they cannot clash with the standard OK and Cancel ids. open()
     * returns them, and DojoAPILocator compares the return code against them.
     */
    public static final int ADD_BUTTON_ID = IDialogConstants.CLIENT_ID + 1;
    public static final int COPY_BUTTON_ID = IDialogConstants.CLIENT_ID + 2;
    /**
     * Settings section key, kept apart from the superclass defaults; SHOW_STATUS_LINE is the key
     * stored inside it.
     */
    private static final String DIALOG_SETTING_SECTION = "com.ibm.jsdt.dojo.ui.DojoAPISelection";
    private static final String SHOW_STATUS_LINE = "ShowStatusLine";

    /**
     * Controls whether the Add button and its help line are created. It must be set before the
     * button bar is built.
     */
    private boolean canInsert = false;
    /**
     * When false, createPrefix replaces the user's filter prefix with a fixed string.
     */
    private boolean canFindDojo = true;
    /**
     * Text bound into the Add help label. It is only used when canInsert is true.
     */
    private String insertType;

    public DojoAPIDialog(Shell parent, boolean multipleSelection, IRunnableContext context, IJavaScriptSearchScope scope) {
        this(parent, multipleSelection, context, scope, null);
    }

    public DojoAPIDialog(Shell parent, boolean multipleSelection, IRunnableContext context, IJavaScriptSearchScope scope,
            LabelProvider shorteningDetailLabelProvider) {

        super(parent, multipleSelection, context, scope, shorteningDetailLabelProvider);

    }

    /*
     * Override the section the dialog uses to store persistent data so that we
     * get a clean, new set of default values by default (e.g. the status line
     * is hidden by default).
     */
    @Override
    protected IDialogSettings getDialogSettings() {
        // Reuses the section if it exists, so a status-line choice saved earlier in the section is
        // kept.
        IDialogSettings section = DojoUIPlugin.getDefault().getDialogSettings().getSection(DIALOG_SETTING_SECTION);
        if (section == null) {
            section = DojoUIPlugin.getDefault().getDialogSettings().addNewSection(DIALOG_SETTING_SECTION);
            // Written only when the section is first created, so the hidden-status-line default is
            // not forced on later opens.
            section.put(SHOW_STATUS_LINE, false); //hide status line by default
        }
        return section;
    }

    @Override
    protected void createButtonsForButtonBar(Composite parent) {
        // Buttons are created left to right: Add (only when canInsert), Copy, Open, Cancel.
        if (canInsert)
            createButton(parent, ADD_BUTTON_ID, DojoUIMessages.LocateDojoAPI_Add, false);
        createButton(parent, COPY_BUTTON_ID, DojoUIMessages.LocateDojoAPI_Copy, false);
        createButton(parent, IDialogConstants.OK_ID, DojoUIMessages.LocateDojoAPI_Open, true); // Open button is DEFAULT
        createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
    }

    @Override
    protected Control createExtendedContentArea(Composite parent) {
    	
        // Holds one wrapped help label per button, stacked in a single column.
        Composite buttonHelp = createComposite(parent, 1, 1, GridData.FILL_HORIZONTAL);
        
        // The wrap width is derived from the composite's current width minus 30 pixels; for
        // example, a width of 400 gives labels 370 pixels wide.
        int maxWrapWidth = buttonHelp.getBounds().width - 30;

        // The Add help line appears only when the Add button does, and NLS.bind puts insertType
        // into its text.
        if (canInsert)
            createWrapLabel(buttonHelp, NLS.bind(DojoUIMessages.LocateDojoAPI_Add_Help, insertType), 1, maxWrapWidth);
        createWrapLabel(buttonHelp, DojoUIMessages.LocateDojoAPI_Copy_Help, 1, maxWrapWidth);
        createWrapLabel(buttonHelp, DojoUIMessages.LocateDojoAPI_Open_Help, 1, maxWrapWidth);

        return buttonHelp;
    }

    /**
     * Create a composite
     */
    public static Composite createComposite(Composite parent, int numColumns, int hSpan, int fill) {
        // Builds a GridLayout composite with columns of unequal width, using the parent's font and
        // the given fill style and horizontal span.
        Composite g = new Composite(parent, SWT.NONE);
        g.setLayout(new GridLayout(numColumns, false));
        g.setFont(parent.getFont());
        GridData gd = new GridData(fill);
        gd.horizontalSpan = hSpan;
        g.setLayoutData(gd);

        return g;
    }

    /**
     * Create a wrap label control.
     *
     * @param parent
     * @param numColumns
     * @return Label
     */
    public static Label createWrapLabel(Composite parent, String text, int numColumns, int wrapWidth) {
        // The SWT.WRAP label only wraps once widthHint is set. Without a width hint, GridLayout
        // would size the label to the full text width.
        Label wrappedLabel = new Label(parent, SWT.WRAP);
        wrappedLabel.setFont(parent.getFont());
        wrappedLabel.setText(text);
        GridData gd = new GridData(GridData.FILL_HORIZONTAL);
        gd.horizontalSpan = numColumns;
        gd.widthHint = wrapWidth; // Required for wrapping
        wrappedLabel.setLayoutData(gd);
        return wrappedLabel;
    }

    /**
     * Override this method calculates the enable state of the buttons. We need
     * this for our new Add and Copy buttons.
     */
    @Override
    protected void updateButtonsEnableState(IStatus status) {
        // The superclass sets OK from the status first. Add and Copy are then set to match.
        super.updateButtonsEnableState(status);

        Button addButton = getButton(ADD_BUTTON_ID);
        if (addButton != null && !addButton.isDisposed()) {
            // Add and Copy are disabled only for ERROR status. WARNING or INFO still leave them
            // enabled.
            addButton.setEnabled(!status.matches(IStatus.ERROR));
        }

        Button copyButton = getButton(COPY_BUTTON_ID);
        if (copyButton != null && !copyButton.isDisposed()) {
            copyButton.setEnabled(!status.matches(IStatus.ERROR));
        }

    }

    @Override
    protected void buttonPressed(int buttonId) {
        // Add and Copy close the dialog themselves, because the superclass does not know these
        // ids.
        if ((buttonId == ADD_BUTTON_ID) || (buttonId == COPY_BUTTON_ID)) {
            // Computing the result before closing lets the caller read getResult() after open()
            // returns ADD_BUTTON_ID or COPY_BUTTON_ID.
            computeResult();
            setReturnCode(buttonId);
            close();

        } else {
            // OK and Cancel keep their inherited handling.
            super.buttonPressed(buttonId);
        }
    }
    
    @Override
    protected void handleSelected(StructuredSelection selection) {
        // Copies the OK button's enabled state, which the superclass has just updated for the new
        // selection. Disposed or absent buttons are skipped, for example Add when canInsert is
        // false.
        super.handleSelected(selection);
        
        Button addButton = getButton(ADD_BUTTON_ID);
        if (addButton != null && !addButton.isDisposed()) {
            addButton.setEnabled(getButton(IDialogConstants.OK_ID).isEnabled());
        }
        Button copyButton = getButton(COPY_BUTTON_ID);
        if (copyButton != null && !copyButton.isDisposed()) {
            copyButton.setEnabled(getButton(IDialogConstants.OK_ID).isEnabled());
        }
    }

    @Override
    protected String createPrefix(String prefix) {
        // With no usable Dojo root, the fixed string of underscores is used as the prefix instead
        // of the user's one.
        if (!canFindDojo) {
            return "_______________"; //$NON-NLS-1$
        } else {
            return super.createPrefix(prefix);
        }
    }
    
    /**
     * Must be called before open() so that the Add help label can bind it.
     */
    public void setInsertType(String type) {
        this.insertType = type;
    }

    /**
     * Must be called before open(); changing it afterwards does not add or remove the Add button.
     */
    public void setCanInsert(boolean b) {
        canInsert = b;
    }
    
    /**
     * Read on each createPrefix call, so it takes effect for filtering done after it is set.
     */
    public void setCanFindDojo(boolean hasDojoRoot) {
        canFindDojo = hasDojoRoot;
    }

}
