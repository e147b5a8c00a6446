/*
 * Checks that every targeted operating system is compatible with the set of names taken from the
 * child expressions; the children are read only for their stored names and are never evaluated.
 */
package com.ibm.jsdt.expressions;

import com.ibm.jsdt.osaccess.OperatingSystemIdentifier;

import java.util.HashSet;
import java.util.Set;

/**
 * <p>
 * OS Expressions evaluate to true if all target OSes are compatible with the listed OSes.
 * </p>
 */
public class OperatingSystemsExpression extends Expression.BooleanExpression<OperatingSystemExpression> {
    private static final long serialVersionUID = 46862132768432468L;
    private static final String copyright = "(C) Copyright Sample Vendor 2007.";

    public OperatingSystemsExpression() {
        super(-1);
    }

    @Override
    public Boolean evaluate(EvaluationContext context) {
        // A HashSet is used, so a name given by several children appears only once.
        Set<String> allowedOperatingSystems = new HashSet<String>();

        for (OperatingSystemExpression os : getChildren()) {
            allowedOperatingSystems.add(os.getOperatingSystem());
        }

        // This starts false, so an empty target list gives false. Each target overwrites it, and
        // the loop stops at the first incompatible one.
        boolean hasValidTargets = false;

        for (String os : context.getTargetedOperatingSystems()) {
            hasValidTargets = OperatingSystemIdentifier.isCompatibleWith(os, allowedOperatingSystems);
            if (!hasValidTargets) {
                break;
            }
        }

        return hasValidTargets;
    }
}
