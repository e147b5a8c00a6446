package com.ibm.jsdt.common.message;

import com.ibm.jsdt.common.BeanUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Vector;

/**
 * Static class that manages messages including abstractions of messages, general messages and problem subsystem messages.
 * 
 */
public class MessageManager {
   
   private static final String copyright = "(C) Copyright Sample Vendor 2002, 2005. ";
   private static final String CLASSNAME = "com.ibm.jsdt.common.message.MessageManager";
   
   //field used to show that the default message tokens should be used
   private static boolean useDefaultMessageTokens = false;
   
   
   /**
    * Levels are single-bit values: only 1, 2 and 4 pass, so a combined value such as 3 or 6 is
    * rejected.
    */
   protected static boolean isLevelMaskValid(int letterLevel) {
      return (letterLevel == MessageAbstraction.ERROR ||
              letterLevel == MessageAbstraction.WARNING ||
              letterLevel == MessageAbstraction.INFO);
   }//eom
   
   
   protected static boolean isPresentationMaskValid(int presentation) {
      // A presentation mask uses the six low bits, so any value from 1 to 63 passes. Zero,
      // negatives and values of 64 or more are rejected.
      return (presentation > 0 && presentation <= MessageAbstraction.ALL);
   }//eom
   
   
   protected static boolean messageAbstractionExists(String resourceBundle, String messageKey) {
      // A null bundle or key gives false without consulting the abstraction singleton.
      return ((resourceBundle == null || messageKey == null) ? false : MessageAbstraction.getMessageAbstraction().isKeyValid(resourceBundle, messageKey));
   }//eom
   
   
   protected static boolean messageTokenAbstractionExists(String resourceBundle, String messageKey, int tokenId) {
      return ((resourceBundle == null || messageKey == null) ? false : MessageTokenAbstraction.getMessageTokenAbstraction().isKeyValid(resourceBundle, messageKey, tokenId));
   }//eom
   

   protected static String getAbstractProperty(String resourceBundle, String messageKey, String attribute) {
      // Returns null when the message is not in the abstraction and also when the attribute is not
      // one of its mapped properties.
      return (messageAbstractionExists(resourceBundle, messageKey) ? MessageAbstraction.getMessageAbstraction().getMessagePropertySet(resourceBundle, messageKey).getProperty(attribute) : null);
   }//eom
   
   
   /**
    * Same lookup driven by a message object. A null message, or one whose bundle and key are not
    * in the abstraction, gives null.
    */
   protected static String getAbstractProperty(JSDTMessage messageObj, String attribute) {
      String property = null;
      
      if (messageObj != null) {
         //grab the message info from the JSDTMessage object
         String resourceBundle = messageObj.getResourceBundle();
         String messageKey = messageObj.getResourceBundleKey();
         
         //check that the message abstraction filled out by the person is valid
         if (messageAbstractionExists(resourceBundle, messageKey)) {
            property = MessageAbstraction.getMessageAbstraction().getMessagePropertySet(resourceBundle, messageKey).getProperty(attribute);
         }//end if success
      }//end if success
      
      return property;
   }//eom
   
   
   /**
    * Token-level variant of the lookup. The token id is part of the key, so the same bundle and
    * key can hold a different property set for each token.
    */
   protected static String getAbstractProperty(String resourceBundle, String messageKey, int tokenId, String attribute) {
      return (messageTokenAbstractionExists(resourceBundle, messageKey, tokenId) ? MessageTokenAbstraction.getMessageTokenAbstraction().getMessageTokenPropertySet(resourceBundle, messageKey, tokenId).getProperty(attribute) : null);
   }//eom
   
   
   /**
    * A null token object, or one not found in the token abstraction, gives null.
    */
   protected static String getAbstractProperty(JSDTMessageToken messageTokenObj, String attribute) {
      String property = null;
   
      if (messageTokenObj != null) {
         //grab the message token info from the JSDTMessageToken object
         String resourceBundle = messageTokenObj.getResourceBundle();
         String messageKey = messageTokenObj.getResourceBundleKey();
         int tokenId = messageTokenObj.getId();
         
         //check that the message token abstraction filled out by the person is valid
         if (messageTokenAbstractionExists(resourceBundle, messageKey, tokenId)) {
            property = MessageTokenAbstraction.getMessageTokenAbstraction().getMessageTokenPropertySet(resourceBundle, messageKey, tokenId).getProperty(attribute);
         }//end if success
      }//end if success
   
      return property;
   }//eom
   
   
   protected static int getMessageTokenSize(String resourceBundle, String messageKey) {
      return MessageAbstraction.getMessageAbstraction().getTokenSize(resourceBundle, messageKey);
   }//eom
   

   /**
    * This flag is static, so it is shared by every caller in the VM. createJMOsForOneDisplayType
    * turns it on while it builds messages and turns it off again afterwards.
    */
   protected static void setUseDefaultMessageTokens(boolean value) {
      useDefaultMessageTokens = value;
   }
   
   
   protected static boolean getUseDefaultMessageTokens() {
      return useDefaultMessageTokens;
   }
   
   
   protected static boolean isNewPresentationValidForMessage(String resourceBundle, String messageKey, int mask) {
      // The message must exist in the abstraction. Otherwise getAbstractProperty returns null and
      // parseInt throws NumberFormatException.
      int presentation = Integer.parseInt(getAbstractProperty(resourceBundle, messageKey, "presentation"));
   
      // Every bit of the mask must be present in the message's presentation. For example,
      // presentation 6 (binary 110) accepts mask 2 or 4 or 6, but rejects mask 3.
      return ((presentation & mask) == mask);
   }//eom
   
   
   protected static boolean isResourceBundleValid(String resourceBundle) {
      // A bundle on its own is looked up with a one-element composite key.
      return MessageAbstraction.getMessageAbstraction().isKeyValid(buildCompositeKey(resourceBundle));
   }//eom
   
   
   protected static String[] getMessageAbstractionPropertyNames() {
      String[] propertyNames = new String[1];
      
      // The names come from the first abstraction entry, which is taken to stand for all entries.
      // If there are no entries, indexing [0] throws ArrayIndexOutOfBoundsException.
      propertyNames = MessageAbstraction.getMessageAbstraction().messageAbstractions[0].getPropertyNames();
      
      return propertyNames;
   }//eom
   
   
   protected static String[] getMessageTokenAbstractionPropertyNames() {
      String[] propertyNames = new String[1];
      
      // The first token abstraction entry supplies the names for every token. The same empty-array
      // rule applies as for messages.
      propertyNames = MessageTokenAbstraction.getMessageTokenAbstraction().messageTokenAbstractions[0].getPropertyNames();
      
      return propertyNames;
   }//eom
   
   
   protected static boolean isValidMessagePropertyName(String name) {
      boolean isValid = false;
      
      // The name is checked only against the first abstraction entry.
      isValid = MessageAbstraction.getMessageAbstraction().messageAbstractions[0].isPropertyValid(name);
      
      return isValid;
   }//eom
   
   
   protected static boolean isValidMessageTokenPropertyName(String name) {
      boolean isValid = false;
      
      isValid = MessageTokenAbstraction.getMessageTokenAbstraction().messageTokenAbstractions[0].isPropertyValid(name);
      
      return isValid;
   }//eom
   
   
   /**
    * Creates Messages for one display type.
    *
    * This is used by clients that parse through the list of message abstractions and need a way to
    * provide a set of dud messages in order to populate token information, message hint type
    * information, ...
    *
    * @param   displayType int  Input  specifies which display type.
    * @return  Vector  __________  Vector of JSDTMessage.
    *
    * @throws - none.
    */
   public static Vector createJMOsForOneDisplayType(int displayType)
   {
      // Uses the default locale from BeanUtils.
      return createJMOsForOneDisplayType(displayType, BeanUtils.getDefaultLocale());
   }//end createJMOsForOneDisplayType
   
   
   /**
    * Creates Messages for one display type and one locale.
    *
    * This is used by clients that parse through the list of message abstractions and need a way to
    * provide a set of dud messages in order to populate token information, message hint type
    * information, ...
    *
    * @param   displayType int   Input  specifies which display type.
    * @param   locale      Locale  __________  the locale to construct messages for.
    * @return  Vector  __________  Vector of JSDTMessage.
    *
    * @throws - none.
    */
   public static Vector createJMOsForOneDisplayType(int displayType, Locale locale)
   {
      Vector result = new Vector();
      Vector jmos = null;
   
      // The results for every bundle in RB_NAMES are appended in array order. A bundle that
      // matches nothing adds nothing.
      for(int i = 0; i < MessageAbstraction.RB_NAMES.length; i++)
      {
         jmos = createJMOsForOneDisplayType(displayType, MessageAbstraction.RB_NAMES[i], locale);
      
         for(int j = 0; j < jmos.size(); j++)
         {
            result.addElement(jmos.elementAt(j));
         }//end for
      }//end for
   
      return result;
   }//end createJMOsForOneDisplayType
   
   
   /**
    * Creates Messages for one display type.
    *
    * This is used by clients that parse through the list of message abstractions and need a way to
    * provide a set of dud messages in order to populate token information, message hint type
    * information, ...
    *
    * @param displayType int  Input:  specifies which display type.
    * @param resourceBundle String Input:  specifies which resource bundle.
    * @return  Vector  __________  Vector of JSDTMessage.
    *
    * @throws - none.
    */
   public static Vector createJMOsForOneDisplayType(int displayType, String resourceBundle)
   {
      return createJMOsForOneDisplayType(displayType, resourceBundle, BeanUtils.getDefaultLocale());
   }//end createJMOsForOneDisplayType
   
   
   /**
    * Creates Messages for one display type and one locale for one resource bundle.
    *
    * This is used by clients that parse through the list of message abstractions and need a way to
    * provide a set of dud messages in order to populate token information, message hint type
    * information, ...
    *
    * @param   displayType int  Input:  specifies which display type.
    * @param   resourceBundle String Input:  specifies which resource bundle.
    * @param   locale      Locale  __________  the locale to construct messages for.
    * @return  Vector  __________  Vector of JSDTMessage.
    *
    * @throws - none.
    */
   public static Vector createJMOsForOneDisplayType(int displayType, String resourceBundle, Locale locale)
   {
      // Returns an empty vector, never null, when any check below fails.
      SearchStructure searchTree = null;
      Vector result = new Vector();
   
      //set the tokens to the default token values from the abstraction
      MessageManager.setUseDefaultMessageTokens(true);
   
      try
      {
      //build a search structure
      if(MessageAbstraction.messageAbstractions.length > 0 && //there are some abs
      MessageAbstraction.messageAbstractions[0].isPropertyValid("resourceBundle") && //ab has property named "resourceBundle"
      MessageAbstraction.messageAbstractions[0].isPropertyValid("presentation"))     //ab has property named "presentation"
      {
         //declare some variables we will need for searching the search structure we will produce
         String[] key = {"resourceBundle", "presentation"};
         ArrayList arrayList = null;
      
         //rule out a message abstraction problem
         if(MessageManager.isPresentationMaskValid(displayType))
         {
            //rule out client error.  Validate that the display type is really a display type
            boolean isValidDisplayType = false;
         
            // The mask must also equal one listed presentation value exactly. A combination that
            // is not listed, such as two display bits together, yields no messages.
            for(int i = 0; i < MessageAbstraction.PRESENTATION_VALUES.length && !isValidDisplayType; i++)
            {
               if(displayType == MessageAbstraction.PRESENTATION_VALUES[i])
               {
                  isValidDisplayType = true;
               }//end if
            }//end for
         
            if(isValidDisplayType)
            {
               //try to build a search structure
               MessageAbstraction.getMessageAbstraction();
               searchTree = new SearchStructure(MessageAbstraction.messageAbstractions, key, false);
            
               if(searchTree.isValid())
               {
                  //set up the array that we will search the search structure with
                  key[0] = resourceBundle;
               
                  //search the search structure and build the JMO's
                  for(int i = 1; i <= 63; i++)
                  {
                     // Only masks containing all bits of displayType qualify. For example,
                     // displayType 2 matches i = 2, 3, 6, 7, 10 and so on. A message stored with
                     // presentation 3 is therefore found under key "3".
                     if((i & displayType) == displayType)
                     {
                        //prepare to search the tree
                        key[1] = Integer.toString(i);
                     
                        //search the search structure
                        arrayList = searchTree.getArrayListOfPropertySets(key);
                     
                        // Null means no message has this bundle and presentation combination.
                        if(arrayList != null)
                        {
                           //process the arraylist of properties sets we get
                           for(int j = 0; j < arrayList.size(); j++)
                           {
                              MessagePropertySet messagePropertySet = (MessagePropertySet)arrayList.get(j);
                           
                              // Every generated message gets this class name as its source and
                              // code 0.
                              JSDTMessage message = getPopulatedJMO(messagePropertySet.getResourceBundle(),messagePropertySet.getResourceBundleKey(),"com.ibm.jsdt.common.message.MessageManager", 0, locale);
                              // The requested display type replaces the message's full
                              // presentation mask on the generated object.
                              message.setPresentation(displayType);
                           
                              result.addElement(message);
                           }//end for
                        }//end if success
                     }//end if success
                  }//end for
               }//end if success
            }//end if validity
         }//end if mask is valid
      }//end if success
      }
      finally
      {
      //reset the value of the field used to decide if we go through and override any message tokens with the default values, also when building throws
      MessageManager.setUseDefaultMessageTokens(false);
      }
   
      return result;
   }//end createJMOsForOneDisplayType
   
   
   /**
    * Get a message creation string for the JSDTMessage constructor.
    *
    * @return  String The message creation string for the JSDTMessage constructor.
    *
    * @throws - none.
    */
   private static String getCreator()
   {
      // Derives the creator from the text of the current stack trace. It finds the frame that
      // called MessageManager.getPopulatedJMO and returns its class name. A trace line such as "at
      // com.x.Foo.bar(Foo.java:10)" becomes "com.x.Foo". This must run beneath a getPopulatedJMO
      // frame: otherwise lastIndexOf returns -1 and substring throws
      // StringIndexOutOfBoundsException.
      StringWriter stringWriter = null;
      PrintWriter printWriter = null;
      String stackTrace = null;
      String subStackTrace = null;
      String classAndMethod = null;
      int index = 0;
   
   
      //get a stack trace to parse through
      stringWriter = new StringWriter();
      printWriter = new PrintWriter(stringWriter);
      // The Throwable is created only to capture the stack and is never thrown.
      new Throwable().printStackTrace(printWriter);
      stackTrace = stringWriter.toString();
   
      //find the method that called this method
      subStackTrace = stackTrace.substring(stackTrace.lastIndexOf("MessageManager.getPopulatedJMO("), stackTrace.length());
      index = subStackTrace.indexOf("at ");
   
      // Skips the three characters of "at " before the qualified method name.
      subStackTrace = subStackTrace.substring(index + 3, subStackTrace.length());
   
      index = subStackTrace.indexOf("(");
   
      subStackTrace = subStackTrace.substring(0, index);  //subStackTrace contains something of the form "com.ibm....MethodName"
   
      // Drops the trailing ".methodName", keeping the fully qualified class.
      classAndMethod = subStackTrace.substring(0, subStackTrace.lastIndexOf("."));
   
      return classAndMethod;
   }//eom
   
   
   /**
    * Returns a message object that is populated with a completed message construct when
    * it is displayed the same way it is created (id(runtimeTokens) + "  " + text) and with all
    * of the other attributes filled in to best guess status.
    *
    * @param  resourceBundleKey String  Input  specifies which resource bundle key to use.
    * @param  source String  Input  the origin of the message.
    * @return JSDTMessage  The populated message object.
    *
    * @throws - none.
    */
   public static JSDTMessage getPopulatedJMO(String resourceBundleKey, String source, int code)
   {
      // Without an explicit bundle, the first entry of RB_NAMES is used.
      return getPopulatedJMO(MessageAbstraction.RB_NAMES[0], resourceBundleKey, source, code, null, null, BeanUtils.getDefaultLocale(), null);
   }//end getPopulatedJMO
   
   
   /**
    * Returns a message object that is populated with a completed message construct when
    * it is displayed the same way it is created (id(runtimeTokens) + "  " + text) and with all
    * of the other attributes filled in to best guess status.
    *
    * @param resourceBundle String Input:  specifies which resource bundle to use.
    * @param  resourceBundleKey String  Input  specifies which resource bundle key to use.
    * @param  source String  Input  the origin of the message.
    * @return JSDTMessage  The populated message object.
    *
    * @throws - none.
    */
   public static JSDTMessage getPopulatedJMO(String resourceBundle, String resourceBundleKey, String source, int code)
   {
      return getPopulatedJMO(resourceBundle, resourceBundleKey, source, code, null, null, BeanUtils.getDefaultLocale(), null);
   }//end getPopulatedJMO
   
   
   /**
    * Returns a message object that is populated with a completed message construct when
    * it is displayed the same way it is created (id(runtimeTokens) + "  " + text) and with all
    * of the other attributes filled in to best guess status.
    *
    * This method will set the text locale to the text locale and will set the locale of origin to the
    * systems default locale.
    *
    * @param   resourceBundle String Input:  specifies which resource bundle to use.
    * @param  resourceBundleKey String  Input  specifies which resource bundle key to use.
    * @param  source String  Input  the origin of the message.
    * @param  textLocale Locale  Input  The locale to set as the text locale.
    *
    * @return JSDTMessage  The populated message object.
    *
    * @throws - none.
    */
   public static JSDTMessage getPopulatedJMO(String resourceBundle, String resourceBundleKey, String source, int code, Locale textLocale)
   {
      return getPopulatedJMO(resourceBundle, resourceBundleKey, source, code, null, null, textLocale, null);
   }//end getPopulatedJMO
   
   
   /**
    * Returns a message object that is populated with a completed message construct when
    * it is displayed the same way it is created (id(runtimeTokens) + "  " + text) and with all
    * of the other attributes filled in to best guess status.
    *
    * This method will set the locale of origin to the systems default locale.
    *
    * @param resourceBundle String Input:  specifies which resource bundle to use.
    * @param  resourceBundleKey String  Input  specifies which resource bundle key to use.
    * @param  source String  Input  the origin of the message.
    * @param  runtimeTokens String[]  Input  The surrounding replacement strings to use.
    *
    * @return JSDTMessage  __________  The populated message object.
    *
    * @throws - none.
    */
   public static JSDTMessage getPopulatedJMO(String resourceBundle, String resourceBundleKey, String source, int code, String[] runtimeTokens)
   {
      return getPopulatedJMO(resourceBundle, resourceBundleKey, source, code, runtimeTokens, null, BeanUtils.getDefaultLocale(), null);
   }//end getPopulatedJMO
   
   
   /**
    * Returns a message object that is populated with a completed message construct when
    * it is displayed the same way it is created (id(runtimeTokens) + "  " + text) and with all
    * of the other attributes filled in to best guess status.
    *
    * This method will set the locale of origin to the systems default locale.
    *
    * @param   resourceBundle String Input:  specifies which resource bundle to use.
    * @param  resourceBundleKey String  Input  specifies which resource bundle key to use.
    * @param  source String  Input  the origin of the message.
    * @param  runtimeTokens String[]  Input  The surrounding replacement strings to use.
    * @param  textLocale Locale  Input  The locale to set as the text locale.
    *
    * @return JSDTMessage  __________  The populated message object.
    *
    * @throws - none.
    */
   public static JSDTMessage getPopulatedJMO(String resourceBundle, String resourceBundleKey, String source, int code, String[] runtimeTokens, Locale textLocale)
   {
      return getPopulatedJMO(resourceBundle, resourceBundleKey, source, code, runtimeTokens, null, textLocale, null);
   }//end getPopulatedJMO
   
   
   /**
    * Returns a message object that is populated with a completed message construct when
    * it is displayed the same way it is created (id(runtimeTokens) + "  " + text) and with all
    * of the other attributes filled in to best guess status.
    *
    * This method will set the locale of origin and the locale of text to the systems default locale.
    *
    * @param resourceBundle String Input:  specifies which resource bundle to use.
    * @param  resourceBundleKey String  Input  specifies which resource bundle key to use.
    * @param  source String  Input  the origin of the message.
    * @param  runtimeTokens String[]  Input  The surrounding replacement strings to use.
    * @param  artifact Object  Input  extra information for the message.
    *
    * @return JSDTMessage  The populated message object.
    *
    * @throws - none.
    */
   public static JSDTMessage getPopulatedJMO(String resourceBundle, String resourceBundleKey, String source, int code, String[] runtimeTokens, Object artifact)
   {
      return getPopulatedJMO(resourceBundle, resourceBundleKey, source, code, runtimeTokens, artifact,BeanUtils.getDefaultLocale(), null);
   }//eom
   
   
   /**
    * Returns a message object that is populated with a completed message construct when
    * it is displayed the same way it is created (id(runtimeTokens) + "  " + text) and with all
    * of the other attributes filled in to best guess status.
    *
    * This method will set the locale of origin to the systems default locale.
    *
    * @param  resourceBundle String Input:  specifies which resource bundle to use.
    * @param  resourceBundleKey String  Input  specifies which resource bundle key to use.
    * @param  source String  Input  the origin of the message.
    * @param  runtimeTokens String[]  Input  The surrounding replacement strings to use.
    * @param  artifact Object  Input  extra information for the message.
    * @param  textLocale Locale  This is set as the locale of the messages text.
    * @param  PDTokens String[]  This is set into the messages PDTokens attribute.
    *
    * @return JSDTMessage  The populated message object.
    *
    * @throws - none.
    */
   public static JSDTMessage getPopulatedJMO(String resourceBundle,
   String resourceBundleKey,
   String source,
   int code,
   String[] runtimeTokens,
   Object artifact,
   Locale textLocale,
   String[] PDTokens)
   {
      // getCreator is evaluated here, inside the getPopulatedJMO call chain, which its stack
      // parsing relies on.
      return new JSDTMessage(resourceBundle,
      resourceBundleKey,
      getCreator(),
      source,
      code,
      runtimeTokens,
      artifact,
      PDTokens,
      textLocale);

   }//end getPopulatedJMO
   
   
   /**
    * Returns key to data in structure.
    *
    * @param  resourceBundle String Input:  specifies which resource bundle to use.
    * @return  String[] The composite key
    */
   public static String[] buildCompositeKey(String resourceBundle)
   {
      return buildCompositeKey(resourceBundle, null, null);
   }//end buildCompositeKey
   
   
   /**
    * Returns key to data in structure.
    *
    * @param  resourceBundle String Input:  specifies which resource bundle to use.
    * @param resourceBundleKey String Input:  specifies which resource bundle key to use.
    * @return  String[] The composite key
    */
   public static String[] buildCompositeKey(String resourceBundle, String resourceBundleKey)
   {
      return buildCompositeKey(resourceBundle, resourceBundleKey, null);
   }//end buildCompositeKey
   
   
   /**
    * Returns key to data in structure.
    *
    * @param  resourceBundle String Input:  specifies which resource bundle to use.
    * @param resourceBundleKey String Input:  specifies which resource bundle key to use.
    * @param tokenId String  Input:  specifies which token to use.
    *
    * @return  String[] The composite key
    */
   public static String[] buildCompositeKey(String resourceBundle, String resourceBundleKey, String tokenId)
   {
      // Key length follows which parts are given: 1 for a bundle, 2 with a key, 3 with a token id.
      // For example, ("rb", null, "2") still gives three elements with a null middle, because
      // tokenId decides first.
      if(tokenId == null)
      {
         if(resourceBundleKey == null)
         {
            return new String[]{resourceBundle};
         }//end if
         else
         {
            return new String[]{resourceBundle, resourceBundleKey};
         }//end else
      }//if
      else
      {
         return new String[]{resourceBundle, resourceBundleKey, tokenId};
      }//end else
   }//end buildCompositeKey
}//end MessageManager
