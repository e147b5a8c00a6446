package com.ibm.oaa.metadata.widget;

import com.ibm.oaa.metadata.MetadataBase;

/**
 * This class is used to define widget meta data information
 */
public class Widget extends MetadataBase {
	// Widget temple
	public static final String TAG_WIDGET = "widget";
	
	// Widget attributes
	public static final String ATTRIBUTE_NAME = "name";				// name
	public static final String ATTRIBUTE_ABOUT = "about";			// about
	public static final String ATTRIBUTE_LOCATION = "location";
	public static final String ATTRIBUTE_AUTHOR = "author";  // author name 
	public static final String ATTRIBUTE_AUTHOREMAIL = "authorEmail";	
	public static final String ATTRIBUTE_WIDGETVERSION = "widgetVersion";
	public static final String ATTRIBUTE_SPECVERSION = "specVersion";
	public static final String ATTRIBUTE_LICENSE = "license";
	
	// Widget tags
	public static final String TAG_TITLE = "title";
	/**
	 * title and description are child tags, unlike the attributes above.
	 */
	public static final String TAG_DESCRIPTION = "description";
	
	/** title */
	String title;
	
	/** name */
	String name;
	
	/** description */
	String description;
	
	/** about */
	String about;
	
	/** auth email */
	String authorEmail;
	
	/** widget version */
	String widgetVersion;
	
	/** spec version */
	String specVersion;
	
	/** license */
	String license;
	
	/** icon */
	Icon icon;
	
	/** property */
	Property[] properties;
	
	/** require */
	Require[] requires;
	
	/** content */
	Content content;
	
	/**
	 * Only one icon, content and javaScript block is held. properties and requires are arrays that
	 * stay null, not empty, until set.
	 */
	WidgetJavaScript javaScript;
	
	public Widget() {
	}
}
