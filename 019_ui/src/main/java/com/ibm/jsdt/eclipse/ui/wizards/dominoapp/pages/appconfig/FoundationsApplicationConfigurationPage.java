/*
 * Builds the application configuration wizard page variant that adds an email notification group
 * whose two checkboxes write straight into the application's Foundations data. doCreateControl
 * first runs the base setup, then adds the shared base parts, then the email group, and only then
 * resizes the page and refreshes the wizard buttons. The mail-in document part is skipped when the
 * wizard's context reports the Foundations branch. In that case the application records an
 * explicit "no mail-in document" choice. toggleNonTemplatePieces clears both Foundations flags
 * when non-template settings are switched off, and shows or hides the email group once
 * doCreateControl has built it.
 */
package com.ibm.jsdt.eclipse.ui.wizards.dominoapp.pages.appconfig;

import com.ibm.jsdt.eclipse.dominoapp.DominoApplication;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.wizards.dominoapp.DominoApplicationProjectWizard;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Text;

public class FoundationsApplicationConfigurationPage extends ApplicationConfigurationPage {

    private static final String copyright = "(C) Copyright Example Vendor 2008, 2010."; //$NON-NLS-1$

    private Button endUserApplicationButton;
    private Button configurationApplicationButton;
    private Group emailGroup;
    private GridData emailData;

    public FoundationsApplicationConfigurationPage(DominoApplication thisApp) {
        super(thisApp, "com.ibm.jsdt.eclipse.help.dominoapp_wizard_application_config_page_foundations"); //$NON-NLS-1$
    }

    public void doCreateControl(Composite parent) {
        super.doCreateControl(parent);

        createTitlePart(parent);
        createFilenamePart(parent);
        createAclPart(parent, true);
        createFullTextIndexPart(parent);
        // The cast assumes the page is hosted by a DominoApplicationProjectWizard; any other
        // wizard would throw ClassCastException here.
        if (!((DominoApplicationProjectWizard) getWizard()).getBbpAppContext().isFoundationsBranch()) {
            //if it's Foundations, we don't want to give the mail in document option, so don't create, and don't ever set it true either.
            createMailInDocumentPart(parent);
        } else {
            // Both calls are needed: the value alone is false, and the second flag marks the
            // choice as made, so the application holds a decided answer even though no control was
            // shown.
            getThisApp().setUserSelectedMailInDocExist(false);
            getThisApp().setWasUserSelectedMailInDocSet(true);
        }
        createRefreshPart(parent);
        createAgentPart(parent);
        createFoundationsEmailPart(parent);
        // Runs after every part exists, so the resize sees the full set of controls, including the
        // email group.
        checkIfPageNeedsToBeResized();
        updateButtons();
    }

    /**
     * Creates the email group and its two checkboxes and keeps the group and its layout data in
     * fields, because toggleNonTemplatePieces later hides them and excludes them from layout.
     */
    private void createFoundationsEmailPart(Composite parent) {
        emailGroup = new Group(parent, SWT.NONE);
        emailGroup.setLayout(GridLayoutFactory.fillDefaults().numColumns(1).create());
        // The group spans three columns of the parent grid and sits 5 pixels below the part above
        // it.
        emailData = GridDataFactory.fillDefaults().span(3, 1).indent(-1, 5).create();
        emailGroup.setLayoutData(emailData);
        emailGroup.setText(UiPlugin.getResourceString("dominoapp_appconfig_foundations_email_notification")); //$NON-NLS-1$

        // A read-only wrapping Text acts as the label; the 250-pixel width hint lets long text
        // wrap instead of widening the page.
        Text label = new Text(emailGroup, SWT.READ_ONLY | SWT.WRAP);
        label.setLayoutData(GridDataFactory.fillDefaults().indent(10, 10).grab(true, false).hint(250, SWT.DEFAULT).create());
        label.setText(UiPlugin.getResourceString("dominoapp_appconfig_foundations_email_notification_label")); //$NON-NLS-1$

        endUserApplicationButton = new Button(emailGroup, SWT.CHECK);
        endUserApplicationButton.setText(UiPlugin.getResourceString("dominoapp_appconfig_end_user_application")); //$NON-NLS-1$
        endUserApplicationButton.setLayoutData(GridDataFactory.fillDefaults().indent(10, -1).create());
        endUserApplicationButton.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                // The checkbox state goes into the model on every click, then updateButtons
                // refreshes the wizard's buttons.
                getThisApp().getFoundationsData().setEndUserApplication(endUserApplicationButton.getSelection());
                updateButtons();
            }
        });

        configurationApplicationButton = new Button(emailGroup, SWT.CHECK);
        configurationApplicationButton.setText(UiPlugin.getResourceString("dominoapp_appconfig_post_install_config_application")); //$NON-NLS-1$
        configurationApplicationButton.setLayoutData(GridDataFactory.fillDefaults().indent(10, -1).create());
        configurationApplicationButton.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                // Same pattern as the end-user checkbox, for the post-install configuration flag.
                getThisApp().getFoundationsData().setApplicationNeedsConfiguration(configurationApplicationButton.getSelection());
                updateButtons();
            }
        });
    }

    /**
     * Extends the base toggle. Disabling resets both Foundations flags to false in the model. When
     * the controls exist, enabling restores each checkbox from the model, while disabling unchecks
     * it.
     */
    protected void toggleNonTemplatePieces(boolean enable) {
        super.toggleNonTemplatePieces(enable);

        //if we're leaving the non-template section, make sure to set these values to false
        if (!enable) {
            getThisApp().getFoundationsData().setApplicationNeedsConfiguration(false);
            getThisApp().getFoundationsData().setEndUserApplication(false);
        }

        //these buttons may not exist yet if the controls haven't been created
        if (endUserApplicationButton != null && configurationApplicationButton != null) {
            //unselect and hide the buttons if we're not allowing non-template config
            endUserApplicationButton.setSelection(enable ? getThisApp().getFoundationsData().isEndUserApplication() : false);
            // Hiding the buttons alone is not enough to remove the gap; the group itself is hidden
            // and excluded below.
            endUserApplicationButton.setVisible(enable);
            configurationApplicationButton.setSelection(enable ? getThisApp().getFoundationsData().isApplicationNeedsConfiguration() : false);
            configurationApplicationButton.setVisible(enable);

            emailGroup.setVisible(enable);
            // With exclude true and the group invisible, the grid gives it no space; the layout
            // call on the page control then recomputes positions around the changed group.
            emailData.exclude = !enable;
            ((Composite) getControl()).layout(new Control[] { emailGroup });
        }
    }
}
