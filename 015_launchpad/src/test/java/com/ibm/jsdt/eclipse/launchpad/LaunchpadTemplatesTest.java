package com.ibm.jsdt.eclipse.launchpad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.eec.launchpad.models.LaunchpadModel;
import com.ibm.jsdt.eclipse.customapp.EclipseWorkspace;

import java.io.File;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.ui.ide.IDE;
import org.junit.Test;

/**
 * The deployer's launchpad templates as the launchpad toolkit uses them: a new project takes the
 * files of the template's content jar, then the template sets it up.
 */
public class LaunchpadTemplatesTest {

    @Test
    public void theEssentialsTemplateSetsUpItsNewProject() throws Exception {
        IProject project = EclipseWorkspace.get().getRoot().getProject("Launchpad");
        project.create(null);
        project.open(null);
        DeployerLaunchpadEssentialsTemplateInfoProvider template = new DeployerLaunchpadEssentialsTemplateInfoProvider();
        try (ZipInputStream content = new ZipInputStream(getClass().getResourceAsStream("/" + template.getContentJar()))) {
            for (ZipEntry entry = content.getNextEntry(); entry != null; entry = content.getNextEntry()) {
                File file = new File(project.getLocation().toFile(), entry.getName());
                file.getParentFile().mkdirs();
                if (!entry.isDirectory()) {
                    Files.copy(content, file.toPath());
                }
            }
        }
        project.refreshLocal(IResource.DEPTH_INFINITE, null);

        template.runPostProjectCreationConfiguration(project, new LaunchpadModel());

        assertEquals("DeploymentWizardEssentialsTemplate", template.getTemplateName());
        assertEquals("Solution deployer launchpad (essentials)", template.getDisplayName());
        assertTrue(project.hasNature("com.ibm.eec.launchpad.launchpadEssentialsProjectNature"));
        IMarker[] todos = project.getFile("disk1/launchpad.ini").findMarkers(IMarker.TASK, false, IResource.DEPTH_ZERO);
        assertEquals(2, todos.length);
        assertEquals("Give the title of the solution", todos[0].getAttribute(IMarker.MESSAGE));
        assertEquals(1, project.getFile("disk1/autorun.inf").findMarkers(IMarker.TASK, false, IResource.DEPTH_ZERO).length);
        assertEquals("org.eclipse.ui.DefaultTextEditor", project.getFile("disk1/autorun.inf").getPersistentProperty(IDE.EDITOR_KEY));
        assertEquals("Solution deployer launchpad", new DeployerLaunchpadTemplateInfoProvider().getDisplayName());
    }
}
