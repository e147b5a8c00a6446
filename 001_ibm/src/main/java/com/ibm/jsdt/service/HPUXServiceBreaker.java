package com.ibm.jsdt.service;

/**
 * <p>
 * Platform specific stuff for Hewlett-Packard HPUX.
 * </p>
 * 
 * @see com.ibm.jsdt.service.UnixServiceBreaker
 */

public class HPUXServiceBreaker extends UnixServiceBreaker {

  private static final String copyright0 = "Licensed Materials - Property of Acme Vendor";
  private static final String copyright1 = "5724-J10";
  private static final String copyright2 = "(C) Copyright Acme Vendor 2003, 2004. All Rights Reserved.";
  private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Vendor.";

  /**
   * <p>
   * Default constructor.
   * </p>
   */

  public HPUXServiceBreaker() {
    super();
  }

  /**
   * <p>
   * Constructor.
   * </p>
   * 
   * @param info
   *          The info object describing the service to be broken.
   */

  public HPUXServiceBreaker(ServiceInfo info) {
    // No behaviour is overridden here. All service breaking on HPUX comes from UnixServiceBreaker,
    // driven by the given info.
    super(info);
  }
}
