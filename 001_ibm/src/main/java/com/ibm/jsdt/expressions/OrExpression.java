/*
 * Evaluates the child boolean expressions in order and returns true as soon as one of them is
 * true; with no children it returns false.
 */
package com.ibm.jsdt.expressions;

/**
 * Simple logical OR.
 *
 */
public class OrExpression extends Expression.BooleanExpression<Expression.BooleanExpression>{
	private static final long serialVersionUID = -8285591984112318672L;
	private static final String copyright = "(C) Copyright Sample Vendor 2007, 2008.";

	public OrExpression() {
		super(-1);
	}

	@Override
	public Boolean evaluate(EvaluationContext context) {
		boolean retval = false;
		for(Expression.BooleanExpression e : getChildren()) {
			// Once one child is true, the later children are not evaluated.
			if(e.evaluateBoolean(context)) {
				retval = true;
				break;
			}
		}
		return retval;
	}
}
