/*
 * Starts a wizard for adding a validation rule: the user picks whether the rule names a valid or
 * an invalid value, and getNextPage sends the wizard to one of two AddValidation2 pages built in
 * the constructor over the same validations model, the boolean telling each which kind it handles.
 * Radio selections call updateButtons; the page is complete while either button is selected, and
 * performFinish changes nothing.
 */
package com.ibm.jsdt.eclipse.editors.wizards.common;

import com.ibm.eec.fef.ui.wizards.EasyWizardPage;
import com.ibm.eec.fef.ui.wizards.EasyWizardScrollPage;
import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.main.models.common.ValidationsModel;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class AddValidation extends EasyWizardScrollPage {
    
    private static final String copyright = "(C) Copyright IBM Corporation 2005, 2009.";

    
    private EasyWizardPage validPage;
    private EasyWizardPage invalidPage;

    private Button validButton;
    private Button invalidButton;

    
    /**
     * Constructs the page used in the add validation wizard.
     * @param validationsModel the parent validations model of the validation to add.
     * @param helpId the context sensitive help id of the next page.
     */
    public AddValidation(ValidationsModel validationsModel, String helpId) {
        super("AddValidationPage", helpId); //$NON-NLS-1$
        validPage = new AddValidation2(validationsModel, helpId, true);
        invalidPage = new AddValidation2(validationsModel, helpId, false);
    }

    
    /**
     * {@inheritDoc}
     */
    public void doCreateControl(final Composite parent) {
        // The follow-up pages were created in the constructor, so they receive this page's wizard
        // here, when the controls are built and before either can be shown.
        validPage.setWizard(getWizard());
        invalidPage.setWizard(getWizard());

        parent.setLayout(new GridLayout(1, false));
        
        //Selection listener for both radio buttons. 
        SelectionListener selectionListener = new SelectionAdapter() {
            public void widgetSelected(SelectionEvent event) {
                updateButtons();
            }
        };
        
        Label ruleTypeLabel = new Label(parent, SWT.NONE);
        ruleTypeLabel.setText(EditorPlugin.getResourceString("validation_wizard_type_label")); //$NON-NLS-1$

        GridData data = new GridData();
        data.horizontalIndent = 50;
        validButton = new Button(parent, SWT.RADIO | SWT.FLAT);
        validButton.setLayoutData(data);
        validButton.setText(EditorPlugin.getResourceString("validation_wizard_valid_label")); //$NON-NLS-1$
        validButton.addSelectionListener(selectionListener);
        // Valid is preselected, so the page starts complete and getNextPage first points at the
        // valid-value page.
        validButton.setSelection(true);
        
        data = new GridData();
        data.horizontalIndent = 50;
        invalidButton = new Button(parent, SWT.RADIO | SWT.FLAT);
        invalidButton.setLayoutData(data);
        invalidButton.setText(EditorPlugin.getResourceString("validation_wizard_invalid_label")); //$NON-NLS-1$
        invalidButton.addSelectionListener(selectionListener);
    }

    
    /**
     * {@inheritDoc}
     */   
    public boolean doIsPageComplete() {
        setTitle(EditorPlugin.getResourceString("validation_wizard_title")); //$NON-NLS-1$
        setMessage(null);
        boolean isComplete = true;

        // Covers the case where neither radio button is selected, which leaves the page incomplete
        // with a prompt.
        if (!validButton.getSelection() && !invalidButton.getSelection()) {
            isComplete = false;
            setMessage(EditorPlugin.getResourceString("validation_wizard_type_error")); //$NON-NLS-1$
        }
        
        return isComplete;
    }

    
    /**
     * {@inheritDoc}
     */
    public boolean performFinish() {
        return true;
    }

    
    /**
     * {@inheritDoc}
     */
    public IWizardPage getNextPage() {
        // Stays null when neither button is selected, so there is then no next page.
        IWizardPage retVal = null;
        
        if (validButton.getSelection()) {
            retVal = validPage;
        }
        else if (invalidButton.getSelection()) {
            retVal = invalidPage;
        }
        
        return retVal;
    }
}
