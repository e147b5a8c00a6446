/*
 * Returns true when the target sets in the context hold more than one name in total, found by
 * summing the sizes of all non-null sets. It takes no children and reads only
 * context.getTargets().
 */
package com.ibm.jsdt.expressions;

import com.ibm.jsdt.common.TraceLoggerAspect;

import java.util.Set;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Determines if there is more than one target or not.
 */
public class MultipleTargetsExpression extends Expression.BooleanExpression {

	private static final String copyright = "(C) Copyright Example Corporation 2008.";

	private static final long serialVersionUID = 8692362662196206456L;

	public MultipleTargetsExpression() {
		super(0);
		JoinPoint point = Factory.makeJP(constructorJp, this, this);
		TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$5$509c6bac(constructorJp, point);
	}

	/**
	 * This expression returns true if there is more than one target. It returns false if there is 0 or 1 target.
	 */
	public Object evaluate(EvaluationContext context) {
		JoinPoint point = Factory.makeJP(evaluateJp, this, this, context);
		TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(evaluateJp, point);
		// A name that appears in two sets is counted twice, since the sizes are added without
		// merging the sets.
		int count = 0;

		for (Set<String> targets : context.getTargets().values()) {
			// A null set adds nothing to the count.
			if (targets == null) {
				continue;
			}

			count += targets.size();
		}

		// Sets of sizes 1 and 1 give a count of 2 and true; one set of size 1 plus a null set
		// gives 1 and false; no sets give 0 and false.
		Boolean result = count > 1;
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
					"MultipleTargetsExpression.java",
					Class.forName("com.ibm.jsdt.expressions.MultipleTargetsExpression"));
			constructorJp = factory.makeSJP(
					"constructor-execution",
					factory.makeConstructorSig(
							"1",
							"com.ibm.jsdt.expressions.MultipleTargetsExpression",
							"",
							"",
							""),
					38);
			evaluateJp = factory.makeSJP(
					"method-execution",
					factory.makeMethodSig(
							"1",
							"evaluate",
							"com.ibm.jsdt.expressions.MultipleTargetsExpression",
							"com.ibm.jsdt.expressions.EvaluationContext:",
							"context:",
							"",
							"java.lang.Object"),
					42);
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
