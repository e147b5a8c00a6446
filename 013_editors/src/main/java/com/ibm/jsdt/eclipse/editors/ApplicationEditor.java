/*
 * Builds the multi-page application descriptor editor and its tabs, hands the editor's model to
 * them, and picks its context menu and icon. doAddPages creates the welcome, general, files,
 * programs and variables pages in that tab order and points the inherited source page help at
 * EditorContextHelpIDs.APPLICATION_SOURCE. doSetModel passes the model, or null, to every page
 * except the welcome page. It calls methods on the page fields that doAddPages fills, so
 * doAddPages must run first. getContextActions chooses menu entries by project nature, and the
 * icon methods choose an image from the model's validity and warning state.
 */
package com.ibm.jsdt.eclipse.editors;

import com.ibm.jsdt.eclipse.editors.actions.application.ApplicationBuilderAction;
import com.ibm.jsdt.eclipse.editors.actions.application.DbAppRerunAction;
import com.ibm.jsdt.eclipse.editors.actions.application.DeploymentPackageBuilderAction;
import com.ibm.jsdt.eclipse.editors.actions.application.DominoAppFullAction;
import com.ibm.jsdt.eclipse.editors.actions.application.DominoAppPartialAction;
import com.ibm.jsdt.eclipse.editors.actions.application.PHPAppFullAction;
import com.ibm.jsdt.eclipse.editors.actions.application.PHPAppPartialAction;
import com.ibm.jsdt.eclipse.editors.actions.application.WebAppFullAction;
import com.ibm.jsdt.eclipse.editors.actions.application.WebAppPartialAction;
import com.ibm.jsdt.eclipse.editors.pages.application.FilesPage;
import com.ibm.jsdt.eclipse.editors.pages.application.GeneralPage;
import com.ibm.jsdt.eclipse.editors.pages.application.ProgramsPage;
import com.ibm.jsdt.eclipse.editors.pages.application.VariablesPage;
import com.ibm.jsdt.eclipse.editors.pages.application.WelcomePage;
import com.ibm.jsdt.eclipse.main.images.ImageManager;

import org.eclipse.jface.action.IAction;
import org.eclipse.swt.graphics.Image;

/**
 * This is the grand coordinator of all the application editor pages.  This
 * class defines the adding of pages, the setting of the model, and the context
 * menu for the multi-page application editor.
 */
public class ApplicationEditor extends AbstractEREditor {
    private static final String copyright = "(C) Copyright IBM Corporation 2005, 2008.";

    /**
     * Held only so the tab exists; unlike the other four pages it is never given a model in
     * doSetModel.
     */
    private WelcomePage welcomePage;
    private GeneralPage generalPage;
    private ProgramsPage programsPage;
    private FilesPage filesPage;
    private VariablesPage variablesPage;

    /**
     * @see com.ibm.eec.fef.ui.AbstractEditor#doAddPages()
     */
    protected void doAddPages() {
        // Tab order follows these addPage calls, so the files tab comes before the programs tab
        // even though the fields are declared the other way round.
        this.welcomePage = new WelcomePage();
        addPage(this.welcomePage, EditorPlugin.getResourceString("application_welcome_page_tab"));
        this.generalPage = new GeneralPage();
        addPage(this.generalPage, EditorPlugin.getResourceString("application_general_page_tab"));
        this.filesPage = new FilesPage();
        addPage(this.filesPage, EditorPlugin.getResourceString("application_files_page_tab"));
        this.programsPage = new ProgramsPage();
        addPage(this.programsPage, EditorPlugin.getResourceString("application_programs_page_tab"));
        this.variablesPage = new VariablesPage();
        addPage(this.variablesPage, EditorPlugin.getResourceString("application_variables_page_tab"));

        // set the help context for the source page
        SOURCE_HELP_ID = EditorContextHelpIDs.APPLICATION_SOURCE;
    }

    /**
     * @see com.ibm.eec.fef.ui.AbstractEditor#doSetModel()
     */
    protected void doSetModel() {
        // Both branches give each page the value getModel() returns, so after this call every page
        // holds either the current model or null.
        if (getModel() != null) {
            this.generalPage.setModel(getModel());
            this.filesPage.setModel(getModel());
            this.programsPage.setModel(getModel());
            this.variablesPage.setModel(getModel());
        } else {
            this.generalPage.setModel(null);
            this.filesPage.setModel(null);
            this.programsPage.setModel(null);
            this.variablesPage.setModel(null);
        }
    }

    /**
     * @see com.ibm.eec.fef.ui.AbstractEditor#getContextActions()
     */
    protected IAction[] getContextActions() {
        try {
            // Natures are tested in a fixed order: web, then the second nature id, then database,
            // then PHP. A project carrying several of them gets the menu of the first match.
            if (getFile().getProject().hasNature("com.ibm.jsdt.eclipse.main.webApplicationProjectNature")) {
                IAction[] actions = new IAction[5];
                actions[0] = WebAppPartialAction.getInstance();
                actions[1] = WebAppFullAction.getInstance();
                // The null slot separates the two run actions from the two builder actions in the
                // array; how it is drawn is left to the base class.
                actions[2] = null;
                actions[3] = ApplicationBuilderAction.getInstance();
                actions[4] = DeploymentPackageBuilderAction.getInstance();
                return actions;
            } else if (getFile().getProject().hasNature("com.ibm.jsdt.eclipse.main.dominoApplicationProjectNature")) {
                IAction[] actions = new IAction[5];
                actions[0] = DominoAppPartialAction.getInstance();
                actions[1] = DominoAppFullAction.getInstance();
                actions[2] = null;
                actions[3] = ApplicationBuilderAction.getInstance();
                actions[4] = DeploymentPackageBuilderAction.getInstance();
                return actions;
            } else if (getFile().getProject().hasNature("com.ibm.jsdt.eclipse.main.dbApplicationProjectNature")) {
                // The database nature has a single rerun action instead of a partial and full
                // pair, so this array has four slots and its null sits at index 1.
                IAction[] actions = new IAction[4];
                actions[0] = DbAppRerunAction.getInstance();
                actions[1] = null;
                actions[2] = ApplicationBuilderAction.getInstance();
                actions[3] = DeploymentPackageBuilderAction.getInstance();
                return actions;
            } else if (getFile().getProject().hasNature("com.ibm.jsdt.eclipse.main.phpApplicationProjectNature")) {
                IAction[] actions = new IAction[5];
                actions[0] = PHPAppPartialAction.getInstance();
                actions[1] = PHPAppFullAction.getInstance();
                actions[2] = null;
                actions[3] = ApplicationBuilderAction.getInstance();
                actions[4] = DeploymentPackageBuilderAction.getInstance();
                return actions;
            }
        } catch (Exception exception) {
        }
        // Reached when no listed nature matches, or when getFile() or hasNature throws, since the
        // catch above swallows every exception. The menu then holds just the two builder actions,
        // with no separator.
        return new IAction[]{ApplicationBuilderAction.getInstance(), DeploymentPackageBuilderAction.getInstance()};
    }

    /**
     * @see com.ibm.eec.fef.ui.AbstractEditor#getIcon()
     */
    protected Image getIcon() {
        return ImageManager.getImage("application.gif");
    }

    /**
     * @see com.ibm.eec.fef.ui.AbstractEditor#getErrorIcon()
     */
    protected Image getErrorIcon() {
        // An invalid model wins over warnings: a model that is both invalid and not warning free
        // shows the error image. A null model falls through to the plain application icon.
        if (getModel() != null && !getModel().isValid()) {
            return ImageManager.getImage("application_error");
        } else if (getModel() != null && !getModel().isWarningFree()) {
            return ImageManager.getImage("application_warning");
        } else {
            return ImageManager.getImage("application.gif");
        }
    }
}
