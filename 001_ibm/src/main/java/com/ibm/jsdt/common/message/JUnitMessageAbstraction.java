package com.ibm.jsdt.common.message;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.ResourceStringManager;
import com.ibm.jsdt.main.MainManagerMessagesNLS;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * This class is responsible for insuring that the message bundles and the message abstractions are consistent.  
 * <p>
 * Additionally, we have insurance here that no messages appearing in a Resource bundle do NOT have a corresponding 
 * message abstraction defined.
 * <p>
 * Finally, this class also insures that message abstractions jive with each other.
 */
public class JUnitMessageAbstraction extends TestCase {
   
   private static final String copyright = "(C) Copyright Example Vendor 2002.";  

   /**
    * Creates a new instance of <em>JUnitMessageAbstraction</em>.
    * 
    * @param methodName    The method to invoke.
    */
   public JUnitMessageAbstraction(final String methodName) {
      super(methodName);
   }   

   /**
    * There is nothing to setup.
    */
   protected void setUp() {}
   
   /**
    * There is nothing to cleanup. 
    */    
   protected void tearDown() {}
   
   /**
    * Insure that all messages defined for all resource bundles have
    * a corresponding message abstraction defined.
    */
   public void testAllMessagesHaveAbstractions() {
      // Only the main manager bundle and its key table are checked here, so each further bundle
      // needs its own call.
      this.testMessagesInBundleHaveAbstractions( ResourceStringManager.mainManagerNLS(), MainManagerMessagesNLS.getMessages() );
   }
                                                           
   /**
    * Test to insure that each message defined in the specified message bundle
    * has a corresponding abstraction defined in the (static) list of message 
    * abstractions.<p>
    * 
    * @param checkBundleName  The name of the resource bundle to check.
    * @param keysAndArgCounts The message keys and argument counts in that resource
    *                         bundle.
    */
   private void testMessagesInBundleHaveAbstractions( String checkBundleName, Object[][] keysAndArgCounts ) {
      // Each row holds the message key at index 0, and other columns are not read here. An empty
      // table passes without any assertion.
      for ( int loop=0; loop < keysAndArgCounts.length; loop++ ) {
         // Display an error for a message without a corresponding abstraction.
         if ( !MessageManager.messageAbstractionExists(checkBundleName,(String)keysAndArgCounts[loop][0]) ) {
            // The report is printed before the assertion because assertTrue carries no message to
            // name the bundle and key.
            this.displayFailedTestMessage(checkBundleName,(String)keysAndArgCounts[loop][0],"This message has an entry in the specified message bundle but none in the message abstraction object.");
         }

         // The first missing abstraction ends the test, so later keys are not checked in the same
         // run.
         assertTrue( MessageManager.messageAbstractionExists(checkBundleName,(String)keysAndArgCounts[loop][0]) );

      }          
   }   
      
   /**
    * Test to insure that each message abstraction defined in the static array has
    * a corresponding message in it's appropriate message bundle.
    */
   public void testAllAbstractionsHaveMessages() {
      // Keys are looked up only for BeanUtils.getDefaultLocale(), so a key found only in another
      // locale's bundle fails here.
      for (int loop=0; loop < MessageAbstraction.messageAbstractions.length;loop++) {
         // Display an error for an abstraction without a corresponding message.
         if ( !ResourceStringManager.keyExists(MessageAbstraction.messageAbstractions[loop].getResourceBundleKey(),MessageAbstraction.messageAbstractions[loop].getResourceBundle(),BeanUtils.getDefaultLocale()) ) {
            this.displayFailedTestMessage(MessageAbstraction.messageAbstractions[loop].getResourceBundle(),MessageAbstraction.messageAbstractions[loop].getResourceBundleKey(),"This message has an entry in the message abstraction object but none in the specified message bundle.");
         }
                  
         assertTrue( ResourceStringManager.keyExists(MessageAbstraction.messageAbstractions[loop].getResourceBundleKey(),MessageAbstraction.messageAbstractions[loop].getResourceBundle(),BeanUtils.getDefaultLocale()) );
      }
   }
                                                            
   /**
    * If there is a message that can't be found or a message abstraction can't be found,
    * I want to have a nice, clean, easily read message saying so.  
    * 
    * @param resourceBundle The resource bundle of the message.
    * @param messageKey The bundle key that doesn't match both.
    * @param errorMessage The error message.
    */
   private void displayFailedTestMessage( String resourceBundle, String messageKey, String errorMessage ) {
      
      // A newline followed by the indentation of each line.
      String indent = "\n   ";
      
      // The output opens with an empty indented line, gives each non-null argument its own
      // indented line, and ends with two more, leaving null arguments out. For bundle B, key K and
      // a null error it is "\n   \n   BUNDLE: B\n   KEY   : K\n   \n   ".
      String output = indent;
      output = resourceBundle != null ? output + indent + "BUNDLE: " + resourceBundle : output + "";
      output = messageKey != null ? output + indent + "KEY   : " + messageKey : output + "";
      output = errorMessage != null ? output + indent + "ERROR : " + errorMessage : output + "";
      output += indent + indent;
      
      System.out.println( output );
      
   }
   
   /**
    * Insure that we are not creating/using message abstractions when we shouldn't.
    * These rules are defined in the MessageAbstraction.isValid() method.
    */
   public void testMessagesAreValid() {
      for (int loop=0; loop < MessageAbstraction.messageAbstractions.length;loop++) {
         // The validity rules live in isValid(), and the first invalid abstraction stops the loop.
         assertTrue( MessageAbstraction.messageAbstractions[loop].isValid() );
      }
   }
   
   /**
    * Insure that all message keys are unique.
    */
   public void testMessageKeysAreUnique() {
      // Uniqueness is checked over the bundle and key pair, so the same key may appear in two
      // different bundles.
      assertTrue( new SearchStructure( MessageAbstraction.messageAbstractions, new String[]{"resourceBundle","resourceBundleKey"}, true ).isValid() );
   }
   
   /**
    * Insure that all message control numbers are unique.
    */
   public void testMessageControlNumbersAreUnique() {
      // Control numbers must be unique across all bundles, not just within one.
      assertTrue( new SearchStructure( MessageAbstraction.messageAbstractions, "messageControlNumber", true ).isValid() );
   }
   
   /**
    * Test to insure that each title is defined to be valid if the message has
    * a DIALOG presentation style.
    */
   public void testMessageTitlesAreValid() {
      for (int loop=0; loop < MessageAbstraction.messageAbstractions.length;loop++) {
         // Only check the titles of DIALOGs (presentation bit 8).
         if ( (MessageAbstraction.messageAbstractions[loop].getPresentation() & 8) != 0 ) {
            assertTrue( !MessageAbstraction.messageAbstractions[loop].getTitle().equals("!!!!!!!!!!") );
         }
      }
   }
   
    /**
    * @return TestSuite   The test suite that rolls up this set of test cases.
    */
   public static Test suite() {
      // The class is looked up by name once and cached in suiteClass, so this string must follow
      // any rename or move of the class.
      return new TestSuite( (suiteClass==null) ? (suiteClass=classForName("com.ibm.jsdt.common.message.JUnitMessageAbstraction")) : suiteClass );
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
   
   /**
    * Turns the checked ClassNotFoundException into an unchecked error so suite() needs no throws
    * clause.
    */
   static Class classForName(String name) {
      try {
         return Class.forName(name);
      } catch(ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }                
   }
}
