package com.ibm.jsdt.productdef;

/**
 * A resolver of ${...} strings in variable values. Implementations are loaded by
 * VariableResolverManager from the resolver folders (resolver.properties names the class).
 */
public interface IVariableResolver {

    /**
     * @param expression the text between ${ and }
     * @return true if this resolver understands the format of the expression
     */
    public boolean isFormatValid(String expression);

    /**
     * @param expression the text between ${ and }
     * @param context the context identifier of the resolution
     * @return true if this resolver can resolve the expression in the context
     */
    public boolean isResolvable(String expression, String context);

    /**
     * @param expression the text between ${ and }
     * @param context the context identifier of the resolution
     * @return the resolved value, or null if it cannot be resolved
     */
    public String resolve(String expression, String context) throws Exception;
}
