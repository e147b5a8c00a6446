package com.ibm.jsdt.install.utilities;

import com.ibm.jsdt.common.BeanUtils;

import java.io.File;

/**
 * Class that will determine if the provided zipped file is compatible with the local file as determined by their
 * associated version information.
 */

public class VersionControl {

    private static final String copyright = "(C) Copyright Example Corporation 2007.";

	private String productFile;

	private String zippedFile;

	private static final String VERSION_PROPERTY_NAME = "version";

	private static final String COMPATIBLE_VERSIONS_PROPERTY_NAME = "compatibleversions";

	public VersionControl (String productFile, String zippedFile){
		this.productFile = productFile;
		this.zippedFile = zippedFile;
	}

	public boolean isCompatibleVersion() throws Exception
	{
		String version = null;
		String[] compatibleVersions = null;
		boolean returnValue = false;
	    // Read the version from the properties file
    	version = BeanUtils.getProperty(new File(productFile), VERSION_PROPERTY_NAME);
    	// zippedFile is resolved under ./targets, so callers pass a path relative to that
    	// directory. productFile is used as given. Entries are split on commas and trimmed, so a
    	// version of "1.1" matches "1.0, 1.1".
    	compatibleVersions = BeanUtils.getProperty(new File("./targets/" + zippedFile), COMPATIBLE_VERSIONS_PROPERTY_NAME).split(",");
		for(int i = 0;(i < compatibleVersions.length);i++)
		{
			compatibleVersions[i] = compatibleVersions[i].trim();

			// The match is exact and case-sensitive. The loop stops at the first hit.
			if(version.equals(compatibleVersions[i]))
			{
				returnValue = true;
				break;
			}
		}
		return returnValue;
	}

}
