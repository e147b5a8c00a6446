package com.ibm.jsdt.factory.variable;

import com.ibm.jsdt.factory.base.FactoryHandler;
import com.ibm.jsdt.productdef.NumericVariableModel;
import com.ibm.jsdt.productdef.VariableModel;

/**
 * Variable worker that builds numeric variable models.
 *
 */


public class NumericVariableWorker extends VariableWorker
{
  private static final String copyright = "(C) Copyright IBM Corporation 2007. ";

  //  * * * * * * * * * * * * * *
  //  *       Constructors      *
  //  * * * * * * * * * * * * * *

  /**
   * Class Constructor.
   * @param myHandler 
   * 
   */
  public NumericVariableWorker( FactoryHandler myHandler )
  {
      super( myHandler );
  }

  //  * * * * * * * * * * * * * * * * * * * * * *
  //      Overriding methods in BeanFactoryWorker
  //  * * * * * * * * * * * * * * * * * * * * * *

  
  /** 
   * Create the numeric variable
   */
  public VariableModel newVariable()
  {
      // Each call builds a new model from the user key and bundle name the worker holds at that
      // moment, so set them before calling this.
      NumericVariableModel retval = new NumericVariableModel( getUserKey(), getBundleName() );

      return retval;
  }

}
