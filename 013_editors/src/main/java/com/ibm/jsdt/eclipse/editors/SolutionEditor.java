/*
 * Builds the multi-page solution descriptor editor. doAddPages adds the welcome, general and tasks
 * tabs in that order and sets the source page help id to EditorContextHelpIDs.SOLUTION_SOURCE.
 * doSetModel checks that a non-null model is a SolutionModel and hands it, or null, to the general
 * and tasks pages. It needs doAddPages to have filled those fields first. The context menu is
 * fixed, and the icon reflects the model's error and warning state.
 */
package com.ibm.jsdt.eclipse.editors;

import com.ibm.jsdt.eclipse.editors.actions.solution.SolutionBuilderAction;
import com.ibm.jsdt.eclipse.editors.actions.solution.SolutionDeployerAction;
import com.ibm.jsdt.eclipse.editors.pages.solution.GeneralPage;
import com.ibm.jsdt.eclipse.editors.pages.solution.TasksPage;
import com.ibm.jsdt.eclipse.editors.pages.solution.WelcomePage;
import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.main.models.solution.SolutionModel;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.action.IAction;
import org.eclipse.swt.graphics.Image;

/**
 * This is the grand coordinator of all the solution editor pages.  This
 * class defines the adding of pages, the setting of the model, and the context
 * menu for the multi-page solution editor.
 */
public class SolutionEditor extends AbstractEREditor {
    private static final String copyright = "(C) Copyright IBM Corporation 2005, 2006.";

    /**
     * Held only so the tab exists; doSetModel never gives it a model.
     */
    private WelcomePage welcomePage;
    private GeneralPage generalPage;
    private TasksPage tasksPage;

    /**
     * @see com.ibm.eec.fef.ui.AbstractEditor#doAddPages()
     */
    protected void doAddPages() {
        this.welcomePage = new WelcomePage();
        addPage(this.welcomePage, EditorPlugin.getResourceString("solution_welcome_page_tab"));
        this.generalPage = new GeneralPage();
        addPage(this.generalPage, EditorPlugin.getResourceString("solution_general_page_tab"));
        this.tasksPage = new TasksPage();
        addPage(this.tasksPage, EditorPlugin.getResourceString("solution_tasks_page_tab"));

        // set the help context for the source page
        SOURCE_HELP_ID = EditorContextHelpIDs.SOLUTION_SOURCE;
    }

    /**
     * @see com.ibm.eec.fef.ui.AbstractEditor#doSetModel()
     */
    protected void doSetModel() {
        if (getModel() != null) {
            // Assert.isTrue throws an AssertionFailedException for any other model type before a
            // page receives it. A null model skips the check and clears both pages.
            Assert.isTrue(getModel() instanceof SolutionModel);
            this.generalPage.setModel(getModel());
            this.tasksPage.setModel(getModel());
        } else {
            this.generalPage.setModel(null);
            this.tasksPage.setModel(null);
        }
    }

    /**
     * @see com.ibm.eec.fef.ui.AbstractEditor#getContextActions()
     */
    protected IAction[] getContextActions() {
        // Unlike the application editor, the menu does not depend on project nature and has no
        // null separator entry.
        return new IAction[]{SolutionBuilderAction.getInstance(), SolutionDeployerAction.getInstance()};
    }

    /**
     * @see com.ibm.eec.fef.ui.AbstractEditor#getIcon()
     */
    protected Image getIcon() {
        return ImageManager.getImage("solution.gif");

    }

    /**
     * @see com.ibm.eec.fef.ui.AbstractEditor#getErrorIcon()
     */
    protected Image getErrorIcon() {
        // Same precedence as the application editor: invalid beats warnings, and a null model
        // shows the plain solution icon.
        if (getModel() != null && !getModel().isValid()) {
            return ImageManager.getImage("solution_error");
        } else if( getModel() != null && !getModel().isWarningFree()) {
            return ImageManager.getImage("solution_warning");
        } else {
            return ImageManager.getImage("solution.gif");
        }
    }
}
