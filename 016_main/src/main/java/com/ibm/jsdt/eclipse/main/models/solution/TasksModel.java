/*
 * Models the task list of a solution document: either the top-level tasks container or one nested
 * task group, chosen by the constructor flag. Each time the model is set up, setupModel rebuilds
 * the "list" children from the element's manualTask, installTask and taskGroup children, creating
 * a nested TasksModel(false) for each group. A group also binds named child models to its title,
 * prompt, details and internal id elements and to its option attributes, and fills in a missing
 * isOptional attribute from its tasks. A custom validator rejects more than one mandatory or
 * default-selected entry when only one may be selected, and the top-level model re-runs it when a
 * watched attribute changes.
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
import com.ibm.jsdt.common.UniqueIdentifier;
import com.ibm.jsdt.eclipse.main.ConstantStrings;
import com.ibm.jsdt.eclipse.main.ITransformable;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.main.models.common.TranslatedKeyModel;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.eclipse.core.runtime.Assert;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.properties.ComboBoxPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;
import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * @see AbstractListModel
 * 
 */
public class TasksModel extends AbstractListModel implements ITreeItem, ITransformable {
	private static final String copyright = "(C) Copyright IBM Corporation 2005, 2009."; //$NON-NLS-1$
	/**
	 * These names serve three roles at once: DOM element and attribute names, keys of the named
	 * child models, and ids of the property descriptors.
	 */
	public static final String MANUAL_TASK = "manualTask"; //$NON-NLS-1$
	public static final String INSTALL_TASK = "installTask"; //$NON-NLS-1$
	public static final String TASK_GROUP = "taskGroup"; //$NON-NLS-1$
	public static final String TASK_GROUP_TITLE = "taskGroupTitle"; //$NON-NLS-1$
	public static final String TASK_GROUP_PROMPT = "taskGroupPrompt"; //$NON-NLS-1$
	public static final String TASK_GROUP_DETAILS = "taskGroupDetails"; //$NON-NLS-1$
	public static final String ONLY_ONE_TASK_SELECTABLE = "onlyOneTaskSelectable"; //$NON-NLS-1$
	public static final String SELECTED_BY_DEFAULT = "selectedByDefault"; //$NON-NLS-1$
	public static final String IS_OPTIONAL = "isOptional"; //$NON-NLS-1$
	public static final String ID = "id"; //$NON-NLS-1$
	public static final String INTERNAL_TASK_GROUP_ID = "internalTaskGroupId"; //$NON-NLS-1$

	/**
	 * True for the container directly under the solution; such a model gets no named children and
	 * takes its one-selectable flag from the solution information instead of its own attribute.
	 */
	private boolean topLevel;

	/**
	 * @param topLevel
	 *            boolean
	 */
	public TasksModel(boolean topLevel) {
		// Must be stored before the validator below is created, because that validator reads it
		// each time it checks.
		this.topLevel = topLevel;

		// child models are only necessary for taskGroups, not for the top-level tasksmodel
		if (!topLevel) {

			// Title and prompt must have at least one character, while details is marked optional
			// and has no length rule.
			AbstractModel model = new TranslatedKeyModel();
			model.setValidator(new Validator());
			model.getValidator().setMinimumLength(1);
			addChild(TASK_GROUP_TITLE, model);

			model = new TranslatedKeyModel();
			model.setValidator(new Validator());
			model.getValidator().setMinimumLength(1);
			addChild(TASK_GROUP_PROMPT, model);

			model = new TranslatedKeyModel();
			model.setOptional(true);
			addChild(TASK_GROUP_DETAILS, model);

			// get this model to be able to set the value of the id for this task group once
			model = new ElementModel();
			model.setValidator(new Validator());
			model.getValidator().setMinimumLength(1);
			addChild(INTERNAL_TASK_GROUP_ID, model);

			model = new AttributeModel();
			model.setOptional(true);
			model.setValidator(new Validator());
			model.getValidator().setValidValues(ConstantStrings.BOOLEAN);
			// The same property type 0 is passed to the matching LabelWrapper for the combo box
			// descriptor further down.
			model.setPropertyType(new Integer(0));
			addChild(ONLY_ONE_TASK_SELECTABLE, model);

			model = new AttributeModel();
			model.setOptional(true);
			model.setValidator(new Validator());
			model.getValidator().setValidValues(ConstantStrings.BOOLEAN);
			model.setPropertyType(new Integer(0));
			addChild(SELECTED_BY_DEFAULT, model);

			// Setting isOptional to "false" also forces selectedByDefault to "true", so a
			// mandatory group is always selected; for example choosing false in the property sheet
			// flips a selectedByDefault of "false" to "true".
			model = new AttributeModel() {

				public void doSetValue(Object value) {
					super.doSetValue(value);
					if (Boolean.FALSE.toString().equals(value)) {
						TasksModel.this.setIfNeeded(SELECTED_BY_DEFAULT, Boolean.TRUE.toString());
					}
				}
			};
			model.setOptional(true);
			model.setValidator(new Validator());
			model.getValidator().setValidValues(ConstantStrings.BOOLEAN);
			model.setPropertyType(new Integer(0));
			addChild(IS_OPTIONAL, model);

			// The id is stored only when it is non-empty, differs from the current value, a
			// SolutionModel ancestor exists, and no task group returned by that solution already
			// has an equal value; otherwise the call changes nothing.
			model = new AttributeModel() {

				public void doSetValue(Object value) {

					String newValue = value.toString();
					// only perform this check if the new value is greater than 0 (can be cleared out) and is different than the old value 
					if ((newValue.length() > 0) && !newValue.equals(this.getValue())) {
						// get the solution model
						AbstractModel parentModel = this.getParentModel();
						// Walks up the parent chain to the first SolutionModel; if the chain ends
						// first, the new id is dropped.
						while (parentModel != null && !(parentModel instanceof SolutionModel)) {
							parentModel = parentModel.getParentModel();
						}
						// if a parent model has been found (solution model), proceed with check
						if (parentModel != null) {
							boolean conflicts = false;
							Vector<TasksModel> taskGroups = ((SolutionModel) parentModel).getTaskGroups();
							for (TasksModel taskGroup : taskGroups) {
								if (taskGroup.getChild(ID).getValue().equals(newValue)) {
									conflicts = true;
									// some other task group has this id already
									break;
								}
							}
							if (!conflicts) {
								super.doSetValue(newValue);
							}
						}
					}
				}

			};
			model.setValidator(new Validator());
			model.setOptional(true);
			model.getValidator().setValidCharacters(ConstantStrings.ALPHANUMERIC_);
			addChild(ID, model);

			// Descriptors are built only with a running workbench, so the model itself can also be
			// created without a UI.
			if (PlatformUI.isWorkbenchRunning()) {
				TextPropertyDescriptor title = new TextPropertyDescriptor(TASK_GROUP_TITLE, TASK_GROUP_TITLE);
				LabelWrapper labeler = new LabelWrapper(getChild(TASK_GROUP_TITLE));
				title.setLabelProvider(labeler);

				TextPropertyDescriptor prompt = new TextPropertyDescriptor(TASK_GROUP_PROMPT, TASK_GROUP_PROMPT);
				labeler = new LabelWrapper(getChild(TASK_GROUP_PROMPT));
				prompt.setLabelProvider(labeler);

				TextPropertyDescriptor details = new TextPropertyDescriptor(TASK_GROUP_DETAILS, TASK_GROUP_DETAILS);
				labeler = new LabelWrapper(getChild(TASK_GROUP_DETAILS));
				details.setLabelProvider(labeler);

				ComboBoxPropertyDescriptor oneTaskSelectable = new ComboBoxPropertyDescriptor(ONLY_ONE_TASK_SELECTABLE, ONLY_ONE_TASK_SELECTABLE,
						ConstantStrings.BOOLEAN);
				// The 0 here matches the property type set on the boolean attribute models above.
				labeler = new LabelWrapper(getChild(ONLY_ONE_TASK_SELECTABLE), new Integer(0));
				oneTaskSelectable.setLabelProvider(labeler);

				ComboBoxPropertyDescriptor selectedByDefault = new ComboBoxPropertyDescriptor(SELECTED_BY_DEFAULT, SELECTED_BY_DEFAULT,
						ConstantStrings.BOOLEAN);
				labeler = new LabelWrapper(getChild(SELECTED_BY_DEFAULT), new Integer(0));
				selectedByDefault.setLabelProvider(labeler);

				ComboBoxPropertyDescriptor isOptional = new ComboBoxPropertyDescriptor(IS_OPTIONAL, IS_OPTIONAL, ConstantStrings.BOOLEAN);
				labeler = new LabelWrapper(getChild(IS_OPTIONAL), new Integer(0));
				isOptional.setLabelProvider(labeler);

				TextPropertyDescriptor id = new TextPropertyDescriptor(ID, ID);
				labeler = new LabelWrapper(getChild(ID));
				id.setLabelProvider(labeler);
				// This array order is the order the properties are listed in.
				setPropertyDescriptors(new IPropertyDescriptor[] { oneTaskSelectable, selectedByDefault, isOptional, title, prompt, details, id });
			}
		}

		// The value argument is ignored; the check looks only at this model's option settings and
		// its list children.
		Validator tasksValidator = new Validator() {

			protected boolean checkCustomValidation(String value) {
				boolean retVal = true;
				// Cleared first so that a message from an earlier failed check does not remain
				// after the options become valid.
				this.setErrorMessage(""); //$NON-NLS-1$
				retVal = validateTaskModelOptions();
				if (!retVal) {
					if (TasksModel.this.topLevel) {
						this.setErrorMessage(MainPlugin.getDefault().getResourceString("model_tasks_conflicting_top_level_task_group_options")); //$NON-NLS-1$
					} else {
						// The group message names the group through getText, which yields the
						// label followed by the title.
						this.setErrorMessage(MainPlugin.getDefault().format("model_tasks_conflicting_task_group_options", new String[] { TasksModel.this.getText() })); //$NON-NLS-1$
					}
				}
				return retVal;
			}
		};
		setValidator(tasksValidator);
	}

	/**
	 * Sets the child only when it exists and holds a different value, so an equal value is not set
	 * a second time.
	 */
	private void setIfNeeded(String childName, String value) {
		AbstractModel childModel = this.getChild(childName);
		if (childModel != null && !value.equals(childModel.getValue())) {
			childModel.setValue(value);
		}
	}

	/**
	 * @see com.ibm.eec.fef.core.models.AbstractModel#getText()
	 */
	public String getText() {
		// Top-level models have no title and show an empty string; a group shows the task group
		// label, a colon, then its title text.
		return topLevel ? "" : new StringBuilder(String.valueOf(MainPlugin.getDefault().getResourceString("model_solution_task_group_label"))).append(ConstantStrings.COLON).append(getChild("taskGroupTitle").getText()).toString(); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * @see com.ibm.eec.fef.core.models.AbstractModel#setupModel()
	 */
	protected void setupModel() {
		// clear out the child list
		removeChildren("list"); //$NON-NLS-1$

		if (isActive()) {
			if (topLevel) {
				// Registers for changes of the solution-wide onlyOneTaskGroupSelectable flag so
				// handleContentChange can re-validate when it changes.
				getParentModel().getChild("solutionInformation").getChild("onlyOneTaskGroupSelectable").addContentChangeListener(this); //$NON-NLS-1$ //$NON-NLS-2$
			}

			// The casts to Element below depend on this.
			Assert.isTrue(getNode().getNodeType() == Node.ELEMENT_NODE);

			if (!topLevel) {
				getChild(TASK_GROUP_TITLE).setNodes(getNode(), DOMHelper.getElement((Element) getNode(), TASK_GROUP_TITLE, true, false));
				getChild(TASK_GROUP_PROMPT).setNodes(getNode(), DOMHelper.getElement((Element) getNode(), TASK_GROUP_PROMPT, true, false));
				getChild(TASK_GROUP_DETAILS).setNodes(getNode(), DOMHelper.getElement((Element) getNode(), TASK_GROUP_DETAILS, true, false));
				getChild(ONLY_ONE_TASK_SELECTABLE).setNodes(getNode(), DOMHelper.getAttr((Element) getNode(), ONLY_ONE_TASK_SELECTABLE, true, false));

				Element internalIdElement = DOMHelper.getElement((Element) getNode(), INTERNAL_TASK_GROUP_ID, true, true);
				getChild(INTERNAL_TASK_GROUP_ID).setNodes(getNode(), internalIdElement);

				// If there isn't an id generate one.
				String internalId = DOMHelper.getElementText(internalIdElement);
				// A blank or whitespace-only id counts as missing, and a newly generated
				// UniqueIdentifier is written into the element.
				if ((internalId.trim().equals(""))) { //$NON-NLS-1$
					DOMHelper.setElementText(internalIdElement, new UniqueIdentifier().getId());
				}

				// Fetched here because it may be replaced below when the group turns out to be
				// mandatory.
				Attr selectedByDefault = DOMHelper.getAttr((Element) getNode(), SELECTED_BY_DEFAULT, true, false);

				// no isOptional attribute yet: the group is optional only if all of its tasks are optional
				Attr isOptional = DOMHelper.getAttr((Element) getNode(), IS_OPTIONAL, false, false);
				// Only a missing attribute is derived; an isOptional already present in the
				// document is left as it is.
				if (isOptional == null) {
					boolean optional = false;
					// The attribute returned by this call is written immediately below.
					isOptional = DOMHelper.getAttr((Element) getNode(), IS_OPTIONAL, true, true);

					try {
						XPath xpath = XPathFactory.newInstance().newXPath();
						// Finds the first installTask or manualTask directly under the group that
						// lacks isOptional or has it set to 'false'; nested task groups are not
						// examined. Example: tasks with isOptional="true" and with no attribute
						// yield a match, so optional stays false.
						Node optionalTask = (Node) xpath.evaluate("installTask[not(@isOptional) or @isOptional='false']|manualTask[not(@isOptional) or @isOptional='false']", (Element) getNode(), XPathConstants.NODE); //$NON-NLS-1$
						if (optionalTask == null) {
							optional = true;
						}
					} catch (XPathExpressionException e) {
						// ignored, the group is treated as not optional
					}
					// Stored as the string "true" or "false".
					isOptional.setValue(Boolean.toString(optional));
					// A mandatory group is also marked selected by default, the same rule the
					// isOptional child model enforces.
					if (!optional) {
						selectedByDefault = DOMHelper.getAttr((Element) getNode(), SELECTED_BY_DEFAULT, true, true);
						selectedByDefault.setValue(Boolean.TRUE.toString());
					}
				}
				// Bound only now so that an attribute created in the derivation above is the one
				// the child model sees.
				getChild(SELECTED_BY_DEFAULT).setNodes(getNode(), selectedByDefault);
				getChild(IS_OPTIONAL).setNodes(getNode(), isOptional);

				getChild(ID).setNodes(getNode(), DOMHelper.getAttr((Element) getNode(), ID, true, false));
			}
			// Only element children named manualTask, installTask or taskGroup become list
			// entries; text nodes and other elements are skipped.
			NodeList list = getNode().getChildNodes();
			for (int i = 0; i < list.getLength(); i++) {
				Node n = list.item(i);
				AbstractModel task = null;
				if (n.getNodeType() == Node.ELEMENT_NODE) {
					if (n.getNodeName() == MANUAL_TASK) {
						task = new TaskManualModel();
					} else if (n.getNodeName() == INSTALL_TASK) {
						task = new TaskInstallModel();
					} else if (n.getNodeName() == TASK_GROUP) {
						task = new TasksModel(false);
					}
					if (task != null) {
						// Every list entry is marked optional.
						task.setOptional(true);
						addChild("list", task); //$NON-NLS-1$
						task.setNodes(getNode(), n);

					}
				}
			}
		} else {
			// If a task group is no longer active we need to set all its children to null.
			// The top-level TasksModel has no such children, so it is skipped.
			if (!this.topLevel) {
				// An inactive group unbinds all eight named child models from the DOM.
				getChild(TASK_GROUP_TITLE).setNodes(null, null);
				getChild(TASK_GROUP_PROMPT).setNodes(null, null);
				getChild(TASK_GROUP_DETAILS).setNodes(null, null);
				getChild(ONLY_ONE_TASK_SELECTABLE).setNodes(null, null);
				getChild(SELECTED_BY_DEFAULT).setNodes(null, null);
				getChild(IS_OPTIONAL).setNodes(null, null);
				getChild(ID).setNodes(null, null);
				getChild(INTERNAL_TASK_GROUP_ID).setNodes(null, null);
			}

		}
	}

	/**
	 * Flattens nested groups depth first: a group's own list is spliced into the working copy
	 * right after it. Example: [A, G(B, C), D] becomes [A, G, B, C, D] at index 1, giving A, B, C,
	 * D. The copy keeps this model's own list unchanged.
	 */
	public Vector<TaskInstallModel> getInstallTasks() {
		Vector<TaskInstallModel> installTasks = new Vector<TaskInstallModel>();
		Vector tasks = new Vector(getChildren("list")); //$NON-NLS-1$
		for (int i = 0; i < tasks.size(); i++) {
			Object obj = tasks.elementAt(i);

			if (obj instanceof TaskInstallModel) {
				installTasks.add((TaskInstallModel) obj);
			} else if (obj instanceof TasksModel) {
				tasks.addAll(i + 1, ((TasksModel) obj).getChildren("list")); //$NON-NLS-1$
			}
		}
		return installTasks;
	}

	/**
	 * Only direct children are returned; groups nested inside those groups are not included.
	 */
	public Vector<TasksModel> getTaskGroups() {
		Vector<TasksModel> taskGroupsVector = new Vector<TasksModel>();
		Vector taskGroups = new Vector(getChildren("list")); //$NON-NLS-1$
		for (int i = 0; i < taskGroups.size(); i++) {
			Object obj = taskGroups.elementAt(i);
			if (obj instanceof TasksModel) {
				taskGroupsVector.add((TasksModel) obj);
			}
		}
		return taskGroupsVector;
	}

	/**
	 * This method will return the sharedAs name for all the variables
	 * 
	 * @return a String list of the sharedAs names
	 */
	public Vector<String> getSharedAsNames() {
		// Collects sharedAs values from every variable of every application of every install task,
		// including nested ones, skipping empty values and keeping only the first occurrence of
		// each name.
		Vector sharedAsNames = new Vector();
		Iterator installTasks = getInstallTasks().iterator();
		while (installTasks.hasNext()) {
			TaskInstallModel t = (TaskInstallModel) installTasks.next();
			Vector apps = t.getChild("applications").getChildren("list"); //$NON-NLS-1$ //$NON-NLS-2$
			for (int j = 0; j < apps.size(); j++) {
				ApplicationReferenceModel app = (ApplicationReferenceModel) apps.elementAt(j);
				Vector vars = app.getChild("variables").getChildren("list"); //$NON-NLS-1$ //$NON-NLS-2$
				for (int k = 0; k < vars.size(); k++) {
					OverriddenVariableModel var = (OverriddenVariableModel) vars.elementAt(k);
					String sharedAs = var.getChild("sharedAs").getValue().toString(); //$NON-NLS-1$
					if (!sharedAs.equals("") && !sharedAsNames.contains(sharedAs)) { //$NON-NLS-1$
						// We don't want empty names, and we want non redundant names
						sharedAsNames.add(sharedAs);
					}
				}
			}
		}
		return sharedAsNames;
	}

	/**
	 * parseBoolean gives true only for "true" in any letter case, so an empty or other value
	 * counts as false; a top-level model without solutionInformation also yields false.
	 */
	private boolean isOnlyOneTaskObjectSelectable() {
		boolean returnValue = false;
		if (topLevel) {
			if (getParentModel().getChild("solutionInformation") != null) { //$NON-NLS-1$
				returnValue = Boolean.parseBoolean(getParentModel().getChild("solutionInformation").getChild("onlyOneTaskGroupSelectable").getValue().toString()); //$NON-NLS-1$ //$NON-NLS-2$
			}
		} else {
			returnValue = Boolean.parseBoolean(getChild(ONLY_ONE_TASK_SELECTABLE).getValue().toString());
		}
		return returnValue;
	}

	/**
	 * Valid when fewer than two list entries are mandatory or selected by default. If the flag is
	 * off the counter stays 0 and the check always passes. Example: entries optional/unselected,
	 * mandatory, optional/selected reach 2, so validation fails; the loop stops counting at 2.
	 */
	private boolean validateTaskModelOptions() {
		Vector<AbstractModel> tasksObjectModels = getChildren("list"); //$NON-NLS-1$
		int selectionCtr = 0;
		if (isOnlyOneTaskObjectSelectable()) {
			for (int i = 0; i < tasksObjectModels.size() && selectionCtr < 2; i++) {
				AbstractModel model = tasksObjectModels.get(i);
				boolean isOptional = Boolean.parseBoolean(model.getChild(TasksModel.IS_OPTIONAL).getValue().toString());
				boolean selectedByDefault = Boolean.parseBoolean(model.getChild(TasksModel.SELECTED_BY_DEFAULT).getValue().toString());
				if (!isOptional || (isOptional && selectedByDefault)) {
					selectionCtr++;
				}
			}
		}
		if (selectionCtr < 2) {
			return true;
		}
		return false;
	}

	/**
	 * @see com.ibm.eec.fef.core.models.AbstractModel#getPrinterHinter()
	 */
	public PrinterHinter getPrinterHinter() {
		// Lists child names in the order the printer places them; details comes before prompt
		// here, unlike in the property descriptors.
		PrinterHinter hinter = new PrinterHinter();
		hinter.elementOrder = new Vector<String>();
		hinter.elementOrder.add(TASK_GROUP_TITLE);
		hinter.elementOrder.add(TASK_GROUP_DETAILS);
		hinter.elementOrder.add(TASK_GROUP_PROMPT);
		hinter.elementOrder.add(ONLY_ONE_TASK_SELECTABLE);
		hinter.elementOrder.add(SELECTED_BY_DEFAULT);
		hinter.elementOrder.add(IS_OPTIONAL);
		hinter.elementOrder.add(INTERNAL_TASK_GROUP_ID);
		return hinter;
	}

	/**
	 * @see com.ibm.eec.fef.core.models.ITreeItem#getChildListModel()
	 */
	public AbstractListModel getChildListModel() {
		// The tree uses this model itself as the list of child items.
		return this;
	}

	/**
	 * @see com.ibm.eec.fef.core.models.ITreeItem#getIcon()
	 */
	public Image getIcon() {
		return ImageManager.getImage("task_group.gif"); //$NON-NLS-1$
	}

	/**
	 * @see com.ibm.eec.fef.core.models.AbstractListModel#handleContentChange(com.ibm.eec.fef.core.models.events.ContentChangeEvent)
	 */
	public void handleContentChange(ContentChangeEvent change) {
		// Let our parent class handle the notifications
		super.handleContentChange(change);

		// Only the top-level model reacts, and only after the parent class has handled the event
		// first.
		if (topLevel && change != null && change.getModel() != null) {
			Node node = change.getModel().getNode();
			String[] nodeNames = new String[] { TasksModel.IS_OPTIONAL, TasksModel.IS_OPTIONAL, TasksModel.IS_OPTIONAL, TasksModel.SELECTED_BY_DEFAULT, TasksModel.ONLY_ONE_TASK_SELECTABLE, TasksModel.SELECTED_BY_DEFAULT,
					TasksModel.SELECTED_BY_DEFAULT, "onlyOneTaskGroupSelectable" }; //$NON-NLS-1$
			List watchedNodes = Arrays.asList(nodeNames);

			// Re-validates when the changed node is one of the option attributes of a task or
			// group, or the solution-wide flag registered in setupModel.
			if (node != null && watchedNodes.contains(node.getNodeName())) {
				this.validate();
			}
		}
	}

	public String getInternalID() {
		// A top-level model has no internal id child, so it returns null.
		return getChild(TasksModel.INTERNAL_TASK_GROUP_ID) != null ? getChild(TasksModel.INTERNAL_TASK_GROUP_ID).getValue().toString() : null;
	}

	public void setInternalID(String value) {
		// Does nothing for a top-level model, which has no internal id child.
		if (getChild(TasksModel.INTERNAL_TASK_GROUP_ID) != null) {
			getChild(TasksModel.INTERNAL_TASK_GROUP_ID).setValue(value);
		}
	}

	/** {@inheritDoc} */
	public void restore() {

	}

	/**
	 * @see com.ibm.jsdt.eclipse.main.ITransformable#transform(com.ibm.jsdt.eclipse.main.ITransformable.SatVersion)
	 */
	public void transform(SatVersion targetVersion) {

		// the internal task group id is removed for SAT 3.1.1
		if (SatVersion.SAT_311.equals(targetVersion)) {
			// Only SAT_311 removes the internal id node; any other target version leaves the model
			// unchanged.
			if (getChild(INTERNAL_TASK_GROUP_ID) != null) {
				getChild(INTERNAL_TASK_GROUP_ID).detachNode();
			}
		}

	}

}
