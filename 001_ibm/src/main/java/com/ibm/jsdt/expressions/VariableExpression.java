package com.ibm.jsdt.expressions;

import com.ibm.jsdt.productdef.ProductModel;
import com.ibm.jsdt.productdef.VariableModel;

/**
 * Variables may be referenced in string expressions. The referenced variable will be substituted with the variable's
 * current value.
 *
 */
public class VariableExpression extends Expression.StringExpression {
	private static final long serialVersionUID = -9032943703280936693L;
	private static final String copyright = "(C) Copyright Sample Vendor 2008.";
	private String variable;

	public VariableExpression () {
		super(0);
	}

	@Override
	public Object evaluate(EvaluationContext context) {
		String currentValue = null;
		// A missing variable name, context or product model yields null instead of throwing.
		if(variable != null && context != null && context.getProductModel() != null) {
			// For bean id "p1" and variable "port", the lookup key is "p1_port".
			ProductModel pm = context.getProductModel();
			// variable models are keyed by "<beanId>_<variableName>"
			VariableModel vm = pm.getVariableModels().get(pm.getBeanId() + "_"+ variable);
			// An unknown variable also evaluates to null, as does a variable whose current value
			// is null.
			if (vm != null) {
				currentValue = vm.getCurrentValue();
			}
		}
		return currentValue;
	}

	/**
	 * Sets this expression to evaluate to the value of the referenced variable
	 * @param variable
	 */
	public void setVariable(String variable) {
		this.variable = variable;
	}

	/**
	 * @return the name of the variable that this expression evaluates to
	 */
	public String getVariable() {
		return variable;
	}
}
