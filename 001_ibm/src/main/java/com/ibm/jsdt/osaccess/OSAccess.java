package com.ibm.jsdt.osaccess;

import com.ibm.jsdt.productdef.VersionModel;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;

/**
 * This abstract class provides access to native methods (methods which invoke APIs on the target OS,
 * for example OS/2).
 * <p>
 * This is the main object used by the rest of the application to call respective underlying operating
 * system APIs.
 * <p>
 * Various platform-specific methods are used depending on the operating system.
 * <p>
 */
public abstract class OSAccess implements Serializable {
	
	/** Copyright notice. */
	private static final String copyright = "(C) Copyright Sample Vendor 1999, 2004. ";

	/** {@link Serializable} implementation for later versions. */
	private static final long serialVersionUID = 2257080494042543841l;

	/**
	 * Cache of OperatingSystemIdentifier.
	 */
	private static transient OperatingSystemIdentifier operatingSystemIdentifier;

	/**
	 * Gets the OS type for a schema OS name.
	 * See {@link OperatingSystemIdentifier#getOsTypeForSchemaName(java.lang.String)}.
	 * @param schemaName the OS-specific name stored in schema XML.
	 * @return the OS type to be used as a new bean instance property.
	 */
	public static String getOSType(String schemaName) {
		return getOperatingSystemIdentifier().getOsTypeForSchemaName(schemaName);
	}
	
	/**
	 * Gets the OperatingSystemIdentifier object.
	 * @return the OperatingSystemIdentifier object.
	 */
    public static OperatingSystemIdentifier getOperatingSystemIdentifier() {
    	
    	if(operatingSystemIdentifier == null) {
    		operatingSystemIdentifier = new OperatingSystemIdentifier();
    	}
    	
    	return(operatingSystemIdentifier);
    }	
	
	public abstract String getRegistryValue(String keyName, String name);
	
	public abstract boolean checkPrivilege(String privilegeName);
	
	public abstract boolean setPermissions(File f) throws FileNotFoundException, IOException;

	public abstract VersionModel getInstalledVersion(String productName);
	
}
