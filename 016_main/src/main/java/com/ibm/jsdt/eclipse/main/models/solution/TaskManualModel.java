/*
 * Models a manual deployment task as a set of child models, each bound to a piece of this task's
 * XML element. The required children are description and instructions, which are translated text
 * elements that must be non-empty. The optional children are two boolean attributes, a translated
 * details element, and an id attribute limited to a character set. The constructor builds and
 * registers the children, and adds property-sheet descriptors only when the workbench is running.
 * setupModel binds or unbinds every child against the current DOM node, and setting isOptional to
 * "false" forces selectedByDefault to "true".
 */
package com.ibm.jsdt.eclipse.main.models.solution;

import com.ibm.eec.fef.core.dom.DOMHelper;
import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.core.models.LabelWrapper;
import com.ibm.eec.fef.core.models.Validator;
import com.ibm.eec.fef.core.models.common.AttributeModel;
import com.ibm.jsdt.eclipse.main.ConstantStrings;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.main.models.common.TranslatedKeyModel;

import org.eclipse.core.runtime.Assert;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.properties.ComboBoxPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Represents a manual task of a deployment solution.
 * Contains the validation of its child models.
 */
public class TaskManualModel extends AbstractModel {

    private static final String copyright = "(C) Copyright Northwind Systems 2005, 2007."; //$NON-NLS-1$

    /**
     * Each key is used three ways: as the child name in addChild, as the element or attribute name
     * looked up in setupModel, and as the property id in the descriptors.
     */
    public static final String DESCRIPTION = "description";    //$NON-NLS-1$
    public static final String INSTRUCTIONS = "instructions";  //$NON-NLS-1$
    public static final String IS_OPTIONAL = "isOptional";     //$NON-NLS-1$
    public static final String SELECTED_BY_DEFAULT = "selectedByDefault";  //$NON-NLS-1$
    public static final String TASK_DETAILS = "taskDetails";   //$NON-NLS-1$
    public static final String ID= "id";  //$NON-NLS-1$

    public TaskManualModel() {
        super();

        AbstractModel model;

        //NOTE: Cannot get/set an OS here, it's a non-applicable

        model = new TranslatedKeyModel();
//  Validation to avoid a Task with an empty description
       model.setValidator(new Validator());
       model.getValidator().setMinimumLength(1);
       addChild(TaskManualModel.DESCRIPTION, model);

       model = new TranslatedKeyModel();
//  Validation to avoid a Manual Task with an empty instruction
       model.setValidator(new Validator());
       model.getValidator().setMinimumLength(1);
       addChild(TaskManualModel.INSTRUCTIONS, model);

       // After storing its own value, this child pushes selectedByDefault to "true" when the new
       // value is exactly the string "false". A Boolean object would not match, because a String
       // never equals a Boolean.
       model = new AttributeModel() {
           @Override
        public void doSetValue(Object value){
               // The super call comes first, so this child already holds the new value before the
               // sibling is changed.
               super.doSetValue(value);
               if (Boolean.FALSE.toString().equals(value)){
                  TaskManualModel.this.setIfNeeded(TaskManualModel.SELECTED_BY_DEFAULT, Boolean.TRUE.toString());
               }
           }
       };
       model.setOptional(true);
       model.setValidator(new Validator());
       // The only accepted values are the entries of ConstantStrings.BOOLEAN, which are also the
       // choices the combo-box descriptor offers.
       model.getValidator().setValidValues(ConstantStrings.BOOLEAN);
       // Property type 0 is the same value passed to this child's LabelWrapper in the descriptor
       // block below.
       model.setPropertyType(new Integer(0));
       addChild(TaskManualModel.IS_OPTIONAL, model);

       model = new AttributeModel();
       model.setOptional(true);
       model.setValidator(new Validator());
       model.getValidator().setValidValues(ConstantStrings.BOOLEAN);
       model.setPropertyType(new Integer(0));
       addChild(TaskManualModel.SELECTED_BY_DEFAULT, model);

       model = new TranslatedKeyModel();
       model.setOptional(true);
       addChild(TaskManualModel.TASK_DETAILS, model);

       model = new AttributeModel();
       model.setValidator(new Validator());
       model.setOptional(true);
       // The id may be absent, but any value it has may only use characters from
       // ConstantStrings.ALPHANUMERIC_.
       model.getValidator().setValidCharacters(ConstantStrings.ALPHANUMERIC_);
       addChild(TaskManualModel.ID, model);

       // Without a running workbench, no descriptors are built and setPropertyDescriptors is never
       // called, so the model can still be built headless.
       if (PlatformUI.isWorkbenchRunning()) {
           TextPropertyDescriptor description = new TextPropertyDescriptor(TaskManualModel.DESCRIPTION, "description"); //$NON-NLS-1$
           LabelWrapper labeler = new LabelWrapper(getChild(TaskManualModel.DESCRIPTION));
           description.setLabelProvider(labeler);

           TextPropertyDescriptor instructions = new TextPropertyDescriptor(TaskManualModel.INSTRUCTIONS, "instructions"); //$NON-NLS-1$
           labeler = new LabelWrapper(getChild(TaskManualModel.INSTRUCTIONS));
           instructions.setLabelProvider(labeler);

           ComboBoxPropertyDescriptor isOptional = new ComboBoxPropertyDescriptor(TaskManualModel.IS_OPTIONAL, "isOptional", ConstantStrings.BOOLEAN); //$NON-NLS-1$
           // The Integer(0) matches the property type set on this child in the constructor.
           labeler = new LabelWrapper(getChild(TaskManualModel.IS_OPTIONAL), new Integer(0));
           isOptional.setLabelProvider(labeler);

           ComboBoxPropertyDescriptor selectedByDefault = new ComboBoxPropertyDescriptor(TaskManualModel.SELECTED_BY_DEFAULT, "selectedByDefault", ConstantStrings.BOOLEAN); //$NON-NLS-1$
           labeler = new LabelWrapper(getChild(TaskManualModel.SELECTED_BY_DEFAULT), new Integer(0));
           selectedByDefault.setLabelProvider(labeler);


           TextPropertyDescriptor details = new TextPropertyDescriptor(TaskManualModel.TASK_DETAILS, "taskDetails"); //$NON-NLS-1$
           labeler = new LabelWrapper(getChild(TaskManualModel.TASK_DETAILS));
           details.setLabelProvider(labeler);

           TextPropertyDescriptor id = new TextPropertyDescriptor(TaskManualModel.ID, "id"); //$NON-NLS-1$
           labeler = new LabelWrapper(getChild(TaskManualModel.ID));
           id.setLabelProvider(labeler);

           // The array order is the order in which the descriptors are handed to
           // setPropertyDescriptors.
           setPropertyDescriptors(new IPropertyDescriptor[] {description,
                                                         instructions,
                                                         isOptional,
                                                         selectedByDefault,
                                                         details,
                                                         id
                                                         });
       }


    }

    /**
     * Sets a child only when it exists and its current value differs. Example: if
     * selectedByDefault already holds "true", no setValue happens. The value argument must be
     * non-null, since equals is called on it.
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
        // child's text. The description child always exists because the constructor adds it.
        return new StringBuilder().append(MainPlugin.getDefault().getResourceString("model_solution_manual_task_label")).append(ConstantStrings.COLON).append(getChild(DESCRIPTION).getText()).toString();
    }

    protected void setupModel() {
        if (isActive()) {
            // The casts to Element below depend on this check.
            Assert.isTrue(getNode().getNodeType() == Node.ELEMENT_NODE);
            // Description, instructions and taskDetails bind to child elements through getElement,
            // and the other three bind to attributes through getAttr. Each child gets this node as
            // parent plus its own node.
            getChild(TaskManualModel.DESCRIPTION).setNodes(getNode(), DOMHelper.getElement((Element) getNode(), TaskManualModel.DESCRIPTION, true, false));
            getChild(TaskManualModel.INSTRUCTIONS).setNodes(getNode(), DOMHelper.getElement((Element) getNode(), TaskManualModel.INSTRUCTIONS, true, false));
            getChild(TaskManualModel.IS_OPTIONAL).setNodes(getNode(), DOMHelper.getAttr((Element) getNode(), TaskManualModel.IS_OPTIONAL, true, false));
            getChild(TaskManualModel.SELECTED_BY_DEFAULT).setNodes(getNode(), DOMHelper.getAttr((Element) getNode(), TaskManualModel.SELECTED_BY_DEFAULT, true, false));
            getChild(TaskManualModel.TASK_DETAILS).setNodes(getNode(), DOMHelper.getElement((Element) getNode(), TaskManualModel.TASK_DETAILS, true, false));
            getChild(TaskManualModel.ID).setNodes(getNode(), DOMHelper.getAttr((Element) getNode(), TaskManualModel.ID, true, false));
        } else {
            // When inactive, all six children are unbound with null nodes.
            getChild(TaskManualModel.DESCRIPTION).setNodes(null, null);
            getChild(TaskManualModel.INSTRUCTIONS).setNodes(null, null);
            getChild(TaskManualModel.IS_OPTIONAL).setNodes(null, null);
            getChild(TaskManualModel.SELECTED_BY_DEFAULT).setNodes(null, null);
            getChild(TaskManualModel.TASK_DETAILS).setNodes(null, null);
            getChild(TaskManualModel.ID).setNodes(null, null);
        }

    }

  public Image getIcon() {
      return ImageManager.getImage("task_manual.gif"); //$NON-NLS-1$
  }



}
