package com.ibm.jsdt.eclipse.main.models.solution;

import com.ibm.eec.fef.core.dom.DOMHelper;
import com.ibm.eec.fef.core.dom.PrinterHinter;
import com.ibm.eec.fef.core.models.AbstractListModel;
import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.core.models.ITreeItem;
import com.ibm.eec.fef.core.models.LabelWrapper;
import com.ibm.eec.fef.core.models.Validator;
import com.ibm.eec.fef.core.models.common.AttributeModel;
import com.ibm.eec.fef.core.models.events.ContentChangeEvent;
import com.ibm.eec.fef.core.models.events.IContentChangeListener;
import com.ibm.jsdt.eclipse.main.ConstantStrings;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.main.models.common.TranslatedKeyModel;
import com.ibm.jsdt.osaccess.OperatingSystemIdentifier;

import java.util.Vector;

import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * <code>TargetGroupModel</code> loads the targetGroup information
 * from the solution.
 */
public class TargetGroupModel extends AbstractListModel implements ITreeItem {
	/**
	 * Example: with two schema names the text is "<label>:<description> (<name1>,<name2>)", while
	 * an empty OS list leaves off the parentheses.
	 */
	private static final String copyright = "(C) Copyright IBM Corporation 2009."; //$NON-NLS-1$
	
	/** The Attribute ID. */
	public static final String TARGET_GROUP_ID = "id"; //$NON-NLS-1$
	
	/** The Element details. */
	public static final String TARGET_GROUP_DETAILS = "details"; //$NON-NLS-1$
	
	/** The Element description. */
	public static final String TARGET_GROUP_DESCRIPTION = "description"; //$NON-NLS-1$		
		
	/** The attribute InternalTaskId. */
	public static final String TARGET_GROUP_INTERNAL_TASK_ID = "internalTaskId"; //$NON-NLS-1$
	
	/** The attribute InternalTaskGroupId. */
	public static final String TARGET_GROUP_INTERNAL_TASK_GROUP_ID = "internalTaskGroupId"; //$NON-NLS-1$
	
	private Vector<String>tasksOperatingSystems = new Vector<String>();
	
	private IContentChangeListener tasksOSListener;
	
	/**
	 * Default Constructor.
	 */
	public TargetGroupModel(){
		// The description is required: its validator rejects values shorter than one character.
		// Details below is optional.
		AbstractModel model = new TranslatedKeyModel();
		model.setValidator(new Validator());
		model.getValidator().setMinimumLength(1);
		addChild(TARGET_GROUP_DESCRIPTION,model);
		
		model = new TranslatedKeyModel();
		model.setOptional(true);
		addChild(TARGET_GROUP_DETAILS, model);
		
		// Only accept a non-empty, changed id while attached to a solution.
		model =  new AttributeModel() {
						
			public void doSetValue(Object newValue_p) {
				String newValue = newValue_p.toString();
				if (newValue.length() > 0 && !newValue.equals(getValue()) && TargetGroupModel.this.getSolutionModel() != null) {
					super.doSetValue(newValue);
				}
				
			}
		};
					
		model.setValidator(new Validator());
		// The id may only contain characters from ConstantStrings.ALPHANUMERIC_.
		model.getValidator().setValidCharacters(ConstantStrings.ALPHANUMERIC_);
		addChild(TARGET_GROUP_ID, model);
		
		// Without a running workbench no property descriptors are set.
		if (PlatformUI.isWorkbenchRunning()) {
			TextPropertyDescriptor descriptor = new TextPropertyDescriptor(TARGET_GROUP_DESCRIPTION, TARGET_GROUP_DESCRIPTION);
			LabelWrapper wrapper = new LabelWrapper(getChild(TARGET_GROUP_DESCRIPTION));
			descriptor.setLabelProvider(wrapper);
			
			TextPropertyDescriptor detailsDescriptor = new TextPropertyDescriptor(TARGET_GROUP_DETAILS, TARGET_GROUP_DETAILS);
			wrapper = new LabelWrapper(getChild(TARGET_GROUP_DETAILS));
			detailsDescriptor.setLabelProvider(wrapper);
						
			setPropertyDescriptors(new IPropertyDescriptor[] {
					descriptor,
					detailsDescriptor,
			});			
		}
		
		// Validation doubles as a refresh: each pass recomputes the OS list, then rebuilds the
		// child models, and always reports success.
		setValidator(new Validator(){
			/**
			 * @see com.ibm.eec.fef.core.models.Validator#checkCustomValidation(String)
			 */
			public boolean checkCustomValidation(String message_p) {
				setTasksOS();
				setupModel();
				return true;
			}
		});
	}

	/**
	 * This method returns the text for this group. This text has the target group label and description followed by parenthesis with the operating systems
	 * of all the tasks in the target group.
	 */
	public String getText() {
		String text = ""; //$NON-NLS-1$
		
	// This is the list cached by the last setTasksOS call, so it stays empty until validation or a
	// content change has run.
	Vector <String> os = getTasksOS(); 
	String allOS = ""; //$NON-NLS-1$
	String comma = ""; //$NON-NLS-1$
	// The comma stays empty for the first entry, so no separator comes before the first name.
	for (int i = 0; i < os.size();i++){
		if (i > 0)
			comma = ","; //$NON-NLS-1$
			allOS = allOS + comma + (new OperatingSystemIdentifier()).getDisplayNameForSchemaName( os.elementAt(i));
	}
	if (allOS.length()>0){
		text = MainPlugin.getDefault().getResourceString("model_solution_task_target_group_label")+ConstantStrings.COLON+getChild(TARGET_GROUP_DESCRIPTION).getText()+" ("+allOS+")"; //$NON-NLS-1$ //$NON-NLS-2$
	} else {		
		text = MainPlugin.getDefault().getResourceString("model_solution_task_target_group_label")+ConstantStrings.COLON+getChild(TARGET_GROUP_DESCRIPTION).getText(); //$NON-NLS-1$
	}
		return text;
	}

	/**
	 * Setup the model.
	 */
	protected void setupModel() {
		// Clear the list before rebuilding it so that repeated setup does not duplicate the task
		// id children.
		removeChildren("list"); //$NON-NLS-1$
		if (isActive()) {
			// Bind the child models to this node's details and description elements and to its id
			// attribute.
			getChild(TARGET_GROUP_DETAILS).setNodes(getNode(), DOMHelper.getElement((Element)getNode(), TARGET_GROUP_DETAILS, true, false));
			getChild(TARGET_GROUP_DESCRIPTION).setNodes(getNode(), DOMHelper.getElement((Element)getNode(), TARGET_GROUP_DESCRIPTION, true, false));
			getChild(TARGET_GROUP_ID).setNodes(getNode(), DOMHelper.getAttr((Element)getNode(), TARGET_GROUP_ID, true, false));
			
			//Create a model for each internalTaskId and internalTaskGroupId node.
			NodeList nodeList = getNode().getChildNodes();
			//Loop through all its children nodes.
			for(int i=0; i<nodeList.getLength(); i++){
				Node node = nodeList.item(i);				
				if (node.getNodeName().equals(TARGET_GROUP_INTERNAL_TASK_ID)
						|| node.getNodeName().equals(TARGET_GROUP_INTERNAL_TASK_GROUP_ID)){
					//Create the model and add it to the list.
					AbstractModel model = new TargetGroupTaskIdModel();
					// The child is attached before setNodes, so it already has this model as its
					// parent when its nodes are bound.
					addChild("list", model); //$NON-NLS-1$
					model.setNodes(getNode(), node);
				} 
			}
			
			if (tasksOSListener == null) {
				tasksOSListener = new IContentChangeListener() {
					
					public void handleContentChange(ContentChangeEvent eve) {
						setTasksOS();
						getText();				
					}
				};
				addContentChangeListener(tasksOSListener);
			}
		}
		else {
			// When inactive, details and description are unbound from the DOM.
			getChild(TARGET_GROUP_DETAILS).setNodes(null, null);
			getChild(TARGET_GROUP_DESCRIPTION).setNodes(null, null);
		}
	}
	
	/**
	 * Returns the printer hinter for this model. The printer hinter provides information on how to 
	 * print this model.
	 *
	 * @return The printing information for this model.
     */
	public PrinterHinter getPrinterHinter() {
		PrinterHinter hinter = new PrinterHinter();
		// Child elements are written in this order: description, task ids, task group ids,
		// details.
		hinter.elementOrder = new Vector<String>();	
		hinter.elementOrder.add(TARGET_GROUP_DESCRIPTION);
		hinter.elementOrder.add(TARGET_GROUP_INTERNAL_TASK_ID);
		hinter.elementOrder.add(TARGET_GROUP_INTERNAL_TASK_GROUP_ID);
		hinter.elementOrder.add(TARGET_GROUP_DETAILS);
		return hinter;
	}
	
	/**
	 * Returns the list model holding the children shown in the tree.
	 *
	 * @return  This model.
	 */
	public AbstractListModel getChildListModel() {
		// This model is its own tree child list, and its "list" children are the items shown.
		return this;
	}

	/**
	 * Returns the icon for this section type.
	 * 
	 * @return The target group image.
	 */
	public Image getIcon() {
		return ImageManager.getImage("target_group.gif"); //$NON-NLS-1$
	}
	
	/**
	 * Overrides default event handling.
	 *
	 * @param change_p Event to be processed.
	 */

	public void handleContentChange(ContentChangeEvent change_p) {
		super.handleContentChange(change_p);

	}
	
	
	/**
	 * Convenience method for retrieving the id.
	 *
	 * @return  String - The id.
	 */
	public String getID(){
		return getChild(TARGET_GROUP_ID).getValue().toString();
	}
	
	/**
	 * This method sets the value of the id.
	 *
	 * @param id_p
	 */
	public void setID(String id_p) {		
		(getChild(TARGET_GROUP_ID)).setValue(id_p);
	}	
	
	/**
	 * Convenience method for retrieving an install task model.
	 *
	 * @return  TaskInstallModel - The install task model with the given id.
	 */
	public TaskInstallModel getTaskInstallModel(String taskId_p){
		return getSolutionModel().getTaskInstallModel(taskId_p);
	}
	
	/**
	 * Convenience method for retrieving a task group model.
	 *
	 * @return  TasksModel - The task group model with the given id.
	 */
	public TasksModel getTaskGroupModel(String taskId_p){
		return getSolutionModel().getTaskGroup(taskId_p);
	}
	
	/**
	 * Returns the solution model for this task.
	 *
	 * @return The solution model for this task.
	 */
	private SolutionModel getSolutionModel(){
		// The solution model is the grandparent: TargetGroupModel, then TargetGroupsModel, then
		// SolutionModel.
		return (SolutionModel) getParentModel().getParentModel();
	}
	
	
	/**
	 * This method returns an Vector of installTaskModel(s) for this targetGroup.
	 *
	 * @return Vector of installTaskModels 
	 */
	public Vector<TaskInstallModel> getTaskInstallModels(){
		Vector<TaskInstallModel> installTasks = new Vector<TaskInstallModel>();
		
		/* Create a node list node from the targetGroup Node. */
		NodeList nListN = ((Element)getNode()).getElementsByTagName(TARGET_GROUP_INTERNAL_TASK_ID);
		for(int i = 0; i<nListN.getLength(); i++){
			/* Get the internalTaskID from the node list number and use it to get the task install model. */
			String installTaskInternalID = DOMHelper.getElementText((Element)nListN.item(i));
			TaskInstallModel tim = getTaskInstallModel(installTaskInternalID);
			if (tim != null)
				installTasks.add(tim);
		}
		
		// Install tasks of the referenced task groups are added after the direct ones. A task
		// already present is not added twice, so the order is direct tasks first, then group
		// tasks.
		for (TasksModel tsm: getTaskGroups()){
			for (TaskInstallModel tim: tsm.getInstallTasks()){
				if (!installTasks.contains(tim))
					installTasks.add(tim);
			}
		}
		return installTasks;		
	}
	
	/**
	 * This method returns an Vector of taskModel(s) for this targetGroup.
	 *
	 * @return Vector of taskModels 
	 */
	public Vector<TasksModel> getTaskGroups(){
		Vector<TasksModel> taskGroups = new Vector<TasksModel>();
		
		/* Create a node list node from the targetGroup Node. */
		NodeList nListN = ((Element)getNode()).getElementsByTagName(TARGET_GROUP_INTERNAL_TASK_GROUP_ID);
		for(int i = 0; i<nListN.getLength(); i++){
			/* Get the internalTaskGroupID from the node list number and use it to get the task group model. */
			String tasksInternalID = DOMHelper.getElementText((Element)nListN.item(i));
			taskGroups.add(getTaskGroupModel(tasksInternalID));
		}
		
		return taskGroups;		
		
	}
	
	/**
	 * Rebuilds the union of operating system schema names across every application of every
	 * install task, keeping first-seen order without duplicates.
	 */
	private void setTasksOS(){
		TaskInstallModel taskInstallModel;
		tasksOperatingSystems.clear();
		Vector<TaskInstallModel>tim = new Vector<TaskInstallModel>();
		tim = getTaskInstallModels();
		for (int i = 0; i< tim.size(); i++){
			taskInstallModel = tim.elementAt(i);
			for(ApplicationReferenceModel app: taskInstallModel.getChild("applications").<ApplicationReferenceModel>getChildren("list")){ //$NON-NLS-1$ //$NON-NLS-2$
				for (String os: app.getOperatingSystems()){
					if (!tasksOperatingSystems.contains(os))
						tasksOperatingSystems.add(os);
				}
			}
		}
	}
	
	/**
	 * Get the operating system vector for this model. 
	 *
	 * @return Vector of operating systems.
	 */
	private Vector<String> getTasksOS(){
		return tasksOperatingSystems;
	}
}
