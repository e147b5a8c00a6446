/*
 * Each time JDT initializes the container for a project, it lists the runtime jars under the
 * Solution Enabler install directory and sets them as that project's container. Jars that are
 * absent are left out without error, so the container can be empty.
 */
package com.ibm.jsdt.eclipse.main;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jdt.core.ClasspathContainerInitializer;
import org.eclipse.jdt.core.IClasspathContainer;
import org.eclipse.jdt.core.IClasspathEntry;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.JavaCore;

/**
 * The classpath container of application and solution projects: the runtime jars of the Solution
 * Enabler install directory (DJT_ibmnsit.jar and the externalSupportJars DJT_Support.jar and
 * IRU_Support.jar that are there).
 */
public class IRUClasspathContainerInitializer extends ClasspathContainerInitializer {

    /**
     * JDT picks the initializer by the container path's first segment, so projects' classpath
     * entries must use this path.
     */
    public static final IPath IRU_LIB = new Path("com.ibm.jsdt.eclipse.main.IRU_LIB"); //$NON-NLS-1$

    public void initialize(IPath containerPath, IJavaProject project) throws CoreException {
        File installDir = new File(MainPlugin.getDefault().getSolutionEnablerInstallDir());
        final List<IClasspathEntry> entries = new ArrayList<IClasspathEntry>();
        // Paths are relative to installDir; the support jars sit one folder down, under
        // EXTERNAL_SUPPORT_JARS.
        String[] jars = {ConstantStrings.DJT_IBMNSIT_JAR,
                         ConstantStrings.EXTERNAL_SUPPORT_JARS + File.separator + ConstantStrings.DJT_SUPPORT_JAR,
                         ConstantStrings.EXTERNAL_SUPPORT_JARS + File.separator + ConstantStrings.IRU_SUPPORT_JAR};
        for (String jar : jars) {
            File file = new File(installDir, jar);
            // isFile() is false for missing paths and directories, so neither becomes a classpath
            // entry.
            if (file.isFile()) {
                // Absolute path, with no source attachment or source root.
                entries.add(JavaCore.newLibraryEntry(new Path(file.getAbsolutePath()), null, null));
            }
        }
        final IPath path = containerPath;
        // The entry list is complete before this call and never changed after, so every
        // getClasspathEntries call returns the same entries in a fresh array.
        JavaCore.setClasspathContainer(containerPath, new IJavaProject[] {project}, new IClasspathContainer[] {new IClasspathContainer() {
            public IClasspathEntry[] getClasspathEntries() {
                return entries.toArray(new IClasspathEntry[entries.size()]);
            }

            public String getDescription() {
                return MainPlugin.getDefault().getResourceString("classpath_container_description"); //$NON-NLS-1$
            }

            public int getKind() {
                // K_APPLICATION adds the jars as ordinary libraries, not as a JRE's system
                // library.
                return K_APPLICATION;
            }

            public IPath getPath() {
                return path;
            }
        }}, null);
    }
}
