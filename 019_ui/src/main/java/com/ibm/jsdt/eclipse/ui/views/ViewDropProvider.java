/*
 * Files projects under the category node, or the project, that they are dropped on in the explorer
 * tree. performDrop first works out the target category, then collects projects either by
 * importing dropped file system folders through importProject or by taking the projects from a
 * workspace selection. It then rewrites each project's category list. With a copy drop the project
 * keeps its existing categories; with any other drop the list is replaced.
 */
package com.ibm.jsdt.eclipse.ui.views;

import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.models.explorer.ExplorerModel;
import com.ibm.jsdt.eclipse.main.models.explorer.ExplorerModelNode;
import com.ibm.jsdt.eclipse.ui.UiPlugin;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.util.LocalSelectionTransfer;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.ViewerDropAdapter;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.FileTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.dnd.TransferData;
import org.eclipse.ui.part.ResourceTransfer;

/**
 * Drops on the explorer tree. Projects dropped on a category are filed under it: moved there, or with
 * a copy drop added to it as well. Project folders dropped from the file system (folders that hold a
 * .project file) are imported into the workspace, opened and filed under the category.
 */
public class ViewDropProvider extends ViewerDropAdapter {

    public ViewDropProvider(TreeViewer viewer) {
        super(viewer);
        // The three transfers deliver a local selection, an array of resources, or file system
        // paths as String[]; performDrop handles each of these forms.
        viewer.addDropSupport(DND.DROP_MOVE | DND.DROP_COPY | DND.DROP_DEFAULT,
                new Transfer[] { LocalSelectionTransfer.getTransfer(), ResourceTransfer.getInstance(), FileTransfer.getInstance() }, this);
    }

    public boolean validateDrop(Object target, int operation, TransferData transferType) {
        // Accepts any of the three transfer types whatever the target and operation, so
        // non-project items are only filtered out in performDrop.
        return LocalSelectionTransfer.getTransfer().isSupportedType(transferType)
                || ResourceTransfer.getInstance().isSupportedType(transferType)
                || FileTransfer.getInstance().isSupportedType(transferType);
    }

    public boolean performDrop(Object data) {
        // The target category is computed once, before any project is changed.
        String category = getTargetCategory(getCurrentTarget());
        List<IProject> projects = new ArrayList<IProject>();
        try {
            if (data instanceof String[]) {
                for (String folder : (String[]) data) {
                    IProject project = importProject(new File(folder));
                    if (project != null) {
                        projects.add(project);
                    }
                }
            } else {
                // A local selection arrives as a structured selection, and a resource transfer as
                // an array; items that are not projects are skipped.
                Object[] items = data instanceof IStructuredSelection ? ((IStructuredSelection) data).toArray() : (Object[]) data;
                for (Object item : items) {
                    if (item instanceof IResource && ((IResource) item).getType() == IResource.PROJECT) {
                        projects.add((IProject) item);
                    }
                }
            }
            for (IProject project : projects) {
                Vector<String> categories = new Vector<String>();
                // Example: for a project filed under [A, B] and dropped on C, a copy gives [A, B,
                // C], while a move gives only [C]; a copy onto A leaves [A, B] unchanged.
                if (getCurrentOperation() == DND.DROP_COPY) {
                    categories.addAll(Arrays.asList(MainPlugin.getDefault().getProjectArrayProperty(project, ExplorerModel.CATEGORIES)));
                }
                if (!categories.contains(category)) {
                    categories.add(category);
                }
                MainPlugin.getDefault().setProjectArrayProperty(project, ExplorerModel.CATEGORIES, categories.toArray(new String[0]));
            }
        } catch (Exception e) {
            // Projects updated before the failure keep their new categories.
            MainPlugin.getDefault().logException(e, UiPlugin.getDefault().getPluginId());
            return false;
        }
        // Reports failure when nothing in the drop was a project, for example folders without a
        // .project file.
        return !projects.isEmpty();
    }

    /** The category of the node dropped on, of the first category of the project dropped on, or none. */
    private String getTargetCategory(Object target) {
        // Projects dropped on an element that is neither a node nor a filed project go to UNFILED.
        String category = ExplorerModel.UNFILED;
        if (target instanceof ExplorerModelNode) {
            category = ((ExplorerModelNode) target).getCategory();
        } else if (target instanceof IProject) {
            Vector categories = ExplorerModel.getInstance().getCategories((IProject) target);
            if (categories != null && !categories.isEmpty()) {
                category = (String) categories.elementAt(0);
            }
        }
        return category;
    }

    /** Imports the project in the folder, unless the folder holds none or it is in the workspace already. */
    private IProject importProject(File folder) throws Exception {
        File dotProject = new File(folder, IProjectDescription.DESCRIPTION_FILE_NAME);
        // Without a .project file the folder is not a project, and null makes performDrop skip it.
        if (!dotProject.isFile()) {
            return null;
        }
        IWorkspace workspace = ResourcesPlugin.getWorkspace();
        IProjectDescription description = workspace.loadProjectDescription(new Path(dotProject.getAbsolutePath()));
        IProject project = workspace.getRoot().getProject(description.getName());
        // A project with the same name that already exists is reused as it is, and its location is
        // not checked against the folder.
        if (!project.exists()) {
            // a folder right in the workspace folder takes the default location
            boolean inWorkspace = folder.getAbsoluteFile().getParentFile().equals(workspace.getRoot().getLocation().toFile());
            description.setLocation(inWorkspace ? null : new Path(folder.getAbsolutePath()));
            project.create(description, null);
        }
        // Opens the project in both cases, including an existing one that was closed.
        project.open(null);
        return project;
    }
}
