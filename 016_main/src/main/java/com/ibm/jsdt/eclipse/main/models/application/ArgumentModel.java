/*
 * Models one argument element of an application as a tree of child models: a translated value plus
 * optional attribute models. The attributes flag the argument as a response file, log file,
 * working directory or save file, or give a variable name. The constructor creates the children
 * and their validators. setupModel binds each child to the element or to one of its attributes.
 * getText picks a display label from whichever child is set first in a fixed order.
 */
package com.ibm.jsdt.eclipse.main.models.application;

import com.ibm.eec.fef.core.dom.DOMHelper;
import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.core.models.LabelWrapper;
import com.ibm.eec.fef.core.models.Validator;
import com.ibm.eec.fef.core.models.common.AttributeModel;
import com.ibm.jsdt.eclipse.main.ConstantStrings;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.models.common.TranslatedKeyModel;

import java.io.File;

import org.eclipse.core.runtime.Assert;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.properties.ComboBoxPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ArgumentModel extends AbstractModel {
    private static final String copyright = "(C) Copyright Sample Vendor 2005, 2008.";

    /**
     * These keys serve both as child model names and as the XML attribute names read in
     * setupModel; VALUE names only a child, not an attribute.
     */
    public static final String VALUE = "value";
    public static final String CONCATENATE_WITH_NEXT_ARGUMENT = "concatenateWithNextArgument";
    public static final String RESPONSE_FILE = "responseFile";
    public static final String RESPONSE_FILE_NAME = "responseFileName";
    public static final String LOG_FILE = "logFile";
    public static final String VARIABLE_NAME = "variableName";
    public static final String WORKING_DIRECTORY     = "workingDirectory";
    public static final String SAVE_FILE = "saveFile";
    
    
    public ArgumentModel() {
        super();

        AbstractModel model;
        
        // Each attribute child is optional, and the boolean ones accept only
        // ConstantStrings.BOOLEAN values. Property type 0 here matches the Integer 0 given to the
        // LabelWrapper below for this same child.
        model = new AttributeModel();
        model.setOptional(true);
        model.setValidator(new Validator());
        model.getValidator().setValidValues(ConstantStrings.BOOLEAN);
        model.setPropertyType(new Integer(0));
        addChild(CONCATENATE_WITH_NEXT_ARGUMENT, model);

        model = new AttributeModel();
        model.setOptional(true);
        model.setValidator(new Validator());
        model.getValidator().setValidValues(ConstantStrings.BOOLEAN);
        addChild(RESPONSE_FILE, model);

        model = new AttributeModel();
        model.setOptional(true);
        model.setValidator(new Validator());
        // A response file name containing any of these characters, such as "a?.rsp", fails
        // validation.
        model.getValidator().setInvalidCharacters("\"*;<>?|");
        addChild(RESPONSE_FILE_NAME, model);

        model = new AttributeModel();
        model.setOptional(true);
        model.setValidator(new Validator());
        model.getValidator().setValidValues(ConstantStrings.BOOLEAN);
        addChild(LOG_FILE, model);
        
        model = new AttributeModel();
        model.setOptional(true);
        model.setValidator(new Validator());
        model.getValidator().setValidValues(ConstantStrings.BOOLEAN);
        addChild(WORKING_DIRECTORY, model);
        
        model = new AttributeModel();
        model.setOptional(true);
        model.setValidator(new Validator());
        // A variable name needs at least one character, may use only characters from
        // ConstantStrings.ALPHANUMERIC_, and must start with an ASCII letter, so "1path" is
        // rejected by the prefix rule.
        model.getValidator().setMinimumLength(1);
        model.getValidator().setValidCharacters(ConstantStrings.ALPHANUMERIC_);
        model.getValidator().setValidPrefixes(Validator.stringToStringArray("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"));
        addChild(VARIABLE_NAME, model);
        
        model = new AttributeModel();
        model.setOptional(true);
        model.setValidator(new Validator());
        model.getValidator().setValidValues(ConstantStrings.BOOLEAN);
        addChild(SAVE_FILE, model);
        
        // The value child is not an attribute; setupModel binds it to the argument element itself.
        model = new TranslatedKeyModel();
        addChild(VALUE, model);

        // Property descriptors are built only when the workbench is running, so the model can be
        // created without a UI. Only the concatenate flag gets a combo-box editor, labelled
        // through its own child model.
        if (PlatformUI.isWorkbenchRunning()) {
            ComboBoxPropertyDescriptor cpd = new ComboBoxPropertyDescriptor(CONCATENATE_WITH_NEXT_ARGUMENT, CONCATENATE_WITH_NEXT_ARGUMENT, ConstantStrings.BOOLEAN);
            LabelWrapper labeler = new LabelWrapper(getChild(CONCATENATE_WITH_NEXT_ARGUMENT), new Integer(0));
            cpd.setLabelProvider(labeler);
            setPropertyDescriptors(new IPropertyDescriptor[] { cpd });
        }
    }
    
    /**
     * @see com.ibm.eec.fef.core.models.AbstractModel#getText()
     */
    @Override
    public String getText() {
        //if there is response file filename
        if (getChild(RESPONSE_FILE_NAME).getValue().toString().length() > 0) {
            // The checks run in a fixed order and the first match wins, so a response file name
            // hides every flag below it. Only the last path part is shown: "dir/setup.rsp" passes
            // "setup.rsp" to the format string.
            return MainPlugin.getDefault().format("model_application_argument_response_file_filename", new String[]{new File(getChild(RESPONSE_FILE_NAME).getValue().toString()).getName()});
        } 
        //if this argument is used to specify a log file
        else if (getChild(LOG_FILE).getValue().equals(new Boolean(true).toString())) {
            // A boolean flag counts as set only when its value equals the string "true"; any other
            // value falls through to the next check.
            return MainPlugin.getDefault().getResourceString("model_application_argument_log_file_filename");
        } 
        //if this argument is used to specify a working directory
        else if (getChild(WORKING_DIRECTORY).getValue().equals(new Boolean(true).toString())) {
            return MainPlugin.getDefault().getResourceString("model_application_argument_working_directory");
        }
        
        //if this argument is used to specify an environment variable name
        else if (getChild(VARIABLE_NAME).getValue().toString().length() > 0) {
            // A nonempty variable name is put into the label as it is.
            return MainPlugin.getDefault().format("model_application_argument_variable", new String[]{getChild(VARIABLE_NAME).getValue().toString()});
        }
        //if this argument is used to specify a save file
        else if (getChild(SAVE_FILE).getValue().equals(new Boolean(true).toString())) {
            return MainPlugin.getDefault().getResourceString("model_application_argument_save_file_filename");
        } 
        else {
            // When no check above applies, the label is the translated value's own text.
            return getChild(VALUE).getText();
        }
    }
    
    /**
     * @see com.ibm.eec.fef.core.models.AbstractModel#setupModel()
     */
    protected void setupModel() {
        // The element-type check comes before the Element casts below.
        if (isActive()) {
            Assert.isTrue(getNode().getNodeType() == Node.ELEMENT_NODE);
            // The value child gets this model's parent and the argument element. Each attribute
            // child gets the element and the named attribute node returned by DOMHelper.getAttr.
            getChild(VALUE).setNodes(getParent(), getNode());
            getChild(CONCATENATE_WITH_NEXT_ARGUMENT).setNodes(getNode(), DOMHelper.getAttr((Element) getNode(), CONCATENATE_WITH_NEXT_ARGUMENT, true, false));
            getChild(RESPONSE_FILE).setNodes(getNode(), DOMHelper.getAttr((Element) getNode(), RESPONSE_FILE, true, false));
            getChild(RESPONSE_FILE_NAME).setNodes(getNode(), DOMHelper.getAttr((Element) getNode(), RESPONSE_FILE_NAME, true, false));
            getChild(LOG_FILE).setNodes(getNode(), DOMHelper.getAttr((Element) getNode(), LOG_FILE, true, false));
            getChild(WORKING_DIRECTORY).setNodes(getNode(), DOMHelper.getAttr((Element) getNode(), WORKING_DIRECTORY, true, false));
            getChild(VARIABLE_NAME).setNodes(getNode(), DOMHelper.getAttr((Element) getNode(), VARIABLE_NAME, true, false));
            getChild(SAVE_FILE).setNodes(getNode(), DOMHelper.getAttr((Element) getNode(), SAVE_FILE, true, false));
        } else {
            // With no node, every child is unbound with null nodes, so none keeps pointing at an
            // earlier element.
            getChild(VALUE).setNodes(null, null);
            getChild(CONCATENATE_WITH_NEXT_ARGUMENT).setNodes(null, null);
            getChild(RESPONSE_FILE).setNodes(null, null);
            getChild(RESPONSE_FILE_NAME).setNodes(null, null);
            getChild(LOG_FILE).setNodes(null, null);
            getChild(WORKING_DIRECTORY).setNodes(null, null);
            getChild(VARIABLE_NAME).setNodes(null, null);
            getChild(SAVE_FILE).setNodes(null, null);
        }
    }
}
