/*
 * A wizard page that collects a solution ID, a title and a language for a new solution project,
 * and marks itself complete only when all three pass validation. The first time the page is shown,
 * the ID and title are filled in from the project name on the preceding project-creation page. The
 * language defaults to the entry that matches the JVM's default locale. Any edit to any field
 * reruns validation, and callers read the results through the protected getters.
 */
package com.ibm.jsdt.eclipse.ui.wizards;

import com.ibm.eec.fef.core.models.Validator;
import com.ibm.jsdt.eclipse.main.ConstantStrings;
import com.ibm.jsdt.eclipse.ui.UiPlugin;

import java.util.Locale;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.WizardDataTransferPage;
import org.eclipse.ui.dialogs.WizardNewProjectCreationPage;

public class NewDefaultSolutionProjectWizardPage2 extends WizardDataTransferPage {
	// FIELDS
	private static final String copyright = "(C) Copyright Example Vendor 2003, 2008.";
	private WizardNewProjectCreationPage page;
	/**
	 * Guards the one-time seeding in setVisible, so text the user typed survives moving back and
	 * forth between wizard pages.
	 */
	private boolean initialized = false;
	private Text id;
	private Text title;
	private Combo languageList;
	private static final String wrapperFilename = "solution.sxml";
public static final String CONTEXT = "new_dft_solutionproject_wizard_page2_context";

public NewDefaultSolutionProjectWizardPage2(String name, WizardNewProjectCreationPage page) {
	super(name);
	// The page starts incomplete and only becomes complete once updateButtons validates all three
	// fields.
	setPageComplete(false);
	setProjectPage(page);
}

public void createControl(Composite parent) {
	GridData data;
	GridLayout layout = new GridLayout();
	layout.numColumns = 2;

	Composite container = new Composite(parent, SWT.NONE);
	container.setLayout(layout);
	
	createSolutionIDField(container);
	createSolutionTitleField(container);
		
	data = new GridData();
	data.horizontalSpan = 2;
	new Label(container, SWT.NONE).setLayoutData(data);
	
	createLanguageList(container);
		
	data = new GridData();
	data.horizontalSpan = 2;
	new Label(container, SWT.NONE).setLayoutData(data);
		
	setControl(container);	
}

private void createSolutionIDField(Composite container) {
	Label label = new Label(container, SWT.NONE);
	label.setText(UiPlugin.getDefault().getResourceString("project.solution.wizard.page2.id.label"));
	GridData data = new GridData(GridData.FILL_HORIZONTAL);
	data.widthHint = 100;
	id = new Text(container, SWT.SINGLE | SWT.BORDER);
	id.setLayoutData(data);
	id.addModifyListener(new ModifyListener() {
		public void modifyText(ModifyEvent e) {
			updateButtons();
		}
	});
}

private void createSolutionTitleField(Composite container) {
	Label label = new Label(container, SWT.NONE);
	label.setText(UiPlugin.getDefault().getResourceString("project.solution.wizard.page2.title.label"));
	GridData data = new GridData(GridData.FILL_HORIZONTAL);
	data.widthHint = 100;
	title = new Text(container, SWT.SINGLE | SWT.BORDER);
	title.setLayoutData(data);
	title.addModifyListener(new ModifyListener() {
		public void modifyText(ModifyEvent e) {
			updateButtons();
		}
	});
}

private void createLanguageList(Composite container) {
	Label label = new Label(container, SWT.NONE);
	label.setText(UiPlugin.getDefault().getResourceString("project.solution.wizard.page2.language.lable"));
	GridData data = new GridData(GridData.FILL_HORIZONTAL);
	data.widthHint = 100;
	languageList = new Combo(container, SWT.DROP_DOWN | SWT.READ_ONLY);
	languageList.setLayoutData(data);
	// The loop below indexes LOCALES by label position, so LOCALES must be parallel to
	// LANGUAGE_LABELS and at least as long.
	languageList.setItems(ConstantStrings.LANGUAGE_LABELS);
	
	// The locale is rebuilt from language and country only, so any variant is dropped and toString
	// yields a form such as "en_US".
	Locale locale = new Locale(Locale.getDefault().getLanguage(), Locale.getDefault().getCountry());
	// An exact language_country match selects its entry and stops the loop. A language-only match
	// selects but keeps scanning, so with LOCALES {"en", "en_US"} and a default of en_US the combo
	// ends on "en_US". If nothing matches, no entry is selected and validateLanguage fails.
	for (int i = 0; i < ConstantStrings.LANGUAGE_LABELS.length; i++) {
		if (ConstantStrings.LOCALES[i].equals(locale.toString())) {
			languageList.select(i);
			break;
		} else if (ConstantStrings.LOCALES[i].equals(locale.getLanguage())) {
			languageList.select(i);
		}
	}
	languageList.addModifyListener(new ModifyListener() {
		public void modifyText(ModifyEvent e) {
			updateButtons();
		}
	});
}

protected String getSolutionID() {
	return id.getText();
}

protected String getSolutionTitle() {
	return title.getText();
}

protected int getLanguageIndex() {
	return languageList.getSelectionIndex();
}

public String getWrapperFilename() {
	return wrapperFilename;
}

public void setVisible(boolean visible) {
	super.setVisible(visible);
		
	if (visible) {		
		if (!isInitialized()) {
			id.setText(ConstantStrings.createIDString(getProjectPage().getProjectName(), false));
			title.setText(getProjectPage().getProjectName());
			setInitialized(true);
		}
				
		PlatformUI.getWorkbench()
			.getHelpSystem()
			.setHelp(getControl(), "com.ibm.jsdt.eclipse.help." + CONTEXT);		
		id.setFocus();
				
		// Validation runs on every show, so completeness reflects the freshly seeded values before
		// the user types anything.
		updateButtons();
	}
}

private void updateButtons() {		
	// Clearing first stops stale text from an earlier failure from lingering. Because the checks
	// short-circuit, only the first failing check sets a message.
	setMessage(null);
	setErrorMessage(null);	
	if (validateID() && validateTitle() && validateLanguage()) {
		setPageComplete(true);
	} else {
		setPageComplete(false);
	}
}
	
/**
 * An empty ID gets an informational prompt, while a non-empty ID rejected by the Validator gets an
 * error. Rejection happens when the ID is longer than 200 characters or contains characters
 * outside ALPHANUMERIC_. Unlike the title, the ID is not trimmed.
 */
protected boolean validateID() {
	Validator idValidator = new Validator();
	idValidator.setMaximumLength(200);
	idValidator.setValidCharacters(ConstantStrings.ALPHANUMERIC_);
	boolean valid = true;		
	
	if (getSolutionID().equals("")) {
		valid = false;
		setMessage(UiPlugin.getDefault().getResourceString("project.solution.wizard.page2.id.no.error"));
	} else if (!idValidator.validate(getSolutionID())) {	
		valid = false;
		setErrorMessage(idValidator.getErrorMessage());
	}
	
	return valid;
}

protected boolean validateTitle() {
	boolean valid = true;		
	
	// Trimming makes a whitespace-only title such as "  " count as empty.
	if (getSolutionTitle().trim().equals("")) {
		valid = false;
		setMessage(UiPlugin.getDefault().getResourceString("project.solution.wizard.page2.title.no.error"));
	} 

	return valid;
}

protected boolean validateLanguage() {
	boolean valid = true;		
	
	// A read-only Combo reports -1 when no entry is selected, which happens when the default
	// locale matched nothing.
	if (getLanguageIndex() == -1) {
		valid = false;
		setMessage(UiPlugin.getDefault().getResourceString("project.solution.wizard.page2.language.no.error"));
	} 

	return valid;
		
}

public boolean allowNewContainerName() {
	return false;
}

public void handleEvent(Event e) {}

//accessors methods
private void setProjectPage(WizardNewProjectCreationPage p) {
	page = p;
}
private WizardNewProjectCreationPage getProjectPage() {
	return page;
}
private void setInitialized(boolean ini) {
	initialized = ini;
}
private boolean isInitialized() {
	return initialized;
}


}
