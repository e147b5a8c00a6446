package com.ibm.jsdt.eclipse.ui.wizards;

import com.ibm.jsdt.eclipse.core.AbstractSolutionLauncherExportOperation;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.models.export.SolutionLauncherExportModel;
import com.ibm.jsdt.eclipse.ui.UiPlugin;

import java.io.File;
import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Preferences;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.MessageDialogWithToggle;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IExportWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;

/**
 * The Export Solution Launcher Image wizard
 */
public class SolutionLauncherImageExportWizard extends Wizard implements IExportWizard {

	/** The copyright string. */
	private static final String copyright = "(C) Copyright IBM Corporation 2005, 2009."; //$NON-NLS-1$

	/** The help context id. */
	public static final String CONTEXT = "export_solution_launcher_image_wizard_page_context"; //$NON-NLS-1$

	/**
	 * A single model is shared by every page and handed to the export operation, so all pages read
	 * and write the same data.
	 */
	private SolutionLauncherExportModel model = new SolutionLauncherExportModel();
	
	private SolutionLauncherImageExportWizardPage2 page2;
	private SolutionLauncherImageExportWizardPage2A page2A;
	private SolutionLauncherImageExportWizardPage3 page3;
	private SolutionLauncherImageExportWizardPage4 page4;
	private SolutionLauncherImageExportWizardPage5 page5;
	private SolutionLauncherImageExportWizardPage6 page6;

	/**
	 * Constructor
	 */
	public SolutionLauncherImageExportWizard() {
		super();
		// Set Wizard icon
		setDefaultPageImageDescriptor(ImageDescriptor.createFromFile(UiPlugin.class, "exportSolutionBanner.gif")); //$NON-NLS-1$
		IDialogSettings workbenchSettings = UiPlugin.getDefault().getDialogSettings();
		IDialogSettings section = workbenchSettings.getSection("SolutionLauncherWizard"); //$NON-NLS-1$
		if (section == null) {
			section = workbenchSettings.addNewSection("SolutionLauncherWizard"); //$NON-NLS-1$
		} //end if
		setDialogSettings(section);
		setNeedsProgressMonitor(true);
	}

	/**
	 * Finish the Wizard
	 *
	 * @return boolean status of the finish
	 */
	public boolean performFinish() {
		
		// The project is refreshed before migration, so migration sees what is currently on disk.
		MainPlugin.refreshLocal(model.getSolutionProject(), IResource.DEPTH_INFINITE, new NullProgressMonitor());
        
		//Ensure older projects are migrated.
		MainPlugin.getDefault().migrate(model.getSolutionProject());

		// do the page-by-page validation
		boolean success = 
				page2.performFinish() &&
				page2A.performFinish() &&
				page3.performFinish() &&
				page4.performFinish() &&
				page5.performFinish() &&
				page6.performFinish();
		
		// The && chain above calls each page's performFinish in order and stops at the first
		// false, so later pages are not finished.
		if (success) {
			// run the export operation
			AbstractSolutionLauncherExportOperation op = new SolutionLauncherExportOperation(model);
			
			try {
				// Cleared first so that an InvocationTargetException leaves the finish failed and
				// the wizard open.
				success = false;
				// Forked but not cancelable. The result comes from the operation itself, not from
				// the run call.
				getContainer().run(true, false, op);
				success = op.getSuccess();
			} catch (InterruptedException e) {
				success = true;
			} catch (InvocationTargetException e) {
				MainPlugin.logException(e, MainPlugin.getDefault().getPluginId());
			}
			
		}
			
		if (success) {
			// the export was successful
			// retrieve the Export Image preference options
			final Preferences store = MainPlugin.getDefault().getPluginPreferences();
			// init if we're not in the store
			if (!store.contains("saveExportProperties")) { //$NON-NLS-1$
				// setDefault changes only the default layer. Both options therefore start true,
				// and the first successful export asks whether to save.
				store.setDefault("saveExportProperties", true);			 //$NON-NLS-1$
			}
			if (!store.contains("askToSaveExportProperties")) { //$NON-NLS-1$
				store.setDefault("askToSaveExportProperties", true); //$NON-NLS-1$
			}
			MainPlugin.getDefault().savePluginPreferences();
						
			// check what (if anything) the user wanted done with the export process
			if (store.getBoolean("askToSaveExportProperties")) { //$NON-NLS-1$
				// ask if the current export properties should be saved
				Display.getDefault().asyncExec(
					new Runnable()
					{
						// Queued with asyncExec, so this runs on the UI thread after performFinish
						// has returned.
						public void run()
						{
							Shell activeShell = Display.getDefault().getActiveShell();
							MessageDialogWithToggle dialog = MessageDialogWithToggle.openYesNoQuestion(activeShell, UiPlugin.getDefault().getResourceString("ExportWizard.success.save.title"), UiPlugin.getDefault().getResourceString("ExportWizard.success.save.message"), UiPlugin.getDefault().getResourceString("ExportWizard.success.save.remember"), false, null, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
							
							// save off the 'save' preference option
							store.setValue("saveExportProperties", dialog.getReturnCode() == IDialogConstants.YES_ID); //$NON-NLS-1$
							
							// if another selection was made to what was saved off, don't ask again
							if ((dialog.getReturnCode() == IDialogConstants.YES_ID) || (dialog.getReturnCode() == IDialogConstants.NO_ID)) {
								// This is recorded only for an explicit Yes or No. Ticking the
								// toggle sets ask to false, and later exports then follow
								// saveExportProperties without asking.
								store.setValue("askToSaveExportProperties", !dialog.getToggleState());  //$NON-NLS-1$ 
							}
						
							MainPlugin.getDefault().savePluginPreferences();
							
							// if the user wanted the export properties file writted out, ask where to put it
							if (store.getBoolean("saveExportProperties")) { //$NON-NLS-1$
								saveExportSettings();					
							}
						}
					}
				);
			}
			else {
				// don't ask - just report success
				Display.getDefault().asyncExec(
					new Runnable()
					{
						public void run()
						{						
							Shell activeShell = Display.getDefault().getActiveShell();
							MessageDialog.openInformation(activeShell, UiPlugin.getDefault().getResourceString("ExportWizard.success.title"), UiPlugin.getDefault().getResourceString("ExportWizard.success.message")); //$NON-NLS-1$ //$NON-NLS-2$
							
							// if the user wanted the export properties file writted out, ask where to put it
							if (store.getBoolean("saveExportProperties")) { //$NON-NLS-1$
								saveExportSettings();
							}
						}
					}
				);
			}
		}
		
		return success;
	}
	
	/**
	 * Asks the user where to save the export properties and stores them there.
	 */
	private void saveExportSettings() {
		boolean opened = false;
		boolean stored = false;
		boolean cancelled = false;
		
		// get the default name of the save
		File file = new File(model.getSolutionProject().getLocation().toFile(), ".export"); //$NON-NLS-1$
		String fileName = null;
		
		// Runs at least once. It ends when the settings are stored or the file dialog is
		// cancelled. Declining an overwrite reopens the dialog, starting from the file just
		// chosen.
		while (((opened == false) || ((stored == false) && (cancelled == false)))) {
			opened = true;
			FileDialog fileDialog = null;
			fileDialog = new FileDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), SWT.SAVE);
			fileDialog.setFileName(file.getName());
			fileDialog.setFilterPath(file.getParent());
			fileDialog.setText(UiPlugin.getDefault().getResourceString("ExportWizard.save.title")); //$NON-NLS-1$
			fileName = fileDialog.open();		
			
			if (fileName != null) {
				file = new File(fileName);
				if (file.exists()) {
					boolean continueSave =
							MessageDialog.openQuestion(
									PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
									UiPlugin.getDefault().getResourceString("ExportWizard.save.overwrite.title"),  //$NON-NLS-1$
									UiPlugin.getDefault().format("ExportWizard.save.overwrite.message", new String[] {file.getName()})); //$NON-NLS-1$
							
					if (continueSave == false) {
						continue;
					}				
				}	
				model.store(file);
				stored = true;
			}
			else {
				cancelled = true;
			}
		}	
	}

	/**
	 * Initialize the wizard from the context being used to invoke it
	 *
	 * @param  workbench igetds the current workbench
	 * @param  selection igetds the current object contribution
	 */
	public void init(IWorkbench workbench, IStructuredSelection selection) {
		// set the title of the wizard
		setWindowTitle(UiPlugin.getDefault().getResourceString("ExportWizard.export")); //$NON-NLS-1$

		// if we got an event that had no selection, use the selection of the active window
		ISelection selectionToUse = selection != null && !selection.isEmpty()
				? selection
				: workbench.getActiveWorkbenchWindow().getSelectionService().getSelection();
		
		// get the project for whatever is selected
		IProject selectedProject = UiPlugin.getDefault().getSelectionProject(
				selectionToUse,
				"com.ibm.jsdt.eclipse.main.solutionProjectNature", //$NON-NLS-1$
				"com.ibm.jsdt.eclipse.editors.SolutionEditor"); //$NON-NLS-1$

		// set the project selected on the model if it could be determined
		if (selectedProject != null) {
			// The project is stored by name under "solutionProject". If no project could be found,
			// the model is left unchanged.
			model.setData("solutionProject", selectedProject.getName()); //$NON-NLS-1$
		} 		
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.wizard.IWizard#addPages()
	 */
	public void addPages() {
		///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
		// page 2
		///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
		page2 = new SolutionLauncherImageExportWizardPage2(model);
		// Pages appear in the wizard in the order they are added.
		page2.setWizard(this);
		addPage(page2);

		///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
		// page 2A
		///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
		page2A = new SolutionLauncherImageExportWizardPage2A(model);
		page2A.setWizard(this);
		addPage(page2A);
		
		///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
		// page 3
		///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
		page3 = new SolutionLauncherImageExportWizardPage3(model);
		page3.setWizard(this);
		addPage(page3);
	
		///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
		// page 4
		///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
		page4 = new SolutionLauncherImageExportWizardPage4(model);
		page4.setWizard(this);
		addPage(page4);
		
		///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
		// page 5
		///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
		page5 = new SolutionLauncherImageExportWizardPage5(model);
		page5.setWizard(this);
		addPage(page5);

		///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
		// page 6
		///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
		page6 = new SolutionLauncherImageExportWizardPage6(model);
		page6.setWizard(this);
		addPage(page6);
	}
}
