package com.ibm.jsdt.factory.bean;

import com.ibm.jsdt.factory.base.BuildController;
import com.ibm.jsdt.factory.base.Factory;
import com.ibm.jsdt.factory.base.FactoryWorker;

import java.util.HashMap;
import java.util.Map;

/**
 * The Required User ID Handler handles Required User ID specific tags within the XML in the context of the Installation and Configuration Environment.
 * @see         BeanFactoryHandler
 */
public class RequiredUserIdHandler extends BeanFactoryHandler {

	/** The Copyright Info. *****/
	public static final String copyright = "(C) Copyright Sample Vendor Corp 2009. ";

	// worker instance
	/** The worker instance. ******/
	private FactoryWorker worker;

	// XML Schema Data
	/** The element's local attribute's mapping to methods. ******/
	private Map<String, String> attributesMethodMap; // attributes

	/** The element's local element data string mapping to methods. ******/
	private Map<String, String> elementDataMethodMap; // tag<->method

	/**
	 * Instantiates a new required user id handler with the specified build controller and factory.
	 * @param myBuildController the build controller.
	 * @param myFactory the factory to populate.
	 */
	public RequiredUserIdHandler(BuildController myBuildController, Factory myFactory) {
		super(myBuildController, myFactory);
	}

	/**
	 * Gets the attributes method map.
	 * @return the attributes method map
	 */
	@Override
	public Map<String, String> getAttributesMethodMap() {
		// Built once on first call and the same map is returned afterwards. Each value must match
		// a setter name in this class that takes a String, such as setOperatingSystem.
		if (attributesMethodMap == null) {
			// stub of attributes
			attributesMethodMap = new HashMap<String, String>();

			// attribute map entries are placed below
			attributesMethodMap.put("operatingSystem", "setOperatingSystem");
		}
		return attributesMethodMap;
	}

	/**
	 * Gets the element data method map.
	 * @return the element data method map
	 */
	@Override
	public Map<String, String> getElementDataMethodMap() {
		// Built lazily like the attribute map. The value "setRequiredUserId" must stay in step
		// with the method name below.
		if (elementDataMethodMap == null) {
			// stub of element data
			elementDataMethodMap = new HashMap<String, String>();

			// tag map entries are placed below
			elementDataMethodMap.put("requiredUserId", "setRequiredUserId");
		}
		return elementDataMethodMap;
	}	

	/**
	 * Returns the work being performed by this handler.
	 * @return the worker performing this handler's work.
	 */
	private RequiredUserIdWorker getWorker() {
		if (worker == null) {
			// Created on first use, so both setters write into the same worker whichever is called
			// first.
			worker = getNewWorker();
		}
		// The cast assumes getNewWorker returns a RequiredUserIdWorker. Any other type throws
		// ClassCastException here.
		return (RequiredUserIdWorker) worker;
	}

	/**
	 * Sets the required user id.
	 * @param id the required user id
	 */
	public void setRequiredUserId(String id) {
		// get worker instance and set value
		getWorker().setUserId(id);
	}

	/**
	 * Sets the operating system.
	 * @param os the operating system
	 */
	public void setOperatingSystem(String os) {
		getWorker().setOperatingSystem(os);
	}
}
