package com.ibm.jsdt.eclipse.main.models.solution;

import com.ibm.eec.fef.core.dom.DOMHelper;
import com.ibm.eec.fef.core.dom.PrinterHinter;
import com.ibm.eec.fef.core.models.AbstractListModel;
import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.core.models.ITreeItem;
import com.ibm.eec.fef.core.models.LabelWrapper;
import com.ibm.eec.fef.core.models.Validator;
import com.ibm.eec.fef.core.models.common.AttributeModel;
import com.ibm.eec.fef.core.models.common.ElementModel;
import com.ibm.eec.fef.core.models.events.ContentChangeEvent;
import com.ibm.eec.fef.core.models.events.IContentChangeListener;
import com.ibm.eec.fef.core.models.events.IViewChangeListener;
import com.ibm.eec.fef.core.models.events.ViewChangeEvent;
import com.ibm.jsdt.common.UniqueIdentifier;
import com.ibm.jsdt.eclipse.main.ConstantStrings;
import com.ibm.jsdt.eclipse.main.ITransformable;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.main.models.application.ApplicationModel;
import com.ibm.jsdt.eclipse.main.models.application.OperatingSystemsModel;
import com.ibm.jsdt.eclipse.main.models.common.TranslatedKeyModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.eclipse.core.runtime.Assert;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.properties.ComboBoxPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Model of an installTask element: its description, internal ID, referenced applications and
 * boolean options. It revalidates the solution's target groups whenever the task or its
 * applications' operating systems change.
 */
public class TaskInstallModel extends AbstractModel implements ITreeItem, ITransformable {
	public static final String copyright = "(C) Copyright Example Corporation 2005, 2010.";
	public static final String DESCRIPTION = "description";
	public static final String APPLICATIONS = "applications";
	public static final String IS_OPTIONAL = "isOptional";
	public static final String SELECTED_BY_DEFAULT = "selectedByDefault";
	public static final String ADD_LOCALHOST = "addLocalHost";
	public static final String ONE_TARGET_DEPLOYMENT = "oneTargetDeployment";
	public static final String TASK_DETAILS = "taskDetails";
	public static final String ID = "id";
	public static final String INTERNAL_TASK_ID = "internalTaskId";	
	
	/**
	 * Validates every target group of the enclosing solution that refers to this task,
	 * either by its internal id or by the internal id of its parent task group.
	 */
	private void validateTargetGroup() {
		AbstractModel parentModel = getParentModel();

		// Walks up to the enclosing SolutionModel. With none, no target group is validated.
		while (parentModel != null && !(parentModel instanceof SolutionModel))
			parentModel = parentModel.getParentModel();

		if (parentModel != null) {
			Vector<TargetGroupModel> targetGroups = ((SolutionModel) parentModel).getTargetGroups();
		
			for (TargetGroupModel targetGroup : targetGroups){
				// Every internalTaskId under the target group is compared, and the group is
				// validated once for each match.
				NodeList nListN = ((Element)targetGroup.getNode()).getElementsByTagName(INTERNAL_TASK_ID);
				for (int i = 0; i < nListN.getLength(); i++) {
					Element element = (Element)nListN.item(i);
					String installTaskInternalID = DOMHelper.getElementText(element);
					if (getInternalID().equals(installTaskInternalID)){
						targetGroup.validate();
					}
				}
				
				// check to see if this TaskInstallModel is contained within a TasksModel
				if ( this.getParentModel() instanceof TasksModel ){
					NodeList nList = ((Element)targetGroup.getNode()).getElementsByTagName("internalTaskGroupId");
					for (int i = 0; i < nList.getLength(); i++) {
						Element element = (Element)nList.item(i);
						String taskGroupInternalID = DOMHelper.getElementText(element);
						if (taskGroupInternalID.equals(((TasksModel)this.getParentModel()).getInternalID())){
							targetGroup.validate();
						}
					}
				}
			}
		}
	}
	
	/**
	 * Constructor for this model which calls all other necessary constructors.
	 */
	public TaskInstallModel() {
		super();

		AbstractModel child = new TranslatedKeyModel();
		// The description is required: it must be at least one character long.
		child.setValidator(new Validator());
		child.getValidator().setMinimumLength(1);
		addChild(DESCRIPTION, child);

		child = new ElementModel();
		child.setValidator(new Validator());
		child.getValidator().setMinimumLength(1);
		addChild(INTERNAL_TASK_ID, child);
		
		child = new ApplicationReferencesModel();
		child.setOptional(true);
		addChild(APPLICATIONS, child);

		
		child = new AttributeModel() {
			// when "not optional" then "selectedByDefault" is true
			@Override
			public void doSetValue(Object value) {
				super.doSetValue(value);

				// Setting isOptional to "false" forces selectedByDefault to "true". setIfNeeded
				// skips the write when it already holds that value.
				if (Boolean.FALSE.toString().equals(value))
					TaskInstallModel.this.setIfNeeded(SELECTED_BY_DEFAULT, Boolean.TRUE.toString());
			}
		};
		child.setOptional(true);
		child.setValidator(new Validator());
		child.getValidator().setValidValues(ConstantStrings.BOOLEAN);
		child.setPropertyType(new Integer(0));
		addChild(IS_OPTIONAL, child);

		child = new AttributeModel();
		child.setOptional(true);
		child.setValidator(new Validator());
		child.getValidator().setValidValues(ConstantStrings.BOOLEAN);
		child.setPropertyType(new Integer(0));
		addChild(SELECTED_BY_DEFAULT, child);

		child = new AttributeModel();
		child.setOptional(true);
		child.setValidator(new Validator());
		child.getValidator().setValidValues(ConstantStrings.BOOLEAN);
		child.setPropertyType(new Integer(0));
		addChild(ADD_LOCALHOST, child);
		
		child = new AttributeModel();
		child.setOptional(true);
		child.setValidator(new Validator());
		child.getValidator().setValidValues(ConstantStrings.BOOLEAN);
		child.setPropertyType(new Integer(0));
		addChild(ONE_TARGET_DEPLOYMENT, child);
		
		child = new TranslatedKeyModel();
		child.setOptional(true);
		addChild(TASK_DETAILS, child);

		child = new AttributeModel() {
			@Override
			public void doSetValue(Object value) {
				String newValue = value.toString();
				
		        // Only a non-empty ID that differs from the current one is processed.  Otherwise do nothing.
				if ( newValue.length() > 0 && !newValue.equals(getValue()) ){
					AbstractModel parentModel = getParentModel();
					
					// find the SolutionModel
					while (parentModel != null && !(parentModel instanceof SolutionModel))
						parentModel = parentModel.getParentModel();

					if (parentModel != null) {

						boolean conflicts = false;

						// keep track of found OverriddenVariableModel objects that are 
						// set to be tied to a TaskInstallModel's ID
						Vector<OverriddenVariableModel> overriddenVariablesToRevalidate = new Vector<OverriddenVariableModel>();

						// get the install task within the SolutionModel and look for the conflict.
						// During this processing, get a list of all OverriddenVariableModel objects
						// that could potentially be set on to be tied to the TaskInstallModel that we
						// we are processing
						Vector<TaskInstallModel> installTasks = ((SolutionModel)parentModel).getInstallTasks();
						for ( TaskInstallModel installTask : installTasks ){
							// This task cannot match itself, because newValue differs from its
							// current ID. A clash with another task drops the new value without
							// raising an error.
							if (installTask.getChild(ID).getValue().equals(newValue)){
								conflicts = true;
								break;
							} else {
								for ( ApplicationReferenceModel app : installTask.getApplications() ){
									for ( OverriddenVariableModel var : app.getOverriddenVariables() ){
										if ( var.getChild("tieToTask").getValue().equals(newValue) ){
											overriddenVariablesToRevalidate.add(var);
										}
									}
								}
							}
						}
						
						if ( !conflicts ){
							// there are no conflicts, invoke the base class implementation 
							// which will set the value
							super.doSetValue(newValue);
							
							// Revalidate any OverriddenVariableModel objects tied to the new ID
							for ( OverriddenVariableModel var : overriddenVariablesToRevalidate ){
								var.validate();
							}
						}
					}
				}
			}
		};
		
		child.setValidator(new Validator());
		child.setOptional(true);
		// The validator limits the task ID to the characters in ALPHANUMERIC_.
		child.getValidator().setValidCharacters(ConstantStrings.ALPHANUMERIC_);
		addChild(ID, child);

		// Property descriptors are built only inside a running workbench, so the model can also be
		// constructed without the UI.
		if (PlatformUI.isWorkbenchRunning()) {
			TextPropertyDescriptor descDesc = new TextPropertyDescriptor(DESCRIPTION, "description");
			LabelWrapper labeler = new LabelWrapper(getChild(DESCRIPTION));
			descDesc.setLabelProvider(labeler);

			ComboBoxPropertyDescriptor isOptionalDesc = new ComboBoxPropertyDescriptor(IS_OPTIONAL, "isOptional", ConstantStrings.BOOLEAN);
			labeler = new LabelWrapper(getChild(IS_OPTIONAL), new Integer(0));
			isOptionalDesc.setLabelProvider(labeler);

			ComboBoxPropertyDescriptor isSelectedDesc = new ComboBoxPropertyDescriptor(SELECTED_BY_DEFAULT, "selectedByDefault", ConstantStrings.BOOLEAN);
			labeler = new LabelWrapper(getChild(SELECTED_BY_DEFAULT), new Integer(0));
			isSelectedDesc.setLabelProvider(labeler);

			ComboBoxPropertyDescriptor addLocalHostDesc = new ComboBoxPropertyDescriptor(ADD_LOCALHOST, "addLocalHost", ConstantStrings.BOOLEAN);
			labeler = new LabelWrapper(getChild(ADD_LOCALHOST), new Integer(0));
			addLocalHostDesc.setLabelProvider(labeler);
			
			ComboBoxPropertyDescriptor oneTargetDeploymentDesc = new ComboBoxPropertyDescriptor(ONE_TARGET_DEPLOYMENT, "oneTargetDeployment", ConstantStrings.BOOLEAN);
			labeler = new LabelWrapper(getChild(ONE_TARGET_DEPLOYMENT), new Integer(0));
			oneTargetDeploymentDesc.setLabelProvider(labeler);

			TextPropertyDescriptor taskDetailDesc = new TextPropertyDescriptor(TASK_DETAILS, "taskDetails");
			labeler = new LabelWrapper(getChild(TASK_DETAILS));
			taskDetailDesc.setLabelProvider(labeler);

			TextPropertyDescriptor idDesc = new TextPropertyDescriptor(ID, "id");
			labeler = new LabelWrapper(getChild(ID));
			idDesc.setLabelProvider(labeler);

			setPropertyDescriptors(new IPropertyDescriptor[] { descDesc, isOptionalDesc, isSelectedDesc, addLocalHostDesc, oneTargetDeploymentDesc, taskDetailDesc, idDesc });
		}
		
	}
	
	/**
	 * Sets the child's value only if it differs from the current one.
	 * @param childName
	 * @param value
	 */
	private void setIfNeeded(String childName, String value) {
		AbstractModel child = getChild(childName);
		if (child != null && !value.equals(child.getValue()))
			child.setValue(value);
	}

	/**
	 * @return model_solution_install_task label and description, separated by colon
	 */
	@Override
	public String getText() {
		return MainPlugin.getDefault().getResourceString("model_solution_install_task_label") + ConstantStrings.COLON + getChild(DESCRIPTION).getText();
	}


	/**
	 * @return unique identifier for this task
	 */
	public String getInternalID() {
		return getChild(INTERNAL_TASK_ID).getValue().toString();
	}

	/**
	 * put unique identifier in DOM
	 * @param value unique identifier
	 */
	public void setInternalID(String value) {
		getChild(INTERNAL_TASK_ID).setValue(value);
	}

	/**
	 * Whether the target group revalidation listeners have been registered on this model.
	 */
	private boolean targetGroupListenersAdded = false;

	/**
	 * Binds the child models to the DOM when active and releases them otherwise.
	 */
	protected void setupModel() {
		if (isActive()) {
			Assert.isTrue(getNode().getNodeType() == Node.ELEMENT_NODE);

			getChild(DESCRIPTION).setNodes(getNode(), DOMHelper.getElement((Element) getNode(), DESCRIPTION, true, false));
			
			Element internalIdElement = DOMHelper.getElement((Element) getNode(), INTERNAL_TASK_ID, true, true);
			getChild(INTERNAL_TASK_ID).setNodes(getNode(), internalIdElement);
			String internalId = DOMHelper.getElementText(internalIdElement);
			// A bound task always ends up with a non-blank internal ID. A blank one gets a
			// generated identifier written straight into the DOM element.
			if (internalId.trim().equals("")) // if no unique identifier, make one
				DOMHelper.setElementText(internalIdElement, new UniqueIdentifier().getId());
			
			getChild(APPLICATIONS).setNodes(getNode(), DOMHelper.getElement((Element) getNode(), APPLICATIONS, true, false));
			getChild(IS_OPTIONAL).setNodes(getNode(), DOMHelper.getAttr((Element) getNode(), IS_OPTIONAL, true, false));
			getChild(SELECTED_BY_DEFAULT).setNodes(getNode(), DOMHelper.getAttr((Element) getNode(), SELECTED_BY_DEFAULT, true, false));
			getChild(ADD_LOCALHOST).setNodes(getNode(), DOMHelper.getAttr((Element) getNode(), ADD_LOCALHOST, true, false));
			getChild(ONE_TARGET_DEPLOYMENT).setNodes(getNode(), DOMHelper.getAttr((Element) getNode(), ONE_TARGET_DEPLOYMENT, true, false));
			getChild(TASK_DETAILS).setNodes(getNode(), DOMHelper.getElement((Element) getNode(), TASK_DETAILS, true, false));
			getChild(ID).setNodes(getNode(), DOMHelper.getAttr((Element) getNode(), ID, true, false));
			
			/*
			 * revalidate the target groups referring to this task whenever its
			 * content or view changes
			 */
			if (!targetGroupListenersAdded) {
				targetGroupListenersAdded = true;
				addContentChangeListener(new IContentChangeListener() {
					public void handleContentChange(ContentChangeEvent eve) {
						validateTargetGroup();
					}
				});

				addViewChangeListener(new IViewChangeListener() {
					public void handleViewChange(ViewChangeEvent eve) {
						validateTargetGroup();
					}
				});
			}
			
			initializeOperatingSystemModelListeners();
		} else {
			clearOperatingSystemModelListeners();

			getChild(DESCRIPTION).setNodes(null, null);
			getChild(APPLICATIONS).setNodes(null, null);
			getChild(IS_OPTIONAL).setNodes(null, null);
			getChild(SELECTED_BY_DEFAULT).setNodes(null, null);
			getChild(ADD_LOCALHOST).setNodes(null, null);
			getChild(ONE_TARGET_DEPLOYMENT).setNodes(null, null);
			getChild(TASK_DETAILS).setNodes(null, null);
			getChild(ID).setNodes(null, null);
			getChild(INTERNAL_TASK_ID).setNodes(null, null);
		}
		
	}
	

	/**
	 * Operating-system models that currently hold applicationOSChangeListener, so it can be
	 * removed on the next rebuild.
	 */
	private List<OperatingSystemsModel> applicationOsModelListenerList;	
	
	/**
	 * Set up the listeners to react to the operating system changing.
	 */
	public void initializeOperatingSystemModelListeners() {
			// Detaches the listener from previously tracked models before rebuilding the list, so
			// repeated calls do not register it twice.
			for (OperatingSystemsModel model : getApplicationOsModelListenerList()) {
				model.removeContentChangeListener(applicationOSChangeListener);
			}
		
		getApplicationOsModelListenerList().clear();
		if (getApplications().size() > 0) {
			for (ApplicationReferenceModel arm : getApplications()) {
				ApplicationModel appModel = arm.getApplicationModel();
				if (appModel != null) {
					// Assumes each referenced application has
					// applicationInformation/operatingSystems children of type
					// OperatingSystemsModel.
					OperatingSystemsModel operatingSystemsModel = (OperatingSystemsModel) appModel.getChild("applicationInformation").getChild("operatingSystems");
					operatingSystemsModel.addContentChangeListener(applicationOSChangeListener);
					getApplicationOsModelListenerList().add(operatingSystemsModel);
				}
			}
		}
	}
	
	/**
	 * Clear the listeners.
	 */
	private void clearOperatingSystemModelListeners() {
		// Removes the listener from the tracked models and from the models of the applications
		// referenced now.
		for (OperatingSystemsModel model : getApplicationOsModelListenerList()) {
			model.removeContentChangeListener(applicationOSChangeListener);
		}
		getApplicationOsModelListenerList().clear();
		if (getApplications().size() > 0) {
			for (ApplicationReferenceModel arm : getApplications()) {
				ApplicationModel appModel = arm.getApplicationModel();
				if (appModel != null) {
					OperatingSystemsModel operatingSystemsModel = (OperatingSystemsModel) appModel.getChild("applicationInformation").getChild("operatingSystems");
					operatingSystemsModel.removeContentChangeListener(applicationOSChangeListener);
				}
			}
		}
	}

	private List<OperatingSystemsModel> getApplicationOsModelListenerList() {
		if (applicationOsModelListenerList == null)
			applicationOsModelListenerList = new ArrayList<OperatingSystemsModel>();
		return applicationOsModelListenerList;
	}		
	
	/**
	 * An operating-system change in a referenced application revalidates the target groups that
	 * use this task.
	 */
	private IContentChangeListener applicationOSChangeListener = new IContentChangeListener() {
		
		/*
		 * @see com.ibm.eec.fef.core.models.events.IContentChangeListener#handleContentChange(com.ibm.eec.fef.core.models.events.ContentChangeEvent)
		 */
		public void handleContentChange(ContentChangeEvent event) {
			validateTargetGroup();
		}		
	};	
	
	/**
	 * @return the child list of applications
	 */
	public AbstractListModel getChildListModel() {
		return (AbstractListModel)getChild(APPLICATIONS);
	}

	/**
	 * @return the install task icon
	 */
	public Image getIcon() {
		return ImageManager.getImage("task_install.gif");
	}

	/**
	 * @param parentModel parent for the task
	 * @param description description of the task
	 * @return the new model
	 */
	public static TaskInstallModel createTaskInstallModel(TasksModel parentModel, String description) {
		// The parent's node must exist before the new installTask element can be created beneath
		// it.
		parentModel.attachNode();
		TaskInstallModel installTask = new TaskInstallModel();
		parentModel.addChild("list", installTask);
		installTask.setNodes(parentModel.getNode(), DOMHelper.createElement((Element) parentModel.getNode(), "installTask", true));
		// New tasks start out optional.
		installTask.getChild(IS_OPTIONAL).setValue(Boolean.TRUE.toString());
		installTask.getChild(DESCRIPTION).setValue(description);
		installTask.setInternalID(new UniqueIdentifier().getId());
		installTask.getChild(INTERNAL_TASK_ID).setValue(installTask.getInternalID());

		return installTask;
	}

	/**
	 * @return the collection of applications in the task
	 */
	public Vector<ApplicationReferenceModel> getApplications() {
		Vector<ApplicationReferenceModel> models = getChild(APPLICATIONS).getChildren("list");

		return models;
	}

	/**
	 * @return a set of supported operating systems, based on the applications
	 */
	public Set<String> getAllowedOperatingSystems() {
		Set<String> oses = new HashSet<String>();
		// Starts from every known OS and intersects with each required application. With no
		// required applications the full list is returned.
		oses.addAll((Collection) Arrays.asList(ConstantStrings.OPERATING_SYSTEMS));

		for (ApplicationReferenceModel app : getChild(APPLICATIONS).<ApplicationReferenceModel>getChildren("list")) {
			// Any isOptional value other than "true" (case-insensitive), including an empty one,
			// counts as required.
			if (!Boolean.parseBoolean(app.getChild("isOptional").getValue().toString()))	// skip optional applications
				oses.retainAll(app.getOperatingSystems());
		}

		return oses;
	}
	
	/**
	 * @return a set of supported operating systems, based on the applications.  If there is at
	 * least one required applications, the  applications create the supported OS set.  If there
	 * are no required applications the combination of the optional applications create
	 * the set
	 */
	public Set<String> getTargetableOperatingSystems() {
		
		// Stays null until the first required application is seen. This tells "no required
		// applications" apart from "required applications with no common OS".
		Set<String> required = null;
		Set<String> optional = new HashSet<String>();

		for (ApplicationReferenceModel app : getChild(APPLICATIONS).<ApplicationReferenceModel>getChildren("list")) {
			if (!Boolean.parseBoolean(app.getChild("isOptional").getValue().toString())) {
				if (required == null){
					required = new HashSet<String>();
					required.addAll((Collection) Arrays.asList(ConstantStrings.OPERATING_SYSTEMS));
					
				}
				required.retainAll(app.getOperatingSystems());
			}
			else
				optional.addAll(app.getOperatingSystems());
		}

		// Example: required apps supporting {A,B} and {B,C} give {B}. With only optional apps
		// supporting {A} and {C}, the result is {A,C}.
		if (required != null)
			return required;
		else
			return optional;
	}

	/**
	 * get information printed in the wrapper
	 * 
	 * @see com.ibm.eec.fef.core.models.AbstractModel#getPrinterHinter()
	 */
	public PrinterHinter getPrinterHinter() {
		PrinterHinter hinter = new PrinterHinter();
		// Only these three child elements have a fixed output order.
		hinter.elementOrder = new Vector<String>();
		hinter.elementOrder.add(DESCRIPTION);
		hinter.elementOrder.add(INTERNAL_TASK_ID);
		hinter.elementOrder.add(APPLICATIONS);
		return hinter;
	}

	public void restore() {
		// nothing to do here
	}

	public void transform(SatVersion targetVersion) {
		// For SAT_311 the internalTaskId element is detached from the DOM.
		if (targetVersion == SatVersion.SAT_311){
			getChild(INTERNAL_TASK_ID).detachNode();
		}
		
	}
}
