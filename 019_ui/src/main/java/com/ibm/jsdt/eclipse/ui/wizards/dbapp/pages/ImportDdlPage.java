/*
 * Adapts the shared SQL import page to DDL files. It supplies the labels, dialog texts and message
 * keys that the base page shows. It names create.sql as the file kept in the project's
 * userPrograms folder. The base page fills the path field from getExistingFilePath and prefixes
 * temporary copies with getSqlFileName. It also uses that name to test whether the selection
 * already is the workspace file. The next page is picked from the project flags in a fixed
 * priority.
 */
package com.ibm.jsdt.eclipse.ui.wizards.dbapp.pages;

import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.ui.UiPlugin;

import java.io.File;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.Path;
import org.eclipse.jface.wizard.IWizardPage;

/**
 * This is a Page for importing DDL files
 *
 * */

public class ImportDdlPage extends ImportSqlPage {

    private final static String copyright = "(C) Copyright Sample Software Co. 2007, 2008."; //$NON-NLS-1$
    /**
     * Matches a line break or the start of input, then at least one whitespace character, then
     * CREATE DATABASE and everything up to the nearest semicolon on the same line, ignoring case;
     * for example "\n  create database SAMPLE;" matches whole.
     */
    public static final Pattern CREATE_DATABASE_PATTERN = Pattern.compile("(\\n|\\r|\\r\\n|^)\\s+?CREATE\\s+DATABASE\\s+.*?;", Pattern.CASE_INSENSITIVE); //$NON-NLS-1$

    public ImportDdlPage() {
        super(ImportDdlPage.class.getName(), "dbapp_wizard_import_ddl_page"); //$NON-NLS-1$
        setTitle(UiPlugin.getResourceString("dbapp_import_ddl_title")); //$NON-NLS-1$
        setImageDescriptor(ImageManager.getImageDescriptor("database/import_ddl.gif")); //$NON-NLS-1$
    }

    /** {@inheritDoc} */
    public IWizardPage getNextPage() {
        String next = null;
        // The order sets the priority: with DML import and both generate flags set, the DML import
        // page comes next; with no flag set, getPage receives null.
        if(getDatabaseProjectInfo().shouldImportDml()) {
           next = ImportDmlPage.class.getName();
        } else if(getDatabaseProjectInfo().shouldGenerateDdl()) {
           next = GenerateDdlPage.class.getName();
        } else if(getDatabaseProjectInfo().shouldGenerateDml()) {
           next = GenerateDmlPage.class.getName();
        }
        return getPage(next);
    }

    /** {@inheritDoc} */
    protected String getTextFieldLabel() {
        return UiPlugin.getResourceString("dbapp_ddl_file_label"); //$NON-NLS-1$
    }

    /** {@inheritDoc} */
    @Override
    protected String getPageDescription() {
        return UiPlugin.getResourceString("dbapp_import_ddl_description"); //$NON-NLS-1$
    }

    public File copyDdlFile() {
        // Returns a new temporary copy of the selected file, which the base page deletes on
        // dispose, or null after reporting an error.
        return getTmpFile();
    }

    /** {@inheritDoc} */
    @Override
    protected String getConnectDescription() {
        return UiPlugin.getResourceString("dbapp_import_ddl_connect_description"); //$NON-NLS-1$
    }

    /** {@inheritDoc} */
    @Override
    protected String getSqlFileName() {
        return "create.sql"; //$NON-NLS-1$
    }

    /** {@inheritDoc} */
    protected String getExistingFilePath() {
        String path = "";
        try {
            // A failure anywhere along this chain, such as a missing wrapper, parent or folder
            // location, is caught and leaves the path empty.
            File userProgramsDir = getWizard().getWrapper().getParent().getFolder(new Path("userPrograms")).getLocation().toFile(); //$NON-NLS-1$
            File ddlFile = new File(userProgramsDir, "create.sql"); //$NON-NLS-1$
            if (ddlFile.exists()) {
                path = ddlFile.toString();
             }
        } catch (Exception ignore) {
            path = "";
        }
        return path;
    }

    /** {@inheritDoc} */
    @Override
    protected String getPageIncompleteMessageKey() {
        return "dbapp_wizard_ddl_file_required"; //$NON-NLS-1$
    }

    /** {@inheritDoc} */
    @Override
    protected String getBrowseTitle() {
        return UiPlugin.getResourceString("dbapp_ddl_browse_title"); //$NON-NLS-1$
    }

    /** {@inheritDoc} */
    @Override
    protected String getBrowseMessage() {
        return UiPlugin.getResourceString("dbapp_ddl_browse_message"); //$NON-NLS-1$
    }

    /** {@inheritDoc} */
    @Override
    protected boolean shouldShowSchemaField() {
        // The schema field is hidden whenever DML is to be generated.
        return  ! getDatabaseProjectInfo().shouldGenerateDml();
    }


}
