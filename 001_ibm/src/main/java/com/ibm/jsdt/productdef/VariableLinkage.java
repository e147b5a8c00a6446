package com.ibm.jsdt.productdef;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.JSDTMessageLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * VariableLinkage objects serve to link the model of the variable (Variable) to the service bean (Parser)
 *   in the suite (Suite).
 */
public abstract class VariableLinkage implements Serializable, Cloneable, VariableChangedListener, Cannable {

	/**
	 * This object is intended to be cached.  We have this technique of calling myob on
	 * variable changed events to indicate an "I'm done" sort of thing.
	 */
	public void myob(VariableChangedEvent ev) {
	
		// The source must be a VariableModel, or the cast throws ClassCastException.
		VariableModel var = (VariableModel) ev.getSource();
		var.removeVariableChangedListener(this);
	}

	private static final String copyright = "(C) Copyright IBM Corporation 1999, 2005. ";
	/**
	 * Describes a parse state clause used by <code>writeVariable</code>: patterns that move
	 * to the next statement, go back to the previous one or finish the variable block,
	 * and the value that is written for this state.
	 */
	protected static class ParseState {
	
		// these are RE patterns
		public Pattern goNext = null;
		public Pattern goBack = null;
		public Pattern finish = null;
	
		// this is a RE replacement
		public String value = null;
	
		// this is a flag for replacing or inserting the above pattern
		public boolean replace = false;
		
		/**
		 * Escapes out all regular expression special chars
		 * @param source string to process.
		 * @return String a processed string in escaped form.
		 */
		public static String escape(String source) {
			return BeanUtils.escapeRegexPattern(source);
		}
	}

	private static final long serialVersionUID = -6570928653777808050L;

	/**
	 * Indicates whether the variable is shared by later definition.  If this is not null, there should
	 * be another variable declared (via Shares(var) and Variable(var)) 
	 * where this variable is to be set.
	 */
	private String sharedAs = null;
	
	/**
	 * Initial state for the checkbox.  This can be one of "enabled", "disabled", "checked", or "unchecked".  This is valid for checkbox and radio buttons only.
	 */
	private String verString = "JSDT_INTERNAL_PASSWORD_UNASSIGNED";
	
	/**
	 * The variable identifier for this linkage.  The identifier is the way to get access to this
	 * linkage from the suite.
	 */
	protected String identifier;
	
	/**
	 * The modifier, if any.  If this is absent, then we assume it to be an empty string.
	 */
	protected String modifier;
	
	/**
	 * The file name for the data writer.
	 * If this is absent, then we assume it to be an empty string, meaning
	 * that the writer is to be handled by the parser.
	 */
	protected String filename;
	
	/** 
	 * The variable value itself.  For purposes of this class, the value can be any object.
	 */
	protected Object value;
	
	/**
	 * True if the value has been modified by the associated variable.  This is used to 
	 *   determine if a default value (and thereby indirectly, the variable) is to be used.
	 */
	private boolean modified = false;
	
	/**
	 * constant values are generally set from within the software and not by user.
	 */
	protected boolean constant = false;
	
	/**
	 * The resource bundle name.  Resource lookups throw a <code>MissingResourceException</code>
	 * if this is absent.
	 */
	protected String rbname;
	
	/**
	 * The resource bundle. 
	 */
	protected transient ResourceBundle resources;

	/**
	 * The resource bundle for errors
	 */
	protected transient ResourceBundle errorResources;
	
	/**
	 * Create a new instance of this variable with an assigned unique id and a resource bundle from
	 *  which text for this variable can read Note that both the id and the resource name cannot
	 *  be null.
	 * @param id ID of the data object to create
	 * @param modifier The modifier, or null for none
	 * @param rbn Resource bundle name to be used for message lookup
	 * @throws IllegalArgumentException if the ID or the resource name is null, or no keyword is found.
	 */
	public VariableLinkage(String id, String modifier, String rbn) throws IllegalArgumentException {
		
		// Both are needed before getKeyword below, which builds a key from the id and reads
		// rbname.
		if (id == null || rbn == null) {
			throw new IllegalArgumentException();
		}
	
		identifier = id;
		rbname = rbn;
		// Normalised to "" so that keys built with getModifier never end in "null".
		this.modifier = ((modifier != null) ? modifier : "");
	
		// A keyword missing from the bundle reads as "", which rejects the id. This calls
		// overridable methods before any subclass fields are set.
		if (getKeyword().compareTo("") == 0)
		{
		    throw new IllegalArgumentException();
		}
	}

	/**
	 * Clones the linkage (a shallow clone)
	 */
	public Object clone() {
		try	{
	   		// Shallow: the value, resources and other references are shared with the clone.
	   		return super.clone();
	   	} catch(CloneNotSupportedException e) {
	   		return(null);
	   	}
	}

	/**
	 * Get hash code for this object
	 * @return The hash code for the linkage.
	 */	   	
	public int hashCode() {
		// Null modifier and filename are skipped. For example, id "port", modifier "" and rbname
		// "a.b" hash the string "porta.b".
		String key = identifier;
		if (modifier != null) {
			key = key + modifier;
		}
		if (filename != null) {
			key = key + filename;
		}
		key = key + rbname;
		return key.hashCode();
	}

	/**
	 * Returns the set of ParseStates that describe how this variable is written.
	 * Products which manipulate a variable internally, such as ECoreComp,
	 * provide them here.
	 *
	 * Note that if this is non-null, then you have to override
	 *   shouldWriteVariable
	 * @return the parse states, or null if there are none
	 */
	public abstract ParseState[] getParseStates();
	
	/**
	 * The assumption is that unless this returns true, we need not write the variable.  This 
	 *   is because the UI library writes/saves all the variables out, and the 
	 *   parser merely does value insertion on this.  Unless the parse function says we should write
	 *   the variable, we don't.
	 * @param vec The list of data being parsed
	 * @param parentName The current parent name
	 * @return boolean true if the variable should be written
	 */
	public abstract boolean shouldWriteVariable(List vec, String parentName);
	
	/**
	 * This class is subtyped by classes that have their own format for their
	 * responses file.  That format might be a .dat file, such as JRun .dat
	 * files, a generic ini file, such as provided by <code>Properties</code>,
	 * a properties list such as used by standard resource bundles, or an
	 * XML file.
	 *
	 * Writing of the data file is postponed until the Parser is ready
	 * to write its own data files, at which point all advice calls on all
	 * variables get called.
	 *
	 * Products whose suites wish to write their own data files can override
	 * this advice method.
	 * @param vec The list of data being parsed
	 * @param parentName The current parent name
	 */
	public void writeVariable(List vec, String parentName) {
	
		/*
		 * The algorithm here involves scanning along vec looking for matches to
		 * the goNext array (which must have at least one element).  If found, then we
		 * may elect to replace.
		 * When we have scanned to the end of the list (assuming that all goNext's were not
		 * matched), then we insert all intermediate values within the list.  This
		 * appears as a failure in parse terms, but if the substitution value is blank,
		 * then there is no failure.
		 */
		ParseState[] parseStates = getParseStates();
		int currentStateIndex = 0;
		int index = 0;
		boolean atEndOfVariableBlock = false;
		boolean fullMatchFound = false;
	
		// With no states, or when shouldWriteVariable declines, vec is left unchanged.
		if (parseStates == null || parseStates.length <= 0 || !shouldWriteVariable(vec, parentName)) {
			return;
		}
	
		// scan through the variables
		for (Iterator varEnum = vec.iterator(); !atEndOfVariableBlock && varEnum.hasNext(); ) {
			String tok = (String) varEnum.next();
	
			// Only a goNext match advances the state. With replace set, the matched token is
			// overwritten by the state's value.
			if (parseStates[currentStateIndex].goNext != null && parseStates[currentStateIndex].goNext.matcher(tok).matches()) {
				// statement matched, move on.  If a replacement, replace here
				if (parseStates[currentStateIndex].replace) {
					// List.set is not a structural change, so the live iterator stays usable.
					vec.set(index, parseStates[currentStateIndex].value);
				}
	
				currentStateIndex++;
				if (currentStateIndex >= parseStates.length) {
					// this is a full match!
					fullMatchFound = true;
					atEndOfVariableBlock = true;
				}
			} else if (currentStateIndex > 0 && parseStates[currentStateIndex].goBack != null && parseStates[currentStateIndex].goBack.matcher(tok).matches()) {
				currentStateIndex--;
			} else if (parseStates[currentStateIndex].finish != null && parseStates[currentStateIndex].finish.matcher(tok).matches()) {
				atEndOfVariableBlock = true;
			}	// else no match
	
			// When the block ends, index stays on the finishing token, so missing values are
			// inserted before it. Otherwise index ends at vec.size() and they are appended.
			if (!atEndOfVariableBlock)
				index++;
		} // end for
	
		// If not a full match, have to attempt to write the additional information
		if (!fullMatchFound) {
			for (int i = currentStateIndex; i < parseStates.length; i++) {
				// Inserts the values of the unmatched states in order. For example, with three
				// states, one matched and a finish token at index 5, the values of states 1 and 2
				// go to indexes 5 and 6.
				vec.add(index++, parseStates[i].value);
			}
		}
	}

	/**
	 * Get the identifier associated with this object
	 * @return String The identifier associated with this object
	 */
	public String getIdentifier() {
		return(identifier);
	}
	
	/**
	 * Get the keyword associated with this object.  The keyword is
	 *   the syntax element for this object in the target file.
	 * @return String the keyword associated with this object
	 */
	public String getKeyword() {
		// For example, id "port" gives "value_port_keyword" plus the modifier. getResourceString
		// then tries the modifier appended once more before falling back to this key.
		return(getResourceString("value_" + identifier + "_keyword" + getModifier()));
	}
	
	/**
	 * Reset the file name
	 * @param s the filename to set
	 */
	public void setFilename(String s) {
		filename = s;
	}

	/**
	 * Get the current variable value
	 * @return Object the current variable value
	 */
	public Object getValue() {
		if (value == null) {
			// getValue never returns null: an unset value becomes "".
			value = new String(""); 	//$NON-NLS-1$
		}

		return(value);
	}
	
	/**
	 * Get the mapped value for the current variable value
	 * @return String the mapped value, or the current variable value if there is no mapping
	 */
	public String getMappedValue() {
		
		// For example, id "port" and value "yes" look up "value_port_map_yes" plus the modifier. A
		// missing entry reads as "", which falls back to the raw value.
		String mappedValue = getResourceString("value_" + identifier + "_map_" + getValue().toString() + getModifier());	//$NON-NLS-1$
		
		if (mappedValue.compareTo("") == 0) {
			
			return getValue().toString();
		}

		return mappedValue;
	}
	
	/**
	 * Get the list map from keyword to value from the resources 
	 * @return Map the map of value strings keyed by variable value 
	 */
	public Map getMappedValueMap() {

		Map valueMap = new HashMap();
		
		// Loaded directly, without the properties-file fallback used by getResourceString. A
		// missing bundle throws MissingResourceException.
		ResourceBundle resourceBundle = ResourceBundle.getBundle(rbname, Locale.getDefault());
		Enumeration keys = resourceBundle.getKeys();
		
		while(keys.hasMoreElements()) {		
			String key =(String) keys.nextElement();
			if (key.startsWith("value_" + this.identifier + "_map")) {
				String tempKey = "";	//$NON-NLS-1$
				// Length of the key prefix. For example, "value_port_map_yes" gives "yes", and
				// with modifier "_2", "value_port_map_yes_2" also gives "yes".
				int numOfChars = new String("value_" + this.identifier + "_map_").length();	//$NON-NLS-1$

				if (!getModifier().equals("")) {
					// Keys that do not end in the current modifier leave tempKey empty and are
					// skipped.
					if (key.endsWith(getModifier())) {
						tempKey = key.substring(numOfChars, key.lastIndexOf(getModifier()));
					}
				} else {
					tempKey = key.substring(numOfChars);
				}
				if (tempKey.compareTo("") != 0) {
					valueMap.put(tempKey, getResourceString(key));
				}	
			}				
		}
		
		return valueMap;
	}


	/**
	 * We respond to property change events by updating our value.  This then causes 
	 *   the representation on the UI Panel to be updated as well.
	 * @param val The value of the property event
	 */
	public void valueChanged(VariableChangedEvent val) {
		this.value = val.getValue();
	}
	
	/**
	 * We respond to property committed events here and indicate that the value has been modified.
	 */
	public void valueCommitted() {
		// Only set here, never reset in this class. After a commit, loadDefaultValue no longer
		// fills an empty value unless docare is true.
		modified = true;
	}

	/**
	 * @return true once a value has been committed to this linkage
	 */
	public boolean isModified() {
		return modified;
	}

	/**
	 * Set the modifier associated with this object
	 * @param modifier The modifier associated with this object
	 */
	public void setModifier(String modifier) {
		this.modifier = modifier;
	}
	
	/**
	 * Sets this response to the default value for the other variable.  The default
	 *   value is expected to be in property notation
	 * @param suite The suite holding the variable
	 * @param docare true to load the default even if a value has already been set
	 */
	public void loadDefaultValue(Suite suite, boolean docare) {
		loadDefaultValue(suite, null, docare);
	}

	/**
	 * Sets this response to the default value for the other variable.
	 * @param suite The suite holding the variable
	 * @param definition the variable of this linkage's application, whose default for the systems its task is for
	 *   (that of its override whose condition is true) is taken; null for the one in the bundle
	 * @param docare true to load the default even if a value has already been set
	 */
	public void loadDefaultValue(Suite suite, VariableModel definition, boolean docare) {
		
		String docaresym = "";	
		VariableModel var = null;
		String property = null;
		
		if (isShared()) {
			
			// A shared linkage takes its default from the other variable's "value_<sharedAs>"
			// entry.
			var = suite.getVariable(getSharedAs());
			property = var.getResourceString("value_" + getSharedAs());	
		} else {	
			var = suite.getVariable(identifier);
			property = definition == null ? var.getResourceString("value_" + identifier) : definition.getDefaultValueFromBundle();
		}
		
		// Registered only for this call, so the value set during validate reaches valueChanged and
		// updates this linkage.
		var.addVariableChangedListener(this);
		// docare forces the default. Otherwise it applies only when the value is empty and has
		// never been committed.
		if ((docare || ((getValue().toString().length() == 0) && !modified)) && var.validate(property, false)) {
			var.valueCommitted();
		}
		
		var.removeVariableChangedListener(this);
	}
	
	/**
	 * Returns the modifier associated with this object
	 * @return String The modifier associated with this object
	 */
	public String getModifier() {
	
		return modifier;
	}
	
	/**
	 * Returns the name of the resource bundle associated with this variable
	 * @return String The name of the resource bundle associated with this variable
	 */
	public String getResourceName() {
		return(rbname);
	}

	/**
	 * Get all of the resource filenames for the variable linkage objects
	 * @param locales The locales whose resource files are returned
	 * @return filemap The map of all resource filenames for the variable linkage objects
	 */
	public Map getResourceFiles(Set locales) {

		// The dotted name becomes a path relative to the working directory. For each locale only
		// the first existing file counts, in order: language_country .class, language .class,
		// language_country .properties, language .properties.
		String resourceFileNameBase = rbname.replace('.', '/');
		Map filemap = new HashMap();
	
		for (Iterator local = locales.iterator(); local.hasNext(); ) {
	
			Locale locale = (Locale) local.next();
			
			// A locale without a country gives, for example, "a/b_fr_.class", which falls through
			// to "a/b_fr.class".
			File resourceFile = new File(resourceFileNameBase + "_" + locale.getLanguage() + "_" + locale.getCountry() + ".class");	//$NON-NLS-1$
			if (resourceFile.exists()) {		
				filemap.put(resourceFile.toString(), resourceFile);
			} else {
				resourceFile = new File(resourceFileNameBase + "_" + locale.getLanguage() + ".class");	//$NON-NLS-1$
				if (resourceFile.exists()) {
					filemap.put(resourceFile.toString(), resourceFile);
				} else {
 				    resourceFile = new File(resourceFileNameBase + "_" + locale.getLanguage() + "_" + locale.getCountry() + ".properties");	//$NON-NLS-1$	//$NON-NLS-2$
 				    if (resourceFile.exists()) {
 					    filemap.put(resourceFile.toString(), resourceFile);
 				    } else {
				        resourceFile = new File(resourceFileNameBase + "_" + locale.getLanguage() + ".properties");	//$NON-NLS-1$
				        if (resourceFile.exists()) {
					        filemap.put(resourceFile.toString(), resourceFile);
				        }
 				    }
				}
			}
		}

		// The base bundle is added once, with .class preferred over .properties. Map keys are
		// paths, so repeats collapse.
		File resourceFile = new File(resourceFileNameBase + ".class");	//$NON-NLS-1$	//$NON-NLS-2$
		if (resourceFile.exists()) {		
			filemap.put(resourceFile.toString(), resourceFile);
		} else {
			resourceFile = new File(resourceFileNameBase + ".properties");	//$NON-NLS-1$	//$NON-NLS-2$
			if (resourceFile.exists()) {
				filemap.put(resourceFile.toString(), resourceFile);
			}
		}

		return(filemap);
	}

	/**
	 * Reloads the resources associated with rbname; this routine is called
	 * when the basic bundle access fails.
	 */
	protected void reloadResources() {
		
		try {		
	    	// The parent directory prefix is joined directly, with no separator added here. On
	    	// failure, the cause is logged and resources stays null.
	    	File resourceFileName = new File(BeanUtils.getJsdtParentDir() + rbname.replace('.', '/') + ".properties");	//$NON-NLS-1$	//$NON-NLS-2$
            FileInputStream resourceFileInputStream = new FileInputStream(new File(resourceFileName.toString()));
	    	try {
	    		resources = new PropertyResourceBundle(resourceFileInputStream);
	    	} finally {
	    		resourceFileInputStream.close();
	    	}
		} catch (Exception ex) {
			JSDTMessageLogger.logMessage("",ex);
		}	
	}

	/**
	 * Get the resource string associated with this variable
	 * @param key The key for the properties entry that you're looking up.
	 * @return the resource string, or an empty string if the key is null, empty or not found
	 * @throws MissingResourceException if no resource bundle has been specified to look in
	 */	
	protected String getResourceString(String key) throws MissingResourceException {

		// Loaded before the key check, so even an empty key requires MainManagerNLS to be present.
		if (errorResources == null) {
			errorResources = ResourceBundle.getBundle("com.ibm.jsdt.main.MainManagerNLS", Locale.getDefault());	//$NON-NLS-1$
		}
		
		if ((key == null) || (key.length() == 0)) {
			return "";	//$NON-NLS-1$
		}
		
		if (rbname == null) {
			throw new MissingResourceException(errorResources.getString("NoResource"), errorResources.getString("NoneString"), key);
		}

		/* Load the resource bundle, falling back to the properties file if it is not found */
		if (resources == null) {
			// Loaded once and cached. Being transient, it is reloaded after deserialization.
			try {
				resources = ResourceBundle.getBundle(rbname, Locale.getDefault());
			} catch (MissingResourceException e)
			{
				reloadResources();
			}
		}

		String retval = null;

		/*
		 * Some resources do not have a modifier; these are shared by all modifiers.
		 */
		if (key.compareTo("value_" + identifier) == 0)	//$NON-NLS-1$
		{
			retval = reallyGetResourceString(key);
		}
		else if (getModifier().equals("")) //$NON-NLS-1$
		{
			retval = reallyGetResourceString(key);
		}
		else
		{
			// The modified key is tried first and the plain key is the fallback. For example,
			// "x_label" with modifier "_2" tries "x_label_2" before "x_label".
			retval = reallyGetResourceString(key + getModifier());
			if (retval.compareTo("") == 0)	//$NON-NLS-1$
			{
				retval = reallyGetResourceString(key);
			}
		}
		return retval;
	}

	/**
	 * Actually does resource string returns.  
	 * @param key The thing to look up in the resource bundle.
	 * @return the resource string, or an empty string if neither the key nor its numbered parts are found
	 */
	private String reallyGetResourceString(String key) throws MissingResourceException {

		String retval = null;
		try {
			// When the key itself exists, numbered parts are ignored.
			retval = resources.getString(key);
		} catch (MissingResourceException e) {
			// if there was an exception, then we may be looking in the
			// base bundle for a partial key, so we look for base0, base1, base2, etc.
			int k = 0;
			String tstring;
			// Joins key0, key1 and so on until the first missing number. For example, "m0"="ab"
			// and "m1"="cd" give "abcd", and a gap at m2 hides m3.
			do
			{
				try
				{
					tstring = new String(key + k);
					k++;
					tstring = resources.getString(tstring);
					if (retval == null)
					{
						retval = new String(tstring);
					}
					else
					{
						retval = retval + tstring;
					}
				} catch (MissingResourceException ee) {
					tstring = null;
				}
			} while (tstring != null);
		}

		if (retval == null) {
			retval = "";	//$NON-NLS-1$
		}
		
		return retval;
	}

	/**
	 * Set the Initial State correctly using the Version String
	 * @param s The Version String used to set the Inital State
	 */
	public void setInitialState(String s) {
		verString = s;
	}

	/**
	 * Get the Version String used to set the Initial State
	 * @return String the Version String used to set the Initial State
	 */
	public String getVerString() {
		return verString;
	}

   	/**
   	 * return true if this variable is to be connected to another variable
   	 * @return boolean true if this variable is shared
   	 */
   	public boolean isShared() {
   		// Both null and "" mean the linkage is not shared.
   		return((sharedAs != null) && (!sharedAs.equals(""))); //$NON-NLS-1$
   	}

    /**
	 * Sets the other variable which shares this value
	 * @param other The other variable which shares this value
	 */
	public void setSharedAs(String other) {
		sharedAs = other;
		if (sharedAs != null) {
			// Any non-null name, even "", clears the value to "". Null leaves the value unchanged.
			value = ""; 	//$NON-NLS-1$
		}
	}
	
	/**
	 * Gets the other variable which shares this value
	 * @return String the othe variable which shares this value
	 */
	public String getSharedAs() {
		return sharedAs;
	}
}
