package com.ibm.jsdt.common.message;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * This represents the JUnitTest for JSDTMessage. See JUnit documentation for running the test using Runner.
 */
public class JUnitJSDTMessage extends TestCase {
   private static final String copyright = "(C) Copyright Example Vendor 2002. ";

   // This a standard fully qualified resourceBundleKey String for the class source.
   private final static String SOURCE = "com.ibm.jsdt.common.message.JUnitMessageManager";

   // Define data members.
   private JSDTMessage jmo;

   /**
    * Used by JUnit.
    */
   public JUnitJSDTMessage(String name) {
      super(name);
   }

   protected void setUp() {
   }

   protected void tearDown() {
      // Just assign null to jmo since again it is re-assigned in the next test case.
      jmo = null;
   }

   /**
    * Relies on the abstraction data of the first default bundle. Row 0 must be a complete message,
    * and rows 3 and 4 must be bundle keys without a message abstraction.
    */
   public void testValidateMessage() {

      /** 5 test cases to check on.
       * 1) Proper resourceBundle and Key. Expect to get a valid Message Object.
       * 2) Invalid resourceBundle with valid resourceBundleKey. Expect to get an errorFlag and the first default resource bundle name
       * stored as the message resourceBundle in the Message Object.
       * 3) Valid resourceBundle name with invalid resourceBundleKey. Expect to get an errorFlag
       * and "bundle key error" stored as the resourceBundleKey in the Message Object.
       * 4) Valid resourceBundle name with valid resourceBundleKey "Title" but no Message AbstractionProperties. Expect to get an errorFlag and
       * "abstraction key error" stored as the resourceBundleKey in the Message Object.
       *	5) Valid resourceBundle name with valid resourceBundleKey "Machine Details" but no Message AbstractionProperties. Expect to get an errorFlag and
       * "abstraction key error" stored as the resourceBundleKey in the Message Object.
       */
      // Define and initialize an array containing the above test case info.
      String resourceBundles[][] = { { MessageAbstraction.RB_NAMES[0], "installation successful", "installation successful" },
              { "baaadResourceBundleName", "Generate package msg", MessageAbstraction.RB_NAMES[0] },
              { MessageAbstraction.RB_NAMES[0], "baaadResourceBundleKey", "bundle key error" },
              { MessageAbstraction.RB_NAMES[0], "Title", "abstraction key error" },
              { MessageAbstraction.RB_NAMES[0], "Machine Details", "abstraction key error" } };

      // The one associated test case that we expect to be a valid message.
      int correctTestCase = 0;

      for (int i = 0; i < resourceBundles.length; i++) {

         jmo = MessageManager.getPopulatedJMO(resourceBundles[i][0], resourceBundles[i][1], SOURCE, 0);

         // Validate.
         assertTrue((i == correctTestCase) ? !jmo.getErrorFlag() : jmo.getErrorFlag());
         // The third column may match either the resulting bundle or the key. A bad bundle is
         // replaced by the first default bundle, while the other errors replace the key.
         assertTrue((jmo.getResourceBundle().equals(resourceBundles[i][2])) || (jmo.getResourceBundleKey().equals(resourceBundles[i][2])));

         // Reset jmo.
         jmo = null;
      }
   }

   /**
    * Needs the global default-token setting off. With it on, the passed tokens are ignored and no
    * token error occurs.
    */
   public void testValidateMessageTokens() {

      /**	Four test cases to check on.
       * 1) Proper number of tokens. Expect to get a valid Message Object.
       * 2) Incorrect number of tokens. Expect to get an errorFlag and "token error" stored as the resourceBundleKey in the Message Object. The
       * Message Abstraction properties for this message expect 3 tokens. 4 are passed in below.
       * 3) Incorrect number of tokens. Expect to get an errorFlag and "token error" stored as the resourceBundleKey in the Message Object. The
       *	Message Abstraction properties for this message expect 3 tokens. 1 is passed in below.
       * 4) No tokens passed in. Expect to get an errorFlag and "token error" stored as the resourceBundleKey in the Message Object.
       */
      // Define and initialize array to hold the number of tokens for each test case along with the actual tokens.
      String[][] tokens = { { "zero1", "one", "two" }, { "zero2", "one", "two", "three" }, { "zero3" } };

      // The one associated test case that we expect to be a valid message.
      int correctTestCase = 0;

      // The test case that passes no tokens.
      int tokenTestCase = tokens.length;

      // Runs one pass past the array. For that index the ternary calls the overload without tokens
      // and never reads tokens[i].
      for (int i = 0; i <= tokens.length; i++) {

         jmo = (i == tokenTestCase) ? (MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0], "Build file not found", SOURCE, 0)) : (MessageManager
                 .getPopulatedJMO(MessageAbstraction.RB_NAMES[0], "Build file not found", SOURCE, 0, tokens[i]));

         // Validate.
         assertTrue((i == correctTestCase) ? !jmo.getErrorFlag() : jmo.getErrorFlag());
         assertTrue((i == correctTestCase) ? (jmo.getResourceBundleKey().equals("Build file not found")) : (jmo.getResourceBundleKey().equals("token error")));

         // Reset jmo.
         jmo = null;
      }
   }

   /**
    * The message keeps the other format of its abstraction, which differs from its format.
    */
   public void testOtherMessageCtrlNumberFormat() {
      jmo = MessageManager.getPopulatedJMO(MessageAbstraction.RB_NAMES[0], "installation successful", SOURCE, 0);
      assertEquals(MessageManager.getAbstractProperty(jmo, JSDTMessage.OTHER_MESSAGE_CONTROL_NUMBER_FORMAT), jmo.getOtherMessageCtrlNumberFormat());
      assertFalse(jmo.getOtherMessageCtrlNumberFormat().equals(jmo.getMessageCtrlNumberFormat()));
   }

   public static Test suite() {
      // The test class is loaded by name once and cached in the static field.
      return new TestSuite(jsdtMessageTestClass == null ? (jsdtMessageTestClass = classForName("com.ibm.jsdt.common.message.JUnitJSDTMessage")) : jsdtMessageTestClass);
   }

   public static void main(String[] args) {
      TestRunner.run(suite());

   } static Class jsdtMessageTestClass;

   static Class classForName(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         // A missing class surfaces as an Error rather than a checked exception.
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

}
