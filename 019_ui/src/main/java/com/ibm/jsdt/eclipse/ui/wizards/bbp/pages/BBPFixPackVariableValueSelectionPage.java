package com.ibm.jsdt.eclipse.ui.wizards.bbp.pages;

import com.ibm.eec.fef.ui.decorated.DecoratedComboField;
import com.ibm.eec.fef.ui.wizards.EasyWizardScrollPage;
import com.ibm.jsdt.eclipse.customapp.CustomAppInfo;
import com.ibm.jsdt.eclipse.customapp.bbp.ports.CustomAppBBPPort;
import com.ibm.jsdt.eclipse.main.bbp.ports.IBBPPortProvider;
import com.ibm.jsdt.eclipse.main.models.ConfigurableValueImpl;
import com.ibm.jsdt.eclipse.main.models.IConfigurableValue;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.wizards.customapp.CustomAppWizard;
import com.ibm.jsdt.eclipse.ui.wizards.customapp.pages.AntTypeInstallInvocationPage;
import com.ibm.jsdt.eclipse.ui.wizards.customapp.pages.IbmiCommandTypeInstallInvocationPage;
import com.ibm.jsdt.eclipse.ui.wizards.customapp.pages.IbmiProgramTypeInstallInvocationPage;
import com.ibm.jsdt.eclipse.ui.wizards.customapp.pages.IsmpTypeInstallInvocationPage;
import com.ibm.jsdt.eclipse.ui.wizards.customapp.pages.JavaTypeInstallInvocationPage;
import com.ibm.jsdt.eclipse.ui.wizards.customapp.pages.OtherTypeInstallInvocationPage;
import com.ibm.jsdt.eclipse.ui.wizards.customapp.pages.SystemCommandTypeInstallInvocationPage;
import com.ibm.jsdt.eclipse.ui.wizards.phpapp.PHPApplicationProjectWizard;
import com.ibm.jsdt.eclipse.ui.wizards.webapp.WebAppArgumentValueWrapper;
import com.ibm.jsdt.eclipse.ui.wizards.webapp.WebApplicationProjectWizard;
import com.ibm.jsdt.eclipse.webapp.args.ArgumentValue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

/**
 * Wizard page, included in the BBP Fixpack wizard, used and displayed if any variables that were needed to be
 * resolved could not be resolved from the BBP.
 */
public class BBPFixPackVariableValueSelectionPage extends EasyWizardScrollPage {
    @SuppressWarnings( { "unused", "hiding" })
    private static final String copyright = "(C) Copyright IBM Corporation 2008.";
    
    /** The most recently created drop down combo on this page */
    private DecoratedComboField varValueCombo;
    
    /** The variables from the project or component, and their associated drop down fields */
    private Map<IConfigurableValue, DecoratedComboField> variableToFieldMap = new HashMap<IConfigurableValue, DecoratedComboField>();
    
    private IBBPPortProvider portProvider;
    
    private Composite group;
    
    /**
     * Constructor
     * 
     * @param image
     * @param portProvider
     */
    public BBPFixPackVariableValueSelectionPage( ImageDescriptor image, IBBPPortProvider portProvider ) {
        // The page name is this class's own name, the same way getNextPage looks up the invocation
        // pages by class name in the wizard's name-to-page map.
        super(BBPFixPackVariableValueSelectionPage.class.getName(), "com.ibm.jsdt.eclipse.help.bbp_wizards_variable_value_selection_page"); //$NON-NLS-1$
        
        setTitle(UiPlugin.getResourceString("fixapp_variable_value_selection_title")); //$NON-NLS-1$
        setDescription(UiPlugin.getResourceString("fixapp_variable_value_selection_description"));  //$NON-NLS-1$
        setImageDescriptor(image);
        
        setPortProvider(portProvider);
    }
    
    /**
     * Sets a listener to fire actions on each potential selection, which sets the wizard next/finish button correctly.
     * 
     * @param variable
     * @param varValueCombo       
     * @return listener to set onto the combo
     */
    private SelectionListener getComboFieldListener( final IConfigurableValue variable, final DecoratedComboField varValueCombo ){

        SelectionListener comboFieldListener = new SelectionAdapter() {
            public void widgetSelected( SelectionEvent e ) {
               // Index 0 and 1 follow the order the two items are added in addDropDownCombo, so
               // reordering those adds swaps "deploy" and "default". Any other index, such as -1
               // for no selection, leaves the stored source unchanged.
               int index = varValueCombo.getCombo().getSelectionIndex();
               if(index==0){ //Static user provided value
                   variable.getData().put("variable_source_value_for_bbp", "deploy");
               }
               else if(index==1){ //Static default value
                   variable.getData().put("variable_source_value_for_bbp", "default");
               }
                
                updateButtons();
            }
        };
        
        return comboFieldListener;
    }
    
    /**
     * Populates the page's composites with controls.
     */
    @Override
    public void doCreateControl( Composite parent ) {
        parent.setLayout(new GridLayout(1, false));
        
        Label label = new Label(parent, SWT.WRAP);
        label.setLayoutData(GridDataFactory.fillDefaults().grab(true, false).hint(200, SWT.DEFAULT).create());
        label.setText(UiPlugin.getResourceString("fixapp_variable_value_selection_label")); //$NON-NLS-1$
        
        // Page's main group
        group = new Composite(parent, SWT.NONE);
        group.setLayoutData(GridDataFactory.fillDefaults().grab(true, false).hint(200, SWT.DEFAULT).create());
        group.setLayout(GridLayoutFactory.fillDefaults().numColumns(2).create());
        
        refreshGroup();
    }
   

    /**
     * Rebuilds the rows from scratch on every entry to the page, so the combos always match the
     * wizard's current variables. The group must already exist, which means doCreateControl has to
     * run first.
     */
    private void refreshGroup() {
        if (!group.isDisposed()) {
            // Clear the group cache
            variableToFieldMap.clear();
            // Layout is suspended while rows are removed and re-added, then turned back on and the
            // parent is laid out once.
            group.setLayoutDeferred(true);
            
            // Children are disposed and the map is cleared together, so the map never holds combos
            // that are no longer shown.
            for (Control c : group.getChildren()) {
                c.dispose();
            }

            if(getWizard() instanceof CustomAppWizard) {

	
	            CustomAppInfo customAppInfo = ((CustomAppWizard) getWizard()).getCustomAppInfo();
	            
	            for( ConfigurableValueImpl value : customAppInfo.getSubWizardInfo().getCustomAppVariableCache().values() )
	            {
	            	//If it is a port, we should only add it if it is not bound.
	            	//If it is the custom app installLocation, we shouldn't add it.
	            	//All other variables can be added.
	            	boolean addVariable=true; 
	            	
	            	//Determine if it is a port, and whether it is already bound
	            	List<CustomAppBBPPort> variablePorts = getPortProvider().getVariablePortList();
	            	// Every port is checked and there is no break, so if several ports share the
	            	// id, the last one decides. A variable that matches no port stays eligible.
	            	for(CustomAppBBPPort port : variablePorts)
	            	{
	            		if(port.getId().equals(value.getData().get("variable_id")))
	            		{
	            			addVariable=!port.isPortBound();
	            		}
	            	}
	            	
	            	//If we get here and are still add variable and its installLocation stuff,
	            	//it shouldn't be added.
	            	if(addVariable && customAppInfo.getInstallLocationVariableName()!=null && customAppInfo.getInstallLocationVariableName().equals(value.getData().get("variable_id")))
	            	{
	            		addVariable=false;
	            	}
	            	
	            	
	            	// Whatever the earlier checks decided, only deferred variables get a row.
	            	if( addVariable && !value.getDefer() )
	            		addVariable=false;
	            	
	            	//If we get here and we should add it, then add it.
	            	if (addVariable)
	            		addDropDownCombo(value,group);				
	            }
            }
            else if(getWizard() instanceof PHPApplicationProjectWizard)
            {
            	for( ConfigurableValueImpl value : ((PHPApplicationProjectWizard) getWizard()).getOutputConfiguration().getVariables() )
	            {
	            	boolean addVariable = false; 
	            	
	            	// Variables with no "variable_id" are skipped, as is the variable that backs
	            	// the install subfolder.
	            	String valueId = (String) value.getData().get("variable_id");
	            	if (valueId!=null && !(valueId.equals(  (String) ((PHPApplicationProjectWizard)getWizard()).getOutputConfiguration().getInstallSubfolder().getData().get("variable_id"))))
	        		{
	        			addVariable=true;
	        		}
	
	            	if( addVariable && !value.getDefer() )
	            		addVariable=false;
	
	            	if (addVariable)
	            		addDropDownCombo(value,group);				
	            }
            }
            else if (getWizard() instanceof WebApplicationProjectWizard) {
                // Skip any port variables and any variables that are not deferred
                for (ArgumentValue value : ((WebApplicationProjectWizard) getWizard()).getOutputConfiguration().getPreviouslyExistingVariablesList()) {

                    boolean addVariable = true;
                    
                    Object obj = value.getData().get("variable_attributes");
                    if (obj instanceof Map<?,?>) {
                        Map<?,?> map = (Map<?,?>) obj;
                        
                        // Only a string value of exactly "true" marks a port. A Boolean object or
                        // "TRUE" would not match, and that variable would still be listed.
                        if (map.containsKey("port") && Boolean.TRUE.toString().equals(map.get("port"))) {
                            addVariable = false;
                        }
                    }

                    if (!value.getDefer())
                        addVariable = false;

                    //If we get here and we should add it, then add it.
                    if (addVariable) {
                        // The wrapper lets a web argument value be handled as an
                        // IConfigurableValue, like the other wizards' variables.
                        addDropDownCombo(new WebAppArgumentValueWrapper(value), group);
                    }
                }
            }
            
            group.setLayoutDeferred(false);
            group.getParent().layout(true, true);
            ((Composite) getControl()).layout(true);
            updateButtons();
        }
    }

    private void addDropDownCombo(IConfigurableValue variable, Composite group) {
		
    	String varLabel = (String)variable.getData().get("wrapper_label");
    	Label variableLabel = new Label(group, SWT.NONE);
        variableLabel.setText(varLabel);
        
        // This field holds only the last combo created. Each combo's listener is given its own
        // combo, so selection handling does not depend on this field.
        varValueCombo = new DecoratedComboField(group, SWT.BORDER | SWT.READ_ONLY);
        varValueCombo.setLayoutData(GridDataFactory.fillDefaults().grab(true, false).hint(200, SWT.DEFAULT).create());
        // The first item maps to "deploy" and the second to "default", both in the listener and in
        // doPreEnterPanelActions.
        varValueCombo.getCombo().add(UiPlugin.getResourceString("fixapp_variable_value_selection_value_deploy"));
        varValueCombo.getCombo().add(UiPlugin.getResourceString("fixapp_variable_value_selection_value_default"));
        varValueCombo.getCombo().addSelectionListener(getComboFieldListener(variable,varValueCombo));
       
        variableToFieldMap.put(variable, varValueCombo);
	}

	@Override
    public void doPreEnterPanelActions() {
    	refreshGroup();
    	
    	String valueSelected = null;
    	for(IConfigurableValue variable : variableToFieldMap.keySet()) {
    	    // Check third source first, if we can use it at all
    	    String busAddress = (String)variable.getData().get("busAddress");
    		// The combo can only be changed when the variable has a non-empty value or a non-empty
    		// "busAddress". Otherwise it is disabled and the source is forced to "deploy".
    		if ((variable.getValue() != null && !variable.getValue().equals(""))
    		        || (busAddress != null && !busAddress.equals(""))) {
    		    // Third source, user-provided value (deploy), or possibly fixpack-provided value (default) will be used
    		    // So allow enablement of the selection combo
    	        variableToFieldMap.get(variable).getCombo().setEnabled(true);
    	    } else {
    	        // Third source will not be available or is not allowed, so disable the selection combo
    	        variableToFieldMap.get(variable).getCombo().setEnabled(false);
    	        variable.getData().put("variable_source_value_for_bbp", "deploy");
    	    }
    		
    	    // Check for previous selection
	    	valueSelected = (String)variable.getData().get("variable_source_value_for_bbp");
    		// A stored "default" (any case) selects the second item. Anything else, including
    		// null, selects the first and stores "deploy", so every listed variable leaves here
    		// with a source set.
    		if(valueSelected != null && valueSelected.equalsIgnoreCase("default")){
    			variableToFieldMap.get(variable).getCombo().select(1);
    		}
    		else{
    			variableToFieldMap.get(variable).getCombo().select(0);
    			variable.getData().put("variable_source_value_for_bbp", "deploy");
    		}
    	}
    	updateButtons();
    }
    
    /**
     * This method sets the next page of the wizard based on the main program type the user selected in the
     * previous pages.
     * 
     * @return IWizardPage
     */
    @Override
    public IWizardPage getNextPage() {
        // Define the next wizard page name
        IWizardPage next = null;

        // Only the custom app wizard gets a following page. Other wizards, or a main program
        // matching none of the types, get null.
        if(getWizard() instanceof CustomAppWizard){
            CustomAppInfo config = ((CustomAppWizard) getWizard()).getCustomAppInfo();

            if( config.getMainProgram().isJavaProgram() )
                next = ((CustomAppWizard) getWizard()).getNameToPageMap().get(JavaTypeInstallInvocationPage.class.getName());
            else if( config.getMainProgram().isAntProgram() )
                next = ((CustomAppWizard) getWizard()).getNameToPageMap().get(AntTypeInstallInvocationPage.class.getName());
            else if( config.getMainProgram().isIsmpProgram() )
                next = ((CustomAppWizard) getWizard()).getNameToPageMap().get(IsmpTypeInstallInvocationPage.class.getName());
            else if( config.getMainProgram().isOtherProgram() )
                next = ((CustomAppWizard) getWizard()).getNameToPageMap().get(OtherTypeInstallInvocationPage.class.getName());
            else if( config.getMainProgram().isSystemCommandProgram() )
                next = ((CustomAppWizard) getWizard()).getNameToPageMap().get(SystemCommandTypeInstallInvocationPage.class.getName());
            else if( config.getMainProgram().isIbmiProgram() )
                next = ((CustomAppWizard) getWizard()).getNameToPageMap().get(IbmiProgramTypeInstallInvocationPage.class.getName());
            else if( config.getMainProgram().isIbmiCommandProgram() )
                next = ((CustomAppWizard) getWizard()).getNameToPageMap().get(IbmiCommandTypeInstallInvocationPage.class.getName());
            
        }

        // Finally return the next page
        return next;
    }
    
    @Override
    public boolean doIsPageComplete() {
        // Always complete, because every combo is given a selection when the page is entered.
        boolean returnValue = true;
        
        return returnValue;
    }
    
    /**
     * Always return true.
     * 
     * @return boolean
     */
    @Override
    public boolean performFinish() {
        return true;
    }

	private IBBPPortProvider getPortProvider() {
		return portProvider;
	}

	private void setPortProvider(IBBPPortProvider portProvider) {
		this.portProvider = portProvider;
	}
}
