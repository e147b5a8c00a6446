/*
 * Holds a version as a dotted string plus up to four parts (major, minor, micro, nano), built
 * either from separate parts or by splitting one string at its dots. Equality, hashing and
 * ordering use the stored string, not the parts. toString and getVersion rebuild that string from
 * the parts and store it, so part setters only affect comparisons after one of them runs, and text
 * given to setVersion is replaced on the next rebuild.
 */
package com.ibm.jsdt.productdef;

import java.io.Serializable;

/**
 * This class represents a version string split into
 * major, minor, micro and nano parts.
 */
public class VersionModel implements Serializable, Comparable
{   
    private static final String copyright = "(C) Copyright Sample Vendor 1999, 2003. ";

	private static final long serialVersionUID = 2542274366955007850L;

	private String version = null;
    private String major   = null;
    private String minor   = null;
    private String micro   = null;
    private String nano    = null;	
    
    /**
     * Scratch strings for the parse in the single-string constructor; each holds the text after
     * one more dot.
     */
    private String minortemp = null;
    private String microtemp = null;
    private String nanotemp = null;
    
    private static String versionDelimiter = ".";

public VersionModel() 
{
	major = new String();
	version = major;
}

public VersionModel(String name, String description) 
{
	super();
	major = name;
	minor = description;
	// Parts are joined with dots, so "5" and "1" give "5.1".
	version = new StringBuffer().append(major).append(versionDelimiter).append(minor).toString();
}
public VersionModel(String name, String description, String iconFilename) 
{
	super();
	major = name;
	minor = description;
	micro = iconFilename;
	version = new StringBuffer().append(major).append(versionDelimiter).append(minor).append(versionDelimiter).append(micro).toString();
}
public VersionModel(String name, String description, String iconFilename, String extra) 
{
	super();
	major = name;
	minor = description;
	micro = iconFilename;
	nano = extra;
	version = new StringBuffer().append(major).append(versionDelimiter).append(minor).append(versionDelimiter).append(micro).append(versionDelimiter).append(nano).toString();
}
public VersionModel(String versionString) 
{
	super();
	
	// Splits at the first dot up to three times; everything after the third dot, dots included,
	// becomes nano. For example "1.2.3.4.5" gives 1, 2, 3 and "4.5", while "7" sets only major and
	// leaves the rest null.
	if( versionString.indexOf(versionDelimiter) != -1 )
	{
		major = versionString.substring(0, versionString.indexOf(versionDelimiter) );
		minortemp = versionString.substring(versionString.indexOf(versionDelimiter)+1);
		
		if( minortemp.indexOf(versionDelimiter) != -1 )
		{
			minor = minortemp.substring(0, minortemp.indexOf(versionDelimiter));
			microtemp = minortemp.substring(minortemp.indexOf(versionDelimiter)+1);
			
			if( microtemp.indexOf(versionDelimiter) != -1 )
			{
				micro = microtemp.substring(0,microtemp.indexOf(versionDelimiter));
				nanotemp = microtemp.substring(microtemp.indexOf(versionDelimiter)+1);
				nano = nanotemp;
			}
			else
				micro = microtemp;
		}
		else
			minor = minortemp;
	}
	else
		major = versionString;
		
	// Stored exactly as given rather than rebuilt from the parts.
	version = versionString;	
	
}
public boolean equals(Object obj) 
{
	if (obj instanceof VersionModel) 
	{
		VersionModel other = (VersionModel)obj;
		
		if (other.version == null) 
			return false;
		
		if (this.version.equals(other.version)) 
			return true;
		
		return false;
	}
	
	return false;
}
public int hashCode() 
{
	return version.hashCode();
}
public int compareTo(Object obj) throws ClassCastException
{
   if( ! (obj instanceof VersionModel) )
      throw new ClassCastException();

   // no need to compare objects that are equal to eachother
   // return 0 to indicate that these items match
   if( equals(obj) )
      return 0;
   
   // A non-null other version is ordered by comparing upper-cased strings character by character,
   // not numerically, so "10.0" sorts before "9.0" because '1' comes before '9'; a null other
   // version counts as smaller.
   VersionModel other = (VersionModel)obj;
   if( other.version == null )
      return 1;
   
   
   // compare version strings
   return this.version.toUpperCase().compareTo(((VersionModel)obj).version.toUpperCase());
}
public String toString() 
{
	// rebuild the version string from its parts
	version = major;
	
	// A lower part is added only when every higher part is set, so a null minor drops micro and
	// nano even if they hold values.
	if( minor != null )
	{
		version = new StringBuffer().append(version).append(versionDelimiter).append(minor).toString();
		if( micro != null )
		{
			version = new StringBuffer().append(version).append(versionDelimiter).append(micro).toString();
			if( nano != null )
				version = new StringBuffer().append(version).append(versionDelimiter).append(nano).toString();										
		}
	}	

	return version;
}
public String getVersion() 
{
   return toString();
}
/**
 * Changes only the stored string used for hashing and comparison; the parts stay as they were.
 */
public void setVersion(String newVersion) 
{
	this.version = newVersion;
}
public void setMajor(String newMajor) {

	major = newMajor;
 
}
public void setMinor(String newMinor) {

	minor = newMinor;
 
}
public void setMicro(String newMicro) {

	micro = newMicro;
 
}

public void setNano(String newNano) {

	nano = newNano;
 
}

public String getMajor() 
{
	return major;
}
public String getMinor() 
{
	return minor;
}
public String getMicro() 
{
	return micro;
}
public String getNano() 
{
   return nano;
}
}
