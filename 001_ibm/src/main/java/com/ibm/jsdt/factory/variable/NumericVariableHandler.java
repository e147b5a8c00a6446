package com.ibm.jsdt.factory.variable;

import com.ibm.jsdt.factory.base.BuildController;
import com.ibm.jsdt.factory.base.Factory;

/**
 * Variable handler for numeric variables.
 *
 */


public class NumericVariableHandler extends VariableHandler
{
  private static final String copyright = "(C) Copyright IBM Corporation 2007.";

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

}
