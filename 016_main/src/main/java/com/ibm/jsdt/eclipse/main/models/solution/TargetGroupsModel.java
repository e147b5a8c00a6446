package com.ibm.jsdt.eclipse.main.models.solution;

import com.ibm.eec.fef.core.models.AbstractListModel;
import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.core.models.events.IListChangeListener;
import com.ibm.eec.fef.core.models.events.ListChangeEvent;

import java.util.Vector;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This class handles information for Target Groups.
 */
public class TargetGroupsModel extends AbstractListModel {
	/**
	 * Keeps the targetGroup children in sync with the tasks model by dropping id entries whose
	 * task or task group is gone.
	 */
	private static final String copyright = "(C) Copyright IBM Corporation 2009."; //$NON-NLS-1$
	
	/** The element name of a target group. */
	public static final String TARGET_GROUP = "targetGroup"; //$NON-NLS-1$
	
	/**
	 * Default Constructor.
	 *
	 * @param tasksModel_p - Used for accessing the install task models.
	 * 
	 */
	public TargetGroupsModel(final TasksModel tasksModel_p){
		// Install tasks come from the given tasks model, while task groups come from the solution
		// model through getTaskGroups. This runs on every list change of the tasks model.
		tasksModel_p.addListChangeListener(new IListChangeListener(){
			
			public void handleListChange(ListChangeEvent event_p) {
				//Get the install task models from the tasks model and the task groups from the solution model.
				Vector<TaskInstallModel> installTasks = tasksModel_p.getInstallTasks();
				Vector<TasksModel> taskGroups = getTaskGroups();
				
				//Get all the targetGroup models.
				Vector<TargetGroupModel> targetGroups = getChildren("list"); //$NON-NLS-1$
				//Loop through all the targetGroups in the list.
				for (TargetGroupModel targetGroup: targetGroups){
					//Get all the Target Group Task Ids.
					Vector<TargetGroupTaskIdModel> idModels = targetGroup.getChildren("list"); //$NON-NLS-1$
					
					//Create a vector to store all of the tasks to remove.
					Vector<AbstractModel> gonners = new Vector<AbstractModel>();
					//Loop through all the task ids.
					for (TargetGroupTaskIdModel idModel: idModels){
						// An id node whose name is neither internalTaskId nor internalTaskGroupId
						// never sets this flag, so it is always removed.
						boolean idExists = false;
						//Check if the id is a TaskInstallModel.
						if (idModel.getNode().getNodeName().equals(TargetGroupModel.TARGET_GROUP_INTERNAL_TASK_ID)){
							//Loop through all the InstallTaskModels and search for a match - we want to try and found
							//a task that is still in the solution file.
							for (TaskInstallModel taskModel: installTasks){
								// An internal id is matched against the id model's value with
								// equals. Only an exact match keeps the entry.
								if (taskModel.getInternalID().equals(idModel.getValue())){
									idExists = true;
									break;
								}
							}
						} 
						//Check if the id is a TasksModel.
						else if (idModel.getNode().getNodeName().equals(TargetGroupModel.TARGET_GROUP_INTERNAL_TASK_GROUP_ID)){
							//Loop through all the TasksModels and search for a match - we want to try and found
							//a task that is still in the solution file.
							for (TasksModel taskModel: taskGroups){
								if (taskModel.getInternalID().equals(idModel.getValue())){
									idExists = true;
									break;
								}
							}
						} 

						//If the id does not exist then add it to the list of id models to remove.
						if (!idExists){
							// Removals are deferred until the scan of this group ends, so the
							// children being iterated are not changed mid-loop.
							gonners.add(idModel);
						}
					}
					
					//Remove the stale id models from this targetGroup.
					for (AbstractModel gonner: gonners){		
						targetGroup.handleRemove(gonner);
					}
				}		
			}
		});	
	}
	
	
	
	/**
	 * Setup the model.
	 */
	protected void setupModel() {
		// Clear the list first so that repeated setup does not duplicate target groups.
		removeChildren("list"); //$NON-NLS-1$
		if (isActive()) {
			NodeList nodeList = getNode().getChildNodes();
			//Loop through all its children nodes.
			for(int i=0; i<nodeList.getLength(); i++){
				Node node = nodeList.item(i);				
				// Only direct children named targetGroup become models. Other nodes are ignored.
				if (node.getNodeName().equals(TARGET_GROUP)){
					//Create the model and add it to the list.
					AbstractModel model = new TargetGroupModel();
					addChild("list", model); //$NON-NLS-1$
					model.setNodes(getNode(), node);
				} 
			}
		}
	}
	
	/**
	 * Return the Vector of install task models.
	 * 
	 * @return - Vector of Install tasks.
	 */
	public Vector<TaskInstallModel> getInstallTasks(){
		Vector<TaskInstallModel> installTasks = new Vector<TaskInstallModel>();
		// Without a parent an empty vector is returned.
		if ((SolutionModel)getParentModel() != null ){
		installTasks = ((SolutionModel)getParentModel()).getInstallTasks();
		}
		return installTasks;
	}
	
	/**
	 * Returns the targetGroup child models.
	 *
	 * @return Vector of targetgroupmodels.
	 */
	public Vector<TargetGroupModel> getTargetGroups(){
		Vector<TargetGroupModel> targetGroupsVector = new Vector<TargetGroupModel>();
		// Copies the children and keeps only non-null TargetGroupModel entries.
		Vector targetGroups = new Vector(getChildren("list")); //$NON-NLS-1$

		for (int i = 0; i < targetGroups.size(); i++){
			Object obj = targetGroups.elementAt(i);
			if (obj != null && obj instanceof TargetGroupModel){
				targetGroupsVector.add((TargetGroupModel)obj);
			}
		}
		return targetGroupsVector;
	}
	
	/**
	 * Return the Vector of task group models.
	 * 
	 * @return - Vector of tasks.
	 */
	public Vector<TasksModel> getTaskGroups(){
		Vector<TasksModel> taskGroups = new Vector<TasksModel>();
		if ((SolutionModel)getParentModel() != null ){
			taskGroups = ((SolutionModel)getParentModel()).getTaskGroups();
		}
		return taskGroups;
	}	
	
}
