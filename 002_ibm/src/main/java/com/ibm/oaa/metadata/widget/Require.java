package com.ibm.oaa.metadata.widget;

import com.ibm.oaa.metadata.MetadataBase;

/**
 * This class is used to define a remote dependency information
 */
public class Require extends MetadataBase{
	// tag temple
	public static final String TAG_REQUIRE = "require";
	/**
	 * preload and postload are child tags rather than attributes. They pair with the preLoad and
	 * postLoad fields.
	 */
	public static final String TAG_PRELOAD = "preload";
	public static final String TAG_POSTLOAD = "postload";
	
	// attributes
	public static final String ATTRIBUTE_TYPE = "type";
	public static final String ATTRIBUTE_NAME = "name";
	/**
	 * minVersion is kept as a String, so nothing here compares versions numerically.
	 */
	public static final String ATTRIBUTE_MINVERSION = "minVersion";
	public static final String ATTRIBUTE_SRC = "src";
	public static final String ATTRIBUTE_TARGET = "target";
	/**
	 * includeAssetReference is a boolean, so it reads false until set.
	 */
	public static final String ATTRIBUTE_INCLUDEASSETREFERENCE = "includeAssetReference";
	
	/** require type */
	String type;
	
	/** require name */
	String name;
	
	/** require minimum version */
	String minVersion;
	
	/** require src */
	String src;
	
	/** require target */
	String target;
	
	/** require assert reference includes */
	boolean includeAssetReference;
	
	String preLoad;
	
	String postLoad;
	
	public Require() {
	}
}
