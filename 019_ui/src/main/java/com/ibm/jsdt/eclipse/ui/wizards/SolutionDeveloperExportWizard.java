package com.ibm.jsdt.eclipse.ui.wizards;

import com.ibm.jsdt.eclipse.ui.UiPlugin;

import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IExportWizard;
import org.eclipse.ui.IWorkbench;

/**
 * The wizard for exporting a solution.
 */
public class SolutionDeveloperExportWizard extends Wizard implements IExportWizard {
	// INSTANCE VARIABLES
	private static final String copyright = "(C) Copyright Example Vendor 2003, 2006.";
	public static final String CONTEXT = "export_solution_wizard_page_context";
	private IStructuredSelection selection;
	private IWorkbench workbench;

	private SolutionExportWizardPage2 page2;

	/**
	 * The constructor for this Solution Developer Export Wizard.
	 */
	public SolutionDeveloperExportWizard() {
		super();
		setDefaultPageImageDescriptor(ImageDescriptor.createFromFile(UiPlugin.class, "exportSolutionBanner.gif"));
		setNeedsProgressMonitor(true);
		
		// The section is created on first use and then reused, so stored page values carry over
		// between runs of the wizard.
		IDialogSettings workbenchSettings = UiPlugin.getDefault().getDialogSettings();
		IDialogSettings section = workbenchSettings.getSection("SolutionExportWizard");
		if (section == null) {
			section = workbenchSettings.addNewSection("SolutionExportWizard");
		}
		setDialogSettings(section);
	}

	/**
	 * Runs the export and, when it succeeds, tells the user.
	 */
	public boolean performFinish() {
		boolean success = page2.performFinish();
		
		if (success) {
			// Posted with asyncExec so the message opens after performFinish returns and the
			// wizard dialog closes. The active shell is looked up only when the message runs.
			Display.getDefault().asyncExec(new Runnable() {
				public void run() {
					Shell activeShell = Display.getDefault().getActiveShell();
					MessageDialog.openInformation(activeShell, 
							UiPlugin.getDefault().getResourceString("ExportWizard.success.title"), 
							UiPlugin.getDefault().getResourceString("ExportWizard.success.message"));
				}
			});
		}
		
		return success;
	}

	/**
	 * Stores the workbench and selection and sets the window title.
	 *
	 * @param selection - the current structured selection
	 * @param workbench - the workbench currently active
	 * 
	 * @see org.eclipse.ui.IWorkbenchWizard#init(org.eclipse.ui.IWorkbench,
	 *      org.eclipse.jface.viewers.IStructuredSelection)
	 */
	public void init(IWorkbench workbench, IStructuredSelection selection) {
		this.workbench = workbench;
		this.selection = selection;
		setWindowTitle(UiPlugin.getDefault().getResourceString("ExportWizard.export"));
	}

	/**
	 * Inserts the WizardPage objects for this wizard
	 * 
	 * @see org.eclipse.jface.wizard.Wizard#addPages()
	 */
	public void addPages() {
		// The selection from init is handed to the only page, so init must run before addPages.
		page2 = new SolutionExportWizardPage2(selection);
		addPage(page2);
	}

	/**
	 * Only allow the user to finish the wizard when the page contents are complete.
	 * 
	 * @see org.eclipse.jface.wizard.Wizard#canFinish()
	 */
	public boolean canFinish() {
		// Finishing depends on that single page alone.
		return page2.isPageComplete();
	}
}
