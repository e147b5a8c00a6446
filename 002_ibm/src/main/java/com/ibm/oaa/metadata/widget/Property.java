package com.ibm.oaa.metadata.widget;

import com.ibm.oaa.metadata.MetadataBase;

/**
 * This class is a remote configuration's property information 
 * @see Widget
 */
public class Property extends MetadataBase{
	// Property tag temple
	public static final String TAG_PROPERTY = "property";
	/**
	 * title and description are child tags, not attributes, and pair with the fields of the same
	 * names.
	 */
	public static final String TAG_TITLE = "title";
	public static final String TAG_DESCRIPTION = "description";
	
	// Property attributes
	public static final String ATTRIBUTE_NAME = "name";
	public static final String ATTRIBUTE_TYPE = "type";
	public static final String ATTRIBUTE_VALUETYPE = "valueType";
	/**
	 * The field for this attribute is defaultValue, since default is a Java keyword.
	 */
	public static final String ATTRIBUTE_DEFAULT = "default";
	/**
	 * required, readonly and hidden read false until set.
	 */
	public static final String ATTRIBUTE_REQUIRED = "required";
	public static final String ATTRIBUTE_READONLY = "readonly";
	public static final String ATTRIBUTE_HIDDEN = "hidden";
	/**
	 * min and max are ints that read 0 until set, so an unset bound cannot be told from 0.
	 */
	public static final String ATTRIBUTE_MIN = "min";
	public static final String ATTRIBUTE_MAX = "max";
	public static final String ATTRIBUTE_ARRAYTYPE = "arrayType";
	public static final String ATTRIBUTE_ARRAYVALUETYPE = "arrayValueType";
	public static final String ATTRIBUTE_PATTERN = "pattern";
	public static final String ATTRIBUTE_ONCHANGE = "onchange";
	
	/** property title */
	String title;
	
	/** property description */
	String description;
	
	/** property type */
	String type;
	
	/** property value type */
	String valueType;
	
	/** property default value */
	String defaultValue;
	
	/** property required or not */
	boolean required;
	
	/** property read only or not */
	boolean readonly;
	
	/** property hidden or not */
	boolean hidden;
	
	/** min value */
	int min;
	
	/** max value */
	int max;
	
	/** array type */
	String arrayType;
	
	/** array value type */
	String arrayValueType;
	
	/** pattern */
	String pattern;
	
	/** onChange */
	String onchange;
	
	/** property enum value list */
	EnumValue[] enumValues;
}
