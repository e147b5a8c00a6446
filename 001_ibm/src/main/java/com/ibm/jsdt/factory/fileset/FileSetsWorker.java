package com.ibm.jsdt.factory.fileset;

import com.ibm.jsdt.common.message.JSDTMessage;
import com.ibm.jsdt.common.message.MessageAbstraction;
import com.ibm.jsdt.common.message.MessageDisplayer;
import com.ibm.jsdt.common.message.MessageManager;
import com.ibm.jsdt.factory.base.FactoryHandler;
import com.ibm.jsdt.factory.base.LocaleTagMap;
import com.ibm.jsdt.factory.bean.BeanFactoryWorker;
import com.ibm.jsdt.factory.bean.LanguageData;
import com.ibm.jsdt.productdef.InstallFileSet;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.jar.Attributes;
import java.util.jar.Manifest;

/**
 * Merges the File Lists named by the install locales into one component manifest and one
 * user-program manifest per language. It writes both under a directory named after the language
 * and loads them into InstallFileSets.
 */
public class FileSetsWorker extends BeanFactoryWorker {

   private static final String copyright =
      "(C) Copyright Example Vendor 2001, 2005. ";

   //Other File Names
   /** Component filename */
   private static final String mediaManifestFile = "MANIFEST.MF";
   /** User Programs filename */
   private static final String userProgramsManifestFile = "USERPROGRAMS.MF";

   /** Hash of language data */
   private Hashtable languageData = null;

   /** Vector of Install locales. */
   private Vector installLocales = null;


   //File Lists
   /** Hash of FileListData instances */
   private Hashtable fileListDatas = null;
   /**
    * @param newFactoryHandler the handler this worker belongs to
    */
   public FileSetsWorker(FactoryHandler newFactoryHandler) {
      super(newFactoryHandler);
   }
   /**
    * @see com.ibm.jsdt.factory.base.FactoryWorker#doWork()
    */
   public void doWork() {
      // The order matters. addFileListData creates the language entries and directories that
      // addInstallFileSet iterates over and writes into.
      addFileListData();
      addInstallFileSet();
   }
   /**
    * @see com.ibm.jsdt.factory.base.FactoryWorker#doCleanup()
    */
   public void doCleanup() {
      // With the debug flag set, the per-language directories and their manifest files stay on
      // disk.
      if (!factory().getDebugFlag()) {
         removeManifestFiles();
      }
   }
   //Private methods--------------------------------------------------------
   /**
    * Remove the temp directories.
    */
   private void removeManifestFiles() {
      for (Map.Entry ldEntry : (Set<Map.Entry>)getLanguageDatas().entrySet()) {
         LanguageData ld = (LanguageData)ldEntry.getValue();
         String locale = ldEntry.getKey().toString();

         // This is the same relative directory that addFileListData created and addInstallFileSet
         // wrote into, for example "default".
         File dir = new File(locale);
         try {
            if (dir.exists()) {
                File[] fileList = dir.listFiles();
                
                // delete every file in the directory, then the directory
                for (int i=0; i < fileList.length; i++) {
                    fileList[i].delete();
                }
                dir.delete();
            }
         } catch (Exception e) {
             JSDTMessage jmo = MessageManager.getPopulatedJMO(
                    "logMessage140",
                    "FileSetsWorker",
                    0);
             jmo.setDetails(e);
             MessageDisplayer.displayMessage(jmo);
         }
      }
   }
   /**
    * Adds FileSet(s).
    *
    *   @see InstallFileSet
    */
   private void addInstallFileSet() {
      //
      // Get a list of all the locales from the languageData table (e.g. de_de)
      //
     for (Map.Entry ldEntry : (Set<Map.Entry>)getLanguageDatas().entrySet()) {
         LanguageData ld = (LanguageData)ldEntry.getValue();
         InstallFileSet ifs =
            new InstallFileSet(getFactory().getBeanId(), getBundleName());
         String locale = ldEntry.getKey().toString();

         // A language without media files gets an exit-flagged message, but its manifests are
         // still written and loaded below.
         if (!ld.hasMediaFiles()) {
            JSDTMessage jmo =
               MessageManager.getPopulatedJMO(
                  MessageAbstraction.RB_NAMES[0],
                  "logMessage73", //$NON-NLS-1$
                  "FileSetsWorker", //$NON-NLS-1$
                  1,
                  new String[] { locale });
            jmo.setExitFlag(true);
            MessageDisplayer.displayMessage(jmo);
         }

         try {
            // The manifest is written to "<locale>/MANIFEST.MF", for example
            // "default/MANIFEST.MF", and then read back from that directory by loadManifest.
            try (FileOutputStream out =
               new FileOutputStream(
                  locale + "/" + mediaManifestFile)) {
               ld.getManifest().write(out);
            }
            ifs.loadManifest(
               new File(locale),
               mediaManifestFile);
         } catch (Exception e) {
            // A write or load failure is reported without the exit flag.
            JSDTMessage jmo =
               MessageManager.getPopulatedJMO(
                  MessageAbstraction.RB_NAMES[0],
                  "logMessage8", //$NON-NLS-1$
                  "FileSetsWorker", //$NON-NLS-1$
                  0,
                  new String[] { locale });
            jmo.setDetails(e);
            MessageDisplayer.displayMessage(jmo);
         }
         // The file set is attached even when writing or loading it failed above.
         ld.setInstallFileSet(ifs);

         //Do the user program (if there is one)
         InstallFileSet upifs =
            new InstallFileSet(
               getFactory().getBeanId()
                  + InstallFileSet.user_programs_dir,
                  getBundleName());
         // A user-program file set is built for every language, even when its manifest holds only
         // the version attribute. Its id is the bean id followed by
         // InstallFileSet.user_programs_dir.
         try {
            try (FileOutputStream out =
               new FileOutputStream(
                  locale + "/" + userProgramsManifestFile)) {
               ld.getUserProgramsManifest().write(out);
            }
            upifs.loadManifest(
               new File(locale),
               userProgramsManifestFile);
            // The user-program flag is set only when writing and loading succeeded.
            upifs.setUserProgram(true);
         } catch (Exception e) {
            JSDTMessage jmo =
               MessageManager.getPopulatedJMO(
                  MessageAbstraction.RB_NAMES[0],
                  "logMessage8", //$NON-NLS-1$
                  "FileSetsWorker", //$NON-NLS-1$
                  0,
                  new String[] { locale });
            jmo.setDetails(e);
            MessageDisplayer.displayMessage(jmo);
         }
         ld.setUserProgramsInstallFileSet(upifs);
      }
   }
   /**
    * Adds all files and directories contained in a referenced FileList into a
    * component manifest file.
    *
    *   @see FileListData
    */
   private void addFileListData() {
      LanguageData ld;
      FileListData fld;
      // Several FileSetData entries can name the same language. Their File Lists are merged into
      // that language's single LanguageData.
      Enumeration e = getInstallLocales().elements();
      while (e.hasMoreElements()) {
         FileSetData fsd = (FileSetData) e.nextElement();
         String key = fsd.getFileListId();
         String language = fsd.getLanguage();
         boolean needPut = false;
         ld = getLanguageData(language);
         fld = getFileList(key);

         // An unknown File List id is reported with the exit flag set.
         if (fld == null) {
            JSDTMessage jmo =
               MessageManager.getPopulatedJMO(
                  MessageAbstraction.RB_NAMES[0],
                  "logMessage22", //$NON-NLS-1$
                  "FileSetsWorker", //$NON-NLS-1$
                  1,
                  new String[] { key, language });
            jmo.setExitFlag(true);
            MessageDisplayer.displayMessage(jmo);
         }
         if (ld == null) {
            // This is the first File List for this language. It gets a directory named after the
            // language, and both manifests start out holding only Manifest-Version 1.0.
            ld = new LanguageData(LocaleTagMap.getLocale(language));
            (new File(language)).mkdir();
            needPut = true;
            ld.setManifest(new Manifest());
            ld.getManifest().getMainAttributes().put(
               Attributes.Name.MANIFEST_VERSION,
               "1.0");
            ld.setUserProgramsManifest(new Manifest());
            ld.getUserProgramsManifest().getMainAttributes().put(
               Attributes.Name.MANIFEST_VERSION,
               "1.0");
         }
         try {
            // This handles user programs
            if (fld.isUserProgram()) {
               // The first user-program File List replaces the empty manifest with a clone. Later
               // ones only add entries, and an entry with the same path is overwritten. For
               // example, lists with "/a" and then "/a","/b" give "/a","/b".
               if (ld.getUserProgramsManifest().getEntries().isEmpty()) {
                  ld.setUserProgramsManifest(
                     (Manifest) fld.getManifest().clone());
                  // The version is set again after cloning, so the merged manifest always declares
                  // 1.0.
                  ld.getUserProgramsManifest().getMainAttributes().put(
                     Attributes.Name.MANIFEST_VERSION,
                     new String("1.0"));
               } else {
                  ld.getUserProgramsManifest().getEntries().putAll(
                     fld.getManifest().getEntries());
               }
            } else { // handles normal installation files 
               // Same merge rule as for user programs. Cloning keeps later putAll calls from
               // changing the File List's own manifest, which other File Sets may reference.
               if (ld.getManifest().getEntries().isEmpty()) {
                  ld.setManifest((Manifest) fld.getManifest().clone());
                  ld.getManifest().getMainAttributes().put(
                     Attributes.Name.MANIFEST_VERSION,
                     new String("1.0"));
               } else {
                  ld.getManifest().getEntries().putAll(
                     fld.getManifest().getEntries());
               }
            }
            // A new LanguageData enters the table only after its merge succeeded. A language whose
            // merge threw is not seen by addInstallFileSet or cleanup.
            if (needPut) {
               getLanguageDatas().put(language, ld);
            }

         } catch (Exception ex) {
            JSDTMessage jmo =
               MessageManager.getPopulatedJMO(
                  MessageAbstraction.RB_NAMES[0],
                  "logMessage22", //$NON-NLS-1$
                  "FileSetsWorker", //$NON-NLS-1$
                  1,
                  new String[] { key, language });
            jmo.setExitFlag(true);
            jmo.setDetails(ex);
            MessageDisplayer.displayMessage(jmo);
         }
      }
   }
   /**
    * gets a FileListData instance from the FileListData hashtable
    * @param key A String key representing the id of a File List
    * @return FileListData An instance of a FileListData
    * @see FileListData
    */
   private FileListData getFileList(String key) {
      // The File List table is fetched from the factory once and then cached.
      if (fileListDatas == null) {
         fileListDatas = getFactory().getFileListDatas();
      }
      return (FileListData) fileListDatas.get(key);
   }
   /**
    * gets a LanguageData instance from the LanguageData hashtable
    * @param key A String key representing an installLanguage
    * @return LanguageData An instance of a LanguageData
    * @see LanguageData
    */
   private LanguageData getLanguageData(String key) {
      if (languageData == null) {
         languageData = getFactory().getLanguageDatas();
      }
      return (LanguageData) languageData.get(key);
   }
   /**
    * gets the LanguageDatas hashtable, fetching it with Factory.getLanguageDatas() if necessary.
    * @return Hashtable The hashtable containing LanguageData instances
    * @see LanguageData
    */
   private Hashtable getLanguageDatas() {
      // This shares its cache with getLanguageData, so entries put through this table are found by
      // later lookups.
      if (languageData == null) {
         languageData = getFactory().getLanguageDatas();
      }
      return languageData;
   }
   /**
    * Standard accessor method for installLocales
    * @return Vector The install locales, created if necessary
    */
   public Vector getInstallLocales() {
      // The vector is created on first use. ManifestHandler adds a FileSetData here for each File
      // List id.
      if (installLocales == null) {
         installLocales = new Vector();
      }
      return installLocales;
   }
}
