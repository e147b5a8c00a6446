/*
 * Builds a variable model whose defaultData child accepts only values from
 * ConstantStrings.BOOLEAN, matched without regard to case. Its label is a resource string, a colon
 * and the inherited text.
 */
package com.ibm.jsdt.eclipse.main.models.application;

import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.core.models.Validator;
import com.ibm.jsdt.eclipse.main.ConstantStrings;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.models.common.LanguageBundleModel;
import com.ibm.jsdt.eclipse.main.models.common.VariableModel;

/**
 * Model for a boolean variable.
 */
public class VariableBooleanModel extends VariableModel {

   /**
    * Default constructor.
    */
   public VariableBooleanModel() {
      super(true);

      AbstractModel modelChild = getChild("defaultData"); //$NON-NLS-1$
      modelChild.getValidator().setValidValues(ConstantStrings.BOOLEAN);
      // Comparison ignores case, so an allowed value written with different capitalisation still
      // validates.
      modelChild.getValidator().setIgnoreCase(true);
   }


   public String getText() {
      return MainPlugin.getDefault().getResourceString("model_application_variable_boolean_label") + ConstantStrings.COLON + super.getText(); //$NON-NLS-1$
   }


   /**
    * Passes neither the given validator nor the default data on to the superclass.
    */
   @Override
   public void createValidationRules(final LanguageBundleModel bundle,
                                     final Validator validationRules,
                                     final String defaultDataValue) {
      // The superclass always receives null for both the validator and the default data.
      super.createValidationRules(bundle, null, null);
   }
}
