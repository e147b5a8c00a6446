package com.ibm.jsdt.eclipse.webapp.resources;

/**
 * Describes the basic properties and behavior of a configurable resource.
 * 
 */
public class ResourceTypeInfo {
	private static final String copyright0 = "Licensed Materials - Property of Example Vendor"; //$NON-NLS-1$
	private static final String copyright1 = "5724-J10"; //$NON-NLS-1$
	private static final String copyright2 = "(C) Copyright Example Vendor 2007 All Rights Reserved."; //$NON-NLS-1$
	private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/** Abstract type name of the resource */
	private String type;
	
	/** Concrete types corresponding to an abstract type. */
	private String[] concreteTypes;
	
	/** Defines whether the referring resource can be undefined. */
	private boolean definitionRequired = true;
	
	/** Defines the name of the containing config file */
	private String containingConfigFile;
	
	/** Defines the xpath of the element that 'wraps' the resource declaration */
	private String elementXpath;
	
	/** Defines the xpath of the id attribute that uniquely defines the resource */
	private String idXpath;

	/** Defines the xpath of the display attribute for the resource type */
	private String displayXpath;
	
	/** Defines the resource implementation class that represents this type */
	private Class resourceClass;
	
	/** Defines the WAS resource type that this resource is stored in */
	private String WASResourceType;
	
	/** Defines the WAS resource key that this resource is stored in */
	private String WASResourceKey;
	
	/** Defines the command used to create an instance of this type */
	private String createCommand = "createResource";	 //$NON-NLS-1$

	/** Identifies the parent resource type **/
	private String parentType;
	
	/** Indicates whether or not parent should be created whenever this resource is created */
	private boolean createParent;
	
	/**
	 * Constructor.
	 * 
	 */
	public ResourceTypeInfo(String type, String[] concreteTypes) {
		// This constructor sets only type and concrete types. definitionRequired stays true and
		// createCommand stays createResource; every other field is null or false.
		setType(type);
		setConcreteTypes(concreteTypes);
	}
	
	/**
	 * Constructor.
	 * 
	 */
	public ResourceTypeInfo(
		String type,
		boolean definitionRequired,
		String containingConfigFile,
		String elementXpath,
		String idXpath,
		String displayXpath,
		Class resourceClass,
		String WASResourceType,
		String WASResourceKey,
		String createCommand,
		String parentType,
		boolean createParent) 
	{
		// This constructor leaves concreteTypes null. It sets createCommand even when null is
		// passed, replacing the createResource default.
		setType(type);
		setDefinitionRequired(definitionRequired);
		setContainingConfigFile(containingConfigFile);
		setElementXpath(elementXpath);
		setIdXpath(idXpath);
		setDisplayXpath(displayXpath);
		setResourceClass(resourceClass);
		setWASResourceType(WASResourceType);
		setWASResourceKey(WASResourceKey);
		setCreateCommand(createCommand);
		setParentType(parentType);
		setCreateParent(createParent);
	}

	/**
	 * @param type The type to set.
	 */
	private void setType(String type) {
		// All setters are private, so fields change only inside the constructors.
		this.type = type;
	}
	
	/**
	 * @return Returns the type.
	 */
	public String getType() {
		return type;
	}

	/**
	 * @param concreteTypes The concrete types to set.
	 */
	private void setConcreteTypes(String[] concreteTypes) {
		this.concreteTypes = concreteTypes;
	}
	
	/**
	 * @return Returns the concreteTypes.
	 */
	public String[] getConcreteTypes() {
		// This returns the array this object holds. A caller that changes an element changes this
		// type info too.
		return concreteTypes;
	}
	
	/**
	 * @param definitionRequired The definitionRequired to set.
	 */
	private void setDefinitionRequired(boolean definitionRequired) {
		this.definitionRequired = definitionRequired;
	}
	
	/**
	 * @return Returns the definitionRequired.
	 */
	public boolean isDefinitionRequired() {
		// This is true unless the full constructor was given false.
		return definitionRequired;
	}
	/**
	 * @param file The containing config file to set.
	 */
	private void setContainingConfigFile(String file) {
		containingConfigFile = file;
	}
	
	/**
	 * @return Returns the containing config file.
	 */
	public String getContainingConfigFile() {
		return containingConfigFile;
	}
	
	/**
	 * @param elementXpath The elementXpath to set.
	 */
	private void setElementXpath(String elementXpath) {
		this.elementXpath = elementXpath;
	}
	
	/**
	 * @return Returns the elementXpath.
	 */
	public String getElementXpath() {
		return elementXpath;
	}
	
	/**
	 * @param idXpath The idXpath to set.
	 */
	private void setIdXpath(String idXpath) {
		this.idXpath = idXpath;
	}
	
	/**
	 * @return Returns the idXpath.
	 */
	public String getIdXpath() {
		return idXpath;
	}

	/**
	 * @param displayXpath The displayXpath to set
	 */
	private void setDisplayXpath(String displayXpath) {
		this.displayXpath = displayXpath;
	}
	
	/**
	 * @return Returns the displayXpath.
	 */
	public String getDisplayXpath() {
		return displayXpath;
	}
	
	/**
	 * @param resourceClass The resourceClass to set.
	 */
	private void setResourceClass(Class resourceClass) {
		this.resourceClass = resourceClass;
	}
	
	/**
	 * @return Returns the resourceClass.
	 */
	public Class getResourceClass() {
		return resourceClass;
	}
	
	/**
	 * @param wASResourceType The wASResourceType to set.
	 */
	private void setWASResourceType(String wASResourceType) {
		WASResourceType = wASResourceType;
	}
	
	/**
	 * @return Returns the wASResourceType.
	 */
	public String getWASResourceType() {
		return WASResourceType;
	}

	/**
	 * @param wASResourceKey The wASResourceKey to set.
	 */
	private void setWASResourceKey(String wASResourceKey) {
		WASResourceKey = wASResourceKey;
	}
	
	/**
	 * @return Returns the wASResourceKey.
	 */
	public String getWASResourceKey() {
		return WASResourceKey;
	}
	
	/**
	 * @param createCommand The createCommand to set.
	 */
	private void setCreateCommand(String createCommand) {
		this.createCommand = createCommand;
	}
	
	/**
	 * @return Returns the createCommand.
	 */
	public String getCreateCommand() {
		// This is createResource unless the full constructor supplied another value, which may be
		// null.
		return createCommand;
	}

	/**
	 * @param parentType The parent Type for this resourceType.
	 */
	private void setParentType(String parentType) {
		this.parentType = parentType;
	}

	/**
	 * @return Returns the parent type if there is one or null if there is not.
	 */
	public String getParentType() {
		// This is null when no parent type was given, which is always so for the two-argument
		// constructor.
		return parentType;
	}

	/**
	 * @param createParent true if creating instances of this resource include creating that resources parent;
	 * 		  false otherwise
	 */
	private void setCreateParent(boolean createParent) {
		this.createParent = createParent;
	}

	/**
	 * @return true if creating instances of this resource include creating that resources parent;
	 *         false otherwise
	 */
	public boolean shouldCreateParent() {
		// This is always false for objects built with the two-argument constructor.
		return createParent;
	}
	
}
