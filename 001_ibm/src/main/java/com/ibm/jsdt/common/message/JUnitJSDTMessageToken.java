package com.ibm.jsdt.common.message;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.ResourceStringManager;

import java.util.Vector;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * This represents the JUnitTest for JSDTMessageToken. See JUnit documentation for running the test using Runner.
 * NLS strings in this test should not be externalized.
 */

public class JUnitJSDTMessageToken extends TestCase {
   private static final String copyright = "(C) Copyright Example Vendor 2002. ";

   // Test ResourceBundle name.
   private final static String TEST_RB = ResourceStringManager.mainManagerNLS();

   // Test ResourceBundleKey value.
   private final static String TEST_RBKEY = "logMessage65";

   // Test Message Token string values expected for this test case.
   private final static String[] TEST_TOKEN_VALUES = { "TestToken0", "TestToken1", "TestToken2" };

   // Token vector for the test Message Object. TEST_RBKEY should have 3 tokens.
   private Vector testMessageTokenVector;

   /**
    * Used by JUnit.
    */
   public JUnitJSDTMessageToken(String name) {
      super(name);
   }

   /**
    * The tokens depend on the global default-token setting current at this point.
    * testGetDisplayTokenString leaves it on, so later setUp calls build default tokens that ignore
    * TEST_TOKEN_VALUES.
    */
   protected void setUp() {
      // Create test message object and capture message tokens.
      testMessageTokenVector = MessageManager.getPopulatedJMO(TEST_RB, TEST_RBKEY, this.getClass().getName(), 0, TEST_TOKEN_VALUES).getTokens();
   }

   protected void tearDown() {
      // Clear the message object vector.
      testMessageTokenVector = null;
   }

   public void testSetResourceBundle() {
      // Loop through each message token and compare it's value to to resource bundle.
      for (int i = 0; i < testMessageTokenVector.size(); i++) {
         // Get the resource bundle from the message token object and assert that it is equal to the abstraction bundle.
         String mtResourceBundle = ((JSDTMessageToken) testMessageTokenVector.elementAt(i)).getResourceBundle();
         assertTrue(mtResourceBundle.equals(MessageTokenAbstraction.getMessageTokenAbstraction().getMessageTokenPropertySet(TEST_RB, TEST_RBKEY, i)
                 .getResourceBundle()));
         // Assert bundle is equal to the TEST_RB value.
         assertTrue(mtResourceBundle.equals(TEST_RB));
      }
   }

   public void testSetResourceBundleKey() {
      // Loop through each message token and compare it's value to to resource bundle key.
      for (int i = 0; i < testMessageTokenVector.size(); i++) {
         // Get the resource bundle key from the message token object and assert that it is equal to the abstraction bundle key.
         String mtResourceBundleKey = ((JSDTMessageToken) testMessageTokenVector.elementAt(i)).getResourceBundleKey();
         assertTrue(mtResourceBundleKey.equals(MessageTokenAbstraction.getMessageTokenAbstraction().getMessageTokenPropertySet(TEST_RB, TEST_RBKEY, i)
                 .getResourceBundleKey()));
         // Assert bundle key is equal to the TEST_RBKEY value.
         assertTrue(mtResourceBundleKey.equals(TEST_RBKEY));
      }
   }

   public void testSetId() {
      // Loop through each message token and compare it's value to to id.
      for (int i = 0; i < testMessageTokenVector.size(); i++) {
         // Get the id from the message token object and assert that it is equal to the abstraction id.
         int mtId = ((JSDTMessageToken) testMessageTokenVector.elementAt(i)).getId();
         // Holds only while no token was skipped. setDefaultTokens drops a token whose translation
         // is missing, which would shift the positions.
         assertTrue(mtId == MessageTokenAbstraction.getMessageTokenAbstraction().getMessageTokenPropertySet(TEST_RB, TEST_RBKEY, i).getId());
         // Assert id is equal to the i value.
         assertTrue(mtId == i);
      }
   }

   public void testSetTranslationFlag() {
      // Loop through each message token and compare it's value to to translationFlag.
      for (int i = 0; i < testMessageTokenVector.size(); i++) {
         // Get the translationFlag from the message token object and assert that it is equal to the abstraction translationFlag.
         boolean mtTranslationFlag = ((JSDTMessageToken) testMessageTokenVector.elementAt(i)).getTranslationFlag();
         assertTrue(mtTranslationFlag == MessageTokenAbstraction.getMessageTokenAbstraction().getMessageTokenPropertySet(TEST_RB, TEST_RBKEY, i)
                 .getTranslationFlag());

      }
   }

   public void testSetDescription() {
      // Loop through each message token and compare it's value to to description.
      for (int i = 0; i < testMessageTokenVector.size(); i++) {
         // Get the description from the message token object and assert that it is equal to the abstraction description.
         String mtDescription = ((JSDTMessageToken) testMessageTokenVector.elementAt(i)).getDescription();
         // equals is called on the token's description, so every token abstraction must define one
         // or this throws NullPointerException.
         assertTrue(mtDescription.equals(MessageTokenAbstraction.getMessageTokenAbstraction().getMessageTokenPropertySet(TEST_RB, TEST_RBKEY, i)
                 .getDescription()));
      }
   }

   public void testGetDisplayTokenString() {
      // Test the tokens with flag set to both default and JSDT token values.
      testTokenValue(false, TEST_RB, TEST_RBKEY, TEST_TOKEN_VALUES);
      // Order matters: the run with default tokens off comes first, and the global setting stays
      // on afterwards.
      testTokenValue(true, TEST_RB, TEST_RBKEY, TEST_TOKEN_VALUES);
   }

   /**
    * The abstraction lookups below use TEST_RB and TEST_RBKEY, not the parameters, so callers must
    * pass those same values. The negative check requires each abstraction name, after any
    * translation, to differ from the matching test value.
    */
   private void testTokenValue(boolean useDefault, String resourceBundle, String messageKey, String[] testTokenValues) {
      Vector tokens = null;
      String javaToolsTokenValue = null;
      String defaultTokenValue = null;

      // Set the default value flag;
      MessageManager.setUseDefaultMessageTokens(useDefault);
      // Create test message object and capture message tokens.
      tokens = MessageManager.getPopulatedJMO(resourceBundle, messageKey, this.getClass().getName(), 0, testTokenValues).getTokens();

      // Loop through the token vector and compare each display token string with the default token value from the abstraction or with the
      // original value passed in by the caller.
      for (int i = 0; i < tokens.size(); i++) {
         // Get the JSDT token value string.
         String jtTokenValue = ((JSDTMessageToken) tokens.elementAt(i)).getDisplayTokenString();
         // Get the Token Abstraction properties object.
         MessageTokenPropertySet mtps = MessageTokenAbstraction.getMessageTokenAbstraction().getMessageTokenPropertySet(TEST_RB, TEST_RBKEY, i);
         // Get the Token Abstraction name field that contains the default message value.
         String mtDefaultValue = mtps.getName();

         // Check if the default value need to be translated.
         if (mtps.getTranslationFlag()) {
            // Translated with the default locale to match the no-argument getDisplayTokenString.
            mtDefaultValue = ResourceStringManager.getResourceString(mtDefaultValue, TEST_RB, BeanUtils.getDefaultLocale());
         }

         // Determine which token string to compare.
         String tokenString = useDefault ? mtDefaultValue : testTokenValues[i];

         // Assert the message token value is equal to the default token value when default tokens are used, or to the passed token value otherwise.
         assertTrue(jtTokenValue.equals(tokenString));

         // Determine which token string to compare.
         tokenString = useDefault ? testTokenValues[i] : mtDefaultValue;

         // Assert the message token value is not equal to the opposite token string.
         assertTrue(!jtTokenValue.equals(tokenString));
      }
   }

   public static Test suite() {
      // Loaded by name once and cached, as in the message test.
      return new TestSuite(jsdtMessageTokenTestClass == null ? (jsdtMessageTokenTestClass = classForName("com.ibm.jsdt.common.message.JUnitJSDTMessageToken"))
              : jsdtMessageTokenTestClass);
   }

   public static void main(String[] args) {
      TestRunner.run(suite());

   } static Class jsdtMessageTokenTestClass;

   static Class classForName(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }
}
