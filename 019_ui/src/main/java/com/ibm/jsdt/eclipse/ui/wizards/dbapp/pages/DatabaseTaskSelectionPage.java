package com.ibm.jsdt.eclipse.ui.wizards.dbapp.pages;

import com.ibm.jsdt.eclipse.ui.UiPlugin;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Text;

/**
 * Base class for the task selection page.  The page lets the user define the actions
 * the user wants to accomplish when building and deploying the DB project.
 * This page is the common base for the DB/400 and LUW versions of the page.  Because of differences
 * between DB/400 and LUW DBs, the UI is slightly different.  Therefore, two subclasses of this exist:
 * <UL>
 * <LI> LuwTaskSelectionPage
 * <LI> Db2400TaskSelectionPage
 * </UL>
 *
 * @see com.ibm.jsdt.eclipse.ui.wizards.dbapp.pages.LuwTaskSelectionPage
 * @see com.ibm.jsdt.eclipse.ui.wizards.dbapp.pages.Db2400TaskSelectionPage
 */
public abstract class DatabaseTaskSelectionPage extends DatabaseWizardPage {

    // Define the controls for this page
    private Button defineDbCheckbox;
    private Button populateDbCheckbox;
    private Button createDbCheckbox;
    private Button importDdlRadio;
    private Button generateDdlRadio;
    private Button importDmlRadio;
    private Button generateDmlRadio;
    /**
     * Each call to getCheckboxListener builds a new listener, so this field holds only the most
     * recent one. The radio listener, by contrast, is shared.
     */
    private SelectionListener checkboxListener;
    private SelectionListener radioListener;

    /**
     * Constructor
     *
     * @param pageName page name
     * @param helpID help ID
     */
    public DatabaseTaskSelectionPage(String pageName, String helpID) {
        // Create the page
        super(pageName, helpID);

    }

    /**
     * {@inheritDoc}
     */
    public void doCreateControl(Composite parent) {

        // Set the parent layout
        parent.setLayout(new GridLayout(1, false));

        // Label.  Task selection
        GridData data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
        data.widthHint = 450;
        data.verticalIndent = 15;
        data.horizontalSpan = 1;
        Text l = new Text(parent, SWT.READ_ONLY);
        l.setText(UiPlugin.getResourceString("dbapp_choose_tasks_label"));
        l.setLayoutData(data);

        // Create database
        data = new GridData();
        data.verticalIndent = 15;
        data.horizontalIndent = 25;
        createDbCheckbox = new Button(parent, SWT.CHECK);
        createDbCheckbox.setText(this.getCreateCheckboxLabel());
        createDbCheckbox.setLayoutData(data);
        // On Blue Business Platform the create box is checked and disabled, so the database is
        // always created. A fix pack component then forces it unchecked. If both apply, the box
        // ends up unchecked and disabled.
        createDbCheckbox.setSelection(getDatabaseProjectInfo().isBlueBusinessPlatform()
                || getDatabaseProjectInfo().shouldCreateDatabase());
        if ( getWizard().isFixPackComponent() ) {
            createDbCheckbox.setSelection(false);
        }
        createDbCheckbox.setEnabled(!getDatabaseProjectInfo().isBlueBusinessPlatform());
        createDbCheckbox.addSelectionListener(this.getCheckboxListener());

        // Define database
        data = new GridData();
        data.verticalIndent = 10;
        data.horizontalIndent = 25;
        defineDbCheckbox = new Button(parent, SWT.CHECK);
        defineDbCheckbox.setText(this.getDefineCheckboxLabel());
        defineDbCheckbox.setLayoutData(data);
        // new Boolean(String) is true only for "true", ignoring case. A missing property (null)
        // gives false.
        boolean defineDbSelected = new Boolean(this.getDatabaseProjectInfo().getSqlProperty("hasDdl")).booleanValue();
        defineDbCheckbox.setSelection(defineDbSelected);
        defineDbCheckbox.addSelectionListener(this.getCheckboxListener());

        // Group the radio buttons
        data = new GridData();
        data.horizontalIndent = 50;
        data.widthHint = 400;
        Composite group = new Composite(parent, SWT.NONE);
        group.setLayoutData(data);
        group.setLayout(new GridLayout(1, false));

        // Import DDL option
        importDdlRadio = new Button(group, SWT.RADIO);
        importDdlRadio.setText(UiPlugin.getResourceString("dbapp_import_ddl_radio_label"));
        importDdlRadio.addSelectionListener(this.getRadioListener());
        importDdlRadio.setSelection(new Boolean(this.getDatabaseProjectInfo().getSqlProperty("ddlImported")).booleanValue());
        // The radios follow their checkbox's enabled state. A disabled radio keeps its selection,
        // but setTasks ignores it.
        importDdlRadio.setEnabled(defineDbSelected);

        // Generate DDL option
        generateDdlRadio = new Button(group, SWT.RADIO);
        generateDdlRadio.setText(this.getGenerateDdlRadioLabel());
        generateDdlRadio.addSelectionListener(this.getRadioListener());
        generateDdlRadio.setEnabled(defineDbSelected);
        // When define is unchecked, generate is preselected, so a choice is already made if the
        // box is checked later.
        generateDdlRadio.setSelection(defineDbSelected == false || (new Boolean(this.getDatabaseProjectInfo().getSqlProperty("ddlGenerated")).booleanValue()));

        // Populate database
        data = new GridData();
        data.verticalIndent = 10;
        data.horizontalIndent = 25;
        populateDbCheckbox = new Button(parent, SWT.CHECK);
        boolean populateDbSelected = new Boolean(this.getDatabaseProjectInfo().getSqlProperty("hasDml")).booleanValue();
        populateDbCheckbox.setText(this.getPopulateCheckboxLabel());
        populateDbCheckbox.setLayoutData(data);
        populateDbCheckbox.setSelection((new Boolean(this.getDatabaseProjectInfo().getSqlProperty("hasDml")).booleanValue()));
        populateDbCheckbox.addSelectionListener(this.getCheckboxListener());

        // Group the radio buttons
        data = new GridData();
        data.horizontalIndent = 50;
        data.widthHint = 400;
        group = new Composite(parent, SWT.NONE);
        group.setLayoutData(data);
        group.setLayout(new GridLayout(1, false));

        // Import DML option
        importDmlRadio = new Button(group, SWT.RADIO);
        importDmlRadio.setText(UiPlugin.getResourceString("dbapp_import_dml_radio_label"));
        importDmlRadio.addSelectionListener(this.getRadioListener());
        importDmlRadio.setSelection(new Boolean(this.getDatabaseProjectInfo().getSqlProperty("dmlImported")).booleanValue());
        importDmlRadio.setEnabled(populateDbSelected);

        // Generate DML option
        generateDmlRadio = new Button(group, SWT.RADIO);
        generateDmlRadio.setText(this.getGenerateDmlRadioLabel());
        generateDmlRadio.addSelectionListener(this.getRadioListener());
        generateDmlRadio.setEnabled(populateDbSelected);
        generateDmlRadio.setSelection(populateDbSelected == false || (new Boolean(this.getDatabaseProjectInfo().getSqlProperty("dmlGenerated")).booleanValue()));

        // Update the DatabaseProjectInfo based on the current selections
        this.setTasks();

        // Set the buttons based on the current state
        this.updateButtons();

    }

    /**
     * Shows an informational message when the database is not created, and
     * determines whether the page is complete.
     */
    public boolean doIsPageComplete() {

        // This method reads the checkboxes, so it must not run before doCreateControl. An
        // unchecked create box only shows an informational message and does not block the page.
        // The page is complete when at least one of create, define and populate is checked; the
        // radios do not count.
        if ( !getCreateDbCheckbox().getSelection() ) {
            setMessage(getMustExistMessage(), IMessageProvider.INFORMATION);
        } else {
            setMessage(null);
        }

        // If nothing is selected b/w creating DB, defining DB, and populating DB, then the page isn't complete
        return  (getCreateDbCheckbox().getSelection() || getDefineDbCheckbox().getSelection() || getPopulateDbCheckbox().getSelection());
    }

    /**
     * Get the listener for the checkboxes
     *
     * @return checkboxListener attribute of class
     */
    private SelectionListener getCheckboxListener() {
        // The handler dispatches on the event source. The create box has no radios, so its branch
        // only calls setTasks.
        checkboxListener = new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {

                // Enables and disables things based on the selections
                if(e.getSource() == getCreateDbCheckbox()) {

                    // Create DB checkbox selected
                    setTasks();
                }else if (e.getSource() == getDefineDbCheckbox() ){

                    // Define DB selected
                    getImportDdlRadio().setEnabled(getDefineDbCheckbox().getSelection());
                    // Both radios follow the checkbox. The notifications below run the radio
                    // listener, which ignores the event and calls setTasks, so unchecking define
                    // clears both DDL flags at once.
                    getGenerateDdlRadio().setEnabled(getDefineDbCheckbox().getSelection());

                    // Fire the radios' selection listeners so the tasks are updated
                    getImportDdlRadio().notifyListeners(SWT.Selection, new Event());
                    getGenerateDdlRadio().notifyListeners(SWT.Selection, new Event());

                } else if (e.getSource() == getPopulateDbCheckbox()) {

                    // Populate DB selected
                    getImportDmlRadio().setEnabled(getPopulateDbCheckbox().getSelection());
                    // Same as the DDL branch: unchecking populate clears both DML flags through
                    // the radio listener.
                    getGenerateDmlRadio().setEnabled(getPopulateDbCheckbox().getSelection());

                    // Fire the radios' selection listeners so the tasks are updated
                    getImportDmlRadio().notifyListeners(SWT.Selection, new Event());
                    getGenerateDmlRadio().notifyListeners(SWT.Selection, new Event());

                }

                // Update the navigation buttons
                updateButtons();
            }
        };
        return checkboxListener;
    }

    /**
     * Get the listener for the radios
     *
     * @return radioListener attribute of class
     */
    private SelectionListener getRadioListener() {
        // The radio listener is created once and shared by all four radios. It recomputes every
        // task from the current control state.
        if (radioListener == null) {
            radioListener = new SelectionAdapter() {
                public void widgetSelected(SelectionEvent e) {

                    // Update the DatabaseProjectInfo objects based on selections
                    setTasks();
                    updateButtons();
                }
            };
        }
        return radioListener;
    }

    /**
     * Set the tasks that the user selected on this page
     */
    private void setTasks() {
        // Each import or generate flag needs both its parent checkbox and its radio. For example,
        // define unchecked with generate still selected gives generateDdl false. doCreateControl
        // calls this method once so the project info matches the initial state even if nothing is
        // clicked.
        this.getDatabaseProjectInfo().setImportDdl(this.getDefineDbCheckbox().getSelection() && this.getImportDdlRadio().getSelection());
        this.getDatabaseProjectInfo().setGenerateDdl(this.getDefineDbCheckbox().getSelection() && this.getGenerateDdlRadio().getSelection());
        this.getDatabaseProjectInfo().setGenerateDml(this.getPopulateDbCheckbox().getSelection() && this.getGenerateDmlRadio().getSelection());
        this.getDatabaseProjectInfo().setImportDml(this.getPopulateDbCheckbox().getSelection() && this.getImportDmlRadio().getSelection());
        this.getDatabaseProjectInfo().setCreateDatabase(this.getCreateDbCheckbox().getSelection());
    }

    /**
     * @return checkbox
     */
    private Button getDefineDbCheckbox() {
        return defineDbCheckbox;
    }

    /**
     * @return radio
     */
    private Button getGenerateDdlRadio() {
        return generateDdlRadio;
    }

    /**
     * @return radio
     */
    private Button getGenerateDmlRadio() {
        return generateDmlRadio;
    }
    /**
     * @return radio
     */
    private Button getImportDdlRadio() {
        return importDdlRadio;
    }

    /**
     * @return radio
     */
    private Button getImportDmlRadio() {
        return importDmlRadio;
    }

    /**
     * @return checkbox
     */
    private Button getPopulateDbCheckbox() {
        return populateDbCheckbox;
    }

    /**
     * @return checkbox
     */
    private Button getCreateDbCheckbox() {
        return this.createDbCheckbox;
    }

    /**
     * @return label of the create database checkbox
     */
    public abstract String getCreateCheckboxLabel();

    /**
     * @return label of the define database checkbox
     */
    public abstract String getDefineCheckboxLabel();

    /**
     * @return label of the populate database checkbox
     */
    public abstract String getPopulateCheckboxLabel();

    /**
     * @return label of the generate DDL radio
     */
    public abstract String getGenerateDdlRadioLabel();

    /**
     * @return label of the generate DML radio
     */
    public abstract String getGenerateDmlRadioLabel();

    /**
     * @return message shown when the database is not created by the project
     */
    public abstract String getMustExistMessage();

}
