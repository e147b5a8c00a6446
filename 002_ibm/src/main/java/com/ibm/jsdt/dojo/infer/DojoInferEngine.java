/*
 * Teaches the JSDT inference engine to recognize Dojo idioms. Declare-style calls become named or
 * anonymous types, with a supertype and mixins taken from a parents argument and members from an
 * object literal. Extend and mixin calls merge types, define and require calls map AMD
 * dependencies to module types on factory-function arguments, and deprecated calls mark functions
 * or types. Types for attributes, arguments and fields are read from nearby "//" comments in the
 * raw text held in fContents. A stack of DojoContext snapshots is pushed on each visit and popped
 * on endVisit, so handleFunctionCall can attach a type to the enclosing assignment, declaration or
 * return. setCompilationUnit must run first, since it sets the contents, unit, factory-argument
 * table and root paths that module naming reads.
 */
package com.ibm.jsdt.dojo.infer;

import com.ibm.jsdt.core.infer.UnbackedMethodDeclaration;
import com.ibm.jsdt.dojo.core.internal.Logger;
import com.ibm.jsdt.dojo.infer.internal.FileContentCache;

import java.net.URI;

import org.eclipse.core.filesystem.URIUtil;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ProjectScope;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.IScopeContext;
import org.eclipse.wst.jsdt.core.ast.IAbstractFunctionDeclaration;
import org.eclipse.wst.jsdt.core.ast.IAbstractVariableDeclaration;
import org.eclipse.wst.jsdt.core.ast.IArgument;
import org.eclipse.wst.jsdt.core.ast.IAssignment;
import org.eclipse.wst.jsdt.core.ast.IBinaryExpression;
import org.eclipse.wst.jsdt.core.ast.IConditionalExpression;
import org.eclipse.wst.jsdt.core.ast.IExpression;
import org.eclipse.wst.jsdt.core.ast.IFunctionCall;
import org.eclipse.wst.jsdt.core.ast.IFunctionDeclaration;
import org.eclipse.wst.jsdt.core.ast.IFunctionExpression;
import org.eclipse.wst.jsdt.core.ast.IJsDoc;
import org.eclipse.wst.jsdt.core.ast.ILocalDeclaration;
import org.eclipse.wst.jsdt.core.ast.IObjectLiteral;
import org.eclipse.wst.jsdt.core.ast.IObjectLiteralField;
import org.eclipse.wst.jsdt.core.ast.IReturnStatement;
import org.eclipse.wst.jsdt.core.ast.ISingleNameReference;
import org.eclipse.wst.jsdt.core.ast.IStringLiteral;
import org.eclipse.wst.jsdt.core.compiler.CharOperation;
import org.eclipse.wst.jsdt.core.infer.IInferEngineExtension;
import org.eclipse.wst.jsdt.core.infer.InferEngine;
import org.eclipse.wst.jsdt.core.infer.InferOptions;
import org.eclipse.wst.jsdt.core.infer.InferredAttribute;
import org.eclipse.wst.jsdt.core.infer.InferredMethod;
import org.eclipse.wst.jsdt.core.infer.InferredType;
import org.eclipse.wst.jsdt.internal.compiler.ast.AbstractMethodDeclaration;
import org.eclipse.wst.jsdt.internal.compiler.ast.Argument;
import org.eclipse.wst.jsdt.internal.compiler.ast.ArrayInitializer;
import org.eclipse.wst.jsdt.internal.compiler.ast.CompilationUnitDeclaration;
import org.eclipse.wst.jsdt.internal.compiler.ast.ConditionalExpression;
import org.eclipse.wst.jsdt.internal.compiler.ast.Javadoc;
import org.eclipse.wst.jsdt.internal.compiler.ast.LocalDeclaration;
import org.eclipse.wst.jsdt.internal.compiler.ast.MethodDeclaration;
import org.eclipse.wst.jsdt.internal.compiler.ast.TypeReference;
import org.eclipse.wst.jsdt.internal.compiler.lookup.TypeConstants;
import org.eclipse.wst.jsdt.internal.compiler.util.HashtableOfObject;

/**
 * Infer engine specialized for inferencing Dojo projects.
 * 
 */
public class DojoInferEngine extends InferEngine implements IInferEngineExtension {

	/**
	 * Character array representing dojo string.
	 */
	static final char[] CHAR_DOJO = new char[] { 'd', 'o', 'j', 'o' };

	/**
	 * Character array representing dijit string.
	 */
	static final char[] CHAR_DIJIT = new char[] { 'd', 'i', 'j', 'i', 't' };

	/**
	 * Character array representing doh string.
	 */
	static final char[] CHAR_DOH = new char[] { 'd', 'o', 'h' };

	/**
	 * Character array representing lang string.
	 */
	private static final char[] CHAR_LANG = new char[] { 'l', 'a', 'n', 'g' };

	/**
	 * Character array representing module type ID string.
	 */
	private static final char[] MODULE_TYPE_ID = new char[] { 'm', 'o', 'd', 'u', 'l', 'e' };

	/**
	 * Character arrays representing the names of functions used to define a module.
	 */
	static final char[][] CHARS_DEFINE = new char[][] { "define".toCharArray() }; //$NON-NLS-1$

	/**
	 * Character array representing exports string.
	 */
	static final char[] CHAR_EXPORTS = "exports".toCharArray(); //$NON-NLS-1$

	/**
	 * Character array representing module string.
	 */
	static final char[] CHAR_MODULE = "module".toCharArray(); //$NON-NLS-1$

	/**
	 * Character array representing require string.
	 */
	static final char[] CHAR_REQUIRE = "require".toCharArray(); //$NON-NLS-1$
	/**
	 * Character array representing require function.
	 */
	static final char[][] CHAR_CHAR_REQUIRE = new char[][] { CHAR_REQUIRE };

	private static final char[] CHAR_EXTEND = new char[] { 'e', 'x', 't', 'e', 'n', 'd' };

	private static final char[] CHAR_DECLARE = new char[] { 'd', 'e', 'c', 'l', 'a', 'r', 'e' };

	/**
	 * Single-segment name handed to isFunction to match bare declare(...) calls; it is also the
	 * key looked up in isMappedDeclareFunction.
	 */
	private static final char[][] CHARS_DECLARE = new char[][] { CHAR_DECLARE };

	/**
	 * The "declare" function is sometimes mapped to the "dojo._base.declare" module, 
	 * so we capture the special factory function alias here.
	 */
	static final char[] CHAR_DOJO__BASE_DECLARE = "dojo._base.declare".toCharArray(); //$NON-NLS-1$
	
	/**
	 * The "d.declare" form, sometimes used for "declare".
	 */
	static final char[][] CHARS_D_DECLARE = new char[][] {{'d'}, CHAR_DECLARE};
	
	/**
	 * The "dojo.declare" form, sometimes used for "declare".
	 */
	static final char[][] CHARS_DOJO_DECLARE = new char[][]{ CHAR_DOJO, CHAR_DECLARE };
	
	/**
	 * Two-segment dojo.extend form; together with lang.extend below it is handled only in pass 2
	 * of handleFunctionCall.
	 */
	static final char[][] CHARS_DOJO_EXTEND = new char[][]{ CHAR_DOJO, CHAR_EXTEND };
	private static final char[][] CHARS_LANG_EXTEND = new char[][] {CHAR_LANG, CHAR_EXTEND};

	/**
	 * The "mixin" function.
	 */
	static final char[][] CHARS_DOJO_MIXIN = new char[][] {"mixin".toCharArray() }; //$NON-NLS-1$
	/**
	 * Underscored variant that handleFunctionCall treats exactly like mixin in pass 1.
	 */
	static final char[][] CHARS_DOJO__MIXIN = new char[][] {"_mixin".toCharArray() }; //$NON-NLS-1$

	/**
	 * Three-segment dojo.widget.defineWidget form, accepted by isDeclareFunction as another
	 * declare-style call.
	 */
	static final char[][] CHARS_DOJO_DEFINE_WIDGET = new char[][] {
		CHAR_DOJO, "widget".toCharArray(), "defineWidget".toCharArray() }; //$NON-NLS-1$ //$NON-NLS-2$
	
	/**
	 * The "dojo.require" form, sometimes used for "require".
	 */
	static final char[][] CHARS_DOJO_REQUIRE = new char[][] {CHAR_DOJO, "require".toCharArray()}; //$NON-NLS-1$
	
	/**
	 * Character array representing constructor.
	 */
	static final char[] CHARS_CONSTRUCTOR = "constructor".toCharArray(); //$NON-NLS-1$
	
	/**
	 * setObject is handled in pass 2, where it gives an existing type a global name; getObject
	 * below is handled in pass 1 and types the enclosing assignment.
	 */
	private static final char[][] CHARS_SET_OBJECT = new char[][]{new char[]{'s', 'e', 't', 'O', 'b', 'j', 'e', 'c', 't'}};
	private static final char[][] CHARS_GET_OBJECT =new char[][]{new char[]{'g', 'e', 't', 'O', 'b', 'j', 'e', 'c', 't'}};
	 
	/**
	 * convertDojoType maps both "Integer" and "int" to "Number".
	 */
	private static final char[] DOJO_INTEGER = "Integer".toCharArray(); //$NON-NLS-1$
	private static final char[] DOJO_INT = "int".toCharArray(); //$NON-NLS-1$
	private static final char[] DOJO_INTEGER_CONVERTED = "Number".toCharArray(); //$NON-NLS-1$
	
	/**
	 * convertDojoType maps lower-case "function" to "Function".
	 */
	private static final char[] DOJO_FUNCTION = "function".toCharArray(); //$NON-NLS-1$
	private static final char[] DOJO_FUNCTION_CONVERTED = "Function".toCharArray(); //$NON-NLS-1$
	
	/**
	 * convertDojoType maps lower-case "boolean" to "Boolean".
	 */
	private static final char[] DOJO_BOOLEAN = "boolean".toCharArray(); //$NON-NLS-1$
	private static final char[] DOJO_BOOLEAN_CONVERTED = "Boolean".toCharArray(); //$NON-NLS-1$
	
	private static final char[] CHARS_OR = " or ".toCharArray(); //$NON-NLS-1$
	/**
	 * In convertDojoType any name containing this character becomes Object. In setCompilationUnit
	 * its first occurrence in the file name can split off the root location.
	 */
	private static final char CHAR_OR = '|';	
	private static final char[] CHAR_ORS = new char[] {CHAR_OR, CHAR_OR};
	
	/**
	 * A "tags" keyword in a line comment means the next comment line holds tag values rather than
	 * a name and type.
	 */
	static final char[] CHAR_TAGS = "tags".toCharArray(); //$NON-NLS-1$
	/**
	 * Access tags that extractTaggedFlags recognizes inside square brackets or on a tags line.
	 */
	private static final char[] ACCTAG_CONST = "const".toCharArray(); //$NON-NLS-1$
	private static final char[] ACCTAG_DEPRECATED = "deprecated".toCharArray(); //$NON-NLS-1$
	private static final char[] ACCTAG_EXTENSION = "extension".toCharArray(); //$NON-NLS-1$
	private static final char[] ACCTAG_PRIVATE = "private".toCharArray(); //$NON-NLS-1$
	private static final char[] ACCTAG_PROTECTED = "protected".toCharArray(); //$NON-NLS-1$
	private static final char[] ACCTAG_PUBLIC = "public".toCharArray(); //$NON-NLS-1$
	private static final char[] ACCTAG_READONLY = "readonly".toCharArray(); //$NON-NLS-1$

	/**
	 * dojo.deprecated and kernel.deprecated calls; in pass 1 they mark the enclosing function, or
	 * at top level every type later defined in the file.
	 */
	static final char[][] CHARS_DOJO_DEPRECATED = new char[][] {CHAR_DOJO, ACCTAG_DEPRECATED};
	static final char[] CHAR_KERNEL = new char[] {'k', 'e', 'r', 'n', 'e', 'l'};
	static final char[][] CHARS_KERNEL_DEPRECATED = new char[][] {CHAR_KERNEL, ACCTAG_DEPRECATED};

	/**
	 * A declare call in a file whose name ends with either of these is skipped entirely.
	 */
	private static final char[] THEME_JS = "theme.js.uncompressed.js".toCharArray(); //$NON-NLS-1$
	private static final char[] THEME_EDIT_JS = "theme.edit.js.uncompressed.js".toCharArray(); //$NON-NLS-1$
	
	/**
	 * Read once from the Eclipse debug options; it only gates the Logger messages for unresolved
	 * names.
	 */
	private static final boolean _debugInfer = "true".equalsIgnoreCase( //$NON-NLS-1$
		Platform.getDebugOption("com.ibm.jsdt.dojo.core/debug/dojoInferEngine"));//$NON-NLS-1$
	private static final boolean REPORT_SYNTAX = false;
	
	/**
	 * Appended to a known package's path, so a bare "dojo" dependency becomes "dojo/main".
	 */
	private static final char[] CHAR_MAIN = new char[] {'m', 'a', 'i', 'n'};

	/**
	 * Name of the feature-test function; for has(...) ? a : b, getString and getTypeOf use the
	 * false branch.
	 */
	private static final char[][] CHAR_HAS = new char[][] {{'h', 'a', 's'}};

	/**
	 * Pairs of bare module id and package path. getModuleName replaces an exact match of the first
	 * element with the second plus "/main", for example "doh" becomes "util/doh/main" and "tests"
	 * becomes "dojo/tests/main".
	 */
	private static final char[][][] KNOWN_PACKAGES = new char[][][] {
					{ CHAR_DOJO, CHAR_DOJO },
					{ "tests".toCharArray(), "dojo/tests".toCharArray() }, //$NON-NLS-1$ //$NON-NLS-2$
					{ CHAR_DIJIT, CHAR_DIJIT },
					{ "build".toCharArray(), "util/build".toCharArray() }, //$NON-NLS-1$ //$NON-NLS-2$
					{ CHAR_DOH, "util/doh".toCharArray() }, //$NON-NLS-1$
					{ "dojox".toCharArray(), "dojox".toCharArray() }, //$NON-NLS-1$ //$NON-NLS-2$
					{ "demos".toCharArray(), "demos".toCharArray() }  //$NON-NLS-1$ //$NON-NLS-2$
					};
	
	/**
	 * Stack of contexts that grows by 5 slots when full; fDojoContextPtr is the index of the top,
	 * and -1 means empty.
	 */
	private DojoContext fDojoContexts[];
	private int fDojoContextPtr; 
	
	/**
	 * Maps a factory-function parameter name to the module type name bound to it by
	 * mapDependencies. It is recreated for each compilation unit and consulted when resolving
	 * declare parents and mixins.
	 */
	private HashtableOfObject fFactoryFunctionArguments;

	/**
	 * Raw source text scanned for "//" type comments; each scanner skips its work when it is null.
	 */
	char[] fContents;
	/**
	 * Set by getString to the source offset of the last extracted name (one past the opening quote
	 * for a literal) and used as the name start of declared types.
	 */
	int lastNamePosition;
	private CompilationUnitDeclaration fCompilationUnitDeclaration;

	/**
	 * Modifiers copied onto every type added as a definition; a top-level deprecated call sets it
	 * to 0x100000, and doInfer resets it to 0.
	 */
	private int fDefaultInferredTypeModifiers = 0; 

	/**
	 * fRootPath is the workspace path of the Dojo root, taken from project preferences or the root
	 * finder. fRootLocation is a file-system location; both are prefixes that module names are
	 * computed relative to.
	 */
	IPath fRootPath= null;
	IPath fRootLocation= null;

	/**
	 * Infer engine specifically for JavaScript projects.
	 */
	public DojoInferEngine() {
		super();
		// Starts the stack with one empty base context so getCurrentDojoContext returns a context
		// at top level before any visit.
		fDojoContextPtr = -1;
		fDojoContexts = new DojoContext[5];
		pushDojoContext();
	}
	
	protected InferredType addType(char[] className, boolean isDefinition) {
		// Only types added as definitions receive the default modifiers, so a type merely
		// referenced does not inherit a file-level deprecated flag.
		InferredType type = super.addType(className, isDefinition);
		if (isDefinition) {
			type.modifiers = fDefaultInferredTypeModifiers;			
		}
		return type;
	}

	public void initialize() {
		super.initialize();
	}
	
	/**
	 * Get the argument at the given index in the given arguments.
	 * Return null if no such argument.
	 * @param arguments
	 * @param index
	 * @return
	 */
	private static IExpression getArgument(IExpression[] arguments, int index) {
		// Returning null for a null array or an index outside 0..length-1 lets callers ask for
		// optional arguments without checking lengths first.
		if (arguments == null) { return null; }
		if (index < arguments.length && index >= 0) {
			return arguments[index];
		}
		return null;
	}
	
	/**
	 * Attempt to extract a string value from the given expression.
	 * @param expression
	 * @return
	 */
	private char[] getString(IExpression expression) {
		return getString(expression, false);
	}
	
	/**
	 * Extracts a name string and records its position in lastNamePosition. Literals give their
	 * source, and name references do so only when allowSNR is set. For a binary expression only a
	 * literal left side counts, so "dijit/" + x yields "dijit/". For has(...) ? a : b the false
	 * branch is used if it is a literal. Anything else yields null and leaves lastNamePosition
	 * unchanged.
	 */
	private char[] getString(IExpression expression, boolean allowSNR) {
		if (expression instanceof IStringLiteral) {
			IStringLiteral strLit = (IStringLiteral) expression;
			lastNamePosition = strLit.sourceStart() + 1;
			return strLit.source();
		} else if (expression instanceof ISingleNameReference && allowSNR) {
			ISingleNameReference snr = (ISingleNameReference) expression;
			lastNamePosition = snr.sourceStart();
			return snr.getToken();
		} else if (expression instanceof IBinaryExpression) {
			IExpression left = ((IBinaryExpression) expression).getLeft();
			if (left instanceof IStringLiteral) {
				return getString(left, allowSNR);
			}
		} else if (expression instanceof IConditionalExpression) {
			ConditionalExpression conditionExpression = (ConditionalExpression)expression;
			if (conditionExpression.condition instanceof IFunctionCall &&
					isFunction((IFunctionCall)conditionExpression.condition, CHAR_HAS)) {
				IExpression falseValue = conditionExpression.valueIfFalse;
				if (falseValue instanceof IStringLiteral) {
					return getString(falseValue, allowSNR);
				}
			} 	
		} 
		return null;
	}

	protected boolean handleAttributeDeclaration(InferredAttribute attribute, IExpression initializer) {
		// Returns false without scanning for a null attribute, missing contents or pass 2, and
		// true otherwise, even when no type was found.
		if (attribute == null || fContents == null || passNumber == 2) { return false; }

		// search within 250 characters after the initializer (or the name start) to find type info
		int maxDocOffset = Math.min((initializer != null ? initializer.sourceEnd() : attribute.nameStart) + 250, fContents.length-1);

		if (fContents != null) {
			// Each iteration moves to the next line and continues only while that line starts with
			// "//", so the first non-comment line ends the scan.
			int cursor = attribute.sourceEnd();
			boolean foundLineComment = true;
			boolean isTagsValueLine = false;
			while (foundLineComment && cursor < maxDocOffset) {
				// skip to next line
				while (cursor < maxDocOffset && !isLineDelimiter(fContents[cursor])) { cursor++; }
				while (cursor < maxDocOffset && CharOperation.isWhitespace(fContents[cursor])) { cursor++; }
				// Requiring at least 5 characters of room before the window end keeps the read of
				// cursor+1 inside the array.
				foundLineComment = foundLineComment && cursor < maxDocOffset-5 && fContents[cursor] == '/' && fContents[cursor+1] == '/';
				if (foundLineComment) {
					cursor += 2;
					while (cursor < maxDocOffset && CharOperation.isWhitespace(fContents[cursor])) { cursor++; }
					int keywordStart = cursor;
					// While isTagsValueLine is set these keyword loops do not advance, leaving an
					// empty keyword so the line falls into the tags-value branch.
					while (!isTagsValueLine && cursor < maxDocOffset && !CharOperation.isWhitespace(fContents[cursor]) && fContents[cursor] != ':') { cursor++; }
					int keywordEnd = cursor;
					while (!isTagsValueLine && cursor < maxDocOffset && fContents[cursor] != ':' && !isLineDelimiter(fContents[cursor])) { cursor++; }
					if (fContents[cursor] == ':') { cursor++; }
					// A "tags:" line only arms the flag; the following comment line is then
					// skipped to its end without being parsed.
					if (CharOperation.equals(CHAR_TAGS, fContents, keywordStart, keywordEnd)) {
						isTagsValueLine = true;
						continue;
					} else if (isTagsValueLine) {
						isTagsValueLine = false;
						while (!isLineDelimiter(fContents[cursor]) && cursor < maxDocOffset) { cursor++; }
						// not processing tags values
					} else if (attribute.type == null  && !isLineDelimiter(fContents[cursor]) &&
							CharOperation.equals(attribute.name, fContents, keywordStart, keywordEnd)) {
						// found declaration!
						// skip whitespace on the current line
						while (cursor < maxDocOffset && CharOperation.isWhitespace(fContents[cursor]) && !isLineDelimiter(fContents[cursor])) { cursor++; }
						// A line such as "// label: [readonly] String" matches by name, passes
						// "readonly" to extractTaggedFlags (setting 0x10) and types the attribute
						// String. The type is read only while attribute.type is still null.
						if (fContents[cursor] == '[') {
							cursor++;
							int tagStart = cursor;
							while (cursor < maxDocOffset && fContents[cursor] != ']' && !isLineDelimiter(fContents[cursor])) { cursor++; }
							int tagEnd = cursor;
							attribute.modifiers = extractTaggedFlags(fContents, tagStart, tagEnd, attribute.modifiers);
							cursor++;
						}
						if (attribute.type == null) {
							// skip whitespace on the current line
							while (cursor < maxDocOffset && CharOperation.isWhitespace(fContents[cursor]) && !isLineDelimiter(fContents[cursor])) { cursor++; }
							// The type word runs to the next whitespace, is normalized by
							// convertDojoType and is added as a non-definition type.
							int nameStart = cursor;
							while (cursor < maxDocOffset && !CharOperation.isWhitespace(fContents[cursor])) { cursor++; }
							if (nameStart != cursor) {
								char[] possibleTypeName = CharOperation.subarray(fContents, nameStart, cursor);
								possibleTypeName = convertDojoType(possibleTypeName);
								if (possibleTypeName != null && possibleTypeName.length > 0) {
									InferredType type = addType(possibleTypeName, false);
									attribute.type = type;
								}
							}
						}
					}
				}
			}
		}		
		return true;
	}


	protected boolean handleFunctionCall(IFunctionCall functionCall, LocalDeclaration assignmentExpression) {
		// The superclass runs first; the declare, extend, deprecated and mixin branches return
		// false regardless of its result, while the other branches fall through to return it.
		boolean superHandled = super.handleFunctionCall(functionCall, assignmentExpression);
		// Requires setCompilationUnit to have set fCompilationUnitDeclaration for this unit.
		char[] fileName = fCompilationUnitDeclaration.getFileName();
		if (passNumber == 1 && isDeclareFunction(functionCall)) { 
			if (CharOperation.endsWith(fileName, THEME_JS) || CharOperation.endsWith(fileName, THEME_EDIT_JS)) { return false; }
			char[] typeName = getDeclaredTypeName(functionCall);
			int superTypesArgument;
			boolean isAnonymous;
			// declare("my/Widget", [Base, Mixin], {...}) is named my.Widget, with parents at index
			// 1 and members at index 2; declare([Base], {...}) is anonymous, with parents at 0 and
			// members at 1.
			if (typeName == null || typeName.length == 0) {
				typeName = createAnonymousTypeName(functionCall);
				superTypesArgument = 0;
				isAnonymous = true;
			} else {
				// Replaces in place, so the slash-separated id becomes the dotted type name before
				// normalization.
				CharOperation.replace(typeName, '/', '.');
				typeName = convertDojoType(typeName);
				superTypesArgument = 1;
				isAnonymous = false;
			}
			
			if (typeName != null && typeName.length > 0) {
				InferredType type = addType(typeName, true);
				// The name start comes from the getString call made while reading the declared
				// name.
				type.setNameStart(lastNamePosition);
				type.isAnonymous = isAnonymous;
				IExpression parentsExpression = getArgument(functionCall.getArguments(), superTypesArgument);
				if (parentsExpression != null) {
					IExpression[] parents = null;
					// With an array the first element becomes the supertype and the rest become
					// mixins; a single expression becomes the supertype only.
					if (parentsExpression instanceof ArrayInitializer) {
						// declare('foo', [bar, baz]) <--- [bar, baz] is the second argument
						ArrayInitializer mixins = (ArrayInitializer) parentsExpression;
						parents = mixins.expressions;
					} else {
						parents = new IExpression[] { parentsExpression };
					}
					// add extends type, if given
					char[] parentTypeName = null;
					if (parents != null && parents.length > 0) {
						// The supertype is first resolved through getTypeOf. Otherwise its
						// constructed name is mapped through fFactoryFunctionArguments, so a
						// parent written as an AMD factory parameter refers to that dependency's
						// module type.
						InferredType parentType = getTypeOf(parents[0]);
						if (parentType == null) {
							parentTypeName = constructTypeName(parents[0]);
							if (parentTypeName != null) {
								if (fFactoryFunctionArguments != null
										&& fFactoryFunctionArguments.containsKey(parentTypeName)) {
									parentTypeName = (char[])fFactoryFunctionArguments.get(parentTypeName);
								}
								parentType = addType(parentTypeName);
							}
						}
						if (parentType != null) { type.setSuperType(parentType); }
					}

					// add mixins, if given
					for (int i = 1; parents != null && i < parents.length; i++) {
						// Mixins are recorded by name only, after the same factory-parameter
						// mapping.
						parentTypeName = constructTypeName(parents[i]);
						if (parentTypeName != null && fFactoryFunctionArguments != null
								&& fFactoryFunctionArguments.containsKey(parentTypeName)) {
							parentTypeName = (char[])fFactoryFunctionArguments.get(parentTypeName);
						}
						if (parentTypeName != null) { type.addMixin(addType(parentTypeName, false).getName()); }
					}
				}
				// The members object follows the parents argument, at index 1 for anonymous and 2
				// for named declarations.
				IExpression expression = getArgument(functionCall.getArguments(), superTypesArgument + 1);
				// add members defined in an anonymous type
				if (expression instanceof IObjectLiteral) {
					IObjectLiteral objectLiteral = (IObjectLiteral) expression;
					populateType(type, objectLiteral, false);
					// After populateType, any method still found under the name "constructor" is
					// removed from the type's method list.
					InferredMethod constructorFunction = type.findMethod(CHARS_CONSTRUCTOR, null);
					if (constructorFunction != null) {
						type.methods.remove(constructorFunction);
					}
				}
				if (expression != null) {
					// These positions also bound the synthesized constructor that follows. It is
					// added only when no method named after the type or INIT exists, and its name
					// start is one past the first argument's start.
					type.sourceStart = expression.sourceStart();
					type.sourceEnd = expression.sourceEnd();
				} else {
					type.sourceStart = functionCall.sourceStart();
					type.sourceEnd = functionCall.sourceEnd();
				}
				
				// add inferred constructor to associated type
				if (type.findMethod(type.getName(), null) == null && type.findMethod(TypeConstants.INIT, null) == null) {
					// add the constructor using the source start position of
					// the first argument in the declare() call, no source end.
					type.addConstructorMethod(type.getName(),
						new UnbackedMethodDeclaration(type.getName(), type.getName(), type.sourceStart, type.sourceEnd),
						getArgument(functionCall.getArguments(), 0).sourceStart() + 1);
				}
				// So that the return value of a declare function can be used in the cachedtypes we set the infereredtype here
				if (getCurrentDojoContext().fCurrentAssignment != null && getCurrentDojoContext().fCurrentAssignment.getExpression() == functionCall) {
					// Identity comparison means the type is attached only when the declare call is
					// the direct right-hand side of the enclosing assignment.
					getCurrentDojoContext().fCurrentAssignment.setInferredType(type);
					getCurrentDojoContext().fCurrentAssignment.setIsType(true);
				}
				// Same rule for var declarations: the call must be the declaration's own
				// initializer.
				if (getCurrentDojoContext().fCurrentDeclaration != null && getCurrentDojoContext().fCurrentDeclaration.getInitialization() == functionCall) {
					getCurrentDojoContext().fCurrentDeclaration.setInferredType(type);
					getCurrentDojoContext().fCurrentDeclaration.setIsType(true);
				}

				// Covers both "return declare(...)" and "return x = declare(...)".
				if (getCurrentDojoContext().fCurrentReturnStatement != null && (getCurrentDojoContext().fCurrentReturnStatement.getExpression() == functionCall ||
						(getCurrentDojoContext().fCurrentReturnStatement.getExpression() != null &&
								(getCurrentDojoContext().fCurrentReturnStatement.getExpression() instanceof IAssignment) &&
								((IAssignment)getCurrentDojoContext().fCurrentReturnStatement.getExpression()).getExpression() == functionCall))) {
					getCurrentDojoContext().fCurrentReturnStatement.setInferredType(type);
					getCurrentDojoContext().fCurrentReturnStatement.setIsType(true);
				}
			}
			return false;
		} else if (passNumber == 2 && (isFunction(functionCall, CHARS_DOJO_EXTEND) ||
				isFunction(functionCall, CHARS_LANG_EXTEND))) {
			// Pass 2 extend: the first argument is the target and every later argument is merged
			// into it.
			IExpression expression = getArgument(functionCall.getArguments(), 0);
			if (expression != null) {
				InferredType extendInto = null;
				// Function literals are not asked for their type, so a fresh type is created for
				// them below.
				if (!(expression instanceof IFunctionDeclaration) && !(expression instanceof IFunctionExpression)) {
					// do not rely on the resulting inferred type from the local function declaration, since
					// future infer calls will overwrite the resulting type
					extendInto = getTypeOf(expression);
				}
					
				if (extendInto == null || extendInto.isFunction()) {
					// no usable type for the first argument, create one
					IAbstractVariableDeclaration localVar = getVariable(expression);
					char[] typeName;
					boolean isAnonymous;
					// A global or unresolved variable yields a named type from constructTypeName;
					// a local variable yields an anonymous type so it stays private to its scope.
					if (localVar == null || isGlobal(localVar.getName())) {
						typeName = constructTypeName(expression);
						isAnonymous = false;
					} else {
						typeName = createAnonymousTypeName(expression);
						isAnonymous = true;
					}
					if (typeName != null) {
						InferredType newType = addType(typeName, true);
						newType.isAnonymous = isAnonymous;
						// The new type is bound to the expression only when it had none. When the
						// expression's type was a function, that function declaration becomes the
						// new type's constructor.
						if (extendInto == null) { setTypeOf(expression, newType); }
						if (localVar != null) { localVar.setIsType(true); }
						if (extendInto != null && extendInto.isFunction()) {
							IAbstractFunctionDeclaration funcDecl = getFunction(expression);
							if (funcDecl != null && funcDecl instanceof IFunctionDeclaration) {
								newType.addConstructorMethod(newType.getName(), (IFunctionDeclaration)funcDecl, funcDecl.sourceStart());
							}
						}
						extendInto = newType;
					} else if (_debugInfer) {
						Logger.log(202, "Can not determine the type name to extend into: " + //$NON-NLS-1$
								(fileName != null ? new String(fileName) : "unknown file ") //$NON-NLS-1$
								+ " at offset " + functionCall.sourceStart()); //$NON-NLS-1$
					}
				}
				
				// Anonymous argument types are merged member by member; named ones are kept as
				// mixin names. For lang.extend(Foo, {a: 1}, Bar) the literal's members are copied
				// into Foo and Bar is recorded as a mixin.
				if (extendInto != null) {
					extendInto.setIsDefinition(true);
					extendInto.updatePositions(expression.sourceStart(), expression.sourceEnd());
					for (int i = 1; i < functionCall.getArguments().length; i++) {
						expression = getArgument(functionCall.getArguments(), i);
						InferredType extendType = getTypeOf(expression);
						if (extendType != null) {
							if (extendType.isAnonymous) {
								extendInto.mixin(extendType);
							} else {
								extendInto.addMixin(extendType.getName());
							}
						}
					}
					return false;
				}
			}
			return false;
		} else if (passNumber == 1 && (isFunction(functionCall, CHARS_DOJO_DEPRECATED) ||
				isFunction(functionCall, CHARS_KERNEL_DEPRECATED))) {
			// Inside a function the deprecated bit 0x100000 is OR'd into that function's
			// modifiers. At top level it becomes the default for every type defined afterwards in
			// the file, until doInfer resets it.
			if (getCurrentDojoContext().fCurrentFunction != null) {
				((AbstractMethodDeclaration)getCurrentDojoContext().fCurrentFunction).modifiers |= 0x100000;
			} else {
				// This is likely a top-level deprecated function. Apply the Deprecated tag to types defined in this file
				fDefaultInferredTypeModifiers = 0x100000;
			}
			return false;
		} else if (passNumber == 1 && (isFunction(functionCall, CHARS_DOJO_MIXIN)
				|| isFunction(functionCall, CHARS_DOJO__MIXIN))) {
			// The first argument is the target; an existing anonymous type is reused, and
			// otherwise a new anonymous type is made whose parent is the existing type or Object.
			IExpression mixInto = getArgument(functionCall.getArguments(), 0);
			if (mixInto != null) {
				InferredType existingType = getTypeOf(mixInto);
				InferredType mixIntoType = null;
				int arg = 1;
				if (existingType != null && existingType.isAnonymous) {
					// We've already visited this object
					mixIntoType = existingType;
				} else {
					InferredType parentType = null;
					if (existingType != null) {
						parentType = existingType;
					} else {
						parentType = getObjectType();
					}
					
					mixIntoType = createAnonymousTypeForMixin(mixInto, parentType);
				}
				
				mixIntoType.setIsDefinition(true);
				// Unresolved sources are still recorded as mixins by their constructed name when
				// one can be built.
				for (; arg < functionCall.getArguments().length; arg++) {
					IExpression  expression = getArgument(functionCall.getArguments(), arg);
					InferredType mixType = getTypeOf(expression);
					if (mixType != null) {
						if (mixType.isAnonymous) {
							mixIntoType.mixin(mixType);
						} else {
							mixIntoType.addMixin(mixType.getName());
						}
					} else {
						char[] name = constructTypeName(expression);
						if (name != null) {
							mixIntoType.addMixin(name);
						}
					}
				}
				// The merged type is bound to the target expression and, when given, to the
				// enclosing local declaration.
				setTypeOf(mixInto, mixIntoType);
				if (assignmentExpression != null) {
					assignmentExpression.setInferredType(mixIntoType);
				}
				return false;
			}
			return false;
		} else if (passNumber == 1 && isFunction(functionCall, CHARS_DEFINE)) {
			mapDependencies(functionCall);
		} else if (passNumber == 1 && isFunction(functionCall, CHAR_CHAR_REQUIRE)) {
			// create the return type for the require statement or map the dependencies.
			IExpression[] args = functionCall.getArguments();
			if (args != null) {
				// A one-argument require("x") only adds a non-definition type named by the string;
				// two or more arguments are treated like define and their dependencies are mapped.
				if (args.length == 1) {
					// require should only have a return type if the return is needed, so it will only be used independently. 
					// If it is not being use the return type will be ignored in the analyzer.
					
					char[] type = getString(getArgument(args, 0));
					
					if (type != null && type.length > 0) {
						addType(type, false);
					}
				} else if ( args.length >= 2 ) {
					mapDependencies(functionCall);
				}
			}
		} else if (passNumber == 2 && isFunction(functionCall, CHARS_SET_OBJECT)) {
			// this call turns anonymous types into types with a global name,
			// move all references to the new type
			IExpression[] args = functionCall.getArguments();
			// Pass 2 setObject("name", obj): an anonymous type of obj is renamed in place, while a
			// named one gains the new global type as a synonym. Either way the result becomes
			// global, non-anonymous and a definition.
			char[] newTypeName = getString(getArgument(args, 0));
			if (newTypeName != null && newTypeName.length > 0) {
				IExpression typeExpression = getArgument(args, 1);
				if (typeExpression != null) {
					InferredType existingType = getTypeOf(typeExpression);
					if (existingType != null) {
						InferredType newType;
						if (existingType.isAnonymous) {
							renameType(existingType, newTypeName);
							newType = existingType;
						} else {
							newType = addType(newTypeName, true);
							existingType.addSynonym(newType);					
						}
						newType.isAnonymous = false;
						newType.setIsGlobal(true);
						newType.setIsDefinition(true);						
					}
				}
			}
		} else if (passNumber == 1 && isFunction(functionCall, CHARS_GET_OBJECT)) {
			IExpression[] args = functionCall.getArguments();
			// Handles only calls with exactly two arguments; the type named by the first string
			// argument is given to the current assignment and declaration without checking that
			// this call is their value.
			if (args.length > 1 && args.length < 3) {
				char[] getTypeName = getString(getArgument(args, 0));
				if (getTypeName != null && getTypeName.length > 0) {
					InferredType type = addType(getTypeName, false);
					if (getCurrentDojoContext().fCurrentAssignment != null) {
						getCurrentDojoContext().fCurrentAssignment.setInferredType(type);
						getCurrentDojoContext().fCurrentAssignment.setIsType(true);
					}
					if (getCurrentDojoContext().fCurrentDeclaration != null) {
						getCurrentDojoContext().fCurrentDeclaration.setInferredType(type);
						getCurrentDojoContext().fCurrentDeclaration.setIsType(true);
					}
				}
			}
		}
		return superHandled;
	}

	private void mapDependencies(IFunctionCall functionCall) {
		// Expects the dependency array second to last and the factory function last. Dependencies
		// pair with factory parameters by index, and extra dependencies beyond the parameter count
		// are ignored.
		IExpression[] args = functionCall.getArguments();
		if (args != null && args.length >= 2) {
			IExpression expression = getArgument(args, args.length - 2);
			// we have an AMD call with dependencies!
			if (expression instanceof ArrayInitializer) {
				if (getArgument(args, args.length - 1) instanceof IFunctionExpression) {
					MethodDeclaration factoryFunction = ((IFunctionExpression) getArgument(args, args.length - 1)).getMethodDeclaration();
					IExpression[] dependencies = ((ArrayInitializer) expression).expressions;
					if (dependencies != null && factoryFunction.getArguments() != null) {
						// Relative ids are resolved against the directory of the module being
						// defined.
						char[] relativeTo = getModuleNameForDefineCall(functionCall);
						for (int i = 0; i < dependencies.length; i++) {
							if (i < factoryFunction.getArguments().length) {
								if (dependencies[i] != null) {
									// create a new object type for the module being required, 
									// assign it to the argument in the factory function.
									char[] dependency = getModuleName(dependencies[i], relativeTo);
									if (dependency != null) {
										// createModuleType returns null for ids containing '!' or
										// '?', so plugin dependencies leave their parameter
										// untyped.
										InferredType module = createModuleType(dependency);
										if (module != null) {
											char[] argumentName = factoryFunction.getArguments()[i].getName();
											if (argumentName != null) {
												// 'foo' module is assigned to 'bar'
												// factoryFunction(bar) { ... }
												fFactoryFunctionArguments.put(argumentName, module.getName());
												factoryFunction.getArguments()[i].setInferredType(module);
												factoryFunction.getArguments()[i].setIsType(true);
											}
										}
									} 
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Suffix used by convertDojoType to mark array types.
	 */
	static final char[] ARRAY_CHARS = new char[] { '[', ']' };
	
	protected void handleFunctionDeclarationArguments(IFunctionDeclaration methodDeclaration, IJsDoc jsdoc) {
		// Works only in pass 1; with JSDoc the superclass handles arguments, otherwise "//"
		// comments in the body and then each argument's own comment are read.
		if (passNumber != 1) {
			return;
		}
		if (jsdoc != null) {
			super.handleFunctionDeclarationArguments(methodDeclaration, jsdoc);
			return;
		}
		IArgument[] arguments = methodDeclaration.getArguments();
		if (fContents != null) {
			// Scanning starts after the last argument (or at the function start when there are
			// none) and must stay within the function's source.
			int cursor = Math.max(methodDeclaration.sourceStart(), (arguments != null && arguments.length > 0) ? arguments[arguments.length -1 ].sourceEnd() : 0);
			int methodSourceEnd = methodDeclaration.sourceEnd();
			boolean foundLineComment = true;
			boolean isTagsValueLine = false;
			while (foundLineComment && cursor < methodSourceEnd-5 && methodSourceEnd < fContents.length) {
				// skip to the end of the line or the next '/'
				while (cursor < methodSourceEnd && !isLineDelimiter(fContents[cursor]) && fContents[cursor] != '/') { cursor++; }
				while (cursor < methodSourceEnd && CharOperation.isWhitespace(fContents[cursor])) { cursor++; }
				foundLineComment = foundLineComment && cursor < methodSourceEnd-5 && fContents[cursor] == '/' && fContents[cursor+1] == '/';
				if (foundLineComment) {
					cursor += 2;
					while (cursor < methodSourceEnd && CharOperation.isWhitespace(fContents[cursor])) { cursor++; }
					int keywordStart = cursor;
					while (!isTagsValueLine && cursor < methodSourceEnd && !CharOperation.isWhitespace(fContents[cursor]) && fContents[cursor] != ':') { cursor++; }
					int keywordEnd = cursor;
					while (!isTagsValueLine && cursor < methodSourceEnd && fContents[cursor] != ':' && !isLineDelimiter(fContents[cursor])) { cursor++; }
					if (fContents[cursor] == ':') { cursor++; }
					// The line after a "tags:" line is parsed from its first word to its end by
					// extractTaggedFlags, and the result is applied to the method's modifiers.
					if (CharOperation.equals(CHAR_TAGS, fContents, keywordStart, keywordEnd)) {
						isTagsValueLine = true;
						continue;
					} else if (isTagsValueLine) {
						isTagsValueLine = false;
						while (!isLineDelimiter(fContents[cursor]) && cursor < methodSourceEnd) { cursor++; }
						// apply the tags line to the method's modifiers
						((AbstractMethodDeclaration)methodDeclaration).modifiers = extractTaggedFlags(fContents, keywordStart, cursor, ((AbstractMethodDeclaration)methodDeclaration).modifiers);
					} else {
						// The keyword is matched against argument names; only the first match is
						// used, and only if that argument is untyped, anonymous or its method
						// lacks JSDoc.
						if (arguments != null) {
							boolean argumentMatched = false;
							for (int i = 0; i < arguments.length && !argumentMatched; i++) {
								InferredType currType = arguments[i].getInferredType();
								if ((currType == null || currType.isAnonymous || methodDeclaration.getJsDoc() == null ) &&
										CharOperation.equals(arguments[i].getName(), fContents, keywordStart, keywordEnd)) {
									// found argument declaration!
									argumentMatched = true;
									// skip whitespace on the current line
									while (cursor < methodSourceEnd && CharOperation.isWhitespace(fContents[cursor]) && !isLineDelimiter(fContents[cursor])) { cursor++; }
									InferredType type = null;
									while (cursor < methodSourceEnd && !isLineDelimiter(fContents[cursor])) {
										// skip whitespace on the current line
										while (cursor < methodSourceEnd && CharOperation.isWhitespace(fContents[cursor]) && !isLineDelimiter(fContents[cursor])) { cursor++; }
										// Bracketed tags update the argument's modifiers, and the
										// first following word is taken as its type, after which
										// the break ends reading the line.
										if (fContents[cursor] == '[') {
											cursor++;
											int tagStart = cursor;
											while (cursor < methodSourceEnd && fContents[cursor] != ']' && !isLineDelimiter(fContents[cursor])) { cursor++; }
											int tagEnd = cursor;
											((Argument)arguments[i]).modifiers = extractTaggedFlags(fContents, tagStart, tagEnd, ((Argument)arguments[i]).modifiers);
											if (fContents[cursor] == ']') {
												cursor++;
											}
										} else if (!isLineDelimiter(fContents[cursor])) {
											// read the type name up to whitespace or ':'
											int nameStart = cursor;
											while (cursor < methodSourceEnd && !CharOperation.isWhitespace(fContents[cursor]) && 
													fContents[cursor] != ':') { cursor++; }
											if (cursor > nameStart) {
												char[] possibleTypeName = CharOperation.subarray(fContents, nameStart, cursor);
												possibleTypeName = convertDojoType(possibleTypeName);
												if (possibleTypeName != null && possibleTypeName.length > 0) {
													type = addType(possibleTypeName, false);
													arguments[i].setInferredType(type);
													break;
												}
											}
										}
										// Steps past a character the inner scans stopped on, such
										// as ':', so the loop always advances toward the line end.
										if (!isLineDelimiter(fContents[cursor])) cursor++;
									}
								}
							}
						}
					}
				}
			}
		}
		// Second phase: the argument's own comment, kept because initializeOptions sets
		// saveArgumentComments, is used when the type is still missing or anonymous. The comment
		// must hold exactly one word. " Number " gives Number, while " Number optional" is
		// rejected because text follows the word.
		if (arguments != null) {
			for (int i = 0; i < arguments.length; i++) {
				InferredType currType = arguments[i].getInferredType();
				if ((currType == null || currType.isAnonymous) && arguments[i].getComment() != null) {
					char[] comment = arguments[i].getComment();
					int start = -1;
					int end = -1;
					for (int j = 0; j < comment.length && start < 0; j++) {
						// skip to a non-whitespace character 
						if (CharOperation.isWhitespace(comment[j]) || CharOperation.isWhitespace(comment[j])) { continue; }
						start = j;
						for (int g = start; g <= comment.length && end < 0; g++) {
							// skip to a whitespace or end of comment
							if (g != comment.length && !CharOperation.isWhitespace(comment[g])) { continue; }
							end = g;
							boolean isArray = false;
							if (end < comment.length-2 && comment[end] == '[' && comment[end+1] == ']') {
								end += 2;
								isArray = true;
							}
							for (int h = end+1; h < comment.length; h++) { 
								if (!CharOperation.isWhitespace(comment[h])) { j = comment.length; start = -1; }
							}
							if (start > -1) {
								// found type name
								char[] typeName = CharOperation.subarray(comment, start, end);
								if (typeName != null) {
									typeName = convertDojoType(typeName);
									if (typeName != null) {
										InferredType paramType = null;
										// Known type names are added as definitions, others only
										// as references.
										if (isKnownType(typeName)) { 
											paramType = addType(typeName, true);
										} else {
											paramType = addType(typeName, false);
										}
										if (paramType != null && isArray) {
											paramType.isArray = true;
										}
										if (paramType != null) {
											// An existing anonymous type is kept and given the
											// commented type as its supertype rather than being
											// replaced.
											if (currType != null) { currType.setSuperType(paramType); paramType = currType; }
											arguments[i].setInferredType(paramType);
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}

	private int extractTaggedFlags(char[] tagContent, int tagStart, int tagEnd, int flags) {
		// At each whitespace, ']' or the range end, the characters just before are compared with
		// each tag. For "protected const" the space at 9 matches protected (sets 4, clears 1 and
		// 2), then at the end "const" clears 0x400 and sets 0x10. The bits match
		// java.lang.reflect.Modifier's public 1, private 2, protected 4, final 0x10 and abstract
		// 0x400; "private" changes nothing.
		for (int i = tagStart; i <= tagEnd; i++) {
			if (i < tagContent.length && (CharOperation.isWhitespace(tagContent[i]) || tagContent[i] == ']' || i == tagEnd)) { // check for EOS
				if (CharOperation.equals(ACCTAG_CONST, tagContent, i-ACCTAG_CONST.length, i)) {
					flags &= ~0x400;
					flags |= 0x10;
					i += 5;
				} else if (CharOperation.equals(ACCTAG_PUBLIC, tagContent, i-ACCTAG_PUBLIC.length, i)) {
					flags |= 1;
					flags &= ~4;
					flags &= ~2;
					i += 5;
				} else if (CharOperation.equals(ACCTAG_PRIVATE, tagContent, i-ACCTAG_PRIVATE.length, i)) {
					// ignore
					i += 5;
				} else if (CharOperation.equals(ACCTAG_READONLY, tagContent, i-ACCTAG_READONLY.length, i)) {
					flags |= 0x10;
					i += 5;
				} else if (CharOperation.equals(ACCTAG_PROTECTED, tagContent, i-ACCTAG_PROTECTED.length, i)) {
					flags &= ~1;
					flags |= 4;
					flags &= ~2;
					i += 5;
				} else if (CharOperation.equals(ACCTAG_EXTENSION, tagContent, i-ACCTAG_EXTENSION.length, i)) {
					flags |= 0x400;
					flags &= ~0x10;
					i += 5;
				} else if (CharOperation.equals(ACCTAG_DEPRECATED, tagContent, i-ACCTAG_DEPRECATED.length, i)) {
					flags |= 0x100000;					
					i += 5;
				}
			}
		}
		return flags;
	}

	public void doInfer() {
		// After the superclass finishes, the file-level deprecated default and the context stack
		// are reset before the next unit.
		super.doInfer();
		fDefaultInferredTypeModifiers = 0;
		fDojoContextPtr = -1;
		fDojoContexts = new DojoContext[5];		
	}

	public void initializeOptions(InferOptions options) {
		// Argument comments must be kept for the comment-type phase of
		// handleFunctionDeclarationArguments; docLocation is set to 2.
		options.saveArgumentComments = true;
		options.docLocation = 2;
	}

	private boolean isLineDelimiter(char c) {
		return (c == '\r' || c == '\n');
	}

	public void setCompilationUnit(
			CompilationUnitDeclaration compilationUnitDeclaration) {
		
		char[] fileName = compilationUnitDeclaration.getFileName();
		// Cached contents keyed by file name are preferred; otherwise the compilation unit's own
		// contents are used.
		char[] contents = FileContentCache.getInstance().getContents(fileName);
		if (contents == null) {
			contents = compilationUnitDeclaration.compilationResult.getCompilationUnit().getContents();
		}
		setCompilationUnit(compilationUnitDeclaration, contents);
	}
	
	public void setCompilationUnit(CompilationUnitDeclaration parsedUnit, char[] contents) {		
		fCompilationUnitDeclaration = parsedUnit;
		fContents = contents;
		char[] fileName = fCompilationUnitDeclaration.getFileName();
		// The factory-parameter table is recreated for each unit, so AMD mappings never leak
		// between files.
		fFactoryFunctionArguments = new HashtableOfObject(4);
		IPath filePath = new Path(new String(fileName));
		// The project is taken from the first path segment; if that is not accessible, the first
		// workspace file found at the same location URI supplies it.
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(filePath.segment(0));
		if (!project.isAccessible()) {
			// we might be in a project that has included this file, so find the possible project
			URI uri = URIUtil.toURI(new String(fileName), true);
			IFile[] files = ResourcesPlugin.getWorkspace().getRoot().findFilesForLocationURI(uri);
			if (files != null && files.length > 0) {
				// just grab the first project
				project = files[0].getProject();
			}
		}
		if (!project.isAccessible()) {
			// walk up to the first parent segment named after a known package; its parent is the root location
			IPath location = filePath;
			String lastSegment;
			while (location.segmentCount() > 0) {
				location = location.removeLastSegments(1);
				lastSegment = location.lastSegment();
				if ("dojo".equals(lastSegment) || 
						"dijit".equals(lastSegment) ||
						"dojox".equals(lastSegment) ||
						"ibm_atom".equals(lastSegment) ||
						"ibm_gauge".equals(lastSegment) ||
						"ibm_opensearch".equals(lastSegment) ||
						"ibm_soap".equals(lastSegment) ||
						"ibm_ilog".equals(lastSegment)
					) {
					location = location.removeLastSegments(1);
					break;
				}
			}
			// If the walk found nothing, a '|' after index 0 and before the end marks the root as
			// everything up to and including it. Otherwise the file's parent folder is used, or
			// the path itself when it has one segment.
			if (location.segmentCount() > 0) {
				fRootLocation = location;
			} else {
				// see if the file name has multiple segments, separated by |, using the first | as a delimiter 
				// to separate the root location from the internal path
				int separator = -1;
				if ((separator = CharOperation.indexOf(CHAR_OR, fileName)) > 0 && separator < fileName.length-1) {
					fRootLocation = new Path(new String(fileName, 0, separator+1));
				} else if (filePath.segmentCount() > 1) {
					fRootLocation = filePath.removeLastSegments(1);
				} else {
					fRootLocation = filePath;
				}
			}
		} else {
			IScopeContext context = new ProjectScope(project);
			// The "dojo-root" project preference gives the workspace root path; its location falls
			// back to the location URI when the resource is not local.
			IEclipsePreferences pref = context.getNode("com.ibm.etools.webtools.dojo.core"); //$NON-NLS-1$
			if (pref != null) {
				String root = pref.get("dojo-root", null); //$NON-NLS-1$
				if (root != null) {
					fRootPath = new Path(root);
					IResource resource = ResourcesPlugin.getWorkspace().getRoot().findMember(root);
					if (resource != null) {
						fRootLocation = resource.getLocation();
						if (fRootLocation == null) {	// resource may not be local
							fRootLocation = URIUtil.toPath(resource.getLocationURI());
						}
					}
				}
			}
			// With no preference or a root of "/", the project is visited by DojoRootFinder;
			// fRootPath is taken from the finder in finally, even if the visit throws.
			if (fRootPath == null || fRootPath.isRoot()) {
				DojoInferProvider.DojoRootFinder dojoRootFinder = new DojoInferProvider.DojoRootFinder();
				try {
					project.accept(dojoRootFinder, IResource.NONE);
				} catch (CoreException e) {
					//ignore
				} finally {
					fRootPath = dojoRootFinder.getDojoPath();
				}
			}
		}
		// The superclass is given the unit only after all fields above are ready.
		super.setCompilationUnit(parsedUnit);
	}

	/**
	 * Insert all inferred members of the given object literal into the given type.
	 * @param type
	 * @param objLit
	 */
	protected void populateType(InferredType type, IObjectLiteral objLit,
			boolean isStatic) {
		// Each field gets its own pushed context naming it, popped in finally even on continue, so
		// define and exports lookups inside see the field. Names come from an identifier or a
		// string literal; other keys are skipped. Without JSDoc, "//" comments between the
		// previous field's end (or the literal's start) and this field are searched for "name:
		// [tags] Type".
		if (objLit.getFields() != null) {
			for (int fieldIndex = 0; fieldIndex < objLit.getFields().length; fieldIndex++) {
				try {
					IObjectLiteralField field = objLit.getFields()[fieldIndex];
					pushDojoContext();
					getCurrentDojoContext().fCurrentObjectLiteralField = field;
					IJsDoc jsDoc = field.getJsDoc();
					int flags = 0;
					char[] name = null;
					int nameStart = -1;
					if (field.getFieldName() instanceof ISingleNameReference) {
						ISingleNameReference singleNameReference = (ISingleNameReference) field.getFieldName();
						name = singleNameReference.getToken();
						nameStart = singleNameReference.sourceStart();
					} else if (field.getFieldName() instanceof IStringLiteral) {
						IStringLiteral stringLiteral = (IStringLiteral) field.getFieldName();
						name = stringLiteral.source();
						nameStart = stringLiteral.sourceStart();
					} else {
						continue; 
					}
					InferredType returnType = null;
					if (jsDoc == null && fContents != null && name != null) {
						int cursor = objLit.sourceStart();
						if (fieldIndex > 0) {
							cursor = objLit.getFields()[fieldIndex-1].sourceEnd();
						}
						int commentCutOff = field.sourceStart();
						boolean foundLineComment = true;
						// The search ends at the first type found or the first line not starting
						// with "//".
						while (foundLineComment && cursor < commentCutOff-5 && commentCutOff < fContents.length && returnType == null) {
							// skip to next line
							while (cursor < commentCutOff && !isLineDelimiter(fContents[cursor])) { cursor++; }
							while (cursor < commentCutOff && CharOperation.isWhitespace(fContents[cursor])) { cursor++; }
							foundLineComment = foundLineComment && cursor < commentCutOff-5 && fContents[cursor] == '/' && fContents[cursor+1] == '/';
							if (foundLineComment) {
								cursor += 2;
								while (!isLineDelimiter(fContents[cursor]) && CharOperation.isWhitespace(fContents[cursor]) && cursor < commentCutOff) { cursor++; }
								int fieldNameStart = cursor;
								while (!CharOperation.isWhitespace(fContents[cursor]) && fContents[cursor] != ':' && cursor < commentCutOff) { cursor++; }
								// Only the "name:" form matches, with the colon directly after the
								// name.
								if (fContents[cursor] == ':') {
									int fieldNameEnd = cursor;
									if (CharOperation.equals(name, fContents,fieldNameStart, fieldNameEnd)) {
										cursor++;
										// The cursor advances before each read, so the type must
										// follow the colon after at least one whitespace. "//
										// title: String" gives String, while "// title:String"
										// gives no type.
										while (returnType == null && !isLineDelimiter(fContents[cursor]) && CharOperation.isWhitespace(fContents[cursor]) && cursor < commentCutOff) {
											cursor++;
											if (fContents[cursor] == '[') {
												cursor++;
												int tagStart = cursor;
												while (fContents[cursor] != ']' && !isLineDelimiter(fContents[cursor]) && cursor < commentCutOff) { cursor++; }
												int tagEnd = cursor;
												flags = extractTaggedFlags(fContents, tagStart, tagEnd, flags);
												if (fContents[cursor] == ']') {
													cursor++;
												}
												continue;
											}
											if (!CharOperation.isWhitespace(fContents[cursor])) {
												int valueStart = cursor;
												while (!CharOperation.isWhitespace(fContents[cursor]) && fContents[cursor] != ':' && cursor < commentCutOff) { cursor++; }
												if (cursor > valueStart) {
													char[] possibleTypeName = CharOperation.subarray(fContents, valueStart, cursor);
													if (possibleTypeName.length > 0) {
														possibleTypeName = convertDojoType(possibleTypeName);
														if (possibleTypeName != null && possibleTypeName.length > 0) {
															returnType = addType(possibleTypeName, false);
														}
													}
												}
											}
										}
									}
								}
							}
						}
					} 
	
					// A new function member named "constructor" becomes the constructor, under the
					// type's name for named types or INIT for anonymous ones; other functions
					// become methods. An already inferred method only has its name start updated.
					if (field.getInitializer() instanceof IFunctionExpression) {
						IFunctionExpression functionExpression = (IFunctionExpression) field.getInitializer();
						InferredMethod method = type.findMethod(name, functionExpression.getMethodDeclaration());
						if (method == null) {
							boolean isConstructor = CharOperation.equals(CHARS_CONSTRUCTOR, name);
							if (isConstructor) {
								if (!type.isAnonymous) {
									method = type.addConstructorMethod(type.getName(), functionExpression.getMethodDeclaration(), type.getNameStart());
								} else {
									// if this is an anonymous type, use the 'init' method for the constructor
									// anonymous types cannot have functions named the same as their anonymous type identifier
									method = type.addConstructorMethod(TypeConstants.INIT, functionExpression.getMethodDeclaration(), nameStart);
								}
							} else {
								method = type.addMethod(name, functionExpression.getMethodDeclaration(), nameStart);
							}
							functionExpression.getMethodDeclaration().inferredMethod = method;
						} else {
							method.nameStart = nameStart; // update name start, since the actual method was inferred without this position
						}
						method.isStatic = isStatic;
						// Without JSDoc the argument comments are scanned and the comment-line
						// type is used as the return type; with Javadoc the return type is taken
						// from its converted simple name.
						if (jsDoc == null) {
							handleFunctionDeclarationArguments(functionExpression.getMethodDeclaration(), jsDoc);
							if (returnType != null) {
								functionExpression.getMethodDeclaration().setInferredType(returnType);
							}
						} else if (jsDoc instanceof Javadoc) {
							TypeReference docTypeReference = ((Javadoc)jsDoc).returnType;
							if (docTypeReference != null && docTypeReference.getSimpleTypeName() != null) {
								char[] possibleTypeName = convertDojoType(docTypeReference.getSimpleTypeName());
								if (possibleTypeName != null && possibleTypeName.length > 0) {
									returnType = addType(possibleTypeName, false);
								}
								if (returnType != null) {
									functionExpression.getMethodDeclaration().setInferredType(returnType);
								}
							}
						}
						// Tag flags from the comment are OR'd into the method's modifiers before
						// its body is traversed by this engine, so calls inside it are inferred
						// too.
						functionExpression.getMethodDeclaration().modifiers |= flags;
						functionExpression.traverse(this);
					} else {
						// An attribute is added only if missing and the field has an initializer.
						// Its type comes first from the trailing comment, then is overridden by
						// the preceding comment's type. If still unset, the Javadoc full type name
						// is tried, then the initializer's type.
						InferredAttribute attribute = type.findAttribute(name);
						if (attribute == null && field.getInitializer() != null) {
							attribute = type.addAttribute(name, field.getInitializer(), nameStart);
							attribute.isStatic = isStatic;
						}
						if (attribute != null) {
							handleAttributeDeclaration(attribute, field.getInitializer());
							attribute.modifiers |= flags;
							if (returnType != null) {
								attribute.type = returnType;
							}
							if (attribute.type == null) {
								if (jsDoc != null && jsDoc instanceof Javadoc) {
									TypeReference docTypeReference = ((Javadoc)jsDoc).returnType;
									if (docTypeReference != null && docTypeReference.getFullTypeName() != null) {
										attribute.type = addType(docTypeReference.getFullTypeName(), false);
									}
								}
								if (attribute.type == null) {
									attribute.type = getTypeOf(field.getInitializer());
								}
							}
						}
					}
				} finally {
					popDojoContext();
				}
			}
		}
		// The superclass then processes the same literal after these members were added.
		super.populateType(type, objLit, isStatic);
	}

	private char[] convertDojoType(char[] possibleTypeName) {
		// A null or empty name, or one starting with '?', becomes Object.
		if (possibleTypeName == null) return TypeConstants.OBJECT;
		if (possibleTypeName.length == 0) return TypeConstants.OBJECT;
		if (possibleTypeName[0] == '?') return TypeConstants.OBJECT;
		possibleTypeName = CharOperation.trim(possibleTypeName);
		// Trailing '?' marks are stripped after trimming, so "String?" becomes "String" and
		// "function?" becomes "Function".
		while (possibleTypeName.length > 0 && possibleTypeName[possibleTypeName.length-1] == '?') {
			possibleTypeName = CharOperation.subarray(possibleTypeName, 0, possibleTypeName.length-1);
		}
		if (CharOperation.equals(DOJO_INTEGER, possibleTypeName) || CharOperation.equals(DOJO_INT, possibleTypeName)) { return DOJO_INTEGER_CONVERTED; }
		if (CharOperation.equals(DOJO_FUNCTION, possibleTypeName)) { return DOJO_FUNCTION_CONVERTED; }
		if (CharOperation.equals(DOJO_BOOLEAN, possibleTypeName)) { return DOJO_BOOLEAN_CONVERTED; }
		// Alternatives such as "String|Number" collapse to Object.
		if (CharOperation.contains(CHAR_OR, possibleTypeName)) { return TypeConstants.OBJECT; }
		char[] typeName = possibleTypeName;
		boolean appendArraySuffix = false;
		// Trailing brackets are stripped, and any remaining bracket cuts the name: "String[]"
		// becomes "String", and "Array[Node]" becomes "Array". In both cases "[]" is appended at
		// the end, so "Object[][]" also becomes "Object[]".
		while(typeName.length > 0 && 
				(typeName[typeName.length-1] == ARRAY_CHARS[0] || 
				 typeName[typeName.length-1] == ARRAY_CHARS[1])) {
			typeName = CharOperation.subarray(typeName, 0, typeName.length-1);
			appendArraySuffix = true;
		}
		int index = -1;
		if ((index = CharOperation.indexOf(ARRAY_CHARS[0], typeName)) > 0) {
			typeName = CharOperation.subarray(typeName, 0, index);
			appendArraySuffix = true;
		} 
		if ((index = CharOperation.indexOf(ARRAY_CHARS[1], typeName)) > 0) {
			typeName = CharOperation.subarray(typeName, 0, index);
			appendArraySuffix = true;
		}
		boolean isValid = true;
		// Names must be identifiers with optional dots, so "dijit.form.Button" is kept and
		// "Dom-Node" becomes Object; a bare "[]" becomes the first ARRAY type name.
		if (typeName.length > 0 ) {
			// check that type name only contains valid identifiers
			isValid = isValid && Character.isJavaIdentifierStart(typeName[0]);
			for (int i = 1; i < typeName.length && isValid; i++) {
				isValid = isValid && 
				((typeName[i] == '.') || Character.isJavaIdentifierPart(typeName[i]));
			}
			if (!isValid) { return TypeConstants.OBJECT; }
		} else if (appendArraySuffix) {
			typeName = TypeConstants.ARRAY[0];
			return typeName;
		}
		if (appendArraySuffix) {
			typeName = CharOperation.concat(typeName, ARRAY_CHARS);
		}
		return typeName;
	}

	public boolean visit(IReturnStatement returnStatement) {
		// Pushes a context naming this return. A returned call, or a returned assignment not
		// handled by handlePotentialType, is passed to handleFunctionCall here so declare results
		// can be attached to the return.
		pushDojoContext();
		getCurrentDojoContext().fCurrentReturnStatement = returnStatement;
		IExpression returnExpression = returnStatement.getExpression();
		if (returnExpression != null) {
			if (returnExpression instanceof IFunctionCall) {
				handleFunctionCall((IFunctionCall)returnExpression);
			} else if (returnExpression instanceof IAssignment) {
				if (!handlePotentialType((IAssignment)returnExpression)) {
					if (((IAssignment)returnExpression).getExpression() != null &&
							((IAssignment)returnExpression).getExpression() instanceof IFunctionCall) {
						handleFunctionCall((IFunctionCall)((IAssignment)returnExpression).getExpression());						
					}
				}
			}
			// In pass 2 this is treated as the module's return only when the innermost enclosing
			// call is define and the innermost enclosing function is one of its
			// function-expression arguments; returns inside nested functions do not qualify.
			if (passNumber == 2 && isFunction(getCurrentDojoContext().fCurrentFunctionCall, CHARS_DEFINE)) {
				IExpression[] args = getCurrentDojoContext().fCurrentFunctionCall.getArguments();
				boolean isModuleReturn = false;
				for (int argIndex = 0; argIndex < args.length && !isModuleReturn; argIndex++) {
					isModuleReturn =
							(args[argIndex] instanceof IFunctionExpression && 
							((IFunctionExpression)args[argIndex]).getMethodDeclaration() == getCurrentDojoContext().fCurrentFunction);
				}
				if (isModuleReturn) {
					InferredType returnedType = returnStatement.getInferredType();
					if (returnedType == null) {
						returnedType = getTypeOf(returnExpression);
					}
					// Function types are not used as module types.
					if (returnedType != null && returnedType.isFunction())  {
						returnedType = null;
					}
					if (returnedType != null) {
						char[] moduleName = getModuleNameForDefineCall(getCurrentDojoContext().fCurrentFunctionCall);
						if (moduleName != null) {
							// An anonymous type not already named as a module is renamed to the
							// module type name. Otherwise a separate module type is made with the
							// returned type as synonym, copying its positions and supertype.
							if (returnedType.isAnonymous && !isModuleType(returnedType.getName())) {
								// anonymous, but not already a module type generated from a require call,
								// therefore give the type the module name suffix
								char[] moduleTypeName = createModuleTypeName(moduleName);
								convertAnonymousTypeToNamed(returnedType, moduleTypeName); 
								returnedType.setIsDefinition(true);
							} else {
								// named, create the alternate type
								InferredType moduleType = createModuleType(moduleName);
								if (moduleType != null) {
									moduleType.setIsDefinition(true);
									moduleType.addSynonym(returnedType);
									moduleType.updatePositions(returnedType.sourceStart(), returnedType.sourceEnd());
									moduleType.setSuperType(returnedType.getSuperType());
								}
							}
							if (getCurrentDojoContext().fCurrentFunction != null) {
								getCurrentDojoContext().fCurrentFunction.setInferredType(returnedType);
							}
						} 					
					}
				}
			}
		}
		return super.visit(returnStatement);
	}

	public void endVisit(IReturnStatement returnStatement) {
		// Balances the push in visit so sibling statements see the parent context again.
		popDojoContext();
		super.endVisit(returnStatement);
	}
	
	public boolean visit(IFunctionCall functionCall) {
		// Each visit override pushes a copy of the enclosing context with one slot replaced, and
		// the matching endVisit pops it, so handlers read the innermost node of each kind.
		pushDojoContext();
		getCurrentDojoContext().fCurrentFunctionCall = functionCall;
		return super.visit(functionCall);
	}
	public void endVisit(IFunctionCall messageSend) {
		// Pops the context pushed for this call.
		popDojoContext();
		super.endVisit(messageSend);
	}

	public boolean visit(IFunctionDeclaration functionDeclaration) {
		// Later handlers read this as the innermost enclosing function, for example to find a
		// define factory or mark deprecation.
		pushDojoContext();
		getCurrentDojoContext().fCurrentFunction = functionDeclaration;
		return super.visit(functionDeclaration);
	}

	public void endVisit(IFunctionDeclaration functionDeclaration) {
		// Pops the context pushed for this function declaration.
		popDojoContext();
		super.endVisit(functionDeclaration);
	}

	public boolean visit(IAssignment assignment) {
		// Lets a declare or getObject call in the right-hand side type this assignment.
		pushDojoContext();
		getCurrentDojoContext().fCurrentAssignment = assignment;
		return super.visit(assignment);
	}

	public void endVisit(IAssignment assignment) {
		// Pops the context pushed for this assignment.
		popDojoContext();
		super.endVisit(assignment);
	}

	public boolean visit(ILocalDeclaration localDeclaration) {
		// Lets a declare or getObject call in the initializer type this declaration.
		pushDojoContext();
		getCurrentDojoContext().fCurrentDeclaration = localDeclaration;
		return super.visit(localDeclaration);
	}

	public void endVisit(ILocalDeclaration localDeclaration) {
		// Pops the context pushed for this declaration.
		popDojoContext();
		super.endVisit(localDeclaration);
	}

	public boolean visit(IObjectLiteralField field) {
		// Field names serve as fallback module names for exports and for define calls without an
		// id.
		pushDojoContext();
		getCurrentDojoContext().fCurrentObjectLiteralField = field;
		return super.visit(field);
	}

	public void endVisit(IObjectLiteralField field) {
		// Pops the context pushed for this field.
		popDojoContext();
		super.endVisit(field);
	}

	private boolean isMappedDeclareFunction(IFunctionCall messageSend) {
		// Matches a bare declare(...) call with no receiver, and only when the factory-parameter
		// table maps "declare" to exactly "dojo._base.declare".
		if (messageSend.getReceiver() != null) {
			return false;
		}
		if (!CharOperation.equals(CHAR_DECLARE, messageSend.getSelector())) {
			return false;
		}
		if (fFactoryFunctionArguments != null && fFactoryFunctionArguments.containsKey(CHAR_DECLARE)
				&& CharOperation.equals(
						CHAR_DOJO__BASE_DECLARE,
					(char[])fFactoryFunctionArguments.get(CHAR_DECLARE))) {
			return true;
		}
		return false;
	}

	private InferredType createModuleType(char[] moduleName) {
		InferredType moduleType = null;
		// Ids containing '!' or '?' get no type. Others get a type that is marked anonymous and
		// global even though it is named after the module.
		if (moduleName != null && !CharOperation.contains('!', moduleName) && !CharOperation.contains('?', moduleName)) {
			char[] moduleTypeName = createModuleTypeName(moduleName);
			moduleType = addType(moduleTypeName);
			moduleType.isAnonymous = true;
			moduleType.setIsGlobal(true);
		}
		return moduleType;
	}

	private static char[] createModuleTypeName(char[] moduleName) {
		// "dojo/_base/declare" becomes ANONYMOUS_PREFIX followed by "module_dojo__base_declare":
		// '_' joins the parts and every '/' becomes '_'.
		char[] moduleTypeName = 
			CharOperation.concat(
				CharOperation.concat(ANONYMOUS_PREFIX, MODULE_TYPE_ID), 
				moduleName, '_');
		CharOperation.replace(moduleTypeName,'/','_');
		return moduleTypeName;
	}

	private static boolean isModuleType(char[] typeName) {
		// True for names built by createModuleTypeName, since they all start with the same prefix.
		return CharOperation.prefixEquals(CharOperation.concat(ANONYMOUS_PREFIX, MODULE_TYPE_ID), typeName);
	}

	private void pushDojoContext() {
		// The new context copies the current one. When the top slot is the last, the array grows
		// by 5, so 5 slots with the pointer at 4 become 10.
		DojoContext newContext = new DojoContext(getCurrentDojoContext());
        if (fDojoContextPtr + 1 == fDojoContexts.length) {
        	DojoContext[] newDojoContexts = new DojoContext[fDojoContexts.length + 5];
        	System.arraycopy(fDojoContexts, 0, newDojoContexts, 0, fDojoContexts.length);
        	fDojoContexts = newDojoContexts;
        }
        fDojoContexts[++fDojoContextPtr] = newContext;
   }

	private void popDojoContext() {
		// Clears the slot so finished nodes are not kept alive by the stack.
		fDojoContexts[fDojoContextPtr--] = null;
	}

	private DojoContext getCurrentDojoContext() {
		// Null when the stack is empty.
		return (fDojoContextPtr >= 0 ? fDojoContexts[fDojoContextPtr] : null);
	}

	private char[] getModuleName(IExpression expression, char[] relativeTo) {
		// "exports" resolves to the current field's name, or else the file's module name. An id
		// starting with '.' is resolved against the directory of relativeTo, or without it against
		// the file's folder under fRootPath or fRootLocation. With root "/proj/js" and file
		// "/proj/js/my/Widget.js", "./Base" gives "my/Base". A bare known package id then becomes
		// its "/main" path.
		char[] moduleName = getString(expression, false);
		if (CharOperation.equals(moduleName, CHAR_EXPORTS)) {
			moduleName = null;
			if (getCurrentDojoContext().fCurrentObjectLiteralField != null) {
				moduleName = getModuleName(getCurrentDojoContext().fCurrentObjectLiteralField.getFieldName(), null);
			}
			if (moduleName == null) {
				moduleName = getModuleNameForFile();
			}
		} else {
			if (moduleName != null && moduleName.length > 0 && moduleName[0] == '.') {
				if (relativeTo == null) {
					IPath currentFilePath = new Path(new String(fCompilationUnitDeclaration.getFileName()));
					if (fRootPath != null && fRootPath.isPrefixOf(currentFilePath)) {
						IPath rootRelativePath = currentFilePath.removeFirstSegments(fRootPath.segmentCount()).removeLastSegments(1).append(new String(moduleName));
						moduleName = rootRelativePath.toString().toCharArray();
					} else if (fRootLocation != null && fRootLocation.isPrefixOf(currentFilePath)) {
						IPath rootRelativePath = currentFilePath.removeFirstSegments(fRootLocation.segmentCount()).removeLastSegments(1).append(new String(moduleName));
						// The device part of the path is cleared so the module name does not carry
						// it.
						rootRelativePath = rootRelativePath.setDevice(null);
						moduleName = rootRelativePath.toString().toCharArray();
					}
				} else {
					IPath relativeToPath = new Path(new String(relativeTo)).removeLastSegments(1);
					IPath modulePath = new Path(new String(moduleName));
					modulePath = relativeToPath.append(modulePath);
					moduleName = modulePath.toString().toCharArray();						
				}
			}
			int knownPackage = -1;
			for (int i = 0; i < KNOWN_PACKAGES.length && knownPackage == -1; i++) {
				if (CharOperation.equals(moduleName, KNOWN_PACKAGES[i][0])) {
					knownPackage = i;
				}
			}
			if (knownPackage != -1) {
				moduleName = CharOperation.concat(KNOWN_PACKAGES[knownPackage][1], CHAR_MAIN, '/');
			}
		}
		return moduleName;
	}

	private char[] getModuleNameForFile() {
		// The file path is made relative to fRootPath, or else fRootLocation, and its extension is
		// dropped: root "/proj/js" and "/proj/js/my/Widget.js" give "my/Widget". Null when neither
		// root is a prefix.
		char[] moduleName = null;
		if (fRootPath != null || fRootLocation != null) {
			IPath modulePath = null;
			IPath currentFilePath = new Path(new String(fCompilationUnitDeclaration.getFileName()));
			if (fRootPath != null && fRootPath.isPrefixOf(currentFilePath)) {
				modulePath = currentFilePath.makeRelativeTo(fRootPath);
			} else if (fRootLocation != null && fRootLocation.isPrefixOf(currentFilePath)) {
				modulePath = currentFilePath.makeRelativeTo(fRootLocation);						
			} else if (_debugInfer) {
				Logger.log(202,
						"DojoInferEngine#handleFunctionCall: could not determine defined module name for " + //$NON-NLS-1$
						 currentFilePath);
			}
			if (modulePath != null) {
				modulePath = modulePath.removeFileExtension();
				moduleName = modulePath.toString().toCharArray();					
			}
		}
		return moduleName;
	}

	private char[] getDeclaredTypeName(IExpression expression) {
		// The first argument of a declare-style call, if it is a string literal; null otherwise,
		// which handleFunctionCall treats as anonymous.
		char[] typeName = null;
		if (isDeclareFunction(expression)) {
			IExpression typeNameExpression = getArgument(((IFunctionCall)expression).getArguments(), 0);
			typeName = getString(typeNameExpression);
		}
		return typeName;
	}

	/**
	 * Check if the given expression is one of the supported declare-style function calls
	 * @param expression the expression to check
	 * @return true if the given expression is a declare function
	 */
	private boolean isDeclareFunction(IExpression expression) {
		// Accepts declare, dojo.declare, d.declare, dojo.widget.defineWidget, and a bare declare
		// mapped through an AMD factory parameter.
		if (expression instanceof IFunctionCall) {
			if (isFunction((IFunctionCall)expression, CHARS_DECLARE)
					|| isFunction((IFunctionCall)expression, CHARS_DOJO_DECLARE)
					|| isFunction((IFunctionCall)expression, CHARS_DOJO_DEFINE_WIDGET)
					|| isFunction((IFunctionCall)expression, CHARS_D_DECLARE) 
					|| isMappedDeclareFunction((IFunctionCall)expression)) {
				return true;
			}			
		}
		return false;
	}

	private char[] getModuleNameForDefineCall(IFunctionCall defineCall) {
		// When the first argument is not a string, for example a dependency array, the enclosing
		// field's name is tried, then the file's module name.
		IExpression expression = getArgument(defineCall.getArguments(), 0);
		char[] moduleName = getModuleName(expression, null);
		// if there is no module name given to the define call, fall back to
		// the enclosing object literal field name, then to the file's module name
		if (moduleName == null && getCurrentDojoContext().fCurrentObjectLiteralField != null) {
			moduleName = getModuleName(getCurrentDojoContext().fCurrentObjectLiteralField.getFieldName(), null);
		}
		if (moduleName == null) {
			moduleName = getModuleNameForFile();
		}
		return moduleName;
	}

	/**
	 * Snapshot of the innermost enclosing call, function, assignment, declaration, field and
	 * return. A child copies its parent's slots, so inside an assignment's call fCurrentAssignment
	 * is still visible.
	 */
	private static class DojoContext {
		protected IFunctionCall fCurrentFunctionCall;
		protected IFunctionDeclaration fCurrentFunction;
		protected IAssignment fCurrentAssignment;
		protected ILocalDeclaration fCurrentDeclaration;
		protected IObjectLiteralField fCurrentObjectLiteralField;
		protected IReturnStatement fCurrentReturnStatement;

		public DojoContext(DojoContext parentContext) {
			if (parentContext != null) {
				fCurrentFunctionCall = parentContext.fCurrentFunctionCall;
				fCurrentFunction = parentContext.fCurrentFunction;
				fCurrentAssignment = parentContext.fCurrentAssignment;
				fCurrentDeclaration = parentContext.fCurrentDeclaration;
				fCurrentObjectLiteralField = parentContext.fCurrentObjectLiteralField;
				fCurrentReturnStatement = parentContext.fCurrentReturnStatement;
			}
		}
	}

	protected InferredType getTypeOf(IExpression expression) {
		// For has(...) ? x : y with a name reference as the false branch, the type of that
		// fallback name is used; every other expression goes to the superclass.
		if (expression instanceof IConditionalExpression) {
			ConditionalExpression conditionExpression = (ConditionalExpression)expression;
			if (conditionExpression.condition instanceof IFunctionCall &&
					isFunction((IFunctionCall)conditionExpression.condition, CHAR_HAS)) {
				IExpression falseValue = conditionExpression.valueIfFalse;
				if (falseValue instanceof ISingleNameReference) {
					// has(...) ? x : y, use the type of the fallback value
					return getTypeOf(falseValue);
				}
			} 	
		}
		return super.getTypeOf(expression);
	}
}
