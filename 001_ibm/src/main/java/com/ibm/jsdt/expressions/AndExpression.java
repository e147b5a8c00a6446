package com.ibm.jsdt.expressions;

/**
 * An AndExpression represents a collection of one or more BooleanExpressions connected by the Boolean And (&) 
 * operator.  Clients may use an AndExpression in order to represent such an expression and to evaluate, 
 * as necessary, the entirety of the collection of Expressions contained in the AndExpression.
 */
public class AndExpression extends Expression.BooleanExpression<Expression.BooleanExpression> {
	@SuppressWarnings("unused")
	private static final String copyright = 
		"(C) Copyright Sample Vendor 2007, 2008.";

	/**
	 * Unique identifier used to indicate that two versions of a class define the same object. 
	 */
	private static final long serialVersionUID = 6987171481900185578L;

	/**
	 * Constructs a newly allocated AndExpression object.
	 */
    public AndExpression() {
		super(-1);
	}

    
	/**
	 * Traverses the Expressions contained in receiver, evaluating them against the User Model and boolean 
	 * conditions specified in the EvaluationContext.
	 * 
	 * @param context The EvaluationContext containing information about the User Model and boolean settings used
	 *	 to evaluate the Expression
	 * @return Boolean <code>true</code> if evaluation of all Expressions children of the receiving AndExpression
	 *   is <code>true</code>; <code>false</code> otherwise, including when there are no children.  
	 * 
	 * @see com.ibm.jsdt.expressions.Expression#evaluate(com.ibm.jsdt.expressions.EvaluationContext)
	 */
	public Boolean evaluate(EvaluationContext context) {
		// Starts false so that an AndExpression with no children evaluates to false rather than to
		// the vacuous true.
		boolean retval = false;
		
		for (Expression.BooleanExpression e : getChildren()) {
			// Set only once a child exists; any child then keeps it true unless that child
			// evaluates false.
			retval = true;
			if (!e.evaluateBoolean(context)) {
				retval = false;
				// Children after the first false one are not evaluated.
				break;
			}
		}
		
		return retval;
	}
}
