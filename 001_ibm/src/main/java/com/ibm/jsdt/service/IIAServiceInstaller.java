/*
 * Service installer preset with the IIA agent's names and scripts, for a local host or an AS400
 * system. The local constructors pick the launch program by platform. The AS400 constructor passes
 * a home directory, a name, four scripts and the system object.
 */
package com.ibm.jsdt.service;

import com.ibm.as400.access.AS400;
import com.ibm.jsdt.common.BeanUtils;

public class IIAServiceInstaller extends ServiceInstaller {

    private static final String copyright0 = "Licensed Materials - Property of IBM";
    private static final String copyright1 = "5724-J10";
    private static final String copyright2 = "(C) Copyright IBM Corp. 2002, 2004. All Rights Reserved.";
    private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    public IIAServiceInstaller(String agentHome, String user, String password) {
        this(agentHome, user, password, null);
    }

    public IIAServiceInstaller(String agentHome, String user, String password, String domain) {

        // The base class gets an empty ServiceInfo first, and the real one is set below once it is
        // built.
        super(new ServiceInfo());

        String[] iiaScripts = { "IRU_iia_start-agent", "IRU_iia_stop-agent" };

        ServiceInfo servInfo = new ServiceInfo(
                    agentHome, 
                    (BeanUtils.isWindows() ? "DJT_IIANTService.exe" : "DJT_iiaserviced"), 
                    "SOFTWARE\\IBM\\IIA\\CurrentVersion", 
                    "IIAService", 
                    user, 
                    password, 
                    domain, 
                    false, 
                    iiaScripts, 
                    null);

        setServiceInfo(servInfo);  
    }

    public IIAServiceInstaller(AS400 as400) {
        // Script order matters: OS400ServiceMaker starts the service with the first script and
        // OS400ServiceBreaker stops it with the second, while OS400ServiceMaker touches every
        // script during install.
        super(new ServiceInfo(
                "/QIBM/ProdData/IIA/",
                "QIIASRV",
                new String[] {
                    "IRU_iia_start-agent", 
                    "IRU_iia_stop-agent", 
                    "IIA_TaskInvocation", 
                    "IRU_iia_uninstall-agent"
                    }, 
                as400));
    }
    
}
