/*
 * Stand-in for the launchpad toolkit (com.ibm.eec.launchpad): the exporter of a launchpad project.
 * The project's disks are its top folders disk1, disk2, ...; each goes into the export directory as
 * the folder of the same name.
 */
package com.ibm.eec.launchpad.exporter;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;

public class LaunchpadExporter {
    private IProject project;
    private String exportDirectory;

    public void setProject(IProject project) {
        this.project = project;
    }

    public void setExportDirectory(String exportDirectory) {
        this.exportDirectory = exportDirectory;
    }

    /** @return the names of the project's disks in their order, or null when it has none */
    public String[] getDiskNames() throws CoreException {
        List<String> names = new ArrayList<String>();
        for (IResource member : project.members()) {
            if (member instanceof IFolder && member.getName().matches("disk[0-9]+")) { //$NON-NLS-1$
                names.add(member.getName());
            }
        }
        names.sort(Comparator.comparingInt(name -> Integer.parseInt(name.substring(4))));
        return names.isEmpty() ? null : names.toArray(new String[0]);
    }

    /** @return the files the export writes, by their path in the export directory, with their sizes */
    public HashMap<String, Long> getFileListing() throws CoreException {
        HashMap<String, Long> listing = new HashMap<String, Long>();
        for (IFile file : getFiles()) {
            listing.put(getTarget(file).getPath(), file.getLocation().toFile().length());
        }
        return listing;
    }

    /** Copies the disks' files into the export directory, over the files of the same name there. */
    public void exportProjectWithOverwrite() throws CoreException, IOException {
        for (IFile file : getFiles()) {
            File target = getTarget(file);
            target.getParentFile().mkdirs();
            Files.copy(file.getLocation().toFile().toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    private List<IFile> getFiles() throws CoreException {
        List<IFile> files = new ArrayList<IFile>();
        String[] disks = getDiskNames();
        for (int i = 0; disks != null && i < disks.length; i++) {
            project.getFolder(disks[i]).accept(resource -> {
                if (resource instanceof IFile) {
                    files.add((IFile) resource);
                }
                return true;
            });
        }
        return files;
    }

    private File getTarget(IFile file) {
        return new File(exportDirectory, file.getProjectRelativePath().toOSString());
    }
}
