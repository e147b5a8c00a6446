package com.ibm.jsdt.eclipse.ui.wizards.dbapp.pages;

import com.ibm.jsdt.eclipse.ui.UiPlugin;

import org.eclipse.jface.wizard.IWizardPage;

/**
 * The first page of the wizard that allows a user to specify what actions the
 * wizard should perform for this database project.
 */
public class LuwTaskSelectionPage extends DatabaseTaskSelectionPage{

    private static final String copyright = "(C) Copyright IBM Corporation 2008."; //$NON-NLS-1$

    /**
     * Default constructor.
     */
    public LuwTaskSelectionPage(){
        // The page is registered under its class name, the same key getNextPage uses with getPage
        // to reach the pages that follow.
        super(LuwTaskSelectionPage.class.getName(), "dbapp_wizard_task_selection_page"); //$NON-NLS-1$
        setTitle(UiPlugin.getResourceString("dbapp_task_selection_page_title")); //$NON-NLS-1$
        setDescription(UiPlugin.getResourceString("dbapp_task_selection_description")); //$NON-NLS-1$
    }

    /** {@inheritDoc} **/
    @Override
    public String getCreateCheckboxLabel() {
        return UiPlugin.getResourceString("dbapp_create_checkbox_label"); //$NON-NLS-1$
    }

    /** {@inheritDoc} **/
    @Override
    public String getDefineCheckboxLabel() {
        return UiPlugin.getResourceString("dbapp_define_checkbox_label"); //$NON-NLS-1$
    }

    /** {@inheritDoc} **/
    @Override
    public String getMustExistMessage() {
        return UiPlugin.getResourceString("dbapp_database_must_exist"); //$NON-NLS-1$
    }

    /** {@inheritDoc} **/
    @Override
    public String getPopulateCheckboxLabel() {
        return UiPlugin.getResourceString("dbapp_populate_checkbox_label"); //$NON-NLS-1$
    }

    /** {@inheritDoc} **/
    @Override
    public String getGenerateDdlRadioLabel() {
        return UiPlugin.getResourceString("dbapp_generate_ddl_radio_label"); //$NON-NLS-1$
    }

    /** {@inheritDoc} **/
    @Override
    public String getGenerateDmlRadioLabel() {
        return UiPlugin.getResourceString("dbapp_generate_dml_radio_label"); //$NON-NLS-1$
    }

    /**
     * {@inheritDoc}.
     * 
     * Determines the next page from the tasks selected on this page. Creating a
     * DB2 LUW database leads to the create database command page, generating DDL
     * or DML leads to the host information page; otherwise the Blue Business
     * Platform target page or the DDL/DML import pages follow.
     */
    @Override
    public IWizardPage getNextPage(){
        // Stays null when none of the branches below apply, and getPage is then called with null.
        String next = null;
        // creating a DB2 LUW database goes to the create database command page
        if (getDatabaseProjectInfo().isDb2Luw() && getDatabaseProjectInfo().shouldCreateDatabase()) {
            next = CreateDatabaseCommandPage.class.getName();
        // if we are generating ddl or dml, go to the host information page
        } else if (getDatabaseProjectInfo().shouldGenerateDdl() || getDatabaseProjectInfo().shouldGenerateDml()) {
            next = HostInformationPage.class.getName();
        // blue business platform
        } else if (getDatabaseProjectInfo().isBlueBusinessPlatform() && ! getWizard().isFixPackComponent()) {
            next = BbpTargetInformationPage.class.getName();
        // otherwise, go to the DDL or DML import page
        } else if (getDatabaseProjectInfo().shouldImportDdl()) {
            next = ImportDdlPage.class.getName();
        } else if (getDatabaseProjectInfo().shouldImportDml()) {
            next = ImportDmlPage.class.getName();
        }
        return getPage(next);
    }
}
