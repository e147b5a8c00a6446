package com.ibm.jsdt.expressions;

/**
 * A Conditional represents a conditional configuration settings contained in the User Model. Clients may use a 
 * Conditional object to represent such a configuration and to evaluate the Conditional object in the context of 
 * the User Model.  The result of the latest evaluation is cached.
 */
public class Conditional extends Expression.BooleanExpression<Expression.BooleanExpression> {
	@SuppressWarnings("unused")
	private static final String copyright = 
		"(C) Copyright Sample Vendor 2007, 2008.";

	/**
	 * serialVersionUID, Generated serial version Unique identifier.
	 */
	private static final long serialVersionUID = -2910710110833402354L;

	/**
	 * The cached result of Conditional evaluation.
	 */
	private boolean result;

	/**
	 * Constructs a newly allocated Conditional object.
	 */
    public Conditional() {
		super(1);
		result = false;
	}
	
	/**
	 * Returns a clone of the receiver.  Creates a 'new' Object that has the same attributes in the receiver and 
	 * returns that object. 
	 * 
	 * @return a new Conditional object created from the attributes of this object, or <code>null</code> if
	 *    cloning is not supported.
	 * 
	 * @see java.lang.Object#clone()
	 */
	@Override
    public Object clone() {
		Object retval;
		try {
			retval = super.clone();
		} catch (CloneNotSupportedException e) {
			retval = null;
		}
		return retval;
	}
	
	/**
	 * Returns the receiver's cached result. 
	 *
	 * @return the cached result of the receiver's evaluation.
	 */
	public boolean getResult() {
		return result;
	}


	/**
	 * Evaluates the Conditional's child Expression by invoking its evaluateBoolean method.  Caches
	 * the result and returns it. 
	 * 
	 * @param context an EvaluationContext object that contains information about the User Model.
	 * @return boolean <code>true</code> if the evaluation of the child Expression is <code>true</code>; 
	 *    <code>false</code> otherwise, including when there is no child.
	 * 
	 * @see com.ibm.jsdt.expressions.Expression#evaluate(com.ibm.jsdt.expressions.EvaluationContext)
	 */
	public Boolean evaluate(EvaluationContext context) {
		boolean retval = false;
		
		// With no child the result is false, and that false is still cached below.
		if (getChild() != null) {
			retval = getChild().evaluateBoolean(context);
		}
		
		// Every call overwrites the cache, so getResult reflects only the latest evaluation.
		// Before any evaluation it is false, as set in the constructor.
		result = retval;
		return retval;
	}
}
