/*
 * Teaches the JSDT type inference engine about jQuery UI widget-factory calls. On pass 2, a call
 * to widget on a jQuery, $ or WLJQ receiver with a string-literal first argument defines a type
 * named "$." plus that string. Its supertype comes from the base argument or defaults to $.Widget,
 * and anonymous synonym types are added under jQuery and, for projects with the Worklight facet,
 * under WLJQ. On pass 1, a constructor for $.Widget gets matching synonym Widget types.
 * setCompilationUnit must run first, since it sets the facet flag that both handlers read for the
 * current unit.
 */
package com.ibm.jsdt.jquery.infer.internal;

import com.ibm.jsdt.jquery.core.internal.Logger;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.wst.common.project.facet.core.IFacetedProject;
import org.eclipse.wst.common.project.facet.core.IProjectFacet;
import org.eclipse.wst.common.project.facet.core.ProjectFacetsManager;
import org.eclipse.wst.jsdt.core.ast.IExpression;
import org.eclipse.wst.jsdt.core.ast.IFunctionCall;
import org.eclipse.wst.jsdt.core.ast.IFunctionDeclaration;
import org.eclipse.wst.jsdt.core.ast.IStringLiteral;
import org.eclipse.wst.jsdt.core.compiler.CharOperation;
import org.eclipse.wst.jsdt.core.infer.InferEngine;
import org.eclipse.wst.jsdt.core.infer.InferredType;
import org.eclipse.wst.jsdt.internal.compiler.ast.CompilationUnitDeclaration;
import org.eclipse.wst.jsdt.internal.compiler.ast.FieldReference;
import org.eclipse.wst.jsdt.internal.compiler.ast.SingleNameReference;

public class JQueryInferEngine extends InferEngine {


	/**
	 * Read once at class load from the platform debug option; it only gates logging when no
	 * supertype can be found.
	 */
	private static final boolean _debugInfer = "true".equalsIgnoreCase(Platform.getDebugOption("com.ibm.jsdt.jquery.core/debug/InferEngine")); //$NON-NLS-1$ //$NON-NLS-2$ 

	private static final String WORKLIGHT_FACET_ID = "worklight.base";  //$NON-NLS-1$

	/**
	 * Set by getString to one past the string literal's start, then read by addType callers and
	 * createSynonymType, so getString must be called before those types are created.
	 */
	private int lastNamePosition;
	/**
	 * Recomputed for each compilation unit in setCompilationUnit; it decides whether the WLJQ
	 * synonym, the last entry of CHARS_$_SYNONYMS, is included.
	 */
	private boolean isWLJQAvailable;

	static final char[] CHAR_JQUERY = new char[] { 'j', 'Q', 'u', 'e', 'r',
			'y' };
	static final char[] CHAR_$ = new char[] { '$' };
	static final char[] CHAR_WLJQ = new char[] { 'W', 'L', 'J', 'Q' };
	static final char[] CHAR_WIDGET_FUNCTION = new char[] { 'w', 'i', 'd', 'g',
			'e', 't' };
	static final char[] CHAR_WIDGET = new char[] { 'W', 'i', 'd', 'g',
			'e', 't' };
	static final char[][] CHARS_JQUERY_WIDGET_FUNCTION = new char[][] {
			CHAR_JQUERY, CHAR_WIDGET_FUNCTION };
	static final char[][] CHARS_$_WIDGET_FUNCTION = new char[][] { CHAR_$,
			CHAR_WIDGET_FUNCTION };
	
	static final char[][] CHARS_WLJQ_WIDGET_FUNCTION = new char[][] { CHAR_WLJQ,
	    CHAR_WIDGET_FUNCTION };

	/**
	 * Each array lists the two namespaces other than the named one; only CHARS_$_SYNONYMS is used,
	 * because the primary type always lives under $.
	 */
	static final char[][] CHARS_WLJQ_SYNONYMS = new char[][] { CHAR_JQUERY, CHAR_$};
	static final char[][] CHARS_$_SYNONYMS = new char[][] { CHAR_JQUERY, CHAR_WLJQ};
	static final char[][] CHARS_JQUERY_SYNONYMS = new char[][] { CHAR_$, CHAR_WLJQ};

	@Override
	protected boolean handleFunctionCall(IFunctionCall functionCall) {
		// Widget types are only created on pass 2; other passes and non-matching calls return
		// true.
		if (passNumber == 2) {
			if (matchesFunction(functionCall, CHARS_JQUERY_WIDGET_FUNCTION)
					|| matchesFunction(functionCall, CHARS_$_WIDGET_FUNCTION)
					|| matchesFunction(functionCall, CHARS_WLJQ_WIDGET_FUNCTION)) {

				// Create the widget type
				IExpression typeNameExpression = getArgument(
						functionCall.getArguments(), 0);
				// Only a string literal yields a name, so a widget call whose name is a variable
				// or expression creates no type.
				char[] typeName = getString(typeNameExpression);
				if (typeName != null && typeName.length > 0) {
					char[] nameSpace = CHAR_$;
					InferredType type = addType(
							CharOperation.concat(nameSpace, typeName, '.'), true);
					type.setNameStart(lastNamePosition);
					type.isAnonymous = false;

					// Supertype is taken from the second argument when more than two are given
					char[] name = null;
					char[] parentTypeName = null;
					// With more than two arguments, the middle one is the base widget; for example
					// a base of $.ui.mouse becomes ui.mouse and then $.ui.mouse. With one or two
					// arguments, $.Widget is assumed.
					if (functionCall.getArguments().length > 2) {
						IExpression parentExpression = getArgument(
								functionCall.getArguments(), 1);
						if (parentExpression != null) {
							char[] argName = constructTypeName(parentExpression);
							int firstDot = CharOperation.indexOf('.', argName);
							// A base name without a dot leaves both name and parentTypeName null,
							// which leads to the debug log below, while the synonyms still fall
							// back to their own Widget parent.
							if (firstDot > -1) {
								name = CharOperation
										.subarray(argName, firstDot + 1,
												argName.length);
								parentTypeName = CharOperation.concat(
										nameSpace, name, '.');
							}
						}
					} else {
						parentTypeName = CharOperation.concat(nameSpace,
								CHAR_WIDGET, '.');
					}

					// Set supertype if we can find it
					if (parentTypeName != null) {
						InferredType parentType = addType(parentTypeName);
						if (parentType != null) {
							type.setSuperType(parentType);
						}
					} else {
						if(_debugInfer){
							Logger.log(202,
									"Unable to determine supertype for widget - " //$NON-NLS-1$
											+ new String(typeName));
						}

					}

					// Synonyms
					int j = isWLJQAvailable ? CHARS_$_SYNONYMS.length : CHARS_$_SYNONYMS.length - 1;
					// The loop bound is 2 when the facet is present and 1 otherwise, so jQuery
					// synonyms are always made and WLJQ ones only for Worklight projects.
					for (int i = 0; i < j; i++) {
						InferredType synonymType = createSynonymType(
								CHARS_$_SYNONYMS[i], typeName, name);
						synonymType.addSynonym(type);
					}
				}
				// A matched widget call returns false, unlike all other calls.
				return false;
			}
		}
		return true;
	}



	@Override
	protected void handleConstructor(InferredType type,
			IFunctionDeclaration methodDeclaration, int start, int end) {
		type.setIsDefinition(true);
		type.addConstructorMethod(type.getName(), methodDeclaration, start);
		type.updatePositions(start, end);
		// When pass 1 reaches the $.Widget constructor, jQuery.Widget and, when the facet is
		// present, WLJQ.Widget are created with the same source range and linked as synonyms, so
		// the defaults picked by createSynonymType exist.
		if (passNumber == 1
				&& CharOperation.equals(type.getName(),
						CharOperation.concat(CHAR_$, CHAR_WIDGET, '.'))) {

			// Synonyms
			int j = isWLJQAvailable ? CHARS_$_SYNONYMS.length : CHARS_$_SYNONYMS.length - 1;
			for (int i = 0; i < j; i++) {
				InferredType widgetType = addType(
						CharOperation.concat(CHARS_$_SYNONYMS[i], CHAR_WIDGET, '.'), true);
				widgetType.isAnonymous = true;
				widgetType.updatePositions(start, end);
				widgetType.addSynonym(type);
			}
		} else {
			return;
		}
	}

	/**
	 * The last entry of names must equal the call's selector; any earlier entry is checked against
	 * the receiver.
	 */
	private boolean matchesFunction(IFunctionCall messageSend, char[][] names) {

		if (messageSend == null) {
			return false;
		}

		char[] matchName = names[names.length - 1];
		if (!CharOperation.equals(matchName, messageSend.getSelector())) {
			return false;
		} else if (names.length > 1) {
			IExpression expr = messageSend.getReceiver();
			// handle case where base function/method referenced directly
			// $(function(e) {});
			if (expr instanceof IFunctionCall) {
				// When the receiver is itself a call, such as $(...).widget, that call's selector
				// must match the first name alone; a one-entry array then needs no receiver check.
				return matchesFunction((IFunctionCall)messageSend.getReceiver(),
						CharOperation.subarray(names, 0, 1));
			}
			return matchesReceiver(expr,
					names, names.length - 2);
		}
		return true;
	}

	/**
	 * Field references are followed to their innermost receiver, so jQuery.fn.widget matches on
	 * jQuery; any other expression kind fails.
	 */
	private boolean matchesReceiver(IExpression expr, char[][] names, int index) {
		char[] matchName = names[index];
		if (expr instanceof SingleNameReference) {
			SingleNameReference snr = (SingleNameReference) expr;
			return CharOperation.equals(snr.token, matchName);
		} else if (expr instanceof FieldReference) {
			FieldReference fieldReference = (FieldReference) expr;
			return matchesReceiver(fieldReference.receiver, names, index);
		} else {
			return false;
		}
	}

	/**
	 * Returns null both for a null array and for an index outside 0 to length-1, so callers only
	 * test the result for null.
	 */
	private static IExpression getArgument(IExpression[] arguments, int index) {
		if (arguments == null) {
			return null;
		}
		if (index < arguments.length && index >= 0) {
			return arguments[index];
		}
		return null;
	}

	/**
	 * Returns null for anything but a string literal, leaving lastNamePosition untouched in that
	 * case.
	 */
	private char[] getString(IExpression expression) {
		if (expression instanceof IStringLiteral) {
			IStringLiteral strLit = (IStringLiteral) expression;
			lastNamePosition = strLit.sourceStart() + 1;
			return strLit.source();
		}
		return null;
	}
	
	/**
	 * Builds the namespace copy of a widget type. Its parent is the same namespace plus the base
	 * name when one was found, otherwise that namespace's Widget, so synonym hierarchies mirror
	 * the $ one.
	 */
	private InferredType createSynonymType(char[] synonymNameSpace, char[] typeName, char[] name) {
		InferredType synonymType = addType(CharOperation.concat(synonymNameSpace, typeName, '.'), true);
		synonymType.setNameStart(lastNamePosition);
		synonymType.isAnonymous = true;
		char[] synonymParentTypeName = null;
		if (name != null) {
			synonymParentTypeName = CharOperation.concat(synonymNameSpace, name, '.');
		} else {
			synonymParentTypeName = CharOperation.concat(synonymNameSpace, CHAR_WIDGET, '.');
		}

		if (synonymParentTypeName != null) {
			InferredType synonymParentType = addType(synonymParentTypeName);
			if (synonymParentType != null) {
				synonymType.setSuperType(synonymParentType);
			}
		}

		return synonymType;
	}
	
	@Override
	public void setCompilationUnit(
	CompilationUnitDeclaration compilationUnitDeclaration) {
		super.setCompilationUnit(compilationUnitDeclaration);
		char[] fileName = compilationUnitDeclaration.getFileName();
		IPath filePath = new Path(new String(fileName));
		// The first segment of the unit's file name is taken as the project name for the facet
		// lookup.
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(filePath.segment(0));
		isWLJQAvailable = isWLJQAvailable(project);
	}
	
	/**
	 * Checks whether the Worklight facet is installed on the project.
	 */
	public static boolean isWLJQAvailable(IProject project) {

		boolean hasFacet = false;
		try {
			// Returns false when the facet is not defined, when the project yields no faceted
			// project, or when a CoreException is thrown.
			if (ProjectFacetsManager.isProjectFacetDefined(WORKLIGHT_FACET_ID)) {
				IFacetedProject facetedProject = ProjectFacetsManager.create(project);
				if (facetedProject != null) {
				IProjectFacet requiredFacet = ProjectFacetsManager
				.getProjectFacet(WORKLIGHT_FACET_ID);
				if (requiredFacet != null) {
					hasFacet = facetedProject.hasProjectFacet(requiredFacet);
				}
			}
			}
		} catch (CoreException e) {
			// do nothing
		}

		return hasFacet;
	}

}
