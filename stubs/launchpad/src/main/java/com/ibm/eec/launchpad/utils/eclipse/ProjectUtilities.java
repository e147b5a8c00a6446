/*
 * Stand-in for the launchpad toolkit (com.ibm.eec.launchpad): project helpers.
 */
package com.ibm.eec.launchpad.utils.eclipse;

import java.util.Arrays;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.runtime.CoreException;

public class ProjectUtilities {
    /** Adds the nature to the project, unless it has it. */
    public static void addProjectNature(IProject project, String natureId) throws CoreException {
        IProjectDescription description = project.getDescription();
        String[] natures = description.getNatureIds();
        if (!Arrays.asList(natures).contains(natureId)) {
            String[] newNatures = Arrays.copyOf(natures, natures.length + 1);
            newNatures[natures.length] = natureId;
            description.setNatureIds(newNatures);
            project.setDescription(description, null);
        }
    }
}
