/*
 * Adapts the shared SQL import page to DML files. It supplies the texts and message keys the base
 * page shows and names populate.sql as the file kept in the project's userPrograms folder. If that
 * file exists, it prefills the path field. The next page only goes forward to DDL generation or,
 * failing that, to DML generation, never to another import page.
 */
package com.ibm.jsdt.eclipse.ui.wizards.dbapp.pages;

import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.ui.UiPlugin;

import java.io.File;

import org.eclipse.core.runtime.Path;
import org.eclipse.jface.wizard.IWizardPage;

/**
 * This is a Page for importing DML files
 *
 * */

public class ImportDmlPage extends ImportSqlPage {

    private final static String copyright = "(C) Copyright Sample Software Co. 2007, 2008."; //$NON-NLS-1$

    public ImportDmlPage() {
        // No title is set here, so the page keeps the generic SQL import title set by the base
        // constructor.
        super(ImportDmlPage.class.getName(), "dbapp_wizard_import_dml_page"); //$NON-NLS-1$
        setImageDescriptor(ImageManager.getImageDescriptor("database/import_sql.gif")); //$NON-NLS-1$
    }

    /** {@inheritDoc} */
    public IWizardPage getNextPage() {
        String next = null;
        if(getDatabaseProjectInfo().shouldGenerateDdl()) {
            next = GenerateDdlPage.class.getName();
        } else if(getDatabaseProjectInfo().shouldGenerateDml()) {
            next = GenerateDmlPage.class.getName();
        }
        return getPage(next);
    }

    /** {@inheritDoc} */
    protected String getTextFieldLabel(){
        return UiPlugin.getResourceString("dbapp_dml_file_label"); //$NON-NLS-1$
    }

    /** {@inheritDoc} */
    @Override
    protected String getPageDescription() {
        return UiPlugin.getResourceString("dbapp_import_dml_description"); //$NON-NLS-1$
    }

    public File copyDmlFile() {
        // Same copy path as the DDL page, but with populate.sql as the temporary file-name prefix;
        // the result is null if reading or writing fails.
        return getTmpFile();
    }

    /** {@inheritDoc} */
    @Override
    protected String getConnectDescription() {
        return UiPlugin.getResourceString("dbapp_import_dml_connect_description"); //$NON-NLS-1$
    }

    /** {@inheritDoc} */
    @Override
    protected String getPageIncompleteMessageKey() {
        return "dbapp_wizard_dml_file_required"; //$NON-NLS-1$
    }

    /** {@inheritDoc} */
    protected String getExistingFilePath() {
        String path = "";
        try {
            // Mirrors the DDL lookup; a missing file or any exception yields an empty path, so the
            // field starts blank.
            File userProgramsDir = getWizard().getWrapper().getParent().getFolder(new Path("userPrograms")).getLocation().toFile(); //$NON-NLS-1$
            File dmlFile = new File(userProgramsDir, "populate.sql"); //$NON-NLS-1$
             if (dmlFile.exists()) {
                 path = dmlFile.toString();
             }
        } catch (Exception ignore) {
            path = "";
        }
        return path;
    }

    /** {@inheritDoc} */
    @Override
    protected String getBrowseTitle() {
        return UiPlugin.getResourceString("dbapp_dml_browse_title"); //$NON-NLS-1$
    }

    /** {@inheritDoc} */
    @Override
    protected String getBrowseMessage() {
        return UiPlugin.getResourceString("dbapp_dml_browse_message"); //$NON-NLS-1$
    }

    /** {@inheritDoc} */
    @Override
    protected String getSqlFileName() {
        return "populate.sql"; //$NON-NLS-1$
    }

    /** {@inheritDoc} */
    @Override
    protected boolean shouldShowSchemaField() {
        // The field is shown only for a DB2 LUW or DB2 400 database without DDL. For example, DB2
        // LUW with hasDdl true hides it, and doExitPanelActions then clears the page's schema
        // instead of storing it.
        if ( (!getDatabaseProjectInfo().isDb2Luw() && !getDatabaseProjectInfo().isDb2400()) || getDatabaseProjectInfo().hasDdl()) {
            return false;
        }

        return true;
    }
}
