package com.ibm.jsdt.eclipse.editors.wizards.common;

import com.ibm.eec.fef.core.dom.DOMHelper;
import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.ui.wizards.EasyWizardPage;
import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.main.models.common.ValidationModel;
import com.ibm.jsdt.eclipse.main.models.common.ValidationRangeModel;
import com.ibm.jsdt.eclipse.main.models.common.ValidationsModel;

import java.util.Vector;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * This wizard page is the base class that is extended to provide the implementation
 * of each Validation Rule type's wizard page.  This wizard collects a single string
 * (in a text field) representing the rule (e.g. for a the value parameter 'y' for
 * Yes). This wizard then creates the new Validation Rule in the XML model.
 *
 */
public abstract class AddValidationAbstract extends EasyWizardPage
{
  private static final String copyright = "(C) Copyright IBM Corporation 2005, 2006.";
  
  private boolean valid;
  private ValidationsModel validationList;
  private Text field;
  /**
   * These hold the values of existing rules that have this page's node name, split by category.
   * doIsPageComplete uses them to reject duplicates.
   */
  private Vector validValues = new Vector();
  private Vector invalidValues = new Vector();

  protected abstract String getNodeName();
  protected abstract String getParentNodeName();
  protected abstract String getHelp();
  protected abstract String getLabel();
  protected abstract String getRequiredMessage();
  protected abstract String getValidConflictMessage(String string);
  protected abstract String getInvalidConflictMessage(String string);
  
  /**
   * This object forms the base object for adding a new validation to the model.
   * 
   * @param pageName - the name of the page
   * @param validationList - the vector of validations to persist to the model
   * @param helpId - the help ID associated with this wizard page
   * @param valid - true if this is a valid category validation; false if it is an invalid category validation
   */
  public AddValidationAbstract(String pageName, ValidationsModel validationList, String helpId, boolean valid)
  {
    super(pageName, helpId);
    setValid(valid);
    setValidationList(validationList);
    // This runs during the super constructor, before any subclass field initializers. A subclass
    // override must not rely on fields that have initializers, because those initializers reset
    // the fields afterwards.
    initializeExistingValues();
  }
  
  /**
   * This method initializes the existing validation values used in the list.
   */
  protected void initializeExistingValues()
  {
    // The flags here differ from performFinish, which passes true, true. A null result means every
    // matching rule below is counted as invalid.
    Element valid = DOMHelper.getElement((Element) validationList.getNode(), "valid", false, false);
    DOMHelper.getElement((Element) validationList.getNode(), "invalid", false, false);
    
    Vector children = validationList.getChildren("list");
    for (int i = 0; i < children.size(); i++)
    {
      ValidationModel item = (ValidationModel) children.elementAt(i);
      if (item.getNode().getNodeName().equals(getNodeName()))
      {
        // Rules sit two levels below their category, as in valid/prefixes/prefix. So the
        // grandparent is compared, and anything not under "valid" goes to the invalid list.
        if (item.getNode().getParentNode().getParentNode().equals(valid))
          validValues.add(item.getChild("value").getValue());
        else 
          invalidValues.add(item.getChild("value").getValue());
      }
    }    
  }
  
  /**
   * This method creates the UI controls for this wizard page.
   * 
   * It includes a help label whose text is supplied by the
   * subclass, followed by a labelled entry field (100px width hint).
   * This field is listened to for changes to the text contents.
   * @param parent - this is the parent composite for this new composite
   */
  public void doCreateControl(Composite parent)
  {
    ///////////// COMPOSITE 
    parent.setLayout(new GridLayout(2, false));
    
    ///////////// Modify Listener
    ModifyListener modifyListener = new ModifyListener()
    {
      public void modifyText(ModifyEvent event)
      {
        updateButtons();
      }
    };
    
    ///////////// Help text
    GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
    data.horizontalSpan = 2;
    data.widthHint = 450;
    Label topLabel = new Label(parent, SWT.WRAP);
    topLabel.setText(getHelp());
    topLabel.setLayoutData(data);
    
    ///////////// Line break
    data = new GridData();
    data.horizontalSpan = 2;
    Label tmp = new Label(parent, SWT.NULL);
    tmp.setLayoutData(data);

    ///////////// value
    Label valueLabel = new Label(parent, SWT.NULL);
    valueLabel.setText(getLabel());
    
    ///////////// Text Field
    data = new GridData(GridData.FILL_HORIZONTAL);
    data.widthHint = 100;
    field = new Text(parent, SWT.BORDER);
    field.setLayoutData(data);
    field.forceFocus();
    field.addModifyListener(modifyListener);
  }
  
  public boolean doIsPageComplete()
  {
    return doIsPageComplete(EditorPlugin.getResourceString("validation_wizard_title"));
  }
  
  /**
   * Determine if this page is complete.
   * 
   * Validation must make sure the value has been entered and
   * that it does not conflict with an existing entry.
   */
  protected boolean doIsPageComplete(String title)
  {
    setTitle(title);
    setMessage(null);
    setErrorMessage(null);
    boolean isComplete = true;
    
    // An empty field is a prompt (setMessage), not an error. This keeps a freshly opened page free
    // of error text.
    if (getValueToStore().equals(""))
    {
      isComplete = false;
      setMessage(getRequiredMessage());
    }
    else
    {
      // Exact string match. A value already valid is reported as a valid conflict, even if it is
      // also invalid.
      if (validValues.contains(getValueToStore()))
      {
        isComplete = false;
        setErrorMessage(getValidConflictMessage(getValueToStore()));
      }
      else if (invalidValues.contains(getValueToStore()))
      {
        isComplete = false;
        setErrorMessage(getInvalidConflictMessage(getValueToStore()));
      }
    }
    return isComplete;
  }
  
  /**
   * The wizard page is complete and store the value entered by
   * the user into the model in DOM.
   */
  public boolean performFinish()
  {
    // Add the node to the DOM
    Element grandparent = DOMHelper.getElement((Element)getValidationList().getNode(), 
                                                (isValid() ? "valid" : "invalid"), true, true);
    Element parent = DOMHelper.getElement(grandparent, getParentNodeName(), true, true);
    Element node = DOMHelper.createElement(parent, getNodeName(), true);

    // Create a new model and add it to the list
    ValidationModel model;
    if(getNodeName().equals("range")){
      // The label key joins category and tag, for example "invalid" + "range" gives
      // "invalidrange". Only range rules get the range model.
      model = new ValidationRangeModel((String) ValidationsModel.LABEL_MAP.get((isValid() ? "valid" : "invalid") + getNodeName()));
    } else {
      model  = new ValidationModel((String) ValidationsModel.LABEL_MAP.get((isValid() ? "valid" : "invalid") + getNodeName()));
    }
    model.setNodes(parent, node);
    model.getChild("value").setValue(getValueToStore());
    
    // Add this new model in the correct location (sort order)
    int myIndex = ValidationsModel.TAGS.indexOf(getNodeName());
    int myValidIndex = ValidationsModel.TYPES.indexOf(isValid() ? "valid" : "invalid");
    Vector children = getValidationList().getChildren("list");
    int i = 0;
    for (i = 0; i < children.size(); i++)
    {
      Node modelNode = ((AbstractModel)children.elementAt(i)).getNode();
      int nodeIndex = ValidationsModel.TAGS.indexOf(modelNode.getNodeName());
      int nodeValidIndex = ValidationsModel.TYPES.indexOf(modelNode.getParentNode().getNodeName());
      
      // Types may be separated by one more level than the rest of the tags,
      // so get the modelNode's parent's parent node to find the actual Type index
      if(nodeValidIndex == -1){
        nodeValidIndex = ValidationsModel.TYPES.indexOf(modelNode.getParentNode().getParentNode().getNodeName());
      }
      
      if(nodeValidIndex > myValidIndex){
        break;
      } else if(nodeValidIndex == myValidIndex){
        if(nodeIndex > myIndex){
          break;
        }
      } 
    }
    // If no entry sorts after the new rule, i equals children.size() and the rule is appended.
    getValidationList().addChild("list", model, i);   

    // Notify the validation list that it has been changed
    getValidationList().handleAdd();

    return true;
  }
  
  /**
   * Used to set whether or not the page should be in valid or invalid mode.
   * @param b - true if it is valid mode.
   */
  private void setValid(boolean b)
  {
    valid = b;
  }
  
  /**
   * Used to determine if we are in valid mode or invalid mode.
   * @return - true if we are in valid mode.
   */
  protected boolean isValid()
  {
    return valid;
  }
  
  /**
   * Used to set the validation list for this wizard page.
   * @param _validationList - the validation list to use
   */
  private void setValidationList(ValidationsModel _validationList)
  {
    this.validationList = _validationList;
  }
  
  /**
   * Used to get the validation list being used for this new wizard page.
   * @return - the validation list used for this new wizard page.
   */
  protected ValidationsModel getValidationList()
  {
    return validationList;
  }

  protected Text getField()
  {
    return field;
  }

  /**
   * Requires doCreateControl to have run, since field is null before that.
   */
  protected String getValueToStore()
  {
    return field.getText();
  }

  protected Vector getValidValues()
  {
    return validValues;
  }
  
  protected Vector getInvalidValues()
  {
    return invalidValues;
  }
}
