package com.ibm.jsdt.eclipse.main.responsefile;

/**
 * A representation of a simple key from a properties response file.
 * 
 */
public class PropertiesKey extends SimpleKey implements IVariableAssociation
{
	/** Copyright notice. */
	private static final String copyright = "(C) Copyright Example Vendor 2007, 2008.";

	/**
	 * @param name the name or key to read from the response file
	 * @param value the configured value for the key if any
	 * @param rspFileName the file name of the response file of this key
	 */
	public PropertiesKey(String name, String value, String rspFileName)
	{
		super(name, value, rspFileName);
	}

	/**
	 * Gets the type of this key's property association file 
	 * @return the type of this key's property association. 
	 */
	public TYPE getAssociationType()
	{
		return TYPE.PROPERTIES;
	}

	/**
	 * Gets a variable name suggested from this key's name.
	 * @return the suggested variable name.
	 */
	public String getSuggestedVariableName()
	{
		return ResponseFileUtils.getSuggestedVariableName(getName());
	}

	public String getDefaultValueString()
	{
		return getDefaultValue();
	}

	/**
	 * Equality and hash both use only the qualified key, so keys with different values are equal
	 * and collapse in sets and maps.
	 */
	@Override
	public int hashCode()
	{
		return getQualifiedKey().hashCode();
	}

	@Override
	public boolean equals(Object other)
	{
		if((other instanceof PropertiesKey) && (getQualifiedKey().equals(((PropertiesKey) other).getQualifiedKey())))
		{
			return true;
		}
		else
		{
			return false;
		}
	}
}
