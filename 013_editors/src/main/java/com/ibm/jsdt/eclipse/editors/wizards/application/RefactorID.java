/*
 * Builds a wizard page that changes an application's ID and moves its folder to one named after
 * the new ID under the project's src folder. doIsPageComplete rejects an ID that is empty,
 * invalid, unchanged or clashing, and it runs each time the text changes. performFinish runs three
 * steps in order: it updates the build path entries, writes and saves the new ID, then renames the
 * folder on disk. When a later step fails, it undoes the finished steps in reverse order. When the
 * check box is selected, getNextPage leads to a RefactorIDReferences page built from the same
 * model and file.
 */
package com.ibm.jsdt.eclipse.editors.wizards.application;

import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.core.models.Validator;
import com.ibm.eec.fef.ui.wizards.EasyWizardPage;
import com.ibm.jsdt.eclipse.editors.ApplicationEditor;
import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.ui.UiPlugin;

import java.io.File;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;
import org.w3c.dom.Attr;

/**
 * Wizard page for refactoring the application's ID.
 */
public class RefactorID extends EasyWizardPage {

	private static final String copyright = "(C) Copyright Example Corporation 2005, 2009.";

	private AbstractModel idModel;
	private IFile appFile;
	private Text id;
	private Button updateReferencesButton;
	/**
	 * Follow-on page made in the constructor; getNextPage returns it only while
	 * updateReferencesButton is selected.
	 */
	private RefactorIDReferences updateReferencesPage;

	/**
	 * The RefactorID constructor.
	 * 
	 * @param idModel The ID model to refactor.
	 * @param appFile The application file that holds the ID.
	 */
	public RefactorID(AbstractModel idModel, IFile appFile) {
		super("RefactorIDPage", "com.ibm.jsdt.eclipse.help.ApplicationEditor_General_Basic_Refactor_Wizard_context");
		setIDModel(idModel);
		setAppFile(appFile);
		updateReferencesPage = new RefactorIDReferences(idModel, appFile);
	}

	/** {@inheritDoc} */
	@Override
	public void doCreateControl(Composite parent) {

		// Gives the follow-on page this page's wizard before getNextPage can return it.
		updateReferencesPage.setWizard(getWizard());
		parent.setLayout(new GridLayout(2, false));

		Label idLabel = new Label(parent, SWT.NONE);
		idLabel.setText(EditorPlugin.getResourceString("refactor_wizard_id_label"));

		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.widthHint = 100;

		id = new Text(parent, SWT.BORDER);
		id.setLayoutData(data);
		// Starts with the current ID, fully selected so that typing replaces it.
		id.setText(getIDModel().getValue().toString());
		id.selectAll();
		id.forceFocus();
		id.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent event) {
				updateButtons();
			}
		});

		data = new GridData();
		data.horizontalSpan = 2;

		Label filler = new Label(parent, SWT.NONE);
		filler.setLayoutData(data);

		data = new GridData(GridData.FILL_HORIZONTAL);
		data.horizontalSpan = 2;
		data.widthHint = 100;

		updateReferencesButton = new Button(parent, SWT.CHECK);
		updateReferencesButton.setText(EditorPlugin.getResourceString("refactor_wizard_update_references_label"));
		updateReferencesButton.setLayoutData(data);

		// With no referencing projects, the box is cleared and disabled. Otherwise it starts
		// checked, and toggling it calls updateButtons because getNextPage depends on its state.
		if (getAppFile().getProject().getReferencingProjects().length == 0) {
			updateReferencesButton.setSelection(false);
			updateReferencesButton.setEnabled(false);
		} else {
			updateReferencesButton.setSelection(true);
			updateReferencesButton.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent event) {
					updateButtons();
				}
			});
		}

	}

	/** {@inheritDoc} */
	@Override
	public boolean doIsPageComplete() {

		setTitle(EditorPlugin.getResourceString("refactor_wizard_title"));
		// Checks the text with the ID model's own validator rather than a fixed character set.
		Validator idValidator = getIDModel().getValidator();
		// File system path of the project's src folder; the folder for a candidate ID is this path
		// plus '/' plus the ID.
		String srcPath = getAppFile().getProject().getFolder("src").getRawLocation().toOSString();

		setMessage(null);
		setErrorMessage(null);
		boolean isComplete = false;

		if (id.getText().equals("")) {
			setMessage(EditorPlugin.getResourceString("refactor_wizard_id_error"));
		} else if (!idValidator.validate(id.getText())) {
			setErrorMessage(idValidator.getErrorMessage());
		} else if (getIDModel().getValue().equals(id.getText())) {
			setMessage(EditorPlugin.getResourceString("refactor_wizard_id_same"));
		} else if (new File((srcPath + '/') + id.getText()).equals(new File((srcPath + '/') + getIDModel().getValue()))) {
			isComplete = true;
		} else if (new File((srcPath + '/') + id.getText()).exists()) {
			setErrorMessage(EditorPlugin.getDefault().format("refactor_wizard_id_conflict", new String[] { id.getText() }));
		} else {
			isComplete = true;
		}

		return isComplete;

	}

	/** {@inheritDoc} */
	@Override
	public boolean performFinish() {

		boolean refactored = false;

		try {

			IProject project = getAppFile().getProject();
			// Refreshes the whole project first so the workspace matches the disk before any paths
			// change.
			MainPlugin.refreshLocal(project, IResource.DEPTH_INFINITE, new NullProgressMonitor());

			String oldID = getIDModel().getValue().toString();
			String newID = id.getText();
			// The old folder is whichever folder holds the application file, and its name may
			// differ from the old ID; the new folder is always src/newID.
			IFolder oldFolder = (IFolder) getAppFile().getParent();
			IFolder newFolder = getAppFile().getProject().getFolder("src").getFolder(id.getText());
			// level records progress: it is 2 once the build path has changed and 3 once the new
			// ID is saved. The undo branch below reads it.
			int level = 0;

			if (changeBuildPath(project, oldID, oldFolder, newID)) {
				level = 2;
				if (changeWrapperID(getIDModel(), newID)) {
					level = 3;
					if (changeWrapperFolder(oldFolder, newFolder)) {
						refactored = true;
					}
				}
			}

			if (refactored) {
				// Open the renamed application file in the ApplicationEditor on its General page
				try {

					// On success, the application file is looked up in the renamed folder and
					// opened, and the editor switches to the General page when it is an
					// ApplicationEditor. A failure to open is logged and does not change the
					// result.
					IFile file = MainPlugin.getDefault().getApplicationWrapperFile(newFolder);
					IEditorPart editor = IDE.openEditor(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage(), file, true);

					if (editor instanceof ApplicationEditor) {
						((ApplicationEditor) editor).setActivePage("com.ibm.jsdt.eclipse.editors.pages.General");
					}

				} catch (PartInitException e) {
					EditorPlugin.logException(e, EditorPlugin.getPluginId());
				}
			} else {

				// Undo runs in reverse: it deletes the new folder if the rename step was reached,
				// restores the old ID if it was saved, and restores the build path entries in
				// every failure case.
				if (level == 3) {
					newFolder.delete(true, new NullProgressMonitor());
				}

				if (level >= 2) {
					changeWrapperID(getIDModel(), oldID);
				}

				if (level >= 0) {
					changeBuildPath(project, newID, newFolder, oldID);
				}
			}
		} catch (CoreException e) {
			// A CoreException from the steps above ends the refactoring here, and the method
			// returns false.
			EditorPlugin.logException(e, EditorPlugin.getPluginId());
		}

		return refactored;

	}

	private boolean changeBuildPath(IProject project, String oldID, IFolder oldFolder, String newID) {
		boolean successful = true;

		try {

			// Removes entries for both the old ID and the old folder name, since the two can
			// differ. For example, ID "A" in folder "B" removes src/A/userPrograms and
			// src/B/userPrograms with exclusions A/userPrograms/ and B/userPrograms/; a new ID "C"
			// then adds src/C/userPrograms excluding C/userPrograms/.
			String[] oldexclusions = { oldID + '/' + "userPrograms" + '/', oldFolder.getName() + '/' + "userPrograms" + '/' };
			String[] oldadditions = { "src/" + oldID + '/' + "userPrograms", "src/" + oldFolder.getName() + '/' + "userPrograms" };
			UiPlugin.getDefault().removeClasspathEntries(project, oldadditions, oldexclusions);

			String[] exclusions = { newID + '/' + "userPrograms" + '/' };
			String[] additions = { "src/" + newID + '/' + "userPrograms" };
			UiPlugin.getDefault().addClasspathEntries(project, additions, exclusions);

		} catch (CoreException e) {
			// Returning false makes performFinish skip the later steps.
			successful = false;
			EditorPlugin.logException(e);
		}

		return successful;

	}

	/**
	 * <p>
	 * Change the Application ID in the Application Model.
	 * </p>
	 * 
	 * @param idModel The ID model to change.
	 * @param newID The new Application ID.
	 * @return <code>true</code> if the ID was changed and the active editor saved; <code>false</code> otherwise.
	 */
	public boolean changeWrapperID(AbstractModel idModel, String newID) {

		boolean successful = true;

		try {

			// The ID model's node must be a DOM attribute. Setting its text changes the document,
			// and then the workbench's active editor is saved to write the change out. Any
			// exception, including a failed cast, makes the method return false.
			Attr attr = (Attr) idModel.getNode();
			attr.setTextContent(newID);
			PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor().doSave(new NullProgressMonitor());

		} catch (Exception e) {
			successful = false;
			EditorPlugin.logException(e);
		}

		return successful;

	}

	/**
	 * <p>
	 * Change the application folder name. This folder is located underneath the 'src' folder.
	 * </p>
	 * 
	 * @param oldFolder The old Application folder.
	 * @param newFolder The new Application folder. 
	 * @return <code>true</code> if the rename was successful; <code>false</code> otherwise.
	 */
	public boolean changeWrapperFolder(IFolder oldFolder, IFolder newFolder) {
		boolean successful = true;

		try {

			// Refreshes before and after the rename because java.io.File.renameTo works directly
			// on disk, outside the workspace, and reports failure by returning false rather than
			// throwing.
			MainPlugin.refreshLocal(oldFolder.getParent(), IResource.DEPTH_INFINITE, new NullProgressMonitor());
			successful = oldFolder.getRawLocation().toFile().renameTo(newFolder.getRawLocation().toFile());

		} catch (Exception e) {
			successful = false;
			EditorPlugin.logException(e);
		}

		try {

			if (successful) {
				MainPlugin.refreshLocal(newFolder.getParent(), IResource.DEPTH_INFINITE, new NullProgressMonitor());
			} else {
				// On failure, a reverse rename is tried in case the folder had already moved
				// before the error; its result is ignored.
				newFolder.getRawLocation().toFile().renameTo(oldFolder.getRawLocation().toFile());
			}

		} catch (Exception e) {
			EditorPlugin.logException(e);
		}

		return successful;

	}

	/** {@inheritDoc} */
	@Override
	public IWizardPage getNextPage() {

		// Returning null means there is no further page, so the wizard can finish from this page.
		if (updateReferencesButton.getSelection()) {
			return updateReferencesPage;
		} else {
			return null;
		}

	}

	private void setIDModel(AbstractModel model) {
		idModel = model;
	}

	private AbstractModel getIDModel() {
		return idModel;
	}

	private void setAppFile(IFile file) {
		appFile = file;
	}

	private IFile getAppFile() {
		return appFile;
	}

}
