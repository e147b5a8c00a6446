package com.ibm.jsdt.dojo.refactor;

import org.eclipse.ltk.ui.refactoring.UserInputWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * Input page of the Implement Dojo Method wizard: it names the file and offset the refactoring works on;
 * the refactoring itself asks for nothing more.
 */
public class ImplementDojoMethodInputPage extends UserInputWizardPage {

	private final ImplementDojoMethodRefactoring fRefactoring;

	public ImplementDojoMethodInputPage(String name, ImplementDojoMethodRefactoring refactoring) {
		super(name);
		fRefactoring = refactoring;
	}

	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(1, false));
		Label label = new Label(composite, SWT.WRAP);
		label.setText((fRefactoring.getCompilationUnit() != null ? fRefactoring.getCompilationUnit().getElementName() : "") //$NON-NLS-1$
				+ " @ " + fRefactoring.getOffset()); //$NON-NLS-1$
		setControl(composite);
	}
}
