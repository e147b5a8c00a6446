package com.ibm.jsdt.ismp.wizard.actions;

import com.ibm.jsdt.common.BeanUtils;
import com.installshield.archive.AllArchiveFilter;
import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;
import com.installshield.wizard.service.file.FileService;

import java.io.File;

/**
    Sweeps a list of files and directories located under the install location,
    or under a subdirectory of it.
*/
public class FilesSweeperAction extends WizardAction {

   private String[] filesArray = new String[0];
   private String[] directoriesArray = new String[0];
   /**
    * Entries are taken relative to this subdirectory of the install location. An empty value means
    * directly under the install location.
    */
   private String subDirectory = "IIA";
   private boolean attemptDeleteIfDeferred = false;

    /**
        Register the user option
        @param value if true, a deferred deletion is attempted directly on the file system.
    */
    public void setAttemptDeleteIfDeferred(boolean value) {
        attemptDeleteIfDeferred = value;
    }

    /**
        @return whether a deferred deletion is attempted directly on the file system.
    */
    public boolean getAttemptDeleteIfDeferred() {
        return attemptDeleteIfDeferred;
    }

    public void setSubDirectory(String value) {
        this.subDirectory = value;
    }

    public String getSubDirectory() {
        return this.subDirectory;
    }

    public void setFilesArray(String[] value) {
        this.filesArray = value;
    }

    public String[] getFilesArray() {
        return this.filesArray;
    }

    public void setDirectoriesArray(String[] value) {
        this.directoriesArray = value;
    }

    public String[] getDirectoriesArray() {
        return this.directoriesArray;
    }
    
    public void execute(WizardBeanEvent evt) {
      // Shadows the field; it holds the resolved value.
      String subDirectory = "";
      //  Obtain the path separator for this platform  
      String FILE_SEPARATOR = BeanUtils.SLASH;

      subDirectory = resolveString(getSubDirectory());
      logEvent(this, "msg1", "Bean name: " + getBeanId());
      String baseAbsoluteInstallLocation;

      if ((subDirectory != null) && !subDirectory.equals("")) {
        // The base always ends with a separator, so entries must be relative paths. Example, where
        // the separator is "/": install location /opt/app, subdirectory IIA and entry lib/a.jar
        // give /opt/app/IIA/lib/a.jar.
        baseAbsoluteInstallLocation = resolveString("$P(absoluteInstallLocation)") + 
                                      FILE_SEPARATOR +
                                      subDirectory + 
                                      FILE_SEPARATOR;
      } else {
        baseAbsoluteInstallLocation = resolveString("$P(absoluteInstallLocation)") + FILE_SEPARATOR;
      }

      try {
        FileService fs = (FileService)getService("fileService");

        String[] files = getFilesArray();
        logEvent(this, "msg1", "File.length: " + files.length);
        for (int i = 0; i < files.length; i++) {
          //  Resolve System variables contained in the string.
          String fileToRemove = resolveString(files[i]);
          logEvent(this, "msg1", "Files[" + i + "]: " + fileToRemove);
          // Entries that do not exist are skipped without a message.
          if (fs.fileExists(baseAbsoluteInstallLocation + fileToRemove)) {
              //  A return value of 1 means the deletion was deferred.
              if (fs.deleteFile(baseAbsoluteInstallLocation + fileToRemove) == 1) {
                  //  Deferred.
                  //  switch on parm to choose whether to attempt File object delete instead.
                  if (attemptDeleteIfDeferred) {
                      // Only when attemptDeleteIfDeferred is set is the file removed directly
                      // instead of waiting for the deferred deletion. Without it, the deferred
                      // deletion stands.
                      logEvent(this, "msg1", "Files[" + i + "]: " + fileToRemove + " deferred.");
                      File tmpFile = new File(baseAbsoluteInstallLocation + fileToRemove);
                      // The result is not checked, so a failed direct delete is silent.
                      tmpFile.delete();
                  }
              }
          }
        }

        String[] directories = getDirectoriesArray();
        logEvent(this, "msg1", "Directory.length: " + directories.length);
        for (int i = 0; i < directories.length; i++) {
          //  Resolve System variables contained in the string.
          String fileToRemove = resolveString(directories[i]);
          logEvent(this, "msg1", "Directory[" + i + "]: " + fileToRemove);
          if(fs.fileExists(baseAbsoluteInstallLocation + fileToRemove)) {
              // Same deferral convention as for files: 1 means deferred.
              if (fs.deleteDirectory(baseAbsoluteInstallLocation + fileToRemove, false, true) == 1) {
                  //  Deferred.
                  //  switch on parm to choose whether to attempt File object delete instead.
                  if (attemptDeleteIfDeferred)
                  {
                      logEvent(this, "msg1", "Directory[" + i + "]: " + fileToRemove + " deferred.");
                      File tmpFile = new File(baseAbsoluteInstallLocation + fileToRemove);
                      // Removes the directory directly through BeanUtils instead of waiting for
                      // the deferred deletion.
                      BeanUtils.removeDir(tmpFile);
                  }
              }
          }
        }
        
        
      } catch(Exception ex) {
        // Any exception, including a missing file service, stops the remaining entries and is
        // logged.
        logEvent(this, "err", ex);
      }     
    }

    public void build(WizardBuilderSupport support) {
      // These are outside the try because registering services declares no checked exception here.
      support.putRequiredService("productService");
      support.putRequiredService("fileService");
      try{
        support.putArchive("DJT_ibmnsit.jar", new AllArchiveFilter());      
      } catch (Exception ex) {
         support.logEvent(this, "err", ex);
      }
    }

}
