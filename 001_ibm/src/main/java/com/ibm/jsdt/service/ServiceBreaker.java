package com.ibm.jsdt.service;

/**
 * <p>Description: ServiceBreaker is the abstract base class representing the foundation of the service de-installer.  It contains
 * a pointer to a populated ServiceInfo object, and it declares the abstract method uninstallService() to be implemented
 * by concrete breakers.</p>
 *
 */
public abstract class ServiceBreaker extends ServiceDepot {

    private static final String copyright0 = "Licensed Materials - Property of IBM";
    private static final String copyright1 = "5724-J10";
    private static final String copyright2 = "(C) Copyright IBM Corp. 2002, 2004. All Rights Reserved.";
    private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * <p>ServiceBreaker may be instantiated with a default ServiceInfo object using this constructor.</p>
     *
     * @see com.ibm.jsdt.service.ServiceBreaker
     * @see com.ibm.jsdt.service.ServiceInfo
     */
    public ServiceBreaker() {
        // This delegates with a new default ServiceInfo, so a breaker made this way never starts
        // without one.
        this(new ServiceInfo());
    }

    /**
     * <p>ServiceBreaker may be instantiated with an explicit ServiceInfo object using this constructor.</p>
     *
     * @see com.ibm.jsdt.service.ServiceBreaker
     * @see com.ibm.jsdt.service.ServiceInfo
     */
    public ServiceBreaker(ServiceInfo info) {
        // ServiceDepot is constructed first, and only then is the ServiceInfo assigned.
        super();

        setServiceInfo(info);
    }

    /**
     * <p>Concrete classes that extend ServiceBreaker must implement the uninstallService() method to complete the uninstall
     * process.</p>
     */
    public abstract boolean uninstallService();
}
