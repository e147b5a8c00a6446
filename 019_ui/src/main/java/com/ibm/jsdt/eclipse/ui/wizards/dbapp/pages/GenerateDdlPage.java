/*
 * Lets the user generate table-creation SQL for either the whole database or a checked subset of
 * tables, which is stored on the shared database project info as its DDL table list. Page
 * validation adds database-specific limits on that subset before deferring to the base page's
 * check. Navigation goes to a DB2 LUW options page, or for other databases to the DML page when
 * DML generation is wanted. generateDdlFile is called separately with a target directory and
 * writes create.sql into it.
 */
package com.ibm.jsdt.eclipse.ui.wizards.dbapp.pages;

import com.ibm.jsdt.eclipse.dbapp.SqlGenerator;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.ui.UiPlugin;

import java.io.File;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.wizard.IWizardPage;

public class GenerateDdlPage extends GenerateSqlPage {

   private static final String copyright = "(C) Copyright Example Co. 2007, 2008.";
   
   public GenerateDdlPage() {
      super(GenerateDdlPage.class.getName(), "dbapp_wizard_generate_ddl_page");
      setImageDescriptor(ImageManager.getImageDescriptor("database/generate_ddl.gif")); //$NON-NLS-1$
   }

   @Override
   public IWizardPage getNextPage() {
      String next = null;

      // For DB2 LUW the options page always follows; for other databases next stays null unless
      // DML generation is enabled.
      if (isDb2Luw()) {
         next = Db2LuwDdlOptionsPage.class.getName();
      }
      else {
         if (getDatabaseProjectInfo().shouldGenerateDml()) {
            next = GenerateDmlPage.class.getName();
         }
      }

      return getPage(next);
   }

   @Override
   protected String getAllDatabaseRadioLabel() {
      return UiPlugin.getResourceString("dbapp_generate_ddl_all_db_radio");
   }

   @Override
   protected String getSomeTablesRadioLabel() {
      return UiPlugin.getResourceString("dbapp_generate_ddl_some_tables_radio");
   }

   @Override
   protected String getPageDescription() {
      return UiPlugin.getResourceString("dbapp_generate_ddl_page_description");
   }

   @Override
   protected String getPageTitle() {
      return UiPlugin.getResourceString("dbapp_generate_ddl_page_title");
   }

   /**
    * Returns true without writing anything when DDL generation is off; otherwise it returns the
    * generator's result, and the generator's messages replace those held by the page.
    */
   public boolean generateDdlFile(String targetDir, IProgressMonitor monitor) {
      boolean ok = true;
      if (getDatabaseProjectInfo().shouldGenerateDdl()) {
         SqlGenerator sg = new SqlGenerator(getDatabaseProjectInfo(), getSelectedTables(), new File(targetDir, "create.sql").toString(), true);//$NON-NLS-1$
         ok &= sg.generate(monitor);
         setMessageInfos(sg.getMessageInfos());
      }
      return ok;
   }

   /**
    * @see com.ibm.jsdt.eclipse.ui.wizards.dbapp.pages.GenerateSqlPage#setSelectedDbTables(List)
    */
   @Override
   protected void setSelectedDbTables(List selectedDbTables) {
      getDatabaseProjectInfo().setSelectedDdlTables(selectedDbTables);
   }

   /**
    * @see com.ibm.jsdt.eclipse.ui.wizards.dbapp.pages.GenerateSqlPage#getSelectedTables()
    */
   @Override
   protected List<String> getSelectedTables() {
      // A null list from the project info becomes an empty list, so the size and join checks below
      // never see null.
      return getDatabaseProjectInfo().getSelectedDdlTables() == null ? Collections.EMPTY_LIST : getDatabaseProjectInfo().getSelectedDdlTables();
   }

   /**
    * @see com.ibm.jsdt.eclipse.ui.wizards.dbapp.pages.GenerateSqlPage#doIsPageComplete()
    */
   @Override
   public boolean doIsPageComplete() {
      boolean complete = true;
      // The limits apply only to a chosen subset of tables; the whole-database choice skips them.
      if (getSomeTablesRadio().getSelection()) {
         if (isDb2Luw()) {
            // The count check comes first: with 31 checked tables the page fails here, and the
            // command length is not examined.
            if (getSelectedTables().size() > 30) {
               complete = false;
               setErrorMessage(UiPlugin.getResourceString("dbapp_too_many_ddl_tables", new String[] {String.valueOf(30)})); //$NON-NLS-1$
            }
            else {
               // This check is reached only with 30 or fewer tables; the default db2look command
               // built by the project info must be at most 2047 characters.
               if (getDatabaseProjectInfo().getDefaultDb2LookCommand().getLength() > 2047) {
                  complete = false;
                  setErrorMessage(UiPlugin.getResourceString("dbapp_too_many_ddl_tables_for_command"));
               }
            }
         }
         else if (isMysql()) {
            // Names of 5, 6 and 7 characters join with single spaces to 20 characters; 20 + 120 =
            // 140, which passes.
            if (MainPlugin.join(getSelectedTables(), " ").length() + 120 > 2047) { //$NON-NLS-1$
               complete = false;
               setErrorMessage(UiPlugin.getResourceString("dbapp_too_many_ddl_tables_for_command")); //$NON-NLS-1$
            }
         }
      }
      if (complete) {
         setErrorMessage(null);
      }
      // Because of short-circuit evaluation, the base check runs only when this page's own limits
      // pass, so a limit error set above is not replaced.
      return complete && super.doIsPageComplete();
   }
}
