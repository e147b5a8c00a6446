package com.ibm.jsdt.eclipse.core;

import com.ibm.jsdt.eclipse.main.JSDTProgressMonitorDialog;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.ui.PlatformUI;

/**
 * Build processor for .solution files that runs the builder in a progress dialog.
 * 
 * @see com.ibm.jsdt.eclipse.core.AbstractSolutionBuildProcessor
 */
public class SolutionBuildProcessorUI extends AbstractSolutionBuildProcessor {

    private static final String copyright = "(C) Copyright Acme Software 2003, 2006.";

    /**
     * Constructor for the build processor.
     * 
     * 
     * @param xmlFile 
     * @param projectResource
     */
    public SolutionBuildProcessorUI(IFile xmlFile, IProject projectResource) {
        super(xmlFile, projectResource);
    }

    /**
     * Runs the builder to build the Solution
     * 
     * {@inheritDoc}
     */
    @Override
    protected int runBuilder(IRunnableWithProgress runnable, ILaunchConfiguration configuration) throws InvocationTargetException, InterruptedException, CoreException {
        int returnCode = 0;

        // Needs an active workbench window, so this must be called from the UI thread.
        JSDTProgressMonitorDialog jsdtPMD = new JSDTProgressMonitorDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell());
        try {
            // fork=true runs the builder in a separate thread. cancelable=false keeps the user
            // from canceling it.
            jsdtPMD.run(true, false, runnable);
        } finally {
            // Read in the finally block so a code saved before a failure is still taken. -1000
            // means the launch never saved one.
            returnCode = configuration.getAttribute(SolBuilderLaunchConfigurationDelegate.RETURN_CODE, DEFAULT_VALUE_RC);
            // This call sits inside the finally block, so the configuration is removed even when
            // run throws.
            configuration.delete();
        }

        return returnCode;
    }
}
