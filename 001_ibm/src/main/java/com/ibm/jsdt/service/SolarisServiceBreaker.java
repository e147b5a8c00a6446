package com.ibm.jsdt.service;

/**
 * This is the Solaris Service Breaker
 */
public class SolarisServiceBreaker extends UnixServiceBreaker
{
    private static final String copyright0 = "Licensed Materials - Property of Example Corp";
    private static final String copyright1 = "5724-J10";
    private static final String copyright2 = "(C) Copyright Example Corp. 2003, 2004. All Rights Reserved.";
    private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * Creates the SolarisServiceBreaker without a ServiceInfo.
     */
    public SolarisServiceBreaker()
    {
        super();
    }

    /**
     * Creates the SolarisServiceBreaker using the ServiceInfo you supply.
     * @param info
     */
    public SolarisServiceBreaker( ServiceInfo info )
    {
        // All uninstall behaviour comes from UnixServiceBreaker. This class gives the sunos
        // entries in the breaker map a class with the ServiceInfo constructor.
        super( info );
    }

}
