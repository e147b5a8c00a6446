package com.ibm.oaa.metadata.widget;

import com.ibm.oaa.metadata.MetadataBase;

/**
 * This class is used to defined an icon relate markups 
 */
public class Icon extends MetadataBase{
	// Icon Tag temple
	public static final String TAG_ICON = "icon";
	
	// Icon Tag attributes
	public static final String ATTRIBUTE_SIZE= "size";
	/**
	 * size, width and height are ints, so an unset dimension reads 0, the same as an explicit 0.
	 */
	public static final String ATTRIBUTE_WIDTH = "width";
	public static final String ATTRIBUTE_HEIGHT= "height";
	public static final String ATTRIBUTE_SRC = "src";
	public static final String ATTRIBUTE_ALT = "alt";
	
	/** icon size */
	int size;
	
	/** icon width */
	int width;
	
	/** icon height */
	int height;
	
	/** icon source */
	String src;
	
	/** icon alternative information */
	String alt;
	
	public Icon() {
	}
}
