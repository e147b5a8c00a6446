/*
 * Reports true when LocalHostChecker judges at least one target name in the context to be the
 * local machine, and false otherwise, including when the context has no targets. It takes no
 * children and reads only context.getTargets().
 */
package com.ibm.jsdt.expressions;

import com.ibm.jsdt.common.LocalHostChecker;
import com.ibm.jsdt.common.TraceLoggerAspect;

import java.util.Set;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Determines if any of the targets are the local machine or not.
 */
public class LocalTargetExpression extends Expression.BooleanExpression {

	private static final String copyright = "(C) Copyright Example Corporation 2008.";

	private static final long serialVersionUID = 1465411020818811837L;

	public LocalTargetExpression() {
		super(0);
		JoinPoint point = Factory.makeJP(constructorJp, this, this);
		TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$5$509c6bac(constructorJp, point);
	}

	/**
	 * This expression returns true if any of the targets are the local machine. It returns false if all of the targets
	 * are remote machines.
	 */
	public Object evaluate(EvaluationContext context) {
		JoinPoint point = Factory.makeJP(evaluateJp, this, this, context);
		TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(evaluateJp, point);

		// Starts false, so an empty target map, or one holding only null or empty sets, gives
		// false.
		Boolean result = false;
		// The label lets the inner loop leave both loops at the first local name, so later names
		// are never checked. For sets [x] and [y, z] where y is local, it checks x, then y, stops
		// and returns true.
		search:
		for (Set<String> targets : context.getTargets().values()) {

			// Null sets in the map are skipped instead of being iterated.
			if (targets == null) {
				continue;
			}
			for (String name : targets) {
				if (LocalHostChecker.isLocalMachine(name)) {
					result = true;
					break search;
				}
			}
		}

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
					"LocalTargetExpression.java", Class.forName("com.ibm.jsdt.expressions.LocalTargetExpression"));
			constructorJp = factory.makeSJP(
					"constructor-execution",
					factory.makeConstructorSig("1", "com.ibm.jsdt.expressions.LocalTargetExpression", "", "", ""),
					39);
			evaluateJp = factory.makeSJP(
					"method-execution",
					factory.makeMethodSig(
							"1",
							"evaluate",
							"com.ibm.jsdt.expressions.LocalTargetExpression",
							"com.ibm.jsdt.expressions.EvaluationContext:",
							"context:",
							"",
							"java.lang.Object"),
					43);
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
