package com.ibm.jsdt.eclipse.main.models.application;

import com.ibm.eec.fef.core.dom.DOMHelper;
import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.core.models.LabelWrapper;
import com.ibm.eec.fef.core.models.MultiValidator;
import com.ibm.eec.fef.core.models.Validator;
import com.ibm.eec.fef.core.models.common.AttributeModel;
import com.ibm.jsdt.eclipse.main.ConstantStrings;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.models.common.LanguageBundleModel;
import com.ibm.jsdt.eclipse.main.models.common.VariableModel;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;

import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.properties.ComboBoxPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.w3c.dom.Element;

/**
 * Model for a file path variable.
 */
public class VariableFilePathModel extends VariableModel {

   /** Child name of the file selection mode attribute */
   public static final String FILE_SELECTION_MODE = "fileSelectionMode"; //$NON-NLS-1$

   /** The possible file selection modes to use */
   private static final String[] FILE_SELECTION_MODE_ATTRIBUTES = new String[] {"FILES_ONLY", "DIRECTORIES_ONLY", "FILES_AND_DIRECTORIES" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

   /**
    * Default constructor.
    */
   public VariableFilePathModel() {
      super(true);

      // The absolute path check is added on top of each child's existing validator, not in place
      // of it.
      AbstractModel defaultDataChild = getChild("defaultData"); //$NON-NLS-1$

      // If the user does not specify a pre-defined variable key, then the filePath path must be absolute.
      // So attach an absolute path validator to the defaultData's text model and translatedKey model, to be used ONLY
      // IF the key has not been set (i.e. resolver pattern not found)
      attachAbsoluteValidator(defaultDataChild);

      // The overrides have their own default data, so the absolute validator is attached to them as well.
      for(AbstractModel override : getChild("overrides").getChildren("list")) { //$NON-NLS-1$ //$NON-NLS-2$
         // Only overrides already in the list when this constructor runs get the validator.
         attachAbsoluteValidator(override.getChild("defaultData")); //$NON-NLS-1$
      }

      // Add final new model
      AbstractModel model = new AttributeModel();
      model.setOptional(true);
      model.setValidator(new Validator());
      model.getValidator().setValidValues(FILE_SELECTION_MODE_ATTRIBUTES);
      // This overwrites nothing, because the attribute is new here. Its values are limited to the
      // three selection modes above.
      model.setPropertyType(new Integer(0));

      addChild(FILE_SELECTION_MODE, model);

      // Process UI items
      if (PlatformUI.isWorkbenchRunning()) {
         IPropertyDescriptor[] oldList = getPropertyDescriptors();
         IPropertyDescriptor[] newList = (IPropertyDescriptor[]) null;

         if (oldList != null) {
            // The existing descriptors are copied into an array one slot longer. With no existing
            // list, the array has just the new slot.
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
                                      = new ComboBoxPropertyDescriptor(FILE_SELECTION_MODE,
                                                                       FILE_SELECTION_MODE,
                                                                       FILE_SELECTION_MODE_ATTRIBUTES);

         LabelWrapper propertyLabel = new LabelWrapper(getChild(FILE_SELECTION_MODE));
         propertyDescriptor.setLabelProvider(propertyLabel);

         // The file selection mode descriptor always goes in the last slot.
         newList[newList.length - 1] = propertyDescriptor;

         setPropertyDescriptors(newList);
      }
   }

   /**
    * Attach an absolute file path validator to the given model.
    * @param defaultDataChild the child to attach the validator to.
    */
   private void attachAbsoluteValidator(AbstractModel defaultDataChild) {
      final AbstractModel defaultData = defaultDataChild;
      AbstractModel defaultDataKeyChild = defaultDataChild.getChild("translatedKey"); //$NON-NLS-1$
      AbstractModel defaultDataTextChild = defaultDataChild.getChild("text"); //$NON-NLS-1$
      // The same validator instance is combined with both the key child and the text child.
      Validator absolutePathValidator = new Validator() {
         /** regex to check for an absolute path */
         // Accept any value that:
         //   - Starts with "/" (for Linux);
         //   - Starts with a drive letter followed by a ":" and then "\" or "/" (for Windows); OR
         //   - Includes a pre-defined variable
         private final static String ABSOLUTE_PATH_REGEX = "^(/|[A-Za-z]:[/\\\\]).*"; //$NON-NLS-1$

         protected boolean checkCustomValidation(String text) {
            // A value containing a resolver pattern is accepted without the absolute path check.
            Matcher matcher = RESOLVER_PATTERN.matcher(text);

            if (matcher.find()) {
               return true;
            }

            boolean isValid = true;

            // An empty or null text is valid. The path tested is the whole default data text, not
            // the text passed in.
            if ((text != null) && (text.length() > 0)) {
               String value = defaultData.getText();

               // For example, "/opt/app" and "C:\dir" pass, while "dir/file" fails. An empty
               // default text passes.
               if ((value.length() > 0)
                     && (value.matches(ABSOLUTE_PATH_REGEX) == false)) {
                  setErrorMessage(MainPlugin.getDefault().getResourceString("model_application_variable_file_path_not_absolute_error")); //$NON-NLS-1$
                  // Severity 1 is what this validator reports for a path that is not absolute.
                  setSeverity(1);
                  isValid = false;
               }
            }

            return isValid;
         }
      };
      // MultiValidator keeps the key child's existing validator and adds the path check.
      defaultDataKeyChild.setValidator(new MultiValidator(new Validator[] {defaultDataKeyChild.getValidator(), absolutePathValidator }));
      defaultDataTextChild.setValidator(new MultiValidator(new Validator[] {defaultDataTextChild.getValidator(), absolutePathValidator }));
   }

   public String getText() {
      return MainPlugin.getDefault().getResourceString("model_application_variable_file_path_label") + ConstantStrings.COLON + super.getText(); //$NON-NLS-1$
   }

   /**
    * {@inheritDoc}
    */
   protected void setupModel() {
      // The superclass children are set up first, then the extra attribute.
      super.setupModel();

      if (isActive()) {
         // If you change the order of children below, make sure you change the order of names above. 
         getChild(FILE_SELECTION_MODE).setNodes(getNode(),
                                                  DOMHelper.getAttr((Element) getNode(), FILE_SELECTION_MODE, true, false));
      }
      else {
         // The attribute child drops its node while inactive.
         getChild(FILE_SELECTION_MODE).setNodes(null, null);
      }
   }

   /**
    * Overrides super to relax the invalid characters and prefixes of a copy of the given
    * validator for file paths, and never passes the default data on.
    */
   @Override
   public void createValidationRules(final LanguageBundleModel bundle,
                                     final Validator validationRules,
                                     final String defaultDataValue) {

      Validator newValidator = null;
      try {
         if(validationRules != null) {
            // Changes are made to a clone, so the caller's validator is never modified. A clone
            // failure leaves null, and no rules are passed on.
            newValidator = (Validator) validationRules.clone();
         }
      } catch (CloneNotSupportedException cnse) {
         //ignore
      }

      // if newValidator is still null here, it's ok to pass null along
      if(newValidator != null) {
         //By the time we see this in the model, all Ant variables have already been
         //resolved, so they can contain any possible value and we should not be
         //checking for Ant variables by setting invalid characters.
         if((newValidator.getInvalidCharacters() != null) && (newValidator.getInvalidCharacters().equals("\"*;<>?|"))) { //$NON-NLS-1$
            newValidator.setInvalidCharacters(null);
         }

         //File paths can start with a '/'
         if(newValidator.getValidPrefixes() != null) {
            // Checked as a set, so the order and duplicates in the prefixes do not matter.
            TreeSet<String> validatorPrefixes = new TreeSet<String>(Arrays.asList(newValidator.getValidPrefixes()));

            //If the valid prefixes include all of ConstantStrings.VALID_FILENAME_PREFIXES,
            //then no prefix restriction is applied.
            if(validatorPrefixes.containsAll(ConstantStrings.VALID_FILENAME_PREFIXES)) {
               // A full set of the generic filename prefixes removes the prefix restriction
               // entirely.
               newValidator.setValidPrefixes(null);
            }
            //Windows file paths may also start with a drive letter, so the valid prefix
            //restriction is dropped here as well.
            else if(validatorPrefixes.containsAll(ConstantStrings.VALID_FILENAME_PREFIXES_WINDOWS)) {
               // The Windows prefix set also removes the restriction, but "/" is then added as an
               // invalid prefix.
               newValidator.setValidPrefixes(null);

               //We also need to add '/' back in as an invalid prefix instead of a valid one
               if((newValidator.getInvalidPrefixes() != null) && (newValidator.getInvalidPrefixes().length != 0)) {
                  //Maintain ordering when we add back in '/'
                  Set<String> invalidPrefixes = new LinkedHashSet<String>(Arrays.asList(newValidator.getInvalidPrefixes()));
                  // The LinkedHashSet keeps the existing order and adds "/" only if it is not
                  // already present.
                  invalidPrefixes.add("/"); //$NON-NLS-1$
                  newValidator.setInvalidPrefixes(invalidPrefixes.toArray(new String[0]));
               }
               else {
                  newValidator.setInvalidPrefixes(new String[] {"/" }); //$NON-NLS-1$
               }
            }
         }
      }

      // The default data value is always dropped, whatever the caller passed.
      super.createValidationRules(bundle, newValidator, null);
   }
}
