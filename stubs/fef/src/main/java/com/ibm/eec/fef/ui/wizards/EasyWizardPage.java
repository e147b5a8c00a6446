/*
 * Stand-in for the fef forms/editor framework (com.ibm.eec.fef): a page of an EasyWizard. The
 * subclass makes its controls (doCreateControl), says when it is complete (doIsPageComplete, which
 * may also set the page's messages), writes its result (performFinish) and may act as it is
 * entered and left. A page counts as seen (initialized) once it was shown, until reset.
 */
package com.ibm.eec.fef.ui.wizards;

import java.util.Map;
import java.util.WeakHashMap;

import org.eclipse.jface.dialogs.IPageChangingListener;
import org.eclipse.jface.dialogs.PageChangingEvent;
import org.eclipse.jface.wizard.IWizardContainer;
import org.eclipse.jface.wizard.IWizardContainer2;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.PlatformUI;

public class EasyWizardPage extends WizardPage {
    private String helpId;
    private boolean seen;
    private boolean mustBeSeen;
    /** Made before the dialog showed it (hookExitActions): the dialog fits itself to it as it shows it. */
    private boolean madeEarly;

    public EasyWizardPage(String name) {
        this(name, null);
    }

    public EasyWizardPage(String name, String helpId) {
        super(name);
        this.helpId = helpId;
    }

    /** The wizard dialogs that run the pages' exit hooks already (one listener each). */
    private static final Map<WizardDialog, Boolean> EXIT_HOOKED = new WeakHashMap<WizardDialog, Boolean>();

    /**
     * Lets the dialog run the exit hook (doExitPanelActions) of the page being left when the user
     * goes on from it; false keeps the user on the page. The page gone on to is made first (its
     * controls), as exit hooks fill it (the Domino wizard's data page lists the applications on the
     * next one). Wizards of any kind (a plain JFace wizard the workbench's New dialog opens too)
     * whose pages are these get it.
     */
    static void hookExitActions(IWizardContainer container) {
        if (!(container instanceof WizardDialog) || EXIT_HOOKED.containsKey(container)) {
            return;
        }
        EXIT_HOOKED.put((WizardDialog) container, Boolean.TRUE);
        ((WizardDialog) container).addPageChangingListener(new IPageChangingListener() {
            public void handlePageChanging(PageChangingEvent event) {
                Object current = event.getCurrentPage();
                if (current instanceof EasyWizardPage && ((EasyWizardPage) current).getControl() != null) {
                    EasyWizardPage page = (EasyWizardPage) current;
                    boolean forward = page.getNextPage() == event.getTargetPage();
                    if (forward && event.getTargetPage() instanceof IWizardPage) {
                        IWizardPage next = (IWizardPage) event.getTargetPage();
                        if (next.getControl() == null) {
                            if (next.getWizard() == null) {
                                next.setWizard(page.getWizard());
                            }
                            // in the dialog's page container, where the dialog would make it, laid out
                            // there and hidden until the dialog shows it
                            Composite container = page.getControl().getParent();
                            next.createControl(container);
                            next.getControl().setVisible(false);
                            container.layout(true);
                            if (next instanceof EasyWizardPage) {
                                ((EasyWizardPage) next).madeEarly = true;
                            }
                        }
                    }
                    event.doit = !forward || page.doExitPanelActions();
                }
            }
        });
    }

    public void createControl(Composite parent) {
        hookExitActions(getContainer());
        Composite composite = new Composite(parent, SWT.NONE);
        composite.setLayout(new GridLayout());
        // the page's control is set before its contents are made: pages lay it out while they make them
        setControl(composite);
        doCreateControl(composite);
        setHelp(composite);
    }

    void setHelp(Control control) {
        if (helpId != null && PlatformUI.isWorkbenchRunning()) {
            String id = helpId.indexOf('.') >= 0 ? helpId : getHelpPluginName() + "." + helpId; //$NON-NLS-1$
            PlatformUI.getWorkbench().getHelpSystem().setHelp(control, id);
        }
    }

    /** Makes the page's controls in parent. */
    public void doCreateControl(Composite parent) {
    }

    /** Whether the page is complete; it may set the page's title and messages as it looks. */
    public boolean doIsPageComplete() {
        return true;
    }

    @Override
    public boolean isPageComplete() {
        return getControl() == null ? !mustBeSeen : doIsPageComplete();
    }

    /** Writes the page's result when the wizard finishes; false stops finishing. */
    public boolean performFinish() {
        return true;
    }

    /** Runs before the page is shown. */
    public void doPreEnterPanelActions() {
    }

    /** Runs after the page was shown. */
    public void doPostEnterPanelActions() {
    }

    /** Runs as the page is left; false keeps the user on it (when going on). */
    public boolean doExitPanelActions() {
        return true;
    }

    @Override
    public void setVisible(boolean visible) {
        if (visible) {
            doPreEnterPanelActions();
        }
        super.setVisible(visible);
        if (visible && madeEarly && getContainer() instanceof IWizardContainer2) {
            madeEarly = false;
            ((IWizardContainer2) getContainer()).updateSize();
        }
        if (visible) {
            seen = true;
            doPostEnterPanelActions();
            updateButtons();
        }
    }

    /** Lets the wizard's buttons (and this page's messages) follow the page's state. */
    public void updateButtons() {
        if (getContainer() != null && getContainer().getCurrentPage() != null) {
            getContainer().updateButtons();
            getContainer().updateMessage();
        }
    }

    public void setInitialized(boolean initialized) {
        seen = initialized;
    }

    public boolean getSeen() {
        return seen;
    }

    public void setMustBeSeen(boolean mustBeSeen) {
        this.mustBeSeen = mustBeSeen;
    }

    public boolean getMustBeSeen() {
        return mustBeSeen;
    }

    public String getHelpID() {
        return helpId;
    }

    public void setHelpID(String helpId) {
        this.helpId = helpId;
    }

    /** The id of the plug-in that holds the page's help context. */
    protected String getHelpPluginName() {
        return "com.ibm.eec.fef"; //$NON-NLS-1$
    }

    /** Gives the focus to the first control under control that takes it. */
    protected boolean focusFirstChild(Control control) {
        if (control instanceof Composite) {
            for (Control child : ((Composite) control).getChildren()) {
                if (focusFirstChild(child)) {
                    return true;
                }
            }
            return false;
        }
        return control.isEnabled() && control.isVisible() && control.setFocus();
    }

    /** The value cut to at most length characters, ending in "..." when cut. */
    public String computeEllipsizedValue(String value, int length) {
        if (value == null || value.length() <= length) {
            return value;
        }
        return value.substring(0, Math.max(0, length - 3)) + "..."; //$NON-NLS-1$
    }

    /** Keeps the control in view when it gets the focus (a scroll page overrides it). */
    public void addFocusListener(Control control) {
    }
}
