/*
 * Models an install task: a description, an internal task id element, a list of application
 * references, four boolean attributes, translated details and a user-facing id. Setting isOptional
 * to "false" forces selectedByDefault to "true". The id child refuses a value already used by
 * another install task in the enclosing SolutionModel, and it revalidates overridden variables
 * tied to the new id. setupModel binds the children to the DOM, fills a blank internal id,
 * registers listeners once, and tracks the operating-systems models of referenced applications.
 * Changes to this task or to those models revalidate any target group that names this task's
 * internal id or its parent group's internal id.
 */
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
 * Represents the "installTask" element of a deployment solution.
 * Contains logic for validating with its child, and sibling models.
 */
public class TaskInstallModel extends AbstractModel implements ITreeItem, ITransformable {

    private static final String copyright = "(C) Copyright Northwind Systems 2005, 2009."; //$NON-NLS-1$

    /**
     * Keys serve as child names, XML names and property ids. INTERNAL_TASK_ID is also the tag
     * searched for inside target group elements in validateTargetGroup.
     */
    public static final String DESCRIPTION = "description"; //$NON-NLS-1$
    public static final String APPLICATIONS = "applications"; //$NON-NLS-1$
    public static final String IS_OPTIONAL = "isOptional"; //$NON-NLS-1$
    public static final String SELECTED_BY_DEFAULT = "selectedByDefault"; //$NON-NLS-1$
    public static final String ADD_LOCALHOST = "addLocalHost"; //$NON-NLS-1$
    public static final String ONE_TARGET_DEPLOYMENT = "oneTargetDeployment"; //$NON-NLS-1$
    public static final String TASK_DETAILS= "taskDetails"; //$NON-NLS-1$
    public static final String ID= "id"; //$NON-NLS-1$
    public static final String INTERNAL_TASK_ID = "internalTaskId"; //$NON-NLS-1$

    public TaskInstallModel() {
        super();

        AbstractModel model;

        //NOTE: Cannot get/set an OS here,
        //     it's a calculated value based on selectable applications

        // Not optional, validate description is not empty
        model = new TranslatedKeyModel();
        model.setValidator(new Validator());
        model.getValidator().setMinimumLength(1);
        addChild(TaskInstallModel.DESCRIPTION, model);

        // The internal id is a plain, non-optional element whose minimum length is 1, so an empty
        // internal id fails validation. setupModel fills a blank one.
        model = new ElementModel();
        model.setValidator(new Validator());
        model.getValidator().setMinimumLength(1);
        addChild(INTERNAL_TASK_ID, model);

        // getApplications reads this child's "list" children, and getChildListModel returns this
        // child cast to AbstractListModel.
        model = new ApplicationReferencesModel();
        model.setOptional(true);
        addChild(TaskInstallModel.APPLICATIONS, model);

        // This override works the same way as in the manual task: an exact "false" pushes
        // selectedByDefault to "true", after this child's own value is stored.
        model = new AttributeModel() {
            @Override
            public void doSetValue(Object value){
                super.doSetValue(value);
                if (Boolean.FALSE.toString().equals(value)){
                   TaskInstallModel.this.setIfNeeded(TaskInstallModel.SELECTED_BY_DEFAULT, Boolean.TRUE.toString());
                }
            }
        };
        model.setOptional(true);
        model.setValidator(new Validator());
        model.getValidator().setValidValues(ConstantStrings.BOOLEAN);
        model.setPropertyType(new Integer(0));
        addChild(TaskInstallModel.IS_OPTIONAL, model);

        model = new AttributeModel();
        model.setOptional(true);
        model.setValidator(new Validator());
        model.getValidator().setValidValues(ConstantStrings.BOOLEAN);
        model.setPropertyType(new Integer(0));
        addChild(TaskInstallModel.SELECTED_BY_DEFAULT, model);

        // addLocalHost and oneTargetDeployment are plain optional booleans with no side effects on
        // other children.
        model = new AttributeModel();
        model.setOptional(true);
        model.setValidator(new Validator());
        model.getValidator().setValidValues(ConstantStrings.BOOLEAN);
        model.setPropertyType(new Integer(0));
        addChild(TaskInstallModel.ADD_LOCALHOST, model);

        model = new AttributeModel();
        model.setOptional(true);
        model.setValidator(new Validator());
        model.getValidator().setValidValues(ConstantStrings.BOOLEAN);
        model.setPropertyType(new Integer(0));
        addChild(TaskInstallModel.ONE_TARGET_DEPLOYMENT, model);

        model = new TranslatedKeyModel();
        model.setOptional(true);
        addChild(TaskInstallModel.TASK_DETAILS, model);

        model = new AttributeModel() {
            @Override
            public void doSetValue(Object value) {

                // The value must be non-null, because toString is called on it.
                String newValue =  value.toString();

                // An empty string, or the value already held, is ignored entirely, so this path
                // never clears the id and never reruns the scan for an unchanged value.
                if (newValue.length() > 0 && !newValue.equals(getValue())) {

                    // find the parent solution
                    AbstractModel parentModel = getParentModel();
                    // Climbs the parent chain to the nearest SolutionModel. If there is none, the
                    // new id is silently dropped.
                    while (parentModel != null && !(parentModel instanceof SolutionModel)) {
                        parentModel = parentModel.getParentModel();
                    }

                    if (parentModel != null) {

                        // verify the new id is a unique value
                        boolean conflicts = false;
                        Vector<OverriddenVariableModel> overriddenVariablesToRevalidate = new Vector<OverriddenVariableModel>();
                        Vector<TaskInstallModel> installTasks  = ((SolutionModel) parentModel).getInstallTasks();

                        // This task is in the list too, but it cannot conflict: the check above
                        // has already ruled out the new value equal to its own current id.
                        for (TaskInstallModel installTask : installTasks) {
                            // Example: with other tasks holding ids "a" and "b", setting this one
                            // to "b" sets conflicts, stops the scan and keeps the old id. Setting
                            // it to "c" finishes the scan.
                            if (installTask.getChild(ID).getValue().equals(newValue)) {
                                conflicts = true;
                                break;
                            }

                            // get all the overridden variables that need to be revalidated
                            for (ApplicationReferenceModel app : installTask.getApplications()) {
                                for (OverriddenVariableModel var : app.getOverriddenVariables()) {
                                    // Overridden variables whose tieToTask equals the new id are
                                    // collected from every task scanned before any conflict. They
                                    // are used only if the change is accepted.
                                    if (var.getChild("tieToTask").getValue().equals(newValue)) { //$NON-NLS-1$
                                        overriddenVariablesToRevalidate.add(var);
                                    }
                                }
                            }
                        }

                        // if no conflicts with other task ids, then allow the value change
                        if (!conflicts) {
                            // The value is stored only after the whole scan has found no conflict.
                            super.doSetValue(newValue);

                            // now all the other overridden model-vars that are tied to this task can be revalidated
                            for (OverriddenVariableModel var : overriddenVariablesToRevalidate) {
                                // Revalidation runs after the store, so each collected variable is
                                // checked while this task already holds the new id.
                                var.validate();
                            }
                        }
                    }
                }
            }

        };

        model.setValidator(new Validator());
        model.setOptional(true);
        // Any value this optional id has may only use characters from
        // ConstantStrings.ALPHANUMERIC_.
        model.getValidator().setValidCharacters(ConstantStrings.ALPHANUMERIC_);
        addChild(TaskInstallModel.ID, model);


        // Descriptors exist only under a running workbench. Applications and the internal task id
        // get no descriptor.
        if (PlatformUI.isWorkbenchRunning()) {
            TextPropertyDescriptor description = new TextPropertyDescriptor(TaskInstallModel.DESCRIPTION, "description"); //$NON-NLS-1$
            LabelWrapper labeler = new LabelWrapper(getChild(TaskInstallModel.DESCRIPTION));
            description.setLabelProvider(labeler);

            ComboBoxPropertyDescriptor isOptional = new ComboBoxPropertyDescriptor(TaskInstallModel.IS_OPTIONAL, "isOptional", ConstantStrings.BOOLEAN); //$NON-NLS-1$
            labeler = new LabelWrapper(getChild(TaskInstallModel.IS_OPTIONAL), new Integer(0));
            isOptional.setLabelProvider(labeler);

            ComboBoxPropertyDescriptor selectedByDefault = new ComboBoxPropertyDescriptor(TaskInstallModel.SELECTED_BY_DEFAULT, "selectedByDefault", ConstantStrings.BOOLEAN); //$NON-NLS-1$
            labeler = new LabelWrapper(getChild(TaskInstallModel.SELECTED_BY_DEFAULT), new Integer(0));
            selectedByDefault.setLabelProvider(labeler);

            ComboBoxPropertyDescriptor addLocalHost = new ComboBoxPropertyDescriptor(TaskInstallModel.ADD_LOCALHOST, "addLocalHost", ConstantStrings.BOOLEAN); //$NON-NLS-1$
            labeler = new LabelWrapper(getChild(TaskInstallModel.ADD_LOCALHOST), new Integer(0));
            addLocalHost.setLabelProvider(labeler);

            ComboBoxPropertyDescriptor oneTargetDeployment = new ComboBoxPropertyDescriptor(TaskInstallModel.ONE_TARGET_DEPLOYMENT, "oneTargetDeployment", ConstantStrings.BOOLEAN); //$NON-NLS-1$
            labeler = new LabelWrapper(getChild(TaskInstallModel.ONE_TARGET_DEPLOYMENT), new Integer(0));
            oneTargetDeployment.setLabelProvider(labeler);

            TextPropertyDescriptor details = new TextPropertyDescriptor(TaskInstallModel.TASK_DETAILS, "taskDetails"); //$NON-NLS-1$
            labeler = new LabelWrapper(getChild(TaskInstallModel.TASK_DETAILS));
            details.setLabelProvider(labeler);


            TextPropertyDescriptor id = new TextPropertyDescriptor(TaskInstallModel.ID, "id"); //$NON-NLS-1$
            labeler = new LabelWrapper(getChild(TaskInstallModel.ID));
            id.setLabelProvider(labeler);

            setPropertyDescriptors(new IPropertyDescriptor[] {description,
                                                              isOptional,
                                                              selectedByDefault,
                                                              addLocalHost,
                                                              oneTargetDeployment,
                                                              details,
                                                              id
            });

        }

    }

    /**
     * Sets a child only when it exists and its current value differs. The value must be non-null.
     */
    private void setIfNeeded(String childName, String value) {
        AbstractModel childModel = getChild(childName);
        if (childModel != null && !value.equals(childModel.getValue())) {
            childModel.setValue(value);
        }
    }

    /**
     * @return the label to display in the tree
     */
    @Override
    public String getText() {
        // The label is the resource string, then ConstantStrings.COLON, then the description
        // child's text.
        return new StringBuilder().append(MainPlugin.getDefault().getResourceString("model_solution_install_task_label")).append(ConstantStrings.COLON).append(getChild(DESCRIPTION).getText()).toString();
    }

    // Whether the target group revalidation listeners have been registered on this model
    private boolean targetGroupListenersAdded = false;

    protected void setupModel() {
        if (isActive()) {
            // The Element casts that follow depend on this check.
            Assert.isTrue(getNode().getNodeType() == Node.ELEMENT_NODE);
            getChild(TaskInstallModel.DESCRIPTION).setNodes(getNode(), DOMHelper.getElement((Element) getNode(), TaskInstallModel.DESCRIPTION, true, false));
            // Unlike the other lookups, the internal id element is fetched with the final flag
            // true, and its text is read right away.
            Element internalIdElement = DOMHelper.getElement((Element) getNode(), TaskInstallModel.INTERNAL_TASK_ID, true, true);
            getChild(TaskInstallModel.INTERNAL_TASK_ID).setNodes(getNode(), internalIdElement);
            //generate an internal id for a task that has none yet
            String internalId = DOMHelper.getElementText(internalIdElement);
            // A blank or whitespace-only internal id is replaced by a fresh UniqueIdentifier
            // written straight into the element text. This leaves non-empty text for target groups
            // to match against.
            if(internalId.trim().equals("")){ //$NON-NLS-1$
            	DOMHelper.setElementText(internalIdElement, new UniqueIdentifier().getId());
            }
            getChild(TaskInstallModel.APPLICATIONS).setNodes(getNode(), DOMHelper.getElement((Element) getNode(), TaskInstallModel.APPLICATIONS, true, false));
            getChild(TaskInstallModel.IS_OPTIONAL).setNodes(getNode(), DOMHelper.getAttr((Element) getNode(), TaskInstallModel.IS_OPTIONAL, true, false));
            getChild(TaskInstallModel.SELECTED_BY_DEFAULT).setNodes(getNode(), DOMHelper.getAttr((Element) getNode(), TaskInstallModel.SELECTED_BY_DEFAULT, true, false));
            getChild(TaskInstallModel.ADD_LOCALHOST).setNodes(getNode(), DOMHelper.getAttr((Element) getNode(), TaskInstallModel.ADD_LOCALHOST, true, false));
            getChild(TaskInstallModel.ONE_TARGET_DEPLOYMENT).setNodes(getNode(), DOMHelper.getAttr((Element) getNode(), TaskInstallModel.ONE_TARGET_DEPLOYMENT, true, false));
            getChild(TaskInstallModel.TASK_DETAILS).setNodes(getNode(), DOMHelper.getElement((Element) getNode(), TaskInstallModel.TASK_DETAILS, true, false));
            getChild(TaskInstallModel.ID).setNodes(getNode(), DOMHelper.getAttr((Element) getNode(), TaskInstallModel.ID, true, false));

            //set up listeners
            if (!targetGroupListenersAdded) {
            // The flag is set before registering, so however many times an active setup runs, the
            // two task-level listeners are added only once.
            targetGroupListenersAdded = true;
            // Both content changes and view changes of this model trigger target group
            // revalidation.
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
            // OS listeners are rebuilt on every active setup, so they follow the application
            // references present at that moment.
            initializeOperatingSystemModelListeners();
        } else {
            // OS listeners are removed before any child is unbound. The two task-level listeners
            // stay registered, and targetGroupListenersAdded stays true.
            clearOperatingSystemModelListeners();
            getChild(TaskInstallModel.DESCRIPTION).setNodes(null, null);
            getChild(TaskInstallModel.APPLICATIONS).setNodes(null, null);
            getChild(TaskInstallModel.IS_OPTIONAL).setNodes(null, null);
            getChild(TaskInstallModel.SELECTED_BY_DEFAULT).setNodes(null, null);
            getChild(TaskInstallModel.ADD_LOCALHOST).setNodes(null, null);
            getChild(TaskInstallModel.ONE_TARGET_DEPLOYMENT).setNodes(null, null);
            getChild(TaskInstallModel.TASK_DETAILS).setNodes(null, null);
            getChild(TaskInstallModel.ID).setNodes(null, null);
            getChild(TaskInstallModel.INTERNAL_TASK_ID).setNodes(null, null);
        }
    }

    // Revalidates the target groups when an application's operating systems change
    private IContentChangeListener applicationOSChangeListener = new IContentChangeListener() {
        // A single shared instance is kept in a field so the same object can be passed to both add
        // and remove.
        public void handleContentChange (ContentChangeEvent event) {
        	validateTargetGroup();
        }
    };

    // Operating system models this task currently listens to
    private List<OperatingSystemsModel> applicationOsModelListenerList;

    // Consistent manner of adding the OS model change listeners and keeping a list
    public void initializeOperatingSystemModelListeners(){
        // The method first detaches the listener from every tracked model and empties the list, so
        // calling it again does not leave stale registrations on those models. It then registers
        // on the operating-systems model of each application reference whose ApplicationModel is
        // non-null. References without a loaded ApplicationModel are skipped.
        OperatingSystemsModel operatingSystemsModel;

        // Clear existing list
        for (OperatingSystemsModel model : getApplicationOsModelListenerList()) {
            model.removeContentChangeListener(applicationOSChangeListener);
        }
        getApplicationOsModelListenerList().clear();

        // For each application add to the consistent listener list if present
        if(getApplications().size() > 0){
        for (ApplicationReferenceModel arm : getApplications()) {
            ApplicationModel appModel = arm.getApplicationModel();
            if( appModel != null){
               // The cast and the getChild chain require that application's applicationInformation
               // child to hold an OperatingSystemsModel under operatingSystems.
               operatingSystemsModel = (OperatingSystemsModel) appModel.getChild("applicationInformation").getChild("operatingSystems"); //$NON-NLS-1$ //$NON-NLS-2$
                operatingSystemsModel.addContentChangeListener(applicationOSChangeListener);
                // Tracking each model registered here lets the next call, or the clear method,
                // remove exactly these registrations.
                getApplicationOsModelListenerList().add(operatingSystemsModel);
            }
        }
      }
    }

    // Consistent method of clearing the list of listeners.
    private void clearOperatingSystemModelListeners(){
        // Listeners are removed from the tracked OS models, then the tracked list is emptied.
        // Listeners are also removed from the OS models reachable through the current application references.
        for (OperatingSystemsModel model : getApplicationOsModelListenerList()) {
            model.removeContentChangeListener(applicationOSChangeListener);
        }
        getApplicationOsModelListenerList().clear();
        if(getApplications().size() > 0){
        for (ApplicationReferenceModel arm : getApplications()) {
            ApplicationModel appModel = arm.getApplicationModel();
            if( appModel != null){
               OperatingSystemsModel operatingSystemsModel = (OperatingSystemsModel) appModel.getChild("applicationInformation").getChild("operatingSystems"); //$NON-NLS-1$ //$NON-NLS-2$
                // This second pass reaches models through the current references, including any
                // that are not in the tracked list.
                operatingSystemsModel.removeContentChangeListener(applicationOSChangeListener);
            }
        }
      }
    }

    /**
     * The field starts null and is created on first use; every method reaches it through this
     * getter.
     */
    private List<OperatingSystemsModel> getApplicationOsModelListenerList() {
        if (applicationOsModelListenerList == null) {
            applicationOsModelListenerList = new ArrayList<OperatingSystemsModel>();
        }
        return applicationOsModelListenerList;
    }


    /**
     * The applications child is exposed as this tree item's child list.
     */
    public AbstractListModel getChildListModel() {
        return (AbstractListModel) getChild(TaskInstallModel.APPLICATIONS);
    }

    public Image getIcon() {
        return ImageManager.getImage("task_install.gif"); //$NON-NLS-1$
    }


    /**
     * Creates a new TaskInstallModel attached to the node created from a passed in TasksModel.
     * The model is initialized as follows:
     *  A node is added to parentModel's node of type &lt;installTask&gt;
     *  The parent model is updated to now attach to the DOM.
     *  The new model is added to the parent model as a child "list" item.
     *
     * @param parentModel a model whose node will parent the TaskInstall node
     * @param description the description of the new task
     * @return an attached TaskInstallModel
     */
    public static TaskInstallModel createTaskInstallModel(TasksModel parentModel, String description) {

    	// The parent must be attached first, because the new installTask element is created under
    	// the parent's node.
    	parentModel.attachNode();

        TaskInstallModel installTask = new TaskInstallModel();
        // The task is added to the parent's "list" before being bound to its new element.
        parentModel.addChild("list", installTask); //$NON-NLS-1$
        installTask.setNodes(parentModel.getNode(), DOMHelper.createElement((Element) parentModel.getNode(), "installTask", true)); //$NON-NLS-1$
        // isOptional starts as "true", so the override that forces selectedByDefault is not
        // triggered at creation.
        installTask.getChild(TaskInstallModel.IS_OPTIONAL).setValue(Boolean.TRUE.toString());
        installTask.getChild(TaskInstallModel.DESCRIPTION).setValue(description);

        // A fresh UniqueIdentifier becomes the internal id, and the next line writes the value
        // read back into the same child.
        installTask.setInternalID(new UniqueIdentifier().getId());
        installTask.getChild(TaskInstallModel.INTERNAL_TASK_ID).setValue(installTask.getInternalID());


        return installTask;
    }

    /**
     * @return the vector of ApplicationReferenceModel models for this task install
     */
    public Vector<ApplicationReferenceModel> getApplications() {
        // Returns the "list" children of the applications child, typed as application references.
        return getChild(TaskInstallModel.APPLICATIONS).getChildren("list"); //$NON-NLS-1$
    }

    /**
     * @return the set of operating systems which can be applied to this task
     */
    public Set<String> getAllowedOperatingSystems() {

        // Starts from every entry in ConstantStrings.OPERATING_SYSTEMS and intersects with each
        // required application's systems. Optional applications are ignored. Example: required A
        // {x, y} and required B {y, z} give {y}. With no required applications, the full list is
        // returned.
        Set<String> oses = new HashSet<String>();

        // Start with all operating systems allowed
        oses.addAll(Arrays.asList(ConstantStrings.OPERATING_SYSTEMS));

        // For each required aplication, result is the intersection of each applications os set
        for (ApplicationReferenceModel arm : (Vector<ApplicationReferenceModel>)getChild(TaskInstallModel.APPLICATIONS).getChildren("list")) { //$NON-NLS-1$
            // parseBoolean is true only for "true", ignoring case, so "false", empty text or any
            // other string counts as required. The value itself must be non-null.
            if (!Boolean.parseBoolean(arm.getChild("isOptional").getValue().toString())) { //$NON-NLS-1$
            	oses.retainAll(arm.getOperatingSystems());
            }
        }

        return oses;
    }

    /**
     * @return the set of operating systems which can be targeted to this task
     */
    public Set<String> getTargetableOperatingSystems() {

        // required stays null until the first required application, which keeps "no required
        // applications" apart from "required applications with an empty intersection".
        Set<String> required = null;
        Set<String> optional = new HashSet<String>();

        // determine the required and "optional required" applications
        for (ApplicationReferenceModel arm : (Vector<ApplicationReferenceModel>)getChild(TaskInstallModel.APPLICATIONS).getChildren("list")) { //$NON-NLS-1$

            // For every required aplication, intersect with the current set
            if (!Boolean.parseBoolean(arm.getChild("isOptional").getValue().toString())) { //$NON-NLS-1$
                if (required == null) {
                    required = new HashSet<String>();
                    required.addAll(Arrays.asList(ConstantStrings.OPERATING_SYSTEMS));
                }
                required.retainAll(arm.getOperatingSystems());
            }

            // Collect up all operating systems in any optional apps
            else {
                // Optional applications contribute the union of their systems, but that union is
                // used only when no application is required.
                optional.addAll(arm.getOperatingSystems());
            }
        }

        // If there are no required applications, then
        // there is nothing to intersect against.
        // The result is the set of all optional applications.
        if (required != null) {
            // Example: required A {x, y} plus optional C {z} returns {x, y}. Optional-only C {z}
            // and D {w} returns {z, w}. With no applications, the result is empty, whereas
            // getAllowedOperatingSystems returns the full list in that case.
            return required;
        }
        else {
            return optional;
        }
    }

    /**
     * Only the three element children are named in elementOrder; taskDetails and the attributes
     * are not listed.
     */
    public PrinterHinter getPrinterHinter() {
        PrinterHinter hinter = new PrinterHinter();
        hinter.elementOrder = new Vector<String>();
        hinter.elementOrder.add(TaskInstallModel.DESCRIPTION);
        hinter.elementOrder.add(TaskInstallModel.INTERNAL_TASK_ID);
        hinter.elementOrder.add(TaskInstallModel.APPLICATIONS);
        return hinter;
    }

    public String getInternalID() {
        // The internal id child's value must be non-null, since toString is called on it.
        // validateTargetGroup compares target group text against this result.
        return getChild(TaskInstallModel.INTERNAL_TASK_ID).getValue().toString();
    }
    public void setInternalID (String value) {
       getChild(TaskInstallModel.INTERNAL_TASK_ID).setValue(value);
    }

    public void restore() {
    }

	public void transform(SatVersion targetVersion) {
		// Only the SAT_311 target detaches the internal id node; every other version leaves this
		// task unchanged.
		if (targetVersion == SatVersion.SAT_311){
			getChild(TaskInstallModel.INTERNAL_TASK_ID).detachNode();;
		}

	}

	//revalidate all target groups that reference this task or its task group
	private void validateTargetGroup(){
        // Nothing is revalidated unless some ancestor is a SolutionModel.
        AbstractModel parentModel = getParentModel();

        while (parentModel != null && !(parentModel instanceof SolutionModel)) {
            parentModel = parentModel.getParentModel();
        }

        if (parentModel != null) {
            Vector<TargetGroupModel> targetGroups  = ((SolutionModel) parentModel).getTargetGroups();
            for(TargetGroupModel targetGroup : targetGroups){
            	// getElementsByTagName searches the target group's whole subtree, not just its
            	// direct children.
            	NodeList nListN = ((Element) targetGroup.getNode()).getElementsByTagName(TaskInstallModel.INTERNAL_TASK_ID);
        		for(int i = 0 ; i < nListN.getLength(); i++){
        			String installTaskInternalID = DOMHelper.getElementText((Element)nListN.item(i));
        			// There is no break, so a target group holding this internal id in two
        			// elements is validated twice.
        			if(this.getInternalID().equals(installTaskInternalID)){
        				targetGroup.validate();
        			}
        		}
        		// Only when this task sits directly under a TasksModel are target groups also
        		// matched by internalTaskGroupId against that parent's internal id.
        		if(this.getParentModel() instanceof TasksModel){
        			NodeList nList = ((Element) targetGroup.getNode()).getElementsByTagName("internalTaskGroupId"); //$NON-NLS-1$
        			for(int i = 0 ; i < nList.getLength(); i++){
        				String taskGroupInternalID = DOMHelper.getElementText((Element)nList.item(i));
       					if(((TasksModel)this.getParentModel()).getInternalID().equals(taskGroupInternalID)){
            				targetGroup.validate();
            			}
        			}
        		}
            }
        }
    }
}
