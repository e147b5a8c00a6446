/*
 * Models one validation rule element as a tree of two child models: an optional ignoreCase
 * attribute limited to the values in ConstantStrings.BOOLEAN, and a value child that must be at
 * least one character long. The constructor builds both children and, only inside a running
 * workbench, the property descriptors for them. setupModel binds the children to DOM nodes when
 * the model is active and clears them otherwise. getText shows the rule as an optional type label
 * and colon, followed by the value text in double quotes.
 */
package com.ibm.jsdt.eclipse.main.models.common;

import com.ibm.eec.fef.core.dom.DOMHelper;
import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.core.models.LabelWrapper;
import com.ibm.eec.fef.core.models.Validator;
import com.ibm.eec.fef.core.models.common.AttributeModel;
import com.ibm.jsdt.eclipse.main.ConstantStrings;

import org.eclipse.core.runtime.Assert;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.properties.ComboBoxPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ValidationModel extends AbstractModel {

  private static final String copyright = "(C) Copyright IBM Corporation 2005, 2007."; //$NON-NLS-1$ 
  
  public static final String IGNORE_CASE = "ignoreCase"; //$NON-NLS-1$
  public static final String VALUE = "value"; //$NON-NLS-1$

  /**
   * Display label given to the constructor; getType returns it unchanged.
   */
  private String label; // displayed label; e.g., 'valid prefix'
  /**
   * Starts true, so getText prefixes the label unless a caller turns it off through
   * setShouldShowTypeLabel.
   */
  private boolean showTypeLabel = true;

  public ValidationModel(String label) { 

    setLabel(label);

    AbstractModel child;

    // add the attribute

    child = new AttributeModel();
    child.setOptional(true);
    child.setValidator(new Validator());
    child.getValidator().setValidValues(ConstantStrings.BOOLEAN);
    child.setPropertyType(new Integer(0));
    // Children are registered under the same keys that the property descriptors and setupModel
    // use, so both must find them by IGNORE_CASE and VALUE.
    addChild(IGNORE_CASE, child);

    // add the value

    child = new TranslatedKeyModel();
    child.setValidator(new Validator());
    child.getValidator().setMinimumLength(1);
    addChild(VALUE, child);

    // Descriptors are built only inside a running workbench, so the model can also be constructed
    // without any UI present.
    if( PlatformUI.isWorkbenchRunning() ){
      TextPropertyDescriptor valuePD = new TextPropertyDescriptor(VALUE, VALUE);
      LabelWrapper labeler = new LabelWrapper(getChild(VALUE));
      valuePD.setLabelProvider(labeler);

      ComboBoxPropertyDescriptor ignoreCasePD = new ComboBoxPropertyDescriptor(IGNORE_CASE, IGNORE_CASE, ConstantStrings.BOOLEAN);
      labeler = new LabelWrapper(getChild(IGNORE_CASE), new Integer(0));
      ignoreCasePD.setLabelProvider(labeler);

      setPropertyDescriptors(new IPropertyDescriptor[] {valuePD, ignoreCasePD});
    }

  } // ctor

  /**
   * For example, with label "valid prefix" and value text abc, the result is the label, then
   * ConstantStrings.COLON, then "abc" in quotes; with the type label turned off, only "abc" in
   * quotes.
   */
  public String getText() {
    
    // go ahead and put in the :
    String text = shouldShowTypeLabel()?(getType() + ConstantStrings.COLON):""; //$NON-NLS-1$
    
    return text + "\"" + getChild(VALUE).getText() + "\""; //$NON-NLS-1$ //$NON-NLS-2$

  } // getText

    
  protected void setupModel(){
    
    if( isActive() ){
      // The node must be an element because it is cast to Element below to read its ignoreCase
      // attribute.
      Assert.isTrue(getNode().getNodeType() == Node.ELEMENT_NODE);
      AbstractModel child;
      // set up the value
      child = getChild(VALUE);
      // The value child gets the same parent and node as this model, so it addresses the rule
      // element itself rather than a sub-node.
      child.setNodes(getParent(), getNode());
      // set up the ignoreCase
      child = getChild(IGNORE_CASE);
      // The ignoreCase child is bound with the rule element as parent and, as node, whatever
      // DOMHelper.getAttr returns for the ignoreCase attribute.
      child.setNodes(getNode(), DOMHelper.getAttr((Element)getNode(), ValidationModel.IGNORE_CASE, true, false));
    }
    else{
      // When inactive, both children are unbound with nulls so neither keeps nodes from an earlier
      // binding.
      AbstractModel child = getChild(VALUE);
      child.setNodes(null, null);      
      child = getChild(IGNORE_CASE);
      child.setNodes(null, null);
    }
    
  } // setupModel

  /**
   * Private and called only by the constructor, so the label cannot change after construction.
   */
  private void setLabel(String type) {
    label = type;
  } // setLabel

  public String getType() {
    return label;
  } // getType

  public boolean shouldShowTypeLabel() {
    return showTypeLabel;
  } // shouldShowTypeLabel
  
  public void setShouldShowTypeLabel(boolean showTypeLabel){
    this.showTypeLabel = showTypeLabel;
  } // setShouldShowTypeLabel

} // class
