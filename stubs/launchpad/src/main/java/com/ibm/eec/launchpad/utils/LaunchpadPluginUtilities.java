/*
 * Stand-in for the launchpad toolkit (com.ibm.eec.launchpad): editor associations of a launchpad
 * project's files.
 */
package com.ibm.eec.launchpad.utils;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.ui.ide.IDE;

public class LaunchpadPluginUtilities {
    /** Opens the folder's files (and those of its subfolders) with these extensions in the editor. */
    public static void initializeEditorForType(IFolder folder, String[] extensions, String editorId) {
        try {
            if (!folder.exists()) {
                return;
            }
            for (IResource member : folder.members()) {
                if (member instanceof IFolder) {
                    initializeEditorForType((IFolder) member, extensions, editorId);
                } else if (member instanceof IFile) {
                    for (String extension : extensions) {
                        if (member.getName().endsWith(extension)) {
                            IDE.setDefaultEditor((IFile) member, editorId);
                        }
                    }
                }
            }
        } catch (CoreException e) {
            throw new IllegalStateException(e.getStatus().getMessage(), e);
        }
    }
}
