package com.ibm.jsdt.support.deploymenthelper;

/**
 * The Linux deployment helper that InstalledProduct picks on Linux. The operations it needs are
 * DeploymentHelper's; the Linux-specific ones of the older API are in
 * com.ibm.jsdt.support.SupportLinuxHelper.
 */
public class LinuxDeploymentHelper extends DeploymentHelper {

    public LinuxDeploymentHelper() {
        super();
    }
}
