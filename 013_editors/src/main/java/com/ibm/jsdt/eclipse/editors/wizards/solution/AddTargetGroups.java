package com.ibm.jsdt.eclipse.editors.wizards.solution;

import com.ibm.eec.fef.ui.wizards.EasyWizardPage;
import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.main.models.solution.TargetGroupsModel;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * Wizard page that lets the user choose whether to add a task, a task group or
 * a new target group.
 */
public class AddTargetGroups extends EasyWizardPage {

    /** A copyright statement */
    private static final String copyright = "(C) Copyright IBM Corporation 2009.";

    /** The page that allows the user to add a target group. */
    private AddTargetGroup targetGroupPage;

    /** The page that allows the user to add a tasks group. */
    private AddTargetGroupTasksGroup targetGroupTasksGroupPage;

    /** The page that allows the user to add a task. */
    private AddTargetGroupTask targetGroupTaskPage;

    /**
     * Selects the new target group page
     */
    private Button targetGroupButton;

    /**
     * Selects the task group page
     */
    private Button targetGroupTasksGroupButton;

    /**
     * Selects the task page
     */
    private Button targetGroupTaskButton;

    /**
     * @param node the target groups model
     * @param initialSelection the initially selected model
     */
    @SuppressWarnings("unchecked")
    public AddTargetGroups(TargetGroupsModel node, Object initialSelection) {
        super("AddTargetGroupsPage", "com.ibm.jsdt.eclipse.help.SolutionEditor_Tasks_Target_Group_Add_context");

        // All three follow-on pages are built up front. getNextPage hands back one of them,
        // depending on the chosen radio button.
        targetGroupPage = new AddTargetGroup(node);
        targetGroupTaskPage = new AddTargetGroupTask(node, initialSelection);
        targetGroupTasksGroupPage = new AddTargetGroupTasksGroup(node, initialSelection);

        setTitle(EditorPlugin.getResourceString("target_group_wizard_task_title"));
        setDescription(EditorPlugin.getResourceString("task_wizard_message"));
    }

    /**
     * @see com.ibm.eec.fef.ui.wizards.EasyWizardPage#doCreateControl(org.eclipse.swt.widgets.Composite)
     */
    @Override
    public void doCreateControl(Composite parent) {
        // The follow-on pages are wired to this page's wizard here, so getWizard() works inside
        // them. AddTargetGroupTasksGroup needs it for the shell and for setNewObject.
        targetGroupTaskPage.setWizard(this.getWizard());
        targetGroupTasksGroupPage.setWizard(this.getWizard());
        targetGroupPage.setWizard(this.getWizard());

        GridLayout layout = new GridLayout(1, false);
        layout.marginWidth = 25;
        layout.marginHeight = 25;
        parent.setLayout(layout);

        targetGroupTaskButton = createButton(parent, EditorPlugin.getResourceString("target_group_wizard_task_label"), EditorPlugin
                .getResourceString("target_group_wizard_task_help"));
        // Empty label used only as vertical spacing between options.
        Label buffer = new Label(parent, SWT.NONE);

        targetGroupTasksGroupButton = createButton(parent, EditorPlugin.getResourceString("target_group_wizard_task_group_label"), EditorPlugin
                .getResourceString("target_group_wizard_task_group_help"));
        buffer = new Label(parent, SWT.NONE);

        targetGroupButton = createButton(parent, EditorPlugin.getResourceString("target_wizard_group_new_target_group_label"), EditorPlugin
                .getResourceString("target_group_wizard_help"));

        // The task option is preselected, so getNextPage has a page to return from the start.
        targetGroupTaskButton.setSelection(true);
        targetGroupTaskButton.forceFocus();
        parent.layout(true);
    }

    /**
     * Helper method to create Eclipse Buttons.
     *
     * @param parent
     * @param buttonText
     * @param helpText
     * @return the button.
     */
    public Button createButton(Composite parent, String buttonText, String helpText) {
        // Radio buttons in one parent exclude each other. Each selection change reruns
        // updateButtons, so Next follows the chosen page.
        final Button button = new Button(parent, SWT.RADIO | SWT.FLAT);
        button.setText(buttonText);
        button.addSelectionListener(new SelectionAdapter() {

            @Override
            public void widgetSelected(SelectionEvent event) {
                updateButtons();
            }
        });

        GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        data.horizontalIndent = 18;
        data.widthHint = 350;
        final Label label = new Label(parent, SWT.WRAP);
        label.setText(helpText);
        label.setLayoutData(data);

        // The width hint tracks the label's real width, so the wrapped help text reflows when the
        // page is resized.
        label.addControlListener(new ControlAdapter() {

            @Override
            public void controlResized(ControlEvent e) {
                ((GridData) label.getLayoutData()).widthHint = label.getSize().x;
                parent.layout(true);
            }
        });

        return button;
    }

    /**
     * @see com.ibm.eec.fef.ui.wizards.EasyWizardPage#doIsPageComplete()
     */
    @Override
    public boolean doIsPageComplete() {
        // This page only picks the next page, so it is always complete and writes nothing in
        // performFinish.
        return true;
    }

    /**
     * @see com.ibm.eec.fef.ui.wizards.EasyWizardPage#performFinish()
     */
    @Override
    public boolean performFinish() {
        return true;
    }

    /**
     * @see org.eclipse.jface.wizard.WizardPage#getNextPage()
     */
    @Override
    public IWizardPage getNextPage() {
        // Stays null, meaning no next page, only if no radio button is selected.
        EasyWizardPage page = null;

        if (targetGroupButton.getSelection()) {
            page = targetGroupPage;
        } else if (targetGroupTasksGroupButton.getSelection()) {
            page = targetGroupTasksGroupPage;
        } else if (targetGroupTaskButton.getSelection()) {
            page = targetGroupTaskPage;
        }

        return page;
    }
}
