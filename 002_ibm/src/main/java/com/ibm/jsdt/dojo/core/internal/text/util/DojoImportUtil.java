package com.ibm.jsdt.dojo.core.internal.text.util;

import com.ibm.jsdt.dojo.core.internal.Logger;

import java.util.List;

import org.eclipse.core.runtime.IPath;
import org.eclipse.jface.text.IDocument;
import org.eclipse.text.edits.MalformedTreeException;
import org.eclipse.text.edits.ReplaceEdit;
import org.eclipse.text.edits.TextEdit;
import org.eclipse.text.edits.TextEditGroup;
import org.eclipse.wst.jsdt.core.JavaScriptModelException;
import org.eclipse.wst.jsdt.core.dom.ASTNode;
import org.eclipse.wst.jsdt.core.dom.ASTVisitor;
import org.eclipse.wst.jsdt.core.dom.ArrayInitializer;
import org.eclipse.wst.jsdt.core.dom.Expression;
import org.eclipse.wst.jsdt.core.dom.FunctionDeclaration;
import org.eclipse.wst.jsdt.core.dom.FunctionExpression;
import org.eclipse.wst.jsdt.core.dom.FunctionInvocation;
import org.eclipse.wst.jsdt.core.dom.SimpleName;
import org.eclipse.wst.jsdt.core.dom.StringLiteral;
import org.eclipse.wst.jsdt.core.dom.rewrite.ASTRewrite;
import org.eclipse.wst.jsdt.core.dom.rewrite.ListRewrite;

/**
 * Utility which adds a Dojo module to an AMD define or require dependency array.
 * 
 */
public class DojoImportUtil {

    private static final String REQUIRE = "require"; //$NON-NLS-1$
    private static final String DEFINE = "define"; //$NON-NLS-1$
    
    /**
     * Holds the identifier ("define" or "require") of the last call either finder matched. It is
     * left unchanged when a search finds nothing, so it can still show an earlier result.
     */
    private String insertType;
    
    /**
     * Returns null when no define/require call is found that has a string dependency array and a
     * function as its last argument. A null module only probes and returns an empty edit at offset
     * 0. If the module is already listed, the result is an empty edit at that entry's start.
     * Otherwise it returns the rewrite that adds both the dependency string and a matching
     * parameter.
     */
    public TextEdit addImport(final String editName, ASTNode coveringNode, IPath module, IDocument document) {
        
        if (coveringNode == null) {
            return null;
        }
        
        /*
         * The main module is the 2nd argument of require(...) or define(...). 
         * We assume that the main module is what we are adding the import to.
         * We assume that the main module is a function unless the AMD define syntax is used. In this case,
         * the main module is the return value of the 3rd argument to define(...).
         * 
         * require(["dojo/parser"],
         * function(parser) {
         *       parser.parse();
         * });
         *      
         * In this case we want to look for methods which are parameter list followed by body like this:
         * x = function(parser) {
         *    parser.parse();
         *    
         * }
         * 
         * or
         * 
         * x = function foo(parser) {
         *    parser.parse();
         *    
         * }
         *  
         * but we could get something like this...
         * 
         *  function foo(parser) {
         *     parser.parse();
         *  } 
         *  require(["dojo/parser"],foo);
         *      
         */
        
       
        FunctionInvocation functionInvocation = null;
        FunctionDeclaration functionDeclaration = null;
        
        // The enclosing call is tried first, so a call that surrounds the selection wins over the
        // first qualifying call in the file.
        ASTNode[] temp = findRequireFunctionBottomUp(coveringNode);
        
        // Either finder fills both slots or neither, so this one check covers both.
        if (temp[0] == null || temp[1] == null) {
            temp = findRequireFunctionTopDown(coveringNode);
        }
        
        functionInvocation = (FunctionInvocation) temp[0];
        functionDeclaration = (FunctionDeclaration) temp[1];
        
        if (functionInvocation == null ||
            functionDeclaration == null) {
            return null;
        }
        
        // If the module is null we know this is just a check to see if we can perform the insertion.
        if (module == null) {
            return new ReplaceEdit(0, 0, ""); //$NON-NLS-1$
        }
        
        // The finders only accept calls with 2 or 3 arguments, so indexes 0 and 1 always exist
        // here.
        Expression[] arguments = (Expression[])functionInvocation.arguments().toArray(new Expression[functionInvocation.arguments().size()]);
        
        // See the comment above for some clarification.
        for (int i=0; i<2; i++) {           
               
            // With require(deps, fn) the array is argument 0. With define("id", deps, fn) it is
            // argument 1. The first array found is the one edited.
            if (arguments[i].getNodeType() == Expression.ARRAY_INITIALIZER) {

                @SuppressWarnings("rawtypes")
                List requirements = (List)arguments[i].getStructuralProperty(ArrayInitializer.EXPRESSIONS_PROPERTY);
                
                // The escaped value keeps the source quotes, so only a double-quoted literal
                // matches. For example, dojo/parser becomes "dojo/parser" with its quotes, and
                // 'dojo/parser' would not match.
                String moduleString = "\"" + module.toString() + "\""; //$NON-NLS-1$ //$NON-NLS-2$
                
                for (int j=0; j<requirements.size(); j++) {
                    if (((ASTNode) requirements.get(j)).getNodeType() == Expression.STRING_LITERAL &&
                       ((ASTNode) requirements.get(j)).getStructuralProperty(StringLiteral.ESCAPED_VALUE_PROPERTY).equals(moduleString)) {
                        
                        // A zero-length edit changes nothing but is non-null, so callers see
                        // success without a duplicate being added.
                        return new ReplaceEdit(((ASTNode) requirements.get(j)).getStartPosition(), 0,""); //$NON-NLS-1$
                    }
                }
                
                TextEditGroup analyze = new TextEditGroup(editName);
                
                ASTRewrite rewriter = ASTRewrite.create(coveringNode.getAST());
                
                // Insert a string representing the import in the first parameter.
                ListRewrite listRewrite = rewriter.getListRewrite(arguments[i], ArrayInitializer.EXPRESSIONS_PROPERTY);
                
                @SuppressWarnings("rawtypes")
                List params = (List)functionDeclaration.getStructuralProperty(FunctionDeclaration.PARAMETERS_PROPERTY);
                
                // The same index is used in both lists so the new module lines up with its new
                // parameter. Example: with ["a","b","c"] and function(a,b), the index is
                // min(2,3)=2. This gives ["a","b","new","c"] and function(a,b,new).
                int indexToRemoveAt = Math.min(params.size(), requirements.size());
                listRewrite.insertAt(rewriter.createStringPlaceholder(moduleString, ASTNode.STRING_LITERAL),indexToRemoveAt ,analyze);
                
                // Insert a dummy argument in the function declaration.
                listRewrite = rewriter.getListRewrite(functionDeclaration, FunctionDeclaration.PARAMETERS_PROPERTY);
                
                // Try to come up with an import variable name.
                String str = module.lastSegment();
                str = str.replaceAll("[^A-Za-z0-9_$]", "_"); //$NON-NLS-1$ //$NON-NLS-2$
                // Requires a last path segment with at least one character. Only the first letter
                // is lowered, so "Button" becomes "button".
                char c = str.charAt(0);
                if (Character.isUpperCase(c)) {
                    str = Character.toLowerCase(c) + str.substring(1);
                }
                listRewrite.insertAt(rewriter.createStringPlaceholder(str, ASTNode.SIMPLE_NAME), indexToRemoveAt, analyze);
                
                // If rewriting fails, the error is logged and the method ends up returning null.
                try {
                    TextEdit edits = rewriter.rewriteAST();
                    return(edits);
                } catch (JavaScriptModelException e) {
                    Logger.logException(e);
                } catch (IllegalArgumentException e) {
                    Logger.logException(e);
                } catch (MalformedTreeException e) {
                    Logger.logException(e);
                } 
            }
           
        }
        
        return(null);
    }
    
    /**
     * Passing a null module makes addImport only check that a target call exists, without building
     * any edit.
     */
    public boolean canAddImport(ASTNode coveringNode) {
        return(addImport(null, coveringNode, null, null) != null);
    }
    
    /**
     * Navigates down the AST looking for a "define" or "require" function which uses the syntax
     * of an AMD module.
     * 
     * @param coveringNode The node to begin looking down from.
     * 
     * @return An array of length 2. The first entry returned in the array is the "require" or "define" function
     * invocation. The second entry returned is the function that receives everything required within the dependency
     * array as parameters. If searching for both nodes fails, they both are <code>null</code> in the returned array.
     */
    private ASTNode[] findRequireFunctionTopDown(ASTNode coveringNode) {
        
        // This is a final array so the anonymous visitor can record its match.
        final ASTNode[] result = new ASTNode[2];
        
         coveringNode.getRoot().accept(new ASTVisitor() {
            
            @Override
            public boolean visit(FunctionInvocation functionInvocation) {
                
                // Only the first qualifying call in traversal order is kept. Later calls are still
                // visited but never overwrite it.
                if (result[0] == null || result[1] == null) {
                
                    SimpleName name = functionInvocation.getName();
                    
                    /*
                     * Find out if this function is a define or require function.
                     */
                    if (functionInvocation.getExpression() == null &&
                        name != null && 
                        name.isSimpleName() && (DEFINE.equals(name.getIdentifier()) || REQUIRE.equals(name.getIdentifier())) &&
                        (functionInvocation.arguments().size() == 2 || functionInvocation.arguments().size() == 3)) {                                    
                        
                        // There are 2 or 3 arguments here, so length-2 is the dependency array and
                        // length-1 is the callback.
                        Expression[] arguments = (Expression[])functionInvocation.arguments().toArray(new Expression[0]);
                        
                        ASTNode fd = null;
                                            
                        // Make sure that we have an array of strings as the second-to-last argument (a dependency array).
                        if (!isArrayOfStrings(arguments[arguments.length - 2])) {
                            return(true);
                        }
                                 
                        // Make sure that we have a function (or a name that refers to an existing function) as the last argument.
                        if ((fd = isFunctionDeclarationOrFunctionNameReference(arguments[arguments.length - 1])) == null) {
                            return(true);
                        } else {
                            
                            setInsertType(name.getIdentifier());
                            
                            result[0] = functionInvocation;
                            result[1] = fd;
                        }
                    }
                    
                }
                    
                // Keep recursing down until we find what we are looking for.
                if (result[0] != null && result[1] != null) {
                    // Returning false only skips this call's children. Sibling subtrees are still
                    // visited, and the guard above protects the result.
                    return(false);
                } else {                    
                    return(true);
                }
                
            }
             
        });
         
        return(result);
        
    }    
    
    /**
     * Navigates up the given {@link ASTNode}'s super-tree looking for a "define" or "require" function which uses the syntax
     * of an AMD module.
     * 
     * @param coveringNode The node to begin looking up from.
     * 
     * @return An array of length 2. The first entry returned in the array is the "require" or "define" function
     * invocation. The second entry returned is the function that receives everything required within the dependency
     * array as parameters. If searching for both nodes fails, they both are <code>null</code> in the returned array.
     *
     */
    private ASTNode[] findRequireFunctionBottomUp(ASTNode coveringNode) {
        /*
         * Check to see if the user's selection lies within a define(...) or require(...) call.
         */
        ASTNode[] result = new ASTNode[2];
                
        // The returned call always has 2 or 3 arguments, so the indexes below stay in range.
        FunctionInvocation functionInvocation = getParentFunctionInvocation(coveringNode);
        
        if (functionInvocation != null) {
            
            SimpleName name = functionInvocation.getName();
            
            ASTNode fd = null;
            Expression[] arguments = (Expression[])functionInvocation.arguments().toArray(new Expression[0]);
                
            // Make sure that we have an array of strings as the second-to-last argument (a dependency array).
            if (!isArrayOfStrings(arguments[arguments.length - 2])) {
                return(result);
            }            
            // Make sure that we have a function declaration (or name that refers to an existing function) as the last argument.
            if ((fd = isFunctionDeclarationOrFunctionNameReference(arguments[arguments.length - 1])) == null) {
                return(result);
            } else { 
                
                // Records which kind of call matched so callers can read it back through
                // getInsertType.
                setInsertType(name.getIdentifier());
                
                result[0] = functionInvocation;
                result[1] = fd;
            }
            
        }
        
        return(result);
        
    }    
    
    /**
     * Finds out whether the {@link Expression} is an array of strings or not.
     * 
     * @param arrayLiteral The expression in question.
     * 
     * @return True if the given expression is an array of strings; false otherwise.
     */
    protected boolean isArrayOfStrings(Expression arrayLiteral) {
        
        // An empty array literal passes as an array of strings.
        if (arrayLiteral.getNodeType() != Expression.ARRAY_INITIALIZER) {
            return(false);
        }
        
        Expression[] elements = (Expression[]) ((ArrayInitializer) arrayLiteral).expressions().toArray(new Expression[0]);
        
        for (int i=0; i<elements.length; i++) {
            if (elements[i].getNodeType() != Expression.STRING_LITERAL) {
                return(false);
            }
        }
        
        return(true);
        
    }
    
    /**
     * Finds out whether the given {@link Expression} is a function literal or is a name that refers to an existing function.
     * A named function is searched for in the whole AST of the expression. If the expression is a function literal, its
     * function is returned.
     * 
     * @param expression The expression to check.
     * 
     * @return A {@link FunctionDeclaration} if the expression is a function literal (or is a name of a defined function) or <code>null</code>
     *         if it is neither.
     */
    protected FunctionDeclaration isFunctionDeclarationOrFunctionNameReference(Expression expression) {
        switch(expression.getNodeType()) {            
            case Expression.SIMPLE_NAME:
            {
                final String targetFunction = ((SimpleName) expression).getIdentifier();
                final FunctionDeclaration target[] = new FunctionDeclaration[1];
                // Lookup is by name only, across the whole tree and ignoring scope. Because the
                // visitor never stops early, the last declaration with that name wins.
                expression.getRoot().accept(new ASTVisitor() {
                    @Override
                    public boolean visit(FunctionDeclaration node) {
                        if (node.getName() != null) { 
                            if (targetFunction.equals(node.getName().getIdentifier())) {
                                target[0] = node;
                            }
                        }
                        return(true);
                    }
                });
                return(target[0]);
            }
            case Expression.FUNCTION_EXPRESSION:
            {
                // The callback is written inline, so its own declaration receives the new
                // parameter. JSDT core starts that declaration at its "(", where its rewrite
                // looks for the function keyword: it is given the expression's range.
                ((FunctionExpression) expression).getMethod().setSourceRange(expression.getStartPosition(), expression.getLength());
                return(((FunctionExpression) expression).getMethod());
            }
            default:
            {
                return(null);
            }
        }       
        
    }
    
    /**
     * Gets the closest parent of the given {@link ASTNode} which is a {@link FunctionInvocation} whose name
     * matches "require" or "define".
     * 
     * Note: This method expects the name of the function being invoked to always be a {@link SimpleName}. 
     * This means it does not support expressions like this: x().require([], function(n) { n.foo(); });
     * 
     * @param node The {@link ASTNode} to find the closest parent of.
     * 
     * @return The closest parent or <code>null</code> if there is not one.
     */
    protected FunctionInvocation getParentFunctionInvocation(ASTNode node) {
        
        // The search starts at the node's parent, so a require/define call passed in directly is
        // not itself considered.
        FunctionInvocation functionInvocation = (FunctionInvocation) getParent(node, Expression.FUNCTION_INVOCATION);
        
        while (functionInvocation != null) {
            
            SimpleName name = functionInvocation.getName();
            
            // A null expression excludes member calls such as x.require(...). Requiring 2 or 3
            // arguments excludes other overloads.
            if (functionInvocation.getExpression() == null &&
                name != null && 
                name.isSimpleName() && (DEFINE.equals(name.getIdentifier()) || REQUIRE.equals(name.getIdentifier())) &&
                (functionInvocation.arguments().size() == 2 || functionInvocation.arguments().size() == 3)) {
                break;
            }
            
            // Keeps climbing past unrelated calls, so a selection inside a nested call still
            // reaches the outer define/require.
            functionInvocation = (FunctionInvocation) getParent(functionInvocation, Expression.FUNCTION_INVOCATION);
            
        }
        
        return(functionInvocation);
        
    }
    
    /**
     * Gets the closest parent of the given {@link ASTNode} that is of the given {@link ASTNode} type.
     * @param node The node to get the closest parent of.
     * @param nodeType The type of node that should be returned.
     * 
     * @return The closest parent of the given type or <code>null</code> if no parent is found.
     */
    protected ASTNode getParent(ASTNode node, int nodeType) {
        
        // Starts from the parent, so the node itself is never returned even when its type matches.
        node = node.getParent();
        
        while (node != null && node.getNodeType() != nodeType) {
            node = node.getParent();
        }
        
        return(node);
        
    }

    public String getInsertType() {
        return insertType;
    }

    public void setInsertType(String type) {
        this.insertType = type;
    }
    
}
