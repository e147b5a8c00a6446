package com.ibm.jsdt.factory.fileset;

import com.ibm.jsdt.common.TraceLogger;
import com.ibm.jsdt.common.message.JSDTMessage;
import com.ibm.jsdt.common.message.MessageAbstraction;
import com.ibm.jsdt.common.message.MessageDisplayer;
import com.ibm.jsdt.common.message.MessageManager;
import com.ibm.jsdt.factory.base.BuildController;
import com.ibm.jsdt.factory.base.Factory;
import com.ibm.jsdt.factory.bean.BeanFactoryHandler;

import java.io.File;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.jar.Attributes;
import java.util.jar.Manifest;

/**
 * SAX handler that builds the manifest entries of a File List.
 */
public class ManifestHandler extends BeanFactoryHandler {

   private static final String copyright =
      "(C) Copyright Example Vendor 2001, 2005. ";

   //File List ID
   /** The id of the FileList; must be unique */
   private String id;
   /** Location of All Files - optional */
   private String buildRoot = null;

   /** relative filepath to the buildRoot for the start of the manifest entries */
   private String relativeRoot = null;
   /** Include all files */
   private boolean includeAllFiles = false;
   /** Whether this File List is for user programs. Set by the handleUserPrograms method */
   private boolean userPrograms = false;
   /** the current file list data */
   private FileListData fld = null;
   /** the hash of file list data objects */
   private Hashtable flds = null;
   /** Static instance of my FileSetsHandler */
   private static FileSetsHandler setsHandler = null;
   /**
    * Constructor.
    * @param newController The Build Controller
    * @param newFactory The Build Factory
    */
   public ManifestHandler(BuildController newController, Factory newFactory) {
      super(newController, newFactory);
   }
   /**
    * Returns a Map containing all the available attributes for elements
    * in this Handler and their associated method names.
    * 
    * @see com.ibm.jsdt.factory.base.FactoryHandler#getAttributesMethodMap()
    */
   public Map getAttributesMethodMap() {
      // Keys are XML attribute names, and the values name methods of this class.
      HashMap map = new HashMap();
      map.put("id", "handleId"); //$NON-NLS-1$ //$NON-NLS-2$
      map.put("includeAllFilesInSoftwareImageRoot", "includeAllFiles"); //$NON-NLS-1$ //$NON-NLS-2$
      map.put("softwareImageRoot", "handleBuildRoot"); //$NON-NLS-1$ //$NON-NLS-2$
      map.put("userPrograms", "handleUserPrograms"); //$NON-NLS-1$ //$NON-NLS-2$
      return map;
   }
   /**
    * Maps the end of the fileList element to its handler method.
    * @see com.ibm.jsdt.factory.base.FactoryHandler#getElementEndMethodMap()
    */
   public Map getElementEndMethodMap() {
      HashMap map = new HashMap();
      map.put("fileList", "fileListEnd"); //$NON-NLS-1$ //$NON-NLS-2$
      return map;
   }
   /**
    * Handles the FileList Id by adding a FileSetData for it to the install locales
    * and creating its FileListData if it does not exist yet.
    * @param newId The String for a FileList name
    */
   public void handleId(String newId) {
      // Every id adds a FileSetData under "default", even an id seen before. The worker then
      // merges that File List again for the same language.
      TraceLogger.getInstance().trace(new Object[] { newId });
      //add FileList to FileLists Hash
      getFileSetsHandler().getWorker().getInstallLocales().add(
         new FileSetData("default", newId));
      // An existing File List with this id is reused, so a later fileList element with the same id
      // adds its entries to it. In that case id keeps its earlier value.
      setFileListData((FileListData) getFileListDatas().get(newId));
      if (getFileListData() == null) {
         try {
            setId(newId);
            setFileListData(new FileListData(new Manifest()));
            // The version is set because FileSetsWorker clones the first File List of each
            // language as that language's manifest.
            getFileListData().getManifest().getMainAttributes().put(
               Attributes.Name.MANIFEST_VERSION,
               new String("1.0")); //$NON-NLS-1$
            getFileListDatas().put(getId(), getFileListData());
         } catch (Exception e) {
            JSDTMessage jmo =
               MessageManager.getPopulatedJMO(
                  MessageAbstraction.RB_NAMES[0],
                  "logMessage8", //$NON-NLS-1$
                  "ManifestHandler", //$NON-NLS-1$
                  0,
                  new String[] { newId });
            jmo.setDetails(e);
            MessageDisplayer.displayMessage(jmo);
         }
      }
   }
   /**
    * An attribute that signifies whether to include all files in the installation media
    * (value = true) or not (value = false);
    * @param newIncludeAllFiles A boolean value
    */
   public void includeAllFiles(String newIncludeAllFiles) {
      // includeAllFiles is reset when each fileList element ends.
      includeAllFiles = attributeIsTrue(newIncludeAllFiles);
   }
   /**
    * Stores the software image root, with forward slashes, as the relative root.
    * @param newBuildRoot The value of the attribute in String
    */
   public void handleBuildRoot(String newBuildRoot) {
      TraceLogger.getInstance().trace(new Object[] { newBuildRoot });
      // Only the platform separator is replaced. On a platform whose separator is "/", backslashes
      // stay as they are.
      relativeRoot = newBuildRoot.replace(File.separatorChar, '/');
   }
   /**
    * Sets the user programs flag for the current File List.
    * @param newUserPrograms The value of the attribute in String
    */
   public void handleUserPrograms(String newUserPrograms) {
      // userPrograms is also reset when each fileList element ends.
      userPrograms = attributeIsTrue(newUserPrograms);
   }

   /**
    * Handles the end of the fileList element.
    * @param endFileList The String name of the fileList element.
    */
   public void fileListEnd(String endFileList) {
      // The flag is applied when the element ends, to whichever File List handleId selected.
      getFileListData().setUserProgram(userPrograms);
      userPrograms = false;
      if (includeAllFiles) {
         // Including all files adds one entry, "/", after any entries already added.
         handle("/"); //$NON-NLS-1$
      }
      includeAllFiles = false;
   }

   /**
    * Adds a manifest entry for the given path, using forward slashes.
    * @param path The path of the file or directory.
    */
   public void handle(String path) {
      TraceLogger.getInstance().trace(new Object[] { path });
      // Backslashes are replaced on every platform, so "bin\\run.bat" becomes "bin/run.bat". A
      // repeated path replaces its entry with fresh, empty Attributes.
      String newDest = path.replace('\\', '/');
      //create an entry for this
      getFileListData().getManifest().getEntries().put(
         newDest,
         new Attributes());
   }
   //Accessors and Mutator Methods------------------------------------------------------
   /**
    * Returns the ID.
    * @return String ID of the current File List.
    */
   private String getId() {
      return id;
   }
   /**
    * Sets the id for the current FileList
    * @param newId the String of the id to be set.
    */
   private void setId(String newId) {
      id = newId;
   }
   /**
    * Gets the FileListDatas from the factory.
    *
    * @return Hashtable Contains FileListData keyed by their id.
    */
   public Hashtable getFileListDatas() {
      // The factory's table is read once and then cached.
      if (flds == null) {
         flds = factory.getFileListDatas();
      }
      return flds;
   }
   /**
    * Sets the current FileListData instance.
    *
    * @param newFld The current file list data object.
    */
   public void setFileListData(FileListData newFld) {
      fld = newFld;
   }
   /**
    * Gets a FileListData Object.
    *
    * @return FileListData The file list data object.
    */
   public FileListData getFileListData() {
      return fld;
   }
   /**
    * Gets the instance of the FileSetsHandler, creating it if necessary.
    * @return FileSetsHandler The current FileSetsHandler.
    */
   private FileSetsHandler getFileSetsHandler() {
      // setsHandler is static, so every ManifestHandler shares it. It keeps the controller and
      // factory of the first caller, and all FileSetData go into its one worker.
      if (setsHandler == null) {
         setsHandler = new FileSetsHandler(this.getBuildController(), getFactory());
      }
      return setsHandler;
   }
}
