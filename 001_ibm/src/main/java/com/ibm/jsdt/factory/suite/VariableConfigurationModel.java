package com.ibm.jsdt.factory.suite;

import com.ibm.jsdt.common.message.JSDTMessage;
import com.ibm.jsdt.common.message.MessageAbstraction;
import com.ibm.jsdt.common.message.MessageDisplayer;
import com.ibm.jsdt.common.message.MessageManager;

/**
 * Holds one variable's configuration. The no-argument constructor leaves id, sharedAs and value
 * null and both flags false.
 */
public class VariableConfigurationModel {
  private static final String copyright = "(C) Copyright Sample Vendor 2003. ";
    
  /**
   * the name of the variable
   */
  private String id = null;
  
  /**
   * the name of the variable that this shares itself with
   */
  private String sharedAs = null;
  
  /**
   * if the variable is read only
   */
  private boolean readonly = false;
  
  /**
   * if the variable should be hidden from users
   */
  private boolean hidden = false;
  
  /**
   * the value of the variable
   */
  private String value = null;
  
  /**
   * constructor for an empty variable configuration
   */
  public VariableConfigurationModel() {
    super();
  }

  /**
   * constructor for newing up this object for a variable configuration
   * 
   * @param inId String id of the variable
   * @param inSharedAs String shared as the value of a variable
   * @param inReadonly if the variable is read only
   * @param inHidden if the variable is hidden from users
   * @param inValue the value of the variable
   */
  public VariableConfigurationModel(String inId, String inSharedAs, boolean inReadonly, boolean inHidden, String inValue) {
    setId(inId);
    // Goes through setSharedAs so that the underscore check also applies to values passed to this
    // constructor.
    setSharedAs(inSharedAs);
    setReadonly(inReadonly);
    setHidden(inHidden);
    setValue(inValue);
  }

  /**
   * @return Returns the value.
   */
  public String getValue() {
    return value;
  }

  /**
   * @return Returns the hidden.
   */
  public boolean isHidden() {
    return hidden;
  }

  /**
   * @return Returns the id.
   */
  public String getId() {
    return id;
  }

  /**
   * @return Returns the readonly.
   */
  public boolean isReadonly() {
    return readonly;
  }

  /**
   * @return Returns the sharedAs.
   */
  public String getSharedAs() {
    return sharedAs;
  }

  /**
   * @param inValue The value to set.
   */
  public void setValue(String inValue) {
    this.value = inValue;
  }

  /**
   * @param inHidden The hidden to set.
   */
  public void setHidden(boolean inHidden) {
    this.hidden = inHidden;
  }

  /**
   * @param inId The id to set.
   */
  public void setId(String inId) {
    this.id = inId;
  }

  /**
   * @param inReadonly The readonly to set.
   */
  public void setReadonly(boolean inReadonly) {
    this.readonly = inReadonly;
  }

  /**
   * @param inSharedAs The sharedAs to set.
   */
  public void setSharedAs(String inSharedAs) {
    // A shared name containing an underscore gets an exit-flagged message, and the name is still
    // stored afterwards. A null name skips the check.
    if (inSharedAs != null && inSharedAs.indexOf('_') != -1) {
      JSDTMessage message = MessageManager.getPopulatedJMO(
          MessageAbstraction.RB_NAMES[0], 
          "Invalid Shared Name", "VariableConfigurationModel", 
          1, new String[] {inSharedAs});
      message.setExitFlag(true);
      MessageDisplayer.displayMessage(message);
    }

    this.sharedAs = inSharedAs;
  }
}
