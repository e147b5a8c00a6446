package com.ibm.jsdt.expressions;

/**
 * An EqualsExpression represents a expression formulated from a comparison between two or more values.
 * A EqualsExpression returns <code>true</code> if all of its subexpressions have equivalent values.
 */
public class EqualsExpression extends Expression.BooleanExpression<Expression> {
	@SuppressWarnings("unused")
	private static final String copyright = 
		"(C) Copyright Sample Vendor 2007, 2008.";

	/**
	 * Unique identifier used to indicate that two versions of a class define the same object. 
	 */
	private static final long serialVersionUID = 6519813246843216846L;

	/**
	 * Indicates if comparisions will be case-sensitive or not.  If <code>ignoreCase</code> is <code>true</code>, 
	 * comparisons between string values will be performed without regard to case.
	 */
	boolean ignoreCase;

	/**
	 * Constructs a newly allocated EqualsExpression object.
	 * 
	 * @param ignoreCase a boolean that specifies whether or not comparisons between Strings will be case-insensitive.
	 * 		If <code>ignoreCase</code> is <code>true</code>, then case is not considered; if <code>false</code>, 
	 * 		then case is considered.
	 */
    public EqualsExpression(boolean ignoreCase) {
		super(-1);
		this.ignoreCase = ignoreCase;
	}


	/**
	 * Evaluates each of the receiving Expression's child Expressions and compares their string values.
	 * If ignoreCase is true, ignore case when comparing values.
	 * 
	 * @param context an EvaluationContext object that contains information about the User Model.
	 * @return Boolean <code>true</code> if all the object values returned by the receiver's child Expressions 
	 * 		are equal; <code>false</code> otherwise.  
	 *  
	 * @see com.ibm.jsdt.expressions.Expression#evaluate(com.ibm.jsdt.expressions.EvaluationContext)
	 */
	public Boolean evaluate(EvaluationContext context) {  
		// Starts true, so an expression with zero or one child evaluates to true.
		boolean retval = true;
		Object[] compareObject = null;
		
		for (Expression e : getChildren()) {
			if (compareObject == null) {
				// The first child's value is held in a one-element array so that a null value can
				// still be recorded. A null array means no reference value has been taken yet.
				compareObject = new Object[] {e.evaluate(context)};
			} else {
				Object newObject = e.evaluate(context);
				// Exactly one of the two values null means unequal. Both null counts as equal and
				// falls through.
				if ((compareObject[0] == null) != (newObject == null)) {
					retval = false;
					break;
				} else if (compareObject[0] != null) {
					// Both values are non-null here. Comparison is on toString results, so Integer
					// 1 and String "1" are equal.
					if (ignoreCase) {
						if (!compareObject[0].toString().equalsIgnoreCase(newObject.toString())) {
							// Remaining children are not evaluated once a mismatch is found.
							retval = false;
							break;
						}
					} else {
						if (!compareObject[0].toString().equals(newObject.toString())) {
							retval = false;
							break;
						}
					}
				}
			}
		}
		
		return retval;
	}
}
