package com.ibm.jsdt.factory.suite;

import com.ibm.jsdt.common.TraceLogger;
import com.ibm.jsdt.task.BuildTask;
import com.ibm.jsdt.task.JsdtTask;
import com.ibm.jsdt.task.TaskManager;

import java.util.Vector;

/**
 * The <code>BuildTaskModel</code> is an extension of the abstract 
 * class <code>AbstractTaskModel</code>.
 * 
 */
public class BuildTaskModel 
	extends AbstractTaskModel {

	private static final String copyright = "(C) Copyright Example Vendor 2004. ";

	private String buildRoot;

	private String appID;

	private String deploymentPackagePath;

	private String locale;

	/**
	 * Defaults to false, so -replace is passed only when setReplace(true) was called.
	 */
	private boolean replace = false;

	private String userProgramsRoot;
	
	/**
	 * @return JsdtTask
	 * @see com.ibm.jsdt.factory.suite.AbstractTaskModel#createTaskFromModel(com.ibm.jsdt.task.TaskManager)
	 */
	public JsdtTask createTaskFromModel( TaskManager taskManager ) {

		TraceLogger.getInstance().trace( new Object[] { taskManager } );

		// Build the command line arguments for the build task
		Vector arguments = new Vector();
		
		// Arguments are added as flag/value pairs in a fixed order. Each value must directly
		// follow its flag.
		arguments.addElement( "-applicationId" );
		
		// The application id is added unconditionally, so it must be set before this call.
		arguments.addElement( getAppID() );
		
		// The language is optional, as on the command line of createDeploymentPackage: without
		// it the package is built for no particular language.
		if( getLocale() != null )
		{
			arguments.addElement( "-language" );
			arguments.addElement( getLocale() );
		}
		
		// Optional pairs are added only when set. A null value drops both the flag and its value.
		if( getBuildRoot() != null )
		{
			arguments.addElement( "-softwareImageRoot" );
			arguments.addElement( getBuildRoot() );
		}
		
		if( getUserProgramsRoot() != null )
		{
			arguments.addElement( "-userProgramsRoot" );
			
			arguments.addElement( getUserProgramsRoot() );
		}
		
		if ( ( getDeploymentPackagePath() ) != null ) {
					
			arguments.addElement( "-deploymentPackagePath" );
			
			arguments.addElement( getDeploymentPackagePath() );
			
		}
		
		// -replace stands alone and takes no value.
		if( isReplace() )
		{
			arguments.addElement( "-replace" );
		}
		
		
		// The solution file name comes from AbstractTaskModel and is always passed.
		arguments.addElement( "-solutionFileName" );
		
		arguments.addElement( getSolutionFileName() );
		
		if ( ( getLogFileName() ) != null ) {
					
			arguments.addElement( "-logFileName" );
			
			arguments.addElement( getLogFileName() );
			
		}
		
		if ( isOutputSilent() ) {
			
			arguments.addElement( "-silent" );
			
		}
		
		// Passing a zero-length String array makes Vector return a String[] sized to its contents.
		// For example, appID, locale and solution file set with nothing else gives 6 elements.
		return new BuildTask( taskManager, ( String [] ) ( arguments.toArray( new String [ 0 ] ) ) );

	} // createTaskFromModel()

	/**
	 * Returns the appID.
	 * @return String
	 */
	public String getAppID() {

		return appID;

	} // getAppID()

	/**
	 * Returns the buildRoot.
	 * @return String
	 */
	public String getBuildRoot() {

		return buildRoot;

	} // getBuildRoot()

	/**
	 * Returns the deploymentPackagePath.
	 *
	 * @return String
	 */
	public String getDeploymentPackagePath() {

		return deploymentPackagePath;

	} // getdeploymentPackagePath()

	/**
	 * Returns the locale.
	 * @return String
	 */
	public String getLocale() {

		return locale;

	} // getLocale()

	/**
	 * Returns the replace.
	 * @return boolean
	 */
	public boolean isReplace() {

		return replace;

	} // isReplace()

	/**
	 * @return Returns the userProgramsRoot.
	 */
	public String getUserProgramsRoot() {
	
		return userProgramsRoot;
	
	} // getUserProgramsRoot()


	/**
	 * Sets the appID.
	 * @param appID The appID to set
	 */
	public void setAppID( String appID ) {

		this.appID = appID;

	} // setAppID()

	/**
	 * Sets the buildRoot to be built.
	 * @param buildRoot The buildRoot to set
	 */
	public void setBuildRoot( String buildRoot ) {

		this.buildRoot = buildRoot;

	} // setBuildRoot()

	/**
	 * Sets the deploymentPackagePath.
	 *
	 * @param sPath The deploymentPackagePath to set
	 */
	public void setDeploymentPackagePath( String sPath ) {

		deploymentPackagePath = sPath;

	} // setDeploymentPackagePath()

	/**
	 * Sets the locale to build for.
	 * @param locale The locale to set
	 */
	public void setLocale( String locale ) {

		this.locale = locale;

	} // setLocale()

	/**
	 * Sets the replace to be be true if existing files in an image can be overwritten.
	 * @param replace The replace to set
	 */
	public void setReplace( boolean replace ) {

		this.replace = replace;

	} // setReplace()

	/**
	 * @param userProgramsRoot The userProgramsRoot to set.
	 */
	public void setUserProgramsRoot( String userProgramsRoot ) {
	
		this.userProgramsRoot = userProgramsRoot;
	
	} // setUserProgramsRoot()

} // BuildTaskModel
