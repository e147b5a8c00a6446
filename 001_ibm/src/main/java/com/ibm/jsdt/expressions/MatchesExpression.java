package com.ibm.jsdt.expressions;

import com.ibm.jsdt.common.TraceLoggerAspect;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * 
 * A BooleanExpression which represents the matching of a String to a regular expression or an exact value
 * 
 */
public class MatchesExpression extends Expression.BooleanExpression<Expression> {

	private static final String copyright = "(C) Copyright Example Corporation 2007, 2008.";

	private static final long serialVersionUID = 1549843216873216874L;

	private boolean ignoreCase;

	private String value;

	private String regex;

	/**
	 * Construct an instance that takes a single child
	 * 
	 * @param ignoreCase
	 *            boolean, if true, the match will be done ignoring upper / lower case
	 * @param value
	 *            String, the value the child result must equal exactly
	 * @param regex
	 *            String, the regular expression to match on
	 */
	public MatchesExpression(boolean ignoreCase, String value, String regex) {
		// Exactly one child is accepted: the expression whose result is tested.
		super(1);
		JoinPoint point = Factory.makeJP(
				constructorJp,
				this,
				this,
				new Object[] { Conversions.booleanObject(ignoreCase), value, regex });
		TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$5$509c6bac(constructorJp, point);
		this.ignoreCase = ignoreCase;
		this.value = value;
		this.regex = regex;
	}

	/**
	 * Evaluate this expression for the given evaluation context.
	 * 
	 * @param context
	 *            EvaluationContext
	 * @return Boolean
	 */
	@SuppressWarnings("null")
	@Override
	public Boolean evaluate(EvaluationContext context) {
		JoinPoint point = Factory.makeJP(evaluateJp, this, this, context);
		TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(evaluateJp, point);
		// With neither a value nor a regex set, the expression matches
		boolean retval = value == null && regex == null;
		// When value or regex is set, a missing child or a null child result leaves the result
		// false; with neither set it stays true even without a child.
		if (getChild() != null) {
			Object childValue = getChild().evaluate(context);
			if (childValue != null) {
				// The child result is compared in its toString form, so a Boolean child is tested
				// as "true" or "false".
				String actualValue = childValue.toString();
				// A regex takes precedence, and value is ignored when both are set.
				if (regex != null) {
					// Perform a regular expression-based check
					Pattern p = Pattern.compile(regex, (ignoreCase ? Pattern.CASE_INSENSITIVE : 0));
					Matcher m = p.matcher(actualValue);
					// find matches anywhere in the string: regex "ab" matches "xaby". Only a regex
					// with ^ and $ requires the whole value to match.
					retval = m.find();
				} else if (value != null) {
					// Perform an exact match
					retval = (ignoreCase ? value.equalsIgnoreCase(actualValue) : value.equals(actualValue));
				}
			}
		}
		Boolean result = retval;
		TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(
				result,
				evaluateJp);
		return result;
	}

	// AspectJ generated trace logging, see TraceLoggerAspect
	private static final JoinPoint.StaticPart constructorJp;
	private static final JoinPoint.StaticPart evaluateJp;
	static {
		try {
			Factory factory = new Factory(
					"MatchesExpression.java", Class.forName("com.ibm.jsdt.expressions.MatchesExpression"));
			constructorJp = factory.makeSJP(
					"constructor-execution",
					factory.makeConstructorSig(
							"1",
							"com.ibm.jsdt.expressions.MatchesExpression",
							"boolean:java.lang.String:java.lang.String:",
							"ignoreCase:value:regex:",
							""),
					43);
			evaluateJp = factory.makeSJP(
					"method-execution",
					factory.makeMethodSig(
							"1",
							"evaluate",
							"com.ibm.jsdt.expressions.MatchesExpression",
							"com.ibm.jsdt.expressions.EvaluationContext:",
							"context:",
							"",
							"java.lang.Boolean"),
					50);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
		throw (T) ex;
	}
}
