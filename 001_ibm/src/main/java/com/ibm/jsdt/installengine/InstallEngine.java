package com.ibm.jsdt.installengine;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.BuildInformationModel;
import com.ibm.jsdt.common.BuildPropertiesAccessor;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.common.ResourceStringManager;
import com.ibm.jsdt.common.TraceLogger;
import com.ibm.jsdt.factory.base.LanguageTagMap;
import com.ibm.jsdt.interfacecontrol.TargetConnection;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.osaccess.OSAccess;
import com.ibm.jsdt.osaccess.OperatingSystemIdentifier;
import com.ibm.jsdt.productdef.InstallTrackManager;
import com.ibm.jsdt.productdef.ProductDescription;
import com.ibm.jsdt.productdef.ProductInstallEvent;
import com.ibm.jsdt.productdef.ProductInstallListener;
import com.ibm.jsdt.productdef.ProductModel;
import com.ibm.jsdt.productdef.ProductPrerequisite;
import com.ibm.jsdt.splitpane.SerializedMachine;
import com.ibm.jsdt.wizard.AddApplicationWizard;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 *   Installs the products of a serialized machine, in order of installation priority, on its own thread.
 */
public class InstallEngine extends Thread implements ProductInstallListener{

   private static final String copyright = "(C) Copyright IBM Corporation 1999, 2005. ";
   /** Return code of a failed installation. */
   public static final int STATUS_ERROR_INSTALL = -16;

   private final int THIRTY_SECONDS                = 30000;
   private final String SOLUTION_STAMP_UNAVAILABLE = "Solution stamp unavailable";

   private BuildPropertiesAccessor buildPropertiesAccessor;
   private String solutionStamp;
   private boolean isInterrupted = false;
   private SerializedMachine machine;
   private ProgressMonitor monitor;
   private String masterName;
   private String suiteFilename;
   private int[] install_priority ;
   private int size=0;
   private int counter=0;
   private Vector Sorted;
   private Vector failedProducts;
   private File myPath;
   private File logPath;
   private ProductModel product;
   private String productName;
   private String englishProductName;
   private Thread currentThread;
   private boolean validThread = true;
   private boolean sentBegun = false;
   private boolean sentComplete = false;
   private OSAccess groupOSAccess;
   private String lastJar = null;
   protected transient ResourceBundle rb;

   /**
    *   Constructs a new InstallEngine on this thread.
    *
    *   @param aMonitor a ProgressMonitor object.
    *   @param aMachine a SerializedMachine object.
    *   @param aSuiteFileName name of suite currently being installed.
    */
   public InstallEngine(ProgressMonitor aMonitor, SerializedMachine aMachine, String aSuiteFileName){
      TraceLogger.getInstance().trace(new Object[]{aMonitor,aMachine,aSuiteFileName});
      monitor = aMonitor;
      currentThread = currentThread();

      // Handle new installation vs. resume from reboot
      if (getInstallStateRetainer().isResume()) {
         // If we're resuming from a reboot, then initialize some of our data based on the install state
         // that we serialized before the reboot
         this.loadInstallStateInfo();
      } else {
         // We're not resuming - we're performing a new install
         machine = aMachine;
         suiteFilename = aSuiteFileName;
      }

      myPath = new File(BeanUtils.getUnpackedDir());

      if (!myPath.exists()) {
          // Retry creating the directory for up to thirty seconds.
          boolean case_1_pass = myPath.mkdir();
          long start = System.currentTimeMillis();
          long current = start;
          while (! case_1_pass && (current - start < THIRTY_SECONDS) ){
             try {
                Thread.sleep(500);
             } catch (InterruptedException e) {
                JSDTMessageLogger.logMessage("", e);
             }
             case_1_pass = myPath.mkdir();
             current = System.currentTimeMillis();
          }
      }

      logPath = new File(BeanUtils.getLogsDir());

      if (!logPath.exists()) {
         logPath.mkdir();
      }
   }

   /**
    *   Checks for incompatible OS, then  perform all tasks on machines own thread.
    */
   public void run() {
      try {
         String OS = BeanUtils.getOperatingSystemSchemaName();

         String OSVersion = System.getProperty("os.version");

         String machine_OS = machine.getOS().getName();
         String machine_OSVersion = machine.getOS().getMinimumVersion().toString();
         groupOSAccess = machine.getOSAccess();

         boolean skipOSCheck = false;
         String suiteName = getResourceString("Suite Installation");
         TraceLogger.getInstance().
            trace("OS = " + OS + " OSVersion = " + OSVersion + " machine_OS = " + machine_OS +
                     " machine_OSVersion " + machine_OSVersion + " groupOSAccess " +  groupOSAccess);

         if (!OperatingSystemIdentifier.areEquivalentSchemaNames(OS, machine_OS) && !skipOSCheck) {
            OperatingSystemIdentifier id = new OperatingSystemIdentifier();
            String cannot_install_this_os = id.getDisplayNameForSchemaName(OS);
            String machine_OS_name = machine.getOS().getDisplayName();

            monitor.sendMessage(new ProductInstallEvent(monitor, getResourceString("OsMismatch"), STATUS_ERROR_INSTALL ),suiteName);
            monitor.sendMessage(new ProductInstallEvent(monitor, getResourceString("OsSerializedMachine", machine_OS_name), STATUS_ERROR_INSTALL ), suiteName);
            monitor.sendMessage(new ProductInstallEvent(monitor, getResourceString("OsInstallMachine", cannot_install_this_os), STATUS_ERROR_INSTALL ), suiteName);
            monitor.sendMessage(new ProductInstallEvent(monitor, getResourceString("Installation Unsuccessful"), ProductModel.STATUS_SUITE_ERROR_COMPLETE ), suiteName);
         }
         else {
            if (interrupted()){ throw new InterruptedException(); }

            if (machine.anyAddApps() && !isLocalInstall()) {
               getAddAppResJar();
               AddApplicationWizard.reWriteAppPropFiles();
            }

            performTasks();
         }
      }
      catch(InterruptedException e) {
         return;
      }
      catch(Exception e) {
         JSDTMessageLogger.logMessage("", e);
      }
   }

   private boolean isLocalInstall() {
      TraceLogger.getInstance().trace();
      try{
         return    (machine.getSvrAddress().equals("127.0.0.1") ||
                     machine.getSvrAddress().equals(InetAddress.getLocalHost().getHostAddress()));

      }
      catch (Exception e){
         return false;
      }
   }

   private void getAddAppResJar() {
      String jarName = machine.getAddAppResJarName();
      boolean success = true;

      // Create our local dir just in case it doesn't exist.
      File f = null;
      File jarDir = null;
      String addAppsJarDirPath = BeanUtils.getSuitesDir() + "localApps";
      try   {f = new File(addAppsJarDirPath);jarDir=f;jarDir.mkdir();} catch (Exception e) {}

      File f1 = new File(jarDir, jarName);

      // Get URL for this Jar.
      String sURL = "http://" + machine.getSvrAddress() + ":" + machine.getPreferences().getPortConfig() + "/" + jarName;

      TraceLogger.getInstance().trace("Obtaining jar " + sURL);

      GetJar getJar = new GetJar( this, monitor );
      success = getJar.read( sURL, f1.toString() );

      if (success) {
         if (getJar.getBuildInformationModel().getReturnCode() != BuildInformationModel.LOCAL_JAR) {
            if (!BeanUtils.unPackJar(f1.getAbsolutePath())) {
               String localMsg = getResourceString("AddAppGetJarFailure");
               monitor.sendMessage(new ProductInstallEvent(monitor, localMsg, STATUS_ERROR_INSTALL ), jarName);
               monitor.sendMessage(new ProductInstallEvent(monitor, getResourceString("Installation Unsuccessful"), ProductModel.STATUS_SUITE_ERROR_COMPLETE ), jarName);
               return;
            }
            System.gc();
            if (f1.exists()) {
               deleteJar(f1);
            }
         }
      }
   }

   /**
    *   Deletes an unpacked jar, trying again every half second for up to thirty seconds while it
    *   can't be deleted. A stop request ends the tries and is kept for the interrupted() checks.
    */
   private void deleteJar(File f1) {
      boolean jarDeleted = false;
      long start = System.currentTimeMillis();
      do {
         jarDeleted = f1.delete();
         if (!jarDeleted) {
            try {
               Thread.sleep(500);
            } catch (InterruptedException e) {
               Thread.currentThread().interrupt();
               break;
            }
         }
      } while(jarDeleted == false && System.currentTimeMillis() - start < THIRTY_SECONDS);
   }

   /**
    *   Saves the install state so that the installation can resume after a reboot.
    */
   public void prepareForReboot() {

      getInstallStateRetainer().setProductCounter(counter);
      getInstallStateRetainer().setFailedProducts(failedProducts);
      getInstallStateRetainer().setSerializedMachine(machine);
      getInstallStateRetainer().setCleanUpFiles(monitor.isFileCleanUpNeeded());
      getInstallStateRetainer().setSolutionStamp(getSolutionStamp());

      if (isLocalInstall()) {
         getInstallStateRetainer().setProductImagePath(getProductImagePathForReboot());
      }

      monitor.prepareForReboot();

      TraceLogger.getInstance().trace(getInstallStateRetainer());
      getInstallStateRetainer().serialize();
   }

   private String getProductImagePathForReboot(){
      return  MainManager.getMainManager().getBuildInformationManager().getProductImagePathForReboot();
   }

   /**
    *   Sort the tasks according to priority levels, and install each product.
    *
    *   @exception InterruptedException
    */
   private void performTasks() throws InterruptedException{

      Vector x = machine.getSoftware();
      TraceLogger.getInstance().trace(x);

      size = x.size();
      install_priority = new int[size];

      // Set priority.
      for(int i=0;i<size;i++) {
         product = machine.getProductModel(i);
         product.reloadResources();
         product.storeProperties(logPath);

         install_priority[i] = product.getInstallationPriority();
     }

     Arrays.sort(install_priority);

     Sorted = new Vector<ProductModel>();

     initializeFailedProducts();

     for (int m = 0;m < size;m ++) {
        boolean found = false;
        for(int h = 0;!found && h < size;h++){
            product =  machine.getProductModel(h);
            if (install_priority[m]==product.getInstallationPriority()){
               if (!Sorted.contains(product)) {
                  // Skip products already added, so that products with the same
                  // priority don't collide.
                  Sorted.add(product);
                  found = true;
               }
            }
         }
      }

      TraceLogger.getInstance().
         trace("Products sorted by install priority " + Sorted);

      // Reset our main product progress bar.
      monitor.clearProgressBar();
      // Send double the size of the software list as our upper bound since we are going to update
      // the progress bar twice for each product in the installation.
      monitor.setProgressBarIncrements(Sorted.size() * 2);

      sentBegun = false;
      sentComplete = false;

      product = (ProductModel)Sorted.elementAt(counter);
      productName = ((ProductModel)Sorted.elementAt(counter)).getDescription().toString(machine.getServerLocale());
      installBegun();

      Properties suiteProps = new Properties();
      suiteProps.setProperty("server.locale", BeanUtils.getLangStringForLocale(machine.getServerLocale()));
      suiteProps.setProperty("StagingSvr.PortNumber", String.valueOf(machine.getSvrPort()));
      suiteProps.setProperty("StagingSvr.IpAddress", machine.getSvrAddress());
      suiteProps.setProperty("StagingSvr.HostName", machine.getSvrName());
      suiteProps.setProperty("StagingSvr.BuildImagesPath", machine.getBuildImagesPath());
      suiteProps.setProperty("group.locale", machine.getLocale().toString());
      suiteProps.setProperty("agent.release", getBuildPropertiesAccessor().getVersion());
      suiteProps.putAll (machine.getTaskHostnames());
      suiteProps.putAll(machine.getAllVariables());

      storeSuiteProperties(logPath, suiteProps);

      if (!interrupted()){
         performInstall();
      }
      else {
         throw new InterruptedException();
      }
   }

   /**
    *   Sends the install begun message for the current product once.
    */
   public void installBegun(){
      if (!sentBegun){

         // If resuming, don't send this message again; the product already reported it
         // before the reboot.
         if (!getInstallStateRetainer().isResume()){
            monitor.sendMessage(new ProductInstallEvent(monitor, getResourceString("installBegun",productName), 0), product.getBeanId());
         }                  
         sentBegun = true;
         // increment the progress bar
         monitor.updateProgressBar();
      }
   }

   /**
    *   Uninstall events are ignored.
    *
    *   @param event a StatusEvent command, receives status messages pertaining to uninstalls.
    */
   public void uninstallComplete(ProductInstallEvent event) {

   }

   /**
    *   Terminate install task threads.
    */
   public void terminate() {
      // If any tasks are in progress, terminate them.
      if (product != null) {
         product.terminateInstall();
      }
   }

   /**
    *   Update the GUI monitor to show when a task has completed.
    *
    *   @param event a StatusEvent command, receives status messages pertaining to installations.
    */
   public void installComplete(ProductInstallEvent event) {
      TraceLogger.getInstance().trace(new Object[]{event});

      // Ignore events coming from a product thread that is no longer valid.
      if (!getValidThread()){
         return;
      }

      event.setProductComplete();

      boolean failed = false;
      int returnCode = event.getReturnCode();
      if (returnCode == STATUS_ERROR_INSTALL ||
          returnCode == ProductModel.STATUS_ERROR_INSTALL_TIMEOUT){
         // Remember whether product failed to install.
         failed = true;
      }
      if (failed){
         failedProducts.add(product.getDescription());
      }
      else {
         InstallTrackManager.addTrack(product, suiteFilename, getSolutionStamp());
         InstallTrackManager.writeTracks();
      }

      if (!sentComplete){
         // Send product logs and install complete message.
         List logs = product.getLogs();
         if (logs != null && !logs.isEmpty()){
            monitor.sendFile(product.getBeanId(), logs, BeanUtils.getDefaultCharset(), machine);
         }
         monitor.sendMessage(event, product.getBeanId());
         // increment the progress bar
         monitor.updateProgressBar();
         sentComplete = true;
      }

      counter ++;
      // If we were resuming previously (due to reboot) - make sure we're no longer resuming
      getInstallStateRetainer().setResume(false);

      if ((failed && product.shouldStopSolutionDeploymentOnFail()) ||(counter >= size) ||
          (returnCode == ProductModel.STATUS_ERROR_INSTALL_TIMEOUT)) {
         // ALL DONE.
         if (returnCode == ProductModel.STATUS_ERROR_INSTALL_TIMEOUT || (failed && product.shouldStopSolutionDeploymentOnFail())) {
            monitor.sendMessage(new ProductInstallEvent(monitor, getResourceString("Installation Unsuccessful"), ProductModel.STATUS_SUITE_ERROR_COMPLETE ), getResourceString("Suite Installation"));
            getInstallStateRetainer().clear();
         } else {
            monitor.sendMessage(new ProductInstallEvent(monitor, getResourceString("Installation Complete"), ProductModel.STATUS_SUITE_COMPLETE ),getResourceString("Suite Installation"));
         }
      }
      else {
         sentBegun = false;
         sentComplete = false;

         // Not done yet... start the next task.
         product = (ProductModel)Sorted.elementAt(counter);
         productName =  ((ProductModel)Sorted.elementAt(counter)).getDescription().toString(machine.getServerLocale());
         installBegun();

         try{
            performInstall();
         }
         catch(InterruptedException e){
         }
      }
   }

   /**
    *  Checks whether execution has stopped due to unsuccessful prerequisites.
    */
   public void performInstall() throws InterruptedException {

      int  prereqFailures = 0;

      new String();

      String machine_name = new String();

      if (getInstallStateRetainer().isResume()){
         // Make note that this product is back now, after the reboot.
         String message = getResourceString("IIA_HAS_RESTARTED");
         monitor.sendMessage(new ProductInstallEvent(monitor, message, 0), product.getBeanId());
      } else {
         BeanUtils.removeDirContents(new File(BeanUtils.getUnpackedDir()), true, 10*60*1000);
         String externSupportJarsDir = "externalSupportJars"+BeanUtils.SLASH;
         File outputDir   = new File( BeanUtils.getUnpackedDir(), externSupportJarsDir);
         outputDir.mkdirs();
         BeanUtils.copyFile(BeanUtils.getJsdtParentDir()+externSupportJarsDir+"IRU_Support.jar",outputDir.getAbsolutePath());
      }

      Iterator iter = product.getPrerequisites().iterator();
      while  (!getInstallStateRetainer().isResume() && iter.hasNext() && (prereqFailures == 0)) {
         ProductDescription req = (ProductDescription)iter.next();

         // Only consider it a failure if it is required, then we fail our product.
         if (failedProducts.contains(req) && ((ProductPrerequisite)req).isRequired()) {
            // This product has a failed prerequisite, so skip it.
            prereqFailures ++;
            // Remember whether product failed to install.
            failedProducts.add(product.getDescription());
            ProductInstallEvent skipEvent = new ProductInstallEvent(monitor, getResourceString("Installation Unsuccessful"), STATUS_ERROR_INSTALL );
            skipEvent.setProductComplete();
            monitor.sendMessage(skipEvent, product.getBeanId());
            monitor.updateProgressBar();

            counter ++;
            if (counter < size){

               sentBegun = false;
               sentComplete = false;

               product = (ProductModel)Sorted.elementAt(counter);
               productName = ((ProductModel)Sorted.elementAt(counter)).getDescription().toString(machine.getServerLocale());
               installBegun();
               iter = product.getPrerequisites().iterator();
               prereqFailures = 0;
            }else{
               monitor.sendMessage(new ProductInstallEvent(monitor, getResourceString("Installation Complete"), ProductModel.STATUS_SUITE_COMPLETE ),getResourceString("Suite Installation"));
               return;
            }
         }
      }


      //Store info about the product into the properties file.
      Properties suiteProps = new Properties();
      suiteProps.setProperty("product.installing", product.getBeanId());
      storeSuiteProperties(logPath, suiteProps);

      TraceLogger.getInstance().trace("Product counter = " + counter + " product = " + product);
      product.addProductInstallListener(this);

      // Check if we should interrupt the install engine
      if (!isInterrupted()) {
         if (getInstallStateRetainer().isResume()){
            // Since hopefully this resuming worked, increment the stage to the next one, so that others
            // could detect another restart for the same install if they needed to.
            product.incrementInstallStage();
         }
         product.setInstallEngineReference(this);
         product.install(myPath, logPath);
      } else {
         // Send the two termination messages back to the server.
         monitor.sendMessage(new ProductInstallEvent(monitor, getResourceString("GetJar Failure", machine_name), STATUS_ERROR_INSTALL ), productName);
         monitor.sendMessage(new ProductInstallEvent(monitor, getResourceString("Installation Unsuccessful"), ProductModel.STATUS_SUITE_ERROR_COMPLETE ), productName);
      }
   }

   /**
    *   Get the installation jar and any updates jars from the server.
    *   @return true if successful, false otherwise
    *   @param jarIndex jars download order
    */
   public boolean getJar(int jarIndex) {
      TraceLogger.getInstance().trace(new Object[]{new Integer(jarIndex)});

      boolean success = true;
      int rc = 0;

      // Get local jar and/or update jar.
      Locale currentLocale = machine.getLocale();
      boolean localeSpecific = (jarIndex==0);
      
      String jarName = product.getJarName(currentLocale,localeSpecific,false,false);

      // remember which jar we are getting in case of a failure we will know
      // which jar caused the failure.
      lastJar = jarName;

      masterName = monitor.getMasterClientName();

      // Create a file that can be used by GetJar and then need for unJar.
      File f1 = new File(myPath,jarName);

      String sURL = "http://" + masterName + ":" + machine.getPreferences().getPortConfig() + "/" + jarName;

      // Try the product's bean id first, then its name.
      BuildInformationModel originalModel = new BuildInformationModel(product.getBeanId(), product.getDescription().getOs().getNameKey(), machine.getHostName(), machine.getLocale());
      BuildInformationModel alternativeModel = new BuildInformationModel(product.getDescription().getName(), product.getDescription().getOs().getNameKey(), machine.getHostName(), machine.getLocale());

      GetJar getJar = new GetJar( this, monitor );
      success = getJar.read( sURL, f1.toString(), originalModel );
      if (!success){
         success = getJar.read( sURL, f1.toString(), alternativeModel);
      }

      if (!success) {
         JSDTMessageLogger.logMessage("", new FileNotFoundException(sURL));

         if (getJar.getBuildInformationModel().getReturnCode() == BuildInformationModel.LOCAL_JAR && BeanUtils.getUnpackOnLocalException() instanceof IOException) {
            String localMsg = getResourceString("GetJarFailureOutOfSpace", BeanUtils.getUnpackOnLocalException().getMessage());
            JSDTMessageLogger.logMessage(localMsg);
            monitor.sendMessage(new ProductInstallEvent(monitor, localMsg, STATUS_ERROR_INSTALL), product.getBeanId());
            BeanUtils.resetUnpackOnLocalException();
         }

         if (!interrupted()){
            installComplete(new ProductInstallEvent(
               monitor, ResourceStringManager.getResourceString("cannot find jar",
               "com.ibm.jsdt.main.MainManagerNLS", Locale.getDefault(),
               f1.getName()), STATUS_ERROR_INSTALL ));
         }

         return false;
      }
      else {
         if (getJar.getBuildInformationModel().getReturnCode() != BuildInformationModel.LOCAL_JAR) {
            try {
               product.unPack(myPath,f1, monitor);
            }
            catch (Exception e) {
               String localMsg = getResourceString("error unpacking", productName);
               if (e instanceof IOException){
                  localMsg = getResourceString("GetJarFailureOutOfSpace", e.getMessage() == null ? "" : e.getMessage());
                  JSDTMessageLogger.logMessage(localMsg);
               }
               monitor.sendMessage(new ProductInstallEvent(monitor, localMsg, STATUS_ERROR_INSTALL ), product.getBeanId());
               monitor.sendMessage(new ProductInstallEvent(monitor, getResourceString("Installation Unsuccessful"), ProductModel.STATUS_SUITE_ERROR_COMPLETE ), product.getBeanId());
               return false;
            }
            System.gc();
            deleteJar(f1);
         }

         BeanUtils.chmodDirPermissions(BeanUtils.getUnpackedDir(), "0755");

         try {
            // now we have created all the files lets make them executables
            if (groupOSAccess.setPermissions(myPath))
            {
               rc = 1;
            }
            else
            {
               // now unpacked but one or more files was not given execute permissions
               monitor.sendMessage(new ProductInstallEvent(monitor, getResourceString("Files not exec", productName), STATUS_ERROR_INSTALL ), product.getBeanId());
               monitor.sendMessage(new ProductInstallEvent(monitor, getResourceString("Installation Unsuccessful"), ProductModel.STATUS_SUITE_ERROR_COMPLETE ), product.getBeanId());
            }
         }
         catch (Exception e) {
         }

         return true;
      }
   }


   /**
    * Looks up the resource in the ResourceBundle according to the passed key,
    * and formats the resulting resource string by replacing the occurrence
    * of the formatting characters with values of the passed strings
    * as in MessageFormat.format(..).
    *
    * @param   key   The key for which to search in the ResourceBundle.
    * @param   o     A comma separated list of format arguments
    * @exception MissingResourceException Thrown if Resource bundle not found
    * @return The retrieved and formatted ResourceString, or an empty string if the key is not found.
    */
   String getResourceString(String key, String o) throws MissingResourceException
   {
      final String KEY_TERMINATOR = ",";

      StringTokenizer tokenizer = new StringTokenizer(o, KEY_TERMINATOR);
      String args[] = new String[tokenizer.countTokens()];
      int index = 0;

      if (rb == null)
      {
         rb = ResourceBundle.getBundle("com.ibm.jsdt.main.MainManagerNLS",LanguageTagMap.getValidLocale(machine.getServerLocale()));
      }

      String result;

      if (key == null || key.length() == 0){
         result = "";
      }
      else{

         while(tokenizer.hasMoreTokens()){
            args[index++] = tokenizer.nextToken();
         }

         try{
            result = rb.getString(key);
         }
         catch (MissingResourceException e){
            return "";
         }
         // Retrieve and format the resource bundle string
         return ResourceStringManager.getFormattedString(result, args);
      }
	
      
      return result;
   }
   
   /**
    * Looks up the resource in the ResourceBundle according to the passed key.
    *
    * @param   key   The key for which to search in the ResourceBundle.
    * @exception MissingResourceException Thrown if Resource bundle not found.
    * @return The retrieved ResourceString, or an empty string if the key is not found.
    */
   String getResourceString(String key) throws MissingResourceException
   {
      String result = null;

      if (rb == null) {
         rb = ResourceBundle.getBundle("com.ibm.jsdt.main.MainManagerNLS",LanguageTagMap.getValidLocale(machine.getServerLocale()));
      }

      if (key == null || key.length() == 0){
         result = "";
      }
      else {
         try
         {
            result = rb.getString(key);
         }
         // If the key is not found in the resource bundle, fall through to the empty string.
         catch (MissingResourceException mre) { }

         // If a null value is returned from getString, return an emptyString.
         if (result == null )
            result = new String ( "" );
      }

      return result;
   }

   /**
    *  @return true to validate the statusEvent
    */
   public boolean getValidThread() {return validThread;}

   /**
    *  Sets the value to indicate whether the current thread is valid.
    *  @param b <code> true </code>to validate the statusEvent.
    */
   public void setValidThread(boolean b) {validThread = b;}

   /**
    *  @return jar last downloaded
    */
   public String getLastJar() {
      return lastJar;
   }

   /**
    *  Merges the given properties into the ibmnsi.properties file in the given directory.
    *
    *  @param logPath Path where the logs will be stored
    *  @param suiteProps Properties to be used for the installation of suite
    */
   private void storeSuiteProperties(File logPath, Properties suiteProps) {
      TraceLogger.getInstance().trace(new Object[]{logPath,suiteProps});
      Properties props = new Properties();

      // Read in properties from file - we will re-write the file with these and the new properties included
      File propsFile = new File(logPath, "ibmnsi.properties");
      if (propsFile.exists()) {
         try {
            InputStream in = new FileInputStream(propsFile);
            props.load(in);
            in.close();
            propsFile.delete();
         }
         catch (Exception e) {
         }
      }

      for (Iterator i = suiteProps.keySet().iterator(); i.hasNext(); ) {
         String key = (String)i.next();
         String value = suiteProps.getProperty(key);
         props.setProperty(key, value);
      }

      try {
         FileOutputStream out = new FileOutputStream(new File(logPath, "ibmnsi.properties"));
         props.store(out, "");
         out.close();
      }
      catch (Exception ioe) {
         JSDTMessageLogger.logMessage("", ioe);
      }
   }

   /**
    * If this is a resume scenario, load some of our property values back in from the
    * saved values in the install state object.
    */
   private void loadInstallStateInfo() {

      TraceLogger.getInstance().
         trace("InstallStateRetainer = " + getInstallStateRetainer());
      failedProducts = getInstallStateRetainer().getFailedProducts();

      machine = getInstallStateRetainer().getSerializedMachine();
      counter = getInstallStateRetainer().getProductCounter();

      // If leaveFiles is false, then clean up is needed after installation.
      monitor.setLeaveFiles(!getInstallStateRetainer().isFileCleanUpNeeded());
      monitor.setPauseOnShutdown(false);
   }

   /**
    * If this is not a resume, make sure the failed products Vector is initialized
    * so that we don't NPE later.  (Note: the loadInstallStateInfo method handles this
    * for the resume case.)
    */
   private void initializeFailedProducts() {
      if (failedProducts == null) {
         failedProducts = new Vector();
      }
   }

   /**
    *   Return a handle to the install state retainer.
    */
   public InstallStateRetainer getInstallStateRetainer() {
      return InstallStateRetainer.getInstance();
   }

   /**
    * Sends a message for the current product announcing that it
    * requires a reboot.
    */
   public void sendRebootMessage(){
      TraceLogger.getInstance().trace();

      String message = getResourceString("IIA_WILL_RESTART", productName);
      ProductInstallEvent rebootEvent = new ProductInstallEvent(monitor, message, 0);
      rebootEvent.setRebooting(true);
      monitor.sendMessage(rebootEvent, product.getBeanId());

   }

   /**
    * Return path to the parent of the product image dirs
    *
    */
   public String getUnpackedDirectoryPath(){
      return myPath.getAbsolutePath();
   }

   public ProductModel getProduct() {
      return product;
   }

   public void setIsInterrupted(boolean isInterrupted) {
      this.isInterrupted = isInterrupted;
   }

   public boolean isInterrupted() {
      return isInterrupted;
   }

   public Locale getLocale() {
      return machine.getLocale();
   }

   /**
    * @return the monitor, as the TargetConnection it implements.
    */
   public TargetConnection getTargetConnection() {
      return (TargetConnection)monitor;
   }

   public BuildPropertiesAccessor getBuildPropertiesAccessor(){
      if (buildPropertiesAccessor == null) {
         buildPropertiesAccessor = new BuildPropertiesAccessor();
      }

      return buildPropertiesAccessor;
   }

   public String getSolutionStamp() {
      if (solutionStamp == null) {
         if (getInstallStateRetainer().isResume()) {
            solutionStamp = getInstallStateRetainer().getSolutionStamp();
         } else {
            solutionStamp =  monitor.getSuite().getStamp() == null ?
                  SOLUTION_STAMP_UNAVAILABLE :
                  monitor.getSuite().getStamp().toString();
         }
      }
      return solutionStamp;
   }




}
