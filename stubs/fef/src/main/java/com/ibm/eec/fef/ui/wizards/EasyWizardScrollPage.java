/*
 * Stand-in for the fef forms/editor framework (com.ibm.eec.fef): a wizard page whose body scrolls;
 * a control that gets the focus is scrolled into view.
 */
package com.ibm.eec.fef.ui.wizards;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class EasyWizardScrollPage extends EasyWizardPage {
    private ScrolledComposite scrolled;
    private Composite body;

    private final FocusListener reveal = new FocusAdapter() {
        @Override
        public void focusGained(FocusEvent e) {
            if (scrolled != null && !scrolled.isDisposed()) {
                scrolled.showControl((Control) e.widget);
            }
        }
    };

    public EasyWizardScrollPage(String name) {
        super(name);
    }

    public EasyWizardScrollPage(String name, String helpId) {
        super(name, helpId);
    }

    @Override
    public void createControl(Composite parent) {
        hookExitActions(getContainer());
        scrolled = new ScrolledComposite(parent, SWT.V_SCROLL | SWT.H_SCROLL);
        scrolled.setExpandHorizontal(true);
        scrolled.setExpandVertical(true);
        body = new Composite(scrolled, SWT.NONE);
        body.setLayout(new GridLayout());
        // the page's control is set before its contents are made: pages lay it out while they make them
        setControl(scrolled);
        doCreateControl(body);
        scrolled.setContent(body);
        setHelp(scrolled);
        updateFocusListener();
    }

    /** Follows the focus of the controls made since, and fits the scrolled area to the body. */
    public void updateFocusListener() {
        if (body != null) {
            addFocusListener(body);
            scrolled.setMinSize(body.computeSize(SWT.DEFAULT, SWT.DEFAULT));
        }
    }

    @Override
    public void addFocusListener(Control control) {
        control.removeFocusListener(reveal);
        control.addFocusListener(reveal);
        if (control instanceof Composite) {
            for (Control child : ((Composite) control).getChildren()) {
                addFocusListener(child);
            }
        }
    }
}
