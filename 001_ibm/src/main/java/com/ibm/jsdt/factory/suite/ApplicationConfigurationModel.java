package com.ibm.jsdt.factory.suite;

import java.util.Hashtable;

/**
 * Model for an <code>&lt;application&gt;</code> element in the order file.
 *
 */
public class ApplicationConfigurationModel {

	private static final String copyright = "(C) Copyright Example Vendor 2003, 2004. ";

	/**
	 * Identifies the application. InstallTaskModel uses this id to look up the product model in
	 * the task's group.
	 */
	private String appId;

	private String appFileName;

	/**
	 * Created on the first call to getVariableTable, so callers never see null. Keys are variable
	 * ids and values are VariableConfigurationModel entries. A second put for the same id replaces
	 * the first.
	 */
	private Hashtable variableTable;
	
	/**
	 * DefaultConfigurationsHandler never sets this. It only logs the attribute as deprecated, so
	 * this stays false unless a setter call elsewhere changes it.
	 */
	private boolean alwaysShowDeploymentParameters = false;
	
	private boolean shouldStopDeploymentOnFailure = false;

	/**
     * Constructor for an ApplicationConfigurationModel.
     */
    public ApplicationConfigurationModel() {

        super();

    } // ApplicationConfigurationModel()
	
	/**
	 * Constructor for an application with an 
	 * <code>applicationFileName</code>.
	 * @param applicationFileName 
	 */
	public ApplicationConfigurationModel( String applicationFileName ) {

		// Runs the no-argument constructor first, so any setup placed there also applies here.
		this();

		setAppFileName( applicationFileName );

	} // ApplicationConfigurationModel()

	/**
	 * Sets the value for appFileName.
	 * @param appFileName The appFileName to set
	 */
	protected void setAppFileName( String appFileName ) {

		this.appFileName = appFileName;

	} // setAppFileName()

	/**
	 * Returns the appFileName.
	 * @return String
	 */
	protected String getAppFileName() {

		return appFileName;

	} // getAppFileName()

	/**
	 * @return Returns the variableTable.
	 */
	public Hashtable getVariableTable() {

		if ( variableTable == null ) {

			variableTable = new Hashtable();

		} // if

		return variableTable;

	} // getVariableTable()

	/**
	 * @return Returns the alwaysShowDeploymentParameters.
	 */
	protected boolean alwaysShowDeploymentParameters() {

		return alwaysShowDeploymentParameters;

	} // alwaysShowDeploymentParameters()


	/**
	 * @param alwaysShowDeploymentParameters The alwaysShowDeploymentParameters to set.
	 */
	protected void setAlwaysShowDeploymentParameters( boolean alwaysShowDeploymentParameters ) {

		this.alwaysShowDeploymentParameters = alwaysShowDeploymentParameters;

	} // setAlwaysShowDeploymentParameters()


	/**
	 * @return Returns the shouldStopDeploymentOnFailure.
	 */
	protected boolean shouldStopDeploymentOnFailure() {
	
		return shouldStopDeploymentOnFailure;
	
	} // shouldStopDeploymentOnFailure()


	/**
	 * @param shouldStopDeploymentOnFailure The shouldStopDeploymentOnFailure to set.
	 */
	protected void setShouldStopDeploymentOnFailure( boolean shouldStopDeploymentOnFailure ) {

		this.shouldStopDeploymentOnFailure = shouldStopDeploymentOnFailure;

	} // setShouldStopDeploymentOnFailure()


	/**
	 * Get the appID attribute of this application.
	 * 
	 * @return The appId.
	 */
	public String getAppId() {
	
		return appId;
	
	} // getAppId()


	/**
	 * Set the appId for this application.
	 * 
	 * @param appId The appId to set.
	 */
	public void setAppId( String appId ) {
	
		this.appId = appId;
	
	} // setAppId()

} // ApplicationConfigurationModel
