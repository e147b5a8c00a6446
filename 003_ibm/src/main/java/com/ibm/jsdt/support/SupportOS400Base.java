/*
 * Holds an os400 product ID, option, release and a PTF list as plain settable fields. It overrides
 * the SupportBase helper hook with a SupportOS400Helper that is made on first use and then reused.
 */
package com.ibm.jsdt.support;

import java.util.ArrayList;

public class SupportOS400Base extends SupportBase {
   private SupportOS400Helper theSupportOS400Helper  = null;
   private String             os400ProductId;
   private String             os400ProductOption;
   private String             os400Release;
   private ArrayList          ptfList;

   /**
    * Creates the helper only on the first call and returns that same instance afterwards, so every
    * caller of this object shares one helper.
    */
   public SupportHelper getHelper() {
      if (theSupportOS400Helper == null) {
         theSupportOS400Helper = new SupportOS400Helper();
      }
      return theSupportOS400Helper;
   }

   /**
    * The cast holds because getHelper only stores a SupportOS400Helper, unless a subclass
    * overrides getHelper.
    */
   public SupportOS400Helper getOS400Helper() {
      return (SupportOS400Helper)getHelper();
   }

   public String getOS400ProductId() {
      return os400ProductId;
   }

   public void setOS400ProductId(String os400ProductId) {
      this.os400ProductId = os400ProductId;
   }

   public String getOS400ProductOption() {
      return os400ProductOption;
   }

   public void setOS400ProductOption(String os400ProductOption) {
      this.os400ProductOption = os400ProductOption;
   }

   public String getOS400Release() {
      return os400Release;
   }

   public void setOS400Release(String os400Release) {
      this.os400Release = os400Release;
   }

   public ArrayList getPtfList() {
      return ptfList;
   }

   /**
    * Keeps the given list itself, not a copy, so later changes made by the caller show through
    * getPtfList.
    */
   public void setPtfList(ArrayList ptfList) {
      this.ptfList = ptfList;
   }
   
   private static final String copyright1 = "Licensed Materials - Property of Example Vendor. 5724-A57 5724-J10";
   private static final String copyright2 = "(C) Copyright Example Vendor 2003, 2008. All Rights Reserved.";
   private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
   
}
