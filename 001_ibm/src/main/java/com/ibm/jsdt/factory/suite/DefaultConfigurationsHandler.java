package com.ibm.jsdt.factory.suite;

import com.ibm.jsdt.common.TraceLogger;
import com.ibm.jsdt.common.message.JSDTMessage;
import com.ibm.jsdt.common.message.MessageAbstraction;
import com.ibm.jsdt.common.message.MessageDisplayer;
import com.ibm.jsdt.common.message.MessageManager;
import com.ibm.jsdt.factory.base.BuildController;
import com.ibm.jsdt.factory.base.Factory;
import com.ibm.jsdt.productdef.ProductModel;
import com.ibm.jsdt.productdef.VariableModel;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * Handler for a defaultConfigurations Handler
 *
 */
public class DefaultConfigurationsHandler extends SuiteFactoryHandler {

	/**
	 * Sub-handler for the defaultConfigurations part of the order file. It collects
	 * per-application variable defaults. At the end of each defaultConfiguration it stores them in
	 * the factory's tables, keyed by application file name.
	 */
	private static final String copyright = "(C) Copyright Example Vendor 2003, 2005. ";

	private ProductModel currentApplication = null;

	private String currentFileName = null;

	private ApplicationConfigurationModel currentApplicationConfigurationModel;

	/**
	 * Per-variable state. Attribute and data callbacks fill it, and endVariableConfiguration
	 * resets it to these defaults.
	 */
	private String currentVariableId = null;

	private String currentVariableSharedAs = null;

	private String currentVariableValue = null;

	private boolean currentVariableHidden = false;

	private boolean currentVariableReadonly = false;

	private static final String DEPLOYMENT_PACKAGE_PROMPT = "deploymentPackagePrompt";

	/**
	 * Set from the current application in processApplication. getBundleKeyMap uses it to build
	 * bundle keys, so it must be set before those keys are built.
	 */
	private String beanId = null;

	/**
	 * Constructor for a DefaultConfigurationsHandler subhandler.
	 * @param controller The Build Controller.
	 * @param factory The Factory.
	 */
	public DefaultConfigurationsHandler( BuildController controller,
														Factory factory ) {

		super( controller, factory );

	} // DefaultConfigurationsHandler()

	/**
	 * @see com.ibm.jsdt.factory.suite.SuiteFactoryHandler#getAttributesMethodMap()
	 */
	public Map getAttributesMethodMap() {

		Map attributesMap = new HashMap();

		// Each value names a handler method below that takes the attribute text as a String.
		// Renaming such a method means updating the string here too.
		attributesMap.put( "fileName", "processApplication" );

		attributesMap.put( "id", "setCurrentVariableId" );

		attributesMap.put( "sharedAs", "setCurrentVariableSharedAs" );

		attributesMap.put( "readonly", "setCurrentVariableReadonly" );

		attributesMap.put( "hidden", "setCurrentVariableHidden" );
		
		attributesMap.put( "alwaysShowDeploymentParameters", "setAlwaysShowDeploymentParameters" );

		attributesMap.put( "stopDeploymentOnFail", "setStopDeploymentOnFail" );
		
		return attributesMap;

	} // getAttributesMethodMap()

	/**
	 * @see com.ibm.jsdt.factory.suite.SuiteFactoryHandler#getElementDataMethodMap()
	 */
	public Map getElementDataMethodMap() {

		HashMap elementDataMap = new HashMap();

		elementDataMap.put( "path", "writePropertiesValue" );

		elementDataMap.put( "prompt", "writePropertiesValue" );

		// deploymentPackagePrompt text goes through handlePromptData, which also checks it as a
		// message pattern.
		elementDataMap.put( DEPLOYMENT_PACKAGE_PROMPT, "handlePromptData" );

		elementDataMap.put( "variable", "setCurrentVariableValue" );

		return elementDataMap;

	} // getElementDataMethodMap()

	/**
	 * @see com.ibm.jsdt.factory.suite.SuiteFactoryHandler#getElementEndMethodMap()
	 */
	public Map getElementEndMethodMap() {

		HashMap elementEndMap = new HashMap();

		elementEndMap.put( "defaultConfiguration", "addDefaultConfiguration" );

		elementEndMap.put( "variable", "endVariableConfiguration" );

		return elementEndMap;

	} // getElementEndMethodMap()

	/**
	 * Processes the <code>Application</code> event.
	 * @param applicationFileName
	 */
	public void processApplication( String applicationFileName ) {

		TraceLogger.getInstance().trace( new Object[] { applicationFileName } );

		setCurrentFileName( applicationFileName );

		// Build the product model for this application
		setCurrentApplication( deserialize( applicationFileName ) );

		// Always true in this class. A subclass may override isLocaleValid to reject the
		// application, which shows a message with the exit flag set instead of recording it.
		if ( isLocaleValid() ) {
			
			// Reuses the existing model, so settings already placed on it are kept and only the
			// file name changes.
			if ( getCurrentApplicationConfigurationModel() == null ) {
	
				setCurrentApplicationConfigurationModel( new ApplicationConfigurationModel( applicationFileName ) );
	
			}
			else {
	
				getCurrentApplicationConfigurationModel().setAppFileName( applicationFileName );
	
			}

			// getBundleKeyMap later builds its keys from this bean id.
			setBeanId( getCurrentApplication().getBeanId() );
		
		} else {
			
			JSDTMessage msg = MessageManager.getPopulatedJMO( MessageAbstraction.RB_NAMES[ 0 ], "logMessage151", "DefaultConfigurationsHandler", 1, new String[] { getCurrentFileName() } );
			
			msg.setExitFlag( true );
			
			MessageDisplayer.displayMessage( msg );
			
		}

	} // processApplication()
	
	/**
	* Checks whether the locale of the application being processed is acceptable.
	* @return always true in this handler.
	*/
	protected boolean isLocaleValid() {
		
		return true;
			
	}

	/**
	 * Sets the <code>alwaysShowDeploymentParameters</code> attribute of the application in this order file.
	 *
	 * @param alwaysShowDeploymentParameters The alwaysShowDeploymentParameters to set.
	 */
	public void setAlwaysShowDeploymentParameters( String alwaysShowDeploymentParameters ) {

		// This method is no longer used; log a message to this effect and exit.
		Factory.logDeprecatedAttribute( "alwaysShowDeploymentParameters" );
		
		return;
	
	} // setAlwaysShowDeploymentParameters()
	

	/**
	 * Sets the <code>stopDeploymentOnFail</code> attribute of the application in this order file.
	 *
	 * @param shouldStopDeploymentOnFailure The shouldStopDeploymentOnFailure to set.
	 */
	public void setStopDeploymentOnFail( String shouldStopDeploymentOnFailure ) {

		getCurrentApplicationConfigurationModel().setShouldStopDeploymentOnFailure( attributeIsTrue( shouldStopDeploymentOnFailure ) );
	
	} // setStopDeploymentOnFail


	/**
	 * Sets the variable <code>id</code>.
	 * @param id the variables id.
	 */
	public void setCurrentVariableId( String id ) {

		// Needs the current application, so the fileName attribute must be processed first. The
		// lookup key joins bean id and id with an underscore: bean id app1 and id port give
		// app1_port.
		ProductModel theProductModel = getCurrentApplication();

		String key = theProductModel.getBeanId() + "_" + id;

		VariableModel variableModel = theProductModel.getDefinition( key );

		// An unknown id shows a message with the exit flag set and leaves currentVariableId
		// unchanged. That value is null after each endVariableConfiguration.
		if ( variableModel == null ) {
			
			JSDTMessage msg = MessageManager.getPopulatedJMO( MessageAbstraction.RB_NAMES[ 0 ], "logMessage77", "DefaultConfigurationsHandler", 1, new String[ ] { id, getCurrentFileName() } );
			
			msg.setExitFlag( true );
			
			MessageDisplayer.displayMessage( msg );
		}
		else {

			currentVariableId = id;

		}

	} // setCurrentVariableId()

	/**
	 * Returns the <code>currentVariableId</code>.
	 * @return String
	 */
	protected String getCurrentVariableId() {

		return currentVariableId;

	} // getCurrentVariableId()

	/**
	 * Stores the <code>promptData</code> that is found in the 
	 * <code>deploymentPackagePrompt</code> section of the order file.
	 *
	 * @param prompt the value of the deploymentPackagePrompt entity.
	 */
	public void handlePromptData( String prompt ) {

		setProperty( getBundleKey(), prompt );
		
		// Validate this string as well
		validate( DEPLOYMENT_PACKAGE_PROMPT, prompt, false );
	
	} // handlePromptData()
	
	
	/**
	 * Validates a string, based on whether the string was given to us as a resolved value or a bundle key.
	 *
	 * @param key
	 * @param stringToValidate
	 * @param wasResolved
	 * @return boolean indicating whether the string was validated successfully.
	 */
	protected boolean validate( String key, String stringToValidate, boolean wasResolved ) {
		
		boolean validationSuccess = super.validate( key, stringToValidate, wasResolved );
		
		// Only keys listed in getMessagesToValidateMap get the extra check. Others return the
		// superclass result alone.
		if ( getMessagesToValidateMap().containsKey( key ) ) {
			if ( wasResolved ) {
				// A resolved string is not checked here. It is recorded in the factory together
				// with its message key.
				getFactory().getTranslatedMessagesToBeValidated().put( stringToValidate, (String)getMessagesToValidateMap().get( key ) );
			}
			else {
				try {
					// Formatting with no arguments only checks the pattern syntax, and the result
					// is discarded. An unmatched brace such as "Insert {disk" throws
					// IllegalArgumentException, while "{0}" is simply left in place.
					MessageFormat.format( stringToValidate, new String [] { } );
				}
				catch ( IllegalArgumentException e ) {
					// The failure message uses the key mapped for this entry and has the exit flag
					// set.
					validationSuccess = false;
					
					JSDTMessage msg = MessageManager.getPopulatedJMO( MessageAbstraction.RB_NAMES[ 0 ], (String)getMessagesToValidateMap().get( key ), key	, 1, new String[] { stringToValidate } );
					
					msg.setExitFlag( true );
					
					msg.setDetails( e );
					
					MessageDisplayer.displayMessage( msg );
					
				}
			}
		}
		
		return validationSuccess;

	} // validate()


	/**
	 * Sets the <code>currentVariableValue</code>.
	 * @param value the Variables value.
	 */
	public void setCurrentVariableValue( String value ) {

		currentVariableValue = value;

	} // setCurrentVariableValue()

	/**
	 * Returns the <code>currentVariableValue</code>.
	 * @return String
	 */
	protected String getCurrentVariableValue() {

		return currentVariableValue;

	} // getCurrentVariableValue()

	/**
	 * Sets the <code>currentVariableSharedAs</code> attribute of the variable
	 * defined in the order file.
	 * @param sharedAs the value of the shared variable.
	 */
	public void setCurrentVariableSharedAs( String sharedAs ) {

		currentVariableSharedAs = sharedAs;

	} // setCurrentVariableSharedAs()

	/**
	 * Returns the <code>currentVariableSharedAs</code>.
	 * @return String
	 */
	protected String getCurrentVariableSharedAs() {

		return currentVariableSharedAs;

	} // getCurrentVariableSharedAs()

	/**
	 * Sets the <code>currentVariableReadonly</code> attribute of the variable
	 * defined in the order file.
	 * @param isReadonly
	 */
	public void setCurrentVariableReadonly( String isReadonly ) {

		// Matches "true" in any case. Any other text, such as "yes", means false.
		if ( isReadonly.equalsIgnoreCase( "true" ) ) {

			currentVariableReadonly = true;

		}
		else {

			currentVariableReadonly = false;

		}

	} // setCurrentVariableReadonly()

	/**
	 * Returns the <code>currentVariableReadonly</code> attribute.
	 * @return boolean
	 */
	protected boolean getCurrentVariableReadonly() {

		return currentVariableReadonly;

	} // getCurrentVariableReadonly()

	/**
	 * Sets the <code>currentVariableHidden</code> attribute.
	 * @param isHidden
	 */
	public void setCurrentVariableHidden( String isHidden ) {

		// Same rule as the readonly attribute.
		if ( isHidden.equalsIgnoreCase( "true" ) ) {

			currentVariableHidden = true;

		}
		else {

			currentVariableHidden = false;

		}

	} // setCurrentVariableHidden()

	/**
	 * Returns the <code>currentVariableHidden</code> attribute.
	 * @return boolean
	 */
	protected boolean getCurrentVariableHidden() {

		return currentVariableHidden;

	} // getCurrentVariableHidden()

	/**
	 * Processes an end event of a <code>variable</code>.
	 * @param elementName 
	 */
	public void endVariableConfiguration( String elementName ) {

		TraceLogger.getInstance().trace( new Object[] { elementName } );

		// Snapshots the collected attributes into a new model before the fields are reset below.
		VariableConfigurationModel variableConfigurationModel = new VariableConfigurationModel();

		variableConfigurationModel.setId( getCurrentVariableId() );

		variableConfigurationModel.setSharedAs( getCurrentVariableSharedAs() );

		variableConfigurationModel.setReadonly( getCurrentVariableReadonly() );

		variableConfigurationModel.setHidden( getCurrentVariableHidden() );

		variableConfigurationModel.setValue( getCurrentVariableValue() );

		// Keyed by variable id. A later variable with the same id in this application replaces the
		// earlier entry.
		getCurrentApplicationConfigurationModel().getVariableTable().put( getCurrentVariableId(), variableConfigurationModel );

		// Reset so the next variable does not inherit sharedAs, the value or the flags from this
		// one.
		currentVariableId = null;

		currentVariableSharedAs = null;

		currentVariableValue = null;

		currentVariableReadonly = false;

		currentVariableHidden = false;

	} // endVariableConfiguration()

	/**
	 * Processes the end event of an <code>defaultConfiguration</code>.
	 * @param elementName
	 */
	public void addDefaultConfiguration( String elementName ) {

		TraceLogger.getInstance().trace( new Object[] { elementName } );

		// Both tables are keyed by the application file name. A second defaultConfiguration for
		// the same file replaces the first.
		getFactory().getProductModelTable().put( getCurrentFileName(), getCurrentApplication() );

		getFactory().getDefaultApplicationConfigurationModelTable().put( getCurrentFileName(), getCurrentApplicationConfigurationModel() );

		// The next defaultConfiguration starts with a model of its own.
		setCurrentApplicationConfigurationModel( null );

	} // addDefaultConfiguration()

	/**
	 * @see com.ibm.jsdt.factory.suite.SuiteFactoryHandler#isSubHandler()
	 */
	public boolean isSubHandler() {

		return true;

	} // isSubHandler()
	
	/**
	 * Returns the String keys used for the bundle key in the bundle file and the properties file.
	 *
	 */
	public Map getBundleKeyMap() {
	
		String beanId = getBeanId();
		
		Map bundleKeyMap = super.getBundleKeyMap();
		
		// With bean id app1 the path key is files_app1_media_root_string.
		bundleKeyMap.put( "path", "files_" + beanId + "_media_root_string" );
		
		// prompt and deploymentPackagePrompt map to the same key, so both write the same bundle
		// entry.
		bundleKeyMap.put( "prompt", "files_" + beanId + "_prompt_string" );
		
		bundleKeyMap.put( DEPLOYMENT_PACKAGE_PROMPT, "files_" + beanId + "_prompt_string" );
		
		return bundleKeyMap;
	
	} // getBundleKeyMap()
	
	
	/* (non-Javadoc)
	 * @see com.ibm.jsdt.factory.suite.SuiteFactoryHandler#getMessagesToValidateMap()
	 */
	public Map getMessagesToValidateMap() {
		
		Map messagesToValidate = super.getMessagesToValidateMap();
		
		// Listing deploymentPackagePrompt here turns on the pattern check in validate. The value
		// is the message key shown on failure.
		messagesToValidate.put( DEPLOYMENT_PACKAGE_PROMPT, "deploymentPromptInvalid" );
		
		return messagesToValidate;
		
	} // getMessagesToValidateMap()


	/**
	 * Returns the <code>currentApplicationConfigurationModel</code>.
	 * 
	 * @return ApplicationConfigurationModel
	 */
	protected ApplicationConfigurationModel getCurrentApplicationConfigurationModel() {

		// Created on demand, so this never returns null.
		if ( currentApplicationConfigurationModel == null ) {

			currentApplicationConfigurationModel = new ApplicationConfigurationModel();

		}

		return currentApplicationConfigurationModel;

	} // getCurrentApplicationConfigurationModel()

	/**
	 * Sets the <code>currentApplicationConfigurationModel</code>.
	 * @param currentApplicationConfigurationModel The currentApplicationConfigurationModel to set
	 */
	protected void setCurrentApplicationConfigurationModel( ApplicationConfigurationModel currentApplicationConfigurationModel ) {

		this.currentApplicationConfigurationModel = currentApplicationConfigurationModel;

	} // setCurrentApplicationConfigurationModel()

	/**
	 * @return Returns the beanId.
	 */
	public String getBeanId() {
	
		return beanId;
	
	} // getBeanId()


	/**
	 * @param beanId The beanId to set.
	 */
	public void setBeanId( String beanId ) {
	
		this.beanId = beanId;
	
	} // setBeanId()
	
	/**
	 * @return Returns the currentApplication.
	 */
	public ProductModel getCurrentApplication() {
	
		return currentApplication;
	
	} // getCurrentApplication()
	
	
	/**
	 * @param currentApplication The currentApplication to set.
	 */
	public void setCurrentApplication( ProductModel currentApplication ) {
	
		this.currentApplication = currentApplication;
	
	} // setCurrentApplication()
	
	
	/**
	 * Sets the currentFileName.
	 *
	 * @param currentFileName The currentFileName to set.
	 */
	protected void setCurrentFileName( String currentFileName ) {
	
		this.currentFileName = currentFileName;
	
	} // setCurrentFileName()


	
	/**
	 * Returns the currentFileName.
	 *
	 * @return String
	 */
	protected String getCurrentFileName() {
	
		return currentFileName;
	
	} // getCurrentFileName()

} // DefaultConfigurationsHandler
