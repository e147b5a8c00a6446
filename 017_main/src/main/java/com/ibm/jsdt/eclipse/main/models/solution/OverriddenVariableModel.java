/*
 * Models one overridden-variable XML element: the attributes id, sharedAs, tieToTask,
 * tieToAttribute, readonly, hidden and overrideValue, plus the overriddenValue child element, are
 * each wrapped by a child model. The doSetValue hooks on those children keep three value sources
 * apart: a shared variable name, a task and attribute tie, or an explicit override value. Setting
 * one clears the others through setIfNeeded. setupModel binds every child to its DOM node and then
 * calls updateSharedVariable, which finds or creates the matching shared variable under the
 * enclosing SolutionModel, registers this model with it and forwards its validation errors here. A
 * content change on sharedAs repeats that linking. Validators check that the tied task exists
 * among the solution's install tasks and that the id names a variable of the referenced
 * application.
 */
package com.ibm.jsdt.eclipse.main.models.solution;

import com.ibm.eec.fef.core.dom.DOMHelper;
import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.core.models.LabelWrapper;
import com.ibm.eec.fef.core.models.Validator;
import com.ibm.eec.fef.core.models.common.AttributeModel;
import com.ibm.eec.fef.core.models.common.ElementModel;
import com.ibm.eec.fef.core.models.events.ContentChangeEvent;
import com.ibm.eec.fef.core.models.events.IContentChangeListener;
import com.ibm.eec.fef.core.models.events.IViewChangeListener;
import com.ibm.eec.fef.core.models.events.ValidationChangeEvent;
import com.ibm.eec.fef.core.models.events.ViewChangeEvent;
import com.ibm.jsdt.eclipse.main.ConstantStrings;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.models.application.ApplicationModel;
import com.ibm.jsdt.eclipse.main.models.common.OverridesModel;
import com.ibm.jsdt.eclipse.main.models.common.VariableModel;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Vector;

import org.eclipse.core.runtime.Assert;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.properties.ComboBoxPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.PropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class OverriddenVariableModel extends AbstractModel {
    private static final String copyright = "(C) Copyright IBM Corporation 2005, 2009.";
    public static final String ID = "id";
    public static final String SHARED_AS = "sharedAs";

    public static final String READONLY = "readonly";
    
    public static final String HIDDEN = "hidden";
    
    public static final String VALUE = "overriddenValue";
    
    public static final String OVERRIDE_VALUE = "overrideValue";
    
    public static final String TIE_TO_TASK = "tieToTask";
    
    public static final String TIE_TO_ATTRIBUTE = "tieToAttribute";

    public static final String FULLY_QUALIFIED_HOSTNAME = "fullyQualifiedHostname";
    public static final String IP_ADDRESS = "ipAddress";
    public static final String SHORT_HOSTNAME = "shortHostname";
    public static final String SELECTED = "selected";
    public static final String USERNAME = "username";
    public static final String PASSWORD = "password";
    
    public static final String OPERATING_SYSTEM = "operatingSystem";
    
    public static final String OVERRIDES = "overrides";


    /**
     * Valid values for tieToAttribute and also the choices of its combo-box descriptor, which
     * works with indices into this array, so reordering changes which index maps to which
     * attribute.
     */
    public static final String[] ATTRIBUTES = {
        FULLY_QUALIFIED_HOSTNAME, SHORT_HOSTNAME, IP_ADDRESS, OPERATING_SYSTEM, SELECTED, USERNAME, PASSWORD
    };
    
    /** Mapping variable names to property keys to get the label of the variable */
    public static final Map ATTRIBUTES_LABEL_KEYS = new HashMap() {
        {
            put(FULLY_QUALIFIED_HOSTNAME, "model_overridden_variable_attribute_fully_qualified_hostname");
            put(IP_ADDRESS, "model_overridden_variable_attribute_ip_address");
            put(SHORT_HOSTNAME, "model_overridden_variable_attribute_short_hostname");
            put(USERNAME, "model_overridden_variable_attribute_username");
            put(SELECTED, "model_overridden_variable_attribute_selected");
            put(OPERATING_SYSTEM, "model_overridden_variable_attribute_operating_system");
            put(PASSWORD, "model_overridden_variable_attribute_password");
        }
    };
    /**
     * Child name under which the linked SharedVariableModel is kept. updateSharedVariable fills or
     * empties this list, and getChild returns null when nothing is linked.
     */
    public static final String SHARED_AS_MODEL = "sharedAsModel";
    
    public OverriddenVariableModel() {
        // The id must hold at least one character; the model-level validator only looks up the
        // application variable when id is non-empty.
        AbstractModel model = new AttributeModel();
        
        model.setValidator(new Validator());
        model.getValidator().setMinimumLength(1);
        addChild(ID, model);
        
        model = new AttributeModel()
        {
            // A non-empty shared name is the sole value source: it forces overrideValue to
            // "false", which also clears overriddenValue, and clears both tie fields.
            public void doSetValue(Object aNewValue) {
                super.doSetValue(aNewValue);
                if (aNewValue.toString().length() > 0) {
                    setIfNeeded(OVERRIDE_VALUE, Boolean.FALSE.toString());
                    setIfNeeded(TIE_TO_TASK, "");
                    setIfNeeded(TIE_TO_ATTRIBUTE, "");
                }
            }
        };
        model.setOptional(true);
        
        model.setValidator(new Validator());
        // Names must use ConstantStrings.ALPHANUMERIC characters and start with an ASCII letter,
        // so "port9" passes the prefix rule and "9port" does not.
        model.getValidator().setValidCharacters(ConstantStrings.ALPHANUMERIC);
        model.getValidator().setValidPrefixes(Validator.stringToStringArray("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"));
        
        addChild(SHARED_AS, model);
        
        model = new AttributeModel() {
            public void doSetValue(Object aNewValue) {
                super.doSetValue(aNewValue);
                // A task and an attribute tie are required as a pair: the attribute becomes
                // optional only while the task is empty. Clearing the task also clears the
                // attribute, and the attribute is revalidated because its optional flag may have
                // just changed.
                OverriddenVariableModel.this.getChild(TIE_TO_ATTRIBUTE).setOptional(aNewValue.equals(""));
                if (aNewValue.toString().length() > 0) {
                    setIfNeeded(OVERRIDE_VALUE, Boolean.FALSE.toString());
                    setIfNeeded(SHARED_AS, "");
                }
                else {
                    setIfNeeded(TIE_TO_ATTRIBUTE, "");
                }
                OverriddenVariableModel.this.getChild(TIE_TO_ATTRIBUTE).validate();
            }
        };
        model.setOptional(true);
        // Caches the task id model that last matched, together with two listeners on it, so the
        // tie can follow that task. Listeners are removed whenever the cache is dropped or
        // replaced, so each id model is listened to by at most one cached entry.
        model.setValidator(new Validator() {
            private AbstractModel idModel = null;
            private IViewChangeListener idModelViewListener = new IViewChangeListener()
            {
                // A view change on the tracked task id re-runs this validation.
                public void handleViewChange(ViewChangeEvent anEvent) {
                    OverriddenVariableModel.this.getChild(TIE_TO_TASK).validate();
                }
            };
            private IContentChangeListener idModelListener = new IContentChangeListener()
            {
                public void handleContentChange(ContentChangeEvent anEvent) {
                    // When the tracked task's id is renamed and a tie is set, the new id is copied
                    // into tieToTask. For example, a task renamed from "t1" to "t2" moves the tie
                    // to "t2" instead of leaving a dangling reference.
                    if (OverriddenVariableModel.this.getChild(TIE_TO_TASK).getValue().toString().length() > 0) {
                        setIfNeeded(TIE_TO_TASK, anEvent.getModel().getValue().toString());
                    }
                }
            };
            // The code treats aBaseMessage as the task id being checked; an empty value is valid
            // and releases any tracked model.
            public boolean checkCustomValidation(String aBaseMessage) {
                boolean valid = true;
                if (aBaseMessage.length() == 0 && idModel != null) {
                    idModel.removeViewChangeListener(idModelViewListener);
                    idModel.removeContentChangeListener(idModelListener);
                    idModel = null;
                }
                if (aBaseMessage.length() > 0) {
                    boolean foundId = false;
                    // The cached model is reused only while it is still active, attached and equal
                    // to the tie. Otherwise it is released and the tasks are searched again.
                    if (idModel != null && idModel.isActive() && idModel.isAttached()) {
                        if (idModel.getValue().equals(aBaseMessage)) {
                            foundId = true;
                        }
                        else {
                            // Model used to track is not correct
                            idModel.removeViewChangeListener(idModelViewListener);
                            idModel.removeContentChangeListener(idModelListener);
                            idModel = null;
                        }
                    }
                    if (!foundId) {
                        // Climbs to the nearest SolutionModel ancestor. With no such ancestor,
                        // nothing is searched and the tie is reported as not found.
                        AbstractModel parent = OverriddenVariableModel.this.getParentModel();
                        while (!(parent instanceof SolutionModel) && parent != null) {
                            parent = parent.getParentModel();
                        }
                        if (parent != null) {
                            TasksModel tasksModel = (TasksModel)parent.getChild("tasks");
                            Iterator iterator = tasksModel.getInstallTasks().iterator();
                            while (iterator.hasNext()) {
                                TaskInstallModel installTask = (TaskInstallModel)iterator.next();
                                // The first install task whose id equals the tie wins. Listeners
                                // move from the old model to it before the loop stops.
                                if (installTask.getChild("id").getValue().equals(aBaseMessage)) {
                                    if (idModel != null) {
                                        idModel.removeViewChangeListener(idModelViewListener);
                                        idModel.removeContentChangeListener(idModelListener);
                                    }
                                    idModel = installTask.getChild("id");
                                    idModel.addViewChangeListener(idModelViewListener);
                                    idModel.addContentChangeListener(idModelListener);
                                    foundId = true;
                                    break;
                                }
                            }
                        }
                    }
                    // No matching install task: the tie value is inserted into the error message
                    // and severity 1 is set.
                    if (!foundId) {
                        setErrorMessage(MainPlugin.getDefault().format(
                            "model_overridden_variable_task_error",
                            new String[] { aBaseMessage }));
                        setSeverity(1);
                        valid = false;
                    }
    
                }
                
                return valid;
            }
        });
        addChild(TIE_TO_TASK, model);
        
        model = new AttributeModel()
        {
            public void doSetValue(Object aNewValue) {
                super.doSetValue(aNewValue);
                // Mirror of the tieToTask hook: the task becomes optional only while the attribute
                // is empty, and clearing the attribute also clears the task.
                OverriddenVariableModel.this.getChild(TIE_TO_TASK).setOptional(aNewValue.equals(""));
                if (aNewValue.toString().length() > 0) {
                    setIfNeeded(OVERRIDE_VALUE, Boolean.FALSE.toString());
                    setIfNeeded(SHARED_AS, "");
                }
                else {
                    setIfNeeded(TIE_TO_TASK, "");
                }
                OverriddenVariableModel.this.getChild(TIE_TO_TASK).validate();
            }
        };
        model.setOptional(true);
        model.setValidator(new Validator());
        // Only the names in ATTRIBUTES are accepted.
        model.getValidator().setValidValues(ATTRIBUTES);
        model.setPropertyType(new Integer(0));
        addChild(TIE_TO_ATTRIBUTE, model);

        model = new AttributeModel();
        model.setOptional(true);
        model.setValidator(new Validator());
        model.getValidator().setValidValues(ConstantStrings.BOOLEAN);
        model.setPropertyType(new Integer(0));
        addChild(READONLY, model);
        
        model = new AttributeModel();
        model.setOptional(true);
        model.setValidator(new Validator());
        model.getValidator().setValidValues(ConstantStrings.BOOLEAN);
        model.setPropertyType(new Integer(0));
        addChild(HIDDEN, model);
        
        model = new AttributeModel()
        {
            public void doSetValue(Object aNewValue) {
                super.doSetValue(aNewValue);
                // "false" clears overriddenValue; "true" clears the shared name and both ties; any
                // other value, such as "", changes nothing else. Together with the overriddenValue
                // hook, typing a value sets this to "true", which then clears sharedAs.
                if (Boolean.FALSE.toString().equals(aNewValue)) {
                    setIfNeeded(VALUE, "");
                }
                else if (Boolean.TRUE.toString().equals(aNewValue)) {
                    setIfNeeded(SHARED_AS, "");
                    setIfNeeded(TIE_TO_TASK, "");
                    setIfNeeded(TIE_TO_ATTRIBUTE, "");
                }
            }
        };
        model.setOptional(true);
        model.setValidator(new Validator());
        model.getValidator().setValidValues(ConstantStrings.BOOLEAN);
        model.setPropertyType(new Integer(0));
        addChild(OVERRIDE_VALUE, model);
        
        // An element, not an attribute, because overriddenValue is stored as a child element; see
        // the getElement call in setupModel.
        model = new ElementModel() {
            public void doSetValue(Object aNewValue) {
                super.doSetValue(aNewValue);
                // A non-empty override value forces overrideValue to "true", whose own hook then
                // clears sharedAs, and clears the ties directly.
                if (aNewValue.toString().length() > 0) {
                    setIfNeeded(OVERRIDE_VALUE, Boolean.TRUE.toString());
                    setIfNeeded(TIE_TO_TASK, "");
                    setIfNeeded(TIE_TO_ATTRIBUTE, "");
                }
            }
        };
        model.setOptional(true);
        addChild(VALUE, model);

        // Property descriptors are UI objects, so they are created only when the Eclipse workbench
        // is running; otherwise the model gets no descriptors.
        if (PlatformUI.isWorkbenchRunning()) {
            PropertyDescriptor id = new PropertyDescriptor(ID, ID);
            LabelWrapper labeler = new LabelWrapper(getChild(ID));
            id.setLabelProvider(labeler);
            
            TextPropertyDescriptor sharedAs = new TextPropertyDescriptor(SHARED_AS, SHARED_AS);
            labeler = new LabelWrapper(getChild(SHARED_AS));
            sharedAs.setLabelProvider(labeler);
            
            TextPropertyDescriptor tieToTask = new TextPropertyDescriptor(TIE_TO_TASK, TIE_TO_TASK);
            labeler = new LabelWrapper(getChild(TIE_TO_TASK));
            tieToTask.setLabelProvider(labeler);
            
            ComboBoxPropertyDescriptor tieToAttribute = new ComboBoxPropertyDescriptor(
                TIE_TO_ATTRIBUTE, TIE_TO_ATTRIBUTE, ATTRIBUTES);
            labeler = new LabelWrapper(getChild(TIE_TO_ATTRIBUTE));
            tieToAttribute.setLabelProvider(labeler);
            
            TextPropertyDescriptor value = new TextPropertyDescriptor(VALUE, VALUE);
            labeler = new LabelWrapper(getChild(VALUE));
            value.setLabelProvider(labeler);
            
            ComboBoxPropertyDescriptor readOnly = new ComboBoxPropertyDescriptor(
                READONLY, READONLY, ConstantStrings.BOOLEAN);
            labeler = new LabelWrapper(getChild(READONLY), new Integer(0));
            readOnly.setLabelProvider(labeler);

            ComboBoxPropertyDescriptor overrideValue = new ComboBoxPropertyDescriptor(
                OVERRIDE_VALUE, OVERRIDE_VALUE, ConstantStrings.BOOLEAN);
            labeler = new LabelWrapper(getChild(OVERRIDE_VALUE), new Integer(0));
            overrideValue.setLabelProvider(labeler);

            ComboBoxPropertyDescriptor hidden = new ComboBoxPropertyDescriptor(
                HIDDEN, HIDDEN, ConstantStrings.BOOLEAN);
            labeler = new LabelWrapper(getChild(HIDDEN), new Integer(0));
            hidden.setLabelProvider(labeler);

            // This array order is the order the descriptors are handed to the property framework.
            setPropertyDescriptors(new IPropertyDescriptor[] {
                id, sharedAs, tieToTask, tieToAttribute, readOnly, hidden, value, overrideValue});
        }
        setValidator( new Validator() {
            public boolean checkCustomValidation(String aBaseMessage) {
                boolean valid = true;

                // Recomputes the paired optional flags from the current values, so a tie loaded
                // from XML with only one half set is reported as incomplete.
                OverriddenVariableModel.this.getChild(TIE_TO_TASK).setOptional(
                    OverriddenVariableModel.this.getChild(TIE_TO_ATTRIBUTE).getValue().equals(""));
                OverriddenVariableModel.this.getChild(TIE_TO_ATTRIBUTE).setOptional(
                    OverriddenVariableModel.this.getChild(TIE_TO_TASK).getValue().equals(""));
                
                // The variable lookup runs only for a non-empty id. It fails with severity 1 when
                // getVariableModel finds no application variable of that name.
                if (!OverriddenVariableModel.this.getChild(OverriddenVariableModel.ID).getValue().toString().equals("")) {
                    VariableModel varModel = OverriddenVariableModel.this.getVariableModel();
                    if (varModel == null) {
                        valid = false;
                        setSeverity(1);
                        setErrorMessage(MainPlugin.getDefault().format(
                            "model_solution_application_variable_reference_not_found_error",
                            new String[] { OverriddenVariableModel.this.getText() }));
                    }
                }
                
                return valid;
            }
        });
    }
    
    /**
     * Writes only when the value differs. This stops the doSetValue hooks from looping: clearing
     * the task clears the attribute, whose hook then finds the task already "" and does nothing.
     */
    private void setIfNeeded(String aChild, String aValue) {
        AbstractModel childModel = getChild(aChild);
        if (!aValue.equals(childModel.getValue())) {
            childModel.setValue(aValue);
        }
    }

    /**
     * @see com.ibm.eec.fef.core.models.AbstractModel#getText()
     */
    public String getText() {
        // The display text is the raw id value.
        return getChild(ID).getValue().toString();
    }

    /**
     * @see com.ibm.eec.fef.core.models.AbstractModel#handleContentChange(com.ibm.eec.fef.core.models.events.ContentChangeEvent)
     */
    public void handleContentChange(ContentChangeEvent anEvent) {
        // When the sharedAs child reports a change, the shared-variable link is rebuilt before the
        // event is passed up.
        if (anEvent != null && anEvent.getModel() != null && anEvent.getModel().equals(getChild(SHARED_AS))) {
            updateSharedVariable(getChild(SHARED_AS).getValue().toString());
        }
        super.handleContentChange(anEvent);
    }

    /**
     * Retrieve parent ApplicationModel and get variable model.
     * 
     * @return variable model
     */
    public VariableModel getVariableModel() {
        // Resolves the id only when this model sits directly in an OverriddenVariablesModel under
        // an ApplicationReferenceModel with a loaded application. It returns the first application
        // variable whose name equals the id, or null.
        VariableModel varModel = null;
        String id = getChild(OverriddenVariableModel.ID).getValue().toString();

        AbstractModel parent = getParentModel();
        if (parent != null && parent instanceof OverriddenVariablesModel) {
            AbstractModel gparent = parent.getParentModel();

            if (gparent != null && gparent instanceof ApplicationReferenceModel) {
                ApplicationReferenceModel appRef = (ApplicationReferenceModel)gparent;
                ApplicationModel appModel = appRef.getApplicationModel();

                if (appModel != null) {
                    Vector<VariableModel> varModels = appModel.getChild("variables").getChildren(
                        "list");
                    for (int k = 0; k < varModels.size(); k++) {
                        if (varModels.elementAt(k).getChild("name").getValue().toString().equals(id)) {
                            varModel = varModels.elementAt(k);
                            break;
                        }
                    }
                }
            }
        }
        return varModel;
    }

    /**
     * @see com.ibm.eec.fef.core.models.AbstractModel#setupModel()
     */
    protected void setupModel() {
        // When active, the conditions child is set up first, then each child is bound to its
        // attribute. Only overriddenValue is bound through getElement, as it is a child element.
        // When inactive, every listed child is unbound.
        if (isActive()) {
            Assert.isTrue(getNode().getNodeType() == Node.ELEMENT_NODE);
            setUpConditions();
            getChild(ID).setNodes(getNode(), DOMHelper.getAttr((Element)getNode(), ID, true, false));
            getChild(SHARED_AS).setNodes(getNode(), DOMHelper.getAttr((Element)getNode(), SHARED_AS, true, false));
            getChild(READONLY).setNodes(getNode(), DOMHelper.getAttr((Element)getNode(), READONLY, true, false));
            getChild(HIDDEN).setNodes(getNode(), DOMHelper.getAttr((Element)getNode(), HIDDEN, true, false));
            getChild(VALUE).setNodes(getNode(), DOMHelper.getElement((Element)getNode(), VALUE, true, false));
            getChild(OVERRIDE_VALUE).setNodes(getNode(), DOMHelper.getAttr((Element)getNode(), OVERRIDE_VALUE, true, false));
            getChild(TIE_TO_TASK).setNodes(getNode(), DOMHelper.getAttr((Element)getNode(), TIE_TO_TASK, true, false));
            getChild(TIE_TO_ATTRIBUTE).setNodes(getNode(), DOMHelper.getAttr((Element)getNode(), TIE_TO_ATTRIBUTE, true, false));
        }
        else {
            getChild(ID).setNodes(null, null);
            getChild(SHARED_AS).setNodes(null, null);
            getChild(READONLY).setNodes(null, null);
            getChild(HIDDEN).setNodes(null, null);
            getChild(VALUE).setNodes(null, null);
            getChild(OVERRIDE_VALUE).setNodes(null, null);
            getChild(TIE_TO_TASK).setNodes(null, null);
            getChild(TIE_TO_ATTRIBUTE).setNodes(null, null);
        }
        // Runs in both branches, so loading or unloading the node relinks or unlinks the shared
        // variable.
        updateSharedVariable(getChild(SHARED_AS).getValue().toString());
    }
    
    /**
     * Replays the shared model's current errors and warnings as validation events on this model,
     * so problems in the shared variable show up here. Errors and warnings are sent with different
     * flag pairs.
     */
    private void addSharedErrors(SharedVariableModel aSharedModel) {
        Iterator it = aSharedModel.getErrorModels().iterator();
        while (it.hasNext()) {
            AbstractModel model = (AbstractModel)it.next();
            handleValidationChange(new ValidationChangeEvent(model, false, true, model.getErrorMessage()));
        }

        it = aSharedModel.getWarningModels().iterator();
        while (it.hasNext()) {
            AbstractModel model = (AbstractModel)it.next();
            handleValidationChange(new ValidationChangeEvent(model, true, false, model.getErrorMessage()));
        }
    }
    
    private void removeSharedErrors(SharedVariableModel aSharedModel) {
        // Iterates over copies because handleValidationChange may change the underlying error and
        // warning collections. Each error or warning that comes from inside the shared model is
        // reported again with both flags true.
        Iterator it = new LinkedHashSet(getErrorModels()).iterator();
        while (it.hasNext()) {
            AbstractModel model = (AbstractModel)it.next();
            if (model.isDescendantOf(aSharedModel)) {
                handleValidationChange(new ValidationChangeEvent(model, true, true, model.getErrorMessage()));
            }
        }

        it = new LinkedHashSet(getWarningModels()).iterator();
        while (it.hasNext()) {
            AbstractModel model = (AbstractModel)it.next();
            if (model.isDescendantOf(aSharedModel)) {
                handleValidationChange(new ValidationChangeEvent(model, true, true, model.getErrorMessage()));
            }
        }
        // Afterwards the shared model's cached validation is cleared and it is revalidated on its
        // own.
        aSharedModel.clearValidationCache();
        aSharedModel.validate();
    }

    /**
     * Links this model to the shared variable named aSharedAsName in three phases: look up an
     * existing shared variable, release the old link if needed, then rename, reuse or create the
     * target. An empty name only releases the old link.
     */
    private void updateSharedVariable(String aSharedAsName) {
        SharedVariableModel newSharedModel = null;
        SharedVariablesModel sharedVariablesModel = null;
        Node newSharedNode = null;
        if (aSharedAsName.length() != 0) {
            AbstractModel parent = getParentModel();
            while (!(parent instanceof SolutionModel) && parent != null) {
                parent = parent.getParentModel();
            }
            if (parent != null) {
                sharedVariablesModel = (SharedVariablesModel)parent.getChild("variables");
                Vector sharedVariablesVector = sharedVariablesModel.getChildren("list");
                // newSharedModel is reset to null after each mismatch, so after the loop it holds
                // the first match by name or null.
                for (int i = 0; i < sharedVariablesVector.size(); i++) {
                    newSharedModel = (SharedVariableModel)sharedVariablesVector.elementAt(i);
                    if (newSharedModel.getChild("name").getValue().equals(aSharedAsName)) {
                        break;
                    }
                    newSharedModel = null;
                }
            }
        }
        SharedVariableModel originalSharedModel = (SharedVariableModel)getChild(SHARED_AS_MODEL);
        // The old link is released only when the name changed and one of these holds: a target
        // already exists, the name was cleared, or the old shared variable is not used by this
        // model alone. For example, if this model alone uses "A", renaming to an unused "B" skips
        // this block and renames "A" in place.
        if (originalSharedModel != null
            && !originalSharedModel.getChild("name").getValue().equals(aSharedAsName)
            && (newSharedModel != null
                || aSharedAsName.length() == 0
                || originalSharedModel.getApplicationVariables().size() != 1)) {
            // Need to remove the old Shared Variable Model
            if (originalSharedModel.getApplicationVariables().size() == 1) {
                if (originalSharedModel.getParentModel().getChildren("list").size() == 1) {
                    originalSharedModel.getParentModel().detachNode();
                    originalSharedModel.getParentModel().handleContentChange(null);
                }
                originalSharedModel.detachNode();
                originalSharedModel.getParentModel().removeChild(
                    "list", originalSharedModel);
            }
            // Only reached when other models still use the old variable: its node is deep-cloned
            // so the new name starts with the old settings.
            if (aSharedAsName.length() != 0 && newSharedModel == null) {
                newSharedNode = originalSharedModel.getNode().cloneNode(true); 
            }
            getChildren(SHARED_AS_MODEL).removeAllElements();
            originalSharedModel.getApplicationVariables().remove(this);
            originalSharedModel.removeValidationChangeListener(this);
            removeSharedErrors(originalSharedModel);
            originalSharedModel = null;
            
        }
        if (aSharedAsName.length() != 0) {
            // Check to see if a new model is needed.
           if (originalSharedModel != null) {
               // Already had it, so just rename it
               originalSharedModel.getChild("name").setValue(aSharedAsName);
           }
           else {
            // Null when no SolutionModel ancestor exists; in that case nothing is linked.
            if (sharedVariablesModel != null) {
                // Create it
                sharedVariablesModel.attachNode();
                if (newSharedModel == null) {
                    // Need to create the new Model
                    newSharedModel = new SharedVariableModel();
                    // A fresh sharedVariable element is created unless a clone of the old node was
                    // prepared above.
                    if (newSharedNode == null) {
                        // Need to create a node
                        newSharedModel.setNodes(sharedVariablesModel.getNode(),
                            DOMHelper.createElement((Element)sharedVariablesModel.getNode(), "sharedVariable", true));
                    }
                    else {
                        // Have a new node to add
                        sharedVariablesModel.getNode().appendChild(newSharedNode);
                        newSharedModel.setNodes(sharedVariablesModel.getNode(), newSharedNode);
                    }
                    newSharedModel.getChild("name").setValue(aSharedAsName);
                    // Newly created shared variables get makeEditableOnce set to "true".
                    // SharedVariableModel defaults it to "false" when it is missing from the XML.
                    newSharedModel.getChild(SharedVariableModel.MAKE_EDITABLE_ONCE).setValue(Boolean.TRUE.toString());
                    sharedVariablesModel.addChild("list", newSharedModel);
                }
                // Linking is two-way: this model listens for the shared variable's validation
                // changes and is added to its user set, which phase two counts.
                getChildren(SHARED_AS_MODEL).add(newSharedModel);
                newSharedModel.addValidationChangeListener(this);
                newSharedModel.getApplicationVariables().add(this);
                addSharedErrors(newSharedModel);
            }
           } 
        }
    }
    /**
     * Setup conditions
     */
    private void setUpConditions() {
        // Wraps this same node in an OverridesModel stored under the overrides child; setupModel
        // calls this on every activation.
        OverridesModel overrides = new OverridesModel();
        overrides.setNodes(getParent(), getNode());
        addChild(OVERRIDES, overrides);
    }
}
