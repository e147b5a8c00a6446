package com.ibm.jsdt.ismp.wizard.actions;

import com.ibm.jsdt.common.BeanUtils;
import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;
import com.installshield.wizard.service.file.FileService;

import java.io.File;

/**
 * This is the CopyFileAction action bean. It copies a file from a source location to a destination,
 * or appends it to the destination if requested.
 * 
 */
public class CopyFileAction extends WizardAction   {

    private static final String copyright0 = "Licensed Materials - Property of Example Corp";
    private static final String copyright1 = "5724-F71 5724-J10";
    private static final String copyright2 = "(C) Copyright Example Corp. 2005 All Rights Reserved.";
    private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    
    private String sourceFile = "";
    private String targetFile = "";
    private boolean appendToFile = false;

    public CopyFileAction() {
    } //Don't forget to setup the properties!

   public void execute(WizardBeanEvent event) {

      try {

         FileService fs = (FileService) getService("fileService");
         String srcFileStr = fs.createFileName(null, resolveString(sourceFile));
         String trgFileStr = fs.createFileName(null, resolveString(targetFile));
         // The parent path comes from the FileService-formatted target path and is used to decide
         // whether copying can proceed.
         String parent = fs.getParent(trgFileStr);

         // Create the missing parent directories by creating the target as a directory and removing it again.
         if(!(new File(parent)).exists()){
            (new File(trgFileStr)).mkdirs();
            (new File(trgFileStr)).delete();
         }
         // If the parent still is not a directory, nothing is copied and nothing is logged.
         if(fs.isDirectory(parent)) {
            File dest = new File(trgFileStr);

            if(isAppendToFile()) {
               // Appending only applies to an existing target. Otherwise a plain copy creates the
               // file.
               if(fs.fileExists(trgFileStr)) {
                  BeanUtils.appendFile(srcFileStr, trgFileStr);
               } else {
                  BeanUtils.copyFile(srcFileStr, dest.getParent(), dest.getName());
               }
            } else {
               BeanUtils.copyFile(srcFileStr, dest.getParent(), dest.getName());
            }
         }

      } catch (Exception e) {
         // Failures are logged rather than rethrown, so the wizard continues after this action.
         logEvent(this,"err",e);
      }
   }

    
    /**
     * @param arg_sourceFile the sourceFile to set
     */
    public void setSourceFile(String arg_sourceFile) {
        sourceFile = arg_sourceFile;
    }
    /**
     * @return the sourceFile
     */
    public String getSourceFile() {
        return sourceFile;
    }

    /**
     * @param arg_targetFile the targetFile to set
     */
    public void setTargetFile(String arg_targetFile) {
        targetFile = arg_targetFile;
    }
    /**
     * @return the targetFile
     */
    public String getTargetFile() {
        return targetFile;
    }

    public void build(WizardBuilderSupport builder) {
       
      // This registers fileService, which execute looks up with getService.
      builder.putRequiredService("fileService");
    }

   /**
    * @return the appendToFile
    */
   public boolean isAppendToFile() {
      return appendToFile;
   }

   /**
    * @param appendToFile the appendToFile to set
    */
   public void setAppendToFile(boolean appendToFile) {
      this.appendToFile = appendToFile;
   }
}
