/*
 * Represents an XML attribute as a node tied to its owning element. The owner supplies the parent
 * markup index, and it is the prefix of both the attribute's indexed path and its suggested
 * variable name.
 */
package com.ibm.jsdt.eclipse.main.responsefile;

/**
 * reserved for attribute nodes of an Xml file
 * 
 */
public class XmlAttribute extends XmlNode
{
	/** Copyright notice. */
	@SuppressWarnings("unused")
	private static final String copyright = "(C) Copyright Example Vendor 2008.";

	/** Default serialVersionUID */
	private static final long serialVersionUID = -7675654951349288782L;

	/** the <code>XmlElement</code> which owns this <code>XmlAttribute</code> */
	private XmlElement ownerElement;

	public XmlAttribute(String name, String value, int myNodeIndex, XmlElement ownerElement, String rspName)
	{
		setName(name);
		setRawValue(value);
		setMarkupIndex(myNodeIndex);
		setOwnerElement(ownerElement);
		// The owner must be non-null, since its markup index is read here; a null owner throws
		// NullPointerException.
		setParentMarkupIndex(ownerElement.getMarkupIndex());
		setResponseFileName(rspName);
	}

	/**
	 * @return the ownerElement
	 */
	public XmlElement getOwnerElement()
	{
		return ownerElement;
	}

	/**
	 * @param ownerElement the ownerElement to set
	 */
	public void setOwnerElement(XmlElement ownerElement)
	{
		this.ownerElement = ownerElement;
	}

	@Override
	public boolean isElement()
	{
		return false;
	}

	@Override
	public boolean isAttribute()
	{
		return true;
	}

	@Override
	public String getIndexedPath()
	{
		// Appends "@" and the attribute name to the owner's path, so owner path P and name "id"
		// give "P@id".
		return new StringBuilder(String.valueOf(getOwnerElement().getIndexedPath())).append("@").append(getName()).toString();
	}

	@Override
	public String getSuggestedVariableName()
	{
		// Owner name "server" and attribute "host.name" join to "server_host.name", which
		// sanitizing turns into "server_host_name".
		return ResponseFileUtils.getSuggestedVariableName(new StringBuilder(String.valueOf(getOwnerElement().getSuggestedVariableName())).append("_").append(getName()).toString());
	}
}
