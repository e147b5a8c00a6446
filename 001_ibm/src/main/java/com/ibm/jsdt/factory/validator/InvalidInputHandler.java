/*
 * Handles the invalid element. Its criteria are stored with the filter type "invalid", and a
 * drop-down list variable is rejected with an exit-flagged message. At the end of the element, the
 * input validator is added to the parent variable through putValidator.
 */
package com.ibm.jsdt.factory.validator;

import com.ibm.jsdt.common.message.JSDTMessage;
import com.ibm.jsdt.common.message.MessageAbstraction;
import com.ibm.jsdt.common.message.MessageDisplayer;
import com.ibm.jsdt.common.message.MessageManager;
import com.ibm.jsdt.factory.base.BuildController;
import com.ibm.jsdt.factory.base.Factory;

import java.util.HashMap;
import java.util.Map;

/**
 * Handler for the Invalid tag
 */
public class InvalidInputHandler extends InputHandler {
    private static final String copyright1 = "Licensed Materials - Property of Example Vendor. 5724-A57 5724-J10";
    private static final String copyright2 = "(C) Copyright Example Vendor 2001, 2005. All Rights Reserved.";
    private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

public InvalidInputHandler(BuildController controller, Factory factory) {
  super(controller, factory);
}

/**
 * Called from the InputHandler constructor, before this class's own constructor body runs. The
 * filter type is set even after the rejection message is shown.
 */
protected void setFilterType() {
  if (getParentVariableHandler().getVariableType().equals("dropDownListVariable")) {
    JSDTMessage jmo =
      MessageManager.getPopulatedJMO(
        MessageAbstraction.RB_NAMES[0],
        "incorrectValidationData",
        "InvalidInputHandler",
        1,
        new String[] { getParentVariableHandler().getName(), getParentVariableHandler().getVariableType()});
    jmo.setExitFlag(true);
    MessageDisplayer.displayMessage(jmo);
  }
  filterType = "invalid";
}

public Map getElementEndMethodMap() {
  HashMap elementMap = new HashMap(super.getElementEndMethodMap());
  // Keeps the inherited end mappings and adds putValidator for the closing invalid element.
  elementMap.put("invalid", "putValidator");
  return elementMap;
}
}
