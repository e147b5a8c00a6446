/*
 * Refactoring wizard with a wizard-based interface whose preview opens with the first node
 * expanded; it keeps the refactoring so addUserInputPages can pass it to the single input page it
 * adds.
 */
package com.ibm.jsdt.dojo.refactor;

import org.eclipse.ltk.ui.refactoring.RefactoringWizard;

public class ImplementDojoMethodWizard extends RefactoringWizard {

	ImplementDojoMethodRefactoring refactoring;
	
	public ImplementDojoMethodWizard(ImplementDojoMethodRefactoring refactoring, String pageTitle) {
		super(refactoring, RefactoringWizard.WIZARD_BASED_USER_INTERFACE | RefactoringWizard.PREVIEW_EXPAND_FIRST_NODE);
		this.refactoring = refactoring;
		setDefaultPageTitle(pageTitle);

	}
	
	/*
	 * Method declared in RefactoringWizard
	 */
	protected void addUserInputPages() {
		addPage(new ImplementDojoMethodInputPage("IntroduceIndirectionInputPage", refactoring)); //$NON-NLS-1$
	}

}
