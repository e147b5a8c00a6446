/*
 * Stand-in for the launchpad toolkit (com.ibm.eec.launchpad): the natures of launchpad projects,
 * which mark them; they add no builder.
 */
package com.ibm.eec.launchpad;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectNature;

public class LaunchpadProjectNature implements IProjectNature {
    private IProject project;

    public void configure() {
    }

    public void deconfigure() {
    }

    public IProject getProject() {
        return project;
    }

    public void setProject(IProject project) {
        this.project = project;
    }
}
