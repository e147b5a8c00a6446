package com.ibm.jsdt.eclipse.ui.views;

import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.main.models.explorer.ExplorerModel;
import com.ibm.jsdt.eclipse.main.models.explorer.ExplorerModelNode;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.UiPluginNLSKeys;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

/**
 * Labels of the explorer tree: categories by their translated name, projects by their solution or
 * application title (the "name" project property), with images by project nature.
 */
public class ViewLabelProvider extends LabelProvider {

    public String getText(Object element) {
        return getText(element, false);
    }

    public Image getImage(Object element) {
        Image image = null;
        if (element instanceof ExplorerModelNode) {
            image = ImageManager.getImage(ImageManager.CATEGORY);
        } else if (element instanceof IProject) {
            IProject project = (IProject) element;
            try {
                if (!project.isOpen()) {
                    image = PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJ_PROJECT_CLOSED);
                } else if (project.hasNature(MainPlugin.SOLUTION_PROJ_NATURE_ID)) {
                    image = ImageManager.getImage(ImageManager.SOLUTION);
                } else if (project.hasNature(MainPlugin.APPLICATION_PROJ_NATURE_ID)) {
                    image = ImageManager.getImage(ImageManager.APPLICATION);
                } else {
                    image = PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJ_PROJECT);
                }
            } catch (Exception e) {
                MainPlugin.getDefault().logException(e, UiPlugin.getDefault().getPluginId());
            }
        }
        return image;
    }

    /**
     * The label of a category or project. A project shows its title, or its name when it has none;
     * decorated, a title is followed by the project name in brackets, so that projects of the same
     * title can be told apart in lists.
     */
    public static String getText(Object element, boolean decorated) {
        String text;
        if (element instanceof ExplorerModelNode) {
            text = getText((ExplorerModelNode) element);
        } else if (element instanceof IProject) {
            IProject project = (IProject) element;
            text = ExplorerModel.getInstance().getName(project);
            if (text == null || text.length() == 0) {
                text = project.getName();
            } else if (decorated && !text.equals(project.getName())) {
                text = text + " (" + project.getName() + ")"; //$NON-NLS-1$ //$NON-NLS-2$
            }
        } else {
            text = element == null ? "" : element.toString(); //$NON-NLS-1$
        }
        return text;
    }

    /**
     * The label of a category: its translation, else its name; the top of the tree (the category
     * of projects filed under none) has a label of its own.
     */
    public static String getText(ExplorerModelNode node) {
        String text = ExplorerModel.getInstance().getTranslation(node.getCategory());
        if (text == null || text.length() == 0) {
            text = node.getName();
        }
        if (text == null || text.length() == 0) {
            text = UiPlugin.getResourceString(UiPluginNLSKeys.CATEGORY_NONE_LABEL);
        }
        return text;
    }
}
