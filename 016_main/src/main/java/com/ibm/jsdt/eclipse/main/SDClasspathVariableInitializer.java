/*
 * Supplies the Solution Enabler install directory to Eclipse in two ways: as the value of a JDT
 * classpath variable when JDT asks for that variable to be initialized, and as the value of a
 * dynamic string variable resolved by name. Both paths read the directory from the default
 * MainPlugin instance, so the two variables always report the same location.
 */
package com.ibm.jsdt.eclipse.main;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.variables.IDynamicVariable;
import org.eclipse.core.variables.IDynamicVariableResolver;
import org.eclipse.jdt.core.ClasspathVariableInitializer;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.core.JavaModelException;

public class SDClasspathVariableInitializer extends ClasspathVariableInitializer implements IDynamicVariableResolver
{

    
    /** Copyright Info */
    private static final String copyright = "(C) Copyright Sample Vendor Inc. 2003, 2007."; //$NON-NLS-1$
    
	private IProgressMonitor fMonitor;
	
	public static final String SE_INSTALL_CP_VAR = "SOL_ENABLER_ROOT"; //$NON-NLS-1$

    /**
     * Binds the classpath variable to the Solution Enabler install directory.
     * 
     * @see org.eclipse.jdt.core.ClasspathVariableInitializer#initialize(java.lang.String)
     */
	public void initialize(String variable) {
	    String SE_root = MainPlugin.getDefault().getSolutionEnablerInstallDir();
	    IPath seRootPath = new Path(SE_root);
	    try {
            // Binds whatever variable name JDT passes in, not only SOL_ENABLER_ROOT; a
            // JavaModelException is logged under the plugin id instead of being thrown back to
            // JDT.
            JavaCore.setClasspathVariable(variable, seRootPath, getMonitor());
        } catch (JavaModelException e) {
            MainPlugin.getDefault();
            MainPlugin.logException(e, MainPlugin.getDefault().getPluginId());
        }
	}
	
	/**
	 * Returns a fresh NullProgressMonitor while fMonitor is null, so setClasspathVariable is never
	 * handed a null monitor.
	 */
	protected IProgressMonitor getMonitor() {
		if (fMonitor == null) {
			return new NullProgressMonitor();
		}
		return fMonitor;
	}

    /**
     * @see org.eclipse.core.variables.IDynamicVariableResolver#resolveValue(org.eclipse.core.variables.IDynamicVariable, java.lang.String)
     */
    public String resolveValue(IDynamicVariable variable, String argument) throws CoreException {
        // Only the SOL_ENABLER_ROOT name resolves, and the argument is ignored; any other variable
        // name fails with a CoreException carrying the cancel status.
        if(variable.getName().equals(SE_INSTALL_CP_VAR)) {
            return MainPlugin.getDefault().getSolutionEnablerInstallDir(); 
        }
        throw new CoreException(Status.CANCEL_STATUS);
    }
}
