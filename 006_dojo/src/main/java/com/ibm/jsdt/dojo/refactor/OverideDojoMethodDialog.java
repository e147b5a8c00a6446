/*
 * Override-method dialog for a JavaScript type that builds its own insertion choices and computes
 * where new methods go. setupInsertPostions lists one 'Insert After' choice per function, then per
 * field; when the type has neither, it offers only a choice to replace the last 'null' in the
 * type's source and records that text's absolute offset. getInsertOffset returns that offset or
 * the end of the chosen member, so a setup method must run first.
 */
package com.ibm.jsdt.dojo.refactor;

import java.util.ArrayList;

import org.eclipse.jface.text.ITextSelection;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.wst.jsdt.core.IField;
import org.eclipse.wst.jsdt.core.IFunction;
import org.eclipse.wst.jsdt.core.IJavaScriptElement;
import org.eclipse.wst.jsdt.core.ISourceRange;
import org.eclipse.wst.jsdt.core.ISourceReference;
import org.eclipse.wst.jsdt.core.IType;
import org.eclipse.wst.jsdt.core.JavaScriptModelException;
import org.eclipse.wst.jsdt.internal.ui.dialogs.OverrideMethodDialog;
import org.eclipse.wst.jsdt.internal.ui.javaeditor.CompilationUnitEditor;
import org.eclipse.wst.jsdt.ui.JavaScriptElementLabels;

public class OverideDojoMethodDialog extends OverrideMethodDialog {

	/**
	 * Set only when the type has no members to insert after; nothing in this class sets it back to
	 * false, and getInsertOffset checks it before any member position.
	 */
	boolean overRideNull;
	/**
	 * Absolute offset of the last 'null' in the type's source, -1 when the source has none; if
	 * reading the type's range fails it keeps its previous value, 0 at first.
	 */
	int nullOffset;
	
	
	public OverideDojoMethodDialog(
					Shell shell, 
					CompilationUnitEditor editor, 
					IType type, 
					boolean isSubType) throws JavaScriptModelException {
		
		super(shell, editor, type, false);
		
		fType = type;
	}
	
	
	/**
	 * Returns the offset at which new methods are inserted.
	 * @return the insert offset, or -1 if there is none
	 * @throws JavaScriptModelException
	 */
	public int getInsertOffset() throws JavaScriptModelException{
		// In the replace-null case fInsertPositions stays empty, so the recorded offset is
		// returned instead of the selected element's end.
		if(overRideNull) return nullOffset;
		IJavaScriptElement elementPosition = getElementPosition();			
		if	(elementPosition instanceof ISourceReference) {		
			ISourceRange sr= ((ISourceReference)elementPosition).getSourceRange();
			// New text goes right after the member: a member at offset 40 with length 25 gives 65.
			return sr.getOffset()+sr.getLength();	
		}
		return -1;
	}
	


	public void setupInsertPostions() {
		fInsertPositions= new ArrayList();
		fLabels= new ArrayList();

		int offset= ((ITextSelection)fEditor.getSelectionProvider().getSelection()).getOffset();
		
		IFunction[] methods= new IFunction[0];
		IField[] fields= new IField[0];
		try {
			fields = fType.getFields();
		} catch (JavaScriptModelException e1) {
			e1.printStackTrace();
		}
		try {
			methods= fType.getFunctions();
		} catch (JavaScriptModelException e) {
			e.printStackTrace();
		}

		// no members to insert after: the 'null' argument of the declaration is replaced
		if (((methods == null) || (methods.length == 0))
				&& ((fields == null) || (fields.length == 0))) {
			overRideNull = true;
			fLabels.add("Replace 'null' argument ");
			String typeSource = null;
			try {
				typeSource = fType.getSource();
			} catch (JavaScriptModelException e1) {
				e1.printStackTrace();
			}
			int indexOfNull = typeSource.lastIndexOf("null");
			try {
				// Example: a type starting at offset 100 whose source is dojo.declare("x", null,
				// null) has its last 'null' at index 24, so nullOffset becomes 124.
				nullOffset = indexOfNull < 0 ? -1 : fType.getSourceRange().getOffset() + indexOfNull;
			} catch (JavaScriptModelException e1) {
				e1.printStackTrace();
			}


		}else{
		
			// Functions are listed before fields, and each label is added together with its
			// element so fLabels and fInsertPositions share indexes.
			for (int i= 0; i < methods.length; i++) {
	
				try {
					methods[i].getSourceRange();
				} catch (JavaScriptModelException e) {
					e.printStackTrace();
				}			
				String methodLabel= JavaScriptElementLabels.getElementLabel(methods[i], 1L);
				fLabels.add("Insert After " + methodLabel);
				fInsertPositions.add(methods[i]);
			}
	
			for (int i= 0; fields != null && i < fields .length; i++) {
	
				try {
					fields[i].getSourceRange();
				} catch (JavaScriptModelException e) {
					e.printStackTrace();
				}			
				String methodLabel= JavaScriptElementLabels.getElementLabel(fields[i], 1L);
				fLabels.add("Insert After " + methodLabel);
				fInsertPositions.add(fields[i]);
			}
			
		}
		
	}
	
	/**
	 * Variant that falls into the replace-null case whenever the type has no functions, even if it
	 * has fields; fields are read and listed only when functions exist.
	 */
	public void setupInsertPostions1() {
		fInsertPositions= new ArrayList();
		fLabels= new ArrayList();

		int offset= ((ITextSelection)fEditor.getSelectionProvider().getSelection()).getOffset();
		
		IFunction[] methods= new IFunction[0];
		try {
			methods= fType.getFunctions();
		} catch (JavaScriptModelException e) {
			e.printStackTrace();
		}

		if ((methods == null) || (methods.length == 0)) {
			overRideNull = true;
			fLabels.add("Replace 'null' argument ");
			String typeSource = null;
			try {
				typeSource = fType.getSource();
			} catch (JavaScriptModelException e1) {
				e1.printStackTrace();
			}
			int indexOfNull = typeSource.lastIndexOf("null");
			try {
				nullOffset = indexOfNull < 0 ? -1 : fType.getSourceRange().getOffset() + indexOfNull;
			} catch (JavaScriptModelException e1) {
				e1.printStackTrace();
			}


		}else{
		
			for (int i= 0; i < methods.length; i++) {
	
				try {
					methods[i].getSourceRange();
				} catch (JavaScriptModelException e) {
					e.printStackTrace();
				}			
				String methodLabel= JavaScriptElementLabels.getElementLabel(methods[i], 1L);
				fLabels.add("Insert After " + methodLabel);
				fInsertPositions.add(methods[i]);
			}
	
			IField[] fields= null;
			try {
				fields = fType.getFields();
			} catch (JavaScriptModelException e1) {
				e1.printStackTrace();
			}
			for (int i= 0; fields != null && i < fields .length; i++) {
	
				try {
					fields[i].getSourceRange();
				} catch (JavaScriptModelException e) {
					e.printStackTrace();
				}			
				String methodLabel= JavaScriptElementLabels.getElementLabel(fields[i], 1L);
				fLabels.add("Insert After " + methodLabel);
				fInsertPositions.add(fields[i]);
			}
			
		}
		
	}
	
	/**
	 * Tells callers whether getInsertOffset returns the replace-null offset rather than a member's
	 * end.
	 */
	public boolean overRideNull() {
		return overRideNull;
	}
	
	
}
