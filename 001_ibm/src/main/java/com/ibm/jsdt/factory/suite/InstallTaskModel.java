package com.ibm.jsdt.factory.suite;

import com.ibm.jsdt.common.TraceLogger;
import com.ibm.jsdt.common.message.JSDTMessage;
import com.ibm.jsdt.common.message.MessageAbstraction;
import com.ibm.jsdt.common.message.MessageDisplayer;
import com.ibm.jsdt.common.message.MessageManager;
import com.ibm.jsdt.deployer.TargetHostRegistry;
import com.ibm.jsdt.productdef.ProductModel;
import com.ibm.jsdt.productdef.VariableLinkage;
import com.ibm.jsdt.productdef.VariableModel;
import com.ibm.jsdt.task.InstallTask;
import com.ibm.jsdt.task.JsdtTask;
import com.ibm.jsdt.task.TaskManager;

import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;

/**
 * The <code>InstallTaskModel</code> is an extension of the abstract 
 * class <code>AbstractTaskModel</code>.
 * 
 */
public class InstallTaskModel 
	extends AbstractTaskModel {

	/**
	 * Configures an existing install task from the task manager rather than creating one. It picks
	 * the task by display number, then sets its target hosts and variable values from the order
	 * file data.
	 */
	private static final String copyright = "(C) Copyright Example Vendor 2003, 2005. ";

	private String os;

	/**
	 * The schema names of the systems all the task's applications list, for a task that names no system; null for
	 * one that names its system.
	 */
	private Set operatingSystemNames;

	/**
	 * Stays "default" until setLocale is called.
	 */
	private String locale = "default";

	private boolean isLocalHostAdded = false;
	
	private String originalSolutionFileName;

	/**
	 * Only stored here. This class does not limit the number of target hostnames.
	 */
	private boolean canHaveAtMostOneTarget = false;

	private List targetHostnames;

	private List applicationConfigurationModelList;

	/**
	 * Constructor for <code>InstallTaskModel</code>.
	 * 
	 * @param displayTaskNumber Display Task Number to find the task for when execute.
	 */
	public InstallTaskModel( int displayTaskNumber ) {

		super( displayTaskNumber );

	} // InstallTaskModel()
	
	/**
	 * Retrieves the selectable task identified in 
	 * the constructor and configures the ConfigInstallTask.
	 * 
	 * @param taskManager The task manager to create the task for. 
	 * @return The select task.
	 */
	public JsdtTask createTaskFromModel( TaskManager taskManager ) {

		// Display numbers start at 1 and list indexes start at 0, so display number 1 selects
		// element 0.
		int templateTaskNumber = getDisplayTaskNumber() - 1;

		JsdtTask task = null;

		try {

			// Vector.elementAt throws ArrayIndexOutOfBoundsException for an index outside the
			// list. The task then stays null and also reaches the not-an-install-task branch
			// below.
			task = ( JsdtTask ) taskManager.getTasks().elementAt( templateTaskNumber );
		}
		catch ( ArrayIndexOutOfBoundsException aioobe ) 
		{
			JSDTMessage msg = MessageManager.getPopulatedJMO( MessageAbstraction.RB_NAMES[ 0 ], "Task no exist", "InstallTaskModel", 1, new String[] { new Integer( getDisplayTaskNumber() ).toString(), getOriginalSolutionFileName() } );
			
			msg.setExitFlag( true );
			
			MessageDisplayer.displayMessage( msg );
		}
		

		// Hosts are configured first, then variables, then the solution file name used in later
		// error messages.
		if ( task instanceof InstallTask ) {

			InstallTask installTask = ( InstallTask ) task;

			// Register the target hostnames
			configureTargetHostnames( installTask );

			// Go through the list of application configuration models and set variables for the appropriate installed products
			configureVariables( installTask );

			// Save the solution file name in the task, for error reporting later
			installTask.setOriginalSolutionFileName( getOriginalSolutionFileName() );
		}
		else {
			// Any task that is not an InstallTask is dropped, so the caller receives null.
			task = null;
			
			JSDTMessage msg = MessageManager.getPopulatedJMO( MessageAbstraction.RB_NAMES[ 0 ], "Not an install task", "InstallTaskModel", 1, new String[] { new Integer( getDisplayTaskNumber() ).toString(), getOriginalSolutionFileName() } );
			
			msg.setExitFlag( true );
			
			MessageDisplayer.displayMessage( msg );
		}

		TraceLogger.getInstance().trace( task );

		return task;

	} // createTaskFromModel()


	/**
	 * Registers the target hostnames in the task. 
	 * 
	 * @param installTask
	 */
	private void configureTargetHostnames( InstallTask installTask ) {

		TraceLogger.getInstance().trace( new Object[] { installTask } );

		TargetHostRegistry targetHostRegistry = installTask.getTargetHostRegistry();

		// Clears earlier registrations so only the hostnames from this model remain.
		targetHostRegistry.clearAll();

		boolean succeeded = true;
		
		if ( getTargetHostnames() != null ) {
	
			// Stops at the first hostname the registry rejects. The registry's own error message
			// is shown with the exit flag set.
			for ( Iterator iter = getTargetHostnames().iterator(); iter.hasNext() && succeeded; ) {
				
				if ( !targetHostRegistry.register( (String)iter.next() ) ) {
					
					succeeded = false;
					
					JSDTMessage msg = targetHostRegistry.getErrorMessage();
					
					msg.setExitFlag( true );
					
					MessageDisplayer.displayMessage( msg );
					
					
				}
				
			}
			
			// Changes are saved only when every hostname registered. An empty list still clears
			// the registry and saves, leaving no targets.
			if ( succeeded ) {
	
				installTask.saveHostnameChanges();
	
			}			
			
		}

	} // configureTargetHostnames()


	/**
	 * Configures the variables within the installed products. 
	 * 
	 * @param installTask
	 * 
	 */
	private void configureVariables( InstallTask installTask ) {

		TraceLogger.getInstance().trace( new Object[] { installTask } );

		ProductModel theProductModel;

		VariableLinkage theVariableLinkage;

		VariableModel theVariableModel;

		// Go through the list of application configuration models and set variables for the appropriate installed products
		Iterator appsIter = getApplicationConfigurationModelList().iterator();

		while ( appsIter.hasNext() ) {

			ApplicationConfigurationModel applicationConfigurationModel = ( ApplicationConfigurationModel ) appsIter.next();
			
			// Looks up the product model by the application's appId within the task's group. If
			// none is found, a message with the exit flag set is shown.
			theProductModel = installTask.getGroup().getProductModel( applicationConfigurationModel.getAppId() );
			
			if ( theProductModel != null ) {
				
				// Hashtable key order is unspecified, so variables are applied in no fixed order.
				Enumeration variables = applicationConfigurationModel.getVariableTable().keys();
				while ( variables.hasMoreElements() ) {
					
					String variableId = ( String ) variables.nextElement();
					
					if ( theProductModel.getVariableLinkage( variableId ) == null ) {
						
						JSDTMessage msg = MessageManager.getPopulatedJMO( MessageAbstraction.RB_NAMES[ 0 ], "This variable is NOT VALID", "InstallTaskModel", 1, new String[] { variableId, applicationConfigurationModel.getAppId() } );
						
						msg.setExitFlag( true );
						
						MessageDisplayer.displayMessage( msg );
						
					}
					
					theVariableLinkage = theProductModel.getVariableLinkage( variableId );
					
					String uniqueKey = theVariableLinkage.getIdentifier();
					
					VariableConfigurationModel variableConfigurationModel = ( VariableConfigurationModel ) applicationConfigurationModel.getVariableTable().get( variableId );
					
					// The definition is fetched by the linkage identifier, not by the order file
					// id.
					theVariableModel = theProductModel.getDefinition( uniqueKey );
					
					// A value is applied when the variable is neither readonly nor hidden, or when
					// it is shared with make-editable-once set. Otherwise a message is shown with
					// the exit flag cleared, and the loop continues.
					if ( ( !theVariableModel.isReadonly() && !theVariableModel.isHidden() ) || 
							(theVariableModel.isShared() && theVariableModel.getSharedAs().isMakeEditableOnce() ) ) {
						
						// A variable entry with no value is skipped without a message.
						if ( variableConfigurationModel.getValue() != null ) {
							
							String inputValue = variableConfigurationModel.getValue();
							
							Vector variableLinkages = theProductModel.getVariableLinkages( uniqueKey );
							
							// The same input value is validated and committed once for each
							// linkage of the definition.
							for (Iterator iter = variableLinkages.iterator(); iter.hasNext();) {
								theVariableLinkage = (VariableLinkage) iter.next();
								// Each linkage is a listener only for its own validate and commit.
								// It is removed afterwards, also when validation fails.
								theVariableModel.addVariableChangedListener( theVariableLinkage );
								//Perform simple validation only.
								if ( theVariableModel.validate( inputValue, true ) ) {
									
									theVariableModel.getSuperModel().valueCommitted();
	
								}
								else {
									
									JSDTMessage msg = MessageManager.getPopulatedJMO( MessageAbstraction.RB_NAMES[ 0 ], "Task Factory Variable Validation Failed!!!", "InstallTaskModel", 1 );
									
									msg.setExitFlag( true );
									
									MessageDisplayer.displayMessage( msg );
									
								}
								theVariableModel.removeVariableChangedListener( theVariableLinkage );
							}
						}
					}
					else {
						
						JSDTMessage msg = MessageManager.getPopulatedJMO( MessageAbstraction.RB_NAMES[ 0 ], "The Task Factory ignores this input value", "InstallTaskModel", 1, new String[] {variableConfigurationModel.getId(), applicationConfigurationModel.getAppId(), new Integer(getDisplayTaskNumber()).toString(), getOriginalSolutionFileName(), variableConfigurationModel.getValue() } );
						
						msg.setExitFlag( false );
						
						MessageDisplayer.displayMessage( msg );
						
					}
				}
				
			}
			else {
				
				JSDTMessage msg = MessageManager.getPopulatedJMO( MessageAbstraction.RB_NAMES[ 0 ], "Task Factory PM Not Found", "InstallTaskModel", 1, new String[] { applicationConfigurationModel.getAppId(), new Integer( installTask.getNumberDisplayed() ).toString(), getOriginalSolutionFileName() } );
				
				msg.setExitFlag( true );
				
				MessageDisplayer.displayMessage( msg );
				
			}
			
		}

	} // configureVariables()


	/**
	 * Sets the locale.
	 * @param locale The locale to set
	 */
	protected void setLocale( String locale ) {

		this.locale = locale;

	} // setLocale()

	/**
	 * Retrieves the locale.
	 * @return String
	 */
	protected String getLocale() {

		return locale;

	} // getLocale()

	/**
	 * Sets the OS.
	 * @param os The OS to set
	 */
	protected void setOS( String os ) {

		this.os = os;

	} // setOS()

	/**
	 * Retrieves the OS.
	 * @return String
	 */
	protected String getOS() {

		return os;

	} // getOS()

	/**
	 * Sets the systems of a task that names none.
	 * @param operatingSystemNames the schema names of the systems all its applications list
	 */
	protected void setOperatingSystemNames( Set operatingSystemNames ) {

		this.operatingSystemNames = operatingSystemNames;

	} // setOperatingSystemNames()

	/**
	 * Retrieves the systems of a task that names none.
	 * @return Set, null for a task that names its system
	 */
	protected Set getOperatingSystemNames() {

		return operatingSystemNames;

	} // getOperatingSystemNames()

	/**
	 * Sets the localHostAdded.
	 * @param localHostAdded The localHostAdded to set
	 */
	protected void setLocalHostAdded( boolean localHostAdded ) {

		this.isLocalHostAdded = localHostAdded;

	} // setLocalHostAdded()

	/**
	 * Retrieves if the local host has been added.
	 * @return boolean
	 */
	protected boolean isLocalHostAdded() {

		return isLocalHostAdded;

	} // isLocalHostAdded()

	/**
	 * Checks if application exists in list for this model.
	 * @param appFileName The application file name to look for.
	 * @return boolean.
	 */
	protected boolean containsApplication( String appFileName ) {

		boolean containsApplication = false;

		for ( Iterator iter = getApplicationConfigurationModelList().iterator(); iter.hasNext(); ) {

			ApplicationConfigurationModel applicationConfigurationModel = ( ApplicationConfigurationModel ) iter.next();

			// Names are compared case-insensitively, and the scan continues past a match.
			if ( applicationConfigurationModel.getAppFileName().equalsIgnoreCase( appFileName ) ) {

				containsApplication = true;

			}

		}
		
		TraceLogger.getInstance().trace( "File name = " + 
			appFileName + " Contains Application = " + containsApplication );

		return containsApplication;

	} // containsApplication()

	/**
	 * Returns the applicationConfigurationModelList.
	 * @return List
	 */
	protected List getApplicationConfigurationModelList() {

		// Created on demand, so callers never see null.
		if ( applicationConfigurationModelList == null ) {

			applicationConfigurationModelList = new Vector();
		}

		return applicationConfigurationModelList;

	} // getApplicationConfigurationModelList()

	/**
	 * Adds application to the list.
	 * @param applicationConfigurationModel 
	 */
	public void addApplicationConfigurationModel( ApplicationConfigurationModel applicationConfigurationModel ) {

		getApplicationConfigurationModelList().add( applicationConfigurationModel );

	} // addApplicationConfigurationModel()

	/**
	 * @return Returns the canHaveAtMostOneTarget.
	 */
	public boolean canHaveAtMostOneTarget() {
	
		return canHaveAtMostOneTarget;
	
	} // canHaveAtMostOneTarget()
	

	/**
	 * @param canHaveAtMostOneTarget The canHaveAtMostOneTarget to set.
	 */
	public void setCanHaveAtMostOneTarget( boolean canHaveAtMostOneTarget ) {
	
		this.canHaveAtMostOneTarget = canHaveAtMostOneTarget;
	
	} // setCanHaveAtMostOneTarget()
	

	/**
	 * @return Returns the targetHostnames.
	 */
	public List getTargetHostnames() {
	
		// Created on demand, so this never returns null and the registry loop always runs.
		if ( targetHostnames == null ) {
			
			targetHostnames = new Vector();
			
		}
		
		return targetHostnames;
	
	} // getTargetHostnames()
	
	
	/**
	 * @param hostname
	 */
	public void addTargetHostname( String hostname ) {
		
		getTargetHostnames().add( hostname );
	
	} // addTargetHostname()
	
	/**
	 * Add a collection of target hostnames.
	 *
	 * @param targetHostnamesToAdd
	 */
	public void addAllTargetHostnames( Collection targetHostnamesToAdd ) {
	
		getTargetHostnames().addAll( targetHostnamesToAdd );
	
	} // addAllTargetHostnames()


	/**
	 * @return Returns the originalSolutionFileName.
	 */
	public String getOriginalSolutionFileName() {
	
		return originalSolutionFileName;
	
	} // getOriginalSolutionFileName()

	/**
	 * @param originalSolutionFileName The originalSolutionFileName to set.
	 */
	public void setOriginalSolutionFileName( String originalSolutionFileName ) {
	
		this.originalSolutionFileName = originalSolutionFileName;
	
	} // setOriginalSolutionFileName()

} // InstallTaskModel
