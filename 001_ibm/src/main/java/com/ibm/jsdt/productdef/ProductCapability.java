/*
 * A product category that records whether it is required and reads its help text from the resource
 * named by its name key plus "_help_text".
 */
package com.ibm.jsdt.productdef;

public class ProductCapability extends ProductCategory {

  private static final String copyright = "(C) Copyright Example Corp 1999, 2003. ";

  private boolean required;

  public ProductCapability(String nameKey, String displayString) {
      super(nameKey, displayString);

  }

  public String getHelpText() {
      return getResourceString(nameKey+"_help_text");
  }

  public boolean isRequired() {

      return required;
  }

  public void setRequired(boolean value) {
      required = value;

  }

}
