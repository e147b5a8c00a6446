/*
 * Builds a form section, collapsed at first, holding a text field for the task group selection
 * prompt and a check field for allowing only one task group to be chosen. The fields are created
 * unbound in the constructor. When the part's model is set, they are bound to the matching
 * children of a SolutionInformationModel, or cleared if there is no model.
 */
package com.ibm.jsdt.eclipse.editors.parts.solution;

import com.ibm.eec.fef.ui.fields.BooleanField;
import com.ibm.eec.fef.ui.fields.TextField;
import com.ibm.eec.fef.ui.pages.AbstractPage;
import com.ibm.eec.fef.ui.parts.AbstractPart;
import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.main.models.solution.SolutionInformationModel;

import org.eclipse.core.runtime.Assert;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.Section;

/**
 * This part gives the user a place to specify the Task Groups
 * for a solution.
 */
public class TaskGroupConfigurationPart extends AbstractPart {

    //The copyright notice.
    private static final String copyright = "(C) Copyright IBM Corporation 2007.";

    private TextField taskGroupSelectionPrompt;

    private BooleanField onlyOneTaskGroupSelectable;

    public TaskGroupConfigurationPart(AbstractPage page, Composite parent) {
        super(page, parent, Section.TITLE_BAR | Section.TWISTIE);
        // The section starts collapsed; the twistie in its style lets the user expand it.
        super.setExpanded(false);
        setHelpId("SolutionEditor_Tasks_context");

        getSection().setText(EditorPlugin.getResourceString("solution_tasks_taskgroupconfiguration_part_title"));

        taskGroupSelectionPrompt = new TextField(this, EditorPlugin.getResourceString("solution_general_basic_part_task_group_selection_prompt_label"), null);
        onlyOneTaskGroupSelectable = new BooleanField(this,EditorPlugin.getResourceString("solution_tasks_taskgroupconfiguration_only_one_selectable_label"), null);
    }

    @Override
    protected void doSetModel() {
        // A non-null model must be a SolutionInformationModel, and each field binds to the child
        // under its own key. A null model unbinds both fields.
        if (getModel() != null) {
            Assert.isTrue(getModel() instanceof SolutionInformationModel);
            taskGroupSelectionPrompt.setModel(getModel().getChild("taskGroupSelectionPrompt"));
            onlyOneTaskGroupSelectable.setModel(getModel().getChild("onlyOneTaskGroupSelectable"));
        } else {
            taskGroupSelectionPrompt.setModel(null);
            onlyOneTaskGroupSelectable.setModel(null);
        }
    }
}
