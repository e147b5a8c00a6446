package com.ibm.jsdt.expressions;

import com.ibm.jsdt.productdef.ProductModel;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * An EvaluationContext encapsulates information about a User Environment.  This information includes the UAF Product Model 
 * and the targets specified in the UAML.
 */
public class EvaluationContext {
	@SuppressWarnings("unused")
	private static final String copyright = 
		"(C) Copyright Sample Vendor 2007, 2008.";

	/**
	 * The UAF Product Definition model associated with the UAML being processed.
	 */
	private ProductModel productModel;

	/**
	 * The targets specified in the UAML.
	 */
	private Map<String, Set<String>> targets;

	/**
	 * Constructs a newly allocated EvaluationContext object with the provided UAF Product Model and map of targets.
	 * 
	 * @param productModel a UAF Product Model object
	 * @param targets a Map of targets
	 */
    public EvaluationContext(ProductModel productModel, Map<String, Set<String>> targets) {
		// Either argument may be null. A null targets map is replaced by an empty map the first
		// time getTargets is called.
		setProductModel(productModel);
		setTargets(targets);
	}
	
	/**
	 * Returns the targets of the receiving EvaluationContext, creating an empty Map if none was set.
	 * 
	 * @return the Map containing information about the targets specified in the User Model
	 */
	public Map<String, Set<String>> getTargets() {
		if (this.targets == null) {
			// Created lazily, so getTargets never returns null, and later calls return this same
			// map instance.
			this.targets = new HashMap<String, Set<String>>();
		}
		// The stored map itself is returned, including one passed to the constructor, so changes
		// made by a caller change this context's targets.
		return this.targets;
	}
	
	/**
	 * Sets the Map containing information about User Model targets with the provided Map of targets.
	 * 
	 * @param targets a Map containing the targets specified in the User Model
	 */
	private void setTargets(Map<String, Set<String>> targets) {
		this.targets = targets;
	}

	/**
	 * Returns a Set of targeted operating systems, the keys of the map of targets specified in the User Model.
	 * 
	 * @return Set<String>, the targeted operating systems defined in the Map of targets
	 */
	public Set<String> getTargetedOperatingSystems() {
		// keySet is a view backed by the targets map, so removing a key from it removes that
		// target's entry.
		return getTargets().keySet();
	}

	/**
	 * Returns the ProductModel contained by the EvaluationContext. 
	 * 
	 * @return the UAF Product Model object contained by the receiving EvaluationContext.
	 */
	public ProductModel getProductModel() {
		return productModel;
	}
	
	/**
	 * Sets the UAF Product Model of the receiving EvaluationContext object.
	 * 
	 * @param productModel the UAF Product Model to be specified by the EvaluationContext object
	 */
	private void setProductModel(ProductModel productModel) {
		// Stored as given, with no null check.
		this.productModel = productModel;
	}
}
