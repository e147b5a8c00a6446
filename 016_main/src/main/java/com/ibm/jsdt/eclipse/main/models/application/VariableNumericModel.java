package com.ibm.jsdt.eclipse.main.models.application;

import com.ibm.eec.fef.core.dom.DOMHelper;
import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.core.models.LabelWrapper;
import com.ibm.eec.fef.core.models.Validator;
import com.ibm.eec.fef.core.models.common.AttributeModel;
import com.ibm.eec.fef.core.models.events.ContentChangeEvent;
import com.ibm.eec.fef.core.models.events.IContentChangeListener;
import com.ibm.jsdt.eclipse.main.ConstantStrings;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.models.common.LanguageBundleModel;
import com.ibm.jsdt.eclipse.main.models.common.ValidationRangeModel;
import com.ibm.jsdt.eclipse.main.models.common.VariableModel;

import java.util.Iterator;

import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.properties.ComboBoxPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.w3c.dom.Element;

/**
 * Models "numeric" variable definitions.
 */
public class VariableNumericModel extends VariableModel {

   /** Child name of the port flag attribute */
   public static final String PORT = "port"; //$NON-NLS-1$

   /** The allowed values of the port flag */
   private static final String[] PORT_SELECTION_MODE_ATTRIBUTES = new String[]{Boolean.TRUE.toString(), Boolean.FALSE.toString()};

   /**
    * Default constructor.
    */
   public VariableNumericModel() {
      // Adds an optional "port" attribute that accepts only "true" or "false".
      super(true);

      // Add final new model
      AbstractModel model = new AttributeModel();
      model.setOptional(true);
      model.setPropertyType(new Boolean(false));
      model.setValidator(new Validator());
      model.getValidator().setValidValues(PORT_SELECTION_MODE_ATTRIBUTES);
      model.setPropertyType(new Integer(0));

      // When port becomes true, the first range rule in inputValidation is adjusted to fit a port
      // number. Turning port off changes nothing back.
      model.addContentChangeListener(new IContentChangeListener() {
         public void handleContentChange(ContentChangeEvent event) {

            // Boolean.parseBoolean accepts "true" in any case. Any other value, including null
            // text, counts as false.
            if (Boolean.parseBoolean(event.getModel().getValue().toString())) {
               Iterator iterator = getChild("inputValidation").getChildren("list").iterator(); //$NON-NLS-1$ //$NON-NLS-2$

               while (iterator.hasNext()) {
                  AbstractModel model = (AbstractModel) iterator.next();

                  if (model instanceof ValidationRangeModel) {
                     ValidationRangeModel validationRangeModel = (ValidationRangeModel) model;
                     int minValue = Integer.MIN_VALUE;
                     int maxValue = Integer.MAX_VALUE;
                     try {
                        // Values that cannot be parsed keep the defaults above.
                        minValue = Integer.parseInt(validationRangeModel.getChild("minimumValue").getValue().toString()); //$NON-NLS-1$
                        // The maximum is only parsed if the minimum parsed, so a bad minimum
                        // leaves the maximum at MAX_VALUE as well.
                        maxValue = Integer.parseInt(validationRangeModel.getChild("maximumValue").getValue().toString()); //$NON-NLS-1$
                     }
                     catch (Exception e) {

                     }

                     // A negative minimum is raised to 0. For example, -10 becomes "0", and a
                     // minimum of 5 is kept.
                     if (minValue < 0) {
                        validationRangeModel.getChild("minimumValue").setValue(new Integer(0).toString()); //$NON-NLS-1$
                     }
                     // An unset or unparseable maximum becomes "65535". A parsed maximum, even one
                     // above 65535, is left unchanged.
                     if (maxValue == Integer.MAX_VALUE) {
                        validationRangeModel.getChild("maximumValue").setValue(Integer.toString(0xFFFF));// 0xFFFF = (2^16) -1 = maximum number that can be represented by 2byte. (default) //$NON-NLS-1$
                     }
                     // Only the first range rule is adjusted.
                     break;
                  }
               }
            }
         }
      });

      addChild(PORT, model);

      // Process UI items
      if (PlatformUI.isWorkbenchRunning()) {
         // The existing descriptors are copied into an array one slot longer, with the port
         // descriptor placed in the new last slot.
         IPropertyDescriptor[] oldList = getPropertyDescriptors();
         IPropertyDescriptor[] newList = (IPropertyDescriptor[]) null;

         if (oldList != null) {
            newList = new IPropertyDescriptor[oldList.length + 1];
            System.arraycopy(oldList,
                             0,
                             newList,
                             0,
                             oldList.length);
         }
         else {
            newList = new IPropertyDescriptor[1];
         }

         ComboBoxPropertyDescriptor propertyDescriptor
                                      = new ComboBoxPropertyDescriptor(PORT,
                                                                       PORT,
                                                                       PORT_SELECTION_MODE_ATTRIBUTES);

         LabelWrapper propertyLabel = new LabelWrapper(getChild(PORT));
         propertyDescriptor.setLabelProvider(propertyLabel);

         newList[newList.length - 1] = propertyDescriptor;

         setPropertyDescriptors(newList);
      }
   }

   public String getText() {
      return MainPlugin.getDefault().getResourceString("model_application_variable_numeric_label") + ConstantStrings.COLON + super.getText(); //$NON-NLS-1$
   }

   /**
    * {@inheritDoc}
    */
   protected void setupModel() {
      // The superclass children are set up first, then the port attribute.
      super.setupModel();

      if (isActive()) {
         // If you change the order of children below, make sure you change the order of names above. 
         getChild(PORT).setNodes(getNode(), DOMHelper.getAttr((Element) getNode(), PORT, true, false));
      }
      else {
         // The port child drops its node while inactive.
         getChild(PORT).setNodes(null, null);
      }

   }

   /**
    * Overrides super to clear case handling and character restrictions on a copy of the
    * given validator, and never passes the default data on.
    */
   @Override
   public void createValidationRules(final LanguageBundleModel bundle,
                                     final Validator validationRules,
                                     final String defaultDataValue) {
      Validator newValidator = null;
      try {
         if (validationRules != null) {
            // A clone is changed so the caller's validator stays as it is. A clone failure leaves
            // null for the superclass.
            newValidator = (Validator) validationRules.clone();
         }
      }
      catch (CloneNotSupportedException cnse) {
         //ignore
      }

      // if newValidator is still null here, it's ok to pass null along
      if (newValidator != null) {

         // Numeric values are checked case-sensitively, with no valid or invalid character lists.
         newValidator.setIgnoreCase(false);
         newValidator.setValidCharacters(null);
         newValidator.setInvalidCharacters(null);
      }
      // The default data value is never passed on.
      super.createValidationRules(bundle, newValidator, null);
   }
}
