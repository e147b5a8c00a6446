package com.ibm.jsdt.deployer;

import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.productdef.ProductModel;
import com.ibm.jsdt.productdef.VariableLinkage;
import com.ibm.jsdt.productdef.VariableModel;
import com.ibm.jsdt.productdef.VariablePresentation;
import com.ibm.jsdt.task.InstallTask;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class ParameterPanelController implements ChangeListener {

	/** Copyright notice. */
	private static final String copyright = "(C) Copyright IBM Corporation 2005. ";
	//reference to the deployable 
	private Deployable deployable;
	
	private ProductModel productModel;
	private ParameterPanel parameterPanel;
	private ValidationInformationWindow validationInformationWindow;
	private Set invalidTypicalVariables;
	private Set invalidAdvancedVariables;

	private DeployerWizardController wizardController;
	
	/**
	 * Constructor
	 */
	public ParameterPanelController(DeployerWizardController wizardController, ProductModel productModel, Deployable deployable) {
		super();
		setProductModel(productModel);
		this.wizardController = wizardController;
		this.deployable = deployable;
		createParameterPanel();
		
		
		// Validation runs with the first invalidator hidden so no error is pushed while the panel
		// is still being built; validateVariable marks the configuration changed on every call,
		// which is why that flag is reset right after.
		boolean typicalVariablesValid = validateTypicalVariables(false);
		boolean advancedVariablesValid = validateAdvancedVariables(false);
		
		// at this point no variables will have changed, just validated data
		getDeployerManager().getConfigurationManager().setDeployerConfigChanged(false);
		
		// Opens on the advanced tab only when it alone holds errors; if both tabs are invalid the
		// current selection stays.
		if(typicalVariablesValid && !advancedVariablesValid){
			getParameterPanel().setSelectedTab(ParameterPanel.ADVANCED);
		}
		getParameterPanel().resetFocusComponent();
	}

	/**
	 * Load the product's typical and advanced variables into the parameter panel
	 */
	private void createParameterPanel() {
		// Typical variables are added before advanced ones; if both lists have no visible
		// variables, both tabs end up disabled and tab 0 is selected last.
		createParameterPanel(getProductModel().getTypicalVariables(), false);
		createParameterPanel(getProductModel().getAdvancedVariables(), true);
		// If the typical tab has no visible variables, disable it
		if (getProductModel().getVisibleTypicalVariables().isEmpty()) {
			getParameterPanel().disableTab(ParameterPanel.TYPICAL);
			// Select the Advanced tab by default
			getParameterPanel().setSelectedTab(ParameterPanel.ADVANCED);
		}
		// If the advanced tab has no visible variables, disable it
		if (getProductModel().getVisibleAdvancedVariables().isEmpty()) {
			getParameterPanel().disableTab(ParameterPanel.ADVANCED);
			// Select the Typical tab by default
			getParameterPanel().setSelectedTab(ParameterPanel.TYPICAL);
		}
		refreshPresentations();
	}

	/**
	 * Brings the presentations of the variables up to date with the task they configure (its targets: the
	 * computer a file path is browsed on).
	 */
	public void refreshPresentations() {
		if (getDeployable() instanceof InstallTask) {
			List variableModels = new ArrayList(getProductModel().getTypicalVariables());
			variableModels.addAll(getProductModel().getAdvancedVariables());
			for (Iterator i = variableModels.iterator(); i.hasNext();) {
				((VariableModel) i.next()).refreshPresentation((InstallTask) getDeployable());
			}
		}
	}
	
	/**
	 * Refreshes the enablement and selection of the tabs after the visibility of variables changed.
	 *
	 */
	protected void updateParameterPanelTabs() {
		// If the advanced tab has no visible variables, disable it
		if ( getProductModel().getVisibleAdvancedVariables().isEmpty() ) {
			getParameterPanel().disableTab(ParameterPanel.ADVANCED);
			// Select the Typical tab by default
			getParameterPanel().setSelectedTab(ParameterPanel.TYPICAL);
		}
		else {
			// The advanced tab has visible variables.
			// Enable it.
			getParameterPanel().enableTab(ParameterPanel.ADVANCED);
			getParameterPanel().setSelectedTab(ParameterPanel.ADVANCED);
		}

		// If the typical tab has no visible variables, disable it
		if ( getProductModel().getVisibleTypicalVariables().isEmpty() ) {
			getParameterPanel().disableTab(ParameterPanel.TYPICAL);
			// Select the Advanced tab by default
			getParameterPanel().setSelectedTab(ParameterPanel.ADVANCED);
		}
		else {
			// The typical tab has visible variables.
			// Enable it.
			getParameterPanel().enableTab(ParameterPanel.TYPICAL);
			// Because this block runs after the advanced one, the typical tab is selected whenever
			// it has visible variables; with both tabs empty, tab 1 is left selected.
			getParameterPanel().setSelectedTab(ParameterPanel.TYPICAL);
		}
	}

	/**
	 * Method createParameterPanel.
	 * This routine will get the value from the value-model by grabbing the first value in a
	 * set of variable-linkages.
	 * @param variableModels
	 * @param advanced
	 */
	private void createParameterPanel(List variableModels, boolean advanced) {
		for (int i = 0; i < variableModels.size(); i++) {
			VariableModel variableModel = (VariableModel)variableModels.get(i);
			// Linkages are looked up by the variable's identifier in the product model.
			Set variableLinkages = (Set)getProductModel().getVariables().get(variableModel.getIdentifier());
			
			//only add the variable-changed-listeners to the variable-models that are not type-shared
			addVariableChangedListeners(variableLinkages, variableModel);
			
			//get the first value stored in one of the linked VariableModels
			VariablePresentation variablePanel = variableModel.getVariablePresentation(getVariableValue(variableLinkages));
			if (advanced) {
				getParameterPanel().addAdvancedVariable(variablePanel);
			}
			else {
				getParameterPanel().addTypicalVariable(variablePanel);
			}
		}
	}
	
	private Object getVariableValue(Set variableLinkages){
		//get the first value stored in one of the linked VariableModels
		Object value = null;
		if (variableLinkages != null) {
			Iterator iterator = variableLinkages.iterator();
			// Returns the first non-null linkage value in the set's iteration order, or null for a
			// null set or when every value is null.
			while (iterator.hasNext() && value == null) {
				VariableLinkage variableLinkage = (VariableLinkage)iterator.next();
				if (value == null) {
					value = variableLinkage.getValue();
				}
			}
		}
		return value;
	}

	private void addVariableChangedListeners(Set variableLinkages, VariableModel variableModel) {
		Iterator iterator = variableLinkages.iterator();
		while (iterator.hasNext()) {
			VariableLinkage variableLinkage = (VariableLinkage)iterator.next();
			// A shared variable gets no listeners, whatever its linkages.
			if(!variableModel.isShared()){
				variableModel.addVariableChangedListener(variableLinkage);
			}
		}
	}

	/**
	 * Method isValid.
	 * @return boolean
	 */
	private boolean isValid(boolean firstInvalidatorVisible) {
		boolean showFirstInvalidator = firstInvalidatorVisible;
		boolean typicalValid = validateTypicalVariables(firstInvalidatorVisible);
		// Once a typical variable is invalid, advanced errors are no longer shown as the first
		// invalidator, so at most one is brought forward.
		if(!typicalValid){
			firstInvalidatorVisible=false;
		}
		boolean advancedValid = validateAdvancedVariables(firstInvalidatorVisible);
		boolean valid = typicalValid && advancedValid;
		// Switches to the one tab with errors; when both tabs are invalid the selection is left as
		// it is.
		if ( typicalValid && !advancedValid ) {
			getParameterPanel().setSelectedTab(ParameterPanel.ADVANCED);
		}
		else if ( !typicalValid && advancedValid ) {
			getParameterPanel().setSelectedTab(ParameterPanel.TYPICAL);
		}
		
		if(!valid && showFirstInvalidator){
			disableAllNavigatorEntriesBelowMine();
		}
		return valid;
	}

	/**
	 * Validates all variables, showing the first invalid one.
	 */
	public boolean isValid() {
		return isValid(true);
	}
	
	/**
	 * This reactivates the parameter navpoint AND its two child nav-points
	 *
	 */
	public void disableAllNavigatorEntriesBelowMine() {
		getParameterPanel().getDeployerWizardDialog().getParametersEntry().setActivePointChild();
		getParameterPanel().getNavigatorEntry().getParentEntry().setActivePointChild();
		getParameterPanel().getNavigatorEntry().setActivePointChild();
	}

	/**
	 * Method validateTypicalVariables.
	 * @return boolean
	 */
	private boolean validateTypicalVariables(boolean firstInvalidatorVisible) {
		// The typical list counts as the active tab only while tab 0 is selected.
		boolean valid = validateVariables(getProductModel().getTypicalVariables(), firstInvalidatorVisible, getParameterPanel().getSelectedTab() == ParameterPanel.TYPICAL);
		getParameterPanel().setErrorStatus(0, valid, true);
		return valid;
	}

	/**
	 * Method validateAdvancedVariables.
	 * @return boolean
	 */
	private boolean validateAdvancedVariables(boolean firstInvalidatorVisible) {
		// The advanced list counts as the active tab only while tab 1 is selected.
		boolean valid = validateVariables(getProductModel().getAdvancedVariables(), firstInvalidatorVisible, getParameterPanel().getSelectedTab() == ParameterPanel.ADVANCED);
		getParameterPanel().setErrorStatus(1, valid, true);
		return valid;
	}

	/**
	 * Method validateVariables.
	 * @param variableModels
	 * @return boolean
	 */
	private boolean validateVariables(List variableModels,boolean firstInvalidatorVisible, boolean isActiveTab) {
		boolean allValid = true;

		// Loop through the variables and validate each one
		for (int i = 0; i < variableModels.size(); i++) {
			VariableModel variableModel = (VariableModel)variableModels.get(i);
			//once a variable is invalid, later invalid ones are no longer shown as the first invalidator
			allValid &= validateVariable(variableModel, firstInvalidatorVisible && allValid, isActiveTab, true);
		}
		return allValid;
	}	

	/**
	 * Validates a variable of the tab shown, as typing into it does.
	 */
	public boolean validateVariable(VariableModel variableModel, boolean firstInvalidatorVisible) {
		return validateVariable(variableModel, firstInvalidatorVisible, true, false);
	}

	public boolean validateVariable(VariableModel variableModel, boolean firstInvalidatorVisible, boolean isActiveTab, boolean considerHiddenVisibility) {
		boolean valid=true;
		
		//only validate visible variables
		/**
			A variable is visible if it is neither readonly nor hidden,
			or if it was made visible though hidden.
		*/
		if( !(variableModel.isReadonly() || variableModel.isHidden()) || variableModel.isMadeVisibleThoughHidden() ){
		
			//get the value currently presented for this variable
			Object variableValue = variableModel.getPresentationValue(getProductModel());
			
			// Flag the product model as changed if any linked
			// variable holds a different value
			Enumeration variableLinkages = getProductModel().getVariableLinkages(variableModel.getIdentifier()).elements();
			while (variableLinkages.hasMoreElements()) {
				VariableLinkage variableLinkage = (VariableLinkage)variableLinkages.nextElement();
				if (variableLinkage.getValue() == null ? variableValue != null : ! variableLinkage.getValue().equals(variableValue)) {
					getProductModel().setAnyVariablesChanged(true);
				}
			}
			VariablePresentation variablePresentation = variableModel.getVariablePresentation(variableValue);
			valid &= variableModel.validate(variableValue, firstInvalidatorVisible && valid, variablePresentation.getLabelText());
			// Only variables on the active tab are reported as misconfigured to the panel.
			if(!valid && isActiveTab){
				getParameterPanel().setMisconfiguredVariable(variableModel.getIdentifier());
			}
			variablePresentation.refreshErrorInfo();
		}
		
		// The set is chosen by the tab selected now, not by the list the variable came from, so a
		// typical variable checked while the advanced tab is showing lands in the advanced set.
		Set invalidVariableSet = getParameterPanel().getSelectedTab() == ParameterPanel.TYPICAL ? getInvalidTypicalVariables() : getInvalidAdvancedVariables();
		
		// Readonly or hidden variables skip validation, stay valid and so are removed from the
		// set.
		if(!valid){
			invalidVariableSet.add(variableModel);
		}else{
			invalidVariableSet.remove(variableModel);
		}
		
		getParameterPanel().setErrorStatus( getParameterPanel().getSelectedTab(), invalidVariableSet.isEmpty(), considerHiddenVisibility);

		//mark the deployer-configuration as changed
		getDeployerManager().getConfigurationManager().setDeployerConfigChanged(true);		
		
		return valid;
	}
	
	
	
	/**
	 * Method applyConfiguration.
	 */
	public void applyConfiguration() {
		List variableModels = new ArrayList(getProductModel().getTypicalVariables());
		variableModels.addAll(getProductModel().getAdvancedVariables());

		// Loop through the variables and commit each value
		for (int i = 0; i < variableModels.size(); i++) {
			VariableModel variableModel = (VariableModel)variableModels.get(i);

			// Every typical and advanced variable is committed through its super model, typical
			// first, whatever its visibility.
			variableModel.getSuperModel().valueCommitted();
		}
	}

	/**
	 * this will return the deployer-manager
	 * @return
	 */
	public DeployerManager getDeployerManager(){
		return getMainManager().getDeployerManager(); 
	}

	/**
	 * @return
	 */
	private MainManager getMainManager() {
		return MainManager.getMainManager();
	}
	
	public ParameterPanel getParameterPanel() {
		if (parameterPanel == null) {
			// The panel is created on first use and receives this controller; the constructor
			// triggers that through createParameterPanel.
			parameterPanel = new ParameterPanel(getWizardController(), this, getDeployable());
		}
		return parameterPanel;
	}
	
	/**
	* @return
	*/
   protected ProductModel getProductModel() {
	   return productModel;
   }
   
   /**
	* @param productModel
	*/
   private void setProductModel(ProductModel productModel) {
	   this.productModel = productModel;
   }

	/**
	 * Notify panel of status changes. This makes the button enabled/disabled as required.
	 */
	public void stateChanged(ChangeEvent e) {
		// Checks the tab that is not selected and moves to it if it has errors, then revalidates
		// both tabs without bringing any error forward.
		if (getParameterPanel().isTypicalTabSelected()) {
			if ( !validateAdvancedVariables(true) ) {
				getParameterPanel().setSelectedTab(ParameterPanel.ADVANCED);
			}
		}
		else {
			if ( !validateTypicalVariables(true) ) {
				getParameterPanel().setSelectedTab(ParameterPanel.TYPICAL);
			}
		}
		getParameterPanel().resetFocusComponent();
		updateValidity();
	}

   /**
	* @return
	*/
   protected DeployerWizardController getWizardController() {
	   return wizardController;
   }

	/**
	 * makes sure nav points get updated valid state
	 */
	public void updateValidity() {
		// Refreshes tab error states and tab selection without showing the first invalid variable
		// or disabling navigator entries.
		isValid(false);
	}
	
	/**
	 * @return
	 */
	public Deployable getDeployable() {
		return deployable;
	}

	/**
	 * Returns the invalidTypicalVariables.
	 * @return Set
	 */
	public Set getInvalidTypicalVariables() {
		// Created on first use so validateVariable can add to it during construction.
		if (invalidTypicalVariables == null) {
			invalidTypicalVariables = new HashSet();
		}
		return invalidTypicalVariables;
	}

	/**
	 * Returns the invalidAdvancedVariables.
	 * @return Set
	 */
	public Set getInvalidAdvancedVariables() {
		// Created on first use so validateVariable can add to it during construction.
		if (invalidAdvancedVariables == null) {
			invalidAdvancedVariables = new HashSet();
		}
		return invalidAdvancedVariables;
	}
	
	/**
	 * Returns whether any typical or advanced variable is visible, i.e. neither
	 * hidden nor readonly, or made visible though hidden.
	 * 
	 * @return 
	 */
	public boolean hasVisibleVariables(){
		boolean result=false;
		
		List variableModels = new ArrayList(getProductModel().getTypicalVariables());
		variableModels.addAll(getProductModel().getAdvancedVariables());
		
		Iterator itr = variableModels.iterator();
		// Uses the same visibility rule as validateVariable and stops at the first visible
		// variable; an empty product yields false.
		while( itr.hasNext() && !result ){
			VariableModel variableModel = (VariableModel)itr.next();			
			if( (variableModel.isHidden() || variableModel.isReadonly()) && !variableModel.isMadeVisibleThoughHidden())
			{
				continue;				
			}
			result=true;
		}	
		
		return result;
	}
	
	/**
	Lazily creates the validation information window.
	*/
	public ValidationInformationWindow getValidationInformationWindow(){
		if( validationInformationWindow==null ){
			// Created once on first request and reused afterwards.
			validationInformationWindow = new ValidationInformationWindow(this);
		}
		return validationInformationWindow;
	}

}
