/*
 * Builds expression trees by hand and evaluates them against an EvaluationContext made from
 * operating system and host pairs. The helpers wrap the setter each expression type needs. of
 * attaches children and asserts that each addChild is accepted, so a refused child fails the test
 * where the tree is built. The cases pin down how OS names match targeted systems, how the boolean
 * operators and comparisons combine children, and that a Conditional takes only one child.
 */
package com.ibm.jsdt.expressions;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

/**
 * The conditions of an application (default data overrides, visibility): expressions evaluated against the
 * operating systems and computers a task targets.
 */
public class ExpressionsTest {

    /**
     * Reads the arguments as os, host pairs and groups the hosts by os. For example,
     * targets("Windows", "web1", "Windows", "web2") gives {Windows=[web1, web2]}, and no arguments
     * give an empty map.
     */
    private static EvaluationContext targets(String... osAndHosts) {
        Map<String, Set<String>> targets = new HashMap<>();
        for (int i = 0; i < osAndHosts.length; i += 2) {
            targets.computeIfAbsent(osAndHosts[i], os -> new HashSet<>()).add(osAndHosts[i + 1]);
        }
        return new EvaluationContext(null, targets);
    }

    private static OperatingSystemExpression os(String name) {
        OperatingSystemExpression os = new OperatingSystemExpression();
        os.setOperatingSystem(name);
        return os;
    }

    /**
     * Generic in the parent type, so the caller gets back the concrete class it passed in, such as
     * OperatingSystemsExpression, without a cast.
     */
    private static <E extends Expression.BooleanExpression> E of(E parent, Expression... children) {
        for (Expression child : children) {
            assertTrue(parent.addChild(child));
        }
        return parent;
    }

    private static LiteralExpression literal(String text) {
        LiteralExpression literal = new LiteralExpression();
        literal.setLiteral(text);
        return literal;
    }

    @Test
    public void operatingSystemConditionsFollowTheTargetedSystems() {
        EvaluationContext linux64 = targets("Linux_x86_64", "db1");
        // The name Linux is expected to match the targeted system Linux_x86_64.
        assertTrue(os("Linux").evaluateBoolean(linux64));
        assertFalse(os("Windows").evaluateBoolean(linux64));
        // every targeted system must be one of the list
        OperatingSystemsExpression unixes = of(new OperatingSystemsExpression(), os("Linux"), os("AIX"));
        assertTrue(unixes.evaluateBoolean(targets("Linux", "db1", "AIX", "db2")));
        assertFalse(unixes.evaluateBoolean(targets("Linux", "db1", "Windows", "web1")));
        // With no targeted systems, the list condition is false.
        assertFalse(unixes.evaluateBoolean(targets()));
    }

    @Test
    public void xorIsTrueForExactlyOneTrueChild() {
        XorExpression xor = of(new XorExpression(), os("Windows"), os("AIX"));
        assertFalse(xor.evaluateBoolean(targets("Linux", "h")));
        assertTrue(xor.evaluateBoolean(targets("Windows", "h")));
        // Two true children make xor false, and with no children it is false as well.
        assertFalse(xor.evaluateBoolean(targets("Windows", "h", "AIX", "k")));
        assertFalse(new XorExpression().evaluateBoolean(targets("Windows", "h")));
    }

    @Test
    public void logicAndComparisons() {
        EvaluationContext windows = targets("Windows", "web1", "Windows", "web2");
        // Two Windows hosts count as multiple targets and not as a single target.
        assertTrue(of(new AndExpression(), os("Windows"), new MultipleTargetsExpression()).evaluateBoolean(windows));
        assertFalse(of(new AndExpression(), os("Windows"), new SingleTargetExpression()).evaluateBoolean(windows));
        // NOT Linux holds in a Windows-only context, so the OR is true even though AIX is false.
        assertTrue(of(new OrExpression(), os("AIX"), of(new NotExpression(), os("Linux"))).evaluateBoolean(windows));
        // With true, the comparison ignores case across all three literals. With false, Web and
        // WEB differ.
        assertTrue(of(new EqualsExpression(true), literal("Web"), literal("WEB"), literal("web")).evaluateBoolean(windows));
        assertFalse(of(new EqualsExpression(false), literal("Web"), literal("WEB")).evaluateBoolean(windows));
        // The anchored pattern must cover the whole literal: 8080 passes and 80a fails.
        assertTrue(of(new MatchesExpression(false, null, "^[0-9]+$"), literal("8080")).evaluateBoolean(windows));
        assertFalse(of(new MatchesExpression(false, null, "^[0-9]+$"), literal("80a")).evaluateBoolean(windows));
        // a condition holds one expression, and is false without one
        Conditional condition = new Conditional();
        assertFalse(condition.evaluateBoolean(windows));
        assertTrue(condition.addChild(new MultipleTargetsExpression()));
        // The second child is refused and the first stays, so the condition still evaluates true.
        assertFalse(condition.addChild(new SingleTargetExpression()));
        assertTrue(condition.evaluateBoolean(windows));
        assertTrue(condition.getResult());
    }
}
