/*
 * Lets the user create the database either with a basic command or with a custom command typed
 * into one multi-line field. In basic mode the field is disabled and shows a fixed template; in
 * custom mode it is enabled and shows the cached custom text. The modify listener updates
 * customText only while the custom radio is selected, so template text never overwrites the user's
 * command. The radios record the choice with setRunBasicCreateDatabaseCommand, and on exit the
 * project receives either a CreateDatabaseCommand built from the trimmed text or null. getNextPage
 * routes on the create-only, partial-rerun, platform, fix-pack and generate/import flags.
 */
package com.ibm.jsdt.eclipse.ui.wizards.dbapp.pages;

import com.ibm.eec.fef.ui.decorated.DecoratedTextField;
import com.ibm.jsdt.eclipse.dbapp.CreateDatabaseCommand;
import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.wizards.dbapp.ValidatorFactory;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * CreateDatabaseCommandPage Build the UI for allowing a user to slightly customize or run in basic the command to create
 * a database.
 */
public class CreateDatabaseCommandPage extends DatabaseWizardPage {

    // copyright
    public static final String copyright = "(C) Copyright IBM Corporation 2008, 2009.";

    // The radio button that determines whether a basic version of the createDatabase command will be used.
    private Button basicCommandRadio;

    // The radio button that determines whether the createDatabase command will be customized
    private Button customizeCommandRadio;

    // The decorated text field that contains the user created command.
    private DecoratedTextField customCommandInputField;

    // A SelectionListener that listens to the state of the basic radio button.
    private SelectionListener basicRadioListener;

    // A SelectionListener that listens to the state of the custom radio button.
    private SelectionListener customRadioListener;

    // A ModifyListener that watches for changes to the custom command input field
    private ModifyListener customCommandTextListener;

    // A local copy of the custom command entered by the user.
    private String customText;

    /**
     * Default Constructor
     */
    public CreateDatabaseCommandPage() {
        super(CreateDatabaseCommandPage.class.getName(), "dbapp_wizard_create_database_page");
        setImageDescriptor(ImageManager.getImageDescriptor("database/database.gif"));
        setTitle(UiPlugin.getResourceString("dbapp_create_database_page_title"));
        setDescription(UiPlugin.getResourceString("dbapp_create_database_page_description"));
    }

    /**
     * {@inheritDoc}
     */
    public void doCreateControl(final Composite parent) {

        parent.setLayout(new GridLayout(1, false));

        GridData data = new GridData();

        Composite group = new Composite(parent, SWT.NONE);
        group.setLayoutData(data);
        group.setLayout(new GridLayout(1, false));

        basicCommandRadio = new Button(group, SWT.RADIO);
        basicCommandRadio.setText(UiPlugin.getResourceString("dbapp_create_database_basic_option"));
        basicCommandRadio.addSelectionListener(getBasicRadioListener());

        data = new GridData();

        customizeCommandRadio = new Button(group, SWT.RADIO);
        customizeCommandRadio.setText(UiPlugin.getResourceString("dbapp_create_database_custom_option"));
        customizeCommandRadio.addSelectionListener(getCustomRadioListener());

        // The layout data is built for the text field created below; the radios keep default
        // layout data.
        data = new GridData(GridData.FILL_HORIZONTAL);
        data.widthHint = 75;
        data.horizontalIndent = 25;

        customCommandInputField = new DecoratedTextField(parent, SWT.BORDER | SWT.V_SCROLL | SWT.MULTI | SWT.WRAP);

        customCommandInputField.setLayoutData(data);
        ((FormData) customCommandInputField.getControl().getLayoutData()).height = 100;
        customCommandInputField.addModifyListener(getCustomCommandTextListener());
        // The validator depends on the project's database type, so the allowed syntax differs per
        // database.
        customCommandInputField.setValidator(ValidatorFactory.getCreateDatabaseValidator(getDatabaseProjectInfo().getDatabaseType()));

        cacheDecoratedField(customCommandInputField, UiPlugin.getResourceString("dbapp_info_customize_create"));
        updateButtons();
    }

    public void doPreEnterPanelActions() {

        // Restores the radios, the enabled state and the field text from the project info each
        // time the page is entered, since another page may have changed them.
        boolean useBasic = getDatabaseProjectInfo().shouldRunBasicCreateDatabaseCommand();
        getBasicCommandRadio().setSelection(useBasic);
        getCustomizeCommandRadio().setSelection(!useBasic);
        getCustomCommandInputField().setEnabled(!useBasic);

        if (useBasic) {
            getCustomCommandInputField().setText(getBasicCommand());
        } else {
            getCustomCommandInputField().setText(getCustomText());
        }
    }

    private ModifyListener getCustomCommandTextListener() {
        if (customCommandTextListener == null) {
            customCommandTextListener = new ModifyListener() {
                public void modifyText(ModifyEvent e) {
                    // The guard matters because setText on the field fires this listener as well;
                    // without it, putting in the basic template would overwrite the saved custom
                    // command.
                    if (getCustomizeCommandRadio().getSelection()) {
                        setCustomText(getCustomCommandInputField().getText());
                    }
                    updateButtons();
                }
            };
        }

        return customCommandTextListener;
    }

    private SelectionListener getBasicRadioListener() {
        if (basicRadioListener == null) {
            basicRadioListener = new SelectionAdapter() {
                public void widgetSelected(SelectionEvent e) {
                    // SWT also notifies the radio that is being deselected, so the guard makes
                    // doRadioSelectionAction run once per switch.
                    if (getBasicCommandRadio().getSelection()) {
                        doRadioSelectionAction();
                    }
                }
            };
        }

        return basicRadioListener;
    }

    private SelectionListener getCustomRadioListener() {
        if (customRadioListener == null) {
            customRadioListener = new SelectionAdapter() {
                public void widgetSelected(SelectionEvent e) {
                    if (getCustomizeCommandRadio().getSelection()) {
                        doRadioSelectionAction();
                    }
                }
            };
        }

        return customRadioListener;
    }

    private void doRadioSelectionAction() {
        boolean shouldUseBasic = getBasicCommandRadio().getSelection();
        getCustomCommandInputField().setEnabled(!shouldUseBasic);
        getDatabaseProjectInfo().setRunBasicCreateDatabaseCommand(shouldUseBasic);
        // shouldUseBasic is passed as the exemption flag, tying the field's exemption to the basic
        // choice.
        changeFieldExemption(getCustomCommandInputField(), shouldUseBasic);

        if (shouldUseBasic) {
            getCustomCommandInputField().setText(getBasicCommand());
        } else {
            getCustomCommandInputField().setText(getCustomText());
        }

        updateButtons();
    }

    /**
     * getBasicCommandRadio
     *
     * @return Returns the basicCommandRadio.
     */
    public Button getBasicCommandRadio() {
        return basicCommandRadio;
    }

    /**
     * getCustomizeCommandRadio
     *
     * @return Returns the customizeCommandRadio.
     */
    public Button getCustomizeCommandRadio() {
        return customizeCommandRadio;
    }

    /**
     * {@inheritDoc}
     * @see org.eclipse.jface.wizard.WizardPage#getNextPage()
     */
    public IWizardPage getNextPage() {
        String next = null;

        // For example, a create-only Blue Business Platform project that is not a fix-pack
        // component goes on to BbpTargetInformationPage, while a non-platform create-only project
        // leaves next as null.
        if (getDatabaseProjectInfo().isCreateDatabaseOnly() || getWizard().isPartialRerun()) {
            if (getDatabaseProjectInfo().isBlueBusinessPlatform()) {
                if (getWizard().isFixPackComponent()) {
                    next = null;
                } else {
                    next = BbpTargetInformationPage.class.getName();
                }
            }
        } else {
            // Generate steps come first via HostInformationPage. Otherwise a non-fix-pack platform
            // project goes to the target page, then import DDL, and import DML is the fallback.
            if (getDatabaseProjectInfo().shouldGenerateDdl() || getDatabaseProjectInfo().shouldGenerateDml()) {
                next = HostInformationPage.class.getName();
            } else {
                if (getDatabaseProjectInfo().isBlueBusinessPlatform() && !getWizard().isFixPackComponent() ) {
                    next = BbpTargetInformationPage.class.getName();
                } else if (getDatabaseProjectInfo().shouldImportDdl()) {
                    next = ImportDdlPage.class.getName();
                } else {
                    next = ImportDmlPage.class.getName();
                }
            }
        }

        return getPage(next);
    }

    /**
     * getCustomCommandInputField
     *
     * @return Returns the customCommandInputField.
     */
    public DecoratedTextField getCustomCommandInputField() {
        return customCommandInputField;
    }

    /*
     * Get the basic command based on the DB wizard that is running.
     */
    private String getBasicCommand() {
        // Only DB2 LUW has a template; any other type shows an empty string in the disabled field.
        String baseCmd = "";

        if (getDatabaseProjectInfo().isDb2Luw()) {
            baseCmd = "CREATE DATABASE <Database Name>";
        }

        return baseCmd;
    }

    /**
     * {@inheritDoc}
     */
    public boolean doExitPanelActions() {
        // Custom mode stores a new command from the trimmed field text; basic mode clears the
        // stored command to null.
        if (getCustomizeCommandRadio().getSelection()) {
            getDatabaseProjectInfo().setCreateDatabaseCommand(
                new CreateDatabaseCommand(getDatabaseProjectInfo().getDatabaseType(),
                    getCustomCommandInputField().getText().trim()));
        } else {
            getDatabaseProjectInfo().setCreateDatabaseCommand(null);
        }

        return super.doExitPanelActions();
    }

    /*
     * Returns the customText to the local copy if it is not already set from the project options.
     */
    private String getCustomText() {
        // A null or empty cache falls back to the project's stored command. For example, if the
        // user clears the field, customText becomes "" and the next read reloads the full command
        // from the project.
        if (customText == null || customText.length() == 0) {
            customText = getDatabaseProjectInfo().getCreateDatabaseCommand().getFullCommand();
        }

        return customText;
    }

    /*
     * Set the value of the customText for this panel.
     */
    private void setCustomText(final String customText) {
        this.customText = customText;
    }
}
