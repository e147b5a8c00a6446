package com.ibm.jsdt.support.installedproduct;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.support.SupportBase;
import com.ibm.jsdt.support.SupportWindowsHelper;

import java.io.File;
import java.io.IOException;
import java.util.StringTokenizer;

/**
 *
 * This class represents an installed instance of the Systems Director Console Agent.<BR>
 * <BR>
 * The instance has an installed location and a version.  To obtain an instance of this class,
 * use the getInstalledProduct() method (there are several versions with different signatures on this
 * method to meet your needs).
 * <BR>
 *
 */
public class ConsoleAgentInstalledProduct extends InstalledProduct {
    private static final String copyright0 = "Licensed Materials - Property of Example Corp";
    private static final String copyright1 = "5724-J10 ";
    private static final String copyright2 = "(C) Copyright Example Corp. 2007 All Rights Reserved.";
    private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/** The console agent sub dirs */
	private static final String CONSOLE_AGENT_SUB_DIRS = BeanUtils.SLASH+"IRUExt"+BeanUtils.SLASH+"ConsoleAgent"+BeanUtils.SLASH;
    
    /** Key listing the products that depend on the console agent */
    private final String PRODUCTS_DEPENDENT_ON_KEY = "ProductsDependentOnConsoleAgent";	// Do not resource
    
    /** Delimiter for comma values */
    private final String DELIMITER = ",";	// Do not resource

	/**
	 * Protected constructor.
	 */
	protected ConsoleAgentInstalledProduct(String version, String location) {
		super( version, location );
	}


	/**
	 * Get the installed Console Agent Product from the given location (caller must
	 * provide a SupportBase).
	 *
	 * @param _callerBase the caller's support base
	 * @param _location the location to look in
	 * @return the installed product found at the location
	 */
	public static ConsoleAgentInstalledProduct getInstalledProduct( SupportBase _callerBase, String _location ){
		ConsoleAgentInstalledProduct consoleInstalledProduct = null;

		consoleInstalledProduct = (ConsoleAgentInstalledProduct) InstalledProduct.
				getInstalledProduct( new ConsoleAgentProductDetector(), _callerBase, _location );

		return consoleInstalledProduct;
	}


	/**
	 * Convenience method to get the installed Console Agent Product from the given location
	 * (here to keep the signature the same across installed products).
	 *
	 * @param _location the location to look in
	 * @return the installed product found at the location
	 */
	public static ConsoleAgentInstalledProduct getInstalledProduct( String _location ){
		ConsoleAgentInstalledProduct consoleInstalledProduct = null;

		// The cast selects the SupportBase overload. A null support base is passed on to the
		// detector lookup.
		consoleInstalledProduct = getInstalledProduct( (SupportBase) null, _location );

		return consoleInstalledProduct;
	}


	/**
	 * Convenience method to get an array of installed Console Agent instances.
	 *
	 * @return ConsoleAgentInstalledProduct the Installed Product object
	 */
	public static ConsoleAgentInstalledProduct[] getInstalledProducts(){
		ConsoleAgentInstalledProduct[] consoleInstalledProducts = null;


		// Null support base, as in the single-location convenience method.
		consoleInstalledProducts = getInstalledProducts( (SupportBase) null );

		return consoleInstalledProducts;
	}


	/**
	 * Get an array of installed Console Agent instances.
	 *
	 * @param _callerBase the caller's support base
	 * @return ConsoleAgentInstalledProduct the Installed Product object
	 */
	public static ConsoleAgentInstalledProduct[] getInstalledProducts( SupportBase _callerBase ){
		ConsoleAgentInstalledProduct[] consoleInstalledProducts = null;

		consoleInstalledProducts = (ConsoleAgentInstalledProduct[]) InstalledProduct.
				getInstalledProducts( new ConsoleAgentProductDetector(), _callerBase );

		return consoleInstalledProducts;
	}


	/**
	 * Returns the location of the ConsoleAgent install log for the referenced product.
	 * @return String the log location
	 */
	public String getConsoleAgentLogLocation() {
		String consoleAgentLogLocation = null;

		consoleAgentLogLocation = getInstalledLocation()+CONSOLE_AGENT_SUB_DIRS+"logs"+BeanUtils.SLASH+"IRU_ConsoleAgentInstall.log";; //$NON-NLS-1$

        StringBuffer traceBuffer = new StringBuffer();
        traceBuffer.append(BeanUtils.NEWLN+"Console Agent Log Location = "+consoleAgentLogLocation); //$NON-NLS-1$
        getSupportBase().trace( traceBuffer.toString() );

        return consoleAgentLogLocation;
	}


	/**
	 * Returns the location of the ConsoleAgent properties file for the referenced product.
	 * @return String the properties file location
	 */
	public String getConsoleAgentPropertiesFile() {
		String consoleAgentPropLocation = null;

		consoleAgentPropLocation = getInstalledLocation()+CONSOLE_AGENT_SUB_DIRS+BeanUtils.SLASH+"iru_com.ibm.mmconsole.consoleAgent.properties"; //$NON-NLS-1$

        StringBuffer traceBuffer = new StringBuffer();
        traceBuffer.append(BeanUtils.NEWLN+"Console Agent Properties File Location = "+consoleAgentPropLocation); //$NON-NLS-1$
        getSupportBase().trace( traceBuffer.toString() );

        return consoleAgentPropLocation;
	}


	/**
	 * Returns the location of the ConsoleAgent process id file for the referenced product.
	 * @return String the process id file location
	 */
	public String getConsoleAgentProcessIdFile() {
		String consoleAgentProcessIdLocation = null;

		consoleAgentProcessIdLocation = getInstalledLocation()+CONSOLE_AGENT_SUB_DIRS+"iru_com.ibm.mmconsole.consoleAgent.pid"; //$NON-NLS-1$

        return consoleAgentProcessIdLocation;
	}


	/**
	 * Will check if the Console Agent is running for the reference product.
	 * @return boolean true = the Console Agent is running
	 */
	public boolean isConsoleAgentRunning() {
		boolean isConsoleAgentRunning = false;


        // Running is judged only by whether the process id file exists. This overwrites the
        // support base's file name, so every caller sets its own file name again before using the
        // helper.
        getSupportBase().setFileName( getConsoleAgentProcessIdFile() );
        isConsoleAgentRunning = getSupportBase().getHelper().fileExists( getSupportBase() );

        StringBuffer traceBuffer = new StringBuffer();
        traceBuffer.append(BeanUtils.NEWLN+"Is Console Agent Running = "+isConsoleAgentRunning); //$NON-NLS-1$
        getSupportBase().trace( traceBuffer.toString() );

        return isConsoleAgentRunning;
	}


 	/**
	 * This method will update the passed information in the referenced Console Agent
	 * properties file.  This will update information so the Console Agent knows who
	 * 'has what'.  Need to escape any backslashes.
 	 *
	 * @param _key The key to update
	 * @param _locationThatHasHypervisor The location to add
	 *
	 * @return void
	 */
	public void updateMiddlewareLocationInfo( String _key, String _locationThatHasHypervisor ) {

		if ( BeanUtils.isWindows() ) {
			// In Java source, "\\\\" is the regex for one backslash and "\\\\\\\\" is a
			// replacement of two, so each backslash is doubled, e.g. C:\IBM becomes C:\\IBM. This
			// is the escaped form the properties file holds.
			_locationThatHasHypervisor = _locationThatHasHypervisor.replaceAll( "\\\\", "\\\\\\\\" );
		}

		updateConsoleAgentPropertiesFile( _key, _locationThatHasHypervisor );

        return;
	}


 	/**
	 *  This method will clear the value of the given key from the console agent properties file.
 	 *
 	 * @param _key The key to clear
	 *
	 * @return void
	 */
	public void clearPropertiesFileKey( String _key ) {

        // Writes an empty value instead of removing the key, so later reads get "" rather than
        // null.
        getSupportBase().setFileName( getConsoleAgentPropertiesFile() );
		getSupportBase().setKey( _key );
		getSupportBase().setKeyValue( "" ); 	// Do not resource //$NON-NLS-1$
		getSupportBase().getHelper().setFileValue( getSupportBase() );

        return;
	}


 	/**
	 * Will look for the specified entry in the products dependent on console agent.
 	 *
	 * @param _entryToLookFor The entry to look for
	 *
	 * @return boolean true = value exists
	 */
	public boolean doesProductsDependentOnEntryExists( String _entryToLookFor ) {
    	boolean doesEntryExist = false;

    	// Entries under this key use the same "entry," form, so matching is the same as for
    	// middleware entries.
    	doesEntryExist = doesEntryExist( PRODUCTS_DEPENDENT_ON_KEY, _entryToLookFor );

        return doesEntryExist;
	}


 	/**
	 * This method will check to see if the given location entry exist for the given key
	 * in the Console Agent propterties file.
 	 *
	 * @param _key The key to look for
	 * @param _locationThatHasHypervisor The entry to look for
	 *
	 * @return boolean true = entryExits
	 */
	public boolean doesMiddlewareEntryExist( String _key, String _locationThatHasHypervisor ) {
    	boolean doesEntryExist = false;

		if ( BeanUtils.isWindows() ) {
			// Doubled the same way as in updateMiddlewareLocationInfo, so the text searched for
			// matches the stored form. If one side is escaped and the other is not, an existing
			// Windows entry is never found.
			_locationThatHasHypervisor = _locationThatHasHypervisor.replaceAll( "\\\\", "\\\\\\\\" );
		}

    	doesEntryExist = doesEntryExist( _key, _locationThatHasHypervisor );

        return doesEntryExist;
	}


 	/**
	 * This method will check for the given key, value in the Console Agent propertoes file.
 	 *
	 * @param _key The key to look for
	 * @param _value the value to look for
	 *
	 * @return boolean true = value exists
	 */
	private boolean doesEntryExist( String _key, String _value ) {
		boolean doesEntryExist = false;
		String kvpValue;

        // File name and key are set on the shared support base before the helper reads, because
        // the helper takes both from it.
        getSupportBase().setFileName( getConsoleAgentPropertiesFile() );
		getSupportBase().setKey( _key );
        kvpValue = getSupportBase().getHelper().getFileValue( getSupportBase() );

        // Compares whole entries of the comma separated form written by
        // updateConsoleAgentPropertiesFile. A missing key yields null and counts as not found.
        if ( ( null != kvpValue ) && containsEntry( kvpValue, _value ) ) {
        	doesEntryExist = true;
        }

        return doesEntryExist;
	}


	/**
	 * Checks whether one of the comma separated entries in the given value equals the entry.
	 *
	 * @param _kvpValue the comma separated value
	 * @param _entry the entry to look for
	 *
	 * @return boolean true = an entry is equal
	 */
	private boolean containsEntry( String _kvpValue, String _entry ) {
		StringTokenizer entryTokens = new StringTokenizer( _kvpValue, DELIMITER );

		while ( entryTokens.hasMoreTokens() ) {
			if ( entryTokens.nextToken().equals( _entry ) ) {
				return true;
			}
		}

		return false;
	}


 	/**
	 * This method will add the passed information to the ProductsDependentOnConsoleAgent key in
	 * in the referenced Console Agent properties file.
 	 *
	 * @param _entry The entry to add to productsDependentOnConsoleAgent
	 *
	 * @return void
	 */
	public void updateProductsDependentOn( String _entry ) {

		// Uses the same duplicate check and trailing comma form as middleware entries, with no
		// backslash escaping.
		updateConsoleAgentPropertiesFile( PRODUCTS_DEPENDENT_ON_KEY, _entry );

        return;
	}


 	/**
	 * This method will remove the passed information from the ProductsDependentOnConsoleAgent key
	 * in the referenced Console Agent properties file.
 	 *
	 * @param _entry The entry to remove from productsDependentOnConsoleAgent
	 *
	 * @return void
	 */
	public void clearProductsDependentOn( String _entry ) {
		String productsDependentOnValue;
		String modifiedValue;
		StringTokenizer kvpTokens;
		String token;


        getSupportBase().setFileName( getConsoleAgentPropertiesFile() );
		getSupportBase().setKey( PRODUCTS_DEPENDENT_ON_KEY );
        productsDependentOnValue = getSupportBase().getHelper().getFileValue( getSupportBase() );

			// If there is a value set it
		if ( ( null != productsDependentOnValue )  && !productsDependentOnValue.equals( "" ) ) { // Do not resource //$NON-NLS-1$
			modifiedValue = "";
			// StringTokenizer skips empty tokens, so the trailing comma and any ",," produce no
			// blank entries.
			kvpTokens = new StringTokenizer( productsDependentOnValue, "," ); // Do not resource

			while ( kvpTokens.hasMoreTokens() ) {
				token = kvpTokens.nextToken();
					// If it's not the entry we are looking for put it back
				if ( !token.equals( _entry ) ) {
					// Every kept token is written back with a trailing comma, keeping the "entry,"
					// form. Removing B from "A,B,C," gives "A,C,". Removing the only entry writes
					// "", and the key stays in the file.
					modifiedValue = modifiedValue+token+",";
				}
			}

    		getSupportBase().setKeyValue( modifiedValue );
    		getSupportBase().getHelper().setFileValue( getSupportBase() );
		}

        return;
	}


 	/**
	 * This method will get the number of entries for the given key
 	 *
	 * @param _key The key to check for the number of entries in the Console Agent properties file
	 *
	 * @return int the number of entries
	 */
	public int determineNumberOfEntriesForKey( String _key ) {
		int numberOfEntries = 0;
		String keyValueFromPropFile;
		StringTokenizer kvpTokens;


        getSupportBase().setFileName( getConsoleAgentPropertiesFile() );
		getSupportBase().setKey( _key );
        keyValueFromPropFile = getSupportBase().getHelper().getFileValue( getSupportBase() );

			// If there is a value get get the number of entries
		if ( ( null != keyValueFromPropFile )  && !keyValueFromPropFile.equals( "" ) ) { // Do not resource //$NON-NLS-1$
			kvpTokens = new StringTokenizer( keyValueFromPropFile, "," );  // Do not resource
			// Empty tokens are not counted, so the trailing comma adds nothing: "A,B," gives 2.
			numberOfEntries = kvpTokens.countTokens();
		}

        return numberOfEntries;
	}


 	/**
	 * This method will append the passed information to the referenced Console Agent
	 * properties file.  This will update information so the Console Agent knows who
	 * 'has what'.
 	 *
	 * @param _key The key to update
	 * @param _valueToAppend The value to append
	 *
	 * @return void
	 */
	private void updateConsoleAgentPropertiesFile( String _key, String _valueToAppend ) {
		String kvpValue;

        getSupportBase().setFileName( getConsoleAgentPropertiesFile() );
		getSupportBase().setKey( _key );
        kvpValue = getSupportBase().getHelper().getFileValue( getSupportBase() );

		if ( kvpValue == null ) {
			kvpValue = "";
		}

		// Entries are stored as "entry," with a trailing comma each, e.g. "A,B,". The value is
		// only appended when no stored entry equals it, so repeated calls add no duplicates.
		if ( !containsEntry( kvpValue, _valueToAppend ) ) {
			// An empty value, or one ending in a comma, takes the entry directly: "" becomes "B,".
			// A value without a trailing comma gets a separator first: "A" becomes "A,B,".
			if ( kvpValue.equals( "" ) || kvpValue.endsWith( "," ) ) { // Do not resource
				kvpValue = kvpValue+_valueToAppend+",";
			} else {
				kvpValue = kvpValue+","+_valueToAppend+",";
			}

    		getSupportBase().setKeyValue( kvpValue );
    		getSupportBase().getHelper().setFileValue( getSupportBase() );
		}

        return;
	}


	/**
	 * Method for stopping the Console Agent (calls the stopConsoleAgent( false ); method)
	 *
	 */
	public boolean stopConsoleAgent() {
		boolean isConsoleAgentStopped = false;

		isConsoleAgentStopped = stopConsoleAgent( false );

		return isConsoleAgentStopped;
	}


	/**
	 * Method for stopping the Console Agent.
	 *
	 * @param _fromConsoleMachine True if the command is coming from a console machine.  In this
	 * case we will wait for the command to take affect.
	 */
	public boolean stopConsoleAgent( boolean _fromConsoleMachine ) {
		boolean isConsoleAgentStopped = false;
		String command;
		int rc;

		if ( getSupportBase().getHelper().isWindows() ) {

				// Stop the service
			command = "net stop IRUConsoleAgent";
			// Without a console machine, the command runs through invokeCommandLogOutput.
			// Otherwise it is launched and waited on, and its return code and output are logged.
			if ( !_fromConsoleMachine ) {
				getSupportBase().getHelper().invokeCommandLogOutput( command );
			} else {
					// Setup and run the command
				getSupportBase().setCommand( command );
				rc = getSupportBase().getHelper().launchAndWait( getSupportBase() );
				getSupportBase().getHelper().log( getSupportBase().getResourceString( "COMMAND_INVOKED", new String[]{ command } ) );
				getSupportBase().getHelper().log( getSupportBase().getResourceString( "COMMAND_RETURN_CODE", new String[]{ Integer.toString( rc ) } ) );
				getSupportBase().getHelper().log( getSupportBase().getResourceString( "COMMAND_OUTPUT", new String[]{ getSupportBase().getHelper().getLastCommandOutput( getSupportBase() ) } ) );
			}
		}
		else if ( getSupportBase().getHelper().isOS400() ) {
				// Stop the server
			command = getInstalledLocation()+CONSOLE_AGENT_SUB_DIRS+"IRU_ConsoleAgent_Stop";
			getSupportBase().getHelper().invokeCommandLogOutput( command );
		} else {
				// Stop the server
			command = getInstalledLocation()+CONSOLE_AGENT_SUB_DIRS+"stopService";
			getSupportBase().getHelper().invokeCommandLogOutput( command );
		}

			// Give it some time to stop
		try {
			// Fixed five second wait before checking. An interrupt ends the wait early, is only
			// logged, and the check still runs.
			Thread.sleep(5000);
		} catch (InterruptedException e) {
			JSDTMessageLogger.logMessage( "", e );
		}

		// A process id file still present after the wait is deleted. The result then reflects
		// whether the file is gone, not whether the process has ended.
		if ( isConsoleAgentRunning() ) {
			new File( getConsoleAgentProcessIdFile() ).delete();
		}

		isConsoleAgentStopped = !isConsoleAgentRunning();

		return isConsoleAgentStopped;
	}


	/**
	 * Method for starting the Console Agent (calls the startConsoleAgent( false ); method)
	 *
	 */
	public boolean startConsoleAgent() {
		boolean isConsoleAgentStarted = false;

		isConsoleAgentStarted = startConsoleAgent( false );

		return isConsoleAgentStarted;
	}


	/**
	 * Method for starting the Console Agent.
	 *
	 * @param _fromConsoleMachine True if the command is coming from a console machine.  In this
	 * case we will wait for the command to take affect.
	 */
	public boolean startConsoleAgent( boolean _fromConsoleMachine ) {
		boolean isConsoleAgentStarted = false;
		String command;
		int rc;


		if ( getSupportBase().getHelper().isWindows() ) {
				// Start the service
			command = "net start IRUConsoleAgent";
			if ( !_fromConsoleMachine ) {
				getSupportBase().getHelper().invokeCommandLogOutput( command );
			} else {
					// Setup and run the command
				getSupportBase().setCommand( command );
				rc = getSupportBase().getHelper().launchAndWait( getSupportBase() );
				getSupportBase().getHelper().log( getSupportBase().getResourceString( "COMMAND_INVOKED", new String[]{ command } ) );
				getSupportBase().getHelper().log( getSupportBase().getResourceString( "COMMAND_RETURN_CODE", new String[]{ Integer.toString( rc ) } ) );
				getSupportBase().getHelper().log( getSupportBase().getResourceString( "COMMAND_OUTPUT", new String[]{ getSupportBase().getHelper().getLastCommandOutput( getSupportBase() ) } ) );
			}
		}
		else if ( getSupportBase().getHelper().isOS400() ) {
				// Start the server
			command = getInstalledLocation()+CONSOLE_AGENT_SUB_DIRS+"IRU_ConsoleAgent_Start";
			getSupportBase().getHelper().invokeCommandLogOutput( command );
		} else {
				// Start the server
			command = getInstalledLocation()+CONSOLE_AGENT_SUB_DIRS+"startService";
			getSupportBase().getHelper().invokeCommandLogOutput( command );
		}

			// Give it some time to begin spinning up
		try {
			// Fixed thirty second wait. The result is true only if the process id file exists once
			// it ends.
			Thread.sleep(30000);
		} catch (InterruptedException e) {
			JSDTMessageLogger.logMessage( "", e );
		}

		isConsoleAgentStarted = isConsoleAgentRunning();

		return isConsoleAgentStarted;
	}


	/**
	 * Method for restarting the Console Agent using the restartService file
	 */
	public boolean restartConsoleAgentUsingServicesFile() {
		String command;
		boolean isConsoleAgentRestarted = false;
		String servicesFileToRun;

		// The script written here relaunches this class's main. That main restarts the first
		// installed instance with stop and start, waiting on the commands.
		servicesFileToRun = getInstalledLocation()+CONSOLE_AGENT_SUB_DIRS+(( BeanUtils.isWindows() ) ? "restartService.bat" : "restartService");

		try {

			getSupportBase().setFileName( servicesFileToRun );

			command = null;

			if ( BeanUtils.isWindows() ) {
					// Call the bundled javaw directly rather than relying on the one found in the path
				SupportWindowsHelper winHelper = (SupportWindowsHelper)getSupportBase().getHelper();

				// The short Windows path of the installed location goes into the command, and the
				// java path is also quoted in case it contains spaces.
				getSupportBase().setPath( getInstalledLocation() );

				command = "\""+winHelper.getWindowsShortPath( getSupportBase() )+CONSOLE_AGENT_SUB_DIRS+"jre\\bin\\javaw.exe"+"\""+" -Xrs -classpath DJT_ibmnsit.jar;IRU_Support.jar com.ibm.jsdt.support.installedproduct.ConsoleAgentInstalledProduct";
			} else if ( BeanUtils.isLinux() ) {
					// Call the bundled javaw directly rather than relying on the one found in the path
					// (double quotes keep directories with spaces together)
				command = "\""+getInstalledLocation()+CONSOLE_AGENT_SUB_DIRS+"jre/bin/javaw"+"\""+" -Xrs -classpath DJT_ibmnsit.jar:IRU_Support.jar com.ibm.jsdt.support.installedproduct.ConsoleAgentInstalledProduct";
			} else if ( BeanUtils.isOS400() ){
				command = "java -Djava.version=1.5 -classpath /QIBM/ProdData/IRUExt/ConsoleAgent/DJT_ibmnsit.jar:/QIBM/ProdData/IRUExt/ConsoleAgent/IRU_Support.jar:.:/QIBM/ProdData/IRUExt/ConsoleAgent/gla/lib/com.ibm.icu_3.4.5.jar com.ibm.jsdt.support.installedproduct.ConsoleAgentInstalledProduct";
			}


			getSupportBase().setMessage( command );
			// The script is overwritten on each call rather than appended to.
			getSupportBase().setAppend( false );
			getSupportBase().getHelper().writeFile( getSupportBase() );

			if ( BeanUtils.isLinux() ) {
					// Make the script executable
				getSupportBase().getHelper().invokeCommandLogOutput( "chmod 755 "+servicesFileToRun );
			}

		} catch (IOException e) {
			JSDTMessageLogger.logMessage( "", e );
		}

		// Runs even if writing the script threw; the IOException is only logged. The result is
		// taken right after the script runs, with no wait.
		getSupportBase().getHelper().invokeCommandLogOutput( servicesFileToRun );
		isConsoleAgentRestarted = isConsoleAgentRunning();

		return isConsoleAgentRestarted;
	}


	/**
	 * Method for restarting the Console Agent using the stop and start frameworks.
	 *
	 * @param _fromConsoleMachine True if the command is coming from a console machine.  In this
	 * case we will wait for the command to take affect.
	 */
	public boolean restartConsoleAgent( boolean _fromConsoleMachine ) {
		// Starts as true so that an agent that is not running goes straight to start. If a stop
		// fails, start is skipped and false is returned.
		boolean isConsoleAgentStopped = true;
		boolean isConsoleAgentRestarted = false;


		if ( isConsoleAgentRunning() ) {
			isConsoleAgentStopped = stopConsoleAgent( _fromConsoleMachine );
		}

		if ( isConsoleAgentStopped ) {
			isConsoleAgentRestarted = startConsoleAgent( _fromConsoleMachine );
		}

		return isConsoleAgentRestarted;
	}


	/**
	 * Method for restarting the Console Agent (calls the restartConsoleAgent( false ); method)
	 *
	 */
	public boolean restartConsoleAgent() {
		boolean isConsoleAgentRestarted = false;

		isConsoleAgentRestarted = restartConsoleAgent( false );

		return isConsoleAgentRestarted;
	}


	 /**
     * This is a support method to return the last entry of a given Console Agent
     * Property file value.
     *
     * @param _key the key whose value is read
	 * @return String lastEntry
	 */
	public String getLastEntryFromPropFileValue( String _key ) {
		String lastEntry = null;
		String currentValue;
		StringTokenizer lastValueTokens;


        getSupportBase().setFileName( getConsoleAgentPropertiesFile() );
		getSupportBase().setKey( _key );
        currentValue = getSupportBase().getHelper().getFileValue( getSupportBase() );

		if ( null != currentValue ) {
	        lastValueTokens = new StringTokenizer( currentValue, DELIMITER );

				// There is no reason to save the tokens or check the remaining tokens, once
				// the end is reached we are done
			while ( lastValueTokens.hasMoreTokens() ) {
				// The trailing delimiter produces no empty token, so "A,B," returns B. The result
				// stays null when the key is missing or the value holds only commas.
				lastEntry = lastValueTokens.nextToken();
			}
		}

		return lastEntry;
	}


	/**
	 * Convenience main to call the restartConsoleAgent() method
	 * @param args
	 */
	public static void main(String[] args) {
		ConsoleAgentInstalledProduct theConsoleAgentInstalledProduct[] = getInstalledProducts();
		if ( null != theConsoleAgentInstalledProduct ){
			// Acts on the first instance only, with waiting enabled. This is the entry point the
			// restart script launches.
			theConsoleAgentInstalledProduct[0].restartConsoleAgent( true );
		}
	}


}
