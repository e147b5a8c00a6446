/*
 * Builds a three-column table of the overridden application variables whose "sharedAs" value
 * equals a share name set from outside. The table's getElements walks a TasksModel from install
 * tasks to their "applications" list to each application's "variables" list, and keeps the
 * matches. getColumnText climbs back up the model tree from each match to show the variable text,
 * the application ID taken from the owning application reference's file name, and the enclosing
 * task's description. setShareName must come before setModel, because doSetModel and getElements
 * both read shareName; SharedVariablesPart.updateDependantParts calls them in that order.
 */
package com.ibm.jsdt.eclipse.editors.parts.solution;

import com.ibm.eec.fef.ui.fields.TableField;
import com.ibm.eec.fef.ui.pages.AbstractPage;
import com.ibm.eec.fef.ui.parts.AbstractPart;
import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.main.models.solution.ApplicationReferenceModel;
import com.ibm.jsdt.eclipse.main.models.solution.ApplicationReferencesModel;
import com.ibm.jsdt.eclipse.main.models.solution.OverriddenVariableModel;
import com.ibm.jsdt.eclipse.main.models.solution.OverriddenVariablesModel;
import com.ibm.jsdt.eclipse.main.models.solution.SolutionModel;
import com.ibm.jsdt.eclipse.main.models.solution.TaskInstallModel;
import com.ibm.jsdt.eclipse.main.models.solution.TasksModel;

import java.util.Vector;

import org.eclipse.core.runtime.Assert;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Lists the application variables that are shared under the selected share name.
 */
public class SharedApplicationVariablesPart extends AbstractPart {

    private static final String copyright = "(C) Copyright Example Vendor 2009."; //$NON-NLS-1$
    
    /**
     * Table field that supplies both its rows (getElements) and its cell text (getColumnText); its
     * model is the TasksModel handed over in doSetModel.
     */
    private TableField sharedAppVariables;
    /**
     * Filter key for the rows; it stays null until setShareName runs, and then no variable
     * matches, since sharedAs.equals(null) is false.
     */
    private String shareName;
    
    public SharedApplicationVariablesPart(AbstractPage page, Composite parent) {
        
        // title bar and description
        super(page, parent, Section.TITLE_BAR | Section.DESCRIPTION);
        
        setGrabVertical(true);
        
        setHelpId("SolutionEditor_Tasks_Shared_Application_Variables_context"); //$NON-NLS-1$
        
        getSection().setText(EditorPlugin.getResourceString("solution_tasks_shared_application_variables_part_title")); //$NON-NLS-1$
        
        getSection().setDescription(EditorPlugin.getResourceString("solution_tasks_shared_application_variables_part_description")); //$NON-NLS-1$
        
        // The three columnIndex branches below line up, in order, with the three addColumn calls
        // made after this block.
        sharedAppVariables = new TableField(this, null, null, false, false, false) {
            public String getColumnText(Object element, int columnIndex) {
                if(element instanceof OverriddenVariableModel && columnIndex == 0){
                    // name:
                    OverriddenVariableModel var = (OverriddenVariableModel) element;
                    String varName = var.getText();
                    
                    return varName;
                } else if(element instanceof OverriddenVariableModel && columnIndex == 1){
                    // Application ID
                    OverriddenVariableModel var = (OverriddenVariableModel) element;
                    
                    // Two steps up the tree: the variable's parent is the OverriddenVariablesModel
                    // list container, and that container's parent is the
                    // ApplicationReferenceModel; the casts rely on the same tree shape that
                    // getElements walks down.
                    ApplicationReferenceModel app = (ApplicationReferenceModel) ((OverriddenVariablesModel)var.getParentModel()).getParentModel();
                    
                    // The application reference's "fileName" value, converted to a string, is what
                    // SolutionModel.getApplicationID turns into the displayed ID.
                    String filename = app.getChild("fileName").getValue().toString(); //$NON-NLS-1$
                    
                    String appId = SolutionModel.getApplicationID(filename);
                    
                    return appId;
                } else if(element instanceof OverriddenVariableModel && columnIndex == 2){
                    // Task Description
                    OverriddenVariableModel var = (OverriddenVariableModel) element;
                    
                    ApplicationReferenceModel app = (ApplicationReferenceModel) ((OverriddenVariablesModel)var.getParentModel()).getParentModel();
                    
                    // Climbs two more levels from the application: the ApplicationReferencesModel
                    // container, then the TaskInstallModel that owns it.
                    TaskInstallModel task = (TaskInstallModel) ((ApplicationReferencesModel)app.getParentModel()).getParentModel();
                    
                    return task.getChild("description").getText(); //$NON-NLS-1$
                }
                
                // Any other column index or element type gets an empty cell rather than null.
                return ""; //$NON-NLS-1$
            }
            
            public Image getColumnImage(Object element, int columnIndex) {
                return null;
            }

            public Object[] getElements(Object model) {
                
                // A null model gives an empty array, so clearing the model empties the table.
                if (model == null)
                    return new Object[0];
                
                // Matches are collected in visiting order, task by task, then application by
                // application, then variable by variable.
                Vector<OverriddenVariableModel> appVars = new Vector<OverriddenVariableModel>();
                
                // Any model that is not a TasksModel also yields an empty table.
                if (model instanceof TasksModel) {

                    Vector<TaskInstallModel> installTasks = ((TasksModel)model).getInstallTasks();
                    
                    for(int i = 0; i < installTasks.size(); i++){
                        
                        Vector<ApplicationReferenceModel> apps = installTasks.elementAt(i).getChild("applications").getChildren("list"); //$NON-NLS-1$ //$NON-NLS-2$
                        
                        for (int j = 0; j < apps.size(); j++) {
                            ApplicationReferenceModel app = apps.elementAt(j);
                            
                            Vector<OverriddenVariableModel> vars = app.getChild("variables").getChildren("list"); //$NON-NLS-1$ //$NON-NLS-2$
                            
                            for (int k = 0; k < vars.size(); k++) {
                                OverriddenVariableModel var = vars.elementAt(k);
                                
                                String sharedAs = var.getChild("sharedAs").getValue().toString(); //$NON-NLS-1$
                                
                                // An empty sharedAs means the variable is not shared, so it is
                                // skipped even when the share name is empty. Example: with share
                                // name "X" and variables whose sharedAs values are "X", "" and
                                // "Y", only the first row appears.
                                if(!sharedAs.equals("") && sharedAs.equals(getShareName())){ //$NON-NLS-1$ 
                                    appVars.add(var);
                                }
                            }
                            
                        }
                    }
                }
                
                return appVars.toArray();
            }
        };
        
        // table headers and stuff
        sharedAppVariables.getTable().getTable().setHeaderVisible(true);
        sharedAppVariables.getTable().getTable().setLinesVisible(true);
        
        // Column 0 is the variable name; the widths 40, 25, 25 and minimum 100 are passed straight
        // to TableField.addColumn.
        sharedAppVariables.addColumn(
                EditorPlugin.getResourceString("solution_tasks_shared_application_variables_column1_title"),  //$NON-NLS-1$
                null, //columntooltip
                40, //columnwidth
                100, //columnminimumwidth
                true, //columnresizable
                null); //columnlistener
        
        sharedAppVariables.addColumn(
                EditorPlugin.getResourceString("solution_tasks_shared_application_variables_column2_title"), //$NON-NLS-1$
                null, 
                25,
                100,
                true,
                null);
        
        sharedAppVariables.addColumn(
                EditorPlugin.getResourceString("solution_tasks_shared_application_variables_column3_title"), //$NON-NLS-1$
                null, //columntooltip
                25, //columnwidth
                100, //columnminimumwidth
                true, //columnresizable
                null); //columnlistener
    }

    /** 
     * @see com.ibm.eec.fef.ui.parts.AbstractPart#doSetModel()
     */
    protected void doSetModel() {
        if (getModel() != null){
            // Only a TasksModel is accepted; getElements would show nothing for any other type.
            Assert.isTrue(getModel() instanceof TasksModel);
            sharedAppVariables.setModel(getModel());
            // The description is reformatted with the current share name, which is why
            // setShareName has to be called before setModel.
            getSection().setDescription(EditorPlugin.getDefault().format("solution_tasks_shared_application_variables_part_description_colon", new String[]{getShareName()})); //$NON-NLS-1$
        }else {
            // Passing null clears the table through the null branch of getElements.
            sharedAppVariables.setModel(null);
        }
    }
    
    /**
     * Sets the name of the selected shared variable.
     * 
     * @param name
     * 
     */
    public void setShareName(String name){
        shareName = name;
    }
    
    /**
     * Returns the name of the selected shared variable.
     * 
     * @return String
     */
    private String getShareName(){
        return shareName;
    }
}
