package com.ibm.jsdt.support;

import com.ibm.jsdt.factory.base.LanguageTagMap;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * This class contains base methods for all items related to known Microsoft
 * Windows operating systems.
 */
public class SupportWindowsBase extends SupportBase {

  private static final String copyright = "(C) Copyright Sample Vendor 2001, 2008. ";
  
  /** Defines the registry key */
  public static final int HKEY_LOCAL_MACHINE   = 0x1;
  public static final int HKEY_CLASSES_ROOT    = 0x2;
  public static final int HKEY_USERS           = 0x3;
  public static final int HKEY_CURRENT_USER    = 0x4;
  public static final int HKEY_CURRENT_CONFIG  = 0x5;
  
  /** contains the windows helper object */
  private SupportWindowsHelper theSupportWindowsHelper;
  
  // ~ Constructors
  // --------------------------------------------------------------------------------------------

  /**
   * Creates a new SupportWindowsBase object.
   */
  public SupportWindowsBase() {
    super();
    // Left null here; getHelper creates the helper on first use.
    theSupportWindowsHelper = null;

    // Defaults every new instance to this path, HKEY_LOCAL_MACHINE and an empty section until
    // callers override them.
    setPath("c:/temp");
    setRegistryKey(HKEY_LOCAL_MACHINE);
    setSection("");

  } // end constructor

  // ~ Methods
  // -----------------------------------------------------------------------------------------------

  /**
   * Maps each supported locale to its Windows language identifier.
   */
  protected Map localeMap() {
    // A new map is built on every call, so callers may change it without affecting others. Two
    // keys come from LanguageTagMap lookups; a missing tag yields a null key, which HashMap
    // accepts.
    Map localeMap = new HashMap();   

    localeMap.put(Locale.ENGLISH, "0009");
    localeMap.put(Locale.GERMAN, "0007");
    localeMap.put((Locale)(LanguageTagMap.getLanguageTagMap().get("spanish")), "000a");
    localeMap.put(Locale.FRENCH, "000c");
    localeMap.put(Locale.ITALIAN, "0010");
    localeMap.put(Locale.JAPANESE, "0011");
    localeMap.put(Locale.KOREAN, "0012");
    localeMap.put((Locale)(LanguageTagMap.getLanguageTagMap().get("brazilianportuguese")), "0416");
    localeMap.put(Locale.SIMPLIFIED_CHINESE, "0804");
    localeMap.put(Locale.TRADITIONAL_CHINESE, "0404");

    return localeMap;
  }
  
  /**
   * Gets the windows helper for this base object.
   * 
   * @return the windows helper
   * @see com.ibm.jsdt.support.SupportBase#getHelper()
   */
  public SupportHelper getHelper() {
    // Created once and then reused for every later call on this object.
    if (theSupportWindowsHelper == null) {
      theSupportWindowsHelper = new SupportWindowsHelper();
    }
    return theSupportWindowsHelper;
  }

  public SupportWindowsHelper getWindowsHelper() {
    // The cast holds because getHelper here only ever stores a SupportWindowsHelper. An override
    // of getHelper must keep returning that type.
    return (SupportWindowsHelper) getHelper();
  }

  public void addPrivilegeRequest(String privilege) {
    getPrivileges().add(privilege);
  }

  public void addServiceRequest(String service) {
    getServices().add(service);
  }

  public void clearServiceRequests() {
    getServices().clear();
  }

  public void clearPrivilegeRequests() {
    getPrivileges().clear();
  }

} // end SupportWindowsBase
