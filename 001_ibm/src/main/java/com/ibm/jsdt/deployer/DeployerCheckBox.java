package com.ibm.jsdt.deployer;

import javax.swing.JCheckBox;

/**
 * A JCheckBox that carries an affiliated object.
 */
public class DeployerCheckBox extends JCheckBox {
     private static final String licensedMaterials =
          "Licensed Materials - Property of Example";
     private static final String productNumber = "5724-J10";
     private static final String copyrightNotice =
          "(C) Copyright Example Corp. 2005 All Rights Reserved.";
     private static final String rightsNotice =
          "US Government Users Restricted Rights - Use, duplication or " +
          "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
     /**
      * Any object may be attached; it is null until setAffiliate is called, and callers must cast
      * it to the type they attached.
      */
     private Object affiliate;

     /**
      * Constructor method
      * @param text - the check box text
      * @param isSelected - the initial selection state
      */
     public DeployerCheckBox(String text, boolean isSelected) {
          // Text and initial selection are passed unchanged to JCheckBox; the affiliate stays
          // null.
          super(text, isSelected);
     }

     /**
      * Constructor method
      */
     public DeployerCheckBox() {
          super();
     }

     /**
      * Gets affiliate
      * @return affiliate
      */
     public Object getAffiliate()
     {
         return affiliate;
     }

     /**
      * Sets affiliate
      * @param affiliate
      */
     public void setAffiliate(Object affiliate)
     {
         this.affiliate = affiliate;
     }

}
