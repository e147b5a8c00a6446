/*
 * Editor and view action delegate that enables its action whenever an editor becomes active or the
 * selection changes, whatever is selected, and prints the called method's signature to standard
 * output from each callback; run only prints and changes nothing.
 */
package com.ibm.jsdt.dojo.refactor;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IEditorActionDelegate;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;

public class OverideDojoMethodAction implements IEditorActionDelegate, IViewActionDelegate {

	
	public void setActiveEditor( final IAction action, final IEditorPart targetEditor) {
		// A null action is skipped, so only the print runs.
		if (action != null) {
			action.setEnabled(true);
		}
		System.out.println("public void setActiveEditor(IAction action, IEditorPart targetEditor)"); //$NON-NLS-1$

	}
	
	
	public void run( final IAction action) { 
		System.out.println("public void run(IAction action) "); //$NON-NLS-1$
	}

	
	public void selectionChanged( final IAction action, final ISelection selection) {
		if (action != null) {
			action.setEnabled(true);
		}
		System.out.println("public void selectionChanged(IAction action, ISelection selection)"); //$NON-NLS-1$
	}

	
	public void init( final IViewPart view) {
		System.out.println("public void init(IViewPart view)"); //$NON-NLS-1$

	}

}
