/*
 * Shows the operating systems of the export's solution as a checkbox list and keeps the export
 * model's "operatingSystemsOptional" entry equal to the checked rows, stored as names rather than
 * display labels. The list is built from the solution model, with each name mapped to a label.
 * Rows whose "include..." flag is set in the model are forced on and cannot be unchecked. Rows
 * whose platform support is not installed under the Solution Enabler "targets" directory cannot be
 * checked. createControl must run before setVisible or updateOSCheckboxes, since both use the
 * viewer and osToDisplay.
 */
package com.ibm.jsdt.eclipse.ui.wizards;

import com.ibm.eec.fef.core.models.ModelRegistry;
import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.eclipse.main.ConstantStrings;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.models.export.SolutionLauncherExportModel;
import com.ibm.jsdt.eclipse.main.models.solution.SolutionModel;
import com.ibm.jsdt.eclipse.ui.UiPlugin;

import java.io.File;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.Vector;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.PlatformUI;

public class SolutionLauncherImageExportWizardPage2A extends AbstractSolutionLauncherImageExportWizardPage {
	private static final String copyright = "(C) Copyright Example Corp 2009, 2010."; //$NON-NLS-1$
	
	/**
	 * Its input is osToDisplay, so row index i in the viewer matches index i in osToDisplay; every
	 * loop below depends on this.
	 */
	protected CheckboxTableViewer operatingsystems;
	protected Vector<String> osToDisplay;
	
	private boolean displayWarning = false;
	
	/**
	 * One shared set that getMissingTaskOSes clears and refills on each call, so every caller gets
	 * the same instance holding the latest result.
	 */
	private SortedSet<String> missingTaskOSes = new TreeSet<String>();
	
	public SolutionLauncherImageExportWizardPage2A(SolutionLauncherExportModel model) {
		super(model, "page2A", UiPlugin.getDefault().getResourceString("Export.SL.title"), UiPlugin.getDefault().getResourceString("Export.SL.2A.subtitle")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String[] createOptions() {
		// The same key that updateOptionalOperatingSystems writes the checked names under.
		return new String[] {"operatingSystemsOptional"}; //$NON-NLS-1$
	}

	/**
	 * {@inheritDoc}
	 */
	public void createControl(Composite parent){
		Composite container = new Composite(parent, SWT.NONE);
		// Three columns: the label, the checkbox table and the select/deselect button bar.
		container.setLayout(new GridLayout(3, false));

		createOperatingSystemField(container);
		
		setControl(container);
		updateButtons();
		
		PlatformUI.getWorkbench().getHelpSystem().setHelp(container, "com.ibm.jsdt.eclipse.help.export_solution_launcher_image_wizard_page_context"); //$NON-NLS-1$
	}
	
	private void createOperatingSystemField(Composite container) {
		Label label = new Label(container, SWT.NULL);
		label.setText(UiPlugin.getDefault().getResourceString("Export.SL.2.oslabel")); //$NON-NLS-1$
		label.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));
		
		GridData data = new GridData(GridData.FILL_BOTH);
		data.widthHint = 100;
		data.heightHint = 100;
		
		operatingsystems = CheckboxTableViewer.newCheckList(container, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL); 
		operatingsystems.getTable().setLayoutData(data);
		operatingsystems.setContentProvider(new ArrayContentProvider());
		
		// osToDisplay must be filled before setInput and before updateOSCheckboxes, which reads it
		// through getMissingTaskOSes.
		setOSToDisplay();
		
		operatingsystems.setInput(osToDisplay);
		// Passing false runs the full first pass: check every supported OS, or all rows when none
		// is missing, then force on the required ones.
		updateOSCheckboxes(false);
		operatingsystems.refresh();
		
		operatingsystems.addCheckStateListener(new ICheckStateListener() {
			/**
			 * {@inheritDoc}
			 */
			public void checkStateChanged(CheckStateChangedEvent event) {
				Object checkboxElement = event.getElement();
				String checkbox = checkboxElement.toString();
				
				// The event arrives after the box has changed state, so a wrong change is undone
				// by setting the box back.
				if (!operatingsystems.getChecked(checkboxElement)) {
					if (isRequired(checkboxElement)) {
						operatingsystems.setChecked(checkboxElement, true);
						updateMessage(UiPlugin.getDefault().getResourceString("Export.SL.2A.requiredosmessage", new String[] {checkbox})); //$NON-NLS-1$
					}
					else
						updateOptionalOperatingSystems();
				}
				else {
					// A label is mapped back to its name before the lookup, because the missing
					// set holds names, not labels.
					if (getMissingTaskOSes().contains(ConstantStrings.OPERATING_SYSTEM_LABEL_TO_NAME.get(checkbox))) {
						operatingsystems.setChecked(event.getElement(), false);
						updateMessage(UiPlugin.getDefault().getResourceString("Export.SL.2A.missingosmessage", new String[] {checkbox})); //$NON-NLS-1$
					}
					else
						updateOptionalOperatingSystems();
				}
			}
		});
		
		GridLayout layout = new GridLayout(1, true);
		layout.verticalSpacing = 2;
		layout.horizontalSpacing = 0;
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		
		Composite buttonBar = new Composite(container, SWT.NONE);
		buttonBar.setLayout(layout);
		buttonBar.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING | GridData.HORIZONTAL_ALIGN_FILL));
		
		Button selectButton = new Button(buttonBar, SWT.FLAT);
		selectButton.setText(UiPlugin.getDefault().getResourceString("selectall")); //$NON-NLS-1$
		selectButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
		selectButton.addSelectionListener(new SelectionAdapter() {

			/**
			 * {@inheritDoc}
			 */
			@Override
			public void widgetSelected(SelectionEvent event) {
				SortedSet<String> missingOSes = getMissingTaskOSes();
				StringBuffer missingOperatingSystems = new StringBuffer();
				boolean selected = false;
				
				// Each unchecked row is either collected for the warning, when its support is
				// missing, or checked. Rows already checked are left as they are.
				for (int i = 0; i < osToDisplay.size(); i++) {
					if (!operatingsystems.getChecked(operatingsystems.getElementAt(i)) && missingOSes.contains(ConstantStrings.OPERATING_SYSTEM_LABEL_TO_NAME.get(operatingsystems.getElementAt(i).toString()))) {
						if (missingOperatingSystems.length() > 0)
							missingOperatingSystems.append(", "); //$NON-NLS-1$
						// Builds a comma-separated list, e.g. "AIX, Windows" when both were
						// unchecked and unsupported.
						missingOperatingSystems.append(operatingsystems.getElementAt(i).toString());
					}
					else if (!operatingsystems.getChecked(operatingsystems.getElementAt(i)) && !missingOSes.contains(ConstantStrings.OPERATING_SYSTEM_LABEL_TO_NAME.get(operatingsystems.getElementAt(i).toString()))) {
						operatingsystems.setChecked(operatingsystems.getElementAt(i), true);
						selected = true;
					}
				}
				
				// The model is rewritten only if at least one box actually changed.
				if (selected)
					updateOptionalOperatingSystems();
				
				if (missingOperatingSystems.length() > 0)
					updateMessage(UiPlugin.getDefault().getResourceString("Export.SL.2A.missingosesmessage", new String[] {missingOperatingSystems.toString()})); //$NON-NLS-1$
			}
		});
		
		Button deselectButton = new Button(buttonBar, SWT.FLAT);
		deselectButton.setText(UiPlugin.getDefault().getResourceString("deselectall")); //$NON-NLS-1$
		deselectButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
		deselectButton.addSelectionListener(new SelectionAdapter() {

			/**
			 * {@inheritDoc}
			 */
			@Override
			public void widgetSelected(SelectionEvent event) {
				StringBuffer requiredOperatingSystems = new StringBuffer();
				boolean osDeselected = false;
				
				// Mirror of select all: checked required rows stay on and are named in the
				// warning, and other checked rows are cleared.
				for (int i = 0; i < osToDisplay.size(); i++) {
					if (operatingsystems.getChecked(operatingsystems.getElementAt(i)) && isRequired(operatingsystems.getElementAt(i))) {
						if (requiredOperatingSystems.length() > 0)
							requiredOperatingSystems.append(", "); //$NON-NLS-1$
						requiredOperatingSystems.append(operatingsystems.getElementAt(i).toString());
					}
					else if (operatingsystems.getChecked(operatingsystems.getElementAt(i)) && !isRequired(operatingsystems.getElementAt(i))) {
						operatingsystems.setChecked(operatingsystems.getElementAt(i), false);
						osDeselected = true;
					}
				}
				
				if (osDeselected)
					updateOptionalOperatingSystems();
				
				if (requiredOperatingSystems.length() > 0)
					updateMessage(UiPlugin.getDefault().getResourceString("Export.SL.2A.requiredosesmessage", new String[] {requiredOperatingSystems.toString()})); //$NON-NLS-1$
			}
		});
	}
	
	@Override
	public void setVisible(boolean visible) {
		// Passing true re-applies only the required flags, so the user's earlier optional choices
		// are kept while the current include flags are enforced.
		if (visible) {
			super.setVisible(true);
			updateOSCheckboxes(true);
		}
		else {
			// currentPage stays null when there is no wizard or container, so the page is then
			// hidden as usual.
			IWizardPage currentPage = null;
			if (getWizard() != null && getWizard().getContainer() != null)
				currentPage = getWizard().getContainer().getCurrentPage();
			// The page is not hidden while the container still reports it as the current page.
			if (this != currentPage)
				super.setVisible(false);
		}
			
	}
	
	private void updateOptionalOperatingSystems() {
		// The array length comes from one call, and each slot maps a checked label back to its OS
		// name.
		String[] selectedOperatingSystems = new String[operatingsystems.getCheckedElements().length];
		
		for (int i = 0; i < selectedOperatingSystems.length; i++)
			selectedOperatingSystems[i] = ConstantStrings.OPERATING_SYSTEM_LABEL_TO_NAME.get(operatingsystems.getCheckedElements()[i].toString());
		
		getModel().setData("operatingSystemsOptional", selectedOperatingSystems); //$NON-NLS-1$
		updateButtons();
	}
	
	private void setOSToDisplay() {
		// The solution model is loaded from the wrapper file in the project's "src" folder.
		IFile wrapper = MainPlugin.getDefault().getSolutionWrapperFile(getModel().getSolutionProject().getFolder("src")); //$NON-NLS-1$
		SolutionModel sm = (SolutionModel)ModelRegistry.getPopulatedModel(wrapper);
		
		osToDisplay = new Vector<String>();
		
		Vector<String> osInSolution = new Vector<String>();
		
		// Names are mapped to labels in the order the solution model returns them.
		for (String os : sm.getSolutionOperatingSystems())
			osInSolution.add(ConstantStrings.OPERATING_SYSTEM_NAME_TO_LABEL.get(os));
		
		for (String osLabel : osInSolution)
			osToDisplay.add(osLabel);
	}
	
	/**
	 * Returns false whatever the displayWarning field holds.
	 */
	public boolean isDisplayWarning() {
		return false;
	}

	/**
	 * Result = names of the displayed OSes minus the platforms installed under <install
	 * dir>/targets, sorted by the TreeSet. For example, displayed AIX and Windows with only
	 * Windows installed gives {AIX}.
	 */
	public SortedSet<String> getMissingTaskOSes() {
		missingTaskOSes.clear();
		
		for (int i = 0; i < osToDisplay.size(); i++)
			missingTaskOSes.add(ConstantStrings.OPERATING_SYSTEM_LABEL_TO_NAME.get(osToDisplay.get(i)));

		missingTaskOSes.removeAll(BeanUtils.getInstalledPlatformSupport(MainPlugin.getDefault().getSolutionEnablerInstallDir() + File.separator + "targets")); //$NON-NLS-1$
		
		return missingTaskOSes;
	}
	
	/**
	 * When updateLauncherOSesOnly is true the initial checking pass is skipped, and only rows for
	 * the set include flags are forced on.
	 */
	public void updateOSCheckboxes(boolean updateLauncherOSesOnly) {
		boolean updateOS = false;
		SolutionLauncherExportModel model = getModel();
		final SortedSet<String> missingOSes = getMissingTaskOSes();
		
		if (!updateLauncherOSesOnly) {
			// With some support missing, only supported rows are checked; otherwise every row is
			// checked at once.
			if (!missingOSes.isEmpty()) {
				for (int i = 0; i < osToDisplay.size(); i++) {
					if (!missingOSes.contains(ConstantStrings.OPERATING_SYSTEM_LABEL_TO_NAME.get(operatingsystems.getElementAt(i).toString()))) {
						operatingsystems.setChecked(operatingsystems.getElementAt(i), true);
						updateOS = true;
					}
				}
			}
			else {
				operatingsystems.setAllChecked(true);
				updateOS = true;
			}
		}
		
		// updateOS is set whenever a flag is true, even if that OS has no row, so the model entry
		// is rewritten either way.
		if (model.getBoolean("includeAIX")) { //$NON-NLS-1$
			makeOSRequired("AIX"); //$NON-NLS-1$
			updateOS = true;
		}
		
		if (model.getBoolean("includeLinux")) { //$NON-NLS-1$
			makeOSRequired("Linux_x86_32"); //$NON-NLS-1$
			updateOS = true;
		}
		
		if (model.getBoolean("includeLinuxOnPOWER")) { //$NON-NLS-1$
			makeOSRequired("LinuxOnPOWER"); //$NON-NLS-1$
			updateOS = true;
		}
		
		if (model.getBoolean("includeWindows")) { //$NON-NLS-1$
			makeOSRequired("Windows"); //$NON-NLS-1$
			updateOS = true;
		}
		
		if (updateOS)
			updateOptionalOperatingSystems();
	}
	
	/**
	 * Checks the row whose label matches the mapped name and stops at the first match; it does
	 * nothing when the OS is not displayed.
	 */
	private void makeOSRequired(String os) {
		boolean found = false;
		
		for (int i = 0; !found && i < osToDisplay.size(); i++) {
			if (operatingsystems.getElementAt(i).toString().equals(ConstantStrings.OPERATING_SYSTEM_NAME_TO_LABEL.get(os))) {
				operatingsystems.setChecked(operatingsystems.getElementAt(i), true);
				found = true;
			}
		}
	}
	
	private void updateMessage(String message) {
		// All messages from this page are shown as warnings in the page's message area.
		setMessage(message, IMessageProvider.WARNING);
	}
	
	/**
	 * True only when the label belongs to AIX, Linux_x86_32, LinuxOnPOWER or Windows and the
	 * model's matching include flag is set. Any other label is never required.
	 */
	private boolean isRequired(Object checkboxElement) {
		String checkbox = checkboxElement.toString();
		SolutionLauncherExportModel model = getModel();
		boolean required = false;
		
		if (checkbox.equals(ConstantStrings.OPERATING_SYSTEM_NAME_TO_LABEL.get("AIX")) && model.getBoolean("includeAIX")) { //$NON-NLS-1$ //$NON-NLS-2$
			required = true;
		}
		else if (checkbox.equals(ConstantStrings.OPERATING_SYSTEM_NAME_TO_LABEL.get("Linux_x86_32")) && model.getBoolean("includeLinux")) { //$NON-NLS-1$ //$NON-NLS-2$
			required = true;
		}
		else if (checkbox.equals(ConstantStrings.OPERATING_SYSTEM_NAME_TO_LABEL.get("LinuxOnPOWER")) && model.getBoolean("includeLinuxOnPOWER")) { //$NON-NLS-1$ //$NON-NLS-2$
			required = true;
		}
		else if (checkbox.equals(ConstantStrings.OPERATING_SYSTEM_NAME_TO_LABEL.get("Windows")) && model.getBoolean("includeWindows")) { //$NON-NLS-1$ //$NON-NLS-2$
			required = true;
		}
		
		return required;
	}
}
