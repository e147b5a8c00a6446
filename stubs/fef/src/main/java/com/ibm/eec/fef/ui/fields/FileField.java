/*
 * Stand-in for the fef forms/editor framework (com.ibm.eec.fef): a labelled text with a browse
 * button for a path; doBrowse picks the value (null keeps it), and a hyperlink listener turns the
 * label into a link. The static helpers open the file and directory dialogs and give the chosen
 * paths relative to a root folder.
 */
package com.ibm.eec.fef.ui.fields;

import java.io.File;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;

import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.ui.UiPlugin;
import com.ibm.eec.fef.ui.parts.AbstractPart;

public class FileField extends TextField {
    public FileField(AbstractPart part, String label, AbstractModel model) {
        this(part, label, UiPlugin.getResourceString("field_file_browse_label"), model); //$NON-NLS-1$
    }

    public FileField(AbstractPart part, String label, String buttonLabel, AbstractModel model) {
        super(part, label, model);
        ((GridData) getTextField().getLayoutData()).horizontalSpan = getControlSpan(1);
        Button browse = getToolkit().createButton(getComposite(), buttonLabel, SWT.PUSH);
        browse.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                String value = doBrowse();
                if (value != null && getModel() != null) {
                    getModel().setValue(value);
                }
            }
        });
        setHelp(browse);
    }

    /** Asks for the value; null keeps the current one. */
    public String doBrowse() {
        FileDialog dialog = new FileDialog(getComposite().getShell(), SWT.OPEN);
        dialog.setFileName(getModel() == null ? "" : getModel().getValue()); //$NON-NLS-1$
        return dialog.open();
    }

    public static String browseForRelativeFile(Shell shell, String root, String start, String[] extensions, String title) {
        String[] files = browseForRelativeFiles(shell, root, start, extensions, title, false);
        return files == null ? null : files[0];
    }

    /** The chosen files, relative to root (null when cancelled). */
    public static String[] browseForRelativeFiles(Shell shell, String root, String start, String[] extensions, String title, boolean multiple) {
        FileDialog dialog = new FileDialog(shell, SWT.OPEN | (multiple ? SWT.MULTI : SWT.SINGLE));
        dialog.setText(title);
        dialog.setFilterPath(new File(start).getAbsolutePath());
        if (extensions != null) {
            dialog.setFilterExtensions(extensions);
        }
        if (dialog.open() == null) {
            return null;
        }
        String[] names = dialog.getFileNames();
        String[] paths = new String[names.length];
        for (int i = 0; i < names.length; i++) {
            paths[i] = relative(root, new File(dialog.getFilterPath(), names[i]));
        }
        return paths;
    }

    public static String browseForRelativeDirectory(Shell shell, String root, String start, String[] extensions, String title) {
        DirectoryDialog dialog = new DirectoryDialog(shell);
        dialog.setText(title);
        dialog.setMessage(title);
        dialog.setFilterPath(new File(start).getAbsolutePath());
        String path = dialog.open();
        return path == null ? null : relative(root, new File(path));
    }

    /** The path of file from root, with "/" separators; the absolute path when none leads there. */
    static String relative(String root, File file) {
        try {
            return new File(root).getCanonicalFile().toPath().relativize(file.getCanonicalFile().toPath()).toString().replace(File.separatorChar, '/');
        } catch (Exception e) {
            return file.getAbsolutePath();
        }
    }
}
