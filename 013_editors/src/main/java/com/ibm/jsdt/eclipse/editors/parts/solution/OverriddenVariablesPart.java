/*
 * Lists the overridden variables of an ApplicationReferenceModel and opens wizards to add or edit
 * them. doSetModel binds the list to the model's "variables" child. Add shows an
 * AddOverriddenVariable page and edit shows an AddOverriddenVariableDetails page for the chosen
 * item, each inside an EasyWizard. Both wizards get the install tasks of the solution model given
 * through setSolutionModel; if none was set, they receive an empty task list.
 */
package com.ibm.jsdt.eclipse.editors.parts.solution;

import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.ui.fields.ListField;
import com.ibm.eec.fef.ui.pages.AbstractPage;
import com.ibm.eec.fef.ui.parts.AbstractPart;
import com.ibm.eec.fef.ui.wizards.EasyWizard;
import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.editors.parts.common.VariableValidationPart;
import com.ibm.jsdt.eclipse.editors.wizards.solution.AddOverriddenVariable;
import com.ibm.jsdt.eclipse.editors.wizards.solution.AddOverriddenVariableDetails;
import com.ibm.jsdt.eclipse.main.models.application.ApplicationModel;
import com.ibm.jsdt.eclipse.main.models.application.VariablesModel;
import com.ibm.jsdt.eclipse.main.models.common.VariableModel;
import com.ibm.jsdt.eclipse.main.models.solution.ApplicationReferenceModel;
import com.ibm.jsdt.eclipse.main.models.solution.OverriddenVariableModel;
import com.ibm.jsdt.eclipse.main.models.solution.SolutionModel;
import com.ibm.jsdt.eclipse.main.models.solution.TaskInstallModel;
import com.ibm.jsdt.eclipse.main.models.solution.TasksModel;

import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Composite;

/**
 * Overridden Variables List part for Application reference model.
 */
public class OverriddenVariablesPart extends AbstractPart
{
	private static final String copyright = "(C) Copyright Example Vendor 2005, 2009.";  //$NON-NLS-1$

	/**
	 * The constructor
	 * @param page parent page
	 * @param parent composite
	 */
	public OverriddenVariablesPart(final AbstractPage page, Composite parent)
	{
		super(page, parent);

		this.setGrabVertical(true);
    this.setHelpId("SolutionEditor_Tasks_Variables_context");
		this.getSection().setText(EditorPlugin.getResourceString("solution_tasks_variables_part_title")); //$NON-NLS-1$

		this.getSection().setDescription(EditorPlugin.getResourceString("solution_tasks_variables_part_description")); //$NON-NLS-1$

		this.variables = new ListField(this, null, null, false, true, true, true)
		{
			public boolean doAdd()
			{
				boolean added = false;

		// Defaults to an empty list so the wizard still opens when no solution model has been set.
		Vector<TaskInstallModel> tasks = new Vector<TaskInstallModel>();
				
				if(getSolutionModel()!=null)
				{ 
					// The solution's "tasks" child is cast to TasksModel to read its install
					// tasks.
					tasks = ((TasksModel) getSolutionModel().getChild("tasks")).getInstallTasks();
				}

				// The cast relies on doSetModel having asserted an ApplicationReferenceModel.
				ApplicationReferenceModel appRef = (ApplicationReferenceModel) OverriddenVariablesPart.this.getModel();
				AddOverriddenVariable page = new AddOverriddenVariable(appRef, OverriddenVariablesPart.this.getPage().getFile().getProject(), tasks);
				// When the page reports itself invalid, no dialog opens and false is returned.
				if (page.isValid())
				{
					final EasyWizard dialog = new EasyWizard(page, EditorPlugin.getResourceString("solution_tasks_variables_part_wizard_title"), null, true); //$NON-NLS-1$
					dialog.setResizable(true);
					// Returns true only when the user finishes the wizard with OK.
					added = dialog.open() == Window.OK;
				}
				return added;

			}

			public boolean doEdit(final AbstractModel item)
			{	
				ApplicationReferenceModel appRef = (ApplicationReferenceModel) OverriddenVariablesPart.this.getModel();
				ApplicationModel appModel = appRef.getApplicationModel();
				boolean edited = false;

		Vector<TaskInstallModel> tasks = new Vector<TaskInstallModel>();
				
				if(getSolutionModel()!=null)
				{ 
					tasks = ((TasksModel) getSolutionModel().getChild("tasks")).getInstallTasks();
				}
				
				AddOverriddenVariableDetails page = new AddOverriddenVariableDetails(appRef,tasks,(OverriddenVariableModel)item);
				// Gives the details page the variables declared by the referenced application.
				VariablesModel vm = (VariablesModel) appModel.getChild("variables"); //$NON-NLS-1$
				page.setExistingVariablesMap(vm.getVariableMap());
				
				// The id of the overridden variable being edited.
				String selectedVarId = item.getChild("id").getValue().toString();
                Vector variableModels = appModel.getChild("variables").getChildren("list");
                Set<String> passwordVariable = new HashSet<String>();
                // Marks the selected id as a password when the application declares a variable of
                // that name with a passwordVariable element; the set thus holds at most that one
                // id.
                for (int i = 0; i < variableModels.size(); i++)
                {
                	VariableModel variableModel = (VariableModel) variableModels.elementAt(i);
                	String id = variableModel.getChild("name").getValue().toString();
                	
                	if(selectedVarId.equals(id) && variableModel.getNode().getNodeName().equals("passwordVariable"))
                	{
                		passwordVariable.add(id);
                	}
                 }

                // Offers only the selected variable, at index 0, so the edit cannot switch to
                // another variable.
                page.setVariableNames(new Object[] {selectedVarId}, 0, passwordVariable);
                
                final EasyWizard dialog;
                dialog = new EasyWizard(page, EditorPlugin.getResourceString("solution_tasks_variables_part_wizard_title"), null, true); //$NON-NLS-1$
				// True only when the wizard ends with OK.
				edited = dialog .open() == Window.OK;
				
				
				return edited;
			}			
			
		};
	}

	/**
	 * Perform set model operation
	 */
	protected void doSetModel()
    {
		if (this.getModel() != null)
		{
			// This part expects an ApplicationReferenceModel; other model types fail the
			// assertion.
			Assert.isTrue(this.getModel() instanceof ApplicationReferenceModel);
			this.variables.setModel(this.getModel().getChild("variables")); //$NON-NLS-1$

		}
		else
		{
			// A null model detaches the list.
			this.variables.setModel(null);
		}
	}

	private ListField variables;

	/**
	 * The solution model object
	 */
	private SolutionModel solutionModel;

	public VariableValidationPart validation;

	/**
	 * Set solution model
	 * 
	 * @param model SolutionModel instance.
	 */
	public void setSolutionModel(SolutionModel model)
	{
		// Stores the solution whose install tasks doAdd and doEdit pass to their wizards; null
		// leaves them with an empty task list.
		solutionModel = model;
	}


	
	/**
	 * Get solution model
	 * 
	 * @return SolutionModel instance.
	 */	
	private SolutionModel getSolutionModel()
	{
		return solutionModel;
	}


}
