package com.ibm.jsdt.expressions;

/**
 * Simple (unary) logical NOT.
 * <p/>
 * NOT expressions can have exactly one child.
 *
 */
public class NotExpression extends Expression.BooleanExpression<Expression.BooleanExpression> {
	private static final long serialVersionUID = -2136783977167067687L;
	private static final String copyright = "(C) Copyright Sample Vendor 2007, 2008.";

	public NotExpression() {
		super(1);
	}

	@Override
	public Boolean evaluate(EvaluationContext context) {
		// With no child this evaluates to false rather than true; only a present child is negated.
		boolean retval = false;
		if (this.getChild() != null)
			retval = !this.getChild().evaluateBoolean(context);
		return retval;
	}
}
