package com.ibm.jsdt.eclipse.dominoapp;

/**
 * Represents a group of users at a domino server.
 *
 */
public class DominoGroup extends DominoAclObject {
	
    static final private String copyright = "(C) Copyright Example Corporation 2007, 2008.";

    /**
     * Multi Purpose type for group.
     */
    public static final int TYPE_MULTI_PURPOSE = 0;

    /**
     * Mail Only type for group
     */
    public static final int TYPE_MAIL_ONLY = 1;

    /**
     * Access Control Only type for group
     */
    public static final int TYPE_ACCESS_CONTROL_LIST_ONLY = 2;

    /**
     * Deny list only type for group.
     */
    public static final int TYPE_DENY_LIST_ONLY = 3;

    /**
     * Servers only type for group.
     */
    public static final int TYPE_SERVERS_ONLY = 4;

    /**
     * The string setters ignore null, so these fields start and stay non-null; the cache fields
     * use null to mean nothing cached.
     */
    private String description = ""; //$NON-NLS-1$
    private String descriptionCache;

    private int type =TYPE_MULTI_PURPOSE;
    private Integer typeCache = null;

    private String category = ""; //$NON-NLS-1$
    private String categroyCache;

    private String mailDomain = ""; //$NON-NLS-1$
    private String mailDomainCache;

    private String internetAddress = ""; //$NON-NLS-1$
    private String internetAddressCache;

    /**
     * Unlike the strings, these Booleans accept null through their setters. The cache starts as
     * false, but clearCache sets it to null.
     */
    private Boolean resolveInternetAddress = false;
    private Boolean resolveInternetAddressCache = false;

	/**
	 * Invokes default Constructor and calls setName
	 * @param name String with Name of the group
	 */
	public DominoGroup(String name) {
		this();
		setName(name);
	}

	/**
	 * Default Constructor
	 */
	public DominoGroup() {
		super();
	}

	/**
	 * Constructor, same as {@link #DominoGroup()} but sets all the attributes.
	 * @param name name of the group
	 * @param description description of the group
	 * @param type type of the group
	 * @param category category of the group
	 * @param internetAddress internet address for the group
	 * @param mailDomain domain for the mail address for the group
	 */
	public DominoGroup(String name, String description, int type,
			String category, String internetAddress, String mailDomain) {
		super();
		// Null arguments leave the "" defaults in place.
		setName(name);
		setDescription(description);
		setType(type);
		setCategory(category);
		setInternetAddress(internetAddress);
		setMailDomain(mailDomain);
	}
	
	/**
	 * @return Returns the description.
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @param description The description to set.
	 */
	public void setDescription(String description) {
		if (description != null){
			this.description = description;
		}
	}

	/**
	 * @return Returns the category.
	 */
	public String getCategory() {
		return category;
	}

	/**
	 * @param category The category to set.
	 */
	public void setCategory(String category) {
		if (category != null) {
			this.category = category;
		}
	}

	/**
	 * @return Returns the internet address.
	 */
	public String getInternetAddress() {
		return internetAddress;
	}

	/**
	 * @param internetAddress The internet address to set.
	 */
	public void setInternetAddress(String internetAddress) {
		if (internetAddress != null){
			this.internetAddress = internetAddress;
		}
	}

	/**
	 * @return Returns the mailDomain.
	 */
	public String getMailDomain() {
		return mailDomain;
	}

	/**
	 * @param mailDomain The mailDomain to set.
	 */
	public void setMailDomain(String mailDomain) {
		if (mailDomain != null){
			this.mailDomain = mailDomain;
		}
	}
	
	/**
	 * @return Returns the type.
	 */
	public int getType() {
		return type;
	}

	/**
	 * @param type The type to set.
	 */
	public void setType(int type) {
		// Any int is stored as given, including values outside TYPE_MULTI_PURPOSE to
		// TYPE_SERVERS_ONLY.
		this.type = type;
	}

    /**
     * @return Returns the mail domain cache.
     */
    public String getMailDomainCache() {
        return mailDomainCache;
    }

    /**
     * @param mailDomainCache The mail domain cache to set.
     */
    public void setMailDomainCache(String mailDomainCache) {
        this.mailDomainCache = mailDomainCache;
    }

    /**
     * @return The categroy cache.
     */
    public String getCategroyCache() {
        return categroyCache;
    }

    /**
     * @param categroyCache The categroy cache to set.
     */
    public void setCategroyCache(String categroyCache) {
        this.categroyCache = categroyCache;
    }

    /**
     * @return The type cache.
     */
    public Integer getTypeCache() {
        return typeCache;
    }

    /**
     * @param typeCache The type cache to set.
     */
    public void setTypeCache(Integer typeCache) {
        this.typeCache = typeCache;
    }

    /**
     * @return Returns the description cache.
     */
    public String getDescriptionCache() {
        return descriptionCache;
    }

    /**
     * @param descriptionCache The description cache to set.
     */
    public void setDescriptionCache(String descriptionCache) {
        this.descriptionCache = descriptionCache;
    }

    /**
     * @return The internet address cache.
     */
    public String getInternetAddressCache() {
        return internetAddressCache;
    }

    /**
     * @param internetAddressCache The internet address cache to set.
     */
    public void setInternetAddressCache(String internetAddressCache) {
        this.internetAddressCache = internetAddressCache;
    }

    @Override
    public int getAclType() {
        // 0 for groups, where the default ACL object returns 1.
        return 0;
    }

	/**
	 * @return resolveInternetAddressCache
	 */
	public Boolean getResolveInternetAddressCache() {
		return resolveInternetAddressCache;
	}

	/**
	 * @param resolveInternetAddressCache the resolveInternetAddressCache to set
	 */
	public void setResolveInternetAddressCache(Boolean resolveInternetAddressCache) {
		this.resolveInternetAddressCache = resolveInternetAddressCache;
	}

	/**
	 * @return resolveInternetAddress
	 */
	public Boolean getResolveInternetAddress() {
		return resolveInternetAddress;
	}

	/**
	 * @param resolveInternetAddress the resolveInternetAddress to set
	 */
	public void setResolveInternetAddress(Boolean resolveInternetAddress) {
		this.resolveInternetAddress = resolveInternetAddress;
	}

	/**
	 * Clears all cached values.
	 */
	@Override
	public void clearCache() {
		// Resets every cache to null, including the Boolean one, so callers must treat null as no
		// cached value rather than false.
		setCategroyCache(null);
		setDescriptionCache(null);
		setInternetAddressCache(null);
		setMailDomainCache(null);
		setTypeCache(null);
		setResolveInternetAddressCache(null);
	}
}
