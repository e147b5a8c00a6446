package com.ibm.jsdt.eclipse.ui.wizards.webapp;

import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.webapp.util.IPMWrapper;
import com.ibm.jsdt.eclipse.ui.UiPlugin;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.ProgressMonitorWrapper;

/**
 * Hands the generator's progress to a progress monitor, and writes its errors and warnings to the
 * Eclipse log. The wizards override log to stop on an error.
 */
public class PMWrapper extends ProgressMonitorWrapper implements IPMWrapper {

    public PMWrapper(IProgressMonitor monitor) {
        super(monitor);
    }

    public void log(String message, Exception e, int severity) {
        if (severity == ERROR || severity == WARNING) {
            if (e != null) {
                MainPlugin.logException(e, null, message, UiPlugin.getDefault().getPluginId());
            } else if (message != null) {
                MainPlugin.logErrorMessage(message, UiPlugin.getDefault().getPluginId());
            }
        }
    }
}
