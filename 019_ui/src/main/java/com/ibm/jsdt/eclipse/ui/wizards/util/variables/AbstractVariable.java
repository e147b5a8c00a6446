package com.ibm.jsdt.eclipse.ui.wizards.util.variables;

import com.ibm.eec.fef.core.models.Validator;
import com.ibm.eec.fef.ui.decorated.DecoratedAbstractField;
import com.ibm.eec.fef.ui.decorated.DecoratedComboField;
import com.ibm.eec.fef.ui.decorated.DecoratedTextField;
import com.ibm.eec.fef.ui.validation.ValidatorRulePanel;
import com.ibm.jsdt.eclipse.main.ConstantStrings;
import com.ibm.jsdt.eclipse.main.models.IConfigurableValue;
import com.ibm.jsdt.eclipse.main.models.ValidatorPresets;
import com.ibm.jsdt.eclipse.main.models.application.VariablesModel;
import com.ibm.jsdt.eclipse.main.models.common.VariableModel;
import com.ibm.jsdt.eclipse.ui.UiPlugin;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Base class for a configurable variable backed by an IConfigurableValue.
 * <p>This class provides the label, the value widget and optional detail controls that let the value
 * be set or modified during deployment.</p>
 * <p>Call createControl() to create the UI elements.  When the deferred state is not locked, the variable
 * creates its own composites for the deployment checkbox and the variable details.</p>
 */
public abstract class AbstractVariable<T extends DecoratedAbstractField> implements ModifyListener {
	
	private static final String copyright = "(C) Copyright Example Vendor 2007, 2009.";
	
	// The display name of the variable 
	private String displayName = "";
	
	// The IConfigurableValue associated with the variable
	private IConfigurableValue configurableValue;
	
	// The wrapper mapper used to store the IConfigurableValue in the data map for the variable
	private Map<String, VariableModel> wrapperMapper;
	
	/*
	 * Creation Elements (all variables have these) 
	 */
	
	// The label text to display for the variable
	private String labelText = "";
	
	// The default label text to display next to the variable name un the UI if one isn't already set.
	private String defaultVariableLabelText = null;
	
	// The default help text to display under the variable name un the UI if one isn't already set, may be null
	private String defaultVariableHelpText = null;
	
	// The ModifyListeners that will be notified when the fields change
	private Vector<ModifyListener> modifyListeners = new Vector<ModifyListener>();
	
	// The validator for the variable
	private Validator validator;
	
	// The listener listening to the validator for property changes
	private IPropertyChangeListener validatorChangeListener = new IPropertyChangeListener() {
		// Any change in the attached validator is copied into the data and triggers revalidation.
		public void propertyChange(PropertyChangeEvent event) {
			AbstractVariable.this.validatorChanged();
		}
	};
	
	// Whether the variable is currently valid or not
	private boolean valid = true; 
	
	// The last validation error to occur on the variable
	private String lastError = null;
	
	// The last validation error severity seen on the variable (0 or 1) 
	private int lastSeverity = 0;
	
	// The UI composite that is the parent of the UI elements.
	private Composite page = null;
	
	// The UI label for the widget
	private Label label = null;
	
	// The UI widget 
	private T widget = null;
	
	// The UI checkbox to represent of the widget's variable is refreshable or not
	private Button variableCheckbox = null;
	
	// The UI checkbox to represent whether the widget's value is required or not.
	private Button requiredCheckbox = null;
	
	// The list of adjustable controls directly related to the variable
	private List<Control> variableControls = new Vector<Control>();
	
	// The list of adjustable controls directly related to custom validation
	private List<Control> customValidationControls = new Vector<Control>();
	
	// The UI text box to represent what the UI label of the variable shall become when that variable is refreshable
	private DecoratedAbstractField variableLabelTextField;
	
	// The UI text box to represent the help text to display next to the UI text box of the variable when that variable is refreshable
	private DecoratedAbstractField variableHelpTextField;
	
	/*
	 * Optional UI Elements (these are configurable on a variable by variable basis)
	 */
	// Whether the user can configure the type of the variable
	private boolean canConfigureType = false;
	
	// Whether the URL type is offered in the type viewer
	private boolean showURLType = true;
	
	// The type viewer to let the user decide which type the widget represents
	private ComboViewer variableTypeViewer;
	
	// Whether the user can configure if the variable is required or not 
	private boolean canConfigureRequiredness = false;
	
	// Whether the user variable can be let to be refreshable or not  
	private boolean deferredStateLocked = false;
	
	// Whether to hide all of the variable details or not.  
	private boolean variableDetailsHidden = false;
	
	// Whether the user can configure the validator for the variable 
	private boolean canConfigureValidator = false;
	
	// The type viewer to let the user decide what type of custom validation the widget has
	private ComboViewer validatorPresetsViewer;
	
	// The filter for the validatorPresetsViewer
	private ValidatorPresets.ValidatorPresetFilter validatorPresetsFilter;
	
	// The panel used to configure custom validation
	private ValidatorRulePanel validationPanel;
	
	// Gets the default variable type to use in the UI if one isn't set already
	protected abstract VariablesModel.VariableType getDefaultType();
	
	/**
	 * Called once from createControl with the same parent as the label; the result becomes the
	 * value widget.
	 */
	protected abstract T createWidget(Composite parent); 
	
	public AbstractVariable(String name, IConfigurableValue configurableValue, Map<String,VariableModel> wrapperMapper) {
		// With no page yet, setConfigurableValue only runs validate(), which sets the valid flag
		// and last error.
		this.setDisplayName(name);
		this.setWrapperMapper(wrapperMapper);
		this.setConfigurableValue(configurableValue);			
	}
	/**
	 * The name of the element we're getting the variable for.  
	 */
	public String getDisplayName() {
		return this.displayName;
	}
	
	/**
	 * The name of the element we're setting the variable for.  
	 */
	public void setDisplayName(String name) {
		this.displayName = name;
	}
	
	/**
	 * Gets the underlying IConfigurableValue for this Variable. This value is used to store the variable definition.
	 */
	public IConfigurableValue getConfigurableValue() {
		return this.configurableValue;
	}
	
	/**
	 * Sets the underlying IConfigurableValue for this Variable. 
	 * This method can be called multiple times.  the old configurableValue will be overwritten 
	 * and the UI for all elements will be refreshed to match the new configurableValue.
	 * 
	 * @param configurableValue The IConfigurableValue to use.  May be null, which disables the UI.
	 */
	public void setConfigurableValue( IConfigurableValue configurableValue) {
		// The listener comes off the old validator only when the value is really replaced, so
		// later edits to that validator no longer write into the new value's data. Passing the
		// same value again keeps the attached validator.
		if ( this.configurableValue != null && this.configurableValue != configurableValue ) {
			this._detachValidator();
		}
		this.configurableValue = configurableValue;
		// This reloads every widget from the new value (a no-op before createControl), then
		// revalidates. A null value disables the UI.
		this.populateWidgets();
		this.validate();
	}
	
	/**
	 * Returns the wrapper mapping for the variable.  Used when loading and saving the variable XML.
	 */
	private Map<String,VariableModel> getWrapperMapper() {
		return this.wrapperMapper;
	}
	
	/**
	 * Sets the wrapper mapping for the variable.  Used when loading and saving the variable XML.
	 * 
	 * @param wrapperMapper The wrapper mapping to use.  May be null.
	 */
	private void setWrapperMapper(Map<String,VariableModel> wrapperMapper) {
		this.wrapperMapper = wrapperMapper;
	}
	
	/**
	 * <p>Returns the label text used for the variable.
   * </p>
	 * @see #setLabelText(String)
	 * @see #setLabelText(String, boolean)
	 */
	private String getLabelText() {
		if ( this.labelText == null ) {
			this.labelText = "";
		}
		return this.labelText;
	}
	
	/**
	 * <p>Convenience method to set the label text used on the variable.</p>
	 * <p>This is exactly the same as calling "setLabelText(text, true)".  So the text will be modified to end in a ":".
   * </p>
	 * 
	 * @param text The label text to use.  May be null.
	 * 
	 * @see #setLabelText(String, boolean)
	 */ 
	public void setLabelText(String text) {
		this.setLabelText(text, true);
	}
	
	/**
	 * <p>Sets the label text used on the variable.</p>
	 * 
	 * @param labelText The label text to use.  May be null.
	 * @param format Whether this method should attempt to add a ":" to the end of the string 
	 * if it does not already have one.
	 */ 
	public void setLabelText(String labelText, boolean format) {
		// Null and empty both become "". Format appends ConstantStrings.COLON unless the text
		// already ends in ":" or in that constant.
		if ( labelText == null || labelText.length() == 0 ) {
			labelText = "";
		}else if ( format && !labelText.endsWith(":") && !labelText.endsWith(ConstantStrings.COLON)) {
			labelText = labelText + ConstantStrings.COLON;
		}
		this.labelText = labelText;
		if (this.getLabel() != null && !this.getLabel().isDisposed()) {
			this.getLabel().setText(this.getLabelText());
			// Only the label is laid out again, since its width may have changed.
			this.getPage().layout(new Control[] {this.getLabel()});
		}
	}
	
	/**
	 * The default label to display next to the variable for the UI if we can't find one
	 */
	private String getDefaultVariableLabelText() {
		return this.defaultVariableLabelText;
	}
	
	/**
	 * The default label to display next to the variable for the UI if we can't find one
	 */
	public void setDefaultVariableLabelText(String defaultVariableLabelText) {
		this.defaultVariableLabelText = defaultVariableLabelText;
		// Setting a default refreshes the widgets at once, so the default fills an empty label if
		// the controls exist.
		this.populateWidgets();
	}
	
	/**
	 * The default help to display next to the variable for the UI if we can't find one
	 */	
	private String getDefaultVariableHelpText() {
		return this.defaultVariableHelpText;
	}
	
	/**
	 * The default help to display next to the variable for the UI if we can't find one
	 */	
	public void setDefaultVariableHelpText(String defaultVariableHelpText) {
		this.defaultVariableHelpText = defaultVariableHelpText;
		this.populateWidgets();
	}
	
	/*
	 * PropertyChangeSupport for clients to call to track when a value changes
	 */
	private PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
	
	/**
	 * Gets the PropertyChangeSupport for a Variable.
	 * Will be notified when:
	 *   1. the type for the widget changes ("abstract_variable_type" property name) 
	 *   2. the validator preset for the widget changes ("abstract_variable_preset" property name)
	 */
	public PropertyChangeSupport getPropertyChangeSupport() {
		return this.propertyChangeSupport;
	}
	
	/**
	 * Forwards the event to all registered ModifyListeners.
	 */
	public void modifyText(ModifyEvent e) {
		for ( ModifyListener listener : this.modifyListeners ) {
			listener.modifyText(e);
		}
	}
	
	/**
	 * You should call this method if you need to be notified when any field changes on this variable,
	 * even internal changes not provided by ModifyListeners triggered by the variable's UI widgets.
	 */
	public void addModifyListener(ModifyListener l) {
		// A listener already registered is not added twice.
		if ( !this.modifyListeners.contains(l) )
			this.modifyListeners.add(l);
	}
	
	/**
	 * Removes an added ModifyListener from the list.
	 */
	public boolean removeModifyListener(ModifyListener l) {
		return this.modifyListeners.remove(l);
	}
	
	/**
	 * Sets whether a refreshable variable can be added when the user clicks on
	 * "set variable during deployment" button.  This feature only comes into 
	 * play when the user configures a variable using the UI elements provided
	 * by createControl().
	 * 
	 * @param isLocked True to lock the refreshable variable feature so a variable won't be added.
	 */
	public void setDeferredStateLocked(boolean isLocked) {
		// These options shape the controls built by createControl, so they are fixed once the
		// widget exists.
		if ( this.getWidget() != null ) {
			throw new UnsupportedOperationException("Cannot be set after createControl() is called");
		}
		this.deferredStateLocked = isLocked;
	}
	
	/**
	 * By default the variable details are shown - set this to true to hide those details.
	 * This will only affect the appearance of the composite if createControl(...) is called.
	 * 
	 * @param hidden True to hide the variable details composite, false to show it.
	 */
	public void setVariableDetailsHidden(boolean hidden) {
		if ( this.getWidget() != null ) {
			throw new UnsupportedOperationException("Cannot be set after createControl() is called");
		}
		this.variableDetailsHidden = hidden;
	}
	
	public void setCanConfigureValidator(boolean canConfigureValidator) {
		if ( this.getWidget() != null ) {
			throw new UnsupportedOperationException("Cannot be set after createControl() is called");
		}
		this.canConfigureValidator = canConfigureValidator;
	}
	
	public void setShowURLType (boolean showURLType) {
		if ( this.getWidget() != null ) {
			throw new UnsupportedOperationException("Cannot be set after createControl() is called");
		}
		this.showURLType = showURLType;
	}
	
	
	public ValidatorPresets.IValidatorPreset getPreset() {
		ValidatorPresets.IValidatorPreset preset = null;
		try {
			// Any failure yields null, including a null configurableValue or a missing or unknown
			// preset ID.
			preset = ValidatorPresets.getPreset((String)this.getConfigurableValue().getData().get("abstract_variable_preset"));
		} catch ( Exception e ) {}
		return preset;
	}
	
	public void setPreset(ValidatorPresets.IValidatorPreset preset) {
		this.checkConfigurableValue();
		// Layout is deferred while type, preset, validator and panel all change, so the page lays
		// out once at the end. SWT counts nested defer calls, so when setType calls this, the
		// inner release does not end the outer deferral.
		if (this.getPage() != null) {
			this.getPage().setLayoutDeferred(true);
		}
		// This fires before the new ID is stored so getPreset() still returns the old preset as
		// the event's old value.
		this.getPropertyChangeSupport().firePropertyChange("abstract_variable_preset", this.getPreset(), preset);
		// The ID is stored before the viewer selection changes, so the selection event triggered
		// below reads this preset back and does not call setPreset again.
		this.getConfigurableValue().getData().put("abstract_variable_preset", preset.getID());
		StructuredSelection newSelection = (preset == null) ? StructuredSelection.EMPTY : new StructuredSelection(preset); 
		if ( this.validatorPresetsViewer != null && !this.validatorPresetsViewer.getSelection().equals(newSelection)) {
			this.validatorPresetsViewer.setSelection(newSelection);
		}
		// The preset builds the validator from the current one. _setValidator then detaches the
		// old validator, syncs the data and revalidates.
		this._setValidator(preset.getValidator(this.getValidator()));
		this.updateValidationLayout();
		if ( this.getPage() != null ) {
			this.getPage().setLayoutDeferred(false);
		}
	}
	
	
	/**
	 * Sets whether the user can make the variable required with the
	 * "make variable required" checkbox.  This feature only comes into 
	 * play when the user configures a variable using the UI elements provided
	 * by createControl().
	 * 
	 * @param isRequirable
	 */
	public void setCanConfigureRequiredness(boolean isRequirable) {
		if ( this.getWidget() != null ) {
			throw new UnsupportedOperationException("Cannot be set after createControl() is called");
		}
		this.canConfigureRequiredness = isRequirable;
	}
	
	/**
	 * Sets whether the type is configurable.  
	 * This will only affect the appearance of the composite if createControl(...) is called.
	 * 
	 * @param canConfigureType
	 */
	public void setCanConfigureType(boolean canConfigureType) {
		if ( this.getWidget() != null ) {
			throw new UnsupportedOperationException("Cannot be set after createControl() is called");
		}
		this.canConfigureType = canConfigureType;
	}
	
	
	/**
	 * Gets the VariableType that the variable represents.
	 */
	public VariablesModel.VariableType getType() {
		VariablesModel.VariableType type = null;
		try {
			// The stored enum name is parsed back, and NUMERIC with a port attribute of "true" is
			// upgraded to PORT and written back, so later reads see PORT directly. Any failure
			// falls back to getDefaultType(), including a missing key, an unknown name or a null
			// configurableValue.
			type = VariablesModel.VariableType.valueOf((String)this.getConfigurableValue().getData().get("abstract_variable_type"));
			if (type == VariablesModel.VariableType.NUMERIC && isPort()) {
				type = VariablesModel.VariableType.PORT;
				getConfigurableValue().getData().put("abstract_variable_type", type.name());
			}
		} catch ( Exception e ) {
			type = getDefaultType();
		}
		return type; 
	}
	
	/**
	 * Sets the type of the value and updates the type and validator controls if they exist.
	 * 
	 * @param type The type of the value.  
	 */	
	public void setType(VariablesModel.VariableType type) {
		this.checkConfigurableValue();
		if (this.getPage() != null) {
			this.getPage().setLayoutDeferred(true);
		}
		// This fires before the data is written, so getType() still yields the old type for the
		// old value and for listeners. PropertyChangeSupport skips the event when the old and new
		// values are equal and non-null.
		this.getPropertyChangeSupport().firePropertyChange("abstract_variable_type", this.getType(), type);
		// Two keys are kept: "variable_type" holds the type's node name, while getType() reads
		// only the enum name under "abstract_variable_type".
		this.getConfigurableValue().getData().put("variable_type", type.getNodeName());
		this.getConfigurableValue().getData().put("abstract_variable_type", type.name());
		StructuredSelection newSelection = (type == null) ? StructuredSelection.EMPTY : new StructuredSelection(type); 
		if ( this.variableTypeViewer != null && !this.variableTypeViewer.getSelection().equals(newSelection)) {
			this.variableTypeViewer.setSelection(newSelection);
		}
		// The preset filter is retargeted before setPreset so the presets viewer lists only
		// presets for the new type when its selection is set.
		if ( this.validatorPresetsViewer != null && this.validatorPresetsFilter != null ) {
			this.validatorPresetsFilter.type = type;
			this.validatorPresetsViewer.refresh();
		}
		// The preset is re-derived for the new type from the current preset and validator, and
		// setPreset then rebuilds the validator from it.
		this.setPreset(ValidatorPresets.getPresetFor(type, this.getPreset(), this.getValidator()));
		if ( this.validationPanel != null ) {
			this.validationPanel.setLockedRules(type.getLockedRuleTypes());
		}
		if ( this.getPage() != null ) {
			this.getPage().setLayoutDeferred(false);
		}
	}
	
	/**
	 * Gets the validator the variable currently utilizes.  May be null.
	 * 
	 * Changes to this validator are copied into the variable's ConfigurableValue data
	 * through the Validator's property change listener support.
	 */
	public Validator getValidator() {
		return this.validator;
	}
	
	/**
	 * Sets the custom validator associated with the variable.  May be set to null to say there is no custom validator
	 * associated.
	 * 
	 * @param validator The validator to use.  May be null.
	 */
	public void setValidator(Validator validator) {
		this.checkConfigurableValue();
		this._setValidator(validator);
		// "custom" is passed as the preset hint, so a hand-built validator maps to a preset that
		// fits it. setPreset then rebuilds the validator from that preset, passing this one in.
		this.setPreset(ValidatorPresets.getPresetFor(this.getType(), ValidatorPresets.getPreset("custom"), validator));
	}
	
	private void _setValidator(Validator validator) {
		// Detaching first stops the previous validator from pushing its attributes into the data
		// once it is replaced.
		this._detachValidator();
		// The validator is adjusted to fit the current type before it is attached and shown in the
		// panel.
		validator = getType().complyifyValidator(validator);
		this._attachValidator(validator);
		if ( this.validationPanel != null ) {
			this.validationPanel.setValidator(validator);
		}
		// always sync the data and revalidate because the validator changed
		this.validatorChanged();
	}
	
	private void _detachValidator() {
		if (this.validator != null) { 
			this.validator.removePropertyChangeListener(this.validatorChangeListener);
		}
		this.validator = null;
	}
	
	private void _attachValidator(Validator validator) {
		this._detachValidator();
		this.validator = validator;
		if ( this.validator != null ) {
			this.validator.addPropertyChangeListener(this.validatorChangeListener);
		}
	}
	
	/**
	 * Called when the validator has changed.  Copies the validator settings into the
	 * ConfigurableValue data and revalidates.
	 */
	private void validatorChanged() {
		if ( this.getConfigurableValue() != null ) {
			if (this.getValidator() == null ) {
				// Clear all validator settings
				this.getConfigurableValue().getData().keySet().removeAll(new Validator().getAttributeMap().keySet());
			} else {
				// Replace all validator settings only, leaving all other values
				this.getConfigurableValue().getData().putAll(this.getValidator().getAttributeMap());
			}
			this.validate();
		}
	}
	
	/**
	 * Returns the last validation error to occur on the variable, or null if there was no error.
	 */
	public String getLastError() {
		return this.lastError;
	}
	
	/**
	 * Returns the last error severity seen on this variable.
	 * 
	 * @return 0 for no error, 1 for a validator error.
	 */
	public int getLastSeverity() {
		return this.lastSeverity;
	}
	
	/**
	 * Returns true if the last validation found no errors.
	 */
	public boolean isValid() {
		return this.valid;
	}
	
	/**
	 * Performs validation on the variable and sets the valid flag for the state it
	 * detects.
	 * 
	 * Checks for a missing required value, custom validator errors, and a missing 
	 * variable label for variables that are refreshable.  
	 */
	private boolean validate() {
		// Every run starts from a clean state, so an error fixed since the last run clears the
		// flag, the message and the tooltips.
		this.valid = true;
		this.lastError = null;
		this.lastSeverity = 0;
		
		boolean widgetError = false;
		String widgetHover = null;
		String labelHover = null;
		
		if ( this.getConfigurableValue() != null ) {
			// A missing required value takes precedence over validator errors. It is not an error
			// while the variable is deferred, since the value is then supplied during deployment.
			if ( this.getRequired() && this.getValue().length() == 0 && !this.getVariableEnabled() ) {
				if (this.getDisplayName() != null  && this.getDisplayName().length() > 0 ) {
					widgetHover = this.lastError = UiPlugin.format("variable_required", new String[] { this.getDisplayName() }); 
				} else {
					widgetHover = this.lastError = UiPlugin.getResourceString("variable_required_no_name");
				}
				this.valid = false;
			} else if ( this.getValue().length() > 0 && this.getValidator() != null && !this.getValidator().validate(this.getValue()) ){		
				widgetError = true;
				widgetHover = this.lastError = this.getValidator().getErrorMessage();
				// Only validator failures set severity 1 and mark the widget as in error; required
				// and label errors leave severity at 0.
				this.lastSeverity = 1;
				this.valid = false;
			}
			
			// A deferred variable needs a label for the deployment UI. This error is also raised
			// when a value error already exists, but it only becomes lastError when no earlier
			// error was recorded.
			if ( this.getVariableEnabled() && this.getVariableLabelText().length() == 0 ) {
				labelHover = UiPlugin.getResourceString("variable_required_label_hover");
				if ( this.lastError == null ) {
					if ( this.getDisplayName() != null && this.getDisplayName().length() > 0 ) {
						this.lastError = UiPlugin.format("variable_required_label", new String[] { this.getDisplayName() });
					} else {
						this.lastError = UiPlugin.getResourceString("variable_required_label_no_name");
					}
				}
				this.valid = false;
			}
		}
		
		if ( this.getWidget() != null ) {
			this.getWidget().setError(widgetError);
			// A null hover clears any previous tooltip.
			this.getWidget().setToolTipText(widgetHover);
		}
		
		if ( this.getVariableLabelTextField() != null ) {
			this.getVariableLabelTextField().setToolTipText(labelHover);	
		}
		
		// Listeners are notified after every validation with a null event, so they must not rely
		// on the event.
		this.modifyText(null);
		
		return this.valid;
	}
	
	/**
	 * Creates the label, field, and variable checkbox needed to be laid out
	 * for a parameterized page without a secondary composite.  
	 */
	public void createControl(Composite parent) {
		this.createControl(parent, parent);
	}
	
	/**
	 * Creates the controls that need to be shown on the page.  
	 * 
	 * page is the composite that the page will layout on screen, GridLayout control.  
	 * parent is the composite that is a child of page that controls stuff.  
	 * parent may equal page but doesn't have to. 
	 */
	public void createControl(Composite page, Composite parent) {
		this.setPage(page == null ? parent : page);
		this.setLabel(this.createLabel(parent));
		this.setWidget(this.createWidget(parent));
		this.getWidget().addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				// The value is written only when the text differs from it. setValue in turn calls
				// setText only on a difference, so programmatic updates do not loop.
				if (AbstractVariable.this.getConfigurableValue() != null && !AbstractVariable.this.getWidget().getText().equals(AbstractVariable.this.getValue())) {
					AbstractVariable.this.setValue(AbstractVariable.this.getWidget().getText());
					AbstractVariable.this.validate();
				}
			}
		});
		// Disposal removes the validator listener so later validator changes no longer sync into
		// the data or revalidate.
		this.getWidget().getControl().addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				AbstractVariable.this._detachValidator();
			}
		});
		// When the deferred state is locked, details go straight into parent and every detail
		// control is tracked on its own. Otherwise they sit in a composite under the checkbox, and
		// only that composite is tracked.
		if ( !this.variableDetailsHidden ) {
			if ( this.deferredStateLocked ) {
				this.createVariableDetails(parent);
			} else {
				GridData data = new GridData(GridData.FILL_HORIZONTAL);
				// The indent matches the decoration width so the checkbox lines up with the
				// decorated field's text.
				data.horizontalIndent = DecoratedAbstractField.decorationWidth;
				GridLayout layout = new GridLayout(1, false);
				layout.marginWidth = 0;
				layout.marginHeight = 0;
				layout.verticalSpacing = 0;
				layout.horizontalSpacing = 0;
				Composite variableComposite = new Composite(parent, SWT.NONE);
				variableComposite.setLayout(layout);
				variableComposite.setLayoutData(data);
				this.createVariableCheckbox(variableComposite);
				
				layout = new GridLayout(2, false);
				layout.marginWidth = 0;
				layout.marginHeight = 0;
				layout.verticalSpacing = 0;
				layout.horizontalSpacing = 0;
				Composite detailsComposite = new Composite(variableComposite, SWT.NONE);
				detailsComposite.setLayout(layout);
				detailsComposite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
				
				this.variableControls.add(detailsComposite);
				this.createVariableDetails(detailsComposite);
			}
		}
		this.populateWidgets();
		this.validate();
	}
	
	/**
	 * Creates the variable checkbox.
	 */
	private void createVariableCheckbox(Composite parent) {
		this.setVariableCheckbox(new Button(parent, SWT.CHECK));
		this.getVariableCheckbox().setLayoutData(new GridData());
		this.getVariableCheckbox().setText(UiPlugin.getResourceString("variable_set_during_deployment"));
		this.getVariableCheckbox().addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if ( AbstractVariable.this.getConfigurableValue() != null && AbstractVariable.this.getVariableCheckbox().getSelection() != AbstractVariable.this.getVariableEnabled()) {
					AbstractVariable.this.setVariableEnabled(AbstractVariable.this.getVariableCheckbox().getSelection());
					AbstractVariable.this.validate();
				}
			}
		});
	}
	
	/**
	 * Sets the variable checkbox selected state.  null-checks.
	 */
	private void setVariableCheckboxSelected(boolean isSelected) {
		// Selection is changed only on a real difference and never on a disposed checkbox.
		if ( this.getVariableCheckbox() != null && !this.getVariableCheckbox().isDisposed() && isSelected != this.getVariableCheckbox().getSelection() ) {
			this.getVariableCheckbox().setSelection(isSelected);
		}
	}
	
	/**
	 * Sets the enabled state of the variable checkbox.  null-checks.
	 */
	private void setVariableCheckboxEnabled(boolean enabled) {
		if ( this.getVariableCheckbox() != null ) {
			this.getVariableCheckbox().setEnabled(enabled);
		}
	}
	
	/**
	 * Sets the variable checkbox text.  null-checks, re-layouts.
	 */
	private void setVariableCheckboxText(String text) {
		if ( this.getVariableCheckbox() != null && !this.getVariableCheckbox().isDisposed() ) {
			this.getVariableCheckbox().setText(text);
			// The checkbox is laid out again because the new text may change its width.
			this.getVariableCheckbox().getParent().layout(new Control[] { this.getVariableCheckbox() });
		}
	}
	
	/**
	 * Sets the variable checkbox visibility.  null-checks.
	 */
	private void setVariableCheckboxVisible(boolean visible) {
		// Both the checkbox and its composite are excluded and hidden, so a hidden checkbox leaves
		// no gap.
		if ( this.getVariableCheckbox() != null ) {
			((GridData)this.getVariableCheckbox().getLayoutData()).exclude = !visible;
			this.getVariableCheckbox().setVisible(visible);
			this.getVariableCheckbox().getParent().setVisible(visible);
			((GridData)this.getVariableCheckbox().getParent().getLayoutData()).exclude = !visible;
		}
	}
	
	/**
	 * Creates and populates the variable details
	 */
	private void createVariableDetails(Composite parent) {
		GridData data;
		if ( this.canConfigureRequiredness ) {
			data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
			data.widthHint = 100;
			if ( this.deferredStateLocked ) {
				// In the locked layout a spacer fills the first column so the checkbox sits under
				// the fields. In the two-column details composite the checkbox spans both columns
				// instead.
				Label spacer = new Label(parent, SWT.NONE);
				spacer.setLayoutData(new GridData ());
				this.variableControls.add(spacer);
				data.horizontalIndent = DecoratedAbstractField.decorationWidth;
			} else {
				data.horizontalSpan = 2;
			}
			this.setRequiredCheckbox(new Button(parent, SWT.CHECK));
			this.getRequiredCheckbox().setLayoutData(data);
			this.getRequiredCheckbox().setText(UiPlugin.getResourceString("variable_make_required"));
			this.getRequiredCheckbox().setSelection(this.getRequired());
			this.getRequiredCheckbox().addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					// Acts only on a real change, so checkbox updates made by setRequired do not
					// call it again.
					if (AbstractVariable.this.getRequired() != AbstractVariable.this.getRequiredCheckbox().getSelection()) {
						AbstractVariable.this.setRequired(AbstractVariable.this.getRequiredCheckbox().getSelection());
					}
				}
			});
			if ( this.deferredStateLocked ) {
				this.variableControls.add(this.getRequiredCheckbox());
			}
		}
		
		Label nameLabel = new Label (parent, SWT.NONE);
		nameLabel.setText(UiPlugin.getResourceString("variable_label_label"));
		nameLabel.setLayoutData(new GridData ());
		if ( this.deferredStateLocked ) {
			this.variableControls.add(nameLabel);
		}
		
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.widthHint = 100;
		this.setVariableLabelTextField(new DecoratedTextField(parent, SWT.BORDER));
		this.getVariableLabelTextField().setLayoutData(data);
		this.getVariableLabelTextField().setRequired(true);
		this.getVariableLabelTextField().addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				if ( AbstractVariable.this.getConfigurableValue() != null && !AbstractVariable.this.getVariableLabelTextField().getText().equals(AbstractVariable.this.getVariableLabelText())) {
					AbstractVariable.this.setVariableLabelText(AbstractVariable.this.getVariableLabelTextField().getText());
					AbstractVariable.this.validate();
				}
			}
		});
		if ( this.deferredStateLocked ) {
			this.variableControls.add(this.getVariableLabelTextField().getLayoutControl());
		}
		
		Label helpLabel = new Label(parent, SWT.NONE);
		helpLabel.setText(UiPlugin.getResourceString("variable_help_label"));
		helpLabel.setLayoutData(new GridData ());
		if ( this.deferredStateLocked ) {
			this.variableControls.add(helpLabel);
		}
		
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.widthHint = 100;
		this.setVariableHelpTextField(new DecoratedTextField(parent, SWT.BORDER));
		this.getVariableHelpTextField().setLayoutData(data);
		this.getVariableHelpTextField().addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				if ( AbstractVariable.this.getConfigurableValue() != null && !AbstractVariable.this.getVariableHelpTextField().getText().equals(AbstractVariable.this.getVariableHelpText())) {
					AbstractVariable.this.setVariableHelpText(AbstractVariable.this.getVariableHelpTextField().getText());
					// Help text only notifies listeners; validate() does not check help text, so
					// no revalidation is needed.
					AbstractVariable.this.modifyText(e);
				}
			}
		});
		if ( this.deferredStateLocked ) {
			this.variableControls.add(this.getVariableHelpTextField().getLayoutControl());
		}
		
		if ( this.canConfigureType ) {
			Label variableTypeLabel = new Label(parent, SWT.NONE);
			variableTypeLabel.setText(UiPlugin.getResourceString("variable_type_label"));
			variableTypeLabel.setLayoutData(new GridData ());
			if ( this.deferredStateLocked ) {
				this.variableControls.add(variableTypeLabel);
			}

			data = new GridData(GridData.FILL_HORIZONTAL);
			data.widthHint = 100;
			DecoratedComboField presentationCombo = new DecoratedComboField(parent, SWT.BORDER | SWT.READ_ONLY);
			presentationCombo.getLayoutControl().setLayoutData(data);
			if ( this.deferredStateLocked ) {
				this.variableControls.add(presentationCombo.getLayoutControl());
			}
			
			// Keep the port attribute in sync with the selected type
			this.getPropertyChangeSupport().addPropertyChangeListener(new PropertyChangeListener() {
			    public void propertyChange(java.beans.PropertyChangeEvent evt) {
			        if (evt.getPropertyName().equals("abstract_variable_type")) {
			            AbstractVariable.this.setPort(evt.getNewValue().equals(VariablesModel.VariableType.PORT));
			        }
			    }
			});
			
			this.variableTypeViewer = new ComboViewer(presentationCombo.getCombo());
			this.variableTypeViewer.setContentProvider(new ArrayContentProvider());
			this.variableTypeViewer.setLabelProvider(new LabelProvider() {
				public String getText(Object element) {
					if ( element instanceof VariablesModel.VariableType ) {
						switch ( (VariablesModel.VariableType)element ) {
							case STRING:
								return UiPlugin.getResourceString("variable_type_text"); 
							case URL:
								return UiPlugin.getResourceString("variable_type_url"); 
							case NUMERIC:
								return UiPlugin.getResourceString("variable_type_numeric"); 
							case PORT:
								return UiPlugin.getResourceString("variable_is_port");
							case PASSWORD:
								return UiPlugin.getResourceString("variable_type_password"); 
							case BOOLEAN:
								return UiPlugin.getResourceString("variable_type_boolean"); 
							case DROP_DOWN:
								return UiPlugin.getResourceString("variable_type_combo"); 
							case FILE_PATH:
								return UiPlugin.getResourceString("variable_type_file"); 
						}
					}
					return ""; 
				}
			});
			
			if ( !this.showURLType) {
				VariablesModel.VariableType[] allTypes = VariablesModel.VariableType.values();
				//removing the URL type
				VariablesModel.VariableType[] prunedTypes = new VariablesModel.VariableType[VariablesModel.VariableType.values().length - 1];
				int ctr = 0;
				for ( VariablesModel.VariableType type : allTypes ) {
					if (type == VariablesModel.VariableType.URL) continue;
					prunedTypes [ctr++] = type;
				}
				this.variableTypeViewer.setInput(prunedTypes);
			} else {
				this.variableTypeViewer.setInput(VariablesModel.VariableType.values());
			}
			
			this.variableTypeViewer.addSelectionChangedListener(new ISelectionChangedListener() {
				public void selectionChanged(SelectionChangedEvent event) {
					if ( AbstractVariable.this.getConfigurableValue() != null ) {
						Object o = ((IStructuredSelection)event.getSelection()).getFirstElement();
						if ( o != null && o instanceof VariablesModel.VariableType ) {
							// setType stores the type before updating this viewer's selection, so
							// the selection event it triggers finds the types equal and does not
							// recurse.
							if ( o != AbstractVariable.this.getType() ) {
								AbstractVariable.this.setType((VariablesModel.VariableType)o);
							}
							
							// BOOLEAN forces the required checkbox on and disables it. Only the
							// checkbox changes; the stored required flag is left as it is, and
							// other types restore the checkbox from it.
							if ( AbstractVariable.this.getRequiredCheckbox() != null ) {
								if (o.equals(VariablesModel.VariableType.BOOLEAN)) {
									AbstractVariable.this.getRequiredCheckbox().setSelection(true);
									AbstractVariable.this.getRequiredCheckbox().setEnabled(false);
								} else {
									AbstractVariable.this.getRequiredCheckbox().setSelection(AbstractVariable.this.getRequired());
									AbstractVariable.this.getRequiredCheckbox().setEnabled(true);
								}
							}
						}
					}
				}
			});
		}
		if ( this.canConfigureValidator ) {
			data = new GridData(GridData.VERTICAL_ALIGN_CENTER);
			
			Label validationLabel = new Label(parent, SWT.NONE);
			validationLabel.setText(UiPlugin.getResourceString("variable_validation_label"));
			validationLabel.setLayoutData(data);
			if ( this.deferredStateLocked ) {
				this.variableControls.add(validationLabel);
			}

			data = new GridData(GridData.FILL_HORIZONTAL);
			data.widthHint = 100;
			DecoratedComboField validatorPresetsCombo = new DecoratedComboField(parent, SWT.BORDER | SWT.READ_ONLY);
			validatorPresetsCombo.getLayoutControl().setLayoutData(data);
			if ( this.deferredStateLocked ) {
				this.variableControls.add(validatorPresetsCombo.getLayoutControl());
			}
			
			this.validatorPresetsViewer = new ComboViewer(validatorPresetsCombo.getCombo());
			this.validatorPresetsViewer.addSelectionChangedListener(new ISelectionChangedListener() {
				public void selectionChanged(SelectionChangedEvent event) {
					if ( AbstractVariable.this.getConfigurableValue() != null ) {
						// The selection is read from the viewer rather than from the event.
						Object o = ((IStructuredSelection)AbstractVariable.this.validatorPresetsViewer.getSelection()).getFirstElement();
						if ( o != null && o instanceof ValidatorPresets.IValidatorPreset ) {
							// Presets are compared by identity; a match skips setPreset when the
							// selection was set by setPreset itself.
							if ( o != AbstractVariable.this.getPreset() ) {
								AbstractVariable.this.setPreset((ValidatorPresets.IValidatorPreset)o);
							}
						}
					}
				}
			});
			// The filter starts with the current type; setType updates it and refreshes the
			// viewer.
			this.validatorPresetsFilter = new ValidatorPresets.ValidatorPresetFilter();
			this.validatorPresetsFilter.type = this.getType();
			this.validatorPresetsViewer.addFilter(this.validatorPresetsFilter);
			
			this.validatorPresetsViewer.setLabelProvider(ValidatorPresets.LABEL_PROVIDER);
			this.validatorPresetsViewer.setContentProvider(ValidatorPresets.CONTENT_PROVIDER);
			
			this.validatorPresetsViewer.setInput(ValidatorPresets.getPresets());
			
			
			// As a spacer
			data = new GridData();
			// The spacer is hidden, zero-height and excluded at first. It is shown with the
			// validation panel to fill that row's first column.
			data.heightHint = 0;
			data.exclude = true;
			Label spacer = new Label(parent, SWT.NONE);
			spacer.setLayoutData(data);
			spacer.setVisible(false);
			if ( this.deferredStateLocked ) {
				this.variableControls.add(spacer);
			}
			this.customValidationControls.add(spacer);
			
			data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
			data.widthHint = 100;
			data.horizontalIndent = DecoratedAbstractField.decorationWidth;
			// The panel starts excluded and hidden; updateValidationLayout shows it only for a
			// customizable preset.
			data.exclude = true;
			this.validationPanel = new ValidatorRulePanel(this.getPage(), parent, SWT.NONE);
			this.validationPanel.setLayoutData(data);
			this.validationPanel.setVisible(false);
			if ( this.deferredStateLocked ) {
				this.variableControls.add(this.validationPanel);
			}
			this.customValidationControls.add(this.validationPanel);
		}
	}
	
	/**
	 * Updates the adjustable controls on the UI
	 */
	private void updateVariableLayout() {
		if ( !this.variableControls.isEmpty() ) {
			boolean enabled = this.getConfigurableValue() != null && this.getVariableEnabled();
			for ( Control control : this.variableControls ) {
				// GridData is needed here to set exclude. Controls without it get a default one.
				if ( control.getLayoutData() == null ) {
					control.setLayoutData(new GridData());
				}
				GridData data = (GridData)control.getLayoutData();
				// exclude removes the control from the grid as well as hiding it, so hidden
				// details take no space.
				data.exclude = !enabled;
				if ( !control.isDisposed() ) {
					control.setVisible(enabled);
				}
			}
			if ( enabled ) {
				if (this.getPage() != null) {
					this.getPage().setLayoutDeferred(true);
				}
				this.updateValidationLayout();
				if (this.getPage() != null) {
					this.getPage().setLayoutDeferred(false);
				}
			}
			if (this.getPage() != null) {
				// Only the variable controls are laid out again, not the whole page.
				this.getPage().layout(this.variableControls.toArray(new Control[] {}));
			}
		}
	}
	
	/**
	 * Updates the adjustable controls on the UI for custom validation
	 */
	private void updateValidationLayout() {
		// variableControls is non-empty only after the details were built, so the page is set
		// whenever this body runs.
		if ( !this.variableControls.isEmpty() ) {
			ValidatorPresets.IValidatorPreset preset = this.getPreset();
			// Custom rule controls show only when a preset exists and allows customising.
			boolean setVisible = (preset != null && preset.canCustomize()); 
			for ( Control control : this.customValidationControls ) {
				GridData data = (GridData)control.getLayoutData();
				data.exclude = !setVisible;
				if ( !control.isDisposed() ) {
					control.setVisible(setVisible);
				}
			}
			this.getPage().layout(this.customValidationControls.toArray(new Control[] {}));
		}
	}
	
	/**
	 * Populates all of the widgets on the UI based on the IConfigurableValue.
	 */
	public void populateWidgets() {
		// Nothing happens before createControl has set the page. Redraw is off and layout is
		// deferred so the many updates below show as one change.
		if ( this.getPage() != null ) {
			this.getPage().setRedraw(false);
			this.getPage().setLayoutDeferred(true);
			if ( this.getConfigurableValue() == null ) {
				this.setEnabled(false);
				// The widget exists whenever the page is set, because createControl sets both.
				this.getWidget().setText("");
				this.setVariableCheckboxSelected(false);
				this.updateVariableLayout();
				this.updateValidationLayout();
				if ( this.getVariableLabelTextField() != null ) {
					this.getVariableLabelTextField().setText("");
				}
				if ( this.getVariableHelpTextField() != null ) {
					this.getVariableHelpTextField().setText("");
				}
				if ( this.variableTypeViewer != null ) {
					this.variableTypeViewer.setSelection(StructuredSelection.EMPTY);
				}
				if ( this.validatorPresetsViewer != null ) {
					this.validatorPresetsViewer.setSelection(StructuredSelection.EMPTY);
				}
			} else {
				this.setEnabled(true);
				// Wrapper changes are loaded before any value is read so the setters below see
				// them.
				VariablesModel.loadWrapperChanges(this.getConfigurableValue(), this.getWrapperMapper());
				// Each getter result is pushed back through its setter to refresh the widgets. The
				// setters compare before calling setText, so this causes no modify-listener loop.
				this.setValue(this.getValue());
				this.setRequired(this.getRequired());
				String label = this.getVariableLabelText();
				// An empty stored label falls back to the default label and is then written into
				// the data, so the default becomes the stored label.
				if (label == null || label.length() == 0) {
					label = this.getDefaultVariableLabelText();
					if (label == null) {
						label = "";
					}
				}
				this.setVariableLabelText(label);
				String help = this.getVariableHelpText();
				if (help == null || help.length() == 0) {
					help = this.getDefaultVariableHelpText();
					if (help == null) {
						help = "";
					}
				}
				this.setVariableHelpText(help);
				this.setVariableEnabled(this.getVariableEnabled());
				
				VariablesModel.VariableType type = this.getType(); 
				ValidatorPresets.IValidatorPreset preset = ValidatorPresets.getPresetFor(type, this.getPreset(), this.getValidator());
				
				Validator validator = null;
				// The validator is read from the data only for a customizable preset; if the data
				// holds none, the current one is kept. It is assigned here without a listener, and
				// setType below passes it on through setPreset, which attaches one.
				if ( preset.canCustomize() ) {
					validator = Validator.getValidator(this.getConfigurableValue().getData());
					if ( validator == null ) {
						validator = this.getValidator();
					}
					validator = type.complyifyValidator(validator);
					// The previous validator is detached before being replaced so it stops writing
					// into the data.
					this._detachValidator();
					this.validator = validator;
				}
				this.setType(type);
			}
			this.getPage().setLayoutDeferred(false);
			this.getPage().setRedraw(true);
		}
	}
	
	private void setPage(Composite page) {
		this.page = page;
	}
	
	private Composite getPage() {
		return this.page;
	}
	
	private Label getLabel() {
		return this.label;
	}
	
	private void setLabel(Label label) {
		this.label = label;
	}
	
	/**
	 * Creates the label control for the page
	 */
	private Label createLabel(Composite parent) {
		GridData data;
		if ( this.deferredStateLocked ) {
			data = new GridData();
		} else {
			// The label spans two rows: the widget row and the checkbox row beneath it.
			data = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
			data.verticalSpan = 2;
		}
		Label l = new Label(parent, SWT.NONE);
		l.setText(this.getLabelText());
		l.setLayoutData(data);
		return l;
	}
	
	public T getWidget() {
		return this.widget;
	}
	
	private void setWidget(T widget) {
		this.widget = widget;
	}
	
	private void setVariableCheckbox(Button variableCheckbox) {
		this.variableCheckbox = variableCheckbox;
	}
	
	private Button getVariableCheckbox() {
		return this.variableCheckbox;
	}
	
	private void setRequiredCheckbox(Button canBeNullCheckbox) {
		this.requiredCheckbox = canBeNullCheckbox;
	}
	
	private Button getRequiredCheckbox() {
		return this.requiredCheckbox;
	}
	
	private DecoratedAbstractField getVariableLabelTextField() {
		return this.variableLabelTextField;
	}
	
	private void setVariableLabelTextField(DecoratedAbstractField variableLabelTextField) {
		this.variableLabelTextField = variableLabelTextField;
	}
	
	private DecoratedAbstractField getVariableHelpTextField() {
		return this.variableHelpTextField;
	}
	
	private void setVariableHelpTextField(DecoratedAbstractField variableHelpTextField) {
		this.variableHelpTextField = variableHelpTextField;
	}
	
	/**
	 * See setVariableLabelText(String) for details of how variable labels work
	 */
	private String getVariableLabelText() {
		this.checkConfigurableValue();
		// A missing label is read as "", never null.
		String text = (String)this.getConfigurableValue().getData().get("variable_label");
		if ( text == null ) {
			text = "";
 		}
		return text;
	}
	
	/**
	 * Sets the refreshable label for the widget, shown when the variable is set during deployment.
	 * 
	 * @param label The refreshable value label.  Added to the variable data under the key "variable_label".
	 */
	private void setVariableLabelText(String label) {
		this.checkConfigurableValue();
		this.getConfigurableValue().getData().put("variable_label", label);
		// The label field is always created as a DecoratedTextField, so its control is a Text.
		if ( this.getVariableLabelTextField() != null && !this.getVariableLabelTextField().getControl().isDisposed() && !this.getVariableLabelTextField().getText().equals(label)) {
			((Text)this.getVariableLabelTextField().getControl()).setText(label);
		}
	}
	
	/**
	 * See setVariableHelpText(String) for details of how variable help text works
	 */
	private String getVariableHelpText() {
		this.checkConfigurableValue();
		String text = (String)this.getConfigurableValue().getData().get("variable_help");
		if ( text == null ) {
			text = "";
		}
		return text;
	}
	
	/**
	 * Sets the refreshable help text for the widget, shown when the variable is set during deployment.
	 * 
	 * @param helpText The refreshable help text.  Added to the variable data under the key "variable_help".
	 */
	private void setVariableHelpText(String helpText) {
		this.checkConfigurableValue();
		this.getConfigurableValue().getData().put("variable_help", helpText);
		if ( this.getVariableHelpTextField() != null && !this.getVariableHelpTextField().getControl().isDisposed() && !this.getVariableHelpTextField().getText().equals(helpText)) {
			this.getVariableHelpTextField().setText(helpText);
		}
	}
	
	/**
	 * Gets the user set value for the widget.
	 */
	protected String getValue() {
		this.checkConfigurableValue();
		return this.getConfigurableValue().getValue();
	}
	
	/**
	 * Sets the user set value for the widget and updates the variable checkbox text.
	 */
	private void setValue(String value) {
		this.checkConfigurableValue();
		this.getConfigurableValue().setUserValue(value);
		if ( this.getWidget() != null && !this.getWidget().getControl().isDisposed() && !this.getWidget().getText().equals(value)) {
			this.getWidget().setText(value);
		}
		// The checkbox reads "set" for an empty value and "modify" when one already exists.
		this.setVariableCheckboxText(UiPlugin.getResourceString(value.length() == 0 ? "variable_set_during_deployment" : "variable_modify_during_deployment"));
	}
	
	/**
	 * Gets whether the widget has a refreshable value.
	 */
	public boolean getVariableEnabled() {
		this.checkConfigurableValue();
		return this.getConfigurableValue().getDefer();
	}
	
	/**
	 * Sets the defer state for the widget.
	 */
	private void setVariableEnabled(boolean variableEnabled) {
		this.checkConfigurableValue();
		this.getConfigurableValue().setDefer(variableEnabled);
		this.setVariableCheckboxSelected(variableEnabled);
		if ( this.getWidget() != null ) {
			// The widget is marked required only when the value is not deferred, since a deferred
			// value comes during deployment.
			this.getWidget().setRequired(this.getRequired() && !variableEnabled);
		}
		this.updateVariableLayout();
	}
	
	/**
	 * Gets whether the widget's value is required (non-null) or not. 
	 */
	public boolean getRequired() {
		this.checkConfigurableValue();
		return this.getConfigurableValue().getRequired();
	}
	
	/**
	 * Sets whether the widget's value is required (non-null).
	 */
	public void setRequired(boolean isRequired) {
		this.checkConfigurableValue();
		this.getConfigurableValue().setRequired(isRequired);
		if ( this.getWidget() != null ) {
			this.getWidget().setRequired(isRequired && !this.getVariableEnabled());
		}
		// The checkbox is updated only when it differs, keeping it in step with the data.
		if ( this.getRequiredCheckbox() != null && this.getRequiredCheckbox().getSelection() != isRequired ) {
			this.getRequiredCheckbox().setSelection(isRequired);
		}
		this.validate();
	}
	
	private void checkConfigurableValue() {
		if ( this.getConfigurableValue() == null ) {
			// The cause names the null configurableValue for callers that inspect it.
			throw new UnsupportedOperationException("Cannot perform operation on a null configurableValue", new NullPointerException("configurableValue"));
		}
	}
	
	/**
	 * Sets the enabled state of all components of the page, except for the label.
	 */
	private void setEnabled(boolean isEnabled) {
		// This does nothing before createControl. The label keeps its enabled state.
		if ( this.getWidget() != null ) {
			this.getWidget().setEnabled(isEnabled);
			this.setVariableCheckboxEnabled(isEnabled);
			if ( this.getVariableLabelTextField() != null ) {
				this.getVariableLabelTextField().setEnabled(isEnabled);
			}
			if ( this.getVariableHelpTextField() != null ) {
				this.getVariableHelpTextField().setEnabled(isEnabled);
			}
			if ( this.variableTypeViewer != null ) {
				this.variableTypeViewer.getCombo().setEnabled(isEnabled);
			}
			if ( this.validatorPresetsViewer != null ) {
				this.validatorPresetsViewer.getCombo().setEnabled(isEnabled);
			}
			if ( this.validationPanel != null ) {
				this.validationPanel.setEnabled(isEnabled);
			}
		}
	}
	
	public void setVisible(boolean isVisible) {
		if ( this.getWidget() != null ) {
			this.getLabel().setVisible(isVisible);
			((GridData)this.getLabel().getLayoutData()).exclude = !isVisible;
			((GridData)this.getWidget().getLayoutControl().getLayoutData()).exclude = !isVisible;
			this.getWidget().setVisible(isVisible);
			this.setVariableCheckboxVisible(isVisible);
			
			// Hiding always hides the detail controls; showing brings them back only while the
			// variable is deferred.
			if ( !isVisible || (isVisible && this.getConfigurableValue() != null && this.getConfigurableValue().getDefer()) ) {
				for ( Control control : this.variableControls ) {
					GridData data = (GridData)control.getLayoutData();
					data.exclude = !isVisible;
					if ( !control.isDisposed() ) {
						control.setVisible(isVisible);
					}
				}
			}
			
			if ( this.getPage() != null ) {
				List<Control> layoutControls = new Vector<Control>();
				layoutControls.add(this.getLabel());
				layoutControls.add(this.getWidget().getControl());
				if ( this.getVariableCheckbox() != null ) {
					layoutControls.add(this.getVariableCheckbox());
				}
				layoutControls.addAll(this.variableControls);
				this.getPage().layout(layoutControls.toArray(new Control[] {}));
			}
		}
	}
	
	public boolean isNumericVariable() {
		return this.getType().equals(VariablesModel.VariableType.NUMERIC);
	}

	public boolean isPort() {
		initializePortAttribute();
		// The port flag is stored as a string in "variable_attributes"; a missing entry parses as
		// false.
		return Boolean.parseBoolean(((Map<String,String>)this.getConfigurableValue().getData().get("variable_attributes")).get("port"));
	}
	
	private void setPort(boolean port) {
	    isPort();
	    initializePortAttribute();
        ((Map<String,String>)this.getConfigurableValue().getData().get("variable_attributes")).put("port", Boolean.toString(port));
    }
	
	private void initializePortAttribute() {
        // The attributes map is created on first use so reads and writes of "port" always find a
        // map.
        if (getConfigurableValue().getData().get("variable_attributes")==null) {
            getConfigurableValue().getData().put("variable_attributes", new HashMap<String, String>());
        }
    }
}
