package com.ibm.jsdt.eclipse.editors;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.ManagedForm;

import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.core.models.ModelRegistry;
import com.ibm.eec.fef.ui.pages.AbstractPage;
import com.ibm.jsdt.eclipse.customapp.EclipseWorkspace;

/**
 * What the editors' tests run in: the Eclipse runtime with the main and editors plug-ins started
 * (EclipseWorkspace), the projects of src/test/resources/projects in its workspace, and a form
 * page on a shell for the parts, as an editor page holds them.
 */
final class Editors {
    private static IWorkspace workspace;

    private Editors() {
    }

    /** The file of a project, read afresh from the test resources. */
    static synchronized IFile file(String project, String path) throws Exception {
        if (workspace == null) {
            workspace = EclipseWorkspace.get("com.ibm.jsdt.eclipse.main", "com.ibm.jsdt.eclipse.editors"); //$NON-NLS-1$ //$NON-NLS-2$
        }
        IProject p = workspace.getRoot().getProject(project);
        if (!p.exists()) {
            p.create(null);
        }
        p.open(null);
        copy(new File(System.getProperty("basedir", "."), "src/test/resources/projects/" + project), p); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        IFile file = p.getFile(path);
        ModelRegistry.setNeedsReading(file);
        return file;
    }

    private static void copy(File from, org.eclipse.core.resources.IContainer to) throws Exception {
        for (File f : from.listFiles()) {
            if (f.isDirectory()) {
                IFolder folder = to.getFolder(new org.eclipse.core.runtime.Path(f.getName()));
                if (!folder.exists()) {
                    folder.create(true, true, null);
                }
                copy(f, folder);
            } else {
                IFile file = to.getFile(new org.eclipse.core.runtime.Path(f.getName()));
                try (InputStream in = new FileInputStream(f)) {
                    if (file.exists()) {
                        file.setContents(in, IResource.FORCE, null);
                    } else {
                        file.create(in, true, null);
                    }
                }
            }
        }
    }

    static AbstractModel model(IFile file) {
        return ModelRegistry.getPopulatedModel(file);
    }

    /** A page of an editor of the file, on a shell of its own. */
    static Page page(IFile file) {
        Shell shell = new Shell(Display.getDefault());
        shell.setLayout(new GridLayout());
        shell.setSize(900, 900);
        shell.open();
        ManagedForm form = new ManagedForm(shell);
        form.getForm().setText(file.getName());
        form.getForm().getBody().setLayout(new GridLayout());
        return new Page(form, file);
    }

    static class Page extends AbstractPage {
        private final ManagedForm form;
        private final IFile file;

        Page(ManagedForm form, IFile file) {
            super("page", 1, null, "page"); //$NON-NLS-1$ //$NON-NLS-2$
            this.form = form;
            this.file = file;
        }

        @Override
        public IManagedForm getManagedForm() {
            return form;
        }

        @Override
        public IFile getFile() {
            return file;
        }

        Composite body() {
            return form.getForm().getBody();
        }

        void close() {
            form.getForm().getShell().dispose();
        }

        @Override
        protected void doCreateParts(IManagedForm f) {
        }
    }

    /** The controls of the type under root, in the order they were made. */
    static <T extends Control> List<T> find(Control root, Class<T> type) {
        List<T> found = new ArrayList<T>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof Composite) {
            for (Control child : ((Composite) root).getChildren()) {
                found.addAll(find(child, type));
            }
        }
        return found;
    }

    /** Runs the display's pending work (asynchronous refreshes). */
    static void settle() {
        while (Display.getDefault().readAndDispatch()) {
            // more to do
        }
    }
}
