/*
 * Creates a project from the deployer's essentials launchpad template found in the extension
 * registry, then checks the template's names, the two natures it adds, the task markers left in
 * disk1's launchpad.ini and autorun.inf, and the editor assigned to autorun.inf.
 */
package com.ibm.jsdt.eclipse.launchpad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.eec.launchpad.extensionpoints.ITemplateInfoProvider;
import com.ibm.eec.launchpad.templates.LaunchpadTemplates;
import com.ibm.jsdt.eclipse.customapp.EclipseWorkspace;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.ui.ide.IDE;
import org.junit.Test;

/**
 * The deployer's launchpad templates as the launchpad toolkit uses them: a new project of a registered
 * template takes the files of the template's content jar, then the template sets it up.
 */
public class LaunchpadTemplatesTest {

    @Test
    public void theEssentialsTemplateSetsUpItsNewProject() throws Exception {
        // the toolkit and the templates, whose extensions the registry then holds
        IProject project = EclipseWorkspace.get("com.ibm.eec.launchpad", "com.ibm.jsdt.eclipse.launchpad").getRoot().getProject("Launchpad");
        // The loop keeps the last matching provider; if the registry holds none, null is passed to
        // createProject.
        DeployerLaunchpadEssentialsTemplateInfoProvider template = null;
        for (ITemplateInfoProvider registered : LaunchpadTemplates.getTemplates()) {
            if (registered instanceof DeployerLaunchpadEssentialsTemplateInfoProvider) {
                template = (DeployerLaunchpadEssentialsTemplateInfoProvider) registered;
            }
        }
        // Must run before the assertions, because the natures, markers and editor property they
        // check are what project creation leaves behind.
        LaunchpadTemplates.createProject(project, null, template, null);

        assertEquals("DeploymentWizardEssentialsTemplate", template.getTemplateName());
        assertEquals("Solution deployer launchpad (essentials)", template.getDisplayName());
        assertTrue(project.hasNature("com.ibm.eec.launchpad.launchpadProjectNature"));
        assertTrue(project.hasNature("com.ibm.eec.launchpad.launchpadEssentialsProjectNature"));
        // Only task markers on the file itself count: subtypes are excluded and the depth is zero.
        IMarker[] todos = project.getFile("disk1/launchpad.ini").findMarkers(IMarker.TASK, false, IResource.DEPTH_ZERO);
        assertEquals(2, todos.length);
        assertEquals("Give the title of the solution", todos[0].getAttribute(IMarker.MESSAGE));
        assertEquals(1, project.getFile("disk1/autorun.inf").findMarkers(IMarker.TASK, false, IResource.DEPTH_ZERO).length);
        // IDE.EDITOR_KEY is the persistent property the IDE reads to choose a file's editor, so
        // autorun.inf opens in the default text editor.
        assertEquals("org.eclipse.ui.DefaultTextEditor", project.getFile("disk1/autorun.inf").getPersistentProperty(IDE.EDITOR_KEY));
        // The plain template's provider is constructed directly, not looked up, so only its
        // display name is checked.
        assertEquals("Solution deployer launchpad", new DeployerLaunchpadTemplateInfoProvider().getDisplayName());
    }
}
