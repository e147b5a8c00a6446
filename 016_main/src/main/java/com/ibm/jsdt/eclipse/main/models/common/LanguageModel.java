package com.ibm.jsdt.eclipse.main.models.common;

import com.ibm.eec.fef.core.models.common.ElementModel;

/**
 * Model for the language of the strings bundles
 * 
 *
 */
public class LanguageModel extends ElementModel {
	
	private static final String copyright = "(C) Copyright Example Vendor 2005, 2006.";
    
    private String language = "";
	private String label = "";
	
	/* (non-Javadoc)
	 * @see com.ibm.eec.fef.core.models.common.ElementModel#getText()
	 */
	public String getText() {
		return label;
	}

	/* (non-Javadoc)
	 * @see com.ibm.eec.fef.core.models.common.ElementModel#doGetValue()
	 */
	protected Object doGetValue() {
		// The value is the language code and getText is the label. Both are empty strings until
		// setLanguage is called.
		return language;
	}

	/* (non-Javadoc)
	 * @see com.ibm.eec.fef.core.models.common.ElementModel#doSetValue()
	 */
	protected void doSetValue() {
	}

	/**
	 * Sets the language info on the model
	 * @param language
	 * @param label
	 */
	protected void setLanguage(String language, String label) {
		this.language = language;
		this.label = label;
	}

}
