/*
 * Stand-in for the launchpad toolkit (com.ibm.eec.launchpad): the templates registered at the
 * extension point com.ibm.eec.launchpad.templates, and a new launchpad project made from one.
 */
package com.ibm.eec.launchpad.templates;

import com.ibm.eec.launchpad.LaunchpadPlugin;
import com.ibm.eec.launchpad.extensionpoints.ITemplateInfoProvider;
import com.ibm.eec.launchpad.models.LaunchpadModel;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.FrameworkUtil;

public class LaunchpadTemplates {
    public static final String EXTENSION_POINT = LaunchpadPlugin.PLUGIN_ID + ".templates"; //$NON-NLS-1$

    /** The nature of every launchpad project. */
    public static final String NATURE = LaunchpadPlugin.PLUGIN_ID + ".launchpadProjectNature"; //$NON-NLS-1$

    /** @return the registered templates, in the order of the registry */
    public static List<ITemplateInfoProvider> getTemplates() throws CoreException {
        List<ITemplateInfoProvider> templates = new ArrayList<ITemplateInfoProvider>();
        for (IConfigurationElement element : Platform.getExtensionRegistry().getConfigurationElementsFor(EXTENSION_POINT)) {
            templates.add((ITemplateInfoProvider) element.createExecutableExtension("class")); //$NON-NLS-1$
        }
        return templates;
    }

    /**
     * Creates the project as a launchpad project (at the location, or the workspace's default when
     * it is null) holding the files of the template's content jar, which lies in the template's
     * bundle; then the template sets the project up.
     */
    public static void createProject(IProject project, URI location, ITemplateInfoProvider template, IProgressMonitor monitor) throws CoreException {
        IProjectDescription description = project.getWorkspace().newProjectDescription(project.getName());
        description.setLocationURI(location);
        description.setNatureIds(new String[] { NATURE });
        project.create(description, monitor);
        project.open(monitor);
        try (ZipInputStream content = new ZipInputStream(FrameworkUtil.getBundle(template.getClass()).getEntry(template.getContentJar()).openStream())) {
            for (ZipEntry entry = content.getNextEntry(); entry != null; entry = content.getNextEntry()) {
                if (entry.isDirectory()) {
                    createFolders(project.getFolder(entry.getName()), monitor);
                } else {
                    IFile file = project.getFile(entry.getName());
                    createFolders(file.getParent(), monitor);
                    file.create(new ByteArrayInputStream(content.readAllBytes()), true, monitor);
                }
            }
        } catch (IOException e) {
            throw new CoreException(new Status(IStatus.ERROR, LaunchpadPlugin.PLUGIN_ID, template.getContentJar() + ": " + e, e)); //$NON-NLS-1$
        }
        template.runPostProjectCreationConfiguration(project, new LaunchpadModel());
    }

    private static void createFolders(IContainer container, IProgressMonitor monitor) throws CoreException {
        if (container instanceof IFolder && !container.exists()) {
            createFolders(container.getParent(), monitor);
            ((IFolder) container).create(true, true, monitor);
        }
    }
}
