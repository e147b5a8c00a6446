/*
 * Stand-in for the fef forms/editor framework (com.ibm.eec.fef): the bundle's activator, its
 * messages (CorePluginResources.properties) and log.
 */
package com.ibm.eec.fef.core;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.widgets.Control;

public class CorePlugin extends Plugin {
    public static final String PLUGIN_ID = "com.ibm.eec.fef"; //$NON-NLS-1$

    private static CorePlugin plugin;

    private final ResourceBundle resources = ResourceBundle.getBundle("com.ibm.eec.fef.core.CorePluginResources"); //$NON-NLS-1$

    public CorePlugin() {
        plugin = this;
    }

    /** The activated plug-in; outside a running platform, an instance made for the messages and log. */
    public static synchronized CorePlugin getDefault() {
        if (plugin == null) {
            new CorePlugin();
        }
        return plugin;
    }

    public String getResourceString(String key) {
        try {
            return resources.getString(key);
        } catch (MissingResourceException e) {
            return "#####" + key + "#####"; //$NON-NLS-1$ //$NON-NLS-2$
        }
    }

    public String format(String key, Object[] args) {
        return MessageFormat.format(getResourceString(key), args);
    }

    /** Names the control for screen readers. */
    public static void setAccessibleName(Control control, final String name) {
        control.getAccessible().addAccessibleListener(new AccessibleAdapter() {
            @Override
            public void getName(AccessibleEvent e) {
                e.result = name;
            }
        });
    }

    public void log(Throwable e) {
        log(new Status(IStatus.ERROR, PLUGIN_ID, String.valueOf(e.getMessage()), e));
    }

    public void logError(String message) {
        log(new Status(IStatus.ERROR, PLUGIN_ID, message));
    }

    public void logError(String message, Throwable e) {
        log(new Status(IStatus.ERROR, PLUGIN_ID, message, e));
    }

    private void log(IStatus status) {
        if (getBundle() != null) {
            getLog().log(status);
        } else {
            System.err.println(status.getMessage());
        }
    }
}
