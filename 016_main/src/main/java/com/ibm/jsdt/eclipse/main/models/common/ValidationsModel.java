/*
 * Builds a flat list of rule models from a validations element whose valid and invalid children
 * hold category elements (values, substrings, prefixes, suffixes, ranges) of repeated rule tags,
 * plus at most one characters element. setupModel rebuilds the "list" children from the DOM, using
 * ValidationRangeModel for range tags and ValidationModel for the rest, then calls
 * handleListChange. That method prunes empty category and type elements and detaches the whole
 * node when no rules remain. CATEGORIES and TAGS are parallel lists sharing indexes, and
 * LABELS_BY_TYPE_AND_TAG is indexed by type, then tag, in the same order.
 */
package com.ibm.jsdt.eclipse.main.models.common;

import com.ibm.eec.fef.core.dom.DOMHelper;
import com.ibm.eec.fef.core.models.AbstractListModel;
import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.core.models.events.ListChangeEvent;
import com.ibm.jsdt.eclipse.main.MainPlugin;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ValidationsModel extends AbstractListModel {

	private static final String copyright = "(C) Copyright IBM Corporation 2005, 2006."; //$NON-NLS-1$ 

	public static final String VALID = "valid"; //$NON-NLS-1$
	public static final String INVALID = "invalid"; //$NON-NLS-1$

	public static final String VALUES = "values"; //$NON-NLS-1$
	public static final String VALUE = "value"; //$NON-NLS-1$
	public static final String SUBSTRINGS = "substrings"; //$NON-NLS-1$
	public static final String SUBSTRING = "substring"; //$NON-NLS-1$
	public static final String PREFIXES = "prefixes"; //$NON-NLS-1$
	public static final String PREFIX = "prefix"; //$NON-NLS-1$
	public static final String SUFFIXES = "suffixes"; //$NON-NLS-1$
	public static final String SUFFIX = "suffix"; //$NON-NLS-1$
	public static final String RANGES = "ranges"; //$NON-NLS-1$
	public static final String RANGE = "range"; //$NON-NLS-1$
	public static final String CHARACTERS = "characters"; //$NON-NLS-1$

	/**
	 * Index 0 is valid and 1 is invalid; this index selects the row of LABELS_BY_TYPE_AND_TAG.
	 */
	public static final List TYPES = Arrays.asList(new String[]{ValidationsModel.VALID,
																															ValidationsModel.INVALID});											

	/**
	 * Index j pairs with TAGS at j; characters has no category wrapper and so has no entry here.
	 */
	public static final List CATEGORIES = Arrays.asList(new String[]{VALUES, 
			                                                             SUBSTRINGS, 
			                                                             PREFIXES, 
			                                                             SUFFIXES, 
			                                                             RANGES});											
	
	/**
	 * Six entries; the last, CHARACTERS, is reached as TAGS.size() - 1.
	 */
	public static final List TAGS = Arrays.asList(new String[] {VALUE,
																															SUBSTRING,
																															PREFIX,
																															SUFFIX,
																															RANGE,
																															CHARACTERS});											

	/**
	 * Rows follow TYPES and columns follow TAGS; resource strings load when the class initializes,
	 * so MainPlugin.getDefault() must be available by then.
	 */
	private static final String[][] LABELS_BY_TYPE_AND_TAG = {
		{ MainPlugin.getDefault().getResourceString("model_validation_valid_value_label"), MainPlugin.getDefault().getResourceString("model_validation_valid_substring_label"), MainPlugin.getDefault().getResourceString("model_validation_valid_prefix_label"), MainPlugin.getDefault().getResourceString("model_validation_valid_suffix_label"), MainPlugin.getDefault().getResourceString("model_validation_valid_range_label"), MainPlugin.getDefault().getResourceString("model_validation_valid_characters_label")}, //$NON-NLS-1$
		{ MainPlugin.getDefault().getResourceString("model_validation_invalid_value_label"), MainPlugin.getDefault().getResourceString("model_validation_invalid_substring_label"), MainPlugin.getDefault().getResourceString("model_validation_invalid_prefix_label"), MainPlugin.getDefault().getResourceString("model_validation_invalid_suffix_label"), MainPlugin.getDefault().getResourceString("model_validation_invalid_range_label"), MainPlugin.getDefault().getResourceString("model_validation_invalid_characters_label")} //$NON-NLS-1$
	};

	/**
	 * Same labels keyed by type and tag concatenated, for example VALID + PREFIX gives the key
	 * "validprefix".
	 */
	public static final HashMap LABEL_MAP = new HashMap(){

      {
      put(VALID + VALUE, MainPlugin.getDefault().getResourceString("model_validation_valid_value_label")); //$NON-NLS-1$
      put(VALID + SUBSTRING, MainPlugin.getDefault().getResourceString("model_validation_valid_substring_label")); //$NON-NLS-1$
      put(VALID + PREFIX, MainPlugin.getDefault().getResourceString("model_validation_valid_prefix_label")); //$NON-NLS-1$
      put(VALID + SUFFIX, MainPlugin.getDefault().getResourceString("model_validation_valid_suffix_label")); //$NON-NLS-1$
      put(VALID + RANGE, MainPlugin.getDefault().getResourceString("model_validation_valid_range_label")); //$NON-NLS-1$
      put(VALID + CHARACTERS, MainPlugin.getDefault().getResourceString("model_validation_valid_characters_label")); //$NON-NLS-1$
      put(INVALID + VALUE, MainPlugin.getDefault().getResourceString("model_validation_invalid_value_label")); //$NON-NLS-1$
      put(INVALID + SUBSTRING, MainPlugin.getDefault().getResourceString("model_validation_invalid_substring_label")); //$NON-NLS-1$
      put(INVALID + PREFIX, MainPlugin.getDefault().getResourceString("model_validation_invalid_prefix_label")); //$NON-NLS-1$
      put(INVALID + SUFFIX, MainPlugin.getDefault().getResourceString("model_validation_invalid_suffix_label")); //$NON-NLS-1$
      put(INVALID + RANGE, MainPlugin.getDefault().getResourceString("model_validation_invalid_range_label")); //$NON-NLS-1$
      put(INVALID + CHARACTERS, MainPlugin.getDefault().getResourceString("model_validation_invalid_characters_label")); //$NON-NLS-1$
		}};
	
	public ValidationsModel(){}
	
	protected void setupModel(){
		
		// Removes earlier rule models first so a repeated setup does not duplicate entries.
		removeChildren("list"); //$NON-NLS-1$
		
		if( isActive() ){

			// The node must be an element because it is cast to Element for the child lookups.
			Assert.isTrue(getNode().getNodeType() == Node.ELEMENT_NODE);

			Element type;
			Element category;
			NodeList nodeList;
			AbstractModel rule;

			// loop through each valid or invalid

			for(int i = 0; i < TYPES.size(); i++){
				type = DOMHelper.getElement((Element)getNode(), (String)TYPES.get(i), false, false);
				if( type != null ){
					// loop through each category on the type
					for(int j = 0; j < CATEGORIES.size(); j++){
						category = DOMHelper.getElement(type, (String)CATEGORIES.get(j), false, false);
						if( category != null ){
							// getElementsByTagName matches descendants at any depth, not only
							// direct children of the category.
							nodeList = category.getElementsByTagName((String)TAGS.get(j));
							// loop through each tag on the category
							for(int k = 0; k < nodeList.getLength(); k++){
								// range rules get a model with minimum and maximum values
								if( j == TAGS.indexOf(RANGE) ){
									rule = new ValidationRangeModel(LABELS_BY_TYPE_AND_TAG[i][j]);
								}
								else{
									rule = new ValidationModel(LABELS_BY_TYPE_AND_TAG[i][j]);
								}
								// Each rule is bound with its category element as parent and its
								// tag element as node.
								rule.setNodes(category, (Element)nodeList.item(k));
								addChild("list", rule); //$NON-NLS-1$
							}
						}
					}
					// characters is not a set of zero or more, it is a set of zero or one
					category = DOMHelper.getElement(type, CHARACTERS, false, false);
					if( category != null ){
						// The characters rule takes its label from the last column and is bound
						// with the type element as parent.
						rule = new ValidationModel(LABELS_BY_TYPE_AND_TAG[i][TAGS.size() - 1]);
						rule.setNodes(type, category);
						addChild("list", rule); //$NON-NLS-1$
					}
				}
			}
		}

		// set up the data
		handleListChange(null);

	} // setupModel

	/**
	 * Walks the same structure as setupModel, which calls it with a null event after building the
	 * list. Deleting the last prefix, for example, leaves an empty prefixes element that gets
	 * removed; if the valid element is then left with no categories and no characters, it is
	 * removed too.
	 */
	public void handleListChange(ListChangeEvent event){
		if( isActive() ){

			Element type;
			Element category;
			NodeList nodeList;
			boolean modelContainsRules = false;

			// loop through each valid or invalid

			for(int i = 0; i < TYPES.size(); i++){
				boolean typeContainsRules = false;
				type = DOMHelper.getElement((Element)getNode(), (String)TYPES.get(i), false, false);
				if( type != null ){
					// loop through each category on the type
					for(int j = 0; j < CATEGORIES.size(); j++){
						boolean categoryContainsRules = false;
						category = DOMHelper.getElement(type, (String)CATEGORIES.get(j), false, false);
						if( category != null ){
							nodeList = category.getElementsByTagName((String)TAGS.get(j));
							// loop through each tag on the category
							for(int k = 0; k < nodeList.getLength(); k++){
								// The loop only tests whether at least one matching tag exists and
								// stops at the first one.
								categoryContainsRules = true;
								break;
							}
							// A category with no matching tags is removed from its type element.
							if( categoryContainsRules ){
								typeContainsRules = true;
							}
							else{
								// detach the category
								category.getParentNode().removeChild(category);
							}
						}
					}
					// characters is not a set of zero or more, it is a set of zero or one
					category = DOMHelper.getElement(type, CHARACTERS, false, false);
					// A characters element alone is enough to keep its type element.
					if( category != null ){
						typeContainsRules = true;
					}
					// A type with neither non-empty categories nor characters is removed from the
					// validations element.
					if( typeContainsRules ){
						modelContainsRules = true;
					}
					else{
						// detach the type
						type.getParentNode().removeChild(type);
					}
				}
			}

			// When neither type has rules, this model's own node is detached.
			if( !modelContainsRules ){
				// detach the domTreeNode
				detachNode();
			}
		}

		// do not call setupModel() here because this method is also called by setupModel()
		super.handleListChange(event);
		
	} // handleListChange


} // class
