package com.ibm.jsdt.factory.variable;

import com.ibm.jsdt.factory.base.BuildController;
import com.ibm.jsdt.factory.base.Factory;

import java.util.HashMap;
import java.util.Map;

/**
 * The ISMPLinkageHandler class is the FactoryHandler used to process the information used in creating an
 * ISMPVariableLinkage.
 *
 */
public class ISMPLinkageHandler extends LinkageHandler {
	private static final String copyright= "(C) Copyright Example Co. 2001, 2004. ";

	/*
	 * Variable to hold the name of the property key.
	 */
	 private String propertyKey = null;
	 
	 /*
	  * Variable to hold the type of the property key: product, wizard or global.
	  */
	 private String propertyKeyType = null;	 

	/**
	  * Constructor to create the initial handler instance with a pointer back to
	  * the controller and to the model factory.
	  *
	  * @param buildController The controller
	  * @param factory The model factory
	  */
	 public ISMPLinkageHandler (BuildController buildController, Factory factory) {
		 super( buildController, factory );
	 }

	 /**
	  * The keyword is written before the superclass copies state to the worker. With type "wizard"
	  * and key "name", the keyword is "-W name".
	  */
	 public void stuffWorker (String string) {
		 // The keyword is the property key type option followed by the property key
		 writeKeywordValue(getPropertyKeyType() + " " + getPropertyKey());
		 super.stuffWorker(string);
	 }

	  /**
	  * Method to save the name of the propertyKey.
	  */
	 public void setPropertyKey( String value ) {
		 propertyKey = value;
	 }

	/**
	 * Method to retrieve the name of the propertyKey.
	 */
	protected String getPropertyKey() {
		return propertyKey;
	}

	/**
	 * Maps propertyKeyType attribute values to their option flags. The map is rebuilt on every
	 * lookup.
	 */
	private Map getPropertyKeyTypeMap() {
		Map returnValue = new HashMap();
		returnValue.put("product", "-P");
		returnValue.put("wizard", "-W");
		returnValue.put("global", "-G");
		return returnValue;
	}

	public void setPropertyKeyType( String value ) {
		propertyKeyType = value;
	}

	protected String getPropertyKeyType() {
		// Returns null when the type is not product, wizard or global.
		return (String) getPropertyKeyTypeMap().get(propertyKeyType);
	}

}
