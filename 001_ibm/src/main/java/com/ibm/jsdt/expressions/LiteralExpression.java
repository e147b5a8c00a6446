/*
 * A leaf string expression whose evaluate returns the value last given to setLiteral, or null
 * before any call. It passes 0 as the child limit, so addChild refuses every child. Each method
 * reports to TraceLoggerAspect in the same way as the other expression classes.
 */
package com.ibm.jsdt.expressions;

import com.ibm.jsdt.common.TraceLoggerAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 
 * A literal string (StringExpression)
 * 
 */
public class LiteralExpression extends Expression.StringExpression {

	private static final String copyright = "(C) Copyright Example Corporation 2007.";

	private static final long serialVersionUID = -2667162065778406388L;

	/**
	 * Null until setLiteral runs; evaluate returns it unchanged, and evaluateString passes a null
	 * through when assertions are off.
	 */
	private String literal;

	/**
	 * Default Constructor
	 */
	public LiteralExpression() {
		// A limit of 0 makes addChild return false on every call.
		super(0);
		JoinPoint point = Factory.makeJP(constructorJp, this, this);
		TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$5$509c6bac(constructorJp, point);
	}

	/**
	 * Evaluate the expression
	 * 
	 * @param context
	 *            EvaluationContext
	 * @return Object
	 */
	@Override
	public Object evaluate(EvaluationContext context) {
		JoinPoint point = Factory.makeJP(evaluateJp, this, this, context);
		TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(evaluateJp, point);
		// The context is not read; the result depends only on the stored literal.
		String result = literal;
		TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(
				result,
				evaluateJp);
		return result;
	}

	/**
	 * Set the string literal to be the evaluation result
	 * 
	 * @param literal
	 *            String
	 */
	public void setLiteral(String literal) {
		JoinPoint point = Factory.makeJP(setLiteralJp, this, this, literal);
		TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(setLiteralJp, point);
		this.literal = literal;
		// Null is reported as the return value because the method is void.
		TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(
				null,
				setLiteralJp);
	}

	// AspectJ generated trace logging, see TraceLoggerAspect
	private static final JoinPoint.StaticPart constructorJp;
	private static final JoinPoint.StaticPart evaluateJp;
	private static final JoinPoint.StaticPart setLiteralJp;
	static {
		try {
			Factory factory = new Factory(
					"LiteralExpression.java", Class.forName("com.ibm.jsdt.expressions.LiteralExpression"));
			constructorJp = factory.makeSJP(
					"constructor-execution",
					factory.makeConstructorSig("1", "com.ibm.jsdt.expressions.LiteralExpression", "", "", ""),
					38);
			evaluateJp = factory.makeSJP(
					"method-execution",
					factory.makeMethodSig(
							"1",
							"evaluate",
							"com.ibm.jsdt.expressions.LiteralExpression",
							"com.ibm.jsdt.expressions.EvaluationContext:",
							"context:",
							"",
							"java.lang.Object"),
					42);
			setLiteralJp = factory.makeSJP(
					"method-execution",
					factory.makeMethodSig(
							"1",
							"setLiteral",
							"com.ibm.jsdt.expressions.LiteralExpression",
							"java.lang.String:",
							"literal:",
							"",
							"void"),
					47);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	/**
	 * Lets the checked exception from Class.forName in the static block escape without being
	 * wrapped.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
		throw (T) ex;
	}
}
