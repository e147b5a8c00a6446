/*
 * Stand-in for the fef forms/editor framework (com.ibm.eec.fef): a file selection dialog locked to one
 * folder: it shows the tree below the folder and nothing above it, and accepts only files or only
 * folders.
 */
package com.ibm.eec.fef.ui.dialogs;

import java.io.File;
import java.io.FileFilter;
import java.util.Arrays;
import java.util.Comparator;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.ElementTreeSelectionDialog;

public class LockedFileDialog extends ElementTreeSelectionDialog {
    public static enum SelectionType {
        FILE, DIRECTORY
    }

    private final FileContentProvider files;

    public LockedFileDialog(Shell parent) {
        this(parent, new FileContentProvider());
    }

    private LockedFileDialog(Shell parent, FileContentProvider files) {
        super(parent, new FileLabelProvider(), files);
        this.files = files;
        setValidator(selection -> {
            boolean ok = selection.length > 0;
            for (Object element : selection) {
                ok &= ((File) element).isDirectory() == (files.selectionType == SelectionType.DIRECTORY);
            }
            return new Status(ok ? IStatus.OK : IStatus.ERROR, "com.ibm.eec.fef", ""); //$NON-NLS-1$ //$NON-NLS-2$
        });
    }

    public void setSelectionType(SelectionType selectionType) {
        files.selectionType = selectionType;
    }

    /** Shows only the files the filter accepts (folders always show while files are chosen). */
    public void setFileFilter(FileFilter fileFilter) {
        files.fileFilter = fileFilter;
    }

    /** The chosen files or folders. */
    public File[] getFiles() {
        Object[] result = getResult();
        return result == null ? new File[0] : Arrays.copyOf(result, result.length, File[].class);
    }

    private static class FileContentProvider implements ITreeContentProvider {
        private SelectionType selectionType = SelectionType.FILE;
        private FileFilter fileFilter;

        public Object[] getElements(Object input) {
            return getChildren(input);
        }

        public Object[] getChildren(Object parent) {
            File[] children = ((File) parent).listFiles(file -> file.isDirectory()
                ? true : selectionType == SelectionType.FILE && (fileFilter == null || fileFilter.accept(file)));
            if (children == null) {
                return new Object[0];
            }
            Arrays.sort(children, Comparator.comparing((File f) -> !f.isDirectory()).thenComparing(File::getName));
            return children;
        }

        public Object getParent(Object element) {
            return ((File) element).getParentFile();
        }

        public boolean hasChildren(Object element) {
            return ((File) element).isDirectory();
        }
    }

    private static class FileLabelProvider extends LabelProvider {
        @Override
        public String getText(Object element) {
            return ((File) element).getName();
        }

        @Override
        public Image getImage(Object element) {
            return PlatformUI.getWorkbench().getSharedImages()
                .getImage(((File) element).isDirectory() ? ISharedImages.IMG_OBJ_FOLDER : ISharedImages.IMG_OBJ_FILE);
        }
    }
}
