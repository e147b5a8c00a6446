package com.ibm.jsdt.common;

import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.rxa.RxaHelper;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

/**
 * Translate global dns to local host name and global ip.<br>
 */
public class HostNameNormalizer {
  public static final String copyright = "(C) Copyright Example Vendor 2009, 2010.";
  private boolean isIia;
  /**
   * Stores a map of normalized host names. This is done to avoid numerous dns lookups
   */
  private Map<String, String> normalizedNameMap;
  /**
   * Stores whether the existing name map was created using dns.
   */
  private Boolean nameMapUsingDns;
  /**
   * Stores whether to use global dns
   */
  private Boolean useGlobalDns;

  /**
   * Stores the local machine's InetAddress
   */
  private InetAddress localInetAddress;

  public HostNameNormalizer() {
    // The IIA flag is fixed at construction and decides where shouldUseGlobalDns reads its setting
    // from.
    setIsIia(BeanUtils.isInstallationAgent());
  }

  /**
   * Checks if a string appears as a valid IPv4 or IPv6 address.
   * 
   * @param alias to test.
   * @return true if the alias looks like an IPv4 or IPv6 address.
   */
  public boolean isNumericAddress(final String alias) {
    return (Ipv6Utils.IPV4_REGEX.matcher(alias).matches()) || (Ipv6Utils.isIpv6Address(alias));
  }

  // getLocalNormalizedName
  /**
   * Gets the normalized local host name.
   * 
   * The normalized version of a name is what we display to end use. It is either the global DNS
   * name or the IP address.
   * 
   * @return normalized local host name, will never return null
   */
  public String getLocalNormalizedName() {
    String localName = "localhost";
    if (getLocalInetAddress() != null) {
      // The cache key is the canonical name of the local address, not "localhost". If the local
      // address cannot be resolved, "localhost" is returned and nothing is cached.
      localName = getNormalizedNameMap().get(getLocalInetAddress().getCanonicalHostName());
      if (localName == null) {
        // locally we can assume this is a valid name
        if (shouldUseGlobalDns()) {
          // if we should be using the global dns
          localName = getNonNumericName(getLocalInetAddress().getCanonicalHostName(),
              getLocalInetAddress());
        } else {
          // normalize to dislay IP address
          localName = getIpAddress(getLocalInetAddress().getCanonicalHostName(),
              getLocalInetAddress());
        }
        getNormalizedNameMap().put(getLocalInetAddress().getCanonicalHostName(), localName);
      }
    }
    return localName;
  }

  // getUncheckedName
  /**
   * Return the cached normalized name for alias without doing any lookup.
   * 
   * @param alias the name used to lookup the host.
   * @return the cached normalized name, or the name passed in if none is cached
   */
  public String getUncheckedName(final String alias) {
    String tmpName = getNormalizedNameMap().get(alias);
    return tmpName == null ? alias : tmpName;
  }

  // getNormalizedName
  /**
   * Gets the normalized name for a host name.
   * 
   * The normalized version of a name is what we display to the end user. It is either the global
   * DNS name or the IP address.
   * 
   * @param alias the name used to look up the host.
   * @return normalized version of the alias, this version is unique to any other host, will not
   *         return null
   */
  public String getNormalizedName(final String alias) {
    return getNormalizedName(alias, null);
  }

  // getNormalizedName
  /**
   * Gets the normalized name for a host name.
   * 
   * The normalized version of a name is what we display to the end user. It is either the global
   * DNS name or the IP address; a name of the local machine is returned as passed in.
   * 
   * @param alias the name used to look up the host.
   * @param inetAddr used to perform the lookup, if null then the alias will be used
   * @return normalized version of the alias, this version is unique to any other host, will not
   *         return null
   */
  public String getNormalizedName(final String alias, final InetAddress inetAddr) {
    String normalizedName = null;
    // Names of the local machine are returned exactly as given and are never cached. Every other
    // alias is cached under its exact spelling, so aliases that differ only in case get separate
    // entries.
    if (LocalHostChecker.isLocalMachine(alias)) {
      normalizedName = alias;
    } else {      
      normalizedName = getNormalizedNameMap().get(alias);      
      if (normalizedName == null) {        
        if (shouldUseGlobalDns()) { // if we should be using the global dns        
          normalizedName = getNonNumericName(alias, inetAddr);          
        } else { // normalize to display IP address        
          normalizedName = getIpAddress(alias, inetAddr);          
        }        
        // The cache is consulted before the lookup, so each alias costs at most one DNS lookup
        // until the map is discarded.
        getNormalizedNameMap().put(alias, normalizedName);        
      }      
    }    
    return normalizedName;
  }

  // getIpAddress
  /**
   * Gets an IP address from a host name
   * 
   * @param hostId host name
   * @return IP address or the alias if the alias wasn't an IP address and a lookup failed
   */
  public String getIpAddress(final String hostId) {
    return getIpAddress(hostId, null);
  }

  // getIpAddress
  /**
   * Gets an IP address from a host name
   * 
   * @param hostId host name
   * @param inet pre-queried InetAddress for the hostId, hostId will be used to query if null
   * @return IP address or the alias if the alias wasn't an IP address and a lookup failed
   */
  public String getIpAddress(final String hostId, final InetAddress inet) {
    String ipAddress = "";
    // Numeric input is returned without any lookup.
    if (isNumericAddress(hostId)) {
      // already an ip address
      ipAddress = hostId;
    } else {
      try {
        if (inet != null) {
          ipAddress = inet.getHostAddress();
        } else {
          ipAddress = InetAddress.getByName(hostId).getHostAddress();
        }
        // A lookup that lands on an address LocalHostChecker treats as local, for a host that is
        // not this machine, is not trusted. The alias is kept instead.
        if (LocalHostChecker.isLocalName(ipAddress)) {
          if (!LocalHostChecker.isLocalMachine(hostId)) {
            // if we got a local machine's ip address, but we didn't actually call for that
            // machine, then something weird happened
            ipAddress = hostId;
          }
        }
      } catch (Exception ex) {
        // Any resolution error falls back to the alias, so this method never throws.
        ipAddress = hostId;
      }
    }
    return ipAddress;
  }

  // getCanonicalHostName
  /**
   * Gets the global DNS name for the host
   * 
   * @param hostId the name to lookup
   * @param inet InetAddress object for the lookup, a lookup based on the hostId will be performed
   *          if null
   * @return the global DNS version of the hostId
   */
  private String getCanonicalHostName(final String hostId, final InetAddress inet) {
    String cName = hostId;
    // A name that already matches the FQDN pattern is returned without a lookup.
    if (!isFqdn(cName)) {
      try {
        if (inet != null) {
          // The resolved name may still be an IP literal when no host name is found for the
          // address.
          cName = inet.getCanonicalHostName();
        } else {
          cName = InetAddress.getByName(hostId).getCanonicalHostName();
        }
        // The same local-result guard is applied as in getIpAddress.
        if (LocalHostChecker.isLocalName(cName)) {
          if (!LocalHostChecker.isLocalMachine(hostId)) {
            // if we got a local machine's cname, but we didn't actually call for that
            // machine, then something weird happened
            cName = hostId;
          }
        }
      } catch (Exception ex) {
        // Any lookup error returns the hostId unchanged.
        cName = hostId;
      }
    }
    return cName;
  }

  // getNonNumericName
  /**
   * Will do a lookup on the hostId and return the non-numeric name (global DNS name)
   * 
   * @param hostId to use in lookup
   * @return global DNS name (letters and dots, no numbers)
   */
  public String getNonNumericName(final String hostId) {
    return getCanonicalHostName(hostId, null);
  }

  // getNonNumericName
  /**
   * Will do a lookup on the hostId and return the non-numeric name (global DNS name)
   * 
   * @param hostId to use in lookup
   * @param inet the InetAddress for the hostId, a lookup using hostId will be performed if null
   * @return global DNS name (letters and dots, no numbers)
   */
  public String getNonNumericName(final String hostId, final InetAddress inet) {
    return getCanonicalHostName(hostId, inet);
  }

  // isFqdn
  /**
   * Determines if name is a fully qualified name
   * 
   * @param name the name to check
   * @return true if name is not null and matches the fully qualified host name pattern
   */
  private boolean isFqdn(final String name) {
    return name != null && Ipv6Utils.FQDN_HOST_NAME_REGEX.matcher(name).matches();
  }

  // getNormalizedNameMap
  /**
   * Gets the map that holds normalized names.
   * 
   * @return map, will not return null
   */
  private Map<String, String> getNormalizedNameMap() {
    // determine if the current map was build with DNS option
    if (isNameMapUsingDns() != shouldUseGlobalDns()) {
      // throw away existing map
      normalizedNameMap = null;
    }
    // A map built in one mode is never reused in the other, because its entries would be IP
    // addresses in one mode and DNS names in the other. Rebuilding records the mode the new
    // entries will be computed under.
    if (normalizedNameMap == null) {
      setNameMapUsingDns(shouldUseGlobalDns());
      normalizedNameMap = new HashMap<String, String>();
    }
    return normalizedNameMap;
  }

  // setNameMapUsingDns
  /**
   * containing <code>true</code> if the current name map was creating while using dns
   * 
   * @param cacheUsingDns <code>true</code> if the current name map was created using dns
   */
  private void setNameMapUsingDns(boolean cacheUsingDns) {
    nameMapUsingDns = cacheUsingDns;
  }

  // isNameMapUsingDns
  /**
   * containing <code>true</code> if the current name map was creating while using dns
   * 
   * @return <code>true</code> if the current name map was created using dns
   */
  public boolean isNameMapUsingDns() {
    // if the usingDns flag was not set then we create it from the default
    if (nameMapUsingDns == null) {
      // When unset, this takes the current setting, so the first call to getNormalizedNameMap does
      // not discard anything.
      nameMapUsingDns = new Boolean(shouldUseGlobalDns());
    }
    return nameMapUsingDns;
  }

  // shouldUseGlobalDns
  /**
   * Returns whether global DNS should be used, as determined by the RXA Helper or the
   * ConfigurationManager
   * 
   * @return <code>true</code> if global DNS should be used
   */
  public boolean shouldUseGlobalDns() {
    // The setting is resolved once and then kept for the life of this object. Later changes in
    // RxaHelper or the configuration are not picked up.
    if (useGlobalDns == null) {
      if (isIia()) {
        // if jsdt is the iia then we use the RxaHelper to determine if we should use global dns
        useGlobalDns = new Boolean(RxaHelper.getInstance().shouldUseGlobalDns());
      } else {
        // if we are not the iia then we retrieve the value from the configuration manager
        try {
          // Any failure here, including a missing manager, falls back to the RxaHelper answer, so
          // this method always returns a value.
          useGlobalDns =
              new Boolean(MainManager.getMainManager().getConfigurationManager()
                  .shouldUseGlobalDns().booleanValue());
        } catch (Exception ex) {
          // default to RXA if we couldn't talk to the config manager
          useGlobalDns = new Boolean(RxaHelper.getInstance().shouldUseGlobalDns());
        }
      }
    }
    return useGlobalDns;
  }

  // getLocalInetAddress
  /**
   * Retrieves the InetAddress object for the local host and stores it
   * 
   * @return InetAddress object for the local host, null if it could not be resolved
   */
  private InetAddress getLocalInetAddress() {
    // if this is the first time we are being called then we want to cache the value
    if (localInetAddress == null) {
      try {
        // A failure leaves the field null, so the lookup is retried on the next call instead of
        // being cached as a failure.
        localInetAddress = InetAddress.getLocalHost();
      } catch (UnknownHostException e) {
        // left unresolved; callers handle a null address
      }
    }
    return localInetAddress;
  }

  // isIia
  /**
   * Whether or not jsdt currently runs as an IIA
   * 
   * @return <code>true</code> if jsdt currently runs as an IIA
   */
  private boolean isIia() {
    return isIia;
  }

  // setIsIia
  /**
   * Sets whether or not jsdt currently runs as an IIA
   * 
   * @param isIia <code>true</code> if jsdt currently runs as an IIA
   */
  private void setIsIia(boolean isIia) {
    this.isIia = isIia;
  }
}
