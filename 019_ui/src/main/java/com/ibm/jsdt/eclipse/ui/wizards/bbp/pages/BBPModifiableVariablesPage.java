package com.ibm.jsdt.eclipse.ui.wizards.bbp.pages;

import com.ibm.eec.fef.core.models.Validator;
import com.ibm.eec.fef.ui.decorated.DecoratedAbstractField;
import com.ibm.eec.fef.ui.decorated.DecoratedComboField;
import com.ibm.eec.fef.ui.decorated.DecoratedStyledTextField;
import com.ibm.eec.fef.ui.decorated.DecoratedTextField;
import com.ibm.eec.integrationbus.AttributeParticipant;
import com.ibm.eec.integrationbus.BusMember;
import com.ibm.eec.integrationbus.BusMemberAttribute;
import com.ibm.eec.integrationbus.ComponentIntegrationBus;
import com.ibm.eec.integrationbus.IBusErrorHandler;
import com.ibm.eec.integrationbus.IBusMemberProvider;
import com.ibm.eec.integrationbus.extensionpoints.BusTypeInfo;
import com.ibm.jsdt.eclipse.customapp.CustomAppInfo;
import com.ibm.jsdt.eclipse.customapp.CustomAppVariable;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.ValidatorFactory;
import com.ibm.jsdt.eclipse.main.bbp.BusVariableUtils;
import com.ibm.jsdt.eclipse.main.models.application.VariablesModel;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.wizards.customapp.pages.CustomWizardPage;
import com.ibm.jsdt.eclipse.ui.wizards.customapp.pages.InstallationLocationPage;
import com.ibm.jsdt.eclipse.ui.wizards.viewers.CustomAppVariableLabelProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.LineStyleEvent;
import org.eclipse.swt.custom.LineStyleListener;
import org.eclipse.swt.custom.StyleRange;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * BBPVariablesPage that prompts the user for a list of variables for which the modified
 * value should be sent to the server after deployment.
 */
public class BBPModifiableVariablesPage extends CustomWizardPage {

	@SuppressWarnings("unused")
	private static final String copyright = "(C) Copyright Example Vendor 2009.";

	// widgets
	private CheckboxTableViewer variableSelectionViewer;
	private Button enableScriptButton;
	private Label locationLabel;
	private Label locationSpacerLabel;
	private DecoratedComboField locationCombo;
	private Label comboBeginSpacer;
	private Label componentLabel;
	private DecoratedComboField componentCombo;
	private Label comboSpacerLabel;
	private Label scriptLabel;
	private Label scriptSpacerLabel;
	private DecoratedTextField scriptText;
	private Label argumentsLabel;
	private DecoratedStyledTextField argumentsText;
	private Button insertVariableButton;

	// bus
	private ComponentIntegrationBus busClone;
	private IBusMemberProvider provider;
	private IBusMemberProvider consumer;

	private List<CustomAppVariable> variableList;
	private Map<String, String> validComponentsMap;

	// standard layout constants
	private static final int NUM_COLUMNS = 4;
	/**
	 * Script rows are indented 20 pixels beyond the decoration width used for the checkbox.
	 */
	private static final int SCRIPT_INDENT = 20 + DecoratedAbstractField.decorationWidth;

	private Validator absolutePathValidator;
	private Validator relativePathValidator;

	/**
	 * Constructor.  Delegates to parent.
	 */
	public BBPModifiableVariablesPage() {
		// The page name is the fully qualified class name, the same kind of key getNextPage uses
		// to look up InstallationLocationPage.
		super(BBPModifiableVariablesPage.class.getName(), "com.ibm.jsdt.eclipse.help.customapp_modifiable_variables_page"); //$NON-NLS-1$

		// defer to nls
		this.setTitle(UiPlugin.getResourceString("bbp_modify_variables_window_title"));
		this.setDescription(UiPlugin.getResourceString("bbp_modify_variables_window_description"));
	}

	/** 
	 * @see com.ibm.jsdt.eclipse.ui.wizards.customapp.pages.CustomWizardPage#doCreateControl(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	public void doCreateControl(final Composite parent) {

		// standard layout
		parent.setLayout(GridLayoutFactory.fillDefaults().numColumns(NUM_COLUMNS).create());

		// create clone
		try {
			this.busClone = new ComponentIntegrationBus();

			// set bus error handler
			this.busClone.setErrorHandler(new IBusErrorHandler() {

				/**
				 * @see com.ibm.eec.integrationbus.IBusErrorHandler#getInsufficientPrivilegeMessage(com.ibm.eec.integrationbus.BusMemberAttribute, com.ibm.eec.integrationbus.IBusMemberProvider, com.ibm.eec.integrationbus.AttributeParticipant)
				 */
				public String getInsufficientPrivilegeMessage(BusMemberAttribute missingAttribute, IBusMemberProvider outOfContextProvider, AttributeParticipant consumerParticipant) {
					return null;
				}

				/**
				 * @see com.ibm.eec.integrationbus.IBusErrorHandler#getMissingProviderMessage(com.ibm.eec.integrationbus.BusMemberAttribute, com.ibm.eec.integrationbus.IBusMemberProvider, com.ibm.eec.integrationbus.AttributeParticipant)
				 */
				public String getMissingProviderMessage(BusMemberAttribute missingAttribute, IBusMemberProvider outOfContextProvider, AttributeParticipant consumerParticipant) {
					// Only a missing provider gets a page-specific message; the other two cases
					// return null.
					return UiPlugin.getResourceString("bbp_modify_variables_missing_attribute", new String[] { missingAttribute.getCompositeAttributeId() });
				}

				/**
				 * @see com.ibm.eec.integrationbus.IBusErrorHandler#getOutOfContextProviderMessage(com.ibm.eec.integrationbus.BusMemberAttribute, com.ibm.eec.integrationbus.IBusMemberProvider, com.ibm.eec.integrationbus.AttributeParticipant)
				 */
				public String getOutOfContextProviderMessage(BusMemberAttribute missingAttribute, IBusMemberProvider outOfContextProvider, AttributeParticipant consumerParticipant) {
					return null;
				}

			});
		} catch (Exception ex) {
			MainPlugin.getDefault();
			MainPlugin.logException(ex, UiPlugin.getDefault().getPluginId());
		}

		// create part
		this.createViewerPart(parent);

		// createpart
		this.createScriptCollectionPart(parent);

		// intialize viewer content
		this.intializeViewerContent();
	}

	/**
	 * Create the viewer part of the page.
	 * 
	 * @param parent
	 */
	private void createViewerPart(final Composite parent) {

		// description
		Text descriptionText = new Text(parent, SWT.READ_ONLY | SWT.WRAP);
		descriptionText.setText(UiPlugin.getResourceString("bbp_modify_variables_description"));
		descriptionText.setLayoutData(GridDataFactory.fillDefaults().grab(true, false).hint(100, SWT.DEFAULT).span(NUM_COLUMNS, 1).create());

		// indent
		final int verticalIndent = 5;

		// label
		Label label = new Label(parent, SWT.NONE);
		label.setText(UiPlugin.getResourceString("bbp_modify_variables_viewer_label"));
		// The label spans five rows beside the table's five rows; label (1), table (2) and the
		// spacer at the end (1) fill NUM_COLUMNS = 4.
		label.setLayoutData(GridDataFactory.fillDefaults().indent(0, verticalIndent).span(1, 5).align(SWT.BEGINNING, SWT.BEGINNING).create());

		// viewer
		this.variableSelectionViewer = CheckboxTableViewer.newCheckList(parent, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		this.variableSelectionViewer.getTable().setLayoutData(GridDataFactory.fillDefaults().span(2, 5).hint(300, 100).indent(DecoratedAbstractField.decorationWidth, verticalIndent).grab(true, false).create());
		this.variableSelectionViewer.setLabelProvider(new CustomAppVariableLabelProvider());
		this.variableSelectionViewer.setContentProvider(new ArrayContentProvider());
		this.variableSelectionViewer.addCheckStateListener(new ICheckStateListener() {

			/**
			 * @see org.eclipse.jface.viewers.ICheckStateListener#checkStateChanged(org.eclipse.jface.viewers.CheckStateChangedEvent)
			 */
			public void checkStateChanged(final CheckStateChangedEvent event) {
				CustomAppVariable variable = (CustomAppVariable) event.getElement();
				// The check state is stored in the variable's data under this key, and
				// intializeViewerContent reads the same key to restore the checks.
				variable.getData().put("bbpModifiableAfterDeployment", event.getChecked());

				// update the buttons
				BBPModifiableVariablesPage.this.updateScriptWidgetsEnabledState();
			}

		});

		// spacer label
		Label spacer = new Label(parent, SWT.NONE);
		spacer.setLayoutData(GridDataFactory.fillDefaults().span(1, 5).create());

	}

	/**
	 * Create the script collection part of the page.
	 * 
	 * @param parent
	 */
	private void createScriptCollectionPart(final Composite parent) {

		// spacer label
		new Label(parent, SWT.NONE);

		// check box to enable running a script when variables are modified
		this.enableScriptButton = new Button(parent, SWT.CHECK);
		this.enableScriptButton.setText(UiPlugin.getResourceString("bbp_modify_variables_provide_script"));
		// One leading spacer plus NUM_COLUMNS-1 = 3 columns fills the 4-column row.
		this.enableScriptButton.setLayoutData(GridDataFactory.fillDefaults().span(NUM_COLUMNS-1, 1).indent(DecoratedAbstractField.decorationWidth, 0).create());
		this.enableScriptButton.setSelection(this.getCustomAppInfo().isModifiableVariableScriptEnabled());
		this.enableScriptButton.addSelectionListener(new SelectionAdapter() {

			/**
			 * @see org.eclipse.swt.events.SelectionAdapter#widgetSelected(org.eclipse.swt.events.SelectionEvent)
			 */
			@Override
			public void widgetSelected(final SelectionEvent e) {
				BBPModifiableVariablesPage.this.getCustomAppInfo().setModifiableVariableScriptEnabled(BBPModifiableVariablesPage.this.enableScriptButton.getSelection());
				BBPModifiableVariablesPage.this.updateScriptWidgetsEnabledState();
			}

		});

		// combo to select the type of the script location
		this.createScriptLocationField(parent);

		// combo to select the component the script path is relative to
		this.createComponentField(parent);

		// text box for the script path
		this.createScriptField(parent);

		// text box for the script arguments
		this.createArgumentsField(parent);
	}

	/**
	 * @see com.ibm.jsdt.eclipse.ui.wizards.customapp.pages.CustomWizardPage#doPreEnterPanelActions()
	 */
	@Override
	public void doPreEnterPanelActions() {

		// intialize viewer content
		this.variableList = this.getCustomAppInfo().getVariablesElibibleForPostDeploymentModification();
		// On each entry the list is fetched again, replacing the one cached by
		// intializeViewerContent; populateBusClone below iterates this list, so it must be set
		// first.
		this.intializeViewerContent();

		// populate the combo
		this.populateComponentCombo();

		// populate the bus clone
		this.populateBusClone();

		// update the script enabled state of the wigdets
		this.updateScriptWidgetsEnabledState();

		// update component widget visible status
		this.updateComponentWidgetsVisibleState();
	}

	/**
	 * @see com.ibm.jsdt.eclipse.ui.wizards.customapp.pages.CustomWizardPage#doIsPageComplete()
	 */
	@Override
	public boolean doIsPageComplete() {
		boolean complete = true;

		// Messages are cleared first so that isMessageSet reflects only this pass; each later
		// check sets a message only if none is set yet, so the first problem found is the one
		// shown.
		this.setErrorMessage(null);
		this.setMessage(null);

		// are we enabling modification
		if (this.enableScriptButton.getSelection() && this.enableScriptButton.isEnabled()) {

			// are variables selected for moification post deployment
			CustomAppInfo info = this.getCustomAppInfo();
			// With no variable checked for modification, no script fields are validated and the
			// page counts as complete.
			if (info.isVariableSelectedForModificationAfterDeployment()) {

				// get the script location type
				String pathType = info.getModifiableVariablePathType();

				// do we have something real typed in?
				if (pathType != null && pathType.trim().length() != 0) {

					// if relative, then validate component
					if (pathType.equals("relative")) {
						String component = info.getModifiableVariableComponent();
						if (component != null && component.trim().length() != 0) {
							// The component must be one of the ids built by
							// populateComponentCombo; a leftover id that no longer qualifies is
							// flagged as an error, not as missing.
							complete = this.validComponentsMap.containsKey(component);
							if (!complete) {
								this.setErrorMessage(UiPlugin.getResourceString("bbp_modify_variables_invalid_component"));
							}
						} else {
							this.setMessage(UiPlugin.getResourceString("bbp_modify_variables_missing_component"));
							complete = false;
						}
					}
				} else {
					this.setMessage(UiPlugin.getResourceString("bbp_modify_variables_missing_location"));
					complete = false;
				}

				// get the script path
				this.scriptText.setError(false);
				String path = info.getModifiableVariableScriptPath();

				// do we have something real typed in?
				if (path == null || path.trim().length() == 0) {
					complete = false;
					if (!this.isMessageSet()) {
						this.setMessage(UiPlugin.getResourceString("bbp_modify_variables_missing_path"));
					}
				}

				// validate the script path
				if ("relative".equals(pathType)) {

					// verify path
					boolean pathValid = this.getRelativePathValidator().validate(path);
					// Path validation can only turn complete from true to false; a valid path
					// never undoes an earlier failure.
					if (complete) {
						complete = pathValid;
					}
					// The field is marked in error even when an earlier message keeps the
					// validator's message from being shown.
					if (!pathValid) {
						if (!this.isMessageSet()) {
							this.setErrorMessage(this.getRelativePathValidator().getErrorMessage());
						}
						this.scriptText.setError(true);
					}
				} else {

					// verify path
					boolean pathValid = this.getAbsolutePathValidator().validate(path);
					if (complete) {
						complete = pathValid;
					}
					if (!pathValid) {
						if (!this.isMessageSet()) {
							this.setErrorMessage(this.getAbsolutePathValidator().getErrorMessage());
						}
						this.scriptText.setError(true);
					}
				}

				// check the bus status of the arguments
				this.argumentsText.setError(false);
				// Bus status is checked only if everything else passed; it reflects the consumer
				// participants set from the argument text.
				if (complete) {
					IStatus status = this.getConsumer().getBusStatus();
					complete = status.isOK();
					if (!complete) {
						this.argumentsText.setError(true);
						if (!this.isMessageSet()) {
							this.setErrorMessage(status.getMessage());
						}
					}
				}
			}
		}

		return complete;
	}

	/**
	 * @return true if an error or warning message has been set on the page.
	 */
	private boolean isMessageSet() {
		if ((getMessage() != null && getMessage().trim().length() > 0) || (getErrorMessage() != null && getErrorMessage().trim().length() > 0)) {
			return true;
		}
		return false;
	}

	/**
	 * Specify the location of the script.
	 * 
	 * @param parent
	 */
	@SuppressWarnings("serial")
	private void createScriptLocationField(final Composite parent) {

		// spacer label
		new Label(parent, SWT.NONE);

		// label and combo for the script location type
		this.locationLabel = new Label(parent, SWT.NONE);
		this.locationLabel.setText(UiPlugin.getResourceString("bbp_modify_variables_script_location")); //$NON-NLS-1$ 
		this.locationLabel.setLayoutData(GridDataFactory.fillDefaults().align(SWT.BEGINNING, SWT.BEGINNING).indent(SCRIPT_INDENT, 0).create());
		this.locationCombo = new DecoratedComboField(parent, SWT.DROP_DOWN | SWT.READ_ONLY);
		this.locationCombo.setRequired(true);
		this.locationCombo.setLayoutData(GridDataFactory.fillDefaults().grab(true, false).create());

		// populate the combo
		final Map<String, String> locationMap = new TreeMap<String, String>() {
			{
				this.put(UiPlugin.getResourceString("bbp_modify_variables_absolute_path"), "fixed");
				this.put(UiPlugin.getResourceString("bbp_modify_variables_relative_path"), "relative");
			}
		};

		// The combo items are the map's keys, so they come out in the TreeMap's sorted order.
		this.locationCombo.getCombo().setItems(locationMap.keySet().toArray(new String[0]));
		this.locationCombo.addModifyListener(new ModifyListener() {

			/**
			 * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
			 */
			public void modifyText(ModifyEvent e) {
				String title = BBPModifiableVariablesPage.this.locationCombo.getCombo().getText();
				// A title not found in the map stores a null path type, which doIsPageComplete
				// reports as a missing location.
				BBPModifiableVariablesPage.this.getCustomAppInfo().setModifiableVariablePathType(locationMap.get(title));
				BBPModifiableVariablesPage.this.updateComponentWidgetsVisibleState();
				BBPModifiableVariablesPage.this.updateButtons();
			}

		});

		// make the selection
		String pathType = this.getCustomAppInfo().getModifiableVariablePathType();
		if (pathType != null) {
			for (String title : locationMap.keySet()) {
				if (locationMap.get(title).equals(pathType)) {
					this.locationCombo.setText(title);
				}
			}
		}

		// spacer label
		this.locationSpacerLabel = new Label(parent, SWT.NONE);
	}

	/**
	 * Specify the component to which this is relative to (only applies if it's a relative
	 * path.)
	 * 
	 * @param parent
	 */
	private void createComponentField(final Composite parent) {

		// spacer label
		this.comboBeginSpacer = new Label(parent, SWT.NONE);
		this.comboBeginSpacer.setLayoutData(GridDataFactory.fillDefaults().create());

		// label and combo for the component
		this.componentLabel = new Label(parent, SWT.NONE);
		this.componentLabel.setText(UiPlugin.getResourceString("bbp_modify_variables_component")); //$NON-NLS-1$ 
		this.componentLabel.setLayoutData(GridDataFactory.fillDefaults().align(SWT.BEGINNING, SWT.BEGINNING).indent(SCRIPT_INDENT, 0).create());
		this.componentCombo = new DecoratedComboField(parent, SWT.DROP_DOWN | SWT.READ_ONLY);
		this.componentCombo.setRequired(true);
		this.componentCombo.setLayoutData(GridDataFactory.fillDefaults().grab(true, false).create());

		// populate the combo
		this.populateComponentCombo();
		this.componentCombo.addModifyListener(new ModifyListener() {

			/**
			 * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
			 */
			public void modifyText(ModifyEvent e) {
				String title = BBPModifiableVariablesPage.this.componentCombo.getText();
				String componentId = "";
				// Reverse lookup from the display title to the component id; if two components
				// share a title, the first one found in the map wins.
				Map<String, String> titleMap = BBPModifiableVariablesPage.this.getWizard().getBbpAppContext().getComponentTitleMap();
				for (String key : titleMap.keySet()) {
					if (titleMap.get(key).equals(title)) {
						componentId = key;
						break;
					}
				}

				// An empty id means the title was in neither map; doIsPageComplete then reports
				// the component as missing.
				if (componentId.equals("") && BBPModifiableVariablesPage.this.getWizard().getBbpComponentContext().getTitle().equals(title)) {
					componentId = BBPModifiableVariablesPage.this.getWizard().getBbpComponentContext().getComponentId();
				}

				BBPModifiableVariablesPage.this.getCustomAppInfo().setModifiableVariableComponent(componentId);
				BBPModifiableVariablesPage.this.updateButtons();
			}

		});

		// make the selection
		String componentId = this.getCustomAppInfo().getModifiableVariableComponent();
		if (componentId != null) {
			// Only the application title map is searched here, so the current component's own
			// title is not restored unless that map also holds it.
			String title = this.getWizard().getBbpAppContext().getComponentTitleMap().get(componentId);
			if (title != null) {
				this.componentCombo.setText(title);
			}
		}

		// spacer label
		this.comboSpacerLabel = new Label(parent, SWT.NONE);
		// This spacer gets explicit GridData because updateComponentWidgetsVisibleState casts its
		// layout data to GridData to set exclude.
		this.comboSpacerLabel.setLayoutData(GridDataFactory.fillDefaults().create());
	}

	/**
	 * Specify the script location.
	 * 
	 * @param parent
	 */
	private void createScriptField(final Composite parent) {

		// spacer label
		new Label(parent, SWT.NONE);

		// label and text box for the script path
		this.scriptLabel = new Label(parent, SWT.NONE);
		this.scriptLabel.setText(UiPlugin.getResourceString("bbp_modify_variables_script_path")); //$NON-NLS-1$ 
		this.scriptLabel.setLayoutData(GridDataFactory.fillDefaults().align(SWT.BEGINNING, SWT.BEGINNING).indent(SCRIPT_INDENT, 0).create());
		this.scriptText = new DecoratedTextField(parent, SWT.BORDER);
		this.scriptText.setRequired(true);
		this.scriptText.setLayoutData(GridDataFactory.fillDefaults().grab(true, false).create());
		this.scriptText.addModifyListener(new ModifyListener() {

			/**
			 * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
			 */
			public void modifyText(ModifyEvent e) {
				BBPModifiableVariablesPage.this.getCustomAppInfo().setModifiableVariableScriptPath(BBPModifiableVariablesPage.this.scriptText.getText());
				BBPModifiableVariablesPage.this.updateButtons();
			}

		});

		// make the selection
		String path = this.getCustomAppInfo().getModifiableVariableScriptPath();
		if (path != null) {
			this.scriptText.setText(path);
		}

		// spacer label
		this.scriptSpacerLabel = new Label(parent, SWT.NONE);
	}

	/**
	 * Specify the script arguments.
	 * 
	 * @param parent
	 */
	private void createArgumentsField(final Composite parent) {

		// spacer label
		new Label(parent, SWT.NONE);

		// label and text box for the script arguments
		this.argumentsLabel = new Label(parent, SWT.NONE);
		this.argumentsLabel.setText(UiPlugin.getResourceString("bbp_modify_variables_arguments")); //$NON-NLS-1$
		this.argumentsLabel.setLayoutData(GridDataFactory.fillDefaults().align(SWT.BEGINNING, SWT.BEGINNING).indent(SCRIPT_INDENT, 0).create());
		this.argumentsText = new DecoratedStyledTextField(parent, SWT.BORDER | SWT.MULTI | SWT.V_SCROLL | SWT.WRAP);
		this.argumentsText.setLayoutData(GridDataFactory.fillDefaults().hint(300, 75).grab(true, false).create());
		this.argumentsText.getStyledText().addLineStyleListener(new LineStyleListener() {

			/**
			 * @see org.eclipse.swt.custom.LineStyleListener#lineGetStyle(org.eclipse.swt.custom.LineStyleEvent)
			 */
			public void lineGetStyle(LineStyleEvent event) {
				Vector<StyleRange> styles = new Vector<StyleRange>();

				// style bus addresses
				Matcher m = BusVariableUtils.BUS_ADDRESS_PATTERN.matcher(BBPModifiableVariablesPage.this.argumentsText.getText());

				while (m.find()) {
					String address = m.group().replaceFirst("<variable>", "").replaceFirst("</variable>", "");
					// Pattern.quote is needed because "|" alone is regex alternation and would
					// split between every character; an address is highlighted only if it has
					// exactly three parts, e.g. "<variable>a|b|c</variable>" gives "a|b|c" and
					// then 3 parts.
					String[] addressParts = address.split(Pattern.quote("|"));
					if (addressParts.length == 3) {
						// Offsets come from matching the whole text, not just the line being
						// styled, so every range is a document offset and each call returns ranges
						// for the full text.
						styles.addElement(new StyleRange(m.start(0), m.group().length(), Display.getDefault().getSystemColor(SWT.COLOR_BLUE), null));
					}
				}

				event.styles = styles.toArray(new StyleRange[0]);
			}

		});

		this.argumentsText.addModifyListener(new ModifyListener() {

			/**
			 * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
			 */
			public void modifyText(ModifyEvent e) {
				// The consumer's participants are replaced with those parsed from the current
				// text, so the bus status tracks only the addresses still present.
				BBPModifiableVariablesPage.this.getCustomAppInfo().setModifiableVariableArguments(BBPModifiableVariablesPage.this.argumentsText.getText());

				// get participants from the address to add to bus clone
				List<AttributeParticipant> participantList = BusVariableUtils.getConsumerParticipantsFromString(BBPModifiableVariablesPage.this.argumentsText.getText(), BBPModifiableVariablesPage.this.getConsumer().getId());
				BBPModifiableVariablesPage.this.busClone.setAttributeParticipants(BBPModifiableVariablesPage.this.getConsumer(), participantList.toArray(new AttributeParticipant[] {}));
				BBPModifiableVariablesPage.this.updateButtons();
			}
		});

		// create insert variable button
		this.insertVariableButton = new Button(parent, SWT.PUSH);
		this.insertVariableButton.setText(UiPlugin.getResourceString("bbp_modify_variables_select_variable"));
		this.insertVariableButton.setLayoutData(GridDataFactory.fillDefaults().align(SWT.BEGINNING, SWT.BEGINNING).create());

		// add listener to button
		this.insertVariableButton.addSelectionListener(new SelectionAdapter() {

			/** 
			 * @see org.eclipse.swt.events.SelectionAdapter#widgetSelected(org.eclipse.swt.events.SelectionEvent)
			 */
			@Override
			public void widgetSelected(final SelectionEvent e) {

				// use wizard to coordinate paging
				Wizard wizard = new Wizard() {

					/**
					* @see org.eclipse.jface.wizard.Wizard#performFinish()
					*/
					@Override
					public boolean performFinish() {
						// Finishing does nothing; the chosen address is read from the page after
						// the dialog returns OK.
						return true;
					}
				};

				// create filter
				ViewerFilter filter = new ViewerFilter() {
					/** 
					 * @see org.eclipse.jface.viewers.ViewerFilter#select(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
					 */
					@Override
					public boolean select(final Viewer viewer, final Object parentElement, final Object element) {
						boolean select = true;

						// show only external serer bus members
						if (element instanceof BusTypeInfo) {
							BusTypeInfo info = (BusTypeInfo) element;
							// The selection dialog shows only the external server application bus
							// type and, below it, only this page's own provider; other element
							// kinds pass through.
							select = info.getName().equals("com.ibm.jsdt.eclipse.bustypes.ExternalServerApplication");
						} else if (element instanceof BusMember) {
							BusMember member = (BusMember) element;
							select = member.getInstanceId().equals(BBPModifiableVariablesPage.this.getProvider().getId());
						}

						return select;
					}

				};

				// create page
				BusAttributeSelectionPage basp = new BusAttributeSelectionPage("Add shared data", null,
						UiPlugin.getResourceString("bbp_modify_variables_select_variable"), UiPlugin.getResourceString("bbp_modify_variables_select_variable_desc"), BBPModifiableVariablesPage.this.busClone, filter);

				// add page
				wizard.addPage(basp);
				basp.setExpandAll(true);

				// launch the dialog
				WizardDialog dialog = new WizardDialog(BBPModifiableVariablesPage.this.getShell(), wizard);
				wizard.setWindowTitle(UiPlugin.getResourceString("bbp_modify_variables_select_variable_title"));

				// set the address into the text box
				int rc = dialog.open();
				if (rc == Window.OK) {
					// The formatted address is inserted into the arguments text only when the
					// dialog closes with OK.
					BBPModifiableVariablesPage.this.argumentsText.getStyledText().insert(BusVariableUtils.createFormattedBusAddress(basp.getSelectedAddress()));
				}
			}

		});

		// make the selection
		String arguments = this.getCustomAppInfo().getModifiableVariableArguments();
		if (arguments != null) {
			this.argumentsText.setText(arguments);

			// get participants from the address to add to bus clone
			List<AttributeParticipant> participantList = BusVariableUtils.getConsumerParticipantsFromString(this.argumentsText.getText(), this.getConsumer().getId());
			// Restoring saved arguments must also set the participants, since the modify listener
			// is what normally does it.
			this.busClone.setAttributeParticipants(this.getConsumer(), participantList.toArray(new AttributeParticipant[] {}));
		}
	}

	/**
	 * Update the enabled state of the widgets.
	 */
	private void updateScriptWidgetsEnabledState() {

		// enable state
		boolean enable = this.getCustomAppInfo().isVariableSelectedForModificationAfterDeployment() && this.enableScriptButton.getSelection();

		// enable the checkbox
		boolean scriptButtonEnabled = this.getCustomAppInfo().isVariableSelectedForModificationAfterDeployment();
		this.enableScriptButton.setEnabled(scriptButtonEnabled);
		// With no variable checked, the checkbox is disabled and the model's script flag is
		// cleared; the checkbox keeps its selection, so doIsPageComplete also tests isEnabled.
		if (!scriptButtonEnabled) {
			this.getCustomAppInfo().setModifiableVariableScriptEnabled(false);
		}

		this.locationLabel.setEnabled(enable);
		this.locationCombo.setEnabled(enable);
		this.componentLabel.setEnabled(enable);
		this.componentCombo.setEnabled(enable);
		this.scriptLabel.setEnabled(enable);
		this.scriptText.setEnabled(enable);
		this.argumentsLabel.setEnabled(enable);
		this.argumentsText.setEnabled(enable);
		this.insertVariableButton.setEnabled(enable);

		// update buttons
		this.updateButtons();
	}

	/**
	 * Update the visible state of the component and text box. 
	 */
	private void updateComponentWidgetsVisibleState() {

		// visible state
		boolean visible = "relative".equals(this.getCustomAppInfo().getModifiableVariablePathType());

		// The location combo is created first and its listener calls this method, so the component
		// widgets can still be null here; the guard skips the update until they exist.
		if (this.componentLabel != null) {
			((GridData) this.componentLabel.getLayoutData()).exclude = !visible;
			this.componentLabel.setVisible(visible);
			((GridData) this.componentCombo.getLayoutControl().getLayoutData()).exclude = !visible;
			this.componentCombo.setVisible(visible);
			((GridData) this.comboSpacerLabel.getLayoutData()).exclude = !visible;
			this.comboSpacerLabel.setVisible(visible);
			((GridData) this.comboBeginSpacer.getLayoutData()).exclude = !visible;
			this.comboBeginSpacer.setVisible(visible);

			// layout
			this.componentLabel.getParent().layout();
		}
	}

	/**
	 * Intialize the viewer content.
	 */
	private void intializeViewerContent() {

		// get the variables
		if (this.variableList == null) {
			// Loaded here only on first creation, before doPreEnterPanelActions has run.
			this.variableList = this.getCustomAppInfo().getVariablesElibibleForPostDeploymentModification();
		}
		this.variableSelectionViewer.setInput(this.variableList);

		// set the selected variables
		for (CustomAppVariable variable : this.variableList) {

			// determine if the variable is select for post deployment modification
			Object value = variable.getData().get("bbpModifiableAfterDeployment");

			// update state
			if (value != null && value instanceof Boolean) {
				this.variableSelectionViewer.setChecked(variable, ((Boolean) value).booleanValue());
			}
		}
	}

	/**
	 * Populate the combo.
	 */
	private void populateComponentCombo() {
		// The current text is kept so the selection can be reapplied after the items are replaced.
		String originalText = this.componentCombo.getCombo().getText();

		// get the components
		this.validComponentsMap = new HashMap<String, String>();

		// get all the components
		Map<String, String> titleMap = this.getWizard().getBbpAppContext().getComponentTitleMap();
		List<String> installationLocationList = this.getWizard().getBbpAppContext().getProvidesInstallationLocationList();

		// get context for all members
		Map<String, List<String>> contextMap = this.getWizard().getBbpAppContext().getComponentContextMap();

		// get context for component
		List<String> contextList = this.getWizard().getBbpComponentContext().getContexts();

		// build list of valid components, note that the contexts have to match up
		for (String component : titleMap.keySet()) {
			List<String> componentContextList = contextMap.get(component);
			// A component qualifies only if it provides an installation location and its contexts
			// include all of the current component's; with current contexts [A, B], a component
			// with [A, B, C] qualifies and one with [A] does not.
			if (componentContextList != null && componentContextList.containsAll(contextList) && installationLocationList.contains(component)) {
				this.validComponentsMap.put(component, titleMap.get(component));
			}
		}

		// if the user specified the current component gets deployed to another location
		// or to a variable path, it's ok to let the current component be selected
		String fixedPath = this.getCustomAppInfo().getInstallLocationFixedPath();
		String variableName = this.getCustomAppInfo().getInstallLocationVariableName();
		// The current component may be picked only if it installs to a fixed path or a variable
		// path; otherwise it is removed even if it passed the context check.
		if ((fixedPath != null && fixedPath.trim().length() != 0) || (variableName != null && variableName.trim().length() != 0)) {
			this.validComponentsMap.put(this.getWizard().getBbpComponentContext().getComponentId(), this.getWizard().getBbpComponentContext().getTitle());
		} else {
			this.validComponentsMap.remove(this.getWizard().getBbpComponentContext().getComponentId());
		}

		// add items
		this.componentCombo.getCombo().setItems(this.validComponentsMap.values().toArray(new String[0]));

		this.componentCombo.getCombo().setText(originalText);
	}

	/** 
	 * @see com.ibm.jsdt.eclipse.ui.wizards.customapp.pages.CustomWizardPage#getNextPage()
	 */
	@Override
	public IWizardPage getNextPage() {
		IWizardPage nextPage = null;

		// get the installation location page
		InstallationLocationPage installationPage = (InstallationLocationPage) this.getWizard().getNameToPageMap().get(InstallationLocationPage.class.getName());

		// go to the invocation page of the installation location page
		nextPage = installationPage.getInstallInvocationPage();

		return nextPage;
	}

	/**
	 * Populate the bus clone with participants.
	 */
	private void populateBusClone() {

		// create list of participants
		List<AttributeParticipant> participantList = new ArrayList<AttributeParticipant>();
		String id = this.getWizard().getBbpComponentContext().getComponentId();
		String title = this.getWizard().getBbpComponentContext().getTitle();

		// does the bus member exist
		if (!this.busClone.doesBusMemberExist("com.ibm.jsdt.eclipse.bustypes.CustomAppInfoType", id)) {
			this.busClone.createBusMember("com.ibm.jsdt.eclipse.bustypes.CustomAppInfoType", id, title, null);
		}

		// loop through the variables build list of participants
		for (CustomAppVariable variable : this.variableList) {

			// get the type of the bus variable
			String type = (String) variable.getData().get("abstract_variable_type");

			// get the preset if present
			String preset = (String) variable.getData().get("abstract_variable_preset");

			// determine if this variable will show up in the bus
			if (type != null && preset != null) {
				Map<String, String> dataMap = new HashMap<String, String>();

				// determine the bus variable type
				String attributeType = "";

				if (type.equals(VariablesModel.VariableType.STRING.toString()) && preset.equals("network_host")) {
					attributeType = "HOSTNAMES";
				} else if (type.equals(VariablesModel.VariableType.URL.toString())) {
					attributeType = "URLS";
				} else if (type.equals(VariablesModel.VariableType.PORT.toString()) && preset.equals("network_port")) {
					attributeType = "PORTS";
				}

				// set the display name
				dataMap.put("DISPLAY_NAME", variable.getName());

				// create participant
				participantList.add(new AttributeParticipant("com.ibm.jsdt.eclipse.bustypes.ExternalServerApplication", "defaultInstance", attributeType + "/" + id + "-" + variable.getName(), this.getProvider().getId(), dataMap, AttributeParticipant.ParticipantType.PROVIDER, null));
			}
		}

		// update the provider
		this.busClone.setAttributeParticipants(this.getProvider(), participantList.toArray(new AttributeParticipant[] {}));
	}

	/**
	 * @return an IBusMemberProvider that provides variable info.
	 */
	private IBusMemberProvider getProvider() {
		// Created once and registered with the bus under its id at that time; the "_fake_provider"
		// suffix keeps it apart from the consumer, which uses the same component id.
		if (this.provider == null) {

			// create the provider
			this.provider = new IBusMemberProvider() {

				// Set by the bus through setBusStatus; null until then.
				private IStatus busStatus;

				/** 
				 * @see com.ibm.eec.integrationbus.IBusMemberProvider#getBusStatus()
				 */
				public IStatus getBusStatus() {
					return this.busStatus;
				}

				/** 
				 * @see com.ibm.eec.integrationbus.IBusMemberProvider#getId()
				 */
				public String getId() {
					return BBPModifiableVariablesPage.this.getWizard().getBbpComponentContext().getComponentId() + "_fake_provider";
				}

				/** 
				 * @see com.ibm.eec.integrationbus.IBusMemberProvider#getTitle()
				 */
				public String getTitle() {
					return "";
				}

				/** 
				 * @see com.ibm.eec.integrationbus.IBusMemberProvider#setBusStatus(org.eclipse.core.runtime.IStatus)
				 */
				public void setBusStatus(IStatus armBusStatus) {
					this.busStatus = armBusStatus;
				}

			};
			this.busClone.addBusMemberProvider(this.provider.getId(), this.provider);
		}
		return this.provider;
	}

	/**
	 * @return an IBusMemberProvider that consumes variable info.
	 */
	private IBusMemberProvider getConsumer() {
		// Created once and registered under the component id plus "_fake_consumer", distinct from
		// the provider's id.
		if (this.consumer == null) {

			// create the consumer
			this.consumer = new IBusMemberProvider() {

				private IStatus busStatus;

				/** 
				 * @see com.ibm.eec.integrationbus.IBusMemberProvider#getBusStatus()
				 */
				public IStatus getBusStatus() {
					return this.busStatus;
				}

				/** 
				 * @see com.ibm.eec.integrationbus.IBusMemberProvider#getId()
				 */
				public String getId() {
					return BBPModifiableVariablesPage.this.getWizard().getBbpComponentContext().getComponentId() + "_fake_consumer";
				}

				/** 
				 * @see com.ibm.eec.integrationbus.IBusMemberProvider#getTitle()
				 */
				public String getTitle() {
					return "";
				}

				/** 
				 * @see com.ibm.eec.integrationbus.IBusMemberProvider#setBusStatus(org.eclipse.core.runtime.IStatus)
				 */
				public void setBusStatus(IStatus armBusStatus) {
					this.busStatus = armBusStatus;
				}

			};
			this.busClone.addBusMemberProvider(this.consumer.getId(), this.consumer);
		}
		return this.consumer;
	}

	/**
	 * @return the absolutePathValidator
	 */
	public Validator getAbsolutePathValidator() {
		if (this.absolutePathValidator == null) {
			this.absolutePathValidator = ValidatorFactory.getUnixPathValidator();
		}
		return this.absolutePathValidator;
	}

	/**
	 * @return the relativePathValidator
	 */
	public Validator getRelativePathValidator() {
		if (this.relativePathValidator == null) {
			this.relativePathValidator = ValidatorFactory.getUnixPathValidator();
			// This is the same kind of Unix path validator as for absolute paths, but with its
			// valid prefixes cleared.
			this.relativePathValidator.setValidPrefixes(new String[] {});
		}
		return this.relativePathValidator;
	}
}
