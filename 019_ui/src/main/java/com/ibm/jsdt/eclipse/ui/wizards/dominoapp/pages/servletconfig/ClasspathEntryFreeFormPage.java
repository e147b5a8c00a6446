/*
 * Wizard page for typing a single servlet classpath entry. It either adds a new entry, when
 * defaultText is null, or replaces the existing entry passed in as defaultText. Validation trims
 * the input and requires it to be non-blank, different from the default and not already in the
 * configuration's entry list. performFinish removes the old entry and adds the trimmed text.
 */
package com.ibm.jsdt.eclipse.ui.wizards.dominoapp.pages.servletconfig;

import com.ibm.eec.fef.ui.decorated.DecoratedTextField;
import com.ibm.eec.fef.ui.wizards.EasyWizardPage;
import com.ibm.jsdt.eclipse.dominoapp.DominoConfiguration;
import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.ui.UiPlugin;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class ClasspathEntryFreeFormPage extends EasyWizardPage {

    private static final String copyright = "(C) Copyright Example Vendor 2009."; //$NON-NLS-1$

    private DecoratedTextField entryField;
    private DominoConfiguration configuration;
    private String defaultText;
    
    public ClasspathEntryFreeFormPage(DominoConfiguration configuration, String defaultText) {
        super("ClasspathEntryFreeFormPage", "com.ibm.jsdt.eclipse.help.dominoapp_wizard_servlets_classpath_freeform_entry"); //$NON-NLS-1$ //$NON-NLS-2$
        setTitle(UiPlugin.getResourceString("dominoapp_wizard_servlet_classpath_enter_title")); //$NON-NLS-1$
        setDescription(UiPlugin.getResourceString("dominoapp_wizard_servlet_classpath_enter_description")); //$NON-NLS-1$
        setImageDescriptor(ImageManager.getImageDescriptor("domino/server.gif")); //$NON-NLS-1$
        
        this.configuration = configuration;
        this.defaultText = defaultText;
    }
    
    public void doCreateControl(Composite parent) {
        parent.setLayout(GridLayoutFactory.fillDefaults().numColumns(2).create()); 
        Label label = new Label(parent, SWT.NONE);
        label.setText(UiPlugin.getResourceString("dominoapp_wizard_servlet_classpath_enter_label")); //$NON-NLS-1$
        
        entryField = new DecoratedTextField(parent, SWT.BORDER);
        entryField.setRequired(true);
        entryField.setLayoutData(GridDataFactory.fillDefaults().grab(true, false).hint(100, SWT.DEFAULT).create());
        // Prefills the field when an existing entry is being edited.
        if (defaultText != null) {
            entryField.setText(defaultText);
        }
        entryField.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                updateButtons();
            }
        });
        
        updateButtons();
    }

    public boolean doIsPageComplete() {
        String error = null;
        String message = null;
        
        // Blank or whitespace-only input gives a prompt, not an error, but still blocks
        // completion.
        if (entryField.getText().trim().equals("")) { //$NON-NLS-1$
            message =  UiPlugin.getResourceString("dominoapp_wizard_servlet_classpath_enter_entry"); //$NON-NLS-1$
        } else if (defaultText != null && defaultText.equals(entryField.getText().trim())) {
            message =  UiPlugin.getResourceString("dominoapp_wizard_servlet_classpath_modify_entry"); //$NON-NLS-1$
        } else if (configuration.getServletClassPathEntries().contains(entryField.getText().trim())) {
            error =  UiPlugin.getResourceString("dominoapp_wizard_servlet_classpath_entry_exists"); //$NON-NLS-1$
        }
        
        setErrorMessage(error);
        setMessage(message);
        
        // Complete only when neither an error nor a prompt was set above.
        if (getErrorMessage() == null && getMessage() == null) {
            return true;
        } else {
            return false;
        }
    }
    
    public boolean performFinish() {
        // Guards against blank text, so finishing never adds an empty entry.
        if (!entryField.getText().trim().equals("")) { //$NON-NLS-1$
            if (defaultText != null) {
                // The old entry is removed before adding the new one, so an edit replaces the
                // entry instead of keeping both.
                configuration.getServletClassPathEntries().remove(defaultText);
            }
            configuration.getServletClassPathEntries().add(entryField.getText().trim());
        }
        return true;
    }
    
}
