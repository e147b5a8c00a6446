/*
 * Extends the single-value rule with two endpoint children, minimumValue and maximumValue, that
 * edit the two halves of the shared "min to max" value string. Both endpoints use one validator
 * that only requires their text to parse as a number in the input format. The range model's own
 * validator fails when the parsed minimum is greater than the parsed maximum. Inside a running
 * workbench the constructor sets minimum and maximum property descriptors after the superclass
 * constructor has set its own.
 */
package com.ibm.jsdt.eclipse.main.models.common;

import com.ibm.eec.fef.core.CorePlugin;
import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.core.models.LabelWrapper;
import com.ibm.eec.fef.core.models.Validator;
import com.ibm.jsdt.eclipse.main.ConstantStrings;

import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;

public class ValidationRangeModel extends ValidationModel {

  private static final String copyright = "(C) Copyright IBM Corporation 2005, 2007."; //$NON-NLS-1$ 
  
  public static final String MINIMUM_VALUE = "minimumValue"; //$NON-NLS-1$
  public static final String MAXIMUM_VALUE = "maximumValue"; //$NON-NLS-1$
  
  /**
   * One instance is shared by both endpoints; on a parse failure it sets severity 1 and an error
   * message naming the rejected text.
   */
  private Validator numberValidator = 
  	new Validator() {
	
			public boolean checkCustomValidation(String value) {
	
				boolean success = true;
				
				try {
					// The parse result is discarded; only whether parsing throws matters.
					ConstantStrings.FORMAT_INPUT.parse(value);
				} catch (Exception e) {
					setSeverity(1);
					setErrorMessage(CorePlugin.getDefault().format("validator_value_is_invalid_error",new String[] {value})); //$NON-NLS-1$
					success = false;
				}
	
				return success;
			
			} // checkCustomValidation
			
		};

  /**
   * Sole ctor.
   * 
   * @param label
   */
  public ValidationRangeModel(String label) { 
  	// The superclass constructor must run first because the endpoints later find the VALUE child
  	// through their parent.
  	super(label);
  	
  	AbstractModel child;

    // add the minimum value
    
    child = new ValidationRangeEndpointModel(ValidationRangeEndpointModel.MINIMUM);
    child.setValidator(numberValidator);
    addChild(MINIMUM_VALUE, child);

    // add the maximum value
    
    child = new ValidationRangeEndpointModel(ValidationRangeEndpointModel.MAXIMUM);
    child.setValidator(numberValidator);
    addChild(MAXIMUM_VALUE, child);

    if( PlatformUI.isWorkbenchRunning() ){
      
      TextPropertyDescriptor minValuePD = new TextPropertyDescriptor(MINIMUM_VALUE, MINIMUM_VALUE);
      LabelWrapper labeler = new LabelWrapper(getChild(MINIMUM_VALUE));
      minValuePD.setLabelProvider(labeler);
      
      TextPropertyDescriptor maxValuePD = new TextPropertyDescriptor(MAXIMUM_VALUE, MAXIMUM_VALUE);
      labeler = new LabelWrapper(getChild(MAXIMUM_VALUE));
      maxValuePD.setLabelProvider(labeler);

      // Only minimum and maximum are offered for editing here, not the raw combined value.
      setPropertyDescriptors(new IPropertyDescriptor[] {minValuePD, maxValuePD});
    }

    // Cross-field check: min "10" and max "5" fail because 10.0 > 5.0, with a message naming both.
    // Comparing doubleValue values lets "2.5" against "2" compare correctly. If either side fails
    // to parse, the check passes and leaves the error to the endpoint validator.
    setValidator(new Validator() {
			public boolean checkCustomValidation(String value) {
				boolean success = true;
				try{
					String minString = ValidationRangeModel.this.getChild(MINIMUM_VALUE).getValue().toString();
					String maxString = ValidationRangeModel.this.getChild(MAXIMUM_VALUE).getValue().toString();
					Number min = ConstantStrings.FORMAT_INPUT.parse(minString);
					Number max = ConstantStrings.FORMAT_INPUT.parse(maxString);
					if( min.doubleValue() > max.doubleValue() ){
						success = false;
						setSeverity(1);
						setErrorMessage(CorePlugin.getDefault().format("validator_value_cannot_be_more_than", new String[]{minString, maxString})); //$NON-NLS-1$
					}
				}
				catch(Exception e){
					// formats will take care of errors
				}
				return success;
			}
			});
  } // ctor

  /**
   * Shows each endpoint's getValue joined by the separator, for example the label and colon
   * followed by "1 to 10" in quotes.
   */
  public String getText() {
    
    // go ahead and put in the :
    String text = shouldShowTypeLabel()?(getType() + ConstantStrings.COLON):""; //$NON-NLS-1$
    
    return text + "\"" + getChild(MINIMUM_VALUE).getValue() + ValidationRangeEndpointModel._TO_ + getChild(MAXIMUM_VALUE).getValue() + "\""; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

  } // getText

} // class
