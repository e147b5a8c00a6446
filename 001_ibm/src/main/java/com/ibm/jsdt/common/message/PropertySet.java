package com.ibm.jsdt.common.message;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Base class for a named set of message properties.
 * 
 */
public abstract class PropertySet {
   
   private static final String copyright = "(C) Copyright Sample Vendor 2002, 2003. ";
   
   //the set of properties stored in the instances of typed sets
   protected HashMap propertySet = null;
   /**
    * Sets start valid. Subclass constructors clear the flag when an argument fails their checks.
    */
   protected boolean isValid = true;
   
   
   /**
    * The get method that returns the property set.
    * 
    * @return  HashMap  propertySet
    * 
    * @throws - none.
    */
   private HashMap getPropertySet() {
      
      return propertySet;
      
   }//eom
   
   
   /**
    * Returns true if the mapped property is returned by this set's getProperty(String propName) method.
    * @param propName String Input  self evident
    * @return  boolean  true if getPropertySet contains the propName.
    * 
    * @throws - none.
    */
   public boolean isPropertyValid(String propName) {
      
      // A null name is always false. Otherwise this scans the keys with the same result as
      // containsKey.
      boolean propIsValid = false;
      
      if(propName != null) {
         
         Iterator iterator = this.getPropertySet().keySet().iterator();
      
         while(!propIsValid & iterator.hasNext()) {
         
            if(propName.equals((String)iterator.next())) {
            
               propIsValid = true;
            
            }//end if
         
         }//end while
      
      }//end if
      
      return propIsValid;
      
   }//eom
   
   
   /**
    * Get the value of a property.
    * @param propertyName String Input  self evident
    * @return  String  The property's value or null if the property does not exist.
    * 
    * @throws - none.
    */
   public String getProperty(String propertyName) {
      
      String returnVal = null;
      Object propertyValue = null;
      
      if(propertyName != null) {
         
         // Null is returned both for an unmapped name and for a name mapped to null, as invalid
         // sets may store.
         propertyValue = propertySet.get(propertyName);
         if(propertyValue != null) {
            
            returnVal = propertyValue.toString();
            
         }//end if
      
      }//end if
      
      return returnVal;
      
   }//eom
   
   
   /**
    * Returns all of the property names of this set.
    * @return  String[]  All of the mapped properties.
    * 
    * @throws - none.
    */
   public String[] getPropertyNames() {
      
      // The array has one slot per key. The order follows HashMap iteration, not insertion order.
      String[] propertyNames = new String[getPropertySet().size()];
      
      Iterator iterator = getPropertySet().keySet().iterator();
      int index = 0;
      
      while(iterator.hasNext()) {
         
         propertyNames[index] = (String)iterator.next();
      
         //increment the index    
         index++;
      
      }//end while
      
      return propertyNames;
      
   }//eom
   
   
   /**
    * Returns if the given set is valid.
    * @return  boolean  self evident
    * 
    * @throws - none.
    */
   protected boolean isValid() {
      return isValid;
   }//eom
   
   
   /**
    * Sets the valid state of the set.
    * @param isValid boolean Input  self evident
    * 
    * @throws - none.
    */
   protected void setValid(boolean isValid) {
      
      this.isValid = isValid;
      
   }//eom
   
   
   public String getResourceBundle() {
      
      // Null when the set was built with a null bundle, which only happens on invalid sets.
      return (String)propertySet.get("resourceBundle");
      
   }//eom
   
   
   public String getResourceBundleKey() {
      
      return (String)propertySet.get("resourceBundleKey");
      
   }//eom
}//end PropertySet
