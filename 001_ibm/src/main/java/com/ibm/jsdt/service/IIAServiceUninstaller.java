/*
 * Service uninstaller preset to remove the IIA agent service.
 */
package com.ibm.jsdt.service;

public class IIAServiceUninstaller extends ServiceUninstaller {

    private static final String copyright0 = "Licensed Materials - Property of IBM";
    private static final String copyright1 = "5724-J10";
    private static final String copyright2 = "(C) Copyright IBM Corp. 2002, 2004. All Rights Reserved.";
    private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    
    /**
     * Uninstaller for the IIA service, identified by its service name and
     * launch name.
     */
    public IIAServiceUninstaller() {
        // These match the service name and the non-Windows launch name that IIAServiceInstaller
        // uses, so the same service is found again.
        super(new ServiceInfo("IIAService", "DJT_iiaserviced"));
    }

}
