/*
 * Supplies prefix-specific names and messages to the shared add-validation page, which rejects
 * duplicate prefixes and stores the new one in a prefixes element under the valid or invalid
 * section.
 */
package com.ibm.jsdt.eclipse.editors.wizards.common;

import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.main.models.common.ValidationsModel;

/**
 * This wizard page adds a Prefix rule to an input
 * field.  This wizard page extends the AddValidationAbstract 
 * class to supply the node names, resource bundle keys and
 * messages for this rule type.
 *
 */
public class AddValidationPrefix extends AddValidationAbstract
{
  private static final String copyright = "(C) Copyright IBM Corporation 2005.";
  
  public AddValidationPrefix(ValidationsModel validationList, String helpId, boolean valid)
  {
    super("AddValidationPrefix", validationList, helpId, valid);
  }
  
  protected String getNodeName()
  {
    // Used to find existing prefixes, to name the new element, and to look up its sort position in
    // the list.
    return "prefix";
  }
  
  protected String getParentNodeName()
  {
    // Created if missing under the valid or invalid element, so each prefix sits two levels below
    // its category.
    return "prefixes";
  }

  protected String getHelp()
  {
    String help;
    if (isValid())
      help = EditorPlugin.getResourceString("validation_prefix_wizard_valid_help");
    else
      help = EditorPlugin.getResourceString("validation_prefix_wizard_invalid_help");
    return help;
  }
  
  protected String getLabel()
  {
    String label;
    if (isValid())
      label = EditorPlugin.getResourceString("validation_prefix_wizard_valid_field_label");
    else
      label = EditorPlugin.getResourceString("validation_prefix_wizard_invalid_field_label");
    return label;
  }
  
  protected String getRequiredMessage()
  {
    return EditorPlugin.getResourceString("validation_prefix_wizard_field_error");
  }
  
  protected String getValidConflictMessage(String value)
  {
    // Shown when the entered text is already a valid prefix; the text fills the message's only
    // argument.
    return EditorPlugin.getDefault().format("validation_prefix_wizard_valid_conflict_error", 
        new String[] {value});
  }
  
  protected String getInvalidConflictMessage(String value)
  {
    return EditorPlugin.getDefault().format("validation_prefix_wizard_invalid_conflict_error", 
       new String[] {value});
  }
}
