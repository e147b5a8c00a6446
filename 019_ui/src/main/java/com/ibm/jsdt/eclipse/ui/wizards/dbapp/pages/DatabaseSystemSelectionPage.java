package com.ibm.jsdt.eclipse.ui.wizards.dbapp.pages;

import com.ibm.jsdt.eclipse.ui.UiPlugin;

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

/**
 * Page of the database project wizard.  Allows the user to select a database system
 * to configure.
 *
 * @see com.ibm.jsdt.eclipse.ui.wizards.dbapp.DatabaseProjectWizard
 */
public class DatabaseSystemSelectionPage extends DatabaseWizardPage {

    private Button db2LuwOption;
    private Button db2400Option;
    private Button informixOption;
    private Button mysqlOption;
    private SelectionListener radioListener;

    /**
     * Constructor
     */
    public DatabaseSystemSelectionPage() {
        // The class name is the page name, the same key that getPage resolves through the wizard's
        // name-to-page map.
        super(DatabaseSystemSelectionPage.class.getName(), "dbapp_wizard_dbms_selection_page");
        this.setTitle(UiPlugin.getResourceString("dbapp_dbms_page_title"));
        this.setDescription(UiPlugin.getResourceString("dbapp_dbms_page_description"));
    }

    /**
     * Construct the page contents
     *
     * @param parent scrolling composite
     */
    public void doCreateControl(Composite parent) {

        // Set the parent layout
        parent.setLayout(new GridLayout(1, false));
        GridData data = new GridData(GridData.FILL_BOTH);
        data.widthHint = 450;
        parent.setLayoutData(data);

        data = new GridData(GridData.FILL_HORIZONTAL);
        data.widthHint = 450;

        // Label.  Database system selection radios
        data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
        data.widthHint = 450;
        data.verticalIndent = 15;
        data.horizontalSpan = 1;
        Label l = new Label(parent, SWT.NONE);
        l.setText(UiPlugin.getResourceString("dbapp_dbms_label"));
        l.setLayoutData(data);

        // DB2 LUW button
        if (this.isDb2LuwAvailable()) {
            data = new GridData();
            data.horizontalIndent = 25;
            data.widthHint = 425;

            // A button is created only when its database system is in the available set. Otherwise
            // the field stays null, which is why every later use of the getters is null-checked.
            db2LuwOption = new Button(parent, SWT.RADIO);

            // Set the name based on whether the DB2 400 option is available.
            // If it isn't available, then don't refer to the os.
            if (!this.getDatabaseProjectInfo().getAvailableDbmsSet().contains("db2400")) {
                // Without DB2 400 in the available set there is no other DB2 to tell apart, so the
                // operating system is left out of the name.
                db2LuwOption.setText(UiPlugin
                        .getResourceString("db2luw_official_name_without_os"));
            } else {
                db2LuwOption.setText(UiPlugin
                        .getResourceString("db2Luw_official_name"));
            }
            db2LuwOption.setLayoutData(data);
            db2LuwOption.addSelectionListener(this.getRadioListener());
            // Each radio starts from the type already stored in the project info, so an earlier
            // choice is shown again when the controls are built.
            db2LuwOption.setSelection(this.getDatabaseProjectInfo().isDb2Luw());
        }

        if (this.isDb2400Available()) {
            data = new GridData();
            data.horizontalIndent = 25;
            data.widthHint = 425;

            db2400Option = new Button(parent, SWT.RADIO);
            db2400Option.setText(UiPlugin.getResourceString("db2400_official_name"));
            db2400Option.setLayoutData(data);
            db2400Option.addSelectionListener(this.getRadioListener());
            db2400Option.setSelection(this.getDatabaseProjectInfo().isDb2400());

        }

        if (this.isInformixAvailable()) {
            data = new GridData();
            data.horizontalIndent = 25;
            data.widthHint = 425;

            informixOption = new Button(parent, SWT.RADIO);
            informixOption.setText(UiPlugin.getResourceString("informix_official_name"));
            informixOption.setLayoutData(data);
            informixOption.addSelectionListener(this.getRadioListener());
            informixOption.setSelection(this.getDatabaseProjectInfo().isInformix());
        }

        if (this.isMysqlAvailable()) {
            data = new GridData();
            data.horizontalIndent = 25;
            data.widthHint = 425;

            mysqlOption = new Button(parent, SWT.RADIO);
            mysqlOption.setText(UiPlugin.getResourceString("mysql_official_name"));
            mysqlOption.setLayoutData(data);
            mysqlOption.addSelectionListener(this.getRadioListener());
            mysqlOption.setSelection(this.getDatabaseProjectInfo().isMysql());
        }

        // Check only one radio button in the case where no database system is selected yet.
        if (!this.getDatabaseProjectInfo().isDatabaseSystemSelected()) {
            // This chain uses the same availability tests as the creation code above, so the
            // button touched here is never null. The order sets the default priority: DB2 LUW, DB2
            // 400, Informix, MySQL. With an empty available set nothing is selected and no type is
            // stored.
            if (this.isDb2LuwAvailable()) {
                db2LuwOption.setSelection(true);
                getDatabaseProjectInfo().setDatabaseType("db2luw");
            } else if (this.isDb2400Available()) {
                db2400Option.setSelection(true);
                getDatabaseProjectInfo().setDatabaseType("db2400");
            } else if (this.isInformixAvailable()) {
                informixOption.setSelection(true);
                getDatabaseProjectInfo().setDatabaseType("informix");
            }else if (this.isMysqlAvailable()) {
                mysqlOption.setSelection(true);
                getDatabaseProjectInfo().setDatabaseType("mysql");
            }
        }

        // Set the buttons based on the current state
        this.updateButtons();

    }

    /**
     * Determines whether the page is complete
     *
     * @return boolean
     */
    public boolean doIsPageComplete() {

        /* 
         * For this page, the next button is always enabled b/c there is no validation here.
         * We can always go next.
         */
        return true;
    }

    /**
     * @return db2400Option
     */
    private Button getDb2400Option() {
        return db2400Option;
    }

    /**
     * @return db2LuwOption
     */
    private Button getDb2LuwOption() {
        return db2LuwOption;
    }

    /**
     * @return informixOption
     */
    private Button getInformixOption() {
        return this.informixOption;
    }

    /**
     * @return mysqlOption
     */
    private Button getMysqlOption() {
        return this.mysqlOption;
    }

    /**
     * Get the next page based on the selection of the radio button here.
     * If DB2 400 is selected, the DB2 400 task selection page is next, else the LUW task selection page.
     */
    public IWizardPage getNextPage() {
        String next = null;

        
        // Only DB2 400 has its own task page; Informix and MySQL share the LUW task page. The null
        // check covers DB2 400 not being available.
        if (this.getDb2400Option() != null && this.getDb2400Option().getSelection() == true) {

            // Page for selecting tasks for a DB2 400
            next = Db2400TaskSelectionPage.class.getName();

        } else {

            // Page for selecting tasks for anything other than DB2 400.
            next = LuwTaskSelectionPage.class.getName();

        }

        return getPage(next);
    }

    /**
     * Get the radio button listener.  Stores the selected database type in the
     * project info.
     *
     * @return the radioListener
     */
    private SelectionListener getRadioListener() {
        // One listener instance is created on first use and shared by all four radios.
        if (this.radioListener == null) {
            this.radioListener = new SelectionAdapter() {
                public void widgetSelected(SelectionEvent e) {

                    // Set the appropriate DB type in the project info based on the
                    // selections here.
                    if (DatabaseSystemSelectionPage.this.getDb2LuwOption() != null
                            && DatabaseSystemSelectionPage.this.getDb2LuwOption().getSelection()) {
                        // The handler reads the state of every radio rather than the event source.
                        // SWT sends selection events to the radio losing selection as well as the
                        // one gaining it, and both calls store the same type. The test order
                        // matches the default order in doCreateControl.
                        DatabaseSystemSelectionPage.this.getDatabaseProjectInfo().setDatabaseType("db2luw");
                    } else if (DatabaseSystemSelectionPage.this.getDb2400Option() != null
                            && DatabaseSystemSelectionPage.this.getDb2400Option().getSelection()) {
                        // Choosing another type later does not set local back to true.
                        DatabaseSystemSelectionPage.this.getDatabaseProjectInfo().setDatabaseType("db2400");
                        // DB2 400 projects are never local
                        DatabaseSystemSelectionPage.this.getDatabaseProjectInfo().setLocal(false);
                    } else if (DatabaseSystemSelectionPage.this.getInformixOption() != null
                            && DatabaseSystemSelectionPage.this.getInformixOption().getSelection()) {                        
                        DatabaseSystemSelectionPage.this.getDatabaseProjectInfo().setDatabaseType("informix");                        
                    }else if (DatabaseSystemSelectionPage.this.getMysqlOption() != null
                            && DatabaseSystemSelectionPage.this.getMysqlOption().getSelection()) {                        
                        DatabaseSystemSelectionPage.this.getDatabaseProjectInfo().setDatabaseType("mysql");                        
                    }
                    DatabaseSystemSelectionPage.this.updateButtons();
                }
            };
        }

        return this.radioListener;
    }

    /**
     * Determines if LUW DB support is available
     * @return true if it is available
     */
    private boolean isDb2LuwAvailable() {
        // The keys in the available set are the same literals passed to setDatabaseType.
        return (this.getDatabaseProjectInfo().getAvailableDbmsSet().contains("db2luw"));
    }

    /**
     * Determines if DB/400 support is available
     * @return true if it is available
     */
    private boolean isDb2400Available() {
        return (this.getDatabaseProjectInfo().getAvailableDbmsSet().contains("db2400"));
    }
    
    /**
     * Determines if Informix DB support is available
     * @return true if it is available
     */
    private boolean isInformixAvailable() {
        return (this.getDatabaseProjectInfo().getAvailableDbmsSet().contains("informix"));
    }
    
    /**
     * Determines if MySQL support is available
     * @return true if it is available
     */
    private boolean isMysqlAvailable() {
        return (this.getDatabaseProjectInfo().getAvailableDbmsSet().contains("mysql"));
    }
}
