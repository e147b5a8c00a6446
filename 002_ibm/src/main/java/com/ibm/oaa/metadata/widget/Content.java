/*
 * Holds content metadata: tag and attribute names plus inline text, a source and a sandbox flag.
 */
package com.ibm.oaa.metadata.widget;

import com.ibm.oaa.metadata.MetadataBase;

public class Content extends MetadataBase{
	public static final String TAG_CONTENT = "content";
	public static final String ATTRIBUTE_SRC = "src";
	public static final String ATTRIBUTE_SANDBOX = "sandbox";
	
	String content;
	String src;
	boolean sandbox;
	
	public Content() {
	}
}
