package com.ibm.jsdt.dojo.refactor;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.ltk.core.refactoring.Change;
import org.eclipse.ltk.core.refactoring.Refactoring;
import org.eclipse.ltk.core.refactoring.RefactoringStatus;
import org.eclipse.wst.jsdt.core.IJavaScriptElement;
import org.eclipse.wst.jsdt.core.IJavaScriptUnit;
import org.eclipse.wst.jsdt.core.JavaScriptModelException;
import org.eclipse.wst.jsdt.internal.core.SourceType;

/**
 * Implement Dojo Method Refactoring
 */
public class ImplementDojoMethodRefactoring  extends Refactoring {

	
	private IJavaScriptUnit fCompUnit;
	private int fOffset;

	
	/**
	 * Creates a new Implement Dojo Method Refactoring
	 * 
	 * @param offset offset of the selected text in the given CU.
	 * @param cu the selected cu
	 */
	public ImplementDojoMethodRefactoring(int offset, IJavaScriptUnit cu){
		fCompUnit= cu;
		fOffset= offset;
	}
	
	/**
	 * @return the compilation unit node
	 */
	public IJavaScriptUnit getCompilationUnit(){
		return fCompUnit;
	}
	
	/**
	 * @return the offset in the file.
	 */
	public int getOffset(){
		return fOffset;
	}


	public RefactoringStatus checkFinalConditions(IProgressMonitor pm) throws CoreException, OperationCanceledException {
		return null;
	}

	/**
	 * Passes only when the element at fOffset is a SourceType whose source contains
	 * "dojo.declare". A null unit or any other element yields a status holding an error.
	 */
	public RefactoringStatus checkInitialConditions( IProgressMonitor pm) throws CoreException, OperationCanceledException {
		final RefactoringStatus refStatus= new RefactoringStatus();
		
		if (getCompilationUnit() == null) {
			refStatus.addError("No Valid JavaScript file selected");
			return refStatus;
		}
		// Resolves the model element that encloses the selection offset given to the constructor.
		IJavaScriptElement element = getCompilationUnit().getElementAt(fOffset);
		if(element != null && element instanceof SourceType){
			final SourceType type = (SourceType) element;
			String typeSource = null;
			try {
				typeSource = type.getSource();
				// This is a plain substring test, so "dojo.declare" anywhere in the type's source
				// passes, including inside a comment or string.
				if(typeSource.indexOf("dojo.declare") >= 0){
					return refStatus;
				}
				refStatus.addError("Not a valid Dojo Decleration");
			} catch (JavaScriptModelException e) {
				refStatus.addError("Could not read the source of the selected type");
			}
			// If reading the source throws, the status is returned holding an error, so the
			// check fails.
			return refStatus;
		}
		
		refStatus.addError("Not a valid Dojo Decleration");
			
		return refStatus;
	}

	public Change createChange( IProgressMonitor pm) throws CoreException, OperationCanceledException {
		
		return null;
	}

	public String getName() {
		return null;
	}

}
