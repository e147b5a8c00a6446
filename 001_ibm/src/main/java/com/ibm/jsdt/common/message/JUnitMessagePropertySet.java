package com.ibm.jsdt.common.message;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * Class for testing the functionality associated with the MessagePropertySet
 * class.  JUNIT test cases will be run to test the functionality of this class
 * and to prove/disprove correctness.
 */
public class JUnitMessagePropertySet extends TestCase {
   
   private static final String copyright = "(C) Copyright Example Vendor 2002. ";
   
   /**
    * Constructs a test case with the given name.
    */
   public JUnitMessagePropertySet( final String methodName ) {
      super(methodName);
   }

   private int lowPres;
   private int highPres;
   private int arraySize;
   private MessagePropertySet[] testPresMPS;
   private int lowLvl;
   private int highLvl;
   private int lvlArraySize;
   private MessagePropertySet[] testLvlMPS;
   private int info;
   private int log;
   
   private MessagePropertySet testMPS;

   protected void setUp() {
      
      lowPres = 1;
      highPres = 63;
      // 63 - 1 + 3 = 65 slots cover presentations 0 to 64, one value below and one above the valid
      // range.
      testPresMPS = new MessagePropertySet[highPres - lowPres + 3];
      
      lowLvl = 1;
      highLvl = 4;
      // 4 - 1 + 3 = 6 slots cover levels 0 to 5.
      testLvlMPS = new MessagePropertySet[highLvl - lowLvl + 3];
      
      info = 4;
      log = 1;  
      
      // The arguments are bundle, key, presentation log (1), a null control number, and level info
      // (4).
      testMPS = new MessagePropertySet("MainManagerNLS","installation successful", log, null, info);
   }
   
   protected void tearDown() {
      testPresMPS = null;
      testLvlMPS = null;
      testMPS = null;
   }
   
   /**
    * Utility method that will verify that only messages with appropriate levels 
    * are flagged as valid.
    */
   public void testLevels() {
      
      // lowLvl is 1, so the modifier is 0 and index i is tested as level i.
      int modifier = lowLvl - 1;
      if (modifier == 0 ) {
         modifier = 0;
      }
      
      int level;
      for (int i = 0; i < testLvlMPS.length; i++) {
         level = i + modifier;
         // Only levels 1, 2 and 4 are valid, and 0, 3 and 5 must be rejected, so level is a single
         // bit rather than a range.
         if (level == 1 || level == 2 ||
             level == 4) {
            testLvlMPS[i] = new MessagePropertySet("MainManagerNLS","installation successful",1, "IRU00000", level);
            assertTrue(testLvlMPS[i].isValid());
         } else {
            testLvlMPS[i] = new MessagePropertySet("MainManagerNLS","installation successful",1, "IRU00000", level);
            assertTrue(!testLvlMPS[i].isValid());
         }
      }
      
   }
   
   /**
    * Utility method that will verify that only messages with appropriate presentations 
    * are flagged as valid.
    */
   public void testPresentationRange() {
      
      int modifier = lowPres - 1;
      if (modifier == 0 ) {
         modifier = 0;
      }
      
      int presentation;
      for (int i = 0; i < testPresMPS.length; i++) {
         presentation = i + modifier;
         // Every presentation from 1 to 63 is valid, including combined bits; 0 and 64 are not.
         if (presentation >= lowPres && presentation <= highPres) {
            testPresMPS[i] = new MessagePropertySet("MainManagerNLS","installation successful",presentation, "IRU00000", 4);
            assertTrue(testPresMPS[i].isValid());
         } else {
            testPresMPS[i] = new MessagePropertySet("MainManagerNLS","installation successful",presentation, "IRU00000", 4);
            assertTrue(!testPresMPS[i].isValid());
         }
      }
      
   }
   
   /**
    * Utility method that will verify that only valid keys are known to the
    * MessagePropertySet.
    */
   public void testIsPropertyValid() {
      
      assertTrue(testMPS.isPropertyValid("resourceBundle"));
      assertTrue(testMPS.isPropertyValid("resourceBundleKey"));
      assertTrue(testMPS.isPropertyValid("presentation"));
      assertTrue(testMPS.isPropertyValid("level"));
      assertTrue(!testMPS.isPropertyValid("garbage"));
      assertTrue(!testMPS.isPropertyValid("badPropName"));
      // A null name must be rejected with false rather than an exception.
      assertTrue(!testMPS.isPropertyValid(null));
      
   }
   
   /**
    * Utility method that will verify that the getProperty method returns the
    * String representation of the values passed in.
    */
   public void testGetPropertyReturnsString() {
      
      // Since the PropertySet that is backing the MessagePropertySet is a string, 
      //the MessagePropertySet should be passing back a String that is the numeric 
      //representation of the values initially passed in.
      assertEquals(Integer.toString(info),testMPS.getProperty("level"));
      // Values are stored as strings, so presentation reads back as "1" and level as "4".
      assertEquals(Integer.toString(log),testMPS.getProperty("presentation"));
      assertEquals(null,testMPS.getProperty(null));
      // setUp passed a null control number, so the property reads back as null.
      assertEquals(null,testMPS.getProperty("messageControlNumber"));
      
   }

   /**
    * @return TestSuite   The test suite that rolls up this set of test cases.
    */
   public static Test suite() {
      // The class is looked up by name and cached, so this string must follow any rename or move
      // of the class.
      return new TestSuite( (suiteClass==null) ? (suiteClass=classForName("com.ibm.jsdt.common.message.JUnitMessagePropertySet")) : suiteClass );
   }
   
   /**
    * Runs this suite of tests from the command line.  No parameters are processed.
    *
    * @param args 
    */
   public static void main(String[] args) {
      TestRunner.run( suite() );
   }

   static Class suiteClass;

   static Class classForName(String name) {
      try {
         return Class.forName(name);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

}
