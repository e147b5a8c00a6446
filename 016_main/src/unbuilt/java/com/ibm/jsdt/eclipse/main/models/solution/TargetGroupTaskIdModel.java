package com.ibm.jsdt.eclipse.main.models.solution;

import com.ibm.eec.fef.core.models.common.ElementModel;
import com.ibm.jsdt.eclipse.main.ConstantStrings;
import com.ibm.jsdt.eclipse.main.MainPlugin;

import org.eclipse.swt.graphics.Image;

/**
 * This model contains an install task's or task group's ID
 * from a target group inside the solution.
 */
public class TargetGroupTaskIdModel extends ElementModel {
	/**
	 * Holds the id and the last resolved models in fields. They are overwritten on every getIcon
	 * or getText call.
	 */
	private static final String copyright = "(C) Copyright IBM Corporation 2009."; //$NON-NLS-1$
	
	private TaskInstallModel installTaskModel;
	private TasksModel tasksModel;
	private TargetGroupModel groupModel;
	private String id = null;
	
	/**
	 * Gets the icon for this section
	 * (determined by whether its an InstallTask or a TaskGroup).
	 *
	 * @return The image of the task or nothing if the task was not found in the internal tree
	 */
	public Image getIcon() {
		// An install task match takes precedence over a task group match. The result is null when
		// the id matches neither.
		Image image = null;
		
		id = getValue().toString();
		
		//Get the parent model - TargetGroup.
		groupModel = (TargetGroupModel) getParentModel();
		
		//Check to see if the ID matches an installTaskModel or a tasksModel.
		if (isInstallTaskModel(groupModel, id)){
			image = installTaskModel.getIcon();
		} else if (isTasksModel(groupModel, id)){
			image = tasksModel.getIcon();
		}
		return image;
	}
	
	
	public String getText() {
		// The text stays empty when the id resolves to neither an install task nor a task group.
		String text = ""; //$NON-NLS-1$
		id = getValue().toString();
		//Get the parent model - TargetGroup.
		groupModel = (TargetGroupModel) getParentModel();
		
		if (isInstallTaskModel(groupModel, id)){
			String installTask = MainPlugin.getDefault().getResourceString("model_solution_install_task_label"); //$NON-NLS-1$
			text = installTask+ConstantStrings.COLON+installTaskModel.getChild("description").getValue().toString(); //$NON-NLS-1$
		} else if (isTasksModel(groupModel, id)){
			String taskGroup = MainPlugin.getDefault().getResourceString("model_solution_task_group_label"); //$NON-NLS-1$
			text = taskGroup+ConstantStrings.COLON+tasksModel.getChild("taskGroupTitle").getValue().toString(); //$NON-NLS-1$
		} 
		return text;
	}
	
	/**
	 * Check's to see if the given id is an installTaskModel.
	 *
	 * @param groupModel_p The current TargetGroupModel to check for tasks being present.
	 * @param id_p The id to check if it is a TaskInstallModel
	 *
	 * @return true if the id matches an installTaskModel
	 */
	private boolean isInstallTaskModel(TargetGroupModel groupModel_p, String id_p){
		// Stores the lookup result in installTaskModel as a side effect, and the callers read that
		// field right after a true result.
		boolean installTask = false;
		
		installTaskModel = groupModel_p.getTaskInstallModel(id_p);
		if (installTaskModel != null){
			installTask = true;
		}
		return installTask;
	}
	
	/**
	 * Check's to see if the given id is an tasksModel.
	 *
	 * @param groupModel_p The current TargetGroupModel to check for tasks being present.
	 * @param id_p The id to check if it is a TaskGroupModel
	 *
	 * @return true if the id matches a tasksModel
	 */
	private boolean isTasksModel(TargetGroupModel groupModel_p, String id_p){
		boolean tasks = false;
		
		// Stores the lookup result in tasksModel, which the callers read after a true result.
		tasksModel = groupModel_p.getTaskGroupModel(id_p);
		if (tasksModel != null){
			tasks = true;
		}
		return tasks;
	}
}
