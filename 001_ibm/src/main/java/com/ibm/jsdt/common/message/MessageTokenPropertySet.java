package com.ibm.jsdt.common.message;

import java.util.HashMap;

/**
 * Property set describing one replacement token of a message, identified by bundle, key and token
 * id.
 */
public class MessageTokenPropertySet extends PropertySet {
   
   private static final String copyright = "(C) Copyright Sample Vendor 2002, 2003. ";
   
   
   /**
    * Message token abstraction constructor.
    * 
    * @param resourceBundle String Input:  specifies which resource bundle to use.
    * @param resourceBundleKey String  Input  The key to be used to retrieve the message
    * @param id int  Input  the position of the token in the array.
    * @param name String  Input   the abstract name of the token.  What it does.
    * @param translationFlag boolean Input  self evident
    * @param description  String  Input  what the token does.
    * 
    * @throws - none.
    */
   public MessageTokenPropertySet(String resourceBundle, String resourceBundleKey, int id, String name, boolean translationFlag, String description) {
      
      //validate some of the properties
      if(!(resourceBundle == null ||
      resourceBundleKey == null ||
      name == null ||
      description == null ||
      id < 0 ||
      id > 9)) {
         //the constructor attributes are valid
      } else {
         //invalidate the instance
         this.setValid(false);
      }//end else
      
      propertySet = new HashMap(6);
      
      // Stored as "true" or "false", so Boolean.valueOf in getTranslationFlag restores the
      // original value.
      String transFlag = (new Boolean(translationFlag)).toString();
      propertySet.put("resourceBundle", resourceBundle);
      propertySet.put("resourceBundleKey", resourceBundleKey);
      propertySet.put("id", Integer.toString(id));
      propertySet.put("name", name);
      propertySet.put("translationFlag", transFlag);
      propertySet.put("description", description);
   }//eom
   
   
   protected int getId() {
      
      // This always parses, because the id was stored with Integer.toString.
      return (Integer.parseInt((String)propertySet.get("id")));
      
   }//eom
   
   
   protected String getName() {
      
      return (String)propertySet.get("name");
      
   }//eom
   
   
   protected boolean getTranslationFlag() {
      
      return (Boolean.valueOf((String)propertySet.get("translationFlag"))).booleanValue();
      
   }//eom
   
   
   protected String getDescription() {
      
      return (String)propertySet.get("description");
      
   }//eom
}//end MessageTokenPropertySet
