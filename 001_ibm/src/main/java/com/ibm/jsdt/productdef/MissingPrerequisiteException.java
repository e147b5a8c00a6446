/*
 * Exception for a missing prerequisite, given a message or built from two product descriptions.
 */
package com.ibm.jsdt.productdef;

public class MissingPrerequisiteException extends SuiteDefinitionException
{
   private static final String copyright    = "(C) Copyright Acme Software Ltd. 1999, 2003. ";

   public MissingPrerequisiteException(String message)
   {
      super(message);
   }

   public MissingPrerequisiteException(ProductDescription dependent, ProductDescription prerequisite)
   {
      // Prerequisite comes first, so prerequisite P and dependent D give "P -> D".
      super(prerequisite.toString() + " -> " + dependent.toString());
   }
}
