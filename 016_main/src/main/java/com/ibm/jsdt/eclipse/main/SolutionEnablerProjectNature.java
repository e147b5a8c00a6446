/*
 * Project nature whose configure step does nothing and whose deconfigure step undoes the project's
 * setup. Deconfiguring removes the first External Tool builder from the project's build spec,
 * deletes the .applicationInfo file, and stamps the project with the current version property.
 * Eclipse hands the project in through setProject before either step runs, so deconfigure depends
 * on that field being set.
 */
package com.ibm.jsdt.eclipse.main;

import org.eclipse.core.resources.ICommand;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IProjectNature;
import org.eclipse.core.runtime.CoreException;

public class SolutionEnablerProjectNature implements IProjectNature
{
    /** Copyright Info */
    private static final String copyright = "(C) Copyright Sample Vendor Inc. 2003, 2006."; //$NON-NLS-1$

    private IProject project;

    private boolean traceEnabled = true;

    public void configure() throws CoreException {
        // no-op
    }
    
    private static final String BUILDER_ID = "com.ibm.jsdt.eclipse.main.solution.project.build"; //$NON-NLS-1$
    
    /**
     * Handle de-configuration of various builders.
     */
    public void deconfigure() throws CoreException
    {
        // remove external tools builder.
        IProjectDescription desc = project.getDescription();
        ICommand[] commands = desc.getBuildSpec();
        
        // The new array is one slot shorter, and Math.max keeps it at length 0 when the build spec
        // is empty, so the allocation cannot go negative.
        ICommand[] newCommands = new ICommand[Math.max(0, commands.length - 1)];
        
        // -99 marks "not found"; the loop breaks on the first match, so only one External Tool
        // builder is ever removed.
        int foundIndex = -99;
        
        for(int i = 0; i < commands.length; ++i)
        {
            if(commands[i].getBuilderName().equals("org.eclipse.ui.externaltools.ExternalToolBuilder")) { //$NON-NLS-1$
                foundIndex = i;
                break;
            }
        }
        
        if(foundIndex != -99)
        {
            if(foundIndex > 0)
            {
                System.arraycopy(commands, 0, newCommands, 0, foundIndex);
            }
            
            // Copies the commands after the match down by one. For 3 commands with the match at
            // index 1, index 0 is copied first, then index 2 moves to slot 1, a length of 3 - 1 -
            // 1 = 1.
            System.arraycopy(commands, foundIndex + 1, newCommands, foundIndex, newCommands.length - foundIndex);
            desc.setBuildSpec(newCommands);
            // The description is written back only when a builder was removed, so an unchanged
            // build spec is not rewritten.
            project.setDescription(desc, null);
        }
        
        IFile appInfo = project.getFile(".applicationInfo"); //$NON-NLS-1$
        appInfo.delete(true, false, null);
        
        // Runs whether or not a builder was found, so every deconfigured project ends up with
        // ConstantStrings.CURRENT_VERSION as its version property.
        MainPlugin.getDefault().setProjectProperty(project, ConstantStrings.VERSION, ConstantStrings.CURRENT_VERSION);
    }

    public IProject getProject()
    {
        return project;
    }

    public void setProject(IProject value)
    {
        project = value;
    }

    
}
