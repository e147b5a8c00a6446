/*
 * Moves a source path to a destination during installation, then removes the empty directories
 * left at the source. When the destination is missing, the source file or directory is moved with
 * one renameTo, after the destination's parent directories are created. When the destination
 * exists, a file is replaced only if overwriteIfExist is set, and a directory is merged by
 * recursing into each child by name. deleteEmptyDirs then walks the source tree and removes each
 * directory that ends up empty.
 */
package com.ibm.jsdt.ismp.wizard.actions;

import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;

import java.io.File;

/**
 * This action renames or moves a file to a destination,
 * then deletes the empty directories left under the source.
 * 
 */
public class FileRenameAction extends WizardAction {

    //ADD YOUR FIELDS BELOW.
    private String sourceFile = "";
    /**
     * Kept and exposed through its accessors; rename and deleteEmptyDirs log errors without
     * reading it.
     */
    private boolean logEvent = true;
    private String destinationFile = "";
    private boolean overwriteIfExist = false;
    //END OF ADDED FIELDS.

    public void execute(WizardBeanEvent evt) {
        rename(resolveString(sourceFile), resolveString(destinationFile));
        deleteEmptyDirs(resolveString(sourceFile));
    }

    private void rename(String sourceFile, String destinationFile) {
        File src = new File(sourceFile);
        File dst = new File(destinationFile);
        // Nothing happens if the source is missing or is the same path as the destination.
        if (!src.exists() || src.equals(dst)) return;

        if (!dst.exists()) {
            File dstParent = dst.getParentFile();
            if (dstParent != null) {
                // The result of mkdirs is not checked; a failed creation shows up as a failed
                // renameTo below.
                dstParent.mkdirs();
            }
            if (!src.renameTo(dst)) {
                logEvent(this, "err", new Exception("Could not rename " + src + " to " + dst));
            }
        } else {
            // With overwriteIfExist false, an existing destination file is kept and the source
            // file stays where it is.
            if (src.isFile()) {
                if (overwriteIfExist) {
                    dst.delete();
                    if (!src.renameTo(dst)) {
                        logEvent(this, "err", new Exception("Could not rename " + src + " to " + dst));
                    }
                }
            } else {
                // For a source directory over an existing destination, each child moves to the
                // same name under the destination, so the two trees merge one entry at a time.
                String[] listFiles = src.list();
                if (listFiles == null) {
                    logEvent(this, "err", new Exception("Could not list " + src));
                    return;
                }
                for(int i=0; i<listFiles.length; i++) {
                    rename(sourceFile + File.separatorChar + listFiles[i], destinationFile + File.separatorChar + listFiles[i]);
                }
            }
        }        
    }
    
    private void deleteEmptyDirs(String path) {
    try {
        File file = new File(path);
        if (!file.exists() || !file.isDirectory())
        return;
    
        // An empty directory is deleted at once; otherwise its subdirectories are cleaned first
        // and it is checked again, so a chain of empty directories is removed from the deepest up.
        if (file.list().length == 0) {
        file.delete();
        } else {
        String files[] = file.list();
        for(int i=0; i < files.length; i++) {
            String source = path + File.separator + files[i];
            File srcFile = new File(source);
            if (srcFile.isDirectory())
            deleteEmptyDirs(source);
        }
    
        // The directory is listed again because the recursive calls may have just emptied it; one
        // still holding a file that was not moved is kept.
        if (file.list().length == 0) {
            file.delete();
        }
        }
    } catch (Exception ex) {
        // A failed listing, where list() returns null, ends up here and is logged, not rethrown.
        logEvent(this, "err", ex);
    }
    }

    public String getSourceFile()  {
      return sourceFile;
    }
  
    public void setSourceFile(String sourceFile) {
      this.sourceFile = sourceFile;
    }
  
    public String getDestinationFile() {
      return destinationFile;
    }  

    public void setLogEvent(boolean logEvent) {
      this.logEvent = logEvent;
    }

    public boolean getLogEvent() {
      return logEvent;
    }

    public void setDestinationFile(String destinationFile) {
      this.destinationFile = destinationFile;
    }

    public boolean isOverwriteIfExist() {
        return overwriteIfExist;
    }

    public void setOverwriteIfExist(boolean overwriteIfExist) {
        this.overwriteIfExist = overwriteIfExist;
    }
}
