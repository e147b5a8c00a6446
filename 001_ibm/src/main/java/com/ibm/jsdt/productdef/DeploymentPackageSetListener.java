package com.ibm.jsdt.productdef;

import com.ibm.jsdt.common.FileArray;

import java.util.Locale;

/**
 * The <code>DeploymentPackageSetListener</code> interface defines the operations that 
 * DeploymentPackageSet listeners must implement.
 *  
 */
public interface DeploymentPackageSetListener {

    /**
     * Method called when building, extracting, or extracting progress changes.
     * 
     * @param dps  DeploymentPackageSet performing the operation.
     * @param prod the product being operated on.
     * @param platform the locale being operated on.
     * @param offeringIndex the index of the offering under the product.
     * @param installerIndex the index of the installer.
     * @param percent the percentage of the task completed. 
     */
    public void percentChanged(DeploymentPackageSet dps, ProductModel prod, Locale platform, int offeringIndex, int installerIndex, int percent);

    /**
     * Method called to inform listener any input selection is needed.
     * 
     * @param dps DeploymentPackageSet needing the input.
     * @param inputType the type of input needed.
     * @param machineIndex the index of the machine.
     */
    public void inputNeeded(DeploymentPackageSet dps, int inputType, int machineIndex);

    /**
     * Method called to retrieve the current source path when starting to perform an operation. 
     * 
     * @param dps DeploymentPackageSet performing the operation.
     * @param prod the product for which the operation will be performed.
     * @param offering the locale that will be operated on.
     * @param platform the platform that will be operated on.
     * @param installer the installer index to be operated on.
     * @param buildAll whether all are being built.
     * @return the source path.
     */
    public String getSourcePath(DeploymentPackageSet dps, ProductModel prod, Locale offering, int platform, int installer, boolean buildAll);

    /**
     * Method called to get the source path based on the specified operation's index.
     * 
     * @param dps DeploymentPackageSet performing the operation.
     * @param prod the product for which the operation will be performed.
     * @param offering the locale that will be operated on.
     * @param platform the platform that will be operated on.
     * @param installer the installer index to be operated on.
     * @param userDir the file array being operated on.
     * @param targetDir the target index.
     * @param pojo the operation index.
     * @param opAll whether the operation applies to all.
     * @return the source path.
     */
    public String getSourcePath(DeploymentPackageSet dps, ProductModel prod, Locale offering, int platform, int installer, FileArray userDir,
            int targetDir, int pojo, boolean opAll);

    /**
     * Method called when operation completes.
     * 
     * @param dps the DeploymentPackageSet on which the operation completed.
     * @param startOp the code of starting operation.
     */
    public void operationComplete(DeploymentPackageSet dps, int startOp);

    /**
     * Gets the last file he install couldn't find.
     * 
     * @return the path of the file that we couldn't find during install. Returns null if no file can be found.
     */
    public String getLastInstallFileNotFound();

    /**
     * sets the last file not found during install.
     * 
     * @param file the file that the install couldn't find
     */
    public void setLastInstallFileNotFound(String file);
}
