package com.ibm.jsdt.support.deploymenthelper;

/**
 * The Solaris deployment helper that InstalledProduct picks on Solaris. The operations it needs are
 * DeploymentHelper's; the Solaris-specific ones of the older API are in
 * com.ibm.jsdt.support.SupportSolarisHelper.
 */
public class SolarisDeploymentHelper extends DeploymentHelper {

    public SolarisDeploymentHelper() {
        super();
    }
}
