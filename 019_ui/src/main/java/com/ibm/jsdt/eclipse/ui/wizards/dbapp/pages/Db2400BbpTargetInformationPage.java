package com.ibm.jsdt.eclipse.ui.wizards.dbapp.pages;

import com.ibm.eec.fef.core.models.Validator;
import com.ibm.jsdt.eclipse.dbapp.DbAppStringVariable;
import com.ibm.jsdt.eclipse.main.bbp.BBPApplicationContext;
import com.ibm.jsdt.eclipse.main.models.ConfigurableValueImpl;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.wizards.dbapp.ValidatorFactory;
import com.ibm.jsdt.eclipse.ui.wizards.util.variables.StringVariable;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * Wizard page for the DB2/400 deployment schema and for choosing whether the deployment user ID is
 * generated or entered by hand. Both values live as dbapp variables in the project info and are
 * copied into SQL properties when the page is left.
 */
public class Db2400BbpTargetInformationPage extends DatabaseWizardPage {

    /**
     * Constant containing the copyright statement.
     */
    public static final String copyright = "(C) Copyright Example Vendor 2008, 2009."; //$NON-NLS-1$

    /**
     * Constant containing the variable id of the deployment user variable.
     */
    public static final String BBP_DB2400_DEPLOYMENT_USER_VARIABLE_ID = "BBP_DB2400_DEPLOYMENT_USER_VARIABLE_ID";

    /**
     * private radio button variable for when we generate a deployment user id
     */
    private Button generateUserRadio;

    /**
     * private radio button variable for when user specifies the deployment user id
     */
    private Button specifyUserRadio;

    /**
     * The ConfigurableValue for the deployment user ID
     * 
     */
    private ConfigurableValueImpl deploymentUserVariable;

    /**
     * the ConfigurableValue for the deployment schema
     * 
     */
    private ConfigurableValueImpl deploymentSchemaVariable;

    /**
     * The deployment user ID widget.
     * 
     */
    private StringVariable usernameVariable;

    /**
     * The variable for schema name.
     * 
     */
    private StringVariable schemaNameVariable;

    /**
     * Group that holds the deployment user widgets
     * 
     */
    private Composite userComposite;

    /**
     * the group that brings the deployment schema together
     * 
     */
    private Composite schemaNameComposite;

    /**
     * Created on first use by getUserWizardValidator. It is consulted in doIsPageComplete only
     * while the specify radio is selected.
     */
    private Validator userWizardValidator;

    /**
     * Snapshot keys for the deployment user variable. Each radio backs up the current value under
     * the other choice's key before restoring its own, so switching back and forth keeps what was
     * held for each choice.
     */
    private static final String GENERATE_SNAPSHOT_ID = "generateSnapshot"; //$NON-NLS-1$

    private static final String SPECIFY_SNAPSHOT_ID = "specifySnapshot"; //$NON-NLS-1$

    /**
     * Create a new instance of this class.
     */
    public Db2400BbpTargetInformationPage() {
        super(Db2400BbpTargetInformationPage.class.getName(), "dbapp_bbp_deployment_database_page"); //$NON-NLS-1$
        setTitle(UiPlugin.getResourceString("dbapp_db2400_bbp_deployment_schema_page_title")); //$NON-NLS-1$
        setDescription(UiPlugin.getResourceString("dbapp_db2400_bbp_deployment_schema_info_description")); //$NON-NLS-1$
    }

    /**
     * Sets selection to match value in project.
     * 
     */
    public void doPreEnterPanelActions() {

        // Both radios and the user field's visibility follow the project's generate flag, so
        // re-entering the page shows the stored choice rather than the last widget state.
        getGenerateUserRadio().setSelection(getDatabaseProjectInfo().shouldGenerateUserId());
        if (getDatabaseProjectInfo().shouldGenerateUserId()) {
            getUsernameVariable().setVisible(false);
        } else {
            getUsernameVariable().setVisible(true);
        }
        getSpecifyUserRadio().setSelection(!getDatabaseProjectInfo().shouldGenerateUserId());
        if (!getDatabaseProjectInfo().shouldGenerateUserId()) {
            getUsernameVariable().setVisible(true);
        } else {
            getUsernameVariable().setVisible(false);
        }
    }

    /**
     * Runs its own checks only when the base page is complete. Checks stop at the first failure,
     * in this order: schema field, then the wizard-level user validator, then the user field's
     * validator. The two user checks apply only while the specify radio is selected. Severity 0 is
     * shown as a plain message, any other severity as an error. Both are reset to null when
     * everything passes.
     */
    @Override
    public boolean doIsPageComplete() {
        boolean complete = super.doIsPageComplete();
        if (complete) {
            String message = null;
            String error = null;

            if (!schemaNameVariable.isValid()) {
                if (schemaNameVariable.getLastSeverity() == 0) {
                    message = schemaNameVariable.getLastError();
                } else {
                    error = schemaNameVariable.getLastError();
                }
                complete = false;
            } else if (specifyUserRadio.getSelection() && !getUserWizardValidator().validate(getDeploymentUserVariable().getValue())) {

                /**
                 * If the field isn't valid, the error message is taken from the userWizardValidator, which tells us what the error is.
                 */
                complete = false;
                error = getUserWizardValidator().getErrorMessage();
            } else if (specifyUserRadio.getSelection() && !usernameVariable.isValid()) {
                if (usernameVariable.getLastSeverity() == 0) {
                    message = usernameVariable.getLastError();
                } else {
                    error = usernameVariable.getLastError();
                }
                complete = false;
            }
            setMessage(message);
            setErrorMessage(error);
        }
        return complete;

    }

    /**
     * @see DatabaseWizardPage#doCreateControls(Composite)
     */
    public void doCreateControl(Composite parent) {
        GridData data;
        Label b;

        // Set layout of the parent composite
        parent.setLayout(new GridLayout(1, false));

        // Add introductory text
        data = new GridData(GridData.FILL_HORIZONTAL);
        data.horizontalIndent = 5;
        b = new Label(parent, SWT.NONE);
        b.setText(UiPlugin.getResourceString("dbapp_db2400_bbp_deployment_schema_name")); //$NON-NLS-1$
        b.setLayoutData(data);

        // Add group for our schema name fields.
        data = new GridData(GridData.FILL_HORIZONTAL);
        data.widthHint = 450;

        Composite schemaGroup = new Composite(parent, SWT.NULL);
        schemaGroup.setLayoutData(data);
        schemaGroup.setLayout(new GridLayout(2, false));

        schemaNameComposite = new Composite(schemaGroup, SWT.NULL);
        GridLayout layout = GridLayoutFactory.fillDefaults().numColumns(2).create();
        schemaNameComposite.setLayout(layout);
        schemaNameComposite.setLayoutData(GridDataFactory.fillDefaults().indent(20, 0).grab(true, true).create());

        // Add textbox for deployment schema.
        schemaNameVariable = new StringVariable(null, getDeploymentSchemaVariable(), getWizard().getWrapperMapper());
        schemaNameVariable.setDefaultVariableHelpText(UiPlugin.getResourceString("dbapp_db2400_bbp_deployment_schema_name_help")); //$NON-NLS-1$
        schemaNameVariable.setDefaultVariableLabelText(UiPlugin.getResourceString("dbapp_db2400_bbp_deployment_schema_name")); //$NON-NLS-1$
        schemaNameVariable.setRequired(true);

        // For a fix pack project the schema name cannot be deferred.
        final BBPApplicationContext appContext = getWizard().getBbpAppContext();
        if (appContext != null && appContext.isFixPackProject()) {
            // Lock and clear the defer flag before createControl, so the schema controls are built
            // with deferral already off for a fix pack project.
            schemaNameVariable.setDeferredStateLocked(true);
            schemaNameVariable.getConfigurableValue().setDefer(false);
        }

        schemaNameVariable.createControl(parent, schemaNameComposite);
        schemaNameVariable.setValidator(ValidatorFactory.getDb2400SchemaValidator());
        schemaNameVariable.addModifyListener(new ModifyListener() {

            public void modifyText(ModifyEvent e) {
                // Every edit copies the schema into the project info and re-evaluates page
                // completion.
                getDatabaseProjectInfo().setDb2400DeploymentSchema(schemaNameVariable.getConfigurableValue().getValue());
                updateButtons();

            }
        });

        data = new GridData(GridData.FILL_HORIZONTAL);
        data.verticalIndent = 0;
        data.verticalIndent = 1;
        data.widthHint = 450;

        // Add group for the user radio buttons.
        data = new GridData(GridData.FILL_HORIZONTAL);
        data.widthHint = 450;

        Composite radioGroup = new Composite(parent, SWT.NULL);
        radioGroup.setLayoutData(data);
        radioGroup.setLayout(new GridLayout(1, false));

        // Add radio button for generate user id.
        generateUserRadio = new Button(radioGroup, SWT.RADIO);
        generateUserRadio.setText(UiPlugin.getResourceString("dbapp_db2400_bbp_generate_user_radio")); //$NON-NLS-1$

        generateUserRadio.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                // SWT fires selection on both the newly selected and the deselected radio. The
                // snapshot swap therefore runs only in the handler whose button is now selected.
                getDatabaseProjectInfo().setGenerateUserId(generateUserRadio.getSelection());
                getUsernameVariable().setVisible(!generateUserRadio.getSelection());
                if (generateUserRadio.getSelection()) {
                    // The typed ID is saved under the specify key, and the generate snapshot is
                    // restored. Initially that snapshot is the empty value backed up when the
                    // variable was created.
                    getDeploymentUserVariable().backup(SPECIFY_SNAPSHOT_ID);
                    getDeploymentUserVariable().restore(GENERATE_SNAPSHOT_ID);
                }
                updateButtons();
            }
        });

        data = new GridData();
        generateUserRadio.setLayoutData(data);

        // Add radio button for specify user id.
        specifyUserRadio = new Button(radioGroup, SWT.RADIO);
        specifyUserRadio.setText(UiPlugin.getResourceString("dbapp_db2400_bbp_specify_user_radio")); //$NON-NLS-1$
        specifyUserRadio.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                getDatabaseProjectInfo().setGenerateUserId(!specifyUserRadio.getSelection());
                getUsernameVariable().setVisible(specifyUserRadio.getSelection());
                if (specifyUserRadio.getSelection()) {
                    // Mirror of the generate handler. populateWidgets is called so the now-visible
                    // field shows the restored value.
                    getDeploymentUserVariable().backup(GENERATE_SNAPSHOT_ID);
                    getDeploymentUserVariable().restore(SPECIFY_SNAPSHOT_ID);
                    getUsernameVariable().populateWidgets();
                }

                updateButtons();
            }
        });

        data = new GridData();
        specifyUserRadio.setLayoutData(data);

        // This group holds the deployment user field.
        userComposite = new Composite(radioGroup, SWT.NULL);
        layout = GridLayoutFactory.fillDefaults().numColumns(2).create();
        userComposite.setLayout(layout);
        userComposite.setLayoutData(GridDataFactory.fillDefaults().indent(20, 0).grab(true, true).create());

        // Add textbox for deployment user.
        usernameVariable = new StringVariable(null, getDeploymentUserVariable(), getWizard().getWrapperMapper());
        usernameVariable.setDefaultVariableHelpText(UiPlugin.getResourceString("dbapp_db2400_bbp_deployment_schema_user_help")); //$NON-NLS-1$
        usernameVariable.setDefaultVariableLabelText(UiPlugin.getResourceString("dbapp_db2400_bbp_deployment_schema_user_label")); //$NON-NLS-1$
        usernameVariable.setRequired(true);
        usernameVariable.setValidator(ValidatorFactory.getDb2400UserNameValidator());

        // Same fix pack rule as the schema: lock and clear deferral before the controls are
        // created.
        if (appContext != null && appContext.isFixPackProject()) {
            usernameVariable.setDeferredStateLocked(true);
            usernameVariable.getConfigurableValue().setDefer(false);
        }

        usernameVariable.createControl(parent, userComposite);
        usernameVariable.addModifyListener(new ModifyListener() {

            public void modifyText(ModifyEvent e) {
                getDatabaseProjectInfo().setDeploymentUserId(usernameVariable.getConfigurableValue().getValue());
                updateButtons();
            }
        });

        // force the appropriate posted state of the controls
        updateButtons();
    }

    /**
     * @see org.eclipse.jface.wizard.WizardPage#getNextPage()
     */
    @Override
    public IWizardPage getNextPage() {
        // Priority order: create-only or a partial rerun ends the path here. Otherwise it is
        // import DDL, import DML, generate DDL, then generate DML. If none apply, next stays null.
        String next = null;

        // Determine where to go next.
        if (getDatabaseProjectInfo().isCreateDatabaseOnly() || getWizard().isPartialRerun()) {
            next = null;
        } else if (getDatabaseProjectInfo().shouldImportDdl()) {
            next = ImportDdlPage.class.getName();
        } else if (getDatabaseProjectInfo().shouldImportDml()) {
            next = ImportDmlPage.class.getName();
        } else if (getDatabaseProjectInfo().shouldGenerateDdl()) {
            next = GenerateDdlPage.class.getName();
        } else if (getDatabaseProjectInfo().shouldGenerateDml()) {
            next = GenerateDmlPage.class.getName();
        }

        // Return next page.
        return getPage(next);
    }

    /**
     * Gets the radio button that specifies we will generate the user id.
     * 
     * @return the radio button that specifies if we generate the user id. May be null.
     */
    protected Button getGenerateUserRadio() {
        return generateUserRadio;
    }

    /**
     * Gets the ConfigurableValue for the deployment schema
     * 
     * @return the ConfigurableValue containing the schema
     */
    public ConfigurableValueImpl getDeploymentSchemaVariable() {
        // Reuses the project's existing DB2400_DEPLOYMENT_SCHEMA variable when there is one.
        // Otherwise a new one is created and registered with the project. It defaults to the
        // stored deployment schema, or to the project schema when that is null or empty.
        if (deploymentSchemaVariable == null) {
            // see if it exists already
            deploymentSchemaVariable = getDatabaseProjectInfo().getDbAppStringVariables()
                            .get("DB2400_DEPLOYMENT_SCHEMA"); //$NON-NLS-1$

            // create a new one
            if (deploymentSchemaVariable == null) {
                String defaultSchema = getDatabaseProjectInfo().getDb2400DeploymentSchema();
                defaultSchema = (defaultSchema == null || defaultSchema.length() == 0) ? getDatabaseProjectInfo().getSchema()
                                : defaultSchema;
                deploymentSchemaVariable = new DbAppStringVariable("DB2400_DEPLOYMENT_SCHEMA", //$NON-NLS-1$
                                "db2400DeploymentSchema", defaultSchema); //$NON-NLS-1$
                getDatabaseProjectInfo().addDbAppVariable(deploymentSchemaVariable);
            }
        }
        return deploymentSchemaVariable;
    }

    /**
     * Gets the ConfigurableValue for the deployment User Id
     * 
     * @return the ConfigurableValue containing the user for deployment
     */
    public ConfigurableValueImpl getDeploymentUserVariable() {
        // Reuses an existing variable when present. A new one starts empty and non-deferred, and
        // its empty value is backed up under the generate key, so choosing generate before any
        // typing restores an empty ID.
        if (deploymentUserVariable == null) {
            // see if it exists already
            deploymentUserVariable = getDatabaseProjectInfo().getDbAppStringVariables()
                            .get(BBP_DB2400_DEPLOYMENT_USER_VARIABLE_ID);

            // create a new one and back it up to the generate snapshot
            if (deploymentUserVariable == null) {
                deploymentUserVariable = new DbAppStringVariable(BBP_DB2400_DEPLOYMENT_USER_VARIABLE_ID, "userId", ""); //$NON-NLS-1$ //$NON-NLS-2$
                getDatabaseProjectInfo().addDbAppVariable(deploymentUserVariable);
                deploymentUserVariable.setDefer(false);
                deploymentUserVariable.backup(GENERATE_SNAPSHOT_ID);
            }
        }
        return deploymentUserVariable;
    }

    @Override
    public boolean doExitPanelActions() {

        // When the ID is generated, userId is written as an empty string, so a previously typed ID
        // never reaches the SQL properties. The schema is written in both cases.
        if (this.getDatabaseProjectInfo().shouldGenerateUserId()) {
            getDatabaseProjectInfo().setSqlProperty("userId", ""); //$NON-NLS-1$ //$NON-NLS-2$
        } else {
            getDatabaseProjectInfo().setSqlProperty("userId", getDeploymentUserVariable().getValue()); //$NON-NLS-1$
        }
        getDatabaseProjectInfo().setSqlProperty("db2400DeploymentSchema", getDeploymentSchemaVariable().getValue());

        return true;
    }

    private StringVariable getUsernameVariable() {
    
        return usernameVariable;
    }

    private Button getSpecifyUserRadio() {
    
        return specifyUserRadio;
    }

    private StringVariable getSchemaNameVariable() {
    
        return schemaNameVariable;
    }

    /**
     * used in doIsPageComplete, lazy loads the variable
     * 
     * @return Returns the userWizardValidator.
     */
    private Validator getUserWizardValidator() {
        if (userWizardValidator == null) {
            userWizardValidator = ValidatorFactory.getDb2400UserNameWizardValidator();
        }
        return userWizardValidator;
    }

}
