package com.ibm.jsdt.eclipse.ui.wizards.bbp.pages;

import com.ibm.eec.fef.core.models.Validator;
import com.ibm.eec.fef.ui.decorated.DecoratedAbstractField;
import com.ibm.eec.fef.ui.decorated.DecoratedBooleanField;
import com.ibm.eec.fef.ui.decorated.DecoratedComboField;
import com.ibm.eec.fef.ui.decorated.DecoratedTextField;
import com.ibm.eec.fef.ui.wizards.EasyWizardScrollPage;
import com.ibm.jsdt.eclipse.customapp.bbp.ports.CustomAppBBPPort;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.bbp.ports.IEditableBBPPort;
import com.ibm.jsdt.eclipse.main.models.ValidatorPresets;
import com.ibm.jsdt.eclipse.ui.UiPlugin;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

/**
 *
 * <p>
 * A wizard page for creating a BBP port.
 * </p>
 *
 */
public class NewBBPPortPage extends EasyWizardScrollPage {

	/** Text widget for the port name. */
	private DecoratedTextField portNameText;

	/** Label for the default value field.*/
	private Label defaultValueLabel;
	
	/** The default value for the BBP port. */
	private DecoratedAbstractField defaultValueText;

	/** The protocol for the BBP port. (TCP or UDP) */
	private DecoratedComboField protocolCombo;

	/** The selection mode for the BBP port. */
	private DecoratedComboField selectionModeCombo;

	/** The port range start label for the BBP port. */
	private Label portRangeStartLabel;
	
	/** The port range start for the BBP port. */
	private DecoratedAbstractField portRangeStartText;

	/** The port range end label for the BBP port. */
	private Label portRangeEndLabel;

	/** The port range end for the BBP port. */
	private DecoratedAbstractField portRangeEndText;
	
	/** Composite to contain page components */
	private Composite mainComposite;

	/** Port mode selection controls. */
	private Control[] portModeControls;

	/** Label field for indicating whether to bind BBP port to localhost. */
	private Label boundToLocalLabel;
	
	/** Boolean field for indicating whether to bind BBP port to localhost. */
	private DecoratedBooleanField boundToLocalField;

	/** Label field for indicating whether to bind BBP port to all. */
	private Label boundToAllLabel;
	
	/** Boolean field for indicating whether to bind BBP port to all. */
	private DecoratedBooleanField boundToAllField;
	
	/** Label field for indicating whether to bind BBP port to a list. */
	private Label boundToListLabel;
	
	/** Boolean field for indicating whether to bind BBP port to a list. */
	private DecoratedBooleanField boundToListField;
	
	/** Label field for the preferred network of the BBP port. */
	private Label preferredInterfaceLabel;
	
	/** Boolean field for the preferred network of the BBP port (public or private). */
	private DecoratedBooleanField preferredInterfaceField;
	
	/** Validator for the port value field. */
	private Validator portValidator = ValidatorPresets.getPreset("network_port").getValidator(null);
	
	/** Port that is being edited. */
	private IEditableBBPPort bbpPort;
	
	/**
	 * "" means no binding type has been chosen, and the page is incomplete until one is.
	 */
	private String interfaceSelection = "";
	
	private Map<String,PortInterfaceWrapper> bindingTypeMap;
	
	/**
	 * Maps translated protocol labels to the stored values "tcp" and "udp".
	 */
	private Map<String, String> protocolMap = new HashMap<String,String>();
	
	/**
	 * Maps the mode keys to display names in insertion order.
	 */
	private LinkedHashMap<String, String> selectionModeMap;
	
	/**
	 * When true, the port name field is disabled.
	 */
	private boolean variablePort;
	
	/**
	 * Creates the wizard page
	 */
	public NewBBPPortPage() {
		// A new static port, as the Add button gives, and the port is not variable.
		this(new CustomAppBBPPort(), false);
	}
	
	/**
	 * Creates the wizard page
	 */
	public NewBBPPortPage(IEditableBBPPort port, boolean variablePort) {		
		
		super(NewBBPPortPage.class.getName(), "customapp_new_bbp_port_page");
		
		setBbpPort(port);		
		setVariablePort(variablePort);
		setTitle(
				UiPlugin.getResourceString(
						"bbp_customapp_port_description_page_new_port_description"
				)
		);
	}
	
	/**
	 * Method to create the dialog main components
	 * Called by the framework
	 */
	@Override
	public void doCreateControl(Composite parent) {
		
		Composite composite = new Composite(parent, SWT.NONE);
		// Two columns: each part adds a label and a field per row.
		composite.setLayout(new GridLayout(2, false));
		composite.setLayoutData(GridDataFactory.fillDefaults().grab(true, true).align(SWT.FILL, SWT.FILL).create());
		setMainComposite(composite);
		
		IEditableBBPPort port = getBbpPort();
		// Creation order sets the row order. Range and default-value rows are both created, and
		// updateFieldLayout shows one set.
		createPortNamePart(composite, port);
		createSelectionModePart(composite, port);
		createMultiPortPart(composite, port);
		createDefaultValuePart(composite, port);
		createProtocolPart(composite, port);
		createBindingTypePart(composite, port);
	}
	
	/**
	 * The layout follows the mode stored on the port, not the current combo text.
	 */
	public void doPreEnterPanelActions() {
		// If the BBP port being modified uses a range, update the layout
		updateFieldLayout(getBbpPort().getSelectionMode().equals("RANGE_SELECTION_MODE"));
	}
	
	/**
	 * Method to create the port name text field
	 * @param composite - composite to place components in
	 * @param port - BBPPort being managed
	 */
	private void createPortNamePart(Composite composite, IEditableBBPPort port) {
		
		Label portLabel = new Label(composite, SWT.NONE);
		portLabel.setText(UiPlugin.getResourceString("bbp_customapp_new_port_page_port_name"));
		portNameText = new DecoratedTextField(composite, SWT.BORDER);
		portNameText.setLayoutData(GridDataFactory.fillDefaults().grab(true, false).align(SWT.FILL, SWT.BEGINNING).create());
		portNameText.setRequired(true);
		if ( port != null ) {
			if ( getBbpPort().getDisplayName() != null ) {
				portNameText.setText(getBbpPort().getDisplayName());
			}
			// The name of a variable port cannot be edited.
			portNameText.setEnabled(!isVariablePort());
		}
		// Add modify listener
		portNameText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				validatePage();
				updateButtons();
			}
		});
	}

	private void createDefaultValuePart(Composite composite, IEditableBBPPort port) {
		
		// Create the default value label and text components
		defaultValueLabel = new Label(composite, SWT.NONE);
		defaultValueLabel.setText(UiPlugin.getResourceString("bbp_customapp_new_port_page_default_value"));
		defaultValueLabel.setLayoutData(new GridData());
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.widthHint = 100;
		defaultValueText = new DecoratedTextField(composite, SWT.BORDER);
		defaultValueText.setLayoutData(data);
		defaultValueText.setRequired(true);
		// The same validator instance serves this field and the check in validatePage.
		defaultValueText.setValidator(portValidator);
		if ( port != null && port.getDefaultValue() != null) {
			defaultValueText.setText(port.getDefaultValue());
		}
		defaultValueText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				// validate() refreshes this field's decoration. The range fields are validated
				// from validatePage instead.
				defaultValueText.validate();
				validatePage();
				updateButtons();
			}
		});
	}

	/**
	 * Method to create the protocol widgets
	 * @param composite - composite to place components in
	 * @param port - BBPPort being managed
	 */
	private void createProtocolPart(Composite composite, IEditableBBPPort port) {
		
		// Label for the protocol
		Label protocolLabel = new Label(composite, SWT.NONE);
		protocolLabel.setText(UiPlugin.getResourceString("bbp_customapp_new_port_page_protocol"));
		
		// Create combo with different BBPPort Protocols
		protocolCombo = new DecoratedComboField(composite, SWT.BORDER | SWT.READ_ONLY | SWT.DROP_DOWN);
		protocolCombo.setRequired(true);
		protocolCombo.setLayoutData(GridDataFactory.fillDefaults().grab(true, false).align(SWT.FILL, SWT.BEGINNING).create());
		String tcpTranslation = UiPlugin.getResourceString("bbp_protocol_tcp");
		String udpTranslation = UiPlugin.getResourceString("bbp_protocol_udp");
		// The combo shows translated labels, and protocolMap maps each label back to the stored
		// value. If the two translations were equal, the second put would replace the first.
		protocolCombo.getCombo().setItems(new String[]{tcpTranslation, udpTranslation});		
		protocolMap.put(tcpTranslation, "tcp");
		protocolMap.put(udpTranslation, "udp");
		
		// Set the contents of the Protocol Combo selection
		if ( port != null && port.getProtocol() != null ) {
			
			Set<String> keySet = protocolMap.keySet();
			// If no stored protocol matches, the combo stays empty and validation asks for a
			// protocol.
			for ( String key : keySet ) {
				if ( protocolMap.get(key).equals(port.getProtocol()) ) {
					protocolCombo.setText(key);
				}
			}
		}
		
		// Add modify listener
		protocolCombo.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				validatePage();
				updateButtons();
			}
		});

	}
	
	/**
	 * Method to create the binding type widgets
	 * @param composite - composite to place components in
	 * @param port - BBPPort being managed
	 */
	private void createBindingTypePart(Composite composite, IEditableBBPPort port) {
		
		// Bind port to localhost - Label
		boundToLocalLabel = new Label(composite, SWT.NONE);
		boundToLocalLabel.setText(UiPlugin.getResourceString("bbp_port_binds_to_localhost"));
		boundToLocalField = new DecoratedBooleanField(composite, SWT.NONE,UiPlugin.getResourceString("bbp_port_binds_to_localhost"));

		// Bind port to all - Label
		boundToAllLabel = new Label(composite, SWT.NONE);
		boundToAllLabel.setText(UiPlugin.getResourceString("bbp_port_binds_to_all"));
		boundToAllLabel.setLayoutData(new GridData());
		// Create field to identify if port is bound to all
		boundToAllField = new DecoratedBooleanField(composite, SWT.NONE,UiPlugin.getResourceString("bbp_port_binds_to_all"));
		boundToAllField.setLayoutData(new GridData());
		
		// Bind port to list - Label
		boundToListLabel= new Label(composite, SWT.NONE);
		boundToListLabel.setText(UiPlugin.getResourceString("bbp_port_binds_to_multiple"));
		boundToListLabel.setLayoutData(new GridData());
		boundToListField = new DecoratedBooleanField(composite, SWT.NONE,UiPlugin.getResourceString("bbp_port_binds_to_multiple"));
		boundToListField.setLayoutData(new GridData());
		
		// Preferred network - Label
		preferredInterfaceLabel= new Label(composite, SWT.NONE);
		preferredInterfaceLabel.setText(UiPlugin.getResourceString("bbp_port_preferred_network"));
		preferredInterfaceLabel.setLayoutData(new GridData());
		preferredInterfaceField = new DecoratedBooleanField(composite, SWT.NONE,UiPlugin.getResourceString("bbp_port_preferred_network"));
		preferredInterfaceField.setLayoutData(new GridData());
		preferredInterfaceField.getYesButton().setText(UiPlugin.getResourceString("bbp_port_preferred_network_public"));
		preferredInterfaceField.getNoButton().setText(UiPlugin.getResourceString("bbp_port_preferred_network_private"));
		
		// Initialize the selection field
		setInterfaceSelection("");
		
		// Set interface binding type
		if ( port.isBoundToAll() ) {
			setInterfaceSelection(PortInterfaceWrapper.ALL);
		} else if ( port.getInterface() == null || port.getInterface().trim().equals("") ) {
			; // Nothing to do here since initialization was already done above
		} else if ( port.getInterface().equals("local") ) {
			setInterfaceSelection(PortInterfaceWrapper.LOCAL);
		} else if ( port.getInterface().equals("publicAndPrivate") ) {
			setInterfaceSelection(PortInterfaceWrapper.LIST);
		} else if ( port.getInterface().equals("publicElsePrivate") ) {
			setInterfaceSelection(PortInterfaceWrapper.PUBLIC);
		} else if ( port.getInterface().equals("privateElsePublic") ) {
			setInterfaceSelection(PortInterfaceWrapper.PRIVATE);
		}

		// The binding questions form a cascade: localhost, all, list, then preferred network. A
		// yes hides every later question. With no selection, only the localhost question is
		// visible.
		if ( getInterfaceSelection().equals(PortInterfaceWrapper.LOCAL) || getInterfaceSelection().equals("") ) {
			hideBindingTypeComponents(true, PortInterfaceWrapper.LOCAL);
			hideBindingTypeComponents(true, PortInterfaceWrapper.ALL);
			hideBindingTypeComponents(true, PortInterfaceWrapper.LIST);
			if ( !getInterfaceSelection().equals("") ) {
				boundToLocalField.setSelection(true);
			}
			
		}  else if ( getInterfaceSelection().equals(PortInterfaceWrapper.ALL) ) {
			hideBindingTypeComponents(true, PortInterfaceWrapper.ALL);
			hideBindingTypeComponents(true, PortInterfaceWrapper.LIST);
			boundToLocalField.setSelection(false);
			boundToAllField.setSelection(true);
			
		}  else if ( getInterfaceSelection().equals(PortInterfaceWrapper.LIST) ) {
			hideBindingTypeComponents(true, PortInterfaceWrapper.LIST);
			boundToLocalField.setSelection(false);
			boundToAllField.setSelection(false);
			boundToListField.setSelection(true);
		}
		else if ( getInterfaceSelection().equals(PortInterfaceWrapper.PUBLIC) || getInterfaceSelection().equals(PortInterfaceWrapper.PRIVATE) ) {
			
			boundToLocalField.setSelection(false);
			boundToAllField.setSelection(false);
			boundToListField.setSelection(false);
			// The yes button is labelled public, so true means PUBLIC.
			preferredInterfaceField.setSelection( getInterfaceSelection() != null && getInterfaceSelection().trim().equals(PortInterfaceWrapper.PUBLIC) );
		}	
		
		// Add modify listener for localhost check box
		boundToLocalField.addModifyListener(createModifyListener(port,boundToLocalField, PortInterfaceWrapper.LOCAL));

		// Add modify listener for bound to all check box
		boundToAllField.addModifyListener(createModifyListener(port,boundToAllField, PortInterfaceWrapper.ALL));

		// Add modify listener for bound to list check box
		boundToListField.addModifyListener(createModifyListener(port,boundToListField, PortInterfaceWrapper.LIST));
		
		// Add modify listener for preferred network check box
		preferredInterfaceField.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				// An unanswered preferred-network field keeps the previous selection.
				if ( preferredInterfaceField.getSelection() != null ) {
					boolean isPublic = preferredInterfaceField.getSelection();
					setInterfaceSelection(isPublic ? PortInterfaceWrapper.PUBLIC : PortInterfaceWrapper.PRIVATE);
					updateButtons();
				}
			}
		});
	}

	private ModifyListener createModifyListener(final IEditableBBPPort port, final DecoratedBooleanField field,final String bindingType) {
		return new ModifyListener() {
			public void modifyText(ModifyEvent e) {				
				boolean hide = false;
				// A null (unanswered) or false answer clears the selection. A no alone never
				// completes the binding; a later question must be answered.
				if ( field.getSelection() == null ) {
					setInterfaceSelection("");
				} else if ( field.getSelection() == true ) {
					hide = true;
					setInterfaceSelection(bindingType);
				} else {
					setInterfaceSelection("");
				}
				// Update the binding types that need to be viewable
				hideBindingTypeComponents(hide, bindingType);
				updateButtons();
			}
		};
	}
	
	private void hideBindingTypeComponents(boolean hide, String bindingType) {
		
		// When a binding type is selected, hide the options that follow it
		if (bindingType.equals(PortInterfaceWrapper.LOCAL) ) {
			hideBindingTypeComponent(boundToAllLabel,boundToAllField,hide);
			hideBindingTypeComponent(boundToListLabel,boundToListField,true);
			hideBindingTypeComponent(preferredInterfaceLabel,preferredInterfaceField,true);

		} else if ( bindingType.equals(PortInterfaceWrapper.ALL)  ) {
			hideBindingTypeComponent(boundToListLabel,boundToListField,hide);
			hideBindingTypeComponent(preferredInterfaceLabel,preferredInterfaceField,true);
			
		} else if ( bindingType.equals(PortInterfaceWrapper.LIST) ) {
			hideBindingTypeComponent(preferredInterfaceLabel,preferredInterfaceField,hide);			
			
		}
	}

	private void hideBindingTypeComponent(Label label, DecoratedBooleanField field, boolean hide) {			 
		label.setVisible(!hide);
		field.setVisible(!hide);
		// A question is cleared when it is shown, so answers left from an earlier pass never carry
		// over.
		if ( !hide ) {
			field.setSelection(null);
		}
		// Only visibility changes here, so the parent is laid out again to repaint the change.
		field.getLayoutControl().getParent().layout(true);
	}
	
	/**
	 * Method to validate the information provide
	 * @return boolean - true if all information is valid, otherwise false
	 */
	private boolean validatePage() {
		// Checks run in order and the first failure sets the message. A missing value is shown as
		// a plain message; a value that fails validation is shown as an error.
		boolean valid = true;
		setMessage(null);
		setErrorMessage(null);
		
		// Need Port Name
		if (portNameText.getText().trim().equals("")) { //$NON-NLS-1$
			valid = false;
			setMessage(UiPlugin.getResourceString("bbp_customapp_new_port_page_missing_port"));
		}
		
		// Need port value(s)
		if (valid) {
			
			// Only the fields of the current mode are checked, so text left in the hidden fields
			// has no effect.
			if ( isSingleSelectionMode() ) {
				if ( defaultValueText.getText().trim().equals("") ) {
					valid = false;
					setMessage(UiPlugin.getResourceString("bbp_customapp_new_port_page_missing_port_value"));
				} else {
					// Validate the port value
					if ( !portValidator.validate(defaultValueText.getText())) {
						valid = false;
						setErrorMessage(portValidator.getErrorMessage());
					}
				}
			} else {
				if (getPortRangeStartText().getText().trim().equals("")) { //$NON-NLS-1$
					valid = false;
					setMessage(UiPlugin.getResourceString("bbp_customapp_new_port_page_missing_port_value"));
				} else if ( ! getPortRangeStartText().validate() ) {
					valid = false;
					setErrorMessage(getPortRangeStartText().getValidationErrorMessage());
					
				} else if (getPortRangeEndText().getText().trim().equals("")) { //$NON-NLS-1$
					valid = false;
					setMessage(UiPlugin.getResourceString("bbp_customapp_new_port_page_missing_port_value"));
					
				} else if ( ! getPortRangeEndText().validate() ) {
					valid = false;
					setErrorMessage(getPortRangeEndText().getValidationErrorMessage());
					
				} else {
					try {
					
						// Validate to check that end of range is higher than the start of the range
						if ( Integer.parseInt(getPortRangeStartText().getText()) >= Integer.parseInt(getPortRangeEndText().getText())) {
							valid = false;
							setErrorMessage(UiPlugin.getResourceString("bbp_port_range_error"));
						}
						
					} catch(Exception ex) {
						valid = false;
						MainPlugin.getDefault();
						MainPlugin.logException(ex, MainPlugin.getDefault().getPluginId());
					}
				}
			}
		}

		// Protocol and binding are checked only after the name and port values pass, so their
		// messages never hide an earlier one.
		if ( valid ) {
			if (protocolCombo.getText().trim().equals("")) { //$NON-NLS-1$
				valid = false;
				setMessage(UiPlugin.getResourceString("bbp_customapp_new_port_page_missing_protocol"));
			} else if ( getInterfaceSelection() == null || getInterfaceSelection().equals("") ) {
				valid = false;
				setMessage(UiPlugin.getResourceString("bbp_port_bound"));
			}
		}
		
		return valid;
	}
	
	
	@Override
	public boolean doIsPageComplete() {
		// Runs the full validation each time, so each completeness check also rewrites the page
		// message.
		return validatePage();
	}

	@Override
	public boolean performFinish() {
		IEditableBBPPort port = getBbpPort();
		 
		// Only the values of the current mode are written. The other mode's values on the port are
		// left as they were.
		port.setDisplayName(portNameText.getText());
		// Converts the translated combo label back to the stored "tcp" or "udp" value.
		port.setProtocol(protocolMap.get(protocolCombo.getText()));
		port.setBoundToAll(getBindingTypeMap().get(getInterfaceSelection()).isBoundToAll());
		port.setInterface(getBindingTypeMap().get(getInterfaceSelection()).getInterfaceValue());
		port.setSelectionMode(getPortSelectionMode());
		if ( isSingleSelectionMode() ) {
			port.setDefaultValue(defaultValueText.getText());
		} else {
			port.setRangeStart(getPortRangeStartText().getText());
			port.setRangeEnd(getPortRangeEndText().getText());
		}	
		// Called after every setter so that it sees the final values.
		port.updateVariable();
		
		return true;
	}
	
	private IEditableBBPPort getBbpPort() {
		return bbpPort;
	}
	
	private void setBbpPort(IEditableBBPPort bbpPort) {
		this.bbpPort = bbpPort;
	}

	private boolean isVariablePort() {
		return variablePort;
	}

	private void setVariablePort(boolean variablePort) {
		this.variablePort = variablePort;
	}

	private String getInterfaceSelection() {
		return interfaceSelection;
	}

	private void setInterfaceSelection(String interfaceSelection) {
		this.interfaceSelection = interfaceSelection;
	}
	
	private Map<String, PortInterfaceWrapper> getBindingTypeMap() {
		if (bindingTypeMap == null) {
			bindingTypeMap = new HashMap<String,PortInterfaceWrapper>();	
			
			// Keys are the PortInterfaceWrapper constants, the same strings that
			// interfaceSelection holds. ALL and LIST share the interface value and differ only in
			// the boundToAll flag.
			bindingTypeMap.put(PortInterfaceWrapper.LOCAL, new PortInterfaceWrapper("local",false));
			bindingTypeMap.put(PortInterfaceWrapper.ALL, new PortInterfaceWrapper("publicAndPrivate",true));
			bindingTypeMap.put(PortInterfaceWrapper.LIST, new PortInterfaceWrapper("publicAndPrivate",false));
			bindingTypeMap.put(PortInterfaceWrapper.PUBLIC, new PortInterfaceWrapper("publicElsePrivate",false));
			bindingTypeMap.put(PortInterfaceWrapper.PRIVATE, new PortInterfaceWrapper("privateElsePublic",false));
		}
		return bindingTypeMap;
	}
	
	@Override
	protected String getHelpPluginName() {
		return "com.ibm.jsdt.eclipse.help";
	}
	
	private void createSelectionModePart(Composite composite,IEditableBBPPort port) {

		// Get label for Port Selection Mode
		Label selectionModelLabel = new Label(composite, SWT.NONE);
		selectionModelLabel.setText(UiPlugin.getResourceString("bbp_port_value_scope"));
		
		// Create combo with different BBPPort Selection modes
		selectionModeCombo = new DecoratedComboField(composite, SWT.BORDER | SWT.READ_ONLY | SWT.DROP_DOWN);
		selectionModeCombo.setRequired(true);
		selectionModeCombo.setLayoutData(GridDataFactory.fillDefaults().grab(true, false).align(SWT.FILL, SWT.BEGINNING).create());
		// The item order must match the index test in the modify listener and the insertion order
		// of the selection mode map.
		selectionModeCombo.getCombo().setItems(new String[]{getPortSelectionModeDisplayName("SINGLE_SELECTION_MODE"),getPortSelectionModeDisplayName("RANGE_SELECTION_MODE")});		
		
		// Set the contents of the Selection Mode Combo selection
		selectionModeCombo.setText(getPortSelectionModeDisplayName(port.getSelectionMode()));
		// An unknown stored mode gives no display name and leaves the combo empty. Single mode is
		// then chosen.
		if ( selectionModeCombo.getText().equals("") ) {
			selectionModeCombo.getCombo().setText(getPortSelectionModeDisplayName("SINGLE_SELECTION_MODE"));
		}
		
		// Add modify listener
		selectionModeCombo.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				// Index 0 is the single mode because the items are added in the order SINGLE,
				// RANGE. Any other index is treated as a range.
				updateFieldLayout(selectionModeCombo.getCombo().getSelectionIndex() != 0);
				validatePage();
				updateButtons();
			}
		});
	}
	
	private void createMultiPortPart(Composite composite, IEditableBBPPort port) {
		
		// Create the port range start label and text components
		portRangeStartLabel = new Label(composite, SWT.NONE);
		portRangeStartLabel.setText(UiPlugin.getResourceString("bbp_port_range_start"));
		portRangeStartLabel.setLayoutData(new GridData());
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.widthHint = 100;
		portRangeStartText = new DecoratedTextField(composite, SWT.BORDER);
		portRangeStartText.setLayoutData(data);
		portRangeStartText.setRequired(true);
		// Each range field gets its own validator from the preset, separate from portValidator.
		portRangeStartText.setValidator(ValidatorPresets.getPreset("network_port").getValidator(null));
		if ( port != null && port.getRangeStart() != null ) {
			portRangeStartText.setText(port.getRangeStart());
		}
		portRangeStartText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				validatePage();
				updateButtons();
			}
		});
		
		// Create the port range end label and text components
		portRangeEndLabel = new Label(composite, SWT.NONE);
		portRangeEndLabel.setText(UiPlugin.getResourceString("bbp_port_range_end"));
		portRangeEndLabel.setLayoutData(new GridData());
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.widthHint = 100;
		portRangeEndText = new DecoratedTextField(composite, SWT.BORDER);
		portRangeEndText.setLayoutData(data);
		portRangeEndText.setRequired(true);
		portRangeEndText.setValidator(ValidatorPresets.getPreset("network_port").getValidator(null));
		if ( port != null && port.getRangeEnd() != null  ) {
			portRangeEndText.setText(port.getRangeEnd());
		}
		portRangeEndText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				validatePage();
				updateButtons();
			}
		});
	}
	
	private DecoratedAbstractField getPortRangeEndText() {
		return portRangeEndText;
	}
	
	private DecoratedAbstractField getPortRangeStartText() {
		return portRangeStartText;
	}
	
	private Label getPortRangeStartLabel() {
		return portRangeStartLabel;
	}
	
	private Label getPortRangeEndLabel() {
		return portRangeEndLabel;
	}

	private DecoratedAbstractField getDefaultValueText() {
		return defaultValueText;
	}
	
	/**
	 * @return Returns the mainComposite.
	 */
	private Composite getMainComposite() {
		return this.mainComposite;
	}

	/**
	 * @param mainComposite The mainComposite to set.
	 */
	private void setMainComposite(Composite mainComposite) {
		this.mainComposite = mainComposite;
	}
	
	/**
	 * @param isRange Whether the port mode is range.
	 */
	private void updateFieldLayout(boolean isRange) {
		
		Composite currentComposite = getMainComposite();
		
		// Update layout for range start label and field
		if ( currentComposite != null ) {
			getPortRangeStartLabel().setVisible(isRange);
			GridData data = (GridData) getPortRangeStartLabel().getLayoutData();
			// exclude must follow visibility. A control that is only made invisible still takes up
			// its grid cell and leaves an empty row.
			data.exclude = !isRange;
			
			getPortRangeStartText().setVisible(isRange);
			data = ((GridData) getPortRangeStartText().getLayoutControl().getLayoutData());
			data.exclude = !isRange;
			
			getPortRangeEndLabel().setVisible(isRange);
			data = (GridData) getPortRangeEndLabel().getLayoutData();
			data.exclude = !isRange;
			 
			getPortRangeEndText().setVisible(isRange);
			data = ((GridData) getPortRangeEndText().getLayoutControl().getLayoutData());
			data.exclude = !isRange;

			getDefaultValueLabel().setVisible(!isRange);
			data = (GridData) getDefaultValueLabel().getLayoutData();
			data.exclude = isRange;
			 
			getDefaultValueText().setVisible(!isRange);
			data = ((GridData) getDefaultValueText().getLayoutControl().getLayoutData());
			data.exclude = isRange;

			// Lays out only the six port-mode controls, so the rows hidden by exclude collapse and
			// the shown ones take their place.
			currentComposite.layout(getPortModeControls());
		}
	}
	
	/**
	 * @return Returns the port mode controls.
	 */
	private Control[] getPortModeControls() {
		if ( portModeControls == null ) {
			// Built once and cached. For the text fields the layout control is used, because that
			// is the control that sits in the grid and carries the GridData.
			portModeControls = new Control[] {getPortRangeStartLabel(),getPortRangeStartText().getLayoutControl(),getPortRangeEndLabel(),getPortRangeEndText().getLayoutControl(),getDefaultValueLabel(),getDefaultValueText().getLayoutControl()};	
		}
		return portModeControls;
	}
	
	private Label getDefaultValueLabel() {
		return defaultValueLabel;
	}
	
	/**
	 * Returns null for a key that is not in the map.
	 */
	private String getPortSelectionModeDisplayName(String key) {
		return getSelectionModeMap().get(key);
	}
	
	private boolean isSingleSelectionMode() {
		return getPortSelectionMode().equals("SINGLE_SELECTION_MODE");		
	}
	
	private String getPortSelectionMode() {
		String type = "SINGLE_SELECTION_MODE";
		// Before the controls exist, single mode is assumed.
		if (selectionModeCombo != null) {
			type = getPortSelectionModeKey(selectionModeCombo.getText());
		}
		return type;
	}
	
	/**
	 * Returns "" when no display name matches. isSingleSelectionMode then reports false and the
	 * page takes the range branch.
	 */
	private String getPortSelectionModeKey(String displayName) {
		String key = "";
		for ( Map.Entry<String,String> entry : getSelectionModeMap().entrySet() ) {
			if ( entry.getValue().equals(displayName) ) {
				key = entry.getKey();
				break;
			}
		}
		return key;		
	}
	
	private Map<String,String> getSelectionModeMap() {
		if (selectionModeMap == null) {
			// LinkedHashMap keeps SINGLE before RANGE. If both display names were equal, the key
			// lookup would always return SINGLE.
			selectionModeMap = new LinkedHashMap<String,String>();	
			
			selectionModeMap.put("SINGLE_SELECTION_MODE",UiPlugin.getResourceString("bbp_port_single_selection"));
			selectionModeMap.put("RANGE_SELECTION_MODE",UiPlugin.getResourceString("bbp_port_range_selection"));
		}
		return selectionModeMap;
	}
	
	/**
	 * Pairs the interface string written to the port with the bound-to-all flag. performFinish
	 * looks both up by the current binding selection.
	 */
	private class PortInterfaceWrapper {
		
		private String interfaceValue;
		private boolean boundToAll;
		/**
		 * These strings act both as interfaceSelection values and as bindingTypeMap keys.
		 */
		private static final String LOCAL = "local";
		private static final String PUBLIC = "public";
		private static final String PRIVATE = "private";
		private static final String ALL = "all";
		private static final String LIST = "list";
		
		PortInterfaceWrapper(String interfaceValue, boolean boundToAll) {
			setInterfaceValue(interfaceValue);
			setBoundToAll(boundToAll);
		}
		
		public boolean isBoundToAll() {
			return boundToAll;
		}
		
		public void setBoundToAll(boolean boundToAll) {
			this.boundToAll = boundToAll;
		}
		
		public String getInterfaceValue() {
			return interfaceValue;
		}
		
		public void setInterfaceValue(String interfaceValue) {
			this.interfaceValue = interfaceValue;
		}
	}
}
