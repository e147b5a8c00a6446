/*
 * Reports whether any host in the context's target map is not the local machine, checking each
 * host set in turn and returning at the first such host.
 */
package com.ibm.jsdt.expressions;

import com.ibm.jsdt.common.LocalHostChecker;

import java.util.Set;

public class RemoteTargetExpression extends Expression.BooleanExpression {
    private static final long serialVersionUID = -5374793741318900693L;
    private static final String copyright = "(C) Copyright Sample Vendor 2008.";

    public RemoteTargetExpression() {
        super(0);
    }

    /**
     * @see com.ibm.jsdt.expressions.Expression#evaluate(com.ibm.jsdt.expressions.EvaluationContext)
     */
    @Override
    public Object evaluate(EvaluationContext context) {
        for(Set<String> hosts : context.getTargets().values()) {
            // Null host sets are skipped, so an empty map, null sets or only local hosts all give
            // false.
            if(hosts == null) {
                continue;
            }
            for(String host : hosts) {
                if(!LocalHostChecker.isLocalMachine(host))
                    return true;
            }
        }

        return false;
    }
}
