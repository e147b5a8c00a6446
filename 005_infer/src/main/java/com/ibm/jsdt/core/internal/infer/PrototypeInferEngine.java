/*
 * Turns assignments whose right side is a call matched against Class and create, with a null
 * argument list, into constructors on inferred types, acting only when the inherited passNumber is
 * 2. getVisitor stores the compilation unit and returns a visitor that passes every assignment to
 * handleClassCreate. That method builds a type name from the left side and looks the type up in
 * the stored unit, so getVisitor must run first.
 */
package com.ibm.jsdt.core.internal.infer;

import com.ibm.jsdt.core.infer.UnbackedMethodDeclaration;

import org.eclipse.wst.jsdt.core.ast.ASTVisitor;
import org.eclipse.wst.jsdt.core.ast.IASTNode;
import org.eclipse.wst.jsdt.core.ast.IAssignment;
import org.eclipse.wst.jsdt.core.ast.IFunctionCall;
import org.eclipse.wst.jsdt.core.infer.InferEngine;
import org.eclipse.wst.jsdt.core.infer.InferredMethod;
import org.eclipse.wst.jsdt.core.infer.InferredType;
import org.eclipse.wst.jsdt.internal.compiler.ast.CompilationUnitDeclaration;

public 	class PrototypeInferEngine extends InferEngine {

	static final char[] CHAR_CLASS = "Class".toCharArray(); //$NON-NLS-1$
	static final char[] CHAR_CREATE = "create".toCharArray(); //$NON-NLS-1$
	static final char[] CHARS_INITIALIZE ="initialize".toCharArray(); //$NON-NLS-1$
	/**
	 * Name parts that isFunction compares against the called function.
	 */
	static final char[][] CHARS_CLASS_CREATE = { CHAR_CLASS, CHAR_CREATE };

	/**
	 * Null until getVisitor runs.
	 */
	private CompilationUnitDeclaration fCompilationUnit;
	
	protected ASTVisitor getVisitor(CompilationUnitDeclaration scope) {
		fCompilationUnit = scope;
		return new ASTVisitor() {
			public boolean visit(IAssignment assignment) {
				handleClassCreate(assignment);
				return super.visit(assignment);
			}
		};
	}

	protected void handleClassCreate(IAssignment assignment) {
		if (assignment.getExpression()==null || assignment.getExpression().getASTType()!=IASTNode.FUNCTION_CALL)
			return;

		IFunctionCall functionCall = (IFunctionCall)assignment.getExpression();
		// An empty argument list only counts when getArguments returns null.
		if (passNumber==2 && isFunction(functionCall, CHARS_CLASS_CREATE) && functionCall.getArguments()==null) {
			char[] typeName = constructTypeName(assignment.getLeftHandSide());
			InferredType existingType = fCompilationUnit.findInferredType(typeName);
			if (existingType!=null) {
				// Reuses a method named initialize as the constructor body when present.
				InferredMethod constructorFunction = existingType.findMethod(CHARS_INITIALIZE, null);
				if (constructorFunction!=null) {
					existingType.addConstructorMethod(typeName, constructorFunction.getFunctionDeclaration(), constructorFunction.nameStart);
					// Moves the type's name start to the assignment.
					existingType.setNameStart(assignment.sourceStart());
				} else
					existingType.addConstructorMethod(typeName, new UnbackedMethodDeclaration(typeName, typeName, functionCall.sourceStart(), functionCall.sourceEnd()), assignment.sourceStart());
			} else {
				// Creates the type and gives it a constructor spanning the call.
				InferredType newType = addType(typeName, true);
				newType.addConstructorMethod(typeName, new UnbackedMethodDeclaration(typeName, typeName, functionCall.sourceStart(), functionCall.sourceEnd()), assignment.sourceStart());
			}
		}
	}
}
