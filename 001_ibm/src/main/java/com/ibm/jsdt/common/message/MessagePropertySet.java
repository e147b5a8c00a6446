package com.ibm.jsdt.common.message;

import java.util.HashMap;

/** 
 * Property set that describes a message abstraction.
 * 
 */
public class MessagePropertySet extends PropertySet {
   
   private static final String copyright = "(C) Copyright Sample Vendor 2002, 2003. ";

   /**
    * This is a default setting for title for the property set for this
    */
   public static final String DEFAULT_TITLE = "!!!!!!!!!!";
   
   private static final String DEFAULT_MSG_CRTL_NUMBER_FORMAT = "Other";
   private static final String DEFAULT_OTHER_MSG_CRTL_NUMBER_FORMAT = "IBM_5";
   
/**
 * Message property set constructor using the default title and number formats.
 * 
 * @param resourceBundle String Input:  specifies which resource bundle to use.
 * @param resourceBundleKey String   Input  The key to be used to retrieve the message
 * @param presentation int  Input  The display mask
 * @param messageControl String   Input:   a manufacturer defined string to map this message to its resource bundle key.
 * @param level int  
 * 
 * @throws - none.
 */
   public MessagePropertySet(String resourceBundle, String resourceBundleKey, int presentation, String messageControl, int level) {
      
      this(resourceBundle, resourceBundleKey, presentation, messageControl, level, DEFAULT_TITLE, DEFAULT_MSG_CRTL_NUMBER_FORMAT, DEFAULT_OTHER_MSG_CRTL_NUMBER_FORMAT);
      
   }//eom
   
   
   /**
    * Message abstraction constructor.
    * 
    * @param resourceBundle String Input:  specifies which resource bundle to use.
    * @param resourceBundleKey   String   Input   The key to be used to retrieve the message
    * @param presentation int  Input  The display mask
    * @param messageControlNumber String Input:  a manufacturer defined string to map this message to its resource bundle key.
    * @param level int Input being one of the following MessageAbstraction.LEVEL_.
    * @param title  String  Input  
    * 
    * @throws - none.
    */
   protected MessagePropertySet(String resourceBundle, String resourceBundleKey, int presentation, String messageControlNumber, int level, String title) {
      
      this(resourceBundle, resourceBundleKey, presentation, messageControlNumber, level, title, DEFAULT_MSG_CRTL_NUMBER_FORMAT, DEFAULT_OTHER_MSG_CRTL_NUMBER_FORMAT);
      
   }//eom
   
   
   /**
    * Bad input never throws. The instance is only flagged invalid, and all values, including
    * nulls, are still stored below. The ranges match MessageManager: presentation 1..63 and level
    * 1, 2 or 4.
    */
   protected MessagePropertySet(String resourceBundle, String resourceBundleKey, int presentation, String messageControlNumber, int level, String title, String msgCrtlNumFormat, String otherMsgCrtlNumForm) {
      
      //validate the properties; an invalid combination marks the instance invalid
      if(!(resourceBundle == null ||
      resourceBundleKey == null ||
      title == null ||
      messageControlNumber == null ||
      msgCrtlNumFormat == null ||
      otherMsgCrtlNumForm == null ||
      presentation < 1 || presentation > MessageAbstraction.ALL ||
      (level != MessageAbstraction.ERROR &&
      level != MessageAbstraction.WARNING &&
      level != MessageAbstraction.INFO)
      )) {
         //the constructor attributes are valid
      } else {
         //invalidate the instance
         this.setValid(false);
      }//end else
      
      propertySet = new HashMap(8);
      
      propertySet.put("resourceBundle", resourceBundle);
      propertySet.put("resourceBundleKey", resourceBundleKey);
      // Numbers are stored as decimal strings. The getters parse them back, and MessageManager
      // searches on the string form.
      propertySet.put("presentation", Integer.toString(presentation));
      propertySet.put("level", Integer.toString(level));
      propertySet.put("title", title);
      propertySet.put("messageControlNumber", messageControlNumber);
      propertySet.put("messageControlNumberFormat", msgCrtlNumFormat);
      propertySet.put("otherMessageControlNumberFormat", otherMsgCrtlNumForm);
   }//eom
   
   
   /**
    * Returns a bitfield outlining the displays that the message should appear on.
    * 
    * @return final int  The Bitfield of all resource bundles that this message would be appropriate
    * for.
    * 
    * @throws - none.
    */
   protected int getPresentation() {
      
      // This always parses, because the constructor stored the value with Integer.toString.
      return (Integer.parseInt((String)propertySet.get("presentation")));
      
   }//eom
   
   
   protected int getLevel() {
      
      return (Integer.parseInt((String)propertySet.get("level")));
      
   }//eom
   
   
   protected String getTitle() {
      
      return (String)propertySet.get("title");
      
   }//eom
   
   
   protected String getMessageControlNumber() {
      
      return (String)propertySet.get("messageControlNumber");
      
   }//eom
   
   
   protected String getMessageControlNumberFormat() {
      
      return (String)propertySet.get("messageControlNumberFormat");
      
   }//eom
   
   
   protected String getOtherMessageControlNumberFormat() {
   
      return (String)propertySet.get("otherMessageControlNumberFormat");
   
   }//eom
   
   
}//end MessagePropertySet
