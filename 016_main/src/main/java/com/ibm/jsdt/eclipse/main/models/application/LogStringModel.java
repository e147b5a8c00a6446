package com.ibm.jsdt.eclipse.main.models.application;

import com.ibm.eec.fef.core.dom.DOMHelper;
import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.core.models.LabelWrapper;
import com.ibm.eec.fef.core.models.Validator;
import com.ibm.eec.fef.core.models.common.AttributeModel;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.models.common.TranslatedKeyModel;

import org.eclipse.core.runtime.Assert;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.properties.ComboBoxPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Represents a log string element
 * <br>
 *
 */
public class LogStringModel extends AbstractModel {
    // CHECKSTYLE:OFF
    private static final String copyright = "(C) Copyright IBM Corporation 2005, 2007.";
    // CHECKSTYLE:ON

    /**
     * 'success' indicates item in listbox is marked as success
     */
    public static final String TYPE_SUCCESS = "success"; //$NON-NLS-1$

    /**
     * 'error' indicates item in listbox is marked as error
     */
    public static final String TYPE_ERROR = "error"; //$NON-NLS-1$

    /**
     *  value
     */
    public static final String VALUE = "value"; //$NON-NLS-1$

    /**
     * 'type' is combobox that contains choices of 'success' or 'error'
     */
    public static final String TYPE = "type"; //$NON-NLS-1$

    /**
     *  Construct LogString element model
     */
    public LogStringModel() {
       
        // The same array serves as the validator's valid values and the combo box choices, so a
        // choice picked in the properties view is always a value the validator accepts.
        String[] types = {TYPE_SUCCESS,TYPE_ERROR};
        
        AbstractModel model = new AttributeModel();
        model.setOptional(true);
        model.setValidator(new Validator());
        model.getValidator().setValidValues(types);
        model.setPropertyType(new Integer(0));
        addChild(TYPE,model);
        // Text displayed in main viewer is model value
        model = new TranslatedKeyModel();
        
        addChild(VALUE,model);
        // Property descriptors need the workbench UI; without a running workbench the model still
        // has both children but no properties-view support.
        if (PlatformUI.isWorkbenchRunning()) {
            // setup property descriptors for properties view
            ComboBoxPropertyDescriptor typeProperty = new ComboBoxPropertyDescriptor(TYPE,
                    TYPE,types);

            // Each label provider wraps its child model, so the properties view shows that child's
            // current value.
            LabelWrapper labeler = new LabelWrapper(getChild(TYPE),new Integer(0) );
            
            typeProperty.setLabelProvider(labeler);

            TextPropertyDescriptor value = new TextPropertyDescriptor(VALUE,VALUE);
            labeler = new LabelWrapper(getChild(VALUE));
            value.setLabelProvider(labeler);

            setPropertyDescriptors(new IPropertyDescriptor[] { typeProperty, value});
    
        }
    }

	/**
	 * Derive text the view will display in file structure
	 * format is the success or error label followed by the message key.
	 * @return String the text that the main viewer stating the message 
	 * 
	 */
	public String getText() {
	    // Anything other than exactly "success" gets the error label. The message key is appended
	    // directly after the label.
	    String returnString = ( getChild(TYPE).getValue().equals(TYPE_SUCCESS) ? MainPlugin.getDefault().getResourceString("program_success_log_string_success_label") : MainPlugin.getDefault().getResourceString("program_success_log_string_error_label") );//$NON-NLS-1$//$NON-NLS-2$
		return returnString + getChild(VALUE).getText();
	}

    /* (non-Javadoc)
     * @see com.ibm.eec.fef.core.models.AbstractModel#setupModel()
     * Sets up log string model
     */
    protected void setupModel() {
        // When active, VALUE binds to the logMessage element itself, and TYPE binds to that
        // element's type attribute. When inactive, both children are detached so they hold no
        // stale nodes.
        if (isActive()){
            Assert.isTrue(getNode().getNodeType() == Node.ELEMENT_NODE);
            getChild(VALUE).setNodes(getParent(),getNode());
            getChild(TYPE).setNodes(getNode(),DOMHelper.getAttr((Element)getNode(),TYPE,true,false));
        }
        else {
            getChild(VALUE).setNodes(null,null);
            getChild(TYPE).setNodes(null,null);
        }
    }
}
