package com.ibm.jsdt.core.infer;

import org.eclipse.wst.jsdt.internal.compiler.ast.MethodDeclaration;
import org.eclipse.wst.jsdt.internal.compiler.ast.SingleTypeReference;

/**
 * A constructor that an infer engine gives a type when no function in the source backs it, for example the
 * constructor of a dojo.declare class or of a Prototype Class.create() class. It has no statements; its
 * source range is the part of the file that declares the type.
 */
@SuppressWarnings("restriction")
public class UnbackedMethodDeclaration extends MethodDeclaration {

	public UnbackedMethodDeclaration(char[] name, char[] typeName, int sourceStart, int sourceEnd) {
		super(null);
		selector = name;
		returnType = new SingleTypeReference(typeName, ((long) sourceStart << 32) + sourceEnd);
		this.sourceStart = declarationSourceStart = bodyStart = sourceStart;
		this.sourceEnd = declarationSourceEnd = bodyEnd = sourceEnd;
	}

	public boolean isConstructor() {
		return true;
	}
}
