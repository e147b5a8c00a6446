package com.ibm.jsdt.productdef;

import com.ibm.jsdt.common.Base;
import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.JSDTMessageLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

/**
 * The abstract class that provides all functionality to load and store the validation data for a particular variable.
 * <p>  
 * The beanId and variableName parameters are used to load the bean properties file that contains the coded validation
 * criteria.
 * <p>  
 * The bean property keys for a variable begin with the variable identifier followed by an underscore (_) and a
 * criteria type (value, prefix, suffix, substring, characters or range). A key continuing with <em>_ignorecase_</em>
 * marks a case-insensitive condition, and a key ending in <em>_valid</em> (optionally followed by a number) adds the
 * condition to the valid list instead of the invalid list.
 */
public abstract class ValidationDataLoader extends Base implements Serializable {

	private static final String copyright = "(C) Copyright IBM Corporation 2001, 2005. ";
	private static final long serialVersionUID = -8158074175119235106L;
	/**
	 * Rebuilt on first use from the keys of getValidCriteriaMaps, so it is null again after
	 * deserialization. The order follows HashMap iteration, not the order the keys were put in.
	 */
	private transient String[] criteriaTypes = null;

	/*************************************************************************
	 * Will contain the key if the subclass wishes to take 
	 * the resource string of Key_introduction as the input
	 * to the user input display
	 *************************************************************************/
	private transient String nlsBundleKey = "";
	
	/*************************************************************************
	 * Where to find the properties file for this bean
	 *************************************************************************/
	private transient String propFilePath;
	
	/*************************************************************************
	 * Will contain the properties contained in the associated properties file
	 *************************************************************************/
	private transient Properties beanProps;

	/*************************************************************************
	 * Name of the variable presented on the panel
	 *************************************************************************/
	private String displayName;
	
	/*************************************************************************
	 * Bean ID which identifies the properties file for this bean
	 *************************************************************************/
	private String beanId;

	/*************************************************************************
	 * Variable name correlates to a unique property (with a mappedVariableName), used to identify one variable from another in bean properties file
	 *************************************************************************/
	private String variableName;
	
	/*************************************************************************
	 * The main wizard variable manager's resource file
	 *************************************************************************/
	private String bundleName = "com.ibm.jsdt.main.MainManagerNLS"; //$NON-NLS-1$

	/*************************************************************************
	 * List of all criteria maps that are user for validation
	 *************************************************************************/
	private transient Map criteriaMaps;

	/*************************************************************************
	 * List of all invalid criteria maps that are used for validation
	 *************************************************************************/
	private transient Map invalidCriteriaMaps;
	
	/*************************************************************************
	 * List of valid validation values. If user enters any of these values for the variable, then no other validation takes place
	 *************************************************************************/
	private transient Map validValues;
	
	/*************************************************************************
	 * List of valid validation prefixes. If user enters any of these prefixes for the variable, then no other validation takes place
	 *************************************************************************/
	private transient Map validPrefixes;
	
	/*************************************************************************
	 * List of valid validation suffixes. If user enters any of these suffixes for the variable, then no other validation takes place
	 *************************************************************************/
	private transient Map validSuffixes;
	
	/*************************************************************************
	 * List of valid validation substrings. If user enters any of these substrings for the variable, then no other validation takes place
	 *************************************************************************/
	private transient Map validSubstrings;
	
	/*************************************************************************
	 * List of valid validation character sets. If user enters any of these character sets for the variable, then no other validation takes place
	 *************************************************************************/
	private transient Map validCharacterSets;

	/*************************************************************************
	 * List of valid validation ranges. If user enters any of these ranges for the variable, then no other validation takes place
	 *************************************************************************/
	private transient Map validRanges;

	/*************************************************************************
	 * List of invalid validation values. If user enters any of these values for the variable, then invalid values validation takes place
	 *************************************************************************/
	private transient Map invalidValues;
	
	/*************************************************************************
	 * List of invalid validation prefixes. If user enters any of these prefixes for the variable, then invalid values validation takes place
	 *************************************************************************/
	private transient Map invalidPrefixes;
	
	/*************************************************************************
	 * List of invalid validation suffixes. If user enters any of these suffixes for the variable, then invalid values validation takes place
	 *************************************************************************/
	private transient Map invalidSuffixes;
	
	/*************************************************************************
	 * List of invalid validation substrings. If user enters any of these substrings for the variable, then invalid values validation takes place
	 *************************************************************************/
	private transient Map invalidSubstrings;
	
	/*************************************************************************
	 * List of invalid validation character sets. If user enters any of these character sets for the variable, then invalid values validation takes place
	 *************************************************************************/
	private transient Map invalidCharacterSets;

	/*************************************************************************
	 * List of invalid validation ranges. If user enters any of these ranges for the variable, then invalid values validation takes place
	 *************************************************************************/
	private transient Map invalidRanges;
	
	/*************************************************************************
	 * List of all methods maps that are user for validation
	 *************************************************************************/
	private transient Map mapMethods;
	
	/*************************************************************************
	 * Variable identifier used to find resource bundle key entries for question translation 
	 *************************************************************************/
	private String variableId;

	/*************************************************************************
	 * Hash map containing suffixes needed for a particular filename key entry
	 *************************************************************************/
	private transient Map nlsSuffixMap; 

	/**
	 * Constructs a new <code>ValidationDataLoader</code>.
	 */
	public ValidationDataLoader() {}

	/**
	 * Constructs a new <code>ValidationDataLoader</code> using the bean ID and variable
	 * @param beanId       The bean ID for the bean
	 * @param variableName The variable name for the bean's variable
	 */
	public ValidationDataLoader(String beanId, String variableName) {
		this.variableName = variableName;
		this.beanId = beanId;
	}

	/**
	 * Set the bean id.
	 * @param id The bean ID
	 */
	public void setBeanId(String id) {
		beanId = id;
	}

	/**
	 * Set the variable name.
	 * @param variableName The variable name
	 */
	public void setVariableName(String variableName){
		this.variableName = variableName;
	}

	/**
	 * Set the variable identifier preceding the keys.
	 * @param identifier The variable identifier in the resource bundle preceeding the keys
	 */
	public void setVariableIdentifier(String identifier){
		this.variableId = identifier;
	}

	/**
	 * Get the bean id. Note that this will be <code>null</code> until it is set
	 * through the constructor or <code>setBeanId</code>.
	 * @return a <code>String</code> containing the bean id
	 */
	protected String getBeanId() {
		return this.beanId;
	}
	
	/**
	 * Get the bean variableName. Note that this will be <code>null</code> until it is set
	 * through the constructor or <code>setVariableName</code>.
	 * @return a <code>String</code> containing the variable name
	 */
	protected String getVariableName() {
		return this.variableName;
	}

	/**
	 * Get the variable identifer. Note that this will be <code>null</code> until <code>setVariableIdentifier</code>
	 * is called.
	 * @return a <code>String</code> containing the identifier
	 */
	protected String getVariableIdentifier() {
		return this.variableId;
	}
	
	/**
	 * Get the display name from the bean property whose key contains the variable identifier
	 * followed by <code>_label_text</code>.
	 * @return a <code>String</code> containing the display name, or <code>null</code> if none is found
	 */
	protected String getDisplayName() {
		
		// Only a found name is cached. When no key matches, every call scans the bean properties
		// again and returns null.
		if (this.displayName == null) {
			
			// Matching uses indexOf, so any key that contains this text qualifies, and the first
			// one in enumeration order wins. If the identifier was never set, the text searched
			// for is "null_label_text".
			String searchkey = this.getVariableIdentifier() + "_label_text";
			
			Enumeration keylist = this.getBeanProperties().propertyNames();
			
			while (keylist.hasMoreElements()) {
				
				String key = (String) keylist.nextElement();
				
				if (key.indexOf(searchkey) != -1) {
					
					this.displayName = this.getBeanProperties().getProperty(key);
					break;
				}
			}
		}

		return this.displayName;
	}
	
	/**
	 * Gets the Properties file location that corresponds to this validation data loader's bean id
	 * @return <code>String</code> properties file path (without the .properties file extension)
	 */
	private String getPropertiesFilePath() {

		if (this.propFilePath == null) {

			// Requires setVariableIdentifier to have been called first. A null identifier throws
			// NullPointerException here.
			if (this.getVariableIdentifier().equals(this.getVariableName())) {
				// For example, beanId "X" gives "com.ibm.suites.X", used as a bundle base name.
				this.propFilePath = "com.ibm.suites." + this.getBeanId();
			} else {
				this.propFilePath = BeanUtils.getNlsBundle() + this.getBeanId();
			}
		}
		
		return this.propFilePath;
	}
	
	/**
	 * Gets the Properties that correspond to this validation data loader's bean id
	 * @return <code>Properties</code> the properties associated with this bean
	 */
	private Properties getBeanProperties() {
		
		if (this.beanProps == null) {

			// Assigned before loading. If both loads fail, an empty Properties is cached and later
			// calls do not try again.
			this.beanProps = new Properties();
			
			ResourceBundle beanResourceBundle = null;
			File beanPropsFile = null;
			FileInputStream beanPropsInputStream = null;
			
			// ResourceBundle.getBundle throws MissingResourceException when no bundle is found,
			// which leads to the file fallback below.
			try {
				// First try loading it as a resource bundle
				beanResourceBundle = ResourceBundle.getBundle(this.getPropertiesFilePath(),BeanUtils.getDefaultLocale());
			} catch (Exception e) {
				
				try {
					// Try loading the file as a .properties file
					beanPropsFile = new File(this.propFilePath + ".properties");
					beanPropsInputStream = new FileInputStream(new File(beanPropsFile.toString()));
					beanResourceBundle = new PropertyResourceBundle(beanPropsInputStream);
					beanPropsInputStream.close();
				} catch (Exception ex) {
					// Logs the exception from the bundle attempt, not the one from the file
					// attempt.
					JSDTMessageLogger.logMessage(this.getResourceString("logMessage16"),e);
				} finally {
					if (beanPropsInputStream != null) {
						try {
							beanPropsInputStream.close();
						} catch (Exception closeEx) {
						}
					}
				}
			}
			
			
			String key = "";
			String value = "";
			// Copies every bundle key, including inherited parent-bundle keys. With no bundle, the
			// properties stay empty.
			if (beanResourceBundle != null) {
				for (Enumeration keylist = beanResourceBundle.getKeys(); keylist.hasMoreElements();) {
					
					 key = (String) keylist.nextElement();
					 
					 value = beanResourceBundle.getString(key);
					 
					 this.beanProps.put(key,value);
				}
			}
		}

		return this.beanProps;
	}

	/**
	 * This method collects all valid/invalid condition entries from bean properties file
	 * for the specified variable. In addition, the corresponding methods and map entries
	 * are collected and initiated for later use.
	 * 
	 */
	protected void setVariableConditions() {
		
		// A key is only a candidate if it contains "<identifier>_". It must then start with
		// "<identifier>_<criteria>_" for one of the criteria types.
		String searchkey = this.getVariableIdentifier() + "_";
		
		Enumeration keylist = this.getBeanProperties().propertyNames();

		while (keylist.hasMoreElements()) {
			
			String key = (String) keylist.nextElement();
			
			if (key.indexOf(searchkey) == -1) {
				continue;
			}
			
			for (int j = 0; j < this.getCriteriaTypes().length; j++) {
				
				String criteriaKey = this.getVariableIdentifier() + "_" + this.getCriteriaTypes()[j];
				
				if (key.startsWith(criteriaKey +"_")) {
					
					boolean found = false;
					boolean valid = false;
					
					// "found" marks a case-insensitive condition and is passed on as ignoreCase.
					// For example, "port_range_ignorecase_valid2" is case-insensitive and valid.
					if (key.startsWith(criteriaKey + "_ignorecase_")) {
						found = true;
					}
					
					// String.matches needs the whole key to match, so the key must end in "_valid"
					// with optional digits. "port_value_invalid" does not match and goes to the
					// invalid list.
					if (key.matches(".*_valid[0-9]*")) {
						valid = true;
					}
					
					// The condition text is the map key. If two property keys carry the same text,
					// they collapse to one entry, and the later flag replaces the earlier one.
					this.addCondition(this.getCriteriaTypes()[j], this.getBeanProperties().getProperty(key), found, valid);
				}
			}
		}
	}

	/**
	 * Adds a condition.
	 * @param criteria The criteria to which the condition applies
	 * @param condition The matching condition to apply to the response to the prompt
	 * @param ignoreCase <code>true</code> if condition is case insensitive, <code>false</code> if case sensitive
	 * @param valid <code>true</code> if condition is valid, <code>false</code> if considered invalid
	 */
	private void addCondition(String criteria, String condition, boolean ignoreCase, boolean valid) {
		// The value stored is the string "true" or "false", not a Boolean.
		this.getMap(criteria,valid).put(condition, new Boolean(ignoreCase).toString());
	}

	/**
	 * Retrieves a HashMap of all the valid criteria maps for this bean
	 * @return <code>Map</code> the map of all valid criteria maps
	 */
	protected Map getValidCriteriaMaps() {

		if (this.criteriaMaps == null) {

			this.criteriaMaps = new HashMap();

			// Only the keys are read, by getCriteriaTypes. They must match the keys in
			// getMapMethods so that getMap finds a getter for each type.
			this.criteriaMaps.put("value", this.validValues);
			this.criteriaMaps.put("prefix", this.validPrefixes);
			this.criteriaMaps.put("suffix", this.validSuffixes);
			this.criteriaMaps.put("substring", this.validSubstrings);
			this.criteriaMaps.put("characters", this.validCharacterSets);
			this.criteriaMaps.put("range", this.validRanges);
		}

		return this.criteriaMaps;
	}

	/**
	 * Retrieves a HashMap of all the invalid criteria maps for this bean
	 * @return <code>Map</code> the map of all invalid criteria maps
	 */
	protected Map getInvalidCriteriaMaps() {
		
		if (this.invalidCriteriaMaps == null) {

			this.invalidCriteriaMaps = new HashMap();
			
			this.invalidCriteriaMaps.put("value", this.invalidValues);
			this.invalidCriteriaMaps.put("prefix", this.invalidPrefixes);
			this.invalidCriteriaMaps.put("suffix", this.invalidSuffixes);
			this.invalidCriteriaMaps.put("substring", this.invalidSubstrings);
			this.invalidCriteriaMaps.put("characters", this.invalidCharacterSets);
			this.invalidCriteriaMaps.put("range", this.invalidRanges);
		}
		
		return this.invalidCriteriaMaps;		
	}

	/**
	 * Retrieves an array of all criteria types: value, prefix, suffix, substring, range and characters
	 * @return <code>String[]</code> the criteria types
	 */
	protected String[] getCriteriaTypes() {
		
		if (this.criteriaTypes == null) {
			
			int j = 0;	
			// Sized from the map, so there is one entry for each of the six criteria types.
			this.criteriaTypes = new String[this.getValidCriteriaMaps().size()];	
			for (Iterator i = this.getValidCriteriaMaps().keySet().iterator(); i.hasNext(); ) {
				
				this.criteriaTypes[j++] = (String) i.next();
			}	
		}

		return this.criteriaTypes;
	}

	/**
	 * Retrieves the map containing all of the valid or invalid values for this variable
	 * @param valid "true" if valid list, "false" if invalid list
	 * @return <code>Map</code> the map of all valid or invalid values for this variable
	 */
	public Map getValues(String valid) {

		// new Boolean(String) is true only for "true" in any case. Null or any other text selects
		// the invalid list. The other five getters follow the same rule.
		if (new Boolean(valid).booleanValue()) {
			
			// Created lazily and transient, so after deserialization it starts again as an empty
			// map.
			if (this.validValues == null) {	
				this.validValues = new HashMap();	
			}
			
			return this.validValues;
		} else {
			
			if (this.invalidValues == null) {	
				this.invalidValues = new HashMap();	
			}

			return this.invalidValues;
		}
	}

	/**
	 * Retrieves the map containing all of the valid or invalid prefixes for this variable
	 * @param valid "true" if valid list, "false" if invalid list
	 * @return <code>Map</code> the map of all valid or invalid prefixes for this variable
	 */
	public Map getPrefixes(String valid) {

		if (new Boolean(valid).booleanValue()) {
			
			if (this.validPrefixes == null) {	
				this.validPrefixes = new HashMap();	
			}

			return this.validPrefixes;
		} else {
			
			if (this.invalidPrefixes == null) {	
				this.invalidPrefixes = new HashMap();	
			}

			return this.invalidPrefixes;
		}
	}

	/**
	 * Retrieves the map containing all of the valid or invalid suffixes for this variable
	 * @param valid "true" if valid list, "false" if invalid list
	 * @return <code>Map</code> the map of all valid or invalid suffixes for this variable
	 */
	public Map getSuffixes(String valid) {

		if (new Boolean(valid).booleanValue()) {
			
			if (this.validSuffixes == null) {	
				this.validSuffixes = new HashMap();	
			}

			return this.validSuffixes;
		} else {
			
			if (this.invalidSuffixes == null) {	
				this.invalidSuffixes = new HashMap();	
			}

			return this.invalidSuffixes;
		}
	}

	/**
	 * Retrieves the map containing all of the valid or invalid substrings for this variable
	 * @param valid "true" if valid list, "false" if invalid list
	 * @return <code>Map</code> the map of all valid or invalid substrings for this variable
	 */
	public Map getSubstrings(String valid) {

		if (new Boolean(valid).booleanValue()) {

			if (this.validSubstrings == null) {	
				this.validSubstrings = new HashMap();	
			}

			return this.validSubstrings;
		} else {
			
			if (this.invalidSubstrings == null) {	
				this.invalidSubstrings = new HashMap();	
			}

			return this.invalidSubstrings;
		}
	}

	/**
	 * Retrieves the map containing all of the valid or invalid character sets for this variable
	 * @param valid "true" if valid list, "false" if invalid list
	 * @return <code>Map</code> the map of all valid or invalid character sets for this variable
	 */
	public Map getCharacterSets(String valid) {

		if (new Boolean(valid).booleanValue()) {
			
			if (this.validCharacterSets == null) {	
				this.validCharacterSets = new HashMap();	
			}

			return this.validCharacterSets;
		} else {
			
			if (this.invalidCharacterSets == null) {	
				this.invalidCharacterSets = new HashMap();	
			}

			return this.invalidCharacterSets;
		}
	}

	/**
	 * Retrieves the map containing all of the valid or invalid range sets for this variable
	 * @param valid "true" if valid list, "false" if invalid list
	 * @return <code>Map</code> the map of all valid or invalid range sets for this variable
	 */
	public Map getRanges(String valid) {
	
		if (new Boolean(valid).booleanValue()) {

			if (this.validRanges == null) {	
				this.validRanges = new HashMap();	
			}

			return this.validRanges;
		} else {
			
			if (this.invalidRanges == null) {	
				this.invalidRanges = new HashMap();	
			}

			return this.invalidRanges;
		}
	}

	/**
	 * Retrieves the map corresponding to the specified criteria type and valid/invalid list
	 * by calling the matching getter through reflection
	 * @param criteria The criteria type for the map
	 * @param valid <code>true</code> if valid list, <code>false</code> if invalid list
	 * @return <code>Map</code> the matching map, or <code>null</code> if it cannot be retrieved
	 */
	private Map getMap(String criteria, boolean valid) {

		if (criteria == null) {
			return null;
		}

		Class c = this.getClass();
		Method m = null;

		try {
			// getMethod finds only public methods with a single String parameter. Renaming these
			// getters or changing their signature makes the lookup fail; the failure is logged and
			// null is returned. An unknown criteria maps to a null method name, which also ends in
			// the catch. getClass() is the runtime subclass, so getter overrides are honoured.
			m = c.getMethod((String) this.getMapMethods().get(criteria),(new Class[] {stringClass == null? stringClass = classForName("java.lang.String") : stringClass }));
			return (Map) m.invoke(this, new String[] {new Boolean(valid).toString()});
		} catch (Exception ex) {
			String cond = this.toString();
			// Keeps the text before the last "@", for example "com.ibm.x.Foo@1a2b" gives
			// "com.ibm.x.Foo". A toString without "@" makes substring throw
			// StringIndexOutOfBoundsException.
			cond = cond.substring(0,cond.lastIndexOf("@"));
			JSDTMessageLogger.logMessage(5,true,true,ex,m + "," + cond);
			return null;
		}
	}

	/**
	 * Retrieves map of all methods that correspond to the criteria types used to 
	 * obtain the corresponding maps for this bean
	 * @return <code>Map</code> map of all methods
	 */
	protected Map getMapMethods() {

		if (this.mapMethods == null) {

			this.mapMethods = new HashMap();

			// Keys are the criteria type names. Values are names of public getters taking the
			// "true"/"false" string.
			this.mapMethods.put("value", "getValues");
			this.mapMethods.put("prefix", "getPrefixes");
			this.mapMethods.put("suffix", "getSuffixes");
			this.mapMethods.put("substring", "getSubstrings");
			this.mapMethods.put("characters", "getCharacterSets");
			this.mapMethods.put("range", "getRanges");
		}
		
		return this.mapMethods;
	}

	/**
	 * Sets the resource bundle for this variable
	 */
	protected void setResourceBundle() {

		// Loads the main bundle only when none is set yet. An existing bundle is kept.
		if (this.getMainResources() == null) {	
			this.setMainResources(this.getBundleName());
		}
	}

	/**
	 * Gets the resource bundle name for this variable
	 * @return <code>String</code> name of the resource bundle
	 */
	protected String getBundleName() {
		return this.bundleName;
	}

	/**
	 * Sets the resource bundle key for this variable
	 * @param key <code>String</code> key of the resource bundle
	 */
	protected void setBundleKey(String key) {
		this.nlsBundleKey = key;
	}

	/**
	 * Gets the resource bundle key for this variable
	 * @return <code>String</code> key of the resource bundle
	 */
	protected String getBundleKey() {
		return this.nlsBundleKey;
	}

	/**
	 * Cached java.lang.String class used for the reflective getter lookup in getMap.
	 */
	static Class stringClass;	
	
	/**
	 * Loads the named class, reporting a missing class as a <code>NoClassDefFoundError</code>.
	 * @param clname  The name of the class to load.
	 * @return Class
	 */    		
	static Class classForName(String clname) {   
		try	{
			return Class.forName(clname);	
		} catch (java.lang.ClassNotFoundException e) { 
			// Turns the checked exception into an Error, so callers of getMap need not declare or
			// catch it.
			throw new java.lang.NoClassDefFoundError(e.getMessage());
		}
	}	
}
