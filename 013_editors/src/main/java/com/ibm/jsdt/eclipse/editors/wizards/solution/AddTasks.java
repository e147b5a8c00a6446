/*
 * First page of the add-task wizard, offering four radio choices: application, install task,
 * manual task and task group. The constructor builds all four follow-up pages up front with the
 * same model and selection. doCreateControl hands each of them this page's wizard, and getNextPage
 * returns whichever page matches the checked radio. The page itself creates nothing; the chosen
 * follow-up page does the work in its own performFinish.
 */
package com.ibm.jsdt.eclipse.editors.wizards.solution;

import com.ibm.eec.fef.core.CorePlugin;
import com.ibm.eec.fef.ui.wizards.EasyWizardPage;
import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.main.models.solution.TasksModel;

import org.eclipse.core.resources.IProject;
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
 * Generic task wizard page to pick from a set of task types.
 */
public class AddTasks extends EasyWizardPage {

    /** Copyright */
    private static final String copyright= "(C) Copyright IBM Corporation 2005, 2009.";

    /**
     * The tasks list passed in; it is also given to each follow-up page.
     */
    private TasksModel tasksList;

    /**
     * Follow-up pages, created eagerly in the constructor so each can compute its group list and
     * default selection from the model.
     */
    private AddTaskGroup groupPage;

    private AddTaskInstall installPage;

    private AddTaskManual manualPage;
    
    private AddApplication appPage;

    /**
     * Radio buttons are created in doCreateControl and are read by getNextPage.
     */
    private Button groupButton;

    private Button installButton;

    private Button manualButton;
    
    private Button appButton;

    /**
     * Construct the page
     * 
     * @param model
     * @param selectedObject
     * @param project 
     */
    public AddTasks(TasksModel model, Object selectedObject, IProject project) {
        super("AddTasksPage", "com.ibm.jsdt.eclipse.help.SolutionEditor_Tasks_Tasks_Wizard_context"); //$NON-NLS-1$

        tasksList= model;

        groupPage=  new AddTaskGroup(model);
        manualPage= new AddTaskManual(model, selectedObject);
        installPage=new AddTaskInstall(model, selectedObject, project);
        appPage = new AddApplication(model, selectedObject, project);
    }

    /** {@inheritDoc} */
    @Override
    public void doCreateControl(Composite parent) {
        // The follow-up pages cast getWizard() to EasyWizard in performFinish, so their wizard
        // must be set here before any of them can finish.
        groupPage.setWizard(getWizard());
        installPage.setWizard(getWizard());
        manualPage.setWizard(getWizard());
        appPage.setWizard(getWizard());

        // One column with 25-pixel margins, so each button sits above its help label.
        GridLayout layout= new GridLayout(1, false);
        layout.marginWidth= 25;
        layout.marginHeight= 25;
        parent.setLayout(layout);

       // Buttons appear in the order application, install, manual, group, with empty labels
       // between them as spacer rows.
       appButton = createButton(parent,  EditorPlugin.getResourceString("task_wizard_application_label"), EditorPlugin.getResourceString("task_wizard_application_help"));
        new Label(parent, SWT.NONE);
        
        installButton= createButton(parent, EditorPlugin.getResourceString("task_wizard_install_label"), EditorPlugin.getResourceString("task_wizard_install_help"));
        new Label(parent, SWT.NONE);

        manualButton= createButton(parent, EditorPlugin.getResourceString("task_wizard_manual_label"), EditorPlugin.getResourceString("task_wizard_manual_help"));
        new Label(parent, SWT.NONE);

        groupButton= createButton(parent, EditorPlugin.getResourceString("task_wizard_group_label"), EditorPlugin.getResourceString("task_wizard_group_help"));

        
        // Application is the default choice, so getNextPage has a page to return before the user
        // clicks anything.
        appButton.setSelection(true);
        appButton.forceFocus();
        parent.layout(true);
    }

    /**
     * Create a button with both a button and text describing it.
     * 
     * @param parent the parent to hold this button and text
     * @param buttonText the text to display on the button
     * @param helpText the text to describe this button for help text
     * @return Button the button that was created
     */
    public Button createButton(final Composite parent, String buttonText, String helpText) {
        // Radio buttons sharing a parent deselect each other, so normally only one choice is
        // checked.
        Button button= new Button(parent, SWT.RADIO | SWT.FLAT);
        button.setText(buttonText);

        // Changing the choice calls updateButtons.
        button.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                updateButtons();
            }
        });

        // set up accessibility
        CorePlugin.setAccessibleName(button, helpText);

        // The help label is indented 18 pixels under its button and starts with a preferred width
        // of 350.
        final GridData gridData = new GridData(GridData.GRAB_HORIZONTAL);
        gridData.horizontalIndent = 18;
        gridData.widthHint = 350;

        // SWT.WRAP lets the help text break across lines within the width hint.
        final Label label= new Label(parent, SWT.WRAP);
        label.setText(helpText);
        label.setLayoutData(gridData);
        // On each resize, the width hint is set to the label's current width and the parent is
        // laid out again, so the wrapped text reflows to the space it actually has.
        label.addControlListener(new ControlAdapter() {
            public void controlResized(ControlEvent e) {
                ((GridData)label.getLayoutData()).widthHint = label.getSize().x;
                parent.layout(true);
            }
        });

        return button;
    }

    /** {@inheritDoc} */
    @Override
    public boolean doIsPageComplete() {
        // Always complete, because a radio choice is preselected.
        setTitle(EditorPlugin.getResourceString("task_wizard_title"));
        setMessage(EditorPlugin.getResourceString("task_wizard_message"));
        return true;
    }

    /** {@inheritDoc} */
    @Override
    public boolean performFinish() {
        // Nothing is created here; the chosen follow-up page performs the work.
        return true;
    }

    /** {@inheritDoc} */
    @Override
    public IWizardPage getNextPage() {
        // Checks group, install, manual, then application, and returns null when no radio is
        // checked, which leaves no next page.
        if (groupButton.getSelection()) {
            return groupPage;
        } else if (installButton.getSelection()) {
            return installPage;
        } else if (manualButton.getSelection()) {
            return manualPage;
        } else if (appButton.getSelection()) {
            return appPage;
        }

        return null;
    }
}
