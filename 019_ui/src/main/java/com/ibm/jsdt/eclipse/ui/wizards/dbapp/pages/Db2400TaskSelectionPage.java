/*
 * Supplies the DB2/400 wording for the database task selection page and picks the next wizard page
 * from the tasks recorded in the project info. Each label and message getter returns a localized
 * resource string. getNextPage checks in order: the generate tasks, then the Blue Business
 * Platform target page, then the imports.
 */
package com.ibm.jsdt.eclipse.ui.wizards.dbapp.pages;

import com.ibm.jsdt.eclipse.ui.UiPlugin;

import org.eclipse.jface.wizard.IWizardPage;

public class Db2400TaskSelectionPage extends DatabaseTaskSelectionPage {

  /**
   * Constant containing the copyright statement.
   */
  private static final String copyright = "(C) Copyright Example Vendor 2008."; //$NON-NLS-1$

  /**
   * @see DatabaseTaskSelectionPage#DatabaseTaskSelectionPage(String, String)
   */
  public Db2400TaskSelectionPage() {
    // The class name serves as the page id, the same kind of key that the getNextPage methods here
    // pass to getPage.
    super(Db2400TaskSelectionPage.class.getName(), "dbapp_wizard_task_selection_page"); //$NON-NLS-1$
    setTitle(UiPlugin.getResourceString("dbapp_task_selection_page_title")); //$NON-NLS-1$
    setDescription(UiPlugin.getResourceString("dbapp_task_selection_description")); //$NON-NLS-1$
  }

  /**
   * @see DatabaseTaskSelectionPage#getCreateCheckboxLabel()
   */
  @Override
  public String getCreateCheckboxLabel() {
    return UiPlugin.getResourceString("dbapp_db2400_create_checkbox_label"); //$NON-NLS-1$
  }

  /**
   * @see DatabaseTaskSelectionPage#getDefineCheckboxLabel()
   */
  @Override
  public String getDefineCheckboxLabel() {
    return UiPlugin.getResourceString("dbapp_db2400_define_checkbox_label"); //$NON-NLS-1$
  }

  /**
   * @see DatabaseTaskSelectionPage#getMustExistMessage()
   */
  @Override
  public String getMustExistMessage() {
    return UiPlugin.getResourceString("dbapp_db2400_schema_must_exist"); //$NON-NLS-1$
  }

  /**
   * @see DatabaseTaskSelectionPage#getPopulateCheckboxLabel()
   */
  @Override
  public String getPopulateCheckboxLabel() {
    return UiPlugin.getResourceString("dbapp_db2400_populate_checkbox_label"); //$NON-NLS-1$
  }

  /**
   * @see org.eclipse.jface.wizard.WizardPage#getNextPage()
   */
  @Override
  public IWizardPage getNextPage() {
    // If no branch below matches, next stays null and null is what gets passed to getPage.
    String next = null;

    // Determine where to go next.
    if (getDatabaseProjectInfo().shouldGenerateDdl() || getDatabaseProjectInfo().shouldGenerateDml()) {
      next = HostInformationPage.class.getName();
    } else if ( getDatabaseProjectInfo().isBlueBusinessPlatform() && !getWizard().isFixPackComponent() ) {
    	next = Db2400BbpTargetInformationPage.class.getName();
    } else if (getDatabaseProjectInfo().shouldImportDdl()) {
      next = ImportDdlPage.class.getName();
    } else if (getDatabaseProjectInfo().shouldImportDml()) {
      next = ImportDmlPage.class.getName();
    }

    // Return the next page.
    return getPage(next);
  }

  /**
   * @see DatabaseTaskSelectionPage#getGenerateDdlRadioLabel()
   */
  @Override
  public String getGenerateDdlRadioLabel() {
    return UiPlugin.getResourceString("dbapp_db2400_generate_ddl_radio_label"); //$NON-NLS-1$
  }

  /**
   * @see DatabaseTaskSelectionPage#getGenerateDmlRadioLabel()
   */
  @Override
  public String getGenerateDmlRadioLabel() {
    return UiPlugin.getResourceString("dbapp_db2400_generate_dml_radio_label"); //$NON-NLS-1$
  }

}
