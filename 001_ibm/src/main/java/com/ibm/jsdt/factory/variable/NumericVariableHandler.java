package com.ibm.jsdt.factory.variable;

import com.ibm.jsdt.factory.base.BuildController;
import com.ibm.jsdt.factory.base.Factory;

import java.util.Map;

/**
 * Variable handler for numeric variables.
 *
 */


public class NumericVariableHandler extends VariableHandler
{
  private static final String copyright = "(C) Copyright IBM Corporation 2007.";

  private String port;

  //  * * * * * * * * * * * * * *
  //  *       Constructors      *
  //  * * * * * * * * * * * * * *

  /**
   * Class Constructor.
   * 
   * 
   */
  public NumericVariableHandler( BuildController myBuildController, Factory myFactory )
  {
      super( myBuildController, myFactory );

  }

  //  * * * * * * * * * * * * * * * * * * * * * * * *
  //      Overriding methods in VariableHandler
  //  * * * * * * * * * * * * * * * * * * * * * * * *

  /** 
   * Returns variable type.
   */
  public String getVariableType() {
      // This type string is fixed for every numeric handler and overrides the one from
      // VariableHandler. The same name must be used wherever numeric variables are looked up by
      // type.
      return "numericVariable";
  }

  /**
   * Adds the port attribute to those of every variable.
   */
  public Map getAttributesMethodMap() {
    Map attributeMap = super.getAttributesMethodMap();
    attributeMap.put("port", "setPort");
    return attributeMap;
  }

  /**
   * Writes the port attribute with the others; the variable reads it from the bundle.
   */
  public void processAttributes(String elementName) {
    super.processAttributes(elementName);
    setPropertiesValue("port", getPort());
  }

  public Map getBundleKeyMap() {
    Map bundleMap = super.getBundleKeyMap();
    bundleMap.put("port", "var_" + getUserKey() + "_port");
    return bundleMap;
  }

  public String getPort() {
    return port;
  }

  public void setPort(String port) {
    this.port = port;
  }
}
