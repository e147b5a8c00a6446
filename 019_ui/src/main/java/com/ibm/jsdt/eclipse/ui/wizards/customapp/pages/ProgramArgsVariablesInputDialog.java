/*
 * Shows a modal dialog where the user picks a value for a program argument, either from the
 * supplied variable list or from a bus attribute that another component provides. createDialogArea
 * decides the layout from whether the list is non-empty and whether the wizard's bus has provider
 * attributes, and uses radio buttons to switch between the two viewers only when both exist. Each
 * selection is stored in selectedVariable and passed to the page straight away. updateButtons
 * enables OK only while something is selected.
 */
package com.ibm.jsdt.eclipse.ui.wizards.customapp.pages;

import com.ibm.eec.integrationbus.BusMemberAttribute;
import com.ibm.eec.integrationbus.ComponentIntegrationBus;
import com.ibm.jsdt.eclipse.customapp.CustomAppVariable;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.wizards.viewers.ComponentIntegrationBusViewer;

import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class ProgramArgsVariablesInputDialog extends Dialog {

	private static final String copyright = "(C) Copyright IBM Corporation 2007, 2008."; //$NON-NLS-1$
	private Button okButton;
	private Label busLabel;
	private Label variableLabel;
	private TableViewer viewer;
	/**
	 * Caller's list; when it is empty no table is built and only the bus viewer and its label
	 * appear.
	 */
	private List<CustomAppVariable> variables;

	private AbstractInstallInvocationPage page;
	/**
	 * Stays null until a table row or a bus attribute is chosen, and OK is enabled only while it
	 * is non-null.
	 */
	private CustomAppVariable selectedVariable = null;

	private Button variableButton;
	private Button shareButton;
	private ComponentIntegrationBusViewer busViewer;
	private boolean showRadioButtons = false; // false by default, set to 'true' only if we have both bus items and variables
	/**
	 * Set in createDialogArea before any widget is built; every later branch reads it.
	 */
	private boolean hasVariables = false;

	/**
	 * @param parentShell
	 * @param variables
	 * @param page
	 */
	public ProgramArgsVariablesInputDialog(Shell parentShell, List<CustomAppVariable> variables, AbstractInstallInvocationPage page) {
		super(parentShell);
		this.variables = variables;
		this.page = page;
	}

	protected Point getInitialSize() {
		// The dialog keeps the smaller size of the variables only page if the
		// bus viewer is not showing.
		if (shouldShowBusViewer()) {
			return new Point(400, 450);
		}

		return new Point(400, 250);
	}

	@Override
	protected void setShellStyle(int newShellStyle) {
		// ORs in SWT.RESIZE so the other style bits the caller asked for are kept.
		super.setShellStyle(newShellStyle | SWT.RESIZE);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		parent = (Composite) super.createDialogArea(parent);
		final GridLayout layout = new GridLayout(1, false);
		parent.setLayout(layout);

		if (!variables.isEmpty()) {
			hasVariables = true;
		}

		if (shouldShowBusViewer() && hasVariables) {
			showRadioButtons = true;
		}

		// Note: If shouldShowBusViewer returns false at this point, we're
		// showing the variables viewer without radio buttons

		if (showRadioButtons) {
			variableButton = new Button(parent, SWT.RADIO);
			variableButton.setText(UiPlugin.getResourceString("customapp_program_args_variable_text")); //$NON-NLS-1$
			variableButton.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(final SelectionEvent e) {
					// busViewer is assigned later in this method, but this listener only runs on a
					// user click after the area is built, so it is set by then.
					busViewer.getTree().setEnabled(false);
					viewer.getTable().setEnabled(true);
					updateButtons();
				}
			});
		} else {
			if (hasVariables) {
				variableLabel = new Label(parent, SWT.NONE);
				variableLabel.setText(UiPlugin.getResourceString("customapp_program_args_dialog_select_variable")); //$NON-NLS-1$
				final GridData data = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
				variableLabel.setLayoutData(data);
			} else {
				busLabel = new Label(parent, SWT.NONE);
				busLabel.setText(UiPlugin.getResourceString("customapp_program_args_share_text")); //$NON-NLS-1$
				final GridData data = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
				busLabel.setLayoutData(data);
			}
		}

		if (hasVariables) {
			viewer = new TableViewer(parent, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL | SWT.SINGLE);
			final GridData data = new GridData(GridData.VERTICAL_ALIGN_FILL | GridData.HORIZONTAL_ALIGN_FILL | GridData.GRAB_VERTICAL | GridData.GRAB_HORIZONTAL);
			viewer.getTable().setLayoutData(data);
			viewer.setContentProvider(new ArrayContentProvider());
			viewer.addSelectionChangedListener(new ISelectionChangedListener() {
				public void selectionChanged(final SelectionChangedEvent event) {
					// getFirstElement gives null when the table selection is cleared, which then
					// disables OK.
					selectedVariable = (CustomAppVariable) ((StructuredSelection) event.getSelection()).getFirstElement();
					// The page gets the choice at once, not only when OK is pressed.
					page.setSelectedProgramArgsVariable(selectedVariable);

					updateButtons();
				}
			});
			viewer.setInput(variables);
		}

		if (shouldShowBusViewer()) {
			if (showRadioButtons) {
				shareButton = new Button(parent, SWT.RADIO);
				shareButton.setText(UiPlugin.getResourceString("customapp_program_args_share_text")); //$NON-NLS-1$
				shareButton.addSelectionListener(new SelectionAdapter() {
					public void widgetSelected(final SelectionEvent e) {
						busViewer.getTree().setEnabled(true);
						viewer.getTable().setEnabled(false);
						refreshBusSelection();
						updateButtons();
					}
				});

				// Runs before busViewer exists and does not touch it. variableButton and viewer
				// already exist because radio buttons imply variables.
				updateUiForRadioButtonSelection();
			}

			// The anonymous subclass routes tree clicks through refreshBusSelection so a chosen
			// attribute becomes the selected variable.
			busViewer = new ComponentIntegrationBusViewer(parent, getBus(), null, page.getWizard()
					.getAvailabilityContext(), page.getWizard().getBbpComponentContext().getComponentId()) {
				@Override
				public void doSelectionChanged(SelectionEvent e) {
					refreshBusSelection();
					updateButtons();
				}
			};

			busViewer.getTree().setLayoutData(
					GridDataFactory.fillDefaults().grab(true, true).align(SWT.FILL, SWT.FILL).hint(SWT.DEFAULT, 140)
							.create());
		}

		// JFace builds the button bar after the dialog area, so okButton is still null here.
		// createButtonsForButtonBar sets OK's first state.
		updateButtons();
		return parent;
	}

	private void refreshBusSelection() {
		// Only BusMemberAttribute nodes give a value. Any other node clears selectedVariable,
		// disabling OK, but leaves the page's earlier choice as it was.
		if (((TreeSelection) busViewer.getSelection()).getFirstElement() instanceof BusMemberAttribute) {
			BusMemberAttribute bma = (BusMemberAttribute) ((TreeSelection) busViewer.getSelection()).getFirstElement();
			String busAddress = bma.getBusAddress();
			// Replace newline characters in the bus address with '|'
			busAddress = busAddress.replaceAll("\n", "|"); //$NON-NLS-1$ //$NON-NLS-2$
			selectedVariable = new CustomAppVariable(CustomAppVariable.TYPE.STRING, busAddress);

			// Store address in data for later use
			selectedVariable.getData().put("busAddress", busAddress); //$NON-NLS-1$
			page.setSelectedProgramArgsVariable(selectedVariable);
		} else {
			selectedVariable = null;
		}
	}

	protected void createButtonsForButtonBar(final Composite parent) {
		// The true argument makes OK the default button, so Enter triggers it when it is enabled.
		okButton = createButton(parent, IDialogConstants.OK_ID, UiPlugin.getResourceString("ok"), true); //$NON-NLS-1$
		updateButtons();
	}

	private void updateButtons() {
		final boolean complete = selectedVariable != null;
		if (okButton != null) {
			okButton.setEnabled(complete);
		}
	}

	@Override
	public void create() {
		super.create();
		getShell().setText(UiPlugin.getResourceString("customapp_program_args_dialog_title_bar")); //$NON-NLS-1$
	}

	private boolean shouldShowBusViewer() {
		// The bus viewer is shown only if the page has a wizard (getBus is null otherwise) and
		// that bus has provider attributes in the wizard's availability context.
		if (getBus() != null && getBus().doesBusHaveAnyProviderAttributes(page.getWizard().getAvailabilityContext())) {
			return true;
		}
		return false;
	}

	private ComponentIntegrationBus getBus() {
		if (page.getWizard() != null) {
			return page.getWizard().getBus();
		}
		return null;
	}

	private void updateUiForRadioButtonSelection() {
		// If the page's current variable came from the bus, the share radio starts selected and
		// the table disabled, keeping the dialog consistent with the earlier choice.
		if (page.getSelectedProgramArgsVariable() != null
				&& page.getSelectedProgramArgsVariable().getData()
						.containsKey("busAddress")) { //$NON-NLS-1$
			shareButton.setSelection(true);
			variableButton.setSelection(false);
			viewer.getTable().setEnabled(false);
		}
	}

}
