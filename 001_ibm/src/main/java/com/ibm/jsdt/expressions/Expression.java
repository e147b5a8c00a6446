/*
 * Builds expression trees in which each node holds an ordered list of children, capped by a
 * per-node limit, and computes a typed result through evaluate with an EvaluationContext.
 * StringExpression and BooleanExpression fix the result type and add evaluateString and
 * evaluateBoolean, which call evaluate and convert what it returns. Every constructor and public
 * method builds a JoinPoint from a static part made once in its class's static block and hands it
 * to TraceLoggerAspect before running; methods also report their return value afterwards. The
 * child list is created lazily on first access through getChildren, which both getChild and
 * addChild go through.
 */
package com.ibm.jsdt.expressions;

import com.ibm.jsdt.common.TraceLoggerAspect;

import java.io.Serializable;
import java.util.List;
import java.util.Vector;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * A generic expression class to be used for constructing expression trees.
 */
public abstract class Expression<ReturnType, ChildType extends Expression> implements
		Serializable,
		Cloneable {

	private static final String copyright = "(C) Copyright Example Corporation 2007, 2009.";

	/**
	 * Declared explicitly so the serialization ID does not depend on computed class details.
	 */
	private static final long serialVersionUID = -3066069944379706420L;

	/**
	 * The limit that addChild checks: a negative value removes the limit, and 0 makes the node a
	 * leaf that accepts no children.
	 */
	private int maxChildren = 0;

	/**
	 * Stays null until getChildren first runs, so read it through getChildren rather than
	 * directly.
	 */
	private List<ChildType> children;

	public Expression(int maxChildren) {
		JoinPoint point = Factory.makeJP(constructorJp, this, this, Conversions.intObject(maxChildren));
		TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$5$509c6bac(constructorJp, point);
		this.maxChildren = maxChildren;
	}

	/**
	 * Each subclass computes its result from the context and, where it has any, from its children.
	 */
	public abstract ReturnType evaluate(EvaluationContext context);

	/**
	 * Returns the first child, or null when there are none; single-child expressions use this to
	 * reach their operand.
	 */
	public ChildType getChild() {
		JoinPoint point = Factory.makeJP(getChildJp, this, this);
		TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(getChildJp, point);
		ChildType child = getChildren().isEmpty() ? null : getChildren().get(0);
		TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(
				child,
				getChildJp);
		return child;
	}

	/**
	 * Always returns a non-null list, and it is the stored list itself, so adding or removing
	 * through it changes this node's children without the maxChildren check.
	 */
	public List<ChildType> getChildren() {
		JoinPoint point = Factory.makeJP(getChildrenJp, this, this);
		TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(getChildrenJp, point);
		if (children == null) {
			children = new Vector<ChildType>();
		}

		List<ChildType> result = children;
		TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(
				result,
				getChildrenJp);
		return result;
	}

	/**
	 * Add the specified child / operand to this Expression
	 * @param child
	 * @return <code>false</code> if the child expression cannot be added to this Expression, <code>true</code>
	 *         otherwise
	 */
	@SuppressWarnings("unchecked")
	public boolean addChild(ChildType child) {
		JoinPoint point = Factory.makeJP(addChildJp, this, this, child);
		TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(addChildJp, point);
		boolean added;
		// Rejects once the list has reached the limit. With maxChildren 1, the first call adds and
		// returns true, and the second sees size 1 >= 1 and returns false. With maxChildren -1,
		// the first test fails, so every call adds.
		if (maxChildren >= 0 && getChildren().size() >= maxChildren) {
			added = false;
		} else {
			getChildren().add(child);
			added = true;
		}

		TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(
				Conversions.booleanObject(added),
				addChildJp);
		return added;
	}

	/**
	 * Narrows the result type to String; subclasses implement evaluate, and callers use
	 * evaluateString to get a typed result.
	 */
	public static abstract class StringExpression<ChildType extends Expression> extends Expression<String, ChildType> {
		public StringExpression(int maxChildren) {
			super(maxChildren);
			JoinPoint point = Factory.makeJP(constructorJp, this, this, Conversions.intObject(maxChildren));
			TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$5$509c6bac(constructorJp, point);
		}

		public String evaluateString(EvaluationContext context) {
			JoinPoint point = Factory.makeJP(evaluateStringJp, this, this, context);
			TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(
					evaluateStringJp,
					point);
			Object retval = evaluate(context);
			// The assert runs only when assertions are enabled, and a null result then fails it
			// because null is not an instance of String; with assertions off, null is cast and
			// returned as is.
			assert retval instanceof String;

			String result = (String) retval;
			TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(
					result,
					evaluateStringJp);
			return result;
		}

		// AspectJ generated trace logging, see TraceLoggerAspect
		private static final JoinPoint.StaticPart constructorJp;
		private static final JoinPoint.StaticPart evaluateStringJp;

		static {
			try {
				Factory factory = new Factory(
						"Expression.java", Class.forName("com.ibm.jsdt.expressions.Expression$StringExpression"));
				constructorJp = factory.makeSJP(
						"constructor-execution",
						factory.makeConstructorSig(
								"1",
								"com.ibm.jsdt.expressions.Expression$StringExpression",
								"int:",
								"maxChildren:",
								""),
						90);
				evaluateStringJp = factory.makeSJP(
						"method-execution",
						factory.makeMethodSig(
								"1",
								"evaluateString",
								"com.ibm.jsdt.expressions.Expression$StringExpression",
								"com.ibm.jsdt.expressions.EvaluationContext:",
								"context:",
								"",
								"java.lang.String"),
						94);
			} catch (Throwable e) {
				throw rethrow(e);
			}
		}

		/**
		 * Same unchecked pass-through as the outer rethrow, private to this nested class.
		 */
		private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
			throw (T) ex;
		}
	}

	/**
	 * Narrows the result type to Boolean for condition nodes.
	 */
	public static abstract class BooleanExpression<ChildType extends Expression> extends
			Expression<Boolean, ChildType> {

		public BooleanExpression(int maxChildren) {
			super(maxChildren);
			JoinPoint point = Factory.makeJP(constructorJp, this, this, Conversions.intObject(maxChildren));
			TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$5$509c6bac(constructorJp, point);
		}

		public boolean evaluateBoolean(EvaluationContext context) {
			JoinPoint point = Factory.makeJP(evaluateBooleanJp, this, this, context);
			TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(
					evaluateBooleanJp,
					point);
			Object retval = evaluate(context);
			assert retval instanceof Boolean;

			// A null result counts as false, so callers always get a primitive value.
			boolean result = retval == null ? false : ((Boolean) retval).booleanValue();
			TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(
					Conversions.booleanObject(result),
					evaluateBooleanJp);
			return result;
		}

		// AspectJ generated trace logging, see TraceLoggerAspect
		private static final JoinPoint.StaticPart constructorJp;
		private static final JoinPoint.StaticPart evaluateBooleanJp;

		static {
			try {
				Factory factory = new Factory(
						"Expression.java", Class.forName("com.ibm.jsdt.expressions.Expression$BooleanExpression"));
				constructorJp = factory.makeSJP(
						"constructor-execution",
						factory.makeConstructorSig(
								"1",
								"com.ibm.jsdt.expressions.Expression$BooleanExpression",
								"int:",
								"maxChildren:",
								""),
						110);
				evaluateBooleanJp = factory.makeSJP(
						"method-execution",
						factory.makeMethodSig(
								"1",
								"evaluateBoolean",
								"com.ibm.jsdt.expressions.Expression$BooleanExpression",
								"com.ibm.jsdt.expressions.EvaluationContext:",
								"context:",
								"",
								"boolean"),
						114);
			} catch (Throwable e) {
				throw rethrow(e);
			}
		}

		/**
		 * Same unchecked pass-through as the outer rethrow, private to this nested class.
		 */
		private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
			throw (T) ex;
		}
	}

	// AspectJ generated trace logging, see TraceLoggerAspect
	private static final JoinPoint.StaticPart constructorJp;
	private static final JoinPoint.StaticPart getChildJp;
	private static final JoinPoint.StaticPart getChildrenJp;
	private static final JoinPoint.StaticPart addChildJp;

	static {
		// Class.forName can throw a checked ClassNotFoundException, which rethrow passes out of
		// the static initializer unchanged.
		try {
			Factory factory = new Factory(
					"Expression.java", Class.forName("com.ibm.jsdt.expressions.Expression"));
			constructorJp = factory.makeSJP(
					"constructor-execution",
					factory.makeConstructorSig("1", "com.ibm.jsdt.expressions.Expression", "int:", "maxChildren:", ""),
					38);
			getChildJp = factory.makeSJP(
					"method-execution",
					factory.makeMethodSig(
							"1",
							"getChild",
							"com.ibm.jsdt.expressions.Expression",
							"",
							"",
							"",
							"com.ibm.jsdt.expressions.Expression"),
					48);
			getChildrenJp = factory.makeSJP(
					"method-execution",
					factory.makeMethodSig(
							"1",
							"getChildren",
							"com.ibm.jsdt.expressions.Expression",
							"",
							"",
							"",
							"java.util.List"),
					60);
			addChildJp = factory.makeSJP(
					"method-execution",
					factory.makeMethodSig(
							"1",
							"addChild",
							"com.ibm.jsdt.expressions.Expression",
							"com.ibm.jsdt.expressions.Expression:",
							"e:",
							"",
							"boolean"),
					69);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	/**
	 * Casts to the type variable T, which the caller infers as RuntimeException, so a checked
	 * exception is thrown without being declared or wrapped; the return type only lets callers
	 * write throw rethrow(e).
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
		throw (T) ex;
	}
}
