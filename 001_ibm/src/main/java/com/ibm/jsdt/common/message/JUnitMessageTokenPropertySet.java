package com.ibm.jsdt.common.message;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * Tests id range checking, property name checking and property lookup on MessageTokenPropertySet.
 */
public class JUnitMessageTokenPropertySet extends TestCase {
   private static final String copyright = "(C) Copyright Example Vendor 2002. ";
   
   /**
    * These bounds match the single-digit token ids 0-9.
    */
   private static final int LOW_ID  = 0;
   private static final int HIGH_ID = 9;

   private MessageTokenPropertySet[] testIdPropertySets;
   private MessageTokenPropertySet testPropertySet;
   
   private boolean translationFlag;
   private int     id;
   
   /**
    * Constructor for JUnitMessageTokenPropertySet.
    * @param name
    */
   public JUnitMessageTokenPropertySet( String name ) {
       super( name );
   }

   /**
    * Set up any values required by each individual test here.
    * @precondition none
    * @postcondtion each test may assume this method has been called before it runs
    */
   protected void setUp() {
      
      // Assemble test ID property sets
      testIdPropertySets = new MessageTokenPropertySet[ HIGH_ID - LOW_ID + 3 ];
      // Kept as fields so testGetPropertyReturnsString compares against the exact values passed to
      // the constructor. setUp runs before every test, so each test starts from these values.
      translationFlag    = false;
      id                 = 0;
      
      // Assemble test successful property set
      testPropertySet = new MessageTokenPropertySet( "MainManagerNLS", "installation successful", id, null, translationFlag, "my description" );
   }
   
   /**
    * Clean up any values here.
    * @precondition none
    * @postcondtion all members used by tests are nulled
    */
   protected void tearDown() {
      
      // Release members
      testIdPropertySets = null;
      // Nulled so no test sees objects left over from another.
      testPropertySet    = null;
   }
   
   /**
    * Verify validity of a variety of id values.
    * @precondition none
    * @postcondtion true or false is returned and validated
    * @notes Modify MessageTokenPropertySet
    */
   public void testIdRangeCheck() {
      
      // Assemble test property sets - The array holds every id in the range plus
      //                               one id below it (index 0) and one id above it (last index)
      int offset = LOW_ID - 1;
      // With ids 0-9 the array has 12 slots, and offset -1 maps them to ids -1..10. Only the ten
      // ids inside the range must be valid, and the two outer ones must be rejected.
      for ( int i = 0; i < testIdPropertySets.length; i++ ) {
         if ( i + offset >= 0 &&
              i + offset <= HIGH_ID ) {
            testIdPropertySets[i] = new MessageTokenPropertySet( "MainManagerNLS", "installation successful", i+offset, "name", false, "description" );
            assertTrue( testIdPropertySets[i].isValid() );
         }
         else {
            testIdPropertySets[i] = new MessageTokenPropertySet( "MainManagerNLS", "installation successful", i+offset, "name", false, "description" );
            assertTrue( !testIdPropertySets[i].isValid() );
         }
      }
   }
   
   /**
    * Test if properties are legal.
    * @precondition none
    * @postcondtion a valid, an invalid and a null property name are tested and verified
    * @notes Modify isPropertyValid() in MessageTokenPropertySet
    */
   public void testPropertyIsValid() {
      
      // Attempt correct keyword
      assertTrue( testPropertySet.isPropertyValid( "resourceBundle" ) );
      
      // Attempt incorrect keyword
      assertTrue( !testPropertySet.isPropertyValid( "garbage" ) );
      
      // Bounds check
      assertTrue( !testPropertySet.isPropertyValid( null ) );
   }
   
   /**
    * Test if the proper values are returned for the supported properties
    * @precondition properties passed testPropertyIsValid()
    * @postcondtion values for properties are verified to be correct
    * @notes Modify MessageTokenPropertySet.getProperty()
    */
   public void testGetPropertyReturnsString() {

      // getProperty returns strings, so the setUp values compare as "false" and "0".
      assertEquals( new Boolean( translationFlag ).toString(), testPropertySet.getProperty( "translationFlag" ) );
      assertEquals( Integer.toString( id ), testPropertySet.getProperty( "id" ) );

      // Bounds check
      assertEquals( null, testPropertySet.getProperty( null ) );

      // Get message description.
      assertEquals( "my description", testPropertySet.getProperty( "description" ) );
   }
   
   /**
    * Returns the suite.  This is required by
    *   the JUnit interface.
    * @precondition none
    * @postcondtion none
    */
   public static Test suite() {
      // The Class is loaded by name once and cached in testClass for later calls.
      return new TestSuite( testClass == null ? (testClass = loadClass("com.ibm.jsdt.common.message.JUnitMessageTokenPropertySet")) : testClass);
   }
   
   /**
    * Runs the suite.  This is required by
    *   the JUnit interface.
    * @precondition none
    * @postcondtion none
    */
   public static void main( String[] args ) {
      TestRunner.run( suite() );
   }

   static Class testClass;
   static Class loadClass(String className) {
      try {
          return Class.forName( className );
      } catch (ClassNotFoundException e) {
          throw new NoClassDefFoundError(e.getMessage());
      }
   }

}
