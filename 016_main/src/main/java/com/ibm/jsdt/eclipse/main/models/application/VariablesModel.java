package com.ibm.jsdt.eclipse.main.models.application;

import com.ibm.eec.fef.core.dom.DOMHelper;
import com.ibm.eec.fef.core.models.AbstractListModel;
import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.core.models.Validator;
import com.ibm.eec.fef.core.models.Validator.ValidatorRule;
import com.ibm.jsdt.eclipse.main.ConstantStrings;
import com.ibm.jsdt.eclipse.main.models.IConfigurableValue;
import com.ibm.jsdt.eclipse.main.models.common.LanguageBundleModel;
import com.ibm.jsdt.eclipse.main.models.common.OverrideModel;
import com.ibm.jsdt.eclipse.main.models.common.OverridesModel;
import com.ibm.jsdt.eclipse.main.models.common.TranslatedKeyModel;
import com.ibm.jsdt.eclipse.main.models.common.VariableModel;
import com.ibm.jsdt.eclipse.main.models.common.validator.URLValidator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.Assert;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Models the entire list of variables for the deployable node.
 * 
 * 
 */
public class VariablesModel extends AbstractListModel {

	/**
	 * The copyright string.
	 */
	private static final String copyright = "(C) Copyright Example Vendor 2004, 2008."; //$NON-NLS-1$

	/**
 * the invalid characters common to both character lists
 */
	private static String COMMON_INVALID_CHARACTERS;

	static {
		// Builds the characters found in both literal lists, in the order first met. The slash is
		// only in the first list, so the result is "\"*<>?|". The second loop adds nothing new,
		// because the intersection is the same from either side.
		VariablesModel.COMMON_INVALID_CHARACTERS = ""; //$NON-NLS-1$
		
		// test all of the known invalid characters to determine which ones 
		// are commonly invalid
		for (int i = 0; i < "\"*/<>?|".length(); i++) { //$NON-NLS-1$
			// A one-character String, so String.contains can test membership in the other list.
			String character = "\"*/<>?|".substring(i, i + 1); //$NON-NLS-1$
			
			// if the character is in both lists and not yet collected, add it
			if ("!\"#$%&'()*,:;<=>?@[]^`{|}\t ~".contains(character) //$NON-NLS-1$
				&& !VariablesModel.COMMON_INVALID_CHARACTERS.contains(character)) {
				VariablesModel.COMMON_INVALID_CHARACTERS += character;
			}
		}
		
		for (int i = 0; i < "!\"#$%&'()*,:;<=>?@[]^`{|}\t ~".length(); i++) { //$NON-NLS-1$
			String character = "!\"#$%&'()*,:;<=>?@[]^`{|}\t ~".substring(i, i + 1); //$NON-NLS-1$
		
			// if the character is in both lists and not yet collected, add it
			if ("\"*/<>?|".contains(character) //$NON-NLS-1$
				&& !VariablesModel.COMMON_INVALID_CHARACTERS.contains(character)) {
				VariablesModel.COMMON_INVALID_CHARACTERS += character;
			}
		}
	}

	/**
	 * Types of variables supported by JSDT.
	 * 
	 */
	public static enum VariableType {
    	/**
    	 * Each constant pairs an XML node name with rules for forcing a Validator to fit the type
    	 * and for which rules the editor locks.
    	 */
    	STRING(VariablesModel.STRING_VARIABLE),
    	URL(VariablesModel.URL_VARIABLE) {
        	public Validator complyifyValidator(Validator validator) {
        		// Any validator that is not a URLValidator, including null, is replaced by a fresh
        		// URLValidator, and all of its rules are discarded.
        		if (validator == null || !(validator instanceof URLValidator)) {
        			validator = new URLValidator();
        		}
        		
    			return validator;
        	}
    	},
    	NUMERIC(VariablesModel.NUMERIC_VARIABLE) {
    		public EnumSet<ValidatorRule> getLockedRuleTypes() {
    			// These rules are forced by complyifyValidator below, so they are locked against
    			// editing.
    			return EnumSet.of(ValidatorRule.IGNORE_CASE, ValidatorRule.VALID_CHARACTERS, ValidatorRule.INVALID_CHARACTERS,
    				ValidatorRule.NUMERIC_VALUE);
    		}
    		
        	public Validator complyifyValidator(Validator validator) {
        		if (validator == null) {
        			validator = new Validator();
        		} else {
        			// For an existing validator, case folding and invalid characters are cleared.
        			// The valid lists keep only digit-only entries, and the numeric-value flag is
        			// set. A new validator gets only the valid characters set below.
        			validator.setIgnoreCase(false);
        			validator.setInvalidCharacters(null);
        			
        			// remove any rules with non-numeric values
        			validator.setValidPrefixes(removeNonNumericRules(validator.getValidPrefixes()));
        			validator.setValidSubstrings(removeNonNumericRules(validator.getValidSubstrings()));
        			validator.setValidSuffixes(removeNonNumericRules(validator.getValidSuffixes()));
        			validator.setValidValues(removeNonNumericRules(validator.getValidValues()));
        			validator.setNumericValue(true);
        		}
        		
    			// Applied in both branches, so every numeric validator allows only the numeric
    			// character set.
    			validator.setValidCharacters(ConstantStrings.NUMERIC);
    		
    			return validator;
        	}
        	
        	/**
        	 * Remove non-numeric rules from the set provided.
        	 * 
        	 * @param rules
        	 */
        	private String[] removeNonNumericRules(String[] rules) {
        		// Null stays null, and an entry with any non-digit is dropped. An empty result
        		// becomes null, not an empty array. For example, {"80","8a",""} gives {"80",""}:
        		// the empty string has no non-digit, so it stays.
        		if (rules != null) {
        			// remove any rules with non-numeric values
        			List<String> valid = new Vector<String>();
        			
        			// Copied into a modifiable list, because the Arrays.asList view is fixed-size
        			// and rejects remove.
        			valid.addAll(Arrays.asList(rules));
        			
        			// Removing through the iterator avoids a ConcurrentModificationException
        			// during the scan.
        			for (Iterator<String> it = valid.iterator(); it.hasNext();) {
        				if (Pattern.matches(".*\\D.*", it.next())) { //$NON-NLS-1$
        					it.remove();
        				}
        			}
        			
        			if (valid.isEmpty()) {
        				rules = null;
        			} else {
        				rules = valid.toArray(new String[0]);
        			}
        		}
        		
        		return rules;
        	}
    	},
    	/**
    	 * PORT reuses the numeric node name and delegates both methods to NUMERIC, so a
    	 * "numericVariable" lookup never yields PORT-specific behaviour.
    	 */
    	PORT(VariablesModel.NUMERIC_VARIABLE) {
    		public EnumSet<ValidatorRule> getLockedRuleTypes() {
    			return NUMERIC.getLockedRuleTypes();
    		}
    		
        	public Validator complyifyValidator(Validator validator) {
    			return NUMERIC.complyifyValidator(validator);
        	}
    	},
    	PASSWORD(VariablesModel.PASSWORD_VARIABLE) {
        	public Validator complyifyValidator(Validator validator) {
        		if (validator != null) {
            		// Resets the value range to the full int span, matching the locked rules. A
            		// null validator is returned as null.
            		validator.setMinimumValue(Integer.MIN_VALUE);
            		validator.setMaximumValue(Integer.MAX_VALUE);
        		}
        		
    			return validator;
        	}
        	
    		public EnumSet<ValidatorRule> getLockedRuleTypes() {
    			return EnumSet.of(ValidatorRule.MINIMUM_VALUE, ValidatorRule.MAXIMUM_VALUE);
    		}
    	},
    	BOOLEAN(VariablesModel.BOOLEAN_VARIABLE) {
        	public Validator complyifyValidator(Validator validator) {
        		// Every rule is reset, then case-insensitive matching against the BOOLEAN value
        		// list is forced. All rules are locked, so none can be edited afterwards.
        		if (validator == null) {
        			validator = new Validator();
        		} else {
            		// reset all of the fields
            		// none are editable for a boolean
            		validator.setMinimumValue(Integer.MIN_VALUE);
            		validator.setMaximumValue(Integer.MAX_VALUE);
	        		validator.setMinimumLength(0);
	        		validator.setMaximumLength(0);
	        		validator.setInvalidValues(null);
	        		validator.setValidPrefixes(null);
	        		validator.setInvalidPrefixes(null);
	        		validator.setValidSuffixes(null);
	        		validator.setInvalidSuffixes(null);
	        		validator.setValidSubstrings(null);
	        		validator.setInvalidSubstrings(null);
	        		validator.setValidCharacters(null);
	        		validator.setInvalidCharacters(null);
        		}
        		
        		validator.setIgnoreCase(true);
        		validator.setValidValues(ConstantStrings.BOOLEAN);
        		
    			return validator;
        	}
        	
    		public EnumSet<ValidatorRule> getLockedRuleTypes() {
    			return EnumSet.allOf(ValidatorRule.class);
    		}
    	},
    	DROP_DOWN(VariablesModel.DROP_DOWN_LIST_VARIABLE) {
        	// Only the valid values survive. The result is never null, and its valid values are
        	// never null either; with no values the result holds an empty array.
        	public Validator complyifyValidator(Validator validator) {
        		// regardless of the existing validation rules, we need a new validator that
        		// only keeps the valid values.
        		Validator newValidator = new Validator();
        		
        		if (validator != null) {
        			newValidator.setValidValues(validator.getValidValues());
        		}
        		
        		if (newValidator.getValidValues() == null) {
        			newValidator.setValidValues(new String[0]);
        		}
        		
    			return newValidator;
        	}

    		public EnumSet<ValidatorRule> getLockedRuleTypes() {
    			return EnumSet.complementOf(EnumSet.of(ValidatorRule.VALID_VALUES));
    		}
    	},
    	FILE_PATH(VariablesModel.FILE_PATH_VARIABLE) {
        	// A new validator gets default invalid characters that already include every common
        	// one, plus all known filename prefixes. An existing validator keeps its other rules,
        	// with the value range reset and its prefixes and invalid characters brought into
        	// line.
        	public Validator complyifyValidator(Validator validator) {
        		if (validator == null) {
        			validator = new Validator();
        			
        			validator.setInvalidCharacters("\"*;<>?|"); //$NON-NLS-1$
        			validator.setValidPrefixes(ConstantStrings.VALID_FILENAME_PREFIXES.toArray(new String[0]));
        		} else {
            		// all values that are not allowed for a path are disabled.  they can not
        			// be edited, so the basic model should disable them
        			validator.setMinimumValue(Integer.MIN_VALUE);
        			validator.setMaximumValue(Integer.MAX_VALUE);
            		
            		// check to see if the prefixes specified in the validator contain any that
            		// are valid for the filename validation
            		if (validator.getValidPrefixes() == null || validator.getValidPrefixes().length == 0
            			|| !ConstantStrings.VALID_FILENAME_PREFIXES.containsAll(Arrays.asList(validator.getValidPrefixes()))) {
            			List<String> valid = new ArrayList<String>();
            			
            			if (validator.getValidPrefixes() != null) {
            				valid.addAll(Arrays.asList(validator.getValidPrefixes()));
            			}
            			
            			valid.retainAll(ConstantStrings.VALID_FILENAME_PREFIXES);
            						
            			if (valid.isEmpty()) {
            				valid.addAll(ConstantStrings.VALID_FILENAME_PREFIXES);
            			}
            			
            			validator.setValidPrefixes(valid.toArray(new String[0]));
            		}
            		
            		// Merges rather than replaces, keeping user-added characters. For example, ";"
            		// becomes ";\"*<>?|".
            		String invalid = validator.getInvalidCharacters();
            		
            		// add any of the common invalid characters that are missing
            		if (invalid == null || invalid.length() == 0) {
            			invalid = VariablesModel.COMMON_INVALID_CHARACTERS;
            		} else {
            			for (char ch : VariablesModel.COMMON_INVALID_CHARACTERS.toCharArray()) {
            				if (invalid.indexOf(ch) == -1) {
            					invalid += ch;
            				}
            			}
            		}
            		
            		validator.setInvalidCharacters(invalid);
        		}
        		
    			return validator;
        	}

    		public EnumSet<ValidatorRule> getLockedRuleTypes() {
    			return EnumSet.of(ValidatorRule.MINIMUM_VALUE, ValidatorRule.MAXIMUM_VALUE);
    		}
    	};

    	/**
    	 * The XML node name for this variable type.
    	 */
    	private String nodeName;
    	
    	/**
    	 * Constructor
    	 * 
    	 * @param nodeName The XML node name for this variable type.
    	 */
    	private VariableType(String nodeName) {
    		this.nodeName = nodeName;
    	}

    	/**
    	 * This method will return the {@link Validator} after it has complied it with the variable restrictions.
    	 * 
    	 * @param validator
    	 * @return The {@link Validator}.  It can be null.
    	 */
    	public Validator complyifyValidator(Validator validator) {
    		// for base implementation, just return the validator that was passed in.
    		
			return validator;
    	}
    	
    	/**
    	 * This defines all of the rules in the {@link ValidatorRule} type that are locked for this variable type.
    	 * 
    	 * @return A non-null set that contains all of the {@link ValidatorRule} types for the validator that should
    	 * be disabled for editing.
    	 */
    	public EnumSet<ValidatorRule> getLockedRuleTypes() {
    		// the default is to disable none of them
    		return EnumSet.noneOf(ValidatorRule.class);
    	}
    	
    	/**
    	 * Will return the node type name for this variable type.
    	 * 
    	 * @return The node type name.
    	 */
    	public String getNodeName() {
    		return nodeName;
    	}
    	
    	/**
    	 * Creates the right model subtype based on the string passed in.
    	 * 
    	 * @param type The string to look for.
    	 * @return A {@link VariableModel} that is not attached to any DOM nodes.  This will be null if the type
    	 * is not valid or the string is empty or null.
    	 */
    	public static VariableModel createVariableModel(String type) {
    		// Null, empty or unrecognised types give null. PORT has no branch, so
    		// "numericVariable" always gives a VariableNumericModel.
    		VariableModel model = null;
    		
    		if (type != null && type.length() > 0) {
        		if (type.equals(BOOLEAN.getNodeName())) {
        			model = new VariableBooleanModel();
        		} else if (type.equals(NUMERIC.getNodeName())) {
        			model = new VariableNumericModel();
        		} else if (type.equals(STRING.getNodeName())) {
        			model = new VariableStringModel();
        		} else if (type.equals(PASSWORD.getNodeName())) {
        			model = new VariablePasswordModel();
        		} else if (type.equals(FILE_PATH.getNodeName())) {
        			model = new VariableFilePathModel();
        		} else if (type.equals(DROP_DOWN.getNodeName())) {
        			model = new VariableDropDownListModel();
        		} else if (type.equals(URL.getNodeName())) {
        			model = new VariableURLModel();
        		}
    		}
    		
    		return model;
    	}
	}

	public static final String BOOLEAN_VARIABLE = "booleanVariable"; //$NON-NLS-1$
	public static final String STRING_VARIABLE = "stringVariable"; //$NON-NLS-1$
	public static final String PASSWORD_VARIABLE = "passwordVariable"; //$NON-NLS-1$
	public static final String DROP_DOWN_LIST_VARIABLE = "dropDownListVariable"; //$NON-NLS-1$
	public static final String FILE_PATH_VARIABLE = "filePathVariable"; //$NON-NLS-1$
	public static final String NUMERIC_VARIABLE = "numericVariable"; //$NON-NLS-1$
	public static final String URL_VARIABLE = "urlVariable"; //$NON-NLS-1$
	
	/**
	 * @see com.ibm.eec.fef.core.models.AbstractModel#setupModel()
	 */
	@SuppressWarnings("unchecked")
	protected void setupModel() {
		// The list is rebuilt from the DOM on every setup. Clearing it first keeps a repeated
		// setup from duplicating entries.
		removeChildren("list"); //$NON-NLS-1$
		AbstractModel variable;
		
		if (isActive()) {
			// The node must be an Element; the cast below depends on it.
			Assert.isTrue(getNode().getNodeType() == Node.ELEMENT_NODE);

			// go through the variable nodes
			NodeList list = ((Element) getNode()).getChildNodes();

			for (int i = 0; i < list.getLength(); i++) {
				Node n = list.item(i);
				variable = null;
				
				// Text, comments and unknown tag names are skipped and get no child model.
				if (n.getNodeType() == Node.ELEMENT_NODE) {
					if (n.getNodeName().equals(BOOLEAN_VARIABLE)) {
						variable = new VariableBooleanModel();
					} else if (n.getNodeName().equals(STRING_VARIABLE)) {
						variable = new VariableStringModel();
					} else if (n.getNodeName().equals(PASSWORD_VARIABLE)) {
						variable = new VariablePasswordModel();
					} else if (n.getNodeName().equals(DROP_DOWN_LIST_VARIABLE)) {
						variable = new VariableDropDownListModel();
					} else if (n.getNodeName().equals(FILE_PATH_VARIABLE)) {
						variable = new VariableFilePathModel();
					} else if (n.getNodeName().equals(NUMERIC_VARIABLE)) {
						variable = new VariableNumericModel();
					} else if (n.getNodeName().equals(URL_VARIABLE)) {
						variable = new VariableURLModel();
					}

					if (variable != null) {
						addChild("list", variable); //$NON-NLS-1$
						variable.setNodes(getNode(), n);
					}
				}
			}
		}
	}

	/**
	 * Removes all information about a particular variable from the XML document.
	 * 
	 * @param existingVariables Map from variable ids to VariableModel instances. The caller must call {@link VariablesModel#getVariableMap()} to get
	 *            this Map.
	 * @param bundle Language bundle model. Any translations associated with this variable will be removed from the language bundle model.
	 * @param id The identifier of the variable to remove.
	 */
	public static void removeVariable(Map<String, VariableModel> existingVariables, LanguageBundleModel bundle, String id) {
		// A null or unknown id does nothing. The entry is also removed from the caller's map, so
		// that map stays in step with the document.
		VariableModel model;

		if (id != null) {
			model = existingVariables.remove(id);

			if (model != null) {
				// A throwaway string model is bound to the same nodes, so detaching and clearing
				// translations work whatever the removed model's subtype.
				VariableModel tmpModel = new VariableStringModel();

				// detach the node
				tmpModel.setNodes(model.getParent(), model.getNode());
				tmpModel.detachNode();

				// clear the translations for this variable
				bundle.clearTranslatedKeys(tmpModel);
			}
		}
	}

	/**
	 * @return a Map of all of the VariableModels in this VariablesModel. The key of the Map is the id of the variable in its
	 *         VariableModel.name child.
	 */
	public Map<String, VariableModel> getVariableMap() {
		// Keys keep document order. If two variables share a name, the later model wins, but the
		// key keeps the position of the first.
		Map<String, VariableModel> wrapperMapper = new LinkedHashMap<String, VariableModel>();
		for (VariableModel variable : this.<VariableModel>getChildren("list")) { //$NON-NLS-1$
			wrapperMapper.put(variable.getChild("name").getValue(), variable); //$NON-NLS-1$
		}
		return wrapperMapper;
	}

	/**
	 * Loads any wrapper changes into a ConfigurableVaue.
	 * 
	 * @param configValue The ConfigurableValue to get the loadable wrapper changes with.
	 * @param existingVariables The wrapper variable list.
	 */
	@SuppressWarnings("unchecked")
	public static void loadWrapperChanges(IConfigurableValue configValue, Map<String, VariableModel> existingVariables) {

		// specifically asking to load variable changes and there are actual variables specified
		if (configValue != null && configValue.getDefer() && existingVariables != null
			&& !existingVariables.isEmpty()) {
			// update defaultData with variable.defaultData
			String id = (String) configValue.getData().get("variable_id"); //$NON-NLS-1$

			// Both checks are needed: the key must be present and its model non-null.
			if (id != null && existingVariables.containsKey(id)) {
				VariableModel variableModel = existingVariables.get(id);

				if (variableModel != null) {
					// if we have wrapper changes for most attributes, update our config value
					configValue.setUserValue(VariablesModel.loadWrapperChange(configValue, configValue.getValue(),
						variableModel.getChild("defaultData" /* TranslatedKeyModel */).getText(), "wrapper_default" //$NON-NLS-1$
					));
					configValue.getData().put(//
						"variable_label", //$NON-NLS-1$
						VariablesModel.loadWrapperChange(configValue, //
							(String) configValue.getData().get("variable_label"), //$NON-NLS-1$
							variableModel.getChild("labelText" /* TranslatedKeyModel */).getText(), //$NON-NLS-1$
							"wrapper_label" //$NON-NLS-1$
						));
					configValue.getData().put(//
						"variable_help", //$NON-NLS-1$
						VariablesModel.loadWrapperChange(configValue, //
							(String) configValue.getData().get("variable_help"), //$NON-NLS-1$
							variableModel.getChild("helpText" /* TranslatedKeyModel */).getText(), //$NON-NLS-1$
							"wrapper_help" //$NON-NLS-1$
						));
				}
			}
		}
	}

	/**
	 * Loads a particular wrapper change into the ConfigurableValue.
	 * 
	 * @param configValue The ConfigurableValue to save the wrapper value with.
	 * @param currentValue The current value in the ConfigurableValue.
	 * @param wrapperValue The wrapper variable's value.
	 * @param wrapperValueKey The key to use to save the wrapper value in the ConfigurableValue.
	 * 
	 * @return The new value to use.
	 */
	private static String loadWrapperChange(IConfigurableValue configValue, String currentValue, String wrapperValue, String wrapperValueKey) {
		// The wrapper value is taken only when non-empty, not starting with "%", and different
		// from what is recorded under wrapperValueKey. It is then recorded. For example, recorded
		// "a" with wrapper "a" keeps currentValue, while wrapper "b" returns "b" and records it.
		String retval = null;

		// are there valid wrapper values?
		if (configValue != null && wrapperValue != null && wrapperValue.length() > 0 && !wrapperValue.startsWith("%")) { //$NON-NLS-1$
			// did these wrapper values already exist?
			String knownWrapperValue = (String) configValue.getData().get(wrapperValueKey);
			// Equal values mean the wrapper has not changed, so an edit the user made to
			// currentValue is not overwritten.
			if (knownWrapperValue == null || !knownWrapperValue.equals(wrapperValue)) {
				// a new wrapper value exists or there is currently no wrapper value saved for
				// this field
				retval = wrapperValue;
				configValue.getData().put(wrapperValueKey, wrapperValue);
			}// else: wrapper is still using the same wrapper value
		}

		if (retval == null) {
			// always use my existing value
			retval = currentValue;
		}

		return retval;
	}
	
	/**
	 * Create a variable.
	 * 
	 * @param bundle The language bundle model.
	 * @param existingVariables The current collection of variables existing in the form.
	 * @param configValue The configurable value assoceated with the variable.
	 * @param before The variable node whom the created variable node should come before (if there are new variables after saving).
	 * 
	 * @return The new variable model.
	 */
	@SuppressWarnings("unchecked")
	public VariableModel createVariable(LanguageBundleModel bundle, Map<String, VariableModel> existingVariables, IConfigurableValue configValue,
		Node before) {

		// remember what cached data we have about the variable, in case we are asked to
		// reload these fields
		configValue.getData().put("wrapper_default", configValue.getValue()); //$NON-NLS-1$
		// Records the values being written into the wrapper. loadWrapperChanges then treats them
		// as already known and leaves user values alone until the wrapper changes them.
		configValue.getData().put("wrapper_help", configValue.getData().get("variable_help")); //$NON-NLS-1$ //$NON-NLS-2$
		configValue.getData().put("wrapper_label", configValue.getData().get("variable_label")); //$NON-NLS-1$ //$NON-NLS-2$
		
		// configValue must not be null. The data entries are cast unchecked, so each must hold the
		// type expected here or be null.
		return createVariable(bundle, existingVariables, (String) configValue.getData().get("variable_id"), //$NON-NLS-1$
			(String) configValue.getData().get("variable_type"), configValue.getRequired(), //$NON-NLS-1$
			(String) configValue.getData().get("variable_label"), //$NON-NLS-1$
			(String) configValue.getData().get("variable_help"), configValue.getValue(), //$NON-NLS-1$
			Validator.getValidator(configValue.getData()), before,
			(Map) configValue.getData().get("variable_attributes"), //$NON-NLS-1$
			(Set)configValue.getData().get("variable_hidden_set"), //$NON-NLS-1$
			(Set)configValue.getData().get("variable_readonly_set"), //$NON-NLS-1$
			(Map)configValue.getData().get("variable_overridden_map")); //$NON-NLS-1$
	}

	/**
	 * Creates a new variable.
	 * 
	 * @param bundle The language bundle that models all imported language bundles and any newly defined variables that do not exist in the
	 *            wrapper yet.
	 * @param existingVariables A map of current variables in wrapper . Can be null.
	 * @param id The id of the variable.
	 * @param type The type of variable.
	 * @param required Is the variable marked as required?
	 * @param labelText The label for this variable.
	 * @param helpText The help text for this variable.
	 * @param defaultData The default value for this variable.
	 * @param validator Validation rules for the variable.
	 * @param before The variable node whom the created variable node should come before (if there are new variables after saving).
	 * @param attributes The attributes associated with this variable.
	 * @param hiddenOSes A set where the members indicate the OSes on which the variable should not display. If null, this is not doing
	 *            variable override stuff.
	 * @param readonlyOSes A set where the members indicate the OSes on which the variable should be read-only. If null, this is not doing
	 *            variable override stuff.
	 * @param osDefaultValues A map where keys indicate OSes and values indicate alternate default values of this variable on those OSes. If
	 *            null, this is not doing variable override stuff.
	 * @return The VariableModel for the created variable.
	 */
	public VariableModel createVariable( final LanguageBundleModel bundle,
										 Map<String, VariableModel> existingVariables,
										 String id,
										 String type,
										 boolean required,
										 String labelText,
										 String helpText,
										 String defaultData,
										 Validator validator,
										 Node before,
										 Map<String, String> attributes,
										 Set<String> hiddenOSes,
										 Set<String> readonlyOSes,
										 Map<String, String> osDefaultValues) {
		Element variablesElement;
		// A null type defaults to a string variable. Any other type must be one of the node-name
		// constants, because createVariableModel returns null for the rest.
		if (type == null) {
			type = VariablesModel.STRING_VARIABLE;
		}

		final VariableModel tmpModel = VariableType.createVariableModel(type);
		// Makes sure this list's element exists before it is used as the parent below.
		attachNode();
		variablesElement = (Element) getNode();

		// With no map given, one is built from the current children. Whichever map is used
		// receives the new model at the end.
		if (existingVariables == null) {
			existingVariables = getVariableMap();
		}

		// An existing id reuses its element, so its position in the document is kept. Only the tag
		// changes if the type differs.
		if (existingVariables.containsKey(id)) {
			// save over the existing variable
			Element element = (Element) existingVariables.get(id).getNode();

			// verify that the variable is the same type
			if (!element.getTagName().equals(type)) {
				// renameNode may return a different node, so the reference must be replaced before
				// it is used.
				element = (Element) element.getOwnerDocument().renameNode(element, null, type);
			}

			// remove any unneeded attributes...
			if (!VariablesModel.NUMERIC_VARIABLE.equals(type)) {
				element.removeAttribute("port"); //$NON-NLS-1$
			}

			if (!VariablesModel.FILE_PATH_VARIABLE.equals(type)) {
				element.removeAttribute("fileSelectionMode"); //$NON-NLS-1$
			}

			tmpModel.setNodes(existingVariables.get(id).getParent(), element);
		} else {
			// create a new variable node
			tmpModel.setNodes(variablesElement, DOMHelper.createElement(variablesElement, type, false));
			// A null before appends the new element at the end of the list, per DOM insertBefore.
			variablesElement.insertBefore(tmpModel.getNode(), before);
		}

		tmpModel.getChild("name").setValue(id); //$NON-NLS-1$
		tmpModel.getChild("required").setValue(Boolean.toString(required)); //$NON-NLS-1$

		// Keys with no matching child model are ignored.
		if (attributes != null) {
			for (Map.Entry<String, String> entry : attributes.entrySet()) {
				AbstractModel child = tmpModel.getChild(entry.getKey());
				if (child != null) {
					child.setValue(entry.getValue());
				}
			}
		}

		// *** OVERRIDES ***
		OverridesModel overrides = (OverridesModel) tmpModel.getChild("overrides"); //$NON-NLS-1$

		// these will be recreated, so clear any existing overrides.
		overrides.removeAllChildNodes();

		// One override hides the variable, with one condition line per OS joined by OR. Each OS
		// must have an entry in osConstantStringToOverrideModelInt. Line order follows the set's
		// iteration order, for example {A,B,C} gives groups 4, 4, 0.
		if ( hiddenOSes != null ) {
			// create a visibility override
			OverrideModel overrideModel = createOverrideModel(overrides);

			HashMap<String, String> actionMap = new HashMap<String, String>();
			actionMap.put("hidden", new Boolean(true).toString()); //$NON-NLS-1$
			overrideModel.setConditionActions(actionMap);

			// make the conditions
			HashMap<Integer, HashMap<String, String>> conditionMap = new HashMap<Integer, HashMap<String, String>>();
			
			int index = 0;
			for ( String os : hiddenOSes ) {
				HashMap<String, String> conditionControlsPerLineMap = new HashMap<String, String>();
				conditionControlsPerLineMap.put("variable", id); //$NON-NLS-1$
				conditionControlsPerLineMap.put("operand", ConstantStrings.osConstantStringToOverrideModelInt.get(os).toString()); //$NON-NLS-1$
				// if more to come, the group operand is 4 (OR), otherwise 0 (none)
				conditionControlsPerLineMap.put("group", new Integer(index < hiddenOSes.size() - 1? 4 : 0).toString()); //$NON-NLS-1$
				conditionMap.put(new Integer(index), conditionControlsPerLineMap);
				index++;
			}
			
			overrideModel.setConditionMap(conditionMap);
		}

		// Same layout as the hidden override, with a read-only action instead.
		if ( readonlyOSes != null ) {
			// create a read-only override
			OverrideModel overrideModel = createOverrideModel(overrides);

			HashMap<String, String> actionMap = new HashMap<String, String>();
			actionMap.put("readonly", new Boolean(true).toString()); //$NON-NLS-1$
			overrideModel.setConditionActions(actionMap);

			// make the conditions
			HashMap<Integer, HashMap<String, String>> conditionMap = new HashMap<Integer, HashMap<String, String>>();
			
			int index = 0;
			for ( String os : readonlyOSes ) {
				HashMap<String, String> conditionControlsPerLineMap = new HashMap<String, String>();
				conditionControlsPerLineMap.put("variable", id); //$NON-NLS-1$
				conditionControlsPerLineMap.put("operand", ConstantStrings.osConstantStringToOverrideModelInt.get(os).toString()); //$NON-NLS-1$
				// if more to come, the group operand is 4 (OR), otherwise 0 (none)
				conditionControlsPerLineMap.put("group", new Integer(index < readonlyOSes.size() - 1? 4 : 0).toString()); //$NON-NLS-1$
				conditionMap.put(new Integer(index), conditionControlsPerLineMap);
				index++;
			}
			
			overrideModel.setConditionMap(conditionMap);
		}

		// Each OS gets its own override with a single condition line, group 0, setting that OS's
		// default value.
		if ( osDefaultValues != null ) {
			// create a default value override for each OS
			HashMap<Integer, HashMap<String, String>> conditionMap = new HashMap<Integer, HashMap<String, String>>();
			
			for ( Map.Entry<String, String> entry : osDefaultValues.entrySet() ) {
				OverrideModel overrideModel = createOverrideModel(overrides);

				HashMap<String, String> actionMap = new HashMap<String, String>();
				actionMap.put("defaultData", entry.getValue()); //$NON-NLS-1$
				overrideModel.setConditionActions(actionMap);

				// make the conditions
				conditionMap = new HashMap<Integer, HashMap<String, String>>();

				HashMap<String, String> conditionControlsPerLineMap = new HashMap<String, String>();
				conditionControlsPerLineMap.put("variable", id); //$NON-NLS-1$
				conditionControlsPerLineMap.put("operand", ConstantStrings.osConstantStringToOverrideModelInt.get(entry.getKey()).toString()); //$NON-NLS-1$
				conditionControlsPerLineMap.put("group", new Integer(0).toString()); //$NON-NLS-1$
				conditionMap.put(new Integer(0), conditionControlsPerLineMap);
				
				overrideModel.setConditionMap(conditionMap);
			}
		}
		
		// The default value is not kept as a translation: its translated value is set to null
		// before the literal default is stored.
		if (bundle != null) {
			bundle.setTranslatedValue(null, null, (TranslatedKeyModel) tmpModel.getChild("defaultData")); //$NON-NLS-1$
		}

		tmpModel.getChild("defaultData").setValue(defaultData); //$NON-NLS-1$

		if (bundle == null) {
			tmpModel.getChild("labelText").setValue(labelText); //$NON-NLS-1$
			tmpModel.getChild("helpText").setValue(helpText); //$NON-NLS-1$
		} else {
			// Translation keys derive from the id, for example "port" gives "port_label" and
			// "port_help".
			bundle.setTranslatedValue(id + "_label", labelText, (TranslatedKeyModel) tmpModel.getChild("labelText")); //$NON-NLS-1$ //$NON-NLS-2$
			bundle.setTranslatedValue(id + "_help", helpText, (TranslatedKeyModel) tmpModel.getChild("helpText")); //$NON-NLS-1$ //$NON-NLS-2$
		}

		// Runs after defaultData is set, because the rules are built against that default.
		tmpModel.createValidationRules(bundle, validator, defaultData);
		// Registers the model so later calls with the same map treat this id as existing.
		existingVariables.put(id, tmpModel);

		return tmpModel;
	}
	
	/**
	 * Creates an OverrideModel using the given OverridesModel as its parent.
	 */
	private OverrideModel createOverrideModel(OverridesModel parentModel) {
		// The override is bound to the parent and node of the overrides model, not to a new
		// element of its own.
		OverrideModel overrideModel = new OverrideModel();
		
		overrideModel.setParentModel(parentModel);
		overrideModel.setNodes(parentModel.getParent(), parentModel.getNode());
		
		return overrideModel;
	}
}
