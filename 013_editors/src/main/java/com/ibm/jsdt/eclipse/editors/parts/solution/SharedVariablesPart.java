package com.ibm.jsdt.eclipse.editors.parts.solution;

import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.ui.fields.ListField;
import com.ibm.eec.fef.ui.pages.AbstractPage;
import com.ibm.eec.fef.ui.parts.AbstractPart;
import com.ibm.eec.fef.ui.wizards.EasyWizard;
import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.editors.parts.common.VariableValidationPart;
import com.ibm.jsdt.eclipse.editors.wizards.solution.CreateShareVariableName;
import com.ibm.jsdt.eclipse.main.models.solution.ApplicationReferenceModel;
import com.ibm.jsdt.eclipse.main.models.solution.OverriddenVariableModel;
import com.ibm.jsdt.eclipse.main.models.solution.SharedVariableModel;
import com.ibm.jsdt.eclipse.main.models.solution.SharedVariablesModel;
import com.ibm.jsdt.eclipse.main.models.solution.SolutionModel;
import com.ibm.jsdt.eclipse.main.models.solution.TaskInstallModel;
import com.ibm.jsdt.eclipse.main.models.solution.TasksModel;

import java.util.Vector;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.widgets.Composite;

/**
 * Presents the list of defined shared variables.
 */
public class SharedVariablesPart extends AbstractPart {

    private static final String copyright = "(C) Copyright Example Vendor 2009."; //$NON-NLS-1$
    
    /**
     * List of the shared variable definitions; its model is the SharedVariablesModel set in
     * doSetModel.
     */
    private ListField sharedVariables;
    /**
     * Root model used to reach the "tasks" child; doAdd, doEdit and doRemove all read it, so
     * setSolutionModel must run before the user acts on the list.
     */
    private SolutionModel solutionModel;
    /**
     * Dependent table that is given the selected share name and the tasks model on each selection.
     */
    private SharedApplicationVariablesPart sharedApplicationVariablesPart;
    /**
     * Dependent validation part, set through setValidationPart and given the selected
     * SharedVariableModel.
     */
    public VariableValidationPart validation;

    public SharedVariablesPart(AbstractPage page, Composite parent) {
        
        super(page, parent);
        
        setGrabVertical(true);
        
        setHelpId("SolutionEditor_Tasks_Shared_Variables_context"); //$NON-NLS-1$
        
        getSection().setText(EditorPlugin.getResourceString("solution_tasks_shared_variables_part_title")); //$NON-NLS-1$
        
        getSection().setDescription(EditorPlugin.getResourceString("solution_tasks_shared_variables_part_description")); //$NON-NLS-1$
        
        // Anonymous ListField that replaces add, edit, remove and select with the share-name
        // wizard, the unlinking walk and the refresh of the dependent parts.
        sharedVariables = new ListField(this, null, null, false, true, true, true) {
            
            /** 
             * @see com.ibm.eec.fef.ui.fields.ListField#doAdd()
             */
            public boolean doAdd() {

                boolean added = false;
                
                // A null existing name tells the page to create a new share name; doEdit passes
                // the current name instead.
                CreateShareVariableName page = new CreateShareVariableName((SharedVariablesModel) getModel(), (TasksModel) getSolutionModel().getChild("tasks"), null); //$NON-NLS-1$
                
                EasyWizard dialog = new EasyWizard(page, EditorPlugin.getResourceString("shared_variables_wizard_title"), null, true); //$NON-NLS-1$
                
                dialog.setResizable(true);
                
                // Reports an addition only when the dialog closes with OK; cancelling returns
                // false.
                added = (dialog.open() == Dialog.OK);
                
                return added;
            }
            
            /** 
             * @see com.ibm.eec.fef.ui.fields.ListField#doEdit(com.ibm.eec.fef.core.models.AbstractModel)
             */
            public boolean doEdit(AbstractModel item) {
                
                boolean edited = false;
                
                // Items of any other type open no dialog and return false.
                if(item instanceof SharedVariableModel){
                    
                    // The third argument is the selected variable's current "name" value, so the
                    // page edits that entry.
                    CreateShareVariableName page = new CreateShareVariableName((SharedVariablesModel) getModel(), (TasksModel) getSolutionModel().getChild("tasks"), ((SharedVariableModel) item).getChild("name").getValue().toString()); //$NON-NLS-1$ //$NON-NLS-2$
                    
                    EasyWizard dialog = new EasyWizard(page, EditorPlugin.getResourceString("shared_variables_wizard_title"), null, true); //$NON-NLS-1$
                    
                    dialog.setResizable(true);
                    
                    edited = (dialog.open() == Dialog.OK);
                }
                
                return edited;
            }
            
            /** 
             * @see com.ibm.eec.fef.ui.fields.ListField#doRemove(com.ibm.eec.fef.core.models.AbstractModel)
             */
            @Override
            protected boolean doRemove(AbstractModel item) {
                
                // The item is cast without a type check, so only SharedVariableModel entries may
                // reach this method.
                String shareName = ((SharedVariableModel) item).getChild("name").getValue().toString(); //$NON-NLS-1$
                
                // Walks the same task, application and variable tree that
                // SharedApplicationVariablesPart.getElements filters.
                Vector<TaskInstallModel> installTasks = ((TasksModel)getSolutionModel().getChild("tasks")).getInstallTasks(); //$NON-NLS-1$

                for(TaskInstallModel task : installTasks){
                    
                    Vector<ApplicationReferenceModel> apps = task.getChild("applications").getChildren("list"); //$NON-NLS-1$ //$NON-NLS-2$
                    
                    for(ApplicationReferenceModel app : apps){
                        
                        Vector<OverriddenVariableModel> oVars = app.getChild("variables").getChildren("list"); //$NON-NLS-1$ //$NON-NLS-2$
                        
                        for(OverriddenVariableModel oVar : oVars){
                            
                            String sharedAs = oVar.getChild("sharedAs").getValue().toString(); //$NON-NLS-1$
                            
                            // Empty sharedAs values are skipped, so an empty share name never
                            // unlinks unshared variables.
                            if(!sharedAs.equals("") && sharedAs.equals(shareName)){ //$NON-NLS-1$ 
                                
                                // Detaching "sharedAs" and clearing the "sharedAsModel" children
                                // removes the variable's link to the share. Example: removing
                                // share "X" unlinks every variable whose sharedAs is "X" and
                                // leaves those set to "Y" alone.
                                oVar.getChild("sharedAs").detachNode(); //$NON-NLS-1$ 
                                oVar.getChildren("sharedAsModel").removeAllElements(); //$NON-NLS-1$ 
                            }
                        }
                    }
                }
                
                // Returns true whether or not any variable referred to the removed name.
                return true;
            }

            public void doSelect(AbstractModel model) {
                // Each selection change refreshes the application table and the validation part.
                updateDependantParts(model);
            }
            
            
        };
    }

    /** 
     * @see com.ibm.eec.fef.ui.parts.AbstractPart#doSetModel()
     */
    protected void doSetModel() {
        
        // Dependent parts are cleared first, so they do not keep showing data from the previous
        // model.
        updateDependantParts(null);
        
        if (getModel() != null){
            // Only a SharedVariablesModel is accepted.
            Assert.isTrue(getModel() instanceof SharedVariablesModel);
            sharedVariables.setModel(getModel());
        }else {
            sharedVariables.setModel(null);
        }
    }
    
    private void updateDependantParts(AbstractModel model){
        
        // Skips the update once this part's composite is disposed.
        if(!getComposite().isDisposed()){
            // The share name is set before setModel, because the dependent part's doSetModel and
            // getElements both read it.
            if(getSharedApplicationVariablesPart() != null && model instanceof SharedVariableModel){
                //name
                getSharedApplicationVariablesPart().setShareName(((SharedVariableModel)model).getChild("name").getValue()); //$NON-NLS-1$
                
                // A missing solution model gives a null tasks model, which clears the dependent
                // table.
                AbstractModel tasksModel = (getSolutionModel() == null) ? null : (TasksModel)getSolutionModel().getChild("tasks"); //$NON-NLS-1$
                
                getSharedApplicationVariablesPart().setModel(tasksModel);
            }else if(getSharedApplicationVariablesPart() != null){
                // A null selection or a non-SharedVariableModel selection clears the dependent
                // table.
                getSharedApplicationVariablesPart().setModel(null);
            }
            
            // The validation part is shown the selected shared variable itself.
            if(getValidationPart()!= null && model instanceof SharedVariableModel){
                getValidationPart().setModel(model);
            }else if(getValidationPart() != null){
                // Otherwise the validation part is cleared.
                getValidationPart().setModel(null);
            }
        }
    }
    
    /**
     * Sets the Solution Model.
     * 
     * @param model SolutionModel
     */
    public void setSolutionModel(SolutionModel model){
        // Needed before add, edit, remove or select, which all read the "tasks" child through this
        // model.
        solutionModel = model;
    }
    
    /**
     * 
     * @return SolutionModel
     */
    private SolutionModel getSolutionModel(){
        return solutionModel;
    }
    
    /**
     * Sets the Shared Application Variables Part.
     * 
     * @param applicationVariablesPart
     */
    public void setSharedApplicationVariablesPart(SharedApplicationVariablesPart applicationVariablesPart){
        // Optional: when it is null, updateDependantParts skips the table.
        sharedApplicationVariablesPart = applicationVariablesPart;
    }
    
    /**
     * 
     * @return SharedApplicationVariablesPart
     */
    private SharedApplicationVariablesPart getSharedApplicationVariablesPart(){
        
        return sharedApplicationVariablesPart;
    }

    /**
     * Sets the validation part.
     * 
     * @param part
     */
    public void setValidationPart(VariableValidationPart part){
        // Optional: when it is null, updateDependantParts skips validation.
        validation = part;
    }
    
    /**
     *
     * @return validationPart
     */
    private VariableValidationPart getValidationPart(){
        return validation;
    }
    
}
