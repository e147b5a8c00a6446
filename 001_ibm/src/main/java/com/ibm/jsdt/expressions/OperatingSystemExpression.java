package com.ibm.jsdt.expressions;

import com.ibm.jsdt.osaccess.OperatingSystemIdentifier;

public class OperatingSystemExpression extends Expression.BooleanExpression {
    private static final long serialVersionUID = -2667162065778406388L;
    private static final String copyright = "(C) Copyright Sample Vendor 2007.";
    private String operatingSystem;

    public OperatingSystemExpression() {
        super(0);
    }

    /**
     * @see com.ibm.jsdt.expressions.Expression#evaluate(com.ibm.jsdt.expressions.EvaluationContext)
     */
    @Override
    public Object evaluate(EvaluationContext context) {
        // True when this operating system is compatible with any of the context's targeted
        // systems, using OperatingSystemIdentifier's rules. An unset value is passed through as
        // null.
        return OperatingSystemIdentifier.isCompatibleWith(operatingSystem, context.getTargetedOperatingSystems());
    }

    /**
     * Sets the operating system for comparison.
     * 
     * @param os
     */
    public void setOperatingSystem(String os) {
        this.operatingSystem = os;
    }

    /**
     * @return the operating system that this expression is comparing against
     */
    public String getOperatingSystem() {
        return operatingSystem;
    }
}
