/*
 * Stand-in for the launchpad toolkit (com.ibm.eec.launchpad): the bundle's activator and log.
 */
package com.ibm.eec.launchpad;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;

public class LaunchpadPlugin extends Plugin {
    public static final String PLUGIN_ID = "com.ibm.eec.launchpad"; //$NON-NLS-1$

    private static LaunchpadPlugin plugin;

    public LaunchpadPlugin() {
        plugin = this;
    }

    public static LaunchpadPlugin getDefault() {
        return plugin;
    }

    public void logException(Exception e) {
        getLog().log(new Status(IStatus.ERROR, PLUGIN_ID, String.valueOf(e.getMessage()), e));
    }
}
