/*
 * Lets the user review the ports held by a port provider. It shows a checkbox table of variable
 * ports, where each port's check mark is stored as its bound flag. It also shows a list of static
 * ports with add, edit and remove buttons. Every change goes through the provider and then through
 * initializePortLists, which recalculates the lists, reloads both viewers, restores the check
 * marks and clears both selections. Each variable port also gets one shared property-change
 * listener that refreshes the table and re-evaluates the wizard buttons. The page is complete only
 * while no bound variable port is unconfigured, and finishing asks the provider to update its port
 * info.
 */
package com.ibm.jsdt.eclipse.ui.wizards.bbp.pages;

import com.ibm.eec.fef.ui.wizards.EasyWizard;
import com.ibm.eec.fef.ui.wizards.EasyWizardScrollPage;
import com.ibm.jsdt.eclipse.customapp.CustomAppInfo;
import com.ibm.jsdt.eclipse.customapp.bbp.ports.CustomAppBBPPort;
import com.ibm.jsdt.eclipse.customapp.bbp.ports.CustomAppBBPPortProvider;
import com.ibm.jsdt.eclipse.main.bbp.ports.IBBPPort;
import com.ibm.jsdt.eclipse.main.bbp.ports.IBBPPortProvider;
import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.wizards.customapp.CustomAppWizard;
import com.ibm.jsdt.eclipse.ui.wizards.customapp.pages.InstallationLocationPage;
import com.ibm.jsdt.eclipse.ui.wizards.customapp.viewers.VariablePortsViewerContentProvider;
import com.ibm.jsdt.eclipse.ui.wizards.customapp.viewers.VariablePortsViewerLabelProvider;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class CustomAppBBPPortsDescriptionPage extends EasyWizardScrollPage {
	
	private static final String copyright = "(C) Copyright IBM Corporation 2007, 2009.";
    /**
     * Source of both port lists; every add, edit, remove and recalculation is done through it, and
     * the viewers are only reloaded from it.
     */
    private IBBPPortProvider<CustomAppBBPPort> portProvider;
    private CheckboxTableViewer variablePortViewer;
    private ListViewer staticPortList;
    private CustomAppInfo customAppInfo;
    private static final int NUM_COLUMNS = 2;
    private static final int PORT_VIEWER_WIDTH = 300;
    /**
     * Created lazily by getPortChangeListener, so the same instance is registered on each variable
     * port every time initializePortLists runs.
     */
    private PropertyChangeListener portChangeListener;
    
	public CustomAppBBPPortsDescriptionPage(CustomAppBBPPortProvider portProvider) {
        super(CustomAppBBPPortsDescriptionPage.class.getName(),
                "customapp_bbp_port_description_page");
        
        setTitle(UiPlugin.getResourceString("bbp_customapp_port_description_page_title"));
        setDescription(UiPlugin.getResourceString("bbp_customapp_port_description_page_description"));
        // The raw cast matches setPortProvider, which takes the raw interface type; the custom app
        // info is taken from the same provider.
        setPortProvider((IBBPPortProvider) portProvider);
        setCustomAppInfo(portProvider.getCustomAppInfo());
        setImageDescriptor(ImageManager.getImageDescriptor("custom/custom.gif"));
    }
	@Override
	public void doCreateControl(Composite parent) {
    	// Both sections must be built before initializePortLists runs, because it writes to both
    	// viewers.
    	Composite composite = new Composite(parent, SWT.NONE);
    	composite.setLayout(new GridLayout(1, false));
    	composite.setLayoutData(GridDataFactory.fillDefaults().grab(true, true).align(SWT.FILL, SWT.FILL).create());
    	createVariableComposite(composite);
    	createStaticComposite(composite);
        initializePortLists();
	}
	private void createVariableComposite(Composite composite) {
    	Text descriptionLabel = new Text(composite, SWT.READ_ONLY | SWT.WRAP);
    	descriptionLabel.setText(UiPlugin.getResourceString("bbp_customapp_port_description_page_variable"));    
    	descriptionLabel.setLayoutData(GridDataFactory.fillDefaults().span(NUM_COLUMNS, 1).grab(true, false).align(SWT.FILL, SWT.BEGINNING).create());   	
        Composite listComposite = new Composite(composite, SWT.NONE);
        listComposite.setLayout(new GridLayout(2, false));
        listComposite.setLayoutData(GridDataFactory.fillDefaults().grab(true, true).align(SWT.FILL, SWT.FILL).create());
        // SWT.SINGLE allows one selected row, which lets the edit handler work from a single
        // selection index.
        variablePortViewer = CheckboxTableViewer.newCheckList(listComposite, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
        // The table spans five grid rows beside the one-column button area, and its width hint is
        // 15 pixels less than the static list's.
        variablePortViewer.getTable().setLayoutData(GridDataFactory.fillDefaults().span(1, 5).hint(PORT_VIEWER_WIDTH - 15, 100).grab(true, true).create());
        variablePortViewer.setLabelProvider(new VariablePortsViewerLabelProvider());
        variablePortViewer.setContentProvider(new VariablePortsViewerContentProvider());
        // This first input is replaced when initializePortLists recalculates the lists at the end
        // of doCreateControl.
        variablePortViewer.setInput(getPortProvider().getVariablePortList());
        variablePortViewer.addCheckStateListener(new ICheckStateListener() {

			public void checkStateChanged(CheckStateChangedEvent event) {
				CustomAppBBPPort port = (CustomAppBBPPort) event.getElement();
				// The check mark is the port's bound flag. Selecting the toggled row also fires
				// the selection listener below, which enables the edit button.
				port.setPortBound(event.getChecked());
				variablePortViewer.setSelection(new StructuredSelection(event.getElement()));
			}
			
        	
        });
        Composite buttonComposite = new Composite(listComposite, SWT.NONE);
        buttonComposite.setLayout(GridLayoutFactory.fillDefaults().numColumns(1).equalWidth(false).margins(0, 0).create());
        buttonComposite.setLayoutData(GridDataFactory.fillDefaults().indent(0, 0).create());
        // Passing the table rather than staticPortList makes the shared edit handler take its
        // variable-port branch.
        final Button editButton = createEditButton(variablePortViewer.getTable(), buttonComposite);
        // No row is selected yet, so the button starts disabled.
        editButton.setEnabled(!variablePortViewer.getSelection().isEmpty());
        variablePortViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				editButton.setEnabled(!variablePortViewer.getSelection().isEmpty());
			}
        });	
	}
	private void createStaticComposite(Composite composite) {
		
		
    	Text descriptionLabel = new Text(composite, SWT.READ_ONLY | SWT.WRAP);
    	descriptionLabel.setText(UiPlugin.getResourceString("bbp_customapp_port_description_page_static"));    
    	descriptionLabel.setLayoutData(GridDataFactory.fillDefaults().span(NUM_COLUMNS, 1).grab(true, false).align(SWT.FILL, SWT.BEGINNING).create());   	
        Composite listComposite = new Composite(composite, SWT.NONE);
        listComposite.setLayout(new GridLayout(2, false));
        listComposite.setLayoutData(GridDataFactory.fillDefaults().grab(true, true).align(SWT.FILL, SWT.FILL).create());
        staticPortList = new ListViewer(listComposite, SWT.SINGLE | SWT.BORDER);
        staticPortList.getList().setLayoutData(GridDataFactory.fillDefaults().span(1, 5).hint(PORT_VIEWER_WIDTH, 100).grab(true, true).align(SWT.FILL, SWT.FILL).create());
        staticPortList.setContentProvider(new ArrayContentProvider());
        Composite buttonComposite = new Composite(listComposite, SWT.NONE);
        buttonComposite.setLayout(GridLayoutFactory.fillDefaults().numColumns(1).equalWidth(false).margins(0, 0).create());
        buttonComposite.setLayoutData(GridDataFactory.fillDefaults().indent(0, 0).create());
        // The buttons stack top to bottom in this order: add, edit, remove.
        createAddButton(buttonComposite);
        final Button editButton = createEditButton(staticPortList, buttonComposite);
        final Button removeButton = createRemoveButton(buttonComposite);
        removeButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				StructuredSelection selection = (StructuredSelection) staticPortList.getSelection();
				if(!selection.isEmpty()) {
					CustomAppBBPPort port = (CustomAppBBPPort) selection.getFirstElement();
					// Static ports are always passed to the provider with false here, as in the
					// add and the static edit calls. The variable-port edit passes true.
					getPortProvider().removePort(port, false);
					initializePortLists();
					// The reload clears the selection, so this call disables edit and remove
					// again.
					resetButtonEnableState(staticPortList, editButton, removeButton);
				}
			}
        });
        staticPortList.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				resetButtonEnableState(staticPortList, editButton, removeButton);
			}
        });
        // The list starts with nothing selected, so both buttons start disabled.
        resetButtonEnableState(staticPortList, editButton, removeButton);
	}
	private Button createRemoveButton(Composite buttonComposite) {
        final Button removeButton = new Button(buttonComposite, SWT.PUSH);
        removeButton.setLayoutData(GridDataFactory.fillDefaults().grab(true, false).hint(75, SWT.DEFAULT).create());
        removeButton.setText(UiPlugin.getResourceString("customapp_variables_list_remove_button_label"));
        return removeButton;
	}
	/**
	 * The list parameter is an Object so either the variable table or the static ListViewer can be
	 * passed in. It is compared by identity with staticPortList, and anything else is treated as
	 * the variable table.
	 */
	private Button createEditButton(final Object list, Composite buttonComposite) {
        final Button editButton = new Button(buttonComposite, SWT.PUSH);
        editButton.setLayoutData(GridDataFactory.fillDefaults().grab(true, false).hint(75, SWT.DEFAULT).create());
        editButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				boolean variable = true;
				if (list == staticPortList) {
					variable = false;
				}
				if (variable) {
					// The table row index is used as an index into the provider's variable list,
					// so the table rows must be in the same order as that list.
					int selection = variablePortViewer.getTable().getSelectionIndex();
					if (selection != -1) {
						CustomAppBBPPort port = getPortProvider().getVariablePortList().get(selection);
						// The dialog edits the existing port object. Only on OK is the provider
						// told through editPort and the lists rebuilt.
						NewBBPPortPage page = new NewBBPPortPage(port, true);
						EasyWizard wizard = new EasyWizard(page, UiPlugin.getResourceString("bbp_customapp_port_description_page_new_port_title"), null);
						wizard.setParentShell(getWizard().getContainer().getShell());
						if (wizard.open() == Window.OK) {						
							getPortProvider().editPort(port, true);
							initializePortLists();
						}
					}
				}
				else {
					// Static ports are read from the viewer selection instead of by index.
					StructuredSelection selection = (StructuredSelection) staticPortList.getSelection();
					if (!selection.isEmpty()) {
						CustomAppBBPPort port = (CustomAppBBPPort) selection.getFirstElement();
						NewBBPPortPage page = new NewBBPPortPage(port, false);
						EasyWizard wizard = new EasyWizard(page, UiPlugin.getResourceString("bbp_customapp_port_description_page_new_port_title"), null);
						wizard.setParentShell(getWizard().getContainer().getShell());
						if (wizard.open() == Window.OK) {						
							getPortProvider().editPort(port, false);
							initializePortLists();
						}
					}
				}
			}
        });
        editButton.setText(UiPlugin.getResourceString("customapp_variables_list_edit_button_label"));
        return editButton;
	}
	private void createAddButton(Composite buttonComposite) {
        final Button addButton = new Button(buttonComposite, SWT.PUSH);
        addButton.setLayoutData(GridDataFactory.fillDefaults().grab(true, false).hint(75, SWT.DEFAULT).create());
        addButton.setText(UiPlugin.getResourceString("customapp_variables_list_add_button_label"));
        addButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// A blank port is filled in by the dialog. Its id is assigned only after OK, from
				// the display name through createUniquePortId, and then the port is added as a
				// static port.
				CustomAppBBPPort port = new CustomAppBBPPort();
				NewBBPPortPage page = new NewBBPPortPage(port, false);
				EasyWizard wizard = new EasyWizard(page, UiPlugin.getResourceString("bbp_customapp_port_description_page_new_port_title"), null);
				wizard.setParentShell(getWizard().getContainer().getShell());
				if (wizard.open() == Window.OK) {
					String portId = getPortProvider().createUniquePortId(port.getDisplayName());
					port.setId(portId);
					getPortProvider().addPort(port, false);
					initializePortLists();
				}
			}
        });
	}
	/**
	 * Edit and remove are enabled together, whenever anything is selected in the given list.
	 */
	private void resetButtonEnableState(ListViewer list, Button editButton, Button removeButton) {
		boolean enableButtons = !list.getSelection().isEmpty();
		editButton.setEnabled(enableButtons);
		removeButton.setEnabled(enableButtons);
	}
	/**
	 * Recalculates the provider's lists and reloads both viewers. It also runs before each entry
	 * to the page, so changes made on other pages show up here.
	 */
	private void initializePortLists() {
		getPortProvider().calculatePortList();
		variablePortViewer.setInput(getPortProvider().getVariablePortList());
		for (CustomAppBBPPort port : getPortProvider().getVariablePortList()) {
			// Check marks are re-applied from each port's bound flag because the new input starts
			// unchecked.
			variablePortViewer.setChecked(port, port.isPortBound());
			port.addPropertyChangeListener("ALL_SUPPORTED_PROPERTIES", getPortChangeListener());
		}
		// Clearing both selections leaves no edit target pointing at a replaced row.
		variablePortViewer.setSelection(StructuredSelection.EMPTY);
		// The static list uses an ArrayContentProvider, so the collection is handed over as an
		// array.
		staticPortList.setInput(getPortProvider().getStaticPortList().toArray());
		staticPortList.setSelection(StructuredSelection.EMPTY);
	}
    /**
     * Clears earlier messages and then scans the variable ports, stopping at the first one that is
     * bound but not configured. For example, with A bound and configured, B unbound and
     * unconfigured, and C bound and unconfigured, the error names C and the method returns false.
     * An empty list gives true.
     */
    public boolean doIsPageComplete() {
    	setErrorMessage(null);
    	setMessage(null);
    	boolean hasErrors = false;
     	for(IBBPPort port : getPortProvider().getVariablePortList()) {
    		// hasErrors is overwritten on each pass, but the break keeps the first true value.
    		hasErrors = port.isPortBound() && !port.isConfigured(); 
    		if(hasErrors) {
    			setErrorMessage(UiPlugin.getResourceString("bbp_port_needs_configuring", new Object[]{port.getDisplayName()}));
            	break;
    		}
    	}
    	return !hasErrors;
    }
    @Override
    public boolean performFinish() {
    	((CustomAppBBPPortProvider) getPortProvider()).updatePortInfo();
    	return true;
    }
	public IBBPPortProvider<CustomAppBBPPort> getPortProvider() {
		return portProvider;
	}
	public void setPortProvider(IBBPPortProvider portProvider) {
		this.portProvider = portProvider;
	}
	@Override
	public void doPreEnterPanelActions() {
		initializePortLists();
	}
	protected String getHelpPluginName() {
        return "com.ibm.jsdt.eclipse.help";
    }
	public CustomAppInfo getCustomAppInfo() {
		return customAppInfo;
	}
	public void setCustomAppInfo(CustomAppInfo customAppInfo) {
		this.customAppInfo = customAppInfo;
	}
	/**
	 * A single listener is built on first use and reused afterwards.
	 */
	private PropertyChangeListener getPortChangeListener() {
		if(portChangeListener == null) {
			portChangeListener = new PropertyChangeListener() {
				public void propertyChange(PropertyChangeEvent evt) {
					// The refresh updates the row labels, and updateButtons re-runs
					// doIsPageComplete so the error message follows port edits.
					variablePortViewer.refresh();
					updateButtons();
				}
			};
		}
		return portChangeListener;
	}
	@Override
	public IWizardPage getNextPage() {
		IWizardPage nextPage = null;
		if(getCustomAppInfo().isBlueBusinessPlatform() && getWizard() instanceof CustomAppWizard) {
			nextPage = ((CustomAppWizard) getWizard()).getNameToPageMap().get(InstallationLocationPage.class.getName()); 
		}
		return nextPage;
	}
	
}
