package com.ibm.jsdt.common.message;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.ResourceStringManager;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * Checks the static MessageTokenAbstraction and MessageAbstraction tables against each other and
 * against resource strings loaded for the default locale.
 */
public class JUnitMessageTokenAbstraction extends TestCase {
   private static final String copyright = "(C) Copyright Example Vendor 2002,2004. ";

   /**
    * Constructor for JUnitMessageTokenAbstraction.
    * @param name String
    */
   public JUnitMessageTokenAbstraction( String name ) {
       super( name );
   }

   /**
    * Set up any values required by each individual test here.
    * @precondition none
    * @postcondtion each test may assume this method has been called before it runs
    */
   protected void setUp() {
   }

   /**
    * Clean up any values here.
    * @precondition none
    * @postcondtion all members used by tests are nulled
    */
   protected void tearDown() {
   }
   

   /**
    * Test that all MessageTokenAbstractions are valid.
    * @precondition none
    * @postcondtion if this fails, the cause is deficient MessageTokenAbstraction data
    * @notes Modify MessageTokenAbstraction to Fix
    */
   public void testMessageTokensAreValid() {

      // Every entry must report itself valid. The assertion carries no message, so a failure does
      // not name the index.
      for ( int i = 0; i < MessageTokenAbstraction.messageTokenAbstractions.length; i++ ) {
         assertTrue( MessageTokenAbstraction.messageTokenAbstractions[i].isValid() );
      }
   }
   
   /**
    * Test that the resourceBundle, resourceBundleKey and id combinations are unique
    * @precondition each MessageTokenAbstraction object must be valid
    * @postcondtion if this fails, the cause is duplicated resourceBundle/resourceBundleKey/id entries
    * @notes Modify MessageTokenAbstraction
    */
   public void testMessageTokenKeysAreUnique() {
      
      // Create SearchStructure object
      assertTrue( new SearchStructure( MessageTokenAbstraction.messageTokenAbstractions, new String[]{ "resourceBundle", "resourceBundleKey", "id" }, true ).isValid() );
   }
   
   /**
    * Test that the given ids and the tokens they are used in the MessageTokenAbstraction array 
    * correctly correspond to what the resource bundle key uses (1 to 1) in the specified resource bundle.
    * @precondition all MessageAbstraction objects must already resolve
    * @postcondtion if this fails, the cause is a resource string being altered without also 
    * correcting/altering the MessageTokenAbstraction entries.
    * @notes Modify Resource bundle only now
    */
   public void testMessageTokenIDsAreCorrect() {
   
      boolean thisTokenExists;
      
      // For each messageAbstraction
      for ( int i = 0; i < MessageAbstraction.messageAbstractions.length; i++ ) {
         
         // Verify the object is flagged valid
         assertTrue( MessageAbstraction.messageAbstractions[i].isValid() );
         
         // Retrieve the resource string
         String resourceString = ResourceStringManager.getResourceString( MessageAbstraction.messageAbstractions[i].getResourceBundleKey(), MessageAbstraction.messageAbstractions[i].getResourceBundle(), BeanUtils.getDefaultLocale() );
         
         // Count the token ids
         int[]  tokenCounter          = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 }; // ten slots for ten token ids
         String unparsedMessageString = resourceString;
         // Each pass drops the text up to and including the next "{" and expects one digit
         // followed by "}". For example, "Copied {0} of {1}" counts slots 0 and 1 once each, while
         // "{10}" or a lone "{" fails.
         while ( unparsedMessageString.indexOf( "{" ) != -1 ) {
            
            // Remove previous tokens from string
            unparsedMessageString = unparsedMessageString.substring( unparsedMessageString.indexOf( "{" ) + 1 );
            
            // If invalid token is found, fail
            if ( unparsedMessageString.length() < 2 ||
                 unparsedMessageString.charAt( 0 ) < '0' ||
                 unparsedMessageString.charAt( 0 ) > '9' ||
                 unparsedMessageString.charAt( 1 ) != '}' ) {
               displayFailedTestMessage( MessageAbstraction.messageAbstractions[i].getResourceBundle(), MessageAbstraction.messageAbstractions[i].getResourceBundleKey(), -1, "This message contains token(s) outside the valid token range, 0-9." );
               // assertTrue(false) throws, so the counter index below only ever sees a digit from
               // 0 to 9.
               assertTrue( false ); // The token counter index would be out of range, fail now.
            }

            // Increment counter
            tokenCounter[unparsedMessageString.charAt( 0 ) - '0']++;
         }
         
         // Determine number of consecutive tokens in message
         int tokenCount = -1;
         // Scanning from 9 down, the first nonzero slot marks the highest id, and every lower slot
         // must then be nonzero. So ids must run 0..n without gaps, and "{0} {2}" fails at slot 1.
         // A message with no tokens leaves tokenCount at -1.
         for ( int j = 9; j >= 0; j-- ) {
            
            // The highest token id found sets the token count
            if ( tokenCounter[j] > 0 &&
                 tokenCount == -1 ) {
               // tokenCount holds the highest id rather than a count, which is why the loop below
               // uses <=.
               tokenCount = j;
            }
            
            // If count is already set, this must be a nonzero if it'll stay consecutive
            if ( tokenCount != -1 &&
                 tokenCounter[j] <= 0 ) {
               displayFailedTestMessage( MessageAbstraction.messageAbstractions[i].getResourceBundle(), MessageAbstraction.messageAbstractions[i].getResourceBundleKey(), -1, "The token id(s) in this message do not start with 0 and/or are not consecutive." );
               assertTrue( false );
            }
         }
         
         // For each token, find if string exists for corresponding messageAbstraction
         for ( int j = 0; j <= tokenCount; j++ ) {
            // Each id from 0 to tokenCount needs a token entry with the same bundle and key. With
            // tokenCount at -1 this loop does not run.
            thisTokenExists = MessageManager.messageTokenAbstractionExists( MessageAbstraction.messageAbstractions[i].getResourceBundle(), MessageAbstraction.messageAbstractions[i].getResourceBundleKey(), j );
            
            // Fail if this token doesn't exist
            if ( !thisTokenExists ) {
               displayFailedTestMessage( MessageAbstraction.messageAbstractions[i].getResourceBundle(), MessageAbstraction.messageAbstractions[i].getResourceBundleKey(), j, "This message token does not exist in the message token abstraction object." );
               assertTrue( false );
            }
         }
      }
   }
   
   /**
    * Output a text message for failed test.
    * @precondition none
    * @postcondtion none
    * @notes Modify MessageAbstraction and MessageTokenPropertySet for a user-friendly message to allow easy fixing.
    */
   private void displayFailedTestMessage( String resourceBundle, String key, int tokenId, String error ) {
   
      // Declare
      String indent  = "\n   ";
      // Starting with the indent puts the report on a fresh line, and each present field goes on
      // its own indented line. Null fields and a negative tokenId are left out. Callers pass -1
      // for errors that concern the whole message.
      String message = indent;
      
      // Add bundle, key, id, error
      if ( resourceBundle != null ) {
         message = message + indent + "BUNDLE: " + resourceBundle;
      }
      else {
         message = message + "";
      }
      if ( key != null ) {
         message = message + indent + "KEY   : " + key;
      }
      else {
         message = message + "";
      }
      if ( tokenId >= 0 ) {
         message = message + indent + "TOKEN : " + tokenId;
      }
      else {
         message = message + "";
      }
      if ( error != null ) {
         message = message + indent + "ERROR : " + error;
      }
      else {
         message = message + "";
      }
      
      // Output to fail
      System.out.println( message + indent + indent );
   }
   
   /**
    * Returns the suite.  This is required by
    *   the JUnit interface.
    * @precondition none
    * @postcondtion none
    */
   public static Test suite() {
      // The Class is loaded by name once and cached in testClass for later calls.
      return new TestSuite( testClass == null ? (testClass = loadClass("com.ibm.jsdt.common.message.JUnitMessageTokenAbstraction")) : testClass);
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
   /**
    * ClassNotFoundException becomes the unchecked NoClassDefFoundError, so suite() needs no throws
    * clause.
    */
   static Class loadClass(String className) {
      try {
          return Class.forName( className );
      } catch (ClassNotFoundException e) {
          throw new NoClassDefFoundError(e.getMessage());
      }
   }

}
