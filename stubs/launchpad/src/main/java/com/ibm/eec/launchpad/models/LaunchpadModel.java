/*
 * Stand-in for the launchpad toolkit (com.ibm.eec.launchpad): the model of a launchpad project, as
 * far as its TODO task markers go.
 */
package com.ibm.eec.launchpad.models;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;

public class LaunchpadModel {
    /**
     * Gives the file a task marker for each line that starts with the prefix (";TODO", "#TODO"),
     * in place of those it had.
     */
    public void updateTodoMarkers(IFile file, String prefix) {
        try {
            if (!file.exists()) {
                return;
            }
            file.deleteMarkers(IMarker.TASK, false, IResource.DEPTH_ZERO);
            BufferedReader reader = new BufferedReader(new InputStreamReader(file.getContents(), file.getCharset()));
            try {
                String line;
                for (int number = 1; (line = reader.readLine()) != null; number++) {
                    if (line.trim().startsWith(prefix)) {
                        IMarker marker = file.createMarker(IMarker.TASK);
                        marker.setAttribute(IMarker.MESSAGE, line.trim().substring(prefix.length()).trim());
                        marker.setAttribute(IMarker.LINE_NUMBER, number);
                        marker.setAttribute(IMarker.PRIORITY, IMarker.PRIORITY_NORMAL);
                    }
                }
            } finally {
                reader.close();
            }
        } catch (Exception e) {
            throw new IllegalStateException(e instanceof CoreException ? ((CoreException) e).getStatus().getMessage() : e.toString(), e);
        }
    }
}
