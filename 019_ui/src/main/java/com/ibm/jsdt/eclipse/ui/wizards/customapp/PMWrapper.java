package com.ibm.jsdt.eclipse.ui.wizards.customapp;

import com.ibm.jsdt.eclipse.customapp.IPMWrapper;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Hands the generator's progress to a progress monitor, and writes its errors and warnings to the
 * Eclipse log, as the web application wizard's wrapper does. The wizard overrides log to stop on an
 * error.
 */
public class PMWrapper extends com.ibm.jsdt.eclipse.ui.wizards.webapp.PMWrapper implements IPMWrapper {

    public PMWrapper(IProgressMonitor monitor) {
        super(monitor);
    }
}
