/*
 * Prepares a saved install state for tests. setup fills the driver's fields with random product,
 * staging-server and machine values, writes them to an ibmnsi.properties file, copies the product
 * counter, failed products and a machine built from those fields into the InstallStateRetainer
 * singleton, and serializes it to state/DJT_InstallState.ser. simulateReboot then drops the
 * in-memory singleton but keeps the file, so the next InstallStateRetainer.getInstance reads it
 * back as a resume. setupFailure runs setup, then moves most of the driver's fields to a second
 * random set without saving them. As a result, the saved state no longer matches most of what the
 * protected getters report.
 */
package com.ibm.jsdt.installengine;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.CommonConstants;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.osaccess.OSAccess;
import com.ibm.jsdt.osaccess.OSDescription;
import com.ibm.jsdt.productdef.ProductDescription;
import com.ibm.jsdt.productdef.ProductModel;
import com.ibm.jsdt.productdef.VersionModel;
import com.ibm.jsdt.splitpane.SerializedMachine;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

/**
 * JUnit helper that prepares a saved <code>InstallStateRetainer</code>
 * state for tests.
 */
public class JUnitInstallStateDriver {

  private static final String copyright = "(C) Copyright Sample Vendor 2003.";

  // Index of current product
  private int productCounter;

  // The products that failed to install
  private Vector failedProducts;

  /**
   * Random token: 0 to 4 from setup and 6 to 25 from setupFailure. It is read only when
   * getSerializedMachine first builds the machine.
   */
  private int machineToken;

  /**
   * Created eagerly, so addToSoftwareVector needs no null check. Entries accumulate, so after
   * setupFailure it holds two product models.
   */
  private Vector machineSoftwareVector = new Vector();

  private Locale machineLocale;

  private OSDescription machineOSDescription;

  private OSAccess machineOSAccess;

  private SerializedMachine serializedMachine;

  private String machineName;

  private String machineDescription;

  private String machineHostName;

  private Locale machineServerLocale;

  private ProductModel machineProductModel;

  private String machineProductName;

  private String stagingServerIp;

  private String stagingServerHostName;

  /**
   * Loaded OS access classes, shared by every driver in the JVM. getAccessClassMap loads each one
   * the first time it is needed and reuses it after that.
   */
  static Class winNTAccessClass;

  static Class win9xAccessClass;

  static Class aixAccessClass;

  static Class linuxAccessClass;

  static Class solarisAccessClass;

  public JUnitInstallStateDriver() {

    // The directory is taken from the parent of the name just set, read back through
    // getLogFileName. mkdirs creates every missing level and does nothing if the directory already
    // exists.
    JSDTMessageLogger.setLogFileName("com/ibm/jsdt/installengine/juInstallStateRetainer.log");

    // Make sure the expected log directory has been created
    File logDir = new File(JSDTMessageLogger.getLogFileName());

    // Now create the directory
    logDir.getParentFile().mkdirs();

  }

  /**
   * Order matters: every machine field must be set before getSerializedMachine is first called at
   * the setSerializedMachine step, because that method builds the machine once and caches it.
   * Clearing first discards any earlier singleton and saved file before the new values go in.
   */
  protected void setup() {

    // Clear the old state
    getInstallStateRetainer().clear();

    // Set new values
    setProductName("JUnit" + getRandomNumber(1, 99));
    // First octet 1 to 9 and the other three 1 to 99 each, e.g. 4.17.90.3. The value is only
    // written to the properties file.
    setStagingServerIpAddress(getRandomNumber(1, 9) + "." + getRandomNumber(1, 99) + "." + getRandomNumber(1, 99) + "."
        + getRandomNumber(1, 99));
    setStagingServerHostName("junit" + getRandomNumber(1, 99));

    /*
     * Write the ibmnsi.properties file
     */
    writeIbmNsiPropertiesFile();

    /*
     * Load up the machine object
     */
    setToken(getRandomNumber(0, 5));
    setLocale(Locale.getDefault());
    setOSDescription(new OSDescription("com.ibm.jsdt.osaccess.OS", OSAccess
        .getOSType(CommonConstants.OS_NAME)));
    // getOSAccessInstance already stores what it creates, so this sets the field to the value it
    // holds. That value is null if the class lookup or construction failed.
    setOSAccess(getOSAccessInstance());
    setMachineName(BeanUtils.getHostName());
    setMachineDescription(this.getClass().getName() + ": " + BeanUtils.getHostName());
    setHostName(BeanUtils.getHostName());
    setServerLocale(Locale.getDefault());
    // Major and minor are each a random digit from 1 to 9, passed as strings, e.g. "3" and "7".
    VersionModel version = new VersionModel(String.valueOf(getRandomNumber(1, 9)), String.valueOf(getRandomNumber(1, 9)));
    setProductModel(new ProductModel(new ProductDescription(IBMNSI_BUNDLE, version, getOSDescription())));
    addToSoftwareVector(getProductModel());
    addFailedProduct(getProductModel());
    // Counter is 0 to 9 here. setupFailure picks 10 to 108, so the two ranges never overlap.
    setProductCounter(getRandomNumber(0, 9));

    /*
     * Load the state object
     */
    getInstallStateRetainer().setProductCounter(getProductCounter());
    // The driver's own Vector is handed over, holding one product model at this point.
    getInstallStateRetainer().setFailedProducts(getFailedProducts());
    getInstallStateRetainer().setSerializedMachine(getSerializedMachine());
    getInstallStateRetainer().setCleanUpFiles(false);
    // Writes the singleton to state/DJT_InstallState.ser and creates the state directory if
    // needed. A failure is logged and leaves no file behind.
    getInstallStateRetainer().serialize();
    // Leaves the file on disk and the singleton unset, so the next getInstance deserializes it and
    // marks the state as a resume.
    simulateReboot();

  }

  /**
   * Runs setup, then builds a second set of values in the driver alone, without touching the saved
   * file.
   */
  protected void setupFailure() {

    // First set up the better product
    setup();
    // The file is moved aside before clear. After simulateReboot the singleton is null, so clear
    // would otherwise read the file through getInstance, and that read deletes it.
    new File("state/DJT_InstallState.ser").renameTo(new File("state/TmpJUnitFail.ser"));
    // Clear the old state
    getInstallStateRetainer().clear();

    // Set new values
    setProductName("JUnit" + getRandomNumber(100, 999));
    // First octet here is 10 to 108, outside the 1 to 9 range that setup uses.
    setStagingServerIpAddress(getRandomNumber(10, 99) + "." + getRandomNumber(1, 99) + "." + getRandomNumber(1, 99) + "."
        + getRandomNumber(1, 99));
    setStagingServerHostName("junit" + getRandomNumber(10, 999));

    /*
     * Write the ibmnsi.properties file
     */
    writeIbmNsiPropertiesFile();

    /*
     * Load up the machine object
     */
    setToken(getRandomNumber(6, 20));
    setLocale(Locale.getDefault());
    setOSDescription(new OSDescription("com.ibm.jsdt.osaccess.OS", OSAccess
        .getOSType(CommonConstants.OS_NAME)));
    setOSAccess(getOSAccessInstance());
    setMachineName(BeanUtils.getHostName());
    setMachineDescription(this.getClass().getName() + ": " + BeanUtils.getHostName() + "fail");
    setHostName(BeanUtils.getHostName());
    setServerLocale(Locale.getDefault());

    // Now set it to the failed object
    VersionModel version = new VersionModel(String.valueOf(getRandomNumber(1, 9)), String.valueOf(getRandomNumber(10, 20)));
    // Minor version is 10 to 29 here, compared with 1 to 9 in setup.
    setProductModel(new ProductModel(new ProductDescription(IBMNSI_BUNDLE, version, getOSDescription())));
    // Adds a second entry to both the software vector and the failed-products list. Nothing is
    // serialized after this point, so the restored file still holds the values saved by setup.
    addToSoftwareVector(getProductModel());
    addFailedProduct(getProductModel());
    // Now just increase the size
    setProductCounter(getRandomNumber(10, 99));

    // Finally swith back the good install object to be read
    new File("state/TmpJUnitFail.ser")
        .renameTo(new File("state/DJT_InstallState.ser"));

  }

  /**
   * This method is used to insure that we can
   * create the test state from the previously
   * saved one.
   */
  private void simulateReboot() {

    /*
     * Now have to hide the expected product to simulate a new load
     */
    new File("state/DJT_InstallState.ser").renameTo(new File("state/TmpJUnit.ser"));

    /*
     * Empty the local vars
     */
    getInstallStateRetainer().clear();

    /*
     * Restore the file
     */
    new File("state/TmpJUnit.ser").renameTo(new File("state/DJT_InstallState.ser"));

  }

  protected void setProductCounter(int productCounter) {
    this.productCounter = productCounter;
  }

  protected int getProductCounter() {
    return productCounter;
  }

  private void setFailedProducts(Vector failedProds) {
    failedProducts = failedProds;
  }

  /**
   * Created on first use, so callers never get null.
   */
  protected Vector getFailedProducts() {
    if (failedProducts == null) {
      failedProducts = new Vector();
    }
    return failedProducts;
  }

  /**
   * 
   * @param productModel
   */
  private void addFailedProduct(ProductModel productModel) {
    getFailedProducts().addElement(productModel);
  }

  /**
   * The ibmnsi.properties file below, as the resource bundle the product descriptions read: it is written into
   * the deployment logs directory of the program's directory (BeanUtils.getLogsDir), which is on the class path.
   */
  private static final String IBMNSI_BUNDLE = "deployment.logs.ibmnsi";

  /**
   * Built only on the first call, from the driver's fields at that moment, and cached afterward.
   * Later changes to the token, locale or names are not copied in. A NullPointerException from
   * setStagingSvrInfo is swallowed, so the machine is still returned and cached.
   */
  protected SerializedMachine getSerializedMachine() {
    if (serializedMachine == null) {
      serializedMachine = new SerializedMachine();

      serializedMachine.setToken(getToken());
      serializedMachine.setSoftware(getSoftwareVector());
      serializedMachine.setLocale(getLocale());
      // Calls getOSAccessInstance rather than reading the field, so the access object is created
      // here if it does not yet exist.
      serializedMachine.setOSAccess(getOSAccessInstance());
      serializedMachine.setMachineName(getMachineName());
      serializedMachine.setMachineDescription(getMachineDescription());
      serializedMachine.setHostName(getHostName());
      serializedMachine.setServerLocale(getServerLocale());
      try {
        serializedMachine.setStagingSvrInfo();
      } catch (NullPointerException exc) {
        // A NullPointerException from setStagingSvrInfo is ignored
      }
    }
    return serializedMachine;
  }

  private void setProductModel(ProductModel nProductModel) {
    machineProductModel = nProductModel;
  }

  protected ProductModel getProductModel() {
    return machineProductModel;
  }

  private InstallStateRetainer getInstallStateRetainer() {
    return InstallStateRetainer.getInstance();
  }

  /**
   * Writes product_name and the two staging-server keys into ibmnsi.properties in the
   * BeanUtils.getLogsDir directory. The three fields must be set first, since
   * Properties.setProperty throws on a null value.
   */
  private void writeIbmNsiPropertiesFile() {

    /*
     * Write the ibmnsi.properties file for the restart.
     */

    // Use Properties
    Properties ibmNsiProperties = new Properties();

    // Create the file for ibmnsi.properties
    File ibmnsiPropertiesFile = new File(BeanUtils.getLogsDir(), "ibmnsi.properties");
    // Creates the logs directory so that opening the output stream does not fail when the
    // directory is absent.
    ibmnsiPropertiesFile.getParentFile().mkdirs();

    // Write the properties.

    // The product name we are installing
    ibmNsiProperties.setProperty("product_name", getProductName());
    // The staging server IP address.
    ibmNsiProperties.setProperty("StagingSvr.IpAddress", getStagingServerIpAddress());
    // The staging server host Name.
    ibmNsiProperties.setProperty("StagingSvr.HostName", getStagingServerHostName());

    // Now store the ibmnsi.properties file.
    try {
      FileOutputStream ibmNsiFout = new FileOutputStream(ibmnsiPropertiesFile);
      BufferedOutputStream ibmNsiBfout = new BufferedOutputStream(ibmNsiFout);
      // An empty comment string still produces a bare comment line, followed by the timestamp line
      // that store always writes.
      ibmNsiProperties.store(ibmNsiBfout, "");
      ibmNsiBfout.flush();
      ibmNsiBfout.close();
    } catch (Exception e) {
      // A write failure is only logged, and setup continues without the file.
      JSDTMessageLogger.logMessage("", e);
    }

    // Delete this file on exit
    ibmnsiPropertiesFile.deleteOnExit();

  }

  private void setToken(int token) {
    this.machineToken = token;
  }

  protected int getToken() {
    return machineToken;
  }

  private void addToSoftwareVector(ProductModel productModel) {
    machineSoftwareVector.addElement(productModel);
  }

  protected Vector getSoftwareVector() {
    return machineSoftwareVector;
  }

  private void setLocale(Locale locale) {
    this.machineLocale = locale;
  }

  protected Locale getLocale() {
    return machineLocale;
  }

  private void setOSDescription(OSDescription desc) {
    this.machineOSDescription = desc;
  }

  protected OSDescription getOSDescription() {
    return machineOSDescription;
  }

  private void setOSAccess(OSAccess osAccessNew) {
    this.machineOSAccess = osAccessNew;
  }

  /**
   * Creates the access object once by looking up the class for CommonConstants.OS_NAME and calling
   * its public no-argument constructor. An OS name missing from the map gives a null class, and
   * the getConstructor call then throws inside the try. That case, like any constructor failure,
   * is logged and null is returned.
   */
  protected OSAccess getOSAccessInstance() {

    if (machineOSAccess == null) {
      Class classToRun = (Class) (getAccessClassMap().get(CommonConstants.OS_NAME));
      Constructor concon = null;
      OSAccess access = null;

      try {
        concon = classToRun.getConstructor();
        machineOSAccess = (OSAccess) concon.newInstance();
      } catch (Exception exc) {
        JSDTMessageLogger.logMessage("", exc);
      }
    }

    return machineOSAccess;
  }

  /**
   * Builds a fresh map on every call, keyed by OS name. Several Windows names share one class,
   * e.g. "Windows XP" and "Windows NT" both map to WinNTAccess. Each class goes through loadClass
   * only while its static field is still null.
   */
  private Map getAccessClassMap() {

    Map retVal = new HashMap();
    // Windows
    retVal.put("Windows 2000", winNTAccessClass == null ? winNTAccessClass = loadClass("com.ibm.jsdt.osaccess.WinNTAccess") : winNTAccessClass);
    retVal.put("Windows XP", winNTAccessClass == null ? winNTAccessClass = loadClass("com.ibm.jsdt.osaccess.WinNTAccess") : winNTAccessClass);
    retVal.put("Windows NT", winNTAccessClass == null ? winNTAccessClass = loadClass("com.ibm.jsdt.osaccess.WinNTAccess") : winNTAccessClass);
    retVal.put("Windows 98", win9xAccessClass == null ? win9xAccessClass = loadClass("com.ibm.jsdt.osaccess.Win9xAccess") : win9xAccessClass);
    retVal.put("Windows 95", win9xAccessClass == null ? win9xAccessClass = loadClass("com.ibm.jsdt.osaccess.Win9xAccess") : win9xAccessClass);

    // AIX
    retVal.put("AIX", aixAccessClass == null ? aixAccessClass = loadClass("com.ibm.jsdt.osaccess.AIXAccess") : aixAccessClass);

    // Linux
    retVal.put("Linux", linuxAccessClass == null ? linuxAccessClass = loadClass("com.ibm.jsdt.osaccess.LinuxAccess") : linuxAccessClass);

    // Solaris
    retVal.put("SunOS", solarisAccessClass == null ? solarisAccessClass = loadClass("com.ibm.jsdt.osaccess.SolarisAccess") : solarisAccessClass);

    return retVal;

  }

  private void setMachineName(String name) {
    this.machineName = name;
  }

  protected String getMachineName() {
    return machineName;
  }

  private void setMachineDescription(String description) {
    this.machineDescription = description;
  }

  protected String getMachineDescription() {
    return machineDescription;
  }

  private void setHostName(String hostName) {
    this.machineHostName = hostName;
  }

  protected String getHostName() {
    return machineHostName;
  }

  private void setServerLocale(Locale locale) {
    this.machineServerLocale = locale;
  }

  protected Locale getServerLocale() {
    return machineServerLocale;
  }

  private void setProductName(String productNameNew) {
    machineProductName = productNameNew;
  }

  protected String getProductName() {
    return machineProductName;
  }

  private void setStagingServerIpAddress(String stagingSvrIpNew) {
    stagingServerIp = stagingSvrIpNew;
  }

  protected String getStagingServerIpAddress() {
    return stagingServerIp;
  }

  private void setStagingServerHostName(String stagingSvrHostNameNew) {
    stagingServerHostName = stagingSvrHostNameNew;
  }

  protected String getStagingServerHostName() {
    return stagingServerHostName;
  }

  // Returns a value in [min, min + range)
  private int getRandomNumber(int min, int range) {

    // Math.random is in [0, 1), so the cast truncates the product to 0 through range - 1. For
    // example, min 10 and range 99 give 10 to 108.
    return min + (int) (Math.random() * range);

  }

  /**
   * A missing class is rethrown as NoClassDefFoundError carrying the original message. Because
   * that is an Error and getAccessClassMap runs outside the try in getOSAccessInstance, it
   * propagates to the caller.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
