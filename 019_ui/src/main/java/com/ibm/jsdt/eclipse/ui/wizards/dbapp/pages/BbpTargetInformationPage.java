/*
 * Lets the user name the database that the database component deploys, and choose between a
 * generated deployment user and one they type in. Two ConfigurableValueImpl values back the page.
 * Each is fetched lazily from the project info's string variables, or created and registered
 * there, and each is wrapped in a StringVariable widget built in doCreateControl. The radio
 * listeners flip the project info's generate-user flag, show or hide the user field, and swap the
 * user value between two named snapshots so that each choice keeps its own value. doCreateControl
 * must run before doPreEnterPanelActions or doIsPageComplete, because both of those read the
 * widget fields; doExitPanelActions then copies the final choices into SQL properties.
 */
package com.ibm.jsdt.eclipse.ui.wizards.dbapp.pages;

import com.ibm.eec.fef.core.models.Validator;
import com.ibm.jsdt.eclipse.dbapp.DbAppStringVariable;
import com.ibm.jsdt.eclipse.main.bbp.BBPApplicationContext;
import com.ibm.jsdt.eclipse.main.models.ConfigurableValueImpl;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.wizards.dbapp.ValidatorFactory;
import com.ibm.jsdt.eclipse.ui.wizards.util.variables.StringVariable;

import org.eclipse.jface.dialogs.IMessageProvider;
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
 * BbpTargetInformationPage
 *
 * Allows the user to specify the user id and database name of the database deployed by the database component.
 */
public class BbpTargetInformationPage extends DatabaseWizardPage {

    // copyright
    public static final String copyright = "(C) Copyright IBM Corporation 2008, 2009."; //$NON-NLS-1$

    /**
     * Key used both to look up the deployment user variable among the project's string variables
     * and to create it when it is absent.
     */
    public final static String DEPLOYMENT_USER_DBAPP_VARIABLE_ID = "BBP_DATABASE_USER_ID";

    // the radio button to generate a user
    private Button generateUserRadio;

    // the radio button to specify a user
    private Button specifyUserRadio;

    // the deployment user variable
    private ConfigurableValueImpl deploymentUserVariable;

    // the deployment database variable
    private ConfigurableValueImpl deploymentDatabaseVariable;

    // the StringVariable that controls the user id variable
    private StringVariable usernameVariable;

    // the StringVariable that controls the database name variable
    private StringVariable databaseNameVariable;

    // the composite surrounding the user info
    private Composite userComposite;

    // the composite surrounding the db name info
    private Composite dbNameComposite;

    // the validator to use
    private Validator userValidator;

    // the snapshot backup IDs
    private static final String GENERATE_SNAPSHOT_ID = "generateSnapshot";
    /**
     * Snapshot names for backup and restore on the user variable: GENERATE holds the value kept
     * while the generate choice is active, and SPECIFY holds the value the user typed.
     */
    private static final String SPECIFY_SNAPSHOT_ID = "specifySnapshot";

    /**
     * Default Constructor
     */
    public BbpTargetInformationPage() {
        // The page name is the class name, which is the value other pages pass to getPage when
        // they navigate here.
        super(BbpTargetInformationPage.class.getName(), "dbapp_bbp_deployment_database_page");

        // Title and description come from resource keys, so the visible text lives in the plugin's
        // resource bundle.
        setTitle(UiPlugin.getResourceString("dbapp_bbp_deployment_database_page_title"));
        setDescription(UiPlugin.getResourceString("dbapp_bbp_deployment_database_info_description"));
    }

    /**
     * {@inheritDoc}
     */
    public void doPreEnterPanelActions() {
        // The two radios are set as complements of shouldGenerateUserId, so exactly one is
        // selected, and the username field is visible only when a user is being specified.
        getGenerateUserRadio().setSelection(getDatabaseProjectInfo().shouldGenerateUserId());
        getUsernameVariable().setVisible(!getDatabaseProjectInfo().shouldGenerateUserId());
        getSpecifyUserRadio().setSelection(!getDatabaseProjectInfo().shouldGenerateUserId());
        getUsernameVariable().setVisible(!getDatabaseProjectInfo().shouldGenerateUserId());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean doIsPageComplete() {
        // The page checks its own fields only when the base class reports complete. The checks run
        // in order and the first failure wins, so at most one message is shown at a time.
        boolean complete = super.doIsPageComplete();

        if (complete) {
            String message = null;
            String error = null;

            // A failure with severity NONE is shown as an informational message and any other
            // severity as an error; either way the page stays incomplete.
            if (!databaseNameVariable.isValid()) {
                if (databaseNameVariable.getLastSeverity() == IMessageProvider.NONE) {
                    message = databaseNameVariable.getLastError();
                } else {
                    error = databaseNameVariable.getLastError();
                }
                complete = false;
            } else if (specifyUserRadio.getSelection() && !getUserValidator().validate(getDeploymentUserVariable().getValue())) {
                complete = false;
                error = getUserValidator().getErrorMessage();
            } else if (specifyUserRadio.getSelection() && !usernameVariable.isValid()) {
                if (usernameVariable.getLastSeverity() == IMessageProvider.NONE) {
                    message = usernameVariable.getLastError();
                } else {
                    error = usernameVariable.getLastError();
                }
                complete = false;
            }

            // Both are set even when they are null, which clears a message left over from an
            // earlier check once the fields become valid.
            setMessage(message);
            setErrorMessage(error);
        }

        return complete;
    }

    /**
     * {@inheritDoc}
     */
    public void doCreateControl(Composite parent) {
        parent.setLayout(new GridLayout(1, false));

        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        data.horizontalIndent = 5;

        Label l1 = new Label(parent, SWT.NULL);
        l1.setText(UiPlugin.getResourceString("dbapp_bbp_deployment_database_name"));
        l1.setLayoutData(data);

        data = new GridData(GridData.FILL_HORIZONTAL);
        data.widthHint = 450;

        Composite dbGroup = new Composite(parent, SWT.NULL);

        dbGroup.setLayoutData(data);
        dbGroup.setLayout(new GridLayout(2,false));

        dbNameComposite = new Composite(dbGroup, SWT.NULL);

        // The inner composite has two columns, presumably for the StringVariable's label and
        // field, and is indented 20 pixels.
        GridLayout layout = GridLayoutFactory.fillDefaults().numColumns(2).create();
        dbNameComposite.setLayout(layout);
        dbNameComposite.setLayoutData(GridDataFactory.fillDefaults().indent(20, 0).grab(true, true).create());

        // The StringVariable edits the shared deployment database value, so typing updates the
        // same object that doExitPanelActions reads.
        databaseNameVariable = new StringVariable(null, getDeploymentDatabaseVariable(), getWizard().getWrapperMapper());
        databaseNameVariable.setDefaultVariableHelpText(UiPlugin.getResourceString("dbapp_bbp_deployment_database_name_help"));
        databaseNameVariable.setDefaultVariableLabelText(UiPlugin.getResourceString("dbapp_bbp_deployment_database_name"));
        databaseNameVariable.setRequired(true);
        BBPApplicationContext appContext = getWizard().getBbpAppContext();
        // For a fix-pack project the deferred state is locked and deferral is turned off on the
        // underlying value, so the name cannot be left for later.
        if ( appContext != null && appContext.isFixPackProject() == true ){
            databaseNameVariable.setDeferredStateLocked(true);
            databaseNameVariable.getConfigurableValue().setDefer(false);
        }
        databaseNameVariable.createControl(parent, dbNameComposite);

        // The validator is chosen by database type: MySQL naming rules for MySQL, and DB2 LUW
        // rules otherwise.
        databaseNameVariable.setValidator(getDatabaseProjectInfo().isMysql() ?
            ValidatorFactory.getMysqlDatabaseNameValidator() : ValidatorFactory.getDb2LuwDatabaseNameValidator());
        // Each edit refreshes the wizard buttons, so completeness is re-evaluated as the user
        // types.
        databaseNameVariable.addModifyListener(new ModifyListener(){
            public void modifyText(ModifyEvent e) {
                updateButtons();
            }
        });

        data = new GridData(GridData.FILL_HORIZONTAL);
        data.verticalIndent = 0;
        data.verticalIndent = 1;
        data.widthHint = 450;

        data = new GridData(GridData.FILL_HORIZONTAL);
        data.widthHint = 450;

        Composite radioGroup = new Composite(parent, SWT.NULL);

        radioGroup.setLayoutData(data);
        radioGroup.setLayout(new GridLayout(1, false));

        generateUserRadio = new Button(radioGroup, SWT.RADIO);
        generateUserRadio.setText(UiPlugin.getResourceString("dbapp_bbp_generate_user_radio"));
        // SWT sends selection events both to the radio being selected and to the one being
        // deselected, so each listener acts only when its own radio is now selected.
        generateUserRadio.addSelectionListener(new SelectionAdapter(){
            public void widgetSelected(SelectionEvent e) {
                getDatabaseProjectInfo().setGenerateUserId(generateUserRadio.getSelection());
                getUsernameVariable().setVisible(!generateUserRadio.getSelection());

                if (generateUserRadio.getSelection()) {
                    // The typed user is saved under SPECIFY before the GENERATE snapshot is
                    // restored, so switching back later brings the typed value back.
                    getDeploymentUserVariable().backup(SPECIFY_SNAPSHOT_ID);
                    getDeploymentUserVariable().restore(GENERATE_SNAPSHOT_ID);
                }

                updateButtons();
            }
        });
        data = new GridData();

        generateUserRadio.setLayoutData(data);

        specifyUserRadio = new Button(radioGroup, SWT.RADIO);
        specifyUserRadio.setText(UiPlugin.getResourceString("dbapp_bbp_specify_user_radio"));
        specifyUserRadio.addSelectionListener(new SelectionAdapter(){
            public void widgetSelected(SelectionEvent e) {
                getDatabaseProjectInfo().setGenerateUserId(!specifyUserRadio.getSelection());
                getUsernameVariable().setVisible(specifyUserRadio.getSelection());

                if (specifyUserRadio.getSelection()) {
                    // This mirrors the generate listener. populateWidgets then refreshes the field
                    // from the value just restored, because that value changed without any typing.
                    getDeploymentUserVariable().backup(GENERATE_SNAPSHOT_ID);
                    getDeploymentUserVariable().restore(SPECIFY_SNAPSHOT_ID);
                    getUsernameVariable().populateWidgets();
                }

                updateButtons();
            }
        });
        data = new GridData();

        specifyUserRadio.setLayoutData(data);

        userComposite = new Composite(radioGroup, SWT.NULL);

        layout = GridLayoutFactory.fillDefaults().numColumns(2).create();
        userComposite.setLayout(layout);
        userComposite.setLayoutData(GridDataFactory.fillDefaults().indent(20, 0).grab(true, true).create());

        usernameVariable = new StringVariable(null, getDeploymentUserVariable(), getWizard().getWrapperMapper());
        usernameVariable.setDefaultVariableHelpText(UiPlugin.getResourceString("dbapp_bbp_deployment_database_user_help"));
        usernameVariable.setDefaultVariableLabelText(UiPlugin.getResourceString("dbapp_bbp_deployment_database_user_label"));
        usernameVariable.setRequired(true);
        usernameVariable.setValidator(ValidatorFactory.getBbpDb2UserValidator());
        // The same fix-pack rule as for the database name: deferral is locked and turned off.
        if ( appContext != null && appContext.isFixPackProject() == true ){
            usernameVariable.setDeferredStateLocked(true);
            usernameVariable.getConfigurableValue().setDefer(false);
        }
        usernameVariable.createControl(parent, userComposite);
        usernameVariable.addModifyListener(new ModifyListener(){
            public void modifyText(ModifyEvent e) {
                // Every edit also copies the current value into the project info's deployment user
                // id, keeping it in step with the variable.
                getDatabaseProjectInfo().setDeploymentUserId(usernameVariable.getConfigurableValue().getValue());
                updateButtons();
            }
        });

        // Initial button state, set once all widgets and validators exist.
        updateButtons();
    }

    /**
     * {@inheritDoc}
     */
    public IWizardPage getNextPage() {
        String next = null;
        // Create-only runs and partial reruns end the page sequence here with a null name.
        // Otherwise the first requested step wins, in this order: import DDL, import DML, generate
        // DDL, generate DML. If none is requested, next stays null.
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

        return getPage(next);
    }

    /**
     * Get the radio button to generate the user
     * @return the radio button
     */
    protected Button getGenerateUserRadio() {
        return generateUserRadio;
    }

    /**
     * Returns the Deployment Database Variable
     * @return the Deployment Database Variable
     */
    public ConfigurableValueImpl getDeploymentDatabaseVariable() {
        if (deploymentDatabaseVariable == null) {
            // The variable is resolved once and cached. A newly created one is registered with the
            // project info so later lookups find it, and it starts from the project's deployment
            // database name.
            deploymentDatabaseVariable = getDatabaseProjectInfo().getDbAppStringVariables().get("DATABASE_NAME");

            if (deploymentDatabaseVariable == null) {
                deploymentDatabaseVariable = new DbAppStringVariable("DATABASE_NAME",
                        "dbName",
                        getDatabaseProjectInfo().getDeploymentDatabaseName());

                getDatabaseProjectInfo().addDbAppVariable(deploymentDatabaseVariable);
            }
        }

        return deploymentDatabaseVariable;
    }

    /**
     * Returns the Deployment User Variable
     * @return the Deployment User Variable
     */
    public ConfigurableValueImpl getDeploymentUserVariable() {
        if (deploymentUserVariable == null) {
            deploymentUserVariable = getDatabaseProjectInfo().getDbAppStringVariables().get(DEPLOYMENT_USER_DBAPP_VARIABLE_ID);

            if (deploymentUserVariable == null) {
                deploymentUserVariable = new DbAppStringVariable(DEPLOYMENT_USER_DBAPP_VARIABLE_ID,
                        "userId",
                        "");
                getDatabaseProjectInfo().addDbAppVariable(deploymentUserVariable);
                // A new user variable starts empty and not deferred, and that empty value is saved
                // as the GENERATE snapshot, so the first restore of that snapshot has something to
                // return.
                deploymentUserVariable.setDefer(false);
                deploymentUserVariable.backup(GENERATE_SNAPSHOT_ID);
            }
        }

        return deploymentUserVariable;
    }

    /**
     * {@inheritDoc}
     */
    public boolean doExitPanelActions() {
        // A generated user is written as an empty userId property; otherwise the variable's
        // current value is written.
        if (getDatabaseProjectInfo().shouldGenerateUserId()){
            getDatabaseProjectInfo().setSqlProperty("userId", "");
        }else{
            getDatabaseProjectInfo().setSqlProperty("userId",
                getDeploymentUserVariable().getValue());
        }

        getDatabaseProjectInfo().setSqlProperty("dbName",
                getDeploymentDatabaseVariable().getValue());

        // Written as the string "true" or "false" from the username variable's enabled state.
        getDatabaseProjectInfo().setSqlProperty("UserNameEnabled",
                                                Boolean.toString(getUsernameVariable().getVariableEnabled()));

        return true;
    }

    // get the string variable used to manage the username
    private StringVariable getUsernameVariable() {
        return usernameVariable;
    }

    // get the specify user radio button
    private Button getSpecifyUserRadio() {
        return specifyUserRadio;
    }

    //get the StringVariable used to manage the database name
    private StringVariable getDatabaseNameVariable() {
        return databaseNameVariable;
    }

    // get the user validator
    private Validator getUserValidator() {
        // Created on first use and cached, so the completeness check reuses a single validator.
        if (userValidator == null) {
            userValidator = ValidatorFactory.getBbpDb2UserValidator();
        }

        return userValidator;
    }
}
