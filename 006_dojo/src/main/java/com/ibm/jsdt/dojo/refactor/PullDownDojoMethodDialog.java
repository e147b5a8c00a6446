/*
 * Dialog titled for pushing Dojo methods down that works like the override dialog:
 * setupInsertPostions lists 'Insert After' choices for the type's functions, then fields, or, with
 * no members, a single choice to replace the last 'null' in its source. It also sets needsComma,
 * true when inserting after an existing member and false when replacing 'null', and
 * getInsertOffset returns the matching offset.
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

public class PullDownDojoMethodDialog extends OverrideMethodDialog {

	/**
	 * needsComma is recomputed by every setupInsertPostions call; overRideNull is only ever set to
	 * true here.
	 */
	boolean overRideNull, needsComma;
	int nullOffset;
	
	private static final boolean SHOULD_SHOW_LIBRARY_ELEMENTS= false;

	
	
	public PullDownDojoMethodDialog(
					Shell shell, 
					CompilationUnitEditor editor, 
					IType type, 
					boolean showLibraryNodes) throws JavaScriptModelException {
		
		super(shell, editor, type, false);
		
	}
	
	public String getTitle() {
		return "Push Down Dojo Method(s)";
	}
	
	
	/**
	 * Returns the offset at which new methods are inserted.
	 * @return the insert offset, or -1 if there is none
	 * @throws JavaScriptModelException
	 */
	public int getInsertOffset() throws JavaScriptModelException{
		// Replace-null case: no member positions were listed, so the recorded offset of 'null' is
		// returned, -1 when the source has none.
		if(overRideNull) return nullOffset;
		IJavaScriptElement elementPosition = getElementPosition();			
		if	(elementPosition instanceof ISourceReference) {		
			ISourceRange sr= ((ISourceReference)elementPosition).getSourceRange();
			// End of the chosen member, e.g. offset 40 plus length 25 gives 65.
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
			needsComma = false;
			overRideNull = true;
			fLabels.add("Replace 'null' argument ");
			String typeSource = null;
			try {
				typeSource = fType.getSource();
			} catch (JavaScriptModelException e1) {
				e1.printStackTrace();
			}
			int indexOfNull = typeSource.lastIndexOf("null"); //$NON-NLS-1$
			try {
				// Example: a type at offset 100 with source dojo.declare("x", null, null) has its
				// last 'null' at index 24, giving 124; if the range lookup throws, nullOffset
				// keeps its old value.
				nullOffset = indexOfNull < 0 ? -1 : fType.getSourceRange().getOffset() + indexOfNull;
			} catch (JavaScriptModelException e1) {
				e1.printStackTrace();
			}
			needsComma = false;
		}else{
			// New text follows an existing member, so a separating comma is needed; labels and
			// positions are added in pairs so their indexes match.
			needsComma = true;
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
	

	public boolean overRideNull() {
		return overRideNull;
	}
	
	
}
