package com.ibm.jsdt.installengine;

import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.deployer.DeployerState;
import com.ibm.jsdt.interfacecontrol.MasterServices;
import com.ibm.jsdt.splitpane.SerializedMachine;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * <P>InstallStateRetainer houses the state information to aid in a
 * hands-off restart after a reboot of the installe server.  This class
 * will serialize itself in order to be recreated after a reboot.</P>
 */
public class InstallStateRetainer implements Serializable {

  private static final String copyright = "(C) Copyright Sample Vendor 2003, 2005. ";

  /**
   * Fixed so that a state file written before a reboot still reads back into this class
   * afterwards. Changing it makes existing files fail to load, which deserialize only logs.
   */
  private static final long serialVersionUID = 2844230613551498314L;

  private boolean cleanUpFiles = true;

  private int productCounter;

  private String productImagePath;

  private Vector failedProducts;

  private SerializedMachine serializedMachine;

  private boolean oneClick = false;

  // defaults to false
  private transient boolean resume;

  /**
   * serialize writes every non-transient field, including this one, deployerState,
   * serializedMachine and the elements of failedProducts. A value that cannot be serialized makes
   * serialize log and delete the state file.
   */
  private MasterServices masterServices;

  /**
   * Static, so it is not part of the saved form; getInstance or deserialize sets it.
   */
  private static InstallStateRetainer isrInstance;

  /**
   * For installs using the deployer
   */
  private DeployerState deployerState;

  private Locale oneClickLocale;

  private String solutionStamp;

  /** The ids of the tasks the deployer finished before a reboot. */
  private ArrayList finishedTasks;

  /**
   * Singleton
   */
  private InstallStateRetainer() {
  }

  /**
   * Return the singleton InstallStateRetainer instance
   * 
   * @return InstallStateRetainer the singleton InstallStateRetainer
   */
  public static synchronized InstallStateRetainer getInstance() {
    // The first call decides between restoring the saved state and starting fresh. The path is
    // relative to the working directory.
    if (isrInstance == null) {
      if (new File("state/DJT_InstallState.ser").exists()) {
        deserialize();
      } else {
        isrInstance = new InstallStateRetainer();
      }
    }
    return isrInstance;
  }

  /**
   * Set the isResume member to state to communicate resume or fresh start.
   * 
   * @param resume <code>boolean</code> resume member state
   */
  public void setResume(boolean resume) {
    this.resume = resume;
  }

  /**
   * Returns if this is a fresh start or a resume.
   * 
   * @return <code>boolean</code> true if install a resume otherwise fresh start
   */
  public boolean isResume() {
    return resume;
  }

  /**
   * This method is used to determine if we need to remove the downloaded
   * bits.
   * 
   * @return boolean true if OK to call cleanup method
   */
  public boolean isFileCleanUpNeeded() {
    return cleanUpFiles;
  }

  /**
   * <p>Return the product indexer that points to the next product to
   * install in the InstallStateRetainer's <code>SerializedMachine</code></p>
   * 
   */
  public int getProductCounter() {
    return productCounter;
  }

  /**
   * Return the fully qualified product directory for the software
   * currently being installed.
   * 
   * @return String fully qualified product install path
   */
  public String getProductImagePath() {
    return productImagePath;
  }

  /**
   * <p>Return the products that have failed to install</p>
   * 
   */
  public Vector getFailedProducts() {
    return failedProducts;
  }

  public MasterServices getMasterServices() {
    return masterServices;
  }

  /**
   * <p>Return the <code>SerializedMachine</code> representation of all
   * products</p>
   * 
   */
  public SerializedMachine getSerializedMachine() {
    return serializedMachine;
  }

  /**
   * Set the cleanUpFiles member to a new value.
   * 
   * @param cleanUp <code>boolean</code> false when do not need to cleanup jars
   */
  public void setCleanUpFiles(boolean cleanUp) {
    cleanUpFiles = cleanUp;
  }

  /**
   * Set the productCounter member to the value indicated
   * 
   * @param productIndexer an <code>int</code> value containing the next product
   *            to install in the product vector
   */
  public void setProductCounter(int productIndexer) {
    productCounter = productIndexer;
  }

  /**
   * Set the productImagePath indicating the full path to the directory to
   * gain access to for continued installation of the currently
   * running product's installation.
   * 
   * @param productImagePath String fully qualified product directory
   *            path
   */
  public void setProductImagePath(String productImagePath) {
    this.productImagePath = productImagePath;
  }

  /**
   * Set the products that have failed to install
   */
  public void setFailedProducts(Vector failedProds) {
    failedProducts = failedProds;
  }

  /**
   * <p>Set the <code>SerializedMachine</code> to the value indicated</p>
   * 
   */
  public void setSerializedMachine(SerializedMachine machine) {
    this.serializedMachine = machine;
  }

  /**
   * Set the masterServices object which holds the current state of the
   * <code>MasterServices</code> object to be loaded from disk after a reboot
   */
  public void setMasterServices(MasterServices services) {
    masterServices = services;
  }

  /**
   * Delete the saved state file, clear the deployer state and drop the
   * singleton instance
   */
  public void clear() {
    /*
     * Delete the state file
     */
    new File("state/DJT_InstallState.ser").delete();
    clearDeployerState();
    // Deleting the file first and then dropping the reference means the next getInstance normally
    // builds a new, empty instance instead of reloading this state.
    isrInstance = null;
  }

  /**
   * Lazily created, so the deployer accessors never see null. After clearDeployerState the next
   * accessor starts from a new DeployerState.
   */
  private DeployerState getDeployerState() {
    if (deployerState == null) {
      deployerState = new DeployerState();
    }
    return deployerState;
  }

  public void clearDeployerState() {
    deployerState = null;
  }

  public void setDeployerResumeActionCommand(String resumeActionCommand) {
    getDeployerState().setResumeActionCommand(resumeActionCommand);
  }

  public String getDeployerResumeActionCommand() {
    return getDeployerState().getResumeActionCommand();
  }

  public void setDeployerTaskIndex(int taskIndex) {
    getDeployerState().setTaskIndex(taskIndex);
  }

  public int getDeployerTaskIndex() {
    return getDeployerState().getTaskIndex();
  }

  public void setTaskIdentifiers(List taskIndentifiers) {
    getDeployerState().setTaskIdentifiers(new ArrayList(taskIndentifiers));
  }

  /**
   * Keeps the ids of the tasks the deployer finished before a reboot.
   */
  public void setFinishedTasks(List finishedTaskIds) {
    finishedTasks = new ArrayList(finishedTaskIds);
  }

  public ArrayList getTaskIdentifiers() {
    return getDeployerState().getTaskIdentifiers();
  }

  public void setCurrentTaskId(String currentTaskId) {
    getDeployerState().setCurrentTaskId(currentTaskId);
  }

  public String getCurrentTaskId() {
    return getDeployerState().getCurrentTaskId();
  }

  public void setStatusMap(Map statusMap) {
    getDeployerState().setStatusMap(statusMap);
  }

  public Map getStatusMap() {
    return getDeployerState().getStatusMap();
  }

  public boolean isLocalResume() {
    // True only when task identifiers are present and non-empty. Calling it creates an empty
    // DeployerState if none exists.
    return getTaskIdentifiers() != null && !getTaskIdentifiers().isEmpty();
  }

  /**
   * @return Returns the oneClick.
   */
  public boolean isOneClick() {
    return oneClick;
  }

  /**
   * @param oneClick The oneClick to set.
   */
  public void setOneClick(boolean oneClick) {
    this.oneClick = oneClick;
  }

  /**
   * @return Returns the oneClickLocale.
   */
  public Locale getOneClickLocale() {
    return oneClickLocale;
  }

  /**
   * @param oneClickLocale The oneClickLocale to set.
   */
  public void setOneClickLocale(Locale oneClickLocale) {
    this.oneClickLocale = oneClickLocale;
  }

  /**
   * Loads the saved state into the singleton and marks it as a resume. The file is deleted
   * afterwards whether or not the read succeeded, so one saved state is consumed by one load.
   */
  private static void deserialize() {

    File stateFile = null;
    FileInputStream fin = null;
    try {
      stateFile = new File("state/DJT_InstallState.ser");
      fin = new FileInputStream(stateFile);
      BufferedInputStream bfin = new BufferedInputStream(fin);
      ObjectInputStream oin = new ObjectInputStream(bfin);
      isrInstance = (InstallStateRetainer) oin.readObject();
      // resume is transient, so readObject always leaves it false; this is the only place a
      // restored instance is flagged as a resume.
      isrInstance.setResume(true);
      oin.close();
    } catch (Exception e) {
      closeQuietly(fin);
      isrInstance = new InstallStateRetainer();
      JSDTMessageLogger.logMessage("", e);
    }
    // Deleting here means a second restart resumes only if serialize has been called again in
    // between.
    if (stateFile != null) {
      stateFile.delete();
    }
  }

  /**
   * Writes the singleton to the state file so the next getInstance after a restart can rebuild it.
   * On any failure the file is removed so a partial file is never read back.
   */
  public void serialize() {

    File stateFile = null;
    FileOutputStream fos = null;
    try {
      stateFile = new File("state/DJT_InstallState.ser");
      // Creates the state directory so the first save on a new machine does not fail opening the
      // file.
      stateFile.getParentFile().mkdirs();
      fos = new FileOutputStream(stateFile);
      BufferedOutputStream bfos = new BufferedOutputStream(fos);
      ObjectOutputStream oos = new ObjectOutputStream(bfos);
      // Writes the singleton rather than this; the two are the same object whenever this came from
      // getInstance.
      oos.writeObject(getInstance());
      oos.flush();
      oos.close();
    } catch (Exception e) {
      JSDTMessageLogger.logMessage("", e);
      closeQuietly(fos);

      // if we cannot serialize, don't allow a restart
      if (stateFile != null) {
        stateFile.delete();
      }
    }
  }

  private static void closeQuietly(Closeable stream) {
    if (stream != null) {
      try {
        stream.close();
      } catch (Exception e) {
        // nothing more can be done here
      }
    }
  }

  /**
   * @return Returns the solutionStamp.
   */
  public String getSolutionStamp() {
    return solutionStamp;
  }

  /**
   * @param solutionStamp The solutionStamp to set.
   */
  public void setSolutionStamp(String solutionStamp) {
    this.solutionStamp = solutionStamp;
  }

}
