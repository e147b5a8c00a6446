package com.ibm.jsdt.eclipse.editors.wizards.solution;

import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.core.models.Validator;
import com.ibm.eec.fef.ui.wizards.EasyWizardScrollPage;
import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.main.ConstantStrings;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.models.application.ApplicationModel;
import com.ibm.jsdt.eclipse.main.models.application.VariablesModel;
import com.ibm.jsdt.eclipse.main.models.common.VariableModel;
import com.ibm.jsdt.eclipse.main.models.solution.ApplicationReferenceModel;
import com.ibm.jsdt.eclipse.main.models.solution.SolutionModel;
import com.ibm.jsdt.eclipse.main.models.solution.TaskInstallModel;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * A wizard page for choosing the variables of an application to override.
 */
public class AddOverriddenVariable extends EasyWizardScrollPage{
    private static final String copyright = "(C) Copyright IBM Corporation 2005, 2009.";

    /**
     * The application reference model.
     */
    private ApplicationReferenceModel application;

    /**
     * The install tasks.
     */
    private Vector<TaskInstallModel> tasks;

    /**
     * The Eclipse project where the Solution edited by this dialog is located.
     */
    private IProject project;

    /**
     * Whether or not the source of the application was found.
     */
    private boolean foundSource;

    /**
     * Whether or not the data in this page is valid.
     */
    private boolean valid;

    /**
     * The list of new overridden variables.
     */
    private CheckboxTableViewer variableIdList;

    /**
     * The id of a new overridden variable.
     */
    private Text variableId;


    /**
     * The id of the application.
     */
    private String appId;
    /**
     * The list of variables.
     */
    private Vector<String> variables = new Vector<String>();
    /**
     * A list of variables that are password fields
     */
    private Set<String> passwordVariables = new HashSet<String>();

    /**
     * The already-set variables.
     */
    private Vector<String> existingVariables = new Vector<String>();

    /**
     * The next page.
     */
    private AddOverriddenVariableDetails nextPage;
    /**
     * A map of variables in the application for which we are creating the tasks.
     */
    private Map<String, VariableModel> existingVariablesMap;


    /**
     * Creates the page.
     *
     * @param application The Application.
     * @param project The eclipse project.
     * @param installTasks The Install tasks.
     */
    public AddOverriddenVariable(ApplicationReferenceModel application, IProject project,
            Vector<TaskInstallModel> installTasks) {
        // Registers the page under a fixed page name and the help context shown for this wizard.
        super("AddVariablePage", //$NON-NLS-1$
            "com.ibm.jsdt.eclipse.help.SolutionEditor_Tasks_Variables_Wizard_context"); //$NON-NLS-1$

        setProject(project);
        setApplication(application);
        setInstallTasks(installTasks);
        // The application id comes from the reference's fileName value and limits the source
        // search below to that one application.
        setId(SolutionModel.getApplicationID(application.getChild("fileName").getValue().toString()));

        // Search list is this project first, then its referenced projects. With 2 referenced
        // projects the array holds 3 entries, with this project at index 0.
        IProject[] projects = new IProject[0];

        try{
            IProject[] referencedProjects = project.getReferencedProjects();
            projects = new IProject[referencedProjects.length+1];

            projects[0] = project;

            System.arraycopy(referencedProjects, 0, projects, 1, referencedProjects.length);
        }
        catch(Exception e){

            // If the referenced projects cannot be read, only this project is searched rather than
            // the page failing.
            projects = new IProject[]{project};
        }

        // An empty map means no source was found: foundSource stays false and the page offers a
        // free-text id field instead of a list.
        HashMap<IFile,ApplicationModel> foundApplications = MainPlugin.getApps(projects, null, getId(), null, false,null);

        // Ids already overridden in the solution. They are left out of the list and rejected when
        // typed in.
        Vector existingVariableModels = application.getChild("variables").getChildren("list");

        for(int i = 0; i < existingVariableModels.size(); i++){
            existingVariables.add(((AbstractModel)existingVariableModels.elementAt(i)).getChild("id").getValue().toString());
        }

        // Valid unless a source is found that has nothing left to override.
        setValid(true);

        // Only the first application found is used.
        for(Iterator<IFile> it = foundApplications.keySet().iterator(); it.hasNext();){
            setFoundSource(true);

            IFile file = it.next();

            AbstractModel model = (AbstractModel) foundApplications.get(file);
            // Stays null when no source is found, and is passed to the details page as is.
            existingVariablesMap = ((VariablesModel)model.getChild("variables")).getVariableMap();
            Vector variableModels = model.getChild("variables").getChildren("list");

            for(int i = 0; i < variableModels.size(); i++){
                VariableModel variableModel = (VariableModel) variableModels.elementAt(i);
                String id = variableModel.getChild("name").getValue().toString();

                // Variables already overridden are skipped, so the password set also holds only
                // ids that can be offered.
                if(!existingVariables.contains(id)){
                    variables.add(id);
                    // A variable counts as a password only by its DOM node name.
                    if (variableModel.getNode().getNodeName().equals("passwordVariable")) {
                        passwordVariables.add(id);
                    }
                }
            }

            // The dialog opens from the constructor and needs an active workbench window. The
            // caller can check isValid() afterwards to skip the wizard.
            if (variables.size() == 0) {
                Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
                setValid(false);
                // With no overrides at all, an empty list means the application defines no
                // variables. Otherwise every variable is already overridden.
                if (existingVariables.size() == 0) {
                    MessageDialog.openError(shell, EditorPlugin.getResourceString("error_title"), EditorPlugin.getResourceString("overridden_wizard_none_found_error"));
                } else {
                    MessageDialog.openError(shell, EditorPlugin.getResourceString("error_title"), EditorPlugin.getResourceString("overridden_wizard_all_overridden_error"));
                }
            }

            // Only one source is used. With several matches, which one HashMap iteration yields
            // first is not fixed.
            break;
        }
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void doCreateControl(Composite parent) {
        parent.setLayoutData(new GridData(GridData.FILL_BOTH));

        // Only one of variableIdList and variableId is ever created. Every later use of either is
        // guarded by getFoundSource().
        if(getFoundSource()){
           setupList(parent);
        }
        else{
            setupField(parent);
        }
    }

    /**
     * Setup the list fields.
     *
     * @param parent The parent parent.
     */
    private void setupList(Composite parent) {
        // Three columns: label, checkbox table, button bar.
        parent.setLayout(new GridLayout(3, false));

        GridData data = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
        Label detectedLabel = new Label(parent, SWT.NONE);
        detectedLabel.setText(EditorPlugin.getResourceString("overridden_wizard_variables_label"));
        detectedLabel.setLayoutData(data);

        variableIdList = CheckboxTableViewer.newCheckList(parent, SWT.V_SCROLL | SWT.H_SCROLL | SWT.BORDER);

        variableIdList.setContentProvider(new ArrayContentProvider());
        variableIdList.setInput(variables.toArray());
        variableIdList.addCheckStateListener(new ICheckStateListener() {
            public void checkStateChanged(CheckStateChangedEvent event) {
                // Dropping the cached details page makes getNextPage rebuild it from the current
                // checks.
                setNextPage(null);
                updateButtons();
            }
        });

        data = new GridData(GridData.FILL_BOTH);
        data.heightHint = 200;
        data.widthHint = 100;
        Table listControl = variableIdList.getTable();
        listControl.setLayoutData(data);

        GridLayout layout = new GridLayout(1, true);
        layout.verticalSpacing = 2;
        layout.horizontalSpacing = 0;
        layout.marginWidth = 0;
        layout.marginHeight = 0;

        data = new GridData();
        data.verticalAlignment = GridData.BEGINNING;
        data.horizontalAlignment = GridData.BEGINNING;

        Composite buttonBar = new Composite(parent, SWT.NONE);
        buttonBar.setLayout(layout);
        buttonBar.setLayoutData(data);

        Button selectButton = new Button(buttonBar, SWT.FLAT);
        selectButton.setText(EditorPlugin.getResourceString("select_all_label"));
        selectButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
        selectButton.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent event) {
                // Reset before changing checks so a stale details page is never reused.
                setNextPage(null);
                variableIdList.setAllChecked(true);
                updateButtons();
            }
        });

        Button deselectButton = new Button(buttonBar, SWT.FLAT);
        deselectButton.setText(EditorPlugin.getResourceString("deselect_all_label"));
        deselectButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
        deselectButton.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent event) {
                setNextPage(null);
                variableIdList.setAllChecked(false);
                updateButtons();
            }
        });
    }

    /**
     * Setup the field.
     *
     * @param parent The parent parent.
     */
    private void setupField(Composite parent) {
        parent.setLayout(new GridLayout(2, false));

        Label detectedLabel = new Label(parent, SWT.NONE);
        detectedLabel.setText(EditorPlugin.getResourceString("overridden_wizard_variable_label"));

        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        data.widthHint = 100;

        variableId = new Text(parent, SWT.BORDER);
        variableId.setLayoutData(data);
        variableId.addModifyListener(new ModifyListener() {
            /**
             * {@inheritDoc}
             */
            public void modifyText(ModifyEvent event) {
                // Any edit to the typed id discards the details page built for the old text.
                setNextPage(null);
                updateButtons();
            }
        });
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public boolean doIsPageComplete() {
        setTitle(EditorPlugin.getResourceString("overridden_wizard_title"));
        if(getFoundSource()) {
           setMessage(EditorPlugin.getResourceString("overridden_wizard_select_message"));
        }
        else {
           setMessage(EditorPlugin.getResourceString("overridden_wizard_enter_message"));
        }
        Validator validator = new Validator();
        // A typed id must contain only characters from ConstantStrings.ALPHANUMERIC_.
        validator.setValidCharacters(ConstantStrings.ALPHANUMERIC_);
        setErrorMessage(null);
        boolean isComplete = false;

        // && binds tighter than ||, so this reads (list shown and nothing checked) or (field shown
        // and empty). An empty choice leaves the page incomplete without an error message.
        if(getFoundSource() && variableIdList.getCheckedElements().length == 0 || !getFoundSource() && variableId.getText().equals("")){ //$NON-NLS-1$ //$NON-NLS-2$
            // Nothing selected or entered yet.
        }
        else if(!getFoundSource() && !validator.validate(variableId.getText())){
            setErrorMessage(validator.getErrorMessage());
        }
        else if(!getFoundSource() && existingVariables.contains(variableId.getText())){
            setErrorMessage(EditorPlugin.getDefault().format("overridden_wizard_variable_conflict_error", new String[] { variableId.getText() })); //$NON-NLS-1$
        }
        else{
            isComplete = true;
        }

        return isComplete;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean performFinish() {
        return true;
    }

    /**
     * Sets the next page.
     *
     * @param nextPageParm The next page.
     */
    private void setNextPage(AddOverriddenVariableDetails nextPageParm){
        this.nextPage = nextPageParm;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public IWizardPage getNextPage() {
        // Stays null when nothing is chosen. The cached page, which may be null, is then returned.
        Object[] ids = (Object[]) null;

        if(getFoundSource() && variableIdList.getCheckedElements().length > 0){
            ids = variableIdList.getCheckedElements();
        }
        else if(!getFoundSource() && !variableId.getText().equals("")){ //$NON-NLS-1$
            ids = new Object[]{ variableId.getText() };
        }

        // The details page is built once and cached until a check change or text edit clears it.
        if(nextPage == null && ids != null && ids.length > 0){
            setNextPage(new AddOverriddenVariableDetails(getApplication(), getInstallTasks(), null));
            // The details page starts at the first chosen id, index 0.
            nextPage.setVariableNames(ids, 0, passwordVariables);
            nextPage.setExistingVariablesMap(existingVariablesMap);
            nextPage.setWizard(getWizard());
        }
        return nextPage;
    }

    /**
     * @param projectParm the project to set
     */
    private void setProject(IProject projectParm) {
        this.project = projectParm;
    }


    /**
     * @return the project
     */
    private IProject getProject() {
        return project;
    }


    /**
     * @param applicationParm the application to set
     */
    private void setApplication(ApplicationReferenceModel applicationParm) {
        this.application = applicationParm;
    }


    /**
     * @return the application
     */
    private ApplicationReferenceModel getApplication() {
        return application;
    }


    /**
     * @param tasksParm the tasks to set
     */
    private void setInstallTasks(Vector<TaskInstallModel> tasksParm) {
        this.tasks = tasksParm;
    }


    /**
     * @return the tasks
     */
    private Vector<TaskInstallModel> getInstallTasks() {
        return tasks;
    }

    /*
     * Gets the id of the Application being edited.
     *
     * @return the id.
     */
    private String getId(){
        return appId;
    }

    /*
     * Sets the id of the Application being edited.
     *
     * @param id the id.
     */
    private void setId(String id){
        this.appId = id;
    }
    /**
     * Whether or not the data of the page is valid.
     *
     * @return True if the data is valid; False if it is not.
     */
    public boolean isValid(){
        return valid;
    }

    /**
     * Sets whether or not the data on the page is valid.
     *
     * @param original True if the data is valid; False if not.
     */
    private void setValid(boolean original){
        valid = original;
    }

    /**
     * Sets whether or not the source of the Application being edited was found.
     *
     * @param found True if the source was found; false if not.
     */
    private void setFoundSource(boolean found){
        foundSource = found;
    }
    /**
     * Gets whether or not the source of the Application being edited was found.
     *
     * @return True if the source was found; false if not.
     */
    private boolean getFoundSource(){
        return foundSource;
    }
}
