package com.ibm.jsdt.common.message;

import java.io.Serializable;

/**
 * Abstract class that represents a token of a Postdump message.
 * 
 * Contains the fields that every message token has: its id, its name and its value.
 * 
 */
public abstract class PDMessageToken implements Serializable {

   private static final long serialVersionUID = 1L;

   private int id = 0;
   private String name = null;
   private String value = null;

   /**
    * Message token constructor. Subclasses set the fields.
    */
   protected PDMessageToken() {
   }

   public int getId() {
      return id;
   }

   public void setId(int id) {
      this.id = id;
   }

   public String getName() {
      return name;
   }

   public void setName(String name) {
      this.name = name;
   }

   public String getValue() {
      return value;
   }

   public void setValue(String value) {
      this.value = value;
   }
}
