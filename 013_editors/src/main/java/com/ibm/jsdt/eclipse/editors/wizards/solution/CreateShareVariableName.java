package com.ibm.jsdt.eclipse.editors.wizards.solution;

import com.ibm.eec.fef.core.models.Validator;
import com.ibm.eec.fef.ui.wizards.EasyWizardScrollPage;
import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.main.ConstantStrings;
import com.ibm.jsdt.eclipse.main.models.solution.SharedVariablesModel;
import com.ibm.jsdt.eclipse.main.models.solution.TasksModel;

import java.util.Vector;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * Wizard page that prompts the user for a name for the Shared Variable
 * they are creating.  If the "Next" button is pressed then we will
 * retrieve the given name, so that other pages of the wizard can use
 * this name in their creation of the Shared Variable, such as in
 * linking the Application Variables to the Shared Variable.
 */
public class CreateShareVariableName extends EasyWizardScrollPage {

    private static final String copyright = "(C) Copyright IBM Corporation 2009."; //$NON-NLS-1$

    private Text shareName;
    private Vector<String> existingNames = new Vector<String>();
    private SelectAppVariablesToShare nextPage = null;
    private TasksModel tasks;
    private String originalName = "";
    private String userSpecifiedShareName = "";

    public CreateShareVariableName(SharedVariablesModel sharedVarsModel, 
            TasksModel tasksModel, String shareName) {
        super("CreateShareVariableNamePage", "com.ibm.jsdt.eclipse.help.SolutionEditor_Tasks_Shared_Variables_Wizard_context"); //$NON-NLS-1$ //$NON-NLS-2$
        this.existingNames = tasksModel.getSharedAsNames();
        setTasksModel(tasksModel);
        // A null name leaves the original as an empty string, so the page behaves as for a new
        // share and every existing name counts as a conflict.
        setOriginalShareName(shareName);
    }

    private void setTasksModel(TasksModel tasksModel) {
        tasks = tasksModel;
    }

    private TasksModel getTasksModel() {
        return tasks;
    }

    private void setOriginalShareName(String name) {
        if (name != null) {
            originalName = name;    
        }
    }

    private String getOriginalShareName() {
        return originalName;
    }

    private void setUserSpecifiedShareName(String shareName) {
        this.userSpecifiedShareName = shareName;
    }

    public String getUserSpecifiedShareName() {
        return this.userSpecifiedShareName;
    }

    /**
     * Builds a one-column page: a read-only description, then a two-column row with the label and
     * the name field.
     */
    public void doCreateControl(Composite parent) {
        parent.setLayout(new GridLayout(1, false));

        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        data.horizontalSpan = 2;
        data.widthHint = 100;

        ModifyListener modifyListener = new ModifyListener() {
            public void modifyText(ModifyEvent event) {
                setUserSpecifiedShareName(shareName.getText());
                updateButtons();
            }
        };

        Text descriptionLabel = new Text(parent, SWT.READ_ONLY | SWT.WRAP);
        descriptionLabel.setLayoutData(data);
        descriptionLabel.setText(EditorPlugin.getResourceString("shared_variables_wizard_label_description")); //$NON-NLS-1$

        Composite comp = new Composite(parent, SWT.NONE);
        GridLayout layout = new GridLayout();
        layout.numColumns = 2;
        layout.horizontalSpacing = 0;
        comp.setLayout(layout);
        GridData data1 = new GridData(GridData.FILL_HORIZONTAL);
        data1.horizontalSpan = 2;
        comp.setLayoutData(data1);

        Text shareNameLabel = new Text(comp, SWT.READ_ONLY | SWT.WRAP);
        shareNameLabel.setText(EditorPlugin.getResourceString("shared_variables_wizard_share_label")); //$NON-NLS-1$

        // The field is the only input; each edit copies its text into userSpecifiedShareName and
        // re-runs the completeness check.
        shareName = new Text(comp, SWT.BORDER);
        GridData data2 = new GridData(GridData.FILL_HORIZONTAL);
        data2.horizontalSpan = 2;
        shareName.setLayoutData(data2);
        shareName.addModifyListener(modifyListener);
        // The listener is attached before the field is seeded, so the seeded name also goes
        // through the listener.
        shareName.setText(getOriginalShareName());
    }

    public boolean doIsPageComplete() {
        setTitle(EditorPlugin.getResourceString("shared_variables_wizard_page_title")); //$NON-NLS-1$
        setDescription(EditorPlugin.getResourceString("shared_variables_wizard_page_description")); //$NON-NLS-1$

        // A name must use only ConstantStrings.ALPHANUMERIC characters and begin with an ASCII
        // letter; for example "1abc" fails the prefix rule.
        final Validator validator = new Validator();
        validator.setValidCharacters(ConstantStrings.ALPHANUMERIC);
        validator.setValidPrefixes(Validator.stringToStringArray("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz")); //$NON-NLS-1$
        setMessage(null);
        setErrorMessage(null);

        boolean isComplete = false;

        // An empty name blocks Next without an error message, because both messages were cleared
        // above.
        if (shareName.getText().equals("")) {
            isComplete = false;

        } else if (!validator.validate(shareName.getText())) {
            setErrorMessage(validator.getErrorMessage());

        } else if (existingNames.contains(shareName.getText()) && 
                (!getOriginalShareName().equals(shareName.getText()))) {
            // This applies only when the name belongs to another share; keeping the original name
            // while editing is allowed.
            setErrorMessage(EditorPlugin.getDefault().format( 
                "shared_variables_wizard_name_conflict", new String[]{shareName.getText()})); //$NON-NLS-1$

        } else {
            isComplete = true;
        }

        return isComplete;
    }

    /**
     * Could happen if...
     * 1.) User clicks 'Next' button to go to next panel then
     * 2.) User then clicks 'Back' button to get back to this panel then
     * 3.) User then clicks 'Next' button again
     * ...so we should only create the Panel <tt>nextPage</tt> one time.
     */
    public IWizardPage getNextPage() {
        if (nextPage == null) {
            nextPage = new SelectAppVariablesToShare(getTasksModel(), shareName.getText(), this);
            nextPage.setWizard(getWizard());
        } 

        return nextPage;
    }

    /**
     * This page changes no model; the next page writes the name into the overridden variables.
     */
    public boolean performFinish() {
        return true;
    }

}
