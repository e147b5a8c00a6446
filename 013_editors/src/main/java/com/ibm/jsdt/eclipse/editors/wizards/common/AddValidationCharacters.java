package com.ibm.jsdt.eclipse.editors.wizards.common;

import com.ibm.eec.fef.core.dom.DOMHelper;
import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.main.models.common.ValidationModel;
import com.ibm.jsdt.eclipse.main.models.common.ValidationsModel;

import java.util.Vector;

import org.eclipse.swt.widgets.Composite;
import org.w3c.dom.Element;

/**
 * This wizard page adds a Valid Characters rule to an input
 * field.  This wizard page extends the AddValidationAbstract 
 * class to supply the node names, resource bundle keys and
 * messages for this rule type, and replaces the base handling
 * since a single characters entry exists per category.
 *
 */
public class AddValidationCharacters extends AddValidationAbstract
{
  private static final String copyright = "(C) Copyright IBM Corporation 2005, 2006.";
  /**
   * Both strings are filled by initializeExistingValues during the super constructor. An
   * initializer on either field would wipe them after that call.
   */
  private String validString;
  private String invalidString;
  
  public AddValidationCharacters(ValidationsModel validationList, String helpId, boolean valid)
  {
    super("AddCharactersValue", validationList, helpId, valid);
  }
  
  protected String getNodeName()
  {
    return "characters";
  }
  
  protected String getParentNodeName()
  {
    // Unused, because performFinish is replaced here. The characters element sits directly under
    // its category.
    return "";
  }

  protected String getHelp()
  {
    String help;
    if (isValid())
      help = EditorPlugin.getResourceString("validation_characters_wizard_valid_help");
    else
      help = EditorPlugin.getResourceString("validation_characters_wizard_invalid_help");
    return help;
  }
  
  protected String getLabel()
  {
    String label;
    if (isValid())
      label = EditorPlugin.getResourceString("validation_characters_wizard_valid_field_label");
    else
      label = EditorPlugin.getResourceString("validation_characters_wizard_invalid_field_label");
    return label;
  }
  
  protected String getRequiredMessage()
  {
    return EditorPlugin.getResourceString("validation_characters_wizard_field_error");

  }
  
  protected String getValidConflictMessage(String value)
  {
    return EditorPlugin.getDefault().format("validation_characters_wizard_valid_conflict_error", 
        new String[] {value});
  }
  
  protected String getInvalidConflictMessage(String value)
  {
    return EditorPlugin.getDefault().format("validation_characters_wizard_invalid_conflict_error", 
       new String[] {value});
  }

  /**
   * Only one characters entry is expected per category. If several exist, the last one in the list
   * wins.
   */
  protected void initializeExistingValues()
  {
    validString = "";
    invalidString = "";

    Element valid = DOMHelper.getElement((Element) getValidationList().getNode(), "valid", false, false);
    DOMHelper.getElement((Element) getValidationList().getNode(), "invalid", false, false);
    
    Vector children = getValidationList().getChildren("list");
    for (int i = 0; i < children.size(); i++)
    {
      ValidationModel item = (ValidationModel) children.elementAt(i);
      if (item.getNode().getNodeName().equals(getNodeName()))
      {
        // The characters element is a direct child of the category, so its parent (not its
        // grandparent) is compared.
        if (item.getNode().getParentNode().equals(valid))
          validString = item.getChild("value").getValue().toString();
        else 
          invalidString = item.getChild("value").getValue().toString();
      }
    }
  }
  
  /**
   * The characters wizard page extends the base page
   * functionality by adding the currently set characters 
   * into the entry field.
   */
  public void doCreateControl(Composite parent)
  {
    super.doCreateControl(parent);
    if (isValid())
      getField().setText(validString);
    else
      getField().setText(invalidString);
    // Focus is forced again after the stored characters are loaded into the field.
    getField().forceFocus();
  }
  
  /**
   * Determine if this page is complete.
   * 
   * In the case of valid characters' validation code an additional
   * test must be made to make sure no conflicts exist between the
   * invalid characters and the valid characters.  The first
   * conflicting character found is reported.
   */
  public boolean doIsPageComplete()
  {
    setTitle(EditorPlugin.getResourceString("validation_wizard_title"));
    setMessage(null);
    setErrorMessage(null);
    boolean isComplete = true;
    
    // Duplicates are not checked here. Each entered character is checked against the opposite
    // category instead.
    if (getField().getText().equals(""))
    {
      isComplete = false;
      setMessage(getRequiredMessage());
    }
    else
    {
      // Get the characters of the opposing category (valid vs invalid)
      String opposing = isValid() ? invalidString : validString;

      // Check each entered character against the opposing category
      String characters = getField().getText();
      for (int i = 0; i < characters.length(); i++)
      {
        // Example: valid characters "abc" and invalid entry "xb" stop at 'b' and report "b".
        if (opposing.indexOf(characters.charAt(i)) != -1)
        {
          isComplete = false;
          // The message names the opposite category, where the conflicting character already
          // lives.
          if (isValid())
            setErrorMessage(getInvalidConflictMessage(new Character(characters.charAt(i)).toString()));
          else
            setErrorMessage(getValidConflictMessage(new Character(characters.charAt(i)).toString()));
          break;    
        }
      }
    }
    return isComplete;
  }
  
  /**
   * Create a new model or adjust existing values
   */
  public boolean performFinish()
  {
    // Search the validationsModel to see if this is a replacement value
    int myIndex = ValidationsModel.TAGS.indexOf(getNodeName());
    int myValidIndex = ValidationsModel.TYPES.indexOf(isValid() ? "valid" : "invalid");
    Vector children = getValidationList().getChildren("list");
    int i = 0;
    for (i = 0; i < children.size(); i++)
    {
      AbstractModel model = ((AbstractModel)children.elementAt(i));
      int nodeIndex = ValidationsModel.TAGS.indexOf(model.getNode().getNodeName());
      int nodeValidIndex = ValidationsModel.TYPES.indexOf(model.getNode().getParentNode().getNodeName());
      
      // Types may be separated by one more level than the rest of the tags,
      // so get the model's parent's parent node to find the actual Type index
      if(nodeValidIndex == -1){
        nodeValidIndex = 
           ValidationsModel.TYPES.indexOf(model.getNode().getParentNode().getParentNode().getNodeName());
      }

      if (nodeIndex == myIndex && nodeValidIndex==myValidIndex)
      {
        // -1 marks that an existing entry was updated, so no new entry is created below.
        i = -1;
        model.getChild("value").setValue(getField().getText());
        break;
      }
      else if (nodeValidIndex > myValidIndex || (nodeValidIndex == myValidIndex && nodeIndex > myIndex))
       break;
    }
    
    if (i != -1)
    {
      Element grandparent = DOMHelper.getElement((Element)getValidationList().getNode(), 
                                                 (isValid() ? "valid" : "invalid"), true, true);
      // The characters element is created directly under the category, so the model's parent is
      // the category element itself.
      Element parent = DOMHelper.getElement(grandparent, getNodeName(), true, true);
      // For the valid category the label key becomes "validcharacters".
      ValidationModel model  = new ValidationModel((String) ValidationsModel.LABEL_MAP.get((isValid() ? "valid" : "invalid") + "characters"));
      model.setNodes(grandparent, parent);
      model.getChild("value").setValue(getField().getText());
      getValidationList().addChild("list", model, i);   
    }
  
    // Notify the validation list that it has been changed
    getValidationList().handleAdd();
    return true;
  }
}
