/*
 * Lets the user generate data-population SQL (populate.sql) for the whole database or a checked
 * subset of tables; it is always the final wizard page. On entry, DB2 LUW and Informix projects
 * get a JDBC connection check. For DB2400 projects, generateDmlFile opens a fresh connection
 * before running the generator. Subset validation adds a MySQL command-length limit before the
 * base check.
 */
package com.ibm.jsdt.eclipse.ui.wizards.dbapp.pages;

import com.ibm.jsdt.eclipse.dbapp.SqlGenerator;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.decorated.jdbc.Db2400JdbcConnector;

import java.io.File;
import java.sql.SQLException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.wizard.IWizardPage;

public class GenerateDmlPage extends GenerateSqlPage {

   private static final String copyright = "(C) Copyright Example Co. 2007, 2009.";

   public GenerateDmlPage() {
      super(GenerateDmlPage.class.getName(), "dbapp_wizard_generate_dml_page");
      setImageDescriptor(ImageManager.getImageDescriptor("database/generate_sql.gif")); //$NON-NLS-1$
   }

   @Override
   public void doPostEnterPanelActions() {
      super.doPostEnterPanelActions();
      // checkJdbc reports a failure through the page error message and clears the connection; its
      // boolean result is not used here.
      if (getDatabaseProjectInfo().isDb2Luw() || getDatabaseProjectInfo().isInformix()) {
         checkJdbc();
      }
   }

   @Override
   public IWizardPage getNextPage() {
      // Always last page.
      return null;
   }

   @Override
   protected String getAllDatabaseRadioLabel() {
      return UiPlugin.getResourceString("dbapp_generate_dml_all_db_radio");
   }

   @Override
   protected String getSomeTablesRadioLabel() {
      return UiPlugin.getResourceString("dbapp_generate_dml_some_tables_radio");
   }

   @Override
   protected String getPageDescription() {
      return UiPlugin.getResourceString("dbapp_generate_dml_page_description");
   }

   @Override
   protected String getPageTitle() {
      return UiPlugin.getResourceString("dbapp_generate_dml_page_title");
   }

   /**
    * Returns true when DML generation is off. Otherwise, for DB2400 the held connection is cleared
    * and replaced by a new one from Db2400JdbcConnector before the generator runs.
    */
   public boolean generateDmlFile(String targetDir, IProgressMonitor monitor) {
      boolean ok = true;
      if (getDatabaseProjectInfo().shouldGenerateDml()) {
         if (isDb2400()) { 
            // need a new JDBC connection for DB2400
            try {
               getDatabaseProjectInfo().clearJdbcConnection();
               getDatabaseProjectInfo().setJdbcConnection(new Db2400JdbcConnector(getDatabaseProjectInfo()).getDatabaseConnection());
            }
            catch (SQLException e) {
               MainPlugin.getDefault();
               MainPlugin.logException(e,
                                  UiPlugin.getDefault().getPluginId());
               // A failed connection is logged and marks the result false, yet generation still
               // proceeds; the &= below keeps false regardless of the generator's result.
               ok = false;
            }
         }
         SqlGenerator sg = new SqlGenerator(getDatabaseProjectInfo(), getSelectedTables(), new File(targetDir, "populate.sql").toString(), false); //$NON-NLS-1$
         ok &= sg.generate(monitor);
         // The generator's messages replace whatever list the page held before.
         setMessageInfos(sg.getMessageInfos());
      }
      return ok;
   }
   
   /**
    * @see com.ibm.jsdt.eclipse.ui.wizards.dbapp.pages.GenerateSqlPage#doIsPageComplete()
    */
   @Override
   public boolean doIsPageComplete() {
      boolean complete = true;
      // Only a chosen subset of tables is limited; selecting the whole database always passes this
      // step.
      if (getSomeTablesRadio().getSelection()) {
         if (isMysql()) {
            // The joined names plus 120 must not exceed 2047, so the joined names may be at most 1927
            // characters. "ORDERS CUSTOMERS" gives 16 + 120 = 136 and passes; adding a
            // 14-character name gives 31 + 120 = 151 and still passes.
            if (MainPlugin.join(getSelectedTables(), " ").length() + 120 > 2047) { //$NON-NLS-1$
               complete = false;
               setErrorMessage(UiPlugin.getResourceString("dbapp_too_many_dml_tables_for_command")); //$NON-NLS-1$
            }
         }
      }
      if (complete) {
         setErrorMessage(null);
      }
      // When the MySQL limit fails, short-circuit evaluation skips the base check, so its message
      // handling cannot replace the error set above.
      return complete && super.doIsPageComplete();
   }

}
