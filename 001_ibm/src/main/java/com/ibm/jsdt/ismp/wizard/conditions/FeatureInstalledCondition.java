package com.ibm.jsdt.ismp.wizard.conditions;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.ismp.utils.GenericUtils;
import com.installshield.product.SoftwareObject;
import com.installshield.product.service.registry.RegistryService;
import com.installshield.wizard.WizardBuilderSupport;

/** 
 * This custom condition checks two things when using the defaults.  It will check for the installed feature's existence
 * and the feature subdirectory.
 * 
 */
public class FeatureInstalledCondition extends GenericCondition
{
    /** Copyright notice **/
    private static final String copyright0 = "Licensed Materials - Property of Example Vendor"; //$NON-NLS-1$
    private static final String copyright1 = "5724-J10"; //$NON-NLS-1$
    private static final String copyright2 = "(C) Copyright Example Vendor 2004, 2005 All Rights Reserved."; //$NON-NLS-1$
    private static final String copyright3 = "US Government Users Restricted Rights - " + //$NON-NLS-1$
                                             "Use, duplication or disclosure restricted by GSA ADP Schedule " + //$NON-NLS-1$
                                             "Contract with Example Vendor."; //$NON-NLS-1$

    
    private String featureID = null;
    private String version = ""; //$NON-NLS-1$
    private boolean checkVersion = false;
    private boolean checkLaterVersion = false; // will check to see if a later version is installed
    private boolean checkCurrentLaterVersion = false; // will check to see if a later or the current version is installed
    private boolean checkPreviousVersion = false;
    private boolean checkIfFixpackInstalled = false;
    
    private String featureSubdirectory = ""; //$NON-NLS-1$
    private String installLocation = ""; //$NON-NLS-1$
    
    /**
     * Defaults to true, so the registered install location must match unless a caller turns this
     * off.
     */
    private boolean checkInstallLocationAndSubdirectory = true;

    /**
     * @param checkInstallLocationAndSubdirectory The checkInstallLocationAndSubdirectory to set.
     */
    public void setCheckInstallLocationAndSubdirectory(boolean checkInstallLocationAndSubdirectory)
    {
        this.checkInstallLocationAndSubdirectory = checkInstallLocationAndSubdirectory;
    }
    
    /**
     * @return Returns the checkInstallLocationAndSubdirectory.
     */
    public boolean getCheckInstallLocationAndSubdirectory()
    {
        return checkInstallLocationAndSubdirectory;
    }
    
    /**
     * @param installLocation The installLocation to set.
     */
    public void setInstallLocation(String installLocation)
    {
        this.installLocation = installLocation;
    }
    
    /**
     * @return Returns the installLocation.
     */
    public String getInstallLocation()
    {
        return installLocation;
    }
    
    /**
     * @param checkLaterVersion The checkLaterVersion to set.
     */
    public void setCheckLaterVersion(boolean checkLaterVersion)
    {
        this.checkLaterVersion = checkLaterVersion;
    }
    /**
     * @return Returns the checkLaterVersion.
     */
    public boolean getCheckLaterVersion()
    {
        return checkLaterVersion;
    }
    /**
     * @param checkIfFixpackInstalled The checkIfFixpackInstalled to set.
     */
    public void setCheckIfFixpackInstalled(boolean checkIfFixpackInstalled)
    {
        this.checkIfFixpackInstalled = checkIfFixpackInstalled;
    }
    /**
     * @return Returns the checkIfFixpackInstalled.
     */
    public boolean getCheckIfFixpackInstalled()
    {
        return checkIfFixpackInstalled;
    }

    /**
     * @param checkPreviousVersion The checkPreviousVersion to set.
     */
    public void setCheckPreviousVersion(boolean checkPreviousVersion)
    {
        this.checkPreviousVersion = checkPreviousVersion;
    }
    /**
     * @return Returns the checkPreviousVersion.
     */
    public boolean getCheckPreviousVersion()
    {
        return checkPreviousVersion;
    }
    /**
     * @param checkCurrentLaterVersion The checkCurrentLaterVersion to set.
     */
    public void setCheckCurrentLaterVersion(boolean checkCurrentLaterVersion)
    {
        this.checkCurrentLaterVersion = checkCurrentLaterVersion;
    }
    /**
     * @return Returns the checkCurrentLaterVersion.
     */
    public boolean getCheckCurrentLaterVersion()
    {
        return checkCurrentLaterVersion;
    }
    /**
     * @param checkVersion The checkVersion to set.
     */
    public void setCheckVersion(boolean checkVersion)
    {
        this.checkVersion = checkVersion;
    }
    /**
     * @return Returns the checkVersion.
     */
    public boolean getCheckVersion()
    {
        return checkVersion;
    }
    /**
     * setVersion
     * 
     * @param version The version to set.
     */
    public void setVersion(String version)
    {
        this.version = version;
    }
    /**
     * @return Returns the version.
     */
    public String getVersion()
    {
        return version;
    }

    /**
     * Method setFeatureID
     *
     * @param featureID
     */
    public void setFeatureID(String featureID)
    {
        this.featureID = featureID;
    }
    
    /**
     * Method getFeatureID
     * 
     * @return String
     */
    public String getFeatureID()
    {
        return featureID;
    }

    /**
     * Public accessor to {@link #evaluateTrueCondition()}.
     * 
     * @return value of invoking {@link #evaluateTrueCondition()}.
     */
    public boolean evaluateTrueConditionPublicAccessor()
    {
        // Exposes the protected evaluation to callers outside the package and the class hierarchy.
        return evaluateTrueCondition();
    }
    
    /**
     * Evaluate whether or not the feature passed into this condition (by featureID) has been installed.
     *
     * @return true if featureID has been installed
     * @see GenericCondition#evaluateTrueCondition()
     */
    protected boolean evaluateTrueCondition()
    {
        boolean evaluateTrue = false;

        // Get the resolved FeatureID and installLocation
        String resolvedFeatureID = getWizardBean().getServices().resolveString(featureID);
        String resolvedInstallLocation = getWizardBean().getServices().resolveString(installLocation);

        // A null resolved ID gives false without touching the registry service.
        if (resolvedFeatureID != null)
        {
            try
            {
                // Get the RegistryService and the feature previously installed
                RegistryService registryService = (RegistryService) getWizardBean().getServices().getService("registryService"); //$NON-NLS-1$

                // One feature ID can map to several registered software objects. A null result
                // means none were found, and the condition stays false.
                SoftwareObject [] softwareObjects = registryService.getSoftwareObjects(resolvedFeatureID);
                if(softwareObjects != null)
                {
                    String resolvedInstallDirectory = null;

                    // If null or empty, use the product's absolute install location
                    if(resolvedInstallLocation == null || resolvedInstallLocation.equals("") ||  //$NON-NLS-1$
                            resolvedInstallLocation.equals("null") ) //$NON-NLS-1$
                    {
                        resolvedInstallDirectory = getWizardBean().getServices().resolveString( "$P(absoluteInstallLocation)" ); //$NON-NLS-1$
                    }
                    else
                    {
                        // Use passed in location
                        resolvedInstallDirectory = resolvedInstallLocation;
                    }
                    
                    // If there is a specified feature subdirectory, add it to the string that we are going to compare against
                    if(!featureSubdirectory.equals("")) //$NON-NLS-1$
                    {
                        // The subdirectory is joined with BeanUtils.SLASH, so the path compared is
                        // the feature subdirectory rather than the install root.
                        resolvedInstallDirectory = resolvedInstallDirectory + BeanUtils.SLASH + featureSubdirectory;
                    }

                    //
                    // For each software object that was found, until one matches, compare the passed in 
                    // directory against the installed feature's directory.  
                    //
                    for(int i = 0; !evaluateTrue && i < softwareObjects.length; i++)
                    {
                        resolvedInstallDirectory = getWizardBean().getServices().resolveString("$N(" + resolvedInstallDirectory + ")" ); //$NON-NLS-1$ //$NON-NLS-2$

                        //
                        // If checkInstallLocationAndSubdirectory is false, the location check is skipped.
                        //

                        if(!checkInstallLocationAndSubdirectory ||
                            //
                            // On Windows compare case-insensitively, elsewhere (Unix, Linux, etc) case-sensitively.
                            //
                            (BeanUtils.isWindows() ? 
                                softwareObjects[i].getInstallLocation().equalsIgnoreCase(resolvedInstallDirectory) : 
                                softwareObjects[i].getInstallLocation().equals(resolvedInstallDirectory)))
                        {
                            // get the resolved version
                            String resolvedVersion = getWizardBean().getServices().resolveString(version);
                            // An unset or blank version means any location match counts as
                            // installed, whatever the version flags say.
                            if (resolvedVersion!=null && !resolvedVersion.equals(""))
                            {
                                GenericUtils genericUtils = new GenericUtils();
                                // The required version goes first and the installed version
                                // second. Going by the branches below, 0 means an earlier version
                                // is installed, 1 the same version, and 2 or more a later one. A
                                // result of exactly 2 counts both as later and as a fixpack.
                                int compareResult = genericUtils.versionInstalled(resolvedVersion, softwareObjects[i].getKey().getVersion().getFormatted());
                                // Only the first flag set applies, in this order: checkVersion,
                                // checkLaterVersion, checkCurrentLaterVersion,
                                // checkPreviousVersion, checkIfFixpackInstalled. With none set,
                                // any version passes.
                                if(checkVersion)
                                {
                                    //evaluateTrue is true if the versions are equivalent
                                    evaluateTrue = compareResult == 1;
                                }
                                else if (checkLaterVersion)
                                {
                                    //evaluateTrue is true if there is a newer version
                                    evaluateTrue = compareResult >= 2;
                                }
                                else if (checkCurrentLaterVersion)
                                {
                                    //evaluateTrue is true if it is the current version or a later version
                                    evaluateTrue = compareResult == 1 || compareResult >= 2;
                                }
                                else if (checkPreviousVersion)
                                {
                                    // A previous version requires the compare result to be exactly
                                    // 0.
                                    evaluateTrue = compareResult == 0;
                                }
                                else if (checkIfFixpackInstalled)
                                {
                                    evaluateTrue = compareResult == 2;
                                }
                                else
                                {
                                    evaluateTrue = true;
                                }
                            }
                            else
                            {
                                evaluateTrue = true;
                            }
                        }
                    }
                }
            }
            catch(Exception e)
            {
                // The exception is logged, and the result reached before the failure is returned.
                getWizardBean().logEvent(this, "err", e); //$NON-NLS-1$
            }
        }

        return evaluateTrue;
    }

    /**
     * Method getFeatureSubdirectory
     * 
     * @return String
     */
    public String getFeatureSubdirectory()
    {
        return featureSubdirectory;
    }
    /**
     * Method setFeatureSubdirectory
     * 
     * @param featureSubdirecotry
     */
    public void setFeatureSubdirectory(String featureSubdirecotry)
    {
        this.featureSubdirectory = featureSubdirecotry;
    }
    
    /**
     * Add required classes to support.
     * 
     * @param support WizardBuilderSupport
     */
    public void build(WizardBuilderSupport support)
    {
        super.build(support);
        try
        {            
            // Registers the classes that evaluateTrueCondition uses, such as BeanUtils and
            // GenericUtils, with the builder. Each Class object is cached in a static field after
            // the first lookup.
            support.putClass((featureInstalledConditionClass == null
                    ? (featureInstalledConditionClass = loadClass("com.ibm.jsdt.ismp.wizard.conditions.FeatureInstalledCondition")) //$NON-NLS-1$
                    : featureInstalledConditionClass).getName());
            support.putClass((beanUtilsClass == null
                    ? (beanUtilsClass = loadClass("com.ibm.jsdt.common.BeanUtils")) //$NON-NLS-1$
                    : beanUtilsClass).getName());
            support.putClass((commonConstantsClass == null
                    ? (commonConstantsClass = loadClass("com.ibm.jsdt.ismp.utils.CommonConstants")) //$NON-NLS-1$
                    : commonConstantsClass).getName());
            support.putClass((genericUtilsClass == null
                    ? (genericUtilsClass = loadClass("com.ibm.jsdt.ismp.utils.GenericUtils")) //$NON-NLS-1$
                    : genericUtilsClass).getName());
        }
        catch(Exception e)
        {
            support.logEvent(this, "err", e); //$NON-NLS-1$
        }
    }
    
    //
    // Classes are looked up by name so build() can register them with the builder support.
    //
    
    /**
     * Method loadClass
     * 
     * @param className
     * @return Class
     */
    static Class loadClass(String className) 
    {
        try 
        {
            // ClassNotFoundException is wrapped in NoClassDefFoundError. Being an Error, it passes
            // through the catch(Exception) in build().
            return Class.forName(className);
        } 
        catch( ClassNotFoundException e ) 
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    /**
     * Class variable featureInstalledConditionClass.
     */
    static Class featureInstalledConditionClass;
    /**
     * Class variable beanUtilsClass.
     */
    static Class beanUtilsClass;
    /**
     * Class variable commonConstantsClass.
     */
    static Class commonConstantsClass;
    /**
     * Class variable genericUtilsClass.
     */
    static Class genericUtilsClass;
}
