package com.ibm.jsdt.eclipse.main.models.solution;

import com.ibm.eec.fef.core.models.common.ElementModel;
import com.ibm.jsdt.eclipse.main.ConstantStrings;
import com.ibm.jsdt.eclipse.main.MainPlugin;

import org.eclipse.swt.graphics.Image;

/**
 * Convenience model which inspects the contents of the
 * <internalTaskId> node and returns the icon and text of the associated element.
 */
public class TargetGroupTaskIdModel extends ElementModel {

	private static final String copyright = "(C) Copyright Example Corporation 2009.";

	private String id = null;
	
	private TargetGroupModel groupModel;
	
	private TaskInstallModel installTaskModel;
	
	private TasksModel tasksModel;
	
	/**
	 * Checks to see what the internal task id is for and returns
	 * the corresponding icon.  Could either be an Install Task
	 * or a Task Group
	 * 
	 * @return Image for either an Install Task or a Task Group or null.
	 */
	public Image getIcon(){
		Image image = null; 
		
		// The id and parent are reread on every call, so the icon follows the current value and
		// the cached models are refreshed.
		id = getValue().toString();
		groupModel = (TargetGroupModel)getParentModel();
		
		// Install tasks are checked before task groups, so an id that matches both is shown as an
		// install task.
		if ( isInstallTaskModel(groupModel, id) ){
			image = installTaskModel.getIcon();
		} else if ( isTasksModel(groupModel, id) ){
			image = tasksModel.getIcon();
		}
		
		return image;
	}
	
	/**
	 * Gets the text to display.  For an install task, it will return Install Task: {the description}.
	 * For a task group, it will return Task Group: {the title}
	 * 
	 * @return the text to display for this node.
	 */
	@Override
	public String  getText(){
		// Stays empty when the id matches neither an install task nor a task group.
		String text = "";
		
		id = getValue().toString();
		groupModel = (TargetGroupModel)getParentModel();
		
		if ( isInstallTaskModel(groupModel, id) ){
			String installTask = MainPlugin.getDefault().getResourceString("model_solution_install_task_label");
			text = installTask + ConstantStrings.COLON + installTaskModel.getChild("description").getText();
		} else if ( isTasksModel(groupModel, id) ){
			String taskGroup = MainPlugin.getDefault().getResourceString("model_solution_task_group_label");
			text = taskGroup + ConstantStrings.COLON + tasksModel.getChild("taskGroupTitle").getText();
		}
		
		return text;
	}

	/**
	 * Side effect: stores the lookup result in installTaskModel, which getIcon and getText read
	 * right after this returns true, so the call must come first.
	 */
	private boolean isInstallTaskModel(TargetGroupModel groupModel, String id) {
		boolean installTask = false;

		installTaskModel = groupModel.getTaskInstallModel(id);
		if ( installTaskModel != null ){
			installTask = true;
		}
		return installTask;
	}
	
	/**
	 * Side effect: stores the lookup result in tasksModel, which callers read right after this
	 * returns true.
	 */
	private boolean isTasksModel(TargetGroupModel groupModel, String id ){
		boolean tasks = false;
		
		tasksModel = groupModel.getTaskGroupModel(id);
		if ( tasksModel != null ){
			tasks = true;
		}
		return tasks;
	}
}
