/*
 * Lets the user edit the destination library of one OS400LibraryObject. The constructor stores the
 * object and sets the page title, and a description that includes the given file name.
 * doCreateControl fills a required text field from the object's current destination library. Every
 * edit calls updateButtons, and doIsPageComplete validates the text and sets the error message.
 * The object is changed only in performFinish, which copies the field text back into it.
 */
package com.ibm.jsdt.eclipse.ui.wizards.dominoapp.pages;

import com.ibm.eec.fef.ui.decorated.DecoratedTextField;
import com.ibm.eec.fef.ui.wizards.EasyWizardScrollPage;
import com.ibm.jsdt.eclipse.dominoapp.OS400LibraryObject;
import com.ibm.jsdt.eclipse.ui.UiPlugin;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class ModifyOS400ObjectDestinationLibraryPage extends EasyWizardScrollPage {

    private static final String copyright = "(C) Copyright Acme Software 2007, 2008."; //$NON-NLS-1$

    /** The os 400 lib object page configures */
    private OS400LibraryObject os400LibraryObject;
    
    /** The text box controlling the Destination Library Name */
    private DecoratedTextField destinationLibraryText;

    public ModifyOS400ObjectDestinationLibraryPage(String filename, OS400LibraryObject os400LibraryObject) {
        super("ModifyOS400ObjectDestinationLibraryPage", "com.ibm.jsdt.eclipse.help.dominoapp_wizard_modify_os400_library"); //$NON-NLS-1$//$NON-NLS-2$
        setOs400LibraryObject(os400LibraryObject);

        setTitle(UiPlugin.getResourceString("dominoapp_library_title")); //$NON-NLS-1$
        setDescription(UiPlugin.format("dominoapp_library_description", new Object[] {filename} )); //$NON-NLS-1$
    }
    
    /** Called when the UI controls on this page are created
     */
    public void doCreateControl(Composite parent) {
        
        // Set up the main composite
        parent.setLayout(new GridLayout(2, false));
        
        Label label = new Label(parent, SWT.NONE);
        label.setText(UiPlugin.getResourceString("dominoapp_library_label")); //$NON-NLS-1$

        // Common layout data
        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        data.widthHint = 100;

        destinationLibraryText = new DecoratedTextField(parent, SWT.BORDER);
        destinationLibraryText.setLayoutData(data);
        // The field is filled before the modify listener is added at 402, so this first fill does
        // not trigger that listener; the explicit updateButtons call at 408 covers the initial
        // state instead.
        destinationLibraryText.setText(getOs400LibraryObject().getDestinationLibrary());
        destinationLibraryText.setRequired(true);
        destinationLibraryText.addModifyListener(new ModifyListener() {
        public void modifyText(ModifyEvent e) {
                updateButtons();
            }
        });

        updateButtons();
    }

    /** Called to determine when user's entry on this page is complete
     */
    public boolean doIsPageComplete() {

        boolean isComplete = true;
        // The previous message is cleared first, so an error from an earlier keystroke does not
        // stay shown once the text becomes valid.
        setErrorMessage(null);

        String library = destinationLibraryText.getText();
        // The checks run in order and only the first match reports an error, so "/QSYS.LIB" gets
        // the QSYS.LIB message rather than the leading-slash one.
        if (library.equals("")) { //$NON-NLS-1$
            setErrorMessage(UiPlugin.getResourceString("dominoapp_library_must_enter_library")); //$NON-NLS-1$
            isComplete = false;
        } else if (library.equalsIgnoreCase("QSYS.LIB")) { //$NON-NLS-1$
            setErrorMessage(UiPlugin.getResourceString("dominoapp_library_wrong_library", new Object[] {"QSYS.LIB"}));//$NON-NLS-1$ //$NON-NLS-2$
            isComplete = false;
        } else if (library.startsWith("/") || library.startsWith("\\")) { //$NON-NLS-1$ //$NON-NLS-2$
            setErrorMessage(UiPlugin.getResourceString("dominoapp_appconfig_datadirrel_must_not_begin_with_slash"));//$NON-NLS-1$
            isComplete = false;
        } else if ((library.length() >= 5) && (library.substring(library.length() - 4, library.length()).equalsIgnoreCase(".LIB"))) { //$NON-NLS-1$
            // The limit of 14 allows up to 10 characters plus the 4-character ".LIB" suffix.
            // "MYLIB.LIB" (9) passes, while "ABCDEFGHIJK.LIB" (15) is rejected.
            if (library.length() > 14)
            {
                setErrorMessage(UiPlugin.getResourceString("dominoapp_library_must_not_exceed_10_chars", new Object[] {".LIB"}));//$NON-NLS-1$ //$NON-NLS-2$
                isComplete = false;
            }
        } else {
            setErrorMessage(UiPlugin.getResourceString("dominoapp_library_wrong_library_extension", new Object[] {".LIB"}));//$NON-NLS-1$ //$NON-NLS-2$
            isComplete = false;
        }
        
        return isComplete;
    }
    
    /** 
     * @see com.ibm.eec.fef.ui.wizards.EasyWizardScrollPage#performFinish()
     */
    @Override
    public boolean performFinish() {

        // The field text is written back exactly as typed, with no trimming or change of case.
        getOs400LibraryObject().setDestinationLibrary(destinationLibraryText.getText());
        return true;
    }

	/**
	 * @return the os400LibraryObject
	 */
	public OS400LibraryObject getOs400LibraryObject() {
		return os400LibraryObject;
	}

	/**
	 * @param os400LibraryObject the os400LibraryObject to set
	 */
	public void setOs400LibraryObject(OS400LibraryObject os400LibraryObject) {
		this.os400LibraryObject = os400LibraryObject;
	}
}
