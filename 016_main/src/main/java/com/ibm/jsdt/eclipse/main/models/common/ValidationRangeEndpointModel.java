/*
 * Represents one end of a numeric range rule, either the minimum or the maximum, whose stored text
 * is one string, "min to max", held by the parent's VALUE child. doSetValue converts entered input
 * to XML number format, splices it into its own half of that string, writes the result back
 * through the value model and revalidates the parent. doGetValue extracts its half and reformats
 * it for display. The conversions reuse shared formats from ConstantStrings, and each call changes
 * their grouping, decimal separator and fraction digit settings before formatting.
 */
package com.ibm.jsdt.eclipse.main.models.common;

import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.core.models.common.DummyModel;
import com.ibm.jsdt.eclipse.main.ConstantStrings;

import java.text.DecimalFormat;

public class ValidationRangeEndpointModel extends DummyModel {

	private static final String copyright = "(C) Copyright IBM Corporation 2005, 2006."; //$NON-NLS-1$ 
	
	public static final int MINIMUM = 0;
	public static final int MAXIMUM = 1;
	/**
	 * Separator between the minimum and maximum halves of the combined value string; getStringPart
	 * splits on it.
	 */
	public static final String _TO_ = " to "; //$NON-NLS-1$
	
	/**
	 * Set by the constructor; doSetValue treats any type other than MINIMUM as the maximum.
	 */
	private int type = -1;		// MINIMUM or MAXIMUM
	private AbstractModel valueModel;

	public ValidationRangeEndpointModel(int type){
		this.type = type;
	} // ctor
	
	/**
	 * Looks up the parent's VALUE child once and caches it, so the parent model must be set before
	 * the first get or set call.
	 */
	private AbstractModel getValueModel(){
		if( valueModel == null){
			valueModel = getParentModel().getChild(ValidationModel.VALUE);
		}
		return valueModel;
	} // getValueModel
	
	public void doSetValue(Object value){
		
		// Trimmed input is converted to XML number format; when parsing fails, the trimmed text is
		// kept as entered.
		String newValue = getXMLValueFromInput(value.toString().trim());
    String currentValue = getValueModel().getText().toString();
    
    // For example, with current "1 to 10", setting the minimum to 5 gives "5 to 10", and setting
    // the maximum to 20 gives "1 to 20".
    if( type == MINIMUM ){
      newValue += _TO_ + getStringPart(currentValue, MAXIMUM);
    }
    else{
      newValue = getStringPart(currentValue, MINIMUM) + _TO_ + newValue;
    }
    
    // Writes and revalidates only when the combined string actually changed.
    if( !currentValue.equals(newValue) ){
      getValueModel().setValue(newValue);
	    getParentModel().validate();
    }
    
		// always consider ourselves to be set properly and let the
		// text field have the location focus
		super.doSetValue(value);

	} // doSetValue

	public Object doGetValue(){
		
		// Takes only this endpoint's half of the combined string.
		String value = getStringPart(getValueModel().getText().toString(), type);
		
		try{
			Number number = ConstantStrings.FORMAT_XML.parse(value);
			// Grouping is turned off so no group separators are inserted into the displayed
			// number.
			ConstantStrings.FORMAT_DISPLAY.setGroupingUsed(false);
			int decimalIndex = value.indexOf(ConstantStrings.SYMBOLS_XML.getDecimalSeparator());
			if( ConstantStrings.FORMAT_DISPLAY instanceof DecimalFormat ){
				((DecimalFormat)ConstantStrings.FORMAT_DISPLAY).setDecimalSeparatorAlwaysShown(decimalIndex != -1);
			}
			// Fraction digits equal the characters after the decimal separator. For example, if
			// the XML separator is '.', "1.50" has separator index 1, giving 4 - 1 - 1 = 2 digits,
			// so the trailing zero is kept.
			if (decimalIndex == -1) {
				// we're dealing with an integer in the XML
				ConstantStrings.FORMAT_DISPLAY.setMinimumFractionDigits(0);
				value = ConstantStrings.FORMAT_DISPLAY.format(number.longValue());
			}
		  else {
				// we're dealing with a non-integer in the XML
				ConstantStrings.FORMAT_DISPLAY.setMinimumFractionDigits(value.length() - decimalIndex - 1); 
				value = ConstantStrings.FORMAT_DISPLAY.format(number.doubleValue());
		  }
		}
	  catch(Exception e){		
		}
		
		// If parsing fails, the raw substring is returned unchanged, for example text that does
		// not start with a number.
		return value;
	} // doGetValue
	
	/**
	 * Reports itself active regardless of any DOM binding, since its data lives in the parent's
	 * value child.
	 */
	public boolean isActive(){
		return true;
	} // isActive


	/**
	 * Without a separator, the whole string counts as the minimum and the maximum is empty: "7"
	 * gives "7" and "". With one, "1 to 10" gives trimmed "1" and "10". A part other than MINIMUM
	 * or MAXIMUM yields "".
	 */
	private String getStringPart(String value, int part){

		String retval = "";  //$NON-NLS-1$
		int index = value.indexOf(_TO_);
		
		if (index == -1) {
			if (part == MINIMUM) {
				retval = value;
			}
		}
		else {
			if (part == MINIMUM) {
				retval = value.substring(0, index).trim();
			}
			else if (part == MAXIMUM) { 
				retval = value.substring(index + _TO_.length()).trim();
			}
		}

		return retval;
		
	} // getStringPart


	/**
	 * Static inverse of the display conversion: parses with the input format and formats with the
	 * XML format, keeping integers integral and decimals at their entered precision.
	 */
	public static String getXMLValueFromInput(String input){
		
		String retval = input;
		
		try{
			Number number = ConstantStrings.FORMAT_INPUT.parse(input);
			int decimalIndex = input.indexOf(ConstantStrings.SYMBOLS_INPUT.getDecimalSeparator());
			ConstantStrings.FORMAT_XML.setGroupingUsed(false);
			if( ConstantStrings.FORMAT_XML instanceof DecimalFormat ){
				((DecimalFormat)ConstantStrings.FORMAT_XML).setDecimalSeparatorAlwaysShown(decimalIndex != -1);
			}
			if (decimalIndex == -1) {

				ConstantStrings.FORMAT_XML.setMinimumFractionDigits(0);
				retval = ConstantStrings.FORMAT_XML.format(number.longValue());
			}
			else {

				// For example, if the input separator is '.', "3.250" has index 1, so 5 - 1 - 1 =
				// 3 fraction digits are kept.
				ConstantStrings.FORMAT_XML.setMinimumFractionDigits(input.length() - decimalIndex - 1); 
				retval = ConstantStrings.FORMAT_XML.format(number.doubleValue());
			}
		}
		catch(Exception e){			
		}
		
		return retval;
		
	} // getXMLValueFromInput
	
} // class
