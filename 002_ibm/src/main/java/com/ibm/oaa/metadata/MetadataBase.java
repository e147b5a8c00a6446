/*
 * Common base type for the widget metadata classes; it holds no state.
 */
package com.ibm.oaa.metadata;

public class MetadataBase {
	public MetadataBase(){
		
	}
}
