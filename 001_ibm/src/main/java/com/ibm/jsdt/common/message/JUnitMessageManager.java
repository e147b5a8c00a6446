package com.ibm.jsdt.common.message;

import java.util.Vector;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * Tests for the MessageManager.  This is done by:
 * <ul>
 *    <li> Insuring that there is a valid Message Abstraction defined.
 *    <li> Insuring that the populated and collected JMOs carry the expected properties.
 * </ul>
 */
public class JUnitMessageManager extends TestCase {

   private static final String copyright = "(C) Copyright Example Vendor 2002. ";

   /**
    * Construct this test case to run the specified other test method.
    */
   public JUnitMessageManager( final String methodName ) {
      super(methodName);
   }

   /**
    * There is nothing to setup.
    */
   protected void setUp() 
   {}


   /**
    * There is nothing to cleanup. 
    */
   protected void tearDown() 
   {}
   
   /**
    * Test the is level validity method.
    */
   public void testIsLevelMaskValid() {
      
      // test single masks
      assertTrue( MessageManager.isLevelMaskValid(1) );
      // Levels 1, 2 and 4 are each valid on their own, and 0 is rejected.
      assertTrue( MessageManager.isLevelMaskValid(4) );
      assertTrue( MessageManager.isLevelMaskValid(2) );
      assertTrue( !MessageManager.isLevelMaskValid(0) );
      assertTrue( !MessageManager.isLevelMaskValid(0) );
      
   }
   
   /**
    * Test the isPresentationMaskValid method.
    */
   public void testIsPresentationMaskValid() {
         
         // test single masks
         assertTrue( MessageManager.isPresentationMaskValid(63) );
         // Besides 63 above (1+2+4+8+16+32), each single bit is accepted; 0 is not.
         assertTrue( MessageManager.isPresentationMaskValid(8) );
         assertTrue( MessageManager.isPresentationMaskValid(4) );
         assertTrue( MessageManager.isPresentationMaskValid(2) );
         assertTrue( MessageManager.isPresentationMaskValid(16) );
         assertTrue( MessageManager.isPresentationMaskValid(32) );
         assertTrue( !MessageManager.isPresentationMaskValid(0) );
         assertTrue( !MessageManager.isPresentationMaskValid(0) );
         
   }
   
   /**
    * Test the isMessageAbstractionExists method.
    */
   public void testMessageAbstractionExists() {
      
      // Test all implemented message to insure that they all pass the message abstraction exists
      for (int loop=0; loop < MessageAbstraction.messageAbstractions.length;loop++) {
         // Every abstraction must be found again by its own bundle and key.
         assertTrue( MessageManager.messageAbstractionExists(MessageAbstraction.messageAbstractions[loop].getResourceBundle(),MessageAbstraction.messageAbstractions[loop].getResourceBundleKey()) );
      }
      
      // Test a single invalid message to insure that it does not pass the message abstraction exists
      assertTrue( !MessageManager.messageAbstractionExists(MessageAbstraction.RB_NAMES[0],"This Is A Bad Key Name") );
      
      // Test a single invalid resource bundle name to insure that it does not pass the message abstraction exists
      assertTrue( !MessageManager.messageAbstractionExists("This Is A Bad Resource Bundle Name","This Is A Bad Key Name") );
      
   }
   
   /**
    * Test the isMessageTokenAbstractionExists method.
    */
   public void testMessageTokenAbstractionExists() {
      
      // Test all implemented message tokens to insure that all defined tokens have an abstraction
      for (int loop=0; loop < MessageAbstraction.messageAbstractions.length;loop++) {
         // for this message...
         for ( int loop2 = 0; loop2 < MessageManager.getMessageTokenSize(MessageAbstraction.messageAbstractions[loop].getResourceBundle(),MessageAbstraction.messageAbstractions[loop].getResourceBundleKey());loop2++) {
            // ...assert that each segment of the specified message has a corresponding message token
            assertTrue( MessageManager.messageTokenAbstractionExists(MessageAbstraction.messageAbstractions[loop].getResourceBundle(),MessageAbstraction.messageAbstractions[loop].getResourceBundleKey(),loop2) );
            
            // also, test the edge conditions
            if (loop2==0) { // first segment so test a condition BEFORE this one
               // Index -1 must never resolve to a token. Messages with zero tokens skip the inner
               // loop and are not probed.
               assertTrue( !MessageManager.messageTokenAbstractionExists(MessageAbstraction.messageAbstractions[loop].getResourceBundle(),MessageAbstraction.messageAbstractions[loop].getResourceBundleKey(),loop2-1) );
            }
            
            if (loop2==MessageManager.getMessageTokenSize(MessageAbstraction.messageAbstractions[loop].getResourceBundle(),MessageAbstraction.messageAbstractions[loop].getResourceBundleKey())-1) { // last sement so test a condition AFTER this one
               assertTrue( !MessageManager.messageTokenAbstractionExists(MessageAbstraction.messageAbstractions[loop].getResourceBundle(),MessageAbstraction.messageAbstractions[loop].getResourceBundleKey(),loop2+1) );
            }
         }
         
      }     
   }
   
   /**
    * Test the getAbstractProperty method.
    */
   public void testGetAbstractProperty() {
      
      // Test all implemented messages to insure that getAbstractProperty returns the message control number
      for (int loop=0; loop < MessageAbstraction.messageAbstractions.length;loop++) {
         // The value is compared with equals, so getAbstractProperty must return non-null for
         // "messageControlNumber".
         assertTrue( MessageManager.getAbstractProperty(MessageAbstraction.messageAbstractions[loop].getResourceBundle(),MessageAbstraction.messageAbstractions[loop].getResourceBundleKey(),"messageControlNumber").equals(MessageAbstraction.messageAbstractions[loop].getMessageControlNumber()) );
      }     
      
   }
   
   /**
    * Test that a populated JMO carries the properties of its message abstraction.
    */
   public void testGetPopulatedJMO() {
      
      // Loop through each message abstraction...
      for (int loop=0; loop < MessageAbstraction.messageAbstractions.length;loop++) {
         
         // Quick cache of pertinant values...
         String bundle = MessageAbstraction.messageAbstractions[loop].getResourceBundle();
         String key = MessageAbstraction.messageAbstractions[loop].getResourceBundleKey();
         String title = MessageAbstraction.messageAbstractions[loop].getTitle();
         int presentationType = MessageAbstraction.messageAbstractions[loop].getPresentation();
         int severity = MessageAbstraction.messageAbstractions[loop].getLevel();
         int tokenCount = MessageManager.getMessageTokenSize(bundle,key);
         
         // Get a pre-populated JMO and test various properties of the created JMO
         JSDTMessage jmo = null; //    = specified category involving no tokens.
         // The token count picks the overload: zero tokens use the call without an array,
         // otherwise one placeholder is made per token. For 3 tokens these are "value 0", "value
         // 1" and "value 2".
         if ( tokenCount == 0 ) {
            jmo = MessageManager.getPopulatedJMO(bundle,key,"source_string",0);
         }
         else {
            String[] tokens = new String[ tokenCount ];   // = specified category involving n tokens
            for ( int loop2=0; loop2 < tokens.length; loop2++ ) {
               tokens[loop2] = "value " + loop2;
            }
            jmo = MessageManager.getPopulatedJMO(bundle,key,"source_string",0,tokens);
         }
         
         // Test to insure that we are receiving valid JMO
         assertTrue( jmo != null );   // we have a JMO
         assertTrue( jmo instanceof JSDTMessage );   // it is of the expected type
         assertTrue( jmo.getDisplayMessageString() != null );  // we get a message
         assertTrue( jmo.getResourceBundle().equals(bundle) );  // the bundle is accurate
         assertTrue( jmo.getResourceBundleKey().equals(key) );  // the key is accurate
         // equals(null) is false, so a null abstraction title can only pass through the second
         // clause.
         assertTrue( jmo.getTitleKey().equals(title) || (title==null && jmo.getTitleKey().equals("!!!!!!!!!!")) );   // the title is accurate
         assertTrue( jmo.getPresentation() == presentationType );  // the presentation is accurate
         assertTrue( jmo.getLevel() == severity );                 // the severity is accurate
         assertTrue( jmo.getSourceId().equals("source_string") ); // the source id is accurate
         // The creator id is expected to be the name of this test class.
         assertTrue( jmo.getArtifactCreatorId().equals(this.getClass().getName()) ); // the creator id is accurate
      }
      
   }
   
   /**
    * Test the collection of all messages of a specific display type.
    */
   public void testCreateJMOsForOneDisplayType() {
      
      Vector outputJMOs = null;
      
      // Test every message to see if it returns the display type it is expected to.
      
      // A single category to test.
      String resourceBundle = MessageAbstraction.RB_NAMES[0];
      
      // All of the possible outcomes for a single valid display message type.
      int[] singleDisplayPresentationTypes = new int[] { 8, 1, 2, 4 } ;
                  
         // Only the single-bit types 8, 1, 2 and 4 are checked, and only within RB_NAMES[0]; an
         // empty result passes.
         for (int loop2=0; loop2 < singleDisplayPresentationTypes.length; loop2++) {
         
         // Step 1: Test each display type to insure that all JMOs returned are of the specified type.
         outputJMOs = MessageManager.createJMOsForOneDisplayType(singleDisplayPresentationTypes[loop2],resourceBundle);
         for (int loop=0; loop < outputJMOs.size(); loop++) {
            assertTrue( outputJMOs.elementAt(loop) != null );
            assertTrue( outputJMOs.elementAt(loop) instanceof JSDTMessage );
            // Each returned JMO must have exactly the requested presentation, not merely include
            // that bit.
            assertTrue( ((JSDTMessage)outputJMOs.elementAt(loop)).getPresentation() == singleDisplayPresentationTypes[loop2] );  
         }
         
      }
      
      // Test invalid masks, all of which should produce 0 count of JMOs.
      int[] invalidDisplayPresentationTypes = new int[] { 0, 3, 3, 5, 7, 9, 15, 17, 31, 33, 63 } ;      
      
      // These calls use the overload without a bundle, unlike step 1. Apart from 0, each value
      // combines bits, for example 3 = 1+2, 9 = 1+8 and 33 = 1+32.
      for (int loop2=0; loop2 < invalidDisplayPresentationTypes.length; loop2++) {
         
         // Step 2: Test each invalid display type to insure that no JMOs are returned.
         Vector results = null;
         outputJMOs = MessageManager.createJMOsForOneDisplayType(invalidDisplayPresentationTypes[loop2]);
         if ( !outputJMOs.isEmpty() ) {
            // Printed before the assertion so that the failing value is known.
            System.out.println("Failed with presentation value: " + invalidDisplayPresentationTypes[loop2]);
         }
         assertTrue( outputJMOs.isEmpty()  );
         
      }
      
   }
   
   /**
    * @return TestSuite   The test suite that rolls up this set of test cases.
    */
   public static Test suite() {
      // The class is looked up by name and cached, so this string must follow any rename or move
      // of the class.
      return new TestSuite( (suiteClass==null) ? (suiteClass=classForName("com.ibm.jsdt.common.message.JUnitMessageManager")) : suiteClass );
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
