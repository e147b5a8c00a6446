/*
 * Deletes listed files and directories during installation through the installer file service.
 * Each file path is resolved and deleted if it exists, and per-file errors are logged so the rest
 * still run. With no inclusion or exclusion filters, each existing directory is removed whole.
 * Otherwise the directory is walked through GenericUtils.listFiles, only matching entries are
 * deleted, matching subdirectories are handled by recursion, and a directory is removed once it is
 * empty. Unless useRegularExpressions is set, the filter arrays go to GenericUtils to be resolved
 * and converted to regular expressions before the first directory is handled.
 */
package com.ibm.jsdt.ismp.wizard.actions;

import com.ibm.jsdt.ismp.utils.GenericUtils;
import com.installshield.archive.AllArchiveFilter;
import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;
import com.installshield.wizard.service.ServiceException;
import com.installshield.wizard.service.file.FileService;

import java.io.File;

/**
 * This action is used to remove a set of files (filesArray property) or a list of directories (directoriesArray property).
 * The set of directories to remove may be filtered with the inclusion and exclusion filters properties. 
 * 
 * If the useRegularExpressions property is 'true', then the elements of the inclusion and exclusion arrays are treated as
 * regular expressions.
 * If the useRegularExpressions property is 'false', then the elements of the inclusion and exclusion arrays are resolved
 * and converted to regular expressions. 
 * 
 */
public class FilesRemover extends WizardAction {

    //ADD YOUR FIELDS BELOW.
    private String[] filesArray = new String[0];
    private String[] directoriesArray = new String[0];
    private String[] inclusionFilters = new String[0];
    private String[] exclusionFilters = new String[0];
    /**
     * Both flags go to GenericUtils.listFiles as its last two arguments, and their effect is
     * decided there.
     */
    private boolean filterFiles = true;
    private boolean filterDirectories = true;
    /**
     * When false, deleteDirectories resolves and converts the filter arrays first; when true, they
     * are passed on as given.
     */
    private boolean useRegularExpressions = false;
    //END OF ADDED FIELDS.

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
    
    public void setInclusionFilters(String[] value) {
        this.inclusionFilters = value;
    } 
    
    public String[] getInclusionFilters() {
        return this.inclusionFilters;
    }   
    
    public void setExclusionFilters(String[] value) {
        this.exclusionFilters = value;
    }
    
    public String[] getExclusionFilters() {
        return this.exclusionFilters;
    }
    
    /**
     * Files are removed before directories. An exception that escapes either step, for example
     * from getting the file service, is logged, and the remaining work is skipped.
     */
    public void execute(WizardBeanEvent evt) {
        try {
            deleteFiles(getFilesArray());
            deleteDirectories(getDirectoriesArray());
        } catch(Exception ex) {
            logEvent(this, "err", ex);
        }     
    }

    /**
     * Each file's failure is caught inside the loop, so later files are still tried.
     */
    private void deleteFiles(String[] files) throws ServiceException{
        FileService fs = GenericUtils.getFileService(this);
        for (int i = 0; i < files.length; i++) {
            try {
              String fileToRemove = resolveString(files[i]);
              if (fs.fileExists(fileToRemove)) {
                fs.deleteFile(fileToRemove);
              }
            } catch (Exception ex) {
                logEvent(this, "err", ex);
            }  
        }
    }
    
    private void deleteDirectories(String[] directories) throws ServiceException {
        // This step is skipped when no directories are listed, because only deleteDirectory uses
        // the filters.
        if (!useRegularExpressions && (directories.length > 0)) {
            GenericUtils.resolveStrings(this, getInclusionFilters());
            GenericUtils.resolveStrings(this, getExclusionFilters());
        
            GenericUtils.convertToRegularExpressions(getInclusionFilters());        
            GenericUtils.convertToRegularExpressions(getExclusionFilters());
        } 
        
        FileService fs = GenericUtils.getFileService(this);
        for (int i = 0; i < directories.length; i++) {       
          //  Resolve System variables contained in the string.
          String dir = resolveString(directories[i]);
          // A directory that does not exist is skipped without logging.
          if (fs.fileExists(dir)) {
              deleteDirectory(new File(dir));
          }
        }
    }
    
    private void deleteDirectory(File dir) throws ServiceException {
        FileService fs = GenericUtils.getFileService(this);
        // With no filters at all, the whole directory goes to the file service in one call.
        if ((getInclusionFilters().length == 0) && (getExclusionFilters().length == 0)) {
            fs.deleteDirectory(dir.getAbsolutePath(), false, true);
        } else {
            // Only entries returned by listFiles are deleted. A matching subdirectory is processed
            // again with the same filters, so its own unmatched content survives.
            File files[] = GenericUtils.listFiles(dir, getInclusionFilters(), getExclusionFilters(), getFilterFiles(), getFilterDirectories());
            for (int i = 0; i < files.length; i++) {
                try {
                    if (files[i].isDirectory()) {
                        deleteDirectory(files[i]);
                    } else {
                        fs.deleteFile(files[i].getAbsolutePath());
                    }
                } catch (Exception ex) {
                    logEvent(this, "err", ex);
                }
            }
            // The directory is removed only if nothing is left in it. For example, if listFiles
            // returns one of two files, the other file stays, and so does the directory.
            if (dir.list().length == 0) {
                fs.deleteDirectory(dir.getAbsolutePath());
            }
        }
    }

    /**
     * Packages the archive, GenericUtils and its first anonymous inner class, and declares two
     * required services. Any failure is logged, not thrown.
     */
    public void build(WizardBuilderSupport support) {
      try{
          support.putArchive("DJT_ibmnsit.jar", new AllArchiveFilter());    
          support.putRequiredService("productService");
          support.putRequiredService("fileService");      
          support.putClass(GenericUtils.class.getName());
          support.putClass(GenericUtils.class.getName() + "$1");
      } catch (Exception ex) {
          support.logEvent(this, "err", ex);
      }
    }

    public boolean getFilterDirectories() {
      return this.filterDirectories;
    } 
    
    public void setFilterDirectories(boolean filterDirectories) {
      this.filterDirectories = filterDirectories;
    } 
    
    public boolean getFilterFiles() {
      return this.filterFiles;
    } 
    
    public void setFilterFiles(boolean filterFiles) {
      this.filterFiles = filterFiles;
    }
    
    public boolean getUseRegularExpressions() {
        return this.useRegularExpressions;
    }
    
    public void setUseRegularExpressions(boolean value) {
        this.useRegularExpressions = value;
    }
}
