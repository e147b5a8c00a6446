/*
 * These tests build JSDT problems with DefaultProblemFactory and run
 * DojoValidationParticipant.reconcile over a context whose problems live in a map keyed by marker
 * type. Afterwards they read the map back to see which messages were rewritten. They also call
 * DojoProblemFactory.replaceMessage directly to check how arguments are bound and how the problem
 * id is masked.
 */
package com.ibm.jsdt.dojo.core.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.wst.jsdt.core.compiler.CategorizedProblem;
import org.eclipse.wst.jsdt.core.compiler.IProblem;
import org.eclipse.wst.jsdt.core.compiler.ReconcileContext;
import org.eclipse.wst.jsdt.internal.compiler.problem.DefaultProblemFactory;
import org.junit.Test;

/** Dojo wording of JavaScript problems. */
@SuppressWarnings("restriction")
public class DojoValidationTest {

	/**
	 * The same array serves as both the problem arguments and the message arguments, so the JSDT
	 * message text is bound from the arguments given here.
	 */
	private static CategorizedProblem problem(int id, String... arguments) {
		return new DefaultProblemFactory().createProblem("a.js".toCharArray(), id, arguments, arguments, 1, 0, 1, 1, 0);
	}

	@Test
	public void reconcileRewritesTheProblemsThatHaveADojoMessage() {
		final Map<String, CategorizedProblem[]> problems = new HashMap<>();
		problems.put(DojoValidationParticipant.PROBLEM_MARKER, new CategorizedProblem[] { problem(IProblem.UndefinedType, "dijit.Dialog"),
				problem(IProblem.ParsingErrorNoSuggestion, "(") });
		// The overrides route every problem read and write to the shared map, so the result can be
		// read back after reconcile returns.
		new DojoValidationParticipant().reconcile(new ReconcileContext(null, null) {
			public CategorizedProblem[] getProblems(String markerType) {
				return problems.get(markerType);
			}

			public void putProblems(String markerType, CategorizedProblem[] newProblems) {
				problems.put(markerType, newProblems);
			}
		});
		CategorizedProblem[] result = problems.get(DojoValidationParticipant.PROBLEM_MARKER);
		// The count stays at 2: reconcile rewrites problems in place and neither drops nor adds
		// any.
		assertEquals(2, result.length);
		assertEquals("dijit.Dialog cannot be resolved to a type; load its module with dojo.require(\"dijit.Dialog\") "
				+ "or list it in the dependencies of define() or require()", result[0].getMessage());
		// a problem without a Dojo message keeps JSDT's
		assertEquals("Syntax error on token \"(\", no accurate correction available", result[1].getMessage());
	}

	@Test
	public void messagesBindArgumentsByTheLow24BitsOfTheId() {
		DojoProblemFactory factory = new DojoProblemFactory();
		assertEquals("The Dojo method show() declared in my/Widget.js is deprecated",
				factory.replaceMessage(IProblem.UsingDeprecatedMethod, new String[] { "my/Widget.js", "show", "" }));
		// 0x7000005 and 5 share the low 24 bits, 0x000005, so the high bits are masked off and
		// both ids give the same message.
		assertEquals(factory.replaceMessage(5, new String[] { "my.Old" }), factory.replaceMessage(0x7000005, new String[] { "my.Old" }));
		// UndefinedName has no Dojo message, so null comes back and the problem keeps JSDT's text.
		assertNull(factory.replaceMessage(IProblem.UndefinedName, new String[] { "x" }));
		// too few arguments give a diagnostic, not a half-bound message
		assertEquals("Cannot bind message for problem (id: 73) \"The property {1} of the Dojo class {0} is deprecated\" with arguments: {my.Old}",
				factory.replaceMessage(IProblem.UsingDeprecatedField, new String[] { "my.Old" }));
	}
}
