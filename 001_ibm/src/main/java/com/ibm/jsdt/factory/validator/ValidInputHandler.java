/*
 * Handles the valid element. It sets the filter type "valid" for its criteria and adds the input
 * validator when the element ends.
 */
package com.ibm.jsdt.factory.validator;

import com.ibm.jsdt.factory.base.BuildController;
import com.ibm.jsdt.factory.base.Factory;

import java.util.HashMap;
import java.util.Map;

/**
 * Handler for the Valid tag
 */
public class ValidInputHandler extends InputHandler {
  private static final String copyright =
    "(C) Copyright Example Vendor 2001, 2003. ";

public ValidInputHandler(BuildController controller, Factory factory) {
  super(controller, factory);
}

protected void setFilterType() {
  // Called from the InputHandler constructor. It accepts every variable type, unlike the invalid
  // handler.
  filterType = "valid";
}

public Map getElementEndMethodMap() {
  HashMap elementMap = new HashMap(super.getElementEndMethodMap());
  elementMap.put("valid", "putValidator");
  return elementMap;

}

}
