/*
 * Stand-in for the fef forms/editor framework (com.ibm.eec.fef): a scrolled composite that fills its
 * area with its content and scrolls once the content needs more room than that.
 */
package com.ibm.eec.fef.ui.widgets;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class EasyScrolledComposite extends ScrolledComposite {
    public EasyScrolledComposite(Composite parent, int style) {
        super(parent, style);
        setExpandHorizontal(true);
        setExpandVertical(true);
        addListener(SWT.Resize, e -> updateMinSize());
    }

    @Override
    public void setContent(Control content) {
        super.setContent(content);
        updateMinSize();
    }

    private void updateMinSize() {
        Control content = getContent();
        if (content != null && !content.isDisposed()) {
            int width = getClientArea().width;
            Point size = content.computeSize(width > 0 ? width : SWT.DEFAULT, SWT.DEFAULT);
            setMinSize(size);
        }
    }
}
