package com.ibm.jsdt.common.message;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * This program is a driver for JUnit tests that test the functionality of 
 * the classes that are related to the generation of localized messages and 
 * explanations.
 */
public class JUnitMessagePackage extends TestCase {
   
   private static final String copyright = "(C) Copyright Example Vendor 2002. ";
   
   /**
    * Constructs a test case with the given name.
    */
   public JUnitMessagePackage( final String methodName ) {
      super(methodName);
   }

   /**
    * @return TestSuite   The test suite that rolls up this set of test cases.
    */
   public static Test suite() {
      
      // Suites run in the order they are added, and each suite() builds its own set of tests.
      TestSuite rollup = new TestSuite();
      
      // Add objects responsible for the properties use by the Message classes.
      rollup.addTest( JUnitJSDTMessage.suite() );
      rollup.addTest( JUnitJSDTMessageToken.suite() );
      rollup.addTest( JUnitMessageAbstraction.suite() );
      // While this suite runs it changes the message log name and path and redirects System.out.
      rollup.addTest( JUnitMessageDisplayer.suite() );
      rollup.addTest( JUnitMessageManager.suite() );
      rollup.addTest( JUnitMessagePropertySet.suite() );
      rollup.addTest( JUnitMessageTokenAbstraction.suite() );
      rollup.addTest( JUnitMessageTokenPropertySet.suite() );
      rollup.addTest( JUnitSearchStructure.suite() );
      
      // The test suite that rolls up this set of test cases.
      return rollup;
   }
   
   /**
    * Runs this suite of tests from the command line.  No parameters are processed.
    *
    * @param args 
    */
   public static void main(String[] args) {
      TestRunner.run( suite() );
   }

}
