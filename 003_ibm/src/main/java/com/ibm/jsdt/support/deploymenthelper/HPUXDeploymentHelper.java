package com.ibm.jsdt.support.deploymenthelper;

/**
 * The HPUX deployment helper that InstalledProduct picks on HPUX. The operations it needs are
 * DeploymentHelper's; the HPUX-specific ones of the older API are in
 * com.ibm.jsdt.support.SupportHPUXHelper.
 */
public class HPUXDeploymentHelper extends DeploymentHelper {

    public HPUXDeploymentHelper() {
        super();
    }
}
