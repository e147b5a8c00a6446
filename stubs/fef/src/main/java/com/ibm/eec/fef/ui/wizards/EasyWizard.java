/*
 * Stand-in for the fef forms/editor framework (com.ibm.eec.fef): a wizard built from its first
 * page, whose pages lead on to the next ones themselves (getNextPage). Finishing runs the
 * performFinish of every page on the way that was shown, in order; it is possible once each of
 * them is complete and no page that must be seen is left unseen (and, if asked, only on the last
 * page). The pages' enter and exit hooks run as the user moves between them. A page may leave
 * the wizard's result in setNewObject.
 */
package com.ibm.eec.fef.ui.wizards;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IPageChangingListener;
import org.eclipse.jface.dialogs.PageChangingEvent;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public class EasyWizard extends Wizard {
    private final EasyWizardPage firstPage;
    private Object newObject;
    private boolean resizable = true;
    private boolean finishOnLastPageOnly;
    private Point initialSize;
    private Shell parentShell;

    public EasyWizard(EasyWizardPage firstPage, String title, ImageDescriptor image) {
        this(firstPage, title, image, false);
    }

    /** multiPage: the pages lead on to more pages, so Back and Next are shown. */
    public EasyWizard(EasyWizardPage firstPage, String title, ImageDescriptor image, boolean multiPage) {
        this(firstPage, title, image, multiPage, null);
    }

    public EasyWizard(EasyWizardPage firstPage, String title, ImageDescriptor image, boolean multiPage, Shell parentShell) {
        this.firstPage = firstPage;
        this.parentShell = parentShell;
        setWindowTitle(title);
        if (image != null) {
            setDefaultPageImageDescriptor(image); // without one, JFace's default wizard banner (not a missing-image square)
        }
        setForcePreviousAndNextButtons(multiPage);
        setNeedsProgressMonitor(false);
        addPage(firstPage);
    }

    public EasyWizardPage[] getTemplatePages() {
        return new EasyWizardPage[] { firstPage };
    }

    /** The pages from the first one on, as they lead on now, up to the first one not shown yet. */
    List<IWizardPage> getPath() {
        List<IWizardPage> path = new ArrayList<IWizardPage>();
        for (IWizardPage page = firstPage; page != null && !path.contains(page); page = page.getNextPage()) {
            path.add(page);
            if (page.getControl() == null || (page instanceof EasyWizardPage && !((EasyWizardPage) page).getSeen())) {
                break;
            }
        }
        return path;
    }

    @Override
    public boolean canFinish() {
        IWizardPage current = getContainer() == null ? null : getContainer().getCurrentPage();
        if (finishOnLastPageOnly && (current == null || current.getNextPage() != null)) {
            return false;
        }
        for (IWizardPage page : getPath()) {
            boolean seen = page.getControl() != null && (!(page instanceof EasyWizardPage) || ((EasyWizardPage) page).getSeen());
            if (seen ? !page.isPageComplete() : page instanceof EasyWizardPage && ((EasyWizardPage) page).getMustBeSeen()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean performFinish() {
        for (IWizardPage page : getPath()) {
            if (page instanceof EasyWizardPage && page.getControl() != null && ((EasyWizardPage) page).getSeen()
                && !((EasyWizardPage) page).performFinish()) {
                return false;
            }
        }
        return true;
    }

    /** Opens the wizard in a dialog and waits: Window.OK when it finished, Window.CANCEL otherwise. */
    public int open() {
        Shell shell = parentShell;
        if (shell == null && PlatformUI.isWorkbenchRunning() && PlatformUI.getWorkbench().getActiveWorkbenchWindow() != null) {
            shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
        }
        if (shell == null) {
            shell = Display.getDefault().getActiveShell();
        }
        WizardDialog dialog = new WizardDialog(shell, this) {
            {
                if (!resizable) {
                    setShellStyle(getShellStyle() & ~SWT.RESIZE);
                }
            }
        };
        EasyWizardPage.hookExitActions(dialog);
        dialog.addPageChangingListener(new IPageChangingListener() {
            public void handlePageChanging(PageChangingEvent event) {
                if (event.doit && event.getTargetPage() instanceof IWizardPage && ((IWizardPage) event.getTargetPage()).getWizard() == null) {
                    ((IWizardPage) event.getTargetPage()).setWizard(EasyWizard.this);
                }
            }
        });
        dialog.create();
        if (initialSize != null) {
            dialog.getShell().setSize(initialSize);
        }
        return dialog.open() == Window.OK ? Window.OK : Window.CANCEL;
    }

    public Object getNewObject() {
        return newObject;
    }

    public void setNewObject(Object newObject) {
        this.newObject = newObject;
    }

    public void setResizable(boolean resizable) {
        this.resizable = resizable;
    }

    public void setFinishOnLastPageOnly(boolean finishOnLastPageOnly) {
        this.finishOnLastPageOnly = finishOnLastPageOnly;
    }

    public void setInitialSize(Point initialSize) {
        this.initialSize = initialSize;
    }

    public void setParentShell(Shell parentShell) {
        this.parentShell = parentShell;
    }
}
