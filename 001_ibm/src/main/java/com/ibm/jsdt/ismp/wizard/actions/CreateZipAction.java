package com.ibm.jsdt.ismp.wizard.actions;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.ismp.utils.ZipUtil;
import com.installshield.util.GenericProgress;
import com.installshield.util.LocalizedStringResolver;
import com.installshield.wizard.AsynchronousWizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;

import java.io.File;
import java.io.IOException;

/**

This class is a wrapper for the ZipUtil.java utility class.

 */
public class CreateZipAction extends AsynchronousWizardAction implements Runnable {

    //Constants.
    private static final String   NO_ERROR                    = "NONE";
    private static final String   PARTIAL_ERROR               = "PARTIAL";
    private static final String   FULL_ERROR                  = "FULL";
    private static final String   SLASH                       = BeanUtils.SLASH;

    private String                outputFile                  = "";
    private String[]              entries                     = new String[0];
    /**
     * Starts as NO_ERROR and is replaced by the error type returned from the zip run, whether or
     * not that run succeeded.
     */
    private String                backupErrorType             = NO_ERROR;
    private String                pathToEntries               = "";
    private String                filesNotBackedUp            = "";
    /**
     * A zip result whose exception text equals the current value of this field counts as success.
     * Any other value is logged as an error. After each run this field holds the returned text.
     */
    private String                exception                   = "NO_EXCEPTION";
    private boolean               append                      = false;
    private boolean               overwriteOutputFileIfExists = true;
    private String[]              extensionsToExclude         = new String[0];
    private String[]              directoriesToExclude        = new String[0];
    private String                logSuccessMessage           = "";
    private String                description                 = "";

    private String                resourceBundle              = "RuntimeInstallerResourcesNLS";
    /**
     * Set by the zip thread once the results of ZipUtil.zip are stored. execute polls it every
     * 250 ms and returns only after it becomes true.
     */
    private volatile boolean      zipDone                     = false;
    /**
     * Written by the zip thread. Until then it is "", and new File("").length() is 0, so the
     * progress bar stays at 0.
     */
    private String                outputFileLocal             = "";
    /**
     * Denominator for the progress bar. It uses the same exclusions as the zip itself.
     */
    private long                  sizeOfEntries               = 0;

    /**
     * The resolved entries. They are filled in by execute before the zip thread starts, and
     * runZipCommand zips exactly these.
     */
    private String[]              entry;
    //Service objects.
    private ZipUtil    myZip;

    /**

    Execute method overriding the default method.

     */
    public void execute(WizardBeanEvent evt) {

        // Blocks the wizard while a separate thread zips, updating the progress bar from the
        // growing size of the output file.
        Thread zipThread = null;
        GenericProgress gp = new GenericProgress();
        gp.setStatusDescription(resolveString(description));
        gp.setPercentComplete(0);
        getProgressRenderer().updateProgress(gp);

        myZip = new ZipUtil();
        String resolvedPathToEntries = resolveString(pathToEntries);
        // Must be filled before the thread starts, because runZipCommand reads entry rather than
        // entries.
        entry = new String[entries.length];

        // First we have to calculate the total size of all files which are to be zipped.
        // We have to do that in order to be able to display a progress.
        // Files may be excluded from that calculation through the
        // 'extensionsToExclude' and 'directoriesToExclude' parameters. 
        for (int i = 0; i < entries.length; i++) {
            entry[i] = resolveString(entries[i]);
        }
        // Counts only the files that will actually be zipped, so excluded files do not hold the
        // bar below its end.
        sizeOfEntries = myZip.sizeOfFilesToZip(entry, extensionsToExclude, directoriesToExclude, resolvedPathToEntries);

        // Then we start the zip command on a separate thread and check on the size of the .zip file
        // being created.
        zipDone = false;
        zipThread = new Thread(this);
        zipThread.setPriority(Thread.NORM_PRIORITY);
        zipThread.start();

        while (!zipDone)
            {
            try 
                {
                Thread.sleep(250);
                } catch (InterruptedException e) 
                {
                    // An interrupted wait is turned into an Error, which abandons the action while
                    // the zip thread keeps running.
                    throw new Error();
                }
    
            // Percent = output size / input size * 100; e.g. 3,000,000 bytes written of 12,000,000
            // gives 25. Compression usually keeps it below 100. If sizeOfEntries is 0, the
            // division gives NaN or Infinity, which cast to 0 or Integer.MAX_VALUE.
            gp.setPercentComplete((int)(((double)new File(outputFileLocal).length()/(double)sizeOfEntries) * 100) );
            getProgressRenderer().updateProgress(gp);
            }

    }// End of the execute method.

    /**
     * Runs on the zip thread started by execute. It stores the results in the bean properties.
     */
    private void runZipCommand(){
        String successArguments = "";

        // Resolve the variables contained in the input parameters.
        resolveString(logSuccessMessage);
        outputFileLocal = resolveString(outputFile);

        // A new name is chosen only when the file exists, overwriting is off and appending is off.
        // When appending, the existing file keeps its name.
        if ((new File(outputFileLocal).exists()) 
            && !overwriteOutputFileIfExists
            && !append)
            {
            outputFileLocal = renameOutputFile(outputFileLocal);
            }

        String resolvedPathToEntries = resolveString(pathToEntries);
        // Result layout, as used below: [0] files not backed up, [1] error type, [2] exception
        // text.
        String[] returnedValues = {"","",""};

        returnedValues = myZip.zip(entry, outputFileLocal, resolvedPathToEntries, append, extensionsToExclude, directoriesToExclude);

        // Now process the zip returned information.
        if (!returnedValues[2].equals(exception))
            {
            // We have an exception.
            logEvent(this, "err", returnedValues[2]); // Log the exception.
            }
        else
            {
            // The zip operation was successfully completed.
            if ((logSuccessMessage == null) || logSuccessMessage.equals("")) {
              // An empty success message logs nothing.
              successArguments = "";
              } 
            else
              {
              // Looks the message up in resourceBundle, with the output path as its only argument.
              successArguments = LocalizedStringResolver.resolve(resourceBundle, logSuccessMessage,
                new String[]{outputFileLocal} );
              logEvent(this, "msg1", successArguments);
              }
            } 
            // Stored on every outcome, success or error.
            setBackupErrorType(returnedValues[1]);
            setFilesNotBackedUp(returnedValues[0]);
            setException(returnedValues[2]);
            // Releases the polling loop in execute once the results are stored.
            zipDone = true;
    }


    public void run() {
        runZipCommand();
    }

    /**



     This method generates a new file specification with an extension _x
         where x is an increment of 1 from the given file name. The extension is 
         incremented until a file name with a non existent _x value is found. 

     */
    private String renameOutputFile(String outputFile) {
        // Example: "backup.zip" becomes "backup_1.zip", or "backup_2.zip" if that exists too. A
        // name without ".zip" (case sensitive) is kept whole: "backup.ZIP" becomes
        // "backup.ZIP_1.zip".
        int availableOutputFileNameFound = 0;
        int outputFileSuffix = 1;
        String tempOutputFile = "";
        String suffix = ".zip";
        int stemEnd = outputFile.lastIndexOf(suffix);
        if (stemEnd < 0) {
            stemEnd = outputFile.length();
        }

        while(availableOutputFileNameFound == 0) {
            tempOutputFile = outputFile.substring(0, stemEnd) +
                           "_" + 
                           outputFileSuffix + 
                           suffix;
    
            // A non existent output .zip file was found.
            if (!new File(tempOutputFile).exists()){
                availableOutputFileNameFound = 1;
            }

            // Incremented even after a free name is found, but the loop ends before the next use.
            outputFileSuffix++;
        }// End of the while loop.
        return tempOutputFile;
    }// End of the renameOutputFile method.

    /**
     * Packs ZipUtil into the built installer. A failure is logged, not thrown.
     */
    public void build(WizardBuilderSupport support) {
       	super.build(support);
        
	  try {
          support.putClass(ZipUtil.class.getName());
       } catch (IOException e) {
          support.logEvent(this, "err", e);
       }
      }

    public String getException()
        {
        return exception;
        }// End of the getException method.

    public void setException(String exceptionParam)
        {
        this.exception = exceptionParam;
        }// End of the setException method.

    public boolean getOverwriteOutputFileIfExists()
        {
        return overwriteOutputFileIfExists;
        }// End of the getOverwriteOutputFileIfExists method.

    public void setOverwriteOutputFileIfExists(boolean overwriteOutputFileIfExists)
        {
        this.overwriteOutputFileIfExists = overwriteOutputFileIfExists;
        }// End of the setOverwriteOutputFileIfExists method.

    public String getPathToEntries()
        {
        return this.pathToEntries;
        }// End of the getPathToEntries method.

    public void setPathToEntries(String param)
        {
        this.pathToEntries = param;
        }// End of the setPathToEntries method.

    public String getOutputFile()
        {
        return outputFile;
        }// End of the getOutputFile method.

    public void setOutputFile(String param)
        {
        outputFile = param;
        }// End of the setOutputFile method.

    public String[] getEntries()
        {
        return entries;
        }// End of the getEntries method.

    public void setEntries(String[] param)
      {
      this.entries = param;
      }// End of the setEntries method.

    /**
     *
     * @return a value indicating the type of error which has been encountered during the zip operation.
     */
    public String getBackupErrorType()
        {
        return backupErrorType;
        }// End of the getBackupErrorType method.

    /**
     * Private: only a zip run sets it.
     */
    private void setBackupErrorType(String param)
      {
      this.backupErrorType = param;
      }// End of the setBackupErrorType method.

    /**
     * Return the files which could not be zipped for some reason.
     * @return the names of the files which could not be backed up.
     */
    public String getFilesNotBackedUp()
        {
        return filesNotBackedUp;
        }// End of the getFilesNotBackedUp method.

    private void setFilesNotBackedUp(String param)
    {
    this.filesNotBackedUp = param;
    }// End of the setFilesNotBackedUp method.

    /***
     * Return a boolean indicative of whether files should be appended to an existing .zip file. 
     * @return a boolean indicative of whether files should be appended to an existing .zip file.
     */
    public boolean getAppend()
        {
        return append;
        }// End of the getAppend method.

    public void setAppend(boolean param)
      {
      this.append = param;
      }// End of the setAppend method.

    /**
     * Return a list of file extensions of the files to be excluded from the zip operation.
     * @return the list of file extensions of the files to be excluded from the .zip file.
     */
    public String[] getExtensionsToExclude()
        {
        return extensionsToExclude;
        }// End of the getExtensionsToExclude method.

    /**
     * Set the list of file extensions which will have their files excluded from the .zip file.
     * @param param a list of file extensions of the files to be excluded from the .zip file.
     */
    public void setExtensionsToExclude(String[] param)
        {
        this.extensionsToExclude = param;
        }// End of the setExtensionsToExclude method.

    /**
     * Return a list of directories to be excluded.
     * @return the list of directories to be excluded from the zip operation.
     */
    public String[] getDirectoriesToExclude()
        {
        return directoriesToExclude;
        }// End of the getDirectoriesToExclude method.

    /**
     * Set the list of directories which will have their files excluded from the .zip file.
     * @param param a list of directories that will be excluded from the zip file.
     */
    public void setDirectoriesToExclude(String[] param)
        {
        this.directoriesToExclude = param;
        }// End of the setDirectoriesToExclude method.

    /**
     * Return the message logged once the zip operation is successfully completed.
     * It should indicate that the operation was successful and provide any additional
     * information such as the location of the .zip file that was just created.
     * @return text to be logged in a success scenario.
     */
    public String getLogSuccessMessage()
        {
        return logSuccessMessage;
        }// End of the getLogSuccessMessage method.

    /**
     * Set the message logged once the zip operation is successfully completed.
     * It should indicate that the operation was successful and provide any additional
     * information such as the location of the .zip file that was just created.
     * @param param text to be logged in a success scenario.
     */
    public void setLogSuccessMessage(String param)
        {
        this.logSuccessMessage = param;
        }// End of the setLogSuccessMessage method.

    public String getDescription()
        {
        return this.description;
        }// End of the getDescription method.

    public void setDescription(String param)
        {
        this.description = param;
        }// End of the setDescription method.
}
