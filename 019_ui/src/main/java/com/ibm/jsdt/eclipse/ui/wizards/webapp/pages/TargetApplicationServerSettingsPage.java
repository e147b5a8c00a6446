package com.ibm.jsdt.eclipse.ui.wizards.webapp.pages;

import com.ibm.eec.fef.core.models.Validator;
import com.ibm.eec.fef.ui.decorated.DecoratedAbstractField;
import com.ibm.eec.fef.ui.dialogs.MultipleInputDialog;
import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.wizards.util.variables.SpinnerVariable;
import com.ibm.jsdt.eclipse.ui.wizards.webapp.WebAppArgumentValueWrapper;
import com.ibm.jsdt.eclipse.ui.wizards.webapp.WebApplicationProjectWizard;
import com.ibm.jsdt.eclipse.webapp.configuration.ApplicationServerSettings;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;

/**
 * Prompts the user for additional application server customizations.
 */
public class TargetApplicationServerSettingsPage extends AbstractConfigurationPage<ApplicationServerSettings> {

	@SuppressWarnings("unused")
	private static final String copyright = "(C) Copyright IBM Corporation 2007, 2008."; //$NON-NLS-1$

	/** Check box to enable/disable the customizations. */
	private Button enabledCheckbox;

	/** Composite that specific customizations are added to, lets them be disabled. */
	private Composite body;

	/** Exposes classpath customizations. */
	private TableViewer classpathViewer;

	/** Exposes boot classpath customizations. */
	private TableViewer bootClasspathViewer;

	/** Exposes system property customizations. */
	private TableViewer systemProperties;

	/** Variable for the initial heap size. */
	private SpinnerVariable initialHeapSize;

	/** Variable for the maximum heap size. */
	private SpinnerVariable maxHeapSize;

	/** Variable for the number of output logs to keep. */
	private SpinnerVariable outputLogCount;

	/** Variable for the number of error logs to keep. */
	private SpinnerVariable errorLogCount;

	/** Validator for the output log spinner. */
	private Validator outputLogValidator;

	/** Validator for the error log spinner. */
	private Validator errorLogValidator;

	/**
	 * Creates an application server settings page for the given settings to be retrieved from/saved to.
	 * configuration.
	 * @param configuration the configuration object to retrieve from/save to.
	 */
	public TargetApplicationServerSettingsPage(ApplicationServerSettings configuration) {
		super("TargetSettings", "webapp_wizard_application_server_settings_page", configuration); //$NON-NLS-1$ //$NON-NLS-2$
		this.setTitle(UiPlugin.getResourceString("webapp_app_server_settings_title")); //$NON-NLS-1$
		this.setDescription(UiPlugin.getResourceString("webapp_app_server_settings_description")); //$NON-NLS-1$
		setImageDescriptor(ImageManager.getImageDescriptor("banners/AppServer.gif")); //$NON-NLS-1$
	}//end TargetApplicationServerSettingsPage(ApplicationServerSettings)

	public void setConfigurationObject(ApplicationServerSettings config) {
		super.setConfigurationObject(config);
		setFromConfig();
	}//end setConfigurationObject(ApplicationServerSettings)

	/**
	 * Updates the controls from the configuration object on the UI thread.
	 */
	private void setFromConfig() {
		// syncExec runs the update on the UI thread and blocks until it finishes, so this can be
		// called from any thread. Each control is null-checked or dispose-checked because the
		// configuration can be set before doCreateControl has built them or after they are
		// disposed.
		Display.getDefault().syncExec(new Runnable() {
			public void run() {
				if (getConfigurationObject() != null) {
					if (classpathViewer != null && !classpathViewer.getControl().isDisposed()) {
						classpathViewer.setInput(getConfigurationObject().getServerClasspathFiles());
					}
					if (bootClasspathViewer != null && !bootClasspathViewer.getControl().isDisposed()) {
						bootClasspathViewer.setInput(getConfigurationObject().getServerBootClasspathFiles());
					}
					if (systemProperties != null && !systemProperties.getControl().isDisposed()) {
						systemProperties.setInput(getConfigurationObject().getSystemProperties());
					}
					if (initialHeapSize != null) {
						initialHeapSize.setConfigurableValue(new WebAppArgumentValueWrapper(getConfigurationObject().getInitialHeapSize()));
					}
					if (maxHeapSize != null) {
						maxHeapSize.setConfigurableValue(new WebAppArgumentValueWrapper(getConfigurationObject().getMaximumHeapSize()));
					}
					if (outputLogCount != null) {
						outputLogCount.setConfigurableValue(new WebAppArgumentValueWrapper(getConfigurationObject().getOutputLogBackupCount()));
						// The validator is set again after the value is replaced, so the minimum
						// of 1 keeps applying to the new value.
						outputLogCount.setValidator(outputLogValidator);
					}
					if (errorLogCount != null) {
						errorLogCount.setConfigurableValue(new WebAppArgumentValueWrapper(getConfigurationObject().getErrorLogBackupCount()));
						errorLogCount.setValidator(errorLogValidator);
					}
					if (enabledCheckbox != null && !enabledCheckbox.isDisposed()) {
						// The stored flag is parsed with parseBoolean, so any value other than
						// "true" (case-insensitive), including null, leaves the box unchecked.
						enabledCheckbox.setSelection(Boolean.parseBoolean(getConfigurationObject().getModifySettings().getValue()));
						// updateEnabled dereferences body and all three viewers without null
						// checks. It is reached only once the checkbox exists, and doCreateControl
						// builds them all before calling setFromConfig.
						updateEnabled();
						updateButtons();
					}
				}
			}
		});
	}//end setFromConfig()

	public void doCreateControl(Composite parent) {

		parent.setLayout(GridLayoutFactory.swtDefaults().create());

		enabledCheckbox = new Button(parent, SWT.CHECK);
		enabledCheckbox.setText(UiPlugin.getResourceString("webapp_app_server_settings_checkbox")); //$NON-NLS-1$
		enabledCheckbox.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {

				// The checkbox state is stored as the string "true" or "false", which
				// setFromConfig reads back with parseBoolean.
				getConfigurationObject().getModifySettings().setUserValue(Boolean.toString(enabledCheckbox.getSelection()));
				updateEnabled();
				updateButtons();
			}
		});

		body = new Composite(parent, SWT.NONE);
		body.setLayout(GridLayoutFactory.fillDefaults().numColumns(2).create());
		body.setLayoutData(GridDataFactory.fillDefaults().grab(true, true).create());
		

		//setup heap size
		initialHeapSize = new SpinnerVariable("", new WebAppArgumentValueWrapper(getConfigurationObject().getInitialHeapSize()), ((WebApplicationProjectWizard)getWizard()).getWrapperMapper()); //$NON-NLS-1$
		initialHeapSize.setLabelText(UiPlugin.getResourceString("webapp_app_server_settings_initial_heap")); //$NON-NLS-1$
		initialHeapSize.setDeferredStateLocked(true);
		initialHeapSize.createControl(body);
		initialHeapSize.addModifyListener(this);
		maxHeapSize = new SpinnerVariable("", new WebAppArgumentValueWrapper(getConfigurationObject().getMaximumHeapSize()), ((WebApplicationProjectWizard)getWizard()).getWrapperMapper()); //$NON-NLS-1$
		maxHeapSize.setLabelText(UiPlugin.getResourceString("webapp_app_server_settings_maximum_heap")); //$NON-NLS-1$
		maxHeapSize.setDeferredStateLocked(true);
		maxHeapSize.createControl(body);
		maxHeapSize.addModifyListener(this);

		//output log
		outputLogValidator = new Validator();
		// At least one output log backup must be kept, so 0 is rejected.
		outputLogValidator.setMinimumValue(1);
		outputLogCount = new SpinnerVariable("", new WebAppArgumentValueWrapper(getConfigurationObject().getOutputLogBackupCount()), ((WebApplicationProjectWizard)getWizard()).getWrapperMapper()); //$NON-NLS-1$
		outputLogCount.setLabelText(UiPlugin.getResourceString("webapp_app_server_settings_output_log_count")); //$NON-NLS-1$
		outputLogCount.setDeferredStateLocked(true);
		outputLogCount.setValidator(outputLogValidator);
		outputLogCount.createControl(body);
		outputLogCount.addModifyListener(this);
		// Only the two log spinners are added to getVariables(). The heap spinners are checked
		// directly against each other in doIsPageComplete.
		getVariables().add(outputLogCount);

		//error log
		errorLogValidator = new Validator();
		// At least one error log backup must be kept, so 0 is rejected.
		errorLogValidator.setMinimumValue(1);
		errorLogCount = new SpinnerVariable("", new WebAppArgumentValueWrapper(getConfigurationObject().getErrorLogBackupCount()), ((WebApplicationProjectWizard)getWizard()).getWrapperMapper()); //$NON-NLS-1$
		errorLogCount.setLabelText(UiPlugin.getResourceString("webapp_app_server_settings_error_log_count")); //$NON-NLS-1$
		errorLogCount.setDeferredStateLocked(true);
		errorLogCount.setValidator(errorLogValidator);
		errorLogCount.createControl(body);
		errorLogCount.addModifyListener(this);
		getVariables().add(errorLogCount);

		Label label = new Label(body, SWT.NONE);
		label.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));
		label.setText(UiPlugin.getResourceString("webapp_app_server_settings_classpath_files")); //$NON-NLS-1$

		Composite classpathComposite = new Composite(body, SWT.NONE);
		classpathComposite.setLayout(GridLayoutFactory.fillDefaults().numColumns(2).create());
		// The table is indented by the decoration width so it lines up with the decorated spinner
		// fields above it.
		classpathComposite.setLayoutData(GridDataFactory.fillDefaults().grab(true, true).indent(DecoratedAbstractField.decorationWidth, 0).create());

		classpathViewer = createBrowseWidgets(classpathComposite, getConfigurationObject().getServerClasspathFiles(), null);

		label = new Label(body, SWT.NONE);
		label.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));
		label.setText(UiPlugin.getResourceString("webapp_app_server_settings_boot_classpath_files")); //$NON-NLS-1$

		Composite bootClasspathComposite = new Composite(body, SWT.NONE);
		bootClasspathComposite.setLayout(GridLayoutFactory.fillDefaults().numColumns(2).create());
		bootClasspathComposite.setLayoutData(GridDataFactory.fillDefaults().grab(true, true).indent(DecoratedAbstractField.decorationWidth, 0).create());

		bootClasspathViewer = createBrowseWidgets(bootClasspathComposite, getConfigurationObject().getServerBootClasspathFiles(), null);

		label = new Label(body, SWT.NONE);
		label.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));
		label.setText(UiPlugin.getResourceString("webapp_app_server_settings_properties")); //$NON-NLS-1$

		Composite systemPropertiesComposite = new Composite(body, SWT.NONE);
		systemPropertiesComposite.setLayout(GridLayoutFactory.fillDefaults().numColumns(2).create());
		systemPropertiesComposite.setLayoutData(GridDataFactory.fillDefaults().grab(true, true).indent(DecoratedAbstractField.decorationWidth, 0).create());

		systemProperties = createSystemPropertiesWidgets(systemPropertiesComposite);

		// Runs last, because the fields it updates are null until the controls above have been
		// created.
		setFromConfig();
	}//end doCreateControl(Composite)

	public boolean doIsPageComplete() {
		boolean complete = true;

		// With customizations off, the page is always complete. The messages are cleared so an
		// error raised while the box was checked does not linger.
		if (enabledCheckbox == null || !enabledCheckbox.getSelection()) {
			setErrorMessage(null);
			setMessage(null);

			return true;
		}

		// The heap sizes are compared only when the base checks pass. Equal sizes are allowed, but
		// initial 512 with maximum 256 marks the page incomplete and shows the heap error.
		complete = super.doIsPageComplete();

		if (complete && (Integer.valueOf(initialHeapSize.getConfigurableValue().getValue()).intValue() >
			Integer.valueOf(maxHeapSize.getConfigurableValue().getValue()).intValue())) {
			complete = false;
			setErrorMessage(UiPlugin.getResourceString("webapp_app_server_settings_initial_heap_size_error")); //$NON-NLS-1$
		}//end if(initial.intValue() > max.intValue())

		return complete;
	}//end doIsPageComplete()

	/**
	 * Enables or diables the various controls based on if the settings should be changed.
	 */
	protected void updateEnabled() {
		UiPlugin.setEnabled(body, enabledCheckbox.getSelection());
		// Clearing the selections fires the viewers' selection listeners. For system properties
		// this disables the remove button whenever the checkbox is toggled.
		bootClasspathViewer.setSelection(StructuredSelection.EMPTY);
		classpathViewer.setSelection(StructuredSelection.EMPTY);
		systemProperties.setSelection(StructuredSelection.EMPTY);
	}//end updateEnabled()

	/**
	 * A simple key validator, nulls, empty strings, and strings containing whitespace are not allowed. Additionally
	 * quotes (single and double) and the equals sign are disabled.
	 */
	private static final IInputValidator KEY_VALIDATOR = new IInputValidator() {
		public String isValid(String newText) {
			if (newText == null || newText.length() == 0) {
				return UiPlugin.getResourceString("webapp_app_server_settings_property_key_required"); //$NON-NLS-1$
			}//end if(null or empty)

			// The whitespace check runs before the character check, so "a b\"" reports the
			// whitespace message rather than the quote.
			if (Pattern.compile("\\s").matcher(newText).find()) { //$NON-NLS-1$
				return UiPlugin.getResourceString("webapp_app_server_settings_property_no_whitespace"); //$NON-NLS-1$
			}//end if(whitespace)

			// Keys may not contain '=' although values may. The row text key=value therefore
			// always ends the key at its first '='.
			Matcher match = Pattern.compile("[\\\"'=]").matcher(newText); //$NON-NLS-1$
			if (match.find()) {
				// match.group() is the first offending character found; for ab'c= the message
				// names the quote, not the '='.
				return UiPlugin.getResourceString("webapp_app_server_settings_property_invalid_character", new Object[] { match.group() }); //$NON-NLS-1$
			}//end if(found quote or equal)

			return null;
		}//end isValid(String)
	};

	/**
	 * A simple value validator, nulls, whitespace, and empty strings are not allowed. Quotes (single and double)
	 * are not allowed as well.
	 */
	private static final IInputValidator VALUE_VALIDATOR = new IInputValidator() {
		public String isValid(String newText) {
			if (newText == null || newText.length() == 0) {
				return UiPlugin.getResourceString("webapp_app_server_settings_property_value_required"); //$NON-NLS-1$
			}//end if(null or empty)

			if (Pattern.compile("\\s").matcher(newText).find()) { //$NON-NLS-1$
				return UiPlugin.getResourceString("webapp_app_server_settings_property_no_whitespace"); //$NON-NLS-1$
			}//end if(whitespace)

			// Unlike keys, values may contain '='; only quotes and whitespace are refused.
			Matcher match = Pattern.compile("[\\\"']").matcher(newText); //$NON-NLS-1$
			if (match.find()) {
				return UiPlugin.getResourceString("webapp_app_server_settings_property_invalid_character", new Object[] { match.group() }); //$NON-NLS-1$
			}//end if(found quote)

			return null;
		}//end isValid(String)
	};

	/**
	 * Creates the widgets used by system properties.
	 * @param parent the parent composite to add them to.
	 * @return the table viewer used, has been initialized.
	 */
	@SuppressWarnings("unchecked") //nature of the beast with map.entry...
	private TableViewer createSystemPropertiesWidgets(Composite parent) {

		//setup viewer                
		final GridData data = new GridData(GridData.FILL_BOTH);
		// The width and height hints and minimums keep the table at least 100 by 40 pixels even
		// when the map is empty.
		data.widthHint = 100;
		data.minimumWidth = 100;
		data.heightHint = 40;
		data.minimumHeight = 40;
		final TableViewer viewer = new TableViewer(parent, SWT.V_SCROLL | SWT.MULTI | SWT.BORDER);
		viewer.getTable().setLayoutData(data);
		viewer.setLabelProvider(new LabelProvider() {
			public String getText(Object element) {
				// Safe only because getElements supplies the entries of a Map<String, String>.
				Map.Entry<String, String> entry = (Map.Entry<String, String>) element;
				return entry.getKey() + "=" + entry.getValue(); //$NON-NLS-1$
			}//end getText(Object)
		});//end viewer.setLabelProvider(...)
		viewer.setContentProvider(new IStructuredContentProvider() {
			public void dispose() {
				//nothing to do
			}//end diposes()

			@SuppressWarnings("unchecked")
			public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			}//end inputChanged(Viewer, Object, Object)

			public Object[] getElements(Object inputElement) {
				// The input must be a Map<String, String>. Rows follow that map's iteration order,
				// and an empty map gives an empty table.
				return ((Map<String, String>) inputElement).entrySet().toArray();
			}//end getElements(Object)
		}); //end viewer.setContentProvider(...)
		viewer.setInput(getConfigurationObject().getSystemProperties());

		//create button bar
		GridLayout layout = new GridLayout(1, false);
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		Composite buttonBar = new Composite(parent, SWT.NONE);
		buttonBar.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_BEGINNING));
		buttonBar.setLayout(layout);

		//create add button
		final Button add = new Button(buttonBar, SWT.NONE);
		add.setText(UiPlugin.getResourceString("webapp_library_add")); //$NON-NLS-1$
		add.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		add.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				MultipleInputDialog dialog = new MultipleInputDialog(getShell(),
						UiPlugin.getResourceString("webapp_app_server_settings_property_add_title"), //$NON-NLS-1$
						UiPlugin.getResourceString("webapp_app_server_settings_property_add_description"), //$NON-NLS-1$
				        UiPlugin.getResourceString("webapp_app_server_settings_property_add_key_label"), null, KEY_VALIDATOR); //$NON-NLS-1$
				dialog.addInputField("value", UiPlugin.getResourceString("webapp_app_server_settings_property_add_value_label"), null, VALUE_VALIDATOR); //$NON-NLS-1$ //$NON-NLS-2$

				if (dialog.open() == Window.OK) {
					String key = dialog.getValue();
					String value = dialog.getValue("value"); //$NON-NLS-1$
					// put replaces the value of an existing key, so adding a duplicate key updates
					// its row instead of adding a second one.
					getConfigurationObject().getSystemProperties().put(key, value);
					// The map is changed directly and the viewer does not observe it, so it must
					// be refreshed to show the change.
					viewer.refresh(true);
				}//end if(OK clicked)
			}//end widgetSelected(SelectionEvent)
		});

		//create remove button
		final Button remove = new Button(buttonBar, SWT.NONE);
		remove.setText(UiPlugin.getResourceString("webapp_library_remove")); //$NON-NLS-1$
		remove.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// Stays disabled until the selection listener sees a non-empty selection.
		remove.setEnabled(false);

		remove.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Disabled up front, since the removed rows leave nothing selected.
				remove.setEnabled(false);
				Object[] elements = ((StructuredSelection) viewer.getSelection()).toArray();
				for (Object o : elements) {
					// Entries are removed by key, and SWT.MULTI allows several selected rows to go
					// at once.
					getConfigurationObject().getSystemProperties().remove(((Map.Entry) o).getKey());
				}

				viewer.refresh(true);
				updateButtons();
			}// end widgetSelected(SelectionEvent)
		});

		viewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				// The guard avoids touching a disposed button if a selection event arrives during
				// teardown.
				if (!remove.isDisposed())
					remove.setEnabled(!event.getSelection().isEmpty());
			}//end selectionChanged(SelectionChangedEvent)
		});

		//delete key handler
		viewer.getTable().addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				// getSelectionIndex returns -1 when nothing is selected, so Delete on an empty
				// selection does nothing.
				int index = viewer.getTable().getSelectionIndex();
				if (e.keyCode == SWT.DEL && index != -1) {

					Object[] elements = ((StructuredSelection) viewer.getSelection()).toArray();
					for (Object o : elements) {
						getConfigurationObject().getSystemProperties().remove(((Map.Entry) o).getKey());
					}

					viewer.refresh(true);
					updateButtons();
				}//end if(delete)
			}//end keyPressed(KeyEvent)
		});//end viewer.addKeyListener(...)
		return viewer;
	}//end createSystemPropertiesWidgets(Composite)
}//end TargetApplicationServerSettingsPage
