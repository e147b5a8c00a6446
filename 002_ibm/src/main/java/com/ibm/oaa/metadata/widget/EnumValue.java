package com.ibm.oaa.metadata.widget;

import com.ibm.oaa.metadata.MetadataBase;

/**
 * This class is used to define a enum value
 */
public class EnumValue extends MetadataBase{
	// EnumValue tag temple
	public static final String TAG_ENUMVALUE = "enumValue";
	
	// enumValue attributes
	public static final String ATTRIBUTE_VALUE = "value";
	/**
	 * Both fields are package-private and stay null until set from within this package.
	 */
	public static final String ATTRIBUTE_DISPLAYVALUE = "displayValue";
	
	/** enumValue value */
	String value;
	
	/** enumValue display value */
	String displayValue;
	
	
	public EnumValue() {
	}
}
