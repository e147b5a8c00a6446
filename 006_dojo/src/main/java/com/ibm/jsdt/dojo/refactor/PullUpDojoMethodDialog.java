/*
 * Dialog titled for pulling Dojo methods up that offers insertion points in the supertype rather
 * than in the selected type. setupInsertPostions resolves the supertype once from the type's
 * superclass name through the project's findType and caches it; if none is found, both choice
 * lists are left empty. Otherwise it lists 'Insert After' choices for the supertype's functions,
 * then fields, or a single replace-'null' choice when it has none, setting needsComma and
 * nullOffset, and getInsertOffset turns the choice into an offset.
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

public class PullUpDojoMethodDialog extends OverrideMethodDialog {

	boolean overRideNull, needsComma;
	
	/**
	 * Cached after the first successful lookup; later setup calls reuse it without looking again.
	 */
	IType superType;
	
	int nullOffset;
	
	private static final boolean SHOULD_SHOW_LIBRARY_ELEMENTS= false;

	
	
	public PullUpDojoMethodDialog(
					Shell shell, 
					CompilationUnitEditor editor, 
					IType type, 
					boolean showLibraryNodes) throws JavaScriptModelException {
		
		super(shell, editor, type, false);
		
	}
	
	public String getTitle() {
		return "Pull Up Dojo Method(s)";
	}
	
	
	/**
	 * Returns the offset at which new methods are inserted.
	 * @return the insert offset, or -1 if there is none
	 * @throws JavaScriptModelException
	 */
	public int getInsertOffset() throws JavaScriptModelException{
		// In the replace-null case this is -1 when the supertype source had no 'null'.
		if(overRideNull) return nullOffset;
		IJavaScriptElement elementPosition = getElementPosition();			
		if	(elementPosition instanceof ISourceReference) {		
			ISourceRange sr= ((ISourceReference)elementPosition).getSourceRange();
			// End of the chosen supertype member: offset 40 with length 25 gives 65.
			return sr.getOffset()+sr.getLength();	
		}
		return -1;
	}
	


	public void setupInsertPostions() {
		
		if(superType == null){
			try {
				String superName = fType.getSuperclassName();
				if (superName != null)
					superType = fType.getJavaScriptProject().findType(superName);
			} catch (JavaScriptModelException e) {
				e.printStackTrace();
			}
		}
		
		fInsertPositions= new ArrayList();
		fLabels= new ArrayList();
		// No supertype: the lists stay empty and overRideNull and nullOffset keep their earlier
		// values.
		if (superType == null) return;

		int offset= ((ITextSelection)fEditor.getSelectionProvider().getSelection()).getOffset();
		
		IFunction[] methods= new IFunction[0];
		IField[] fields= new IField[0];
		try {
			fields = superType.getFields();
		} catch (JavaScriptModelException e1) {
			e1.printStackTrace();
		}
		try {
			methods= superType.getFunctions();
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
				typeSource = superType.getSource();
			} catch (JavaScriptModelException e1) {
				e1.printStackTrace();
			}
			int indexOfNull = typeSource.lastIndexOf("null"); //$NON-NLS-1$
			try {
				// The offset comes from the supertype's own source range, so it points into the
				// supertype's source, not the selected type's.
				nullOffset = indexOfNull < 0 ? -1 : superType.getSourceRange().getOffset() + indexOfNull;
			} catch (JavaScriptModelException e1) {
				e1.printStackTrace();
			}
			needsComma = false;
		}else{
			// Inserting after an existing supertype member needs a separating comma; labels and
			// positions are added in pairs with matching indexes.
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
