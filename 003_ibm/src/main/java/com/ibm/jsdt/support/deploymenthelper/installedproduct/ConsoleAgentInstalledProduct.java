package com.ibm.jsdt.support.deploymenthelper.installedproduct;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.support.deploymenthelper.DeploymentHelper;
import com.ibm.jsdt.support.deploymenthelper.ProgramOutput;
import com.ibm.jsdt.support.deploymenthelper.WindowsDeploymentHelper;

import java.io.File;
import java.util.StringTokenizer;

public class ConsoleAgentInstalledProduct extends InstalledProduct {
	
	 /**
	  * Has a separator at both ends, so callers can append a file or directory name directly.
	  */
	 private static final String CONSOLE_AGENT_SUB_DIRS = BeanUtils.SLASH + "IRUExt"+ BeanUtils.SLASH + "ConsoleAgent" + BeanUtils.SLASH;
	 
	 private final String PRODUCTS_DEPENDENT_ON_KEY = "ProductsDependentOnConsoleAgent";
	 
	 private final String DELIMITER = ",";
	 
	 private static final String CONSOLE_AGENT_LOG_FILE = "IRU_ConsoleAgentInstall.log";
	 private static final String CONSOLE_AGENT_PROPERTY_FILE = "iru_com.ibm.mmconsole.consoleAgent.properties";
	 private static final String CONSOLE_AGENT_PID_FILE = "iru_com.ibm.mmconsole.consoleAgent.pid";
	 
	 private static final String CONSOLE_AGENT_WIN_COMPILE_PATH = "jre\\bin\\javaw.exe\" -Xrs -classpath DJT_ibmnsit.jar;IRU_Support.jar com.ibm.jsdt.support.deploymenthelper.installedproduct.ConsoleAgentInstalledProduct";
	 private static final String CONSOLE_AGENT_LINUX_COMPILE_PATH = "jre/bin/javaw\" -Xrs -classpath DJT_ibmnsit.jar:IRU_Support.jar com.ibm.jsdt.support.deploymenthelper.installedproduct.ConsoleAgentInstalledProduct";
	 private static final String CONSOLE_AGENT_OS400_COMPILE_PATH = "java -Djava.version=1.5 -classpath /QIBM/ProdData/IRUExt/ConsoleAgent/DJT_ibmnsit.jar:/QIBM/ProdData/IRUExt/ConsoleAgent/IRU_Support.jar:.:/QIBM/ProdData/IRUExt/ConsoleAgent/gla/lib/com.ibm.icu_3.4.5.jar com.ibm.jsdt.support.deploymenthelper.installedproduct.ConsoleAgentInstalledProduct";
	 
	 /**
	  * Console Agent installed product constructor.
	  * @param version String representing version.
	  * @param location String representing location.
	  */
	 protected ConsoleAgentInstalledProduct(String version, String location) {
		super(version, location);
	 }
	 
	 /**
	  * Returns the installed ConsoleAgent product for location.
	  */
     public static ConsoleAgentInstalledProduct getInstalledProduct(String location) {
    	 ConsoleAgentInstalledProduct consoleInstalledProduct = (ConsoleAgentInstalledProduct) InstalledProduct.getInstalledProduct(new ConsoleAgentProductDetector(), location);
         return consoleInstalledProduct;
      }

	  /**
	   * Returns the installed Console Agent product(s).
	   * @return ConsoleAgentInstalledProduct[]
	   */
	  public static ConsoleAgentInstalledProduct[] getInstalledProducts() {
		  ConsoleAgentInstalledProduct[] consoleInstalledProducts =  (ConsoleAgentInstalledProduct[]) InstalledProduct.getInstalledProducts(new ConsoleAgentProductDetector());
          return consoleInstalledProducts;
	  }
	   
	   /**
	    * Returns the ConsoleAgent install log file location.
	    * @return String
	    */
	   public String getConsoleAgentLogLocation() {
		   String logLocation = getInstalledLocation() + CONSOLE_AGENT_SUB_DIRS+ "logs" + BeanUtils.SLASH + CONSOLE_AGENT_LOG_FILE;
		   StringBuffer traceBuffer = new StringBuffer();
		   traceBuffer.append(BeanUtils.NEWLN + "Console Agent Log Location = " + logLocation);
		   getDeploymentHelper().trace(traceBuffer.toString());
		   return logLocation;
	  }
	   
	   /**
	    * Returns the ConsoleAgent propertires file; i.e.: iru_com.ibm.mmconsole.consoleAgent.properties.
	    * @return String
	    */
	   public String getConsoleAgentPropertiesFile() {
		   String location = getInstalledLocation() + CONSOLE_AGENT_SUB_DIRS + BeanUtils.SLASH + CONSOLE_AGENT_PROPERTY_FILE;
		   StringBuffer traceBuffer = new StringBuffer();
		   traceBuffer.append(BeanUtils.NEWLN + "Console Agent Properties File Location = " + location);
		   getDeploymentHelper().trace(traceBuffer.toString());
		   return location;
	   }
	   
	   /**
	    * Returns the ConsoleAgent process id file full path; i.e.: &lt;installed location&gt;/IRUExt/ConsoleAgent/iru_com.ibm.mmconsole.consoleAgent.pid.
	    * @return String
	    */
	   public String getConsoleAgentProcessIdFile() {
		   return getInstalledLocation() + CONSOLE_AGENT_SUB_DIRS + CONSOLE_AGENT_PID_FILE;
	   }
	   
	   /**
	    * Determines if the ConsoleAgent is running.
	    * @return boolean
	    */
	   public boolean isConsoleAgentRunning() {
		   // Running state is judged only by whether the pid file exists, not by checking the
		   // process.
		   boolean isRunning = getDeploymentHelper().fileExists(getConsoleAgentProcessIdFile());
		   StringBuffer traceBuffer = new StringBuffer();
		   traceBuffer.append(BeanUtils.NEWLN + "Is Console Agent Running = " + isRunning);
		   getDeploymentHelper().trace(traceBuffer.toString());
		   return isRunning;
	   }
	   
	   /**
	    * Updates the ConsoleAgent properties file with entries for ConsoleAgent middleware.
	    * @param entryName - Key to update.
	    * @param entryPath - File location path to update
	    */
	   public void updateMiddlewareLocationInfo(String entryName, String entryPath) {
		   if (BeanUtils.isWindows()) {
			   // The pattern matches one backslash and the replacement writes two, so "C:\IBM\db"
			   // is stored as "C:\\IBM\\db", the escaped form a properties file needs to read back
			   // one backslash.
			   entryPath = entryPath.replaceAll("\\\\", "\\\\\\\\");
		   }
		   updateConsoleAgentPropertiesFile(entryName, entryPath);
	   }
	   
	   /**
	    * Clears a key's value in the ConsoleAgent properties file.
	    * @param key - Key to update
	    */
	   public void clearPropertiesFileKey(String key) {
		   // The key is kept with an empty value, not removed.
		   getDeploymentHelper().setResponseFileValue(this.getConsoleAgentPropertiesFile(), key, "", false);
	   }
	   
	   /**
	    * Determines if the key "ProductsDependentOnConsoleAgent" contains the entry value.
	    * @param entryValue - Value to find within the key "ProductsDependentOnConsoleAgent"
	    * @return boolean
	    */
	   public boolean doesProductsDependentOnEntryExists(String entryValue) {
		   return doesEntryExist(PRODUCTS_DEPENDENT_ON_KEY, entryValue);
	   }
	   
	   /**
	    * Determines if the key contains the entry value.
	    * @param entryName - Key to find
	    * @param entryPath - Value to find
	    * @return boolean
	    */
	   public boolean doesMiddlewareEntryExist(String entryName, String entryPath) {
		   if (BeanUtils.isWindows()) {
			   // The same doubling as in updateMiddlewareLocationInfo, so the search looks for the
			   // path in the form it was stored.
			   entryPath = entryPath.replaceAll("\\\\", "\\\\\\\\");
		   }
		   return doesEntryExist(entryName, entryPath);
	   }
	   
	   /**
	    * Method used to determine if the key <key> contains the value <entryValue>
	    * @param key
	    * @param entryValue
	    * @return boolean
	    */
	   private boolean doesEntryExist(String key, String entryValue) {
		   boolean exists = false;
		   String currentValue = getDeploymentHelper().getResponseFileValue(this.getConsoleAgentPropertiesFile(), key);

		   // Whole comma separated entries are compared, so "App" matches neither "Apple," nor
		   // "MyApp,". A missing key means no match.
		   if (currentValue != null && containsEntry(currentValue, entryValue)) {
				exists = true;
		   }
		   
		   return exists;
	   }

	   /**
	    * Determines if one of the comma separated entries of the list equals the entry.
	    * @param list
	    * @param entry
	    * @return boolean
	    */
	   private boolean containsEntry(String list, String entry) {
		   final StringTokenizer st = new StringTokenizer(list, DELIMITER);
		   while (st.hasMoreTokens()) {
			   if (st.nextToken().equals(entry)) {
				   return true;
			   }
		   }
		   return false;
	   }
	   
	   /**
	    * Inserts the application specified by appName in the ProductsDependentOnConsoleAgent key.
	    * @param appName - Application to insert
	    */
	   public void updateProductsDependentOn(String appName) {
		   updateConsoleAgentPropertiesFile(PRODUCTS_DEPENDENT_ON_KEY, appName);
	   }
	   
	   /**
	    * Removes the application specified by appName from the ProductsDependentOnConsoleAgent key.
	    * @param appName - Application to remove
	    */
	   public void clearProductsDependentOn(String appName) {
		  String filePath = this.getConsoleAgentPropertiesFile();
		  String currentValue = getDeploymentHelper().getResponseFileValue(filePath, PRODUCTS_DEPENDENT_ON_KEY);
		  // A missing or empty key leaves the file untouched.
		  if (currentValue != null && !currentValue.equals("")) {
			  String newString = "";
			  final StringTokenizer st = new StringTokenizer(currentValue, DELIMITER);
			  while (st.hasMoreTokens()) {
				  String token = st.nextToken();
				  if (!token.equals(appName)) { // if not the app to delete, then append to new string
					  // The rebuilt list keeps a comma after every entry. Removing "B" from
					  // "A,B,C," gives "A,C,", and removing the only entry writes an empty value.
					  newString += token + DELIMITER;
				  }
			   }
			   getDeploymentHelper().setResponseFileValue(filePath, PRODUCTS_DEPENDENT_ON_KEY, newString, false);
		   }
	   }
	   
	   /**
	    * Returns the number of entries under the key passed in.
	    * @param key
	    * @return int
	    */
	   public int determineNumberOfEntriesForKey(String key) {
		   int numberOfEntries = 0;
		   
		   String currentValue = getDeploymentHelper().getResponseFileValue(this.getConsoleAgentPropertiesFile(), key);
		   if (currentValue != null && !currentValue.equals("")) {
			   final StringTokenizer st = new StringTokenizer(currentValue, DELIMITER);
			   // StringTokenizer skips empty tokens, so the trailing comma is not counted: "A,B,"
			   // gives 2.
			   numberOfEntries = st.countTokens();
		   }
		   
		   return numberOfEntries;
	   }
	   
	   /**
	    * Method to used append a value to a key in the console agent properties file.
	    * @param key - The key of you wish to append information.
	    * @param valueToAppend - The value you wish to append.
	    */
	   private void updateConsoleAgentPropertiesFile(String key, String valueToAppend) {
		   String filePath = this.getConsoleAgentPropertiesFile();
		   
		   String currentValue = getDeploymentHelper().getResponseFileValue(filePath, key);
		   if (currentValue == null) {
			   currentValue = "";
		   }
		   
		   // Appends only if no entry equals the value, so repeated calls for the same value leave
		   // the file unchanged.
		   if (!containsEntry(currentValue, valueToAppend)) { // if not exists, then append
			   String newString; 
			   // Covers an empty key and a list already ending in a comma: "" plus "A" gives "A,",
			   // and "A," plus "B" gives "A,B,".
			   if (currentValue.equals("") || currentValue.endsWith(DELIMITER)) {
				   newString = currentValue + valueToAppend + DELIMITER; 
			   }
			   else {
				   // Covers a value without the trailing comma: "A" plus "B" gives "A,B,",
				   // restoring the comma after every entry.
				   newString = currentValue + DELIMITER + valueToAppend + DELIMITER;
			   }
			   getDeploymentHelper().setResponseFileValue(filePath, key, newString, false);
		   }
	   }
	   
	   /**
	    * Stops ConsoleAgent and returns true, if stopped; otherwise, return false.
	    * @return boolean
	    */
	   public boolean stopConsoleAgent() {
		   ProgramOutput consoleAgentStopOutput = new ProgramOutput();  
		   String stopCommand = null;
		   
		   if (getDeploymentHelper().isWindows()) {
			   stopCommand = "net stop IRUConsoleAgent";
		   }
		   else if (getDeploymentHelper().isOS400()) {
			   stopCommand = getInstalledLocation() + CONSOLE_AGENT_SUB_DIRS + "IRU_ConsoleAgent_Stop";
		   }
		   else { // Linux
			   stopCommand = getInstalledLocation() + CONSOLE_AGENT_SUB_DIRS + "stopService";
		   }
		   
		   consoleAgentStopOutput = getDeploymentHelper().executeCommand(null, null, false, true, null,  stopCommand);
		   
		   try {
		   	// Gives the stop command time to finish before the pid file is checked. An interrupt
		   	// is logged and the check goes ahead early.
		   	Thread.sleep(1000 * 5); // 5 secs.
		   } catch ( InterruptedException e ) {
		   	JSDTMessageLogger.logMessage( "" , e );
		   }
		   
		   if (isConsoleAgentRunning()) {
			   // force the pid file to be deleted
			   File pidFile = new File(getConsoleAgentProcessIdFile());
			   // Because running state comes only from the pid file, deleting it makes the next
			   // check report stopped.
			   pidFile.delete();
		   }
		   
		   // Returns false only when the pid file still exists after the forced delete.
		   return !isConsoleAgentRunning();
	   }
	   
	   /**
	    * Starts ConsoleAgent and returns true, if started; otherwise, return false.
	    * @return boolean
	    */
	   public boolean startConsoleAgent() {
		   ProgramOutput consoleAgentStartOutput = new ProgramOutput();
		   String startCommand = null;
		   
		   if (getDeploymentHelper().isWindows()) {
			   startCommand = "net start IRUConsoleAgent"; 
		   }
		   else if (getDeploymentHelper().isOS400()) {
			   startCommand = getInstalledLocation() + CONSOLE_AGENT_SUB_DIRS + "IRU_ConsoleAgent_Start";
		   }
		   else { // Linux
			   startCommand = getInstalledLocation() + CONSOLE_AGENT_SUB_DIRS + "startService";
		   }
		   
		   consoleAgentStartOutput = getDeploymentHelper().executeCommand(null, null, false, true, null,  startCommand);
		   
		   try {
			   // Waits for the agent to create its pid file before checking. If the agent takes
			   // longer than 30 seconds, this returns false even when the start succeeds.
			   Thread.sleep(1000 * 30); // 30 secs.
		   } catch ( InterruptedException e ) {
			   JSDTMessageLogger.logMessage( "" , e );
		   }
		   
		   return isConsoleAgentRunning();
	   }
	   
	   /**
	    * Uses the restartService script to stop then start the Console Agent.
	    * @return boolean
	    */
	   public boolean restartConsoleAgentUsingServicesFile() {
		   String filePathToRun = "";

		   // The script is written next to the agent files, with a .bat name on Windows so that it
		   // can run there.
		   filePathToRun = this.getInstalledLocation() + CONSOLE_AGENT_SUB_DIRS + (BeanUtils.isWindows() ? "restartService.bat" : "restartService");
		   
		   String command = "";
		    
		   // write the restart script
		   try {
			   String restartService = null;
			   if (BeanUtils.isWindows()) {
				   // The opening quote is closed inside the constant, after "javaw.exe". The short
				   // path form avoids spaces in the install location. The script runs this class's
				   // main, which calls restartConsoleAgent.
				   restartService = "\"" + new WindowsDeploymentHelper().getWindowsShortPath(this.getInstalledLocation()) + CONSOLE_AGENT_SUB_DIRS + CONSOLE_AGENT_WIN_COMPILE_PATH;  
			   } else if (BeanUtils.isLinux()) {
				   restartService = "\"" + this.getInstalledLocation() + CONSOLE_AGENT_SUB_DIRS + CONSOLE_AGENT_LINUX_COMPILE_PATH;
			   } else if (BeanUtils.isOS400()) {
				   // Here the classpath is fixed under /QIBM/ProdData rather than taken from the
				   // installed location.
				   restartService = CONSOLE_AGENT_OS400_COMPILE_PATH;
			   }

			   getDeploymentHelper().writeFile(filePathToRun, restartService, false);
			   
			   // make it executable on linux
			   if (BeanUtils.isLinux()) {
				   // 755 lets the owner read, write and run the script, and everyone else read and
				   // run it.
				   command = "chmod 755 " + filePathToRun;
				   getDeploymentHelper().executeCommand(null, null, false, true, null,  command);
			   }
		   } catch (Exception e) {
			   // Errors are logged, and the method still goes on to run the script path below.
			   JSDTMessageLogger.logMessage( "" , e );
		   }
		   
		   command = filePathToRun;
		   
		   // run the restart services
		   getDeploymentHelper().executeCommand(null, null, false, true, null,  command);
		   
		   // Reflects the pid file as it stands when the script command returns.
		   return this.isConsoleAgentRunning();
	   }
	   
	   /**
	    * Restarts the Console Agent. Returns true, if restarted; otherwise, return false.
	    * @return boolean
	    */
	   public boolean restartConsoleAgent() {
		   boolean isConsoleAgentRestarted = false;
		   // Starts as true so that an agent that is not running goes straight to the start step.
		   boolean isConsoleAgentStopped = true;
		   
		   // stop Console Agent first
		   if (isConsoleAgentRunning()) {
			   isConsoleAgentStopped = this.stopConsoleAgent();
		   }
		   
		   // start Console Agent; if current not running and stopped did not fail
		   if (isConsoleAgentStopped) {
			   isConsoleAgentRestarted = startConsoleAgent();
		   }
		   
		   return isConsoleAgentRestarted;
	   }
	   
	   /**
	    * Returns the last comma separated entry of the key's value in the ConsoleAgent properties file.
	    * @param key
	    * @return String
	    */
	   public String getLastEntryFromPropFileValue(String key) {
		   String entry = null;
		   String currentValue = getDeploymentHelper().getResponseFileValue(this.getConsoleAgentPropertiesFile(), key);
		   if (currentValue != null) {
			   final StringTokenizer st = new StringTokenizer(currentValue, DELIMITER);
			   while (st.hasMoreTokens()) {
				   // Keeps the last non-empty token, so "A,B," gives "B". The result stays null
				   // when the key is missing, empty or holds only commas.
				   entry = st.nextToken();
			   }
		   }
		   return entry;
	   }
	   
	   /**
	    * Main
	    * @param args
	    */
	   public static void main(String[] args) {
		   // get consoleagent installed products
		   ConsoleAgentInstalledProduct[] theConsoleAgentInstalledProduct = ConsoleAgentInstalledProduct.getInstalledProducts();

		   if (theConsoleAgentInstalledProduct != null) {
			   // Restarts only the first detected install. Nothing happens when the lookup returns
			   // null.
			   theConsoleAgentInstalledProduct[0].restartConsoleAgent();
		   }
	   }

	}
