package com.ibm.jsdt.expressions;

/**
 * Simple logical exclusive OR: true when exactly one of the children is true.
 */
public class XorExpression extends Expression.BooleanExpression<Expression.BooleanExpression> {
	private static final long serialVersionUID = 4470178533418251227L;

	public XorExpression() {
		super(-1);
	}

	@Override
	public Boolean evaluate(EvaluationContext context) {
		// No children gives false; a second true child makes the result false.
		int trueCount = 0;
		for (Expression.BooleanExpression e : getChildren()) {
			if (e.evaluateBoolean(context)) {
				trueCount++;
				if (trueCount > 1) {
					break;
				}
			}
		}
		return trueCount == 1;
	}
}
