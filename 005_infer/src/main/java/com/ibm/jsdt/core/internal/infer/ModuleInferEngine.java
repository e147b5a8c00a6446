/*
 * Infers types for AMD-style modules written as define("path", function(require, exports,
 * module){...}). Each define call pushes a module type (or null) onto fModuleTypes in
 * visit(IFunctionCall), and the matching endVisit pops it, so the stack top is the module whose
 * factory is being walked. An assignment to module.exports raises isInModuleExport in
 * visit(IAssignment); while it is raised, object literals are merged by their "children" field and
 * renamed after their "path" field. At endVisit of that assignment, the exported value's type is
 * joined to the current module type and the flag is cleared. In pass 1,
 * modulemapper.defaults/merges/clobbers calls, and exportFunc calls inside an export, bind a
 * global name to a module type.
 */
package com.ibm.jsdt.core.internal.infer;

import java.util.Stack;

import org.eclipse.wst.jsdt.core.ast.ASTVisitor;
import org.eclipse.wst.jsdt.core.ast.IASTNode;
import org.eclipse.wst.jsdt.core.ast.IAllocationExpression;
import org.eclipse.wst.jsdt.core.ast.IArgument;
import org.eclipse.wst.jsdt.core.ast.IAssignment;
import org.eclipse.wst.jsdt.core.ast.IExpression;
import org.eclipse.wst.jsdt.core.ast.IFieldReference;
import org.eclipse.wst.jsdt.core.ast.IFunctionCall;
import org.eclipse.wst.jsdt.core.ast.IFunctionExpression;
import org.eclipse.wst.jsdt.core.ast.ILocalDeclaration;
import org.eclipse.wst.jsdt.core.ast.IObjectLiteral;
import org.eclipse.wst.jsdt.core.ast.IObjectLiteralField;
import org.eclipse.wst.jsdt.core.ast.ISingleNameReference;
import org.eclipse.wst.jsdt.core.ast.IStringLiteral;
import org.eclipse.wst.jsdt.core.compiler.CharOperation;
import org.eclipse.wst.jsdt.core.infer.InferEngine;
import org.eclipse.wst.jsdt.core.infer.InferOptions;
import org.eclipse.wst.jsdt.core.infer.InferredAttribute;
import org.eclipse.wst.jsdt.core.infer.InferredType;
import org.eclipse.wst.jsdt.internal.compiler.ast.CompilationUnitDeclaration;
import org.eclipse.wst.jsdt.internal.core.util.QualificationHelpers;

/**
 * <code>ModuleInferEngine</code> is a {@link InferEngine} implemented to
 * discover AMD style module references in JavaScript. This class facilitates
 * the discovery, creation, and reuse of InferredType(s) when running in "module
 * mode".
 */
public class ModuleInferEngine extends InferEngine {

	/**
	 * The String names are matched against call targets by isFunction; the char[] constants are
	 * compared with tokens, parameter names and field names through CharOperation.equals.
	 */
	private static final String DEFINE = "define"; //$NON-NLS-1$
	private static final String REQUIRE = "require"; //$NON-NLS-1$
	private static final char[] REQUIRE_CHAR = REQUIRE.toCharArray();
	private static final char[] EXPORTS = "exports".toCharArray(); //$NON-NLS-1$
	private static final char[] MODULE = "module".toCharArray(); //$NON-NLS-1$
	/**
	 * After every assignment, endVisit(IAssignment) marks the type with this name as not a
	 * definition, if such a type exists.
	 */
	private static final char[] MODULE_EXPORTS_GLOBAL_TYPE_NAME = createAnonymousGlobalTypeName("module_exports".toCharArray());//$NON-NLS-1$
	private static final char[] MODULE_TYPE_ID = "module".toCharArray(); //$NON-NLS-1$
	private static final char [] MODULE_MAPPER = "modulemapper".toCharArray(); //$NON-NLS-1$
	private static final char [] OBJECTS = "objects".toCharArray(); //$NON-NLS-1$
	private static final char [] DEFAULTS = "defaults".toCharArray(); //$NON-NLS-1$
	private static final char [] CLOBBERS = "clobbers".toCharArray(); //$NON-NLS-1$
	private static final char [] PATH = "path".toCharArray(); //$NON-NLS-1$
	private static final char [] CHILDREN = "children".toCharArray(); //$NON-NLS-1$
	private static final char [] MERGES = "merges".toCharArray(); //$NON-NLS-1$
	/**
	 * Qualified call paths, such as modulemapper.defaults(...), checked by isFunction in
	 * endVisit(IFunctionCall).
	 */
	private static final char[][] MODULE_MAPPER_DEFAULTS = new char[][]{MODULE_MAPPER, DEFAULTS};
	private static final char[][] MODULE_MAPPER_MERGES = new char[][]{MODULE_MAPPER, MERGES};
	private static final char[][] MODULE_MAPPER_CLOBBERS = new char[][]{MODULE_MAPPER, CLOBBERS};
	private static final String EXPORT_FUNC = "exportFunc"; //$NON-NLS-1$

	/**
	 * Builds ANONYMOUS_PREFIX + "module", then appends '_' and the module name. For example, "a/b"
	 * becomes the prefix followed by "module_a/b", and the replace step then turns it into
	 * "module_a_b".
	 */
	private static char[] createModuleTypeName(char[] moduleName){
		char[] moduleTypeName = CharOperation.concat(CharOperation.concat(ANONYMOUS_PREFIX, MODULE_TYPE_ID), moduleName, '_');
		// Replaces characters in place in the freshly concatenated array, so every '/' in the path
		// becomes '_'.
		CharOperation.replace(moduleTypeName, '/', '_');
		return moduleTypeName;
	}

	/**
	 * {@link Stack} implemented to keep track of when parsing within a specific module context.
	 */
	private Stack fModuleTypes = new Stack();


	/**
	 * Set by visit(IAssignment) when the left side is module.exports, and cleared at the end of
	 * endVisitModuleExportAssignment. While it is true, handlePathAndChildrenFields acts and
	 * exportFunc calls are honored.
	 */
	private boolean isInModuleExport = false;

	/**
	 * Used only by toString. It is set in setCompilationUnit and reset to null in doInfer.
	 */
	private CompilationUnitDeclaration fCompilationUnitDeclaration;

	/** Constructor */
	public ModuleInferEngine() {
		super();
	}

	/**
	 * Constructor
	 * @param options the {@link InferOptions} (optional)
	 */
	public ModuleInferEngine(InferOptions options) {
		super(options);
	}

	/**
	 * Creates, adds and returns an {@link InferredType}
	 * @param moduleName the module name, or <code>null</code>
	 * @return the module type, or <code>null</code> if the name is missing or contains '!' or '?'
	 */
	private InferredType addModuleType(char[] moduleName) {
		// Stays null for a null name or for one containing '!' or '?'. Callers store that null as
		// an inferred type or an attribute type.
		InferredType moduleType = null;
		if(moduleName != null &&
				!CharOperation.contains('!', moduleName) &&
				!CharOperation.contains('?', moduleName)){
			char[] moduleTypeName = createModuleTypeName(moduleName);
			// The same module name always yields the same type name, so define, require and
			// modulemapper calls for one path all ask addType for that one name.
			moduleType = addType(moduleTypeName, true);
			moduleType.isAnonymous = true;
			moduleType.setIsGlobal(true);
		}
		return moduleType;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.wst.jsdt.core.infer.InferEngine#doInfer()
	 */
	public void doInfer() {
		// The base inference runs first. The per-unit state is then reset, so the next compilation
		// unit starts with an empty module stack.
		super.doInfer();
		fCompilationUnitDeclaration = null;
		fModuleTypes.clear();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.wst.jsdt.core.infer.InferEngine#endVisit(org.eclipse.wst.jsdt.core.ast.IAssignment)
	 */
	public void endVisit(IAssignment assignment) {
		// Recognizes module.exports = ...: a field reference whose token is "exports" and whose
		// receiver is the single name "module". visit(IAssignment) applies the same test to raise
		// the flag that is consumed here.
		if(assignment.getLeftHandSide().getASTType() == IASTNode.FIELD_REFERENCE) {
			IFieldReference leftHandSide = (IFieldReference) assignment.getLeftHandSide();
			if(CharOperation.equals(leftHandSide.getToken(), EXPORTS) &&
					leftHandSide.getReceiver().getASTType() == IASTNode.SINGLE_NAME_REFERENCE &&
					CharOperation.equals(((ISingleNameReference)leftHandSide.getReceiver()).getToken(), MODULE)){
				endVisitModuleExportAssignment(assignment);
			}
		}
		// This runs for every assignment, not only for exports.
		InferredType exportsType = findDefinedType(MODULE_EXPORTS_GLOBAL_TYPE_NAME);
		if(exportsType != null) {
			exportsType.setIsDefinition(false);
		}
		// The base endVisit runs last, so it sees the types that have already been joined to the
		// module.
		super.endVisit(assignment);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.wst.jsdt.core.infer.InferEngine#endVisit(org.eclipse.wst.jsdt.core.ast.IFunctionCall)
	 */
	public void endVisit(IFunctionCall functionCall) {
		// Each define call pushed exactly one entry in visit(IFunctionCall), even a null one, so
		// this pop keeps the stack balanced.
		if (isFunction(functionCall, DEFINE)) {
			fModuleTypes.pop();
		} else if (passNumber == 1 && (isFunction(functionCall, MODULE_MAPPER_DEFAULTS) || isFunction(functionCall, MODULE_MAPPER_MERGES) || isFunction(functionCall, MODULE_MAPPER_CLOBBERS) || (isInModuleExport && isFunction(functionCall, EXPORT_FUNC)))) {
			IExpression [] args = functionCall.getArguments();
			// Both leading arguments must be string literals. For modulemapper.clobbers("a/b",
			// "x.Z"), modulePath is "a/b", and the second string is split into a qualification and
			// a simple name.
			if(args != null && args.length > 1 && args[0].getASTType() == IASTNode.STRING_LITERAL && args[1].getASTType() == IASTNode.STRING_LITERAL){
				char [] modulePath = getString(args[0]);
				// An empty path adds nothing.
				if(modulePath.length > 0) {
					InferredType moduleType = addModuleType(modulePath);
					char[][] separatedTypeName = QualificationHelpers.seperateFullyQualifedName(getString(args[1]));
					char [] qualification = separatedTypeName[0];
					char [] simpleName = separatedTypeName[1];
					InferredType global = null;
					// With a qualification, the attribute goes on the global type named from that
					// qualification; without one, it goes on the inferred global. In both cases
					// the attribute is positioned at the call's start.
					if(simpleName != null && simpleName.length > 0) {
						if(qualification != null && qualification.length > 0){
							global = addType(createAnonymousGlobalTypeName(qualification), true);
						} else {
							global = getInferredGlobal(true);
						}
						InferredAttribute attr = global.addAttribute(simpleName, functionCall, functionCall.sourceStart());
						// moduleType is null when the path contains '!' or '?', so the attribute
						// then has no type.
						attr.type = moduleType;
					}
				}
			}
		}
		super.endVisit(functionCall);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.wst.jsdt.core.infer.InferEngine#endVisit(org.eclipse.wst.jsdt.core.ast.IObjectLiteral)
	 */
	public void endVisit(IObjectLiteral objLit) {
		// Runs after the literal's fields have been visited and before the base engine finishes
		// the literal.
		handlePathAndChildrenFields(objLit);
		super.endVisit(objLit);
	}

	/**
	 * Connects the value assigned to <code>module.exports</code> with the current module type.
	 * @param assignment the <code>module.exports</code> assignment
	 */
	private void endVisitModuleExportAssignment(IAssignment assignment){
		// Both an assigned value and an enclosing define module are required; otherwise only the
		// flag is cleared.
		if(assignment.getExpression() != null && getCurrentModuleType() != null) {
			// Captured once, for use in the pass-2 merge further down.
			final InferredType currentModuleType = getCurrentModuleType();
			switch (assignment.getExpression().getASTType()) {
			// module.exports = new Foo(): the allocated member's name is looked up and linked to
			// the module through mutual synonyms (connectImmediately is false). Any "exports"
			// attribute is then dropped from the module type.
			case IASTNode.ALLOCATION_EXPRESSION:
					IExpression member = ((IAllocationExpression) assignment.getExpression()).getMember();
					char[] memberName = getString(member);
					if(memberName != null) {
						handleModuleExportOfMember(memberName, false);
					}
					removeAttribute(getCurrentModuleType(), EXPORTS);
					break;
				// Object literal: a nested visitor walks it, keeping a stack of enclosing literals
				// so it can tell how deeply each field is nested.
				case IASTNode.OBJECT_LITERAL:
					((IObjectLiteral)assignment.getExpression()).traverse(new ASTVisitor() {
						// Pushed in visit and popped in endVisit. A size of 1 inside a field's
						// endVisit means the field belongs directly to the exported literal.
						Stack literals = new Stack();
						public void endVisit(IObjectLiteral literal) {
							super.endVisit(literal);
							literals.pop();
						}
						public void endVisit(IObjectLiteralField field) {
							char [] fieldName = getString(field.getFieldName());
							if(field.getInitializer() != null &&
									field.getInitializer().getASTType() == IASTNode.OBJECT_LITERAL){
								InferredType initializerType = ((IObjectLiteral)field.getInitializer()).getInferredType();
								// Only objects/merges/defaults/clobbers fields of the exported
								// literal itself, whose values are object literals, are handled.
								// For example, module.exports = { clobbers: { foo: {...} } } makes
								// initializerType the type of the inner literal, with attribute
								// foo.
								if((CharOperation.equals(OBJECTS, fieldName) ||
										CharOperation.equals(MERGES, fieldName) ||
										CharOperation.equals(DEFAULTS, fieldName) ||
										CharOperation.equals(CLOBBERS, fieldName)) &&
										literals.size() == 1){
									if(DEBUG){
										System.out.println("ModuleInferEngine#endVisitModuleExportAssignment(IAssignment) module.exports@"+assignment.getLeftHandSide().sourceStart()+" exporting public objects "); //$NON-NLS-1$ //$NON-NLS-2$
									}
									InferredType global = getInferredGlobal(true);
									// Each attribute whose type is neither indexed nor global
									// becomes a global type named from the attribute; for foo,
									// that is createAnonymousGlobalTypeName("foo").
									for(int i = 0; i < initializerType.attributes.length; i++){
										if(initializerType.attributes[i] != null &&
												initializerType.attributes[i].type != null &&
												!initializerType.attributes[i].type.isIndexed() &&
												!initializerType.attributes[i].type.isGlobal()){
											char[] preferredGlobalTypeName = InferEngine.createAnonymousGlobalTypeName(initializerType.attributes[i].name);
											InferredType moduleType = null;
											if(DEBUG){
												System.out.println("ModuleInferEngine#endVisitModuleExportAssignment(IAssignment) module.exports@"+assignment.getLeftHandSide().sourceStart()+" exporting: "+new String(initializerType.attributes[i].name)); //$NON-NLS-1$ //$NON-NLS-2$
											}
											// If no type with that name exists, the attribute's
											// own type is renamed to it. Otherwise the attribute's
											// type is mixed into the existing type, which the
											// attribute then points to.
											if((moduleType = findDefinedType(preferredGlobalTypeName)) == null){
												renameType(initializerType.attributes[i].type, preferredGlobalTypeName);
											} else {
												if(!moduleType.equals(initializerType.attributes[i].type)){
													moduleType.mixin(initializerType.attributes[i].type);
													{
														// Each synonym of the container type becomes a
														// synonym of the surviving type. A synonym that
														// already lists the replaced attribute type also
														// gains the surviving type as a synonym.
														InferredType[] synonyms = initializerType.getSynonyms();
														if(synonyms != null){
															for(int j = 0; j < synonyms.length; j++){
																moduleType.addSynonym(synonyms[j]);
																InferredType[] synonyms2 = synonyms[j].getSynonyms();
																for(int k = 0; k < synonyms2.length; k++){
																	if(synonyms2[k] == initializerType.attributes[i].type){
																		synonyms[j].addSynonym(moduleType);
																		break;
																	}
																}
															}
														}
													}
													initializerType.attributes[i].type = moduleType;
												}
											}
											// Whichever branch ran, the attribute's type ends up
											// both defined and global.
											initializerType.attributes[i].type.setIsDefinition(true);
											initializerType.attributes[i].type.setIsGlobal(true);
										}
									}
									// These structural keys are removed first, so they are not
									// among the attributes mixed into the global type.
									removeAttribute(initializerType, CHILDREN);
									removeAttribute(initializerType, OBJECTS);
									removeAttribute(initializerType, MERGES);
									removeAttribute(initializerType, DEFAULTS);
									removeAttribute(initializerType, CLOBBERS);
									global.mixin(initializerType);
									// The container literal's type stops being a definition once
									// its contents have moved to the global type.
									initializerType.setIsDefinition(false);

									// peek is the exported top-level literal, because the stack
									// size was checked to be 1. Its field (for example "clobbers")
									// is removed from it.
									InferredType ownerLiteralType = ((IObjectLiteral)literals.peek()).getInferredType();
									removeAttribute(ownerLiteralType, fieldName);
								}
							}
							super.endVisit(field);
						}
						// Pushing before the children are visited is what gives field endVisit the
						// correct nesting depth.
						public boolean visit(IObjectLiteral literal) {
							literals.push(literal);
							return super.visit(literal);
						}
					});
					// An "exports" attribute on the module type, for example one built through the
					// factory's exports parameter, is merged into the module type and then
					// removed.
					InferredAttribute exported = getCurrentModuleType().findAttribute(EXPORTS);
					if(exported != null){
						getCurrentModuleType().mixin(exported.type);
						removeAttribute(getCurrentModuleType(), EXPORTS);
					}
					// Only in pass 2 is the exported literal's own type mixed into the module
					// type, and only when they are different types.
					if(passNumber == 2){
						if(!currentModuleType.equals(((IObjectLiteral)assignment.getExpression()).getInferredType()) ){
							currentModuleType.mixin(((IObjectLiteral)assignment.getExpression()).getInferredType());
						}
					}
					break;
				// module.exports = name: the named member's type is mixed straight into the module
				// type (connectImmediately is true).
				case IASTNode.SINGLE_NAME_REFERENCE:
					memberName = getString(assignment.getExpression());
					if(memberName != null) {
						handleModuleExportOfMember(memberName, true);
					}
					removeAttribute(getCurrentModuleType(), EXPORTS);
					break;
			}
			// The flag is cleared on both paths, so later literals are not treated as part of the
			// export.
			isInModuleExport = false;
		} else {
			isInModuleExport = false;
		}
	}

	/**
	 * @return the current {@link InferredType} at the top of the stack
	 */
	private InferredType getCurrentModuleType() {
		// Returns null outside any define, and also when the current define pushed null.
		if(!this.fModuleTypes.isEmpty()){
			return (InferredType) this.fModuleTypes.peek();
		}
		return null;
	}

	/**
	 * @param expression the {@link IExpression} to find the string value for
	 * @return the string value of the expression or <code>null</code>
	 */
	private char[] getString(IExpression expression) {
		// A string literal gives its source, and a single name gives its token; every other
		// expression gives null.
		if(expression instanceof IStringLiteral){
			IStringLiteral strLit = (IStringLiteral) expression;
			return strLit.source();
		} else if(expression instanceof ISingleNameReference){
			ISingleNameReference snr = (ISingleNameReference) expression;
			return snr.getToken();
		}
		return null;
	}

	/**
	 * @param expression the {@link IExpression} to get the {@link InferredType} for
	 * @return an {@link InferredType}
	 */
	protected InferredType getTypeOf(IExpression expression) {
		// Applies the first time an object literal gets a type inside a module. The base engine
		// creates the type, then path/children handling may replace it through setInferredType,
		// which is why the literal's current type is returned rather than the base result.
		if(expression.getASTType() == IASTNode.OBJECT_LITERAL && ((IObjectLiteral) expression).getInferredType() == null && getCurrentModuleType() != null){
			super.getTypeOf(expression);
			handlePathAndChildrenFields((IObjectLiteral) expression);
			return ((IObjectLiteral) expression).getInferredType();
		}
		return super.getTypeOf(expression);
	}

	private void handleModuleExportOfMember(char [] memberName, boolean connectImmediately) {
		// Only local declarations, assignments and function declarations are linked; other kinds
		// of node, and names with no definition, are ignored.
		IASTNode node = (IASTNode) findDefinedMember(memberName);
		if(node != null) {
			switch(node.getASTType()){
			case IASTNode.LOCAL_DECLARATION:
			case IASTNode.ASSIGNMENT:
			case IASTNode.FUNCTION_DECLARATION:
				handleModuleExportOfSingleName(node, memberName, connectImmediately);
			}
		}
	}

	/**
	 * Connects the type of an exported member with the current module type.
	 */
	private void handleModuleExportOfSingleName(IASTNode node, char[] memberName, boolean connectImmediately) {
		InferredType inferredType = null;
		// Locals and assignments carry their own inferred type; a function declaration's type is
		// found by the member's name.
		switch(node.getASTType()){
		case IASTNode.LOCAL_DECLARATION:
			inferredType = ((ILocalDeclaration)node).getInferredType();
			break;
		case IASTNode.ASSIGNMENT:
			inferredType = ((IAssignment)node).getInferredType();
			break;
		case IASTNode.FUNCTION_DECLARATION:
			inferredType = findDefinedType(memberName);
			break;
		}
		// The caller has already checked that the stack top is non-null, so moduleType is set
		// here.
		InferredType moduleType = getCurrentModuleType();
		if(inferredType != null){
			// Both types are marked global and defined before they are linked.
			moduleType.setIsGlobal(true);
			moduleType.setIsDefinition(true);
			inferredType.setIsGlobal(true);
			inferredType.setIsDefinition(true);
			if(!inferredType.equals(moduleType)){
				// When connecting immediately, the exported type is mixed in, its synonyms are
				// carried over, and it stops being a definition, leaving only the module type
				// defined. Otherwise the two become mutual synonyms and both stay defined.
				if(connectImmediately) {
					moduleType.mixin(inferredType);
					{
						InferredType[] synonyms = inferredType.getSynonyms();
						if(synonyms != null){
							for(int j = 0; j < synonyms.length; j++){
								moduleType.addSynonym(synonyms[j]);
								InferredType[] synonyms2 = synonyms[j].getSynonyms();
								for(int k = 0; k < synonyms2.length; k++){
									if(synonyms2[k] == inferredType){
										synonyms[j].addSynonym(moduleType);
										break;
									}
								}
							}
						}
					}
					inferredType.setIsDefinition(false);
					if(DEBUG){
						System.out.println("ModuleInferEngine#handleModuleExportOfSingleName(...) mixing exported type "+new String(inferredType.getName())+" and module type "+ new String(moduleType.getName())); //$NON-NLS-1$ //$NON-NLS-2$
					}
				} else {
					if(DEBUG){
						System.out.println("ModuleInferEngine#handleModuleExportOfSingleName(...) connecting exported type "+new String(inferredType.getName())+" and module type "+ new String(moduleType.getName())); //$NON-NLS-1$ //$NON-NLS-2$
					}
					moduleType.addSynonym(inferredType);
					inferredType.addSynonym(moduleType);
				}
			}
		}
		// The declaring local or assignment node now carries the module type; a function
		// declaration node is left unchanged.
		switch(node.getASTType()){
		case IASTNode.LOCAL_DECLARATION:
			((ILocalDeclaration)node).setInferredType(moduleType);
			break;
		case IASTNode.ASSIGNMENT:
			((IAssignment)node).setInferredType(moduleType);
			break;
		}
	}

	/**
	 * Merges "children" fields into the literal's type and names the type after its "path" field.
	 * @param objLit the object literal to inspect
	 */
	private void handlePathAndChildrenFields(IObjectLiteral objLit) {
		// only handle inside module export
		if(!isInModuleExport) {
			return;
		}
		// Two passes over the fields: children are merged first, then the type is named after
		// path. For { path: "a/b", children: {x: 1} }, x joins the literal's type, "children" is
		// removed, and the type becomes the module type for "a/b".
		if(objLit.getFields() != null){
			for(int i = 0; i < objLit.getFields().length; i++){
				if(CharOperation.equals(CHILDREN, getString(objLit.getFields()[i].getFieldName()))){
					if(objLit.getFields()[i].getInitializer() != null &&
							objLit.getFields()[i].getInitializer().getASTType() == IASTNode.OBJECT_LITERAL){
						// Requires the literal's own type to already hold a typed "children"
						// attribute.
						InferredAttribute childrenAttribute = objLit.getInferredType().findAttribute(CHILDREN);
						if(childrenAttribute != null && childrenAttribute.type != null){
							if(DEBUG){
								System.out.println("ModuleInferEngine#handlePathAndChildrenFields(...) literal@"+objLit.sourceStart()+" adopting children "+printAttrNames(((IObjectLiteral)objLit.getFields()[i].getInitializer()).getInferredType())); //$NON-NLS-1$ //$NON-NLS-2$
							}
							// undefine types added to fields (consistency)
							((IObjectLiteral)objLit.getFields()[i].getInitializer()).getInferredType().setIsDefinition(false);
							((IObjectLiteral)objLit.getFields()[i].getInitializer()).getInferredType().setIsGlobal(false);
							// combine both types
							objLit.getInferredType().mixin(((IObjectLiteral)objLit.getFields()[i].getInitializer()).getInferredType());
							// remove the original association
							removeAttribute(objLit.getInferredType(), CHILDREN);
						}
					}
				}
			}
			for(int i = 0; i < objLit.getFields().length; i++){
				if(CharOperation.equals(PATH, getString(objLit.getFields()[i].getFieldName()))){
					// The path value must be a string literal or a single name; otherwise the
					// field is skipped.
					char[] path = getString(objLit.getFields()[i].getInitializer());
					if(path != null){
						char[] newName = createModuleTypeName(path);
						if(DEBUG){
							System.out.println("ModuleInferEngine#handlePathAndChildrenFields(...) literal@"+objLit.sourceStart()+" assuming module type name "+new String(newName)); //$NON-NLS-1$ //$NON-NLS-2$
						}
						// If no type with the module name exists, the literal's type is renamed to
						// that name and defined. If one exists, the literal's type is mixed into
						// it and the literal is pointed at it. In both cases "path" is removed.
						if(findDefinedType(newName) == null){
							renameType(objLit.getInferredType(), newName);
							objLit.getInferredType().setIsDefinition(true);
							removeAttribute(objLit.getInferredType(), PATH);
						} else {
							InferredType moduleType = addModuleType(path);
							removeAttribute(objLit.getInferredType(), PATH);
							if(moduleType != objLit.getInferredType()){
								moduleType.mixin(objLit.getInferredType());
							}
							objLit.setInferredType(moduleType);
						}
					}
				}
			}
		}
	}

	/**
	 * @param inferredType the type whose attribute names are listed
	 * @return the attribute names in brackets, for debug output
	 */
	private String printAttrNames(InferredType inferredType) {
		// Builds debug text. For example, attributes a, null, b give "[a, b]".
		StringBuffer buff = new StringBuffer();
		for(int i = 0; inferredType.attributes != null && i < inferredType.attributes.length; i++){
			if(inferredType.attributes[i] != null){
				if(buff.length() > 0){
					buff.append(", ");
				} else {
					buff.append('[');
				}
				buff.append(inferredType.attributes[i].name);
			}
		}
		buff.append(']');
		return buff.toString();
	}

	/**
	 * Removes the attributes with the given name from the owner type.
	 * @param owner the type to remove the attribute from
	 * @param name the attribute name
	 */
	void removeAttribute(InferredType owner, char[] name) {
		// On each match, the array is copied without that slot into a new array of the same
		// length, shifting the later entries left. For example, removing b from [a, b, c] gives
		// [a, c, null]. The count is decremented and the hash key dropped.
		for(int i = 0; i < owner.attributes.length; i++){
			if(owner.attributes[i] != null &&
				CharOperation.equals(name, owner.attributes[i].name)){
				InferredAttribute[] attributes = new InferredAttribute[owner.attributes.length];
				System.arraycopy(owner.attributes, 0, attributes, 0, i);
				System.arraycopy(owner.attributes, i+1, attributes, i, attributes.length-1-i);
				owner.numberAttributes--;
				owner.attributes = attributes;
				owner.attributesHash.removeKey(name);
			}
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.wst.jsdt.core.infer.InferEngine#setCompilationUnit(org.eclipse.wst.jsdt.internal.compiler.ast.CompilationUnitDeclaration)
	 */
	public void setCompilationUnit(CompilationUnitDeclaration scriptFileDeclaration) {
		// The base engine is set first; the unit is kept here only for toString.
		super.setCompilationUnit(scriptFileDeclaration);
		this.fCompilationUnitDeclaration = scriptFileDeclaration;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.wst.jsdt.core.infer.InferEngine#toString()
	 */
	public String toString() {
		// Appends the unit's file name when the compilation result provides one.
		if(this.fCompilationUnitDeclaration != null &&
				this.fCompilationUnitDeclaration.compilationResult != null &&
				this.fCompilationUnitDeclaration.compilationResult.getFileName() != null){
			return super.toString()+": "+new String(this.fCompilationUnitDeclaration.compilationResult.getFileName()); //$NON-NLS-1$
		}
		return super.toString();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.wst.jsdt.core.infer.InferEngine#visit(org.eclipse.wst.jsdt.core.ast.IAssignment)
	 */
	public boolean visit(IAssignment assignment) {
		// Inside a define, x = require("path") with exactly one string-literal argument gives the
		// assignment the module type for that path. The type is null if the path contains '!' or
		// '?'.
		if(assignment.getExpression() != null &&
				assignment.getExpression().getASTType() == IASTNode.FUNCTION_CALL &&
				isFunction((IFunctionCall)assignment.getExpression(), REQUIRE) &&
				getCurrentModuleType() != null){
			IExpression [] arguments = ((IFunctionCall)assignment.getExpression()).getArguments();
			if(arguments != null &&
					arguments.length == 1 &&
					arguments[0].getASTType() == IASTNode.STRING_LITERAL){
				assignment.setInferredType(addModuleType(getString(arguments[0])));
				if(DEBUG){
					System.out.println("ModuleInferEngine#visit(IAssignment) assigning "+new String(getString(assignment.getLeftHandSide()))+" @"+assignment.getLeftHandSide().sourceStart()+" required module type "+new String(assignment.getInferredType().getName())); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				}
			}
		}
		// The flag is raised before super visits the right side, so literals inside it see it
		// through getTypeOf and endVisit(IObjectLiteral).
		if(assignment.getLeftHandSide().getASTType() == IASTNode.FIELD_REFERENCE) {
			IFieldReference leftHandSide = (IFieldReference) assignment.getLeftHandSide();
			if(CharOperation.equals(leftHandSide.getToken(), EXPORTS) &&
					leftHandSide.getReceiver().getASTType() == IASTNode.SINGLE_NAME_REFERENCE &&
					CharOperation.equals(((ISingleNameReference)leftHandSide.getReceiver()).getToken(), MODULE)){
				this.isInModuleExport = true;
			}
		}
		return super.visit(assignment);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.wst.jsdt.core.infer.InferEngine#visit(org.eclipse.wst.jsdt.core.ast.IFunctionCall)
	 */
	public boolean visit(IFunctionCall functionCall) {
		// The base visit runs first, and its result is returned unchanged.
		boolean visit = super.visit(functionCall);
		if (isFunction(functionCall, DEFINE)) {
			InferredType moduleType = null;
			IExpression [] args = functionCall.getArguments();
			// Matches define("path", function(...){...}) whose second argument is an unnamed
			// function expression.
			if(
					args != null &&
					args.length > 1 &&
					args[0].getASTType() == IASTNode.STRING_LITERAL &&
					args[1].getASTType() == IASTNode.FUNCTION_EXPRESSION &&
					((IFunctionExpression)args[1]).getMethodDeclaration() != null &&
					((IFunctionExpression)args[1]).getMethodDeclaration().getName() == null
			){
				IFunctionExpression factoryFunction = (IFunctionExpression)args[1];
				IArgument [] factoryFunctionArguments = factoryFunction.getMethodDeclaration().getArguments();
				// The factory must take exactly three parameters named require, exports and
				// module, in that order.
				if(factoryFunctionArguments != null &&
						factoryFunctionArguments.length == 3 &&
						CharOperation.equals(REQUIRE_CHAR, factoryFunctionArguments[0].getName()) &&
						CharOperation.equals(EXPORTS, factoryFunctionArguments[1].getName()) &&
						CharOperation.equals(MODULE, factoryFunctionArguments[2].getName())
				){
					char [] modulePath = getString(args[0]);
					// An empty path leaves moduleType null, and that null is still pushed.
					if(modulePath.length > 0) {
						char [] moduleTypeName = createModuleTypeName(modulePath);
						if(DEBUG){
							System.out.println("ModuleInferEngine#visit(IFunctionCall) defining module type "+new String(moduleTypeName)+" @"+args[0].sourceStart()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						}
						// The exports parameter gets the module type if it has no type yet. If its
						// type is unnamed, that type is renamed to the module name and used. If
						// its type is named, moduleType is left as it was.
						if(factoryFunctionArguments[1].getInferredType() == null){
							moduleType = addModuleType(modulePath);
							factoryFunctionArguments[1].setInferredType(moduleType);
						} else if (!factoryFunctionArguments[1].getInferredType().isNamed()){
							if(!CharOperation.equals(factoryFunctionArguments[1].getInferredType().getName(), moduleTypeName)){
								renameType(factoryFunctionArguments[1].getInferredType(), moduleTypeName);
							}
							moduleType = factoryFunctionArguments[1].getInferredType();
						}
						// The module parameter is handled the same way. Its result overrides the
						// one from exports whenever it sets moduleType.
						if(factoryFunctionArguments[2].getInferredType() == null){
							moduleType = addModuleType(modulePath);
							factoryFunctionArguments[2].setInferredType(moduleType);
						} else if (!factoryFunctionArguments[2].getInferredType().isNamed()){
							if(!CharOperation.equals(factoryFunctionArguments[2].getInferredType().getName(), moduleTypeName)){
								renameType(factoryFunctionArguments[2].getInferredType(), moduleTypeName);
							}
							moduleType = factoryFunctionArguments[2].getInferredType();
						}
					}
				}
			}
			// Pushed unconditionally, so that the pop in endVisit(IFunctionCall) always pairs with
			// it.
			this.fModuleTypes.push(moduleType);
		}
		return visit;
	}

}
