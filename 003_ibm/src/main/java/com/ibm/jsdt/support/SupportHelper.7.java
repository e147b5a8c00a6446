package com.ibm.jsdt.support;
import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.osaccess.OperatingSystemIdentifier;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * Provides common helper methods for SupportBase objects.
 */
public class SupportHelper
{
    /**
    * Holds a reference to the SupportBase object.
    *
    */
    protected SupportBase theSupportBase = null;

    /**
    * Checks the deployment wizard version of the specified support object against the minimum
    * version specified and returns false if the deployment wizard version is less than the
    * minimum version. The original version and compare version of the support object are restored.
    *
    * @param   support                        SupportBase      - address of the SupportBase object to use.
    * @param   compareDeployerVersion         String           - the minimum deployment wizard version required.
    * @param   compareComponent               String           - the name of the method that requires the minimum version.
    * @return  boolean
    *
    */
    protected boolean checkDeployerVersion(SupportBase support, String compareDeployerVersion, String compareComponent)
    {
	 boolean versionIsCorrect = true;
      StringBuffer debugBuffer   = new StringBuffer();
      String       oldVersion    = support.getVersion();
      String       oldCompare    = support.getCompareVersion();
      String       deployerVersion = support.getDeploymentWizardSpecificationVersion();


      debugBuffer.append( "Deployment wizard version = " + deployerVersion);
      debugBuffer.append( BeanUtils.NEWLN );
      debugBuffer.append( "Minimum required Deployment wizard version for " );
      debugBuffer.append( compareComponent + " = " + compareDeployerVersion);

      // Set the version in the support object to be the current deployer version
      support.setVersion(deployerVersion == null ? "0" : deployerVersion);
      support.setCompareVersion(compareDeployerVersion);

      // Only a result of -1 marks the deployer as back level, so an equal or newer version passes.
      // The comparison reads the version fields of the support object, which is why they are
      // overwritten just above.
      if( compareVersions( support ) == -1)
      {
          versionIsCorrect = false;
          JSDTMessageLogger.logMessage(support.getBackLevelDeployerMessage(compareComponent,  compareDeployerVersion));
      }

      // Restore back the old version and compareversion values.
      support.setVersion(oldVersion);
      support.setCompareVersion(oldCompare);
      // The trace is written once, after the check, and holds both the deployer version and the
      // required minimum.
      support.trace(debugBuffer.toString());

      return versionIsCorrect;
    }

    /**
     * Set the IBM NSI properties.
     *
     * @param	support	SupportBase to add properties.
     */
    public void setIbmNsiProperty(SupportBase support)
    {
    	try
    	{
    		// The key and value go into the in-memory properties first. The whole set is then
    		// saved to ibmnsi.properties in the logs directory.
    		support.getIbmNsiProperties().setProperty(support.getKey(), support.getKeyValue());

    		 // write updated file to disk
            BufferedOutputStream outStream = new BufferedOutputStream(new FileOutputStream(new File (BeanUtils.getLogsDir(), "ibmnsi.properties")));

             // The file is rewritten from the full property set, so its earlier contents are
             // replaced, not appended to.
             support.getIbmNsiProperties().store(outStream, "");
             outStream.close();
    	}
    	catch(Exception e)
    	{
			// Any failure here is logged with an empty message and is not rethrown, so callers get
			// no signal that the property was not saved.
			String eMsg = "";
			JSDTMessageLogger.logMessage(eMsg, e);
    	}
    }

    /**
     * Answers the file system type of a given partition.
     *
     * @param support SupportBase
     * @return String
     */
    public String getPartitionFileSystemType(SupportBase support)
    {
    	return BeanUtils.getPartitionFileSystemType(support.getPath());
    }

    /**
     * Answers the volume label of a given partition.
     *
     * @param support SupportBase
     * @return String
     */
    public String getPartitionVolumeLabel(SupportBase support)
    {
    	return BeanUtils.getPartitionVolumeLabel(support.getPath());
    }

    /**
     * Returns the capacity reported for the partition at the support object's path.
     */
    public long getPartitionCapacity(SupportBase support)
    {
    	return BeanUtils.getPartitionCapacity(support.getPath());
    }

    /**
     * Answers true if the OS is Windows.
     *
     * @return boolean
     */
    public boolean isWindows()
    {
    	return BeanUtils.isWindows();
    }

    /**
     * Answers true if the OS is Linux.
     *
     * @return boolean
     */
    public boolean isLinux()
    {
    	return BeanUtils.isLinux();
    }

    public boolean isLinuxX86_64()
    {
    	return BeanUtils.isLinuxX86_64();
    }

    public boolean isLinuxX86_32()
    {
    	return BeanUtils.isLinuxX86_32();
    }

    /**
     * Answers true if the OS is SunOS.
     *
     * @return boolean
     */
    public boolean isSunOS()
    {
    	return BeanUtils.isSunOs();
    }

    /**
     * Answers true if the OS is HPUX.
     *
     * @return boolean
     */
    public boolean isHPUX()
    {
    	return BeanUtils.isHPUX();
    }

    /**
     * Answers true if the OS is AIX.
     *
     * @return boolean
     */
    public boolean isAix()
    {
    	return BeanUtils.isAix();
    }

    /**
     * Answers true if the OS is OS400.
     *
     * @return boolean
     */
    public boolean isOS400()
    {
    	return BeanUtils.isOS400();
    }

    /**
     * Returns a boolean true if the operating system sent to this method is a Windows operating system
     *
     * @param  operatingSystem  String
     * @return boolean           true if windows
     *
     */
    public boolean isWindowsOSType(String operatingSystem)
    {
        return OperatingSystemIdentifier.areEquivalentSchemaNames(operatingSystem, "Windows");
    }

    /**
     * Returns a boolean true if the operating system sent to this method is a Linux operating system
     *
     * @param  operatingSystem  String
     * @return boolean           true if Linux
     *
     */
    public boolean isLinuxOSType(String operatingSystem)
    {
        return OperatingSystemIdentifier.areEquivalentSchemaNames(operatingSystem, "Linux");
    }

    /**
     * Returns a boolean true if the operating system sent to this method is an AIX operating system
     *
     * @param  operatingSystem  String
     * @return boolean           true if AIX
     *
     */
    public boolean isAixOSType(String operatingSystem)
    {
        return OperatingSystemIdentifier.areEquivalentSchemaNames(operatingSystem, "AIX");
    }

    /**
     * Returns a boolean true if the operating system sent to this method is a OS/400 operating system
     *
     * @param  operatingSystem  String
     * @return boolean           true if OS/400
     *
     */
    public boolean isOS400OSType(String operatingSystem)
    {
        return OperatingSystemIdentifier.areEquivalentSchemaNames(operatingSystem, "OS/400");
    }

    /**
     * Returns a boolean true if the operating system sent to this method is a HPUX operating system
     *
     * @param  operatingSystem  String
     * @return boolean           true if HP UX
     *
     */
    public boolean isHPUXOSType(String operatingSystem)
    {
        // Any of the three names counts as HP-UX.
        return (OperatingSystemIdentifier.areEquivalentSchemaNames(operatingSystem, "hpux_itanium") ||
                OperatingSystemIdentifier.areEquivalentSchemaNames(operatingSystem, "hpux_risc") ||
                OperatingSystemIdentifier.areEquivalentSchemaNames(operatingSystem, "HP-UX"));
    }

    /**
     * Returns a boolean true if the operating system sent to this method is a SunOS operating system
     *
     * @param  operatingSystem  String
     * @return boolean           true if Sun OS
     *
     */
    public boolean isSunOSType(String operatingSystem)
    {
        // Any of the three names counts as SunOS.
        return (OperatingSystemIdentifier.areEquivalentSchemaNames(operatingSystem, "sunos_x86_32") ||
                OperatingSystemIdentifier.areEquivalentSchemaNames(operatingSystem, "sunos_x86_64") ||
                OperatingSystemIdentifier.areEquivalentSchemaNames(operatingSystem, "SunOS"));
    }

    /**
     * Returns a boolean true if the operating system sent to this method is a PowerLinux operating system
     *
     * @param  operatingSystem  String
     * @return boolean           true if PowerLinux OS
     *
     */
    public boolean isPowerLinuxOSType(String operatingSystem)
    {
        return OperatingSystemIdentifier.areEquivalentSchemaNames(operatingSystem, "LinuxOnPOWER");
    }

    /**
     * Returns a String object that contains one of the following:
     * "Windows", "Linux", "AIX", "OS/400", "HP-UX", "SunOS", "LinuxOnPOWER"
     * or "Unsupported Operating System".
     *
     * @param  operatingSystem  String
     * @return String            os - return String that contains description of the operating system.
     *
     */
    public String getOSType(String operatingSystem)
    {
        // This value is returned when none of the checks match.
        String os = "Unsupported Operating System";

        //  First, check to see if Windows
        if (isWindowsOSType(operatingSystem))
        {
            os = "Windows";
        }
        else if (isLinuxOSType(operatingSystem))
        {
            os = "Linux";
        }
        else if (isAixOSType(operatingSystem))
        {
            // AIX
            os = "AIX";
        }
        else if (isOS400OSType(operatingSystem))
        {
            // OS/400
            os = "OS/400";
        }
        else if (isHPUXOSType(operatingSystem))
        {
            // HP-UX
            os = "HP-UX";
        }
        else if (isSunOSType(operatingSystem))
        {
            // SunOS
            os = "SunOS";
        }
        else if (isPowerLinuxOSType(operatingSystem))
        {
            // PowerLinux
            os = "LinuxOnPOWER";
        }
        return os;
     }

    /**
     *
     * Get password value for the installing product.
     *
     * @param   passwordVariableName String - name of the encrypted password variable from a section:setting pair
     * @return  passwordValue        String - Value of password variable.
     */
    public String getPasswordValue(String passwordVariableName)
    {
        // The key is the lowercased installing product id, a dot, then the variable name with its
        // case kept. For example, id "ABC" and name "pw" give "abc.pw".
        String passwordKey = BeanUtils.getProductInstallingId().toLowerCase() + "." + passwordVariableName;

        return getPasswordValueByKey(passwordKey);
    }

    /**
     * Answers the IBM NSI property value based on the given support.
     *
     * @param	support	SupportBase
     * @return String
     */
    public String getIbmNsiPropValue(SupportBase support)
    {
        String jarName = support.getIbmnsiPropertyKeyPrefix();
        String secondPart = support.getVariableName();
        String key = "";
        String value = "";

        // With a non-empty prefix, the lookup key is the lowercased prefix, a dot, then the
        // variable name with its case kept. A null or empty prefix looks up the bare variable
        // name.
        if (jarName != null && jarName.length() != 0)
        {
            key = jarName.toLowerCase() + "." + secondPart;
            value = support.getIbmNsiProperties().getProperty(key);
        }
        else
        {
            value = support.getIbmNsiProperties().getProperty(secondPart);
        }

        final String   NEWLINE     = BeanUtils.NEWLN;

        support.trace("Jar name = " + jarName + NEWLINE + "variable " + secondPart
            + NEWLINE +  theSupportBase.getResourceString("RETURN_VALUE") + value);

        // The decrypted form replaces the stored value only when decryption returns non-null.
        // Otherwise the raw property value is returned, and that is null when the key is absent.
        String success = getDecryptedValue(value);

        if(success != null)
        {
            value = success;
        }

    	return value;
    }
}
