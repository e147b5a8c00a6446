package com.ibm.jsdt.eclipse.core;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.jface.operation.IRunnableWithProgress;

/**
 * Build processor for .solution files that runs the builder without a progress dialog.
 */
public class SolutionBuildProcessor extends AbstractSolutionBuildProcessor {

    private static final String copyright = "(C) Copyright Acme Software 2003, 2006.";

    /**
     * Constructor for the build processor.
     * 
     * @param xmlFile 
     * @param projectResource
     */
    public SolutionBuildProcessor(IFile xmlFile, IProject projectResource) {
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

        // Runs on the calling thread with a NullProgressMonitor, so cancellation is never
        // requested.
        try {
            // Run the Solution Builder without progress reporting.
            runnable.run(new NullProgressMonitor());
        } finally {
            // Return code from the solution builder launch configuration.
            returnCode = configuration.getAttribute(SolBuilderLaunchConfigurationDelegate.RETURN_CODE, DEFAULT_VALUE_RC);

            // Deletion happens in the finally block, so the configuration is removed even when the
            // run fails. The return code is read before deleting. -1000 means no code was ever
            // saved.
            configuration.delete();
        }
        
        return returnCode;
    }
}
