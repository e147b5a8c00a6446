package com.ibm.jsdt.factory.bean;

import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.factory.base.BuildController;
import com.ibm.jsdt.factory.base.Factory;
import com.ibm.jsdt.productdef.Prerequisite;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>XML Handler for prerequisites.</p>
 */
public class PrerequisiteHandler extends BeanFactoryHandler {

	public final static String copyright = "(C) Copyright IBM Corporation 2009.";
	
	private String key;
	private StringBuffer installLocation;
	private boolean variableName;
	
	
	/**
	 * <p>Hash map for startElement methods.</p>
	 */
	private Map<String, String> elementStartMethodMap;
	
	/**
	 * <p>Hash map for attributes methods.</p>
	 */
	private Map<String, String> attributesMethodMap;
	
	
	/**
	 * <p>Hash map element data methods.</p>
	 */
	private Map<String, String> elementDataMethodMap;
	
	/**
	 * <p>Hash map for endElement methods.</p>
	 */
	private Map<String, String> elementEndMethodMap;
	
	/**
	 * <p>PrerequisiteHandler constructor comment.</p>
	 * @param myBuildController a build controller object.
	 * @param myFactory a Factory object.
	 */
	public PrerequisiteHandler(BuildController myBuildController, Factory myFactory){
	
		super(myBuildController, myFactory);
		
		key = null;
		installLocation = new StringBuffer();
		variableName = false;
		
		elementStartMethodMap = null;
		attributesMethodMap = null;
		elementDataMethodMap = null;
		elementEndMethodMap = null;
	}

	/**
	 * <p>Hash map for startElement methods.</p>
	 *
	 * @return a Map of element names to handler method names.
	 */
	public Map<String, String> getElementStartMethodMap(){
	
		if (elementStartMethodMap == null){
			
			elementStartMethodMap = new HashMap<String, String>();
			// Values name methods of this class, so renaming a method means changing its entry
			// here.
			elementStartMethodMap.put("installLocation", "installLocationStart");
			elementStartMethodMap.put("installLocationVariableName", "installLocationVariableNameStart");
			
		}
		
		return elementStartMethodMap;
		
	}

	/**
	 * Marks the install location as a literal location.
	 * @param elementValue not used
	 */
	public void installLocationStart(String elementValue) { 
		// The flag records which element supplied the location. Whichever start element came last
		// decides how the text is read.
		this.variableName = false;
	}

	/**
	 * Marks the install location as a variable name.
	 * @param elementValue not used
	 */
	public void installLocationVariableNameStart(String elementValue) { 
		this.variableName = true;
	}
	
	/**
	 * <p>Hash map for attributes methods.</p>
	 *
	 * @return a Map of attribute names to handler method names.
	 */
	public Map<String, String> getAttributesMethodMap(){
	
		if (attributesMethodMap == null){
			
			attributesMethodMap = new HashMap<String, String>();
			// Until this attribute is seen, the key stays null, and null is what gets passed to
			// the Prerequisite constructor.
			attributesMethodMap.put("key", "setKey");
			
		}
		
		return attributesMethodMap;
		
	}
	
	
	/**
	 * Set a key against a Prerequisite
	 *
	 * @param attributeValue contains the prerequisite key value from the parsed XML.
	 */
	public void setKey(String attributeValue) {
		key = attributeValue;
	}

	/**
	 * <p>Hash map element data methods.</p>
	 * @return a Map of element names to handler method names.
	 */
	public Map<String, String> getElementDataMethodMap(){
	
		if (elementDataMethodMap == null){
			
			elementDataMethodMap = new HashMap<String, String>();
			elementDataMethodMap.put("installLocation", "installLocationData");
			// Both elements feed the same buffer, so their text is combined into a single install
			// location.
			elementDataMethodMap.put("installLocationVariableName", "installLocationData");
			
		}
		
		return elementDataMethodMap;
		
	}
	
	
	/**
	 * <p>Prerequisite install location parsed data.</p>
	 * @param elementValue contains the Prerequisite install location contained in the XML. 
	 */
	public void installLocationData(String elementValue) {
        // Appends rather than assigns, so repeated data calls for one element add up into the full
        // value.
        installLocation.append(elementValue);
	}


	/**
	 * <p>Hash map for endElement methods.</p>
	 *
	 * @return a Map of element names to handler method names.
	 */
	public Map<String, String> getElementEndMethodMap(){
	
		if (elementEndMethodMap == null){
			
			elementEndMethodMap = new HashMap<String, String>();
			// Construction waits until the enclosing element closes, after the key, the flag and
			// the location text have been collected.
			elementEndMethodMap.put("prerequisite", "prerequisiteEnd");
		}
		
		return elementEndMethodMap;
		
	}
	
	
	/**
	 * Method to be invoked when the Prerequisite element ends
	 * @param elementValue not used
	 */
	public void prerequisiteEnd(String elementValue) { 
		try{
			// An empty buffer becomes null, so an element with no text gives a null location
			// instead of "".
			Prerequisite prerequisite = new Prerequisite(key, installLocation.length() == 0 ? null : installLocation.toString(), variableName);
			getFactory().addPrerequisite(prerequisite);
		} catch( IllegalArgumentException e) {
			JSDTMessageLogger.logMessage("Failed to create Prerequisite instance.", e);
		}
	}

}
