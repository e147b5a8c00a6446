/*
 * Stand-in for the fef forms/editor framework (com.ibm.eec.fef): the UI half's messages
 * (UiPluginResources.properties), its log and a way onto the display thread.
 */
package com.ibm.eec.fef.ui;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.swt.widgets.Display;

import com.ibm.eec.fef.core.CorePlugin;

public final class UiPlugin {
    private static final ResourceBundle resources = ResourceBundle.getBundle("com.ibm.eec.fef.ui.UiPluginResources"); //$NON-NLS-1$

    private UiPlugin() {
    }

    public static String getResourceString(String key) {
        try {
            return resources.getString(key);
        } catch (MissingResourceException e) {
            return "#####" + key + "#####"; //$NON-NLS-1$ //$NON-NLS-2$
        }
    }

    /** Runs the runnable on the display thread and waits for it (at once when already there). */
    public static void syncExec(Runnable runnable) {
        if (Display.getCurrent() != null) {
            runnable.run();
        } else {
            Display.getDefault().syncExec(runnable);
        }
    }

    public static void log(Throwable e) {
        CorePlugin.getDefault().log(e);
    }
}
