/*
 * Adds up the hosts across all target sets in the context and is true only when the total is
 * exactly one.
 */
package com.ibm.jsdt.expressions;

import java.util.Set;

public class SingleTargetExpression extends Expression.BooleanExpression {
    private static final long serialVersionUID = -4063440495777306980L;
    private static final String copyright = "(C) Copyright Sample Vendor 2008.";

    public SingleTargetExpression() {
        super(0);
    }

    /**
     * @see com.ibm.jsdt.expressions.Expression#evaluate(com.ibm.jsdt.expressions.EvaluationContext)
     */
    @Override
    public Object evaluate(EvaluationContext context) {
        int count = 0;
        for(Set<String> hosts : context.getTargets().values()) {
            // Null sets add nothing. Sets of sizes 1 and 0 give true, sets of sizes 1 and 1 give
            // false, and a host listed in two sets counts twice.
            if(hosts != null) {
                count += hosts.size();
            }
        }

        return count == 1;
    }
}
