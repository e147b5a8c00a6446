package com.ibm.jsdt.osaccess;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.productdef.VersionModel;

import java.io.Serializable;
import java.text.Collator;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * This class represents the description of an operating system and a version/release range.
 * Operating system names are obtained from the OperatingSystemIdentifier.
 */
public class OSDescription implements Serializable, Comparable {
	
    /** Copyright notice. */
    private static final String copyright = "(C) Copyright Sample Vendor 1999, 2003. ";
    
	/** {@link Serializable} implementation for later versions. */
	private static final long serialVersionUID = 3079469612376358955l;
    
	/**
	 * Access to operating system properties configuration.
	 * @see #getOsPropertiesAccessor()
	 */
	private transient OperatingSystemIdentifier operatingSystemIdentifier;
	
	/**
	 * Cache of the archKey property for this OSDescription object.
	 */
	private String archKey;
	
	/**
	 * The key to identify the operating system, for example, linux vs. windows vs OS2 etc.
	 */
	private String nameKey;
	
	/**
	 * This field represents the minimum operating system version.
	 */
	private VersionModel minimumVersion;

	/**
	 * This field represents the maximum operating system version. If null, there is no
	 * upper bound.
	 */
	private VersionModel maximumVersion;

    /**
     * The base name of the resource bundle, a fully qualified class name.
     */
    private String rbname;

    /**
     * The ResourceBundle containing translatable resources.
     * Don't serialize this... we will have to reobtain the resource bundle if serialized.
     */
    private transient ResourceBundle resources;

    /**
     * The ResourceBundle containing translatable error resources.
     * Don't serialize this... we will have to reobtain the resource bundle if serialized.
     */
    private transient ResourceBundle errorResources;
	
    /**
     * The default resource bundle to use.
     */
    private static String defaultResources = "com.ibm.jsdt.osaccess.OS";
    
    /**
     * Constructor for OSDescription objects with a default operating system and version.
     */
    public OSDescription(String rb) {
        this(rb, BeanUtils.getOperatingSystemSchemaName());
        
        nameKey = getOsPropertiesAccessor().getOsTypeForSchemaName(BeanUtils.getOperatingSystemSchemaName());
        
        String systemVersion = System.getProperty("os.version");
    	VersionModel defaultVersion = new VersionModel(systemVersion);
    	setMinimumVersion(defaultVersion);
    }

    /**
     * Constructor for OSDescription objects with a specified operating system and its default
     * minimum version.
     * @param rb the resource bundle name, or null for the default.
     * @param nameKey the operating system name key.
     */
    public OSDescription(String rb, String nameKey) throws IllegalArgumentException {
        if (rb == null) {
            rbname = defaultResources;
        } else {
            rbname = rb;
        }
    	if (nameKey == null || nameKey.length() < 1) {
    		throw new IllegalArgumentException();
    	}
    	this.nameKey = nameKey;
    	
    	String minVersionForOsType = getOsPropertiesAccessor().getMinVersionForOsType(this.nameKey);
    	try {
    		setMinimumVersion(new VersionModel(minVersionForOsType));
    	} catch(Exception exc) {
    		//do nothing
    	}
    	
    }
    
    /**
     * Constructor for OSDescription objects with a specified operating system and specified
     * version.
     * @param rb the resource bundle name, or null for the default.
     * @param nameKey the operating system name key.
     * @param version the operating system version.
     */
    public OSDescription(String rb, String nameKey, VersionModel version) throws IllegalArgumentException {
        this(rb, nameKey);
        setMinimumVersion(version);
    }

    /**
     * Converts this OSDescription object to a string format. The string format
     * of the object is an optional operating system name, followed by the
     * minimum version/release or range of versions of form "minimum - maximum". For
     * example, "3.50+" and "95 - ME" are allowed string formats.
     * @return the string value of this object.
     */
    public String toString() {
        String whole = getName();
        if (whole.length() > 0) {
            whole += " ";
        }
        whole += minimumVersion;
        if (maximumVersion != null) {
            whole += " - ";
        } else {
            whole += "+";
        }
        if (maximumVersion != null) {
            whole += maximumVersion;
        }
        return whole;        
    }
	
    /**
     * Tests two OSDescription objects for equality. Two OSDescription objects
     * are equal if they have the same name key and overlapping version ranges.
     * @param obj the object to compare with.
     * @return true iff both objects match.
     */
    public boolean equals(Object obj) {
        if (obj instanceof OSDescription && obj != null) {
            OSDescription r = (OSDescription) obj;
            if (nameKey != null && r.nameKey != null) {
            	if (nameKey.compareTo(r.nameKey) == 0) {
                    return matchesInRange(r);
                }
            }
        }
        return false;
    }
    
    /**
     * Computes the hash code for this object. The hash code is equal to
     * the hash code of the OS name.
     * @return the hash code for this object.
     */
    public int hashCode() {
    	return getName().hashCode();
    }

    /**
     * Compares this object with the specified object for order. The ordering
     * is determined by alphabetical ordering in the local locale.
     * @see Collator
     * @param obj the object to be compared.
     * @return a negative integer if this object is less than the specified object,
     * zero if the two objects are equal, and a positive integer if the receiving object
     * is greater.
     * @exception ClassCastException if the object is not an OSDescription object.
     */
    public int compareTo(Object obj) throws ClassCastException {
        if (obj == null || !(obj instanceof OSDescription)) {
            throw new ClassCastException();
        }
        if (obj == this || equals(obj)) {
            return 0;
        }
        return Collator.getInstance().compare(toString(), obj.toString());
    }
    
    /**
     * Gets the schema name of the operating system for this OSDescription object.
     * @return the operating system name.
     * @exception MissingResourceException if operating system is not a valid name.
     */
    public String getName() throws MissingResourceException {
		return getOsPropertiesAccessor().getSchemaNameForOsType(getNameKey());
    }

    /**
     * Gets the display name of the operating system for this OSDescription object.
     * @return the operating system display name.
     */
    public String getDisplayName() {
		return getOsPropertiesAccessor().getDisplayNameForOsType(getNameKey());
    }

    /**
     * Gets the key for the operating system name of this OSDescription object.
     * @return the key for the operating system name of this object.
     */
    public String getNameKey() {
        return nameKey;
    }
	
    /**
     * Sets the operating system name for this OSDescription object.
     * @param key the operating system name key.
     */
    public void setNameKey(String key) {
        nameKey = key;
    }
	
    /**
     * Sets the minimum operating system version for this OSDescription object.
     * @param version the object containing the new minimum version.
     */
    public void setMinimumVersion(VersionModel version) {
    	minimumVersion = version;
    	if (minimumVersion == null) {
    		minimumVersion = new VersionModel();
    	}
    }
	
    /**
     * Sets the maximum operating system version for this OSDescription object.
     * @param version the object containing the new maximum version.
     */
    public void setMaximumVersion(VersionModel version) {
    	maximumVersion = version;
    }
	
    /**
     * Gets the minimum operating system version for this OSDescription object.
     * @return the object containing the minimum version.
     */
    public VersionModel getMinimumVersion() {
    	if (minimumVersion == null) {
    		minimumVersion = new VersionModel();
    	}
        return minimumVersion;
    }
	
    /**
     * Gets the maximum operating system version for this OSDescription object.
     * @return the object containing the maximum version.
     */
    public VersionModel getMaximumVersion() {
        return maximumVersion;
    }

    /**
     * Clones this OSDescription object.
     * @return a clone of this object.
     */    
    public OSDescription osClone() {
        return new OSDescription(rbname, getNameKey());
    }

    /**
     * Tests whether two OSDescription objects have overlapping versions in their ranges.
     * <ol>
     * <li> If the minimum version of either object is missing, the match fails.
     * <li> If a maximum version is missing, it is treated as the highest possible version.
     * </ol>
     * 
     * @param r the right-HS object.
     * @return true iff both have overlapping ranges.
     */
    private boolean matchesInRange(OSDescription r) {
        VersionModel none = new VersionModel();
        
        if (getMinimumVersion().compareTo(none) == 0 || r.getMinimumVersion().compareTo(none) == 0) {
            return false;
        }

        if (getMinimumVersion().compareTo(r.getMinimumVersion()) <= 0) {
            return getMaximumVersion() == null || getMaximumVersion().compareTo(none) == 0 ||
                    getMaximumVersion().compareTo(r.getMinimumVersion()) >= 0;
        } else {
            return r.getMaximumVersion() == null || r.getMaximumVersion().compareTo(none) == 0 ||
                    r.getMaximumVersion().compareTo(getMinimumVersion()) >= 0;
        }
    }
    
    /**
     * @return the operatingSystemIdentifier
     */
    public OperatingSystemIdentifier getOsPropertiesAccessor() {
    	
    	if(operatingSystemIdentifier == null) {
    		operatingSystemIdentifier = new OperatingSystemIdentifier();
    	}
    	
		return operatingSystemIdentifier;
	}
}
