/*
 * Builds a drop-down list variable on the superclass constructed with true. Its only addition is
 * that getText prefixes a resource label and a colon to the inherited text.
 */
package com.ibm.jsdt.eclipse.main.models.application;

import com.ibm.jsdt.eclipse.main.ConstantStrings;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.models.common.VariableModel;

/**
 * Model for a drop-down list variable.
 */
public class VariableDropDownListModel extends VariableModel {

   /**
    * Default constructor.
    */
   public VariableDropDownListModel() {
      super(true);
   }


   public String getText() {
      return MainPlugin.getDefault().getResourceString("model_application_variable_drop_down_list_label") + ConstantStrings.COLON + super.getText(); //$NON-NLS-1$
   }
}
